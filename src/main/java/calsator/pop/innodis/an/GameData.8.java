package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_BULLET_INFO;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;

public class GameData {
	/**
	 * Indexed as [Tier - 1][ArmyNum - 1][UpgradeNum - 1].
	 */
	BASIC_ARMY_INFO[][][] m_BasicArmyInfo;
	BLOCK_INFO[] m_BlockInfo;

	/**
	 * A slot counts as free only while its Tier, ArmyNum and UpgradeNum are all 0.
	 */
	ARMY_BULLET_INFO[] m_ArmyBulletInfo;

	/**
	 * Spawns one bullet for the army placed at MapArmy[Floor] of block BlockNum, using the first
	 * free slot of m_ArmyBulletInfo. The placed army's Tier, ArmyNum and UpgradeNum must all be at
	 * least 1, since each indexes m_BasicArmyInfo minus one.
	 */
	void Add_Army_Bullet_Info(int BlockNum, int Floor) {
		int i;

		// find the first free bullet slot
		for (i = 0; i < 100; i++)
			if (m_ArmyBulletInfo[i].Tier == 0 &&
					m_ArmyBulletInfo[i].ArmyNum == 0 &&
					m_ArmyBulletInfo[i].UpgradeNum == 0)
				break;

		// When all 100 slots are taken the shot is dropped and no existing bullet is overwritten.
		if (i < 0 || i >= 100)
			return;

		// Copying a nonzero Tier here is what marks the slot as taken for later searches.
		m_ArmyBulletInfo[i].Tier = m_BlockInfo[BlockNum].MapArmy[Floor].Tier;
		m_ArmyBulletInfo[i].ArmyNum = m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum;
		m_ArmyBulletInfo[i].UpgradeNum = m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum;
		m_ArmyBulletInfo[i].BlockNum = BlockNum;
		m_ArmyBulletInfo[i].Floor = Floor;

		// power-up sum of the placed army plus the base attack power of its tier, type and upgrade
		m_ArmyBulletInfo[i].Attack_Power =
				m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum +
						m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower;

		// Start points step 70 per floor along X from 113 and 70 per block along Y, plus an offset
		// per sprite. For example, Floor 2, BlockNum 3 and upgrade 1 give X = 140 + 113 + 20 = 273
		// and Y = 210 - 63 = 147. Combinations not listed below keep only identity and power and
		// get no start point or motion.
		if (m_ArmyBulletInfo[i].Tier == 1 && m_ArmyBulletInfo[i].ArmyNum == 1) {
			m_ArmyBulletInfo[i].IsHit = 0;
			// Upgrade numbers other than 1 to 3 leave Start_X and Start_Y at whatever the reused
			// slot held.
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 20;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 - 63;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 20;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 - 61;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 20;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 - 72;
			}
			// The slot is reused, so position, timers and angle are reset for every new bullet.
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			// Floors above 0 fire straight with Fy 5. On floor 0 the curved path is used only if
			// block BlockNum - 1 has an army on floor 0. The index check comes first, so block 0
			// never reads index -1. Otherwise Fx and Fy stay as the slot held them.
			if (Floor > 0) {
				m_ArmyBulletInfo[i].Fx = 0;
				m_ArmyBulletInfo[i].Fy = 5.f;
			} else if ((BlockNum - 1) >= 0 && Floor == 0 &&
					m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0) {
				Get_Army_1_1_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
				// ArmyNum becomes Tier * 100 + 1 to mark the floor-0 variant. It stays nonzero, so
				// the slot remains taken.
				m_ArmyBulletInfo[i].ArmyNum = 101;
			}
		} else if (m_ArmyBulletInfo[i].Tier == 1 && m_ArmyBulletInfo[i].ArmyNum == 2) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 40;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-3) + 10;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 45;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-12) + 10;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 45;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-14) + 3;
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			// Type 2 uses the same velocity helper on every tier, as type 5 does with its own
			// helper.
			Get_Army_1_2_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 1 && m_ArmyBulletInfo[i].ArmyNum == 5) {
			m_ArmyBulletInfo[i].IsHit = 0;
			m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 80;
			m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + 30;
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_5_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 2 && m_ArmyBulletInfo[i].ArmyNum == 1) {
			m_ArmyBulletInfo[i].IsHit = 0;
			// Here the start point depends on the floor, not on the upgrade number.
			if (Floor > 0) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 20;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-50);
			} else {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 80;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-30);
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			if (Floor > 0) {
				m_ArmyBulletInfo[i].Fx = 0;
				m_ArmyBulletInfo[i].Fy = 0.f;
				// This is set after the Angle reset above; moving it earlier would lose it.
				m_ArmyBulletInfo[i].Angle = 270;
			} else if ((BlockNum - 1) >= 0 && Floor == 0 &&
					m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0) {
				Get_Army_1_1_Bullet_V0_Fx_Fy(i, BlockNum, Floor);

				m_ArmyBulletInfo[i].ArmyNum = 201;
			}
		} else if (m_ArmyBulletInfo[i].Tier == 2 && m_ArmyBulletInfo[i].ArmyNum == 2) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 40;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-17) + 20;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 50;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-13) + 20;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 40;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-8) + 20;
			}

			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_2_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 2 && m_ArmyBulletInfo[i].ArmyNum == 5) {
			m_ArmyBulletInfo[i].IsHit = 0;
			m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 80;
			m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-20);
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_5_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 3 && m_ArmyBulletInfo[i].ArmyNum == 1) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-12) + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-54) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-6) + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-62) + (-10);

			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-7) + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-60) + (-10);
			}

			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			if (Floor > 0) {
				m_ArmyBulletInfo[i].Fx = 0;
				m_ArmyBulletInfo[i].Fy = 0.f;
				m_ArmyBulletInfo[i].Angle = 270;
			} else if ((BlockNum - 1) >= 0 && Floor == 0 &&
					m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0) {
				Get_Army_1_1_Bullet_V0_Fx_Fy(i, BlockNum, Floor);

				m_ArmyBulletInfo[i].ArmyNum = 301;
			}
		} else if (m_ArmyBulletInfo[i].Tier == 3 && m_ArmyBulletInfo[i].ArmyNum == 2) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-4) + 70;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-6) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-3) + 70;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-15) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-3) + 70;
				// Upgrades 2 and 3 share one start point.
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-15) + (-10);
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_2_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 3 && m_ArmyBulletInfo[i].ArmyNum == 5) {
			m_ArmyBulletInfo[i].IsHit = 0;
			if (m_ArmyBulletInfo[i].UpgradeNum == 1 ||
					m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 42;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (13) + 74;
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-1) + 50;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (4) + 80;
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_5_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 4 && m_ArmyBulletInfo[i].ArmyNum == 1) {
			m_ArmyBulletInfo[i].IsHit = 0;

			m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + (-43) + 100;
			m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-69) + (-10);
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			if (Floor > 0) {
				m_ArmyBulletInfo[i].Fx = 0;
				m_ArmyBulletInfo[i].Fy = 5.f;
				m_ArmyBulletInfo[i].Angle = 0;
			} else if ((BlockNum - 1) >= 0 && Floor == 0 &&
					m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0) {
				Get_Army_1_1_Bullet_V0_Fx_Fy(i, BlockNum, Floor);

				m_ArmyBulletInfo[i].ArmyNum = 401;
			}
		} else if (m_ArmyBulletInfo[i].Tier == 4 && m_ArmyBulletInfo[i].ArmyNum == 2) {
			m_ArmyBulletInfo[i].IsHit = 0;

			if (m_ArmyBulletInfo[i].UpgradeNum == 1) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-54) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 2) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 60;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-57) + (-10);
			} else if (m_ArmyBulletInfo[i].UpgradeNum == 3) {
				m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 55;
				m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-52) + (-10);
			}
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_2_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		} else if (m_ArmyBulletInfo[i].Tier == 4 && m_ArmyBulletInfo[i].ArmyNum == 5) {
			m_ArmyBulletInfo[i].IsHit = 0;
			m_ArmyBulletInfo[i].Start_X = Floor * 70 + 113 + 100;
			m_ArmyBulletInfo[i].Start_Y = BlockNum * 70 + (-54) + 35;
			m_ArmyBulletInfo[i].nX = m_ArmyBulletInfo[i].Start_X;
			m_ArmyBulletInfo[i].nY = m_ArmyBulletInfo[i].Start_Y;
			m_ArmyBulletInfo[i].AniTime = 0;
			m_ArmyBulletInfo[i].TotalTime = 0;
			m_ArmyBulletInfo[i].Angle = 0;

			Get_Army_1_5_Bullet_V0_Fx_Fy(i, BlockNum, Floor);
		}
	}
}
