/*
 * Draws the animation frames of map monsters labelled 4-3 and 2-4 in their error messages, draws
 * the 2-4 bullet, and loads the common play-message images. Every draw method follows the same
 * steps: it picks a frame index from the monster's AniTime, cuts that frame from a horizontal
 * sprite strip (HsRt), and places it on screen (ScRt) at the monster's nX and its nY minus
 * m_nShowMapTop. It then advances AniTime by m_nTimeTerm and, past a threshold, wraps the timer or
 * changes the monster's state. All state is shared through the m_pDGData singleton. A return of
 * true means a draw or load failed and m_nGameState was set to 9000; false means the caller can
 * continue.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_MESSAGE_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Single shared game-data instance; every method here reads and mutates map monsters, bullets,
     * play counters and the game state through it.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Holds the Warning and Boss_Appear message images filled by
     * Loading_Game_Play_Common_Message_Image, which assigns into it directly, so it must already
     * be non-null when that method runs.
     */
    GAME_PLAY_MESSAGE_IMAGE m_pPlayMsg;

    /**
     * Plays the 4-3 death animation once, then removes the monster from the map and updates the
     * remaining-monster count.
     */
    boolean        Draw_Monster_D_3_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT() , HsRt = new MYRECT();

        // 4-3
        MONSTER_IMAGE[] MonsterImage=Get_Monster_Image_Address(MonsterType);

        if( MonsterImage==null ) return false;

        // One frame per 60 time units across a 7-frame strip of 72x64 cells; for example AniTime
        // 130 gives frame 2, source x 144..216.
        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/60;

        // The clamp keeps the index inside the strip. AniTime keeps running until 540, so frame 6
        // (from 360) stays on screen for the last 180 units.
        if( AniNum<0 ) AniNum = 0;
        else if( AniNum>=7 ) AniNum = 6;

        HsRt.left = AniNum*72;
        HsRt.right = HsRt.left + 72;
        HsRt.top = 0;
        HsRt.bottom = 64;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left+72;
        // The sprite's bottom edge sits 4 px above the monster's map y after the scroll offset is
        // removed, and it rises 64 px from there.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 4;
        ScRt.top = ScRt.bottom - 64;

        // A nonzero result only skips the blit; the timer below still advances, so an off-screen
        // death still finishes.
        if( Check_Blt_Image_Size( HsRt , ScRt )==0 )
        {
            boolean r=MyDrawBitmap( MonsterImage[MonsterNum].Death , HsRt , ScRt );
            if( IsFailed(r) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 4-3 Death Draw Error" );
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // Completion runs once, because the monster is taken out of the map array at the end of
        // this block.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=540 )
        {
            Monster_Death_Add_StarPoint(MapMonIndex);
            m_pDGData.m_GamePlayInfo.TotalMonNum--;

            if( m_pDGData.m_GamePlayInfo.TotalMonNum<=0 )
			{
				// With Tier 0 the last kill loads the stage-clear message, and a true (failed)
				// load aborts before the monster is removed. Any other tier instead records
				// army-card creation at this monster.
				if( m_pDGData.m_ArmyCardInfo.Tier==0 )
				{
					if( Loading_Stage_Clear_Msg() )
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
				else
				{
					m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
				}
			}

            // Removal comes last because the steps above still read this MapMonIndex.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }
        return false;
    }

    /**
     * Draws the 4-3 hit frame, shrunk according to how many rushes have landed, then hands the
     * monster to death (state 5) or back to state 2.
     */
    boolean        Draw_Monster_D_3_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT() , HsRt = new MYRECT();

        // 4-3
        double ratio=0;
        int Image_Width, Image_Height;

        BASIC_MON_INFO[] MonsterInfo=m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

        // The guard avoids dividing by zero. The ratio is RushNum/Army_Rush_Num scaled by 0.49;
        // with RushNum 1 and Army_Rush_Num 2 it is 0.245.
        if( MonsterInfo[MonsterNum].Army_Rush_Num>0 ) 
            ratio = (double)m_pDGData.m_MapMonsterInfo[MapMonIndex].RushNum/(double)MonsterInfo[MonsterNum].Army_Rush_Num*(double)0.7*(double)0.7;

		// Once the ratio reaches 1 (RushNum at least about 2.04 times Army_Rush_Num) nothing is
		// drawn, and AniTime and the state are left unchanged.
		if (ratio <= 0) ratio = 0;
		else if (ratio >= 1) return false;

        // Continuing the example, 1-0.245 = 0.755 gives width (int)58.1 = 58 and height (int)125.3
        // = 125.
        Image_Width = (int)((double)77 * (1.0-ratio));
        Image_Height = (int)((double)166 * (1.0-ratio));

        // 4-3
        MONSTER_IMAGE[] MonsterImage=Get_Monster_Image_Address(MonsterType);

        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

        if( AniNum<0 ) AniNum = 0;
        else if( AniNum>=6 ) AniNum = 5;


        // The source keeps the full 77x166 cell while the destination uses the shrunk size, so the
        // frame is drawn scaled down. The bottom edge stays fixed, so the sprite shrinks from the
        // top.
        HsRt.left = AniNum*77;
        HsRt.right = HsRt.left + 77;
        HsRt.top = 0;
        HsRt.bottom = 166;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX + 4;
        ScRt.right = ScRt.left+Image_Width;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY -  m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - Image_Height;

        if( Check_Blt_Image_Size( HsRt , ScRt )==0 )
        {
            boolean r=MyDrawBitmap( MonsterImage[MonsterNum].Moving , HsRt , ScRt );
            if( IsFailed(r) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 4-3 Beaten Draw Error" );
                return true;
            }
        }

        // The timer wraps at 480, which is 6 frames of 80.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=480 )
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        // On zero or less HP, AniTime is reset so the death animation starts at frame 0, and the
        // damage flag is cleared. Otherwise the monster goes straight back to state 2 after a
        // single beaten frame.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0 )
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
        }
        else
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
        }
        return false;
    }

    /**
     * Idle loop for the 2-4 monster: 6 frames of 71x113, 80 time units each, wrapping at 480.
     */
    boolean        Draw_Monster_B_4_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT() , HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage=Get_Monster_Image_Address(MonsterType);

        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

        if( AniNum<0 ) AniNum = 0;
        else if( AniNum>=6 ) AniNum = 5;

        HsRt.left = AniNum*71;
        HsRt.right = HsRt.left + 71;
        HsRt.top = 0;
        HsRt.bottom = 113;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 71;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 113;

        if( Check_Blt_Image_Size( HsRt , ScRt )==0 )
        {
            boolean r=MyDrawBitmap( MonsterImage[MonsterNum].StandBy , HsRt , ScRt );
            if( IsFailed(r) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 2-4 StandBy Draw Error" );
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=480 )
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        return false;
    }

    /**
     * Walking loop for the 2-4 monster: 7 frames of 71x111, 80 time units each. The wrap at 560 (7
     * x 80) lets the last frame show for its full time.
     */
    boolean        Draw_Monster_B_4_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT() , HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage=Get_Monster_Image_Address(MonsterType);

        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

        if( AniNum<0 ) AniNum = 0;
        else if( AniNum>=7 ) AniNum = 6;

        HsRt.left = AniNum*71;
        HsRt.right = HsRt.left + 71;
        HsRt.top = 0;
        HsRt.bottom = 111;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left+71;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 111;

        if( Check_Blt_Image_Size( HsRt , ScRt )==0 )
        {
            boolean r=MyDrawBitmap( MonsterImage[MonsterNum].Moving , HsRt , ScRt );
            if( IsFailed(r) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 2-4 Moving Draw Error" );
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=560 )
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

        return false;
    }

    /**
     * Plays one 2-4 attack swing. The frame index and the swing's total length both come from
     * Get_Mon_Attack_AniNum, which returns the length through TotalAniTime.
     */
    boolean        Draw_Monster_B_4_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT() , HsRt = new MYRECT();

        MyInt TotalAniTime = new MyInt();
        int AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);

        // 99999 makes the method skip this monster entirely: nothing is drawn and AniTime is not
        // advanced.
        if( AniNum==99999 )
            return false;

        MONSTER_IMAGE[] MonsterImage=Get_Monster_Image_Address(MonsterType);

        if( AniNum<=0 ) AniNum = 0;
        else if( AniNum>=7 ) AniNum = 6;

        HsRt.left = AniNum*98;
        HsRt.right = HsRt.left + 98;
        HsRt.top = 0;
        HsRt.bottom = 166;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left+98;
        // Attack frames are 98x166 and hang 49 px below the usual map-y anchor, so they line up
        // with the shorter idle and walk frames.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 49;
        ScRt.top = ScRt.bottom - 166;

        if( Check_Blt_Image_Size( HsRt , ScRt )==0 )
        {
            boolean r=MyDrawBitmap( MonsterImage[MonsterNum].Attack , HsRt , ScRt );
            if( IsFailed(r) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 2-4 Attack Draw Error" );
                return true;
            }
        }

        // Damage happens at most once per swing, from frame 3 on. Attack_IsDamage latches it, and
        // a target block above 0 and a floor of 0 or more are required before Add_Mon_Bullet_Info
        // queues the bullet.
        if( AniNum>=3 )
        {
            if( m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage==0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum>0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor>=0 )
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
                m_pDGData.Add_Mon_Bullet_Info( MapMonIndex );
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // At the end of the swing the timer, the damage latch and AttackDelayTime are reset, so
        // the attack delay counts again from zero.
        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=TotalAniTime.val )
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;


            if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp>0 )
            {
                // After a first swing, Check_MonDoubleAttack may set IsDoubleAttack. The state is
                // then left unchanged, so the swing repeats from AniTime 0. The second swing
                // clears the flag and moves the monster to state 1.
                if( m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack==0 )
                {
                    if( m_pDGData.Check_MonDoubleAttack(MapMonIndex)  )
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
                    }
                    else
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
                else
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                }
            }
            else if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0 )
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            }
        }
        return false;
    }

    /**
     * Death animation for the 2-4 monster: 7 frames of 77x123 drawn 3 px left and 4 px lower. It
     * completes at 560 (7 x 80) and then follows the same completion steps as the 4-3 death.
     */
    boolean        Draw_Monster_B_4_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT() , HsRt = new MYRECT();

        MONSTER_IMAGE[] MonsterImage=Get_Monster_Image_Address(MonsterType);

        if( MonsterImage==null ) return false;

        int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80;

        if( AniNum<0 ) AniNum = 0;
        else if( AniNum>=7 ) AniNum = 6;

        HsRt.left = AniNum*77;
        HsRt.right = HsRt.left + 77;
        HsRt.top = 0;
        HsRt.bottom = 123;

        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 3;
        ScRt.right = ScRt.left+77;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 4;
        ScRt.top = ScRt.bottom - 123;

        if( Check_Blt_Image_Size( HsRt , ScRt )==0 )
        {
            boolean r=MyDrawBitmap( MonsterImage[MonsterNum].Death , HsRt , ScRt );
            if( IsFailed(r) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Map Monster 2-4 Death Draw Error" );
                return true;
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=560 )
        {
            Monster_Death_Add_StarPoint(MapMonIndex);
            m_pDGData.m_GamePlayInfo.TotalMonNum--;

            if( m_pDGData.m_GamePlayInfo.TotalMonNum<=0 )
			{
				if( m_pDGData.m_ArmyCardInfo.Tier==0 )
				{
					if( Loading_Stage_Clear_Msg() )
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
				}
				else
				{
					m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
				}
			}
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
        }
        return false;
    }

    /**
     * Only MonsterType 200 with MonsterNum 3 is handled; for any other pair nothing is drawn or
     * changed and the method returns false.
     */
    boolean        Draw_Monster_B_4_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        MYRECT ScRt = new MYRECT() , HsRt = new MYRECT();

        if( MonsterType==200 && MonsterNum==3 )
        {
            MONSTER_IMAGE[] MonsterImage=Get_Monster_Image_Address(MonsterType);

            BASIC_MON_INFO[] pMonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
            // AniNum alternates 0 and 1 every 80 units. It only picks the sprite's bottom edge, 3
            // px above or below a base point 1 px above the map-y anchor, so the single 63x115
            // frame shakes.
            int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime/80%2;

            HsRt.left = 0;
            HsRt.right = HsRt.left + 63;
            HsRt.top = 0;
            HsRt.bottom = 115;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
            ScRt.right = ScRt.left+63;

            if( AniNum==0 ) ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 1 - 3;
            else ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 1 + 3;

            ScRt.top = ScRt.bottom - 115;

            if( Check_Blt_Image_Size( HsRt , ScRt )==0 )
            {
                boolean r=MyDrawBitmap( MonsterImage[MonsterNum].Beaten , HsRt , ScRt );
                if( IsFailed(r) )
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster 2 - 4 Beaten  Draw Error" );
                    return true;
                }
            }

            if( m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp<=0 )
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            }
            else
            {
                // Once the delay reaches AttackDelay, Check_Monster_Attack is run against the
                // first army on the target block. If it succeeds the delay and damage latch
                // restart and the state is kept; otherwise the monster moves to state 2. AniTime
                // restarts in both cases.
                if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime>=pMonsterInfo[MonsterNum].AttackDelay )
                {
                    int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);

                    if( m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, pMonsterInfo[MonsterNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) )
                    {
                        // Existing note means re-attack interval. AttackDelayTime is not advanced
                        // in this method, so reaching AttackDelay depends on code elsewhere.
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;    //재공격 텀
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                    }
                    else
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
                    }
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                }
                else
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
                    // 320 units is four full shake cycles of 160. After that the monster leaves
                    // this state, going to state 2 if nY is below 300 and to state 1 otherwise.
                    if( m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime>=320 )
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                        if( m_pDGData.m_MapMonsterInfo[MapMonIndex].nY<300 )
                        {
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState( 2 );
                        }
                        else
                        {
                            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState( 1 );
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Draws a 2-4 monster bullet and loops its animation.
     */
    boolean        Draw_Mon_2_4_Bullet_Image(int BulletIndex)
    {
        MYRECT ScRt = new MYRECT() , HsRt = new MYRECT();

        // Type packs the monster type in the hundreds and a 1-based number below them. For
        // example, 203 gives MonsterType 200 and MonsterNum 3, which the decrement turns into
        // array index 2.
        int MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type%100;
        int MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;

        MonsterNum--;

        MONSTER_IMAGE[] MonsterImage=Get_Monster_Image_Address(MonsterType);

        if( MonsterImage==null ) return false;

        // 4 frames of 38x50, 50 units each; the timer wraps at 200.
        int AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime/50;

        if( AniNum<0 ) AniNum = 0;
        else if( AniNum>=4 ) AniNum = 3;

        HsRt.left = AniNum*38;
        HsRt.right = HsRt.left + 38;
        HsRt.top = 0;
        HsRt.bottom = 50;

        // The bullet position is cast to int, so any fractional part is dropped before drawing.
        ScRt.left = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
        ScRt.right = ScRt.left+38;
        ScRt.bottom = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop);
        ScRt.top = ScRt.bottom - 50;

        if( Check_Blt_Image_Size( HsRt , ScRt )==0 )
        {
            boolean r=MyDrawBitmap( MonsterImage[MonsterNum].Attack_Weapon , HsRt , ScRt );
            if( IsFailed(r) )
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Monster 2-4 Attack Weapon Error" );
                return true;
            }
        }

        m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;

        if( m_pDGData.m_MonBulletInfo[BulletIndex].AniTime>=200 )
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;

        return false;
    }

    /**
     * Releases any previous message images, then loads Warning and Boss_Appear in that order.
     */
    boolean        Loading_Game_Play_Common_Message_Image()
    {
        FreeSurface_Game_Play_Common_Message_Image();

        m_pPlayMsg.Warning = Loading_Image_And_Change_Bmp_Image( R.drawable.msg_warning );
        // A null image sets m_nGameState to 9000 and returns true at once. If Warning fails,
        // Boss_Appear is never loaded.
        if( m_pPlayMsg.Warning==null )
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Message Warning Loading Error" );
            return true;
        }

        m_pPlayMsg.Boss_Appear = Loading_Image_And_Change_Bmp_Image( R.drawable.msg_boss_appear );
        if( m_pPlayMsg.Boss_Appear==null )
        {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Message Boss Appear  Loading Error" );
            return true;
        }
        return false;
    }
}
