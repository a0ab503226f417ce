/*
 * Runs a per-frame, six-step guardian attack animation and releases monster sprite images by type.
 * Draw_Guardian_3_Attack_Image reads its progress from mGuardianImg, which keeps mStep and
 * mAniTime between calls. Each call draws the current step, then adds m_pDGData.m_nTimeTerm to
 * mAniTime. When a step's time runs out it moves to the next step, and after step 5 it hands
 * control back through the guardian's State in GameData. Each draw builds a source rectangle
 * (HsRt) inside a sprite sheet and a screen rectangle (ScRt) shifted by the map scroll
 * m_nShowMapTop. The FreeSurface methods treat MONSTER_IMAGE.MonsterNum as a use count and drop
 * image references once it reaches zero, or at once when IsInit is 1.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Shared game state, taken from GameData.getInstance. Guardian position, level, HP, frame time
     * and game state are all read and written through it.
     */
    GameData m_pDGData = GameData.getInstance( mContext);

    /**
     * Attack progress that persists across frames: step, elapsed time, bullet counters, target
     * position and hit flag. Only the draw method below advances it.
     */
    GuardianImage mGuardianImg;

    /**
     * Must be called once per frame. Returns true only when a draw fails, after setting
     * m_nGameState to 9000 and without advancing the timer. Every other path returns false,
     * including frames that change step. Steps run 0 to 5 and then wrap back to 0.
     */
    boolean Draw_Guardian_3_Attack_Image()
    {
        boolean rc = true;
        int AniNum = 0;
        int BlockPos = 0;
        int MonIndex = 0;

        // ScRt is the destination on screen and HsRt the source area within a sheet. Both are
        // reused for every draw in one call.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        if( mGuardianImg.mStep == 0)
        {
            // Picks one frame per 120 time units, clamped to 0..5. For example, mAniTime 370 gives
            // frame 3, so the source x range is 462..616 in a strip of 154x174 frames.
            AniNum = mGuardianImg.mAniTime / 120;
            if( AniNum < 0)
                AniNum = 0;
            else if( AniNum > 5)
                AniNum = 5;

            HsRt.left = AniNum * 154;
            HsRt.right = HsRt.left + 154;
            HsRt.top = 0;
            HsRt.bottom = 174;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            // Screen y is the guardian's map Y minus the scroll offset, so the sprite follows
            // scrolling. Screen x is always fixed at 113.
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            // The bitmap is drawn only when Check_Blt_Image_Size returns 0. When it is skipped,
            // the timer below still advances.
            if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
            {
                rc = MyDrawBitmap( mGuardianImg.mAttackAry[0][0], HsRt, ScRt);
                if( IsFailed( rc))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            // All six frames take 720 units. Step 1 then starts with one bullet armed, the hit
            // flag cleared and the bullet cap set to Level + 2, capped at 10. For example, Level 3
            // gives 5 and Level 9 gives 10.
            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            if( mGuardianImg.mAniTime >= 720)
            {
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mStep++;
                mGuardianImg.mBulletReady = 1;
                mGuardianImg.mTargetHit = 0;
                mGuardianImg.mMaxBulletCnt = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level + 2;
                if( mGuardianImg.mMaxBulletCnt > 10)
                    mGuardianImg.mMaxBulletCnt = 10;
            }
        }
        else if( mGuardianImg.mStep == 1)
        {
            // Plays frames backwards and holds at frame 3. At t=0 it shows frame 5, at 120 frame
            // 4, and from 240 onward frame 3.
            AniNum = 5 - mGuardianImg.mAniTime / 120;
            if( AniNum < 3)
                AniNum = 3;
            else if( AniNum > 5)
                AniNum = 5;

            HsRt.left = AniNum * 154;
            HsRt.right = HsRt.left + 154;
            HsRt.top = 0;
            HsRt.bottom = 174;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
            {
                rc = MyDrawBitmap( mGuardianImg.mAttackAry[0][0], HsRt, ScRt);
                if( IsFailed( rc))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            // Overlay of 90x104 frames at 50 units each, drawn only while t < 250. Its top is nY +
            // 59, placed below the guardian's top.
            AniNum = mGuardianImg.mAniTime / 50;
            if( AniNum >= 0 && AniNum <= 4)
            {
                HsRt.left = (AniNum % 5) * 90;
                HsRt.right = HsRt.left + 90;
                HsRt.top = 0;
                HsRt.bottom = 104;

                ScRt.left = 133;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 104 - 45 - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();

                if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
                {
                    rc = MyDrawBitmap( mGuardianImg.mAttackAry[0][3], HsRt, ScRt);
                    if( IsFailed( rc))
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }

            // The pair (-1,-1) means no target yet. The target then starts at x 183, 35 units
            // above the guardian's Y.
            if( mGuardianImg.mTargetPos.equals(-1, -1))
                mGuardianImg.mTargetPos.set(183, m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 35);

            HsRt.left = 0;
            HsRt.right = 59;
            HsRt.top = 0;
            HsRt.bottom = 58;

            // The 59x58 target sprite is centred on mTargetPos by subtracting 29 on each axis.
            ScRt.left = mGuardianImg.mTargetPos.x - 29;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = mGuardianImg.mTargetPos.y - 29 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
            {
                rc = MyDrawBitmap( mGuardianImg.mWeaponAry[0][3], HsRt, ScRt);
                if( IsFailed( rc))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;

            // The target rises 500 units per 1000 time units, using integer division. For example,
            // a term of 33 moves it 16 (16.5 truncated), and a term of 1 moves it nothing.
            int YMove = ((m_pDGData.m_nTimeTerm * 500 )/ 1000);
            mGuardianImg.mTargetPos.y -= YMove;

            // The target stops at y 70 or lower, or at the first monster found in the guardian's
            // floor block. The block is nY / 70, so nY 350 gives block 5. A monster index outside
            // 0..49 is ignored, leaving only the limit of 70.
            if( mGuardianImg.mTargetPos.y <= 70)
            {
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mStep++;
                mGuardianImg.mClick = 0;
            }
            else
            {
                BlockPos = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY / 70;
                MonIndex = m_pDGData.Get_First_Monster_Index_In_Floor_0( BlockPos);
                if( MonIndex >= 0 && MonIndex < 50)
                {
                    if( mGuardianImg.mTargetPos.y <= m_pDGData.m_MapMonsterInfo[MonIndex].nY)
                    {
                        mGuardianImg.mAniTime = 0;
                        mGuardianImg.mStep++;
                        mGuardianImg.mClick = 0;
                    }
                }
            }
        }
        else if( mGuardianImg.mStep == 2)
        {
            // Holds body frame 3 while the target blinks between rows 0 and 58 every 200 units.
            // The step lasts until mAniTime reaches 4000.
            HsRt.left = 3 * 154;
            HsRt.right = HsRt.left + 154;
            HsRt.top = 0;
            HsRt.bottom = 174;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
            {
                rc = MyDrawBitmap( mGuardianImg.mAttackAry[0][0], HsRt, ScRt);
                if( IsFailed( rc))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            AniNum = (mGuardianImg.mAniTime / 200) % 2;

            HsRt.left = 0;
            HsRt.right = 59;
            HsRt.top = 58 * AniNum;
            HsRt.bottom = HsRt.top + 58;

            ScRt.left = mGuardianImg.mTargetPos.x - 29;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = mGuardianImg.mTargetPos.y - 29 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
            {
                rc = MyDrawBitmap( mGuardianImg.mWeaponAry[0][3], HsRt, ScRt);
                if( IsFailed( rc))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            if( mGuardianImg.mAniTime >= 4000)
            {
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mStep++;
                mGuardianImg.mClick = 0;
            }
        }
        else if( mGuardianImg.mStep == 3)
        {
            // The target sprite is drawn only while mTargetHit is 0.
            if( mGuardianImg.mTargetHit == 0)
            {
                HsRt.left = 0;
                HsRt.right = 59;
                HsRt.top = 0;
                HsRt.bottom = 58;

                ScRt.left = mGuardianImg.mTargetPos.x - 29;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = mGuardianImg.mTargetPos.y - 29 - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();

                if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
                {
                    rc = MyDrawBitmap( mGuardianImg.mWeaponAry[0][3], HsRt, ScRt);
                    if( IsFailed( rc))
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }

            // Ten frames at 50 units each, clamped to 0..9 and drawn from sheet [0][1]. mAniTime
            // wraps at 500, so a full cycle covers all ten frames.
            AniNum = mGuardianImg.mAniTime / 50;
            if( AniNum < 0)
                AniNum = 0;
            else if( AniNum > 9)
                AniNum = 9;

            HsRt.left = AniNum * 154;
            HsRt.right = HsRt.left + 154;
            HsRt.top = 0;
            HsRt.bottom = 174;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
            {
                rc = MyDrawBitmap( mGuardianImg.mAttackAry[0][1], HsRt, ScRt);
                if( IsFailed( rc))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            // The overlay reuses columns 0..4. Frames 0-4 are placed at (133, nY+59) and frames
            // 5-9 at (136, nY-22).
            HsRt.left = (AniNum % 5) * 90;
            HsRt.right = HsRt.left + 90;
            HsRt.top = 0;
            HsRt.bottom = 104;

            if( AniNum / 5 == 0)
            {
                ScRt.left = 133;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 104 - 45 - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();
            }
            else
            {
                ScRt.left = 136;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 23 - 45 - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();
            }

            if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
            {
                rc = MyDrawBitmap( mGuardianImg.mAttackAry[0][3], HsRt, ScRt);
                if( IsFailed( rc))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            // Frames 0-2 and 5-7 fire one bullet at the target when armed and under the cap, then
            // disarm. Frames 3-4 and 8-9 re-arm. So a 500-unit cycle fires at most two bullets.
            if( AniNum >= 0 && AniNum < 3)
            {
                if( mGuardianImg.mBulletReady == 1 && mGuardianImg.mBulletCnt < mGuardianImg.mMaxBulletCnt)
                {
                    m_pDGData.Add_Guardian_Bullet_Info( ( mGuardianImg.mTargetPos.x), (mGuardianImg.mTargetPos.y));
                    mGuardianImg.mBulletCnt++;
                    mGuardianImg.mBulletReady = 0;
                }
            }
            else if( 3 <= AniNum && AniNum < 5)
                mGuardianImg.mBulletReady = 1;
            else if( 5 <= AniNum && AniNum < 8)
            {
                if( mGuardianImg.mBulletReady == 1 && mGuardianImg.mBulletCnt < mGuardianImg.mMaxBulletCnt)
                {
                    m_pDGData.Add_Guardian_Bullet_Info( ( mGuardianImg.mTargetPos.x), (mGuardianImg.mTargetPos.y));
                    mGuardianImg.mBulletCnt++;
                    mGuardianImg.mBulletReady = 0;
                }
            }
            else if( 8 <= AniNum && AniNum < 10)
                mGuardianImg.mBulletReady = 1;

            // On reaching 500 the timer resets to 0 with no step change, even at the cap. The step
            // ends once t is at least 250 and the cap is reached. With a cap of 5, two full cycles
            // fire 4, the third fires the fifth in frames 0-2, and the step then ends at t of 250
            // or more.
            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            if( mGuardianImg.mAniTime >= 500)
                mGuardianImg.mAniTime = 0;
            else if( mGuardianImg.mAniTime >= 250 && mGuardianImg.mBulletCnt >= mGuardianImg.mMaxBulletCnt)
            {
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mStep++;
            }
        }
        else if( mGuardianImg.mStep == 4)
        {
            if( mGuardianImg.mTargetHit == 0)
            {
                HsRt.left = 0;
                HsRt.right = 59;
                HsRt.top = 0;
                HsRt.bottom = 58;

                ScRt.left = mGuardianImg.mTargetPos.x - 29;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = mGuardianImg.mTargetPos.y - 29 - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();

                if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
                {
                    rc = MyDrawBitmap( mGuardianImg.mWeaponAry[0][3], HsRt, ScRt);
                    if( IsFailed( rc))
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }

            // Holds frame 0 of sheet [0][2] until mTargetHit is 1 or more than 2000 units pass.
            HsRt.left = 0;
            HsRt.right = HsRt.left + 154;
            HsRt.top = 0;
            HsRt.bottom = 174;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
            {
                rc = MyDrawBitmap( mGuardianImg.mAttackAry[0][2], HsRt, ScRt);
                if( IsFailed( rc))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;

            if( mGuardianImg.mTargetHit == 1 || mGuardianImg.mAniTime > 2000)
            {
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mStep++;
            }
        }
        else if( mGuardianImg.mStep == 5)
        {
            // Three frames at 150 units each, clamped to 0..2. The step ends at 450.
            AniNum = mGuardianImg.mAniTime / 150;
            if( AniNum < 0)
                AniNum = 0;
            else if( AniNum > 2)
                AniNum = 2;

            HsRt.left = AniNum * 154;
            HsRt.right = HsRt.left + 154;
            HsRt.top = 0;
            HsRt.bottom = 174;

            ScRt.left = 113;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            if(Check_Blt_Image_Size( HsRt, ScRt) == 0)
            {
                rc = MyDrawBitmap( mGuardianImg.mAttackAry[0][2], HsRt, ScRt);
                if( IsFailed( rc))
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            if( mGuardianImg.mAniTime >= 450)
            {
                // Clears the counters and sets mStep to 0 so the next attack starts fresh. It then
                // picks the guardian's next state. HP of 0 or below calls Set_Guardian_Death.
                // IsDischarge 1 gives State 2. Otherwise State 3 with its timers cleared.
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mBulletCnt = 0;
                mGuardianImg.mMaxBulletCnt = 0;
                mGuardianImg.mStep = 0;
                if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Hp.Now <= 0)
                    m_pDGData.Set_Guardian_Death();
                else if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge == 1)
                {
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 2;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AttackNum = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
                }
                else
                {
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsDischarge = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Attack_IsDamage = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].NowDelayTime = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AddHpTime = 0;
                }
            }
        }

        return false;
    }

    /**
     * Forces release of type 900, index 0. IsInit 1 ignores the use count.
     */
    void FreeSurface_All_Monster_Type_I_Image()
    {
        for( int i = 0; i < 1; i++)
            FreeSurface_One_Monster_Image( 900, i, 1);
    }

    /**
     * Forces release of type 1000, index 0.
     */
    void FreeSurface_All_Monster_Type_J_Image()
    {
        for( int i = 0; i < 1; i++)
            FreeSurface_One_Monster_Image( 1000, i, 1);
    }

    /**
     * Forces release of type 1100, indexes 0 through 2.
     */
    void FreeSurface_All_Monster_Type_K_Image()
    {
        for( int i = 0; i < 3; i++)
            FreeSurface_One_Monster_Image( 1100, i, 1);
    }

    //! \reTrace  한 몬스터의 이미지를 프리한다.\n
    void FreeSurface_One_Monster_Image( int MonsterType, int MonIndex, int IsInit)
    {
        // A null result for the type ends the call with no effect. MonIndex is not range-checked
        // and must be valid for the returned array.
        MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address( MonsterType);
        if(MonsterImage == null)
            return;

        // MonsterNum never drops below 0. When IsInit is not 1, images are kept while other users
        // remain: a count of 3 becomes 2 and returns, while 1 becomes 0 and releases.
        if(MonsterImage[MonIndex].MonsterNum > 0)
            MonsterImage[MonIndex].MonsterNum--;

        if(MonsterImage[MonIndex].MonsterNum > 0 && IsInit != 1)
            return;

        MonsterImage[MonIndex].MonsterNum = 0;

        // Setting a field to null drops this array's reference. Attack_Weapon is kept unless
        // IsInit is 1, so ordinary releases leave it loaded.
        if(MonsterImage[MonIndex].Attack != null) {
            MonsterImage[MonIndex].Attack = null;
        }

        if(IsInit == 1 && MonsterImage[MonIndex].Attack_Weapon != null) {
            MonsterImage[MonIndex].Attack_Weapon = null;
        }

        if(MonsterImage[MonIndex].StandBy != null) {
            MonsterImage[MonIndex].StandBy = null;
        }

        if(MonsterImage[MonIndex].Death != null) {
            MonsterImage[MonIndex].Death = null;
        }

        if(MonsterImage[MonIndex].Beaten != null) {
            MonsterImage[MonIndex].Beaten = null;
        }

        if(MonsterImage[MonIndex].Moving != null) {
            MonsterImage[MonIndex].Moving = null;
        }

        if(MonsterImage[MonIndex].Change != null) {
            MonsterImage[MonIndex].Change = null;
        }

        if(IsInit == 1) {
            MonsterImage[MonIndex].MonsterNum = 0;
        }
    }
}
