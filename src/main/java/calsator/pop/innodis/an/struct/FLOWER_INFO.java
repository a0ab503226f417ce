/*
 * Two public int fields, both starting at 0.
 */
package calsator.pop.innodis.an.struct;

public class FLOWER_INFO {

	public int IsBloom;
	public int AniTime;
}
