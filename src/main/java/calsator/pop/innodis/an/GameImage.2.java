/*
 * Loads the bitmaps for the item shop popup into the fields of mItemShopPopUpImage, choosing the
 * title and message images from the shop selection held in the shared GameData. The background and
 * close button come first, then a title and message that depend on ItemShopPopUpKind and
 * Current_Select_Item, then the yes/no and confirm buttons. Each load is null-checked, and the
 * first null stops loading, writes 9000 into m_pDGData.m_nGameState and makes the method return
 * true. Fields loaded before the failure keep their new bitmaps, and those after it keep whatever
 * they held before.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ITEMSHOP_POPUP_IMAGE;

public class GameImage {
	/**
	 * Shared game data: this class reads the shop selection from it and writes the game state into
	 * it when a load fails.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Holder whose fields receive the loaded bitmaps; it must already be assigned when
	 * Loading_ItemShop_PopUp_Image runs, because it is dereferenced without a check.
	 */
	ITEMSHOP_POPUP_IMAGE	mItemShopPopUpImage;

	// Returns true and sets the game state to 9000 when an image fails to load.
	boolean	Loading_ItemShop_PopUp_Image(){
			
		// Stays false unless a null check below fails, so a false return means every image this
		// popup kind needs was loaded.
		boolean bRet = false;		
		// The loop body runs once; each break jumps to the single return, so no image after a
		// failed one is requested.
		do {
			// Background and close button are loaded for every popup kind, before the kind is
			// inspected.
			mItemShopPopUpImage.mBg = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_dlg);
			if(mItemShopPopUpImage.mBg == null) {
				m_pDGData.m_nGameState = 9000;
				bRet = true;
				break;
			}

			mItemShopPopUpImage.mBtnClose = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_close);
			if(mItemShopPopUpImage.mBtnClose == null){
				m_pDGData.m_nGameState = 9000;
				bRet = true;
				break;
			}
			
			// Kinds other than 7472, 7470 and 7471 skip this chain and go straight to the buttons,
			// leaving mTitle and mMSG unchanged.
			if( m_pDGData.m_ItemShopSelectInfo.ItemShopPopUpKind == 7472 ) {
				
				mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title);
				if(mItemShopPopUpImage.mTitle == null) {
					m_pDGData.m_nGameState = 9000;
					bRet = true;
					break;
				}
				
				// A Current_Select_Item value not listed here leaves mMSG as it was, so the null
				// check after this chain tests that earlier value.
				if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 0 ) {					
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_hp_20_msg);
				}
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 1 ) {
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_shield_20_msg);
				}
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 18 ) {
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_hpsp30_msg);
				}
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 2 ) {
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_spade_msg);
				}
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 3 ) {
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_stoney_msg);
				}
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 4 ) {
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_pack1_msg);
				}
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 5 ) {
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_pack2_msg);
				}
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 6 ) {
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_scorpion_msg);
				}
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 7 ) {
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_cannoneer_msg);
				}
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 8 ) {
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_turtle_msg);
				}
				
				if(mItemShopPopUpImage.mMSG == null) {
					m_pDGData.m_nGameState = 9000;
					bRet = true;
					break;
				}				
			}	
			else if( m_pDGData.m_ItemShopSelectInfo.ItemShopPopUpKind == 7470 ) {
				
				// This title is checked at once and then replaced in every branch below, so the
				// final title is checked again after them.
				mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_fail);
				if(mItemShopPopUpImage.mTitle == null) {
					m_pDGData.m_nGameState = 9000;
					bRet = true;
					break;
				}
				
				//Buy Item -> HP
				if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 0 ) {
					// The count plus the 20 being bought is compared with 999: for nBuyItem_HP of
					// 985, 985 + 20 = 1005 > 999 picks the info title and over-purchase message;
					// for 979, 999 is not above 999, so the fail title and generic fail message
					// are used.
					if( (m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP + 20) > 999 ) {
						mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_info);
						mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_over_purchase_msg);
					}
					else {						
						mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_fail);
						mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_purchase_fail_msg);
					}
				}
				//Buy Item -> Shield
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 1 ) {
					if( (m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield + 20) > 999 ) {
						mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_info);
						mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_over_purchase_msg);
					}
					else {
						mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_fail);
						mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_purchase_fail_msg);
					}
				}		
				//Buy Item -> HPSP
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 18 ) {
					// Selection 18 tests the same nBuyItem_HP count as selection 0, but with 30
					// added, so 970 gives 1000 and takes the over-purchase branch.
					if( (m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP + 30) > 999 ) {
						mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_info);
						mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_over_purchase_msg);
					}
					else {
						mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_fail);
						mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_purchase_fail_msg);
					}
				}
				//Buy Item -> PACK1 or PACK2
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 4 ||
						m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 5 ) {
					
					// For packages, owning either Stoney or Spade wins over the HP cap; the HP
					// check runs only when neither flag is set.
					if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Stoney || m_pDGData.m_ItemShopSelectInfo.bBuyItem_Spade) {
						mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_fail);
						mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_purchase_package_fail_msg);
					}
					else {
						if( (m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP + 20) > 999 ) {
							mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_info);
							mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_over_purchase_msg);
						}
						else {
							mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_fail);
							mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_purchase_fail_msg);
						}
					}
				}
				//Buy Item -> SPADE or STONEY
				else if( m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 2 ||
						m_pDGData.m_ItemShopSelectInfo.Current_Select_Item == 3 ) {
					// Spade and Stoney test the same two flags, so owning either one blocks buying
					// both, with the duplicate message.
					if(m_pDGData.m_ItemShopSelectInfo.bBuyItem_Stoney || m_pDGData.m_ItemShopSelectInfo.bBuyItem_Spade) {
						mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_fail);
						mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_purchase_duplicate_fail_msg);
					}
					else {
						mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_fail);
						mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_purchase_fail_msg);
					}
				}
				//Buy Item -> other items
				else {
					mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_fail);
					mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_purchase_fail_msg);
				}
				
				// Checks the title and message chosen by whichever branch ran above, since those
				// loads had no check of their own.
				if(mItemShopPopUpImage.mTitle == null) {
					m_pDGData.m_nGameState = 9000;
					bRet = true;
					break;
				}
				if(mItemShopPopUpImage.mMSG == null) {
					m_pDGData.m_nGameState = 9000;
					bRet = true;
					break;
				}				
			}
			else if( m_pDGData.m_ItemShopSelectInfo.ItemShopPopUpKind == 7471 ) {
				// Success shows a fixed title and message, whatever item is selected.
				mItemShopPopUpImage.mTitle = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title_success);
				if(mItemShopPopUpImage.mTitle == null) {
					m_pDGData.m_nGameState = 9000;
					bRet = true;
					break;
				}
				
				mItemShopPopUpImage.mMSG = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_purchase_success_msg);
				if(mItemShopPopUpImage.mMSG == null) {
					m_pDGData.m_nGameState = 9000;
					bRet = true;
					break;
				}				
			}				
			
			// Both the yes/no and the confirm button images are loaded for every popup kind.
			mItemShopPopUpImage.mBtnYESNO = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_10_2);
			if(mItemShopPopUpImage.mBtnYESNO == null) {
				m_pDGData.m_nGameState = 9000;
				bRet = true;
				break;
			}
			
			mItemShopPopUpImage.mBtnConfrim = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_popup_confirm);
			if(mItemShopPopUpImage.mBtnConfrim == null) {
				m_pDGData.m_nGameState = 9000;
				bRet = true;
				break;
			}
		}while(false);
		
		// True means a load failed and the game state is already 9000; callers should not treat it
		// as success.
		return bRet;
		
		}
	
}
