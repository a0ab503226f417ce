/*
 * Draws the selected army card in the bottom unit panel on each frame, reading and updating the
 * shared GameData state. The one method follows a fixed path: the background plate, one clipped
 * frame from the army's sprite strip, the buy-cost digits, and then the timers that cycle the
 * animation and clear the selection after a while. AniTime drives the frame choice and ShowTime
 * drives the auto-deselect. Both live in m_UIbottomUserArmyInfo, so they persist between calls.
 * The method expects one call per frame, with m_nTimeTerm holding that frame's elapsed time.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {

    /**
     * Every value read or written here comes from this object: the selected slot, the animation
     * and display timers, the frame time step, the star balance, the army costs, and the game
     * state code set on a draw error.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Bitmaps used for drawing: Std_Bg for the card plate, ArmyThumbnail indexed by
     * [Tier-1][ArmyNum-1] for the sprite strips, and Buy_font for the cost digits.
     */
    UI_TIER_IMAGE   m_pTier ;


    /**
     * Draws the currently selected army card in the bottom panel: it picks the
     * animation frame for the army's tier and number, draws the thumbnail and the
     * buy-cost digits, and advances the timers.
     *
     * @return true when a draw failed, false otherwise
     */
    boolean Draw_Tier_Selected_Army_Image()
    {
	    // ScRt is the destination rectangle on screen and HsRt is the source cell inside a bitmap;
	    // both are reused for every draw below.
	    MYRECT ScRt, HsRt ;
        boolean r ;
        int Tier, ArmyNum ;

	    // A negative slot means no card is shown. This is a normal no-op, so it returns false
	    // rather than the error value.
	    if( m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy < 0 ) return false ;

	    ScRt = new MYRECT(); HsRt = new MYRECT() ;

        Tier = m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy].Tier ;
	    ArmyNum = m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy].ArmyNum ;

	    // Tier and ArmyNum are later used as one-based indices (Tier-1, ArmyNum-1) into the
	    // thumbnail and cost tables, so zero or negative values return before anything is drawn.
	    if( Tier <= 0 || ArmyNum <= 0 ) return false ;

	    //////////////////////////////////////////////////////
        ScRt.left	= 11 ;
        ScRt.right = 104;
        // Background cards are spaced 86 pixels per slot, starting at y 244; for example, slot 2
        // gives a top of 416 and a bottom of 509.
        ScRt.top	= 244 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 86) ;
        ScRt.bottom = ScRt.top + 93 ;

        r = MyDrawBitmap( m_pTier.Std_Bg, ScRt ) ;

        // Every failed draw follows the same pattern: set m_nGameState to 9000, log a message and
        // return true. The later steps, including the timer updates, are then skipped for that
        // frame.
        if( IsFailed( r ) == true )
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString( "Selected Army Background Number UI Draw Error" );
            return true ;
        }

	//////////////////////////////////////////////////////
	    ScRt.memset(0) ; HsRt.memset(0) ;

        // pick the animation frame and screen placement for the selected army type
        if( (Tier == 1) && (ArmyNum == 1) )
        {
 	        int AniCount ;

            // The frame holds at index 0 until AniTime reaches 1120 (1120/80 - 14 = 0), then
            // advances one frame per 80 ms. For example, AniTime 1500 gives 18 - 14 = 4, so the
            // source cell starts at x 340. The clamp holds frame 10 from 1920 until the 2000
            // reset.
            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 11 ) AniCount = 10 ;

            // Frames sit side by side in one horizontal strip, so frame n starts at n times the
            // cell width (85 here) and uses the full 87-pixel height.
            HsRt.left = 85 * AniCount ;
            HsRt.right = HsRt.left + 85 ;
            HsRt.top = 0 ; HsRt.bottom = 87 ;

	        ScRt.left = 36 ;
            ScRt.right = 121 ;
            // Sprites are spaced 87 pixels per slot from y 248, one pixel more per slot than the
            // background's 86.
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 87 ;

            // AniTime advances after the frame is chosen, so the frame drawn on this call reflects
            // the time before this step.
            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            // The timer is reset to 0 rather than reduced by the cycle length, so any overshoot
            // past 2000 is dropped and each cycle restarts with the idle frame 0.
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 2000 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 1) && (ArmyNum == 2) )
        {
            int AniCount ;

            // Same timing as the first army but with 12 frames (0 to 11). The last frame, reached
            // at AniTime 2000, shows for one 80 ms step before the 2080 reset.
            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 12 ) AniCount = 11 ;

            HsRt.left = 85 * AniCount ;
            HsRt.right = HsRt.left + 85 ;
            HsRt.top = 0 ; HsRt.bottom = 87 ;

	        ScRt.left = 36 ;
            ScRt.right = 121 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 87 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 2080 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 1) && (ArmyNum == 3) )
        {
            int AniCount ;

            // Only 3 frames here: the clamp is reached at AniTime 1280 (16 - 14 = 2) and held
            // until the 1600 reset.
            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 3 ) AniCount = 2 ;

            HsRt.left = 85 * AniCount ;
            HsRt.right = HsRt.left + 85 ;
            HsRt.top = 0 ; HsRt.bottom = 87 ;

	        ScRt.left = 36 ;
            ScRt.right = 121 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 87 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1600 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 1) && (ArmyNum == 4) )
        {
            int AniCount ;

            // Nine frames; index 8 is reached at 1760 (22 - 14) and held until the 1840 reset.
            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 9 ) AniCount = 8 ;

            HsRt.left = 85 * AniCount ;
            HsRt.right = HsRt.left + 85 ;
            HsRt.top = 0 ; HsRt.bottom = 87 ;

	        ScRt.left = 36 ;
            ScRt.right = 121 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 87 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1840 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 1) && (ArmyNum == 5) )
        {
            int AniCount ;

            // Six frames; index 5 runs from AniTime 1520 until the 1600 reset.
            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 6 ) AniCount = 5 ;

            HsRt.left = 85 * AniCount ;
            HsRt.right = HsRt.left + 85 ;
            HsRt.top = 0 ; HsRt.bottom = 87 ;

	        ScRt.left = 36 ;
            ScRt.right = 121 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 87 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1600 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 2) && (ArmyNum == 1) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 7 ) AniCount = 6 ;

            // This sprite uses a narrower, taller 66 by 110 cell, so the destination is 66 wide
            // and its top is raised 15 pixels.
            HsRt.left = 66 * AniCount ;
            HsRt.right = HsRt.left + 66 ;
            HsRt.top = 0 ; HsRt.bottom = 110 ;

	        ScRt.left = 36 ;
            ScRt.right = ScRt.left + 66 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) - 15 ;
            ScRt.bottom = ScRt.top + 110 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            // Seven frames reach index 6 at AniTime 1600 and hold it until the 1680 reset.
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1680 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 2) && (ArmyNum == 2) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 9 ) AniCount = 8 ;

            HsRt.left = 85 * AniCount ;
            HsRt.right = HsRt.left + 85 ;
            HsRt.top = 0 ; HsRt.bottom = 87 ;

	        ScRt.left = 36 ;
            ScRt.right = ScRt.left + 85 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 87 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1840 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 2) && (ArmyNum == 3) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 3 ) AniCount = 2 ;

            HsRt.left = 85 * AniCount ;
            HsRt.right = HsRt.left + 85 ;
            HsRt.top = 0 ; HsRt.bottom = 87 ;

	        ScRt.left = 36 ;
            ScRt.right = ScRt.left + 85 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 87 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1600 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 2) && (ArmyNum == 4) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 7 ) AniCount = 6 ;

            HsRt.left = 85 * AniCount ;
            HsRt.right = HsRt.left + 85 ;
            HsRt.top = 0 ; HsRt.bottom = 87 ;

	        ScRt.left = 36 ;
            ScRt.right = ScRt.left + 85 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 87 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1680 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 2) && (ArmyNum == 5) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            // Fourteen frames, the longest strip here; index 13 is reached at 2160 (27 - 14) and
            // held until 2240.
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 14 ) AniCount = 13 ;

            HsRt.left = 85 * AniCount ;
            HsRt.right = HsRt.left + 85 ;
            HsRt.top = 0 ; HsRt.bottom = 87 ;

	        ScRt.left = 36 ;
            ScRt.right = ScRt.left + 85 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 87 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 2240 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 3) && (ArmyNum == 1) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 6 ) AniCount = 5 ;

            // An 83 by 113 cell drawn at x 30 with its top raised 15 pixels. Every Tier 3 and Tier
            // 4 sprite uses x 30.
            HsRt.left = 83 * AniCount ;
            HsRt.right = HsRt.left + 83 ;
            HsRt.top = 0 ; HsRt.bottom = 113 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 83 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) - 15 ;
            ScRt.bottom = ScRt.top + 113 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1600 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 3) && (ArmyNum == 2) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 80 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 8 ) AniCount = 7 ;

            HsRt.left = 65 * AniCount ;
            HsRt.right = HsRt.left + 65 ;
            HsRt.top = 0 ; HsRt.bottom = 73 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 65 ;
            // This shorter 73-pixel cell is moved down 15 pixels instead of up.
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) + 15 ;
            ScRt.bottom = ScRt.top + 73 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1760 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 3) && (ArmyNum == 3) )
	    {
	        int AniCount ;

            // From here the step is 100 ms per frame, so frame 0 holds until 1400 (14 - 14 = 0).
            // For example, AniTime 1650 gives 16 - 14 = 2, which is source x 118.
            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 100 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 4 ) AniCount = 3 ;

            HsRt.left = 59 * AniCount ;
            HsRt.right = HsRt.left + 59 ;
            HsRt.top = 0 ; HsRt.bottom = 71 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 59 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) + 10 ;
            ScRt.bottom = ScRt.top + 71 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 2100 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 3) && (ArmyNum == 4) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 100 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 4 ) AniCount = 3 ;

            HsRt.left = 64 * AniCount ;
            HsRt.right = HsRt.left + 64 ;
            HsRt.top = 0 ; HsRt.bottom = 62 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 64 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) + 15 ;
            ScRt.bottom = ScRt.top + 62 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1800 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 3) && (ArmyNum == 5) )
	    {
            int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 100 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 6 ) AniCount = 5 ;

            HsRt.left = 52 * AniCount ;
            HsRt.right = HsRt.left + 52 ;
            HsRt.top = 0 ; HsRt.bottom = 103 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 52 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 103 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            // With a 3300 cycle and the last of 6 frames reached at 1900 (19 - 14 = 5), the final
            // frame holds for 1400 ms.
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 3300 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 4) && (ArmyNum == 1) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 100 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 6 ) AniCount = 5 ;

            HsRt.left = 69 * AniCount ;
            HsRt.right = HsRt.left + 69 ;
            HsRt.top = 0 ; HsRt.bottom = 91 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 69 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 91 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 2000 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 4) && (ArmyNum == 2) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 100 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 7 ) AniCount = 6 ;

            HsRt.left = 69 * AniCount ;
            HsRt.right = HsRt.left + 69 ;
            HsRt.top = 0 ; HsRt.bottom = 106 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 69 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 106 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 2100 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 4) && (ArmyNum == 3) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 100 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 4 ) AniCount = 3 ;

            HsRt.left = 74 * AniCount ;
            HsRt.right = HsRt.left + 74 ;
            HsRt.top = 0 ; HsRt.bottom = 84 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 74 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 84 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 2100 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 4) && (ArmyNum == 4) )
	    {
	        int AniCount ;

            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 100 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 4 ) AniCount = 3 ;

            HsRt.left = 57 * AniCount ;
            HsRt.right = HsRt.left + 57 ;
            HsRt.top = 0 ; HsRt.bottom = 91 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 57 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 91 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 1800 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }
        else if( (Tier == 4) && (ArmyNum == 5) )
	    {
	        int AniCount ;

            // Slowest timing: 150 ms per frame, frame 0 until 2100 (14 - 14 = 0), and index 7 from
            // 3150 (21 - 14) until the 3300 reset.
            AniCount = m_pDGData.m_UIbottomUserArmyInfo.AniTime / 150 - 14;
            if( AniCount < 0 ) AniCount = 0 ;
            else if( AniCount >= 8 ) AniCount = 7 ;

            HsRt.left = 95 * AniCount ;
            HsRt.right = HsRt.left + 95 ;
            HsRt.top = 0 ; HsRt.bottom = 88 ;

	        ScRt.left = 30 ;
            ScRt.right = ScRt.left + 95 ;
            ScRt.top = 248 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) ;
            ScRt.bottom = ScRt.top + 88 ;

            m_pDGData.m_UIbottomUserArmyInfo.AniTime += m_pDGData.m_nTimeTerm ;
            if( m_pDGData.m_UIbottomUserArmyInfo.AniTime >= 3300 ) m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
	    }

	//////////////////////////////////////////////////////
        r = MyDrawBitmap( m_pTier.ArmyThumbnail[Tier-1][ArmyNum-1], HsRt, ScRt );
        // The thumbnail draw uses the HsRt and ScRt set by the matching branch. A Tier and ArmyNum
        // pair outside these branches leaves both rectangles as zeroed by the memset above.
        if( IsFailed( r ) == true )
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString( "Selected Army Animation UI Draw Error" );
            return true ;
        }

        {

            char[] Buypoint ;
            // The cost is formatted as decimal text so each character can be mapped to a glyph
            // cell in Buy_font. Only the first entry of the army's info array supplies the cost.
            String resName = String.format( "%d", m_pDGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].Bye ) ;
            Buypoint = resName.toCharArray() ;


            // The font's two 15-pixel columns select the glyph variant: x 0 to 15 when
            // RetentionStar covers the cost, and x 15 to 30 when it does not.
            if( m_pDGData.m_GamePlayInfo.RetentionStar >= m_pDGData.m_BasicArmyInfo[Tier-1][ArmyNum-1][0].Bye )
            {
                HsRt.left = 0 ; HsRt.right = 15 ;
            }
            else
            {
                HsRt.left = 15 ; HsRt.right = 30 ;
            }

            ScRt.left = 6 ;
            ScRt.right = 21 ;

            int len = Buypoint.length ;

            // Digits are walked from the last character, so the units digit is placed first at the
            // lowest position and each earlier digit goes 12 pixels higher.
            for( int ii = len - 1; ii >= 0; ii-- )
            {
                // Only characters 0 to 9 are drawn. Any other character, such as a minus sign, is
                // skipped and its position is left empty, because placement depends on the index
                // alone.
                if( (Buypoint[ii] >= '1' && Buypoint[ii] <= '9') || (Buypoint[ii] == '0') )
                {
                    // Glyphs are stacked vertically in the font bitmap at 12 pixels each, so digit
                    // d starts at row 12 * d; for example, '7' uses rows 84 to 96.
                    HsRt.top = 12 * (Buypoint[ii] - '0') ;
                    HsRt.bottom = HsRt.top + 12 ;

                    // Example with cost 25 in slot 0: '5' (ii 1) goes to top 313 and '2' (ii 0) to
                    // 313 - 12 = 301, so the number reads top to bottom in a column at x 6.
                    ScRt.top = 313 + (m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy * 87) - (12 * (len-1-ii)) ;
                    ScRt.bottom = ScRt.top + 12 ;

                    // A nonzero result from Check_Blt_Image_Size skips that digit silently instead
                    // of treating it as an error.
                    if( Check_Blt_Image_Size( HsRt, ScRt ) == 0 )
                    {
                        r = MyDrawBitmap( m_pTier.Buy_font, HsRt, ScRt ) ;
                        if( IsFailed( r ) == true )
                        {
                            m_pDGData.m_nGameState = 9000;
                            OutputDebugString( "Selected Army buy Number UI Draw Error" );
                            return true ;
                        }
                    }
                }

            }
        }

        // ShowTime is tested before it is increased, so the selection is cleared on the first call
        // after it reaches 5000. Clearing SelectedArmy makes later calls return at the first check
        // until a non-negative slot is set again.
        if( m_pDGData.m_UIbottomUserArmyInfo.ShowTime >= 5000 )
        {
            m_pDGData.m_UIbottomUserArmyInfo.SelectedArmy = -1 ;
            // AniTime is reset as well, so the next card shown starts from frame 0 at the
            // beginning of its cycle.
            m_pDGData.m_UIbottomUserArmyInfo.AniTime = 0 ;
            m_pDGData.m_UIbottomUserArmyInfo.ShowTime = 0 ;
        }
        else
        {
            m_pDGData.m_UIbottomUserArmyInfo.ShowTime += m_pDGData.m_nTimeTerm ;
        }

	    // False means no draw failed, the same result the early no-op returns give.
	    return false;
    }

}
