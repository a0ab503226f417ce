/*
 * Tracks one lightning effect; CloudNo, Type, nY and TouchIndex start at -1, and the counters
 * start at 0.
 */
package calsator.pop.innodis.an.struct;

public class THUNDER_LIGHTNING_INFO
{
    public int CloudNo = -1;
    public int AniTime = 0;
    public int IsAttack = 0;
    public int Type = -1;
    public int nY = -1;
    public int Step = 0;
    public int PressTime = 0;
    public int TouchIndex = -1;
}
