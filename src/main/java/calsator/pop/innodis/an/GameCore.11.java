package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

	public class GameThread extends Thread {
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		
		/**
		 * Reacts only while no result button is chosen; once m_nStageResultButton is 1 or 2,
		 * further touches are ignored. Bounds are inclusive on the release point: x 82 to 145 with
		 * y 201 to 375 for button 1, y 443 to 617 for button 2.
		 */
		boolean Check_InfinityResult_Selected_Button(int TouchIndex)
		{
			if(m_DGData.m_nStageResultButton == 0)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=82 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=145 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=201 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=375)
				{
					m_DGData.m_nStageResultButton = 1;
					m_DGImage.m_nShowSumTick = 0;

					// The loading flag is set before the background load; the button sound plays
					// only when the load returns false.
					m_DGData.m_nIsLoading = 1;
					if(m_DGImage.Loading_Loading_BackGround(0) == true)
					{
						m_DGData.m_nGameState = 9000;
						return true;
					}
					m_DGSound.PlayEffSound( m_DGSound.m_EffButtonSound );
					// Only button 1 calls msgShowAdWeb.
					SnsApplication._gs.msgShowAdWeb(0);

					return false;
				}
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=82 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=145 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=443 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=617)
				{
					m_DGData.m_nStageResultButton = 2;
					m_DGImage.m_nShowSumTick = 0;

					m_DGData.m_nIsLoading = 1;
					if(m_DGImage.Loading_Loading_BackGround(0) == true)
					{
						m_DGData.m_nGameState = 9000;
						return true;
					}
					m_DGSound.PlayEffSound( m_DGSound.m_EffButtonSound );
					return false;
				}
			}

			return false;
		}

		/**
		 * Moves one fire bomb per tick and applies its hit; returns true only when a tower image
		 * load succeeds.
		 */
		boolean Check_Mon_2_2_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;

			// Only a bullet with TotalTime 0 is moved or tested; a nonzero TotalTime freezes it
			// here.
			if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime==0)
			{
				// Fx moves the bullet along nY at a fixed rate, while Fy loses 0.98 each tick and
				// is added to nX, so nX is eventually pulled down to the 113 line unless something
				// is hit first.
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
				m_DGData.m_MonBulletInfo[BulletIndex].Fy -= 0.98*MoveSpeed;
				m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

				if(m_DGData.m_MonBulletInfo[BulletIndex].nX+21<=113)
				{
					if(m_DGData.m_MonBulletInfo[BulletIndex].IsFireAttack == 0)
					{
						m_DGData.Set_FireBomb_Impact_Effect(BulletIndex);
						m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
					}
					else if(m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianTaget == 1)
					{
						m_DGData.Set_FireBomb_Impact_Effect(BulletIndex);
						m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
					}
					else
					{
						// A landed fire bullet not aimed at the guardian stays on the ground at nX
						// 98, and TotalTime 1000 stops this method from moving or testing it
						// again.
						m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
						m_DGData.m_MonBulletInfo[BulletIndex].nX = 98;
						m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
					}
				}
				else
				{
					MYRECT Bomb_DamageBox = new MYRECT();

					int Army_BlockNum = 0;
					int Army_Floor = 0;

					// The grid is 70 units per cell: nY picks one of 34 blocks and nX above 113
					// picks one of 3 floors. Example: nY=1300, nX=260 gives block 18, floor
					// 147/70=2. The int cast truncates toward zero, so nX between 92 and 113 still
					// maps to floor 0.
					Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
					Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0) / 70.0);

					Bomb_DamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX-21);
					Bomb_DamageBox.right = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX+21);
					Bomb_DamageBox.top =(int)(m_DGData.m_MonBulletInfo[BulletIndex].nY-21);
					Bomb_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY+21);

					if(Army_BlockNum>=0 && Army_BlockNum<34 && Army_Floor>=0 && Army_Floor<3)
					{
						if(m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox)==true)
						{
							// Guardian 2 in state 6 at a full LpRatio of 1.0 only shows effect 993
							// and loses no HP.
							if(m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f)
							{
								m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 993);
							}
							else
							{
								m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 2);
								m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
							}

							m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
							return false;
						}

						// With an Atea tower of type 1 to 6 standing, blocks 18 and up count as
						// tower hits and the army slot checks are skipped; army HP is only taken
						// below block 18.
						if( (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum>=18) || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0) )
						{
							MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

							if(m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox)==true)
							{
								// IsHit keeps a fire bullet from dealing damage every tick while
								// it overlaps a target; it clears once the boxes separate, so
								// leaving and re-entering hits again.
								if(m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0)
								{
									m_DGData.Set_Army_Beaten_Effect_By_FireBomb(BulletIndex, Army_BlockNum, Army_Floor);

									m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;

									if(Army_BlockNum<18)
									{
										// A slot with ArmyNum 1 takes half damage, truncated:
										// Attack_Power 5 deals 2.
										if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1)
										{
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5));
										}
										else
										{
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
										}
									}

									if( (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum>=18) )
									{
										m_DGSound.StartVibrator(1);
										m_DGData.Set_Atea_Beaten_Effect();

										if(m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power)==true)
										{
											// A true load result sets state 9000 and returns at
											// once, skipping the rest of this bullet's update.
											if(m_DGImage.Loading_AteaTower_Image(0)==true)
											{
												m_DGData.m_nGameState = 9000;
												return true;
											}
										}
									}
									else
									{
										// With a shield active the HP loss above still applies,
										// but the army is neither knocked out of state 3 nor
										// stunned.
										if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0)
										{
											if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==3)
											{ m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6; m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0; }

											m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
										}
									}

									// Only fire-attack bullets survive a hit; all others are
									// cleared here.
									if(m_DGData.m_MonBulletInfo[BulletIndex].IsFireAttack == 0)
									{
										m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
									}
								}
							}
							else
							{
								m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
							}
						}
					}
				}
			}
			return false;
		}

		boolean Monster_State_And_Action(int MonIndex)
		{
			// A monster with no HP left that is not already in a death animation is switched to the dying state and removed from the map ordering.
			if( (m_DGData.m_MapMonsterInfo[MonIndex].getState()==1 || m_DGData.m_MapMonsterInfo[MonIndex].getState()==4 || ((m_DGData.m_MapMonsterInfo[MonIndex].getState()==2||m_DGData.m_MapMonsterInfo[MonIndex].getState()==7) && m_DGData.m_MapMonsterInfo[MonIndex].AniTime==0))
				&& m_DGData.m_MapMonsterInfo[MonIndex].NowHp<=0)
			{
				// This runs before the state dispatch below, so a monster killed here falls into
				// the do-nothing branch in the same call.
				m_DGData.m_MapMonsterInfo[MonIndex].setState(5);
				m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;

				m_DGData.m_MapMonsterInfo[MonIndex].Attack_IsDamage = 0;

				m_DGData.Monster_Death_InMap_ReOrdering_Array(MonIndex);
			}

			if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==1)
			{
				if(Monster_StandBy_State(MonIndex)==true)
				{
					m_DGData.m_nGameState = 9000;
					return true;
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==2)
			{
				if(Monster_Moving_State(MonIndex)==true)
				{
					m_DGData.m_nGameState = 9000;
					return true;
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==7)
			{
				if(Monster_Force_Moving_State(MonIndex)==true)
				{
					m_DGData.m_nGameState = 9000;
					return true;
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==3)
			{
				int MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type%100;
				// Type minus its last two digits equal to 400 selects types 400 to 499 for
				// non-negative Type; these keep moving in states 3 and 4.
				if(m_DGData.m_MapMonsterInfo[MonIndex].Type-MonsterNum == 400)
				{
					RushMon_Moving(MonIndex);
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==4)
			{
				m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;

				int MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type%100;
				if(m_DGData.m_MapMonsterInfo[MonIndex].Type-MonsterNum == 400)
				{
					RushMon_Moving(MonIndex);
				}
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==5 || m_DGData.m_MapMonsterInfo[MonIndex].getState()==8
				 || m_DGData.m_MapMonsterInfo[MonIndex].getState()==9 || m_DGData.m_MapMonsterInfo[MonIndex].getState()==10
				 || m_DGData.m_MapMonsterInfo[MonIndex].getState()==11)
			{
				//Do Nothing...
			}
			else if(m_DGData.m_MapMonsterInfo[MonIndex].getState()==12)
			{
				m_DGData.Check_Pull_Army_Bullet(MonIndex);
			}

			// Adding stops once 60000 is reached, so the value can overshoot by less than one
			// m_nTimeTerm.
			if(m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time<60000) { m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time+=m_DGData.m_nTimeTerm; }

			return false;
		}

		/**
		 * Moves one black bomb per tick and applies its hit; returns true only when a tower image
		 * load succeeds.
		 */
		boolean Check_Mon_3_1_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 1.0;

			if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime==0)
			{
				m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed;
				m_DGData.m_MonBulletInfo[BulletIndex].Fy -= 0.98*MoveSpeed;
				m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

				if(m_DGData.m_MonBulletInfo[BulletIndex].nX+19<=113)
				{
					m_DGData.Set_BlackBomb_Impact_Effect(BulletIndex,-1,-1);
					m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
				}
				else
				{
					MYRECT Bomb_DamageBox = new MYRECT();

					int Army_BlockNum = 0;
					int Army_Floor = 0;

					Army_BlockNum = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
					Army_Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX-113.0) / 70.0);

					Bomb_DamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX-19);
					// The box is 39 units wide, reaching one unit further right and down than left
					// and up.
					Bomb_DamageBox.right = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX+20);
					Bomb_DamageBox.top =(int)(m_DGData.m_MonBulletInfo[BulletIndex].nY-19);
					Bomb_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY+20);

					if(Army_BlockNum>=0 && Army_BlockNum<34 && Army_Floor>=0 && Army_Floor<3)
					{
						if(m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox)==true)
						{
							if(m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f)
							{
								m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 993);
							}
							else
							{
								m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 5);
								// Guardian 2 takes triple damage from this bomb; others take the
								// base value.
								if(m_DGData.mGuardianNo == 2) { m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3); }
								else { m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power); }
							}

							m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
							return false;
						}

						if( (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum>=18) || (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num>0 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum>=1 && m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp>0) )
						{
							MYRECT Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);

							if(m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox)==true)
							{
								if(Army_BlockNum<18)
									{
										if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==1)
										{
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5));
										}
										else if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum==3)
										{
											// ArmyNum 3 takes triple, ArmyNum 1 half, any other
											// count the base value.
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3);
										}
										else
										{
											m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
										}
									}

									if( (m_DGData.m_AteaTowerInfo.Type>=1 && m_DGData.m_AteaTowerInfo.Type<=6 && Army_BlockNum>=18) )
									{
										m_DGSound.StartVibrator(1);
										m_DGData.Set_BlackBomb_Impact_Effect(BulletIndex,-1,-1);
										m_DGData.Set_Atea_Beaten_Effect();

										// The tower takes triple damage from this bomb.
										if(m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*3)==true)
										{
											if(m_DGImage.Loading_AteaTower_Image(0)==true)
											{
												m_DGData.m_nGameState = 9000;
												return true;
											}
										}
									}
									else
									{
										m_DGData.Set_BlackBomb_Impact_Effect(BulletIndex, Army_BlockNum, Army_Floor);

										if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0)
										{
											if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State==3) { m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6; m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0; }

											m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
										}
									}

								// This bullet has no IsHit latch and is always cleared after its
								// first collision.
								m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
							}
						}
					}
				}
			}
			return false;
		}
	}
}
