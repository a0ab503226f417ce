/*
 * State for one thunder cast: life time, step, a target row, per-cloud animation times, a
 * countdown starting at 13000 and a lightning pool.
 */
package calsator.pop.innodis.an.struct;

import calsator.pop.innodis.an.Def;

public class GOD_THUNDER_INFO {
    public int LifeTime = 0;
    public int Step = 0;
    public int nY = -1; //내가 표시해야할 위치 y지점
    public int CloudAniTime[] = new int[Def.THUNDER_CLOUD_CNT]; //구름 애니메이션 시간
    public THUNDER_LIGHTNING_INFO Lightning[] = new THUNDER_LIGHTNING_INFO[Def.MAX_THUNDER_LIGHTNING];
    public int Countdoun = 13000;

    public GOD_THUNDER_INFO() {
        // Fills every slot up to Def.MAX_THUNDER_LIGHTNING, so no Lightning entry is null.
        for (int i = 0; i < Def.MAX_THUNDER_LIGHTNING; i++) {
            this.Lightning[i] = new THUNDER_LIGHTNING_INFO();
        }
    }
}
