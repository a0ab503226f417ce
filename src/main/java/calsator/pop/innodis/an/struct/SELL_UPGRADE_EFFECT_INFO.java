/*
 * Holds four integer fields, with a memset that sets all of them to one value.
 */
package calsator.pop.innodis.an.struct;

public class SELL_UPGRADE_EFFECT_INFO {
	public int BlockNum;
	public int Floor;
	public int Type;
	public int AniTime;
	
	public void memset(int data)
	{
		BlockNum = data;
		Floor = data;
		Type = data;
		AniTime = data;
	}
}
