package calsator.pop.innodis.an.struct;

public class GOD_FLAME_SHOWER_INFO {
    public GOD_FLAME_INFO Ashes[] = new GOD_FLAME_INFO[30];
    public GOD_FLAME_BOTTOM_FIRE_INFO BottomFire[] = new GOD_FLAME_BOTTOM_FIRE_INFO[20];
    public GOD_FLAME_INFO Flame[] = new GOD_FLAME_INFO[8];
    /**
     * The three counts start at zero.
     */
    public int AshesNum;
    public int BottomFireNum;
    public int FlameNum;
    public int FlameTime;

    /**
     * Creates every element: 8 flames, 30 ashes and 20 bottom fires, so no slot is null.
     */
    public GOD_FLAME_SHOWER_INFO() {
        int i;
        for (i = 0; i < 8; i++) {
            this.Flame[i] = new GOD_FLAME_INFO();
        }
        for (i = 0; i < 30; i++) {
            this.Ashes[i] = new GOD_FLAME_INFO();
        }
        for (i = 0; i < 20; i++) {
            this.BottomFire[i] = new GOD_FLAME_BOTTOM_FIRE_INFO();
        }
    }
}
