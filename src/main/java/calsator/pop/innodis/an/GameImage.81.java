/*
 * Draws the stage-select screens and the in-game bomb armies by copying a source rectangle (HsRt)
 * of an image into a screen rectangle (ScRt) through MyDrawBitmap. All state lives in the shared
 * m_pDGData object: each method reads timers there to pick a frame and position, draws, and then
 * adds m_nTimeTerm to those timers, so every draw call also steps the animation forward. Every
 * method returns true on failure after setting m_nGameState to 9000, and each caller stops at once
 * and passes true upward. Draw_Stage_Select_Titan_Stage_Info runs the boss crack, splinter and eye
 * sequence, and Draw_Bom_Army_Image sends each of 50 bomb slots to a draw method chosen by its
 * State and Tier.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BOMB_ARMY_IMAGE;
import calsator.pop.innodis.an.struct.CONSTELLATION_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.STAGE_SELECT_IMAGE;

public class GameImage {
	/**
	 * Shared game data obtained from GameData.getInstance; every method here reads its timers and
	 * writes them back, and sets m_nGameState on failure.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	BOMB_ARMY_IMAGE[] m_pBombArmyImage;
	STAGE_SELECT_IMAGE m_pStageSelect;
	CONSTELLATION_SELECT_IMAGE m_pConstellationImage;
	
	/**
	 * Constellation values 1 to 7 each pick a fixed sheet rectangle and screen rectangle; the
	 * symbol image at index Constellation-1 is drawn, then its stage number. Returns true on any
	 * draw failure.
	 */
	boolean Draw_Constellation_Select_Stage_Simbol(int Constellation)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		if( Constellation == 1 ){
			HsRt.top = 0;
			HsRt.bottom = 196;
			
			// Each sheet holds two frames of equal width side by side; the right frame is used
			// when this constellation is the selected one, e.g. constellation 1 selected copies x
			// 183 to 366 instead of 0 to 183.
			if( m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 1 ){
				HsRt.left = 183;
				HsRt.right = 366;
			}
			else{
				HsRt.left = 0;
				HsRt.right = 183;
			}
			
			ScRt.left = 240;
			ScRt.right = 423;
			ScRt.top = 74;
			ScRt.bottom = 270;
		}
		else if( Constellation == 2 ){
			HsRt.top = 0;
			HsRt.bottom = 185;
			
			if( m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 2 ){
				HsRt.left = 185;
				HsRt.right = 370;
			}
			else{
				HsRt.left = 0;
				HsRt.right = 185;
			}
			
			ScRt.left = 273;
			ScRt.right = 458;
			ScRt.top = 293;
			ScRt.bottom = 478;
		}
		else if( Constellation == 3 ){
			HsRt.top = 0;
			HsRt.bottom = 205;
			
			if( m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 3 ){
				HsRt.left = 171;
				HsRt.right = 342;
			}
			else{
				HsRt.left = 0;
				HsRt.right = 171;
			}
			
			ScRt.left = 270;
			ScRt.right = 441;
			ScRt.top = 507;
			ScRt.bottom = 712;
		}
		else if( Constellation == 4 ){
			HsRt.top = 0;
			HsRt.bottom = 220;
			
			if( m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 4 ){
				HsRt.left = 157;
				HsRt.right = 314;
			}
			else{
				HsRt.left = 0;
				HsRt.right = 157;
			}

			ScRt.left = 77;
			ScRt.right = 234;
			ScRt.top = 32;
			ScRt.bottom = 252;
		}
		else if( Constellation == 5 ){
			HsRt.top = 0;
			HsRt.bottom = 230;
			
			if( m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 5 ){
				HsRt.left = 198;
				HsRt.right = 396;
			}
			else{
				HsRt.left = 0;
				HsRt.right = 198;
			}

			ScRt.left = 22;
			ScRt.right = 220;
			ScRt.top = 250;
			ScRt.bottom = 480;
		}
		else if( Constellation == 6 ){
			HsRt.top = 0;
			HsRt.bottom = 232;
			
			if( m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 6 ){
				HsRt.left = 264;
				HsRt.right = 528;
			}
			else{
				HsRt.left = 0;
				HsRt.right = 264;
			}

			ScRt.left = 40;
			ScRt.right = 304;
			ScRt.top = 480;
			ScRt.bottom = 712;
		}
		else if( Constellation == 7 ){
			HsRt.top = 0;
			HsRt.bottom = 187;
			
			if( m_pDGData.m_ConstellationSelectInfo.Select_Constellation == 7 ){
				HsRt.left = 73;
				HsRt.right = 146;
			}
			else{
				HsRt.left = 0;
				HsRt.right = 73;
			}
			
			ScRt.left = 197;
			ScRt.right = 270;
			ScRt.top = 294;
			ScRt.bottom = 481;
		}
		
		// Uses the rectangles set by the branch above, so the symbol and the sheet frame must
		// belong to the same constellation.
		boolean drawResult = MyDrawBitmap(m_pConstellationImage.ConstellationSimbol[Constellation-1], HsRt, ScRt);
		if( IsFailed(drawResult) )
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw Constellation Select Simbol Error" );
			return true;	
		}
		
		// The number is drawn after the symbol so it lies on top; its failure also aborts with
		// state 9000.
		if( Draw_Constellation_Select_Stage_Simbol_Num(Constellation  ) == true )
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		
		return false;
	}
	
	/**
	 * Has two phases keyed on BossCrackTime. Below 1000 it only adds elapsed time and draws
	 * nothing; on reaching 1000 it seeds negative start delays, and later calls draw the faces,
	 * the nine splinters and the eye.
	 */
	boolean Draw_Stage_Select_Titan_Stage_Info() {
		  MYRECT ScRt = new MYRECT();

		  boolean drawResult;
		  if(m_pDGData.m_StageSelectInfo.BossCrackTime >= 1000) {

		    ScRt.left = 53;
		    ScRt.right = 465;
		    ScRt.top = 41;
		    ScRt.bottom = 777;
		    drawResult = MyDrawBitmap(m_pStageSelect.Faces, ScRt);
		    if(IsFailed(drawResult))
		    {
		      m_pDGData.m_nGameState = 9000;
		      OutputDebugString("Draw Stage Select StageInfo Boss Faces Error");
		      return true;
		    }

		    // Splinters 2, 1, 0 are drawn first and then 3 to 8, so the small pieces (sizes from
		    // 6x5 to 19x9) land on top of the three large ones, and piece 0 is the top large
		    // piece.
		    for( int i = 2;i >= 0;--i ) {
		      if(Draw_Stage_Select_Titan_Stage_Splinter(i) == true) {
		        m_pDGData.m_nGameState = 9000;
		        return true;
		      }
		    }
		    for( int i = 3;i < 9;++i ) {
		      if(Draw_Stage_Select_Titan_Stage_Splinter(i) == true) {
		        m_pDGData.m_nGameState = 9000;
		        return true;
		      }
		    }

		    // BossEyeTime is set to -500 when the crack completes and is only advanced inside this
		    // block, so the eye stays hidden until splinter 0 leaves and resets it to 0.
		    if( m_pDGData.m_StageSelectInfo.BossEyeTime >= 0 ) {
		      MYRECT HsRt = new MYRECT();

		      int AniNum = 3;
		      // Four 100 ms frames: e.g. BossEyeTime 250 gives 250/100 = 2; from 400 on the
		      // default frame 3 is kept.
		      if( m_pDGData.m_StageSelectInfo.BossEyeTime < 400 ) {
		        AniNum = m_pDGData.m_StageSelectInfo.BossEyeTime / 100;
		        if( AniNum <= 0 ) AniNum = 0;
		        else if( AniNum >= 4 ) AniNum = 3;
		      }

		      // Frames are 48 wide, so frame 2 copies x 96 to 144.
		      HsRt.left = AniNum * 48;
		      HsRt.right = HsRt.left + 48;
		      HsRt.top = 0;
		      HsRt.bottom = 55;

		      ScRt.left = 244;
		      ScRt.right = 292;
		      ScRt.top = 435;
		      ScRt.bottom = 490;
		      drawResult = MyDrawBitmap(m_pStageSelect.Eye, HsRt, ScRt);
		      if(IsFailed(drawResult))
		      {
		        m_pDGData.m_nGameState = 9000;
		        OutputDebugString("Draw Stage Select StageInfo Boss Eye Error");
		        return true;
		      }

		      // Time stops growing at 400, which holds the eye on its last frame.
		      if( m_pDGData.m_StageSelectInfo.BossEyeTime < 400 )
		        m_pDGData.m_StageSelectInfo.BossEyeTime += m_pDGData.m_nTimeTerm;
		    }

		  } else{
		    // Crack phase: time builds up here with nothing drawn until it reaches 1000.
		    m_pDGData.m_StageSelectInfo.BossCrackTime += m_pDGData.m_nTimeTerm;
		    // Clamped to exactly 1000 so the draw branch runs from the next call. The negative
		    // values are start delays, e.g. splinter 3 starts moving after 100 ms and splinter 2
		    // after 1500 ms.
		    if( m_pDGData.m_StageSelectInfo.BossCrackTime >= 1000) {
		    	m_pDGData.m_StageSelectInfo.BossCrackTime = 1000;
		    	m_pDGData.m_StageSelectInfo.BossEyeTime = -500;
		    	m_pDGData.m_StageSelectInfo.SplinterTime[3] = -100;
		    	m_pDGData.m_StageSelectInfo.SplinterTime[6] = -200;
		    	m_pDGData.m_StageSelectInfo.SplinterTime[7] = -200;
		    	m_pDGData.m_StageSelectInfo.SplinterTime[5] = -500;
		    	m_pDGData.m_StageSelectInfo.SplinterTime[8] = -700;
		    	m_pDGData.m_StageSelectInfo.SplinterTime[4] = -1000;
		    	m_pDGData.m_StageSelectInfo.SplinterTime[0] = -1000;
		    	m_pDGData.m_StageSelectInfo.SplinterTime[1] = -1300;
		    	m_pDGData.m_StageSelectInfo.SplinterTime[2] = -1500;
		    }
		  }
		  return false;
		}
	
	/**
	 * Each splinter has three time phases: a negative value draws the still left frame at its
	 * start position; 0 to 999999 slides the right frame leftward; 1000000 parks it, so it is
	 * never drawn again. Returns true only on a draw failure.
	 */
	boolean Draw_Stage_Select_Titan_Stage_Splinter(int Sp_Index) {
		  MYRECT ScRt = new MYRECT();
		  MYRECT HsRt = new MYRECT();

		  // 배경 깨진 조각들의 움직임 비율
		  int SpeedRatio[] = { 13, 12, 15, 5, 7, 5, 6, 5, 7 };
		  // 조각들의 시작위치
		  int Start_XY[][] = { {178, 384}, {47, 247}, {67, 464},
		                     {183, 265}, {130, 329}, {99, 365}, {159, 395}, {253, 403}, {184, 503} };
		  // 조각들의 사이즈
		  int ImageSize[][] = { {163, 166}, {142, 98}, {129, 101},
		                      {13, 8}, {6, 5}, {13, 14}, {19, 9}, {19, 6}, {8, 6} };

		  // Waiting phase: time is advanced whether or not the rectangle passes the size check, so
		  // the delay always runs out.
		  if( m_pDGData.m_StageSelectInfo.SplinterTime[Sp_Index] < 0 ) {
		    HsRt.left = 0;
		    HsRt.right = ImageSize[Sp_Index][0];
		    HsRt.top = 0;
		    HsRt.bottom = ImageSize[Sp_Index][1];

		    ScRt.left = Start_XY[Sp_Index][0];
		    ScRt.right = ScRt.left + ImageSize[Sp_Index][0];
		    ScRt.top = Start_XY[Sp_Index][1];
		    ScRt.bottom = ScRt.top + ImageSize[Sp_Index][1];

		    // A nonzero result from Check_Blt_Image_Size skips the draw without counting as an
		    // error.
		    if(Check_Blt_Image_Size( HsRt, ScRt) == 0) {
		      boolean drawResult = MyDrawBitmap(m_pStageSelect.Splinter[Sp_Index], HsRt, ScRt);
		      if(IsFailed(drawResult)) {
		        m_pDGData.m_nGameState = 9000;
		        OutputDebugString("Draw Stage Select StageInfo Boss Splinter Error");
		        return true;
		      }
		    }

		    m_pDGData.m_StageSelectInfo.SplinterTime[Sp_Index] += m_pDGData.m_nTimeTerm;

		  }else if( m_pDGData.m_StageSelectInfo.SplinterTime[Sp_Index] < 1000000 ) {

		    // Division comes before the speed factor: splinter 0 at 410 ms gives 410/20 = 20,
		    // times 13 = 260 px to the left.
		    int Dist = m_pDGData.m_StageSelectInfo.SplinterTime[Sp_Index] / 20;
		    Dist *= SpeedRatio[Sp_Index];
		    // The moving frame sits right of the still frame, from x = width to x = 2*width.
		    HsRt.left = ImageSize[Sp_Index][0];
		    HsRt.right = ImageSize[Sp_Index][0] * 2;
		    HsRt.top = 0;
		    HsRt.bottom = ImageSize[Sp_Index][1];

		    ScRt.left = Start_XY[Sp_Index][0] - Dist;
		    ScRt.right = ScRt.left + ImageSize[Sp_Index][0];
		    ScRt.top = Start_XY[Sp_Index][1];
		    ScRt.bottom = ScRt.top + ImageSize[Sp_Index][1];

		    if( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) {
		      boolean drawResult = MyDrawBitmap(m_pStageSelect.Splinter[Sp_Index], HsRt, ScRt);
		      if(IsFailed(drawResult)) {
		        m_pDGData.m_nGameState = 9000;
		        OutputDebugString("Draw Stage Select StageInfo Boss Splinter Error");
		        return true;
		      }

		      m_pDGData.m_StageSelectInfo.SplinterTime[Sp_Index] += m_pDGData.m_nTimeTerm;
		    } else {
		    	// Once the rectangle fails the check the splinter is parked at 1000000, which
		    	// matches neither branch, so it is not drawn or timed any more.
		    	m_pDGData.m_StageSelectInfo.SplinterTime[Sp_Index] = 1000000;
		      if( Sp_Index == 0 ) {
		    	  // Splinter 0 leaving is what starts the boss eye animation.
		    	  m_pDGData.m_StageSelectInfo.BossEyeTime = 0;
		      }
		    }
		  }

		  return false;
		}
	
	/**
	 * Frees the stage-select images, copies the chosen constellation into play info, works out the
	 * starting grade, sets state 500 and loads the army images. On a first-time stage 1 it also
	 * sets up the tutorial.
	 */
	boolean Draw_Stage_Select_Game_Start()
	{
		FreeSurface_Stage_Select_Image();

		m_pDGData.m_GamePlayInfo.Constellation = m_pDGData.m_StageSelectInfo.Constellation;
		m_pDGData.Set_GamePlay_Constellation_And_StageNum();
		// Stage n of 2 or more takes its grade from the previous stage's entry
		// m_StageRunInfo[n-2], using the score of its last run level, e.g. stage 3 with
		// LastRunLevel 2 reads m_StageRunInfo[1].RunScore[1]. Stage 1 and tutorial play start at
		// grade 0.
		if( m_pDGData.m_GamePlayInfo.StageNum == 1 )	m_pDGData.m_GamePlayInfo.Grade = 0;
		else if( m_pDGData.m_GamePlayInfo.StageNum >= 2 ){
			if( m_pDGData.m_nIsTutorial == 0 ) m_pDGData.m_GamePlayInfo.Grade = m_pDGData.Get_Grad_Info( m_pDGData.m_StageRunInfo[ m_pDGData.m_GamePlayInfo.StageNum -2 ].RunScore[ m_pDGData.m_StageRunInfo[ m_pDGData.m_GamePlayInfo.StageNum -2 ].LastRunLevel -1 ], m_pDGData.m_StageRunInfo[ m_pDGData.m_GamePlayInfo.StageNum -2 ].LastRunLevel, m_pDGData.m_GamePlayInfo.Constellation );
			else m_pDGData.m_GamePlayInfo.Grade = 0;
		}

		m_pDGData.m_StageSelectInfo.ActionDelayTime = 0;
		m_pDGData.m_StageSelectInfo.Select_Button = 0;

		// Set before loading, so a load failure below replaces it with 9000.
		m_pDGData.m_nGameState = 500;

		if( Loading_Use_Table_Army_Select_Image( m_pDGData.m_GamePlayInfo.Constellation, m_pDGData.m_GamePlayInfo.StageNum ) == true )
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// 튜토리얼 정보 할당 ---------------------------------------------------------------------------------
		if( m_pDGData.m_GamePlayInfo.StageNum == 1 && m_pDGData.m_nIsTutorial == 0 && m_pDGData.m_StageRunInfo[0].HighScore[0] == 0 && m_pDGData.m_StageRunInfo[0].HighScore[1] == 0 && m_pDGData.m_StageRunInfo[0].HighScore[2] == 0 )
		{
			// Applies only to stage 1 outside a tutorial with all three high scores zero. Two
			// tier-1 armies are put in the first two slots before Init_Tutorial_Info, and
			// m_nIsTutorial becomes 100, so later starts skip this block and use grade 0.
			m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[0].Tier = 1;
			m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[0].ArmyNum = 1;
			m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[1].Tier = 1;
			m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[1].ArmyNum = 2;

			m_pDGData.Init_Tutorial_Info();
			m_pDGData.m_nIsTutorial = 100;

			if( Loading_Tutorial_Image(1, 0, 1) ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Goes through all 50 bomb slots in order: State 1 counts down, 4 explodes, 5 shows the
	 * explosion effect, 2 and 3 move, and other states draw nothing. The first failure returns
	 * true and the remaining slots are not drawn this frame.
	 */
	boolean Draw_Bom_Army_Image() {
		  for( int i = 0;i < 50;i++ ) {
			  if( m_pDGData.m_MapBombArmyInof[i].State == 1 ) {
				  if( m_pDGData.m_MapBombArmyInof[i].Tier == 1 ) {
					  if( Draw_Bomb_Army_1_Count_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 2 ) {
					  if( Draw_Bomb_Army_2_Count_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 3 ) {
					  if( Draw_Bomb_Army_3_Count_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 4 ) {
					  if( Draw_Bomb_Army_4_Count_Image(i) ) return true;
				  }

			  } else if( m_pDGData.m_MapBombArmyInof[i].State == 4) {
				  if( m_pDGData.m_MapBombArmyInof[i].Tier == 1 ) {
					  if( Draw_Bomb_Army_1_Explosion_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 2 ) {
					  if( Draw_Bomb_Army_2_Explosion_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 3 ) {
					  if( Draw_Bomb_Army_3_Explosion_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 4 ) {
					  if( Draw_Bomb_Army_4_Explosion_Image(i) ) return true;
				  }

			  } else if( m_pDGData.m_MapBombArmyInof[i].State == 5 ) {
				  // Tiers 1 and 2 share the tier-1 explosion effect.
				  if( m_pDGData.m_MapBombArmyInof[i].Tier == 1 || m_pDGData.m_MapBombArmyInof[i].Tier == 2 ) {
					  if( Draw_Bomb_Army_1_Explosion_Effect_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 3 ) {
					  if( Draw_Bomb_Army_3_Explosion_Effect_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 4 ) {
					  if( Draw_Bomb_Army_4_Explosion_Effect_Image(i) ) return true;
				  }

			  } else if( m_pDGData.m_MapBombArmyInof[i].State == 2 || m_pDGData.m_MapBombArmyInof[i].State == 3 ) {
				  if( m_pDGData.m_MapBombArmyInof[i].Tier == 1 ) {
					  if( Draw_Bomb_Army_1_Move_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 2 ){
					  if( Draw_Bomb_Army_2_Move_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 3 ) {
					  if( Draw_Bomb_Army_3_Move_Image(i) ) return true;
				  } else if( m_pDGData.m_MapBombArmyInof[i].Tier == 4 ){
					  if( Draw_Bomb_Army_4_Move_Image(i) ) return true;
				  }
			  }
		  }
		  
		  return false;
		}

		/**
		 * Draws the wick, the bomb body and the countdown number for one slot, then advances
		 * AniTime and WickTime. When the wick is nearly spent it switches the slot to the
		 * explosion state.
		 */
		boolean Draw_Bomb_Army_1_Count_Image(int BombIndex) {
		  MYRECT ScRt = new MYRECT();
		  MYRECT HsRt = new MYRECT();

		  // Burning wick
		  int Add_X;
		  int WickTime = m_pDGData.m_MapBombArmyInof[BombIndex].WickTime;
		  // Horizontal shake: AniTime/100 rises 0 to 9, and from 10 up it is folded back as 20 -
		  // x, e.g. AniTime 1500 gives 15, then 5. At 2100 or more, 20 - 21 = -1 is clamped to 0.
		  Add_X = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 100;
		  if( Add_X <= 0 )
		    Add_X = 0;
		  else if( Add_X >= 10 ) {
		    Add_X = 20 - Add_X;
		    if( Add_X <= 0 )
		      Add_X = 0;
		  }

		  int Del_Y;
		  // Wick offset grows as WickTime falls: 2000 ms gives 7 - 4 = 3, and 0 ms gives 7; it is
		  // clamped to 0..7.
		  Del_Y = 7 - (m_pDGData.m_MapBombArmyInof[BombIndex].WickTime / 500);
		  if(Del_Y <= 0)
		    Del_Y = 0;
		  else if(Del_Y >= 7)
		    Del_Y = 7;

		  // Flips between the two 24 px wick frames every 20 ms of AniTime.
		  if( m_pDGData.m_MapBombArmyInof[BombIndex].AniTime/20 % 2 == 0 ) {
		    HsRt.left = 0;
		    HsRt.right = 24;
		  } else {
		    HsRt.left = 24;
		    HsRt.right = 48;
		  }

		  HsRt.top = 0;
		  HsRt.bottom = 24;

		  ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX +10.0 + Add_X - Del_Y);
		  ScRt.right = ScRt.left + 24;
		  ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY + 15.0 - Del_Y - m_pDGData.m_nShowMapTop);
		  ScRt.bottom = ScRt.top + 24;

		  boolean drawResult;
		  if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
		  {
		    drawResult = MyDrawBitmap(m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier-1].Wick, HsRt, ScRt);
		    if(IsFailed(drawResult))
		    {
		      m_pDGData.m_nGameState = 9000;
		      OutputDebugString("Draw Bomb Army 1 Wick Error");
		      return true;
		    }
		  }

		  // Bomb body image (StandBy)
		  int AniNum = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime/120;
		  // AniTime/120 gives steps 0 to 17 over the 2160 ms cycle; steps 5, 11 and 17 show the
		  // second body frame, giving a short blink.
		  if( AniNum != 5 && AniNum != 11 && AniNum < 17 ) {
		    HsRt.left = 0;
		    HsRt.right = 48;
		  } else{
		    HsRt.left = 48;
		    HsRt.right = 96;
		  }

		  HsRt.top = 0;
		  HsRt.bottom = 48;

		  ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX + Add_X - 24.0);
		  ScRt.right = ScRt.left + 48;
		  ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY- 24.0 - m_pDGData.m_nShowMapTop);
		  ScRt.bottom = ScRt.top + 48;

		  if( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) {
		    drawResult = MyDrawBitmap(m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier-1].StandBy, HsRt, ScRt);
		    if(IsFailed(drawResult))
		    {
		      m_pDGData.m_nGameState = 9000;
		      OutputDebugString("Draw Bomb Army 1 Error");
		      return true;
		    }
		  }

		  // Countdown number (TimeNum)
		  AniNum = m_pDGData.m_MapBombArmyInof[BombIndex].WickTime % 1000;
		  // The digit frame is chosen by the last 1000 ms: 900 or more is 3, 800s is 2, 700s is 1,
		  // otherwise 0.
		  if( AniNum >= 900 )	AniNum = 3;
		  else if( AniNum < 900 && AniNum >= 800 ) AniNum = 2;
		  else if( AniNum < 800 && AniNum >= 700 ) AniNum = 1;
		  else AniNum = 0;

		  // Adds 4 frames per whole second: WickTime 2950 gives 3 + 2*4 = 11, copying x 374 to
		  // 408; the result is clamped to 0..15.
		  AniNum += (m_pDGData.m_MapBombArmyInof[BombIndex].WickTime/1000) *4;
		  if( AniNum <= 0 ) AniNum = 0;
		  else if( AniNum >= 16 ) AniNum = 15;

		  HsRt.left = AniNum * 34;
		  HsRt.right = HsRt.left + 34;
		  HsRt.top = 0;
		  HsRt.bottom = 19;

		  ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 17.0 + Add_X);
		  ScRt.right = ScRt.left + 34;
		  ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY - 20.0 - m_pDGData.m_nShowMapTop);
		  ScRt.bottom = ScRt.top + 19;

		  if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
		    drawResult = MyDrawBitmap(m_pBombArmyImage[m_pDGData.m_MapBombArmyInof[BombIndex].Tier-1].TimeNum, HsRt, ScRt);
		    if( IsFailed(drawResult) )
		    {
		      m_pDGData.m_nGameState = 9000;
		      OutputDebugString("Draw Bomb Army 1 TimeNum Error");
		      return true;
		    }
		  }

		  // Advance the animation time
		  m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
		  // 2160 = 18 * 120, so the body blink cycle closes exactly as AniTime wraps.
		  if(m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 2160)
			  m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;

		  // Burn down the wick
		  m_pDGData.m_MapBombArmyInof[BombIndex].WickTime -= m_pDGData.m_nTimeTerm;
		  // Keeps WickTime from going below zero when the frame time is larger than the time left.
		  if( m_pDGData.m_MapBombArmyInof[BombIndex].WickTime < 0 )
			  m_pDGData.m_MapBombArmyInof[BombIndex].WickTime = 0;

		  // Explode once the wick has run out
		  if( m_pDGData.m_MapBombArmyInof[BombIndex].WickTime <= 500 ) {
			  // The bomb goes off at 500 ms left, not 0. Both timers are reset and State 4 makes
			  // the next Draw_Bom_Army_Image call send this slot to the explosion drawing.
			  m_pDGData.m_MapBombArmyInof[BombIndex].WickTime = 0;
			  m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
			  m_pDGData.m_MapBombArmyInof[BombIndex].State = 4;
			  m_pDGData.Add_Map_Bomb_Army_Info(-1, -1, BombIndex);

		    // Loading_Bom_Army_Image is called Attack_Rang * 2 times with this bomb's tier index,
		    // e.g. 4 calls for Attack_Rang 2; any failure aborts with state 9000.
		    for( int i = 0;i < m_pDGData.m_MapBombArmyInof[BombIndex].Attack_Rang * 2;i++ )
		    {
		      if( Loading_Bom_Army_Image(m_pDGData.m_MapBombArmyInof[BombIndex].Tier-1) ) {
		    	  m_pDGData.m_nGameState = 9000;
		        return true;
		      }
		    }
		  }

		  // False means every part was drawn and the timers were advanced.
		  return false;
		}
}
