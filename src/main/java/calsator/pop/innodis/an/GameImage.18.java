/*
 * Animates a god-skill tornado as a three-step state machine, drawing it and damaging monsters,
 * with every piece of progress kept in the shared GameData singleton. Each call advances the
 * timers by m_nTimeTerm, so the method must be called repeatedly. Step 1 plays a four-frame spawn
 * clip. Step 2 loops an eight-frame clip while the tornado climbs the map and hits every monster
 * it overlaps. Step 3 plays a four-frame ending clip and then calls Init_GodSkill_Tornado_Info. A
 * separate dust clip is drawn whenever DustTime is positive.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Source of the four tornado sprite sheets used below: TornadoCreate, TornadoMove,
     * TornadoDeath and TornadoDust.
     */
    GOD_SPELL_UI_IMAGE m_pGodSpell;

    /**
     * Shared game state; Step, AniTime, nY and DustTime live in m_GodTornadoInfo here, so progress
     * carries over from one call to the next.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Returns true only when a bitmap draw fails, after setting m_nGameState to 9000; it returns
     * false in every other case, including when the tornado is idle.
     */
    boolean Draw_GodSkill_Tornado_InMap()
    {
        // Step 0 means no tornado, so nothing is drawn or advanced, not even the dust.
        if (m_pDGData.m_GodTornadoInfo.Step == 0) return false;

        MYRECT ScRt= new MYRECT();
        MYRECT HsRt= new MYRECT();
        MYRECT MonBox= new MYRECT();
        MYRECT MyRt= new MYRECT();
        int ni=0, frame=0;
        boolean r=false;
        if (m_pDGData.m_GodTornadoInfo.Step==1){
            // Frame index stops at the last frame instead of wrapping. For example, AniTime 250
            // gives 250/80 = 3, so left = 3*632/4 = 474 and right = 632, the last 158-pixel cell
            // of the strip.
            frame = m_pDGData.m_GodTornadoInfo.AniTime / 80;
            if (frame > 3) frame = 3;
            HsRt.left = frame * 632 / 4;
            HsRt.right = HsRt.left + 158;
            HsRt.top = 0;
            HsRt.bottom = 104;

            ScRt.left = 113;
            ScRt.right = ScRt.left + 158;
            // Subtracting m_nShowMapTop turns map Y into screen Y, and subtracting half of the
            // 104-pixel height centres the sprite on nY.
            ScRt.top = m_pDGData.m_GodTornadoInfo.nY - m_pDGData.m_nShowMapTop - 52;
            ScRt.bottom = ScRt.top + 104;
            // When the size check returns nonzero, only the drawing is skipped; the timers below
            // still advance.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0){
                r = MyDrawBitmap(m_pGodSpell.Tornado.TornadoCreate, HsRt, ScRt);
                if (IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw GodSkill Tornado 1 Error");
                    return true;
                }
            }
            // Step 1 ends once AniTime passes 320. Because step 2 is an else-if, its first frame
            // is drawn on the next call.
            m_pDGData.m_GodTornadoInfo.AniTime += m_pDGData.m_nTimeTerm;
            if (m_pDGData.m_GodTornadoInfo.AniTime > 320){
                m_pDGData.m_GodTornadoInfo.AniTime = 0;
                m_pDGData.m_GodTornadoInfo.Step++;
            }
        }
        else if (m_pDGData.m_GodTornadoInfo.Step == 2)
        {
            // The move clip loops through eight frames. For example, AniTime 700 gives 700/80 = 8,
            // and 8 % 8 = 0, which is the first cell again.
            frame = m_pDGData.m_GodTornadoInfo.AniTime / 80 % 8;
            HsRt.left = frame * 1408 / 8;
            HsRt.right = HsRt.left + 176;
            HsRt.top = 0;
            HsRt.bottom = 149;

            ScRt.left = 113;
            ScRt.right = ScRt.left + 176;
            ScRt.top = m_pDGData.m_GodTornadoInfo.nY - m_pDGData.m_nShowMapTop - 74;
            ScRt.bottom = ScRt.top + 149;
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0){
                r = MyDrawBitmap(m_pGodSpell.Tornado.TornadoMove, HsRt, ScRt);
                if (IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw GodSkill Tornado 2 Error");
                    return true;
                }
            }


            // MyRt is built like ScRt but does not subtract m_nShowMapTop, so it is tested against
            // the monster damage boxes without the scroll offset.
            MyRt.left = 113;
            MyRt.right = MyRt.left + 176;
            MyRt.top = m_pDGData.m_GodTornadoInfo.nY - 74;
            MyRt.bottom = MyRt.top + 149;

            // monsters touched by the tornado are hit depending on their type
            for (ni = 0; ni < 50; ni++){

                // Empty slots, monsters with nY at or below zero, and monsters with no HP left are
                // ignored.
                if (m_pDGData.m_MapMonsterInfo[ni].Type <= 0 || m_pDGData.m_MapMonsterInfo[ni].nY <= 0 || m_pDGData.m_MapMonsterInfo[ni].NowHp <= 0)
                    continue;

                MonBox = m_pDGData.Get_Monster_DamageBox(ni);

                if (m_pDGData.Check_Collision(MonBox, MyRt) == false)
                    continue;
                // Monsters already in state 16, 17 or 18 are skipped. Most branches below set
                // state 16, so a monster is not hit again on every call while it stays in that
                // state.
                if (m_pDGData.m_MapMonsterInfo[ni].getState() == 16
                        || m_pDGData.m_MapMonsterInfo[ni].getState() == 17
                        || m_pDGData.m_MapMonsterInfo[ni].getState() == 18)
                    continue;

                // These types take no HP loss. While the loop frame is 0 (AniTime 0 to 79 of every
                // 640), each call has a 50% chance to add a damage number of kind 2 with a value
                // of 0.
                if (m_pDGData.m_MapMonsterInfo[ni].Type == 1001
                        || m_pDGData.m_MapMonsterInfo[ni].Type == 1101
                        || m_pDGData.m_MapMonsterInfo[ni].Type == 1103){
                    if (frame == 0 && m_pDGData.MyRand() % 100 < 50){
                        m_pDGData.Add_MonDamageNum_Info(ni, 2, 0);
                    }
                    continue;
                }
                if (m_pDGData.m_MapMonsterInfo[ni].Type == 10401 || m_pDGData.m_MapMonsterInfo[ni].Type == 10402 || m_pDGData.m_MapMonsterInfo[ni].Type == 10403){
                    if (frame == 0 && m_pDGData.MyRand() % 100 < 50){
                        m_pDGData.Add_MonDamageNum_Info(ni, 2, 0);
                    }
                    continue;
                }
                if (m_pDGData.m_MapMonsterInfo[ni].Type == 701 || m_pDGData.m_MapMonsterInfo[ni].Type == 702 || m_pDGData.m_MapMonsterInfo[ni].Type == 703){
                    // Types 701 to 703 have their AniTime and state reset to 10 on every
                    // overlapping call, then get the same 50% frame-0 roll.
                    m_pDGData.m_MapMonsterInfo[ni].AniTime = 0;
                    m_pDGData.m_MapMonsterInfo[ni].setState(10);
                    if (frame == 0 && m_pDGData.MyRand() % 100 < 50){
                        m_pDGData.Add_MonDamageNum_Info(ni, 2, 0);
                    }
                    continue;
                }
                // With 70% chance these types go to state 16 and lose a share of MaxHp: 40% for
                // type 403, shown as kind 2, and 70% for 401 and 402, shown as kind 1. For
                // example, MaxHp 250 gives 100 or 175.
                if (m_pDGData.m_MapMonsterInfo[ni].Type == 401 || m_pDGData.m_MapMonsterInfo[ni].Type == 402 || m_pDGData.m_MapMonsterInfo[ni].Type == 403){
                    if (m_pDGData.MyRand() % 100 < 70){
                        m_pDGData.m_MapMonsterInfo[ni].setState(16);
                        m_pDGData.m_MapMonsterInfo[ni].AniTime = 1000000;
                        if (m_pDGData.m_MapMonsterInfo[ni].Type == 403){
                            m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 40 / 100);
                            m_pDGData.Add_MonDamageNum_Info(ni, 2, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 40 / 100);
                        }
                        else
                        {
                            m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 70 / 100);
                            m_pDGData.Add_MonDamageNum_Info(ni, 1, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 70 / 100);
                        }
                    }
                    else
                    {
                        // The 30% branch does not set state 16. It resets AniTime, calls
                        // Check_Monster_State_Beaten_Chagne and takes 5% of MaxHp, so 250 gives
                        // 1250/100 = 12 after integer division.
                        m_pDGData.m_MapMonsterInfo[ni].AniTime = 0;
                        m_pDGData.Check_Monster_State_Beaten_Chagne(ni);
                        m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                        if (m_pDGData.m_MapMonsterInfo[ni].Type == 403){
                            m_pDGData.Add_MonDamageNum_Info(ni, 2, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                        }
                        else
                        {
                            m_pDGData.Add_MonDamageNum_Info(ni, 1, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                        }
                    }
                    continue;
                }
                // Both outcomes set state 16. They differ in AniTime (1000000 or 4000000) and
                // damage (70% or 5% of MaxHp), with an 80/20 split for these types.
                if (m_pDGData.m_MapMonsterInfo[ni].Type == 201 || m_pDGData.m_MapMonsterInfo[ni].Type == 202
                        || m_pDGData.m_MapMonsterInfo[ni].Type == 203 || m_pDGData.m_MapMonsterInfo[ni].Type == 204){
                    if (m_pDGData.MyRand() % 100 < 80){
                        m_pDGData.m_MapMonsterInfo[ni].setState(16);
                        m_pDGData.m_MapMonsterInfo[ni].AniTime = 1000000;
                        m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 70 / 100);
                        m_pDGData.Add_MonDamageNum_Info(ni, 1, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 70 / 100);
                    }
                    else
                    {
                        m_pDGData.m_MapMonsterInfo[ni].setState(16);
                        m_pDGData.m_MapMonsterInfo[ni].AniTime = 4000000;
                        m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                        m_pDGData.Add_MonDamageNum_Info(ni, 1, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                    }
                    continue;
                }
                // Same pattern as the previous group, but with a 90/10 split between the heavy and
                // light hit.
                if (m_pDGData.m_MapMonsterInfo[ni].Type == 101 || m_pDGData.m_MapMonsterInfo[ni].Type == 102
                        || m_pDGData.m_MapMonsterInfo[ni].Type == 103 ||m_pDGData.m_MapMonsterInfo[ni].Type == 104
                        || m_pDGData.m_MapMonsterInfo[ni].Type == 105){
                    if (m_pDGData.MyRand() % 100 < 90){
                        m_pDGData.m_MapMonsterInfo[ni].setState(16);
                        m_pDGData.m_MapMonsterInfo[ni].AniTime = 1000000;
                        m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 70 / 100);
                        m_pDGData.Add_MonDamageNum_Info(ni, 1, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 70 / 100);
                    }
                    else
                    {
                        m_pDGData.m_MapMonsterInfo[ni].setState(16);
                        m_pDGData.m_MapMonsterInfo[ni].AniTime = 4000000;
                        m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                        m_pDGData.Add_MonDamageNum_Info(ni, 1, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                    }
                    continue;
                }
                // Every other type has a 70% chance of the heavy hit. Types 304, 501 to 503 and
                // 901 to 903 take 40% of MaxHp shown as kind 2; the rest take 70% shown as kind 1.
                if (m_pDGData.MyRand() % 100 < 70){
                    m_pDGData.m_MapMonsterInfo[ni].setState(16);
                    m_pDGData.m_MapMonsterInfo[ni].AniTime = 1000000;
                    if (m_pDGData.m_MapMonsterInfo[ni].Type == 304 || m_pDGData.m_MapMonsterInfo[ni].Type == 501
                            || m_pDGData.m_MapMonsterInfo[ni].Type == 502 || m_pDGData.m_MapMonsterInfo[ni].Type == 503
                            || m_pDGData.m_MapMonsterInfo[ni].Type == 901 || m_pDGData.m_MapMonsterInfo[ni].Type == 902
                            || m_pDGData.m_MapMonsterInfo[ni].Type == 903){
                        m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 40 / 100);
                        m_pDGData.Add_MonDamageNum_Info(ni, 2, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 40 / 100);
                    }
                    else
                    {
                        m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 70 / 100);
                        m_pDGData.Add_MonDamageNum_Info(ni, 1, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 70 / 100);
                    }
                }
                else
                {
                    // The light hit costs 5% of MaxHp for all remaining types; the type list only
                    // changes the damage-number kind.
                    m_pDGData.m_MapMonsterInfo[ni].setState(16);
                    m_pDGData.m_MapMonsterInfo[ni].AniTime = 4000000;
                    m_pDGData.Decrease_Monster_Hp(ni, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                    if (m_pDGData.m_MapMonsterInfo[ni].Type == 304 || m_pDGData.m_MapMonsterInfo[ni].Type == 501
                            || m_pDGData.m_MapMonsterInfo[ni].Type == 502 || m_pDGData.m_MapMonsterInfo[ni].Type == 503
                            || m_pDGData.m_MapMonsterInfo[ni].Type == 901 || m_pDGData.m_MapMonsterInfo[ni].Type == 902
                            || m_pDGData.m_MapMonsterInfo[ni].Type == 903){
                        m_pDGData.Add_MonDamageNum_Info(ni, 2, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                    }
                    else
                    {
                        m_pDGData.Add_MonDamageNum_Info(ni, 1, m_pDGData.m_MapMonsterInfo[ni].MaxHp * 5 / 100);
                    }
                }
            }//for ni

            m_pDGData.m_GodTornadoInfo.AniTime += m_pDGData.m_nTimeTerm;
            // The tornado climbs 150 map pixels per second. For example, m_nTimeTerm 33 gives
            // 4950/1000 = 4 pixels, with the remainder dropped.
            m_pDGData.m_GodTornadoInfo.nY -= m_pDGData.m_nTimeTerm * 150 / 1000;
            // The climb ends above map Y 140. AniTime is reset so the step 3 clip starts at frame
            // 0.
            if (m_pDGData.m_GodTornadoInfo.nY < 140){
                m_pDGData.m_GodTornadoInfo.AniTime = 0;
                m_pDGData.m_GodTornadoInfo.Step++;
            }
        }//else if (Step == 2) end

        // This is a plain if rather than else-if, so the call that finishes step 2 also draws the
        // first step 3 frame.
        if (m_pDGData.m_GodTornadoInfo.Step == 3)
        {
            frame = m_pDGData.m_GodTornadoInfo.AniTime / 80;
            if (frame > 3) frame = 3;
            // Four 166-pixel cells; the frame is capped at 3 like step 1.
            HsRt.left = frame * 664 / 4;
            HsRt.right = HsRt.left + 166;
            HsRt.top = 0;
            HsRt.bottom = 118;

            ScRt.left = 113;
            ScRt.right = ScRt.left + 166;
            ScRt.top = m_pDGData.m_GodTornadoInfo.nY - m_pDGData.m_nShowMapTop - 59;
            ScRt.bottom = ScRt.top + 118;
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0){
                r = MyDrawBitmap(m_pGodSpell.Tornado.TornadoDeath, HsRt, ScRt);
                if (IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw GodSkill Tornado 3 Error");
                    return true;
                }
            }

            m_pDGData.m_GodTornadoInfo.AniTime += m_pDGData.m_nTimeTerm;
            // After 600 of step 3, the tornado state is handed to Init_GodSkill_Tornado_Info,
            // which ends the sequence.
            if (m_pDGData.m_GodTornadoInfo.AniTime > 600){
                m_pDGData.Init_GodSkill_Tornado_Info();
            }
        }

        // Dust runs on its own timer, independent of Step, and is drawn at the current nY.
        if (m_pDGData.m_GodTornadoInfo.DustTime > 0)
        {
            frame = m_pDGData.m_GodTornadoInfo.DustTime / 80;
            if (frame > 4) frame = 4;
            // Five 77-pixel cells with the frame capped at 4, so DustTime 400 shows cell 4 at left
            // 308.
            HsRt.left = frame * 385 / 5;
            HsRt.right = HsRt.left + 77;
            HsRt.top = 0;
            HsRt.bottom = 209;

            ScRt.left = 113;
            ScRt.right = ScRt.left + 77;
            ScRt.top = m_pDGData.m_GodTornadoInfo.nY - m_pDGData.m_nShowMapTop - 104;
            ScRt.bottom = ScRt.top + 209;
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0){
                r = MyDrawBitmap(m_pGodSpell.Tornado.TornadoDust, HsRt, ScRt);
                if (IsFailed(r)){
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw GodSkill Tornado Dust Error");
                    return true;
                }
            }

            m_pDGData.m_GodTornadoInfo.DustTime += m_pDGData.m_nTimeTerm;
            // Once DustTime passes 400 it is reset to 0, which stops the dust drawing until
            // something sets DustTime positive again.
            if (m_pDGData.m_GodTornadoInfo.DustTime > 400) m_pDGData.m_GodTornadoInfo.DustTime = 0;
        }

        return false;
    }

}
