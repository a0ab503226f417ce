/*
 * Draws three kinds of overlay onto the screen from the shared GameData singleton: the guardian's
 * attack-power and HP panel, each map army's HP gauge with its buff, heal and shield icons, and
 * the tutorial message box, whose closing moves the tutorial on to its next step. Every method
 * uses the same failure rule: when a draw or load call fails, it sets m_nGameState to 9000 and
 * returns true; false means drawing went on normally. The countdowns and animations advance by
 * m_nTimeTerm on each call, so how fast they run depends on how often the methods are called. The
 * image holders in m_pTier, m_pHpAttackInfoImage and m_pTutorialImage are dereferenced without
 * null checks, so they must hold loaded images before any draw method runs.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.HP_ATTACK_INFO_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.TUTORIAL_IMAGE;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {

	/**
	 * Shared game state read and written by every method here: the guardian list and index, map
	 * blocks, tutorial progress, the time step and the game-state code.
	 */
	GameData			m_pDGData = GameData.getInstance(mContext);
	UI_TIER_IMAGE		m_pTier;
	/**
	 * The Number bitmap is a vertical strip of digit glyphs, each 12 wide and 10 tall, stored in
	 * value order so the glyph for digit d starts at row d*10.
	 */
	HP_ATTACK_INFO_IMAGE				m_pHpAttackInfoImage;
	TUTORIAL_IMAGE						m_pTutorialImage;
    /**
     * Returns false at once while the current guardian's HpAttackInfoShowTime is zero or less, so
     * the panel appears only while that countdown is running.
     */
    boolean Draw_Guardian_Hp_Attack_Info_Image() {
        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].HpAttackInfoShowTime <= 0) return false;

        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean ret;

        HsRt.left = 0; HsRt.right = 33; HsRt.top = 0; HsRt.bottom = 69; // hp / attack power 정보 배경.
        ScRt.left = 80; ScRt.right = ScRt.left + 33; ScRt.top = 202; ScRt.bottom = ScRt.top + 69;

        // Each blit is attempted only when Check_Blt_Image_Size returns 0; any other result skips
        // that piece without counting as a failure.
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            ret = MyDrawBitmap(m_pTier.GuardianHPAttackInfoBg, HsRt, ScRt);

            if (IsFailed(ret)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Guardian Max Hp And Max Attack Info Background Error" + "");
                return true;
            }
        }

        // The attack power is formatted in decimal and drawn one digit at a time from the last
        // character back to the first.
        String strNum = String.format("%d", m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackPower);
        char[] InfoNum = strNum.toCharArray();

        int len = strNum.length();
        int i;
        if (len > 0) {
            HsRt.left = 0;
            HsRt.right = 12;
            ScRt.left = 100;
            ScRt.right = ScRt.left + 12;
            for (i = len - 1; i >= 0; i--) {
                // Only the characters '0' to '9' are drawn, so a leading minus sign from a
                // negative value is skipped while still taking up a slot in the position math.
                if ((InfoNum[i] >= '1' && InfoNum[i] <= '9') || InfoNum[i] == '0') {
                    // Subtracting 0x30 turns the character into its digit value, which picks the
                    // glyph's row in the strip; '7' gives rows 70 to 80.
                    HsRt.top = (InfoNum[i] - 0x30) * 10;
                    HsRt.bottom = HsRt.top + 10;
                    // The last digit sits at y=244 and each earlier digit is placed 10 pixels
                    // higher, so the number reads top to bottom in one column at x=100. For 57,
                    // '7' is drawn at 244 and '5' at 234.
                    ScRt.top = 244 - ((len - 1 - i) * 10);
                    ScRt.bottom = ScRt.top + 10;
                    if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        ret = MyDrawBitmap(m_pHpAttackInfoImage.Number, HsRt, ScRt);
                        if (IsFailed(ret)) {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Draw Guardian Max Attack Info Num Error" + "");
                            return true;
                        }
                    }
                }
            }
        }

        // Hp.Total uses the same digit drawing, but in a column at x=88 whose last digit sits at
        // y=254.
        strNum = String.format("%d", m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Total);
        InfoNum = strNum.toCharArray();

        len = strNum.length();
        if (len > 0) {
            HsRt.left = 0;
            HsRt.right = 12;
            ScRt.left = 88;
            ScRt.right = ScRt.left + 12;
            for (i = len - 1; i >= 0; i--) {
                if ((InfoNum[i] >= '1' && InfoNum[i] <= '9') || InfoNum[i] == '0') {
                    HsRt.top = (InfoNum[i] - 0x30) * 10;
                    HsRt.bottom = HsRt.top + 10;
                    ScRt.top = 254 - ((len - 1 - i) * 10);
                    ScRt.bottom = ScRt.top + 10;
                    if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        ret = MyDrawBitmap(m_pHpAttackInfoImage.Number, HsRt, ScRt);
                        if (IsFailed(ret)) {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Draw Guardian Max Attack Info Num Error" + "");
                            return true;
                        }
                    }
                }
            }
        }
        // The countdown only moves after both numbers are drawn, so a failed draw leaves the time
        // unchanged; it is clamped at 0 so the check at entry stops further drawing.
        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].HpAttackInfoShowTime -= m_pDGData.m_nTimeTerm;
        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].HpAttackInfoShowTime <= 0) m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].HpAttackInfoShowTime = 0;

        return false;
    }

    /**
     * Draws the HP bar for the army on floor Floor of block BlockNum and then its status icons,
     * placing them relative to ArmyScRt.
     */
    boolean Draw_One_Army_Hp_GaugeBar_Image(int BlockNum, int Floor, MYRECT ArmyScRt) {
        int NowHpBarRatio;

        // 해당 army Hp Gauge Bar Show Time > 0 이면 그려 줌.
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime > 0) {
            // Bar length in pixels, 0 to 55, is (NowHp + HpUpSum) / MaxHp * 55, cut down to a
            // whole number. For example, 30 + 0 over 100 gives 16.5, which becomes 16. The
            // division is done in double, so a MaxHp of 0 gives Infinity (clamped to 55) or NaN
            // (cast to 0) instead of throwing.
            NowHpBarRatio = (int) ((double) (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp + m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum) / (double) m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp * 55.0);

            // Clamps to the range the gauge images can show; HP above MaxHp would otherwise
            // overrun the bar.
            if (NowHpBarRatio < 0) NowHpBarRatio = 0;
            else if (NowHpBarRatio > 55) NowHpBarRatio = 55;

            // An army that still has HP always shows at least 1 pixel. For example, 1 out of 100
            // gives 0.55, which truncates to 0 and is raised to 1, so a living army never looks
            // empty.
            if (NowHpBarRatio <= 0 && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp + m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum) > 0) NowHpBarRatio = 1;

            // The gauge drawer is chosen by Tier (1 to 4) together with ArmyNum (1, 2, 3 or 5).
            // Any other pair draws no bar. Because the tests exclude each other, their order does
            // not matter.
            if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
                if (Draw_One_Army_1_1_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
                if (Draw_One_Army_1_2_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
                if (Draw_One_Army_1_3_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
                if (Draw_One_Army_1_5_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
                if (Draw_One_Army_2_3_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
                if (Draw_One_Army_2_1_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
                if (Draw_One_Army_2_2_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
                if (Draw_One_Army_2_5_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
                if (Draw_One_Army_3_1_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
                if (Draw_One_Army_3_2_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
                if (Draw_One_Army_3_3_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
                if (Draw_One_Army_3_5_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) {
                if (Draw_One_Army_4_1_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
                if (Draw_One_Army_4_2_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
                if (Draw_One_Army_4_3_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
                if (Draw_One_Army_4_5_Hp_GaugeBar_Image(BlockNum, Floor, NowHpBarRatio, ArmyScRt)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }
        }

        // The icons are drawn whether or not the bar is shown. Since each branch is entered only
        // when its draw returns true, a successful draw falls through to the next test. So the
        // buff icon (when NowHp > 0), the heal effect and the shield effect are each tried in turn
        // while their conditions hold, and the first failure ends the call. The heal and shield
        // effects also need State to be one of 3, 4, 6, 9, 10 or 11.
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0 && Draw_Tower_Army_Buff_Icon_Image(BlockNum, Floor, ArmyScRt)) {
            m_pDGData.m_nGameState = 9000;
            return true;
        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime > 0 && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 11 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 9 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 10) && Draw_Heal_Effect_Image(BlockNum, Floor, ArmyScRt)) {
            m_pDGData.m_nGameState = 9000;
            return true;
        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime > 0 && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 11 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 9 || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 10) && Draw_Shield_Effect_Image(BlockNum, Floor, ArmyScRt)) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        return false;
    }

    /**
     * Draws the tutorial box, its text and the continue button. It also runs the button's timer,
     * which closes the box and moves m_nIsTutorial on to its next step.
     */
    boolean Draw_Tutorial_Message_Box_Image() {
        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
        boolean Ret;

        // The box and its text are drawn with the two-argument MyDrawBitmap, which takes only a
        // destination rectangle, at fixed screen positions.
        ScRt.left = 137;
        ScRt.right = ScRt.left + 320;
        ScRt.top = 132;
        ScRt.bottom = ScRt.top + 536;

        Ret = MyDrawBitmap(m_pTutorialImage.Message_Box, ScRt);

        if (IsFailed(Ret)) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Tutorial Message Box Error" + "");
            return true;
        }

        ScRt.left = 261;
        ScRt.right = ScRt.left + 188;
        ScRt.top = 146;
        ScRt.bottom = ScRt.top + 512;

        Ret = MyDrawBitmap(m_pTutorialImage.Screen_Msg, ScRt);

        if (IsFailed(Ret)) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Tutorial Message Box Text Error" + "");
            return true;
        }

        int AniNum;

        // Continue_Button_AniTime has two ranges. Below 10000 it drives a looping three-frame
        // animation; at 10000 or above it counts down to closing the box.
        if (m_pDGData.m_TutorialInfo.Continue_Button_AniTime < 10000) {
            // Each frame lasts 200 time units and is clamped to 0 to 2. For example, 450 / 200 =
            // 2, so the source rectangle starts at 2 * 87 = 174 in the sheet.
            AniNum = m_pDGData.m_TutorialInfo.Continue_Button_AniTime / 200;

            if (AniNum < 0) AniNum = 0;
            else if (AniNum >= 3) AniNum = 2;

            HsRt.left = AniNum * 87;
            HsRt.right = HsRt.left + 87;
            HsRt.top = 0;
            HsRt.bottom = 86;

            ScRt.left = 162;
            ScRt.right = ScRt.left + 87;
            ScRt.top = 560;
            ScRt.bottom = ScRt.top + 86;

            Ret = MyDrawBitmap(m_pTutorialImage.Continue_Button, HsRt, ScRt);

            if (IsFailed(Ret)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Tutorial Message Box Button 1 Error" + "");
                return true;
            }

            m_pDGData.m_TutorialInfo.Continue_Button_AniTime += m_pDGData.m_nTimeTerm;

            // Any value of 600 or more is reset to 0, so the animation loops through frames 0, 1
            // and 2. This branch alone can never raise the timer to 10000; it must already have
            // been set to 10000 or more before the closing steps start.
            if (m_pDGData.m_TutorialInfo.Continue_Button_AniTime >= 600) m_pDGData.m_TutorialInfo.Continue_Button_AniTime = 0;
        } else if (m_pDGData.m_TutorialInfo.Continue_Button_AniTime >= 10000) {
            // Once in the closing range, the static Continue_Button2 image is drawn instead of the
            // animated sheet.
            ScRt.left = 162;
            ScRt.right = ScRt.left + 87;
            ScRt.top = 560;
            ScRt.bottom = ScRt.top + 86;

            Ret = MyDrawBitmap(m_pTutorialImage.Continue_Button2, ScRt);

            if (IsFailed(Ret)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Tutorial Message Box Button 2 Error" + "");
                return true;
            }
        }

        // WaveBar.Now is set to 100000 on every call while the box is up. Only steps 1 and 10
        // below put it back to 100 when the box closes.
        m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;

        // This check runs after the drawing above, so the timer also advances in the same call
        // that first draws Continue_Button2. The box closes after 1000 time units, once the timer
        // reaches 11000.
        if (m_pDGData.m_TutorialInfo.Continue_Button_AniTime >= 10000) {
            m_pDGData.m_TutorialInfo.Continue_Button_AniTime += m_pDGData.m_nTimeTerm;

            if (m_pDGData.m_TutorialInfo.Continue_Button_AniTime >= 11000) {
                // Closing clears Message_Box and resets the timer first, so a step that sets
                // Message_Box back to 1 starts its new box with a fresh animation.
                m_pDGData.m_TutorialInfo.Message_Box = 0;
                m_pDGData.m_TutorialInfo.Continue_Button_AniTime = 0;

                // Each step number moves to the next one and loads that step's tutorial images. A
                // step with no branch here (2, 4, 5 and others) just closes the box and stays
                // where it is.
                if (m_pDGData.m_nIsTutorial == 1) {
                    m_pDGData.m_GamePlayInfo.WaveBar.Now = 100;
                    m_pDGData.m_nIsTutorial = 2;

                    if (Loading_Tutorial_Image(0, 1, 1)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                } else if (m_pDGData.m_nIsTutorial == 3) {
                    m_pDGData.m_nIsTutorial = 4;

                    if (Loading_Tutorial_Image(0, 1, 2)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                } else if (m_pDGData.m_nIsTutorial == 7) {
                    m_pDGData.m_nIsTutorial = 8;
                    m_pDGData.m_UIbottomUserArmyInfo.TouchIndex = 0;
                    m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy = 0;
                    m_pDGData.m_UIbottomUserArmyInfo.ShowTime = 0;

                    if (Tutorial_Make_Army_InMap(7, 0, 1, 1)) {        // Tier 1 - 1
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }

                    if (Loading_Tutorial_Image(0, 1, 2)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                } else if (m_pDGData.m_nIsTutorial == 10) {
                    m_pDGData.m_nIsTutorial = 11;

                    m_pDGData.m_GamePlayInfo.WaveBar.Now = 100;

                    if (Tutorial_Make_Army_InMap(7, 0, 1, 1)) {        // Tier 1 - 1
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }

                    if (Tutorial_Make_Army_InMap(7, 1, 1, 1)) {    // Tier 1 - 1
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }

                    m_pDGData.m_BlockInfo[7].MapArmy[0].TreeAniTime = 21000;

                    if (Loading_Tutorial_Image(0, 2, 0)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                } else if (m_pDGData.m_nIsTutorial == 12) {
                    m_pDGData.m_nIsTutorial = 13;

                    if (Tutorial_Make_Army_InMap(7, 0, 1, 1)) {        // Tier 1 - 1
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }

                    if (Loading_Tutorial_Image(0, 3, 2)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                } else if (m_pDGData.m_nIsTutorial == 21) {
                    m_pDGData.m_nIsTutorial = 22;

                    if (Loading_Tutorial_Image(1, 0, 0)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }

                    m_pDGData.m_TutorialInfo.Message_Box = 1;
                } else if (m_pDGData.m_nIsTutorial == 22) {
                    m_pDGData.m_nIsTutorial = 23;

                    if (Loading_Tutorial_Image(1, 0, 0)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }

                    m_pDGData.m_TutorialInfo.Message_Box = 1;
                } else if (m_pDGData.m_nIsTutorial == 23) {
                    // Step 23 does not change m_nIsTutorial here; Tutorial_End_Stage_Select_Start
                    // takes over from this point.
                    if (Tutorial_End_Stage_Select_Start()) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                } else if (m_pDGData.m_nIsTutorial == 100) {
                    m_pDGData.m_nIsTutorial = 0;

                    m_pDGData.Init_Tutorial_Info();

                    FreeSurface_Tutorial_Image();
                }
            }
        }

        return false;
    }

}
