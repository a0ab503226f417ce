package calsator.pop.innodis.an.struct;

public class COLUMN_OF_WATER_INFO_IN_MAP {

	public COLUMN_OF_WATER_INFO[] WaterBlock; 
	public int Total_ColumnNum;
	
	public COLUMN_OF_WATER_INFO_IN_MAP() {
		
		// Fixed at 20 entries, all created up front so none is null.
		WaterBlock = new COLUMN_OF_WATER_INFO[20];
		
		for(int i = 0; i < 20; i++) {
			WaterBlock[i] = new COLUMN_OF_WATER_INFO();
		}
	}
}
