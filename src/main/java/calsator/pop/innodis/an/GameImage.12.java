/*
 * Loads, draws and releases the bitmaps behind the in-game information panels: wave and stage
 * counters, the infinity-mode level and score readouts, and the user-skill overlay, and resets the
 * five scenario image structures. Each Loading_ method first calls its matching FreeSurface_
 * method, then fills the structure's fields one drawable at a time. The Draw_ methods read
 * counters from the shared GameData and copy digit glyphs out of vertical sprite strips, where
 * digit d sits at source top d times the glyph height, into screen rectangles that advance along
 * y. Every load and draw method returns true on the first failure after writing 9000 into
 * m_nGameState, and false on success, so callers can chain them and stop at true. Loading has to
 * happen before drawing, because the draw calls pass the loaded fields straight to MyDrawBitmap.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.INFINITY_INFO_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SCENARIO_1_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_2_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_3_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_4_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_5_IMAGE;
import calsator.pop.innodis.an.struct.UI_WAVE_INFO_IMAGE;

public class GameImage {
    /**
     * Shared game-state singleton: every counter drawn here and the failure code 9000 go through
     * this object.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Holds the five wave and stage bitmaps that Loading_Wave_Image fills and Draw_Wave_Info_Image
     * reads.
     */
    UI_WAVE_INFO_IMAGE m_pWave;

    /**
     * 무한대전 정보 Image 구조체
     **/
    INFINITY_INFO_IMAGE m_pInfinityInfoImage;

    // Scenario Image
    SCENARIO_1_IMAGE mScenario1;
    /**
     * Each scenario structure is reset on its own by Free_Scenario_Image, so some can be cleared
     * while others are left untouched.
     */
    SCENARIO_2_IMAGE mScenario2;
    SCENARIO_3_IMAGE mScenario3;
    SCENARIO_4_IMAGE mScenario4;
    SCENARIO_5_IMAGE mScenario5;

    /**
     * @FuncName : Free_Scenario_Image
     * @Purpose : 시나리오 이미지 해제
     * @Return void
     **/
    void Free_Scenario_Image(int IsInit) {
        // IsInit equal to 1 forces every scenario to reset whatever its Step is; any other value
        // resets only scenarios whose Step is above zero, so an unstarted scenario keeps its
        // fields.
        int i;
        if (mScenario1.Step > 0 || IsInit == 1) {
            mScenario1.Step = 0;
            mScenario1.AniTime = 0;
            mScenario1.x = 0;
            mScenario1.y = 0;
            mScenario1.dx = 0;
            mScenario1.dy = 0;
            mScenario1.Bg = null;
            mScenario1.Drum = null;
            mScenario1.Drum2 = null;
            mScenario1.LittleStar = null;

            // The loop bound must match the length of the Text array in this scenario's structure,
            // since each scenario clears a different number of text bitmaps: 4, 4, 7, 8 and 6 in
            // turn.
            for (i = 0; i < 4; i++) {
                mScenario1.Text[i] = null;
            }
        }

        if (mScenario2.Step > 0 || IsInit == 1) {
            mScenario2.Step = 0;
            mScenario2.AniTime = 0;
            mScenario2.Bg = null;
            mScenario2.BigEye = null;
            mScenario2.BigEyeBase = null;
            mScenario2.ShootingStar = null;

            for (i = 0; i < 4; i++) {
                mScenario2.Text[i] = null;
            }
        }

        if (mScenario3.Step > 0 || IsInit == 1) {
            mScenario3.Step = 0;
            mScenario3.AniTime = 0;
            mScenario3.Bg = null;
            mScenario3.Campfire = null;
            mScenario3.GuardianCampfire = null;
            mScenario3.Star = null;

            // Besides clearing the three running frames, the reset rolls new star x positions, so
            // each replay of this scenario places its stars differently.
            for (i = 0; i < 3; i++) {
                mScenario3.GuardianRun[i] = null;
                // For a non-negative MyRand result this gives 40 to 439; for example 1234 % 400 =
                // 34, and 34 + 40 = 74.
                mScenario3.StarX[i] = m_pDGData.MyRand() % 400 + 40;
            }

            for (i = 0; i < 7; i++) {
                mScenario3.Text[i] = null;
            }
        }

        if (mScenario4.Step > 0 || IsInit == 1) {
            mScenario4.Step = 0;
            mScenario4.AniTime = 0;
            mScenario4.BgDrums = null;
            mScenario4.Bg = null;
            mScenario4.Drum = null;
            mScenario4.Drum2 = null;

            for (i = 0; i < 8; i++) {
                mScenario4.Text[i] = null;
            }
        }

        if (mScenario5.Step > 0 || IsInit == 1) {
            mScenario5.Step = 0;
            mScenario5.AniTime = 0;
            // Scenario 5 is the only one that also zeroes its drum timer and counter, so a replay
            // starts its drum sequence from the beginning.
            mScenario5.DrumTime = 0;
            mScenario5.DrumCnt = 0;
            mScenario5.Bg = null;
            mScenario5.Drum = null;
            mScenario5.Drum2 = null;
            mScenario5.BigEye = null;
            mScenario5.BigEyeBase = null;
            mScenario5.Boss = null;

            for (i = 0; i < 6; i++) {
                mScenario5.Text[i] = null;
            }

            return;
        }
    }

    /**
     * @FuncName : FreeSurface_Infinity_Info_Image
     * @Purpose : 무한대전 관련 이미지 포인트 해체하기
     * @Return void
     **/
    void FreeSurface_Infinity_Info_Image() {
        // Drops every infinity-mode bitmap reference so that a later Loading_Infinity_Info_Image
        // starts from empty fields.
        if (m_pInfinityInfoImage.LevelUpMsg[0] != null) {
            m_pInfinityInfoImage.LevelUpMsg[0] = null;
        }

        if (m_pInfinityInfoImage.LevelUpMsg[1] != null) {
            m_pInfinityInfoImage.LevelUpMsg[1] = null;
        }

        if (m_pInfinityInfoImage.LevelText != null) {
            m_pInfinityInfoImage.LevelText = null;
        }

        if (m_pInfinityInfoImage.LevelNumber != null) {
            m_pInfinityInfoImage.LevelNumber = null;
        }

        if (m_pInfinityInfoImage.ScoreText != null) {
            m_pInfinityInfoImage.ScoreText = null;
        }

        if (m_pInfinityInfoImage.ScoreNumber != null) {
            m_pInfinityInfoImage.ScoreNumber = null;
        }

        if (m_pInfinityInfoImage.ComboText != null) {
            m_pInfinityInfoImage.ComboText = null;
        }

        if (m_pInfinityInfoImage.ComboNumber != null) {
            m_pInfinityInfoImage.ComboNumber = null;
        }

        // -1 rather than 0 is written to the message animation timer, which keeps the reset value
        // apart from a timer that has just started at zero.
        m_pInfinityInfoImage.MsgAniTime = -1;
    }

    /**
     * Returns true as soon as one available skill image fails to draw, so the item-count overlays
     * below are reached only after every available skill drew successfully.
     */
    boolean Draw_UserSkill_Image() {
        if (m_pDGData.m_GamePlayInfo.IsUserSkillAvailable[0] == 1) {
            if (Draw_UserHp_Recovery_Skill_Image()) {
                return true;
            }
        }
        if (m_pDGData.m_GamePlayInfo.IsUserSkillAvailable[1] == 1) {
            if (Draw_User_Defend_Skill_Image()) {
                return true;
            }
        }
        if (m_pDGData.m_GamePlayInfo.IsUserSkillAvailable[2] == 1) {
            if (Draw_User_Star_Skill_Image()) {
                return true;
            }
        }

        // The item switch is drawn when either the first or the second skill is available, but
        // only while bShowItemCount is set; its result, like the two count draws after it, does
        // not affect the return value.
        if (m_pDGData.m_GamePlayInfo.IsUserSkillAvailable[0] == 1
                || m_pDGData.m_GamePlayInfo.IsUserSkillAvailable[1] == 1) {
            if (m_pDGData.m_ItemShopSelectInfo.bShowItemCount == true) {
                Draw_Item_Switch();
            }
        }
        if (m_pDGData.m_GamePlayInfo.IsUserSkillAvailable[0] == 1) {
            if (m_pDGData.m_ItemShopSelectInfo.bShowItemCount == true) {
                Draw_UserHp_ItemCount_Image();
            }
        }
        if (m_pDGData.m_GamePlayInfo.IsUserSkillAvailable[1] == 1) {
            if (m_pDGData.m_ItemShopSelectInfo.bShowItemCount == true) {
                Draw_UserShield_ItemCount_Image();
            }
        }

        return false;
    }

    /**
     * @FuncName : Loading_Infinity_Info_Image
     * @Purpose : 무한대전 관련 이미지 파일 불러오기
     * @Return boolean
     **/
    boolean Loading_Infinity_Info_Image() {

        // Clearing first means a failed reload cannot leave stale bitmaps from an earlier load in
        // fields that come after the failing one.
        FreeSurface_Infinity_Info_Image();

        // Each bitmap is checked as soon as it is loaded; on the first null the rest are not
        // attempted, so the fields after it stay null.
        m_pInfinityInfoImage.LevelUpMsg[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.msg_levelup_1);
        if (m_pInfinityInfoImage.LevelUpMsg[0] == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Infinity Level Up Text 1 Error");
            return true;
        }
        m_pInfinityInfoImage.LevelUpMsg[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.msg_levelup_2);
        if (m_pInfinityInfoImage.LevelUpMsg[1] == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Infinity Level Up Text 2 Error");
            return true;
        }

        m_pInfinityInfoImage.LevelText = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_infinity_level_text);
        if (m_pInfinityInfoImage.LevelText == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Infinity Level Text Error");
            return true;
        }

        m_pInfinityInfoImage.LevelNumber = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_infinity_level_number);
        if (m_pInfinityInfoImage.LevelNumber == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Infinity Level Number Error");
            return true;
        }

        m_pInfinityInfoImage.ScoreText = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_infinity_score_text);
        if (m_pInfinityInfoImage.ScoreText == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Infinity Score Text Error");
            return true;
        }

        // The score digits come from the stage result numeral strip.
        // Draw_Infinity_Score_Info_Image expects it to hold ten 14-pixel digit cells followed by a
        // comma cell at source top 140.
        m_pInfinityInfoImage.ScoreNumber = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_result_num);
        if (m_pInfinityInfoImage.ScoreNumber == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Infinity Score Number Error");
            return true;
        }

        m_pInfinityInfoImage.ComboText = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_infinity_combo_text);
        if (m_pInfinityInfoImage.ComboText == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Infinity Combo Text Error");
            return true;
        }

        m_pInfinityInfoImage.ComboNumber = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_infinity_combo_number);
        if (m_pInfinityInfoImage.ComboNumber == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Infinity Combo Number Error");
            return true;
        }

        return false;
    }

    /**
     * @FuncName : FreeSurface_Wave_Image
     * @Purpose : FreeSurface_Wave_Image
     * @Return void
     **/
    void FreeSurface_Wave_Image() {
        if (m_pWave.Mon_Icon != null) {
            m_pWave.Mon_Icon = null;
        }

        if (m_pWave.Mon_Num != null) {
            m_pWave.Mon_Num = null;
        }

        if (m_pWave.Stage_Text != null) {
            m_pWave.Stage_Text = null;
        }

        if (m_pWave.Stage_Num != null) {
            m_pWave.Stage_Num = null;
        }

        if (m_pWave.Stage_Roma != null) {
            m_pWave.Stage_Roma = null;
        }
    }

    /**
     * @FuncName : Loading_Wave_Image
     * @Purpose : 웨이브 정보와 관련된 이미지 불러오기
     * @Return boolean
     **/
    boolean Loading_Wave_Image() {
        // Same pattern as the infinity loader: clear, then load each bitmap in turn and stop at
        // the first null. This method writes no debug message.
        FreeSurface_Wave_Image();

        m_pWave.Mon_Icon = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_mobicon);
        if (m_pWave.Mon_Icon == null) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        m_pWave.Mon_Num = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_font_wave);
        if (m_pWave.Mon_Num == null) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        m_pWave.Stage_Text = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_stage_text);
        if (m_pWave.Stage_Text == null) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        m_pWave.Stage_Num = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_stage_num);
        if (m_pWave.Stage_Num == null) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        m_pWave.Stage_Roma = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_stage_roma);
        if (m_pWave.Stage_Roma == null) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        return false;
    }

    /**
     * @FuncName : Draw_Infinity_Level_And_Score_Info_Image
     * @Purpose : 무한대전 게임의 레벨과 점수정보를 보여주는 이미지 만들기
     * @Return boolean
     **/
    boolean Draw_Infinity_Level_And_Score_Info_Image() {
        // The level, score and combo readouts are drawn in that order, and the first one that
        // fails ends the chain with true.
        boolean r;
        r = Draw_Infinity_Level_Info_Image();
        if (r == true) {
            return true;
        }

        r = Draw_Infinity_Score_Info_Image();
        if (r == true) {
            return true;
        }

        r = Draw_Infinity_Combo_Info_Image();
        if (r == true) {
            return true;
        }

        return false;
    }

    /**
     * @FuncName : Draw_Infinity_Level_Info_Image
     * @Purpose : 무한대전 레벨 정보 그려내기
     * @Return boolean
     **/
    boolean Draw_Infinity_Level_Info_Image() {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        String strNum = null;
        char[] LevelNum;
        int i, len;
        boolean r;

        // Draws the level caption at a fixed 19 by 32 rectangle at x 420. The digits are then
        // stacked below it in the same column, starting at y 323.
        ScRt.left = 420;
        ScRt.right = ScRt.left + 19;
        ScRt.top = 287;
        ScRt.bottom = ScRt.top + 32;
        r = MyDrawBitmap(m_pInfinityInfoImage.LevelText, ScRt);
        if (IsFailed(r)) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Infinity Mode Level Text Error");
            return true;
        }

        // WaveLoopNum is shown as WaveLoopNum + 1, and a negative value shows as 1. For example, 0
        // shows "1" and 11 shows "12".
        if (m_pDGData.m_InfinityPlayInfo.WaveLoopNum >= 0) {
            strNum = String.format("%d",
                    (int) m_pDGData.m_InfinityPlayInfo.WaveLoopNum + 1);
        } else {
            strNum = String.format("%d", 1);
        }

        LevelNum = strNum.toCharArray();

        HsRt.left = 0;
        HsRt.right = 17;
        ScRt.left = 420;
        ScRt.right = ScRt.left + 17;

        len = strNum.length();
        // Each digit d takes source top d * 16 and screen top 323 + i * 16, so the digits run
        // downward. For "12", '1' comes from 16 and is drawn at 323, and '2' comes from 32 and is
        // drawn at 339.
        for (i = 0; i < len; i++) {
            if ((LevelNum[i] >= '1' && LevelNum[i] <= '9')
                    || (LevelNum[i] == '0')) {
                HsRt.top = (((int) LevelNum[i] - 48) * 16);
                HsRt.bottom = HsRt.top + 16;
                ScRt.top = 323 + i * 16;
                ScRt.bottom = ScRt.top + 16;

                // A glyph is drawn only when Check_Blt_Image_Size returns 0; otherwise it is
                // skipped without counting as a failure.
                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    r = MyDrawBitmap(m_pInfinityInfoImage.LevelNumber,
                            HsRt, ScRt);
                    if (IsFailed(r)) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Infinity Level Number Error");
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * @FuncName : Draw_Wave_Info_Image
     * @Purpose : 웨이브 정보 관련된 이미지를 만들어 낸다.
     * @Return boolean
     **/
    boolean Draw_Wave_Info_Image() {
        int i;
        int len;
        boolean r;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        char[] MonNum = new char[8];

        // When Constellation is 7 nothing in this panel is drawn and the method returns false.
        if (m_pDGData.m_GamePlayInfo.Constellation != 7) {
            // 몬스터 수 이미지 그려내기
            ScRt.left = 443;
            ScRt.right = 474;
            ScRt.top = 283;
            ScRt.bottom = 316;
            r = MyDrawBitmap(m_pWave.Mon_Icon, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Wave Info Icon UI Draw Error");
                return true;
            }

            // Normal mode shows the total monster count padded to two digits, and infinity mode
            // shows the death count padded to three. If m_nIsInfinityMode is neither 0 nor 1, both
            // branches below are skipped and only the icon is drawn.
            if (m_pDGData.m_nIsInfinityMode == 0) // 일반모드
                MonNum = String.format("%02d", m_pDGData.m_GamePlayInfo.TotalMonNum).toCharArray();
            else if (m_pDGData.m_nIsInfinityMode == 1) // 무한대전 모드
                MonNum = String.format("%03d", m_pDGData.m_nMonDeathNum).toCharArray();

            HsRt.left = 0;
            HsRt.right = 23;
            ScRt.left = 447;
            ScRt.right = 470;

            len = MonNum.length;
            if (m_pDGData.m_nIsInfinityMode == 0) // 일반모드
            {
                // Normal mode walks from the last digit backwards, so the final digit always lands
                // at y 350 and the earlier digits stack upward. For "25", '5' is drawn at 350 and
                // '2' at 333.
                for (i = len - 1; i >= 0; i--) {
                    if ((MonNum[i] >= '1' && MonNum[i] <= '9') || (MonNum[i] == '0')) {
                        HsRt.top = (((int) (MonNum[i]) - 48) * 17);
                        HsRt.bottom = HsRt.top + 17;
                        ScRt.top = 350 - ((len - 1 - i) * 17);
                        ScRt.bottom = ScRt.top + 17;

                        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                            r = MyDrawBitmap(m_pWave.Mon_Num, HsRt, ScRt);
                            if (IsFailed(r)) {
                                m_pDGData.m_nGameState = 9000;
                                OutputDebugString("Wave Info WaveNum UI Draw Error");
                                return true;
                            }
                        }
                    }
                }
            } else if (m_pDGData.m_nIsInfinityMode == 1) // 무한대전 모드
            {
                // Infinity mode walks forward from y 316 with 17-pixel cells, so a three-digit
                // value such as "007" fills 316, 333 and 350 and ends at the same spot as normal
                // mode.
                for (i = 0; i < len; i++) {
                    if ((MonNum[i] >= '1' && MonNum[i] <= '9') || (MonNum[i] == '0')) {
                        HsRt.top = (((int) (MonNum[i]) - 48) * 17);
                        HsRt.bottom = HsRt.top + 17;
                        ScRt.top = 316 + i * 17;
                        ScRt.bottom = ScRt.top + 17;

                        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                            r = MyDrawBitmap(m_pWave.Mon_Num, HsRt, ScRt);
                            if (IsFailed(r)) {
                                m_pDGData.m_nGameState = 9000;
                                OutputDebugString("Wave Info WaveNum UI Draw Error");
                                return true;
                            }
                        }
                    }
                }
            }

            // 스테이지 이미지 그려내기
            if (m_pDGData.m_nIsInfinityMode == 0) // 일반모드
            {
                ScRt.left = 419;
                ScRt.right = 419 + 16;
                ScRt.top = 280;
                ScRt.bottom = 280 + 46;
                r = MyDrawBitmap(m_pWave.Stage_Text, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Wave Info Stage Text UI Draw Error");
                    return true;
                }

                // The string has the form "constellation-stage". Its first character selects a
                // roman-numeral cell, and the rest is drawn from the stage numeral strip.
                MonNum = String.format("%d-%d", m_pDGData.m_GamePlayInfo.Constellation,
                        m_pDGData.Get_GamePlay_StageNum()).toCharArray();

                HsRt.left = 0;
                HsRt.right = 13;
                // Subtracting '1' (49) instead of '0' makes constellation 1 map to source top 0.
                // For example, "3-2" selects (51 - 49) * 15 = 30.
                HsRt.top = (((int) (MonNum[0]) - 49) * 15);
                HsRt.bottom = HsRt.top + 15;
                ScRt.left = 419;
                ScRt.right = ScRt.left + 13;
                ScRt.top = 328;
                ScRt.bottom = ScRt.top + 15;
                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    r = MyDrawBitmap(m_pWave.Stage_Roma, HsRt, ScRt);
                    if (IsFailed(r)) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Wave Info Stage Num UI Draw Error");
                        return true;
                    }
                }

                len = MonNum.length;
                // Starts at index 1, past the constellation digit. The dash uses the cell at
                // source top 110, right after ten 11-pixel digit cells, and any other non-digit
                // falls back to cell 0. For "3-2", the dash is drawn at 341 and '2' from source 22
                // at 352.
                for (i = 1; i < len; i++) {
                    if (MonNum[i] != '-') {
                        if ((MonNum[i] >= '1' && MonNum[i] <= '9') || (MonNum[i] == '0')) {
                            HsRt.top = (((int) (MonNum[i]) - 48) * 11);
                            HsRt.bottom = HsRt.top + 11;
                        } else {
                            HsRt.top = 0;
                            HsRt.bottom = HsRt.top + 11;
                        }
                    } else if (MonNum[i] == '-') {
                        HsRt.top = 110;
                        HsRt.bottom = HsRt.top + 11;
                    }

                    ScRt.top = 330 + (i * 11);
                    ScRt.bottom = ScRt.top + 11;

                    if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                        r = MyDrawBitmap(m_pWave.Stage_Num, HsRt, ScRt);
                        if (IsFailed(r)) {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString("Wave Info Stage Num UI Draw Error");
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * @FuncName : Draw_Infinity_Score_Info_Image
     * @Purpose : 점수 이미지를 화면에 그린다.
     * @Return boolean
     **/
    boolean Draw_Infinity_Score_Info_Image() {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        String strNum = null;
        char[] ScoreNum;
        int i, commanum, len;
        boolean r;

        ScRt.left = 360;
        ScRt.right = ScRt.left + 33;
        ScRt.top = 10;
        ScRt.bottom = ScRt.top + 81;
        r = MyDrawBitmap(m_pInfinityInfoImage.ScoreText, ScRt);
        if (IsFailed(r)) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Infinity Mode Score Text Error");
            return true;
        }

        //무한대전 하이스코어
        long hs = m_pDGData.mRankData.getHighScoreOfInfiniteMode();
        // Zero and negative high scores are both shown as "0". Positive values are formatted with
        // grouping separators by "%,d", using the default locale.
        if (hs > 0) {
            strNum = String.format("%,d", hs);
        } else {
            strNum = String.format("%d", 0);
        }
        ScoreNum = strNum.toCharArray();

        HsRt.left = 0;
        HsRt.right = 19;
        ScRt.left = 378;
        ScRt.right = ScRt.left + 19;
        commanum = 0;

        len = strNum.length();
        // Only digits and ',' produce a glyph; any other character is skipped but still takes its
        // 14-pixel slot through i.
        for (i = 0; i < len; i++) {
            if ((ScoreNum[i] >= '1' && ScoreNum[i] <= '9')
                    || (ScoreNum[i] == '0') || (ScoreNum[i] == ',')) {
                if (ScoreNum[i] != ',') {
                    HsRt.top = (((int) ScoreNum[i] - 48) * 14);
                    HsRt.bottom = HsRt.top + 14;
                    // commanum adds 7 pixels for every comma already passed, so digits after a
                    // separator shift down by half a cell.
                    ScRt.top = 97 + i * 14 + commanum * 7;
                    ScRt.bottom = ScRt.top + 14;
                } else if (ScoreNum[i] == ',') {
                    // The count goes up before the comma's own position is computed, so the comma
                    // itself is pushed 7 pixels down. For "1,234", '1' sits at 97, the 6-pixel
                    // comma at 97 + 14 + 7 = 118, and '2' at 97 + 28 + 7 = 132.
                    commanum++;

                    HsRt.top = 140;
                    HsRt.bottom = HsRt.top + 6;
                    ScRt.top = 97 + i * 14 + commanum * 7;
                    ScRt.bottom = ScRt.top + 6;
                }

                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    r = MyDrawBitmap(m_pInfinityInfoImage.ScoreNumber,
                            HsRt, ScRt);
                    if (IsFailed(r)) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Infinity Mode High Score Num Error");
                        return true;
                    }
                }
            }
        }

        //무한대전 플레이 스코어
        if (m_pDGData.m_InfinityPlayInfo.PlayScore > 0) {
            // The current play score repeats the high-score layout in the column at x 357 instead
            // of 378, starting at the same y of 97, so the two numbers sit side by side.
            strNum = String.format("%,d", m_pDGData.m_InfinityPlayInfo.PlayScore);
        } else {
            strNum = String.format("%d", 0);
        }
        ScoreNum = strNum.toCharArray();

        HsRt.left = 0;
        HsRt.right = 19;
        ScRt.left = 357;
        ScRt.right = ScRt.left + 19;
        commanum = 0;

        len = strNum.length();
        for (i = 0; i < len; i++) {
            if ((ScoreNum[i] >= '1' && ScoreNum[i] <= '9')
                    || (ScoreNum[i] == '0') || (ScoreNum[i] == ',')) {
                if (ScoreNum[i] != ',') {
                    HsRt.top = (((int) ScoreNum[i] - 48) * 14);
                    HsRt.bottom = HsRt.top + 14;
                    ScRt.top = 97 + i * 14 + commanum * 7;
                    ScRt.bottom = ScRt.top + 14;
                } else if (ScoreNum[i] == ',') {
                    commanum++;

                    HsRt.top = 140;
                    HsRt.bottom = HsRt.top + 6;
                    ScRt.top = 97 + i * 14 + commanum * 7;
                    ScRt.bottom = ScRt.top + 6;
                }

                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    r = MyDrawBitmap(m_pInfinityInfoImage.ScoreNumber,
                            HsRt, ScRt);
                    if (IsFailed(r)) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Infinity Mode Score Num Error");
                        return true;
                    }
                }
            }
        }

        // Reached only when both the high score and the play score drew without a failing
        // MyDrawBitmap call.
        return false;
    }
}
