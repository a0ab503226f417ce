/*
 * Draws the death animation and the small gravestone that follow an army unit's death on the block
 * map, and shows the tutorial title text and message overlays. All methods read and write shared
 * per-slot state in GameData (Tier, ArmyNum, UpgradeNum, State, AniTime), advancing AniTime by
 * m_nTimeTerm on each call, so they act as per-frame steps of a small state machine. A death
 * animation ends by setting State 7, the gravestone rises in State 7 and sinks in State 8, and
 * then the slot is cleared. Every method returns true only after it sets m_nGameState to 9000 on a
 * failed draw or load, and false otherwise.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.TUTORIAL_IMAGE;

public class GameImage {
    /**
     * Shared game state that every method reads and mutates; the map slot addressed by BlockNum
     * and Floor lives here.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    COMMON_IMAGE m_pCommonImage;
    TUTORIAL_IMAGE m_pTutorialImage;
    /**
     * Army sprite sets indexed by [Tier - 1][ArmyNum - 1][UpgradeNum - 1], so the 1-based values
     * stored in a map slot must be converted before lookup.
     */
    ARMY_IMAGE[][][] m_pArmy;

    /**
     * Dispatches on the slot's Tier (1 to 4) and ArmyNum (1, 2, 3 or 5) to the matching death
     * animation. On a false return, which is the success path, it calls
     * Check_SellUp_Button_Delete_By_ArmyDeath. A pair with no branch also gets false, and that
     * call is still made.
     */
    boolean Draw_Army_Death_Image(int BlockNum, int Floor) {
        boolean result = true;
        if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)) {
            result = Draw_Army_1_1_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2)) {
            result = Draw_Army_1_2_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3)) {
            result = Draw_Army_1_3_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)) {
            result = Draw_Army_1_5_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)) {
            result = Draw_Army_2_1_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2)) {
            result = Draw_Army_2_2_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3)) {
            result = Draw_Army_2_3_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)) {
            result = Draw_Army_2_5_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)) {
            result = Draw_Army_3_1_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2)) {
            result = Draw_Army_3_2_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3)) {
            result = Draw_Army_3_3_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)) {
            result = Draw_Army_3_5_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)) {
            result = Draw_Army_4_1_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2)) {
            result = Draw_Army_4_2_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3)) {
            result = Draw_Army_4_3_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4) && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)) {
            result = Draw_Army_4_5_Death_Image(BlockNum, Floor);
            if (result == false) m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        } else {
            // Unmatched Tier/ArmyNum pairs, for example ArmyNum 4, draw nothing but still go
            // through the sell/upgrade button check.
            result = false;
            m_pDGData.Check_SellUp_Button_Delete_By_ArmyDeath(BlockNum, Floor);
        }

        return result;
    }

    /**
     * Plays a nine-frame death strip for the tier 1, army 1 unit and moves the slot to State 7
     * once the strip finishes. It returns true only when the blit fails.
     */
    boolean Draw_Army_1_1_Death_Image(int BlockNum, int Floor) {

        boolean result = true;
        MYRECT ScRt = new MYRECT();

        MYRECT HsRt = new MYRECT();
        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Top = 0;
        // Frame size and vertical offset grow with the upgrade level. Any UpgradeNum other than 1
        // to 3 leaves both sizes at 0, so the rectangles come out empty.
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
            Image_Width = 72;
            Image_Height = 66;
            Add_Top = 27;
        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
            Image_Width = 79;
            Image_Height = 77;
            Add_Top = 19;
        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
            Image_Width = 82;
            Image_Height = 84;
            Add_Top = 18;
        }


        // Each frame lasts 70 time units, and the index is clamped to 0..8. For example, AniTime
        // 245 gives frame 3, so at upgrade 1 the source rectangle starts at x = 3 * 72 = 216.
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 70;
        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 9) {
            AniNum = 8;
        }
        HsRt.left = AniNum * Image_Width;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = Image_Height;

        // Each Floor column is 70 pixels wide, starting at x = 113, so Floor 2 lands at x = 253.
        // Rows are 70 pixels per BlockNum, shifted by Add_Top and scrolled up by m_nShowMapTop.
        ScRt.left = (70 * Floor) + 113;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.top = (70 * BlockNum) + Add_Top - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;

        // The blit runs only when Check_Blt_Image_Size returns 0. When it is skipped, the timer
        // below still advances, so the animation keeps its timing while off-screen.
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Death, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 1 - 1 -  Death Error");
                return result;
            }
        }
        // When AniTime reaches 630 (9 frames of 70), it resets to 0 and the slot enters State 7.
        // Draw_Army_Gravestone_Image picks up that state, and the zero AniTime lets the gravestone
        // award its star bonus once.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= (70 * 9)) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
        }
        return false;
    }


    /**
     * Positions the tutorial message for the current m_nIsTutorial step; only steps 4, 5, 8, 11,
     * 13, 16 and 19 set a rectangle. It returns false after both images are drawn.
     */
    boolean Draw_Tutorial_Screen_Msg_Image() {
        boolean result = true;
        MYRECT ScRt = new MYRECT();

        if (m_pDGData.m_nIsTutorial == 4) {
            ScRt.left = 167;
            ScRt.right = ScRt.left + 87;
            ScRt.top = 194;
            ScRt.bottom = ScRt.top + 202;
        } else if (m_pDGData.m_nIsTutorial == 5) {
            ScRt.left = 268;
            ScRt.right = ScRt.left + 87;
            ScRt.top = 428;
            ScRt.bottom = ScRt.top + 202;
        } else if (m_pDGData.m_nIsTutorial == 8) {
            ScRt.left = 328;
            ScRt.right = ScRt.left + 87;
            ScRt.top = 428;
            ScRt.bottom = ScRt.top + 202;
        } else if (m_pDGData.m_nIsTutorial == 11) {
            ScRt.left = 300;
            ScRt.right = ScRt.left + 87;
            ScRt.top = 175;
            ScRt.bottom = ScRt.top + 454;
        } else if (m_pDGData.m_nIsTutorial == 13) {
            ScRt.left = 268;
            ScRt.right = ScRt.left + 87;
            ScRt.top = 391;
            ScRt.bottom = ScRt.top + 278;
        } else if (m_pDGData.m_nIsTutorial == 16) {
            ScRt.left = 278;
            ScRt.right = ScRt.left + 87;
            ScRt.top = 319;
            ScRt.bottom = ScRt.top + 278;
        } else if (m_pDGData.m_nIsTutorial == 19) {
            ScRt.left = 278;
            ScRt.right = ScRt.left + 87;
            ScRt.top = 459;
            ScRt.bottom = ScRt.top + 278;
        }

        // The box is drawn before the message into the same rectangle, so the message is layered
        // over it. Either failure sets state 9000 and returns true.
        boolean r = MyDrawBitmap(m_pTutorialImage.Message_Box, ScRt);
        if (IsFailed(r)) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Tutorial Screen Message Box Error");
            return result;
        }
        r = MyDrawBitmap(m_pTutorialImage.Screen_Msg, ScRt);
        if (IsFailed(r)) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Tutorial Screen Message Error");
            return result;
        }
        result = false;

        return result;
    }

    /**
     * Only ArmyNum 1, 2, 3 and 5 get a gravestone. State 7 shows it and State 8 hides it, and any
     * other state draws nothing and returns false.
     */
    boolean Draw_Army_Gravestone_Image(int BlockNum, int Floor) {
        boolean result = false;
        if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1) || (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) || (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) || (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)) {
            if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 7) {
                result = Draw_Army_Show_Small_Gravestone_Image(BlockNum, Floor);
            } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 8) {
                result = Draw_Army_Hide_Small_Gravestone_Image(BlockNum, Floor);
            }
        }
        return result;
    }


    /**
     * Raises the small gravestone over three 63x61 frames of 50 time units each, holds it until
     * AniTime reaches 500, and then hands the slot to State 8.
     */
    boolean Draw_Army_Show_Small_Gravestone_Image(int BlockNum, int Floor) {
        boolean result = false;
        MYRECT ScRt = new MYRECT();

        MYRECT HsRt = new MYRECT();

        // AniTime 0..49 gives frame 0, 50..99 gives frame 1, and 100 or more stays clamped at
        // frame 2 for the rest of the hold.
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 50;
        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 3) {
            AniNum = 2;
        }
        HsRt.left = AniNum * 63;
        HsRt.right = HsRt.left + 63;
        HsRt.top = 0;
        HsRt.bottom = 61;

        ScRt.left = (70 * Floor) + 113;
        ScRt.right = ScRt.left + 63;
        // The +3 offset is the gravestone's vertical inset inside the 70-pixel row; the x position
        // uses the same column formula as the death animation.
        ScRt.top = (70 * BlockNum) + 3 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 61;


        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(m_pCommonImage.Small_Army_Gravestone, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 1 Show Gravestone Error");
                return true;
            }
        }

        // The star bonus is granted while AniTime is still 0, that is, on the frame right after
        // the death animation reset it. It adds 5 stars, capped at Total, so Now 97 with Total 100
        // ends at 100.
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime == 0) {
            m_pDGData.m_GamePlayInfo.TopSkill_Star.Now += 5;

            if (m_pDGData.m_GamePlayInfo.TopSkill_Star.Now >= m_pDGData.m_GamePlayInfo.TopSkill_Star.Total) {
                m_pDGData.m_GamePlayInfo.TopSkill_Star.Now = m_pDGData.m_GamePlayInfo.TopSkill_Star.Total;
            }
        }


        // Once AniTime reaches 500 it is reset to 0, so the hide animation that follows starts
        // from its first frame.
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime < 500) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;

        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 500) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 8;
        }

        return result;
    }


    /**
     * Makes the tutorial title text blink: it is drawn while Title_Text_ShowTime is below 600, and
     * the timer wraps at 1000. The text is therefore visible for 600 of every 1000 time units.
     */
    boolean Draw_Tutorial_Title_Text_Image() {
        boolean result = false;
        MYRECT ScRt = new MYRECT();

        if (m_pDGData.m_TutorialInfo.Title_Text_ShowTime < 600) {

            ScRt.left = 420;
            ScRt.right = 420 + 41;
            ScRt.top = 280;
            ScRt.bottom = 280 + 240;


            boolean r = MyDrawBitmap(m_pTutorialImage.Text, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Tutorial Text Error");
                return true;
            }

        }
        // The timer advances even on frames where nothing is drawn, which is what produces the
        // hidden part of the cycle.
        m_pDGData.m_TutorialInfo.Title_Text_ShowTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_TutorialInfo.Title_Text_ShowTime >= 1000) {
            m_pDGData.m_TutorialInfo.Title_Text_ShowTime = 0;
        }

        return result;
    }


    /**
     * Plays the gravestone strip in reverse. When AniTime reaches 150 it removes the dead army
     * from its slot, counts the death and releases its sprite.
     */
    boolean Draw_Army_Hide_Small_Gravestone_Image(int BlockNum, int Floor) {
        boolean result = false;
        MYRECT ScRt = new MYRECT();

        MYRECT HsRt = new MYRECT();

        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 50;
        // Reversal through 3 - AniTime / 50 means AniTime 0..49 gives 3, clamped to frame 2. Then
        // 50..99 gives frame 2, 100..149 gives frame 1, and 150 gives frame 0.
        AniNum = 3 - AniNum;


        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 3) {
            AniNum = 2;
        }

        HsRt.left = AniNum * 63;
        HsRt.right = HsRt.left + 63;
        HsRt.top = 0;
        HsRt.bottom = 61;

        ScRt.left = (70 * Floor) + 113;
        ScRt.right = ScRt.left + 63;
        ScRt.top = (70 * BlockNum) + 3 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 61;


        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(m_pCommonImage.Small_Army_Gravestone, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 1 Hide Gravestone Error");
                return true;
            }
        }

        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime < 150) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;

        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 150) {
            // Each army that finishes this step adds one to m_nArmyDeathNum, and in infinity mode
            // it also sets MonDeathScore to 1.
            m_pDGData.m_nArmyDeathNum++;

            if (m_pDGData.m_nIsInfinityMode == 1) {
                m_pDGData.m_InfinityPlayInfo.MonDeathScore = 1;
            }

            // The sprite release and the ability removal for ArmyNum 3 read Tier, ArmyNum and
            // UpgradeNum from the slot. They must run before memset(0) clears the slot, or they
            // would get zero-based indices of -1.
            FreeSurface_One_Army_Image(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1, m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1, m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1, Floor, 0);

            if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
                m_pDGData.Check_Del_Ability_By_Tower_Army(BlockNum, Floor);
            }

            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].memset(0);

            // The block's army count is decremented and clamped so it never goes below 0.
            m_pDGData.m_BlockInfo[BlockNum].Total_Army_Num--;
            if (m_pDGData.m_BlockInfo[BlockNum].Total_Army_Num < 0) m_pDGData.m_BlockInfo[BlockNum].Total_Army_Num = 0;
        }

        return result;
    }


    /**
     * Places a fresh tutorial army in a slot. ArmyTier and ArmyNum are 1-based, the unit starts at
     * upgrade 1 in State 3, and all timers and status effects are zeroed. Its sprite is then
     * loaded, and the method returns true only when that load fails.
     */
    boolean Tutorial_Make_Army_InMap(int BlockNum, int Floor, int ArmyTier, int ArmyNum) {
        boolean result = true;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier = ArmyTier;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum = ArmyNum;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum = 1;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownRatio = 0;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_SpeedDownTime = 0;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime = 0;

        // Both MaxHp and NowHp come from the base entry at upgrade index 0, so the unit starts at
        // full health.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp = m_pDGData.m_BasicArmyInfo[ArmyTier - 1][ArmyNum - 1][0].BasicHp;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp = m_pDGData.m_BasicArmyInfo[ArmyTier - 1][ArmyNum - 1][0].BasicHp;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum = 0;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum = 0;
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].SpeedUpSum = 0;

        // The count is raised before the sprite load, so it stays raised even when the load fails
        // and the method returns early.
        m_pDGData.m_BlockInfo[BlockNum].Total_Army_Num++;

        // Loading_One_Army_Image returns true on failure, which switches the game to state 9000.
        if (Loading_One_Army_Image(ArmyTier - 1, ArmyNum - 1, 0, Floor)) {
            m_pDGData.m_nGameState = 9000;
            return result;
        }
        result = false;
        return result;
    }


    /**
     * Leaves the tutorial for stage select. It frees the tutorial and play images, resets the
     * click, tutorial and game data, loads the stage select images, switches the game state to
     * 7200 and swaps the background music. It returns true only when the image load fails.
     */
    boolean Tutorial_End_Stage_Select_Start() {
        boolean result = true;

        FreeSurface_Tutorial_Image();
        FreeSurface_Game_Play_Image();
        m_pDGData.Init_ClickPosition_Info();
        m_pDGData.Init_Tutorial_Info();
        m_pDGData.m_nIsTutorial = 0;
        m_pDGData.Reset_Game_All_Info();

        // Constellation must be set after the memset, because the memset zeroes it; the stage
        // select image load then reads constellation 1.
        m_pDGData.m_StageSelectInfo.memset(0);
        m_pDGData.Set_StageSelect_Constellation(1);

        if (Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation)) {
            m_pDGData.m_nGameState = 9000;

            return result;
        }

        // State 7200 is assigned only after the images load, so a failed load leaves state 9000
        // instead.
        m_pDGData.m_nGameState = 7200;

        // The current background music is closed before track 5 is loaded into m_pBgmSound and
        // played, so one BGM object is reused.
        m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
        m_pDGSound.Loading_BGM_Sound(5);
        m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);

        // A positive loading counter is set to 10; a counter of 0 is left as it is.
        if (m_pDGData.m_nIsLoading > 0) m_pDGData.m_nIsLoading = 10;
        result = false;
        return result;
    }
}
