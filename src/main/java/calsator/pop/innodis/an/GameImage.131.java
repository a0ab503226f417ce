/*
 * Draws one frame of the attack animation for the army unit at a given block and floor, and runs
 * the attack's side effects when the animation reaches its hit frame. Frame number and cycle
 * length come from GameData; the frame's cell in a sprite strip from m_pArmy is drawn at a screen
 * position taken from block and floor. Floor 0 melee units hit the first monster on that floor
 * directly, while floors 1–2 and one floor-0 special case queue a bullet instead. All state,
 * including animation timer, damage flag, monster HP and game state, lives in the shared GameData
 * instance, so calls must happen once per frame for the timer to advance correctly.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage
{
	/**
	 * Shared data and sound objects come from getInstance, so every change made here is seen by
	 * the rest of the game.
	 */
	GameData    m_pDGData = GameData.getInstance(mContext);
	GameSound   m_pDGSound = GameSound.getInstance(mContext);
	
	/**
	 * Sprite table indexed by [Tier-1][ArmyNum-1][UpgradeNum-1]; each entry holds both the
	 * Attack_Floor1 and Attack_Floor2 strips.
	 */
	ARMY_IMAGE[][][]  m_pArmy = null;
	
	/**
	 * Returns true only after a draw, gauge or stage-clear step reports failure (game state set to
	 * 9000); otherwise false, including when nothing is drawn.
	 */
	boolean Draw_Army_3_1_Attack_Image(int BlockNum , int Floor)
	{
		int Image_Width  = 0 , Image_Height = 0 , Add_left = 0 , Add_Top = 0;
		int AniNum = 0 , Index_F0 = 0 , Army_nY = 0 , MonsterNum = 0 , MonsterType = 0;
		boolean r;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		// Out-parameter filled by Get_Army_Attack_AniNum with the full cycle length, compared
		// against AniTime at the end of the cycle.
		MyInt		TotalAniTime = new MyInt();
		
		AniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum, Floor,TotalAniTime);
		// A result of 99999 skips everything, so neither drawing nor the animation timer advances
		// this frame.
		if(AniNum != 99999)
		{
			// Clamps the frame into the 0..8 range of the strip, e.g. 12 becomes 8 and -3 becomes
			// 0.
			if(AniNum <= 0) AniNum = 0;
			else if(AniNum >= 9) AniNum = 8;
			
			if(Floor == 0)
			{
				// A tier 3, army number 1 unit on floor 0 with an occupied floor-0 block just
				// before it uses the floor-2 strip and fires a bullet instead of striking.
				if((BlockNum-1) >= 0 && Floor == 0 && m_pDGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier > 0 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)
				{
					if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)			{ Image_Width = 80 ; Image_Height = 160 ; Add_left = -12 ; Add_Top = -54; }
					else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)		{ Image_Width = 78 ; Image_Height = 169 ; Add_left = -6 ; Add_Top = -62; }
					else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)		{ Image_Width = 80 ; Image_Height = 161 ; Add_left = -7 ; Add_Top = -60; }

					// Source cell is the AniNum-th frame in a horizontal strip: frame 3 at width
					// 80 gives left 240, right 320, top 0, bottom 160.
					HsRt.left = (AniNum*Image_Width); 					HsRt.right = HsRt.left+Image_Width;
					HsRt.top = 0;												HsRt.bottom = Image_Height;
					
					ScRt.left = (Floor*70)+113+Add_left;							ScRt.right = ScRt.left+Image_Width;
					// Screen row scrolls with m_nShowMapTop: BlockNum 2, Add_Top -54,
					// m_nShowMapTop 30 gives top 140-54-30 = 56 and bottom 216.
					ScRt.top = (BlockNum*70)+Add_Top-m_pDGData.m_nShowMapTop;		ScRt.bottom = ScRt.top+Image_Height;
					// Drawing happens only when the size check returns 0, but the HP gauge below
					// is drawn either way with the same ScRt.
					if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
					{
						r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor2,HsRt,ScRt);
						if(IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Small Army Foor 2 Or 3 Attack Error"); return true; }
					}
					if(Draw_One_Army_Hp_GaugeBar_Image( BlockNum , Floor, ScRt))
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					// Attack_IsDamage makes the bullet spawn once per cycle even though frames
					// 4..8 all pass this test; it is cleared when the cycle ends.
					if(AniNum >= 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)
					{
						m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
						m_pDGData.Add_Army_Bullet_Info(BlockNum , Floor);
					}
				}
				else
				{
					// Floor-0 melee units use larger frames with offsets that shift the sprite up
					// and left of the cell.
					if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)			{ Image_Width = 111 ; Image_Height = 181 ; Add_left = -6 ; Add_Top = -94;}
					else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)		{ Image_Width = 118 ; Image_Height = 177 ; Add_left = -14 ; Add_Top = -93;}
					else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)		{ Image_Width = 117 ; Image_Height = 179 ; Add_left = -11 ; Add_Top = -94;}

					HsRt.left = (AniNum*Image_Width); 					HsRt.right = HsRt.left+Image_Width;
					HsRt.top = 0;												HsRt.bottom = Image_Height;
					
					ScRt.left = (Floor*70)+113+Add_left;							ScRt.right = ScRt.left+Image_Width;
					ScRt.top = (BlockNum*70)+Add_Top-m_pDGData.m_nShowMapTop;		ScRt.bottom = ScRt.top+Image_Height;
					if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
					{
						r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor1,HsRt,ScRt);
						if(IsFailed(r)){ m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Small Army Foor 1 Attack Error"); return true; }
					}
					if(Draw_One_Army_Hp_GaugeBar_Image( BlockNum , Floor, ScRt))
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					
					// The melee hit lands on frame 5; if no monster is present or
					// Check_Arrmy_Attack fails, the flag stays 0 and later frames of the same
					// cycle retry.
					if(AniNum >= 5 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)
					{
						Index_F0 = m_pDGData.Get_First_Monster_Index_In_Floor_0(BlockNum);
						if(Index_F0 >= 0 && m_pDGData.m_MapMonsterInfo[Index_F0].Type > 0 && m_pDGData.m_MapMonsterInfo[Index_F0].NowHp > 0)
						{
							// Collision is tested from the army's damage-box position moved up by
							// 50.
							Army_nY = m_pDGData.Get_Army_DamageBox_left_nY( BlockNum , Floor )-50;
							if(m_pDGData.Check_Arrmy_Attack(BlockNum, Floor, Army_nY))
							{
								m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);
								m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
								
								// When this returns true the monster is killed outright regardless
								// of its HP: HP zeroed, state 5, star points awarded and the
								// remaining-monster count reduced.
								if(m_pDGData.Check_Slaughter_And_Eat(Index_F0))
								{
									m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;

									m_pDGData.m_MapMonsterInfo[Index_F0].NowHp = 0;
									m_pDGData.m_MapMonsterInfo[Index_F0].setState(5);
									Monster_Death_Add_StarPoint(Index_F0);
									m_pDGData.m_GamePlayInfo.TotalMonNum = m_pDGData.m_GamePlayInfo.TotalMonNum-1;
									
									// When the last monster dies, a zero card tier shows the
									// stage-clear message; otherwise a card is created from this
									// monster.
									if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)
									{
										if(m_pDGData.m_ArmyCardInfo.Tier == 0)
										{
											if(Loading_Stage_Clear_Msg())
											{
												m_pDGData.m_nGameState = 9000;
												return true;
											}
										}
										else
										{
											m_pDGData.Set_ArmyCard_Create_Info(Index_F0);
										}
									}
									// Removal runs last so the calls above still find this monster
									// at Index_F0.
									m_pDGData.Monster_Del_InMap_ReOrdering_Array(Index_F0);
								
								}
								else
								{
									m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;

									// Damage is (PowerUpSum + base AttackPower), scaled by monster
									// type; type 1101 against an upgrade-3 unit takes triple, e.g.
									// (10+20)*3 = 90.
									if(m_pDGData.m_MapMonsterInfo[Index_F0].Type == 1101 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)			
									{
										m_pDGData.Decrease_Monster_Hp(Index_F0,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum+m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower)*3);
										m_pDGData.Add_MonDamageNum_Info(Index_F0,1,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum+m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower)*3);
									}
									else if(m_pDGData.m_MapMonsterInfo[Index_F0].Type == 302 && m_pDGData.m_MapMonsterInfo[Index_F0].getState() == 1)
									{
										m_pDGData.Add_MonDamageNum_Info(Index_F0,1,0);
									}
									else
									{
										// Splits the type into hundreds and remainder: type 305
										// gives MonsterNum 5 and MonsterType 300, which takes
										// double damage.
										MonsterNum = m_pDGData.m_MapMonsterInfo[Index_F0].Type%100;	MonsterType = m_pDGData.m_MapMonsterInfo[Index_F0].Type-MonsterNum;
										if(MonsterType == 200 || MonsterType == 300 || MonsterType == 500 || MonsterType == 800)
										{
											m_pDGData.Decrease_Monster_Hp(Index_F0,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum+m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower)*2);
											m_pDGData.Add_MonDamageNum_Info(Index_F0,1,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum+m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower)*2);
										}
										else if(MonsterType == 400)
										{	
											m_pDGData.Add_MonDamageNum_Info(Index_F0,1,m_pDGData.m_MapMonsterInfo[Index_F0].MaxHp);
											m_pDGData.Decrease_Monster_Hp(Index_F0,m_pDGData.m_MapMonsterInfo[Index_F0].MaxHp);
										}
										else
										{
											m_pDGData.Decrease_Monster_Hp(Index_F0,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum+m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower));
											m_pDGData.Add_MonDamageNum_Info(Index_F0,1,(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum+m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackPower));
										}
									}
									
									if(!(m_pDGData.m_MapMonsterInfo[Index_F0].Type == 302 && m_pDGData.m_MapMonsterInfo[Index_F0].getState() == 1))
									{
										m_pDGData.Check_Monster_State_Beaten_Chagne(Index_F0);
									}
									// The beaten effect and sound play for every non-lethal hit,
									// including the zero-damage 302 case.
									m_pDGData.Set_Monster_Beaten_Effect(Index_F0,-1);
									m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);
										
									// A monster brought to zero here goes through the death
									// reordering, unlike the removal in the kill branch above.
									if(m_pDGData.m_MapMonsterInfo[Index_F0].NowHp <= 0)
									{
										m_pDGData.Monster_Death_InMap_ReOrdering_Array(Index_F0);
									}
								}
							}
						}
					}
				}

				// Advances the cycle by the frame's elapsed time; the frame index itself comes
				// from GameData, not from this counter.
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val)
				{
					// At the end of the cycle a unit with no HP left moves to state 5 and costs
					// stage score; a living one returns to state 3.
					if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0)
					{	
						m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;
						m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum,Floor);
					}
					else
					{
						m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
						
						// A pending sell or upgrade (IsSellUpgrade 1 or 2) gets its effect only
						// once the attack cycle has finished.
						if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,Floor,1);
						else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,Floor,2);
					}
					// Clearing the timer, damage flag and attack delay lets the next cycle hit
					// again and restarts its wait.
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
				}
			}
			else if(Floor == 1 || Floor == 2)
			{
				{
					// Floors 1 and 2 use the same frame sizes and offsets as the floor-0 special
					// case, so their sprites line up identically.
					if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)			{ Image_Width = 80 ; Image_Height = 160 ; Add_left = -12 ; Add_Top = -54; }
					else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)		{ Image_Width = 78 ; Image_Height = 169 ; Add_left = -6 ; Add_Top = -62; }
					else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)		{ Image_Width = 80 ; Image_Height = 161 ; Add_left = -7 ; Add_Top = -60; }

					HsRt.left = (AniNum*Image_Width); 					HsRt.right = HsRt.left+Image_Width;
					HsRt.top = 0;												HsRt.bottom = Image_Height;
					
					ScRt.left = (Floor*70)+113+Add_left;							ScRt.right = ScRt.left+Image_Width;
					ScRt.top = (BlockNum*70)+Add_Top-m_pDGData.m_nShowMapTop;		ScRt.bottom = ScRt.top+Image_Height;
					if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
					{
						r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor2,HsRt,ScRt);
						if(IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Small Army Foor 2 Or 3 Attack Error"); return true; }
					}
					if(Draw_One_Army_Hp_GaugeBar_Image( BlockNum , Floor, ScRt))
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					
					// Ranged units fire on frame 4, one frame earlier than the floor-0 melee hit.
					if(AniNum >= 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)
					{
						m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
						m_pDGData.Add_Army_Bullet_Info(BlockNum , Floor);
					}
				}

				// End-of-cycle handling repeats the floor-0 logic; floors outside 0..2 never reach
				// either timer update.
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val)
				{
					if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0)
					{	
						m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;
						m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum,Floor);
					}
					else
					{	
						m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
						if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,Floor,1);
						else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,Floor,2);
					}
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
				}
			}
		}
		// Reached on normal completion, and also for floors outside 0..2, where nothing is drawn.
		return false;
	}
}
