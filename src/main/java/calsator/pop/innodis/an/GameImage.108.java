/*
 * Draws one monster's "beaten" animation on the map and then decides that monster's next state,
 * and draws the army info panel for the army chosen in the bottom UI: frame pieces, type picture,
 * ability column and an animated thumbnail. Every method reads and writes the shared GameData
 * object: monster positions and timers, the selected army and tier, the frame time step and the
 * map scroll. The drawing methods also advance animation timers by m_nTimeTerm, so each should run
 * once per frame. A draw failure sets m_nGameState to 9000 and returns true, and callers pass that
 * true upward; false means no failure.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_TABLE_IMAGE;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {
    /**
     * Shared game data; all positions, timers and selection indexes come from here, and results
     * such as monster state and the 9000 failure state are written back to it.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Holds ArmyThumbnail, indexed as [Tier-1][ArmyNum-1] with 1-based tier and army numbers.
     */
    UI_TIER_IMAGE m_pTier;
    /**
     * Holds the panel frame pieces plus the army type strip and the ability strip that are sliced
     * by index.
     */
    ARMY_TABLE_IMAGE m_pArmyTableImage;

    //****************************************************************************************
    boolean Draw_Monster_E_3_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    //****************************************************************************************
    {
        MYRECT		ScRt = new MYRECT();
        MYRECT		HsRt = new MYRECT();
        boolean	r;
        int		AniNum;
        BASIC_MON_INFO	MonsterInfo[];

        // Only monster type 500, number 2 is handled; any other pair returns false with no drawing
        // and no state change, the same value a successful draw gives.
        if(MonsterType!=500||MonsterNum!=2) return false;

        MONSTER_IMAGE		MonsterImage[];
        MonsterImage = Get_Monster_Image_Address(MonsterType);
        MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        //***************************************************************
        //	Monster_E_3 Image
        //***************************************************************
        AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80)%2;
        // The source is the whole 111x163 frame at the bitmap origin, and the screen rect has the
        // same size, so nothing is scaled.
        HsRt.left = 0;
        HsRt.right = HsRt.left+111;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top+163;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-4;
        ScRt.right = ScRt.left+111;

        // AniNum flips between 0 and 1 every 80 units of AniTime (e.g. 100 gives 1, 170 gives 0),
        // which moves the sprite 3 pixels up or down. The bottom is the monster's nY turned into
        // screen space by subtracting m_nShowMapTop, then offset by 11; nY 400 with map top 100
        // gives bottom 308 or 314.
        if(AniNum==0)
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+11-3;
        else
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop+11+3;

        // Top is taken from bottom, so the sprite grows upward from its foot point.
        ScRt.top = ScRt.bottom-163;
        // The bitmap is drawn only when Check_Blt_Image_Size returns 0; otherwise the draw is
        // skipped but the state logic below still runs.
        if(Check_Blt_Image_Size(HsRt, ScRt)==0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
            if(IsFailed(r))
            {
                // On failure the method returns before the state update, so this monster's timers
                // are left as they were.
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 5 - 3 Beaten  Draw Error");
                return true;
            }
        }

        // Ani Down
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0)
        {
            // Dead monster (HP zero or below): switch to state 5, clear its timer and damage flag,
            // then reorder the map monster array with this index as the last step, after these
            // fields are written.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

            // Death Monster Move back	
            m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);//꼭 해 줄 것!!
        }
        // Attack Ani
        else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime>=MonsterInfo[MonsterNum].AttackDelay)
        {
            // 병사 한명도 없거나, 병사 시야에 없으면 Attack 안한다.
            int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0); //열왼쪽 위부터 제일 위에 적 받아오는거
            // Reached only when AttackDelayTime has reached the monster's AttackDelay. Army_nY is
            // the first army found in the monster's target block. If the attack check passes, the
            // delay restarts from 0 so the next attack waits a full AttackDelay; otherwise the
            // monster goes to state 2.
            if(m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum))
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;;
            }
            else
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
            }
            // Both attack outcomes restart AniTime, so the next animation starts from its first
            // frame.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }
        else
        {
            // Still alive and not ready to attack: the beaten animation runs until AniTime reaches
            // 320. With m_nTimeTerm 40 that is 8 frames; then the monster goes to state 2 if nY is
            // under 300, else state 1.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=320)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY<300)
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                else
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);

            }
        }

        // Normal end, including when the draw was skipped by the size check.
        return false;
    }

    //****************************************************************************************
    boolean Draw_Army_Table_Selected_ArmyInfo_Image()
    //****************************************************************************************
    {
        // The panel covers x 177..400 and y 0..160. It is built from four pieces: a 160x34 strip
        // at the top, a 160x16 strip along the bottom, a 17x110 column on the right and a 63x160
        // block on the left. The four pieces surround the area where the ability and type images
        // go.
        MYRECT		ScRt = new MYRECT();
        MYRECT		HsRt = new MYRECT();
        boolean	r;

        ScRt.left = 240;
        ScRt.right = ScRt.left+160;
        ScRt.top = 0;
        ScRt.bottom = ScRt.top+34;
        // This overload takes only a screen rect and draws the whole bitmap there.
        r = MyDrawBitmap(m_pArmyTableImage.Army_Info_Left, ScRt);
        if(IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Army Info Table Left Error");
            return true;
        }

        ScRt.left = 240;
        ScRt.right = ScRt.left+160;
        ScRt.top = 144;
        ScRt.bottom = ScRt.top+16;
        r = MyDrawBitmap(m_pArmyTableImage.Army_Info_Right, ScRt);
        if(IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Army Info Table Right Error");
            return true;
        }


        ScRt.left = 383;
        ScRt.right = ScRt.left+17;
        ScRt.top = 34;
        ScRt.bottom = ScRt.top+110;
        r = MyDrawBitmap(m_pArmyTableImage.Army_Info_Top, ScRt);
        if(IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Army Info Table Top Error");
            return true;
        }

        ScRt.left = 177;
        ScRt.right = ScRt.left+63;
        ScRt.top = 0;
        ScRt.bottom = ScRt.top+160;
        r = MyDrawBitmap(m_pArmyTableImage.Army_Info_Bottom, ScRt);
        if(IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Army Info Table Bottom Error");
            return true;
        }

        // Army types sit side by side in 105-pixel slices indexed by the 1-based ArmyNum; ArmyNum
        // 3 uses source x 210..315.
        HsRt.left = (m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum-1)*105;
        HsRt.right = HsRt.left+105;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top+111;
        ScRt.left = 278;
        ScRt.right = ScRt.left+105;
        ScRt.top = 34;
        ScRt.bottom = ScRt.top+111;
        r = MyDrawBitmap(m_pArmyTableImage.Army_Info_Type, HsRt, ScRt);
        if(IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Army Info Table Army Type Error");
            return true;
        }

        // Ability column in the ability strip for the selected army and tier
        int AbilityType = 0;
        // Maps army and tier to a column in the ability strip. Army 1 is always 1, army 3 always 0
        // and army 4 uses the tier itself. Army 2 uses tier+4 (tier 1 gives 5), except tier 4
        // gives 8. Army 5 gives 8, 10, 9 or 11 for tiers 1 to 4. Any other combination keeps 0.
        if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum==1)
            AbilityType = 1;
        else if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum==3)
            AbilityType = 0;
        else if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum==4)
            AbilityType = m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier;
        else if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum==2)
        {
            if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier!=4)
                AbilityType = m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier+4;
            else if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier==4)
                AbilityType = 8;
        }
        else if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum==5)
        {
            if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier==1)
                AbilityType = 8;
            else if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier==2)
                AbilityType = 10;
            else if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier==3)
                AbilityType = 9;
            else if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier==4)
                AbilityType = 11;
        }


        // Each ability column is 38 pixels wide, so index 11 reads source x 418..456. It is drawn
        // at x 240..278, just left of the type image.
        HsRt.left = AbilityType*38;
        HsRt.right = HsRt.left+38;
        HsRt.top = 0;
        HsRt.bottom = HsRt.top+110;
        ScRt.left = 240;
        ScRt.right = ScRt.left+38;
        ScRt.top = 34;
        ScRt.bottom = ScRt.top+110;
        r = MyDrawBitmap(m_pArmyTableImage.Army_Info_Ability, HsRt, ScRt);
        if(IsFailed(r))
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Draw Army Info Table Army Ability Error");
            return true;
        }


        // Selected Army Animation
        if(Draw_Army_Table_Selected_ArmyInfo_Thumbnail_Image())
        {
            // The thumbnail method advances the selected army's animation timer on every call. It
            // has already set the failure state, and the true result is passed upward.
            m_pDGData.m_nGameState = 9000;
            return true;
        }

        //Max Hp
        if(Draw_Army_Table_Selected_ArmyInfo_Max_HP_And_Attack_Num_Image())
        {
            // Same pattern for the HP and attack number drawing: a failure stops the panel and is
            // passed upward.
            m_pDGData.m_nGameState = 9000;
            return true;
        }


        // All pieces drawn without failure.
        return false;
    }


    //****************************************************************************************
    boolean Draw_Army_Table_Selected_ArmyInfo_Thumbnail_Image()
    //****************************************************************************************
    {
        MYRECT		ScRt = new MYRECT();
        MYRECT		HsRt = new MYRECT();
        boolean	r;
        int		End_AniTime, Ani_Num, Thumbnail_Width, Thumbnail_Height;

        // Tier outside 0..4 or ArmyNum outside 0..5 returns false without drawing or advancing the
        // timer.
        if(m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier<0||m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier>4
                ||m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum<0||m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum>5)
            return false;


        // Zero sizes are replaced per unit below; tiers 1 and 2 (other than tier 2 army 1) use the
        // fixed 85x87 frame instead.
        End_AniTime = 0;
        Ani_Num = 0;
        Thumbnail_Width = 0;
        Thumbnail_Height = 0;

        int Tier = m_pDGData.m_UIbottomUserArmyInfo.Table_Army_Tier;
        int ArmyNum = m_pDGData.m_UIbottomUserArmyInfo.Table_Army_ArmyNum;

        if(Tier == 1 && ArmyNum == 1)
        {
            End_AniTime = 2000;
            // Frame number is AniTime/80 minus 14, clamped to 0..10. The first 1120 units hold
            // frame 0, then one frame per 80 units; frame 10 is reached at 1920 and held until the
            // timer wraps at End_AniTime 2000.
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;

            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=11) Ani_Num = 10;

        }
        else if(Tier == 1 && ArmyNum == 2)
        {
            End_AniTime = 2080;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=12) Ani_Num = 11;

        }
        else if(Tier == 1 && ArmyNum == 3)
        {
            End_AniTime = 1600;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=3) Ani_Num = 2;
        }
        else if(Tier == 1 && ArmyNum == 4)
        {
            End_AniTime = 1840;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=9) Ani_Num = 8;
        }
        else if(Tier == 1 && ArmyNum == 5)
        {
            End_AniTime = 1600;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=6) Ani_Num = 5;
        }
            //	2 Tier
        else if(Tier == 2 && ArmyNum == 1)
        {
            // Tier 2 army 1 is the only tier 1-2 unit with its own frame size (66x110); it also
            // changes MulWidth below.
            Thumbnail_Width = 66;
            Thumbnail_Height = 110;
            End_AniTime = 1680;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=7) Ani_Num = 6;

        }
        else if(Tier == 2 && ArmyNum == 2)
        {
            End_AniTime = 1840;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=9) Ani_Num = 8;
        }
        else if(Tier == 2 && ArmyNum == 3)
        {
            End_AniTime = 1600;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=3) Ani_Num = 2;
        }
        else if(Tier == 2 && ArmyNum == 4)
        {
            End_AniTime = 1680;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=7) Ani_Num = 6;
        }
        else if(Tier ==2 && ArmyNum == 5)
        {
            End_AniTime = 2240;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=14) Ani_Num = 13;
        }

            //	3 Tier
        else if(Tier == 3 && ArmyNum == 1)
        {
            Thumbnail_Width = 83;
            Thumbnail_Height = 113;
            End_AniTime = 1600;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=6) Ani_Num = 5;
        }
        else if(Tier == 3 && ArmyNum == 2)
        {
            Thumbnail_Width = 65;
            Thumbnail_Height = 73;
            End_AniTime = 1760;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/80-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=8) Ani_Num = 7;
        }
        else if(Tier == 3 && ArmyNum == 3)
        {
            Thumbnail_Width = 59;
            Thumbnail_Height = 71;
            End_AniTime = 1800;
            // From here the step is 100 units per frame, so the lead-in is 1400 units. For
            // example, 1750 gives 17-14=3, the last frame before the wrap at 1800.
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/100-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=4) Ani_Num = 3;
        }
        else if(Tier == 3 && ArmyNum == 4)
        {
            Thumbnail_Width = 64;
            Thumbnail_Height = 62;
            End_AniTime = 1800;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/100-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=4) Ani_Num = 3;
        }
        else if(Tier == 3 && ArmyNum == 5)
        {
            Thumbnail_Width = 52;;
            Thumbnail_Height = 103;
            End_AniTime = 2000;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/100-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=6) Ani_Num = 5;
        }
            //	4 Tier
        else if(Tier == 4 && ArmyNum == 1)
        {
            Thumbnail_Width = 69;;
            Thumbnail_Height = 91;
            End_AniTime = 2000;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/100-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=6) Ani_Num = 5;
        }
        else if(Tier == 4 && ArmyNum == 2)
        {
            Thumbnail_Width = 69;
            Thumbnail_Height = 106;
            End_AniTime = 2100;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/100-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=7) Ani_Num = 6;
        }
        else if(Tier == 4 && ArmyNum == 3)
        {
            Thumbnail_Width = 74;
            Thumbnail_Height = 84;
            End_AniTime = 1800;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/100-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=4) Ani_Num = 3;
        }
        else if(Tier == 4 && ArmyNum == 4)
        {
            Thumbnail_Width = 57;
            Thumbnail_Height = 91;
            End_AniTime = 1800;
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/100-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=4) Ani_Num = 3;
        }
        else if(Tier == 4 && ArmyNum == 5)
        {
            Thumbnail_Width = 95;
            Thumbnail_Height = 88;
            End_AniTime = 3300;
            // Step 150 with an 8-frame clamp: 2100 units of lead-in, frame 7 reached at 3150 and
            // held until the wrap at 3300.
            Ani_Num = m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime/150-14;
            if(Ani_Num<0) Ani_Num = 0;
            else if(Ani_Num>=8) Ani_Num = 7;
        }


        // 85 is the shared frame width for tiers 1 and 2; frames are laid side by side, so the
        // source x is frame number times width.
        int MulWidth = 85;
        if(Tier==2 && ArmyNum==1) MulWidth = Thumbnail_Width;

        if(Tier==1 || Tier==2)
        {
            if(Tier==2 && ArmyNum==1)
            {
                // Anchored to a bottom of 135, so the 110-tall frame spans y 25..135 instead of
                // the fixed 45..132 box used below.
                HsRt.left = MulWidth*Ani_Num;
                HsRt.right = HsRt.left+MulWidth;
                HsRt.top = 0;
                HsRt.bottom = Thumbnail_Height;
                ScRt.left = 285;
                ScRt.right = ScRt.left+MulWidth;
                ScRt.bottom = 135;
                ScRt.top = ScRt.bottom-Thumbnail_Height;
            }
            else
            {
                // The fixed 85x87 box at screen x 285..370, y 45..132.
                HsRt.left = Ani_Num*MulWidth;
                HsRt.right = HsRt.left+MulWidth;
                HsRt.top = 0;
                HsRt.bottom = HsRt.top+87;
                ScRt.left = 285;
                ScRt.right = ScRt.left+MulWidth;
                ScRt.top = 45;
                ScRt.bottom = ScRt.top+87;
            }

        }
        else if(Tier==3 || Tier==4)
        {
            // Tier 3 and 4 frames use each unit's own size and are bottom-aligned. Tier 3 army 1,
            // frame 2 reads source x 166..249 and, with bottom 135, gets top 22. Tier 3 army 5
            // alone sits lower, with bottom 145.
            HsRt.left = Thumbnail_Width*Ani_Num;
            HsRt.right = HsRt.left+Thumbnail_Width;
            HsRt.top = 0;
            HsRt.bottom = Thumbnail_Height;
            ScRt.left = 285;
            ScRt.right = ScRt.left+Thumbnail_Width;
            if(Tier==3 && ArmyNum==5) ScRt.bottom = 145;
            else ScRt.bottom = 135;
            ScRt.top = ScRt.bottom-Thumbnail_Height;
        }


        // Tier and ArmyNum are 1-based here, hence the minus one on each index.
        r = MyDrawBitmap(m_pTier.ArmyThumbnail[Tier-1][ArmyNum-1], HsRt, ScRt);
        if(IsFailed(r))
        {
            // Returning here also skips the timer advance below, so the animation does not move on
            // a failed draw.
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Selected Army Animation Army Info Table Draw Error");
            return true;
        }


        // 다음 Ani로 넘어가기

        m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime += m_pDGData.m_nTimeTerm;
        // The timer advances only after a successful draw and resets to 0 on reaching End_AniTime,
        // so the idle lead-in of frame 0 repeats every cycle.
        if(m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime>=End_AniTime) m_pDGData.m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;

        // Thumbnail drawn and timer advanced.
        return false;
    }
   

}
