/*
 * Int state for one bottom fire. memset writes one value into all five fields, so memset(0) resets
 * it in one call.
 */
package calsator.pop.innodis.an.struct;

public class GOD_FLAME_BOTTOM_FIRE_INFO {
    public int AniTime;
    public int AttackNum;
    public int AttackTime;
    public int Type;
    public int nY;

    public void memset(int Data) {
        this.Type = Data;
        this.nY = Data;
        this.AniTime = Data;
        this.AttackTime = Data;
        this.AttackNum = Data;
    }
}
