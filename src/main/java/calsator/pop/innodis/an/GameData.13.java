package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;

/**
 * Holds the map, monster and bullet tables that monster attacks read and write.
 */
public class GameData {
    BLOCK_INFO[] m_BlockInfo;
    MAP_MONSTER_INFO[] m_MapMonsterInfo;
    MON_BULLET_INFO[] m_MonBulletInfo;
    GUARDIAN_INFO[] mGuardianInfoAry;
    int mGuardianNo;

    /**
     * Spawns one bullet for the given map monster, picks its target and works out its launch
     * velocity.
     */
    void Add_Mon_Bullet_Info(int MapMonIndex) {
        int IsArmy = 0;
        int IsFireAttack = 0;
        // Type carries the family in its hundreds and a 1-based member number in its last two
        // digits. Type 302 gives MonsterNum 2 and MonsterType 300; the decrement below makes it
        // index 1.
        int MonsterNum = m_MapMonsterInfo[MapMonIndex].Type % 100;
        int MonsterType = m_MapMonsterInfo[MapMonIndex].Type - MonsterNum;
        MonsterNum--;
        BASIC_MON_INFO[] MonsterInfo = this.Get_Basic_MonInfo_Address(MonsterType);
        this.MySrand();
        // Fire_AttackProb acts as a percentage. At 30, rolls 0 to 29 give a fire attack.
        if (MonsterInfo[MonsterNum].Fire_AttackProb > 0 && this.MyRand() % 100 < MonsterInfo[MonsterNum].Fire_AttackProb) {
            IsFireAttack = 1;
        }
        // The guardian stays a target only while the current guardian is owned and
        // Get_Guardian_Left_Side is nonzero. Otherwise the monster falls back to army targeting
        // below.
        if (this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1) {
            if (this.mGuardianInfoAry[mGuardianNo].IsGet == 1) {
                if (this.Get_Guardian_Left_Side() == 0) {
                    this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack = 0;
                }
            } else {
                this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack = 0;
            }
        }
        int i;
        if (this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 0) {
            // Blocks are 70 units deep. At nY 140 with range 100 the search covers blocks 2 to 3.
            int FirstBlock = this.m_MapMonsterInfo[MapMonIndex].nY / 70;
            int EndBlock = (this.m_MapMonsterInfo[MapMonIndex].nY + MonsterInfo[MonsterNum].AttackRange) / 70;
            if (IsFireAttack == 0 && MonsterType != 800 && MonsterType != 500 && (MonsterType == 200 || MonsterType == 300)) {
                // Type 200 only targets ArmyNum 2 or 5, and type 300 only 3 or 5, on a living
                // tiered floor. The first match, scanning nearest block and lowest floor first,
                // ends the whole search.
                l1: for (int i2 = FirstBlock; i2 <= EndBlock; i2++) {
                    if (this.m_BlockInfo[i2].Total_Army_Num > 0) {
                        int j = 0;
                        while (true) {
                            if (j < 3) {
                                if (MonsterType == 200) {
                                    if (this.m_BlockInfo[i2].MapArmy[j].Tier<= 0 || this.m_BlockInfo[i2].MapArmy[j].NowHp <= 0 || (this.m_BlockInfo[i2].MapArmy[j].ArmyNum != 2 && this.m_BlockInfo[i2].MapArmy[j].ArmyNum != 5)) {
                                        j++;
                                        continue;
                                    } else {
                                        IsArmy = 1;
                                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = i2;
                                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = j;
                                    }
                                } else {
                                    if (MonsterType != 300 || this.m_BlockInfo[i2].MapArmy[j].Tier<= 0 || this.m_BlockInfo[i2].MapArmy[j].NowHp <= 0 || (this.m_BlockInfo[i2].MapArmy[j].ArmyNum != 3 && this.m_BlockInfo[i2].MapArmy[j].ArmyNum != 5)) {
                                        j++;
                                        continue;
                                    } else {
                                        IsArmy = 1;
                                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = i2;
                                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = j;
                                    }
                                }
                            }
                            // The plain break moves on to the next block once all three floors
                            // fail. The labelled break stops at the first hit.
                            if (IsArmy != 1) {
                                break;
                            }
                            break l1;
                        }
                    }
                }
            } else if (IsFireAttack == 0 && MonsterType == 800) {
                // The inner break only leaves the floor loop, so the last matching block in range
                // wins, at its highest matching floor.
                for (int i2 = FirstBlock; i2 <= EndBlock; i2++) {
                    for (int j2 = 2; j2 >= 0; j2--) {
                        if (this.m_BlockInfo[i2].MapArmy[j2].Tier > 0 && this.m_BlockInfo[i2].MapArmy[j2].NowHp > 0 && (this.m_BlockInfo[i2].MapArmy[j2].ArmyNum == 2 || this.m_BlockInfo[i2].MapArmy[j2].ArmyNum == 5)) {
                            this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = i2;
                            this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = j2;
                            break;
                        }
                    }
                }
            } else if (IsFireAttack == 0 && MonsterType == 500) {
                int NewAttackBlock = 0;
                // The last block in range that holds at least as many units as the current target,
                // and has floor 0 occupied, wins. The current target must be in 0..33 for any
                // change.
                for (int i3 = FirstBlock; i3 <= EndBlock; i3++) {
                    if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>= 0 && this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum< 34 && this.m_BlockInfo[i3].Total_Army_Num >= this.m_BlockInfo[this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].Total_Army_Num && this.m_BlockInfo[i3].MapArmy[0].Tier > 0) {
                        NewAttackBlock = i3;
                    }
                }
                // A result of 0 means "none found", so block 0 is never chosen here.
                if (NewAttackBlock > 0) {
                    this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = NewAttackBlock;
                    this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
                }
            } else if (IsFireAttack == 1) {
                int Old_LongDis_ArmyNum = 0;
                // A fire attack picks the block with the most living ArmyNum 2 or 5 units. On a
                // tie the earlier block is kept, and the shot always aims at floor 0.
                for (int i4 = FirstBlock; i4 <= EndBlock; i4++) {
                    int LongDis_ArmyNum = 0;
                    for (int j3 = 0; j3 < 3; j3++) {
                        if (this.m_BlockInfo[i4].MapArmy[j3].Tier > 0 && this.m_BlockInfo[i4].MapArmy[j3].NowHp > 0 && (this.m_BlockInfo[i4].MapArmy[j3].ArmyNum == 2 || this.m_BlockInfo[i4].MapArmy[j3].ArmyNum == 5)) {
                            LongDis_ArmyNum++;
                        }
                    }
                    if (LongDis_ArmyNum > Old_LongDis_ArmyNum) {
                        Old_LongDis_ArmyNum = LongDis_ArmyNum;
                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = i4;
                        this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
                    }
                }
            }
        }
        // find a free bullet slot
        for (i = 0; i < 100 && this.m_MonBulletInfo[i].Type != 0; i++) {
        }
        if (i >= 0 && i < 100) {
            this.m_MonBulletInfo[i].Type = this.m_MapMonsterInfo[MapMonIndex].Type;
            this.m_MonBulletInfo[i].IsHit = 0;
            this.m_MonBulletInfo[i].IsGuardianHit = 0;
            this.m_MonBulletInfo[i].IsGuardianTaget = this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack;
            // Launch points are fixed offsets from the monster per type and member. Some shots
            // also push the monster's Safety_Time up by 5000.
            if (MonsterType == 200 && MonsterNum == 0) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 40;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY - 30;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 200 && MonsterNum == 1) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 75;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY - 30;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 200 && MonsterNum == 2) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 60;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY + 40;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 200 && MonsterNum == 3) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 75;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY + 15;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 300 && MonsterNum == 0) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 86;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY - 20;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 300 && MonsterNum == 1) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX - 1) + 78;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY - 2) - 51;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 300 && MonsterNum == 2) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 70;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 46) - 20;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 500 && MonsterNum == 0) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 50;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 37) - 62;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 500 && MonsterNum == 1) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX - 7) + 90;
                this.m_MonBulletInfo[i].Start_Y = this.m_MapMonsterInfo[MapMonIndex].nY + 26;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 700 && MonsterNum == 2) {
                this.m_MonBulletInfo[i].Start_X = this.m_MapMonsterInfo[MapMonIndex].nX + 57;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 7) - 20;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
                this.m_MapMonsterInfo[MapMonIndex].Safety_Time += 5000;
            } else if (MonsterType == 800 && MonsterNum == 0) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX - 5) + 68;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY - 2) - 73;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 800 && MonsterNum == 1) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX - 8) + 30;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 33) - 30;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            } else if (MonsterType == 800 && MonsterNum == 2) {
                this.m_MonBulletInfo[i].Start_X = (this.m_MapMonsterInfo[MapMonIndex].nX + 3) + 82;
                this.m_MonBulletInfo[i].Start_Y = (this.m_MapMonsterInfo[MapMonIndex].nY + 11) - 25;
                this.m_MonBulletInfo[i].nX = this.m_MonBulletInfo[i].Start_X;
                this.m_MonBulletInfo[i].nY = this.m_MonBulletInfo[i].Start_Y;
            }
            this.m_MonBulletInfo[i].AniTime = 0;
            this.m_MonBulletInfo[i].TotalTime = 0;
            this.m_MonBulletInfo[i].Angle = 0;
            this.m_MonBulletInfo[i].Attack_Power = this.m_MapMonsterInfo[MapMonIndex].AttackPower+ this.m_MapMonsterInfo[MapMonIndex].PowerUpSum;
            // Bullets aimed at block 18 or beyond, or at the guardian, never carry the fire
            // effect.
            if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>= 18) {
                this.m_MonBulletInfo[i].IsFireAttack = 0;
            } else if (this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 0) {
                this.m_MonBulletInfo[i].IsFireAttack = IsFireAttack;
            } else if (this.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1) {
                this.m_MonBulletInfo[i].IsFireAttack = 0;
            }
            // Members 1 to 3 of type 200 share one trajectory routine, and type 700 member 2
            // reuses the 2_1 routine.
            if (MonsterType == 200 && MonsterNum == 0) {
                Get_Mon_2_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 200 && MonsterNum == 1) {
                Get_Mon_2_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 200 && MonsterNum == 2) {
                Get_Mon_2_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 200 && MonsterNum == 3) {
                Get_Mon_2_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 300 && MonsterNum == 0) {
                Get_Mon_3_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 300 && MonsterNum == 1) {
                Get_Mon_3_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 300 && MonsterNum == 2) {
                Get_Mon_3_3_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 500 && MonsterNum == 0) {
                Get_Mon_5_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 500 && MonsterNum == 1) {
                Get_Mon_5_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 700 && MonsterNum == 2) {
                Get_Mon_2_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 800 && MonsterNum == 0) {
                Get_Mon_8_1_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 800 && MonsterNum == 1) {
                Get_Mon_8_2_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            } else if (MonsterType == 800 && MonsterNum == 2) {
                Get_Mon_8_3_Bullet_Fx_Fy(i, MapMonIndex, MonsterInfo[MonsterNum].AttackRange);
            }
        }
    }

    /**
     * Sets the initial velocity (Fx, Fy) so the bullet lands R away at height H, under a gravity
     * of 0.98 per step.
     */
    void Get_Mon_2_1_Bullet_Fx_Fy(int i, int MapMonIndex, int AttackRange) {
        double radian = 0.0d;
        int H = 0;
        int Mon_nY = this.m_MonBulletInfo[i].Start_Y;
        int R;
        if (this.m_MonBulletInfo[i].IsGuardianTaget == 0) {
            // The launch angle steepens with floor: about 30°, 50° and 80° for floors 0, 1 and 2.
            if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 0) {
                radian = 0.52359d;
            } else if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 1) {
                radian = 0.87265d;
            } else if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 2) {
                radian = 1.39624d;
            }
            // Range falls back to AttackRange only when both block and floor are negative, or when
            // the army lookup returns a non-positive position.
            if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 0 && this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 0) {
                R = AttackRange;
            } else {
                int Army_nY = Get_Block_First_Army_Left_Side(this.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
                if (Army_nY > 0) {
                    // Aims 30 past the army's edge, measured from the launch point. An army at 400
                    // with launch Y 250 gives R 180.
                    R = (Army_nY + 30) - Mon_nY;
                } else {
                    R = AttackRange;
                }
            }
            if (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor > 0) {
                // Floor height is 70 per floor plus 40, so floor 2 gives H 180.
                H = (this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor * 70) + 40;
            }
        } else {
            int Guardian_nY = Get_Guardian_Left_Side();
            if (Guardian_nY > 0) {
                // The guardian is aimed at only when the monster is more than 10 units short of
                // it. The shot overshoots by 50 plus a random 0 to 49.
                if (this.m_MapMonsterInfo[MapMonIndex].nY + 10 < Guardian_nY) {
                    R = (Guardian_nY - Mon_nY) + 50 + (this.MyRand() % 50);
                } else {
                    R = AttackRange;
                }
            } else {
                R = AttackRange;
            }
            // Shots at the guardian use a random height of 90 to 119 at about 50°.
            H = (this.MyRand() % 30) + 90;
            radian = 0.87265d;
        }
        // Very short shots are clamped to 30. A range of 50 or less becomes a flat 20° shot at
        // floor 0, and this also rewrites the monster's stored target floor.
        if (R <= 30) {
            R = 30;
        }
        if (R <= 50) {
            this.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
            H = 0;
            radian = 0.34906d;
        }
        double V0;
        // Height H is measured on the X axis from 113 and range R along Y. When the target is
        // above the launch point, H becomes the rise; otherwise it becomes the drop, which flips
        // the sign of the cos² term. The 0.98 factors cancel, so V0² = R² / (R·sin2θ ∓ 2H·cos²θ).
        // At 20°, H 0 and R 50, V0 ≈ sqrt(2500 / 32.1) ≈ 8.8.
        if (H > this.m_MonBulletInfo[i].Start_X - 113) {
            H -= this.m_MonBulletInfo[i].Start_X - 113;
            V0 = MySqrt((0.98d * ((double) R) * ((double) R)) / (((MyCos(radian) * MyCos(radian)) * (-2.0d) * 0.98d * ((double) H)) + (MySin(2.0d * radian) * 0.98d * ((double) R))));
        } else {
            H = (this.m_MonBulletInfo[i].Start_X - 113) - H;
            V0 = MySqrt((0.98d * ((double) R) * ((double) R)) / (((MyCos(radian) * MyCos(radian)) * 2.0d * 0.98d * ((double) H)) + (MySin(2.0d * radian) * 0.98d * ((double) R))));
        }
        this.m_MonBulletInfo[i].Fx = MyCos(radian) * V0;
        this.m_MonBulletInfo[i].Fy = MySin(radian) * V0;
    }
}
