/*
 * Draws an item shop pop-up from the sprite sheets in mItemShopPopUpImage, driven by the pop-up
 * kind and current selection held in the shared GameData. The background is drawn first, then a
 * title and buttons chosen by kind, then the close button and message. If a selection value is
 * set, the pop-up is then ended and its images freed. Any failed draw sets the game state to 9000
 * and stops at once, so later images in that frame are skipped.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ITEMSHOP_POPUP_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	/**
	 * Shared game data fetched when the object is built; it is read for the pop-up kind and
	 * selection and written for the game state and pop-up flags.
	 */
	GameData	m_pDGData = GameData.getInstance(mContext);
	/**
	 * Holds the sheets for every draw here; it must be assigned before drawing, since reading a
	 * field of null throws a NullPointerException.
	 */
	ITEMSHOP_POPUP_IMAGE mItemShopPopUpImage;

	// Draws the item shop pop-up; returns true on a drawing error, false otherwise.
	boolean Draw_ItemShop_PopUp_Image()
	{
		boolean			r;
		MYRECT	 ScRt, HsRt;
		
		// HsRt is the source area in a sheet and ScRt the screen area; both are reused for every
		// draw in this call.
		ScRt	= new MYRECT();
		HsRt	= new MYRECT();
		
		ScRt.left =79;
		ScRt.right =ScRt.left +322;
		ScRt.top =154;
		ScRt.bottom =ScRt.top +493;
		// The background is the only draw without a source rectangle.
		r		= MyDrawBitmap( mItemShopPopUpImage.mBg, ScRt);
		
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState	= 9000;
			OutputDebugString("Draw_ItemShop_PopUp_Image Error");
			return true;
		}

		if(m_pDGData.m_ItemShopSelectInfo.ItemShopPopUpKind	== 7472)
		{
			HsRt.left	= 0;
			HsRt.right =HsRt.left +64;
			HsRt.top	= 0;
			HsRt.bottom	= 0 + 216;
			ScRt.left =334;
			// The destination takes its size from the source, so nothing is scaled; for example, a
			// 64x216 title placed at 334,171 ends at right 398, bottom 387.
			ScRt.right =ScRt.left + (HsRt.getWidth());
			ScRt.top =171;
			ScRt.bottom =ScRt.top + (HsRt.getHeight());
			r = MyDrawBitmap( mItemShopPopUpImage.mTitle, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState	= 9000;
				OutputDebugString("Draw_ItemShop_PopUp_Image Error");
				return true;
			}
			// Button sheets hold 70-wide frames side by side; selection 7466 moves the first
			// button to the second frame (left 70 to 140).
			if(m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	== 7466)
			{
				HsRt.left =70;
				HsRt.right =HsRt.left +70;
			}
			else
			{
				HsRt.left =0;
				HsRt.right =HsRt.left +70;
			}
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 138;
			ScRt.left =129;
			ScRt.right =ScRt.left + (HsRt.getWidth());
			ScRt.top =252;
			ScRt.bottom =ScRt.top + (HsRt.getHeight());
			r	= MyDrawBitmap( mItemShopPopUpImage.mBtnYESNO, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState	= 9000;
				OutputDebugString("Draw_ItemShop_PopUp_Image Error");
				return true;
			}
			if(m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	== 7467)
			{
				HsRt.left =70;
				HsRt.right =HsRt.left +70;
			}
			else
			{
				HsRt.left =0;
				HsRt.right =HsRt.left +70;
			}
			// The second button reads the row starting at 139 and is drawn further down the
			// screen, at 413.
			HsRt.top = 139;
			HsRt.bottom = HsRt.top + 139;
			ScRt.left =129;
			ScRt.right =ScRt.left + (HsRt.getWidth());
			ScRt.top =413;
			ScRt.bottom =ScRt.top + (HsRt.getHeight());
			r	= MyDrawBitmap( mItemShopPopUpImage.mBtnYESNO, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState	= 9000;
				OutputDebugString("Draw_ItemShop_PopUp_Image Error");
				return true;
			}
		}
		else if(m_pDGData.m_ItemShopSelectInfo.ItemShopPopUpKind	== 7470)
		{
			HsRt.left =0;
			HsRt.right =HsRt.left +64;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 182;
			ScRt.left =334;
			ScRt.right =ScRt.left + (HsRt.getWidth());
			ScRt.top =171;
			ScRt.bottom =ScRt.top + (HsRt.getHeight());
			r = MyDrawBitmap( mItemShopPopUpImage.mTitle,  HsRt,  ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState	= 9000;
				OutputDebugString("Draw_ItemShop_PopUp_Image Error");
				return true;
			}

			HsRt.left = 0;
			HsRt.right =HsRt.left +70;
			// Here frames are stacked vertically; selection 7468 picks the frame starting at 141
			// instead of 0.
			if(m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	== 7468)
			{
				HsRt.top =141;
				HsRt.bottom = HsRt.top + 141;
			}
			else
			{
				HsRt.top =0;
				HsRt.bottom = HsRt.top + 141;
			}
			ScRt.left =130;
			ScRt.right =ScRt.left + (HsRt.getWidth());
			ScRt.top =328;
			ScRt.bottom =ScRt.top + (HsRt.getHeight());
			r	= MyDrawBitmap( mItemShopPopUpImage.mBtnConfrim,  HsRt,  ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState	= 9000;
				OutputDebugString("Draw_ItemShop_PopUp_Image Error");
				return true;
			}

		}
		else if(m_pDGData.m_ItemShopSelectInfo.ItemShopPopUpKind	== 7471)
		{
			HsRt.left =0;
			HsRt.right =HsRt.left +64;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 402;
			ScRt.left =334;
			ScRt.right =ScRt.left + (HsRt.getWidth());
			ScRt.top =171;
			ScRt.bottom =ScRt.top + (HsRt.getHeight());
			r = MyDrawBitmap( mItemShopPopUpImage.mTitle,  HsRt,  ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState	= 9000;
				OutputDebugString("Draw_ItemShop_PopUp_Image Error");
				return true;
			}
			HsRt.left = 0;
			HsRt.right =HsRt.left +70;
			if(m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	== 7468)
			{
				HsRt.top =70;
				HsRt.bottom = HsRt.top + 141;
			}
			else
			{
				HsRt.top =0;
				HsRt.bottom = HsRt.top + 141;
			}
			ScRt.left =130;
			ScRt.right =ScRt.left + (HsRt.getWidth());
			ScRt.top =328;
			ScRt.bottom =ScRt.top + (HsRt.getHeight());
			r	= MyDrawBitmap( mItemShopPopUpImage.mBtnConfrim,  HsRt,  ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState	= 9000;
				OutputDebugString("Draw_ItemShop_PopUp_Image Error");
				return true;
			}
		}
		else
		{
			// With any other kind, only the background is drawn; the close button and message are
			// skipped and the selection is never cleared.
			return false;
		}
		
		
		if(m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	== 7469)
		{
			// Close frames are 56 wide; selection 7469 picks the second frame, from 56 to 112.
			HsRt.left =56;
			HsRt.right =HsRt.left +56;
		}
		else
		{
			HsRt.left =0;
			HsRt.right =HsRt.left +56;
		}

 		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 58;
		ScRt.left =336;
		ScRt.right =ScRt.left + (HsRt.getWidth());
		ScRt.top =581;
		ScRt.bottom =ScRt.top + (HsRt.getHeight());
		r	= MyDrawBitmap( mItemShopPopUpImage.mBtnClose, HsRt, ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState	= 9000;
			OutputDebugString("Draw_ItemShop_PopUp_Image Error");
			return true;
		}

		 HsRt.left = 0;
		 HsRt.right = HsRt.left +84;
		 HsRt.top = 0;
		 HsRt.bottom = HsRt.top + 336;
		 // The 84x336 message image is placed at 220,236.
		 ScRt.left =220;
		 ScRt.right =ScRt.left + (HsRt.getWidth());
		 ScRt.top =236;
		 ScRt.bottom =ScRt.top + (HsRt.getHeight());
		r	= MyDrawBitmap( mItemShopPopUpImage.mMSG,  HsRt,  ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState	= 9000;
			OutputDebugString("Draw_ItemShop_PopUp_Image Error");
			return true;
		}

		// A button was chosen: close the pop-up and release its images
		if(	m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	== 7466 ||
			m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	== 7467 ||
			m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	== 7469 ||
			m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	== 7468)
		{
			// Images are freed only after every draw in this call, and the method returns right
			// after. Resetting the selection to 0 stops the next call from matching these four
			// values again.
			m_pDGData.m_ItemShopSelectInfo.bIsItemShopPopUpRun	= false;
			FreeSurface_ItemShop_PopUp_Select_Image();
			m_pDGData.m_ItemShopSelectInfo.Select_ItemShopPopUp	= 0;
		}

		return false;
	}
}
