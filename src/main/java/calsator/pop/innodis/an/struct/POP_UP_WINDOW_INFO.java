/*
 * Holds four integer fields for one popup, all zero on construction.
 */
package calsator.pop.innodis.an.struct;

public class POP_UP_WINDOW_INFO {
	public int Type;
	public int DelayRunTime;
	public int IsSubPopUp;
	public int SelectedButton;
}
