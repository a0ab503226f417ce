/*
 * Loading screen background, bar and message bitmaps with an int type.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class LOADING_IMAGE {
    public Bitmap Background;
    public Bitmap Bar;
    public Bitmap Msg;
    public int Type;
}
