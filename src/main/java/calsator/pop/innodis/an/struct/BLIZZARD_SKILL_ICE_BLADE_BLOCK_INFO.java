/*
 * Five-int record; memset writes one value into every field, so memset(-1) sets all five to -1.
 */
package calsator.pop.innodis.an.struct;

public class BLIZZARD_SKILL_ICE_BLADE_BLOCK_INFO {

	public int Type;
	public int nX;
	public int nY;
	public int BladeOrder;
	public int AniTime;
	
	public void memset(int nValue) {
		Type = nValue;
		nX = nValue;
		nY = nValue;
		BladeOrder = nValue;
		AniTime = nValue;
	}
}
