package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameData {
    GUARDIAN_INFO[] mGuardianInfoAry;          // 魔王

    int mGuardianNo;

    BEATEN_EFFECT_INFO[] m_Beaten_EffectInfo;

    /**
     * 取得魔王伤害区域
     *
     * @param Gudian_DamageBox 魔王伤害线
     * @return 伤害块数量
     */
    int Get_Guardian_Multi_DamageBox(MYRECT[] Gudian_DamageBox) {
        // No boxes when Hp is at or below 0, or State is 0, 1, 2 or 8. Any State not handled
        // below, such as 9 or a negative one, also returns 0 because n stays 0. Set_Guardian_Death
        // sets State 8, so a dead guardian never reports a box.
        if (0 >= mGuardianInfoAry[mGuardianNo].Hp.Now || 0 == mGuardianInfoAry[mGuardianNo].State || 1 == mGuardianInfoAry[mGuardianNo].State
                || 2 == mGuardianInfoAry[mGuardianNo].State || 8 == mGuardianInfoAry[mGuardianNo].State) {
            return 0;
        }
        // Gudian_DamageBox must hold at least 3 non-null entries. They are filled from index 0,
        // and entries past the returned count are left as they were.
        int n = 0;
        int AniNum = 0;
        int BoxIndex = 0;

        // AniTime 0 to 599 steps frames 0 to 4, one every 120. From 600 the frame counts back
        // down, e.g. 850 gives 4 - 250/120 = 2. Past 1199 the result goes negative and is clamped
        // to 0.
        if (3 == mGuardianInfoAry[mGuardianNo].State) {
            if (mGuardianInfoAry[mGuardianNo].AniTime < 600) {
                AniNum = mGuardianInfoAry[mGuardianNo].AniTime / 120;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 600) {
                AniNum = (mGuardianInfoAry[mGuardianNo].AniTime - 600) / 120;
                AniNum = 4 - AniNum;
            }

            // The clamp keeps the left shift AniNum * 3 within 0 to 12. Java integer division
            // truncates toward zero, so AniTime from -119 to -1 still gives frame 0.
            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum > 4) {
                AniNum = 4;
            }

            // Both boxes slide left 3 pixels per frame. Each box is right = left + width and
            // bottom = top + height, here 67 wide and 70 high.
            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX - AniNum * 3 + (67 - 13);
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 67;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + 11;
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 76 - 6;
            BoxIndex++;

            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX - AniNum * 3 + 3;
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 64;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + (60 - 13);
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 126 - 17;
            BoxIndex++;

            n = BoxIndex;
        } else if (4 == mGuardianInfoAry[mGuardianNo].State) {
            // This is the same rise and fall as State 3, at 80 per frame over frames 0 to 5, so
            // the shift is 0 to 15. For example, 560 gives 5 - 80/80 = 4.
            if (mGuardianInfoAry[mGuardianNo].AniTime < 480) {
                AniNum = mGuardianInfoAry[mGuardianNo].AniTime / 80;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 480) {
                AniNum = (mGuardianInfoAry[mGuardianNo].AniTime - 480) / 80;
                AniNum =  5 - AniNum;
            }

            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum > 5) {
                AniNum = 5;
            }

            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX - AniNum * 3 + (68 - 27);
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 62;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + 11;
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 81 - 11;
            BoxIndex++;


            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX - AniNum * 3 + 14;
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 50;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + (75 - 11);
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 118 - 11;
            BoxIndex++;

            n = BoxIndex;
        } else if (7 == mGuardianInfoAry[mGuardianNo].State) {
            // State 7 boxes do not depend on AniTime.
            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 2 + 32;
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 77;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 7 + 7;
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 78 - 9;
            BoxIndex++;

            Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 2;
            Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 67;
            Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 7 + 50;
            Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 110;
            BoxIndex++;

            n = BoxIndex;
        } else if (5 == mGuardianInfoAry[mGuardianNo].State) {
            // Below 480 the frame is AniTime/120, at most 3 (479/120). Frame 0 uses a box 9 pixels
            // taller. Frames 1 to 3 start 9 pixels lower and end at the same bottom, nY + 84.
            if (mGuardianInfoAry[mGuardianNo].AniTime < 480) {
                AniNum = mGuardianInfoAry[mGuardianNo].AniTime / 120;

                if (AniNum < 0) {
                    AniNum = 0;
                } else if (AniNum >= 4) {
                    AniNum = 4 - 1;
                }

                if (AniNum == 0) {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 6;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 135;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 12 + 10;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 95 - 9;
                    BoxIndex++;
                } else {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 6;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 135;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 12 + 19;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 77;
                    BoxIndex++;
                }
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 480) {
                // From 480 onward there are three fixed boxes with no upper time limit.
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 7 + 25;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (80 - 31);
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 11 + (64 - 37);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 69 - 39;
                BoxIndex++;

                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 7 + 74;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 85 - 33;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 11 + 8;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 77;
                BoxIndex++;


                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 7;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 85 - 11;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 11 + (156 - 99);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 191 - 104;
                BoxIndex++;
            }

            n = BoxIndex;
        } else if (6 == mGuardianInfoAry[mGuardianNo].State) {
            // State 6 picks boxes by AniTime band. Below 2000 (negatives included) and 30000 to
            // 39999 both give the frame-0 boxes of State 4 with no shift. AniTime from 2000 to
            // 9999, or 60000 and up, matches no band and returns 0.
            if (mGuardianInfoAry[mGuardianNo].AniTime < 2000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (68 - 27);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 62;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + 11;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 81 - 11;
                BoxIndex++;

                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 14;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 50;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + (75 - 11);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 118 - 11;
                BoxIndex++;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 10000 && mGuardianInfoAry[mGuardianNo].AniTime < 20000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (96 - 83);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (96 - 13);
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + (106 - 31);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 107 - 75;
                BoxIndex++;

                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (137 - 80);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (137 - 57);
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 14;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 99 - 14;
                BoxIndex++;


                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (96 - 59);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (96 - 37);
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 107;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 191 - 107;
                BoxIndex++;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 20000 && mGuardianInfoAry[mGuardianNo].AniTime < 30000) {
                // AniTime counts up from 20000, and every 100 is one frame. Frame 3 and later
                // clamp to frame 2. For example, 20150 gives frame 1, and 20900 gives frame 2,
                // whose two boxes then hold until 30000.
                AniNum = (mGuardianInfoAry[mGuardianNo].AniTime - 20000) / 100;

                if (AniNum < 0) {
                    AniNum = 0;
                } else if (AniNum >= 3) {
                    AniNum = 3 - 1;
                }

                if (AniNum == 0) {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (96 - 83);
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (96 - 13);
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + (106 - 31);
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 107 - 75;
                    BoxIndex++;

                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (137 - 80);
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (137 - 57);
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 14;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 99 - 14;
                    BoxIndex++;


                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (96 - 59);
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + (96 - 37);
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 107;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 191 - 107;
                    BoxIndex++;
                } else if (AniNum == 1) {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 64;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 60;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 94 - 60;
                    BoxIndex++;

                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 64;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 119 - 64;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 8;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 105 - 8;
                    BoxIndex++;


                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 17;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 73 - 17;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 94;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 191 - 94;
                    BoxIndex++;
                } else if (AniNum == 2) {
                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 48;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 134 - 48;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 10;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 105 - 10;
                    BoxIndex++;

                    Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 20;
                    Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 70 - 20;
                    Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY + 77;
                    Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 178 - 77;
                    BoxIndex++;
                }
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 30000 && mGuardianInfoAry[mGuardianNo].AniTime < 40000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + (68 - 27);
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 62;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + 11;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 81 - 11;
                BoxIndex++;

                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX + 14;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 50;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 20 + (75 - 11);
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 118 - 11;
                BoxIndex++;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 40000 && mGuardianInfoAry[mGuardianNo].AniTime < 50000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 180 - 50;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 7 + 7;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 89 - 7;
                BoxIndex++;
            } else if (mGuardianInfoAry[mGuardianNo].AniTime >= 50000 && mGuardianInfoAry[mGuardianNo].AniTime < 60000) {
                Gudian_DamageBox[BoxIndex].left = mGuardianInfoAry[mGuardianNo].nX;
                Gudian_DamageBox[BoxIndex].right = Gudian_DamageBox[BoxIndex].left + 167 - 37;
                Gudian_DamageBox[BoxIndex].top = mGuardianInfoAry[mGuardianNo].nY - 4 + 11;
                Gudian_DamageBox[BoxIndex].bottom = Gudian_DamageBox[BoxIndex].top + 167 - 86;
                BoxIndex++;
            }

            n = BoxIndex;
        }

        // Number of filled entries: 0, 1, 2 or 3.
        return n;
    }

    /**
     * 设置魔王死亡
     */
    void Set_Guardian_Death() {
        // State 8 is one of the states Get_Guardian_Multi_DamageBox rejects. Timers and attack
        // flags are reset so nothing from the previous state carries over.
        mGuardianInfoAry[mGuardianNo].State = 8;
        mGuardianInfoAry[mGuardianNo].IsDischarge = 0;
        mGuardianInfoAry[mGuardianNo].Attack_IsDamage = 0;
        mGuardianInfoAry[mGuardianNo].NowDelayTime = 0;
        mGuardianInfoAry[mGuardianNo].AniTime = 0;
        mGuardianInfoAry[mGuardianNo].AddHpTime = -60000;
        mGuardianInfoAry[mGuardianNo].LowHpWarningTime = 0;

        mGuardianInfoAry[mGuardianNo].HpAttackInfoShowTime = 0;
    }

    // Puts a beaten effect into the first free slot (nX and nY both 0)
    void Set_Guardian_Beaten_Effect(int Effect_nX, int Effect_nY, int Type) {
        int i = 0;

        // The pool is a fixed 100 slots, so m_Beaten_EffectInfo must hold at least 100 entries. If
        // no slot is free, the effect is dropped without notice.
        for (i = 0; i < 100; i++) {
            if (m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0) {
                // Only Type 0 adds MyRand() % 20 to the x position. Positive types use Effect_nX
                // exactly.
                if (Type == 0) {
                    m_Beaten_EffectInfo[i].nX = Effect_nX + MyRand() % 20;
                } else if (Type > 0) {
                    m_Beaten_EffectInfo[i].nX = Effect_nX;
                }

                m_Beaten_EffectInfo[i].nY = Effect_nY;

                m_Beaten_EffectInfo[i].AniTime = 0;

                // The stored Type is a separate code from the Type passed in. Inputs 0, 1 and 7 to
                // 13 all store 10000. Any input not listed, e.g. 16, leaves the slot's previous
                // Type in place.
                if (993 == Type) {
                    m_Beaten_EffectInfo[i].Type = 993;
                } else if (0 == Type || 1 == Type || 7 == Type || 8 == Type || 9 == Type || 10 == Type || 11 == Type || 12 == Type || 13 == Type) {
                    m_Beaten_EffectInfo[i].Type = 10000;
                } else if (2 == Type) {
                    m_Beaten_EffectInfo[i].Type = 50000;
                } else if (3 == Type) {
                    m_Beaten_EffectInfo[i].Type = 1;
                } else if (4 == Type) {
                    m_Beaten_EffectInfo[i].Type = 4;
                } else if (5 == Type) {
                    m_Beaten_EffectInfo[i].Type = 60000;
                } else if (6 == Type) {
                    m_Beaten_EffectInfo[i].Type = 2;
                } else if (14 == Type) {
                    m_Beaten_EffectInfo[i].Type = 7;
                } else if (15 == Type) {
                    m_Beaten_EffectInfo[i].Type = 8;
                }

                break;
            }
        }
    }

    // Hp 降到 0 以下表示死亡
    void Decrease_Guardian_Hp(int DecreaseHp) {
        mGuardianInfoAry[mGuardianNo].Hp.Now -= DecreaseHp;

        // In State 6 a lethal hit does not call Set_Guardian_Death. Hp simply stays at or below 0,
        // and that alone makes Get_Guardian_Multi_DamageBox return 0. Hp is never clamped, and a
        // negative DecreaseHp raises it.
        if (mGuardianInfoAry[mGuardianNo].Hp.Now <= 0) {
            if (mGuardianInfoAry[mGuardianNo].State != 6) {
                Set_Guardian_Death();
            }
        } else {
            // A hit that leaves Hp above 0 in State 3 or 4 switches to State 7 and restarts
            // AniTime. A hit in any other state changes only Hp.
            if (mGuardianInfoAry[mGuardianNo].State == 3 || mGuardianInfoAry[mGuardianNo].State == 4) {
                mGuardianInfoAry[mGuardianNo].State = 7;
                mGuardianInfoAry[mGuardianNo].AniTime = 0;
            }
        }
    }
}
