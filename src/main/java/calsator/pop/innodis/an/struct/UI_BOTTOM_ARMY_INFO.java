/*
 * Pairs a tier with an army count, which set copies between instances.
 */
package calsator.pop.innodis.an.struct;

public class UI_BOTTOM_ARMY_INFO
{
    public int Tier;
    public int ArmyNum;

    /**
     * Copies both fields one by one, so a null Source throws NullPointerException.
     */
    public void set(UI_BOTTOM_ARMY_INFO Source)
    {
        this.Tier = Source.Tier;
        this.ArmyNum = Source.ArmyNum;
    }
}
