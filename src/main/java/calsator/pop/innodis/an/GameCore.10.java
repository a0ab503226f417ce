package calsator.pop.innodis.an;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.sns.SnsApplication;

/**
 * Surface view that holds the game frame thread; the touch handlers below read and change shared
 * state in m_DGData and m_DGImage through that thread.
 */
public class GameCore extends SurfaceView implements SurfaceHolder.Callback {

    /** 게임 프레임 쓰레드 */
    public GameThread mThread;

    /**
     * 쓰레드 inner 클래스
     *
     */
    public class GameThread extends Thread{

        private Context mContext;

        GameData m_DGData		= null;
        GameSound m_DGSound		= null;
        GameImage m_DGImage		= null;

        /**
         * Hit-tests the released touch at TouchIndex against the main menu regions and returns
         * true when the touch was consumed. Most entries only act while no menu is selected
         * (m_nSelectedMainMenu == 0), so a second tap cannot replace a pending selection.
         */
        boolean Check_Main_Menu_Selected_SubMenu(int TouchIndex) {

            boolean IsRun;

            IsRun = false;

            // This first region sits outside the else chain below, so after it sets 9 the later
            // checks still run on the same touch and can still change the selection.
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 238 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 326 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 700 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 800)
            {
                if(m_DGData.m_nSelectedMainMenu == 0)
                {
                    m_DGData.m_nSelectedMainMenu = 9;

                    IsRun = true;

                    // When the loader returns true, the state becomes 9000 and handling stops at
                    // once, so the shared reset, the button sound and the ad below are skipped.
                    if(m_DGImage.Loading_Loading_BackGround(0) == true)
                    {
                        m_DGData.m_nGameState=9000;

                        return true;
                    }
                }
            }

            // While the What's New view is up and no menu popup is running, every touch is
            // consumed (IsRun is true even outside its buttons), and the else chain keeps the menu
            // regions below from reacting.
            if(mThread.m_DGImage.IsWhatsNewView && mThread.m_DGData.m_nIsMenuPopUpRun==0)
                {
                    if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 104 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 195 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 262 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 400)
                    {
                        m_DGData.m_nSelectedMainMenu = 8;
                        m_DGImage.IsWhatsNewView = false;

                        boolean bNetWork = mThread.m_DGImage.IsConnectionNet();

                        // The local scores are only handed to SnsApplication when a connection
                        // exists; otherwise the connect-fail view takes over the next touches.
                        if(bNetWork) {
                            int stage,level;
                            int totalScore=0;


                            // Sums 62 stages times 3 levels, which is 186 entries into an int;
                            // with every entry at 10000 the total would be 1,860,000.
                            for(stage=0;stage<62;stage++) {
                                for(level=0;level<=2;level++) {
                                    totalScore += m_DGData.m_StageRunInfo[stage].HighScore[level];
                                }
                            }

                            SnsApplication.UserLocalTotalScore=String.valueOf(totalScore);
                            SnsApplication.UserLocalInfinitScore=String.valueOf(m_DGData.mRankData.getHighScoreOfInfiniteMode());
                            SnsApplication._gs.setNoticeAllowed();
                            SnsApplication._gs.goNotice();
                        }
                        else mThread.m_DGImage.IsConnectFail=true;
                    }
                    else
                    if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 104 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 200 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 401 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 550)
                    {
                        m_DGData.m_nSelectedMainMenu = 8;
                        m_DGImage.IsWhatsNewView = false;
                    }

                    IsRun = true;
                }
            else
            if(m_DGImage.IsConnectFail && mThread.m_DGData.m_nIsMenuPopUpRun==0)
                {
                    // The connect-fail view also consumes every touch while no menu popup runs,
                    // but only its button region closes it and clears IsWhatsNewView as well.
                    if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 126 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 195 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 293 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 554)
                    {
                        m_DGData.m_nSelectedMainMenu = 8;
                        m_DGImage.IsWhatsNewView = false;
                        m_DGImage.IsConnectFail = false;
                    }

                    IsRun = true;
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 340			&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 480  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 615 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 800)
                {
                    // Starts the message-open animation only when it is idle (AniTime 0), so
                    // repeated taps do not restart it.
                    if(m_DGImage.m_pMainMenu.NewMessageOpen.AniTime == 0)
                    {
                        m_DGImage.m_pMainMenu.NewMessageOpen.AniTime = 1;
                        m_DGImage.m_pMainMenu.NewMessage.AniTime = 0;

                        IsRun = true;
                    }
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 244 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 400  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 124 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 274)
                {
                    if(m_DGData.m_nSelectedMainMenu == 0)
                    {
                        m_DGData.m_nSelectedMainMenu = 1;

                        IsRun = true;
                    }
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 218 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 410  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 274 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 457)
                {
                    if(m_DGData.m_nSelectedMainMenu == 0)
                    {
                        m_DGData.m_nSelectedMainMenu = 2;
                        m_DGData.m_nIsLoading = 1;

                        IsRun = true;

                        if(m_DGImage.Loading_Loading_BackGround(0) == true)
                        {
                            m_DGData.m_nGameState=9000;

                            return true;
                        }

                        SnsApplication._gs.msgShowAdWeb(0); // MainMenu 광고 출력
                    }
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 84 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 235  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 60 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 217)
            {
                if(m_DGData.m_nSelectedMainMenu == 0)
                {
                    m_DGData.m_nSelectedMainMenu = 3;

                    IsRun = true;
                }
            }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 80 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 237  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 214 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 364)
                {
                    if(m_DGData.m_nSelectedMainMenu == 0)
                    {
                        m_DGData.m_nSelectedMainMenu = 4;

                        IsRun = true;
                    }
                }
            else
            if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 80 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 235  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 363 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 508)
                {
                    int IsPracticable;

                    IsPracticable = m_DGData.m_InfinityModeInfo.IsPracticable;

                    // This region only starts the explanation animation and leaves IsRun false, so
                    // no sound plays and popup 0 is not reset.
                    m_DGImage.m_pMainMenu.Infinity_Explain.AniTime = 3000;
                }
                else
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 210 						&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 352  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 453 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 597)
                    {
                        if(m_DGData.m_nSelectedMainMenu == 0)
                        {
                            m_DGData.m_nSelectedMainMenu = 6;
                            m_DGData.m_nIsLoading = 1;

                            IsRun = true;

                            if(m_DGImage.Loading_Loading_BackGround(0) == true)
                            {
                                m_DGData.m_nGameState=9000;

                                return true;
                            }
                        }
                    }
                else
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 0 								&& m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 100  && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 0 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 250)
                {
                }

            // Shared follow-up for any consumed touch: restarts the show ticks and animation frame
            // and clears popup 0's button, sub-popup and delay before it is configured.
            if(IsRun == true)
            {
                m_DGImage.m_nShowSumTick = 0;
                m_DGImage.m_nAniNum = 0;
                m_DGData.m_PopUpWindow[0].SelectedButton = 0;
                m_DGData.m_PopUpWindow[0].IsSubPopUp = 0;
                m_DGData.m_PopUpWindow[0].DelayRunTime = 0;

                if(m_DGData.m_nSelectedMainMenu == 1)
                {
                    m_DGData.m_PopUpWindow[0].Type = 3;
                    // The option popup starts from the current sound volume and vibration setting,
                    // and its data-reset choice always starts off.
                    m_DGData.m_popUpOptionInfo.Volume = m_DGSound.m_nVolume;
                    m_DGData.m_popUpOptionInfo.IsVibration = m_DGSound.m_nIsVibration;
                    m_DGData.m_popUpOptionInfo.IsDataReSet = 0;

                    if(m_DGImage.Loading_PopUp_Window_Image(0) == true)
                    {
                        m_DGData.m_nGameState=9000;

                        return true;
                    }
                }
		    	else
                if(m_DGData.m_nSelectedMainMenu == 2 || m_DGData.m_nSelectedMainMenu == 3)
                {
                }
                else
                if(m_DGData.m_nSelectedMainMenu == 4)
                {
                }
                else
                if(m_DGData.m_nSelectedMainMenu == 5)
                {
                }

                // Reached only when no loader returned true, so an early return also skips this
                // sound.
                m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
            }

            return IsRun;
        }


        /**
         * Handles the game-over buttons only while none is chosen yet, so any tap after the first
         * choice is ignored. Returns true only when the loader returns true; a normal button press
         * still returns false.
         */
        boolean Check_GameOver_Selected_Button(int TouchIndex) {
            if(m_DGData.m_nSelectedGameOverButton == 0)
            {
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 90 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 141 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 170 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 352)
                {
                    m_DGData.m_nSelectedGameOverButton = 1;
                    m_DGData.m_nIsLoading = 1;
                    // The loader runs before the sound and the ad, so a true result skips both.
                    if(m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = 9000;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // Game Over 광고 출력
                }
                else
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 90 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 141 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 452 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 634)
                {
                    m_DGData.m_nSelectedGameOverButton = 2;
                    m_DGData.m_nIsLoading = 1;
                    if(m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = 9000;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // Game Over 광고 출력
                }
                else
                if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 168 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 258 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 437 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 619)
                {
                    m_DGData.m_nSelectedGameOverButton = 3;
                    m_DGData.m_nIsLoading = 1;
                    if(m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = 9000;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // Game Over 광고 출력
                }
            }

            return false;
        }

        /**
         * Returns true for the first of the 30 skill-star slots that is tappable and hit. Only
         * slots with Size above 0 and State 2 or 5 can be tapped; sizes 1 and 2 use the same hit
         * box.
         */
        boolean Check_Select_UserSkill_Star_InMap(int TouchIndex) {
            for(int index = 0; index < 30; ++index )
            {
                if(m_DGData.m_UserSkill_StarInfo[index].Size > 0 && ( m_DGData.m_UserSkill_StarInfo[index].State == 2 || m_DGData.m_UserSkill_StarInfo[index].State == 5 ))
                {
                    if(m_DGData.m_UserSkill_StarInfo[index].Size == 1)
                    {
                        // Star Y is a map coordinate, so m_nShowMapTop is subtracted to compare it
                        // in screen space. A star at nX 200, nY 900 with map top 400 is hit for X
                        // 150..250 and Y 450..550.
                        if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= m_DGData.m_UserSkill_StarInfo[index].nX - 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= m_DGData.m_UserSkill_StarInfo[index].nX + 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= m_DGData.m_UserSkill_StarInfo[index].nY - m_DGData.m_nShowMapTop - 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= m_DGData.m_UserSkill_StarInfo[index].nY - m_DGData.m_nShowMapTop + 50 )
                                {
                                    // State 3 with AniTime 0 restarts the pickup animation, and
                                    // the star no longer matches State 2 or 5, so it cannot be
                                    // picked twice.
                                    m_DGData.m_UserSkill_StarInfo[index].State = 3;
                                    m_DGData.m_UserSkill_StarInfo[index].AniTime = 0;

                                    m_DGSound.PlayEffSound(m_DGSound.m_EffStarGet);

                                    return true;
                                }
                    }
                    else
                    if(m_DGData.m_UserSkill_StarInfo[index].Size == 2)
                    {
                        if(m_DGData.m_ClickPosition[TouchIndex].nUp_X >= m_DGData.m_UserSkill_StarInfo[index].nX - 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= m_DGData.m_UserSkill_StarInfo[index].nX + 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= m_DGData.m_UserSkill_StarInfo[index].nY - m_DGData.m_nShowMapTop - 50 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= m_DGData.m_UserSkill_StarInfo[index].nY - m_DGData.m_nShowMapTop + 50 )
                                    {
                                        m_DGData.m_UserSkill_StarInfo[index].State = 3;
                                        m_DGData.m_UserSkill_StarInfo[index].AniTime = 0;

                                        m_DGSound.PlayEffSound(m_DGSound.m_EffStarGet);

                                        return true;
                                    }
                    }

                }
            }

            return false;
        }

        /**
         * Advances the tower timer for tower types 1 to 6 and, once it reaches 5000, aims at the
         * first monster. This method always returns false.
         */
        boolean Check_Atea_Tower_Action() {
            if(m_DGData.m_AteaTowerInfo.Type >= 1 && m_DGData.m_AteaTowerInfo.Type <= 6)
            {
                if(m_DGData.m_AteaTowerInfo.AttackTime < 5000)
                {
                    // Adds the frame time each call; with a 33 ms term the 5000 mark is reached
                    // after 152 calls.
                    m_DGData.m_AteaTowerInfo.AttackTime += m_DGData.m_nTimeTerm;

                    if(m_DGData.m_AteaTowerInfo.AttackTime >= 5000)
                    {
                        int Index;

                        Index = m_DGData.Get_First_Monster_Index_From_Atea();

                        // Only indexes 0 to 49 are used as targets, and only while the tower is
                        // not attacking. Any other result resets the timer to 0, so the next try
                        // waits another full 5000.
                        if(Index >= 0 && Index < 50 && m_DGData.m_AteaTowerInfo.IsAttack == 0)
                        {
                            // these monster types are aimed higher
                            if(m_DGData.m_MapMonsterInfo[Index].Type == 1001 || m_DGData.m_MapMonsterInfo[Index].Type == 10402 || m_DGData.m_MapMonsterInfo[Index].Type == 1101 || m_DGData.m_MapMonsterInfo[Index].Type == 1103)
                                m_DGData.m_AteaTowerInfo.Attack_nY = m_DGData.m_MapMonsterInfo[Index].nY - 100;
                            else
                                m_DGData.m_AteaTowerInfo.Attack_nY = m_DGData.m_MapMonsterInfo[Index].nY - 30;

                            // 1000000 is far above 5000, so the timer stops advancing here until
                            // it is reset elsewhere.
                            m_DGData.m_AteaTowerInfo.AttackTime = 1000000;
                        }
                        else
                            m_DGData.m_AteaTowerInfo.AttackTime = 0;
                    }
                }
            }

            return false;
        }

        /**
         * On the stage result screen, applies item unlocks and then hit-tests the two result
         * buttons. It does nothing once a button is chosen.
         */
        boolean Check_StageResult_Selected_Button(int TouchIndex) {
            if (m_DGData.m_nStageResultButton == 0) {
                // Mode 0 is Context.MODE_PRIVATE. The unlock checks below run on every call while
                // no button is chosen, wherever the touch lands.
                SharedPreferences ItemShopPrefs = mContext.getSharedPreferences("EventPopUpGiveItem", 0);

                SharedPreferences.Editor editor = ItemShopPrefs.edit();

                // Each unlock only turns a flag from false to true, so each preference write
                // happens once. commit() writes synchronously on this thread.
                if (m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion == false) {
                    if ((m_DGData.m_StageSelectInfo.Constellation >= 3
                            && m_DGData.m_StageSelectInfo.Select_Stage >= 8) ||
                            m_DGData.m_StageSelectInfo.Constellation >= 5) {
                        m_DGData.m_ItemShopSelectInfo.bUseItem_Scorpion = true;

                        editor.putBoolean("UseScorpion", true);

                        editor.commit();

                        // Unlocks are checked in the order Scorpion, Hunter, Turtle. When several
                        // happen in one call, the last one sets ItemShop_ItemCount, giving 9 over
                        // 8 over 7.
                        m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 7;
                    }
                }

                if (m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter == false) {
                    if ((m_DGData.m_StageSelectInfo.Constellation >= 4
                            && m_DGData.m_StageSelectInfo.Select_Stage >= 2) ||
                            m_DGData.m_StageSelectInfo.Constellation >= 5) {
                        m_DGData.m_ItemShopSelectInfo.bUseItem_Hunter = true;

                        editor.putBoolean("UseCannoneer", true);

                        editor.commit();

                        m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 8;
                    }
                }
                if (m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle == false) {
                    if ((m_DGData.m_StageSelectInfo.Constellation >= 4
                            && m_DGData.m_StageSelectInfo.Select_Stage >= 6) ||
                            m_DGData.m_StageSelectInfo.Constellation >= 5) {
                        m_DGData.m_ItemShopSelectInfo.bUseItem_Turtle = true;

                        editor.putBoolean("UseTurtle", true);

                        editor.commit();

                        m_DGData.m_ItemShopSelectInfo.ItemShop_ItemCount = 9;
                    }
                }

                // Button 1 clears the show ticks and marks loading before the loader runs, so
                // those values hold even when the loader returns true.
                if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 57 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 120 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 182 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 376) {
                    m_DGData.m_nStageResultButton = 1;
                    m_DGImage.m_nShowSumTick = 0;
                    m_DGData.m_nIsLoading = 1;

                    if (m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = 9000;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // StageResult 광고 출력

                } else if (m_DGData.m_ClickPosition[TouchIndex].nUp_X >= 57 && m_DGData.m_ClickPosition[TouchIndex].nUp_X <= 120 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y >= 429 && m_DGData.m_ClickPosition[TouchIndex].nUp_Y <= 623) {
                    m_DGData.m_nStageResultButton = 2;
                    m_DGImage.m_nShowSumTick = 0;
                    m_DGData.m_nIsLoading = 1;

                    // The event popups for stages 3 to 5 of constellations 2 and 3 are flagged
                    // before the loader runs, so they stay flagged even on an early return. Popups
                    // whose bUse flag is already set are not shown again.
                    if (m_DGData.m_StageSelectInfo.Constellation == 2) {
                        if (m_DGData.m_StageSelectInfo.Select_Stage == 3 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow = true;
                        }

                        if (m_DGData.m_StageSelectInfo.Select_Stage == 4 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse1 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow1 = true;
                        }

                        if (m_DGData.m_StageSelectInfo.Select_Stage == 5 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse2 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow2 = true;
                        }
                    } else if (m_DGData.m_StageSelectInfo.Constellation == 3) {
                        if (m_DGData.m_StageSelectInfo.Select_Stage == 3 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse3 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow3 = true;
                        }

                        if (m_DGData.m_StageSelectInfo.Select_Stage == 4 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse4 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow4 = true;
                        }

                        if (m_DGData.m_StageSelectInfo.Select_Stage == 5 && m_DGData.m_EventPopUpGiveItemSelectInfo.bUse5 == false) {
                            m_DGData.m_EventPopUpGiveItemSelectInfo.bShow5 = true;
                        }
                    }

                    if (m_DGImage.Loading_Loading_BackGround(0)) {
                        m_DGData.m_nGameState = 9000;
                        return true;
                    }

                    m_DGSound.PlayEffSound(m_DGSound.m_EffButtonSound);
                    SnsApplication._gs.msgShowAdWeb(0); // StageResult2 광고 출력

                }
            }

            return false;
        }



    }


}
