package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.GOD_BLIZZARD_SKILL_INFO;
import calsator.pop.innodis.an.struct.GOD_FLAME_SHOWER_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Holds the map's monster slots and the state of the blizzard and flame shower god skills, which
 * the methods here update in place.
 */
public class GameData {

	int m_nShowMapTop;

	MAP_MONSTER_INFO[] m_MapMonsterInfo;

	GOD_BLIZZARD_SKILL_INFO m_GodBlizzardSkillInfo;
	GOD_FLAME_SHOWER_INFO m_GodFlameShowerInfo;

	// Orders the map monsters by descending nY; on equal nY a live monster goes before an empty slot
	void Sort_Monster_InMap_MoveDis (){

		// MaxDisMon and SwapMon are value copies, not references, so comparisons always use the
		// best candidate's saved fields even while the slots are being rewritten.
		MAP_MONSTER_INFO MaxDisMon = new MAP_MONSTER_INFO();
		MAP_MONSTER_INFO SwapMon = new MAP_MONSTER_INFO();
		int MaxIndex;

		// Selection sort over slots 0 to 49, so m_MapMonsterInfo must have at least 50 non-null
		// entries; the last slot needs no pass of its own.
		for(int i = 0; i < 49; i++){
		
			// Every field is copied one by one, here and in the three blocks below; a field
			// missing from any block stays with its slot instead of moving with its monster.
			MaxDisMon.Type				= m_MapMonsterInfo[i].Type;
			MaxDisMon.NowHp				= m_MapMonsterInfo[i].NowHp;
			MaxDisMon.MaxHp				= m_MapMonsterInfo[i].MaxHp;
			MaxDisMon.AttackPower		= m_MapMonsterInfo[i].AttackPower;
			MaxDisMon.nX				= m_MapMonsterInfo[i].nX;
			MaxDisMon.nY				= m_MapMonsterInfo[i].nY;
			MaxDisMon.setState ( m_MapMonsterInfo[i].getState());
			MaxDisMon.AniTime			= m_MapMonsterInfo[i].AniTime;
			MaxDisMon.AttackDelayTime	= m_MapMonsterInfo[i].AttackDelayTime;
			MaxDisMon.Move_Remainder	= m_MapMonsterInfo[i].Move_Remainder;
			MaxDisMon.Attack_Army_BlockNum	= m_MapMonsterInfo[i].Attack_Army_BlockNum;
			MaxDisMon.Attack_Army_Floor	= m_MapMonsterInfo[i].Attack_Army_Floor;
			MaxDisMon.Attack_IsDamage	= m_MapMonsterInfo[i].Attack_IsDamage;
			MaxDisMon.Safety_Time		= m_MapMonsterInfo[i].Safety_Time;
			MaxDisMon.IsDoubleAttack	= m_MapMonsterInfo[i].IsDoubleAttack;
			MaxDisMon.PowerUpSum		= m_MapMonsterInfo[i].PowerUpSum;
			MaxDisMon.PowerUpRang		= m_MapMonsterInfo[i].PowerUpRang;
			MaxDisMon.SpeedUpSum		= m_MapMonsterInfo[i].SpeedUpSum;
			MaxDisMon.SpeedUpRang		= m_MapMonsterInfo[i].SpeedUpRang;
			MaxDisMon.IceBlockIndex		= m_MapMonsterInfo[i].IceBlockIndex;
			MaxDisMon.RushNum			= m_MapMonsterInfo[i].RushNum;
			MaxDisMon.IsChange			= m_MapMonsterInfo[i].IsChange;
			MaxDisMon.ScreenAttackNum	= m_MapMonsterInfo[i].ScreenAttackNum;
			MaxDisMon.LiquidAttackNum	= m_MapMonsterInfo[i].LiquidAttackNum;
			MaxDisMon.RippleAniTime		= m_MapMonsterInfo[i].RippleAniTime;
			MaxIndex	= i;

			// A strictly larger nY replaces the candidate, so among live monsters with equal nY
			// the one met first is kept.
			for(int j = i + 1; j < 50; j++){

				if(m_MapMonsterInfo[j].nY > MaxDisMon.nY){

					
					MaxDisMon.Type				= m_MapMonsterInfo[j].Type;
					MaxDisMon.NowHp				= m_MapMonsterInfo[j].NowHp;
					MaxDisMon.MaxHp				= m_MapMonsterInfo[j].MaxHp;
					MaxDisMon.AttackPower		= m_MapMonsterInfo[j].AttackPower;
					MaxDisMon.nX				= m_MapMonsterInfo[j].nX;
					MaxDisMon.nY				= m_MapMonsterInfo[j].nY;
					MaxDisMon.setState( m_MapMonsterInfo[j].getState());
					MaxDisMon.AniTime			= m_MapMonsterInfo[j].AniTime;
					MaxDisMon.AttackDelayTime	= m_MapMonsterInfo[j].AttackDelayTime;
					MaxDisMon.Move_Remainder	= m_MapMonsterInfo[j].Move_Remainder;
					MaxDisMon.Attack_Army_BlockNum	= m_MapMonsterInfo[j].Attack_Army_BlockNum;
					MaxDisMon.Attack_Army_Floor	= m_MapMonsterInfo[j].Attack_Army_Floor;
					MaxDisMon.Attack_IsDamage	= m_MapMonsterInfo[j].Attack_IsDamage;
					MaxDisMon.Safety_Time		= m_MapMonsterInfo[j].Safety_Time;
					MaxDisMon.IsDoubleAttack	= m_MapMonsterInfo[j].IsDoubleAttack;
					MaxDisMon.PowerUpSum		= m_MapMonsterInfo[j].PowerUpSum;
					MaxDisMon.PowerUpRang		= m_MapMonsterInfo[j].PowerUpRang;
					MaxDisMon.SpeedUpSum		= m_MapMonsterInfo[j].SpeedUpSum;
					MaxDisMon.SpeedUpRang		= m_MapMonsterInfo[j].SpeedUpRang;
					MaxDisMon.IceBlockIndex		= m_MapMonsterInfo[j].IceBlockIndex;
					MaxDisMon.RushNum			= m_MapMonsterInfo[j].RushNum;
					MaxDisMon.IsChange			= m_MapMonsterInfo[j].IsChange;
					MaxDisMon.ScreenAttackNum	= m_MapMonsterInfo[j].ScreenAttackNum;
					MaxDisMon.LiquidAttackNum	= m_MapMonsterInfo[j].LiquidAttackNum;
					MaxDisMon.RippleAniTime		= m_MapMonsterInfo[j].RippleAniTime;
					
					MaxIndex	= j;
				}else if(m_MapMonsterInfo[j].nY == MaxDisMon.nY){
					// On equal nY a slot with Type > 0 displaces only a candidate with Type <= 0,
					// so live monsters come before empty slots at the same nY.
					if(m_MapMonsterInfo[j].Type > 0){
						if(MaxDisMon.Type <= 0){						
					
							MaxDisMon.Type				= m_MapMonsterInfo[j].Type;
							MaxDisMon.NowHp				= m_MapMonsterInfo[j].NowHp;
							MaxDisMon.MaxHp				= m_MapMonsterInfo[j].MaxHp;
							MaxDisMon.AttackPower		= m_MapMonsterInfo[j].AttackPower;
							MaxDisMon.nX				= m_MapMonsterInfo[j].nX;
							MaxDisMon.nY				= m_MapMonsterInfo[j].nY;
							MaxDisMon.setState ( m_MapMonsterInfo[j].getState());
							MaxDisMon.AniTime			= m_MapMonsterInfo[j].AniTime;
							MaxDisMon.AttackDelayTime	= m_MapMonsterInfo[j].AttackDelayTime;
							MaxDisMon.Move_Remainder	= m_MapMonsterInfo[j].Move_Remainder;
							MaxDisMon.Attack_Army_BlockNum	= m_MapMonsterInfo[j].Attack_Army_BlockNum;
							MaxDisMon.Attack_Army_Floor	= m_MapMonsterInfo[j].Attack_Army_Floor;
							MaxDisMon.Attack_IsDamage	= m_MapMonsterInfo[j].Attack_IsDamage;
							MaxDisMon.Safety_Time		= m_MapMonsterInfo[j].Safety_Time;
							MaxDisMon.IsDoubleAttack	= m_MapMonsterInfo[j].IsDoubleAttack;
							MaxDisMon.PowerUpSum		= m_MapMonsterInfo[j].PowerUpSum;
							MaxDisMon.PowerUpRang		= m_MapMonsterInfo[j].PowerUpRang;
							MaxDisMon.SpeedUpSum		= m_MapMonsterInfo[j].SpeedUpSum;
							MaxDisMon.SpeedUpRang		= m_MapMonsterInfo[j].SpeedUpRang;
							MaxDisMon.IceBlockIndex		= m_MapMonsterInfo[j].IceBlockIndex;
							MaxDisMon.RushNum			= m_MapMonsterInfo[j].RushNum;
							MaxDisMon.IsChange			= m_MapMonsterInfo[j].IsChange;
							MaxDisMon.ScreenAttackNum	= m_MapMonsterInfo[j].ScreenAttackNum;
							MaxDisMon.LiquidAttackNum	= m_MapMonsterInfo[j].LiquidAttackNum;
							MaxDisMon.RippleAniTime		= m_MapMonsterInfo[j].RippleAniTime;
							
							MaxIndex	= j;
						}
					}
				}
			}

		
	
			// The contents of slots i and MaxIndex are exchanged while the objects stay in place;
			// when MaxIndex == i the slot is copied onto itself.
			SwapMon.Type				= m_MapMonsterInfo[i].Type;
			SwapMon.NowHp				= m_MapMonsterInfo[i].NowHp;
			SwapMon.MaxHp				= m_MapMonsterInfo[i].MaxHp;
			SwapMon.AttackPower			= m_MapMonsterInfo[i].AttackPower;
			SwapMon.nX					= m_MapMonsterInfo[i].nX;
			SwapMon.nY					= m_MapMonsterInfo[i].nY;
			SwapMon.setState ( m_MapMonsterInfo[i].getState());
			SwapMon.AniTime				= m_MapMonsterInfo[i].AniTime;
			SwapMon.AttackDelayTime		= m_MapMonsterInfo[i].AttackDelayTime;
			SwapMon.Move_Remainder		= m_MapMonsterInfo[i].Move_Remainder;
			SwapMon.Attack_Army_BlockNum= m_MapMonsterInfo[i].Attack_Army_BlockNum;
			SwapMon.Attack_Army_Floor	= m_MapMonsterInfo[i].Attack_Army_Floor;
			SwapMon.Attack_IsDamage		= m_MapMonsterInfo[i].Attack_IsDamage;
			SwapMon.Safety_Time			= m_MapMonsterInfo[i].Safety_Time;
			SwapMon.IsDoubleAttack		= m_MapMonsterInfo[i].IsDoubleAttack;
			SwapMon.PowerUpSum			= m_MapMonsterInfo[i].PowerUpSum;
			SwapMon.PowerUpRang			= m_MapMonsterInfo[i].PowerUpRang;
			SwapMon.SpeedUpSum			= m_MapMonsterInfo[i].SpeedUpSum;
			SwapMon.SpeedUpRang			= m_MapMonsterInfo[i].SpeedUpRang;
			SwapMon.IceBlockIndex		= m_MapMonsterInfo[i].IceBlockIndex;
			SwapMon.RushNum				= m_MapMonsterInfo[i].RushNum;
			SwapMon.IsChange			= m_MapMonsterInfo[i].IsChange;
			SwapMon.ScreenAttackNum		= m_MapMonsterInfo[i].ScreenAttackNum;
			SwapMon.LiquidAttackNum		= m_MapMonsterInfo[i].LiquidAttackNum;
			SwapMon.RippleAniTime		= m_MapMonsterInfo[i].RippleAniTime;


			m_MapMonsterInfo[i].Type				= m_MapMonsterInfo[MaxIndex].Type;
			m_MapMonsterInfo[i].NowHp				= m_MapMonsterInfo[MaxIndex].NowHp;
			m_MapMonsterInfo[i].MaxHp				= m_MapMonsterInfo[MaxIndex].MaxHp;
			m_MapMonsterInfo[i].AttackPower			= m_MapMonsterInfo[MaxIndex].AttackPower;
			m_MapMonsterInfo[i].nX					= m_MapMonsterInfo[MaxIndex].nX;
			m_MapMonsterInfo[i].nY					= m_MapMonsterInfo[MaxIndex].nY;
			m_MapMonsterInfo[i].setState( m_MapMonsterInfo[MaxIndex].getState());
			m_MapMonsterInfo[i].AniTime				= m_MapMonsterInfo[MaxIndex].AniTime;
			m_MapMonsterInfo[i].AttackDelayTime		= m_MapMonsterInfo[MaxIndex].AttackDelayTime;
			m_MapMonsterInfo[i].Move_Remainder		= m_MapMonsterInfo[MaxIndex].Move_Remainder;
			m_MapMonsterInfo[i].Attack_Army_BlockNum= m_MapMonsterInfo[MaxIndex].Attack_Army_BlockNum;
			m_MapMonsterInfo[i].Attack_Army_Floor	= m_MapMonsterInfo[MaxIndex].Attack_Army_Floor;
			m_MapMonsterInfo[i].Attack_IsDamage		= m_MapMonsterInfo[MaxIndex].Attack_IsDamage;
			m_MapMonsterInfo[i].Safety_Time			= m_MapMonsterInfo[MaxIndex].Safety_Time;
			m_MapMonsterInfo[i].IsDoubleAttack		= m_MapMonsterInfo[MaxIndex].IsDoubleAttack;
			m_MapMonsterInfo[i].PowerUpSum			= m_MapMonsterInfo[MaxIndex].PowerUpSum;
			m_MapMonsterInfo[i].PowerUpRang			= m_MapMonsterInfo[MaxIndex].PowerUpRang;
			m_MapMonsterInfo[i].SpeedUpSum			= m_MapMonsterInfo[MaxIndex].SpeedUpSum;
			m_MapMonsterInfo[i].SpeedUpRang			= m_MapMonsterInfo[MaxIndex].SpeedUpRang;
			m_MapMonsterInfo[i].IceBlockIndex		= m_MapMonsterInfo[MaxIndex].IceBlockIndex;
			m_MapMonsterInfo[i].RushNum				= m_MapMonsterInfo[MaxIndex].RushNum;
			m_MapMonsterInfo[i].IsChange			= m_MapMonsterInfo[MaxIndex].IsChange;
			m_MapMonsterInfo[i].ScreenAttackNum		= m_MapMonsterInfo[MaxIndex].ScreenAttackNum;
			m_MapMonsterInfo[i].LiquidAttackNum		= m_MapMonsterInfo[MaxIndex].LiquidAttackNum;
			m_MapMonsterInfo[i].RippleAniTime		= m_MapMonsterInfo[MaxIndex].RippleAniTime;


			m_MapMonsterInfo[MaxIndex].Type				= SwapMon.Type;
			m_MapMonsterInfo[MaxIndex].NowHp			= SwapMon.NowHp;
			m_MapMonsterInfo[MaxIndex].MaxHp			= SwapMon.MaxHp;
			m_MapMonsterInfo[MaxIndex].AttackPower		= SwapMon.AttackPower;
			m_MapMonsterInfo[MaxIndex].nX				= SwapMon.nX;
			m_MapMonsterInfo[MaxIndex].nY				= SwapMon.nY;
			m_MapMonsterInfo[MaxIndex].setState ( SwapMon.getState());
			m_MapMonsterInfo[MaxIndex].AniTime			= SwapMon.AniTime;
			m_MapMonsterInfo[MaxIndex].AttackDelayTime	= SwapMon.AttackDelayTime;
			m_MapMonsterInfo[MaxIndex].Move_Remainder	= SwapMon.Move_Remainder;
			m_MapMonsterInfo[MaxIndex].Attack_Army_BlockNum	= SwapMon.Attack_Army_BlockNum;
			m_MapMonsterInfo[MaxIndex].Attack_Army_Floor	= SwapMon.Attack_Army_Floor;
			m_MapMonsterInfo[MaxIndex].Attack_IsDamage	= SwapMon.Attack_IsDamage;
			m_MapMonsterInfo[MaxIndex].Safety_Time		= SwapMon.Safety_Time;
			m_MapMonsterInfo[MaxIndex].IsDoubleAttack	= SwapMon.IsDoubleAttack;
			m_MapMonsterInfo[MaxIndex].PowerUpSum		= SwapMon.PowerUpSum;
			m_MapMonsterInfo[MaxIndex].PowerUpRang		= SwapMon.PowerUpRang;
			m_MapMonsterInfo[MaxIndex].SpeedUpSum		= SwapMon.SpeedUpSum;
			m_MapMonsterInfo[MaxIndex].SpeedUpRang		= SwapMon.SpeedUpRang;
			m_MapMonsterInfo[MaxIndex].IceBlockIndex	= SwapMon.IceBlockIndex;
			m_MapMonsterInfo[MaxIndex].RushNum			= SwapMon.RushNum;
			m_MapMonsterInfo[MaxIndex].IsChange			= SwapMon.IsChange;
			m_MapMonsterInfo[MaxIndex].ScreenAttackNum	= SwapMon.ScreenAttackNum;
			m_MapMonsterInfo[MaxIndex].LiquidAttackNum	= SwapMon.LiquidAttackNum;
			m_MapMonsterInfo[MaxIndex].RippleAniTime	= SwapMon.RippleAniTime;

		}
	}// end of "Sort_Monster_InMap_MoveDis"

	/**
	 * Takes the first free of the 6 ice block slots and freezes the monster into it; when all 6
	 * are in use nothing changes. The result is false whether or not a slot was taken.
	 */
	boolean Add_GodBlizzardSkill_IceBlock (int MapMonIndex, MYRECT Monster_DamageBox, int BladeIndex){

		int i;
		for(i = 0; i < 6; i++){

			if(m_GodBlizzardSkillInfo.IceBlock[i].Type == 0)		break;
		}// end of for(i = 0; i < 6; i++)

		if(i < 6){
			m_GodBlizzardSkillInfo.IceBlockNum ++;
			m_GodBlizzardSkillInfo.IceBlock[i].Type = 1;
			// BladeIndex must be a valid index into IceBlade.
			m_GodBlizzardSkillInfo.IceBlock[i].BladeOrder = m_GodBlizzardSkillInfo.IceBlade[BladeIndex].BladeOrder;
			m_GodBlizzardSkillInfo.IceBlock[i].AniTime = 0;

			// Only these monster types put the block at the damage box's left edge; all others use
			// the fixed x of 113.
			if(m_MapMonsterInfo[MapMonIndex].Type == 102  ||
				m_MapMonsterInfo[MapMonIndex].Type == 202  ||
				m_MapMonsterInfo[MapMonIndex].Type == 601  ||
				m_MapMonsterInfo[MapMonIndex].Type == 801  ||
				m_MapMonsterInfo[MapMonIndex].Type == 10101  ){
			m_GodBlizzardSkillInfo.IceBlock[i].nX = Monster_DamageBox.left;
			}else{
				m_GodBlizzardSkillInfo.IceBlock[i].nX = 113;
			}
			// Vertical middle of the damage box, e.g. top 40 and bottom 100 give 70.
			m_GodBlizzardSkillInfo.IceBlock[i].nY = Monster_DamageBox.top + (Monster_DamageBox.bottom - Monster_DamageBox.top) / 2;

			// State 9 is the value the bottom fire damage check skips, and IceBlockIndex links the
			// monster back to its block.
			m_MapMonsterInfo[MapMonIndex].setState ( 9);
			m_MapMonsterInfo[MapMonIndex].AniTime = 0;
			m_MapMonsterInfo[MapMonIndex].IceBlockIndex = i;
		}

		return false;

	}// end of "Add_GodBlizzardSkill_IceBlock"

	/**
	 * Flame hit test for active ice blocks (Type 1), worked in screen coordinates, so
	 * m_nShowMapTop is subtracted from nY.
	 */
	void Check_IceBlock_Flame_Collision (MYRECT FlameRt){

		MYRECT IceBlockRt = new MYRECT();
		for(int i = 0; i < 6; i++){
			if(m_GodBlizzardSkillInfo.IceBlock[i].Type == 1){

				// Block box is 74 wide and 132 tall, e.g. nX 113 and nY 300 with top 100 give left
				// 111, right 185, top 120, bottom 252.
				IceBlockRt.left	= m_GodBlizzardSkillInfo.IceBlock[i].nX - 2;
				IceBlockRt.right	= IceBlockRt.left + 74;
				IceBlockRt.top		= m_GodBlizzardSkillInfo.IceBlock[i].nY - 80 - m_nShowMapTop;
				IceBlockRt.bottom	= IceBlockRt.top + 132;
				if(Check_Collision (IceBlockRt, FlameRt) == true){

					// A block with AniTime 0 is not touched, and one already at 500000 or more is
					// skipped so the search goes on.
					if(m_GodBlizzardSkillInfo.IceBlock[i].AniTime > 0){
						if(m_GodBlizzardSkillInfo.IceBlock[i].AniTime < 500000){
							m_GodBlizzardSkillInfo.IceBlock[i].AniTime = 500000;
							// At most one ice block is jumped to 500000 per call.
							return;
						}
					}
				
				}
			}
		}

	}// end of "Check_IceBlock_Flame_Collision"

	/**
	 * Takes the first of the 20 bottom fire slots with Type 0; when all are in use the fire is
	 * dropped and BottomFireNum is unchanged.
	 */
	void Add_GodSkill_FlameShower_Bottom_Fire (int FlameIndex, int FlameType){

		for(int i = 0; i < 20; i++){
			if(m_GodFlameShowerInfo.BottomFire[i].Type == 0){

				m_GodFlameShowerInfo.BottomFire[i].Type = FlameType;
				m_GodFlameShowerInfo.BottomFire[i].AniTime = 0;
				m_GodFlameShowerInfo.BottomFire[i].AttackTime = 0;
				// Gives 4 to 7 attacks when MyRand returns a non-negative value.
				m_GodFlameShowerInfo.BottomFire[i].AttackNum = MyRand() % 4 + 4;
				// The fire takes the row of the flame at FlameIndex.
				m_GodFlameShowerInfo.BottomFire[i].nY = m_GodFlameShowerInfo.Flame[FlameIndex].nY;

				m_GodFlameShowerInfo.BottomFireNum++;
				break;
			}
		}// end of for(int i = 0; i < 20; i++)

	}// end of "Add_GodSkill_FlameShower_Bottom_Fire"

	void Check_GodSkill_FlameShower_Bottom_Fire_Damage (int FireIndex){

		MYRECT FireRt = new MYRECT();
		MYRECT MonRt = null;
		int ImgHeight = 0;
		int i;

		// Only types 2 and 3 have a height; any other type leaves a zero-height box.
		if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 2){
			ImgHeight = 69;
		}else if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 3){
			ImgHeight = 125;
		}

		// Fire box spans x 113 to 133, centred on nY, e.g. type 2 at nY 200 gives top 166 and
		// bottom 235.
		FireRt.left = 113;
		FireRt.right = FireRt.left + 20;
		FireRt.top = m_GodFlameShowerInfo.BottomFire[FireIndex].nY - ImgHeight / 2;
		FireRt.bottom = FireRt.top + ImgHeight;

		// Every overlapping monster is hit on each call, not just the first one found.
		for( i = 0; i < 50; i++){

			// Monsters in state 9 or 8, with no HP left, or with nY of 10 or less are not hit.
			if(m_MapMonsterInfo[i].getState() != 9  && 
				m_MapMonsterInfo[i].getState() != 8  && 
				m_MapMonsterInfo[i].NowHp > 0  && 
				m_MapMonsterInfo[i].nY > 10){


				MonRt = Get_Monster_DamageBox(i);

				if(Check_Collision (FireRt, MonRt) == true){

					// These types show a damage number of 0, lose no HP, and are never moved to
					// state 6 below.
					if(m_MapMonsterInfo[i].Type == 1001  || 
						m_MapMonsterInfo[i].Type == 1101  ||
						m_MapMonsterInfo[i].Type == 1103  ){
						
						Add_MonDamageNum_Info (i, 2, 0);
					}else{
						if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 2){
							// Three percent of MaxHp, truncated, with at least 1, e.g. MaxHp 1000
							// gives 30, and MaxHp 20 gives 0.6, which becomes 1.
							int DecreaseHp = (int)(m_MapMonsterInfo[i].MaxHp * 0.03);
							if(DecreaseHp <= 0)		DecreaseHp = 1;

							Decrease_Monster_Hp (i, DecreaseHp);
							Add_MonDamageNum_Info (i, 2, DecreaseHp);
						}else if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 3){
							// Five percent of MaxHp, truncated, with at least 1, e.g. MaxHp 1000
							// gives 50.
							int DecreaseHp = (int)(m_MapMonsterInfo[i].MaxHp * 0.05);
							if(DecreaseHp <= 0)		DecreaseHp = 1;

							Decrease_Monster_Hp (i, DecreaseHp);
							Add_MonDamageNum_Info (i, 2, DecreaseHp);
						}// end of if(m_GodFlameShowerInfo.BottomFire[FireIndex].Type == 2)
					}// end of if(m_MapMonsterInfo[i].Type == 1001  || ...)

					// monster killed by the fire
					if(m_MapMonsterInfo[i].NowHp <= 0
					&& m_MapMonsterInfo[i].Type != 1101
					&& m_MapMonsterInfo[i].Type != 1103
					&& m_MapMonsterInfo[i].Type != 1001){

						// State 6 with AniTime reset starts the death sequence from its first
						// frame.
						m_MapMonsterInfo[i].setState ( 6);
						m_MapMonsterInfo[i].AniTime = 0;
					}
				}// end of if(Check_Collision (FireRt, MonRt) == true)
			}// end of if(m_MapMonsterInfo[i].getState() != 9  && ...)
		}// end of for(i = 0; i < 50; i++)
	}// end of "Check_GodSkill_FlameShower_Bottom_Fire_Damage"
}
