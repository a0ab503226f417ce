/*
 * Holds popup bitmaps. Each of the four button slots in mBtnAry has its own pair of animation
 * counters in mAniTimeBtnAry.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class POP_UP_WINDOW_IMAGE {
	public Bitmap mBg = null;

	public Bitmap[] mBtnAry = new Bitmap[4];
	public int[][] mAniTimeBtnAry = {new int[2], new int[2], new int[2], new int[2]};
	public Bitmap mTitle = null;
	public Bitmap mText = null;
}
