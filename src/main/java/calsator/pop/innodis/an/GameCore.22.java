package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_BOTTOM_ARMY_INFO;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Not written by the handlers below. Each of them declares a local IsRun that shadows this
	 * field.
	 */
	public int IsRun = 0;
	
	/**
	 * In several handlers, when a loader returns true, m_nGameState is set to 9000 and the handler
	 * returns true at once, skipping the rest of its work.
	 */
	public class GameThread extends Thread
	{	
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
		
    	/**
    	 * Drops the army picked in the table onto the slot under the release point. Returns true
    	 * when a slot was hit, even if it was occupied and nothing changed. Returns false while
    	 * the table button countdown runs.
    	 */
    	boolean Check_Table_Army_Use(int TouchIndex)
    	{
    		if(m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime > 0)
    			return false;
    		
    		int i, nTopX = 0, nTopY = 0, nBottomX = 0, nBottomY = 0, IsRun = 0;
    		for(i=0; i<m_DGData.m_GamePlayInfo.MaxUseArmyNum; i++)
    		{
    			nTopX = 0;
    			// Slots are 110x86 boxes stacked from y=254, so slot 2 spans y 426 to 512. Bounds
    			// are inclusive, so y=340 falls in both slot 0 and slot 1, and the lower index
    			// wins because of the break.
    			nTopY = 254+(86*i);
    			nBottomX = nTopX+110;
    			nBottomY = nTopY+86;
    			
    			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=nTopX 
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_X<=nBottomX
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=nTopY
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=nBottomY)
    			{
    				// A non-negative Table_TouchIndex overwrites whatever the slot holds.
    				// Otherwise only an empty slot (Tier and ArmyNum both 0) is filled, and an
    				// occupied one just cancels the drag.
    				if(m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex >= 0)
    				{
        				m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_DGData.m_UIbottomUserArmyInfo.Table_Army_Tier;
        				m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_DGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum;
    				}
    				else if(m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier==0 && m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum==0)
        				{
            				m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_DGData.m_UIbottomUserArmyInfo.Table_Army_Tier;
            				m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_DGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum;
        				}
    				else
    				{
    					m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
    					IsRun = 1;
    					break;
    				}
    					
    				m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
    				m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
    				m_DGData.m_UIbottomUserArmyInfo.Table_Arrow_Time = 100000;
    				
    				// Clear any other slot already holding the same army
    				int j;
    				// Only the first duplicate is cleared. If it was the selected or touched slot,
    				// those indices are reset to -1 so they never point at an empty slot.
    				for(j=0; j<m_DGData.m_GamePlayInfo.MaxUseArmyNum; j++)
    				{
    					if(i==j)
    						continue;
    					
    					if(m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[j].Tier == m_DGData.m_UIbottomUserArmyInfo.Table_Army_Tier
    							&& m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[j].ArmyNum == m_DGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum)
    					{
    						if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy == j)
    							m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;
    						
    						if(m_DGData.m_UIbottomUserArmyInfo.TouchIndex == j)
    							m_DGData.m_UIbottomUserArmyInfo.TouchIndex = -1;
    						
    						m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[j].Tier = 0;
    						m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[j].ArmyNum = 0;
    						break;
    					}
    				}
    				
    				m_DGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
					IsRun = 1;
					break;
    			}
    		}
    		
    		if(IsRun != 0)
    			return true;
    		else
    			return false;
    	}
    	
    	/**
    	 * Requires a selected slot and a TouchIndex from 0 to 4. Releasing on the selected slot
    	 * keeps it, and releasing on another slot swaps them. Releasing outside every slot empties
    	 * the selected one and returns false.
    	 */
    	boolean Check_Bottom_UI_Army_Delete_Or_Change(int TouchIndex)
    	{	
    		if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy<0 || m_DGData.m_UIbottomUserArmyInfo.TouchIndex<0 
    			|| m_DGData.m_UIbottomUserArmyInfo.TouchIndex>=5 || m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime>0)
    			return false;
    		
    		int i, nTopX = 0, nTopY = 0, nBottomX = 0, nBottomY = 0, IsRun = 0;
    		for(i=0; i<m_DGData.m_GamePlayInfo.MaxUseArmyNum; i++)
    		{
    			nTopX = 0;
    			nTopY = 254+(86*i);
    			nBottomX = nTopX+110;
    			nBottomY = nTopY+86;
    			
    			if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=nTopX 
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_X<=nBottomX
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=nTopY
    				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=nBottomY)
    			{
    				if(i==m_DGData.m_UIbottomUserArmyInfo.SelectedArmy)
    				{
						IsRun = 1;
						break;
    				}
    				else if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy>=0)
    				{
    					// Swap the touched slot with the selected one
    					UI_BOTTOM_ARMY_INFO ChangeArmy;
    					// Swaps the array entries themselves, so both slot objects move with all
    					// their fields.
    					ChangeArmy = m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i];
    					m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i] = m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy];
    					m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy] = ChangeArmy;
    					
						m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;
    					m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
        				m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
        				
    					IsRun = 1;
    					break;
    				}
    			}
    		}
    		
    		// Released outside the slots: remove the selected army
    		if(IsRun == 0)
    		{
    			if(m_DGData.m_UIbottomUserArmyInfo.SelectedArmy>=0)
    			{
	        		m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].Tier = 0;
		    		m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_DGData.m_UIbottomUserArmyInfo.SelectedArmy].ArmyNum = 0;
    			}
    			m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;
				m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
				m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0;
    		}
    		
    		if(IsRun != 0)
    			return true;
    		else
    			return false;
    	}
    	
    	/**
    	 * Needs at least 1000 ticks of display. Both the press and the release must lie inside the
    	 * 113..221 by 655..800 box. At least one slot must hold an army with Tier above 0. Always
    	 * returns false unless the loader returns true.
    	 */
    	boolean Check_Use_Table_Army_Select_End(int TouchIndex)
    	{
    		if(m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime > 0)
    			return false;
    		
    		if(m_DGImage.m_nShowSumTick<1000)
    			return false;
    		
    		int i, IsRun = 0;
    		if(m_DGData.m_ClickPosition[TouchIndex].nUp_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nUp_X<=221 
				&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y>=655 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y<=800
				&& m_DGData.m_ClickPosition[TouchIndex].nDown_X>=113 && m_DGData.m_ClickPosition[TouchIndex].nDown_X<=221 
	    		&& m_DGData.m_ClickPosition[TouchIndex].nDown_Y>=655 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y<=800)
    		{
				for(i=0; i<m_DGData.m_GamePlayInfo.MaxUseArmyNum; i++)
				{
					if(m_DGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier <= 0)
						continue;
					
					IsRun = 1;
					break;
				}
				
				if(IsRun != 0)
				{
		    		// A positive Table_Button_ShowTime makes the other table handlers ignore
		    		// touches, so no slot changes after confirming.
		    		m_DGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime = 10;
		    		
					m_DGData.m_nIsLoading = 1;
    				
    				if(m_DGImage.Loading_Loading_BackGround(1))
    		    	{
    		    		m_DGData.m_nGameState = 9000;
    		    		return true;
    		    	}
					// The sound plays only when the loader returned false.
					m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
    			}
    		}
    		
    		return false;
    	}
    	
    	/**
    	 * Adds the frame time to AttackDelayTime even while moving. The monster is held at its
    	 * position once the next step would pass m_nEndLinePosition.
    	 */
    	boolean RushMon_Moving(int MonIndex)
    	{
    		m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;
    		
    		// For example, Type 305 gives MonsterNum 5 and MonsterType 300, which reads entry 4.
    		// MonsterNum must be at least 1, or the index becomes -1.
    		int MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type%100;
    		int MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
    		
    		// Only the whole-pixel part of the distance is applied, and the fraction carries to
    		// the next frame. With speed 45 and 33 ms the step is 1.485, so slow monsters still
    		// move on short frames.
    		double Dist = (double)((double)m_DGData.Get_Basic_MonInfo_Address(MonsterType)[MonsterNum-1].MoveSpeed*(m_DGData.m_nTimeTerm/(double)1000.0))+(double)m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder;
    		int MoveDir = (int)Dist;
    		
    		if(m_DGData.m_MapMonsterInfo[MonIndex].nY+MoveDir > m_DGData.m_nEndLinePosition)
    		{
    			MoveDir = 0;
    			// The end-line message is requested only when no message is showing and the state
    			// is 1100.
    			if(m_DGImage.m_pPlayMsg.Type==0 && m_DGData.m_nGameState==1100)
    			{
    				if(m_DGImage.Loading_Game_Play_Message_Image(4))
    				{	
    					m_DGData.m_nGameState = 9000;
    					return true;
    				}
    			}
    		}
    		m_DGData.m_MapMonsterInfo[MonIndex].nY += MoveDir;
    		m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
    		return false;
    	}
    	
    	boolean Check_Mon_5_1_Bullet_Info_And_Action(int BulletIndex)
    	{
    		double m_dFriction_Y = 0.98;
    		double MoveSpeed = 1.0;
    		int Army_BlockNum, Army_Floor;
    		
    		if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0)
    		{
    			// The axes are crossed: nY advances by Fx and nX by Fy. Fy loses 0.98 each call,
    			// so nX bends back toward smaller values along an arc.
    			m_DGData.m_MonBulletInfo[BulletIndex].nY += (double)((double)m_DGData.m_MonBulletInfo[BulletIndex].Fx*MoveSpeed);
    			m_DGData.m_MonBulletInfo[BulletIndex].Fy -= (double)((double)m_dFriction_Y*MoveSpeed);
    			
    			m_DGData.m_MonBulletInfo[BulletIndex].nX += (double)m_DGData.m_MonBulletInfo[BulletIndex].Fy;

    			// The bullet lands once nX drops to 92 or lower. It is pinned at 113, and a
    			// non-zero TotalTime keeps it out of this flight branch afterwards.
    			if(m_DGData.m_MonBulletInfo[BulletIndex].nX+21 <= 113)
    			{
            		m_DGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
        			m_DGData.m_MonBulletInfo[BulletIndex].nX = 113;
        			
        			m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
        			m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 0;
    			}
    			else
    			{
            		MYRECT Bomb_DamageBox = new MYRECT(); 
            		
            		// Cells are 70 px wide, so nY=500 and nX=260 give block 7 and floor 2. Casts
            		// truncate toward zero, so nX from 93 to 112 still maps to floor 0.
            		Army_BlockNum = (int)((double)m_DGData.m_MonBulletInfo[BulletIndex].nY/70.0);
            		Army_Floor = (int)((double)(m_DGData.m_MonBulletInfo[BulletIndex].nX - 113)/70.0);
            		
        			if(Army_BlockNum>=0&&Army_BlockNum<34&&Army_Floor>=0&&Army_Floor<3)
        			{
        				Bomb_DamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX-21);
                		Bomb_DamageBox.right = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX+21);
                		Bomb_DamageBox.top = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY-21);
                		Bomb_DamageBox.bottom = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY+21);
                		
                		// IsGuardianHit limits each bullet to one guardian hit. A normal hit deals
                		// 10% of the attack power, so 250 becomes 25.
                		if(m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit == 0 && m_DGData.Check_Multi_Guardian_DamageBox(Bomb_DamageBox))
                		{
                			if(m_DGData.mGuardianNo==2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State==6 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio==1)
                			{
                				m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY+10, 993);
                        		// In this guardian state the bullet is cleared at once and no army
                        		// or tower below is hit.
                        		m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
                        		return false;
                			}
                			else
                			{
                				m_DGData.Set_Guardian_Beaten_Effect((int)m_DGData.m_MonBulletInfo[BulletIndex].nX, (int)m_DGData.m_MonBulletInfo[BulletIndex].nY, 8);
                				m_DGData.Decrease_Guardian_Hp((int)((double)m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.10));
                				m_DGData.m_MonBulletInfo[BulletIndex].IsGuardianHit = 1;	
                			}
                		}
                				
                		// With an Atea tower of type 1 to 6, blocks 18 and up count as a target
                		// even without a living army there.
                		if(((m_DGData.m_AteaTowerInfo.Type>=1&&m_DGData.m_AteaTowerInfo.Type<=6) && Army_BlockNum>=18) 
                    		|| (m_DGData.m_BlockInfo[Army_BlockNum].Total_Army_Num > 0 
            					&& m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier > 0 
            					&& m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum > 0
            					&& m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].UpgradeNum > 0
            					&& m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp > 0))
                    	{
                    		MYRECT Army_DamageBox;
                    		Army_DamageBox = m_DGData.Get_Army_DamageBox(Army_BlockNum, Army_Floor);
                    		
            				if(m_DGData.Check_Collision(Bomb_DamageBox, Army_DamageBox))
                    		{       						
            					// IsHit prevents damage on every frame of one overlap. It is reset
            					// when the boxes separate, so a later overlap hits again.
            					if(m_DGData.m_MonBulletInfo[BulletIndex].IsHit == 0)
            					{
            						m_DGData.Set_Army_Beaten_Effect(Army_BlockNum, Army_Floor, 2, BulletIndex);
            						m_DGData.m_MonBulletInfo[BulletIndex].IsHit = 1;
            						
                            		if(Army_BlockNum<18)
                            		{
                						// A single army in the cell takes half damage. Only blocks
                						// below 18 lose army HP.
                						if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ArmyNum == 1)
                							m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, (int)(((double)m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power*0.5)));
                						else
                							m_DGData.Decrease_Army_Hp(Army_BlockNum, Army_Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
                            		}
                        			
                    				if(((m_DGData.m_AteaTowerInfo.Type>=1&&m_DGData.m_AteaTowerInfo.Type<=6) && Army_BlockNum>=18))
                            		{		
    									m_DGSound.StartVibrator(1);
                						m_DGData.Set_Atea_Beaten_Effect();
                						// Damage the Atea tower
	                					if(m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power))
	                					{
	                						if(m_DGImage.Loading_AteaTower_Image(0)) {
		        								m_DGData.m_nGameState = 9000;
		        								return true;
	                						}	
	                					}
                            		}
                            		else
                            		{
	                					// Shielded armies skip the state change to 6 and the stun
	                					// check.
	                					if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].ShieldEffectTime==0)
	                					{
	                						if(m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State == 3)
	                						{
	                							m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].State = 6;
	                							m_DGData.m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].AniTime = 0;
	                						}
	                						m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Army_BlockNum, Army_Floor);
	                					}          								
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
    	
    	/**
    	 * Only states 1 and 2 are handled here. Any other state does nothing.
    	 */
    	boolean ScreenAttack_Monster_State_And_Action(int MonIndex)
    	{
    		if(m_DGData.m_MapMonsterInfo[MonIndex].getState() == 1)
    		{	
    			if(ScreenAttack_Monster_StandBy_State(MonIndex))
    			{
    				m_DGData.m_nGameState = 9000;
    				return true;
    			}
    		}
    		else if(m_DGData.m_MapMonsterInfo[MonIndex].getState() == 2)
    		{
    			if(ScreenAttack_Monster_Moving_State(MonIndex))
    			{
    				m_DGData.m_nGameState = 9000;
    				return true;
    			}
    		}
    		
    		return false;
    	}
    	
    	boolean ScreenAttack_Monster_StandBy_State(int MonIndex)
    	{
    		// A negative AniTime is a countdown that advances only while no play message is shown.
    		// At zero the monster starts moving.
    		if(m_DGData.m_MapMonsterInfo[MonIndex].AniTime<0&&m_DGImage.m_pPlayMsg.Type==0)
			{
    			m_DGData.m_MapMonsterInfo[MonIndex].AniTime += m_DGData.m_nTimeTerm;
    			
    			if(m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 0)
    			{
    				m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
    				
    				m_DGData.m_MapMonsterInfo[MonIndex].setState(2);
    				
    				// Resume the wave timer when the next monster is not waiting
    				if(MonIndex+1<50)
    				{
    					if(m_DGData.m_MapMonsterInfo[MonIndex+1].AniTime>=0)
    						m_DGData.m_GamePlayInfo.WaveTimeRun = 1;
    				}
    				
    				if(m_DGImage.Loading_One_Monster_Type_Image(600, 0)) {
    					m_DGData.m_nGameState = 9000;
    					return true;
    				}
    			}
			}
    		else if (m_DGData.m_MapMonsterInfo[MonIndex].AniTime>=0)
    		{
    			// A monster that entered state 1 with AniTime at 0 (after an attack decision)
    			// waits 1000 ms of Safety_Time before state 3.
    			if(m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time>=1000)
    			{
    				m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time = 0;
    				m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
    				
    				m_DGData.m_MapMonsterInfo[MonIndex].setState(3);
    			}
    			else
    				m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time += m_DGData.m_nTimeTerm;
    		}
    		
    		return false;
    	}
    	
    	boolean ScreenAttack_Monster_Moving_State(int MonIndex)
    	{	
    		int MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type%100;
    		int MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
    		
    		BASIC_MON_INFO[] MonsterInfo = m_DGData.Get_Basic_MonInfo_Address(MonsterType);
        	
    		int y = m_DGData.m_MapMonsterInfo[MonIndex].nY/70;
    		
    		double Dist = (double)((double)MonsterInfo[MonsterNum-1].MoveSpeed*(m_DGData.m_nTimeTerm/(double)1000.0))+(double)m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder;
    		int MoveDir = (int)Dist;
    		
    		m_DGData.m_MapMonsterInfo[MonIndex].nY += MoveDir;
    		m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
    		
    		// The block is taken after this frame's move.
    		int Now_Block = m_DGData.m_MapMonsterInfo[MonIndex].nY/70;
    		
    		// Zigzag sideways between the left and right edges
    		if(m_DGData.m_MapMonsterInfo[MonIndex].IsDoubleAttack == 0)
    		{
    			// IsDoubleAttack serves as the sideways direction here, and other values stop
    			// sideways motion. The left edge resets to 115, not 113, and the right edge clamps
    			// at 358.
    			m_DGData.m_MapMonsterInfo[MonIndex].nX -= m_DGData.MyRand()%3+5;
    			if(m_DGData.m_MapMonsterInfo[MonIndex].nX <= 113){
    				m_DGData.m_MapMonsterInfo[MonIndex].nX = 115;
    				m_DGData.m_MapMonsterInfo[MonIndex].IsDoubleAttack = 1;
    			}
    		} else if(m_DGData.m_MapMonsterInfo[MonIndex].IsDoubleAttack == 1){
    			m_DGData.m_MapMonsterInfo[MonIndex].nX += m_DGData.MyRand()%3+5;
    			if(m_DGData.m_MapMonsterInfo[MonIndex].nX >= 358){
    				m_DGData.m_MapMonsterInfo[MonIndex].nX = 358;
    				m_DGData.m_MapMonsterInfo[MonIndex].IsDoubleAttack = 0;
    			}
    		}
    		
    		// For nX from 115 to 358 this gives floors 0 to 3. For example, 358 gives 245/70 = 3.
    		int Mon_Floor = (m_DGData.m_MapMonsterInfo[MonIndex].nX - 113) / 70;	
    		
    		if(m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime>=MonsterInfo[MonsterNum-1].AttackDelay)
    		{
        		if(m_DGData.m_MapMonsterInfo[MonIndex].nY >= 30 && m_DGData.m_MapMonsterInfo[MonIndex].nY <= 770)
        		{
        			// Do not attack a block that is already being attacked
        			if(Now_Block>=0&&Now_Block<11&&Mon_Floor>=0&&Mon_Floor<4
        				&& m_DGData.m_ScreenAttackInfo.ScreenBlockInfo[Now_Block][Mon_Floor].AttackNum > 0)
        			{
        				// Takes 500 ms off the delay, so the attack is retried about 500 ms later
        				// instead of waiting a full delay.
        				m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime -= 500; 
        			}
        			else
        			{
        				m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
        				m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
        				m_DGData.m_MapMonsterInfo[MonIndex].setState(1);
        			}
        		}
    			else
    			{
    				// Outside y 30..770 no attack starts, and the same 500 ms retry applies.
    				m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime -= 500;
    			}
    		}
    		else
    		{
    			m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;
	        }
    		
    		return false;
    	}
    }
}
