/*
 * Draws one monster family's map sprites each frame and advances each monster's timers and state
 * in the shared GameData singleton. Every Draw_* method reads one m_MapMonsterInfo entry and picks
 * a frame from its AniTime. It cuts that frame from a horizontal sprite strip and places it on
 * screen relative to m_nShowMapTop. It draws only when Check_Blt_Image_Size returns 0, then adds
 * m_nTimeTerm to AniTime and may change state. A true return always means a fatal error:
 * m_nGameState has been set to 9000, or the stage clear message failed to load.
 */
package calsator.pop.innodis.an;

import android.graphics.Point;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Shared game state that every method reads and mutates; all monster, bullet and play-progress
     * updates below go through this object.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Acts only for MonType 800 with MonNum 1; any other pair skips all drawing and state changes
     * and returns false.
     */
    boolean Draw_Monster_H_2_InMap_Beaten_Image(int MapMonIndex, int MonType, int MonNum)
    {
        boolean bResult = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        if (MonType == 800 && MonNum == 1) {
            MONSTER_IMAGE pMonImg[] = Get_Monster_Image_Address(MonType);
            BASIC_MON_INFO pBaMonInfo[] = m_pDGData.Get_Basic_MonInfo_Address(MonType);
            int AniNum;
            // two-frame shake: alternates every 80 ms
            AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80) % 2;

            // The source cell never moves, since there is only one beaten frame; the shake comes
            // solely from the ±3 vertical offset of the screen rect below.
            HsRt.left = 0;
            HsRt.right = HsRt.left + 69;
            HsRt.top = 0;
            HsRt.bottom = HsRt.top + 70;

            // The screen rect is anchored 8 px left of nX; its bottom is nY converted to screen
            // space by subtracting the scroll top, raised 22, then shifted by -3 or +3. Example:
            // nY 400 and m_nShowMapTop 100 give a bottom of 275 or 281 and a top of 205 or 211.
            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 8;
            ScRt.right = ScRt.left + 69;
            if (AniNum == 0) {
                ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY -
                        m_pDGData.m_nShowMapTop - 22 - 3;
            } else {
                ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY -
                        m_pDGData.m_nShowMapTop - 22 + 3;
            }
            ScRt.top = ScRt.bottom - 70;

            // A non-zero result from Check_Blt_Image_Size only skips the draw; the death, attack
            // and timer logic below still runs.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                /* 몬스터 */
                bResult = MyDrawBitmap(pMonImg[MonNum].Beaten, HsRt, ScRt);
                if (IsFailed(bResult)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster Beaten Draw Error");
                    return true;
                }
            }


            // At zero or less HP, the monster enters state 5 with its timer and damage flag
            // cleared, and Monster_Death_InMap_ReOrdering_Array then reorders the map monster
            // array.
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {    /* 죽었을 때 */
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            } else {    /* 살아있을 때 */
                // AttackDelayTime is only compared here, never increased. Once it reaches the
                // type's AttackDelay, the beaten pose ends at once. A successful
                // Check_Monster_Attack resets the delay and damage flag and keeps the state; a
                // failed one switches to state 2.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= pBaMonInfo[MonNum].AttackDelay) {
                    /* 공격가능 */
                    int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side
                            (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);
                    if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonType,
                            pBaMonInfo[MonNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) == true) {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                    } else {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    }

                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                } else {
                    // The beaten pose otherwise lasts 320 ms of accumulated time (8 calls at a 40
                    // ms term). The monster then leaves for state 2 if nY is below 300, else for
                    // state 1.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
                    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                        else
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
            }
        }

        return false;
    }


    /**
     * Draws one monster bullet rotated along its travel angle. It then ages and clears the bullet
     * once it has reached x 113 or less. This method always returns false.
     */
    boolean Draw_Mon_8_2_Bullet_Image(int BulletIndex)
    {
        int MonType, MonNum, Angle;
        MONSTER_IMAGE pMonImg[];
        Point ptBitmap = new Point();
        Point ptScreen = new Point();

        // Type packs the monster group in the hundreds and a 1-based index in the rest. Example:
        // Type 502 gives MonType 500 and MonNum 1.
        MonNum = (m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100) - 1;
        MonType = m_pDGData.m_MonBulletInfo[BulletIndex].Type / 100 * 100;
        pMonImg = Get_Monster_Image_Address(MonType);

        if (pMonImg == null) return false;


        // Fixed point inside the weapon bitmap handed to MyRotateDrawBitmap together with the
        // screen point.
        ptBitmap.x = 65;
        ptBitmap.y = 15;

        ptScreen.x = (int) m_pDGData.m_MonBulletInfo[BulletIndex].nX;
        ptScreen.y = (int) (m_pDGData.m_MonBulletInfo[BulletIndex].nY -
                m_pDGData.m_nShowMapTop);

        // Both branches add 270 to the stored angle, so a stored angle of 0 yields 270 either way.
        if (m_pDGData.m_MonBulletInfo[BulletIndex].Angle == 0)
            Angle = 90 + 180;
        else Angle = m_pDGData.m_MonBulletInfo[BulletIndex].Angle + 90 + 180;

        MyRotateDrawBitmap(ptScreen,
                pMonImg[MonNum].Attack_Weapon,
                ptBitmap,
                Angle);


        // bullet has reached the front line: keep it up to 2000 ms, then clear it
        if (m_pDGData.m_MonBulletInfo[BulletIndex].nX <= 113.0)
        {
            // TotalTime accumulates only after the bullet passes the x 113 threshold. At a 50 ms
            // term it survives 40 more calls before memset(0) wipes the entry.
            if (m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime < 2000) {
                m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime += m_pDGData.m_nTimeTerm;
            } else {
                m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
            }
        }

        return false;
    }


    /**
     * Idle loop of 6 frames, each 112x124, at 80 ms per frame. Example: AniTime 250 selects frame
     * 3, source x 336 to 448. Because the timer wraps at 480, frame 5 (400 to 479 ms) is the last
     * one shown.
     */
    boolean Draw_Monster_E_2_InMap_StandBy_Image(int MapMonIndex, int MonType, int MonNum) {
        boolean bResult = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE pMonImg[] = Get_Monster_Image_Address(MonType);

        // The clamp keeps the frame index inside the 6-cell strip even when AniTime is out of
        // range.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 6) AniNum = 5;

        HsRt.left = AniNum * 112;
        HsRt.right = HsRt.left + 112;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 124;

        // The sprite is drawn 2 px left of nX, with its bottom edge on the monster's map y
        // converted to screen space.
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 2;
        ScRt.right = ScRt.left + 112;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 124;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            /* 몬스터 */
            bResult = MyDrawBitmap(
                    pMonImg[MonNum].StandBy,
                    HsRt,
                    ScRt);
            if (IsFailed(bResult))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 5-2 StandBy Draw Error");
                return true;
            }
        }
        // The timer advances after drawing, so each call shows the frame for the time before this
        // step.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 480)
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return false;
    }


    /**
     * Walking loop of 6 frames, each 118x130, at 100 ms per frame, wrapping at 600 ms. It is drawn
     * 8 px left of nX and clamped to frames 0 to 5 like the idle loop.
     */
    boolean Draw_Monster_E_2_InMap_Moving_Image(int MapMonIndex, int MonType, int MonNum) {
        boolean bResult = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE pMonImg[] = Get_Monster_Image_Address(MonType);

        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;
        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 6) AniNum = 5;

        // Example: AniTime 350 selects frame 3, source x 354 to 472.
        HsRt.left = AniNum * 118;
        HsRt.right = HsRt.left + 118;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 130;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 8;
        ScRt.right = ScRt.left + 118;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 130;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            /* 몬스터 */
            bResult = MyDrawBitmap(
                    pMonImg[MonNum].Moving,
                    HsRt,
                    ScRt);
            if (IsFailed(bResult))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 5-2 Moving Draw Error");
                return true;
            }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 600)
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return false;
    }


    /**
     * Attack animation. Get_Mon_Attack_AniNum supplies the frame index and fills TotalAniTime with
     * the cycle length through the MyInt holder. The bullet spawns on frame 5 or later, and the
     * end of the cycle decides the next state.
     */
    boolean Draw_Monster_E_2_InMap_Attack_Image(int MapMonIndex, int MonType, int MonNum) {
        boolean bResult;
        int AniNum;
        MyInt TotalAniTime = new MyInt();

        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonType, MonNum, TotalAniTime);
        // The value 99999 returned by Get_Mon_Attack_AniNum makes the method return at once, so
        // nothing is drawn and AniTime does not advance on that call.
        if (AniNum == 99999) return false;

        MONSTER_IMAGE pMonImg[] = Get_Monster_Image_Address(MonType);

        // Frames are clamped to 0 to 6 in a strip of 126x152 cells. The screen rect sits 7 px left
        // of nX and 26 px below the map y.
        if (AniNum <= 0) AniNum = 0;
        else if (AniNum >= 7) AniNum = 6;

        HsRt.left = AniNum * 126;
        HsRt.right = HsRt.left + 126;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 152;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 7;
        ScRt.right = ScRt.left + 125;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 26;
        ScRt.top = ScRt.bottom - 152;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            /* 몬스터 */
            bResult = MyDrawBitmap(
                    pMonImg[MonNum].Attack,
                    HsRt,
                    ScRt);
            if (IsFailed(bResult))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 5-2 Attack Draw Error");
                return true;
            }
        }

        /* 데미지 계산 */
        if (AniNum >= 5)
        {
            // Attack_IsDamage limits the bullet to one per cycle. If the block number is not
            // positive or the floor is negative, the flag stays 0, so the check runs again on
            // later frames of the same cycle.
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0) {
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 &&
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0) {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
                    m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);
                }
            }
        }


        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // When AniTime reaches TotalAniTime, the cycle ends: the timer, damage flag and attack
        // delay are reset before the next state is chosen.
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
            {
                // A living monster may attack twice in a row. On the first finish,
                // Check_MonDoubleAttack can set IsDoubleAttack and leave the state unchanged, so
                // the animation replays. The second finish clears the flag and moves to state 1.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0) {
                    if (m_pDGData.Check_MonDoubleAttack(MapMonIndex)) {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    } else {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                } else {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            } else {
                // A monster that ended the cycle with zero or less HP moves to state 5 and the map
                // array is reordered, as on the beaten path.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
                {     /* 죽었을 때 */
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                }
            }

        }
        return false;
    }


    /**
     * Death animation of 7 frames, each 108x154, at 80 ms per frame. The last frame covers 480 to
     * 559 ms, and at 560 ms the monster is scored and removed.
     */
    boolean Draw_Monster_E_2_InMap_Death_Image(int MapMonIndex, int MonType, int MonNum) {
        boolean bResult;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        MONSTER_IMAGE pMonImg[] = Get_Monster_Image_Address(MonType);
        // If no image set is returned for this type, the method returns false before drawing or
        // advancing the timer.
        if (pMonImg == null) return false;

        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if (AniNum < 0) AniNum = 0;
        else if (AniNum >= 7) AniNum = 6;

        HsRt.left = AniNum * 108;
        HsRt.right = HsRt.left + 108;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 154;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 108;
        // The death sprite sits at nX and 10 px below the monster's map y.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY -
                m_pDGData.m_nShowMapTop + 10;
        ScRt.top = ScRt.bottom - 154;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            /* 몬스터 */
            bResult = MyDrawBitmap(
                    pMonImg[MonNum].Death,
                    HsRt,
                    ScRt);
            if (IsFailed(bResult))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 5-2 Death Draw Error");
                return true;
            }
        }


        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 560) {
            // Star points are awarded before the remaining monster count drops, so the last kill
            // is scored before the stage end check.
            Monster_Death_Add_StarPoint(MapMonIndex);
            m_pDGData.m_GamePlayInfo.TotalMonNum--;
            if (m_pDGData.m_GamePlayInfo.TotalMonNum <= 0) {
                // last monster gone: show the stage clear message, or create the army card
                if (m_pDGData.m_ArmyCardInfo.Tier == 0) {
                    if (Loading_Stage_Clear_Msg()) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                } else {
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }
            }
            // This removes the finished monster from the map array; it is reached whenever the 560
            // ms point passes without a stage clear loading failure.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }
        return false;
    }

    /**
     * Beaten handler for only MonType 500 with MonNum 1. Its logic matches the 800 variant but
     * uses a 108x133 cell anchored at nX, with a bottom 1 px below the map y, shaken by ±3.
     */
    boolean Draw_Monster_E_2_InMap_Beaten_Image(int MapMonIndex, int MonType, int MonNum)
    {
        boolean bResult;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        if (MonType == 500 && MonNum == 1) {
            MONSTER_IMAGE pMonImg[] = Get_Monster_Image_Address(MonType);
            BASIC_MON_INFO pBaMonInfo[] = m_pDGData.Get_Basic_MonInfo_Address(MonType);

            int AniNum;
            // two-frame shake: alternates every 80 ms
            AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80) % 2;

            HsRt.left = 0;
            HsRt.right = HsRt.left + 108;
            HsRt.top = 0;
            HsRt.bottom = HsRt.top + 133;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left + 108;

            if (AniNum == 0) {
                ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 1 - 3;
            } else {
                ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 1 + 3;
            }
            ScRt.top = ScRt.bottom - 133;

            if (Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                /* 몬스터 */
                bResult = MyDrawBitmap(
                        pMonImg[MonNum].Beaten,
                        HsRt,
                        ScRt);
                if (IsFailed(bResult))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 5 - 2 Beaten  Draw Error");
                    return true;
                }
            }

            if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0) {    /* 죽었을 때 */
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            } else {    /* 살아있을 때 */
                // As in the 800 variant, the pose ends as soon as the attack delay has elapsed. A
                // failed Check_Monster_Attack sends the monster to state 2, and AniTime is always
                // reset on this branch.
                if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= pBaMonInfo[MonNum].AttackDelay) {
                    /* 공격가능 */
                    int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side
                            (m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);
                    if (m_pDGData.Check_Monster_Attack(MapMonIndex, MonType,
                            pBaMonInfo[MonNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)) {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                    } else {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    }

                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                } else {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
                    // After 320 ms in the pose, the monster returns to state 2 above y 300 and to
                    // state 1 otherwise.
                    if (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320) {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                        if (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                        else
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
            }
        }

        return false;
    }
}
