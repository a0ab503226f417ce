package calsator.pop.innodis.an;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Game surface view. Its thread holds the touch-handling routines for the item shop,
 * the item toggles in the map and the constellation selection.
 */
public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

	public GameThread	mThread;

	public class GameThread extends Thread {
		
		private Context		mContext;				// 어플리케이션 컨텍스트

		GameData			m_DGData				= null;
		GameSound			m_DGSound				= null;
		GameImage			m_DGImage				= null;
		
		GameBillingMarket	m_DGBillingMarket		= null;
		
		/**
		 * Checks the touch on the item shop screen.
		 * Scrollbar drag, up and down buttons, close button, buy buttons and item slots.
		 * @param TouchIndex touch index
		 * @return true if the touch was handled, false otherwise.
		 */
		boolean Check_Select_ItemShop(int TouchIndex){
			boolean bResult = false;
			
			//Scrollbar drag
			if(m_DGData.m_ClickPosition[TouchIndex].State == 3 && m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount > 4 && 
					m_DGData.m_ClickPosition[0].nDown_X >= 0 && m_DGData.m_ClickPosition[0].nDown_X <= 406 &&
					m_DGData.m_ClickPosition[0].nDown_Y >= 0 && m_DGData.m_ClickPosition[0].nDown_Y <= 500){
				m_DGData.m_ItemShopSelectInfo.bScroll_Moving = true;
				// The thumb is 61 wide and its left edge stays between 11 and 345, so its right
				// edge stays between 72 and 406. The list position is recomputed only inside that
				// range, and at either end the current item is left as it was.
				if(m_DGData.m_ClickPosition[0].nX > 345){
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 345;
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 406;
				} else if(m_DGData.m_ClickPosition[0].nX < 11){	
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 11;
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 72;
				} else {
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = m_DGData.m_ClickPosition[0].nX;
					m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = m_DGData.m_ClickPosition[0].nX + 61;
					if(m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount > 0){
						int ScrollHeight = 334;
						// The drag branch only runs when ItemShop_ItemCount is above 4, so this
						// divisor is at least 3 and never zero. For example, 6 items give 334 / 4
						// = 83. A thumb at left 100 gives (334 - 89) / 83 = 2, so the list starts
						// two items past First_List_Item, wrapped by the item count.
						int ListHeightPerItemCount = ScrollHeight / (m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount - 2);
						int nPosList = (ScrollHeight - (m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left - 11)) / ListHeightPerItemCount;
						if(nPosList < 0) nPosList = 0;
						m_DGData.m_ItemShopSelectInfo.Current_List_Item = (m_DGData.m_ItemShopSelectInfo.First_List_Item + nPosList) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
					}
				}	
			
				bResult = true;
			} else {
				//Up
				if(m_DGData.m_ClickPosition[TouchIndex].State == 2){
					// Up and Down both swap the two windows. The code keeps exactly one of
					// bDescript_Win and bList_Win true.
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 405 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 448 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 509 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 608){
						
						if(m_DGData.m_ItemShopSelectInfo.bDescript_Win == false){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}
						else{
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = false;
							m_DGData.m_ItemShopSelectInfo.bList_Win = true;
						}
					}
					//Down
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 405 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 448 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 609 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 708){
						
						if(m_DGData.m_ItemShopSelectInfo.bList_Win == false){
							m_DGData.m_ItemShopSelectInfo.bList_Win = true;
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = false;
						}
						else{
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
						}
					}
					
					//Close button
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 410 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 477 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 707 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 793){
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7460;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						// The owned-item refresh is skipped while no billing market is attached.
						if(m_DGBillingMarket!=null)
	            			m_DGBillingMarket.initializeOwnedItems();
						bResult = true;
					}
					//Buy button of list slot 1
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 327 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 389 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 358 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 434 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = m_DGData.m_ItemShopSelectInfo.Current_List_Item % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7461;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						
						m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7472;
						m_DGImage.Loading_ItemShop_PopUp_Image();
						m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
						
						bResult = true;
						
					}
					//Buy button of list slot 2
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 227 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 289 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 358 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 434 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 1 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 1) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7462;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						
						m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7472;
						m_DGImage.Loading_ItemShop_PopUp_Image();
						m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
						
						bResult = true;
					}
					//Buy button of list slot 3
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 126 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 188 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 358 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 434 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 2 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 2) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7475;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						
						m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7472;
						m_DGImage.Loading_ItemShop_PopUp_Image();
						m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
						
						bResult = true;
					}
					//Buy button of list slot 4
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 26 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 88 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 358 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 434 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 3 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 3) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7476;
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						
						m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7472;
						m_DGImage.Loading_ItemShop_PopUp_Image();
						m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
						
						bResult = true;
					}
					//List slot 1
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 313 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 407 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 23 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 448 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = m_DGData.m_ItemShopSelectInfo.Current_List_Item % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7464;
						
						// Selecting a slot from the list view switches to the description view.
						// From the description view, the view is left unchanged.
						if(m_DGData.m_ItemShopSelectInfo.bList_Win){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}
						
						bResult = true;
					}
					//List slot 2
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 213 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 307 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 23 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 448 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 1 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 1) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7465;
						
						if(m_DGData.m_ItemShopSelectInfo.bList_Win){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}

						bResult = true;
					}
					//List slot 3
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 207 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 23 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 448 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 2 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 2) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7473;
						
						if(m_DGData.m_ItemShopSelectInfo.bList_Win){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}
						
						bResult = true;
					}
					//List slot 4
					else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 13 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 107 &&
							m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 23 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 448 &&
							m_DGData.m_ItemShopSelectInfo.Current_List_Item + 3 < m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount){
						m_DGData.m_ItemShopSelectInfo.Current_Select_Item = (m_DGData.m_ItemShopSelectInfo.Current_List_Item + 3) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						m_DGData.m_ItemShopSelectInfo.Select_ItemShop = 7474;
					
						if(m_DGData.m_ItemShopSelectInfo.bList_Win){
							m_DGData.m_ItemShopSelectInfo.bDescript_Win = true;
							m_DGData.m_ItemShopSelectInfo.bList_Win = false;
						}
						
						bResult = true;
					}
				}
				//Touch down on the scrollbar
				else if(m_DGData.m_ClickPosition[0].State == 1 && m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount > 4 &&
						m_DGData.m_ClickPosition[0].nDown_X >= 0 && m_DGData.m_ClickPosition[0].nDown_X <= 406 &&
						m_DGData.m_ClickPosition[0].nDown_Y >= 469 && m_DGData.m_ClickPosition[0].nDown_Y <= 500){
					m_DGData.m_ItemShopSelectInfo.bScroll_Moving = true;
					if(m_DGData.m_ClickPosition[0].nX > 345){
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 345;
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 406;
						
						bResult = true;
					} else if(m_DGData.m_ClickPosition[0].nX < 11){	
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = 11;
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = 72;
						
						bResult = true;
					} else {
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left = m_DGData.m_ClickPosition[0].nX;
						m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.right = m_DGData.m_ClickPosition[0].nX + 61;
						if(m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount > 0){
							int ScrollHeight = 334;
							// A touch-down uses ItemShop_ItemCount - 1 where a drag uses - 2, so
							// the same thumb position can map to a different item. With 6 items
							// this gives 334 / 5 = 66. A thumb at left 100 gives 245 / 66 = 3,
							// where a drag at the same spot gives 2.
							int ListHeightPerItemCount = ScrollHeight / (m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount - 1);
							int nPosList = (ScrollHeight - (m_DGData.m_ItemShopSelectInfo.rt_ScrollButton.left - 11)) / ListHeightPerItemCount;
							if(nPosList < 0) nPosList = 0;
							m_DGData.m_ItemShopSelectInfo.Current_List_Item = (m_DGData.m_ItemShopSelectInfo.First_List_Item + nPosList) % m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount;
						}
						
						bResult = true;
					}	
				}
			}
			
			return bResult;
		}

		/**
		 * Toggles the heal and shield items in the map and uses them when the skill is spent.
		 * @param TouchIndex touch index
		 * @return true if the item button was touched, false otherwise.
		 */
		boolean Check_ItemToggle_Heal_Defend_Item_InMap(int TouchIndex){
			boolean bResult = false;
			boolean	nbuy = false;

			MYRECT	ItemRt = new MYRECT();
			
			// The button spans X 348 to 410 and Y 724 to 792. Its left edge sits 10 past 338, and
			// it is 10 wider than the 52 base.
			ItemRt.left = 338 + 10;
			ItemRt.right = ItemRt.left + 52 + 10;
			ItemRt.top = 724;
			ItemRt.bottom = ItemRt.top + 68;
			
			// One button toggles both the heal item and the shield item, each only while at least
			// one is owned.
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= ItemRt.left && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= ItemRt.right &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= ItemRt.top && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= ItemRt.bottom){
				
				if(m_DGData.m_ItemShopSelectInfo.nBuyItem_HP > 0){
					m_DGData.m_ItemShopSelectInfo.bUseHPItem = !m_DGData.m_ItemShopSelectInfo.bUseHPItem;
					
					if(m_DGData.m_ItemShopSelectInfo.bUseHPItem == true){
						// Turning an item on spends it only when its skill gauge is empty. The
						// gauge is refilled to 100 and the owned count drops by one. If the gauge
						// still has charge, only the flag flips.
						if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now <= 0){
							nbuy = true;
							
							m_DGData.m_GamePlayInfo.TopSkill_Heal.Now = 100;
							m_DGData.m_ItemShopSelectInfo.nBuyItem_HP--;
							// When the last item is spent, the flag is cleared so it cannot stay
							// on with nothing left to use.
							if(m_DGData.m_ItemShopSelectInfo.nBuyItem_HP == 0)
								m_DGData.m_ItemShopSelectInfo.bUseHPItem = false;
							
							m_DGData.m_EventPopUpGiveItemSelectInfo.hp--;
							if(m_DGData.m_EventPopUpGiveItemSelectInfo.hp > 0) {
								SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
								SharedPreferences.Editor prefEdit = pref1.edit();
								prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
								prefEdit.commit();
							}
						}
					}
				}
				if(m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0){
					m_DGData.m_ItemShopSelectInfo.bUseShieldItem = !m_DGData.m_ItemShopSelectInfo.bUseShieldItem;
					
					if(m_DGData.m_ItemShopSelectInfo.bUseShieldItem == true){
						if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now <= 0){
							nbuy = true;
							
							m_DGData.m_GamePlayInfo.TopSkill_Defend.Now = 100;
							m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield--;
							if(m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield == 0)
								m_DGData.m_ItemShopSelectInfo.bUseShieldItem = false;

							m_DGData.m_EventPopUpGiveItemSelectInfo.sp--;
							if(m_DGData.m_EventPopUpGiveItemSelectInfo.sp > 0) {
								SharedPreferences pref1 = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
								SharedPreferences.Editor prefEdit = pref1.edit();
								prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);
								prefEdit.commit();
							}
						}	
					}
				}
				// nbuy makes the owned-item refresh run once, even when both a heal and a shield
				// are spent on the same touch.
				if(nbuy)
					if(mThread.m_DGBillingMarket!=null)
						m_DGBillingMarket.initializeOwnedItems();
				
				bResult = true;
			}else{
				ItemRt.left = 338;
				ItemRt.right = ItemRt.left + 52;
				ItemRt.top = 81 + 12;
				ItemRt.bottom = ItemRt.top + 68;
				
				bResult = false;
			}

			return bResult;
		}

		/**
		 * Checks the touch on the constellation selection screen.
		 * @param TouchIndex touch index
		 * @return true if one of the buttons was touched, false otherwise.
		 */
		boolean Check_Select_Constellation(int TouchIndex){
			boolean bResult = false;
			
			// The bottom-left button is the only one here that plays the button sound.
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 116 &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 648 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 800){
				// Only the first choice is taken while Select_Constellation is 0. Later touches on
				// any button are still reported as handled but change nothing.
				if(m_DGData.m_ConstellationSelectInfo.Select_Constellation == 0){
					m_DGData.m_ConstellationSelectInfo.Select_Constellation = 1000;
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
				}
				
				bResult = true;
			}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 272 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 405 &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 88 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 245){
				if(m_DGData.m_ConstellationSelectInfo.Select_Constellation == 0){
					m_DGData.m_ConstellationSelectInfo.Select_Constellation = 1;
				}
				
				bResult = true;
			}
			else if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 273 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 458 &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 293 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 478){
				// This button needs StageAniTime[4] to be zero or more in addition to no prior
				// choice.
				if(m_DGData.m_ConstellationSelectInfo.Select_Constellation == 0 && m_DGData.m_ConstellationSelectInfo.StageAniTime[4] >= 0){
					m_DGData.m_ConstellationSelectInfo.Select_Constellation = 2;
				}
				
				bResult = true;
			}
			
			return bResult;
		}
	}
}
