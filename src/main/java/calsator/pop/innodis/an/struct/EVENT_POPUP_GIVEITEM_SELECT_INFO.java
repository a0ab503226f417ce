/*
 * Twelve boolean flags and three ints with no methods; the flags start false and the ints 0.
 */
package calsator.pop.innodis.an.struct;

public class EVENT_POPUP_GIVEITEM_SELECT_INFO {

	public boolean bShow1, bShow2, bShow3, bShow4, bShow5, bShow;
	public boolean bUse1, bUse2, bUse3, bUse4, bUse5, bUse;
	public int hp, sp;
	public int Select;
	
}
