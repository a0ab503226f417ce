package calsator.pop.innodis.an;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.sns.SnsApplication;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

	public class GameThread extends Thread {
		
		/**
		 * These are null until assigned. Check_Select_Stage dereferences all of them and mContext,
		 * so they must be set before any touch reaches it.
		 */
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		GameBillingMarket m_DGBillingMarket = null;
		private Context mContext;
		
		boolean Check_Select_Stage(int TouchIndex)
		{
			// Each event popup belongs to one constellation and stage, and while its bShow flag is
			// set it takes the touch, so the stage screen below is skipped. Only the first
			// matching popup in this chain is handled.
			if(m_DGData.m_StageSelectInfo.Constellation == 2 && m_DGData.m_StageSelectInfo.Select_Stage == 4 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow)
			{
				// Popup buttons are hit-tested on the press position (nDown), while the stage
				// screen below uses the release position (nUp). The upper box accepts and the
				// lower box declines; a touch outside both leaves the popup open.
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					// This accept path writes nothing to preferences; only the decline below
					// stores GiveItem as false.
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow = false;
					SnsApplication._gs.regFacebookEvent(1);
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					// Mode 0 is MODE_PRIVATE.
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 2 && m_DGData.m_StageSelectInfo.Select_Stage == 5 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					// The accepted state is stored before the reward is applied; commit writes
					// synchronously.
					prefEdit.putBoolean("GiveItem1", true);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1 = true;					
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.hp = m_DGData.m_EventPopUpGiveItemSelectInfo.hp+5;
					// The same editor is reused, so this second commit stores the new hp.
					prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
					prefEdit.commit();
					// Adds the whole stored hp total, not just the 5 granted here. With hp at 0
					// the first grant adds 5; if the other HP popup is accepted later, hp rises to
					// 10 and 10 more are added.
					m_DGData.m_ItemShopSelectInfo.nBuyItem_HP +=  m_DGData.m_EventPopUpGiveItemSelectInfo.hp;
					// Called only after the item count has changed.
					m_DGBillingMarket.initializeOwnedItems();
					Uri uri = Uri.parse("market://details?id=calsator.pop.innodis.an");
			    	Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
			    	mContext.startActivity(intent); 
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem1", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 2 && m_DGData.m_StageSelectInfo.Select_Stage == 6 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem2", true);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2 = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.sp = m_DGData.m_EventPopUpGiveItemSelectInfo.sp+5;
					prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);
					prefEdit.commit();
					// Like the HP grant, this adds the whole stored sp total, which the stage 6
					// popups of constellations 2 and 3 share.
					m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield += m_DGData.m_EventPopUpGiveItemSelectInfo.sp;
					m_DGBillingMarket.initializeOwnedItems();
					SnsApplication._gs.openMe2day();
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem2", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 3 && m_DGData.m_StageSelectInfo.Select_Stage == 4 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3 = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 = false;
					SnsApplication._gs.regFacebookEvent(2);
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem3", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 3 && m_DGData.m_StageSelectInfo.Select_Stage == 5 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem4", true);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4 = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.hp = m_DGData.m_EventPopUpGiveItemSelectInfo.hp+5;
					prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
					prefEdit.commit();
					// Shares hp with the stage 5 popup of constellation 2, so this also adds the
					// running total rather than 5.
					m_DGData.m_ItemShopSelectInfo.nBuyItem_HP +=  m_DGData.m_EventPopUpGiveItemSelectInfo.hp;
					m_DGBillingMarket.initializeOwnedItems();
					Uri uri = Uri.parse("market://details?id=calsator.pop.innodis.an");
			    	Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
					mContext.startActivity(intent);
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem4", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 = false;
				}
			}
			else if(m_DGData.m_StageSelectInfo.Constellation == 3 && m_DGData.m_StageSelectInfo.Select_Stage == 6 && m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 246 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 392)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem5", true);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5 = true;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.sp = m_DGData.m_EventPopUpGiveItemSelectInfo.sp+5;
					prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);
					prefEdit.commit();
					m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield += m_DGData.m_EventPopUpGiveItemSelectInfo.sp;
					m_DGBillingMarket.initializeOwnedItems();
					SnsApplication._gs.openMe2day();
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 110 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= 180 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= 424 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= 570)
				{
					SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
					SharedPreferences.Editor prefEdit =  pref1.edit();					
					prefEdit.putBoolean("GiveItem5", false);
					prefEdit.commit();
					m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5 = false;
					m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5 = false;
				}
			}
			else
			{
				// Simbol holds the top-left corners of the stage symbols, and each hit box is 70
				// by 70 from there. Only the first StageNum rows are filled.
				int Old_Stage = 0;
				int StartIndex = 0;
				int StageNum = 0;
				int[][] Simbol;
				Simbol = new int[20][2];
				Old_Stage = m_DGData.m_StageSelectInfo.Select_Stage;
				int StageSelect = -1;
				
				boolean IsButtonClick = false;
				
				// Touches are handled only while Select_Button is 0; any other value drops the
				// touch and returns false.
				if(m_DGData.m_StageSelectInfo.Select_Button == 0)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 81 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 143 )
					{
						// Until m_nShowSumTick reaches 1000 this button is ignored, with no sound.
						if(m_DGImage.m_nShowSumTick >= 1000)
						{
							m_DGData.m_StageSelectInfo.Select_Button = 1;
							m_DGData.m_nIsLoading = 1;
							// A true result from loading switches to state 9000 and returns true;
							// this and the full version path are the only true results.
							if(m_DGImage.Loading_Loading_BackGround(0))
							{
								m_DGData.m_nGameState = 9000;
								return true;
							}
							else
							{
								IsButtonClick = true; //Button Click
								SnsApplication._gs.msgShowAdWeb(0);
							}
						}
					}
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 72 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 144 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 261 )
					{
						// The difficulty bands are 117 pixels tall with one-pixel gaps at y 262,
						// 381 and 500; a tap there falls through to the symbol check.
						m_DGData.m_GamePlayInfo.LevelOfDifficulty = 1;
						IsButtonClick = true; //Button Click
					}				
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 72 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 263 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 380 )
					{
						m_DGData.m_GamePlayInfo.LevelOfDifficulty = 2;
						IsButtonClick = true; //Button Click
					}				
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 72 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 382 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 499 )
					{
						m_DGData.m_GamePlayInfo.LevelOfDifficulty = 3;
						IsButtonClick = true; //Button Click
					}
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 72 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 501 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 654 )
					{
						m_DGData.m_StageSelectInfo.Select_Button = 5;
						IsButtonClick = true; //Button Click
					}	
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 81 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 657 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 800 )
					{
						// Ignored until a stage has been selected; Select_Stage counts from 1.
						if(m_DGData.m_StageSelectInfo.Select_Stage > 0)
						{
							if(m_DGImage.m_nShowSumTick >= 1000)
							{
								m_DGData.m_StageSelectInfo.Select_Button = 6;
								m_DGData.m_nIsLoading = 1;
								if(m_DGImage.Loading_Loading_BackGround(0))
								{
									m_DGData.m_nGameState = 9000;
									return true;
								}
								else
								{
									IsButtonClick = true; //Button Click
									SnsApplication._gs.msgShowAdWeb(0);
								}
							}
						}					
					}
					else 
					{
						// Constellation 1 covers stage records 0 to 4 and constellation 2 covers
						// records 5 to 11. For any other constellation StageNum stays 0, so no
						// symbol can be hit.
						if(m_DGData.m_StageSelectInfo.Constellation == 1)
						{
							StartIndex = 0;
							StageNum = 5;
							Simbol[0][0] = 125; Simbol[0][1] = 106;
							Simbol[1][0] = 187; Simbol[1][1] = 221;
							Simbol[2][0] = 339; Simbol[2][1] = 366;
							Simbol[3][0] = 288; Simbol[3][1] = 517;
							Simbol[4][0] = 204; Simbol[4][1] = 604;
						}
						else if(m_DGData.m_StageSelectInfo.Constellation == 2)
						{
							// Symbol i maps to m_StageRunInfo[i + StartIndex], while Select_Stage
							// is set to i + 1 and counts within the constellation.
							StartIndex = 5;
							StageNum = 7;
							Simbol[0][0] = 176; Simbol[0][1] = 64;
							Simbol[1][0] = 256; Simbol[1][1] = 158;
							Simbol[2][0] = 274; Simbol[2][1] = 278;
							Simbol[3][0] = 251; Simbol[3][1] = 399;
							Simbol[4][0] = 146; Simbol[4][1] = 467;
							Simbol[5][0] = 175; Simbol[5][1] = 617;
							Simbol[6][0] = 299; Simbol[6][1] = 608;
						}
						
						if(m_DGData.m_StageSelectInfo.Constellation == 2)
						{
							for(int i=0; i<StageNum; i++)
							{
								if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= Simbol[i][0] &&  m_DGData.m_ClickPosition[TouchIndex].nUp_X <= Simbol[i][0]+70 && 
									m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= Simbol[i][1] &&  m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= Simbol[i][1]+70)
								{
									// Only the seventh symbol of this constellation (stage record
									// 11) reaches this. It frees the stage select images before
									// the full version info images load.
									if(i+5 >= 11)
									{
										m_DGData.m_nGameState = 7700;//Full Version Info [0]
										
										m_DGImage.FreeSurface_Stage_Select_Image();
										
										if(m_DGImage.Loading_Full_Version_Info_Image())
										{
											m_DGData.m_nGameState = 9000;
											return true;
										}
										
										// A false load result returns here without the button
										// sound.
										return false;
									}
									
									// A stage counts as cleared when its three high scores sum
									// above zero. It is selectable if cleared, if it is the first
									// of its constellation, or if the stage before it is cleared.
									if(m_DGData.m_StageRunInfo[i+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[2] > 0)
									{
										m_DGData.m_StageSelectInfo.Select_Stage = i+1;
										StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
										break;
									}
									else
									{
										if(i == 0)
										{
											m_DGData.m_StageSelectInfo.Select_Stage = i+1;
											StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
											break;
										}
										else
										{
											if(m_DGData.m_StageRunInfo[i+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[2] == 0)
											{
												if(m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[2] > 0)
												{
													m_DGData.m_StageSelectInfo.Select_Stage = i+1;	
													StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
													break;
												}
											}
										}
									}								
								}
							}
						}
						else if(m_DGData.m_StageSelectInfo.Constellation != 7)
						{
							for(int i=0; i<StageNum; i++)
							{
								if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= Simbol[i][0] &&  m_DGData.m_ClickPosition[TouchIndex].nUp_X <= Simbol[i][0]+70 && 
									m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= Simbol[i][1] &&  m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= Simbol[i][1]+70)
								{
									if(m_DGData.m_StageRunInfo[i+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[2] > 0)
									{
										m_DGData.m_StageSelectInfo.Select_Stage = i+1;
										StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
										break;
									}
									else
									{
										if(i == 0)
										{
											m_DGData.m_StageSelectInfo.Select_Stage = i+1;
											StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
											break;
										}
										else
										{
											if(m_DGData.m_StageRunInfo[i+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[i+StartIndex].HighScore[2] == 0)
											{
												if(m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[0] + m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[1] + m_DGData.m_StageRunInfo[(i-1)+StartIndex].HighScore[2] > 0)
												{
													m_DGData.m_StageSelectInfo.Select_Stage = i+1;	
													StageSelect = m_DGData.m_StageSelectInfo.Select_Stage;
													break;
												}
											}
										}
									}								
								}
							}
						}
					}
					
					// StageSelect stays -1 unless a symbol was hit, so the game starts only when
					// the tap lands on the stage that was already selected; the first tap just
					// selects it. This also runs after the button branches above, where
					// StageSelect is still -1.
					if(Old_Stage == StageSelect)//GAME START for First  Play
					{
						if(m_DGImage.m_nShowSumTick >= 1000)
						{
							m_DGData.m_StageSelectInfo.Select_Button = 6;
							m_DGData.m_nIsLoading = 1;
							if(m_DGImage.Loading_Loading_BackGround(0))
							{
								m_DGData.m_nGameState = 9000;
								return true;
							}
							else
							{
								IsButtonClick = true; //Button Click
								SnsApplication._gs.msgShowAdWeb(0);
							}
						}					
					}
				}
	
				// Selecting a symbol plays no sound; only buttons and the game start do.
				if(IsButtonClick)
				{
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);	//Button SE
				}
	
				return false;
			}
			return false;
		}
	}
}
