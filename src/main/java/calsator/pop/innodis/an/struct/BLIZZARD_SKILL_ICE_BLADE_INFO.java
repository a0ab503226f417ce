/*
 * Record with integer and double position fields; memset writes one value into all eight, widening
 * it to double for Fx and Fy, so memset(3) gives Fx = 3.0 and nX = 3.
 */
package calsator.pop.innodis.an.struct;

public class BLIZZARD_SKILL_ICE_BLADE_INFO {

	public int Type;
	public int BladeOrder;
	public int nX;
	public int nY;
	public double Fx;
	public double Fy;
	public int IsMonAttack;
	public int AniTime;
	
	public void memset(int nValue) {
		Type = nValue;
		BladeOrder = nValue;
		nX = nValue;
		nY = nValue;
		Fx = nValue;
		Fy = nValue;
		IsMonAttack = nValue;
		AniTime = nValue;
	}
}
