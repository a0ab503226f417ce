/*
 * Plays a multi-stage game ending frame by frame, and animates map monsters. Each ending draw call
 * renders the current stage, adds the frame's m_nTimeTerm to ShowTime, and at fixed thresholds
 * calls Loading_Game_Ending_Image to swap in the next images. It then moves the game state from
 * 7400 to 7401 to 7402 and finally back to the main menu. The loader and the drawers share
 * m_pEndingImage, so each stage loads its bitmaps before the draw that reads them. Any load or
 * draw failure stores 9000 in the game state and returns true. The two monster methods step a map
 * monster's sprite strip using that monster's own AniTime.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SHOW_GAME_ENDING_IMAGE;

// Loads the game ending images and draws the ending sequences and the monster
// standby and moving animations. Members of this class used here:
//   void OutputDebugString(String Message)
//   boolean MyDrawBitmap(Bitmap DrawBmp, MYRECT ScreenRect)
//   boolean MyDrawBitmap(Bitmap DrawBmp, MYRECT BmpRect, MYRECT ScreenRect)
//   boolean MyRotateDrawBitmap(Bitmap DrawBmp, Rect srcRect, Rect destRect, Point BitmapPoint, int Angle)
//   Bitmap Loading_Image_And_Change_Bmp_Image(int resId)
//   void FreeSurface_BackGround_Image()
//   int Check_Blt_Image_Size(MYRECT HsRt, MYRECT ScRt)
//   void FreeSurface_Game_Play_Image()
//   MONSTER_IMAGE[] Get_Monster_Image_Address(int MonsterType)
//   boolean IsFailed(boolean r)
//   boolean Loading_Main_Menu_Image(int BgNum)
//   void FreeSurface_Game_Play_Message_Image()
//   void FreeSurface_PopUp_Window_Image(int Index)
//   void FreeSurface_Game_Ending_Image(int Type, int IsInit)
public class GameImage {
	/**
	 * The loader reads Resources and the package name from this context, so it must be set before
	 * Loading_Game_Ending_Image runs.
	 */
	public Context mContext = null;

	GameData m_pDGData = GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	
	/**
	 * Holds the current ending bitmaps (BasicObject, AniObject, Text) and the stage clock
	 * ShowTime; it is written by the loader and read and advanced by the three stage drawers.
	 */
	SHOW_GAME_ENDING_IMAGE m_pEndingImage;
	
	/**
	 * Both counters are only reset here, to zero, when the ending hands control back to the main
	 * menu.
	 */
	int    m_nAniNum;
	int    m_nShowSumTick;
	
	/**
	 * Type selects which bitmaps to load. Before loading, it frees only the groups it replaces, so
	 * images from the other groups stay drawable. Returns true after storing state 9000 on any
	 * failure; a Type outside 1 to 15 loads nothing and returns false.
	 */
	boolean Loading_Game_Ending_Image(int Type)
	{
		Bitmap TempImage;
		Resources res = mContext.getResources();
		
		if (Type == 1)
		{
			// Group 1 is released before BasicObject is overwritten, so the previous basic image
			// is not left loaded.
			FreeSurface_Game_Ending_Image(1,0);
			TempImage = Loading_Image_And_Change_Bmp_Image(R.drawable.game_ending_basic_1);
			m_pEndingImage.BasicObject = TempImage;
			if(m_pEndingImage.BasicObject == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Gmae Ending Boss Image 1 Error");
				return true;
			}
		}
		else if (Type == 2)
		{
			// Type 2 replaces both the basic image and the six animation objects drawn during the
			// second phase of stage 1.
			FreeSurface_Game_Ending_Image(1,0);
			FreeSurface_Game_Ending_Image(2,0);
			TempImage = Loading_Image_And_Change_Bmp_Image(R.drawable.game_ending_basic_2);
			m_pEndingImage.BasicObject = TempImage;
			if (m_pEndingImage.BasicObject == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Gmae Ending Boss Image 2 Error");
				return true;
			}
			int resId;
			for(int i = 0; i < 6; i++)
			{
				// Resource names are built at runtime: i = 0..5 gives suffixes 1..6. getIdentifier
				// returns 0 for a missing drawable, and that is treated as failure without a log
				// line.
				String strTemp = String.format("game_ending_aniobject_1_%d", i+1);
				resId = res.getIdentifier(strTemp, "drawable", mContext.getPackageName());
				if(resId == 0) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				TempImage = Loading_Image_And_Change_Bmp_Image(resId);
				m_pEndingImage.AniObject[i] = TempImage;
				if (m_pEndingImage.AniObject[i] == null)
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Gmae Ending Animation Error");
					return true;
				}
			}
		}
		else if (Type == 3)
		{
			FreeSurface_Game_Ending_Image(1,0);
			TempImage = Loading_Image_And_Change_Bmp_Image(R.drawable.game_ending_basic_3);
			m_pEndingImage.BasicObject = TempImage;
			if(m_pEndingImage.BasicObject == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Gmae Ending Boss Image 1 Error");
				return true;
			}
		}
		else if (Type == 4)
		{
			FreeSurface_Game_Ending_Image(1,0);
			FreeSurface_Game_Ending_Image(2,0);
			TempImage = Loading_Image_And_Change_Bmp_Image(R.drawable.game_ending_basic_4);
			m_pEndingImage.BasicObject = TempImage;
			if(m_pEndingImage.BasicObject == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Gmae Ending Eye Background Image Error");
				return true;
			}
			// The drawer for stage 2 uses slot 0 as the rotated vertical strip and slot 1 as the
			// three-frame horizontal strip, so this slot order must match.
			TempImage = Loading_Image_And_Change_Bmp_Image(R.drawable.game_ending_aniobject_2_2);
			m_pEndingImage.AniObject[0] = TempImage;
			if (m_pEndingImage.AniObject[0] == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Gmae Ending Meteor Animation Error");
				return true;
			}
			TempImage = Loading_Image_And_Change_Bmp_Image(R.drawable.game_ending_aniobject_2_1);
			m_pEndingImage.AniObject[1] = TempImage;
			if (m_pEndingImage.AniObject[1] == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Gmae Ending Eye Image Error");
				return true;
			}
		}
		else if (Type >= 5 && Type < 15)
		{
			// Only the text group is freed, so the stage 2 basic and animation images keep drawing
			// while the text changes; for example, Type 5 loads game_ending_text_1 and Type 14
			// loads game_ending_text_10.
			FreeSurface_Game_Ending_Image(3,0);
			String strTemp = String.format("game_ending_text_%d", Type-4);
			int resId = res.getIdentifier(strTemp, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
			TempImage = Loading_Image_And_Change_Bmp_Image(resId);
			m_pEndingImage.Text = TempImage;
			if (m_pEndingImage.Text == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Gmae Ending Text Image Error");
				return true;
			}
		}
		else if (Type == 15)
		{
			FreeSurface_Game_Ending_Image(1,0);
			FreeSurface_Game_Ending_Image(3,0);
			TempImage = Loading_Image_And_Change_Bmp_Image(R.drawable.game_ending_basic_5);
			m_pEndingImage.BasicObject = TempImage;
			if(m_pEndingImage.BasicObject == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Gmae Ending Eye Background Image Error");
				return true;
			}
			// Type 15 maps to game_ending_text_11, the text drawn during stage 3.
			String strTemp = String.format("game_ending_text_%d", Type-4);
			int resId = res.getIdentifier(strTemp, "drawable", mContext.getPackageName());
			if(resId == 0) {
				m_pDGData.m_nGameState = 9000;
				return true;
			}
			TempImage = Loading_Image_And_Change_Bmp_Image(resId);
			m_pEndingImage.Text = TempImage;
			if (m_pEndingImage.Text == null)
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Gmae Ending Text Image Error");
				return true;
			}
		}
		return false;
	}
	
	/**
	 * States other than 7400, 7401 and 7402 draw nothing and report success.
	 */
	boolean Draw_Show_Game_Ending_Image()
	{
		if (m_pDGData.m_nGameState == 7400) 
		{
			if(Draw_Show_Game_Ending_1_Image()) return true;
		}
		else if (m_pDGData.m_nGameState == 7401)  
		{
			if( Draw_Show_Game_Ending_2_Image()) return true;
		}
		else if (m_pDGData.m_nGameState == 7402)
		{
			if(Draw_Show_Game_Ending_3_Image()) return true;
		}
		
		return false;
	}

	/**
	 * ShowTime picks the phase: below 2000 the basic image alone; from 2000 the basic image plus
	 * animation objects appearing one by one; from 30000 a three-frame strip. Values between 20000
	 * and 30000 are never held, because the second phase jumps straight to 30000.
	 */
	boolean Draw_Show_Game_Ending_1_Image()
	{
		// Object i is drawn once ShowTime reaches AddAniTime[i] + 1000; for example, object 0 at
		// 1100 and object 5 at 6000. Objects 0 and 1 (1100 and 2000) are visible as soon as the
		// second phase starts.
		int AddAniTime[] = {100, 1000, 2000, 3000, 4000, 5000};
		// Width/height and top-left screen position per object, indexed like AniObject.
		final int ImgSize[][] = {{43,212},{88,138},{163,138},{87,177},{151,241},{88,227}};
		final int ImgPoint[][] = {{259,146},{329,248},{79, 248},{329,477},{98,414},{237,146}};
		int i, AniNum;
		boolean r;
		MYRECT ScRt = new MYRECT();
		if (m_pEndingImage.ShowTime < 2000) 	
		{
			ScRt.left  = 58;
			ScRt.right = ScRt.left + 363;
			ScRt.top   = 146;
			ScRt.bottom= ScRt.top  + 508;
			
			r = MyDrawBitmap(m_pEndingImage.BasicObject, ScRt);
			if (IsFailed(r)) 
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Show Game Ending Image Boss(1) Draw Error");
				return true;
			}
			m_pEndingImage.ShowTime += m_pDGData.m_nTimeTerm;
			// Clamping to exactly 2000 starts the next phase on its boundary. Loading Type 2 swaps
			// BasicObject for the image drawn behind the objects.
			if (m_pEndingImage.ShowTime >= 2000)
			{
				m_pEndingImage.ShowTime = 2000;
				if (Loading_Game_Ending_Image(2))
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}
		else if (m_pEndingImage.ShowTime >= 2000 && m_pEndingImage.ShowTime < 20000) 
		{
			ScRt.left  = 58;
			ScRt.right = ScRt.left + 363;
			ScRt.top   = 146;
			ScRt.bottom= ScRt.top  + 508;
			
			r = MyDrawBitmap(m_pEndingImage.BasicObject, ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Show Game Ending Image Boss(1) Draw Error");
				return true;
			}
		
			for (i = 0; i < 6; i++)
			{
				if (m_pEndingImage.ShowTime >= AddAniTime[i] + 1000)
				{
					ScRt.left  = ImgPoint[i][0];
					ScRt.right = ScRt.left + ImgSize[i][0];
					ScRt.top   = ImgPoint[i][1];
					ScRt.bottom = ScRt.top + ImgSize[i][1];
					
					r = MyDrawBitmap(m_pEndingImage.AniObject[i], ScRt);
					if (IsFailed(r))
					{
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Show Game Ending Image AniObject Draw Error");
						return true;
					}
				}
			}
			
			m_pEndingImage.ShowTime += m_pDGData.m_nTimeTerm;
			// AddAniTime[5] + 2000 = 7000, so the jump happens once the last object has been
			// visible for 1000. Type 3 then supplies the strip used from 30000.
			if (m_pEndingImage.ShowTime >= AddAniTime[5] + 2000) 
			{
				m_pEndingImage.ShowTime = 30000;
				if (Loading_Game_Ending_Image(3))
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}
		else if (m_pEndingImage.ShowTime >= 30000)  
		{
			// The frame is (ShowTime - 30000) / 500, clamped to 0..2, and selects a 370-wide
			// source column; for example, ShowTime 31200 gives frame 2, source x 740 to 1110.
			AniNum = (m_pEndingImage.ShowTime - 30000) / 500;
			MYRECT HsRt = new MYRECT();
			
			if (AniNum < 0) AniNum = 0;
			else if (AniNum >= 3) AniNum = 2;
			HsRt.left  = AniNum * 370;
			HsRt.right = HsRt.left + 370;
			HsRt.top   = 0;
			HsRt.bottom= 285;
			
			ScRt.left  = 0;
			ScRt.right = ScRt.left + 370;
			ScRt.top   = 260;
			ScRt.bottom= ScRt.top + 285;
			r = MyDrawBitmap(m_pEndingImage.BasicObject, 
				HsRt, 
				ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Show Game Ending Image Drums Draw Error");
				return true;
			}
			
			m_pEndingImage.ShowTime += m_pDGData.m_nTimeTerm;
			// After 1500 of the strip, the state moves to 7401 and the clock restarts at 0. Type 4
			// loads the basic image and the two strips that Draw_Show_Game_Ending_2_Image expects.
			if (m_pEndingImage.ShowTime >= 31500) 
			{
				m_pDGData.m_nGameState = 7401;
				m_pEndingImage.ShowTime = 0;
				if (Loading_Game_Ending_Image(4))
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * The basic image is drawn on every call. ShowTime then picks the overlay: below 1000 the
	 * rotated strip (only while below 600); from 1000 the three-frame strip advancing; from 2000
	 * its last frame held, plus the text, whose image changes over time.
	 */
	boolean Draw_Show_Game_Ending_2_Image()
	{
		int AniNum;
		int Old_AniNum;
		boolean r;
		
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		ScRt.left  = 165;    
		ScRt.right = ScRt.left + 219;
		ScRt.top   = 160;
		ScRt.bottom= ScRt.top  + 458;
		
		r = MyDrawBitmap(m_pEndingImage.BasicObject,
			ScRt);
		if (IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Show Game Ending Image Drums Draw Error");
			return true;
		}
		
		if (m_pEndingImage.ShowTime < 1000)  
		{
			if (m_pEndingImage.ShowTime < 600)  
			{
				Rect MeteorRect = new Rect();
				Point BitmapPoint = new Point();
				Point BasicPoint  = new Point();
				// The frame is ShowTime / 100, clamped to 0..5, and selects a 400-tall row of the
				// vertical strip; for example, ShowTime 250 gives frame 2, rows 800 to 1200.
				AniNum = m_pEndingImage.ShowTime / 100;
				if (AniNum < 0) AniNum = 0;
				else if (AniNum >= 6) AniNum = 5;
				MeteorRect.left = 0;
				MeteorRect.right = 12;
				MeteorRect.top = AniNum * 400;
				MeteorRect.bottom = AniNum * 400 + 400;
			
				// The 12x400 slice is drawn rotated by 45 around the point (0, 6) in the bitmap.
				BitmapPoint.x = 0;
				BitmapPoint.y = 6;
				Rect destRect = new Rect();
				
				destRect.left  = 95;    
				destRect.right = destRect.left + 12;
				destRect.top   = 263;
				destRect.bottom= destRect.top  + 400;
				int angle = 45;
				MyRotateDrawBitmap(m_pEndingImage.AniObject[0], MeteorRect, destRect, BitmapPoint, angle);
			}
			m_pEndingImage.ShowTime += m_pDGData.m_nTimeTerm;
			if (m_pEndingImage.ShowTime >= 1000)
			{
				// Clamping to 1000 makes the second phase start at its first frame.
				m_pEndingImage.ShowTime = 1000;
			}
		}
		else if (m_pEndingImage.ShowTime >= 1000 && m_pEndingImage.ShowTime < 2000)
		{
			// The frame is (ShowTime - 1000) / 200, clamped to 0..2, so the last frame (source x
			// 180) is shown from 1400 until 2000.
			AniNum = (m_pEndingImage.ShowTime - 1000) / 200;
			if (AniNum < 0) AniNum = 0;
			else if (AniNum >= 3) AniNum = 2;
			HsRt.left = AniNum * 90;
			HsRt.right= HsRt.left + 90;
			HsRt.top  = 0;
			HsRt.bottom=250;
			
			ScRt.left = 224;
			ScRt.right= ScRt.left + 90;
			ScRt.top  = 265;
			ScRt.bottom=ScRt.top  + 250;
			r = MyDrawBitmap(m_pEndingImage.AniObject[1],
				HsRt,
				ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Show Game Ending Image Eye Draw Error");
				return true;
			}
			m_pEndingImage.ShowTime += m_pDGData.m_nTimeTerm;
			if (m_pEndingImage.ShowTime >= 2000)
			{
				// Type 5 loads the first text image before the text phase begins drawing it.
				m_pEndingImage.ShowTime = 2000;
				if (Loading_Game_Ending_Image(5))
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
			}
		}
		else if (m_pEndingImage.ShowTime >= 2000)  
		{
			// Source x 180 is frame 2, the same final frame the previous phase ended on.
			HsRt.left = 180;
			HsRt.right= HsRt.left + 90;
			HsRt.top  = 0;
			HsRt.bottom=250;
			
			ScRt.left = 224;
			ScRt.right= ScRt.left + 90;
			ScRt.top  = 265;
			ScRt.bottom=ScRt.top  + 250;
			
			r = MyDrawBitmap(m_pEndingImage.AniObject[1],
				HsRt,
				ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Show Game Ending Image Eye Draw Error");
				return true;
			}
			Old_AniNum = (m_pEndingImage.ShowTime - 2000) / 3000;
			ScRt.left = 15;
			ScRt.right= ScRt.left + 120;
			ScRt.top  = 220;
			ScRt.bottom=ScRt.top  + 360;
			r = MyDrawBitmap(m_pEndingImage.Text,
				ScRt);
			if (IsFailed(r))
			{
				if (Loading_Game_Ending_Image(5))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Show Game Ending Image Text Draw Error");
					return true;
				}
			}
			
			m_pEndingImage.ShowTime += m_pDGData.m_nTimeTerm;
			AniNum = (m_pEndingImage.ShowTime- 2000) / 10000;
			if (AniNum != Old_AniNum)
			{
				// Below 10, Type AniNum + 5 loads text images 1 to 10. AniNum reaches 10 at
				// ShowTime 102000, when the state moves to 7402, the clock restarts and Type 15
				// loads the stage 3 images.
				if(AniNum < 10) {
					if (Loading_Game_Ending_Image(AniNum + 5)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
				else if(AniNum >= 10) {
					m_pDGData.m_nGameState = 7402;
					m_pEndingImage.ShowTime= 0;
					if(Loading_Game_Ending_Image(15)) {
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
			
			}
		}
		return false;
	}
	/**
	 * BasicObject is a strip of 55-wide, 292-tall frames. Frames 0 to 3 play below 2000; frame 3
	 * is held until 12000; frames 4 to 6 follow. The text is drawn from 2000 on.
	 */
	boolean Draw_Show_Game_Ending_3_Image()
	{
		int AniNum = 0;

		boolean r;
		
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		if (m_pEndingImage.ShowTime < 2000)	
		{
		        // The frame is ShowTime / 300, clamped to 0..3; for example, ShowTime 700 gives
		        // frame 2.
		        AniNum = m_pEndingImage.ShowTime / 300;
		        if (AniNum < 0) AniNum = 0;
		        else if (AniNum >= 4) AniNum = 3;
		}
		else if (2000 <= m_pEndingImage.ShowTime && m_pEndingImage.ShowTime < 12000)
		{
		        AniNum = 3;
		}
		else if (m_pEndingImage.ShowTime >= 12000)	
		{
		        // The closing frames are offset by 4; for example, ShowTime 12450 gives (450 /
		        // 300) + 4 = frame 5, and from 12600 on it stays at frame 6.
		        AniNum = (m_pEndingImage.ShowTime - 12000) / 300;
		        if (AniNum < 0) AniNum = 0;
		        else if (AniNum >= 3) AniNum = 2;
		        AniNum += 4;
		}
		// Source x is frame * 55, so frame 6 reads columns 330 to 385.
		HsRt.left = AniNum * 55;
		HsRt.right= HsRt.left + 55;
		HsRt.top  = 0;
		HsRt.bottom=292;
		
		ScRt.left = 212;
		ScRt.right= ScRt.left + 55;
		ScRt.top  = 254;
		ScRt.bottom=ScRt.top  + 292;
		r = MyDrawBitmap(m_pEndingImage.BasicObject,
			HsRt,
			ScRt);
		if (IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Show Game Ending Image (End Message Text) Draw Error");
			return true;
		}
		
		if (m_pEndingImage.ShowTime >= 2000)
		{
			ScRt.left = 15;
			ScRt.right= ScRt.left + 120;
			ScRt.top  = 220;
			ScRt.bottom=ScRt.top  + 360;
			r = MyDrawBitmap(m_pEndingImage.Text,
				ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Show Game Ending Image Text(Infinity Mode Info.) Draw Error");
				return true;
			}
		}
		
		m_pEndingImage.ShowTime += m_pDGData.m_nTimeTerm;
		// Once the clock reaches 1200 while still below 2000, it jumps to 2000, so the text
		// appears and frame 3 starts its hold.
		if (m_pEndingImage.ShowTime < 2000)
		if (m_pEndingImage.ShowTime >= 1200)
			m_pEndingImage.ShowTime = 2000;
		
		
		// At 12900 the last closing frame has shown for 300. Play, message, popup and ending
		// images are freed, and menu and infinity-mode data are reset. The state becomes 200 and
		// the menu background is loaded.
		if (m_pEndingImage.ShowTime >= 12900)
		{
			FreeSurface_Game_Play_Message_Image();
			FreeSurface_Game_Play_Image();
			FreeSurface_PopUp_Window_Image(0);
			FreeSurface_Game_Ending_Image(0,1);
			
			m_pDGData.Init_PopUp_Window_Info(0);
			m_nShowSumTick = 0;
			m_nAniNum = 0;
			m_pDGData.m_nGameState = 200;
			m_pDGData.m_nIsMenuPopUpRun   = 0;
			m_pDGData.m_nSelectedMainMenu = 0;
			m_pDGData.m_nIsInfinityMode   = 0;
			m_pDGData.Init_Infinity_PlayInfo();
			int BgNum = 1;
			
			FreeSurface_BackGround_Image();
			// If the menu images fail to load, the sound switch and ad call below are skipped.
			if(Loading_Main_Menu_Image(BgNum) )
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
			// The old background music is closed before track 4 is loaded into the same
			// m_pBgmSound slot and played.
			m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
			m_pDGSound.Loading_BGM_Sound(4);
			m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
			
			SnsApplication._gs.msgShowAdWeb(1);
		}
		return false;
	}
	
	/**
	 * The frame is AniTime / 80, clamped to 0..5, and selects a 109-wide column of the standby
	 * sheet; for example, AniTime 250 gives frame 3, source x 327 to 436. The sprite is anchored
	 * by its bottom edge at nY less the map scroll m_nShowMapTop.
	 */
	boolean Draw_Monster_A_4_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		final int ImgSize[] = {109, 133};
		int AniNum;
		boolean r;
		
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		MONSTER_IMAGE [] MonsterImage = Get_Monster_Image_Address(MonsterType);
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if     (AniNum < 0) AniNum = 0;
		else if(AniNum >= 6) AniNum = 5;
		HsRt.left = AniNum * ImgSize[0];
		HsRt.right= HsRt.left + ImgSize[0];
		HsRt.top  = 0;
		HsRt.bottom=ImgSize[1];
		
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right= ScRt.left + ImgSize[0];
		ScRt.bottom=m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top  = ScRt.bottom - ImgSize[1];
		// The bitmap is drawn only when Check_Blt_Image_Size returns 0, but AniTime still advances
		// below, so the animation keeps time even on frames where the draw is skipped.
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, 
				HsRt, 
				ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 1-4 StandBy Draw Error");
				return true;
			}
		}
		
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime +=  m_pDGData.m_nTimeTerm;
		// 480 is six frames of 80. The clock resets to 0 rather than subtracting 480, so time
		// beyond 480 in that frame is dropped.
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		return false;
	}
	
	/**
	 * Works like the standby method, with the Moving sheet and 113-wide frames; for example,
	 * AniTime 400 gives frame 5, source x 565 to 678.
	 */
	boolean Draw_Monster_A_4_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		final int ImgSize[] = {113, 133};
		int AniNum;
		boolean r;
		
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		MONSTER_IMAGE [] MonsterImage = Get_Monster_Image_Address(MonsterType);
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
		if     (AniNum < 0) AniNum = 0;
		else if(AniNum >= 6) AniNum = 5;
		HsRt.left = AniNum * ImgSize[0];
		HsRt.right= HsRt.left + ImgSize[0];
		HsRt.top  = 0;
		HsRt.bottom=ImgSize[1];
		
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right= ScRt.left + ImgSize[0];
		ScRt.bottom=m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
		ScRt.top  = ScRt.bottom - ImgSize[1];
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			r = MyDrawBitmap(MonsterImage[MonsterNum].Moving, 
				HsRt, 
				ScRt);
			if (IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 1-4 Moving Draw Error");
				return true;
			}
		}
		
		// The wrap at 480 matches six frames of 80, the same as the standby cycle.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime +=  m_pDGData.m_nTimeTerm;
		if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		return false;
	}

}
