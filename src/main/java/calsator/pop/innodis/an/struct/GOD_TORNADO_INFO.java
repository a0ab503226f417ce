package calsator.pop.innodis.an.struct;

/**
 * No initializers, so Step, Drag, nY and the timers start at zero.
 */
public class GOD_TORNADO_INFO {
    public int AniTime;
    public int Drag;
    public int DustTime;
    public int Step;
    public int nY; //유저가 지정한 회오리육지 위치
}
