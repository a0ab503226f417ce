package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BACKUP_PLAY_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GOD_SPELL_SKILL_BUTTON_INFO;
import calsator.pop.innodis.an.struct.INFINITY_MODE_INFO;
import calsator.pop.innodis.an.struct.UI_BOTTOM_USER_ARMY_INFO;

public class GameData {

    //-----------------------------------------------------------------------------------------
    // 게임에 필요한 모든 데이터들
    //-----------------------------------------------------------------------------------------
    int m_nMonDeathNum;

    int						m_nArmyIsAvailable[][];		// 군대 사용 가능 여부

    //-----------------------------------------------------------------------------------------
    // 플레이 중 유저 데이터들
    //-----------------------------------------------------------------------------------------
    GAME_PLAY_INFO				        m_GamePlayInfo;
    GOD_SPELL_SKILL_BUTTON_INFO	    m_GodSkillButtonInfo;

    UI_BOTTOM_USER_ARMY_INFO			m_UIbottomUserArmyInfo;

    INFINITY_MODE_INFO			        m_InfinityModeInfo;
    BACKUP_PLAY_INFO					    m_BackUpPlayInfo;

    /**
     * Zeroes every field of the backup bottom bar, then resets only some live fields. Live
     * UseArmyInfo, AniTime, ShowTime, Table_Arrow_Time and Table_Button_ShowTime keep their
     * current values.
     */
    void Init_BackUp_BottomUI_UuserArmy_Info(){
        // 원주율 노멀모드 백업용 게임 하단 UI
        {
            // Assumes six bottom-bar slots, the same count as the MaxUseArmyNum of 6 set in
            // New_Start_Infinity_Play.
            for( int i=0; i < 6; i++ ){
                m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = 0;
                m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = 0;
            }
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.SelectedArmy	= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.AniTime		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.ShowTime		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.TouchIndex 	= 0;

            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_Tier 		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_ArmyNum 	= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Arrow_Time		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_TouchIndex		= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Button_ShowTime	= 0;
            m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime	= 0;

            // 하단 UI와 군대 테이블과 군대 정보 초기화
            m_UIbottomUserArmyInfo.SelectedArmy	= -1;
            // The live bar resets SelectedArmy and TouchIndex to -1, while the backup resets them
            // to 0.
            m_UIbottomUserArmyInfo.TouchIndex	= -1;

            // The live table's tier and army number restart at 1, not 0.
            m_UIbottomUserArmyInfo.Table_Army_Tier = 1;
            m_UIbottomUserArmyInfo.Table_Army_ArmyNum = 1;

            m_UIbottomUserArmyInfo.Table_TouchIndex		 = -1;
            m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
        }
    }

    //---------------------------------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------------------------------
    void	New_Start_Infinity_Play(){
        //---------------------------------------------------------------------------------------------------------------
        // 새로 시작 - 원주율 모드
        //---------------------------------------------------------------------------------------------------------------
        m_GamePlayInfo.Constellation = 2;

        // Sets the play state for a fresh start of 원주율 mode.
        m_GamePlayInfo.StageNum		= 6;
        m_GamePlayInfo.StageScore	= 0;
        m_GamePlayInfo.Grade		= 0;

        m_GamePlayInfo.WaveNum	   = 0;
        m_GamePlayInfo.TotalMonNum = 0;	//잡은 몬스터수

        m_GamePlayInfo.WaveTimeRun				= 1;
        m_GamePlayInfo.WaveBar.Total	= 35000;
        // The wave bar starts full, with Now and Total both 35000.
        m_GamePlayInfo.WaveBar.Now	    = m_GamePlayInfo.WaveBar.Total;

        m_GamePlayInfo.TopSkill_Defend.Now = 0;
        m_GamePlayInfo.TopSkill_Defend.Total 	= 100;
        m_GamePlayInfo.TopSkill_Heal.Now = 0;
        m_GamePlayInfo.TopSkill_Heal.Total 	= 100;
        m_GamePlayInfo.TopSkill_Star.Now      = 0;
        m_GamePlayInfo.TopSkill_Star.Total  = 100;

        m_GamePlayInfo.AddStartTime = 0;
        m_GamePlayInfo.RetentionStar = 0;

        // This stays 2 while the three Check_ calls below run, and is raised to 6 further down.
        m_GamePlayInfo.MaxUseArmyNum = 2;

        m_GamePlayInfo.BosMonNumInMap =  0;
        m_GamePlayInfo.CommonType = 0;
        m_GamePlayInfo.CommonAniTime = 0;

        m_GamePlayInfo.LevelOfDifficulty = 2;

        m_nMonDeathNum 	= 0;

        // Marks every entry of the 4x5 table as available before the Check_ calls run. Any change
        // those calls make here is not overwritten afterwards.
        for( int i=0; i<4; i++){
            for( int q=0; q<5; q++){
                m_nArmyIsAvailable[i][q] = 1;
            }
        }
        Check_Red_Scorpion_Army_Use();
        Check_Apple_Cannoneer();
        Check_Black_Turtle_Army_Use();

        // God's Skill Button Info
        for( int i=0; i< 5; i++ ){
            m_GodSkillButtonInfo.IsAvailable[i] = 1;
            m_GodSkillButtonInfo.Skill_Gauge_Now[i] = 0.0;
            m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = 0;
            // Each god skill needs a larger gauge: 100, 200, 300, 400 and 500 for slots 0 to 4.
            m_GodSkillButtonInfo.Skill_Gauge_Max[i] = ((i+1)*100);
        }
        for( int i=0; i<3; i++ ){
            m_GamePlayInfo.IsUserSkillAvailable[i] = 1;
        }
        m_GamePlayInfo.TopSkill_Defend.Now = 0;
        m_GamePlayInfo.TopSkill_Defend.Total = 100;
        m_GamePlayInfo.TopSkill_Heal.Now = 0;
        m_GamePlayInfo.TopSkill_Heal.Total = 100;
        m_GamePlayInfo.TopSkill_Star.Now = 0;
        m_GamePlayInfo.TopSkill_Star.Total = 100;

        m_GamePlayInfo.MaxUseArmyNum = 6;				// 게임 플레이 최대 사용 가능 군대 수

        // Copies values field by field from the saved infinity layout, so the live bar and
        // m_InfinityModeInfo remain separate objects.
        for( int i=0; i<6; i++ ){
            m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].Tier;
            m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum;
        }

        // SelectedArmy and TouchIndex come from the saved layout here, rather than being reset to
        // -1 as in Init_BackUp_BottomUI_UuserArmy_Info.
        m_UIbottomUserArmyInfo.SelectedArmy 	     = m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy;
        m_UIbottomUserArmyInfo.AniTime 		     = m_InfinityModeInfo.UIbottomUserArmyInfo.AniTime;
        m_UIbottomUserArmyInfo.ShowTime 		 = m_InfinityModeInfo.UIbottomUserArmyInfo.ShowTime;
        m_UIbottomUserArmyInfo.TouchIndex 		 = m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex;

        m_UIbottomUserArmyInfo.Table_Army_Tier 	 = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier;
        m_UIbottomUserArmyInfo.Table_Army_ArmyNum = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum;
        m_UIbottomUserArmyInfo.Table_Arrow_Time 	 = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Arrow_Time;
        m_UIbottomUserArmyInfo.Table_TouchIndex 	 = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex;
        m_UIbottomUserArmyInfo.Table_Button_ShowTime = m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Button_ShowTime;
        m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime= m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime;
    }



}
