/*
 * Loads and draws game screen images. New_Game_Start runs one loading step per call, chosen by
 * m_nAniNum. Other methods load the prologue explanation screens, the to-be-continue screen,
 * stage-clear messages and the rotating user-skill stars. Every method shares one convention:
 * returning true means failure, usually after setting m_pDGData.m_nGameState to 9000, and
 * returning false means carry on. State is shared through the GameData and GameSound singletons
 * and through m_pExpText, m_pbmpBackGround and m_pUserSkill. The star drawers move each of 30 star
 * slots through numbered states, and all timers advance by m_nTimeTerm.
 */
package calsator.pop.innodis.an;

import android.graphics.Point;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.EXPLANATION_TEXT_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_USER_SKILL_IMAGE;

public class GameImage { 

	/**
	 * Holds nearly all the state these methods read and write: the game state, play info, mode
	 * flags and star slots.
	 */
	GameData m_pDGData = GameData.getInstance( mContext ); 
	GameSound m_pDGSound = GameSound.getInstance( mContext );

	/**
	 * Steps that do work are 1, 2, 3, 5–29, 30, 31, 32, 35 and 40–89. Any other value falls
	 * through to return false without loading anything.
	 */
	int m_nAniNum; 

	/**
	 * Its m_lp bitmap is filled by Loading_ToBeContinue_Image and drawn by Draw_To_Be_Continue.
	 */
	IMG m_pbmpBackGround = new IMG();// surface
	EXPLANATION_TEXT_IMAGE m_pExpText;

	/**
	 * Reset to 0 when a non-tutorial stage-clear message is loaded.
	 */
	int m_nShowSumTick; 
	
	UI_USER_SKILL_IMAGE m_pUserSkill;

	// Loads one step of a new game per call, chosen by m_nAniNum
	boolean New_Game_Start() {

		// Step 1 resets the bottom army table timers and sets its touch index to -1. It then saves
		// progress and frees the old table and map-object images before later steps reload them.
		if( m_nAniNum == 1 ) {
			m_pDGData.m_UIbottomUserArmyInfo.Table_Arrow_Time = 0;
			m_pDGData.m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
			m_pDGData.m_UIbottomUserArmyInfo.Table_Button_ShowTime = 0;

			// On a retry the boss flag keeps its value from the previous attempt.
			if( m_pDGData.m_nIsReTry == 0 )
				m_pDGSound.m_nIsBossStage = 0;

			if( m_pDGData.m_nIsInfinityMode == 1 ) {
				// This assigns a reference, so the infinity info and m_UIbottomUserArmyInfo then
				// share the same object when it is saved.
				m_pDGData.m_InfinityModeInfo.UIbottomUserArmyInfo = m_pDGData.m_UIbottomUserArmyInfo;
				m_pDGData.Save_InfinityMode_Practicable_Info();
			} else if( m_pDGData.m_nIsTutorial == 0 ) {
				m_pDGData.Save_GamePlay_And_StageRun_Info();
			}

			FreeSurface_Army_Table_Image();
			FreeSurface_MapOB_Image();
		} else if( m_nAniNum == 2 ) {
			// Step 2 sets up stage info from the current constellation and stage number. A true
			// result is a failure.
			if( m_pDGData.Init_New_Start_Game_Info( m_pDGData.m_GamePlayInfo.Constellation, m_pDGData.m_GamePlayInfo.StageNum ) ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		} else if( m_nAniNum == 3 ) {
			// Stays 1 for any constellation outside 1–7.
			int MapNum = 1;

			// Map number by constellation, random in infinity mode
			if( m_pDGData.m_nIsInfinityMode == 0 ) {
				if( m_pDGData.m_GamePlayInfo.Constellation == 1 )
					MapNum = 7;
				else if( m_pDGData.m_GamePlayInfo.Constellation == 2 )
					MapNum = 8;
				else if( m_pDGData.m_GamePlayInfo.Constellation == 3 )
					MapNum = 9;
				else if( m_pDGData.m_GamePlayInfo.Constellation == 4 )
					MapNum = 2;
				else if( m_pDGData.m_GamePlayInfo.Constellation == 5 )
					MapNum = 3;
				else if( m_pDGData.m_GamePlayInfo.Constellation == 6 )
					MapNum = 5;
				else if( m_pDGData.m_GamePlayInfo.Constellation == 7 )
					MapNum = 5;
			} else if( m_pDGData.m_nIsInfinityMode == 1 ) {
				// A retry reuses the stored m_nBackGroundNum so the same map comes back. A fresh
				// run picks 1 to 5, provided MyRand returns a non-negative value.
				if( m_pDGData.m_nIsReTry == 0 )
					MapNum = m_pDGData.MyRand() % 5 + 1;
				else
					MapNum = m_pDGData.m_nBackGroundNum;
			}

			// Tutorial mode overrides both branches with map 6, the same map Loading_ExpText_Image
			// type 4 loads.
			if( m_pDGData.m_nIsTutorial > 0 )
				MapNum = 6;

			if( m_pDGData.Loading_MapOb_Info( MapNum ) ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		} else if( m_nAniNum >= 5 && m_nAniNum < 30 ) {
			// Steps 5–29 map to play image indices 0–24, e.g. step 12 loads index 7.
			if( Loading_Game_Play_Image( m_nAniNum - 5 ) ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		} else if( m_nAniNum == 30 ) {
			if( m_pDGData.Get_Total_Monster_Num_Add_Stage_Monster_Type() ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		} else if( m_nAniNum == 31 && m_pDGData.m_nIsReTry == 0 ) {
			// Runs only on a fresh start, never on a retry. It records the loop monster count and
			// then adds 10 to the total. For example, a TotalMonNum of 40 gives
			// TotalLoopMonsterNum 40 and TotalMonNum 50.
			if( m_pDGData.m_nIsInfinityMode == 1 ) {
				m_pDGData.m_InfinityPlayInfo.TotalLoopMonsterNum = m_pDGData.m_GamePlayInfo.TotalMonNum;
				m_pDGData.m_GamePlayInfo.TotalMonNum += 10;

				if( Loading_Infinity_Info_Image() ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		} else if( m_nAniNum == 32 ) {
			if( m_pDGData.m_nIsTutorial == 0 ) {
				if( Loading_Game_Play_Message_Image(5) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}

				// The item count is shown only when at least one HP or shield item was bought.
				m_pDGData.m_ItemShopSelectInfo.bShowItemCount = m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP > 0
						|| m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield > 0;
			}
		} else if( m_nAniNum == 35 ) {
			// The guardian image is loaded only outside infinity mode.
			if( m_pDGData.m_nIsInfinityMode == 0 && Loading_Guardian_Image() ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		} else if( m_nAniNum >= 40 && m_nAniNum < 100 && m_pDGData.m_nIsReTry == 0 && m_nAniNum - 40 >= 0
				&& m_nAniNum - 40 < 50 && m_pDGData.m_nStageMonsterType[m_nAniNum - 40] > 0 ) {
			// Stage monster type value: type in hundreds, index + 1 in the last two digits
			int MonsterNum = m_pDGData.m_nStageMonsterType[m_nAniNum - 40] % 100;
			// Each entry packs the type in the hundreds and the index plus one in the last two
			// digits. For example, 703 gives MonsterType 700 and MonsterNum 3, which the decrement
			// turns into index 2. Steps 40–89 read entries 0–49, and entries of 0 or less are
			// skipped.
			int MonsterType = m_pDGData.m_nStageMonsterType[m_nAniNum - 40] - MonsterNum;
			MonsterNum--;

			Get_Monster_Image_Address( MonsterType );

			if( Loading_One_Monster_Type_Image( MonsterType, MonsterNum ) ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}

			// Some types need extra images. Type 100 with index 1 also loads type 10100 index 0.
			// Type 700 also loads type 10400 at the same index. Type 1000, and type 1100 at index
			// 0 or 2, set the boss flag and load boss images.
			if( MonsterType == 100 && MonsterNum == 1 ) {
				if( Loading_One_Monster_Type_Image( 10100, 0 ) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			} else if( MonsterType == 700 ) {
				if( Loading_One_Monster_Type_Image( 10400, MonsterNum ) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			} else if( MonsterType == 1000 ) {
				m_pDGSound.m_nIsBossStage = 1;
				if( Loading_Middle_Boss_Kaiser_Image() ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			} else if( MonsterType == 1100 && MonsterNum == 0 ) {
				m_pDGSound.m_nIsBossStage = 1;
				if( Loading_Last_Boss_Tetis_Image() ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			} else if( MonsterType == 1100 && MonsterNum == 2 ) {
				m_pDGSound.m_nIsBossStage = 1;
				if( Loading_Last_Boss_Titan_Image() ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}

		// False means this step finished, or there was nothing to do for this m_nAniNum.
		return false;
	}

	/**
	 * Drops all seven explanation-image references and resets AniTime, so the next type starts
	 * from an empty set.
	 */
	void FreeSurface_ExpText_Image() {
		if( m_pExpText.God_Or_Drum != null )
			m_pExpText.God_Or_Drum = null;

		if( m_pExpText.Ani_Image != null )
			m_pExpText.Ani_Image = null;

		if( m_pExpText.Text != null )
			m_pExpText.Text = null;

		if( m_pExpText.Text_Box != null )
			m_pExpText.Text_Box = null;

		if( m_pExpText.Button != null )
			m_pExpText.Button = null;
		
		if( m_pExpText.Cursor != null )
			m_pExpText.Cursor = null;

		if( m_pExpText.TouchText != null )
			m_pExpText.TouchText = null;

		m_pExpText.AniTime = 0;
	}

	/**
	 * Types 1, 3 and 4 free everything first. Types 2 and 5 replace only Text, keeping the other
	 * images from the previous type. A null image load returns true without setting the game
	 * state. Only the skip button, map data and map image failures set it to 9000.
	 */
	boolean Loading_ExpText_Image(int Type) {

		if( Type == 1 ) {
			FreeSurface_ExpText_Image();
			m_pExpText.Text = Loading_Image_And_Change_Bmp_Image( R.drawable.prolog_1_1 );
			if( m_pExpText.Text == null ) return true;

			m_pExpText.Button = Loading_Image_And_Change_Bmp_Image( R.drawable.next_button );
			if( m_pExpText.Button == null ) return true;
			
			if( Loading_Skip_Button_Image() ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		} else if( Type == 2 ) {
			m_pExpText.Text = Loading_Image_And_Change_Bmp_Image( R.drawable.prolog_1_2 );
			if( m_pExpText.Text == null ) return true;
		} else if( Type == 3 ) {
			FreeSurface_ExpText_Image();
			m_pExpText.Text = Loading_Image_And_Change_Bmp_Image( R.drawable.prolog_2 );
			if( m_pExpText.Text == null ) return true;

			m_pExpText.God_Or_Drum = Loading_Image_And_Change_Bmp_Image( R.drawable.drums );
			if( m_pExpText.God_Or_Drum == null ) return true;

			m_pExpText.Ani_Image = Loading_Image_And_Change_Bmp_Image( R.drawable.drums_play );
			if( m_pExpText.Ani_Image == null ) return true;

			m_pExpText.TouchText = Loading_Image_And_Change_Bmp_Image( R.drawable.touch_text );
			if( m_pExpText.TouchText == null ) return true;
		} else if( Type == 4 ) {
			FreeSurface_ExpText_Image();
			m_pExpText.God_Or_Drum = Loading_Image_And_Change_Bmp_Image( R.drawable.old_god );
			if( m_pExpText.God_Or_Drum == null ) return true;

			m_pExpText.Ani_Image = Loading_Image_And_Change_Bmp_Image( R.drawable.old_god_mouth );
			if( m_pExpText.Ani_Image == null ) return true;

			m_pExpText.Text_Box = Loading_Image_And_Change_Bmp_Image( R.drawable.old_god_text_box );
			if( m_pExpText.Text_Box == null ) return true;

			m_pExpText.Text = Loading_Image_And_Change_Bmp_Image( R.drawable.prolog_3_1 );
			if( m_pExpText.Text == null ) return true;
			
			m_pExpText.AniTime = 0;

			// Type 4 frees the play images and then loads map 6 objects and all their images. The
			// prologue is drawn over that map.
			FreeSurface_Game_Play_Image();

			int MapNum = 6;

			if( m_pDGData.Loading_MapOb_Info( MapNum ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Map Data Read Error" );
				return true;
			}

			if( Loading_MapOB_All_Image( MapNum ) ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}

			if( Loading_Skip_Button_Image() ) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}

		} else if( Type == 5 ) {
			m_pExpText.Text = Loading_Image_And_Change_Bmp_Image( R.drawable.prolog_3_2 );
			if( m_pExpText.Text == null ) return true;
		}

		// Reached only when every load for the type succeeded.
		m_pExpText.AniTime = 0;
		return false;
	}

	boolean Loading_ToBeContinue_Image() {

		// The image is loaded only when m_lp is null after freeing. A true result means the bitmap
		// is still missing.
		FreeSurface_BackGround_Image();
		if( m_pbmpBackGround.m_lp == null )
			m_pbmpBackGround.m_lp = Loading_Image_And_Change_Bmp_Image( R.drawable.to_be_continue );

		return m_pbmpBackGround.m_lp == null;
	}

	boolean Draw_To_Be_Continue() {

		MYRECT ScRt = new MYRECT();
		// Covers the full 480 by 800 frame with the background image.
		ScRt.left = 0; ScRt.right = 480; ScRt.top = 0; ScRt.bottom = 800;

		// Draw ToBeContinue
		boolean r = MyDrawBitmap( m_pbmpBackGround.m_lp, ScRt );
		if( IsFailed( r ) ) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "To Be Continue Draw Error" );
			return true;
		}

		return false;
	}

	boolean Loading_Stage_Clear_Msg() {

		// Acts only in game state 1100 and does nothing otherwise.
		if( m_pDGData.m_nGameState == 1100 ) {
			if( m_pDGData.m_nIsTutorial == 0 ) {//tutorial mode가 아님
				m_nShowSumTick = 0;
				// Monsters still remaining at stage clear are treated as a failure.
				if( m_pDGData.m_GamePlayInfo.TotalMonNum > 0 ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}

				if( Loading_Game_Play_Message_Image(3) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
			else if( m_pDGData.m_nIsTutorial == 11 ) {//tutorial클리어
				m_pDGData.m_nIsTutorial = 12;//tutorial 끝

				// Tutorial, map monster and block info are reset before the post-tutorial image
				// loads.
				m_pDGData.Init_Tutorial_Info();
				m_pDGData.Init_MapMonster_Info();
				m_pDGData.Init_Block_Info();

				if( Loading_Tutorial_Image(1,0,0) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				m_pDGData.m_TutorialInfo.Message_Box = 1;

				// Resets the wave number to 0 and puts WaveBar.Now at 100000.
				m_pDGData.m_GamePlayInfo.WaveNum = 0;
				m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;
			}
		}
		return false;
	}

	boolean Draw_UserSkill_Star_InMap() {

		// Walks all 30 star slots and skips those with Size 0 or less. Each slot's State, 1 to 5,
		// picks its drawer. Any other state draws nothing, and the first failing drawer stops the
		// loop.
		for( int i = 0; i < 30; i++ ) {
			if( m_pDGData.m_UserSkill_StarInfo[i].Size <= 0 )
				continue;

			if( m_pDGData.m_UserSkill_StarInfo[i].State == 1 ) {

				if( Draw_UserSkill_Star_InMap_Create(i) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			} 
			else if( m_pDGData.m_UserSkill_StarInfo[i].State == 2 ) {

				if( Draw_UserSkill_Star_InMap_Moving(i) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			} 
			else if( m_pDGData.m_UserSkill_StarInfo[i].State == 3 ) {

				if( Draw_UserSkill_Star_InMap_Select(i) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			} 
			else if( m_pDGData.m_UserSkill_StarInfo[i].State == 4 ) {

				if( Draw_UserSkill_Star_InMap_Selected_Moving(i) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			} 
			else if( m_pDGData.m_UserSkill_StarInfo[i].State == 5 ) {

				if( Draw_UserSkill_Star_InMap_Moving_End(i) ) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}

		return false;
	}

	boolean Draw_UserSkill_Star_InMap_Create(int StarIndex) {

		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		// Star Show

		int AniNum = m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime / 50;
		// Frames start at 5 in a strip of 92-pixel cells. For example, AniTime 200 gives 200 / 50
		// + 5 = 9, so the source spans x 828 to 920.
		AniNum += 5;

		if( AniNum <= 0 )
			AniNum = 0;
		else if( AniNum > 14 )
			AniNum = 13;

		HsRt.left = AniNum * 92;
		HsRt.right = HsRt.left + 92;
		HsRt.top = 0;
		HsRt.bottom = 80;
		ScRt.left = m_pDGData.m_UserSkill_StarInfo[StarIndex].nX - 46;
		ScRt.right = ScRt.left + 92;
		// The 92 by 80 effect is centred on the star's map position. Subtracting m_nShowMapTop
		// converts the map y to a screen y.
		ScRt.top = m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - m_pDGData.m_nShowMapTop - 40;
		ScRt.bottom = ScRt.top + 80;

		// The effect is drawn only when Check_Blt_Image_Size returns 0, but the timer below
		// advances either way.
		if( Check_Blt_Image_Size(HsRt, ScRt) == 0 ) {
			// Draw Star Create Effect
			boolean r = MyDrawBitmap( m_pUserSkill.Start_Touch_Effect, HsRt, ScRt );
			if( IsFailed( r ) ) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw User Skill Star Create Effect Error" );
				return true;
			}
		}

		// Draw Star Check
		m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime += m_pDGData.m_nTimeTerm;
		// Once AniTime reaches 450 the star restarts its timer in state 2 (moving) and plays
		// effect sound 15.
		if( m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime >= 450 ) {
			m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime = 0;
			m_pDGData.m_UserSkill_StarInfo[StarIndex].State = 2;

			// Sound Play
			m_pDGSound.Loading_Eff_Sound( 15 );
		}

		return false;
	}

	boolean Draw_UserSkill_Star_InMap_Moving(int StarIndex) {

		Point BitmapPoint = new Point();
		Point CanvasPoint = new Point();
		// Star Show

		int Old_AniNum = m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime / 300;

		// The angle is AniTime / 3 wrapped to 0–359 and mirrored when dY is positive. For example,
		// AniTime 900 gives 300, which becomes 60 for a star with positive dY.
		int Angle = m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime / 3;
		Angle %= 360;

		if( m_pDGData.m_UserSkill_StarInfo[StarIndex].dY > 0 )
			Angle = 360 - Angle;

		CanvasPoint.x = m_pDGData.m_UserSkill_StarInfo[StarIndex].nX;
		CanvasPoint.y = m_pDGData.m_UserSkill_StarInfo[StarIndex].nY - m_pDGData.m_nShowMapTop;

		if( m_pDGData.m_UserSkill_StarInfo[StarIndex].Size == 1 ) {
			// Sets the rotation pivot inside the big star bitmap per screen resolution. A listed
			// width with an unlisted height leaves the pivot at the Point default of 0,0.
			if( Def.DISPLAY_MODE_WIDTH == 480 && Def.DISPLAY_MODE_HEIGHT == 800 ) {
				BitmapPoint.x = 24;
				BitmapPoint.y = 24;
			} else {
				switch( Def.DISPLAY_MODE_WIDTH ) {
				case 240:
					if( Def.DISPLAY_MODE_HEIGHT == 400 ) {
						BitmapPoint.x = 12;
						BitmapPoint.y = 12;
					}
					break;
				case 320:
					if( Def.DISPLAY_MODE_HEIGHT == 480 ) {
						BitmapPoint.x = 15;
						BitmapPoint.y = 14;
					}
					break;
				case 480:
					if( Def.DISPLAY_MODE_HEIGHT == 854 ) {
						BitmapPoint.x = 24;
						BitmapPoint.y = 25;
					}
					break;
				case 540:
					if( Def.DISPLAY_MODE_HEIGHT == 960 ) {
						BitmapPoint.x = 26;
						BitmapPoint.y = 28;
					}
					break;
				case 600:
					if( Def.DISPLAY_MODE_HEIGHT == 1024 ) {
						BitmapPoint.x = 30;
						BitmapPoint.y = 30;
					}
					break;
				case 720:
					if( Def.DISPLAY_MODE_HEIGHT == 1280 ) {
						BitmapPoint.x = 36;
						BitmapPoint.y = 38;
					} else if( Def.DISPLAY_MODE_HEIGHT == 1184 ) {
						BitmapPoint.x = 36;
						BitmapPoint.y = 35;
					}
					break;
				// Widths 752 and 800 share pivots, and only the y offset depends on
				// Def.GALLAXY_NOTE.
				case 752: case 800:
					if( Def.DISPLAY_MODE_HEIGHT == 1280 || Def.DISPLAY_MODE_HEIGHT == 1232 ) {
						BitmapPoint.x = 39;
						if( Def.GALLAXY_NOTE )						
							BitmapPoint.y = 38;
						else
							BitmapPoint.y = 36;
					}
					break;
				default:
					BitmapPoint.x = 24;
					BitmapPoint.y = 24;
					break;
				}
			}

			// The star is drawn at its screen position, rotated by Angle around BitmapPoint.
			MyRotateDrawBitmap(CanvasPoint, m_pUserSkill.Big_Star, BitmapPoint, Angle);
		} else if( m_pDGData.m_UserSkill_StarInfo[StarIndex].Size == 2 ) {
			// Same resolution table as the big star, with the smaller pivots of the small star
			// bitmap.
			if( Def.DISPLAY_MODE_WIDTH == 480 && Def.DISPLAY_MODE_HEIGHT == 800 ) {
				BitmapPoint.x = 17;
				BitmapPoint.y = 17;
			} else {
				switch( Def.DISPLAY_MODE_WIDTH ) {
				case 240:
					if( Def.DISPLAY_MODE_HEIGHT == 400 ) {
						BitmapPoint.x = 8;
						BitmapPoint.y = 8;
					}
					break;
				case 320:
					if( Def.DISPLAY_MODE_HEIGHT == 480 ) {
						BitmapPoint.x = 11;
						BitmapPoint.y = 10;
					}
					break;
				case 480:
					if( Def.DISPLAY_MODE_HEIGHT == 854 ) {
						BitmapPoint.x = 17;
						BitmapPoint.y = 18;
					}
					break;
				case 540:
					if( Def.DISPLAY_MODE_HEIGHT == 960 ) {
						BitmapPoint.x = 19;
						BitmapPoint.y = 20;
					}
					break;
				case 600:
					if( Def.DISPLAY_MODE_HEIGHT == 1024 ) {
						BitmapPoint.x = 21;
						BitmapPoint.y = 21;
					}
					break;
				case 720:
					if( Def.DISPLAY_MODE_HEIGHT == 1280 ) {
						BitmapPoint.x = 25;
						BitmapPoint.y = 27;
					} else if( Def.DISPLAY_MODE_HEIGHT == 1184 ) {
						BitmapPoint.x = 25;
						BitmapPoint.y = 25;
					}
					break;
				case 752: case 800:
					if( Def.DISPLAY_MODE_HEIGHT == 1280 || Def.DISPLAY_MODE_HEIGHT == 1232 ) {
						BitmapPoint.x = 28;
						if( Def.GALLAXY_NOTE )						
							BitmapPoint.y = 27;
						else
							BitmapPoint.y = 26;
					}
					break;
				default:
					BitmapPoint.x = 17;
					BitmapPoint.y = 17;
					break;
				}
			}
			
			MyRotateDrawBitmap(CanvasPoint, m_pUserSkill.Small_Star, BitmapPoint, Angle);
		}

		// AniTime wraps at 3600, which keeps the 300-unit buckets in the range 0–11.
		m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime += m_pDGData.m_nTimeTerm;
		if( m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime >= 3600 )
			m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime = 0;

		int New_AniNum = m_pDGData.m_UserSkill_StarInfo[StarIndex].AniTime / 300;

		// Star Move Effect Add
		if( Old_AniNum != New_AniNum ) {
			// A moving effect is added each time AniTime enters a new 300-unit bucket. The wrap
			// from bucket 11 back to 0 also triggers it.
			m_pDGData.Add_UserSkill_Star_InMap_Moving_Effect(StarIndex);
		}

		return false;
	}

}
