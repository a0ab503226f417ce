/*
 * Draws the main menu each time it is called and acts on the entry the player picked. Layers go in
 * a fixed order: background, fireflies, meteors, submenu buttons, version badge, new-message icon,
 * popups and the infinity hint. Each element keeps an AniTime counter that every call advances by
 * m_pDGData.m_nTimeTerm, so animation speed follows elapsed time rather than call count. If any
 * draw or load fails, the code sets m_pDGData.m_nGameState to 9000 and returns true. After a
 * selection, m_nShowSumTick delays the screen change until at least 500 time units have gathered.
 */
package calsator.pop.innodis.an;
import android.graphics.Bitmap;
import android.graphics.Point;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.MAIN_MENU_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Time gathered since a menu entry was selected; the selection branch reads it at 200 and 500
	 * and resets it to 0 once it acts.
	 */
	int m_nShowSumTick;
	/**
	 * Set to true when the new-message animation finds no network connection.
	 */
	public boolean IsConnectFail = false;
	/**
	 * Shared game state: timing, popup slots, stage scores and the selected menu entry all come
	 * from this instance.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	/**
	 * Holds the main menu bitmaps and the AniTime counter of each animated element.
	 */
	MAIN_MENU_IMAGE m_pMainMenu;
	// Draws the main menu and handles the selected entry; returns true on error.
	boolean Draw_Main_Menu(){
		int i, j; // for문용
		int Level; // 난이도 (아래에서는 메시지 흔들림 값으로도 사용)
		boolean r;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		// Screen positions of the five fireflies, indexed like m_pMainMenu.Firefly.
		int[] Firefly_X = new int[]{190, 406, 226, 215, 257};
		int[] Firefly_Y = new int[]{15, 90, 493, 611, 741};
		int AniNum, Move_Y, Image_Width = 0, Image_Height = 0;

		// 45도 만큼 기울어진 운석
		Bitmap[] MeteorAni = new Bitmap[4];
		// Screen positions of the four meteors, indexed like m_pMainMenu.Meteor.
		int[] Meteor_X = new int[]{185, 235, 305, 290};
		int[] Meteor_Y = new int[]{510, 415, 390, 20};
		Point BitmapPoint = new Point();
		Point CanvasPoint = new Point();

		// The background fills a 480 by 800 rectangle from the origin.
		ScRt.top	= 0;
		ScRt.bottom = ScRt.top + 800;
		ScRt.left	= 0;
		ScRt.right	= ScRt.left + 480;
		r = MyDrawBitmap(m_pMainMenu.BackGround, ScRt);
		if(IsFailed(r)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Main Menu Background Error");
			return true;
		}

		// 반딧불이와 유성
		for(i = 0; i < 5; i++){
			// Each firefly's AniTime runs from 0 to 3999: frames rise over the first 2000, then
			// count back down. For example, 600 gives frame 4 and 2300 gives 5-2=3.
			AniNum = 0;
			if(m_pMainMenu.Firefly[i].AniTime < 2000){
				AniNum = m_pMainMenu.Firefly[i].AniTime / 150;
			}else{
				AniNum = (m_pMainMenu.Firefly[i].AniTime - 2000) / 150;
				AniNum = 5 - AniNum;
			}

			// Clamps the frame to 0..4. Late in the cycle the falling formula goes negative (3500
			// gives -5), so those times show frame 0.
			if(AniNum <= 0){
				AniNum = 0;
			}else if(AniNum >= 5){
				AniNum = 4;
			}

			// Each firefly sheet has its own frame size; frames are stacked vertically, one per
			// row.
			if(i == 0){
				Image_Height = 51;
				Image_Width	 = 50;
			}else if(i == 1){
				Image_Height = 59;
				Image_Width	 = 48;
			}else if(i == 2){
				Image_Height = 50;
				Image_Width	 = 54;
			}else if(i == 3){
				Image_Height = 96;
				Image_Width	 = 92;
			}else if(i == 4){
				Image_Height = 55;
				Image_Width	 = 65;
			}

			HsRt.left = 0;
			HsRt.right = HsRt.left + Image_Width;
			// Picks the frame's row in the sheet. For example, firefly 3 at frame 2 reads rows 192
			// to 288.
			HsRt.top = Image_Height * AniNum;
			HsRt.bottom = HsRt.top + Image_Height;

			ScRt.left = Firefly_X[i];
			ScRt.right = ScRt.left + Image_Width;
			ScRt.top = Firefly_Y[i];
			ScRt.bottom = ScRt.top + Image_Height;				
			r = MyDrawBitmap(m_pMainMenu.Firefly[i].Image, HsRt, ScRt);
			if(IsFailed(r)){
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Main Menu Firefly Error");
				return true;
			}

			// AniTime 수정
			m_pMainMenu.Firefly[i].AniTime += m_pDGData.m_nTimeTerm;
			
			if(m_pMainMenu.Firefly[i].AniTime >= 4000){
				m_pMainMenu.Firefly[i].AniTime = 0;
			}
		}

		for(i = 0; i < 4; i++){
			// A meteor is visible only while its frame, AniTime/100, is 0..5. That is the first
			// 600 of each 10000-unit cycle; the rest of the cycle draws nothing.
			AniNum = m_pMainMenu.Meteor[i].AniTime / 100;
			if(0 <= AniNum && AniNum <= 5){
				// Cuts a 10 by 246 frame from a vertical strip, then draws it rotated by 45 around
				// the point (0,5) of the slice.
				MeteorAni[i] = Bitmap.createBitmap(m_pMainMenu.Meteor[0].Image, 0, 246 * AniNum, 10, 246);
				BitmapPoint.x = 0; BitmapPoint.y = 5;
				CanvasPoint.x = Meteor_X[i]; CanvasPoint.y = Meteor_Y[i];

				MyRotateDrawBitmap(CanvasPoint, MeteorAni[i], BitmapPoint, 45);
			}

			// AniTime 수정
			m_pMainMenu.Meteor[i].AniTime += m_pDGData.m_nTimeTerm;

			if(m_pMainMenu.Meteor[i].AniTime >= 10000){
				m_pMainMenu.Meteor[i].AniTime = 0;
			}
		}

		// 환경설정
		if(Draw_Main_Menu_Option_SubMenu()){
			// 오류
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// 게임하기
		if(Draw_Main_Menu_Play_SubMenu()){
			// 오류
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// 별자리
		if(Draw_Main_Menu_StarSign_SubMenu()){
			// 오류
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// 순위
		if(Draw_Main_Menu_Ranking_SubMenu()){
			// 오류
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// 도움말
		if(Draw_Main_Menu_Help_SubMenu()){
			// 오류
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// 무한점령
		if(Draw_Main_Menu_Infinity_Play_SubMenu()){
			// 오류
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// 상점
		if(Draw_Main_Menu_Item_Shop_SubMenu()){
			// 오류
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// 버전 명시
		AniNum = m_pMainMenu.VerInfo.AniTime / 100;
		if(AniNum < 0){
			AniNum = 0;
		}else if(AniNum >= 4){
			AniNum = 3;
		}

		HsRt.left = 66 * AniNum;
		HsRt.right = HsRt.left + 66;
		HsRt.top = 0;
		HsRt.bottom = 214;

		ScRt.left = 6;
		ScRt.right = ScRt.left + 66;
		ScRt.top = 26;
		ScRt.bottom = ScRt.top + 214;
		r = MyDrawBitmap(m_pMainMenu.VerInfo.Image, HsRt, ScRt);
		if(IsFailed(r)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Main Menu Version Info. Error");
			return true;
		}

		// AniTime 수정
		m_pMainMenu.VerInfo.AniTime += m_pDGData.m_nTimeTerm;
		
		if(m_pMainMenu.VerInfo.AniTime >= 400){
			m_pMainMenu.VerInfo.AniTime = 0;
		}
		// ~버전 명시

		// 새 메시지
		if(m_pMainMenu.NewMessageOpen.AniTime > 0){
			// Frame is AniTime/120, capped at 5, over six 132-pixel-wide frames.
			if(m_pMainMenu.NewMessageOpen.AniTime / 120 < 0){
				AniNum = 0;
			}else if(m_pMainMenu.NewMessageOpen.AniTime / 120 > 5){
				AniNum = 5;
			}else{
				AniNum = m_pMainMenu.NewMessageOpen.AniTime / 120;
			}

			HsRt.left = 132 * AniNum;
			HsRt.right = HsRt.left + 132;
			HsRt.top = 0;
			HsRt.bottom = 164;

			ScRt.left = 340;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 617;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
			r = MyDrawBitmap(m_pMainMenu.NewMessageOpen.Image, HsRt, ScRt);
			if(IsFailed(r)){
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Main Menu Version Info. Error");
				return true;
			}
			
			// Frame 0 covers times below 120, the start of the opening animation.
			if (AniNum==0){
				SnsApplication._gs.setNoticeAllowed();
			}
			// AniTime 수정
			m_pMainMenu.NewMessage.AniTime += m_pDGData.m_nTimeTerm;
			
			// This block runs on every call whose NewMessageOpen.AniTime falls between 600 and
			// 719. With a connection it sends the local scores; otherwise it flags IsConnectFail.
			if(m_pMainMenu.NewMessageOpen.AniTime >= 600 ){
				m_pMainMenu.NewMessage.AniTime = 0;
				boolean bNetWork = IsConnectionNet();				
				if (bNetWork){ 
					int nTotalScore = 0;
					// 점수관련 SNS 데이타 전송 
					for (j = 0; j < 62; j++)
						for (Level = 0; Level <= 2; Level++)
							nTotalScore += m_pDGData.m_StageRunInfo[j].HighScore[Level];
					
					SnsApplication.UserLocalTotalScore = String.valueOf(nTotalScore);
					SnsApplication.UserLocalInfinitScore = String.valueOf(m_pDGData.mRankData.getHighScoreOfInfiniteMode());
					SnsApplication._gs.goNotice();
				}else{
					IsConnectFail = true; 
				}
			}
			
			// AniTime 수정
			m_pMainMenu.NewMessageOpen.AniTime += m_pDGData.m_nTimeTerm;
			
			// Reaching 720 resets the timer to 0, which ends the opening animation and returns to
			// the idle branch on the next call.
			if(m_pMainMenu.NewMessageOpen.AniTime >= 720){
				m_pMainMenu.NewMessageOpen.AniTime = 0;
			}
		}else{
			// Horizontal shake. The step, AniTime/200 mod 12, is folded so the offset runs 0..6
			// and back. For example, step 9 becomes 3, giving x=343.
			Level = m_pMainMenu.NewMessage.AniTime / 200 % 12;
			if(Level >= 7){
				Level = 12 - Level;
			}

			// Alternates between two 132-pixel frames every 200 time units.
			Move_Y = (m_pMainMenu.NewMessage.AniTime / 200) % 2;
			HsRt.left = 132 * Move_Y;
			HsRt.right = HsRt.left + 132;
			HsRt.top = 0;
			HsRt.bottom = 164;

			ScRt.left = 340 + Level;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.top = 617;
			ScRt.bottom = ScRt.top + HsRt.getHeight();
			r = MyDrawBitmap(m_pMainMenu.NewMessage.Image, HsRt, ScRt);
			if(IsFailed(r)){
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Main Menu Version Info. Error");
				return true;
			}

			// AniTime 수정
			m_pMainMenu.NewMessage.AniTime += m_pDGData.m_nTimeTerm;
		}
		// 새 메시지 ~

		// 팝업창 - 새 소식
		if(Draw_Popup_Whats_New_Image()){
			//오류
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		
		// 인터넷 연결불가시
		DrawPopupNoticeConnectFail();
		
		// 팝업창
		if(m_pDGData.m_PopUpWindow[1].Type == 10){
			if(Draw_PopUp_NewStart_Warning_Image(1)){
				// 오류
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}else if(m_pDGData.m_PopUpWindow[0].Type == 3){
			if(Draw_PopUp_Main_Menu_Option_Image(0)){
				// 오류
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}else if(m_pDGData.m_PopUpWindow[1].Type == 13){
			if(Draw_Help_Image(1)){
				// 오류
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}else if(m_pDGData.m_PopUpWindow[1].Type == 12){
			if(Draw_PopUp_About_Image(1)){
				// 오류
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}else if(m_pDGData.m_PopUpWindow[0].Type == 13){
			if(Draw_Help_Image(0)){
				// 오류
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}else if(m_pDGData.m_PopUpWindow[0].Type == 14){
			if(Draw_Rank_Image(0)){
				// 오류
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}

		// 무한점령 설명창
		if(m_pMainMenu.Infinity_Explain.AniTime > 0){
			ScRt.left = 420;
			ScRt.right = ScRt.left + 20;
			ScRt.top = 191;
			ScRt.bottom = ScRt.top + 359;
			
			r = MyDrawBitmap(m_pMainMenu.Infinity_Explain.Image, ScRt);
			if(IsFailed(r)){
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Main Menu Infinity Explain Error");
				return true;
			}

			// AniTime 수정
			m_pMainMenu.Infinity_Explain.AniTime -= m_pDGData.m_nTimeTerm;

			if(m_pMainMenu.Infinity_Explain.AniTime < 0){
				m_pMainMenu.Infinity_Explain.AniTime = 0;
			}
		}

		// 메뉴 선택 및 튜토리얼 부분
		if(m_pDGData.m_nSelectedMainMenu > 0){

			m_nShowSumTick += m_pDGData.m_nTimeTerm;

			// At 200 units into a selection, loading state 1 moves to 5 and the background music
			// is closed.
			if(m_pDGData.m_nIsLoading == 1 && m_nShowSumTick >= 200){
				m_pDGData.m_nIsLoading = 5;
				m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
			}
			
			if(m_nShowSumTick >= 500){
				
				if(m_pDGData.m_nSelectedMainMenu == 2){
					
					// 첫 스테이지 점수가 하나도 없을 경우에만 튜토리얼
					m_pDGData.m_nIsReTry = 0;
					
					// Stage select is entered only if the first stage has a high score on any
					// level; otherwise the tutorial starts.
					if(m_pDGData.m_StageRunInfo[0].HighScore[0] > 0 ||
					   m_pDGData.m_StageRunInfo[0].HighScore[1] > 0 ||
					   m_pDGData.m_StageRunInfo[0].HighScore[2] > 0){					
						FreeSurface_PopUp_Window_Image(0); // 팝업창 표면 삭제
						FreeSurface_Main_Menu_Image();

						m_nShowSumTick = 0;
						
						m_pDGData.m_nSelectedMainMenu = 0;
						m_pDGData.m_nIsMenuPopUpRun = 0;
						
						// The stage select info is cleared and constellation 1 set before its
						// images load, because the loader reads m_StageSelectInfo.Constellation.
						m_pDGData.m_StageSelectInfo.memset(0);
						m_pDGData.Set_StageSelect_Constellation(1);
						
						if(Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation)){
							// 오류 
							m_pDGData.m_nGameState = 9000;
							return true;
						}
						m_pDGData.m_nGameState = 7200;

						m_pDGData.Init_PopUp_Window_Info(0);
						
						//BGM TEST
						m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
						m_pDGSound.Loading_BGM_Sound(5);
						m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);

						// SNS - GameSelect Get Banner
						SnsApplication._gs.msgShowAdWeb(0);
						
					}else{
						m_nShowSumTick = 0;
						if(Tutorial_Start()){
							// 오류
							m_pDGData.m_nGameState = 9000;
							return true;
						}
					}
					// Reached on both the stage-select and tutorial paths, so loading state 10 is
					// set either way.
					m_pDGData.m_nIsLoading = 10;

				}else if(m_pDGData.m_nSelectedMainMenu == 5){
					
					m_pDGData.m_nIsReTry = 0;
					// The backup is taken before the infinity play data is reset and rebuilt by
					// the next calls.
					m_pDGData.Change_BackUp_Data_Info(1); // 백업 데이터
					
					FreeSurface_PopUp_Window_Image(0); // 팝업창 표면 삭제
					FreeSurface_Main_Menu_Image();

					m_nShowSumTick = 0;

					m_pDGData.m_nSelectedMainMenu = 0;
					m_pDGData.m_nIsMenuPopUpRun = 0;
					
					// 무한점령 데이터 초기화
					m_pDGData.Init_Infinity_PlayInfo();

					m_pDGData.New_Start_Infinity_Play(); //초기데이터 세팅
					
					m_pDGData.m_nIsInfinityMode = 1;
					m_pDGData.m_nGameState = 500;

					// Loads using the stage from m_GamePlayInfo, so it must run after
					// New_Start_Infinity_Play has filled that in.
					if(Loading_Use_Table_Army_Select_Image(m_pDGData.m_GamePlayInfo.Constellation, m_pDGData.m_GamePlayInfo.StageNum)){
						// 오류
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					
					// SNS - GameSelect Get Banner
					SnsApplication._gs.msgShowAdWeb(0);
					
					m_pDGData.m_nIsLoading = 10;
				}else if(m_pDGData.m_nSelectedMainMenu == 6){
					// 별자리 선택창
					
					m_pDGData.m_nIsReTry = 0;

					FreeSurface_PopUp_Window_Image(0); // 팝업창 표면 삭제
					FreeSurface_Main_Menu_Image();
					
					m_nShowSumTick = 0;

					m_pDGData.m_nSelectedMainMenu = 0;
					m_pDGData.m_nIsMenuPopUpRun = 0;
					
					m_pDGData.m_nGameState = 7350;
					
					m_pDGData.Set_Constellation_Select_Info();
					
					if(Loading_Constellation_Select_Image()){
						// 오류
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					
					//BGM TEST
					m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
					m_pDGSound.Loading_BGM_Sound(6);
					m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
					
					m_pDGData.m_nIsLoading = 10;

					// SNS - GameSelect Get Banner
					SnsApplication._gs.msgShowAdWeb(0);

				}else if(m_pDGData.m_nSelectedMainMenu == 9){
					
					m_pDGData.m_nIsReTry = 0;
					
					FreeSurface_PopUp_Window_Image(0); // 팝업창 표면 삭제
					FreeSurface_Main_Menu_Image();
					
					m_nShowSumTick = 0;
					
					m_pDGData.m_nSelectedMainMenu = 0;
					m_pDGData.m_nIsMenuPopUpRun = 0;
					
					// Receives the current game state before it is replaced by 7450.
					m_pDGData.Set_ItemShop_Select_Info(0, m_pDGData.m_nGameState);
					m_pDGData.m_nGameState = 7450; // 상점 상태
					
					if(Loading_ItemShop_Select_Image()){
						// 오류
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					
					//BGM TEST
					m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
					
					m_pDGData.m_nIsLoading = 10;

					// SNS - GameSelect Get Banner
					SnsApplication._gs.msgShowAdWeb(0);

				}else if(m_pDGData.m_nSelectedMainMenu == 3 && m_pDGData.m_PopUpWindow[0].Type == 0){
					// SNS
					m_pDGData.m_PopUpWindow[0].Type = 14;
					
					if(Loading_Rank_Image()){
						// 오류
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}else if(m_pDGData.m_nSelectedMainMenu == 4 && m_pDGData.m_PopUpWindow[0].Type == 0){
					
					m_pDGData.m_PopUpWindow[0].Type = 13;
					
					if(Loading_Help_Image()){
						// 오류
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
				
				// While a popup from entry 3 or 4 stays open, the selection is kept. Its branch
				// then fails on later passes because the slot is no longer empty, so nothing
				// reloads.
				if(m_pDGData.m_PopUpWindow[0].Type == 0){
					m_pDGData.m_nSelectedMainMenu = 0;
				}
				
				m_nShowSumTick = 0;
			}
		}
		//~메뉴 선택 및 튜토리얼 부분

		return false;
	}

	// 메인메뉴 - 처리 이미지(서브 메뉴)
	boolean Draw_Main_Menu_Option_SubMenu(){
		int AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		boolean r;

		if(m_pMainMenu.Option.AniTime < 1200){
			AniNum = m_pMainMenu.Option.AniTime / 200;
		}else{
			AniNum = (m_pMainMenu.Option.AniTime - 1200) / 200;
			AniNum = 6 - AniNum;
		}

		if(AniNum <= 0){
			AniNum = 0;
		}else if(AniNum > 6){
			AniNum = 6;
		}
		
		HsRt.left = 0;
		HsRt.right = 236 - AniNum;
		if(m_pDGData.m_nSelectedMainMenu == 1){
			HsRt.top = 274;
			HsRt.bottom = 548;
		}else{
			HsRt.top = 0;
			HsRt.bottom = 274;
		}

		ScRt.right = 480;
		ScRt.left = ScRt.right - (HsRt.right - HsRt.left);
		ScRt.top = 0;
		ScRt.bottom = 274;
		r = MyDrawBitmap(m_pMainMenu.Option.Image, HsRt, ScRt);
		if(IsFailed(r)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Main Menu Option Error");
			return true;
		}
		
		// AniTime 수정
		m_pMainMenu.Option.AniTime += m_pDGData.m_nTimeTerm;
		
		if(m_pMainMenu.Option.AniTime >= 2400){
			m_pMainMenu.Option.AniTime = 0;
		}

		// 꽃
		for(int i = 0; i <= 2; i++){
			if(Draw_Main_Menu_Flower_Image(i, AniNum, 0)){
				// 오류
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}

		return false;
	}

	/**
	 * Draws the play button below the option button, starting at y=274, with the same 0..6..0
	 * frame cycle over 2400 units. The width is 262 minus the frame, right-aligned at x=480. When
	 * entry 2 is selected, rows 203 to 406 are used. Flowers 3..5 share the frame. Returns true on
	 * a draw error.
	 */
	boolean Draw_Main_Menu_Play_SubMenu(){
		int AniNum;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		boolean r;

		if(m_pMainMenu.Play.AniTime < 1200){
			AniNum = m_pMainMenu.Play.AniTime / 200;
		}else{
			AniNum = (m_pMainMenu.Play.AniTime - 1200) / 200;
			AniNum = 6 - AniNum;
		}

		if(AniNum <= 0){
			AniNum = 0;
		}else if(AniNum > 6){
			AniNum = 6;
		}

		HsRt.left = 0;
		HsRt.right = 262 - AniNum;
		if(m_pDGData.m_nSelectedMainMenu == 2){
			HsRt.top = 203;
			HsRt.bottom = 406;
		}else{
			HsRt.top = 0;
			HsRt.bottom = 203;
		}

		ScRt.right = 480;
		ScRt.left = ScRt.right - (HsRt.right - HsRt.left);
		ScRt.top = 0 + 274;
		ScRt.bottom = ScRt.top + 203;
		r = MyDrawBitmap(m_pMainMenu.Play.Image, HsRt, ScRt);
		if(IsFailed(r)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Main Menu Play Error");
			return true;
		}

		// AniTime 수정
		m_pMainMenu.Play.AniTime += m_pDGData.m_nTimeTerm;
		
		if(m_pMainMenu.Play.AniTime >= 2400){
			m_pMainMenu.Play.AniTime = 0;
		}

		// 꽃
		for(int i = 3; i <= 5; i++){
			if(Draw_Main_Menu_Flower_Image(i, AniNum, 0)){
				// 오류
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}

		return false;
	}


}
