package calsator.pop.innodis.an.struct;

public class USER_SKILL_STAR_MOVE_EFFECT_INFO {

    public int nX;		//애니 시작 포지션
    public int nY;		//애니 시작 포지션
    public int AniTime;			// 시간
    /**
     * Sets the position and AniTime to one value, so memset(0) clears all three.
     */
    public void memset(int nValue)
    {
        nX = nValue;
        nY = nValue;
        AniTime = nValue;
    }
}
