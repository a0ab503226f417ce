/*
 * Holds an effect's position, animation counter and type as ints; memset writes one value into all
 * four fields.
 */
package calsator.pop.innodis.an.struct;

public class BEATEN_EFFECT_INFO {

	public int nX;
	public int nY;
	public int AniTime;
	public int Type;	
	
	public void memset(int nValue) {
		nX = nValue;
		nY = nValue;
		AniTime = nValue;
		Type = nValue;
	}
}
