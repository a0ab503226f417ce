package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SELL_UPGRADE_ARMY_INFO;
import calsator.pop.innodis.an.struct.TUTORIAL_INFO;

/**
 * Per-stage data: blocks indexed by BlockNum, each holding a MapArmy array indexed by Floor, plus
 * map monsters, the sell/upgrade button state and the tutorial timers.
 */
public class GameData {
    /**
     * BlockNum indexes this array and Floor indexes each entry's MapArmy, so callers must pass
     * values in range or the lookups throw ArrayIndexOutOfBoundsException.
     */
    BLOCK_INFO[] m_BlockInfo;
    MAP_MONSTER_INFO[] m_MapMonsterInfo;
    SELL_UPGRADE_ARMY_INFO m_SellUp_ArmyInfo;
    TUTORIAL_INFO m_TutorialInfo;

    // Damage box of the 3-1 army by upgrade level, state and attack frame; stays off-screen when nothing matches.
    MYRECT Get_Army_3_1_DamageBox(int BlockNum, int Floor) {
        // A new rectangle is built on every call, so callers may keep or change the result without
        // affecting later calls.
        MYRECT Army_DamageBox = new MYRECT();
        // Only filled in by Get_Army_Attack_AniNum; this method never reads it afterwards.
        MyInt TotalAniTime = new MyInt();
        // These values are kept for any UpgradeNum other than 1 to 3, any State other than 3, 4 or
        // 6, and any attack frame outside 0 to 8.
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        int AniNum;
        // Every box starts from a grid where a floor step is 70 px across, starting at x = 113,
        // and a block step is 70 px down, starting at y = 0.
        if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                // Example: Floor 2, BlockNum 1 gives left 253, right 313, top 82, bottom 132.
                Army_DamageBox.left = Floor * 70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = (BlockNum * 70 + 5) + 7;
                Army_DamageBox.bottom = Army_DamageBox.top + 50;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4) {
                // The attack frame picks the box, so the hit area follows the swing of the
                // animation. Frames that share a box are grouped in one branch.
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                // Floor 0 uses its own frame table with wider and taller boxes than every other
                // floor at the same upgrade level.
                if (Floor == 0) {
                    if (AniNum == 0 || AniNum == 1) {
                        // The y terms fold to BlockNum * 70 + 10 here. For BlockNum 0 and frame 0
                        // the box is (107, 10) to (172, 60).
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 65;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 104;
                        Army_DamageBox.bottom = Army_DamageBox.top + 50;
                    } else if (AniNum == 2) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 76;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 120;
                        Army_DamageBox.bottom = Army_DamageBox.top + 49;
                    } else if (AniNum == 3) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 94;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 113;
                        Army_DamageBox.bottom = Army_DamageBox.top + 42;
                    } else if (AniNum == 4) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 83;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 59;
                        Army_DamageBox.bottom = Army_DamageBox.top + 87;
                    } else if (AniNum == 5 || AniNum == 6) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 55;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 43;
                        Army_DamageBox.bottom = Army_DamageBox.top + 97;
                    } else if (AniNum == 7) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 45;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 62;
                        Army_DamageBox.bottom = Army_DamageBox.top + 77;
                    } else if (AniNum == 8) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 6;
                        Army_DamageBox.right = Army_DamageBox.left + 64;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 89;
                        Army_DamageBox.bottom = Army_DamageBox.top + 57;
                    }
                } else if (AniNum == 0) {
                    // For example, -12 + 12 adds nothing, and top folds to BlockNum * 70 + 12.
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 73;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 66;
                    Army_DamageBox.bottom = Army_DamageBox.top + 52;
                } else if (AniNum == 1) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 67;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 76;
                    Army_DamageBox.bottom = Army_DamageBox.top + 70;
                } else if (AniNum == 2) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 58;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 72;
                    Army_DamageBox.bottom = Army_DamageBox.top + 78;
                } else if (AniNum == 3) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 67;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 10;
                    Army_DamageBox.bottom = Army_DamageBox.top + 101;
                } else if (AniNum == 4) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 33;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 48;
                    Army_DamageBox.bottom = Army_DamageBox.top + 71;
                } else if (AniNum == 5) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 57;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 73;
                    Army_DamageBox.bottom = Army_DamageBox.top + 46;
                } else if (AniNum == 6) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 54;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 73;
                    Army_DamageBox.bottom = Army_DamageBox.top + 46;
                } else if (AniNum == 7) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 59;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 73;
                    Army_DamageBox.bottom = Army_DamageBox.top + 46;
                } else if (AniNum == 8) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 12 + 12;
                    Army_DamageBox.right = Army_DamageBox.left + 65;
                    Army_DamageBox.top = (BlockNum * 70 - 54) + 73;
                    Army_DamageBox.bottom = Army_DamageBox.top + 46;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = Floor * 70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 59;
                Army_DamageBox.top = (BlockNum * 70 + 7) + 6;
                Army_DamageBox.bottom = Army_DamageBox.top + 52;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            // The same layout as upgrade 1, with different box sizes per frame. Changing one
            // level's numbers leaves the others untouched.
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = Floor * 70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 64;
                Army_DamageBox.top = (BlockNum * 70 - 2) + 9;
                Army_DamageBox.bottom = Army_DamageBox.top + 56;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4) {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (Floor == 0) {
                    if (AniNum == 0) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 59;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 99;
                        Army_DamageBox.bottom = Army_DamageBox.top + 54;
                    } else if (AniNum == 1) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 61;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 99;
                        Army_DamageBox.bottom = Army_DamageBox.top + 54;
                    } else if (AniNum == 2) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 86;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 109;
                        Army_DamageBox.bottom = Army_DamageBox.top + 55;
                    } else if (AniNum == 3) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 99;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 103;
                        Army_DamageBox.bottom = Army_DamageBox.top + 50;
                    } else if (AniNum == 4) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 72;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 43;
                        Army_DamageBox.bottom = Army_DamageBox.top + 110;
                    } else if (AniNum == 5) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 54;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 43;
                        Army_DamageBox.bottom = Army_DamageBox.top + 110;
                    } else if (AniNum == 6) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 55;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 43;
                        Army_DamageBox.bottom = Army_DamageBox.top + 110;
                    } else if (AniNum == 7) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 48;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 76;
                        Army_DamageBox.bottom = Army_DamageBox.top + 77;
                    } else if (AniNum == 8) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 14 + 14;
                        Army_DamageBox.right = Army_DamageBox.left + 64;
                        Army_DamageBox.top = (BlockNum * 70 - 93) + 76;
                        Army_DamageBox.bottom = Army_DamageBox.top + 77;
                    }
                } else if (AniNum == 0) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 62;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 47;
                } else if (AniNum == 1) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 64;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 77;
                } else if (AniNum == 2) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 59;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 77;
                } else if (AniNum == 3) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 40;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 13;
                    Army_DamageBox.bottom = Army_DamageBox.top + 114;
                } else if (AniNum == 4) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 19;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 56;
                    Army_DamageBox.bottom = Army_DamageBox.top + 71;
                } else if (AniNum == 5 || AniNum == 6) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 43;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 47;
                } else if (AniNum == 7 || AniNum == 8) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 6 + 6;
                    Army_DamageBox.right = Army_DamageBox.left + 53;
                    Army_DamageBox.top = (BlockNum * 70 - 62) + 80;
                    Army_DamageBox.bottom = Army_DamageBox.top + 47;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = Floor * 70 + 113;
                Army_DamageBox.right = Army_DamageBox.left + 61;
                Army_DamageBox.top = (BlockNum * 70 + 1) + 7;
                Army_DamageBox.bottom = Army_DamageBox.top + 58;
            }
        } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3) {
                Army_DamageBox.left = (Floor * 70 + 113) - 1;
                Army_DamageBox.right = Army_DamageBox.left + 64;
                Army_DamageBox.top = (BlockNum * 70 - 3) + 3;
                Army_DamageBox.bottom = Army_DamageBox.top + 63;
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4) {
                AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
                if (Floor == 0) {
                    if (AniNum == 0 || AniNum == 1) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 73;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 97;
                        Army_DamageBox.bottom = Army_DamageBox.top + 64;
                    } else if (AniNum == 2) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 97;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 97;
                        Army_DamageBox.bottom = Army_DamageBox.top + 64;
                    } else if (AniNum == 3) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 107;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 88;
                        Army_DamageBox.bottom = Army_DamageBox.top + 73;
                    } else if (AniNum == 4) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 89;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 42;
                        Army_DamageBox.bottom = Army_DamageBox.top + 119;
                    } else if (AniNum == 5 || AniNum == 6) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 73;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 42;
                        Army_DamageBox.bottom = Army_DamageBox.top + 119;
                    } else if (AniNum == 7) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 66;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 72;
                        Army_DamageBox.bottom = Army_DamageBox.top + 89;
                    } else if (AniNum == 8) {
                        Army_DamageBox.left = (Floor * 70 + 113) - 11;
                        Army_DamageBox.right = Army_DamageBox.left + 78;
                        Army_DamageBox.top = (BlockNum * 70 - 94) + 72;
                        Army_DamageBox.bottom = Army_DamageBox.top + 89;
                    }
                } else if (AniNum == 0) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 63;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 64;
                } else if (AniNum == 1 || AniNum == 2) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 63;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 80;
                } else if (AniNum == 3) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 54;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 4;
                    Army_DamageBox.bottom = Army_DamageBox.top + 123;
                } else if (AniNum == 4) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 29;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 64;
                } else if (AniNum == 5 || AniNum == 6) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 45;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 64;
                } else if (AniNum == 7 || AniNum == 8) {
                    Army_DamageBox.left = (Floor * 70 + 113) - 7 + 7;
                    Army_DamageBox.right = Army_DamageBox.left + 51;
                    Army_DamageBox.top = (BlockNum * 70 - 60) + 63;
                    Army_DamageBox.bottom = Army_DamageBox.top + 64;
                }
            } else if (this.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6) {
                Army_DamageBox.left = (Floor * 70 + 113) - 1;
                Army_DamageBox.right = Army_DamageBox.left + 60;
                Army_DamageBox.top = (BlockNum * 70 - 1) + 4;
                Army_DamageBox.bottom = Army_DamageBox.top + 65;
            }
        }
        return Army_DamageBox;
    }

    /**
     * True only for a monster that is not of an excluded kind and is in state 1, 2 or 7.
     */
    boolean Check_Slaughter_And_Eat(int MapMonIndex) {
        // Type packs a kind in the hundreds and a number below 100. For example, 803 splits into
        // number 3 and kind 800, and 10412 splits into 12 and 10400.
        int MonsterNum = this.m_MapMonsterInfo[MapMonIndex].Type % 100;
        int MonsterType = this.m_MapMonsterInfo[MapMonIndex].Type - MonsterNum;
        // These kinds never qualify, whatever their state. Kind 800 is excluded only for number 3,
        // so 801 or 802 still reach the state check.
        if (MonsterType == 400 || MonsterType == 500 || MonsterType == 600 || MonsterType == 700 || ((MonsterType == 800 && MonsterNum == 3) || MonsterType == 1000 || MonsterType == 1100 || MonsterType == 10400)) {
            return false;
        }
        // Any state not listed here, including state 0, returns false.
        if (this.m_MapMonsterInfo[MapMonIndex].getState() == 1 || this.m_MapMonsterInfo[MapMonIndex].getState() == 2 || this.m_MapMonsterInfo[MapMonIndex].getState() == 7) {
            return true;
        }
        return false;
    }

    /**
     * When the army on this block and floor dies, the open sell/upgrade button for it is switched
     * to Type 4.
     */
    void Check_SellUp_Button_Delete_By_ArmyDeath(int BlockNum, int Floor) {
        // Type 0 or below means no button, so nothing changes. The Type 4 check stops repeated
        // death calls from restarting the animation.
        if (BlockNum == this.m_SellUp_ArmyInfo.BlockNum && Floor == this.m_SellUp_ArmyInfo.Floor && this.m_SellUp_ArmyInfo.Type > 0 && this.m_SellUp_ArmyInfo.Type != 4) {
            // The timer is reset so the Type 4 animation starts from its first frame.
            this.m_SellUp_ArmyInfo.ButtonAniTime = 0;
            this.m_SellUp_ArmyInfo.Type = 4;
        }
    }

    /**
     * Resets only the tutorial timers and the message box. Any other TUTORIAL_INFO fields keep
     * their values, and m_TutorialInfo must already exist.
     */
    void Init_Tutorial_Info() {
        this.m_TutorialInfo.Title_Text_ShowTime = 0;
        this.m_TutorialInfo.Message_Box = 0;
        this.m_TutorialInfo.AniTime = 0;
        this.m_TutorialInfo.Arrow_AniTime = 0;
        this.m_TutorialInfo.Msg_PopUp_Button_AniTime = 0;
        this.m_TutorialInfo.Bottom_Army_UI_AniTime = 0;
        this.m_TutorialInfo.Continue_Button_AniTime = 0;
        this.m_TutorialInfo.Run_Delay_Time = 0;
    }
}
