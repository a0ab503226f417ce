package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.sns.SnsApplication;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback
{
	public int IsRun=0;

	public class GameThread extends Thread
	{
		GameData m_DGData=null;
		GameSound m_DGSound=null;
		GameImage m_DGImage=null;
		/**
		 * Refers to this thread itself.
		 */
		GameThread m_DGCore=this;
		GameBillingMarket m_DGBillingMarket = null;
		
		/**
		 * Places the selected army during tutorial steps 5 and 8. Returns true when the touch was
		 * used.
		 */
		boolean Check_Tutorial_Army_Create_InMap(int TouchIndex)  ///if Click_Position move Mouse , Click
		{
			int Tier=m_DGData.m_UIbottomUserArmyInfo.SelectedArmy;
			if(Tier<0) return false;
			Tier=m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].Tier;
			int Num=m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].ArmyNum;
			if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy<0) return false; ///if Empty
			
			// Rows visible in the 800 px view: a top of 140 gives rows 2 to 940/70 = 13. If the
			// end line is on screen, the last row is the end line's row instead. The result is
			// then capped at 18 when a tower type is set, otherwise at 33.
			int StartBlockNum=m_DGData.m_nShowMapTop/70;
			int EndBlockNum=(m_DGData.m_nShowMapTop+800)/70;
			
			if(m_DGData.m_nEndLinePosition>=m_DGData.m_nShowMapTop&&m_DGData.m_nEndLinePosition<=m_DGData.m_nShowMapTop+800)
				EndBlockNum=m_DGData.m_nEndLinePosition/70;
			if(m_DGData.m_AteaTowerInfo.Type>0&&EndBlockNum>=18) EndBlockNum=18;
			else if(EndBlockNum>=33) EndBlockNum=33;

			if(Num==4) return false;
			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X<113||m_DGData.m_ClickPosition[TouchIndex].nUp_X>323) return false; ///if Army Create
					
			// Rows and columns are 70 px cells. Columns start at x = 113: x = 200 gives
			// (200-113)/70 = 1, the middle column. The row adds the map scroll: y = 300 with
			// m_nShowMapTop = 210 gives 510/70 = 7.
			int BlockNum=(m_DGData.m_ClickPosition[TouchIndex].nUp_Y+m_DGData.m_nShowMapTop)/70;
			int MapArmyNum_X=(m_DGData.m_ClickPosition[TouchIndex].nUp_X-113)/70;			

			if(m_DGData.m_nIsTutorial==5&&MapArmyNum_X!=0)///Left Army
				return false;
			if(m_DGData.m_nIsTutorial==8&&MapArmyNum_X!=1) ///Middle Army
				return false;
			if(m_DGData.m_BlockInfo[BlockNum].MonNum[MapArmyNum_X]>0) return false;
			if(BlockNum<7||BlockNum>=34||MapArmyNum_X<0||MapArmyNum_X>=3) return false;

	
			int Bye=0;
			if(Bye==0)	{ ///Normal Army Mode
				// Only rows 7 to 17 accept an army, and never a row holding a boss monster.
				if(BlockNum>=18) return false;
				boolean IsBoss=false;	
				if(m_DGData.m_GamePlayInfo.BosMonNumInMap>0)
					if(m_DGData.Check_Boss_Monster_Block(BlockNum))
						IsBoss=true;
				 if(IsBoss) return false;	
				 
				 if( MapArmyNum_X==0)  {
					if(Bye==0) {
						 if(!m_DGData.Check_IsShow_Ghost_Block_Army_0(BlockNum,EndBlockNum,Tier,Num)) return false; 
						 else Bye=1;
					}
				}  
					
				
				 if(MapArmyNum_X==1)  {
					if(Bye==0) {
						 if(!m_DGData.Check_IsShow_Ghost_Block_Army_1(BlockNum,EndBlockNum,Tier,Num,1)) return false;
						 else Bye=1;
					}
				}  

				if(MapArmyNum_X==2)  {
					if(Bye==0) {
						 if(!m_DGData.Check_IsShow_Ghost_Block_Army_2(BlockNum,Tier,Num,1)) return false;  
						 else Bye=1;
					}
				}
			}
			
			if(Bye==0) return false;

			m_DGSound.PlayEffSound(m_DGSound.m_EffArmyCreateSound); ///Army Create Sound Start					

			
			// Tier and Num are 1-based, and index 0 is the base level, so this costs what a
			// freshly placed army costs.
			m_DGData.m_GamePlayInfo.RetentionStar
			-=m_DGData.m_BasicArmyInfo[Tier-1][Num-1][0].Bye;

			///Army Data Setting	
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier=Tier;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum=Num;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum=1;
			if(Bye==1) {
				if(MapArmyNum_X==0) m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State=2;
				else if(MapArmyNum_X==1) {
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State=1;
					// Column 0 starts in State 2. Columns 1 and 2 start in State 1 with a timer:
					// 20000 or 30000, or 60000 or 70000 for army 5 of tier 1 or 3.
					if((m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier==1||
						m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier==3)&&
					   m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum==5)
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].TreeAniTime=60000;
					else m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].TreeAniTime=20000;
				}
				else if(MapArmyNum_X==2){
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State=1;
					if((m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier==1||
						m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier==3)&&
					   m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum==5)
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].TreeAniTime=70000;
					else m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].TreeAniTime=30000;
				}
			}
			else if(Bye==2) {
				m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State=2;
			}
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].AniTime=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowAttackDelay=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Mon_SpeedDownRatio=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Mon_SpeedDownTime=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Mon_StunTime=0;		
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].MaxHp=
				m_DGData.m_BasicArmyInfo[Tier-1][Num-1][0].BasicHp;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp=
				m_DGData.m_BasicArmyInfo[Tier-1][Num-1][0].BasicHp;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].HpUpSum=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].PowerUpSum=0;
			m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].SpeedUpSum=0;				
			m_DGData.m_BlockInfo[BlockNum].Total_Army_Num++;
			

			// Army data and the star cost are already applied here. On a true result the method
			// returns without clearing the selection or advancing the tutorial.
			if(m_DGImage.Loading_One_Army_Image(Tier-1,Num-1,0,MapArmyNum_X))   {
				m_DGData.m_nGameState=9000;  return true;
			}
			
			m_DGData.m_UIbottomUserArmyInfo.SelectedArmy=-1;   	
			m_DGData.m_UIbottomUserArmyInfo.AniTime=0;  m_DGData.m_UIbottomUserArmyInfo.ShowTime=0;

			if(m_DGData.m_nIsTutorial==5) {  ///Army Create Success Time is Next Tutorial Setting Tutorial
				m_DGData.m_nIsTutorial=6;
				m_DGData.m_TutorialInfo.Run_Delay_Time=2000;
			}
			else if(m_DGData.m_nIsTutorial==8) {
				m_DGData.m_nIsTutorial=9;
				m_DGData.m_TutorialInfo.Run_Delay_Time=2000;
			}
			return true;  
		}
	
		boolean Check_Tutorial_Army_Sell_Upgrade_Button(int TouchIndex)  ///if Click_Position move Mouse , Click
		{
			// Both the press and the release must fall inside the same 70 by 70 box (x 113 to 183,
			// y 490 to 560), so a drag into or out of it does not count. That box is row 490/70 =
			// 7, column 0, which is why block 7 column 0 is used throughout the tutorial. This
			// branch runs at any tutorial step, but only while no army is marked for sell or
			// upgrade (BlockNum and Floor both -1).
			if(		m_DGData.m_ClickPosition[TouchIndex].nDown_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=183 &&
					m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=490 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=560 && 
					m_DGData.m_ClickPosition[TouchIndex].nUp_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=183 &&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=490 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=560) {
				if(m_DGData.m_SellUp_ArmyInfo.BlockNum==-1&&m_DGData.m_SellUp_ArmyInfo.Floor==-1) {
					m_DGData.m_SellUp_ArmyInfo.BlockNum=7;
					m_DGData.m_SellUp_ArmyInfo.Floor=0;
					m_DGData.m_SellUp_ArmyInfo.Type=3;///Survey Button Show
					m_DGData.m_SellUp_ArmyInfo.ButtonAniTime=0;
					m_DGData.m_nIsTutorial=14;
					m_DGData.m_TutorialInfo.Run_Delay_Time=700;
					return true;
				}
			}
			else if(m_DGData.m_nIsTutorial==16) {
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=187 &&
						m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=419 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=490 && 
						m_DGData.m_ClickPosition[TouchIndex].nUp_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=187 &&
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=419 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=490) {
					if(m_DGData.m_SellUp_ArmyInfo.Type==5) {///if Sell and Up Button Show
						int BlockNum=7; int MapArmyNum_X=0;
						// The army at block 7 column 0 must exist, be alive, and not already be in
						// sell or upgrade mode.
						if(	m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].IsSellUpgrade==0) {
							m_DGData.m_SellUp_ArmyInfo.Type=1; ///Sell and Cancel
							m_DGData.m_SellUp_ArmyInfo.ButtonAniTime=0;
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].IsSellUpgrade=1;
							// No sell effect is added while the army is in State 4.
							if(m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].State!=4)
								m_DGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,MapArmyNum_X,1);
							m_DGData.m_nIsTutorial=20;
							m_DGData.m_TutorialInfo.Run_Delay_Time=1500;
							return true;
						}
					}
				}
			}
			else if(m_DGData.m_nIsTutorial==19) {
				if(m_DGData.m_ClickPosition[TouchIndex].nDown_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=187 &&
						m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=559 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=630 && 
						m_DGData.m_ClickPosition[TouchIndex].nUp_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=187 &&
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=559 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=630) {
					if(m_DGData.m_SellUp_ArmyInfo.Type==5) {///if Sell and Up Button Show
						int BlockNum=7; int MapArmyNum_X=0;
						if(	m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp>0&&
							m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].IsSellUpgrade==0) {
							m_DGData.m_SellUp_ArmyInfo.Type=2; ///Up and Cancel
							m_DGData.m_SellUp_ArmyInfo.ButtonAniTime=0;
							
							// The cost is read at index UpgradeNum. For a fresh army (UpgradeNum =
							// 1) that is entry 1, not the base entry 0.
							m_DGData.m_GamePlayInfo.RetentionStar
							-=m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier-1]
							 						  [m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum-1]
							 						  [m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum].Upgrade;
							m_DGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,MapArmyNum_X,2);
							// Steps are not sequential: 19 leads to 17, and 16 leads to 20.
							m_DGData.m_nIsTutorial=17;
							m_DGData.m_TutorialInfo.Run_Delay_Time=1500;
							return true;
						}
					}
				}
			}
			return false;
		}

		boolean Check_UserSkill_Tutorial_Click(int TouchIndex) ///if Click_Position move Mouse , Click
		{
			if(m_DGData.m_nIsTutorial==1101||m_DGData.m_nIsTutorial==1201) { ///start Tutorial
				if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=162&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_X<=249&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=560&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=646) 
				{
					m_DGData.m_TutorialInfo.Continue_Button_AniTime=10000;
				}
			}
			else if(m_DGData.m_nIsTutorial==1102||m_DGData.m_nIsTutorial==1103||
				    m_DGData.m_nIsTutorial==1202||m_DGData.m_nIsTutorial==1203	)
				Check_UserSkill_Tutorial_UserSkill_Select_And_Apply(TouchIndex);
			// Always returns false, whatever the helper returns.
			return false;			
		}
		
		boolean Check_UserSkill_Tutorial_UserSkill_Select_And_Apply(int TouchIndex) 
		{
			if(m_DGData.m_nIsTutorial==1102&&  ///Select Heal Skill
				m_DGData.m_ClickPosition[TouchIndex].nUp_X>=399&&
				m_DGData.m_ClickPosition[TouchIndex].nUp_X<=476&&
				m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=3&&
				m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=79) {

			  // A skill is chosen only when it is available and no other skill is already
			  // selected.
			  if(m_DGData.m_GamePlayInfo.IsUserSkillAvailable[0]==1&&m_DGData.m_nUserSkillType==0) {
						   m_DGData.m_nIsTutorial=1103;
						   m_DGData.m_nUserSkillType=1;
						   if(m_DGImage.Loading_Tutorial_Image(0,3,2)) {
							 m_DGData.m_nGameState=9000; return true;  
						   }
					   }								
			}
			else if(m_DGData.m_nIsTutorial==1103) {  ///Heal User_Skill of Apply
				int MapArmyNum_X=(m_DGData.m_ClickPosition[TouchIndex].nUp_X-113)/70;

				int BlockNum=(m_DGData.m_ClickPosition[TouchIndex].nUp_Y+m_DGData.m_nShowMapTop)/70;
				// The skill applies only to the tutorial army at block 7, column 0.
				if(BlockNum==7&&MapArmyNum_X==0) {
					m_DGData.m_GamePlayInfo.TopSkill_Heal.Now-=10;
					// Heal adds 35% of the level's BasicHp (200 gives 70), capped at MaxHp. Each
					// heal costs 10 from TopSkill_Heal.Now.
					int Hp_Add=(int)((double)m_DGData.m_BasicArmyInfo[m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].Tier-1]
				                             [m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ArmyNum-1]
				                             [m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].UpgradeNum-1].BasicHp*0.35);
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp+=Hp_Add;
					if(m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp>=m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].MaxHp)
						m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].NowHp=m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].MaxHp;

					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].HealEffectTime=10;	
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].HpShowTime=10;	
				
					m_DGData.m_nIsTutorial=1104;
					m_DGData.m_TutorialInfo.Run_Delay_Time=3000;
				}
			}	
			else if(m_DGData.m_nIsTutorial==1202&&  ///Select Shield Skill
					m_DGData.m_ClickPosition[TouchIndex].nUp_X>=399&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_X<=476&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=89&&
					m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=165) {

				  if(m_DGData.m_GamePlayInfo.IsUserSkillAvailable[1]==1&&m_DGData.m_nUserSkillType==0) {
						   m_DGData.m_nIsTutorial=1203;
						   m_DGData.m_nUserSkillType=2;
						   if(m_DGImage.Loading_Tutorial_Image(0,3,2)) {
							 m_DGData.m_nGameState=9000; return true;  
						   }
					   }								
			}
			else if(m_DGData.m_nIsTutorial==1203) {///Shield User_Skill of Apply
				int MapArmyNum_X=(m_DGData.m_ClickPosition[TouchIndex].nUp_X-113)/70;
				int BlockNum=(m_DGData.m_ClickPosition[TouchIndex].nUp_Y+m_DGData.m_nShowMapTop)/70;
				if(BlockNum==7&&MapArmyNum_X==0) {

					m_DGData.m_GamePlayInfo.TopSkill_Defend.Now-=10;				
					m_DGData.m_BlockInfo[BlockNum].MapArmy[MapArmyNum_X].ShieldEffectTime=10;
					
					m_DGData.m_nIsTutorial=1204;
					m_DGData.m_TutorialInfo.Run_Delay_Time=3000;
				}
			}
			return false;
		}
		
		boolean Check_Game_Ending_Touch(int TouchIndex)
		{
			if(m_DGData.m_nGameState==7401) {
				// ShowTime encodes the scene as (ShowTime-2000)/10000. For example, 25000 gives
				// scene 2. A tap sets it to 2000+10000*3 = 32000, the start of the next scene.
				// Negative results count as scene 0, and only scenes 0 to 9 can be advanced.
				int State=(m_DGImage.m_pEndingImage.ShowTime-2000)/10000;
				if(State<=0) State=0;
				if(State>=0&&State<10) {
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=0&&m_DGData.m_ClickPosition[TouchIndex].nUp_X<=480&&
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=0&&m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=800) { ///Touch moves to the next ending scene
							 State++; 
							 m_DGImage.m_pEndingImage.ShowTime=2000+10000*State;
							 return true;
					}
				}
			}
			else if(m_DGData.m_nGameState==7402) { ///Last Ending
				// The last ending accepts a tap only after ShowTime passes 2000. The tap then
				// jumps to 12000.
				if(m_DGImage.m_pEndingImage.ShowTime>2000) {
					if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=0&&m_DGData.m_ClickPosition[TouchIndex].nUp_X<=480&&
						m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=0&&m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=800) { ///Last Touch State Ending
						m_DGImage.m_pEndingImage.ShowTime=12000;
						return true;
					}					
				}
			} 
			return false;
		}
		
		 boolean OnAppInitializing()
			{	
				IsRun=0;
				Class_Variable_All_Init();				
				// Continues only if IsRun is still 0 after Class_Variable_All_Init.
				if(IsRun==0) {
					m_DGData.m_nGameState=100;
					m_DGCore.m_DGImage.m_nAniNum=0;
					m_DGCore.m_DGImage.m_nShowSumTick=0;
					// Setup continues only when both loaders return false. If the army loader
					// returns true, the monster loader is never called.
					if( !m_DGData.Loading_Basic_Army_Info()&&!m_DGData.Loading_Basic_Monster_Info()) {
						m_DGData.Load_GamePlay_And_StageRun_Info();
						m_DGData.Load_InfinityMode_Practicable_Info();
						m_DGData.m_nCcurrTick=m_DGData.GetSystemTicks();
						// Starting the last update at the current tick makes the first frame's
						// elapsed time zero.
						m_DGData.m_nLastUpdate=m_DGData.m_nCcurrTick;
						m_DGData.m_nRefreshRate=10;				
						return true;
					}	
				}
				return false;
			}
		
		public void GameDestroy() {
			if(m_DGBillingMarket != null)	{
				m_DGBillingMarket.initializeOwnedItems();
				if (m_DGBillingMarket.mAndroidMarketPurchaseObserver != null) {
					ResponseHandler.unregister(m_DGBillingMarket.mAndroidMarketPurchaseObserver);
					m_DGBillingMarket.mAndroidMarketPurchaseObserver = null;
				}
				if (m_DGBillingMarket.mBillingService != null) {
					m_DGBillingMarket.mBillingService.unbind();
					m_DGBillingMarket.mBillingService = null;
				}
				m_DGBillingMarket = null;
			}
			// finish() and System.exit(0) end the process, so billing must be released before
			// them. Nothing after this point runs.
			SnsApplication._gs.finish();
			System.exit(0);
		}
	}   
}
