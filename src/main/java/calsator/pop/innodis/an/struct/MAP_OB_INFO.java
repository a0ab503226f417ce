package calsator.pop.innodis.an.struct;

/**
 * Plain layout holder with no constructor, so every field starts at 0.
 */
public class MAP_OB_INFO {
	public int Width;
	public int Height;
	public int OB_Num;				//obstacle number to be used
	public int Map_Top;
	public int Map_Left;
	public int ShowDisType;
}
