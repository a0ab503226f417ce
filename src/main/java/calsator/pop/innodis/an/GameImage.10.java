/*
 * Loads and draws the game's bitmap layers on a 480 by 800 drawing area: a left-side bottom UI
 * strip, a parallax-scrolled layer of map objects, and two timed scenario cutscenes. Each drawing
 * step fills a source rectangle (HsRt) and a screen rectangle (ScRt) and passes them to
 * MyDrawBitmap. Check_Blt_Image_Size clips both rectangles in place before map objects are drawn.
 * Loaders and drawers return true on error and, on failure, set the shared GameData m_nGameState
 * to 9000. The scenario methods are per-frame state machines: they advance Step once AniTime,
 * which grows by m_nTimeTerm each call, passes a limit, and the last step hands off to stage
 * selection.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SCENARIO_3_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_4_IMAGE;

/**
 * Image handles are IMG objects whose m_lp holds the loaded bitmap; the code treats a null m_lp as
 * not loaded and as a load failure.
 */
public class GameImage {

	// 게임 이미지 변수 모음

	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Used here only when a scenario ends, to close the current background music and start track
	 * 5.
	 */
	GameSound m_pDGSound = GameSound.getInstance(mContext);

	//================================= UI 이미지 변수 정의 =================================
	IMG m_pbmpBackGround = new IMG(); // 게임 플레이 메인 화면 배경 이미지 핸들 변수
	IMG m_pbmpBtmUI = new IMG(); // 게임 하단 UI 이미지 핸들 변수
	//=====================================================================================

	//================================= 맵 오브젝트(나무, 장식품...)이미지 변수 정의 ========
	IMG[][] m_pbmpMapOB; // 맵 오브젝트 이미지 핸들 변수
	//=======================================================================================

	void FreeSurface_Bottom_UI_Image()
	{
		// Releasing means dropping the reference, so a later null check reports the image as not
		// loaded.
		if(m_pbmpBtmUI.m_lp != null)
		{
			m_pbmpBtmUI.m_lp = null ;
		}
	}

	/**
	 * Returns true on failure, not on success, like the other loaders.
	 */
	boolean Loading_Bottom_UI_Image()
	{
		boolean Error = false ;

		// Freeing first makes the null check below always pass, so every call loads a fresh copy
		// of the image.
		FreeSurface_Bottom_UI_Image(); // 하단 UI 이미지 해제
		if(m_pbmpBtmUI.m_lp == null)
		{
			m_pbmpBtmUI.m_lp = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_bottom_bg);
		}

		// A null result from the loader is the only error this method detects.
		if(m_pbmpBtmUI.m_lp == null)
			Error = true;

		return Error ;
	}

	    /**
	     * Draws with no source rectangle into the strip x 0..113 over the full height of 800;
	     * Draw_MapOB_Image fills x 113..480, so together they cover the full 480 width.
	     */
	    boolean Draw_Bottom_UI_Image() {
	        boolean IsError = false;

	        MYRECT ScRt = new MYRECT();
	        ScRt.left = 0;
	        ScRt.right = 113;
	        ScRt.top = 0;
	        ScRt.bottom = 800;

	        boolean r = MyDrawBitmap(m_pbmpBtmUI.m_lp, ScRt);
	        if (IsFailed(r) == true) { // 함수 실패이면
	            // A failed draw stops here and sets the shared state to 9000, so the caller sees
	            // both the true result and the state change.
	            m_pDGData.m_nGameState = 9000;

	            IsError = true;
	            OutputDebugString("Bottom UI Draw Error");
	            return IsError;
	        }

	        return IsError;
	    }

	    /**
	     * Clips ScRt to the 480 by 800 area in place and trims HsRt by the same amount, so the
	     * visible part of the image keeps its scale; the caller must pass fresh rectangles each
	     * time because both come back changed.
	     */
	    int Check_Blt_Image_Size(MYRECT HsRt, MYRECT ScRt) // 이미지 그림 영역 체크 함수, 0 이면 그릴 수 있음
	    {
	        int IsError = 0;

	        // A rectangle fully outside the area is rejected before anything is changed, so both
	        // rectangles stay as they were.
	        if ((ScRt.left >= 480) || (ScRt.right <= 0) || (ScRt.top >= 800) || (ScRt.bottom <= 0)) // 예외처리
	            return 1;

	        // Left clip trims the source from its left edge: ScRt -30..70 with HsRt 0..100 becomes
	        // ScRt 0..70 and HsRt.left = 100 - 70 = 30.
	        if ((ScRt.left <= 0 && ScRt.right >= 0) && (ScRt.right <= 480)) // 왼쪽 끝 체크
	        {
	            ScRt.left = 0;
	            // When the same object is passed twice, adjusting it as a source would undo the
	            // clip just made, so the source update is skipped.
	            if (HsRt != null && HsRt != ScRt)
	                HsRt.left = HsRt.right - (ScRt.right - ScRt.left);
	        }
	        // Right clip keeps the source's left edge: ScRt 400..550 with HsRt 0..150 becomes ScRt
	        // 400..480 and HsRt.right = 0 + 80 = 80.
	        if ((ScRt.left >= 0 && ScRt.left <= 480) && (ScRt.right >= 480)) // 오른쪽 끝 체크
	        {
	            ScRt.right = 480;
	            if (HsRt != null && HsRt != ScRt)
	                HsRt.right = HsRt.left + (ScRt.right - ScRt.left);
	        }
	        // Top clip works like the left clip, trimming rows from the top of the source.
	        if ((ScRt.top <= 0 && ScRt.bottom >= 0) && (ScRt.bottom <= 800)) // 윗쪽 끝 체크
	        {
	            ScRt.top = 0;
	            if (HsRt != null && HsRt != ScRt)
	                HsRt.top = HsRt.bottom - (ScRt.bottom - ScRt.top);
	        }
	        // Bottom clip works like the right clip, keeping the source top and shortening it to
	        // the visible height.
	        if ((ScRt.top >= 0 && ScRt.top <= 800) && (ScRt.bottom >= 800)) // 아래쪽 끝 체크
	        {
	            ScRt.bottom = 800;
	            if (HsRt != null && HsRt != ScRt)
	                HsRt.bottom = HsRt.top + (ScRt.bottom - ScRt.top);
	        }

	        // 예외처리
	        if (ScRt.left >= 480 || ScRt.right <= 0 || ScRt.top >= 800 || ScRt.bottom <= 0)
	            IsError = 1;
	        else if (ScRt.left >= ScRt.right || ScRt.top >= ScRt.bottom)
	            IsError = 1;
	        else if (HsRt.left >= HsRt.right || HsRt.top >= HsRt.bottom)
	            IsError = 1;

	        // Returns 1 if the clipped screen rectangle is still off the area, or if either
	        // rectangle has become empty or inverted; 0 means it can be drawn.
	        return IsError;
	    }

	    /**
	     * Draws the map area right of the UI strip: first a background fill, then every map
	     * object, each shifted by its own scroll factor and clipped to the screen.
	     */
	    boolean Draw_MapOB_Image() {
	        boolean IsError = false;

	        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

	        /* 배경 맵 색 까만색 오브젝트 사이이에 빈틈을 채우기 위해서 검은색으로 화면 그려줌. */
	        ScRt.left = 113;
	        ScRt.right = 480;
	        // Ten strips of 80 rows cover heights 0..800 in the x 113..480 column; the background
	        // image is drawn into each strip, covering gaps between objects.
	        for (int i = 0; i < 10; i++) {
	            ScRt.top = i * 80;
	            ScRt.bottom = ScRt.top + 80;
	            
	            boolean r = MyDrawBitmap(m_pbmpBackGround.m_lp, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }
	        }

	        // Objects with a zero or negative number, distance type, width or height are skipped
	        // without drawing.
	        for (int i = 0; i < m_pDGData.m_nMapObNum; i++) {
	            if ((m_pDGData.m_MapObInfo[i].OB_Num > 0) && (m_pDGData.m_MapObInfo[i].ShowDisType > 0)
	                    && (m_pDGData.m_MapObInfo[i].Width > 0) && (m_pDGData.m_MapObInfo[i].Height > 0)) {
	                // The source rectangle is reset for every object because the clip check of the
	                // previous object may have trimmed it.
	                HsRt.left = HsRt.top = 0;
	                HsRt.right = m_pDGData.m_MapObInfo[i].Width;
	                HsRt.bottom = m_pDGData.m_MapObInfo[i].Height;

	                // Horizontal position does not scroll; only the vertical position depends on
	                // the scroll offset.
	                ScRt.left = m_pDGData.m_MapObInfo[i].Map_Left;
	                ScRt.right = ScRt.left + m_pDGData.m_MapObInfo[i].Width;
	                // 표시 거리 타입에 따라 스크롤 비율을 다르게 적용
	                if (m_pDGData.m_MapObInfo[i].ShowDisType == 1)
	                    ScRt.top = m_pDGData.m_MapObInfo[i].Map_Top - (int) (m_pDGData.m_nShowMapTop * 0.2);
	                else if (m_pDGData.m_MapObInfo[i].ShowDisType == 2)
	                    ScRt.top = m_pDGData.m_MapObInfo[i].Map_Top - (int) (m_pDGData.m_nShowMapTop * 0.4);
	                else if (m_pDGData.m_MapObInfo[i].ShowDisType == 3)
	                    ScRt.top = m_pDGData.m_MapObInfo[i].Map_Top - (int) (m_pDGData.m_nShowMapTop * 0.7);
	                else if (m_pDGData.m_MapObInfo[i].ShowDisType == 4)
	                    ScRt.top = m_pDGData.m_MapObInfo[i].Map_Top - (int) (m_pDGData.m_nShowMapTop);
	                // ShowDisType 1 to 4 picks a scroll factor of 0.2, 0.4, 0.7 or 1.0 of
	                // m_nShowMapTop; for example Map_Top 600, m_nShowMapTop 500 and type 3 give
	                // top 600 - 350 = 250 and bottom 250 + Height.
	                ScRt.bottom = ScRt.top + m_pDGData.m_MapObInfo[i].Height;

	                // Objects that clip away entirely are skipped without error; only a failed
	                // draw aborts the loop.
	                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {	                
	                    // The distance type picks the image row and OB_Num the column, both
	                    // shifted down by one.
	                    boolean r = MyDrawBitmap(m_pbmpMapOB[m_pDGData.m_MapObInfo[i].ShowDisType - 1][m_pDGData.m_MapObInfo[i].OB_Num - 1].m_lp,
	                            HsRt, ScRt);
	                    if (IsFailed(r) == true) { // 함수 실패이면
	                        m_pDGData.m_nGameState = 9000;

	                        IsError = true;
	                        return IsError;
	                    }
	                }
	            }
	        }

	        return IsError;
	    }
	    
		/**
		 * Loads one group of play images per call, selected by LoadingStep 1 to 13, so the loading
		 * work can be split across calls.
		 */
		boolean Loading_Game_Play_Image(int LoadingStep) {
	        boolean Error = false;

	        // Steps 1 and 8 run even on a retry (m_nIsReTry not 0), while every other step loads
	        // only on a first try.
	        if (LoadingStep == 1) {
	            Error = Loading_MapOB_All_Image(m_pDGData.m_nBackGroundNum);
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 2 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_UserSkill_Image(m_pDGData.m_nBackGroundNum);
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 3 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_Wave_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 4 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_GodSpell_UI_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 5 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_Common_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 6 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_Monster_Common_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 7 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_EndLine_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 8) {
	            Error = Loading_AteaTower_Image(1);
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 9 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_Item_CardMove_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 10 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_MonDamageNum_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 11 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_Game_Play_Common_Message_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 12 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_Monster_Start_Location_Msg_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        } else if (LoadingStep == 13 && m_pDGData.m_nIsReTry == 0) {
	            Error = Loading_Attack_Range_Image();
	            if (Error == true) {
	                m_pDGData.m_nGameState = 9000;
	                return Error;
	            }
	        }

	        // A step outside 1 to 13, or a step skipped because of a retry, loads nothing and
	        // returns false.
	        return Error;
	    }    
	    
		/**
		 * Both are used by the scenario drawers without a null check, so they must be assigned
		 * before Draw_Scenario_3 or Draw_Scenario_4 runs.
		 */
		SCENARIO_3_IMAGE mScenario3;
		SCENARIO_4_IMAGE mScenario4;

		/**
		 * Draws one frame of scenario 3 and advances its Step: steps 1 to 8 show a backdrop with
		 * dialogue images, step 9 shows running guardians and moving stars, then switches to stage
		 * selection.
		 */
		boolean Draw_Scenario_3() {
	        boolean IsError = false;
	        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

	        // Steps below 9 share one backdrop: the full background, the guardian campfire image
	        // and an animated campfire.
	        if (mScenario3.Step < 9) {
	            //=====================================================
	            // 시나리오 3 배경 그림 Bg0
	            ScRt.top = 0;
	            ScRt.bottom = 800;
	            ScRt.left = 0;
	            ScRt.right = 480;

	            boolean r = MyDrawBitmap(mScenario3.Bg, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }
	            //=====================================================

	            //=====================================================
	            // 시나리오 3 배경 그림 Bg1
	            HsRt.left = 0;
	            HsRt.right = 241;
	            HsRt.top = 0;
	            HsRt.bottom = 491;

	            ScRt.left = 0;
	            ScRt.right = ScRt.left + 241;
	            ScRt.top = 161;
	            ScRt.bottom = ScRt.top + 491;

	            r = MyDrawBitmap(mScenario3.GuardianCampfire, HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }
	            //=====================================================

	            //=====================================================
	            // 시나리오 3 배경 그림 Campfire
	            int frame = (mScenario3.AniTime / 100) % 4;

	            // The campfire changes frame every 100 time units over 4 frames of 124 pixels; for
	            // AniTime 650, frame = 6 % 4 = 2, so the source spans 248..372.
	            HsRt.left = frame * 124;
	            HsRt.right = (frame + 1) * 124;
	            HsRt.top = 0;
	            HsRt.bottom = 70;

	            ScRt.left = 59;
	            ScRt.right = ScRt.left + 124;
	            ScRt.top = 372;
	            ScRt.bottom = ScRt.top + 70;

	            r = MyDrawBitmap(mScenario3.Campfire, HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }
	            //=====================================================
	        }

	        // 어둠의 그림자 대사와 배경 등장 2초
	        if (mScenario3.Step == 1) {
	            // Step 1 shows only the backdrop and moves on once AniTime passes 2000.
	            if (mScenario3.AniTime > 2000) {
	                mScenario3.Step++;
	                mScenario3.AniTime = 0;
	            }
	        }
	        // 어둠의 그림자 대사 출력
	        else if (mScenario3.Step == 2) {
	            HsRt.left = 0;
	            HsRt.right = 76;
	            HsRt.top = 0;
	            HsRt.bottom = 446;
	            
	            ScRt.left = 239;
	            ScRt.right = 315;
	            ScRt.top = 24;
	            ScRt.bottom = 470;
	            
	            boolean r = MyDrawBitmap(mScenario3.Text[0], HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }

	            // Each dialogue image stays until AniTime passes 10000; the reset to 0 restarts
	            // the timer for the next step.
	            if (mScenario3.AniTime > 10000) {
	                mScenario3.Step++;
	                mScenario3.AniTime = 0;
	            }
	        }
	        // 어둠의 그림자 대사 출력
	        else if (mScenario3.Step == 3) {
	            HsRt.left = 0;
	            HsRt.right = 86;
	            HsRt.top = 0;
	            HsRt.bottom = 446;

	            ScRt.left = 236;
	            ScRt.right = 322;
	            ScRt.top = 351;
	            ScRt.bottom = 797;

	            boolean r = MyDrawBitmap(mScenario3.Text[1], HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }
	            
	            if (mScenario3.AniTime > 10000) {
	                mScenario3.Step++;
	                mScenario3.AniTime = 0;
	            }
	        }
	        // 어둠의 그림자 대사 출력
	        else if (mScenario3.Step == 4) {
	            HsRt.left = 0;
	            HsRt.right = 86;
	            HsRt.top = 0;
	            HsRt.bottom = 395;
	            
	            ScRt.left = 255;
	            ScRt.right = 341;
	            ScRt.top = 193;
	            ScRt.bottom = 588;
	            
	            boolean r = MyDrawBitmap(mScenario3.Text[2], HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }

	            if (mScenario3.AniTime > 10000) {
	                mScenario3.Step++;
	                mScenario3.AniTime = 0;
	            }
	        }
	        // 어둠의 그림자 대사 출력
	        else if (5 <= mScenario3.Step && mScenario3.Step <= 6) {
	            // Steps 5 and 6 both show Text[3]; this branch checks no timer, so Step is not
	            // advanced here.
	            HsRt.left = 0;
	            HsRt.right = 33;
	            HsRt.top = 0;
	            HsRt.bottom = 299;

	            ScRt.left = 409;
	            ScRt.right = 442;
	            ScRt.top = 251;
	            ScRt.bottom = 550;

	            boolean r = MyDrawBitmap(mScenario3.Text[3], HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }
	        }
	        // 어둠의 그림자 대사 출력
	        else if (mScenario3.Step == 7) {
	            HsRt.left = 0;
	            HsRt.right = 66;
	            HsRt.top = 0;
	            HsRt.bottom = 395;
	           
	            ScRt.left = 180;
	            ScRt.right = ScRt.left + 66;
	            ScRt.top = 203;
	            ScRt.bottom = ScRt.top + 395;
	          
	            boolean r = MyDrawBitmap(mScenario3.Text[4], HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }
	            
	            if (mScenario3.AniTime > 10000) {
	                mScenario3.Step++;
	                mScenario3.AniTime = 0;
	            }
	        }
	        // 어둠의 그림자 대사 출력
	        else if (mScenario3.Step == 8) {
	            HsRt.left = 0;
	            HsRt.right = 69;
	            HsRt.top = 0;
	            HsRt.bottom = 320;

	            ScRt.left = 313;
	            ScRt.right = ScRt.left + 69;
	            ScRt.top = 240;
	            ScRt.bottom = ScRt.top + 320;
	            
	            boolean r = MyDrawBitmap(mScenario3.Text[5], HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }

	            if (mScenario3.AniTime > 10000) {
	                mScenario3.Step++;
	                mScenario3.AniTime = 0;
	            }
	        }
	        // 가디언 등장과 퇴장
	        else if (mScenario3.Step == 9) {
	            //=====================================================
	            // 시나리오 3 배경 등장 Bg0
	            ScRt.top = 0;
	            ScRt.bottom = 800;
	            ScRt.left = 0;
	            ScRt.right = 480;

	            boolean r = MyDrawBitmap(mScenario3.Bg, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }
	            //=====================================================

	            //=====================================================
	            // 시나리오 3 가디언 달리기 3명과 스타 3개 우측에서 좌측으로 움직임
	            for (int i = 0; i < 3; i++) {
	                // The run animation alternates 2 frames of 141 pixels every 100 time units;
	                // all three guardians use the same frame.
	                int nright = (mScenario3.AniTime / 100) % 2;

	                HsRt.left = nright * 141;
	                HsRt.right = HsRt.left + 141;
	                HsRt.top = 0;
	                HsRt.bottom = 127;

	                ScRt.left = 10;
	                ScRt.right = ScRt.left + 141;
	                // Guardian rows start at 137, 337 and 537; with height 127 each is centered on
	                // y = 200, 400 and 600, and the stars below (top 176 + 200 * i, height 49) are
	                // centered on the same lines.
	                ScRt.top = (i + 1) * 200 - 63;
	                ScRt.bottom = ScRt.top + 127;

	                r = MyDrawBitmap(mScenario3.GuardianRun[i], HsRt, ScRt);
	                if (IsFailed(r) == true) { // 함수 실패이면
	                    m_pDGData.m_nGameState = 9000;

	                    IsError = true;
	                    return IsError;
	                }

	                HsRt.left = 0;
	                HsRt.right = 48;
	                HsRt.top = 0;
	                HsRt.bottom = 49;

	                ScRt.left = mScenario3.StarX[i];
	                ScRt.right = ScRt.left + 48;
	                ScRt.top = (i + 1) * 200 - 24;
	                ScRt.bottom = ScRt.top + 49;

	                r = MyDrawBitmap(mScenario3.Star, HsRt, ScRt);
	                if (IsFailed(r) == true) { // 함수 실패이면
	                    m_pDGData.m_nGameState = 9000;

	                    IsError = true;
	                    return IsError;
	                }

	                // Stars move left by half the frame time per call, using integer division; for
	                // m_nTimeTerm 33 that is 16 pixels.
	                mScenario3.StarX[i] -= m_pDGData.m_nTimeTerm / 2;
	                // A star passing x 150 wraps back to x 440, so it loops over the same stretch
	                // of its row.
	                if (mScenario3.StarX[i] < 150) // 좌측 끝에 도착시
	                {
	                    mScenario3.StarX[i] = 440;
	                }

	            }
	            //=====================================================

	            //=====================================================
	            // 시나리오 3 퀘스트 대사 1개
	            HsRt.left = 0;
	            HsRt.right = 66;
	            HsRt.top = 0;
	            HsRt.bottom = 395;

	            ScRt.left = 180;
	            ScRt.right = ScRt.left + 66;
	            ScRt.top = 203;
	            ScRt.bottom = ScRt.top + 395;

	            r = MyDrawBitmap(mScenario3.Text[6], HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }
	            //=====================================================

	            if (mScenario3.AniTime > 10000) {
	                // After 10000 time units of step 9 the scenario images are freed before the
	                // stage select images are loaded.
	                Free_Scenario_Image(0);

	                // Loading_Stage_Select_Image is treated as returning true on failure, which
	                // ends the scenario with state 9000.
	                if (Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation)) {
	                    m_pDGData.m_nGameState = 9000;

	                    IsError = true;
	                    return IsError;
	                }
	                m_pDGData.m_nGameState = 7200;
	                m_pDGData.Init_PopUp_Window_Info(0);

	                // The current background music is closed first, then music 5 is loaded and
	                // m_pBgmSound is played.
	                m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);

	                m_pDGSound.Loading_BGM_Sound(5);
	                m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);

	                // Returning here skips the AniTime increment, so the finished scenario's timer
	                // stops where it was.
	                return IsError;
	            }
	        }
	        // The single frame-time accumulator that all of this method's timers compare against;
	        // it is reset to 0 at each step change.
	        mScenario3.AniTime += m_pDGData.m_nTimeTerm;

	        return IsError;
	    }
		
	    /**
	     * Draws one frame of scenario 4: steps 1 to 4 show a drum background with text, steps 5 to
	     * 8 a plain background with a drum image and text, each step for 10000 time units.
	     */
	    boolean Draw_Scenario_4() {
	        boolean IsError = false;

	        if (1 <= mScenario4.Step && mScenario4.Step <= 4) {
	            MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

	            ScRt.top = 0;
	            ScRt.bottom = 800;
	            ScRt.left = 0;
	            ScRt.right = 480;

	            boolean r = MyDrawBitmap(mScenario4.BgDrums, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }

	            HsRt.left = 0;
	            HsRt.right = 70;
	            HsRt.top = 0;
	            HsRt.bottom = 669;
	           
	            ScRt.left = 385;
	            ScRt.right = 455;
	            ScRt.top = 67;
	            ScRt.bottom = 736;
	           
	            // Text is indexed by Step - 1 in both branches, so steps 1 to 8 read Text[0] to
	            // Text[7] at the same screen spot.
	            r = MyDrawBitmap(mScenario4.Text[mScenario4.Step - 1], HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }

	            if (mScenario4.AniTime > 10000) {
	                mScenario4.Step++;
	                mScenario4.AniTime = 0;
	            }
	        }
	        else if (5 <= mScenario4.Step && mScenario4.Step <= 8) {
	            // From step 5 the background changes and the drum image is drawn as a separate
	            // layer at rows 261..539.
	            MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

	            ScRt.top = 0;
	            ScRt.bottom = 800;
	            ScRt.left = 0;
	            ScRt.right = 480;
	           
	            boolean r = MyDrawBitmap(mScenario4.Bg, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }

	            HsRt.left = 0;
	            HsRt.right = 380;
	            HsRt.top = 0;
	            HsRt.bottom = 278;
	           
	            ScRt.left = 0;
	            ScRt.right = 380;
	            ScRt.top = 261;
	            ScRt.bottom = 539;
	            
	            r = MyDrawBitmap(mScenario4.Drum, HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }

	            HsRt.left = 0;
	            HsRt.right = 70;
	            HsRt.top = 0;
	            HsRt.bottom = 669;
	            
	            ScRt.left = 385;
	            ScRt.right = 455;
	            ScRt.top = 67;
	            ScRt.bottom = 736;
	            
	            r = MyDrawBitmap(mScenario4.Text[mScenario4.Step - 1], HsRt, ScRt);
	            if (IsFailed(r) == true) { // 함수 실패이면
	                m_pDGData.m_nGameState = 9000;

	                IsError = true;
	                return IsError;
	            }

	            if (mScenario4.AniTime > 10000) {
	                // Steps 5 to 7 advance normally; step 8 instead ends the scenario with the
	                // same stage select and music handoff as scenario 3.
	                if (mScenario4.Step < 8) {
	                    mScenario4.Step++;
	                    mScenario4.AniTime = 0;
	                }
	                else if (mScenario4.Step == 8) {
	                    Free_Scenario_Image(0);

	                    if (Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation)) {
	                        m_pDGData.m_nGameState = 9000;

	                        IsError = true;
	                        return IsError;
	                    }
	                    m_pDGData.m_nGameState = 7200;
	                    m_pDGData.Init_PopUp_Window_Info(0);

	                    m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);

	                    m_pDGSound.Loading_BGM_Sound(5);
	                    m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);

	                    return IsError;
	                }
	            }
	        }

	        // With Step outside 1 to 8 nothing is drawn, but AniTime still keeps growing.
	        mScenario4.AniTime += m_pDGData.m_nTimeTerm;

	        return IsError;
	    }
}
