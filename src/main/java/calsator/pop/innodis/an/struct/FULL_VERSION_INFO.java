/*
 * Two ints; memset(Value) writes Value into both.
 */
package calsator.pop.innodis.an.struct;

public class FULL_VERSION_INFO {

	public int AniTime;
	public int SelectedButton;
	
	public void memset(int Value) {
		SelectedButton = Value;
		AniTime = Value;
	}
	
}
