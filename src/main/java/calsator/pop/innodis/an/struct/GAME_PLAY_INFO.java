/*
 * Mutable per-stage play state: counters for stage, wave, monsters, score and stars, plus four
 * ratio holders that are created eagerly, so they are never null after construction.
 */
package calsator.pop.innodis.an.struct;

import calsator.pop.innodis.an.Def;

public class GAME_PLAY_INFO {
    public int AddStartTime;
    public int BosMonNumInMap;
    public int CommonAniTime;
    public int CommonType;
    public int Constellation;
    public int Grade;
    /**
     * One flag slot per user skill; the length comes from Def.MAX_USER_SKILL_NUM and every slot
     * starts at 0.
     */
    public int IsUserSkillAvailable[] = new int[Def.MAX_USER_SKILL_NUM];
    public int LevelOfDifficulty;
    public int MaxUseArmyNum;
    public int RetentionStar;
    public int StageNum;
    public int StageScore;
    public int TotalMonNum;
    public int TotalWaveNum;
    public int WaveNum;
    public RATIO_INFO WaveBar = new RATIO_INFO();
    public int WaveTimeRun;
    public RATIO_INFO TopSkill_Defend = new RATIO_INFO();
    public RATIO_INFO TopSkill_Heal = new RATIO_INFO();
    public RATIO_INFO TopSkill_Star = new RATIO_INFO();
}
