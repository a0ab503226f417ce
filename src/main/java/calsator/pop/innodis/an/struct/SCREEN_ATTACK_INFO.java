/*
 * Builds a full grid of cell objects sized by two Def constants, so every
 * ScreenBlockInfo[row][col] is non-null after construction.
 */
package calsator.pop.innodis.an.struct;

import calsator.pop.innodis.an.Def;

public class SCREEN_ATTACK_INFO {
	public int AttackBlockNum;
	public SCREEN_ATTACK_BLOCK_INFO[][]	ScreenBlockInfo = new SCREEN_ATTACK_BLOCK_INFO[Def.MAX_SA_ROW_NUM][Def.MAX_SA_COL_NUM];
	
	public SCREEN_ATTACK_INFO()	{
		for(int i=0;i<Def.MAX_SA_ROW_NUM;i++)
			ScreenBlockInfo[i] = new SCREEN_ATTACK_BLOCK_INFO[Def.MAX_SA_COL_NUM];
		
		// Each cell is a separate object, so changing one cell never affects another; for example,
		// 3 rows by 4 columns yields 12 cells.
		for(int i=0;i<Def.MAX_SA_ROW_NUM;i++)
			for(int j=0;j<Def.MAX_SA_COL_NUM;j++)
				ScreenBlockInfo[i][j] = new SCREEN_ATTACK_BLOCK_INFO();
	}
}
