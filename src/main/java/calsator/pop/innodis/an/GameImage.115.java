/*
 * Draws a map monster of type 1100, number 2, in its beaten, wave-attack and whirlpool-attack
 * states, draws that monster's bullets, and releases the ending-screen images. Each draw method
 * derives a frame index from an accumulated AniTime and uses it to pick a source rectangle in a
 * horizontal sprite strip. It then places a destination rectangle relative to the monster's nX and
 * nY minus the map scroll offset m_nShowMapTop, and blits only when Check_Blt_Image_Size returns
 * 0. It then adds m_nTimeTerm to AniTime and changes state when a phase ends. All monster, bullet
 * and scroll data is shared through the GameData instance, and a failed blit sets m_nGameState to
 * 9000 and returns true.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOS_TITAN_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SHOW_GAME_ENDING_IMAGE;

public class GameImage {
    /**
     * Every method reads and writes monster, bullet, timing and game-state data through this one
     * GameData object, so state changes made here are seen by the rest of the game.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Holds the beaten effect, wave, wave bullet and whirlpool strips; the draw methods
     * dereference it directly, so it must be assigned before any of them runs.
     */
    MONSTER_LAST_BOS_TITAN_IMAGE m_pTitanImage;
    /**
     * Holds the ending background, six animation images and text; only
     * FreeSurface_Game_Ending_Image touches it here.
     */
    SHOW_GAME_ENDING_IMAGE m_pEndingImage;



    //===========================================================================================================================================
// << 몬스터 K-3  >>
//===========================================================================================================================================
//-------------------------------------------------------------------------------------------------------------------------------------------
//  맵안의 몬스터 최초 등장후 피격범위에 있을때 이미지 그린다.
//-------------------------------------------------------------------------------------------------------------------------------------------
    boolean Draw_Monster_K_3_InMap_Beaten_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // Any other type and number combination skips all drawing and state changes and just
        // returns false.
        if(MonsterType == 1100 && MonsterNum == 2)
        {
            MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
            BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);

            // Alternates 0 and 1 every 80 units of AniTime, so AniTime 170 gives 2 % 2 = 0; the
            // value drives a 3-pixel bob shared by the body and the effect.
            int AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80) %2;


            //몬스터 기본 이미지 ( IDLE 과 동일 )
            HsRt.left = 0;
            // The body uses the whole 248x256 Beaten image as a single frame, with no strip
            // offset.
            HsRt.right = 248;
            HsRt.top = 0;
            HsRt.bottom = 256;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX -14;
            ScRt.right = ScRt.left + 248;

            // Bottom is nY minus scroll plus 12 or plus 6; with nY 400 and m_nShowMapTop 100 the
            // bottom is 312 on even ticks and 306 on odd ones.
            if(AniNum == 0)
            	ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 9 + 3;
            else
            	ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 9 - 3;

            ScRt.top = ScRt.bottom - 256;

            boolean r;
            // A nonzero result only skips the blit; the hit effect, HP gauge and state logic below
            // still run.
            if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
            {
                r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
                // A failed draw marks the game state 9000 and returns true, so the caller stops
                // drawing this frame.
                if(IsFailed(r))
                {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Map Monster Beaten Draw Error");
		            return true;
                }
            }


               //피격시 이펙트
            int AniNum2 =  m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 50;
            if(AniNum2 < 0)
			    AniNum2 = 0;
            else if(AniNum2 >= 3)
			    AniNum2 = 2;

	        // Frames are 183 pixels wide, so frame 2 reads columns 366 to 549.
	        HsRt.left = AniNum2 * 183;
            HsRt.right = HsRt.left + 183;
            HsRt.top = 0;
            HsRt.bottom = 82;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX -6;
            ScRt.right = ScRt.left + 183;

            // Reuses the body's bob so the effect moves up and down with the monster.
            if(AniNum == 0)
				ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 9 + 3;
			else
				ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 9 - 3;

            ScRt.top = ScRt.bottom - 82;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
            {
				r = MyDrawBitmap(m_pTitanImage.Beaten_Effect, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster Beaten Effect Draw Error");
					return true;
                }
            }

            // Death is checked after drawing: state 5, timer and damage flag cleared, and the
            // index handed to Monster_Death_InMap_ReOrdering_Array.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            }
            else
            {
                // Once the attack delay reaches this monster's AttackDelay, the monster tries to
                // attack instead of continuing the beaten animation; AttackDelayTime is not
                // advanced in this method.
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay)
                {
                    // The position of the first army unit in the targeted block is passed,
                    // together with the attack range, to Check_Monster_Attack.
                    int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,0);

                    // On success the delay and damage flag restart; on failure the monster drops
                    // to state 2.
                    if(m_pDGData.Check_Monster_Attack(MapMonIndex,
                    MonsterType,MonsterInfo[MonsterNum].AttackRange,
                    Army_nY,m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) == true)
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                    }
                    else
                    	m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);

                    // Both outcomes restart the animation timer.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                }
                else
                {
                    // While waiting, the beaten animation runs for 320 units (four 80-unit steps),
                    // then returns to state 2 when nY is below 300 and to state 1 otherwise.
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

                    if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)// 80*4
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;

                        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
                        	m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);//전투후 대기
						else
                        	m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
                    }
                }
            }

	        // ScRt now holds the effect rectangle, so the gauge sits 230 right of its left edge
	        // and 70 above its bottom; a true result is treated as a failure. The gauge is drawn
	        // even on the frame where the monster was just set to state 5.
	        if(Draw_Boss_Monster_Hp_GaugeBar_Image(MapMonIndex,ScRt.left+230,ScRt.bottom-70))
            {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }
        return false;
    }

//-------------------------------------------------------------------------------------------------------------------------------------------
//  맵안의 몬스터 특수 공격 이미지 그린다 ( 11-3 타이탄 웨이브 공격 )
//-------------------------------------------------------------------------------------------------------------------------------------------
    boolean Draw_Monster_K_3_InMap_Special_Attack_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // Both the wind-up and the wave phase are drawn from the AniTime value before this frame's
        // increment.
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);

        boolean r;
        // Below 240 the wind-up plays three 80-unit frames from the monster's Attack strip
        // (274x344); from 240 on, the wave strip plays six 120-unit frames.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 240)
        {
            int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
            if(AniNum <= 0)
			    AniNum = 0;
            else if(AniNum >= 3)
			    AniNum = 2;

            HsRt.left = AniNum * 274;
            HsRt.right = HsRt.left + 274;
            HsRt.top = 0;
            HsRt.bottom = 344;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 16;
            ScRt.right = ScRt.left + 274;
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 0 + 12 - m_pDGData.m_nShowMapTop;
            ScRt.top = ScRt.bottom - 344;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
            {
				r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 11-3 Wave Attack(1) Draw Error");
					return true;
                }
            }
        }
        else
        {
            // For example, AniTime 500 gives (500-240)/120 = 2, so source left is 544.
            int AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime - 240) / 120;
            if(AniNum <= 0)
			    AniNum = 0;
            else if(AniNum >= 6)
			    AniNum = 5;

            HsRt.left = AniNum * 272;
            HsRt.right = HsRt.left + 272;
            HsRt.top = 0;
            HsRt.bottom = 364;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 5;
            ScRt.right = ScRt.left + 272;
            // The wave strip is taller and is anchored 94 below nY rather than 12.
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 94 - m_pDGData.m_nShowMapTop;
            ScRt.top = ScRt.bottom - 364;


            if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
            {
				r = MyDrawBitmap(m_pTitanImage.Attack_Wave, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 11-3 Wave Attack(2) Draw Error");
					return true;
                }
            }

	        // Damage is applied once, from wave frame 1 (AniTime 360) on; Attack_IsDamage set to 1
	        // blocks repeats until the cycle ends, and only a target block above 0 with floor 0 or
	        // more is registered through Add_Mon_Special_Wave_Attack_Info.
	        if(AniNum >= 1)
            {
                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0)
                {
                    if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
                    {
                        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
						m_pDGData.Add_Mon_Special_Wave_Attack_Info(MapMonIndex);
                    }
                }
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // 960 = 240 for the wind-up + 6 x 120 for the wave; the timers and damage flag reset, then
        // a living monster returns to state 1 with IsDoubleAttack cleared, and a dead one goes to
        // state 5 and is passed to the reordering call.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 960)//120*8=960
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);//평상시 이미지
            }
            else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
            }
        }
        return false;
    }

//11-3 원거리 공격 타이탄의 총알
    boolean Draw_Mon_11_3_Bullet_Image(int BulletIndex)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        // Three frames of 120 units each; because AniTime wraps at 360, the clamp rarely applies
        // and the frames cycle 0, 1, 2.
        int AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 120;
        if(AniNum < 0)
		    AniNum = 0;
        else if(AniNum >= 3)
		    AniNum = 2;

        HsRt.left = AniNum * 84;
        HsRt.right = HsRt.left + 84;
        HsRt.top = 0;
        HsRt.bottom = 177;

        // Bullet coordinates are not ints; the +10.0 makes the sum floating point before it is
        // truncated to a pixel value.
        ScRt.left = (int) m_pDGData.m_MonBulletInfo[BulletIndex].nX;
        ScRt.right = ScRt.left + 84;
        ScRt.bottom = (int) ((m_pDGData.m_MonBulletInfo[BulletIndex].nY + 10.0) - m_pDGData.m_nShowMapTop);
        ScRt.top = ScRt.bottom - 177;

        if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
        {
            boolean r = MyDrawBitmap(m_pTitanImage.Attack_Wave_Effect, HsRt, ScRt);
            if(IsFailed(r))
            {
                m_pDGData.m_nGameState = 9000;
                OutputDebugString("Draw Monster 11-1 Wave Attack Error");
                return true;
            }
        }

        m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;

        // 10*36 = 360 = three frames of 120, so the bullet animation loops.
        if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= (10*36))
        {
            m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
        }

        // Clears the whole bullet record only when TotalTime is exactly 10; this method never
        // changes TotalTime.
        if(m_pDGData.m_MonBulletInfo[BulletIndex].TotalTime == 10)
        {
            m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
        }
        return false;
    }

//-------------------------------------------------------------------------------------------------------------------------------------------
//  맵안의 몬스터 특수 공격2 이미지 그린다 ( 11-3 타이탄 소용돌이 공격 )
//-------------------------------------------------------------------------------------------------------------------------------------------
    boolean Draw_Monster_K_3_InMap_Special_2_Attack_Image(int MapMonIndex,int MonsterType,int MonsterNum)
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        boolean r;
        // AniTime encodes three phases by range: below 1000 is the build-up, 1000 to 9999 is the
        // spinning loop, and 10000 and above is the wind-down.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 1000)
        {
            int AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
            if(AniNum <= 0)
			    AniNum = 0;
            else if(AniNum >= 4)
			    AniNum = 3;

            HsRt.left = AniNum * 308;
            HsRt.right = HsRt.left + 308;
            HsRt.top = 0;
            HsRt.bottom = 303;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 19;
            ScRt.right = ScRt.left + 308;
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 0 + 34 - m_pDGData.m_nShowMapTop;
            ScRt.top = ScRt.bottom - 303;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
            {
				r = MyDrawBitmap(m_pTitanImage.Whirlpool_Befor, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 11-3 Whirlpool Attack(1) Draw Error");
					return true;
                }
            }
        }
        else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 1000 && m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 10000)
        {
            // The % 4 keeps the frame in 0..3, so AniTime 1500 gives (500/120) % 4 = 0.
            int AniNum = ((m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime - 1000) / 120) %4;
            if(AniNum <= 0)
			    AniNum = 0;
            else if(AniNum >= 4)
			    AniNum = 3;

            HsRt.left = AniNum * 290;
            HsRt.right = HsRt.left + 290;
            HsRt.top = 0;
            HsRt.bottom = 255;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 8;
            ScRt.right = ScRt.left + 290;
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 0 + 11 - m_pDGData.m_nShowMapTop;
            ScRt.top = ScRt.bottom - 255;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
            {
				r = MyDrawBitmap(m_pTitanImage.Whirlpool_Now, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 11-3 Whirlpool Attack(2) Draw Error");
					return true;
                }
            }
        }
        else
        {
            int AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime - 10000) / 80;
            if(AniNum <= 0)
			    AniNum = 0;
            else if(AniNum >= 3)
			    AniNum = 2;

            HsRt.left = AniNum * 306;
            HsRt.right = HsRt.left + 306;
            HsRt.top = 0;
            HsRt.bottom = 283;

            ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 19;
            ScRt.right = ScRt.left + 306;
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY + 0 + 34 - m_pDGData.m_nShowMapTop;
            ScRt.top = ScRt.bottom - 283;

            if(Check_Blt_Image_Size(HsRt,ScRt) == 0)
            {
				r = MyDrawBitmap(m_pTitanImage.Whirlpool_After, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Monster 11-3 Whirlpool Attack(3) Draw Error");
					return true;
                }
            }
        }

        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;

        // Phase changes are done by jumping AniTime. The build-up ends after four 80-unit frames
        // (320) and jumps to 1000.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 1000)
        {
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)// 80*4
            	m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 1000;
        }
        else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 1000 && m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime < 10000)
        {
            // The loop lasts 5000 units (1000 to 6000), about ten passes of the 480-unit cycle,
            // then jumps to 10000.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 6000)
            	m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 10000;
        }
        else
        {
            // The wind-down ends 240 units in (three 80-unit frames), followed by the same reset
            // and alive or dead handling as the wave attack.
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 10240)
            {
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
                m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;

                if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);//평상시 이미지
                }
                else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
                {
                    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                    m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
                }
            }
        }
        return false;
    }



//-------------------------------------------------------------------------------------------------------------------------------------------
// 엔딩 이미지 오브젝트 Release
//-------------------------------------------------------------------------------------------------------------------------------------------
//Type - 1:배경이미지 릴리즈             2:에니메이션 이미지 릴리즈       3:글씨이미지 릴리즈
//IsInit - 1:전체 릴리즈
    void FreeSurface_Game_Ending_Image(int Type,int IsInit)
    {
        // Type picks a single group (1 background, 2 animation, 3 text); IsInit 1 clears all three
        // whatever Type is.
        if(Type == 1 || IsInit == 1)
	    {
		    if(m_pEndingImage.BasicObject != null)
            {
                m_pEndingImage.BasicObject = null;
		    }
	    }
        if(Type == 2 || IsInit == 1)
	    {
		    // The six AniObject slots are cleared by dropping their references; slots that are
		    // already null are left alone.
		    for(int i=0; i<6; i++)
            {
			    if(m_pEndingImage.AniObject[i] != null)
                {
                    m_pEndingImage.AniObject[i] = null;
			    }
		    }
	    }
        if(Type == 3 || IsInit == 1)
	    {
		    if(m_pEndingImage.Text != null)
            {
                m_pEndingImage.Text = null;
		    }
	    }
    }


}
