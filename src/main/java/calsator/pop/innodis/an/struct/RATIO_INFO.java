/*
 * Holds a total, a current value and an animation counter as integers.
 */
package calsator.pop.innodis.an.struct;

public class RATIO_INFO {
	public int Total;
	public int Now;
	public int AniTime;
}
