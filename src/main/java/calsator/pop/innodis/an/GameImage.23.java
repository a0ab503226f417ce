/*
 * Draws the current guardian's level button (an LP gauge plus level digits) and its summon
 * animation, chooses which guardian drawing to run from the guardian's state, and drops the image
 * references held for army units and common effects. All drawing reads and writes the shared
 * GameData object: the guardian info array indexed by mGuardianNo, the frame time step
 * m_nTimeTerm, the map scroll m_nShowMapTop, and m_nGameState. Each draw method returns false on
 * success; when a bitmap draw fails it sets m_nGameState to 9000 and returns true. The summon
 * drawing is called once per frame, adds the time step to an animation clock each call, and
 * switches the guardian to state 3 once the clock reaches 480. Army images are released through
 * per-floor counters, so a unit's images are cleared only when its last user is freed or on a full
 * reset.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

///////////////////////////////////////Extern Init Class Func///////////////////////////////////////////
public class GameImage {

    /**
     * Shared game state that every method here reads; the guardian entry in use is always
     * mGuardianInfoAry[mGuardianNo].
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    ///////////////////////////////////////////Extern Param/////////////////////////////////////////////
    UI_TIER_IMAGE m_pTier;
    /**
     * Indexed as [Tier][ArmyNum][Upgrade]; the full release loop walks 4 x 5 x 3 entries, so each
     * dimension must be at least that large.
     */
    ARMY_IMAGE[][][] m_pArmy;
    COMMON_IMAGE m_pCommonImage;
    GUARDIAN_IMAGE m_pGuardianImage;
    /**
     * Holds the animation clock and bullet count that guardians 1 and 2 use during summoning;
     * guardian 0 uses the AniTime in its info entry instead.
     */
    GuardianImage mGuardianImg;
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////Draw Ui Function Define/////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    boolean Draw_Guardian_Level_Button_Image()
    {
        // HsRt is the source rectangle within the bitmap and ScRt is the target rectangle on
        // screen; both are reused for every draw below.
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // The button background is the left 38 x 37 part of the GuardianLevelButton bitmap, drawn
        // at screen position (68, 123).
        HsRt.left = 0;
        HsRt.right = 38;
        HsRt.top = 0;
        HsRt.bottom = 37;

        ScRt.left = 68;
        ScRt.right = ScRt.left + 38;
        ScRt.top = 123;
        ScRt.bottom = ScRt.top + 37;

        boolean r = MyDrawBitmap(m_pTier.GuardianLevelButton, HsRt, ScRt);
        if (IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Ui Guardian Lever Button Background Error");
            return true;
        }

        // Lp gauge
        double ratio = 0;
        // A Total of zero or less leaves the ratio at 0, which avoids dividing by zero and draws
        // an empty gauge.
        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Total > 0) {
            ratio = (double)m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Now /
                    m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Lp.Total;
        }

        // Clamping keeps the gauge inside its 27-pixel slot even when Now is negative or above
        // Total.
        if (ratio < 0) {
            ratio = 0;
        }
        else if (ratio > 1) {
            ratio = 1;
        }

        HsRt.left = 43;
        // The gauge fill starts at x 43 of the same bitmap and its width is 27 times the ratio,
        // truncated; for example, Now 50 and Total 100 give 27 * 0.5 = 13.5, so 13 pixels are
        // drawn.
        HsRt.right = HsRt.left + (int)(27 * ratio);
        HsRt.top = 0;
        HsRt.bottom = 37;

        // The fill is drawn 5 pixels to the right of the background's left edge, with the same
        // size as the cropped source so nothing is stretched.
        ScRt.left = 73;
        ScRt.right = ScRt.left + HsRt.getWidth();
        ScRt.top = 123;
        ScRt.bottom = ScRt.top + HsRt.getHeight();
        r = MyDrawBitmap(m_pTier.GuardianLevelButton, HsRt, ScRt);

        if (IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Ui Guardian Lever Button Error");
            return true;
        }

        // Level
        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level >= 15) {
            // From level 15 upward a single GuardianLevelMax image replaces the digits; this call
            // passes only a target rectangle, not a source rectangle.
            ScRt.left = 81;
            ScRt.right = ScRt.left + 12;
            ScRt.top = 127;
            ScRt.bottom = ScRt.top + 28;
            r = MyDrawBitmap(m_pTier.GuardianLevelMax, ScRt);

            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Ui Guardian Lever Number Error");
                return true;
            }
        }
        else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level < 10) {
            // Below level 10 one digit is cut from a vertical strip of 16-pixel rows, and the row
            // is chosen by the level; for example, level 7 uses source rows 112 to 128.
            HsRt.left = 0;
            HsRt.right = 20;
            HsRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level * 16;
            HsRt.bottom = HsRt.top + 16;

            ScRt.left = 77;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = 134;
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            r = MyDrawBitmap(m_pTier.GuardianLevelNumber, HsRt, ScRt);

            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Ui Guardian Lever Number Error");
                return true;
            }
        }
        else {
            // For levels 10 to 14 two digits are stacked vertically. The first digit is taken from
            // the strip row at y 16, which is the row a level-1 value uses in the branch above.
            HsRt.left = 0;
            HsRt.right = 20;
            HsRt.top = 16;
            HsRt.bottom = HsRt.top + 16;
            ScRt.left = 77;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = 127;
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            r = MyDrawBitmap(m_pTier.GuardianLevelNumber, HsRt, ScRt);

            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Ui Guardian Lever Number Error");
                return true;
            }

            HsRt.left = 0;
            HsRt.right = 20;
            // The second digit is taken from the row for Level minus 10; for example, level 12
            // gives a top of 32.
            HsRt.top = (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].Level - 10) * 16;
            HsRt.bottom = HsRt.top + 16;

            ScRt.left = 77;
            ScRt.right = ScRt.left + HsRt.getWidth();
            // The second digit is placed just under the first one and overlaps it by 6 pixels: the
            // first digit ends at 127 + 16 = 143, so this one spans 137 to 153.
            ScRt.top = ScRt.bottom - 6;
            ScRt.bottom = ScRt.top + HsRt.getHeight();
            r = MyDrawBitmap(m_pTier.GuardianLevelNumber, HsRt, ScRt);

            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Ui Guardian Lever Number Error");
                return true;
            }
        }

        return false;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////Release Image Function Define///////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    void FreeSurface_All_Army_Image() {
        // Calls the single-unit release for every tier, unit and upgrade with Floor 0 and IsInit
        // 1. Because IsInit is 1, every image reference for each entry is cleared and both
        // counters are set to zero, whatever their values were before.
        for (int Tier = 0; Tier < 4; Tier++)
        {
            for (int ArmyNum = 0; ArmyNum < 5; ArmyNum++)
            {
                for (int Upgrade = 0; Upgrade < 3; Upgrade++)
                {
                    FreeSurface_One_Army_Image(Tier, ArmyNum, Upgrade, 0, 1);
                }
            }
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    void FreeSurface_One_Army_Image(int Tier, int ArmyNum, int Upgrade, int Floor, int IsInit)
    {
        // Only unit number 0 tracks two floor counters. Floor 0 releases one user from each floor;
        // floors 1 and 2 release one user from the floor-2 counter only.
        if (ArmyNum == 0)
        {
            if (Floor == 0)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Floor1_ArmyNum--;
                // Each counter counts the users of that floor's attack image. When it drops to
                // zero or below, it is pinned at 0 so that repeated releases never leave it
                // negative, and the image reference is dropped. For example, a count of 2 needs
                // two calls before Attack_Floor1 is cleared.
                if (m_pArmy[Tier][ArmyNum][Upgrade].Floor1_ArmyNum <= 0)
                {
                    m_pArmy[Tier][ArmyNum][Upgrade].Floor1_ArmyNum = 0;
                    if (m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1 != null)
                    {
                        m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1 = null;
                    }
                }
                m_pArmy[Tier][ArmyNum][Upgrade].Floor2_ArmyNum--;
                if (m_pArmy[Tier][ArmyNum][Upgrade].Floor2_ArmyNum <= 0)
                {
                    m_pArmy[Tier][ArmyNum][Upgrade].Floor2_ArmyNum = 0;
                    if (m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor2 != null)
                    {
                        m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor2 = null;
                    }
                }
            }
            else if (Floor == 1 || Floor == 2)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Floor2_ArmyNum--;
                if (m_pArmy[Tier][ArmyNum][Upgrade].Floor2_ArmyNum <= 0)
                {
                    m_pArmy[Tier][ArmyNum][Upgrade].Floor2_ArmyNum = 0;
                    if (m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor2 != null)
                    {
                        m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor2 = null;
                    }
                }
            }
        }
        else
        {
            // Units other than 0 decrement only Floor1_ArmyNum, so the full clear below happens
            // for them only if their Floor2 count is already zero or below.
            m_pArmy[Tier][ArmyNum][Upgrade].Floor1_ArmyNum--;
            if (m_pArmy[Tier][ArmyNum][Upgrade].Floor1_ArmyNum <= 0)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Floor1_ArmyNum = 0;
                if (m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1 != null)
                {
                    m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1 = null;
                }
            }
        }

        // Because && binds tighter than ||, this test reads as (both counts at or below zero) or
        // IsInit is 1. Either case clears every shared animation image for the entry.
        if (m_pArmy[Tier][ArmyNum][Upgrade].Floor1_ArmyNum <= 0 && m_pArmy[Tier][ArmyNum][Upgrade].Floor2_ArmyNum <= 0 || IsInit == 1)
        {
            m_pArmy[Tier][ArmyNum][Upgrade].Floor1_ArmyNum = 0;
            m_pArmy[Tier][ArmyNum][Upgrade].Floor2_ArmyNum = 0;
            if (m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1 != null)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1 = null;
            }
            if (m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor2 != null)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor2 = null;
            }

            if (m_pArmy[Tier][ArmyNum][Upgrade].StandBy != null)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].StandBy = null;
            }

            if (m_pArmy[Tier][ArmyNum][Upgrade].Death != null)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Death = null;
            }

            if (m_pArmy[Tier][ArmyNum][Upgrade].Beaten != null)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Beaten = null;
            }
        }
        // Weapon and weapon-effect images are kept across ordinary releases and are dropped only
        // on a full reset.
        if (IsInit == 1)
        {
            if (m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1_Weapon != null)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1_Weapon = null;
            }
            if (m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor2_Weapon != null)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor2_Weapon = null;
            }

            if (m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1_Weapon_Effect != null)
            {
                m_pArmy[Tier][ArmyNum][Upgrade].Attack_Floor1_Weapon_Effect = null;
            }
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Execute the draw function for the current guardian's state.
    boolean Draw_Guardian_Image()
    {
        // Nothing is drawn for a guardian whose IsGet is not 1, or whose State matches none of the
        // listed values; in both cases the method returns false, the same value as a successful
        // draw.
        if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1)
        {
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 1)		// Summon
                return Draw_Guardian_Summons_Image();
            else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 2)		// Discharge
                return Draw_Guardian_Discharge_Image();
            else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 3)		// Standby
                return Draw_Guardian_StandBy_Image();
            else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 4)	// Move
                return Draw_Guardian_Move_Image();
            else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 7)	// Beaten
                return Draw_Guardian_Beaten_Image();
            else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 8)			// Death
                return Draw_Guardian_Death_Image();
            else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 5)			// Attack
                return Draw_Guardian_Attack_Image();
            else if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State == 6)		// Attack 2
                return Draw_Guardian_Attack_2_Image();
        }

        return false;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    void FreeSurface_Common_Image()
    {
        // Drops the common effect and UI image references one at a time; each null check only
        // skips a field that is already empty.
        if (m_pCommonImage.Tree1 != null)
        {
            m_pCommonImage.Tree1 = null;
        }
        if (m_pCommonImage.Tree2 != null)
        {
            m_pCommonImage.Tree2 = null;
        }
        if (m_pCommonImage.Tree3 != null)
        {
            m_pCommonImage.Tree3 = null;
        }
        if (m_pCommonImage.Tree4 != null)
        {
            m_pCommonImage.Tree4 = null;
        }

        if (m_pCommonImage.Small_Army_Create_Effect != null)
        {
            m_pCommonImage.Small_Army_Create_Effect = null;
        }
        if (m_pCommonImage.Small_Army_Gravestone != null)
        {
            m_pCommonImage.Small_Army_Gravestone = null;
        }

        if (m_pCommonImage.Army_MoveDownEnd_Effect != null)
        {
            m_pCommonImage.Army_MoveDownEnd_Effect = null;
        }

        if (m_pCommonImage.Tower_Buffer_Icon != null)
        {
            m_pCommonImage.Tower_Buffer_Icon = null;
        }

        // Only index 0 of the HpGauge, Army_Beaten_Effect and Mon_Beaten_Effect arrays is released
        // by these one-pass loops.
        for (int i = 0; i < 1; i++)
        {
            if (m_pCommonImage.HpGauge[i].Gauge_hpbg != null)
            {
                m_pCommonImage.HpGauge[i].Gauge_hpbg = null;
            }
            if (m_pCommonImage.HpGauge[i].Gauge_hp != null)
            {
                m_pCommonImage.HpGauge[i].Gauge_hp = null;
            }
        }

        for (int i = 0; i < 1; i++)
        {
            if (m_pCommonImage.Army_Beaten_Effect[i] != null)
            {
                m_pCommonImage.Army_Beaten_Effect[i] = null;
            }
        }

        for (int i = 0; i < 1; i++)
        {
            if (m_pCommonImage.Mon_Beaten_Effect[i] != null)
            {
                m_pCommonImage.Mon_Beaten_Effect[i] = null;
            }
        }

        if (m_pCommonImage.Heal_Effect != null)
        {
            m_pCommonImage.Heal_Effect = null;
        }

        // The Shield_Effect, Army_Sell_Effect and Army_Upgrade_Effect arrays are cleared for
        // indices 0 to 2, and Army_Sell_Simbol for indices 0 and 1, so each array must have at
        // least that many slots.
        for (int i = 0; i < 3; i++)
        {
            if (m_pCommonImage.Shield_Effect[i] != null)
            {
                m_pCommonImage.Shield_Effect[i] = null;
            }
        }

        if (m_pCommonImage.Sel_Up_Button != null)
        {
            m_pCommonImage.Sel_Up_Button = null;
        }

        for (int i = 0; i < 3; i++)
        {
            if (m_pCommonImage.Army_Sell_Effect[i] != null)
            {
                m_pCommonImage.Army_Sell_Effect[i] = null;
            }
        }

        for (int i = 0; i < 3; i++)
        {
            if (m_pCommonImage.Army_Upgrade_Effect[i] != null)
            {
                m_pCommonImage.Army_Upgrade_Effect[i] = null;
            }
        }

        for (int i = 0; i < 2; i++)
        {
            if (m_pCommonImage.Army_Sell_Simbol[i] != null)
            {
                m_pCommonImage.Army_Sell_Simbol[i] = null;
            }
        }

        if (m_pCommonImage.Stun_Effect != null)
        {
            m_pCommonImage.Stun_Effect = null;
        }

        if (m_pCommonImage.Priority_Attack != null)
        {
            m_pCommonImage.Priority_Attack = null;
        }
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////Draw Guardian Function Define////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    boolean Draw_Guardian_Summons_Image() {
        // Each guardian number has its own frame size and screen offset. A mGuardianNo other than
        // 0, 1 or 2 falls through to return true, the value the draw failures also return.
        if (m_pDGData.mGuardianNo == 0) {
            boolean r;
            MYRECT ScRt = new MYRECT();
            MYRECT HsRt = new MYRECT();

            // During the last part of the summon, from 400 up to the 480 cutoff, the standby pose
            // is drawn first so that the final effect frames appear over it.
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 400) {
                HsRt.left = 0;
                HsRt.right = 148;
                HsRt.top = 0;
                HsRt.bottom = 156;

                ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
                ScRt.right = ScRt.left + 148;
                // Subtracting m_nShowMapTop converts the guardian's map y to a screen y; guardian
                // 0 is also drawn 20 pixels higher.
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 20 - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + 156;

                // If the range is correct, just paint the area.
                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    // A nonzero result from Check_Blt_Image_Size skips the draw without an error,
                    // so a target rectangle that fails the check is left undrawn.
                    r = MyDrawBitmap(m_pGuardianImage.StandBy, HsRt, ScRt);
                    if (IsFailed(r)) {
                        m_pDGData.m_nGameState = 9000;
                        OutputDebugString("Draw Guardian Summons StandBy Error");
                        return true;
                    }
                }
            }

            // Each effect frame lasts 80 time units and the result is clamped to frames 0 to 5.
            // For example, an AniTime of 250 gives frame 3, which is taken from source x 420 to
            // 560.
            int AniNum = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime / 80;

            if (AniNum < 0) {
                AniNum = 0;
            }
            else if (AniNum >= 6) {
                AniNum = 5;
            }

            HsRt.left = AniNum * 140;
            HsRt.right = HsRt.left + 140;
            HsRt.top = 0;
            HsRt.bottom = 157;

            ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            ScRt.right = ScRt.left + 140;
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 20 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + 157;

            // If the range is correct, just paint the area.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                r = MyDrawBitmap(m_pGuardianImage.Create_Effect, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Guardian Summons Effect Error");
                    return true;
                }
            }

            // Animation time
            m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime += m_pDGData.m_nTimeTerm;
            // Once the clock reaches 480 (six frames of 80), the guardian moves to the standby
            // state and its clock restarts at 0, so the next call draws from the standby branch.
            if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime >= 480){
                // State : stand by
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].AniTime = 0;
            }
            return false;
        }
        else if (m_pDGData.mGuardianNo == 1) {
            boolean r;
            MYRECT ScRt = new MYRECT();
            MYRECT HsRt = new MYRECT();

            // Guardians 1 and 2 time their summon with the shared mGuardianImg clock rather than
            // the per-guardian AniTime used for guardian 0.
            if (mGuardianImg.mAniTime >= 400) {
                HsRt.left = 0;
                HsRt.right = 161;
                HsRt.top = 0;
                HsRt.bottom = 165;

                ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();

                // If the range is correct, just paint the area.
                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    // Unlike guardian 0, this failure path sets the game state without writing a
                    // debug message.
                    r = MyDrawBitmap(mGuardianImg.mStandby, HsRt, ScRt);
                    if (IsFailed(r)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }

            int AniNum = mGuardianImg.mAniTime / 80;

            if (AniNum < 0) {
                AniNum = 0;
            }
            else if (AniNum >= 6) {
                AniNum = 5;
            }

            // Guardian 1 uses 141 x 150 effect frames laid out left to right; for example, frame 2
            // starts at source x 282.
            HsRt.left = AniNum * 141;
            HsRt.right = HsRt.left + 141;
            HsRt.top = 0;
            HsRt.bottom = 150;

            ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            // If the range is correct, just paint the area.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                r = MyDrawBitmap(mGuardianImg.mCreateEffect, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            // Animation time
            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            if (mGuardianImg.mAniTime >= 480){
                // State : stand by
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;
                mGuardianImg.mAniTime = 0;
                // The bullet count is reset together with the clock when the summon finishes, so
                // the standby state starts from zero bullets.
                mGuardianImg.mBulletCnt = 0;
            }
            return false;
        }
        else if (m_pDGData.mGuardianNo == 2) {
            boolean r;
            MYRECT ScRt = new MYRECT();
            MYRECT HsRt = new MYRECT();

            if (mGuardianImg.mAniTime >= 400) {
                HsRt.left = 0;
                HsRt.right = 145;
                HsRt.top = 0;
                HsRt.bottom = 152;

                ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
                ScRt.right = ScRt.left + HsRt.getWidth();
                ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - m_pDGData.m_nShowMapTop;
                ScRt.bottom = ScRt.top + HsRt.getHeight();

                // If the range is correct, just paint the area.
                if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                    r = MyDrawBitmap(mGuardianImg.mStandby, HsRt, ScRt);
                    if (IsFailed(r)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }

            int AniNum = mGuardianImg.mAniTime / 80;

            if (AniNum < 0) {
                AniNum = 0;
            }
            else if (AniNum >= 6) {
                AniNum = 5;
            }

            // Guardian 2 uses larger 171 x 234 effect frames, drawn 30 pixels above its standby
            // position so the taller effect stays over the sprite.
            HsRt.left = AniNum * 171;
            HsRt.right = HsRt.left + 171;
            HsRt.top = 0;
            HsRt.bottom = 234;

            ScRt.left = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX;
            ScRt.right = ScRt.left + HsRt.getWidth();
            ScRt.top = m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY - 30 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + HsRt.getHeight();

            // If the range is correct, just paint the area.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                r = MyDrawBitmap(mGuardianImg.mCreateEffect, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }

            // Animation time
            mGuardianImg.mAniTime += m_pDGData.m_nTimeTerm;
            // Same end-of-summon rule as guardian 1: at 480 the state becomes standby and both the
            // shared clock and the bullet count are reset.
            if (mGuardianImg.mAniTime >= 480){
                // State : stand by
                m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].State = 3;
                mGuardianImg.mAniTime = 0;
                mGuardianImg.mBulletCnt = 0;
            }
            return false;
        }

        return true;
    }
}
