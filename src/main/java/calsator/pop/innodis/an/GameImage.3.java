/*
 * Holds every image group the game draws, one struct per screen, unit or effect, plus a grid of
 * map object bitmaps and a few animation counters, and resets all of them through
 * Class_Variable_All_Init. That method first creates the element objects inside the fixed-size
 * arrays, then sets each Bitmap reference to null and each timer, count or step to zero, leaving
 * every slot empty. The arrays themselves and every single struct field must already exist before
 * it runs, because it only writes into them. The only outside state it touches is the shared
 * GameData instance, read for random star positions.
 */
package calsator.pop.innodis.an;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.ARMY_TABLE_IMAGE;
import calsator.pop.innodis.an.struct.ATEA_TOWER_IMAGE;
import calsator.pop.innodis.an.struct.ATTACK_RANGE_IMAGE;
import calsator.pop.innodis.an.struct.BOMB_ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.CONSTELLATION_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.ENDLINE_IMAGE;
import calsator.pop.innodis.an.struct.EVENT_POPUP_GIVEITEM_IMAGE;
import calsator.pop.innodis.an.struct.EXPLANATION_TEXT_IMAGE;
import calsator.pop.innodis.an.struct.FULL_VERSION_INFO_IMAGE;
import calsator.pop.innodis.an.struct.GAME_OVER_IMAGE;
import calsator.pop.innodis.an.struct.GAME_PLAY_MESSAGE_IMAGE;
import calsator.pop.innodis.an.struct.GOD_SPELL_UI_IMAGE;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.HELP_IMAGE;
import calsator.pop.innodis.an.struct.HP_ATTACK_INFO_IMAGE;
import calsator.pop.innodis.an.struct.INFINITY_INFO_IMAGE;
import calsator.pop.innodis.an.struct.ITEMSHOP_POPUP_IMAGE;
import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.ITEM_CATD_IMAGE;
import calsator.pop.innodis.an.struct.LOADING_IMAGE;
import calsator.pop.innodis.an.struct.MAIN_MENU_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOSS_TETIS_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_LAST_BOS_TITAN_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_MIDDLE_BOSS_KAISER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MON_DAMAGE_NUM_IMAGE;
import calsator.pop.innodis.an.struct.MON_START_LOCATION_IMAGE;
import calsator.pop.innodis.an.struct.POP_UP_WINDOW_IMAGE;
import calsator.pop.innodis.an.struct.RANK_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_1_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_2_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_3_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_4_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_5_IMAGE;
import calsator.pop.innodis.an.struct.SHOW_GAME_ENDING_IMAGE;
import calsator.pop.innodis.an.struct.SKIP_BUTTON_IMAGE;
import calsator.pop.innodis.an.struct.STAGE_RESULT_IMAGE;
import calsator.pop.innodis.an.struct.STAGE_SELECT_IMAGE;
import calsator.pop.innodis.an.struct.TUTORIAL_IMAGE;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;
import calsator.pop.innodis.an.struct.UI_USER_SKILL_IMAGE;
import calsator.pop.innodis.an.struct.UI_WAVE_INFO_IMAGE;

public class GameImage
{
	/**
	 * Shared game data fetched once when a GameImage is constructed; within this class it is read
	 * only for MyRand when scenario 3 star positions are picked.
	 */
	GameData m_pDGData=GameData.getInstance(mContext);
	/**
	 * Canvas used as a drawing target; the init method resets it to null, so it must be assigned
	 * again before anything draws through it.
	 */
	Canvas              m_pBackBuffer ;
	
	/**
	 * Single-slot holder for a Bitmap, so each cell of the map object grid is an object whose
	 * bitmap can be swapped or cleared without rebuilding the grid.
	 */
	class IMG
	{
		public Bitmap m_lp = null;
	}
	/**
	 * Indexed [0..3][0..26] by the init loops; every cell must hold an IMG before its m_lp is read
	 * or written.
	 */
	IMG m_pbmpMapOB[][];
	
	UI_USER_SKILL_IMAGE	m_pUserSkill;			//사용자 스킬
	UI_WAVE_INFO_IMAGE	m_pWave;				//웨이브
	UI_TIER_IMAGE		m_pTier;				//Tier 정보
	GOD_SPELL_UI_IMAGE	m_pGodSpell;			//Spell 사용
	/**
	 * The init method allocates all 4 x 5 x 3 = 60 entries and indexes them [0..3][0..4][0..2], so
	 * the outer array must have at least 4 rows on entry.
	 */
	ARMY_IMAGE			m_pArmy[][][];//병사정보 [][][0~2] 업그레이드
	COMMON_IMAGE		m_pCommonImage;			//공통 이미지, 이펙트
	/**
	 * Element counts the init method relies on, type by type: A 5, B and C 4, D, E, G, H, K and
	 * G_M 3, and F, I, J and the three _S arrays 1. Each array must be at least that long.
	 */
	MONSTER_IMAGE		m_Monster_Type_A[];		//몬스터 타입별
	MONSTER_IMAGE		m_Monster_Type_B[];
	MONSTER_IMAGE		m_Monster_Type_C[];
	MONSTER_IMAGE		m_Monster_Type_D[];
	MONSTER_IMAGE		m_Monster_Type_E[];
	MONSTER_IMAGE		m_Monster_Type_F[];
	MONSTER_IMAGE		m_Monster_Type_G[];
	MONSTER_IMAGE		m_Monster_Type_H[];
	MONSTER_IMAGE		m_Monster_Type_I[];
	MONSTER_IMAGE		m_Monster_Type_J[];
	MONSTER_IMAGE		m_Monster_Type_K[];
	MONSTER_IMAGE		m_Monster_Type_A_S[];
	MONSTER_IMAGE		m_Monster_Type_B_S[];
	MONSTER_IMAGE		m_Monster_Type_C_S[];
	MONSTER_IMAGE		m_Monster_Type_G_M[];
	MONSTER_WEAPON_EFFECT	m_MonsterWeaponEffect;//몬스터 무기 이펙트
   
	MONSTER_COMMON_IMAGE		m_MonsterCommon;
	/**
	 * Four entries, each with its own MapBombArmyNum count that init sets to 0.
	 */
	BOMB_ARMY_IMAGE    m_pBombArmyImage[];//자폭병 이미지
	MAIN_MENU_IMAGE				m_pMainMenu;			//메인 메뉴
	GAME_PLAY_MESSAGE_IMAGE		m_pPlayMsg;				//게임 플레이 메시지
	ENDLINE_IMAGE				m_pEndline;				//게임 종료라인
	GAME_OVER_IMAGE				m_pGameOver;			//게임 오버
	EXPLANATION_TEXT_IMAGE		m_pExpText;				//게임 설명
	ATEA_TOWER_IMAGE			m_pAteaTower;			//아테아 타워 이미지 저장

	STAGE_RESULT_IMAGE			m_pStageResult;			//스테이지 결과
	STAGE_SELECT_IMAGE			m_pStageSelect;			//스테이지 선택
	/**
	 * Three popup windows, each with four buttons and two animation timer slots per button.
	 */
	POP_UP_WINDOW_IMAGE			m_pPopUpWindow[];		//팝업 창
	SKIP_BUTTON_IMAGE			m_pSkipButton;			//스킵 버튼
	HP_ATTACK_INFO_IMAGE		m_pHpAttackInfoImage;	//HP, 공격력 정보
  	CONSTELLATION_SELECT_IMAGE	m_pConstellationImage;	//별자리, 스테이지 선택
  	ITEM_CATD_IMAGE				m_pItemCardImage;		//아이템 카드
  	MON_DAMAGE_NUM_IMAGE		m_pMonDamageNumImage;	//몬스터 데미지 이미지
  	ARMY_TABLE_IMAGE			m_pArmyTableImage;		//병사 도감
  	MONSTER_MIDDLE_BOSS_KAISER_IMAGE m_pKaiserImage;	//중간 보스 카이저 이미지
  	MONSTER_LAST_BOSS_TETIS_IMAGE m_pTetisImage;		//테티스 보스
  	MONSTER_LAST_BOS_TITAN_IMAGE m_pTitanImage;			//타이탄 보스
  	SHOW_GAME_ENDING_IMAGE      m_pEndingImage;			//마지막 엔딩
  	MON_START_LOCATION_IMAGE	m_pMonStartMsg;			//몬스터 시작 위치 표시
	TUTORIAL_IMAGE				m_pTutorialImage;		//튜토리얼 (도움말) 이미지
	ITEMSHOP_SELECT_IMAGE		m_pItemShopImage;		//아이템 상점
	
	INFINITY_INFO_IMAGE			m_pInfinityInfoImage;	//무한대전 메시지
	GUARDIAN_IMAGE				m_pGuardianImage;		//가디언 이미지
	LOADING_IMAGE				m_LoadingImage;			//로딩 이미지
	FULL_VERSION_INFO_IMAGE		m_FullVersionInfoImage;	//풀버전 안내
		
	// UI 쪽
	ITEMSHOP_POPUP_IMAGE		mItemShopPopUpImage;		//아이템 상점 구매 확인
	EVENT_POPUP_GIVEITEM_IMAGE		mEventPopUpGiveItemImage;		//이벤트 연동 유저 아이템 지급 팝업
	HELP_IMAGE					mHelpImage;				//도움말 & 정보
	RANK_IMAGE					mRankImage;				//랭킹
	SCENARIO_1_IMAGE			mScenario1;				//시나리오 1
	SCENARIO_2_IMAGE			mScenario2;				//시나리오 2
	SCENARIO_3_IMAGE			mScenario3;				//시나리오 3
	SCENARIO_4_IMAGE			mScenario4;				//시나리오 4
	SCENARIO_5_IMAGE			mScenario5;				//시나리오 5
	ATTACK_RANGE_IMAGE			mAttackRange;			//공격 범위

	/**
	 * Both counters here are reset to 0 by the init method.
	 */
	int m_nAniNum				;
	int m_nShowSumTick			;
	/**
	 * Set to 1 by the init method, unlike the two zeroed counters above it.
	 */
	int m_nIsScreenOn			;
	
	/**
	 * Brings every image holder back to an empty state in two phases: first it fills the
	 * fixed-size arrays with new element objects, then it nulls every Bitmap reference and zeroes
	 * every timer, count and step. The struct arrays and all single struct fields must be non-null
	 * on entry, otherwise the first write into them throws a NullPointerException. Each call drops
	 * every Bitmap reference held here, so a bitmap referenced nowhere else becomes unreachable.
	 */
	void Class_Variable_All_Init()
	{
		int i,j,k;
		// Allocation phase. Each loop bound must match the array length and the matching reset
		// loop further down: a larger bound throws ArrayIndexOutOfBoundsException, and a smaller
		// one leaves null elements that the reset loops then dereference.
		for (i=0;i<5;i++) m_Monster_Type_A[i]=new MONSTER_IMAGE();
		for (i=0;i<4;i++) m_Monster_Type_B[i]=new MONSTER_IMAGE();
		for (i=0;i<4;i++) m_Monster_Type_C[i]=new MONSTER_IMAGE();
		for (i=0;i<3;i++) m_Monster_Type_D[i]=new MONSTER_IMAGE();
		for (i=0;i<3;i++) m_Monster_Type_E[i]=new MONSTER_IMAGE();
		for (i=0;i<1;i++) m_Monster_Type_F[i]=new MONSTER_IMAGE();
		for (i=0;i<3;i++) m_Monster_Type_G[i]=new MONSTER_IMAGE();
		for (i=0;i<3;i++) m_Monster_Type_H[i]=new MONSTER_IMAGE();
		for (i=0;i<1;i++) m_Monster_Type_I[i]=new MONSTER_IMAGE();
		for (i=0;i<1;i++) m_Monster_Type_J[i]=new MONSTER_IMAGE();
		for (i=0;i<3;i++) m_Monster_Type_K[i]=new MONSTER_IMAGE();
		for (i=0;i<1;i++) m_Monster_Type_A_S[i]=new MONSTER_IMAGE();
		for (i=0;i<1;i++) m_Monster_Type_B_S[i]=new MONSTER_IMAGE();
		for (i=0;i<1;i++) m_Monster_Type_C_S[i]=new MONSTER_IMAGE();
		for (i=0;i<3;i++) m_Monster_Type_G_M[i]=new MONSTER_IMAGE();
		for (i=0;i<4;i++) m_pBombArmyImage[i]=new BOMB_ARMY_IMAGE();
		for (i=0;i<3;i++) m_pPopUpWindow[i]=new POP_UP_WINDOW_IMAGE();
        // Creates the 4 x 27 IMG cells, each starting with a null bitmap.
        for (i=0;i < 4;i++)
          for (j=0;j < 27;j++) m_pbmpMapOB[i][j]=new IMG();

		// Each of the first four rows gets a 5 x 3 block of empty slots.
		for(i=0;i<4;i++)
			m_pArmy[i]=new ARMY_IMAGE[5][3];

		// Gives every [i][j] slot its own length-3 array, one per index of the last dimension.
		for(i=0;i<4;i++)
			for(j=0;j<5;j++)
				m_pArmy[i][j]=new ARMY_IMAGE[3]; 

		// Fills all 60 ARMY_IMAGE objects so the reset loop below can write their fields without a
		// null check.
		for(i=0;i<4;i++)
			for(j=0;j<5;j++)
				for(k=0;k<3;k++)
					m_pArmy[i][j][k]=new ARMY_IMAGE(); 
		// Reset phase starts here: from this point every write goes into objects that already
		// exist, either created above or assigned before the call.
		m_nAniNum				=0;
		m_nShowSumTick			=0;
		m_nIsScreenOn			=1;
		m_pBackBuffer=null;
        // Clears the bitmap in each map cell; the IMG cells themselves stay allocated.
        for (i=0;i < 4;i++)
          for (j=0;j < 27;j++) m_pbmpMapOB[i][j].m_lp=null;
		// Every user skill image reference is cleared; the struct object itself is kept.
		m_pUserSkill.Base=null;
		m_pUserSkill.Recovery=null;
		m_pUserSkill.Recovery_Ripple=null;
		m_pUserSkill.Shield=null;
		m_pUserSkill.Shield_Ripple=null;
		m_pUserSkill.Star=null;
		m_pUserSkill.Star_Ripple=null;
		m_pUserSkill.Icon=null;
		m_pUserSkill.Big_Star=null;
		m_pUserSkill.Small_Star=null;
		m_pUserSkill.Star_Move_Effect=null;
		m_pUserSkill.Start_Touch_Effect=null;
		m_pUserSkill.ItemCountBox=null;
		m_pUserSkill.ItemCountNum=null;
		m_pUserSkill.ItemCountNumOff=null;
		m_pUserSkill.ItemGaugeToggleButton=null;	
		// Clears the five wave info images.
		m_pWave.Mon_Icon=null;
		m_pWave.Mon_Num=null;
		m_pWave.Stage_Text=null;
		m_pWave.Stage_Num=null;
		m_pWave.Stage_Roma=null;
		// Spell images sit one level deeper, in a sub-object per spell, and those sub-objects and
		// their arrays must exist too. Most animation arrays here have two slots;
		// Thunder.Lightning has three.
		m_pGodSpell.Button=null;
		m_pGodSpell.Blizzard.Smog=null;
		for(i=0;i<2;i++) m_pGodSpell.Blizzard.Snow[i]=null;
		for(i=0;i<2;i++) m_pGodSpell.Blizzard.IceBlade[i]=null;
		for(i=0;i<2;i++) m_pGodSpell.Blizzard.IceBladeFragment[i]=null;
		for(i=0;i<2;i++) m_pGodSpell.Blizzard.IceBlock[i]=null;
		for(i=0;i<2;i++) m_pGodSpell.Blizzard.IceFlower[i]=null;
		m_pGodSpell.FlameShower.Ashes=null;
		m_pGodSpell.FlameShower.FlameMove=null;
		m_pGodSpell.FlameShower.BottomFireEndSmoke=null;
		for(i=0;i<2;i++) m_pGodSpell.FlameShower.Explosion_Effect[i]=null;
		for(i=0;i<2;i++) m_pGodSpell.FlameShower.BottomFire[i]=null;
		for(i=0;i<2;i++) m_pGodSpell.FlameShower.BottomFireEnd[i]=null;
		m_pGodSpell.Thunder.CloudElectric=null;
		m_pGodSpell.Thunder.LightCreate=null;
		m_pGodSpell.Thunder.LightReady=null;
		m_pGodSpell.Thunder.LightEnd=null;
		for(i=0;i<2;i++) m_pGodSpell.Thunder.CloudCreate[i]=null;
		for(i=0;i<2;i++) m_pGodSpell.Thunder.CloudBlink[i]=null;
		for(i=0;i<2;i++) m_pGodSpell.Thunder.ElectricShock[i]=null;
		for(i=0;i<2;i++) m_pGodSpell.Thunder.Skeleton[i]=null;
		for(i=0;i<3;i++) m_pGodSpell.Thunder.Lightning[i]=null;    		
		m_pGodSpell.Tornado.TornadoCreate=null;
		m_pGodSpell.Tornado.TornadoMove=null;
		m_pGodSpell.Tornado.TornadoDeath=null;
		m_pGodSpell.Tornado.TornadoDust=null;
		m_pGodSpell.Sun.Sun=null;
		m_pGodSpell.Sun.SunAround=null;
		// Army has 4 slots and ArmyGhost and ArmyThumbnail are 4 x 5, the same shape as the first
		// two dimensions of m_pArmy.
		m_pTier.Bg=null;
		m_pTier.Std_Bg=null;
		m_pTier.Buy_font=null;
		for(i=0;i<4;i++)
		{
			m_pTier.Army[i]=null;
			for(j=0;j<5;j++)
			{
				m_pTier.ArmyGhost[i][j]=null;
				m_pTier.ArmyThumbnail[i][j]=null;
			}
		}
		m_pTier.ShotOfMoney=null;
		m_pTier.GuardianHpButton=null;
		// Three symbol slots for the guardian HP button.
		for(i=0;i<3;i++) m_pTier.GuardianHpButtonSimbolAry[i]=null;
		m_pTier.GuardianLevelButton=null;
		m_pTier.GuardianLevelNumber=null;
		m_pTier.GuardianLevelUpText=null;
		m_pTier.GuardianLowHpWarning=null;
		m_pTier.GuardianHPAttackInfoBg=null;
		m_pTier.GuardianLevelMax=null;
		// Zeroes both floor unit counts and clears every animation of all 60 army entries; this
		// relies on the allocation loops above having filled every slot.
		for(i=0;i<4;i++)
		{
			for(j=0;j<5;j++)
			{
				for(k=0;k<3;k++)
				{
					m_pArmy[i][j][k].Floor1_ArmyNum=0;
					m_pArmy[i][j][k].Floor2_ArmyNum=0;
					m_pArmy[i][j][k].Attack_Floor1=null;
					m_pArmy[i][j][k].Attack_Floor2=null;
					m_pArmy[i][j][k].Attack_Floor1_Weapon=null;
					m_pArmy[i][j][k].Attack_Floor2_Weapon=null;
					m_pArmy[i][j][k].Attack_Floor1_Weapon_Effect=null;
					m_pArmy[i][j][k].StandBy=null;
					m_pArmy[i][j][k].Death=null;
					m_pArmy[i][j][k].Beaten=null;
				}
			}
		}
		// Shield_Effect, Army_Sell_Effect and Army_Upgrade_Effect are cleared at indexes 0 to 2
		// and Army_Sell_Simbol at 0 and 1, so those arrays must be at least that long.
		m_pCommonImage.Tree1=null;
		m_pCommonImage.Tree2=null;
		m_pCommonImage.Tree3=null;
		m_pCommonImage.Tree4=null;
		m_pCommonImage.Small_Army_Create_Effect=null;
		m_pCommonImage.Small_Army_Gravestone=null;
		m_pCommonImage.Army_MoveDownEnd_Effect=null;
		m_pCommonImage.Tower_Buffer_Icon=null;  
		m_pCommonImage.Heal_Effect=null;		
		m_pCommonImage.Shield_Effect[0]=null;		
		m_pCommonImage.Shield_Effect[1]=null;
		m_pCommonImage.Shield_Effect[2]=null;
		m_pCommonImage.Sel_Up_Button=null;
		m_pCommonImage.Army_Sell_Effect[0]=null;
		m_pCommonImage.Army_Sell_Effect[1]=null;
		m_pCommonImage.Army_Sell_Effect[2]=null;
		m_pCommonImage.Army_Upgrade_Effect[0]=null;
		m_pCommonImage.Army_Upgrade_Effect[1]=null;
		m_pCommonImage.Army_Upgrade_Effect[2]=null;
		m_pCommonImage.Army_Sell_Simbol[0]=null;
		m_pCommonImage.Army_Sell_Simbol[1]=null;
		m_pCommonImage.Stun_Effect=null;
		m_pCommonImage.Priority_Attack=null;			
		// Each main menu element pairs an Image with its own AniTime, and both are reset so no
		// element keeps an old animation time.
		m_pMainMenu.BackGround=null;
		m_pMainMenu.Infinity.Image=null;
		m_pMainMenu.Infinity.AniTime=0;
		m_pMainMenu.Help.Image=null;
		m_pMainMenu.Help.AniTime=0;
		m_pMainMenu.Option.Image=null;
		m_pMainMenu.Option.AniTime=0;
		m_pMainMenu.Play.Image=null;
		m_pMainMenu.Play.AniTime=0;
		m_pMainMenu.StarSign.Image=null;
		m_pMainMenu.StarSign.AniTime=0;
		m_pMainMenu.Ranking.Image=null;
		m_pMainMenu.Ranking.AniTime=0;
		m_pMainMenu.Infinity_Explain.Image=null;
		m_pMainMenu.Infinity_Explain.AniTime=0;		
		m_pMainMenu.VerInfo.Image=null;
		m_pMainMenu.VerInfo.AniTime=0;
		m_pMainMenu.NewMessage.Image=null;
		m_pMainMenu.NewMessage.AniTime=0;
		m_pMainMenu.WhatsNewBox.Image=null;
		m_pMainMenu.WhatsNewBox.AniTime=0;		
		m_pMainMenu.ConnectFailBox.Image=null;
		m_pMainMenu.ConnectFailBox.AniTime=0;		

		m_pMainMenu.ItemShop.Image=null;
		m_pMainMenu.ItemShop.AniTime=0;		
		m_pMainMenu.NewMessageOpen.Image=null;
		m_pMainMenu.NewMessageOpen.AniTime=0;		
		// Five firefly slots, then four slots each for meteors and flowers in one shared loop.
		for (i=0;i<5;i++)
		{ 
			m_pMainMenu.Firefly[i].Image=null;
			m_pMainMenu.Firefly[i].AniTime=0;
        }
		for(i=0;i<4;i++)
		{
			m_pMainMenu.Meteor[i].Image=null;
			m_pMainMenu.Meteor[i].AniTime=0;
			m_pMainMenu.Flower[i].Image=null;
			m_pMainMenu.Flower[i].AniTime=0;  
		}
		// Along with its timer, the play message resets its Type field to 0.
		m_pPlayMsg.Msg_Move=null;
		m_pPlayMsg.Msg=null;
		m_pPlayMsg.Warning=null;
		m_pPlayMsg.Boss_Appear=null;
		m_pPlayMsg.AniTime=0;
		m_pPlayMsg.Type=0;
		m_pEndline.Text=null;
		m_pEndline.Arrow=null;
		m_pEndline.Bottom=null;
		m_pEndline.AniTime=0;
		m_pGameOver.Bg=null;
		m_pGameOver.Button=null;
		m_pGameOver.Ballon=null;
		m_pGameOver.Click=null;
		m_pGameOver.Message=null;
		m_pExpText.God_Or_Drum=null;
		m_pExpText.Ani_Image=null;
		m_pExpText.Text=null;
		m_pExpText.Text_Box=null;
		m_pExpText.Button=null;
		m_pExpText.Cursor=null;
		m_pExpText.TouchText=null;
		m_pExpText.AniTime=0;
		m_pAteaTower.Tower=null;
		m_pAteaTower.Crystal_Full=null;
		m_pAteaTower.Crystal_Empty=null;
		m_pAteaTower.Crystal_Ruin=null;
		m_pAteaTower.Tower_Dust=null;
		m_pAteaTower.Tower_Beaten_Effect=null;
		m_pAteaTower.Attack=null;
		// Skeleton and ElectricShock each have two slots.
		m_MonsterCommon.Fire_Death=null;
		m_MonsterCommon.Boss_Lifegauge_Bg=null;
		m_MonsterCommon.Boss_Lifegauge_Life=null;
		m_MonsterCommon.TornadoCreate=null;
		m_MonsterCommon.TornadoMove=null;
		m_MonsterCommon.TornadoDeath=null;
		for (i=0;i<2;i++)
		{
			m_MonsterCommon.Skeleton[i]=null;	
			m_MonsterCommon.ElectricShock[i]=null;
        }
		m_pStageResult.PopUpBg=null;
		m_pStageResult.Button=null;
		m_pStageResult.Grade=null;
		m_pStageResult.Number=null;
		m_pStageResult.Roma=null;
		// Every monster weapon impact image is cleared; this group has no timer or count to reset.
		m_MonsterWeaponEffect.TreeFire=null;
		m_MonsterWeaponEffect.FireBombImpact=null;  
		m_MonsterWeaponEffect.FireBombImpactNormal=null;
		m_MonsterWeaponEffect.BlackBombImpact=null;
		m_MonsterWeaponEffect.PumpkinBombImpact=null;
		m_MonsterWeaponEffect.RushImpact=null;
		m_MonsterWeaponEffect.Middle_Fire=null;
		m_MonsterWeaponEffect.GreenBombImpact=null;
		m_MonsterWeaponEffect.SnowBombImpact=null;
		m_MonsterWeaponEffect.Ice_Awl=null;
		m_MonsterWeaponEffect.Missile_Impact=null;
		m_MonsterWeaponEffect.Bead_Impact=null;
		m_MonsterWeaponEffect.WitchBomb_Impact=null;
		m_MonsterWeaponEffect.Laser_Gather=null;
		m_MonsterWeaponEffect.Laser_End=null;
		// Fifteen single stage select images are cleared before the splinter array.
		m_pStageSelect.Constellation=null;
		m_pStageSelect.BackGround=null;
		m_pStageSelect.Rank=null;
		m_pStageSelect.Not_Stage=null;
		m_pStageSelect.Run_Stage=null;
		m_pStageSelect.First_RetentionStar_bg=null;
		m_pStageSelect.StageInfo_Num=null;
		m_pStageSelect.Button=null;
		m_pStageSelect.StartButtonAni=null;
		m_pStageSelect.TapButton=null;
		m_pStageSelect.Arrow=null;
		m_pStageSelect.Star=null;
		m_pStageSelect.Line=null;
		m_pStageSelect.Eye=null;
		m_pStageSelect.Faces=null;
		// Nine splinter slots, followed by the start button's own animation timer.
		for (i=0;i<9;i++) m_pStageSelect.Splinter[i]=null;
		m_pStageSelect.StartButtonAniTime=0;
		// The skip button's delay restarts at 0 together with its image.
		m_pSkipButton.SkipButton=null;
		m_pSkipButton.RunDelayTime=0;
		m_pHpAttackInfoImage.BackGround=null;
		m_pHpAttackInfoImage.Number=null;
		m_pConstellationImage.BackGround=null;
		m_pConstellationImage.Line=null;
		m_pConstellationImage.NoRunStage=null;
		m_pConstellationImage.RunStage=null;
		m_pConstellationImage.BossStage=null;
		m_pConstellationImage.BackButton=null;
		m_pConstellationImage.StageNum=null;
		m_pConstellationImage.StageNumStar=null;
		// Seven constellation symbol slots.
		for (i=0;i<7;i++) m_pConstellationImage.ConstellationSimbol[i]=null;
		// Item shop images are single references grouped per item as logo, title, list and
		// tutorial, plus tab, pack and scroll images.
		m_pItemShopImage.Item_HP_Logo=null;
		m_pItemShopImage.Item_HP_Title=null;
		m_pItemShopImage.Item_HP_List=null; 
		m_pItemShopImage.Item_Shield_Logo=null; 
		m_pItemShopImage.Item_Shield_Title=null;  
		m_pItemShopImage.Item_SP_List=null;
		m_pItemShopImage.Item_RedScorpion_Logo=null;  
		m_pItemShopImage.Item_RedScorpion_Title=null;
		m_pItemShopImage.Item_RedScorpion_List=null; 
		m_pItemShopImage.Item_AppleHunter_Logo=null;
		m_pItemShopImage.Item_AppleHunter_Title=null;
		m_pItemShopImage.Item_AppleHunter_List=null;  
		m_pItemShopImage.Item_BlackTurtle_Logo=null;
		m_pItemShopImage.Item_BlackTurtle_Title=null;  
		m_pItemShopImage.Item_BlackTurtle_List=null;
		m_pItemShopImage.Item_Stoney_Logo=null;  
		m_pItemShopImage.Item_Stoney_Title=null;  
		m_pItemShopImage.Item_Stoney_List=null;
		m_pItemShopImage.Item_Spade_Logo=null;
		m_pItemShopImage.Item_Spade_Title=null;  
		m_pItemShopImage.Item_Spade_List=null;
		m_pItemShopImage.Item_Descript_Tab1=null;
		m_pItemShopImage.Item_Descript_Tab2=null;
		m_pItemShopImage.Item_List_Tab1=null; 
		m_pItemShopImage.Item_List_Tab2=null;
		m_pItemShopImage.Item_Pack1_Logo=null;  
		m_pItemShopImage.Item_Pack1_Title=null;
		m_pItemShopImage.Item_List_Win=null;  
		m_pItemShopImage.Item_List_Num=null;  
		m_pItemShopImage.Item_Pack2_Logo=null;  
		m_pItemShopImage.Item_Pack2_Title=null; 
		m_pItemShopImage.Item_HP_Tutorial=null;
		m_pItemShopImage.Item_Shield_Tutorial=null;  
		m_pItemShopImage.Item_HP_Shield_Tutorial=null;
		m_pItemShopImage.Item_RedScorpion_Tutorial=null;
		m_pItemShopImage.Item_AppleHunter_Tutorial=null;
		m_pItemShopImage.Item_BlackTurtle_Tutorial=null;
		m_pItemShopImage.Item_Stoney_Tutorial=null;  
		m_pItemShopImage.Item_Spade_Tutorial=null;  
		m_pItemShopImage.Item_Pack1_Tutorial=null;  
		m_pItemShopImage.Item_Pack2_Tutorial=null;  
		m_pItemShopImage.Scroll_Line=null;
		m_pItemShopImage.Scroll_Button=null;
		m_pItemCardImage.Heal_Defend_Item=null;
		m_pItemCardImage.Army_Card=null; 
		m_pItemCardImage.Heal_Defend_Item_Click_Effect=null; 
		m_pItemCardImage.Army_Card_Get_Effect=null;
		m_pItemCardImage.Army_Card_Click=null;  
		m_pItemCardImage.Army_Card_Move=null; 
		m_pItemCardImage.Army_Card_Click_Effect=null; 
		m_pMonDamageNumImage.Special_Small_Damage=null;
		m_pMonDamageNumImage.Special_Big_Damage=null;
		m_pMonDamageNumImage.Normal_Small_Damage=null;
		m_pMonDamageNumImage.Normal_Big_Damage=null;
		m_pArmyTableImage.Table_Left=null;
		m_pArmyTableImage.Table_Right=null;
		m_pArmyTableImage.Table_Right_ver_1=null;
		m_pArmyTableImage.Table_Top=null;
		m_pArmyTableImage.Table_Bottom=null;	
		m_pArmyTableImage.Table_Cell=null;
		m_pArmyTableImage.Table_Scorpion_Cell=null;
		m_pArmyTableImage.Table_Hunter_Cell=null;
		m_pArmyTableImage.Table_Turtle_Cell=null;			
		m_pArmyTableImage.Arrow_Start=null;
		m_pArmyTableImage.Arrow_End=null;
		m_pArmyTableImage.Button=null;			
		m_pArmyTableImage.Army_Info_Left=null;
		m_pArmyTableImage.Army_Info_Right=null;
		m_pArmyTableImage.Army_Info_Top=null;
		m_pArmyTableImage.Army_Info_Bottom=null;			
		m_pArmyTableImage.Army_Info_Type=null;
		m_pArmyTableImage.Army_Info_Ability=null;
		m_pArmyTableImage.Army_Info_Num=null;			
		m_pArmyTableImage.BlueArrow=null;
		// Kaiser's LiquidDrop array has three slots.
		m_pKaiserImage.Attack_Chip=null;
		m_pKaiserImage.Death_Effect=null; 
		m_pKaiserImage.FrogChange_Effect=null;   
		m_pKaiserImage.Frog_Jump=null;
		m_pKaiserImage.Frog_StandBy=null;     
		for(i=0;i<3;i++) m_pKaiserImage.LiquidDrop[i]=null;
		m_pKaiserImage.LiquidDropAttack=null;
		m_pTetisImage.Ripple_Effect=null;
		m_pTetisImage.Weapon_Del=null;
		m_pTetisImage.Column_Of_Water=null;
		m_pTetisImage.Column_Of_Water_Bottom=null;
		m_pTetisImage.Column_Of_Water_Top=null;
		m_pTetisImage.Column_Of_Water_Attack=null;
		m_pTetisImage.Army_Beaten_Effect=null;
		m_pTitanImage.Attack_Normal=null; 
		m_pTitanImage.Attack_Wave=null;
		m_pTitanImage.Attack_Wave_Effect=null;
		m_pTitanImage.Beaten_Effect=null;
		m_pTitanImage.Whirlpool_Befor=null; 
		m_pTitanImage.Whirlpool_Now=null; 
		m_pTitanImage.Whirlpool_After=null; 
		m_pTitanImage.Whirlpool_Bottom_Effect=null;
		m_pTitanImage.Army_Beaten_Effect=null;
		// The ending resets ShowTime to 0 and clears its six animated objects.
		m_pEndingImage.BasicObject=null;
		m_pEndingImage.Text=null;
		m_pEndingImage.ShowTime=0;
		for(i=0;i<6;i++) m_pEndingImage.AniObject[i]=null; 
		m_pMonStartMsg.Mon_Start_Msg=null;
		m_pMonStartMsg.AniTime=0;
		m_pTutorialImage.Text=null;
		m_pTutorialImage.Message_Box=null;
		m_pTutorialImage.Continue_Button=null;
		m_pTutorialImage.Continue_Button2=null;
		m_pTutorialImage.Bottom_Army_UI=null;
		m_pTutorialImage.Arrow=null;
		m_pTutorialImage.Screen_Msg=null;
		m_pTutorialImage.Screen_Msg2=null;
		// LevelUpMsg has two slots.
		m_pInfinityInfoImage.LevelUpMsg[0]=null;
		m_pInfinityInfoImage.LevelUpMsg[1]=null;
		m_pInfinityInfoImage.LevelText=null;
		m_pInfinityInfoImage.LevelNumber=null;
		m_pInfinityInfoImage.ScoreText=null;
		m_pInfinityInfoImage.ScoreNumber=null;
		m_pInfinityInfoImage.ComboText=null;
		m_pInfinityInfoImage.ComboNumber=null;
		// MsgAniTime starts at -1, while every other timer in this method starts at 0, so a check
		// against 0 does not match it right after init.
		m_pInfinityInfoImage.MsgAniTime=-1;
		m_pGuardianImage.Create_Effect=null; 
		m_pGuardianImage.Attack=null; 
		m_pGuardianImage.Attack_Weapon=null;
		m_pGuardianImage.Attack_StandBy=null;
		m_pGuardianImage.Attack_2=null; 
		m_pGuardianImage.Attack_2_After1=null;
		m_pGuardianImage.Attack_2_After2=null;
		m_pGuardianImage.Attack_2_After_Effect=null;
		m_pGuardianImage.Move=null;
		m_pGuardianImage.Back_Move=null;
		m_pGuardianImage.Beaten=null;
		m_pGuardianImage.StandBy=null;
		m_pGuardianImage.Death=null;
		m_pGuardianImage.Death_Effect=null;
		// The loading screen also resets its Type field to 0.
		m_LoadingImage.Background=null;
		m_LoadingImage.Bar=null;
		m_LoadingImage.Msg=null; 
		m_LoadingImage.Type=0;
		m_FullVersionInfoImage.Background=null;
		m_FullVersionInfoImage.Button=null;
		m_FullVersionInfoImage.Button2=null;	    
		//	도움말 & 정보.
		for(i=0;i<3;i++)
		{
			// Help has three tabs: one background each and five pages per tab, so 3 + 15
			// references are cleared.
			mHelpImage.mBgAry[i]=null;
			for(j=0;j<5;j++)
			{
				mHelpImage.mHelpAry[i][j]=null;
			}
		}
		mHelpImage.mBtnClose=null;
		mHelpImage.mBtnPrev=null;
		mHelpImage.mBtnNext=null;
		mHelpImage.mBtnAbout=null;
		mHelpImage.mPagemark=null;
		mHelpImage.mAniTimeBtnClose=0;
		mHelpImage.mAniTimeBtnPrev=0;
		mHelpImage.mAniTimeBtnNext=0;                     
		mHelpImage.mAniTimeBtnAbout=0;          
		// mTabNo starts at 2, the highest index of the three-entry tab arrays, while each tab's
		// page number in mPageNoAry restarts at 0.
		mHelpImage.mTabNo=2;
		for(i=0;i<3;i++)
			mHelpImage.mPageNoAry[i]=0;
		//	랭킹
		mRankImage.mBgAry[0]=null;
		// Ranking has two backgrounds and five buttons, each button with its own animation timer
		// reset to 0.
		mRankImage.mBgAry[1]=null;
		mRankImage.mBtnClose=null;
		mRankImage.mBtnDown=null;
		mRankImage.mBtnUp=null;
		mRankImage.mBtnFacebook=null;
		mRankImage.mBtnScoreloop=null;
		mRankImage.mAniTimeBtnClose=0;
		mRankImage.mAniTimeBtnDown=0;
		mRankImage.mAniTimeBtnUp=0;
		mRankImage.mAniTimeBtnFacebook=0;
		mRankImage.mAniTimeBtnScoreloop=0;
		mRankImage.mHighscore=null;
		mRankImage.mNum=null;
		mRankImage.mStage=null;
		mRankImage.mTotalnum=null;

		// Every scenario restarts at Step 0 and AniTime 0. Scenario 1 also zeroes x, y, dx and dy.
		// The Text arrays differ in length, 4, 4, 7, 8 and 6 for scenarios 1 to 5, so each loop
		// bound is separate.
		mScenario1.Step=0;
		mScenario1.AniTime=0;
		mScenario1.x=0;
		mScenario1.y=0;
		mScenario1.dx=0;
		mScenario1.dy=0;
		mScenario1.Bg=null;
		mScenario1.Drum=null;
		mScenario1.Drum2=null;
		mScenario1.LittleStar=null;
		for(i=0;i<4;i++)
			mScenario1.Text[i]=null;
		mScenario2.Step=0;
		mScenario2.AniTime=0;
		mScenario2.Bg=null;
		mScenario2.BigEyeBase=null;
		mScenario2.BigEye=null;
		mScenario2.ShootingStar=null;
		for(i=0;i<4;i++)
			mScenario2.Text[i]=null;
		mScenario3.Step=0;
		mScenario3.AniTime=0;
		mScenario3.Bg=null;
		mScenario3.Campfire=null;
		mScenario3.Star=null;
		mScenario3.GuardianCampfire=null;
		// Three guardian run slots and three star x positions share one loop.
		for(i=0;i<3;i++)
		{
			mScenario3.GuardianRun[i]=null;
			// A new position is drawn on every init call, so the stars move each time. Java's %
			// keeps the sign of the left operand, so the noted 40 to 439 range holds only when
			// MyRand returns a non-negative value; for example 1234 % 400 = 34, and 34 + 40 = 74.
			mScenario3.StarX[i]=m_pDGData.MyRand()%400+40;		//	40	~	439
		}
		for(i=0;i<7;i++)
			mScenario3.Text[i]=null;
		mScenario4.Step=0;
		mScenario4.AniTime=0;
		mScenario4.BgDrums=null;
		mScenario4.Bg=null;
		mScenario4.Drum=null;
		mScenario4.Drum2=null;
		for(i=0;i<8;i++)
			mScenario4.Text[i]=null;
		// Scenario 5 also zeroes its drum timer and its drum counter.
		mScenario5.Step=0;
		mScenario5.AniTime=0;
		mScenario5.DrumTime=0;
		mScenario5.DrumCnt=0;
		mScenario5.Bg=null;
		mScenario5.Drum=null;
		mScenario5.Drum2=null;
		mScenario5.BigEyeBase=null;
		mScenario5.BigEye=null;
		mScenario5.Boss=null;
		for(i=0;i<6;i++)
			mScenario5.Text[i]=null;
		// 팝업 창
		int Index;
		// Each of the three windows has a background, title, text and four buttons, and each
		// button has two timer slots, so 3 x 4 x 2 = 24 timers are zeroed.
		for(Index=0;Index<3;Index++)
		{
			m_pPopUpWindow[Index].mBg=null;
			for(i=0;i<4;i++)
			{
				m_pPopUpWindow[Index].mBtnAry[i]=null;
				for(j=0;j<2;j++)
					m_pPopUpWindow[Index].mAniTimeBtnAry[i][j]=0;
			}
			m_pPopUpWindow[Index].mTitle=null;
			m_pPopUpWindow[Index].mText=null;
		}
		// HpGauge, Army_Beaten_Effect and Mon_Beaten_Effect are cleared only at index 0; any
		// further slots keep their values.
		for(i=0;i<1;i++)
		{
			m_pCommonImage.HpGauge[i].Gauge_hpbg=null;
			m_pCommonImage.HpGauge[i].Gauge_hp=null;
		}
		for(i=0;i<1;i++)
			m_pCommonImage.Army_Beaten_Effect[i] = null;		
		for(i=0;i<1;i++)
			m_pCommonImage.Mon_Beaten_Effect[i] = null;	
		
		// Monster reset. Each loop bound repeats the allocation count at the top, so resizing an
		// array means changing both places. MonsterNum goes to 0 and all seven animation
		// references are cleared.
		for(i=0;i<5;i++)
		{
			m_Monster_Type_A[i].MonsterNum=0;
			m_Monster_Type_A[i].Attack=null;
			m_Monster_Type_A[i].Attack_Weapon=null;
			m_Monster_Type_A[i].StandBy=null;
			m_Monster_Type_A[i].Death=null;
			m_Monster_Type_A[i].Beaten=null;
			m_Monster_Type_A[i].Moving=null;
			m_Monster_Type_A[i].Change=null;
		}
		for(i=0;i<4;i++)
		{
			m_Monster_Type_B[i].MonsterNum=0;
			m_Monster_Type_B[i].Attack=null;
			m_Monster_Type_B[i].Attack_Weapon=null;
			m_Monster_Type_B[i].StandBy=null;
			m_Monster_Type_B[i].Death=null;
			m_Monster_Type_B[i].Beaten=null;
			m_Monster_Type_B[i].Moving=null;
			m_Monster_Type_B[i].Change=null;
		}
		
		for(i=0;i<4;i++)
		{
			m_Monster_Type_C[i].MonsterNum=0;
			m_Monster_Type_C[i].Attack=null;
			m_Monster_Type_C[i].Attack_Weapon=null;
			m_Monster_Type_C[i].StandBy=null;
			m_Monster_Type_C[i].Death=null;
			m_Monster_Type_C[i].Beaten=null;
			m_Monster_Type_C[i].Moving=null;
			m_Monster_Type_C[i].Change=null;
		}
		
		for(i=0;i<3;i++)
		{
			m_Monster_Type_D[i].MonsterNum=0;
			m_Monster_Type_D[i].Attack=null;
			m_Monster_Type_D[i].Attack_Weapon=null;
			m_Monster_Type_D[i].StandBy=null;
			m_Monster_Type_D[i].Death=null;
			m_Monster_Type_D[i].Beaten=null;
			m_Monster_Type_D[i].Moving=null;
			m_Monster_Type_D[i].Change=null;
		}
		
		for(i=0;i<3;i++)
		{
			m_Monster_Type_E[i].MonsterNum=0;
			m_Monster_Type_E[i].Attack=null;
			m_Monster_Type_E[i].Attack_Weapon=null;
			m_Monster_Type_E[i].StandBy=null;
			m_Monster_Type_E[i].Death=null;
			m_Monster_Type_E[i].Beaten=null;
			m_Monster_Type_E[i].Moving=null;
			m_Monster_Type_E[i].Change=null;
		}
		for(i=0;i<1;i++)
		{
			m_Monster_Type_F[i].MonsterNum=0;
			m_Monster_Type_F[i].Attack=null;
			m_Monster_Type_F[i].Attack_Weapon=null;
			m_Monster_Type_F[i].StandBy=null;
			m_Monster_Type_F[i].Death=null;
			m_Monster_Type_F[i].Beaten=null;
			m_Monster_Type_F[i].Moving=null;
			m_Monster_Type_F[i].Change=null;
		}
		
		for(i=0;i<3;i++)
		{
			m_Monster_Type_G[i].MonsterNum=0;
			m_Monster_Type_G[i].Attack=null;
			m_Monster_Type_G[i].Attack_Weapon=null;
			m_Monster_Type_G[i].StandBy=null;
			m_Monster_Type_G[i].Death=null;
			m_Monster_Type_G[i].Beaten=null;
			m_Monster_Type_G[i].Moving=null;
			m_Monster_Type_G[i].Change=null;
		}
		
		// G_M is reset between G and H; the order has no effect because each array is reset on its
		// own.
		for(i=0;i<3;i++)
		{
			m_Monster_Type_G_M[i].MonsterNum=0;
			m_Monster_Type_G_M[i].Attack=null;
			m_Monster_Type_G_M[i].Attack_Weapon=null;
			m_Monster_Type_G_M[i].StandBy=null;
			m_Monster_Type_G_M[i].Death=null;
			m_Monster_Type_G_M[i].Beaten=null;
			m_Monster_Type_G_M[i].Moving=null;
			m_Monster_Type_G_M[i].Change=null;
		}
		
		for(i=0;i<3;i++)
		{
			m_Monster_Type_H[i].MonsterNum=0;
			m_Monster_Type_H[i].Attack=null;
			m_Monster_Type_H[i].Attack_Weapon=null;
			m_Monster_Type_H[i].StandBy=null;
			m_Monster_Type_H[i].Death=null;
			m_Monster_Type_H[i].Beaten=null;
			m_Monster_Type_H[i].Moving=null;
			m_Monster_Type_H[i].Change=null;
		}
		for(i=0;i<1;i++)
		{
			m_Monster_Type_I[i].MonsterNum=0;
			m_Monster_Type_I[i].Attack=null;
			m_Monster_Type_I[i].Attack_Weapon=null;
			m_Monster_Type_I[i].StandBy=null;
			m_Monster_Type_I[i].Death=null;
			m_Monster_Type_I[i].Beaten=null;
			m_Monster_Type_I[i].Moving=null;
			m_Monster_Type_I[i].Change=null;
		}
	    
		for(i=0;i<1;i++)
		{
			m_Monster_Type_J[i].MonsterNum=0;
			m_Monster_Type_J[i].Attack=null;
			m_Monster_Type_J[i].Attack_Weapon=null;
			m_Monster_Type_J[i].StandBy=null;
			m_Monster_Type_J[i].Death=null;
			m_Monster_Type_J[i].Beaten=null;
			m_Monster_Type_J[i].Moving=null;
			m_Monster_Type_J[i].Change=null;
		}
		
		for(i=0;i<3;i++)
		{
			m_Monster_Type_K[i].MonsterNum=0;
			m_Monster_Type_K[i].Attack=null;
			m_Monster_Type_K[i].Attack_Weapon=null;
			m_Monster_Type_K[i].StandBy=null;
			m_Monster_Type_K[i].Death=null;
			m_Monster_Type_K[i].Beaten=null;
			m_Monster_Type_K[i].Moving=null;
			m_Monster_Type_K[i].Change=null;
		}
		// Each bomb army entry zeroes MapBombArmyNum and clears its six images.
		for(i=0;i<4;i++)
		{
			m_pBombArmyImage[i].MapBombArmyNum=0;
			m_pBombArmyImage[i].StandBy=null;
			m_pBombArmyImage[i].Wick=null;
			m_pBombArmyImage[i].TimeNum=null;
			m_pBombArmyImage[i].Explosion=null;
			m_pBombArmyImage[i].Explosion_Effect=null;
			m_pBombArmyImage[i].Explosion_Move=null;
		}
		// The three _S arrays have a single entry each, matching their allocation loops.
		for(i=0;i<1;i++)
		{
			m_Monster_Type_A_S[i].MonsterNum=0;
			m_Monster_Type_A_S[i].Attack=null;
			m_Monster_Type_A_S[i].Attack_Weapon=null;
			m_Monster_Type_A_S[i].StandBy=null;
			m_Monster_Type_A_S[i].Death=null;
			m_Monster_Type_A_S[i].Beaten=null;
			m_Monster_Type_A_S[i].Moving=null;
			m_Monster_Type_A_S[i].Change=null;
		}  
		
		for(i=0;i<1;i++)
		{
			m_Monster_Type_B_S[i].MonsterNum=0;
			m_Monster_Type_B_S[i].Attack=null;
			m_Monster_Type_B_S[i].Attack_Weapon=null;
			m_Monster_Type_B_S[i].StandBy=null;
			m_Monster_Type_B_S[i].Death=null;
			m_Monster_Type_B_S[i].Beaten=null;
			m_Monster_Type_B_S[i].Moving=null;
			m_Monster_Type_B_S[i].Change=null;
		}
		for(i=0;i<1;i++)
		{
			m_Monster_Type_C_S[i].MonsterNum=0;
			m_Monster_Type_C_S[i].Attack=null;
			m_Monster_Type_C_S[i].Attack_Weapon=null;
			m_Monster_Type_C_S[i].StandBy=null;
			m_Monster_Type_C_S[i].Death=null;
			m_Monster_Type_C_S[i].Beaten=null;
			m_Monster_Type_C_S[i].Moving=null;
			m_Monster_Type_C_S[i].Change=null;
		}
    
		// Both attack range images are cleared.
		mAttackRange.mArrow=null;
		mAttackRange.mText=null;

		// The purchase popup holds single button references, including one combined YESNO image.
		mItemShopPopUpImage.mBg = null;
		mItemShopPopUpImage.mTitle=null;
		mItemShopPopUpImage.mBtnClose=null;	     
		mItemShopPopUpImage.mMSG=null;
		mItemShopPopUpImage.mBtnYESNO=null;
		mItemShopPopUpImage.mBtnConfrim=null;

		// The event popup keeps a pressed and a normal image for each button as separate fields,
		// and all of them are cleared.
		mEventPopUpGiveItemImage.mBg = null;
		mEventPopUpGiveItemImage.mTitle=null;
		mEventPopUpGiveItemImage.mMSG=null;	     
		mEventPopUpGiveItemImage.mMSG1=null;	     
		mEventPopUpGiveItemImage.mMSG2=null;	     
		mEventPopUpGiveItemImage.mBtnComment_Press=null;
		mEventPopUpGiveItemImage.mBtnComment_Normal=null;
		mEventPopUpGiveItemImage.mBtnCancel_Press=null;
		mEventPopUpGiveItemImage.mBtnCancel_Normal=null;
	}
}
