package calsator.pop.innodis.an;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {
	// Thread
	public GameThread mThread;

	public class GameThread extends Thread {
		// Class
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		GameBillingMarket m_DGBillingMarket = null;
		private Context mContext;
		
		/**
		 * Handles a touch released during the prologue. Returns true when the skip area is hit, or
		 * when the drum path stops at state 9000; every other touch returns false.
		 */
		boolean Check_Prolog_Touch_Next_Run(int TouchIndex)
		{
			boolean b 							= true;
			// The skip area is checked before any state branch, so it works in states 300, 301 and
			// 302 alike.
			if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (403))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (480))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (665))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (800))		)
			{
				// Button
				m_DGImage.m_pSkipButton.RunDelayTime 	= 10;
				
				// Loading
				m_DGData.m_nIsLoading = 1;
				
				// A true result from the background loader sends the game to state 9000; only a
				// false result goes on to msgShowAdWeb.
				if(m_DGImage.Loading_Loading_BackGround(0))
				{
					m_DGData.m_nGameState 			= 9000;
				}
                else {
                    SnsApplication._gs.msgShowAdWeb(0);
                }
			}
			else
			{
				// State
				if		(		(m_DGData.m_nGameState == 300)
							||	(m_DGData.m_nGameState == 301)		)
				{
					// A tap only jumps the text animation to its end once it has run at least 500;
					// earlier taps are ignored.
					if (m_DGImage.m_pExpText.AniTime >= (500))	{	m_DGImage.m_pExpText.AniTime = (10000);	}
				}
				else if	(m_DGData.m_nGameState == 302)
				{
					if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (198))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (326))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (177))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (344))		)
					{
						{
							m_DGData.m_PrologDrums.Left_Run++;
							m_DGData.m_PrologDrums.Left_AniTime = 1000;
							
							// A negative time holds the explanation text back while the drum
							// animation plays.
							m_DGImage.m_pExpText.AniTime = -10000;
						}
					}
					else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (198))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (326))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (446))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (613))		)
					{
						{
							m_DGData.m_PrologDrums.Right_Run++;
							m_DGData.m_PrologDrums.Right_AniTime = 1000;
							
							m_DGImage.m_pExpText.AniTime = -10000;
						}
					}
					else
					{
						// The text is restarted only when neither drum is still animating, so a
						// miss during a drum hit changes nothing.
						if		(		(m_DGData.m_PrologDrums.Right_AniTime <= 0)
								&&	(m_DGData.m_PrologDrums.Left_AniTime <= 0)		)
						{
							{
								m_DGImage.m_pExpText.AniTime = (0);
							}
						}
					}
					
					// Hits on each drum are counted apart: one left and one right hit (1 and 1) do
					// not pass, two on the same drum do.
					if	(		(m_DGData.m_PrologDrums.Left_Run >= (2))
							||	(m_DGData.m_PrologDrums.Right_Run >= (2))		)
					{
						// Image
						m_DGImage.FreeSurface_ExpText_Image();
						
						// Loading	Stage Select
						if (m_DGImage.Loading_Stage_Select_Image(m_DGData.m_StageSelectInfo.Constellation))
						{
							m_DGData.m_nGameState = 9000;
							// This returns true because b is only cleared further down, unlike a
							// normal drum pass.
							return b;
						}
						
						// PopUp Init
						m_DGData.Init_PopUp_Window_Info(0);
						
						// Loading Background
						if(m_DGImage.Loading_Loading_BackGround(0))
						{
							m_DGData.m_nGameState = 9000;
							return b;
						}
						
						// The stage-select state is set only after both loaders reported no
						// failure; the sound and counters below follow it.
						m_DGData.m_nGameState = 7200;
						
						// Sound Setting
						m_DGSound.Close_Sound(m_DGSound.m_pBgmSound);
						m_DGSound.Loading_BGM_Sound(5);
						m_DGSound.PlaySound(m_DGSound.m_pBgmSound);
						
						// Ani
						m_DGImage.m_nAniNum = (0);
						
						// Score
						m_DGImage.m_nShowSumTick = (0);
						
						m_DGData.m_nStageResultButton = (0);
						
						m_DGData.m_nIsLoading = 10;
					}
				}
				
				b = false;
			}
			
			return b;
		}
		
		/**
		 * Handles a touch released on the options popup. Always returns false, since b is never
		 * changed.
		 */
		boolean Check_GamePlay_Menu_Option_PopUp(int PopIndex, int TouchIndex)
		{
			boolean b 							= false;
			int IsButtonClick = 0;
			// The three popup buttons are exclusive of each other, but the vibration and volume
			// toggles below are tested on their own.
			if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (119))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (189))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (252))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (391))		)
			{
				m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] = (100);
				IsButtonClick = 1;
			}
			else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (119))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (189))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (413))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (552))		)
			{
				m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] = (100);
				IsButtonClick = 1;
			}
			else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (336))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (400))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (581))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (650))		)
			{
				m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = (100);
				IsButtonClick = 1;
			}
			
			if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (206))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (256))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (360))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (420))		)
			{
				// Vibration
				m_DGData.m_popUpOptionInfo.IsVibration = 1;
				IsButtonClick = 1;
				// Turning vibration on gives a 200 ms pulse at once as feedback.
				m_DGSound.m_VibratorInfo.mVibrator.vibrate(200L);
			}
			else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (206))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (256))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (470))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (530))		)
			{
				// Vibration
				m_DGData.m_popUpOptionInfo.IsVibration = 0;
				IsButtonClick = 1;
			}
			
			if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (258))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (320))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (360))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (420))		)
			{
				// On
				m_DGData.m_popUpOptionInfo.Volume = 1;
				
				// Volume	Sound
				m_DGSound.Change_All_Sound_Option_Test_Volume(m_DGData.m_popUpOptionInfo.Volume);
				
				IsButtonClick = 1;
			}
			else if	(		(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (258))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (320))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (470))
					&&	(m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (530))		)
			{
				// Off
				m_DGData.m_popUpOptionInfo.Volume = 0;
				
				// Volume	Sound
				m_DGSound.Change_All_Sound_Option_Test_Volume(m_DGData.m_popUpOptionInfo.Volume);
				
				IsButtonClick = 1;
			}
			
			// Sound
			if (IsButtonClick == 1)
			{				
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
			}
			
			return b;
		}
		
		/**
		 * Handles a touch press (nDown coordinates, not nUp) on the army table. Only the first
		 * open guardian info popup, in the order 0, 1, 2, takes the touch; the table and guardian
		 * buttons are then skipped.
		 */
		boolean Check_Table_Army_Select(int TouchIndex)
		{
			if	(m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow)
			{
				int IsButtonClick = 0;
				
				if (		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= (320))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= (373))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= (569))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= (622))	)
				{
					IsButtonClick = 1;
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = true;
					// Don't Show	Guardian Info	PopUp	Next	Stage..	YES
					if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck == true)
					{						
						// The "don't show again" choice is saved under its own key, so it survives
						// a restart; commit writes it before returning.
						SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem",Context.MODE_PRIVATE);

						SharedPreferences.Editor prefEdit = pref1.edit();
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse = true;
						prefEdit.putBoolean("ShowGuardWin", true);
						prefEdit.commit();
					}
					else
					{
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse = false;
					}
				}				
				
				// Sound
				if (IsButtonClick == 1)			{m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);}
			}			
			else if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1)
			{
				int IsButtonClick = 0;
				if (		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= (320))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= (373))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= (569))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= (622))	)
				{
					IsButtonClick = 1;
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = true;
					// Don't	Show	Guardian	Info	PopUp	Next	Stage..	YES
					if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck1 == true)
					{
						SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem",Context.MODE_PRIVATE);

						SharedPreferences.Editor prefEdit = pref1.edit();
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse1 = true;
						prefEdit.putBoolean("ShowGuardWin1", true);
						prefEdit.commit();
					}
					else
					{
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse1 = false;
					}
				}								
				// Sound
				if (IsButtonClick == 1)			{m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);}
			}
			else if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2)
			{
				int IsButtonClick = 0;
				if (		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= (320))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= (373))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= (569))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= (622))	)
				{
					IsButtonClick = 1;
					m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = true;
					// Don't	Show	Guardian	Info	PopUp	Next	Stage..	YES
					if (m_DGData.m_UIbottomUserArmyInfo.bGuardWinCheck2 == true)
					{
						SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem",Context.MODE_PRIVATE);

						SharedPreferences.Editor prefEdit = pref1.edit();
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse2 = true;
						prefEdit.putBoolean("ShowGuardWin2", true);
						prefEdit.commit();
					}
					else
					{
						m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse2 = false;
					}
				}								
				// Sound
				if (IsButtonClick == 1)			{m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);}
			}
			
			else
			{
				// Bottom	Button
				if	(		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= (68))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= (93))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= (23))
						&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= (128))		)
				{
					// Clears both touch indices and leaves the grid unchecked.
					m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
					m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
					return false;
				}
				
				// Skip
				else if (m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime > 0)
					return false;
				
				MYRECT	CellRt 						= new MYRECT();
				
				int Cell_StartX = (129);
				int Cell_StartY = (187);
				
				// table
				for (int j = 0; j < 5; j++)
				{
					// Column (tiers are laid out right to left)
					int i;						
					// Cells are 80 x 85, columns right to left: i = 3 gives left 129, i = 0 gives
					// 129 + 3*80 = 369 to 449; row j = 4 spans 527 to 612. Edges are inclusive, so
					// a point on a shared edge goes to the cell scanned first, the left or upper
					// one.
					for (i= 3; i >= 0; i--)
					{
						// Cell Rect
						CellRt.left		= Cell_StartX + (3 - i) * (80);
						CellRt.right 	= CellRt.left + (80);
						CellRt.top 		= Cell_StartY + (j) * (85);
						CellRt.bottom 	= CellRt.top + (85);
						
						// Cell Hit
						if	(		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= CellRt.left)
								&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= CellRt.right)
								&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= CellRt.top)
								&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= CellRt.bottom)		)
						{
							// The array is indexed [column][row]. 1 selects the army; 2 marks an
							// item shop cell.
							if(m_DGData.m_nArmyIsAvailable[i][j] == 1)
							{
							m_DGData.m_ClickPosition[TouchIndex].State	 		=	(4);
							
							m_DGData.m_UIbottomUserArmyInfo.Table_Army_Tier			= i + 1;
							m_DGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum 		= j + 1;
							m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = TouchIndex;
							m_DGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime 	= 0;
							}
							// item shop
							else if (m_DGData.m_nArmyIsAvailable[i][j] == 2)
							{
								{
								// Available
								int nSelItem 						= 0;
								
								
								// The condition is true exactly when bUseItem_Scorpion is set,
								// whatever the mode; only cell (2, 4) qualifies.
								if (		(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion)
												||	(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion)
														&&	(m_DGData.m_nIsInfinityMode == 1)				)			)
										&&	(i == 2)
										&&	(j == 4)				)
								{
									{
										nSelItem = 6;	// Scorpion
										
										// The current state is handed over before it is replaced
										// by 7450.
										m_DGData.Set_ItemShop_Select_Info(nSelItem, m_DGData.m_nGameState);
																				
										// State
										m_DGData.m_nGameState = 7450;
										
										// Reinitialize owned items
										 if(mThread.m_DGBillingMarket != null)
											m_DGBillingMarket.doInitializeOwnedItems();
										
										// Loading
										if(m_DGImage.Loading_ItemShop_Select_Image())
										{
											m_DGData.m_nGameState = 9000;
											return true;
										}
										return true;
									}
								}
								else if		(		(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter)
														||	(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter)
																&&	(m_DGData.m_nIsInfinityMode == 1)				)			)
												&&	(i == 3)
												&&	(j == 1)				)
								{
									{
										// Hunter sits at cell (3, 1).
										nSelItem = 7;	// Hunter
										
										m_DGData.Set_ItemShop_Select_Info(nSelItem, m_DGData.m_nGameState);
										
										// State
										m_DGData.m_nGameState = 7450;
										
										// Reinitialize owned items
										 if(mThread.m_DGBillingMarket != null)
											m_DGBillingMarket.doInitializeOwnedItems();
										
										// Loading
										if(m_DGImage.Loading_ItemShop_Select_Image())
										{
											m_DGData.m_nGameState = 9000;
											return true;
										}
										return true;
									}								
								}
								else if		(		(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle)
														||	(		(m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle)
																&&	(m_DGData.m_nIsInfinityMode == 1)					)			)
												&&	(i == 3)
												&&	(j == 4)				)
								{
									{
										// Turtle sits at cell (3, 4).
										nSelItem = 8;	// Turtle
										
										m_DGData.Set_ItemShop_Select_Info(nSelItem, m_DGData.m_nGameState);
										
										// State
										m_DGData.m_nGameState = 7450;
										
										// Reinitialize owned items
										 if(mThread.m_DGBillingMarket != null)
											m_DGBillingMarket.doInitializeOwnedItems();
										
										// Loading
										if(m_DGImage.Loading_ItemShop_Select_Image())
										{
											m_DGData.m_nGameState = 9000;
											return true;
										}
										return true;
									}								
								}
								}
							}
							
							// Any cell hit takes the touch and returns true, even one whose value
							// is neither 1 nor 2.
							return true;
						}
					}
				}

				int maxGuardianNum = 3;
				
				// Guardian
				for (int i = 0; i < maxGuardianNum; i++)
				{
					// Each guardian button is a 76 x 76 square starting at its Def position.
					if	(		(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= Def.GuardianSelectButtonPosAry[i][0])
							&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_X <= Def.GuardianSelectButtonPosAry[i][0] + (76))
							&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= Def.GuardianSelectButtonPosAry[i][1])
							&&	(m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= Def.GuardianSelectButtonPosAry[i][1] + (76))		)
					{	
						int IsButtonClick = 0;
						// Infinity mode makes every guardian selectable whether or not it is
						// owned.
						if	(		(m_DGData.mGuardianInfoAry[i].IsGet == 1)
									||	(m_DGData.m_nIsInfinityMode == 1)								)
						{
							m_DGData.mGuardianNo						= i;
							m_DGData.mGuardianInfoAry[i].HpAttackInfoShowTime = 5000;
							
							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy 	= -1;
							m_DGData.m_UIbottomUserArmyInfo.AniTime 		= 0;
							m_DGData.m_UIbottomUserArmyInfo.ShowTime 		= 0;							
							
							// The info popup opens only while the matching bGuardWinUse flag is
							// false. The click sound plays only when a popup opens.
							if	(		(m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse == false)
									&&	(m_DGData.mGuardianNo == 0)							)
							{ 
								IsButtonClick = 1;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow = true;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = false;
								m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 1;
							}
							if	(		(m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse1 == false)
									&&	(m_DGData.mGuardianNo == 1)							)
							{ 
								IsButtonClick = 1;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow1 = true;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = false;
								m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 2;
							}
							
							if	(		(m_DGData.m_UIbottomUserArmyInfo.bGuardWinUse2 == false)
									&&	(m_DGData.mGuardianNo == 2)							)
							{ 
								IsButtonClick = 1;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinShow2 = true;
								m_DGData.m_UIbottomUserArmyInfo.bGuardWinClose = false;
								m_DGData.m_UIbottomUserArmyInfo.nSelectGuardian = 3;
							}		
							if (IsButtonClick == 1)			{m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);}
							break;
						}
						else if	(		(m_DGData.mGuardianInfoAry[i].IsGet == 0)
									&&	(m_DGData.m_nIsInfinityMode != 1)				)
						{
							
							// Check
							if	(		(m_DGData == null)
									||	(m_DGImage == null)		)
							{
								break;
							}
							
							// Available
							  boolean bSuccess = false;
							
							int nSelItem = 0;
							  // Guardian 0 is never offered for sale, and 1 or 2 only while not
							  // yet bought.
							  if (i == 1)
							  {
								 if (m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade == false)
								 {
									bSuccess = true;
									nSelItem = 2;	// Spade
								 }
							  }
							  else if (i == 2)
							  {
								 if (m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney == false)
								 {
									bSuccess = true;
									nSelItem = 3;	// Stoney
								 }
							  }
							
							if (bSuccess)
							{
								m_DGData.Set_ItemShop_Select_Info(nSelItem, m_DGData.m_nGameState);
								
								// State
								m_DGData.m_nGameState = 7450;
								
								// Reinitialize owned items
								 if(mThread.m_DGBillingMarket != null)
									m_DGBillingMarket.doInitializeOwnedItems();
								
								// Loading
								if(m_DGImage.Loading_ItemShop_Select_Image())
								{
									// Only a loader failure returns true. A successful switch to
									// 7450 still breaks out and returns false.
									m_DGData.m_nGameState = 9000;
									return true;
								}
							}
						}
						
						break;
					}
				}
			}
			
			return false;
		}	
	}
}
