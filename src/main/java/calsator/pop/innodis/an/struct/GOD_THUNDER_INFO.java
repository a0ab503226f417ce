package calsator.pop.innodis.an.struct;

public class GOD_THUNDER_INFO {
    public int LifeTime = 0;
    public int Step = 0;
    public int nY = -1; //내가 표시해야할 위치 y지점
    public int CloudAniTime[] = new int[4]; //구름 애니메이션 시간
    public THUNDER_LIGHTNING_INFO Lightning[] = new THUNDER_LIGHTNING_INFO[6];
    public int Countdoun = 13000;

    /**
     * Fills all six Lightning slots; CloudAniTime starts zeroed.
     */
    public GOD_THUNDER_INFO() {
        for (int i = 0; i < 6; i++) {
            this.Lightning[i] = new THUNDER_LIGHTNING_INFO();
        }
    }
}
