/*
 * Holds three plain integer fields, all zero on construction, with no logic.
 */
package calsator.pop.innodis.an.struct;

public class POP_UP_OPTION_INFO {
	public int Volume;
	public int IsVibration;
	public int IsDataReSet;
}
