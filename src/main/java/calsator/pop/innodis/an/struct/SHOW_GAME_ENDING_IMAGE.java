/*
 * Holds ending bitmaps, six animation slots and a display counter.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class SHOW_GAME_ENDING_IMAGE {
	public Bitmap BasicObject;
	public Bitmap Text;
	public Bitmap[] AniObject = new Bitmap[6];
	public int ShowTime;
}
