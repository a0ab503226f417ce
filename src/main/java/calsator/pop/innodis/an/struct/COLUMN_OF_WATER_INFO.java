/*
 * Five-int record; memset assigns one value to all five fields, and the order of the assignments
 * does not change the result.
 */
package calsator.pop.innodis.an.struct;

public class COLUMN_OF_WATER_INFO {

	public int AttackPower;
	public int Block;
	public int Floor;
	public int Type;
	public int AniTime; 
	
	public void memset(int nValue) {
		Block = nValue;
		Floor = nValue;
		Type = nValue;
		AttackPower = nValue;
		AniTime = nValue;
	}
}
