/*
 * Plain holder of a card's integer state and double coordinates; memset(nValue) writes the one
 * value into all eight fields, so memset(0) gives Fx = 0.0.
 */
package calsator.pop.innodis.an.struct;

public class ARMY_CARD_INFO {

	public int State;
	public int Tier;
	public int ArmyNum;
	public int nX;
	public int nY;
	public double Fx;
	public double Fy;
	public int AniTime;
	

	public void memset(int nValue) {
	
		State = nValue; 
		Tier = nValue;
		ArmyNum = nValue;
		nX = nValue;
		nY = nValue;
		Fx = nValue;
		Fy = nValue;
		AniTime = nValue;
	}
	
}
