/*
 * Holds a block number, a floor and a display counter, all zero at construction.
 */
package calsator.pop.innodis.an.struct;

public class RECOGNITION_RANGE_INFO {
	public int BlockNum;
	public int Floor;
	public int ShowTime;
}
