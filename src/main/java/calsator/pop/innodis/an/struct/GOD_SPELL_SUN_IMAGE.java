/*
 * Sun spell bitmaps: the sun, its surround, and two death images.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class GOD_SPELL_SUN_IMAGE {
    public Bitmap NpcDeath[] = new Bitmap[2];
    public Bitmap Sun;
    public Bitmap SunAround;
}
