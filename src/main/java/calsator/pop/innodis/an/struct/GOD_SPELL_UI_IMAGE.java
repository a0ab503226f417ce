/*
 * Aggregates the spell button bitmap and one image group per spell.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class GOD_SPELL_UI_IMAGE {
    public GOD_SPELL_BLIZZARD_SKILL_IMAGE Blizzard;
    public Bitmap Button;
    public GOD_SPELL_FLAMESHOWER_SKILL_IMAGE FlameShower;
    public GOD_SPELL_SUN_IMAGE Sun;
    public GOD_SPELL_THUNDER_IMAGE Thunder;
    public GOD_SPELL_TORNADO_IMAGE Tornado;

    /**
     * Creates every group so callers can fill their fields directly; Button is the only reference
     * left null.
     */
    public GOD_SPELL_UI_IMAGE() {
        this.Blizzard = new GOD_SPELL_BLIZZARD_SKILL_IMAGE();
        this.Thunder = new GOD_SPELL_THUNDER_IMAGE();
        this.Tornado = new GOD_SPELL_TORNADO_IMAGE();
        this.FlameShower = new GOD_SPELL_FLAMESHOWER_SKILL_IMAGE();
        this.Sun = new GOD_SPELL_SUN_IMAGE();
    }
}
