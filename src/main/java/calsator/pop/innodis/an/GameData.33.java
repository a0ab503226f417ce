package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.BACKUP_PLAY_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GOD_SPELL_SKILL_BUTTON_INFO;
import calsator.pop.innodis.an.struct.STAGE_RUN_INFO;
import calsator.pop.innodis.an.struct.UI_BOTTOM_USER_ARMY_INFO;

public class GameData {
	/**
	 * Indexed as 4 rows of 5 columns. The backup copy in BACKUP_PLAY_INFO uses the same shape.
	 */
	int[][] m_nArmyIsAvailable;
	BLOCK_INFO[] m_BlockInfo;
	STAGE_RUN_INFO[] m_StageRunInfo;
	GAME_PLAY_INFO m_GamePlayInfo;
	GOD_SPELL_SKILL_BUTTON_INFO m_GodSkillButtonInfo;
	UI_BOTTOM_USER_ARMY_INFO m_UIbottomUserArmyInfo;
	BACKUP_PLAY_INFO m_BackUpPlayInfo;

	// Type 1 copies the current play state into the backup, Type 2 restores it from the backup.
	void Change_BackUp_Data_Info(int Type) {
		// Any Type other than 1 or 2 does nothing. Both branches copy field by field into objects
		// that must already exist, so every nested backup and live object has to be allocated
		// before this runs.
		if (Type == 1)
		{
			m_BackUpPlayInfo.BackUp_GamePlayInfo.Constellation = m_GamePlayInfo.Constellation;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.StageNum = m_GamePlayInfo.StageNum;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.StageScore = m_GamePlayInfo.StageScore;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.Grade = m_GamePlayInfo.Grade;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.LevelOfDifficulty = m_GamePlayInfo.LevelOfDifficulty;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalMonNum = m_GamePlayInfo.TotalMonNum;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveNum = m_GamePlayInfo.WaveNum;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalWaveNum = m_GamePlayInfo.TotalWaveNum;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveTimeRun = m_GamePlayInfo.WaveTimeRun;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.BosMonNumInMap = m_GamePlayInfo.BosMonNumInMap;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.AddStartTime = m_GamePlayInfo.AddStartTime;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.RetentionStar = m_GamePlayInfo.RetentionStar;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.MaxUseArmyNum = m_GamePlayInfo.MaxUseArmyNum;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonType = m_GamePlayInfo.CommonType;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonAniTime = m_GamePlayInfo.CommonAniTime;

			int i;
			// The fixed bounds (3, 5, 6, 11 and 4x5) must match the sizes of the live and backup
			// arrays. A larger bound throws ArrayIndexOutOfBoundsException, and a smaller one
			// leaves the tail entries uncopied.
			for (i = 0; i < 3; i++) {
				m_BackUpPlayInfo.BackUp_GamePlayInfo.IsUserSkillAvailable[i] = m_GamePlayInfo.IsUserSkillAvailable[i];
			}

			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Now = m_GamePlayInfo.WaveBar.Now;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Total = m_GamePlayInfo.WaveBar.Total;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.AniTime = m_GamePlayInfo.WaveBar.AniTime;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Now = m_GamePlayInfo.TopSkill_Defend.Now;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Total = m_GamePlayInfo.TopSkill_Defend.Total;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.AniTime = m_GamePlayInfo.TopSkill_Defend.AniTime;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Now = m_GamePlayInfo.TopSkill_Heal.Now;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Total = m_GamePlayInfo.TopSkill_Heal.Total;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.AniTime = m_GamePlayInfo.TopSkill_Heal.AniTime;

			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Now = m_GamePlayInfo.TopSkill_Star.Now;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Total = m_GamePlayInfo.TopSkill_Star.Total;
			m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.AniTime = m_GamePlayInfo.TopSkill_Star.AniTime;

			for (i = 0; i < 5; i++) {
				m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.IsAvailable[i] = m_GodSkillButtonInfo.IsAvailable[i];
				m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Max[i] = m_GodSkillButtonInfo.Skill_Gauge_Max[i];
				m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Now[i] = m_GodSkillButtonInfo.Skill_Gauge_Now[i];
				m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = m_GodSkillButtonInfo.Skill_Gauge_AniNum[i];
			}

			for (i = 0; i < 6; i++) {
				m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier;
				m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum;
			}
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.SelectedArmy = m_UIbottomUserArmyInfo.SelectedArmy;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.AniTime = m_UIbottomUserArmyInfo.AniTime;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.ShowTime = m_UIbottomUserArmyInfo.ShowTime;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.TouchIndex = m_UIbottomUserArmyInfo.TouchIndex;

			// These six Table_ fields are copied as single assignments, not element by element
			// like the loops above.
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_Tier = m_UIbottomUserArmyInfo.Table_Army_Tier;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_ArmyNum = m_UIbottomUserArmyInfo.Table_Army_ArmyNum;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Arrow_Time = m_UIbottomUserArmyInfo.Table_Arrow_Time;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_TouchIndex = m_UIbottomUserArmyInfo.Table_TouchIndex;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Button_ShowTime = m_UIbottomUserArmyInfo.Table_Button_ShowTime;
			m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime;

			// Covers the first 11 entries of m_StageRunInfo and both backup arrays, with 3 scores
			// per stage.
			for (i = 0; i < 11; i++) {
				for (int j = 0; j < 3; j++) {
					m_BackUpPlayInfo.BackUp_StageRunInfo[i].HighScore[j] = m_StageRunInfo[i].HighScore[j];
					m_BackUpPlayInfo.BackUp_StageRunInfo[i].RunScore[j] = m_StageRunInfo[i].RunScore[j];
				}
				m_BackUpPlayInfo.BackUp_StageRunInfo[i].LastRunLevel = m_StageRunInfo[i].LastRunLevel;
			}
			for (i = 0; i < 4; i++) {
				for (int j = 0; j < 5; j++) {
					m_BackUpPlayInfo.BackUp_ArmyIsAvailable[i][j] = m_nArmyIsAvailable[i][j];
				}
			}
		} else if (Type == 2)
		{
			m_GamePlayInfo.Constellation = m_BackUpPlayInfo.BackUp_GamePlayInfo.Constellation;
			m_GamePlayInfo.StageNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.StageNum;
			m_GamePlayInfo.StageScore = m_BackUpPlayInfo.BackUp_GamePlayInfo.StageScore;
			m_GamePlayInfo.Grade = m_BackUpPlayInfo.BackUp_GamePlayInfo.Grade;
			m_GamePlayInfo.LevelOfDifficulty = m_BackUpPlayInfo.BackUp_GamePlayInfo.LevelOfDifficulty;

			m_GamePlayInfo.TotalMonNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalMonNum;
			m_GamePlayInfo.WaveNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveNum;
			m_GamePlayInfo.TotalWaveNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.TotalWaveNum;
			m_GamePlayInfo.WaveTimeRun = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveTimeRun;

			m_GamePlayInfo.BosMonNumInMap = m_BackUpPlayInfo.BackUp_GamePlayInfo.BosMonNumInMap;
			m_GamePlayInfo.AddStartTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.AddStartTime;
			m_GamePlayInfo.RetentionStar = m_BackUpPlayInfo.BackUp_GamePlayInfo.RetentionStar;
			m_GamePlayInfo.MaxUseArmyNum = m_BackUpPlayInfo.BackUp_GamePlayInfo.MaxUseArmyNum;

			m_GamePlayInfo.CommonType = m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonType;
			m_GamePlayInfo.CommonAniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.CommonAniTime;

			int i;
			for (i = 0; i < 3; i++) {
				m_GamePlayInfo.IsUserSkillAvailable[i] = m_BackUpPlayInfo.BackUp_GamePlayInfo.IsUserSkillAvailable[i];
			}

			m_GamePlayInfo.WaveBar.Now = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Now;
			m_GamePlayInfo.WaveBar.Total = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.Total;
			m_GamePlayInfo.WaveBar.AniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.WaveBar.AniTime;

			m_GamePlayInfo.TopSkill_Defend.Now = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Now;
			m_GamePlayInfo.TopSkill_Defend.Total = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.Total;
			m_GamePlayInfo.TopSkill_Defend.AniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Defend.AniTime;

			m_GamePlayInfo.TopSkill_Heal.Now = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Now;
			m_GamePlayInfo.TopSkill_Heal.Total = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.Total;
			m_GamePlayInfo.TopSkill_Heal.AniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Heal.AniTime;

			m_GamePlayInfo.TopSkill_Star.Now = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Now;
			m_GamePlayInfo.TopSkill_Star.Total = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.Total;
			m_GamePlayInfo.TopSkill_Star.AniTime = m_BackUpPlayInfo.BackUp_GamePlayInfo.TopSkill_Star.AniTime;

			for (i = 0; i < 5; i++) {
				m_GodSkillButtonInfo.IsAvailable[i] = m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.IsAvailable[i];
				m_GodSkillButtonInfo.Skill_Gauge_Max[i] = m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Max[i];
				m_GodSkillButtonInfo.Skill_Gauge_Now[i] = m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_Now[i];
				m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = m_BackUpPlayInfo.BackUp_GodSkillButtonInfo.Skill_Gauge_AniNum[i];
			}

			for (i = 0; i < 6; i++) {
				m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].Tier;
				m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum;
			}
			m_UIbottomUserArmyInfo.SelectedArmy = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.SelectedArmy;
			m_UIbottomUserArmyInfo.AniTime = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.AniTime;
			m_UIbottomUserArmyInfo.ShowTime = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.ShowTime;
			m_UIbottomUserArmyInfo.TouchIndex = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.TouchIndex;

			m_UIbottomUserArmyInfo.Table_Army_Tier = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_Tier;
			m_UIbottomUserArmyInfo.Table_Army_ArmyNum = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Army_ArmyNum;
			m_UIbottomUserArmyInfo.Table_Arrow_Time = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Arrow_Time;
			m_UIbottomUserArmyInfo.Table_TouchIndex = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_TouchIndex;
			m_UIbottomUserArmyInfo.Table_Button_ShowTime = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_Button_ShowTime;
			m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = m_BackUpPlayInfo.BackUp_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime;

			// Only HighScore and RunScore are copied back here. LastRunLevel is saved by Type 1
			// but keeps its current value after Type 2.
			for (i = 0; i < 11; i++) {
				for (int j = 0; j < 3; j++) {
					m_StageRunInfo[i].HighScore[j] = m_BackUpPlayInfo.BackUp_StageRunInfo[i].HighScore[j];
					m_StageRunInfo[i].RunScore[j] = m_BackUpPlayInfo.BackUp_StageRunInfo[i].RunScore[j];
				}
			}
			for (i = 0; i < 4; i++) {
				for (int j = 0; j < 5; j++) {
					m_nArmyIsAvailable[i][j] = m_BackUpPlayInfo.BackUp_ArmyIsAvailable[i][j];
				}
			}

			// These checks run only after every field, including m_nArmyIsAvailable, has been
			// restored, so they see the restored state. Moving them above the copies would make
			// them read the pre-restore values.
			Check_Red_Scorpion_Army_Use();
			Check_Apple_Cannoneer();
			Check_Black_Turtle_Army_Use();
		}
	}
	
	/**
	 * Returns a y position from the block index at 70 per block, offset by the state of the army
	 * on MonFloor in that block. Only states 3, 4, 5 and 6 give an offset. Any other state returns
	 * 0, which is indistinguishable from a computed 0. FirstArmyBlock must be a valid index into
	 * m_BlockInfo, and MonFloor a valid index into that block's MapArmy.
	 */
	int Get_Block_First_Army_4_5_Left_Side(int FirstArmyBlock, int MonFloor) {
		int Army_nY = 0;
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3)
		{
			// Example for block 2: 140 - 12 + 5 = 133.
			Army_nY = FirstArmyBlock * 70 - 12 + 5;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4)
		{
			// Example for block 2: 140 - 54 + 45 = 131.
			Army_nY = FirstArmyBlock * 70 - 54 + 45;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6)
		{
			// Example for block 2: 140 - 12 + 10 = 138.
			Army_nY = FirstArmyBlock * 70 - 12 + 10;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5)
		{
			// Example for block 2: 140 - 14 = 126. For block 0 this gives -14, so the result can
			// be negative.
			Army_nY = FirstArmyBlock * 70 - 14;
		}

		return Army_nY;
	}

}
