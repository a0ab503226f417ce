package calsator.pop.innodis.an;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameCore extends SurfaceView implements SurfaceHolder.Callback
{
    public class GameThread extends Thread
    {
        /**
         * Both methods dereference this without a null check, so it must be set before either
         * runs.
         */
        GameData m_DGData = null;
        /**
         * Places the blizzard ice flower at the touch given by TouchIndex and applies its effect
         * to overlapping monsters; returns true only when the flower was placed.
         */
        boolean Check_GodSkill_Blizzard_IceFlower(int TouchIndex)
        {
            int di, si;
            int Collision, ActionIceFlower, IceFlower_MonNum;

            MYRECT MonBox = new MYRECT();
            MYRECT FlowerRt = new MYRECT();

            Collision = 0;
            ActionIceFlower = 0;
            IceFlower_MonNum = 0;

            // Only taps strictly between x 113 and 400 can place a flower; others return false
            // with no effect.
            if((m_DGData.m_ClickPosition[TouchIndex].nUp_X < 400) && (m_DGData.m_ClickPosition[TouchIndex].nUp_X > 113))
            {
                // Blades still in flight block the flower; nothing is checked or changed in that
                // case.
                if(m_DGData.m_GodBlizzardSkillInfo.IceBladeNum != 0) return false;

                FlowerRt.left = m_DGData.m_ClickPosition[TouchIndex].nUp_X - 35;
                FlowerRt.right = FlowerRt.left + 70;
                // 70x70 box centred on the tap, shifted by the map scroll; e.g. tap (200,300) with
                // m_nShowMapTop 40 gives left 165, top 305.
                FlowerRt.top = m_DGData.m_ClickPosition[TouchIndex].nUp_Y - 35 + m_DGData.m_nShowMapTop;
                FlowerRt.bottom = FlowerRt.top + 70;
                
                // Keeps the top edge positive; the next line stops bottom from ending above top.
                if( FlowerRt.top <= 0 ) FlowerRt.top = 5;
                if( FlowerRt.bottom <= FlowerRt.top ) FlowerRt.bottom = FlowerRt.top;

                for( si=0; si<50; si++ )
                {
                    Collision = 0;

                    // Only types 100 through 10403 can be hit by the flower.
                    if( (m_DGData.m_MapMonsterInfo[si].Type < 100)||(m_DGData.m_MapMonsterInfo[si].Type > 10403) ) continue;
                    if( m_DGData.m_MapMonsterInfo[si].nY <= 0 ) continue;
                    if( m_DGData.m_MapMonsterInfo[si].NowHp <= 0 ) continue;

                    // Type 1001 has several damage boxes, so it is tested with its own helper
                    // instead of one box.
                    if( m_DGData.m_MapMonsterInfo[si].Type != 1001 )
                    {
                        MonBox = m_DGData.Get_Monster_DamageBox(si);
                        if( m_DGData.Check_Collision(MonBox, FlowerRt) ) Collision = 1;
                    }
                    else if( m_DGData.m_MapMonsterInfo[si].Type == 1001 )
                    {
                        if( m_DGData.Check_Multi_Monster_DamageBox(si, FlowerRt) ) Collision = 1;
                    }

                    if( Collision == 1 )
                    {
                        ActionIceFlower = 1;

                        // Types 701-703 lose no HP; the first hit switches them to state 10 from
                        // states 1, 2 or 7, and IsChange keeps that from happening twice.
                        if( ((m_DGData.m_MapMonsterInfo[si].Type == 701) || (m_DGData.m_MapMonsterInfo[si].Type == 702) || (m_DGData.m_MapMonsterInfo[si].Type == 703)) &&
                            (m_DGData.m_MapMonsterInfo[si].nY > 0) && (m_DGData.m_MapMonsterInfo[si].NowHp > 0) )
                        {
                            if( m_DGData.m_MapMonsterInfo[si].IsChange == 0 )
                            {
                                if( (m_DGData.m_MapMonsterInfo[si].getState() == 1) || (m_DGData.m_MapMonsterInfo[si].getState() == 2) || (m_DGData.m_MapMonsterInfo[si].getState() == 7) )
                                {
                                    m_DGData.m_MapMonsterInfo[si].setState(10);
                                    m_DGData.m_MapMonsterInfo[si].AniTime = 0;
                                }
                                m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                                m_DGData.m_MapMonsterInfo[si].IsChange = 1;
                            }
                        }
                        else if( ((m_DGData.m_MapMonsterInfo[si].Type == 701) || (m_DGData.m_MapMonsterInfo[si].Type == 702) || (m_DGData.m_MapMonsterInfo[si].Type == 703)) &&
                            (m_DGData.m_MapMonsterInfo[si].getState() == 10) )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( (m_DGData.m_MapMonsterInfo[si].Type == 10401) || (m_DGData.m_MapMonsterInfo[si].Type == 10402) || (m_DGData.m_MapMonsterInfo[si].Type == 10403) )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( m_DGData.m_MapMonsterInfo[si].Type == 1001 )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( m_DGData.m_MapMonsterInfo[si].Type == 1101 )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( m_DGData.m_MapMonsterInfo[si].Type == 1103 )
                        {
                            m_DGData.Add_MonDamageNum_Info(si, 2, 0);
                        }
                        else if( m_DGData.m_MapMonsterInfo[si].Type == 601 )
                        {
                            // Type 601 shows MaxHp as its damage number and always goes to state
                            // 8, whatever IceFlower_MonNum already is.
                            m_DGData.Add_MonDamageNum_Info(si, 2, m_DGData.m_MapMonsterInfo[si].MaxHp);
                            m_DGData.m_MapMonsterInfo[si].AniTime = 0;
                            m_DGData.m_MapMonsterInfo[si].setState(8);
                            IceFlower_MonNum += 1;
                            if( m_DGData.m_nIsInfinityMode  == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                        }
                        else
                        {
                            // 30% of MaxHp, truncated toward zero; e.g. MaxHp 55 gives 16. The
                            // same expression feeds the damage number on the next line.
                            m_DGData.Decrease_Monster_Hp(si, (int)(m_DGData.m_MapMonsterInfo[si].MaxHp * 0.3) );
                            m_DGData.Add_MonDamageNum_Info(si, 2, (int)(m_DGData.m_MapMonsterInfo[si].MaxHp * 0.3));

                            if( m_DGData.m_MapMonsterInfo[si].NowHp <= 0 )
                            {
                                m_DGData.m_MapMonsterInfo[si].setState(5);
                                m_DGData.m_MapMonsterInfo[si].AniTime = 0;
                                m_DGData.m_MapMonsterInfo[si].Attack_IsDamage = 0;
                                m_DGData.Monster_Death_InMap_ReOrdering_Array(si);
                                if( m_DGData.m_nIsInfinityMode  == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                            }
                            else if( m_DGData.m_MapMonsterInfo[si].NowHp > 0 )
                            {
                                // At most two monsters per flower go to state 8 here, and type 601
                                // hits count toward the same two; monsters past the cap only get
                                // the beaten-state check.
                                if( IceFlower_MonNum < 2 )
                                {
                                    m_DGData.m_MapMonsterInfo[si].AniTime = 0;
                                    m_DGData.m_MapMonsterInfo[si].setState(8);
                                    IceFlower_MonNum += 1;
                                    if( m_DGData.m_nIsInfinityMode  == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                                }
                                else
                                {
                                    m_DGData.Check_Monster_State_Beaten_Chagne(si);
                                }
                            }
                        }
                    }
                }

                // Set on any overlap, even with zero-damage types, so the flower is placed
                // whenever anything was touched.
                if( ActionIceFlower == 1 )
                {
                    // Runs before the flower fields below are written, so those values come after
                    // whatever this call sets.
                    m_DGData.Init_GodSkill_BlizzardSkill_Info();

                    // A flower that froze at least one monster lasts 2000; otherwise only 100.
                    if( IceFlower_MonNum > 0 ) m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime = 2000;
                    else m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime = 100;

                    // Snap the flower to the 70-pixel column grid starting at x = 113
                    di = (int)((m_DGData.m_ClickPosition[TouchIndex].nUp_X - 113) / 70);
                    // Worked example: a tap at x 260 gives di = 147 / 70 = 2, so the flower sits
                    // at x 253.
                    m_DGData.m_GodBlizzardSkillInfo.IceFlower.nX = 113 + (70*di);
                    m_DGData.m_GodBlizzardSkillInfo.IceFlower.nY = m_DGData.m_ClickPosition[TouchIndex].nUp_Y + m_DGData.m_nShowMapTop;

                    return true;
                }
            }

            // Reached when the tap is out of range or no monster overlapped the flower.
            return false;
        }


        /**
         * Moves the flame shower's ashes and flames one step, applies flame hits to monsters and
         * ice, and counts FlameTime down.
         */
        boolean Check_GodSpell_Skill_FlameShower_Action()
        {
            int di, si;
            int Collision;
            int MonsterNum, MonsterType;
            double MoveSpeed = 3;

            MYRECT MonBox = new MYRECT();
            MYRECT FlameRt = new MYRECT();


            if( m_DGData.m_GodFlameShowerInfo.AshesNum > 0 )
            {
                // Once any ashes exist, MoveSpeed stays 1 for the flames below as well, so flames
                // fall a third as fast in that call.
                MoveSpeed = 1;
                for( si=0; si<30; si++ )
                {
                    if( (m_DGData.m_GodFlameShowerInfo.Ashes[si].Type < 6) || (m_DGData.m_GodFlameShowerInfo.Ashes[si].Type > 8) ) continue;
                    if( m_DGData.m_GodFlameShowerInfo.Ashes[si].AniTime < 0 ) continue;

                    // Fy works as a velocity that grows every call and nX drops by it, so ashes
                    // speed up; e.g. type 6 from Fy 0 with MoveSpeed 1 moves 1.28 then 2.56.
                    m_DGData.m_GodFlameShowerInfo.Ashes[si].Fy += (0.98*MoveSpeed);
           
                    if( (m_DGData.m_GodFlameShowerInfo.Ashes[si].Type == 6) || (m_DGData.m_GodFlameShowerInfo.Ashes[si].Type == 8) ) m_DGData.m_GodFlameShowerInfo.Ashes[si].Fy += 0.3;
                    else m_DGData.m_GodFlameShowerInfo.Ashes[si].Fy += 0.2;

                    m_DGData.m_GodFlameShowerInfo.Ashes[si].nX -= m_DGData.m_GodFlameShowerInfo.Ashes[si].Fy;

                    // Pins the ash so its left edge (nX - 6) rests on x 113.
                    if( (m_DGData.m_GodFlameShowerInfo.Ashes[si].nX - 6) <= 113 ) m_DGData.m_GodFlameShowerInfo.Ashes[si].nX = 119;
                }
            }


            if( m_DGData.m_GodFlameShowerInfo.FlameNum > 0 )
            {
                // Only type 1 flames with non-negative AniTime move and collide.
                for( si=0; si<8; si++ )
                {
                    if( (m_DGData.m_GodFlameShowerInfo.Flame[si].Type != 1) ) continue;
                    if( m_DGData.m_GodFlameShowerInfo.Flame[si].AniTime < 0 ) continue;

                    m_DGData.m_GodFlameShowerInfo.Flame[si].Fy += (0.98*MoveSpeed);
                    m_DGData.m_GodFlameShowerInfo.Flame[si].nX -= m_DGData.m_GodFlameShowerInfo.Flame[si].Fy;

                    
                    // 60x60 box centred on the flame; unlike the flower box, no map scroll offset
                    // is added.
                    FlameRt.left = m_DGData.m_GodFlameShowerInfo.Flame[si].nX - 30;
                    FlameRt.right = FlameRt.left + 60;
                    FlameRt.top = m_DGData.m_GodFlameShowerInfo.Flame[si].nY - 30;
                    FlameRt.bottom = FlameRt.top + 60;

                    if( FlameRt.top <= 0 ) FlameRt.top = 3;
                    if( FlameRt.bottom <= FlameRt.top ) FlameRt.bottom = FlameRt.top;


                    // 몬스터와 충돌확인.,        
                    if( m_DGData.m_GodFlameShowerInfo.Flame[si].IsMonAttack == 0 )
                    {
                        for( di=0; di<50; di++ )
                        {
                            // Any positive type counts here, a wider range than the flower's
                            // 100..10403.
                            if( m_DGData.m_MapMonsterInfo[di].Type <= 0 ) continue;
                            if( m_DGData.m_MapMonsterInfo[di].nY <= 0 ) continue;
                            if( m_DGData.m_MapMonsterInfo[di].NowHp <= 0 ) continue;

                            Collision = 0;

                            if( m_DGData.m_MapMonsterInfo[di].Type != 1001 )
                            {
                                MonBox = m_DGData.Get_Monster_DamageBox(di);
                                if( m_DGData.Check_Collision(MonBox, FlameRt) ) Collision = 1;
                            }
                            else if( m_DGData.m_MapMonsterInfo[di].Type == 1001 )
                            {
                                if( m_DGData.Check_Multi_Monster_DamageBox(di, FlameRt) ) Collision = 1;
                            }

                            
                            if( Collision == 1 )
                            {
                                // Set on the first hit, but the scan still runs over all remaining
                                // slots, so one flame damages every monster it overlaps in this
                                // call and no monster in later calls.
                                m_DGData.m_GodFlameShowerInfo.Flame[si].IsMonAttack = 1;
                                m_DGData.Set_Monster_Beaten_Effect(di, -1);

                                if( ((m_DGData.m_MapMonsterInfo[di].Type == 701) || (m_DGData.m_MapMonsterInfo[di].Type == 702) || (m_DGData.m_MapMonsterInfo[di].Type == 703)) &&
                                    (m_DGData.m_MapMonsterInfo[di].getState() != 10) )
                                {
                                    if( m_DGData.m_MapMonsterInfo[di].IsChange == 0 )
                                    {
                                        if( (m_DGData.m_MapMonsterInfo[di].getState() == 1) || (m_DGData.m_MapMonsterInfo[di].getState() == 2) || (m_DGData.m_MapMonsterInfo[di].getState() == 7) )
                                        {
                                            m_DGData.m_MapMonsterInfo[di].setState(10);
                                            m_DGData.m_MapMonsterInfo[di].AniTime = 0;
                                        }
                                        m_DGData.m_MapMonsterInfo[di].IsChange = 1;
                                        m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                    }
                                }
                                else if( ((m_DGData.m_MapMonsterInfo[di].Type == 701) || (m_DGData.m_MapMonsterInfo[di].Type == 702) || (m_DGData.m_MapMonsterInfo[di].Type == 703)) &&
                                    (m_DGData.m_MapMonsterInfo[di].getState() == 10) )
                                {
                                    m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                }
                                else if( (m_DGData.m_MapMonsterInfo[di].Type == 10401) || (m_DGData.m_MapMonsterInfo[di].Type == 10402) || (m_DGData.m_MapMonsterInfo[di].Type == 10403) )
                                {
                                    m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                }
                                else
                                {
                                    // Splits the type into hundreds and last two digits, minus
                                    // one; e.g. type 803 gives MonsterType 800 and MonsterNum 2,
                                    // so the 20% branch below applies to type 803 only.
                                    MonsterNum = m_DGData.m_MapMonsterInfo[di].Type % 100;
                                    MonsterType = m_DGData.m_MapMonsterInfo[di].Type - MonsterNum;
                                    MonsterNum -= 1;

                                    if( MonsterType == 300 )
                                    {
                                        m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.75));
                                        m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.75));
                                    }
                                    else if( MonsterType == 800 )
                                    {
                                        if( MonsterNum == 2 )
                                        {
                                            m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.2));
                                            m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.2));
                                        }
                                        else
                                        {
                                            m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.4));
                                            m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.4));
                                        }
                                    }
                                    else if( MonsterType == 400 )
                                    {
                                        // Twice MaxHp, so this class dies from any remaining HP.
                                        m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*2.0));
                                        m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*2.0));
                                    }
                                    else if( MonsterType == 600 )
                                    {
                                        // The 600 class takes its full MaxHp and handles its own
                                        // death right here, including moving nY by the scroll
                                        // offset before state 5.
                                        m_DGData.Decrease_Monster_Hp(di, m_DGData.m_MapMonsterInfo[di].MaxHp);
                                        m_DGData.Add_MonDamageNum_Info(di, 2, m_DGData.m_MapMonsterInfo[di].MaxHp);

                                        if( m_DGData.m_MapMonsterInfo[di].NowHp <= 0 )
                                        {
                                            m_DGData.m_MapMonsterInfo[di].AniTime = 0;
                                            m_DGData.m_MapMonsterInfo[di].Attack_IsDamage = 0;
                                            m_DGData.m_MapMonsterInfo[di].nY = m_DGData.m_MapMonsterInfo[di].nY + m_DGData.m_nShowMapTop;
                                            m_DGData.m_MapMonsterInfo[di].setState(5);
                                            m_DGData.Monster_Death_InMap_ReOrdering_Array(di);
                                            if( m_DGData.m_nIsInfinityMode == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                                        }
                                    }
                                    else if( MonsterType == 500 )
                                    {
                                        m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.2));
                                        m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.2));
                                    }
                                    else if( MonsterType == 1000 )
                                    {
                                        m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                    }
                                    else if( MonsterType == 1100 )
                                    {
                                        m_DGData.Add_MonDamageNum_Info(di, 2, 0);
                                    }
                                    else
                                    {
                                        m_DGData.Decrease_Monster_Hp(di, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.4));
                                        m_DGData.Add_MonDamageNum_Info(di, 2, (int)(m_DGData.m_MapMonsterInfo[di].MaxHp*0.4));
                                    }

                                    // Every class except 600 goes through the beaten-state check;
                                    // 600 already handled its death above.
                                    if( MonsterType != 600 )
                                    {
                                        m_DGData.Check_Monster_State_Beaten_Chagne(di);
                                    }
                                    else if( (MonsterType == 600) && (m_DGData.m_MapMonsterInfo[di].NowHp <= 0) )
                                    {
                                        if( m_DGData.m_nIsInfinityMode == 1 ) m_DGData.m_InfinityPlayInfo.PlayScore += 50;
                                    }
                                }
                            }
                        }
                    }


                    // A flame reaching the left edge is pinned so its box starts at x 113, and
                    // skips the ice checks for this call.
                    if( (m_DGData.m_GodFlameShowerInfo.Flame[si].nX - 30) <= 113 ) m_DGData.m_GodFlameShowerInfo.Flame[si].nX = 143;
                    else 
                    {
                        if( m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime > 0 )
                        {
                            if( m_DGData.m_GodBlizzardSkillInfo.IceFlower.IsMiddle == 0 )
                            {
                                // The flower's nY was stored with m_nShowMapTop added, so it is
                                // subtracted here to compare against the flame box; IsMiddle picks
                                // a 178x230 or a 259x316 box.
                                MonBox.left = m_DGData.m_GodBlizzardSkillInfo.IceFlower.nX - 50;
                                MonBox.right = MonBox.left + 178;
                                MonBox.top = m_DGData.m_GodBlizzardSkillInfo.IceFlower.nY - 115 - m_DGData.m_nShowMapTop;
                                MonBox.bottom = MonBox.top + 230;
                            }
                            else
                            {
                                MonBox.left = m_DGData.m_GodBlizzardSkillInfo.IceFlower.nX - 55;
                                MonBox.right = MonBox.left + 259;
                                MonBox.top = m_DGData.m_GodBlizzardSkillInfo.IceFlower.nY - 158 - m_DGData.m_nShowMapTop;
                                MonBox.bottom = MonBox.top + 316;
                            }

                            if( m_DGData.Check_Collision(MonBox, FlameRt) )
                            {
                                // Any flame touching the flower pushes its AniTime to 200000 once;
                                // values already at or above 200000 are left as they are.
                                if( (m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime > 0) && (m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime < 200000) )
                                {
                                    m_DGData.m_GodBlizzardSkillInfo.IceFlower.AniTime = 200000;
                                }
                            }
                        }

                        if( m_DGData.m_GodBlizzardSkillInfo.IceBlockNum > 0 )
                        {
                            m_DGData.Check_IceBlock_Flame_Collision(FlameRt);
                        }
                    }
                }
            }

            if( m_DGData.m_GodFlameShowerInfo.FlameTime > 0 )
            {
                // Counts down by the ticks elapsed since the last move and stops at 0.
                m_DGData.m_GodFlameShowerInfo.FlameTime -= (m_DGData.m_nCcurrTick - m_DGData.mLastMoveTick);

                if( m_DGData.m_GodFlameShowerInfo.FlameTime <= 0 ) m_DGData.m_GodFlameShowerInfo.FlameTime = 0;
            }


            // Always returns false; callers get no hit signal from this method.
            return false;
        }


    }
}
