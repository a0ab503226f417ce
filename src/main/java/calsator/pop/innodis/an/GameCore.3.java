package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback{


	//------------------------------------------------------------------------
	public class GameThread extends Thread
	{
		GameData m_DGData = null;
		GameImage m_DGImage = null;

		//---------------------------------------------------------------
		boolean GamePlaying( boolean AddEffect )
		{
			// Zeroing the time term freezes every timer below (wave bar, star gain, guardian
			// regen) while loading.
			if( m_DGData.m_nIsLoading >= 10 )
			{
				m_DGData.m_nTimeTerm=0;
			}


			if( m_DGData.m_nGameState == 1100
				|| m_DGData.m_nGameState == 7000
				|| m_DGData.m_nGameState == 7100 )
			{
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_GodSpell_Skill_Blizzard_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_GodSpell_Skill_FlameShower_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_GodSpell_Skill_Thunder_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_GodSpell_Skill_Tornado_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_GodSpell_Skill_Sun_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_Guardian_State_And_Action( AddEffect ) == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_Army_State_And_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_Army_Bullet_Info_And_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_Army_Bomb_Info_And_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					{
						if( Check_Monster_State_And_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( Check_Mon_Bullet_Info_And_Action() == true )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( m_DGData.Check_Army_Damage_By_Fire_And_Fire_Extinguish() == true )
					{
						m_DGData.m_nGameState = 9000;
						return true;
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 && m_DGData.m_nIsTutorial == 0 )
				{
					if( Check_Atea_Tower_Action() == true )
					{
						m_DGData.m_nGameState = 9000;
						return true;
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						m_DGData.Hear_Defend_Create_Item_InMap_Moving();
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						if( m_DGData.m_ArmyCardInfo.Tier>0 )
						{
							m_DGData.ArmyCard_Create_Item_InMap_Moving();
						}
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( AddEffect==true )
					{
						m_DGData.UserSkill_Star_InMap_Moving();
					}
				}
				if( m_DGData.m_nGameState != 9000 && m_DGData.m_nIsMenuPopUpRun == 0 )
				{
					if( m_DGData.m_nGameState == 1100 )
					{
						boolean ChagnegWave = false;

						if( m_DGData.m_GamePlayInfo.WaveTimeRun == 1
								&& m_DGImage.m_pPlayMsg.Type == 0 )
						{
							m_DGData.m_GamePlayInfo.WaveBar.Now -= m_DGData.m_nTimeTerm;
							if( m_DGData.m_GamePlayInfo.WaveBar.Now <= 0
									&& m_DGData.m_GamePlayInfo.WaveNum == 0 )
							{
								ChagnegWave = true;
							}
							else if( m_DGData.m_GamePlayInfo.WaveBar.Now <= 0
									|| ( m_DGData.m_MapMonsterInfo[0].Type <= 0 && m_DGData.m_GamePlayInfo.WaveNum > 0 ) )
							{
								// Reached when the bar runs out, or when the first map-monster
								// slot is empty after wave 1. With 10 or more monsters on the map
								// the wave is held back instead: the bar gains one monster gap per
								// monster over 9, so 12 monsters with a gap of 500 add 1500. Total
								// is raised so Now stays within it; otherwise Now is floored at
								// 1000.
								int MapMonNum = m_DGData.Get_MapMonster_Number();
								if( MapMonNum >= 10 )
								{
									m_DGData.m_GamePlayInfo.WaveBar.Now += (MapMonNum-9)*m_DGData.m_nMonsterAdventGap_InMap;
									if( m_DGData.m_GamePlayInfo.WaveBar.Now > m_DGData.m_GamePlayInfo.WaveBar.Total )
									{
										m_DGData.m_GamePlayInfo.WaveBar.Total = m_DGData.m_GamePlayInfo.WaveBar.Now;
									}
									else if( m_DGData.m_GamePlayInfo.WaveBar.Now <= 1000 )
									{
										m_DGData.m_GamePlayInfo.WaveBar.Now = 1000;
									}
								}
								else
								{
									if( m_DGData.m_nIsInfinityMode==1 )
									{
										// Infinity bonus of 10 score for clearing the map with the
										// tower at full HP.
										if( MapMonNum==0 && m_DGData.m_AteaTowerInfo.Now_Hp==m_DGData.m_AteaTowerInfo.Max_Hp )
										{
											m_DGData.m_InfinityPlayInfo.PlayScore += 10;
										}
									}
									ChagnegWave = true;
								}
							}
						}

						if( ChagnegWave == true
								&& m_DGData.m_GamePlayInfo.WaveNum <= m_DGData.m_GamePlayInfo.TotalWaveNum
								&& m_DGImage.m_pPlayMsg.Type==0 )
						{
							if( m_DGData.m_nIsInfinityMode==0 )
							{
								// Constellation 7 has no final wave: past 31 it loops back to 27
								// and counts the loop.
								if( m_DGData.m_GamePlayInfo.Constellation==7 )
								{
									m_DGData.m_GamePlayInfo.WaveNum++;
									m_DGData.m_GamePlayInfo.TotalMonNum = 1000;
									if( m_DGData.m_GamePlayInfo.WaveNum > 31 )
									{
										m_DGData.m_GamePlayInfo.WaveNum = 27;
										m_DGData.m_InfinityPlayInfo.WaveLoopNum++;
									}
								}
								else
								{
									m_DGData.m_GamePlayInfo.WaveNum++;
								}
							}
							else if( m_DGData.m_nIsInfinityMode==1 )
							{
								if( m_DGData.m_GamePlayInfo.WaveNum==0 )
								{
									m_DGData.m_GamePlayInfo.WaveNum=1;
								}
								else
								{
									m_DGData.m_GamePlayInfo.WaveNum++;
									// Infinity mode runs 18 waves per loop, then restarts at 1. It
									// replays the loop message and sets the monster total to the
									// loop count plus 10.
									if( m_DGData.m_GamePlayInfo.WaveNum > 3*6 )
									{
										m_DGData.m_GamePlayInfo.WaveNum = 1;
										m_DGData.m_InfinityPlayInfo.WaveLoopNum++;

										m_DGImage.m_pInfinityInfoImage.MsgAniTime = 0;

										m_DGData.m_GamePlayInfo.TotalMonNum = m_DGData.m_InfinityPlayInfo.TotalLoopMonsterNum+10;
									}
								}
							}

							// The wave-1 message shows only on the first infinity loop, and
							// tutorials show no wave messages.
							if( m_DGData.m_GamePlayInfo.WaveNum==1
									&& ( m_DGData.m_nIsInfinityMode == 0
									|| ( m_DGData.m_nIsInfinityMode == 1 && m_DGData.m_InfinityPlayInfo.WaveLoopNum==0 ) ) )
							{
								if( m_DGData.m_nIsTutorial == 0 )
								{
									if( m_DGImage.Loading_Game_Play_Message_Image( 1 ) == true )
									{
										m_DGData.m_nGameState = 9000;
										return true;
									}
								}
							}
							else if( m_DGData.m_GamePlayInfo.WaveNum == m_DGData.m_GamePlayInfo.TotalWaveNum
									&& m_DGData.m_nIsInfinityMode == 0
									&& m_DGData.m_GamePlayInfo.Constellation != 7 )
							{
								if( m_DGData.m_nIsTutorial == 0 )
								{
									if( m_DGImage.Loading_Game_Play_Message_Image( 2 ) == true )
									{
										m_DGData.m_nGameState = 9000;
										return true;
									}
								}
							}
							else if( m_DGData.m_GamePlayInfo.WaveNum >= m_DGData.m_GamePlayInfo.TotalWaveNum
									&& m_DGData.m_nIsInfinityMode == 0
									&& m_DGData.m_GamePlayInfo.Constellation != 7 )
							{
								if( m_DGData.m_nIsTutorial == 0 )
								{
								}
							}

							// Total is the monster gap times 35, so a gap of 500 gives 17500.
							// WaveTimeRun 0 pauses the countdown until it is set to 1 again.
							m_DGData.m_GamePlayInfo.WaveTimeRun = 0;
							m_DGData.m_GamePlayInfo.WaveBar.Total = m_DGData.m_nMonsterAdventGap_InMap * 35;
							m_DGData.m_GamePlayInfo.WaveBar.Now = m_DGData.m_GamePlayInfo.WaveBar.Total;
							m_DGData.m_GamePlayInfo.WaveBar.AniTime = 0;

							if( m_DGData.Loading_MapMonster_Info() == true )
							{
								m_DGData.m_nGameState = 9000;
								return true;
							}
							if( m_DGData.m_ArmyCardInfo.Tier>0 && m_DGData.m_ArmyCardInfo.ArmyNum>0 )
							{
								if( m_DGImage.Loading_ArmyCard_Item_Image() == true )
								{
									m_DGData.m_nGameState = 9000;
									return true;
								}
							}
						}

						// Stars accrue once per 1000 ms of summed frame time. The rate is 1 plus
						// 0.1 per army death, capped at 2, then truncated to int. So 7 deaths give
						// 1.7 and still add 1; only 10 or more deaths add 2.
						if( m_DGData.m_GamePlayInfo.WaveNum > 0
								&& m_DGData.m_GamePlayInfo.TopSkill_Star.Now < 100
								&& m_DGData.m_GamePlayInfo.TotalMonNum > 0 )
						{
							m_DGData.m_GamePlayInfo.AddStartTime += m_DGData.m_nTimeTerm;
							if( m_DGData.m_GamePlayInfo.AddStartTime >= 1*1000 )
							{
								double StarRate = 1.0;

								StarRate += m_DGData.m_nArmyDeathNum*0.1;
								if( StarRate >= 1.0*2 )
									StarRate = 1.0*2;

								m_DGData.m_GamePlayInfo.AddStartTime = 0;
								m_DGData.m_GamePlayInfo.TopSkill_Star.Now += 1 * (int)StarRate;

								if( m_DGData.m_GamePlayInfo.TopSkill_Star.Now >= m_DGData.m_GamePlayInfo.TopSkill_Star.Total )
									m_DGData.m_GamePlayInfo.TopSkill_Star.Now = m_DGData.m_GamePlayInfo.TopSkill_Star.Total;
							}
						}

						if( m_DGData.m_nIsInfinityMode==0
								&& m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1
								&& m_DGData.m_GamePlayInfo.WaveNum > 0
								&& m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 0
								&& m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total )
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AddHpTime += m_DGData.m_nTimeTerm;

							if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AddHpTime >= 1000 )
							{
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AddHpTime = 0;
								// Regenerates 0.8% of max HP per second, at least 1. Total 500
								// adds 4; Total 100 gives 0.8, which truncates to 0 and is raised
								// to 1.
								int AddHP = (int)(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total*0.008);
								if( AddHP <= 0 )
									AddHP = 1;
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now += AddHP;
								if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now > m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total )
									m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now = m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total;
							}

						}
					}
				}
			}


			// Drawing happens only in the foreground with the screen on. A true result sets state
			// 9000 like the steps above.
			if( m_DGData.m_nIsForeground == 1
					&& m_DGImage.m_nIsScreenOn == 1
					&& m_DGData.m_nGameState != 9000
					&& m_DGImage.Draw_Game_Full_Screen() == true )
			{
				m_DGData.m_nGameState = 9000;
				return true;
			}

			// Runs every frame, whatever the game state.
			Check_Effect_Sound_State();

			return false;
		}

		//---------------------------------------------------------------
		boolean Check_Tier_Army_Select( int TouchIndex )
		{
			int i;
			boolean Trigger = false;


			// A touch in this strip (x 68..93, y 23..128) drops any pending army touch and is not
			// consumed.
			if( m_DGData.m_ClickPosition[ TouchIndex ].nDown_X >= 68
					&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_X <= 93
					&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_Y >= 43-20
					&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_Y <= 43+85 )
			{
				m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
				m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
				return false;
			}

			if( m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime > 0  )
				return false;

			// Six slots 86 px tall start at y 254, so slot i spans 254+86i to 340+86i; slot 2
			// covers 426..512. Neighbouring slots share an edge pixel, and the lower index wins
			// because of the break.
			for( i=0; i<6; i++ )
			{
				if( m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier > 0 ) //사용 가능한 군단
				{
					if( m_DGData.m_ClickPosition[ TouchIndex ].nDown_X >= 0
							&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_X <= 110
							&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_Y >= 254+i*86
							&& m_DGData.m_ClickPosition[ TouchIndex ].nDown_Y <= 254+i*86+86 )
					{
						// Touching the selected slot again clears the selection.
						if( m_DGData.m_UIbottomUserArmyInfo.SelectedArmy == i )
						{
							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;

							m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
							m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
						}
						else if( m_DGData.m_GamePlayInfo.RetentionStar >= m_DGData.m_BasicArmyInfo[ m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier-1 ][ m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum-1 ][0].Bye )
						{
							// The price is the first-level cost for the slot's tier and army, so
							// Tier and ArmyNum must both be at least 1.
							m_DGData.m_ClickPosition[ TouchIndex ].State = 4;
							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = TouchIndex;
							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = i;

							m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
							m_DGData.m_ShotOfMoneyAniTime[i] = 0;

							m_DGData.m_UIbottomUserArmyInfo.AniTime = 800;
							m_DGData.mGuardianInfoAry[ m_DGData.mGuardianNo ].HpAttackInfoShowTime = 0;
						}
						else if( m_DGData.m_nGameState == 500 )
						{
							// State 500 allows selection without enough stars.
							m_DGData.m_ClickPosition[ TouchIndex ].State = 4;
							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = TouchIndex;
							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = i;

							m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
							m_DGData.m_ShotOfMoneyAniTime[i] = 0;

							m_DGData.m_UIbottomUserArmyInfo.AniTime = 800;
							m_DGData.mGuardianInfoAry[ m_DGData.mGuardianNo ].HpAttackInfoShowTime = 0;
						}
						else
						{
							// Not enough stars: the touch is released and the cost animation
							// restarts at 1000.
							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
							m_DGData.m_ShotOfMoneyAniTime[i] = 1000;
						}

						// Every branch counts the touch as handled, including a refused purchase.
						Trigger = true;
						break;
					}
				}
			}

			if( Trigger == true )
			{
				return true;
			}

			return false;
		}

	}
}
