package calsator.pop.innodis.an;

import android.content.Context;
import calsator.pop.innodis.an.struct.FIRE_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GOD_SPELL_SKILL_BUTTON_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_INFO;
import calsator.pop.innodis.an.struct.STAGE_RUN_INFO;
import calsator.pop.innodis.an.struct.STAGE_SELECT_INFO;
import calsator.pop.innodis.an.struct.UI_BOTTOM_USER_ARMY_INFO;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GameData
{
	private Context mContext = null;

	int[][] m_nArmyIsAvailable;
	STAGE_RUN_INFO[] m_StageRunInfo;
	FIRE_INFO[] m_FireInfo;
	POP_UP_WINDOW_INFO[] m_PopUpWindow;
	int mGuardianNo;
	GUARDIAN_INFO[] mGuardianInfoAry;
	GAME_PLAY_INFO m_GamePlayInfo;	//게임 진행 정보
	STAGE_SELECT_INFO m_StageSelectInfo;
	GOD_SPELL_SKILL_BUTTON_INFO m_GodSkillButtonInfo;
	UI_BOTTOM_USER_ARMY_INFO m_UIbottomUserArmyInfo;

	/**
	 * Returns true when there is no save file or reading failed, and false when the data was
	 * loaded. Fields are filled in place, so every array and struct must already be allocated.
	 */
	boolean Load_GamePlay_And_StageRun_Info()
	{
		FileInputStream fis;

		try {
			fis = mContext.openFileInput("gp_sr_if.dat");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			// A missing file returns true without writing anything, unlike a read failure, which
			// rewrites the file.
			return true;	//파일을 찾을 수 없습니다.
		}
		DataInputStream dis = new DataInputStream(fis);

		int n=0;
		int i = 0;
		int j = 0;
		int nSaveVersion = 0;

		try {
			//첫번째 읽는 것은 버전이다.
			//Save ver 1000
			nSaveVersion = dis.readInt();
			// Only 1000 is recognised as a version; any other first int is taken as the
			// Constellation of a file written before versions existed. The read order and the
			// counts 3, 63, 6, 4 by 5, 5 and 3 must match what Save_GamePlay_And_StageRun_Info
			// writes, since any change shifts every later field.
			if(nSaveVersion == 1000)
			{
				m_GamePlayInfo.Constellation = dis.readInt();
				m_GamePlayInfo.StageNum = dis.readInt();
				m_GamePlayInfo.StageScore = dis.readInt();
				m_GamePlayInfo.Grade = dis.readInt();

				m_GamePlayInfo.LevelOfDifficulty = dis.readInt();
				m_GamePlayInfo.TotalMonNum = dis.readInt();
				m_GamePlayInfo.WaveNum = dis.readInt(); //맵진행시 현재 몇웨이브인가
				m_GamePlayInfo.TotalWaveNum = dis.readInt();
				m_GamePlayInfo.WaveTimeRun = dis.readInt();
				m_GamePlayInfo.BosMonNumInMap = dis.readInt();
				m_GamePlayInfo.AddStartTime = dis.readInt();
				m_GamePlayInfo.RetentionStar = dis.readInt();
				m_GamePlayInfo.MaxUseArmyNum = dis.readInt();

				m_GamePlayInfo.CommonType = dis.readInt();
				m_GamePlayInfo.CommonAniTime = dis.readInt();

				for(i = 0;i < 3; i++)
				{
					m_GamePlayInfo.IsUserSkillAvailable[i] = dis.readInt();
				}

				m_GamePlayInfo.WaveBar.Now = dis.readInt();
				m_GamePlayInfo.WaveBar.Total = dis.readInt();
				m_GamePlayInfo.WaveBar.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Defend.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Defend.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Defend.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Heal.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Heal.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Heal.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Star.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Star.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Star.AniTime = dis.readInt();


				for(i = 0; i < 63; i++)
				{
					for(j = 0; j < 3; j++)
					{
						m_StageRunInfo[i].HighScore[j] = dis.readInt();
						m_StageRunInfo[i].RunScore[j] = dis.readInt();
					}
					m_StageRunInfo[i].LastRunLevel = dis.readInt();
				}

				for(i = 0; i < 6; i++)
				{
					m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = dis.readInt();
					m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = dis.readInt();
				}

				m_UIbottomUserArmyInfo.SelectedArmy = dis.readInt();
				m_UIbottomUserArmyInfo.AniTime = dis.readInt();
				m_UIbottomUserArmyInfo.ShowTime = dis.readInt();

				m_UIbottomUserArmyInfo.TouchIndex = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Army_Tier = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Army_ArmyNum = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Arrow_Time = dis.readInt();
				m_UIbottomUserArmyInfo.Table_TouchIndex = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Button_ShowTime = dis.readInt();
				m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = dis.readInt();

				for(i = 0; i < 4; i++)
				{
					for(j = 0; j < 5; j++)
					{
						m_nArmyIsAvailable[i][j] = dis.readInt();
					}
				}
				// These checks run once the army availability table has been read, and before the
				// god spell data.
				Check_Red_Scorpion_Army_Use();
				Check_Apple_Cannoneer();
				Check_Black_Turtle_Army_Use();

				for(i = 0; i < 5; i++) //God Spell Skill
				{
					m_GodSkillButtonInfo.IsAvailable[i] = dis.readInt();
					m_GodSkillButtonInfo.Skill_Gauge_Max[i] = dis.readInt();
					m_GodSkillButtonInfo.Skill_Gauge_Now[i] = dis.readDouble();
					m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = dis.readInt();
				}
				mGuardianNo = dis.readInt();
				for(i = 0; i < 3; i++)
				{
					mGuardianInfoAry[i].IsGet = dis.readInt();
					mGuardianInfoAry[i].State = dis.readInt();
					mGuardianInfoAry[i].IsDischarge = dis.readInt();
					mGuardianInfoAry[i].Level = dis.readInt();

					mGuardianInfoAry[i].AttackPower = dis.readInt();
					mGuardianInfoAry[i].AttackRange = dis.readInt();
					mGuardianInfoAry[i].AttackNum = dis.readInt();
					mGuardianInfoAry[i].Attack_IsDamage = dis.readInt();
					mGuardianInfoAry[i].BasicDelayTime = dis.readInt();
					mGuardianInfoAry[i].NowDelayTime = dis.readInt();
					mGuardianInfoAry[i].AniTime = dis.readInt();
					mGuardianInfoAry[i].AddHpTime = dis.readInt();
					mGuardianInfoAry[i].nX = dis.readInt();
					mGuardianInfoAry[i].nY = dis.readInt();
					mGuardianInfoAry[i].Move_Remainder = dis.readFloat();
					mGuardianInfoAry[i].LpRatio = dis.readFloat();
					mGuardianInfoAry[i].LowHpWarningTime = dis.readInt();
					mGuardianInfoAry[i].HpAttackInfoShowTime = dis.readInt();

					mGuardianInfoAry[i].Hp.Now = dis.readInt();
					mGuardianInfoAry[i].Hp.Total = dis.readInt();
					mGuardianInfoAry[i].Hp.AniTime = dis.readInt();
					mGuardianInfoAry[i].Lp.Now = dis.readInt();
					mGuardianInfoAry[i].Lp.Total = dis.readInt();
					mGuardianInfoAry[i].Lp.AniTime = dis.readInt();
				}
			}
			else
			{
				//버전 없는 옛 파일: 첫 값이 별자리 값이다.
				m_GamePlayInfo.Constellation = nSaveVersion;
				m_GamePlayInfo.StageNum = dis.readInt();
				m_GamePlayInfo.StageScore = dis.readInt();
				m_GamePlayInfo.Grade = dis.readInt();

				m_GamePlayInfo.LevelOfDifficulty = dis.readInt();
				m_GamePlayInfo.TotalMonNum = dis.readInt();
				m_GamePlayInfo.WaveNum = dis.readInt(); //맵진행시 현재 몇웨이브인가
				m_GamePlayInfo.TotalWaveNum = dis.readInt();
				m_GamePlayInfo.WaveTimeRun = dis.readInt();
				m_GamePlayInfo.BosMonNumInMap = dis.readInt();
				m_GamePlayInfo.AddStartTime = dis.readInt();
				m_GamePlayInfo.RetentionStar = dis.readInt();
				m_GamePlayInfo.MaxUseArmyNum = dis.readInt();

				m_GamePlayInfo.CommonType = dis.readInt();
				m_GamePlayInfo.CommonAniTime = dis.readInt();

				for(i = 0;i < 3; i++)
				{
					m_GamePlayInfo.IsUserSkillAvailable[i] = dis.readInt();
				}

				m_GamePlayInfo.WaveBar.Now = dis.readInt();
				m_GamePlayInfo.WaveBar.Total = dis.readInt();
				m_GamePlayInfo.WaveBar.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Defend.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Defend.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Defend.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Heal.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Heal.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Heal.AniTime = dis.readInt();

				m_GamePlayInfo.TopSkill_Star.Now = dis.readInt();
				m_GamePlayInfo.TopSkill_Star.Total = dis.readInt();
				m_GamePlayInfo.TopSkill_Star.AniTime = dis.readInt();

				double[] ratioAry = {1.0, 1.5, 3.0};

				for(i = 0; i < 63; i++)
				{
					for(j = 0; j < 3; j++)
					{
						m_StageRunInfo[i].HighScore[j] = dis.readInt();
						m_StageRunInfo[i].RunScore[j] = dis.readInt();
						// Scores from versionless files are rescaled per difficulty by ratioAry
						// and then given Def.StageLevelBonusAry[j]. For example, a difficulty 2
						// score of 3000 becomes 1000 plus that bonus. Zero is left alone, so
						// unplayed stages stay unplayed.
						if (m_StageRunInfo[i].HighScore[j] > 0) {
							m_StageRunInfo[i].HighScore[j] = (int) ((m_StageRunInfo[i].HighScore[j] / ratioAry[j]) + Def.StageLevelBonusAry[j]);
						}
						if (m_StageRunInfo[i].RunScore[j] > 0) {
							m_StageRunInfo[i].RunScore[j] = (int) ((m_StageRunInfo[i].RunScore[j] / ratioAry[j]) + Def.StageLevelBonusAry[j]);
						}
					}
					m_StageRunInfo[i].LastRunLevel = dis.readInt();
				}
				for(i = 0; i < 6; i++)
				{
					m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = dis.readInt();
					m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = dis.readInt();
				}

				m_UIbottomUserArmyInfo.SelectedArmy = dis.readInt();
				m_UIbottomUserArmyInfo.AniTime = dis.readInt();
				m_UIbottomUserArmyInfo.ShowTime = dis.readInt();

				m_UIbottomUserArmyInfo.TouchIndex = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Army_Tier = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Army_ArmyNum = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Arrow_Time = dis.readInt();
				m_UIbottomUserArmyInfo.Table_TouchIndex = dis.readInt();
				m_UIbottomUserArmyInfo.Table_Button_ShowTime = dis.readInt();
				m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = dis.readInt();

				for(i = 0; i < 4; i++)
				{
					for(j = 0; j < 5; j++)
					{
						m_nArmyIsAvailable[i][j] = dis.readInt();
					}
				}
				Check_Red_Scorpion_Army_Use();
				Check_Apple_Cannoneer();
				Check_Black_Turtle_Army_Use();

				for(i = 0; i < 5; i++) //God Spell Skill
				{
					m_GodSkillButtonInfo.IsAvailable[i] = dis.readInt();
					m_GodSkillButtonInfo.Skill_Gauge_Max[i] = dis.readInt();
					m_GodSkillButtonInfo.Skill_Gauge_Now[i] = dis.readDouble();
					m_GodSkillButtonInfo.Skill_Gauge_AniNum[i] = dis.readInt();
				}

				// In files without a version header this int is either 2, meaning a block for all
				// three guardians follows, or the IsGet value of guardian 0, whose other fields
				// follow with no other guardians stored.
				n = dis.readInt(); //가디언 정보 버전, 옛 파일에서는 IsGet 값
				if(n == 2)
				{
					mGuardianNo = dis.readInt();
					for(i = 0; i < 3; i++)
					{
						mGuardianInfoAry[i].IsGet = dis.readInt();
						mGuardianInfoAry[i].State = dis.readInt();
						mGuardianInfoAry[i].IsDischarge = dis.readInt();
						mGuardianInfoAry[i].Level = dis.readInt();

						mGuardianInfoAry[i].AttackPower = dis.readInt();
						mGuardianInfoAry[i].AttackRange = dis.readInt();
						mGuardianInfoAry[i].AttackNum = dis.readInt();
						mGuardianInfoAry[i].Attack_IsDamage = dis.readInt();
						mGuardianInfoAry[i].BasicDelayTime = dis.readInt();
						mGuardianInfoAry[i].NowDelayTime = dis.readInt();
						mGuardianInfoAry[i].AniTime = dis.readInt();
						mGuardianInfoAry[i].AddHpTime = dis.readInt();
						mGuardianInfoAry[i].nX = dis.readInt();
						mGuardianInfoAry[i].nY = dis.readInt();
						mGuardianInfoAry[i].Move_Remainder = dis.readFloat();
						mGuardianInfoAry[i].LpRatio = dis.readFloat();
						mGuardianInfoAry[i].LowHpWarningTime = dis.readInt();
						mGuardianInfoAry[i].HpAttackInfoShowTime = dis.readInt();

						mGuardianInfoAry[i].Hp.Now = dis.readInt();
						mGuardianInfoAry[i].Hp.Total = dis.readInt();
						mGuardianInfoAry[i].Hp.AniTime = dis.readInt();
						mGuardianInfoAry[i].Lp.Now = dis.readInt();
						mGuardianInfoAry[i].Lp.Total = dis.readInt();
						mGuardianInfoAry[i].Lp.AniTime = dis.readInt();
					}
				}
				else
				{
					mGuardianNo = 0;
					mGuardianInfoAry[mGuardianNo].IsGet = n;
					mGuardianInfoAry[mGuardianNo].State = dis.readInt();
					mGuardianInfoAry[mGuardianNo].IsDischarge = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Level = dis.readInt();

					mGuardianInfoAry[mGuardianNo].AttackPower = dis.readInt();
					mGuardianInfoAry[mGuardianNo].AttackRange = dis.readInt();
					mGuardianInfoAry[mGuardianNo].AttackNum = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Attack_IsDamage = dis.readInt();
					mGuardianInfoAry[mGuardianNo].BasicDelayTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].NowDelayTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].AniTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].AddHpTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].nX = dis.readInt();
					mGuardianInfoAry[mGuardianNo].nY = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Move_Remainder = dis.readFloat();
					mGuardianInfoAry[mGuardianNo].LpRatio = dis.readFloat();
					mGuardianInfoAry[mGuardianNo].LowHpWarningTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].HpAttackInfoShowTime = dis.readInt();

					mGuardianInfoAry[mGuardianNo].Hp.Now = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Hp.Total = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Hp.AniTime = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Lp.Now = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Lp.Total = dis.readInt();
					mGuardianInfoAry[mGuardianNo].Lp.AniTime = dis.readInt();
					// Old files kept Lp.Now ten times larger. It is divided by 10 but kept at
					// least 1, so a positive value stays positive: 25 becomes 2, 7 becomes 1, and
					// 0 or less is left as read.
					if(mGuardianInfoAry[mGuardianNo].Lp.Now > 0) 
					{
						mGuardianInfoAry[mGuardianNo].Lp.Now = mGuardianInfoAry[mGuardianNo].Lp.Now/10;
						if(mGuardianInfoAry[mGuardianNo].Lp.Now == 0) mGuardianInfoAry[mGuardianNo].Lp.Now = 1;
					}
				}
			}
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();

			// Reached on a truncated or unreadable file, after some fields may already hold values
			// read from it. Guardian 0 is set back to level 0 and leveled up again, and the file
			// is rewritten from the current state.
			mGuardianNo = 0; //가디언의 번호;
			mGuardianInfoAry[mGuardianNo].Level = 0; //정보가 없어서 첫 설정으로 되었다.
			Set_Guardian_LevelUp_Info();

			Save_GamePlay_And_StageRun_Info();
			return true;
		}

		// Versionless loads only. If guardian 0 has an AttackPower outside 1..100, its level is
		// lowered by one before Set_Guardian_LevelUp_Info is called again. The file is then saved,
		// so the next load takes the 1000 branch.
		if(nSaveVersion < 1000)
		{
			if((mGuardianInfoAry[0].AttackPower < 1)
				|| (mGuardianInfoAry[0].AttackPower > 100))
			{
				mGuardianNo = 0;
				mGuardianInfoAry[0].Level -= 1;
				Set_Guardian_LevelUp_Info();
			}
			Save_GamePlay_And_StageRun_Info(); //옛 파일을 읽었으므로 새 형식으로 바로 저장해준다.
		}
		return false;
	}

	/**
	 * Returns true when the file could not be deleted.
	 */
	boolean Remove_GamePlay_And_StageRun_Info()
	{
		return !mContext.deleteFile("gp_sr_if.dat");
	}

	/**
	 * Clears only the first of the 30 fire slots with type 202 on the given block and floor; other
	 * matching slots are kept. Always returns false.
	 */
	boolean Check_Monster_Attribute_Attack_Cure(int ArmyBlockNum, int ArmyFloor)
	{
		for(int i = 0; i < 30;i++)
		{
			if((m_FireInfo[i].Type == 202) &&
				(m_FireInfo[i].BlockNum == ArmyBlockNum) &&
				(m_FireInfo[i].Floor == ArmyFloor))
			{
				m_FireInfo[i].Type = 0;
				m_FireInfo[i].BlockNum = 0;
				m_FireInfo[i].Floor = 0;
				m_FireInfo[i].TreeFireAniTime = 0;
				m_FireInfo[i].LastTime = 0;
				m_FireInfo[i].Damage = 0;
				break;
			}
		}
		return false;
	}

	/**
	 * Index must be a valid slot of m_PopUpWindow.
	 */
	void Init_PopUp_Window_Info(int Index)
	{
		m_PopUpWindow[Index].Type = 0;
		m_PopUpWindow[Index].SelectedButton = 0;

		m_PopUpWindow[Index].IsSubPopUp = 0;
		m_PopUpWindow[Index].DelayRunTime = 0;
	}

	//별자리에 따라서 스테이지를 설정한다.
	void Set_StageSelect_Constellation(int IsChangeStageMenu)
	{
		// Mode 0 picks the first of stages 1..11 with no high score at any difficulty, or stage 1
		// when all have one. Mode 1 keeps StageNum, and mode 2 advances it by one. Unknown modes
		// act like 0.
		switch(IsChangeStageMenu)
		{
		case 0:
		default: //0
			int i;
			for(i = 0; i < 11; i++)
			{
				// A zero sum over the three difficulties means the stage has no high score at any
				// of them.
				if((m_StageRunInfo[i].HighScore[0] + m_StageRunInfo[i].HighScore[1] + m_StageRunInfo[i].HighScore[2]) == 0)
				{
					m_GamePlayInfo.StageNum = i + 1;
					break;
				}
			}
			if(i >= 11) m_GamePlayInfo.StageNum = 1;
			break;
		case 1: //Stage Back
			break;
		case 2: //Stage Next
			m_GamePlayInfo.StageNum += 1;
			// From stage 63 on, the number wraps to 1 if stage 63 has a high score at any
			// difficulty, and is held at 63 otherwise.
			if(m_GamePlayInfo.StageNum >= 63)
			{
				if((m_StageRunInfo[62].HighScore[0] > 0) ||
					(m_StageRunInfo[62].HighScore[1] > 0) ||
					(m_StageRunInfo[62].HighScore[2] > 0))
				{
					m_GamePlayInfo.StageNum = 1;
				}
				else
				{
					m_GamePlayInfo.StageNum = 63;
				}
			}
			break;
		}

		// Any stage above 11 is reset to 1 here, whichever mode ran.
		if(m_GamePlayInfo.StageNum > 11)
		{
			m_GamePlayInfo.StageNum = 1;
		}

		// Stage numbers map to constellations in fixed ranges: 1-5, 6-12, 13-22, 23-34, 35-47,
		// 48-62 and 63. Select_Stage is the position inside the range, so stage 8 gives
		// Constellation 2 and Select_Stage 3.
		if((m_GamePlayInfo.StageNum >= 1) && (m_GamePlayInfo.StageNum <= 5) )
		{
			m_StageSelectInfo.Constellation = 1;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum;
		}
		else if((m_GamePlayInfo.StageNum >= 6) && (m_GamePlayInfo.StageNum <= 12) )
		{
			m_StageSelectInfo.Constellation = 2;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 5;
		}
		else if((m_GamePlayInfo.StageNum >= 13) && (m_GamePlayInfo.StageNum <= 22) )
		{
			m_StageSelectInfo.Constellation = 3;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 12;
		}
		else if((m_GamePlayInfo.StageNum >= 23) && (m_GamePlayInfo.StageNum <= 34) )
		{
			m_StageSelectInfo.Constellation = 4;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 22;
		}
		else if((m_GamePlayInfo.StageNum >= 35) && (m_GamePlayInfo.StageNum <= 47) )
		{
			m_StageSelectInfo.Constellation = 5;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 34;
		}
		else if((m_GamePlayInfo.StageNum >= 48) && (m_GamePlayInfo.StageNum <= 62) )
		{
			m_StageSelectInfo.Constellation = 6;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 47;
		}
		else if((m_GamePlayInfo.StageNum >= 63) && (m_GamePlayInfo.StageNum <= 63) )
		{
			m_StageSelectInfo.Constellation = 7;
			m_StageSelectInfo.Select_Stage = m_GamePlayInfo.StageNum - 62;
		}
		// A StageNum below 1 matches no range, so the previous Constellation and Select_Stage are
		// kept.
		m_GamePlayInfo.Constellation = m_StageSelectInfo.Constellation;

		// The selection animation, delay and button state start over after each stage change.
		m_StageSelectInfo.ArrowAniTime = 0;
		m_StageSelectInfo.ActionDelayTime = 0;
		m_StageSelectInfo.Select_Button = 0;
	}
}
