/*
 * Renders a ranking popup by queuing bitmap pieces instead of painting them. MyDrawBitmap turns
 * every glyph and button into a CGameObject on mObjects, each pairing a sprite-sheet rectangle
 * with a screen rectangle. Draw_Rank_Image is called with the index of the popup that opened it.
 * It draws the background for the current tab, then either per-stage high scores and their total
 * (tab 0) or ten infinite-mode records and the best score (tab 1), then four buttons. It then
 * counts down the button timers and runs the page, close and world-ranking actions when they
 * expire.
 */
package calsator.pop.innodis.an;

import android.graphics.Bitmap;
import android.graphics.Rect;
import calsator.pop.innodis.an.object.CGameObject;
import calsator.pop.innodis.an.sns.SnsApplication;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.RANK_IMAGE;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GameImage {
	
	/**
	 * One entry per queued piece, in the order Draw_Rank_Image issues them; nothing in this class
	 * removes entries.
	 */
	public ArrayList<CGameObject> mObjects = new ArrayList<CGameObject>();
	
	GameData m_pDGData=GameData.getInstance(mContext);
	
	/**
	 * Cleared to zero when the rank popup closes with PopIndex 0.
	 */
	int m_nShowSumTick;
	public boolean IsWorldRankingReg=false; 
	
	/**
	 * Holds the background, glyph strips, button sheets and the four press timers that
	 * Draw_Rank_Image reads and counts down.
	 */
	RANK_IMAGE mRankImage;
	
	/**
	 * Returns true as soon as any piece fails to queue, after setting m_nGameState to 9000. That
	 * early return also skips the timer processing at the end, so no button action runs on that
	 * frame. Returns false after a complete frame. PopIndex selects which caller state is reset
	 * when the close timer expires.
	 */
	boolean Draw_Rank_Image(int PopIndex)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		
		ScRt.left = 11;	ScRt.right = ScRt.left + 458;
		ScRt.top = 52;	ScRt.bottom = ScRt.top + 706;
		// The background is picked by tab number, so getTabNo() has to stay within the bounds of
		// mBgAry.
		boolean result = MyDrawBitmap(mRankImage.mBgAry[m_pDGData.mRankData.getTabNo()], ScRt);
		if(IsFailed(result))
		{ 
			// Setting 9000 and returning true is the failure path repeated after every draw below.
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_Rank_Image Error"); 
			return true;  
		}
		
		//----------------------- TAB -----------------------
		if(m_pDGData.mRankData.getTabNo() == 0) 
		{
			int i, j, k;
			// Stage numbers where each group begins: group g (1 to 6) covers ConFirstStage[g-1] up
			// to ConFirstStage[g]-1, and 63 bounds the last group.
			int ConFirstStage[] = {1, 6, 13, 23, 35, 48, 63};
			
			int StageNo;
			
			for(i=0; i<10; i++)
			{
				// Each page shows ten stages; for example page 1, row 2 gives stage 1*10+2+1 = 13.
				StageNo = m_pDGData.mRankData.getPageNo() * 10 + i +1;
				
				// Only 62 stages exist, so the last page stops early and its remaining rows stay
				// empty.
				if(StageNo > 62)
					break;
				
				// convert the overall stage number into the stage number within its group
				for(j=1; j<7; j++)
				{
					if(StageNo < ConFirstStage[j])
					{
						StageNo = StageNo - ConFirstStage[j-1] + 1;
						break;
					}
				}
				if( j == 7 )
				{
					StageNo = 1;
				}

				// The loop leaves j as the group number plus one, which picks that group's
				// 26-pixel column in mStage. For stage 13 the loop stops at j=3 (13 < 23), giving
				// group-local stage 13-13+1 = 1 and source column 52.
				HsRt.left = (j-1) * 26;
				HsRt.right = HsRt.left + 26;
				HsRt.top = 0;
				HsRt.bottom = 33;

				// Rows run right to left: row 0 sits at x=339 and each later row 30 pixels further
				// left, so row 2 sits at x=279.
				ScRt.left = 339-i*30;
				ScRt.right = ScRt.left + HsRt.getWidth();
				ScRt.top = 130;
				ScRt.bottom = ScRt.top + HsRt.getHeight();

				result = MyDrawBitmap(mRankImage.mStage, HsRt, ScRt);
				if(IsFailed(result)){ 
					m_pDGData.m_nGameState = 9000; 
					OutputDebugString("Draw_Rank_Image Error"); 
					return true;  
				}
				
				// The stage number's digits start at y=165, each placed under the previous one by
				// taking its top from the last bottom.
				ScRt.bottom=165;
				
				String string = String.format(Locale.US, "%,d", StageNo);
				
				char[] tmpC = string.toCharArray();
				for(j=0; j<string.length(); j++)
				{
					// Digit glyphs in mNum are 26-pixel cells indexed by digit value, so '7'
					// starts at x=182.
					HsRt.left = (tmpC[j]-'0') * 26;
					HsRt.right = HsRt.left + 26;
					HsRt.top = 0;
					HsRt.bottom = 16;

					ScRt.left = 339-i*30;
					ScRt.right = ScRt.left + HsRt.getWidth();
					ScRt.top = ScRt.bottom;
					ScRt.bottom = ScRt.top + HsRt.getHeight();

					result = MyDrawBitmap(mRankImage.mNum, HsRt, ScRt);
					if(IsFailed(result)){ 
						m_pDGData.m_nGameState = 9000; 
						OutputDebugString("Draw_Rank_Image Error"); 
						return true;  
					}
				}

				// Recomputed because StageNo now holds the group-local number; this overall stage
				// number indexes m_StageRunInfo.
				int stageno = 0 + m_pDGData.mRankData.getPageNo() * 10 + i + 1;
				// Bottom baselines of the three high-score slots; a score of zero leaves its slot
				// empty.
				int hscore[] = {333, 469, 603};
			
				for(j=0; j<3; j++)
				{
					int t = m_pDGData.m_StageRunInfo[stageno-1].HighScore[j];
					if(t == 0)
						continue;
					ScRt.top = hscore[j];
					
					String string3 = String.format(Locale.US, "%,d", t);
					char[] highScore = string3.toCharArray();
					
					// Characters are taken last to first and each glyph's bottom is set to the
					// previous glyph's top. The number therefore grows upward from its baseline
					// with the last digit lowest. Commas use the 8-pixel-tall glyph in column 10.
					for(k=string3.length()-1; k>=0; k--)
					{
						if(highScore[k] == ',')
						{
							HsRt.left = 10*26;
							HsRt.right = HsRt.left + 26;
							HsRt.top = 0;
							HsRt.bottom = 8;

							ScRt.left = 339-i*30;
							ScRt.right = ScRt.left + HsRt.getWidth( );
							ScRt.bottom = ScRt.top;
							ScRt.top = ScRt.bottom - HsRt.getHeight();

							result = MyDrawBitmap(mRankImage.mNum, HsRt, ScRt);
							if(IsFailed(result)){ 
								m_pDGData.m_nGameState = 9000; 
								OutputDebugString("Draw_Rank_Image Error"); 
								return true;  
							}
						}
						else
						{
							HsRt.left = (highScore[k]-'0') * 26;
							HsRt.right = HsRt.left + 26;
							HsRt.top = 0;
							HsRt.bottom = 16;

							ScRt.left = 339-i*30;
							ScRt.right = ScRt.left + HsRt.getWidth( );
							ScRt.bottom = ScRt.top;
							ScRt.top = ScRt.bottom - HsRt.getHeight();

							result = MyDrawBitmap(mRankImage.mNum, HsRt, ScRt);
							if(IsFailed(result)){
								m_pDGData.m_nGameState = 9000; 
								OutputDebugString("Draw_Rank_Image Error"); 
								return true;  
							}
						}
					}
				}
			}
			// Adds all three high scores of all 62 stages; the same sum is rebuilt when the world
			// rank is registered.
			int SumHighscore = 0;
			for(i=0; i<62;i++)
			{
				for(j=0; j<=2; j++)
				{
					SumHighscore += m_pDGData.m_StageRunInfo[i].HighScore[j];
				}
			}
			String highscore = String.format(Locale.US, "%,d", SumHighscore);
			
			char[] h = highscore.toCharArray();

			ScRt.top = 633;
			// Same upward layout as the per-stage scores, but using the larger mTotalnum strip
			// anchored at x=26, y=633. Its cells are 27 pixels wide, with digits 16 tall and the
			// comma 10 tall.
			for(i=highscore.length()-1; i>=0; i--)
			{
				if(h[i] == ',')
				{
					HsRt.left = 10*27;
					HsRt.right = HsRt.left + 27;
					HsRt.top = 0;
					HsRt.bottom = 10;

					ScRt.left = 26;
					ScRt.right = ScRt.left + HsRt.getWidth( );
					ScRt.bottom = ScRt.top;
					ScRt.top = ScRt.bottom - HsRt.getHeight();

					result = MyDrawBitmap(mRankImage.mTotalnum, HsRt, ScRt);
					if(IsFailed(result)){ 
						m_pDGData.m_nGameState = 9000; 
						OutputDebugString("Draw_Rank_Image Error"); 
						return true;  
					}
				}
				else
				{
					HsRt.left = (h[i]-'0') * 27;
					HsRt.right = HsRt.left + 27;
					HsRt.top = 0;
					HsRt.bottom = 16;

					ScRt.left = 26;
					ScRt.right = ScRt.left + HsRt.getWidth( );
					ScRt.bottom = ScRt.top;
					ScRt.top = ScRt.bottom - HsRt.getHeight();

					result = MyDrawBitmap(mRankImage.mTotalnum, HsRt, ScRt);
					if(IsFailed(result)){ 
						m_pDGData.m_nGameState = 9000; 
						OutputDebugString("Draw_Rank_Image Error"); 
						return true;  
					}
				}
			}
		}
		else if(m_pDGData.mRankData.getTabNo() == 1) 
		{
			for(int i=0; i<10; i++)
			{
				// Zero-based rank for row i; the displayed number is rank+1, so page 2 shows ranks
				// 21 to 30.
				int rank = m_pDGData.mRankData.getPageNo() * 10 + i;
				
				String string = String.format(Locale.US, "%d", rank+1);
				
				char[] tmpC = string.toCharArray();
				
				// Starting 8 pixels higher for multi-digit numbers keeps them centred on y=154:
				// one digit spans 146 to 162, two digits span 138 to 170.
				ScRt.bottom=146;
				if(string.length() > 1)
				{
					ScRt.bottom=138;
				}
				
				for(int j=0; j<string.length(); j++)
				{
					HsRt.left = (tmpC[j]-'0') * 26;
					HsRt.right = HsRt.left + 26;
					HsRt.top = 0;
					HsRt.bottom = 16;

					ScRt.left = 339-i*30;
					ScRt.right = ScRt.left + HsRt.getWidth();
					ScRt.top = ScRt.bottom;
					ScRt.bottom = ScRt.top + HsRt.getHeight();

					result = MyDrawBitmap(mRankImage.mNum, HsRt, ScRt);
					if(IsFailed(result)){ 
						m_pDGData.m_nGameState = 9000;
						OutputDebugString("Draw_Rank_Image Error"); 
						return true;  
					}
				}

				// Rank numbers are drawn on all ten rows even when the record is missing or scored
				// zero; only the rest of that row is skipped.
				RankData.InfiniteModeRecord record = m_pDGData.mRankData.getInfiniteModeRecord(rank);

				if(record==null || record.getScore() <= 0)
				{
					continue;
				}

				//Time
				long n = record.getTime();
				if(n > 0)
				{
					Date CurTime = new Date(n);
					// Date's getYear is offset from 1900 and getMonth is zero-based, hence the
					// corrections; the fields are read in the default time zone.
					string = String.format(Locale.US, "%4d.%02d.%02d", CurTime.getYear()+1900, CurTime.getMonth()+1, CurTime.getDate());
					
					tmpC = string.toCharArray();
					
					// The date runs downward from y=202. Eight 16-pixel digits and two 8-pixel
					// dots span 144 pixels, so it ends at y=346. Dots use column 11 of mNum.
					ScRt.bottom=202;
					for(int j=0; j<string.length(); j++)
					{
						if(tmpC[j] == '.')
						{
							HsRt.left = 11*26;
							HsRt.right = HsRt.left + 26;
							HsRt.top = 0;
							HsRt.bottom = 8;

							ScRt.left = 339-i*30;
							ScRt.right = ScRt.left + HsRt.getWidth();
							ScRt.top = ScRt.bottom;
							ScRt.bottom = ScRt.top + HsRt.getHeight();

							result = MyDrawBitmap(mRankImage.mNum, HsRt, ScRt);
							if(IsFailed(result)){ 
								m_pDGData.m_nGameState = 9000;
								OutputDebugString("Draw_Rank_Image Error"); 
								return true;  
							}
						}
						else
						{
							HsRt.left = (tmpC[j]-'0') * 26;
							HsRt.right = HsRt.left + 26;
							HsRt.top = 0;
							HsRt.bottom = 16;

							ScRt.left = 339-i*30;
							ScRt.right = ScRt.left + HsRt.getWidth();
							ScRt.top = ScRt.bottom;
							ScRt.bottom = ScRt.top + HsRt.getHeight();

							result = MyDrawBitmap(mRankImage.mNum, HsRt, ScRt);
							if(IsFailed(result)){
								m_pDGData.m_nGameState = 9000; 
								OutputDebugString("Draw_Rank_Image Error"); 
								return true;  
							}
						}
					}
				}

				//Level
				n = record.getLevel();
				if(n > 0)
				{
					String string1 = String.format(Locale.US, "%d", n);
					
					char[] tmpC1 = string1.toCharArray();
					
					// Centred on y=392 like the rank number: a single digit starts at 384, two
					// digits start at 376.
					ScRt.bottom=384;
					if(string1.length() > 1)
					{
						ScRt.bottom=376;
					}
					
					for(int j=0; j<string1.length(); j++)
					{
						HsRt.left = (tmpC1[j]-'0') * 26;
						HsRt.right = HsRt.left + 26;
						HsRt.top = 0;
						HsRt.bottom = 16;

						ScRt.left = 339-i*30;
						ScRt.right = ScRt.left + HsRt.getWidth();
						ScRt.top = ScRt.bottom;
						ScRt.bottom = ScRt.top + HsRt.getHeight();

						result = MyDrawBitmap(mRankImage.mNum, HsRt, ScRt);
						if(IsFailed(result)){ 
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw_Rank_Image Error"); 
							return true; 
						}
					}
				}

				//Score
				n = record.getScore();
				if(n > 0)
				{
					String string2 = String.format(Locale.US, "%,d", n);
					
					char[] tmpC2 = string2.toCharArray();
					
					// The score grows upward from y=617 with the same right-to-left glyph loop as
					// the stage high scores.
					ScRt.top = 617;
					for(int j=string2.length()-1; j>=0; j--)
					{
						if(tmpC2[j] == ',')
						{
							HsRt.left = 10*26;
							HsRt.right = HsRt.left + 26;
							HsRt.top = 0;
							HsRt.bottom = 8;

							ScRt.left = 339-i*30;
							ScRt.right = ScRt.left + HsRt.getWidth( );
							ScRt.bottom = ScRt.top;
							ScRt.top = ScRt.bottom - HsRt.getHeight();

							result = MyDrawBitmap(mRankImage.mNum, HsRt, ScRt);
							if(IsFailed(result)){ 
								m_pDGData.m_nGameState = 9000;
								OutputDebugString("Draw_Rank_Image Error"); 
								return true; 
							}
						}
						else
						{
							HsRt.left = (tmpC2[j]-'0') * 26;
							HsRt.right = HsRt.left + 26;
							HsRt.top = 0;
							HsRt.bottom = 16;

							ScRt.left = 339-i*30;
							ScRt.right = ScRt.left + HsRt.getWidth( );
							ScRt.bottom = ScRt.top;
							ScRt.top = ScRt.bottom - HsRt.getHeight();

							result = MyDrawBitmap(mRankImage.mNum, HsRt, ScRt);
							if(IsFailed(result)){ 
								m_pDGData.m_nGameState = 9000;
								OutputDebugString("Draw_Rank_Image Error"); 
								return true;  
							}
						}
					}
				}
			}

			// Best infinite-mode score, drawn above y=633 with the mHighscore strip, whose cells
			// are 28 wide with digits 19 tall and the comma 10 tall. Nothing is drawn when it is
			// zero or negative.
			long highscore = m_pDGData.mRankData.getHighScoreOfInfiniteMode();
			if(highscore > 0)
			{
				String hs = String.format(Locale.US, "%,d", highscore);
				char[] h=hs.toCharArray();  

				ScRt.top = 633;
				for(int i=hs.length()-1; i>=0; i--)
				{
					if(h[i] == ',')
					{
						HsRt.left = 10*28;
						HsRt.right = HsRt.left + 28;
						HsRt.top = 0;
						HsRt.bottom = 10;

						ScRt.left = 26;
						ScRt.right = ScRt.left + HsRt.getWidth( );
						ScRt.bottom = ScRt.top;
						ScRt.top = ScRt.bottom - HsRt.getHeight();

						result = MyDrawBitmap(mRankImage.mHighscore, HsRt, ScRt);
						if(IsFailed(result)){ 
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Draw_Rank_Image Error"); 
							return true;  
						}
					}
					else
					{
						HsRt.left = (h[i]-'0') * 28;
						HsRt.right = HsRt.left + 28;
						HsRt.top = 0;
						HsRt.bottom = 19;

						ScRt.left = 26;
						ScRt.right = ScRt.left + HsRt.getWidth( );
						ScRt.bottom = ScRt.top;
						ScRt.top = ScRt.bottom - HsRt.getHeight();

						result = MyDrawBitmap(mRankImage.mHighscore, HsRt, ScRt);
						if(IsFailed(result)){ 
							m_pDGData.m_nGameState = 9000; 
							OutputDebugString("Draw_Rank_Image Error"); 
							return true;  
						}
					}
				}
			}
		}

		//----------------------- BUTTON -----------------------
		if(mRankImage.mAniTimeBtnDown>0)
		{
			HsRt.left = 77*1;
		}
		else
		{
			HsRt.left = 77*0;
		}
		// Each button sheet holds two 77x83 frames side by side. A positive timer selects the
		// second frame, so the button shows it until its timer runs out.
		HsRt.right = HsRt.left + 77;
		HsRt.top = 0;
		HsRt.bottom = 83;

		ScRt.left = 71;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 664;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		result = MyDrawBitmap(mRankImage.mBtnDown, HsRt, ScRt);
		if(IsFailed(result)){
			m_pDGData.m_nGameState = 9000; 
			OutputDebugString("Draw_Rank_Image Error");
			return true;
		}
		
		if(mRankImage.mAniTimeBtnUp>0)
		{
			HsRt.left = 77*1;
		}
		else
		{
			HsRt.left = 77*0;
		}
		HsRt.right = HsRt.left + 77;
		HsRt.top = 0;
		HsRt.bottom = 83;

		ScRt.left = 278;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 664;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		
		result = MyDrawBitmap(mRankImage.mBtnUp, HsRt, ScRt);
		if(IsFailed(result)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_Rank_Image Error");
			return true;
		}
		
		if(mRankImage.mAniTimeBtnClose>0)
		{
			HsRt.left = 63*1;
		}
		else
		{
			HsRt.left = 63*0;
		}
		// The close button uses 63-pixel square frames arranged the same way.
		HsRt.right = HsRt.left + 63;
		HsRt.top = 0;
		HsRt.bottom = 63;

		ScRt.left = 396;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 674;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		result = MyDrawBitmap(mRankImage.mBtnClose, HsRt, ScRt);
		if(IsFailed(result)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw_Rank_Image Error");
			return true;
		}
 
		if(mRankImage.mAniTimeBtnScoreloop>0)
		{
			// This sheet stacks its frames vertically, each 52 wide and 104 tall: y=104 while the
			// timer runs, y=0 otherwise.
			HsRt.left = 52*0;
			HsRt.right = HsRt.left + 52;
			HsRt.top = 52*2;
			HsRt.bottom = HsRt.top + 52*2;
		}
		else
		{
			HsRt.left = 52*0;
			HsRt.right = HsRt.left + 52;
			HsRt.top = 52*0;
			HsRt.bottom = HsRt.top + 52*2;
		}
		ScRt.left = 7;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 15;
		ScRt.bottom = ScRt.top + HsRt.getHeight();

		result = MyDrawBitmap(mRankImage.mBtnScoreloop, HsRt, ScRt);
		if(IsFailed(result)){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("mRank.Scoreloop_Image Error");
			return true;
		}
		
		//ProcessMouseButton
		if(mRankImage.mAniTimeBtnDown>0)
		{
			// Timers drop by the popup frame interval. The action runs once, on the frame the
			// timer reaches zero or below, and clamping to zero keeps it from firing again.
			mRankImage.mAniTimeBtnDown-=m_pDGData.m_nTimeTermForPopup;
			if(mRankImage.mAniTimeBtnDown<=0)
			{
				mRankImage.mAniTimeBtnDown=0;
				
				m_pDGData.mRankData.pageDown();
			}
		}
		
		if(mRankImage.mAniTimeBtnUp>0)
		{
			mRankImage.mAniTimeBtnUp-=m_pDGData.m_nTimeTermForPopup;
			if(mRankImage.mAniTimeBtnUp<=0)
			{
				mRankImage.mAniTimeBtnUp=0;
				
				m_pDGData.mRankData.pageUp();
			}
		}
		
		if(mRankImage.mAniTimeBtnClose>0)
		{
			mRankImage.mAniTimeBtnClose-=m_pDGData.m_nTimeTermForPopup;
			if(mRankImage.mAniTimeBtnClose<=0)
			{
				mRankImage.mAniTimeBtnClose=0;
				
				// Frees the rank images and reinitialises this popup's info before the caller's
				// state is touched.
				Free_Rank_Image();
				m_pDGData.Init_PopUp_Window_Info(PopIndex);
				
				// reset the calling window's state when the rank window closes
				if(PopIndex==0)
				{
					m_pDGData.m_nSelectedMainMenu=0;
					m_nShowSumTick=0;
				}
				else if(PopIndex==1)
				{
					// PopIndex 1 has its parent popup at index 0, whose sub-popup flag, selected
					// button and delay are cleared.
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp=0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton=0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime=0;
				}
			}
		}
		
		if(mRankImage.mAniTimeBtnScoreloop>0)
		{
			mRankImage.mAniTimeBtnScoreloop-=m_pDGData.m_nTimeTermForPopup;
			if(mRankImage.mAniTimeBtnScoreloop<=0)
			{
				String strScoreloopID = "";
				
				if(IsWorldRankingReg==false)
				{
					// Set before registering, and nothing in this class clears it. Later expiries
					// of the button timer therefore only reset the popup and do not register
					// again.
					IsWorldRankingReg=true;
					
					long iScore;
					// Tab 0 submits the 62-stage high-score total that is shown on screen; tab 1
					// submits the infinite-mode best. The tab number is passed along with the
					// score.
					if(m_pDGData.mRankData.getTabNo() == 0) //book score
					{
						int SumHighscore = 0;
						int i, j;
						for(i=0; i<62;i++)
						{
							for(j=0; j<=2; j++)
							{
								SumHighscore += m_pDGData.m_StageRunInfo[i].HighScore[j];
							}
						}
						
						iScore=SumHighscore;
						
					}
					else //free play
					{
						iScore=m_pDGData.mRankData.getHighScoreOfInfiniteMode();
					}
					
					SnsApplication._gs.regWorldRank(iScore, strScoreloopID, m_pDGData.mRankData.getTabNo());	//rank reg
				}
				
				// return the popup to its idle state
				m_pDGData.m_PopUpWindow[PopIndex].DelayRunTime=0;
				m_pDGData.m_PopUpWindow[PopIndex].SelectedButton=0;
			}
		}
		
		return false;
	}
	/**
	 * Discards its message, so the error strings passed in are never output.
	 */
	void OutputDebugString(String Message)
	{
		return;
	}
	/**
	 * Queues rather than draws. A null bitmap returns false and queues nothing. Otherwise both
	 * rectangles are copied into new Rect objects, so callers can reuse and change their MYRECT
	 * instances for the next glyph without altering entries already in mObjects.
	 */
	boolean MyDrawBitmap(Bitmap DrawBmp, MYRECT BmpRect, MYRECT ScreenRect)
	{
		boolean result = true;
		
		if(DrawBmp==null)
		{
			result = false;
		}
		else
		{
			Rect srcRect = new Rect();
			Rect  destRect = new Rect();

			destRect.left = ScreenRect.left;
			destRect.right = ScreenRect.right;
			destRect.top = ScreenRect.top;
			destRect.bottom = ScreenRect.bottom;
			
			srcRect.left = BmpRect.left;
			srcRect.right = BmpRect.right;
			srcRect.top = BmpRect.top;
			srcRect.bottom = BmpRect.bottom;
			
			if(DrawBmp!=null)
			{
				CGameObject objBitmap=new CGameObject(DrawBmp, srcRect, destRect);
				mObjects.add(objBitmap);
			}
		}
		
		return result;
	}
	/**
	 * Arguments come in left, right, top, bottom order, unlike Android Rect's left, top, right,
	 * bottom.
	 */
	MYRECT SetMyRect(int nLeft, int nRight, int nTop, int nBottom)
	{
		MYRECT ScreenRect = new MYRECT();

		ScreenRect.left = nLeft;
		ScreenRect.right = nRight;
		ScreenRect.top = nTop;
		ScreenRect.bottom = nBottom;

		return ScreenRect;
	}
}
