package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_BULLET_INFO;
import calsator.pop.innodis.an.struct.ARMY_CARD_INFO;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.FULL_VERSION_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.INFINITY_PLAY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;
import calsator.pop.innodis.an.struct.SELL_UPGRADE_ARMY_INFO;

public class GameData {
	int m_nArmyDeathNum;
	int m_nIsBossMonDeath;
	int m_nIsMenuPopUpRun;
	int m_nMaxShowMapTop;
	int m_nMonDeathNum;
	int m_nMonsterAdventGap_InMap;
	int m_nScrollDis;
	int m_nSelectedMainMenu;
	int m_nShowMapTop;
	int m_nStageResultButton;
	int m_nUserSkillType;
	BASIC_ARMY_INFO[][][] m_BasicArmyInfo;
	BLOCK_INFO[] m_BlockInfo;
	MAP_MONSTER_INFO[] m_MapMonsterInfo;
	ARMY_BULLET_INFO[] m_ArmyBulletInfo;
	BEATEN_EFFECT_INFO[] m_Beaten_EffectInfo;
	MON_BULLET_INFO[] m_MonBulletInfo;
	RankData     mRankData;
	boolean         resultSaved;
	
	GAME_PLAY_INFO m_GamePlayInfo;
	// 장비 판매, 업그레이드 관련
	SELL_UPGRADE_ARMY_INFO m_SellUp_ArmyInfo; // 판매 ,업그레이드 시 위치 정보
	// 장비 카드 정보
	ARMY_CARD_INFO m_ArmyCardInfo;
	
	// 무한모드 관련 정보
	INFINITY_PLAY_INFO m_InfinityPlayInfo;
	
	FULL_VERSION_INFO m_FullVersionInfo;

	/**
	 * Resets per-stage play state before a new game. It always returns false.
	 */
	boolean Init_New_Start_Game_Info(int Constellation, int StageNum) {
		Init_ClickPosition_Info();
		m_nUserSkillType = 0;
		m_nSelectedMainMenu = 0;
		m_nScrollDis =0;
		m_nShowMapTop = 0;
		// This caps how far the map view can scroll. m_nShowMapTop starts at 0.
		m_nMaxShowMapTop = 1600;
		m_nStageResultButton = 0;
		m_nIsMenuPopUpRun = 0;
		m_nArmyDeathNum = 0;
		m_nMonDeathNum = 0;
		m_nIsBossMonDeath = 0;

		Init_Block_Info();
		Init_MapMonster_Info();
		Init_Army_Bullet_Info();
		Init_Beaten_Effect_Info();

		Init_Shot_Of_Money_AniTime();

		Init_Map_Bomb_Army_Info();

		Init_Mon_Bullet_Info();
		Init_Defend_Effect_Info();

		Init_UserSkill_StarInfo();
		Init_UserSkill_Star_InMap_Moving_Effect();
		Init_Fire_Info();
		Init_Sell_Upgrade_Effect_Info();
		Init_Heal_Defend_Item_Info();
		Init_GodSkill_BlizzardSkill_Info();
		Init_GodSkill_FlameShower_Info();
		Init_MonDamageNum_Info();

		Init_Screen_Attack_Info();
		Init_Column_of_Water_Info_InMap();
		Init_GodSkill_Thunder_Info();
		Init_GodSkill_Tornado_Info();
		Init_GodSkill_Sun_Info();

		// Runs after the effect resets above and before the play info and tower setup below.
		Set_Guardian_Hide();

		// 플레이 정보 초기화
		m_GamePlayInfo.WaveNum = 0;
		m_GamePlayInfo.TotalWaveNum = 0;
		m_GamePlayInfo.TotalMonNum = 0;
		m_GamePlayInfo.WaveTimeRun = 1;
		m_nMonsterAdventGap_InMap = 2000;
		m_GamePlayInfo.TopSkill_Defend.Total = 100;
		m_GamePlayInfo.TopSkill_Defend.Now = 100;
		m_GamePlayInfo.TopSkill_Defend.AniTime = 0;

		m_GamePlayInfo.TopSkill_Heal.Total = 100;
		m_GamePlayInfo.TopSkill_Heal.Now = 100;
		m_GamePlayInfo.TopSkill_Heal.AniTime = 0;

		m_GamePlayInfo.TopSkill_Star.Total = 100;
		// The star skill gauge starts empty, while the defend and heal gauges start full.
		m_GamePlayInfo.TopSkill_Star.Now = 0;
		m_GamePlayInfo.TopSkill_Star.AniTime = 0;

		m_GamePlayInfo.WaveBar.Total = 35000;
		// The wave bar starts full at its total of 35000.
		m_GamePlayInfo.WaveBar.Now = m_GamePlayInfo.WaveBar.Total;

		Set_GodTower_Info();

		// 장비조합 정보 초기화
		m_SellUp_ArmyInfo.memset(-1);

		// Card info is zero-filled, unlike the sell/upgrade info above, which is filled with -1.
		m_ArmyCardInfo.memset(0);

		Init_Priority_Attack_Info();
		Init_Recognition_Range_Info();

		m_FullVersionInfo.memset(0);
		
		// Cleared so this run's result is not treated as already saved.
		resultSaved = false;
		
		// 무한모드 정보 재설정
		m_InfinityPlayInfo.OldHighScore = mRankData.getHighScoreOfInfiniteMode();
		
		return false;
	}

/**
 * Returns the attack frame index for a map monster, and optionally the full attack cycle length
 * through TotalAniTime.
 */
int Get_Mon_Attack_AniNum(int MapMonIndex, int MonsterType, int MonsterNum, MyInt TotalAniTime)
{
	int Attack_AniNum,TotalImageNum = 0,OneFrameTime;
	BASIC_MON_INFO[] MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);
	if(MonsterInfo != null){
		if(MonsterType == 100 && MonsterNum == 0)	TotalImageNum = 11;
		else if(MonsterType == 100 && MonsterNum == 1)	TotalImageNum = 11;
		else if(MonsterType == 100 && MonsterNum == 2)	TotalImageNum = 9;
		else if(MonsterType == 100 && MonsterNum == 3)	TotalImageNum = 7;
		else if(MonsterType == 100 && MonsterNum == 4)	TotalImageNum = 9;
		else if(MonsterType == 10100 && MonsterNum == 0)	TotalImageNum = 11;
		else if(MonsterType == 200 && MonsterNum == 0)	TotalImageNum = 10;
		else if(MonsterType == 200 && MonsterNum == 1)	TotalImageNum = 12;
		else if(MonsterType == 200 && MonsterNum == 2)	TotalImageNum = 7;
		else if(MonsterType == 200 && MonsterNum == 3)	TotalImageNum = 7;
		else if(MonsterType == 300 && MonsterNum == 0)	TotalImageNum = 10;
		else if(MonsterType == 300 && MonsterNum == 1)	TotalImageNum = 6;
		else if(MonsterType == 300 && MonsterNum == 2)	TotalImageNum = 5;
		else if(MonsterType == 500 && MonsterNum == 0)	TotalImageNum = 6;
		else if(MonsterType == 500 && MonsterNum == 1)	TotalImageNum = 7;
		else if(MonsterType == 600 && MonsterNum == 0)	TotalImageNum = 8;
		else if(MonsterType == 700 && MonsterNum == 0)	TotalImageNum = 8;
		else if(MonsterType == 700 && MonsterNum == 1)	TotalImageNum = 5;
		else if(MonsterType == 700 && MonsterNum == 2)	TotalImageNum = 6;
		else if(MonsterType == 10400 && MonsterNum == 0)	TotalImageNum = 8;
		else if(MonsterType == 10400 && MonsterNum == 1)	TotalImageNum = 5;
		else if(MonsterType == 10400 && MonsterNum == 2)	TotalImageNum = 5;
		else if(MonsterType == 800 && MonsterNum == 0)	TotalImageNum = 11;
		else if(MonsterType == 800 && MonsterNum == 1)	TotalImageNum = 8;
		else if(MonsterType == 800 && MonsterNum == 2)	TotalImageNum = 5;
		else if(MonsterType == 1000 && MonsterNum == 0)	TotalImageNum = 6;
		else if(MonsterType == 1100 && MonsterNum == 0)	TotalImageNum = 4;
		// The frame count comes only from the type/number pairs listed above. AttackSpeed is split
		// evenly across the frames; for example, 1000 / 10 frames gives 100 per frame.
		OneFrameTime = MonsterInfo[MonsterNum].AttackSpeed/TotalImageNum;
		// Clamped so the division below never divides by zero when AttackSpeed is smaller than the
		// frame count.
		if(OneFrameTime < 1)	OneFrameTime = 1;
		// Elapsed attack time picks the frame. With 100 per frame, AniTime 350 gives frame 3.
		Attack_AniNum = m_MapMonsterInfo[MapMonIndex].AniTime/OneFrameTime;
		// The result is kept within 0..TotalImageNum-1, so an AniTime past the end holds the last
		// frame instead of indexing past the strip.
		if(Attack_AniNum < 0)	Attack_AniNum = 0;
		else if(Attack_AniNum >= TotalImageNum)	Attack_AniNum = TotalImageNum-1;
		// Reports frame time × frame count, which can be below AttackSpeed because of integer
		// truncation. For example, 1005 / 11 gives 91 per frame and a total of 1001.
		if(TotalAniTime != null)	TotalAniTime.val = OneFrameTime * TotalImageNum;
	}else{
		// 99999 is returned when no monster table exists for this type. TotalAniTime is left
		// unchanged in that case.
		Attack_AniNum = 99999;
	}

	return Attack_AniNum;
}

/**
 * Returns the attack frame index for the unit on one floor of a block. Only Tier 1-4 with ArmyNum
 * 1, 2 or 5 have frame counts.
 */
int Get_Army_Attack_AniNum(int BlockIndex, int Floor, MyInt TotalAniTime)
{
	int Attack_AniNum,TotalImageNum = 0,OneFrameTime;
	if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
		TotalImageNum = 10;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
		TotalImageNum = 11;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
		TotalImageNum = 11;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
		TotalImageNum = 7;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
		TotalImageNum = 9;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
		TotalImageNum = 10;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
		TotalImageNum = 9;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
		TotalImageNum = 8;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
		TotalImageNum = 6;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
		TotalImageNum = 6;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
		TotalImageNum = 7;
	else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
		TotalImageNum = 8;
	// Unlisted Tier/ArmyNum pairs leave the count at 0. They skip the division and return 99999.
	if(TotalImageNum > 0)
	{
		// Tier, ArmyNum and UpgradeNum are 1-based, so each is reduced by 1 to index the table.
		OneFrameTime = m_BasicArmyInfo[m_BlockInfo[BlockIndex].MapArmy[Floor].Tier - 1][m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum - 1][m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum - 1].AttackSpeed/TotalImageNum;
		if(OneFrameTime < 1)	OneFrameTime = 1;
		Attack_AniNum = m_BlockInfo[BlockIndex].MapArmy[Floor].AniTime/OneFrameTime;
		if(Attack_AniNum < 0)	Attack_AniNum = 0;
		else if(Attack_AniNum >= TotalImageNum)	Attack_AniNum = TotalImageNum-1;
		if(TotalAniTime != null)	TotalAniTime.val = OneFrameTime * TotalImageNum;
	}else{
		Attack_AniNum = 99999;
	}
	return Attack_AniNum;
}

/**
 * Returns the y coordinate of the damage box for one floor's unit. Blocks are 70 apart, so the
 * value is BlockIndex*70 plus a per-unit offset. For example, block 3, Tier 1, ArmyNum 1,
 * UpgradeNum 1 gives 210+22 = 232.
 */
int Get_Army_DamageBox_left_nY(int BlockIndex, int Floor)
{
	int Army_nY = 0;

	// 몹이 있을 때만 수행
	if(m_MapMonsterInfo[0].Type > 0)
	{
		// In states 14 and 15 the per-unit offset is not used, and the box sits at the block's
		// top.
		if(m_BlockInfo[BlockIndex].MapArmy[Floor].State != 14 && m_BlockInfo[BlockIndex].MapArmy[Floor].State != 15)
		{
			// Any Tier/ArmyNum/UpgradeNum combination not matched below leaves the result at 0.
			if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70+7+15;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-9+20;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-13+23;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70+12;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-3+20;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-8+20;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 1 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70+11;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70+4;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70+2;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1 || m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2 || m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70+5;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				    Army_nY = BlockIndex*70+10;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				    Army_nY = BlockIndex*70-8;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				    Army_nY = BlockIndex*70-6;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 2 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
			{
			    Army_nY = BlockIndex*70-4;
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70+5+2;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-2+2;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-3+2;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70-1;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-7;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-10;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 3 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
			{
				// Here only UpgradeNum 3 differs. Every other upgrade value takes the else branch.
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70+10+4;
				}
				else
				{
				   Army_nY = BlockIndex*70+14+6;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 1)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70-1;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-6;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-10;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 2)
			{
				if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 1)
				{
				   Army_nY = BlockIndex*70-6;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 2)
				{
				   Army_nY = BlockIndex*70-12;
				}
				else if(m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum == 3)
				{
				   Army_nY = BlockIndex*70-11;
				}
			}
			else if(m_BlockInfo[BlockIndex].MapArmy[Floor].Tier == 4 && m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum == 5)
			{
				 Army_nY = BlockIndex*70-12+5;
			}
		}
		else
		{
			// This is the block top with no offset.
			Army_nY = BlockIndex*70;
		}
	}

	return Army_nY;
}

/**
 * Clears exactly 100 slots. m_ArmyBulletInfo must hold at least 100 non-null entries, or this
 * throws.
 */
void Init_Army_Bullet_Info(){
	for(int i = 0; i < 100; i++){
		m_ArmyBulletInfo[i].memset(0);
	}
}

/**
 * Same rule as the army bullets: at least 100 non-null entries are required.
 */
void Init_Mon_Bullet_Info(){
	for(int i = 0; i < 100; i++){
		m_MonBulletInfo[i].memset(0);
	}
}

/**
 * Same rule: at least 100 non-null entries are required.
 */
void Init_Beaten_Effect_Info(){
	for(int i = 0; i < 100; i++){
		m_Beaten_EffectInfo[i].memset(0);
	}
}}
