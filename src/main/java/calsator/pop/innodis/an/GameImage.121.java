/*
 * Draws the sprite animations of army units on a vertically scrolling grid, along with their HP
 * gauges and bullets, and moves each unit's animation state forward in the shared GameData. Each
 * draw method sets a sprite size and offset from the unit's UpgradeNum. It then turns the elapsed
 * AniTime into a frame index that picks a horizontal slice of a sprite strip. The grid cell
 * (BlockNum row, Floor column) is mapped to screen pixels minus the scroll offset m_nShowMapTop,
 * and the frame is blitted through MyDrawBitmap only when Check_Blt_Image_Size returns 0. After
 * drawing, AniTime grows by m_nTimeTerm, and at the end of a sequence the method changes State or
 * passes control to a GameData method. A method returns true only after a failed draw, once it has
 * set m_nGameState to 9000; otherwise it returns false.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage{
    /**
     * Shared singletons: every method reads and writes per-cell unit state through
     * m_BlockInfo[BlockNum].MapArmy[Floor], so the drawing order within a frame changes what later
     * calls see.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    GameSound m_pDGSound = GameSound.getInstance(mContext);

    //-----   公共游戏数据对象  ----
    ARMY_IMAGE m_pArmy[][][];                              //对应的便是全部的兵种资源
    /**
     * Supplies the HpGauge background and fill bitmaps used by the gauge method below.
     */
    COMMON_IMAGE m_pCommonImage;

    /**
     * Plays the six-frame death strip. Each frame lasts 70 ms of AniTime, and the unit is moved to
     * State 7 once the strip ends.
     */
    boolean  Draw_Army_4_1_Death_Image(int BlockNum, int Floor)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Left = 0;
        int Add_Top = 0;
        boolean r = false;

        // Sprite size and shift depend on the upgrade level; UpgradeNum 1, 2 and 3 each have their
        // own strip dimensions.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
        {
            Image_Width = 72;
            Image_Height = 104;
            Add_Left = -2;
            Add_Top = -6;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
        {
            Image_Width = 72;
            Image_Height = 105;
            Add_Left = -2;
            Add_Top = -9;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
        {
            Image_Width = 71;
            Image_Height = 109;
            Add_Left = -2;
            Add_Top = -15;
        }

        // Example: AniTime 215 gives 215/70 = 3, so for UpgradeNum 1 the source slice starts at
        // 3*72 = 216. From 420 to 489, 420/70 = 6 is clamped to 5, so the last frame is held for
        // about 140 ms before the reset at 490.
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 70;
        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 6)
            AniNum = 5;

        HsRt.left = AniNum*Image_Width;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + Image_Height;

        // Cells are 70 px square and the grid starts 113 px from the left. Example: Floor 2,
        // BlockNum 3, m_nShowMapTop 100, UpgradeNum 1 gives left 140+113-2 = 251 and top 210-6-100
        // = 104.
        ScRt.left = Floor*70+113+Add_Left;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.top = BlockNum*70+Add_Top-m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;


        // When the size check rejects the blit, nothing is drawn but AniTime still advances below,
        // so an off-screen death still finishes on time.
        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Death, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 4 - 1  Death Error");
                return true;
            }
        }

        // Time is added after drawing, so the first frame shown is always the one for the AniTime
        // the unit entered this state with.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 490)
        {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
        }

        return false;
    }

    /**
     * Draws a vertical HP bar beside a unit: a 9x59 background, then a 5 px wide fill whose height
     * in pixels is NowHpBarRatio. Both are placed relative to the right edge and top of the unit's
     * screen rectangle ArmyScRt.
     */
    boolean  Draw_One_Army_4_1_Hp_GaugeBar_Image(int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r = false;

        //背景
        HsRt.left = 0;
        HsRt.right = 9;
        HsRt.top = 0;
        HsRt.bottom = 59;

        ScRt.left = ArmyScRt.right;
        ScRt.right = ScRt.left + 9;
        // The vertical offset depends on State: 80 px down for State 4, 5 px for State 6 and 10 px
        // otherwise. The fill below repeats the same choice so that it stays inside the
        // background.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
            ScRt.top = ArmyScRt.top+80;
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            ScRt.top = ArmyScRt.top+5;
        else
            ScRt.top = ArmyScRt.top+10;
        ScRt.bottom = ScRt.top + 59;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            r = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army 2-1 MaxHpGauge Error");
                return true;
            }
        }

        //当前血量
        HsRt.left = 0;
        HsRt.right = 5;
        HsRt.top = 0;
        // The fill is cut from the top of the gauge bitmap. A ratio of 0 gives an empty rectangle,
        // and the result is left to Check_Blt_Image_Size.
        HsRt.bottom = NowHpBarRatio;

        ScRt.left = ArmyScRt.right+2;
        ScRt.right = ScRt.left + 5;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
            ScRt.top = ArmyScRt.top+80;
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
            ScRt.top = ArmyScRt.top+5;
        else
            ScRt.top = ArmyScRt.top+10;
        // Together with the +2 on the left, this insets the fill 2 px inside the 9x59 background
        // frame.
        ScRt.top += 2;
        ScRt.bottom = ScRt.top + NowHpBarRatio;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            r = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army 1-1 HpGauge Error");
                return true;
            }
        }

        // HpShowTime accumulates frame time and wraps at 2000 ms. It restarts at 10 rather than 0
        // when the bar is shorter than 30 px, so the two cases leave different values in the
        // timer.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000)
        {
            if(NowHpBarRatio < 30)
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
            else
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
        }

        return false;
    }

    /**
     * Draws one 46x42 projectile from m_ArmyBulletInfo centred on its (nX, nY) world position and
     * clears the entry once it is marked as hit.
     */
    boolean  Draw_Army_4_1_Bullet_Image(int BulletIndex)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        HsRt.left = 0;
        HsRt.right = HsRt.left + 46;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + 42;

        // Subtracting half the sprite size centres it on the bullet. Example: nX 100.7 gives
        // (int)77.7 = 77, since the cast truncates toward zero.
        ScRt.left = (int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nX - 23.0);
        ScRt.right = ScRt.left + 46;
        ScRt.top = (int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop - 21.0);
        ScRt.bottom = ScRt.top + 42;

        boolean r = true;
        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            // ArmyNum 1 and ArmyNum 401 both reach the second index 0, one by subtracting 1 and
            // the other by subtracting 401, so both use the same unit's Attack_Floor2_Weapon
            // image.
            if(m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum == 1)
                r = MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor2_Weapon, HsRt, ScRt);
            else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum == 401)
                r = MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-401][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor2_Weapon, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 4 - 1 Attack Floor2 Weapon Error");
                return true;
            }
        }

        // The clear comes after the draw, so a bullet is still shown on the frame in which it is
        // marked hit and is gone on the next one.
        if(m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1)
        {
            m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);

        }

        return false;
    }

    /**
     * Loops a six-frame idle strip at 80 ms per frame, then draws the HP gauge and, for a stunned
     * unit, the stun effect.
     */
    boolean  Draw_Army_4_2_StandBy_Image(int BlockNum, int Floor)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Top = 0;

        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
        {
            Image_Width = 69;
            Image_Height = 94;
            Add_Top = -6;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
        {
            Image_Width = 77;
            Image_Height = 100;
            Add_Top = -12;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
        {
            Image_Width = 76;
            Image_Height = 104;
            Add_Top = -11;
        }

        // The wrap at 480 = 6*80 means the clamp never triggers for normal times, so all six
        // frames get equal time.
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;

        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 6)
            AniNum = 5;

        HsRt.left = AniNum*Image_Width;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + Image_Height;

        ScRt.left = Floor*70+113;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.top = BlockNum*70+Add_Top-m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 4 - 2 StandBy Error");
                return true;
            }
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 480)
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;

        // Because of the else-if, the stun effect is drawn only when the gauge draw succeeded and
        // Mon_StunTime is positive.
        if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt))
        {
            m_pDGData.m_nGameState = 9000;
            return true;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0)
        {
            if(Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt))
            {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }

        return false;
    }

    /**
     * Plays the seven-frame attack strip. Its frame index and total length come from GameData, and
     * one shot is fired partway through.
     */
    boolean  Draw_Army_4_2_Attack_Image(int BlockNum, int Floor)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // Out-parameter: Get_Army_Attack_AniNum writes the full sequence length into
        // TotalAniTime.val, which is used below to detect the end of the attack.
        MyInt TotalAniTime = new MyInt();

        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Top = 0;

        int AniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum, Floor,TotalAniTime);
        // On 99999 the method returns at once, drawing nothing and leaving AniTime unchanged.
        if(AniNum == 99999)
            return false;

        if(AniNum <= 0)
            AniNum = 0;
        else if(AniNum >= 7)
            AniNum = 6;


        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
        {
            Image_Width = 105;
            Image_Height = 147;
            Add_Top = -54;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
        {
            Image_Width = 105;
            Image_Height = 153;
            Add_Top = -57;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
        {
            Image_Width = 105;
            Image_Height = 150;
            Add_Top = -52;
        }

        HsRt.left = AniNum*Image_Width;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + Image_Height;

        ScRt.left = Floor*70+113;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.top = BlockNum*70+Add_Top-m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor1, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Small Army(4-2) Foor 1 Attack Error");
                return true;
            }
        }

        // The attack sprite is taller and wider than the unit's body. The rectangle is moved down
        // 50 px and trimmed 30 px on the right so the gauge sits next to the body, not the whole
        // sprite.
        ScRt.top+=50;
        ScRt.right-=30;
        if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt))
        {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        //播放声音
        if(AniNum >= 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)
        {
            m_pDGSound.PlayEffSound(m_pDGSound.m_EffArmyWeaponSound);
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
            m_pDGData.Add_Army_Bullet_Info(BlockNum, Floor);
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;
        // At the end of the attack, HP decides the next state: a unit with no HP left dies and
        // lowers the stage score, while a living unit returns to standby and may queue a
        // sell-upgrade effect of level 1 or 2. AniTime, the damage latch and NowAttackDelay are
        // cleared either way, ready for the next attack.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val)
        {
            if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0)
            {
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;           // death
                m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum, Floor);
            }
            else
            {
                m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;           //standby
                if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1)       //卖出一次升级
                    m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);
                else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2)  //卖出二次升级
                    m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
            }
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
        }
        return false;
    }

    /**
     * Shows a hit reaction that bobs a single-frame sprite up and down, then lets GameData choose
     * the next state after 640 ms.
     */
    boolean  Draw_Army_4_2_Beaten_Image(int BlockNum, int Floor)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Top = 0;
        boolean r;

        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
        {
            Image_Width = 67;
            Image_Height = 90;
            Add_Top = -7;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
        {
            Image_Width = 74;
            Image_Height = 96;
            Add_Top = -11;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
        {
            Image_Width = 71;
            Image_Height = 105;
            Add_Top = -11;
        }

        // The source rectangle always starts at 0, so only the first frame of the Beaten strip is
        // used; the movement comes from the screen offset.
        HsRt.left = 0;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + Image_Height;

        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;

        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 8)
            AniNum = 7;
        // Even 80 ms slots draw at the base height and odd slots 5 px lower. Example: AniTime 170
        // gives 2, which is even, so no shift; AniTime 250 gives 3, which is odd, so +5.
        AniNum = AniNum%2;

        ScRt.left = Floor*70+113;
        ScRt.right = ScRt.left + Image_Width;
        if(AniNum == 0)
            ScRt.top = BlockNum*70+Add_Top-m_pDGData.m_nShowMapTop;
        else if(AniNum == 1)
            ScRt.top = BlockNum*70+Add_Top+5-m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;

        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
             r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Beaten, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 4 - 2 Beaten Error");
                return true;
            }
        }

        // Short-circuit evaluation means the stun effect is drawn only when Mon_StunTime is
        // positive.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
                && Draw_One_Army_Stun_Effect_Image(BlockNum, Floor, ScRt))
        {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;
        // AniTime is not reset here. Once it passes 640, Check_Army_Beaten_Next_State is called on
        // every later frame until it changes the unit's state or time.
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640)
            m_pDGData.Check_Army_Beaten_Next_State(BlockNum,Floor);

        if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt))
        {
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        return false;
    }

    /**
     * Plays the seven-frame death strip at 80 ms per frame with larger sprites and a left shift,
     * then sets State 7.
     */
    boolean  Draw_Army_4_2_Death_Image(int BlockNum, int Floor)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Left = 0;
        int Add_Top = 0;
        boolean r = false;

        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
        {
            Image_Width = 105;
            Image_Height = 153;
            Add_Left = -6;
            Add_Top = -50;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
        {
            Image_Width = 106;
            Image_Height = 163;
            Add_Left = -7;
            Add_Top = -53;
        }
        else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
        {
            Image_Width = 105;
            Image_Height = 163;
            Add_Left = -6;
            Add_Top = -51;
        }

        // The reset at 560 = 7*80 gives each of the seven frames a full 80 ms, so the clamp to 6
        // only guards against out-of-range AniTime.
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
        if(AniNum < 0)
            AniNum = 0;
        else if(AniNum >= 7)
            AniNum = 6;

        HsRt.left = AniNum*Image_Width;
        HsRt.right = HsRt.left + Image_Width;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top + Image_Height;

        // Add_Left moves the wider death sprite 6 or 7 px left so that it lines up with the cell.
        ScRt.left = Floor*70+113+Add_Left;
        ScRt.right = ScRt.left + Image_Width;
        ScRt.top = BlockNum*70+Add_Top-m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;


        if(Check_Blt_Image_Size(HsRt,ScRt)==0)
        {
            r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Death, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Army 4 - 2  Death Error");
                return true;
            }
        }

        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 560)
        {
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
        }
        return false;
    }

}
