/*
 * Parallel arrays with one slot per god spell skill, for availability, maximum gauge, current
 * gauge as a double, and cooldown animation step.
 */
package calsator.pop.innodis.an.struct;

import calsator.pop.innodis.an.Def;

public class GOD_SPELL_SKILL_BUTTON_INFO {
    public int IsAvailable[] = new int[Def.MAX_GOD_SPELL_SKILL_NUM];
    public int Skill_Gauge_Max[] = new int[Def.MAX_GOD_SPELL_SKILL_NUM]; //최대 게이지
    public double Skill_Gauge_Now[] = new double[Def.MAX_GOD_SPELL_SKILL_NUM];
    public int Skill_Gauge_AniNum[] = new int[Def.MAX_GOD_SPELL_SKILL_NUM]; //쿨타임 애니메이션 단계

    /**
     * Empty because the field initializers already create every array filled with zeros.
     */
    public GOD_SPELL_SKILL_BUTTON_INFO() {
    }
}
