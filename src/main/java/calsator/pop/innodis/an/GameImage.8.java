/*
 * Loads and draws the bitmaps for the screen before the title, the title screen, five scenario
 * scenes and the map background with its obstacles. Every loader and drawer returns true on
 * failure and, on nearly every failure path, also sets m_nGameState to 9000. Draw_Innodis_CI and
 * Draw_Title_Image are called once per frame and share the m_nShowSumTick and m_nAniNum counters,
 * which advance by m_pDGData.m_nTimeTerm each call. Draw_Innodis_CI hands over to the title by
 * loading it, loading sounds and setting state 150, and Draw_Scenario picks a scene from states
 * 400 to 404. The background slot m_pbmpBackGround is shared, so each loader first drops whatever
 * it held.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SCENARIO_1_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_2_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_3_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_4_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_5_IMAGE;

public class GameImage {

    /**
     * Must be assigned before any loader runs, because every loader calls mContext.getResources()
     * and getPackageName() to look up drawables by name.
     */
    public Context mContext = null;
    /*****************************************************/
    /*              게임 내 저장 변수 클래스                */
    /*****************************************************/
    GameData m_pDGData = GameData.getInstance(mContext);

    /*****************************************************/
    /*                   사운드 클래스                    */
    /*****************************************************/
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    /**
     * Frame number of the innodis_ci animation, set to m_nShowSumTick / 100 in Draw_Innodis_CI and
     * also used there to build the resource name.
     */
    int m_nAniNum;
    /**
     * Tick total added to by m_pDGData.m_nTimeTerm on each draw call; the innodis_ci screen and
     * the title screen both use it, and the hand-over to the title resets it to 0.
     */
    int m_nShowSumTick;

    // 배경 이미지
    IMG m_pbmpBackGround = new IMG();
    /**
     * Two extra images drawn on the innodis_ci screen only when the language code is KO;
     * FreeSurface_BackGround_Image clears them with the background.
     */
    Bitmap[] mGameClassImgAry = new Bitmap[2];

    // 타이틀에서 보여지는 이미지.
    IMG m_pbmpBtmUI = new IMG() /* 터치해주세요 */;

    // 지형별 이미지들
    IMG m_pbmpMapOB[][] /* 지형별 장애물들 */;
    /**
     * Holds the test_greed image loaded after the map obstacles; it must already be a non-null
     * IMG, because Loading_MapOB_All_Image writes into its m_lp.
     */
    IMG m_pTestGreed;

    // 시나리오 이미지
    SCENARIO_1_IMAGE mScenario1;
    /**
     * Like mScenario1, these structs are never created here, so each must be non-null before
     * Draw_Scenario reaches its state, and each Text array must fit the indexes filled below.
     */
    SCENARIO_2_IMAGE mScenario2;
    SCENARIO_3_IMAGE mScenario3;
    SCENARIO_4_IMAGE mScenario4;
    SCENARIO_5_IMAGE mScenario5;

    /**
     * Fills the scenario struct for Type 1 to 5 with bitmaps and returns true on failure; images
     * already loaded before a failing step stay assigned, and the caller sets Step only on
     * success.
     */
    boolean Loading_Scenario_Image(int Type) {
        boolean bFailed = true;
        Resources res = mContext.getResources();
        String resName;
        int resId;

        // Numbered drawables are found by name with getIdentifier, which returns 0 when no such
        // resource exists; that case sets state 9000 and returns without a debug message.
        switch (Type) {
            case 1: // 시나리오1 이미지 읽기.
                // Only scenario 1 gets a start position and zero motion here; the other scenarios
                // keep whatever x, y, dx and dy they already hold.
                mScenario1.x = 200;
                mScenario1.y = 200;
                mScenario1.dx = 0;
                mScenario1.dy = 0;
                mScenario1.Bg = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_bg_black);
                if (mScenario1.Bg == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario1 Text Read Error");
                    return bFailed;
                }
                mScenario1.Drum = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_1_drum_create);
                if (mScenario1.Drum == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario1 Text Read Error");
                    return bFailed;
                }
                mScenario1.Drum2 = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_1_drum_create_2);
                if (mScenario1.Drum2 == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario1 Text Read Error");
                    return bFailed;
                }
                mScenario1.LittleStar = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_1_little_star);
                if (mScenario1.LittleStar == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario1 Text Read Error");
                    return bFailed;
                }
                // Text[0..3] come from scenario_1_text1 to scenario_1_text4, since the name uses i
                // + 1.
                for (int i = 0; i < 4; i++) {
                    resName = String.format("scenario_1_text%d", i + 1);
                    resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
                    if (resId == 0) {
                        m_pDGData.m_nGameState = 9000;
                        return bFailed;
                    }
                    mScenario1.Text[i] = Loading_Image_And_Change_Bmp_Image(resId);
                    if (mScenario1.Text[i] == null) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Scenario1 Image Read Error");
                        return bFailed;
                    }
                }
                break;
            case 2: // 시나리오2 이미지 읽기.
                mScenario2.Bg = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_bg_sky);
                if (mScenario2.Bg == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario2 Image Read Error");
                    return bFailed;
                }
                mScenario2.BigEye = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_2_big_eye_ani);
                if (mScenario2.BigEye == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario2 Image Read Error");
                    return bFailed;
                }
                mScenario2.BigEyeBase = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_2_big_eye_base);
                if (mScenario2.BigEyeBase == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario2 Image Read Error");
                    return bFailed;
                }
                mScenario2.ShootingStar = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_2_shooting_star);
                if (mScenario2.ShootingStar == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario2 Image Read Error");
                    return bFailed;
                }
                // Text[0] is a fixed resource and the loop below fills Text[1..3] from
                // scenario_2_text6_1 to scenario_2_text6_3, using i itself in the name.
                mScenario2.Text[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_2_text5);
                if (mScenario2.Text[0] == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario2 Image Read Error");
                    return bFailed;
                }
                for (int i = 1; i < 4; i++) {
                    resName = String.format("scenario_2_text6_%d", i);
                    resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
                    if (resId == 0) {
                        m_pDGData.m_nGameState = 9000;
                        return bFailed;
                    }
                    mScenario2.Text[i] = Loading_Image_And_Change_Bmp_Image(resId);
                    if (mScenario2.Text[i] == null) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Scenario2 Image Read Error");
                        return bFailed;
                    }
                }
                break;
            case 3: // 시나리오3 이미지 읽기.
                mScenario3.Bg = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_bg_black);
                if (mScenario3.Bg == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario3 Image Read Error");
                    return bFailed;
                }
                mScenario3.Campfire = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_3_campfire);
                if (mScenario3.Campfire == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario3 Image Read Error");
                    return bFailed;
                }
                mScenario3.GuardianCampfire = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_3_guardian_campfire);
                if (mScenario3.GuardianCampfire == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario3 Image Read Error");
                    return bFailed;
                }
                mScenario3.Star = Loading_Image_And_Change_Bmp_Image(R.drawable.big_star);
                if (mScenario3.Star == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario3 Image Read Error");
                    return bFailed;
                }
                // GuardianRun[0..2] come from scenario_3_guardian_run_1 to _3.
                for (int i = 0; i < 3; i++) {
                    resName = String.format("scenario_3_guardian_run_%d", i + 1);
                    resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
                    if (resId == 0) {
                        m_pDGData.m_nGameState = 9000;
                        return bFailed;
                    }
                    mScenario3.GuardianRun[i] = Loading_Image_And_Change_Bmp_Image(resId);
                    if (mScenario3.GuardianRun[i] == null) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Scenario3 Image Read Error");
                        return bFailed;
                    }
                }
                // Text[0..6] come from scenario_3_text7 to scenario_3_text13, so this scenario's
                // Text array needs seven slots.
                for (int i = 0; i < 7; i++) {
                    resName = String.format("scenario_3_text%d", i + 7);
                    resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
                    if (resId == 0) {
                        m_pDGData.m_nGameState = 9000;
                        return bFailed;
                    }
                    mScenario3.Text[i] = Loading_Image_And_Change_Bmp_Image(resId);
                    if (mScenario3.Text[i] == null) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Scenario3 Image Read Error");
                        return bFailed;
                    }
                }
                break;
            case 4: // 시나리오4 이미지 읽기.
                mScenario4.BgDrums = Loading_Image_And_Change_Bmp_Image(R.drawable.drums);
                if (mScenario4.BgDrums == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario4 Image Read Error");
                    return bFailed;
                }
                mScenario4.Bg = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_bg_black);
                if (mScenario4.Bg == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario4 Image Read Error");
                    return bFailed;
                }
                mScenario4.Drum = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_4_drum_distroy);
                if (mScenario4.Drum == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario4 Image Read Error");
                    return bFailed;
                }
                mScenario4.Drum2 = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_4_drum_distroy_2);
                if (mScenario4.Drum2 == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario4 Image Read Error");
                    return bFailed;
                }
                // Text[0..3] come from scenario_4_text14_1 to _4.
                for (int i = 0; i < 4; i++) {
                    resName = String.format("scenario_4_text14_%d", i + 1);
                    resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
                    if (resId == 0) {
                        m_pDGData.m_nGameState = 9000;
                        return bFailed;
                    }
                    mScenario4.Text[i] = Loading_Image_And_Change_Bmp_Image(resId);
                    if (mScenario4.Text[i] == null) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Scenario4 Image Read Error");
                        return bFailed;
                    }
                }
                // Text[4..7] come from scenario_4_text15_1 to _4, because i - 3 maps i = 4 to 1
                // and i = 7 to 4; the array needs eight slots.
                for (int i = 4; i < 8; i++) {
                    resName = String.format("scenario_4_text15_%d", i - 3);
                    resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
                    if (resId == 0) {
                        m_pDGData.m_nGameState = 9000;
                        return bFailed;
                    }
                    mScenario4.Text[i] = Loading_Image_And_Change_Bmp_Image(resId);
                    if (mScenario4.Text[i] == null) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Scenario4 Image Read Error");
                        return bFailed;
                    }
                }
                break;
            case 5: // 시나리오5 이미지 읽기.
                mScenario5.Bg = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_bg_sky);
                if (mScenario5.Bg == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario5 Image Read Error");
                    return bFailed;
                }
                // Scenario 5 reuses the drum drawables of scenario 4 and the big-eye drawables of
                // scenario 2, but it loads them into its own struct again.
                mScenario5.Drum = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_4_drum_distroy);
                if (mScenario5.Drum == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario5 Image Read Error");
                    return bFailed;
                }
                mScenario5.Drum2 = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_4_drum_distroy_2);
                if (mScenario5.Drum2 == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario5 Image Read Error");
                    return bFailed;
                }
                mScenario5.BigEye = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_2_big_eye_ani);
                if (mScenario5.BigEye == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario5 Image Read Error");
                    return bFailed;
                }
                mScenario5.BigEyeBase = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_2_big_eye_base);
                if (mScenario5.BigEyeBase == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario5 Image Read Error");
                    return bFailed;
                }
                mScenario5.Boss = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_5_boss);
                if (mScenario5.Boss == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario5 Image Read Error");
                    return bFailed;
                }
                mScenario5.Text[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.scenario_5_text16);
                if (mScenario5.Text[0] == null) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Scenario5 Image Read Error");
                    return bFailed;
                }
                // Text[0] is text16, and this loop fills Text[1..5] from scenario_5_text17_1 to
                // _5, so six slots are needed.
                for (int i = 1; i < 6; i++) {
                    resName = String.format("scenario_5_text17_%d", i);
                    resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
                    if (resId == 0) {
                        m_pDGData.m_nGameState = 9000;
                        return bFailed;
                    }
                    mScenario5.Text[i] = Loading_Image_And_Change_Bmp_Image(resId);
                    if (mScenario5.Text[i] == null) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Scenario5 Image Read Error");
                        return bFailed;
                    }
                }
                break;
            // Any Type outside 1 to 5 loads nothing, sets state 9000 and reports failure.
            default:
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Invalid Type");
                return bFailed;
        }

        bFailed = false;

        return bFailed;
    }

    /**
     * Drops the references to the shared background and to both images in mGameClassImgAry; the
     * title touch image and the map obstacle images are not touched here.
     */
    void FreeSurface_BackGround_Image() {
        if (m_pbmpBackGround.m_lp != null) {
            m_pbmpBackGround.m_lp = null;
        }
        mGameClassImgAry[0] = null;
        mGameClassImgAry[1] = null;
    }

    /**
     * Loads frame m_nAniNum of the innodis_ci animation into the background slot and reloads both
     * images in mGameClassImgAry; it returns false only when the frame itself loaded.
     */
    boolean Loading_Innodis_CI_Image() {
        boolean bFailed = true;
        String resName;
        int resId;
        Resources res = mContext.getResources();

        // Freeing first means the null check below is always true, so the frame is loaded again on
        // every call.
        FreeSurface_BackGround_Image();

        // The name is zero-padded to two digits, so m_nAniNum 3 gives innodis_ci_03 and 13 gives
        // innodis_ci_13.
        resName = String.format("innodis_ci_%02d",m_nAniNum);
        resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());

        if (resId == 0) {
            m_pDGData.m_nGameState = 9000;
        } else {
            if (m_pbmpBackGround.m_lp == null) {
                m_pbmpBackGround.m_lp = Loading_Image_And_Change_Bmp_Image(resId);
            }
            if (m_pbmpBackGround.m_lp != null) {
                // The results of these two loads are not checked here; a null shows up later only
                // when Draw_Innodis_CI draws them for KO.
                mGameClassImgAry[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.game_class_1);
                mGameClassImgAry[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.game_class_2);

                bFailed = false;
            }
        }

        return bFailed;
    }

    /**
     * Draws one frame of the innodis_ci screen, advances the tick total and, once enough time has
     * passed, switches to the title with its sounds; it returns true on failure.
     */
    boolean Draw_Innodis_CI() {
        boolean bFailed = true;
        boolean drawResult;
        MYRECT ScRt = new MYRECT();
        int oldAniNum = m_nAniNum;

        // Frames change every 100 ticks: a total of 250 gives frame 2. A new image is loaded only
        // when the frame number changes, or on the first call (tick 0, frame 0), when old and new
        // numbers would match. From frame 14 on, the last loaded image stays while ticks keep
        // adding up.
        m_nAniNum = m_nShowSumTick / 100;

        // 애니메이션 번호가 바뀔 때만 새 이미지를 읽는다.
        if (m_nAniNum >= 14) {
        } else if (m_nShowSumTick == 0 && m_nAniNum == 0) {
            if (Loading_Innodis_CI_Image()) {
                return bFailed;
            }
        } else if (oldAniNum == m_nAniNum) {
        } else {
            if (Loading_Innodis_CI_Image()) {
                return bFailed;
            }
        }

        // The animation frame always goes into this fixed rectangle, 196 wide and 409 high.
        ScRt.left = 142;
        ScRt.right = 338;
        ScRt.top = 196;
        ScRt.bottom = 605;
        drawResult = MyDrawBitmap(m_pbmpBackGround.m_lp, ScRt);
        if (IsFailed(drawResult)) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Innodis CI Draw Error");
        } else {
            boolean endDisplayCi = false;

            // Only for the KO language code are the two images from mGameClassImgAry drawn, and
            // the screen lasts longer: it ends above frame 30 (tick 3100 or more) instead of above
            // frame 25 (tick 2600 or more).
            if (Def.getLanguageCode(mContext).compareTo("KO") == 0) {
                // The first image sits in the bottom-right corner: right 480, left 361, bottom
                // 800, top 700.
                ScRt.right = 480;
                ScRt.left = ScRt.right - 119;
                ScRt.bottom = 800;
                ScRt.top = ScRt.bottom - 100;
                drawResult = MyDrawBitmap(mGameClassImgAry[0], ScRt);
                // A failed draw here returns before the tick total is advanced, so the same frame
                // is tried again on the next call.
                if (IsFailed(drawResult)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Innodis CI Draw Error");
                    return bFailed;
                }
                // The second image is stacked directly above the first: bottom 700, top 600.
                ScRt.bottom = ScRt.top;
                ScRt.top = ScRt.bottom - 100;
                drawResult = MyDrawBitmap(mGameClassImgAry[1], ScRt);
                if (IsFailed(drawResult)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Innodis CI Draw Error");
                    return bFailed;
                }
                if (m_nAniNum > 30) {
                    endDisplayCi = true;
                }
            } else {
                if (m_nAniNum > 25) {
                    endDisplayCi = true;
                }
            }

            // The end test uses the frame number computed before this call's tick increment.
            if (endDisplayCi) {
                // Counters are reset so that Draw_Title_Image's blink cycle starts from 0, and
                // state 150 is set before the title is loaded.
                m_nShowSumTick = 0;
                m_nAniNum = 0;
                m_pDGData.m_nGameState = 150;

                FreeSurface_BackGround_Image();

                if (Loading_Title_Image()) {
                    m_pDGData.m_nGameState = 9000;
                    return bFailed;
                } else {
                    // Sounds are loaded only after the title images loaded. The old BGM is closed
                    // before BGM 1 is loaded into m_pBgmSound and played, so the earlier track is
                    // not left open.
                    m_pDGSound.Loading_Eff_Sound(1);
                    m_pDGSound.Loading_Eff_Sound(2);
                    m_pDGSound.Loading_Eff_Sound(3);
                    m_pDGSound.Loading_Eff_Sound(4);
                    m_pDGSound.Loading_Eff_Sound(15);
                    m_pDGSound.Close_Sound( m_pDGSound.m_pBgmSound );
                    m_pDGSound.Loading_BGM_Sound(1);
                    m_pDGSound.PlaySound( m_pDGSound.m_pBgmSound );
                }
            } else {
                m_nShowSumTick += m_pDGData.m_nTimeTerm;
            }

            bFailed = false;
        }

        return bFailed;
    }

    /**
     * Loads the title background and the touch prompt and returns false only when both are held.
     */
    boolean Loading_Title_Image() {
        boolean bFailed = true;

        // Because the background was just freed, the title is always reloaded. The touch prompt is
        // not freed by FreeSurface_BackGround_Image, so after the first successful load it is
        // reused.
        FreeSurface_BackGround_Image();

        if (m_pbmpBackGround.m_lp == null) {
            m_pbmpBackGround.m_lp = Loading_Image_And_Change_Bmp_Image(R.drawable.title);
        }

        if (m_pbmpBackGround.m_lp != null) {
            if (m_pbmpBtmUI.m_lp == null) {
                m_pbmpBtmUI.m_lp = Loading_Image_And_Change_Bmp_Image(R.drawable.title_touch);
            }

            if (m_pbmpBtmUI.m_lp != null) {
                bFailed = false;
            }
        }

        return bFailed;
    }

    /**
     * Draws the title over the full 480 by 800 area and blinks the touch prompt; it returns true
     * on failure.
     */
    boolean Draw_Title_Image() {
        boolean bFailed = true;
        boolean drawResult;
        MYRECT ScRt = new MYRECT();

        ScRt.left = 0;
        ScRt.right = 480;
        ScRt.top = 0;
        ScRt.bottom = 800;
        drawResult = MyDrawBitmap(m_pbmpBackGround.m_lp, ScRt);
        if (IsFailed(drawResult)) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Title Draw Error");
        } else {
            // The prompt is shown while the tick total is below 550. After the first pass the
            // total runs from 100 to 999, so it is on for 450 ticks and off for 450.
            if (m_nShowSumTick < 550) {
                ScRt = SetMyRect(89, 150, 244, 556);
                drawResult = MyDrawBitmap(m_pbmpBtmUI.m_lp, ScRt);
                if (IsFailed(drawResult)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Title Touch Draw Error");
                    return bFailed;
                }
            }

            m_nShowSumTick += m_pDGData.m_nTimeTerm;
            // Wrapping to 100 instead of 0 makes the visible part of each later cycle the same
            // length as the hidden part; for example 980 plus a term of 30 gives 1010, which
            // becomes 100.
            if (m_nShowSumTick >= 1000) {
                m_nShowSumTick = 100;
            }

            bFailed = false;
        }

        return bFailed;
    }

    /**
     * Dispatches on m_nGameState 400 to 404 to scenarios 1 to 5; any other state draws nothing and
     * returns false.
     */
    boolean Draw_Scenario() {
        boolean bFailed = true;

        if (m_pDGData.m_nGameState == 400) {
            // Step 0 means this scenario's images are not loaded yet. Raising Step after a good
            // load keeps later frames from loading again, until Step is set back to 0.
            if (mScenario1.Step == 0) {
                if (Loading_Scenario_Image(1)) {
                    m_pDGData.m_nGameState = 9000;
                    return bFailed;
                }
                mScenario1.Step++;
            }
            // Draw_Scenario_N returning true is handled as failure, which sets state 9000.
            if (Draw_Scenario_1()) {
                m_pDGData.m_nGameState = 9000;
                return bFailed;
            }
        } else if (m_pDGData.m_nGameState == 401) {
            if (mScenario2.Step == 0) {
                if (Loading_Scenario_Image(2)) {
                    m_pDGData.m_nGameState = 9000;
                    return bFailed;
                }
                mScenario2.Step++;
            }
            if (Draw_Scenario_2()) {
                m_pDGData.m_nGameState = 9000;
                return bFailed;
            }
        } else if (m_pDGData.m_nGameState == 402) {
            if (mScenario3.Step == 0) {
                if (Loading_Scenario_Image(3)) {
                    m_pDGData.m_nGameState = 9000;
                    return bFailed;
                }
                mScenario3.Step++;
            }
            if (Draw_Scenario_3()) {
                m_pDGData.m_nGameState = 9000;
                return bFailed;
            }
        } else if (m_pDGData.m_nGameState == 403) {
            if (mScenario4.Step == 0) {
                if (Loading_Scenario_Image(4)) {
                    m_pDGData.m_nGameState = 9000;
                    return bFailed;
                }
                mScenario4.Step++;
            }
            if (Draw_Scenario_4()) {
                m_pDGData.m_nGameState = 9000;
                return bFailed;
            }
        } else if (m_pDGData.m_nGameState == 404) {
            if (mScenario5.Step == 0) {
                if (Loading_Scenario_Image(5)) {
                    m_pDGData.m_nGameState = 9000;
                    return bFailed;
                }
                mScenario5.Step++;
            }
            if (Draw_Scenario_5()) {
                m_pDGData.m_nGameState = 9000;
                return bFailed;
            }
        }

        bFailed = false;

        return bFailed;
    }

    /**
     * Clears a fixed 4 by 27 grid; m_pbmpMapOB must already hold that many non-null IMG entries,
     * because each one's m_lp is read.
     */
    void FreeSurface_MapOB_Image() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 27; j++) {
                if (m_pbmpMapOB[i][j].m_lp != null) {
                    m_pbmpMapOB[i][j].m_lp = null;
                }
            }
        }
    }

    /**
     * Loads background_NN for BgNum and then one obstacle image for each of the first
     * m_pDGData.m_nMapObNum entries of m_MapObInfo; it returns false only when everything,
     * including test_greed, loaded.
     */
    boolean Loading_MapOB_All_Image(int BgNum) {
        boolean bFailed = true;
        String resName;
        int resId;
        Resources res = mContext.getResources();

        // Both the background and every obstacle slot are cleared first, so nothing from the
        // previous map stays held.
        FreeSurface_BackGround_Image();
        FreeSurface_MapOB_Image();

        // BgNum is zero-padded to two digits, so 7 gives background_07.
        resName = String.format("background_%02d",BgNum);
        resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
        if (resId == 0) {
            m_pDGData.m_nGameState = 9000;
        } else {
            m_pbmpBackGround.m_lp = Loading_Image_And_Change_Bmp_Image(resId);
            if (m_pbmpBackGround.m_lp != null) {
                // Each entry passes its ShowDisType and OB_Num to Loading_MapOB_One_Image, whose
                // true result is handled as failure and stops the loop at that entry.
                for (int i = 0; i < m_pDGData.m_nMapObNum; i++) {
                    if (Loading_MapOB_One_Image(m_pDGData.m_MapObInfo[i].ShowDisType, m_pDGData.m_MapObInfo[i].OB_Num)) {
                        m_pDGData.m_nGameState = 9000;
                        return bFailed;
                    }
                }

                // test_greed is loaded on every call, after all obstacles, and a null result fails
                // the whole load.
                m_pTestGreed.m_lp = Loading_Image_And_Change_Bmp_Image(R.drawable.test_greed);
                if ( m_pTestGreed.m_lp == null ) {
                    m_pDGData.m_nGameState = 9000;
                    return bFailed;
                }
                else {
                    bFailed = false;
                }
            } else {
                m_pDGData.m_nGameState = 9000;
            }
        }

        return bFailed;
    }

}
