/*
 * Draws one frame of monster bullets, fire effects held in m_FireInfo, and map monster animations
 * (stand-by, moving, attack, death, beaten), and advances their state as it goes. Each method
 * divides an animation timer by a fixed frame length to pick a frame, cuts that frame from a
 * horizontal sprite strip into HsRt, and places it into ScRt relative to the scroll offset
 * m_nShowMapTop. It draws only when Check_Blt_Image_Size returns 0. After drawing, the timer grows
 * by m_nTimeTerm and then wraps or triggers a state change. All state is shared through the
 * GameData singleton. A true return always follows setting m_nGameState to 9000 and ends that call
 * early.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MYRECT;

// Drawing routines for monster animations, monster bullets and tree fire.
// The other parts of the class declare the remaining members. Members used here but declared elsewhere:
//   public Context mContext
//   void OutputDebugString(String Message)
//   boolean MyDrawBitmap(Bitmap DrawBmp, MYRECT BmpRect, MYRECT ScreenRect)
//   boolean MyDrawBitmap(Bitmap DrawBmp, MYRECT ScreenRect)
//   int Check_Blt_Image_Size(MYRECT HsRt, MYRECT ScRt)
//   void Monster_Death_Add_StarPoint(int MapMonIndex)
//   MONSTER_IMAGE[] Get_Monster_Image_Address(int MonsterType)
//   boolean IsFailed(boolean r)
//   boolean Loading_Stage_Clear_Msg()
public class GameImage {
    /**
     * Shared game state: every method reads positions, timers and m_nShowMapTop from it and writes
     * animation timers, slot contents and monster states back into it.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Supplies the FireBombImpact and TreeFire strips; it is not assigned anywhere in this code,
     * so it must be set before the bullet impact or fire drawing runs.
     */
    MONSTER_WEAPON_EFFECT m_MonsterWeaponEffect;

    /**
     * Handles a bullet in one of two phases chosen by TotalTime: 0 draws the flying projectile,
     * 1000 draws the impact. Any other TotalTime draws nothing and returns false.
     */
    boolean Draw_Mon_2_2_Bullet_Image(int BulletIndex)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int MonsterNum, MonsterType;
        MONSTER_IMAGE [] MonsterImage;
        boolean r;
        int AniNum;
        // Type packs the monster type in the hundreds and a 1-based monster number below 100; for
        // example Type 302 gives MonsterNum 2, MonsterType 300, and image index 1 after the
        // decrement.
        MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
        MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;
        MonsterNum -= 1;
        MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(MonsterImage == null) return false;
        if(m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime == 0)
        {
            // Flight frames last 50 time units each; since AniTime wraps at 200, the frame cycles
            // 0 to 3, and the clamp only guards values set elsewhere.
            AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 50;
            if(AniNum < 0) AniNum = 0;
            else if(AniNum >= 4) AniNum = 3;

            // Frames sit side by side in a 42-pixel-square strip, so frame 2 is cut from x 84 to
            // 126.
            HsRt.left = 42 * AniNum;
            HsRt.right = HsRt.left + 42;
            HsRt.top = 0;
            HsRt.bottom = 42;

            // The 42-pixel box is centred on (nX, nY) in map space; subtracting m_nShowMapTop
            // converts y to screen space, e.g. nY 400 with m_nShowMapTop 100 gives bottom 321 and
            // top 279.
            ScRt.left = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nX - 21.0);
            ScRt.right = ScRt.left + 42;
            ScRt.bottom = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop + 21.0);
            ScRt.top = ScRt.bottom - 42;
            // When the size check is nonzero, only the draw is skipped; the timer and the x check
            // below still run.
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon, HsRt, ScRt);
                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString( "Monster 2-2 Attack Weapon Error");
                    return true;
                }
            }
            // Timer advance and wrap happen after drawing, so the frame shown is always the one
            // for the timer value at entry.
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
            if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 200) m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
            // Once the bullet's right edge is at x 113 or less, the whole slot is zeroed, which
            // also resets TotalTime and AniTime.
            if(m_pDGData.m_MonBulletInfo[BulletIndex].nX + 21.0 <= 113.0) m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
        }
        else if(m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime == 1000)
        {
            // Impact frames last 60 units each, six frames in all.
            AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 60;
            if(AniNum < 0) AniNum = 0;
            else if(AniNum >= 6) AniNum = 5;

            // Impact frames are 203 by 106, pinned at x 113 and centred vertically on the bullet's
            // nY.
            HsRt.left = 203 * AniNum;
            HsRt.right = HsRt.left + 203;
            HsRt.top = 0;
            HsRt.bottom = 106;

            ScRt.left = 113;
            ScRt.right = ScRt.left + 203;
            ScRt.bottom = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop + 53.0);
            ScRt.top = ScRt.bottom - 106;
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(m_MonsterWeaponEffect.FireBombImpact, HsRt, ScRt);
                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString( "Monster 2-2 Attack Fire Bomb Impact Error");
                    return true;
                }
            }
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
            // Damage is applied once, when the impact timer first reaches 360 (six frames of 60),
            // and only then is the slot cleared; clearing first would hand Check_Fire_Damage an
            // empty slot.
            if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 360)
            {
                m_pDGData.Check_Fire_Damage(BulletIndex);
                m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
            }
        }
        return false;
    }

    /**
     * Visits all 30 fire slots and draws every one whose Type is positive; a draw failure returns
     * at once, leaving later slots undrawn and their timers not advanced for this frame.
     */
    boolean Draw_Tree_Fire_Image()
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int AniNum;
        boolean r;
        for(int i = 0; i < 30; i++)
        {
            if(m_pDGData.m_FireInfo[i].Type > 0)
            {
                // Four frames of 80 units, wrapping at 320.
                AniNum = m_pDGData.m_FireInfo[i].TreeFireAniTime / 80;
                if(AniNum < 0) AniNum = 0;
                else if(AniNum >= 4) AniNum = 3;
                HsRt.left = 35 * AniNum;
                HsRt.right = HsRt.left + 35;
                HsRt.top = 0;
                HsRt.bottom = 56;

                // Position comes from the grid cell: 70 pixels per Floor horizontally from x 113,
                // 70 per BlockNum vertically, offset 7; for example Floor 2, BlockNum 3 and
                // m_nShowMapTop 100 give left 253 and top 117.
                ScRt.left = 70 * m_pDGData.m_FireInfo[i].Floor + 113;
                ScRt.right = ScRt.left + 35;
                ScRt.top = 70 * m_pDGData.m_FireInfo[i].BlockNum - m_pDGData.m_nShowMapTop + 7;
                ScRt.bottom = ScRt.top + 56;
                if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
                {
                    r = MyDrawBitmap(m_MonsterWeaponEffect.TreeFire, HsRt, ScRt);
                    if(IsFailed(r))
                    {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString( "Draw Tree Fire Error");
                        return true;
                    }
                }
                m_pDGData.m_FireInfo[i].TreeFireAniTime += m_pDGData.m_nTimeTerm;
                if(m_pDGData.m_FireInfo[i].TreeFireAniTime >= 320) m_pDGData.m_FireInfo[i].TreeFireAniTime = 0;
            }
        }
        return false;
    }

    /**
     * Loops the idle animation forever: seven frames of 80 units, wrapping at 560; it never
     * changes the monster's state.
     */
    boolean Draw_Monster_C_1_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int AniNum;
        boolean r;
        MONSTER_IMAGE [] MonsterImage = Get_Monster_Image_Address(MonsterType);
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 7) AniNum = 6;

        HsRt.left = 69 * AniNum;
        HsRt.right = HsRt.left + 69;
        HsRt.top = 0;
        HsRt.bottom = 70;

        // The 69 by 70 frame is anchored with its left edge at nX and its bottom at nY in screen
        // space.
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 69;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 70;
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 3-1 StandBy Draw Error");
                return true;
            }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 560) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        return false;
    }

    /**
     * Walking loop: eight frames of 80 units wrapping at 640, with a 69 by 64 frame whose bottom
     * sits 4 pixels above nY.
     */
    boolean Draw_Monster_C_1_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int AniNum;
        boolean r;
        MONSTER_IMAGE [] MonsterImage = Get_Monster_Image_Address(MonsterType);
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 8) AniNum = 7;

        HsRt.left = 69 * AniNum;
        HsRt.right = HsRt.left + 69;
        HsRt.top = 0;
        HsRt.bottom = 64;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 69;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 4;
        ScRt.top = ScRt.bottom - 64;
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 3-1 Moving Draw Error");
                return true;
            }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 640) m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        return false;
    }

    /**
     * Attack animation whose frame and cycle length come from Get_Mon_Attack_AniNum, which writes
     * the cycle length into TotalAniTime.
     */
    boolean Draw_Monster_C_1_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MyInt TotalAniTime = new MyInt();
        int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        // 99999 means no frame: nothing is drawn, the timer does not advance, and no state
        // changes.
        if( AniNum == 99999) return false;
        MONSTER_IMAGE [] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(AniNum <= 0) AniNum = 0;
        else if(AniNum >= 10) AniNum = 9;

        // Ten frames of 91 by 80, drawn 6 pixels below nY.
        HsRt.left = 91 * AniNum;
        HsRt.right = HsRt.left + 91;
        HsRt.top = 0;
        HsRt.bottom = 80;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 91;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 6;
        ScRt.top = ScRt.bottom - 80;
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 3-1 Attack Draw Error");
                return true;
            }
        }
        // From frame 5 onward a bullet is spawned, but only while a target block and floor are
        // set; Attack_IsDamage keeps it to one bullet per attack cycle until it is cleared at the
        // end of the cycle.
        if(AniNum >= 5 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0
                && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0
                && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
            m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // The cycle ends once AniTime reaches TotalAniTime; timer, damage flag and attack delay
        // all restart from 0.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
            {
                // A living monster may attack twice: after the first cycle, a positive
                // Check_MonDoubleAttack sets IsDoubleAttack and leaves the state unchanged so the
                // attack repeats; after the second cycle the flag is cleared and the state becomes
                // 1.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0)
                {
                    if(m_pDGData.Check_MonDoubleAttack(MapMonIndex))
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    }
                    else
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
                else
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }
            else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            }
        }
        return false;
    }

    /**
     * Death animation: twelve 83 by 138 frames of 60 units, drawn 33 pixels below nY; when AniTime
     * starts from 0 the cycle ends at 660, so frame 10 is the last one drawn.
     */
    boolean Draw_Monster_C_1_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int AniNum;
        boolean r;
        MONSTER_IMAGE [] MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(MonsterImage == null) return false;
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 12) AniNum = 11;

        HsRt.left = 83 * AniNum;
        HsRt.right = HsRt.left + 83;
        HsRt.top = 0;
        HsRt.bottom = 138;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 83;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 33;
        ScRt.top = ScRt.bottom - 138;
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 3-1 Death Draw Error");
                return true;
            }
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // On completion the monster awards star points and lowers the live monster count.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 660)
        {
            Monster_Death_Add_StarPoint(MapMonIndex);
            m_pDGData.m_GamePlayInfo.TotalMonNum -= 1;
            // When the count reaches zero, Tier 0 loads the stage-clear message; a true result
            // sets state 9000 and returns before Monster_Del_InMap_ReOrdering_Array, so this
            // monster stays in the array. Any other Tier sets up army-card creation from this
            // monster instead.
            if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)
            {
                if(m_pDGData.m_ArmyCardInfo.Tier == 0)
                {
                    if(Loading_Stage_Clear_Msg())
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
                else m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
            }
            // Removing the monster last keeps MapMonIndex valid for the star-point and army-card
            // calls above it.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }
        return false;
    }

    /**
     * Hit reaction, handled only for MonsterType 300 with MonsterNum 0; every other combination
     * returns false without drawing or changing state.
     */
    boolean Draw_Monster_C_1_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE [] MonsterImage;
        BASIC_MON_INFO [] MonsterInfo;
        int AniNum;
        int Army_nY;
        boolean r;
        if(MonsterType != 300 || MonsterNum != 0) return false;
        MonsterImage = Get_Monster_Image_Address(MonsterType);
        MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
        // The strip has one 65 by 73 frame; AniNum only alternates 0 and 1 every 80 units to shake
        // it vertically.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80 % 2;

        HsRt.left = 0;
        HsRt.right = 65;
        HsRt.top = 0;
        HsRt.bottom = 73;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 65;
        // The bottom moves 3 pixels either side of nY + 5; for example nY 400 with m_nShowMapTop
        // 100 gives 302 or 308.
        if(AniNum == 0)
        {
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 5 - 3;
        }
        else
        {
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 5 + 3;
        }
        ScRt.top = ScRt.bottom - 73;
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Map Monster 3 - 1 Beaten  Draw Error");
                return true;
            }
        }
        // Zero HP wins over every other case: the monster goes to state 5 with a fresh timer and
        // damage flag and is reordered as dying.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
        }
        else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay)
        {
            Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, (byte)0);
            if(m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY,
                                            (int)m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum))
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            }
            else
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
            }
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }
        else
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
            // With no attack due, the shake lasts 320 units, then the monster goes to state 2 if
            // nY is below 300, or to state 1 otherwise.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                }
                else  m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
            }
        }
        return false;
    }

    /**
     * Single-phase bullet: four 39-pixel frames of 50 units, wrapping at 200, centred on (nX, nY)
     * with a 19-pixel offset; Type is decoded the same way as in Draw_Mon_2_2_Bullet_Image.
     */
    boolean Draw_Mon_3_1_Bullet_Image(int BulletIndex)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int MonsterNum, MonsterType, AniNum;
        boolean r;
        MONSTER_IMAGE [] MonsterImage;
        MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
        MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;
        MonsterNum -= 1;
        MonsterImage = Get_Monster_Image_Address(MonsterType);
        if(MonsterImage == null) return false;
        AniNum = (int)m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 50;
        if(AniNum < 0) AniNum = 0;
        else if(AniNum >= 4) AniNum = 3;

        HsRt.left = 39 * AniNum;
        HsRt.right = HsRt.left + 39;
        HsRt.top = 0;
        HsRt.bottom = 39;

        ScRt.left = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nX - 19.0);
        ScRt.right = ScRt.left + 39;
        ScRt.bottom = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop + 19.0);
        ScRt.top = ScRt.bottom - 39;
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Monster 3-1 Attack Weapon Error");
                return true;
            }
        }
        m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 200) m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
        // The slot is zeroed once the bullet's right edge, nX + 19, reaches x 113 or less; unlike
        // the 2-2 bullet, no impact phase follows.
        if(m_pDGData.m_MonBulletInfo[BulletIndex].nX + 19.0 <= 113.0) m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
        return false;
    }
}
