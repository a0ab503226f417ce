package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;

public class GameData 
{
	
	BLOCK_INFO m_BlockInfo[];	
	MAP_MONSTER_INFO m_MapMonsterInfo[]; // 맵 오브젝트 영역 


	BEATEN_EFFECT_INFO m_Beaten_EffectInfo[]; 
	MON_BULLET_INFO m_MonBulletInfo[]; 


	void Set_GreenBomb_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			// A slot is free while both coordinates are 0, so an effect placed exactly at (0,0)
			// would be reused. When all 100 slots are busy, the effect is dropped.
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 1;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}		
	}



	void Get_Mon_3_2_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;
		int nY = 0;

		Mon_nY = m_MonBulletInfo[Index].Start_Y;

		if(m_MonBulletInfo[MapMonIndex].IsGuardianTaget == 0)
		{
			// 0.34906, 0.69812 and 1.04718 are 20, 40 and 60 degrees in radians. A floor outside
			// 0..2 leaves radian at 0 unless the short-range rule below replaces it.
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 0)
				radian = 0.34906;
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 1)
				radian = 0.69812;
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 2)
				radian = 1.04718;


			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0)			
				TargetArmy_BlockNum = AttackRange;			
			else
			{
				// Measures to the army's left side on floor 0 of the attacked block, whatever
				// floor is being attacked.
				nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);

				if(nY > 0)
				{
					TargetArmy_BlockNum = (int)(nY - Mon_nY);
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}

			// This writes back to the monster. A target closer than 70 can no longer be aimed at
			// floor 2 or higher, so later shots also use floor 0.
			if(TargetArmy_BlockNum < 70)
			{
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
				{
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;		
				}
			}
			// Floors 0, 1 and 2 give target heights 40, 110 and 180.
			TargetArmy_Floor = 40 + (m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70);
		}
		else
		{
			nY = Get_Guardian_Left_Side();
			if(nY > 0)
			{					
				// The shot aims past the guardian only when the monster is more than 10 units
				// short of the guardian's left side. It then adds 50 plus MyRand()%50 to the
				// distance.
				if(  ( ((int)m_MapMonsterInfo[MapMonIndex].nY + 10)< nY) )					
				{	
					TargetArmy_BlockNum = (int)(nY - Mon_nY);
					TargetArmy_BlockNum += (50 + (MyRand()%50));		
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}
			else
			{
				TargetArmy_BlockNum = AttackRange;
			}
			// Guardian shots aim at a height of 90 plus MyRand()%30, at 40 degrees.
			TargetArmy_Floor = 90 + (MyRand()%30);

			radian = 0.69812;
		}

		// The distance is never below 30. At 50 or less the shot is flattened to 20 degrees at
		// floor 0, and the monster's stored floor is reset as well.
		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if(TargetArmy_BlockNum <= 50)
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;			
			TargetArmy_Floor = 0;
			radian = 0.34906;
		}

		// launch speed that carries the bullet over the distance with the given height offset
		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			// V0 squared is 0.98·L² over (cos²θ·∓2·0.98·height + sin2θ·0.98·L). The speed is real
			// only while this denominator stays positive, and that fails once the height offset
			// grows too large for the distance at the chosen angle. Example: radian 0.34906,
			// length 30 and Target_X 0 give 882 / 18.9 ≈ 46.7, so V0 ≈ 6.83.
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}

		// For the example speed of 6.83 at 20 degrees, Fx ≈ 6.42 and Fy ≈ 2.34.
		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}



	void Set_PumpkinBomb_Impact_Effect(int BulletIndex, int Attack_Army_BlockNum, int Attack_Army_Floor)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 2;
			m_Beaten_EffectInfo[index].AniTime = 0;


			if(Attack_Army_BlockNum >= 0 && Attack_Army_Floor  >= 0)
			{
				// The army's HP bar is shown only when an effect slot was found and both indices
				// are non-negative.
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
			}
		}	
	}


	void Get_Mon_8_2_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;
		int nY = 0;

		Mon_nY = m_MonBulletInfo[Index].Start_Y;
		// This is a fixed 60-degree lob unless the short-range rule flattens it.
		radian = 1.04718;

		if(m_MonBulletInfo[MapMonIndex].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0)			
				TargetArmy_BlockNum = AttackRange;			
			else
			{
				nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);

				if(nY > 0)
				{
					// Aims 100 units past the left side of the army on the attacked block and
					// floor.
					TargetArmy_BlockNum = (int)(nY + 30 + 70 - Mon_nY);
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}

			if(TargetArmy_BlockNum < 70)
			{
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
				{
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;		
				}
			}
			TargetArmy_Floor = 40 + (m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70);
		}
		else
		{
			nY = Get_Guardian_Left_Side();
			if(nY > 0)
			{					
				if(  ( ((int)m_MapMonsterInfo[MapMonIndex].nY + 10)< nY) )					
				{	
					TargetArmy_BlockNum = (int)(nY - Mon_nY);
					TargetArmy_BlockNum += (50 + (MyRand()%50));		
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}
			else
			{
				TargetArmy_BlockNum = AttackRange;
			}
			// Guardian shots aim at a fixed height of 50.
			TargetArmy_Floor = 50;
		}

		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if(TargetArmy_BlockNum <= 50)
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;			
			TargetArmy_Floor = 0;
			radian = 0.34906;
		}

		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}

		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}

	
	void Get_Mon_5_2_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;


		Mon_nY = m_MonBulletInfo[Index].Start_Y;
		radian = 1.04718;


		if(m_MonBulletInfo[MapMonIndex].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18)
			{
				// The target is the block centre (block*70+35), measured from the bullet's start.
				// From block 18 on, it aims one block further. Block 4 with Start_Y 100 gives 215.
				TargetArmy_BlockNum = (int)(((m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum + 1)*70) + 35 - Mon_nY);
			}
			else
			{
				TargetArmy_BlockNum = (int)((m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum*70) + 35 - Mon_nY);
			}
		}
		else
		{
			TargetArmy_BlockNum = (int)(((m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum + 1)*70) + 35 - Mon_nY);
		}
		TargetArmy_Floor = 0;


		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}

		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}


	void Check_Army_Stun_By_Monster(int MonsterType, int MonsterNum, int Army_BlockNum, int Army_Floor)
	{
		BASIC_MON_INFO TempMonInfo[];
		int temp_prob = 0;

		TempMonInfo = Get_Basic_MonInfo_Address(MonsterType); 
		// A monster type with no info gets no stun.
		if(TempMonInfo == null)return;

		if(TempMonInfo[MonsterNum].Army_StunTime <= 0)	
			return;

		// Army_StunProb works as a percent chance: the stun fires only when the roll is below it.
		temp_prob = MyRand()%100;
		if(temp_prob >= TempMonInfo[MonsterNum].Army_StunProb ) // 스턴 효과 발동 안되는 경우
			return;
			
	
		// Armies with Tier or NowHp at 0 or below are never stunned.
		if(m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Tier <= 0 || m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].NowHp <= 0)
			return;

		// An army that is already stunned keeps its remaining time. A new stun neither restarts
		// nor extends it.
		if(m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Mon_StunTime <= 0)
		{
			m_BlockInfo[Army_BlockNum].MapArmy[Army_Floor].Mon_StunTime = TempMonInfo[MonsterNum].Army_StunTime;
		}
	}


	void Check_Army_Stun_By_Monster_Bullet(int BulletIndex, int Army_BlockNum, int Army_Floor)
	{
		int monNumber = 0, MonsterType = 0;
		
		// Bullet Type holds the monster type in the hundreds and a 1-based number in the last two
		// digits. For example, 305 gives MonsterType 300 and array index 4.
		monNumber = m_MonBulletInfo[BulletIndex].Type%100;
		MonsterType = m_MonBulletInfo[BulletIndex].Type - monNumber;
		monNumber--;	

		Check_Army_Stun_By_Monster(MonsterType, monNumber, Army_BlockNum, Army_Floor);
	}

	
	boolean Check_Boss_Monster_Block(int BlockNum)
	{
		int i;
		int StartNum = 0, EndNum = 0;

		for(i=0; i<50; i++)
		{
			if(m_MapMonsterInfo[i].Type == 1001)
			{
				// A boss at nY covers blocks (nY-250)/70 through (nY+15)/70, using integer
				// division. nY 500 gives blocks 3 to 7. Only the first 50 monster slots are
				// searched.
				StartNum = (int)(m_MapMonsterInfo[i].nY - 250)/70;
				EndNum = (int)(m_MapMonsterInfo[i].nY + 15)/70;


				if(BlockNum >= StartNum && BlockNum <= EndNum)
					return true;
			}
		}

		return false;
	}


	void Set_Missile_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 3;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}		
	}


	/**
	 * Targeting is the same as in Get_Mon_3_2_Bullet_Fx_Fy.
	 */
	void Get_Mon_3_3_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;
		int nY = 0;

		Mon_nY = m_MonBulletInfo[Index].Start_Y;

		if(m_MonBulletInfo[MapMonIndex].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 0)
				radian = 0.34906;
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 1)
				radian = 0.69812;
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 2)
				radian = 1.04718;


			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0)			
				TargetArmy_BlockNum = AttackRange;			
			else
			{
				nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);

				if(nY > 0)
				{
					TargetArmy_BlockNum = (int)(nY - Mon_nY);
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}

			if(TargetArmy_BlockNum < 70)
			{
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
				{
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;		
				}
			}
			TargetArmy_Floor = 40 + (m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70);
		}
		else
		{
			nY = Get_Guardian_Left_Side();
			if(nY > 0)
			{					
				if(  ( ((int)m_MapMonsterInfo[MapMonIndex].nY + 10)< nY) )					
				{	
					TargetArmy_BlockNum = (int)(nY - Mon_nY);
					TargetArmy_BlockNum += (50 + (MyRand()%50));		
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}
			else
			{
				TargetArmy_BlockNum = AttackRange;
			}
			TargetArmy_Floor = 90 + (MyRand()%30);

			radian = 0.69812;
		}

		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if(TargetArmy_BlockNum <= 50)
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;			
			TargetArmy_Floor = 0;
			radian = 0.34906;
		}

		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}

		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}



	void Set_BeadBomb_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 4;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}	
	}



	void Get_Mon_8_3_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double radian = 0, V0 = 0, length = 0;
		int Target_X = 0;
		int Mon_nY = 0;
		int TargetArmy_BlockNum = -1, TargetArmy_Floor = -1;
		int nY = 0;

		Mon_nY = m_MonBulletInfo[Index].Start_Y;
		radian = 1.04718;

		if(m_MonBulletInfo[MapMonIndex].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0)			
				TargetArmy_BlockNum = AttackRange;			
			else
			{
				nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);

				if(nY > 0)
				{
					// Aims 50 units past the left side of the army on the attacked block and
					// floor.
					TargetArmy_BlockNum = (int)(nY + 50 - Mon_nY);
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}

			if(TargetArmy_BlockNum < 70)
			{
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
				{
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;		
				}
			}
			TargetArmy_Floor = 40 + (m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70);
		}
		else
		{
			nY = Get_Guardian_Left_Side();
			if(nY > 0)
			{					
				if(  ( ((int)m_MapMonsterInfo[MapMonIndex].nY + 10)< nY) )					
				{	
					TargetArmy_BlockNum = (int)(nY - Mon_nY);
					TargetArmy_BlockNum += (50 + (MyRand()%50));		
				}
				else
				{
					TargetArmy_BlockNum = AttackRange;					
				}
			}
			else
			{
				TargetArmy_BlockNum = AttackRange;
			}
			TargetArmy_Floor = 50;
		}

		if(TargetArmy_BlockNum <= 30)TargetArmy_BlockNum = 30;
		if(TargetArmy_BlockNum <= 50)
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;			
			TargetArmy_Floor = 0;
			radian = 0.34906;
		}

		if( TargetArmy_Floor > (m_MonBulletInfo[Index].Start_X - 113))
		{
			Target_X = TargetArmy_Floor - (m_MonBulletInfo[Index].Start_X - 113);
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*-2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}
		else
		{
			Target_X = (m_MonBulletInfo[Index].Start_X - 113) - TargetArmy_Floor;
			length = TargetArmy_BlockNum;
			V0 = 0.98*length*length;
			V0 /= MyCos(radian)*MyCos(radian)*2.0*0.98*Target_X + MySin(2.0*radian)*0.98*length;
			V0 = MySqrt(V0);
		}

		m_MonBulletInfo[Index].Fx = V0*MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0*MySin(radian); 		
	}



	void Set_Witch_Bomb_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 5;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}	
	}



	void Add_Mon_Special_Liquid_Bullet_Info(int MapMonIndex)
	{
		int i;

		for(i=0; i<100; i++)
		{			
			// Takes the first slot whose Type is 0. When all 100 slots are taken, i ends at 100
			// and nothing is added.
			if(m_MonBulletInfo[i].Type == 0)
				break;
		}
		if(i >= 0 && i < 100)
		{
			m_MonBulletInfo[i].Type = m_MapMonsterInfo[MapMonIndex].Type;
			m_MonBulletInfo[i].IsHit = 0;


			if(m_MapMonsterInfo[MapMonIndex].Type == 1001)
			{				
				// The bullet starts offset from the boss position by +71 in X and -111 in Y.
				m_MonBulletInfo[i].Start_X = m_MapMonsterInfo[MapMonIndex].nX - 7 + 78;
				m_MonBulletInfo[i].Start_Y = m_MapMonsterInfo[MapMonIndex].nY - 1 - 110;
			
				m_MonBulletInfo[i].nX = m_MonBulletInfo[i].Start_X;
				m_MonBulletInfo[i].nY = m_MonBulletInfo[i].Start_Y;
				// Power comes from MyRand()%3+1, Fx from MyRand()%5+3, and Fy from MyRand()%3+1,
				// with the Fy sign flipped in about half the rolls.
				m_MonBulletInfo[i].Attack_Power = MyRand()%3 +1;
				m_MonBulletInfo[i].AniTime = 0;
				m_MonBulletInfo[i].TotalTime = 0;
				m_MonBulletInfo[i].Angle = 0;

				m_MonBulletInfo[i].IsFireAttack = 0;				
				
				m_MonBulletInfo[i].Fx = MyRand()%5 + 3;
				m_MonBulletInfo[i].Fy = MyRand()%3 +1;
				if(MyRand()%100 < 50)
					m_MonBulletInfo[i].Fy *= -1.0;
				
				
				// Every liquid shot adds 5000 to the boss's Safety_Time.
				m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;			

			}
		}
	}

	void Set_Liquid_Bomb_Impact_Effect(int BulletIndex)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			m_Beaten_EffectInfo[index].nX = (int)m_MonBulletInfo[BulletIndex].nX;
			m_Beaten_EffectInfo[index].nY = (int)m_MonBulletInfo[BulletIndex].nY;
			m_Beaten_EffectInfo[index].Type = 6;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}	
	}


	void Set_Army_Frog_Change_Effect(int BlockNum, int Floor)
	{
		int i, index;

		index = -1;

		for(i=0; i<100; i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				index = i;
				break;	
			}
		}		
		if(index != -1)
		{
			// Places the effect at the centre of the army cell, using the 113 base and 70-unit
			// cells. Floor 1 and BlockNum 2 give (218, 175).
			m_Beaten_EffectInfo[index].nX = (113 + (Floor*70) + 35);
			m_Beaten_EffectInfo[index].nY = (BlockNum*70) + 35;
			// Uses effect type 6, the same type as the liquid bomb.
			m_Beaten_EffectInfo[index].Type = 6;
			m_Beaten_EffectInfo[index].AniTime = 0;
		}	
	}
}
