/*
 * Pairs two Bitmap references; the empty constructor leaves both null.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class ATTACK_RANGE_IMAGE {

	public Bitmap mArrow;
	public Bitmap mText;
	
	public ATTACK_RANGE_IMAGE() {
		
	}
}
