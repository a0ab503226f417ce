package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback {
	
	public class GameThread extends Thread {
		GameData		m_DGData = null;
		GameImage		m_DGImage = null;		
		
		boolean Monster_StandBy_State(int MonIndex)  // 몬스터 대기상태
		{
			int			MonsterNum, MonsterType;
			int			Army_nY = 0, FirstArmyBlock, RandNum;
			int 		StandByMove;
			int			Guardian_nY = 0;
			
			if( m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 0  && m_DGImage.m_pPlayMsg.Type == 0 )
			{
				// A negative AniTime is a countdown before appearing. It is clamped to 0 on
				// reaching it, so state 2 starts from a clean timer.
				m_DGData.m_MapMonsterInfo[MonIndex].AniTime += m_DGData.m_nTimeTerm;					
				if( m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 0 ) // 대기 --> 등장
				{
					m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
					
					m_DGData.m_MapMonsterInfo[MonIndex].setState(2);

					// 다음 몬스터 MonIndex+1 가 이미 등장해 있으면 WaveTimeRun 을 켠다.
					if( MonIndex + 1 < 50 && m_DGData.m_MapMonsterInfo[MonIndex+1].AniTime >= 0)
					m_DGData.m_GamePlayInfo.WaveTimeRun = 1;
					
					// Type packs the group in its hundreds and a 1-based number below 100. For
					// example, 10402 gives MonsterType 10400 and MonsterNum 1 after the decrement.
					// A Type that is an exact multiple of 100 leaves MonsterNum at -1.
					MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type % 100;
					MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
					MonsterNum--;
					if( MonsterType >= 0 && MonsterNum >= 0 )
					{
						// Every other path returns false. This path and the end-line message are
						// the only places that return true, after setting state 9000.
						if( m_DGImage.Loading_One_Monster_Type_Image(MonsterType, MonsterNum) )
						{
							m_DGData.m_nGameState = 9000;
							return true;
						}
					}
				}
			}
			else if( m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 0 )
			{
				MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type % 100;
				MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
				MonsterNum--;
				
				// Safety_Time at or above 50000 forces state 7 and rewinds Safety_Time to 20000.
				// Type 400 is exempt.
				if( m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time >= 50000 )
				{
					if( MonsterType != 400 ) // UC는 제외
					{
						m_DGData.m_MapMonsterInfo[MonIndex].Safety_Time = 20000 ;
						
						m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;		
						m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
						m_DGData.m_MapMonsterInfo[MonIndex].setState(7);
					}
				}
				else
				{
					// 일부 몬스터는 5% 확률로 Army 와 충분히 떨어져 있으면 상태 7 로 전환
					if( (MonsterType == 200 && MonsterNum == 1)
					 || (MonsterType == 300 && MonsterNum == 0)
					 || (MonsterType == 800 && MonsterNum == 0) )
					{
						// There is a 5% roll, and the switch happens only when the target is at
						// least 140 units ahead.
						if( (m_DGData.MyRand()%100) < 5 )
						{
							if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1 )
								Guardian_nY = m_DGData.Get_Guardian_Left_Side();
							
							FirstArmyBlock = m_DGData.Get_First_Army_BlockNum(MonIndex);
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 0);
							
							// The guardian replaces the army as the limit only when it stands in
							// front of the army and the monster has not passed it.
							if( (Guardian_nY < Army_nY) && (m_DGData.m_MapMonsterInfo[MonIndex].nY < Guardian_nY) )
								Army_nY = Guardian_nY; // Guardian 의 위치로 재조정
							
							if( m_DGData.m_MapMonsterInfo[MonIndex].nY + 140 <= Army_nY )
							{
								
								m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
								m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime = 0;
								m_DGData.m_MapMonsterInfo[MonIndex].setState(7);
								
								return false;
							}
						}
					}
					else if( MonsterType == 400 )
					{
						// 이동 안함.
						return false;
					}
					
					// Only state 1 drifts and charges its attack timer here.
					if( m_DGData.m_MapMonsterInfo[MonIndex].getState() == 1 )
					{
						RandNum = m_DGData.MyRand()%100;
						if( RandNum < 20 )
						{
							// The divisor is 5..7, so the monster drifts back by 0..6 for
							// non-negative MyRand values.
							StandByMove = m_DGData.MyRand()%(m_DGData.MyRand()%3 + 5) ;
							m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY - StandByMove;
						}
						else if( RandNum >= 20 && RandNum < 40 )
						{
							if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1)
								Guardian_nY = m_DGData.Get_Guardian_Left_Side();
							
							FirstArmyBlock = m_DGData.Get_First_Army_BlockNum(MonIndex);
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 0);
							
							if( (Guardian_nY < Army_nY) && (m_DGData.m_MapMonsterInfo[MonIndex].nY < Guardian_nY) )
								Army_nY = Guardian_nY; // Guardian 의 위치로 재조정
							
							// The divisor is 3..5, so the monster drifts forward by 0..4 for
							// non-negative MyRand values.
							StandByMove = m_DGData.MyRand()%(m_DGData.MyRand()%3 + 3);
							m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY + StandByMove;
							
							
							// Monster가 어떤 상황에서든 Human Army 를 '넘어'가지 못하게...
							if( m_DGData.m_MapMonsterInfo[MonIndex].nY >= Army_nY && Army_nY != 0)
							{
								
								m_DGData.m_MapMonsterInfo[MonIndex].nY = Army_nY - 10;
								m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = 0;
							}
						}
						
						// In standby the attack timer advances only inside state 1. Reaching
						// AttackDelay restarts the animation in state 2.
						m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;
						
						BASIC_MON_INFO[]	MonsterInfo = m_DGData.Get_Basic_MonInfo_Address(MonsterType);				
						if( m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay )
						{						
							
							m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
							m_DGData.m_MapMonsterInfo[MonIndex].setState(2);
						}
					}
				}
			}
			
			return false;
		}
		
		
		boolean Monster_Moving_State(int MonIndex)	// 몬스터 이동상태
		{
			int i;
			
			int Army_nY = 0;
			
			int Guardian_nY = 0;
			int GuardianBlock = 0;
			MYRECT Monster_DamageBox = new MYRECT();
			Monster_DamageBox.memset(-1);
			
			int IsGuardianFirst = 0; // Guardian 을 만났는지 안만났는지 여부
			
			int MonsterType, MonsterNum, MoveDir;
			int FirstArmyBlock;
			int MonFloor;
			double Dist = 0;
			
			m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;
			
			
			MonsterNum = m_DGData.m_MapMonsterInfo[MonIndex].Type % 100;
			MonsterType = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonsterNum;
			MonsterNum--;
			
			BASIC_MON_INFO []	MonsterInfo = m_DGData.Get_Basic_MonInfo_Address(MonsterType);
	
			
			// These kinds hold still during part of their animation while on screen. Dist 0 also
			// drops any carried Move_Remainder at the store below.
			if( ((MonsterType == 100 && MonsterNum == 1) || (MonsterType == 10100 && MonsterNum == 0) ) && m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && m_DGData.m_MapMonsterInfo[MonIndex].AniTime <= 480 )
			{
				Dist = 0;
			}				
			else if( MonsterType == 200 && MonsterNum == 2 && m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && (m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 240 || m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 400 ) )
			{								
				Dist = 0;
			}				
			else
			{
				// Distance is speed times m_nTimeTerm/1000 plus the fraction left over from the
				// previous frame. For example, MoveSpeed 30 with m_nTimeTerm 50 and a remainder of
				// 0.7 gives 2.2, so the monster moves 2 and 0.2 carries forward.
				Dist = MonsterInfo[MonsterNum].MoveSpeed * (m_DGData.m_nTimeTerm/1000.0) + m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder;
			}
			
			MoveDir = (int) Dist;
	
			// 저지선을 넘으면 이동을 멈추고 메세지를 띄운다.
			if( m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir > m_DGData.m_nEndLinePosition )
			{
				MoveDir = 0;
				if( m_DGImage.m_pPlayMsg.Type == 0 && m_DGData.m_nGameState == 1100 )
				{
					if( m_DGImage.Loading_Game_Play_Message_Image(4) )
					{
						m_DGData.m_nGameState = 9000;
						return true;
					}
				}
			}

			if( m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1 )
			{
				Guardian_nY = m_DGData.Get_Guardian_Left_Side();
				if( Guardian_nY > 0 && Guardian_nY < 1260 )
				{
					// 70-unit blocks. With the 0..1260 bound, GuardianBlock is 0..17. Block 0
					// counts as no guardian in the checks below.
					GuardianBlock = Guardian_nY / 70;
					
					// 몬스터의 공격 Damagebox
					Monster_DamageBox = m_DGData.Get_Monster_DamageBox(MonIndex);
				}
			}			

			
			FirstArmyBlock = m_DGData.Get_First_Army_BlockNum(MonIndex);
			// Floors are 70 units tall starting at nX 113, so 183..252 is floor 1. Integer
			// division truncates toward zero, so nX 44..112 also yields floor 0. MapArmy is
			// indexed by floor 0..2.
			MonFloor = (m_DGData.m_MapMonsterInfo[MonIndex].nX - 113)/70;
				
			// Guardian 이 Army 보다 앞에 있으면 Guardian 을 먼저 공격 대상으로 한다.
			if( (GuardianBlock > 0) && (FirstArmyBlock > GuardianBlock) &&
				(MonFloor >= 0 && MonFloor <= 1) &&
				(m_DGData.m_MapMonsterInfo[MonIndex].nY < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) &&
				(m_DGData.m_MapMonsterInfo[MonIndex].nY < Guardian_nY) && 
				(Monster_DamageBox.bottom > 0 && Monster_DamageBox.bottom < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) )
			{
				FirstArmyBlock = GuardianBlock;
				IsGuardianFirst = 1;
			}
			
			
			// Army Block 안에 있을때
			if( FirstArmyBlock >= 5 && FirstArmyBlock <= 33 )
			{
				// Guardian 이 먼저가 아닌 경우
				if( IsGuardianFirst == 0 )
				{
					Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, MonFloor);
		
					if( (GuardianBlock > 0) && (FirstArmyBlock == GuardianBlock) && (Army_nY > Guardian_nY) &&
						(Monster_DamageBox.bottom > 0 && Monster_DamageBox.bottom < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) )
					{
						Army_nY = Guardian_nY; // Guardian 의 위치로 재조정
						IsGuardianFirst = 1;
					}
				}
				else if( IsGuardianFirst == 1 )
				{
					Army_nY = Guardian_nY; // Guardian 의 위치로 재조정
				}
				
				
				// 자신이 속해있는 Floor 에 Army 가 없으면 다른 Floor 의 Army 를 찾는다.
				if( IsGuardianFirst == 0 )
				{
					
					// If no army is found on this floor, some kinds look on other floors. Type 200
					// looks for ArmyNum 2, type 300 for ArmyNum 3, and types 1000/1100 for
					// anything but 4. The first live match wins.
					if( MonsterType == 200 && Army_nY == 0 )
					{
						Army_nY = 0;
						for( i = 0; i < 3; i++ )
						{
							if( i != MonFloor && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].ArmyNum == 2 && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].NowHp > 0 )
							{
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, i);
								break;
							}
						}
					}
					else if( MonsterType == 300 && Army_nY == 0 )
					{
						Army_nY = 0;
						for( i = 0; i < 3; i++ )
						{
							if( i != MonFloor && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].ArmyNum == 3  && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].NowHp > 0 )
							{
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, i);
								break;
							}
						}
					}
					else if( MonsterType == 10400 && MonsterNum == 0 && Army_nY == 0 )
					{
						if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[1].NowHp > 0 )
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 1);
					}
					else if( MonsterType == 10400 && MonsterNum == 1 && Army_nY == 0 )
					{
						// Keeps MonFloor+1 inside the three MapArmy floors.
						if( MonFloor + 1 < 3 )
						{
							if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor+1].NowHp > 0 )
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, MonFloor+1);
						}
					}
					else if( MonsterType == 10400 && MonsterNum == 2 && Army_nY == 0 )
					{
						if( MonFloor + 1 < 3 )
						{
							if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor+1].NowHp > 0 )
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, MonFloor+1);
						}
					}
					else if( MonsterType == 500 && MonsterNum == 1 && Army_nY == 0)
					{
						if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[1].NowHp > 0 )
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 1);
					}
					else if( MonsterType == 500 && MonsterNum == 2 && Army_nY == 0)
					{
						if( m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[1].NowHp > 0 )
							Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, 1);
					}
					else if( (MonsterType == 1000 || MonsterType == 1100) && Army_nY == 0 )
					{
						Army_nY = 0;
						for( i = 0; i < 3; i++ )
						{
							if( i != MonFloor && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].ArmyNum != 4 && m_DGData.m_BlockInfo[FirstArmyBlock].MapArmy[i].NowHp > 0 )
							{
								Army_nY = m_DGData.Get_Block_First_Army_Left_Side(FirstArmyBlock, i);
								break;
							}
						}
					}
				}
				
			
				// ==== 거리의 좌표이동 처리 및 조정 부분. =====
				if( MonsterType == 100 || MonsterType == 200 || MonsterType == 300
				 || MonsterType == 500 || MonsterType == 700 || MonsterType == 800
				 || MonsterType == 1000|| MonsterType == 1100|| MonsterType == 10100
				 || MonsterType == 10400)
				{
					// 좌표이동...
					if( m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir >= Army_nY && Army_nY != 0 )
					{
						
						if( MonsterType == 10100 )
							m_DGData.m_MapMonsterInfo[MonIndex].nY = Army_nY - 20;
						else				
							m_DGData.m_MapMonsterInfo[MonIndex].nY = Army_nY - 10;
						
						m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = 0;
						
						// The monster drops back to standby only while its attack is not ready.
						// When ready, it stays in state and the attack check below fires this
						// frame.
						if( m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime < MonsterInfo[MonsterNum].AttackDelay )
						{
							m_DGData.m_MapMonsterInfo[MonIndex].AniTime = 0;
							
							m_DGData.m_MapMonsterInfo[MonIndex].setState(1);
						}
					}
					else
					{
						m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir;
						m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
					}
				}
				else if( MonsterType == 400 )
				{
					m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir;
					m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
				}			
	
				// === ATTACK 조건 ===
				if( m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay )
				{
					// 'Guardian 공격'
					if( IsGuardianFirst == 1 )
					{
						// ATTACK
						if( (MonsterType == 100 && MonsterNum == 1) || (MonsterType == 10100 && MonsterNum == 0) )
						{
							
							if(m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && m_DGData.m_MapMonsterInfo[MonIndex].AniTime <= 480)
							{
								m_DGData.Check_Monster_Guardian_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY);
							}
						}
						else if( MonsterType == 200 && MonsterNum == 2 && m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && (m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 240 || m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 400) )
						{
							m_DGData.Check_Monster_Guardian_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY);
						}
						else
						{
							m_DGData.Check_Monster_Guardian_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY);
						}
					}
					else
					{
						// ATTACK
						if( (MonsterType == 100 && MonsterNum == 1) || (MonsterType == 10100 && MonsterNum == 0) )
						{						
							if(m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && m_DGData.m_MapMonsterInfo[MonIndex].AniTime <= 480)
							{
								m_DGData.Check_Monster_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, FirstArmyBlock);
							}
						}
						else if( MonsterType == 200 && MonsterNum == 2 && m_DGData.m_MapMonsterInfo[MonIndex].nY > 0 && (m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 240 || m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 400) )
						{
							m_DGData.Check_Monster_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, FirstArmyBlock);
						}
						else
						{
							m_DGData.Check_Monster_Attack(MonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, FirstArmyBlock);
						}
					}
				}
			}
			// Army Block 범위 뒤쪽에 있을때
			else if( FirstArmyBlock > 33 )
			{
				m_DGData.m_MapMonsterInfo[MonIndex].nY = m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveDir;
				m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Dist - MoveDir);
			}
			return false;
		}
		
	}
	
}
