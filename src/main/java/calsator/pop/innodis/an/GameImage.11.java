/*
 * Draws the fifth scenario cutscene frame by frame, and loads and releases the bitmaps used by
 * gameplay screens. Draw_Scenario_5 is a per-call state machine keyed on mScenario5.Step. It
 * advances on time accumulated in AniTime and DrumTime from the shared m_nTimeTerm. On its last
 * step it frees the scenario images, loads the stage select images and swaps the background music.
 * Every failure is reported the same way: m_pDGData.m_nGameState is set to 9000 and the method
 * returns true, while false means success. Loading_UserSkill_Image first clears the skill images
 * through FreeSurface_UserSkill_Image, and FreeSurface_Game_Play_Image releases that set along
 * with every other gameplay image group.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SCENARIO_1_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_5_IMAGE;
import calsator.pop.innodis.an.struct.UI_USER_SKILL_IMAGE;

/**
 * Holds the image sets for scenes and draws them through MyDrawBitmap, sharing game state and
 * sound through the GameData and GameSound singletons.
 */
public class GameImage{
	/**
	 * Must be set before Loading_UserSkill_Image runs, since that method resolves resources and
	 * the package name through it.
	 */
	public Context mContext = null;
	
	// GameData & GameSound Class
	GameData				m_pDGData = GameData.getInstance(mContext);
	/**
	 * m_pDGData supplies m_nTimeTerm, which drives every animation clock here, and m_nGameState,
	 * which these methods overwrite on failure or on a scene change.
	 */
	GameSound				m_pDGSound = GameSound.getInstance(mContext);
	
	/**
	 * mScenario5 must already hold its bitmaps and step counters before Draw_Scenario_5 is called,
	 * while m_pUserSkill is filled by Loading_UserSkill_Image.
	 */
	SCENARIO_1_IMAGE 			mScenario1;
    SCENARIO_5_IMAGE 			mScenario5;
	UI_USER_SKILL_IMAGE 		m_pUserSkill;
	
	// Returns true on failure, false when the frame was drawn
	boolean Draw_Scenario_5() {
		// Stays true on every failure path, so callers see true unless the frame completed. Only
		// the end of the else branch and the step 7 exit return false.
		boolean bRet = true;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		// The background fills the whole 480 by 800 target with no source rectangle. If it fails,
		// nothing else is drawn and the method falls through to return true.
		ScRt.top = 0;
		ScRt.bottom = 800;
		ScRt.left = 0;
		ScRt.right = 480;
		boolean r = MyDrawBitmap(mScenario5.Bg, ScRt);
		if (IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
		}
		else {
			int term = 10000;
			
			// In each step, HsRt picks the region of the image and ScRt the place it lands. Their
			// widths and heights match (380 by 278 here), so nothing is scaled. ScRt is reused
			// from the background call, so every field is set again.
			if (mScenario5.Step == 1) {
				HsRt.left = 0;
				HsRt.right = 380;
				HsRt.top = 0;
				HsRt.bottom = 278;
				ScRt.left = 0;
				ScRt.right = 380;
				ScRt.top = 261;
				ScRt.bottom = 539;
				r = MyDrawBitmap(mScenario5.Drum, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				// Blinks the overlay every 80 units of DrumTime. At 100, 100/80 is 1, which is
				// odd, so Drum2 draws; at 200 the quotient 2 is even, so it is hidden. At 0 it is
				// always hidden.
				if (mScenario5.DrumTime / 80 % 2 == 1) {
					HsRt.left = 0;
					HsRt.right = 119;
					HsRt.top = 0;
					HsRt.bottom = 168;
					ScRt.left = 234;
					ScRt.right = ScRt.left + 119;
					ScRt.top = 317;
					ScRt.bottom = ScRt.top + 168;
					r = MyDrawBitmap(mScenario5.Drum2, HsRt, ScRt);
					if (IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						return bRet;
					}
				}
				
				HsRt.left = 0;
				HsRt.right = 60;
				HsRt.top = 0;
				HsRt.bottom = 690;
				ScRt.left = 385;
				ScRt.right = 445;
				ScRt.top = 67;
				ScRt.bottom = 757;
				r = MyDrawBitmap(mScenario5.Text[0], HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				// Drum animation runs once started; after three hits go to the next step
				if (mScenario5.DrumTime > 0) {
					// DrumTime only advances once it is already positive, so the drum stays idle
					// while it is 0. Past 480 it resets to 0, and only at that moment is DrumCnt
					// checked. A third hit during a beat therefore moves to step 2 only after that
					// beat ends.
					mScenario5.DrumTime += m_pDGData.m_nTimeTerm;
					if (mScenario5.DrumTime > 480) {
						mScenario5.DrumTime = 0;
						if (mScenario5.DrumCnt >= 3) {
							mScenario5.Step++;
							mScenario5.AniTime = 0;
						}
					}
				}
			}
			else if (mScenario5.Step == 2) {
				HsRt.left = 0;
				HsRt.right = 219;
				HsRt.top = 0;
				HsRt.bottom = 458;
				ScRt.left = 165;
				ScRt.right = ScRt.left + 219;
				ScRt.top = 160;
				ScRt.bottom = ScRt.top + 458;
				r = MyDrawBitmap(mScenario5.BigEyeBase, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				// Picks one of three 90-pixel-wide frames laid side by side. AniTime 450 gives
				// frame 1 and columns 90 to 180. Anything from 900 on is held at frame 2, columns
				// 180 to 270.
				int frame = mScenario5.AniTime / 300;
				if (frame > 2) {
					frame = 2;
				}
				HsRt.left = frame * 90;
				HsRt.right = (frame + 1) * 90;
				HsRt.top = 0;
				HsRt.bottom = 250;
				ScRt.left = 224;
				ScRt.right = 314;
				ScRt.top = 265;
				ScRt.bottom = 515;
				r = MyDrawBitmap(mScenario5.BigEye, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				HsRt.left = 0;
				HsRt.right = 60;
				HsRt.top = 0;
				HsRt.bottom = 690;
				ScRt.left = 37;
				ScRt.right = 97;
				ScRt.top = 55;
				ScRt.bottom = 745;
				r = MyDrawBitmap(mScenario5.Text[1], HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				// Once AniTime passes 900, the eye animation has shown its last frame and the
				// scene moves to step 3.
				if (mScenario5.AniTime > 900) {
					mScenario5.Step++;
				}
			}
			else if (mScenario5.Step == 3) {
				HsRt.left = 0;
				HsRt.right = 366;
				HsRt.top = 0;
				HsRt.bottom = 467;
				ScRt.left = 114;
				ScRt.right = 480;
				ScRt.top = 185;
				ScRt.bottom = 652;
				r = MyDrawBitmap(mScenario5.Boss, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				HsRt.left = 0;
				HsRt.right = 60;
				HsRt.top = 0;
				HsRt.bottom = 690;
				ScRt.left = 37;
				ScRt.right = 97;
				ScRt.top = 55;
				ScRt.bottom = 745;
				r = MyDrawBitmap(mScenario5.Text[1], HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				// Steps 3 to 7 each hold until AniTime passes term, 10000 units. Each then resets
				// the clock so the next step gets its full time.
				if (mScenario5.AniTime > term) {
					mScenario5.Step++;
					mScenario5.AniTime = 0;
				}
			}
			else if (mScenario5.Step == 4) {
				HsRt.left = 0;
				HsRt.right = 366;
				HsRt.top = 0;
				HsRt.bottom = 467;
				ScRt.left = 114;
				ScRt.right = 480;
				ScRt.top = 185;
				ScRt.bottom = 652;
				r = MyDrawBitmap(mScenario5.Boss, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				// The shorter 450-pixel text strip runs from 175 to 625, so its centre at 400
				// matches the 690-pixel strips drawn from 55 to 745.
				HsRt.left = 0;
				HsRt.right = 60;
				HsRt.top = 0;
				HsRt.bottom = 450;
				ScRt.left = 37;
				ScRt.right = 97;
				ScRt.top = 175;
				ScRt.bottom = 625;
				r = MyDrawBitmap(mScenario5.Text[2], HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				if (mScenario5.AniTime > term) {
					mScenario5.Step++;
					mScenario5.AniTime = 0;
				}
			}
			else if (mScenario5.Step == 5) {
				HsRt.left = 0;
				HsRt.right = 366;
				HsRt.top = 0;
				HsRt.bottom = 467;
				ScRt.left = 114;
				ScRt.right = 480;
				ScRt.top = 185;
				ScRt.bottom = 652;
				r = MyDrawBitmap(mScenario5.Boss, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				HsRt.left = 0;
				HsRt.right = 60;
				HsRt.top = 0;
				HsRt.bottom = 690;
				ScRt.left = 37;
				ScRt.right = 97;
				ScRt.top = 55;
				ScRt.bottom = 745;
				r = MyDrawBitmap(mScenario5.Text[3], HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				if (mScenario5.AniTime > term) {
					mScenario5.Step++;
					mScenario5.AniTime = 0;
				}
			}
			else if (mScenario5.Step == 6) {
				HsRt.left = 0;
				HsRt.right = 366;
				HsRt.top = 0;
				HsRt.bottom = 467;
				ScRt.left = 114;
				ScRt.right = 480;
				ScRt.top = 185;
				ScRt.bottom = 652;
				r = MyDrawBitmap(mScenario5.Boss, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				HsRt.left = 0;
				HsRt.right = 60;
				HsRt.top = 0;
				HsRt.bottom = 690;
				ScRt.left = 37;
				ScRt.right = 97;
				ScRt.top = 55;
				ScRt.bottom = 745;
				r = MyDrawBitmap(mScenario5.Text[4], HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				if (mScenario5.AniTime > term) {
					mScenario5.Step++;
					mScenario5.AniTime = 0;
				}
			}
			else if (mScenario5.Step == 7) {
				HsRt.left = 0;
				HsRt.right = 366;
				HsRt.top = 0;
				HsRt.bottom = 467;
				ScRt.left = 114;
				ScRt.right = 480;
				ScRt.top = 185;
				ScRt.bottom = 652;
				r = MyDrawBitmap(mScenario5.Boss, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				HsRt.left = 0;
				HsRt.right = 60;
				HsRt.top = 0;
				HsRt.bottom = 450;
				ScRt.left = 37;
				ScRt.right = 97;
				ScRt.top = 175;
				ScRt.bottom = 625;
				r = MyDrawBitmap(mScenario5.Text[5], HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					return bRet;
				}
				
				// Scenario finished: move on to the stage select screen
				if (mScenario5.AniTime > term) {
					// Scenario images are released before the stage select set loads for the
					// current Constellation. If that load returns true, the same failure state is
					// set and the method returns true.
					Free_Scenario_Image(0);
					if (Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation)) {
						m_pDGData.m_nGameState = 9000;
						return bRet;
					}
					// On success, switches to game state 7200 and resets popup window 0. It
					// replaces the background music by closing the current track, loading BGM 5
					// and playing it. Returning here skips the AniTime update below.
					m_pDGData.m_nGameState = 7200;
					m_pDGData.Init_PopUp_Window_Info(0);
					m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
					m_pDGSound.Loading_BGM_Sound(5);
					m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
					return false;
				}
			}
			
			// Reached by every step that did not return early. This includes Step values outside 1
			// to 7, which draw only the background and keep the clock ticking.
			mScenario5.AniTime += m_pDGData.m_nTimeTerm;
			bRet = false;
		}
		return bRet;
	}
	
	/**
	 * Drops each skill image reference by setting it to null, leaving fields that are already null
	 * as they are, so calling it twice gives the same result as once. Loading_UserSkill_Image runs
	 * it first so a reload never keeps images from an earlier set.
	 */
	void FreeSurface_UserSkill_Image() {
		if( m_pUserSkill.Base != null ) {
			m_pUserSkill.Base = null;
		}
		if( m_pUserSkill.Recovery != null ) {
			m_pUserSkill.Recovery = null;
		}
		if( m_pUserSkill.Recovery_Ripple != null ) {
			m_pUserSkill.Recovery_Ripple = null;
		}
		if( m_pUserSkill.Shield != null ) {
			m_pUserSkill.Shield = null;

		}
		if( m_pUserSkill.Shield_Ripple != null ) {
			m_pUserSkill.Shield_Ripple = null;
		}
		if( m_pUserSkill.Star != null ) {
			m_pUserSkill.Star = null;
		}
		if( m_pUserSkill.Star_Ripple != null ) {
			m_pUserSkill.Star_Ripple = null;
			
		}
		if( m_pUserSkill.Icon != null ) {
			m_pUserSkill.Icon = null;
		}
		
		if(m_pUserSkill.Big_Star != null) {
			m_pUserSkill.Big_Star = null;
		}
		if(m_pUserSkill.Small_Star != null) {
			m_pUserSkill.Small_Star = null;
		}
		if(m_pUserSkill.Star_Move_Effect != null) {
			m_pUserSkill.Star_Move_Effect = null;
		}
		if(m_pUserSkill.Start_Touch_Effect != null) {
			m_pUserSkill.Start_Touch_Effect = null;
		}
		
		if(m_pUserSkill.ItemCountBox != null) {
			m_pUserSkill.ItemCountBox = null;
		}
		if(m_pUserSkill.ItemCountNum != null) {
			m_pUserSkill.ItemCountNum = null;
		}
		if(m_pUserSkill.ItemCountNumOff != null) {
			m_pUserSkill.ItemCountNumOff = null;
		}
		
		if(m_pUserSkill.ItemGaugeToggleButton != null) {
			m_pUserSkill.ItemGaugeToggleButton = null;
		}
	}
	
	/**
	 * Releases every gameplay image group in one pass through each group's own helper, including
	 * the skill images released above.
	 */
	void FreeSurface_Game_Play_Image() {
		FreeSurface_BackGround_Image();
		FreeSurface_MapOB_Image();
		FreeSurface_Bottom_UI_Image();
		FreeSurface_UserSkill_Image();
		FreeSurface_Wave_Image();
		FreeSurface_GodSpell_UI_Image();
		FreeSurface_StarPoint_Image();
		FreeSurface_Tier_Image();
		FreeSurface_All_Army_Image();
		FreeSurface_Common_Image();
		
		FreeSurface_All_Monster_Type_A_Image();
		FreeSurface_All_Monster_Type_B_Image();
		FreeSurface_All_Monster_Type_C_Image();
		FreeSurface_All_Monster_Type_D_Image();
		FreeSurface_All_Monster_Type_E_Image();
		FreeSurface_All_Monster_Type_F_Image();
		FreeSurface_All_Monster_Type_G_Image();
		FreeSurface_All_Monster_Type_H_Image();
		FreeSurface_All_Monster_Type_I_Image();
		FreeSurface_All_Monster_Type_J_Image();
		FreeSurface_All_Monster_Type_K_Image();
		
		FreeSurface_All_Monster_Type_A_S_Image();
		FreeSurface_All_Monster_Type_B_S_Image();
		FreeSurface_All_Monster_Type_C_S_Image();
		
		FreeSurface_All_Monster_Type_G_M_Image();
		
		FreeSurface_Bom_Army_Image(0, 1);
		FreeSurface_Monster_Common_Image();
		FreeSurface_Game_Play_Message_Image();
		FreeSurface_Game_Play_Common_Message_Image();
		FreeSurface_EndLine_Image();
		FreeSurface_GodTower_Image(1);  // GodTower Battle Image
		FreeSurface_Stage_Result_Image();
		
		FreeSurface_Monster_Weapon_Effect_Image();	// Monster Weapon Effect
		FreeSurface_Hp_Attack_Info_Image();	// Hp & Attack Info
		FreeSurface_ItemCard_Image();		// Item Card
		FreeSurface_MonDamageNum_Image();
		FreeSurface_Army_Table_Image();
		
		FreeSurface_Middle_Boss_Kaiser_Image();	// Kaiser MiddleBoss
		FreeSurface_Last_Boss_Tetis_Image(); // Tetis Last Boss Image
		FreeSurface_Last_Boss_Titan_Image(); // Titan Last Boss Image
		FreeSurface_Game_Ending_Image( 0, 1 );	// Game Ending Image
		
		FreeSurface_Monster_Start_Location_Msg_Image();
		
		FreeSurface_Tutorial_Image();
		FreeSurface_Infinity_Info_Image();	// Infinity Game Info
		
		FreeSurface_Guardian_Image();
		FreeSurface_Full_Version_Info_Image();
		
		// Popup window images are released for indices 0, 1 and 2.
		for(int i=0; i<3; ++i)
			FreeSurface_PopUp_Window_Image(i); // Pop up Window Image
		FreeSurface_Skip_Button_Image(); // Skip Button
		
		FreeSurface_Attack_Range_Image();
	}
	
	/**
	 * Loads the sixteen skill images in a fixed order, each only after the previous one succeeded.
	 * On the first null it sets m_nGameState to 9000 and returns true, and images loaded before
	 * that point stay assigned. It returns false only when all sixteen are present.
	 */
	boolean Loading_UserSkill_Image(int BgNum) {
		boolean m_bRet = true;
		Resources res = mContext.getResources();
		
		FreeSurface_UserSkill_Image();
		// BgNum picks the base image by a two-digit suffix: 3 becomes ui_skill_base03 and 12
		// becomes ui_skill_base12.
		String strResName = String.format("ui_skill_base%02d", BgNum);
		int resId = res.getIdentifier(strResName, "drawable", mContext.getPackageName());
	    
		// getIdentifier returns 0 when no drawable has that name, so an unknown BgNum fails before
		// any image loads. Every skill field is then still null from the free call above.
		if (resId == 0) {
			m_pDGData.m_nGameState = 9000; 

		}
		else {
			// Loading_Image_And_Change_Bmp_Image signals failure by returning null, and every
			// check that follows relies on that.
			m_pUserSkill.Base = Loading_Image_And_Change_Bmp_Image(resId);

			if (m_pUserSkill.Base == null) {
				m_pDGData.m_nGameState = 9000; 
			}
			else {
				m_pUserSkill.Recovery = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_skill_recovery);

				if (m_pUserSkill.Recovery == null) {
					m_pDGData.m_nGameState = 9000; 
				} 
				else {
					m_pUserSkill.Recovery_Ripple = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_skill_recovery_ripple);

					if (m_pUserSkill.Recovery_Ripple == null) {
						m_pDGData.m_nGameState = 9000; 
					} else {
						
						m_pUserSkill.Shield = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_skill_shield);

						if (m_pUserSkill.Shield == null) {
							m_pDGData.m_nGameState = 9000; 
						} else {

							m_pUserSkill.Shield_Ripple = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_skill_shield_ripple);

							if (m_pUserSkill.Shield_Ripple == null) {
								m_pDGData.m_nGameState = 9000; 
							} else {

								m_pUserSkill.Star = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_skill_star);

								if (m_pUserSkill.Star == null) {
									
									m_pDGData.m_nGameState = 9000; 
								} else {

									m_pUserSkill.Star_Ripple = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_skill_star_ripple);

									if (m_pUserSkill.Star_Ripple == null) {
										m_pDGData.m_nGameState = 9000; 
									} else {

										m_pUserSkill.Icon = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_skill_icon);

										if ( m_pUserSkill.Icon == null) {
											m_pDGData.m_nGameState = 9000; 
										} else {
											
											m_pUserSkill.Big_Star = Loading_Image_And_Change_Bmp_Image(R.drawable.big_star);	
											if( m_pUserSkill.Big_Star == null ) {	
												m_pDGData.m_nGameState = 9000; 
											} else {	
												m_pUserSkill.Small_Star = Loading_Image_And_Change_Bmp_Image(R.drawable.small_star);	
												if( m_pUserSkill.Small_Star == null ) {	
													m_pDGData.m_nGameState = 9000; 
												} else {	
													m_pUserSkill.Star_Move_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.star_move_effect);	
													if( m_pUserSkill.Star_Move_Effect == null ) {	
														m_pDGData.m_nGameState = 9000; 
													} else {		
														m_pUserSkill.Start_Touch_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.star_touch_effect);	
														if( m_pUserSkill.Start_Touch_Effect == null ) {	
															m_pDGData.m_nGameState = 9000; 
														} else {	
															// itemshop UI
															m_pUserSkill.ItemCountBox = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_itemcount_box);
															// The four item shop images also log a warning
															// numbered 13 to 16, matching their place in the
															// load order.
															if( m_pUserSkill.ItemCountBox == null ) {
																m_pDGData.m_nGameState = 9000;
																Log.w(getClass().getName(), "Loading_UserSkill_Image ------> 13");
															} else {
																m_pUserSkill.ItemCountNum = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_itemcount_num);
																if( m_pUserSkill.ItemCountNum == null ) {
																	m_pDGData.m_nGameState = 9000;
																	Log.w(getClass().getName(), "Loading_UserSkill_Image ------> 14");
																} else {
																	m_pUserSkill.ItemCountNumOff = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_itemcount_num_off);
																	if( m_pUserSkill.ItemCountNumOff == null ) {
																		m_pDGData.m_nGameState = 9000;
																		Log.w(getClass().getName(), "Loading_UserSkill_Image ------> 15");
																	} else { 
							 											m_pUserSkill.ItemGaugeToggleButton = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_gauge_toggle);
							 											if( m_pUserSkill.ItemGaugeToggleButton == null ) {
							 												m_pDGData.m_nGameState = 9000;
							 												Log.w(getClass().getName(), "Loading_UserSkill_Image ------> 16");
							 											} else
							 												m_bRet = false;
																	}
																}
															}
														}
													}	
												}	
											}
											
										}	
							 		}	
								}		
							}
						}
					}
				}
			}
		}
		return m_bRet;
	}
}
