/*
 * Draws the guardian sprite in its standby, move and beaten poses and advances that pose's
 * animation timer. Each method branches on mGuardianNo. Guardian 0 keeps its timer in its
 * mGuardianInfoAry entry's AniTime and its bitmaps in m_pGuardianImage. Guardians 1 and 2 use
 * mGuardianImg for both the timer and the bitmaps. Every branch cuts a frame from a horizontal
 * strip, places it relative to the guardian's nY minus the map scroll, blits it, and then moves
 * the timer on by m_nTimeTerm, wrapping it at the loop length. The beaten method also decides the
 * guardian's next state, so calling it changes game logic as well as the screen.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Bitmap strips used only when mGuardianNo is 0 (StandBy, Move, Beaten); guardian 0's timer
     * lives in mGuardianInfoAry rather than here.
     */
    GUARDIAN_IMAGE m_pGuardianImage;
    /**
     * Used for guardians 1 and 2: it holds their bitmaps, the mAniTime that all three draw methods
     * read and reset, and the bullet and step fields that the beaten method sets when it chooses
     * an attack.
     */
    GuardianImage mGuardianImg;
    /**
     * Shared game data; positions, timers, states, HP, the map scroll and the game state code are
     * all read and written through it, so these methods have effects beyond drawing.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    // Returns true when drawing failed or the guardian number is unknown.
    boolean Draw_Guardian_StandBy_Image()
    {
        // HsRt is the source rectangle cut from the strip and ScRt is the same-sized screen
        // rectangle; the timer advances even when Check_Blt_Image_Size rejects the blit, so the
        // animation keeps time while off screen.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int AniNum;
        boolean r;

        if(m_pDGData.mGuardianNo == 0)
        {
            // Source frame is AniTime/120 cycled over 5 frames. Example: AniTime 720 gives 6, and
            // 6 % 5 = 1, so HsRt.left = 148.
            AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime / 120;
            if(AniNum < 0)
                AniNum = 0;

            AniNum = AniNum % 5;

            HsRt.left = 148 * AniNum;
            HsRt.right = HsRt.left + 148;
            HsRt.top = 0;
            HsRt.bottom = 156;

            // A separate sway count runs 0 to 4 over the first 600 and 4 back to 0 over the next
            // 600, so the sprite drifts up to 12 pixels left and returns while the frames cycle
            // twice. Example: AniTime 720 gives (720-600)/120 = 1, then 4-1 = 3, a shift of 9
            // pixels.
            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 600)
                AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime / 120;
            else if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 600)
            {
                AniNum = (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime - 600) / 120;
                AniNum = 4 - AniNum;
            }

            ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX - (3 * AniNum);
            ScRt.right = ScRt.left + 148;
            // Drawn 20 pixels above nY and moved into screen space by subtracting the scroll value
            // m_nShowMapTop.
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 20 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + 156;
            // The blit runs only when Check_Blt_Image_Size returns 0; any other value skips the
            // draw but not the timer update below.
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(m_pGuardianImage.StandBy, HsRt, ScRt);

                if(IsFailed(r))
                {
                    // A failed blit sets game state 9000 and returns before the timer update, so
                    // the frame is not advanced on failure.
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian StandBy Error");
                    return true;
                }
            }

            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
            // Wraps at 1200, one full sway cycle; any overshoot from m_nTimeTerm is dropped, not
            // carried over.
            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 1200)
            {
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
            }
        }
        else if(m_pDGData.mGuardianNo == 1)
        {
            // Guardian 1 plays its 5 frames once per loop instead of cycling; the clamp holds
            // frame 4 from mAniTime 480 up to the 600 wrap.
            AniNum = mGuardianImg.mAniTime / 120;
            if(AniNum > 4)
                AniNum = 4;

            HsRt.left = 161 * AniNum;
            HsRt.right = HsRt.left + 161;
            HsRt.top = 0;
            HsRt.bottom = 165;

            // The x position is fixed at 98 instead of coming from nX; only y follows the
            // guardian.
            ScRt.left = 98;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(mGuardianImg.mStandby, HsRt, ScRt);

                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            // Each 600 loop clears mBulletCnt together with the timer.
            if(mGuardianImg.mAniTime >= 600)
            {
                mGuardianImg.mAniTime = 0;

                mGuardianImg.mBulletCnt = 0;
            }
        }
        else if(m_pDGData.mGuardianNo == 2)
        {
            // 100 per frame, clamped to frame 5, so six frames fill the 600 loop. Example:
            // mAniTime 530 gives 5, so HsRt.left = 725.
            AniNum = mGuardianImg.mAniTime / 100;
            if(AniNum > 5)
                AniNum = 5;

            HsRt.left = 145 * AniNum;
            HsRt.right = HsRt.left + 145;
            HsRt.top = 0;
            HsRt.bottom = 152;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(mGuardianImg.mStandby, HsRt, ScRt);

                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            if(mGuardianImg.mAniTime >= 600)
            {
                mGuardianImg.mAniTime = 0;

                mGuardianImg.mBulletCnt = 0;
            }
        }
        else
        {
            // Any guardian number other than 0, 1 or 2 draws nothing and leaves every timer
            // untouched.
            return true;
        }

        return false;
    }

    boolean Draw_Guardian_Move_Image()
    {
        // Same layout as standby, but with the move strips and shorter frame times.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int AniNum;
        boolean r;

        if(m_pDGData.mGuardianNo == 0)
        {
            // 80 per frame cycled over 6 frames. Example: AniTime 560 gives 7, and 7 % 6 = 1, so
            // HsRt.left = 132.
            AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime / 80;
            if(AniNum < 0)
                AniNum = 0;

            AniNum = AniNum % 6;

            HsRt.left = 132 * AniNum;
            HsRt.right = HsRt.left + 132;
            HsRt.top = 0;
            HsRt.bottom = 171;

            // Sway runs 0 to 5 over the first 480 and back over the next 480, up to 15 pixels.
            // Example: AniTime 560 gives (560-480)/80 = 1, then 5-1 = 4, a 12-pixel shift.
            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 480)
                AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime / 80;
            else if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 480)
            {
                AniNum = (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime - 480) / 80;
                AniNum = 5 - AniNum;
            }

            ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX - (3 * AniNum);
            ScRt.right = ScRt.left + 132;
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 20 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + 171;
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(m_pGuardianImage.Move, HsRt, ScRt);

                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Move Error");
                    return true;
                }
            }

            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
            // Wraps at 960, twice the 480 half-cycle used by the sway.
            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 960)
            {
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
            }
        }
        else if(m_pDGData.mGuardianNo == 1)
        {
            // Seven frames of 80 fill the 560 loop exactly, so the clamp at 6 only matters if
            // mAniTime arrives above 559.
            AniNum = mGuardianImg.mAniTime / 80;
            if(AniNum > 6)
                AniNum = 6;

            HsRt.left = 145 * AniNum;
            HsRt.right = HsRt.left + 145;
            HsRt.top = 0;
            HsRt.bottom = 190;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(mGuardianImg.mMove, HsRt, ScRt);

                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            if(mGuardianImg.mAniTime >= 560)
            {
                mGuardianImg.mAniTime = 0;

                mGuardianImg.mBulletCnt = 0;
            }
        }
        else if(m_pDGData.mGuardianNo == 2)
        {
            // Ten frames of 50 fill the 500 loop. Example: mAniTime 260 gives 5, so HsRt.left =
            // 745. This sprite is drawn 40 pixels above nY.
            AniNum = mGuardianImg.mAniTime / 50;
            if(AniNum > 9)
                AniNum = 9;

            HsRt.left = 149 * AniNum;
            HsRt.right = HsRt.left + 149;
            HsRt.top = 0;
            HsRt.bottom = 203;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 40 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(mGuardianImg.mMove, HsRt, ScRt);

                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            if(mGuardianImg.mAniTime >= 500)
            {
                mGuardianImg.mAniTime = 0;

                mGuardianImg.mBulletCnt = 0;
            }
        }
        else
        {
            return true;
        }

        return false;
    }


    boolean Draw_Guardian_Beaten_Image()
    {
        // Beaten shows one still frame that bobs 3 pixels up and down, then picks the next state;
        // that choice is skipped only when the blit fails.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int AniNum;
        boolean r;
        int rand;

        if(m_pDGData.mGuardianNo == 0)
        {
            HsRt.left = 0;
            HsRt.right = 139;
            HsRt.top = 0;
            HsRt.bottom = 160;

            // The timer sets the bob phase: AniTime/80 clamped to 0..7, then its parity. Example:
            // AniTime 250 gives 3, which is odd, so the sprite sits 3 pixels lower; 700 gives 8,
            // clamped to 7, which is also odd.
            AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime / 80;
            if(AniNum < 0)
                AniNum = 0;
            else if(AniNum >= 8)
                AniNum = 7;

            AniNum = AniNum % 2;

            ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 2;
            ScRt.right = ScRt.left + 139;

            if(AniNum == 0)
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 7 - m_pDGData.m_nShowMapTop - 3;
            else if(AniNum == 1)
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 7 - m_pDGData.m_nShowMapTop + 3;

            ScRt.bottom = ScRt.top + 160;

            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(m_pGuardianImage.Beaten, HsRt, ScRt);
                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Beaten Error");
                    return true;
                }
            }

            // HP is checked first, so a guardian at or below zero HP goes to Set_Guardian_Death
            // whatever its delay.
            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0)
            {
                m_pDGData.Set_Guardian_Death();
            }
            else
            {
                // This method only compares and resets NowDelayTime and never increases it; until
                // it reaches BasicDelayTime, the guardian stays in the bob loop below.
                if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime >= m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].BasicDelayTime)
                {
                    // On attack, State 5 is chosen and counted in AttackNum. Once the count
                    // reaches 6, MyRand() % 100 below 50 picks State 6 instead, and AttackNum
                    // restarts at 0 either way. Example: after six counted State 5 picks, the next
                    // one has an even chance of State 6.
                    if(m_pDGData.Check_Guardian_Attack() == true)
                    {
                        if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum >= 6)
                        {
                            if((m_pDGData.MyRand() % 100) < 50)
                            {
                                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 6;
                            }
                            else
                            {
                                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 5;
                            }
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
                        }
                        else
                        {
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 5;
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum++;
                        }

                        // Both timers and the bullet count are cleared so that the new state's
                        // animation starts at frame 0.
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime = 0;

                        mGuardianImg.mAniTime = 0;
                        mGuardianImg.mBulletCnt = 0;
                    }
                    else
                    {
                        // With no attack, State 4 is chosen and AniTime reset, while NowDelayTime
                        // stays at or past BasicDelayTime.
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 4;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;

                        mGuardianImg.mAniTime = 0;
                        mGuardianImg.mBulletCnt = 0;
                    }
                }
                else
                {
                    // While the delay has not been reached, the bob runs for 640 and then falls
                    // back to State 3.
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
                    if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 640)
                    {
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;

                        mGuardianImg.mAniTime = 0;
                        mGuardianImg.mBulletCnt = 0;
                    }
                }
            }
        }
        else if(m_pDGData.mGuardianNo == 1)
        {
            // Guardian 1 takes its bob phase from mGuardianImg.mAniTime and uses a fixed x of 113
            // and a 159 by 193 frame.
            HsRt.left = 0;
            HsRt.right = 159;
            HsRt.top = 0;
            HsRt.bottom = 193;

            AniNum = mGuardianImg.mAniTime / 80;
            if(AniNum < 0)
                AniNum = 0;
            else if(AniNum >= 8)
                AniNum = 7;

            AniNum = AniNum % 2;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();

            if(AniNum == 0)
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop - 3;
            else if(AniNum == 1)
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop + 3;

            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(mGuardianImg.mBeaten, HsRt, ScRt);
                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0)
            {
                m_pDGData.Set_Guardian_Death();
            }
            else
            {
                if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime >= m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].BasicDelayTime)
                {
                    if(m_pDGData.Check_Guardian_Attack() == true)
                    {
                        // One roll serves both the State 6 choice and the burst size, so those two
                        // outcomes depend on each other.
                        rand = m_pDGData.MyRand() % 100;

                        // After five counted attacks, a roll of 71 to 99 gives State 6 and leaves
                        // the bullet fields unchanged; 0 to 9 arms a 3-bullet burst and 10 to 70 a
                        // single bullet. Below five, State 5 always follows, with 3 bullets when
                        // the roll is under 15.
                        if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum >= 5)
                        {
                            if(rand > 70)
                            {
                                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 6;
                            }
                            else
                            {
                                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 5;

                                if(rand < 10)
                                {
                                    mGuardianImg.mBulletReady = 1;
                                    mGuardianImg.mBulletCnt = 0;
                                    mGuardianImg.mMaxBulletCnt = 3;
                                }
                                else
                                {
                                    mGuardianImg.mBulletReady = 1;
                                    mGuardianImg.mBulletCnt = 0;
                                    mGuardianImg.mMaxBulletCnt = 1;
                                }
                            }
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
                        }
                        else
                        {
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 5;
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum++;

                            if(rand < 15)
                            {
                                mGuardianImg.mBulletReady = 1;
                                mGuardianImg.mBulletCnt = 0;
                                mGuardianImg.mMaxBulletCnt = 3;
                            }
                            else
                            {
                                mGuardianImg.mBulletReady = 1;
                                mGuardianImg.mBulletCnt = 0;
                                mGuardianImg.mMaxBulletCnt = 1;
                            }
                        }

                        // Move_Remainder is cleared on this path for guardians 1 and 2, but not
                        // for guardian 0.
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Move_Remainder = 0;

                        mGuardianImg.mAniTime = 0;
                    }
                    else
                    {
                        // Unlike guardian 0, the AniTime in mGuardianInfoAry is not reset here;
                        // only mGuardianImg's timer and bullet count are.
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 4;

                        mGuardianImg.mAniTime = 0;
                        mGuardianImg.mBulletCnt = 0;
                    }
                }
                else
                {
                    // The 640 timeout clears only mGuardianImg's timer and bullet count; the
                    // mGuardianInfoAry AniTime is left as it was.
                    mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
                    if(mGuardianImg.mAniTime >= 640)
                    {

                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;

                        mGuardianImg.mAniTime = 0;
                        mGuardianImg.mBulletCnt = 0;
                    }
                }
            }
        }
        else if(m_pDGData.mGuardianNo == 2)
        {
            // Guardian 2 bobs around a point 10 pixels below nY, using a 149-pixel square frame.
            HsRt.left = 0;
            HsRt.right = 149;
            HsRt.top = 0;
            HsRt.bottom = 149;

            AniNum = mGuardianImg.mAniTime / 80;
            if(AniNum < 0)
                AniNum = 0;
            else if(AniNum >= 8)
                AniNum = 7;

            AniNum = AniNum % 2;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();

            if(AniNum == 0)
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 10 - m_pDGData.m_nShowMapTop - 3;
            else if(AniNum == 1)
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 10 - m_pDGData.m_nShowMapTop + 3;

            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(mGuardianImg.mBeaten, HsRt, ScRt);
                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0)
            {
                m_pDGData.Set_Guardian_Death();
            }
            else
            {
                if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime >= m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].BasicDelayTime)
                {
                    if(m_pDGData.Check_Guardian_Attack() == true)
                    {
                        if(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum >= 5)
                        {
                            // After five counted attacks, a roll below 30 gives State 6 and
                            // anything else gives State 5. Every switch into State 5 sets mStep to
                            // 0 and mTargetPos to (-1, -1), so that state always begins from the
                            // same values.
                            if(m_pDGData.MyRand() % 100 < 30)
                            {
                                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 6;
                            }
                            else
                            {
                                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 5;
                                mGuardianImg.mStep = 0;
                                mGuardianImg.mTargetPos.set(-1, -1);
                            }

                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
                        }
                        else
                        {
                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 5;
                            mGuardianImg.mStep = 0;
                            mGuardianImg.mTargetPos.set(-1, -1);

                            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum++;
                        }

                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime = 0;
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Move_Remainder = 0;

                        // On this attack path mBulletCnt is left unchanged, unlike the State 4 and
                        // timeout paths below.
                        mGuardianImg.mAniTime = 0;
                    }
                    else
                    {
                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 4;

                        mGuardianImg.mAniTime = 0;
                        mGuardianImg.mBulletCnt = 0;
                    }
                }
                else
                {
                    mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
                    if(mGuardianImg.mAniTime >= 640)
                    {

                        m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;

                        mGuardianImg.mAniTime = 0;
                        mGuardianImg.mBulletCnt = 0;
                    }
                }
            }
        }
        else
        {
            // An unknown guardian number returns true with nothing drawn and no state change.
            return true;
        }

        return false;
    }

}
