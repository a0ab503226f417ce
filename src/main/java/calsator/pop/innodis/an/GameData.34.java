package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_BULLET_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * These arrays hold the battle state. The methods below index them with block, floor, bullet and
 * monster numbers without range checks, so callers must pass indexes that fit each array.
 */
public class GameData {
	// 전투에 필요한 데이터 구조입니다.
	BLOCK_INFO[] m_BlockInfo;
	MAP_MONSTER_INFO[] m_MapMonsterInfo;
	ARMY_BULLET_INFO[] m_ArmyBulletInfo;

	/////////////////////////////////////////////////////////////////
	// @ 유닛의 대미지박스 정보를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	MYRECT Get_Army_4_5_DamageBox(int BlockNum, int Floor) {
		// Every damage box starts as a 5 by 5 rect at negative coordinates. It is returned
		// unchanged when UpgradeNum is not 1 to 3 or State has no case. Floor sets left and
		// BlockNum sets top.
		MYRECT Army_DamageBox = new MYRECT();
		// 유닛의 대미지박스를 나타내는 구조체입니다.

		int AniNum;
		// 애니메이션에서 현재 몇번째 프레임을 그려줘야 하는지를 나타냅니다.

		MyInt TotalAniTime = new MyInt();
		// 에니메이션의 총 시간를 넣어주기 위한 변수이다.

		Army_DamageBox.left = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top = -10;
		Army_DamageBox.bottom = -5;

		// 1업일 때
		if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				// For example, Floor 1 and BlockNum 2 give left 183, right 283, top 136 and bottom
				// 216.
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 100;
				Army_DamageBox.top = BlockNum * 70 - 12 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 80;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			{
				// In state 4 the width follows the current attack frame, and frames 0 and 7 get
				// the wider box.
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);

				// Top and height are the same at all three upgrades. For example, BlockNum 2 gives
				// 134 to 219.
				Army_DamageBox.top = BlockNum * 70 - 54 + 48;
				Army_DamageBox.bottom = Army_DamageBox.top + 85;

				if (AniNum == 0 || AniNum == 7) {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 86;
				} else {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 67;
				}
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 100;
				Army_DamageBox.top = BlockNum * 70 - 12 + 14;
				Army_DamageBox.bottom = Army_DamageBox.top + 78;
			}
		}
		// 2업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 101;
				Army_DamageBox.top = BlockNum * 70 - 12 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 83;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			{
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);

				Army_DamageBox.top = BlockNum * 70 - 54 + 48;
				Army_DamageBox.bottom = Army_DamageBox.top + 85;

				if (AniNum == 0 || AniNum == 7) {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 88;
				} else {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 67;
				}
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 105;
				Army_DamageBox.top = BlockNum * 70 - 12 + 14;
				Army_DamageBox.bottom = Army_DamageBox.top + 83;
			}
		}
		// 3업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 104;
				Army_DamageBox.top = BlockNum * 70 - 12 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 84;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			{
				AniNum = Get_Army_Attack_AniNum(BlockNum, Floor, TotalAniTime);

				Army_DamageBox.top = BlockNum * 70 - 54 + 48;
				Army_DamageBox.bottom = Army_DamageBox.top + 85;

				if (AniNum == 0 || AniNum == 7) {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 88;
				} else {
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 67;
				}
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 105;
				Army_DamageBox.top = BlockNum * 70 - 13 + 14;
				Army_DamageBox.bottom = Army_DamageBox.top + 83;
			}
		}

		return Army_DamageBox;
	}

	/////////////////////////////////////////////////////////////////
	// @ 블록의 첫 유닛의 Y 좌표를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	int Get_Block_First_Army_3_3_Left_Side(int FirstArmyBlock, int MonFloor) {
		// 위치 설정을 위해 필요하다.
		int Army_nY = 0;

		// Returns 0 when State or UpgradeNum matches no case. Block 0 in state 5 at upgrade 1 or 2
		// also returns 0.
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) // 1업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 1 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) // 2업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 2 + 5;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 - 2 + 9;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 11)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) // 1업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) // 2업일 때
			{
				Army_nY = FirstArmyBlock * 70 - 1 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 - 4 + 11;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) // 1업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) // 2업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 7;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 2;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 1) // 1업일 때
			{
				Army_nY = FirstArmyBlock * 70;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 2) // 2업일 때
			{
				Army_nY = FirstArmyBlock * 70;
			} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 - 3;
			}
		}

		return Army_nY;
	}

	/////////////////////////////////////////////////////////////////
	// @ 유닛의 대미지박스 정보를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	MYRECT Get_Army_3_3_DamageBox(int BlockNum, int Floor) {
		// Same default box as the other damage box methods. The states handled here are 3, 11 and
		// 6, not 4.
		MYRECT Army_DamageBox = new MYRECT();
		Army_DamageBox.left = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top = -10;
		Army_DamageBox.bottom = -5;

		// 1업일 때
		if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
				if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
				{
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 58;
					Army_DamageBox.top = BlockNum * 70 + 1 + 8;
					Army_DamageBox.bottom = Army_DamageBox.top + 45;
				} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 11)
				{
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 58;
					Army_DamageBox.top = BlockNum * 70 + 7;
					Army_DamageBox.bottom = Army_DamageBox.top + 54;
				} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
				{
					Army_DamageBox.left = Floor * 70 + 113;
					Army_DamageBox.right = Army_DamageBox.left + 58;
					Army_DamageBox.top = BlockNum * 70 + 7 + 2;
					Army_DamageBox.bottom = Army_DamageBox.top + 52;
				}
			}
		}
		// 2업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 59;
				Army_DamageBox.top = BlockNum * 70 + 2 + 5;
				Army_DamageBox.bottom = Army_DamageBox.top + 56;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 11)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 51;
				Army_DamageBox.top = BlockNum * 70 - 1 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 60;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				// For state 6 at upgrades 2 and 3, left starts one unit further left than in the
				// other cases.
				Army_DamageBox.left = Floor * 70 + 113 - 1;
				Army_DamageBox.right = Army_DamageBox.left + 61;
				Army_DamageBox.top = BlockNum * 70 + 7 + 3;
				Army_DamageBox.bottom = Army_DamageBox.top + 57;
			}
		}
		// 3업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 65;
				Army_DamageBox.top = BlockNum * 70 - 2 + 6;
				Army_DamageBox.bottom = Army_DamageBox.top + 67;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 11)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 52;
				Army_DamageBox.top = BlockNum * 70 - 4 + 7;
				Army_DamageBox.bottom = Army_DamageBox.top + 66;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = Floor * 70 + 113 - 1;
				Army_DamageBox.right = Army_DamageBox.left + 65;
				Army_DamageBox.top = BlockNum * 70 + 2 + 4;
				Army_DamageBox.bottom = Army_DamageBox.top + 68;
			}
		}

		return Army_DamageBox;
	}

	/////////////////////////////////////////////////////////////////
	// @ 블록의 첫 유닛의 Y 좌표를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	int Get_Block_First_Army_3_5_Left_Side(int FirstArmyBlock, int MonFloor) {
		// 위치 설정을 위해 필요하다.
		int Army_nY = 0;

		// Any UpgradeNum other than 3 takes the else branch, and state 5 ignores UpgradeNum.
		// Unmatched states return 0. For example, block 2, state 3, upgrade 1 gives 160.
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 10 + 4;
			} else {
				Army_nY = FirstArmyBlock * 70 + 14 + 6;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 4 + 8;
			} else {
				Army_nY = FirstArmyBlock * 70 + 13 + 6;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6)
		{
			if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum == 3) // 3업일 때
			{
				Army_nY = FirstArmyBlock * 70 + 3 + 6;
			} else {
				Army_nY = FirstArmyBlock * 70 + 10 + 3;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5)
		{
			Army_nY = FirstArmyBlock * 70 - 14 + 25;
		}

		return Army_nY;
	}

	/////////////////////////////////////////////////////////////////
	// @ 유닛의 대미지박스 정보를 리턴합니다.
	/////////////////////////////////////////////////////////////////

	MYRECT Get_Army_3_5_DamageBox(int BlockNum, int Floor) {
		// Boxes here are narrow and tall. For example, upgrade 1 in state 3 at Floor 0 and
		// BlockNum 0 spans 113 to 155 across and 20 to 120 down.
		MYRECT Army_DamageBox = new MYRECT();
		Army_DamageBox.left = -10;
		Army_DamageBox.right = -5;
		Army_DamageBox.top = -10;
		Army_DamageBox.bottom = -5;

		// 1업일 때
		if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 42;
				Army_DamageBox.top = BlockNum * 70 + 14 + 6;
				Army_DamageBox.bottom = Army_DamageBox.top + 100;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 42;
				Army_DamageBox.top = BlockNum * 70 + 13 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 107;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 38;
				Army_DamageBox.top = BlockNum * 70 + 10 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 117;
			}
		}
		// 2업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 44;
				Army_DamageBox.top = BlockNum * 70 + 14 + 2;
				Army_DamageBox.bottom = Army_DamageBox.top + 114;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 44;
				Army_DamageBox.top = BlockNum * 70 + 13 + 4;
				Army_DamageBox.bottom = Army_DamageBox.top + 110;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 40;
				Army_DamageBox.top = BlockNum * 70 + 10 + 3;
				Army_DamageBox.bottom = Army_DamageBox.top + 123;
			}
		}
		// 3업일 때
		else if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3) {
			if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 3)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 47;
				Army_DamageBox.top = BlockNum * 70 + 10 + 8;
				Army_DamageBox.bottom = Army_DamageBox.top + 113;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			{
				// This is the only case in this method that shifts left by one.
				Army_DamageBox.left = Floor * 70 + 113 - 1;
				Army_DamageBox.right = Army_DamageBox.left + 48;
				Army_DamageBox.top = BlockNum * 70 + 4 + 11;
				Army_DamageBox.bottom = Army_DamageBox.top + 117;
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			{
				Army_DamageBox.left = Floor * 70 + 113;
				Army_DamageBox.right = Army_DamageBox.left + 41;
				Army_DamageBox.top = BlockNum * 70 + 3 + 9;
				Army_DamageBox.bottom = Army_DamageBox.top + 126;
			}
		}

		return Army_DamageBox;
	}

	/////////////////////////////////////////////////////////////////
	// @ 적이 맞았는지 검사한다.
	/////////////////////////////////////////////////////////////////
	// 몬스터에 톱날이 맞았는지를 판단합니다.
	boolean Check_Monster_Damage_By_Saw_Blade(int BulletIndex) {
		MYRECT BombRect = new MYRECT();
		// 몬스터와 비교할 톱날의 대미지박스 좌표를 저장할 구조체이다.

		int IsSoundPlay = 0;

		// The blade box is 40 wide and 120 tall, centred vertically on the bullet's nY. For
		// example, nY 200.7 gives top 140 and bottom 260, because the casts truncate.
		BombRect.left = (int) m_ArmyBulletInfo[BulletIndex].nX;
		BombRect.right = BombRect.left + 40;
		BombRect.top = (int) (m_ArmyBulletInfo[BulletIndex].nY - 60.0);
		BombRect.bottom = BombRect.top + 120;

		// 모든 몬스터에 대하여 충돌을 검사합니다.
		for (int i = 0; i < 50; i++) {
			// 사용하는 몬스터에 대하여
			if (m_MapMonsterInfo[i].Type > 0 && m_MapMonsterInfo[i].NowHp > 0
					&& m_MapMonsterInfo[i].nY > 5) {
				// Only monsters with a positive Type, positive NowHp and nY above 5 get here. The
				// loop reads indexes 0 to 49, so m_MapMonsterInfo must hold at least 50 entries.
				int IsCollision = 0;
				// Type 601 is never counted as hit by the blade. Type 1001 is tested with
				// Check_Multi_Monster_DamageBox instead of a single damage box.
				if (m_MapMonsterInfo[i].Type != 601) {
					if (m_MapMonsterInfo[i].Type != 1001) {
						MYRECT Monster_DamageBox = Get_Monster_DamageBox(i);

						if (Check_Collision(Monster_DamageBox, BombRect)) {
							IsCollision = 1;
						}
					} else if (m_MapMonsterInfo[i].Type == 1001) {
						if (Check_Multi_Monster_DamageBox(i, BombRect)) {
							IsCollision = 1;
						}
					}
				}

				// 만약 몬스터에 충돌감지가 되면..
				if (IsCollision == 1) {
					// Type packs a family and a member number in base 100. For Type 1101 this
					// gives MonsterNum 1 and MonsterType 1100, and for 302 it gives 2 and 300.
					int MonsterNum = m_MapMonsterInfo[i].Type % 100;
					int MonsterType = m_MapMonsterInfo[i].Type - MonsterNum;
					int MonsterIndex = MonsterNum - 1;

					// Families 300 and 500 take half damage. The exception is Type 302 in state 1,
					// which takes none but still counts as a hit.
					if (MonsterType != 300 && MonsterType != 500) {
						if (m_MapMonsterInfo[i].Type == 1101
								&& m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3) {
							// Damage is a tenth of Attack_Power, tripled for Type 1101 when the
							// bullet is at upgrade 3. With Attack_Power 50 that is 15 instead of
							// 5, and the int cast truncates.
							Decrease_Monster_Hp(
									i,
									(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power
											* 3
											* 0.1));

							// 가끔 몬스터가 맞았다는 것을 알리기 위하여 이펙트를 생성한다.
							if (MyRand() % 100 < 10) {
								// The damage number and beaten effect appear only when MyRand() %
								// 100 is below 10. The Hp loss above applies on every hit.
								Add_MonDamageNum_Info(
										i,
										1,
										(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power
												* 3 * 0.1));

								Set_Monster_Beaten_Effect(i, -1);
							}
						} else {
							// 몬스터의 히트 대미지치를 감소시킵니다.
							Decrease_Monster_Hp(
									i,
									(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.1));

							// 가끔 몬스터가 맞았다는 것을 알리기 위하여 이펙트를 생성한다.
							if (MyRand() % 100 < 10) {
								Add_MonDamageNum_Info(
										i,
										1,
										(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.1));

								Set_Monster_Beaten_Effect(i, -1);
							}
						}
					} else if (m_MapMonsterInfo[i].Type == 302
							&& m_MapMonsterInfo[i].getState() == 1) {
						// 이 상태에서는 대미지를 받지 않는다.
						if (MyRand() % 100 < 10) {
							Add_MonDamageNum_Info(i, 1, 0);

							Set_Monster_Beaten_Effect(i, -1);
						}
					} else {
						// This is half of a tenth, truncated. Attack_Power 50 gives 2, and any
						// Attack_Power below 20 gives 0.
						Decrease_Monster_Hp(i,
								(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5 * 0.1));

						// 가끔 적이 맞았다는 것을 알리기 위하여 이펙트를 생성한다.
						if (MyRand() % 100 < 10) {
							Add_MonDamageNum_Info(
									i,
									1,
									(int) (m_ArmyBulletInfo[BulletIndex].Attack_Power * 0.5 * 0.1));

							Set_Monster_Beaten_Effect(i, -1);
						}
					}

					// Every overlapping monster is damaged in the same call. The result is true if
					// at least one was hit, even when the damage was zero.
					IsSoundPlay = 1;
				}
			}
		}

		if (IsSoundPlay == 1)
			return true;
		else
			return false;
	}

}
