package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.CLICK_POSITION_INFO;
import calsator.pop.innodis.an.struct.CONSTELLATION_SELECT_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.Heal_DEFEND_ITEM_INFO;
import calsator.pop.innodis.an.struct.INFINITY_PLAY_INFO;
import calsator.pop.innodis.an.struct.MAP_BOMB_ARMY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.STAGE_SELECT_INFO;

public class GameData {
	int m_nIsInfinityMode;
	int m_nIsReTry;
	int m_nMaxShowMapTop;
	int m_nMonDeathNum;
	int m_nShowMapTop;
	CLICK_POSITION_INFO [] m_ClickPosition;
	BASIC_ARMY_INFO     [][][] m_BasicArmyInfo;
	MAP_MONSTER_INFO    [] m_MapMonsterInfo;
	MAP_BOMB_ARMY_INFO  [] m_MapBombArmyInof;
	Heal_DEFEND_ITEM_INFO [] m_HealDefend_Item_Info;
	GAME_PLAY_INFO m_GamePlayInfo;
	STAGE_SELECT_INFO m_StageSelectInfo;
	CONSTELLATION_SELECT_INFO m_ConstellationSelectInfo;
	INFINITY_PLAY_INFO m_InfinityPlayInfo;
	
	/**
	 * Constellations 1 to 7 start at stages 1, 6, 13, 23, 35, 48 and 63. Select_Stage is the
	 * position of a stage within its constellation.
	 */
	void Set_StageSelect_BaseSelect(int Select_Constellation)
	{
		m_StageSelectInfo.Constellation = Select_Constellation;
		m_GamePlayInfo.Constellation = Select_Constellation;
		m_GamePlayInfo.StageNum = m_ConstellationSelectInfo.StartStageNum;
		
		if(Select_Constellation == 1)
		{
			// Index 4 is stage 5, the last stage of constellation 1. The later checks use 11, 21,
			// 33, 46 and 61 in the same way.
			if(m_ConstellationSelectInfo.StageAniTime[4] >= 0)
			{
			    m_StageSelectInfo.Select_Stage = 1;
			    m_GamePlayInfo.StageNum = 1;
			}

			else
				m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum;
		}
		else if(Select_Constellation == 2)
		{
			if(m_ConstellationSelectInfo.StageAniTime[11] >= 0)
			{
				m_StageSelectInfo.Select_Stage = 1;	
				m_GamePlayInfo.StageNum = 6;
			}
				
			else
				m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 5;
		}
		else if(Select_Constellation == 3)
		{
			if(m_ConstellationSelectInfo.StageAniTime[21] >= 0)
			{
				m_StageSelectInfo.Select_Stage = 1;
				m_GamePlayInfo.StageNum = 13;
			}
			   
			 else
			  m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 12;  
		}
		else if(Select_Constellation == 4)
		{
			if(m_ConstellationSelectInfo.StageAniTime[33] >= 0)
			{
				m_StageSelectInfo.Select_Stage = 1;
				m_GamePlayInfo.StageNum = 23;
			}
				
			else
				m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 22;
		}
		else if(Select_Constellation == 5)
		{
			if(m_ConstellationSelectInfo.StageAniTime[46] >= 0)
			{
				m_StageSelectInfo.Select_Stage = 1;
				m_GamePlayInfo.StageNum = 35;
				
			}
			
			else
			  m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 34;
		}
		else if(Select_Constellation == 6)
		{
			if(m_ConstellationSelectInfo.StageAniTime[61] >= 0)
			{
			  m_StageSelectInfo.Select_Stage = 1;
			  m_GamePlayInfo.StageNum = 48;
			}
			  
			else
				m_StageSelectInfo.Select_Stage = m_ConstellationSelectInfo.StartStageNum - 47;
		}
		else if(Select_Constellation == 7)
		{
		    m_StageSelectInfo.Select_Stage = 1;
		    m_GamePlayInfo.StageNum = 63;
		}
		    
	}
	
	void ReSet_ClickPoisition()
	{
		for( int i = 0 ; i < 5 ; i++)
		{
			// ID >= 0 marks a touch slot in use. Its down point is moved to where the touch is
			// now.
			if( m_ClickPosition [i].ID >= 0 )
			{
				m_ClickPosition [i].nDown_X = m_ClickPosition [i].nX;
				m_ClickPosition [i].nDown_Y = m_ClickPosition [i].nY;
				m_ClickPosition [i].MoveDirection = 0;
			}
				
		}
	}
	boolean Add_Map_Bomb_Army_Info( int Tier , int TouchIndex , int BombIndex)
	{
		if(Tier > 0)
		{
			// Rows are 70 px tall and counted from the scrolled map top. For example,
			// m_nShowMapTop 700 and nUp_Y 150 give 850 / 70 = row 12. Accepted rows are 0 to 32.
			int BlockNum = (m_nShowMapTop + m_ClickPosition [TouchIndex].nUp_Y) / 70;
			if( BlockNum >= 33 )
				return false;
			
			// Lanes are 70 px wide, starting at x = 113, and there are three of them. For example,
			// nUp_X 260 gives (260 - 113) / 70 = lane 2.
			int Floor = ( m_ClickPosition [TouchIndex].nUp_X - 113 ) / 70;
			if( Floor < 0  || Floor >= 3)
				return false;
			
			if( BlockNum < 0 || BlockNum >= 34 )
				return false;
			
			for(int i = 0 ; i < 50 ; i++)
			{
				// A Tier <= 0 marks a free slot. The first free slot among the 50 is used, and
				// false is returned when none is free.
				if(m_MapBombArmyInof [i].Tier <= 0)
				{
					m_MapBombArmyInof [i].Tier = Tier;
					m_MapBombArmyInof [i].BlockNum = BlockNum;
					m_MapBombArmyInof [i].Floor = Floor;
					m_MapBombArmyInof [i].Target_Block = m_MapBombArmyInof [i].BlockNum;
					
					m_MapBombArmyInof [i].Attack_Power = m_BasicArmyInfo[Tier-1][3][0].AttackPower;
					// The range is stored in pixels; this converts it to whole blocks.
					m_MapBombArmyInof [i].Attack_Rang = m_BasicArmyInfo[Tier-1][3][0].AttackRange / 70;
					
					m_MapBombArmyInof [i].State = 1;
					
					m_MapBombArmyInof [i].AniTime = 0;
					// 57 * 70 = 3990.
					m_MapBombArmyInof [i].WickTime = 57*70 ;
					
					if(Tier == 1)
					{
					   m_MapBombArmyInof [i].nX = Floor*70 + 113 + 24;
					   m_MapBombArmyInof [i].nY = BlockNum*70 + 24;
					}
					else if(Tier == 2)
					{
						m_MapBombArmyInof [i].nX = Floor*70 + 113 + 15;
						m_MapBombArmyInof [i].nY = BlockNum*70 + 35;   
					}
					else if( Tier == 3 )
					{
						m_MapBombArmyInof [i].nX = Floor*70 + 113;
						m_MapBombArmyInof [i].nY = BlockNum*70 - 15;
					}
					else if( Tier == 4 )
					{
						m_MapBombArmyInof [i].nX = Floor*70 + 113;
						m_MapBombArmyInof [i].nY = BlockNum*70 - 8;
					}
					
					m_MapBombArmyInof [i].Start_X = (int)m_MapBombArmyInof [i].nX;
					m_MapBombArmyInof [i].Start_Y = (int)m_MapBombArmyInof [i].nY;
					m_MapBombArmyInof [i].Fx = 0;
					m_MapBombArmyInof [i].Fy = 0; 
					
					return true;
				}
			}
			
			return false;
			
		}
		else
		{
			// With Tier <= 0 the bomb at BombIndex splits into Attack_Rang fragments on each side,
			// aimed at blocks BlockNum-1 … BlockNum-range and then BlockNum+1 … BlockNum+range.
			// This branch always returns false.
			if( BombIndex >= 0 )
			{
				for(int i = 1 ; i <= m_MapBombArmyInof [BombIndex].Attack_Rang ; i++)
				{
					int j;
					for( j = 0 ; j < 50 ; j++)
					{
						if(m_MapBombArmyInof [j].Tier <= 0)
							break;
					}
					
					// When all 50 slots are taken, that fragment is dropped without notice.
					if(j < 50)
					{
						m_MapBombArmyInof [j].set(m_MapBombArmyInof [BombIndex]);
						m_MapBombArmyInof [j].Target_Block = m_MapBombArmyInof [j].BlockNum - i;
						
						if(m_MapBombArmyInof [j].Tier == 3)
						{
							m_MapBombArmyInof [j].nX += 70 ;
						    m_MapBombArmyInof [j].nY -= 15 ;
						   	m_MapBombArmyInof [j].nY += 40 ; 
						   	
						   	m_MapBombArmyInof [j].Start_X = (int)m_MapBombArmyInof [j].nX;
							m_MapBombArmyInof [j].Start_Y = (int)m_MapBombArmyInof [j].nY;
						}
				    	else if(m_MapBombArmyInof [j].Tier == 4)
					    {
							m_MapBombArmyInof [j].nX += 50 ;
						    m_MapBombArmyInof [j].nY += 25 ;
						    m_MapBombArmyInof [j].Start_X = (int)m_MapBombArmyInof [j].nX;
							m_MapBombArmyInof [j].Start_Y = (int)m_MapBombArmyInof [j].nY;
						   
					    }
						
						// Get_Army_2_4_Bullet_V0_Fx_Fy reads State, Start_Y and Target_Block, so
						// all three must be set before it is called below.
						m_MapBombArmyInof [j].State = 2;
						m_MapBombArmyInof [j].AniTime = 0;
						m_MapBombArmyInof [j].WickTime = 0;
						
						if(m_MapBombArmyInof [j].Tier == 1)
				    	{
							m_MapBombArmyInof [j].Fx = -7;
				    	}
						else if(m_MapBombArmyInof [j].Tier == 2)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
						    // State 2 fragments fly toward lower block numbers, so the horizontal
						    // speed is negated; the State 3 loop keeps it positive.
						    m_MapBombArmyInof [j].Fx *= -1;
						    
				    	}
						else if(m_MapBombArmyInof [j].Tier == 3)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
						    m_MapBombArmyInof [j].Fx *= -1;
						    
				    	}
						else if(m_MapBombArmyInof [j].Tier == 4)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
						    m_MapBombArmyInof [j].Fx *= -1;
						    
				    	}
					}
				}
				
				for(int i = 1 ; i <= m_MapBombArmyInof [BombIndex].Attack_Rang ; i++)
				{
					int j;
					for( j = 0 ; j < 50 ; j++)
					{
						if(m_MapBombArmyInof [j].Tier <= 0)
							break;
					}
					
					if(j < 50)
					{
						m_MapBombArmyInof [j].set(m_MapBombArmyInof [BombIndex]);
						m_MapBombArmyInof [j].Target_Block = m_MapBombArmyInof [j].BlockNum + i;
						
						if(m_MapBombArmyInof [j].Tier == 3)
						{
							m_MapBombArmyInof [j].nX += 70 ;
						    m_MapBombArmyInof [j].nY -= 15 ;
						   	m_MapBombArmyInof [j].nY += 40 ; 
						   	
						   	m_MapBombArmyInof [j].Start_X = (int)m_MapBombArmyInof [j].nX;
							m_MapBombArmyInof [j].Start_Y = (int)m_MapBombArmyInof [j].nY;
						}
				    	else if(m_MapBombArmyInof [j].Tier == 4)
					    {
							m_MapBombArmyInof [j].nX += 50 ;
						    m_MapBombArmyInof [j].nY += 25 ;
						    m_MapBombArmyInof [j].Start_X = (int)m_MapBombArmyInof [j].nX;
							m_MapBombArmyInof [j].Start_Y = (int)m_MapBombArmyInof [j].nY;
						   
					    }
						
						m_MapBombArmyInof [j].State = 3;
						m_MapBombArmyInof [j].AniTime = 0;
						m_MapBombArmyInof [j].WickTime = 0;
						
						if(m_MapBombArmyInof [j].Tier == 1)
				    	{
							m_MapBombArmyInof [j].Fx = 7;
				    	}
						else if(m_MapBombArmyInof [j].Tier == 2)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
				    	}
						else if(m_MapBombArmyInof [j].Tier == 3)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
				    	}
						else if(m_MapBombArmyInof [j].Tier == 4)
				    	{
							Get_Army_2_4_Bullet_V0_Fx_Fy(j , i);
				    	}
					}
				}
			}
				
		}
		
		return false;
	}
	
				
	boolean Check_Attack_MapBomb(int BombIndex)
	{
		MYRECT BombRect = new MYRECT();
		MYRECT MonRect = new MYRECT();
		
		// The hit box is the full 70 x 70 cell of the bomb's lane at its target block.
		BombRect.left = (m_MapBombArmyInof [BombIndex].Floor * 70) + 113;
		BombRect.right = BombRect.left + 70;
		BombRect.top = m_MapBombArmyInof [BombIndex].Target_Block * 70;
		BombRect.bottom = BombRect.top + 70;
		
		for(int i = 0 ; i < 50 ; i++)
		{
			// Empty slots, dead monsters, monsters with a negative AniTime and type 601 cannot be
			// hit.
			if(m_MapMonsterInfo [i].Type <= 0 || m_MapMonsterInfo [i].NowHp <= 0 || m_MapMonsterInfo [i].AniTime < 0 || m_MapMonsterInfo [i].Type == 601)
				continue;
			
			MonRect.memset(-1);
			MonRect = Get_Monster_DamageBox( i );
			
			if(Check_Collision(MonRect , BombRect) == true )
			{
				// Type 1103 takes triple damage.
				if(m_MapMonsterInfo [i].Type == 1103)
				{
					Decrease_Monster_Hp( i , m_MapBombArmyInof [BombIndex].Attack_Power * 3 );
				    Add_MonDamageNum_Info( i , 2 , m_MapBombArmyInof [BombIndex].Attack_Power * 3 );
				}
				else
				{
				    Decrease_Monster_Hp( i , m_MapBombArmyInof [BombIndex].Attack_Power );
				    Add_MonDamageNum_Info( i , 2 , m_MapBombArmyInof [BombIndex].Attack_Power );
				}
				if(m_MapMonsterInfo [i].NowHp <= 0 )
	             {
					 // Types 1101, 1103 and 1001 do not switch to state 6 here.
					 if( m_MapMonsterInfo [i].Type != 1101 && m_MapMonsterInfo [i].Type != 1103 && m_MapMonsterInfo [i].Type != 1001)
					 {
						 m_MapMonsterInfo [i].setState( 6 );
	                     m_MapMonsterInfo [i].AniTime = 0;
					 }
	                   
	             }
	             else 
	             {
	           	   Check_Monster_State_Beaten_Chagne( i );
	             }
				
			}
			
		}
		
		return false;
	}
	void Get_Army_2_4_Bullet_V0_Fx_Fy(int BombIndex , int Order)
	{
		 double V0;
		 
		 int Army_nY;
		 int H = 0;		 
		 int L;
		 double radian = 0;
		 
		 Army_nY = m_MapBombArmyInof [BombIndex].Start_Y;
		 
		 L = Army_nY  - (m_MapBombArmyInof [BombIndex].Target_Block * 70 + 35);
		 if( L < 0 )
			 L *= -1;
	 
		 // launch angle in radians, one step of 10 degrees per block of distance
		 if(m_MapBombArmyInof [BombIndex].State == 2)
		 {
			 // 0.017453 converts degrees to radians. State 2 gives 20, 30 … 70 degrees for Order 1
			 // to 6, and 80 degrees from Order 7 on. Order 3 gives 40 * 0.017453 = 0.698.
			 if(Order < 7)
			     radian = (double)((((Order - 1)  * 10) + 20)  * 0.017453);
			 else
				 radian = (double)((80 * 0.017453));
		
		}
		 else if(m_MapBombArmyInof [BombIndex].State == 3)
		 {
			 // State 3 gives 35, 45, 55 or 65 degrees for Order 1 to 4, and 75 degrees from Order
			 // 5 on.
			 if(Order < 5)
			     radian = (double)((((Order - 1)  * 10) + 35)  * 0.017453);
			 else
				 radian = (double)((75 * 0.017453));
			 
		 }
		
		 
		 // With H fixed at 0 the first term of the denominator vanishes, so for L != 0 this
		 // reduces to L / MySin(2*radian); L = 0 gives V0 = 0 and the fragment does not move.
		 V0 = 0.98 * L * L / ( MyCos(radian)*MyCos(radian)*2*0.98*H + MySin((2*radian))*0.98*L);
		 
		 V0 = MySqrt(V0);
		 
		 m_MapBombArmyInof [BombIndex].Fx = MyCos(radian)*V0;
		 m_MapBombArmyInof [BombIndex].Fy = MySin(radian)*V0;
		 
	}
	
	void Init_Heal_Defend_Item_Info()
	{
		// Type 0 marks each of the 15 item slots as free.
		for(int i = 0 ; i < 15 ; i++)
		{
			m_HealDefend_Item_Info [i].State = 0;
			m_HealDefend_Item_Info [i].Type = 0;
			
			m_HealDefend_Item_Info [i].nX = 0;
			m_HealDefend_Item_Info [i].nY = 0;
			
			m_HealDefend_Item_Info [i].Fx = 0;
			m_HealDefend_Item_Info [i].Fy = 0;
			
			m_HealDefend_Item_Info [i].AniTime = 0;
			
		}
	}
	boolean Check_Heal_Defend_Item_Create(int MapMonIndex)
	{
		int ItemMakeNum = 6;
		MySrand();
		
		if(m_GamePlayInfo.TotalMonNum > 1)
		{
			m_nMonDeathNum ++;
			
			if(m_nIsInfinityMode == 0)
			{
				ItemMakeNum = ItemMakeNum - m_GamePlayInfo.Constellation - m_nIsReTry + 1;
			    if( ItemMakeNum <= 3 )
					ItemMakeNum = 3;
			    
			    // Item drops happen only on every ItemMakeNum-th death, and then only half the
			    // time. For example, constellation 2 with m_nIsReTry 1 gives 6 - 2 - 1 + 1 = 4, so
			    // every 4th death rolls.
			    if( m_nMonDeathNum % ItemMakeNum != 0 || MyRand()%100 < 50)
					return false;
			}
			else if(m_nIsInfinityMode == 1)
			{
				// In infinity mode the interval shrinks by the wave loop count and the retry flag,
				// down to a floor of 2.
				ItemMakeNum -= m_InfinityPlayInfo.WaveLoopNum;
				ItemMakeNum -= m_nIsReTry;
				if( ItemMakeNum <= 2 )
					ItemMakeNum = 2;
				
				if( m_nMonDeathNum % ItemMakeNum != 0 || MyRand()%100 < 50)
					return false;
			}
			
			
			
			
			int Heal_Ratio = 0;
			int Defend_Ratio = 0;
			
			// The ratio is the percent of the gauge that is missing, so Now 30 of Total 100 gives
			// 70. Heal items start at stage 2 and defend items at stage 3.
			if(m_GamePlayInfo.StageNum >= 2)
				Heal_Ratio = 100 - (int)((double)m_GamePlayInfo.TopSkill_Heal.Now / (double)m_GamePlayInfo.TopSkill_Heal.Total * 100);
			
			if(m_GamePlayInfo.StageNum >= 3)
				Defend_Ratio = 100 - (int)((double)m_GamePlayInfo.TopSkill_Defend.Now / (double)m_GamePlayInfo.TopSkill_Defend.Total * 100);
			
			if(Heal_Ratio == 0 && Defend_Ratio == 0)
				return false;
			
			// Only the larger need is rolled, and a tie goes to heal. A hit gives the small item
			// 70% of the time.
			if( Heal_Ratio >= Defend_Ratio )
			{
				if(MyRand()%100 < Heal_Ratio)
				{
				     if((MyRand()%100) < 70)
				    	 Add_Heal_Defend_Item( MapMonIndex , 1 );//힐아템
				     else
				    	 Add_Heal_Defend_Item( MapMonIndex , 2 );//힐 더 큰 아템
				}
			}
			else
			{
				if(MyRand()%100 < Defend_Ratio)
				{
				    if((MyRand()%100) < 70)
				    	 Add_Heal_Defend_Item( MapMonIndex , 3 );//방어 아템
				     else
				    	 Add_Heal_Defend_Item( MapMonIndex , 4 );//방어 더 큰 아템
					
				}
			}
			
			
		}
		
		
		// The result is always false; the drop itself happens through Add_Heal_Defend_Item.
		return false;
	}
	
	void Add_Heal_Defend_Item(int MapMonIndex , int ItemType)
	{
		int i;
		// The item takes the first slot with Type <= 0; with all 15 slots in use, no item is made.
		for(i = 0 ; i < 15 ; i++)
		{
			if(m_HealDefend_Item_Info [i].Type > 0 )
				continue;
			
			m_HealDefend_Item_Info [i].State = 1;
			m_HealDefend_Item_Info [i].Type = ItemType;
			m_HealDefend_Item_Info [i].nX = m_MapMonsterInfo [MapMonIndex].nX+30;
			m_HealDefend_Item_Info [i].nY = m_MapMonsterInfo [MapMonIndex].nY;
			m_HealDefend_Item_Info [i].Fx = -3;
			m_HealDefend_Item_Info [i].Fy = 20;
			m_HealDefend_Item_Info [i].AniTime = 0;
			
			break;
		}
	
		
	}
	
	boolean Hear_Defend_Create_Item_InMap_Moving()
	{
		double MoveSpeed = 4;
		
		for(int i = 0 ; i < 15 ; i++ )
		{
			if(m_HealDefend_Item_Info [i].Type <= 0 || m_HealDefend_Item_Info [i].State != 1 )
				continue;
			
			
			// Sideways drift along nY is applied only while the item is above the landing line.
			if( (m_HealDefend_Item_Info [i].nX - 30) > 113 )
			    m_HealDefend_Item_Info [i].nY += m_HealDefend_Item_Info [i].Fx;
			
			  // Fy acts on nX here. Each tick it loses 0.98 * 4 = 3.92, so the item rises and then
			  // falls back toward x = 143.
			  m_HealDefend_Item_Info [i].Fy -= (0.98*MoveSpeed);
			
			m_HealDefend_Item_Info [i].nX += m_HealDefend_Item_Info [i].Fy;
			
			// A landed item is pinned at 113 + 30. It moves to State 2 once AniTime reaches 500.
			if( (m_HealDefend_Item_Info [i].nX - 30) <= 113)
			{
				m_HealDefend_Item_Info [i].nX = 143;
				
				if(m_HealDefend_Item_Info [i].AniTime >= 500 )
			    {
					m_HealDefend_Item_Info [i].State = 2;
					m_HealDefend_Item_Info [i].AniTime = 0;
			    }
				
			}			
			else
			{
				// bounce off the top and bottom of the map
				if((m_HealDefend_Item_Info [i].nY - 30 ) <= 0 || (m_HealDefend_Item_Info [i].nY + 30 ) >= (m_nMaxShowMapTop+800) )
					m_HealDefend_Item_Info [i].Fx *= -1 ;
				
			}
				
		}
		
		return false;
	}

}
