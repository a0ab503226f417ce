/*
 * Four-int record; memset writes one value into all four fields.
 */
package calsator.pop.innodis.an.struct;

public class DEFEND_EFFECT_INFO {

	public int nX;
	public int nY;
	public int ArmyType;
	public int AniTime;
	
	public void memset(int nValue) {
		nX = nValue;
		nY = nValue;
		AniTime = nValue;
		ArmyType = nValue;
	}
	
}
