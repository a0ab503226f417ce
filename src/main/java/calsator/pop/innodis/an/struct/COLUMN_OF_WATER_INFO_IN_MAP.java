/*
 * Owns an array of COLUMN_OF_WATER_INFO sized by Def.MAX_COLUMN_OF_WATER_NUM, plus a count.
 */
package calsator.pop.innodis.an.struct;

import calsator.pop.innodis.an.Def;

public class COLUMN_OF_WATER_INFO_IN_MAP {

	public COLUMN_OF_WATER_INFO[] WaterBlock; 
	public int Total_ColumnNum;
	
	/**
	 * Fills every slot with a new instance up front, so no element is null after construction;
	 * Total_ColumnNum starts at 0.
	 */
	public COLUMN_OF_WATER_INFO_IN_MAP() {
		
		WaterBlock = new COLUMN_OF_WATER_INFO[Def.MAX_COLUMN_OF_WATER_NUM];
		
		for(int i = 0; i < Def.MAX_COLUMN_OF_WATER_NUM; i++) {
			WaterBlock[i] = new COLUMN_OF_WATER_INFO();
		}
	}
}
