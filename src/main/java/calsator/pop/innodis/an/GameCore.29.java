package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.sns.SnsApplication;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback{
	public class GameThread extends Thread 
	{	
		/**
		 * These stay null until assigned from outside. Every check below dereferences them without
		 * testing.
		 */
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		// Menu 메인부분/ Help Panel
		boolean Check_Main_Menu_Help_Image(int PopIndex , int TouchIndex)
		{
			// Only decides whether the button click sound plays. Tab switches leave it at 0 and
			// stay silent.
			int	IsButtonClick = 0;
			// popup type 13: help
			if(m_DGData.m_PopUpWindow[PopIndex].Type == 13 && m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 0)
				{
				// The close box shares the y = 700 line with the third tab box below, so close is
				// tested first and wins for x 405 to 470 at that height. Keep this order if the
				// boxes move.
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=405 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=475 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 700 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 780)
				{
					m_DGImage.mHelpImage.mAniTimeBtnClose = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=195 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=275 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 30 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 100)
				{
					m_DGImage.mHelpImage.mAniTimeBtnPrev = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=195 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=275 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 700 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 770)
				{
					m_DGImage.mHelpImage.mAniTimeBtnNext = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=15 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=95 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 700 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 780)
				{
					m_DGImage.mHelpImage.mAniTimeBtnAbout = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=400 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 275 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=430)
				{
					m_DGImage.mHelpImage.mTabNo = 0 ;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=400 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 445 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=600)
				{
					m_DGImage.mHelpImage.mTabNo = 1 ;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=400 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 605 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=700)
				{
					m_DGImage.mHelpImage.mTabNo =2;
				}

				}
			else if(m_DGData.m_PopUpWindow[PopIndex].Type == 13 && m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 1)
				{
				// The About sub-popup is expected in the slot right after the help panel. This is
				// the only path that can return true.
				if(Check_Main_Menu_About_PopUp(PopIndex+1,TouchIndex))
				{
					return true;
				}
				}

			// The result is false whether or not a button was hit, so callers cannot use it to
			// detect a button press.
			if(IsButtonClick == 1)
			{
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
				return false;
			}
			return false;
		}
		/**
		 * Handles the rank popup (type 14). The close button and the scroll and score buttons
		 * start a 100-tick button animation and play the click sound. The two tab areas only call
		 * setTabNo.
		 */
		boolean Check_Main_Menu_Rank_Image(int PopIndex , int TouchIndex)
		{
			int	IsButtonClick = 0;
			// popup type 14: rank
			if(m_DGData.m_PopUpWindow[PopIndex].Type == 14  )
				{
				// Close is tested before the tab areas. Its y range 670 to 760 starts below the
				// second tab's 450 to 650, so they never overlap.
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=390 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 670 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 760)
				{
					m_DGImage.mRankImage.mAniTimeBtnClose = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=390  && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 250 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=437)
				{
					m_DGData.mRankData.setTabNo(0);
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=390 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=470 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 450 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=650)
				{
					m_DGData.mRankData.setTabNo(1);
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=65 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=155 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 660 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=760)
				{
					m_DGImage.mRankImage.mAniTimeBtnDown = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=275 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=365 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 660 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=760)
				{
					m_DGImage.mRankImage.mAniTimeBtnUp = 100;
					IsButtonClick = 1;
				}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=70 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 10 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=130)
				{
					m_DGImage.mRankImage.mAniTimeBtnScoreloop = 100;
					IsButtonClick = 1;
				}

				}

			if(IsButtonClick == 1)
			{
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
				return false;
			}
			return false;
		}
		// Game states 400..404 are scenarios 1..5; leaving a scenario goes to 9000 (loading) or 7200 (reward)
		boolean Check_Scenario_Touch(int TouchIndex)
		{
			if(m_DGData.m_nGameState == 400 )
			{
				if(m_DGImage.mScenario1.Step < 3)
				{
					// The hit box uses the press-down point, not the release point, and reaches 10
					// px beyond the sprite. For x = 100 it spans 90 to 188.
					if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= m_DGImage.mScenario1.x-10 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= m_DGImage.mScenario1.x+88
						&& m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= m_DGImage.mScenario1.y-10 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= m_DGImage.mScenario1.y+88)
					{
						// A tap during a move is ignored, so a move in flight is never retargeted
						// and Step does not advance twice.
						if(m_DGImage.mScenario1.dx != 0 || m_DGImage.mScenario1.dy != 0)
							return false;	
				
						// The new target minus the current position gives the offset. For example,
						// MyRand() = 170 and x = 30 give 170 % 150 + 50 - 30 = 40.
						m_DGImage.mScenario1.dx = m_DGData.MyRand()%150+50 - m_DGImage.mScenario1.x;
						m_DGImage.mScenario1.dy = m_DGData.MyRand()%360 - m_DGImage.mScenario1.y;
						// Steps 0 to 2 each need a tap on the sprite. Steps 3 and 5 take no touch
						// here.
						m_DGImage.mScenario1.Step++;
						m_DGImage.mScenario1.AniTime = 0;
						return true;
					}
				}
				else if(m_DGImage.mScenario1.Step == 4)
				{
					// At step 4 the tap must land outside the sprite's box. The sprite is sent 30
					// px up and left of it, so a tap at (200, 400) targets (170, 370).
					if(!(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= m_DGImage.mScenario1.x-10 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= m_DGImage.mScenario1.x+88
						&& m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= m_DGImage.mScenario1.y-10 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= m_DGImage.mScenario1.y+88))
					{
						if(m_DGImage.mScenario1.dx != 0 || m_DGImage.mScenario1.dy != 0)
							return false;						
						m_DGImage.mScenario1.dx = (m_DGData.m_ClickPosition[TouchIndex].nDown_X-30) - m_DGImage.mScenario1.x;
						m_DGImage.mScenario1.dy = (m_DGData.m_ClickPosition[TouchIndex].nDown_Y-30) - m_DGImage.mScenario1.y;
						m_DGImage.mScenario1.Step++;
						return true;
					}

				}
				else if(m_DGImage.mScenario1.Step == 6)
				{
					// The box is the whole 480x800 screen. Only a release outside it is ignored.
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// This advances the step but still falls through to return false.
						m_DGImage.mScenario1.Step++;
						m_DGImage.mScenario1.AniTime = 0;
					}
				}
				else if(m_DGImage.mScenario1.Step  == 7)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// m_DGImage.m_pScenario DATA Free..
						m_DGImage.Free_Scenario_Image(0);
						if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = 9000;
						}
						else
						{
							// When loading returns false, the popup info is reset and the old BGM
							// is closed before the next one is loaded into the same m_pBgmSound
							// field and played.
							m_DGData.m_nGameState = 7200;
							m_DGData.Init_PopUp_Window_Info(0);		
							m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
							m_DGSound.Loading_BGM_Sound(5);
							m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
							SnsApplication._gs.msgShowAdWeb(0);
						}
						return true;
					}
				}
				
				return false;
			}
			else if(m_DGData.m_nGameState == 401 )
			{
				// Steps 2 and 3 take no touch here, so they must advance elsewhere.
				if(m_DGImage.mScenario2.Step  == 1 || m_DGImage.mScenario2.Step  == 4 || m_DGImage.mScenario2.Step  == 5)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						m_DGImage.mScenario2.Step++;
						m_DGImage.mScenario2.AniTime = 0;
						return true;
					}
				}
				else if(m_DGImage.mScenario2.Step  == 6)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// m_DGImage.m_pScenario DATA Free..
						m_DGImage.Free_Scenario_Image(0);
						if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = 9000;
						}
						else
						{
							m_DGData.m_nGameState = 7200;
							m_DGData.Init_PopUp_Window_Info(0);		
							m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
							m_DGSound.Loading_BGM_Sound(5);
							m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
							SnsApplication._gs.msgShowAdWeb(0);
						}
						return true;
					}

				}

				return false;
			}
			else if(m_DGData.m_nGameState == 402 )
			{
				// Steps 0 to 4 advance on any tap inside the screen box.
				if(m_DGImage.mScenario3.Step  >= 5)
				{
					if( m_DGImage.mScenario3.Step  == 7 || m_DGImage.mScenario3.Step  == 8)
					{
						if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
						{
							m_DGImage.mScenario3.Step++;
							m_DGImage.mScenario3.AniTime = 0;
							return true;
						}
					}

					else if( m_DGImage.mScenario3.Step  == 5 || m_DGImage.mScenario3.Step  == 6)
					{
						if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
						{
							// A full-screen tap skips a step: 5 goes to 7 and 6 goes to 8.
							m_DGImage.mScenario3.Step++;
							m_DGImage.mScenario3.Step++;
							m_DGImage.mScenario3.AniTime = 0;
							return true;
						}

						// This is reached only when the release point lies outside the 480x800 box
						// checked above.
						if(m_DGImage.mScenario3.Step == 5)
						{
							// A vertical drag of more than 400 px, from press-down to the current
							// nY, moves step 5 to 6.
							if(m_DGData.MyAbs(m_DGData.m_ClickPosition[TouchIndex].nDown_Y - m_DGData.m_ClickPosition[TouchIndex].nY) > 400)
							{
								m_DGImage.mScenario3.Step++;
								m_DGImage.mScenario3.AniTime = 0;
							}

						}
						else if(m_DGImage.mScenario3.Step == 6)
						{
							// Here the current point must be back within 200 px of the press-down
							// y to move step 6 to 7.
							if(m_DGData.MyAbs(m_DGData.m_ClickPosition[TouchIndex].nDown_Y - m_DGData.m_ClickPosition[TouchIndex].nY) < 200)
							{
								m_DGImage.mScenario3.Step++;
								m_DGImage.mScenario3.AniTime = 0;
							}

						}

					}
					else  if( m_DGImage.mScenario3.Step  == 9)
					{
						if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
						{
							// m_DGImage.m_pScenario DATA Free..
							m_DGImage.Free_Scenario_Image(0);
							if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
							{
								m_DGData.m_nGameState = 9000;
							}
							else
							{
								m_DGData.m_nGameState = 7200;
								m_DGData.Init_PopUp_Window_Info(0);		
								m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
								m_DGSound.Loading_BGM_Sound(5);
								m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
								SnsApplication._gs.msgShowAdWeb(0);
							}
							return true;
						}
					}
				}
				else
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						m_DGImage.mScenario3.Step++;
						m_DGImage.mScenario3.AniTime = 0;
						return true;
					}
				}

				return false;
			}
			else if(m_DGData.m_nGameState == 403)
			{
				// Step 0 takes no touch. Steps 1 to 7 advance on any tap but return false.
				if(1 <= m_DGImage.mScenario4.Step  && m_DGImage.mScenario4.Step < 8)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						m_DGImage.mScenario4.Step++;
						m_DGImage.mScenario4.AniTime = 0;
					}
				}
				else if(m_DGImage.mScenario4.Step ==8)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// m_DGImage.m_pScenario DATA Free..
						m_DGImage.Free_Scenario_Image(0);
						if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = 9000;
						}
						else
						{
							m_DGData.m_nGameState = 7200;
							m_DGData.Init_PopUp_Window_Info(0);		
							m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
							m_DGSound.Loading_BGM_Sound(5);
							m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
							SnsApplication._gs.msgShowAdWeb(0);
						}
						return true;
					}

				}

				return false;
			}
			else if(m_DGData.m_nGameState == 404)
			{
				if(m_DGImage.mScenario5.Step==1)
				{
					// The drum area is x 0 to 380 and y 261 to 539, smaller than the full screen.
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=380 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 261 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=539 )
					{
						// A touch counts only while DrumTime is 0. Setting it to 1 blocks further
						// counts until it is set back to 0.
						if(m_DGImage.mScenario5.DrumTime==0)
						{
							m_DGImage.mScenario5.DrumCnt++;
							m_DGImage.mScenario5.DrumTime = 1;
						}
					}
				}
				else if(3<= m_DGImage.mScenario5.Step  && m_DGImage.mScenario5.Step< 7)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						m_DGImage.mScenario5.Step++;
						m_DGImage.mScenario5.AniTime = 0;
					}
				}
				else if(m_DGImage.mScenario5.Step ==7)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >=0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <=480 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=800)
					{
						// m_DGImage.m_pScenario DATA Free..
						m_DGImage.Free_Scenario_Image(0);
						if(m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = 9000;
						}
						else
						{
							m_DGData.m_nGameState = 7200;
							m_DGData.Init_PopUp_Window_Info(0);		
							m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
							m_DGSound.Loading_BGM_Sound(5);
							m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
							SnsApplication._gs.msgShowAdWeb(0);
						}
						return true;
					}

				}

				return false;
			}
			
			return false;
		}
	}	
}
