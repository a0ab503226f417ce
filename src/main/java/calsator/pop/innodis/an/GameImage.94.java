/*
 * Draws each map monster's animation frame for its current state (moving, attack, death, beaten,
 * standby) and moves its animation clock and state machine forward, all through the shared
 * GameData instance. Every draw method follows one path. It picks a frame index from the monster's
 * AniTime and cuts that frame from a horizontal strip into HsRt. It places the frame on screen in
 * ScRt relative to the monster position, draws only when Check_Blt_Image_Size returns 0, then adds
 * m_nTimeTerm to AniTime. A draw failure sets m_nGameState to 9000 and returns true, and every
 * other path returns false. The attack, beaten and death methods also apply damage, change states
 * and reorder the map monster arrays.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

	/**
	 * Shared game state; every monster, army, guardian and tower value read or written below is
	 * reached through this object.
	 */
	GameData				m_pDGData 							= GameData.getInstance(mContext);
	/**
	 * Sound object, used in this class only to start vibration when the tower branch of an attack
	 * lands.
	 */
	GameSound				m_pDGSound 							= GameSound.getInstance(mContext);

//*************************************************************************************************
//		던전] Monster 그리기
//*************************************************************************************************
	boolean			Draw_Monster_G_M_1_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// Five moving frames of 111x122 pixels, each held for 80 units of AniTime, so one loop
		// lasts 400 units.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);


		// Example: AniTime 250 gives 250/80 = 3, so the source frame spans x 333 to 444; the clamp
		// keeps the index in 0..4 if AniTime overshoots.
		int	NowImage = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
		if(NowImage<0)		NowImage = 0;
		else if(NowImage>=5)NowImage = 4;

		HsRt.left = NowImage*111;
		HsRt.right = HsRt.left + 111;
		HsRt.top = 0;
		HsRt.bottom = 0+122;

		// The sprite's bottom sits 7 pixels below nY after subtracting the map scroll; e.g. nY 500
		// with m_nShowMapTop 200 gives bottom 307 and top 185.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-4;
		ScRt.right = ScRt.left+111;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+7;
		ScRt.top = ScRt.bottom-122;
		
		// A nonzero size check skips only the draw; the clock below still advances.
		if(Check_Blt_Image_Size(HsRt,ScRt) == 0){
            boolean rtn = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
			if(IsFailed(rtn))// Moving
			{
				m_pDGData.m_nGameState		= 9000;
				OutputDebugString("Map Change Monster 7-1 Moving Draw Error");
				return true;
			}
		}

		// Wrapping at 400 (5 frames × 80) restarts the loop right after the last frame.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

		return false;
	}
	boolean			Draw_Monster_G_M_1_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// Eight attack frames of 158x306 pixels; Get_Mon_Attack_AniNum returns the frame index and
		// fills TotalAniTime through the MyInt holder with the length of the whole swing.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int NowImage;
		MyInt 			TotalAniTime= new MyInt();

		NowImage = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum,TotalAniTime);
		// When 99999 comes back, nothing is drawn and AniTime is not advanced.
		if(NowImage == 99999)	return false;

		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);

		if(NowImage<=0)		NowImage = 0;
		else if(NowImage>=8)NowImage = 7;

		HsRt.left = NowImage*158;
		HsRt.right = HsRt.left + 158;
		HsRt.top = 0;
		HsRt.bottom = 0+306;

		// Example: nX 100 gives a screen span of 78 to 236.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-22;
		ScRt.right = ScRt.left+158;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+147;
		ScRt.top = ScRt.bottom-306;
		
		if(Check_Blt_Image_Size(HsRt,ScRt) == 0){
            boolean rtn = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
			if(IsFailed(rtn))// Attack
			{
				m_pDGData.m_nGameState		= 9000;
				OutputDebugString("Map Change Monster 7-1 Attack Draw Error");
				return true;
			}
		}

		// Damage lands once per swing, at frame 5 or later, and only with a positive target block
		// and a non-negative floor; setting Attack_IsDamage to 1 stops the later frames of the
		// same swing from hitting again until the cycle end clears it.
		if(NowImage>=5 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) 
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;

			// Guardian_nY stays 0 unless the current guardian has IsGet 1, so the guardian is hit
			// only when it is held, the monster targets it and its left side is positive.
			int Guardian_nY = 0;
			if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1 )
				Guardian_nY = m_pDGData.Get_Guardian_Left_Side();

			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && Guardian_nY > 0 ) 
			{
				m_pDGData.Set_Guardian_Beaten_Effect( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX+50, m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY+10, 0 );
				m_pDGData.Decrease_Guardian_Hp( m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower+m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum );
			}
			else if( m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <=6 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18 ) 
			{
				// Tower branch: taken when the tower Type is 1..6 and the target block is 18 or
				// higher; unlike the other branches the damage is AttackPower alone, without
				// PowerUpSum.
				m_pDGSound.StartVibrator(1);
                m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex);
				m_pDGData.Set_Atea_Beaten_Effect();
				// Because of the short-circuit &&, Loading_AteaTower_Image(0) runs only when the
				// tower HP call returns true; if both are true the method returns before advancing
				// AniTime.
				if(m_pDGData.Decrease_Atea_Tower_Hp( m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower ) == true && Loading_AteaTower_Image(0)==true)
				{
					m_pDGData.m_nGameState		= 9000;
					return true;
				}	
			}
			else
			{
				for(int ii = 0 ; ii< 3 ; ii++)		// 블럭내의 군3명과 차례대로 상대하기
				{
					// The loop has no break, so every slot with Tier > 0 and NowHp > 0 takes the
					// hit in one swing; the 0..33 check keeps the m_BlockInfo index in range.
					if( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>= 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34 && m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[ii].Tier > 0 && m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[ii].NowHp > 0)
					{
						m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, ii, 1, MapMonIndex);

						// Slots with ArmyNum 3 get Check_Army_Defense_Success before their HP is
						// reduced.
						if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[ii].ArmyNum == 3 )
						{
							m_pDGData.Check_Army_Defense_Success( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, ii);
						}

						m_pDGData.Decrease_Army_Hp( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,  ii, m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower+m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum );

						// With no shield time left, a unit in State 3 moves to State 6 with its
						// own AniTime restarted, and the stun check runs for the target block and
						// floor.
						if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[ii].ShieldEffectTime == 0)
						{
							if(m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[ii].State == 3)
							{
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[ii].State = 6;
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[ii].AniTime = 0;
							}

							m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor );
						}
						
					}
				}
			}
		}

		// At the end of the swing the clock, damage flag and attack delay all reset. A living
		// monster that did not just double attack gets IsDoubleAttack 1 if Check_MonDoubleAttack
		// agrees and stays in the attack state; otherwise the flag clears and the state goes to 1.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0){
				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0){
					if(m_pDGData.Check_MonDoubleAttack(MapMonIndex)){
						m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
					}else{
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
					}
				}else{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
				}
			}
			else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0)
			{
				// At 0 HP the monster enters state 5 and its index is passed to
				// Monster_Death_InMap_ReOrdering_Array.
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
		
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
		}
		return false;
	}
	boolean			Draw_Monster_G_M_1_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// Five death frames of 104x130 pixels at 60 units each; the clip ends at 300 (5 × 60).
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);

		// Only this method checks for a missing image table; it then returns false with nothing
		// drawn and no clock change.
		if( MonsterImage == null )	return false;

		int	NowImage = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/60;
		if(NowImage<0)		NowImage = 0;
		else if(NowImage>=5)NowImage = 4;

		HsRt.left = NowImage*104;
		HsRt.right = HsRt.left + 104;
		HsRt.top = 0;
		HsRt.bottom = 0+130;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-5;
		ScRt.right = ScRt.left+104;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+12;
		ScRt.top = ScRt.bottom-130;
		
		if(Check_Blt_Image_Size(HsRt,ScRt) == 0){
            boolean rtn = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
			if(IsFailed(rtn))// Death
			{
				m_pDGData.m_nGameState		= 9000;
				OutputDebugString("Map Change Monster 7-1 Death Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 300)// 사망 애니메이션이 끝나면 사라진다.
		{
			Monster_Death_Add_StarPoint(MapMonIndex);// 몬스터 죽을시 스타 포인트 계산
			m_pDGData.m_GamePlayInfo.TotalMonNum --;// 몬스터 총 수 감소

			if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)// 몬스터 수가 없다면
			{
				// With no monsters left, an ArmyCard Tier of 0 leads to the stage-clear message,
				// and if that load returns true the method returns before the monster is removed;
				// any other tier calls Set_ArmyCard_Create_Info for this index instead.
				if( m_pDGData.m_ArmyCardInfo.Tier == 0 )
				{
					if(Loading_Stage_Clear_Msg() == true)
					{
						m_pDGData.m_nGameState		= 9000;
						return true;
					}
				}
				else
				{
					m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
				}
			}
			// Removal comes after the star-point and count updates, which read this same index.
			m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
		}
		return false;
	}
	// 사망 과정 끝
	boolean			Draw_Monster_G_M_1_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// Only MonsterType 10400 with MonsterNum 0 is handled; every other kind returns false with
		// nothing drawn and no clock change. A single 102x119 frame is shaken up and down instead
		// of stepping through a strip.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int			NowImage;

		if(MonsterType == 10400 && MonsterNum == 0)
		{
			MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);
			BASIC_MON_INFO	MonsterInfo[] = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

			// The index alternates 0 and 1 every 80 units: AniTime 170 gives 2%2 = 0, bottom at
			// +5; AniTime 250 gives 1, bottom at +11, a 6-pixel shake.
			NowImage = ((m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80)%2);

			HsRt.left = 0;
			HsRt.right = 0+102;
			HsRt.top = 0;
			HsRt.bottom = 0+119;

			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-3;
			ScRt.right = ScRt.left + 102;

			if(NowImage == 0)
				ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop+8-3;
			else
				ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop+8+3;

			ScRt.top = ScRt.bottom-119;

			if(Check_Blt_Image_Size(HsRt,ScRt) == 0){
                boolean rtn = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
				if(IsFailed(rtn))// Beaten
				{
					m_pDGData.m_nGameState		= 9000;
					OutputDebugString("Map Change Monster 7 - 1 Beaten  Draw Error");
					return true;
				}
			}

			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0)// HP가 없어졌다면 죽는다.
			{
				// Clearing AniTime and the damage flag makes the death clip start at frame 0.
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime		= 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage	= 0;
		
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
			else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay && m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp>0) {
				// Once AttackDelayTime reaches the kind's AttackDelay, the first army unit's left
				// side in the target block is passed to Check_Monster_Attack. Success resets the
				// delay and damage flag; failure sets state 2.
				int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0 );

				if( m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum   ) ){
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime	= 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage	= 0;
				}else{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);	
				}

				// AniTime restarts in both outcomes.
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime		= 0;
			}else{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>= 320)// 피격 애니메이션이 끝나면 상태를 바꾼다.
				{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
					// The next state depends only on nY: above 300 gives state 2, otherwise state
					// 1.
					if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300) m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);	// Attack
					else	m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);	// Moveing
				}
			}
		}
		else
			return false;	// Draw안한다.

		return false;
	}
	boolean			Draw_Monster_F_1_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// Ten standby frames of 57x63 pixels at 80 units each, an 800-unit loop; the bottom-left
		// corner sits exactly at (nX, nY) with no map-scroll offset.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);

		int	NowImage = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
		if(NowImage<0)		NowImage = 0;
		else if(NowImage>=10)NowImage = 9;

		HsRt.left = NowImage*57;
		HsRt.right = HsRt.left + 57;
		HsRt.top = 0;
		HsRt.bottom = 0+63;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left+57;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY;
		ScRt.top = ScRt.bottom-63;
		
		if(Check_Blt_Image_Size(HsRt,ScRt) == 0){
            boolean rtn = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
			if(IsFailed(rtn))// StandBy
			{
				m_pDGData.m_nGameState		= 9000;
				OutputDebugString("Map Monster 6-1 StandBy Draw Error");
				return true;
			}
		}
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 800)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

		return false;
	}
	boolean			Draw_Monster_F_1_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// Same frame geometry and timing as standby, drawn from the Moving strip.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);

		int	NowImage = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
		if(NowImage<0)		NowImage = 0;
		else if(NowImage>=10)NowImage = 9;

		HsRt.left = NowImage*57;
		HsRt.right = HsRt.left + 57;
		HsRt.top = 0;
		HsRt.bottom = 0+63;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left+57;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY;
		ScRt.top = ScRt.bottom-63;
		
		if(Check_Blt_Image_Size(HsRt,ScRt) == 0){
            boolean rtn = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
			if(IsFailed(rtn))// Moving
			{
				m_pDGData.m_nGameState		= 9000;
				OutputDebugString("Map Monster 6-1 Moving Draw Error");
				return true;
			}
		}
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		// The loop wraps at 800 (10 × 80). This method does not change nX or nY itself; it only
		// sets nY to 0 once the drawn bottom, from ScRt computed earlier this frame, has passed
		// 800.
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 800)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		// 몬스터 이동

		if(ScRt.bottom>800)		// 화면 밖으로 나가면 윗 부분에서 다시 나오게 한다.
			m_pDGData.m_MapMonsterInfo[MapMonIndex].nY = 0;

		return false;
	}

}
