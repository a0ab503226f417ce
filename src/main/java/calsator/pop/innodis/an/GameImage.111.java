/*
 * Draws one animation frame per call for a map monster's attack, death and hit states, its
 * projectile, and a boss standby pose, while advancing the per-monster timers held in the shared
 * GameData singleton. Each draw method turns an AniTime counter into a frame index and cuts that
 * frame out of a horizontal sprite strip into HsRt. It then places the frame on screen into ScRt,
 * using the monster position minus the scrolled map top. A frame is blitted only when
 * Check_Blt_Image_Size reports the whole image on screen. After drawing, m_nTimeTerm is added to
 * the timer, and reaching a threshold applies damage, changes state or removes the entry. Every
 * true return in this code follows setting m_nGameState to 9000; false means the frame finished
 * normally.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOSS_TETIS_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

//게임 이미지 클래스 
public class GameImage 
{
	/**
	 * Shared game-state and sound singletons; every monster, army, bullet and timing value read or
	 * written below lives in m_pDGData, so these draw calls also mutate game logic.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	GameSound m_pDGSound = GameSound.getInstance(mContext);
	
	
	/**
	 * Holds only image references: FreeSurface_Last_Boss_Tetis_Image nulls them and
	 * Loading_Last_Boss_Tetis_Image refills them.
	 */
	MONSTER_LAST_BOSS_TETIS_IMAGE m_pTetisImage;//테티스 보스 몬스터 이미지 구조체
	
	//맵에서 볼 수 있는 7-3 몬스터 공격 함수 
	//MapMonIndex : 맵에서 볼 수 있는 몬스터 구간 번호, MonsterType:몬스터 기본 타입, MonsterNum 몬스터 고유 번호 
	boolean Draw_Monster_G_M_3_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		int AniNum;
		MYRECT ScRt = new MYRECT();	//화면 이미지 출력 위치를 결정하기 위한 변수 
		MYRECT HsRt = new MYRECT();	//보여주고자 하는 이미지를 추출해 내ㅣ 위한 변수 Blt 함수 인자

		MyInt TotalAniTime = new MyInt();
		
		// The frame index comes back as the return value and the cycle length through the MyInt
		// out-parameter; when it returns 99999 nothing is drawn, no damage is dealt and AniTime
		// does not advance.
		AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
		if(AniNum != 99999)
		{
			MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);
			// Clamping keeps the index inside the five 169-pixel frames of the strip, e.g. AniNum
			// 2 cuts source x 338 to 507.
			if(AniNum <= 0)					AniNum = 0;
			else if(AniNum >= 5)		AniNum = 4;
			
			HsRt.left = AniNum * 169;
			HsRt.right = HsRt.left + 169;
			HsRt.top = 0;
			HsRt.bottom = 528;
			
			// The frame sits 6 pixels left of nX, and its bottom is 243 below the monster's screen
			// y, e.g. nY 500 and m_nShowMapTop 200 give bottom 543 and top 15.
			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 6;
			ScRt.right = ScRt.left + 169;
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 243;
			ScRt.top = ScRt.bottom - 528;
			
			//화면에 나타나야 하는 이미지 (0 : 전체 이미지 , 1 : 이미지 일부만 출력 , 2: 모든 이미지 화면 범위 외에 있음.)
			if(Check_Blt_Image_Size(HsRt , ScRt) == 0)
			{
				// Partly visible or off-screen frames are skipped, but the damage and timing logic
				// below still runs for them.
				boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Change Monster 7-3 Attack Draw Error");
					return true;
				}
			}

			// Damage lands once per attack cycle, on the first frame at index 3 or later.
			// Attack_IsDamage is set to 1 straight away so later frames of the same cycle don't
			// hit again, and it is cleared only when the cycle ends.
			if (AniNum >= 3 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0
				&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0
				&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0)
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
				// Guardian_nY stays 0 unless the current guardian is owned, so the guardian branch
				// needs both ownership and a positive left side.
				int Guardian_nY = 0, i = 0;
				
				//가디언을 보유한 경우 가디언 위치 확인
				if (m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].IsGet == 1)
				{
					Guardian_nY = m_pDGData.Get_Guardian_Left_Side();
				}
				
				//몬스터가 가디언을 공격할 수 있는 경우
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsGuardianAttack == 1 && Guardian_nY > 0)
				{
					// Guardian damage is AttackPower plus PowerUpSum.
					m_pDGData.Set_Guardian_Beaten_Effect(m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nX + 30, m_pDGData.mGuardianInfoAry[m_pDGData.mGuardianNo].nY + 10, 0);
					m_pDGData.Decrease_Guardian_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum);
				}
				else if (m_pDGData.m_AteaTowerInfo.Type >= 1 && m_pDGData.m_AteaTowerInfo.Type <= 6
					&& m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18)	//아테아 타워를 향해서 공격하는 경우.
				{
					// This branch is taken only when the tower Type is 1 to 6 and the target block
					// is 18 or higher, and the tower loses AttackPower alone, without PowerUpSum.
					m_pDGSound.StartVibrator(1);
					
					m_pDGData.Set_Army_Beaten_Effect(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor, 1, MapMonIndex);
					m_pDGData.Set_Atea_Beaten_Effect();
					boolean isDestroy = m_pDGData.Decrease_Atea_Tower_Hp(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower);
					if (isDestroy)	//아테아 타워가 파괴 된 경우 
					{
						// When the tower is destroyed, its image is reloaded with argument 0; a
						// load failure aborts the frame with true.
						if(Loading_AteaTower_Image(0))	//아테아 타워 이미지 불러오기
						{
							m_pDGData.m_nGameState = 9000;
							return true;
						}
					}
				}
				else //군대 카드를 향한 공격
				{
					//범위 =  0 <= i <= 2 : 중심 블록 기준
					for(i=m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum;  i<=m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum+2; i++)
					{					
						// The hit covers the target block and the next two blocks, and the bound
						// check drops indices past 33, e.g. BlockNum 32 hits blocks 32 and 33
						// only.
						if(i >= 0 && i < 34) //블록은 0~33까지 있음.
						{
							// Each block has two army slots, so one hit can reach up to six living
							// cards.
							for(int j=0; j<=1; j++)	//i번 째 블록의 j = n번 째 칸의 군대 카드 
							{
								//공격 가능한 조건
								if(m_pDGData.m_BlockInfo[i].MapArmy[j].Tier > 0 && m_pDGData.m_BlockInfo[i].MapArmy[j].NowHp > 0)
								{
									// A card counts as a target only if it has a Tier and HP left;
									// empty or dead slots are passed over.
									m_pDGData.Set_Army_Beaten_Effect(i, j, 1, MapMonIndex);
									
									//3번 군대는 방어 성공 여부 체크
									if(m_pDGData.m_BlockInfo[i].MapArmy[j].ArmyNum == 3)
									{
										// The defense check for ArmyNum 3 runs before the HP
										// reduction, so it sees the card as it was before this
										// hit.
										m_pDGData.Check_Army_Defense_Success(i, j);
									}
									m_pDGData.Decrease_Army_Hp(i, j, (m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackPower + m_pDGData.m_MapMonsterInfo[MapMonIndex].PowerUpSum));
									
									// Decrease_Army_Hp above runs either way; a nonzero
									// ShieldEffectTime only skips the state change and the stun
									// check.
									if (m_pDGData.m_BlockInfo[i].MapArmy[j].ShieldEffectTime == 0)	//보호막 상태가 아니면
									{
										if (m_pDGData.m_BlockInfo[i].MapArmy[j].State == 3)
										{
											// State 3 becomes 6, and AniTime is reset so the new
											// animation starts at frame 0.
											m_pDGData.m_BlockInfo[i].MapArmy[j].State = 6;
											m_pDGData.m_BlockInfo[i].MapArmy[j].AniTime = 0;
										}
										m_pDGData.Check_Army_Stun_By_Monster(MonsterType, MonsterNum, i, j);	//몬스터 특수 공격에 의한 스턴 상태
									}
								}
							}
						}
					}
				}
			}
			
			// Once AniTime reaches the cycle length, the timer, damage flag and AttackDelayTime
			// are all reset so the next attack starts clean.
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
			{
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
				
				// A living monster whose IsDoubleAttack is 0 may start a second cycle through
				// Check_MonDoubleAttack and stays in its current state; otherwise, or after the
				// second cycle, it returns to state 1, so at most two attacks run back to back.
				if (m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
				{
					//더블 어택을 가지고 있는지 체크하지 않았다면 여기서 예외처리   
					if (m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0)
					{
						//더블어택이 발동되면, 다시 상태를 공격으로
						if (m_pDGData.Check_MonDoubleAttack(MapMonIndex))
						{
							m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;	//연속 공격을 시작함.
						}
						else
						{
							m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
						}
					}
					else
					{
						//연속 공격이 끝나면 연속 공격 플래그를 원상 복귀 시켜 줌
						m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
					}
				}
				else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
				{
					// A monster that died during its attack switches to state 5 and is reordered
					// in the map array.
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
					m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
				}
			}
		}
		return false;
	}
	
	//7-3 스테이지 몬스터 죽음 애니메이션 함수 
	//MapMonIndex : 맵에서 볼 수 있는 몬스터 구간 번호, MonsterType:몬스터 기본 타입, MonsterNum 몬스터 고유 번호 
	boolean Draw_Monster_G_M_3_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		int AniNum;
		MYRECT ScRt = new MYRECT();	//화면 이미지 출력 위치를 결정하기 위한 변수 
		MYRECT HsRt = new MYRECT();	//보여주고자 하는 이미지를 추출해 내ㅣ 위한 변수 Blt 함수 인자
		MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
		if(MonsterImage != null)
		{
			// Frames advance every 60 units and are clamped to 0 to 4, e.g. AniTime 250 gives
			// frame 4, and the animation ends at 300.
			AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;
			if(AniNum < 0)					AniNum = 0;
			else if(AniNum >= 5)		AniNum = 4;
			
			HsRt.left	= AniNum * 157;
			HsRt.right	= HsRt.left + 157;
			HsRt.top	= 0;
			HsRt.bottom	= 276;
			
			// The death strip is 157 by 276, and its bottom sits just 1 pixel below the monster's
			// screen y.
			ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX - 6;
			ScRt.right = ScRt.left + 157;
			ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 1;
			ScRt.top = ScRt.bottom - 276;
			
			//화면에 나타나야 하는 이미지 (0 : 전체 이미지 , 1 : 이미지 일부만 출력 , 2: 모든 이미지 화면 범위 외에 있음.)
			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Map Change Monster 7-3 Death Draw Error");
					return true;
				}
			}
			
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
			// At 300 the kill is scored and TotalMonNum drops. The last kill either loads the
			// stage clear images (card Tier 0) or starts army card creation. The entry is then
			// removed, except when the clear load fails and the method returns early.
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 300)
			{
				Monster_Death_Add_StarPoint(MapMonIndex);
				m_pDGData.m_GamePlayInfo.TotalMonNum--;
				if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)	//모든 몬스터 처치 완료
				{
					if(m_pDGData.m_ArmyCardInfo.Tier == 0)
					{
						//스테이지 클리어에 필요한 이미지 로딩
						if(Loading_Stage_Clear_Msg())
						{
							m_pDGData.m_nGameState = 9000;
							return true;
						}
					}
					else
					{
						m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);	//MapMonIndex 는 스테이지 숙제 몬스터의 구간 번호 
					}
				}
				m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);
			}
		}
		return false;
	}
	boolean Draw_Monster_G_M_3_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		int AniNum = 0;
		int Army_nY = 0;
		MYRECT ScRt = new MYRECT();	//화면 이미지 출력 위치를 결정하기 위한 변수 
		MYRECT HsRt = new MYRECT();	//보여주고자 하는 이미지를 추출해 내ㅣ 위한 변수 Blt 함수 인자
		
		//몬스터 고유번호가 잘못된 경우
		if(MonsterType != 10400 || MonsterNum  != 2)
		{
			// Any monster other than type 10400 number 2 returns false with nothing drawn, the
			// same result the caller gets from a normal frame.
			return false;
		}
		
		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);
		BASIC_MON_INFO MonsterInfo[] = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
		
		// AniNum here only alternates 0 and 1 every 80 units, moving a single fixed frame 3 pixels
		// down or up to make it shake.
		AniNum = (m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80 ) % 2;
		
		HsRt.left = 0;
		HsRt.right = 151;
		HsRt.top = 0;
		HsRt.bottom = 249;
		
		// Unlike the attack and death frames, there is no 6-pixel left offset here.
		ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
		ScRt.right = ScRt.left + 151;
		if(AniNum == 0)
			ScRt.bottom = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 7) - 3;
		else
			ScRt.bottom = (m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop - 7) + 3;
		ScRt.top = ScRt.bottom - 249;
		
		//화면에 나타나야 하는 이미지 (0 : 전체 이미지 , 1 : 이미지 일부만 출력 , 2: 모든 이미지 화면 범위 외에 있음.)
		if(Check_Blt_Image_Size(HsRt , ScRt) == 0)
		{
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Change Monster 7 - 3 Beaten  Draw Error");
				return true;
			}
		}
		
		
		// A monster with no HP left goes straight to state 5, with its timer and damage flag
		// cleared for the death animation.
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);
		}
		else
		{
			//재 공격 로직 처리 -> 공격 대기 시간이 지났고, 아직 생명력이 남은 경우 
			if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay && m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)	
			{		
				// Once the attack delay has passed, the monster checks the first army card in its
				// target block. If it can attack, the delay and damage flag are zeroed and its
				// state is left as is; otherwise it moves to state 2. AniTime is reset in both
				// cases.
				Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);
				if(m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum))	//이 블럭 유닛을 공격할 수 있는 경우
				{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
					m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				}
				else
				{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
				}
				
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			}
			else
			{
				// Otherwise the hit animation runs until 320, then the next state depends on nY:
				// below 300 it goes to state 2, at 300 or above to state 1.
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)
				{
					m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
					
					//몬스터 위치(nY)에 따라 다음 상태 결정
					if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
					else
						m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
				}
			}
		}		
		return false;
	}
	
	boolean Draw_Mon_7_3_Bullet_Image(int BulletIndex) //7 - 3 몬스터 총알 애니메이션 
	{
		boolean isDel = false;
		int AniNum;
		MYRECT ScRt = new MYRECT();	//화면 이미지 출력 위치를 결정하기 위한 변수 
		MYRECT HsRt = new MYRECT();	//보여주고자 하는 이미지를 추출해 내ㅣ 위한 변수 Blt 함수 인자
		
		// Type packs both ids: the last two digits give the one-based monster number, e.g. Type
		// 10403 gives MonsterType 10400 and array index 2 after the decrement.
		int MonsterNum = m_pDGData.m_MonBulletInfo[BulletIndex].Type % 100;
		int MonsterType = m_pDGData.m_MonBulletInfo[BulletIndex].Type - MonsterNum;
		MonsterNum--;
		
		MONSTER_IMAGE MonsterImage[] = Get_Monster_Image_Address(MonsterType);
		
		if(MonsterImage == null)	//몬스터 이미지가 없는 경우
		{
			return false;
		}
		
		//몬스터 애니메이션
		AniNum = m_pDGData.m_MonBulletInfo[BulletIndex].AniTime / 50;
		
		// AniTime wraps at 200, so the four 49-pixel frames cycle every 50 units.
		if(AniNum < 0)									AniNum = 0;
		else if(AniNum >= 4)				AniNum = 3;
		
		HsRt.left = AniNum * 49;
		HsRt.right = HsRt.left + 49;
		HsRt.top = 0;
		HsRt.bottom = 49;
		
		// The float position is truncated to int, and the bullet's bottom edge sits exactly at its
		// screen y.
		ScRt.left = (int)m_pDGData.m_MonBulletInfo[BulletIndex].nX;
		ScRt.right = ScRt.left + 49;
		ScRt.bottom = (int)(m_pDGData.m_MonBulletInfo[BulletIndex].nY - m_pDGData.m_nShowMapTop );
		ScRt.top = ScRt.bottom - 49;
		
		//화면에 나타나야 하는 이미지 (0 : 전체 이미지 , 1 : 이미지 일부만 출력 , 2: 모든 이미지 화면 범위 외에 있음.)
		if(Check_Blt_Image_Size(HsRt , ScRt) == 0)
		{
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Attack_Weapon, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Monster 7-3 Attack Weapon Error");
				return true;
			}
		}
		//애니메이션 시간 계산
		m_pDGData.m_MonBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm; 
		if(m_pDGData.m_MonBulletInfo[BulletIndex].AniTime >= 200 )
		{
			m_pDGData.m_MonBulletInfo[BulletIndex].AniTime = 0;
		}
		
		// The bullet is drawn this frame and then zeroed through memset(0) once nX reaches 113.0
		// or less.
		if(m_pDGData.m_MonBulletInfo[BulletIndex].nX <= 113.0)
		{
			m_pDGData.m_MonBulletInfo[BulletIndex].memset(0);
		}
		return isDel;
	}

	boolean Loading_Last_Boss_Tetis_Image()  //라스트 보스 테티스 이미지 로딩
	{
		// Because every reference is cleared first, a failure part-way through leaves the images
		// before it loaded and the ones after it null.
		FreeSurface_Last_Boss_Tetis_Image();	//기존에 있던 이미지를 가장 먼저 삭제
		
		//라스트 몬스터 몬스터 이동 시 나오는 물결 이미지 
		m_pTetisImage.Ripple_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_k_1_move_effect);
		// Images load in a fixed order, and the first null stops the sequence and returns true.
		if (m_pTetisImage.Ripple_Effect == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Last Boss Tetis Move Effect Error");
			return true;
		}

		//라스트 보스 테티스 생성될 때 무기 삭제되는 이미지 
		m_pTetisImage.Weapon_Del = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_k_1_attack_weapon_del);
		if (m_pTetisImage.Weapon_Del == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Last Boss Tetis Weaopn Delete Effect Error");
			return true;
		}
		
		//라스트 보스 테티스의 물기둥 애니매이션 이미지 
		m_pTetisImage.Column_Of_Water = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_k_1_column_of_water);
		if (m_pTetisImage.Column_Of_Water == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Last Boss Tetis Column Of Water Error");
			return true;
		}

		//라스트 보스 테티스의 물기둥 생성 애니메이션의 바닥 부분
		m_pTetisImage.Column_Of_Water_Bottom = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_k_1_column_of_water_bottom);
		if (m_pTetisImage.Column_Of_Water_Bottom == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Last Boss Tetis Column Of Water Create Error");
			return true;
		}

		//라스트 보스 테티스의 물기둥 윗 부분에 붙어있는 물방울들의 이미지 
		m_pTetisImage.Column_Of_Water_Top = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_k_1_column_of_water_top);
		if (m_pTetisImage.Column_Of_Water_Top == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Last Boss Tetis Column Of Water Delete Error");
			return true;
		}

		//라스트 보스 테티스의 물기둥 공격 이미지 
		m_pTetisImage.Column_Of_Water_Attack = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_k_1_column_of_water_attack);
		if (m_pTetisImage.Column_Of_Water_Attack == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Last Boss Tetis Column Of Water Attack Error");
			return true;
		}
	
		//라스트 보스 테티스의 공격에 군대 카드가 피격당할 때 나오는 이펙트 이미지
		m_pTetisImage.Army_Beaten_Effect = Loading_Image_And_Change_Bmp_Image(R.drawable.npc_k_1_attack_army_beaten_effect);
		if (m_pTetisImage.Army_Beaten_Effect == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Last Boss Tetis Column Of Water Attack Error");
			return true;
		}
		
			
		return false;
	}
	
	/**
	 * After this call every Tetis image field is null.
	 */
	void FreeSurface_Last_Boss_Tetis_Image() //테티스 이미지 삭제 
	{
		if (m_pTetisImage.Ripple_Effect != null)
		{
			m_pTetisImage.Ripple_Effect = null;
		}
		if (m_pTetisImage.Weapon_Del != null)
		{
			m_pTetisImage.Weapon_Del = null;
		}
		if (m_pTetisImage.Column_Of_Water != null)
		{
			m_pTetisImage.Column_Of_Water = null;
		}
		if (m_pTetisImage.Column_Of_Water_Bottom != null)
		{
			m_pTetisImage.Column_Of_Water_Bottom = null;
		}
		if (m_pTetisImage.Column_Of_Water_Top != null)
		{
			m_pTetisImage.Column_Of_Water_Top = null;
		}
		if (m_pTetisImage.Column_Of_Water_Attack != null)
		{
			m_pTetisImage.Column_Of_Water_Attack = null;
		}
		if (m_pTetisImage.Army_Beaten_Effect != null)
		{
			m_pTetisImage.Army_Beaten_Effect = null;
		}
	}
	
	//맵에서 볼 수 있는 K_1 몬스터 대기 애니메이션 
	//MapMonIndex : 맵에서 볼 수 있는 몬스터 구간 번호, MonsterType:몬스터 기본 타입, MonsterNum 몬스터 고유 번호 
	boolean Draw_Monster_K_1_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
	{
		int AniNum;
		MYRECT ScRt = new MYRECT();	//화면 이미지 출력 위치를 결정하기 위한 변수 
		MYRECT HsRt = new MYRECT();	//보여주고자 하는 이미지를 추출해 내ㅣ 위한 변수 Blt 함수 인자
		MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
		
		// Frames advance every 100 units and are clamped to 0 to 5; the wrap at 600 makes six
		// 195-pixel frames.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 100;
		
		if(AniNum < 0)			AniNum = 0;
		else if(AniNum >= 6)	AniNum = 5;
		
	    HsRt.left = AniNum * 195;
	    HsRt.right = HsRt.left + 195;
	    HsRt.top = 0;
	    HsRt.bottom = 244;
	    	    
	    ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
	    ScRt.right = ScRt.left + 195;
	    ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
	    ScRt.top = ScRt.bottom - 244;
	    
		//화면에 나타나야 하는 이미지 (0 : 전체 이미지 , 1 : 이미지 일부만 출력 , 2: 모든 이미지 화면 범위 외에 있음.)
		if(Check_Blt_Image_Size(HsRt , ScRt) == 0)
		{
			boolean r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Map Monster 11-1 StandBy Draw Error");
				return true;
			}
		}
		
		
		// The ripple effect and the HP bar below are drawn even when the monster frame itself was
		// skipped as not fully on screen.
		m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 600)
		{
			m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
		}
		
		//테티스 몬스터 물결 이펙트 
		if(Draw_Monster_K_1_InMap_Ripple_Effect_Image(MapMonIndex))
		{
			// A failure while drawing the ripple aborts before the HP bar.
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		
		//HP 바 이미지 출력 
		if(Draw_Boss_Monster_Hp_GaugeBar_Image(MapMonIndex, ScRt.left + 210, ScRt.bottom - 30))
		{
			// The bar is anchored to the monster's screen rectangle, 210 pixels right of its left
			// edge and 30 above its bottom, e.g. nX 100 puts it at x 310.
			m_pDGData.m_nGameState = 9000;
			return true;
		}
				
		return false;
	}
}
