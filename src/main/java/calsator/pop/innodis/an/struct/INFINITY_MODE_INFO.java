/*
 * An availability flag, three high scores held as longs, and one bottom army UI holder.
 */
package calsator.pop.innodis.an.struct;

public class INFINITY_MODE_INFO {
    public int IsPracticable;
    public long[] HighScore = new long[3];
    public UI_BOTTOM_USER_ARMY_INFO UIbottomUserArmyInfo = new UI_BOTTOM_USER_ARMY_INFO();
}
