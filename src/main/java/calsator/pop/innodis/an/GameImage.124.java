/*
 * Draws the infinity-mode result popup and the tier 4–5 army bullet attack each frame, reading and
 * writing the shared GameData and GameSound singletons. Draw_Infinity_Result_Image layers a
 * full-screen grade image, the popup background, two vertical score strings from
 * Draw_Infinity_Result_Score_Image and two highlighted buttons. It also saves the run's record
 * once, and after a chosen button has waited 2000 ticks it either returns to the main menu or
 * restarts infinity play. Draw_Army_4_5_Bullet_Image animates a projectile, then a three-row blast
 * that damages every monster in its area once. Each method stores 9000 in m_nGameState and returns
 * true when a draw or load fails, and returns false otherwise.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.STAGE_RESULT_IMAGE;

public class GameImage {
    /**
     * Accumulates m_nTimeTerm only while a result button is chosen; the 200 and 2000 thresholds
     * below are measured against it, and it is zeroed when either button's transition runs so the
     * next result screen counts from zero.
     */
    int m_nShowSumTick;
    /**
     * Shared game state; every method here reads frame timing, play info and the monster and
     * bullet tables from it, and writes m_nGameState back.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);
    /**
     * Army sprite sets indexed as [Tier-1][ArmyNum-1][UpgradeNum-1], so those bullet fields are
     * 1-based and must be at least 1 when a bullet is drawn.
     */
    ARMY_IMAGE[][][] m_pArmy;
    /**
     * Sprite sheets for the result screen: Grade, PopUpBg, Button and the Number strip used for
     * score digits.
     */
    STAGE_RESULT_IMAGE m_pStageResult;
    int m_nAniNum;

    // 무한대전 엔딩(완료 or 실패 스크린샷 ) 그림
    boolean Draw_Infinity_Result_Image()
    {
        // ScRt is reused as the destination rectangle for every draw and HsRt picks the source
        // region of a sheet; each draw is checked at once, so a failure returns before later
        // layers are drawn.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        ScRt.left = 0;
        ScRt.right = ScRt.left + 480;
        ScRt.top = 0;
        ScRt.bottom = ScRt.top + 800;
        boolean r;

        // The grade image fills the whole 480x800 screen, so it goes first and everything after is
        // layered on top of it.
        r = MyDrawBitmap(this.m_pStageResult.Grade, ScRt);
        if (IsFailed(r))
        {
            this.m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Stage Result Background Error");
            return true;
        }

        ScRt.left = 112;
        ScRt.right = ScRt.left + 275;
        ScRt.top = 176;
        ScRt.bottom = ScRt.top + 458;
        r = MyDrawBitmap(m_pStageResult.PopUpBg, ScRt);
        if (IsFailed(r))
        {
            this.m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Stage Result PopUp Background Error");
            return true;
        }

        // A true return means the helper already stored 9000 after a failed digit draw; it is set
        // again here before returning.
        if (Draw_Infinity_Result_Score_Image(1)) //이전 최고 기록 출력
        {
            this.m_pDGData.m_nGameState = 9000;
            return true;
        }

        if (Draw_Infinity_Result_Score_Image(2)) //이번 기록 출력
        {
            this.m_pDGData.m_nGameState = 9000;
            return true;
        }

        // The Button sheet holds two 63-pixel columns: the button that m_nStageResultButton names
        // is taken from the column at x 63 and the other from x 0. Menu uses sheet row 0 and Retry
        // row 174, drawn at screen y 201 and 443.
        if (this.m_pDGData.m_nStageResultButton == 1) //버튼 (Go To Menu)
        {
            HsRt.left = 63;
            HsRt.right = HsRt.left + 63;
        }
        else
        {
            HsRt.left = 0;
            HsRt.right = HsRt.left + 63;
        }

        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 174;
        ScRt.left = 82;
        ScRt.right = ScRt.left + 63;
        ScRt.top = 201;
        ScRt.bottom = ScRt.top + 174;
        r = MyDrawBitmap(m_pStageResult.Button, HsRt, ScRt);
        if (IsFailed(r))
        {
            this.m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Stage Result PopUp Button(Go To Menu) Error");
            return true;
        }

        if (this.m_pDGData.m_nStageResultButton == 2) //버튼 (Retry)
        {
            HsRt.left = 63;
            HsRt.right = HsRt.left + 63;
        }
        else
        {
            HsRt.left = 0;
            HsRt.right = HsRt.left + 63;
        }

        HsRt.top = 174;
        HsRt.bottom = HsRt.top + 174;
        ScRt.left = 82;
        ScRt.right = ScRt.left + 63;
        ScRt.top = 443;
        ScRt.bottom = ScRt.top + 174;
        r = MyDrawBitmap(m_pStageResult.Button, HsRt, ScRt);
        if (IsFailed(r))
        {
            this.m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Stage Result PopUp Button(Retry) Error");
            return true;
        }

        // resultSaved makes the record saving run once per result screen even though this method
        // runs every frame; the level stored is WaveLoopNum+1, so a run that ended during
        // WaveLoopNum 0 is recorded as level 1.
        if(!this.m_pDGData.resultSaved) {
            int level = this.m_pDGData.m_InfinityPlayInfo.WaveLoopNum+1;
            long score = this.m_pDGData.m_InfinityPlayInfo.PlayScore;

            this.m_pDGData.mRankData.addInfiniteModeRecord(level, score);
            this.m_pDGData.m_InfinityModeInfo.UIbottomUserArmyInfo = this.m_pDGData.m_UIbottomUserArmyInfo;
            this.m_pDGData.Save_InfinityMode_Practicable_Info();

            this.m_pDGData.resultSaved = true;
            }

        // Nothing below runs until a button is chosen; with an m_nTimeTerm of 40, for example, the
        // music closes on the fifth frame (200) and the transition runs on the fiftieth (2000).
        if (this.m_pDGData.m_nStageResultButton > 0)
        {
            this.m_nShowSumTick += this.m_pDGData.m_nTimeTerm;

            // Only a loading flag of exactly 1 is advanced to 5 with the background music closed,
            // so this happens once, before the transition at 2000.
            if (this.m_pDGData.m_nIsLoading == 1 && this.m_nShowSumTick >= 200)
            {
                this.m_pDGData.m_nIsLoading = 5;
                this.m_pDGSound.Close_Sound(this.m_pDGSound.m_pBgmSound);
            }

            if (this.m_nShowSumTick >= 2000)
            {
                // Returning to the menu releases the play, message and popup surfaces, clears
                // infinity mode and its play info, sets state 200, then reloads menu background 1
                // and swaps the background music for BGM 4 before starting it.
                if (this.m_pDGData.m_nStageResultButton == 1)//Go To Menu 이면
                {
                    this.m_pDGData.Change_BackUp_Data_Info(2);

                    FreeSurface_Game_Play_Message_Image();
                    FreeSurface_Game_Play_Image();
                    FreeSurface_PopUp_Window_Image(0);
                    this.m_pDGData.Init_PopUp_Window_Info(0);
                    this.m_nShowSumTick = 0;
                    m_nAniNum = 0;
                    this.m_pDGData.m_nGameState = 200;
                    this.m_pDGData.m_nIsMenuPopUpRun = 0;
                    this.m_pDGData.m_nSelectedMainMenu = 0;

                    this.m_pDGData.m_nIsInfinityMode = 0;
                    this.m_pDGData.Init_Infinity_PlayInfo();

                    FreeSurface_BackGround_Image();
                    int BgNum = 1;
                    if (Loading_Main_Menu_Image(BgNum))
                    {
                        this.m_pDGData.m_nGameState = 9000;
                        return true;
                    }

                    this.m_pDGSound.Close_Sound(this.m_pDGSound.m_pBgmSound);
                    this.m_pDGSound.Loading_BGM_Sound(4);
                    this.m_pDGSound.PlaySound(this.m_pDGSound.m_pBgmSound);

                    SnsApplication._gs.msgShowAdWeb(1);

                }
                else if (this.m_pDGData.m_nStageResultButton == 2)//Retry 이면
                {
                    // Retry frees the message, popup and army images but keeps the background,
                    // restarts infinity play, then resets wave, score and death score before
                    // reloading army selection images for the current Constellation and StageNum
                    // under state 500.
                    FreeSurface_Game_Play_Message_Image();
                    FreeSurface_PopUp_Window_Image(0);
                    FreeSurface_All_Army_Image();

                    this.m_nShowSumTick = 0;
                    this.m_pDGData.m_nIsReTry = 1;
                    this.m_pDGData.m_nIsMenuPopUpRun = 0;

                    this.m_pDGData.m_nIsInfinityMode = 1;
                    this.m_pDGData.New_Start_Infinity_Play();

                    // The first wave's monster count is the loop total plus 10, e.g. a
                    // TotalLoopMonsterNum of 30 gives 40.
                    this.m_pDGData.m_GamePlayInfo.TotalMonNum = this.m_pDGData.m_InfinityPlayInfo.TotalLoopMonsterNum + 10;
                    this.m_pDGData.m_InfinityPlayInfo.WaveLoopNum = 0;
                    this.m_pDGData.m_InfinityPlayInfo.PlayScore = 0;
                    this.m_pDGData.m_InfinityPlayInfo.MonDeathScore = 1;
                    // OldHighScore is read from the ranking after this run's record was added
                    // above, and the next result screen prints it as the previous best.
                    this.m_pDGData.m_InfinityPlayInfo.OldHighScore = this.m_pDGData.mRankData.getHighScoreOfInfiniteMode();

                    this.m_pDGData.m_nGameState = 500;

                    if (Loading_Use_Table_Army_Select_Image(this.m_pDGData.m_GamePlayInfo.Constellation,
                            this.m_pDGData.m_GamePlayInfo.StageNum))
                    {
                        this.m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
                // After either transition any positive loading flag is forced to 10; a flag of 0
                // stays 0.
                if (this.m_pDGData.m_nIsLoading > 0)
                    this.m_pDGData.m_nIsLoading = 10;
            }
        }

        return false;
    }

    // 0: NONE, 1: old score, 2: now score
    boolean Draw_Infinity_Result_Score_Image(int Type) {
        // Builds the comma-formatted score as characters and draws them as a vertical column from
        // the Number strip, each glyph 21 pixels wide. Any Type other than 1 or 2 leaves
        // StageScore as sixteen NUL characters, none of which pass the character test, so nothing
        // is drawn and false is returned.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int BgLeft = 0, BgTop = 0;
        int commanum = 0;
        char[] StageScore = new char[16];
        boolean r;

        if (Type == 1) {
            // Type 1 prints OldHighScore, but only when the ranking's high score is positive;
            // otherwise it prints "0".
            if(this.m_pDGData.mRankData.getHighScoreOfInfiniteMode() > 0) {
                StageScore = this.m_pDGData.AddComma(this.m_pDGData.m_InfinityPlayInfo.OldHighScore).toCharArray();
            }else {
                StageScore = "0".toCharArray();
            }
            BgLeft = 222;
            BgTop = 538;
        } else if (Type == 2) {
            // A score of 0 or below prints "0" without going through AddComma.
            if(this.m_pDGData.m_InfinityPlayInfo.PlayScore > 0) {
                StageScore = this.m_pDGData.AddComma(this.m_pDGData.m_InfinityPlayInfo.PlayScore).toCharArray();
            }else {
                StageScore = "0".toCharArray();
            }
            BgLeft = 175;
            BgTop = 538;
        }

        HsRt.left = 0;
        HsRt.right = HsRt.left + 21;

        ScRt.left = BgLeft;
        ScRt.right = ScRt.left + 21;

        // Digits are drawn from the last character upward; each comma shifts the rest down by 10
        for (int i = StageScore.length - 1; i >= 0; i--) {
            // Digit d comes from source row d*17 (the character code minus 48 is the digit), while
            // a comma uses the 7-pixel row at 170, just after the ten digit rows.
            if ((StageScore[i] >= '1' && StageScore[i] <= '9') || StageScore[i] == '0' || StageScore[i] == ',') {
                if (StageScore[i] != ',') {
                    HsRt.top = (((int) StageScore[i]) - 48) * 17;
                    HsRt.bottom = HsRt.top + 17;

                    // Trace for "1,234" at BgTop 538: '4' at 538, '3' at 521, '2' at 504, the
                    // comma at 538-51+10 = 497 with height 7, then '1' at 538-68+10 = 480, so the
                    // comma takes 7 pixels instead of 17.
                    ScRt.top = (BgTop)
                            - 17 * (StageScore.length - 1 - i) + commanum*10;
                    ScRt.bottom = ScRt.top + 17;
                } else if (StageScore[i] == ',') {
                    commanum++;
                    HsRt.top = 170;
                    HsRt.bottom = HsRt.top + 7;

                    ScRt.top = (BgTop)
                            - 17*(StageScore.length - 1 - i) + commanum*10;
                    ScRt.bottom = ScRt.top + 7;
                }

                // A glyph is drawn only when Check_Blt_Image_Size returns 0; otherwise it is
                // skipped without counting as a failure.
                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    r = MyDrawBitmap(m_pStageResult.Number, HsRt, ScRt);

                    if (IsFailed(r)) {
                        this.m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Infinity Result Info Score Num Error");
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // 아군 공통 4,5단계 총알 공격 출력
    boolean Draw_Army_4_5_Bullet_Image(int BulletIndex)
    {
        // BulletIndex selects an entry of m_ArmyBulletInfo, and TotalTime picks the phase: 0 is
        // the flying projectile, 10 is the blast, and any other value draws nothing and returns
        // false. AttackEndFloor is the upgrade level and sets how far right the blast reaches.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int AttackEndFloor = this.m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum;
        boolean r;


        if (this.m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0)
        {
            // Six 59x51 frames sit side by side, one per 80 ticks of AniTime; clamping keeps the
            // index in 0..5, e.g. AniTime 250 gives frame 3 at source x 177.
            int AniNum = this.m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 80;

            if (AniNum < 0)
                AniNum = 0;
            else if (AniNum >= 6)
                AniNum = 5;

            HsRt.left = AniNum * 59;
            HsRt.right = HsRt.left + 59;
            HsRt.top = 0;
            HsRt.bottom = HsRt.top + 51;

            // The frame is centred on nX and on nY shifted by m_nShowMapTop into screen space; the
            // halves truncate to 29 and 25.
            ScRt.left = (int)(this.m_pDGData.m_ArmyBulletInfo[BulletIndex].nX - (59/2));
            ScRt.right = ScRt.left + 59;
            ScRt.top = (int)(this.m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - this.m_pDGData.m_nShowMapTop - (51/2));
            ScRt.bottom = ScRt.top + 51;

            if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(m_pArmy[this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][this.m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][this.m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon, HsRt, ScRt);
                if (IsFailed(r))
                {
                    this.m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Army 4 - 5 Weapon Error");
                    return true;
                }
            }

            // AniTime wraps at 480, six frames of 80, so the flight animation loops while
            // TotalTime stays 0.
            this.m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += this.m_pDGData.m_nTimeTerm;
            if (this.m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 480)
                this.m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
        }
        else if (this.m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 10)
        {
            int AniNum, ImgWidth = 0, ImgHeight = 0;
            // Blast width depends on UpgradeNum 1 to 3; any other value leaves both width and
            // height at 0.
            if (this.m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1)
            {
                ImgWidth = 119;
                ImgHeight = 151;
            }
            else if (this.m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2)
            {
                ImgWidth = 186;
                ImgHeight = 151;
            }
            else if (this.m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
            {
                ImgWidth = 249;
                ImgHeight = 151;
            }

            int Row_AniNum = this.m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 80;

            // Three rows are drawn 70 pixels apart around nY, and the outer rows (i of -1 and 1)
            // run three frames behind the middle one. At AniTime 400, for example, the middle row
            // shows frame 5 and the outer rows frame 2; frames outside 0..10 are skipped.
            for (int i = -1; i <= 1; i++)
            {
                if (i != 0)
                    AniNum = Row_AniNum - 3;
                else
                    AniNum = Row_AniNum;

                if (AniNum < 0 || AniNum >= 11)
                    continue;

                HsRt.left = 0;
                HsRt.right = HsRt.left + ImgWidth;
                HsRt.top = AniNum * ImgHeight;
                HsRt.bottom = HsRt.top + ImgHeight;

                // Unlike the projectile, the blast is anchored with its left edge at nX and is
                // centred vertically on each row.
                ScRt.left = (int)this.m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
                ScRt.right = ScRt.left + ImgWidth;
                ScRt.top = (int)(this.m_pDGData.m_ArmyBulletInfo[BulletIndex].nY + (i * 70) - (ImgHeight / 2) - this.m_pDGData.m_nShowMapTop);
                ScRt.bottom = ScRt.top + ImgHeight;

                if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
                {
                    r = MyDrawBitmap(m_pArmy[this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][this.m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][this.m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon_Effect, HsRt, ScRt);
                    if (IsFailed(r))
                    {
                        this.m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Army 4 - 5 Weapon Effect Error");
                        return true;
                    }
                }
            }

            // The hit test runs from AniTime 400 (frame 5) onward, guarded by IsHit so it happens
            // once; it checks every live monster rather than stopping at the first, so one blast
            // can damage several.
            if (Row_AniNum >= 5)
            {
                if (this.m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit == 0)
                {
                    int i;
                    int IsCollision = 0;
                    MYRECT BombRect = new MYRECT(), Monster_DamageBox;

                    // BombRect is in map coordinates, with no m_nShowMapTop offset, and starts at
                    // x 113. Its width is (UpgradeNum+1)*70, e.g. upgrade 2 spans 210 pixels to x
                    // 323, and its height of 210 covers the three rows from nY-105 to nY+105.
                    BombRect.left = 113;
                    BombRect.right = BombRect.left + (((AttackEndFloor + 1) * 70));
                    BombRect.top = (int)(this.m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - 70 - 35);
                    BombRect.bottom = BombRect.top + 210;

                    // Fifty monster slots are scanned; empty slots (Type 0 or below), dead
                    // monsters, monsters with nY of 5 or less, type 601 and type 1103 in state 12
                    // are all skipped.
                    for (i = 0; i < 50; i++)
                    {
                        if(this.m_pDGData.m_MapMonsterInfo[i].Type <= 0)
                            continue;

                        if (this.m_pDGData.m_MapMonsterInfo[i].NowHp <= 0 || this.m_pDGData.m_MapMonsterInfo[i].nY <= 5)
                            continue;

                        if (this.m_pDGData.m_MapMonsterInfo[i].Type == 601) //야영승 젖이 나오면
                            continue;

                        if (this.m_pDGData.m_MapMonsterInfo[i].Type == 1103 && this.m_pDGData.m_MapMonsterInfo[i].getState() == 12)
                            continue;

                        // Multi-part monster uses its own damage boxes
                        if (this.m_pDGData.m_MapMonsterInfo[i].Type == 1001)
                        {
                            // A hit here applies full Attack_Power and the beaten-state check with
                            // no type scaling, and continue skips the single-box test either way.
                            if(this.m_pDGData.Check_Multi_Monster_DamageBox(i, BombRect))
                            {
                                IsCollision = 1;
                                this.m_pDGData.Decrease_Monster_Hp(i, this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                this.m_pDGData.Add_MonDamageNum_Info(i, 1, this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                this.m_pDGData.Check_Monster_State_Beaten_Chagne(i);
                                this.m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                            }
                            continue;
                        }

                        Monster_DamageBox = this.m_pDGData.Get_Monster_DamageBox(i);

                        if (this.m_pDGData.Check_Collision(Monster_DamageBox, BombRect))
                        {
                            IsCollision = 1;

                            // Type splits into a hundreds group and a number, e.g. 302 gives
                            // MonsterNum 2 and MonsterType 300; groups 300 and 500 take half
                            // damage truncated to int, so an Attack_Power of 25 deals 12.
                            int MonsterNum = this.m_pDGData.m_MapMonsterInfo[i].Type%100;
                            int MonsterType = this.m_pDGData.m_MapMonsterInfo[i].Type - MonsterNum;
                            int ShieldIndex = MonsterNum-1;

                            if ((MonsterType == 300 || MonsterType == 500))
                            {
                                // Type 302 in state 1 loses no HP and shows a damage number of 0,
                                // and it also skips the beaten-state change below.
                                if (this.m_pDGData.m_MapMonsterInfo[i].Type == 302 && this.m_pDGData.m_MapMonsterInfo[i].getState() == 1)
                                {
                                    this.m_pDGData.Add_MonDamageNum_Info(i, 1, 0);
                                }
                                else
                                {
                                    this.m_pDGData.Decrease_Monster_Hp(i, (int)(this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
                                    this.m_pDGData.Add_MonDamageNum_Info(i, 1, (int)(this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5));
                                }
                            }
                            else
                            {
                                // Type 1101 takes triple damage, but only from an upgrade-3 blast.
                                if (this.m_pDGData.m_MapMonsterInfo[i].Type == 1101 && this.m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3)
                                {
                                    this.m_pDGData.Decrease_Monster_Hp(i, this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                                    this.m_pDGData.Add_MonDamageNum_Info(i, 1, this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power * 3);
                                }
                                else
                                {
                                    this.m_pDGData.Decrease_Monster_Hp(i, this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                    this.m_pDGData.Add_MonDamageNum_Info(i, 1, this.m_pDGData.m_ArmyBulletInfo[BulletIndex].Attack_Power);
                                }
                            }

                            if (this.m_pDGData.m_MapMonsterInfo[i].Type != 302 || this.m_pDGData.m_MapMonsterInfo[i].getState() != 1)
                                this.m_pDGData.Check_Monster_State_Beaten_Chagne(i);

                            this.m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                        }
                    }

                    // The hit sound plays once per blast, however many monsters were struck.
                    if (IsCollision == 1)
                    {
                        this.m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit = 1;
                        this.m_pDGSound.PlayEffSound(this.m_pDGSound.m_EffMonBetenSound);
                    }
                }
            }

            // The blast lasts 1120 ticks, fourteen steps of 80, and then the entry is passed to
            // memset(0); because the outer rows lag three frames, they are still showing frame 10
            // when it ends.
            this.m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += this.m_pDGData.m_nTimeTerm;
            if (this.m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 1120)
                this.m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
        }

        return false;
    }
}
