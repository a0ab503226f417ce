package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback	{
	
	/**
	 * Every method dereferences m_DGData and m_DGSound without a check, so both must be assigned
	 * before any method runs.
	 */
	public class GameThread extends Thread
	{	
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		
		/**
		 * Advances one bullet by one tick while TotalTime is 0. The first monster it touches takes
		 * the hit, and TotalTime is set to 10 so later calls skip it. Always returns false.
		 */
		boolean Check_Army_4_2_Bullet_Info_And_Action(int BulletIndex)
		{
			double MoveSpeed = 2.0;
			
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
			{
				// nX carries the gravity: Fy loses 1.96 per tick and is added to nX, while nY
				// moves by a constant -2 * Fx.
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed; 
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy -=(0.98 * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
						
				// Fx near zero would make Fy / Fx blow up, so the angle is pinned to 270 instead.
				if(m_DGData.m_ArmyBulletInfo[BulletIndex].Fx >= -0.0001 && m_DGData.m_ArmyBulletInfo[BulletIndex].Fx <= 0.0001)
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
				}
				else
				{
					double radian =0.0;
					radian = m_DGData.MyArcTan(m_DGData.m_ArmyBulletInfo[BulletIndex].Fy / m_DGData.m_ArmyBulletInfo[BulletIndex].Fx);
					// Radians to degrees: a ratio of 1 gives about 0.785 rad, which becomes 45.
					m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int)(57.295828 * radian);
				}
				
				// At or below 113 the bullet has landed. It is clamped to 113 and TotalTime is set
				// to 10 with no damage dealt.
				if(m_DGData.m_ArmyBulletInfo[BulletIndex].nX > 113)
				{	
					MYRECT Weapon_DamageBox = new MYRECT();	
					
					// Box width grows with level: 33, 43, 55. At level 1 with nX 200 the box spans
					// 182 to 215, and it runs 20 down from nY.
					if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1)
					{//Lv 1
						Weapon_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 18);
						Weapon_DamageBox.right = Weapon_DamageBox.left + 33;
						Weapon_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY );
						Weapon_DamageBox.bottom = Weapon_DamageBox.top + 20;	
					}
					else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2)
					{//Lv 2
						Weapon_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 22);
						Weapon_DamageBox.right = Weapon_DamageBox.left + 43;
						Weapon_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY );
						Weapon_DamageBox.bottom = Weapon_DamageBox.top + 20;	
					}
					else if(m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
					{//Lv 3
						Weapon_DamageBox.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 28);
						Weapon_DamageBox.right = Weapon_DamageBox.left + 55;
						Weapon_DamageBox.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY );
						Weapon_DamageBox.bottom = Weapon_DamageBox.top + 20;	
					}
					
					
					for (int i = 0; i < 50; i++) 
					{
						MYRECT Monster_DamageBox;
						// Empty slots (Type 0), dead monsters and monsters at nY 0 or above the
						// screen top are skipped.
						if (m_DGData.m_MapMonsterInfo[i].Type > 0 && m_DGData.m_MapMonsterInfo[i].NowHp > 0 && m_DGData.m_MapMonsterInfo[i].nY > 0) 
						{
							int IsCollision = 0;
							
							// Type 601 never collides. Type 1001 is tested against its several
							// boxes instead of one.
							if(m_DGData.m_MapMonsterInfo[i].Type != 601)
							{
								if(m_DGData.m_MapMonsterInfo[i].Type != 1001)
								{
									Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
									
									if(m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox))
									{
										IsCollision = 1;
									}	
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 1001)
								{
									if(m_DGData.Check_Multi_Monster_DamageBox(i, Weapon_DamageBox))
									{
										IsCollision = 1;
									}
								}
							}
							
							if(IsCollision == 1)
							{
								// Type 1103 in state 12 stops the bullet's check for this tick
								// without damage, and TotalTime stays 0, so the bullet keeps
								// flying.
								if(m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == 12)
								{
									return false;
								}
												
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								
								// Type splits into series and number: 215 gives MonsterNum 15 and
								// MonsterType 200.
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
								int MonsterIndex = MonsterNum - 1;
								
								if(MonsterType == 200)
								{
									// The 200 series takes half damage, truncated: Attack_Power 25
									// deals 12.
									m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
									m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
								{
									m_DGData.Decrease_Monster_Hp(i,  m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
									m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1)//제로는 스피드
								{
									m_DGData.Add_MonDamageNum_Info(i, 1, 0);//MissNum을 의미..
								}
								else
								{
									m_DGData.Decrease_Monster_Hp(i,  m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
									m_DGData.Add_MonDamageNum_Info(i, 1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
								}
								
								// A 302 in state 1 that dodged keeps its state; every other hit
								// monster goes through the beaten-state change.
								if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1)
								{
								}
								else
								{
									m_DGData.Check_Monster_State_Beaten_Chagne(i);
								}
																		
								m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
								m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
								
								m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
								
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
								return false;
							}
						}
					}
				}
				else
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
				}
			}
			
			return false;
		}
		
		boolean Check_Army_4_5_Bullet_Info_And_Action(int BulletIndex)
		{
			MYRECT Monster_DamageBox;
			MYRECT BombRect;
			double MoveSpeed = 2.0;
			
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
			{
				BombRect = new MYRECT();
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed; 
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy -=(0.98 * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
								
				// Blast box is 59 by 51, starting 29 left of nX and 25 above nY.
				BombRect.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 29);
				BombRect.right = BombRect.left + 59;
				BombRect.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 25);
				BombRect.bottom = BombRect.top + 51;	
				
				// Collisions are only checked while the whole blast box is right of 113; otherwise
				// the bomb lands at once.
				if(BombRect.left > 113)
				{
					for (int i = 0; i < 50; i++) 
					{
						if (m_DGData.m_MapMonsterInfo[i].Type > 0 
								&& m_DGData.m_MapMonsterInfo[i].NowHp > 0 
									&& m_DGData.m_MapMonsterInfo[i].nY > 5) 
						{
							int IsCollision = 0;
							
							if(m_DGData.m_MapMonsterInfo[i].Type != 601)
							{
								if(m_DGData.m_MapMonsterInfo[i].Type != 1001)
								{
									Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
									
									if(m_DGData.Check_Collision(Monster_DamageBox, BombRect))
									{
										IsCollision = 1;
									}	
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 1001)
								{
									if(m_DGData.Check_Multi_Monster_DamageBox(i, BombRect))
									{
										IsCollision = 1;
									}
								}
							}
							
							if(IsCollision == 1)
							{
								if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 && m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == 12)
								{
									return false;
								}
								else if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 
											&& m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0)
								{
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//m_HitSound 청 붐용으로 바꾸기
									
									if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1)//제로는 스피드
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0);//MissNum을 의미..
									}
									else
									{
										// Direct bomb damage is 30 percent, truncated:
										// Attack_Power 25 deals 7.
										m_DGData.Decrease_Monster_Hp(i,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
										m_DGData.Add_MonDamageNum_Info(i, 1,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));

										m_DGData.Check_Monster_State_Beaten_Chagne(i);
									}
									
									m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
									
									m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
									
									//탄 사운드
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//play 사운드 붐용으로 바꾸기
									return false;
								}
							}
						}
					}
				}
				else
				{
					// IsHit is cleared on landing so the bullet slot starts fresh the next time it
					// is fired.
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 0;
				}
			}
			
			return false;
		}
		
		boolean Check_Army_4_Bomb_Info_And_Action(int BombIndex)//bomb
		{
			double MoveSpeed = 1.0;
			int Taget_X = ((m_DGData.m_MapBombArmyInof[BombIndex].Floor * 70) + 113) + 15;
			// Target point for a map bomb: X = Floor * 70 + 128, Y = Target_Block * 70 + 35, so
			// Floor 2 and Target_Block 3 give (268, 245).
			int Taget_Y = (m_DGData.m_MapBombArmyInof[BombIndex].Target_Block * 70) + 35;
			
			// Unlike the bullets, nY moves by Fx truncated to an int each tick, and the motion is
			// applied in every state, including 5.
			m_DGData.m_MapBombArmyInof[BombIndex].nY += (int)(m_DGData.m_MapBombArmyInof[BombIndex].Fx * MoveSpeed);

			m_DGData.m_MapBombArmyInof[BombIndex].Fy -=(0.98 * MoveSpeed);
			m_DGData.m_MapBombArmyInof[BombIndex].nX += m_DGData.m_MapBombArmyInof[BombIndex].Fy;
						
			if(m_DGData.m_MapBombArmyInof[BombIndex].State == 2)
			{
				// State 2 explodes once nY drops below the target Y, state 3 once it rises above
				// it; either explodes once nX falls below the target X. Setting state 5 stops this
				// check from firing again.
				if(Taget_Y > m_DGData.m_MapBombArmyInof[BombIndex].nY || Taget_X > m_DGData.m_MapBombArmyInof[BombIndex].nX)
				{
					m_DGData.Check_Attack_MapBomb(BombIndex);
					
					m_DGData.m_MapBombArmyInof[BombIndex].State = 5;
					m_DGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
				}
			}
			else if(m_DGData.m_MapBombArmyInof[BombIndex].State == 3)
			{
				if(Taget_Y < m_DGData.m_MapBombArmyInof[BombIndex].nY || Taget_X > m_DGData.m_MapBombArmyInof[BombIndex].nX)
				{
					m_DGData.Check_Attack_MapBomb(BombIndex);
					
					m_DGData.m_MapBombArmyInof[BombIndex].State = 5;
					m_DGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
				}
			}
			
			return false;
		}
		
		boolean Check_Army_3_Bomb_Info_And_Action(int BombIndex)//bomb//폭발
		{
			double MoveSpeed = 1.0;
			int Taget_X = ((m_DGData.m_MapBombArmyInof[BombIndex].Floor * 70) + 113) + 15;
			int Taget_Y = (m_DGData.m_MapBombArmyInof[BombIndex].Target_Block * 70) + 35;
			

			m_DGData.m_MapBombArmyInof[BombIndex].nY += (int)(m_DGData.m_MapBombArmyInof[BombIndex].Fx * MoveSpeed);
			m_DGData.m_MapBombArmyInof[BombIndex].Fy -=(0.98 * MoveSpeed);
			m_DGData.m_MapBombArmyInof[BombIndex].nX += m_DGData.m_MapBombArmyInof[BombIndex].Fy;
						
			if(m_DGData.m_MapBombArmyInof[BombIndex].State == 2)
			{
				if(Taget_Y > m_DGData.m_MapBombArmyInof[BombIndex].nY || Taget_X > m_DGData.m_MapBombArmyInof[BombIndex].nX)
				{
					m_DGData.Check_Attack_MapBomb(BombIndex);
					
					m_DGData.m_MapBombArmyInof[BombIndex].State = 5;
					m_DGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
				}
			}
			else if(m_DGData.m_MapBombArmyInof[BombIndex].State == 3)// 폭탄
			{
				if(Taget_Y < m_DGData.m_MapBombArmyInof[BombIndex].nY || Taget_X > m_DGData.m_MapBombArmyInof[BombIndex].nX)
				{
					m_DGData.Check_Attack_MapBomb(BombIndex);
					
					m_DGData.m_MapBombArmyInof[BombIndex].State = 5;
					m_DGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
				}
			}
			
			return false;
		}
		
		boolean Check_Army_3_5_Bullet_Info_And_Action(int BulletIndex)
		{
			MYRECT Monster_DamageBox;
			MYRECT BombRect;
			double MoveSpeed = 2.0;
			
			if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
			{
				BombRect = new MYRECT();
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].nY -= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx * MoveSpeed; 
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].Fy -=(0.98 * MoveSpeed);
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX += m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
				
				BombRect.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX - 25);
				BombRect.right = BombRect.left + 50;
				BombRect.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 25);
				BombRect.bottom = BombRect.top + 50;
				
				// On landing, the box is swapped for a ground splash 40 wide and 120 tall, from nY
				// - 60 to nY + 60. TotalTime becomes 10 before the monster loop, so this same tick
				// takes the splash branch below.
				if(BombRect.left <= 113)
				{
					m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113;
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					
					BombRect.left = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nX );
					BombRect.right = BombRect.left + 40;
					BombRect.top = (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 60);
					BombRect.bottom = BombRect.top + 120;
				}
				
				for (int i = 0; i < 50; i++) 
				{
					if (m_DGData.m_MapMonsterInfo[i].Type > 0 
							&& m_DGData.m_MapMonsterInfo[i].NowHp > 0 
								&& m_DGData.m_MapMonsterInfo[i].nY > 5) 
					{
						int IsCollision = 0;
						
						if(m_DGData.m_MapMonsterInfo[i].Type != 601)
						{
							if(m_DGData.m_MapMonsterInfo[i].Type != 1001)
							{
								Monster_DamageBox = m_DGData.Get_Monster_DamageBox(i);
								
								if(m_DGData.Check_Collision(Monster_DamageBox, BombRect))
								{
									IsCollision = 1;
								}	
							}
							else if(m_DGData.m_MapMonsterInfo[i].Type == 1001)
							{
								if(m_DGData.Check_Multi_Monster_DamageBox(i, BombRect))
								{
									IsCollision = 1;
								}
							}
						}
						
						if(IsCollision == 1)
						{
							if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0 && m_DGData.m_MapMonsterInfo[i].Type == 1103 && m_DGData.m_MapMonsterInfo[i].getState() == 12)
							{
								return false;
							}
							
							// In flight, IsHit limits the bullet to one monster per flight; it
							// does not stop on that hit.
							if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
							{
								if(m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0)
								{
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//m_HitSound 청 붐용으로 바꾸기
									
									if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1)//제로는 스피드
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0);//MissNum을 의미..
									}
									m_DGData.Decrease_Monster_Hp(i,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));
									m_DGData.Add_MonDamageNum_Info(i, 1,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.3));

									m_DGData.Check_Monster_State_Beaten_Chagne(i);
									
									m_DGData.Set_Monster_Beaten_Effect(i, BulletIndex);
									
									m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
									
									//탄 사운드
									m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//m_HitSound 청 붐용으로 바꾸기
									return false;
								}
							}
							else if(m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 10)
							{
								//탄 사운드
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);//m_HitSound 청 붐용으로 바꾸기..재장전 사운드로 바꾸기
								
								int MonsterNum = m_DGData.m_MapMonsterInfo[i].Type % 100;
								int MonsterType = m_DGData.m_MapMonsterInfo[i].Type - MonsterNum;
								int MonsterIndex = MonsterNum - 1;
								
								// Splash damage is a tenth of the direct rate. With Attack_Power
								// 100: 300 and 500 series take 5, type 1101 against upgrade 3
								// takes 30, everything else takes 10.
								if(MonsterType == 300 || MonsterType == 500)//300, 500번대 몬스터는 절반 뎀지
								{
									if(m_DGData.m_MapMonsterInfo[i].Type == 302 && m_DGData.m_MapMonsterInfo[i].getState() == 1)//제로는 스피드
									{
										m_DGData.Add_MonDamageNum_Info(i, 1, 0);//MissNum을 의미..
									}
									else
									{
										m_DGData.Decrease_Monster_Hp(i, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5 * 0.1));
										m_DGData.Add_MonDamageNum_Info(i, 1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5 * 0.1));
									}
								}
								else if(m_DGData.m_MapMonsterInfo[i].Type == 1101 && m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
								{
									m_DGData.Decrease_Monster_Hp(i,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3 * 0.1));
									m_DGData.Add_MonDamageNum_Info(i, 1,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3 * 0.1));
								}
								else
								{
									m_DGData.Decrease_Monster_Hp(i,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.1));
									m_DGData.Add_MonDamageNum_Info(i, 1,  (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.1));
								}
								
								//이 총알이 맞혔다는 능동적인 지표없으므로 인덱스 ;
								m_DGData.Set_Monster_Beaten_Effect(i, -1);
								
								//탄 사운드
								m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
							}
						}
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
