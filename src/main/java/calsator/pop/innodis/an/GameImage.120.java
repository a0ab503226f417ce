/*
 * Draws one tier-4, army-1 unit in a map block during its attack and beaten animations, and moves
 * its animation timer and state forward. Each call picks a frame and picks the sprite size and
 * offset from the upgrade level. It copies that frame from a horizontal sprite strip to a screen
 * rectangle on a grid of 70-pixel cells, then draws the HP bar. The attack path also applies one
 * hit per cycle: either direct damage to the first monster on floor 0 or a spawned bullet. Both
 * methods report a drawing failure by setting m_nGameState to 9000 and returning true.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

	/**
	 * Both methods read and write unit and monster state only through this shared data object, so
	 * the fields they change are visible to whatever else uses it.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);

	//그림 데이터
	ARMY_IMAGE[][][] m_pArmy;
	/**
	 * Returns true only after a drawing failure. When Floor is 0 and the previous block holds no
	 * unit on floor 0, it draws the melee sprite and hits the block's first monster directly. When
	 * Floor is 0 and that block does hold a unit, or when Floor is 1 or 2, it draws the Floor2
	 * sprite and spawns a bullet. When the cycle ends it sets the next State and clears the
	 * per-cycle fields.
	 */
	boolean Draw_Army_4_1_Attack_Image(int BlockNum,int Floor)
	{	
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Add_left = 0,Add_Top = 0,Image_Width = 0,Image_Height = 0,AniNum;
		boolean r;
		MyInt TotalAniTime = new MyInt();

		// Besides returning the frame, the call fills TotalAniTime through the MyInt holder; that
		// length is compared against AniTime later.
		AniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum ,Floor ,TotalAniTime );
	
		// When the returned frame is 99999, nothing is drawn, the timer does not advance, and the
		// method returns false.
		if ( AniNum != 99999 ) {
	
			// Clamps the frame to the six frames of the strip: -1 becomes 0 and 7 becomes 5.
			if ( AniNum <= 0 ) AniNum = 0;
			else if ( AniNum >= 6 ) AniNum = 5;

			if (Floor == 0 ) {
			
				// BlockNum-1 >= 0 keeps block 0 from indexing before the array start. The Tier > 0
				// test on the previous block's floor-0 unit chooses the ranged sprite for this
				// floor-0 unit.
				if ( BlockNum - 1 >= 0 && Floor == 0 && 
					 m_pDGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier > 0 
					 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4  && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 ) {
		
					if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
		
						// Any UpgradeNum other than 1 to 3 leaves the width, height and offsets at
						// 0.
						Image_Width =  161; Image_Height =  167;
						Add_left = -43; Add_Top = -69;
		
					} else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
		
						Image_Width =  161; Image_Height =  175;
						Add_left = -43; Add_Top = -70;
		
					} else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
		
						Image_Width =  161; Image_Height =  175;
						Add_left = -43; Add_Top = -77;
					}
		
		//*** Image Position Setting *************************************
					HsRt.left = AniNum*Image_Width; HsRt.right = HsRt.left + Image_Width;
					// Frame AniNum is the AniNum-th slice of the strip; for example, frame 2 at
					// width 161 spans x 322 to 483.
					HsRt.top = 0; HsRt.bottom = Image_Height;
					// Floor 0 at upgrade 1 gives left = 113 - 43 = 70 and right = 231.
					ScRt.left = 113 + Floor*70 + Add_left;
					ScRt.right = ScRt.left + Image_Width;
					// Subtracting m_nShowMapTop scrolls the map; for example, block 3 at upgrade 1
					// with m_nShowMapTop 100 gives top = 210 - 69 - 100 = 41 and bottom = 208.
					ScRt.top = BlockNum*70 + Add_Top - m_pDGData.m_nShowMapTop;
					ScRt.bottom = ScRt.top + Image_Height;
		
					// The blit runs only when the size check returns 0. Otherwise drawing is
					// skipped, but the HP bar, the damage step and the timer step still run.
					if ( Check_Blt_Image_Size(HsRt ,ScRt ) == 0 ) {
					
						// The sprite table is indexed Tier-1, ArmyNum-1, UpgradeNum-1, so all
						// three values must be at least 1.
						r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor2 ,HsRt ,ScRt);
						if ( IsFailed(r) ) {

							//Error
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw Small Army Foor 2 Or 3 Attack Error");
							// Returning here skips the timer advance, so the unit stays on the
							// same frame.
							return true;
						}
					}

				 //Hp 바 그리기
				  if ( Draw_One_Army_Hp_GaugeBar_Image(BlockNum ,Floor ,ScRt) ) {

					//Error
					m_pDGData.m_nGameState = 9000;
					return true;
				  }


					// From frame 3 onward a bullet is added once per cycle. Attack_IsDamage blocks
					// repeats on later frames and is cleared only when the cycle ends.
					if ( AniNum >= 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0 ) {
		
						m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
	                    m_pDGData.Add_Army_Bullet_Info(BlockNum ,Floor);
					}
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//Army 4_1 /////////////////////////////////////////////////////////////////////////////////////////////////////////
				} else {
		
					// Melee sprites are taller and narrower than the ranged ones and are drawn
					// higher, from Add_Top -121 to -145.
					if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
		
						Image_Width =  76; Image_Height =  214;
						Add_left = -3; Add_Top = -121;
		
					} else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
		
						Image_Width =  74; Image_Height =  230;
						Add_left = -3; Add_Top = -138;
		
					} else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
		
						Image_Width =  86; Image_Height =  232;
						Add_left = -3; Add_Top = -145;
					}
		
		//*** Image Position Setting *************************************
					HsRt.left = AniNum*Image_Width; HsRt.right = HsRt.left + Image_Width;
					HsRt.top = 0; HsRt.bottom = Image_Height;
					ScRt.left = 113 + Floor*70 + Add_left;
					ScRt.right = ScRt.left + Image_Width;
					ScRt.top = BlockNum*70 + Add_Top - m_pDGData.m_nShowMapTop;
					ScRt.bottom = ScRt.top + Image_Height;
		
					if ( Check_Blt_Image_Size(HsRt ,ScRt ) == 0 ) {
					
					    // The melee path uses the Attack_Floor1 strip.
					    r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor1 ,HsRt ,ScRt);
					    if ( IsFailed(r) ) {

						    //Error
						    m_pDGData.m_nGameState = 9000;
						    OutputDebugString("Draw Small Army Foor 1 Attack Error");
						    return true;
					    }
					}

				 //Hp 바 그리기
				  if ( Draw_One_Army_Hp_GaugeBar_Image(BlockNum ,Floor ,ScRt) ) {

					//Error
					m_pDGData.m_nGameState = 9000;
					return true;
				  }


					// Melee damage can land from frame 2 onward, once per cycle.
					if ( AniNum >= 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0 ) {
		
						int Index_F0,Army_nY,MonsterNum,MonsterType;
		
						// A negative index means the block has no monster on floor 0, so no hit is
						// tried.
						Index_F0 = m_pDGData.Get_First_Monster_Index_In_Floor_0(BlockNum);
						if ( Index_F0 >= 0 && m_pDGData.m_MapMonsterInfo[Index_F0].Type > 0 && m_pDGData.m_MapMonsterInfo[Index_F0].NowHp > 0 ) {
		
							Army_nY = m_pDGData.Get_Army_DamageBox_left_nY(BlockNum ,Floor);
		
							// If this range check fails, Attack_IsDamage stays 0, so the hit is
							// tried again on each later frame until the cycle ends.
							if ( m_pDGData.Check_Arrmy_Attack(BlockNum ,Floor ,Army_nY) ) {

								//Sound
								m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);

								// The flag is set before damage is applied, so only one hit lands
								// per cycle.
								m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
		
								//******************************************************************
								// 
								//@피해적용
								if ( m_pDGData.m_MapMonsterInfo[Index_F0].Type == 1101 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 ) {
		
									// Type 1101 takes triple damage from an upgrade-3 unit; for
									// example, PowerUpSum 10 and AttackPower 40 give (10 + 40) * 3
									// = 150.
									m_pDGData.Decrease_Monster_Hp(Index_F0 ,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower )*3);
									m_pDGData.Add_MonDamageNum_Info(Index_F0 ,1 ,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower)*3);
								
								} else if ( m_pDGData.m_MapMonsterInfo[Index_F0].Type == 302 && m_pDGData.m_MapMonsterInfo[Index_F0].getState() == 1 ) {
		
									// Type 302 in state 1 loses no HP; only a damage number of 0
									// is shown.
									m_pDGData.Add_MonDamageNum_Info(Index_F0 ,1 ,0);
								} else {
		
									// Splits the type into its hundreds group and remainder; for
									// example, 305 gives MonsterNum 5 and MonsterType 300.
									MonsterNum = m_pDGData.m_MapMonsterInfo[Index_F0].Type%100;
									MonsterType = m_pDGData.m_MapMonsterInfo[Index_F0].Type  - MonsterNum;
		
									// Monsters in groups 200, 300, 500 and 800 take double damage.
									if ( MonsterType == 200 || MonsterType == 300 ||
										 MonsterType == 500 || MonsterType == 800 ) {
		
										 m_pDGData.Decrease_Monster_Hp(Index_F0 ,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower)*2 );
										 m_pDGData.Add_MonDamageNum_Info(Index_F0 ,1 ,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower)*2);
		
									} else if ( MonsterType == 400 ) {
		
										// Group 400 loses its full MaxHp. The damage number is
										// recorded before the HP drops.
										m_pDGData.Add_MonDamageNum_Info(Index_F0 ,1 ,m_pDGData.m_MapMonsterInfo[Index_F0].MaxHp);
										m_pDGData.Decrease_Monster_Hp(Index_F0 , m_pDGData.m_MapMonsterInfo[Index_F0].MaxHp );
									} else {
		
										// All other monsters take PowerUpSum plus the base
										// AttackPower.
										m_pDGData.Decrease_Monster_Hp(Index_F0 ,m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower);
										m_pDGData.Add_MonDamageNum_Info(Index_F0 ,1 ,m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower);
									}
								}
								//******************************************************************
		
								if ( m_pDGData.m_MapMonsterInfo[Index_F0].Type != 302 || m_pDGData.m_MapMonsterInfo[Index_F0].getState() != 1 ) {
		
									 // The beaten state change is skipped for the same type-302,
									 // state-1 case that took no damage.
									 m_pDGData.Check_Monster_State_Beaten_Chagne(Index_F0);
								}
								//******************************************************************
		
								 m_pDGData.Set_Monster_Beaten_Effect(Index_F0 , -1 );

								 //Sound
								 m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);
		
								// A monster whose HP has reached 0 or less is removed by
								// reordering the monster array. Index_F0 is not used again after
								// that.
								if ( m_pDGData.m_MapMonsterInfo[Index_F0].NowHp <= 0 ) {
		
									m_pDGData.Monster_Death_InMap_ReOrdering_Array(Index_F0);
								}
							}
						}
					}

		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
				}
	
			} else if ( Floor == 1 || Floor == 2 ) {
		
				// Floors 1 and 2 use the same sizes and offsets as the floor-0 ranged case.
				if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
		
					Image_Width =  161; Image_Height =  167;
					Add_left = -43; Add_Top = -69;
		
				} else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
		
					Image_Width =  161; Image_Height =  175;
					Add_left = -43; Add_Top = -70;
		
				} else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
		
					Image_Width =  161; Image_Height =  175;
					Add_left = -43; Add_Top = -77;
				}
		
			//*** Image Position Setting *************************************
				HsRt.left = AniNum*Image_Width; HsRt.right = HsRt.left + Image_Width;
				HsRt.top = 0; HsRt.bottom = Image_Height;
				ScRt.left = 113 + Floor*70 + Add_left;
				ScRt.right = ScRt.left + Image_Width;
				ScRt.top = BlockNum*70 + Add_Top - m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top + Image_Height;
		
				if ( Check_Blt_Image_Size(HsRt ,ScRt ) == 0 ) {
				
					r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor2 ,HsRt ,ScRt);
					if ( IsFailed(r) ) {

						//Error
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw Small Army Foor 2 Or 3 Attack Error");
						return true;
					}
				}

			 //Hp 바 그리기
				  if ( Draw_One_Army_Hp_GaugeBar_Image(BlockNum ,Floor ,ScRt) ) {

					//Error
					m_pDGData.m_nGameState = 9000;
					return true;
				  }

				
		
				// As on floor 0, the bullet comes from frame 3, once per cycle.
				if ( AniNum >= 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0 ) {
		
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
	                m_pDGData.Add_Army_Bullet_Info(BlockNum ,Floor);
				}
			} else return false;


			// 이미지 순차 적용
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime +=  m_pDGData.m_nTimeTerm;


			// The cycle ends when the accumulated AniTime reaches the length that
			// Get_Army_Attack_AniNum returned.
			if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val ) {

				// A unit with no HP left goes to State 5 and lowers the stage score. Otherwise it
				// goes to State 3 and may add a sell or upgrade effect of kind 1 or 2.
				if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0 ) {

					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;

					//****** Score Check
					m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum ,Floor);
					
				} else {
					
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;

					//**** 애니가 끝날 때 업그레이드 이펙트 넣기
					if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1 ) {
						 m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum ,Floor ,1);
					} else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2 ) {
						 m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum ,Floor ,2);
					}
				}

				// Clearing these three fields lets the next cycle start from frame 0 and hit
				// again.
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
			}
		}
		
	return false;
	}
	/**
	 * Returns false when drawing, the optional stun effect and the HP bar all succeed. Returns
	 * true after any failure, with m_nGameState set to 9000.
	 */
	boolean Draw_Army_4_1_Beaten_Image(int BlockNum, int Floor) {

		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Add_Top = 0,Image_Width=0,Image_Height=0,AniNum;
		boolean r;

		// This sprite has no horizontal offset; only the top is shifted.
		if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {

			Image_Width = 70; Image_Height = 104;
			Add_Top = -6;

		} else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
			
			Image_Width = 70; Image_Height = 105;
			Add_Top = -9;

		} else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
			
			Image_Width = 71; Image_Height = 109;
			Add_Top = -15;
		}
//*** Image Position Setting *************************************
		HsRt.left = 0; HsRt.right = Image_Width;
		HsRt.top = 0; HsRt.bottom = Image_Height;
		// Each frame lasts 80 time units and is clamped to 0 to 7. The parity of the frame picks
		// one of two vertical positions; for example, AniTime 250 gives frame 3, which is odd, so
		// the sprite is drawn 5 pixels lower.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
		if ( AniNum < 0 ) AniNum = 0;
		else if ( AniNum >= 8 ) AniNum = 7;
		AniNum = AniNum % 2;

		ScRt.left = 113 + Floor*70;
		ScRt.right = ScRt.left + Image_Width;

		if ( AniNum == 0 ) {

			ScRt.top = BlockNum*70 + Add_Top - m_pDGData.m_nShowMapTop;
		} else if ( AniNum == 1 ) {

			ScRt.top = BlockNum*70 + Add_Top + 5 - m_pDGData.m_nShowMapTop;
		}
		ScRt.bottom = ScRt.top + Image_Height;

		// A failed size check skips the blit, but the timer and HP bar steps below still run.
		if ( Check_Blt_Image_Size(HsRt ,ScRt ) == 0 ) {
			
			r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Beaten ,HsRt ,ScRt);
				if ( IsFailed(r) ) {

					//Error
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Army 4 - 1 Beaten Error");
				    return true;
				}
		}

		//**** 스턴 이펙트
		if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0 ) {

			// If the stun effect fails to draw, the timer does not advance and the method falls
			// through to return true.
			if ( Draw_One_Army_Stun_Effect_Image(BlockNum ,Floor ,ScRt) ) {

				//Error
				m_pDGData.m_nGameState = 9000;

			} else {

				// 이미지 순차 적용
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime +=  m_pDGData.m_nTimeTerm;

				// 640 is 8 frames of 80. After the last frame, GameData decides the unit's next
				// state.
				if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640 ) {

					m_pDGData.Check_Army_Beaten_Next_State(BlockNum ,Floor);
				}

				
				 //Hp 바 그리기
				if ( Draw_One_Army_Hp_GaugeBar_Image(BlockNum ,Floor ,ScRt) ) {

					//Error
					m_pDGData.m_nGameState = 9000;

				} else return false;
			}

		} else {
			// 이미지 순차 적용
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime +=  m_pDGData.m_nTimeTerm;

			// This is the same timer step as in the stun branch, used when no stun is active.
			if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640 ) {

				m_pDGData.Check_Army_Beaten_Next_State(BlockNum ,Floor);
			}

			
			 //Hp 바 그리기
			if ( Draw_One_Army_Hp_GaugeBar_Image(BlockNum ,Floor ,ScRt) ) {

				//Error
				m_pDGData.m_nGameState = 9000;

			} else return false;
		}

		// Reached only after the stun effect or the HP bar failed to draw.
		return true;
	}
}
