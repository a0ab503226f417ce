/*
 * Draws game sprites from loaded bitmaps and advances their animation timers in the shared
 * GameData. Every method here reports failure the same way: it sets m_nGameState to 9000 and
 * returns true. It returns false otherwise, including when there was simply nothing to draw. The
 * two monster dispatchers pick a per-variant routine from the pair (MonsterType, MonsterNum); the
 * A_1 death routine shows the pattern, drawing one sprite-sheet frame, advancing AniTime and
 * retiring the monster when the animation ends. The quit popup draws a fixed layout, then counts
 * down its button timers and tears itself down when one expires.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ATTACK_RANGE_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_IMAGE;

public class GameImage {
	/**
	 * Shared game state: every timer, position, counter and popup record read or written below
	 * lives here, so drawing and game logic stay coupled through this one object.
	 */
	GameData		m_pDGData = GameData.getInstance(mContext);
	
	/**
	 * Per-popup image sets indexed by PopIndex; each holds background, title, text, button sheets
	 * and the button press timers that Draw_PopUp_Quit_Image counts down.
	 */
	POP_UP_WINDOW_IMAGE	m_pPopUpWindow[];

	/**
	 * Holds the arrow and text bitmaps for the attack range display; must be non-null before
	 * either attack range method is called.
	 */
	ATTACK_RANGE_IMAGE	mAttackRange;
	
	/**
	 * Routes a dying monster to its per-variant routine by type and variant number. Any pair with
	 * no branch, such as type 1100 with MonsterNum 1, falls through to false, so nothing is drawn
	 * and no error is raised.
	 */
	boolean Draw_Monster_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// 몬스터 A (100) 타입인 경우
		if( MonsterType == 100 && MonsterNum == 0 )
		{
			return Draw_Monster_A_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 100 && MonsterNum == 1 )
		{
			return Draw_Monster_A_2_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 100 && MonsterNum == 2 )
		{
			return Draw_Monster_A_3_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 100 && MonsterNum == 3 )
		{
			return Draw_Monster_A_4_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 100 && MonsterNum == 4 )
		{
			return Draw_Monster_A_5_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		// 몬스터 A 특수 (10100) 타입인 경우
		else if( MonsterType == 10100 && MonsterNum == 0 )
		{
			return Draw_Monster_A_S_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 B (200) 타입인 경우
		else if( MonsterType == 200 && MonsterNum == 0 )
		{
			return Draw_Monster_B_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 200 && MonsterNum == 1 )
		{
			return Draw_Monster_B_2_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 200 && MonsterNum == 2 )
		{
			return Draw_Monster_B_3_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 200 && MonsterNum == 3 )
		{
			return Draw_Monster_B_4_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 C (300) 타입인 경우
		else if( MonsterType == 300 && MonsterNum == 0 )
		{
			return Draw_Monster_C_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 300 && MonsterNum == 1 )
		{
			return Draw_Monster_C_2_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 300 && MonsterNum == 2 )
		{
			return Draw_Monster_C_3_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 D (400) 타입인 경우
		else if( MonsterType == 400 && MonsterNum == 0 )
		{
			return Draw_Monster_D_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 400 && MonsterNum == 1 )
		{
			return Draw_Monster_D_2_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 400 && MonsterNum == 2 )
		{
			return Draw_Monster_D_3_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 E (500) 타입인 경우
		else if( MonsterType == 500 && MonsterNum == 0 )
		{
			return Draw_Monster_E_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 500 && MonsterNum == 1 )
		{
			return Draw_Monster_E_2_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 500 && MonsterNum == 2 )
		{
			return Draw_Monster_E_3_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 F (600) 타입인 경우
		else if( MonsterType == 600 && MonsterNum == 0 )
		{
			return Draw_Monster_F_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 G (700) 타입인 경우
		else if( MonsterType == 700 && MonsterNum == 0 )
		{
			return Draw_Monster_G_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 700 && MonsterNum == 1 )
		{
			return Draw_Monster_G_2_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 700 && MonsterNum == 2 )
		{
			return Draw_Monster_G_3_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 G M (10400) 타입인 경우
		else if( MonsterType == 10400 && MonsterNum == 0 )
		{
			return Draw_Monster_G_M_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 10400 && MonsterNum == 1 )
		{
			return Draw_Monster_G_M_2_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 10400 && MonsterNum == 2 )
		{
			return Draw_Monster_G_M_3_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 H (800) 타입인 경우
		else if( MonsterType == 800 && MonsterNum == 0 )
		{
			return Draw_Monster_H_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 800 && MonsterNum == 1 )
		{
			return Draw_Monster_H_2_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 800 && MonsterNum == 2 )
		{
			return Draw_Monster_H_3_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 J (1000) 타입인 경우
		else if( MonsterType == 1000 && MonsterNum == 0 )
		{
			return Draw_Monster_J_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 K (1100) 타입인 경우
		else if( MonsterType == 1100 && MonsterNum == 0 )
		{
			return Draw_Monster_K_1_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 1100 && MonsterNum == 2 )
		{
			return Draw_Monster_K_3_InMap_Death_Image(MapMonIndex, MonsterType, MonsterNum);
		}

		// False here means "no error", the same value a successful draw returns, so callers cannot
		// tell an unmatched pair from a normal frame.
		return false;
	}
	
	/**
	 * Drops the bitmap references so a later load replaces them; the null checks only skip fields
	 * already cleared.
	 */
	void 	FreeSurface_Attack_Range_Image()
	{
		if( mAttackRange.mArrow != null )
		{
			mAttackRange.mArrow = null;
		}

		if( mAttackRange.mText != null )
		{
			mAttackRange.mText = null;
		}
	}

	/**
	 * Loads the arrow first, then the text, stopping at the first failure, so a failed arrow load
	 * leaves both fields null.
	 */
	boolean 	Loading_Attack_Range_Image()
	{
		// Clearing first means a repeated load never leaves a stale bitmap paired with a new one.
		FreeSurface_Attack_Range_Image();
		
		// A null result is treated as a load failure: the error state is set and true is returned
		// before the text is tried.
		mAttackRange.mArrow = Loading_Image_And_Change_Bmp_Image(R.drawable.attack_range_arrow );
		if( mAttackRange.mArrow == null ) 
		{
			m_pDGData.m_nGameState = 9000;
			return true;
 		}
		
		mAttackRange.mText = Loading_Image_And_Change_Bmp_Image(R.drawable.attack_range_text );
		if( mAttackRange.mText == null )
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// Both images loaded, so false signals success under this file's convention.
		return false;		
	}


	/**
	 * Inverts a draw result. MyDrawBitmap returns true on success, so IsFailed(true) is false and
	 * only a false draw result triggers the error path.
	 */
	boolean IsFailed(boolean r)
	{
		if(r == false) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Draws the quit popup for slot PopIndex, then advances its button press timers. The countdown
	 * runs only after every draw succeeds, so a failed draw returns before any timer moves.
	 */
	boolean 	Draw_PopUp_Quit_Image(int PopIndex)
	{
		MYRECT                    ScRt = new MYRECT();
		MYRECT					  HsRt = new MYRECT();
		boolean		r;
		
		// Screen rectangles are built as left/top plus size; the background covers x 99 to 400 and
		// y 153 to 646.
		ScRt.left = 99;
		ScRt.right = ScRt.left + 301;
		ScRt.top = 153;
		ScRt.bottom = ScRt.top + 493;
		
		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBg, ScRt );
		if(IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error");
			return true;
		}
	
		ScRt.left = 331;
		ScRt.right = ScRt.left + 64;
		ScRt.top = 170;
		ScRt.bottom = ScRt.top + 182;
		
		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mTitle, ScRt );
		if(IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error");
			return true;
		}
		
		ScRt.left = 220;
		ScRt.right = ScRt.left + 82;
		ScRt.top = 236;
		ScRt.bottom = ScRt.top + 336;
		
		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mText, ScRt );
		if(IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw PopUp Option BackGround Error");
			return true;
		}
		
		
		// A button whose press timer is above zero shows the second frame of its sheet (source x
		// 70) instead of the first (x 0), so a pressed button stays highlighted while its timer
		// runs.
		if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] > 0 )
			HsRt.left = 70;
		else
			HsRt.left = 0;
		// mBtnAry[1] holds 70 by 139 frames: the column picks the pressed or normal state, and the
		// row (top 0 or 139) picks which of the two buttons is drawn.
		HsRt.right = HsRt.left + 70;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 139;
		
		// The destination size is taken from the source rectangle, so the frame is drawn unscaled
		// at (119, 252).
		ScRt.left = 119;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 252;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		
		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[1], HsRt, ScRt );
		if(IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_PopUp_Quit_Image Error");
			return true;
		}
		
		if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] > 0 )
			HsRt.left = 70;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 70;
		// Second row of the same sheet, drawn lower at y 413 and driven by timer [1][1].
		HsRt.top = 139;
		HsRt.bottom = HsRt.top + 139;
		
		ScRt.left = 119;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 413;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		
		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[1], HsRt, ScRt );
		if(IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_PopUp_Quit_Image Error");
			return true;
		}
		
		// mBtnAry[0] uses 56 by 58 frames, drawn at (336, 581) and driven by timer [0][0].
		if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 )
			HsRt.left = 56;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 56;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 58;
		
		ScRt.left = 336;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 581;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		
		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[0], HsRt, ScRt );
		if(IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_PopUp_Quit_Image Error");
			return true;
		}
		else
		{
			// Each running timer drops by m_nTimeTermForPopup per call. For example, with a timer
			// of 100 and a term of 33, it goes 67, 34, 1, then -32, which is clamped to 0 on the
			// fourth call, and the popup closes.
			if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] > 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] -= m_pDGData.m_nTimeTermForPopup;
				if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] <= 0 )
				{
					m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][0] = 0;
					
					
					// The images are freed and the slot's info is reset only once the countdown
					// ends, so the pressed frame is shown for the whole press time before the
					// popup disappears.
					FreeSurface_PopUp_Window_Image(PopIndex);
					m_pDGData.Init_PopUp_Window_Info(PopIndex);
					// For a nested popup, the parent slot's IsSubPopUp, SelectedButton and
					// DelayRunTime are zeroed so it no longer records an open child.
					if( PopIndex >= 1 )
					{
						m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
						m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
						m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
					}
					
				}
			}
			
			// Same countdown as timer [1][0], but on expiry it also clears m_nIsMenuPopUpRun,
			// which the [1][0] branch leaves untouched.
			if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] > 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] -= m_pDGData.m_nTimeTermForPopup;
				if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] <= 0 )
				{
					m_pPopUpWindow[PopIndex].mAniTimeBtnAry[1][1] = 0;
					
					FreeSurface_PopUp_Window_Image(PopIndex);
					m_pDGData.Init_PopUp_Window_Info(PopIndex);
					if( PopIndex >= 1 )
					{
						m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
						m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
						m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
					}
					
					m_pDGData.m_nIsMenuPopUpRun = 0;
				}
			}
			
			// The third button follows the [1][1] branch exactly, including clearing
			// m_nIsMenuPopUpRun.
			if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 )
			{
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] -= m_pDGData.m_nTimeTermForPopup;
				if( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] <= 0 )
				{
					m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = 0;

					FreeSurface_PopUp_Window_Image(PopIndex);
					m_pDGData.Init_PopUp_Window_Info(PopIndex);
					if( PopIndex >= 1 )
					{
						m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
						m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
						m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
					}
					
					m_pDGData.m_nIsMenuPopUpRun = 0;
				}
			}
			// Reached only after all six draws succeeded, whether or not a timer expired on this
			// call.
			return false;
		}

	}
	
	/**
	 * Plays the nine-frame death animation for map monster MapMonIndex. When it finishes, the
	 * monster is scored, counted off and removed from the map array.
	 */
	boolean Draw_Monster_A_1_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		MYRECT                          ScRt = new MYRECT();
		MYRECT							HsRt = new MYRECT();
		MONSTER_IMAGE[]					MonsterImage;
		int								AniNum;
		boolean							r;
		
		
		// A null image table is not treated as an error: the method returns false without drawing
		// or advancing AniTime.
		MonsterImage = Get_Monster_Image_Address(MonsterType);
		if( MonsterImage == null )
		{
			return false;
		}
		else
		{
			// Each frame lasts 60 time units and the result is clamped to 0..8. For example,
			// AniTime 250 gives frame 4, source x 400 to 500.
			AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;
			if( AniNum < 0 ) AniNum = 0;
			else if( AniNum >= 9 ) AniNum = 8;
			
			// The death sheet lays out its frames side by side, each 100 wide and 138 tall.
			HsRt.left = AniNum * 100;
			HsRt.right = HsRt.left + 100;
			HsRt.top = 0;
			HsRt.bottom = 138;
			
			// The sprite is placed 10 left of the monster's x position.
			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 10;
			ScRt.right = ScRt.left + HsRt.getWidth();
			// Subtracting m_nShowMapTop converts the map y to screen y, and the extra 89 raises
			// the 138-tall frame above the monster's y position.
			ScRt.top = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 89;
			ScRt.bottom = ScRt.top + HsRt.getHeight();

			// When the size check rejects the rectangles, drawing is skipped but the animation
			// still advances below, so an off-screen death still finishes.
			if( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) // 0 -> Draw Enable
			{
				// MonsterNum indexes the type's image table; this routine is reached only with
				// MonsterNum 0.
				r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 1-1 Death Draw Error");
					return true;
				}
			}

			
			// Time advances after drawing, so the frame shown on this call reflects the time
			// before this call's step.
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			
			// 540 is nine frames of 60, the end of the last frame; reaching it ends the death
			// once, because the entry is removed below.
			if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 540 )
			{
				Monster_Death_Add_StarPoint(MapMonIndex);
				
				// The decrement happens once per finished death; when it reaches zero or below,
				// the stage or army card outcome is triggered from this monster's removal.
				m_pDGData.m_GamePlayInfo.TotalMonNum -= 1;
				if( m_pDGData.m_GamePlayInfo.TotalMonNum <= 0 )
				{
					// Tier 0 loads the stage clear message, and a true result from that load is
					// handled as an error. Any other tier instead hands MapMonIndex to
					// Set_ArmyCard_Create_Info.
					if( m_pDGData.m_ArmyCardInfo.Tier == 0 )
					{
						// 스테이지
						if( Loading_Stage_Clear_Msg() == true )
						{
							m_pDGData.m_nGameState = 9000;	
							return true;
						}
					}
					else
					{
						// 군단인 경우
						m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
					}
				}
				
				// The removal runs last, after every call that is passed MapMonIndex. Keep new
				// uses of the index above it.
				m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
			}
		
		}
		// False also covers the normal case where the animation is still running.
		return false;
	}
		
	/**
	 * Routes a beaten monster to its per-variant routine by type and variant number, using the
	 * same table as the death dispatcher except that type 600 has no branch here and so returns
	 * false.
	 */
	boolean 	Draw_Monster_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		// 몬스터 A (100) 타입인 경우
		if( MonsterType == 100 && MonsterNum == 0 )
		{
			return Draw_Monster_A_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 100 && MonsterNum == 1 )
		{
			return Draw_Monster_A_2_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 100 && MonsterNum == 2 )
		{
			return Draw_Monster_A_3_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 100 && MonsterNum == 3 )
		{
			return Draw_Monster_A_4_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 100 && MonsterNum == 4 )
		{
			return Draw_Monster_A_5_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		// 몬스터 A 특수 (10100) 타입인 경우
		else if( MonsterType == 10100 && MonsterNum == 0 )
		{
			return Draw_Monster_A_S_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 B (200) 타입인 경우
		else if( MonsterType == 200 && MonsterNum == 0 )
		{
			return Draw_Monster_B_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 200 && MonsterNum == 1 )
		{
			return Draw_Monster_B_2_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 200 && MonsterNum == 2 )
		{
			return Draw_Monster_B_3_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 200 && MonsterNum == 3 )
		{
			return Draw_Monster_B_4_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 C (300) 타입인 경우
		else if( MonsterType == 300 && MonsterNum == 0 )
		{
			return Draw_Monster_C_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 300 && MonsterNum == 1 )
		{
			return Draw_Monster_C_2_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 300 && MonsterNum == 2 )
		{
			return Draw_Monster_C_3_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 D (400) 타입인 경우
		else if( MonsterType == 400 && MonsterNum == 0 )
		{
			return Draw_Monster_D_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 400 && MonsterNum == 1 )
		{
			return Draw_Monster_D_2_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 400 && MonsterNum == 2 )
		{
			return Draw_Monster_D_3_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 E (500) 타입인 경우
		else if( MonsterType == 500 && MonsterNum == 0 )
		{
			return Draw_Monster_E_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 500 && MonsterNum == 1 )
		{
			return Draw_Monster_E_2_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 500 && MonsterNum == 2 )
		{
			return Draw_Monster_E_3_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 G (700) 타입인 경우
		else if( MonsterType == 700 && MonsterNum == 0 )
		{
			return Draw_Monster_G_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 700 && MonsterNum == 1 )
		{
			return Draw_Monster_G_2_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 700 && MonsterNum == 2 )
		{
			return Draw_Monster_G_3_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}

		// 몬스터 G M (10400) 타입인 경우
		else if( MonsterType == 10400 && MonsterNum == 0 )
		{
			return Draw_Monster_G_M_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 10400 && MonsterNum == 1 )
		{
			return Draw_Monster_G_M_2_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 10400 && MonsterNum == 2 )
		{
			return Draw_Monster_G_M_3_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 H (800) 타입인 경우
		else if( MonsterType == 800 && MonsterNum == 0 )
		{
			return Draw_Monster_H_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 800 && MonsterNum == 1 )
		{
			return Draw_Monster_H_2_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 800 && MonsterNum == 2 )
		{
			return Draw_Monster_H_3_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 J (1000) 타입인 경우
		else if( MonsterType == 1000 && MonsterNum == 0 )
		{
			return Draw_Monster_J_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		
		// 몬스터 K (1100) 타입인 경우
		else if( MonsterType == 1100 && MonsterNum == 0 )
		{
			return Draw_Monster_K_1_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}
		else if( MonsterType == 1100 && MonsterNum == 2 )
		{
			return Draw_Monster_K_3_InMap_Beaten_Image(MapMonIndex, MonsterType, MonsterNum);
		}

		// An unmatched pair draws nothing and reports no error, as in the death dispatcher.
		return false;
	}

}
