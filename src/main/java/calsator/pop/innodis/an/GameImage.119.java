/*
 * Draws tier-4 army units on a scrolling grid map, once per frame, from sprite sheets. Each
 * routine reads one unit record at m_BlockInfo[BlockNum].MapArmy[Floor]. It builds a source
 * rectangle on a sheet (HsRt) and a screen rectangle (ScRt) from the column Floor, the row
 * BlockNum and the scroll offset m_nShowMapTop, and blits only when Check_Blt_Image_Size returns
 * 0. Any failed draw sets m_nGameState to 9000 and returns true; otherwise the unit's AniTime
 * grows by m_nTimeTerm and the routine returns false. The create-effect routines set State to 3
 * and zero AniTime after 640 time units, so the next stage starts its timer from zero.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

    /**
     * Shared game data that every routine here reads and writes: unit records, scroll offset,
     * frame time step and the game state code.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Indexed as [Tier-1][ArmyNum-1][UpgradeNum-1], so those unit fields are 1-based; a zero in
     * any of them throws ArrayIndexOutOfBoundsException.
     */
    ARMY_IMAGE[][][] m_pArmy;
    /**
     * Holds Small_Army_Create_Effect, the effect sheet shared by all four create-effect routines.
     */
    COMMON_IMAGE m_pCommonImage;

    /**
     * Plays the eight-frame creation effect for tier-4 army 1 and shows the unit's first standby
     * frame underneath once the effect is under way.
     */
    boolean Draw_Army_4_1_Create_Effect(int BlockNum, int Floor) {
        boolean nRet;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // Frame index is 80 time units per frame, clamped to 0..7; AniTime 250 gives frame 3, and
        // 700 gives 8, which clamps to 7.
        int EffectNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if (0 > EffectNum) {
            EffectNum = 0;
        } else {

            if (8 <= EffectNum) {
                EffectNum = 7;
            }
        }

        // From frame 2 (AniTime 160 or more) the unit is drawn before the effect, so the effect is
        // painted over it.
        if (2 <= EffectNum) {
            HsRt.left = 0;
            HsRt.right = 72;
            HsRt.top = 0;
            HsRt.bottom = 92;

            // The 72x92 size and the -2/-1 offsets match the UpgradeNum 1 case in
            // Draw_Army_4_1_StandBy_Image, so the unit does not jump when it switches to standby.
            ScRt.left = (70 * Floor) + 113 - 2;
            ScRt.right = ScRt.left + 72;

            ScRt.top = ((70 * BlockNum) - m_pDGData.m_nShowMapTop) - 1;
            ScRt.bottom = ScRt.top + 92;

            // A nonzero result skips only this blit; the effect is still drawn and the timer still
            // advances.
            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                nRet = MyDrawBitmap(m_pArmy[
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);

                if (IsFailed(nRet)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Tier 4 Army 1 StandBy Image Error");
                    return true;
                }
            }
        }
        // Effect frames sit side by side, 111 pixels wide, on one strip; frame 3 reads x 333 to
        // 444.
        HsRt.left = EffectNum * 111;
        HsRt.right = HsRt.left + 111;
        HsRt.top = 0;
        HsRt.bottom = 167;

        ScRt.left = (70 * Floor) + 113;
        ScRt.right = ScRt.left + 111;

        // The 167-pixel effect starts 49 pixels above the row's top, so it rises above the
        // 70-pixel cell.
        ScRt.top = ((70 * BlockNum) - 49) - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 167;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            nRet = MyDrawBitmap(m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);

            if (IsFailed(nRet)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army Create Effect Error");
                return true;
            }
        }

        // This is reached only if no draw failed. The 640 limit equals 8 frames of 80, so the last
        // frame gets its full time before State becomes 3.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        if (640 <= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
        }


        return false;
    }

    /**
     * Same sequence as Draw_Army_4_1_Create_Effect for army 2; only the standby frame size (69x94)
     * and its offsets (0, -6) differ.
     */
    boolean Draw_Army_4_2_Create_Effect(int BlockNum, int Floor) {
        boolean nRet;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int EffectNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if (0 > EffectNum) {
            EffectNum = 0;
        } else {

            if (8 <= EffectNum) {
                EffectNum = 7;
            }
        }

        // The standby image appears from effect frame 2 onward, drawn first so the effect covers
        // it.
        if (2 <= EffectNum) {

            HsRt.left = 0;
            HsRt.right = 69;
            HsRt.top = 0;
            HsRt.bottom = 94;
            ScRt.left = (70 * Floor) + 113;
            ScRt.right = ScRt.left + 69;
            ScRt.top = ((70 * BlockNum) - m_pDGData.m_nShowMapTop) - 6;
            ScRt.bottom = ScRt.top + 94;

            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                nRet = MyDrawBitmap(m_pArmy[
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);

                if (IsFailed(nRet)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Tier 4 Army 2 StandBy Image Error");
                    return true;
                }
            }
        }
        HsRt.left = EffectNum * 111;
        HsRt.right = HsRt.left + 111;
        HsRt.top = 0;
        HsRt.bottom = 167;

        ScRt.left = (70 * Floor) + 113;
        ScRt.right = ScRt.left + 111;

        ScRt.top = (70 * BlockNum) - 49 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 167;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            nRet = MyDrawBitmap(m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);

            if (IsFailed(nRet)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army Create Effect Error");
                return true;
            }
        }

        // The timer advances only when both draws succeeded or were skipped; a failure returns
        // before this point.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        if (640 <= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
        }


        return false;
    }

    /**
     * Same sequence as Draw_Army_4_1_Create_Effect for army 3, with an 83x70 standby frame shifted
     * 7 left and 4 up.
     */
    boolean Draw_Army_4_3_Create_Effect(int BlockNum, int Floor) {
        boolean nRet;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        int EffectNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if (0 > EffectNum) {
            EffectNum = 0;
        } else {

            if (8 <= EffectNum) {
                EffectNum = 7;
            }
        }

        if (2 <= EffectNum) {

            HsRt.left = 0;
            HsRt.right = 83;
            HsRt.top = 0;
            HsRt.bottom = 70;
            ScRt.left = (70 * Floor) + 113 - 7;
            ScRt.right = ScRt.left + 83;
            ScRt.top = ((70 * BlockNum) - m_pDGData.m_nShowMapTop) - 4;
            ScRt.bottom = ScRt.top + 70;

            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                nRet = MyDrawBitmap(m_pArmy[
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);

                if (IsFailed(nRet)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Tier 4 Army 3 StandBy Image Error");
                    return true;
                }
            }
        }
        HsRt.left = EffectNum * 111;
        HsRt.right = HsRt.left + 111;
        HsRt.top = 0;
        HsRt.bottom = 167;

        ScRt.left = (70 * Floor) + 113;
        ScRt.right = ScRt.left + 111;

        ScRt.top = (70 * BlockNum) - 49 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 167;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            nRet = MyDrawBitmap(m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);

            if (IsFailed(nRet)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army Create Effect Error");
                return true;
            }
        }

        // Once AniTime reaches 640 the unit leaves the effect stage with its timer reset to zero.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        if (640 <= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
        }
        return false;
    }

    /**
     * Same sequence as Draw_Army_4_1_Create_Effect for army 5, with a 106x95 standby frame shifted
     * 12 up.
     */
    boolean Draw_Army_4_5_Create_Effect(int BlockNum, int Floor) {
        boolean nRet;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        int EffectNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if (0 > EffectNum) {
            EffectNum = 0;
        } else {

            if (8 <= EffectNum) {
                EffectNum = 7;
            }
        }

        if (2 <= EffectNum) {

            HsRt.left = 0;
            HsRt.right = 106;
            HsRt.top = 0;
            HsRt.bottom = 95;
            ScRt.left = (70 * Floor) + 113;
            ScRt.right = ScRt.left + 106;
            ScRt.top = ((70 * BlockNum) - m_pDGData.m_nShowMapTop) - 12;
            ScRt.bottom = ScRt.top + 95;

            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                nRet = MyDrawBitmap(m_pArmy[
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][
                        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);

                if (IsFailed(nRet)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Tier 4 Army 5 StandBy Image Error");
                    return true;
                }
            }
        }
        HsRt.left = EffectNum * 111;
        HsRt.right = HsRt.left + 111;
        HsRt.top = 0;
        HsRt.bottom = 167;

        ScRt.left = (70 * Floor) + 113;
        ScRt.right = ScRt.left + 111;

        ScRt.top = (70 * BlockNum) - 49 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 167;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            nRet = MyDrawBitmap(m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);

            if (IsFailed(nRet)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army Create Effect Error");
                return true;
            }
        }

        // Same 640-unit length as the other create effects, because all of them use the shared
        // 8-frame strip.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        if (640 <= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
        }
        return false;
    }

    /**
     * Draws the looping six-frame standby animation for tier-4 army 1, then its HP gauge and,
     * while stunned, its stun effect; the gauge and stun effect are positioned from the standby
     * rectangle.
     */
    boolean Draw_Army_4_1_StandBy_Image(int BlockNum, int Floor) {
        boolean nRet;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        int Add_Left = 0;
        int Add_Top = 0;
        int Image_Width = 0;
        int Image_Height = 0;

        // Frame size and offsets depend on UpgradeNum. Any value other than 1 to 3 leaves width,
        // height and offsets at 0, giving an empty rectangle; the index into m_pArmy would also
        // fail.
        if (1 == m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum) {
            Image_Width = 72;
            Image_Height = 92;
            Add_Left = -2;
            Add_Top = -1;
        } else {

            if (2 == m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum) {
                Image_Width = 74;
                Image_Height = 97;
                Add_Left = -3;
                Add_Top = -6;

            } else {
                if (3 == m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum) {
                    Image_Width = 74;
                    Image_Height = 97;
                    Add_Left = -3;
                    Add_Top = -10;

                }
            }
        }


        // Six frames of 80 time units, clamped to 0..5.
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if (0 > AniNum) {
            AniNum = 0;
        } else {

            if (6 <= AniNum) {
                AniNum = 5;
            }
        }

        // Frames lie in a horizontal strip; with UpgradeNum 2 (width 74), frame 4 reads x 296 to
        // 370.
        HsRt.left = AniNum * Image_Width;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = Image_Height;

        // Add_Top moves the taller upgrade images up, so their bottom edges sit near the same
        // line: 92-1 = 91, 97-6 = 91, 97-10 = 87.
        ScRt.left = (70 * Floor) + 113 + Add_Left;
        ScRt.right = ScRt.left + Image_Width;

        ScRt.top = ((70 * BlockNum) + Add_Top) - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            nRet = MyDrawBitmap(m_pArmy[
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][
                    m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);

            if (IsFailed(nRet)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 4 - 1 StandBy Error");
                return true;
            }
        }

        // The loop resets at 480, six frames of 80. A large m_nTimeTerm can overshoot the limit,
        // but the value is still reset to 0.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;

        if (480 <= m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime) {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
        }

        // ScRt is computed even when the blit was skipped, so the gauge is positioned relative to
        // where the unit would be.
        if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt)) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        // The stun effect is drawn only while Mon_StunTime is positive; a zero or negative value
        // skips it.
        if (0 < m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime) {

            if (Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt)) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }

        return false;
    }


}
