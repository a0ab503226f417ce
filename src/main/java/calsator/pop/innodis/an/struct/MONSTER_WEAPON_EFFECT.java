/*
 * Collects fifteen bitmap references for weapon and impact effects. The class only stores them,
 * and every field stays null until other code assigns it.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class MONSTER_WEAPON_EFFECT {
	public Bitmap Laser_Gather;
	public Bitmap Bead_Impact;			
	public Bitmap WitchBomb_Impact;		
	
	public Bitmap Missile_Impact;		
	public Bitmap Ice_Awl;				
	public Bitmap Laser_End;
	public Bitmap Middle_Fire;
	
	public Bitmap TreeFire;
	public Bitmap FireBombImpactNormal;
	public Bitmap FireBombImpact;	
	public Bitmap PumpkinBombImpact;	
	
	public Bitmap SnowBombImpact;	
	public Bitmap GreenBombImpact;	
	public Bitmap BlackBombImpact;
	public Bitmap RushImpact;
}
