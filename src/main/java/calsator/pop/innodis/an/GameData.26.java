package calsator.pop.innodis.an;

import android.content.Context;
import android.content.SharedPreferences;

import calsator.pop.innodis.an.struct.BEATEN_EFFECT_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MON_BULLET_INFO;
import calsator.pop.innodis.an.struct.MON_DAMAGE_NUM_INFO;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SCREEN_ATTACK_INFO;
import calsator.pop.innodis.an.struct.UI_BOTTOM_USER_ARMY_INFO;

public class GameData {
	
	private Context mContext = null;
	
	BLOCK_INFO[] m_BlockInfo;
	MAP_MONSTER_INFO[] m_MapMonsterInfo;
	BEATEN_EFFECT_INFO[] m_Beaten_EffectInfo;
	MON_BULLET_INFO[] m_MonBulletInfo;
	MON_DAMAGE_NUM_INFO[] m_MonDamageNumInfo;
	GUARDIAN_INFO[] mGuardianInfoAry;
	
	GAME_PLAY_INFO m_GamePlayInfo;
	
	UI_BOTTOM_USER_ARMY_INFO m_UIbottomUserArmyInfo;

	SCREEN_ATTACK_INFO m_ScreenAttackInfo;
	
	ITEMSHOP_SELECT_INFO m_ItemShopSelectInfo;
	
	void Reset_Game_All_Info()
	{
		Init_GamePlay_Info();
		Init_StageRun_Info();
		
		Init_GodSkill_Button_Info();

		Init_Tier_Available_Info();
		Init_Ui_Bottom_User_Army_Info();
		
		// 보너스 아이템 증정 관련...
    	SharedPreferences pref = mContext.getSharedPreferences("EventPopUpGiveItem",Context.MODE_PRIVATE);
    	SharedPreferences.Editor prefEdit = pref.edit();
    	prefEdit.putBoolean("GiveItem", false);
    	prefEdit.putBoolean("GiveItem1", false);
    	prefEdit.putBoolean("GiveItem2", false);
    	prefEdit.putBoolean("GiveItem3", false);
    	prefEdit.putBoolean("GiveItem4", false);
    	prefEdit.putBoolean("GiveItem5", false);
    	prefEdit.putBoolean("GiveItem5", false);
    	
    	prefEdit.putBoolean("ShowGuardWin", false);
    	prefEdit.putBoolean("ShowGuardWin1", false);
    	prefEdit.putBoolean("ShowGuardWin2", false);
    	
    	// Base count is 6. Each bought item overwrites it rather than adding, so the last bought
    	// in the order Scorpion, Hunter, Turtle wins: Scorpion alone gives 7, Turtle gives 9
    	// whatever else was bought.
    	m_ItemShopSelectInfo.ItemShop_ItemCount = 6;
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Scorpion == false)
    	{
    		m_ItemShopSelectInfo.bUseItem_Scorpion = false;
    		prefEdit.putBoolean("UseScorpion", false);
    	}
    	else
    	{
    		m_ItemShopSelectInfo.ItemShop_ItemCount = 7;
    	}
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Hunter == false)
    	{
    		m_ItemShopSelectInfo.bUseItem_Hunter = false;
    		prefEdit.putBoolean("UseCannoneer", false);
    	}
    	else
    	{
    		m_ItemShopSelectInfo.ItemShop_ItemCount = 8;
    	}
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Turtle == false)
    	{
    		m_ItemShopSelectInfo.bUseItem_Turtle = false;
    		prefEdit.putBoolean("UseTurtle", false);
    	}
    	else
    	{
    		m_ItemShopSelectInfo.ItemShop_ItemCount = 9;
    	}
    	
    	// commit() writes synchronously, so the cleared flags are stored before the guardian and
    	// army checks below run.
    	prefEdit.commit();
    	
    	// Resets every guardian first. Bought guardians are then set up again and marked as owned.
    	Init_Guardian_Info(-1);
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Spade == true)
    	{
    		Init_Guardian_Info(1);
    		
    		mGuardianInfoAry[1].IsGet = 1;
    	}
    	
    	if(m_ItemShopSelectInfo.bBuyItem_Stoney == true)
    	{
    		Init_Guardian_Info(2);
    		
    		mGuardianInfoAry[2].IsGet = 1;
    	}
    	
    	Check_Red_Scorpion_Army_Use();
    	Check_Apple_Cannoneer();
    	Check_Black_Turtle_Army_Use();
	}
	
	// 처음 시작 시 보유 별 값
	int Set_First_RetentionStar(int Constellation,int StageNum,int Grade)
	{
		int RetentionStar = 200;
		
		if(Grade > 0)
		{
			RetentionStar = 200 + ((Constellation-1)*100) + (5-Grade)*25;
		}
		else if(m_GamePlayInfo.Grade == 0)
		{
			RetentionStar = 200 + ((Constellation-1)*100);
		}
		
		// From constellation 3, each stage above 12 adds 25 and each stage below subtracts 25.
		// Example: constellation 3, stage 14, grade 1 gives 500+50 = 550.
		if(Constellation >= 3)
		{
			RetentionStar = RetentionStar + (StageNum-12)*25;
		}
		
		return RetentionStar;
	}
	
	void Init_MonDamageNum_Info()
	{
		for(int i=0;i<100;i++)
		{
			m_MonDamageNumInfo[i].Type = 0;
			m_MonDamageNumInfo[i].AniTime = 0;
			m_MonDamageNumInfo[i].nX = 0;
			m_MonDamageNumInfo[i].nY = 0;
			m_MonDamageNumInfo[i].len = 0;
			
			for(int nj=0;nj<16;nj++)
			{
				m_MonDamageNumInfo[i].Dameage[nj] = 0;
			}
		}
	}
	
	/**
	 * Takes the first free slot of the 100, where Type 0 means free. If all are taken the number
	 * is dropped. Type must be nonzero, or the slot still reads as free.
	 */
	void Add_MonDamageNum_Info(int MapMonIndex,int Type,int MonDecreaseHp)
	{
		String damage = "";
		
		for(int i=0;i<100;i++)
		{
			if(m_MonDamageNumInfo[i].Type == 0)
			{
				m_MonDamageNumInfo[i].Type = Type;
				m_MonDamageNumInfo[i].AniTime = 0;
				
				// Negative damage is shown as 0.
				if(MonDecreaseHp >= 0)
				{
					damage = String.format("%d",MonDecreaseHp);
				}
				else
				{
					damage = String.format("%d",0);
				}
				
				// Digits are stored as chars and padded with 0. An int string is at most 11 chars,
				// so 16 always fits.
				for(int j=0;j<16;j++)
				{
					if(j < damage.length())
					{
						m_MonDamageNumInfo[i].Dameage[j] = damage.charAt(j);
					}
					else
					{
						m_MonDamageNumInfo[i].Dameage[j] = 0;
					}
				}
				
				m_MonDamageNumInfo[i].len = damage.length();
			
				// Each monster type has its own offset so the number appears over its body.
				// MyRand()%30 scatters repeated hits.
				if(m_MapMonsterInfo[MapMonIndex].Type == 10401 || m_MapMonsterInfo[MapMonIndex].Type == 10402)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 90 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 60 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 10403)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 130 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 160 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 1001)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 160 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 150 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 1101)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 190 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 30 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 1103)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 250 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 100 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 502 || m_MapMonsterInfo[MapMonIndex].Type == 503)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 110 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 30 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 104)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 70 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 40 - MyRand()%30;
				}
				else if(m_MapMonsterInfo[MapMonIndex].Type == 105)
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 100 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 30 - MyRand()%30;
				}
				else
				{
					m_MonDamageNumInfo[i].nX = m_MapMonsterInfo[MapMonIndex].nX + 50 + MyRand()%30;
					m_MonDamageNumInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 20 - MyRand()%30;
				}
				
				return;
			}
		}
	}
	
	void Init_Ui_Bottom_User_Army_Info()
	{
		for(int i=0;i<6;i++)
		{
			m_UIbottomUserArmyInfo.UseArmyInfo[i].Tier = 0;
			m_UIbottomUserArmyInfo.UseArmyInfo[i].ArmyNum = 0;
		}
		
		m_UIbottomUserArmyInfo.SelectedArmy = 0;
		m_UIbottomUserArmyInfo.AniTime = 0;
		m_UIbottomUserArmyInfo.ShowTime = 0;
		m_UIbottomUserArmyInfo.TouchIndex = 0;
		
		m_UIbottomUserArmyInfo.Table_Army_Tier = 0;
		m_UIbottomUserArmyInfo.Table_Army_ArmyNum = 0;
		
		m_UIbottomUserArmyInfo.Table_Arrow_Time = 0;
		m_UIbottomUserArmyInfo.Table_TouchIndex = 0;
		
		m_UIbottomUserArmyInfo.Table_Button_ShowTime = 0;
		m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
		
		// These later assignments win over the zeroing above, so the final state is no selection
		// (-1), no touch (-1) and table tier and army 1.
		m_UIbottomUserArmyInfo.SelectedArmy = -1;
		m_UIbottomUserArmyInfo.TouchIndex = -1;
		
		m_UIbottomUserArmyInfo.Table_Army_Tier = 1;
		m_UIbottomUserArmyInfo.Table_Army_ArmyNum = 1;
		m_UIbottomUserArmyInfo.Table_TouchIndex = -1;
		m_UIbottomUserArmyInfo.Table_ArmyInfo_AniTime = 0;
		
		m_UIbottomUserArmyInfo.nSelectGuardian = 0;
		m_UIbottomUserArmyInfo.bGuardWinShow = false;
		m_UIbottomUserArmyInfo.bGuardWinShow1 = false;
		m_UIbottomUserArmyInfo.bGuardWinShow2 = false;
		
		m_UIbottomUserArmyInfo.bGuardWinUse = false;
		m_UIbottomUserArmyInfo.bGuardWinUse1 = false;
		m_UIbottomUserArmyInfo.bGuardWinUse2 = false;
		
		m_UIbottomUserArmyInfo.bGuardWinCheck = false;
		m_UIbottomUserArmyInfo.bGuardWinCheck1 = false;
		m_UIbottomUserArmyInfo.bGuardWinCheck2 = false;
		
		m_UIbottomUserArmyInfo.bGuardWinClose = false;
		
	}
	
	boolean Check_RushMonster_Army_Collision(int MapMonIndex)
	{
		boolean bCollision = false;
		
		// Blocks are 70 pixels tall. Example: nY 1435 gives block 20.
		int MonBlock = m_MapMonsterInfo[MapMonIndex].nY/70;
		MYRECT Mon_DamageBox = Get_Monster_DamageBox(MapMonIndex);
		MYRECT Army_DamageBox = Get_Army_DamageBox(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum,m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor);
		
		// Counts as a hit only while Attack_IsDamage is 0, so one rush damages its target once.
		if(Check_Collision(Mon_DamageBox,Army_DamageBox) && m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0)
		{
			bCollision = true;
		}
		else
		{
			// Once the monster has moved past the block it attacked, the target is cleared and it
			// resumes with state 1 from block 20 on, otherwise state 2.
			if(MonBlock > m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum)
			{
				m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
				m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum = 0;
				m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor = 0;
				
				if(MonBlock >= 20)
				{
					m_MapMonsterInfo[MapMonIndex].setState(1);
				}
				else
				{
					m_MapMonsterInfo[MapMonIndex].setState(2);
				}
			}
		}
		
		return bCollision;
	}
	
	
	
	void Set_Rush_Impact_Effect(int MapMonIndex,double ratio)
	{
		// Bounds on floor (0-2) and block (0-33) guard the m_BlockInfo index below.
		if(m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor >= 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor < 3)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 0 && m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum < 34)
			{
				for(int i=0;i<100;i++)
				{
					// A slot is free when both nX and nY are 0. If none is free the effect and the
					// HP display are skipped.
					if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
					{
						m_Beaten_EffectInfo[i].nX = (int) (m_MapMonsterInfo[MapMonIndex].nX+7*(1-ratio));
						m_Beaten_EffectInfo[i].nY = (int) (m_MapMonsterInfo[MapMonIndex].nY);
						// Encodes the ratio in the type. Example: ratio 0.3 gives 70030 and shifts
						// nX by 7*0.7, truncated.
						m_Beaten_EffectInfo[i].Type = (int)(70000 + ratio*100);
						m_Beaten_EffectInfo[i].AniTime = 0;
						
						m_BlockInfo[m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum].MapArmy[m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor].HpShowTime = 10;
			
						return;
					}
				}
			}
		}
	}
	
	
	// 발사각에서 목표 블록까지 닿는 초기 속도로 탄의 Fx, Fy 를 구한다.
	void Get_Mon_5_1_Bullet_Fx_Fy(int Index,int MapMonIndex,int AttackRange)
	{
		int Mon_nY = m_MonBulletInfo[Index].Start_Y;
		int Big_Diff_V = 0;
		
		double radian = 1.04718;
		
		// The target is the centre of a 70-pixel block (block*70+35), one block further for
		// guardian targets or blocks 18 and up. Example: block 5, Start_Y 100 gives 5*70+35-100 =
		// 285.
		if(m_MonBulletInfo[Index].IsGuardianTaget == 0)
		{
			if(m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum >= 18)
			{
				Big_Diff_V = (m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum+1) * 70 + 35 - Mon_nY;
			}
			else
			{
				Big_Diff_V = (m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) * 70 + 35 - Mon_nY;
			}
		}
		else
		{
			Big_Diff_V = (m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum+1) * 70 + 35 - Mon_nY;
		}
		
		int Small_Diff_V = 0;
		
		// Keeps a minimum of 30 pixels, so a target at or behind the start still gets a short lob.
		if(Big_Diff_V <= 30)
		{
			Big_Diff_V = 30;
		}
		
		int H = 0;
		double V0 = 0;
		
		// Start_X-113 measures from the same x origin of 113 that Add_ScreenAttack_Info uses for
		// floors.
		if(Small_Diff_V > m_MonBulletInfo[Index].Start_X-113)
		{
			H = (Small_Diff_V - m_MonBulletInfo[Index].Start_X-113);
			V0 = MySqrt( 0.98*Big_Diff_V*Big_Diff_V / ( MyCos(radian)*MyCos(radian)*(-2*0.98*H) + MySin(2*radian)*(0.98*Big_Diff_V)  ) );
		}
		else
		{
			H = (m_MonBulletInfo[Index].Start_X-113 - Small_Diff_V);
			V0 = MySqrt( 0.98*Big_Diff_V*Big_Diff_V / ( MyCos(radian)*MyCos(radian)*(2*0.98*H) + MySin(2*radian)*(0.98*Big_Diff_V)  ) );
		}
		
		m_MonBulletInfo[Index].Fx = V0 * MyCos(radian);
		m_MonBulletInfo[Index].Fy = V0 * MySin(radian);
	}
	
	/**
	 * Turns the global stage number into the number within its constellation by subtracting the
	 * stages of earlier constellations (0, 5, 12, 22, 34, 47, 62). Example: constellation 4, stage
	 * 25 gives 3. Any other constellation gives 1.
	 */
	int Get_GamePlay_StageNum()
	{
		int StageNum = 1;
		
		if(m_GamePlayInfo.Constellation == 1)
		{
			StageNum = m_GamePlayInfo.StageNum;
		}
		else if(m_GamePlayInfo.Constellation == 2)
		{
			StageNum = m_GamePlayInfo.StageNum - 5;
		}
		else if(m_GamePlayInfo.Constellation == 3)
		{
			StageNum = m_GamePlayInfo.StageNum - 12;
		}
		else if(m_GamePlayInfo.Constellation == 4)
		{
			StageNum = m_GamePlayInfo.StageNum - 22;
		}
		else if(m_GamePlayInfo.Constellation == 5)
		{
			StageNum = m_GamePlayInfo.StageNum - 34;
		}
		else if(m_GamePlayInfo.Constellation == 6)
		{
			StageNum = m_GamePlayInfo.StageNum - 47;
		}
		else if(m_GamePlayInfo.Constellation == 7)
		{
			StageNum = m_GamePlayInfo.StageNum - 62;
		}
		
		return StageNum;
	}
	
	void Init_Screen_Attack_Info()
	{
		for(int i=0;i<11;i++)
		{
			for(int j=0;j<4;j++)
			{
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].AttackNum = 0;
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].AniTime = 0;
				
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].nX = 0;
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].nY = 0;
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].ratio = 0;
				m_ScreenAttackInfo.ScreenBlockInfo[i][j].IsClean = 0;
			}
		}
	}
	
	boolean Add_ScreenAttack_Info(int MapMonIndex)
	{
		boolean bAdd = true;
		
		int MonBlock = m_MapMonsterInfo[MapMonIndex].nY/70;
		// Floors are 70 pixels wide from x = 113. Integer division truncates toward zero, so nX
		// from 44 to 112 also gives floor 0. Example: nX 253 gives floor 2.
		int MonFloor = (m_MapMonsterInfo[MapMonIndex].nX - 113)/70;
		
		// Each cell of the 11x4 grid holds one attack. An occupied or out-of-grid cell returns
		// false, and AttackBlockNum counts the occupied cells.
		if(MonBlock >= 0 && MonBlock < 11 && MonFloor >= 0 && MonFloor < 4
				&& m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].AttackNum == 0)
		{
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].AttackNum = 1;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].nX = m_MapMonsterInfo[MapMonIndex].nX-12+7;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].nY = m_MapMonsterInfo[MapMonIndex].nY +14- 40;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].AniTime = 0;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].IsClean = 0;
			m_ScreenAttackInfo.ScreenBlockInfo[MonBlock][MonFloor].ratio = 0.3;
			
			m_ScreenAttackInfo.AttackBlockNum++;
		}
		else
		{
			bAdd = false;
		}
		
		return bAdd;
	}
	
	void Add_Claw_Attack_Chip_Effect(int MapMonIndex)
	{
		for(int i=0;i<100;i++)
		{
			if(m_Beaten_EffectInfo[i].nX == 0 && m_Beaten_EffectInfo[i].nY == 0)
			{
				// nX is fixed at 50, never 0, so the slot reads as taken.
				m_Beaten_EffectInfo[i].nX = 50;
				m_Beaten_EffectInfo[i].nY = m_MapMonsterInfo[MapMonIndex].nY - 116;
				m_Beaten_EffectInfo[i].Type = 80000;
				m_Beaten_EffectInfo[i].AniTime = 0;
				
				return;
			}
		}
	}
	
	boolean Check_Multi_Monster_DamageBox(int MapMonIndex,MYRECT Army_DamageBox)
	{
		boolean bCollision = false;
		
		MYRECT[] Mon_DamageBox = new MYRECT[10];
		
		for(int i=0;i<10;i++)
		{
			Mon_DamageBox[i] = new MYRECT();
			Mon_DamageBox[i].left = 0;
			Mon_DamageBox[i].right = 0;
			Mon_DamageBox[i].top = 0;
			Mon_DamageBox[i].bottom = 0;
		}

		MyInt Total_Check_DamageBox_Num = new MyInt();
		
		// Only type 1001 has several damage boxes. Any other type returns false. The helper fills
		// up to 10 boxes and sets how many to check.
		if(m_MapMonsterInfo[MapMonIndex].Type == 1001)
		{
			Get_Monster_J_1_Multi_DamageBox(MapMonIndex,Mon_DamageBox,Total_Check_DamageBox_Num);
			
			for(int i=0;i<Total_Check_DamageBox_Num.val;i++)
			{
				if(Check_Collision(Mon_DamageBox[i],Army_DamageBox) == true)
				{
					bCollision =	true;	
					break;
				}
			}
		}
		
		return bCollision;
	}
}
