package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class SCENARIO_1_IMAGE {
	public Bitmap Bg;
	public Bitmap Drum;
	public Bitmap Drum2;
	public Bitmap LittleStar;
	/**
	 * Four text slots, indexes 0 to 3, null until they are assigned.
	 */
	public Bitmap[] Text = new Bitmap[4];
	public int Step; 		// frame recording
	public int AniTime; 	// ending frame recording
	public int x;			// Start position
	public int y;			// Starting position
	public int dx;
	public int dy;
}
