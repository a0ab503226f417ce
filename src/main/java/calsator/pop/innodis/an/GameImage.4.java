/*
 * Loads, draws and releases the bitmaps of the rank screen, help screen, item-shop pop-up, event
 * give-item pop-up and about pop-up, each kept in its own holder object. Loading fills a holder
 * slot by slot and stops at the first null bitmap. The Free methods null the slots and reset
 * button timers so a holder can be filled again. Drawing copies sprite cells from sheets into
 * fixed screen rectangles, picks a pressed cell while a button's timer is positive, then counts
 * that timer down by the shared popup time step and runs the button's action when it expires.
 * Every failure sets the shared GameData state to 9000 and returns true.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.EVENT_POPUP_GIVEITEM_IMAGE;
import calsator.pop.innodis.an.struct.HELP_IMAGE;
import calsator.pop.innodis.an.struct.ITEMSHOP_POPUP_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_IMAGE;
import calsator.pop.innodis.an.struct.RANK_IMAGE;

public class GameImage {

	/**
	 * Read by Draw_PopUp_About_Image for the package manager and the language code.
	 */
	public Context mContext = null;
	/**
	 * Shared game state: the error state, the per-frame popup time step m_nTimeTermForPopup and
	 * the pop-up window records indexed by PopIndex.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Used when the about pop-up closes to reapply all sound volumes.
	 */
	GameSound m_pDGSound = GameSound.getInstance(mContext);

	HELP_IMAGE				mHelpImage;
	/**
	 * Set back to 0 when the help screen is closed from the main-menu slot (PopIndex 0).
	 */
	int						m_nShowSumTick;

	RANK_IMAGE				mRankImage;

	ITEMSHOP_POPUP_IMAGE	mItemShopPopUpImage;

	EVENT_POPUP_GIVEITEM_IMAGE	mEventPopUpGiveItemImage;

	/**
	 * Image holders per pop-up slot; PopIndex indexes both this array and m_pDGData.m_PopUpWindow.
	 */
	POP_UP_WINDOW_IMAGE			m_pPopUpWindow[];

	
	//랭킹 이미지를 로딩한다.
	// Returns true when an image fails to load; the game state is then set to 9000.
	boolean Loading_Rank_Image(){
		
		// Each slot is checked before the next load, so on failure the slots already loaded stay
		// filled until Free_Rank_Image clears them.
		mRankImage.mBgAry[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_bg1);
		if ( mRankImage.mBgAry[0] == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		mRankImage.mBgAry[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_bg2);
		if ( mRankImage.mBgAry[1] == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		mRankImage.mBtnClose = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_btn_close);
		if ( mRankImage.mBtnClose == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		mRankImage.mBtnDown = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_btn_down);
		if ( mRankImage.mBtnDown == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		mRankImage.mBtnUp = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_btn_up);
		if ( mRankImage.mBtnUp == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		// Zeroed timers make the close, down and up buttons start in their unpressed cell.
		mRankImage.mAniTimeBtnClose = 0;
		mRankImage.mAniTimeBtnDown = 0;
		mRankImage.mAniTimeBtnUp = 0;

		mRankImage.mHighscore = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_highscore);
		if ( mRankImage.mHighscore == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		mRankImage.mNum = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_num);
		if ( mRankImage.mNum == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		mRankImage.mStage = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_stage);
		if ( mRankImage.mStage == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		mRankImage.mTotalnum = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_totalnum);
		if ( mRankImage.mTotalnum == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}


		mRankImage.mBtnFacebook = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_facebook);
		if ( mRankImage.mBtnFacebook == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}

		mRankImage.mBtnScoreloop = Loading_Image_And_Change_Bmp_Image(R.drawable.rank_scoreloop);
		if ( mRankImage.mBtnScoreloop == null ){
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		
		// Reached only after all eleven bitmaps loaded.
		return false;
	}

	
	void Free_Help_Image(){
		// Three tabs, each with one background and five page images.
		for ( int i = 0 ; i < 3 ; i++ ){
			mHelpImage.mBgAry[i] = null;
			for ( int j = 0 ; j < 5 ; j++ ){
				mHelpImage.mHelpAry[i][j] = null;
			}
		}

		mHelpImage.mBtnClose = null;
		mHelpImage.mBtnPrev = null;
		mHelpImage.mBtnNext = null;
		mHelpImage.mBtnAbout = null;
		mHelpImage.mPagemark = null;

		mHelpImage.mAniTimeBtnClose = 0;
		mHelpImage.mAniTimeBtnPrev = 0;
		mHelpImage.mAniTimeBtnNext = 0;
		mHelpImage.mAniTimeBtnAbout = 0;

		// The next opening starts on tab 2 with every tab back on page 0.
		mHelpImage.mTabNo = 2;

		for ( int i = 0 ; i < 3 ; i++ ){
			mHelpImage.mPageNoAry[i] = 0;
		}
	}

	void Free_ItemShop_PopUp_Image(){

		mItemShopPopUpImage.mBg = null;
		mItemShopPopUpImage.mBtnClose = null;
		mItemShopPopUpImage.mBtnYESNO = null;
		mItemShopPopUpImage.mMSG = null;
		mItemShopPopUpImage.mTitle = null;
		mItemShopPopUpImage.mBtnConfrim = null;
	}

	void Free_Event_PopUp_GiveItem_Image(){
		mEventPopUpGiveItemImage.mBg = null;
		mEventPopUpGiveItemImage.mTitle = null;
		mEventPopUpGiveItemImage.mMSG = null;
		mEventPopUpGiveItemImage.mMSG1 = null;
		mEventPopUpGiveItemImage.mMSG2 = null;
		mEventPopUpGiveItemImage.mBtnComment_Press = null;
		mEventPopUpGiveItemImage.mBtnComment_Normal = null;
		mEventPopUpGiveItemImage.mBtnCancel_Press = null;
		mEventPopUpGiveItemImage.mBtnCancel_Normal = null;
	}

	void Free_Rank_Image(){

		// Also zeroes the two extra button timers that Loading_Rank_Image leaves untouched.
		mRankImage.mBgAry[0] = null;
		mRankImage.mBgAry[1] = null;
		mRankImage.mBtnClose = null;
		mRankImage.mBtnDown = null;
		mRankImage.mBtnUp = null;
		mRankImage.mBtnFacebook = null;
		mRankImage.mBtnScoreloop = null;

		mRankImage.mAniTimeBtnClose = 0;
		mRankImage.mAniTimeBtnDown = 0;
		mRankImage.mAniTimeBtnUp = 0;
		mRankImage.mAniTimeBtnFacebook = 0;
		mRankImage.mAniTimeBtnScoreloop = 0;

		mRankImage.mHighscore = null;
		mRankImage.mNum = null;
		mRankImage.mStage = null;
		mRankImage.mTotalnum = null;
	}

	// Draws the help screen and runs its button animations; returns true on a drawing error.
	boolean Draw_Help_Image(int PopIndex){


		// ScRt is the screen destination and HsRt the source cell on a sprite sheet; both are
		// reused for every draw below.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		boolean r;
		
		ScRt.left = 14;
		ScRt.right = ScRt.left + 457;
		ScRt.top = 27;
		ScRt.bottom = ScRt.top + 750;
		r = MyDrawBitmap(mHelpImage.mBgAry[mHelpImage.mTabNo], ScRt);
		if ( IsFailed(r) ){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw_Help Error" );
			return true;
		}

		ScRt.left = 48;
		ScRt.right = ScRt.left + 354;
		ScRt.top = 101;
		ScRt.bottom = ScRt.top + 597;
		// The page image is chosen by the current tab and that tab's own page number.
		r = MyDrawBitmap(mHelpImage.mHelpAry[mHelpImage.mTabNo][mHelpImage.mPageNoAry[mHelpImage.mTabNo]], ScRt);
		if ( IsFailed(r) ){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw_Help Error" );
			return true;
		}		

		// Five 21x21 page marks are stacked 28 px apart from y=334; the current page uses the cell
		// at x=21, the others x=0. For page 2 the third mark lands at y=390 from cell 21..42.
		ScRt.top = 334;
		for ( int i = 0 ; i < 5 ; i++ ){
			if ( i == mHelpImage.mPageNoAry[mHelpImage.mTabNo] ){
				HsRt.left = 21;
			}
			else
				HsRt.left = 0;
			HsRt.right = HsRt.left + 21;
			HsRt.top = 0;
			HsRt.bottom = 21;

			ScRt.left = 20;
			ScRt.right = ScRt.left + HsRt.getWidth();
			ScRt.bottom = ScRt.top + HsRt.getHeight();
			r = MyDrawBitmap(mHelpImage.mPagemark, HsRt, ScRt);
			if ( IsFailed(r) ){
				m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw_Help_Image Error" );
				return true;
			}
			
			ScRt.top += 28;
		}

		// Button sheets hold the normal cell at x=0 and the pressed cell one width to its right,
		// so a prev button with a running timer copies 71..142 instead of 0..71.
		if ( mHelpImage.mAniTimeBtnPrev > 0 )
			HsRt.left = 71;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 71;
		HsRt.top = 0;
		HsRt.bottom = 63;

		ScRt.left = 195;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 33;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap(mHelpImage.mBtnPrev, HsRt, ScRt);
		if ( IsFailed(r) ){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw_Help_Image Error" );
			return true;
		}

		if ( mHelpImage.mAniTimeBtnNext > 0 )
			HsRt.left = 71;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 71;
		HsRt.top = 0;
		HsRt.bottom = 63;

		ScRt.left = 195;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 703;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap(mHelpImage.mBtnNext, HsRt, ScRt);
		if ( IsFailed(r) ){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw_Help_Image Error" );
			return true;
		}

		if ( mHelpImage.mAniTimeBtnClose > 0 )
			HsRt.left = 56;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 56;
		HsRt.top = 0;
		HsRt.bottom = 58;

		ScRt.left = 408;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 710;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap(mHelpImage.mBtnClose, HsRt, ScRt);
		if ( IsFailed(r) ){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw_Help_Image Error" );
			return true;
		}

		if ( mHelpImage.mAniTimeBtnAbout > 0 )
			HsRt.left = 70;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 70;
		HsRt.top = 0;
		HsRt.bottom = 72;

		ScRt.left = 20;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 701;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap(mHelpImage.mBtnAbout, HsRt, ScRt);
		if ( IsFailed(r) ){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw_Help_Image Error" );
			return true;
		}

		// Timers advance only after everything is drawn, so a pressed cell is shown for at least
		// one frame before its action runs; prev and next turn the page when their timer ends.
		if ( mHelpImage.mAniTimeBtnPrev > 0 ){
			mHelpImage.mAniTimeBtnPrev -= m_pDGData.m_nTimeTermForPopup;
			if ( mHelpImage.mAniTimeBtnPrev <= 0 ){
				mHelpImage.mAniTimeBtnPrev = 0;
				mHelpImage.pagePrev();
			}
		}

		if ( mHelpImage.mAniTimeBtnNext > 0 ){
			mHelpImage.mAniTimeBtnNext -= m_pDGData.m_nTimeTermForPopup;
			if ( mHelpImage.mAniTimeBtnNext <= 0 ){
				mHelpImage.mAniTimeBtnNext = 0;
				mHelpImage.pageNext();
			}
		}

		// Closing releases the help bitmaps and resets this slot's pop-up info, then restores the
		// opener: the main-menu selection for slot 0, or the parent slot's sub-pop-up flag,
		// selection and delay for slot 1.
		if ( mHelpImage.mAniTimeBtnClose > 0 ){
			mHelpImage.mAniTimeBtnClose -= m_pDGData.m_nTimeTermForPopup;
			if ( mHelpImage.mAniTimeBtnClose <= 0 ){
				mHelpImage.mAniTimeBtnClose = 0;

				Free_Help_Image();
				m_pDGData.Init_PopUp_Window_Info(PopIndex);
				
				if ( PopIndex == 0 ){
					m_pDGData.m_nSelectedMainMenu = 0;
					m_nShowSumTick = 0;
				}
				else if ( PopIndex == 1 ){
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}				
				
			}
		}
		
		// About opens a type-12 pop-up in the next slot and marks this one as having a sub pop-up.
		if ( mHelpImage.mAniTimeBtnAbout > 0 ){
			mHelpImage.mAniTimeBtnAbout -= m_pDGData.m_nTimeTermForPopup;
			if ( mHelpImage.mAniTimeBtnAbout <= 0 ){
				mHelpImage.mAniTimeBtnAbout = 0;

				m_pDGData.m_PopUpWindow[PopIndex].IsSubPopUp = 1;
				m_pDGData.m_popUpOptionInfo.IsDataReSet = 0;

				m_pDGData.m_PopUpWindow[PopIndex+1].Type = 12;
				// A load failure only sets the error state; the method still returns false below.
				if ( Loading_PopUp_Window_Image(PopIndex+1) ){
					m_pDGData.m_nGameState = 9000;
				}
			}
		}
		return false;
	}

	// Draws the about pop-up with the app's version name drawn vertically from a digit strip.
	boolean Draw_PopUp_About_Image(int PopIndex){

		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		ScRt.left = 99;
		ScRt.right = ScRt.left +  301;
		ScRt.top = 153;
		ScRt.bottom = ScRt.top + 493;
		// The about background is 301x493 at (99,153).
		boolean r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBg, ScRt );
		if ( IsFailed(r) ){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw PopUp Option BackGround Error" );
			return true;
		}

		// If the package lookup fails, length stays 0 and no version characters are drawn.
		char[] chAry = null;
		int length = 0;
		try {
			PackageInfo packInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			if ( packInfo != null ){
				chAry = packInfo.versionName.toCharArray();
				length = packInfo.versionName.length();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The version column sits at x=297 starting below y=553 for the KO language code,
		// otherwise at x=217 below y=392.
		if ( Def.getLanguageCode(mContext).compareTo("KO") == 0 ){
			ScRt.left = 297;
			ScRt.right = ScRt.left + 18;
			ScRt.bottom = 553;
		}
		else{
			ScRt.left = 217;
			ScRt.right = ScRt.left + 18;
			ScRt.bottom = 392;
		}

		// Characters run downward: each one's top is the previous one's bottom. A dot takes the
		// 18x6 cell at x=180; a digit takes a 12-high cell at (char - 48) * 18. For "1.2" outside
		// KO: '1' at 392..404 from cell 18..36, '.' at 404..410, '2' at 410..422 from cell 36..54.
		for ( int n = 0 ; n < length ; n++ ){
			if ( chAry[n] == '.' ){

				HsRt.left = 180;
				HsRt.right = HsRt.left + 18;
				HsRt.top = 0;
				HsRt.bottom = 6;

				ScRt.top = ScRt.bottom;
				ScRt.bottom = ScRt.top + HsRt.getHeight();
				
				r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mText, HsRt, ScRt );
				if ( IsFailed(r) ){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString( "Draw_PopUp_About_Image Error" );
					return true;
				}
			}
			else{

				HsRt.left = (chAry[n] - 48) * 18;
				HsRt.right = HsRt.left + 18;
				HsRt.top = 0;
				HsRt.bottom = 12;

				ScRt.top = ScRt.bottom;
				ScRt.bottom = ScRt.top + HsRt.getHeight();
				
				r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mText, HsRt, ScRt );
				if ( IsFailed(r) ){
					m_pDGData.m_nGameState = 9000;
					OutputDebugString( "Draw_PopUp_About_Image Error" );
					return true;
				}
			}
		}

		// The close button uses a 56x58 normal cell at x=0 and a pressed cell at x=56.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 )
			HsRt.left = 56;
		else
			HsRt.left = 0;
		HsRt.right = HsRt.left + 56;
		HsRt.top = 0;
		HsRt.bottom = 58;

		ScRt.left = 336;
		ScRt.right = ScRt.left + HsRt.getWidth();
		ScRt.top = 581;
		ScRt.bottom = ScRt.top + HsRt.getHeight();
		r = MyDrawBitmap(m_pPopUpWindow[PopIndex].mBtnAry[0], HsRt, ScRt);
		if ( IsFailed(r) ){
			m_pDGData.m_nGameState = 9000;
			OutputDebugString( "Draw_PopUp_About_Image Error" );
			return true;
		}

		// When the close timer ends, sound volumes are reapplied, this slot's bitmaps and info are
		// released, and for a sub pop-up (PopIndex >= 1) the parent's sub-pop-up flag, selection
		// and delay are cleared so the parent resumes.
		if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] > 0 ){
			m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] -= m_pDGData.m_nTimeTermForPopup;
			if ( m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] <= 0 ){
				m_pPopUpWindow[PopIndex].mAniTimeBtnAry[0][0] = 0;

				m_pDGSound.Change_All_Sound_Volume();

				FreeSurface_PopUp_Window_Image(PopIndex);
				m_pDGData.Init_PopUp_Window_Info(PopIndex);
				if ( PopIndex >= 1 ){
					m_pDGData.m_PopUpWindow[PopIndex-1].IsSubPopUp = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].SelectedButton = 0;
					m_pDGData.m_PopUpWindow[PopIndex-1].DelayRunTime = 0;
				}
			}
		}
		return false;
	}
	
}
