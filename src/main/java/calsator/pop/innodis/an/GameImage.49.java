/*
 * Loads, frees and draws the bitmaps for bomb armies, shared monster effects, the money-shot
 * marker and small army animations, all against the shared GameData state. Loaders fill image
 * fields in the struct objects held here. Draw methods turn an accumulated AniTime into a frame
 * index and advance it by m_nTimeTerm each call, so they are meant to run once per frame. Every
 * boolean method returns true on failure and false on success; most failure paths also set
 * m_nGameState to 9000 so the caller can stop.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.BOMB_ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {
    public Context mContext = null;
    /**
     * Shared game state that every method reads and updates: timers, map monsters, block armies,
     * scroll offset and game state.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Four bomb-army slots indexed by Tier 0 to 3; each slot's MapBombArmyNum counts how many
     * loads currently hold its images.
     */
    BOMB_ARMY_IMAGE []m_pBombArmyImage = null;
    MONSTER_COMMON_IMAGE m_MonsterCommon = null;
    UI_TIER_IMAGE m_pTier = null;
    COMMON_IMAGE m_pCommonImage = null;
    /**
     * Army animation structs indexed as [Tier-1][ArmyNum-1][UpgradeNum-1], so the game's 1-based
     * values map straight to array positions.
     */
    ARMY_IMAGE[][][] m_pArmy = null;

    /**
     * Draws the marker for each of six slots whose timer is still running and counts that timer
     * down. Slots at zero or below are skipped, so the marker disappears once its countdown runs
     * out.
     */
    boolean Draw_Shot_Of_Money_Image()
    {
        int i;
        MYRECT ScRt = new MYRECT();

        for(i=0; i<6; i++)
        {
            if(m_pDGData.m_ShotOfMoneyAniTime[i] <= 0)
                continue;
            ScRt.left = 8;
            ScRt.right = ScRt.left + 74;
            // Slots stack 86 pixels apart starting at y 252; for example i = 2 gives top 254 + 172
            // - 2 = 424 and bottom 501.
            ScRt.top = 254 + 86 * i - 2;
            ScRt.bottom = ScRt.top + 77;

            boolean r = MyDrawBitmap(m_pTier.ShotOfMoney, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Shot Of Money Error");
                // Returning here leaves later slots undrawn and their timers unchanged for this
                // frame.
                return true;
            }

            m_pDGData.m_ShotOfMoneyAniTime[i] -= m_pDGData.m_nTimeTerm;
            // Clamped to zero so a large time step cannot leave a negative timer.
            if(m_pDGData.m_ShotOfMoneyAniTime[i] <= 0)
                m_pDGData.m_ShotOfMoneyAniTime[i] = 0;
        }
        return false;
    }

    /**
     * Counterpart of Loading_Bom_Army_Image. IsInit == 1 clears all four slots and their counts at
     * once. Otherwise one holder is released from slot Tier, and its images are dropped only when
     * the count reaches zero, so a tier still used by another bomb army keeps its bitmaps.
     */
    void FreeSurface_Bom_Army_Image(int Tier, int IsInit)
    {
        if(IsInit == 1)
        {
            for(int i=0; i<4; i++)
            {
                m_pBombArmyImage[i].MapBombArmyNum = 0;
                m_pBombArmyImage[i].StandBy = null;
                m_pBombArmyImage[i].Wick = null;
                m_pBombArmyImage[i].TimeNum = null;
                m_pBombArmyImage[i].Explosion = null;
                m_pBombArmyImage[i].Explosion_Effect = null;
                m_pBombArmyImage[i].Explosion_Move = null;
            }
        }
        else
        {
            m_pBombArmyImage[Tier].MapBombArmyNum--;
            if(m_pBombArmyImage[Tier].MapBombArmyNum <= 0)
            {
                // Resetting to zero keeps the count from going negative when there are more frees
                // than loads.
                m_pBombArmyImage[Tier].MapBombArmyNum = 0;
                m_pBombArmyImage[Tier].StandBy = null;
                m_pBombArmyImage[Tier].Wick = null;
                m_pBombArmyImage[Tier].TimeNum = null;
                m_pBombArmyImage[Tier].Explosion = null;
                m_pBombArmyImage[Tier].Explosion_Effect = null;
                m_pBombArmyImage[Tier].Explosion_Move = null;
            }
        }
    }

    /**
     * Reference-counted load for bomb-army slot Tier (0 to 3). If the slot is already in use, only
     * the count goes up. The first user loads every image the tier needs. Resource names use Tier
     * + 1, so Tier 2 loads "army_3_4_1_1_explosion". A missing resource sets state 9000 and
     * returns true. A failed decode returns true without changing the state.
     */
    boolean Loading_Bom_Army_Image(int Tier)
    {
        String name;

        Resources res = mContext.getResources();
        int resId;

        if(m_pBombArmyImage[Tier].MapBombArmyNum > 0)
        {
            m_pBombArmyImage[Tier].MapBombArmyNum++;
        }
        else
        {
            // The count is set to 1 before any image is loaded, so this branch runs only when the
            // slot was empty.
            m_pBombArmyImage[Tier].MapBombArmyNum = 1;
            name = String.format("army_%d_4_1_1_explosion",  Tier+1);
            resId = res.getIdentifier(name, "drawable", mContext.getPackageName());
            if(resId == 0)
            {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            // Loading only when the field is null reuses any image a previous call already placed
            // in the slot.
            if(m_pBombArmyImage[Tier].Explosion == null)
            {
                m_pBombArmyImage[Tier].Explosion = Loading_Image_And_Change_Bmp_Image(resId);
            }
            if(m_pBombArmyImage[Tier].Explosion == null)
                return true;

            name = String.format("army_%d_4_1_1_standby",  Tier+1);
            resId = res.getIdentifier(name, "drawable", mContext.getPackageName());
            if(resId == 0)
            {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            if(m_pBombArmyImage[Tier].StandBy == null)
            {
                m_pBombArmyImage[Tier].StandBy = Loading_Image_And_Change_Bmp_Image(resId);
            }
            if(m_pBombArmyImage[Tier].StandBy == null)
                return true;

            // Only tiers 1 to 3 have a moving-explosion image; tier 0 leaves Explosion_Move null.
            if(Tier == 1 || Tier == 2 || Tier == 3) // Lv2 - 4
            {
                name = String.format("army_%d_4_1_1_explosion_move",  Tier+1);
                resId = res.getIdentifier(name, "drawable", mContext.getPackageName());
                if(resId == 0)
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
                if(m_pBombArmyImage[Tier].Explosion_Move == null)
                {
                    m_pBombArmyImage[Tier].Explosion_Move = Loading_Image_And_Change_Bmp_Image(resId);
                }
                if(m_pBombArmyImage[Tier].Explosion_Move == null)
                    return true;
            }
            // Wick and TimeNum always use the first tier's drawables, whatever the tier.
            if(m_pBombArmyImage[Tier].Wick == null)
            {
                m_pBombArmyImage[Tier].Wick = Loading_Image_And_Change_Bmp_Image(R.drawable.army_1_4_1_1_wick);
            }
            if(m_pBombArmyImage[Tier].Wick == null)
                return true;
            if(m_pBombArmyImage[Tier].TimeNum == null)
            {
                m_pBombArmyImage[Tier].TimeNum = Loading_Image_And_Change_Bmp_Image(R.drawable.army_1_4_1_1_timenum);
            }
            if(m_pBombArmyImage[Tier].TimeNum == null)
                return true;
            // Tiers 2 and 3 have their own explosion effect; tiers 0 and 1 fall back to the first
            // tier's effect image.
            if(Tier == 2 || Tier == 3) // Lv3 - 4
            {
                name = String.format("army_%d_4_1_1_explosion_effect",  Tier+1);
                resId = res.getIdentifier(name, "drawable", mContext.getPackageName());
                if(resId == 0)
                {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
                if(m_pBombArmyImage[Tier].Explosion_Effect == null)
                {
                    m_pBombArmyImage[Tier].Explosion_Effect = Loading_Image_And_Change_Bmp_Image(resId);
                }
                if(m_pBombArmyImage[Tier].Explosion_Effect == null)
                    return true;
            }
            else
            {
                if(m_pBombArmyImage[Tier].Explosion_Effect == null)
                {
                    m_pBombArmyImage[Tier].Explosion_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.army_1_4_1_1_explosion_effect);
                }
                if(m_pBombArmyImage[Tier].Explosion_Effect == null)
                    return true;
            }
        }
        return false;
    }

    /**
     * Drops every shared monster effect image, including both thunder skeleton frames and both
     * electric shock frames.
     */
    void FreeSurface_Monster_Common_Image()
    {
        if(m_MonsterCommon.Fire_Death != null)
            m_MonsterCommon.Fire_Death = null;
        if(m_MonsterCommon.Boss_Lifegauge_Bg != null)
            m_MonsterCommon.Boss_Lifegauge_Bg = null;
        if(m_MonsterCommon.Boss_Lifegauge_Life != null)
            m_MonsterCommon.Boss_Lifegauge_Life = null;

        if(m_MonsterCommon.TornadoCreate != null)
            m_MonsterCommon.TornadoCreate = null;
        if(m_MonsterCommon.TornadoMove != null)
            m_MonsterCommon.TornadoMove = null;
        if(m_MonsterCommon.TornadoDeath != null)
            m_MonsterCommon.TornadoDeath = null;

        for(int i=0; i<2; i++)
        {
            m_MonsterCommon.Skeleton[i] = null;
            m_MonsterCommon.ElectricShock[i] = null;
        }
    }

    /**
     * Reloads all shared monster effects: fire death, the boss life gauge background and fill, two
     * thunder skeleton frames, two electric shock frames and the three tornado stages. Returns
     * true on the first failure, leaving later images unloaded.
     */
    boolean Loading_Monster_Common_Image()
    {
        int i;
        String name;
        int resId;

        // Everything is cleared first, so the null checks below always pass and each call reloads
        // every image from scratch.
        FreeSurface_Monster_Common_Image();

        if(m_MonsterCommon.Fire_Death == null)
        {
            m_MonsterCommon.Fire_Death = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_fire_death);
        }

        if(m_MonsterCommon.Fire_Death == null)
        {
            return true;
        }

        if(m_MonsterCommon.Boss_Lifegauge_Bg == null)
        {
            m_MonsterCommon.Boss_Lifegauge_Bg = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_boss_lifegauge_bg);
        }

        if(m_MonsterCommon.Boss_Lifegauge_Bg == null)
        {
            return true;
        }

        if(m_MonsterCommon.Boss_Lifegauge_Life == null)
        {
            m_MonsterCommon.Boss_Lifegauge_Life = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_boss_lifegauge_life);
        }

        if(m_MonsterCommon.Boss_Lifegauge_Life == null)
        {
            return true;
        }

        Resources res = mContext.getResources();
        // Each pass loads frame i + 1; for example i = 0 resolves "god_spell_thunder_skeleton_1"
        // and "god_spell_thunder_electric_shock_1".
        for(i=0; i<2; i++)
        {
            name = String.format("god_spell_thunder_skeleton_%d",  i+1);
            resId = res.getIdentifier(name, "drawable", mContext.getPackageName());
            if(resId == 0)
            {
                m_pDGData.m_nGameState = 9000;
                return true;
            }

            m_MonsterCommon.Skeleton[i] = Loading_Image_And_Change_Bmp_Image(resId);
            if(m_MonsterCommon.Skeleton[i] == null)
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Boss Monster Life Gauge Error");
                return true;
            }

            name = String.format("god_spell_thunder_electric_shock_%d",  i+1);
            resId = res.getIdentifier(name, "drawable", mContext.getPackageName());
            if(resId == 0)
            {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            m_MonsterCommon.ElectricShock[i] = Loading_Image_And_Change_Bmp_Image(resId);
            if(m_MonsterCommon.ElectricShock[i] == null)
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Boss Monster Life Gauge Error");
                return true;
            }
        }

        m_MonsterCommon.TornadoCreate = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_tornado_create);

        if(m_MonsterCommon.TornadoCreate == null)
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Monster Tornado Create Error");
            return true;
        }

        m_MonsterCommon.TornadoMove = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_tornado_move);

        if(m_MonsterCommon.TornadoMove == null)
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Monster Tornado Move Error");
            return true;
        }

        m_MonsterCommon.TornadoDeath = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_tornado_death);

        if(m_MonsterCommon.TornadoDeath == null)
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Monster Tornado Death Error");
            return true;
        }

        return false;
    }

    /**
     * Plays the 14-frame fire-death animation for one map monster. When it finishes, the monster
     * is credited and removed from the map. Only MapMonIndex is used to find the monster.
     */
    boolean Draw_Monster_InMap_FireDeath_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // One frame every 80 ms, clamped to frames 0 to 13; for example AniTime 250 gives frame 3,
        // which takes source x 189 to 252 from the 63 by 49 strip.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 14)
            AniNum = 13;

        HsRt.left = 63 * AniNum;
        HsRt.right = HsRt.left + 63;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 49;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 63;
        // Subtracting m_nShowMapTop turns the monster's map y into a screen y; the sprite's bottom
        // edge sits 8 pixels below that point.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 8;
        ScRt.top = ScRt.bottom - 49;
        // Drawing is skipped when Check_Blt_Image_Size rejects the rectangles, but the timer below
        // still advances, so the death completes even off screen.
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            boolean r = MyDrawBitmap(m_MonsterCommon.Fire_Death, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster Fire Death Draw Error");
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // 80 * 14 = 1120 ms is the full animation length; after that the death counts exactly
        // once, because the monster is removed from the array below.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 80*14)
        {
            Monster_Death_Add_StarPoint(MapMonIndex);
            m_pDGData.m_GamePlayInfo.TotalMonNum--;
            if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)
            {
                // With army card tier 0 the last kill shows the stage-clear message; otherwise
                // card creation info is recorded instead.
                if(m_pDGData.m_ArmyCardInfo.Tier == 0)
                {
                    if(Loading_Stage_Clear_Msg())
                    {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
                else {
                    //여기서 카드 생성정보 셋팅(맵정보 삭제하기 전에.. 해야 된다.)
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
                }
            }
            // Removal and reordering come last, so MapMonIndex still points at this monster for
            // the steps above.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }
        return false;
    }

    /**
     * Draws one 59 by 120 ghost image for the given army. ArmyTier and ArmyNum are 1-based indexes
     * into ArmyGhost. The column uses Floor - 1, so Floor 1 lands at x 113. This draw does not go
     * through the Check_Blt_Image_Size gate.
     */
    boolean Draw_Tier_1_Army_5_Ghost_Floor_Image(int BlockNum, int Floor, int ArmyTier, int ArmyNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        HsRt.left = 0;
        HsRt.right = HsRt.left + 59;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 120;

        ScRt.left = 113 + (Floor-1) * 70;
        ScRt.right = ScRt.left + 59;
        ScRt.top = 11 + BlockNum * 70 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 120;

        boolean r = MyDrawBitmap(m_pTier.ArmyGhost[ArmyTier-1][ArmyNum-1], HsRt, ScRt);
        if(IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Tier 1 Army 5 Ghost Error");
            return true;
        }

        return false;
    }

    /**
     * Plays the 8-frame creation effect for the army at BlockNum and Floor, then moves it to the
     * next state.
     */
    boolean Draw_Army_1_5_Create_Effect(int BlockNum, int Floor)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 8)
            AniNum = 7;

        // From frame 2 on, the army's first standby frame is drawn under the effect so the unit
        // shows through as it forms.
        if(AniNum >= 2)
        {
            HsRt.left = 0;
            HsRt.right = HsRt.left + 59;
            HsRt.top = 0;
            HsRt.bottom = HsRt.top + 120;

            // For example, Floor 2, BlockNum 3 and m_nShowMapTop 100 give left 253 and top 11 +
            // 210 - 100 = 121.
            ScRt.left = 113 + Floor * 70;
            ScRt.right = ScRt.left + 59;
            ScRt.top = 11 + BlockNum * 70  - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + 120;
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
            {
                r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Tier 1 Army 5 StandBy Image Error");
                    return true;
                }
            }
        }

        // The effect strip has 111 by 167 frames. It is anchored 15 pixels above the block row, so
        // it spills over the army's cell.
        HsRt.left = 111*AniNum;
        HsRt.right = HsRt.left + 111;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 167;

        ScRt.left = 113 + Floor * 70;
        ScRt.right = ScRt.left + 111;
        ScRt.top = BlockNum * 70 - 15 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + 167;
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army Create Effect Error");
                return true;
            }
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        // After 8 * 80 = 640 ms, State becomes 3. AniTime is reset so the next animation starts at
        // its first frame.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 80 * 8)
        {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
        }
        return false;
    }

    /**
     * Draws the looping six-frame standby animation for the army at BlockNum and Floor, then its
     * HP gauge and, while it is stunned, a stun effect. All three are placed from the same screen
     * rectangle.
     */
    boolean Draw_Army_1_5_StandBy_Image(int BlockNum, int Floor)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Top = 0;

        // Each upgrade level has its own frame size and vertical offset; for example UpgradeNum 2
        // uses 61 by 125 frames placed 4 pixels below the block row's top.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
        {
            Image_Width = 59;
            Image_Height = 120;
            Add_Top = 11;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
        {
            Image_Width = 61;
            Image_Height = 125;
            Add_Top = 4;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
        {
            Image_Width = 72;
            Image_Height = 136;
            Add_Top = 2;
        }
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 6)
            AniNum = 5;

        // Frames sit side by side in the strip; frame 4 at upgrade 2 starts at source x 244.
        HsRt.left = Image_Width * AniNum;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + Image_Height;

        ScRt.left = 113 + Floor * 70;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.top = Add_Top + BlockNum * 70  - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;

        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 1 - 5 StandBy Error");
                return true;
            }
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
        // The loop length is 6 * 80 = 480 ms; resetting to zero restarts at frame 0.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 80 * 6)
        {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
        }

        // The gauge is placed from ScRt, so it follows the sprite's size for the current upgrade
        // level.
        if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt))
        {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        // A stun effect is drawn only while Mon_StunTime is positive; this method only reads that
        // value and never counts it down.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0)
        {
            if(Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt))
            {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }

        return false;
    }

}
