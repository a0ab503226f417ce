package calsator.pop.innodis.an.struct;

public class MAP_ARMY_INFO {
	public int Tier;				//Unit number default value -> -1
	public int ArmyNum;				//uptade nuber enough -> 0 not -> -1
	public int UpgradeNum;			//uptade type number default value -> 0
	public int State;				//ARMY_SELECT_STATE
	public int AniTime;				//Default value -> 0;
	public int Attack_IsDamage;		//Wizard Attack First Is Align -> 1;
	public int NowAttackDelay;		//attack animation stage control
	public int NowHp;
	public int MaxHp;
	public int HpUpSum;
	public int PowerUpSum;
	public int SpeedUpSum;
	public int[] Buff_Num;
	public int Mon_SpeedDownRatio;
	public int Mon_SpeedDownTime;
	public int Mon_StunTime;
	public int TreeAniTime;
	public int HpShowTime;
	public int HealEffectTime;
	public int ShieldEffectTime;
	public int FrogChangeTime;
	public int IsSellUpgrade;
	
	/**
	 * Buff_Num always has three entries. memset overwrites the entries but keeps the same array.
	 */
	public MAP_ARMY_INFO()
	{
		Buff_Num = new int[3];
	}
	
	/**
	 * Every field, including each Buff_Num entry, gets the same value. The field comments give
	 * different defaults (Tier -1, UpgradeNum 0), so memset(-1) also leaves UpgradeNum at -1.
	 */
	public void memset(int data)
	{		
		Tier = data;				//Unit number default value -> -1
		ArmyNum = data;				//uptade nuber enough -> 0 not -> -1
		UpgradeNum = data;			//uptade type number default value -> 0
		State = data;				//ARMY_SELECT_STATE
		AniTime = data;				//Default value -> 0;
		Attack_IsDamage = data;		//Wizard Attack First Is Align -> 1;
		NowAttackDelay = data;		//attack animation stage control
		NowHp = data;
		MaxHp = data;
		HpUpSum = data;
		PowerUpSum = data;
		SpeedUpSum = data;
		Mon_SpeedDownRatio = data;
		Mon_SpeedDownTime = data;
		Mon_StunTime = data;
		TreeAniTime = data;
		HpShowTime = data;
		HealEffectTime = data;
		ShieldEffectTime = data;
		IsSellUpgrade = data;
		
		for(int i=0;i<Buff_Num.length;i++)
			Buff_Num[i] = data;
		
		FrogChangeTime = data;
	}
}
