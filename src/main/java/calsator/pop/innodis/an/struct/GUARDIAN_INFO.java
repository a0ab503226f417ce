/*
 * Mutable state of one guardian: position, level, timers, attack stats, a state code and flags,
 * with Hp and Lp as ratio holders created eagerly.
 */
package calsator.pop.innodis.an.struct;

public class GUARDIAN_INFO {
    public int AddHpTime;
    public int AniTime;
    public int AttackNum;
    public int AttackPower;
    public int AttackRange;
    public int Attack_IsDamage;
    public int BasicDelayTime;
    public RATIO_INFO Hp = new RATIO_INFO();
    public int HpAttackInfoShowTime;
    public int IsDischarge;
    public int IsGet;
    public int Level;
    public int LowHpWarningTime;
    public RATIO_INFO Lp = new RATIO_INFO();
    public float LpRatio;
    public float Move_Remainder;
    public int NowDelayTime;
    public int State;
    public int nX;
    public int nY;
    /**
     * Set to 0 explicitly, which matches the default every other int field here already gets.
     */
    public int HitBossCnt = 0;

}
