/*
 * Running infinity mode scores, held as long, and int loop counters.
 */
package calsator.pop.innodis.an.struct;

public class INFINITY_PLAY_INFO {
    public int MonDeathScore;
    public long OldHighScore;
    public long PlayScore;
    public int TotalLoopMonsterNum;
    public int WaveLoopNum;
}
