/*
 * Draws a three-button pop-up menu in window slot 0 and acts on the button chosen, once per frame.
 * Each draw method paints the background, a 56x58 close-button frame and three button strips. The
 * selected strip is taken from the lower half of its sprite sheet. After a button is picked, a
 * delay counter grows each frame, and the button's action runs once it reaches 300. The action can
 * change m_pDGData.m_nGameState, free or load image sets, or switch the background music. Both
 * methods return true only on a draw or load failure, after setting the game state to 9000.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_IMAGE;

public class GameImage {
    // 다이얼로그 출력하기 위한 구조체
    POP_UP_WINDOW_IMAGE[] m_pPopUpWindow;

    /**
     * Reset to 0 together with m_nShowSumTick when the menu leaves play for the main menu.
     */
    int m_nAniNum;
    int m_nShowSumTick;

    /**
     * Shared singleton holding the game state, pop-up info and timing that both draw methods read
     * and change.
     */
    GameData m_pDGData = GameData.getInstance(mContext);;
    GameSound m_pDGSound = GameSound.getInstance(mContext);

	// 참전 부대 관리 다이얼로그 출력하기 위한 함수
	boolean Draw_UseArmy_Table_PopUp_Menu_Image() {
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		ScRt.left = 30;
		ScRt.right = ScRt.left + 423;
		ScRt.top = 236;
		ScRt.bottom = ScRt.top + 328;

		// The background covers x 30..453 and y 236..564.
		boolean r = MyDrawBitmap(m_pPopUpWindow[0].mBg, ScRt);
		if (IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error");
			return true;
		}

		// While the close timer is running, the frame at x 56 is used; otherwise the frame at x 0.
		if (m_pPopUpWindow[0].mAniTimeBtnAry[0][0] > 0)
			HsRt.left = 56;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 56;

		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 58;

		ScRt.left = 389;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 496;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		r = MyDrawBitmap(m_pPopUpWindow[0].mBtnAry[0], HsRt, ScRt);
		if (IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_GamePlay_PopUp_Menu_Image Error");
			return true;
		}

		// 다이얼 로그 창이 나오면 지연시간을 이용해서 콘트롤을 발생시켜 준다.
		if (m_pPopUpWindow[0].mAniTimeBtnAry[0][0] > 0) {
			// The timer drops by one frame interval per call. When it reaches zero or below, it is
			// clamped, the pop-up is freed and reset, and the method returns before drawing with
			// the freed images.
			m_pPopUpWindow[0].mAniTimeBtnAry[0][0] -= m_pDGData.m_nTimeTermForPopup;
			if (m_pPopUpWindow[0].mAniTimeBtnAry[0][0] <= 0) {
				m_pPopUpWindow[0].mAniTimeBtnAry[0][0] = 0;

				FreeSurface_PopUp_Window_Image(0);
				m_pDGData.Init_PopUp_Window_Info(0);
				m_pDGData.m_nIsMenuPopUpRun = 0;

				return false;
			}
		}

		for (int i = 0; i < 3; i++) {
			// Source strips are 65 wide at x 0, 65 and 130. Integer division is exact here because
			// 195*i is a multiple of 3.
			HsRt.left = 195 * i / 3;
			HsRt.right = HsRt.left + 65;

			// SelectedButton is 1-based and 0 means none, so SelectedButton 2 highlights i == 1.
			if (i == m_pDGData.m_PopUpWindow[0].SelectedButton - 1)
				HsRt.top = 254;
			else
				HsRt.top = 0;

			HsRt.bottom = HsRt.top + 254;

			// Screen positions are x 99, 193 and 287, 94 apart.
			ScRt.left = i * 94 + 99;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 273;
			ScRt.bottom = ScRt.top + HsRt.getHeight();

			r = MyDrawBitmap(m_pPopUpWindow[0].mBtnAry[1], HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw_GamePlay_PopUp_Menu_Image Error");
				return true;
			}
		}

		if (m_pDGData.m_PopUpWindow[0].SelectedButton > 0) {
			// DelayRunTime grows by one frame interval per frame. For example, with an interval of
			// 50, it reaches 200 on the fourth frame after selection and 300 on the sixth.
			m_pDGData.m_PopUpWindow[0].DelayRunTime += m_pDGData.m_nTimeTermForPopup;

			// Music is closed early, at 200, only while m_nIsLoading is 1. Changing m_nIsLoading
			// to 5 keeps this from happening again.
			if (m_pDGData.m_nIsLoading == 1 && m_pDGData.m_PopUpWindow[0].DelayRunTime >= 200) {
				m_pDGData.m_nIsLoading = 5;
				m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
			}

			if (m_pDGData.m_PopUpWindow[0].DelayRunTime >= 300) {
				// Button 3 only closes the menu and leaves the game state unchanged.
				if (m_pDGData.m_PopUpWindow[0].SelectedButton == 3) {
					FreeSurface_PopUp_Window_Image(0);

					m_pDGData.Init_PopUp_Window_Info(0);
					m_pDGData.m_nIsMenuPopUpRun = 0;
				} else if (m_pDGData.m_PopUpWindow[0].SelectedButton == 2) {
					// Button 2 opens a type-8 pop-up in slot 1 on top of this menu. It then copies
					// the current volume and vibration into the option info, so the sub pop-up
					// starts from the live settings.
					m_pDGData.m_PopUpWindow[0].IsSubPopUp = 1;
					m_pDGData.m_popUpOptionInfo.IsDataReSet = 0;

					m_pDGData.m_PopUpWindow[1].Type = 8;
					if (Loading_PopUp_Window_Image(1)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}

					m_pDGData.m_popUpOptionInfo.Volume = m_pDGSound.m_nVolume;
					m_pDGData.m_popUpOptionInfo.IsVibration = m_pDGSound.m_nIsVibration;
				} else if (m_pDGData.m_PopUpWindow[0].SelectedButton == 1) {
					m_pDGData.m_nIsReTry = 0;

					if (m_pDGData.m_nIsInfinityMode == 1) {
						// When leaving while the state is 500, the bottom army info is copied into
						// the infinity-mode record and saved before the backup.
						if (m_pDGData.m_nGameState == 500) {
							// 테이블을 나간 것이라면 데이터를 저장해준다.
							m_pDGData.m_InfinityModeInfo.UIbottomUserArmyInfo = m_pDGData.m_UIbottomUserArmyInfo;

							m_pDGData.Save_InfinityMode_Practicable_Info();
						}

						// 진행중인 데이터를 임시저장해 둔다.
						m_pDGData.Change_BackUp_Data_Info(2);


						FreeSurface_Game_Play_Message_Image();			// 메세지
						FreeSurface_Game_Play_Image();
						FreeSurface_PopUp_Window_Image(0);

						m_pDGData.Init_PopUp_Window_Info(0);
						m_nShowSumTick = 0;
						m_nAniNum = 0;

						// Leaving infinity mode sends the game to state 200. The main menu images
						// and music 4 are loaded after the play images and background are freed.
						m_pDGData.m_nGameState = 200;
						m_pDGData.m_nIsMenuPopUpRun = 0;
						m_pDGData.m_nSelectedMainMenu = 0;
						m_pDGData.m_nIsInfinityMode = 0;

						m_pDGData.Init_Infinity_PlayInfo();

						FreeSurface_BackGround_Image();

						if (Loading_Main_Menu_Image(1)) {
							m_pDGData.m_nGameState = 9000;
							return true;
						}

						m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
						m_pDGSound.Loading_BGM_Sound(4);
						m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);

						SnsApplication._gs.msgShowAdWeb(1);
					} else {
						m_pDGData.m_StageSelectInfo.memset(0);

						// If no constellation gets set, the value stays 0 after the memset. In
						// that case nothing is freed and the menu stays open.
						m_pDGData.Set_StageSelect_Constellation(1);

						if (m_pDGData.m_StageSelectInfo.Constellation > 0) {
							FreeSurface_Game_Play_Image();
							FreeSurface_Game_Play_Message_Image();
							FreeSurface_PopUp_Window_Image(0);

							m_pDGData.Init_PopUp_Window_Info(0);
							m_pDGData.m_nIsMenuPopUpRun = 0;

							if (Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation)) {
								m_pDGData.m_nGameState = 9000;
								return true;
							}

							// State 7200 follows a successful stage-select image load, and music 5
							// replaces the current track.
							m_pDGData.m_nGameState = 7200;

							m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
							m_pDGSound.Loading_BGM_Sound(5);
							m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
						}
					}
				}

				// Any positive loading flag, whether 1 or the 5 set earlier, ends as 10 once an
				// action has run.
				if (m_pDGData.m_nIsLoading > 0)
					m_pDGData.m_nIsLoading = 10;
			}
		}

		return false;
	}

	// 게임 실행시 메뉴 다이얼로그 출력하기 위한 함수
	boolean Draw_GamePlay_PopUp_Menu_Image() {
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		// Same background rectangle as the other method, built in one call.
		ScRt = SetMyRect(30, 423+30, 236, 328+236);

		boolean r = MyDrawBitmap(m_pPopUpWindow[0].mBg, ScRt);
		if (IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error");
			return true;
		}

		if (m_pPopUpWindow[0].mAniTimeBtnAry[0][0] > 0)
			HsRt.left = 56;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 56;

		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 58;

		ScRt = SetMyRect(389, 389+HsRt.getWidth(), 496, 496+HsRt.getHeight());

		r = MyDrawBitmap(m_pPopUpWindow[0].mBtnAry[0], HsRt, ScRt);
		if (IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_GamePlay_PopUp_Menu_Image Error");
			return true;
		}

		// 다이얼 로그 창이 나오면 지연시간을 이용해서 콘트롤을 발생시켜 준다.
		if (m_pPopUpWindow[0].mAniTimeBtnAry[0][0] > 0) {
			// Counts the close timer down the same way. Once it reaches zero, the menu images are
			// freed and the pop-up info is reset.
			m_pPopUpWindow[0].mAniTimeBtnAry[0][0] -= m_pDGData.m_nTimeTermForPopup;
			if (m_pPopUpWindow[0].mAniTimeBtnAry[0][0] <= 0) {
				FreeSurface_PopUp_Window_Image(0);
				m_pDGData.Init_PopUp_Window_Info(0);
				m_pDGData.m_nIsMenuPopUpRun = 0;
			}
		}

		for (int i = 0; i < 3; i++) {
			HsRt.left = 195 * i / 3;
			HsRt.right = HsRt.left + 65;

			if (i == m_pDGData.m_PopUpWindow[0].SelectedButton - 1)
				HsRt.top = 254;
			else
				HsRt.top = 0;

			HsRt.bottom = HsRt.top + 254;

			ScRt.left = i * 94 + 99;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 273;
			ScRt.bottom = ScRt.top + HsRt.getHeight();

			r = MyDrawBitmap(m_pPopUpWindow[0].mBtnAry[1], HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw_GamePlay_PopUp_Menu_Image Error");
				return true;
			}
		}

		if (m_pDGData.m_PopUpWindow[0].SelectedButton > 0) {
			m_pDGData.m_PopUpWindow[0].DelayRunTime += m_pDGData.m_nTimeTermForPopup;

			if (m_pDGData.m_nIsLoading == 1 && m_pDGData.m_PopUpWindow[0].DelayRunTime >= 200) {
				m_pDGData.m_nIsLoading = 5;
				m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
			}

			if (m_pDGData.m_PopUpWindow[0].DelayRunTime >= 300) {
				if (m_pDGData.m_PopUpWindow[0].SelectedButton == 3) {
					FreeSurface_PopUp_Window_Image(0);

					m_pDGData.Init_PopUp_Window_Info(0);
					m_pDGData.m_nIsMenuPopUpRun = 0;
				} else if (m_pDGData.m_PopUpWindow[0].SelectedButton == 2) {
					m_pDGData.m_PopUpWindow[0].IsSubPopUp = 1;
					m_pDGData.m_popUpOptionInfo.IsDataReSet = 0;
					m_pDGData.m_PopUpWindow[1].Type = 8;
					if (Loading_PopUp_Window_Image(1)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}

					m_pDGData.m_popUpOptionInfo.Volume = m_pDGSound.m_nVolume;
					m_pDGData.m_popUpOptionInfo.IsVibration = m_pDGSound.m_nIsVibration;

				} else if (m_pDGData.m_PopUpWindow[0].SelectedButton == 1) {
					// Button 1 restarts the current play: message, pop-up and army images are
					// freed before the army-select screen is loaded.
					m_pDGData.m_nIsReTry = 0;

					FreeSurface_Game_Play_Message_Image();			// 메세지
					FreeSurface_PopUp_Window_Image(0);
					FreeSurface_All_Army_Image();

					m_nShowSumTick = 0;

					m_pDGData.Init_PopUp_Window_Info(0);
					m_pDGData.m_nIsMenuPopUpRun = 0;

					if (m_pDGData.m_nIsInfinityMode == 1) {
						m_pDGData.m_nIsInfinityMode = 1;

						m_pDGData.New_Start_Infinity_Play();

						// 게임에 필요한 데이터 입력
						m_pDGData.m_GamePlayInfo.TotalMonNum = 10 + m_pDGData.m_InfinityPlayInfo.TotalLoopMonsterNum;

						m_pDGData.m_InfinityPlayInfo.WaveLoopNum = 0;
						m_pDGData.m_InfinityPlayInfo.PlayScore = 0;
						m_pDGData.m_InfinityPlayInfo.MonDeathScore = 1;

						m_pDGData.m_InfinityPlayInfo.OldHighScore = m_pDGData.mRankData.getHighScoreOfInfiniteMode();
					} else {
						// Stage 1 has no earlier stage, so its grade is 0.
						if (m_pDGData.m_GamePlayInfo.StageNum == 1)
							m_pDGData.m_GamePlayInfo.Grade = 0;
						else if (m_pDGData.m_GamePlayInfo.StageNum >= 2) {
							// Stages are 1-based, so StageNum - 2 is the previous stage's record.
							// For example, StageNum 3 with LastRunLevel 2 reads
							// m_StageRunInfo[1].RunScore[1]. This needs LastRunLevel to be at
							// least 1.
							m_pDGData.m_GamePlayInfo.Grade = m_pDGData.Get_Grad_Info(
									m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum - 2].RunScore[m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum - 2].LastRunLevel - 1],
									m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum - 2].LastRunLevel,
									m_pDGData.m_GamePlayInfo.Constellation);
						}
					}

					// The state is set to 500 before the load, so a load failure replaces it with
					// 9000.
					m_pDGData.m_nGameState = 500;

					if (Loading_Use_Table_Army_Select_Image(m_pDGData.m_GamePlayInfo.Constellation, m_pDGData.m_GamePlayInfo.StageNum)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}

				if (m_pDGData.m_nIsLoading > 0)
					m_pDGData.m_nIsLoading = 10;
			}
		}

		return false;
	}
}
