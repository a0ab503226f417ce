/*
 * Loads the bitmaps for the item shop screen and the constellation select screen into slot objects
 * held in fields, and drops the item shop popup's bitmaps. Each loader first calls its matching
 * FreeSurface method, then fills every slot that is still null from a drawable resource through
 * Loading_Image_And_Change_Bmp_Image. Loading stops at the first slot that comes back null. The
 * return value is inverted: true means a load failed, false means every slot is filled. The slot
 * objects in the three fields must already exist before any method here runs, because each method
 * reads their members with no null check.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.CONSTELLATION_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.ITEMSHOP_POPUP_IMAGE;
import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_IMAGE;

public class GameImage {
	/**
	 * Image slots for the item shop screen. Loading_ItemShop_Select_Image reads this object's
	 * members straight away, so it must be assigned beforehand.
	 */
	ITEMSHOP_SELECT_IMAGE 					m_pItemShopImage;
	/**
	 * Popup image slots. FreeSurface_ItemShop_PopUp_Select_Image sets all six of them to null.
	 */
	ITEMSHOP_POPUP_IMAGE					mItemShopPopUpImage;
/**
 * Constellation select image slots, including the ConstellationSimbol array, whose indexes 0 to 6
 * are all read and written, so it must have at least seven entries.
 */
CONSTELLATION_SELECT_IMAGE				m_pConstellationImage;

// Returns true if any image failed to load, false once all are loaded.
boolean Loading_ItemShop_Select_Image()
{
	// Runs before any load. Every block below loads only into a slot that is still null, so a slot
	// this call leaves set is kept as it is and not reloaded.
	FreeSurface_ItemShop_Select_Image();
	
	// Each slot follows the same pattern: load only if null, then test again. A null result
	// returns true at once, keeping the slots filled so far and never trying the later ones.
	if(m_pItemShopImage.BackGround == null)
	m_pItemShopImage.BackGround = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_background);
	if(m_pItemShopImage.BackGround == null) return true;
	if(m_pItemShopImage.Close == null)
	m_pItemShopImage.Close = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_close);
	if(m_pItemShopImage.Close == null) return true;
	if(m_pItemShopImage.Title == null)
	m_pItemShopImage.Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_title);
	if(m_pItemShopImage.Title == null) return true;
	if(m_pItemShopImage.Purchase == null)
	m_pItemShopImage.Purchase = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_purchase);
	if(m_pItemShopImage.Purchase == null) return true;
	if(m_pItemShopImage.Item_HP_Tutorial == null)
	m_pItemShopImage.Item_HP_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_hp_tutorial);
	if(m_pItemShopImage.Item_HP_Tutorial == null) return true;
	if(m_pItemShopImage.Item_Shield_Tutorial == null)
	m_pItemShopImage.Item_Shield_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_shield_tutorial);
	if(m_pItemShopImage.Item_Shield_Tutorial == null) return true;
	if(m_pItemShopImage.Item_HP_Shield_Tutorial == null)
	m_pItemShopImage.Item_HP_Shield_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_hp_sp_tutorial);
	if(m_pItemShopImage.Item_HP_Shield_Tutorial == null) return true;

	// The tutorial images come in the same order as the item groups that follow: HP, shield,
	// HP+shield, RedScorpion, AppleHunter, BlackTurtle, Stoney, Spade, Pack1, Pack2.
	if(m_pItemShopImage.Item_RedScorpion_Tutorial == null)
	m_pItemShopImage.Item_RedScorpion_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_scorpion_tutorial);
	if(m_pItemShopImage.Item_RedScorpion_Tutorial == null) return true;
	if(m_pItemShopImage.Item_AppleHunter_Tutorial == null)
	m_pItemShopImage.Item_AppleHunter_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_hunter_tutorial);
	if(m_pItemShopImage.Item_AppleHunter_Tutorial == null) return true;
	if(m_pItemShopImage.Item_BlackTurtle_Tutorial == null)
	m_pItemShopImage.Item_BlackTurtle_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_turtle_tutorial);
	if(m_pItemShopImage.Item_BlackTurtle_Tutorial == null) return true;
	if(m_pItemShopImage.Item_Stoney_Tutorial == null)
	m_pItemShopImage.Item_Stoney_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_stoney_tutorial);
	if(m_pItemShopImage.Item_Stoney_Tutorial == null) return true;
	if(m_pItemShopImage.Item_Spade_Tutorial == null)
	m_pItemShopImage.Item_Spade_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_spade_tutorial);
	if(m_pItemShopImage.Item_Spade_Tutorial == null) return true;
	if(m_pItemShopImage.Item_Pack1_Tutorial == null)
	m_pItemShopImage.Item_Pack1_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_pack1_tutorial);
	if(m_pItemShopImage.Item_Pack1_Tutorial == null) return true;
	if(m_pItemShopImage.Item_Pack2_Tutorial == null)
	m_pItemShopImage.Item_Pack2_Tutorial = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_pack2_tutorial);
	if(m_pItemShopImage.Item_Pack2_Tutorial == null) return true;
	
	
	// From here on, each item mostly has a logo, a title and a list image. Within each group the
	// order only decides which slot a failure stops on.
	if(m_pItemShopImage.Item_HP_Logo == null)
	m_pItemShopImage.Item_HP_Logo = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_hp_logo);
	if(m_pItemShopImage.Item_HP_Logo == null) return true;
	if(m_pItemShopImage.Item_HP_Title == null)
	m_pItemShopImage.Item_HP_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_hp_title);
	if(m_pItemShopImage.Item_HP_Title == null) return true;
	if(m_pItemShopImage.Item_HP_List == null)
	m_pItemShopImage.Item_HP_List = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_hp_list);
	if(m_pItemShopImage.Item_HP_List == null) return true;
	

	if(m_pItemShopImage.Item_Shield_Logo == null)
	m_pItemShopImage.Item_Shield_Logo = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_shield_logo);
	if(m_pItemShopImage.Item_Shield_Logo == null) return true;
	if(m_pItemShopImage.Item_Shield_Title == null)
	m_pItemShopImage.Item_Shield_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_shield_title);
	if(m_pItemShopImage.Item_Shield_Title == null) return true;
	
	// The shield group uses the sp_list drawable for its list slot, Item_SP_List, rather than a
	// shield-named one.
	if(m_pItemShopImage.Item_SP_List == null)
	m_pItemShopImage.Item_SP_List = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_sp_list);
	if(m_pItemShopImage.Item_SP_List == null) return true;
	

	if(m_pItemShopImage.Item_RedScorpion_Logo == null)
	m_pItemShopImage.Item_RedScorpion_Logo = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_redscorpion_logo);
	if(m_pItemShopImage.Item_RedScorpion_Logo == null) return true;
	if(m_pItemShopImage.Item_RedScorpion_Title == null)
	m_pItemShopImage.Item_RedScorpion_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_redscorpion_title);
	if(m_pItemShopImage.Item_RedScorpion_Title == null) return true;
	if(m_pItemShopImage.Item_RedScorpion_List == null)
	m_pItemShopImage.Item_RedScorpion_List = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_redscorpion_list);
	if(m_pItemShopImage.Item_RedScorpion_List == null) return true;

	if(m_pItemShopImage.Item_AppleHunter_Logo == null)
	m_pItemShopImage.Item_AppleHunter_Logo = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_applehunter_logo);
	if(m_pItemShopImage.Item_AppleHunter_Logo == null) return true;
	if(m_pItemShopImage.Item_AppleHunter_Title == null)
	m_pItemShopImage.Item_AppleHunter_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_applehunter_title);
	if(m_pItemShopImage.Item_AppleHunter_Title == null) return true;
	// The AppleHunter list slot is filled from the applecannoneer_list drawable.
	if(m_pItemShopImage.Item_AppleHunter_List == null)
	m_pItemShopImage.Item_AppleHunter_List = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_applecannoneer_list);
	if(m_pItemShopImage.Item_AppleHunter_List == null) return true;

	if(m_pItemShopImage.Item_BlackTurtle_Logo == null)
	m_pItemShopImage.Item_BlackTurtle_Logo = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_blackturtle_logo);
	if(m_pItemShopImage.Item_BlackTurtle_Logo == null) return true;
	if(m_pItemShopImage.Item_BlackTurtle_Title == null)
	m_pItemShopImage.Item_BlackTurtle_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_blackturtle_title);
	if(m_pItemShopImage.Item_BlackTurtle_Title == null) return true;
	if(m_pItemShopImage.Item_BlackTurtle_List == null)
	m_pItemShopImage.Item_BlackTurtle_List = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_blackturtle_list);
	if(m_pItemShopImage.Item_BlackTurtle_List == null) return true;
	
	// Item_SP_List was already filled in the shield group, so by this point it is non-null. This
	// block loads nothing and the test only repeats the earlier success.
	if(m_pItemShopImage.Item_SP_List == null)
	m_pItemShopImage.Item_SP_List = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_sp_list);
	if(m_pItemShopImage.Item_SP_List == null) return true;
	
	if(m_pItemShopImage.Item_Stoney_Logo == null)
	m_pItemShopImage.Item_Stoney_Logo = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_stoney_logo);
	if(m_pItemShopImage.Item_Stoney_Logo == null) return true;
	if(m_pItemShopImage.Item_Stoney_Title == null)
	m_pItemShopImage.Item_Stoney_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_stoney_title);
	if(m_pItemShopImage.Item_Stoney_Title == null) return true;
	if(m_pItemShopImage.Item_Stoney_List == null)
	m_pItemShopImage.Item_Stoney_List = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_stoney_list);
	if(m_pItemShopImage.Item_Stoney_List == null) return true;
	
	// The two description tab images are loaded between the Stoney and Spade groups. They are not
	// tied to any single item.
	if(m_pItemShopImage.Item_Descript_Tab1 == null)
	m_pItemShopImage.Item_Descript_Tab1 = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_descript_tab1);
	if(m_pItemShopImage.Item_Descript_Tab1 == null) return true;
	if(m_pItemShopImage.Item_Descript_Tab2 == null)
	m_pItemShopImage.Item_Descript_Tab2 = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_descript_tab2);
	if(m_pItemShopImage.Item_Descript_Tab2 == null) return true;
	
	if(m_pItemShopImage.Item_Spade_Logo == null)
	m_pItemShopImage.Item_Spade_Logo = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_spade_logo);
	if(m_pItemShopImage.Item_Spade_Logo == null) return true;
	if(m_pItemShopImage.Item_Spade_Title == null)
	m_pItemShopImage.Item_Spade_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_spade_title);
	if(m_pItemShopImage.Item_Spade_Title == null) return true;
	if(m_pItemShopImage.Item_Spade_List == null)
	m_pItemShopImage.Item_Spade_List = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_spade_list);
	if(m_pItemShopImage.Item_Spade_List == null) return true;
	
	// The two list tab images are loaded here, after the Spade group.
	if(m_pItemShopImage.Item_List_Tab1 == null)
	m_pItemShopImage.Item_List_Tab1 = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_list_tab1);
	if(m_pItemShopImage.Item_List_Tab1 == null) return true;
	if(m_pItemShopImage.Item_List_Tab2 == null)
	m_pItemShopImage.Item_List_Tab2 = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_list_tab2);
	if(m_pItemShopImage.Item_List_Tab2 == null) return true;
	
	if(m_pItemShopImage.Item_Pack1_Logo == null)
	m_pItemShopImage.Item_Pack1_Logo = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_pack1_logo);
	if(m_pItemShopImage.Item_Pack1_Logo == null) return true;
	if(m_pItemShopImage.Item_Pack1_Title == null)
	m_pItemShopImage.Item_Pack1_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_pack1_title);
	if(m_pItemShopImage.Item_Pack1_Title == null) return true;
	// Item_List_Win and Item_List_Num are loaded inside the Pack1 group. The Pack2 group below has
	// only a logo and a title.
	if(m_pItemShopImage.Item_List_Win == null)
	m_pItemShopImage.Item_List_Win = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_list_win);
	if(m_pItemShopImage.Item_List_Win == null) return true;
	if(m_pItemShopImage.Item_List_Num == null)
	m_pItemShopImage.Item_List_Num = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_list_num);
	if(m_pItemShopImage.Item_List_Num == null) return true;
	
	
	if(m_pItemShopImage.Item_Pack2_Logo == null)
	m_pItemShopImage.Item_Pack2_Logo = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_pack2_logo);
	if(m_pItemShopImage.Item_Pack2_Logo == null) return true;
	if(m_pItemShopImage.Item_Pack2_Title == null)
	m_pItemShopImage.Item_Pack2_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_pack2_title);
	if(m_pItemShopImage.Item_Pack2_Title == null) return true;
	
	
	
	// The scroll bar images come last, so a failure here leaves every item image loaded.
	if(m_pItemShopImage.Scroll_Line == null)
	m_pItemShopImage.Scroll_Line = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_scroll_line);
	if(m_pItemShopImage.Scroll_Line == null) return true;
	if(m_pItemShopImage.Scroll_Button == null)
	m_pItemShopImage.Scroll_Button = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_scroll_button);
	if(m_pItemShopImage.Scroll_Button == null) return true;
	
	// Reached only when every slot tested above is non-null.
	return false;
}

// Returns true if any image failed to load, false once all are loaded.
boolean Loading_Constellation_Select_Image()
{
	// Runs before any load. As in the item shop loader, any slot this call leaves set is kept,
	// except Line, which is always reloaded.
	FreeSurface_Constellation_Select_Image();
	
	if(m_pConstellationImage.BackGround == null)
	m_pConstellationImage.BackGround = Loading_Image_And_Change_Bmp_Image(R.drawable.constellation_background);
		
	if(m_pConstellationImage.BackGround == null) return true;
	
	// Unlike the other slots, Line is loaded with no null check, so any value it already holds is
	// replaced. A null result still counts as failure.
	m_pConstellationImage.Line = Loading_Image_And_Change_Bmp_Image(R.drawable.constellation_line);
	
	if(m_pConstellationImage.Line == null) return true;
	
	// The three stage marker images are loaded one after another: not running, running and boss.
	if(m_pConstellationImage.NoRunStage == null)
	m_pConstellationImage.NoRunStage = Loading_Image_And_Change_Bmp_Image(R.drawable.norunstage);
	
	if(m_pConstellationImage.NoRunStage == null) return true;
	
	if(m_pConstellationImage.RunStage == null)
	m_pConstellationImage.RunStage = Loading_Image_And_Change_Bmp_Image(R.drawable.runstage);
	
	if(m_pConstellationImage.RunStage == null) return true;
	
	if(m_pConstellationImage.BossStage == null)
	m_pConstellationImage.BossStage = Loading_Image_And_Change_Bmp_Image(R.drawable.bossstage);
	
	if(m_pConstellationImage.BossStage == null) return true;

	
	if(m_pConstellationImage.BackButton == null)
	m_pConstellationImage.BackButton = Loading_Image_And_Change_Bmp_Image(R.drawable.back_done_button);
	
	if(m_pConstellationImage.BackButton == null) return true;

	
	// StageNum and StageNumStar are each a single image, loaded once before the symbol loop.
	if(m_pConstellationImage.StageNum == null)
	m_pConstellationImage.StageNum = Loading_Image_And_Change_Bmp_Image(R.drawable.constellationsimbol_num);
	
	if(m_pConstellationImage.StageNum == null) return true;
	
	if(m_pConstellationImage.StageNumStar == null)
	m_pConstellationImage.StageNumStar = Loading_Image_And_Change_Bmp_Image(R.drawable.constellationsimbol_num_star);
	
	if(m_pConstellationImage.StageNumStar == null) return true;
	
	// Holds the drawable id picked for the current loop pass.
	int Num = 0;
	// Loads seven symbols, with index i taking drawable constellationsimbol_(i+1). For example, i
	// = 2 makes i + 1 equal 3, so constellationsimbol_3 goes into ConstellationSimbol[2].
	for(int i  = 0; i < 7; i++)
	{
		// i + 1 runs from 1 to 7 and every value has a branch, so Num is always set to a real id
		// before it is used. Num is 0 only before the first pass.
		if(i + 1 == 1) Num = R.drawable.constellationsimbol_1;
		else if(i + 1 == 2) Num = R.drawable.constellationsimbol_2;
		else if(i + 1 == 3) Num = R.drawable.constellationsimbol_3;
		else if(i + 1 == 4) Num = R.drawable.constellationsimbol_4;
		else if(i + 1 == 5) Num = R.drawable.constellationsimbol_5;
		else if(i + 1 == 6) Num = R.drawable.constellationsimbol_6;
		else if(i + 1 == 7) Num = R.drawable.constellationsimbol_7;
		
		// Same null check as the other slots. A failing symbol returns true with the lower indexes
		// kept and the higher ones untouched.
		if(m_pConstellationImage.ConstellationSimbol[i] == null)
		m_pConstellationImage.ConstellationSimbol[i] = Loading_Image_And_Change_Bmp_Image(Num);
		
		if(m_pConstellationImage.ConstellationSimbol[i] == null) return true;
	}
	
	// False means the backgrounds, markers, number images and all seven symbols are non-null.
	return false;
}
/**
 * Sets each of the six popup slots to null, dropping this object's reference to the bitmap.
 * Nothing else is done to the bitmap, so its memory can be reclaimed only once no other reference
 * holds it. Each slot ends up null whether or not its null check passes. mItemShopPopUpImage
 * itself must be non-null.
 */
void FreeSurface_ItemShop_PopUp_Select_Image()
{
	if(mItemShopPopUpImage.mBg != null)
	{
		mItemShopPopUpImage.mBg = null;
	}
	if(mItemShopPopUpImage.mBtnClose != null)
	{
		mItemShopPopUpImage.mBtnClose = null;
	}	
	
	// The YES/NO button, confirm button, message and title slots are cleared the same way as the
	// background and close button.
	if(mItemShopPopUpImage.mBtnYESNO != null)
	{
		mItemShopPopUpImage.mBtnYESNO = null;
	}
	
	if(mItemShopPopUpImage.mBtnConfrim != null)
	{
		mItemShopPopUpImage.mBtnConfrim = null;
	}
	
	if(mItemShopPopUpImage.mMSG != null)
	{
		mItemShopPopUpImage.mMSG = null;
	}
	
	if(mItemShopPopUpImage.mTitle != null)
	{
		mItemShopPopUpImage.mTitle = null;
	}
}
}
