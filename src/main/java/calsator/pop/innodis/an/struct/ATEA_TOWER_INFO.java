/*
 * Holds one tower's integer state, with memset(nValue) to reset it.
 */
package calsator.pop.innodis.an.struct;

public class ATEA_TOWER_INFO {

	public int Type;
	public int nY;
	public int Now_Hp;
	public int Max_Hp;
	public int Attack_nY;
	public int AniTime;
	public int Crystal_AniTime;
	public int AttackTime;
	public int IsAttack;
	public int BlockNum;
	
	/**
	 * Writes nValue to nine of the ten fields; BlockNum is not assigned, so it keeps whatever
	 * value it had before the call.
	 */
	public void memset(int nValue) {
		Type = nValue;
		nY = nValue;
		Now_Hp = nValue;
		Max_Hp = nValue;
		AniTime = nValue;
		Crystal_AniTime = nValue;
		AttackTime = nValue;
		Attack_nY = nValue;
		IsAttack = nValue;
	}
}
