/*
 * Draws parts of the game's overlay screens and the map monsters onto the screen, reading and
 * updating the state shared through the GameData singleton. Every draw method follows the same
 * rule: it builds a source rectangle (HsRt, a cell inside a sprite sheet) and a screen rectangle
 * (ScRt), then calls MyDrawBitmap. If a draw fails, the method sets m_nGameState to 9000, logs a
 * message and returns true at once. It returns false on success and when it draws nothing. Several
 * methods also advance timers by m_nTimeTerm on each call, so they must be called once per frame
 * for their animations and state changes to keep pace.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_TABLE_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage
{
	/**
	 * Shared game state that every method here reads and writes, such as touch positions, timers,
	 * stage results and the game state code.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);

	ARMY_TABLE_IMAGE m_pArmyTableImage;
	UI_TIER_IMAGE m_pTier;

	/**
	 * Running total of m_nTimeTerm added by the OK-button draw, capped at 2000; it is reset to 0
	 * together with m_nAniNum when the button's press timer runs out.
	 */
	int m_nShowSumTick;
	int m_nAniNum;

	/**
	 * When nInfinity is 1, draws the Infinity popup and ignores nGuardianNo. Otherwise it draws
	 * the guardian's popup only if mGuardianInfoAry[nGuardianNo].IsGet is 1, and draws nothing
	 * otherwise. Drawing order matters: the box first, then the title, buttons and contents over
	 * it.
	 */
	boolean Draw_Army_Table_Gaurdian_Popup_Image(int nGuardianNo, int nInfinity)
	{
		boolean r;
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

		if(nInfinity == 1)
		{
			// 배경상자 
			ScRt = SetMyRect(99, 400, 153, 646);
			r = MyDrawBitmap(m_pArmyTableImage.Table_Guard_Win_Infinity, ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Army Table_Guard_Win_Infinity Error"); return true;
			}

			// 제목 텍스트
			ScRt = SetMyRect(331, 395, 170, 352);
			r = MyDrawBitmap(m_pArmyTableImage.Table_Guard_Win_Infinity_title, ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Army Table_Guard_Win_Infinity_title Error"); return true;
			}

			// 메세지 텍스트
			ScRt = SetMyRect(220, 304, 236, 572);
			r = MyDrawBitmap(m_pArmyTableImage.Table_Guard_Win_Infinity_msg, ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Army Table_Guard_Win_Infinity_msg Error"); return true;
			}

			// 닫기버튼
			if(m_pDGData.m_UIbottomUserArmyInfo.bGuardWinClose == false){
				// The close sprite has two 56-wide cells: a false flag picks the cell at 56, a
				// true flag picks the one at 0. The screen rectangle takes its size from the
				// source rectangle, so the button is drawn 56x58 at (336, 581).
				HsRt.left = 56;
			}
			else{
				HsRt.left = 0;
			}
			HsRt.right = HsRt.left + 56;
			HsRt.top = 0;
			HsRt.bottom = 58;
			ScRt.left = 336;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 581;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
			r = MyDrawBitmap(m_pArmyTableImage.Table_Guard_Win_Infinity_close, HsRt, ScRt);
			if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Army Table_Guard_Win_Infinity_close Error"); return true; }
		}
		else
		{
			if (m_pDGData.mGuardianInfoAry[nGuardianNo].IsGet == 1)
			{
				// 배경 상자
				ScRt.left = 102;	ScRt.right = ScRt.left + 274;
				ScRt.top = 130;		ScRt.bottom = ScRt.top + 506;
				r = MyDrawBitmap(m_pArmyTableImage.Table_Guard_Win, ScRt);
				if (IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Army Table_Guard_Win Error"); return true;
				}

				// 배경상자 제목 텍스트
				ScRt.left = 326;	ScRt.right = ScRt.left + 33;
				ScRt.top = 151;		ScRt.bottom = ScRt.top + 149;
				r = MyDrawBitmap(m_pArmyTableImage.Table_Guard_Win_Title, ScRt);
				if (IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Army Table_Guard_Win_Title Error"); return true;
				}

				// 닫기버튼
				if(m_pDGData.m_UIbottomUserArmyInfo.bGuardWinClose == false){
					HsRt.left = 0;	HsRt.right = HsRt.left + 53;
					HsRt.top = 0;	HsRt.bottom = HsRt.top + 53;
				}
				else{
					HsRt.left = 53;	HsRt.right = HsRt.left + 53;
					HsRt.top = 0;	HsRt.bottom = HsRt.top + 53;
				}

				ScRt.left = 320;		ScRt.right = ScRt.left + 53;
				ScRt.top = 569;		ScRt.bottom = ScRt.top + 53;
				r = MyDrawBitmap(m_pArmyTableImage.Table_Guard_Win_Close, HsRt, ScRt);
				if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Army Table_Guard_Win_Close Error"); return true; }

				// Each guardian has its own check flag. A true flag picks the second 34x37 cell
				// (left 34) of the checkbox sheet. If nGuardianNo is outside 0..2, no case matches
				// and HsRt keeps the 53x53 close-button source rectangle from above.
				switch (nGuardianNo) {
				case 0:
					if (m_pDGData.m_UIbottomUserArmyInfo.bGuardWinCheck) {
						HsRt.left = 34;		HsRt.right = HsRt.left + 34;
						HsRt.top = 0;		HsRt.bottom = HsRt.top + 37;
					}
					else {
						HsRt.left = 0;		HsRt.right = HsRt.left + 34;
						HsRt.top = 0;		HsRt.bottom = HsRt.top + 37;
					}
					break;
				case 1:
					if(m_pDGData.m_UIbottomUserArmyInfo.bGuardWinCheck1){
						HsRt.left = 34;	HsRt.right = HsRt.left + 34;
						HsRt.top = 0;	HsRt.bottom = HsRt.top + 37;
					}
					else{
						HsRt.left = 0;	HsRt.right = HsRt.left + 34;
						HsRt.top = 0;	HsRt.bottom = HsRt.top + 37;
					}
					break;
				case 2:
					if(m_pDGData.m_UIbottomUserArmyInfo.bGuardWinCheck2){
						HsRt.left = 34;	HsRt.right = HsRt.left + 34;
						HsRt.top = 0;	HsRt.bottom = HsRt.top + 37;
					}
					else{
						HsRt.left = 0;	HsRt.right = HsRt.left + 34;
						HsRt.top = 0;	HsRt.bottom = HsRt.top + 37;
					}
					break;
				}
				ScRt.left = 110;	ScRt.right = ScRt.left + 34;
				ScRt.top = 585;		ScRt.bottom = ScRt.top + 37;
				r = MyDrawBitmap(m_pArmyTableImage.Table_Guard_Win_Check, HsRt, ScRt);
				if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Army Table_Guard_Win_Check Error"); return true; }
				
				ScRt.left = 109;	ScRt.right = ScRt.left + 35;
				ScRt.top = 329;	ScRt.bottom = ScRt.top + 256;
				r = MyDrawBitmap(m_pArmyTableImage.Table_Guard_Win_Donot, ScRt);
				if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Army Table_Guard_Win_Donot Error"); return true; }

				// 호위신 이미지들
				ScRt.left = 154;		ScRt.right = ScRt.left + 166;
				ScRt.top = 144;		ScRt.bottom = ScRt.top + 157;
				// nGuardianNo indexes the image, name and message arrays directly, so it must be a
				// valid index for all three.
				r = MyDrawBitmap(m_pArmyTableImage.Table_Guardian_image[nGuardianNo], ScRt);
				if (IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Table_Guardian_image Error"); return true; }

				ScRt.left = 117;	ScRt.right = ScRt.left + 32;
				ScRt.top = 155;		ScRt.bottom = ScRt.top + 135;
				r = MyDrawBitmap(m_pArmyTableImage.Table_Guardian_name[nGuardianNo], ScRt);
				if (IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Table_Guardian_image Error"); return true; }


				ScRt.left = 154;	ScRt.right = ScRt.left + 169;
				ScRt.top = 306;		ScRt.bottom = ScRt.top + 318;
				r = MyDrawBitmap(m_pArmyTableImage.Table_Guardian_msg[nGuardianNo], ScRt);
				if (IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Table_Guardian_msg Error"); return true; }
			}
		}

		return false;
	}

	boolean Draw_Bottom_UI_Selected_Army_Move_Image()
	{
		boolean r;
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		int Move_X, Move_Y, Tier, ArmyNum;

		// Only touch indexes 0..4 are handled; anything else means no drag, and the method returns
		// without drawing.
		if (m_pDGData.m_UIbottomUserArmyInfo.TouchIndex < 0 || m_pDGData.m_UIbottomUserArmyInfo.TouchIndex >= 5) return false;

		Move_X = -1;
		Move_Y = -1;

		// Finds the click-position entry whose ID matches the touch index. If no entry matches,
		// Move_X and Move_Y stay at -1 and the check below returns without drawing.
		for (int i = 0; i < 5; i++)
		{
			if (m_pDGData.m_ClickPosition[i].ID == m_pDGData.m_UIbottomUserArmyInfo.TouchIndex)
			{
				Move_X = m_pDGData.m_ClickPosition[i].nX;
				Move_Y = m_pDGData.m_ClickPosition[i].nY;
				break;
			}
		}


		if (Move_X < 0 || Move_Y < 0) return false;

		if (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy < 0) return false;

		Tier = m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy].Tier;
		ArmyNum = m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy].ArmyNum;

		if (Tier <= 0 || ArmyNum <= 0) return false;

		// ArmyNum picks an 85x87 cell in a row of the tier's sheet, and Tier picks the sheet:
		// ArmyNum 3 uses source x 170..255 from m_pTier.Army[Tier - 1]. The screen rectangle is
		// placed around the touch point, from 42 left to 43 right and from 43 above to 44 below.
		HsRt.left = (ArmyNum - 1) * 85;		HsRt.right = HsRt.left + 85;
		HsRt.top = 0;						HsRt.bottom = HsRt.top + 87;
		ScRt.left = Move_X - 42;			ScRt.right = ScRt.left + 85;
		ScRt.top = Move_Y - 43;				ScRt.bottom = ScRt.top + 87;

		// Draws only when Check_Blt_Image_Size returns 0; in any other case the method skips the
		// draw and still returns false.
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r = MyDrawBitmap(m_pTier.Army[Tier - 1], HsRt, ScRt);
			if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Bottom UI Selected Army Move Error"); return true; }
		}

		return false;
	}

	boolean Draw_Use_Table_Army_Select_OK_Button_Image()
	{
		boolean r;
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();

		// A ShowTime of 0 shows the first 108x145 cell (unpressed). Any other value shows the
		// second cell at x 108.
		if (m_pDGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime == 0)
		{
			HsRt.left = 0;		HsRt.right = HsRt.left + 108;
		}
		else
		{
			HsRt.left = 108;	HsRt.right = HsRt.left + 108;
		}
		HsRt.top = 0;		HsRt.bottom = HsRt.top + 145;

		ScRt.left = 113;	ScRt.right = ScRt.left + 108;
		ScRt.top = 655;		ScRt.bottom = ScRt.top + 145;

		r = MyDrawBitmap(m_pArmyTableImage.Button, HsRt, ScRt);
		if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Army Table OK Button Error"); return true; }

		m_nShowSumTick += m_pDGData.m_nTimeTerm;
		if (m_nShowSumTick >= 2000) m_nShowSumTick = 2000;

		// A positive ShowTime works as a press timer and grows by m_nTimeTerm on each call. For
		// example, starting at 1 with a term of 50, the tenth call brings it to 501, which resets
		// m_nShowSumTick and m_nAniNum and sets the game state to 600.
		if (m_pDGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime > 0)
		{
			m_pDGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime += m_pDGData.m_nTimeTerm;
			if (m_pDGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime >= 500)
			{
				m_nShowSumTick = 0; m_nAniNum = 0;
				m_pDGData.m_nGameState = 600;
			}
		}

		return false;
	}

	boolean Draw_Army_Table_To_Bottom_UI_Arrow_Image()
	{
		boolean r;
		int ArrowStart_X = 0, ArrowStart_Y = 0, Count;
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		long my_time = 300;
		int nAni;

		// Guide arrows are shown only in stage 1 until it has any high score
		if ((m_pDGData.m_GamePlayInfo.StageNum == 1 && m_pDGData.m_StageRunInfo[0].HighScore[0] > 0)
			|| (m_pDGData.m_GamePlayInfo.StageNum == 1 && m_pDGData.m_StageRunInfo[0].HighScore[1] > 0)
			|| (m_pDGData.m_GamePlayInfo.StageNum == 1 && m_pDGData.m_StageRunInfo[0].HighScore[2] > 0)
			|| (m_pDGData.m_GamePlayInfo.StageNum > 1)) return false;

		// Within this method, the timer goes back to 10 once it reaches 5000, so the guide arrows
		// are drawn on every call unless other code raises it to 100000 or more.
		if (m_pDGData.m_UIbottomUserArmyInfo.Table_Arrow_Time < 100000)
		{
			// Draws two horizontal arrows, the second 83 pixels below the first, each running
			// leftward from a cap at x 383.
			for (Count = 1; Count <= 2; Count++)
			{
				if (Count == 1)
				{
					ArrowStart_X = 383;
					ArrowStart_Y = 220;
				}
				else if (Count == 2)
				{
					ArrowStart_X = 383;
					ArrowStart_Y = 303;
				}

				// 화살표 시작 부분
				HsRt.left = 7;	HsRt.right = HsRt.left + 7;
				HsRt.top = 0;	HsRt.bottom = HsRt.top + 20;
				ScRt.left = ArrowStart_X;	ScRt.right = ScRt.left + 7;
				ScRt.top = ArrowStart_Y;	ScRt.bottom = ScRt.top + 20;

				r = MyDrawBitmap(m_pArmyTableImage.Arrow_Start, HsRt, ScRt);
				if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Army Table Arrow Start Error"); return true; }

				// 화살표 중간 부분
				HsRt.left = 0;	HsRt.right = HsRt.left + 7;
				HsRt.top = 0;	HsRt.bottom = HsRt.top + 20;

				ScRt.top = ArrowStart_Y;
				ScRt.bottom = ScRt.top + 20;

				// Fills the line with 37 segments, each 7 wide, going left from the cap: i=1
				// covers x 376..383 and i=37 covers x 124..131.
				for (int i = 1; i <= 37; ++i)
				{
					ScRt.left = (ArrowStart_X - i * 7);
					ScRt.right = ScRt.left + 7;

					r = MyDrawBitmap(m_pArmyTableImage.Arrow_Start, HsRt, ScRt);
					if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Army Table Arrow Line Error"); return true; }
				}

				// The 72x74 arrow head spans x 52..124, so it meets the last line segment. It
				// starts 19 pixels above the 20-high line so that it overlaps the line vertically.
				if (Count == 1) { ScRt.top = 201;	ScRt.bottom = ScRt.top + 74; }
				else if (Count == 2) { ScRt.top = 284;	ScRt.bottom = ScRt.top + 74; }

				HsRt.left = 0;			HsRt.right = HsRt.left + 72;
				HsRt.top = 0;			HsRt.bottom = HsRt.top + 74;
				ScRt.left = 52;			ScRt.right = ScRt.left + 72;

				r = MyDrawBitmap(m_pArmyTableImage.Arrow_End, HsRt, ScRt);
				if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Army Table Arrow End Error"); return true; }
			}

			m_pDGData.m_UIbottomUserArmyInfo.Table_Arrow_Time += m_pDGData.m_nTimeTerm;
			if (m_pDGData.m_UIbottomUserArmyInfo.Table_Arrow_Time >= 5000)
				m_pDGData.m_UIbottomUserArmyInfo.Table_Arrow_Time = 10;
		}

		// frames run 0..3 and back down
		nAni = (int) ((System.currentTimeMillis() / my_time) % 6);
		if (nAni > 3) nAni = 6 - nAni;

		HsRt.left = nAni * 102; HsRt.right = HsRt.left + 102;
		HsRt.top = 0;			HsRt.bottom = HsRt.top + 81;

		ScRt.left = 220;		ScRt.right = ScRt.left + 102;
		ScRt.top = 690;			ScRt.bottom = ScRt.top + 81;

		r = MyDrawBitmap(m_pArmyTableImage.BlueArrow, HsRt, ScRt);
		if (IsFailed(r)) {  m_pDGData.m_nGameState = 9000; OutputDebugString("Draw Army Table BlueArrow Error"); return true; }

		return false;
	}

	boolean Draw_Monster_A_3_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		boolean r;
		int AniNum;
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;

		// Gets the sprite array for the monster type; MonsterNum then indexes it, so it must be in
		// range for that type.
		MonsterImage = Get_Monster_Image_Address(MonsterType);

		// AniTime picks one of four 80-step frames, clamped to 0..3. For example, AniTime 250
		// gives frame 3, which is source x 177..236.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if (AniNum < 0) AniNum = 0;
		else if (AniNum >= 4) AniNum = 3;

		HsRt.left = 59 * AniNum;	HsRt.right = HsRt.left + 59;
		HsRt.top = 0;				HsRt.bottom = HsRt.top + 67;
		// The sprite is anchored by its bottom edge at the monster's nY, shifted up by the map
		// scroll m_nShowMapTop. This standby pose sits 1 pixel left of and 1 pixel below the
		// moving pose.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 1;
		ScRt.right = ScRt.left + 59;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 1;
		ScRt.top = ScRt.bottom - 67;
		
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
			if (IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Map Monster 1-3 StandBy Draw Error"); return true; }
		}

		// The animation timer advances even when the draw was skipped. It wraps at 320 (four
		// frames of 80), so the standby loop keeps running while the monster is off screen.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

		return false;
	}

	boolean Draw_Monster_A_3_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		boolean r;
		int AniNum;
		MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
		MONSTER_IMAGE[] MonsterImage;

		MonsterImage = Get_Monster_Image_Address(MonsterType);

		// The moving pose uses 62-wide frames of 100 steps each. AniTime wraps at 400 below, so it
		// cycles through frames 0..3 in the same way as the standby pose.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;
		if (AniNum < 0) AniNum = 0;
		else if (AniNum >= 4) AniNum = 3;

		HsRt.left = 62 * AniNum;	HsRt.right = HsRt.left + 62;
		HsRt.top = 0;				HsRt.bottom = HsRt.top + 67;
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 62;
		ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top = ScRt.bottom - 67;

		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
			r = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
			if (IsFailed(r)) { m_pDGData.m_nGameState = 9000; OutputDebugString("Map Monster 1-3 Moving Draw Error"); return true; }
		}

		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

		return false;
	}
}
