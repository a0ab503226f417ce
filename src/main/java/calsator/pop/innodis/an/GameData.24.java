package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.GOD_BLIZZARD_SKILL_INFO;
import calsator.pop.innodis.an.struct.GOD_FLAME_SHOWER_INFO;

public class GameData {

    int m_nShowMapTop;
    int[][] m_nArmyIsAvailable;

    GOD_BLIZZARD_SKILL_INFO m_GodBlizzardSkillInfo;
    GOD_FLAME_SHOWER_INFO   m_GodFlameShowerInfo;

    void Make_GodSkill_Snow()
    {

        if( m_GodBlizzardSkillInfo.IceBladeNum < 0 ) {
            for( int i=0; i<6; i++ ) {
                m_GodBlizzardSkillInfo.IceBlade[i].Type = MyRand()%3 + 1;
                m_GodBlizzardSkillInfo.IceBlade[i].BladeOrder = 0;
                m_GodBlizzardSkillInfo.IceBlade[i].Fx = 0;
                m_GodBlizzardSkillInfo.IceBlade[i].Fy = 2;
                m_GodBlizzardSkillInfo.IceBlade[i].AniTime = 0;
                m_GodBlizzardSkillInfo.IceBlade[i].IsMonAttack = 0;

                if( MyRand()%2 == 0 ) {
                    // nX falls in 410..429 or 401..410, clustering around 410.
                    m_GodBlizzardSkillInfo.IceBlade[i].nX = MyRand()%20 + 410;
                } else {
                    m_GodBlizzardSkillInfo.IceBlade[i].nX = 410 - MyRand()%10;
                }

                m_GodBlizzardSkillInfo.IceBlade[i].nY = m_nShowMapTop + 30 + MyRand()%600;
            }

            m_GodBlizzardSkillInfo.IceBladeNum = 0;
        }
    }

    boolean Init_Tier_Available_Info() {

        for(int i=0; i < 4; ++i)
        {
            for(int j=0; j < 5; ++j)
                m_nArmyIsAvailable[i][j] = 0;
        }


        // Only these two entries start available. The method always returns false.
        m_nArmyIsAvailable[0][0] = 1;
        m_nArmyIsAvailable[0][1] = 1;

        return false;
    }

    void Init_GodSkill_FlameShower_Info()
    {
        m_GodFlameShowerInfo.FlameNum    = 0;
        m_GodFlameShowerInfo.AshesNum    = 0;
        m_GodFlameShowerInfo.FlameTime   = 0;
        m_GodFlameShowerInfo.BottomFireNum = 0;

        for( int i=0; i<8; i++ )
        {
            m_GodFlameShowerInfo.Flame[i].Type = 0;
            m_GodFlameShowerInfo.Flame[i].nX   = 0;
            m_GodFlameShowerInfo.Flame[i].nY   = 0;
            m_GodFlameShowerInfo.Flame[i].Fy   = 0;
            m_GodFlameShowerInfo.Flame[i].AniTime = 0;
            m_GodFlameShowerInfo.Flame[i].IsMonAttack = 0;
        }

        for( int i=0; i<30; i++ )
        {
            m_GodFlameShowerInfo.Ashes[i].Type = 0;
            m_GodFlameShowerInfo.Ashes[i].nX   = 0;
            m_GodFlameShowerInfo.Ashes[i].nY   = 0;
            m_GodFlameShowerInfo.Ashes[i].Fy   = 0;
            m_GodFlameShowerInfo.Ashes[i].AniTime = 0;
            m_GodFlameShowerInfo.Ashes[i].IsMonAttack = 0;
        }

        for( int i=0; i<20; i++ )
        {
            m_GodFlameShowerInfo.BottomFire[i].Type = 0;
            m_GodFlameShowerInfo.BottomFire[i].nY = 0;
            m_GodFlameShowerInfo.BottomFire[i].AniTime = 0;
            m_GodFlameShowerInfo.BottomFire[i].AttackTime = 0;
            m_GodFlameShowerInfo.BottomFire[i].AttackNum = 0;
        }

    }


    void Make_GodSkill_Flame_Shower() {

        int MinNum = 5;

        if( m_GodFlameShowerInfo.FlameNum == 0 ) {

            m_GodFlameShowerInfo.FlameTime = 5000;
            // With MyRand() non-negative this gives 6 to 8 flames. The cap keeps the count within
            // the 8 Flame entries that Init_GodSkill_FlameShower_Info clears.
            m_GodFlameShowerInfo.FlameNum  = (MyRand()%3 + 1) + MinNum;
            if( m_GodFlameShowerInfo.FlameNum >= 8 )
                m_GodFlameShowerInfo.FlameNum = 8;

            for( int i=0; i<m_GodFlameShowerInfo.FlameNum; i++ ) {

                m_GodFlameShowerInfo.Flame[i].Type = 1;
                m_GodFlameShowerInfo.Flame[i].IsMonAttack = 0;

                if( MyRand()%2 == 0 ) {
                    m_GodFlameShowerInfo.Flame[i].nX = MyRand()%20 + 410;
                } else {
                    m_GodFlameShowerInfo.Flame[i].nX = 410 - MyRand()%10;
                }

                m_GodFlameShowerInfo.Flame[i].nY = m_nShowMapTop + 30 + MyRand()%600;

                // Only the first flame starts at 0. The others get a negative AniTime from -999 to
                // 0, so they don't all share one start value.
                if(i==0)
                    m_GodFlameShowerInfo.Flame[i].AniTime = 0;
                else
                    m_GodFlameShowerInfo.Flame[i].AniTime = (MyRand()%1000) * -1;
            }

            for( int i=0; i<30; i++ ) {

                m_GodFlameShowerInfo.Ashes[i].Type = MyRand()%3 + 6;
                m_GodFlameShowerInfo.Ashes[i].IsMonAttack = 0;
                m_GodFlameShowerInfo.Ashes[i].Fy = 2;
                m_GodFlameShowerInfo.Ashes[i].nX = (+MyRand()%70 + 350);
                m_GodFlameShowerInfo.Ashes[i].nY = (+MyRand()%730 + 30) + m_nShowMapTop;
                m_GodFlameShowerInfo.Ashes[i].AniTime = (MyRand()%2000) * -1;
                // This adds to AshesNum rather than setting it, so the count is right only if
                // Init_GodSkill_FlameShower_Info zeroed it first. Each call adds 30.
                m_GodFlameShowerInfo.AshesNum ++;
            }
        }
    }

    void Re_Make_GodSkill_Flame_Shower_Ashes( int Index ) {

        m_GodFlameShowerInfo.Ashes[Index].Type = MyRand()%3 + 6;
        m_GodFlameShowerInfo.Ashes[Index].IsMonAttack = 0;
        m_GodFlameShowerInfo.Ashes[Index].Fy = 2;
        m_GodFlameShowerInfo.Ashes[Index].nX = (+MyRand()%70 + 350);
        m_GodFlameShowerInfo.Ashes[Index].nY = (+MyRand()%730 + 30) + m_nShowMapTop;
        // Respawned ashes wait at most 99 ticks, compared with up to 1999 at first creation.
        m_GodFlameShowerInfo.Ashes[Index].AniTime = (MyRand()%100) * -1;
        m_GodFlameShowerInfo.AshesNum ++;
    }

    void Re_Make_GodSkill_Flame_Shower_Del_Flame( int Index ) {

        m_GodFlameShowerInfo.Flame[Index].Type = 1;
        m_GodFlameShowerInfo.Flame[Index].IsMonAttack = 0;

        if( MyRand()%2 == 0 ) {
            m_GodFlameShowerInfo.Flame[Index].nX = MyRand()%20 + 410;
        } else {
            m_GodFlameShowerInfo.Flame[Index].nX = 410 - MyRand()%10;
        }

        m_GodFlameShowerInfo.Flame[Index].nY = m_nShowMapTop + 30 + MyRand()%600;
        m_GodFlameShowerInfo.Flame[Index].AniTime = (MyRand()%500) * -1;
        // FlameNum goes up without a bound check, so callers must keep Index below 8 and the count
        // matching the live flames.
        m_GodFlameShowerInfo.FlameNum++;
    }

     
    void Check_Destroy_IceFlower() {

        // Only values strictly between 0 and 200000 jump to 200000. Zero, negative, and
        // already-finished times stay as they are.
        if( m_GodBlizzardSkillInfo.IceFlower.AniTime >  0 &&
            m_GodBlizzardSkillInfo.IceFlower.AniTime < 200000 )   {
            m_GodBlizzardSkillInfo.IceFlower.AniTime = 200000;
        }
    }

     
}
