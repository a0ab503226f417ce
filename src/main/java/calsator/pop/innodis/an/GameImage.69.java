/*
 * Draws the option popup and the new-start warning popup each frame from per-popup image sets, and
 * runs a press countdown for each of their buttons. Each method paints the background, title, text
 * and buttons into fixed screen rectangles, choosing each button's sprite frame from its countdown
 * timer, then lowers every active timer by the frame's time step. When a timer reaches zero, that
 * button's action runs: settings may be passed to GameSound and saved, shared game data may be
 * reset, the popup's images are freed and its info reinitialised, and the parent popup or
 * main-menu selection is cleared. Both methods return true on a failed draw after setting the game
 * state to 9000, and false otherwise.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_IMAGE;

public class GameImage {
	/**
	 * Image sets indexed by PopIndex, each holding background, title, text and button bitmaps in
	 * mBtnAry plus the press timers in mAniTimeBtnAry that both draw methods read and count down.
	 */
	POP_UP_WINDOW_IMAGE[] m_pPopUpWindow;
	/**
	 * Shared game data singleton holding the game state, option settings, per-popup info and the
	 * frame time steps.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	
	/**
	 * Set to 0 whenever a button finishes on popup 0, together with clearing the selected main
	 * menu.
	 */
	int m_nShowSumTick;
	
	/**
	 * Draws the option popup at PopIndex and processes its button timers; returns true on the
	 * first failed draw and false otherwise.
	 */
	boolean Draw_PopUp_Main_Menu_Option_Image(int PopIndex)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		// The background covers x 99 to 400 and y 153 to 646 (99+301, 153+493).
		ScRt.left = 99;
		ScRt.right = ScRt.left + 301;
		ScRt.top = 153;
		ScRt.bottom = ScRt.top + 493;

		// On any failed draw the method sets game state 9000, logs, and returns true at once,
		// which skips the remaining drawing and the timer countdown for this frame.
		boolean r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBg, ScRt);
		if (IsFailed(r))  
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error") ;
			return true;
		}

		ScRt.left = 331;
		ScRt.right = ScRt.left + 64;
		ScRt.top = 170;
		ScRt.bottom = ScRt.top + 182;

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mTitle, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error") ;
			return true;
		}

		ScRt.left = 196;
		ScRt.right = ScRt.left + 123;
		ScRt.top = 203;
		ScRt.bottom = ScRt.top + 406;

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mText, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error") ;
			return true;
		}

		// Source rectangle for the first 49x49 frame of mBtnAry[2]; the volume and vibration marks
		// both use this frame, and only their screen position changes.
		HsRt.left = 0;
		HsRt.right = HsRt.left + 49;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 49;

		// Non-zero volume places the mark at y 361 and zero places it at y 478, in the x 273
		// column; vibration below uses the same two rows at x 230.
		if ( m_pDGData.m_popUpOptionInfo.Volume != 0 )
		{
			ScRt.left = 273;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 361;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
		}
		else
		{
			ScRt.left = 273;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 478;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
		}
		
		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[2], HsRt, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option - Volume Button Error") ;
			return true;
		}

		if ( m_pDGData.m_popUpOptionInfo.IsVibration != 0 )
		{
			ScRt.left = 230;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 361;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
		}
		else
		{
			ScRt.left = 230;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 478;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
		}

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[2], HsRt, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option - Vibration Button Error") ;
			return true;
		}

		// The reset mark is drawn only when IsDataReSet is exactly 1, using the second 49-pixel
		// frame (source x 49 to 98).
		if ( m_pDGData.m_popUpOptionInfo.IsDataReSet == 1 )
		{
			HsRt.left = 49;
			HsRt.right = HsRt.left + 49;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 49;

			ScRt.left = 190;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 361;
			ScRt.bottom = ScRt.top + HsRt.getHeight();


			r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[2], HsRt, ScRt);
			if (IsFailed(r)) 
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw PopUp Option - DataReset Button Error") ;
				return true;
			}
		}

		// A running press timer selects the pressed frame, source x 70 to 140 instead of 0 to 70,
		// in the row at y 139; the next button uses row 0 of the same strip.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] > 0 )
			HsRt.left = 70;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 70;
		HsRt.top = 139;
		HsRt.bottom = HsRt.top + 139;

		ScRt.left = 119;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 252;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[1], HsRt, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_PopUp_Main_Menu_Option_Image Error") ;
			return true;
		}

		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] > 0 )
			HsRt.left = 70;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 70;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 139;

		ScRt.left = 119;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 413;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[1], HsRt, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_PopUp_Main_Menu_Option_Image Error") ;
			return true;
		}

		// The third button uses 56x58 frames from mBtnAry[0], and pressed picks x 56 to 112;
		// bottom is set directly to 58, which equals top+58 because top is 0.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 )
			HsRt.left = 56;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 56;
		HsRt.top = 0;
		HsRt.bottom = 58;

		ScRt.left = 336;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 581;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[0], HsRt, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_PopUp_Main_Menu_Option_Image Error") ;
			return true;
		}

		// Timers are counted down only after all drawing, so the frame in which a timer reaches
		// zero still shows the pressed sprite. Example: a timer of 300 with m_nTimeTerm 100 goes
		// 300, 200, 100, 0, and the action runs on the third frame.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] > 0 )
		{
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] -= m_pDGData.m_nTimeTerm;
			if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] <= 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] = 0;

				// Volume and vibration are copied to GameSound before Save_Option_Info, so the
				// saved values are the ones currently shown in the popup.
				m_pDGSound.m_nVolume = m_pDGData.m_popUpOptionInfo.Volume;
				m_pDGSound.m_nIsVibration = m_pDGData.m_popUpOptionInfo.IsVibration;

				m_pDGSound.Save_Option_Info();

				// Game info is reset only when IsDataReSet is 1, which
				// Draw_PopUp_NewStart_Warning_Image sets when its first button finishes.
				if ( m_pDGData.m_popUpOptionInfo.IsDataReSet == 1 ){
					m_pDGData.Reset_Game_All_Info();
					m_pDGData.Remove_GamePlay_And_StageRun_Info();
				}

				m_pDGSound.Change_All_Sound_Volume();

				// Frees this popup's images, then reinitialises its info. For PopIndex 0 the
				// main-menu selection and m_nShowSumTick are cleared; for PopIndex 1 the parent
				// popup 0's sub-popup flag, selection and delay are cleared.
				FreeSurface_PopUp_Window_Image(PopIndex);
				m_pDGData.Init_PopUp_Window_Info(PopIndex);
				if ( PopIndex == 0 ) {	// OK
					m_pDGData.m_nSelectedMainMenu = 0;
					m_nShowSumTick = 0;
				} else if ( PopIndex == 1 ) {
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}

		// When the second button finishes, it calls Change_All_Sound_Volume and closes the popup
		// without copying or saving the popup's option settings.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] > 0 )
		{
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] -= m_pDGData.m_nTimeTerm;
			if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] <= 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] = 0;

				m_pDGSound.Change_All_Sound_Volume();

				FreeSurface_PopUp_Window_Image(PopIndex);
				m_pDGData.Init_PopUp_Window_Info(PopIndex);
				if ( PopIndex == 0 ) {	// Cancel
					m_pDGData.m_nSelectedMainMenu = 0;
					m_nShowSumTick = 0;
				} else if ( PopIndex == 1 ) {
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}

		// The third button closes the popup the same way as the second.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 )
		{
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] -= m_pDGData.m_nTimeTerm;
			if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] <= 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = 0;

				m_pDGSound.Change_All_Sound_Volume();

				FreeSurface_PopUp_Window_Image(PopIndex);
				m_pDGData.Init_PopUp_Window_Info(PopIndex);
				if ( PopIndex == 0 ) {	// Exit
					m_pDGData.m_nSelectedMainMenu = 0;
					m_nShowSumTick = 0;
				} else if ( PopIndex == 1 ) {
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}

		// false means every draw succeeded, whether or not a button finished this frame.
		return false;
	}
	
	/**
	 * Draws the new-start warning popup at PopIndex using the option popup's frame layout, but
	 * with a smaller text block and no option marks; returns true on a failed draw.
	 */
	boolean Draw_PopUp_NewStart_Warning_Image(int PopIndex)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
	
		ScRt.left = 99;
		ScRt.right = ScRt.left + 301;
		ScRt.top = 153;
		ScRt.bottom = ScRt.top + 493;

		boolean r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBg, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error") ;
			return true;
		}

		ScRt.left = 331;
		ScRt.right = ScRt.left + 64;
		ScRt.top = 170;
		ScRt.bottom = ScRt.top + 182;

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mTitle, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error") ;
			return true;
		}

		// The text block spans x 220 to 302 and y 236 to 572.
		ScRt.left = 220;
		ScRt.right = ScRt.left + 82;
		ScRt.top = 236;
		ScRt.bottom = ScRt.top + 336;

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mText, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error") ;
			return true;
		}

		// The source rows are swapped relative to the option popup: the button at y 252 uses row 0
		// and the one at y 413 uses row 139.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] > 0 )
			HsRt.left = 70;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 70;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 139;

		ScRt.left = 119;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 252;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[1], HsRt, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_PopUp_NewStart_Warning_Image Error") ;
			return true;
		}

		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] > 0 )
			HsRt.left = 70;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 70;
		HsRt.top = 139;
		HsRt.bottom = HsRt.top + 139;

		ScRt.left = 119;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 413;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[1], HsRt, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_PopUp_NewStart_Warning_Image Error") ;
			return true;
		}

		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 )
			HsRt.left = 56;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 56;
		HsRt.top = 0;
		HsRt.bottom = 58;

		ScRt.left = 336;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 581;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[0], HsRt, ScRt);
		if (IsFailed(r)) 
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_PopUp_NewStart_Warning_Image Error") ;
			return true;
		}

		// These timers count down by m_nTimeTermForPopup rather than m_nTimeTerm.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] > 0 )
		{
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] -= m_pDGData.m_nTimeTermForPopup;
			if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] <= 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] = 0;

				// This only sets the reset flag; the reset itself happens later, when the option
				// popup's first button finishes while IsDataReSet is 1.
				m_pDGData.m_popUpOptionInfo.IsDataReSet = 1;

				FreeSurface_PopUp_Window_Image(PopIndex);
				m_pDGData.Init_PopUp_Window_Info(PopIndex);

				// PopIndex 0 has no parent, so the >= 1 test keeps PopIndex-1 from being -1; any
				// higher index clears its immediate predecessor.
				if ( PopIndex >= 1 ) {	// OK
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}

		// The second and third buttons close the popup without changing IsDataReSet.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] > 0 )
		{
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] -= m_pDGData.m_nTimeTermForPopup;
			if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] <= 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] = 0;

				FreeSurface_PopUp_Window_Image(PopIndex);
				m_pDGData.Init_PopUp_Window_Info(PopIndex);

				if ( PopIndex >= 1 ) {	// Cancel
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}

		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 )
		{
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] -= m_pDGData.m_nTimeTermForPopup;
			if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] <= 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = 0;
				FreeSurface_PopUp_Window_Image(PopIndex);
				m_pDGData.Init_PopUp_Window_Info(PopIndex);

				if ( PopIndex >= 1 ) {	// Exit
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}

		return false;
	}
}
