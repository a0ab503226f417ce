/*
 * Draws map monsters in their standby, moving, attack, death and beaten animations, and draws
 * monster bullets, all from state held in the shared GameData instance. Each monster method
 * derives a frame index from the monster's AniTime and cuts that frame from a horizontal strip. It
 * places the frame at nX and at nY minus m_nShowMapTop, then adds the shared frame time
 * m_nTimeTerm to AniTime, so calling a method twice per frame doubles its speed. The attack, death
 * and beaten methods also switch the monster's state, spawn bullets or remove the monster at the
 * end of a cycle.
 */
package calsator.pop.innodis.an;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Each draw method returns true only after a failed draw or a completed stage-clear load, and
 * returns false otherwise.
 */
public class GameImage {

	//----------------------------------
	// 게임정보가 일괄되어 있는곳
	GameData m_pDGData = GameData.getInstance(mContext);
	//----------------------------------
	
	
	//##################################################################################################################################################
  	//
	// 몬스터 Image Functions Section!!
	//
  	//##################################################################################################################################################
	boolean Draw_Monster_H_1_InMap_StandBy_Image(int MapMonIndex, int	MonsterType, int MonsterNum)
	{	int AniNum;

		// Animation Speed 결정하는 변수
		int nAniDelay = 80;
		
	    MYRECT    ScRt = new MYRECT(), HsRt = new MYRECT();
	    MONSTER_IMAGE[] MonsterImage;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		// Animition Number구하기
	    AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / nAniDelay;
	    // With 80 ms per frame, AniTime 250 gives frame 3, so the source spans x 162 to 216. The
	    // clamp keeps the index inside the 8-frame strip even if AniTime was set past 640
	    // elsewhere.
	    if (AniNum < 0)    AniNum = 0;
	    else if (AniNum >= 8)    AniNum = 7;

		// 이미지 원본에서 출력할 영역
		HsRt.left = (54)*AniNum; 
	    HsRt.right = HsRt.left + 54;
	    HsRt.top = 0;
	    HsRt.bottom = 74;
		// 이미지 Screen 출력할 위치
	    ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
	    ScRt.right = ScRt.left + 54;
	    // nY is treated as the sprite's bottom edge, and subtracting the map scroll offset turns
	    // it into a screen coordinate.
	    ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY  - m_pDGData.m_nShowMapTop;
	    ScRt.top = ScRt.bottom - 79;

		// When the size check rejects the rectangles, nothing is drawn, but AniTime still advances
		// below.
		if (Check_Blt_Image_Size(HsRt, ScRt)==0)
		{		
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
			if(IsFailed(r))
			{
				// A failed draw sets game state 9000 and returns true before AniTime is advanced.
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 8-1 StandBy Draw Error");
				return true;
			}
		}
		
		// 몬스터의 Animation시간을 증가시킨다
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
	    // The cycle is 8 × 80 = 640 ms. AniTime is reset to 0 rather than reduced, so 600 + 50 =
	    // 650 restarts at 0 and the extra 10 ms is dropped.
	    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (nAniDelay * 8))
	    	m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

		return false;
	}
	
	boolean Draw_Monster_H_1_InMap_Moving_Image(int MapMonIndex, int	MonsterType, int MonsterNum)
	{	int AniNum;

		// Animation Speed 결정하는 변수
		int nAniDelay = 80;
		
	    MYRECT    ScRt = new MYRECT(), HsRt = new MYRECT();
	    MONSTER_IMAGE[] MonsterImage;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		// Animition Number구하기
	    AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / nAniDelay;
	    // The moving strip has 10 frames of 63 px, and its cycle resets at 800 ms.
	    if (AniNum < 0)    AniNum = 0;
	    else if (AniNum >= 10)    AniNum = 9;

		// 이미지 원본에서 출력할 영역
		HsRt.left = (63)*AniNum; 
	    HsRt.right = HsRt.left + 63;
	    HsRt.top = 0;
	    HsRt.bottom = 74;
		// 이미지 Screen 출력할 위치
	    ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 6;
	    ScRt.right = ScRt.left + 63;
	    ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY  - m_pDGData.m_nShowMapTop;
	    ScRt.top = ScRt.bottom - 74;

		if (Check_Blt_Image_Size(HsRt, ScRt)==0)
		{		
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 8-1 Moving Draw Error");
				return true;
			}
		}
		
		// 몬스터의 Animation시간을 증가시킨다
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
	    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (nAniDelay * 10))
	    	m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

		return false;
	}
	
	boolean Draw_Monster_H_1_InMap_Attack_Image(int MapMonIndex, int	MonsterType, int MonsterNum)
	{	int AniNum;
		
	    MYRECT    ScRt = new MYRECT(), HsRt = new MYRECT(); 
	    MONSTER_IMAGE[] MonsterImage;
	    
	    MyInt TotalAniTime = new MyInt();
	    
		// 몬스터의 공격 Animation Frame과 전체 시간을 구한다
        AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        if (AniNum == 99999)
            return false;

	    MonsterImage = Get_Monster_Image_Address(MonsterType);
	
		// Animition Number구하기
	    if (AniNum > 0)
	    {
		    // The index is clamped to 0..10, which gives 11 frames of 74 px; frame 10 starts at x
		    // 740.
		    if (AniNum >= 11)    AniNum = 10;
	    }
	    else  AniNum = 0;
	
		// 이미지 원본에서 출력할 영역
		HsRt.left = (74)*AniNum; 
	    HsRt.right = HsRt.left + 74;
	    HsRt.top = 0;
	    HsRt.bottom = 83;
		// 이미지 Screen 출력할 위치
	    ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 5;
	    ScRt.right = ScRt.left + 74;
	    ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 2;
	    ScRt.top = ScRt.bottom - 83;
	
		if (Check_Blt_Image_Size(HsRt, ScRt)==0)
		{
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
			if(IsFailed(r))
			{	
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 8-1 Attack Draw Error");
				return true;
			}
		}
		
		// 공격 프레임에서 총알을 생성한다
		if (AniNum >= 7 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0)
		{
			// A bullet is spawned only from frame 7 onward. Only while a target block and floor
			// are set. Only once per cycle, because Attack_IsDamage is set to 1 here and cleared
			// only when the cycle ends. The heal truncates, so MaxHp 250 adds 12.
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0
			&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
				m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);
				// 최대 HP의 5%를 회복한다
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
					m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp += (int) (m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp * 0.05);
			}
		}
		
		// 몬스터의 Animation시간을 증가시킨다
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
	    // At the end of the attack, the damage flag and attack delay are cleared so that the next
	    // cycle can fire again.
	    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
	    {
	    	m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
	    	m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
	    	m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
	    	// 더블어택 여부에 따라 다음 상태를 정한다
	    	if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
	    	{
		    	// After a first attack, a true Check_MonDoubleAttack sets the flag and keeps the
		    	// state, so the attack plays once more. When that second attack ends, the flag is
		    	// cleared and the state becomes 1.
		    	if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0)
		    	{	if (m_pDGData.Check_MonDoubleAttack(MapMonIndex) == true)
		    		m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
		    		else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
		    	}
		    	else {
		    		m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
		    		m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
		    	}
	    	}
	    	else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
	    	{	m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
	    		// A monster whose HP has run out during the attack goes to state 5 and is passed
	    		// to the death reordering call.
	    		m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
	    	}
	    }

		return false;
	}
	
	boolean Draw_Monster_H_1_InMap_Death_Image(int MapMonIndex, int	MonsterType, int MonsterNum)
	{	int AniNum;

		// Animation Speed 결정하는 변수
		int nAniDelay = 60;
		
	    MYRECT    ScRt = new MYRECT(), HsRt = new MYRECT();
	    MONSTER_IMAGE[] MonsterImage;

		MonsterImage = Get_Monster_Image_Address(MonsterType);
		// The image lookup is checked for null only here and in the bullet method.
		if (MonsterImage == null)
			return false;
			
		// Animition Number구하기
	    AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / nAniDelay;
	    // The death strip has 10 frames of 98 × 110 px at 60 ms each, so the animation lasts 600
	    // ms. The wider frame is placed 31 px right and 21 px lower than nX and nY.
	    if (AniNum < 0)    AniNum = 0;
	    else if (AniNum >= 10)    AniNum = 9;
	    
		// 이미지 원본에서 출력할 영역
		HsRt.left = (98)*AniNum; 
	    HsRt.right = HsRt.left + 98;
	    HsRt.top = 0;
	    HsRt.bottom = 110;
		// 이미지 Screen 출력할 위치
	    ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX + 31;
	    ScRt.right = ScRt.left + 98;
	    ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY  - m_pDGData.m_nShowMapTop + 21;
	    ScRt.top = ScRt.bottom - 110;

		if (Check_Blt_Image_Size(HsRt, ScRt)==0)
		{
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
			if(IsFailed(r))
			{	
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 8-1 Death Draw Error");
				return true;
			}
		}
		
		// 몬스터의 Animation시간을 증가시킨다
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
	    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (nAniDelay * 10))
	    {
	    	// This runs once, when the death animation completes. It awards points, then
	    	// decrements the remaining monster count.
	    	Monster_Death_Add_StarPoint(MapMonIndex);
	    	m_pDGData.m_GamePlayInfo.TotalMonNum--;

	    	// When the last monster dies with Tier 0, a true result from Loading_Stage_Clear_Msg
	    	// returns at once and skips the removal below. With any other Tier, army card creation
	    	// is set up for this monster instead.
	    	if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)
	    	{
	    		// ** Tier가 0이면 ArmyCard를 안만들어 준다.
	    		if (m_pDGData.m_ArmyCardInfo.Tier == 0)
	    		{
	    			// 완료!
	    			if (Loading_Stage_Clear_Msg() == true)
	    			{
			    		m_pDGData.m_nGameState = 9000;
			    		return true;
	    			}
	    		}
	    		else m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
	    	}
	    	
	    	// 맵상의 죽이려는 몬스터값을 삭제해준다
	    	m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
	    }
		
		return false;
	}
	// 몬스터가 맞는 이미지
	boolean Draw_Monster_H_1_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{	int AniNum;
		
		// MonsterType 800의 0번 몬스터만 해당
		if (MonsterType == 800 && MonsterNum == 0)
		{
		    // Only MonsterType 800 with MonsterNum 0 is handled here. For any other pair the
		    // method does nothing and returns false.
		    MYRECT    ScRt = new MYRECT(), HsRt = new MYRECT();
		    MONSTER_IMAGE[] MonsterImage;
		    BASIC_MON_INFO[] MonsterInfo;
		
		    MonsterImage = Get_Monster_Image_Address(MonsterType);
		    MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
		    
			// The frame index alternates between 0 and 1 every 80 ms. The same single 57 × 75
			// image is drawn with its bottom 7 px or 3 px below nY, which makes the sprite shake.
			AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80) % 2;
	
		    HsRt.left = 0; 
		    HsRt.right = 57;
		    HsRt.top = 0;
		    HsRt.bottom = 75;
			// 이미지 Screen 출력할 위치
		    ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 3;
		    ScRt.right = ScRt.left + 57;
		    if (AniNum == 0)
		    	 ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 7;
		    else ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY  - m_pDGData.m_nShowMapTop + 3;
		    ScRt.top = ScRt.bottom - 75;
		    
			if (Check_Blt_Image_Size(HsRt, ScRt)==0)
			{
				boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
				if(IsFailed(r))
				{	
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster Beaten Draw Error");
					return true;
				}
			}
			
			// A monster with no HP left goes to state 5 with its timer and damage flag cleared.
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);  
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		    	m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
			else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay)
			{	// 공격할 대상이 있는가 확인한다!!.....
				// 블록의 첫번째 Army 위치를 Read하고 검색을 한다
				int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);
				// X, Y값을 검사하는 함수를 부른다
				if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, 
						m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) == true)
				{
					// If Check_Monster_Attack finds a target, only the delay and damage flag are
					// reset and the state is left as it is. Otherwise the state becomes 2. AniTime
					// is zeroed in both cases.
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				}
		    	else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			}
			else {
	
			// 몬스터의 Animation시간을 증가시킨다
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			// After 4 × 80 = 320 ms without an attack, the monster goes to state 2 when nY is
			// below 300, and to state 1 otherwise.
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (80 * 4))
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				// 위치에 따라 다음 상태를 정한다
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
	    			m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
	    		else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
			}
			}	
		}

		return false;
	}
	
	//---------------------------------------------------
	//  몬스터가 공격하는 총알!!
	//---------------------------------------------------
	boolean Draw_Mon_8_1_Bullet_Image(int BulletIndex)
	{

		Point CanvasPoint = new Point();
		Point BitmapPoint = new Point();
		int Angle, MonsterType, MonsterNum;
		
		MONSTER_IMAGE[] MonsterImage;
		
		// The type code packs the monster type and a 1-based monster number. For example, 801
		// gives MonsterNum 1, MonsterType 800 and array index 0.
		MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
		MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;
		MonsterNum -= 1;
		
		// 몬스터 이미지 어드레스를 구한다
		MonsterImage = Get_Monster_Image_Address(MonsterType);
		if (MonsterImage != null)
		{
			// BitmapPoint (66, 4) is passed to the rotated draw together with the bullet's screen
			// position.
			BitmapPoint.x = 66;
			BitmapPoint.y = 4;
			CanvasPoint.x = (int) m_pDGData.m_MonBulletInfo[BulletIndex].nX;
			CanvasPoint.y = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop);
			// The zero branch gives 270, the same value the general expression gives for Angle 0.
			// An Angle of 15 draws at 285.
			if (m_pDGData.m_MonBulletInfo[BulletIndex].Angle == 0)
				 Angle = 270;
			else Angle = 270 + m_pDGData.m_MonBulletInfo[BulletIndex].Angle;
			MyRotateDrawBitmap(CanvasPoint, MonsterImage[MonsterNum].Attack_Weapon, BitmapPoint, Angle);

		    // Only bullets at or left of x 113 age. Once TotalTime reaches 2000 ms, the bullet
		    // record is cleared with memset(0). This method never moves a bullet.
		    if (m_pDGData.m_MonBulletInfo[BulletIndex].nX <= 113.0)
		    {
		    	//	총알 날라가는 지속시간
                if (m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime < 2000)
                     m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime += m_pDGData.m_nTimeTerm;
                else m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
		     }
		}
			// Unlike the monster methods, this always returns false, and it returns false without
			// drawing when the image lookup is null.
			return false;
	}
	
	//---------------------------------------------------
	//  Monster DamageBox Section!!
	//---------------------------------------------------
	boolean Draw_Monster_InMap_DamageBox(int MapMonIndex)
	{
		// Draws nothing and always returns false.
		return false;
	} 
	
	boolean Draw_Army_InMap_DamageBox(int ArmyBlock, int ArmyFloor)
	{
		// Draws nothing and always returns false, whatever block and floor are passed.
		return false;
	}
  //----------------------------------------------------------------------------------------------------------------------------
  //------------------------------------------------------------------------------------------------------------------------------
}
