/*
 * Six public int fields with no methods; all start at 0.
 */
package calsator.pop.innodis.an.struct;

public class FIRE_INFO {

	public int Type;
	public int BlockNum;
	public int Floor;
	public int Damage;
	public int TreeFireAniTime;
	public int LastTime;

}
