/*
 * State for one blizzard skill: six ice blade slots, six ice block slots and one ice flower, all
 * allocated in the constructor.
 */
package calsator.pop.innodis.an.struct;

public class GOD_BLIZZARD_SKILL_INFO {
    public BLIZZARD_SKILL_ICE_BLADE_INFO IceBlade[] = new BLIZZARD_SKILL_ICE_BLADE_INFO[6];
    public BLIZZARD_SKILL_ICE_BLADE_BLOCK_INFO IceBlock[] = new BLIZZARD_SKILL_ICE_BLADE_BLOCK_INFO[6];
    public BLIZZARD_SKILL_ICE_FLOWER_INFO IceFlower;
    public int IceBladeNum; //검 나올곳 위치
    public int IceBlockNum; //얼음블럭 위치

    public GOD_BLIZZARD_SKILL_INFO() {
        this.IceFlower = new BLIZZARD_SKILL_ICE_FLOWER_INFO();

        // The bound 6 must match both array lengths; filling every slot here means indexing never
        // returns null.
        for (int i = 0; i < 6; i++) {
            this.IceBlade[i] = new BLIZZARD_SKILL_ICE_BLADE_INFO();
            this.IceBlock[i] = new BLIZZARD_SKILL_ICE_BLADE_BLOCK_INFO();
        }
    }
}
