package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * These tables describe armies, blocks and monsters. The methods turn an army's block, floor,
 * state and upgrade level into map coordinates, with each block or floor step worth 70 units.
 */
public class GameData {
    /**
     * Indexed [Tier - 1][ArmyNum - 1][UpgradeNum - 1], so all three fields are 1-based. A 0 in any
     * of them throws ArrayIndexOutOfBoundsException wherever this table is read below.
     */
    BASIC_ARMY_INFO[][][] m_BasicArmyInfo;
    BLOCK_INFO[] m_BlockInfo;
    MAP_MONSTER_INFO[] m_MapMonsterInfo;

    // ********************************************************************************
    // 获取 1-1-3
    // ********************************************************************************
    int Get_Block_First_Army_1_1_3_Left_Side(int FirstArmyBlock, int MonFloor) {
        int Army_nY = 0;
        // Y is 70 per block plus an offset for each state. States other than 3, 4, 5 and 6 return
        // 0. With FirstArmyBlock 2, state 3 gives 140 - 13 + 26 = 153.
        if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3)
        {
            Army_nY = 70 * FirstArmyBlock - 13 + 26;
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4)
        {
            int Army_Attack_fAniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
            // Frames 0-5 go to the else branch (+22). Frames 6-9 start on the block line and may
            // be pulled back. Any other frame, negatives included, leaves 0.
            if (Army_Attack_fAniNum < 0 || Army_Attack_fAniNum > 5)
            {
                if (Army_Attack_fAniNum >= 6 && Army_Attack_fAniNum <= 9)
                {
                    Army_nY = 70 * FirstArmyBlock - 42 + 42;
                    // Long-range armies stay back from the monster
                    if (m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 45 && (Army_nY - m_MapMonsterInfo[MonFloor].nY) >= 45) {
                        // The army is pulled back by the part of its range beyond 45. This happens
                        // only when the range is at least 45, so the shift is never negative, and
                        // only when the army is 45 or more past the monster. Example: block 2,
                        // range 60, monster nY 80. 140 - 80 = 60 is at least 45, so nY becomes 140
                        // - 15 = 125.
                        Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 45;
                    }
                }
            } else
            {
                Army_nY = 70 * FirstArmyBlock - 42 + 64;
            }
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6)
        {
            Army_nY = 70 * FirstArmyBlock + 18 + 10;
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5)
        {
            Army_nY = 70 * FirstArmyBlock;
        }
        return Army_nY;
    }

    // ********************************************************************************
    // 获取 2-1
    // ********************************************************************************
    int Get_Block_First_Army_2_1_Left_Side(int FirstArmyBlock, int MonFloor) {
        int Army_nY = 0;
        if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3)
        {
            // Only upgrade levels 1-3 get a position in states 3, 4 and 6, and any other level
            // returns 0. State 5 ignores the level.
            if ((m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3)) {
                Army_nY = 70 * FirstArmyBlock + 5;
            }
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4)
        {
            // The frame is fetched before the upgrade check, so it is read even when the level
            // leads to 0.
            int Army_Attack_fAniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
            if ((m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3)) {
                // Frame 0 gives +5, frames 1-3 give +20, and frames 4-6 give +10 plus the
                // pull-back. Negative frames and frames above 6 leave 0. Frame 0 must be tested
                // first, because the following "< 1" test would otherwise catch it.
                if (Army_Attack_fAniNum == 0)
                {
                    Army_nY = 70 * FirstArmyBlock - 70 + 75;
                } else if (Army_Attack_fAniNum < 1 || Army_Attack_fAniNum > 3)
                {
                    if (Army_Attack_fAniNum >= 4 && Army_Attack_fAniNum <= 6)
                    {
                        Army_nY = 70 * FirstArmyBlock - 70 + 80;
                        // Long-range armies stay back from the monster
                        if (m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 45 && (Army_nY - m_MapMonsterInfo[MonFloor].nY) >= 45) {
                            // This is the same pull-back as in the 1-1-3 getter, measured from 70
                            // * FirstArmyBlock + 10.
                            Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 45;
                        }
                    }
                } else
                {
                    Army_nY = 70 * FirstArmyBlock - 70 + 90;
                }
            }
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6)
        {

            if ((m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) ||
                    (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3)) {
                // State 6 puts the army 22 past the block line, but only for levels 1-3. Other
                // levels leave 0.
                Army_nY = 70 * FirstArmyBlock + 17 + 5;
            }
        } else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5)
        {
            Army_nY = 70 * FirstArmyBlock;
        }
        return Army_nY;
    }

    // ********************************************************************************
    // 获取 1-1 碰撞盒
    // ********************************************************************************
    MYRECT Get_Army_1_1_DamageBox(int BlockNum, int Floor) {
        // A new rectangle is built on every call. x comes from Floor (113 + 70 per floor) and y
        // comes from BlockNum (70 per block). Upgrade levels other than 1-3, and states other than
        // 3, 4 and 6, return the 5x5 default box.
        MYRECT Army_DamageBox = new MYRECT();
        int AniNum;
        // This is passed to Get_Army_Attack_AniNum as the third argument. The 1-1-3 and 2-1
        // getters pass null there instead.
        MyInt TotalAniTime = new MyInt();
        // Default: a small box at negative coordinates, outside the map
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
            {
                // Example: floor 2, block 1 gives left 253, right 307, top 93, bottom 140.
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 54;
                Army_DamageBox.top = 23 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 47;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
            {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 54;
                // Frames 0-5 sit 17 lower than the other frames. The box height is 45 either way.
                if (AniNum >= 0 && AniNum <= 5) {
                    Army_DamageBox.top = 25 + BlockNum * 70;
                } else {
                    Army_DamageBox.top = 8 + BlockNum * 70;
                }
                Army_DamageBox.bottom = Army_DamageBox.top + 45;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = 27 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 64;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 64;
                Army_DamageBox.top = -9 + 25 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 40;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
            {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                // Net offsets at this level are left 116, and top 24 for frames 0-5 or 4
                // otherwise.
                Army_DamageBox.left = 113 + Floor * 70 - 7 + 10;
                Army_DamageBox.right = Army_DamageBox.left + 61;
                if (AniNum >= 0 && AniNum <= 5) {
                    Army_DamageBox.top = -41 + 65 + BlockNum * 70;
                } else {
                    Army_DamageBox.top = -41 + 45 + BlockNum * 70;
                }
                Army_DamageBox.bottom = Army_DamageBox.top + 42;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = 19 + 10 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 44;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 54;
                Army_DamageBox.top = -13 + 28 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 48;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
            {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                // Net offsets at this level are left 118, and top 22 for frames 0-5 or 3
                // otherwise.
                Army_DamageBox.left = 113 + Floor * 70 - 15 + 20;
                Army_DamageBox.right = Army_DamageBox.left + 56;

                if (AniNum >= 0 && AniNum <= 5) {
                    Army_DamageBox.top = -42 + 64 + BlockNum * 70;
                } else {
                    Army_DamageBox.top = -42 + 45 + BlockNum * 70;
                }
                Army_DamageBox.bottom = Army_DamageBox.top + 48;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 57;
                Army_DamageBox.top = 18 + 12 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 52;
            }
        }

        return Army_DamageBox;
    }

    // ********************************************************************************
    // 获取 1-2 碰撞盒
    // ********************************************************************************
    MYRECT Get_Army_1_2_DamageBox(int BlockNum, int Floor) {
        // This has the same layout and default as the 1-1 box. The attack state (4) does not
        // depend on the animation frame, so no frame is fetched.
        MYRECT Army_DamageBox = new MYRECT();
        // Default: a small box at negative coordinates, outside the map
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = 12 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
            {
                // This is identical to state 3 at this level.
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;

                Army_DamageBox.top = 12 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 40;
                Army_DamageBox.top = 15 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 40;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = -3 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 40;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = -12 + 33 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 47;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 45;
                Army_DamageBox.top = -4 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 55;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = -8 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 52;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = -14 + 37 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 60;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = -4 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 59;
            }
        }
        return Army_DamageBox;
    }

    // ********************************************************************************
    // 获取 1-3 碰撞盒
    // ********************************************************************************
    MYRECT Get_Army_1_3_DamageBox(int BlockNum, int Floor) {
        // This uses the same layout as the other boxes, but the second handled state is 11, not 4.
        // An army in state 4 gets the default box here.
        MYRECT Army_DamageBox = new MYRECT();
        // Default: a small box at negative coordinates, outside the map
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 68;
                Army_DamageBox.top = 15 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 46;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 11)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;

                Army_DamageBox.top = 8 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 55;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 50;
                Army_DamageBox.top = 15 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 45;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 71;
                Army_DamageBox.top = 18 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 42;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 11)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 57;
                Army_DamageBox.top = -8 + 20 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 55;
                Army_DamageBox.top = 9 + 5 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 45;
            }
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 73;
                Army_DamageBox.top = -2 + 12 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 53;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 11)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 57;
                Army_DamageBox.top = -2 + 15 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            {
                Army_DamageBox.left = 113 + Floor * 70;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = -1 + 10 + BlockNum * 70;
                Army_DamageBox.bottom = Army_DamageBox.top + 55;
            }
        }
        return Army_DamageBox;
    }

}
