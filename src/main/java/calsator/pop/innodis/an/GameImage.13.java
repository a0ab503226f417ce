/*
 * Loads, releases and draws game bitmaps held in two image structures. Loading_GodSpell_UI_Image
 * first clears every god-spell slot through FreeSurface_GodSpell_UI_Image. It then fills the slots
 * in a fixed order (button, blizzard, flame shower, thunder, tornado, sun) and stops at the first
 * missing resource or failed load. The two Draw_Infinity methods run per frame: one paints a
 * vertical combo counter from a digit strip, and the other steps a two-phase level-up animation
 * driven by MsgAniTime and GameData's m_nTimeTerm. Every method returns true on failure and false
 * on success, and most failure paths also set the shared GameData m_nGameState to 9000.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.INFINITY_INFO_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Must be assigned before Loading_GodSpell_UI_Image runs, because that method reads resources
	 * and the package name through it.
	 */
	public Context mContext = null;
	/**
	 * Shared game data. Failures write m_nGameState here, and the draw methods read the combo
	 * score and the frame time step from it.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	
	////////////////////////////////////////////////////////////////////
	//
	// 이미지 구조체들..
	//
	GOD_SPELL_UI_IMAGE m_pGodSpell;
	
	/**
	 * Holds the combo text, the digit strip, the two level-up message strips and MsgAniTime, the
	 * animation clock that Draw_Infinity_LevelUp_Message_Image carries from one call to the next.
	 */
	INFINITY_INFO_IMAGE m_pInfinityInfoImage;
	
	
	//*****************************************************************************
	//
	// 이미지 처리 함수들..
	//
	//*****************************************************************************
	
	
	boolean Loading_GodSpell_UI_Image() {
		// Returns true on failure and false only when every image loaded; on failure, images
		// already loaded stay assigned.
		Resources res = mContext.getResources();
		String resName;
		int resId;
		
		// Clearing first makes every "if null" guard below true, so each slot is reloaded on every
		// call rather than reused.
		FreeSurface_GodSpell_UI_Image();
		
		if(m_pGodSpell.Button == null) {
			// The button is loaded by a fixed resource id, with no name lookup.
			m_pGodSpell.Button	= Loading_Image_And_Change_Bmp_Image(R.drawable.ui_god_spell_button);
		}
		// A null bitmap here returns failure without touching m_nGameState, unlike the
		// missing-resource paths that follow.
		if(m_pGodSpell.Button == null) return true;
		
		//------------------------------------------------------------------------------------------------------------------------------
		//	
		//	눈보라...
		//
		//------------------------------------------------------------------------------------------------------------------------------
		if(m_pGodSpell.Blizzard.Smog == null) {
			m_pGodSpell.Blizzard.Smog = Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_blizzard_iceblade_smog);
		}
		if(m_pGodSpell.Blizzard.Smog == null) return true;
		
		// Two frames per effect, with names built from i + 1: i = 0 looks up
		// god_spell_blizzard_snow_1 and i = 1 looks up god_spell_blizzard_snow_2.
		for(int i=0; i<2; i++) {
			resName = String.format("god_spell_blizzard_snow_%d", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			// getIdentifier returns 0 when no drawable has that name, and that is treated as
			// fatal: the state is set to 9000 and the method reports failure.
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			if(m_pGodSpell.Blizzard.Snow[i] == null) {
				m_pGodSpell.Blizzard.Snow[i] = Loading_Image_And_Change_Bmp_Image(resId);
			}
			if(m_pGodSpell.Blizzard.Snow[i] == null) return true;
			
			
			//-------------------------------------------------------------------------------------
			
			
			resName = String.format("god_spell_blizzard_iceblade_%d", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			if(m_pGodSpell.Blizzard.IceBlade[i] == null) {
				m_pGodSpell.Blizzard.IceBlade[i] = Loading_Image_And_Change_Bmp_Image(resId);
			}
			if(m_pGodSpell.Blizzard.IceBlade[i] == null) return true;
			
			resName = String.format("god_spell_blizzard_iceblade_fragment_%d", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			if(m_pGodSpell.Blizzard.IceBladeFragment[i] == null) {
				m_pGodSpell.Blizzard.IceBladeFragment[i] = Loading_Image_And_Change_Bmp_Image(resId);
			}
			if(m_pGodSpell.Blizzard.IceBladeFragment[i] == null) return true;
			
			resName = String.format("god_spell_blizzard_iceblock_%d", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			if(m_pGodSpell.Blizzard.IceBlock[i] == null) {
				m_pGodSpell.Blizzard.IceBlock[i] = Loading_Image_And_Change_Bmp_Image(resId);
			}
			if(m_pGodSpell.Blizzard.IceBlock[i] == null) return true;
			

			resName = String.format("god_spell_blizzard_iceflower_%d", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			if(m_pGodSpell.Blizzard.IceFlower[i] == null) {
				m_pGodSpell.Blizzard.IceFlower[i] = Loading_Image_And_Change_Bmp_Image(resId);
			}
			if(m_pGodSpell.Blizzard.IceFlower[i] == null) return true;
			
			//-------------------------------------------------------------------------------------
		}
		
		
		
		//------------------------------------------------------------------------------------------------------------------------------
		//	
		//	불꽃 샤워....
		//
		//------------------------------------------------------------------------------------------------------------------------------
		if(m_pGodSpell.FlameShower.Ashes == null) {
			m_pGodSpell.FlameShower.Ashes	= Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_flameshower_ashes);
		}
		// Ashes, FlameMove and BottomFireEndSmoke are nested so each loads only if the one before
		// it succeeded. Any null falls to an else that returns failure without setting the game
		// state.
		if(m_pGodSpell.FlameShower.Ashes != null) {
			if(m_pGodSpell.FlameShower.FlameMove == null) {
				m_pGodSpell.FlameShower.FlameMove	= Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_flameshower_move);
			}
			
			if(m_pGodSpell.FlameShower.FlameMove != null) {
				if(m_pGodSpell.FlameShower.BottomFireEndSmoke == null) {
					m_pGodSpell.FlameShower.BottomFireEndSmoke	= Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_flameshower_bottom_fire_end_smok);
				}
				if(m_pGodSpell.FlameShower.BottomFireEndSmoke != null) {
					// Each pass loads the explosion, bottom fire and bottom fire end images for
					// frame i + 1, in that order.
					for(int i=0; i<2; i++) {
						resName = String.format("god_spell_flameshower_explosion_effect_%d", i + 1);
						resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
						// Same rule as the blizzard section: a missing name sets state 9000, while
						// a null bitmap below only returns failure.
						if(resId == 0) {
							m_pDGData.m_nGameState = 9000;
							
							return true;
						}
						
						if(m_pGodSpell.FlameShower.Explosion_Effect[i] == null) {
							m_pGodSpell.FlameShower.Explosion_Effect[i] = Loading_Image_And_Change_Bmp_Image(resId);
						}
						if(m_pGodSpell.FlameShower.Explosion_Effect[i] == null) return true;
						
						resName = String.format("god_spell_flameshower_bottom_fire_%d", i + 1);
						resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
						if(resId == 0) {
							m_pDGData.m_nGameState = 9000;
							
							return true;
						}
						
						if(m_pGodSpell.FlameShower.BottomFire[i] == null) {
							m_pGodSpell.FlameShower.BottomFire[i] = Loading_Image_And_Change_Bmp_Image(resId);
						}
						if(m_pGodSpell.FlameShower.BottomFire[i] == null) return true;
						
						resName = String.format("god_spell_flameshower_bottom_fire_end_%d", i + 1);
						resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
						if(resId == 0) {
							m_pDGData.m_nGameState = 9000;
							
							return true;
						}
						
						if(m_pGodSpell.FlameShower.BottomFireEnd[i] == null) {
							m_pGodSpell.FlameShower.BottomFireEnd[i] = Loading_Image_And_Change_Bmp_Image(resId);
						}
						if(m_pGodSpell.FlameShower.BottomFireEnd[i] == null) return true;
					}
				} else {
					return true;
				}
			} else {
				return true;
			}
		} else {
			return true;
		}
		

		//------------------------------------------------------------------------------------------------------------------------------
		//	
		//	번개.....
		//
		//------------------------------------------------------------------------------------------------------------------------------
		if(m_pGodSpell.Thunder.CloudElectric == null) {
			m_pGodSpell.Thunder.CloudElectric	= Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_thunder_cloud_electric);
		}
		// From the thunder section on, a null bitmap also sets state 9000 and logs a message
		// naming the image.
		if(m_pGodSpell.Thunder.CloudElectric == null) {
			m_pDGData.m_nGameState = 9000;
			
			OutputDebugString("God Spell Thunder Cloud Electric Error");
			
			return true;
		}
		
		if(m_pGodSpell.Thunder.LightCreate == null) {
			m_pGodSpell.Thunder.LightCreate = Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_thunder_light_create);
		}
		if(m_pGodSpell.Thunder.LightCreate == null) {
			m_pDGData.m_nGameState = 9000;

			OutputDebugString("God Spell Thunder Light Create Error");

			return true;
		}
		
		if(m_pGodSpell.Thunder.LightReady == null) {
			m_pGodSpell.Thunder.LightReady	= Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_thunder_light_ready);
		}
		if(m_pGodSpell.Thunder.LightReady == null) {
			m_pDGData.m_nGameState = 9000;

			OutputDebugString("God Spell Thunder Light Ready Error");

			return true;
		}
		
		if(m_pGodSpell.Thunder.LightEnd == null) {
			m_pGodSpell.Thunder.LightEnd = Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_thunder_light_end);
		}
		if(m_pGodSpell.Thunder.LightEnd == null) {
			m_pDGData.m_nGameState = 9000;

			OutputDebugString("God Spell Thunder Light End Error");

			return true;
		}
		
		for(int i=0; i<2; i++) {
			resName = String.format("god_spell_thunder_cloud_%d_create", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			
			// These array slots have no null guard, so the load runs on every call. The index sits
			// in the middle of the name, as in god_spell_thunder_cloud_1_create.
			m_pGodSpell.Thunder.CloudCreate[i] = Loading_Image_And_Change_Bmp_Image(resId);
			if(m_pGodSpell.Thunder.CloudCreate[i] == null) {
				m_pDGData.m_nGameState = 9000;
				
				OutputDebugString("God Spell Thunder Cloud Create Error");
				return true;
			}
			
			
			resName = String.format("god_spell_thunder_cloud_%d_blink", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			m_pGodSpell.Thunder.CloudBlink[i] = Loading_Image_And_Change_Bmp_Image(resId);
			if(m_pGodSpell.Thunder.CloudBlink[i] == null) {
				m_pDGData.m_nGameState = 9000;
				
				OutputDebugString("God Spell Thunder Cloud Blink Error");
				return true;
			}
			
			resName = String.format("god_spell_thunder_electric_shock_%d", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			m_pGodSpell.Thunder.ElectricShock[i] = Loading_Image_And_Change_Bmp_Image(resId);
			if(m_pGodSpell.Thunder.ElectricShock[i] == null) {
				m_pDGData.m_nGameState = 9000;
				
				OutputDebugString("God Spell Thunder Electric Shock Error");
				
				return true;
			}

			resName = String.format("god_spell_thunder_skeleton_%d", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			m_pGodSpell.Thunder.Skeleton[i] = Loading_Image_And_Change_Bmp_Image(resId);
			if(m_pGodSpell.Thunder.Skeleton[i] == null) {
				m_pDGData.m_nGameState = 9000;
				
				OutputDebugString("God Spell Thunder Skeleton Error");
				
				return true;
			}
		}
		
		// Lightning has three frames, god_spell_thunder_lightning_1 to _3, unlike the two-frame
		// arrays above.
		for(int i=0; i<3; i++) {
			resName = String.format("god_spell_thunder_lightning_%d", i + 1);
			resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				
				return true;
			}
			
			m_pGodSpell.Thunder.Lightning[i] = Loading_Image_And_Change_Bmp_Image(resId);
			if(m_pGodSpell.Thunder.Lightning[i] == null) {
				m_pDGData.m_nGameState = 9000;
				
				OutputDebugString("God Spell Thunder Lightning Error");
				
				return true;
			}
		}
		

		//------------------------------------------------------------------------------------------------------------------------------
		//	
		//	회오리...
		//
		//------------------------------------------------------------------------------------------------------------------------------
		if(m_pGodSpell.Tornado.TornadoCreate == null) {
			m_pGodSpell.Tornado.TornadoCreate = Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_tornado_create);
		}
		// Tornado and sun images are single bitmaps loaded by fixed id, and each failure sets
		// state 9000 and logs its own message.
		if(m_pGodSpell.Tornado.TornadoCreate == null) {
			m_pDGData.m_nGameState = 9000;
			
			OutputDebugString("God Spell Tornado Create Error");
			
			return true;
		}
		
		if(m_pGodSpell.Tornado.TornadoMove == null) {
			m_pGodSpell.Tornado.TornadoMove	= Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_tornado_move);
		}
		if(m_pGodSpell.Tornado.TornadoMove == null) {
			m_pDGData.m_nGameState = 9000;
			
			OutputDebugString("God Spell Tornado Move Error");
			
			return true;
		}
		
		if(m_pGodSpell.Tornado.TornadoDeath == null) {
			m_pGodSpell.Tornado.TornadoDeath = Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_tornado_death);
		}
		if(m_pGodSpell.Tornado.TornadoDeath == null) {
			m_pDGData.m_nGameState = 9000;
			
			OutputDebugString("God Spell Tornado Death Error");
			
			return true;
		}
		
		if(m_pGodSpell.Tornado.TornadoDust == null) {
			m_pGodSpell.Tornado.TornadoDust = Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_tornado_dust);
		}
		if(m_pGodSpell.Tornado.TornadoDust == null) {
			m_pDGData.m_nGameState = 9000;
			
			OutputDebugString("God Spell Tornado Dust Error");
			
			return true;
		}


		//------------------------------------------------------------------------------------------------------------------------------
		//	
		//	해...
		//
		//------------------------------------------------------------------------------------------------------------------------------
		if(m_pGodSpell.Sun.Sun == null) {
			m_pGodSpell.Sun.Sun = Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_sun);
		}
		if(m_pGodSpell.Sun.Sun == null) {
			m_pDGData.m_nGameState = 9000;
			
			OutputDebugString("God Spell Sun Error");
			
			return true;
		}
		
		if(m_pGodSpell.Sun.SunAround == null) {
			m_pGodSpell.Sun.SunAround = Loading_Image_And_Change_Bmp_Image(R.drawable.god_spell_sun_around);
		}
		if(m_pGodSpell.Sun.SunAround == null) {
			m_pDGData.m_nGameState = 9000;
			
			OutputDebugString("God Spell Sun Around Error");
			
			return true;
		}
		
		// Reached only when every image above loaded.
		return false;
	}

	/**
	 * Drops every reference in m_pGodSpell. It clears exactly the slots the loader fills, with the
	 * same loop bounds of 2 and 3, so the two methods must change together when an image is added.
	 */
	void FreeSurface_GodSpell_UI_Image() {
		//
		// UI Button.
		//
		if(m_pGodSpell.Button != null) {m_pGodSpell.Button = null;}
		
		
		//
		//	눈보라...
		//
		if(m_pGodSpell.Blizzard.Smog != null) {m_pGodSpell.Blizzard.Smog = null;}
		
		for(int i=0; i<2; i++) {
			if(m_pGodSpell.Blizzard.Snow[i] != null) {m_pGodSpell.Blizzard.Snow[i] = null;}
			if(m_pGodSpell.Blizzard.IceBlade[i] != null) {m_pGodSpell.Blizzard.IceBlade[i] = null;}
			if(m_pGodSpell.Blizzard.IceBladeFragment[i] != null) {m_pGodSpell.Blizzard.IceBladeFragment[i] = null;}
			if(m_pGodSpell.Blizzard.IceBlock[i] != null) {m_pGodSpell.Blizzard.IceBlock[i] = null;}
			if(m_pGodSpell.Blizzard.IceFlower[i] != null) {m_pGodSpell.Blizzard.IceFlower[i] = null;}
		}
		
		
		//
		//	불꽃 샤워....
		//
		if(m_pGodSpell.FlameShower.Ashes != null) {m_pGodSpell.FlameShower.Ashes = null;}
		if(m_pGodSpell.FlameShower.FlameMove != null) {m_pGodSpell.FlameShower.FlameMove = null;}
		if(m_pGodSpell.FlameShower.BottomFireEndSmoke != null) {m_pGodSpell.FlameShower.BottomFireEndSmoke = null;}
		
		for(int i=0; i<2; i++) {
			if(m_pGodSpell.FlameShower.Explosion_Effect[i] != null) {m_pGodSpell.FlameShower.Explosion_Effect[i] = null;}
			if(m_pGodSpell.FlameShower.BottomFire[i] != null) {m_pGodSpell.FlameShower.BottomFire[i] = null;}
			if(m_pGodSpell.FlameShower.BottomFireEnd[i] != null) {m_pGodSpell.FlameShower.BottomFireEnd[i] = null;}
		}
		
		
		//
		//	번개...
		//
		m_pGodSpell.Thunder.CloudElectric = null;
		m_pGodSpell.Thunder.LightCreate = null;
		m_pGodSpell.Thunder.LightReady = null;
		m_pGodSpell.Thunder.LightEnd = null;
		for(int i=0; i<2; i++) {
			m_pGodSpell.Thunder.CloudCreate[i] = null;
			m_pGodSpell.Thunder.CloudBlink[i] = null;
			m_pGodSpell.Thunder.ElectricShock[i] = null;
			m_pGodSpell.Thunder.Skeleton[i] = null;
		}
		for(int i=0; i<3; i++) {
			m_pGodSpell.Thunder.Lightning[i] = null;
		}
		
		
		//
		//	회오리...
		//
		m_pGodSpell.Tornado.TornadoCreate = null;
		m_pGodSpell.Tornado.TornadoMove = null;
		m_pGodSpell.Tornado.TornadoDeath = null;
		m_pGodSpell.Tornado.TornadoDust = null;
		
		//
		//	해...
		//
		m_pGodSpell.Sun.Sun = null;
		m_pGodSpell.Sun.SunAround = null;
	}
	
	
	/**
	 * Draws the combo label at screen x 329..354, y 8..99, then the combo count below it, one
	 * digit per 20-pixel row.
	 */
	boolean Draw_Infinity_Combo_Info_Image() {
		MYRECT	ScRt = new MYRECT();
		MYRECT	HsRt = new MYRECT();
		
		boolean r;
		String strNum;
		
		////////////////////////////////////////////////////////////////////////////////////////////////
		//
		//
		// 콤보.. 텍스트 -> using. 화면 좌표계.
		//
		ScRt.left	= 329;	ScRt.right	= ScRt.left + 25; 
		ScRt.top	= 8;
		ScRt.bottom	= ScRt.top + 91;
		
		// This two-argument call passes no source rectangle, so ComboText is drawn into ScRt
		// without picking a sub-rectangle.
		r = MyDrawBitmap(m_pInfinityInfoImage.ComboText, ScRt);
		if(IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			
			OutputDebugString("Draw Infinity Mode Combo Text Error");
			
			return true;
		}
		
		// The shown count is MonDeathScore minus one, floored at 0. A score of 13 shows 12, and a
		// score of 0 or 1 shows 0, so the string never has a minus sign.
		if(m_pDGData.m_InfinityPlayInfo.MonDeathScore > 1) {
			strNum = String.format("%d", (m_pDGData.m_InfinityPlayInfo.MonDeathScore - 1));
		} else {
			strNum = String.format("%d", (0));
		}
		char [] ComboNum = strNum.toCharArray();
		
		// The source column is 25 wide, matching ScRt's x range of 329..354. Only the vertical
		// spans change per digit.
		HsRt.left	= 0;	HsRt.right	= 25;
		ScRt.left	= 329;	ScRt.right	= ScRt.left + 25; 
		
		int len = strNum.length();
		
		// One digit per 20 pixel row, drawn top to bottom.
		for(int i=0; i<len; i++) {
			// Together the two tests accept exactly the characters '0' to '9'.
			if(	(ComboNum[i] >= '1' && ComboNum[i] <= '9') ||
					(ComboNum[i] == '0') ) {
				// The digit strip stacks 0 to 9 vertically, 20 pixels each. For "12", '1' takes
				// source y 20..40 drawn at screen y 105..125, and '2' takes source y 40..60 drawn
				// at 125..145.
				HsRt.top		= (ComboNum[i] - '0') * 20;
				HsRt.bottom		= HsRt.top + 20;
				ScRt.top		= (i*20) + 105;
				ScRt.bottom		= ScRt.top + 20; 
				
				// A digit whose rectangles fail the size check is skipped silently, and the loop
				// moves on to the next digit.
				if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
					r = MyDrawBitmap(m_pInfinityInfoImage.ComboNumber, HsRt, ScRt);
					if(IsFailed(r)) {
						m_pDGData.m_nGameState = 9000;
						
						OutputDebugString("Draw Infinity Combo Number Error");
						
						return true;
					}
				}
			}
		}
		
		return false;
	}

	/**
	 * Picks a phase from MsgAniTime: 0 to 9999 plays the 16-frame first strip, and 10000 or more
	 * plays the second strip. A negative value matches neither branch, so nothing is drawn and the
	 * method returns false.
	 */
	boolean Draw_Infinity_LevelUp_Message_Image() {
		MYRECT	ScRt = new MYRECT();
		MYRECT	HsRt = new MYRECT();
		
		int AniNum;
		boolean r;
		
		// 70 per frame, 16 frames -> 1120 애니메이션 진행시간...
		// 레벨업 메시지 처리...
		////////////////////////////////////////////////////////////////////////////////////////////////
		if((m_pInfinityInfoImage.MsgAniTime >= 0 && m_pInfinityInfoImage.MsgAniTime < 10000) ) {
			// Frames advance every 70 time units. For example, MsgAniTime 735 gives frame 10,
			// which is source x 700..770.
			AniNum = m_pInfinityInfoImage.MsgAniTime / 70;
			
			if(AniNum < 0) {AniNum = 0;}
			else if(AniNum >= 16) {AniNum = 15;}
			
			// Frames sit side by side in the strip, 70 wide and 284 tall, and are drawn at screen
			// x 261..331, y 258..542.
			HsRt.left		= (70 * AniNum);
			HsRt.right		= HsRt.left + 70;
			HsRt.top		= 0;
			HsRt.bottom		= 284;
			
			ScRt.left		= 261;
			ScRt.right		= ScRt.left + 70; 
			ScRt.top		= 258;
			ScRt.bottom		= ScRt.top + 284;
			
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pInfinityInfoImage.LevelUpMsg[0], HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
				
					OutputDebugString("Draw Infinity LevelUp Text 1 Error");
				
					return true;
				}
			}
			
			// The clock advances after drawing, so this call showed the frame for the time before
			// the step.
			m_pInfinityInfoImage.MsgAniTime += m_pDGData.m_nTimeTerm;
			// 16 frames × 70 = 1120. Jumping to exactly 10000 makes the second phase start at its
			// frame 0. Because the jump follows the step in the same call, phase one never draws
			// with a time of 1120 or more.
			if(m_pInfinityInfoImage.MsgAniTime >= 1120) {
				m_pInfinityInfoImage.MsgAniTime = 10000;
			}
		} else if(m_pInfinityInfoImage.MsgAniTime >= 10000) {
			// The second phase counts from 10000 in steps of 70. For example, MsgAniTime 10210
			// gives frame 3, which is source x 246..328, with frames 82 wide.
			AniNum = (m_pInfinityInfoImage.MsgAniTime - 10000) / 70;
			
			if(AniNum < 0) {AniNum = 0;}
			else if(AniNum >= 5) {AniNum = 15;}
			
			HsRt.left		= (82 * AniNum);
			HsRt.right		= HsRt.left + 82;
			HsRt.top		= 0;
			HsRt.bottom		= 284;
			
			ScRt.left		= 261;
			ScRt.right		= ScRt.left + 82; 
			ScRt.top		= 258;
			ScRt.bottom		= ScRt.top + 284;
			
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
				r = MyDrawBitmap(m_pInfinityInfoImage.LevelUpMsg[1], HsRt, ScRt);
				if(IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
				
					OutputDebugString("Draw Infinity LevelUp Text 2 Error");
				
					return true;
				}
			}
			
			m_pInfinityInfoImage.MsgAniTime += m_pDGData.m_nTimeTerm;
			// Five frames of 70 units end at 10350. Setting -1 puts the clock below both ranges,
			// so later calls draw nothing until MsgAniTime is set to 0 or more again.
			if(m_pInfinityInfoImage.MsgAniTime >= 10350) {
				m_pInfinityInfoImage.MsgAniTime = -1;
			}
		}
		
		return false;
	}
}
