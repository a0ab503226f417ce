/*
 * Bundles two integer counts with eight Bitmap references for one army; there are no methods, so
 * the counts stay 0 and the images null until callers assign them.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class ARMY_IMAGE {

	public int Floor1_ArmyNum;
	public int Floor2_ArmyNum;
	
	public Bitmap StandBy;
	public Bitmap Beaten;
	public Bitmap Death;
	public Bitmap Attack_Floor1;
	public Bitmap Attack_Floor2;
	public Bitmap Attack_Floor1_Weapon;
	public Bitmap Attack_Floor2_Weapon;
	public Bitmap Attack_Floor1_Weapon_Effect;
	
	
}
