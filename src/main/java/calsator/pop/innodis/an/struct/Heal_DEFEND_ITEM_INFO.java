/*
 * State for one heal or defend item; memset writes one int into all seven fields, including the
 * double coordinates Fx and Fy.
 */
package calsator.pop.innodis.an.struct;

public class Heal_DEFEND_ITEM_INFO {
    public int AniTime;
    public double Fx;
    public double Fy;
    public int State;
    public int Type;
    public int nX;
    public int nY;

    public void memset(int Data) {
        this.State = Data;
        this.Type = Data;
        this.nX = Data;
        this.nY = Data;
        this.Fx = Data;
        this.Fy = Data;
        this.AniTime = Data;
    }
}
