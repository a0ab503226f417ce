/*
 * Holds one scene's bitmaps, six text slots, and four integer counters: Step, AniTime, DrumTime
 * and DrumCnt.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class SCENARIO_5_IMAGE {
	public Bitmap Bg;
	public Bitmap BigEye;
	public Bitmap BigEyeBase;
	public Bitmap Boss;
	public Bitmap Drum;
	public Bitmap Drum2;
	public Bitmap[] Text = new Bitmap[6];
	public int Step; 		//frame recording
	public int AniTime; 	//frame recording
	public int DrumTime; 	//frame recording
	public int DrumCnt;
	
}
