/*
 * Pairs an Android Vibrator handle with an integer delay time.
 */
package calsator.pop.innodis.an.struct;

import android.os.Vibrator;

public class VIBRATOR_INFO {

    public Vibrator mVibrator;
    public int DelayTime;
}
