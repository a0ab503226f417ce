/*
 * Draws the animated in-play banners (stage failure and army setup), the scrolling end-line marker
 * and the game-over screen, and loads or drops the bitmaps they use. Each Draw_ method is meant to
 * run once per frame: it adds GameData's m_nTimeTerm to its own timer (an AniTime or
 * m_nShowSumTick) and picks source and screen rectangles from that timer. Every blit goes through
 * Check_Blt_Image_Size and then MyDrawBitmap. Any failed draw or load sets GameData's m_nGameState
 * to 9000 and returns true; false means carry on. When the stage-failure banner finishes, it loads
 * the game-over images and sets state 8000; the game-over buttons then lead to states 7450, 500 or
 * 200.
 */
package calsator.pop.innodis.an;

import android.content.Context;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.ENDLINE_IMAGE;
import calsator.pop.innodis.an.struct.GAME_OVER_IMAGE;
import calsator.pop.innodis.an.struct.GAME_PLAY_MESSAGE_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	public Context mContext = null;
	GameData m_pDGData = GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	/**
	 * Set back to 0 whenever the stage-failure banner or the game-over screen finishes.
	 */
	int m_nAniNum;
	/**
	 * Milliseconds summed from m_nTimeTerm while a game-over button is pressed; it drives the
	 * blink and the 600-tick delay before leaving, and is reset to 0 on exit.
	 */
	int m_nShowSumTick;
	/**
	 * AniTime holds two phases. Below 100000 it is the time since the slide-in began; at 100000
	 * and above it is 100000 plus the time since the frame animation began.
	 */
	GAME_PLAY_MESSAGE_IMAGE m_pPlayMsg;
	ENDLINE_IMAGE m_pEndline;
	GAME_OVER_IMAGE m_pGameOver;

	/**
	 * Returns true only after setting state 9000 on a draw or load failure; otherwise it draws one
	 * frame of the banner and returns false.
	 */
	boolean Draw_Game_Play_Message_StageFail_Image()
	{
		boolean r;
		int AniNum;
	   MYRECT ScRt = new MYRECT();
	   MYRECT HsRt = new MYRECT();
	    
		
		if(m_pPlayMsg.AniTime < 100000)
		{
			// 30 ms per step, clamped to 0..30. For example, AniTime 300 gives step 10.
			AniNum = m_pPlayMsg.AniTime / 30;
			if(AniNum <= 0)
				AniNum = 0;
			else if(AniNum >= 30)
				AniNum = 30;
			
			HsRt.left = 0;
			HsRt.right = 42;
			HsRt.top = 0;
			HsRt.bottom = 289;
			// The left half drops from above the screen by 20 px per step and stops at y 256. Step
			// 10 gives top -89; step 28 gives 271, which is clamped to 256.
			ScRt.top = AniNum*20 - 289;
			if(ScRt.top >= 256)
				ScRt.top = 256;
			ScRt.bottom = ScRt.top + 289;
			ScRt.left = 276;
			ScRt.right = 318;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r = MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Game Over Message Move(Left) Error");
					return true;
				}
			}
			
			HsRt.left = 42;
			HsRt.right = 84;
			HsRt.top = 0;
			HsRt.bottom = 289;
			// The right half rises from y 800 and stops at 256. Step 10 gives 600; step 28 gives
			// 240, clamped to 256. So both halves meet at step 28, which is AniTime 840.
			ScRt.top = 800 - AniNum*20;
			if(ScRt.top <= 256)
				ScRt.top = 256;
			ScRt.bottom = ScRt.top + 289;
			ScRt.left = 276;
			ScRt.right = 318;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r = MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Game Over Message Move(Right) Error");
					return true;
				}
			}
			
			m_pPlayMsg.AniTime += m_pDGData.m_nTimeTerm;
			// After 900 ms the slide-in ends, and AniTime jumps to the 100000 base so that the
			// next frame enters the frame-animation branch.
			if(m_pPlayMsg.AniTime >= 900)
				m_pPlayMsg.AniTime = 100000;
			
		}
		else if(m_pPlayMsg.AniTime >= 100000)
		{
			// 50 ms per frame. Frames 0..6 play, then frame 7 is held through step 20, and steps
			// 21..23 map to frames 8..10. For example, AniTime 101060 gives step 21, which is
			// frame 8.
			AniNum = (m_pPlayMsg.AniTime - 100000) / 50;
			if(AniNum <= 0)
				AniNum = 0;
			else if(AniNum >= 7 && AniNum <= 20)
				AniNum = 7;
			else if(AniNum > 20 && AniNum <= 23)
				AniNum = AniNum - 13;
			else if(AniNum > 23)
				AniNum = 10;
			
			// Frames sit side by side, 51 px wide, so frame 10 starts at x 510 on the sheet.
			HsRt.left = AniNum*51;
			HsRt.right = HsRt.left + 51;
			HsRt.top = 0;
			HsRt.bottom = 335;
			ScRt.top = 233;
			ScRt.bottom = ScRt.top + 335;
			ScRt.left = 272;
			ScRt.right = 323;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r = MyDrawBitmap(m_pPlayMsg.Msg, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Game Over Message Error");
					return true;
				}
			}
			
			m_pPlayMsg.AniTime += m_pDGData.m_nTimeTerm;
			// 1150 ms (step 23) ends the banner. The game-over images must load here because
			// Draw_Game_Over draws from them next.
			if(m_pPlayMsg.AniTime >= 101150)
			{
				FreeSurface_Game_Play_Message_Image();
				m_nShowSumTick = 0;
				m_nAniNum = 0;
				m_pDGData.m_nGameState = 8000;
				m_pDGData.m_GamePlayInfo.Grade = 0; 
				if(Loading_GameOver_Image())
				{
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				// Runs only after the game-over images loaded; if loading fails, the method
				// returns first with state 9000.
				m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
		        m_pDGData.Set_GameOver_Click_Info();
		        // The billing instance is used only when getInstance returns non-null; otherwise
		        // the step is skipped.
		        GameBillingMarket m_pDGBillingMaket = GameBillingMarket.getInstance(null, mContext,null);
		        if(m_pDGBillingMaket != null) {
		        	m_pDGBillingMaket.initializeOwnedItems();
		        } 					
			}
		}
		return false;
	}

	/**
	 * Same two-phase timing as the stage-failure banner, but with a smaller sheet. On finishing it
	 * only frees the images; it does not change game state or reset counters.
	 */
	boolean Draw_Game_Play_Message_ArmySetting_Image()
	{
		boolean r;
		int AniNum;
	   MYRECT ScRt = new MYRECT();
	   MYRECT HsRt = new MYRECT();

	   if(m_pPlayMsg.AniTime < 100000)
		{
			AniNum = m_pPlayMsg.AniTime / 30;
			if(AniNum <= 0)
				AniNum = 0;
			else if(AniNum >= 30)
				AniNum = 30;
			
			HsRt.left = 0;
			HsRt.right = 39;
			HsRt.top = 0;
			HsRt.bottom = 110;
			// Halves are 110 px tall and meet at y 345. The left top reaches 350 (clamped to 345)
			// at step 23, and the right top reaches 340 (raised to 345) at the same step, which is
			// AniTime 690.
			ScRt.top = AniNum*20 - 110;
			if(ScRt.top >= 345)
				ScRt.top = 345;
			ScRt.bottom = ScRt.top + 110;
			ScRt.left = 278;
			ScRt.right = 317;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r = MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Set Message Move(Left) Error");
					return true;
				}
			}
			
			HsRt.left = 39;
			HsRt.right = 78;
			HsRt.top = 0;
			HsRt.bottom = 110;
			ScRt.top = 800 - AniNum*20;
			if(ScRt.top <= 345)
				ScRt.top = 345;
			ScRt.bottom = ScRt.top + 110;
			ScRt.left = 278;
			ScRt.right = 317;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r = MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Set Message Move(Right) Error");
					return true;
				}
			}
			
			m_pPlayMsg.AniTime += m_pDGData.m_nTimeTerm;
			if(m_pPlayMsg.AniTime >= 900)
				m_pPlayMsg.AniTime = 100000;
			
		}
		else if(m_pPlayMsg.AniTime >= 100000)
		{
			AniNum = (m_pPlayMsg.AniTime - 100000) / 50;
			if(AniNum <= 0)
				AniNum = 0;
			else if(AniNum >= 7 && AniNum <= 20)
				AniNum = 7;
			else if(AniNum > 20 && AniNum <= 23)
				AniNum = AniNum - 13;
			else if(AniNum > 23)
				AniNum = 10;
			
			// Animation frames here are 49 px wide and 128 px tall, drawn at x 273..322.
			HsRt.left = AniNum*49;
			HsRt.right = HsRt.left + 49;
			HsRt.top = 0;
			HsRt.bottom = 128;
			ScRt.top = 336;
			ScRt.bottom = ScRt.top + 128;
			ScRt.left = 273;
			ScRt.right = 322;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r = MyDrawBitmap(m_pPlayMsg.Msg, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Set Message Error");
					return true;
				}
			}
			
			m_pPlayMsg.AniTime += m_pDGData.m_nTimeTerm;
			if(m_pPlayMsg.AniTime >= 101150)
				FreeSurface_Game_Play_Message_Image();			
		}
		return false;
	}

	/**
	 * Drops the three end-line bitmaps and restarts the arrow timer; the next load reads them
	 * again.
	 */
	void FreeSurface_EndLine_Image()
	{
	   if(m_pEndline.Text != null)
		   m_pEndline.Text = null;
	   
	   if(m_pEndline.Arrow != null)
		   m_pEndline.Arrow = null;
	   
	   if(m_pEndline.Bottom != null)
		   m_pEndline.Bottom = null;
	   
	   m_pEndline.AniTime = 0;		
	}

	/**
	 * Acts only when m_AteaTowerInfo.Type is 0; for any other type it returns false without
	 * loading. It returns true at the first image that fails to load.
	 */
	boolean Loading_EndLine_Image()
	{
		if(m_pDGData.m_AteaTowerInfo.Type == 0)
		{
			// Freeing first makes the null checks below always reload all three images.
			FreeSurface_EndLine_Image();
			
			if(m_pEndline.Text == null)
				m_pEndline.Text = Loading_Image_And_Change_Bmp_Image(R.drawable.endline_text);
	      if(m_pEndline.Text == null) 
	    	  return true;	      
			if(m_pEndline.Arrow == null)
				m_pEndline.Arrow = Loading_Image_And_Change_Bmp_Image(R.drawable.endline_arrow);
	      if(m_pEndline.Arrow == null)
	    	  return true;
			if(m_pEndline.Bottom == null)
				m_pEndline.Bottom = Loading_Image_And_Change_Bmp_Image(R.drawable.endline_bottom);
	      if(m_pEndline.Bottom == null) 
	    	  return true;
	      m_pEndline.AniTime = 0;	      
		}		
		return false;
	}

	/**
	 * Draws nothing unless the tower type is 0, the same condition Loading_EndLine_Image uses.
	 * Positions follow the map scroll: screen y equals m_nEndLinePosition minus m_nShowMapTop.
	 */
	boolean Draw_EndLine_Image()
	{
		boolean r;
		int AniNum;
	    MYRECT ScRt = new MYRECT();
	    MYRECT HsRt = new MYRECT();
	    
		
		if(m_pDGData.m_AteaTowerInfo.Type == 0) {
			HsRt.top    = 0;
			HsRt.bottom = 124;
			HsRt.left   = 0;
			HsRt.right  = 27;
			// The text sits 27 px above the line position.
			ScRt.top    = m_pDGData.m_nEndLinePosition - 27 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 124;
			ScRt.left   = 195;
			ScRt.right  = 222;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r = MyDrawBitmap(m_pEndline.Text, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw End Line Text Error");
					return true;
				}
			}
			
			HsRt.top    = 0;
			HsRt.bottom = 70;
			HsRt.left   = 0;
			HsRt.right  = 7;
			ScRt.top    = m_pDGData.m_nEndLinePosition - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 70;
			ScRt.right  = 113;
			ScRt.left   = ScRt.right - 7;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r = MyDrawBitmap(m_pEndline.Bottom, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw End Line Bottom Error");
					return true;
				}
			}
			
			HsRt.top = 0;
			HsRt.bottom = 50;
			HsRt.left = 0;
			HsRt.right = 58;
			ScRt.top = m_pDGData.m_nEndLinePosition + 10 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 50;
			// The arrow swings out and back over 1000 ms. For 0..499 the offset rises by 1 every
			// 50 ms; for 500..999 it falls from 10. For example, AniTime 730 gives 10 - 230/50 =
			// 6, so left is 124.
			if(m_pEndline.AniTime < 500)
				AniNum = m_pEndline.AniTime / 50;
			else
			{
				AniNum = (m_pEndline.AniTime - 500) / 50;
				AniNum = 10 - AniNum;
			}
			if(AniNum <= 0)
				AniNum = 0;
			else if(AniNum > 10)
				AniNum = 10;
			ScRt.left = 118 + AniNum;
			ScRt.right = ScRt.left + 58;
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				r = MyDrawBitmap(m_pEndline.Arrow, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw End Line Arrow Error");
					return true;
				}
			}
			
			m_pEndline.AniTime += m_pDGData.m_nTimeTerm;
			// Wrapping to 0 repeats the swing forever.
			if(m_pEndline.AniTime >= 1000)
				m_pEndline.AniTime = 0;		
		}
		return false;
	}

	/**
	 * Frees first, so every image reloads. It returns true at the first null image and leaves the
	 * rest unloaded.
	 */
	boolean Loading_GameOver_Image()
	{
		FreeSurface_GameOver_Image();
		
		if(m_pGameOver.Bg == null)
			m_pGameOver.Bg = Loading_Image_And_Change_Bmp_Image(R.drawable.game_over_bg);
		if(m_pGameOver.Bg == null) 
			return true;
		
		if(m_pGameOver.Button == null)
			m_pGameOver.Button = Loading_Image_And_Change_Bmp_Image(R.drawable.game_over_button);
		if(m_pGameOver.Button == null) 
			return true;
		
		if(m_pGameOver.Ballon == null)
			m_pGameOver.Ballon = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_gameover_balloon);
		if(m_pGameOver.Ballon == null) 
			return true;
		
		// The message image is chosen by m_GameOverClickInfo.MSG: 0 gives the hp balloon, 1 the
		// stoney balloon, anything else the spade balloon. Draw_Game_Over maps the same MSG value
		// to an item shop slot.
		if(m_pGameOver.Message == null) {
			m_pDGData.m_GameOverClickInfo.MSG = (int)(Math.random()*10%3);
			m_pDGData.m_GameOverClickInfo.MSG = 0;
			if(m_pDGData.m_GameOverClickInfo.MSG == 0) 
				m_pGameOver.Message = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_gameover_balloon_hp);
			else if(m_pDGData.m_GameOverClickInfo.MSG == 1) 
				m_pGameOver.Message = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_gameover_balloon_stoney);
      else 
      	m_pGameOver.Message = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_gameover_balloon_spade);
	  }
	  if(m_pGameOver.Message == null)
	  	return true;
		
		if(m_pGameOver.Click == null)
			m_pGameOver.Click = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_gameover_balloon_click);
	  if(m_pGameOver.Click == null) 
	  	return true;
		return false;
	}

	/**
	 * Only drops the references; Draw_Game_Over calls it before leaving the screen, and
	 * Loading_GameOver_Image calls it before reloading.
	 */
	void FreeSurface_GameOver_Image()
	{
	   if(m_pGameOver.Bg != null) 
		   m_pGameOver.Bg = null;	   
	   if(m_pGameOver.Button != null) 
		   m_pGameOver.Button = null;	   
	   if(m_pGameOver.Ballon != null) 
		   m_pGameOver.Ballon = null;	   
	   if(m_pGameOver.Click != null) 
		   m_pGameOver.Click = null;	   
	   if(m_pGameOver.Message != null) 
		   m_pGameOver.Message = null;		
	}

	/**
	 * Draws the background, balloon, message and click hint every frame, then handles the button
	 * held in m_nSelectedGameOverButton. Buttons 1 and 2 blink before leaving the screen, and
	 * button 3 jumps at once to the item shop.
	 */
	boolean Draw_Game_Over()
	{
		
		boolean r;
		int nSel;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		ScRt.left   = 0;
		ScRt.right  = 480;
		ScRt.top    = 0;
		ScRt.bottom = 800;
		
		// This overload takes only a destination rectangle and fills the full 480x800 screen.
		r = MyDrawBitmap(m_pGameOver.Bg, ScRt);
		if(IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Game Over Background Draw Error");
			return true;
		}
		
		HsRt = SetMyRect(0, 90, 0, 172);
		ScRt = SetMyRect(168, 258, 437, 619);
		
		r = MyDrawBitmap(m_pGameOver.Ballon, HsRt, ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw GameOver Ballon Error");
			return true;
		}
		
		HsRt = SetMyRect(0, 36, 0, 120);
		ScRt = SetMyRect(204, 240, 480, 600);
		
		r = MyDrawBitmap(m_pGameOver.Message, HsRt, ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw GameOver Message Error");
			return true;
		}
		
		HsRt.left = 0;
		HsRt.right = 22;
		// Click-hint frames are stacked vertically, 64 px each. For example, RotationIdx 2 reads
		// rows 128..192.
		HsRt.top = m_pDGData.m_GameOverClickInfo.RotationIdx*64;
		HsRt.bottom = HsRt.top + 64;
		
		ScRt.left = 179;
		ScRt.right = 201;
		ScRt.top = 509;
		ScRt.bottom = 573;
		
		r = MyDrawBitmap(m_pGameOver.Click, HsRt, ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw GameOver Message Error");
			return true;
		}
		
		// Button 3 maps MSG 0, 1 and 2 to item shop slots 0, 17 and 16, and passes 8000 (the
		// game-over state) along with the slot. It then resets the selection to 0, so the block
		// below is skipped on this frame.
		if(m_pDGData.m_nSelectedGameOverButton == 3) {
			m_pDGData.m_nIsReTry = 0;
			nSel = 0;
			if(m_pDGData.m_GameOverClickInfo.MSG == 0)
				nSel = 0;
			else if(m_pDGData.m_GameOverClickInfo.MSG == 1)
				nSel = 17;
			else if(m_pDGData.m_GameOverClickInfo.MSG == 2)
				nSel = 16;
			m_pDGData.Set_ItemShop_Select_Info(nSel, 8000);
			m_pDGData.m_nGameState = 7450;
			SnsApplication._gs.msgShowAdWeb(0);
      if(Loading_ItemShop_Select_Image())
      {
          m_pDGData.m_nGameState = 9000;
          return true;
      }

      m_pDGData.m_nSelectedGameOverButton = 0;
      m_pDGData.m_nIsLoading = 10;
      m_pDGData.Set_GameOver_Click_Info();
		}
		
		if(m_pDGData.m_nSelectedGameOverButton > 0) {
			if(m_pDGData.m_nSelectedGameOverButton != 3) {
        // The button highlight blinks in 200 ms phases. Ticks 0..199 and 400..599 draw it; ticks
        // 200..399 skip it.
        if(((m_nShowSumTick / 200)%2) == 0) {
        	if(m_pDGData.m_nSelectedGameOverButton == 1) {
        		// Button 1 uses sheet column x 0..51 at screen y 170; button 2 uses column x
        		// 51..102 at y 452. Both are 182 px tall.
        		HsRt.left = 0;
        		HsRt.right = 51;
        		ScRt.top = 170;
           }
		        else if(m_pDGData.m_nSelectedGameOverButton == 2) {
	        		HsRt.left = 51;
	        		HsRt.right = 102;
	        		ScRt.top = 452;
		        }
		        HsRt.top = 0;
		        HsRt.bottom = 182;
		        ScRt.left = 90;
		        ScRt.right = 141;
		        ScRt.bottom = ScRt.top + 182;
			        
		        r = MyDrawBitmap(m_pGameOver.Button, HsRt, ScRt);
		        if(IsFailed(r)) {
		        	m_pDGData.m_nGameState = 9000;
		        	OutputDebugString("Game Over Button Draw Error");
		        	return true;					
		        }					
          }
        }
        m_nShowSumTick += m_pDGData.m_nTimeTerm;
        // Loading flag 1 moves to 5 after 200 ms, and the background music closes at that point.
        if(m_pDGData.m_nIsLoading == 1) {
	        	if(m_nShowSumTick >= 200) {
	        		m_pDGData.m_nIsLoading = 5;
                  m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
	        	}
	        }
        // After 600 ms the screen is torn down and the chosen action runs.
        if(m_nShowSumTick >= 600) {
		        FreeSurface_GameOver_Image();
		        FreeSurface_All_Army_Image();
		        if(m_pDGData.m_nSelectedGameOverButton == 1) {
		        	// A retry restores the grade earned on the previous stage at its last run
		        	// level. For example, StageNum 3 with LastRunLevel 2 reads
		        	// m_StageRunInfo[1].RunScore[1]. Stage 1 uses grade 0.
		        	if(m_pDGData.m_GamePlayInfo.StageNum == 1)
		        		m_pDGData.m_GamePlayInfo.Grade = 0;
		            else if(m_pDGData.m_GamePlayInfo.StageNum >= 2)
		        		m_pDGData.m_GamePlayInfo.Grade = m_pDGData.Get_Grad_Info(m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum - 2].RunScore[m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum - 2].LastRunLevel - 1],
		                m_pDGData.m_StageRunInfo[m_pDGData.m_GamePlayInfo.StageNum - 2].LastRunLevel, m_pDGData.m_GamePlayInfo.Constellation);
		            m_pDGData.m_nIsReTry = 1;
	            	m_pDGData.m_nGameState = 500;
		        	if(Loading_Use_Table_Army_Select_Image(m_pDGData.m_GamePlayInfo.Constellation, m_pDGData.m_GamePlayInfo.StageNum)) {
		        		m_pDGData.m_nGameState = 9000;
		        		return true;
		               }
           } else if(m_pDGData.m_nSelectedGameOverButton == 2) {
           	// Returning to the menu drops the play images, clears the popup and infinity-mode
           	// flags and switches the background music to track 4.
           	FreeSurface_Game_Play_Image();
           	m_pDGData.m_nGameState = 200;
           	m_pDGData.m_nIsMenuPopUpRun = 0;
           	m_pDGData.m_nIsInfinityMode = 0;
           	m_pDGData.Init_Infinity_PlayInfo();
           	int BgNum = 1;
		          if(Loading_Main_Menu_Image(BgNum)) {
		          	m_pDGData.m_nGameState = 9000;
		          	return true;
		          }
		          // Change BGM
		          m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
		            m_pDGSound.Loading_BGM_Sound(4);
		          m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
		         		SnsApplication._gs.msgShowAdWeb(1);
			         }
		           // Reached after either button's action, so the next visit to the game-over
		           // screen starts with zeroed timers and no selection.
		           m_nAniNum = 0;
		            m_nShowSumTick = 0;
		            m_pDGData.m_nSelectedGameOverButton= 0;
		            if(m_pDGData.m_nIsLoading > 0) m_pDGData.m_nIsLoading= 10;
		           }
	        }
	            return false;		
	    }

}
