/*
 * Draws the thunder god-spell animation over the map and the army slots of the bottom UI. All
 * timers and state live in the shared GameData singleton, and each call advances them by the frame
 * delta m_nTimeTerm, so drawing and animating happen together and an extra call per frame would
 * speed the animation up. Every blit follows the same pattern: build a source rect (HsRt) inside a
 * sprite sheet and a destination rect (ScRt) on screen, draw only when Check_Blt_Image_Size
 * returns 0, and if MyDrawBitmap fails, set m_nGameState to 9000, log, and return true. So a true
 * result means a draw error, and false means the frame was drawn or there was nothing to draw.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.TUTORIAL_IMAGE;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {
    /**
     * Every timer and step counter this class reads or writes lives in this shared GameData
     * instance; the class itself holds only image handles.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GOD_SPELL_UI_IMAGE m_pGodSpell;
    UI_TIER_IMAGE m_pTier;
    TUTORIAL_IMAGE m_pTutorialImage;

    /**
     * Runs the spell as a cloud state machine: Step 0 is inactive, 1 is the clouds forming, 2 is
     * the clouds blinking and hosting lightning, 3 is the clouds dissolving, and 4 waits for
     * reset. Six lightning slots, each with its own Step from 1 to 4, are drawn on top during
     * cloud steps 2 and 3.
     */
    boolean Draw_GodSkill_Thunder_InMap() {
        boolean b_return = false;
        boolean result_return = false;

        if (m_pDGData.m_GodThunderInfo.Step != 0) {
            // Countdoun is the overall spell limit. Once it drops below zero while still forming
            // or blinking, the spell is forced into step 3 with CloudAniTime[0]=1000, so the
            // dissolve starts at the last frame (1000/200=5, clamped to 4).
            m_pDGData.m_GodThunderInfo.Countdoun -= m_pDGData.m_nTimeTerm;
            if (m_pDGData.m_GodThunderInfo.Countdoun < 0 && m_pDGData.m_GodThunderInfo.Step < 3) {
                m_pDGData.m_GodThunderInfo.CloudAniTime[0] = 1000;
                m_pDGData.m_GodThunderInfo.Step = 3;
            }
            // These two rects are reused for every blit in this call, so each branch sets all four
            // edges before drawing.
            MYRECT ScRt = new MYRECT();
            MYRECT HsRt = new MYRECT();

            int CLOUD_CREATE_INTERVAL = 200;
            int CLOUD_ELECTRIC_INTERVAL = 100;
            int CLOUD_BLINK_PERIOD = 3000;

            if (m_pDGData.m_GodThunderInfo.Step == 1) {
                // Frames are 200 ms each across a sheet of five 59-px cells. For example,
                // CloudAniTime[0]=450 gives frame 2 and a source left of 118; the clamp keeps the
                // index within cells 0 to 4.
                int AniCnt = m_pDGData.m_GodThunderInfo.CloudAniTime[0] / CLOUD_CREATE_INTERVAL;
                if (AniCnt > 4)
                    AniCnt = 4;
                HsRt.left = AniCnt * 59;
                HsRt.right = HsRt.left + 59;
                HsRt.top = 0;
                HsRt.bottom = HsRt.top + 243;
                for (int i = 0; i < 4; i++) {
                    ScRt.left = 345;
                    ScRt.right = ScRt.left + 59;
                    // The four clouds stack vertically from the spell's nY, minus the map scroll
                    // m_nShowMapTop. Indices 0,1,2,3 get offsets 0,360,180,540, so index order is
                    // not top-to-bottom order.
                    ScRt.top = ((i / 2) * 180) + ((i % 2) * 360) + m_pDGData.m_GodThunderInfo.nY - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 243;
                    if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        b_return = MyDrawBitmap(m_pGodSpell.Thunder.CloudCreate[i % 2], HsRt, ScRt);
                        if (IsFailed(b_return)) {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Draw GodSkill Thunder Step 1 Error");
                            result_return = true;
                            return result_return;
                        }
                    }
                }
                // Timing is advanced only after all four clouds are drawn. After more than 1000 ms
                // the spell enters step 2, with per-cloud timers staggered at 0, 1500, 2900 and
                // 1400 so the clouds blink out of phase.
                m_pDGData.m_GodThunderInfo.CloudAniTime[0] += m_pDGData.m_nTimeTerm;
                if (m_pDGData.m_GodThunderInfo.CloudAniTime[0] > CLOUD_CREATE_INTERVAL * 5) {
                    m_pDGData.m_GodThunderInfo.CloudAniTime[0] = 0;
                    m_pDGData.m_GodThunderInfo.CloudAniTime[1] = 1500;
                    m_pDGData.m_GodThunderInfo.CloudAniTime[2] = 2900;
                    m_pDGData.m_GodThunderInfo.CloudAniTime[3] = 1400;
                    m_pDGData.m_GodThunderInfo.Step++;
                }
            } else if (m_pDGData.m_GodThunderInfo.Step == 2) {
                int AniCnt;
                for (int i = 0; i < 4; i++) {
                    // Counts the lightning slots attached to cloud i. While any exist, the cloud
                    // is held on frame 0 and its electric overlay is skipped.
                    int Cnt = 0;
                    for (int n = 0; n < 6; n++) {
                        if (m_pDGData.m_GodThunderInfo.Lightning[n].CloudNo == i)
                            Cnt++;
                    }
                    // Blink frames are 100 ms, and only the first 7 (0–699 ms) of each 3000 ms
                    // period animate, alternating cells 0 and 1. For example, a timer of 2900
                    // gives 29, which shows the static cell 0.
                    AniCnt = m_pDGData.m_GodThunderInfo.CloudAniTime[i] / CLOUD_ELECTRIC_INTERVAL;

                    if (AniCnt < 7 && Cnt == 0)
                        HsRt.left = (AniCnt % 2) * 59;
                    else
                        HsRt.left = 0;
                    HsRt.right = HsRt.left + 59;
                    HsRt.top = 0;
                    HsRt.bottom = HsRt.top + 243;

                    ScRt.left = 345;
                    ScRt.right = ScRt.left + 59;
                    ScRt.top = ((i / 2) * 180) + ((i % 2) * 360) + m_pDGData.m_GodThunderInfo.nY - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 243;
                    if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        // The blink sheet is picked by i/2 (clouds 0,1 use sheet 0; clouds 2,3 use
                        // sheet 1), while the creation sheet uses i%2.
                        b_return = MyDrawBitmap(m_pGodSpell.Thunder.CloudBlink[i / 2], HsRt, ScRt);
                        if (IsFailed(b_return)) {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Draw GodSkill Thunder Step 2 Error");
                            result_return = true;
                            return result_return;
                        }
                    }

                    if (AniCnt < 7 && Cnt == 0) {
                        HsRt.left = AniCnt * 59;
                        HsRt.right = HsRt.left + 78;
                        HsRt.top = 0;
                        HsRt.bottom = HsRt.top + 239;
                        // The overlay is drawn 10 px left of and 2 px below the cloud, at 78×239,
                        // during the same seven-frame window as the blink.
                        ScRt.left = 335;
                        ScRt.right = ScRt.left + 78;
                        ScRt.top = ((i / 2) * 180) + ((i % 2) * 360) + m_pDGData.m_GodThunderInfo.nY - m_pDGData.m_nShowMapTop + 2;
                        ScRt.bottom = ScRt.top + 239;

                        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                            b_return = MyDrawBitmap(m_pGodSpell.Thunder.CloudElectric, HsRt, ScRt);
                            if (IsFailed(b_return)) {
                                m_pDGData.m_nGameState = 9000;
                                OutputDebugString("Draw GodSkill Thunder Step 2 - 1 Error");
                                result_return = true;
                                return result_return;
                            }
                        }
                    }

                    // Each cloud's timer wraps to 0 after 3000 ms, which restarts its blink
                    // window.
                    m_pDGData.m_GodThunderInfo.CloudAniTime[i] += m_pDGData.m_nTimeTerm;
                    if (m_pDGData.m_GodThunderInfo.CloudAniTime[i] > CLOUD_BLINK_PERIOD) {
                        m_pDGData.m_GodThunderInfo.CloudAniTime[i] = 0;
                    }
                }

                // LifeTime advances only while no lightning slot is in Step 1, so holding a bolt
                // pauses the spell clock. After 11000 ms of accumulated time the clouds dissolve,
                // with CloudAniTime[0] reset to 1000 for the countdown in step 3.
                int Cnt = 0;
                for (int i = 0; i < 6; i++) {
                    if (m_pDGData.m_GodThunderInfo.Lightning[i].Step == 1) {
                        Cnt++;
                    }
                }
                if (Cnt == 0)
                    m_pDGData.m_GodThunderInfo.LifeTime += m_pDGData.m_nTimeTerm;
                if (m_pDGData.m_GodThunderInfo.LifeTime > 11000) {
                    m_pDGData.m_GodThunderInfo.LifeTime = 0;
                    m_pDGData.m_GodThunderInfo.Step++;
                    m_pDGData.m_GodThunderInfo.CloudAniTime[0] = 1000;
                }
            } else if (m_pDGData.m_GodThunderInfo.Step == 3) {
                int AniCnt = m_pDGData.m_GodThunderInfo.CloudAniTime[0] / CLOUD_CREATE_INTERVAL;
                if (AniCnt > 4)
                    AniCnt = 4;
                HsRt.left = AniCnt * 59;
                HsRt.right = HsRt.left + 59;
                HsRt.top = 0;
                HsRt.bottom = HsRt.top + 243;
                for (int i = 0; i < 4; i++) {
                    ScRt.left = 345;
                    ScRt.right = ScRt.left + 59;
                    ScRt.top = ((i / 2) * 180) + ((i % 2) * 360) + m_pDGData.m_GodThunderInfo.nY - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 243;
                    if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        b_return = MyDrawBitmap(m_pGodSpell.Thunder.CloudCreate[i % 2], HsRt, ScRt);
                        if (IsFailed(b_return)) {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Draw GodSkill Thunder Step 3 Error");
                            result_return = true;
                            return result_return;
                        }
                    }
                }

                // Step 3 counts the timer down, so the creation frames play in reverse: 999 gives
                // frame 4 and 799 gives frame 3. At zero or below, the spell moves to step 4.
                m_pDGData.m_GodThunderInfo.CloudAniTime[0] -= m_pDGData.m_nTimeTerm;
                if (m_pDGData.m_GodThunderInfo.CloudAniTime[0] <= 0) {
                    m_pDGData.m_GodThunderInfo.CloudAniTime[0] = 0;
                    m_pDGData.m_GodThunderInfo.Step++;
                }
            } else if (m_pDGData.m_GodThunderInfo.Step == 4) {
                // Step 4 waits until every slot is free (CloudNo<0) or 3000 ms have passed, then
                // resets the whole spell through Init_GodSkill_Thunder_Info.
                int Cnt = 0;
                for (int n = 0; n < 6; n++) {
                    if (m_pDGData.m_GodThunderInfo.Lightning[n].CloudNo >= 0)
                        Cnt++;
                }
                m_pDGData.m_GodThunderInfo.CloudAniTime[0] += m_pDGData.m_nTimeTerm;
                if (Cnt == 0 || m_pDGData.m_GodThunderInfo.CloudAniTime[0] > 3000) {
                    m_pDGData.Init_GodSkill_Thunder_Info();
                }
            }

            // Bolt heights are indexed by a slot's Type, so Type must be 0, 1 or 2 once a slot
            // reaches Step 3.
            int[] LIGHTNG_HEIGHT = {63, 119, 156};
            // Slots are drawn and advanced only in cloud steps 2 and 3. In step 4 they freeze
            // until the reset.
            if (m_pDGData.m_GodThunderInfo.Step == 2 || m_pDGData.m_GodThunderInfo.Step == 3) {
                for (int nLight = 0; nLight < 6; nLight++) {
                    // PressTime grows only in Step 1 and is zeroed when a slot advances, so this
                    // clears a slot held in creation for over 4000 ms. It writes the same
                    // empty-slot values as the end of Step 4.
                    if (m_pDGData.m_GodThunderInfo.Lightning[nLight].PressTime > 4000 && m_pDGData.m_GodThunderInfo.Lightning[nLight].Step < 3) {
                        m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime = 0;
                        m_pDGData.m_GodThunderInfo.Lightning[nLight].CloudNo = -1;
                        m_pDGData.m_GodThunderInfo.Lightning[nLight].PressTime = 0;
                        m_pDGData.m_GodThunderInfo.Lightning[nLight].Step = 0;
                        m_pDGData.m_GodThunderInfo.Lightning[nLight].TouchIndex = -1;
                        m_pDGData.m_GodThunderInfo.Lightning[nLight].Type = -1;
                        m_pDGData.m_GodThunderInfo.Lightning[nLight].nY = -1;
                        m_pDGData.m_GodThunderInfo.Lightning[nLight].IsAttack = 0;
                    } else if (m_pDGData.m_GodThunderInfo.Lightning[nLight].Step == 1) {
                        // Creation frames are 80 ms each over six 126-px cells. AniTime wraps
                        // after 480 ms, so the animation loops until a Type is assigned.
                        int AniCnt = m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime / 80;
                        if (AniCnt > 5)
                            AniCnt = 5;
                        HsRt.left = AniCnt * 126;
                        HsRt.right = HsRt.left + 126;
                        HsRt.top = 0;
                        HsRt.bottom = HsRt.top + 141;
                        ScRt.left = 311;
                        ScRt.right = ScRt.left + 126;
                        // The 141-px sprite is centred on the slot's nY, 70 px above and 71 below.
                        ScRt.top = m_pDGData.m_GodThunderInfo.Lightning[nLight].nY - m_pDGData.m_nShowMapTop - 70;
                        ScRt.bottom = ScRt.top + 141;

                        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                            b_return = MyDrawBitmap(m_pGodSpell.Thunder.LightCreate, HsRt, ScRt);
                            if (IsFailed(b_return)) {
                                m_pDGData.m_nGameState = 9000;
                                OutputDebugString("Draw GodSkill Thunder Light Create Error");
                                result_return = true;
                                return result_return;
                            }
                        }

                        m_pDGData.m_GodThunderInfo.Lightning[nLight].PressTime += m_pDGData.m_nTimeTerm;
                        m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime += m_pDGData.m_nTimeTerm;
                        if (m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime > 80 * 6) {
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime = 0;
                        }

                        // A Type of 0 or more, set outside this method, moves the slot to Step 2
                        // on the same frame. The timers are cleared so the ready animation starts
                        // at frame 0.
                        if (m_pDGData.m_GodThunderInfo.Lightning[nLight].Type >= 0) {
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].Step++;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime = 0;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].PressTime = 0;
                        }
                    } else if (m_pDGData.m_GodThunderInfo.Lightning[nLight].Step == 2) {
                        // Ready frames are 40 ms across six 173-px cells. The step ends once
                        // AniTime exceeds 200, so frames 0 through 5 each show.
                        int AniCnt = m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime / 40;
                        if (AniCnt > 5)
                            AniCnt = 5;
                        HsRt.left = AniCnt * 173;
                        HsRt.right = HsRt.left + 173;
                        HsRt.top = 0;
                        HsRt.bottom = HsRt.top + 250;
                        ScRt.left = 230;
                        ScRt.right = ScRt.left + 173;
                        ScRt.top = m_pDGData.m_GodThunderInfo.Lightning[nLight].nY - m_pDGData.m_nShowMapTop - 125;
                        ScRt.bottom = ScRt.top + 250;

                        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                            b_return = MyDrawBitmap(m_pGodSpell.Thunder.LightReady, HsRt, ScRt);
                            if (IsFailed(b_return)) {
                                m_pDGData.m_nGameState = 9000;
                                OutputDebugString("Draw GodSkill Thunder Light Ready Error");
                                result_return = true;
                                return result_return;
                            }
                        }

                        m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime += m_pDGData.m_nTimeTerm;
                        if (m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime > 40 * 5) {
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime = 0;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].Step++;
                        }
                    } else if (m_pDGData.m_GodThunderInfo.Lightning[nLight].Step == 3) {
                        int AniCnt = m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime / 50;
                        if (AniCnt > 2)
                            AniCnt = 2;
                        // AniCnt*522/2 equals AniCnt*261, giving cells 0 to 2 of a 261-px-wide
                        // strip. The height comes from LIGHTNG_HEIGHT; for Type 1 that is 119,
                        // with the top at nY − scroll − 59 so the bolt centres on nY.
                        HsRt.left = AniCnt * 522 / 2;
                        HsRt.right = HsRt.left + 261;
                        HsRt.top = 0;
                        HsRt.bottom = LIGHTNG_HEIGHT[m_pDGData.m_GodThunderInfo.Lightning[nLight].Type];
                        ScRt.left = 113;
                        ScRt.right = ScRt.left + 261;
                        ScRt.top = m_pDGData.m_GodThunderInfo.Lightning[nLight].nY - m_pDGData.m_nShowMapTop - (LIGHTNG_HEIGHT[m_pDGData.m_GodThunderInfo.Lightning[nLight].Type] / 2);
                        ScRt.bottom = ScRt.top + LIGHTNG_HEIGHT[m_pDGData.m_GodThunderInfo.Lightning[nLight].Type];

                        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                            b_return = MyDrawBitmap(m_pGodSpell.Thunder.Lightning[m_pDGData.m_GodThunderInfo.Lightning[nLight].Type], HsRt, ScRt);
                            if (IsFailed(b_return)) {
                                m_pDGData.m_nGameState = 9000;
                                OutputDebugString("Draw GodSkill Thunder Lightning Error");
                                result_return = true;
                                return result_return;
                            }
                        }

                        m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime += m_pDGData.m_nTimeTerm;
                        // The strike lasts a little over 100 ms (50 ms frames) before moving to
                        // the end animation.
                        if (m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime > 50 * 2) {
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime = 0;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].Step++;
                        }
                    } else if (m_pDGData.m_GodThunderInfo.Lightning[nLight].Step == 4) {
                        // End frames are 80 ms across five 173-px cells. After more than 400 ms
                        // the slot returns to the empty state (Step 0, indices -1), freeing it for
                        // step 4's count.
                        int AniCnt = m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime / 80;
                        if (AniCnt > 4)
                            AniCnt = 4;
                        HsRt.left = AniCnt * 173;
                        HsRt.right = HsRt.left + 173;
                        HsRt.top = 0;
                        HsRt.bottom = HsRt.top + 137;
                        ScRt.left = 113;
                        ScRt.right = ScRt.left + 173;
                        ScRt.top = m_pDGData.m_GodThunderInfo.Lightning[nLight].nY - m_pDGData.m_nShowMapTop - 68;
                        ScRt.bottom = ScRt.top + 137;

                        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                            b_return = MyDrawBitmap(m_pGodSpell.Thunder.LightEnd, HsRt, ScRt);
                            if (IsFailed(b_return)) {
                                m_pDGData.m_nGameState = 9000;
                                OutputDebugString("Draw GodSkill Thunder Light End Error");
                                result_return = true;
                                return result_return;
                            }
                        }

                        m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime += m_pDGData.m_nTimeTerm;
                        if (m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime > 80 * 5) {
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].AniTime = 0;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].CloudNo = -1;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].PressTime = 0;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].Step = 0;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].TouchIndex = -1;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].Type = -1;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].nY = -1;
                            m_pDGData.m_GodThunderInfo.Lightning[nLight].IsAttack = 0;
                        }
                    }
                }
            }
        }
        // Reaching here means every blit succeeded or was skipped, so the result is always false;
        // error paths return true earlier.
        return false;
    }

    /**
     * Walks all six slots in order. The selected slot is drawn by Draw_Tier_Selected_Army_Image,
     * then its max HP and attack figures; the others use Draw_Tier_Army_Image. The first failure
     * returns true and leaves later slots undrawn this frame.
     */
    boolean Draw_Bottom_UI_Army_Info_Image() {
        for (int i = 0; i < 6; i++) {
            if (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy == i) {
                if (Draw_Tier_Selected_Army_Image()) {
                    return true;
                } else if (Draw_Selected_Army_InUI_Max_HP_And_Attack_Num_Image(m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier, m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum)) {
                    return true;
                }
            } else {
                if (Draw_Tier_Army_Image(i))
                    return true;
            }
        }
        return false;
    }

    /**
     * Draws one unselected slot: a background cell, an optional blinking tutorial highlight, the
     * unit icon, and its price digits. It returns true only on a draw error.
     */
    boolean Draw_Tier_Army_Image(int UseArmyIndex) {
        boolean b_return = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int Tier;
        int ArmyNum;
        Tier = m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[UseArmyIndex].Tier;
        ArmyNum = m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[UseArmyIndex].ArmyNum;

        // Slots at or beyond MaxUseArmyNum take the second 72-px background cell instead of the
        // first.
        if (UseArmyIndex < m_pDGData.m_GamePlayInfo.MaxUseArmyNum) {
            HsRt.left = 0;
            HsRt.right = HsRt.left + 72;
        } else {
            HsRt.left = 72;
            HsRt.right = HsRt.left + 72;
        }
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 72;
        ScRt.left = 9;
        ScRt.right = ScRt.left + 72;
        // Backgrounds step 86 px per slot from y=254, while the unit icon and price below step 87
        // px from 248, so the layers drift apart by 1 px per slot index.
        ScRt.top = UseArmyIndex * 86 + 254;
        ScRt.bottom = ScRt.top + 72;
        b_return = MyDrawBitmap(m_pTier.Bg, HsRt, ScRt);
        if (IsFailed(b_return)) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Army Background UI Draw Error");
            return true;
        } else {
            // In tutorial mode 3 the highlight shows for the first 1000 ms of a 1500 ms cycle. The
            // shared timer is advanced once per usable slot, so with N such slots it moves
            // N×m_nTimeTerm per frame.
            if (m_pDGData.m_nIsTutorial == 3 && UseArmyIndex < m_pDGData.m_GamePlayInfo.MaxUseArmyNum) {
                if (m_pDGData.m_TutorialInfo.Bottom_Army_UI_AniTime < 1000) {
                    ScRt.left = 6;
                    ScRt.right = ScRt.left + 75;
                    ScRt.top = UseArmyIndex * 86 + 254 - 3;
                    ScRt.bottom = ScRt.top + 72;
                    b_return = MyDrawBitmap(m_pTutorialImage.Bottom_Army_UI, ScRt);
                    if (IsFailed(b_return)) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Tutorial Bottom Army UI Error");
                        return true;
                    }
                }
                m_pDGData.m_TutorialInfo.Bottom_Army_UI_AniTime += m_pDGData.m_nTimeTerm;
                if (m_pDGData.m_TutorialInfo.Bottom_Army_UI_AniTime >= 1500)
                    m_pDGData.m_TutorialInfo.Bottom_Army_UI_AniTime = 0;
            }

            // Tier 0 marks an empty slot, which gets only the background. Tier and ArmyNum are
            // 1-based and pick the sheet Army[Tier-1] and the 85-px column ArmyNum-1.
            if (Tier > 0) {
                HsRt.left = (ArmyNum - 1) * 85;
                HsRt.right = HsRt.left + 85;
                HsRt.top = 0;
                HsRt.bottom = HsRt.top + 87;

                ScRt.left = 6;
                ScRt.right = ScRt.left + 85;
                ScRt.top = (UseArmyIndex * 87) + 248;
                ScRt.bottom = ScRt.top + 87;
                b_return = MyDrawBitmap(m_pTier.Army[Tier - 1], HsRt, ScRt);
                if (IsFailed(b_return)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Army UI Draw Error");
                    return true;
                }

                // The price is read from the first entry of the unit's BasicArmyInfo and turned
                // into decimal digits.
                String resName = String.format("%d", m_pDGData.m_BasicArmyInfo[Tier - 1][ArmyNum - 1][0].Bye);
                char[] Buypoint = resName.toCharArray();

                // Price digits use a different font column when the player can afford the unit
                if (m_pDGData.m_GamePlayInfo.RetentionStar >= m_pDGData.m_BasicArmyInfo[Tier - 1][ArmyNum - 1][0].Bye) {
                    // Cell 0 is the affordable glyph column and cell 15 is the unaffordable one;
                    // both are 15 px wide.
                    HsRt.left = 0;
                    HsRt.right = HsRt.left + 15;
                } else {
                    HsRt.left = 15;
                    HsRt.right = HsRt.left + 15;
                }

                ScRt.left = 6;
                ScRt.right = ScRt.left + 15;
                int len = Buypoint.length;
                // Digits are stacked vertically, last digit lowest at y=index×87+313 and each
                // earlier digit 12 px higher. For a price of 150 in slot 0, '0' lands at 313, '5'
                // at 301 and '1' at 289.
                for (int i = len - 1; i >= 0; i--) {
                    // Accepts only the characters '0' to '9', so a minus sign in the formatted
                    // price is skipped.
                    if ((Buypoint[i] >= 49 && Buypoint[i] <= 57) || Buypoint[i] == 48) {
                        // Glyph rows are 12 px tall and ordered by digit value; '7', for example,
                        // starts at 84.
                        HsRt.top = (Buypoint[i] - 48) * 12;
                        HsRt.bottom = HsRt.top + 12;
                        ScRt.top = UseArmyIndex * 87 + 313 - ((len - 1 - i) * 12);
                        ScRt.bottom = ScRt.top + 12;
                        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                            b_return = MyDrawBitmap(m_pTier.Buy_font, HsRt, ScRt);
                            if (IsFailed(b_return)) {
                                m_pDGData.m_nGameState = 9000;
                                OutputDebugString("Army buy Number UI Draw Error");
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Reached on success, including when the slot is empty (Tier 0).
        return false;
    }
}
