/*
 * Holds bitmaps that are not tied to one monster instance; the two arrays start with two null
 * slots each until assigned.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class MONSTER_COMMON_IMAGE {
	public Bitmap Boss_Lifegauge_Bg;
	public Bitmap Boss_Lifegauge_Life;
	
	public Bitmap TornadoCreate;
	public Bitmap TornadoMove;
	public Bitmap TornadoDeath;
	public Bitmap Fire_Death;
	
	public Bitmap[] Skeleton = new Bitmap[2];
	public Bitmap[] ElectricShock = new Bitmap[2];
}
