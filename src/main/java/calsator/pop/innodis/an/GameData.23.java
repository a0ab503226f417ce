package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_CARD_INFO;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GOD_BLIZZARD_SKILL_INFO;
import calsator.pop.innodis.an.struct.GOD_SPELL_SKILL_BUTTON_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;

/**
 * Holds the per-stage game state and the rules for army cards, tower buffs and god skills, all
 * kept in mutable fields shared across the methods below.
 */
public class GameData {
    int m_nMaxShowMapTop;
    int[][] m_nArmyIsAvailable;
    BASIC_ARMY_INFO[][][] m_BasicArmyInfo;
    BLOCK_INFO[] m_BlockInfo;
    MAP_MONSTER_INFO[] m_MapMonsterInfo;
    GUARDIAN_INFO[] mGuardianInfoAry;
    GAME_PLAY_INFO m_GamePlayInfo;
    ARMY_CARD_INFO m_ArmyCardInfo;
    GOD_SPELL_SKILL_BUTTON_INFO m_GodSkillButtonInfo;
    GOD_BLIZZARD_SKILL_INFO m_GodBlizzardSkillInfo;

    /**
     * Maps a card name to Tier and ArmyNum on m_ArmyCardInfo: 1 to 4 are army tiers, 1000 user
     * skills, 2000 god skills and 3000 guardians. A null Type throws on compareTo. The result
     * always comes back as false, so callers must read m_ArmyCardInfo instead.
     */
    boolean Set_PlayStage_Get_AramyCard_Skill(String Type) {
        if (Type.compareTo("PC_A-3") == 0) {
            this.m_ArmyCardInfo.Tier = 1;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("PC_A-4") == 0) {
            this.m_ArmyCardInfo.Tier = 1;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("PC_A-5") == 0) {
            this.m_ArmyCardInfo.Tier = 1;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("PC_B-1") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("PC_B-2") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("PC_B-3") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("PC_B-4") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("PC_B-5") == 0) {
            this.m_ArmyCardInfo.Tier = 2;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("PC_C-1") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("PC_C-2") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("PC_C-3") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("PC_C-4") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("PC_C-5") == 0) {
            this.m_ArmyCardInfo.Tier = 3;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("PC_D-1") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("PC_D-2") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("PC_D-3") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("PC_D-4") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("PC_D-5") == 0) {
            this.m_ArmyCardInfo.Tier = 4;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("Normal skill_01") == 0) {
            this.m_ArmyCardInfo.Tier = 1000;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("Normal skill_02") == 0) {
            this.m_ArmyCardInfo.Tier = 1000;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("Normal skill_03") == 0) {
            this.m_ArmyCardInfo.Tier = 1000;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("Special skill_A") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 1;
        } else if (Type.compareTo("Special skill_B") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 2;
        } else if (Type.compareTo("Special skill_C") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 3;
        } else if (Type.compareTo("Special skill_D") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 4;
        } else if (Type.compareTo("Special skill_E") == 0) {
            this.m_ArmyCardInfo.Tier = 2000;
            this.m_ArmyCardInfo.ArmyNum = 5;
        } else if (Type.compareTo("Guardian_1") == 0) {
            this.m_ArmyCardInfo.Tier = 3000;
            this.m_ArmyCardInfo.ArmyNum = 1;
        }
        // An unmatched Type leaves Tier and ArmyNum as they were before the call, so whatever card
        // was set earlier is checked again here. Tier 0 skips every check.
        if (this.m_ArmyCardInfo.Tier > 0) {
            if (this.m_ArmyCardInfo.Tier < 1000) {
                // Tier values 1 to 4 index this table one-based, so Tier 1, ArmyNum 3 reads
                // m_nArmyIsAvailable[0][2]. An entry of 1 clears the card to 0/0, so a card
                // already held is not granted again.
                if (this.m_nArmyIsAvailable[this.m_ArmyCardInfo.Tier - 1][this.m_ArmyCardInfo.ArmyNum - 1] == 1) {
                    this.m_ArmyCardInfo.Tier = 0;
                    this.m_ArmyCardInfo.ArmyNum = 0;
                }
            } else if (this.m_ArmyCardInfo.Tier == 1000) {
                if (this.m_GamePlayInfo.IsUserSkillAvailable[this.m_ArmyCardInfo.ArmyNum - 1] == 1) {
                    this.m_ArmyCardInfo.Tier = 0;
                    this.m_ArmyCardInfo.ArmyNum = 0;
                }
            } else if (this.m_ArmyCardInfo.Tier == 2000) {
                if (this.m_GodSkillButtonInfo.IsAvailable[this.m_ArmyCardInfo.ArmyNum - 1] == 1) {
                    this.m_ArmyCardInfo.Tier = 0;
                    this.m_ArmyCardInfo.ArmyNum = 0;
                }
            } else if (this.m_ArmyCardInfo.Tier == 3000 && this.mGuardianInfoAry[this.m_ArmyCardInfo.ArmyNum - 1].IsGet == 1) {
                this.m_ArmyCardInfo.Tier = 0;
                this.m_ArmyCardInfo.ArmyNum = 0;
            }
        }
        return false;
    }

    /**
     * A card is only spawned once TotalMonNum has reached 0 or below. It starts 30 to the right of
     * monster MapMonIndex with State 1.
     */
    void Set_ArmyCard_Create_Info(int MapMonIndex) {
        if (this.m_GamePlayInfo.TotalMonNum <= 0) {
            this.m_ArmyCardInfo.State = 1;
            this.m_ArmyCardInfo.nX = this.m_MapMonsterInfo[MapMonIndex].nX + 30;
            // A negative monster nY is clamped to 0.
            if (this.m_MapMonsterInfo[MapMonIndex].nY > 0) {
                this.m_ArmyCardInfo.nY = this.m_MapMonsterInfo[MapMonIndex].nY;
            } else {
                this.m_ArmyCardInfo.nY = 0;
            }
            // Cards spawned at nY <= 30 drift toward larger nY and the rest drift toward smaller
            // nY.
            if (this.m_ArmyCardInfo.nY <= 30) {
                this.m_ArmyCardInfo.Fx = 5.0d;
            } else {
                this.m_ArmyCardInfo.Fx = -5.0d;
            }
            this.m_ArmyCardInfo.Fy = 20.0d;
            this.m_ArmyCardInfo.AniTime = 0;
        }
    }

    boolean ArmyCard_Create_Item_InMap_Moving() {
        double MoveSpeed = 4.0d;
        if (this.m_ArmyCardInfo.State == 1) {
            // nY drifts by Fx only while the card is still above the landing line. After landing
            // only nX is touched.
            if (this.m_ArmyCardInfo.nX - 53 > 113) {
                this.m_ArmyCardInfo.nY = (int) (this.m_ArmyCardInfo.nY + this.m_ArmyCardInfo.Fx);
            }
            // Fy shrinks by 0.98 * 4 = 3.92 every frame, so nX climbs and then falls like a thrown
            // object. From Fy 20 the steps are 20, 16.08, 12.16, 8.24, 4.32, 0.40 and then turn
            // negative. Each step is truncated to int when added.
            this.m_ArmyCardInfo.Fy = this.m_ArmyCardInfo.Fy - 0.98d * MoveSpeed;
            this.m_ArmyCardInfo.nX = (int) (this.m_ArmyCardInfo.nX + this.m_ArmyCardInfo.Fy);
            // nX <= 166 (113 + 53) counts as landed, and nX is pinned to 166. This method never
            // advances AniTime, so State 2 follows only once AniTime has reached 500 by other
            // means.
            if (this.m_ArmyCardInfo.nX - 53 <= 113) {
                this.m_ArmyCardInfo.nX = 166;
                if (this.m_ArmyCardInfo.AniTime >= 500) {
                    this.m_ArmyCardInfo.State = 2;
                    this.m_ArmyCardInfo.AniTime = 0;
                }
            } else if (this.m_ArmyCardInfo.nY - 40 <= 0 || this.m_ArmyCardInfo.nY + 40 >= this.m_nMaxShowMapTop + 800) {
                this.m_ArmyCardInfo.Fx *= -1.0d;
            }
        } else if (this.m_ArmyCardInfo.State == 4) {
            // State 5 needs both coordinates to equal (50, 200) exactly. Each axis below steps by
            // Fx or Fy and snaps to the target once it would pass it, so the check can be met.
            if (this.m_ArmyCardInfo.nX == 50 && this.m_ArmyCardInfo.nY == 200) {
                this.m_ArmyCardInfo.AniTime = 0;
                this.m_ArmyCardInfo.State = 5;
            } else {
                if (this.m_ArmyCardInfo.nX > 50) {
                    this.m_ArmyCardInfo.nX = (int) (this.m_ArmyCardInfo.nX - this.m_ArmyCardInfo.Fx);
                    if (this.m_ArmyCardInfo.nX <= 50) {
                        this.m_ArmyCardInfo.nX = 50;
                    }
                } else if (this.m_ArmyCardInfo.nX < 50) {
                    this.m_ArmyCardInfo.nX = (int) (this.m_ArmyCardInfo.nX + this.m_ArmyCardInfo.Fx);
                    if (this.m_ArmyCardInfo.nX >= 50) {
                        this.m_ArmyCardInfo.nX = 50;
                    }
                }
                if (this.m_ArmyCardInfo.nY > 200) {
                    this.m_ArmyCardInfo.nY = (int) (this.m_ArmyCardInfo.nY - this.m_ArmyCardInfo.Fy);
                    if (this.m_ArmyCardInfo.nY <= 200) {
                        this.m_ArmyCardInfo.nY = 200;
                    }
                } else if (this.m_ArmyCardInfo.nY < 200) {
                    this.m_ArmyCardInfo.nY = (int) (this.m_ArmyCardInfo.nY + this.m_ArmyCardInfo.Fy);
                    if (this.m_ArmyCardInfo.nY >= 200) {
                        this.m_ArmyCardInfo.nY = 200;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Takes back the HP, power and speed buffs that the tower at BlockNum/Floor gave to its
     * neighbours. Tier, ArmyNum and UpgradeNum are one-based and must be at least 1. The scan runs
     * from BlockNum - range to BlockNum + range inclusive with no clamping, so that window must
     * lie inside m_BlockInfo.
     */
    void Check_Del_Ability_By_Tower_Army(int BlockNum, int Floor) {
        int Tower_Tier = this.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1;
        int Tower_ArmyNum = this.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1;
        int Tower_Upgrade = this.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1;
        int j;
        if (this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang > 0) {
            for (int i = BlockNum - this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang; 
                    i <= this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang + BlockNum; i++) {
                if (this.m_BlockInfo[i].Total_Army_Num > 0) {
                    for (j = 0; j < 3; j++) {
                        // This skips the tower itself, dead units and units with ArmyNum 4. Each
                        // block is scanned across its three floors.
                        if ((i != BlockNum || j != Floor) && this.m_BlockInfo[i].MapArmy[j].NowHp > 0 && this.m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
                            int Change_Tier = this.m_BlockInfo[i].MapArmy[j].Tier - 1;
                            int Change_ArmyNum = this.m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
                            int Change_Upgrade = this.m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
                            // The loss is a percentage of the unit's own BasicHp. For example,
                            // BasicHp 200 with a tower HpUpSum of 15 gives (int) 30.
                            int Del_Ability = (int) (this.m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].BasicHp * this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpSum / 100.0d);
                            if (this.m_BlockInfo[i].MapArmy[j].HpUpSum > 0) {
                                this.m_BlockInfo[i].MapArmy[j].HpUpSum -= Del_Ability;
                                if (this.m_BlockInfo[i].MapArmy[j].HpUpSum <= 0) {
                                    this.m_BlockInfo[i].MapArmy[j].HpUpSum = 0;
                                }
                            }
                            this.m_BlockInfo[i].MapArmy[j].MaxHp -= Del_Ability;
                            // After MaxHp drops, any excess of NowHp + HpUpSum over MaxHp is
                            // trimmed from HpUpSum.
                            if (this.m_BlockInfo[i].MapArmy[j].NowHp + this.m_BlockInfo[i].MapArmy[j].HpUpSum > this.m_BlockInfo[i].MapArmy[j].MaxHp) {
                                Del_Ability = (this.m_BlockInfo[i].MapArmy[j].NowHp + this.m_BlockInfo[i].MapArmy[j].HpUpSum) - this.m_BlockInfo[i].MapArmy[j].MaxHp;
                                this.m_BlockInfo[i].MapArmy[j].HpUpSum -= Del_Ability;
                                if (this.m_BlockInfo[i].MapArmy[j].HpUpSum < 0) {
                                    this.m_BlockInfo[i].MapArmy[j].HpUpSum = 0;
                                    this.m_BlockInfo[i].MapArmy[j].NowHp -= this.m_BlockInfo[i].MapArmy[j].HpUpSum;
                                    if (this.m_BlockInfo[i].MapArmy[j].NowHp < 0) {
                                        this.m_BlockInfo[i].MapArmy[j].NowHp = 1;
                                    }
                                }
                            }
                            // Buff_Num counts stacked buffs per kind: 0 is HP, 1 is power and 2 is
                            // speed. Each tower removes one, and the count is floored at 0.
                            this.m_BlockInfo[i].MapArmy[j].Buff_Num[0]--;
                            if (this.m_BlockInfo[i].MapArmy[j].Buff_Num[0] < 0) {
                                this.m_BlockInfo[i].MapArmy[j].Buff_Num[0] = 0;
                            }
                        }
                    }
                }
            }
        }
        if (this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang > 0) {
            for (int i = BlockNum - this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang; 
                    i <= this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang + BlockNum; i++) {
                if (this.m_BlockInfo[i].Total_Army_Num > 0) {
                    for (j = 0; j < 3; j++) {
                        if ((i != BlockNum || j != Floor) && this.m_BlockInfo[i].MapArmy[j].NowHp > 0 && this.m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
                            int Change_Tier2 = this.m_BlockInfo[i].MapArmy[j].Tier - 1;
                            int Change_ArmyNum2 = this.m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
                            int Change_Upgrade2 = this.m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
                            // AttackPower 50 with a tower PowerUpSum of 20 removes (int) 10. The
                            // total is floored at 0.
                            this.m_BlockInfo[i].MapArmy[j].PowerUpSum -= (int) (this.m_BasicArmyInfo[Change_Tier2][Change_ArmyNum2][Change_Upgrade2].AttackPower * this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpSum / 100.0d);
                            if (this.m_BlockInfo[i].MapArmy[j].PowerUpSum < 0) {
                                this.m_BlockInfo[i].MapArmy[j].PowerUpSum = 0;
                            }
                            this.m_BlockInfo[i].MapArmy[j].Buff_Num[1]--;
                            if (this.m_BlockInfo[i].MapArmy[j].Buff_Num[1] < 0) {
                                this.m_BlockInfo[i].MapArmy[j].Buff_Num[1] = 0;
                            }
                        }
                    }
                }
            }
        }
        if (this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang > 0) {
            for (int i = BlockNum - this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang; 
                    i <= this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang + BlockNum; i++) {
                if (this.m_BlockInfo[i].Total_Army_Num > 0) {
                    for (j = 0; j < 3; j++) {
                        if ((i != BlockNum || j != Floor) && this.m_BlockInfo[i].MapArmy[j].NowHp > 0 && this.m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
                            int Change_Tier3 = this.m_BlockInfo[i].MapArmy[j].Tier - 1;
                            int Change_ArmyNum3 = this.m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
                            int Change_Upgrade3 = this.m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
                            // The speed buff is measured against AttackDelay rather than any speed
                            // field. For example, AttackDelay 30 with a tower SpeedUpSum of 10
                            // removes 3.
                            this.m_BlockInfo[i].MapArmy[j].SpeedUpSum -= (int) (this.m_BasicArmyInfo[Change_Tier3][Change_ArmyNum3][Change_Upgrade3].AttackDelay * this.m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpSum / 100.0d);
                            if (this.m_BlockInfo[i].MapArmy[j].SpeedUpSum < 0) {
                                this.m_BlockInfo[i].MapArmy[j].SpeedUpSum = 0;
                            }
                            this.m_BlockInfo[i].MapArmy[j].Buff_Num[2]--;
                            if (this.m_BlockInfo[i].MapArmy[j].Buff_Num[2] < 0) {
                                this.m_BlockInfo[i].MapArmy[j].Buff_Num[2] = 0;
                            }
                        }
                    }
                }
            }
        }
    }

    void Init_GodSkill_Button_Info() {
        for (int i = 0; i < 5; i++) {
            this.m_GodSkillButtonInfo.IsAvailable[i] = 0;
            this.m_GodSkillButtonInfo.Skill_Gauge_Now[i] = 0.0d;
            this.m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = 0;
            // Gauge caps grow with the slot: 100, 200, 300, 400 and 500 for the five buttons.
            this.m_GodSkillButtonInfo.Skill_Gauge_Max[i] = (i + 1) * 100;
        }
    }

    void Init_GodSkill_BlizzardSkill_Info() {
        this.m_GodBlizzardSkillInfo.IceBladeNum = 0;
        this.m_GodBlizzardSkillInfo.IceBlockNum = 0;
        // Six blade and six block slots are cleared. IceBlade and IceBlock must each hold at least
        // six entries.
        for (int i = 0; i < 6; i++) {
            this.m_GodBlizzardSkillInfo.IceBlade[i].Type = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].nX = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].nY = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].Fx = 0.0d;
            this.m_GodBlizzardSkillInfo.IceBlade[i].Fy = 0.0d;
            this.m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 0;
            this.m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].Type = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].nX = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].nY = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].BladeOrder = 0;
            this.m_GodBlizzardSkillInfo.IceBlock[i].AniTime = 0;
        }
        this.m_GodBlizzardSkillInfo.IceFlower.IsMiddle = 0;
        this.m_GodBlizzardSkillInfo.IceFlower.nX = 0;
        this.m_GodBlizzardSkillInfo.IceFlower.nY = 0;
        this.m_GodBlizzardSkillInfo.IceFlower.AniTime = 0;
        // These later writes decide the final state: IceBladeNum ends at -1 and IceFlower.AniTime
        // at -10, overriding the zeros set above.
        this.m_GodBlizzardSkillInfo.IceBladeNum = -1;
        this.m_GodBlizzardSkillInfo.IceBlockNum = 0;
        this.m_GodBlizzardSkillInfo.IceFlower.AniTime = -10;
    }
}
