/*
 * Holds one scene's bitmaps, including three run slots and seven text slots, plus Step and
 * AniTime. StarX holds three integers that start at zero.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class SCENARIO_3_IMAGE {
	public Bitmap Bg;
	public Bitmap[] GuardianRun = new Bitmap[3];
	public Bitmap[] Text = new Bitmap[7]; 
	public Bitmap GuardianCampfire;
	public Bitmap Campfire;
	public Bitmap Star; 
	public int Step; 		//frame recording
	public int AniTime; 	//frame recording
	public int[] StarX = new int[3];
}
