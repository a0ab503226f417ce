/*
 * Bitmaps for the blizzard effect, mostly two-element arrays whose slots start null, plus a single
 * Smog bitmap.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class GOD_SPELL_BLIZZARD_SKILL_IMAGE {
    public Bitmap IceBlade[] = new Bitmap[2];
    public Bitmap IceBladeFragment[] = new Bitmap[2];
    public Bitmap IceBlock[] = new Bitmap[2];
    public Bitmap IceFlower[] = new Bitmap[2];
    public Bitmap Smog;
    public Bitmap Snow[] = new Bitmap[2];
}
