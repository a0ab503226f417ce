/*
 * Holds four bitmaps: normal and special damage figures, each in a small and a big size.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class MON_DAMAGE_NUM_IMAGE {
	public Bitmap Normal_Small_Damage;
	public Bitmap Normal_Big_Damage;
	public Bitmap Special_Small_Damage;
	public Bitmap Special_Big_Damage;
}
