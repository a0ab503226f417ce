/*
 * Groups seven bitmap references for one boss's effects; each stays null until assigned, and the
 * class has no behaviour.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class MONSTER_LAST_BOSS_TETIS_IMAGE {
	public Bitmap Column_Of_Water_Top;
	public Bitmap Column_Of_Water_Bottom;
	public Bitmap Column_Of_Water_Attack;
	public Bitmap Column_Of_Water;
	
	public Bitmap Army_Beaten_Effect;
	public Bitmap Weapon_Del;
	public Bitmap Ripple_Effect;
}
