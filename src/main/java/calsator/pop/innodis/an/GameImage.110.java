/*
 * Draws one on-map monster per call in one of its animation states (attack, death, beaten, change,
 * standby, moving) and advances that monster's animation clock and state in the shared GameData.
 * Each method picks a sprite frame from AniTime, at 80 time units per frame, and cuts that frame
 * out of a horizontal strip into HsRt. It places the frame in ScRt at the monster's map position
 * minus the map scroll offset, and draws it only when Check_Blt_Image_Size returns 0. AniTime then
 * grows by m_nTimeTerm; when it passes the state's total, the method resets it and picks the next
 * state with setState. A method returns true only after setting m_nGameState to 9000 on a draw or
 * load failure, and false otherwise.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Shared game state: every method here reads and writes monster entries in m_MapMonsterInfo
	 * through it, so MapMonIndex must be a valid slot in that array.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/*----------------------------------------------------------------------------------------------------------------
		함 수 명: Draw_Monster_G_3_InMap_Attack_Image
		목    적: 맵에 부각된 Monster G 3 를 Attack 이미지로 Draw 한다.
		입    력: int MapMonIndex,int MonsterType,int MonsterNum
		출    력: 
		리 턴 값: 
		기    타:
	----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_Monster_G_3_InMap_Attack_Image(int MapMonIndex,int MonsterType,int MonsterNum) 
	{
		int IsDamage,AniNum; 
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[];
		MyInt TotalAniTime = new MyInt();

		// The call fills TotalAniTime with the length of the whole attack cycle; a result of 99999
		// means nothing is drawn and neither AniTime nor the state changes on this call.
		AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex,MonsterType,MonsterNum,TotalAniTime);
	
		if(AniNum != 99999) 
		{
			MonsterImage = Get_Monster_Image_Address(MonsterType);
			// Clamp to the strip's six frames, 0 to 5; for example, frame 3 selects source x 213
			// to 284 in the 71-pixel-wide strip.
			if(AniNum <= 0) AniNum = 0;
			else if(AniNum >= 6) AniNum = 5;
			HsRt.left = 71 * AniNum; HsRt.right = HsRt.left + 71;  
			HsRt.top = 0;            HsRt.bottom = 80;

			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX; ScRt.right = ScRt.left + 71;
			// The bottom edge is the monster's map y turned into screen y by subtracting
			// m_nShowMapTop, then moved 7 pixels lower; the sprite extends 80 pixels up from
			// there.
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 7; ScRt.top = ScRt.bottom - 80;

			// When the size check fails the frame is not drawn, but the damage and timing logic
			// below still runs, so the attack keeps its timing.
			if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
			{							                             //Monster Image Type 0 - Attack Image
				boolean r =MyDrawBitmap(MonsterImage[MonsterNum].Attack,HsRt,ScRt) ;
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 7-3 Attack Draw Error");
					return true;
				}
			}

			IsDamage = m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage;	//몬스터 유닛 대미지를 줬는가 주지 않았는가를 알려주는 변수
																	
			// Damage is raised at most once per cycle: only from frame 3 on, and only while
			// Attack_IsDamage is 0, so later frames in the same cycle add no more bullets.
			if(AniNum >= 3 && IsDamage == 0) //공격할려는 몬스터가 존재 했는가 ?
			{
				// A bullet is queued only when the target block number is above 0 and the floor is
				// 0 or more; otherwise the swing plays without effect and Attack_IsDamage stays 0.
				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 && 
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
				{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;	//공격을 당하게 해주고 

				// Mon_Bullet_Num + 1 
					m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);
				}
			}

			// AniTime advances by the elapsed term whether or not the sprite was drawn.
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			// End of the attack cycle: clear the per-cycle damage flag and the delay counter
			// before choosing the next state.
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0; //공격 초기화 
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0; //Delay 초기화

				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) 
				{
					if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsChange == 1) 
					{
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(10);
					}
					else 
					{
						// Double attack: on the first finished cycle, a true Check_MonDoubleAttack
						// sets IsDoubleAttack and leaves the state unchanged, so the attack plays
						// once more; the next finished cycle clears the flag and goes to state 1.
						if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) 
						{
							if(m_pDGData.Check_MonDoubleAttack(MapMonIndex) == true) 
							{
								m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
							}
							else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
						}
						else 
						{
							m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
							m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
						}
					}						
				}
				else 
				{
					// A monster whose HP reaches 0 during its attack only goes to state 5, with
					// the in-map array reordered, after the current cycle ends.
					if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) 
					{
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
					    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex); //죽었을때 부각된 몬스터 배열 정렬하기 
					}
				}				
				
			}		
		}

		return false;
	}
	/*----------------------------------------------------------------------------------------------------------------
		함 수 명: Draw_Monster_G_3_InMap_Death_Image
		목    적: 맵에 부각된 Monster G 3 를 Death 이미지로 Draw 한다.
		입    력: int MapMonIndex,int MonsterType,int MonsterNum
		출    력: 
		리 턴 값: 
		기    타:
	----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_Monster_G_3_InMap_Death_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{	int AniNum;
		MYRECT	ScRt = new MYRECT(),HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[];

		MonsterImage = Get_Monster_Image_Address(MonsterType);
		// Unlike the other methods, a null image table here skips drawing, timing and removal
		// entirely for this call.
		if(MonsterImage != null) 
		{
			// Five 80-unit frames of 74 by 96 pixels, so frame 4 is held from AniTime 320 until
			// the 400 mark.
			AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
			if(AniNum < 0) AniNum = 0;
			else if(AniNum >= 5) AniNum = 4;

			HsRt.left = 74 * AniNum; HsRt.right = HsRt.left + 74;  
			HsRt.top = 0;            HsRt.bottom = 96;

			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 3; ScRt.right = ScRt.left + 74;
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop; ScRt.top = ScRt.bottom - 96;

			if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
			{							                             //Monster Image Type 0 - Death Image
				boolean r =MyDrawBitmap(MonsterImage[MonsterNum].Death,HsRt,ScRt) ;
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 7-3 Death Draw Error");
					return true;
				}
			}

			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

			// After 400 units the death completes: the score is added and the remaining monster
			// count drops by one before the entry is deleted at the end of this block.
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400) //점수를 부각시켜야 한다.
			{
				Monster_Death_Add_StarPoint(MapMonIndex);	//몬스터 점수 누적 시키기 

				m_pDGData.m_GamePlayInfo.TotalMonNum--;		//총 몬스터 숫자 1감소 
				// When the last monster dies, a Tier of 0 loads the stage clear message; any other
				// Tier calls Set_ArmyCard_Create_Info with this monster's index. A load failure in
				// the first branch returns before Monster_Del_InMap_ReOrdering_Array runs.
				if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) 
				{
					if(m_pDGData.m_ArmyCardInfo.Tier == 0)	 //Stage Clear를 해야 하는지 안해야 하는지 를 알려주는 변수
					{ 
						if(Loading_Stage_Clear_Msg()) { 
							m_pDGData.m_nGameState = 9000;
							return true;
						}
					}
					else m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex); //맵을 클리어 하였으니 새로운 Army Card를 Create 할 지점으로 설정한다.
				}
				m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
			}			
		}

		return false;
	}
	/*----------------------------------------------------------------------------------------------------------------
		함 수 명: Draw_Monster_G_3_InMap_Beaten_Image
		목    적: 맵에 부각된 Monster G 3 를 Beaten 이미지로 Draw 한다.
		입    력: int MapMonIndex,int MonsterType,int MonsterNum
		출    력: 
		리 턴 값: 
		기    타:
	----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_Monster_G_3_InMap_Beaten_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{	
		int AniNum;
		MYRECT	ScRt =new MYRECT(),HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[];
		BASIC_MON_INFO MonsterInfo[];

		
		// Only type 700 number 2 is handled; for any other pair nothing is drawn, no state changes
		// and false is returned.
		if(MonsterType == 700 && MonsterNum == 2) 
		{
			MonsterImage = Get_Monster_Image_Address(MonsterType);
			MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

			// The beaten pose is one fixed 71 by 55 frame, and AniTime / 80 % 2 only toggles a
			// vertical shake. For example, AniTime 90 gives 1 and a bottom of nY minus
			// m_nShowMapTop, while AniTime 170 gives 0 and draws the frame 6 pixels higher.
			AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
			AniNum = AniNum % 2;
			
			HsRt.left = 0; HsRt.right = HsRt.left + 71;  
			HsRt.top = 0;  HsRt.bottom = 55;

			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX; ScRt.right = ScRt.left + 71;

			if(AniNum == 0) ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 3 - 3;  //특수 효과를 주기 위해 Bottom을 다르게 한다.
			else ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 3 + 3;  //특수 효과를 주기 위해 Bottom을 다르게 한다.
			ScRt.top = ScRt.bottom - 55;

			if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
			{							                              //Monster Image Type 0 - Beaten Image
				boolean r =MyDrawBitmap(MonsterImage[MonsterNum].Beaten,HsRt,ScRt) ;
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 7 - 3 Beaten  Draw Error");
					return true;
				}
			}

			// The HP check comes first, so a monster at 0 HP never starts another attack from this
			// state; AniTime and Attack_IsDamage are cleared so the next animation starts from
			// frame 0.
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)  //Monster Hp <= 0 Death 로 이동한다.
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);	 
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex); //죽었을때 부각된 몬스터 배열 정렬하기 
			}
			else 
			{
				// Once the accumulated delay reaches AttackDelay from the monster's basic info,
				// the target army's position is looked up and Check_Monster_Attack decides. True
				// restarts the delay and the damage flag, false switches to state 2, and AniTime
				// restarts either way.
				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay &&
					m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) //Attack Delay Time 만큼 기다렸고 Hp > 0 이라면 Attack 상태로 간다.
				{
					int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,0);

					if(m_pDGData.Check_Monster_Attack(MapMonIndex,MonsterType,MonsterInfo[MonsterNum].AttackRange,Army_nY,m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) == true)
					{
						m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
						m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
					}
					else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);	 

					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				}
				else 
				{									
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

					// Otherwise the beaten pose lasts 320 units. Then IsChange 1 leads to state
					// 10; otherwise an nY below 300 leads to state 2 and an nY of 300 or more to
					// state 1.
					if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) //Monster Ani Time을 전진 시킨다.
					{						
						m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
						
						if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsChange == 1) m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(10);	 
						else  //진화하지 않는 Monster이다.
						{
							if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300) {
								m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);	 
							} else {
								m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
							}
						}
					}
				}
			}
		}

		return false;
	}
	/*----------------------------------------------------------------------------------------------------------------
		함 수 명: Draw_Monster_G_3_InMap_Change_Image
		목    적: 맵에 부각된 Monster G 3 를 Change 이미지로 Draw 한다. 한번 일어나는 이미지로 이미지가 끝나면 Moving 으로 간다.
		입    력: int MapMonIndex,int MonsterType,int MonsterNum
		출    력: 
		리 턴 값: 
		기    타:
	----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_Monster_G_3_InMap_Change_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{	
		int AniNum;

		MYRECT	ScRt = new MYRECT(),HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[];

		MonsterImage = Get_Monster_Image_Address(MonsterType);
			
		// Five frames of 154 by 237 pixels; AniTime is clamped so that frame 4 holds until the
		// change completes at 400.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 5) AniNum = 4;

		HsRt.left = 154 * AniNum; HsRt.right = HsRt.left + 154;  
		HsRt.top = 0;             HsRt.bottom = 237;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 4; ScRt.right = ScRt.left + 154;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 6; ScRt.top = ScRt.bottom - 237;

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
		{							                             //Monster Image Type 0 - Change Image
			boolean r =MyDrawBitmap(MonsterImage[MonsterNum].Change,HsRt,ScRt) ;
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 7-2 Change Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		// Clearing IsChange stops Attack and Beaten from sending this monster to state 10 again.
		// HP, max HP and attack power are doubled, so, for example, NowHp 40 of 60 becomes 80 of
		// 120.
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400) 
		{ 	
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;						
			m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
			m_pDGData.m_MapMonsterInfo[MapMonIndex].IsChange = 0;

			m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp * 2;		    //Monster Hp 2배로 크게 변화를 줌
			m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp = m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp * 2;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower = m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower * 2;	    //Monster AttackPower 2배로 크게 변화를 줌
			// Type becomes 10403 and the image set for 10400 number 2 is loaded; a true result
			// from the loader is handled as a failure.
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Type = 10403;									//Monster Type +3

			if(Loading_One_Monster_Type_Image(10400,2) == true) { //Game State를 변경한다
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}

		return false;
	}
	/*----------------------------------------------------------------------------------------------------------------
		함 수 명: Draw_Monster_G_M_3_InMap_StandBy_Image
		목    적: 맵에 부각된 Monster G 3 를 StandBy 이미지로 Draw 한다.  (평상시 Idle상태일때의 이미지이다)
		입    력: int MapMonIndex,int MonsterType,int MonsterNum
		출    력: 
		리 턴 값: 
		기    타:
	----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_Monster_G_M_3_InMap_StandBy_Image(int MapMonIndex,int MonsterType,int MonsterNum) 
	{	
		int AniNum;

		MYRECT	ScRt = new MYRECT(),HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[];

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		// Six 80-unit frames of 163 by 252 pixels, drawn 5 pixels left of nX. AniTime wraps at
		// 480, exactly six frames, so the clamp matters only if AniTime comes in outside that
		// range.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 6) AniNum = 5;

		HsRt.left = 163 * AniNum; HsRt.right = HsRt.left + 163;  
		HsRt.top = 0;             HsRt.bottom = 252;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 5; ScRt.right = ScRt.left + 163;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop; ScRt.top = ScRt.bottom - 252;

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
		{							                             //Monster Image Type 0 - StandBy Image
			boolean r =MyDrawBitmap(MonsterImage[MonsterNum].StandBy,HsRt,ScRt) ;
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Change Monster 7-3 StandBy Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0; //Monster Ani Time을 처음으로 되돌린다.
		
		return false;
	}
	/*----------------------------------------------------------------------------------------------------------------
		함 수 명: Draw_Monster_G_M_3_InMap_Moving_Image
		목    적: 맵에 부각된 Monster G 3 를 Moving 이미지로 Draw 한다.
		입    력: int MapMonIndex,int MonsterType,int MonsterNum
		출    력: 
		리 턴 값: 
		기    타:
	----------------------------------------------------------------------------------------------------------------*/
	boolean Draw_Monster_G_M_3_InMap_Moving_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{
		int AniNum;
		MYRECT	ScRt = new MYRECT(),HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[];

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		// The same six-frame, 480-unit loop as standby, but from a 164 by 249 strip. AniTime is
		// reset to 0 rather than reduced by 480, so a large m_nTimeTerm can skip frames, but the
		// next pass always starts at frame 0.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if(AniNum < 0) AniNum = 0;
		else if(AniNum >= 6) AniNum = 5;

		HsRt.left = 164 * AniNum; HsRt.right = HsRt.left + 164;  
		HsRt.top = 0;             HsRt.bottom = 249;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 5; ScRt.right = ScRt.left + 164;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop; ScRt.top = ScRt.bottom - 249;

		if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
		{							                             //Monster Image Type 0 - Moving Image
			boolean r =MyDrawBitmap(MonsterImage[MonsterNum].Moving,HsRt,ScRt) ;
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Change Monster 7-3 Moving Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0; //Monster Ani Time을 처음으로 되돌린다.
		
		return false;
	}
}
