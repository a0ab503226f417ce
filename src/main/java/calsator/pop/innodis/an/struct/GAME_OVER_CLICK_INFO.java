/*
 * Plain holder of a float animation time, a message code and a rotation index.
 */
package calsator.pop.innodis.an.struct;

public class GAME_OVER_CLICK_INFO {
    public float AniTime;
    public int MSG;
    public int RotationIdx;
}
