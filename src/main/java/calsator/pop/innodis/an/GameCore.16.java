package calsator.pop.innodis.an;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {
	Activity mActivity = null;


	public class GameThread extends Thread {
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
        
        private Handler mHandler;
		private Context mContext;

		GameBillingMarket m_DGBillingMarket = null;
						

		boolean Check_Army_2_5_Bullet_Info_And_Action(int BulletIndex)	
		{
			int i;
			int IsCollision = 0;
			double MoveSpeed = 2;
			MYRECT BombRect;
			MYRECT Monster_DamageBox;
					
			
			if ( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 )			// bullet still in flight
				{					
				BombRect = new MYRECT();
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy = m_DGData.m_ArmyBulletInfo[BulletIndex].Fy - 0.98 * MoveSpeed; 
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;

				if ( m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001 
						&& m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001 )
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				}


				else
				{
					double radian = m_DGData.MyArcTan( m_DGData.m_ArmyBulletInfo[BulletIndex].Fy /m_DGData.m_ArmyBulletInfo[BulletIndex].Fx );
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int) (57.295828*radian);
				}

				BombRect.left	= (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
				BombRect.right	= BombRect.left + 30;
				BombRect.top	= (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 20);
				BombRect.bottom	= BombRect.top + 39;
				
					
				if ( BombRect.left <= 113 )
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 1000;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					BombRect.left	= 113;
					BombRect.right	= BombRect.left + m_DGData.m_BasicArmyInfo[m_DGData.m_ArmyBulletInfo[BulletIndex].Tier-1]
														[m_DGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1]
														[m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].AttackBound;
					BombRect.bottom	= (int) (m_DGData.m_ArmyBulletInfo[BulletIndex].nY + 45);
					BombRect.top	= BombRect.bottom - m_DGData.m_BasicArmyInfo[m_DGData.m_ArmyBulletInfo[BulletIndex].Tier-1]
														[m_DGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1]
														[m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].AttackBound;

					if ( BombRect.top < 7 )
					{
						BombRect.top = 7;
					}

					if (BombRect.bottom < BombRect.top) {
						BombRect.bottom = BombRect.top;
					}
				}

				for ( i = 0; i < 50; i++ )
				{
					IsCollision = 0;

					if ( m_DGData.m_MapMonsterInfo[i].Type > 0 
						&& m_DGData.m_MapMonsterInfo[i].NowHp > 0 
						&& m_DGData.m_MapMonsterInfo[i].nY > 5 )
					{
						if ( m_DGData.m_MapMonsterInfo[i].Type != 601 )
						{
							if ( m_DGData.m_MapMonsterInfo[i].Type != 1001 )
							{	
								Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
								if ( m_DGData.Check_Collision(Monster_DamageBox, BombRect) )	
									{
										
										IsCollision = 1;							
									}
							}		
							else if ( m_DGData.m_MapMonsterInfo[i].Type == 1001 )
							{
								if ( m_DGData.Check_Multi_Monster_DamageBox(i, BombRect) )
									{									
										IsCollision = 1;								
									}
							}
						}

						if ( IsCollision == 1 )
						{
							if ( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 
							&& m_DGData.m_MapMonsterInfo[i].Type == 1103 
							&& m_DGData.m_MapMonsterInfo[i].getState() == 12 )
							{
								return false;
							}

							
							m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							if ( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 )
							{
								if ( m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0 )
								{
									if ( (m_DGData.m_MapMonsterInfo[i].Type == 302) && (m_DGData.m_MapMonsterInfo[i].getState() == 1 ))
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0 );	
									}
									else
									{										
										m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
										m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3) );		

										m_DGData.Check_Monster_State_Beaten_Chagne(i);
									}		

									m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
									m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
									
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
									return false;
								}
							}
							else if (  (m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 1000) )
							{				
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
								int MonsterLevel = MonsterNum - 1;
								
								if ( (MonsterType == 300) || (MonsterType == 500) )
								{
									if ( (m_DGData.m_MapMonsterInfo[i].Type == 302) && (m_DGData.m_MapMonsterInfo[i].getState() == 1 ))
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0 );
									}
									else
									{
										m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5) );
										m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5) );
									}
								}
								else
								{								
									if ( (m_DGData.m_MapMonsterInfo[i].Type == 1101) && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3 )
									{
										m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3));
										m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3) );
									}
									else
									{		
										m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power ));
										m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power ) );
									}
								}
								if ( (m_DGData.m_MapMonsterInfo[i].Type != 302) || (m_DGData.m_MapMonsterInfo[i].getState() != 1 ))
								{
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
								}
							}
						}
					}
				}
				
				return false;
				
				}
			else
			{
				return false;
			}
	}

		

		boolean Check_Select_ItemShop_PopUp(int TouchIndex)
		{	
			
			if ( m_DGData.m_ClickPosition[TouchIndex].State == 2)
			{
				if ( m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind == 7472 )			
				{
					if ( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 129
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 201
					 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 252
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 392 )
					{							
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);				


						m_DGData.m_ItemShopSelectInfo.Select_ItemShopPopUp = 7466;
						
						Thread calT = new Thread(new Runnable() {
							public void run() {
								boolean bBuySuccess = false;

								try {
									Thread.sleep(50);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
						       if (m_DGBillingMarket == null)
						       { 
						        m_DGBillingMarket = GameBillingMarket.getInstance(mActivity, mContext,mHandler);	        
						       }
						       
						       String strNextId = "";
						       
						       if( m_DGBillingMarket != null ) {
							        if(m_DGBillingMarket.mbCheckSupport == false) {
							            m_DGBillingMarket.CheckBillingSupported();
							        }
							        
							    
								   if(m_DGBillingMarket.mbCheckSupport ) {									   
										if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 0 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+20) <= 999 )
											{
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);
											}
										}
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 1 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield+20) <= 999 )
											{
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);
											}
										}
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 2 )
										{
											if ( m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade == false )
											{
												if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+5) <= 999 
													&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku) == false )
												{
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade = true;										
													strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);		
												}
											}
										}
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 3 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney == false) )
											{
												if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+5) <= 999 
													&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku) == false )
												{
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney = true;										
													strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);		
												}
											}																		
										}
										else if ( (m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 4) || (m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 5) )
										{
											if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 4 )
											{
												if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+10) <= 999 
													&& m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney == false
													&& m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade == false
													&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku)== false)
												{	
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney = true;										
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade = true;	
											
													strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);		
												}
											}
											if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 5 )
											{
												if ( (m_DGData.m_ItemShopSelectInfo.nBuyItem_HP+30) <= 999 
													&& (m_DGData.m_ItemShopSelectInfo.nBuyItem_Shield+30) <= 999 
													&& m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney == false
													&& m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade == false
													&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku)== false)
												{	
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Stoney = true;										
													m_DGData.m_ItemShopSelectInfo.bBuyItem_Spade = true;	
											
													strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku);		
												}
											}
										}
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 6 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.bBuyItem_Scorpion == false)
												&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[ m_DGData.m_ItemShopSelectInfo.Current_Select_Item ].sku)== false )
											{
												m_DGData.m_ItemShopSelectInfo.bBuyItem_Scorpion = true;
										
												m_DGData.m_nArmyIsAvailable[2][4] = 1;		
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[6].sku);	
											}
										}		
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 7 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.bBuyItem_Hunter == false)
												&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[7].sku)== false )
											{
												m_DGData.m_ItemShopSelectInfo.bBuyItem_Hunter = true;
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[7].sku);

												m_DGData.m_nArmyIsAvailable[3][1] = 1;		
											}
										}	
										else if ( m_DGData.m_ItemShopSelectInfo.Current_Select_Item == 8 )
										{
											if ( (m_DGData.m_ItemShopSelectInfo.bBuyItem_Turtle == false)
												&& m_DGBillingMarket.CheckPurchasedHistory(GameBillingMarket.CATALOG[8].sku)== false )
											{
												m_DGData.m_ItemShopSelectInfo.bBuyItem_Turtle = true;
												strNextId = m_DGBillingMarket.GetNextProductId(GameBillingMarket.CATALOG[8].sku);

												m_DGData.m_nArmyIsAvailable[3][4] = 1;		
											}
										}	
										
										// if there is a next product to buy, then send request to buy it.
										if(strNextId != "") {
											if( m_DGBillingMarket.RequestPurchase(strNextId) ) {
									            // successfully start buying the item
												bBuySuccess = true;
											}
										}
								   }
						       }
								
								   if ( bBuySuccess == false )
								   {
									   m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind = 7470;	
										m_DGImage.Loading_ItemShop_PopUp_Image();							
										m_DGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun = true;
								   }
							}
						});
						 
						 calT.start();		

						
						return true;
					}
					else if ( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 129
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 201
					 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 413
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 553 )
					{							
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						m_DGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	= 7467;
						return true;
					}	
					
				}
				else if ( m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind == 7470 
					|| m_DGData.m_ItemShopSelectInfo.ItemShopPopUpKind == 7471 )
				{
					if ( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 130
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 199
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 328
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 554 )
					{
						m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
						m_DGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	= 7468;
						
						if ( m_DGBillingMarket != null )
							m_DGBillingMarket.initializeOwnedItems();
											
						return true;
					}	
				}
				if ( m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 336
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 392
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 581
						&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 639 )
				{
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
					m_DGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	= 7469;				

					if ( m_DGBillingMarket != null )
						m_DGBillingMarket.initializeOwnedItems();
										
					return true;
				}
				
			}
			
			return false;
		}		
		
	};
}
