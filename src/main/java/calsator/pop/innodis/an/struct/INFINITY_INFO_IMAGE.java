/*
 * Bitmaps for infinity mode's combo, level and score text and numbers, plus a two-slot level-up
 * message array and its animation time.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class INFINITY_INFO_IMAGE {
    public Bitmap ComboNumber;
    public Bitmap ComboText;
    public Bitmap LevelNumber;
    public Bitmap[] LevelUpMsg;
    public Bitmap LevelText;
    public int MsgAniTime;
    public Bitmap ScoreNumber;
    public Bitmap ScoreText;

    public INFINITY_INFO_IMAGE() {
        this.LevelUpMsg = new Bitmap[2];
    }
}
