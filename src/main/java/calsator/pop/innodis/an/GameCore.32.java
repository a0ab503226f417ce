package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

/*
 * This file shows part of the GameCore class. It holds the game thread's logic for the
 * guardian's attack state machine, the guardian's click-to-aim handling, and the collision
 * and damage handling for guardian bullets.
 */
public class GameCore extends SurfaceView implements SurfaceHolder.Callback
{

	//game thread
	public class GameThread extends Thread
	{
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;
	
		/**
		 * Only guardian 0 has a flight path. AniTime is a phase marker: below 20000 climb right,
		 * 20000 to 100000 dive, 100000 to 200000 climb left, 200000 to 300000 climb right, 300000
		 * to 400000 slow climb left. Every path returns false.
		 */
		boolean Guardian_Attack_2_State()
		{
			switch(m_DGData.mGuardianNo)
			{
				case 0:
				{
					if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 20000) //向右上角飞
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -=  30;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX +=  8;
						// Leaves the climb once x reaches 490 or the sprite's lower edge (nY +
						// 170) rises above the visible map top, then snaps to x 380, 70 above the
						// top, to start the dive.
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX >= 490 || m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY + 170 <= m_DGData.m_nShowMapTop)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 20000;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = m_DGData.m_nShowMapTop - 70;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 380;
							
						}		
					}
					else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime >= 20000 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 100000) //向下飞
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY += 30;
						// Ends the dive once nY - 70 passes the bottom of an 800-high view. The
						// guardian then re-enters at x 490 below the lowest lane-113 monster.
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX >= 490 || m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY - 70 >= m_DGData.m_nShowMapTop + 800)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 100000;
							int Mon_nY = 0;
							// Finds the lowest monster in lane x 113, skipping any whose Type /
							// 100 is 4. Starting at 0 means monsters at nY 0 or above the map
							// never count.
							for(int i=0; i<50; i++)
							{
								if(m_DGData.m_MapMonsterInfo[i].nY > Mon_nY && m_DGData.m_MapMonsterInfo[i].nX == 113 && (m_DGData.m_MapMonsterInfo[i].Type/100) != 4)
									Mon_nY = m_DGData.m_MapMonsterInfo[i].nY;
							}		
							// Spawns 400 below that monster, but never inside the view. With the
							// map top at 0, a monster at 500 gives nY 900, and one at 300 gives
							// 810.
							if((Mon_nY + 400) < (m_DGData.m_nShowMapTop + 800))
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = m_DGData.m_nShowMapTop + 800 + 10;
							else
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = Mon_nY + 400;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 490;
							return false;
						}
					}
					else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime >= 100000 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 200000)
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= 30;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX -= 37;
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX <= 113)
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 113;
						// This exit tests nY + 170 against 0, not against the map top. It jumps
						// straight to the 300000 phase with AttackNum cleared.
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX == 113 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY + 170 < 0)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 300000;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 490;
							int Mon_nY = 0;
							for(int i=0; i<50; i++)
							{
								if(m_DGData.m_MapMonsterInfo[i].nY > Mon_nY && m_DGData.m_MapMonsterInfo[i].nX == 113 && (m_DGData.m_MapMonsterInfo[i].Type/100) != 4)
		                            Mon_nY = m_DGData.m_MapMonsterInfo[i].nY;
							}		
							if((Mon_nY + 400) < (m_DGData.m_nShowMapTop + 800))
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = m_DGData.m_nShowMapTop + 800 + 10;
							else
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = Mon_nY + 400;
							return false;
						}
					}
					else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime >= 200000 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 300000)
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -=  30;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX +=  15;
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX >= 490 || m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY + 170 <= m_DGData.m_nShowMapTop)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 300000;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 490;
							int Mon_nY = 0;
							for(int i=0; i<50; i++)
							{
								if(m_DGData.m_MapMonsterInfo[i].nY > Mon_nY  && m_DGData.m_MapMonsterInfo[i].nX == 113 && (m_DGData.m_MapMonsterInfo[i].Type/100) != 4)
									Mon_nY = m_DGData.m_MapMonsterInfo[i].nY;
							}		
							if((Mon_nY + 400) < (m_DGData.m_nShowMapTop + 800))
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = m_DGData.m_nShowMapTop + 800 + 10;
							else
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = Mon_nY + 400;
							return false;
						}		
					}
					else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime >= 300000 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime < 400000)
					{
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= 15;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX -= 37;
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX <= 113)
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 113;
						// Here the search starts at 420 and includes every type, so the guardian
						// always stops at nY 470 or lower.
						int Mon_nY = 420;
						for(int i=0; i<50; i++)
						{
							if(m_DGData.m_MapMonsterInfo[i].nY > Mon_nY  && m_DGData.m_MapMonsterInfo[i].nX == 113)
								Mon_nY = m_DGData.m_MapMonsterInfo[i].nY;
						}		
						// At 400000 no branch matches, so the guardian no longer moves in this
						// method.
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY <= Mon_nY + 50)
						{
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 400000;
						}
					}					
				}
				break;	
			}
			
			return false;		
		}	
		
		boolean Check_Guardian_Attack_InMap(int TouchIndex)
		{
			// Aiming applies only to guardian 2 in state 5 while its image is at step 2.
			if(m_DGData.mGuardianNo == 2 && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 5 && m_DGImage.mGuardianImg.mStep == 2)
			{
				if(m_DGData.m_ClickPosition[TouchIndex].State == 1)							//按下
				{
					// The target is kept in map coordinates, so the map top is subtracted to
					// compare with the screen touch. The grab area is 80 on each side.
					if( m_DGData.m_ClickPosition[TouchIndex].nDown_X >= m_DGImage.mGuardianImg.mTargetPos.x - 80
					 && m_DGData.m_ClickPosition[TouchIndex].nDown_X <= m_DGImage.mGuardianImg.mTargetPos.x + 80
					 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y >= m_DGImage.mGuardianImg.mTargetPos.y - m_DGData.m_nShowMapTop - 80
					 && m_DGData.m_ClickPosition[TouchIndex].nDown_Y <= m_DGImage.mGuardianImg.mTargetPos.y - m_DGData.m_nShowMapTop + 80)
					 {
					 	m_DGImage.mGuardianImg.mClick = 1;
					 }
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].State == 3)
				{
					if(m_DGImage.mGuardianImg.mClick == 1)
					{
						// Drags only move the target strictly between x 123 and 363 and above the
						// guardian's nY - 70. The event is still consumed when the drag leaves
						// that area.
						if(123 < m_DGData.m_ClickPosition[TouchIndex].nX && m_DGData.m_ClickPosition[TouchIndex].nX < 363 &&
							m_DGData.m_ClickPosition[TouchIndex].nY + m_DGData.m_nShowMapTop < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY - 70) //允许移动的区域
						{
							m_DGImage.mGuardianImg.mTargetPos.x = m_DGData.m_ClickPosition[TouchIndex].nX;
							m_DGImage.mGuardianImg.mTargetPos.y = m_DGData.m_ClickPosition[TouchIndex].nY	+ m_DGData.m_nShowMapTop;				
						}	
						return true;			
					}		
				}
				else if(m_DGData.m_ClickPosition[TouchIndex].State == 2)
				{
					// Releasing after a grab sets the aim animation time to 4000.
					if(m_DGImage.mGuardianImg.mClick == 1)	{m_DGImage.mGuardianImg.mAniTime = 4000;}			//抬起
					m_DGImage.mGuardianImg.mClick = 0;
				}
			}
			
			return false;
		}
			
	
		boolean Check_Guardian_2_Bullet_Info_And_Action(int BulletIndex)
		{
			// A bullet that has hit, or whose TotalTime is not zero, is not moved or checked.
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1 || m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime != 0)
				return false;
		
			double MoveSpeed = 70;
			MYRECT Arms_DamageBox = new MYRECT();
			m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= MoveSpeed;
			// Bullets rise 70 per call and are retired once nY reaches -200.
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].nY <= -200)
				m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
			else
			{
				Arms_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX);
				Arms_DamageBox.right = Arms_DamageBox.left + 60;
				Arms_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY + 5);
				Arms_DamageBox.bottom = Arms_DamageBox.top + 25;
			
				// Collisions are checked only while the top of the 60 x 25 box is below 0.
				if(Arms_DamageBox.top > 0)
				{
					for(int i=0; i<50; i++)
					{
						// A bullet damages each monster at most once, but it keeps flying and can
						// hit others.
						if(m_DGData.m_MapMonsterInfo[i].HitBulletId == m_DGData.m_ArmyBulletInfo[BulletIndex].id) continue; //同一个子弹无法重复伤害同一个怪物
						if(m_DGData.m_MapMonsterInfo[i].Type <= 0) continue;					
						if(m_DGData.m_MapMonsterInfo[i].NowHp <= 0 || m_DGData.m_MapMonsterInfo[i].nY <= 0) continue;
						int IsCollision = 0;					
						if(m_DGData.m_MapMonsterInfo[i].Type == 601) continue; //此类怪物不检查碰撞				
						if(m_DGData.m_MapMonsterInfo[i].Type == 1001 || m_DGData.m_MapMonsterInfo[i].Type == 1101 || m_DGData.m_MapMonsterInfo[i].Type == 1103) //特殊怪物
						{
							MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
							if(m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox))
							{
								IsCollision = 1;
								m_DGData.m_MapMonsterInfo[i].HitBulletId = m_DGData.m_ArmyBulletInfo[BulletIndex].id;
							}							
						}
						else
						{
							MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
							if(m_DGData.Check_Collision(Monster_DamageBox, Arms_DamageBox))
							{
								IsCollision = 1;
								m_DGData.m_MapMonsterInfo[i].HitBulletId = m_DGData.m_ArmyBulletInfo[BulletIndex].id;
							}																			
						}		

						if(IsCollision == 1)
						{
							m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							// Type 302 in state 1 takes no HP loss and only shows a 0.
							if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1)
							{	//造成0 伤害 						
								m_DGData.Add_MonDamageNum_Info(i, 1, 0);
							}	
							else
							{
								if(m_DGData.m_MapMonsterInfo[i].Type == 1001 || m_DGData.m_MapMonsterInfo[i].Type == 1101 || m_DGData.m_MapMonsterInfo[i].Type == 1103) //boss 类特殊处理
								{
									// A bullet damages only one boss, for 0.1% of MaxHp and at
									// least 1. MaxHp 5000 gives 5.
									if(m_DGData.m_ArmyBulletInfo[BulletIndex].HitBossCnt < 1)
									{		
										m_DGData.m_ArmyBulletInfo[BulletIndex].HitBossCnt = 1;
										int DamageValue = (int)(m_DGData.m_MapMonsterInfo[i].MaxHp * 0.001);
										if(DamageValue < 1) DamageValue = 1;
										m_DGData.Decrease_Monster_Hp(i, DamageValue);
										m_DGData.Add_MonDamageNum_Info(i, 1, DamageValue);
										m_DGData.Set_Monster_Beaten_Effect(i, -1);
										
										m_DGData.Check_Monster_State_Beaten_Chagne(i);
										if(m_DGData.m_MapMonsterInfo[i].NowHp <= 0)
										{
											m_DGData.m_MapMonsterInfo[i].NowHp = 0;
											m_DGData.m_MapMonsterInfo[i].AniTime = 0;
											m_DGData.Monster_Death_InMap_ReOrdering_Array(i);	
											// Kill points stop growing at level 15. A level-up
											// needs the guardian alive.
											if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Level < 15)
												m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now++;
											if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now >= m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Total && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now > 0)		
												m_DGData.Set_Guardian_LevelUp_Info();
										}
									}							
								}
								else
								{
									int DamageValue = 0;
									int MonsterNum = (m_DGData.m_MapMonsterInfo[i].Type) % 100;
									// Monsters of type 400 to 499 always lose their full MaxHp.
									if((m_DGData.m_MapMonsterInfo[i].Type - MonsterNum) == 400) //400 类怪物特殊处理
									{
										DamageValue = m_DGData.m_MapMonsterInfo[i].MaxHp;
										m_DGData.Add_MonDamageNum_Info(i, 1, DamageValue);
										m_DGData.Decrease_Monster_Hp(i, DamageValue);
									}
									else
									{
										// A MyRand() below 20 also deals full MaxHp. Otherwise
										// damage is an integer percentage, so MaxHp 300 at power
										// 15 gives 45.
										if(m_DGData.MyRand() < 20) //暴击
											DamageValue = m_DGData.m_MapMonsterInfo[i].MaxHp;										
										else
											DamageValue = m_DGData.m_MapMonsterInfo[i].MaxHp * m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power / 100;
											
										if(DamageValue <= 0)
											DamageValue = 1;
											
										m_DGData.Decrease_Monster_Hp(i, DamageValue);
										m_DGData.Add_MonDamageNum_Info(i, 1, DamageValue);
									}
								
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
									if(m_DGData.m_MapMonsterInfo[i].NowHp <= 0)
									{
										m_DGData.m_MapMonsterInfo[i].NowHp = 0;
										m_DGData.m_MapMonsterInfo[i].AniTime = 0;
										m_DGData.Monster_Death_InMap_ReOrdering_Array(i);								
										if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Level < 15)
											m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now++;
										if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Now >= m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Lp.Total && m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now > 0)		
											m_DGData.Set_Guardian_LevelUp_Info();
									}
								}
							}						
							m_DGData.Set_Monster_Beaten_Effect(i, -1); //增加受打击效果
						}
					}				
				}
			}
			
			return false;
		}
		
	
	}
	
}
