/*
 * Six Bitmap references plus one int, with no methods; the images stay null and the int 0 until
 * assigned.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class BOMB_ARMY_IMAGE {

	public Bitmap StandBy;
	public Bitmap Explosion_Move;
	public Bitmap Explosion_Effect;
	public Bitmap Explosion;
	public Bitmap TimeNum;
	public Bitmap Wick;
	public int MapBombArmyNum;
	
}
