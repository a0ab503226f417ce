/*
 * Thunder spell bitmaps grouped by cloud, light, lightning and shock; Lightning has three slots
 * and the other arrays have two.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class GOD_SPELL_THUNDER_IMAGE {
    public Bitmap CloudCreate[] = new Bitmap[2];
    public Bitmap CloudBlink[] = new Bitmap[2];
    public Bitmap CloudElectric;
    public Bitmap Lightning[] = new Bitmap[3];
    public Bitmap LightReady;
    public Bitmap LightCreate;
    public Bitmap LightEnd;
    public Bitmap Skeleton[] = new Bitmap[2];
    public Bitmap ElectricShock[] = new Bitmap[2];
}
