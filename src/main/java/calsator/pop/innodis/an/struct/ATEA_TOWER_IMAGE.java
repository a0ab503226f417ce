/*
 * Bundles seven Bitmap references with no logic; each is null until loading code assigns it.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class ATEA_TOWER_IMAGE {

	public Bitmap Tower;
	public Bitmap Crystal_Empty;
	public Bitmap Crystal_Full;
	public Bitmap Crystal_Ruin;
	public Bitmap Tower_Beaten_Effect;
	public Bitmap Tower_Dust;
	public Bitmap Attack;
	
}
