/*
 * Draws the constellation-selection screen one frame at a time. Once a choice's timer has run out,
 * it tears the screen down and moves the game to its next state. Draw_Constellation_Select paints
 * the background, the constellation figures and the back button, and advances the selection timer.
 * Each per-constellation method supplies star coordinates and links, then hands them to the shared
 * line and star painters. A star's global stage index is its constellation's StartIndex plus its
 * position, and that index picks its entries in StageAniTime and m_StageRunInfo. Every draw method
 * sets m_nGameState to 9000 and returns true on failure, and returns false on success, so callers
 * stop at the first true.
 */
package calsator.pop.innodis.an;
import android.graphics.Point;
import android.graphics.Rect;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.CONSTELLATION_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Holds the selection-screen images; all game-wide values are read from and written to the shared
 * GameData and GameSound instances.
 */
public class GameImage {

    /**
     * Reset to 0, together with m_nShowSumTick, when the back button leads to the main menu from
     * state 7350.
     */
    int m_nAniNum;
    int m_nShowSumTick;
    
	// 게임 리소스
	GameData m_pDGData = GameData.getInstance(mContext);
	// 사운드
	GameSound m_pDGSound = GameSound.getInstance(mContext);
   
	// 별자리 선택 이미지
	CONSTELLATION_SELECT_IMAGE m_pConstellationImage;
    
/**
 * Paints one frame and runs the transition once the selection timer passes its threshold. Returns
 * true when drawing or loading failed, with the state already 9000. Returns false after any normal
 * frame, including the frame that switches state.
 */
boolean Draw_Constellation_Select()
{
	boolean 			result;
	MYRECT				ScRt;	
	MYRECT				HsRt;
    
    boolean returnValue = true;
    
	ScRt = new MYRECT();	
	HsRt = new MYRECT();
    
	// The background fills the whole 480x800 screen.
	ScRt.left		= 0;
	ScRt.right		= 480;
	ScRt.top		= 0;
	ScRt.bottom		= 800;
	result = MyDrawBitmap(this.m_pConstellationImage.BackGround, ScRt);
	if (IsFailed(result))
	{
		m_pDGData.m_nGameState = 9000;	// 게임 종료
		
		OutputDebugString("Draw Constellation Select Background Error");
	}
	else
	{
		// 게임 별자리 선택 이미지 그리기
		if (Draw_Constellation_Select_Aries(0)) {
		} else {
			// The Big Dipper starts at stage index 5. It appears only once Aries' last star (index
			// 4 = 0 + 4) has a record, meaning its StageAniTime is no longer negative.
			if (m_pDGData.m_ConstellationSelectInfo.StageAniTime[4] >= 0
					&& Draw_Constellation_Select_BigDipper(5)) {
			} else {
				
				// The back-button sheet holds two 116x152 frames side by side in rows 152–304. The
				// right frame shows while the back button (value 1000) is the selection.
				HsRt.top = 152;
				HsRt.bottom = 304;
				
				if (m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 1000) {
					HsRt.left = 116;
					HsRt.right = 232;
				} else {
					HsRt.left = 0;
					HsRt.right = 116;
				}
				
				// The button sits in the bottom-left corner, 116 wide, from y 648 to 800.
				ScRt.left = 0;
				ScRt.right = 116;
				ScRt.top = 800 - 152;
				ScRt.bottom = 800;
				result = MyDrawBitmap(
						this.m_pConstellationImage.BackButton, HsRt, ScRt);

				if (IsFailed(result)) {
					m_pDGData.m_nGameState = 9000; // 게임 종료

					OutputDebugString("Draw Constellation Select BackButton Error");
				} else {
					// 별자리(또는 Back Button)가 선택되면 애니메이션 시간이 지난 뒤 다음 상태로 전환
					if (m_pDGData.m_ConstellationSelectInfo.Select_Constellation > 0) {
						
						// The timer runs only after a selection is made and grows by m_nTimeTerm
						// on every call, so each threshold below fires on the first frame that
						// reaches it.
						m_pDGData.m_ConstellationSelectInfo.AniTime += m_pDGData.m_nTimeTerm;
						
						// The back-button path waits 300 timer units. Images are freed and
						// stage-select info is cleared before anything new loads. The target
						// screen depends on whether the state is 7300 or 7350; any other state
						// only frees the images.
						if (m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 1000
								&& m_pDGData.m_ConstellationSelectInfo.AniTime >= 300) {
							
							FreeSurface_Constellation_Select_Image();
							
							m_pDGData.m_StageSelectInfo.memset(0);						
						
							if (m_pDGData.m_nGameState == 7300)
							{
								m_pDGData.Set_StageSelect_Constellation(1);
								
								if (m_pDGData.m_StageSelectInfo.Constellation > 0) 
								{
									// A true result from the loader is treated as failure.
									result = Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation);
									
									if (result) 
									{
										m_pDGData.m_nGameState = 9000;	// 게임 종료
										
										return true;
									} 
									else 
									{
										m_pDGData.m_nGameState = 7200;	// 게임 상태 7200 (스테이지 선택 상태)
										
										// The current BGM is closed before the next track is
										// loaded into the same m_pBgmSound slot and played.
										m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
										m_pDGSound.Loading_BGM_Sound(5);
										m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
									}
								}
							} 
							else if (m_pDGData.m_nGameState == 7350)
							{
								// Returning to the main menu also frees the play images and resets
								// infinity-mode data before loading menu background 1.
								FreeSurface_Game_Play_Image();
								
								m_nAniNum			= 0;
								m_nShowSumTick		= 0;
								m_pDGData.m_nGameState			= 200;
								m_pDGData.m_nIsMenuPopUpRun	= 0;
								m_pDGData.m_nIsInfinityMode	= 0;
								
								m_pDGData.Init_Infinity_PlayInfo();
								
								// 메인 메뉴 이미지 로딩
								int BgNum = 1;
								result 			= Loading_Main_Menu_Image(BgNum);
								
								if (result)
								{
									m_pDGData.m_nGameState = 9000;	// 게임 종료
									
									return true;
								}
								else
								{
								    m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
									m_pDGSound.Loading_BGM_Sound(4);
									m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
									
									SnsApplication._gs.msgShowAdWeb(1);
								}
							}
						} else if (m_pDGData.m_ConstellationSelectInfo.Select_Constellation >= 1
								&& m_pDGData.m_ConstellationSelectInfo.Select_Constellation <= 3
								&& m_pDGData.m_ConstellationSelectInfo.AniTime >= 1000) {
							
							// Only constellations 1 to 3 transition, after 1000 units; with an
							// m_nTimeTerm of 50, for example, that takes 20 frames.
							FreeSurface_Constellation_Select_Image();
							
							m_pDGData.m_StageSelectInfo.memset(0);
							
							// Re-picking the constellation held in m_GamePlayInfo.Constellation
							// goes through Set_StageSelect_Constellation(1); any other pick goes
							// through Set_StageSelect_BaseSelect with its number.
							if (m_pDGData.m_ConstellationSelectInfo.Select_Constellation == m_pDGData.m_GamePlayInfo.Constellation) 
							{
								m_pDGData.Set_StageSelect_Constellation(1);
							} 
							else 
							{
								m_pDGData.Set_StageSelect_BaseSelect(m_pDGData.m_ConstellationSelectInfo.Select_Constellation);
							}
					
							// If neither setter leaves a positive Constellation, nothing loads and
							// the state is unchanged, even though the images were already freed.
							if (m_pDGData.m_StageSelectInfo.Constellation > 0) 
							{
								result = Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation);
								if (result)
								{
									m_pDGData.m_nGameState = 9000;	// 게임 종료
									
									return true;
								} 
								else 
								{
									m_pDGData.m_nGameState = 7200;	// 게임 상태 7200 (스테이지 선택 상태)
									
									m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
									m_pDGSound.Loading_BGM_Sound(5);
									m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
								}
							}
						}
					}
                 
					// Reached on every successful frame, whether or not a transition ran.
					returnValue = false;
				}

			}
		}
	}

	return returnValue;
}

 /**
  * Draws Aries, whose five stars map to stage indices StartIndex to StartIndex+4. Simbol holds
  * each star's screen centre, and Line holds the index pairs joined by a segment.
  */
 boolean Draw_Constellation_Select_Aries(int StartIndex)
{
	int 	[][] 				Simbol = new int[][]{
							     	{281, 93},
							     	{327, 121},
							     	{377, 157},
							     	{377, 213},
							     	{360, 249}};						
				
	int		[][]				Line;

	// A new int[2] is zero-filled, so firstLink is the pair {0, 1}.
	int[] firstLink = new int[2];
    firstLink[1] = 1;
    
	Line	= new int[][]{
										firstLink,
										new int []{1, 2},
										new int []{2, 3},
										new int []{3, 4}};

	// The symbol for constellation 1 is drawn only when StartStageNum exceeds 5, the Aries star
	// count. The later figures use the running totals of star counts the same way: 12, 22, 34, 47
	// and 62.
	if (m_pDGData.m_ConstellationSelectInfo.StartStageNum > 5) {
		if (Draw_Constellation_Select_Stage_Simbol(1)) {
			m_pDGData.m_nGameState = 9000; // 게임 종료
			
			return true;
		}
	} 

	// 선택 애니메이션의 깜빡임 구간이 아니면 스테이지 사이 선 그리기
	if ((m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 1
				&& (m_pDGData.m_ConstellationSelectInfo.Select_Constellation != 1 || m_pDGData.m_ConstellationSelectInfo.AniTime % 100 >= 70))
			|| !Draw_Constellation_Select_Stage_To_Stage_Line( // 스테이지 이동하는 길 
						Simbol,														
						5,
						Line, 
						4, 
						StartIndex)) 
	{
		// 클리어 했을 때 별
		if (Draw_Constellation_Select_Stage_Star(Simbol, 5, StartIndex)) {
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		} 

		else 
		{
			return false;
		}
	} 
	
	else 
	{
		m_pDGData.m_nGameState = 9000;	// 게임 종료
		
		return true;
	}		
}

/**
 * Draws the Big Dipper: seven stars and seven links. The last link, {3, 6}, closes a loop through
 * stars 3, 4, 5 and 6.
 */
boolean Draw_Constellation_Select_BigDipper(int StartIndex)
{
	int 	[][] 				Simbol = new int[][]{
							     		{445, 305},
							     		{436, 342},
							     		{404, 386},
							     		{368, 402},
							     		{320, 378},
							     		{285, 432},
							     		{324, 467}}; 
				
	int		[][]				Line;
    
    int[] firstLink = new int[2];
    firstLink[1] = 1;

	Line	= new int[][]{
										firstLink,
										new int []{1, 2},
										new int []{2, 3},
										new int []{3, 4},
										new int []{4, 5},
										new int []{5, 6},
										new int []{3, 6}};
	
	// 12 = 5 Aries stars + 7 of its own.
	if (m_pDGData.m_ConstellationSelectInfo.StartStageNum > 12)	
	{
		if (Draw_Constellation_Select_Stage_Simbol(2)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		}
	}

	// The left operand reduces to Select_Constellation == 2 and AniTime % 100 >= 70. While this
	// figure is selected, its links are hidden for the last 30 of every 100 units: AniTime 370
	// hides them, 350 shows them. The line painter returns false, so the stars are drawn either
	// way.
	if ((m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 2
				&& (m_pDGData.m_ConstellationSelectInfo.Select_Constellation != 2
						|| m_pDGData.m_ConstellationSelectInfo.AniTime % 100 >= 70))
		|| !Draw_Constellation_Select_Stage_To_Stage_Line(	// 스테이지 이동하는 길 
												Simbol,														
											 	7, 
											 	Line,
											 	7, 
											 	StartIndex)) 
	{
		if (Draw_Constellation_Select_Stage_Star(Simbol, 7, StartIndex)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		} 
		else 
		{
			return false;
		}
	} 

	else 
	{
		m_pDGData.m_nGameState = 9000;	// 게임 종료
		
		return true;
	}
}

/**
 * Draws Aquarius: ten stars at StartIndex to StartIndex+9. The extra link {6, 8} closes a triangle
 * with links 6–7 and 7–8.
 */
boolean Draw_Constellation_Select_Aquarius (int StartIndex)
{
	int 	[][] 				Simbol = new int[][]{
							     		{367, 526},
							     		{393, 527},
							     		{415, 533}, 
							     		{413, 572}, 
							     		{397, 600}, 
							     		{368, 644}, 
							     		{352, 667}, 
							     		{312, 688}, 
							     		{330, 630}, 
							     		{346, 588}};
										
	int		[][]				Line;
    
    int[] firstLink = new int[2];
    firstLink[1] = 1;

	Line	= new int[][]{
										firstLink,
										new int []{1, 2},
										new int []{2, 3},
										new int []{3, 4},
										new int []{4, 5},
										new int []{5, 6},
										new int []{6, 7},
										new int []{7, 8},
										new int []{8, 9},
										new int []{6, 8}};
	
	// 22 = 12 + 10 stars.
	if (m_pDGData.m_ConstellationSelectInfo.StartStageNum > 22)	
	{
		if (Draw_Constellation_Select_Stage_Simbol(3)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		}
	}

	// Same blink rule as the other figures, keyed to selection 3.
	if ((m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 3
				&& (m_pDGData.m_ConstellationSelectInfo.Select_Constellation != 3
						|| m_pDGData.m_ConstellationSelectInfo.AniTime % 100 >= 70))
		|| !Draw_Constellation_Select_Stage_To_Stage_Line(	// 스테이지 이동하는 길 
												Simbol,														
											 	10,
											 	Line,
											 	10,
											 	StartIndex)) 
	{		
		if (Draw_Constellation_Select_Stage_Star(Simbol, 10, StartIndex)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		} 
		else
		{
			return false;
		}
	} 

	else 
	{
		m_pDGData.m_nGameState = 9000;	// 게임 종료
		
		return true;
	}

}

/**
 * Draws Capricorn: twelve stars but only eleven links. Star 4 branches to both 5 and 6, and the
 * path from 6 through 11 ends without returning to star 0.
 */
boolean Draw_Constellation_Select_Capricorn(int StartIndex)
{
	int 	[][] 				Simbol = new int[][]{
							     		{124, 45},
							     		{133, 68},
							     		{145, 110}, 
							     		{152, 137}, 
							     		{170, 198}, 
							     		{180, 221}, 
							     		{114, 188},
							     		{95, 170},
							     		{94, 141},
							     		{97, 114}, 
							     		{101, 90}, 
							     		{104, 63}};
				
	int		[][]				Line;
    
    int[] firstLink = new int[2];
    firstLink[1] = 1;

	Line	= new int[][]{
										firstLink,
										new int []{1, 2},
										new int []{2, 3},
										new int []{3, 4},
										new int []{4, 5},
										new int []{4, 6},
										new int []{6, 7},
										new int []{7, 8},
										new int []{8, 9},
										new int []{9, 10},
										new int []{10, 11}};
	
	// 34 = 22 + 12 stars.
	if (m_pDGData.m_ConstellationSelectInfo.StartStageNum > 34)	
	{
		if (Draw_Constellation_Select_Stage_Simbol(4)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		}
	}

	// Same blink rule, keyed to selection 4.
	if ((m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 4
				&& (m_pDGData.m_ConstellationSelectInfo.Select_Constellation != 4
						|| m_pDGData.m_ConstellationSelectInfo.AniTime % 100 >= 70))
		|| !Draw_Constellation_Select_Stage_To_Stage_Line(	// 스테이지 이동하는 길 
												Simbol,														
											 	12, 
											 	Line,
											 	11,
											 	StartIndex)) 
	{
		if (Draw_Constellation_Select_Stage_Star(Simbol, 12, StartIndex)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		} 
		else 
		{
			return false;
		}
	} 
	else 
	{
		m_pDGData.m_nGameState = 9000;	// 게임 종료
		
		return true;
	}
}

/**
 * Draws Pisces: thirteen stars and fourteen links. secondLink is zero-filled with [1] set to 2, so
 * it is {0, 2}, which forms a triangle with {0, 1} and {1, 2]; the link {8, 12} closes a loop
 * through stars 8 to 12.
 */
boolean Draw_Constellation_Select_Pisces (int StartIndex)
{
	int 	[][] 				Simbol = new int[][]{
							     		{178, 274}, 
							     		{150, 273}, 
							     		{164, 305}, 
							     		{132, 317}, 
							     		{99, 321}, 
							     		{67, 327}, 
							     		{70, 358}, 
							     		{79, 389}, 
							     		{75, 419}, 
							     		{63, 444}, 
							     		{78, 464}, 
							     		{104, 447}, 
							     		{104, 417}};
				
	int		[][]				Line;
    
    int[] firstLink = new int[2];
    firstLink[1] = 1;
    
    int[] secondLink = new int[2];
    secondLink[1] = 2;

	Line	= new int[][]{
										firstLink,
										new int []{1, 2},
										new int []{2, 3},
										new int []{3, 4},
										new int []{4, 5},
										new int []{5, 6},
										new int []{6, 7},
										new int []{7, 8},
										new int []{8, 9},
										new int []{9, 10},
										new int []{10, 11},
										new int []{11, 12},
										secondLink,
										new int []{8, 12}};
	
	// 47 = 34 + 13 stars.
	if (m_pDGData.m_ConstellationSelectInfo.StartStageNum > 47)	
	{
		if (Draw_Constellation_Select_Stage_Simbol(5)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		}
	}
	
	// Same blink rule, keyed to selection 5.
	if ((m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 5
				&& (m_pDGData.m_ConstellationSelectInfo.Select_Constellation != 5
						|| m_pDGData.m_ConstellationSelectInfo.AniTime % 100 >= 70))
		|| !Draw_Constellation_Select_Stage_To_Stage_Line(	// 스테이지 이동하는 길 
												Simbol,														
											 	13, 
											 	Line,
											 	14, 
											 	StartIndex)) 
	{
		if (Draw_Constellation_Select_Stage_Star(Simbol, 13, StartIndex)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		} 
		else 
		{
			return false;
		}
	} 
	else 
	{
		m_pDGData.m_nGameState = 9000;	// 게임 종료
		
		return true;
	}
}

/**
 * Draws Draco: fifteen stars and fifteen links. The link {11, 14} closes a loop through stars 11
 * to 14.
 */
boolean Draw_Constellation_Select_Draco (int StartIndex)
{
	int 	[][] 				Simbol = new int[][]{
							     		{73, 515}, 
							     		{103, 513}, 
							     		{130, 499}, 
							     		{160, 498}, 
							     		{176, 517}, 
							     		{162, 534}, 
							     		{154, 560}, 
							     		{147, 585}, 
							     		{154, 616}, 
							     		{165, 644}, 
							     		{193, 633},
							     		{233, 620}, 
							     		{265, 619}, 
							     		{250, 578}, 
							     		{219, 588}};
				
	int		[][]				Line;
	
    int[] firstLink = new int[2];
    firstLink[1] = 1;
    
	Line	= new int[][]{
										firstLink,
										new int []{1, 2},
										new int []{2, 3},
										new int []{3, 4},
										new int []{4, 5},
										new int []{5, 6},
										new int []{6, 7},
										new int []{7, 8},
										new int []{8, 9},
										new int []{9, 10},
										new int []{10, 11},
										new int []{11, 12},
										new int []{12, 13},
										new int []{13, 14},
										new int []{11, 14}};
	
	// 62 = 47 + 15 stars.
	if (m_pDGData.m_ConstellationSelectInfo.StartStageNum > 62)	
	{
		if (Draw_Constellation_Select_Stage_Simbol(6)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		}
	}
	
	// Same blink rule, keyed to selection 6.
	if ((m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 6
				&& (m_pDGData.m_ConstellationSelectInfo.Select_Constellation != 6
						|| m_pDGData.m_ConstellationSelectInfo.AniTime % 100 >= 70))
		|| !Draw_Constellation_Select_Stage_To_Stage_Line(	// 스테이지 이동하는 길 
												Simbol,														
											 	15, 
											 	Line,
											 	15, 
											 	StartIndex)) 
	{
		if (Draw_Constellation_Select_Stage_Star(Simbol, 15, StartIndex)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			return true;
		} 
		else 
		{
			return false;
		}
	} 
	else 
	{
		m_pDGData.m_nGameState = 9000;	// 게임 종료
		
		return true;
	}
}

/**
 * Draws the boss stage as a single 27x27 icon at (216, 374)–(243, 401) instead of a star figure.
 */
boolean Draw_Constellation_Select_Titan (int StartIndex)
{		
	boolean 			result;        
	MYRECT				ScRt;
	MYRECT				HsRt;
	ScRt = new MYRECT();	
	HsRt = new MYRECT();
    
    boolean returnValue = true;
	
	// Uses >= 62, so the symbol for 7 is drawn even when StartStageNum is exactly 62. If that draw
	// succeeds, the && is false and the boss icon is still drawn below.
	if (m_pDGData.m_ConstellationSelectInfo.StartStageNum >= 62
			&& Draw_Constellation_Select_Stage_Simbol(7))	
	{
		m_pDGData.m_nGameState = 9000;	// 게임 종료
		
		return true;
	}
	else 
	{
		// 보스 스테이지 그리기
		HsRt.top = 0;
		HsRt.bottom = 27;

		// Uses frame 0–27 when the stage at StartIndex has no record (negative timer), and frame
		// 27–54 otherwise.
		if (m_pDGData.m_ConstellationSelectInfo.StageAniTime[StartIndex] < 0) 
		{
			HsRt.left = 0;
			HsRt.right = 27;
		} 
		else 
		{
			HsRt.left = 27;
			HsRt.right = 54;
		}

		ScRt.left = 216;
		ScRt.right = 243;
		ScRt.top = 374;
		ScRt.bottom = 401;
		
		result = MyDrawBitmap(this.m_pConstellationImage.BossStage, HsRt, ScRt);

		if (IsFailed(result)) 
		{
			m_pDGData.m_nGameState = 9000;	// 게임 종료
			
			OutputDebugString("Draw Constellation Select BossStage Error");
		} 
		else 
		{
			returnValue = false;
		}
	}
    
	return returnValue;
}

/**
 * Draws each link in Line as a 3-pixel strip cut from the Line bitmap and rotated to run between
 * its two stars. Always returns false.
 */
boolean 	Draw_Constellation_Select_Stage_To_Stage_Line(int 	[][] Simbol,
		int SimbolNum,

		int [][] Line, 
		int LineNum, 

		int StartIndex) 
{
	int		i;
	int		X1, Y1, X2, Y2;
	int		Dis, Angle;
	int		Run1, Run2;
    
	
	// 심벌스테이지 사이 선 그리기
	for (i = 0; i < LineNum; i++) 
	{
		// Line entries index into Simbol, so each must be below the Simbol length.
		X1 = Simbol[Line[i][0]][0];
		Y1 = Simbol[Line[i][0]][1];
		X2 = Simbol[Line[i][1]][0];
		Y2 = Simbol[Line[i][1]][1];
		// The squared length goes through MySqrt and is truncated to int. For Aries' first link,
		// (281,93) to (327,121), the squared length is 46*46 + 28*28 = 2900.
		Dis = (int) m_pDGData.MySqrt((X2 - X1) * (X2 - X1) + (Y2 - Y1) * (Y2 - Y1));

		if (Y2 != Y1) 
		{
			// The ratio is dx over |dy|, so the angle is taken from the vertical. A segment going
			// up the screen (Y2 < Y1) is mirrored to 180 minus that angle, and a horizontal
			// segment uses 0 to avoid a zero divisor.
			double fAngle = (double) (X2 - X1) / (double) m_pDGData.MyAbs(Y2 - Y1);
			fAngle = (double) m_pDGData.MyArcTan(fAngle); // 라디안 값
			
			Angle = (int) (57.295828 * fAngle); // 라디안을 도 단위로 변환
			
			if (Y2 < Y1) 
			{
				Angle = 180 - Angle;
			}
		} 
		else
		{
			Angle = 0;
		}
		
		// Every angle is shifted by −90 before it is passed as the rotation.
		Angle -= 90;
		
		// Two stars at the same point give Dis 0, and no strip is drawn.
		if (Dis > 0) 
		{
			Rect LineRt;
			LineRt = new Rect();
			Point BitmapPoint;
			BitmapPoint = new Point();
			Point CanvasPoint;
			CanvasPoint = new Point();
			
			// An endpoint counts as played when the sum of its three HighScore entries is
			// positive; its index is the star position plus StartIndex.
			Run1 = m_pDGData.m_StageRunInfo[Line[i][0] + StartIndex].HighScore[0]
					+ m_pDGData.m_StageRunInfo[Line[i][0] + StartIndex].HighScore[1]
					+ m_pDGData.m_StageRunInfo[Line[i][0] + StartIndex].HighScore[2];
			
			Run2 = m_pDGData.m_StageRunInfo[Line[i][1] + StartIndex].HighScore[0]
					+ m_pDGData.m_StageRunInfo[Line[i][1] + StartIndex].HighScore[1]
					+ m_pDGData.m_StageRunInfo[Line[i][1] + StartIndex].HighScore[2];
			
			LineRt.left = 0;
			LineRt.right = Dis;
			// Row 3–6 of the Line bitmap is used when both ends are played, row 0–3 otherwise. The
			// source width is Dis, so it grows with the link length.
			if (Run1 > 0 && Run2 > 0) {
				LineRt.top = 3;
			} else {
				LineRt.top = 0;
			}
			LineRt.bottom = LineRt.top + 3;

			BitmapPoint.x = 0;
			BitmapPoint.y = 2;
			
			Rect destRect;
			destRect = new Rect();
			// The unrotated destination starts at the first star and is Dis long and 3 high. It is
			// passed to MyRotateDrawBitmap with BitmapPoint (0, 2) and Angle.
			destRect.left = X1;
			destRect.right = X1 + Dis;
			destRect.top = Y1;
			destRect.bottom = Y1 + 3;
			   
			MyRotateDrawBitmap(this.m_pConstellationImage.Line,
								LineRt,
								destRect,
								BitmapPoint,
								Angle);	
		}
	}

	return false;
}

/**
 * Draws one star per Simbol entry, chosen by StageAniTime[i + StartIndex]. A negative value means
 * no record and an 11x11 NoRunStage dot; otherwise a 15x15 RunStage frame is drawn. Stops at the
 * first failed draw, leaving later stars unpainted.
 */
boolean Draw_Constellation_Select_Stage_Star(int [][] Simbol, 
		int SimbolNum, 
		int StartIndex) 
{
    boolean                             result;
    boolean                             returnValue = true;
	
	MYRECT								ScRt;
	MYRECT								HsRt;
    
	ScRt = new MYRECT();	
	HsRt = new MYRECT();
        
	// 심벌마다 별 그리기
	for (int i = 0; i < SimbolNum; i++) 
	{
		// 기록 없는 별
		if (m_pDGData.m_ConstellationSelectInfo.StageAniTime[i + StartIndex] < 0) 
		{		
			// The dot is centred with offset 6: Aries star (281, 93) gives (275, 87)–(286, 98).
			ScRt.left = Simbol[i][0] - 6;
			ScRt.right = ScRt.left + 11;
			ScRt.top = Simbol[i][1] - 6;
			ScRt.bottom = ScRt.top + 11;
		    
			result = MyDrawBitmap(this.m_pConstellationImage.NoRunStage, ScRt);
		    
			if (IsFailed(result)) {
				m_pDGData.m_nGameState = 9000;	// 게임 종료
				
				OutputDebugString("Draw Constellation Select NoRunStage Error");
			
				return true;
			}
		}
		
		// 기록 있는 별
		else 
		{
		
			// 기록 있는 별의 애니메이션
			if (m_pDGData.m_ConstellationSelectInfo.StageAniTime[i + StartIndex] < 1e3 * 1.5e0) 
			{
				// Timers below 1500 show the right frame (15–30); 1500 and above show the left
				// frame (0–15).
				HsRt.left = 15;
				HsRt.right = 30;
			} 
		
			else 
			{
				HsRt.left = 0;
				HsRt.right = 15;
			}
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 15;

			// The frame is centred with offset 8: (281, 93) gives (273, 85)–(288, 100).
			ScRt.left = Simbol[i][0] - 8;
			ScRt.right = ScRt.left + 15;
			ScRt.top = Simbol[i][1] - 8;
			ScRt.bottom = ScRt.top + 15;
		
			result = MyDrawBitmap(this.m_pConstellationImage.RunStage, HsRt, ScRt);
		
			if (IsFailed(result)) 
			{
				m_pDGData.m_nGameState = 9000;	// 게임 종료
				
				OutputDebugString("Draw Constellation Select RunStage Error");
				
				return true;
			} 
		
			else 
			{
				// 애니메이션 시간 진행
				m_pDGData.m_ConstellationSelectInfo.StageAniTime[i + StartIndex] += m_pDGData.m_nTimeTerm;
			
				// The timer advances only when the star is drawn, so each call moves it one frame;
				// calling more than once per frame speeds it up. It wraps to 0 at 2000, giving
				// 1500 units on one frame and 500 on the other. Because it resets to 0 rather than
				// going negative, the star keeps its recorded look.
				if (m_pDGData.m_ConstellationSelectInfo.StageAniTime[i + StartIndex] >= 1e3 * 2e0) 
				{
					// 애니메이션 시간 초기화
					m_pDGData.m_ConstellationSelectInfo.StageAniTime[i + StartIndex] = 0;
				}
			}
		}
	}
    
     returnValue = false;
    
     return returnValue;
}
 

}
