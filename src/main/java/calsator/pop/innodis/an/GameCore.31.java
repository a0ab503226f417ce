package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback    {

	public class GameThread extends Thread 
	{
		GameData		m_DGData		= null;
		GameImage		m_DGImage		= null;
		
		
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//집결지 설정...
		boolean Check_Guardian_Summons_Discharge(int TouchIndex)    {
		
			 if(m_DGData.m_nIsInfinityMode == 1) return false;
			 
			 // The release point must lie in the box x 0 to 113, y 143 to 248, with edges
			 // included.
			 if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 
			 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 113
			 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 143
			 	&& m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 248
			 	){			 		
				 
				//Hp 비율을 검사해서 일정 이상 남아있어야 발동이 가능하다...
				double dGuardianHpRate = (double)m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now/m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Total;
				
				if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 0 &&  dGuardianHpRate >= 0.3)
				{
					 //집결지 행동을 셋팅해 줌...
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 1;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Attack_IsDamage = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsDischarge = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].HpAttackInfoShowTime = 5000;
					 
					 m_DGImage.mGuardianImg.mAniTime = 0;
					 
					 //집결지의 위치를 설정한다...
					 //유닛과...유닛관련 Npc....을 피해갈 수 있도록...
					 Set_Guardian_Summons_Location();
				}
				else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 3 ||  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 4 
						||  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 7)        
				{
					 //상태 3, 4, 7에서는 상태 2로 전환시켜줌..
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 2;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Attack_IsDamage = 0;
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsDischarge = 0;
				
					 m_DGImage.mGuardianImg.mAniTime = 0;
				}
				else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 5 ||  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6)
				{
					 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsDischarge = 1; //발동 상태로 설정한다...
				}
				
				// This runs for every release inside the box, even when no guardian state changed,
				// and it clears the army selection.
				m_DGData.m_UIbottomUserArmyInfo.SelectedArmy = -1;
				m_DGData.m_UIbottomUserArmyInfo.AniTime = 0;
				m_DGData.m_UIbottomUserArmyInfo.ShowTime = 0; //나타나기 시작한다...
				
			 }            
		
			 // The result is false on every path, so a caller never treats the touch as consumed
			 // by this method.
			 return false;
		}
		
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//집결지 행동시작하는 위치를 설정해 주는 부분:: 점령하고 있는...Npc를 피해갈 수 있도록 적당한 행동위치를 잡아준다...
		//유닛에 Npc도 피해갈 수 있도록...
		void Set_Guardian_Summons_Location()           
		{                              
			
			int i= 0;
			int nGroundNpcNum = 0;
			
			// The search starts at 490, so the spot is never above that before the icon offset is
			// added.
			int nTempY = 490;
		 
			for(i= 0 ; i < 50 ; i++ ) // 지상 맵 Npc의 경우만 스캔하면서 위치를 설정한다...
			{
				if(m_DGData.m_MapMonsterInfo[i].nX != 113)          continue;
				if(m_DGData.m_MapMonsterInfo[i].nY <= nTempY)       continue;
				
				// This counts only NPCs that raise the running maximum, so it is zero exactly when
				// no ground NPC at x 113 lies below y 490.
				nGroundNpcNum++;
				nTempY = m_DGData.m_MapMonsterInfo[i].nY;              
			}   
			
			// This takes the first block from 7 to 17 that holds army and lowers the spot to at
			// least block × 70. For example, army in block 9 gives 630, which becomes 770 after
			// the icon offset. If no block has army, the loop ends with i at 18.
			for(i= 7 ; i  < 7+11 ; i++)
			{     
				 if( m_DGData.m_BlockInfo[i].Total_Army_Num <= 0) continue;
				 if(nTempY < (i+0)*70 ) nTempY = i*70;
			
				 break;
			} 
		
			
			nTempY += 140; //집결지의 아이콘의 크기는 더 크기 때문에
			//고려되어야 함...
			
			if(i  == 18 )
			{
				// This runs only when no block has army and no ground NPC was counted. The
				// compared value already includes the 140 offset.
				if(nGroundNpcNum == 0 && nTempY < m_DGData.m_nShowMapTop + 400) nTempY = m_DGData.m_nShowMapTop + 400;
				
				//가장 아래가 비어있으면 거기로 이동하고 
				//아니면 Npc위에 이동하도록 한다...
			}
			
			
			m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = nTempY;  
			// Guardian 0 stands at x 133, and every other guardian stands at x 113, the column
			// that the NPC scan checks.
			if(m_DGData.mGuardianNo == 0)
			{
				m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 133;  //공격위치로 이동한다....
			} 
			else
			{
				m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nX = 113;  //공격위치로 이동한다....
			}
		}
		
		//////////////////////////////////////////////////////////////////////////////////
		//집결지의 상태와 행동에 대한 처리와 관련된 부분...
		//지상의 행동만 처리하는 부분에서 집결지 관련된 부분을 처리 해 줄 수 있도록한다...
		//////////////////////////////////////////////////////////////////////////////////
		boolean Check_Guardian_State_And_Action(boolean ChackBuilding)           
		{    			
		 // Nothing runs until the guardian has been obtained (IsGet is 1).
		 if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet != 1) return false;
		 
		 //집결지의 Hp가 없으면 상태 3, 4, 7에서 상태 2로 돌려버린다..
		 if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Hp.Now <= 0 && (
		 
		                m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 3 ||
		                m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 4 ||
		                m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 7
		              )
		   )
		 {
			 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 2;
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Attack_IsDamage = 0;
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsDischarge = 0;
		 }
		 
		 if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 3) 
		 {               
			 if(Guardian_StandBy_State() == true)
			 {
				m_DGData.m_nGameState = 9000;
			    return true;
			 }
		 }
		 else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 4)
		 { 
		
			 if(Guardian_Moving_State() == true)
			 {
				m_DGData.m_nGameState = 9000;
				return true;
			 }
		 }
		 else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 7)
		 {
			 // State 7 only accumulates delay here. Its exit is handled elsewhere.
			 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime += m_DGData.m_nTimeTerm;
		 }
		 else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6)
		 {
		 
		  // State 6 advances only on passes that process buildings.
		  if(ChackBuilding == true)
		  {
		   if(Guardian_Attack_2_State() == true)
		   {
		    m_DGData.m_nGameState = 9000;
		    return true;
		   }
		  }
		 }
		
		 return false;
		}

		//////////////////////////////////////////////////////////////////////////////////
		//Standby상태에서의 처리 작업들....
		//////////////////////////////////////////////////////////////////////////////////
		boolean Guardian_StandBy_State()           
		{                                                       
			
			// If the delay has already reached BasicDelayTime on entry, nothing changes and the
			// guardian stays in state 3.
			if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime <  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].BasicDelayTime)
			{     
				m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime += m_DGData.m_nTimeTerm;
				
				if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime >=  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].BasicDelayTime)
				{
				 //이동으로 상태가 이동됨...
				 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 4;
				 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
				 m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime = 0;
				}   
			}
			
			  return false;
		}
		
		//////////////////////////////////////////////////////////////////////////////////
		//Moving상태에서의 처리 작업들....
		//////////////////////////////////////////////////////////////////////////////////
		boolean Guardian_Moving_State()         
		{
			float Move_Remainder;
			int Move_Speed;
			int Move_Distance;
			int RandNum = 0;
			
			
			//Moving방향으로 이동하다가 공격 대상이 있으면 공격 상태로 바뀐다...
			 if(m_DGData.mGuardianNo == 0) //Noboru일 경우
			 {
			  
			  Move_Speed = 50;
			  if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime <  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].BasicDelayTime)
			      m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime += m_DGData.m_nTimeTerm;
			  
			  // Speed is 50 units per second, and the fraction left over each frame carries into
			  // the next. With a 33 ms frame, 50 × 0.033 = 1.65 gives a move of 1 with 0.65
			  // carried, then 2.3 gives a move of 2 with 0.3 carried.
			  Move_Remainder = (float)((( 1.0f )*Move_Speed*((double)(m_DGData.m_nTimeTerm)/1000.0f)) + m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder);
			  
			
			  Move_Distance = (int)(Move_Remainder);
			  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = (Move_Remainder - (float)(Move_Distance)); //이동후에 남은 소수점을 남겨놓도록...0.2....
			  //****************************************************************************
			  
			  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= Move_Distance;
			  
			  
			
			
			  // Here 420 is the upper limit of the march. Reaching it with no target sends the
			  // guardian back to standby (state 3), which later returns it to moving.
			  if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < 420 ) m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = 420;
			  
			  // The attack check comes before the arrival check, so a target found at y 420 wins
			  // over switching to standby.
			  if(m_DGData.Check_Guardian_Attack() == true)
			  {                                                            
		   // After six plain attacks, the next trigger picks state 6 or 5 evenly and restarts the
		   // count.
		   if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum >= 6 )
		   {
		    RandNum = m_DGData.MyRand() % 100;
		    if(RandNum < 50) 
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 6;
		    else  
		     m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 5;
		  
		    m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
		   }
		   else
		   {
		    m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 5;
		   
		    m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum++;  
		   }
			  
		   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
		   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime = 0;
		   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
		
			  }
			  
			  else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY == 420  )
			  {  
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 3;
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
			  }   
			  
			 }
			 else if(m_DGData.mGuardianNo == 1) //ShangLun일 경우
			 {   
			  Move_Speed = 10;
			  if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime <  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].BasicDelayTime)
			      m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime += m_DGData.m_nTimeTerm;
			  
			  
			  // At 10 units per second a 33 ms frame adds only 0.33, so the guardian moves 1 unit
			  // about every third frame. This relies on the carried remainder.
			  Move_Remainder = (float)((( 1.0f )*Move_Speed*((double)(m_DGData.m_nTimeTerm)/1000.0f)) + m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder);
			  
			
			  Move_Distance = (int)(Move_Remainder);
			  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = (Move_Remainder - (float)(Move_Distance)); //이동후에 남은 소수점을 남겨놓도록...0.2....
			  //****************************************************************************
			  
			  m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= Move_Distance;
			  
			
			  if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < 420 ) m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = 420;
			  
					if(m_DGData.Check_Guardian_Attack() == true)
					{    
					int nAreaMissileIsReady = 0;
							
							// One roll is shared by both choices. Below 10 always means state 5
							// with a 3-bullet burst, because such a roll can never be above 70.
							RandNum = m_DGData.MyRand() % 100;
						            
					
						if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum >= 5 )
						{
							// From the sixth trigger on, the odds are 29% for state 6 (roll 71 to
							// 99), 10% for a 3-bullet state 5 and the rest for a single-bullet
							// state 5.
							if(RandNum < 10) nAreaMissileIsReady = 1; //전방위 공격을 개시하는 부분...
							
								if(RandNum > 70) 
								{
									m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 6;			    	
								}
								else  
								{
									m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 5;
									   if(nAreaMissileIsReady == 1)
									   {
									     m_DGImage.mGuardianImg.mBulletReady = 1;
											   m_DGImage.mGuardianImg.mBulletCnt = 0;
											   m_DGImage.mGuardianImg.mMaxBulletCnt = 3;		    
									   }
								      else
								      {
									     m_DGImage.mGuardianImg.mBulletReady = 1;
											   m_DGImage.mGuardianImg.mBulletCnt = 0;
											   m_DGImage.mGuardianImg.mMaxBulletCnt = 1;	
								      }
								}
						
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;			            
						}
						else
						{    
							if(RandNum < 15) nAreaMissileIsReady = 1; //전방위 공격을 개시하는 부분...
						
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 5;					
							   if(nAreaMissileIsReady == 1)
							   {
							     m_DGImage.mGuardianImg.mBulletReady = 1;
									   m_DGImage.mGuardianImg.mBulletCnt = 0;
									   m_DGImage.mGuardianImg.mMaxBulletCnt = 3;		    
							   }
						      else
						      {
							     m_DGImage.mGuardianImg.mBulletReady = 1;
									   m_DGImage.mGuardianImg.mBulletCnt = 0;
									   m_DGImage.mGuardianImg.mMaxBulletCnt = 1;	
						      }	 
							
							
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum++;   
						}     
									
					 
					
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime = 0;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;		
						
						m_DGImage.mGuardianImg.mAniTime = 0;

					 
			  }
			  
			  else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY == 420 )
			  {  
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 3;
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
			   m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
			   
			   m_DGImage.mGuardianImg.mAniTime = 0;
			  }   
			 }
			 else if(m_DGData.mGuardianNo == 2) //Han1일 경우
			 {   
					// This uses integer math with no carried fraction. A 33 ms frame gives 1650 /
					// 1000 = 1 unit per frame, and a frame under 20 ms gives 0, so the guardian
					// does not move.
					m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY -= (50*m_DGData.m_nTimeTerm)/1000;

					if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY < 420 ) m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY = 420;
					
					
					
					if(m_DGData.Check_Guardian_Attack() == true)
					{                                                            
							if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum >= 5 )
							{
								// State 6 sets mStep to -1. Only state 5 sets mStep to 0 and
								// clears the target to (-1, -1).
								if(m_DGData.MyRand() % 100 < 30) 
								{	
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 6;	
								m_DGImage.mGuardianImg.mStep = -1;
								}
								else 
								{
									m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 5; 
									m_DGImage.mGuardianImg.mStep = 0;
									
									m_DGImage.mGuardianImg.mTargetPos.set(-1,-1);
								}
								
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum = 0;
							}
							else 
							{
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 5;
								
								m_DGImage.mGuardianImg.mStep = 0;								
								m_DGImage.mGuardianImg.mTargetPos.set(-1,-1);
								
								m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AttackNum++;
							}
						
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].NowDelayTime = 0;
							m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
							
							m_DGImage.mGuardianImg.mAniTime = 0;
					}
			  
			  else if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY == 420 )
			  {  
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State = 3;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].AniTime = 0;
						m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].Move_Remainder = 0;
			   
						m_DGImage.mGuardianImg.mAniTime = 0;
			
					} 
			 }
			  
			 return false;
		}
	}
}
