/*
 * Help screen bitmaps and paging state: three tabs, each with a background and five page images,
 * and a page number remembered per tab. pagePrev and pageNext change only the current tab's page
 * and wrap at both ends.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class HELP_IMAGE {
    /**
     * Pages per tab; each value must not exceed mHelpAry's second dimension of 5, or page indexes
     * would run out of range.
     */
    private static final int[] mMaxPageCntAry = {5, 5, 5};
    public int mAniTimeBtnAbout;
    public int mAniTimeBtnClose;
    public int mAniTimeBtnNext;
    public int mAniTimeBtnPrev;
    public Bitmap mBtnAbout;
    public Bitmap mBtnClose;
    public Bitmap mBtnNext;
    public Bitmap mBtnPrev;
    public Bitmap[] mBgAry;
    public Bitmap[][] mHelpAry;
    public Bitmap mPagemark;
    public int[] mPageNoAry;
    public int mTabNo;

    public HELP_IMAGE() {
        this.mBgAry = new Bitmap[3];
        this.mHelpAry = (Bitmap[][]) Array.newInstance(Bitmap.class, new int[]{3, 5});
        this.mAniTimeBtnClose = 0;
        this.mAniTimeBtnPrev = 0;
        this.mAniTimeBtnNext = 0;
        this.mAniTimeBtnAbout = 0;
        // Opens on the third tab; mPageNoAry starts as all zeros, so every tab begins at its first
        // page.
        this.mTabNo = 2;
        this.mPageNoAry = new int[3];
    }

    public void pagePrev() {
        int pageNo = this.mPageNoAry[this.mTabNo];
        pageNo--;
        // Wraps from the first page to the last: with 5 pages, page 0 goes to 4.
        if (pageNo < 0) {
            pageNo = HELP_IMAGE.mMaxPageCntAry[this.mTabNo] - 1;
        }
        this.mPageNoAry[this.mTabNo] = pageNo;
    }

    public void pageNext() {
        int pageNo = this.mPageNoAry[this.mTabNo];
        pageNo++;
        // Wraps past the last page back to the first: with 5 pages, 4 goes to 0.
        if (pageNo >= HELP_IMAGE.mMaxPageCntAry[this.mTabNo]) {
            pageNo = 0;
        }
        this.mPageNoAry[this.mTabNo] = pageNo;
    }
}
