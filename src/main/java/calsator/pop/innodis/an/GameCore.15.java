package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {
	public class GameThread extends Thread {
		GameData			m_DGData	= null;
		GameSound			m_DGSound	= null;
		/**
		 * Hit-tests the upgrade button of the selected army against the touch release at
		 * TouchIndex; if the upgrade is allowed and affordable, it spends the stars and starts it.
		 * Returns true only in that case.
		 */
		boolean Check_ArmyInMap_Upgrade(int TouchIndex) {
			MYRECT UpgradeRt = new MYRECT();
			int arr_x = 0;
			int arr_y = 0;
			
			int BlockNum = m_DGData.m_SellUp_ArmyInfo.BlockNum;
			int Floor = m_DGData.m_SellUp_ArmyInfo.Floor;
			
			// Keeps BlockNum within 0 to 33 and Floor within 0 to 2 before they index m_BlockInfo
			// and MapArmy.
			if( BlockNum<0 || Floor<0 || BlockNum>=34 || Floor>=3 )return false;

			
			// Army 5 uses a button offset that depends on Tier, and block 21 uses its own column
			// offset. A Tier outside 1 to 4 leaves both offsets at 0.
			if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].ArmyNum == 5 )
			{
				if( BlockNum == 21 )
				{
					if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 1 || 
							m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 3)
					{
						arr_x = 70;
						arr_y = 23;
					}
					else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 2 || 
							m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 4)
					{
						arr_x = 120;
						arr_y = 23;
					}
				}
				else
				{
					if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 1 )
					{
						arr_x = 0;
						arr_y = 104;
					}
					else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 2 )
					{
						arr_x = 0;
						arr_y = 69;
					}
					else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 3 )
					{
						arr_x = 0;
						arr_y = 140;
					}
					else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier == 4 )
					{
						arr_x = 0;
						arr_y = 75;
					}
				}
			}
			else
			{
				if( BlockNum == 21 )
				{
					arr_x = 70;
					arr_y = 23;
				}
				else
				{
					arr_x = 0;
					arr_y = 69;
				}
			}
			
			if( BlockNum <0 || BlockNum >= 34 )return false;
			
			// The button box is 74 by 71 pixels. For Floor 1 on block 3 with the default offsets
			// (0, 69) and m_nShowMapTop 0, it spans x 183 to 257 and y 279 to 350. Scrolling moves
			// it up by m_nShowMapTop.
			UpgradeRt.left = Floor*70 + 113 + arr_x;
			UpgradeRt.right = UpgradeRt.left + 74;
			UpgradeRt.top = BlockNum*70 + arr_y - m_DGData.m_nShowMapTop;
			UpgradeRt.bottom = UpgradeRt.top + 71;
			
			// The index into m_BasicArmyInfo comes last, so the && chain has already checked that
			// Tier and ArmyNum are at least 1 and UpgradeNum is 1 or 2 before it is read. Type 5
			// means the sell/upgrade menu is open.
			if( m_DGData.m_ClickPosition[TouchIndex].nUp_X >=UpgradeRt.left && 
				m_DGData.m_ClickPosition[TouchIndex].nUp_X <=UpgradeRt.right &&
				m_DGData.m_ClickPosition[TouchIndex].nUp_Y >=UpgradeRt.top &&
				m_DGData.m_ClickPosition[TouchIndex].nUp_Y <=UpgradeRt.bottom &&
				m_DGData.m_SellUp_ArmyInfo.Type == 5 &&
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier > 0 &&
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].ArmyNum > 0 &&
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].UpgradeNum > 0 && 
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].NowHp > 0 && 
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].IsSellUpgrade == 0 &&
				m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].UpgradeNum < 3 &&
				m_DGData.m_BasicArmyInfo[ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier-1 ][ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].ArmyNum-1 ][ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].UpgradeNum ].Upgrade<=m_DGData.m_GamePlayInfo.RetentionStar)//업그레이트 
			{
				// Type 2 switches the menu to upgrade mode and restarts its button animation.
				m_DGData.m_SellUp_ArmyInfo.Type = 2;//업그레이드 모드로 
				m_DGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
				
				//별 감소 시켜줌 
				m_DGData.m_GamePlayInfo.RetentionStar -= m_DGData.m_BasicArmyInfo[ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].Tier-1 ][ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].ArmyNum-1 ][ m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].UpgradeNum ].Upgrade;
				
				
				// Stars are already spent here, whatever branch follows. A stopped unit (State 4)
				// only gets IsSellUpgrade set to 2, while other states start the upgrade effect at
				// once.
				if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].State == 2 || m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].IsSellUpgrade != 0 )//이미 업그레이드 됨
				{
					
				}
				else if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].State == 4 )//스톱상태면 IsSellUpgrade에 업그레이드 값(2)을 넣어줌 
				{
					m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].IsSellUpgrade = 2;
				}
				else
				{
					//업그레이드에 필요한 정보를 넣어준다.   
					if( m_DGData.m_BlockInfo[BlockNum].MapArmy[ Floor ].IsSellUpgrade == 0 )
						m_DGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
				}
				
				return true;
			}
			
			return false;
		}
		
		/**
		 * Advances one 2_1 bullet by a frame and damages the first monster it touches. It does
		 * nothing once IsHit is 1 or TotalTime is nonzero.
		 */
		boolean Check_Army_2_1_Bullet_Info_And_Action(int BulletIndex) 
		{
			MYRECT Weapon_DamageBox = new MYRECT();
			
 
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit==1 || m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime!=0 )return false;
			
			// Fx moves the bullet along Y. Fy, lowered by 0.98 every frame, moves it along X, so
			// the path bends toward smaller X.
			m_DGData.m_ArmyBulletInfo[BulletIndex].nY-= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*1.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].Fy-=0.98*1.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].nX+=m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
			
			// At X 113 or below the bullet counts as hit without damaging anything.
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX<= 113.0 )
			{
				m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
				return false; 
			}

			// The 50 by 50 damage box starts 3 pixels right of nX and is centred on nY. For nX
			// 200.7 and nY 100.4 it spans x 203 to 253 and y 75 to 125.
			Weapon_DamageBox.left = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nX + 3 );
			Weapon_DamageBox.right = Weapon_DamageBox.left + 50;
			Weapon_DamageBox.top = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 25 );
			Weapon_DamageBox.bottom = Weapon_DamageBox.top + 50;
			
			for( int j=0; j<50; j++ )
			{
				// Skips empty slots (Type 0 or less), dead monsters and monsters with nY of 0 or
				// less.
				if( m_DGData.m_MapMonsterInfo[j].Type<=0 || m_DGData.m_MapMonsterInfo[j].NowHp <=0 || m_DGData.m_MapMonsterInfo[j].nY <=0)continue;
				
				boolean isCollision = false;
				// Type 601 is never tested for collision, so bullets pass through it.
				if( m_DGData.m_MapMonsterInfo[j].Type == 601 )
				{
					
				}
				else if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )//이동하는 멀티 몬스터
				{
					if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )
					{
						if( m_DGData.Check_Multi_Monster_DamageBox(j, Weapon_DamageBox) )isCollision = true; 
					}
				}
				else//나머지 
				{
					MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
					if( m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox) )isCollision = true; 
				}
				
				if( isCollision == true )
				{

					if( m_DGData.m_MapMonsterInfo[j].Type == 1103 )//다크슬랩
					{
						// A blocking 1103 ends the whole scan without marking the bullet hit. The
						// bullet keeps flying, and no later monster is tested this frame.
						if( m_DGData.m_MapMonsterInfo[j].getState() == 12 )return false;//막기 상태면 데미지 안들어감
					}
					
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					
					// 1101 is handled before the hundreds grouping, so it never gets the doubled
					// or MaxHp damage.
					if( m_DGData.m_MapMonsterInfo[j].Type == 1101 )//고통의 골렘에게는 업그레이드 3단계일 때 3배의 데미지를 입힘
					{
						if( m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3 )
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3);
							m_DGData.Add_MonDamageNum_Info(j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}

					}
					else if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스터 나이트 챠지 중일때 멀쩡.
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == 1 )
						{
							m_DGData.Add_MonDamageNum_Info( j,1, 0);
						}
						else
						{
							int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
							int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 숫자.
							if( arr_x == 200 || arr_x == 300 || arr_x == 500 || arr_x == 800 )//미들골렘부터 보스몹까지. 대미지 2배
							{
								m_DGData.Decrease_Monster_Hp(j, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2));
								m_DGData.Add_MonDamageNum_Info( j,1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2) );
							}
							else if( arr_x == 400 )//자폭병은 무한데미지 
							{
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_MapMonsterInfo[j].MaxHp);
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp);
							}
							else
							{
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							}
						}
					}
					else
					{
						// Type minus Type % 100 gives the hundreds group; for example, 302 becomes
						// 300 and 415 becomes 400.
						int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
						int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 숫자.
						if( arr_x == 200 || arr_x == 300 || arr_x == 500 || arr_x == 800 )//미들골렘부터 보스몹까지. 대미지 2배
						{
							m_DGData.Decrease_Monster_Hp(j, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2));
							m_DGData.Add_MonDamageNum_Info( j,1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2) );
						}
						else if( arr_x == 400 )//자폭병은 무한데미지 
						{
							// Group 400 takes damage equal to its full MaxHp, whatever the
							// bullet's power.
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_MapMonsterInfo[j].MaxHp);
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp);
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}
					}

					if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스트 나이트는 챠지 중이 아닐때만 해당 함수 호출 
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() != 1 )
						{
							//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수  
							m_DGData.Check_Monster_State_Beaten_Chagne(j);
						}
					}
					else
					{
						//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수
						m_DGData.Check_Monster_State_Beaten_Chagne(j);
					}
					
					//몬스터 마다 타격 준비 
					m_DGData.Set_Monster_Beaten_Effect(j, -1);
					//총알이 몬스터를 타격했으면 총알의 동작을 멈춤. 
					m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					// A bullet damages at most one monster, because the scan stops at the first
					// hit.
					break;
					
				}
			}
			
			// The result is always false. Whether the bullet hit is carried by IsHit instead.
			return false;
		}
		
		/**
		 * Same as the 2_1 bullet, with a faster step and an Angle kept in line with its direction
		 * of travel.
		 */
		boolean Check_Army_2_201_Bullet_Info_And_Action(int BulletIndex) 
		{
			MYRECT Weapon_DamageBox = new MYRECT();
			
 
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit==1 || m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime!=0 )return false;
			
			// Fx and the 0.98 pull are both doubled, so this bullet moves and bends twice as fast
			// per frame.
			m_DGData.m_ArmyBulletInfo[BulletIndex].nY-= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*2.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].Fy-=0.98*2.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].nX+=m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
			
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX<= 113.0 )
			{
				m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
				return false; 
			}
			
			double sita;
			double s1;
			
			// A near-zero Fx would make Fy/Fx blow up, so the angle is fixed at 270 instead.
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].Fx>=-0.0001 && m_DGData.m_ArmyBulletInfo[BulletIndex].Fx<=0.0001 )
			{
				m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = 270;
			}
			else
			{
				s1=m_DGData.m_ArmyBulletInfo[BulletIndex].Fy/m_DGData.m_ArmyBulletInfo[BulletIndex].Fx;
				sita=m_DGData.MyArcTan(s1);
				// 57.295828 is about 180/pi, which converts radians to degrees. The int cast then
				// truncates, so 0.5 radian becomes 28.
				sita*=57.295828;
				m_DGData.m_ArmyBulletInfo[BulletIndex].Angle = (int)sita;
			}
			
			Weapon_DamageBox.left = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nX + 3 );
			Weapon_DamageBox.right = Weapon_DamageBox.left + 50;
			Weapon_DamageBox.top = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nY - 25 );
			Weapon_DamageBox.bottom = Weapon_DamageBox.top + 50;
			
			for( int j=0; j<50; j++ )
			{
				if( m_DGData.m_MapMonsterInfo[j].Type<=0 || m_DGData.m_MapMonsterInfo[j].NowHp <=0 || m_DGData.m_MapMonsterInfo[j].nY <=0)continue;
				
				boolean isCollision = false;
				if( m_DGData.m_MapMonsterInfo[j].Type == 601 )
				{
					
				}
				else if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )//이동하는 멀티 몬스터
				{
					if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )
					{
						if( m_DGData.Check_Multi_Monster_DamageBox(j, Weapon_DamageBox) )isCollision = true; 
					}
				}
				else//나머지 
				{
					MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
					if( m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox) )isCollision = true; 
				}
				
				if( isCollision == true )
				{

					if( m_DGData.m_MapMonsterInfo[j].Type == 1103 )//다크슬랩
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == 12 )return false;//막기 상태면 데미지 안들어감
					}
					
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					
					if( m_DGData.m_MapMonsterInfo[j].Type == 1101 )//고통의 골렘에게는 업그레이드 3단계일 때 3배의 데미지를 입힘
					{
						if( m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3 )
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3);
							m_DGData.Add_MonDamageNum_Info(j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}

					}
					else if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스터 나이트 챠지 중일때 멀쩡.
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == 1 )
						{
							m_DGData.Add_MonDamageNum_Info( j,1, 0);
						}
						else
						{
							int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
							int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 숫자.
							if( arr_x == 200 || arr_x == 300 || arr_x == 500 || arr_x == 800 )//미들골렘부터 보스몹까지. 대미지 2배
							{
								m_DGData.Decrease_Monster_Hp(j, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2));
								m_DGData.Add_MonDamageNum_Info( j,1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2) );
							}
							else if( arr_x == 400 )//자폭병은 무한데미지 
							{
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_MapMonsterInfo[j].MaxHp);
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp);
							}
							else
							{
								m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
								m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							}
						}
					}
					else
					{
						int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
						int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 숫자.
						if( arr_x == 200 || arr_x == 300 || arr_x == 500 || arr_x == 800 )//미들골렘부터 보스몹까지. 대미지 2배
						{
							m_DGData.Decrease_Monster_Hp(j, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2));
							m_DGData.Add_MonDamageNum_Info( j,1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*2) );
						}
						else if( arr_x == 400 )//자폭병은 무한데미지 
						{
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_MapMonsterInfo[j].MaxHp);
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_MapMonsterInfo[j].MaxHp);
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}
					}

					if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스트 나이트는 챠지 중이 아닐때만 해당 함수 호출 
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() != 1 )
						{
							//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수  
							m_DGData.Check_Monster_State_Beaten_Chagne(j);
						}
					}
					else
					{
						//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수
						m_DGData.Check_Monster_State_Beaten_Chagne(j);
					}
					
					//몬스터 마다 타격 준비 
					m_DGData.Set_Monster_Beaten_Effect(j, -1);
					//총알이 몬스터를 타격했으면 총알의 동작을 멈춤. 
					m_DGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					break;
					
				}
			}
			
			return false;
		}
		
		/**
		 * Advances a 2_2 bullet. A landing or a hit starts a 10-step TotalTime instead of setting
		 * IsHit.
		 */
		boolean Check_Army_2_2_Bullet_Info_And_Action(int BulletIndex) 
		{
			MYRECT Weapon_DamageBox = new MYRECT();

			// While TotalTime is nonzero the bullet neither moves nor hits. IsHit is not consulted
			// here.
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime!=0 )return false;
			
			m_DGData.m_ArmyBulletInfo[BulletIndex].nY-= m_DGData.m_ArmyBulletInfo[BulletIndex].Fx*2.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].Fy-=0.98*2.0; 
			m_DGData.m_ArmyBulletInfo[BulletIndex].nX+=m_DGData.m_ArmyBulletInfo[BulletIndex].Fy;
			
			// The bullet lands once nX is 103 or less. It is then pinned to 113 and its timer
			// starts with AniTime reset.
			if( m_DGData.m_ArmyBulletInfo[BulletIndex].nX + 10<= 113.0 )
			{
				m_DGData.m_ArmyBulletInfo[BulletIndex].nX = 113.0;
				
				m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
				m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
				return false; 
			}
			
			// A 20 by 20 box centred on the bullet. For example, nX 150.6 and nY 80.2 give x 140
			// to 160 and y 70 to 90.
			Weapon_DamageBox.left = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nX-10 );
			Weapon_DamageBox.right = Weapon_DamageBox.left + 20;
			Weapon_DamageBox.top = (int)( m_DGData.m_ArmyBulletInfo[BulletIndex].nY-10 );
			Weapon_DamageBox.bottom = Weapon_DamageBox.top + 20;
			
			for( int j=0; j<50; j++ )
			{
				if( m_DGData.m_MapMonsterInfo[j].Type<=0 || m_DGData.m_MapMonsterInfo[j].NowHp <=0 || m_DGData.m_MapMonsterInfo[j].nY <=0)continue;
			
				boolean isCollision = false;
				if( m_DGData.m_MapMonsterInfo[j].Type == 601 )
				{
					
				}
				else if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )//이동하는 멀티 몬스터
				{
					if( m_DGData.m_MapMonsterInfo[j].Type == 1001 )
					{
						if( m_DGData.Check_Multi_Monster_DamageBox(j, Weapon_DamageBox) )isCollision = true; 
					}
				}
				else//나머지 
				{
					MYRECT Monster_DamageBox = m_DGData.Get_Monster_DamageBox(j);
					if( m_DGData.Check_Collision(Monster_DamageBox, Weapon_DamageBox) )isCollision = true; 
				}
				
				if( isCollision == true )
				{
					if( m_DGData.m_MapMonsterInfo[j].Type == 1103 )//다크슬랩
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == 12 )return false;//막기 상태면 데미지 안들어감
					}
					
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);

					int arr_offset = ( m_DGData.m_MapMonsterInfo[j].Type % 100 );//몬스터 정현 고정 값/100 
					int arr_x = m_DGData.m_MapMonsterInfo[j].Type-arr_offset;//100단위 몬스터 
					int type_offset = arr_offset - 1;//몬스터 계산용				
					// Group 200 takes half damage, truncated, so Attack_Power 15 deals 7.
					if( arr_x == 200 )//그레이 울프는 절반 데미지 
					{
						m_DGData.Decrease_Monster_Hp(j, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*0.5));
						m_DGData.Add_MonDamageNum_Info( j,1, (int)(m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*0.5) );
					}
					else if( m_DGData.m_MapMonsterInfo[j].Type == 1101 )//고통의 골렘에게는 업그레이드 3단계일 때 3배의 데미지를 입힘
					{
						if( m_DGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3 )
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3);
							m_DGData.Add_MonDamageNum_Info(j,1,m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power*3 );
						}
						else
						{
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}

					}
					else if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스터 나이트 챠지 중일때 멀쩡.
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() == 1 )
						{
							m_DGData.Add_MonDamageNum_Info( j,1, 0);
						}
						else
						{
							// This bullet gives 302 plain damage, and no group gets the doubled
							// rule.
							m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
							m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						}
					}
					else
					{
						m_DGData.Decrease_Monster_Hp(j, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
						m_DGData.Add_MonDamageNum_Info( j,1, m_DGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
					}

					if( m_DGData.m_MapMonsterInfo[j].Type == 302 )//엑스트 나이트는 챠지 중이 아닐때만 해당 함수 호출 
					{
						if( m_DGData.m_MapMonsterInfo[j].getState() != 1 )
						{
							//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수  
							m_DGData.Check_Monster_State_Beaten_Chagne(j);
						}
					}
					else
					{
						//오브젝트가 타격 애니메이션 실행으로 변경해주는 함수
						m_DGData.Check_Monster_State_Beaten_Chagne(j);
					}
					
					m_DGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 10;
					m_DGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
					// This bullet passes its own index to the beaten effect, where the other
					// bullet types pass -1.
					m_DGData.Set_Monster_Beaten_Effect(j, BulletIndex);
					m_DGSound.PlayEffSound(m_DGSound.m_EffMonBetenSound);
					break;
					
				}
			}
			
			return false;
		}
	}
}
