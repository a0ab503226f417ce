/*
 * Six bitmaps for an item shop popup: background, title, message and three buttons.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class ITEMSHOP_POPUP_IMAGE {
    public Bitmap mBg;
    public Bitmap mBtnClose;
    public Bitmap mBtnConfrim;
    public Bitmap mBtnYESNO;
    public Bitmap mMSG;
    public Bitmap mTitle;
}
