/*
 * Collects shared Bitmap references plus an array of ARMY_HP_GAUGE pairs. The constructor fixes
 * the length of every array, but only HpGauge gets its elements created; the six Bitmap arrays
 * keep null elements until they are assigned.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

import calsator.pop.innodis.an.Def;

public class COMMON_IMAGE {

	public Bitmap Heal_Effect;
	public ARMY_HP_GAUGE[] HpGauge;
	public Bitmap Small_Army_Gravestone;
	public Bitmap Small_Army_Create_Effect;
	public Bitmap Stun_Effect;
	public Bitmap Sel_Up_Button;
	public Bitmap[] Army_Beaten_Effect;
	public Bitmap[] Mon_Beaten_Effect;
	public Bitmap[] Shield_Effect;
	public Bitmap[] Army_Sell_Effect;
	public Bitmap[] Army_Upgrade_Effect;
	public Bitmap[] Army_Sell_Simbol;
	public Bitmap Tower_Buffer_Icon;
	public Bitmap Army_MoveDownEnd_Effect;
	public Bitmap Priority_Attack;
	
	//Army Tab
	public Bitmap Tree1;
	public Bitmap Tree2;
	public Bitmap Tree3;
	public Bitmap Tree4;
	
	/**
	 * The lengths of HpGauge and the two beaten-effect arrays come from Def constants. The other
	 * four arrays are fixed at three or two, so, for example, Army_Sell_Simbol accepts indices 0
	 * and 1 only.
	 */
	public COMMON_IMAGE() {
		
		HpGauge = new ARMY_HP_GAUGE[Def.MAX_ARMY_HP_GAUGE_TYPE_NUM];
		
		for(int i = 0; i < Def.MAX_ARMY_HP_GAUGE_TYPE_NUM; i++) {
			HpGauge[i] = new ARMY_HP_GAUGE();	
		}
		
		Army_Beaten_Effect = new Bitmap[Def.MAX_ARMY_BEATEN_EFFECT_TYPE_NUM];
		Mon_Beaten_Effect = new Bitmap[Def.MAX_MON_BEATEN_EFFECT_TYPE_NUM];
		Shield_Effect = new Bitmap[3];
		Army_Sell_Effect = new Bitmap[3];
		Army_Upgrade_Effect = new Bitmap[3];
		Army_Sell_Simbol = new Bitmap[2];
	}
	
}
