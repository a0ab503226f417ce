/*
 * Holds an animation timer and an integer rotation flag, both starting at zero.
 */
package calsator.pop.innodis.an.struct;

public class TIER_ARMY_INFO {

    public int AniTime;
    public int IsRotation;
}
