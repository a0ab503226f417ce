package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ATEA_TOWER_INFO;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.FIRE_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GOD_SPELL_SKILL_BUTTON_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;
import calsator.pop.innodis.an.struct.STAGE_RUN_INFO;

public class GameData {

	// 现在游戏状态 (1100:游戏行动界面)
	int m_nGameState;  

	// 士兵信息
	BASIC_ARMY_INFO m_BasicArmyInfo[][][]; //含义 系列塔，具体塔，升级 
	BLOCK_INFO m_BlockInfo[];     // 游戏中地图信息
	MAP_MONSTER_INFO m_MapMonsterInfo[]; // 游戏中的小怪和首领信息
	BEATEN_EFFECT_INFO m_Beaten_EffectInfo[]; // 游戏中打击效果信息
	MON_BULLET_INFO m_MonBulletInfo[]; // 子弹信息
	STAGE_RUN_INFO m_StageRunInfo[]; //stage 及所带游戏信息

	FIRE_INFO m_FireInfo[]; // 树木烧毁
	GAME_PLAY_INFO m_GamePlayInfo; // 游戏设置信息
	ATEA_TOWER_INFO m_AteaTowerInfo; // 守护塔

	// == 圣斗士必杀技 ==================================================== 
	GOD_SPELL_SKILL_BUTTON_INFO m_GodSkillButtonInfo;

	// 设置守护塔被打效果
	void Set_Atea_Beaten_Effect()
	{
		for(int i = 0; i < 100; i++){
			// A slot at (0,0) is free. Only the first free one is filled, and a full table adds
			// nothing.
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0){
				int Rn = 0;								

				// Type 5 and 6 narrow the choice to the first five or four spots. Any other Type
				// leaves Rn at 0, the first spot.
				if(m_AteaTowerInfo.Type>=1 && m_AteaTowerInfo.Type<=4) Rn = MyRand()%6;
				else if(m_AteaTowerInfo.Type == 5) Rn = MyRand()%5;
				else if(m_AteaTowerInfo.Type == 6) Rn = MyRand()%4;

				if(Rn == 0){
					m_Beaten_EffectInfo[i].nX = 201; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+55;
				}else if(Rn == 1){
					m_Beaten_EffectInfo[i].nX = 207; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+123;
				}else if(Rn == 2){
					m_Beaten_EffectInfo[i].nX = 253; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+71;
				}else if(Rn == 3){
					m_Beaten_EffectInfo[i].nX = 292; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+88;
				}else if(Rn == 4){
					m_Beaten_EffectInfo[i].nX = 305; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+51;
				}else if(Rn == 5){
					m_Beaten_EffectInfo[i].nX = 360; m_Beaten_EffectInfo[i].nY = m_AteaTowerInfo.nY+58;
				}
				m_Beaten_EffectInfo[i].Type = 40000;
				m_Beaten_EffectInfo[i].AniTime = 0; 

				// The tower's AniTime restarts once it reaches 3000.
				if(m_AteaTowerInfo.AniTime >= 3000)
					m_AteaTowerInfo.AniTime = 0;

				break;
			}
		}
	}

	// 计算是否被攻击 破坏
	boolean Decrease_Atea_Tower_Hp(int DecreaseHp)
	{
		boolean result = true;

		int New_Type;
		int Old_Type = m_AteaTowerInfo.Type;

		m_AteaTowerInfo.Now_Hp -= DecreaseHp;

		if(m_AteaTowerInfo.Now_Hp <= 0){
			New_Type = 7;
		}else{
			double Hp_Ratio = (double)m_AteaTowerInfo.Now_Hp/(double)m_AteaTowerInfo.Max_Hp;
			// The stage follows the remaining share of HP. For example, 600 of 1000 is 0.60, which
			// falls to stage 3; stage 7 means destroyed.
			if(Hp_Ratio > 0.85) New_Type = 1;
			else if(Hp_Ratio > 0.70) New_Type = 2;
			else if(Hp_Ratio > 0.55) New_Type = 3;
			else if(Hp_Ratio > 0.40) New_Type = 4;
			else if(Hp_Ratio > 0.25) New_Type = 5;
			else New_Type = 6;
		}

		// Type only ever moves forward, so the method returns true only when the tower drops into
		// a worse damage stage.
		if(New_Type > Old_Type){
			m_AteaTowerInfo.Type = New_Type;

			if(m_AteaTowerInfo.Type == 7){
				m_AteaTowerInfo.AniTime = 0;
				m_AteaTowerInfo.Crystal_AniTime = 0;

				// The pairs (20,1), (20,2) and (21,0) are the block and floor slots whose armies
				// switch to state 5 when the tower is destroyed.
				int Block[] = {20, 20, 21};
				int Floor[] = {1, 2, 0};

				for(int i = 0; i < Block.length; i++){
					if(m_BlockInfo[ Block[i] ].MapArmy[ Floor[i] ].Tier > 0){	
						m_BlockInfo[ Block[i] ].MapArmy[ Floor[i] ].State = 5;
						m_BlockInfo[ Block[i] ].MapArmy[ Floor[i] ].NowAttackDelay = 0; 
						m_BlockInfo[ Block[i] ].MapArmy[ Floor[i] ].AniTime = 0;
					}
				}
			}
		}else result = false;

		return result;
	}

	// 士兵死亡时扣除部分得分（仅限游戏行动界面中）
	void Army_Death_Decrease_Stage_Score(int BlockNum, int Floor)
	{
		if(m_GamePlayInfo.StageScore > 0){
			if(m_nGameState == 1100){ 
				int Tower_Series = m_BlockInfo[BlockNum].MapArmy[Floor].Tier;
				int Tower_Num = m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum;
				int Tower_Upgrade = m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum;
				// Tier, ArmyNum and UpgradeNum are 1-based. The loss is half the army's Bye value,
				// and the score is held at 0 or more.
				int ByePrice = m_BasicArmyInfo[Tower_Series-1][Tower_Num-1][Tower_Upgrade-1].Bye/2;

				m_GamePlayInfo.StageScore -= ByePrice;

				if(m_GamePlayInfo.StageScore < 0) m_GamePlayInfo.StageScore = 0;
			}		
		}

		if(m_nGameState == 1100){ 

			for(int i = 0; i < 4; i++){
				if(m_GodSkillButtonInfo.IsAvailable[i] == 1){
					// The refill share is (4 − i + difficulty − 1)%. For example, slot 0 on
					// difficulty 1 gains 4% of its max, and slot 3 on difficulty 3 gains 3%.
					m_GodSkillButtonInfo.Skill_Gauge_Now[i] += m_GodSkillButtonInfo.Skill_Gauge_Max[i]*((4-i +m_GamePlayInfo.LevelOfDifficulty-1)/100.0);
					if(m_GodSkillButtonInfo.Skill_Gauge_Now[i] >= m_GodSkillButtonInfo.Skill_Gauge_Max[i])
						m_GodSkillButtonInfo.Skill_Gauge_Now[i] = m_GodSkillButtonInfo.Skill_Gauge_Max[i];
				}
			}
		}
	}

	// 设置游戏结果信息
	void Set_Stage_Result_Info()
	{
		int Score = m_GamePlayInfo.StageScore;
		Score += m_GamePlayInfo.RetentionStar; 
		Score += Def.StageLevelBonusAry[m_GamePlayInfo.LevelOfDifficulty-1]; 

		// StageNum and difficulty are 1-based. HighScore only rises, while RunScore always takes
		// the latest result.
		if(  m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[m_GamePlayInfo.LevelOfDifficulty-1] < Score )
			m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[m_GamePlayInfo.LevelOfDifficulty-1] = Score;

		m_StageRunInfo[m_GamePlayInfo.StageNum-1].RunScore[m_GamePlayInfo.LevelOfDifficulty-1] = Score; 
		m_StageRunInfo[m_GamePlayInfo.StageNum-1].LastRunLevel = m_GamePlayInfo.LevelOfDifficulty; 

		m_GamePlayInfo.Grade =
			Get_Grad_Info(Score,m_StageRunInfo[m_GamePlayInfo.StageNum-1].LastRunLevel,m_GamePlayInfo.Constellation);
	}

	// 判断怪物是否加强攻击
	boolean Check_MonDoubleAttack(int MapMonIndex)
	{
		boolean result = false;

		// Type packs a group in the hundreds and a 1-based number below it. For example, 203 gives
		// group 200 and index 2 after the decrement.
		int MonsterNum = m_MapMonsterInfo[MapMonIndex].Type%100;
		int MonsterType = m_MapMonsterInfo[MapMonIndex].Type-MonsterNum;
		MonsterNum--;

		BASIC_MON_INFO MonsterInfo[] = Get_Basic_MonInfo_Address(MonsterType);

		if(m_MapMonsterInfo[MapMonIndex].NowHp>0){	
			// The comparison is inclusive, and a zero probability never double attacks.
			if(MonsterInfo[MonsterNum].DoubleAttackProb>0 &&
					MyRand()%100<=MonsterInfo[MonsterNum].DoubleAttackProb){
				result = true;
			}
		}		

		return result;
	}

	// 增加分身怪物
	boolean Add_Separation_Monster(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		boolean result = false;
		int j = 0;

		BASIC_MON_INFO RowMonsterInfo[] = Get_Basic_MonInfo_Address(MonsterType);

		if(RowMonsterInfo != null){
			for(int i = 0; i < RowMonsterInfo[MonsterNum].Separation_Num; i++){

				// Each clone takes the first free slot (Type 0) among the first 50. With none
				// free, that clone is skipped.
				for(j = 0; j < 50; j++){
					if(m_MapMonsterInfo[j].Type == 0) break;
				}

				if(j<50){ // 空怪物 idx

					if(MonsterType==100 && MonsterNum==1 ){
						m_MapMonsterInfo[j].Type = 10101;
					}
					if(MonsterType==200 && MonsterNum==3 ){
						m_MapMonsterInfo[j].Type = 10201;				
					}	
					if(MonsterType==300 && MonsterNum==3 ){
						m_MapMonsterInfo[j].Type = 10301;				
					}	
					// The first three clones start in successive hundreds of AniTime, which
					// staggers them; later ones take a random hundred.
					if(i<3) m_MapMonsterInfo[j].AniTime = (i+1)*100+MyRand()%100;
					else m_MapMonsterInfo[j].AniTime = (MyRand()%3+1)*100;

					m_MapMonsterInfo[j].Move_Remainder = -1.0f;

					m_MapMonsterInfo[j].setState(2);
					m_MapMonsterInfo[j].AttackDelayTime = 0;

					m_MapMonsterInfo[j].Attack_Army_BlockNum = -1;
					m_MapMonsterInfo[j].Attack_Army_Floor = -1;
					m_MapMonsterInfo[j].Attack_IsDamage = 0;
					m_MapMonsterInfo[j].Safety_Time = 0;
					m_MapMonsterInfo[j].IsDoubleAttack = 0;

					// Clones get 20% of the parent's HP and attack, never below 1. For example, a
					// MaxHp of 37 gives 7.
					m_MapMonsterInfo[j].MaxHp = (int)(m_MapMonsterInfo[MapMonIndex].MaxHp*0.2);
					if(m_MapMonsterInfo[j].MaxHp<1) m_MapMonsterInfo[j].MaxHp = 1;
					m_MapMonsterInfo[j].NowHp = m_MapMonsterInfo[j].MaxHp;

					m_MapMonsterInfo[j].AttackPower = (int)(m_MapMonsterInfo[MapMonIndex].AttackPower*0.2);
					if(m_MapMonsterInfo[j].AttackPower<1) m_MapMonsterInfo[j].AttackPower = 1;

					// nX 113 is the ground floor, so the count below always lands on floor 0.
					// Blocks outside 0–33 are not counted.
					m_MapMonsterInfo[j].nX = 113;
					m_MapMonsterInfo[j].nY = m_MapMonsterInfo[MapMonIndex].nY-(MyRand()%20+1);
					m_GamePlayInfo.TotalMonNum ++;

					int MonBlock = m_MapMonsterInfo[j].nY/70;
					int MonFloor = (m_MapMonsterInfo[j].nX-113)/70;

					if(MonBlock >= 0 && MonBlock < 34 &&
							MonFloor >= 0 && MonFloor < 3){
						m_BlockInfo[MonBlock].MonNum[MonFloor]++;
					}
				}
			}
		}

		return result;
	}	

	// stage run info 초기화
	void Init_StageRun_Info()
	{
		// There are 11 stages with 3 difficulties each, and difficulty levels are 1-based.
		for(int i=0; i<11; i++){
			for(int j=0; j<3; j++){
				m_StageRunInfo[i].HighScore[j] = 0; //최고쩜수
				m_StageRunInfo[i].RunScore[j] = 0;  //최신쩜수
			}
			m_StageRunInfo[i].LastRunLevel = 1; //최신 난이도
		}
	}

	// 目标怪物的受伤状态改变
	boolean Check_Monster_State_Beaten_Chagne(int MapMonIndex)
	{	   
		boolean result = false;

		// Type 601, monsters outside state 1 or 2, and monsters already at 0 HP are left as they
		// are.
		if(m_MapMonsterInfo[MapMonIndex].Type != 601 &&
				(m_MapMonsterInfo[MapMonIndex].getState() == 1 ||	m_MapMonsterInfo[MapMonIndex].getState() == 2) &&
				m_MapMonsterInfo[MapMonIndex].NowHp>0){

			int MonsterNum = m_MapMonsterInfo[MapMonIndex].Type%100;
			int MonsterType = m_MapMonsterInfo[MapMonIndex].Type-MonsterNum;

			MonsterNum--;

			// Type 102 and the clone type 10101 keep their state instead of switching to state 4
			// while in state 2 with AniTime in [480, 1200).
			if(MonsterType == 100 && MonsterNum == 1 &&
					m_MapMonsterInfo[MapMonIndex].getState() == 2 &&
					m_MapMonsterInfo[MapMonIndex].AniTime >= 480 && m_MapMonsterInfo[MapMonIndex].AniTime < 1200){
				// 屏蔽
			}else if(MonsterType == 10100 && MonsterNum == 0 &&
					m_MapMonsterInfo[MapMonIndex].getState() == 2 &&
					m_MapMonsterInfo[MapMonIndex].AniTime >= 480 && m_MapMonsterInfo[MapMonIndex].AniTime < 1200){
				// 屏蔽
			}else{
				m_MapMonsterInfo[MapMonIndex].setState(4);
				m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			}
		}


		return result;
	}	

	// 子弹的座标位置
	// 攻击距离(2点的Lenth), 启动角(Fsingle), 怪物高度(Fheight)	
	void Get_Mon_2_2_Bullet_Fx_Fy(	int Index, int MapMonIndex, int AttackRange)
	{
		double Fsingle = 0.0;
		int Fheight = 0;  

		int Lenth = 0;
		int Left_start = m_MonBulletInfo[Index].Start_Y;

		if(m_MonBulletInfo[MapMonIndex].IsGuardianTaget == 0){
			if(m_MonBulletInfo[Index].IsFireAttack == 1){
				Fsingle = 1.04718;

				Lenth = m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum*70+35-Left_start;
				Fheight = 0; 
			}else{

				// Angles are in radians: 20°, 40° and 60° for floors 0, 1 and 2.
				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 0) Fsingle = 0.34906;
				else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 1) Fsingle = 0.69812;
				else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor == 2) Fsingle = 1.04718;

				if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum<0 &&
						m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor<0){
					Lenth = AttackRange;
				}else{		 
					int Army_left_start = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,0);
					if(Army_left_start>0){			
						Lenth = Army_left_start-Left_start;
					}else Lenth = AttackRange;			
				} 

				// When the target is under 70 away, a floor 2 target is replaced by floor 0.
				if(Lenth<70 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor>=2){
					m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
				}
				Fheight = m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor*70+40;
			} 
		}
		else{
			int Guardian_Left_start = Get_Guardian_Left_Side();
			if(Guardian_Left_start>0){ 
				if(m_MapMonsterInfo[MapMonIndex].nY+10<Guardian_Left_start){
					Lenth = Guardian_Left_start-Left_start+50+(MyRand()%50);
				}else Lenth = AttackRange;			
			}else Lenth = AttackRange;	  

			Fheight = MyRand()%30+90;
			Fsingle = 0.87265;
		}  

		// ********************************* 算出发射的初速度，角度, 高度，距离 *************/
		if(Lenth <= 30) Lenth = 30;
		// Shots of 50 or less, after the floor of 30, become a flat 30° lob at the ground floor.
		if(Lenth <= 50){ // 如果太近,重新发射
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
			Fheight = 0;
			Fsingle = 0.52359;
		}

		double V0 = 0;

		// Start_X − 113 is the bullet's start height. 113 is ground level, so X is vertical and Y
		// runs along the lane. For example, a floor 1 target is at 110 and a start X of 153 gives
		// height 40, so the target is 70 above.
		if(Fheight > (m_MonBulletInfo[Index].Start_X-113)){
			Fheight = Fheight-(m_MonBulletInfo[Index].Start_X-113);
			// Launch speed comes from the projectile relation y = x·tanθ − g·x²/(2v²cos²θ) with g
			// = 0.98. The g cancels, leaving v² = L²/(L·sin2θ − 2cos²θ·h), where h is positive
			// when the target is above the start.
			V0 = MySqrt( ((0.98*Lenth*Lenth)/(MyCos(Fsingle)*MyCos(Fsingle)*(-2.0)*0.98*Fheight+MySin(2.0*Fsingle)*0.98*Lenth)));
		}else{
			Fheight = (m_MonBulletInfo[Index].Start_X-113)-Fheight;
			V0 = MySqrt( (0.98*Lenth*Lenth)/(MyCos(Fsingle)*MyCos(Fsingle)*(2.0)*0.98*Fheight+MySin(2.0*Fsingle)*0.98*Lenth));
		}

		m_MonBulletInfo[Index].Fx = MyCos(Fsingle)*V0;
		m_MonBulletInfo[Index].Fy = MySin(Fsingle)*V0;

	}

	// 火灾信息初始化
	void Init_Fire_Info() {
		for(int i = 0; i < 30; i++){
			// Type 0 marks a free fire slot for Add_Fire_Info.
			m_FireInfo[i].Type = 0;
			m_FireInfo[i].BlockNum = 0;
			m_FireInfo[i].Floor = 0; 
			m_FireInfo[i].TreeFireAniTime = 0;
			m_FireInfo[i].LastTime = 0;
			m_FireInfo[i].Damage = 0;
		}
	}

	// 火枪伤害(使那一块地方燃烧,指定BlockNum , Floor 燃烧)
	void Check_Fire_Damage(int BulletIndex)
	{
		int Army_BlockNum = 0;
		int Max_Attack_Floor = 0;
		int MonsterNum = m_MonBulletInfo[BulletIndex].Type%100;
		int MonsterType = m_MonBulletInfo[BulletIndex].Type-MonsterNum;
		MonsterNum--;
		BASIC_MON_INFO MonsterInfo[] = Get_Basic_MonInfo_Address(MonsterType);

		// The number of floors reached scales with fire range. For example, a range of 150 gives
		// 2, capped at 3.
		Max_Attack_Floor = MonsterInfo[MonsterNum].Fire_Attack_Range/70;
		if(Max_Attack_Floor>3) Max_Attack_Floor = 3;

		Army_BlockNum = (int)(m_MonBulletInfo[BulletIndex].nY/70.0);

		// Block 0 is never burned.
		if(Army_BlockNum>0){

			for(int i = 0; i < Max_Attack_Floor; i++){			  

				if(m_BlockInfo[Army_BlockNum].MapArmy[i].NowHp>0 &&
						(m_BlockInfo[Army_BlockNum].MapArmy[i].State == 3 || m_BlockInfo[Army_BlockNum].MapArmy[i].State == 4 ||
								m_BlockInfo[Army_BlockNum].MapArmy[i].State == 6 || m_BlockInfo[Army_BlockNum].MapArmy[i].State == 11) ){

					// ArmyNum 3 takes no direct hit but still catches fire. ArmyNum 1 takes half,
					// so power 100 gives 15 instead of 30.
					if(m_BlockInfo[Army_BlockNum].MapArmy[i].ArmyNum != 3){
						if(m_BlockInfo[Army_BlockNum].MapArmy[i].ArmyNum == 1 )
							Decrease_Army_Hp(Army_BlockNum,i,(int)(m_MonBulletInfo[BulletIndex].Attack_Power*0.3*0.5));
						else
							Decrease_Army_Hp(Army_BlockNum,i,(int)(m_MonBulletInfo[BulletIndex].Attack_Power*0.3));

						if(m_BlockInfo[Army_BlockNum].MapArmy[i].ShieldEffectTime == 0 &&
								m_BlockInfo[Army_BlockNum].MapArmy[i].State == 3){
							m_BlockInfo[Army_BlockNum].MapArmy[i].State = 6;
							m_BlockInfo[Army_BlockNum].MapArmy[i].AniTime = 0;
						}
					}

					Add_Fire_Info(BulletIndex, Army_BlockNum, i, MonsterInfo, MonsterNum);
				}
			}
		} 
	}

	// 加為燃燒信息
	void Add_Fire_Info(int BulletIndex, int BlockNum, int Floor, BASIC_MON_INFO MonsterInfo[], int MonsterNum)
	{
		int AddIndex = -1;
		for(int i = 0; i < 30; i++){
			// An existing fire at the same block and floor is refreshed ahead of any earlier free
			// slot. A full table with no match adds nothing.
			if(m_FireInfo[i].BlockNum == BlockNum && m_FireInfo[i].Floor == Floor){
				AddIndex = i;
				break;
			}else if(m_FireInfo[i].Type == 0 && AddIndex<0){
				AddIndex = i;
			}
		}

		if(AddIndex >= 0){
			m_FireInfo[AddIndex].Type = m_MonBulletInfo[BulletIndex].Type;
			m_FireInfo[AddIndex].BlockNum = BlockNum;
			m_FireInfo[AddIndex].Floor = Floor;
			m_FireInfo[AddIndex].TreeFireAniTime = 0;

			if(MonsterInfo != null){
				m_FireInfo[AddIndex].LastTime = MonsterInfo[MonsterNum].Fire_Attack_Time;
				if(m_FireInfo[AddIndex].LastTime < 1000) m_FireInfo[AddIndex].LastTime = 1000;

				// 30% of attack power is spread over each 1000 of burn time, never below 1. For
				// example, power 100 over 2000 gives 15 per 1000.
				m_FireInfo[AddIndex].Damage = (int)(MonsterInfo[MonsterNum].AttackPower*0.3/(m_FireInfo[AddIndex].LastTime/1000.0));
				if( m_FireInfo[AddIndex].Damage < 1) m_FireInfo[AddIndex].Damage = 1;
			}else{
				m_FireInfo[AddIndex].LastTime = 1000;
				m_FireInfo[AddIndex].Damage = 1;
			}
		} 
	}
	
}
