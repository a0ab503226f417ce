/*
 * Holds one scene's bitmaps, four text bitmap slots, and the integer counters Step and AniTime.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class SCENARIO_2_IMAGE {
	public Bitmap Bg;
	public Bitmap ShootingStar;
	public Bitmap BigEye;
	public Bitmap BigEyeBase;
	
	public Bitmap[] Text = new Bitmap[4]; 
	public int Step; 		//frame recording
	public int AniTime; 	//ending frame recording
	
}
