/*
 * Draws one frame of a map monster's attack, death, beaten, standby or moving animation and
 * advances that monster's timers and state in the shared GameData. Each method picks a frame
 * index, either from GameData for attacks or from AniTime in 80-unit steps otherwise. It cuts that
 * frame from a horizontal sprite strip into HsRt and places it at the monster's map position,
 * shifted by m_nShowMapTop, in ScRt. It blits only when Check_Blt_Image_Size returns 0. A failed
 * blit sets m_nGameState to 9000 and returns true, and every normal path returns false. The
 * attack, death and beaten paths also apply damage, change the monster's state or remove it from
 * m_MapMonsterInfo.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

	public class GameImage
	{	 
		/**
		 * Game data that every method reads and changes: monster, block, army, guardian, tower and
		 * play counters.
		 */
		GameData    m_pDGData   =   GameData.getInstance(mContext);
		GameSound   m_pDGSound  =   GameSound.getInstance(mContext);
	

    /**
     * Returns true only after a failed blit, or after the tower-damage branch succeeds, and both
     * cases set state 9000. A frame number of 99999 returns false before anything is drawn,
     * damaged or timed.
     */
    boolean Draw_Monster_A_4_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT	           ScRt	              =	new    MYRECT();
		MYRECT	           HsRt               =	new    MYRECT();

		MONSTER_IMAGE[] MonsterImage;

	    // Output parameter that Get_Mon_Attack_AniNum fills with the attack cycle's length; it is
	    // compared against AniTime when the cycle ends.
	    MyInt              TotalAniTime       = new MyInt();

		int ReturnValue = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
	    if (ReturnValue == 99999)   return false;


		MonsterImage = Get_Monster_Image_Address(MonsterType);
		// Clamps the frame to 0..6 so HsRt stays inside seven 158-wide columns. For example, 9
		// becomes 6, giving left 948 and right 1106.
		if (ReturnValue <= 0)  ReturnValue = 0;
		if (ReturnValue >= 7)  ReturnValue = 6;
		HsRt.left    =    158*ReturnValue;
	    HsRt.right   =    158*ReturnValue   +   158;
	    HsRt.top     =    0;
	    HsRt.bottom  =    239;

		// The 158x239 frame sits 19 left of nX, with its bottom 71 below nY in screen space. With
		// nY 400 and m_nShowMapTop 100, bottom is 371 and top is 132.
		ScRt.left    =    m_pDGData.m_MapMonsterInfo[MapMonIndex].nX     -   19;
	    ScRt.right   =    ScRt.left  +  158;
	    ScRt.bottom  =    m_pDGData.m_MapMonsterInfo[MapMonIndex].nY  -  m_pDGData.m_nShowMapTop  +  71;
	    ScRt.top     =    ScRt.bottom  -  239;

		// A nonzero size check only skips the blit; damage and timing below still run.
		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) {
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 1-4 Attack Draw Error");
				return    true;
		    }
		}


		// Damage lands once per attack cycle, on frame 2 or later. Attack_IsDamage is set to 1
		// first, so later frames of the same cycle skip this block until the cycle end clears it.
		if( ReturnValue >= 2
		    &&  m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 
		    && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 
		    && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0
		) {
	        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;

	        int    Guardian_nY = 0;
		    // Guardian_nY stays 0 unless the current guardian's IsGet is 1, so the guardian branch
		    // also requires an obtained guardian with a positive left side.
		    if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1)  Guardian_nY = m_pDGData.Get_Guardian_Left_Side();

			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 
			    && Guardian_nY > 0 
			) {
		        // The hit effect is offset by (30, 10) from the guardian's position, and the
		        // damage is AttackPower plus PowerUpSum.
		        m_pDGData.Set_Guardian_Beaten_Effect(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX  + 30, m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY   + 10, 0);
			    m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower   +  m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
		    }
			else if (m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18) {
			    
			    // Tower branch: it needs a tower Type in 1..6 and a target block of 18 or more.
			    // Tower damage uses AttackPower alone, without PowerUpSum.
			    m_pDGSound.StartVibrator(1);

		        m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex);
			    m_pDGData.Set_Atea_Beaten_Effect();

			    // Because of the short-circuit &&, Loading_AteaTower_Image(0) runs only when
			    // Decrease_Atea_Tower_Hp returns true.
			    if( m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower) == true 
			        && Loading_AteaTower_Image(0) == true 
			    ){
				    m_pDGData.m_nGameState = 9000;
				    	return    true; 
				}
			}
	        else {
		        // The 0..33 range keeps the m_BlockInfo index in bounds. Both floors 0 and 1 are
		        // checked, so one attack can hit two living armies in the block.
		        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0  &&  m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34) {
		            for (int  Attack_Floor=0; Attack_Floor  <=  1; Attack_Floor++) {
			            if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[Attack_Floor].Tier > 0
					        &&     m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[Attack_Floor].NowHp > 0
					    ) {
						    m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, Attack_Floor, 1, MapMonIndex);
			                // For ArmyNum 3, Check_Army_Defense_Success runs before the hit points
			                // drop.
			                if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[Attack_Floor].ArmyNum == 3 )   m_pDGData.Check_Army_Defense_Success(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, Attack_Floor);

						    // The halved damage is truncated by the int cast; a power of 25 with
						    // PowerUpSum 0 deals 12.
						    if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[Attack_Floor].ArmyNum == 3)     // 이 병사는 피해가 50%만 적용됨
					            m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, Attack_Floor, (int)((m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower   +  m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum)*0.5));
						    else    
						        m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, Attack_Floor, m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower   +  m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);

                            // Only when ShieldEffectTime is 0 does an army in state 3 switch to
                            // state 6 with its AniTime restarted, and only then is the stun check
                            // made.
                            if( m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[Attack_Floor].ShieldEffectTime == 0 ){
					            if(  m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[Attack_Floor].State == 3 )
					            {
						            m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[Attack_Floor].State = 6;
						            m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[Attack_Floor].AniTime = 0;
					            }

                            	m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, Attack_Floor);
					        }
			            }
		            }
		        }
		    }
		}


		// When AniTime reaches the cycle length, the cycle ends: AniTime, the damage flag and the
		// attack delay all return to 0.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime  += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val )
		{
  		    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

			// 더블 어택 확인
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
				// At the first cycle end, a true Check_MonDoubleAttack sets IsDoubleAttack and
				// leaves the state unchanged, so the attack repeats. The second end clears the
				// flag and sets state 1, which limits a monster to two cycles in a row.
				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {
				    if( m_pDGData.Check_MonDoubleAttack(MapMonIndex) == true)  m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
				    else    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
			    }
				else {
			        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
			        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
			        } 
		    }
			else  if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
	            // A monster with no hit points left enters state 5 and
	            // Monster_Death_InMap_ReOrdering_Array is called with its index.
	            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
		}
		return false;
	}

     // 맵에 있는 몬스터 죽음 처리
	boolean Draw_Monster_A_4_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// Plays the six-frame death animation, then scores the kill, decrements the monster count,
		// checks for stage clear and deletes the monster. It returns true only on a draw error or
		// when the stage-clear message loads.
		MYRECT	           ScRt	              =	new    MYRECT();
		MYRECT	           HsRt               =	new    MYRECT();

		int   ReturnValue;
		MONSTER_IMAGE[] MonsterImage;

	    MonsterImage = Get_Monster_Image_Address(MonsterType);
	    // A null image table returns false with nothing drawn and no timer advanced.
	    if( MonsterImage == null )     return false;

	    // Frame = AniTime / 80, clamped to 0..5. For example, AniTime 250 gives frame 3 and
	    // HsRt.left 306.
	    ReturnValue = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
	    if(ReturnValue < 0)  ReturnValue = 0;
	    else if(ReturnValue >= 6)  ReturnValue = 5;
			      // 6은 Death 그림의 갯수와 연관이 있다.

	    HsRt.top     =    0;
	    HsRt.bottom  =    168;        // A4 Death 한 장의 그림 크기
  	    HsRt.left    =    102*ReturnValue;
        HsRt.right   =    102*ReturnValue   +   102;

	    // The 102x168 frame sits 15 left of nX, with its bottom 20 below nY on screen.
	    ScRt.left    =    m_pDGData.m_MapMonsterInfo[MapMonIndex].nX   -   15;
	    ScRt.right   =    ScRt.left   +   102;
	    ScRt.bottom  =    m_pDGData.m_MapMonsterInfo[MapMonIndex].nY  -  m_pDGData.m_nShowMapTop   +   20;
	    ScRt.top     =    ScRt.bottom   -   168;

		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) {
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 1-4 Death Draw Error");
				return    true;
		    }
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime  += m_pDGData.m_nTimeTerm;
        // 480 is six frames of 80, so the kill is processed just after the last frame has shown.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480 )
        {
			Monster_Death_Add_StarPoint(MapMonIndex);

		    m_pDGData.m_GamePlayInfo.TotalMonNum		--;

		    // When the count reaches 0 with a card Tier of 0, a true Loading_Stage_Clear_Msg
		    // returns at once, before the monster is deleted. A nonzero Tier instead calls
		    // Set_ArmyCard_Create_Info with this index.
		    if( m_pDGData.m_GamePlayInfo.TotalMonNum <= 0 ){   // 스테이지 클리어...
		        if( m_pDGData.m_ArmyCardInfo.Tier == 0 ){
			        if( Loading_Stage_Clear_Msg() == true ){
			            m_pDGData.m_nGameState = 9000;
			            return true;
				    }
			    }
			    else{   // 스테이지 클리어 및 군영카드 생성..
				    m_pDGData.Set_ArmyCard_Create_Info( MapMonIndex );
			    } 
			}

			// Deletion runs after every call that is given MapMonIndex.
			m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
		}
	    return false;
	}

    /**
     * Draws only for MonsterType 100 with MonsterNum 3; any other pair returns false and nothing
     * changes.
     */
    boolean Draw_Monster_A_4_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT                 ScRt               =    new    MYRECT();
		MYRECT                 HsRt               =    new    MYRECT();

		int    Army_nY    = 0;
		MONSTER_IMAGE[] MonsterImage;

	    if( MonsterType != 100 ||  MonsterNum != 3 )  return false;

	    MonsterImage = Get_Monster_Image_Address(MonsterType);
	    // Supplies AttackDelay and AttackRange for the attack-timing check below.
	    BASIC_MON_INFO[] MonsterInfo   =    m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
		

	    // A single 77x156 frame at the strip's origin; the shake comes from moving the
	    // destination.
	    HsRt.left    =    0;
        HsRt.right   =    77;
	    HsRt.top     =    0;
	    HsRt.bottom  =    156;

	    int    RoundIndex = 0;
	    // The clamped 80-step index is reduced to parity, so the sprite alternates every 80
	    // between bottom offsets 14 and 20 (17 minus or plus 3). For example, AniTime 170 gives
	    // index 2, parity 0 and offset 14.
	    RoundIndex  =  m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
	    if(RoundIndex < 0)  RoundIndex = 0;
	    else if(RoundIndex >= 8)  RoundIndex = 7;
	    RoundIndex     =     RoundIndex % 2;
           	

	    ScRt.left   =  m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
	    ScRt.right  =  ScRt.left   +   77;
	    if( RoundIndex == 0 ){
	        ScRt.bottom  =  m_pDGData.m_MapMonsterInfo[MapMonIndex].nY  -   m_pDGData.m_nShowMapTop   +   17 - 3;
		}
	    else if( RoundIndex == 1 ){
	        ScRt.bottom  =  m_pDGData.m_MapMonsterInfo[MapMonIndex].nY  -   m_pDGData.m_nShowMapTop   +   17 + 3;
		}
	    ScRt.top     =  ScRt.bottom   -   156;

		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) {
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster Beaten Draw Error");
				return    true;
		    }
		}

		// 몬스터의 체력이 0이면...
		if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 ){
			m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);	// 사망 중으로 바꾼다.
			// The timer and damage flag are cleared so the death animation starts at frame 0 with
			// no pending hit. Returning here skips the attack check.
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime     =    0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

		    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			return false;
		}

		// 공격 할 타이밍이면
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay)
		{
			// Once AttackDelayTime reaches AttackDelay, the monster looks up the first army's left
			// side on floor 0 of its target block. A successful Check_Monster_Attack clears the
			// delay and the damage flag; a failed one sets state 2. AniTime restarts either way.
			Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);

            if( m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) ){
			    m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
			    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
		    }
		    else
		        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);    // 공격 포기

			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime  =    0;
  			return false;
		}


		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime  += m_pDGData.m_nTimeTerm;
		// Otherwise the beaten pose lasts 320, which is four steps of 80. It then sets state 2
		// when nY is below 300 and state 1 otherwise.
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime  = 0;
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
			    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
			else
			    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
		}

		return false;
	}


     /**
      * Loops six 108x100 standby frames, with the bottom at the monster's screen nY and the left
      * at nX. It never changes state and returns true only on a failed blit.
      */
     boolean Draw_Monster_A_5_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT	               ScRt	              =	new    MYRECT();
		MYRECT	               HsRt               =	new    MYRECT();
		int                    ReturnValue;
		MONSTER_IMAGE[] MonsterImage;

	    MonsterImage = Get_Monster_Image_Address(MonsterType);

	    // Frame = AniTime / 80, clamped to 0..5. For example, AniTime 430 gives frame 5 and
	    // HsRt.left 540.
	    ReturnValue = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
	    if(ReturnValue < 0)  ReturnValue = 0;
	    else if(ReturnValue >= 6)  ReturnValue = 5;

        HsRt.left     =  108*ReturnValue;
        HsRt.right    =  108*ReturnValue   +  108;
	    HsRt.top      =  0;
	    HsRt.bottom   =  100;        


	    ScRt.left   =   m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
	    ScRt.right  =  ScRt.left   +   108;
	    ScRt.bottom  =  m_pDGData.m_MapMonsterInfo[MapMonIndex].nY   -  m_pDGData.m_nShowMapTop;
	    ScRt.top     =  ScRt.bottom   -   100;

		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) {
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 1-5 StandBy Draw Error");
				return    true;
		    }
		}


		// AniTime wraps to 0 at 480, so the six frames repeat. Any overshoot past 480 is dropped
		// rather than carried over.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime  += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}

	    return false;
	}

     /**
      * Loops six 110x98 moving frames, with the same placement and 480 wraparound as standby; it
      * draws and times only and does not move the monster.
      */
     boolean Draw_Monster_A_5_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT	               ScRt	              =	new    MYRECT();
		MYRECT	               HsRt               =	new    MYRECT();
	    int                    ReturnValue;
		MONSTER_IMAGE[] MonsterImage;

	    MonsterImage = Get_Monster_Image_Address(MonsterType);

  	    ReturnValue = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
	    if(ReturnValue < 0)  ReturnValue = 0;
	    else if(ReturnValue >= 6)  ReturnValue = 5;

        HsRt.left     =  110*ReturnValue;
        HsRt.right    =  110*ReturnValue   +  110;
	    HsRt.top      =  0;
	    HsRt.bottom   =  98;        

	    ScRt.left   =    m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
	    ScRt.right  =    ScRt.left   +   110;
	    ScRt.bottom  =   m_pDGData.m_MapMonsterInfo[MapMonIndex].nY   -  m_pDGData.m_nShowMapTop;
	    ScRt.top     =   ScRt.bottom   -   98;

		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) {
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 1-5 Moving Draw Error");
				return    true;
		    }
		}

		// Resetting to 0 rather than subtracting 480 restarts the loop on frame 0, even after a
		// long time step.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime  += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}

	    return false;
	}


	}
