/*
 * Nine Bitmap references for a popup, including normal and pressed variants of two buttons; there
 * are no methods, so all stay null until assigned.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class EVENT_POPUP_GIVEITEM_IMAGE {

	//팝업창
	public Bitmap mBg;
	public Bitmap mTitle;
	public Bitmap mMSG;
	public Bitmap mMSG1;
	public Bitmap mMSG2;
	
	public Bitmap mBtnCancel_Normal;
	public Bitmap mBtnCancel_Press;
	public Bitmap mBtnComment_Normal;
	public Bitmap mBtnComment_Press;
}
