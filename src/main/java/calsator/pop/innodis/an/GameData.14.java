package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ATEA_TOWER_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.DEFEND_EFFECT_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.USER_SKILL_STAR_INFO;
import calsator.pop.innodis.an.struct.USER_SKILL_STAR_MOVE_EFFECT_INFO;

public class GameData {
    int m_nEndLinePosition;
    int m_nGameState;
    int m_nIsInfinityMode;
    int m_nMaxShowMapTop;
    int m_nShowMapTop;
    BLOCK_INFO[] m_BlockInfo;
    MAP_MONSTER_INFO[] m_MapMonsterInfo;
    DEFEND_EFFECT_INFO[] m_Defend_EffectInfo;
    USER_SKILL_STAR_INFO[] m_UserSkill_StarInfo;
    USER_SKILL_STAR_MOVE_EFFECT_INFO[] m_UserSkill_StarMoveInfo;
    GAME_PLAY_INFO m_GamePlayInfo;
    ATEA_TOWER_INFO m_AteaTowerInfo;

    /**
     * Floor must be 0..2 and BlockNum 0..33; otherwise the box at -10..-5 is returned, left of the
     * screen. Combinations with no branch below also keep that default.
     */
    MYRECT Get_Army_DamageBox(int BlockNum, int Floor) {
        // Off-screen default box for invalid positions
        MYRECT Army_DamageBox = new MYRECT();
        Army_DamageBox.left = -10;
        Army_DamageBox.right = -5;
        Army_DamageBox.top = -10;
        Army_DamageBox.bottom = -5;
        if (Floor < 0 || Floor >= 3) {
            return Army_DamageBox;
        }
        if (BlockNum < 0 || BlockNum >= 34) {
            return Army_DamageBox;
        }
        // An active tower of type 1..6 takes precedence for every block from 18 up, before any
        // army state. Example: nY 1265 gives a box from x 113 to 373 and y 1320 to 1400.
        if (m_AteaTowerInfo.Type >= 1 && m_AteaTowerInfo.Type <= 6 && BlockNum >= 18) {
            Army_DamageBox.left = 113;
            Army_DamageBox.right = Army_DamageBox.left + 260;
            Army_DamageBox.top = m_AteaTowerInfo.nY + 55;
            Army_DamageBox.bottom = Army_DamageBox.top + 80;
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 14) {
            Army_DamageBox = Get_Army_Frog_Standby_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 15) {
            Army_DamageBox = Get_Army_Frog_Jump_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
            Army_DamageBox = Get_Army_1_1_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
            Army_DamageBox = Get_Army_1_2_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
            Army_DamageBox = Get_Army_1_3_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
            Army_DamageBox = Get_Army_1_5_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
            Army_DamageBox = Get_Army_2_1_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
            Army_DamageBox = Get_Army_2_2_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
            Army_DamageBox = Get_Army_2_3_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
            Army_DamageBox = Get_Army_2_5_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
            Army_DamageBox = Get_Army_3_1_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
            Army_DamageBox = Get_Army_3_2_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
            Army_DamageBox = Get_Army_3_3_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
            Army_DamageBox = Get_Army_3_5_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
            Army_DamageBox = Get_Army_4_1_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
            Army_DamageBox = Get_Army_4_2_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
            Army_DamageBox = Get_Army_4_3_DamageBox(BlockNum, Floor);
        } else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
            Army_DamageBox = Get_Army_4_5_DamageBox(BlockNum, Floor);
        }
        return Army_DamageBox;
    }

    /**
     * Queues a shield effect at the top-left corner of the attacker's damage box, using the first
     * free slot. A slot is free when its nX and nY are both 0.
     */
    void Set_Army_Shield_Effect(int Attack_Army_BlockNum, int Attack_Army_Floor) {
        new MYRECT();
        MYRECT ArmyScRt = Get_Army_DamageBox(Attack_Army_BlockNum, Attack_Army_Floor);
        if (ArmyScRt.left < 0) {
            ArmyScRt.left = 0;
        }
        // The off-screen default box has its left of -10 clamped to 0 just above, so it returns
        // here. A real box with left 0 also returns, so a stored effect never has nX 0 and can't
        // be mistaken for a free slot.
        if (ArmyScRt.left <= 0) {
            return;
        }
        int i = 0;
        while (true) {
            if (i >= 100) {
                break;
            } else if (this.m_Defend_EffectInfo[i].nX == 0 && this.m_Defend_EffectInfo[i].nY == 0) {
                // ArmyType is 2 for ArmyNum 5 on tier 1 or 3, 3 for ArmyNum 5 on tier 2 or 4, and
                // 1 for any other ArmyNum. ArmyNum 5 on another tier keeps the slot's previous
                // ArmyType.
                if ((this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].Tier == 1 || this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].Tier == 3) && this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ArmyNum == 5) {
                    this.m_Defend_EffectInfo[i].ArmyType = 2;
                } else if ((this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].Tier == 2 || this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].Tier == 4) && this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ArmyNum == 5) {
                    this.m_Defend_EffectInfo[i].ArmyType = 3;
                } else if (this.m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ArmyNum != 5) {
                    this.m_Defend_EffectInfo[i].ArmyType = 1;
                }
                this.m_Defend_EffectInfo[i].nX = ArmyScRt.left;
                this.m_Defend_EffectInfo[i].nY = ArmyScRt.top;
                this.m_Defend_EffectInfo[i].AniTime = 0;
                return;
            } else {
                i++;
            }
        }
    }

    void Init_Defend_Effect_Info() {
        for (int i = 0; i < 30; i++) {
            this.m_Defend_EffectInfo[i].nX = 0;
            this.m_Defend_EffectInfo[i].nY = 0;
            this.m_Defend_EffectInfo[i].AniTime = 0;
            this.m_Defend_EffectInfo[i].ArmyType = 0;
        }
    }

    /**
     * A slot counts only when Type > 0, NowHp > 0 and its state is neither 8 nor 9.
     */
    int Get_MapMonster_Number() {
        int MonNum = 0;
        for (int i = 0; i < 50; i++) {
            if (this.m_MapMonsterInfo[i].Type <= 0 || this.m_MapMonsterInfo[i].NowHp <= 0 || this.m_MapMonsterInfo[i].getState() == 8 || this.m_MapMonsterInfo[i].getState() == 9) {
                MonNum += 0;
            } else {
                MonNum++;
            }
        }
        return MonNum;
    }

    /**
     * Size 0 marks a slot as free for Add_UserSkill_Star_InMap.
     */
    void Init_UserSkill_StarInfo() {
        for (int i = 0; i < 30; i++) {
            this.m_UserSkill_StarInfo[i].Size = 0;
            this.m_UserSkill_StarInfo[i].nX = 0;
            this.m_UserSkill_StarInfo[i].nY = 0;
            this.m_UserSkill_StarInfo[i].dX = 0;
            this.m_UserSkill_StarInfo[i].dY = 0;
            this.m_UserSkill_StarInfo[i].State = 0;
            this.m_UserSkill_StarInfo[i].AniTime = 0;
        }
    }

    /**
     * Converts TopSkill_Star.Now into stars. Big stars cost 20 and are made only when Now is at
     * least 50; small stars cost 10. Example: 57 gives 2 big, then 1 small from 17, leaving 7. 45
     * gives 4 small, leaving 5.
     */
    void Add_UserSkill_Star_InMap() {
        int BigNum = 0;
        if (this.m_GamePlayInfo.TopSkill_Star.Now >= 50) {
            BigNum = this.m_GamePlayInfo.TopSkill_Star.Now / 20;
            if (BigNum > 0) {
                this.m_GamePlayInfo.TopSkill_Star.Now -= BigNum * 20;
            }
        }
        int SmallNum = this.m_GamePlayInfo.TopSkill_Star.Now / 10;
        if (SmallNum > 0) {
            this.m_GamePlayInfo.TopSkill_Star.Now -= SmallNum * 10;
        }
        int TotalNum = BigNum + SmallNum;
        int i = 0;
        int j = 0;
        // Now is reduced before placing, so stars that find no free slot (Size 0) are not added
        // back. j is not reset between stars, and big stars come first because i < BigNum.
        while (i < TotalNum) {
            while (j < 30 && this.m_UserSkill_StarInfo[j].Size != 0) {
                j++;
            }
            if (j >= 30) {
                break;
            }
            // Spawns at x 437, 213 below the visible map top. It moves left 15 per frame; the
            // vertical speed is MyRand() % 15 + 10, 10..24 for a non-negative roll, and an even
            // roll flips its sign.
            this.m_UserSkill_StarInfo[j].nY = this.m_nShowMapTop + 213;
            this.m_UserSkill_StarInfo[j].nX = 437;
            this.m_UserSkill_StarInfo[j].State = 1;
            this.m_UserSkill_StarInfo[j].AniTime = 0;
            if (i < BigNum) {
                this.m_UserSkill_StarInfo[j].Size = 1;
            } else {
                this.m_UserSkill_StarInfo[j].Size = 2;
            }
            this.m_UserSkill_StarInfo[j].dX = -15;
            this.m_UserSkill_StarInfo[j].dY = MyRand() % 15 + 10;
            if (MyRand() % 2 == 0) {
                this.m_UserSkill_StarInfo[j].dY *= -1;
            }
            i++;
        }
    }

    /**
     * Advances all 30 stars by one frame. State 2 drifts across the map and state 4 flies to (85,
     * 40); other states are left unchanged. The method always returns false.
     */
    boolean UserSkill_Star_InMap_Moving() {
        int i = 0;
        while (i < 30) {
            if (this.m_UserSkill_StarInfo[i].Size <= 0 || this.m_UserSkill_StarInfo[i].State != 2) {
                if (this.m_UserSkill_StarInfo[i].Size > 0 && this.m_UserSkill_StarInfo[i].State == 4) {
                    // Arrival needs an exact match, which the clamps below provide. Stars are
                    // credited only while m_nGameState is 1100, but the slot is cleared to free it
                    // in every case.
                    if (this.m_UserSkill_StarInfo[i].nX == 85 && this.m_UserSkill_StarInfo[i].nY == 40) {
                        if (this.m_nGameState == 1100) {
                            if (this.m_UserSkill_StarInfo[i].Size == 1) {
                                // Big stars give 100 in infinity mode. Otherwise constellations
                                // 1..7 give 30, 40, 50, 60, 70, 70, 70, plus 10 score; a
                                // constellation outside 1..7 adds score only.
                                if (this.m_nIsInfinityMode == 1) {
                                    this.m_GamePlayInfo.RetentionStar += 100;
                                } else {
                                    if (this.m_GamePlayInfo.Constellation == 1) {
                                        this.m_GamePlayInfo.RetentionStar += 30;
                                    } else if (this.m_GamePlayInfo.Constellation == 2) {
                                        this.m_GamePlayInfo.RetentionStar += 40;
                                    } else if (this.m_GamePlayInfo.Constellation == 3) {
                                        this.m_GamePlayInfo.RetentionStar += 50;
                                    } else if (this.m_GamePlayInfo.Constellation == 4) {
                                        this.m_GamePlayInfo.RetentionStar += 60;
                                    } else if (this.m_GamePlayInfo.Constellation == 5) {
                                        this.m_GamePlayInfo.RetentionStar += 70;
                                    } else if (this.m_GamePlayInfo.Constellation == 6) {
                                        this.m_GamePlayInfo.RetentionStar += 70;
                                    } else if (this.m_GamePlayInfo.Constellation == 7) {
                                        this.m_GamePlayInfo.RetentionStar += 70;
                                    }
                                    this.m_GamePlayInfo.StageScore += 10;
                                }
                            } else if (this.m_UserSkill_StarInfo[i].Size == 2) {
                                // Small stars give 50 in infinity mode. Otherwise constellations
                                // 1..7 give 15, 20, 30, 40, 50, 50, 50, plus 5 score.
                                if (this.m_nIsInfinityMode == 1) {
                                    this.m_GamePlayInfo.RetentionStar += 50;
                                } else {
                                    if (this.m_GamePlayInfo.Constellation == 1) {
                                        this.m_GamePlayInfo.RetentionStar += 15;
                                    } else if (this.m_GamePlayInfo.Constellation == 2) {
                                        this.m_GamePlayInfo.RetentionStar += 20;
                                    } else if (this.m_GamePlayInfo.Constellation == 3) {
                                        this.m_GamePlayInfo.RetentionStar += 30;
                                    } else if (this.m_GamePlayInfo.Constellation == 4) {
                                        this.m_GamePlayInfo.RetentionStar += 40;
                                    } else if (this.m_GamePlayInfo.Constellation == 5) {
                                        this.m_GamePlayInfo.RetentionStar += 50;
                                    } else if (this.m_GamePlayInfo.Constellation == 6) {
                                        this.m_GamePlayInfo.RetentionStar += 50;
                                    } else if (this.m_GamePlayInfo.Constellation == 7) {
                                        this.m_GamePlayInfo.RetentionStar += 50;
                                    }
                                    this.m_GamePlayInfo.StageScore += 5;
                                }
                            }
                        }
                        this.m_UserSkill_StarInfo[i].memset(0);
                    } else {
                        this.m_UserSkill_StarInfo[i].nX += this.m_UserSkill_StarInfo[i].dX;
                        // Clamps pin nX to 85 and nY to 40 so the exact arrival check above can
                        // succeed on a later frame.
                        if (this.m_UserSkill_StarInfo[i].nX <= 85) {
                            this.m_UserSkill_StarInfo[i].nX = 85;
                        }
                        this.m_UserSkill_StarInfo[i].nY += this.m_UserSkill_StarInfo[i].dY;
                        if (this.m_UserSkill_StarInfo[i].dY < 0 && this.m_UserSkill_StarInfo[i].nY <= 40) {
                            this.m_UserSkill_StarInfo[i].nY = 40;
                        } else if (this.m_UserSkill_StarInfo[i].dY > 0 && this.m_UserSkill_StarInfo[i].nY >= 40) {
                            this.m_UserSkill_StarInfo[i].nY = 40;
                        }
                    }
                }
                i++;
            } else {
                this.m_UserSkill_StarInfo[i].nX += this.m_UserSkill_StarInfo[i].dX;
                // On first crossing x 350 while still fast, the star slows to dX -2. It picks a
                // vertical speed of 1..5 with the previous sign, and dY 0 turns upward.
                if (this.m_UserSkill_StarInfo[i].nX <= 350 && this.m_UserSkill_StarInfo[i].dX < -5) {
                    this.m_UserSkill_StarInfo[i].dX = -2;
                    if (this.m_UserSkill_StarInfo[i].dY > 0) {
                        this.m_UserSkill_StarInfo[i].dY = (MyRand() % 5) + 1;
                    } else if (this.m_UserSkill_StarInfo[i].dY <= 0) {
                        this.m_UserSkill_StarInfo[i].dY = ((MyRand() % 5) + 1) * -1;
                    }
                }
                // Big stars stop at x 143 and small ones at 138. Both then enter state 5 with
                // AniTime reset.
                if (this.m_UserSkill_StarInfo[i].Size == 1 && this.m_UserSkill_StarInfo[i].nX <= 143) {
                    this.m_UserSkill_StarInfo[i].nX = 143;
                    this.m_UserSkill_StarInfo[i].State = 5;
                    this.m_UserSkill_StarInfo[i].AniTime = 0;
                } else if (this.m_UserSkill_StarInfo[i].Size == 2 && this.m_UserSkill_StarInfo[i].nX <= 138) {
                    this.m_UserSkill_StarInfo[i].nX = 138;
                    this.m_UserSkill_StarInfo[i].State = 5;
                    this.m_UserSkill_StarInfo[i].AniTime = 0;
                } else {
                    this.m_UserSkill_StarInfo[i].nY += this.m_UserSkill_StarInfo[i].dY;
                    // The star bounces between y 20 and m_nEndLinePosition by reversing dY.
                    if (this.m_UserSkill_StarInfo[i].nY <= 20) {
                        this.m_UserSkill_StarInfo[i].nY = 20;
                        this.m_UserSkill_StarInfo[i].dY *= -1;
                    } else if (this.m_UserSkill_StarInfo[i].nY >= this.m_nEndLinePosition) {
                        this.m_UserSkill_StarInfo[i].nY = this.m_nEndLinePosition;
                        this.m_UserSkill_StarInfo[i].dY *= -1;
                    }
                }
                i++;
            }
        }
        return false;
    }

    void Init_UserSkill_Star_InMap_Moving_Effect() {
        for (int i = 0; i < 50; i++) {
            this.m_UserSkill_StarMoveInfo[i].nX = 0;
            this.m_UserSkill_StarMoveInfo[i].nY = 0;
            this.m_UserSkill_StarMoveInfo[i].AniTime = 0;
        }
    }

    /**
     * Records a trail point at the star's position in the first slot whose nX and nY are both 0.
     * When all 50 are taken, the point is dropped.
     */
    void Add_UserSkill_Star_InMap_Moving_Effect(int StarIndex) {
        int i = 0;
        while (i < 50 && (this.m_UserSkill_StarMoveInfo[i].nX != 0 || this.m_UserSkill_StarMoveInfo[i].nY != 0)) {
            i++;
        }
        if (i < 50) {
            this.m_UserSkill_StarMoveInfo[i].nX = this.m_UserSkill_StarInfo[StarIndex].nX;
            this.m_UserSkill_StarMoveInfo[i].nY = this.m_UserSkill_StarInfo[StarIndex].nY;
            this.m_UserSkill_StarMoveInfo[i].AniTime = 0;
        }
    }

    /**
     * Stage 1 of constellation 1 gets 10 HP and its other stages below 5 get 100. Later stages get
     * 210 per constellation, so constellation 3 gets 630. A constellation below 1 keeps HP 0 from
     * the reset.
     */
    void Set_GodTower_Info() {
        this.m_AteaTowerInfo.memset(0);
        if (this.m_GamePlayInfo.Constellation > 1 || (this.m_GamePlayInfo.Constellation == 1 && this.m_GamePlayInfo.StageNum >= 5)) {
            this.m_AteaTowerInfo.Max_Hp = this.m_GamePlayInfo.Constellation * 210;
            this.m_AteaTowerInfo.Now_Hp = this.m_AteaTowerInfo.Max_Hp;
        } else if (this.m_GamePlayInfo.Constellation == 1 && this.m_GamePlayInfo.StageNum == 1) {
            this.m_AteaTowerInfo.Max_Hp = 10;
            this.m_AteaTowerInfo.Now_Hp = this.m_AteaTowerInfo.Max_Hp;
        } else if (this.m_GamePlayInfo.Constellation == 1 && this.m_GamePlayInfo.StageNum < 5) {
            this.m_AteaTowerInfo.Max_Hp = 100;
            this.m_AteaTowerInfo.Now_Hp = this.m_AteaTowerInfo.Max_Hp;
        }
        this.m_AteaTowerInfo.Type = 1;
        this.m_AteaTowerInfo.BlockNum = 18;
        // Keeps BlockNum within 8..31.
        if (this.m_AteaTowerInfo.BlockNum <= 7) {
            this.m_AteaTowerInfo.BlockNum = 8;
        } else if (this.m_AteaTowerInfo.BlockNum >= 34) {
            this.m_AteaTowerInfo.BlockNum = 31;
        }
        this.m_AteaTowerInfo.nY = 1265;
        this.m_AteaTowerInfo.AniTime = 4000;
        this.m_AteaTowerInfo.AttackTime = 0;
        this.m_AteaTowerInfo.Attack_nY = -1;
        this.m_AteaTowerInfo.IsAttack = 0;
        // With nY 1265, the highest map top is 765 and the end line is 1415, which is the lower
        // bounce limit for drifting stars.
        this.m_nMaxShowMapTop = this.m_AteaTowerInfo.nY - 500;
        this.m_nEndLinePosition = this.m_AteaTowerInfo.nY + 150;
    }
}
