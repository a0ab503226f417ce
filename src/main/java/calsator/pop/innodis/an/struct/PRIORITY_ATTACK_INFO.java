/*
 * Pairs an integer nY with an animation counter; both are zero at construction.
 */
package calsator.pop.innodis.an.struct;

public class PRIORITY_ATTACK_INFO {
	public int nY;
	public int AniTime;
}
