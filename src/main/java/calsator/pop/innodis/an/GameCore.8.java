package calsator.pop.innodis.an;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback
{
	//쓰레드 스크린 정의
	public class GameThread extends Thread 
	{			
		GameData m_DGData = null;
		GameSound m_DGSound = null;
		GameImage m_DGImage = null;

    	//몬스터의 이동상태 처리
    	boolean Monster_Force_Moving_State(int MonIndex)
    	{
    		/*
    		1. 최전방 아군의 위치좌표를 체크한다. 가디언이 더 앞에 있을때는 가디언의 위치좌표,
    		2. 몬스터의 이동거리만큼 이동하였을때 최전방 아군의 위치보다 초과했는지 체크한다.(이동 이후의 좌표 체크)
    		3. 초과하지 않았다면 그대로 이동시킴
    		4. 초과하였다면 아군의 위치로 최종이동시키고 이동상태는 스톱으로 전환
    		*/

    		int ArmyX = 0;
    		
    		double Distance = 0.0;
    		MYRECT DamageBox = new MYRECT();
    		DamageBox.memset(-1);
    		
    		// Type packs the family and a 1-based variant. For example, Type 10402 gives MonType 2
    		// and MonNum 10400.
    		int MonType = m_DGData.m_MapMonsterInfo[MonIndex].Type % 100;
    		int MonNum = m_DGData.m_MapMonsterInfo[MonIndex].Type - MonType;
    		
    		// Converts the variant to a 0-based MonInfo index, so 10402 reads MonInfo[1]. Type's
    		// last two digits must be at least 1.
    		MonType -= 1;
    		BASIC_MON_INFO MonInfo[] = m_DGData.Get_Basic_MonInfo_Address(MonNum);
    		
    		//가디언의 블록번호와 최전방위치
    		int TrapNum = 0, TrapY = 0;

    		//특정 몬스터가 애니메이션 초반일때는 그대로 멈춘다.
    		if( ( ( (MonNum == 100) && (MonType == 1) ) || ( (MonNum == 10100) && (MonType == 0) ) )
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].nY > 0)
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].AniTime <= 480) )
    		{
    			//그대로 스톱함.
    			Distance = 0;    			
    		}
    		//200번 몬스터(2번)는 지정된 애니메이션 구간 밖일때 그대로 멈춘다.
    		else if( (MonNum == 200) && (MonType == 2) && (m_DGData.m_MapMonsterInfo[MonIndex].nY > 0)
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].AniTime < 240 || m_DGData.m_MapMonsterInfo[MonIndex].AniTime >= 400) )
    		{
    			// Neither stop branch adds Move_Remainder. When a move branch below stores
    			// Distance - MoveLocation, that is 0, so a stop discards the carried fraction.
    			Distance = 0;
    		}
    		else
    		{
	    		//몬스터의 이동좌표를 얻는다.(1초 기준 속도에서 현재 카운트시간을 곱해서 이동좌표를 계산하고 나머지 소수점이 있다면 그부분을 누적시켜줌)
	    		Distance = MonInfo[MonType].MoveSpeed * (m_DGData.m_nTimeTerm/1000.0) + m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder;
    		}
    		
    		//이번 프레임의 이동거리(정수부분)
    		int MoveLocation = (int)(Distance);
    		// Worked example: MoveSpeed 50, m_nTimeTerm 33 and a carried remainder of 0.5 give
    		// Distance 2.15. MoveLocation is then 2 and 0.15 is carried to the next frame.
    		int FutureY = m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveLocation;
    		
    		//엔드라인 초과하는지 검사함.
    		if(FutureY > m_DGData.m_nEndLinePosition)
    		{
    			//이동좌표 계산이 엔드라인을 넘으면 금지
    			MoveLocation = 0;

    			// The breach ends the game only when no play message is showing and the state is
    			// 1100. Otherwise the monster just holds its position.
    			if( (m_DGImage.m_pPlayMsg.Type == 0) && (m_DGData.m_nGameState == 1100) )
    			{
            		if(m_DGImage.Loading_Game_Play_Message_Image(4) == true)
            		{
            			m_DGData.m_nGameState = 9000;

        				// Returning here skips the attack delay update; the true result marks the
        				// switch to state 9000.
        				return true;
            		}
    			}
    		}

    		//가디언 타겟팅한다.
    		if(m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].IsGet == 1)
    		{
    			TrapY = m_DGData.Get_Guardian_Left_Side();
    			
    			if((TrapY > 0) && (TrapY < 1260))
    			{
    				// Blocks are 70 wide, so TrapY 455 gives block 6. The 1260 bound keeps TrapNum
    				// at 17 or below, and TrapY under 70 gives 0, which disables guardian
    				// targeting below.
    				TrapNum = TrapY / 70;
    				// When this branch is skipped, TrapNum stays 0, so every guardian test below
    				// fails whatever DamageBox holds.
    				DamageBox = m_DGData.Get_Monster_DamageBox(MonIndex);
    			}
    		}

    		
    		//타겟 아군의 블록번호를 확인한다.
    		int TargetBlockNo = m_DGData.Get_First_Army_BlockNum(MonIndex);
    		
    		//이동층 체크
    		int Floor = (m_DGData.m_MapMonsterInfo[MonIndex].nX - 113) / 70; 

    		int Is_Make_Guardian = 0;
    		
    		// Floor uses 70-wide lanes starting at x 113, e.g. nX 200 gives floor 1. Integer
    		// division truncates toward zero, so nX from 44 to 112 also gives floor 0. The
    		// guardian is chosen only on floors 0 and 1, when its block is lower-numbered than the
    		// first army's and the monster has not reached it yet.
    		if( (TrapNum > 0) && (TargetBlockNo > TrapNum) && (Floor >= 0) && (Floor <= 1)
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].nY < m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY)
    			&& (m_DGData.m_MapMonsterInfo[MonIndex].nY < TrapY) && (DamageBox.bottom>0) && (DamageBox.bottom<m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) )
    		{
    			//가디언을 우선타겟한다.
    			TargetBlockNo = TrapNum;
    			Is_Make_Guardian = 1;
    		}
    		
    		// Targets below block 5 match neither branch, so the monster does not move this frame;
    		// only the attack delay still accumulates.
    		if(TargetBlockNo >= 5 && TargetBlockNo <= 33)
    		{
	    		if(Is_Make_Guardian == 0)
	    		{
	    			//블록의 첫번째 부대의 좌표를 찾는다.
	    			ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, Floor);
	    			
	    			//가디언 타겟팅 우선처리
	    			if((TrapNum > 0) && (TargetBlockNo == TrapNum) && (ArmyX > TrapY) && (DamageBox.bottom>0) && (DamageBox.bottom<m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].nY) )
	    			{
	    				ArmyX = TrapY;
	    				Is_Make_Guardian = 1;
	    			}
	    		}	
	    		else if(Is_Make_Guardian == 1)
	    		{
	    			ArmyX = TrapY;
	    		}
	    		
	    		// Other floors are searched only when there is no guardian target and the own
	    		// floor gave ArmyX 0. Which floors and army kinds qualify depends on the family
	    		// and variant.
	    		if(Is_Make_Guardian == 0)	// 같은 층에 타겟이 없으면 다른 층의 아군을 찾는다.
	    		{
	    			if( (MonNum == 200) && (ArmyX == 0) )
	    			{
		    			for(int i=0; i<3; i++)
		    			{
		    				// Reset on each pass so a skipped or unmatched last floor leaves 0
		    				// rather than a stale position.
		    				ArmyX = 0;
		    				
		    				//현재 이동중인 층은 패스시킴
		    				if( i == Floor)
		    				{
		    					continue;
		    				}

		    				if(	(m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].ArmyNum == 2)
		    					&& (m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].NowHp > 0))
		    				{
		    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, i);
		    					break;
		    				}
		    			}
					}
	    			else if( (MonNum == 300) && (ArmyX == 0) )
					{
		    			for(int i=0; i<3; i++)
		    			{
		    				ArmyX = 0;
		    				
		    				//현재 이동중인 층은 패스시킴
		    				if( (i == Floor) )
		    				{
		    					continue;
		    				}

		    				if(	(m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].ArmyNum == 3)
		    					&& (m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].NowHp > 0))
		    				{
		    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, i);
		    					break;
		    				}
		    			}						
					}
	    			else if( (MonNum == 10400) && (MonType == 0) && (ArmyX == 0) )
					{
		    			if( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[1].NowHp > 0 )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, 1);	
		    			}
					}
	    			else if( (MonNum == 10400) && (MonType == 1) && (ArmyX == 0) )
					{
		    			// Floor 2 has no floor above it; this bound keeps the index within
		    			// MapArmy's three floors.
		    			if( Floor+1 < 3 && ( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[Floor+1].NowHp > 0) )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, Floor+1);	
		    			}
					}					
	    			else if( (MonNum == 10400) && (MonType == 2) && (ArmyX == 0) )
					{
		    			if( Floor+1 < 3 && ( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[Floor+1].NowHp > 0) )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, Floor+1);	
		    			}
					}					
	    			else if( (MonNum == 500) && (MonType == 1) && (ArmyX == 0) )
					{
		    			if( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[1].NowHp > 0 )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, 1);	
		    			}
					}					
	    			else if( (MonNum == 500) && (MonType == 2) && (ArmyX == 0) )
					{
		    			if( m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[1].NowHp > 0 )
		    			{
	    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, 1);	
		    			}
					}					
	    			else if( ( (MonNum == 1000) || (MonNum == 1100) ) && (ArmyX == 0) )
					{
		    			for(int i=0; i<3; i++)
		    			{
		    				ArmyX = 0;
		    				
		    				//현재 이동중인 층은 패스시킴
		    				if(i == Floor)
		    				{
		    					continue;
		    				}

		    				if( (m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].ArmyNum != 4)
		    					&& (m_DGData.m_BlockInfo[TargetBlockNo].MapArmy[i].NowHp > 0))
		    				{
		    					ArmyX = m_DGData.Get_Block_First_Army_Left_Side(TargetBlockNo, i);
		    					break;
		    				}
		    			}						
					}					
				}
	    		
	    		// Families not listed here never move while the target is within blocks 5 to 33.
	    		if( (MonNum == 100) || (MonNum == 200) || (MonNum == 300) || (MonNum == 500)
	    				|| (MonNum == 700) || (MonNum == 800) || (MonNum == 1000) || (MonNum == 1100)
	    				|| (MonNum == 10100) || (MonNum == 10400) )
				{
	        		if( ((m_DGData.m_MapMonsterInfo[MonIndex].nY + MoveLocation) >= ArmyX) && (ArmyX != 0) )
	        		{
	        			//다음 이동지점부터 아군이 있을경우 이동중지한다.
	        			m_DGData.m_MapMonsterInfo[MonIndex].nY = ArmyX - 10;
	        			// The monster halts 10 short of the army's edge with no carried fraction,
	        			// so it restarts from a whole coordinate.
	        			m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = 0.0f;
	        			m_DGData.m_MapMonsterInfo[MonIndex].setState(2);
	        		}
	        		else
	        		{
	        			//아군이 없다면 이동하고 소수점 이하 부분은 나머지에 누적시킨다.
	        			m_DGData.m_MapMonsterInfo[MonIndex].nY += MoveLocation;
	        			m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Distance - MoveLocation);
	        		}
				}
	    	}
    		else if(TargetBlockNo > 33)
    		{
    			//타겟 아군이 없는 경우 무조건 무시하고 이동한다.
    			m_DGData.m_MapMonsterInfo[MonIndex].nY += MoveLocation;
    			m_DGData.m_MapMonsterInfo[MonIndex].Move_Remainder = (float)(Distance - MoveLocation);
    		}
    		
   			//몬스터의 공격지연시간을 누적시킴.
    		m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime += m_DGData.m_nTimeTerm;

			// AttackDelayTime is not reset here. Once it reaches AttackDelay, the state is set to
			// 2 on every call, whether the monster moved or not.
			if(m_DGData.m_MapMonsterInfo[MonIndex].AttackDelayTime >= MonInfo[MonType].AttackDelay)
			{
				m_DGData.m_MapMonsterInfo[MonIndex].setState(2);
			}    		
    		
    		return false;
    	}

    	//몬스터 발사체 정보 및 발사체 관련 액션
    	boolean Check_Mon_Bullet_Info_And_Action()
    	{
    		boolean Is_Exist = true;
    		// Slots 0 to 99 are scanned in order. The first handler that returns true stops the
    		// scan, so later bullets are not processed this frame.
    		int MonBulletBuffer = 100;
    		
    		for(int i=0; i<MonBulletBuffer; i++)
    		{
    			if(m_DGData.m_MonBulletInfo[i].Type == 201)
    			{
    				if(Check_Mon_2_1_Bullet_Info_And_Action(i) == true)	{return Is_Exist;}
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 202)
    			{
    				if(Check_Mon_2_2_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 203)
    			{
    				if(Check_Mon_2_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 204)
    			{
    				if(Check_Mon_2_4_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 301)
    			{
    				if(Check_Mon_3_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 302)
    			{
    				if(Check_Mon_3_2_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 303)
    			{
    				if(Check_Mon_3_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 501)
    			{
    				if(Check_Mon_5_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 502)
    			{
    				if(Check_Mon_5_2_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 703)
    			{
    				if(Check_Mon_7_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 801)
    			{
    				if(Check_Mon_8_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 802)
    			{
    				if(Check_Mon_8_2_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 803)
    			{
    				if(Check_Mon_8_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 1001)
    			{
    				if(Check_Mon_10_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 1101)
    			{
    				if(Check_Mon_11_1_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    			else if(m_DGData.m_MonBulletInfo[i].Type == 1103)
    			{
    				if(Check_Mon_11_3_Bullet_Info_And_Action(i) == true) { return Is_Exist; }
    			}
    		}
    		
    		return false;
    	}

    	//201번 발사체 정보 및 발사체 관련 액션
    	boolean Check_Mon_2_1_Bullet_Info_And_Action(int BulletIndex)
    	{
    		double JumpSpeed = 2.0;
    		
    		//0단계 : 바닥에 닿을때까지 점프시킴
    		if(m_DGData.m_MonBulletInfo[BulletIndex].TotalTime == 0)
    		{
    			//2.0 스케일업
        		m_DGData.m_MonBulletInfo[BulletIndex].nY += m_DGData.m_MonBulletInfo[BulletIndex].Fx * JumpSpeed;
        		// Fy is updated before nX, so this frame's step already includes gravity. With Fy
        		// 10, Fy becomes 8.04 and nX rises by 8.04.
        		m_DGData.m_MonBulletInfo[BulletIndex].Fy  = m_DGData.m_MonBulletInfo[BulletIndex].Fy - 0.98 * JumpSpeed;
        		m_DGData.m_MonBulletInfo[BulletIndex].nX += m_DGData.m_MonBulletInfo[BulletIndex].Fy;

        		//각도 계산(라디안 -> 도)
        		double Angle = m_DGData.MyArcTan(m_DGData.m_MonBulletInfo[BulletIndex].Fy / m_DGData.m_MonBulletInfo[BulletIndex].Fx);
        		// 57.295828 is about 180/π. An arctangent of 0.785 gives 44 after truncation.
        		m_DGData.m_MonBulletInfo[BulletIndex].Angle = (int)(57.295828 * Angle);

        		//착지계산
        		if(m_DGData.m_MonBulletInfo[BulletIndex].nX <= 113.0)
        		{
        			// Landing clamps nX to 105 and sets TotalTime to 1000, so later calls to this
        			// method neither move the bullet nor test hits.
        			m_DGData.m_MonBulletInfo[BulletIndex].nX = 105.0;
        			m_DGData.m_MonBulletInfo[BulletIndex].TotalTime = 1000;
        		}
        		else
        		{
            		
            		//착지 데미지박스 검사
            		MYRECT WeaponDamageBox = new MYRECT();
            		
            		//데미지 처리 확인
                	int Block_Num = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY / 70.0);
                	int Floor = (int)((m_DGData.m_MonBulletInfo[BulletIndex].nX - 113.0) / 70.0);
                	
                	// Outside 34 blocks and 3 floors, collision is skipped for this frame only and
                	// the bullet keeps flying.
                	if(Block_Num < 0 || Block_Num >= 34 || Floor < 0 || Floor >= 3)
                	{
                		return false;
                	}
                	
            		// A 10 by 10 box centred on the bullet.
            		WeaponDamageBox.left = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nX - 5.0);
            		WeaponDamageBox.right = WeaponDamageBox.left + 10;
            		WeaponDamageBox.top = (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY - 5.0);
            		WeaponDamageBox.bottom = WeaponDamageBox.top + 10;
            		
                	//가디언과 데미지계산 함
            		if(m_DGData.Check_Multi_Guardian_DamageBox(WeaponDamageBox) == true)
            		{
            			// In this guardian state at full LpRatio, the hit shows effect 993 and
            			// takes no HP.
            			if( (m_DGData.mGuardianNo == 2) && (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].State == 6) && (m_DGData.mGuardianInfoAry[m_DGData.mGuardianNo].LpRatio == 1.0f) )
            			{
                			m_DGData.Set_Guardian_Beaten_Effect((int)(m_DGData.m_MonBulletInfo[BulletIndex].nX), (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY), 993);
            			}
            			else
            			{
                			m_DGData.Set_Guardian_Beaten_Effect((int)(m_DGData.m_MonBulletInfo[BulletIndex].nX), (int)(m_DGData.m_MonBulletInfo[BulletIndex].nY), 1);            				
            				m_DGData.Decrease_Guardian_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
            			}
            			
        				// Clearing the bullet here keeps it from also hitting an army this frame.
        				m_DGData.m_MonBulletInfo[BulletIndex].memset(0);
        				
        				return false;
            		}
            		
            		//아텐토탑 또는 아군부대 명중 검사
            		if( ((m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6) && (Block_Num >= 18))
            			|| (m_DGData.m_BlockInfo[Block_Num].Total_Army_Num > 0)
            			&& (m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].Tier > 0)
            			&& (m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].ArmyNum > 0)
            			&& (m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].UpgradeNum > 0)
            			&& (m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].NowHp > 0) )
        			{
            			// Because && binds tighter than ||, the test above passes either for tower
            			// type 1 to 6 at block 18 or later, or when every army check holds. In the
            			// tower case the hit is still tested against that block and floor's army
            			// damage box.
            			MYRECT DamageBox = m_DGData.Get_Army_DamageBox(Block_Num, Floor);
            			
    		    		if(m_DGData.Check_Collision(DamageBox, WeaponDamageBox) == true)
    		    		{
    		    			m_DGData.Set_Army_Beaten_Effect(Block_Num, Floor, 2, BulletIndex);
    		    			
    		    			//아군 데미지계산
    		    			if(Block_Num < 18)
    		    			{
    		    				// Army HP is only reduced below block 18. Army kind 1 takes half
    		    				// the power, truncated, so 25 becomes 12.
    		    				if(m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].ArmyNum == 1)
    		    				{
    		        				//1번 부대는 데미지 절반
    		        				m_DGData.Decrease_Army_Hp(Block_Num, Floor, (int)(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power * 0.5));
    		    				}
    		    				else
    		    				{
                					m_DGData.Decrease_Army_Hp(Block_Num, Floor, m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power);
    		    				}
    		    			}
                    		
                    		//ateatower 공격시 설정 수치 처리
                			if( ( (m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6) && (Block_Num >= 18)))
                			{
                				//아텐토탑 타격진동 및 공격효과 처리
                				m_DGSound.StartVibrator(1);
                				m_DGData.Set_Atea_Beaten_Effect();
                				
                				//아텐토탑 hp 업데이트
                				if(m_DGData.Decrease_Atea_Tower_Hp(m_DGData.m_MonBulletInfo[BulletIndex].Attack_Power) == true)
                				{
                            		// If the collapse image loads, the method returns true without
                            		// clearing the bullet. If not, the bullet is cleared below and
                            		// play goes on.
                            		if(m_DGImage.Loading_AteaTower_Image(0) == true)
                            		{
                            			//아텐토탑 붕괴상태로 로딩
                            			m_DGData.m_nGameState = 9000;

                            			return true;
                            		}                    				
                				}    						
                			}
    		    			else
    		    			{
        	            		if(m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].ShieldEffectTime == 0)		//방어기 튕기기 공격받고 있는 중에서는 스턴안먹음.
        	            		{
        	            			// State 3 switches to 6 with AniTime restarted before the stun
        	            			// update runs.
        	            			if(m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].State == 3)
        	            			{
                        				m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].State = 6;
                        				m_DGData.m_BlockInfo[Block_Num].MapArmy[Floor].AniTime = 0;
        	            			}
        	            			
                					//몹 발사체와 아군에 대한 충돌정보 체크하고 스턴타임 업데이트함
                					m_DGData.Check_Army_Stun_By_Monster_Bullet(BulletIndex, Block_Num, Floor);    			         				
        	            		}
    		    			}
    		        		
    		    			//발사체초기화.
    		        		m_DGData.m_MonBulletInfo[BulletIndex].memset(0);    						
    		    		}
        			}
        		}
    		}
    		
    		return false;
    	}
		
    	//터치스크린 클릭벡터 정보에 따른 유저스킬 선택
		boolean Check_UserSkill_Select(int TouchIndex)
    	{
    		// 유저스킬 좌표 정의  
    		if(    (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 390) 
    			&& (m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 476) 
    			&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 3) 
    			&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 79) )
    		{
    			// Tapping the selected skill again deselects it. Selecting it requires at least 10
    			// in that skill's Now gauge.
    			if(m_DGData.m_GamePlayInfo.IsUserSkillAvailable[0] == 1)
    			{
    				if(m_DGData.m_nUserSkillType == 1)
    				{
    					m_DGData.m_nUserSkillType = 0;
    				}
    				else if(m_DGData.m_GamePlayInfo.TopSkill_Heal.Now >= 10)
    				{
    					//스킬 선택되었음.
    					m_DGData.m_nUserSkillType = 1;
    				}
    			}

	    		// Returns true whenever the touch lands on the button, even if nothing changed, so
	    		// the touch counts as consumed.
	    		return true;
    		}
    		else if(    (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 390) 
        				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 476) 
        				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 89) 
        				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 165) )
    		{
    			if(m_DGData.m_GamePlayInfo.IsUserSkillAvailable[1] == 1)
    			{
    				if(m_DGData.m_nUserSkillType == 2)
    				{
    					m_DGData.m_nUserSkillType = 0;
    				}
    				else if(m_DGData.m_GamePlayInfo.TopSkill_Defend.Now >= 10)
    				{
    					//스킬 선택되었음.
    					m_DGData.m_nUserSkillType = 2;
    				}
    			}

    			return true;
    		}
    		else if((m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 399) 
    				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 476) 
    				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 175) 
    				&& (m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 251)
    				&& (m_DGData.m_GamePlayInfo.IsUserSkillAvailable[2] == 1) 
    				&& (m_DGData.m_GamePlayInfo.TopSkill_Star.Now >= 10) )
    		{
    			//스킬 선택되었음.
    			m_DGData.Add_UserSkill_Star_InMap();

    			// The third button puts availability and gauge into its hit test, so a tap on it
    			// otherwise returns false. It adds a star at once instead of changing
    			// m_nUserSkillType.
    			return true;
    		}
    		
    		return false;
    	}
	}
}
