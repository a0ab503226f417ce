/*
 * Draws per-frame sprites: a soldier's attack animation with its hit or bullet logic, the
 * main-menu flowers, and the priority-attack marker. Each method builds a source rectangle in a
 * sprite sheet (HsRt) and a screen rectangle (ScRt), and blits only when Check_Blt_Image_Size
 * returns 0. A failed blit sets m_nGameState to 9000 and returns true; every other path returns
 * false. All animation state lives in the shared GameData object, and each draw advances or counts
 * down an AniTime by m_nTimeTerm, so each method is meant to run once per frame.
 */
package calsator.pop.innodis.an;

import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MAIN_MENU_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage
{	
	/**
	 * Both objects come from getInstance, so every timer, block and monster value read or written
	 * below is state shared with the rest of the game.
	 */
	GameData m_pDGData=GameData.getInstance( mContext);
	GameSound m_pDGSound=GameSound.getInstance(mContext);

	/**
	 * Indexed as [Tier-1][ArmyNum-1][UpgradeNum-1], so these one-based values must be at least 1
	 * and within the array bounds.
	 */
	ARMY_IMAGE [][][] m_pArmy;
	COMMON_IMAGE m_pCommonImage;
	MAIN_MENU_IMAGE m_pMainMenu;

	//------------------------------- 병사 공격 애니 재생 & 타격 판정 --------
	boolean Draw_Army_1_1_Attack_Image(int BlockNum, int Floor)
	{
		// Draws one attack frame for the soldier at BlockNum/Floor, resolves its hit or bullet
		// once per attack cycle, and advances its attack timer. It returns true only after a draw
		// error; returning false covers normal completion and the cases where nothing is drawn.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		// Output parameter that Get_Army_Attack_AniNum fills with the cycle length, which is
		// compared with AniTime at the end.
		MyInt TotalAniTime = new MyInt();

		int AniNum;
		int Image_Width = 0;
		int Image_Height = 0;
		int Add_left = 0;
		int Add_Top = Add_left;
		int Army_nY;
		int Index_F0;
		int MonsterNum, MonsterType;

		AniNum = m_pDGData.Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);
		// On the 99999 result nothing is drawn and the timer does not advance.
		if(AniNum == 99999) return false;

		// The sheet holds ten frames side by side, so frame 9 at upgrade 1 (width 72) reads source
		// x 648 to 720.
		if (AniNum <= 0) AniNum = 0;
		else if (AniNum >= 10) AniNum = 9;//애니 프레임은 0~9

		if (Floor == 0)
		{
			// A tier 1, army 1 soldier on Floor 0 switches to the ranged sheet and bullet, the
			// same as floors 1 and 2, when the previous block's Floor 0 holds a soldier. BlockNum
			// - 1 >= 0 keeps block 0 from indexing -1.
			if (BlockNum - 1 >= 0 && Floor == 0 && m_pDGData.m_BlockInfo[BlockNum - 1].MapArmy[Floor].Tier > 0 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)//이전 블럭에 병사가 있고 이 병사가 1티어 1번 병사일 때
			{
				// For an UpgradeNum outside 1..3 the size stays 0, which gives empty rectangles.
				if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
				{
					Image_Width = 72;	Image_Height = 97;	Add_Top = -22;
				}
				else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
				{
					Image_Width = 76;	Image_Height = 108;	Add_Top = -32;
				}
				else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
				{
					Image_Width = 92;	Image_Height = 121;	Add_Top = -34;
				}

				HsRt.left = AniNum*Image_Width;	HsRt.right = HsRt.left + Image_Width;	HsRt.top = 0;	HsRt.bottom = Image_Height;
				// Screen x is Floor*70+113, and y scrolls with m_nShowMapTop. For example, block 3
				// at upgrade 2 with a scroll of 100 gives top 210-32-100 = 78 and bottom 186.
				ScRt.left = Floor * 70 + 113;	ScRt.right = ScRt.left + Image_Width; 	ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;	ScRt.bottom = ScRt.top + Image_Height;

				// A skipped blit does not stop the HP bar, bullet and timer logic below from
				// running.
				if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
				{
					if (IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Attack_Floor2, HsRt, ScRt))) {
						m_pDGData.m_nGameState = 9000;  OutputDebugString("Draw Small Army Foor 2 Or 3 Attack Error"); return true;
					}
				}

				// The bar reuses ScRt, so it follows the sprite's scrolled position.
				if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt)) { m_pDGData.m_nGameState = 9000;	return true; }

				// A bullet spawns once per cycle, from frame 7 on. Attack_IsDamage = 1 blocks
				// repeats until the end-of-cycle reset.
				if (AniNum >= 7 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
					m_pDGData.Add_Army_Bullet_Info(BlockNum, Floor);//탄환 생성
				}
			}
			else
			{
				if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
				{
					// The melee sprites are larger. Add_left shifts them left to stay aligned; for
					// example, upgrade 3 on Floor 0 starts at x 113-15 = 98.
					Image_Width = 80;	Image_Height = 111;	Add_Top = -36;	Add_left = 0;
				}
				else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
				{
					Image_Width = 87;	Image_Height = 117;	Add_Top = -41;	Add_left = -7;
				}
				else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
				{
					Image_Width = 107; Image_Height = 129;	Add_Top = -42;	Add_left = -15;
				}

				HsRt.left = AniNum * Image_Width;	HsRt.right = HsRt.left + Image_Width;	HsRt.top = 0;	HsRt.bottom = Image_Height;
				ScRt.left = Floor * 70 + 113 + Add_left;		ScRt.right = ScRt.left + Image_Width;	ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;	ScRt.bottom = ScRt.top + Image_Height;

				if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
				{
					if (IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Attack_Floor1, HsRt, ScRt))) {
						m_pDGData.m_nGameState = 9000;  OutputDebugString("Draw Small Army Foor 1 Attack Error"); return true;
					}
				}

				if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt)) { m_pDGData.m_nGameState = 9000;	return true; }

				// A melee hit is tested from frame 6. Attack_IsDamage is set only when
				// Check_Arrmy_Attack succeeds, so after a miss the check repeats on every later
				// frame of the same cycle.
				if (AniNum >= 6 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)
				{
					// A negative index means no monster was found, and the hit test is skipped.
					Index_F0 = m_pDGData.Get_First_Monster_Index_In_Floor_0(BlockNum);//이 블럭의 Floor 0에 있는 첫 몬스터의 index

					if (Index_F0 >= 0 && m_pDGData.m_MapMonsterInfo[Index_F0].Type > 0 && m_pDGData.m_MapMonsterInfo[Index_F0].NowHp > 0)
					{
						Army_nY = m_pDGData.Get_Army_DamageBox_left_nY(BlockNum, Floor);
						if (m_pDGData.Check_Arrmy_Attack(BlockNum, Floor, Army_nY))//공격 판정
						{
							m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);//쿵 친다.
							m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;//이번 공격의 타격 처리 완료

							// Damage is PowerUpSum plus the base AttackPower from m_BasicArmyInfo.
							// Type 1101 hit by an upgrade 3 soldier takes triple; for example, (5
							// + 20) * 3 = 75.
							if (m_pDGData.m_MapMonsterInfo[Index_F0].Type == 1101 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)//3배 데미지
							{
								m_pDGData.Decrease_Monster_Hp(Index_F0, (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower) * 3);
								m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower) * 3);
							}
							else if (m_pDGData.m_MapMonsterInfo[Index_F0].Type == 302 && m_pDGData.m_MapMonsterInfo[Index_F0].getState() == 1)
							{
								// A type 302 monster in state 1 loses no HP; only a 0 damage
								// number is shown.
								m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, 0);//데미지 0
							}
							else
							{
								// Type splits into its hundreds and the remainder. For example,
								// 512 gives MonsterNum 12 and MonsterType 500, which takes double
								// damage.
								MonsterNum = m_pDGData.m_MapMonsterInfo[Index_F0].Type % 100;
								MonsterType = m_pDGData.m_MapMonsterInfo[Index_F0].Type - MonsterNum;

								if (MonsterType == 200 || MonsterType == 300 || MonsterType == 500 || MonsterType == 800)//2배 데미지
								{
									m_pDGData.Decrease_Monster_Hp(Index_F0, (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower) * 2);
									m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower) * 2);
								}
								else if (MonsterType == 400)//최대 HP만큼 데미지
								{
									// This damage equals the monster's full MaxHp. Here the damage
									// number is queued before the HP decrease, the reverse of the
									// other branches.
									m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, m_pDGData.m_MapMonsterInfo[Index_F0].MaxHp);
									m_pDGData.Decrease_Monster_Hp(Index_F0, m_pDGData.m_MapMonsterInfo[Index_F0].MaxHp);
								}
								else
								{
									m_pDGData.Decrease_Monster_Hp(Index_F0, m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower);
									m_pDGData.Add_MonDamageNum_Info(Index_F0, 1, m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum + m_pDGData.m_BasicArmyInfo[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackPower);
								}
							}

							// This is the negation of the zero-damage case, so the beaten
							// animation starts only when damage was actually dealt.
							if (m_pDGData.m_MapMonsterInfo[Index_F0].Type != 302 || m_pDGData.m_MapMonsterInfo[Index_F0].getState() != 1)//데미지 0인 경우가 아닐 때만
							{
								m_pDGData.Check_Monster_State_Beaten_Chagne(Index_F0);//맞고 있는 애니로 변경
							}

							m_pDGData.Set_Monster_Beaten_Effect(Index_F0, -1);//피격 효과 설정
							m_pDGSound.PlayEffSound(m_pDGSound.m_EffMonBetenSound);//쿵 친다.

							// Death handling comes last, and Index_F0 is not read after this call.
							if (m_pDGData.m_MapMonsterInfo[Index_F0].NowHp <= 0)
							{
								m_pDGData.Monster_Death_InMap_ReOrdering_Array(Index_F0);//HP가 0 이하면 사망 처리
							}
						}
					}//몬스터가 있는 경우
				}//타격 판정 프레임.

			}

			//공격 애니 시간이 다 되면 상태를 바꾼다.
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			// AniTime grows by m_nTimeTerm per call. With a total of 800 and a term of 33, the
			// cycle ends on the 25th call. A soldier at NowHp <= 0 then takes State 5 and lowers
			// the stage score; otherwise it takes State 3, plus a sell/upgrade effect when
			// IsSellUpgrade is 1 or 2.
			if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val)
			{
				if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0) { m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;	m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum, Floor); }//죽었다고 설정.
				else
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
					if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);
					else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
				}

				// These three resets let the next cycle start at frame 0 with delay 0 and deal
				// damage again.
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;//시간 초기화
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;//0이어야, 한번 공격을 활성화해 타수를 때릴 수 있다.

				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;//초기화
			}
		}//Floor 0

		else if (Floor == 1 || Floor == 2)
		{
			// Floors 1 and 2 always use the ranged sizes, sheet and bullet, matching the Floor 0
			// special case.
			if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
			{
				Image_Width = 72;	Image_Height = 97;	Add_Top = -22;
			}
			else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
			{
				Image_Width = 76;	Image_Height = 108;	Add_Top = -32;
			}
			else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
			{
				Image_Width = 92;	Image_Height = 121;	Add_Top = -34;
			}

			HsRt.left = AniNum * Image_Width;	HsRt.right = HsRt.left + Image_Width;	HsRt.top = 0;	HsRt.bottom = Image_Height;
			ScRt.left = Floor * 70 + 113;	ScRt.right = ScRt.left + Image_Width;	ScRt.top = BlockNum * 70 + Add_Top - m_pDGData.m_nShowMapTop;	ScRt.bottom = ScRt.top + Image_Height;

			if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
			{
				if (IsFailed(MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Attack_Floor2, HsRt, ScRt))) {
					m_pDGData.m_nGameState = 9000;  OutputDebugString("Draw Small Army Foor 2 Or 3 Attack Error"); return true;
				}
			}

			if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, Floor, ScRt)) { m_pDGData.m_nGameState = 9000;	return true; }

			if (AniNum >= 7 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage == 0)
			{
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 1;
				m_pDGData.Add_Army_Bullet_Info(BlockNum, Floor);//탄환 생성
			}

			//-------------------------------- 이하는 애니 시간 처리 코드
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			// The end-of-cycle handling is the same as in the Floor 0 branch.
			if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= TotalAniTime.val)
			{
				if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp <= 0) { m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 5;	m_pDGData.Army_Death_Decrease_Stage_Score(BlockNum, Floor); }//죽었다고 설정.
				else
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 3;
					if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 1) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 1);
					else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade == 2) m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum, Floor, 2);
				}

				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;//시간 초기화
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;//0이어야, 한번 공격을 활성화해 타수를 때릴 수 있다.

				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;//초기화
			}

		}//Floor 1 or 2
		else return false;

		// A Floor outside 0..2 has already returned false without drawing or advancing any timer.
		return false;
	}

	// ------------------------ 메인 메뉴 장식용 꽃 그리는 메서드 ----------------------

	boolean Draw_Main_Menu_Flower_Image(int Index, int Move_X, int Move_Y)
	{
		// The bound of 15 matches the rows of FlowerArray below.
		if (Index < 0 || Index >= 15) return false;

		// Only flowers whose IsBloom is 1 are drawn or animated.
		if (m_pDGData.m_MainMenuFlowerInfo.Flower[Index].IsBloom != 1) return false;

		// Each row is {screen x, screen y, kind}. The kind, 1 to 4, selects the size in
		// ImgWidth/ImgHeight and the image in m_pMainMenu.Flower.
		int[][] FlowerArray =
				{
						{ 398, 6, 1 }, { 375, 97, 1 }, { 388, 154, 2 }, { 411, 265, 1 }, { 398, 418, 1 },
						{ 359, 446, 2 }, { 320, 476, 2 }, { 312, 565, 1 }, { 248, 63, 2 }, { 140, 27, 4 }, { 94, 37, 3 },
						{ 100, 209, 4 }, { 69, 246, 4 }, { 87, 485, 3 }, { 71, 552, 3 }
				};

		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		int AniNum;
		int[] ImgWidth = { 47, 31, 47, 31 }, ImgHeight = { 48, 32, 48, 32 };

		// Frames are stacked vertically, one per 100 time units, clamped to 0..3. For example,
		// AniTime 250 gives frame 2, and kind 1 then reads source rows 96 to 144.
		AniNum = m_pDGData.m_MainMenuFlowerInfo.Flower[Index].AniTime / 100;
		if (AniNum < 0) AniNum = 0;
		else if (AniNum >= 4) AniNum = 3;

		HsRt.left = 0;
		HsRt.right = ImgWidth[FlowerArray[Index][2] - 1];
		HsRt.top = ImgHeight[FlowerArray[Index][2] - 1] * AniNum;
		HsRt.bottom = HsRt.top + ImgHeight[FlowerArray[Index][2] - 1];

		// Move_X and Move_Y shift the whole flower layout together.
		ScRt.left = FlowerArray[Index][0] + Move_X;
		ScRt.right = ScRt.left + ImgWidth[FlowerArray[Index][2] - 1];
		ScRt.top = FlowerArray[Index][1] + Move_Y;
		ScRt.bottom = ScRt.top + ImgHeight[FlowerArray[Index][2] - 1];

		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			if (IsFailed(MyDrawBitmap(m_pMainMenu.Flower[FlowerArray[Index][2] - 1].Image, HsRt, ScRt))) {
				m_pDGData.m_nGameState = 9000;  OutputDebugString("Draw Main Menu Flower Error"); return true;
			}
		}

		// Growth stops once AniTime reaches 400, so the flower holds on its last frame; 400/100 =
		// 4 is clamped to 3.
		if (m_pDGData.m_MainMenuFlowerInfo.Flower[Index].AniTime < 400) m_pDGData.m_MainMenuFlowerInfo.Flower[Index].AniTime += m_pDGData.m_nTimeTerm;

		return false;
	}//Draw_Main_Menu_Flower_Image()


	// --------------------------- Priority Attack 애니메이션을 그리는 메서드 ------------------------

	boolean Draw_Priority_Attack_Image()
	{
		// AniTime counts down, so the marker is drawn only while time remains and a positive nY is
		// set.
		if (m_pDGData.m_PriorityAttackInfo.nY <= 0 || m_pDGData.m_PriorityAttackInfo.AniTime <= 0) return false;

		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		int AniNum;

		// Four frames, each 65 wide, cycle by (AniTime/100) % 4. For example, AniTime 730 gives 7
		// % 4 = 3 and source x 195.
		AniNum = m_pDGData.m_PriorityAttackInfo.AniTime / 100;
		if (AniNum < 0) AniNum = 0;
		HsRt.left = (AniNum % 4) * 65;
		HsRt.right = HsRt.left + 65;
		HsRt.top = 0;
		HsRt.bottom = 91;
		ScRt.left = 193;
		ScRt.right = ScRt.left + 65;
		// The 91-pixel-tall marker is centred near nY, scrolled by m_nShowMapTop, and always drawn
		// at x 193.
		ScRt.top = m_pDGData.m_PriorityAttackInfo.nY - 45 - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top + 91;

		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			if (IsFailed(MyDrawBitmap(m_pCommonImage.Priority_Attack, HsRt, ScRt))) {
				m_pDGData.m_nGameState = 9000;  OutputDebugString("Draw Priority Attack Error"); return true;
			}
		}

		// The countdown runs after the blit. Once it reaches zero or less,
		// Init_Priority_Attack_Info reinitialises the marker's info.
		m_pDGData.m_PriorityAttackInfo.AniTime -= m_pDGData.m_nTimeTerm;
		if (m_pDGData.m_PriorityAttackInfo.AniTime <= 0)
		{
			m_pDGData.Init_Priority_Attack_Info();
		}

		return false;
	}//Draw_Priority_Attack_Image()

}
