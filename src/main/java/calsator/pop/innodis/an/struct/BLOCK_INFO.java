/*
 * Groups three int slots, three MAP_ARMY_INFO objects that the constructor creates up front, and a
 * total count.
 */
package calsator.pop.innodis.an.struct;

public class BLOCK_INFO {

	public int[] MonNum;
	public MAP_ARMY_INFO[] MapArmy;
	public int Total_Army_Num;
	
	public BLOCK_INFO() {
		
		MonNum = new int[3];
		MapArmy = new MAP_ARMY_INFO[3];
		
		for(int i = 0; i < 3; i++) {
			MapArmy[i] = new MAP_ARMY_INFO();
		}
	}
	
	/**
	 * Writes nValue to each MonNum slot and passes it to each MapArmy entry's memset, but always
	 * zeroes Total_Army_Num, so memset(-1) still leaves the total at 0.
	 */
	public void memset(int nValue) {
		
		Total_Army_Num = 0;
		
		for(int i = 0; i < 3; i++) {
			MonNum[i] = nValue;
			MapArmy[i].memset(nValue);
		}
	}
}
