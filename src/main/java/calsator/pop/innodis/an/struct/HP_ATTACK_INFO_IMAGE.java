/*
 * A background bitmap and a number bitmap, both set to null at construction.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class HP_ATTACK_INFO_IMAGE {
    public Bitmap BackGround;
    public Bitmap Number;

    public HP_ATTACK_INFO_IMAGE() {
        this.BackGround = null;
        this.Number = null;
    }
}
