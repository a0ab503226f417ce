/*
 * Groups five bitmaps for the game over screen; none is set here, so all start null.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class GAME_OVER_IMAGE {
    public Bitmap Ballon;
    public Bitmap Bg;
    public Bitmap Button;
    public Bitmap Click;
    public Bitmap Message;
}
