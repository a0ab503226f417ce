package calsator.pop.innodis.an.struct;

public class MON_DAMAGE_NUM_INFO {
	public int Type;
	/**
	 * Holds at most 16 characters, so len must stay between 0 and 16.
	 */
	public char[] Dameage = new char[16]; 		 //Damage
	public int len;		 //number of digits in Dameage
	public int nX;		// coordinates
	public int nY;		// coordinates
	public int AniTime; //animation
}
