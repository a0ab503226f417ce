/*
 * Seven Bitmap references and one int counter; there are no methods, so the images start null and
 * the counter at 0.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class EXPLANATION_TEXT_IMAGE {

	public Bitmap Text_Box;
	public Bitmap Button;
	public Bitmap TouchText;
	public Bitmap Text;
	public Bitmap Cursor;
	public Bitmap Ani_Image;
	public Bitmap God_Or_Drum;
	public int AniTime;
	
}
