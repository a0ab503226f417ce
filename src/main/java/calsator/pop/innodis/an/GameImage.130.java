/*
 * Draws animated army sprites on the map grid. For each army it picks a source frame in a
 * horizontal sprite strip and places it on screen by its block row and floor column, shifted up by
 * the scrolled map top. Each call draws one frame, then advances the army's AniTime by the shared
 * frame interval, so repeated calls play the animation. When a blit fails, game state is set to
 * 9000 and the method returns true; false means keep going.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    ARMY_IMAGE[][][] m_pArmy;
    COMMON_IMAGE m_pCommonImage;
    /**
     * Shared game data whose per-block army records both methods read and update in place.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /* Plays the creation effect over a tier 3, type 1 army; the army itself appears from the third frame on. */
    boolean Draw_Army_3_1_Create_Effect(int BlockNum, int Floor) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

        // Frame index is AniTime divided by 80, clamped to 0..7, giving eight effect frames; for
        // example, AniTime 250 selects frame 3.
        int AniNum = this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if (AniNum < 0)
            AniNum = 0;
        else if (AniNum >= 8)
            AniNum = 7;

        // Frame 2 starts at AniTime 160. Only the first 70x61 cell of the stand-by strip is drawn
        // here, 5 pixels below the block's top.
        if (AniNum >= 2) {
            HsRt.left = 0;
            HsRt.right = 70;
            HsRt.top = 0;
            HsRt.bottom = 61;
            ScRt.left = Floor * 70 + 113;
            ScRt.right = ScRt.left + 70;
            ScRt.top = BlockNum * 70 - this.m_pDGData.m_nShowMapTop + 5;
            ScRt.bottom = ScRt.top + 61;
            // The blit runs only when Check_Blt_Image_Size returns 0. Any other result skips this
            // draw without reporting an error.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                // Tier, ArmyNum and UpgradeNum are 1-based, so each is reduced by one to index
                // m_pArmy.
                r = MyDrawBitmap(this.m_pArmy[this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].StandBy, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Tier 3 Army 1 StandBy Image Error");
                    return true;
                }
            }
        }

        // Effect frames are 111x167. Frame 3 starts at x 333. The frame is drawn 49 pixels above
        // the block top, so it overhangs the army.
        HsRt.left = AniNum * 111;
        HsRt.right = HsRt.left + 111;
        HsRt.top = 0;
        HsRt.bottom = 167;
        ScRt.left = Floor * 70 + 113;
        ScRt.right = ScRt.left + 111;
        ScRt.top = BlockNum * 70 - 49 - this.m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 167;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            r = MyDrawBitmap(this.m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army Create Effect Error");
                return true;
            }
        }

        // The clock is advanced after drawing, so this call shows the frame for the time before
        // the increment.
        this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += this.m_pDGData.m_nTimeTerm;
        // Effect finished: switch the army to its stand-by state
        if (this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640) {
            this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
            this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
        }
        return false;
    }

    boolean Draw_Army_3_1_StandBy_Image(int BlockNum, int Floor) {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Left = 0;
        int Add_Top = 0;

        // Frame size and screen offset depend on the upgrade level
        switch (this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum) {
            case 1:
                Image_Width = 70;
                Image_Height = 61;
                Add_Left = 0;
                Add_Top = 5;
                break;
            case 2:
                Image_Width = 76;
                Image_Height = 74;
                Add_Left = 0;
                Add_Top = -2;
                break;
            case 3:
                Image_Width = 77;
                Image_Height = 75;
                Add_Left = -1;
                Add_Top = -3;
                break;
        }

        // Six frames of 80 each; the cycle wraps at 480, which is 6 x 80.
        int AniNum = this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if (AniNum < 0)
            AniNum = 0;
        else if (AniNum >= 6)
            AniNum = 5;

        HsRt.left = AniNum * Image_Width;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = Image_Height;
        ScRt.left = Floor * 70 + 113 + Add_Left;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.top = BlockNum * 70 + Add_Top - this.m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(this.m_pArmy[this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].StandBy, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 3 - 1 StandBy Error");
                return true;
            }
        }

        this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += this.m_pDGData.m_nTimeTerm;
        // Resetting to 0 instead of subtracting 480 drops any overshoot past the cycle end.
        if (this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 480)
            this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

        // The gauge and stun overlays are positioned from ScRt. ScRt is computed even when the
        // army blit was skipped.
        if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt)) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }
        // The && short-circuits, so the stun effect is drawn only while Mon_StunTime is positive.
        if (this.m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
                && Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt)) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }
        return false;
    }

}
