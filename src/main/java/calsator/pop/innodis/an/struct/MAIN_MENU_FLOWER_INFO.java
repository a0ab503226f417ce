/*
 * A fixed pool of main menu flowers with every slot created at construction, and Num kept as a
 * separate count.
 */
package calsator.pop.innodis.an.struct;

import calsator.pop.innodis.an.Def;

public class MAIN_MENU_FLOWER_INFO {
    public FLOWER_INFO[] Flower = new FLOWER_INFO[Def.MAX_MAIN_MENU_FLOWER_NUM];
    public int Num;

    public MAIN_MENU_FLOWER_INFO() {
        // The loop bound equals the array length, so no slot stays null.
        for (int i = 0; i < Def.MAX_MAIN_MENU_FLOWER_NUM; i++)
            this.Flower[i] = new FLOWER_INFO();
    }
}
