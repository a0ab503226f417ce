/*
 * Plain record of integer stats for one monster type: base combat values followed by groups of
 * ability parameters. It can be filled in two ways: memset stamps one value into every field, and
 * set copies every field from another instance. Because all fields are primitive, the source and
 * the copy can then change independently.
 */
package calsator.pop.innodis.an.struct;

public class BASIC_MON_INFO {

	public int Type;
	public int MaxHp;
	public int AttackPower;
	public int MoveSpeed;
	public int AttackRange;
	public int AttackSpeed;
	public int AttackDelay;
	public int ProjectileNum;
	public int AttackOverlap;
	public int AttackScreen;
	public int DoubleAttackProb;
	
	//RockShoot Mon
	public int Army_AttackSpeedDownRatio;	//공격속도 감소	
	public int Army_AttackSpeedDownTime;	//지속시간
	public int Army_AttackSpeedDownProb;	//확률
	
	//FireRain Mon
	public int Fire_AttackProb;				//확률
	public int Fire_Attack_Time;			//지속 시간
	public int Fire_Attack_Direction;		//방향
	public int Fire_Attack_Range;			//범위
	
	//StunBoom Mon
	public int Army_StunTime;
	public int Army_StunProb;
	
	//BombStick Mon
	public int Army_Rush_Num;					//최대 러쉬 가능 타격 개체 수
	public int Army_Rush_PowerDown_Ratio;		//공격력감소 
	
	//CankerWorm Mon
	public int Separation_Num;

	public int PowerUpSum;			//공격력 증가
	public int PowerUpRang;
	public int SpeedUpSum;			//속도 증가
	public int SpeedUpRang;
	
	/**
	 * Assigns nValue to all twenty-seven int fields; memset(0) gives the same state as a freshly
	 * constructed instance.
	 */
	public void memset(int nValue) {
		Type = nValue;
		MaxHp = nValue;
		AttackPower = nValue;
		MoveSpeed = nValue;
		AttackRange = nValue;
		AttackSpeed = nValue;
		AttackDelay = nValue;
		ProjectileNum = nValue;
		AttackOverlap = nValue;
		AttackScreen = nValue;
		DoubleAttackProb = nValue;
		
		Army_AttackSpeedDownRatio = nValue;
		Army_AttackSpeedDownTime = nValue;
		Army_AttackSpeedDownProb = nValue;
		
		Fire_AttackProb = nValue;
		Fire_Attack_Time = nValue;
		Fire_Attack_Direction = nValue;
		Fire_Attack_Range = nValue;
		
		Army_StunTime = nValue;
		Army_StunProb = nValue;
		
		Army_Rush_Num = nValue;
		Army_Rush_PowerDown_Ratio = nValue;
		
		Separation_Num = nValue;

		PowerUpSum = nValue;			//공격력 증가
		PowerUpRang = nValue;
		SpeedUpSum = nValue;			//속도 증가
		SpeedUpRang = nValue;
	}
	
	/**
	 * Copies all twenty-seven fields by value from src, so later changes to either object do not
	 * affect the other. A null src throws NullPointerException on the first read, before any field
	 * is written. A new field must be added here and in memset, or copies will silently keep the
	 * old value.
	 */
	public void set(BASIC_MON_INFO src) {
		Type = src.Type;
		MaxHp = src.MaxHp;
		AttackPower = src.AttackPower;
		MoveSpeed = src.MoveSpeed;
		AttackRange = src.AttackRange;
		AttackSpeed = src.AttackSpeed;
		AttackDelay = src.AttackDelay;
		ProjectileNum = src.ProjectileNum;
		AttackOverlap = src.AttackOverlap;
		AttackScreen = src.AttackScreen;
		DoubleAttackProb = src.DoubleAttackProb;
		
		Army_AttackSpeedDownRatio = src.Army_AttackSpeedDownRatio;
		Army_AttackSpeedDownTime = src.Army_AttackSpeedDownTime;
		Army_AttackSpeedDownProb = src.Army_AttackSpeedDownProb;
		
		Fire_AttackProb = src.Fire_AttackProb;
		Fire_Attack_Time = src.Fire_Attack_Time;
		Fire_Attack_Direction = src.Fire_Attack_Direction;
		Fire_Attack_Range = src.Fire_Attack_Range;
		
		Army_StunTime = src.Army_StunTime;
		Army_StunProb = src.Army_StunProb;
		
		Army_Rush_Num = src.Army_Rush_Num;
		Army_Rush_PowerDown_Ratio = src.Army_Rush_PowerDown_Ratio;
		
		Separation_Num = src.Separation_Num;

		PowerUpSum = src.PowerUpSum;			//공격력 증가
		PowerUpRang = src.PowerUpRang;
		SpeedUpSum = src.SpeedUpSum;			//속도 증가
		SpeedUpRang = src.SpeedUpRang;
	}
}
