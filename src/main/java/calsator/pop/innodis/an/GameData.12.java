package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ATEA_TOWER_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.COLUMN_OF_WATER_INFO_IN_MAP;

/**
 * Holds the per-block map state plus the tower and water column data. The three
 * Check_IsShow_Ghost_Block_Army_N methods test floor N of a block, reading MapArmy[N] and
 * MonNum[N], and always reject blocks below 7.
 */
public class GameData
{
	BLOCK_INFO[]		m_BlockInfo;

	ATEA_TOWER_INFO		m_AteaTowerInfo;

	COLUMN_OF_WATER_INFO_IN_MAP	m_WaterInfo;

	boolean Check_IsShow_Ghost_Block_Army_0( int BlockNum, int EndBlock , int SelectedArmyTier, int SelectedArmyNum )
	{
		boolean IsShow = true;

		if( BlockNum < 7 )
		{
			IsShow=false;
		}
		else if( BlockNum > EndBlock )
		{
			IsShow=false;
		}

		// The else-if chain below stops at the first rule that rejects, so later rules are not
		// evaluated. The else at the end rejects anything outside 7..EndBlock.
		if( BlockNum <= EndBlock &&
			    IsShow == true )
		{
			// 폭탄 Army가 특정 Floor에 1개라도 있을경우 생성 안됨
			if( Check_Bomb_Army_Exist( BlockNum,  0 ) )
			{
				IsShow=false;
			}
			// Army가 있으면 생성 안됨
			else if( m_BlockInfo[BlockNum].MapArmy[0].Tier > 0 )
			{
				IsShow=false;
			}
			// 몬스터가 있으면 생성 안됨
			else if( m_BlockInfo[BlockNum].MonNum[0] > 0 )
			{
				IsShow=false;
			}
			// 옆 Army Tree가 Visible되어있으면 불가능
			else if( BlockNum-1 >=0 && ( m_BlockInfo[BlockNum-1].MapArmy[0].TreeAniTime > 0 ||
					m_BlockInfo[BlockNum-1].MapArmy[1].TreeAniTime > 0 ||
					m_BlockInfo[BlockNum-1].MapArmy[2].TreeAniTime > 0 ) )
			{
				IsShow=false;
			}

			// 옆 Army가 Cannon, Rocket이면 생성 안됨.
			else if( BlockNum-1 >=0 &&
					  ( m_BlockInfo[BlockNum-1].MapArmy[0].Tier==1 ||  m_BlockInfo[BlockNum-1].MapArmy[0].Tier==3 ) &&
						   m_BlockInfo[BlockNum-1].MapArmy[0].ArmyNum==5 )
			{
				IsShow=false;
			}
				
				//   -- Army_LV - 2
			else if( BlockNum-2 >= 0 &&
					  ( ( m_BlockInfo[BlockNum-2].MapArmy[0].Tier==1 && m_BlockInfo[BlockNum-2].MapArmy[0].ArmyNum==5 ) ||
					  ( m_BlockInfo[BlockNum-2].MapArmy[1].Tier==1 && m_BlockInfo[BlockNum-2].MapArmy[1].ArmyNum==5 ) ||
					  ( m_BlockInfo[BlockNum-2].MapArmy[2].Tier==1 && m_BlockInfo[BlockNum-2].MapArmy[2].ArmyNum==5 ) ) &&
					  ( ( m_BlockInfo[BlockNum-2].MapArmy[0].TreeAniTime > 0 ||
							   m_BlockInfo[BlockNum-2].MapArmy[1].TreeAniTime > 0 ||
								m_BlockInfo[BlockNum-2].MapArmy[2].TreeAniTime > 0   )  ) )
			{
				IsShow=false;
			}



				//   -- Army_LV - 2
			else if( BlockNum-2 >= 0 &&
					  ( ( m_BlockInfo[BlockNum-2].MapArmy[0].Tier==3 && m_BlockInfo[BlockNum-2].MapArmy[0].ArmyNum==5 ) ||
					  ( m_BlockInfo[BlockNum-2].MapArmy[1].Tier==3 && m_BlockInfo[BlockNum-2].MapArmy[1].ArmyNum==5 ) ||
					  ( m_BlockInfo[BlockNum-2].MapArmy[2].Tier==3 && m_BlockInfo[BlockNum-2].MapArmy[2].ArmyNum==5 ) ) &&
					  ( ( m_BlockInfo[BlockNum-2].MapArmy[0].TreeAniTime > 0 ||
							   m_BlockInfo[BlockNum-2].MapArmy[1].TreeAniTime > 0 ||
								m_BlockInfo[BlockNum-2].MapArmy[2].TreeAniTime > 0   )  ) )
			{
				IsShow=false;
			}
				

			// The rules split three ways: ArmyNum other than 5, tier 1 or 3 with ArmyNum 5, and
			// tier 2 or 4 with ArmyNum 5. Any other tier with ArmyNum 5 gets no further checks.
			if(IsShow)
			{
				// Ladder는 특수
				if( SelectedArmyNum != 5 )
				{
					// For any ArmyNum other than 5, the block is refused when its floor 1 is 61000
					// or its floor 2 is 71000.
					if( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime == 61000 ||
						 m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime == 71000  )
					{
						IsShow=false;
					}
				}

				// Rocket 성문 대포쪽에 생성하는지 조사
				else if( ((SelectedArmyTier==1) || (SelectedArmyTier==3)) &&
					          SelectedArmyNum==5 )
				{
					// 폭탄 Army가 특정 Floor에 1개라도 있을경우 생성 안됨
					if( Check_Bomb_Army_Exist( BlockNum+1, 0 ) )
					{
						IsShow=false;
					}

					// TreeAni가 있으면 Rocket 불가능 (단 MonsterLader는 예외)
					else if( m_BlockInfo[BlockNum].MapArmy[0].TreeAniTime > 0 ||
								m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime > 0 ||
								m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime > 0 )
					{
						if( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime != 61000 &&
							 m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime != 71000 )
						{
							IsShow=false;
						}
					}

					else if( BlockNum + 1 >= 0  &&
									BlockNum + 1 < EndBlock &&
										m_BlockInfo[BlockNum+1].MapArmy[0].Tier > 0 )
					{
						IsShow=false;
					}
					else if( m_BlockInfo[BlockNum+1].MapArmy[0].Tier <= 0 &&
									( m_BlockInfo[BlockNum+1].MapArmy[1].TreeAniTime == 61000 ||
										m_BlockInfo[BlockNum+1].MapArmy[2].TreeAniTime == 71000 ) )
					{
						IsShow= false;
					}

					// 다음 Army블록에 TreeAni가 Visible되어있으면 불가능한데
					// Floor 상관 없이 한다. ( TreeAni는 컨트롤이 불가능 한데 처리를 대강해놔서.. )
					// (단 MonsterLader는 예외)

					else if( BlockNum + 1 >= 0 &&
										( ( m_BlockInfo[BlockNum+1].MapArmy[0].TreeAniTime > 0 ||
											m_BlockInfo[BlockNum+1].MapArmy[1].TreeAniTime > 0 ||
												m_BlockInfo[BlockNum+1].MapArmy[2].TreeAniTime > 0 ) ) )
					{
						if( m_BlockInfo[BlockNum+1].MapArmy[1].TreeAniTime != 61000 &&
							 m_BlockInfo[BlockNum+1].MapArmy[2].TreeAniTime != 71000 )
						{
							IsShow=false;
						}
					}

					//  맵에서 가장 마지막은 설치 불가능 하다
					else if( BlockNum + 1 >= m_AteaTowerInfo.BlockNum )
					{
						IsShow=false;
					}
				}

				// 특정 움직임 애니메이션에 방해가 되지 않는지 Check  ( Army끼리 이동하거나 설치하는데 방해 되지 않는지 Check )
				else if( (SelectedArmyTier==2 || SelectedArmyTier==4 ) &&
					          SelectedArmyNum==5 )
				{
					// Army가 있으면 불가능

					if( m_BlockInfo[BlockNum].Total_Army_Num > 0 )
					{
						IsShow=false;
					}

					// Rocket,Cannon 막고 있으면 안됨
					else if( Check_Bomb_Army_Exist( BlockNum,  1 ) )
					{
						
						IsShow=false;
					}
					// 몬스터가 있으면 생성 안됨
					else if( m_BlockInfo[BlockNum].MonNum[1] > 0 )
					{
						IsShow=false;
					}
				}

				
			}

			
		}
		else
		{
			IsShow=false;
		}


		if( IsShow==true &&
			 m_WaterInfo.Total_ColumnNum > 0 )
		{
			// Runs last, and only when every other rule passed and the map has water columns. The
			// second argument is the floor index plus one: 1, 2 and 3 across the three methods.
			if( Check_Ghost_Column_Of_Water( BlockNum,
									1,
									SelectedArmyTier,
										SelectedArmyNum ) )
			{ 
				IsShow=false;
			}
		}
		

		return IsShow;
	}
		
	/**
	 * IsCreate: 0 is the original spot, -1 the left and 1 the right. -1 skips every side-specific
	 * rule below, so only the shared rules apply to it.
	 */
	boolean Check_IsShow_Ghost_Block_Army_1( int BlockNum, int EndBlock , int SelectedArmyTier, int SelectedArmyNum,

										  int IsCreate //  0 = 원래 있던곳, -1 = 왼쪽, 1 = 오른쪽
				 )
	{
		boolean IsShow=true;

		if( BlockNum < 7 )
		{
			IsShow=false;
		}
		else if( BlockNum > EndBlock )
		{
			IsShow=false;
		}

		if( IsShow )
		{
			if( ( ( SelectedArmyTier == 2 || SelectedArmyTier == 4 )  &&
				        SelectedArmyNum == 5 )  )
			{
				// 원래 있던 곳엔 설치 안됨
				if( IsCreate == 0 )
				{
					IsShow=false;
				}

				else if( IsCreate == 1 )
				{
					// 아래 Floor에 Army가 있으면 안됨
					if( m_BlockInfo[BlockNum].MapArmy[0].Tier > 0 )
					{
						IsShow=false;
					}
					// 왼쪽 블록의 윗 Floor에 Army가 있으면 안됨
					else if( BlockNum-1 >=7 &&
						           ( m_BlockInfo[BlockNum-1].MapArmy[1].Tier > 0 ||
							            m_BlockInfo[BlockNum-1].MapArmy[2].Tier > 0  ) )
					{
						IsShow=false;
					}
				}
			}
			// 아래, 위가 되는 지 조사
			else
			{
				// 자신이 있는 곳
				if( m_BlockInfo[BlockNum].MapArmy[1].Tier > 0 )
				{
					IsShow=false;
				}
				// 몬스터가 있으면 생성 안됨
				else if( m_BlockInfo[BlockNum].MonNum[1] > 0 )
				{
					IsShow=false;
				}

				// Rocket,Cannon 막고 있으면 안됨
				else if( Check_Bomb_Army_Exist( BlockNum,  1 ) )
				{
					
					IsShow=false;
				}
				// 윗사다리가 있으면 아무것도 생성 안된다.
				else if( BlockNum+1 <= EndBlock &&
								  m_BlockInfo[BlockNum+1].Total_Army_Num > 0 )
				{
					IsShow=false;
				}
					// 아래가 Cannon,Tree등이 있으면 아래로 계속생성안됨.
				else if( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 2 ||  m_BlockInfo[BlockNum].MapArmy[0].Tier == 4 ) &&
						   m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5  )
				{
					IsShow=false;
				}
			}
			
		}


		if( IsShow )
		{
			//  Army Ladder랑 멀어지면 설치 안된다.
			if( SelectedArmyNum != 5 )
			{
				// 폭탄은 밑에서 생성 안된다 .
				if( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum].MapArmy[0].Tier == 3 )&&
						m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5  )
				{
					IsShow=false;
				}
				// 폭탄은 밑에서 생성 안된다 .
				else if( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 2 ||  m_BlockInfo[BlockNum].MapArmy[0].Tier == 4 )&&
						m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5  )
				{
					IsShow=false;
				}

				//자기 블록에 있거나 아래에 공간이 있거나 둘중 하나여야 한다.
				else
				{
					// 자기에 있으면 된다.
					if( m_BlockInfo[BlockNum].MapArmy[1].Tier > 0 )
					{
						// IsShow is already true inside this block, so these assignments only keep
						// it true. The placement is rejected only by the final else.
						IsShow=true;
					}
						// 자기에 없으면 아래에 있어야한다.
					else if( m_BlockInfo[BlockNum].MapArmy[1].Tier <= 0 &&
							  ( m_BlockInfo[BlockNum].MapArmy[0].Tier > 0 && ! (  ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum].MapArmy[0].Tier == 3 ) &&
															  m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5 ) )  )
					{
						IsShow=true; 
					}
						// 아래가 비어 있어도 Tree 애니메이션이 있으면 설치 할 수 있다.
					else if( m_BlockInfo[BlockNum].MapArmy[1].Tier <= 0 &&
								m_BlockInfo[BlockNum].MapArmy[0].Tier <= 0 &&
								( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime == 21000 ||
									m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime == 31000 ) )
					{
						IsShow=true;
					}

					else
					{
						IsShow=false;
					}
						
				}
			}

			// SpaceTree는 특수
			else if( (SelectedArmyTier==1 ||  SelectedArmyTier==3 ) &&
					 SelectedArmyNum==5 )
			{
				// 다음에 폭탄이 있으면 가능하지 않다
				if( Check_Bomb_Army_Exist( BlockNum+1,  1 ) )
				{
					IsShow=false;
				}

				// 원래있던곳이 아닐때에 피해(?)를 주는 Army가 다음 다음블록안에 있다면  설치 할수없다.
				else if( IsCreate == 0  &&
 							BlockNum+2  < EndBlock &&
					   				m_BlockInfo[BlockNum+2].Total_Army_Num > 0  )
				{
					IsShow=false;
				}

				
				// 오른쪽일 때 아래에 Cannon이 있고, 다음 다음블록안에 Army가 있으면 설치 할수없다.
				else if( IsCreate == 1 &&
						( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum].MapArmy[0].Tier == 3 ) &&
									m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5 ) &&
					  		BlockNum+2  < EndBlock &&
					   				m_BlockInfo[BlockNum+2].Total_Army_Num > 0  )
				{
					IsShow=false;
				}


				// 아래 Army가 Tier 1, 3 인데 ArmyNum이 5가 아니면 설치 불가능
				else if( ( m_BlockInfo[BlockNum].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum].MapArmy[0].Tier == 3 ) &&
					 	  ( m_BlockInfo[BlockNum].MapArmy[0].ArmyNum!=5 ) )
				{
					IsShow=false;
				}
				else if( m_BlockInfo[BlockNum].MapArmy[1].Tier > 0 )
				{
					IsShow=true;
				}
				// 현재 블록에 공간이 없고, MonsterLader도 없으면 설치 위치를 조사
				else if( m_BlockInfo[BlockNum].MapArmy[1].Tier <= 0 &&
							( m_BlockInfo[BlockNum].MapArmy[0].Tier != 1 && m_BlockInfo[BlockNum].MapArmy[0].Tier != 3 || 
								m_BlockInfo[BlockNum].MapArmy[0].ArmyNum!=5  ) &&
								m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime != 61000 &&
									m_BlockInfo[BlockNum].MapArmy[2].TreeAniTime != 71000 )
				{
					if( IsCreate == 0 )
					{
						IsShow = false;
					}
					// 왼쪽에 Ladder가 있어야한다.
					else if( IsCreate == 1  )
					{ 
						// A right-side placement needs the left block's floor 0 to hold tier 1 or
						// 3 with ArmyNum 5, and that block's floor 1 must be empty.
						if( BlockNum-1 >= 7 &&
							( (  m_BlockInfo[BlockNum-1].MapArmy[0].Tier == 1 || m_BlockInfo[BlockNum-1].MapArmy[0].Tier == 3  )&&
								 m_BlockInfo[BlockNum-1].MapArmy[0].ArmyNum==5  )  )
						{
							if( m_BlockInfo[BlockNum-1].MapArmy[1].Tier > 0 )
							{
								IsShow = false;
							}
						}
						else
						{
							IsShow = false;
						}

					}
				}
			}

			
		}

		if( IsShow==true &&
			 m_WaterInfo.Total_ColumnNum > 0 )
		{
			if( Check_Ghost_Column_Of_Water( BlockNum,
									2,
									SelectedArmyTier,
										SelectedArmyNum ) )
			{
				IsShow=false;
			}
		}

		return IsShow;
	}


	/**
	 * Only the lower bound of 7 is checked here. The caller must pass a BlockNum whose entry, and
	 * the entry after it, exist in m_BlockInfo.
	 */
	boolean Check_IsShow_Ghost_Block_Army_2( int BlockNum , int SelectedArmyTier, int SelectedArmyNum,
										   int IsCreate //  0 = 원래 있던곳, -1 = 왼쪽, 1 = 오른쪽
		 )
	{
		boolean IsShow=true;

		if( BlockNum < 7 )
		{
			IsShow=false;
		}

		if( IsShow )
		{
			// TreeObj가 있으면 안됨
			if( m_BlockInfo[BlockNum].MapArmy[2].Tier > 0 )
			{
				IsShow=false;
			}
			// 몬스터가 있으면 생성 안됨
			else if( m_BlockInfo[BlockNum].MonNum[2] > 0 )
			{
				IsShow=false;
			}

			// Rocket,Cannon 막고 있으면 안됨
			else if( Check_Bomb_Army_Exist( BlockNum,  2 ) )
			{
				IsShow=false;
			}
			// Cannon,Tree등이 있으면 계속생성안됨.
			else if(( m_BlockInfo[BlockNum].MapArmy[0].Tier == 2 ||  m_BlockInfo[BlockNum].MapArmy[0].Tier == 4 ) &&
					  m_BlockInfo[BlockNum].MapArmy[0].ArmyNum==5  )
			{
				IsShow=false;
			}
		}


		// 특정 움직임 애니메이션에 방해가 되지 않는지 Check
		if( IsShow )
		{
			// 사다리는 특수
			if( SelectedArmyNum!=5 )
			{
				// 현재 블럭에만 길이 있어야한다.
			   if( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime != 21000 )
				{
					IsShow=false;
				}
			}

			// SpaceTree는 특수
			else if( (SelectedArmyTier==1 ||  SelectedArmyTier==3 ) &&
					 SelectedArmyNum==5 )
			{
				// 다음 블럭에 폭탄 Army가 있으면 안됨.
				if( Check_Bomb_Army_Exist( BlockNum+1,  2 ) )
				{
					IsShow=false;
				}
				// MonsterLader 있어야함
				else if( m_BlockInfo[BlockNum].MapArmy[1].TreeAniTime != 61000 )
				{

					if( IsCreate ==0 )
					{
						IsShow=false;
					}
					// 왼쪽에 Cannon있어야한다.
					else if( IsCreate==1 )
					{
						if( BlockNum-1 >= 7 && m_BlockInfo[BlockNum-1].MapArmy[2].Tier > 0 )
						{
							IsShow=false;
						}

						
						// This test is separate from the one above and never sets IsShow back to
						// true, so a right-side placement passes only when the left block's floor
						// 2 is empty and its floor 1 holds tier 1 or 3 with ArmyNum 5. At BlockNum
						// 7 the left index is below 7, so this always rejects.
						if( BlockNum-1 >= 7 && ( m_BlockInfo[BlockNum-1].MapArmy[1].Tier == 1 ||  m_BlockInfo[BlockNum-1].MapArmy[1].Tier == 3 ) &&
							 m_BlockInfo[BlockNum-1].MapArmy[1].ArmyNum==5  )
						{
						}
						else
						{
							IsShow=false;
						}
					}
				}
			}

			// 4번째 레벨이 있다면 밑에 Ladder에 놓을수 없다
			else if( ( SelectedArmyTier==2 || SelectedArmyTier==4 ) &&
						SelectedArmyNum==5 )
			{
				// Tier 2 or 4 with ArmyNum 5 is never shown on floor 2.
				IsShow=false;
			}
		}

		if( IsShow==true &&
			 m_WaterInfo.Total_ColumnNum > 0 )
		{
			if( Check_Ghost_Column_Of_Water( BlockNum,
									3,
									SelectedArmyTier,
										SelectedArmyNum ) )
			{
				IsShow=false;
			}
		}

		return IsShow;
	}

	

	// State에 따른 1_5_1 Army의 왼쪽 Y 위치
	int Get_Block_First_Army_1_5_1_Left_Side( int FirstArmyBlock, int MonFloor )
	{
		int Army_nY =0;

		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3 )
		{
			Army_nY = FirstArmyBlock * 70 + 11; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4 )
		{
			Army_nY = FirstArmyBlock * 70 + 3; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6 )
		{
			Army_nY = FirstArmyBlock * 70 + 2; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5 )
		{
			Army_nY = FirstArmyBlock * 70; 
		}

		return Army_nY;
	}

	// State에 따른 1_5_2 Army의 왼쪽 Y 위치
	int Get_Block_First_Army_1_5_2_Left_Side( int FirstArmyBlock, int MonFloor )
	{
		int Army_nY =0;

		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3 )
		{
			Army_nY = FirstArmyBlock * 70 + 4; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4 )
		{
			Army_nY = FirstArmyBlock * 70 + 2; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6 )
		{
			Army_nY = FirstArmyBlock * 70 + 7; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5 )
		{
			Army_nY = FirstArmyBlock * 70; 
		}

		return Army_nY;
	}

	// State에 따른 1_5_3 Army의 왼쪽 Y 위치
	int Get_Block_First_Army_1_5_3_Left_Side( int FirstArmyBlock, int MonFloor )
	{
		int Army_nY =0;

		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3 )
		{
			Army_nY = FirstArmyBlock * 70 + 2; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4 )
		{
			// The only negative offset: block 10 in State 4 gives 698, which is below the block's
			// base of 700.
			Army_nY = FirstArmyBlock * 70 - 2; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6 )
		{
			Army_nY = FirstArmyBlock * 70 + 4; 
		}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5 )
		{
			Army_nY = FirstArmyBlock * 70; 
		}

		return Army_nY;
	}
}
