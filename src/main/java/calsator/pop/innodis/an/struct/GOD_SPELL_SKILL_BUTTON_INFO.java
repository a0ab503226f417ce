package calsator.pop.innodis.an.struct;

public class GOD_SPELL_SKILL_BUTTON_INFO {
    /**
     * Each of the four arrays has five slots and starts zero-filled.
     */
    public int IsAvailable[] = new int[5];
    public int Skill_Gauge_Max[] = new int[5]; //최대 게이지
    public double Skill_Gauge_Now[] = new double[5];
    public int Skill_Gauge_AniNum[] = new int[5]; //쿨타임 애니메이션 단계

    public GOD_SPELL_SKILL_BUTTON_INFO() {
    }
}
