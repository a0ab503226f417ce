package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameData {
	
	BLOCK_INFO	m_BlockInfo[];

	
	/**
	 * Builds the hit box of a 1_5 army in cell (BlockNum, Floor) from its upgrade level (1 to 3)
	 * and State (3, 4 or 6). Columns step 70 from x 113 and rows step 70 from y 0. For example,
	 * Floor 2, BlockNum 3, level 1, State 3 gives left 253, right 310, top 223, bottom 288.
	 * BlockNum and Floor must index m_BlockInfo and MapArmy, or the array access throws.
	 */
	MYRECT	Get_Army_1_5_DamageBox(int BlockNum,int Floor)
	{
		int				AniNum;
		MYRECT			Army_DamageBox = new MYRECT();
		MyInt			TotalAniTime = new MyInt();
		

		// This 5 by 5 box at negative coordinates is returned unchanged when the level or State
		// matches no branch below.
		Army_DamageBox.left  = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top   = -10;
		Army_DamageBox.bottom = -5;

		if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)		//레벨1
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;
				Army_DamageBox.top    = BlockNum*70 + 13;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;

				// Only the top edge depends on the attack frame. Left and right are already set,
				// and bottom is derived from top after the branch, so that line must stay below
				// it.
				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=6)		//타격시
				{
					Army_DamageBox.top    = BlockNum*70 + 16;
				}
				//--------------------------------------------------------------------
				//-	타격전/타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top    = BlockNum*70 + 8;
				}
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 10;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}

		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)		//레벨2
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;
				Army_DamageBox.top    = BlockNum*70 + 4 + 7;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=6)		//타격시
				{
					Army_DamageBox.top = 2 + BlockNum*70 + 15;
				}
				//--------------------------------------------------------------------
				//-	타격전/타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top = 2 + BlockNum*70 + 6;
				}
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 7 + 11;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)		//레벨3
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;
				Army_DamageBox.top    = BlockNum*70 + 2 + 7;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 57;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=6)		//타격시
				{
					Army_DamageBox.top = -2 + BlockNum*70 + 20;
				}
				//--------------------------------------------------------------------
				//-	타격전/타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top = -2 + BlockNum*70 + 8;
				}
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 4 + 11;
				Army_DamageBox.bottom = Army_DamageBox.top + 65;
			}
		}

		return Army_DamageBox;
	}


	/**
	 * Uses the same grid and fallback as Get_Army_1_5_DamageBox. Here levels 2 and 3 share one
	 * branch, and in State 4 the height also changes with the frame and with whether Floor is 0.
	 */
	MYRECT	Get_Army_2_1_DamageBox(int BlockNum,int Floor)
	{
		int				AniNum;
		MYRECT			Army_DamageBox = new MYRECT();
		MyInt			TotalAniTime = new MyInt();
		

		Army_DamageBox.left  = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top   = -10;
		Army_DamageBox.bottom = -5;

		if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)		//레벨1
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 56;
				Army_DamageBox.top    = BlockNum*70 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 55;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 56;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//-----------------------------------------------------------------------------------
				//-		1. 1층 부터 일경우.
				//-----------------------------------------------------------------------------------
				if(Floor==0)
				{
					//--------------------------------------------------------------------
					//-	타격시
					//--------------------------------------------------------------------
					if(AniNum==0)		//타격시
					{
						// BlockNum*70 - 70 + 75 reduces to BlockNum*70 + 5, so BlockNum 2 gives
						// top 145 and bottom 200.
						Army_DamageBox.top    = BlockNum*70 - 70 + 75;
						Army_DamageBox.bottom = Army_DamageBox.top + 55;
					}
					else if(AniNum>=1 && AniNum<=3)	//타격전
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 90;
						Army_DamageBox.bottom = Army_DamageBox.top + 45;
					}
					else									//타격후
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 80;
						Army_DamageBox.bottom = Army_DamageBox.top + 35;
					}
				}
				//-----------------------------------------------------------------------------------
				//-		2. 2층 이상 부터 일경우.
				//-----------------------------------------------------------------------------------
				else
				{
					//--------------------------------------------------------------------
					//-	타격시
					//--------------------------------------------------------------------
					if(AniNum==0 || AniNum==1)		//타격시
					{
						// This reduces to BlockNum*70 + 20. The else branch reduces to BlockNum*70
						// - 20, which starts above the row, so BlockNum 0 gives top -20 and bottom
						// 40.
						Army_DamageBox.top    = BlockNum*70 - 40 + 60;
						Army_DamageBox.bottom = Army_DamageBox.top + 50;
					}
					//--------------------------------------------------------------------
					//-	타격전/타격후
					//--------------------------------------------------------------------
					else
					{
						Army_DamageBox.top    = BlockNum*70 - 40 + 20;
						Army_DamageBox.bottom = Army_DamageBox.top + 60;
					}
				}

			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
			{
				Army_DamageBox.left   = Floor*70 +113;
				// State 6 uses width 65, the widest box in this method.
				Army_DamageBox.right  = Army_DamageBox.left + 65;
				Army_DamageBox.top    = BlockNum*70 + 17 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 45;
			}

		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2 || 
				m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)		//레벨2및 3
		{
			// Levels 2 and 3 differ from level 1 only in width, 60 instead of 56 in States 3 and
			// 4. Every top and bottom matches the level 1 values.
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 55;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//-----------------------------------------------------------------------------------
				//-		1. 1층 부터 일경우.
				//-----------------------------------------------------------------------------------
				if(Floor==0)
				{
					//--------------------------------------------------------------------
					//-	타격시
					//--------------------------------------------------------------------
					if(AniNum==0)		//타격시
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 75;
						Army_DamageBox.bottom = Army_DamageBox.top + 55;
					}
					else if(AniNum>=1 && AniNum<=3)	//타격전
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 90;
						Army_DamageBox.bottom = Army_DamageBox.top + 45;
					}
					else									//타격후
					{
						Army_DamageBox.top    = BlockNum*70 - 70 + 80;
						Army_DamageBox.bottom = Army_DamageBox.top + 35;
					}
				}
				//-----------------------------------------------------------------------------------
				//-		2. 2층 이상 부터 일경우.
				//-----------------------------------------------------------------------------------
				else
				{
					//--------------------------------------------------------------------
					//-	타격시
					//--------------------------------------------------------------------
					if(AniNum==0 || AniNum==1)		//타격시
					{
						Army_DamageBox.top    = BlockNum*70 - 40 + 60;
						Army_DamageBox.bottom = Army_DamageBox.top + 50;
					}
					//--------------------------------------------------------------------
					//-	타격전/타격후
					//--------------------------------------------------------------------
					else
					{
						Army_DamageBox.top    = BlockNum*70 - 40 + 20;
						Army_DamageBox.bottom = Army_DamageBox.top + 60;
					}
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 65;
				Army_DamageBox.top    = BlockNum*70 + 17 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 45;
			}
		}

		return Army_DamageBox;
	}


	// Y position of the army's left side, by state, upgrade level and attack frame.
	int	Get_Block_First_Army_2_2_Left_Side(int BlockNum,int MonFloor)
	{
		// 0 is also the result for any State other than 3, 4, 5 or 6, for a level outside 1 to 3
		// in States 3, 4 and 6, and in State 4 for a frame outside 0 to 8. Unlike the damage-box
		// methods, this method tests State before the level.
		int		Army_nY=0;
		int		Army_Attack_AniNum;

		if(m_BlockInfo[BlockNum].MapArmy[MonFloor].State==3)
		{
			if		(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==1){ Army_nY=10 + BlockNum*70;}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==2){ Army_nY= -8 + BlockNum*70;}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==3){ Army_nY= -6 + BlockNum*70;}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].State==4)
		{
			// Passes null where the damage-box methods pass a fresh MyInt.
			Army_Attack_AniNum = Get_Army_Attack_AniNum(BlockNum,MonFloor,null) ;

			if		(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==1)
			{
				if(Army_Attack_AniNum>=0 && Army_Attack_AniNum<=3)//타격전1
				{
					// This reduces to BlockNum*70 + 8 for frames 0 to 3. Frames 4 to 8 give
					// BlockNum*70 + 17.
					Army_nY = -17 + BlockNum*70 + 25;
				}
				else if(Army_Attack_AniNum>=4 && Army_Attack_AniNum<=8)//타격후
				{
					Army_nY = -17 + BlockNum*70 + 34;
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==2)
			{
				// Level 2 has five frame groups. The offset after -13 rises 10, 15, 20, 33 and
				// drops back to 15 at frame 8. BlockNum 1 at frame 5 gives -13 + 70 + 33 = 90.
				if(Army_Attack_AniNum==0)//타격전1
				{
					Army_nY = -13 + BlockNum*70 + 10;
				}
				else if(Army_Attack_AniNum>=1 && Army_Attack_AniNum<=3)//타격전2
				{
					Army_nY = -13 + BlockNum*70 + 15;
				}
				else if(Army_Attack_AniNum==4)//타격전1
				{
					Army_nY = -13 + BlockNum*70 + 20;
				}
				else if(Army_Attack_AniNum>=5 && Army_Attack_AniNum<=7)//타격후1
				{
					Army_nY = -13 + BlockNum*70 + 33;
				}
				else  if(Army_Attack_AniNum==8)//타격후2
				{
					Army_nY = -13 + BlockNum*70 + 15;
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==3)
			{
				if(Army_Attack_AniNum>=0 && Army_Attack_AniNum<=3)//타격전1
				{
					Army_nY = -8 + BlockNum*70 + 5;
				}
				else if(Army_Attack_AniNum>=4 && Army_Attack_AniNum<=8)//타격후
				{
					Army_nY = -8 + BlockNum*70 + 20;
				}
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].State==6)
		{
			if		(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==1){ Army_nY=10 +10 + BlockNum*70;}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==2){ Army_nY=12 + BlockNum*70;}
			else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].UpgradeNum==3){ Army_nY=-2+10 + BlockNum*70;}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[MonFloor].State==5	)
		{
			// State 5 gives the row start at every level, including levels outside 1 to 3.
			Army_nY=BlockNum*70;
		}

		return Army_nY;
	}

	//---------------------------------------------------------------------------------------------
	//-
	//-	타격시, Army_DamageBox의 위치 및 크기를 정한다.
	//-
	//---------------------------------------------------------------------------------------------
	MYRECT	Get_Army_2_2_DamageBox(int BlockNum,int Floor)
	{

		// Hit box of a 2_2 army, using the same grid and fallback as the other damage-box methods.
		// In State 4, frames 0 to 3, 4 to 7 and the rest each get their own top and height.
		int				AniNum;
		MYRECT			Army_DamageBox = new MYRECT();
		MyInt			TotalAniTime = new MyInt();
		

		Army_DamageBox.left  = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top   = -10;
		Army_DamageBox.bottom = -5;

		if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)		//레벨1
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
			{
				Army_DamageBox.left   = Floor*70 +113;
				// Level 1 is 53 wide in State 3 but 50 in State 4.
				Army_DamageBox.right  = Army_DamageBox.left + 53;
				Army_DamageBox.top    = BlockNum*70 + 10 +5;
				Army_DamageBox.bottom = Army_DamageBox.top + 38;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 50;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=3)		//타격시
				{
					// For BlockNum 1, frames 0 to 3 give top 80 and bottom 128. Frames 4 to 7 give
					// 93 and 128, and later frames give 88 and 125.
					Army_DamageBox.top    = BlockNum*70 - 17 + 27;
					Army_DamageBox.bottom = Army_DamageBox.top + 48;
				}
				//--------------------------------------------------------------------
				//-	타격전
				//--------------------------------------------------------------------
				else if(AniNum>=4 && AniNum<=7)		//타격전
				{
					Army_DamageBox.top    = BlockNum*70 - 17 + 40;
					Army_DamageBox.bottom = Army_DamageBox.top + 35;
				}
				//--------------------------------------------------------------------
				//-	타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top    = BlockNum*70 - 17 + 35;
					Army_DamageBox.bottom = Army_DamageBox.top + 37;
				}
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 10 +10;
				Army_DamageBox.bottom = Army_DamageBox.top + 50;
			}

		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)		//레벨2
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				// This reduces to BlockNum*70 - 2, so row 0 gives a top of -2.
				Army_DamageBox.top    = BlockNum*70 - 8 + 6;
				Army_DamageBox.bottom = Army_DamageBox.top + 60;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);


				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=3)		//타격시 13
				{
					// -13 + BlockNum*70 + 13 is exactly the row start. The numbers in the trailing
					// comments are the last offset added.
					Army_DamageBox.top    = -13 + BlockNum*70 + 13;
					Army_DamageBox.bottom = Army_DamageBox.top + 50;
				}
				//--------------------------------------------------------------------
				//-	타격전
				//--------------------------------------------------------------------
				else if(AniNum>=4 && AniNum<=7)		//타격전 30
				{
					Army_DamageBox.top    = -13 + BlockNum*70 + 30;
					Army_DamageBox.bottom = Army_DamageBox.top + 53;
				}
				//--------------------------------------------------------------------
				//-	타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top    = -13 + BlockNum*70 + 17;
					Army_DamageBox.bottom = Army_DamageBox.top + 57;
				}
			}					
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				Army_DamageBox.top    = BlockNum*70 + 12 + 3;
				Army_DamageBox.bottom = Army_DamageBox.top + 55;
			}
		}
		else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)		//레벨3
		{
			if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 55;
				// This reduces to BlockNum*70 - 1, so the box starts one pixel above the row.
				Army_DamageBox.top    = BlockNum*70 - 6 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 58;
			}
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;

				AniNum = Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

				//--------------------------------------------------------------------
				//-	타격시
				//--------------------------------------------------------------------
				if(AniNum>=0 && AniNum<=3)		//타격시
				{
					// For BlockNum 2 this gives top 137 and bottom 199. Frames 4 to 7 give 158 and
					// 224, and later frames give 150 and 210.
					Army_DamageBox.top    = -8 + BlockNum*70 + 5;
					Army_DamageBox.bottom = Army_DamageBox.top + 62;
				}
				//--------------------------------------------------------------------
				//-	타격전
				//--------------------------------------------------------------------
				else if(AniNum>=4 && AniNum<=7)		//타격전
				{
					Army_DamageBox.top    = -8 + BlockNum*70 + 26;
					Army_DamageBox.bottom = Army_DamageBox.top + 66;
				}
				//--------------------------------------------------------------------
				//-	타격후
				//--------------------------------------------------------------------
				else
				{
					Army_DamageBox.top    = -8 + BlockNum*70 + 18;
					Army_DamageBox.bottom = Army_DamageBox.top + 60;
				}
			}					
			else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
			{
				Army_DamageBox.left   = Floor*70 +113;
				Army_DamageBox.right  = Army_DamageBox.left + 60;
				// -2 + 14 puts the top 12 below the row start, and the box is 66 tall, so for
				// BlockNum 2 it spans 152 to 218.
				Army_DamageBox.top    = -2 + BlockNum*70 + 14;
				Army_DamageBox.bottom = Army_DamageBox.top + 66;
			}
		}

		return Army_DamageBox;
	}

}
