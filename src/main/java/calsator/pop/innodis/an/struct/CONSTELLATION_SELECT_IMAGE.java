/*
 * Collects eight single Bitmap references and one Bitmap array whose length comes from
 * Def.MAX_CONSTELLATION_NUM.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

import calsator.pop.innodis.an.Def;

public class CONSTELLATION_SELECT_IMAGE {

	public Bitmap BackGround;
	public Bitmap RunStage;
	public Bitmap NoRunStage;
	public Bitmap StageNum;
	public Bitmap StageNumStar;
	public Bitmap BossStage;
	public Bitmap Line;
	public Bitmap BackButton;
	
	public Bitmap[] ConstellationSimbol;
	
	/**
	 * Only the array is allocated here; its elements and the other fields stay null until
	 * assigned.
	 */
	public CONSTELLATION_SELECT_IMAGE() {
		ConstellationSimbol = new Bitmap[Def.MAX_CONSTELLATION_NUM];
	}
}
