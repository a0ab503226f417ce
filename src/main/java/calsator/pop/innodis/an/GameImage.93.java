/*
 * Draws one animation frame per call for a monster on the map and advances that monster's timer
 * and state in the shared GameData record. Each draw method turns AniTime into a frame index and
 * cuts that frame's column from the sprite sheet into HsRt. It places the frame in ScRt relative
 * to the monster's nX/nY, shifted by the map scroll m_nShowMapTop, and blits it only when
 * Check_Blt_Image_Size returns 0. A true return means a draw or load failed: m_nGameState is set
 * to 9000 and the caller should stop. When the timer passes the end of a cycle, the method either
 * loops it or moves the monster to its next state through setState.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Shared game-state singleton; every method here reads and changes the monster, army and tower
	 * records through it.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Sound singleton; used here only to start the vibrator when the tower is hit.
	 */
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	
	/**
	 * Walking loop: 5 frames of 64x38, each shown for 80 time units, and the loop wraps at 400 =
	 * 5*80.
	 */
	boolean Draw_Monster_G_1_InMap_Moving_Image(int MapMonIndex,int MonsterType,int MonsterNum) {
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);

		// Example: AniTime 250 gives 250/80 = 3, so the source column is x 192 to 256.
		int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

		if (AniNum<0) AniNum = 0;
		else if (AniNum>=5) AniNum=4;

		// The clamp above keeps HsRt inside the 5-frame strip, so right never exceeds 320.
		HsRt.left = AniNum*64; HsRt.right = HsRt.left + 64; 
		HsRt.top = 0; HsRt.bottom = 38;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-5;
		ScRt.right = ScRt.left + 64;
		// The bottom edge is anchored at the monster's nY converted to screen space, so the sprite
		// stands on that line and grows upward.
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop;
		ScRt.top = ScRt.bottom - 38;
		
		// When the size check is nonzero the frame is skipped, but the timer below still advances,
		// so the animation keeps time while off-screen.
		if (Check_Blt_Image_Size(HsRt, ScRt) ==0) {
			boolean r = MyDrawBitmap( MonsterImage[MonsterNum].Moving, HsRt, ScRt );
			if(IsFailed(r)) {

				m_pDGData.m_nGameState = 9000;//오류 메세지 
				OutputDebugString("Map Monster 7-1 Moving Draw Error");
				return true;
			}
		}


		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime
				+ m_pDGData.m_nTimeTerm;
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}
		return false;
	}
	
	/**
	 * Attack cycle: Get_Mon_Attack_AniNum returns the frame index and writes the cycle length into
	 * TotalAniTime. The sentinel 99999 skips both drawing and the timer update for this call.
	 */
	boolean Draw_Monster_G_1_InMap_Attack_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{
		MYRECT ScRt = new  MYRECT();
		MYRECT HsRt = new MYRECT();
		MyInt TotalAniTime = new MyInt();
		int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex,MonsterType,MonsterNum,TotalAniTime);
		if (AniNum==99999) return false;


		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);

		if (AniNum<=0) AniNum = 0; 
		else if (AniNum>=8) AniNum = 7;

		// Attack frames are 67x140 and up to 8 wide; the clamp keeps AniNum in 0..7.
		HsRt.left = AniNum*67; HsRt.right = HsRt.left + 67; 
		HsRt.top = 0; HsRt.bottom = 140;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-9; 
		ScRt.right = ScRt.left + 67;
		// The +84 lets the tall attack sprite reach 84 pixels below nY, with 56 pixels of it
		// above.
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-
				m_pDGData.m_nShowMapTop+84;

		ScRt.top = ScRt.bottom - 140;

		if (Check_Blt_Image_Size(HsRt, ScRt) ==0) {
			boolean r = MyDrawBitmap( MonsterImage[MonsterNum].Attack, HsRt, ScRt );
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;//오류 메세지 
				OutputDebugString("Map Monster 7-1 Attack Draw Error");
				return true;
			}
		}
		

		// Damage lands once per cycle, on the first frame at index 5 or later. Attack_IsDamage
		// blocks repeats until the cycle-end reset below, and a target needs a block number above
		// 0 and a floor of 0 or more.
		if (AniNum >=5 && 
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 &&
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >0 && 
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >=0) 
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
            // Guardian_nY stays 0 unless the current guardian has been obtained, so the guardian
            // branch needs both IsGuardianAttack 1 and a positive left side.
            int Guardian_nY=0;
			if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet==1) {
				Guardian_nY = m_pDGData.Get_Guardian_Left_Side();
			}
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack==1&& Guardian_nY>0) {
				m_pDGData.Set_Guardian_Beaten_Effect( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX+30,
						m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY+10,0);
				// Guardian damage is AttackPower plus PowerUpSum, the same sum used for army
				// damage below.
				m_pDGData.Decrease_Guardian_Hp(
						m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + 
						m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
			}
			else {
				m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
						m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor,
						1,MapMonIndex);
				
				// With a tower type of 1 to 6, targets at block 18 or beyond hit the tower instead
				// of an army, and tower damage uses AttackPower alone.
				if (m_pDGData.m_AteaTowerInfo.Type>=1 && 
						m_pDGData.m_AteaTowerInfo.Type<=6 && 
						m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>=18) {
					
					m_pDGSound.StartVibrator(1);
					
					m_pDGData.Set_Atea_Beaten_Effect();
					
					// When Decrease_Atea_Tower_Hp returns true, the tower image set 0 is reloaded;
					// a failed load ends the frame with state 9000.
					if (m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower)) {
						if (Loading_AteaTower_Image(0)) {
							m_pDGData.m_nGameState = 9000;//오류 메세지 
							return true;
						}
					}
				}
				else {
					// The bounds check (block 0..33, floor 0..2) guards the m_BlockInfo and
					// MapArmy indexing below.
					if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 
							&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3 
							&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 
							&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34 ) {
						// An army with ArmyNum 3 gets Check_Army_Defense_Success before its HP is
						// reduced.
						if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].
								MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].ArmyNum==3)
						{
							m_pDGData.Check_Army_Defense_Success(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
									m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
						}

						m_pDGData.Decrease_Army_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
								m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor,
								m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + 
								m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);

						// Only an unshielded army (ShieldEffectTime 0) can be knocked from state 3
						// to state 6, with its own timer restarted, and checked for stun.
						if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].
								Attack_Army_Floor].ShieldEffectTime==0) 
						{
							if (m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].
									Attack_Army_Floor].State==3) 
							{
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].
										Attack_Army_Floor].State = 6;
								m_pDGData.m_BlockInfo[m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_pDGData.m_MapMonsterInfo[MapMonIndex].
								        Attack_Army_Floor].AniTime = 0;
							}
							
							m_pDGData.Check_Army_Stun_By_Monster(MonsterType,MonsterNum,
									m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,
									m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
						}
					}
				}
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		// At cycle end, the timer, the damage flag and the attack delay all reset, so the next
		// attack waits for a full delay.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime=0;

			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
				// A pending change (IsChange 1) takes priority and sends the monster to state 10.
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsChange == 1) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(10);
				} else {
                    boolean IsAttack=false;
					// Double attack: at the first cycle end Check_MonDoubleAttack may grant one
					// more cycle, with the state left unchanged and IsDoubleAttack set to 1. After
					// that cycle the flag clears and the state goes to 1, so at most two attacks
					// run back to back.
					if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack==0) {
						IsAttack = m_pDGData.Check_MonDoubleAttack(MapMonIndex);
						if (IsAttack) {
							m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
						}
						else {
							m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
						}
					}
					else {
						m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
					}
				}
			}
			else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
		}
		return false;
	}

	/**
	 * Death animation: 5 frames of 63x56, each 60 time units, ending after 300. This is the only
	 * draw method that returns early, without error, when the image array is null.
	 */
	boolean Draw_Monster_G_1_InMap_Death_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{
		MYRECT ScRt = new  MYRECT();
		MYRECT HsRt = new MYRECT();

		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);
		if (MonsterImage==null) return false;

		int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/60;

		if (AniNum<0) AniNum = 0; 
		else if (AniNum>=5) AniNum = 4;


		HsRt.left = AniNum*63; HsRt.right = HsRt.left + 63; 
		HsRt.top = 0; HsRt.bottom = 56;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-7; 
		ScRt.right = ScRt.left + 63;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-
				m_pDGData.m_nShowMapTop+5;
		ScRt.top = ScRt.bottom - 56;
		

		if (Check_Blt_Image_Size(HsRt, ScRt) ==0) {
			boolean r = MyDrawBitmap( MonsterImage[MonsterNum].Death, HsRt, ScRt );

			if(IsFailed(r)) {

				m_pDGData.m_nGameState = 9000;//오류 메세지 
				OutputDebugString("Map Monster 7-1 Death Draw Error");
				return true;
			}

			
		}
		
	
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		// When the animation ends, the star point is awarded and the live monster count drops by
		// one. If that count reaches 0, a tier-0 army card shows the stage-clear message, and any
		// other tier sets up army-card creation for this monster.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 300) {
			
			Monster_Death_Add_StarPoint(MapMonIndex);
	
			m_pDGData.m_GamePlayInfo.TotalMonNum--;

			if (m_pDGData.m_GamePlayInfo.TotalMonNum<=0) {
				if (m_pDGData.m_ArmyCardInfo.Tier==0) {	
					if (Loading_Stage_Clear_Msg()) {
						m_pDGData.m_nGameState = 9000;//오류 메세지
						return true;
					}
				}
				else {
					m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
				}
			}

			// The entry is removed last, after every use of MapMonIndex above.
			m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
			
		}
		return false;
	}

	/**
	 * Hit reaction, handled only for MonsterType 700 with MonsterNum 0; any other pair returns
	 * false without drawing or touching the timer.
	 */
	boolean Draw_Monster_G_1_InMap_Beaten_Image(int MapMonIndex,int MonsterType,int MonsterNum) {
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		if (MonsterType == 700 && MonsterNum == 0) {
			MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);

			BASIC_MON_INFO MonsterInfo[] = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

            int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

			// Frame parity alternates every 80 units and shakes the single frame by 3 pixels.
			// Example: AniTime 100 gives 1 % 2 = 1, so bottom = nY - scroll + 3.
			AniNum = AniNum % 2;

			HsRt.left = 0;
			HsRt.right = 63;
			HsRt.top = 0;
			HsRt.bottom = 41;

			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 7;
			ScRt.right = ScRt.left + 63;

			if (AniNum == 0) {
				ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
						- m_pDGData.m_nShowMapTop - 3;
			} else {
				ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY
						- m_pDGData.m_nShowMapTop + 3;
			}
			ScRt.top = ScRt.bottom - 41;

			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;// 오류 메세지
					OutputDebugString("Map Monster 7 - 1 Beaten  Draw Error");
					return true;
				}
			}

			// Death is checked first; a dead monster goes to state 5 with its timer and damage
			// flag cleared.
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			} else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay
					&& m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
				int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(
						m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);
				
				if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange,
						Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				} else {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
				}

				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			} else {
				// Otherwise the hit reaction lasts 320 units, then goes to state 10 if a change is
				// pending, to state 2 if nY is above 300, or else to state 1.
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

					if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsChange == 1) {
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(10);
					} else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300) {
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
					} else {
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
					}
				}
			}
		}
		return false;
	}

	
	/**
	 * Routes the change animation by MonsterNum 0, 1 or 2 for MonsterType 700, passing a failure
	 * up; any other pair draws nothing and returns false.
	 */
	boolean Draw_Monster_InMap_Change_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{
		if (MonsterType==700 && MonsterNum==0) {
			if (Draw_Monster_G_1_InMap_Change_Image(MapMonIndex,MonsterType,MonsterNum)) return true;
		}
		else if (MonsterType==700 && MonsterNum==1) {
			if (Draw_Monster_G_2_InMap_Change_Image(MapMonIndex,MonsterType,MonsterNum)) return true;
		}
		else if (MonsterType==700 && MonsterNum==2) {
			if (Draw_Monster_G_3_InMap_Change_Image(MapMonIndex,MonsterType,MonsterNum)) return true;
		}
		return false;
	}

	/**
	 * Change animation: 7 frames of 123x100, each 80 units, ending at 560 = 7*80.
	 */
	boolean Draw_Monster_G_1_InMap_Change_Image(int MapMonIndex,int MonsterType,int MonsterNum)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);

		int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

		if (AniNum<0) AniNum = 0;
		else if (AniNum>=7) AniNum = 6;

		HsRt.left = AniNum * 123; HsRt.right = HsRt.left + 123;
		HsRt.top = 0; HsRt.bottom = 100;

		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 1;
		ScRt.right = ScRt.left + 123;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY -
				m_pDGData.m_nShowMapTop + 27;
		ScRt.top = ScRt.bottom - 100;
		
		if (Check_Blt_Image_Size(HsRt, ScRt) ==0) {
			boolean r = MyDrawBitmap( MonsterImage[MonsterNum].Change, HsRt, ScRt );
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;//오류 메세지 
				OutputDebugString("Map Monster 7-1 Change Draw Error");
				return true;
			}
			
		}


		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

		// At the end the monster returns to state 1 and NowHp, MaxHp and AttackPower double, so
		// the HP ratio stays the same (150/200 becomes 300/400). IsChange is cleared so the attack
		// and beaten paths don't send it to state 10 again.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 560) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
			m_pDGData.m_MapMonsterInfo[MapMonIndex].IsChange = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp = m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp * 2;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp = m_pDGData.m_MapMonsterInfo[MapMonIndex].MaxHp * 2;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower = m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower * 2;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Type = 10401;
			
			// Type becomes 10401 and image set 10400 index 0 is loaded; a failed load ends the
			// frame with state 9000.
			if (Loading_One_Monster_Type_Image(10400, 0))
			{
				m_pDGData.m_nGameState = 9000;//오류 메세지 
				return true;
			}
		}
		return false;
	}

	/**
	 * Standby loop: 4 square frames of 109 pixels, each 80 units, wrapping at 320 = 4*80, and the
	 * state is never changed here.
	 */
	boolean Draw_Monster_G_M_1_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);

		int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;

		if (AniNum < 0)
			AniNum = 0;
		else if (AniNum >= 4)
			AniNum = 3;

		HsRt.left = AniNum * 109;
		HsRt.right = HsRt.left + 109;
		HsRt.top = 0;
		HsRt.bottom = 109;

		// The bottom is anchored at nY in screen space with a 4-pixel left shift, like the walking
		// frame.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 4;
		ScRt.right = ScRt.left + 109;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top = ScRt.bottom - 109;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			
			
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
		
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;// 오류 메세지
				OutputDebugString("Map Change Monster 7-1 StandBy Draw Error");
				return true;
			}
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime
				+ m_pDGData.m_nTimeTerm;

		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}
		return false;
	}

}
