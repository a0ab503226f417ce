/*
 * Draws the animated main-menu buttons and the in-game banner messages, advancing each animation's
 * AniTime by m_pDGData.m_nTimeTerm on every call. Every drawing method returns true on failure,
 * after setting m_pDGData.m_nGameState to 9000, and returns false otherwise. A banner is loaded by
 * Loading_Game_Play_Message_Image, which records its Type. Draw_Game_Play_Message_Image then
 * dispatches on that Type each tick until the banner's routine calls
 * FreeSurface_Game_Play_Message_Image, which resets Type to 0 so nothing more is drawn and a new
 * banner can be loaded. When the stage-clear banner finishes, it also moves the game into the
 * stage result state.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.GAME_PLAY_MESSAGE_IMAGE;
import calsator.pop.innodis.an.struct.MAIN_MENU_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	GameData m_pDGData = GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	MAIN_MENU_IMAGE m_pMainMenu; //*Main Menu Image Data (정적)
	/**
	 * Reset to 0 when the stage-clear banner finishes and the game enters state 7100.
	 */
	int m_nShowSumTick; //스테이지 종료후 사망자,줍줍 나왔을때 틱 세기용
	/**
	 * Type 0 means no banner is active. AniTime below 100000 marks the slide-in phase, and 100000
	 * or above marks the frame-strip phase.
	 */
	GAME_PLAY_MESSAGE_IMAGE m_pPlayMsg; // Game Play Message 이미지 데이터  (동적)
	
	/**
	 * Draws the ranking button with a bobbing offset and then flower images 8 to 10 moved up by
	 * the same offset. It returns true on any failure.
	 */
	boolean Draw_Main_Menu_Ranking_SubMenu(){ //랭킹보기 서브메뉴선택중
		int AniNum;
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT();
		// AniTime cycles through 0 to 2399, so AniNum climbs 0 to 5 and then falls 6 to 1. For
		// example, 600 gives 3 and 1300 gives 6-0=6. The clamp below only guards values outside
		// that cycle.
		if( m_pMainMenu.Ranking.AniTime < 1200 ){
			AniNum = m_pMainMenu.Ranking.AniTime/200;
		}else{
			AniNum = (m_pMainMenu.Ranking.AniTime-1200)/200;
			AniNum = 6-AniNum;
		}
		
		if(AniNum<=0){
			AniNum=0;
		}else if(AniNum > 6){
			AniNum = 6;
		}

		HsRt.left = 0;
		HsRt.right = 193;
		// Menu 3 selected draws the second 217-pixel band of the sheet, otherwise the first. The
		// band's top moves down by AniNum pixels.
		if(m_pDGData.m_nSelectedMainMenu == 3){
			HsRt.top = 217+AniNum;
			HsRt.bottom = 434;
		}else{
			HsRt.top = 0+AniNum;
			HsRt.bottom = 217;
		}

		ScRt.left = 84;
		ScRt.right = 277;
		ScRt.top = 0;
		// ScRt keeps HsRt's width and height, so the drawn strip shrinks by AniNum pixels as the
		// offset grows.
		ScRt.bottom = HsRt.bottom - HsRt.top;

		boolean r = MyDrawBitmap( m_pMainMenu.Ranking.Image, HsRt, ScRt);//그리기실패했습니다.
		if(IsFailed(r)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Main Menu Ranking Error");
			return true;
		}else{
			m_pMainMenu.Ranking.AniTime +=  m_pDGData.m_nTimeTerm;
			// Time only advances after a successful draw and wraps at 2400 to restart the bob
			// cycle.
			if( m_pMainMenu.Ranking.AniTime >=2400 ) m_pMainMenu.Ranking.AniTime = 0;
			
			for( int i= 8; i<= 10; ++i) {
				boolean rr = Draw_Main_Menu_Flower_Image(i,0,AniNum*-1);
				if(rr){// 에러발생
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
			return false;

		}

	}

	
	/**
	 * Same bob cycle as the ranking button, but the offset trims the sheet from the left and
	 * flowers 11 and 12 move left by AniNum instead of up.
	 */
	boolean Draw_Main_Menu_Help_SubMenu() { //도움말보기 서브메뉴선택중 
		int AniNum;
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT(); 
		if( m_pMainMenu.Help.AniTime < 1200 ){
			AniNum = m_pMainMenu.Help.AniTime/200;
		}else{
			AniNum = (m_pMainMenu.Help.AniTime-1200)/200;
			AniNum = 6-AniNum;
		}
		
		if(AniNum<=0){
			AniNum=0;
		}else if(AniNum > 6){
			AniNum = 6;
		}
		HsRt.left = AniNum;
		HsRt.right = 185;
		if(m_pDGData.m_nSelectedMainMenu == 4){
			HsRt.top = 150;
			HsRt.bottom = 300;
		}else{
			HsRt.top = 0;
			HsRt.bottom = 150;
		} 
		ScRt.left = 51;
		// The right edge is derived from the trimmed source width, so the two rectangles stay the
		// same size. For example, AniNum 3 gives a width of 182 and a right edge of 233.
		ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
		ScRt.top = 214;
		ScRt.bottom = 364;
		boolean r = MyDrawBitmap( m_pMainMenu.Help.Image, HsRt, ScRt);//그리기실패했습니다.
		if(IsFailed(r)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Main Menu Help Error");
			return true;
		}else{
			m_pMainMenu.Help.AniTime +=  m_pDGData.m_nTimeTerm;
			if( m_pMainMenu.Help.AniTime >=2400 ) m_pMainMenu.Help.AniTime = 0;
			for( int i= 11; i<= 12; ++i) {
				boolean rr = Draw_Main_Menu_Flower_Image(i,AniNum*-1,0);
				if(rr){// 에러발생
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
			return false;

		}
		
	}
	
	
	boolean Draw_Main_Menu_Infinity_Play_SubMenu() {
		int AniNum;
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT(); 
		if( m_pMainMenu.Infinity.AniTime < 1200 ){
			AniNum = m_pMainMenu.Infinity.AniTime/200;
		}else{
			AniNum = (m_pMainMenu.Infinity.AniTime-1200)/200;
			AniNum = 6-AniNum;
		}
		
		if(AniNum<=0){
			AniNum=0;
		}else if(AniNum > 6){
			AniNum = 6;
		}
		
		HsRt.left = AniNum;
		HsRt.right = 185;
		// The sheet holds three 159-pixel bands: one for menu 5 selected, one for IsPracticable
		// equal to 1, and one for every other unselected case.
		if(m_pDGData.m_nSelectedMainMenu == 5){
			HsRt.top = 159;
			HsRt.bottom = 318;
		}else{
			if(m_pDGData.m_InfinityModeInfo.IsPracticable == 1){
				HsRt.top = 0;
				HsRt.bottom = 159;
			}else{
				HsRt.top = 318;
				HsRt.bottom = 477;
			}
		}
		ScRt.left = 49;
		ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
		ScRt.top = 363;
		ScRt.bottom = 522;
		boolean r = MyDrawBitmap( m_pMainMenu.Infinity.Image, HsRt, ScRt);//그리기실패했습니다.
		if(IsFailed(r)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Main Menu Creadit Error");
			return true;
		}else{
			m_pMainMenu.Infinity.AniTime +=  m_pDGData.m_nTimeTerm;
			if( m_pMainMenu.Infinity.AniTime >=2400 ) m_pMainMenu.Infinity.AniTime = 0;
			boolean rr = Draw_Main_Menu_Flower_Image(13,AniNum*-1,0);

			if(rr){// 에러발생
				m_pDGData.m_nGameState = 9000;
				return true;
			}
			return false;
		}
	}
	

	/**
	 * Item shop button without animation: menu 9 selected picks the lower 80-pixel band. The fixed
	 * 88 by 80 placement matches the band size.
	 */
	boolean Draw_Main_Menu_Item_Shop_SubMenu() {
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		HsRt.left = 0;
		HsRt.right = 88;
		if(m_pDGData.m_nSelectedMainMenu == 9){
			HsRt.top = 80;
			HsRt.bottom = 160;
		}else{
			HsRt.top = 0;
			HsRt.bottom = 80;
		}
		ScRt = SetMyRect(238, 326, 711, 791);
		
		boolean r = MyDrawBitmap( m_pMainMenu.ItemShop.Image, HsRt, ScRt);//그리기실패했습니다.
		if(IsFailed(r)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Main Menu Play Error");
			return true;
		}
		return false;
	}
	
	
	
	/**
	 * Drops both per-banner images and zeroes AniTime and Type. The zero Type is what stops
	 * Draw_Game_Play_Message_Image from drawing and lets the next Loading_Game_Play_Message_Image
	 * call proceed.
	 */
	void FreeSurface_Game_Play_Message_Image(){
		if(m_pPlayMsg.Msg_Move !=null){
			m_pPlayMsg.Msg_Move = null;
		}
		
		if(m_pPlayMsg.Msg!=null){
			m_pPlayMsg.Msg = null;
		}
		m_pPlayMsg.AniTime = 0;
		m_pPlayMsg.Type = 0;
	}
	
	
	/**
	 * Clears the Warning and Boss_Appear images, which the per-banner free above leaves in place.
	 */
	void FreeSurface_Game_Play_Common_Message_Image(){
		if(m_pPlayMsg.Warning != null){
			m_pPlayMsg.Warning = null;
		}
		
		if(m_pPlayMsg.Boss_Appear != null){
			m_pPlayMsg.Boss_Appear = null;
		}
	}
	
	/**
	 * Loads the slide-in sheet and the frame sheet for banner Type 1 to 6 and then arms the
	 * banner. It returns true if either image fails to load.
	 */
	boolean Loading_Game_Play_Message_Image(int Type){
		int resId = 0;

		// A banner already in progress is kept. The call returns false, the success value, without
		// replacing it.
		if(m_pPlayMsg.Type > 0) return false;
		FreeSurface_Game_Play_Message_Image();
	
		if( Type == 1 ){
			resId = R.drawable.msg_move_1;
		}else if( Type == 2 ){
			resId = R.drawable.msg_move_2;
		}else if( Type == 3 ){
			resId = R.drawable.msg_move_3;
		}else if( Type == 4 ){
			resId = R.drawable.msg_move_4;
		}else if( Type == 5 ){
			resId = R.drawable.msg_move_5;
		}else if( Type == 6 ){
			resId = R.drawable.msg_move_6;
		}
		if (m_pPlayMsg.Msg_Move == null) m_pPlayMsg.Msg_Move = Loading_Image_And_Change_Bmp_Image(resId);
		// On a failed load, Type stays 0, so no half-loaded banner is ever drawn.
		if(m_pPlayMsg.Msg_Move == null) return true;
		  
		if( Type == 1 ){
			resId = R.drawable.msg_1;
		}else if( Type == 2 ){
			resId = R.drawable.msg_2;
		}else if( Type  == 3 ){
			resId = R.drawable.msg_3;
		}else if( Type  == 4 ){
			resId = R.drawable.msg_4;
		}else if( Type  == 5 ){
			resId = R.drawable.msg_5;
		}else if( Type  == 6 ){
			resId = R.drawable.msg_6;
		}
		if (m_pPlayMsg.Msg == null) m_pPlayMsg.Msg = Loading_Image_And_Change_Bmp_Image(resId);
		if(m_pPlayMsg.Msg == null) return true;
		  
		// The clock starts at 0, so the new banner always begins with its slide-in phase.
		m_pPlayMsg.AniTime = 0;
		m_pPlayMsg.Type = Type;
		
		return false;

	}
	
	/**
	 * A Type outside 1 to 6, including 0 after a free, draws nothing and reports success.
	 */
	boolean Draw_Game_Play_Message_Image(){
		if(m_pPlayMsg.Type == 1) return Draw_Game_Play_Message_Start_Image();
		else if(m_pPlayMsg.Type == 2) return Draw_Game_Play_Message_FinalWave_Image();
		else if(m_pPlayMsg.Type == 3) return Draw_Game_Play_Message_StageClear_Image();
		else if(m_pPlayMsg.Type == 4) return Draw_Game_Play_Message_StageFail_Image();
		else if(m_pPlayMsg.Type == 5) return Draw_Game_Play_Message_ArmySetting_Image();
		else if(m_pPlayMsg.Type == 6) return Draw_Tutorial_Mission_Complete_Image();
		return false;

	}
	
	/**
	 * Start banner: two 35-pixel halves of Msg_Move slide in from the top and bottom, then Msg
	 * plays as a strip of 44-pixel frames.
	 */
	boolean Draw_Game_Play_Message_Start_Image(){
		int		AniNum;
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT();
		boolean r;
		
		// Slide phase: AniNum is AniTime/30, clamped to 0 to 30.
		if( m_pPlayMsg.AniTime < 100000 ){                 /// 날라오면서 나오는 중....
			AniNum = m_pPlayMsg.AniTime/30;
			if(AniNum<=0)                AniNum=0;
			else if( AniNum>=30 )     AniNum = 30;
			HsRt.left =0;
			HsRt.right = 35;
			HsRt.top = 0; 
			HsRt.bottom = 287;
			// The left half starts fully above the screen at -287 and moves 20 pixels per step. It
			// stops at 257 once AniNum reaches 28, because 560-287 gives 273.
			ScRt.top = AniNum*20-287;
			if( ScRt.top >= 257 )    ScRt.top = 257;
			ScRt.bottom = ScRt.top + 287;
			ScRt.left = 280;
			ScRt.right = 315; 
			// Each half is drawn only when Check_Blt_Image_Size returns 0. A skipped half is not
			// an error, and the clock still advances.
			if( Check_Blt_Image_Size( HsRt, ScRt) == 0 ){  
				r = MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt); //그리기실패했습니다.
				if(IsFailed(r)){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Start Message Move(Left) Error");
					return true;
				}
			}

			HsRt.left =35;
			HsRt.right = 70;
			HsRt.top = 0;
			HsRt.bottom = 287;

			// The right half rises from 800 toward the same stop at 257, which it reaches at
			// AniNum 28, since 800-560 gives 240.
			ScRt.top = 800-AniNum*20;
			if( ScRt.top <=257 ) ScRt.top = 257;
			ScRt.bottom = ScRt.top + 287;
			ScRt.left = 280;
			ScRt.right = 315; 
			if( Check_Blt_Image_Size( HsRt, ScRt) == 0 ){
				r = MyDrawBitmap(m_pPlayMsg.Msg_Move,HsRt, ScRt); //그리기실패했습니다.
				if(IsFailed(r)){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Start Message Move(Right) Error");
					return true;
				}
			}
			m_pPlayMsg.AniTime +=  m_pDGData.m_nTimeTerm;
			// After 900 ms the clock jumps to 100000, which switches to the frame phase on the
			// next call.
			if( m_pPlayMsg.AniTime >=900 ) m_pPlayMsg.AniTime = 100000;
		}else if( m_pPlayMsg.AniTime >= 100000 ){
			// Frames 0 to 6 play every 50 ms, frame 7 holds while the step is 7 to 20, and steps
			// 21 to 23 show frames 8 to 10. For example, 100400 gives step 8, which shows frame 7.
			AniNum = (m_pPlayMsg.AniTime -100000)/50;
			if(AniNum<=0) AniNum=0;
			else if(AniNum >=7 && AniNum <=20) AniNum=7;
			else if(AniNum>20 && AniNum <=23) AniNum -=13;
			else if(AniNum>23) AniNum = 10;
			HsRt.left =AniNum*44;
			HsRt.right = HsRt.left+44;
			HsRt.top = 0;
			HsRt.bottom = 333;
			ScRt.top = 234;
			ScRt.bottom = 567;
			ScRt.left = 275;
			ScRt.right = 319;
			if( Check_Blt_Image_Size( HsRt, ScRt) == 0 ){
				r = MyDrawBitmap(m_pPlayMsg.Msg, HsRt, ScRt); //그리기실패했습니다.
				if(IsFailed(r)){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Start Message Error");
					return true;
				}
			}
	
			m_pPlayMsg.AniTime +=  m_pDGData.m_nTimeTerm;
			// The banner ends at step 23, which is 1150 ms into the frame phase, so frame 10 shows
			// only briefly.
			if( m_pPlayMsg.AniTime >= 101150 ) {
				FreeSurface_Game_Play_Message_Image();
			}
		}
		return false;
	}
	
	/**
	 * Final-wave banner, with the same two-phase timing as the start banner. Here the halves are
	 * 37 pixels wide and meet at 266, and the frames are 46 pixels wide.
	 */
	boolean Draw_Game_Play_Message_FinalWave_Image(){
		int		AniNum;
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT(); 
		boolean r;
		
		if( m_pPlayMsg.AniTime < 100000 ){                 /// 날라오면서 나오는 중....
			AniNum = m_pPlayMsg.AniTime/30;
			if(AniNum<=0)                AniNum=0;
			else if( AniNum>=30 )     AniNum = 30;

			HsRt.left =0;
			HsRt.right = 37;
			HsRt.top = 0;
			HsRt.bottom = 269;
			ScRt.top = AniNum*20-269;
			if(ScRt.top >= 266)    ScRt.top = 266;
			ScRt.bottom = ScRt.top + 269;
			ScRt.left = 279;
			ScRt.right = 316;
			if( Check_Blt_Image_Size( HsRt, ScRt) == 0 ){  
				r = MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt); //그리기실패했습니다.
				if(IsFailed(r)){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Final Wave Message Move(Left) Error");
					return true;
				}
			}

			HsRt.left =37;
			HsRt.right = 74;
			HsRt.top = 0;
			HsRt.bottom = 269;

			ScRt.top = 800-AniNum*20;
			if( ScRt.top <=266 ) ScRt.top = 266;
			ScRt.bottom = ScRt.top + 269; 
			ScRt.left = 279;
			ScRt.right = 316;
			if( Check_Blt_Image_Size( HsRt, ScRt) == 0 ){
				r =MyDrawBitmap(m_pPlayMsg.Msg_Move,HsRt, ScRt); //그리기실패했습니다.
				if(IsFailed(r)){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Final Wave Message Move(Right) Error");
					return true;
				}
			}
			m_pPlayMsg.AniTime +=  m_pDGData.m_nTimeTerm;
			if( m_pPlayMsg.AniTime>=900) m_pPlayMsg.AniTime = 100000;
		}else if( m_pPlayMsg.AniTime >= 100000 ){
			AniNum = (m_pPlayMsg.AniTime -100000)/50;
			if(AniNum<=0)        AniNum=0;
			else if(AniNum >=7 && AniNum <=20 ) AniNum=7;
			else if(AniNum>20 && AniNum <=23) AniNum -=13;
			else if(AniNum>23) AniNum = 10; 
			HsRt.left =AniNum*46;
			HsRt.right = HsRt.left+46;
			HsRt.top = 0;
			HsRt.bottom = 312;
			ScRt.top = 244;
			ScRt.bottom = 556;
			ScRt.left = 274;
			ScRt.right = 320;
			if( Check_Blt_Image_Size( HsRt, ScRt) == 0 ){
				r = MyDrawBitmap(m_pPlayMsg.Msg,HsRt, ScRt); //그리기실패했습니다.
				if(IsFailed(r)){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Final Wave Message Error");
					return true;
				}
			}
			m_pPlayMsg.AniTime +=  m_pDGData.m_nTimeTerm;
			if( m_pPlayMsg.AniTime >= 101150 )  FreeSurface_Game_Play_Message_Image();

		}
		return false;

	}
	

	/**
	 * Stage-clear banner, with the same slide phase meeting at 260. Its frame phase holds frame 7
	 * much longer and then hands over to the stage result screen.
	 */
	boolean Draw_Game_Play_Message_StageClear_Image(){
		int AniNum;
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT(); 
		boolean r;
		
		if( m_pPlayMsg.AniTime < 100000 ){                 /// 날라오면서 나오는 중....
			AniNum = m_pPlayMsg.AniTime/30;
			if(AniNum<=0)                AniNum=0;
			else if( AniNum>=30 )     AniNum = 30;

			HsRt.left =0;
			HsRt.right = 35;
			HsRt.top = 0; 
			HsRt.bottom = 280;
			ScRt.top = AniNum*20-280;
			if( ScRt.top >=260 )    ScRt.top = 260;
			ScRt.bottom = ScRt.top + 280;
			ScRt.left = 280;
			ScRt.right =315;  
			if( Check_Blt_Image_Size( HsRt, ScRt) == 0 ){
				r = MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt); //그리기실패했습니다.
				if(IsFailed(r)){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Stage Clear Message Move(Left) Error");
					return true;
				}
			}

			HsRt.left =35;
			HsRt.right = 70;
			HsRt.top = 0;
			HsRt.bottom = 280;	

			ScRt.top = 800-AniNum*20;
			if( ScRt.top <=260 ) ScRt.top = 260;
			ScRt.bottom = ScRt.top + 280; 
			ScRt.left = 280;
			ScRt.right =315;
			if( Check_Blt_Image_Size( HsRt, ScRt) == 0 ){
				r = MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt); //그리기실패했습니다.
				if(IsFailed(r)){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Stage Clear Message Move(Right) Error");
					return true;
				}
			}
			m_pPlayMsg.AniTime +=  m_pDGData.m_nTimeTerm;
			if( m_pPlayMsg.AniTime>=900) m_pPlayMsg.AniTime = 100000;
		}else if( m_pPlayMsg.AniTime >= 100000 ){
			AniNum = (m_pPlayMsg.AniTime-100000)/50;
			// Frame 7 holds for steps 7 to 40, and steps 41 to 43 map to frames 8 to 10 by
			// subtracting 33.
			if(AniNum<=0)        AniNum=0;
			else if(AniNum >=7 && AniNum <=40 ) AniNum=7;
			else if(AniNum>40 && AniNum <=43) AniNum -=33;
			else if(AniNum>43) AniNum = 10;
			HsRt.left = AniNum*45;    
			HsRt.right = HsRt.left+45;
			HsRt.top = 0;
			HsRt.bottom = 325;
			ScRt.top = 238;
			ScRt.bottom = 563;
			ScRt.left = 275;
			ScRt.right = 320;
			if( Check_Blt_Image_Size( HsRt, ScRt) == 0 ){
				r = MyDrawBitmap(m_pPlayMsg.Msg, HsRt, ScRt); //그리기실패했습니다.
				if(IsFailed(r)){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Stage Clear Message Error");
					return true;
				}
			}
			m_pPlayMsg.AniTime +=  m_pDGData.m_nTimeTerm;
			// At step 43, which is 2150 ms, the game passes through state 7000 while the result
			// data and image are prepared, and ends in state 7100.
			if( m_pPlayMsg.AniTime >= 102150 ){
				m_pDGData.m_nGameState = 7000;
				FreeSurface_Game_Play_Message_Image();
				m_pDGData.Set_Stage_Result_Info();
				// If the result image fails to load, the state becomes 9000 and the remaining
				// result setup is skipped.
				if( Loading_Stage_Result_Image()){
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				m_pDGData.m_nGameState = 7100;
				// The result button selection and the tick counter start from 0. Vibration stops
				// and the background music is closed before the result screen runs.
				m_pDGData.m_nStageResultButton = 0; 
				m_nShowSumTick = 0;
				m_pDGSound.StopVibrator();
				m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
			}
		}
		return false;
	}
	
}
