/*
 * Holds one monster's action bitmaps, all null until assigned, together with an integer
 * MonsterNum.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class MONSTER_IMAGE {
	public Bitmap StandBy;
	public Bitmap Moving;
	public Bitmap Attack;
	
	public Bitmap Attack_Weapon;
	public Bitmap Beaten;
	public Bitmap Death;
	public Bitmap Change;
	
	public int MonsterNum;
}
