package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BACKUP_PLAY_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.INFINITY_MODE_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Holds the block grid, infinity mode info and backup play state, plus geometry helpers. Rows are
 * 70 units apart: Y comes from the block index times 70, and X from the floor index times 70 plus
 * 113.
 */
public class GameData {
    BLOCK_INFO[] m_BlockInfo;
    INFINITY_MODE_INFO m_InfinityModeInfo;
    BACKUP_PLAY_INFO m_BackUpPlayInfo;

    /**
     * Returns the draw Y for the army at the given block and floor in the 4_2 layout: block*70
     * shifted by a per-state, per-upgrade offset. Example: State 3, upgrade 2, block 4 gives 280 -
     * 12 = 268.
     */
    int Get_Block_First_Army_4_2_Left_Side(int FirstArmyBlock, int MonFloor) {
        // Army_nY stays 0 when State or UpgradeNum matches no branch. That is the same value State
        // 5 yields for block 0, so a result of 0 does not by itself mean the army was unmatched.
        int Army_nY = 0;
        if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 6;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 12;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4) {
            // AniNum picks one of three Y offsets: 3, 4, or any other value, which falls into the
            // last branch.
            int Army_Attack_AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                if (Army_Attack_AniNum == 3) {
                    Army_nY = ((FirstArmyBlock * 70) - 54) + 40;
                } else if (Army_Attack_AniNum == 4) {
                    Army_nY = ((FirstArmyBlock * 70) - 54) + 35;
                } else {
                    Army_nY = ((FirstArmyBlock * 70) - 54) + 52;
                }
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                if (Army_Attack_AniNum == 3) {
                    Army_nY = ((FirstArmyBlock * 70) - 57) + 40;
                } else if (Army_Attack_AniNum == 4) {
                    Army_nY = ((FirstArmyBlock * 70) - 57) + 25;
                } else {
                    Army_nY = ((FirstArmyBlock * 70) - 57) + 46;
                }
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                if (Army_Attack_AniNum == 3) {
                    Army_nY = ((FirstArmyBlock * 70) - 52) + 32;
                } else if (Army_Attack_AniNum == 4) {
                    Army_nY = ((FirstArmyBlock * 70) - 52) + 31;
                } else {
                    Army_nY = ((FirstArmyBlock * 70) - 52) + 42;
                }
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 7;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5) {
            Army_nY = FirstArmyBlock * 70;
        }
        return Army_nY;
    }

    /**
     * Builds the hit box for the same army. Each box's top and bottom track the Y from
     * Get_Block_First_Army_4_2_Left_Side, while left and right come from Floor.
     */
    MYRECT Get_Army_4_2_DamageBox(int BlockNum, int Floor) {
        MYRECT Army_DamageBox = new MYRECT();
        MyInt TotalAniTime = new MyInt();
        // This fallback box has negative coordinates. It is returned unchanged whenever UpgradeNum
        // is not 1 to 3 or State has no branch. That includes State 5, which the Y method does
        // handle.
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                // X depends only on Floor. Floor 2 gives left 253 and, with width 58, right 311.
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 58;
                // The first offset in each top value repeats the Y base that
                // Get_Block_First_Army_4_2_Left_Side returns for the same state and upgrade (here
                // -6). The second offset is the hit box inset from that base, so change both
                // methods together. Example: BlockNum 3 gives top 210 - 6 + 2 = 206 and bottom
                // 280.
                Army_DamageBox.top = ((BlockNum * 70) - 6) + 2;
                Army_DamageBox.bottom = Army_DamageBox.top + 74;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 64;
                // TotalAniTime is a fresh object on each call and is not read afterwards, so only
                // AniNum affects the box.
                int AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (AniNum == 3) {
                    Army_DamageBox.top = ((BlockNum * 70) - 54) + 47;
                    Army_DamageBox.bottom = Army_DamageBox.top + 77;
                } else if (AniNum == 4) {
                    Army_DamageBox.top = ((BlockNum * 70) - 54) + 35;
                    Army_DamageBox.bottom = Army_DamageBox.top + 89;
                } else {
                    Army_DamageBox.top = ((BlockNum * 70) - 54) + 54;
                    Army_DamageBox.bottom = Army_DamageBox.top + 70;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 52;
                Army_DamageBox.top = ((BlockNum * 70) - 7) + 5;
                Army_DamageBox.bottom = Army_DamageBox.top + 72;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = ((BlockNum * 70) - 12) + 4;
                Army_DamageBox.bottom = Army_DamageBox.top + 81;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 65;
                int AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (AniNum == 3) {
                    Army_DamageBox.top = ((BlockNum * 70) - 57) + 41;
                    Army_DamageBox.bottom = Army_DamageBox.top + 95;
                } else if (AniNum == 4) {
                    Army_DamageBox.top = ((BlockNum * 70) - 57) + 28;
                    Army_DamageBox.bottom = Army_DamageBox.top + 108;
                } else {
                    Army_DamageBox.top = ((BlockNum * 70) - 57) + 52;
                    Army_DamageBox.bottom = Army_DamageBox.top + 84;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 58;
                Army_DamageBox.top = ((BlockNum * 70) - 11) + 1;
                Army_DamageBox.bottom = Army_DamageBox.top + 87;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 62;
                Army_DamageBox.top = ((BlockNum * 70) - 11) + 3;
                Army_DamageBox.bottom = Army_DamageBox.top + 88;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 62;
                int AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (AniNum == 3) {
                    Army_DamageBox.top = ((BlockNum * 70) - 52) + 36;
                    Army_DamageBox.bottom = Army_DamageBox.top + 100;
                } else if (AniNum == 4) {
                    Army_DamageBox.top = ((BlockNum * 70) - 52) + 32;
                    Army_DamageBox.bottom = Army_DamageBox.top + 100;
                } else {
                    Army_DamageBox.top = ((BlockNum * 70) - 52) + 46;
                    Army_DamageBox.bottom = Army_DamageBox.top + 90;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = (Floor * 70) + 113;
                Army_DamageBox.right = Army_DamageBox.left + 58;
                Army_DamageBox.top = ((BlockNum * 70) - 11) + 2;
                Army_DamageBox.bottom = Army_DamageBox.top + 90;
            }
        }
        return Army_DamageBox;
    }

    /**
     * Y for the 4_3 layout. State 11 takes the place that State 4 has in the 4_2 method and needs
     * no animation lookup. Upgrades 1 and 2 share offsets except in State 11.
     */
    int Get_Block_First_Army_4_3_Left_Side(int FirstArmyBlock, int MonFloor) {
        int Army_nY = 0;
        if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 4;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 4;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 5;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 11) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 16;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 18;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 20;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 2;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 2;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            }
        } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5) {
            if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) {
                Army_nY = (FirstArmyBlock * 70) - 2;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) {
                Army_nY = (FirstArmyBlock * 70) - 2;
            } else if (this.m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) {
                Army_nY = (FirstArmyBlock * 70) - 11;
            }
        }
        return Army_nY;
    }

    /**
     * Hit box for the 4_3 layout. Its tops start from the same bases as
     * Get_Block_First_Army_4_3_Left_Side, followed by an inset.
     */
    MYRECT Get_Army_4_3_DamageBox(int BlockNum, int Floor) {
        MYRECT Army_DamageBox = new MYRECT();
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        // Only UpgradeNum 1 to 3 with States 3, 11 or 6 produce a box. State 5 gets the fallback
        // even though Get_Block_First_Army_4_3_Left_Side gives it a Y.
        if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
                if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                    // In the 4_3 boxes, X is pulled 7 left for State 3 and 5 left for States 11
                    // and 6. Example: Floor 1, upgrade 2, State 3 gives left 176 and right 252.
                    Army_DamageBox.left = ((Floor * 70) + 113) - 7;
                    Army_DamageBox.right = Army_DamageBox.left + 74;
                    Army_DamageBox.top = ((BlockNum * 70) - 4) + 9;
                    Army_DamageBox.bottom = Army_DamageBox.top + 52;
                } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 11) {
                    Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                    Army_DamageBox.right = Army_DamageBox.left + 71;
                    Army_DamageBox.top = ((BlockNum * 70) - 16) + 6;
                    Army_DamageBox.bottom = Army_DamageBox.top + 70;
                } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                    Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                    Army_DamageBox.right = Army_DamageBox.left + 76;
                    Army_DamageBox.top = ((BlockNum * 70) - 2) + 9;
                    Army_DamageBox.bottom = Army_DamageBox.top + 55;
                }
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 7;
                Army_DamageBox.right = Army_DamageBox.left + 76;
                Army_DamageBox.top = ((BlockNum * 70) - 4) + 10;
                Army_DamageBox.bottom = Army_DamageBox.top + 53;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 11) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                Army_DamageBox.right = Army_DamageBox.left + 73;
                Army_DamageBox.top = ((BlockNum * 70) - 18) + 7;
                Army_DamageBox.bottom = Army_DamageBox.top + 73;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                Army_DamageBox.right = Army_DamageBox.left + 78;
                Army_DamageBox.top = ((BlockNum * 70) - 2) + 9;
                Army_DamageBox.bottom = Army_DamageBox.top + 57;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 7;
                Army_DamageBox.right = Army_DamageBox.left + 76;
                Army_DamageBox.top = ((BlockNum * 70) - 5) + 12;
                Army_DamageBox.bottom = Army_DamageBox.top + 57;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 11) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                Army_DamageBox.right = Army_DamageBox.left + 73;
                Army_DamageBox.top = ((BlockNum * 70) - 20) + 8;
                Army_DamageBox.bottom = Army_DamageBox.top + 79;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = ((Floor * 70) + 113) - 5;
                Army_DamageBox.right = Army_DamageBox.left + 78;
                // Top works out to BlockNum*70 + 8, below the row start, while the Y method places
                // this army at BlockNum*70 - 11. Example: BlockNum 2 gives top 148 and bottom 205.
                Army_DamageBox.top = ((BlockNum * 70) - 11) + 19;
                Army_DamageBox.bottom = Army_DamageBox.top + 57;
            }
        }
        return Army_DamageBox;
    }

    void Init_InfinityMode_Info() {
        this.m_InfinityModeInfo.IsPracticable = 0;
        // These loops assume HighScore has at least 3 entries and UseArmyInfo has at least 6
        // non-null elements; otherwise they throw.
        for (int i = 0; i < 3; i++) {
            this.m_InfinityModeInfo.HighScore[i] = 0L;
        }
        for (int i = 0; i < 6; i++) {
            this.m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].Tier = 0;
            this.m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = 0;
        }
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.AniTime = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.ShowTime = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Arrow_Time = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Button_ShowTime = 0;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
        // These writes override the zeros above. The final values are -1 for SelectedArmy,
        // TouchIndex and Table_TouchIndex, and 1 for the table tier and army number, so keep these
        // lines after the zeroing block.
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy = -1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex = -1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier = 1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum = 1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex = -1;
        this.m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
    }

    /**
     * Restores the backup play state to fresh-game defaults by running each section reset in turn.
     */
    void Init_BackUp_Play_Info() {
        Init_BackUp_GamePlay_Info();
        Init_BackUp_StageRun_Info();
        Init_BackUp_GodSkill_Button_Info();
        Init_BackUp_BottomUI_UuserArmy_Info();
    }

    void Init_BackUp_GamePlay_Info() {
        // Constellation, stage number and difficulty start at 1, while score, grade and wave
        // counters start at 0.
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.Constellation = 1;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.StageNum = 1;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.StageScore = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.Grade = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.LevelOfDifficulty = 1;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveNum = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalWaveNum = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalMonNum = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveTimeRun = 1;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Total = 35000;
        // This copies Total, so it must follow the line above. The wave bar starts full at 35000.
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Now = this.m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Total;
        // Skill gauges start empty. Defend needs 110 to fill, Heal and Star need 100.
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Now = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Total = 110;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Now = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Total = 100;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Now = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Total = 100;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.AddStartTime = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.RetentionStar = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.MaxUseArmyNum = 2;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.BosMonNumInMap = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonType = 0;
        this.m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonAniTime = 0;
        for (int i = 0; i < 3; i++) {
            this.m_BackUpPlayInfo.BackUp_GamePlayInfo.IsUserSkillAvailable[i] = 0;
        }
    }

    void Init_BackUp_StageRun_Info() {
        // This clears 11 stage entries with 3 score slots each. LastRunLevel resets to 1, not 0.
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 3; j++) {
                this.m_BackUpPlayInfo.BackUp_StageRunInfo[i].HighScore[j] = 0;
                this.m_BackUpPlayInfo.BackUp_StageRunInfo[i].RunScore[j] = 0;
            }
            this.m_BackUpPlayInfo.BackUp_StageRunInfo[i].LastRunLevel = 1;
        }
    }

    void Init_BackUp_GodSkill_Button_Info() {
        for (int i = 0; i < 5; i++) {
            this.m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.IsAvailable[i] = 0;
            this.m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Now[i] = 0.0d;
            this.m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = 0;
            // The maximum grows with the slot: 100, 200, 300, 400 and 500 for slots 0 to 4.
            this.m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Max[i] = (i + 1) * 100;
        }
    }
}
