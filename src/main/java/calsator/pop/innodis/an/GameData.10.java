package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_BULLET_INFO;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameData {
	int					m_nShowMapTop;
	BASIC_ARMY_INFO		m_BasicArmyInfo[][][];
	BLOCK_INFO[]		m_BlockInfo;
	MAP_MONSTER_INFO[]	m_MapMonsterInfo;
	ARMY_BULLET_INFO[]	m_ArmyBulletInfo;
	BEATEN_EFFECT_INFO[] m_Beaten_EffectInfo;

	boolean Check_Arrmy_Attack(int BlockNum, int Floor, int Army_nY){
		//////如果有在地圖上的冰凍怪會有暈眩狀態///
		if(m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0)
			return false;
		///////////////////////////////////////////

		MYRECT T = new MYRECT();
		int Index_F0;
		Index_F0 = Get_First_Monster_Index_In_Floor_0(BlockNum);

		//////沒有怪物, 或最前面的怪物是601時不攻擊/////////////////////////
   		if(Index_F0 < 0 || m_MapMonsterInfo[Index_F0].Type == 601){
			return false;
		}

		///////////////////////////////////////////////
		if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1){ // 近戰  

   		  if(Index_F0 >= 0){ // 第1排有怪物
   		  	  if(m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].nY > 0){
			  	  if(m_MapMonsterInfo[Index_F0].Type == 101 && m_MapMonsterInfo[Index_F0].getState() == 3){
			  	  	T = Get_Monster_DamageBox(Index_F0);
			  	  	T.bottom = m_MapMonsterInfo[Index_F0].nY;
				  }else{
					// Splits Type into its last two digits and its hundreds group. For example,
					// 813 gives MonNum 13 and MonType 800.
					int MonNum = m_MapMonsterInfo[Index_F0].Type % 100;
					int MonType= m_MapMonsterInfo[Index_F0].Type - MonNum;

					//////蘑菇怪開始放毒後變成陣內則會被攻擊到////
					if(MonType == 800 || MonType == 400 || m_MapMonsterInfo[Index_F0].Type == 702 || m_MapMonsterInfo[Index_F0].Type == 10402){
					  // Turns the monster's x back into a slot index, the inverse of
					  // (Floor-1)*70+113. For example, nX = 253 gives (253-113)/70 = 2, so only
					  // monsters at or before this slot are hit.
					  int MonFloor = (m_MapMonsterInfo[Index_F0].nX - 113) / 70;
					  if(MonFloor <= Floor)
						T = Get_Monster_DamageBox(Index_F0);
					}else
					/////////////////					
					  T = Get_Monster_DamageBox(Index_F0);
				  }
			  }

   		  }
   		}
   		else if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2){ // 遠距離
   		  if(Index_F0 >= 0){ // 第1排有怪物
   		  	if(m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].nY > 0){
		  	  T = Get_Monster_DamageBox(Index_F0);
		  	  if(m_MapMonsterInfo[Index_F0].Type == 101 && m_MapMonsterInfo[Index_F0].getState() == 3)
		  	  	T.bottom = m_MapMonsterInfo[Index_F0].nY;
			}
		  }

   		}
   		else if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5){ // 近戰
   			if(m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].nY > 0){
				T = Get_Monster_DamageBox(Index_F0);
			  	if(m_MapMonsterInfo[Index_F0].Type == 101 && m_MapMonsterInfo[Index_F0].getState() == 3)
			  		T.bottom = m_MapMonsterInfo[Index_F0].nY;
			}	
			
			//////懸掛在樹上的青蚌不被陣內的怪物攻擊////
			if(m_MapMonsterInfo[Index_F0].NowHp > 0 && m_MapMonsterInfo[Index_F0].Type == 801){
				int MonFloor = (m_MapMonsterInfo[Index_F0].nX - 113) / 70;
				
				if(MonFloor <= Floor && m_MapMonsterInfo[Index_F0].nY > 0)
					T = Get_Monster_DamageBox(Index_F0);
			}
			/////////////////
		}

		// A target box only counts when its bottom is above -100. If no branch above picked a
		// monster, T is still the fresh MYRECT.
		if(T.bottom > -100){
			// The lookup indexes by Tier-1, ArmyNum-1 and UpgradeNum-1, so all three must be at
			// least 1 for an occupied slot or this throws.
			if(Army_nY - T.bottom <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange)
		  		return true;
		  	else if(BlockNum-1 >= 0 && Floor == 0 && m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier > 0 && m_BlockInfo[BlockNum].MapArmy[Floor].Tier == m_BlockInfo[BlockNum-1].MapArmy[Floor].Tier && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 && Army_nY - T.bottom <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange * 2) // 第2排並小兵跑到1排時開始追殺怪物
		  		return true;
		}
	  	return false;
	}

	void Set_Army_MoveDownEnd_Effect(int BlockNum, int Floor){
		///////////設定陣下移時落下的灰塵效果////////
		for(int i = 0; i < 100; i++){
			// A slot is treated as free when both nX and nY are 0. If all 100 slots are taken, no
			// dust is added.
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0){
				// For example, with Floor = 2, BlockNum = 3 and m_nShowMapTop = 50, this gives nX
				// = 183 and nY = 160.
				m_Beaten_EffectInfo[i].nX = (Floor-1) * 70 + 113;
				m_Beaten_EffectInfo[i].nY = BlockNum*70 - m_nShowMapTop;
				m_Beaten_EffectInfo[i].Type = 20000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				break;
			}
		}
		////////////////////////////////////
	}

	void Check_Army_Beaten_Next_State(int BlockNum, int Floor){

		   // AniTime is reset on every path, so each new state starts its animation from frame 0.
		   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime  = 0;
		   if(m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0){
			   m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;	 // Death
			   m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;	
			   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;	
			   Army_Death_Decrease_Stage_Score(BlockNum, Floor);		   	
		   }
		   else if(m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay >= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackDelay){
				   //////如果此兵處於被冰凍0.5熱狀態則不出招///////////
				    if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 0){
						  // ArmyNum 3 never attacks from here and always goes idle.
						  if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3){
					  		   m_BlockInfo[BlockNum].MapArmy[Floor].State = 3; // Idle;
							   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
							}else{	 // Attack
							   if(m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime == 0){
							  	 int Army_nY = Get_Army_DamageBox_left_nY(BlockNum, Floor);
				   			     if(Check_Arrmy_Attack(BlockNum, Floor, Army_nY)){
				        			  m_BlockInfo[BlockNum].MapArmy[Floor].State = 4;
				   					  m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
				   					  m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0; 
			   					 }
							     else{
								  	 m_BlockInfo[BlockNum].MapArmy[Floor].State = 3; // Idle;
							  	     m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
				   				 }
							   }else{
							  	 m_BlockInfo[BlockNum].MapArmy[Floor].State = 3; // Idle;
							  	 m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
							   }
						  }
			        }
			        else if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1){
			        	m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
			        	m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

			        	Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);			        	
			        }
			        else if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2){
			        	m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
			        	m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

			        	Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
			        }
				    //////////////////////////////////////////////////  
				}	
				else{
				   // Even before the delay is reached, a pending sell or upgrade still shows its
				   // effect.
				   m_BlockInfo[BlockNum].MapArmy[Floor].State = 3; // Idle
				   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
				   /////////////////////////////////////
			       if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1)
			        	Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);			        	
			       else if(m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2)
			        	Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
				   /////////////////////////////////////
				}	
	}


	boolean Check_Army_MoveEnd_Change_BlockIndex(int BlockNum, int Floor){
		// Floor must be at least 1, because the army moves into slot Floor-1. It moves only when
		// that slot has no Tier, and the caller gets true.
		if(m_BlockInfo[BlockNum].MapArmy[Floor-1].Tier <= 0){  // 前1格沒兵, 將此兵往前1格移動
		   m_BlockInfo[BlockNum].MapArmy[Floor].AniTime  = 0;
		   // State and TreeAniTime are set on the source slot before the copy below, so the moved
		   // army arrives already in MoveEnd with its tree timer.
		   m_BlockInfo[BlockNum].MapArmy[Floor].State = 10; 	 // MoveEnd
		   // The dust is drawn at the destination slot's x, since the effect uses
		   // (Floor-1)*70+113.
		   Set_Army_MoveDownEnd_Effect(BlockNum, Floor);

		   //////給定懸掛強化點樹的初始轉樹時間//////
			if(Floor == 2){  					//1號位
				if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 5)
					m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 50000;	
				else if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
					m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 90000;	
			}
			else if(Floor == 1){
				if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 5){
					if(m_BlockInfo[BlockNum].Total_Army_Num == 1)
						m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 40000;	
					else
						m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 0;
				}else if(m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5){
					if(m_BlockInfo[BlockNum].Total_Army_Num == 1)
						m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 80000;	
					else
						m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 0;
				}
			}
		   ///////////////////////////////////////
		   			   				
		   /////////////Army data//////////////////
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Tier= m_BlockInfo[BlockNum].MapArmy[Floor].Tier;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].ArmyNum= m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].UpgradeNum= m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].State = m_BlockInfo[BlockNum].MapArmy[Floor].State;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].AniTime = m_BlockInfo[BlockNum].MapArmy[Floor].AniTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Attack_IsDamage = m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].NowAttackDelay = m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].NowHp = m_BlockInfo[BlockNum].MapArmy[Floor].NowHp;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].MaxHp = m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].HpUpSum = m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].PowerUpSum = m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].SpeedUpSum = m_BlockInfo[BlockNum].MapArmy[Floor].SpeedUpSum;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Mon_SpeedDownRatio = m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownRatio;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Mon_SpeedDownTime = m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].Mon_StunTime = m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].TreeAniTime = m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].HpShowTime = m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].HealEffectTime = m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].ShieldEffectTime = m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].IsSellUpgrade = m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade;
		   m_BlockInfo[BlockNum].MapArmy[Floor-1].FrogChangeTime = m_BlockInfo[BlockNum].MapArmy[Floor].FrogChangeTime;
		   							   
		   for(int i = 0; i < 3; i++)
	  		 m_BlockInfo[BlockNum].MapArmy[Floor-1].Buff_Num[i] = m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[i];
		   /////////////////////////////////////////

		   		//////////////Army data///////////////////
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Tier = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].State = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].NowHp = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].SpeedUpSum = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownRatio = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].TreeAniTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime = 0;
		   		m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade = 0;
		   		
		   		for(int i = 0; i < 3; i++)
		   			m_BlockInfo[BlockNum].MapArmy[Floor].Buff_Num[i] = 0;

		   		m_BlockInfo[BlockNum].MapArmy[Floor].FrogChangeTime = 0;
		   		//////////////////////////////////////
			return true;
		}
		else											// 前1格有兵, 等待往前1格
		{
			// The slot ahead is occupied, so the army holds still with the Move Stop marker and
			// the method returns false.
			m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 10000; // 10000 : Move Stop
		}
		return false;
	}

	double MySqrt(double X){
		double	A;
		// Negative input returns 0 instead of NaN.
		if(X >= 0)	A = Math.sqrt(X);
		else		A = 0;
		return A;
	}
	double MySin(double X){
		return Math.sin(X);
	}
	double MyCos(double X){
		return Math.cos(X);
	}
	double MyArcTan(double X){
		double MyValue;
		MyValue = Math.atan(X);
		return MyValue;
	}
	int MyAbs(int X){
		return Math.abs(X);
	}
	double MyPow(double X, double Y){
		return Math.pow(X, Y);
	}

	void MySleep(long milliSeconds){
	}

	// 快攻小兵
	void Get_Army_1_1_Bullet_V0_Fx_Fy(int Index, int BlockNum, int Floor){
		double v0, radian;
		int R, H;

		///尋找自己前2格內的怪物///////////////////////////////////////////////////////
		int Index_F0, Attack_Mon_Index = -1, MonNum = 0;
		Index_F0 = Get_First_Monster_Index_In_Floor_0(BlockNum);
   		int Army_nY = m_ArmyBulletInfo[Index].Start_Y;
   		if(Index_F0 >= 0){ 
   		  int i = Index_F0;;

   		  // Only the first monster of the front row is checked. It must be inside the 50-entry
   		  // table, alive, and at nY of 10 or more.
   		  if(i >= 0 && i < 50 && m_MapMonsterInfo[i].NowHp > 0 && m_MapMonsterInfo[i].Type > 0){
		   	if(m_MapMonsterInfo[i].nY >= 10){
		   		if(Army_nY - m_MapMonsterInfo[i].nY <= m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange*2) 
		   			MonNum++;
		   	}
		  }

		  // With no monster within twice the range, the shot is aimed at the full doubled range
		  // instead.
		  if(MonNum == 0)
		  	MonNum = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange*2;  // 撈空
		  else
		  	Attack_Mon_Index = Index_F0;
		  ///////////////////////////////
   		  if(Attack_Mon_Index >= 0 && Attack_Mon_Index >= Index_F0 && Attack_Mon_Index <= Index_F0+2) // 0~2排內的怪物才攻擊, 後3排只是障礙物
   		  	R = Army_nY - m_MapMonsterInfo[Attack_Mon_Index].nY;
   		  else
   		  	R = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange*2;

		}
		else
			R = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].AttackRange*2;
		///////////////////////////////////////////////////////////////////////		

		if(R <= 30) R = 30;
		else if(R >= 200) R = 200;

		// This is 60 degrees in radians, so cos is about 0.5 and sin is about 0.866.
		radian = 1.04718;  // 60'
		H = Floor * 70;

		// Launch speed so that a shot at angle radian under gravity 0.98 travels R across and ends
		// H below the start, from v0² = gR² / (2cos²θ(H + R·tanθ)). With R = 100 and H = 0 this
		// gives v0 ≈ 10.75, so Fx ≈ 5.37 and Fy ≈ 9.31.
		v0 = MySqrt((0.98 * R * R) / (MyCos(radian) * MyCos(radian) * 2.0 * 0.98 * H + MySin(2.0 * radian) * 0.98 * R));
		m_ArmyBulletInfo[Index].Fx = MyCos(radian) * v0;
		m_ArmyBulletInfo[Index].Fy = MySin(radian) * v0;

	}

}
