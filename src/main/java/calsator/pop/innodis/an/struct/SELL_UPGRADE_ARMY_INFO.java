/*
 * Starts every field at -1 rather than Java's default of zero; memset later resets all four fields
 * to any chosen value.
 */
package calsator.pop.innodis.an.struct;

public class SELL_UPGRADE_ARMY_INFO {
	public int BlockNum;
	public int Floor;
	public int Type;
	public int ButtonAniTime;
	
	public SELL_UPGRADE_ARMY_INFO()
	{
		BlockNum = -1;
		Floor = -1;
		Type = -1;
		ButtonAniTime = -1;
	}
	
	public void memset(int data)
	{
		BlockNum = data;
		Floor = data;
		Type = data;
		ButtonAniTime = data;
	}
}
