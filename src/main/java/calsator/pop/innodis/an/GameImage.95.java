/*
 * Draws map monsters frame by frame and moves them through their life cycle. Each draw method
 * derives a sprite-sheet column from the monster's accumulated AniTime, clamps it, and blits that
 * column at a spot offset from the monster's nX/nY. It then adds m_nTimeTerm to AniTime, and when
 * a cycle ends it changes the monster's state, counts it as killed, or removes it. All monster,
 * screen-attack and play-count data lives in the shared GameData held by m_pDGData, so these
 * methods act on each other's results through it. Most methods return true only on failure, after
 * setting m_nGameState to 9000, and return false otherwise.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_MIDDLE_BOSS_KAISER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

    /**
     * Loading_Middle_Boss_Kaiser_Image reads resources and the package name through this, so it
     * must be set before that call.
     */
    public Context mContext = null;

    /**
     * Shared game state read and written by every method here: the map monster slots, the screen
     * attack grid, play counters, timing and the game state code.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Holds the middle boss sheets; it is dereferenced without a null check, so it must be
     * assigned before the free or load methods run.
     */
    MONSTER_MIDDLE_BOSS_KAISER_IMAGE    m_pKaiserImage;

    // 일반 스테이지 몬스터의 공격
    boolean Draw_Monster_F_1_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum) {

        // Returned only on the draw failure path; every other exit returns false.
        boolean ret = true;

        MYRECT                              ScRt = new MYRECT();
        MYRECT                              HsRt = new MYRECT();

        // 애니 시간
        MyInt TotalAniTime = new MyInt();

        // 애니 숫자
        int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);

        // When Get_Mon_Attack_AniNum returns 99999 nothing is drawn and neither AniTime nor state
        // changes this frame. Otherwise it also fills TotalAniTime, the cycle length used further
        // down.
        if( AniNum != 99999 )
        {

            MONSTER_IMAGE[] MonsterImage;
            MonsterImage = Get_Monster_Image_Address( MonsterType);

            // The attack sheet has eight 66-pixel columns, so the frame index is clamped to 0..7.
            // For example, frame 3 reads source x 198 to 264.
            if( AniNum <= 0 )       AniNum = 0;
            else if( AniNum >= 8 )  AniNum = 7;

            
            HsRt.left = 66*AniNum;
            HsRt.right = HsRt.left + 66;
            HsRt.top = 0;
            HsRt.bottom = 80;

            // The sheet is drawn 12 pixels left of nX, and its bottom sits 14 pixels below nY.
            // Unlike the death and boss drawers, m_nShowMapTop is not subtracted here.
            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-12;
            ScRt.right = ScRt.left + 66;
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY+14;
            ScRt.top = ScRt.bottom - 80;

            // The frame is drawn only when Check_Blt_Image_Size returns 0. Timing and damage still
            // advance when it is skipped.
            if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
            {
                boolean drawFailed = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
                if( IsFailed(drawFailed) )
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 6-1 Attack Draw Error");
                    return ret;
                }

            }

            // From frame 5 on, damage is applied once per cycle. Attack_IsDamage blocks repeats
            // until the cycle resets it.
            if( AniNum >= 5 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0 )
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;

                if( m_pDGData.Add_ScreenAttack_Info(MapMonIndex) )
                {
                    // Each screen attack that Add_ScreenAttack_Info accepts uses up one of the
                    // monster's ScreenAttackNum. When the count reaches 0, the monster switches to
                    // state 5 at once instead of finishing the cycle.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].ScreenAttackNum--;
                    if( m_pDGData.m_MapMonsterInfo[MapMonIndex].ScreenAttackNum <= 0 )
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                        // The death drawer subtracts m_nShowMapTop from nY, so adding it here
                        // keeps the monster on the same screen row after the state change.
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].nY = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + m_pDGData.m_nShowMapTop;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                        m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                        // The early return skips the AniTime advance below for this slot.
                        return false;
                    }
                }
            }

            // 애니 시간 증가시킴
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

            // At the end of the cycle the damage flag and AttackDelayTime are reset. A monster
            // with HP left goes back to state 2, and one with none goes to state 5 with the same
            // nY shift as above.
            if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val )
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;

                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;


                if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0 )
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                }
                else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0 )
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].nY = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + m_pDGData.m_nShowMapTop;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                }
            }

        }

        return false;
    }

    // 일반 스테이지 해당 몬스터가 Death 일때 이미지
    boolean Draw_Monster_F_1_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum) {
        boolean ret = true;

        MYRECT      ScRt = new MYRECT();
        MYRECT      HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage;
        MonsterImage = Get_Monster_Image_Address( MonsterType);
        // Returns false, with no error state set, when no image table exists for MonsterType.
        if( MonsterImage == null ) return false;

        // Ten 99-pixel columns at 60 ms each give a 600 ms animation. For example, AniTime 250
        // gives frame 4, which reads source x 396 to 495.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;

        if( AniNum < 0 )        AniNum = 0;
        else if( AniNum >= 10 ) AniNum = 9;

        HsRt.left = 99*AniNum;
        HsRt.right = HsRt.left + 99;
        HsRt.top = 0;
        HsRt.bottom = 106;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-18;
        ScRt.right = ScRt.left + 99;
        // nY is a map coordinate here, so m_nShowMapTop is subtracted to convert it to the screen.
        // The 20 pixels push the sheet bottom below the monster's foot point.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop+20;
        ScRt.top = ScRt.bottom - 106;

        if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
        {
            boolean drawFailed = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
            if( IsFailed(drawFailed) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 6-1 Death Draw Error");
                return ret;
            }

        }


        // 애니 시간 증가시킴
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // Once the 600 ms animation has played, the kill is scored and counted, and the slot is
        // removed with Monster_Del_InMap_ReOrdering_Array.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 600 )
        {


            // 죽인 몬스터 점수 별로 넣기
            Monster_Death_Add_StarPoint(MapMonIndex);


            m_pDGData.m_GamePlayInfo.TotalMonNum--;

            // For the last monster, with Tier 0 the stage clear message is loaded; if
            // Loading_Stage_Clear_Msg reports true, the method sets state 9000 and returns before
            // the slot is removed. With Tier above 0, army card creation is queued for this slot
            // instead.
            if( m_pDGData.m_GamePlayInfo.TotalMonNum <= 0 )
            {
                if( m_pDGData.m_ArmyCardInfo.Tier == 0 )    // 용병 공격이 없음
                {
                    if( Loading_Stage_Clear_Msg() )
                    {
                        m_pDGData.m_nGameState = 9000;
                        return ret;
                    }
                }
                else
                    m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
            }

            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }

        return false;
    }

    /**
     * Animates every active cell of the 11 x 4 screen attack grid. Each cell first grows from a
     * scaled first frame to full size, then loops or plays a clearing animation before it is
     * wiped.
     */
    boolean Draw_Monster_Screen_Attack_Image() {

        MYRECT                              ScRt = new MYRECT();
        MYRECT                              HsRt = new MYRECT();
        boolean                             r;
        int                                 AniNum;

        int                                 ImgWidth =  192;
        int                                 ImgHeight = 283;


        // AttackBlockNum counts active cells, so the grid scan is skipped when it is zero.
        if( m_pDGData.m_ScreenAttackInfo.AttackBlockNum > 0 )
        {
            // 이미지 불러오기
            MONSTER_IMAGE[] MonsterImage;
            // All cells use the Attack_Weapon sheet of entry 0 in the table returned for type 600.
            MonsterImage = Get_Monster_Image_Address( 600);

            for( int i = 0; i < 11; i++ )
            {
                for( int j = 0; j < 4; j++ )
                {
                    if( m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].AttackNum > 0 )
                    {
                        // During the growth phase the whole 192 x 283 source area is scaled by
                        // ratio and centred on nX/nY. For example, ratio 0.5 gives a 96 x 141 box
                        // whose left edge is at nX - 48.
                        if( m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio < 1.0 )
                        {


                            HsRt.left =0;
                            HsRt.right =ImgWidth;
                            HsRt.top = 0;
                            HsRt.bottom = ImgHeight;

                            ScRt.left = (int)(m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].nX -(ImgWidth*m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio)/2.0);
                            ScRt.right = (int)(ScRt.left + ImgWidth*m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio);
                            ScRt.top = (int)(m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].nY -(ImgHeight*m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio)/2.0);
                            ScRt.bottom = (int)(ScRt.top + ImgHeight*m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio);

                            if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
                            {
                                r = MyDrawBitmap(MonsterImage[0].Attack_Weapon, HsRt, ScRt);
                                if( IsFailed(r) )
                                {
                                    m_pDGData.m_nGameState = 9000;
                                    OutputDebugString("Map Monster 6-1 Attack Weapon Draw Error");
                                    return true;
                                }
                            }

                            // Ratio grows by 0.25 per frame and is capped at 1.0. Starting from 0,
                            // the cell is drawn scaled for four frames: 0, 0.25, 0.5 and 0.75.
                            m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio += 0.25;
                            if( m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio >= 1.0 )
                                m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio = 1.0;
                        }
                        else if( m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio >= 1.0 )
                        {
                            // Without IsClean the column changes every 500 ms. Because AniTime
                            // wraps at 1000, only columns 0 and 1 ever show. With IsClean it
                            // changes every 50 ms and reaches column 4 before the 250 ms limit.
                            if( m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].IsClean == 0 )
                                AniNum = m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].AniTime / 500;
                            else
                                AniNum = m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].AniTime / 50;

                            if( AniNum <= 0 )      AniNum = 0;
                            else if( AniNum >= 5 ) AniNum = 4;

                            HsRt.left = ImgWidth*AniNum;
                            HsRt.right =HsRt.left+ImgWidth;
                            HsRt.top = 0;
                            HsRt.bottom = ImgHeight;

                            // At full size the frame is drawn unscaled and centred on the cell's
                            // nX/nY.
                            ScRt.left = (int)(m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].nX-(ImgWidth/2.0));
                            ScRt.right = ScRt.left + ImgWidth;
                            ScRt.top = (int)(m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].nY-(ImgHeight/2.0));
                            ScRt.bottom = ScRt.top + ImgHeight;

                            if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
                            {
                                r = MyDrawBitmap(MonsterImage[0].Attack_Weapon, HsRt, ScRt);
                                if( IsFailed(r) )
                                {
                                    m_pDGData.m_nGameState = 9000;
                                    OutputDebugString("Map Monster 6-1 Attack Weapon Draw Error");
                                    return true;
                                }
                            }


                            // 애니 시간 증가시킴
                            m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].AniTime += m_pDGData.m_nTimeTerm;

                            if( m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].IsClean == 0 )
                            {
                                if( m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].AniTime >= 1000 )
                                {
                                    m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].AniTime = 0;
                                }
                            }
                            else
                            {
                                if( m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].AniTime >= 250 )
                                {
                                    // When the clearing animation ends, the cell is zeroed, which
                                    // also sets AttackNum to 0 so later scans skip it. The active
                                    // count drops and is floored at 0.
                                    m_pDGData.m_ScreenAttackInfo.ScreenBlockInfo[i][j].memset(0);
                                    m_pDGData.m_ScreenAttackInfo.AttackBlockNum--;

                                    if( m_pDGData.m_ScreenAttackInfo.AttackBlockNum <= 0 )
                                        m_pDGData.m_ScreenAttackInfo.AttackBlockNum = 0;
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;

    }

    void FreeSurface_All_Monster_Type_G_M_Image() {

        // Frees the three images registered under type 10400, with 1 as the last argument each
        // time.
        for( int i = 0; i < 3; i++ )
            FreeSurface_One_Monster_Image(10400, i, 1);
    }

    // 맵의 몬스터 중 빙화 상태가 되었는지 체크
    void Check_Monster_InMap_Remove_IceFlower() {

        int MonsterNum;
        int MonsterType;

        int MonsterTypeBase;

        // Scans the 50 monster slots from the highest index down, removing each slot in state 8
        // during the scan.
        for( int i = 49; i >= 0; i-- )
        {
            if( m_pDGData.m_MapMonsterInfo[i].getState() == 8 )
            {
                MonsterNum = m_pDGData.m_MapMonsterInfo[i].Type%100;
                MonsterTypeBase = m_pDGData.m_MapMonsterInfo[i].Type-MonsterNum;
                MonsterType = MonsterNum-1;

                // A frozen monster counts as killed without playing a death animation. It is
                // scored and counted, and the army card is queued only when it is the last monster
                // and Tier is above 0.
                m_pDGData.m_GamePlayInfo.TotalMonNum--;


                // 죽인 몬스터 점수 별로 넣기
                Monster_Death_Add_StarPoint(i);


                if( m_pDGData.m_GamePlayInfo.TotalMonNum <= 0 )
                {
                    if( m_pDGData.m_ArmyCardInfo.Tier > 0 )
                        m_pDGData.Set_ArmyCard_Create_Info(i);
                }

                m_pDGData.Monster_Del_InMap_ReOrdering_Array(i);
            }
        }

    }

    /**
     * Removes at most one monster: the first slot, in index order, that is in state 9 and bound to
     * the ice block IceIndex. It is counted and scored the same way as a frozen kill.
     */
    void Del_GodBlizzardSkill_IceBlock_Monster(int IceIndex) {

        int                                 MonsterNum;
        int                                 MonsterTypeBase;
        int                                 MonsterType;

        for( int i = 0; i < 50; i++ )
        {
            if( m_pDGData.m_MapMonsterInfo[i].getState() == 9 )
            {
                if( m_pDGData.m_MapMonsterInfo[i].IceBlockIndex == IceIndex )
                {
                    MonsterNum = m_pDGData.m_MapMonsterInfo[i].Type%100;
                    MonsterTypeBase = m_pDGData.m_MapMonsterInfo[i].Type-MonsterNum;
                    MonsterType = MonsterNum-1;

                    m_pDGData.m_GamePlayInfo.TotalMonNum--;


                    // 죽인 몬스터 점수 별로 넣기
                    Monster_Death_Add_StarPoint(i);


                    if( m_pDGData.m_GamePlayInfo.TotalMonNum <= 0 )
                    {
                        if( m_pDGData.m_ArmyCardInfo.Tier > 0 )
                            m_pDGData.Set_ArmyCard_Create_Info(i);
                    }

                    m_pDGData.Monster_Del_InMap_ReOrdering_Array(i);

                    return;
                }
            }
        }

    }

    /**
     * Drops every middle boss image reference, including the three LiquidDrop entries, so that a
     * reload starts from nulls.
     */
    void FreeSurface_Middle_Boss_Kaiser_Image() {

        if( m_pKaiserImage.Attack_Chip != null )
        {
            m_pKaiserImage.Attack_Chip = null;
        }

        if( m_pKaiserImage.Death_Effect != null )
        {
            m_pKaiserImage.Death_Effect = null;
        }

        if( m_pKaiserImage.FrogChange_Effect != null )
        {
            m_pKaiserImage.FrogChange_Effect = null;
        }

        if( m_pKaiserImage.Frog_Jump != null )
        {
            m_pKaiserImage.Frog_Jump = null;
        }

        if( m_pKaiserImage.Frog_StandBy != null )
        {
            m_pKaiserImage.Frog_StandBy = null;
        }

        for( int i = 0; i < 3; i++ )
        {
            if( m_pKaiserImage.LiquidDrop[i] != null )
            {
                m_pKaiserImage.LiquidDrop[i] = null;
            }
        }

        if( m_pKaiserImage.LiquidDropAttack != null )
        {
            m_pKaiserImage.LiquidDropAttack = null;
        }

    }

    boolean Loading_Middle_Boss_Kaiser_Image() {

        boolean ret = true;

        Resources res = mContext.getResources();

        // Earlier sheets are released first, so calling this twice does not leave old references
        // behind.
        FreeSurface_Middle_Boss_Kaiser_Image();

        // Sheets load in a fixed order, and the first failure sets state 9000 and returns true.
        // Sheets loaded before it stay assigned, and those after it stay null.
        m_pKaiserImage.Attack_Chip = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_j_1_attack_chip);
        if( m_pKaiserImage.Attack_Chip == null)
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Middle Boss Kaiser Attack Chip Error");
            return ret;
        }

        m_pKaiserImage.Death_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_j_1_death_effect);
        if( m_pKaiserImage.Death_Effect == null)
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Middle Boss Kaiser Death Effect Error");
            return ret;
        }

        m_pKaiserImage.FrogChange_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_j_1_frog_change_effect);
        if( m_pKaiserImage.FrogChange_Effect == null)
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Middle Boss Kaiser Frog Change Effect Error");
            return ret;
        }

        m_pKaiserImage.Frog_Jump = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_j_1_frog_jump);
        if( m_pKaiserImage.Frog_Jump == null)
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Middle Boss Kaiser Frog Jump Error");
            return ret;
        }

        m_pKaiserImage.Frog_StandBy = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_j_1_frog_standby);
        if( m_pKaiserImage.Frog_StandBy == null)
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Middle Boss Kaiser Frog StandBy Error");
            return ret;
        }

        for( int i = 0; i < 3; i++ )
        {
            // The three drop sheets are looked up by name as npc_j_1_liquid_drop1 to 3.
            // getIdentifier returns 0 when the name is missing, and that path sets the error state
            // without a debug message.
            String resName = String.format("npc_j_1_liquid_drop%d", i + 1);
            int resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
            if(resId == 0)
            {
                m_pDGData.m_nGameState = 9000;
                return ret;
            }
            m_pKaiserImage.LiquidDrop[i] = Loading_Image_And_Change_Bmp_Image(resId);
            if( m_pKaiserImage.LiquidDrop[i] == null)
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Middle Boss Kaiser Liquid Drop Error");
                return ret;
            }
        }

        m_pKaiserImage.LiquidDropAttack = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_j_1_liquid_drop_attack);
        if( m_pKaiserImage.LiquidDropAttack == null)
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Middle Boss Kaiser Liquid Drop Attack Error");
            return ret;
        }

        return false;
    }

    // 중간 보스 카이저의 스텐바이
    boolean Draw_Monster_J_1_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum) {

        boolean ret = true;

        MYRECT				ScRt = new MYRECT();
        MYRECT				HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage;
        MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Four 203 x 247 columns at 100 ms each, looping every 400 ms. For example, AniTime 250
        // gives column 2, which reads source x 406 to 609.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;

        if( AniNum < 0 ) AniNum = 0;
        else if( AniNum >= 4 ) AniNum = 3;

        HsRt.left = 203*AniNum;
        HsRt.right =HsRt.left+203;
        HsRt.top =0;
        HsRt.bottom =247;

        // The sheet bottom is placed at nY converted to the screen, and its left edge 7 pixels
        // left of nX.
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX -7;
        ScRt.right = ScRt.left + 203;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY-m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 247;

        if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
        {
            boolean drawFailed = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
            if( IsFailed(drawFailed) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 10-1 StandBy Draw Error");
                return ret;
            }

        }


        // 애니 시간 증가시킴
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400 )
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }


        // The HP gauge is placed from this frame's screen rectangle, at 160 pixels right of its
        // left edge and 80 above its bottom. A true result from the gauge drawer counts as
        // failure.
        if( Draw_Boss_Monster_Hp_GaugeBar_Image(MapMonIndex, ScRt.left+160, ScRt.bottom-80) )
        {
            m_pDGData.m_nGameState = 9000;
            return ret;
        }

        return false;

    }

    // 보스의 이동 이미지
    boolean Draw_Monster_J_1_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum) {

        MYRECT				ScRt = new MYRECT();
        MYRECT				HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage;
        MonsterImage = Get_Monster_Image_Address(MonsterType);

        // Six 225 x 310 columns at 100 ms each, looping every 600 ms. For example, AniTime 350
        // gives column 3, which reads source x 675 to 900.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;

        if( AniNum < 0 ) AniNum = 0;
        else if( AniNum >= 6 ) AniNum = 5;

        HsRt.left = 225*AniNum;
        HsRt.right =HsRt.left+225;
        HsRt.top =0;
        HsRt.bottom =310;

        ScRt.left= m_pDGData.m_MapMonsterInfo[MapMonIndex].nX-4;
        ScRt.right = ScRt.left + 225;
        // The moving sheet's bottom sits 29 pixels below nY after conversion to the screen, 29
        // pixels lower than the standby sheet's bottom.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 29 - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 310;

        if( Check_Blt_Image_Size(HsRt, ScRt) == 0 )
        {
            boolean drawFailed = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
            if( IsFailed(drawFailed) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 10-1 Moving Draw Error");
                return true;
            }

        }


        // 애니 시간 증가시킴
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 600 )
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }

        return false;

    }
}
