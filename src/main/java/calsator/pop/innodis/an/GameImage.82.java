/*
 * Draws the animation frames for bomb army units and for heal/defend items, and loads the item
 * card images. Each draw method reads one entry of a GameData array and picks a frame from that
 * entry's AniTime. It picks a source rectangle inside a sprite strip and a screen rectangle
 * shifted up by m_nShowMapTop, then blits only when Check_Blt_Image_Size returns 0. After drawing,
 * it advances AniTime by m_nTimeTerm and, at fixed thresholds, moves the entry to its next State
 * or clears it. A true return means failure, and callers are expected to have set m_nGameState to
 * 9000.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.BOMB_ARMY_IMAGE;
import calsator.pop.innodis.an.struct.ITEM_CATD_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Holds no timing of its own: every animation counter lives in the GameData entries, so calling a
 * draw method twice in one frame advances that entry twice.
 */
public class GameImage {
    /**
     * Shared game state singleton; the per-bomb and per-item info arrays, the frame delta
     * m_nTimeTerm and the map scroll m_nShowMapTop are all read from here.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Indexed by Tier - 1, so a bomb entry's Tier must be at least 1 whenever one of its draw
     * methods runs.
     */
    BOMB_ARMY_IMAGE[] m_pBombArmyImage;
    ITEM_CATD_IMAGE m_pItemCardImage;

    /**
     * Two 59x59 frames side by side. AniTime 0..79 shows frame 0 and 80..159 shows frame 1. At 160
     * the entry is switched to State 5 and its attack is resolved.
     */
    boolean Draw_Bomb_Army_1_Explosion_Image(int BombIndex) {
        boolean result = false;
        int AniNum;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        if ((m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 80) <= 0)
            AniNum = 0;
        else
            AniNum = 1;

        HsRt.left = AniNum * 59;
        HsRt.right = HsRt.left + 59;
        HsRt.top = 0;
        HsRt.bottom = 59;
        // Subtracting 30 centres the 59-pixel frame on nX, nY.
        ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 30);
        ScRt.right = ScRt.left + 59;
        ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY - 30 - m_pDGData.m_nShowMapTop);
        ScRt.bottom = ScRt.top + 59;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(m_pBombArmyImage[(m_pDGData.m_MapBombArmyInof[BombIndex].Tier) - 1].Explosion, HsRt, ScRt);
            // On a draw failure, returns before AniTime advances, so the entry stays frozen on
            // this frame.
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Bomb Army 1 Explosion Move End Error");

                return true;
            }
        }

        m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 160) {
            m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
            m_pDGData.m_MapBombArmyInof[BombIndex].State = 5;

            // Runs after State is set to 5, so Check_Attack_MapBomb sees the entry already in its
            // next state.
            m_pDGData.Check_Attack_MapBomb(BombIndex);
        }

        return result;
    }

    boolean Draw_Bomb_Army_1_Explosion_Effect_Image(int BombIndex) {
        boolean result = false;
        int AniNum;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // Eight 91x144 frames of 50 ms each, clamped to 0..7. For example, AniTime 230 gives
        // 230/50 = 4 and a source x of 364; from 350 until the 400 cutoff it stays on frame 7.
        AniNum = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 50;
        if (AniNum <= 0)
            AniNum = 0;
        else if (AniNum >= 8)
            AniNum = 7;

        HsRt.left = AniNum * 91;
        HsRt.right = HsRt.left + 91;
        HsRt.top = 0;
        HsRt.bottom = 144;
        // Placed by grid cell rather than by nX, nY: Floor 2 gives a left edge of 2*70+113 = 253,
        // and the top is Target_Block*70 - 35, scrolled.
        ScRt.left = (m_pDGData.m_MapBombArmyInof[BombIndex].Floor * 70) + 113;
        ScRt.right = ScRt.left + 91;
        ScRt.top = (m_pDGData.m_MapBombArmyInof[BombIndex].Target_Block * 70) - 35 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 144;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(m_pBombArmyImage[(m_pDGData.m_MapBombArmyInof[BombIndex].Tier) - 1].Explosion_Effect, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Bomb Army 1 Explosion Effect Error");

                return true;
            }
        }

        m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 400) {
            m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
            // memset(0) clears the whole entry, including Tier, which frees the slot for reuse by
            // the search in Draw_Bomb_Army_2_Count_Image.
            m_pDGData.m_MapBombArmyInof[BombIndex].memset(0);
        }
        return result;
    }

    /**
     * Uses the same two-frame 59x59 geometry as the explosion method and draws from the Explosion
     * strip too. It loops AniTime back to 0 at 160 without changing State, so it can be called
     * indefinitely.
     */
    boolean Draw_Bomb_Army_1_Move_Image(int BombIndex) {
        boolean result = false;
        int AniNum;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        if ((m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 80) <= 0)
            AniNum = 0;
        else
            AniNum = 1;

        HsRt.left = AniNum * 59;
        HsRt.right = HsRt.left + 59;
        HsRt.top = 0;
        HsRt.bottom = 59;
        ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 30);
        ScRt.right = ScRt.left + 59;
        ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY - 30 - m_pDGData.m_nShowMapTop);
        ScRt.bottom = ScRt.top + 59;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(m_pBombArmyImage[(m_pDGData.m_MapBombArmyInof[BombIndex].Tier) - 1].Explosion, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Bomb Army 1 Move Error");

                return true;
            }
        }

        m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 160) {
            m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
        }

        return result;
    }

    /**
     * Draws three layers for a lit bomb, then burns its fuse: a flickering wick spark, a 7-frame
     * body, and a countdown digit. When WickTime falls to 500 or below, it detonates the bomb.
     */
    boolean Draw_Bomb_Army_2_Count_Image(int BombIndex) {
        int BombAniNum, Del_Y, AniNum;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int wickTime = m_pDGData.m_MapBombArmyInof[BombIndex].WickTime;
        // AniTime wraps at 840 = 7*120, so the body cycles through frames 0..6 at 120 ms each.
        BombAniNum = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 120;
        if (BombAniNum <= 0)
            BombAniNum = 0;
        else if (BombAniNum >= 7)
            BombAniNum = 6;

        // The spark moves up and left as the fuse shortens. WickTime 2600 gives 7 - 5 = 2, so it
        // shifts by 2 pixels, and any WickTime of 3500 or more gives 0.
        Del_Y = 7 - m_pDGData.m_MapBombArmyInof[BombIndex].WickTime / 500;
        if (Del_Y <= 0)
            Del_Y = 0;
        else if (Del_Y >= 7)
            Del_Y = 7;

        // Toggles between the two 24x24 spark frames every 20 ms of AniTime.
        if ((m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 20) % 2 == 0) {
            HsRt.left = 0;
            HsRt.right = 24;
        } else {
            HsRt.left = 24;
            HsRt.right = 48;
        }

        HsRt.top = 0;
        HsRt.bottom = 24;

        // The wick x offset follows the body frame: 45 for frame 0, 42 for odd frames and 36 for
        // even frames, so the spark stays on the fuse tip as the body sways.
        if (BombAniNum == 0)
            ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 15 + 45 - Del_Y);
        else if ((BombAniNum == 1) || (BombAniNum == 3) || (BombAniNum == 5))
            ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 15 + 42 - Del_Y);
        else if ((BombAniNum == 2) || (BombAniNum == 4) || (BombAniNum == 6))
            ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 15 + 36 - Del_Y);

        ScRt.right = ScRt.left + 24;
        ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY + 10 - Del_Y - m_pDGData.m_nShowMapTop);
        ScRt.bottom = ScRt.top + 24;

        boolean r;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            r = MyDrawBitmap(m_pBombArmyImage[(m_pDGData.m_MapBombArmyInof[BombIndex].Tier) - 1].Wick, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Bomb Army 2 Wick Error");
                return true;
            }
        }

        HsRt.left = BombAniNum * 74;
        HsRt.right = HsRt.left + 74;
        HsRt.top = 0;
        HsRt.bottom = 80;

        ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 15);
        ScRt.right = ScRt.left + 74;
        ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY - 53 - m_pDGData.m_nShowMapTop);
        ScRt.bottom = ScRt.top + 80;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            r = MyDrawBitmap(m_pBombArmyImage[(m_pDGData.m_MapBombArmyInof[BombIndex].Tier) - 1].StandBy, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Bomb Army 2 Error");
                return true;
            }
        }


        // Each second of WickTime maps to four digit frames: num is 3 for the last 100 ms of each
        // thousand, 2 and 1 for the two before, and 0 otherwise. For example, WickTime 2850 gives
        // num 2 plus 2*4, so AniNum is 10 and the source x is 340.
        int num = m_pDGData.m_MapBombArmyInof[BombIndex].WickTime % 1000;
        if (num >= 900) {
            num = 3;
        } else if (num < 900 && num >= 800) {
            num = 2;
        } else if (num < 800 && num >= 700) {
            num = 1;
        } else {
            num = 0;
        }
        AniNum = num + (m_pDGData.m_MapBombArmyInof[BombIndex].WickTime / 1000) * 4;
        if (AniNum <= 0) {
            AniNum = 0;
        } else if (AniNum >= 16) {
            AniNum = 15;
        }

        HsRt.left = AniNum * 34;
        HsRt.right = HsRt.left + 34;
        HsRt.top = 0;
        HsRt.bottom = 19;
        ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 10);
        ScRt.right = ScRt.left + 34;
        ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY - 24 - m_pDGData.m_nShowMapTop);
        ScRt.bottom = ScRt.top + 19;

        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            r = MyDrawBitmap(m_pBombArmyImage[(m_pDGData.m_MapBombArmyInof[BombIndex].Tier) - 1].TimeNum, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Bomb Army 1 TimeNum Error");
                return true;
            }
        }

        m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 840)
            m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;

        // Subtracting m_nTimeTerm twice means the fuse burns at double the frame time, so a
        // WickTime of 3000 lasts about 1250 ms before reaching the 500 cutoff.
        m_pDGData.m_MapBombArmyInof[BombIndex].WickTime -= m_pDGData.m_nTimeTerm;
        m_pDGData.m_MapBombArmyInof[BombIndex].WickTime -= m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapBombArmyInof[BombIndex].WickTime <= 500) {
            int i;
            m_pDGData.m_MapBombArmyInof[BombIndex].WickTime = 0;
            m_pDGData.m_MapBombArmyInof[BombIndex].AniTime = 0;
            // State is set before the copy below, so the duplicate entry inherits these reset
            // timers and then has its State overwritten to 4.
            m_pDGData.m_MapBombArmyInof[BombIndex].State = 5;
            // Copies the detonating bomb into the first of the 50 slots whose Tier is 0 or less.
            // The search stops after the first copy; if every slot is in use, no copy is made.
            for (i = 0; i < 50; i++) {
                if (m_pDGData.m_MapBombArmyInof[i].Tier > 0)
                    continue;
                m_pDGData.m_MapBombArmyInof[i].set(m_pDGData.m_MapBombArmyInof[BombIndex]);
                m_pDGData.m_MapBombArmyInof[i].State = 4;
                {
                    // Loading_Bom_Army_Image returning true is treated as failure; the game state
                    // goes to 9000 and true is returned before the attack is checked.
                    if (Loading_Bom_Army_Image(m_pDGData.m_MapBombArmyInof[BombIndex].Tier - 1)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
                break;
            }
            // Attack resolution and the follow-up Add_Map_Bomb_Army_Info(-1, -1, BombIndex) call
            // both run only after any duplicate has been created.
            m_pDGData.Check_Attack_MapBomb(BombIndex);
            m_pDGData.Add_Map_Bomb_Army_Info(-1, -1, BombIndex);
            // Calls Loading_Bom_Army_Image once for each of Attack_Rang*2 steps; an Attack_Rang of
            // 0 or less skips the loop.
            for (i = 0; i < (m_pDGData.m_MapBombArmyInof[BombIndex].Attack_Rang * 2); i++)
                if (Loading_Bom_Army_Image(m_pDGData.m_MapBombArmyInof[BombIndex].Tier - 1)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
        }

        return false;
    }

    /**
     * Five 87x256 frames of 50 ms each, clamped to 0..4. The tall frame is centred vertically on
     * nY by the -128 offset. At 250 ms memset(0) frees the slot, so no separate state change is
     * needed.
     */
    boolean Draw_Bomb_Army_2_Explosion_Image(int BombIndex) {
        boolean result = false;
        int AniNum;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        AniNum = m_pDGData.m_MapBombArmyInof[BombIndex].AniTime / 50;
        if (AniNum <= 0) {
            AniNum = 0;
        } else if (AniNum >= 5) {
            AniNum = 4;
        }

        HsRt.left = AniNum * 87;
        HsRt.right = HsRt.left + 87;
        HsRt.top = 0;
        HsRt.bottom = 256;
        ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 15);
        ScRt.right = ScRt.left + 87;
        ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY - 128 - m_pDGData.m_nShowMapTop);
        ScRt.bottom = ScRt.top + 256;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(m_pBombArmyImage[(m_pDGData.m_MapBombArmyInof[BombIndex].Tier) - 1].Explosion, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Bomb Army 2 Explosion Error");

                return true;
            }
        }

        m_pDGData.m_MapBombArmyInof[BombIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_MapBombArmyInof[BombIndex].AniTime >= 250) {
            m_pDGData.m_MapBombArmyInof[BombIndex].memset(0);
        }
        return result;
    }

    /**
     * Draws a single static 33x33 frame centred on nX, nY and leaves AniTime untouched. Any
     * movement must come from whoever updates nX and nY.
     */
    boolean Draw_Bomb_Army_2_Move_Image(int BombIndex) {
        boolean result = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        HsRt.left = 0;
        HsRt.right = 33;
        HsRt.top = 0;
        HsRt.bottom = 33;
        ScRt.left = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nX - 16);
        ScRt.right = ScRt.left + 33;
        ScRt.top = (int) (m_pDGData.m_MapBombArmyInof[BombIndex].nY - 16 - m_pDGData.m_nShowMapTop);
        ScRt.bottom = ScRt.top + 33;
        if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
            boolean r = MyDrawBitmap(m_pBombArmyImage[(m_pDGData.m_MapBombArmyInof[BombIndex].Tier) - 1].Explosion_Move, HsRt, ScRt);
            if (IsFailed(r)) {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Bomb Army 2 Explosion Move Error");

                // Unlike the other draw methods, a failure here sets result rather than returning
                // early; the outcome returned is the same.
                result = true;
            }
        }

        return result;
    }

    /**
     * Drops the references to all seven item card images so they can be reloaded; fields that are
     * already null are left as they are.
     */
    void FreeSurface_ItemCard_Image() {
        if (m_pItemCardImage.Heal_Defend_Item != null)
            m_pItemCardImage.Heal_Defend_Item = null;
        if (m_pItemCardImage.Army_Card != null)
            m_pItemCardImage.Army_Card = null;
        if (m_pItemCardImage.Heal_Defend_Item_Click_Effect != null)
            m_pItemCardImage.Heal_Defend_Item_Click_Effect = null;
        if (m_pItemCardImage.Army_Card_Get_Effect != null)
            m_pItemCardImage.Army_Card_Get_Effect = null;
        if (m_pItemCardImage.Army_Card_Click != null)
            m_pItemCardImage.Army_Card_Click = null;
        if (m_pItemCardImage.Army_Card_Move != null)
            m_pItemCardImage.Army_Card_Move = null;
        if (m_pItemCardImage.Army_Card_Click_Effect != null)
            m_pItemCardImage.Army_Card_Click_Effect = null;
    }

    /**
     * Returns false only when all six images load. The loads are nested, so the first failed load
     * skips all later ones and leaves them null.
     */
    boolean Loading_Item_CardMove_Image() {
        boolean result = true;

        // Because every field has just been cleared, each null check below always passes and every
        // image is reloaded on each call.
        FreeSurface_ItemCard_Image();
        if (m_pItemCardImage.Heal_Defend_Item == null)
            m_pItemCardImage.Heal_Defend_Item = Loading_Image_And_Change_Bmp_Image(R.drawable.heal_defend_item);
        if (m_pItemCardImage.Heal_Defend_Item != null) {
            if (m_pItemCardImage.Heal_Defend_Item_Click_Effect == null)
                m_pItemCardImage.Heal_Defend_Item_Click_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.heal_defend_item_click_effect);
            if (m_pItemCardImage.Heal_Defend_Item_Click_Effect != null) {
                if (m_pItemCardImage.Army_Card_Get_Effect == null)
                    m_pItemCardImage.Army_Card_Get_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.item_card_get_effect);
                if (m_pItemCardImage.Army_Card_Get_Effect != null) {
                    if (m_pItemCardImage.Army_Card_Click == null)
                        m_pItemCardImage.Army_Card_Click = Loading_Image_And_Change_Bmp_Image(R.drawable.item_card_click);
                    if (m_pItemCardImage.Army_Card_Click != null) {
                        if (m_pItemCardImage.Army_Card_Move == null)
                            m_pItemCardImage.Army_Card_Move = Loading_Image_And_Change_Bmp_Image(R.drawable.item_card_click_move);
                        if (m_pItemCardImage.Army_Card_Move != null) {
                            if (m_pItemCardImage.Army_Card_Click_Effect == null)
                                m_pItemCardImage.Army_Card_Click_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.item_card_effect);
                            if (m_pItemCardImage.Army_Card_Click_Effect != null)
                                result = false;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Walks all 15 heal/defend item slots, skipping those with Type 0 or less. It dispatches on
     * State 1, 2 or 3 to the matching draw method; other states draw nothing. The first failure
     * stops the loop and returns true, and a full pass returns false.
     */
    boolean Draw_Heal_Defend_Item_Image() {
        boolean result = true;

        for (int i = 0; i < 15; i++) {
            if (m_pDGData.m_HealDefend_Item_Info[i].Type <= 0) continue;

            if (m_pDGData.m_HealDefend_Item_Info[i].State == 1) {
                if (Draw_Heal_Defend_Item_Create_Image(i)) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            } else if (m_pDGData.m_HealDefend_Item_Info[i].State == 2) {
                if (Draw_Heal_Defend_Item_Ready_Image(i)) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            } else if (m_pDGData.m_HealDefend_Item_Info[i].State == 3) {
                if (Draw_Heal_Defend_Item_Click_Image(i)) {
                    m_pDGData.m_nGameState = 9000;
                    return result;
                }
            }
        }

        return false;
    }

    /**
     * Grows the item icon from its centre as it appears. The source frame is picked by Type, so
     * Type 3 reads x 120..180 of the 60-pixel-wide strip.
     */
    boolean Draw_Heal_Defend_Item_Create_Image(int ItemIndex) {
        boolean result = false;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        HsRt.left = (m_pDGData.m_HealDefend_Item_Info[ItemIndex].Type - 1) * 60;
        HsRt.right = HsRt.left + 60;
        HsRt.top = 0;
        HsRt.bottom = 60;

        // The half-size grows by 3 pixels every 50 ms up to 30. For example, AniTime 120 gives (2
        // + 1)*3 = 9, an 18x18 destination scaled from the 60x60 frame, and the full 60x60 size is
        // reached at AniTime 450.
        int ImageSize = (m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime / 50) + 1;

        if (ImageSize > 0) {
            if (ImageSize >= 10) ImageSize = 10;
            ImageSize *= 3;
            ScRt.left = m_pDGData.m_HealDefend_Item_Info[ItemIndex].nX - ImageSize;
            ScRt.right = ScRt.left + ImageSize + ImageSize;
            ScRt.top = m_pDGData.m_HealDefend_Item_Info[ItemIndex].nY - ImageSize - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + ImageSize + ImageSize;

            if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                boolean r = MyDrawBitmap(m_pItemCardImage.Heal_Defend_Item, HsRt, ScRt);
                if (IsFailed(r)) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Heal Defend Item Create Error");

                    return true;
                }
            }
        }

        // AniTime is clamped at 500 rather than wrapped, so the icon keeps its full size while
        // State stays 1; moving it to another state is left to other code.
        m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime += m_pDGData.m_nTimeTerm;
        if (m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime >= 500) {
            m_pDGData.m_HealDefend_Item_Info[ItemIndex].AniTime = 500;
        }
        return result;
    }

}
