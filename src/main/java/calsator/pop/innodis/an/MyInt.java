package calsator.pop.innodis.an;

/**
 * Mutable int holder, passed where a method hands back a second value (an out-parameter).
 */
public class MyInt {
	public int val;
}
