/*
 * Loads, draws and animates in-game overlays from bitmap strips: the message showing where
 * monsters start, the tutorial pop-ups, screen messages and arrows, and the two-phase
 * mission-complete banner. All the methods read and write the shared GameData singleton held in
 * m_pDGData, which holds the stage, wave, tutorial step, frame time step (m_nTimeTerm) and game
 * state. Every boolean method returns true on failure and sets m_nGameState to 9000 first, and
 * false when it succeeds. Callers check the result, and the draw code also checks for 9000 before
 * it goes on. Each Loading_ method frees its image holder before it fills it, and the Draw_
 * methods advance their own AniTime counters by m_nTimeTerm once per call.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.GAME_PLAY_MESSAGE_IMAGE;
import calsator.pop.innodis.an.struct.MON_START_LOCATION_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.TUTORIAL_IMAGE;

public class GameImage
{
    /**
     * Must be set before Loading_Tutorial_Image runs, because that method calls getResources and
     * getPackageName on it to look up drawables by name.
     */
    public Context mContext = null;
    /**
     * Field initializers run in declaration order, so GameData.getInstance gets mContext while it
     * is still null. Setting mContext later does not change this reference.
     */
    GameData m_pDGData = GameData.getInstance(mContext);
    /**
     * Holds the Msg_Move and Msg strips and the AniTime counter for the mission-complete banner.
     * Like the other two image holders, it is dereferenced without a null check and so must
     * already be assigned.
     */
    GAME_PLAY_MESSAGE_IMAGE m_pPlayMsg;
    TUTORIAL_IMAGE m_pTutorialImage;     // 튜토리얼 진행 이미지
    MON_START_LOCATION_IMAGE m_pMonStartMsg;
    /**
     * Reused both as the loop counter in Tutorial_Start and as a saved animation value.
     * Tutorial_Start resets it to 0 when its loop ends.
     */
    int m_nAniNum; // 계산용
    /**
     * Reset to 0 when the mission-complete banner finishes and when the tutorial starts.
     */
    int m_nShowSumTick; //stage complete image용 
    
    /**
     * A plain holder for one bitmap reference, which starts as null.
     */
    class IMG
    {
        public Bitmap m_lp;
        
       
        public IMG()
        {
            m_lp = null;
           
        }
        
    }
    
    /**
     * Releases the monster-start strip by dropping the reference, and rewinds its animation clock
     * so the next load starts from frame 0.
     */
    void FreeSurface_Monster_Start_Location_Msg_Image()
    {
        if(m_pMonStartMsg.Mon_Start_Msg != null) {
            m_pMonStartMsg.Mon_Start_Msg = null;
        }
        
        m_pMonStartMsg.AniTime = 0;
    }
    
    /**
     * Frees and reloads the msg_enemy strip. A failed load leaves Mon_Start_Msg null, sets state
     * 9000 and returns true.
     */
    boolean Loading_Monster_Start_Location_Msg_Image()
    {
        FreeSurface_Monster_Start_Location_Msg_Image();
        m_pMonStartMsg.Mon_Start_Msg = Loading_Image_And_Change_Bmp_Image(R.drawable.msg_enemy);
        
        if(m_pMonStartMsg.Mon_Start_Msg == null) {
            m_pDGData.m_nGameState = 9000;
            OutputDebugString("Monster Start Location Error");
            return true;
        }
        
        m_pMonStartMsg.AniTime = 0;
        
        return false;
    }
    
    boolean Draw_Mon_Start_Location_Msg_Image()
    {
        // && binds tighter than ||, so this reads as (stage 1 and wave at most 0 and tutorial step
        // 0) or tutorial step 2. Step 2 shows the message at any stage or wave.
        if((m_pDGData.m_GamePlayInfo.StageNum == 1) && (m_pDGData.m_GamePlayInfo.WaveNum <= 0) && (m_pDGData.m_nIsTutorial == 0) || (m_pDGData.m_nIsTutorial == 2)) {
            MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
            // There are four frames of 150 ms each, clamped to 0..3. For example, AniTime 460
            // gives frame 3, so the source runs from x 324 to 432.
            int AniNum = (int) (m_pMonStartMsg.AniTime / 150);
            
            if(AniNum < 0) {
                AniNum = 0;
            } else if(AniNum >= 4) {
                AniNum = 3;
            }
            
            // The strip frames are 108 wide and 181 tall. The same size goes to a fixed screen
            // spot at (117, 18), so the frame is drawn without scaling.
            HsRt.left = AniNum * 108;
            HsRt.right = HsRt.left + 108;
            HsRt.top = 0;
            HsRt.bottom = 181;
            
            ScRt.left = 117;
            ScRt.right = ScRt.left + 108;
            ScRt.top = 18;
            ScRt.bottom = ScRt.top + 181;
            
            // When the size check returns anything other than 0, the draw is skipped silently and
            // the animation still advances.
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                if(IsFailed(MyDrawBitmap(m_pMonStartMsg.Mon_Start_Msg, HsRt, ScRt)) == true) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Monster Start Location Message Error");
                    return true;
                }
            }
            
            // The clock advances only while the message is shown. It wraps at 600, which is four
            // frames times 150 ms, so the flip loops.
            m_pMonStartMsg.AniTime += m_pDGData.m_nTimeTerm;
            
            if(m_pMonStartMsg.AniTime >= 600) {
                m_pMonStartMsg.AniTime = 0;
            }
        }
        
        return false;
    }
    
    /**
     * Puts the game into tutorial step 1 on fixed stage data. It runs the game-start routine
     * repeatedly, draws the stage-select start, seeds two bottom army slots and loads the first
     * pop-up. Any failing step sets state 9000 and returns true, so the tutorial does not start.
     */
    boolean Tutorial_Start()
    {
        m_pDGData.Init_Tutorial_Info();
        m_pDGData.m_nIsTutorial = 1;
        m_pDGData.m_StageSelectInfo.Constellation = 2;
        m_pDGData.m_StageSelectInfo.Select_Stage = 1;
       
        m_pDGData.m_GamePlayInfo.StageNum = 6;
        m_pDGData.m_GamePlayInfo.Constellation = 2;
        m_pDGData.m_nBackGroundNum = 1;
    
        // New_Game_Start is called 200 times, and the first failure stops the loop. m_nAniNum is
        // used as the counter, which is why it is zeroed again further down.
        for(m_nAniNum = 0; m_nAniNum < 200; m_nAniNum++) {
            if(New_Game_Start()) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }
      //디폴트 리소스 셋팅     
        if(Draw_Stage_Select_Game_Start()) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }
        
        // Slots 0 and 1 of the bottom army bar are set only after the start routines have run, so
        // those routines do not overwrite them.
        m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[0].Tier = 1;
        m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[0].ArmyNum = 1;
        m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[1].Tier = 1;
        m_pDGData.m_UIbottomUserArmyInfo.UseArmyInfo[1].ArmyNum = 2;
       
        m_pDGData.m_nGameState = 1100;
       
        // The arguments (1, 0, 0) load the pop-up set: tutorial_popup_bg1, tutorial_popup_msg_1
        // for step 1, and the two button images tutorial_popup_button_1_1 and _1_2. No arrow is
        // loaded.
        if(Loading_Tutorial_Image(1, 0, 0)) {
            m_pDGData.m_nGameState = 9000;
            return true;
        }
        
        // Message_Box 1 makes Draw_Basic_Tutorial_Image draw the pop-up. Every tutorial animation
        // clock is rewound so the first pop-up starts from frame 0.
        m_pDGData.m_TutorialInfo.Message_Box = 1;
        m_pDGData.m_TutorialInfo.AniTime = 0;
        m_pDGData.m_TutorialInfo.Arrow_AniTime = 0;
        m_pDGData.m_TutorialInfo.Bottom_Army_UI_AniTime = 0;
        m_pDGData.m_TutorialInfo.Continue_Button_AniTime = 0;
        
        m_nAniNum = 0;
        m_nShowSumTick = 0;
        
        // Only a loading value already above 0 is changed, to 10. A value of 0 or below is left as
        // it is.
        if(m_pDGData.m_nIsLoading > 0) {
            m_pDGData.m_nIsLoading = 10;
        }
        
        return false;
    }

    /**
     * Drops all eight tutorial bitmap references. Loading_Tutorial_Image calls this first, so each
     * load replaces the whole set rather than adding to it.
     */
    void FreeSurface_Tutorial_Image()
    {
        if(m_pTutorialImage.Text != null) {
            m_pTutorialImage.Text = null;
        }
        if(m_pTutorialImage.Message_Box != null) {
            m_pTutorialImage.Message_Box = null;
        }
        if(m_pTutorialImage.Continue_Button != null) {
            m_pTutorialImage.Continue_Button = null;
        }
         if(m_pTutorialImage.Continue_Button2!= null) {
             m_pTutorialImage.Continue_Button2 = null;
        }
        if(m_pTutorialImage.Bottom_Army_UI != null) {
            m_pTutorialImage.Bottom_Army_UI = null;
        }
        if(m_pTutorialImage.Arrow != null) {
            m_pTutorialImage.Arrow = null;
        }
        if(m_pTutorialImage.Screen_Msg != null) {
            m_pTutorialImage.Screen_Msg = null;
        }
         if(m_pTutorialImage.Screen_Msg2 != null) {
            m_pTutorialImage.Screen_Msg2 = null;
        }
    }

    /**
     * Builds drawable names from the arguments and the current tutorial step, and resolves them
     * with getIdentifier, which returns 0 when no such resource exists. MsgBoxBgNum above 0
     * selects the pop-up set and wins over TextBoxBgNum. Otherwise TextBoxBgNum above 0 selects
     * the text-box set. The text and bottom-bar images always load, and the arrow loads only when
     * ArrowType is above 0. Because everything is freed first, a failure partway through leaves
     * the images loaded so far set and the rest null.
     */
    boolean Loading_Tutorial_Image(int MsgBoxBgNum, int TextBoxBgNum, int ArrowType)
    {
        FreeSurface_Tutorial_Image();  
        Resources res = this.mContext.getResources();
    	if(MsgBoxBgNum > 0)
    	{
    		String resName = String.format("tutorial_popup_bg%d", MsgBoxBgNum);
    		int resId = res.getIdentifier(resName, "drawable", this.mContext.getPackageName());
    		if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
    		m_pTutorialImage.Message_Box = Loading_Image_And_Change_Bmp_Image(resId);
    		
            if(m_pTutorialImage.Message_Box == null) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }   
            // The message image follows the current step, not the arguments. So m_nIsTutorial must
            // already hold the new step before this call, as the step branches in
            // Draw_Basic_Tutorial_Image arrange.
            String resName1 = String.format("tutorial_popup_msg_%d",m_pDGData.m_nIsTutorial);
            resId = res.getIdentifier(resName1, "drawable", this.mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
    		m_pTutorialImage.Screen_Msg = Loading_Image_And_Change_Bmp_Image(resId);
    		if(m_pTutorialImage.Screen_Msg == null) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }  	
    		
    		resName1 = String.format("tutorial_popup_button_%d_1",MsgBoxBgNum);
            resId = res.getIdentifier(resName1, "drawable", this.mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
    		m_pTutorialImage.Continue_Button = Loading_Image_And_Change_Bmp_Image(resId);
    		if(m_pTutorialImage.Continue_Button == null) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }  
    		resName1 = String.format("tutorial_popup_button_%d_2",MsgBoxBgNum);
            resId = res.getIdentifier(resName1, "drawable", this.mContext.getPackageName());
            if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
    		m_pTutorialImage.Continue_Button2 = Loading_Image_And_Change_Bmp_Image(resId);
    		if(m_pTutorialImage.Continue_Button2 == null) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
    	}	
    	else if(TextBoxBgNum > 0)
    	{
    		// For example, (0, 3, 2) at step 19 loads tutorial_text_bg3 and
    		// tutorial_screen_msg_19, then the shared images and tutorial_arrow_2.
    		String resName = String.format("tutorial_text_bg%d", TextBoxBgNum);
    		int resId = res.getIdentifier(resName, "drawable", this.mContext.getPackageName());
    		if (resId == 0){
                m_pDGData.m_nGameState = 9000;
                return true;
            }
    		m_pTutorialImage.Message_Box = Loading_Image_And_Change_Bmp_Image(resId);
            if(m_pTutorialImage.Message_Box == null) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
            resName = String.format("tutorial_screen_msg_%d",m_pDGData.m_nIsTutorial);
    		resId = res.getIdentifier(resName, "drawable", this.mContext.getPackageName());
    		if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
    		m_pTutorialImage.Screen_Msg = Loading_Image_And_Change_Bmp_Image(resId);
    		 if(m_pTutorialImage.Screen_Msg == null) {
                 m_pDGData.m_nGameState = 9000;
	             return true;
             }
		 }
    
         // Loaded for every call, including one where both background numbers are 0.
         m_pTutorialImage.Text = Loading_Image_And_Change_Bmp_Image(R.drawable.tutorial_text);
         if(m_pTutorialImage.Text == null) {
             m_pDGData.m_nGameState = 9000;
             return true;
         }
        
         m_pTutorialImage.Bottom_Army_UI = Loading_Image_And_Change_Bmp_Image(R.drawable.tutorial_bottom_army_ui_bg);
         if(m_pTutorialImage.Bottom_Army_UI == null) {
             m_pDGData.m_nGameState = 9000;
             return true;
         }
        
         if(ArrowType > 0)
         {   
        	 String resName = String.format("tutorial_arrow_%d", ArrowType);
     		 int resId = res.getIdentifier(resName, "drawable", this.mContext.getPackageName());
     		if (resId == 0) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
     		m_pTutorialImage.Arrow = Loading_Image_And_Change_Bmp_Image(resId);

             if(m_pTutorialImage.Arrow == null) {
                 m_pDGData.m_nGameState = 9000;
 	             return true;
             }
         }
         return false;
    }
    
    /**
     * Runs once per frame to move the tutorial forward by step number. Some steps only draw, and
     * others count Run_Delay_Time down and then switch to the next step, reload its images and set
     * up the map. After the branch, the title text and the message box are drawn according to the
     * step and flags as they stand then.
     */
    boolean Draw_Basic_Tutorial_Image()
    {
        if(m_pDGData.m_nIsTutorial == 2) {
            if(Draw_Tutorial_Auto_Scroll_Map_Image()) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        } else if((m_pDGData.m_nIsTutorial == 4) || (m_pDGData.m_nIsTutorial == 5) || (m_pDGData.m_nIsTutorial == 8) || (m_pDGData.m_nIsTutorial == 13) || (m_pDGData.m_nIsTutorial == 16) || (m_pDGData.m_nIsTutorial == 19)) {
            // The later draws are skipped when an earlier one has already put the game into state
            // 9000.
            if(m_pDGData.m_nGameState != 9000) {
                if(Draw_Tutorial_Screen_Msg_Image()) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }
			// 화살표.
            if(m_pDGData.m_nGameState != 9000) {
                if(Draw_Tutorial_Arrow_Image()) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }
        } else if(m_pDGData.m_nIsTutorial == 11) {
            if(Draw_Tutorial_Screen_Msg_Image()) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        } else if((m_pDGData.m_nIsTutorial == 6) || (m_pDGData.m_nIsTutorial == 9)) {
            // Steps 6 and 9 pin the wave bar at 100000 and lower the delay with no check that it
            // is above 0. A delay already at 0 switches step on the first frame.
            m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;
            m_pDGData.m_TutorialInfo.Run_Delay_Time -= m_pDGData.m_nTimeTerm;
            if(m_pDGData.m_TutorialInfo.Run_Delay_Time <= 0) {
                m_pDGData.Init_Block_Info();
                m_pDGData.m_TutorialInfo.Run_Delay_Time = 0;
                // When the delay ends, step 6 becomes 7 and step 9 becomes 10. The title list
                // below has neither 7 nor 10, so no title is drawn on the frame where the switch
                // happens.
                if (m_pDGData.m_nIsTutorial == 6) {
                    m_pDGData.m_nIsTutorial = 7;                  
                }else if (m_pDGData.m_nIsTutorial == 9) {
                    m_pDGData.m_nIsTutorial = 10;  
                }
                // The new step number is already stored, so this loads tutorial_popup_msg_7 or
                // tutorial_popup_msg_10.
                if(Loading_Tutorial_Image(1, 0, 0)) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
                
                m_pDGData.m_TutorialInfo.Message_Box = 1;
                m_pDGData.Init_ClickPosition_Info();
            }
        } else if(m_pDGData.m_nIsTutorial == 14) {
            m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;
            // While sell/upgrade type 5 is selected, the button animation is held at 1000 so it
            // stays on its last state.
            if(m_pDGData.m_SellUp_ArmyInfo.Type == 5) {
                if(m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime >= 1000) {
                    m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime = 1000;
                }
            }
           
            // The countdown runs only while the delay is above 0, so once it is 0 this branch does
            // nothing until something sets a new delay.
            if(m_pDGData.m_TutorialInfo.Run_Delay_Time > 0) {
                m_pDGData.m_TutorialInfo.Run_Delay_Time -= m_pDGData.m_nTimeTerm;
                if(m_pDGData.m_TutorialInfo.Run_Delay_Time <= 0) {
                    m_pDGData.Init_Block_Info();
                    m_pDGData.m_TutorialInfo.Run_Delay_Time = 0;
                    m_pDGData.Init_Sell_Upgrade_Effect_Info();
                    m_pDGData.m_SellUp_ArmyInfo.memset(-1);
                    // Step 14 moves on to 19. The step is set before loading so that the screen
                    // message name uses 19.
                    m_pDGData.m_nIsTutorial = 19;
                    
                    // This text-box load is replaced by the (0, 3, 2) load below, because each
                    // load frees the previous set. Only text_bg3, the step-19 screen message and
                    // arrow 2 stay loaded.
                    if(Loading_Tutorial_Image(0, 1, 0)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                    
                    // Places an army on block 7, floor 0, and the selection fields below then
                    // point the sell/upgrade UI at that same block and floor.
                    if(Tutorial_Make_Army_InMap(7, 0, 1, 1)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                    
                    m_pDGData.m_SellUp_ArmyInfo.BlockNum = 7;
                    m_pDGData.m_SellUp_ArmyInfo.Floor = 0;
                    m_pDGData.m_SellUp_ArmyInfo.Type = 5;
                    m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
                   
                    if(Loading_Tutorial_Image(0, 3, 2)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }
        } else if(m_pDGData.m_nIsTutorial == 17) {
            m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;
           
            if(m_pDGData.m_TutorialInfo.Run_Delay_Time > 0) {
                m_pDGData.m_TutorialInfo.Run_Delay_Time -= m_pDGData.m_nTimeTerm;
                if(m_pDGData.m_TutorialInfo.Run_Delay_Time <= 0) {
                    m_pDGData.Init_Block_Info();
                    m_pDGData.m_TutorialInfo.Run_Delay_Time = 0;
                    m_pDGData.Init_Sell_Upgrade_Effect_Info();
                    m_pDGData.m_SellUp_ArmyInfo.memset(-1);
                    // Step 17 moves back to 16 with the same setup as the 14 to 19 path. It
                    // differs only in that it also sets UpgradeNum to 2 on the army placed at
                    // block 7.
                    m_pDGData.m_nIsTutorial = 16;
                    
                    if(Loading_Tutorial_Image(0, 1, 0)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                    
                    if(Tutorial_Make_Army_InMap(7, 0, 1, 1)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                    
                    m_pDGData.m_SellUp_ArmyInfo.BlockNum = 7;
                    m_pDGData.m_SellUp_ArmyInfo.Floor = 0;
                    m_pDGData.m_SellUp_ArmyInfo.Type = 5;
                    m_pDGData.m_BlockInfo[7].MapArmy[0].UpgradeNum = 2;
                    m_pDGData.m_SellUp_ArmyInfo.ButtonAniTime = 0;
                   
                    if(Loading_Tutorial_Image(0, 3, 2)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                }
            }
        } else if(m_pDGData.m_nIsTutorial == 20) {
            m_pDGData.m_GamePlayInfo.WaveBar.Now = 100000;
           
            if(m_pDGData.m_TutorialInfo.Run_Delay_Time > 0) {
                m_pDGData.m_TutorialInfo.Run_Delay_Time -= m_pDGData.m_nTimeTerm;
                if(m_pDGData.m_TutorialInfo.Run_Delay_Time <= 0) {
                    m_pDGData.Init_Block_Info();
                    m_pDGData.m_TutorialInfo.Run_Delay_Time = 0;
                    m_pDGData.Init_Sell_Upgrade_Effect_Info();
                    m_pDGData.m_SellUp_ArmyInfo.memset(-1);
                    // Step 20 moves on to 23, with the pop-up set and arrow 5. Setting Message_Box
                    // to 1 makes the pop-up draw below on this same frame.
                    m_pDGData.m_nIsTutorial = 23;
                    
                    if(Loading_Tutorial_Image(1, 0, 5)) {
                        m_pDGData.m_nGameState = 9000;
                        return true;
                    }
                    
                    m_pDGData.m_TutorialInfo.Message_Box = 1;
                }
            }
        } else if(m_pDGData.m_nIsTutorial == 21) {
            if(Draw_Tutorial_Arrow_Image()) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }
        
        if(m_pDGData.m_nGameState != 9000) {
            // The title text is drawn only for the listed steps, tested after the branch above may
            // have changed the step.
            if((m_pDGData.m_nIsTutorial == 2) || (m_pDGData.m_nIsTutorial == 4) || (m_pDGData.m_nIsTutorial == 5) || (m_pDGData.m_nIsTutorial == 6) || (m_pDGData.m_nIsTutorial == 8) || (m_pDGData.m_nIsTutorial == 9) || (m_pDGData.m_nIsTutorial == 11) || (m_pDGData.m_nIsTutorial == 13) || (m_pDGData.m_nIsTutorial == 14) || (m_pDGData.m_nIsTutorial == 16) || (m_pDGData.m_nIsTutorial == 17) || (m_pDGData.m_nIsTutorial == 19) || (m_pDGData.m_nIsTutorial == 20)) {
                if(Draw_Tutorial_Title_Text_Image()) {
                    m_pDGData.m_nGameState = 9000;
                    return true;
                }
            }
        }
        // The message box is drawn whenever the flag is 1, whatever the step, unless a failure
        // above has already returned.
        if(m_pDGData.m_TutorialInfo.Message_Box == 1) {
            if(Draw_Tutorial_Message_Box_Image()) {
                m_pDGData.m_nGameState = 9000;
                return true;
            }
        }
        return false;
    }
    
    ///////////////// 스테이지 클리어 메시지 띄워준다 //////////////////////
    boolean Draw_Tutorial_Mission_Complete_Image()
    {
        MYRECT ScRt = new MYRECT(), HsRt = new MYRECT();
        
        if(m_pPlayMsg.AniTime < 100000) {
            // The slide frame goes up every 30 ms and is clamped to 0..30, which it reaches at 900
            // ms.
            int AniNum = m_pPlayMsg.AniTime / 30;
            
            if(AniNum <= 0) {
                AniNum = 0;
            } else if(AniNum >= 30) {
                AniNum = 30;
            }
            
            //Move
            HsRt.left = 0;
            HsRt.right = 41;
            HsRt.top = 0;
            HsRt.bottom = 518;
            
            // The left strip comes down from above the screen. For example, AniTime 300 gives
            // frame 10 and a top of 200 - 518 = -318, and frame 30 gives a top of 82.
            ScRt.top = AniNum * 20 - 518;
            
            if(ScRt.top >= 141) {
                ScRt.top = 141;
            }
            
            ScRt.bottom = ScRt.top + 518;
            ScRt.left = 277;
            ScRt.right = 318;
            
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                if(IsFailed(MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt)) == true) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Mission Complete Message Move(Left) Error");
                    return true;
                }
            }
            
            HsRt.left = 41;
            HsRt.right = 82;
            HsRt.top = 0;
            HsRt.bottom = 518;
            // The right strip rises from the bottom. Frame 10 gives a top of 800 - 200 = 600, and
            // frame 30 gives 200.
            ScRt.top = 800 - AniNum * 20;
            
            if(ScRt.top <= 141) {
                ScRt.top = 141;
            }
            
            ScRt.bottom = ScRt.top + 518;
            ScRt.left = 277;
            ScRt.right = 318;
            
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                if(IsFailed(MyDrawBitmap(m_pPlayMsg.Msg_Move, HsRt, ScRt)) == true) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Mission Complete Message Move(Right) Error");
                    return true;
                }
            }
            
            m_pPlayMsg.AniTime += m_pDGData.m_nTimeTerm;
            
            // 이동이 끝나면 메시지 애니메이션 단계(100000부터)로 넘어간다
            if(m_pPlayMsg.AniTime >= 900) {
                m_pPlayMsg.AniTime = 100000;
            }
        } else if(m_pPlayMsg.AniTime >= 100000) {
            // The message frame goes up every 50 ms from the start of phase two. Frames 0 to 6
            // play, frame 7 holds for offsets 7 to 20, offsets 21 to 23 map to frames 8 to 10, and
            // anything later stays on 10.
            int AniNum = (int) ((m_pPlayMsg.AniTime - 100000) / 50);
            
            if(AniNum <= 0) {
                AniNum = 0;
            } else if((AniNum >= 7) && (AniNum <= 20)) {
                AniNum = 7;
            } else if((AniNum > 20) && (AniNum <= 23)) {
                AniNum -= 13;
            } else if(AniNum > 23) {
                AniNum = 10;
            }
            
            // Message frames are 53 wide. For example, offset 1080 ms gives 21, which maps to
            // frame 8, so the source runs from x 424 to 477.
            HsRt.left = AniNum * 53;
            HsRt.right = HsRt.left + 53;
            HsRt.top = 0;
            HsRt.bottom = 600;
            
            ScRt.top = 100;
            ScRt.bottom = 700;
            ScRt.left = 271;
            ScRt.right = 324;
            
            if(Check_Blt_Image_Size(HsRt, ScRt) == 0) {
                if(IsFailed(MyDrawBitmap(m_pPlayMsg.Msg, HsRt, ScRt)) == true) {
                    m_pDGData.m_nGameState = 9000;
                    OutputDebugString("Draw Mission Complete Message Error");
                    return true;
                }
            }
            
            m_pPlayMsg.AniTime += m_pDGData.m_nTimeTerm;
            
            // At offset 1150, which is frame index 23 and so frame 10, the banner frees its images
            // and resets the shown-tick counter. Later calls must not draw from m_pPlayMsg until
            // it is loaded again.
            if(m_pPlayMsg.AniTime >= 101150) {
                FreeSurface_Game_Play_Message_Image();
                m_nShowSumTick = 0;
            }
        }
        
        return false;
    }

}
