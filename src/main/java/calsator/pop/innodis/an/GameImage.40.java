/*
 * Draws game sprites from the shared GameData state and advances that state's animation timers as
 * it draws. Draw_Army_Beaten_Image reads a map army's Tier and ArmyNum and hands off to a per-type
 * drawer, such as Draw_Army_1_1_Beaten_Image, which may call the HP-gauge drawer. The tutorial
 * methods position the message box and the arrow against the scrolled map and step the tutorial
 * timers. Every drawer returns true only after a failure, once it has set m_nGameState to 9000, so
 * callers stop at the first true. Timers grow by m_nTimeTerm on each call, so these methods are
 * meant to run once per frame.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.TUTORIAL_IMAGE;

public class GameImage {

	/**
	 * Game state that every method here reads and writes: the block and army tables, the map
	 * scroll offset, the tutorial info and the frame time step.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);

	/**
	 * Army bitmaps indexed [Tier-1][ArmyNum-1][UpgradeNum-1], so all three stored values are used
	 * 1-based.
	 */
	ARMY_IMAGE[][][] m_pArmy;

	COMMON_IMAGE m_pCommonImage;

	TUTORIAL_IMAGE m_pTutorialImage;

    /**
     * Picks the beaten-animation drawer from the Tier (1 to 4) and ArmyNum (1, 2, 3 or 5) of the
     * army at this block and floor. ArmyNum 4 and any other pair match no branch and fall through
     * to false without drawing anything. True is passed up only when the chosen drawer reports a
     * failure.
     */
    boolean Draw_Army_Beaten_Image( int BlockNum, int Floor )
    {
    	boolean r;
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 )
        {
            r = Draw_Army_1_1_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 )
        {
            r = Draw_Army_1_2_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 )
        {
            r = Draw_Army_1_3_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 )
        {
            r = Draw_Army_1_5_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 )
        {
            r = Draw_Army_2_1_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 )
        {
            r = Draw_Army_2_2_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 )
        {
            r = Draw_Army_2_3_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 )
        {
            r = Draw_Army_2_5_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}

        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 )
        {
            r = Draw_Army_3_1_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 )
        {
            r = Draw_Army_3_2_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 )
        {
            r = Draw_Army_3_3_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 )
        {
            r = Draw_Army_3_5_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}

        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1 )
        {
            r = Draw_Army_4_1_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2 )
        {
            r = Draw_Army_4_2_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3 )
        {
            r = Draw_Army_4_3_Beaten_Image( BlockNum, Floor );
			if(r)
				return r;
		}
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 &&
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5 )
        {
            if( Draw_Army_4_5_Beaten_Image( BlockNum, Floor ) ) return true;
        }

        return false;
    }

    /**
     * Size and vertical offset depend on UpgradeNum. For example, upgrade 1 gives a 72x64 image
     * pushed 21 px down inside its 70 px block row.
     */
    boolean Draw_Army_1_1_Beaten_Image( int BlockNum, int Floor )
    {
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        int Image_Width = 0;
        int Image_Height = 0;
        int Add_Top = 0;
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1 )
        {
        	Image_Width = 72;
            Image_Height = 64;
            Add_Top = 21;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2 )
        {
        	Image_Width = 79;
            Image_Height = 74;
            Add_Top = 19;
        }
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3 )
        {
        	Image_Width = 82;
            Image_Height = 81;
            Add_Top = 18;
        }

        // Draw Bitmap
        HsRt.left = 0;
        HsRt.right = Image_Width;
        HsRt.top = 0;
        HsRt.bottom = Image_Height;
        
        // AniTime/80 is clamped to 0..7, then %2 toggles the pose every 80 time units. AniTime 250
        // gives 3, then 1, so the sprite drops 10 px. Anything at or above 640 clamps to 7 and
        // stays in the lowered pose.
        int AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/80;
    	boolean r;
        if( AniNum < 0 )
            AniNum = 0;
        else if( AniNum >= 8 )
            AniNum = 7;

        AniNum = AniNum%2;

        // Floors are 70 px columns starting at x=113, and blocks are 70 px rows shifted by the map
        // scroll. Floor 2, block 3, upgrade 1 and m_nShowMapTop 100 give left 253, right 325, top
        // 3*70+21-100 = 131.
        ScRt.left = Floor*70 + 113;
        ScRt.right = ScRt.left + Image_Width;
        if( AniNum==0 )
            ScRt.top = BlockNum*70+Add_Top - m_pDGData.m_nShowMapTop;
        else if( AniNum==1 )
            ScRt.top = BlockNum*70+Add_Top+10 - m_pDGData.m_nShowMapTop;
        ScRt.bottom = ScRt.top + Image_Height;

        // A nonzero result from Check_Blt_Image_Size skips only the blit; the stun, timer and
        // gauge steps below still run.
        if( Check_Blt_Image_Size( HsRt, ScRt )==0 )
        {
            r = MyDrawBitmap( m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1]
							                                       [m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1]
          	                                                        [m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Beaten, HsRt, ScRt );
            if( IsFailed(r) )
            {
            	m_pDGData.m_nGameState = 9000;
                OutputDebugString( "Army 1 - 1 -  Beaten Error" );
                return true;
            }
        }
        // The else branch runs unless a stun effect is drawn and that draw fails. A stunned army
        // whose effect draws without error still advances its timer and draws its HP bar.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
                && Draw_One_Army_Stun_Effect_Image( BlockNum, Floor, ScRt ) )
        {
            m_pDGData.m_nGameState = 9000;
            return true;
        }
        else
        {
            // The animation advances only after the frame is drawn. At 640 (eight 80-unit steps)
            // GameData decides the army's next state.
            m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
            if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640 )
                m_pDGData.Check_Army_Beaten_Next_State( BlockNum, Floor );
            if( Draw_One_Army_Hp_GaugeBar_Image( BlockNum, Floor, ScRt ) )
            {
            	m_pDGData.m_nGameState = 9000;
                return true;
            }
        }
        return false;
    }
    /**
     * Scrolls the map down in tutorial step 2 and draws the message box, the message and the
     * animated arrow, all anchored to the bottom of the map. AniTime runs the phases. Under 5000
     * nothing scrolls. Between 5000 and 100000 the view moves 50 px per call. Reaching the maximum
     * scroll jumps AniTime to 100000, and 4000 more time units after that end the step.
     */
    boolean Draw_Tutorial_Auto_Scroll_Map_Image()
    {

        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

		if(m_pDGData.m_TutorialInfo.AniTime>5000&&m_pDGData.m_TutorialInfo.AniTime<100000)
		{

			// Scrolling is per call, not per elapsed time, so its speed follows the frame rate.
			// Clamping to m_nMaxShowMapTop and jumping AniTime to 100000 also closes the scroll
			// window, so this block runs no more.
			m_pDGData.m_nShowMapTop+=50;

				if(m_pDGData.m_nShowMapTop>=m_pDGData.m_nMaxShowMapTop)
				{
					m_pDGData.m_nShowMapTop=m_pDGData.m_nMaxShowMapTop;
					m_pDGData.m_TutorialInfo.AniTime=100000;


				}
		}

            HsRt.left = 0;
            HsRt.right = 87;
            HsRt.top = 0;
            HsRt.bottom = 202;

            ScRt.left = 309;
            ScRt.right = ScRt.left + 87;
            // The message sits 300 px below the top of the map's last screen. With
            // m_nMaxShowMapTop 1000 it is drawn at y=1300 before scrolling and at y=300 once fully
            // scrolled.
            ScRt.top = m_pDGData.m_nMaxShowMapTop+300 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + 202;

            if( Check_Blt_Image_Size( HsRt, ScRt )==0 )
            {
                r = MyDrawBitmap( m_pTutorialImage.Message_Box, HsRt, ScRt );
                if( IsFailed(r) )
                {
                	m_pDGData.m_nGameState = 9000;
					OutputDebugString( "Draw Tutorial Screen Message 2 Box Error" );
                    return true;
                }
            }



            // Screen_Msg uses the same 87x202 rectangle as Message_Box and is drawn after it, so
            // it lands on top of the box.
            HsRt.left = 0;
            HsRt.right = 87;
            HsRt.top = 0;
            HsRt.bottom = 202;

            ScRt.left = 309;
            ScRt.right = ScRt.left + 87;
            ScRt.top = m_pDGData.m_nMaxShowMapTop+300 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + 202;

            if( Check_Blt_Image_Size( HsRt, ScRt )==0 )
            {
                r = MyDrawBitmap( m_pTutorialImage.Screen_Msg, HsRt, ScRt );
                if( IsFailed(r) )
                {
                	m_pDGData.m_nGameState = 9000;
                    OutputDebugString( "Draw Tutorial Screen Message 2 Error" );
                    return true;
                }
            }

            // The arrow cycles through four 83 px frames of 200 time units each, because the timer
            // wraps at 800 below. Arrow_AniTime 450 gives frame 2, source x 166. The clamp keeps
            // the frame index within 0..3.
            int AniNum = m_pDGData.m_TutorialInfo.Arrow_AniTime/200;
            if( AniNum < 0 )
                AniNum = 0;
            else if( AniNum >= 4 )
                AniNum = 3;

            HsRt.left = AniNum*83;
            HsRt.right = HsRt.left + 83;
            HsRt.top = 0;
            HsRt.bottom = 82;

            ScRt.left = 262;
            ScRt.right = ScRt.left + 83;
            ScRt.top =m_pDGData.m_nMaxShowMapTop+472 - m_pDGData.m_nShowMapTop;
            ScRt.bottom = ScRt.top + 82;

            if( Check_Blt_Image_Size( HsRt, ScRt )==0 )
            {
                r = MyDrawBitmap( m_pTutorialImage.Arrow, HsRt, ScRt );
                if( IsFailed(r) )
                {
                	m_pDGData.m_nGameState = 9000;
					OutputDebugString( "Draw Tutorial Screen Message 2 Arrow Error" );
                    return true;
                }
            }
            m_pDGData.m_TutorialInfo.Arrow_AniTime += m_pDGData.m_nTimeTerm;
            if( m_pDGData.m_TutorialInfo.Arrow_AniTime >= 800 )
                m_pDGData.m_TutorialInfo.Arrow_AniTime = 0;

		m_pDGData.m_TutorialInfo.AniTime+=m_pDGData.m_nTimeTerm;

		// About 4000 time units after the scroll finishes, the tutorial moves to step 3. Its
		// images are loaded, the first wave is reset and the view returns to the top of the map.
		if(m_pDGData.m_TutorialInfo.AniTime>=104000)
		{
			m_pDGData.Init_Tutorial_Info();
			m_pDGData.Init_MapMonster_Info();

			m_pDGData.m_nIsTutorial=3;
			if(Loading_Tutorial_Image(1,0,0))
			{
				m_pDGData.m_nGameState = 9000;
                return true;
			}

	        // Set after Init_Tutorial_Info, so this value is the one that remains.
	        m_pDGData.m_TutorialInfo.Message_Box = 1;

	            // Init Wave Monster Info
	        m_pDGData.m_GamePlayInfo.WaveNum=0;
	        // WaveBar.Now is set to 100000 here; each tutorial step in Draw_Tutorial_Arrow_Image
	        // sets it to the same value again.
	        m_pDGData.m_GamePlayInfo.WaveBar.Now=100000;

			m_pDGData.m_nShowMapTop=0;
			m_pDGData.Set_GodTower_Info();
		}
        return false;

    }


    /**
     * Draws a 9x59 gauge frame against the army sprite's right edge and a 5 px wide fill inside
     * it. The fill's source and destination heights both equal NowHpBarRatio, so a ratio of 30
     * shows the top 30 rows of the fill bitmap. ArmyScRt is the rectangle the army was just drawn
     * into.
     */
    boolean Draw_One_Army_1_1_Hp_GaugeBar_Image( int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt )
    {
    	boolean r;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();

        HsRt.left = 0;
        HsRt.right = 9;
        HsRt.top = 0;
        HsRt.bottom = 59;

        ScRt.left = ArmyScRt.right;
        ScRt.right = ScRt.left + 9;

        // The vertical offset follows the army's State, with 50 px for State 4, 27 px for State 6
        // and 10 px otherwise.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
            ScRt.top = ArmyScRt.top + 50;
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
            ScRt.top = ArmyScRt.top + 27;
        else
            ScRt.top = ArmyScRt.top + 10;

        ScRt.bottom = ScRt.top + 59;

        if( Check_Blt_Image_Size( HsRt, ScRt )==0 )
        {
            r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt );
            if( IsFailed(r) )
            {
            	m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 4-1 MaxHpGauge Error" );
                return true;
            }
        }

        HsRt.left = 0;
        HsRt.right = 5;
        HsRt.top = 0;
        HsRt.bottom = NowHpBarRatio;

        // The fill is inset 2 px from the frame's left edge and, after the top is chosen, 2 px
        // down from its top.
        ScRt.left = ArmyScRt.right+2;
        ScRt.right = ScRt.left + 5;
        // For a State other than 3, 4 or 6, top keeps the frame's value from above, which is also
        // ArmyScRt.top + 10.
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State==3)
            ScRt.top = ArmyScRt.top + 10;
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State==4)
            ScRt.top = ArmyScRt.top + 50;
        else if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State==6)
            ScRt.top = ArmyScRt.top + 27;

        ScRt.top+=2;
        ScRt.bottom = ScRt.top + NowHpBarRatio;

        if( Check_Blt_Image_Size( HsRt, ScRt )==0 )
        {
            r = MyDrawBitmap( m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt );
            if( IsFailed(r) )
            {
            	m_pDGData.m_nGameState = 9000;
				OutputDebugString( "Draw Small Army 4-1 HpGauge Error" );
                return true;
            }
        }

        // HpShowTime accumulates frame time and wraps at 2000. It restarts at 10 when the bar is
        // under 30, otherwise at 0.
        m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime += m_pDGData.m_nTimeTerm;
        if( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000 )
        {
        	if(NowHpBarRatio<30)
        	{
        		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
        	}
        	else
        	{
        		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
        	}
		}
        return false;
    }

	/**
	 * Draws the tutorial pointer arrow at a fixed screen spot for each step in m_nIsTutorial (4,
	 * 5, 8, 13, 16, 19, 21), and pins some game values while that step is showing. Steps 4 to 19
	 * animate four 102x81 frames, and step 21 always draws frame 0 with a height of 93.
	 */
	boolean Draw_Tutorial_Arrow_Image()
    {


        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r;

        // Same 200-unit frame timing as the scroll arrow. Arrow_AniTime 650 gives frame 3, source
        // x 306.
        int AniNum = m_pDGData.m_TutorialInfo.Arrow_AniTime/200;
        if( AniNum < 0 )
            AniNum = 0;
        else if( AniNum >= 4 )
            AniNum = 3;

        if( m_pDGData.m_nIsTutorial == 4 )
        {
            HsRt.left = AniNum*102;
            HsRt.right = HsRt.left + 102;
            HsRt.top = 0;
            HsRt.bottom = 81;

            ScRt.left = 79;
            ScRt.right = ScRt.left + 102;
            ScRt.top = 252;
            ScRt.bottom = ScRt.top + 81;

            // Each step pins WaveBar.Now to 100000 again on every frame while the arrow shows.
            m_pDGData.m_GamePlayInfo.WaveBar.Now=100000;
        }
        else if( m_pDGData.m_nIsTutorial == 5 )
        {
            m_pDGData.m_GamePlayInfo.WaveBar.Now=100000;
            // Steps 5 and 8 keep ShowTime at 0 on every frame the arrow is drawn.
            m_pDGData.m_UIbottomUserArmyInfo.ShowTime = 0;

            HsRt.left = AniNum*102;
            HsRt.right = HsRt.left + 102;
            HsRt.top = 0;
            HsRt.bottom = 81;

            ScRt.left = 180;
            ScRt.right = ScRt.left + 102;
            ScRt.top = 490;
            ScRt.bottom = ScRt.top + 81;

        }
        else if( m_pDGData.m_nIsTutorial==8 )
        {
            m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;
            m_pDGData.m_UIbottomUserArmyInfo.ShowTime = 0;

            HsRt.left = AniNum*102;
            HsRt.right = HsRt.left + 102;
            HsRt.top = 0;
            HsRt.bottom = 81;

            ScRt.left = 240;
            ScRt.right = ScRt.left + 102;
            ScRt.top = 490;
            ScRt.bottom = ScRt.top + 81;

        }
        else if( m_pDGData.m_nIsTutorial == 13 )
        {
            m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;

            HsRt.left = AniNum*102;
            HsRt.right = HsRt.left + 102;
            HsRt.top = 0;
            HsRt.bottom = 81;

            ScRt.left = 180;
            ScRt.right = ScRt.left + 102;
            ScRt.top = 490;
            ScRt.bottom = ScRt.top + 81;

        }
        else if( m_pDGData.m_nIsTutorial == 16 )
        {
            m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;

            // When the SellUp panel's Type is 5, its button animation is held at 1000 while the
            // arrow points at it.
            if( m_pDGData.m_SellUp_ArmyInfo.Type == 5 && m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime >= 1000 )
                m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime = 1000;

            HsRt.left = AniNum*102;
            HsRt.right = HsRt.left + 102;
            HsRt.top = 0;
            HsRt.bottom = 81;

            ScRt.left = 190;
            ScRt.right = ScRt.left + 102;
            ScRt.top = 418;
            ScRt.bottom = ScRt.top + 81;

        }
        else if( m_pDGData.m_nIsTutorial == 19)
        {
            m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;

            if( m_pDGData.m_SellUp_ArmyInfo.Type == 5 && m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime >= 1000)
                m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime = 1000;

            HsRt.left = AniNum*102;
            HsRt.right = HsRt.left + 102;
            HsRt.top = 0;
            HsRt.bottom = 81;

            ScRt.left = 190;
            ScRt.right = ScRt.left + 102;
            ScRt.top = 558;
            ScRt.bottom = ScRt.top + 81;

        }
        else if( m_pDGData.m_nIsTutorial==21 )
        {
            HsRt.left = 0;
            HsRt.right = HsRt.left + 102;
            HsRt.top = 0;
            HsRt.bottom = 93;

            ScRt.left = 88;
            ScRt.right = ScRt.left + 102;
            ScRt.top = 50;
            ScRt.bottom = ScRt.top + 93;
        }



        // Unlike the other drawers, this one calls MyDrawBitmap without a Check_Blt_Image_Size
        // test first.
        r = MyDrawBitmap( m_pTutorialImage.Arrow, HsRt, ScRt );
        if( IsFailed(r) )
        {
        	m_pDGData.m_nGameState = 9000;
            OutputDebugString( "Draw Tutorial Arrow Error" );
            return true;
        }
        // Wrapping at 800 repeats the four 200-unit frames. The timer advances for every step,
        // including step 21, which does not read it.
        m_pDGData.m_TutorialInfo.Arrow_AniTime += m_pDGData.m_nTimeTerm;
        if( m_pDGData.m_TutorialInfo.Arrow_AniTime >= 800 )
            m_pDGData.m_TutorialInfo.Arrow_AniTime = 0;

        return false;
    }


}
