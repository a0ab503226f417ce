/*
 * Holds int state: a 63-slot array and a 6 by 12 table, both zero-filled by the constructor, plus
 * three ints.
 */
package calsator.pop.innodis.an.struct;

public class CONSTELLATION_SELECT_INFO {

	public int AniTime;
	public int[] StageAniTime;
	public int Select_Constellation;
	public int[][] StageNumStarAniTime;
	public int StartStageNum;
	
	public CONSTELLATION_SELECT_INFO() {

		StageAniTime = new int[63];
		StageNumStarAniTime = new int[6][12];
	}
}
