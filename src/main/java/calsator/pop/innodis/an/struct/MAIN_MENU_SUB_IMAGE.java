/*
 * Pairs one bitmap with an integer animation counter for a menu element.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class MAIN_MENU_SUB_IMAGE {
	public Bitmap Image;
	public int AniTime;
}
