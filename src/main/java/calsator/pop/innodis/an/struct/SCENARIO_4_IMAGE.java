/*
 * Holds one scene's bitmaps, eight text slots and two integer counters, with no logic.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class SCENARIO_4_IMAGE {
	public Bitmap Bg;
	public Bitmap Drum;
	public Bitmap Drum2;
	public Bitmap BgDrums;
	public Bitmap[] Text = new Bitmap[8]; 
	public int Step; 		//frame recording
	public int AniTime; 	//ending frame recording
	
}
