package calsator.pop.innodis.an.struct;

public class GOD_SUN_INFO {
    public int AniTime = 0; //애니메이션 시간
    public int Drag = 0; //드래그를 하였는가 여부
    public int LifeTime = 0; //생존시간
    /**
     * Positions start at -1 rather than 0, and OldY does the same.
     */
    public int nX = -1; //위치 x,y
    public int nY = -1;
    public int OldTime = 0; //몬스터 죽었을때의 생존시간
    public int OldY = -1; //몬스터 죽었을때의 Y
    public int Step = 0;
}
