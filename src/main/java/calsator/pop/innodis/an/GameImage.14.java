/*
 * Loads and draws a stage's images and updates star rewards when monsters die, reading and writing
 * all game state through the shared GameData and GameSound objects.
 * Loading_Use_Table_Army_Select_Image sets the stage's score and starting stars and loads the
 * background and UI images. Draw_Show_GamePlay_Data_Loading is then called once per frame: it
 * draws the loading screen, advances a counter from 0 to 300, and at 300 switches the game to
 * state 1100 with new background music. During play, Loading_Add_Separation_Monster_Image updates
 * monster image use for slots flagged by a negative Move_Remainder, and
 * Monster_Death_Add_StarPoint frees a dead monster's image and credits stars and score. Every
 * boolean method returns true on failure, after setting game state 9000.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.LOADING_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	
	/**
	 * Must be assigned before Loading_Use_Table_Army_Select_Image runs, because that method calls
	 * getResources and getPackageName on it.
	 */
	public Context mContext = null;
	
	/**
	 * Shared game and sound objects; every method here reads and changes game state through
	 * m_pDGData.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	

	// 버퍼에 이미지파일을 저장한다.
	IMG m_pbmpBackGround = new IMG();	// 백그라운그 이미지
	
	// 플레이 데이타를 보여주기 위한 애니메이션 변수
	int	m_nShowSumTick      = 0;
	/**
	 * Progress counter for the loading screen; it runs from 0 to 300, and 300 ends loading.
	 */
	int	m_nAniNum           = 0;
	
	// 로딩 이미지 변수
	LOADING_IMAGE  m_LoadingImage;
	
	/**
	 * Prepares a stage for the given Constellation and StageNum and returns true on any failure.
	 * On a retry (m_nIsReTry not 0) the background, bottom UI, star point, tier and HP/attack
	 * images are kept, and only the army table image is reloaded.
	 */
	boolean Loading_Use_Table_Army_Select_Image(int Constellation, int  StageNum)
	{
		Resources res = mContext.getResources();
		int  MapNum = 1;
		
		// Resetting the counters restarts the loading bar at zero for the draw method that
		// follows.
		m_nShowSumTick            = 0;
		m_nAniNum                 = 0;  
	    m_pDGData.m_GamePlayInfo.Constellation      = Constellation;
	    m_pDGData.m_GamePlayInfo.StageNum           = StageNum;
	    
	    // Stage score by constellation: 1 gives 700, 2 to 4 give 500, 5 gives 400, 6 gives 300,
	    // and anything else gives 600.
	    if(Constellation == 1)
	    	m_pDGData.m_GamePlayInfo.StageScore = 700;
	    else if(Constellation == 2)
	    	m_pDGData.m_GamePlayInfo.StageScore = 500;
	    else if(Constellation == 3)
	    	m_pDGData.m_GamePlayInfo.StageScore = 500;
	    else if(Constellation == 4)
	    	m_pDGData.m_GamePlayInfo.StageScore = 500;
	    else if(Constellation == 5)
	    	m_pDGData.m_GamePlayInfo.StageScore = 400;
	    else if(Constellation == 6)
	    	m_pDGData.m_GamePlayInfo.StageScore = 300;
	    else if(Constellation == 7)
	    	m_pDGData.m_GamePlayInfo.StageScore = 600;
	    else 
	        m_pDGData.m_GamePlayInfo.StageScore = 600;
	        
	    // Infinity mode always starts with 1800 stars; otherwise the starting stars come from
	    // Set_First_RetentionStar, which is given the constellation, the stage and the current
	    // Grade.
	    if(m_pDGData.m_nIsInfinityMode == 1)
	    	m_pDGData.m_GamePlayInfo.RetentionStar = 1800;
	    else
	    {
	    	m_pDGData.m_GamePlayInfo.RetentionStar = 200;
	    	m_pDGData.m_GamePlayInfo.RetentionStar = m_pDGData.Set_First_RetentionStar(m_pDGData.m_GamePlayInfo.Constellation,m_pDGData.m_GamePlayInfo.StageNum,m_pDGData.m_GamePlayInfo.Grade);
	    }
	    
		if(m_pDGData.m_nIsReTry == 0)
		{			
	        // Constellation 4 selects background_02. In infinity mode with a constellation outside
	        // 1 to 7, the map is MyRand()%5+1, so a roll of 12 gives map 3. Outside infinity mode
	        // such a constellation keeps map 1.
	        if( Constellation == 1 )  MapNum = 7;
	        else if( Constellation == 2 )  MapNum = 8;
	        else if( Constellation == 3 )  MapNum = 9;
	        else if( Constellation == 4 )  MapNum = 2;
	        else if( Constellation == 5 )  MapNum = 3;
	        else if( Constellation == 6 )  MapNum = 5;
	        else if( Constellation == 7 )  MapNum = 5;
	        else if(m_pDGData.m_nIsInfinityMode == 1)
	        	MapNum =(m_pDGData.MyRand()%5)+1;
	        
	        // The previous background is freed before the new one is loaded into the same IMG
	        // holder.
	        FreeSurface_BackGround_Image();  
		    // Tutorial mode overrides the map choice and always uses background_06.
		    if(m_pDGData.m_nIsTutorial > 0) MapNum = 6;
		    // %02d pads the number to two digits, so MapNum 7 becomes "background_07".
		    String resName = String.format("background_%02d", MapNum);
	        int resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
		    // getIdentifier returns 0 when no drawable has that name, so a missing background
		    // counts as a load failure.
		    if( resId == 0 ) { m_pDGData.m_nGameState = 9000; return true; }
	        // 백그라운드 이미지 로딩
	        m_pbmpBackGround.m_lp = Loading_Image_And_Change_Bmp_Image(resId);
	        if( m_pbmpBackGround.m_lp == null ) { m_pDGData.m_nGameState = 9000; return true; }
	
			
			// 하단 UI 이미지를 로딩
	        if(Loading_Bottom_UI_Image()){ m_pDGData.m_nGameState = 9000; return true; }
			// 별 포인트 이미지 로딩
	        if(Loading_StarPoint_Image()){ m_pDGData.m_nGameState = 9000; return true; }
	        // 티어 이미지 
	        if(Loading_Tier_Image()){ m_pDGData.m_nGameState = 9000; return true; }
			// Hp와 Attack Info Image 로딩 
			if(Loading_Hp_Attack_Info_Image()){ m_pDGData.m_nGameState = 9000; return true; }
		}
	
		// Game Table을 붙인다.
		if(Loading_Army_Table_Image()) { m_pDGData.m_nGameState = 9000; return true; }
	
		return false;
	}
	
	/**
	 * Called once per frame while loading. It returns true on a draw or start failure, and false
	 * both while still loading and on the frame that finishes.
	 */
	boolean	Draw_Show_GamePlay_Data_Loading()
	{
		int		BarSize = 0;
		MYRECT 		HsRt = new MYRECT();
		MYRECT 		ScRt = new MYRECT();
	
		// 백그라운드 화면 출력
	    ScRt.left   = 0;
	    // The background covers the full 480 by 800 drawing area.
	    ScRt.right  = 480;
	    ScRt.top    = 0;
	    ScRt.bottom = 800;
	    
	    // m_LoadingImage must already hold its Background, Msg and Bar images and its Type before
	    // this is called.
	    boolean ret = MyDrawBitmap(m_LoadingImage.Background, ScRt);
	    
	    if( IsFailed(ret))
	    {
	        m_pDGData.m_nGameState = 9000;
	        OutputDebugString("Loading BackGround Draw Error");
	        return true;
	    }
	    
	    // 놉이용법을 출력하는 부분 
	    if( m_LoadingImage.Type > 0 && m_LoadingImage.Type < 12 )
	    {
	        // The message image is drawn only for Type 1 to 11, in a 152 by 358 box whose top-left
	        // corner is at (219, 221).
	        ScRt.left   = 219;
	        ScRt.right  = ScRt.left + 152;
	        ScRt.top    = 221;
	        ScRt.bottom = ScRt.top + 358;
	    
	        ret = MyDrawBitmap(m_LoadingImage.Msg, ScRt);
	        
	        if( IsFailed(ret))
	        {
	            m_pDGData.m_nGameState = 9000;
	            OutputDebugString("Draw Loading Message Error");
	            return true;
	        }
	    }

	    // 진행 바 출력
	    BarSize = (int)((double)m_nAniNum / 300.0 * 307.0);
	    // The bar height is m_nAniNum scaled from 0–300 to 0–307 pixels and rounded down; for
	    // example, a counter of 150 gives 153.5, which becomes 153.
	    if( BarSize < 0 )
	    	BarSize = 0;
	    else if( BarSize >= 307 )
	    	BarSize = 307;    
	    
	    // The source rectangle takes the top BarSize rows of the 46-pixel-wide bar image, so the
	    // bar grows downward from y 471 instead of being stretched.
	    HsRt.left   = 0;
	    HsRt.right  = 46;
	    HsRt.top    = 0;
	    HsRt.bottom = BarSize;
	    
	    ScRt.left   = 22;
	    ScRt.right  = ScRt.left + 46;
	    ScRt.top    = 471;
	    ScRt.bottom = ScRt.top + BarSize;
	    
	    ret = MyDrawBitmap( m_LoadingImage.Bar, HsRt, ScRt );
	    
	    if( IsFailed(ret))
	    {
	        m_pDGData.m_nGameState = 9000;
	        OutputDebugString("Draw Loading Bar Error");
	        return true;
	    }
	    else
	    {
	        // Because the counter rises by one per advancing frame, this branch runs on the frame
	        // after the 300th call to New_Game_Start, when the bar is already drawn at full
	        // height.
	        if( m_nAniNum >= 300 )
	        {
	            // Finishing frees the loading background, resets both counters, clears the loading
	            // flag and moves to state 1100.
	            FreeSurface_Loading_BackGround();
	            
	            m_nShowSumTick  = 0;
	            m_nAniNum       = 0; 
	            
	            m_pDGData.m_nIsLoading = 0;
	            m_pDGData.m_nGameState = 1100;
	            
	            // The loading music is closed first so that the stage music replaces it in
	            // m_pBgmSound.
	            m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
	            
	            // Music by stage: stages up to 12 and 35 to 47 use track 2, stages 13 to 22 and 48
	            // to 62 use track 8, and every other stage uses track 9.
	            if( m_pDGData.m_GamePlayInfo.StageNum <= 12 ) m_pDGSound.Loading_BGM_Sound(2);
	            else if( m_pDGData.m_GamePlayInfo.StageNum <= 22 ) m_pDGSound.Loading_BGM_Sound(8);
	            else if( m_pDGData.m_GamePlayInfo.StageNum <= 34 ) m_pDGSound.Loading_BGM_Sound(9);
	            else if( m_pDGData.m_GamePlayInfo.StageNum <= 47 ) m_pDGSound.Loading_BGM_Sound(2);
	            else if( m_pDGData.m_GamePlayInfo.StageNum <= 62 ) m_pDGSound.Loading_BGM_Sound(8);
	            else m_pDGSound.Loading_BGM_Sound(9);
	            
	            m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
	            
	            return false;
	        }
	        else
	        {
                // 팝업(100)이 떠 있는 동안은 로딩을 진행하지 않는다.
				if(m_pDGData.m_PopUpWindow[0].Type != 100)
				{
					// New_Game_Start is called once on every frame that advances the bar, so it
					// runs 300 times in all. Frames on which popup slot 0 has Type 100 neither
					// call it nor move the bar.
					if(New_Game_Start()) 
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					m_nAniNum++;
				}
	        }
	    }
		return false;
	}
	
	/**
	 * Scans all 50 map monster slots. Returns true only when a monster image fails to load.
	 */
	boolean	Loading_Add_Separation_Monster_Image()
	{	
		int MonsterNum;
		int MonsterType;
		
		MONSTER_IMAGE[] MonsterImage = null;
		
		// 궤도에서 몬스터가 나갔으면 이미지 추가
		for(int i = 0 ; i < 50 ; i++)   
		{
			MonsterImage = null;
	        // Only slots with a negative Move_Remainder and a Type from 100 to 10301 are handled.
	        if(m_pDGData.m_MapMonsterInfo[i].Move_Remainder < 0 && m_pDGData.m_MapMonsterInfo[i].Type >= 100 && m_pDGData.m_MapMonsterInfo[i].Type <= 10301)
	        {
	            // The last two digits of Type give the monster number and the rest gives the type.
	            // For example, 403 gives number 3, type 400 and array index 2.
	            MonsterNum     = m_pDGData.m_MapMonsterInfo[i].Type%100;
	            MonsterType    = m_pDGData.m_MapMonsterInfo[i].Type-MonsterNum;
	            MonsterNum--;
	            // When no image array exists for this type, the slot is skipped with
	            // Move_Remainder still negative, so it is checked again on the next call.
	            MonsterImage = Get_Monster_Image_Address(MonsterType);
	            if(MonsterImage == null)
	                continue;
	            
	            // A positive count means the image is already loaded, so only its count goes up. A
	            // count of exactly zero frees and reloads that one image.
	            if(MonsterImage[MonsterNum].MonsterNum > 0)
	            {
	                // 복수개의 몬스터를 쓰고 있는 경우
	                MonsterImage[MonsterNum].MonsterNum++;
	            }
	            else
	            {
	                if(MonsterImage[MonsterNum].MonsterNum == 0)
	                {
	                    FreeSurface_One_Monster_Image(MonsterType,MonsterNum,1);
	                    if(Loading_One_Monster_Type_Image(MonsterType,MonsterNum)){ m_pDGData.m_nGameState = 9000; return true; }
	                }
	            }
	            // Clearing Move_Remainder stops the same slot from being handled again on later
	            // scans.
	            m_pDGData.m_MapMonsterInfo[i].Move_Remainder    = 0;
	        }
	    }
		return false;
	}
	
	/**
	 * Credits a killed monster. It frees that monster's image, adds stars (and, in infinity mode,
	 * score) by type and number, and then always calls Check_Heal_Defend_Item_Create for the same
	 * slot.
	 */
	void	Monster_Death_Add_StarPoint(int MapMonIndex)
	{
		int small_size_star = 0;
		int middle_size_star = 0;
		
		BASIC_MON_INFO[] MonsterInfo = null;

		// 몬스터 이미지 제거
		int MonsterNum     = m_pDGData.m_MapMonsterInfo[MapMonIndex].Type%100;
		// The same split as elsewhere: Type 1103 gives type 1100 and number 3. The image index
		// passed on is the number minus one.
		int MonsterType    = m_pDGData.m_MapMonsterInfo[MapMonIndex].Type-MonsterNum;
		// The flag here is 0, while the separation loader passes 1 when it frees an image before
		// reloading it.
		FreeSurface_One_Monster_Image(MonsterType,MonsterNum-1,0);
		
		if( m_pDGData.m_nIsInfinityMode == 1 ){
			
			int m_nInfinityDummyStarNum = 0;
			
            // Every infinity kill adds a base of WaveLoopNum*5+25 stars; wave loop 2 gives 35.
            m_nInfinityDummyStarNum = m_pDGData.m_InfinityPlayInfo.WaveLoopNum * 5 + 25;
            
            // Score is added before MonDeathScore is increased, so each kill is worth one point
            // more than the last: 0, 1, 2, and so on.
            m_pDGData.m_InfinityPlayInfo.PlayScore += m_pDGData.m_InfinityPlayInfo.MonDeathScore; 
            m_pDGData.m_InfinityPlayInfo.MonDeathScore++;

            // 몬스터 유형별 서브 점수 
            if( MonsterType == 1000 || MonsterType == 1100 )
            	m_pDGData.m_InfinityPlayInfo.PlayScore += ((m_pDGData.m_InfinityPlayInfo.WaveLoopNum+1) * 50);
            
       		// Per-type bonus stars below are added on top of this base.
       		m_pDGData.m_GamePlayInfo.RetentionStar += m_nInfinityDummyStarNum;
            
		 	if(MonsterType == 100)
            {
                if(MonsterNum == 1)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                else if(MonsterNum == 2)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                else if(MonsterNum == 3)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                else if(MonsterNum == 4)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                else if(MonsterNum == 5)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
            }
            else if(MonsterType == 200)
            {
                if(MonsterNum == 1)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                else if(MonsterNum == 2)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                else if(MonsterNum == 3)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                else if(MonsterNum == 4)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
            }
            else if(MonsterType == 300)
            {
                if(MonsterNum == 1)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                else if(MonsterNum == 2)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                else if(MonsterNum == 3)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
            }
            else if(MonsterType == 400)
            {
                MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
                
                // Type 400 gives stars only when this monster's RushNum differs from the
                // Army_Rush_Num in its basic info entry (index number minus one).
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum != MonsterInfo[MonsterNum-1].Army_Rush_Num)
                {
                    if(MonsterNum == 1)
                    	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                    else if(MonsterNum == 2)
                    	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
                    else if(MonsterNum == 3)
                    	m_pDGData.m_GamePlayInfo.RetentionStar += 20;
                }
            }
            else if(MonsterType == 500)
            {
                if(MonsterNum == 1)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 20;
                else if(MonsterNum == 2)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 20;
                else if(MonsterNum == 3)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 20;
            }
            else if(MonsterType == 600)
            {
                if(MonsterNum == 1)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10; 
            }
            else if(MonsterType == 700)
            {
                if(MonsterNum == 1)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10; 
                else if(MonsterNum == 2)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10; 
                else if(MonsterNum == 3)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10;
            }
            else if(MonsterType == 800)
            {
                if(MonsterNum == 1)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10; 
                else if(MonsterNum == 2)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 10; 
                else if(MonsterNum == 3)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 20; 
            }
            else if(MonsterType == 1000)
            {
                if(MonsterNum == 1){ 
                	m_pDGData.m_GamePlayInfo.RetentionStar += 30;
                	m_pDGData.m_GamePlayInfo.RetentionStar += 500;
                }
            }
            else if(MonsterType == 1100)
            {
                // In both modes, monster 1100 number 1 adds 1030 stars and number 3 adds 2030;
                // number 2 adds none.
                if(MonsterNum == 1){
                	m_pDGData.m_GamePlayInfo.RetentionStar += 30; 
                	m_pDGData.m_GamePlayInfo.RetentionStar += 1000; 
                }
                else if(MonsterNum == 3){
                	m_pDGData.m_GamePlayInfo.RetentionStar += 30; 
                	m_pDGData.m_GamePlayInfo.RetentionStar += 2000; 
                }
            }
            else if(MonsterType == 10100)
            {
                if(MonsterNum == 1)
                	m_pDGData.m_GamePlayInfo.RetentionStar += 5; 
            }
            else if(MonsterType == 10400)
            {
                if(MonsterNum == 1 ) 
                	m_pDGData.m_GamePlayInfo.RetentionStar += 20;
                else if(MonsterNum == 2 ) 
                	m_pDGData.m_GamePlayInfo.RetentionStar += 20;
                else if(MonsterNum == 3 ) 
                	m_pDGData.m_GamePlayInfo.RetentionStar += 20;
            }

		}
		else
		{
			 // Normal mode uses per-constellation small and middle star amounts; constellation 3
			 // gives 30 and 50. Outside 1 to 7 both stay 0, so only the fixed amounts for types
			 // 1000, 1100 and 10100 still apply.
			 if(m_pDGData.m_GamePlayInfo.Constellation == 1) { small_size_star=15;middle_size_star=30;}
             else if(m_pDGData.m_GamePlayInfo.Constellation == 2) {small_size_star=20;middle_size_star=40;}
             else if(m_pDGData.m_GamePlayInfo.Constellation == 3) {small_size_star=30;middle_size_star=50;}
             else if(m_pDGData.m_GamePlayInfo.Constellation == 4) {small_size_star=40;middle_size_star=60;}
             else if(m_pDGData.m_GamePlayInfo.Constellation == 5) {small_size_star=50;middle_size_star=70;}
             else if(m_pDGData.m_GamePlayInfo.Constellation == 6) {small_size_star=55;middle_size_star=80;}
             else if(m_pDGData.m_GamePlayInfo.Constellation == 7) {small_size_star=55;middle_size_star=80;}
             
             // Example: constellation 2, type 100 number 4 adds the small amount of 20. Numbers
             // not listed for a type add nothing.
             if(MonsterType == 100)
             {
                 if(MonsterNum == 1)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 2)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 3)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 4)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 5)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
             }
             else if(MonsterType == 200)
             {
                 if(MonsterNum == 1)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 2)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star;
                 else if(MonsterNum == 3)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star;
                 else if(MonsterNum == 4)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star;
             }
             else if(MonsterType == 300)
             {
                 if(MonsterNum == 1)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 2)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 3)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
             }
             else if(MonsterType == 400)
             {
                 MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
                 
                 // The same rush check as in infinity mode; here number 3 earns the middle amount
                 // instead of the small one.
                 if(m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum != MonsterInfo[MonsterNum-1].Army_Rush_Num)
                 {
                     if(MonsterNum == 1)
                    	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                     else if(MonsterNum == 2)
                     	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                     else if(MonsterNum == 3)
                     	 m_pDGData.m_GamePlayInfo.RetentionStar += middle_size_star; 
                 }
             }
             else if(MonsterType == 500)
             {
                 if(MonsterNum == 1)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += middle_size_star;
                 else if(MonsterNum == 2)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += middle_size_star;
                 else if(MonsterNum == 3)
                 	 m_pDGData.m_GamePlayInfo.RetentionStar += middle_size_star;
             }
             else if(MonsterType == 600)
             {
                 if(MonsterNum == 1)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
             }
             else if(MonsterType == 700)
             {
                 if(MonsterNum == 1)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 2)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 3)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star;
             }
             else if(MonsterType == 800)
             {
                 if(MonsterNum == 1)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 2)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += small_size_star; 
                 else if(MonsterNum == 3)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += middle_size_star; 
             }
             else if(MonsterType == 1000)
             {
                 if(MonsterNum == 1){ 
                	 m_pDGData.m_GamePlayInfo.RetentionStar += 30;
                	 m_pDGData.m_GamePlayInfo.RetentionStar += 500;
                 }
             }
             else if(MonsterType == 1100)
             {
                 if(MonsterNum == 1){
                	 m_pDGData.m_GamePlayInfo.RetentionStar += 30; 
                	 m_pDGData.m_GamePlayInfo.RetentionStar += 1000; 
                 }
                 else if(MonsterNum == 3){
                	 m_pDGData.m_GamePlayInfo.RetentionStar += 30; 
                	 m_pDGData.m_GamePlayInfo.RetentionStar += 2000; 
                 }
             }
             else if(MonsterType == 10100)
             {
                 if(MonsterNum == 1)
                	 m_pDGData.m_GamePlayInfo.RetentionStar += 5; 
             }
             else if(MonsterType == 10400)
             {
                 // Type 10400 numbers 1 to 3 earn the middle amount; in infinity mode the same
                 // kills earn a fixed 20.
                 if(MonsterNum == 1 ) 
                	 m_pDGData.m_GamePlayInfo.RetentionStar += middle_size_star;
                 else if(MonsterNum == 2 ) 
                	 m_pDGData.m_GamePlayInfo.RetentionStar += middle_size_star;
                 else if(MonsterNum == 3 ) 
                	 m_pDGData.m_GamePlayInfo.RetentionStar += middle_size_star;
             }
		}
		
		// 아이템 제작 함수를 부른다.
        m_pDGData.Check_Heal_Defend_Item_Create(MapMonIndex);
	}

	
}
