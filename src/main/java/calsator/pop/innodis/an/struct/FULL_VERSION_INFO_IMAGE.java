/*
 * Holds three bitmaps, a background and two buttons, and each starts as null until it is assigned.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class FULL_VERSION_INFO_IMAGE {
    public Bitmap Background;
    public Bitmap Button;
    public Bitmap Button2;

    public FULL_VERSION_INFO_IMAGE() {
        this.Background = null;
        this.Button = null;
        this.Button2 = null;
    }
}
