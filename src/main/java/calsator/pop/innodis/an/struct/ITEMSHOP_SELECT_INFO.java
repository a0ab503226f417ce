/*
 * Item shop selection state: flags for bought and in-use items, window, popup and scroll flags,
 * list and selection indexes, popup kind, and counts of bought HP and shield items.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Rect;

public class ITEMSHOP_SELECT_INFO {
    public boolean bBuyItem_Hunter;
    public boolean bBuyItem_KeyLock;
    public boolean bBuyItem_Scorpion;
    public boolean bBuyItem_Spade;
    public boolean bBuyItem_Stoney;
    public boolean bBuyItem_Turtle;
    public boolean bDescript_Win;
    public boolean bIsItemShopPopUpRun;
    public boolean bList_Win;
    public boolean bScroll_Moving;
    public boolean bShowItemCount;
    public boolean bUseHPItem;
    public boolean bUseItem_Hunter;
    public boolean bUseItem_Scorpion;
    public boolean bUseShieldItem;
    public boolean bUseItem_Turtle;
    public int Current_List_Item;
    public int Current_Select_Item;
    public int First_List_Item;
    public int ItemShopPopUpKind;
    public int ItemShop_ItemCount;
    public int Prev_GameStage;
    public int Select_ItemShop;
    public int Select_ItemShopPopUp;
    public Rect rt_ScrollButton;
    public int nBuyItem_HP;
    public int nBuyItem_Shield;

    public ITEMSHOP_SELECT_INFO() {
        // Created eagerly so the scroll button bounds can be set without a null check; a new Rect
        // starts with all four edges at zero.
        this.rt_ScrollButton = new Rect();
    }
}
