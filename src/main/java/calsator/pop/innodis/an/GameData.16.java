package calsator.pop.innodis.an;

import android.content.Context;

import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.FIRE_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GOD_SPELL_SKILL_BUTTON_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;
import calsator.pop.innodis.an.struct.STAGE_RUN_INFO;
import calsator.pop.innodis.an.struct.UI_BOTTOM_USER_ARMY_INFO;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameData {
	int m_nTimeTerm;
	private Context mContext = null;
	int m_nArmyIsAvailable[][];
	BLOCK_INFO m_BlockInfo[];
	MAP_MONSTER_INFO m_MapMonsterInfo[];
	BEATEN_EFFECT_INFO m_Beaten_EffectInfo[];
	MON_BULLET_INFO m_MonBulletInfo[];
	STAGE_RUN_INFO m_StageRunInfo[];
	FIRE_INFO m_FireInfo[];
	int mGuardianNo;
	GUARDIAN_INFO mGuardianInfoAry[];	
	GAME_PLAY_INFO m_GamePlayInfo;
	GOD_SPELL_SKILL_BUTTON_INFO m_GodSkillButtonInfo;
	UI_BOTTOM_USER_ARMY_INFO m_UIbottomUserArmyInfo;
	
	/**
	 * Fire slots are walked every frame. Damage lands only when LastTime (ms) crosses a
	 * whole-second boundary. This method always returns false.
	 */
	boolean Check_Army_Damage_By_Fire_And_Fire_Extinguish()
	{
		
		for(int i=0; i<30; i++)
		{
			if(m_FireInfo[i].Type>0)
			{
				int Old_LastTime = m_FireInfo[i].LastTime;
				// Whole seconds before the countdown. For example, 2100 drops to 1900 with a 200
				// ms term, and 2 != 1 fires one damage tick.
				Old_LastTime/=1000;
				
				m_FireInfo[i].LastTime-=m_nTimeTerm;
				
				if(Old_LastTime != m_FireInfo[i].LastTime/1000)		//1초가 지났다.
				{
					// Only armies with HP left and in state 3, 4, 6 or 11 take fire damage;
					// ArmyNum 3 is always exempt.
					if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].NowHp>0)	//체력이 있어야 한다.
					{
						if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==3 ||
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==4 ||
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==6 || 
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==11)
						{
							//ArmyNum 3은 제외
							if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].ArmyNum!=3)
							{
								Decrease_Army_Hp(m_FireInfo[i].BlockNum, m_FireInfo[i].Floor, m_FireInfo[i].Damage);
								
								// Damage still applies while a shield is active, but the hit
								// reaction is suppressed until ShieldEffectTime is 0.
								if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].ShieldEffectTime==0)
								{
									if(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State==3)	//공격 상태일 경우
									{
										m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].State = 6;		//Hit상태
										m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].AniTime =  0;		//누적 시간(0으로 초기화)
									}
								}
							}
						}
					}
				}
				
				// The slot is freed only after LastTime goes below zero. The final partial second
				// still deals its tick above.
				if(m_FireInfo[i].LastTime<0)	//fire를 초기화 시킨다.
				{
					m_FireInfo[i].Type=0;
					m_FireInfo[i].BlockNum=0;
					m_FireInfo[i].Floor=0;
					m_FireInfo[i].TreeFireAniTime=0;
					m_FireInfo[i].LastTime=0;
					m_FireInfo[i].Damage=0;
				}

									
				// TreeAniTime in 40000–59999 or 80000–99999 ends the fire early, whatever time is
				// left. The two halves of each pair form one continuous range.
				if((m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime>=40000 && 
						m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime<50000) || 
						(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime>=50000 && 
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime<60000) ||
						(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime>=80000 && 
								m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime<90000  )||
						(m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime>=90000 && 
							m_BlockInfo[m_FireInfo[i].BlockNum].MapArmy[m_FireInfo[i].Floor].TreeAniTime<100000)
						)		//나무가 다 없어졌으면
				{
					m_FireInfo[i].Type=0;
					m_FireInfo[i].BlockNum=0;
					m_FireInfo[i].Floor=0;
					m_FireInfo[i].TreeFireAniTime= 0;
					
					m_FireInfo[i].LastTime=0;
					m_FireInfo[i].Damage=0;
				}
			}
			
		}

		return false;
	}
	
	void Set_FireBomb_Impact_Effect(int BulletIndex)		//파이어 충격 이펙트 생성
	{
		// A slot counts as free when both nX and nY are 0. If all 100 slots are in use, the effect
		// is silently dropped.
		for(int i=0; i<100;i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0 )
			{
				// The X position is fixed at 113 here, unlike the black bomb, which takes the
				// bullet's nX.
				m_Beaten_EffectInfo[i].nX =105 +8;
				m_Beaten_EffectInfo[i].nY =	(int)(m_MonBulletInfo[BulletIndex].nY + 10);
				m_Beaten_EffectInfo[i].Type = 50000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				break;
			}
		}
	}
	
	/**
	 * Sets the launch velocity so a lob with gravity 0.98 per tick travels R along Y and ends H
	 * above or below its launch height. The angles are in radians.
	 */
	void Get_Mon_3_1_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		double Rad = 0.0;
		int R;
		int H;
		
		int Mon_nY = m_MonBulletInfo[Index].Start_Y;
		if(m_MonBulletInfo[MapMonIndex].IsGuardianTaget==0)	//군대를 공격 시
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor==0)
			{
				Rad = 0.34906;	//20도
			}
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor==1)
			{
				Rad = 0.69812;	//40도
			}
			else if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor==2)
			{
				Rad = 1.04718;	//60도
			}
			
			int Army_nY;
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 ||m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
			{
				// Floor 0 is passed instead of the target floor, so the range uses the block's
				// base position.
				Army_nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);	//넉백이 될 경우를 위해서 원래의 중심을 넣는다
			
				if(Army_nY>0)
				R = Army_nY - Mon_nY;	
				else R = AttackRange;
			}
			else R = AttackRange;							
			
			// A target closer than 70 cannot be lobbed up to floor 2 or above, so the aim drops to
			// floor 0.
			if(R<70 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
			{
				m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
			}
			
			// Target height per floor, for example floor 1 gives 1 * 70 + 40 = 110.
			H = m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor * 70+40;
		}
		else	//가디언을 공격
		{
			int Guardian_nY = Get_Guardian_Left_Side();
			if(Guardian_nY>0)
			{
				if(m_MapMonsterInfo[MapMonIndex].nY+10 < Guardian_nY)
				R = Guardian_nY - Mon_nY+50+MyRand()%50;	
				else R = AttackRange;
			}
			else R = AttackRange;

			Rad = 0.69812;	//40도
			H = 90+MyRand()%30;
		}
		
		
		// R is floored at 30. Anything at or below 50 becomes a flat 20° shot at height 0.
		if(R<=30) R=30;
		if(R<=50) 
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor=0;
			H=0;
			Rad = 0.34906;	//20도
		}
		
		double V0;
		// Start_X - 113 is the launch height. H is converted to a height difference relative to
		// it, and the cos² term changes sign to match.
		if(H>m_MonBulletInfo[Index].Start_X - 113)
		{
			H = H - (m_MonBulletInfo[Index].Start_X - 113);
			// V0 = sqrt(g R² / (R sin2θ - 2 h cos²θ)). The denominator must stay positive or the
			// result is not a number.
			V0 = MySqrt(0.98 * R * R /(-2*(MyCos(Rad)*MyCos(Rad))*0.98*H + MySin(2*Rad)*0.98*R));
		}
		else
		{
			H = (m_MonBulletInfo[Index].Start_X - 113) - H;
			V0 = MySqrt(0.98 * R * R /(2*(MyCos(Rad)*MyCos(Rad))*0.98*H + MySin(2*Rad)*0.98*R));
		}
		
		m_MonBulletInfo[Index].Fx=V0*MyCos(Rad);	//가로 방향 속도
		m_MonBulletInfo[Index].Fy=V0*MySin(Rad);	//세로 방향 속도
		

	}
	void Set_BlackBomb_Impact_Effect(int BulletIndex, int Attack_Army_BlockNum, int Attack_Army_Floor)		//암흑 폭탄 충격 이펙트 생성
	{
		for(int i=0; i<100;i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0 )
			{
				m_Beaten_EffectInfo[i].nX = (int)(m_MonBulletInfo[BulletIndex].nX);
				m_Beaten_EffectInfo[i].nY =	(int)(m_MonBulletInfo[BulletIndex].nY + 10);
				m_Beaten_EffectInfo[i].Type = 60000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				
				if(Attack_Army_BlockNum>=0 && Attack_Army_Floor >=0)
					m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				
				break;
			}
		}
	}
	
	void Get_Mon_8_1_Bullet_Fx_Fy(int Index, int MapMonIndex, int AttackRange)
	{
		
		// This monster fires at a fixed 60° unless the short-range case below flattens it to 20°.
		double Rad = 1.04718;	//60도
		int Mon_nY = m_MonBulletInfo[Index].Start_Y;
		
		int R;
		int H;
		
		if(m_MonBulletInfo[MapMonIndex].IsGuardianTaget==0)	//군대를 공격 시
		{
			int Army_nY;
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 ||m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
			{
				Army_nY = Get_Block_First_Army_Left_Side(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
			
				// Aims 30 past the army's left side, unlike the 3_1 bullet.
				if(Army_nY>0)
				R = Army_nY +30 - Mon_nY;	
				else R = AttackRange;
			}
			else R = AttackRange;							
			
			if(R<70 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 2)
			{
				m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
			}
			
			H = m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor * 70+40;
			
		}
		else	//가디언을 공격
		{
			int Guardian_nY = Get_Guardian_Left_Side();
			if(Guardian_nY>0)
			{
				if(m_MapMonsterInfo[MapMonIndex].nY+10 < Guardian_nY)
				R = Guardian_nY - Mon_nY+50+MyRand()%50;
				else R = AttackRange;
			}
			else R = AttackRange;

			// The guardian target height is always 50; no random spread is added.
			H = 50;	//가디언의 공격 중심점 정해져 있음
		}
		
		if(R<=30) R=30;
		if(R<=50) 
		{
			m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor=0;
			H=0;
			Rad = 0.34906;	//20도
		}
		
		double V0;
		
		
		
		if(H>m_MonBulletInfo[Index].Start_X - 113)
		{
			H = H - (m_MonBulletInfo[Index].Start_X - 113);
			V0 = MySqrt(0.98 * R * R /(-2*(MyCos(Rad)*MyCos(Rad))*0.98*H + MySin(2*Rad)*0.98*R));
		}
		else
		{
			H = (m_MonBulletInfo[Index].Start_X - 113) - H;
			V0 = MySqrt(0.98 * R * R /(2*(MyCos(Rad)*MyCos(Rad))*0.98*H + MySin(2*Rad)*0.98*R));
		}

		m_MonBulletInfo[Index].Fx=V0*MyCos(Rad);	//가로 방향 속도
		m_MonBulletInfo[Index].Fy=V0*MySin(Rad);	//세로 방향 속도

	}
	
	/**
	 * Returns the lowest array index that qualifies, not necessarily the nearest monster, or -1 if
	 * none do.
	 */
	int Get_First_Monster_Index_In_Floor_0(int ArmyBlockNum)	//특정블록에서 적의 선두 index를 알아낸다.
	{
		int MonsterIndex = -1;
		// Block 3 gives 3 * 70 + 21 = 231. Monsters at or before this Y count as reaching the
		// block.
		int Army_nY = (int)(ArmyBlockNum * 70 + 21);	//이것은 밑에 index의 중심점이어야 한다
		
		for(int i=0;i<50; i++)
		{
			// Dead monsters, off-map ones (nY <= 0), states 8 and 9, and type 601 are never
			// chosen.
			if(m_MapMonsterInfo[i].NowHp>0
					&& m_MapMonsterInfo[i].nY > 0 
					&& m_MapMonsterInfo[i].nY <= Army_nY
					&& m_MapMonsterInfo[i].getState() != 8
					&& m_MapMonsterInfo[i].getState() != 9
					&& m_MapMonsterInfo[i].Type != 601
					)
			{
				MonsterIndex = i;
				break;
			}
		}
		return MonsterIndex;
	}
	
	/**
	 * Only monsters with Y in 700–1400 inclusive and X at least 113 qualify; the result is -1 if
	 * none do.
	 */
	int Get_First_Monster_Index_From_Atea()	//활성화 영역에 들어온 적들
	{
		int MonsterIndex = -1;
		
		int Min_Y = 700;
		int Max_Y = 1400;
		
		for(int i=0;i<50; i++)
		{
			if(m_MapMonsterInfo[i].NowHp>0
					&& m_MapMonsterInfo[i].nX >= 113	
					&& m_MapMonsterInfo[i].nY > 0
					&& m_MapMonsterInfo[i].nY >= Min_Y
					&& m_MapMonsterInfo[i].nY <= Max_Y
					&& m_MapMonsterInfo[i].getState() != 8
					&& m_MapMonsterInfo[i].getState() != 9
					&& m_MapMonsterInfo[i].Type != 601
					)
			{
				MonsterIndex = i;
				break;
			}
		}
		return MonsterIndex;
	}
	
	/**
	 * This matches the fire bomb impact but uses the bullet's own X. It also shows the hit army's
	 * HP bar when a valid block and floor are given.
	 */
	void Set_Army_Beaten_Effect_By_FireBomb(int BulletIndex, int Attack_Army_BlockNum, int Attack_Army_Floor)
	{
		for(int i=0; i<100;i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0 )
			{
				m_Beaten_EffectInfo[i].nX = (int)(m_MonBulletInfo[BulletIndex].nX);
				m_Beaten_EffectInfo[i].nY =	(int)(m_MonBulletInfo[BulletIndex].nY + 10);
				m_Beaten_EffectInfo[i].Type = 50000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				
				if(Attack_Army_BlockNum>=0 && Attack_Army_Floor >=0)
					m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpShowTime = 10;
				break;
			}
		}
	}
	
	/**
	 * Returns true on failure and false on success. The write order, widths and leading version
	 * 1000 form the file layout, so any loader must read fields in exactly this sequence.
	 */
	boolean Save_GamePlay_And_StageRun_Info()
	{
		boolean result = false;
		
		FileOutputStream fos;
		try {
			fos = mContext.openFileOutput("gp_sr_if.dat", Context.MODE_PRIVATE);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			result = true;
			return result;
		}
		int GamePlayInfoVer = 1000;
		DataOutputStream dos = new DataOutputStream(fos);
		try {
				
			dos.writeInt(GamePlayInfoVer);
		
			dos.writeInt(m_GamePlayInfo.Constellation);
			dos.writeInt(m_GamePlayInfo.StageNum);
			dos.writeInt(m_GamePlayInfo.StageScore);
			dos.writeInt(m_GamePlayInfo.Grade);
			dos.writeInt(m_GamePlayInfo.LevelOfDifficulty);
			dos.writeInt(m_GamePlayInfo.TotalMonNum);
			dos.writeInt(m_GamePlayInfo.WaveNum);
			dos.writeInt(m_GamePlayInfo.TotalWaveNum);
			dos.writeInt(m_GamePlayInfo.WaveTimeRun);
			dos.writeInt(m_GamePlayInfo.BosMonNumInMap);
			dos.writeInt(m_GamePlayInfo.AddStartTime);
			dos.writeInt(m_GamePlayInfo.RetentionStar);
			dos.writeInt(m_GamePlayInfo.MaxUseArmyNum);
			dos.writeInt(m_GamePlayInfo.CommonType);
			dos.writeInt(m_GamePlayInfo.CommonAniTime);
			for(int i=0;i<3;i++)	dos.writeInt(m_GamePlayInfo.IsUserSkillAvailable[i]);
		
			dos.writeInt(m_GamePlayInfo.WaveBar.Now);
			dos.writeInt(m_GamePlayInfo.WaveBar.Total);
			dos.writeInt(m_GamePlayInfo.WaveBar.AniTime);
			dos.writeInt(m_GamePlayInfo.TopSkill_Defend.Now);
			dos.writeInt(m_GamePlayInfo.TopSkill_Defend.Total);
			dos.writeInt(m_GamePlayInfo.TopSkill_Defend.AniTime);
			dos.writeInt(m_GamePlayInfo.TopSkill_Heal.Now);
			dos.writeInt(m_GamePlayInfo.TopSkill_Heal.Total);
			dos.writeInt(m_GamePlayInfo.TopSkill_Heal.AniTime);
			dos.writeInt(m_GamePlayInfo.TopSkill_Star.Now);
			dos.writeInt(m_GamePlayInfo.TopSkill_Star.Total);
			dos.writeInt(m_GamePlayInfo.TopSkill_Star.AniTime);
			
			// For each of 63 stages, three pairs of HighScore and RunScore values are written,
			// followed by LastRunLevel.
			for(int i=0;i<63;i++)
			{
				for(int j=0;j<3;j++)
				{
					dos.writeInt(m_StageRunInfo[i].HighScore[j]);
					dos.writeInt(m_StageRunInfo[i].RunScore[j]);
				}
				dos.writeInt(m_StageRunInfo[i].LastRunLevel);
			}
			
		
			///	UI_BOTTOM_USER_ARMY_INFO - start ----------------------------
			m_UIbottomUserArmyInfo.SelectedArmy=-1;
			// These touch and table fields are reset in memory before writing. The file therefore
			// always holds these defaults, and the live UI loses its current selection.
			m_UIbottomUserArmyInfo.TouchIndex=-1;		//게임 중 군대 버튼 터치유무
			m_UIbottomUserArmyInfo.Table_Army_Tier = 1;	//군대 리스트 테이블에서 현재 위치한 계급 tier
			m_UIbottomUserArmyInfo.Table_Army_ArmyNum =1;//군대 리스트 테이블에서 현재 위치한 군대 종류
			m_UIbottomUserArmyInfo.Table_TouchIndex=-1;	//군대 부대 테이블에서 어디를 터치했는지
			m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime =0;
			
			for(int i=0;i<6;i++)
			{
				dos.writeInt(m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier);
				dos.writeInt(m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum);
			}
			
			dos.writeInt(m_UIbottomUserArmyInfo.SelectedArmy);
			dos.writeInt(m_UIbottomUserArmyInfo.AniTime);	
			dos.writeInt(m_UIbottomUserArmyInfo.ShowTime);
			dos.writeInt(m_UIbottomUserArmyInfo.TouchIndex);		//게임 중 군대 버튼 터치유무
			dos.writeInt(m_UIbottomUserArmyInfo.Table_Army_Tier );	//군대 리스트 테이블에서 현재 위치한 계급 tier
			dos.writeInt(m_UIbottomUserArmyInfo.Table_Army_ArmyNum );//군대 리스트 테이블에서 현재 위치한 군대 종류
			dos.writeInt(m_UIbottomUserArmyInfo.Table_Arrow_Time);
			dos.writeInt(m_UIbottomUserArmyInfo.Table_TouchIndex);	//군대 부대 테이블에서 어디를 터치했는지
			dos.writeInt(m_UIbottomUserArmyInfo.Table_Button_ShowTime);
			dos.writeInt(m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime);
			// UI_BOTTOM_USER_ARMY_INFO - end ----------------------------
			
			for(int i=0;i<4;i++)
			{
				for(int j=0;j<5;j++)	dos.writeInt(m_nArmyIsAvailable[i][j]);	// 버튼 구매가능여부
			}
			
			
			for(int i =0;i<5;i++)	//신의 기술 버튼 정보
			{
				dos.writeInt(m_GodSkillButtonInfo.IsAvailable[i]);
				dos.writeInt(m_GodSkillButtonInfo.Skill_Gauge_Max[i]);
				// Skill_Gauge_Now is written as 8 bytes, while the fields around it are 4-byte
				// ints.
				dos.writeDouble(m_GodSkillButtonInfo.Skill_Gauge_Now[i]);	//double형
				dos.writeInt(m_GodSkillButtonInfo.Skill_Gauge_AniNum[i]);
			}
			
			
			// The guardian is hidden before its fields are written, so the saved State reflects
			// the hidden state.
			Set_Guardian_Hide();	//안보이게 한다.
			dos.writeInt(mGuardianNo);
			for(int i=0; i<3; i++)
			{
				dos.writeInt(mGuardianInfoAry[i].IsGet);
				dos.writeInt(mGuardianInfoAry[i].State);
				dos.writeInt(mGuardianInfoAry[i].IsDischarge);
				dos.writeInt(mGuardianInfoAry[i].Level);
				dos.writeInt(mGuardianInfoAry[i].AttackPower);
				dos.writeInt(mGuardianInfoAry[i].AttackRange);
				dos.writeInt(mGuardianInfoAry[i].AttackNum);
				dos.writeInt(mGuardianInfoAry[i].Attack_IsDamage);
				dos.writeInt(mGuardianInfoAry[i].BasicDelayTime);
				dos.writeInt(mGuardianInfoAry[i].NowDelayTime);
				dos.writeInt(mGuardianInfoAry[i].AniTime);
				dos.writeInt(mGuardianInfoAry[i].AddHpTime);
				dos.writeInt(mGuardianInfoAry[i].nX);
				dos.writeInt(mGuardianInfoAry[i].nY);
				// Move_Remainder and LpRatio are written as 4-byte floats.
				dos.writeFloat(mGuardianInfoAry[i].Move_Remainder);
				dos.writeFloat(mGuardianInfoAry[i].LpRatio);
				dos.writeInt(mGuardianInfoAry[i].LowHpWarningTime);
				dos.writeInt(mGuardianInfoAry[i].HpAttackInfoShowTime);
				dos.writeInt(mGuardianInfoAry[i].Hp.Now);
				dos.writeInt(mGuardianInfoAry[i].Hp.Total);
				dos.writeInt(mGuardianInfoAry[i].Hp.AniTime);
				dos.writeInt(mGuardianInfoAry[i].Lp.Now);
				dos.writeInt(mGuardianInfoAry[i].Lp.Total);
				dos.writeInt(mGuardianInfoAry[i].Lp.AniTime);
			}
			
			dos.close();

		} catch (IOException e) {
			e.printStackTrace();
			result = true;
		}
		
		
		return result;
	}
}
