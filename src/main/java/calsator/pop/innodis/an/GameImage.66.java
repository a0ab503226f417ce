/*
 * Loads, draws and tears down the stage select screen. Loading_Stage_Select_Image fills the image
 * slots in m_pStageSelect, and must run before any drawing. Draw_Stage_Select is then called once
 * per frame; it draws the background, the constellation header and the per-stage star info, and
 * delegates to Draw_Stage_Select_Button. That button method also acts on a pressed button once a
 * short delay has passed, switching to the main menu, to constellation select or into the game.
 * Every failure path returns true and most set m_nGameState to 9000; false means the call
 * succeeded.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.STAGE_SELECT_IMAGE;

public class GameImage {
	/****************************************************************************************************************************************************/
	/* Function Name*/
	/*	void OutputDebugString(String Message)			// DebugMode Print Text In DebugView
	/*
	/*	BOOL Loading_Stage_Select_Image()				// Mode Change Stage Select Image Loading Function
	/*	void FreeSurface_Stage_Select_Image()			// Stage Select Image Module Free Function
	/*
	/*	BOOL Draw_Stage_Select()						// Stage Select Image Draw Function & Module
	/* 	BOOL Draw_Stage_Select_Button()					// Stage Select Button Draw Module & Function
	/*
	/*	BOOL Draw_Stage_Select_Aries_Stage_Info(j)		// Visited Star Information Draw Function Module
	/*	BOOL Draw_Stage_Select_Selected_StateNum()		// Selected Stage Number Printf Function Module
	/*
	/*****************************************************************************************************************************************************/
	int m_nAniNum;												// Animation Number
	/**
	 * Accumulates frame time in Draw_Stage_Select and is capped at 2000, so it stops growing after
	 * two seconds' worth of ticks.
	 */
	int m_nShowSumTick;
	
	/**
	 * Shared game state is read and written through this object: selected button, stage numbers,
	 * timers and m_nGameState. The GameSound field below is used only to swap background music on
	 * screen changes.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);		// Game Data Instance
	GameSound m_pDGSound = GameSound.getInstance(mContext);		// Game Sound Instance
	
	/**
	 * Holds every bitmap the stage select screen draws. A null slot means not loaded.
	 * FreeSurface_Stage_Select_Image nulls all slots again.
	 */
	STAGE_SELECT_IMAGE m_pStageSelect;							// Stage Select Image Struct
	
	/**
	 * Returns true on the first image that fails to load and false when all are loaded.
	 * Constellation 7 loads a boss layout (background, eye, faces, nine splinters) instead of the
	 * rank, arrow, line and stage-state images the other constellations use. Callers must check
	 * the result before drawing, because a partial load leaves later slots null.
	 */
	boolean Loading_Stage_Select_Image(int Constellation) {
		int resId = 0;
		
		// Clearing every slot first means each null check below is true, so the images are
		// reloaded for the given constellation. Without this, a constellation image left over from
		// a previous call would be kept.
		FreeSurface_Stage_Select_Image();									// Stage Select Image Module Free Function
		
		// Stage Select -> In Game Image Change...
		FreeSurface_Event_PopUp_GiveItem_Image();
		
		if(Constellation == 1) {
			resId = R.drawable.constellation_1;
		} else if(Constellation == 2) {
			resId = R.drawable.constellation_2;
		} else if(Constellation == 3) {
			resId = R.drawable.constellation_3;
		} else if(Constellation == 4) {
			resId = R.drawable.constellation_4;
		} else if(Constellation == 5) {
			resId = R.drawable.constellation_5;
		} else if(Constellation == 6) {
			resId = R.drawable.constellation_6;
		} else if(Constellation == 7) {
			resId = R.drawable.constellation_7;
		}
		
		if(m_pStageSelect.Constellation == null)
			// Constellation Loading And Colorkey...
			m_pStageSelect.Constellation = Loading_Image_And_Change_Bmp_Image(resId);
		// Most load failures just return true without changing m_nGameState. Setting the error
		// state is left to the caller.
		if(m_pStageSelect.Constellation == null)
			return true;
		
		if(m_pStageSelect.Button == null)
			// Button Loading And Colorkey...
			m_pStageSelect.Button = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_button1);
		if(m_pStageSelect.Button == null)
			return true;
		
		// Start Button Animation Image Loading And Colorkey...
		m_pStageSelect.StartButtonAni = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_start_button_ani);
		// Unlike the other slots, this one is loaded unconditionally and is the only plain image
		// failure here that sets the error state itself.
		if(m_pStageSelect.StartButtonAni == null) {
			m_pDGData.m_nGameState = 9000;			// Runtime Error State
			OutputDebugString("Stage Selct Start Button Ani.. Error");
			return true;
		}
		// Restarting the animation timer makes the start button begin at frame 0, since
		// Draw_Stage_Select_Button derives the frame from this value.
		m_pStageSelect.StartButtonAniTime = 0;
		
		if(m_pStageSelect.TapButton == null)
			// TapButton Loading And Colorkey...
			m_pStageSelect.TapButton = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_tap_button);
		if(m_pStageSelect.TapButton == null)
			return true;
		
		if(m_pStageSelect.Star == null)
			// Star Loading And Colorkey...
			m_pStageSelect.Star = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_star);
		if(m_pStageSelect.Star == null)
			return true;
		
		// The Rank, Not_Stage, Run_Stage, First_RetentionStar_bg, StageInfo_Num, Arrow and Line
		// slots stay null for constellation 7. Any draw code that uses them must not run on the
		// boss layout.
		if(Constellation != 7) {
			if(m_pStageSelect.BackGround == null)
				 // Background Loading And Colorkey...
				 m_pStageSelect.BackGround = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_background);
			if(m_pStageSelect.BackGround == null)
				return true;
			
			if(m_pStageSelect.Rank == null)
				// Rank Loading And Colorkey...
				m_pStageSelect.Rank = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_rank);
			if(m_pStageSelect.Rank == null)
				return true;
			
			if(m_pStageSelect.Not_Stage == null)
				// Not Stage Loading And Colorkey...
				m_pStageSelect.Not_Stage = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_not_stage);
			if(m_pStageSelect.Not_Stage == null)
				return true;
			
			if(m_pStageSelect.Run_Stage == null)
				// Run Stage Loading And Colorkey...
				m_pStageSelect.Run_Stage = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_run_stage);
			if(m_pStageSelect.Run_Stage == null)
				return true;
			
			if(m_pStageSelect.First_RetentionStar_bg == null)
				// First Retention Star Background Image Loading And Colorkey...
				m_pStageSelect.First_RetentionStar_bg = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_first_retentionstar_bg);
			if(m_pStageSelect.First_RetentionStar_bg == null)
				return true;
			
			if(m_pStageSelect.StageInfo_Num == null)
				// Stage Result - Number Loading And Colorkey...
				m_pStageSelect.StageInfo_Num = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_result_num);
			if(m_pStageSelect.StageInfo_Num == null)
				return true;
			
			if(m_pStageSelect.Arrow == null)
				// Arrow Loading And Colorkey...
				m_pStageSelect.Arrow = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_arrow);
			if(m_pStageSelect.Arrow == null)
				return true;
			
			if(m_pStageSelect.Line == null)
				// Line Loading And Colorkey...
				m_pStageSelect.Line = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_line);
			if(m_pStageSelect.Line == null)
				return true;
			
			// Stage Select -> In Game Image Change...
			if(Constellation >= 2 && Constellation <= 3) {
				// Only constellations 2 and 3 reload the event give-item images freed at the top.
				// Draw_Stage_Select blinks them only when Constellation is 2 or 3 and Select_Stage
				// is 4, 5 or 6.
				if(Load_Event_PopUp_GiveItem_Image()) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}
		else if(Constellation == 7) {
			// The boss layout uses its own background resource in the same BackGround slot, so
			// Draw_Stage_Select draws it without knowing which constellation is active.
			if(m_pStageSelect.BackGround == null)
				 // Background Loading And Colorkey...
				 m_pStageSelect.BackGround = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_boss_bg);
			if(m_pStageSelect.BackGround == null)
				return true;
			
			if(m_pStageSelect.Eye == null)
				 // Eye Loading And Colorkey...
				 m_pStageSelect.Eye = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_boss_eye);
			if(m_pStageSelect.Eye == null)
				return true;
			
			if(m_pStageSelect.Faces == null)
				 // Faces Loading And Colorkey...
				 m_pStageSelect.Faces = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_select_boss_faces);
			if(m_pStageSelect.Faces == null)
				return true;
			
			int i;
			// Splinter slot i gets splinter resource i+1. For example, i = 0 loads
			// stage_select_boss_splinter_1 and i = 8 loads stage_select_boss_splinter_9. The array
			// must have at least 9 entries.
			for(i=0; i<9; i++)
			{
				if(i+1 == 1)
					resId = R.drawable.stage_select_boss_splinter_1;
				else if(i+1 == 2)
					resId = R.drawable.stage_select_boss_splinter_2;
				else if(i+1 == 3)
					resId = R.drawable.stage_select_boss_splinter_3;
				else if(i+1 == 4)
					resId = R.drawable.stage_select_boss_splinter_4;
				else if(i+1 == 5)
					resId = R.drawable.stage_select_boss_splinter_5;
				else if(i+1 == 6)
					resId = R.drawable.stage_select_boss_splinter_6;
				else if(i+1 == 7)
					resId = R.drawable.stage_select_boss_splinter_7;
				else if(i+1 == 8)
					resId = R.drawable.stage_select_boss_splinter_8;
				else if(i+1 == 9)
					resId = R.drawable.stage_select_boss_splinter_9;
				
				if(m_pStageSelect.Splinter[i] == null)
					m_pStageSelect.Splinter[i] = Loading_Image_And_Change_Bmp_Image(resId);
				if(m_pStageSelect.Splinter[i] == null)
					return true;
			}
		}
		
		return false;
	}

	// Stage Select Image Module Free Function
	void FreeSurface_Stage_Select_Image() {
		// Images are released by dropping the references. Calling this when nothing is loaded is
		// harmless, because every step is guarded by a null check. It runs at the start of each
		// load and before leaving the screen via buttons 1 and 5.
		if(m_pStageSelect.Constellation != null) {				// Constellation			
			m_pStageSelect.Constellation = null;
		}
		
		if(m_pStageSelect.BackGround != null) {					// BackGround	
			m_pStageSelect.BackGround = null;
		}
		
		if(m_pStageSelect.Rank != null) {						// Rank
			m_pStageSelect.Rank = null;
		}
		
		if(m_pStageSelect.Not_Stage != null) {					// Not_Stage			
			m_pStageSelect.Not_Stage = null;
		}
		
		if(m_pStageSelect.Run_Stage != null) {					// Run_Stage				
			m_pStageSelect.Run_Stage = null;
		}
		
		if(m_pStageSelect.First_RetentionStar_bg != null) {		// First_RetentionStar_bg
			m_pStageSelect.First_RetentionStar_bg = null;
		}
		
		if(m_pStageSelect.StageInfo_Num != null) {				// StageInfo_Num		
			m_pStageSelect.StageInfo_Num = null;
		}
				
		if(m_pStageSelect.Button != null) {						// Button
			m_pStageSelect.Button = null;
		}
				
		if(m_pStageSelect.StartButtonAni != null) {				// StartButtonAni
			m_pStageSelect.StartButtonAni = null;
		}
				
		if(m_pStageSelect.TapButton != null) {					// TapButton
			m_pStageSelect.TapButton = null;
		}
				
		if(m_pStageSelect.Arrow != null) {						// Arrow		
			m_pStageSelect.Arrow = null;
		}
				
		if(m_pStageSelect.Star != null) {						// Star	
			m_pStageSelect.Star = null;
		}
				
		if(m_pStageSelect.Line != null) {						// Line	
			m_pStageSelect.Line = null;
		}
		
		// Boss Stage Select
		if(m_pStageSelect.Eye != null) {
			m_pStageSelect.Eye = null;
		}
		
		if(m_pStageSelect.Faces != null) {
			m_pStageSelect.Faces = null;
		}
				
		int i;
		for(i=0; i<9; i++)										// Splinter
		{
			if(m_pStageSelect.Splinter[i] != null) {
				m_pStageSelect.Splinter[i] = null;
			}
		}
		
		// Resetting the timer here keeps the next start button animation starting at frame 0 even
		// if the next load fails before reaching its own reset.
		m_pStageSelect.StartButtonAniTime = 0;
	}
	
	// Stage Select Image Draw Function & Module
	boolean Draw_Stage_Select() {
		// Draws the whole screen in a fixed order on a 480x800 surface: background, then the
		// header, then buttons, then star info, so later images overlay earlier ones. Stage 63
		// gets no constellation header or stage number. Select_Stage is clamped to at most 11
		// before the buttons are drawn. Returns true after setting the error state on any draw
		// failure.
		boolean r;
		
		MYRECT ScRt = new MYRECT();
		
		// Screen Rect
		ScRt.left = 0;
		ScRt.right = 480;
		ScRt.top = 0;
		ScRt.bottom = 800;
		
		// Draw Background Image
		r = MyDrawBitmap(m_pStageSelect.BackGround, ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;		// Runtime Error State
			OutputDebugString("Draw Stage Select Background Error");
			return true;
		}
		
		// Upper Side Information Draw, except on stage 63...
		if(m_pDGData.m_GamePlayInfo.StageNum != 63)
		{
			// This Image - Constellation...
			// Screen Rect
			ScRt.left = 373;
			ScRt.right = 458;
			ScRt.top = 0;
			ScRt.bottom = 171;
		
			// Draw Constellation Image In Source Image
			r = MyDrawBitmap(m_pStageSelect.Constellation, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				OutputDebugString("Draw Stage Select Constellation Error");
				return true;
			}
			
			// The selected stage number is drawn only together with the constellation header, so
			// both are skipped on stage 63.
			if(Draw_Stage_Select_Selected_StateNum())
			{
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				return true;
			}
		}
		
		// Stage Select Moving Control...
		if(m_pDGData.m_StageSelectInfo.Select_Stage > 11)
			m_pDGData.m_StageSelectInfo.Select_Stage = 11;
		
		// Draw Stage Select Button Draw Function
		if(Draw_Stage_Select_Button())
		{
			m_pDGData.m_nGameState = 9000;		// Runtime Error State
			return true;
		}
		
		// The Selected Stage's Visited Star Information Draw...
		if(m_pDGData.m_nGameState == 7200 && m_pDGData.m_GamePlayInfo.StageNum >= 1 && m_pDGData.m_GamePlayInfo.StageNum <= 5)
		{
			// Star info is drawn only while m_nGameState is 7200, and the StageNum range picks the
			// constellation's routine. The argument is the stage count before that range: stages 1
			// to 5 pass 0, 6 to 12 pass 5, and 13 to 22 pass 12. For example, StageNum 8 calls the
			// BigDipper routine with 5.
			if(Draw_Stage_Select_Aries_Stage_Info(0))
			{
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				return true;
			}
		}
		else if(m_pDGData.m_nGameState == 7200 && m_pDGData.m_GamePlayInfo.StageNum >= 6 && m_pDGData.m_GamePlayInfo.StageNum <= 12)
		{
			if(Draw_Stage_Select_BigDipper_Stage_Info(5))
			{
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				return true;
			}
			// Stage Select Event PopUp In Game Image Blinking...
			if(m_pDGData.m_StageSelectInfo.Constellation == 2 && m_pDGData.m_StageSelectInfo.Select_Stage == 4 && m_pDGData.m_EventPopUpGiveItemSelectInfo.bShow == true)
				Draw_Event_PopUp_GiveItem_Image(0);
			// Each stage slot 4, 5 and 6 has its own show flag per constellation: bShow, bShow1
			// and bShow2 for constellation 2, and bShow3 to bShow5 for constellation 3. They map
			// to image index 0, 1 and 2.
			if(m_pDGData.m_StageSelectInfo.Constellation == 2 && m_pDGData.m_StageSelectInfo.Select_Stage == 5 && m_pDGData.m_EventPopUpGiveItemSelectInfo.bShow1 == true)
				Draw_Event_PopUp_GiveItem_Image(1);
			if(m_pDGData.m_StageSelectInfo.Constellation == 2 && m_pDGData.m_StageSelectInfo.Select_Stage == 6 && m_pDGData.m_EventPopUpGiveItemSelectInfo.bShow2 == true)
				Draw_Event_PopUp_GiveItem_Image(2);
		}
		else if(m_pDGData.m_nGameState == 7200 && m_pDGData.m_GamePlayInfo.StageNum >= 13 && m_pDGData.m_GamePlayInfo.StageNum <= 22)
		{
			if(Draw_Stage_Select_Aquarius_Stage_Info(12))
			{
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				return true;
			}
			// Stage Select Event PopUp In Game Image Blinking...
			if(m_pDGData.m_StageSelectInfo.Constellation == 3 && m_pDGData.m_StageSelectInfo.Select_Stage == 4 && m_pDGData.m_EventPopUpGiveItemSelectInfo.bShow3 == true)
				Draw_Event_PopUp_GiveItem_Image(0);
			if(m_pDGData.m_StageSelectInfo.Constellation == 3 && m_pDGData.m_StageSelectInfo.Select_Stage == 5 && m_pDGData.m_EventPopUpGiveItemSelectInfo.bShow4 == true)
				Draw_Event_PopUp_GiveItem_Image(1);
			if(m_pDGData.m_StageSelectInfo.Constellation == 3 && m_pDGData.m_StageSelectInfo.Select_Stage == 6 && m_pDGData.m_EventPopUpGiveItemSelectInfo.bShow5 == true)
				Draw_Event_PopUp_GiveItem_Image(2);
		}
		
		// m_nTimeTerm is the frame's elapsed time. Clamping at 2000 keeps the sum from growing
		// without bound while the screen stays open.
		m_nShowSumTick += m_pDGData.m_nTimeTerm;
		if(m_nShowSumTick >= 2000)
			m_nShowSumTick = 2000;
		
		return false;
	}
	
	// Stage Select Button Draw Module & Function
	boolean Draw_Stage_Select_Button() {
		// Draws each button from a sprite sheet by choosing a source rect (HsRt) and a screen rect
		// (ScRt). The pressed state of a button is the cell to the right of its normal cell. After
		// drawing, it runs the action for Select_Button: 1 is the menu, 5 is constellation select,
		// 6 is start. Returns true on any failure after setting the error state.
		boolean r;
		
		MYRECT HsRt = new MYRECT();
		MYRECT ScRt = new MYRECT();
		
		int i;
		
		// GoToMenu Button
		if(m_pDGData.m_StageSelectInfo.Select_Button != 1) {
			// Hot Spot Rect
			HsRt.left = 0;
			// Button sheet cells are 96 wide and 143 tall. The normal menu button is the cell at x
			// 0 to 96, and the pressed one at x 96 to 192 is drawn to the same screen spot.
			HsRt.right = 96;
			HsRt.top = 0;
			HsRt.bottom = 143;
		
			// Screen Rect
			ScRt.left = 0;
			ScRt.right = 96;
			ScRt.top = 0;
			ScRt.bottom = 143;
		
			// Draw Vacant Image Button In Source Image
			r = MyDrawBitmap(m_pStageSelect.Button, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				OutputDebugString("Draw Stage Select GoToMenu Button(X) Error");
				return true;
			}
		} else if(m_pDGData.m_StageSelectInfo.Select_Button == 1) {
			// Hot Spot Rect
			HsRt.left = 96;
			HsRt.right = 192;
			HsRt.top = 0;
			HsRt.bottom = 143;
			
			// Screen Rect
			ScRt.left = 0;
			ScRt.right = 96;
			ScRt.top = 0;
			ScRt.bottom = 143;
		
			// Draw Full Image Button In Source Image
			r = MyDrawBitmap(m_pStageSelect.Button, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				OutputDebugString("Draw Stage Select GoToMenu Button(O) Error");
				return true;
			}
		}
		
		// Start Button
		if(m_pDGData.m_StageSelectInfo.Select_Button != 6) {
			// Frames advance every 300 ms, and the timer wraps at 900 below, so i is normally 0, 1
			// or 2. For example, a time of 650 gives i = 2 and a source x of 192 to 288. The
			// clamps guard against a negative or oversized timer.
			i = m_pStageSelect.StartButtonAniTime / 300;
			if(i < 0)
				i = 0;
			else if(i > 3)
				i = 2;
			
			// Hot Spot Rect
			HsRt.left = i * 96;
			HsRt.right = HsRt.left + 96;
			HsRt.top = 0;
			HsRt.bottom = 143;
		
			// Screen Rect
			ScRt.left = 0;
			ScRt.right = 96;
			ScRt.top = 657;
			ScRt.bottom = 800;
		
			// Draw Start Button In Source Image
			r = MyDrawBitmap(m_pStageSelect.StartButtonAni, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				OutputDebugString("Draw Stage Select Start Button(X) Ani.. Error");
				return true;
			}
			
			// The timer advances only while start is not pressed, so the animation freezes during
			// the press delay and resumes from the same time afterwards.
			m_pStageSelect.StartButtonAniTime += m_pDGData.m_nTimeTerm;
			if(m_pStageSelect.StartButtonAniTime >= 900)
				m_pStageSelect.StartButtonAniTime = 0;
		} else if(m_pDGData.m_StageSelectInfo.Select_Button == 6) {
			// Hot Spot Rect
			HsRt.left = 96;
			// The pressed start image comes from the Button sheet's second row (y 143 to 286), not
			// from the animation strip, and is drawn at the same bottom-left spot.
			HsRt.right = 192;
			HsRt.top = 143;
			HsRt.bottom = 286;
			
			// Screen Rect
			ScRt.left = 0;
			ScRt.right = 96;
			ScRt.top = 657;
			ScRt.bottom = 800;
		
			// Draw Start Button In Source Image
			r = MyDrawBitmap(m_pStageSelect.Button, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				OutputDebugString("Draw Stage Select Start Button(O) Error");
				return true;
			}
		}
		
		// Game Level Select Button Draw...
		for(i=0; i<3; i++) {
			// Hot Spot Rect
			HsRt.top = i * 117;
			// TapButton level tabs are 117-pixel rows, one per difficulty. The selected one is
			// read from the 72 to 144 column when i equals LevelOfDifficulty minus 1.
			// LevelOfDifficulty 2, for example, highlights i = 1.
			HsRt.bottom = HsRt.top + 117;
			
			// Select (O)
			if(i == m_pDGData.m_GamePlayInfo.LevelOfDifficulty - 1) {
				HsRt.left = 72;
				HsRt.right = 144;
			} // Select (X)
			else {
				HsRt.left = 0;
				HsRt.right = 72;
			}
			
			// Screen Rect
			ScRt.left = 0;
			ScRt.right = 72;
			// Screen rows step by 119 while cells are 117 tall, leaving a 2-pixel gap. That gives
			// y 144 to 261, 263 to 380 and 382 to 499, just above the constellation button at 501.
			ScRt.top = 144 + (i * 119);
			ScRt.bottom = ScRt.top + 117;
			
			// Draw Game Level Select Button In Source Image
			r = MyDrawBitmap(m_pStageSelect.TapButton, HsRt, ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				OutputDebugString("Draw Stage Select StageLevel Button Error");
				return true;
			}
		}
		
		// Draw Constellation Select Button
		if(m_pDGData.m_StageSelectInfo.Select_Button != 5) {
			// Y Axis...
			HsRt.top = 351;
			// This cell starts at y 351, right below the three 117-pixel level rows (3 × 117 =
			// 351), and is 153 pixels tall. The normal and pressed states share these rows and
			// differ only in column.
			HsRt.bottom = 504;
			
			// Hot Spot Rect
			HsRt.left = 0;
			HsRt.right = 72;
			
			// Screen Rect
			ScRt.left = 0;
			ScRt.right = 72;
			ScRt.top = 501;
			ScRt.bottom = 654;
			
			// Draw Constellation Select Button In Source Image
			r = MyDrawBitmap(m_pStageSelect.TapButton, HsRt, ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				OutputDebugString("Draw Stage Select Constellation Button(X) Error");
				return true;
			}
		}
		else if(m_pDGData.m_StageSelectInfo.Select_Button == 5) {
			// Y Axis...
			HsRt.top = 351;
			HsRt.bottom = 504;
			
			// Hot Spot Rect
			HsRt.left = 72;
			HsRt.right = 144;
			
			// Screen Rect
			ScRt.left = 0;
			ScRt.right = 72;
			ScRt.top = 501;
			ScRt.bottom = 654;
			
			// Draw Constellation Select Button In Source Image
			r = MyDrawBitmap(m_pStageSelect.TapButton, HsRt, ScRt);
			if(IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;		// Runtime Error State
				OutputDebugString("Draw Stage Select Constellation Button(O) Error");
				return true;
			}
		}
		
		// Stage Select Button Action...
		if(m_pDGData.m_StageSelectInfo.Select_Button > 0) {
			// A pressed button acts only after its delay builds up across frames, so the pressed
			// image stays visible for at least 500 ms before the screen changes.
			m_pDGData.m_StageSelectInfo.ActionDelayTime += m_pDGData.m_nTimeTerm;
			// At 200 ms, a loading flag of 1 is moved to 5 and the music is stopped, ahead of the
			// 500 ms action. It runs once because the flag no longer equals 1 afterwards.
			if(m_pDGData.m_nIsLoading == 1 && m_pDGData.m_StageSelectInfo.ActionDelayTime >= 200) {
				m_pDGData.m_nIsLoading = 5;
				m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
			}
			if(m_pDGData.m_StageSelectInfo.ActionDelayTime >= 500) {
				if(m_pDGData.m_StageSelectInfo.Select_Button == 1) {
					m_pDGData.Save_GamePlay_And_StageRun_Info();		// GamePlay Info Save, if State return StageSelect...
					FreeSurface_Stage_Select_Image();					// Stage Select Image Module Free Function
					// The order matters here: progress is saved and the images are freed before
					// the state switches. The main menu images are then loaded before its music
					// starts, so a load failure leaves the error state without new music.
					m_pDGData.m_nGameState = 200;						// State Change MainMenu
					m_pDGData.m_GamePlayInfo.Grade = 0;					// Reset, Grade
					m_pDGData.m_nIsMenuPopUpRun = 0;

					m_pDGData.m_nIsInfinityMode = 0;
					m_pDGData.Init_Infinity_PlayInfo();
					
					int BgNum = 1;
					if(Loading_Main_Menu_Image(BgNum) == true)
					{
						m_pDGData.m_nGameState = 9000;		// Error State - Runtime Error
						return true;
					}
					m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);					// Release Bgm Sound
					m_pDGSound.Loading_BGM_Sound(4);								// Loading MainMenu BGM Sound
					m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);					// Play Bgm Sound
					
					// Myapp Ad Init...
					SnsApplication._gs.msgShowAdWeb(1);
				} else if(m_pDGData.m_StageSelectInfo.Select_Button == 5) {
					// The stage number is set from the stage select before the images are freed
					// and the constellation select info is built, so that info sees the chosen
					// stage.
					m_pDGData.Set_GamePlay_Info_StageNum_By_StageSelect();	// Constellation Select -> Set GamePlay Info, StageNum...
					FreeSurface_Stage_Select_Image();
					m_pDGData.m_nGameState = 7300;
					m_pDGData.Set_Constellation_Select_Info();				// Constellation Select Info Setting...
					if(Loading_Constellation_Select_Image() == true)
					{
						m_pDGData.m_nGameState = 9000;		// Error State - Runtime Error
						return true;
					}
					m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);			// Release Bgm Sound
					m_pDGSound.Loading_BGM_Sound(6);						// Loading Constellation Select BGM Sound
					m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);			// Play Bgm Sound
				} else if(m_pDGData.m_StageSelectInfo.Select_Button == 6) {
					// Not Supper Tutorial... GamePlay StageNum Change...
					if(m_pDGData.m_nIsTutorial == 0) {
						// Outside a tutorial, the constellation and stage are chosen first. The
						// stage result check that follows may switch m_nIsTutorial on, which sends
						// the flow into the tutorial branch below.
						m_pDGData.Set_GamePlay_Constellation_And_StageNum();
						m_pDGData.Chack_StageResult_Run_Tutorial();
					}
					
					if(m_pDGData.m_nIsTutorial != 0) {					// In Game..
						m_pDGData.Init_MapMonster_Info();				// MapMonster Info Init...
						m_pDGData.Init_Block_Info();					// Block Info Init...
						m_pDGData.Init_Tutorial_Info();					// Tutorial Info Init...
					
						// m_nAniNum is used only as the loop counter here, running New_Game_Start
						// 200 times to fill the board. It is left at 200 afterwards, and any
						// single failure aborts into the error state.
						for(m_nAniNum=0; m_nAniNum<200; m_nAniNum++)		// Auto Block Create On Start...
						{
							if(New_Game_Start())		// Block New Game Start Init Function...
							{
								m_pDGData.m_nGameState = 9000;				// Error State Change...
								return true;
							}
						}
						
						if(Draw_Stage_Select_Game_Start())						// Game Start... Image Draw Function...
						{
							m_pDGData.m_nGameState = 9000;				// Error State Change...
							return true;
						}
						
						if(Loading_Tutorial_Image(1, 0, 1))		// Tutorial Image Loading Function
						{
							m_pDGData.m_nGameState = 9000;				// Error State Change...
							return true;
						}
						// Tutorial 1201 starts with the heal skill's current value at 0.
						if(m_pDGData.m_nIsTutorial == 1201)
							m_pDGData.m_GamePlayInfo.TopSkill_Heal.Now = 0;
						m_pDGData.m_nGameState = 1100;						// Game State Change...
						m_pDGData.m_TutorialInfo.Message_Box = 1;
						m_pDGData.m_nShowMapTop = 0;
					} else {
						if(Draw_Stage_Select_Game_Start())					// Game Start... Image Draw Function...
						{
							m_pDGData.m_nGameState = 9000;				// Error State Change...
							return true;
						}
					}
				}
				
				// The button and delay are cleared only after a successful action. The early error
				// returns leave them set, and the state is already 9000 by then. A loading flag
				// above 0 is moved to 10 so the loading sequence can finish.
				m_pDGData.m_StageSelectInfo.ActionDelayTime = 0;
				m_pDGData.m_StageSelectInfo.Select_Button = 0;
				if(m_pDGData.m_nIsLoading > 0)
					m_pDGData.m_nIsLoading = 10;
			}
		}
		
		return false;
	}

}
