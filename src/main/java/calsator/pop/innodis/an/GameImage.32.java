/*
 * Draws guardian and monster sprites each frame from the shared GameData state, and moves that
 * state forward as it draws. The guardian attack routine treats the guardian's AniTime as a
 * timeline split into bands: 0–20000, 20000–100000, then each following 100000. Each band picks a
 * sprite sheet, a frame and a screen offset, and every call adds m_nTimeTerm; the strike band also
 * kills monsters in reach. The monster routine picks a drawing method from each slot's state. Both
 * return true after a failure, with m_nGameState set to 9000, and false otherwise.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Keeps no drawing state beyond its three fields; every position, timer and counter it reads or
 * writes lives in GameData, so changes made here are visible to every other user of that instance.
 */
public class GameImage {

    /**
     * Guardian sprite sheets; the attack routine reads Move, Back_Move, Attack_2, Attack_2_After1,
     * Attack_2_After2 and Attack_2_After_Effect from it, so it must be set before the first draw.
     */
    GUARDIAN_IMAGE m_pGuardianImage;

    /**
     * Fetched once when the object is built; all guardian and monster reads and writes go through
     * this shared instance.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Only its mAniTime is used here, reset to 0 along with the guardian's own AniTime when the
     * attack ends, so the next animation starts from its first frame.
     */
    GuardianImage mGuardianImg;

    /**
     * Draws one frame of the second attack for guardian mGuardianNo and advances its AniTime by
     * m_nTimeTerm. The band that AniTime falls in picks the step, and the step changes when
     * AniTime grows past the band edge or jumps to 200000, 500000 or 0 below. Returns true only
     * when a bitmap draw or the stage-clear message fails, after setting m_nGameState to 9000.
     */
    boolean Draw_Guardian_1_Attack_2_Image() {
        // Source rectangle in the sprite sheet and destination rectangle on screen; whichever band
        // runs fills both, and they reach MyDrawBitmap only when Check_Blt_Image_Size returns 0.
        MYRECT m_nBmpRect = new MYRECT();
        MYRECT DrawRect = new MYRECT();

        int AniNum;
        // First band: the Move sheet, six 132x171 frames of 80 time units each, looping. Example:
        // AniTime 560 gives AniNum 7, 7 % 6 = 1, so the source starts at x 132.
        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 20000) {
            AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime / 80;
            // Clamps a negative AniTime so the frame index, and with it the source rectangle,
            // never moves left of the sheet.
            if (AniNum < 0)
                AniNum = 0;
            m_nBmpRect.left = (AniNum % 6) * 132;
            m_nBmpRect.right = m_nBmpRect.left + 132;
            m_nBmpRect.top = 0;
            m_nBmpRect.bottom = 171;
            DrawRect.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            DrawRect.right = DrawRect.left + 132;
            // nY is a map coordinate, so subtracting m_nShowMapTop scrolls it into screen space;
            // this sprite is also drawn 20 above nY.
            DrawRect.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 20 - m_pDGData.m_nShowMapTop;
            DrawRect.bottom = DrawRect.top + 171;
            // A nonzero size-check result only skips the draw and is not a failure; AniTime still
            // advances below, so the timeline keeps moving.
            if (Check_Blt_Image_Size(m_nBmpRect, DrawRect) == 0) {
                if (IsFailed(MyDrawBitmap(m_pGuardianImage.Move, m_nBmpRect, DrawRect))) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Attack 2-0 Error");
                    return true;
                }
            }
            // The time is added after drawing, so the frame drawn matches the time at entry; with
            // m_nTimeTerm 0 the animation would not move.
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
        } else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 20000 &&
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 100000) {
            // Second band: one fixed 45x59 Back_Move frame for the whole span.
            m_nBmpRect.left = 0;
            m_nBmpRect.right = 45;
            m_nBmpRect.top = 0;
            m_nBmpRect.bottom = 59;
            DrawRect.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            DrawRect.right = DrawRect.left + 45;
            // The top is set 59 above nY, so the frame's bottom sits exactly at nY on screen.
            DrawRect.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 59 - m_pDGData.m_nShowMapTop;
            DrawRect.bottom = DrawRect.top + 59;
            if (Check_Blt_Image_Size(m_nBmpRect, DrawRect) == 0) {
                if (IsFailed(MyDrawBitmap(m_pGuardianImage.Back_Move, m_nBmpRect, DrawRect))) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Attack 2-00 Error");
                    return true;
                }
            }
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
        } else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 100000 &&
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 200000) {
            // Third band: the first 147x191 Attack_2 frame stays on screen while hits are resolved
            // below. This band ends when the kill loop jumps AniTime to 200000, or when time
            // reaches it.
            m_nBmpRect.left = 0;
            m_nBmpRect.right = m_nBmpRect.left + 147;
            m_nBmpRect.top = 0;
            m_nBmpRect.bottom = 191;
            DrawRect.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            DrawRect.right = DrawRect.left + 147;
            // Attack_2 is drawn with its top at nY, unlike the Move frames, which start 20 above
            // it.
            DrawRect.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            DrawRect.bottom = DrawRect.top + 191;
            if (Check_Blt_Image_Size(m_nBmpRect, DrawRect) == 0) {
                if (IsFailed(MyDrawBitmap(m_pGuardianImage.Attack_2, m_nBmpRect, DrawRect))) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Attack 2-1 Error");
                    return true;
                }
            }

            // Hits are only checked while the guardian stands at x 113, has nY above 0, and has
            // fewer than 5 kills in this attack.
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX == 113 &&
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY > 0 &&
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum < 5) {
                // Scans all 50 monster slots; a slot is a live target when its Type and NowHp are
                // positive and its nY is above 5.
                for (int i = 0; i < 50; i++) {
                    if (m_pDGData.m_MapMonsterInfo[i].Type > 0 &&
                            m_pDGData.m_MapMonsterInfo[i].NowHp > 0 &&
                            m_pDGData.m_MapMonsterInfo[i].nY > 5 &&
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum < 5) {
                        //공격을 5번 이상하지 않고 공격 범위내에 몬스터가 있는 경우

                        if (m_pDGData.m_MapMonsterInfo[i].nX == 113 &&
                                (m_pDGData.m_MapMonsterInfo[i].nY >= m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 70 && m_pDGData.m_MapMonsterInfo[i].nY <= m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 120)
                                && m_pDGData.m_MapMonsterInfo[i].Type != 1001
                                && m_pDGData.m_MapMonsterInfo[i].Type != 1101
                                && m_pDGData.m_MapMonsterInfo[i].Type != 1103) {
                            // A target dies outright when it is at x 113 and 70 to 120 below the
                            // guardian, and its Type is not 1001, 1101 or 1103. Example: a
                            // guardian at nY 200 reaches monsters with nY from 270 to 320
                            // inclusive.
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum++;
                            // Hp is zeroed and the state set to 5, which Draw_Monster_InMap_Image
                            // draws with the death drawing.
                            m_pDGData.m_MapMonsterInfo[i].NowHp = 0;
                            m_pDGData.m_MapMonsterInfo[i].setState(5);
                            // Monster_Death_Add_StarPoint and Set_ArmyCard_Create_Info take slot i
                            // and run before the array is reordered, while i still names the
                            // killed monster.
                            Monster_Death_Add_StarPoint(i);
                            m_pDGData.m_GamePlayInfo.TotalMonNum--;
                            // When the remaining count reaches zero, tier 0 shows the stage-clear
                            // message, and a failure there returns true with state 9000; other
                            // tiers call Set_ArmyCard_Create_Info instead.
                            if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {
                                if (m_pDGData.m_ArmyCardInfo.Tier == 0) {
                                    if (Loading_Stage_Clear_Msg()) {
                                        m_pDGData.m_nGameState = 9000;
                                        return true;
                                    }
                                } else {
                                    m_pDGData.Set_ArmyCard_Create_Info(i);
                                }
                            }
                            //Array Sorting
                            m_pDGData.Monster_Del_InMap_ReOrdering_Array(i);
                            // Each kill adds 10 Lp while Level is below 15; once Lp.Now reaches
                            // Lp.Total a level-up is applied, but only while Hp is above 0.
                            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level < 15) {
                                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Now += 10;
                                if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Now >= m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Total) {
                                    if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now > 0) {
                                        m_pDGData.Set_Guardian_LevelUp_Info();
                                    }
                                }
                            }
                        }
                    } else {
                        // Runs for any slot that fails the target check, including every slot
                        // after the fifth kill, since that check also needs AttackNum below 5. It
                        // clears the count and jumps AniTime to 200000, the next band; the shared
                        // increment after the loop still adds m_nTimeTerm.
                        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum >= 5) {
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 200000;
                        }
                    }
                }
            }
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
        } else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 200000 &&
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 300000) {
            // Fourth band: three Attack_2 frames of 100 units each, holding on the last. Example:
            // AniTime 200250 gives AniNum 2 and source x 294; 200350 would give 3, clamped to 2.
            AniNum = (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime - 200000) / 100;
            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum >= 3) {
                AniNum = 2;
            }
            m_nBmpRect.left = AniNum * 147;
            m_nBmpRect.right = m_nBmpRect.left + 147;
            m_nBmpRect.top = 0;
            m_nBmpRect.bottom = 191;
            DrawRect.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            DrawRect.right = DrawRect.left + 147;
            DrawRect.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            DrawRect.bottom = DrawRect.top + 191;
            if (Check_Blt_Image_Size(m_nBmpRect, DrawRect) == 0) {
                if (IsFailed(MyDrawBitmap(m_pGuardianImage.Attack_2, m_nBmpRect, DrawRect))) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Attack 2-2 Error");
                    return true;
                }
            }

            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
        } else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 300000 &&
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 400000) {
            // Fifth band repeats the first band's looping Move drawing, timed from 300000: AniTime
            // 300560 gives AniNum 7 and source x 132.
            AniNum = (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime - 300000) / 80;
            if (AniNum < 0) {
                AniNum = 0;
            }
            m_nBmpRect.left = (AniNum % 6) * 132;
            m_nBmpRect.right = m_nBmpRect.left + 132;
            m_nBmpRect.top = 0;
            m_nBmpRect.bottom = 171;
            DrawRect.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            DrawRect.right = DrawRect.left + 132;
            DrawRect.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 20 - m_pDGData.m_nShowMapTop;
            DrawRect.bottom = DrawRect.top + 171;
            if (Check_Blt_Image_Size(m_nBmpRect, DrawRect) == 0) {
                if (IsFailed(MyDrawBitmap(m_pGuardianImage.Move, m_nBmpRect, DrawRect))) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Attack 2-3 Error");
                    return true;
                }
            }
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
        } else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 400000 &&
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 500000) {
            // Sixth band: Attack_2_After1, four 130x108 frames of 100 units each, looping.
            // Example: AniTime 400650 gives AniNum 6, 6 % 4 = 2, so source x 260.
            AniNum = (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime - 400000) / 100;
            if (AniNum < 0)
                AniNum = 0;
            m_nBmpRect.left = (AniNum % 4) * 130;
            m_nBmpRect.right = m_nBmpRect.left + 130;
            m_nBmpRect.top = 0;
            m_nBmpRect.bottom = 108;
            DrawRect.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            DrawRect.right = DrawRect.left + 130;
            DrawRect.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 7 - m_pDGData.m_nShowMapTop;
            DrawRect.bottom = DrawRect.top + 108;
            if (Check_Blt_Image_Size(m_nBmpRect, DrawRect) == 0) {
                if (IsFailed(MyDrawBitmap(m_pGuardianImage.Attack_2_After1, m_nBmpRect, DrawRect))) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Attack 2-4 Error");
                    return true;
                }
            }
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
            // Cuts the band short after 2000 units by jumping to 500000, so this drawing is shown
            // for about 20 frame steps before the last band.
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 402000) {
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 500000;
            }

            // The death check comes after drawing and advancing, so a guardian whose Hp fell to 0
            // still shows this frame.
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0) {
                m_pDGData.Set_Guardian_Death();
            }
        } else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 500000 &&
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 600000) {
            // Last band: Attack_2_After2, four 134x110 frames of 100 units each, holding on the
            // last. Example: AniTime 500250 gives AniNum 2 and source x 268.
            AniNum = (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime - 500000) / 100;
            if (AniNum < 0) {
                AniNum = 0;
            } else if (AniNum >= 4) {
                AniNum = 3;
            }
            m_nBmpRect.left = AniNum * 134;
            m_nBmpRect.right = m_nBmpRect.left + 134;
            m_nBmpRect.top = 0;
            m_nBmpRect.bottom = 110;
            DrawRect.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            DrawRect.right = DrawRect.left + 134;
            DrawRect.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 4 - m_pDGData.m_nShowMapTop;
            DrawRect.bottom = DrawRect.top + 110;
            if (Check_Blt_Image_Size(m_nBmpRect, DrawRect) == 0) {
                if (IsFailed(MyDrawBitmap(m_pGuardianImage.Attack_2_After2, m_nBmpRect, DrawRect))) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Attack 2-5 Error");
                    return true;
                }
            }

            // From 400 units into the band, an effect is drawn on top, 97 right of nX and 59 above
            // nY, as four 43x71 frames that also hold on the last. Example: AniTime 500650 gives
            // AniNum 2 and source x 86.
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 500400) {
                AniNum = (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime - 500400) / 100;
                if (AniNum < 0) {
                    AniNum = 0;
                } else if (AniNum >= 4) {
                    AniNum = 3;
                }
                m_nBmpRect.left = AniNum * 43;
                m_nBmpRect.right = m_nBmpRect.left + 43;
                m_nBmpRect.top = 0;
                m_nBmpRect.bottom = 71;
                DrawRect.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 97;
                DrawRect.right = DrawRect.left + 43;
                DrawRect.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 59 - m_pDGData.m_nShowMapTop;
                DrawRect.bottom = DrawRect.top + 71;
                if (Check_Blt_Image_Size(m_nBmpRect, DrawRect) == 0) {
                    if (IsFailed(MyDrawBitmap(m_pGuardianImage.Attack_2_After_Effect, m_nBmpRect, DrawRect))) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Guardian Attack 2 Effect Error");
                        return true;
                    }
                }
            }
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;

            // After 800 units the attack ends, but only for a living guardian, which is put at x
            // 133 with AttackNum cleared. A guardian with no Hp stays in this band and goes
            // through Set_Guardian_Death below.
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 500000 + 800) {
                if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now > 0) {
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX = 133;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
                    // IsDischarge 1 sends the guardian to State 2; otherwise it goes to State 3
                    // with NowDelayTime and AddHpTime also cleared. Both paths clear IsDischarge,
                    // Attack_IsDamage and both animation timers, so the next state starts at frame
                    // 0.
                    if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge == 1) {
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 2;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
                        mGuardianImg.mAniTime = 0;
                    } else {
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AddHpTime = 0;
                        mGuardianImg.mAniTime = 0;
                    }
                }
            }

            // Checked on every frame of this band; with Hp at 0 the ending above is skipped, so
            // this is the path a dead guardian takes.
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0) {
                m_pDGData.Set_Guardian_Death();
            }
        }

        // Also reached when AniTime is negative or at 600000 or more; then nothing is drawn and
        // AniTime does not advance.
        return false;
    }

    /**
     * Draws every monster by sending each slot to a drawing method chosen by its state. Slots go
     * from 49 down to 0, so lower slots are drawn last and end up on top. Returns true with
     * m_nGameState set to 9000 as soon as any drawing method fails, leaving the remaining slots
     * undrawn this frame.
     */
    boolean Draw_Monster_InMap_Image() {
        //몬스터의 유형별 이미지 출력
        for (int i = 49; i >= 0; i--) {
            // Only Types 100 through 10403 are handled, so a Type of 0, which the guardian attack
            // treats as no monster, is skipped.
            if (m_pDGData.m_MapMonsterInfo[i].Type >= 100 && m_pDGData.m_MapMonsterInfo[i].Type <= 10403) {
                // Monsters with nY at or below 0 are not drawn, yet their power-up and speed-up
                // sums are still reset below.
                if (m_pDGData.m_MapMonsterInfo[i].nY > 0) {
                    // Splits Type into a hundreds group and a zero-based index. Example: Type
                    // 10403 gives MonsterType 10400 and index 2; Type 205 gives 200 and index 4; a
                    // Type ending in 00 gives index -1.
                    int MonsterNum = (m_pDGData.m_MapMonsterInfo[i].Type % 100);
                    int MonsterType = m_pDGData.m_MapMonsterInfo[i].Type - MonsterNum;
                    MonsterNum = MonsterNum - 1;
                    // IsGuardianAttack is cleared whenever the state is not 3, so the flag only
                    // lasts while the attack drawing is running.
                    if(m_pDGData.m_MapMonsterInfo[i].getState() != 3){
                        m_pDGData.m_MapMonsterInfo[i].IsGuardianAttack = 0;
                    }
                    // Each state goes to exactly one drawing method; states 2 and 7 share one
                    // method, and so do 17 and 18. Any other state value draws nothing and is not
                    // treated as a failure.
                    if(m_pDGData.m_MapMonsterInfo[i].getState() == 1){//기다리는 경우를 의미 한다.
                        if(Draw_Monster_InMap_StandBy_Image(i, MonsterType, MonsterNum)){
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }else if((m_pDGData.m_MapMonsterInfo[i].getState() == 2 ||
                            m_pDGData.m_MapMonsterInfo[i].getState() == 7)){//이동하는 경우
                        if(Draw_Monster_InMap_Moving_Image(i, MonsterType, MonsterNum)){
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }else if(m_pDGData.m_MapMonsterInfo[i].getState() == 3){//공격
                        if(Draw_Monster_InMap_Attack_Image(i, MonsterType, MonsterNum)){
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }else if (m_pDGData.m_MapMonsterInfo[i].getState() == 11){//특수 공격이다.
                        if(Draw_Monster_InMap_Special_Attack_Image(i, MonsterType, MonsterNum)){
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }else if (m_pDGData.m_MapMonsterInfo[i].getState() == 12){//특수공격 두번째에 대한 내용 이다.
                        if(Draw_Monster_K_3_InMap_Special_2_Attack_Image(i, MonsterType, MonsterNum)){
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }else if (m_pDGData.m_MapMonsterInfo[i].getState() == 4){//공격에 맞는 경우 이다.
                        if(Draw_Monster_InMap_Beaten_Image(i, MonsterType, MonsterNum)){
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                    else if (m_pDGData.m_MapMonsterInfo[i].getState() == 14) {//해골이 지속되는 경우 이다.
                        if (Draw_Monster_InMap_Skeleton_Image(i, MonsterType, MonsterNum)) {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                    else if (m_pDGData.m_MapMonsterInfo[i].getState() == 15) {//전기 충격에 맞은 경우 이다.
                        if (Draw_Monster_InMap_ElectricShock_Image(i, MonsterType, MonsterNum)) {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                    else if (m_pDGData.m_MapMonsterInfo[i].getState() == 16) {//토네이드 공격에 맞은 경우 이다.
                        if (Draw_Monster_InMap_Tornado_Image(i, MonsterType, MonsterNum)) {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                    else if (m_pDGData.m_MapMonsterInfo[i].getState() == 17 ||
                            m_pDGData.m_MapMonsterInfo[i].getState() == 18) {//가디언 2번째 Spin에 데미지를 입은 경우 이다.
                        if (Draw_Monster_InMap_Guardian2_Spin_Image(i, MonsterType, MonsterNum)) {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                    else if (m_pDGData.m_MapMonsterInfo[i].getState() == 5) {//죽는 경우 이다.
                        if (Draw_Monster_InMap_Death_Image(i, MonsterType, MonsterNum)) {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                    else if (m_pDGData.m_MapMonsterInfo[i].getState() == 6) {//불에 타서 죽는 경우이다.
                        if (Draw_Monster_InMap_FireDeath_Image(i, MonsterType, MonsterNum)) {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                    else if (m_pDGData.m_MapMonsterInfo[i].getState() == 10) {//바뀌는 경우 이다.
                        if (Draw_Monster_InMap_Change_Image(i, MonsterType, MonsterNum)) {
                            m_pDGData.m_nGameState = 9000;
                            return true;
                        }
                    }
                }//지속시간이 있는 경우의 이다.(파워 업 스피드업)
                // Runs for every slot with a handled Type, drawn or not: a PowerUpRang or
                // SpeedUpRang of 0 clears the matching sum.
                if (m_pDGData.m_MapMonsterInfo[i].PowerUpRang == 0)
                    m_pDGData.m_MapMonsterInfo[i].PowerUpSum = 0;
                if (m_pDGData.m_MapMonsterInfo[i].SpeedUpRang == 0)
                    m_pDGData.m_MapMonsterInfo[i].SpeedUpSum = 0;
            }
        }


        // False means every slot was handled with no drawing failure.
        return false;
    }
}
