/*
 * Per-cell state, with a memset that writes one value to every field and widens that value to
 * double for ratio.
 */
package calsator.pop.innodis.an.struct;

public class SCREEN_ATTACK_BLOCK_INFO {
	public int AttackNum;
	public int AniTime;
	public int nX;
	public int nY;
	public double ratio;
	public int IsClean;
	
	public void memset(int data)
	{
		AttackNum = data;
		AniTime = data;
		nX = data;
		nY = data;
		ratio = data;
		IsClean = data;
	}
}
