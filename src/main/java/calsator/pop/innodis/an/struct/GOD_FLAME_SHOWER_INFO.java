/*
 * Holds the flame shower's three pools (flames, ashes and bottom fires), each sized by its own Def
 * constant, with a count per pool and a shared flame time.
 */
package calsator.pop.innodis.an.struct;

import calsator.pop.innodis.an.Def;

public class GOD_FLAME_SHOWER_INFO {
    public GOD_FLAME_INFO Ashes[] = new GOD_FLAME_INFO[Def.MAX_FLAME_SHOWER_ASHES_NUM];
    public GOD_FLAME_BOTTOM_FIRE_INFO BottomFire[] = new GOD_FLAME_BOTTOM_FIRE_INFO[Def.MAX_FLAME_SHOWER_BOTTOM_FIRE_NUM];
    public GOD_FLAME_INFO Flame[] = new GOD_FLAME_INFO[Def.MAX_FLAME_SHOWER_NUM];
    public int AshesNum;
    public int BottomFireNum;
    public int FlameNum;
    public int FlameTime;

    public GOD_FLAME_SHOWER_INFO() {
        int i;
        // Each loop runs to the same constant that sized its array, so every slot is non-null
        // after construction; i is reset at the start of each loop, so reusing it is harmless.
        for (i = 0; i < Def.MAX_FLAME_SHOWER_NUM; i++) {
            this.Flame[i] = new GOD_FLAME_INFO();
        }
        for (i = 0; i < Def.MAX_FLAME_SHOWER_ASHES_NUM; i++) {
            this.Ashes[i] = new GOD_FLAME_INFO();
        }
        for (i = 0; i < Def.MAX_FLAME_SHOWER_BOTTOM_FIRE_NUM; i++) {
            this.BottomFire[i] = new GOD_FLAME_BOTTOM_FIRE_INFO();
        }
    }
}
