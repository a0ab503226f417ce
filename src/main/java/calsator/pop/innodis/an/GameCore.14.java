package calsator.pop.innodis.an;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback{
	
	public class GameThread extends Thread {
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		GameBillingMarket m_DGBillingMarket = null;
		private Context mContext;
		
		void CallbackFacebookEvent(int pFlag)
		{
			// Flags 1 and 2 each set their own key and add 5 HP. Any other flag changes nothing.
			SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);
			SharedPreferences.Editor prefEdit = pref.edit();
			switch(pFlag)
			{
				case 1:
				{
					prefEdit.putBoolean("GiveItem", true);
					// The give flag is committed before the HP count, so each one is saved
					// separately.
					prefEdit.commit();
					m_DGData.m_ItemShopSelectInfo.nBuyItem_HP += 5;
					m_DGData.m_EventPopUpGiveItemSelectInfo.hp += 5;
					prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
					prefEdit.commit();
					m_DGBillingMarket.initializeOwnedItems();
				}
				break;
				case 2:
				{
					prefEdit.putBoolean("GiveItem3", true);
					prefEdit.commit();
					m_DGData.m_ItemShopSelectInfo.nBuyItem_HP += 5;
					m_DGData.m_EventPopUpGiveItemSelectInfo.hp += 5;
					prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);
					prefEdit.commit();
					m_DGBillingMarket.initializeOwnedItems();
				}
				break;
			}
		}

		//메인메뉴 팝업처리
		boolean Check_Main_Menu_Option_PopUp(int PopIndex, int TouchIndex) {
			int IsButtonClick = 0;
			if (m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 0) {// 버튼포커스 비서브팝업 선택시에 보이는 (원래팝업)
				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 189
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 252
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 391) {
					// A value of 100 starts the press animation of that button.
					m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] = 100;
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 189
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 413
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 552) {
					m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] = 100;
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 336 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 400
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 581
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 650) {
					m_DGImage.m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = 100;
					IsButtonClick = 1;
				}

				// These rows are separate if blocks from the chain above, so one release can hit
				// more than one region.
				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 190 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 234
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 361
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 420) {

					// A nonzero IsDataReSet makes this tap only clear the flag; the settings
					// sub-popup opens on the next tap.
					if (m_DGData.m_popUpOptionInfo.IsDataReSet == 0) {
						m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp = 1;
						m_DGData.m_PopUpWindow[PopIndex + 1].Type = 10;
						// This returns true only when the sub-popup image loads and the state
						// moves to 9000. Every other tap returns false, even when a button was
						// hit. PopIndex + 1 must be a valid popup slot.
						if (m_DGImage.Loading_PopUp_Window_Image(PopIndex + 1) == true) {
							m_DGData.m_nGameState = 9000;
							return true;
						}
						IsButtonClick = 1;

					} else {
						m_DGData.m_popUpOptionInfo.IsDataReSet = 0;
						IsButtonClick = 1;
					}
				}

				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 235 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 276
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 361
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 420) {
					m_DGData.m_popUpOptionInfo.IsVibration = 1;
					IsButtonClick = 1;
					m_DGSound.m_VibratorInfo.mVibrator.vibrate(200);
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 235 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 276
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 470
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 535) {
					m_DGData.m_popUpOptionInfo.IsVibration = 0;
					IsButtonClick = 1;
				}

				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 276 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 322
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 361
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 420) {

					m_DGData.m_popUpOptionInfo.Volume = 1;
					// 해당 볼륨을 조정한다
					m_DGSound.Change_All_Sound_Option_Test_Volume(m_DGData.m_popUpOptionInfo.Volume);
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 276 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 322
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 470
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 535) {
					m_DGData.m_popUpOptionInfo.Volume = 0;
					m_DGSound.Change_All_Sound_Option_Test_Volume(m_DGData.m_popUpOptionInfo.Volume);
					IsButtonClick = 1;
				}
			}

			else if (m_DGData.m_PopUpWindow[PopIndex].IsSubPopUp == 1
					&& m_DGData.m_PopUpWindow[PopIndex + 1].Type == 10) {// 버튼포커스 서브팝업 선택시에 보이는 (설정모드 팝업)
				if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 189
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 252
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 391) {
					m_DGImage.m_pPopUpWindow[PopIndex + 1].mAniTimeBtnAry[1][0] = 100;
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 119 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 189
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 413
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 552) {
					m_DGImage.m_pPopUpWindow[PopIndex + 1].mAniTimeBtnAry[1][1] = 100;
					IsButtonClick = 1;
				}
				else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 336 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 400
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 581
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 650) {
					m_DGImage.m_pPopUpWindow[PopIndex + 1].mAniTimeBtnAry[0][0] = 100;
					IsButtonClick = 1;
				}

			}

			if (IsButtonClick == 1) {
				m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
			}
			return false;
		}

		//업그레이드 판매 버튼처리
		boolean Check_Army_Sell_Upgrade_Button(int TouchIndex) {
			int Floor = -1;
			int DownFloor = -2;
			int BlockNum = -1;	
			int IsArmy = 0;
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113)
			{
				// The x >= 113 guard is needed because Java division truncates toward zero: x = 60
				// gives (60 - 113) / 70 = 0, which would wrongly pick column 0 instead of leaving
				// Floor at -1.
				Floor = (m_DGData.m_ClickPosition[TouchIndex].nUp_X - 113)/70;
			}
			// Rows are 70 px and scroll with m_nShowMapTop, so the map row comes from screen y
			// plus the offset. Example: y 100 with offset 1400 gives 1500 / 70 = row 21.
			BlockNum = (m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop)/70;
			if(Floor >= 0 && Floor < 3)
			{
				if(BlockNum >= 0 && BlockNum < 34)
				{
					if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 113)
					{	DownFloor = (m_DGData.m_ClickPosition[TouchIndex].nDown_X - 113)/70;
					}
					// The press and release must fall in the same cell, so a drag across cells
					// selects nothing. DownFloor starts at -2 so a press left of x 113 never
					// matches a valid Floor.
					if((m_DGData.m_ClickPosition[TouchIndex].nDown_Y + m_DGData.m_nShowMapTop)/70 == BlockNum && DownFloor == Floor)
					{ 
						if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0)//아군임?
						{
							IsArmy = 1;
						}
						else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier <= 0)
						{
							// A five-unit army of tier 1 or 3 also covers the row below it.
							// Tapping that empty row selects the army one row up.
							if( BlockNum-1 >= 0 && BlockNum-1 < 34 && (m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier == 1 || m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier == 3) 
								&& m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum-1].MapArmy[Floor].NowHp > 0)
							{
								IsArmy = 1;
								BlockNum--;
							}
							else if(Floor-1 >= 0 && Floor-1 < 3 && (m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].Tier == 2 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].Tier == 4)
								&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor-1].NowHp > 0)
							{
								IsArmy = 1;
								Floor--;
							}
						}
						// 각 판매 및 업그레이드 버튼팝업이 사눌아 있거나 버튼 생성될 예정일때

						if(BlockNum >= 0 && BlockNum < 33 && Floor >= 0 && Floor < 3)
						{
							if(m_DGData.m_nUserSkillType == 0)
							{
								if(m_DGData.m_SellUp_ArmyInfo.BlockNum == -1 && m_DGData.m_SellUp_ArmyInfo.Floor == -1 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0)
								{
									if(IsArmy == 1)
									{
										// In states 2, 9, 10, 12 and 13 no selection is recorded,
										// but the tap is still consumed by returning true.
										if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != 2
											&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != 12
											&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != 13
											&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != 9
											&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != 10)
										{
											m_DGData.m_SellUp_ArmyInfo.BlockNum = BlockNum;
											m_DGData.m_SellUp_ArmyInfo.Floor = Floor;
											m_DGData.m_SellUp_ArmyInfo.Type = 3;
											m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
										}
										return true;
									}
								}
								else if(m_DGData.m_SellUp_ArmyInfo.BlockNum == BlockNum && m_DGData.m_SellUp_ArmyInfo.Floor == Floor)
								{
									if(m_DGData.m_SellUp_ArmyInfo.Type != 1 && m_DGData.m_SellUp_ArmyInfo.Type != 2 && m_DGData.m_SellUp_ArmyInfo.Type != 4)
									{
										m_DGData.m_SellUp_ArmyInfo.Type = 4;
										m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
										return true;
									}
								}
								else if(m_DGData.m_SellUp_ArmyInfo.BlockNum != BlockNum || m_DGData.m_SellUp_ArmyInfo.Floor != Floor)
								{
									if(m_DGData.m_SellUp_ArmyInfo.Type != 1 && m_DGData.m_SellUp_ArmyInfo.Type != 2 && m_DGData.m_SellUp_ArmyInfo.Type != 4)
									{
										m_DGData.m_SellUp_ArmyInfo.Type = 4;
										m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
										return true;
									}
								}
							}
						}

					}
				}
			}
			return false;
		}
		
		//판매 버튼 처리
		boolean Check_ArmyInMap_Sell(int TouchIndex) {
			if(m_DGData.m_SellUp_ArmyInfo.BlockNum < 0 || m_DGData.m_SellUp_ArmyInfo.Floor < 0 || m_DGData.m_SellUp_ArmyInfo.BlockNum >= 34 ||  m_DGData.m_SellUp_ArmyInfo.Floor >= 3)
			{
				return false;
			}

			int BlockNum = m_DGData.m_SellUp_ArmyInfo.BlockNum;
			int Floor = m_DGData.m_SellUp_ArmyInfo.Floor;
			
			if(BlockNum < 0 || Floor < 0)
			{
				return false;
			}
			
			MYRECT SellRt = new MYRECT();
			int Sell_Y = 0;
			if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
			{
				if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1)
				{
					// The sell button sits above the army's row by an offset that depends on tier.
					// Armies with fewer than five units use -71, and a five-unit army with a tier
					// outside 1 to 4 uses 0.
					Sell_Y = -64;
				}
				else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2)
				{
					Sell_Y = -73;
				}
				else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3)
				{
					Sell_Y = -64;
				}
				else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4)
				{
					Sell_Y = -73;
				}
			}
			else
			{
				Sell_Y = -71;
			}
			if(BlockNum >= 0 && BlockNum < 34)
			{
				// Example: Floor 1, row 10, offset 500 and Sell_Y -71 give left 183, right 257,
				// top 700 - 71 - 500 = 129, bottom 200.
				SellRt.left = (Floor*70+113+0);
				SellRt.right = SellRt.left + 74;
				SellRt.top = (BlockNum*70) + Sell_Y - m_DGData.m_nShowMapTop;
				SellRt.bottom = SellRt.top + 71;
				
				// Taps are accepted only while the popup is in Type 5.
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= SellRt.left && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= SellRt.right 
					&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= SellRt.top && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= SellRt.bottom
					&& m_DGData.m_SellUp_ArmyInfo.Type == 5)
				{

					//판매를 할 수 있는 군대인지 검사
					if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0 
							&& m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 0)//아군임?
					{
						m_DGData.m_SellUp_ArmyInfo.Type = 1;
						m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
						// IsSellUpgrade is set here so the same army cannot be sold twice.
						m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade = 1;
						// No sell effect is added while the army is in state 4.
						if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State != 4)
						{
							m_DGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);
						}
						return true;
					}
					else
					{
						return false;
					}
				}
			}
			else
			{
				return false;
			}
			return false;
		}
		
	}
}
