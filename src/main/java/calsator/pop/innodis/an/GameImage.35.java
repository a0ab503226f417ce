/*
 * Draws animated sprites for map monsters, a guardian's approach-and-attack sequence and an army
 * unit's ghost. Each draw cuts one frame out of a horizontal sprite strip and blits it to a screen
 * rectangle. The frame's left edge comes from an elapsed-time counter divided by a per-frame
 * duration, and the screen rectangle comes from world coordinates minus m_pDGData.m_nShowMapTop.
 * Every blit is drawn only when Check_Blt_Image_Size returns 0, and a failed MyDrawBitmap sets
 * m_nGameState to 9000 and makes the method return true. Animation counters live in GameData
 * entries and mGuardianImg and are advanced by m_nTimeTerm after drawing, so each method is meant
 * to run once per frame.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage  {

    /**
     * Shared game state: each method reads positions, scroll offset and frame time from it and
     * writes animation timers and the error state back into it.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
  /**
   * Holds the ghost bitmaps, indexed by tier and army number minus one.
   */
  UI_TIER_IMAGE m_pTier;
  /**
   * Guardian animation state: mStep selects the phase, mAniTime is the time spent in that phase,
   * and mMove, mAttackAry and mWeaponAry are the strips frames are cut from.
   */
  GuardianImage mGuardianImg;

    /**
     * Draws one walking frame of a map monster and advances its timer; returns true only when the
     * blit fails.
     */
    boolean Draw_Monster_A_1_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
{
    boolean result = false;
    MYRECT ScRt = new MYRECT();
    MYRECT HsRt = new MYRECT();
    // MonsterType picks the image set and MonsterNum one entry of it, whose Moving bitmap is a
    // strip of four 52 by 48 frames.
    MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address( MonsterType );
    int					AniNum;
    boolean					IsFailed = false;
// 4 frames, 80 ms each
    AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
    // The clamp keeps the frame in 0..3, e.g. AniTime 250 gives 250 / 80 = 3 and a source left
    // edge of 156.
    if( AniNum < 0 )							AniNum = 0;
    else if( AniNum >= 4 )						AniNum = 4 - 1;

// Hide Draw Source Rect
            HsRt.left = 52 * AniNum;
            HsRt.right = HsRt.left + 52;
            HsRt.top = 0;
            HsRt.bottom = 48;

// Screen Draw Rect
            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left + HsRt.getWidth();
            // The rectangle is anchored at its bottom: nY is the monster's base line, so the
            // sprite rises 48 pixels above nY minus the scroll.
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
            ScRt.top = ScRt.bottom - HsRt.getHeight();

    // When the size check is nonzero nothing is drawn, but the timer below still advances, so the
    // animation keeps time while off-screen.
    if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
    {
        IsFailed = MyDrawBitmap( MonsterImage[MonsterNum].Moving,
                    HsRt,
                    ScRt);
        if( IsFailed(IsFailed) ) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Map Monster 1-1 Moving Draw Error");
            // Returning here skips the timer update, so a failed frame does not advance AniTime.
            return true;
        }
    }

    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
    // 40 * 8 is 320, four frames of 80 ms, so the cycle wraps right after the last frame's span.
    if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 40 * 8 )
    {
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
    }

    return result;
}

    /**
     * Runs the guardian's phase machine for one frame: -1 walks up toward the first occupied army
     * row, 0 to 2 play the wind-up, 3 loops continuous fire, and 4 winds down and hands the
     * guardian's State back to GameData.
     */
    boolean Draw_Guardian_3_Attack_2_Image()
{
    // true is returned only from the draw-failure exits; normal completion returns false.
    boolean	result = true;
    MYRECT ScRt = new MYRECT();
    MYRECT HsRt = new MYRECT();
    int nAttackTime;
    int nArmyNo;

    int					Army_nY;
    boolean					IsFailed = false;

        // The phase tests after this block are a separate if, not else-if, so the frame in which
        // the guardian reaches the row already plays the first attack frame.
        if( mGuardianImg.mStep == -1 )
        {

            // Scans blocks 7 to 33 for the first whose first army slot has a tier above 0; if none
            // is found the loop ends with nArmyNo 34.
            for (nArmyNo = 7; nArmyNo < 34; nArmyNo++)
                if (m_pDGData.m_BlockInfo[nArmyNo].MapArmy[0].Tier > 0)
                    break;
            // Rows are 70 pixels apart, so block 10 gives a target y of 700 and the no-army case
            // gives 2380.
            Army_nY = nArmyNo * 70;

// if guardian is attackable group y
        if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY <= Army_nY )
            mGuardianImg.mStep++;
        else
        {
// Draw Move Image
            HsRt.left = mGuardianImg.mAniTime / 50 % 10 * 149;
            // The left edge above cycles ten 149-pixel walk frames every 500 ms: mAniTime 730
            // gives 730 / 50 = 14, 14 % 10 = 4, left edge 596.
            HsRt.right = HsRt.left + 149;
            HsRt.top = 0;
            HsRt.bottom = 203;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            // The walk sprite sits 40 pixels higher than the attack sprites, which use nY
            // directly.
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 40 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
            {
                IsFailed = MyDrawBitmap(mGuardianImg.mMove,
                        HsRt,
                        ScRt);
                if( IsFailed(IsFailed) ) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            // Moves up 50 pixels per second of frame time; with integer division a 20 ms term
            // moves exactly 1 pixel.
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY -= m_pDGData.m_nTimeTerm * 50 / 1000;
        }
    }
// Attack Motion
    if( mGuardianImg.mStep == 0 )
    {
        // Reached from the walk phase in the same call or from step 4's reset; LpRatio stays 0
        // through the wind-up and becomes 1 only in step 2.
        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LpRatio = 0;// LP reset
// set attack time
        nAttackTime = mGuardianImg.mAniTime / 80;
        // Eight 146-pixel frames at 80 ms each; the clamp holds the last frame if mAniTime
        // overshoots.
        if( nAttackTime < 0 )						nAttackTime = 0;
        else if( nAttackTime > 7 )					nAttackTime = 7;

// Draw Attack Image( Guard )
        HsRt.left = 146 * nAttackTime;
        HsRt.right = HsRt.left + 146;
        HsRt.top = 0;
        HsRt.bottom = 154;

        ScRt.left = 113;
        ScRt.right = ScRt.left + HsRt.getWidth();
        ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + HsRt.getHeight();

        if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
        {
            IsFailed = MyDrawBitmap(mGuardianImg.mAttackAry[1][0],
                    HsRt,
                    ScRt);
            if( IsFailed(IsFailed) ) {
                m_pDGData.m_nGameState = 9000;
                return result;
            }
        }

        // Frames 3 to 7 add a 34-pixel overlay from mAttackAry[1][5] with left edges 0 to 136,
        // drawn 76 pixels below nY (130 - 54).
        if( 3 <= nAttackTime && nAttackTime <= 7 )
        {
// Draw Attack Image Part
            HsRt.left = 34 * (nAttackTime - 3);
            HsRt.right = HsRt.left + 34;
            HsRt.top = 0;
            HsRt.bottom = 108;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 130 - 54 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
            {
                IsFailed = MyDrawBitmap(mGuardianImg.mAttackAry[1][5],
                        HsRt,
                        ScRt);
                if( IsFailed(IsFailed) ) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }
        }

        // On the last frame the first 34 pixels of the same strip are also drawn 19 pixels above
        // nY (35 - 54).
        if( nAttackTime == 7 )
        {
// Draw Attack Image Part 2
            HsRt.left = 0;
            HsRt.right = HsRt.left + 34;
            HsRt.top = 0;
            HsRt.bottom = 108;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 35 - 54 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( 0 == Check_Blt_Image_Size( HsRt, ScRt ) )
            {
                IsFailed = MyDrawBitmap(mGuardianImg.mAttackAry[1][5],
                        HsRt,
                        ScRt);
                if( IsFailed(IsFailed) ) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }
        }

// Attack Step Change
        mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;

        // 640 ms ends the eight-frame wind-up; zeroing mAniTime lets the next step start at its
        // first frame.
        if( mGuardianImg.mAniTime >= 80*8 )
        {
            mGuardianImg.mAniTime = 0;
            mGuardianImg.mStep++;
        }
    }
        else if( mGuardianImg.mStep == 1 )
        {
// get attack time
            nAttackTime = mGuardianImg.mAniTime / 80;
            // Seven frames from mAttackAry[1][1], 560 ms in all.
            if( nAttackTime < 0 )			nAttackTime = 0;
            else if( nAttackTime > 6 )		nAttackTime = 6;

// Draw Attack Image Part 1
            HsRt.left = 146 * nAttackTime;
            HsRt.right = HsRt.left + 146;
            HsRt.top = 0;
            HsRt.bottom = 154;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
            {
                IsFailed = MyDrawBitmap(mGuardianImg.mAttackAry[1][1],
                        HsRt,
                        ScRt);
                if( IsFailed(IsFailed) ) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }

            // During frames 0 to 3 the overlay continues the step 0 strip at left edges 34 to 136,
            // in the same spot as step 0's last frame.
            if( 0 <= nAttackTime && nAttackTime <= 3 )
            {
// Draw Attack Image Part 2
                HsRt.left = 34 * (nAttackTime + 1);
                HsRt.right = HsRt.left + 34;
                HsRt.top = 0;
                HsRt.bottom = 108;

                ScRt.left = 113;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 35 - 54 - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();

                if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
                {
                    IsFailed = MyDrawBitmap(mGuardianImg.mAttackAry[1][5],
                            HsRt,
                            ScRt);
                    if( IsFailed(IsFailed) ) {
                        m_pDGData.m_nGameState = 9000;
                        return result;
                    }
                }
            }

// Attack Step Change
            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;

            if( mGuardianImg.mAniTime >= 80*7 )
            {
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mStep++;
            }

        }
// Attack Step change
        else if( mGuardianImg.mStep == 2 )
        {
// get attack time
            nAttackTime = mGuardianImg.mAniTime / 80;
            // Four body frames from mAttackAry[1][2]; the step lasts 320 ms.
            if( nAttackTime < 0 )			nAttackTime = 0;
            else if( nAttackTime > 3 )		nAttackTime = 3;
// Draw Attack Image Part 1
            HsRt.left = 146 * nAttackTime;
            HsRt.right = HsRt.left + 146;
            HsRt.top = 0;
            HsRt.bottom = 154;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
            {
                IsFailed = MyDrawBitmap(mGuardianImg.mAttackAry[1][2],
                        HsRt,
                        ScRt);
                if( IsFailed(IsFailed) ) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }

            // Frames 0 to 2 add a 150 by 268 weapon frame from mWeaponAry[1][0], 60 pixels above
            // nY (50 - 110).
            if( 0 <= nAttackTime && nAttackTime <= 2 )
            {
// Draw Attack Image Part 2
                HsRt.left = 150 * nAttackTime;
                HsRt.right = HsRt.left + 150;
                HsRt.top = 0;
                HsRt.bottom = 268;

                ScRt.left = 113;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 50 - 110 - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();

                if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
                {
                    IsFailed = MyDrawBitmap(mGuardianImg.mWeaponAry[1][0],
                            HsRt,
                            ScRt);
                    if( IsFailed(IsFailed) ) {
                        m_pDGData.m_nGameState = 9000;
                        return result;
                    }
                }
            }

            // Frame 3 switches to the 184 by 317 strip mWeaponAry[1][2], cut at 552 and drawn 108
            // pixels above nY; LpRatio set here stays 1 until step 3 ends.
            if( nAttackTime == 3 )
            {
// Draw Attack Image Part 3
                HsRt.left = 184 * nAttackTime;
                HsRt.right = HsRt.left + 184;
                HsRt.top = 0;
                HsRt.bottom = 317;

                ScRt.left = 113;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 50 - 158 - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();

                if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
                {
                    IsFailed = MyDrawBitmap(mGuardianImg.mWeaponAry[1][2],
                            HsRt,
                            ScRt);
                    if( IsFailed(IsFailed) ) {
                        m_pDGData.m_nGameState = 9000;
                        return result;
                    }
                }

                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LpRatio = 1;// LP full at the moment of the attack
            }

// Attack Step Change
            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;


            if( mGuardianImg.mAniTime >= 80*4 )
            {
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mStep++;
            }

        }
// Continuous fire
        else if( mGuardianImg.mStep == 3 )
        {
            // No clamp: the index cycles 0..3 every 320 ms, the body uses nAttackTime / 2 and so
            // alternates its first two frames every 160 ms, while mWeaponAry[1][1] steps through
            // four 184-pixel frames.
            nAttackTime = mGuardianImg.mAniTime / 80 % 4;
// Draw Attack Image Part 1
            HsRt.left = 146 * (nAttackTime / 2);
            HsRt.right = HsRt.left + 146;
            HsRt.top = 0;
            HsRt.bottom = 154;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
            {
                IsFailed = MyDrawBitmap(mGuardianImg.mAttackAry[1][3],
                        HsRt,
                        ScRt);
                if( IsFailed(IsFailed) ) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }
// Draw Attack Image Part 2
            HsRt.left = 184 * nAttackTime;
            HsRt.right = HsRt.left + 184;
            HsRt.top = 0;
            HsRt.bottom = 317;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 50 - 158 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( 0 == Check_Blt_Image_Size( HsRt, ScRt ) )
            {
                IsFailed = MyDrawBitmap(mGuardianImg.mWeaponAry[1][1],
                        HsRt,
                        ScRt);
                if( IsFailed(IsFailed) )
                {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }

// Attack Step Change
            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;

            // 80 * 75 is 6000 ms of continuous fire before the wind-down.
            if( mGuardianImg.mAniTime >= 80*75 )
            {
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mStep++;
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].LpRatio = 0;// LP reset
            }
        }
// Fire end
        else if( mGuardianImg.mStep == 4 )
        {
// set attack time
            nAttackTime = mGuardianImg.mAniTime / 80;
            // Four frames over 320 ms; the body shows frames 0, 0, 1, 1 of mAttackAry[1][4], and
            // the weapon uses the same strip as step 2's last frame.
            if( nAttackTime < 0 )			nAttackTime = 0;
            else if( nAttackTime > 3 )		nAttackTime = 3;

// Draw Attack Image Part 1
            HsRt.left = 146 * (nAttackTime / 2);
            HsRt.right = HsRt.left + 146;
            HsRt.top = 0;
            HsRt.bottom = 154;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
            {
                IsFailed = MyDrawBitmap(mGuardianImg.mAttackAry[1][4],
                        HsRt,
                        ScRt);
                if( IsFailed(IsFailed) ) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }
// Draw Attack Image Part 2
            HsRt.left = 184 * nAttackTime;
            HsRt.right = HsRt.left + 184;
            HsRt.top = 0;
            HsRt.bottom = 317;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 50 - 158 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( 0 == Check_Blt_Image_Size( HsRt, ScRt) )
            {
                IsFailed = MyDrawBitmap(mGuardianImg.mWeaponAry[1][2],
                        HsRt,
                        ScRt);
                if( IsFailed(IsFailed) ) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }

// Attack Step Change
            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;

            if( mGuardianImg.mAniTime >= 80*4 )
            {
                mGuardianImg.mAniTime = 0;
                // mStep returns to 0, not -1, so a later call restarts at the wind-up without
                // walking again.
                mGuardianImg.mStep = 0;
                mGuardianImg.mBulletCnt = 0;
                mGuardianImg.mMaxBulletCnt = 0;

// if guardian is dead status
                if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0)
                {
                    // Death is checked first, so a pending discharge is ignored when Hp.Now is 0
                    // or below.
                    m_pDGData.Set_Guardian_Death();
                }
// if discharge reservation
                else if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge == 1 )
                {
                    // A pending discharge moves the guardian to State 2, and clearing IsDischarge
                    // keeps it from being acted on twice.
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 2;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
                }
                else
                {
// Attack Again Status Set
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;
                    // Otherwise the guardian goes to State 3 with its delay, animation and HP
                    // timers zeroed, so the next attack cycle starts fresh.
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AddHpTime = 0;
                }
            }

        }
    // Also reached when the size check skipped drawing, so skipped frames count as success.
    return false;
}

    /**
     * Draws one static ghost frame of an army unit in a floor slot of a block. ArmyTier and
     * ArmyNum start at 1, and 0 would index out of bounds. Returns true when the blit fails.
     */
    boolean Draw_Tier_1_Army_2_Ghost_Floor_Image( int BlockNum, int Floor, int ArmyTier, int ArmyNum )
{
    boolean result = false;
    MYRECT ScRt = new MYRECT();
    MYRECT HsRt = new MYRECT();
    boolean					IsFailed = false;

// Hide Draw Source Rect
    HsRt.left = 0;
    HsRt.right = HsRt.left + 52;
    HsRt.top = 0;
    HsRt.bottom = 71;

// Screen Draw Rect
    ScRt.left = 100 + 13 + 70 * (Floor - 1);
    // Floors are 70 pixels apart from x 113: floor 1 at 113, floor 3 at 253; the top is BlockNum *
    // 70 minus the scroll, e.g. block 5 with scroll 200 gives 150.
    ScRt.right = ScRt.left + 52;
    ScRt.top = BlockNum * 70 - m_pDGData.m_nShowMapTop;
    ScRt.bottom = ScRt.top + 71;

    if( 0 == Check_Blt_Image_Size( HsRt, ScRt ) )
    {
        IsFailed = MyDrawBitmap( m_pTier.ArmyGhost[ArmyTier-1][ArmyNum-1],
                HsRt,
                ScRt );
        // On failure this sets result rather than returning early, so both outcomes reach the
        // single return below.
        if( IsFailed(IsFailed) )
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString( "Draw Tier 1 Army 2 Ghost Error" );
            result = true;
        }
    }

    return result;
}

}
