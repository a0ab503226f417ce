/*
 * Holds a skip button bitmap together with an integer run-delay value.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class SKIP_BUTTON_IMAGE {
    public Bitmap   SkipButton;

    public int RunDelayTime;
}
