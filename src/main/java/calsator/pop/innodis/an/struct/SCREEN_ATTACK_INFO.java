package calsator.pop.innodis.an.struct;

public class SCREEN_ATTACK_INFO {
	public int AttackBlockNum;
	public SCREEN_ATTACK_BLOCK_INFO[][]	ScreenBlockInfo = new SCREEN_ATTACK_BLOCK_INFO[11][4];
	
	public SCREEN_ATTACK_INFO()	{
		for(int i=0;i<11;i++)
			ScreenBlockInfo[i] = new SCREEN_ATTACK_BLOCK_INFO[4];
		
		// Every one of the 11 by 4 cells (44 in all) gets its own instance, so no cell is null.
		for(int i=0;i<11;i++)
			for(int j=0;j<4;j++)
				ScreenBlockInfo[i][j] = new SCREEN_ATTACK_BLOCK_INFO();
	}
}
