package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.INFINITY_PLAY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.SELL_UPGRADE_EFFECT_INFO;

// 게임 데이터및 관련 search
public class GameData{

	int m_nIsInfinityMode;

	// [Tier][ArmyNum][UpgradeNum] 기본 병사 정보
	BASIC_ARMY_INFO[][][] m_BasicArmyInfo;
	BLOCK_INFO[] m_BlockInfo;
	MAP_MONSTER_INFO[] m_MapMonsterInfo;
	SELL_UPGRADE_EFFECT_INFO[] m_SellUpgradeEffectInfo;
	GAME_PLAY_INFO m_GamePlayInfo;
	INFINITY_PLAY_INFO m_InfinityPlayInfo;

	void Init_Sell_Upgrade_Effect_Info() {
		// Type 0 marks a slot as free for Add_ArmyInMap_Sell_Upgrade_Effect.
		for (int i = 0; i < 30; i++) {
			m_SellUpgradeEffectInfo[i].BlockNum = 0;
			m_SellUpgradeEffectInfo[i].Floor = 0;
			m_SellUpgradeEffectInfo[i].Type = 0;
			m_SellUpgradeEffectInfo[i].AniTime = 0;
		}
	}

	// Type 1 = 판매, 2 = 업그레이드
	void Add_ArmyInMap_Sell_Upgrade_Effect(int BlockNum, int Floor, int Type) {
		// Only an army that is still alive gets an effect.
		if (m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0) {
			int i;
			// 빈 이펙트 슬롯 찾기
			for (i = 0; i < 30 && m_SellUpgradeEffectInfo[i].Type != 0; i++) {}
			if (i >= 0 && i < 30) {
				// Army numbers 1 to 3 get effect Type 1 for a sell or 4 for an upgrade. For army
				// 5, tiers 1 and 3 give 2 or 5, and tiers 2 and 4 give 3 or 6. For any other army
				// the Type stays 0, so the next search still sees the slot as free.
				if (m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 1
						&& m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 2
						&& m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 3) {
					if (m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5) {
						if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1) {
							if (Type == 1) {
								m_SellUpgradeEffectInfo[i].Type = 2;
							} else if (Type == 2) {
								m_SellUpgradeEffectInfo[i].Type = 5;
							}
						} else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2) {
							if (Type == 1) {
								m_SellUpgradeEffectInfo[i].Type = 3;
							} else if (Type == 2) {
								m_SellUpgradeEffectInfo[i].Type = 6;
							}
						} else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3) {
							if (Type == 1) {
								m_SellUpgradeEffectInfo[i].Type = 2;
							} else if (Type == 2) {
								m_SellUpgradeEffectInfo[i].Type = 5;
							}
						} else if (m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4) {
							if (Type == 1) {
								m_SellUpgradeEffectInfo[i].Type = 3;
							} else if (Type == 2) {
								m_SellUpgradeEffectInfo[i].Type = 6;
							}
						}
					}
				} else if (Type == 1) {
					m_SellUpgradeEffectInfo[i].Type = 1;
				} else if (Type == 2) {
					m_SellUpgradeEffectInfo[i].Type = 4;
				}
				m_SellUpgradeEffectInfo[i].BlockNum = BlockNum;
				m_SellUpgradeEffectInfo[i].Floor = Floor;
				m_SellUpgradeEffectInfo[i].AniTime = 0;
			}
			return;
		}
	}

	// 업그레이드 성공 시 true
	boolean Change_UpGrade_Army_InMap(int BlockNum, int Floor) {
		boolean bIsUpgraded = false;
		// UpgradeNum is capped at 3. At the cap only IsSellUpgrade is cleared, and the method
		// returns false.
		if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum >= 3) {
			m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade = 0;
		} else {
			if (m_nIsInfinityMode == 1) {
				// The cast to double keeps the ratio from truncating to 0. The infinity bonus is
				// only given when NowHp plus the tower HP bonus is under 10% of MaxHp before this
				// upgrade refills HP. Example: (8 + 0) / 100 = 0.08 earns 50.
				if ((double) (m_BlockInfo[BlockNum].MapArmy[Floor].NowHp + m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum)
						/ m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp < 0.1) {
					m_InfinityPlayInfo.PlayScore += 50L;
				}
			} else {
				m_GamePlayInfo.StageScore += 30;
			}
			// The increment must come before the table reads below, because index UpgradeNum - 1
			// has to pick the new level's stats.
			m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum++;
			if (m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum >= 3) {
				m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum = 3;
			}
			m_BlockInfo[BlockNum].MapArmy[Floor].MaxHp = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum
					- 1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].BasicHp;
			m_BlockInfo[BlockNum].MapArmy[Floor].NowHp = m_BasicArmyInfo[m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum
					- 1][m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].BasicHp;
			// The buff sums are cleared here so the Check calls below rebuild them from the new
			// base stats. Without the reset they would stack on top of the old values.
			m_BlockInfo[BlockNum].MapArmy[Floor].HpUpSum = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].PowerUpSum = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].SpeedUpSum = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].Attack_IsDamage = 0;
			m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay = 0;
			// A tower also re-applies its own buffs to its neighbours before it takes buffs from
			// other towers. IsAdd 0 leaves every Buff_Num count unchanged.
			if (m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum != 3) {
				Check_Add_Ability_By_Tower_Army(BlockNum, Floor, 0);
			} else if (m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3) {
				Check_Army_Add_Ability_By_Add_Tower(BlockNum, Floor, 0);
				Check_Add_Ability_By_Tower_Army(BlockNum, Floor, 0);
			}
			bIsUpgraded = true;
		}
		return bIsUpgraded;
	}

	// 주변 타워(ArmyNum 3)의 범위 안에 있으면 해당 병사의 능력치 증가
	void Check_Add_Ability_By_Tower_Army(int BlockIndex, int Floor, int IsAdd) {
		// Only blocks 7 through 32 are checked, each with floors 0 to 2. The (i, j) test keeps a
		// tower from buffing itself.
		for (int i = 7; i < 33; i++) {
			if (m_BlockInfo[i].Total_Army_Num > 0) {
				for (int j = 0; j < 3; j++) {
					if (m_BlockInfo[i].MapArmy[j].ArmyNum == 3 && (i != BlockIndex || j != Floor)) {
						int Tower_Tier = m_BlockInfo[i].MapArmy[j].Tier - 1;
						int Tower_ArmyNum = m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
						int Tower_Upgrade = m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
						// Distance is the difference in block index, and a range of 0 turns that
						// buff off. The bonus is the target's base stat times the tower percent /
						// 100, truncated. Example: BasicHp 250 at 12 gives 30.
						if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang > 0 && MyAbs(i
								- BlockIndex) <= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang) {
							int Add_Tier = m_BlockInfo[BlockIndex].MapArmy[Floor].Tier - 1;
							int Add_ArmyNum = m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum - 1;
							int Add_UpgradeNum = m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum - 1;
							// The bonus is taken from the table base HP and not from the current
							// MaxHp, so several towers add up linearly.
							int Add_Ability = (int) (m_BasicArmyInfo[Add_Tier][Add_ArmyNum][Add_UpgradeNum].BasicHp
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpSum / 100.0);
							m_BlockInfo[BlockIndex].MapArmy[Floor].HpUpSum += Add_Ability;
							m_BlockInfo[BlockIndex].MapArmy[Floor].MaxHp += Add_Ability;
							// Buff_Num only counts when IsAdd is 1, so re-applying after an
							// upgrade does not count a buff twice.
							if (IsAdd == 1) {
								m_BlockInfo[BlockIndex].MapArmy[Floor].Buff_Num[0]++;
							}
						}
						if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang > 0 && MyAbs(i
								- BlockIndex) <= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang) {
							int Add_Tier = m_BlockInfo[BlockIndex].MapArmy[Floor].Tier - 1;
							int Add_ArmyNum = m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum - 1;
							int Add_UpgradeNum = m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum - 1;
							m_BlockInfo[BlockIndex].MapArmy[Floor].PowerUpSum += (int) (m_BasicArmyInfo[Add_Tier][Add_ArmyNum][Add_UpgradeNum].AttackPower
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpSum / 100.0);
							if (IsAdd == 1) {
								m_BlockInfo[BlockIndex].MapArmy[Floor].Buff_Num[1]++;
							}
						}
						if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang > 0 && MyAbs(i
								- BlockIndex) <= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang) {
							int Add_Tier = m_BlockInfo[BlockIndex].MapArmy[Floor].Tier - 1;
							int Add_ArmyNum = m_BlockInfo[BlockIndex].MapArmy[Floor].ArmyNum - 1;
							int Add_UpgradeNum = m_BlockInfo[BlockIndex].MapArmy[Floor].UpgradeNum - 1;
							m_BlockInfo[BlockIndex].MapArmy[Floor].SpeedUpSum += (int) (m_BasicArmyInfo[Add_Tier][Add_ArmyNum][Add_UpgradeNum].AttackDelay
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpSum / 100.0);
							if (IsAdd == 1) {
								m_BlockInfo[BlockIndex].MapArmy[Floor].Buff_Num[2]++;
							}
						}
					}
				}
			}
		}
	}

	// 타워 추가/업그레이드 시 범위 안 병사들의 능력치 갱신 (IsAdd != 1 이면 이전 단계 증가분 제거)
	void Check_Army_Add_Ability_By_Add_Tower(int BlockNum, int Floor, int IsAdd) {
		int Tower_Tier = m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1;
		int Tower_ArmyNum = m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1;
		int Tower_Upgrade = m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1;
		int i;
		if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang > 0) {
			// Covers blocks BlockNum - HpUpRang through BlockNum + HpUpRang inclusive, so all of
			// those indices must exist in m_BlockInfo.
			for (i = BlockNum - m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang; i
					<= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpRang + BlockNum; i++) {
				if (m_BlockInfo[i].Total_Army_Num > 0) {
					for (int j = 0; j < 3; j++) {
						// The HP pass skips dead armies, army 4 and the tower itself. The power
						// and speed passes below skip only dead armies and army 4.
						if (m_BlockInfo[i].MapArmy[j].NowHp > 0 && (BlockNum != i || Floor != j)
								&& m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
							int Change_Tier = m_BlockInfo[i].MapArmy[j].Tier - 1;
							int Change_ArmyNum = m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
							int Change_Upgrade = m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
							int Add_Ability = (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].BasicHp
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].HpUpSum / 100.0);
							m_BlockInfo[i].MapArmy[j].HpUpSum += Add_Ability;
							m_BlockInfo[i].MapArmy[j].MaxHp += Add_Ability;
							if (IsAdd == 1) {
								m_BlockInfo[i].MapArmy[j].Buff_Num[0]++;
							} else {
								// With IsAdd not 1, the new level's bonus is added and the
								// previous level's bonus is taken away, so only the difference
								// remains. This needs UpgradeNum of at least 2. Example: BasicHp
								// 200 going from 10% to 15% gives +30 - 20 = +10.
								Add_Ability = (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].BasicHp
										* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade - 1].HpUpSum / 100.0);
								m_BlockInfo[i].MapArmy[j].HpUpSum -= Add_Ability;
								m_BlockInfo[i].MapArmy[j].MaxHp -= Add_Ability;
							}
						}
					}
				}
			}
		}
		if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang > 0) {
			for (i = BlockNum - m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang; i
					<= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpRang + BlockNum; i++) {
				if (m_BlockInfo[i].Total_Army_Num > 0) {
					for (int j = 0; j < 3; j++) {
						if (m_BlockInfo[i].MapArmy[j].NowHp > 0 && m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
							int Change_Tier = m_BlockInfo[i].MapArmy[j].Tier - 1;
							int Change_ArmyNum = m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
							int Change_Upgrade = m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
							m_BlockInfo[i].MapArmy[j].PowerUpSum += (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].AttackPower
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].PowerUpSum / 100.0);
							if (IsAdd == 1) {
								m_BlockInfo[i].MapArmy[j].Buff_Num[1]++;
							} else {
								m_BlockInfo[i].MapArmy[j].PowerUpSum -= (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].AttackPower
										* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade - 1].PowerUpSum
										/ 100.0);
							}
						}
					}
				}
			}
		}
		if (m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang > 0) {
			for (i = BlockNum - m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang; i
					<= m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpRang + BlockNum; i++) {
				if (m_BlockInfo[i].Total_Army_Num > 0) {
					for (int j = 0; j < 3; j++) {
						if (m_BlockInfo[i].MapArmy[j].NowHp > 0 && m_BlockInfo[i].MapArmy[j].ArmyNum != 4) {
							int Change_Tier = m_BlockInfo[i].MapArmy[j].Tier - 1;
							int Change_ArmyNum = m_BlockInfo[i].MapArmy[j].ArmyNum - 1;
							int Change_Upgrade = m_BlockInfo[i].MapArmy[j].UpgradeNum - 1;
							m_BlockInfo[i].MapArmy[j].SpeedUpSum += (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].AttackDelay
									* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade].SpeedUpSum / 100.0);
							if (IsAdd == 1) {
								m_BlockInfo[i].MapArmy[j].Buff_Num[2]++;
							} else {
								m_BlockInfo[i].MapArmy[j].SpeedUpSum -= (int) (m_BasicArmyInfo[Change_Tier][Change_ArmyNum][Change_Upgrade].AttackDelay
										* m_BasicArmyInfo[Tower_Tier][Tower_ArmyNum][Tower_Upgrade - 1].SpeedUpSum
										/ 100.0);
							}
						}
					}
				}
			}
			return;
		}
	}

	// 블록 첫 병사의 왼쪽 경계 Y 좌표 (State 별)
	int Get_Block_First_Army_1_1_1_Left_Side(int FirstArmyBlock, int MonFloor) {
		int Army_nY = 0;
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3) {
			// Each block spans 70 in Y. Any state not handled here, and attack frames above 9,
			// return 0.
			Army_nY = FirstArmyBlock * 70 + 7 + 16;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4) {
			int Army_Attack_AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
			if (Army_Attack_AniNum < 0 || Army_Attack_AniNum > 5) {
				if (Army_Attack_AniNum >= 6 && Army_Attack_AniNum <= 9) {
					Army_nY = FirstArmyBlock * 70 - 36 + 46;
					// Frames 6 to 9 pull the edge toward the monster by AttackRange - 45 once the
					// gap is at least 45. Example: block 10 gives 710, and with monster nY 600 and
					// range 60 the result is 695.
					if (m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum
							- 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 45
							&& Army_nY - m_MapMonsterInfo[MonFloor].nY >= 45) {
						Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum
								- 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 45;
					}
				}
			} else {
				Army_nY = FirstArmyBlock * 70 - 36 + 64;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6) {
			Army_nY = FirstArmyBlock * 70 + 21 + 10;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5) {
			Army_nY = FirstArmyBlock * 70;
		}
		return Army_nY;
	}

	/**
	 * This works the same as the 1_1_1 variant, but with different offsets for states 3, 4 and 6.
	 */
	int Get_Block_First_Army_1_1_2_Left_Side(int FirstArmyBlock, int MonFloor) {
		int Army_nY = 0;
		if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 3) {
			Army_nY = FirstArmyBlock * 70 - 9 + 23;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 4) {
			int Army_Attack_AniNum = Get_Army_Attack_AniNum(FirstArmyBlock, MonFloor, null);
			if (Army_Attack_AniNum < 0 || Army_Attack_AniNum > 5) {
				if (Army_Attack_AniNum >= 6 && Army_Attack_AniNum <= 9) {
					Army_nY = FirstArmyBlock * 70 - 41 + 46;
					if (m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum
							- 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange >= 45
							&& Army_nY - m_MapMonsterInfo[MonFloor].nY >= 45) {
						Army_nY -= m_BasicArmyInfo[m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].Tier - 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].ArmyNum
								- 1][m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].UpgradeNum - 1].AttackRange - 45;
					}
				}
			} else {
				Army_nY = FirstArmyBlock * 70 - 41 + 64;
			}
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 6) {
			Army_nY = FirstArmyBlock * 70 + 19 + 10;
		} else if (m_BlockInfo[FirstArmyBlock].MapArmy[MonFloor].State == 5) {
			Army_nY = FirstArmyBlock * 70;
		}
		return Army_nY;
	}

}
