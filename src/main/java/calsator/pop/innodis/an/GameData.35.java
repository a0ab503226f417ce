package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Per-map state used to place armies. Rows are 70 units apart, so block N starts at N*70 on the Y
 * axis and floor F at F*70 (+113 margin) on the X axis.
 */
public class GameData
{
    /**
     * Indexed [Tier-1][ArmyNum-1][UpgradeNum-1]. All three values are 1-based, and a 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    BASIC_ARMY_INFO[][][] m_BasicArmyInfo;
    BLOCK_INFO[] m_BlockInfo;
    /**
     * One entry per floor, indexed by the same MonFloor used for MapArmy.
     */
    MAP_MONSTER_INFO[] m_MapMonsterInfo;

    /**
     * Returns the Y of the army on this block and floor, by State and UpgradeNum. Block 2, State
     * 3, UpgradeNum 2 gives 140-7=133. Any other State, or UpgradeNum outside 1..3, returns 0.
     */
    int Get_Block_First_Army_3_2_Left_Side(int FirstArmyBlock, int MonFloor)
    {
        int Army_nY = 0;

        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==3)
        {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70-1;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70-7;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-10;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==4)
        {
            // The returned frame index is discarded here. Only the call's own side effects, if
            // any, matter.
            Get_Army_Attack_AniNum(FirstArmyBlock,MonFloor,null);
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70-6+4;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70-15+8;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-15+11;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==6)
        {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70+1;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70-5;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-8;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==5)
        {
            Army_nY=FirstArmyBlock*70;
        }
        return Army_nY;
    }
    /**
     * Builds the hit rectangle of the army at BlockNum/Floor. The floor drives left/right and the
     * block drives top/bottom. UpgradeNum 1, State 3, BlockNum 2, Floor 1 gives left 183, right
     * 235, top 143, bottom 205.
     */
    MYRECT Get_Army_3_2_DamageBox(int BlockNum,int Floor)
    {
        MYRECT Army_DamageBox=new MYRECT();
        MyInt TotalAniTime=new MyInt();
        int AniNum;

        // Off-screen default. It is returned unchanged for State 5, for any State other than
        // 3/4/6, and for UpgradeNum outside 1..3.
        Army_DamageBox.left=-10;
        Army_DamageBox.right=-5;
        Army_DamageBox.top=-10;
        Army_DamageBox.bottom=-5;

        if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)
        {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+52;
                // The base -1 matches the State 3 / UpgradeNum 1 Y in
                // Get_Block_First_Army_3_2_Left_Side, plus a 4-unit inset. Keep both in step.
                Army_DamageBox.top=BlockNum*70-1+4;
                Army_DamageBox.bottom=Army_DamageBox.top+62;
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
            {
                // Width and left edge vary per attack frame. Only frames 0..7 are handled.
                AniNum=Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);
                
                // Top/bottom are set before the frame check. An AniNum outside 0..7 yields this
                // top/bottom with the default left/right of -10/-5.
                Army_DamageBox.top=BlockNum*70-6+8;
                Army_DamageBox.bottom=Army_DamageBox.top+65;

                if(AniNum==0)
                {
                    Army_DamageBox.left=Floor*70+113-4+4;
                    Army_DamageBox.right=Army_DamageBox.left+52;
                }
                else if(AniNum==1)
                {
                    Army_DamageBox.left=Floor*70+113-4+11;
                    Army_DamageBox.right=Army_DamageBox.left+53;
                }
                else if(AniNum==2)
                {
                    Army_DamageBox.left=Floor*70+113-4+7;
                    Army_DamageBox.right=Army_DamageBox.left+57;
                }
                else if(AniNum==3)
                {
                    Army_DamageBox.left=Floor*70+113-4+5;
                    Army_DamageBox.right=Army_DamageBox.left+58;
                }
                else if(AniNum==4)
                {
                    Army_DamageBox.left=Floor*70+113-4+8;
                    Army_DamageBox.right=Army_DamageBox.left+60;
                }
                else if(AniNum==5)
                {
                    Army_DamageBox.left=Floor*70+113-4+10;
                    Army_DamageBox.right=Army_DamageBox.left+58;
                }
                else if(AniNum==6)
                {
                    Army_DamageBox.left=Floor*70+113-4+6;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==7)
                {
                    Army_DamageBox.left=Floor*70+113-4+11;
                    Army_DamageBox.right=Army_DamageBox.left+54;
                }
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+50;
                // Base +1 matches the State 6 / UpgradeNum 1 Y in
                // Get_Block_First_Army_3_2_Left_Side.
                Army_DamageBox.top=BlockNum*70+1+3;
                Army_DamageBox.bottom=Army_DamageBox.top+66;
            }
        }
        else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)
        {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+54;
                // Base -7 matches the State 3 / UpgradeNum 2 Y in
                // Get_Block_First_Army_3_2_Left_Side.
                Army_DamageBox.top=BlockNum*70-7+5;
                Army_DamageBox.bottom=Army_DamageBox.top+68;
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
            {
                AniNum=Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

                Army_DamageBox.top=BlockNum*70-3+16;
                Army_DamageBox.bottom=Army_DamageBox.top+64;

                if(AniNum==0)
                {
                    Army_DamageBox.left=Floor*70+113-15+3;
                    Army_DamageBox.right=Army_DamageBox.left+55;
                }
                else if(AniNum==1)
                {
                    Army_DamageBox.left=Floor*70+113-15+10;
                    Army_DamageBox.right=Army_DamageBox.left+55;
                }
                else if(AniNum==2)
                {
                    Army_DamageBox.left=Floor*70+113-15+5;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==3)
                {
                    Army_DamageBox.left=Floor*70+113-15+5;
                    Army_DamageBox.right=Army_DamageBox.left+59;
                }
                else if(AniNum==4)
                {
                    Army_DamageBox.left=Floor*70+113-15+10;
                    Army_DamageBox.right=Army_DamageBox.left+62;
                }
                else if(AniNum==5)
                {
                    Army_DamageBox.left=Floor*70+113-15+10;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==6)
                {
                    Army_DamageBox.left=Floor*70+113-15+6;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==7)
                {
                    Army_DamageBox.left=Floor*70+113-15+11;
                    Army_DamageBox.right=Army_DamageBox.left+55;
                }
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+53;
                Army_DamageBox.top=BlockNum*70-5+7;
                Army_DamageBox.bottom=Army_DamageBox.top+69;
            }
        }
        else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)
        {
            if(m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+54;
                // Base -10 matches the State 3 / UpgradeNum 3 Y in
                // Get_Block_First_Army_3_2_Left_Side.
                Army_DamageBox.top=BlockNum*70-10+14;
                Army_DamageBox.bottom=Army_DamageBox.top+68;
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
            {
                AniNum=Get_Army_Attack_AniNum(BlockNum,Floor,TotalAniTime);

                Army_DamageBox.top=BlockNum*70-3+19;
                Army_DamageBox.bottom=Army_DamageBox.top+66;

                if(AniNum==0)
                {
                    Army_DamageBox.left=Floor*70+113-15+3;
                    Army_DamageBox.right=Army_DamageBox.left+54;
                }
                else if(AniNum==1)
                {
                    Army_DamageBox.left=Floor*70+113-15+6;
                    Army_DamageBox.right=Army_DamageBox.left+59;
                }
                else if(AniNum==2)
                {
                    Army_DamageBox.left=Floor*70+113-15+10;
                    Army_DamageBox.right=Army_DamageBox.left+55;
                }
                else if(AniNum==3)
                {
                    Army_DamageBox.left=Floor*70+113-15+6;
                    Army_DamageBox.right=Army_DamageBox.left+60;
                }
                else if(AniNum==4)
                {
                    Army_DamageBox.left=Floor*70+113-15+11;
                    Army_DamageBox.right=Army_DamageBox.left+62;
                }
                else if(AniNum==5)
                {
                    Army_DamageBox.left=Floor*70+113-15+13;
                    Army_DamageBox.right=Army_DamageBox.left+60;
                }
                else if(AniNum==6)
                {
                    Army_DamageBox.left=Floor*70+113-15+7;
                    Army_DamageBox.right=Army_DamageBox.left+61;
                }
                else if(AniNum==7)
                {
                    Army_DamageBox.left=Floor*70+113-15+6;
                    Army_DamageBox.right=Army_DamageBox.left+60;
                }
            }
            else if(m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
            {
                Army_DamageBox.left=Floor*70+113;
                Army_DamageBox.right=Army_DamageBox.left+54;
                Army_DamageBox.top=BlockNum*70-8+10;
                Army_DamageBox.bottom=Army_DamageBox.top+72;
            }
        }
        return Army_DamageBox;
    }
    /**
     * Same contract as Get_Block_First_Army_3_2_Left_Side, with different offsets. In State 4 the
     * Y also depends on the floor and may be pulled back by attack range. It returns 0 where no
     * branch matches.
     */
    int Get_Block_First_Army_3_1_Left_Side(int FirstArmyBlock,int MonFloor)
    {
        int Army_nY = 0;

        if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==3)
        {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70+5+2;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70-2+2;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-3+2;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==4)
        {
            // The returned frame index is discarded here.
            Get_Army_Attack_AniNum(FirstArmyBlock,MonFloor,null);
            // Only floors 0, 1 and 2 get an offset. Other floors keep Army_nY at 0, and the range
            // check below still runs on that 0.
            if(MonFloor==0)
            {
                if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
                {
                    // Block 3 gives 210-94+113=229.
                    Army_nY=FirstArmyBlock*70-94+113;
                }
                else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
                {
                    Army_nY=FirstArmyBlock*70-93+111;
                }
                else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
                {
                    Army_nY=FirstArmyBlock*70-94+96;
                }
            }
            else if(MonFloor==1||MonFloor==2)
            {
                if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
                {
                    Army_nY=FirstArmyBlock*70-54+74;
                }
                else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
                {
                    Army_nY=FirstArmyBlock*70-62+76;
                }
                else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
                {
                    Army_nY=FirstArmyBlock*70-60+63;
                }
            }

            // Long-range units (AttackRange 55 or more) are shifted toward the monster's Y when at
            // least 55 units away from it. This lookup runs for every State 4 army, so Tier,
            // ArmyNum and UpgradeNum must all be 1 or more.
            if(m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier-1]
            [m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum-1]
            [m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum-1].AttackRange>=55)
            {
                // The whole range-minus-55 is subtracted, since compound assignment evaluates the
                // right side first. With Y 229, monster nY 150 and AttackRange 80, the gap is 79,
                // so Y becomes 229-25=204. The shift does not depend on the gap, so the result can
                // end closer than 55.
                if(Army_nY-m_MapMonsterInfo[MonFloor].nY>=55)
                    Army_nY-=m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier-1]
                    [m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum-1]
                    [m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum-1].AttackRange-55;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==6)
        {
            if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==1)
            {
                Army_nY=FirstArmyBlock*70+7;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==2)
            {
                Army_nY=FirstArmyBlock*70+1;
            }
            else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum==3)
            {
                Army_nY=FirstArmyBlock*70-1;
            }
        }
        else if(m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State==5)
        {
            Army_nY=FirstArmyBlock*70;
        }
        return Army_nY;
    }
}
