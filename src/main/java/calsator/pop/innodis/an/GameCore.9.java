package calsator.pop.innodis.an;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Game surface view; the nested GameThread holds the touch handlers that act on the army grid in
 * m_DGData.
 */
public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

	
	public GameThread mThread;
	
	public class GameThread extends Thread {

		GameData m_DGData = null;
		GameBillingMarket m_DGBillingMarket = null;
		
		private Context mContext;

		
		/**
		 * Applies the selected user skill (1 = heal, 2 = shield) to the army cell under the touch
		 * release point. Returns true only when a heal or shield was actually applied.
		 */
		boolean Check_UserSkill_Army_Apply(int TouchIndex)
		{	
									
			int Floor = 0;
			int BlockNum = 0;
			int IsArmy = 0;
			int Add_Hp = 0;
			
			boolean bApply = false;
			
			// Army columns start at x = 113; each block is 70 pixels wide and high
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113)
			{			
				// Worked example: nUp_X = 253 gives (253 - 113) / 70 = 2, so floor 2. Any x from
				// 323 up gives a floor of 3 or more, which the range check below rejects.
				Floor = (m_DGData.m_ClickPosition[TouchIndex].nUp_X - 113) / 70;
			
				// Row index uses map scroll: nUp_Y = 100 with m_nShowMapTop = 250 gives 350 / 70 =
				// block 5.
				BlockNum = (m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop) / 70;			
				
				if(Floor >= 0 && Floor < 3 && BlockNum >= 0 && BlockNum < 34)
				{
					if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 0  && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0)
					{									
										
						IsArmy = 1;
					}
					else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier <= 0)
					{										
						// An empty cell may be covered by a large army unit from the block above or the floor to the left
						if(BlockNum - 1 >= 0 && BlockNum - 1 < 34 && (m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier == 1 || m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier == 3) && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].NowHp > 0)
						{				
							IsArmy = 1;
							
							BlockNum--;
						}
						else if(Floor - 1 >= 0 && Floor - 1 < 3 && (m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].Tier == 2 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].Tier == 4) && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].NowHp > 0)
						{				
							IsArmy = 1;
							
							Floor--;
						}
					}						
					
					
					// Re-checked because BlockNum or Floor may have just been decremented to the
					// owning cell.
					if(BlockNum >= 0 && BlockNum < 34 && Floor >= 0 && Floor < 3 && IsArmy == 1)
					{
						if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 11)
						{
							if(m_DGData.m_nUserSkillType > 0)
							{
								boolean bCheck = false;
								
								if(m_DGData.m_nUserSkillType == 1)
								{
									// Heal is allowed only while current HP plus HpUpSum stays
									// below MaxHp.
									if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp + m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum < m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp)
									{										
										bCheck = true;
									}
								}
								else if(m_DGData.m_nUserSkillType == 2)
								{
									if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime == 0)
									{
										bCheck = true;
									}
								}								
								
								if(bCheck == true)
								{
									// Skills take effect only on blocks 0 to 17. Taps on lower
									// blocks return false with no gauge spent.
									if(BlockNum < 18)
									{
										if(m_DGData.m_nUserSkillType == 1)
										{

											// Units with ArmyNum other than 5 cost 10 gauge and
											// heal 35% of base HP. ArmyNum 5 costs 20 and heals
											// 15%.
											if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 5)
											{
												
												m_DGData.m_GamePlayInfo.TopSkill_Heal.Now-=10;		
												
												// Skill gauge used up: consume one HP item and refill it
												if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now <= 0 && m_DGData.m_ItemShopSelectInfo.bUseHPItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_HP > 0){
													m_DGData.m_ItemShopSelectInfo.nBuyItem_HP--;
													
													if(m_DGData.m_ItemShopSelectInfo.nBuyItem_HP == 0){
														m_DGData.m_ItemShopSelectInfo.bUseHPItem = false;
													}
													
													// The stored "hp" count is written only while it
													// stays above zero. Once it reaches zero, the last
													// positive value remains in preferences.
													m_DGData.m_EventPopUpGiveItemSelectInfo.hp--;
													
													if(m_DGData.m_EventPopUpGiveItemSelectInfo.hp > 0){
														// Mode 0 is private. commit() writes synchronously
														// on this thread.
														SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);		
														SharedPreferences.Editor prefEdit = pref.edit();
												        
											        	prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);

											        	prefEdit.commit();
													}
													
													// The gauge is refilled to 100 only when an item was
													// consumed.
													m_DGData.m_GamePlayInfo.TopSkill_Heal.Now=100;
													
													if(mThread.m_DGBillingMarket != null)
														m_DGBillingMarket.initializeOwnedItems();
												}
												
												// Table indices are 1-based fields minus one. The
												// checks above guarantee Tier, ArmyNum and
												// UpgradeNum are positive. Example: BasicHp 200
												// gives (int)(200 * 0.35) = 70.
												Add_Hp = (int)((double)m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].BasicHp * 0.35);
											}
											else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
											{

												m_DGData.m_GamePlayInfo.TopSkill_Heal.Now-=20;	
												

												if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now <= 0 && m_DGData.m_ItemShopSelectInfo.bUseHPItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_HP > 0){
													m_DGData.m_ItemShopSelectInfo.nBuyItem_HP--;
													
													if(m_DGData.m_ItemShopSelectInfo.nBuyItem_HP == 0){
														m_DGData.m_ItemShopSelectInfo.bUseHPItem = false;
													}
													
													m_DGData.m_EventPopUpGiveItemSelectInfo.hp--;
													
													if(m_DGData.m_EventPopUpGiveItemSelectInfo.hp > 0){
														SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);		
														SharedPreferences.Editor prefEdit = pref.edit();
												        
											        	prefEdit.putInt("hp", m_DGData.m_EventPopUpGiveItemSelectInfo.hp);

											        	prefEdit.commit();
													}
													
													m_DGData.m_GamePlayInfo.TopSkill_Heal.Now=100;
													
													if(mThread.m_DGBillingMarket != null)
														m_DGBillingMarket.initializeOwnedItems();
												}
												
												Add_Hp = (int)((double)m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].BasicHp * 0.15);
											}				
											
											m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp += Add_Hp;
											
											// Clamp so healing never exceeds MaxHp.
											if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp >= m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp)
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp = m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp;
											
											// Both timers restart at 10 on every heal, so the heal
											// effect and HP bar show again.
											m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime = 10;
											m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
											
											
											m_DGData.Check_Monster_Attribute_Attack_Cure(BlockNum, Floor);
											
											// Healing lifts the frog transformation
											if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 14 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 15)
											{
												// States 14 and 15 are cleared back to state 3 with
												// the frog timers zeroed. The effect is set before
												// the state changes.
												m_DGData.Set_Army_Frog_Change_Effect(BlockNum, Floor);									
						
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].FrogChangeTime = 0;
						 	
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
												
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
											}	
											
											bApply = true;
										}
										else if(m_DGData.m_nUserSkillType == 2)
										{

											// Same condition as the eligibility check above, so
											// this branch always runs when reached.
											if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime == 0)
											{

												if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 5)
												{
													
													m_DGData.m_GamePlayInfo.TopSkill_Defend.Now-=10;			
													
													// Skill gauge used up: consume one shield item and refill it
													if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now <= 0 && m_DGData.m_ItemShopSelectInfo.bUseShieldItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0){
														m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield--;
														
														if(m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield == 0){
															m_DGData.m_ItemShopSelectInfo.bUseShieldItem = false;
														}
														
														m_DGData.m_EventPopUpGiveItemSelectInfo.sp--;
														
														if(m_DGData.m_EventPopUpGiveItemSelectInfo.sp > 0){
															SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);		
															SharedPreferences.Editor prefEdit = pref.edit();
													        
												        	prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);

												        	prefEdit.commit();
														}
														
														m_DGData.m_GamePlayInfo.TopSkill_Defend.Now=100;
														
														if(mThread.m_DGBillingMarket != null)
															m_DGBillingMarket.initializeOwnedItems();
													}
												}
												else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
												{
													
													m_DGData.m_GamePlayInfo.TopSkill_Defend.Now-=20;								
													

													if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now <= 0 && m_DGData.m_ItemShopSelectInfo.bUseShieldItem && m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0){
														m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield--;
														
														if(m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield == 0){
															m_DGData.m_ItemShopSelectInfo.bUseShieldItem = false;
														}
														
														m_DGData.m_EventPopUpGiveItemSelectInfo.sp--;
														
														if(m_DGData.m_EventPopUpGiveItemSelectInfo.sp > 0){
															SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem", 0);		
															SharedPreferences.Editor prefEdit = pref.edit();
													        
												        	prefEdit.putInt("sp", m_DGData.m_EventPopUpGiveItemSelectInfo.sp);

												        	prefEdit.commit();
														}
														
														m_DGData.m_GamePlayInfo.TopSkill_Defend.Now=100;
														
														if(mThread.m_DGBillingMarket != null)
															m_DGBillingMarket.initializeOwnedItems();
													}
												}				
												
												// The shield runs for 10 units of ShieldEffectTime.
												// While it is non-zero, further shield taps on this
												// cell are refused.
												m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime = 10;
												
												bApply = true;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			
			return bApply;
		}
		
		
		/**
		 * Shows the HP bar of the army under a tap and records that cell in
		 * m_RecognitionRangeInfo. Always returns false.
		 */
		boolean Check_Show_Army_Hp(int TouchIndex)
		{
			
			int Floor = -1;
			int BlockNum = 0;
			int IsArmy = 0;
			
			// Defaults -1 and -2 keep a press left of x = 113 from ever matching. -1 fails the
			// floor range check, and -2 never equals a valid floor.
			int _UpFloor = -1;
			int _DownFloor = -2;
			
			
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 113)
			{			
				_UpFloor = (m_DGData.m_ClickPosition[TouchIndex].nUp_X - 113) / 70;
				
			}
			
			BlockNum = (m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop) / 70;			
			
			Floor = _UpFloor;
			
			if(Floor >= 0 && Floor < 3 && BlockNum >= 0 && BlockNum < 34)
			{
				
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X >= 113)
				{			
					_DownFloor = (m_DGData.m_ClickPosition[TouchIndex].nDown_X - 113) / 70;
					
				}
				
				// Only a tap that went down and up on the same cell counts
				if((m_DGData.m_ClickPosition[TouchIndex].nDown_Y + m_DGData.m_nShowMapTop) / 70 == BlockNum)
				{	
					if(_DownFloor == Floor)
					{
				
						if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0)
						{								
							
							IsArmy = 1;
						}
						else if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier <= 0)
						{	
							
							if(BlockNum - 1 >= 0 && BlockNum - 1 < 34 && (m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier == 1 || m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier == 3) && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].NowHp > 0)
							{				
								IsArmy = 1;
								
								BlockNum--;
							}
							else if(Floor - 1 >= 0 && Floor - 1 < 3 && (m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].Tier == 2 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].Tier == 4) && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].ArmyNum == 5 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].UpgradeNum > 0 && m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor - 1].NowHp > 0)
							{				
								IsArmy = 1;
								
								Floor--;
							}
						}						
						
						
						// The upper bound here is 33, so a block-33 cell never shows its HP bar.
						if(BlockNum >= 0 && BlockNum < 33 && Floor >= 0 && Floor < 3 && IsArmy == 1)
						{
							
							if(m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3 || m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
							{			
								
								m_DGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
								
								m_DGData.m_RecognitionRangeInfo.BlockNum = BlockNum;
								m_DGData.m_RecognitionRangeInfo.Floor = Floor;
								// ShowTime restarts at 0 for the newly selected cell.
								m_DGData.m_RecognitionRangeInfo.ShowTime = 0;	
							}
						}
					}
				}
			}

			// Result is constant. Callers get no signal whether the bar was shown.
			return false;
		}
		

	}
	

}
