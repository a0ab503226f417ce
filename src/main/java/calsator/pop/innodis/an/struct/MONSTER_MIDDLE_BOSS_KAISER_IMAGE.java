/*
 * Holds boss bitmaps. The length of LiquidDrop comes from Def.MAX_LIQUID_DROP_TYP_NUM, so indexes
 * into it must stay below that constant.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

import calsator.pop.innodis.an.Def;

public class MONSTER_MIDDLE_BOSS_KAISER_IMAGE {
	public Bitmap Frog_StandBy;
	public Bitmap Frog_Jump;
	public Bitmap Death_Effect;
	public Bitmap FrogChange_Effect;
	
	public Bitmap[] LiquidDrop = new Bitmap[Def.MAX_LIQUID_DROP_TYP_NUM];
	public Bitmap LiquidDropAttack;
	
	public Bitmap Attack_Chip;
}
