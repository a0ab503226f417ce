/*
 * Pairs one message bitmap with an integer animation counter.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class MON_START_LOCATION_IMAGE {
	public Bitmap Mon_Start_Msg;		
	public int AniTime;
}
