/*
 * Position and timing for one flame entry. memset copies one int into every field, and the value
 * is widened to double for Fy.
 */
package calsator.pop.innodis.an.struct;

public class GOD_FLAME_INFO {
    public int AniTime;
    public double Fy;
    public int IsMonAttack;
    public int Type;
    public int nX;
    public int nY;

    public void memset(int Data) {
        this.Type = Data;
        this.nX = Data;
        this.nY = Data;
        this.Fy = Data;
        this.AniTime = Data;
        this.IsMonAttack = Data;
    }
}
