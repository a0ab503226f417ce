/*
 * Loads the shared bitmaps for trees, effects, gauges and buttons, and draws the guardian summon
 * animation and every army on the map. All three draw and load routines report failure by
 * returning true, and on most failures they set m_nGameState to 9000 in the shared GameData
 * instance. Positions, timers, frame length and army state come from m_pDGData, and the images
 * come from m_pCommonImage, m_pGuardianImage and mGuardianImg, so those must be filled in before
 * drawing. mContext must be assigned before Loading_Common_Image runs, because resource lookup
 * goes through it.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

    /**
     * Gives access to resources and the package name for identifier lookups; it is dereferenced
     * without a null check, so it must be set before loading.
     */
    public Context mContext = null ;
    /**
     * Shared game state read and written by every routine here: guardian number and positions, map
     * scroll offset, frame time step, block and army tables, and the game state code.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Holds common bitmaps; a slot that is still non-null is kept by the loader rather than loaded
     * again.
     */
    COMMON_IMAGE	m_pCommonImage;
    GUARDIAN_IMAGE		m_pGuardianImage;
    /**
     * Animation images and per-summon counters for guardians 1 and 2; guardian 0 draws from
     * m_pGuardianImage instead.
     */
    GuardianImage mGuardianImg ;



    // Returns true when an image could not be loaded.
    boolean Loading_Common_Image()
    {
        // Needed for the getIdentifier lookups that turn built names into drawable ids for the
        // numbered frames.
        Resources res = mContext.getResources();

        String resIdName;
        int resId;

        // Runs before any slot is checked, so the null tests below act on whatever state this call
        // leaves behind.
        FreeSurface_Common_Image();

        // Each image follows the same pattern: load it only if the slot is empty, then check again
        // and return true if it is still empty. A failed fixed-id load returns true without
        // changing m_nGameState.
        if( m_pCommonImage.Tree1 == null )
            m_pCommonImage.Tree1 = Loading_Image_And_Change_Bmp_Image(R.drawable.tree_1);
        if( m_pCommonImage.Tree1 == null )										return true;

        if( m_pCommonImage.Tree2 == null )
            m_pCommonImage.Tree2 = Loading_Image_And_Change_Bmp_Image(R.drawable.tree_2);
        if( m_pCommonImage.Tree2 == null )										return true;

        if( m_pCommonImage.Tree3 == null )
            m_pCommonImage.Tree3 = Loading_Image_And_Change_Bmp_Image(R.drawable.tree_3);
        if( m_pCommonImage.Tree3 == null )										return true;

        if( m_pCommonImage.Tree4 == null )
            m_pCommonImage.Tree4 = Loading_Image_And_Change_Bmp_Image(R.drawable.tree_4);
        if( m_pCommonImage.Tree4 == null )										return true;

        if( m_pCommonImage.Small_Army_Create_Effect == null )
            m_pCommonImage.Small_Army_Create_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.small_army_create_effect);
        if( m_pCommonImage.Small_Army_Create_Effect == null )					return true;
        if( m_pCommonImage.Small_Army_Gravestone == null )
            m_pCommonImage.Small_Army_Gravestone = Loading_Image_And_Change_Bmp_Image(R.drawable.small_army_gravestone);
        if( m_pCommonImage.Small_Army_Gravestone == null )						return true;


        if( m_pCommonImage.Army_MoveDownEnd_Effect == null )
            m_pCommonImage.Army_MoveDownEnd_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.army_movedown_end_effect);
        if( m_pCommonImage.Army_MoveDownEnd_Effect == null )					return true;

        if( m_pCommonImage.Tower_Buffer_Icon == null )
            m_pCommonImage.Tower_Buffer_Icon = Loading_Image_And_Change_Bmp_Image(R.drawable.tower_buff_icon);
        if( m_pCommonImage.Tower_Buffer_Icon == null )							return true;

        // Shared index for the numbered-frame loops below; each loop builds its name from i + 1,
        // so frames are numbered from 1.
        int i;

        // Runs for i = 0 only, so only "lifegauge_bg_1" and "lifegauge_life_1" are looked up and
        // loaded into HpGauge[0].
        for( i = 0; i < 1; i++ )
        {
            resIdName = String.format(  "lifegauge_bg_%d", i + 1);
            resId = res.getIdentifier(resIdName, "drawable", mContext.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, and the method stops here
            // before any load is tried, setting the game state to 9000.
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if( m_pCommonImage.HpGauge[i].Gauge_hpbg == null )
                m_pCommonImage.HpGauge[i].Gauge_hpbg = Loading_Image_And_Change_Bmp_Image(resId);
            if( m_pCommonImage.HpGauge[i].Gauge_hpbg == null )					return true;
            resIdName = String.format(  "lifegauge_life_%d", i + 1);
            resId = res.getIdentifier(resIdName, "drawable", mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if( m_pCommonImage.HpGauge[i].Gauge_hp == null )
                m_pCommonImage.HpGauge[i].Gauge_hp = Loading_Image_And_Change_Bmp_Image(resId);
            if( m_pCommonImage.HpGauge[i].Gauge_hp == null )					return true;
        }


        // Each of these two one-pass loops fills only index 0 of its array, from
        // "beaten_effect_army_1" and "beaten_effect_monster_1".
        for( i = 0; i < 1; i++ )
        {
            resIdName = String.format(  "beaten_effect_army_%d", i + 1);
            resId = res.getIdentifier(resIdName, "drawable", mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if( m_pCommonImage.Army_Beaten_Effect[i] == null )
                m_pCommonImage.Army_Beaten_Effect[i] = Loading_Image_And_Change_Bmp_Image(resId);
            if( m_pCommonImage.Army_Beaten_Effect[i] == null )					return true;
        }

        for( i = 0; i < 1; i++ )
        {
            resIdName = String.format(  "beaten_effect_monster_%d", i + 1);
            resId = res.getIdentifier(resIdName, "drawable", mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if( m_pCommonImage.Mon_Beaten_Effect[i] == null )
                m_pCommonImage.Mon_Beaten_Effect[i] = Loading_Image_And_Change_Bmp_Image(resId);
            if( m_pCommonImage.Mon_Beaten_Effect[i] == null )					return true;
        }

        if( m_pCommonImage.Heal_Effect == null )
            m_pCommonImage.Heal_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.ui_skill_recovery_effect);
        if( m_pCommonImage.Heal_Effect == null )								return true;

        // Loads three shield frames, named from ui_skill_shield_effect_1 to
        // ui_skill_shield_effect_3, into indexes 0 to 2. A missing name at i = 1 stops the method
        // with frame 0 loaded and frames 1 and 2 still empty.
        for( i = 0; i < 3; i++ )
        {
            resIdName = String.format(  "ui_skill_shield_effect_%d", i + 1);
            resId = res.getIdentifier(resIdName, "drawable", mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if( m_pCommonImage.Shield_Effect[i] == null )
                m_pCommonImage.Shield_Effect[i] = Loading_Image_And_Change_Bmp_Image(resId);
            if( m_pCommonImage.Shield_Effect[i] == null )						return true;
        }

        if( m_pCommonImage.Sel_Up_Button == null )
            m_pCommonImage.Sel_Up_Button = Loading_Image_And_Change_Bmp_Image(R.drawable.sell_up);

        if( m_pCommonImage.Sel_Up_Button == null )								return true;

        // The sell and upgrade effects take three frames each, and the sell symbol below takes
        // two, all with the same name, lookup and check steps.
        for( i = 0; i < 3; i++ )
        {
            resIdName = String.format(  "army_sell_effect_%d", i + 1);
            resId = res.getIdentifier(resIdName, "drawable", mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if( m_pCommonImage.Army_Sell_Effect[i] == null )
                m_pCommonImage.Army_Sell_Effect[i] = Loading_Image_And_Change_Bmp_Image(resId);
            if( m_pCommonImage.Army_Sell_Effect[i] == null )					return true;
        }
        for( i = 0; i < 3; i++ )
        {
            resIdName = String.format(  "army_upgrade_effect_%d", i + 1);
            resId = res.getIdentifier(resIdName, "drawable", mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if( m_pCommonImage.Army_Upgrade_Effect[i] == null )
                m_pCommonImage.Army_Upgrade_Effect[i] = Loading_Image_And_Change_Bmp_Image(resId);
            if( m_pCommonImage.Army_Upgrade_Effect[i] == null )					return true;
        }
        for( i = 0; i < 2; i++ )
        {
            resIdName = String.format(  "army_sell_simbol_%d", i + 1);
            resId = res.getIdentifier(resIdName, "drawable", mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if( m_pCommonImage.Army_Sell_Simbol[i] == null )
                m_pCommonImage.Army_Sell_Simbol[i] = Loading_Image_And_Change_Bmp_Image(resId);
            if( m_pCommonImage.Army_Sell_Simbol[i] == null )					return true;
        }

        if( m_pCommonImage.Stun_Effect == null )
            m_pCommonImage.Stun_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.stun_effect);
        if( m_pCommonImage.Stun_Effect == null )								return true;

        // Unlike the other slots, this one is loaded every call with no null test. It is also the
        // only load failure that both sets state 9000 and logs a message.
        m_pCommonImage.Priority_Attack = Loading_Image_And_Change_Bmp_Image(R.drawable.army_priority_attack);
        if( m_pCommonImage.Priority_Attack == null )
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Common Priority Attack  Error");
            return true;
        }


        // Reached only when every slot, from the fixed ids and from the numbered loops, holds a
        // bitmap.
        return false;
    }

    // Returns true when drawing failed or no known guardian is selected.
    boolean Draw_Guardian_Discharge_Image()
    {
        boolean r;

        // ScRt is the destination on screen and HsRt is the source area in the sheet; both are
        // reused for the standby pass and the effect pass.
        MYRECT	ScRt = new MYRECT();
        MYRECT	HsRt = new MYRECT();
        int AniNum;

        // Each guardian number has its own frame size and vertical offset, and any number other
        // than 0, 1 or 2 returns true without drawing.
        if( m_pDGData.mGuardianNo == 0 ){
            // Guardian 0 keeps its timer in mGuardianInfoAry, so the timer for this summon lives
            // with the guardian entry and not in mGuardianImg.
            if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime < 320 )
            {
                HsRt.left = 0;									HsRt.right = 148;
                HsRt.top =0;									HsRt.bottom = 156;

                // The screen position is the guardian's map position with m_nShowMapTop taken off,
                // which turns map y into screen y, and the sprite is raised 20 pixels more.
                ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;				ScRt.right = ScRt.left + 148;
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 20 - m_pDGData.m_nShowMapTop;						ScRt.bottom = ScRt.top + 156;

                // A draw happens only when this check returns 0; any other result skips the draw
                // silently and still lets the timer advance.
                if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
                {
                    r = MyDrawBitmap(m_pGuardianImage.StandBy, HsRt, ScRt );
                    if( IsFailed(r) )
                    {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Guardian Summons StandBy Error");
                        return true;
                    }
                }
            }

            // Frame index is the timer in steps of 80, clamped to 0 to 5, so the six frames cover
            // times 0 to 479. For example, AniTime 250 gives frame 3, so the source area starts at
            // x = 420.
            AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime / 80;

            if     ( AniNum < 0 )						{ AniNum = 0; }
            else if( AniNum >= 6)						{ AniNum = 5; }

            HsRt.left = AniNum * 140;					HsRt.right = HsRt.left + 140;
            HsRt.top =0;									HsRt.bottom = 157;

            ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;				ScRt.right = ScRt.left + 140;
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 20 - m_pDGData.m_nShowMapTop;						ScRt.bottom = ScRt.top + 157;

            if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
            {
                r = MyDrawBitmap(m_pGuardianImage.Create_Effect, HsRt, ScRt );
                if( IsFailed(r) )
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Summons Effect Error");
                    return true;
                }
            }

            // The timer moves forward by the frame time step after drawing, so the frame drawn
            // this call matches the time before the step.
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;

            // At 480 the guardian is hidden. Guardian 0's AniTime is not reset here, unlike
            // guardians 1 and 2.
            if( m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 480 )					m_pDGData.Set_Guardian_Hide();
        }
        else if( m_pDGData.mGuardianNo == 1 )
        {
            // Guardians 1 and 2 time their summon with mGuardianImg.mAniTime. The standby pose
            // shows for the first 320 time units, under the effect, which runs to 480.
            if( mGuardianImg.mAniTime < 320 )
            {
                HsRt.left = 0;									HsRt.right = 161;
                HsRt.top =0;									HsRt.bottom = 165;

                // Destination size comes from the source rectangle, so the on-screen size follows
                // the 161 by 165 standby area set above.
                ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;				ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;						ScRt.bottom = ScRt.top + HsRt.getHeight();

                if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
                {
                    r = MyDrawBitmap(mGuardianImg.mStandby, HsRt, ScRt );
                    if( IsFailed(r) )
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }

            // Same frame rule as guardian 0, with 141-pixel-wide frames: AniTime 100 gives frame
            // 1, so the source starts at x = 141.
            AniNum = mGuardianImg.mAniTime / 80;

            if     ( AniNum < 0 )						{ AniNum = 0; }
            else if( AniNum >= 6)						{ AniNum = 5; }

            HsRt.left = AniNum * 141;					HsRt.right = HsRt.left + 141;
            HsRt.top =0;									HsRt.bottom = 150;

            ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;				ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;						ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
            {
                r = MyDrawBitmap(mGuardianImg.mCreateEffect, HsRt, ScRt );
                if( IsFailed(r) )
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;

            // Ending the summon also resets the shared timer and bullet count, so the next summon
            // of guardian 1 or 2 starts at frame 0.
            if( mGuardianImg.mAniTime >= 480 )
            {
                m_pDGData.Set_Guardian_Hide();
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mBulletCnt = 0;
            }
        }
        else if( m_pDGData.mGuardianNo == 2 )
        {
            // Guardian 2 follows the guardian 1 path with a 145 by 152 standby area.
            if( mGuardianImg.mAniTime < 320 )
            {
                HsRt.left = 0;									HsRt.right = 145;
                HsRt.top =0;									HsRt.bottom = 152;

                ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;				ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;						ScRt.bottom = ScRt.top + HsRt.getHeight();

                if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
                {
                    r = MyDrawBitmap(mGuardianImg.mStandby, HsRt, ScRt );
                    if( IsFailed(r) )
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }

            AniNum = mGuardianImg.mAniTime / 80;

            if     ( AniNum < 0 )						{ AniNum = 0; }
            else if( AniNum >= 6)						{ AniNum = 5; }

            // Guardian 2's effect frames are larger, 171 by 234, and the sprite is raised 30
            // pixels instead of 20, so a frame index of 5 starts at x = 855.
            HsRt.left = AniNum * 171;					HsRt.right = HsRt.left + 171;
            HsRt.top =0;									HsRt.bottom = 234;

            ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;				ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 30 - m_pDGData.m_nShowMapTop;						ScRt.bottom = ScRt.top + HsRt.getHeight();

            if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
            {
                r = MyDrawBitmap(mGuardianImg.mCreateEffect, HsRt, ScRt );
                if( IsFailed(r) )
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;

            // Same end-of-summon reset as guardian 1; Set_Guardian_Hide is called before the
            // counters are cleared.
            if( mGuardianImg.mAniTime >= 480 )
            {
                m_pDGData.Set_Guardian_Hide();
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mBulletCnt = 0;
            }
        }
        else
            return true;

        // Reached for guardians 0 to 2 whether or not the size check let either pass draw.
        return false;
    }


    /**
     * Drops every guardian image reference and resets mGuardianImg's timer, bullet counters, step
     * and target. m_pGuardianInfoAry timers, including guardian 0's AniTime, are left as they are.
     */
    void FreeSurface_Guardian_Image()
    {
        m_pGuardianImage.Create_Effect = null;
        m_pGuardianImage.Attack = null;
        m_pGuardianImage.Attack_Weapon = null;
        m_pGuardianImage.Attack_StandBy = null;
        m_pGuardianImage.Attack_2 = null;
        m_pGuardianImage.Attack_2_After1 = null;
        m_pGuardianImage.Attack_2_After2 = null;
        m_pGuardianImage.Attack_2_After_Effect = null;
        m_pGuardianImage.Move = null;
        m_pGuardianImage.Back_Move = null;

        m_pGuardianImage.Beaten = null;
        m_pGuardianImage.StandBy = null;
        m_pGuardianImage.Death = null;
        m_pGuardianImage.Death_Effect = null;
        // Clears the 2 by 6 attack frames, and below that the 2 by 4 weapon frames and the 2 by 2
        // weapon effect frames. These bounds assume the arrays are at least that large, or an
        // index exception follows.
        for(int i=0;i<2;i++)
        {
            for(int j=0;j<6;j++)
            {
                mGuardianImg.mAttackAry[i][j]= null;
            }
        }
        mGuardianImg.mBeaten=null;
        mGuardianImg.mCreateEffect=null;
        mGuardianImg.mDeath=null;
        mGuardianImg.mDeathEffect=null;
        mGuardianImg.mMove=null;
        mGuardianImg.mStandby=null;
        for(int i=0;i<2;i++)
        {
            for(int j=0;j<4;j++)
            {
                mGuardianImg.mWeaponAry[i][j]= null;
            }
        }

        for(int i=0;i<2;i++)
        {
            for(int j=0;j<2;j++)
            {
                mGuardianImg.mWeaponEffectAry[i][j]= null;
            }
        }

        // Resetting these counters here means a guardian loaded after this call starts its
        // animation and bullet count from zero.
        mGuardianImg.mAniTime = 0;
        mGuardianImg.mBulletReady = 0;
        mGuardianImg.mBulletCnt = 0;
        mGuardianImg.mMaxBulletCnt = 0;
        mGuardianImg.mStep = 0;
        mGuardianImg.mTargetPos = null;
    }

    // Draws every army by its state, upper floors first; returns true when a draw failed.
    boolean Draw_Army_InMap_Image()
    {
        // Walks the 34 map blocks in order. The first draw routine that returns true stops the
        // whole pass, so blocks and floors after it are not drawn this frame.
        for (int BlockNum = 0; BlockNum < 34; BlockNum++)
        {
            if (BlockNum >= 34 )							continue;
            // Floor 2 is drawn first and floor 0 last, so when slots overlap on screen, lower
            // floors are painted over upper ones.
            for (int Floor = 2; Floor >= 0; Floor--)
            {
                // A Tier of zero or less marks an empty slot, and nothing is drawn for it, not
                // even its tree.
                if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier <= 0)						continue;
                // The tree image is drawn for every occupied slot before the state check. Only
                // when it succeeds does the else chain pick one state-specific overlay.
                if ( Draw_Army_Tree_Image(BlockNum, Floor) )
                {
                    return true;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 2)
                {
                    if (Draw_Army_Create_Effect(BlockNum, Floor))					return true;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 1)
                {
                    if (Draw_Army_Create_Tree_Image(BlockNum, Floor))				return true;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
                {
                    if (Draw_Army_StandBy_Image(BlockNum, Floor))					return true;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
                {
                    if (Draw_Army_Attack_Image(BlockNum, Floor))					return true;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
                {
                    if (Draw_Army_Beaten_Image(BlockNum, Floor))					return true;
                }
                else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 5)
                {
                    if (Draw_Army_Death_Image(BlockNum, Floor))						return true;
                }
                else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 7
                    || m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 8
                )
                {
                    if (Draw_Army_Gravestone_Image(BlockNum, Floor))				return true;
                }
                else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 11 )
                {
                    if (Draw_Army_Defense_Image(BlockNum, Floor))					return true;
                }
                else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 12	)
                {
                    if (Draw_Army_Show_SellSimbol_Image(BlockNum, Floor))			return true;
                }
                else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 13	)
                {
                    if (Draw_Army_Hide_SellSimbol_Image(BlockNum, Floor))			return true;
                }

                else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 14 )
                {
                    if (Draw_Army_Frog_Image(BlockNum, Floor))						return true;
                }
                else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 15 )
                {
                    if (Draw_Army_Frog_Jump_Image(BlockNum, Floor))					return true;
                }
            }
        }

        // Reached when all 34 blocks and 3 floors were handled without any draw routine reporting
        // failure.
        return false;
    }


}
