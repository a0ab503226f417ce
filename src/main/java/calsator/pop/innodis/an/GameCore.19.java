package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback
{	
	public class GameThread extends Thread{	
	
		GameData m_DGData = null;
	
	    /**
	     * Advances every ice blade by one frame while the skill is active (IceBladeNum >= 0) and
	     * always returns false. Types 1 to 3 drift left, types 4 and 5 are thrown blades that
	     * speed up, and Type 0 marks a finished slot.
	     */
	    boolean Check_GodSpell_Skill_Blizzard_Action()
	    {
	    	//雪地返回的移动速度
	    	double MoveSpeed = 2.0;
	    	
	    	// Counts only slots at Type 0 this frame. Types 6 and 7 are not counted, so the skill
	    	// stays active until those slots return to 0.
	    	int Count = 0;
	    	//判断有效雪地数
	    	if(m_DGData.m_GodBlizzardSkillInfo.IceBladeNum >= 0)
	    	{
	    		//循环所有冰柱
	    		for (int i = 0; i < 6; i++)
				{
					if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 0)
						Count ++;
					else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type >= 1 &&
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type <= 3)
					{
						// Fx sets the vertical drift of a drifting blade. A touch elsewhere sets
						// it to -3 or 3 to steer it towards the chosen blade's row.
						m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY += m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx;
						
						if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 1)
							 m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX -= 2;
						else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 2)
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX --;
						else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 3)
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX --;
				
						//删除无效的雪地				
						if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 23 <= 113)
						{
							// A drifting blade is removed once nX <= 136 (nX - 23 <= 113). It
							// counts as consumed and adds one to IceBladeNum, just like a blade
							// that touches a monster.
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fy = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 0;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
				  			Count ++;
				  			m_DGData.m_GodBlizzardSkillInfo.IceBladeNum ++;
				  			continue;
						}
						
						//判断碰撞
						MYRECT Snow_DamageBox = new MYRECT();
						// The snow box is 47 x 42, from nX - 23 and nY - 21. For example, nX = 200
						// and nY = 100 give left 177, right 224, top 79 and bottom 121.
						Snow_DamageBox.left = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 23;
						Snow_DamageBox.right = Snow_DamageBox.left + 47;
						Snow_DamageBox.top = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 21;
						Snow_DamageBox.bottom = Snow_DamageBox.top + 42;
						
						for (int j = 0; j < 50; j++)
						{
							// A monster slot takes part only if it has a type, positive HP and nY
							// > 0.
							if(m_DGData.m_MapMonsterInfo[j].Type > 0 && m_DGData.m_MapMonsterInfo[j].NowHp > 0 &&
							   m_DGData.m_MapMonsterInfo[j].nY > 0)
							{
								int IsCollision = 0;
								
								// Type 1001 is tested against several boxes through
								// Check_Multi_Monster_DamageBox, not a single damage box.
								if(m_DGData.m_MapMonsterInfo[j].Type != 1001)
								{
									MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
									if(m_DGData.Check_Collision(Monster_DamageBox, Snow_DamageBox))
										IsCollision = 1;
								}
								else if(m_DGData.m_MapMonsterInfo[j].Type == 1001)
								{
									if(m_DGData.Check_Multi_Monster_DamageBox(j, Snow_DamageBox))
										IsCollision = 1;
								}
								
								if(IsCollision == 1)
								{
									m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fy = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 0;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
						  			Count ++;
						  			m_DGData.m_GodBlizzardSkillInfo.IceBladeNum ++;
						  			
						  			// A drifting blade is used up by the first monster it touches,
						  			// so it never hits two monsters in one frame.
						  			break;
								}
							}
						}
					}
					else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type >= 4 &&
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type <= 5)
					{
						// Fy grows by 1.96 every frame (2.0 * 0.98) and is taken from nX, so a
						// thrown blade speeds up as it moves left.
						m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fy += (MoveSpeed * 0.98);
            			m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX -= m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fy;
            			
            			//到达边界后切换为下一阶段
            			if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30 <= 113)
            			{
        				    // Type 4 becomes 6 and type 5 becomes 7. Both fall outside every
        				    // branch here, so the blade is not moved or tested again.
        				    m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type += 2;
            				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
            			}
            			else
            			{
            				//判断碰撞
            				MYRECT Monster_DamageBox = null;
            				MYRECT Blade_DamageBox = new MYRECT();
            				// The blade box is 80 wide. It is 30 high for type 4 and 20 high for
            				// type 5.
            				Blade_DamageBox.left = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 30;
            				Blade_DamageBox.right = Blade_DamageBox.left + 80;
            				
            				if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 4)
            				{
            					 Blade_DamageBox.top = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 15;
            					 Blade_DamageBox.bottom = Blade_DamageBox.top + 30;
            				}
            				else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type == 5)
            				{
            					Blade_DamageBox.top = m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - 10;
            					Blade_DamageBox.bottom = Blade_DamageBox.top + 20;
            				}		
            				
            				// Keeps the box's top edge below 0. If this pushes top past bottom,
            				// the next check turns the box into a flat line instead of an inverted
            				// box.
            				if(Blade_DamageBox.top <= 0)
            					Blade_DamageBox.top = 5;
            				
            				if(Blade_DamageBox.bottom <= Blade_DamageBox.top)
            					Blade_DamageBox.bottom = Blade_DamageBox.top;
   					
            				for (int j = 0; j < 50; j++)
							{
								if(m_DGData.m_MapMonsterInfo[j].Type > 0 && m_DGData.m_MapMonsterInfo[j].NowHp > 0 &&
								   m_DGData.m_MapMonsterInfo[j].nY > 0)
								{
									int IsCollision = 0;
									if(m_DGData.m_MapMonsterInfo[j].Type != 1001)
									{
										// Monster_DamageBox is set only for types other than 1001.
										// The ice-block calls further down run only for other
										// types, so they never see a null box.
										Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
										if(m_DGData.Check_Collision(Monster_DamageBox, Blade_DamageBox))
											IsCollision = 1;
									}
									else if(m_DGData.m_MapMonsterInfo[j].Type == 1001)
									{
										if(m_DGData.Check_Multi_Monster_DamageBox(j, Blade_DamageBox))
											IsCollision = 1;
									}
									
									if(IsCollision == 1)
									{
										m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 1;
								
										m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type += 2;
                        				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
                        				
                        				//Monster Beaten Effect
                        				m_DGData.Set_Monster_Beaten_Effect(j, -1);
                        				
                        				// Types 701 to 703 take no HP loss. The first hit moves
                        				// them to state 10 if they are in state 1, 2 or 7, and
                        				// IsChange stops this happening again. When already in
                        				// state 10 they fall through and only record a zero damage
                        				// number.
                        				if((m_DGData.m_MapMonsterInfo[j].Type == 701 ||
                        					m_DGData.m_MapMonsterInfo[j].Type == 702 ||
                        					m_DGData.m_MapMonsterInfo[j].Type == 703) &&
                        				   !(m_DGData.m_MapMonsterInfo[j].getState() == 10))
                        				{
                        					if(m_DGData.m_MapMonsterInfo[j].IsChange == 0)
                        					{
                        						if(m_DGData.m_MapMonsterInfo[j].getState() == 1 ||
                        						   m_DGData.m_MapMonsterInfo[j].getState() == 2 ||
                        						   m_DGData.m_MapMonsterInfo[j].getState() == 7)
                        						{
                        							m_DGData.m_MapMonsterInfo[j].setState(10);
                        							m_DGData.m_MapMonsterInfo[j].AniTime = 0;
                        						}
  							
                        						m_DGData.m_MapMonsterInfo[j].IsChange = 1;
                        						
                        						//记录伤害值
                        						m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					}

                        					break;
                        				}
                        				
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 701 ||
                        				   m_DGData.m_MapMonsterInfo[j].Type == 702 ||
                        				   m_DGData.m_MapMonsterInfo[j].Type == 703)
                        				{
                        					//记录伤害值
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				// These types only show a zero damage number. They lose no
                        				// HP and get no ice block.
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 10401 ||
                        				   m_DGData.m_MapMonsterInfo[j].Type == 10402 ||
                        				   m_DGData.m_MapMonsterInfo[j].Type == 10403)
                        				{
                        					//记录伤害值
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 1001)
                        				{
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 1101)
                        				{
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 1103)
                        				{
                        					m_DGData.Add_MonDamageNum_Info(j, 2, 0);
                        					break;
                        				}
                        				
                        				// Type 601 loses no HP here but shows MaxHp as damage. It
                        				// is always turned into an ice block and earns 50 points
                        				// in infinity mode.
                        				if(m_DGData.m_MapMonsterInfo[j].Type == 601)
                        				{
                        					//记录伤害值
                        					m_DGData.Add_MonDamageNum_Info(j, 2, m_DGData.m_MapMonsterInfo[j].MaxHp);
                        					
                        					m_DGData.Add_GodBlizzardSkill_IceBlock(j, Monster_DamageBox, i);
                        					if(m_DGData.m_nIsInfinityMode == 1)
                        						m_DGData.m_InfinityPlayInfo.PlayScore += 50L;
                        					
                        					break;
                        				}
                 	 
                        				//扣除怪物血量
                        				m_DGData.Decrease_Monster_Hp(j, (int)(m_DGData.m_MapMonsterInfo[j].MaxHp * 0.3));
                        				
                        				//记录伤害值
                        				m_DGData.Add_MonDamageNum_Info(j, 2, (int)(m_DGData.m_MapMonsterInfo[j].MaxHp * 0.3));
                        				
                        				//生成一个冰雕怪物  
                        				if(m_DGData.m_MapMonsterInfo[j].NowHp > 0)
                        				{
                        					// The ice block and the 50 points are given only if
                        					// the monster survived the 30% hit.
                        					m_DGData.Add_GodBlizzardSkill_IceBlock(j, Monster_DamageBox, i);
                        					if(m_DGData.m_nIsInfinityMode == 1)
                        						m_DGData.m_InfinityPlayInfo.PlayScore += 50L;
                        				}
  							
                        				// A thrown blade changes type on its first hit and stops
                        				// checking more monsters in that frame.
                        				break;
                        			 }
								}
							}	
            			 }
            		}
            	}
	    	
		    	//测试所有冰瓶是否已经消耗完毕        
		    	if(Count >= 6)
		    		m_DGData.m_GodBlizzardSkillInfo.IceBladeNum = -1;
		    	return false;
	    	}
	    	// Nothing is done while IceBladeNum is negative, which means the skill is not active.
	    	return false;
	    }
		
	    //判断触摸点是否击中地图上的冰柱
	    boolean Check_GodSkill_Blizzard_Snow_InMap(int TouchIndex)
	    {
	    	// Returns true only if the touch hit a drifting blade (types 1 to 3) while 0 <=
	    	// IceBladeNum < 6. Only the first matching blade is thrown.
	    	boolean  result = true;
	    	
	    	int IceBladeIndex = -1;
	    	
	    	//首先判断是否是有效的index
	    	if(m_DGData.m_GodBlizzardSkillInfo.IceBladeNum >= 0 && m_DGData.m_GodBlizzardSkillInfo.IceBladeNum < 6)
	    	{
	    		//查找对应的index值 	    		
	    		for (int i = 0; i < 6; i++)
	    		{
	    			if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type >= 1 &&
	    			   m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type <= 3)
	    			{
	    				//判断是否在有效区域内	
	    				if((m_DGData.m_ClickPosition[TouchIndex].nUp_X >= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 23)) &&
	    				   (m_DGData.m_ClickPosition[TouchIndex].nUp_X <= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX + 47 + 20)) &&
	    				   (m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - m_DGData.m_nShowMapTop - 21)) &&
	    				   (m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - m_DGData.m_nShowMapTop + 42 + 20)))
	    				{
	    					// The blade randomly becomes type 4 or 5. BladeOrder takes the
	    					// increased IceBladeNum, so throws are numbered in the order they
	    					// happen.
	    					m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = (m_DGData.MyRand() % 2) + 4;
	    	 				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
	    	 				m_DGData.m_GodBlizzardSkillInfo.IceBladeNum ++;
	    	 				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = m_DGData.m_GodBlizzardSkillInfo.IceBladeNum;
	    	 				
	    	 				IceBladeIndex = i;
	    	 				
	    	 				break;
	    				}
	    				else if((m_DGData.m_ClickPosition[TouchIndex].nX >= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX - 23)) &&
	    						(m_DGData.m_ClickPosition[TouchIndex].nX <= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nX + 47 + 20)) &&
	    						(m_DGData.m_ClickPosition[TouchIndex].nY >= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - m_DGData.m_nShowMapTop - 21)) &&
	    						(m_DGData.m_ClickPosition[TouchIndex].nY <= (m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY - m_DGData.m_nShowMapTop + 42 + 20)))
	    	 			{
	    	 				m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type = (m_DGData.MyRand() % 2) + 4;
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
							m_DGData.m_GodBlizzardSkillInfo.IceBladeNum ++;
							m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = m_DGData.m_GodBlizzardSkillInfo.IceBladeNum;
							
							IceBladeIndex = i;
							break;
	    	 			}
	    			}
	    		}
	    		
	    		if(IceBladeIndex < 0)
	    			return false;
	    		else
	    		{
	    			//修改左右冰柱的朝向
	    			for (int i = 0; i < 6; i++)
	    			{
	    				if(i != IceBladeIndex)
	    				{
	    					if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type >= 1 &&
	    					   m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Type <= 3)
	    					{
	    						// Blades below the thrown one get Fx = -3 and blades above it get
	    						// 3, so they drift towards its row. A blade in the same row keeps
	    						// its Fx.
	    						if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY > m_DGData.m_GodBlizzardSkillInfo.IceBlade[IceBladeIndex].nY)
	    			  				 m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx = -3;
	    			  			else if(m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].nY < m_DGData.m_GodBlizzardSkillInfo.IceBlade[IceBladeIndex].nY)
	    			  				 m_DGData.m_GodBlizzardSkillInfo.IceBlade[i].Fx = 3;
	    					}
	    				}
	    			}
	    			
	    			return result;
	    		}
	    	}
	    	else
	    		return false;
	    }

	}

}
