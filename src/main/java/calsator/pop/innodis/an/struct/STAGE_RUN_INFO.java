package calsator.pop.innodis.an.struct;

public class STAGE_RUN_INFO {
    public int[] HighScore;           //스테이지별 최고 점수
    public int[] RunScore;            //스테이지별 진행 점수
    public int   LastRunLevel;        //마지막으로 진행한 레벨
    /**
     * Both arrays hold three entries, so stage indexes must be 0 to 2.
     */
    public STAGE_RUN_INFO(){
        HighScore = new int[3];
        RunScore  = new int[3];
    }
}
