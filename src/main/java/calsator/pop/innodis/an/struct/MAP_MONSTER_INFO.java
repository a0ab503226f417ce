/*
 * Holds per-instance monster state as public fields, plus one private state code guarded by
 * setState. memset writes one value into every field and set copies every field, and both bypass
 * setState's checks on MonState. setState accepts a code only if it is in the allowed set for the
 * current Type; otherwise it leaves MonState unchanged and logs a warning. Because of that check,
 * Type must be assigned before the state is changed.
 */
package calsator.pop.innodis.an.struct;

import android.util.Log;

public class MAP_MONSTER_INFO {
	public int Type;		//Unit number default value -> -1
	public int NowHp;
	public int MaxHp;
	public int AttackPower;
	public float Move_Remainder;		//Block 꺼앞 길이
	public int nX;		//position
	public int nY;		//position
	public int Attack_Army_BlockNum;
	public int Attack_Army_Floor;
	public int Attack_IsDamage;
	public int AttackDelayTime;
	public int AniTime;
	public int RippleAniTime;
	public int Safety_Time;
	public int IsDoubleAttack;			//0 one 1 double
	public int IsGuardianAttack;		//0 sphere 1 Guardian
	public int PowerUpSum;
	public int PowerUpRang;
	public int SpeedUpSum;
	public int SpeedUpRang;
	public int IceBlockIndex;
	public int RushNum;
	public int IsChange;	//0 no change 1 change
	public int ScreenAttackNum;
	public int LiquidAttackNum;	//바닷물 물방울
	private int MonState;
	public int HitBulletId;
	
	/**
	 * A new instance starts with MonState 0, which setState accepts for every Type except 601.
	 */
	public MAP_MONSTER_INFO()
	{
		MonState = 0;
		HitBulletId = 0;
	}
	
	/**
	 * Move_Remainder is a float and takes the int argument by widening. MonState is written
	 * directly, so memset(-1) leaves a state code that setState itself would reject for any Type.
	 */
	public void memset(int data)
	{
		Type = data;		//Unit number default value -> -1
		NowHp = data;
		MaxHp = data;
		AttackPower = data;
		nX = data;		//position
		nY = data;		//position
		MonState = data;
		AniTime = data;
		AttackDelayTime = data;
		Move_Remainder = data;		//Block 꺼앞 길이
		Attack_Army_BlockNum = data;
		Attack_Army_Floor = data;
		Attack_IsDamage = data;
		Safety_Time = data;
		IsDoubleAttack = data;
		PowerUpSum = data;
		PowerUpRang = data;
		SpeedUpSum = data;
		SpeedUpRang = data;
		IceBlockIndex = data;
		RushNum = data;
		IsChange = data;	//0 no change 1 change
		ScreenAttackNum = data;
		LiquidAttackNum = data;	//바닷물 물방울
		RippleAniTime = data;
		IsGuardianAttack = data;
		HitBulletId = data;
	}
	
	/**
	 * MonState is read from obj's private field directly, so the copy keeps obj's state code
	 * whatever the copied Type allows.
	 */
	public void set(MAP_MONSTER_INFO obj)
	{
		Type = obj.Type;		//Unit number default value -> -1
		NowHp = obj.NowHp;
		MaxHp = obj.MaxHp;
		AttackPower = obj.AttackPower;
		nX = obj.nX;		//position
		nY = obj.nY;		//position
		MonState = obj.MonState;
		AniTime = obj.AniTime;
		AttackDelayTime = obj.AttackDelayTime;
		Move_Remainder = obj.Move_Remainder;		//Block 꺼앞 길이
		Attack_Army_BlockNum = obj.Attack_Army_BlockNum;
		Attack_Army_Floor = obj.Attack_Army_Floor;
		Attack_IsDamage = obj.Attack_IsDamage;
		Safety_Time = obj.Safety_Time;
		IsDoubleAttack = obj.IsDoubleAttack;
		PowerUpSum = obj.PowerUpSum;
		PowerUpRang = obj.PowerUpRang;
		SpeedUpSum = obj.SpeedUpSum;
		SpeedUpRang = obj.SpeedUpRang;
		IceBlockIndex = obj.IceBlockIndex;
		RushNum = obj.RushNum;
		IsChange = obj.IsChange;
		ScreenAttackNum = obj.ScreenAttackNum;
		LiquidAttackNum = obj.LiquidAttackNum;	//바닷물 물방울
		RippleAniTime = obj.RippleAniTime;
		IsGuardianAttack = obj.IsGuardianAttack;
		HitBulletId = obj.HitBulletId;
	}
	
	public int getState() {
		return MonState;
	}

	/**
	 * Example: with Type 601, setState(4) logs a warning and keeps the old state; with any other
	 * Type it stores 4. Negative codes, 13 and codes above 18 are rejected for every Type.
	 */
	public void setState(int state) {
		// monster type 601 only accepts a reduced set of states
		if(Type == 601) {
			if(state == 1 || state == 2 || state == 3 || state == 5 || state == 8)
				MonState = state;
			else
				Log.w(this.getClass().getName(), String.format("setState ------> invalid State=%d, Type=%d", state, Type));
		}
		else {
			// Accepts every code from 0 to 18 except 13.
			if(state == 0 || state == 1 || state == 2 || state == 3 || state == 4 || state == 5 ||
					state == 6 || state == 7 || state == 8 || state == 9 || state == 10 || state == 11 ||
					state == 12 || state == 14 || state == 15 || state == 16 || state == 17 || state == 18)
				MonState = state;
			else
				Log.w(this.getClass().getName(), String.format("setState ------> invalid State=%d, Type=%d", state, Type));
		}
	}
}
