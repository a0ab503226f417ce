package calsator.pop.innodis.an;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.BASIC_ARMY_INFO;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.BLOCK_INFO;
import calsator.pop.innodis.an.struct.FULL_VERSION_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.INFINITY_PLAY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MAP_OB_INFO;
import calsator.pop.innodis.an.struct.SELL_UPGRADE_ARMY_INFO;
import calsator.pop.innodis.an.struct.SELL_UPGRADE_EFFECT_INFO;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class GameData
{
    private Context mContext = null;

    public String versionName = "1.0.00";

    RankData mRankData;
    boolean resultSaved = false;


                	// 전역변수 정의
    int 	m_nGameState;	// 게임 상태값
    long 	m_nCcurrTick;					// 현재 시간값
    long 	m_nLastUpdate;					// 마지막 출력한 시간값
    long 	m_nRefreshRate;					// 화면 갱신주기
    int 	m_nTimeTerm;					// 화면 갱신 경과 시간
    int 	m_nScrollDis;					// 스크롤 이동 거리값
    int 	m_nIsForeground;					// 전경 작업을 하고 있는지 (Inactive 상태)
    int 	m_nIsTimerRun;

    int 	m_nShowMapTop;				// 화면에 보여지는 맵의 Top 값
    int 	m_nMaxShowMapTop;				// 화면에 보여지는 맵의 MAX값
    int 	m_nEndLinePosition;				// 게임 마지막 라인 위치값

    int 	m_nSelectedMainMenu;
    int 	m_nSelectedGameOverButton;
    int 	m_nIsReTry;
    int 	m_nIsLoading;
    int 	m_nIsTutorial;

    int 	m_nBackGroundNum;

    FULL_VERSION_INFO 					m_FullVersionInfo;
    int 								m_nIsMenuPopUpRun;		// MenuPopUp 창 실행 여부


    MAP_OB_INFO m_MapObInfo[];

    int 	m_nIsInfinityMode;				// 무한모드
    GAME_PLAY_INFO m_GamePlayInfo;    // 현재 플레이 중인 게임 정보

    BLOCK_INFO m_BlockInfo[];

    int 	m_nMapObNum;			// 맵 장애물의 개수
    BASIC_ARMY_INFO 					m_BasicArmyInfo[][][];

    MAP_MONSTER_INFO 					m_MapMonsterInfo[];

    BASIC_MON_INFO 	m_BasicMonster_Type_A_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_B_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_C_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_D_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_E_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_F_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_G_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_H_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_I_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_J_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_K_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_A_S_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_B_S_Info[];
    BASIC_MON_INFO 	m_BasicMonster_Type_C_S_Info[];

    SELL_UPGRADE_EFFECT_INFO m_SellUpgradeEffectInfo[];

    INFINITY_PLAY_INFO 	m_InfinityPlayInfo;
    SELL_UPGRADE_ARMY_INFO 			m_SellUp_ArmyInfo;
    int 	m_nUserSkillType;

    /**
     * mContext and every struct and array must already exist, since they are dereferenced here. If
     * the package lookup fails, versionName stays "1.0.00".
     */
    void Class_Variable_All_Init()
    {
        PackageInfo packInfo = null;
        try {
            packInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(packInfo!=null)
            versionName = packInfo.versionName;

        // 전역변수 초기화
        m_nGameState = 100;
        m_nCcurrTick = 0;
        m_nLastUpdate = 0;
        m_nRefreshRate = 0;
        m_nTimeTerm = 0;
        m_nScrollDis = 0;
        m_nIsForeground = 0;
        m_nIsTimerRun = 0;

        m_nShowMapTop = 0;
        m_nMaxShowMapTop = 1600;
        m_nUserSkillType = 0;
        m_nSelectedMainMenu = 0;

        m_nEndLinePosition = 2330;
        m_nSelectedGameOverButton = 0;
        m_nIsInfinityMode = 0;

        m_nIsReTry = 0;
        m_nIsLoading = 0;
        m_nIsTutorial = 0;

        m_nBackGroundNum = 1;
        m_FullVersionInfo.memset(0);

        m_nIsMenuPopUpRun = 0;
        m_SellUp_ArmyInfo.memset(-1);

        // Popup window slots 0 to 2 are reset.
        for(int i=0; i<3; i++)
        {
            Init_PopUp_Window_Info(i);
        }


        Init_MapOb_Info();
        Init_GamePlay_Info();
        Init_Basic_Army_Info();
        Init_Block_Info();
        Init_MapMonster_Info();
        Init_Army_Bullet_Info();
        Init_Beaten_Effect_Info();
        Init_Shot_Of_Money_AniTime();
        Init_Map_Bomb_Army_Info();
        Init_Mon_Bullet_Info();
        Init_Defend_Effect_Info();
        Init_UserSkill_StarInfo();
        Init_UserSkill_Star_InMap_Moving_Effect();
        Init_StageRun_Info();
        Init_Fire_Info();
        Init_Sell_Upgrade_Effect_Info();
        Init_Heal_Defend_Item_Info();
        Init_GodSkill_Button_Info();
        Init_GodSkill_BlizzardSkill_Info();

        Init_Tier_Available_Info();			// 티어 사용 허용 개수 초기화
        Init_GodSkill_FlameShower_Info();

        Init_Infinity_PlayInfo();

        Init_Column_of_Water_Info_InMap();

        Init_InfinityMode_Info();

        Init_BackUp_Play_Info();
        Init_Tutorial_Info();

        Init_Ui_Bottom_User_Army_Info();

        Init_Stage_monster_Type();
        Init_Main_Menu_Flower_Info();

        Init_GodSkill_Thunder_Info();
        Init_GodSkill_Tornado_Info();
        Init_GodSkill_Sun_Info();

        Init_Priority_Attack_Info();
        Init_Recognition_Range_Info();

        Init_ClickPosition_Info();

        // create & load
        mRankData = new RankData(mContext);

        // setup
        resultSaved = false;
        // This runs after all Init_ calls and after RankData exists, so the stored infinite-mode
        // high score is the value left in place.
        m_InfinityPlayInfo.OldHighScore = mRankData.getHighScoreOfInfiniteMode();

    }


    /**
     * Messages passed here are discarded.
     */
    void OutputDebugString(String Message)
    {
    }



                            // 함수 정의

    // Map몬의 HP감소
    void Decrease_Monster_Hp(int MapMonIndex, int DecreaseHp)
    {
        // 전면에 있을 때만
        if(m_MapMonsterInfo[MapMonIndex].nY >= 100)
        {
            // NowHp is not clamped and may go negative, so callers must test for death themselves.
            m_MapMonsterInfo[MapMonIndex].NowHp = m_MapMonsterInfo[MapMonIndex].NowHp - DecreaseHp;
            m_MapMonsterInfo[MapMonIndex].Safety_Time = 0;
        }
    }


    // 병사의 HP감소
    void Decrease_Army_Hp(int Attack_Army_BlockNum, int Attack_Army_Floor, int DecreaseHp)
    {
        // An army in state 14 or 15 takes no damage.
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].State == 14 || m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].State == 15)
            return;

        // 판매 중일 때 or 업그레이드 중일 때 병사의 Hp감소 없음
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].IsSellUpgrade == 1 || m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].IsSellUpgrade == 2)
            return;


                    // 병사 판매&업그레이드 작업 실행여부 체크
        for(int i=0; i<30; i++)
        {
            if(m_SellUpgradeEffectInfo[i].Type > 0)
            {
                // 자신이 판매&업그레이드 작업이 실행 중이라면 skip
                if(m_SellUpgradeEffectInfo[i].BlockNum == Attack_Army_BlockNum && m_SellUpgradeEffectInfo[i].Floor == Attack_Army_Floor)
                    return;
            }
        }

        // 쉴드 처리
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ShieldEffectTime > 0)
        {
            // 쉴드 시간이 줄어드는 시간 텀 설정
            if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ShieldEffectTime < 10000)
                m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].ShieldEffectTime = 10000;

            Set_Army_Shield_Effect(Attack_Army_BlockNum, Attack_Army_Floor);
            return;
        }

        // 강화상태에서는 쉴드 감소
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].State == 11)
        {
            // In state 11 damage is halved and truncated toward zero, so 7 damage removes 3.
            m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum -= (int)(DecreaseHp * 0.5);
        }
        else
            m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum -= DecreaseHp;


        // HpUpSum absorbs damage first and only the overflow reaches NowHp. With HpUpSum 20 and 50
        // damage, HpUpSum becomes -30, so NowHp drops by 30 and HpUpSum is reset to 0. NowHp is
        // not clamped and can go below zero.
        if(m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum < 0)
        {
            m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].NowHp += m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum;
            m_BlockInfo[Attack_Army_BlockNum].MapArmy[Attack_Army_Floor].HpUpSum = 0;
        }
    }


    /**
     * This is wall-clock time, so it jumps if the device clock is changed.
     */
    long GetSystemTicks() {
        long tick = System.currentTimeMillis();
        return tick;
        // 현재 tick 반환
    }

    	// 맵 장애물 정보 초기화
    void Init_MapOb_Info()
    {
        m_nMapObNum = 0;

        // All 50 obstacle slots get -1, and m_nMapObNum counts only the slots that were loaded.
        for(int i = 0; i<50; ++i)
        {
            m_MapObInfo[i].Map_Left = -1;
            m_MapObInfo[i].Map_Top = -1;
            m_MapObInfo[i].Width = -1;
            m_MapObInfo[i].Height = -1;
            m_MapObInfo[i].ShowDisType = -1;
            m_MapObInfo[i].OB_Num = -1;
        }
    }

    /**
     * This returns true only when reading fails and false on success. Earlier obstacle data is
     * always cleared first, so a failed read can leave a partial set.
     */
    boolean Loading_MapOb_Info(int MapNum)
    {
        Init_MapOb_Info();
        // 해당 맵 번호에 맞는 파일명 만들기
        Resources res = mContext.getResources();
        // MapNum 3 gives "data_info_03". If no such raw resource exists, getIdentifier returns 0
        // and openRawResource throws Resources.NotFoundException, which is not caught here.
        String resName = String.format("data_info_%02d", MapNum);
        int resId = res.getIdentifier(resName, "raw", mContext.getPackageName());
        InputStream is = res.openRawResource(resId);
        DataInputStream dis = new DataInputStream(is);

        try {
            // 첫 번째 값은 읽고 버림
            swap(dis.readInt());

            // Each record is six ints, which is 24 bytes. A trailing partial record is ignored.
            while(dis.available() >= 24)
            {
                m_MapObInfo[m_nMapObNum].Map_Left = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].Map_Top = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].Width = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].Height = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].ShowDisType = swap(dis.readInt());
                m_MapObInfo[m_nMapObNum].OB_Num = swap(dis.readInt());
                m_nMapObNum++;

            }

            dis.close();



        }catch (IOException e) {
            e.printStackTrace();
            return true;
        }

        // The background only switches to MapNum when the whole file was read.
        m_nBackGroundNum = MapNum;

        return false;
    }


    void Init_GamePlay_Info()
    {
        m_GamePlayInfo.Constellation = 1;
        m_GamePlayInfo.StageNum = 1;
        m_GamePlayInfo.StageScore = 0;
        m_GamePlayInfo.Grade = 0;
        m_GamePlayInfo.LevelOfDifficulty = 1;
        m_GamePlayInfo.WaveNum = 0;
        m_GamePlayInfo.TotalWaveNum = 0;
        m_GamePlayInfo.TotalMonNum = 0;
        m_GamePlayInfo.WaveTimeRun = 1;

        // The wave bar starts full.
        m_GamePlayInfo.WaveBar.Total = 35000;
        m_GamePlayInfo.WaveBar.Now = m_GamePlayInfo.WaveBar.Total;

        m_GamePlayInfo.TopSkill_Defend.Now = 0;
        m_GamePlayInfo.TopSkill_Defend.Total = 100;

        m_GamePlayInfo.TopSkill_Heal.Now = 0;
        m_GamePlayInfo.TopSkill_Heal.Total = 100;

        m_GamePlayInfo.TopSkill_Star.Now = 0;
        m_GamePlayInfo.TopSkill_Star.Total = 100;

        m_GamePlayInfo.AddStartTime = 0;
        m_GamePlayInfo.RetentionStar = 0;
        m_GamePlayInfo.MaxUseArmyNum = 2;

        m_GamePlayInfo.BosMonNumInMap = 0;

        m_GamePlayInfo.CommonType = 0;
        m_GamePlayInfo.CommonAniTime = 0;

        for(int i=0; i<3; i++)
            m_GamePlayInfo.IsUserSkillAvailable[i] = 0;
    }


    // 콤마가 붙을 자리에 , 붙임
    String AddComma(long DataNum)
    {
        // Grouping follows the default locale. In an English locale, 1234567 becomes "1,234,567".
        String RowCommaNum = String.format("%,d", DataNum);
        return RowCommaNum;
    }


    /**
     * The dimensions are [Type 4][TypeNum 5][Upgrade 3], matching the loops in
     * Loading_Basic_Army_Info.
     */
    void Init_Basic_Army_Info()
    {
        for(int i = 0; i< 4; i++)
        {
            for(int j=0; j<5; j++)
            {
                for(int k=0; k<3; k++)
                {
                    m_BasicArmyInfo[i][j][k].memset(0);
                }
            }
        }
    }

    // 기본 병사에 대한 정보를 읽어들여온다.
    boolean Loading_Basic_Army_Info()
    {
        int TypeNum, Type, Upgrade;

        // 해당 경로의 txt파일 불러오기
        InputStream is = mContext.getResources().openRawResource(R.raw.basicarmyinfo);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader bufReader = new BufferedReader(isr);

        String strLine = null;
        StringTokenizer tokenLine;

        try{
            // The file order is TypeNum, then Type, then Upgrade, while the array is indexed
            // [Type][TypeNum][Upgrade]. Zero-based line n fills TypeNum = n / 12, Type = (n / 3) %
            // 4 and Upgrade = n % 3, across 60 lines.
            for (TypeNum = 0; TypeNum < 5; TypeNum++)
            {
                for (Type = 0; Type < 4; Type++)
                {
                    for (Upgrade = 0; Upgrade < 3; Upgrade++)
                    {
                        // This sets the code before the line is read. Type 1, TypeNum 2, Upgrade 0
                        // gives 20000 + 3000 + 100 = 23100. If the file ends early, the slot keeps
                        // this code and its zeroed stats.
                        m_BasicArmyInfo[Type][TypeNum][Upgrade].Type = (Type + 1) * 10000 + (TypeNum + 1) * 1000 + (Upgrade + 1) * 100;

                        strLine = bufReader.readLine();

                        if (strLine != null)
                        {
                            // A line starting with "XXX" replaces the slot with null, so every
                            // later access to m_BasicArmyInfo must check for null.
                            if (strLine.indexOf("XXX") == 0)//XXX인지 판별
                            {
                                m_BasicArmyInfo[Type][TypeNum][Upgrade] = null;
                                continue;
                            }
                            tokenLine = new StringTokenizer(strLine,",");

                            // Columns are taken by position. The first two and every float column
                            // are skipped. A missing column throws NoSuchElementException and a
                            // non-integer throws NumberFormatException, and neither is caught by
                            // the IOException handler.
                            tokenLine.nextToken();//string isJelly
                            tokenLine.nextToken();//string Index

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Bye = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Sell = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Upgrade = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].BasicHp = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackPower = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackRange = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackSpeed = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackDelay = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].ProjectileNum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackBound = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].AttackOverlap = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//float AopProIncrease
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].DoubleAttackProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//float DoAttIncrease;
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].EatAttackTime = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//float EatAttIncrease
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].PushMaxNum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].PushRang = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//float PushPeroAop

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_DelaySum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_DelayTime = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_DelayProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//Delay Incrase

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_MoveSpeedDownSum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_MoveSpeedDownTime = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_MoveSpeedDownProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//SlowDown Incrase
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_StunTime = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].Mon_StunProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//Stun Incrase

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].DefenseProb = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//Defent AopProb increase

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].HpUpSum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].HpUpRang = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//HeaCheHeal

                            m_BasicArmyInfo[Type][TypeNum][Upgrade].PowerUpSum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].PowerUpRang = Integer.parseInt(tokenLine.nextToken());
                            tokenLine.nextToken();//HealInPowerUp


                            m_BasicArmyInfo[Type][TypeNum][Upgrade].SpeedUpSum = Integer.parseInt(tokenLine.nextToken());
                            m_BasicArmyInfo[Type][TypeNum][Upgrade].SpeedUpRang = Integer.parseInt(tokenLine.nextToken());
                        }
                    }
                }
            }

            bufReader.close();
        }catch (IOException e) {
            e.printStackTrace();

            // Any IOException ends the process, so this method always returns false when it
            // returns at all.
            System.exit(0);
        }

        return false;
    }


    /**
     * The loop bounds must match each array's allocated length, or a slot is missed or the index
     * runs out of range.
     */
    void Init_Basic_Monster_Info()
    {
        for(int i=0; i<5; ++i)			{ m_BasicMonster_Type_A_Info[i].memset(0); }
        for(int i=0; i<4; ++i)			{ m_BasicMonster_Type_B_Info[i].memset(0); }
        for(int i=0; i<4; ++i)			{ m_BasicMonster_Type_C_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_D_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_E_Info[i].memset(0); }
        for(int i=0; i<1; ++i)			{ m_BasicMonster_Type_F_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_G_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_H_Info[i].memset(0); }
        for(int i=0; i<1; ++i)			{ m_BasicMonster_Type_I_Info[i].memset(0); }
        for(int i=0; i<1; ++i)			{ m_BasicMonster_Type_J_Info[i].memset(0); }
        for(int i=0; i<3; ++i)			{ m_BasicMonster_Type_K_Info[i].memset(0); }

        for(int i=0; i<1; ++i)	{ m_BasicMonster_Type_A_S_Info[i].memset(0); }
        for(int i=0; i<1; ++i)	{ m_BasicMonster_Type_B_S_Info[i].memset(0); }
        for(int i=0; i<1; ++i)	{ m_BasicMonster_Type_C_S_Info[i].memset(0); }
    }


    /**
     * The file must have at least 30 lines, because a null from readLine reaches the
     * StringTokenizer. A blank line yields no tokens and is skipped.
     */
    boolean Loading_Basic_Monster_Info()
    {
        InputStream is = mContext.getResources().openRawResource(R.raw.basicmonsterinfo);
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader bufReader = new BufferedReader(isr);

        String strLine = null;
        try{
            for(int i = 0; i < 30; i++)
            {
                strLine = bufReader.readLine();
                StringTokenizer st = new StringTokenizer(strLine, ",");
                int datanum = 0;
                int count = st.countTokens();
                if (count > 0)
                {
                    // Set_Monster_Type writes the type and number back through these holders. The
                    // values are then used for every remaining column of the line.
                    MyInt MonsterType = new MyInt();
                    MonsterType.val = 0;
                    MyInt MonsterNum = new MyInt();
                    MonsterNum.val = 0;
                    while (st.hasMoreTokens())
                    {
                        datanum++;
                        String token = st.nextToken();

                        if (datanum == 1)
                        {
                            Set_Monster_Type(token, MonsterType, MonsterNum);
                        }

                        else if (2 <= datanum && datanum <= 35)
                            Set_Monster_Info(datanum, token, MonsterType.val, MonsterNum.val);

                    }
                }


            }

            bufReader.close();
        }catch (IOException e) {
            e.printStackTrace();

            System.exit(0);
        }

        return false;
    }


    /**
     * An empty token gives 0. Anything else goes to Integer.parseInt, which throws on spaces or
     * non-digits.
     */
    int MyAtoi(String token)
    {
        int ReturnNum = 0;

        int len = token.length();

        if(len > 0)
            ReturnNum = Integer.parseInt(token);

        return ReturnNum;
    }

}
