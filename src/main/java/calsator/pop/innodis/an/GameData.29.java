package calsator.pop.innodis.an;

import android.content.Context;
import calsator.pop.innodis.an.struct.ARMY_BULLET_INFO;
import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.COLUMN_OF_WATER_INFO_IN_MAP;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.INFINITY_MODE_INFO;
import calsator.pop.innodis.an.struct.INFINITY_PLAY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GameData  {

	// Resource
	private Context mContext = null;

	//배경 블록 정보
	BLOCK_INFO[] m_BlockInfo=null;
	//몬스터 정보
	MAP_MONSTER_INFO[] m_MapMonsterInfo=null;
	//아군 투사체 정보
	ARMY_BULLET_INFO[] m_ArmyBulletInfo=null;
	//아군 타격 이팩트 정보
	BEATEN_EFFECT_INFO[] m_Beaten_EffectInfo=null;
	//몬스터 투사체 정보
	MON_BULLET_INFO[] m_MonBulletInfo=null;
	
	//가디언 정보
	int mGuardianNo = 0;
	GUARDIAN_INFO[] mGuardianInfoAry=null;
	
	// 랭크 정보
	RankData mRankData = null;
	
	//맵 인피니티 모드 Play 정보
	INFINITY_PLAY_INFO m_InfinityPlayInfo = null;
	//맵 물기둥 정보
	COLUMN_OF_WATER_INFO_IN_MAP m_WaterInfo = null;

	//인피니티 모드 정보(메인화면)
	INFINITY_MODE_INFO m_InfinityModeInfo=null;
	
	MYRECT Get_Army_Frog_Standby_DamageBox(int BlockNum,int Floor){
		MYRECT Army_DamageBox=new MYRECT();
		Army_DamageBox.left = -10;
		Army_DamageBox.right =  -5;
		Army_DamageBox.top =  -10;
		Army_DamageBox.bottom =  -5;
		//대기상태
		Army_DamageBox.left = (113)+Floor*70;
		Army_DamageBox.right = Army_DamageBox.left+24;
		//가로그림
		Army_DamageBox.top = 0+BlockNum*70;
		Army_DamageBox.bottom = Army_DamageBox.top+29;
		return Army_DamageBox;
	}
	MYRECT Get_Army_Frog_Jump_DamageBox(int BlockNum,int Floor){
		MYRECT Army_DamageBox=new MYRECT();
		Army_DamageBox.left = -10;
		Army_DamageBox.right =  -5;
		Army_DamageBox.top =  -10;
		Army_DamageBox.bottom =  -5;
		// AniTime is split into 80-unit frames and clamped to 0..4, so AniTime 250 gives frame 3
		// and anything from 400 up stays on frame 4.
		int AniNum = m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/80;
		if(AniNum < 0)
			AniNum = 0;
		else if(AniNum >= 5)
			AniNum = 4;
		if(AniNum == 0){
			Army_DamageBox.left = (113)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+23;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 27;
		}
		else if(AniNum == 1){
			Army_DamageBox.left = (113)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+27;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 27;
		}
		else if(AniNum == 2){
			Army_DamageBox.left = (113+3)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+28;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 27;
		}
		else if(AniNum == 3){
			Army_DamageBox.left = (113+15)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+26;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 31;
		}
		else if(AniNum == 4){
			Army_DamageBox.left = (113)+Floor*70;
			Army_DamageBox.right = Army_DamageBox.left+27;
			Army_DamageBox.bottom = 33+BlockNum*70-2;
			Army_DamageBox.top -= 27;
		}
		return Army_DamageBox;
	}
	
	void Init_Infinity_PlayInfo(){
		// MonDeathScore starts at 1 while the other counters start at 0.
		m_InfinityPlayInfo.WaveLoopNum = 0;
		m_InfinityPlayInfo.TotalLoopMonsterNum = 0;
		m_InfinityPlayInfo.PlayScore=0;
		m_InfinityPlayInfo.MonDeathScore=1;
		m_InfinityPlayInfo.OldHighScore = 0;
	}

	//마지막 보스의 패턴정보(테티스 공격)
	void Add_Last_Boss_Mon_Tetis_Bullet_Info(int MapMonIndex){
		int i;
		// The first slot with Type 0 is free. If all 100 are in use, i ends at 100 and no bullet
		// is added.
		for(i = 0;i < 100;i++)
			if(m_MonBulletInfo[i].Type == 0)
				break;
		if(i < 0 || i >= 100)
			return;
		// Copying the monster Type makes Type non-zero, which marks the slot as taken for the next
		// search.
		m_MonBulletInfo[i].Type = m_MapMonsterInfo[MapMonIndex].Type;
		m_MonBulletInfo[i].IsHit = 0;
		m_MonBulletInfo[i].Start_X = m_MapMonsterInfo[MapMonIndex].nX;
		m_MonBulletInfo[i].Start_Y = m_MapMonsterInfo[MapMonIndex].nY+10;
		m_MonBulletInfo[i].nX = m_MonBulletInfo[i].Start_X;
		m_MonBulletInfo[i].nY = m_MonBulletInfo[i].Start_Y;
		m_MonBulletInfo[i].AniTime = 0;
		m_MonBulletInfo[i].TotalTime = 0;
		m_MonBulletInfo[i].Angle = 0;
		m_MonBulletInfo[i].Attack_Power = m_MapMonsterInfo[MapMonIndex].AttackPower
				+m_MapMonsterInfo[MapMonIndex].PowerUpSum;
		m_MonBulletInfo[i].Fx = 15;
		m_MonBulletInfo[i].Fy = 0;
		m_MonBulletInfo[i].Angle = 0;
	}
	
	// 빈 슬롯에 테티스 타격 이펙트 추가
	void Set_Army_Beaten_Effect_By_Tetis(int Attack_Army_BlockNum,int Attack_Army_Floor){
		int Army_nY = Get_Block_First_Army_Left_Side(Attack_Army_BlockNum,
				Attack_Army_Floor);
		// A result of 0 is taken as no army in front, so no effect is added.
		if(Army_nY == 0)
			return;
		for(int i = 0;i < 100;i++){
			// A slot is free only when nX and nY are both 0. If none is free, HpShowTime is left
			// unchanged too.
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0){
				// Floor 1 with MyRand() % 20 equal to 7 gives 113 + 70 + 7 + 25 = 215.
				m_Beaten_EffectInfo[i].nX = (113) + Attack_Army_Floor*70
						+MyRand() % 20
						+ 25 ;
				m_Beaten_EffectInfo[i].nY = Army_nY;
				m_Beaten_EffectInfo[i].Type = 7;
				m_Beaten_EffectInfo[i].AniTime = 0;
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}
		}
	}
	
	
	// 빈 슬롯에 타이탄 타격 이펙트 추가
	void Set_Army_Beaten_Effect_By_Titan(int Attack_Army_BlockNum,int Attack_Army_Floor){
		int Army_nY = Get_Block_First_Army_Left_Side(Attack_Army_BlockNum,
				Attack_Army_Floor);
		if(Army_nY == 0)
			return;
		for(int i = 0;i < 100;i++){
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0){
				m_Beaten_EffectInfo[i].nX = (113) + Attack_Army_Floor*70 + MyRand() % 20
						+ 25;
				m_Beaten_EffectInfo[i].nY = Army_nY;
				m_Beaten_EffectInfo[i].Type = 8;
				m_Beaten_EffectInfo[i].AniTime = 0;
				m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}
		}
	}
	
	// 맵 물기둥 정보 초기화
	void Init_Column_of_Water_Info_InMap() {
		m_WaterInfo.Total_ColumnNum = 0;
		for (int i = 0; i < 20; i++) {
			m_WaterInfo.WaterBlock[i].Block = 0;
			m_WaterInfo.WaterBlock[i].Floor = 0;
			m_WaterInfo.WaterBlock[i].Type = 0;
			m_WaterInfo.WaterBlock[i].AttackPower = 0;
            m_WaterInfo.WaterBlock[i].AniTime = 0;
		}
	}

	// Add 기둥 info
	void Add_Mon_Special_Column_Of_Water_Attack_Info(int MapMonIndex) {
		int AttackBlock = -1;
		int FirstBlock = -1;
		int EndBlock = -1;
		int CheckBlockNum = 5;

		// At most 20 columns can be active, matching the size of WaterBlock.
		if(m_WaterInfo.Total_ColumnNum >= 20)
			return;
		// nY is turned into a block index of 70 per block, so nY 300 gives block 4.
		int MonBlock = m_MapMonsterInfo[MapMonIndex].nY/70;
		int i;
		// The window starts at the first block at or below the monster that holds army units and
		// spans CheckBlockNum blocks. It is cut at 19, so FirstBlock 16 gives EndBlock 19 and
		// CheckBlockNum 3.
		for(i = MonBlock;i < 18;i++){
			if(m_BlockInfo[i].Total_Army_Num <= 0)
				continue;
			FirstBlock = i;
			EndBlock = i+CheckBlockNum;
			if(EndBlock > 18){
				EndBlock = 19;
				CheckBlockNum = EndBlock-FirstBlock;
			}
			break;
		}
		
		// The block with the most living units whose UpgradeNum is 1 is chosen. A tie replaces the
		// pick with a 50% chance, including ties at 0.
		int UnUpgradeNum = 0;
		int MaxUnUpgradeNum = 0;
		for (i = FirstBlock; i < EndBlock; i++) {
			UnUpgradeNum = 0;
			for (int j = 0; j < 3; j++) {
				if (m_BlockInfo[i].MapArmy[j].Tier > 0
						&& m_BlockInfo[i].MapArmy[j].NowHp > 0
						&& m_BlockInfo[i].MapArmy[j].UpgradeNum == 1) {
					UnUpgradeNum++;
				}
			}
			if (UnUpgradeNum > MaxUnUpgradeNum) {
				MaxUnUpgradeNum = UnUpgradeNum;
				AttackBlock = i;
			}
			else if (UnUpgradeNum == MaxUnUpgradeNum) {
				if (MyRand() % 100 < 50) {
					AttackBlock = i;
				}
			}
		}
		if(AttackBlock < 0)
			AttackBlock = FirstBlock+MyRand()%CheckBlockNum;
		
		// A new column starts at Floor 0 and grows one floor for each hit.
		for(i = 0;i < 20;i++){
			if(m_WaterInfo.WaterBlock[i].Type == 0){
				m_WaterInfo.WaterBlock[i].Block = AttackBlock;
				m_WaterInfo.WaterBlock[i].Floor = 0;
				m_WaterInfo.WaterBlock[i].Type = 1;
				m_WaterInfo.WaterBlock[i].AniTime = 0;
				m_WaterInfo.WaterBlock[i].AttackPower = m_MapMonsterInfo[MapMonIndex].AttackPower
				+m_MapMonsterInfo[MapMonIndex].PowerUpSum;
				m_WaterInfo.Total_ColumnNum++;
				break;
			}
		}
	}

	// 물기둥으로 데미지 주기
	void Check_Column_Of_Water_Attack_Floor(int WaterIndex) {
		int BlockNum = m_WaterInfo.WaterBlock[WaterIndex].Block;
		//효과 표시
		m_WaterInfo.WaterBlock[WaterIndex].Type = 2;
        m_WaterInfo.WaterBlock[WaterIndex].AniTime = 7000;
		// 공격할 아군 없음
		if(m_BlockInfo[BlockNum].Total_Army_Num == 0){
			// With no army, Floor 3 makes the column cover all three floors, which also widens the
			// guardian box below.
			if(BlockNum < 18)
				m_WaterInfo.WaterBlock[WaterIndex].Floor = 3;
		}
		else{
			for (int Floor = 0;Floor < 3;Floor++) {
				if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier > 0
						&& m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0) {
					// 데미지 주기.
					Decrease_Army_Hp(BlockNum, Floor,m_WaterInfo.WaterBlock[WaterIndex].AttackPower);
                    // Damage is dealt before the shield check. A shield stops the column at that
                    // floor, and Floor is not advanced past it.
                    if(m_BlockInfo[BlockNum].MapArmy[Floor].ShieldEffectTime > 0){
                        m_WaterInfo.WaterBlock[WaterIndex].Floor = Floor;
                        m_WaterInfo.WaterBlock[WaterIndex].AniTime = 500;
                        break;
                    }
					else if(m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1){
                        m_BlockInfo[BlockNum].MapArmy[Floor].NowHp = 0;
                        m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum = 0;
					}
					else{
                        m_WaterInfo.WaterBlock[WaterIndex].AniTime = 500;
                        // 타격 이펙트
                        Set_Army_Beaten_Effect_By_Tetis(BlockNum,Floor);
                        // A unit in State 3 is moved to State 6 with its animation restarted.
                        if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3){
                            m_BlockInfo[BlockNum].MapArmy[Floor].State = 6;
                            m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
                        }
					}
					//다음공격시 다음 floor로 진행
					m_WaterInfo.WaterBlock[WaterIndex].Floor = Floor+1;
				}
			}
		}
		// 물기둥 범위에 가디언이 있으면 가디언도 공격
		if(mGuardianInfoAry[mGuardianNo].IsGet == 1
			&& mGuardianInfoAry[mGuardianNo].State != 0
			){
			MYRECT Weapon_DamageBox=new MYRECT();
			Weapon_DamageBox.memset(0);
			Weapon_DamageBox.left = (113);
			// The guardian box width follows the floors the column reached. Floor 2 gives
			// 113..253, and Floor 0 gives an empty width.
			Weapon_DamageBox.right = Weapon_DamageBox.left+m_WaterInfo.WaterBlock[WaterIndex].Floor*70;
			Weapon_DamageBox.top = BlockNum*70;
			Weapon_DamageBox.bottom = Weapon_DamageBox.top+70;
			if(Check_Multi_Guardian_DamageBox(Weapon_DamageBox) == true){
				//물기둥 공격력만큼 가디언 HP 감소
				Decrease_Guardian_Hp(m_WaterInfo.WaterBlock[WaterIndex].AttackPower);
			}
		}
	}

	// 유령 물기둥 처리
	boolean Check_Ghost_Column_Of_Water(int BlockNum,int Floor,int SelectedArmyTier,int SelectedArmyNum){
		boolean isGhost = false;
		for (int i = 0; i < 20; i++) {
			if(m_WaterInfo.WaterBlock[i].Type > 0){
				// Unit 5 of tier 1 or 3 also matches a column whose Block is one greater than
				// BlockNum. A column counts for this floor when it reached Floor or beyond.
				if(SelectedArmyTier == 1 || SelectedArmyTier == 3){
					//티어 1, 3의 5번 아군은 아래 블록도 함께 검사
					if(SelectedArmyNum == 5){
						if((m_WaterInfo.WaterBlock[i].Block == BlockNum || m_WaterInfo.WaterBlock[i].Block-1 == BlockNum)
								&& m_WaterInfo.WaterBlock[i].Floor >= Floor){
							isGhost = true;
						}
					}
					else if(m_WaterInfo.WaterBlock[i].Block == BlockNum && m_WaterInfo.WaterBlock[i].Floor >= Floor){
						isGhost = true;
					}
				}
				else if(m_WaterInfo.WaterBlock[i].Block == BlockNum && m_WaterInfo.WaterBlock[i].Floor >= Floor){
					isGhost = true;
				}
			}
		}
		return isGhost;
	}
	
	
	// Add
	void Add_Mon_Special_Wave_Attack_Info(int MapMonIndex) {
		int i;
		for(i = 0;i < 100;i++)
			if(m_MonBulletInfo[i].Type == 0)
				break;
		if(i < 0 || i >= 100)
			return;
		m_MonBulletInfo[i].Type = m_MapMonsterInfo[MapMonIndex].Type;
		m_MonBulletInfo[i].IsHit = 0;
		m_MonBulletInfo[i].Start_X = m_MapMonsterInfo[MapMonIndex].nX;
		m_MonBulletInfo[i].Start_Y = m_MapMonsterInfo[MapMonIndex].nY+10;
		m_MonBulletInfo[i].nX = m_MonBulletInfo[i].Start_X;
		m_MonBulletInfo[i].nY = m_MonBulletInfo[i].Start_Y;
		m_MonBulletInfo[i].AniTime = 0;
		m_MonBulletInfo[i].TotalTime = 0;
		m_MonBulletInfo[i].Angle = 0;
		m_MonBulletInfo[i].Attack_Power = m_MapMonsterInfo[MapMonIndex].AttackPower
				+m_MapMonsterInfo[MapMonIndex].PowerUpSum;
		m_MonBulletInfo[i].Fx = 15;
		m_MonBulletInfo[i].Fy = 0;
		m_MonBulletInfo[i].Angle = 0;
	}
	
	/**
	 * Each call moves every bullet with Tier > 0 and TotalTime 0 by 10 per axis toward the
	 * monster's nX+150, nY-130.
	 */
	void Check_Pull_Army_Bullet(int MapMonIndex) {
		for (int i = 0; i < 100; i++) {
			if(m_ArmyBulletInfo[i].Tier <= 0)
				continue;
			//term time 후에 끌어당김 모션 보여줌.
			if(m_ArmyBulletInfo[i].TotalTime != 0)
				continue;
			//2번 가디언일 때 목표 위치 고정
			if(mGuardianNo == 2){
				m_ArmyBulletInfo[i].mTargetPos.set(323,10);
			}
			if(m_MapMonsterInfo[MapMonIndex].nX + 150 < m_ArmyBulletInfo[i].nX){
				m_ArmyBulletInfo[i].nX-=10;
				if(m_MapMonsterInfo[MapMonIndex].nX + 150 > m_ArmyBulletInfo[i].nX)
					m_ArmyBulletInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 150;
			}
			else{
				m_ArmyBulletInfo[i].nX+=10;
				if(m_MapMonsterInfo[MapMonIndex].nX + 150 < m_ArmyBulletInfo[i].nX)
					m_ArmyBulletInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 140;
			}
			if(m_MapMonsterInfo[MapMonIndex].nY - 130 < m_ArmyBulletInfo[i].nY){
				m_ArmyBulletInfo[i].nY-=10;
				if(m_MapMonsterInfo[MapMonIndex].nY - 130 > m_ArmyBulletInfo[i].nY)
					m_ArmyBulletInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 130;
			}
			else{
				if(m_ArmyBulletInfo[i].Tier == 99){
					// Tier 99 bullets first close 4/5 of the vertical gap. A gap of 50 gives 40,
					// and the 10 step then lands on the target after the clamp.
					int delta = (int) ((m_MapMonsterInfo[MapMonIndex].nY - 130 - m_ArmyBulletInfo[i].nY) * 4/5);
					if(delta > 0)
						m_ArmyBulletInfo[i].nY += delta;
				}
				m_ArmyBulletInfo[i].nY+=10;
				if(m_MapMonsterInfo[MapMonIndex].nY - 130 < m_ArmyBulletInfo[i].nY)
					m_ArmyBulletInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 130;
			}
			
			//충돌 체크
			if(m_ArmyBulletInfo[i].nX >= (m_MapMonsterInfo[MapMonIndex].nX - 8) + 128
					&& m_ArmyBulletInfo[i].nX <= (m_MapMonsterInfo[MapMonIndex].nX - 8) + 177
					&& m_ArmyBulletInfo[i].nY <= (m_MapMonsterInfo[MapMonIndex].nY + 11) - 98
					&& m_ArmyBulletInfo[i].nY >= (m_MapMonsterInfo[MapMonIndex].nY + 11) - 154){
				// The bullet is cleared once inside the monster box, x from nX+120 to nX+169 and y
				// from nY-143 to nY-87.
				m_ArmyBulletInfo[i].memset(0);
			}
		}
	}
	
	
	
	//인피니티 모드 정보 읽기
	boolean Load_InfinityMode_Practicable_Info() {
		// 정보 초기화
		Init_InfinityMode_Info();

		FileInputStream fis = null;
		try {
			// The method returns true when there is no file or a read fails, leaving default info,
			// and false after a full load.
			fis = mContext.openFileInput("im_gp_if.dat");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return true;
		}
		// The read order must match the writer: one int, six Tier/ArmyNum int pairs, ten ints,
		// then three longs.
		DataInputStream dis = new DataInputStream(fis);
		// 순서대로 읽어온다
		try {
			// 인피니티 모드 진입가능유무
			m_InfinityModeInfo.IsPracticable = dis.readInt();
			// 사용중인 아군 정보
			for(int i = 0;i < 6;i++){
				m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].Tier = dis.readInt();
				m_InfinityModeInfo.UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = dis.readInt();
			}
			m_InfinityModeInfo.UIbottomUserArmyInfo.SelectedArmy = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.AniTime = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.ShowTime = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.TouchIndex = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_Tier = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Army_ArmyNum = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Arrow_Time = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_TouchIndex = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_Button_ShowTime = dis.readInt();
			m_InfinityModeInfo.UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = dis.readInt();
			// 최고 점수 정보
			for(int i = 0;i < 3;i++){
				m_InfinityModeInfo.HighScore[i] = dis.readLong();
			}
			// 파일 닫기
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
			// Resetting here drops any fields already read before the failure.
			Init_InfinityMode_Info();
			return true;
		}
		
		// 로컬데이터로 저장되있던 기록을 랭크 데이터로 옮긴다.
		if(mRankData.getHighScoreOfInfiniteMode() == 0 && m_InfinityModeInfo.HighScore[1] > 0) {
			mRankData.addInfiniteModeRecord(-1, m_InfinityModeInfo.HighScore[1]);
		}
		
		// A successful load always leaves IsPracticable at 0, whatever value was read.
		m_InfinityModeInfo.IsPracticable = 0;
		return false;
	}

  }
