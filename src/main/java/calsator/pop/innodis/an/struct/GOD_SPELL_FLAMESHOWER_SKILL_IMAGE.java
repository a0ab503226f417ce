/*
 * Bitmaps for the flame shower: three two-element arrays and three single images, all null at
 * construction.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class GOD_SPELL_FLAMESHOWER_SKILL_IMAGE {
    public Bitmap Ashes;
    public Bitmap BottomFire[] = new Bitmap[2];
    public Bitmap BottomFireEnd[] = new Bitmap[2];
    public Bitmap BottomFireEndSmoke;
    public Bitmap Explosion_Effect[] = new Bitmap[2];
    public Bitmap FlameMove;
}
