/*
 * Four public int fields with no methods; all start at 0 and change only by direct assignment.
 */
package calsator.pop.innodis.an.struct;

public class BLIZZARD_SKILL_ICE_FLOWER_INFO {

	public int nX;
	public int nY;
	public int AniTime;
	public int IsMiddle;
}
