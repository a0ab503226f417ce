package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ATEA_TOWER_INFO;
import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;

/**
 * Holds battle state and maps a block/floor soldier to its left edge, where each block spans 70
 * units.
 */
public class GameData {
	
	/**
	 * Indexed by block number 0..33. Each block's MapArmy is indexed by floor 0..2.
	 */
	BLOCK_INFO[]	      m_BlockInfo;
	ATEA_TOWER_INFO m_AteaTowerInfo; // 城塔在战斗区的信息
	BEATEN_EFFECT_INFO[] m_Beaten_EffectInfo; // 用于记录战斗中的效果信息

	MON_BULLET_INFO[]    m_MonBulletInfo;

	// _ 获取区块中最前面士兵的左侧坐标，没有时返回0
	int Get_Block_First_Army_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		// 0 is the "no soldier" result. Any state or type combination not matched below also falls
		// through to it.
		int Army_nY=0;

		// The field has 34 blocks (0..33) and 3 floors (0..2). Anything outside returns 0, the
		// same as an empty block.
		if(FirstArmyBlock<0 || FirstArmyBlock>=34) return 0;
		if(MonFloor<0 || MonFloor>=3) return 0;

		// _ 首先判断是否为城塔所在的区块
		if     ( (m_AteaTowerInfo.Type>=1 && m_AteaTowerInfo.Type<=6) && FirstArmyBlock==18){	Army_nY = FirstArmyBlock*70 + 70;}
		else if( (m_AteaTowerInfo.Type==7 || m_AteaTowerInfo.Type==8) && FirstArmyBlock==18){	Army_nY = FirstArmyBlock*70 +30;}
		
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==14 || m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==15 ){
			// The tower check comes first, so block 18 ignores its army while the tower type is
			// 1..8. Example: type 3 gives 18*70 + 70 = 1330, and type 7 gives 1290.
			Army_nY = FirstArmyBlock*70;
		}
		// _ 根据士兵的类型调整士兵的左坐标
		// 等级1，数量1，升级1
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1 ){	Army_nY = Get_Block_First_Army_1_1_1_Left_Side(FirstArmyBlock, MonFloor);}
		// 等级1，数量1，升级2
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2 ){	Army_nY = Get_Block_First_Army_1_1_2_Left_Side(FirstArmyBlock, MonFloor);}
		//1-1-3, 下同
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3 ){	Army_nY = Get_Block_First_Army_1_1_3_Left_Side(FirstArmyBlock, MonFloor);}
		//1-2-1
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1 ){	Army_nY = Get_Block_First_Army_1_2_1_Left_Side(FirstArmyBlock, MonFloor);}
		//1-2-2
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2 ){	Army_nY = Get_Block_First_Army_1_2_2_Left_Side(FirstArmyBlock, MonFloor);}
		//1-2-3
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3 ){	Army_nY = Get_Block_First_Army_1_2_3_Left_Side(FirstArmyBlock, MonFloor);}
		//1-3-1
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1 ){	Army_nY = Get_Block_First_Army_1_3_1_Left_Side(FirstArmyBlock, MonFloor);}
		//1-3-2
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2 ){	Army_nY = Get_Block_First_Army_1_3_2_Left_Side(FirstArmyBlock, MonFloor);}
		//1-3-3
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3 ){	Army_nY = Get_Block_First_Army_1_3_3_Left_Side(FirstArmyBlock, MonFloor);}
		
		//1-5-1
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1 ){	Army_nY = Get_Block_First_Army_1_5_1_Left_Side(FirstArmyBlock, MonFloor);}
		//1-5-2
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2 ){	Army_nY = Get_Block_First_Army_1_5_2_Left_Side(FirstArmyBlock, MonFloor);}
		//1-5-3
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==1 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3 ){	Army_nY = Get_Block_First_Army_1_5_3_Left_Side(FirstArmyBlock, MonFloor);}
		
		// 2 阶
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 ){	Army_nY = Get_Block_First_Army_2_1_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 ){	Army_nY = Get_Block_First_Army_2_2_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 ){	Army_nY = Get_Block_First_Army_2_3_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==2 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 ){	Army_nY = Get_Block_First_Army_2_5_Left_Side(FirstArmyBlock, MonFloor);}
		
		// 3 阶
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 ){	Army_nY = Get_Block_First_Army_3_1_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 ){	Army_nY = Get_Block_First_Army_3_2_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 ){	Army_nY = Get_Block_First_Army_3_3_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==3 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 ){	Army_nY = Get_Block_First_Army_3_5_Left_Side(FirstArmyBlock, MonFloor);}
		// 4 阶
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==4 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==1 ){	Army_nY = Get_Block_First_Army_4_1_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==4 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==2 ){	Army_nY = Get_Block_First_Army_4_2_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==4 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==3 ){	Army_nY = Get_Block_First_Army_4_3_Left_Side(FirstArmyBlock, MonFloor);}
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier==4 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum==5 ){	Army_nY = Get_Block_First_Army_4_5_Left_Side(FirstArmyBlock, MonFloor);}

		// 第0层状态为2时
		else if( MonFloor==0 && m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==2 ){
			// Tried only after every tier/count combination failed to match. A soldier with a
			// matched combination never reaches this fallback, even in state 2.
			Army_nY = FirstArmyBlock*70;
		}

		return Army_nY;
	}
	// _ 1-2-1
	int Get_Block_First_Army_1_2_1_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		// Each helper starts from FirstArmyBlock*70 and adds a per-state offset. States not listed
		// return 0. Example: block 5 in state 4 gives 350 - 4 + 22 = 368.
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==3 ){		Army_nY = FirstArmyBlock*70 + 12; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==4 ){	Army_nY = FirstArmyBlock*70 -4 + 22; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==6 ){	Army_nY = FirstArmyBlock*70 + 12; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==5 ){	Army_nY = FirstArmyBlock*70; }
		return Army_nY;
	}
	// _ 1-2-2
	int Get_Block_First_Army_1_2_2_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==3 ){		Army_nY = FirstArmyBlock*70 -3 + 20; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==4 ){	Army_nY = FirstArmyBlock*70 -12 + 35; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==6 ){	Army_nY = FirstArmyBlock*70 -4 + 25; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==5 ){	Army_nY = FirstArmyBlock*70; }
		return Army_nY;
	}
	// _ 1-2-3
	int Get_Block_First_Army_1_2_3_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==3 ){		Army_nY = FirstArmyBlock*70 - 8 + 20; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==4 ){	Army_nY = FirstArmyBlock*70 - 14 + 40; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==6 ){	Army_nY = FirstArmyBlock*70 - 4 + 20; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==5 ){	Army_nY = FirstArmyBlock*70; }
		return Army_nY;
	}
	// _ 1-3-1
	int Get_Block_First_Army_1_3_1_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		// This group uses state 11 where the two-soldier helpers use state 4.
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==3 ){			Army_nY = FirstArmyBlock*70 + 10; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==11 ){	Army_nY = FirstArmyBlock*70 + 3; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==6 ){	Army_nY = FirstArmyBlock*70 + 10; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==5 ){	Army_nY = FirstArmyBlock*70 + 14; }
		return Army_nY;
	}
	// _ 1-3-2
	int Get_Block_First_Army_1_3_2_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==3 ){			Army_nY = FirstArmyBlock*70; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==11 ){	Army_nY = FirstArmyBlock*70 - 8; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==6 ){	Army_nY = FirstArmyBlock*70 + 9; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==5 ){	Army_nY = FirstArmyBlock*70 +13; }
		return Army_nY;
	}
	// _ 1-3-3
	int Get_Block_First_Army_1_3_3_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		// The offsets here can be negative. Block 0 in state 3 gives -2, which is non-zero, so
		// callers treat the soldier as present.
		if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==3 ){			Army_nY = FirstArmyBlock*70 - 2; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==11 ){	Army_nY = FirstArmyBlock*70 - 2; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==6 ){	Army_nY = FirstArmyBlock*70 - 1; }
		else if( m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==5 ){	Army_nY = FirstArmyBlock*70 + 9; }
		return Army_nY;
	}
	// _ 2-3
	int Get_Block_First_Army_2_3_Left_Side(int FirstArmyBlock, int MonFloor)
	{
		int Army_nY=0;
		// UpgradeNum chooses the offset inside each state. Values other than 1..3 leave 0.
		// Example: block 2, state 11, upgrade 3 gives 140 - 22 = 118.
		if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==3)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)		Army_nY = FirstArmyBlock*70 + 2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)	Army_nY = FirstArmyBlock*70 + 2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)	Army_nY = FirstArmyBlock*70 + 2;
		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==11)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)		Army_nY = FirstArmyBlock*70 -7;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)	Army_nY = FirstArmyBlock*70 -18;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)	Army_nY = FirstArmyBlock*70 -22;
		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==6)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)		Army_nY = FirstArmyBlock*70 +2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)	Army_nY = FirstArmyBlock*70;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)	Army_nY = FirstArmyBlock*70 -3;
		}
		else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==5)
		{
			if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)		Army_nY = FirstArmyBlock*70 +2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)	Army_nY = FirstArmyBlock*70 +2;
			else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)	Army_nY = FirstArmyBlock*70 +2;
		}
		return Army_nY;
	}
	
	// _ 战斗效果
	// Type: 1:射击效果；	2:伤害效果
	void Set_Army_Beaten_Effect(int Attack_Army_BlockNum, int Attack_Army_Floor, int Type, int Index)
	{
		// _ 区块中没有士兵时不显示效果
		int Army_nY = Get_Block_First_Army_Left_Side(Attack_Army_BlockNum, Attack_Army_Floor);
		// A 0 from the lookup means no placeable soldier, including an out-of-range block or
		// floor. That check keeps the bullet array from being read in those cases.
		if(Army_nY == 0) return;
		// Scans exactly 100 slots, so m_Beaten_EffectInfo must hold at least 100 entries. A slot
		// counts as free only while both nX and nY are 0. If none is free, the effect is dropped
		// without notice.
		for(int i=0;i<100;i++){
			// 寻找空闲的效果位置
			if(m_Beaten_EffectInfo[i].nX!=0||m_Beaten_EffectInfo[i].nY!=0) continue;
			// For Type 2 this becomes 3 left of block 18 and 1 from block 18 on. Every other Type,
			// on either side, stays 0 (blood bar).
			int EffType=0;
			if(Attack_Army_BlockNum<18)
			{
				if(Type==2)
				{
					EffType = 3;
				}
				else
				{
					EffType = 0;
				}
			}
			else if(Attack_Army_BlockNum>=18)
			{
				// Reaching this branch already means the block is 18 or more, so the test above
				// always holds here.
				if(Type==1)
				{
					EffType = 0;
				}
				else if(Type==2)
				{
					EffType = 1;
				}
			}
			if(EffType==0) //显示士兵的血条
			{
				// The floor picks the nX band and the block position goes into nY. Floor 1 gives
				// 70 + 113 + 25 = 208, plus the MyRand()%20 jitter.
				m_Beaten_EffectInfo[i].nX = Attack_Army_Floor*70 + 113+ MyRand()%20 +25;
				m_Beaten_EffectInfo[i].nY = Army_nY;
				m_Beaten_EffectInfo[i].Type = 10000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				// The damage effect (type 3) and the blood bar keep the soldier's HP visible for
				// 10 ticks. The type 1 effect leaves HpShowTime unchanged.
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}
			else if(EffType==1) 
			{
				// Only types 1 and 3 read m_MonBulletInfo, so Index must be a valid bullet slot
				// when Type is 2. For Type 1 it is ignored.
				m_Beaten_EffectInfo[i].nX = (int) m_MonBulletInfo[Index].nX;
				// Offset 10 down from the bullet, so even a bullet at the origin marks the slot as
				// taken.
				m_Beaten_EffectInfo[i].nY = (int) m_MonBulletInfo[Index].nY +10;
				m_Beaten_EffectInfo[i].Type = 10000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				break;
			}
			else if(EffType==3) {
				// Placed exactly at the bullet position. If the bullet sits at 0,0, the slot still
				// reads as free afterwards.
				m_Beaten_EffectInfo[i].nX = (int) m_MonBulletInfo[Index].nX;
				m_Beaten_EffectInfo[i].nY = (int) m_MonBulletInfo[Index].nY;
				m_Beaten_EffectInfo[i].Type = 10000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}

		}
		
	}


}
