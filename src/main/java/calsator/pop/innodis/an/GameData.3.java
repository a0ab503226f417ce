package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.INFINITY_PLAY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class GameData {
	private Context mContext = null;
	
	int m_nIsInfinityMode;
	int m_nIsTutorial;	
	
	int m_nMonsterAdventGap_InMap;	
	
	BASIC_MON_INFO m_BasicMonster_Type_A_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_B_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_C_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_D_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_E_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_F_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_G_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_H_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_I_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_J_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_K_Info[];
	
	BASIC_MON_INFO m_BasicMonster_Type_A_S_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_B_S_Info[];
	BASIC_MON_INFO m_BasicMonster_Type_C_S_Info[];	
	
	BLOCK_INFO m_BlockInfo[];
	MAP_MONSTER_INFO m_MapMonsterInfo[];	
	
	GAME_PLAY_INFO m_GamePlayInfo;
	INFINITY_PLAY_INFO m_InfinityPlayInfo;
	
	/**
	 * Splits a name such as "X_B_3" on "_" into MonsterType 200 and MonsterNum 3. The first part
	 * is ignored. Names shorter than three characters, or an unknown letter, leave the outputs as
	 * they were, so callers reset them to 0 first.
	 */
	void Set_Monster_Type(String Type, MyInt MonsterType, MyInt MonsterNum)
	{
		String token = "0";
		int datanum = 0;
		int count = 0;
		StringTokenizer st = null;
		
		if(Type.length() < 3)
		{
			return;
		}
		
		st = new StringTokenizer(Type, "_");
		count = st.countTokens();
		
		if(count > 0)
		{
			while(st.hasMoreTokens())
			{
				datanum++;
				
				token = st.nextToken();
		
				// The first token is a prefix and is skipped
				if(datanum == 1)
				{					
				}
				else if(datanum == 2)
				{					
					if(token.compareTo("A") == 0)		MonsterType.val = 100;					
					else if(token.compareTo("B") == 0)	MonsterType.val = 200;
					else if(token.compareTo("C") == 0)	MonsterType.val = 300;
					else if(token.compareTo("D") == 0)	MonsterType.val = 400;
					else if(token.compareTo("E") == 0)	MonsterType.val = 500;
					else if(token.compareTo("F") == 0)	MonsterType.val = 600;
					else if(token.compareTo("G") == 0)	MonsterType.val = 700;
					else if(token.compareTo("H") == 0)	MonsterType.val = 800;
					else if(token.compareTo("I") == 0)	MonsterType.val = 900;
					else if(token.compareTo("J") == 0)	MonsterType.val = 1000;
					else if(token.compareTo("K") == 0)	MonsterType.val = 1100;
				}
				else if(datanum == 3)
				{
					MonsterNum.val = MyAtoi(token);
				}				
			}			
		}		
	}
	
	/**
	 * Stores one column of a monster's row. datanum is the column number, with 2 through 35 used,
	 * and MonsterNum is 1-based. Type becomes MonsterType*100+MonsterNum, so C #4 gives 30004. The
	 * empty branches drop their columns.
	 */
	void Set_Monster_Info(int datanum, String token, int MonsterType, int MonsterNum)
	{
		BASIC_MON_INFO MonsterInfo[] = null;	
		
		MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);		
		
		if(MonsterInfo != null)
		{
			if(datanum == 2)
			{
				MonsterInfo[MonsterNum-1].Type = (MonsterType * 100) + MonsterNum;
				MonsterInfo[MonsterNum-1].MaxHp = MyAtoi(token);
			}
			else if(datanum == 3)	MonsterInfo[MonsterNum-1].AttackPower = MyAtoi(token);
			else if(datanum == 4)	MonsterInfo[MonsterNum-1].MoveSpeed = MyAtoi(token);
			else if(datanum == 5)	MonsterInfo[MonsterNum-1].AttackRange = MyAtoi(token);
			else if(datanum == 6)	MonsterInfo[MonsterNum-1].AttackSpeed= MyAtoi(token);
			else if(datanum == 7)	MonsterInfo[MonsterNum-1].AttackDelay= MyAtoi(token);
			else if(datanum == 8)	MonsterInfo[MonsterNum-1].ProjectileNum= MyAtoi(token);
			else if(datanum == 9)	MonsterInfo[MonsterNum-1].AttackOverlap= MyAtoi(token);
			else if(datanum == 10)	MonsterInfo[MonsterNum-1].AttackScreen= MyAtoi(token);
			else if(datanum == 11)
			{			
			}
			else if(datanum == 12)	MonsterInfo[MonsterNum-1].DoubleAttackProb= MyAtoi(token);
			else if(datanum == 13)	
			{			
			}		
			else if(datanum == 14)	MonsterInfo[MonsterNum-1].Army_AttackSpeedDownRatio= MyAtoi(token);
			else if(datanum == 15)	MonsterInfo[MonsterNum-1].Army_AttackSpeedDownTime= MyAtoi(token);
			else if(datanum == 16)	MonsterInfo[MonsterNum-1].Army_AttackSpeedDownProb= MyAtoi(token);
			else if(datanum == 17)
			{			
			}
			else if(datanum == 18)	MonsterInfo[MonsterNum-1].Fire_AttackProb= MyAtoi(token);
			else if(datanum == 19)	MonsterInfo[MonsterNum-1].Fire_Attack_Time= MyAtoi(token);
			else if(datanum == 20)	MonsterInfo[MonsterNum-1].Fire_Attack_Direction= MyAtoi(token);
			else if(datanum == 21)	MonsterInfo[MonsterNum-1].Fire_Attack_Range= MyAtoi(token);
			else if(datanum == 22)
			{			
			}
			else if(datanum == 23)	MonsterInfo[MonsterNum-1].Army_StunTime= MyAtoi(token);
			else if(datanum == 24)	MonsterInfo[MonsterNum-1].Army_StunProb= MyAtoi(token);
			else if(datanum == 25)
			{
			}
			else if(datanum == 26)	MonsterInfo[MonsterNum-1].Army_Rush_Num= MyAtoi(token);
			else if(datanum == 27)	MonsterInfo[MonsterNum-1].Army_Rush_PowerDown_Ratio= MyAtoi(token);
			else if(datanum == 28)
			{			
			}
			else if(datanum == 29)	MonsterInfo[MonsterNum-1].Separation_Num= MyAtoi(token);
			else if(datanum == 30)
			{			
			}
			else if(datanum == 31)	MonsterInfo[MonsterNum-1].PowerUpSum= MyAtoi(token);
			else if(datanum == 32)	MonsterInfo[MonsterNum-1].PowerUpRang= MyAtoi(token);
			else if(datanum == 33)
			{			
			}
			else if(datanum == 34)	MonsterInfo[MonsterNum-1].SpeedUpSum= MyAtoi(token);
			else if(datanum == 35)	MonsterInfo[MonsterNum-1].SpeedUpRang= MyAtoi(token);
		}
			
		// Some monsters have a weaker variant with a fifth of the power and hp
		if(MonsterType == 100 && MonsterNum == 2)
		{
			BASIC_MON_INFO MonsterInfo2[] = null;
			
			MonsterInfo2 = Get_Basic_MonInfo_Address(10100);
			
			if(MonsterInfo2 != null)
			{
				// This runs for every column of the source monster. The variant is re-copied from
				// the full entry before scaling, so after the last column it holds the full stats
				// at a fifth, for example MaxHp 1000 gives 200.
				MonsterInfo2[0].set(MonsterInfo[MonsterNum-1]);
				MonsterInfo2[0].AttackPower *= 0.2;
				MonsterInfo2[0].MaxHp *= 0.2;
			}			
		}	
		if(MonsterType== 200 && MonsterNum== 4)
		{
			BASIC_MON_INFO MonsterInfo2[] = null;
			
			MonsterInfo2 = Get_Basic_MonInfo_Address(10200);
			
			if(MonsterInfo2 != null)
			{
				MonsterInfo2[0].set(MonsterInfo[MonsterNum-1]);
				MonsterInfo2[0].AttackPower *= 0.2;
				MonsterInfo2[0].MaxHp *= 0.2;
			}			
		}		
		if(MonsterType== 300 && MonsterNum== 4)
		{
			BASIC_MON_INFO MonsterInfo2[] = null;
			
			MonsterInfo2 = Get_Basic_MonInfo_Address(10300);
			
			if(MonsterInfo2 != null)
			{
				MonsterInfo2[0].set(MonsterInfo[MonsterNum-1]);
				MonsterInfo2[0].AttackPower *= 0.2;
				MonsterInfo2[0].MaxHp *= 0.2;
			}			
		}
	}
	
	void Init_MapMonster_Info()
	{
		for(int i=0; i<50; i++)
		{
			m_MapMonsterInfo[i].memset(0);
		}
	}
	
	void Init_Block_Info()
	{
		for(int i=0; i<34; i++)
		{
			m_BlockInfo[i].memset(0);
		}		
	}
	
	/**
	 * Returns false once a row past the current stage and wave is reached or the file ends.
	 * Returns true only when reading fails. The file must be sorted by stage, then wave.
	 */
	boolean Loading_MapMonster_Info()
	{
		int StageNum = 0;
		int WaveNum = 0;
		int MsgType = 0;		
		MyInt MonsterType = new MyInt();
		MyInt MonsterNum = new MyInt();
		String line = null, token = null;
		StringTokenizer st = null;
		int count = 0;
		int AttactAbility = 0;
		int HpAbility = 0;
		double level_ratio = 1.0;
		
		// Any difficulty other than 1 to 3 keeps the ratio at 1.0.
		if(m_GamePlayInfo.LevelOfDifficulty == 1)		level_ratio = 0.7;
		else if(m_GamePlayInfo.LevelOfDifficulty == 2)	level_ratio = 1.0;
		else if(m_GamePlayInfo.LevelOfDifficulty == 3)	level_ratio = 1.3;
		
		String resName = null;
		
		if(m_nIsInfinityMode == 0)
		{
			if(m_nIsTutorial == 0)
				resName = String.format("constellation_%d", m_GamePlayInfo.Constellation);
			else
				resName = String.format("tutorial_01");
		}
		else if(m_nIsInfinityMode == 1)
		{
			resName = String.format("infinitymode");
		}
		
		Resources res = mContext.getResources();
		// getIdentifier returns 0 for an unknown name, and openRawResource then throws
		// Resources.NotFoundException.
		int resId = res.getIdentifier(resName, "raw", mContext.getPackageName());
		
		InputStream is = res.openRawResource(resId);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader bufReader = new BufferedReader(isr);
		
		try
		{
			line = bufReader.readLine();
			
			while(line != null)
			{
				count = 0;
				AttactAbility = 0;
				HpAbility = 0;
				StageNum = 0;
				WaveNum = 0;
				MsgType = 0;
				st = new StringTokenizer(line, ",");
				count = st.countTokens();
				MonsterType.val = 0;
				MonsterNum.val = 0;
				
				for(int i=0; i<count && st.hasMoreTokens(); i++)
				{
					token = st.nextToken();
					
					if(i == 0)
					{
						StageNum = MyAtoi(token);
					}
					else if(i == 1)
					{
						AttactAbility = MyAtoi(token);
						
						if(m_nIsInfinityMode == 0)
							AttactAbility *= level_ratio;
						else if(m_nIsInfinityMode == 1)
							AttactAbility += m_InfinityPlayInfo.WaveLoopNum * 80;
					}
					else if(i == 2)
					{
						HpAbility = MyAtoi(token);
						
						if(m_nIsInfinityMode == 0)
							HpAbility *= level_ratio;
						else if(m_nIsInfinityMode == 1)
							HpAbility += m_InfinityPlayInfo.WaveLoopNum * 150;							
					}
					else if(i == 3)
					{
						MsgType = MyAtoi(token);
					}
					else if(i ==4)
					{
						WaveNum = MyAtoi(token);
						
						// This is the first row after the current wave, so nothing later can match
						// and reading stops.
						if(StageNum > m_GamePlayInfo.StageNum || (StageNum == m_GamePlayInfo.StageNum && WaveNum > m_GamePlayInfo.WaveNum))
							return false;	
						else if(StageNum < m_GamePlayInfo.StageNum || (StageNum == m_GamePlayInfo.StageNum && WaveNum < m_GamePlayInfo.WaveNum))
						{
							// Earlier rows are skipped before their columns are read.
							break;
						}
					}		
					else if(i ==5)
					{
						// Only rows of the current stage and wave get this far.
						Set_PlayStage_Get_AramyCard_Skill(token);	
					}
					else if(StageNum == m_GamePlayInfo.StageNum && WaveNum == m_GamePlayInfo.WaveNum)
					{	
						m_GamePlayInfo.CommonType = MsgType;
						
						MonsterType.val = 0;
						MonsterNum.val = 0;
						Set_Monster_Type(token, MonsterType, MonsterNum);
						
						if(MonsterType.val >= 100 && MonsterType.val <= 1100)
						{									
							// Monster columns start at index 6, so the first monster of a row gets
							// ReadMonsterNum 1.
							Set_MapMonster_Info(i-5, MonsterType.val, MonsterNum.val, AttactAbility, HpAbility);
						}						
					}					
				}
				
				line = bufReader.readLine();
			}			
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return true;
		}
		
		return false;
	}	
	
	/**
	 * Scales the base stats by the row's percent abilities. For example, MaxHp 500 with HpAbility
	 * 130 gives 650. Unknown types are ignored.
	 */
	void Set_MapMonster_Info(int ReadMonsterNum, int MonsterType, int MonsterNum, int AttactAbility, int HpAbility)
	{
		BASIC_MON_INFO MonsterInfo[] = null;
		int i=0;
		int Prob = 0;
		
		MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);
		
		if(MonsterInfo == null)
			return;
		
		for(i=0; i<50; i++)
		{
			// A Type of 0 marks a free slot, which Init_MapMonster_Info sets up.
			if(m_MapMonsterInfo[i].Type == 0)
			{
				break;
			}				
		}
		
		// When all 50 slots are in use, i is 50 and the monster is not added.
		if(i>=0 && i<50)
		{
			m_MapMonsterInfo[i].Type = MonsterType+MonsterNum;
			m_MapMonsterInfo[i].MaxHp = (int)(MonsterInfo[MonsterNum-1].MaxHp * ((double)HpAbility/100));
			m_MapMonsterInfo[i].NowHp = m_MapMonsterInfo[i].MaxHp;
			m_MapMonsterInfo[i].AttackPower= (int)(MonsterInfo[MonsterNum-1].AttackPower * ((double)AttactAbility/100));
			m_MapMonsterInfo[i].PowerUpSum = MonsterInfo[MonsterNum-1].PowerUpSum;
			m_MapMonsterInfo[i].PowerUpRang = MonsterInfo[MonsterNum-1].PowerUpRang;
			m_MapMonsterInfo[i].SpeedUpSum = MonsterInfo[MonsterNum-1].SpeedUpSum;
			m_MapMonsterInfo[i].SpeedUpRang = MonsterInfo[MonsterNum-1].SpeedUpRang;
			
			if(MonsterType == 400)
			{
				Prob = MyRand() % 100;
				if(Prob < 30)						m_MapMonsterInfo[i].nX = 113;
				else if(Prob < 60)					m_MapMonsterInfo[i].nX = 183;
				else								m_MapMonsterInfo[i].nX = 253;
			}				
			else if(MonsterType == 600)
			{
				// MyRand is 0 to 32766, so nX falls between 113 and 362.
				m_MapMonsterInfo[i].nX = 113 + (MyRand() % 250);
			}
			else if(MonsterType == 700 && MonsterNum == 2)
			{
				Prob = MyRand() % 100;
				if(Prob < 30)						m_MapMonsterInfo[i].nX = 113;
				else if(Prob < 60)					m_MapMonsterInfo[i].nX = 183;
				else								m_MapMonsterInfo[i].nX = 253;
			}			
			else if(MonsterType == 800)
			{
				Prob = MyRand() % 100;
				if(Prob < 50)						
				{
					m_MapMonsterInfo[i].nX = 183;
				}
				else
				{
					m_MapMonsterInfo[i].nX = 253;
				}
			}
			else
			{
				m_MapMonsterInfo[i].nX = 113;
			}			
				
			m_MapMonsterInfo[i].nY = 0;
			// Later monsters start further back in time so they appear one after another
			m_MapMonsterInfo[i].AniTime = ((ReadMonsterNum-1) * (m_nMonsterAdventGap_InMap * -1)) - 10;
			m_MapMonsterInfo[i].Move_Remainder = 0;
			m_MapMonsterInfo[i].setState(1);
			
			m_MapMonsterInfo[i].AttackDelayTime = -1;
			m_MapMonsterInfo[i].Attack_Army_BlockNum = -1;
			m_MapMonsterInfo[i].Attack_Army_Floor = -1;
			m_MapMonsterInfo[i].Attack_IsDamage = 0;
			m_MapMonsterInfo[i].Safety_Time = 0;
			
			// Gives 3 to 6 screen attacks.
			if(MonsterType == 600)	m_MapMonsterInfo[i].ScreenAttackNum = 3 + (MyRand() % 4);
			else 					m_MapMonsterInfo[i].ScreenAttackNum = 0;
			
			if(MonsterType == 1000 || MonsterType == 1100)
				m_GamePlayInfo.BosMonNumInMap++;
		}		
	}		
	
	// Math.random needs no seeding
	void MySrand()
	{
	}
	
	int MyRand()
	{				
		// Returns 0 to 32766.
		double tra = Math.random() * 32767;
		return (int)tra;
	}
	
	/**
	 * Returns null for any code not listed. 10400 shares the G table with 700.
	 */
	BASIC_MON_INFO[] Get_Basic_MonInfo_Address(int MonsterType)
	{
		BASIC_MON_INFO MonsterInfo[] = null;		
		
		if(MonsterType == 100)			MonsterInfo = m_BasicMonster_Type_A_Info;
		else if(MonsterType== 200)		MonsterInfo = m_BasicMonster_Type_B_Info;
		else if(MonsterType== 300)		MonsterInfo = m_BasicMonster_Type_C_Info;		
		else if(MonsterType == 400)		MonsterInfo = m_BasicMonster_Type_D_Info;
		else if(MonsterType == 500)		MonsterInfo = m_BasicMonster_Type_E_Info;
		else if(MonsterType == 600)		MonsterInfo = m_BasicMonster_Type_F_Info;
		else if(MonsterType == 700)		MonsterInfo = m_BasicMonster_Type_G_Info;
		else if(MonsterType == 800)		MonsterInfo = m_BasicMonster_Type_H_Info;
		else if(MonsterType == 900)		MonsterInfo = m_BasicMonster_Type_I_Info;
		else if(MonsterType == 1000)	MonsterInfo = m_BasicMonster_Type_J_Info;
		else if(MonsterType == 1100)	MonsterInfo = m_BasicMonster_Type_K_Info;
		
		else if(MonsterType == 10100)	MonsterInfo = m_BasicMonster_Type_A_S_Info;
		else if(MonsterType == 10200)	MonsterInfo = m_BasicMonster_Type_B_S_Info;
		else if(MonsterType == 10300)	MonsterInfo = m_BasicMonster_Type_C_S_Info;
		else if(MonsterType == 10400)	MonsterInfo = m_BasicMonster_Type_G_Info;
		
		return MonsterInfo;
	}
}
