package calsator.pop.innodis.an.struct;

public class USER_SKILL_STAR_INFO {
    public int Size;      // 스컬프쳐 사용 시 날라오는 별 사이즈 0:Big 1:Small
    public int nX;
    public int nY;
    public int dX;
    public int dY;
    public int State;   // 0:없음 1: 돌기 2:날라가기
    public int AniTime; // 날라가는 시간

    /**
     * Sets all seven fields to nValue; memset(0) also puts State at 0, the no-star state.
     */
    public void memset(int nValue ){

        Size        = nValue;
        nX         = nValue;
        nY         = nValue;
        dX          = nValue;
        dY          = nValue;
        State		= nValue;
        AniTime		= nValue;
    }
}
