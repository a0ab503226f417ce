/*
 * Plain record of integer stats for one army type: prices, health, attack settings, debuff values
 * applied to monsters, and buff values. It has no constructor logic, so all fields start at 0
 * until memset or direct assignment sets them. Copying one record into another means assigning the
 * fields one by one.
 */
package calsator.pop.innodis.an.struct;

public class BASIC_ARMY_INFO {

	public int Type;
	public int Bye;
	public int Sell;			//판매가격
	public int Upgrade;			//업그레이드 가격
	public int BasicHp;			//기본 체력
	public int AttackPower;
	public int AttackRange;
	public int AttackSpeed;
	public int AttackDelay;
	public int ProjectileNum;
	
	public int AttackBound;
	public int AttackOverlap;
	public int DoubleAttackProb;
	
	//유리대포
	public int EatAttackTime;
	public int PushMaxNum;
	public int PushRang;
	
	//Mon_Debuff
	public int Mon_DelaySum;
	public int Mon_DelayTime;
	public int Mon_DelayProb;
	public int Mon_MoveSpeedDownSum;
	public int Mon_MoveSpeedDownTime;
	public int Mon_MoveSpeedDownProb;
	public int Mon_StunTime;		//기절
	public int Mon_StunProb;

	public int DefenseProb;
	public int HpUpSum;				//체력 증가
	public int HpUpRang;
	public int PowerUpSum;			//공격력 증가
	public int PowerUpRang;
	public int SpeedUpSum;			//속도 증가
	public int SpeedUpRang;

	
	/**
	 * Assigns nValue to all thirty-one int fields, so memset(-1) marks the whole record with -1
	 * and memset(0) returns it to the state of a fresh instance. A field added to the class must
	 * also be added here, or it will keep its old value across resets.
	 */
	public void memset(int nValue) {
	
		Type = nValue;
		Bye = nValue;
		Sell = nValue;
		Upgrade = nValue;
		
		BasicHp = nValue;
		AttackPower = nValue;
		AttackRange = nValue;
		AttackSpeed = nValue;
		AttackDelay = nValue;
		ProjectileNum = nValue;		//동시 발사 투사체 수
		
		AttackBound = nValue;
		AttackOverlap = nValue;
		DoubleAttackProb = nValue;
		
		//유리대포
		EatAttackTime = nValue;
		PushMaxNum = nValue;
		PushRang = nValue;
		
		//Mon_Debuff
		Mon_DelaySum = nValue;
		Mon_DelayTime = nValue;
		Mon_DelayProb = nValue;
		Mon_MoveSpeedDownSum = nValue;
		Mon_MoveSpeedDownTime = nValue;
		Mon_MoveSpeedDownProb = nValue;
		Mon_StunTime = nValue;		//기절
		Mon_StunProb = nValue;
		
		DefenseProb = nValue;
		HpUpSum = nValue;				//체력 증가
		HpUpRang = nValue;
		PowerUpSum = nValue;			//공격력 증가
		PowerUpRang = nValue;
		SpeedUpSum = nValue;			//속도 증가
		SpeedUpRang = nValue;
	}	
	
}
