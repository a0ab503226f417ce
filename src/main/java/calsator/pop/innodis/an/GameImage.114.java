/*
 * Draws the attack and death animations of a titan-type boss on the scrolling map and drives that
 * monster's game logic from its animation clock. Both methods read and write the shared
 * per-monster record in m_pDGData.m_MapMonsterInfo. They pick a sprite-sheet cell from AniTime,
 * place it relative to the monster's map position minus m_nShowMapTop, and blit it only when
 * Check_Blt_Image_Size returns 0. A failed blit or load sets game state 9000 and returns true,
 * while false means the frame went on normally. When an animation ends they reset AniTime and move
 * the monster to its next state or take it out of the map arrays.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOS_TITAN_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SHOW_GAME_ENDING_IMAGE;

public class GameImage {
	/**
	 * Game state object holding the monster, army, guardian and tower records that both methods
	 * read and change.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Sound object, used here for vibration, stopping the BGM and switching BGM tracks.
	 */
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	
	/**
	 * Sprite sheets for the second attack phase and the death strips DeathAry[0] to DeathAry[7];
	 * both methods dereference it, so it must be loaded before they run.
	 */
	MONSTER_LAST_BOS_TITAN_IMAGE m_pTitanImage;
	/**
	 * Ending image whose ShowTime is zeroed before the game ending image is loaded.
	 */
	SHOW_GAME_ENDING_IMAGE m_pEndingImage;
	
	/**
	 * Plays one frame of the attack cycle, which runs 960 ms: frames from the monster's own Attack
	 * sheet for AniTime 0 to 239, then Attack_Normal frames to the end, where damage is dealt once
	 * per cycle. Returns true only when a draw or load fails.
	 */
	boolean Draw_Monster_K_3_InMap_Attack_Image(int MapMonIndex,int MonsterType,int MonsterNum) {
		int    AniNum;
		int    i,j,nY;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		boolean r;
		MONSTER_IMAGE [] MonsterImage;
		
		MonsterImage = Get_Monster_Image_Address(MonsterType);
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 240) {
			// Draw Attack Case #1:
			AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;
			if (AniNum <= 0) {
				AniNum = 0;
			} else if (AniNum >= 3) {
				AniNum = 2;
			}

			// Cells sit side by side in one strip, so AniNum 2 selects x from 548 to 822.
			HsRt.left   = AniNum*274;
			HsRt.right  = HsRt.left+274;
			HsRt.top    = 0;
			HsRt.bottom = 344;

			// The sprite's bottom edge is anchored at nY+12 in screen space, and the top is
			// derived by subtracting the cell height.
			ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-16;
			ScRt.right  = ScRt.left+274;
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY+12-m_pDGData.m_nShowMapTop;
			ScRt.top    = ScRt.bottom-344;
			
			// A nonzero check result skips only the blit; damage and the clock update below still
			// run.
			if (Check_Blt_Image_Size(HsRt,ScRt) == 0) {
				r = MyDrawBitmap(MonsterImage[MonsterNum].Attack,HsRt,ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 11-3 Attack(1) Draw Error");
					return true;
				}
			}
		} else {
			// Draw Attack Case #2:
			AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime-240)/120;
			if (AniNum <= 0) {
				AniNum = 0;
			} else if (AniNum >= 5) {
				AniNum = 4;
			}

			HsRt.left   = AniNum*285;
			HsRt.right  = HsRt.left+285;
			HsRt.top    = 0;
			HsRt.bottom = 406;

			ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-18;
			ScRt.right  = ScRt.left+285;
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY+150-m_pDGData.m_nShowMapTop;
			ScRt.top    = ScRt.bottom-406;
			
			if (Check_Blt_Image_Size(HsRt,ScRt) == 0) {
				// This phase draws from the shared titan sheet rather than the per-monster sheet
				// chosen by MonsterNum.
				r = MyDrawBitmap(m_pTitanImage.Attack_Normal,HsRt,ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 11-3 Attack(2) Draw Error");
					return true;
				}
			}
			
			// Damage fires once per cycle, at the first frame with AniNum 1 (AniTime 360 or more).
			// The Attack_IsDamage latch blocks repeats until the cycle reset clears it, and a
			// target block above 0 and a floor of 0 or more are required.
			if (AniNum >= 1 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0
					&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0
					&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {
									
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
				
				// Guardian Beaten Effect:
				nY = 0;
				if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1) {
					nY = m_pDGData.Get_Guardian_Left_Side();
				}
				// A guardian attack hits the guardian with AttackPower plus PowerUpSum, and the
				// beaten effect is offset 50 right and 10 down from the guardian.
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && nY > 0) {
					m_pDGData.Set_Guardian_Beaten_Effect(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX+50,m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY+10,0);
					m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower+m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
				} else {
					// With a tower of type 1 to 6 and a target block of 18 or higher, the hit goes
					// to the tower using AttackPower alone. When Decrease_Atea_Tower_Hp returns
					// true, tower image 0 is reloaded, and a load failure ends in state 9000.
					if (m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6
							&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18) {
						m_pDGSound.StartVibrator(1);
						
						m_pDGData.Set_Army_Beaten_Effect_By_Titan(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
						m_pDGData.Set_Atea_Beaten_Effect();
						if (m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower)) {
							if (Loading_AteaTower_Image(0)) {
								m_pDGData.m_nGameState = 9000;
								return true;
							}
						}
					} else { 
						// Otherwise the target block and the next one are hit, each index checked
						// against the 34 blocks, across all 3 army slots.
						for (i=m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum;i<=m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum+1;i++) {
							if (i >= 0 && i < 34) {
								for (j=0;j<3;j++) {
									// Only living units are hit: Tier above 0 and NowHp above 0.
									if (m_pDGData.m_BlockInfo[i].MapArmy[j].Tier > 0 && m_pDGData.m_BlockInfo[i].MapArmy[j].NowHp > 0) {
										m_pDGData.Set_Army_Beaten_Effect_By_Titan(i,j);
										// Units with ArmyNum 3 get their defense check before the
										// HP decrease.
										if (m_pDGData.m_BlockInfo[i].MapArmy[j].ArmyNum == 3) {
											m_pDGData.Check_Army_Defense_Success(i,j);
										}
										m_pDGData.Decrease_Army_Hp(i,j,m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower+m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
										// Only unshielded units react: a unit in state 3 is
										// switched to state 6 with its clock restarted, and then
										// the stun check runs.
										if (m_pDGData.m_BlockInfo[i].MapArmy[j].ShieldEffectTime == 0) {// No shield effect active
											if (m_pDGData.m_BlockInfo[i].MapArmy[j].State == 3) {// Interruption Attack!
												m_pDGData.m_BlockInfo[i].MapArmy[j].State = 6;
												m_pDGData.m_BlockInfo[i].MapArmy[j].AniTime = 0;
											}
											m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum, i, j);
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// The clock advances every call, even when the blit was skipped.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		// 80*4*3 is 960, the full cycle length; the damage latch and attack delay are cleared for
		// the next attack.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (80*4*3)) {
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
			
			if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0) {
				// A living monster may attack twice in a row. If the double-attack check passes,
				// the flag is set and the state is left unchanged, so the cycle replays. The
				// second cycle clears the flag and returns the monster to state 1.
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {
					if (m_pDGData.Check_MonDoubleAttack(MapMonIndex) == true) {
						m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
					} else {
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
					}
				} else {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
				}
			} else if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {
				// A dead monster goes to state 5 and is reordered in the map array.
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
				m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
			}
		}
		
		return false;
	}

	/**
	 * Plays one frame of the titan's death, one step per 200 ms of AniTime. Overlapping layers are
	 * drawn from DeathAry, and the boss-death flag stays set until the sequence ends. Nothing is
	 * drawn or advanced when Get_Monster_Image_Address returns null.
	 */
	boolean Draw_Monster_K_3_InMap_Death_Image(int MapMonIndex,int MonsterType,int MonsterNum) {
		int    Frame,AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		boolean r;
		MONSTER_IMAGE [] MonsterImage;
		
		MonsterImage = Get_Monster_Image_Address(MonsterType);
		if (MonsterImage != null) {
			m_pDGData.m_nIsBossMonDeath = 1;
			// For example, AniTime 2300 gives step 11, which shows frame 0 of the third strip.
			AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/200;
			if (AniNum < 0) {
				AniNum = 0;
			}

			//Draw Death Case #1:
			if (AniNum >= 0 && AniNum <= 4) {
				Frame = AniNum;
				
				HsRt.left   = Frame*248;
				HsRt.right  = HsRt.left+248;
				HsRt.top    = 0;
				HsRt.bottom = 245;

				ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-14;
				ScRt.right  = ScRt.left+HsRt.getWidth();
				// With the 245-high cell, top = nY-120-122-m_nShowMapTop, because integer halving
				// drops the fraction.
				ScRt.top    = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-120-(int)(HsRt.getHeight()/2)-m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top+HsRt.getHeight();
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[0],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			}

			//Draw Death Case #2:
			if (5 <= AniNum && AniNum <= 10) {
				Frame = AniNum-5;
				
				HsRt.left   = Frame*246;
				HsRt.right  = HsRt.left+246;
				HsRt.top    = 0;
				HsRt.bottom = 195;

				ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-14;
				ScRt.right  = ScRt.left+HsRt.getWidth();
				ScRt.top    = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-120-(int)(HsRt.getHeight()/2)-m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top+HsRt.getHeight();
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[1],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			}

			//Draw Death Case #3:
			if (11 <= AniNum && AniNum <= 18) {
				Frame = AniNum-11;
				
				HsRt.left   = Frame*197;
				HsRt.right  = HsRt.left+197;
				HsRt.top    = 0;
				HsRt.bottom = 174;

				ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-14;
				ScRt.right  = ScRt.left+HsRt.getWidth();
				ScRt.top    = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-120-(int)(HsRt.getHeight()/2)-m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top+HsRt.getHeight();
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[2],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			}

			//Draw Death Case #4:
			if (19 <= AniNum && AniNum <= 23) {
				Frame = AniNum-19;
				
				HsRt.left   = Frame*135;
				HsRt.right  = HsRt.left+135;
				HsRt.top    = 0;
				HsRt.bottom = 67;

				ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-14;
				ScRt.right  = ScRt.left+HsRt.getWidth();
				ScRt.top    = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-120-(int)(HsRt.getHeight()/2)-m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top+HsRt.getHeight();
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[3],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			}

			//Draw Death Case #5:
			if (24 <= AniNum && AniNum <= 28) {
				Frame = AniNum-24;
				
				HsRt.left   = Frame*135;
				HsRt.right  = HsRt.left+135;
				HsRt.top    = 0;
				HsRt.bottom = 25;

				ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-14;
				ScRt.right  = ScRt.left+HsRt.getWidth();
				ScRt.top    = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-120-(int)(HsRt.getHeight()/2)-m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top+HsRt.getHeight();
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[4],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			}

			//Draw Death Case #6:(Six Frame)
			if (25 <= AniNum && AniNum <= 30) {// Part #1
				Frame = AniNum-25;

				HsRt.left   = Frame*57;
				HsRt.right  = HsRt.left+57;
				HsRt.top    = 0;
				HsRt.bottom = 57;

				ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX+120;
				ScRt.right  = ScRt.left+HsRt.getWidth();
				ScRt.top    = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-120-(int)(HsRt.getHeight()/2)-m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top+HsRt.getHeight();
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[5],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}

				// On steps 25 and 26, cell 4 (x 228) of DeathAry[6] is also drawn in the same
				// screen rectangle.
				if (AniNum == 25 || AniNum == 26) {// Part #2
					HsRt.left   = 228;
					HsRt.right  = HsRt.left+57;
					HsRt.top    = 0;
					HsRt.bottom = 57;

					if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
						r = MyDrawBitmap(m_pTitanImage.DeathAry[6],HsRt,ScRt);
						if (IsFailed(r)) {
							m_pDGData.m_nGameState = 9000;
							return true;
						}
					}
				}
			}

			//Draw Death Case #7:(Six Frame)
			if (31 <= AniNum && AniNum <= 36) {// Part #1
				HsRt.left   = 0;
				HsRt.right  = HsRt.left+57;
				HsRt.top    = 0;
				HsRt.bottom = 57;

				ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX+120;
				ScRt.right  = ScRt.left+HsRt.getWidth();
				ScRt.top    = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-120-(int)(HsRt.getHeight()/2)-m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top+HsRt.getHeight();
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[5],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}

				Frame = AniNum-31;

				HsRt.left   = Frame*57;
				HsRt.right  = HsRt.left+57;
				HsRt.top    = 0;
				HsRt.bottom = 57;
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[6],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			}

			//Draw Death Case #8:(Two Frame)
			if (37 <= AniNum && AniNum <= 38) {				
				Frame = AniNum-37;

				HsRt.left   = 0;
				HsRt.right  = HsRt.left+57;
				HsRt.top    = 0;
				HsRt.bottom = 57;

				// The effect jumps right in two steps: frame 0 is offset 50 and frame 1 is offset
				// 150.
				ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX+120+(Frame*2+1)*50;
				ScRt.right  = ScRt.left+HsRt.getWidth();
				ScRt.top    = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-120-(int)(HsRt.getHeight()/2)-m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top+HsRt.getHeight();
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[5],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			}

			//Draw Death Case #9:(18 Frame)
			if (9 <= AniNum && AniNum <= 26) {
				Frame = (AniNum-9)%7;

				HsRt.left   = Frame*101;
				HsRt.right  = HsRt.left+101;
				HsRt.top    = 0;
				HsRt.bottom = 279;

				ScRt.left   = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-14;
				ScRt.right  = ScRt.left+HsRt.getWidth();
				ScRt.top    = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-120-(int)(HsRt.getHeight()/2)-m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top+HsRt.getHeight();
							
				if (Check_Blt_Image_Size(HsRt,ScRt) == 0)	{		
					r = MyDrawBitmap(m_pTitanImage.DeathAry[7],HsRt,ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			}

			// In normal mode steps 39 to 44 draw nothing, leaving a pause before the end.
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			if (m_pDGData.m_nIsInfinityMode == 0) {
				// Normal mode ends at 200*45 = 9000 ms. The boss count is decremented but kept at
				// 0 or more, and star points are added.
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (200*45)) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
					m_pDGData.m_nIsBossMonDeath = 0;
					m_pDGData.m_GamePlayInfo.BosMonNumInMap--;
					if (m_pDGData.m_GamePlayInfo.BosMonNumInMap < 0) {
						m_pDGData.m_GamePlayInfo.BosMonNumInMap = 0;
					}
					Monster_Death_Add_StarPoint(MapMonIndex);

					// Only in state 1100: the BGM is stopped, infinity mode is unlocked and saved
					// once, results are saved, and the state moves to 7400.
					if (m_pDGData.m_nGameState == 1100) {
						// Stop BGM
						m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);

						// Update Infinity Mode State:
						if (m_pDGData.m_InfinityModeInfo.IsPracticable == 0) {
							m_pDGData.m_InfinityModeInfo.IsPracticable = 1;
							m_pDGData.Save_InfinityMode_Practicable_Info();
						}
						m_pDGData.Set_Stage_Result_Info();
						m_pDGData.Save_GamePlay_And_StageRun_Info();
						
						m_pDGData.m_nGameState = 7400;
						// Set Zero!
						m_pEndingImage.ShowTime = 0;
						
						// Load game ending image
						if (Loading_Game_Ending_Image(1)) {
							m_pDGData.m_nGameState = 9000;
							return true;
						}
					}
				}
			} else {
				// Infinity mode ends sooner, at 200*24 = 4800 ms, so steps past 23 are never
				// reached in this mode.
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= (200*24)) {
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
					m_pDGData.m_nIsBossMonDeath = 0;
					m_pDGData.m_GamePlayInfo.BosMonNumInMap--;
					if (m_pDGData.m_GamePlayInfo.BosMonNumInMap < 0) {
						m_pDGData.m_GamePlayInfo.BosMonNumInMap = 0;
					}
					Monster_Death_Add_StarPoint(MapMonIndex);

					// When the last monster dies, the stage clear message is loaded if no army
					// card is held; otherwise army card creation is set up for this monster.
					m_pDGData.m_GamePlayInfo.TotalMonNum -= 1;
					if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {
						if (m_pDGData.m_ArmyCardInfo.Tier == 0) {
							if (Loading_Stage_Clear_Msg()) {
								m_pDGData.m_nGameState = 9000;
								return true;
							}
						} else {
							m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
						}
					}
					// Removal runs after every use of MapMonIndex in this branch.
					m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
					
					// If BGM 7 is playing, map BGM 2 is loaded and started in its place.
					if (m_pDGSound.mBgmNo == 7) {
						//Set Map BGM: Call #2
						m_pDGSound.Loading_BGM_Sound(2);
						m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
					}
				}
			}
		}
		
		return false;
	}
}
