/*
 * Draws per-army shield and defend effect sprites and loads or releases the main-menu bitmaps, all
 * through state held in the GameData object m_pDGData. The drawing methods pick a sprite strip
 * from m_pCommonImage, compute a source frame rectangle (HsRt) and a screen rectangle (ScRt), and
 * pass both to MyDrawBitmap. They also advance each effect's timer by m_nTimeTerm, so calling them
 * once per frame animates the effect. Loading_Main_Menu_Image first calls
 * FreeSurface_Main_Menu_Image, then fills m_pMainMenu from drawable resources found through
 * mContext. Each boolean method returns false on success and true on failure, and most failures
 * also set m_nGameState to 9000.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MAIN_MENU_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Holds no images of its own: mContext, m_pCommonImage and m_pMainMenu must be assigned by the
 * caller before the drawing or loading methods run.
 */
public class GameImage {
    /**
     * Used by Loading_Main_Menu_Image for getResources and getPackageName, so it must be non-null
     * before that call.
     */
    public Context mContext = null;
    /**
     * Set during field initialization, at which point mContext still holds its initial null, and
     * that null is the argument passed to getInstance.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Supplies the Shield_Effect strips: index 0 holds 84x84 frames, index 1 holds 90x173 frames
     * and index 2 holds 172x90 frames.
     */
    COMMON_IMAGE m_pCommonImage;


    /**
     * Draws one frame of the shield animation for the army at BlockNum/Floor and then advances its
     * ShieldEffectTime. A ShieldEffectTime of 0 means there is no effect, and the method returns
     * false without drawing.
     */
    boolean Draw_Shield_Effect_Image(int BlockNum, int Floor, MYRECT NowArmyScRt) {
        // Image Chk
        if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime == 0) return false;

        boolean r = true;

        int AniNum = 0;

        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // 그릴 위치 정보 초기화
        MYRECT ArmyScRt = new MYRECT();
        int IsUseNowArmyScRt = 0;
        // A damage box whose left is negative means there is no usable box, so the caller's
        // NowArmyScRt is used instead, and IsUseNowArmyScRt records that choice for the top
        // offsets below.
        ArmyScRt = m_pDGData.Get_Army_DamageBox(BlockNum, Floor);
        if (ArmyScRt.left < 0) {
            ArmyScRt = NowArmyScRt;
            IsUseNowArmyScRt = 1;
        }

        // AniNum Set
        AniNum = (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime / 40) % 14;

        // Keeps AniNum within 0..13 even if the timer is negative, where Java's % can give a
        // negative result.
        AniNum = AniNum <= 0 ? 0 : AniNum >= 14 ? 14 - 1 : AniNum;

        // Set Rect Info
        if (((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1)
                || (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3))
                && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)) {
            // Frames sit side by side in the strip, so frame n starts at n frame widths. For
            // example, frame 10 starts at 900.
            HsRt.left = 90 * AniNum;
            HsRt.right = HsRt.left + 90;
            HsRt.top = 0;
            HsRt.bottom = 173;

            ScRt.left = ArmyScRt.left - 9;
            ScRt.right = ScRt.left + 90;
            // Only the damage-box position has m_nShowMapTop subtracted. When NowArmyScRt is used,
            // its top is offset by 30 alone.
            if (IsUseNowArmyScRt == 0) ScRt.top = ArmyScRt.top - 30 - m_pDGData.m_nShowMapTop;
            else ScRt.top = ArmyScRt.top - 30;
            ScRt.bottom = ScRt.top + 173;

            // Drawing happens only when Check_Blt_Image_Size returns 0. Otherwise r keeps its
            // initial true.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
                r = MyDrawBitmap(m_pCommonImage.Shield_Effect[1], HsRt, ScRt);
        } else if (((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2)
                || (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4))
                && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)) {
            // This is the wide 172x90 variant for tiers 2 and 4 of ArmyNum 5. ArmyNum 5 with any
            // other tier matches no branch and draws nothing.
            HsRt.left = 172 * AniNum;
            HsRt.right = HsRt.left + 172;
            HsRt.top = 0;
            HsRt.bottom = 90;

            ScRt.left = ArmyScRt.left - 9;
            ScRt.right = ScRt.left + 172;
            if (IsUseNowArmyScRt == 0) ScRt.top = ArmyScRt.top - 10 - m_pDGData.m_nShowMapTop;
            else ScRt.top = ArmyScRt.top - 10;
            ScRt.bottom = ScRt.top + 90;

            if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
                r = MyDrawBitmap(m_pCommonImage.Shield_Effect[2], HsRt, ScRt);
        } else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 5) {
            HsRt.left = 84 * AniNum;
            HsRt.right = HsRt.left + 84;
            HsRt.top = 0;
            HsRt.bottom = 84;

            // All armies other than ArmyNum 5 share the 84x84 strip. ArmyNum 2 is raised 15 above
            // the box top, and every other army is raised 20.
            if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2) {
                ScRt.left = ArmyScRt.left - 8;
                ScRt.right = ScRt.left + 84;
                if (IsUseNowArmyScRt == 0) ScRt.top = ArmyScRt.top - 15 - m_pDGData.m_nShowMapTop;
                else ScRt.top = ArmyScRt.top - 15;
                ScRt.bottom = ScRt.top + 84;
            } else {
                ScRt.left = ArmyScRt.left - 8;
                ScRt.right = ScRt.left + 84;
                if (IsUseNowArmyScRt == 0) ScRt.top = ArmyScRt.top - 20 - m_pDGData.m_nShowMapTop;
                else ScRt.top = ArmyScRt.top - 20;
                ScRt.bottom = ScRt.top + 84;
            }

            if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
                r = MyDrawBitmap(m_pCommonImage.Shield_Effect[0], HsRt, ScRt);
        }

        // Leaves the timer unchanged on failure, so the same frame is tried again on the next
        // call.
        if (IsFailed(r) == true) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("User Skill Shield Effect Draw Error");
            return true;
        }

        // A time in 560..9999 wraps back to 10, so a normal shield keeps looping. A time that has
        // reached 10000 keeps counting and clears to 0 at 13000, ending the effect. For example,
        // 10000 shows frame (10000/40)%14 = 12.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime += m_pDGData.m_nTimeTerm;
        if ((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime >= (40 * 14))
                && (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime < 10000))
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime = 10;
        else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime >= 13000)
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime = 0;

        return false;
    }


    /**
     * Walks all 30 m_Defend_EffectInfo slots and draws a blinking shield for each occupied one.
     * Slots whose nX or nY is not positive are skipped entirely, and their timers are not
     * advanced.
     */
    boolean Draw_Defend_Effect_Image() {
        boolean r = true;
        int AniNum = 0;

        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        for (int i = 0; i < 30; ++i) {
            if ((m_pDGData.m_Defend_EffectInfo[i].nX <= 0) || (m_pDGData.m_Defend_EffectInfo[i].nY <= 0))
                continue;

            // Splits time into 30-unit phases and draws only on even phases. For example, AniTime
            // 45 gives 1, so the effect is hidden. Together with the 100-unit reset this shows
            // phases 0–29 and 60–89.
            AniNum = (m_pDGData.m_Defend_EffectInfo[i].AniTime / 30) % 2;
            AniNum = AniNum <= 0 ? 0 : 1;

            if (AniNum == 0) {
                if (m_pDGData.m_Defend_EffectInfo[i].ArmyType == 1) {
                    // Uses the source column that starts 14 frame widths in (84*14 = 1176), which
                    // is the frame just after the 14 used by Draw_Shield_Effect_Image. The other
                    // types do the same with 90*14 and 172*14.
                    HsRt.left = 1176;
                    HsRt.right = 1260;
                    HsRt.top = 0;
                    HsRt.bottom = 84;

                    ScRt.left = m_pDGData.m_Defend_EffectInfo[i].nX - 8;
                    ScRt.right = ScRt.left + 84;
                    ScRt.top = m_pDGData.m_Defend_EffectInfo[i].nY - 15 - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 84;

                    if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
                        r = MyDrawBitmap(m_pCommonImage.Shield_Effect[0], HsRt, ScRt);
                } else if (m_pDGData.m_Defend_EffectInfo[i].ArmyType == 2) {
                    HsRt.left = 1260;
                    HsRt.right = 1350;
                    HsRt.top = 0;
                    HsRt.bottom = 173;

                    ScRt.left = m_pDGData.m_Defend_EffectInfo[i].nX - 9;
                    ScRt.right = ScRt.left + 90;
                    ScRt.top = m_pDGData.m_Defend_EffectInfo[i].nY - 25 - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 173;

                    if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
                        r = MyDrawBitmap(m_pCommonImage.Shield_Effect[1], HsRt, ScRt);
                } else if (m_pDGData.m_Defend_EffectInfo[i].ArmyType == 3) {
                    HsRt.left = 2408;
                    HsRt.right = 2580;
                    HsRt.top = 0;
                    HsRt.bottom = 90;

                    ScRt.left = m_pDGData.m_Defend_EffectInfo[i].nX - 9;
                    ScRt.right = ScRt.left + 172;
                    ScRt.top = m_pDGData.m_Defend_EffectInfo[i].nY - 10 - m_pDGData.m_nShowMapTop;
                    ScRt.bottom = ScRt.top + 90;

                    if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
                        r = MyDrawBitmap(m_pCommonImage.Shield_Effect[2], HsRt, ScRt);
                }
                // r is not reset for each slot, so this check can see a result left over from an
                // earlier slot when this slot draws nothing.
                if (IsFailed(r) == true) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("User Skill Defend Effect Draw Error");
                    return true;
                }
            }

            // The timer advances in hidden phases too. Once it reaches 100, the slot is reset with
            // memset(0).
            m_pDGData.m_Defend_EffectInfo[i].AniTime += m_pDGData.m_nTimeTerm;
            if (m_pDGData.m_Defend_EffectInfo[i].AniTime >= 100) {
                m_pDGData.m_Defend_EffectInfo[i].memset(0);
            }
        }
        return false;
    }

    /**
     * Owns every main-menu image and its AniTime. Loading_Main_Menu_Image fills it and
     * FreeSurface_Main_Menu_Image clears it.
     */
    MAIN_MENU_IMAGE m_pMainMenu;


    /**
     * Drops the references to the menu bitmaps and zeroes their AniTime. NewMessage, WhatsNewBox,
     * ConnectFailBox and NewMessageOpen are not touched here, and the loader overwrites them
     * unconditionally.
     */
    void FreeSurface_Main_Menu_Image() {


        if (m_pMainMenu.BackGround != null) {
            m_pMainMenu.BackGround = null;
        }
        if (m_pMainMenu.Infinity.Image != null) {
            m_pMainMenu.Infinity.Image = null;
        }
        m_pMainMenu.Infinity.AniTime = 0;
        if (m_pMainMenu.Help.Image != null) {
            m_pMainMenu.Help.Image = null;
        }
        m_pMainMenu.Help.AniTime = 0;
        if (m_pMainMenu.Option.Image != null) {
            m_pMainMenu.Option.Image = null;
        }
        m_pMainMenu.Option.AniTime = 0;
        if (m_pMainMenu.Play.Image != null) {
            m_pMainMenu.Play.Image = null;
        }
        m_pMainMenu.Play.AniTime = 0;

        if (m_pMainMenu.StarSign.Image != null) {
            m_pMainMenu.StarSign.Image = null;
        }
        m_pMainMenu.StarSign.AniTime = 0;
        if (m_pMainMenu.Ranking.Image != null) {
            m_pMainMenu.Ranking.Image = null;
        }
        m_pMainMenu.Ranking.AniTime = 0;

        if (m_pMainMenu.VerInfo.Image != null) {
            m_pMainMenu.VerInfo.Image = null;
        }
        m_pMainMenu.VerInfo.AniTime = 0;
        if (m_pMainMenu.ItemShop.Image != null) {
            m_pMainMenu.ItemShop.Image = null;
        }
        m_pMainMenu.ItemShop.AniTime = 0;

        for (int i = 0; i < 5; ++i) {
            if (m_pMainMenu.Firefly[i].Image != null) {
                m_pMainMenu.Firefly[i].Image = null;
            }
            m_pMainMenu.Firefly[i].AniTime = 0;
        }
        // Meteor and Flower both have four entries, so one loop clears both.
        for (int i = 0; i < 4; ++i) {
            if (m_pMainMenu.Meteor[i].Image != null) {
                m_pMainMenu.Meteor[i].Image = null;
            }
            m_pMainMenu.Meteor[i].AniTime = 0;

            if (m_pMainMenu.Flower[i].Image != null) {
                m_pMainMenu.Flower[i].Image = null;
            }
            m_pMainMenu.Flower[i].AniTime = 0;
        }
        if (m_pMainMenu.Infinity_Explain.Image != null) {
            m_pMainMenu.Infinity_Explain.Image = null;
        }
        m_pMainMenu.Infinity_Explain.AniTime = 0;


    }

    /**
     * Loads the whole main-menu image set for background variant BgNum, stopping at the first
     * failure with a return of true. Because FreeSurface_Main_Menu_Image runs first, each "==
     * null" guard below always passes, so every image is reloaded.
     */
    boolean Loading_Main_Menu_Image(int BgNum) {

        int i;
        int resId;
        FreeSurface_Main_Menu_Image();

        Resources res = mContext.getResources();
        // Resources are looked up by name. For example, BgNum 2 gives "bg2". getIdentifier returns
        // 0 when no drawable has that name.
        String resName = String.format("bg%d", BgNum);
        resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
        if (resId == 0) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }
        if (m_pMainMenu.BackGround == null)
            m_pMainMenu.BackGround = Loading_Image_And_Change_Bmp_Image(resId);
        // A null bitmap here and at the other bare returns gives true without logging and without
        // setting m_nGameState.
        if (m_pMainMenu.BackGround == null) return true;

        if (m_pMainMenu.Infinity.Image == null)
            m_pMainMenu.Infinity.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.infinity);
        if (m_pMainMenu.Infinity.Image == null) return true;
        // The random offset below 2000 staggers the buttons so their animations do not run in
        // step.
        m_pMainMenu.Infinity.AniTime = m_pDGData.MyRand() % 2000;

        if (m_pMainMenu.Help.Image == null)
            m_pMainMenu.Help.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.help);
        if (m_pMainMenu.Help.Image == null) return true;
        m_pMainMenu.Help.AniTime = m_pDGData.MyRand() % 2000;

        if (m_pMainMenu.Option.Image == null)
            m_pMainMenu.Option.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.option);
        if (m_pMainMenu.Option.Image == null) return true;
        m_pMainMenu.Option.AniTime = m_pDGData.MyRand() % 2000;

        if (m_pMainMenu.Play.Image == null)
            m_pMainMenu.Play.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.play);
        if (m_pMainMenu.Play.Image == null) return true;
        m_pMainMenu.Play.AniTime = m_pDGData.MyRand() % 2000;

        m_pMainMenu.StarSign.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.starsign);
        if (m_pMainMenu.StarSign.Image == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Main Menu StarSign Error");
            return true;
        }
        m_pMainMenu.StarSign.AniTime = m_pDGData.MyRand() % 2000;


        if (m_pMainMenu.Ranking.Image == null)
            m_pMainMenu.Ranking.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.ranking);
        if (m_pMainMenu.Ranking.Image == null) return true;

        m_pMainMenu.Ranking.AniTime = m_pDGData.MyRand() % 2000;


        for (i = 0; i < 5; ++i) {
            // Each background has five firefly drawables. For example, BgNum 2 gives "firefly2_1"
            // through "firefly2_5".
            resName = String.format("firefly%d_%d", BgNum, i + 1);
            resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if (m_pMainMenu.Firefly[i].Image == null)
                m_pMainMenu.Firefly[i].Image = Loading_Image_And_Change_Bmp_Image(resId);
            if (m_pMainMenu.Firefly[i].Image == null) return true;
            // Start times are whole multiples of 100. For example, MyRand() % 30 = 17 gives 1700.
            m_pMainMenu.Firefly[i].AniTime = (m_pDGData.MyRand() % 30) * 100;
        }


        // Only Meteor[0] receives a bitmap. All four meteor entries receive only start times
        // below.
        if (m_pMainMenu.Meteor[0].Image == null)
            m_pMainMenu.Meteor[0].Image = Loading_Image_And_Change_Bmp_Image(R.drawable.meteor);
        if (m_pMainMenu.Meteor[0].Image == null) return true;

        int[] AniTime = new int[4];
        AniTime[0] = 0;
        AniTime[1] = 2000;
        AniTime[2] = 4500;
        AniTime[3] = 8000;

        // Shuffle the meteor start times
        int Tmp;
        // Makes 100 random swaps of the four fixed start times, so the result is always a
        // permutation of 0, 2000, 4500 and 8000. A draw with j == k leaves the array unchanged.
        for (i = 0; i < 100; ++i) {
            int j = m_pDGData.MyRand() % 4;
            int k = m_pDGData.MyRand() % 4;
            Tmp = AniTime[j];
            AniTime[j] = AniTime[k];
            AniTime[k] = Tmp;
        }
        for (i = 0; i < 4; ++i) {
            m_pMainMenu.Meteor[i].AniTime = AniTime[i];
        }

        if (m_pMainMenu.Infinity_Explain.Image == null)
            m_pMainMenu.Infinity_Explain.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.infinity_explain);
        if (m_pMainMenu.Infinity_Explain.Image == null) return true;
        m_pMainMenu.Infinity_Explain.AniTime = 0;

        m_pMainMenu.VerInfo.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.version_info);
        if (m_pMainMenu.VerInfo.Image == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Main Menu Version Info Error");
            return true;
        }
        m_pMainMenu.VerInfo.AniTime = 0;



        // The notice images are loaded without a null guard. Each one needs its own success check,
        // and all four log the same text.
        m_pMainMenu.NewMessage.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.notice_main_news_banner);
        if (m_pMainMenu.NewMessage.Image == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Main Menu table_button Error");
            return true;
        }
        m_pMainMenu.NewMessage.AniTime = 0;


        m_pMainMenu.WhatsNewBox.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.notice_news_pop);
        if (m_pMainMenu.WhatsNewBox.Image == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Main Menu table_button Error");
            return true;
        }

        m_pMainMenu.WhatsNewBox.AniTime = m_pDGData.MyRand() % 2000;


        m_pMainMenu.ItemShop.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_button);
        if (m_pMainMenu.ItemShop.Image == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Main Menu table_button Error");
            return true;
        }
        m_pMainMenu.ItemShop.AniTime = m_pDGData.MyRand() % 2000;


        m_pMainMenu.ConnectFailBox.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.notice_pop_connect);
        if (m_pMainMenu.ConnectFailBox.Image == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Main Menu table_button Error");
            return true;
        }
        m_pMainMenu.ConnectFailBox.AniTime = m_pDGData.MyRand() % 2000;


        m_pMainMenu.NewMessageOpen.Image = Loading_Image_And_Change_Bmp_Image(R.drawable.notice_main_news_open);
        if (m_pMainMenu.NewMessageOpen.Image == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Main Menu table_button Error");
            return true;
        }
        m_pMainMenu.NewMessageOpen.AniTime = 0;


        for (i = 0; i < 4; ++i) {
            // Flower drawables are shared by all backgrounds and named "flower_1" through
            // "flower_4".
            resName = String.format("flower_%d", i + 1);
            resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            m_pMainMenu.Flower[i].Image = Loading_Image_And_Change_Bmp_Image(resId);
            if (m_pMainMenu.Flower[i].Image == null) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Main Menu Flower Error");
                return true;
            }
            m_pMainMenu.Flower[i].AniTime = 0;
        }
        for (i = 0; i < 15; ++i) {
            // Gives each of the 15 menu flowers a negative start time. For example, MyRand() %
            // 2000 = 500 gives -800. For a non-negative MyRand, the values range from -300 down to
            // -2299.
            m_pDGData.m_MainMenuFlowerInfo.Flower[i].AniTime = -1 * ((m_pDGData.MyRand() % 2000) + 300);
        }

        return false;
    }
}
