/*
 * Holds ranking-screen bitmaps. Each of the five button bitmaps has a matching integer animation
 * counter, and mBgAry starts with two null background slots.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class RANK_IMAGE {
	public Bitmap[] mBgAry = new Bitmap[2];
	
	public Bitmap mHighscore;
	public Bitmap mStage;
	public Bitmap mTotalnum;
	public Bitmap mNum;
	
	public Bitmap mBtnClose;
	public Bitmap mBtnUp;
	public Bitmap mBtnDown;
	public Bitmap mBtnFacebook;
	public Bitmap mBtnScoreloop;
	
	public int mAniTimeBtnClose;
	public int mAniTimeBtnUp;
	public int mAniTimeBtnDown;
	public int mAniTimeBtnFacebook;
	public int mAniTimeBtnScoreloop;
	
}
