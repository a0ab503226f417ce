package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ARMY_BULLET_INFO;
import calsator.pop.innodis.an.struct.ATEA_TOWER_INFO;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MAP_BOMB_ARMY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.PRIORITY_ATTACK_INFO;

public class GameData {
	int  m_ShotOfMoneyAniTime[] = new int[6];
	BASIC_ARMY_INFO      	m_BasicArmyInfo[][][];
	BLOCK_INFO             	m_BlockInfo[];
	MAP_MONSTER_INFO       	m_MapMonsterInfo[];
	ARMY_BULLET_INFO       	m_ArmyBulletInfo[];
	MAP_BOMB_ARMY_INFO     	m_MapBombArmyInof[];
	ATEA_TOWER_INFO        	m_AteaTowerInfo;
	PRIORITY_ATTACK_INFO   	m_PriorityAttackInfo;
	
	void Init_Map_Bomb_Army_Info()
	{
		// Assumes the array holds at least 50 slots.
		for(int i=0;i<50;i++)
			m_MapBombArmyInof[i].memset(0);
	}
	
	boolean Check_Bomb_Army_Exist(int BlockNum,int Floor)
	{
		for(int i=0;i<50;i++)
		{
			// True for a bomb in this block at this floor or any lower floor.
			if(m_MapBombArmyInof[i].BlockNum==BlockNum
			  &&m_MapBombArmyInof[i].Floor<=Floor
			  )
					return true;
		}
		return false;
	}
	
	boolean Check_Collision(MYRECT Rect1,MYRECT Rect2)
	{
		MYRECT SumRect = new MYRECT();
		
		if (Rect1.left < Rect2.left) SumRect.left = Rect1.left;
		else SumRect.left = Rect2.left;
		if (Rect1.right > Rect2.right) SumRect.right = Rect1.right;
		else SumRect.right = Rect2.right;
		if (Rect1.top < Rect2.top) SumRect.top = Rect1.top;
		else SumRect.top = Rect2.top;
		if (Rect1.bottom > Rect2.bottom) SumRect.bottom = Rect1.bottom;
		else SumRect.bottom = Rect2.bottom;		
		
		// Rectangles overlap when the summed widths and summed heights each reach the size of the
		// box enclosing both. Shared edges count: left 0/right 10 and left 10/right 20 give 20 >=
		// 20.
		if ( (Rect1.right-Rect1.left + Rect2.right-Rect2.left) >= (SumRect.right-SumRect.left) 
		   && (Rect1.bottom-Rect1.top + Rect2.bottom-Rect2.top) >= (SumRect.bottom-SumRect.top)
		    )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	void Get_Army_1_2_Bullet_V0_Fx_Fy(int Index,int BlockNum,int Floor)
	{
		int    R=0,MonNum = 0,Attack_Mon_Index = -1,Rn,H=0,Index_F0;
		double V0,Angle=0.0;
		MYRECT MonRt;
	    boolean IsPriority_Attack = false;
	    
		{
			Index_F0 = Get_First_Monster_Index_In_Floor_0(BlockNum);
			int Army_nY = m_ArmyBulletInfo[Index].Start_Y;			
			
			// A priority target within attack range takes precedence
			if (Army_nY > m_PriorityAttackInfo.nY + 10
			 && m_PriorityAttackInfo.nY > 0 
			 && m_PriorityAttackInfo.AniTime > 0 
			 && (Army_nY - m_PriorityAttackInfo.nY) <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange
			   )
			{
				IsPriority_Attack = true;
				R=(Army_nY - m_PriorityAttackInfo.nY);
				H=0;
			}			
			
			if (IsPriority_Attack==false)
			{				
				if (Index_F0 >= 0)
				{
					MonNum = 0;
					// Counts at most 3 consecutive live, typed monsters with nY >= 30 from
					// Index_F0, stopping at the first one out of range. Only these can be picked
					// below.
					for(int i=Index_F0;i<50&&m_MapMonsterInfo[i].NowHp>0&&m_MapMonsterInfo[i].Type>0&&m_MapMonsterInfo[i].nY>=30;i++)
					{
						if (Army_nY - (m_MapMonsterInfo[i].nY) <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange)
						{
							 MonNum++;
							 if(MonNum>=3) break;
						}
						else break;
					}

					if (MonNum == 0)
					{ 
						R=m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange;
						H=0;
					}
					else if(Floor == 0) // attack first floor
					{ 
						Attack_Mon_Index = Index_F0; 
					}
					else if(MonNum == 1)
					{ 
						Attack_Mon_Index = Index_F0;
					}
					else if (MonNum == 2) 
					{ 
						// For a non-negative roll, the first monster takes 71 of the 100 values
						// and the second takes 29.
						Rn = MyRand()%100;
						if(Rn <= 70)
							Attack_Mon_Index = Index_F0;
						else
							Attack_Mon_Index = Index_F0 + 1;
					}
					else if (MonNum >= 3) 
					{
						// Split 51/30/19 over the first three monsters.
						Rn = MyRand()%100;
						if (Rn <= 50) Attack_Mon_Index = Index_F0;
						else
						if (Rn > 50 && Rn <= 80) Attack_Mon_Index=Index_F0 + 1;
						else          Attack_Mon_Index=Index_F0+2;
					}
					
					// Attack_Mon_Index stays -1 when no monster was counted, so R and H keep the
					// range-based values.
					if (Attack_Mon_Index >= Index_F0 && Attack_Mon_Index <= Index_F0+2)
					{	
						MonRt = Get_Monster_DamageBox(Attack_Mon_Index);	
						if(MonRt.top==0 && MonRt.bottom==0 && MonRt.left==0 && MonRt.right==0) // empty damage box: aim at the monster's position
						   R = Army_nY - m_MapMonsterInfo[Attack_Mon_Index].nY;
						else
						{
							R=Army_nY - MonRt.bottom + 10;
						}	
						// Types 801 and 802 get 40 more distance. Types 1001, 1101 and 1103 get a
						// random 0 to 149 more.
						if(m_MapMonsterInfo[Attack_Mon_Index].Type== 801 || m_MapMonsterInfo[Attack_Mon_Index].Type==802) R+= 40;
						else
						if(m_MapMonsterInfo[Attack_Mon_Index].Type==1001 || m_MapMonsterInfo[Attack_Mon_Index].Type==1101|| m_MapMonsterInfo[Attack_Mon_Index].Type==1103) R+=(MyRand()%150);
						H = (m_MapMonsterInfo[Attack_Mon_Index].nX) - 113; 						
					}
				}
				else
				{
					R=m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange;
					H=0;
				}
			}
			// Keeps the aim point on screen. With Army_nY 50 and R 45, 50-45-10 < 0 gives R = 20,
			// which the next line raises to 30.
			if((Army_nY - R -10)<0) R= Army_nY - 30;
			if(R<=30) R = 30; 
			// Start_X and H carry the same 113 offset, so only their difference matters. Equal
			// values take the else branch with H = 0.
			if (H<(m_ArmyBulletInfo[Index].Start_X-113))
			{
				H = (m_ArmyBulletInfo[Index].Start_X-113) - H;
				Angle = 1.04718;
				// Launch speed that lands a shot at Angle R away and H lower. The 0.98 factors
				// cancel, so V0² = R² / (2cos²·H + sin2·R).
				V0 = (double)(MySqrt((0.98*R*R)/ (MyCos(Angle)*MyCos(Angle)*2*0.98*H+(MySin(2*Angle)*0.98*R))));
			}
			else
			{
				H = H - (m_ArmyBulletInfo[Index].Start_X-113);
				// About 80 degrees, used when the target is at or past the start column. The
				// negative term treats H as a rise rather than a drop.
				Angle = 1.39624;
				V0 = (double)(MySqrt((0.98*R*R)/ (MyCos(Angle)*MyCos(Angle)*-2*0.98*H+(MySin(2*Angle)*0.98*R))));
			}
			// A non-positive speed falls back to 3.
			if (V0 <= 0) V0 = 3;
			m_ArmyBulletInfo[Index].Fx = (MyCos(Angle)*V0);
			m_ArmyBulletInfo[Index].Fy = (MySin(Angle)*V0);	
		}
	}
	
	void Get_Army_1_5_Bullet_V0_Fx_Fy(int Index,int BlockNum,int Floor)
	{
		int    R=0,MonNum = 0,Attack_Mon_Index = -1,Rn,Index_F0,H=0;
		double V0,Angle=1.04718;
		MYRECT MonRt;
	    boolean IsPriority_Attack = false;
		
		{
			Index_F0 = Get_First_Monster_Index_In_Floor_0(BlockNum);
			int Army_nY = m_ArmyBulletInfo[Index].Start_Y;			
			
			// A priority target within attack range takes precedence
			if (Army_nY > m_PriorityAttackInfo.nY + 10 
			 && m_PriorityAttackInfo.nY > 0 
			 && m_PriorityAttackInfo.AniTime > 0 
			 && (Army_nY - m_PriorityAttackInfo.nY) <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange
			   )
			{
				IsPriority_Attack = true;
				R=(Army_nY - m_PriorityAttackInfo.nY);
				Angle = 1.04718;               // 60˚
				H=0;
			}			
			if (IsPriority_Attack==false)
			{
				if (Index_F0 >= 0)
				{			
					for(int i=Index_F0;i<50&&m_MapMonsterInfo[i].NowHp>0&&m_MapMonsterInfo[i].Type>0&&m_MapMonsterInfo[i].nY>=30;i++)
					{
						if (Army_nY - (m_MapMonsterInfo[i].nY) <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange)
						{
							MonNum++;
							if(MonNum>=3) break;
						}
						else break;
					}
					if (MonNum == 0)
					{ 
						R=m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange;
						H=0;
					}
					else if(Floor == 0) // attack first floor
					{ 
						Attack_Mon_Index = Index_F0; // 直接往第一個敵兵攻擊
					}
					else if(MonNum == 1)
					{ 
						Attack_Mon_Index = Index_F0;
					}
					else if (MonNum == 2) 
					{ 
						Rn = MyRand()%100;
						if(Rn <= 70)
							Attack_Mon_Index = Index_F0;
						else
							Attack_Mon_Index = Index_F0 + 1;
					}
					else if (MonNum >= 3) 
					{
						Rn = MyRand()%100;
						if (Rn <= 50) Attack_Mon_Index = Index_F0;
						else
						if (Rn > 50 && Rn <= 80) Attack_Mon_Index = Index_F0 + 1;
						else          Attack_Mon_Index = Index_F0 + 2;	
					}
					
					if (Attack_Mon_Index >= Index_F0 && Attack_Mon_Index <= Index_F0+2)
					{	
						MonRt = Get_Monster_DamageBox(Attack_Mon_Index);
						if(MonRt.top ==0 
						 &&MonRt.bottom == 0 
						 &&MonRt.left == 0 
						 &&MonRt.right == 0
						 ) // empty damage box: aim at the monster's position
						   R = Army_nY - m_MapMonsterInfo[Attack_Mon_Index].nY;
						else
						{
							// Unlike the 1_2 bullet, this has no +10, no 801/802 bonus, and the
							// random spread only applies when a damage box exists.
							R=Army_nY - MonRt.bottom;
							if(m_MapMonsterInfo[Attack_Mon_Index].Type==1001|| m_MapMonsterInfo[Attack_Mon_Index].Type==1101|| m_MapMonsterInfo[Attack_Mon_Index].Type==1103) R+=(MyRand()%150);
						}

						H = (m_MapMonsterInfo[Attack_Mon_Index].nX) - 113 + 10; 
					}
				}
				else
				{
					R=m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange;
					H=0;
				}
			}
			
			if((Army_nY - R -10 )<0) R= Army_nY - 30;
			if(R<=30) R = 30; 
			// The angle stays at 60 degrees in both directions. Only the sign of the H term
			// changes.
			if (H>(m_ArmyBulletInfo[Index].Start_X-113))
			{	
				H = H - (m_ArmyBulletInfo[Index].Start_X-113);
				V0 = (double)MySqrt((0.98 *R*R)/ (MyCos(Angle)*MyCos(Angle)*-2*0.98*H+(MySin(2*Angle)*0.98*R)));
			}
			else
			{
				H = (m_ArmyBulletInfo[Index].Start_X-113) - H;
				V0 = (double)MySqrt((0.98 *R*R)/ (MyCos(Angle)*MyCos(Angle)*2*0.98*H+(MySin(2*Angle)*0.98*R)));
			}	
			if (V0 <= 0) 
			{
				V0 = 3;
			}
			m_ArmyBulletInfo[Index].Fx = (MyCos(Angle)*V0);
			m_ArmyBulletInfo[Index].Fy = (MySin(Angle)*V0);							
		}		
	}
	
	int Get_First_Army_BlockNum(int MonIndex)
	{
		int FirstArmyBlock=34,i,MonFloor,MonBlock;
		MonBlock=(int)((double)(m_MapMonsterInfo[MonIndex].nY/70));		
		// Floors are 70 wide and clamped to 0..2.
		MonFloor = (m_MapMonsterInfo[MonIndex].nX - 113) / 70;
		if(MonFloor<0)
			MonFloor=0;
		else
		if(MonFloor>=3) 
			MonFloor=2;
		if(((double)(m_MapMonsterInfo[MonIndex].nY/70)-MonBlock)<=0.2) i=MonBlock;
		else
			i=MonBlock+1;
		// Blocks are scanned up to 33. Floor 0 stops at any block with an army. Other floors need
		// an army on that floor. Type 10402 also accepts the floor above, if one exists.
		for(;i<34;i++)
		{
           if(		 MonFloor==0
        		   &&m_BlockInfo[i].Total_Army_Num>0 ) 
           {
        	    break;
           }
           else if(		 MonFloor!=0
        		  &&(m_MapMonsterInfo[MonIndex].Type!=10402?
        		   ( m_BlockInfo[i].MapArmy[MonFloor].Tier > 0 )                                                                                                          		 
        		  :(
        			  ( m_BlockInfo[i].MapArmy[MonFloor].Tier > 0 || ( (MonFloor+1)<3&&m_BlockInfo[i].MapArmy[MonFloor+1].Tier > 0) )
        		  ))
        	 )
           {
              break;
           }    
           else
           {
        	   continue;
           }
		}
		// An index below 7 or a scan with no match leaves 34.
		if (i >= 7 && i <= 34) FirstArmyBlock = i;
		if (m_AteaTowerInfo.Type >= 1 && m_AteaTowerInfo.Type <= 8)
		{
			// Tower types 1 to 8 cap the result at 18.
			if (FirstArmyBlock >= 18) FirstArmyBlock = 18;
		}
		return FirstArmyBlock;
	}
	
	void Check_Army_Defense_Success(int BlockNum,int Floor)
	{
		int Check_Tier,Check_ArmyNum,Check_UpgradeNum,Row_Prob;  
	    // Armies in states 14 or 15, or still in their attack delay, never roll.
	    if (  ( m_BlockInfo[BlockNum].MapArmy[Floor].State == 14 )
	        ||( m_BlockInfo[BlockNum].MapArmy[Floor].State == 15 )
	        ||( m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay!=0 )
	        )
	        return;
	    // Tier, ArmyNum and UpgradeNum are 1-based and must be at least 1, since each is used
	    // minus one as an index.
	    Check_Tier = m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1;             // Tier:1 => Check_Tier:0
	    Check_ArmyNum = m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1;       // ArmyNum:1=>Check_Army:0
	    Check_UpgradeNum = m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1; // UpgradeNum:1=>Check_UpgradeNum:0
	    Row_Prob = m_BasicArmyInfo[Check_Tier][Check_ArmyNum][Check_UpgradeNum].DefenseProb;
	    MySrand();
	    // `<=` makes the chance DefenseProb+1 out of 100.
	    if ((MyRand() % 100) <= Row_Prob)           
	    {
	        m_BlockInfo[BlockNum].MapArmy[Floor].State = 11;
	        m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
	        // Success switches to state 11 and blocks further rolls until the delay returns to 0.
	        m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 5000;
	    }
	}
	
	void Init_Shot_Of_Money_AniTime()
	{
		for(int i=0;i<=5;i++)
			m_ShotOfMoneyAniTime[i]=0;
	}
}
