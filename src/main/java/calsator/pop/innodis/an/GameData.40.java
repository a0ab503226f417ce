package calsator.pop.innodis.an;

import android.content.Context;
import android.graphics.Point;
import calsator.pop.innodis.an.struct.ARMY_BULLET_INFO;
import calsator.pop.innodis.an.struct.CLICK_POSITION_INFO;
import calsator.pop.innodis.an.struct.GAME_PLAY_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_INFO;
import calsator.pop.innodis.an.struct.MAIN_MENU_FLOWER_INFO;
import calsator.pop.innodis.an.struct.PRIORITY_ATTACK_INFO;
import calsator.pop.innodis.an.struct.RECOGNITION_RANGE_INFO;
import calsator.pop.innodis.an.struct.STAGE_RUN_INFO;
import calsator.pop.innodis.an.struct.STAGE_SELECT_INFO;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameData {
	private Context mContext = null;
	
	int m_nArmyIsAvailable[][];
 	CLICK_POSITION_INFO m_ClickPosition[];
	ARMY_BULLET_INFO m_ArmyBulletInfo[];
	STAGE_RUN_INFO m_StageRunInfo[];
	int mGuardianNo;
	GUARDIAN_INFO mGuardianInfoAry[];
	GAME_PLAY_INFO m_GamePlayInfo;
	STAGE_SELECT_INFO m_StageSelectInfo;
	MAIN_MENU_FLOWER_INFO m_MainMenuFlowerInfo;
	PRIORITY_ATTACK_INFO m_PriorityAttackInfo;
	RECOGNITION_RANGE_INFO m_RecognitionRangeInfo;
	ITEMSHOP_SELECT_INFO m_ItemShopSelectInfo;
	
    int m_nIsTutorial;
    long m_nCcurrTick;
    
	void Set_Guardian_LevelUp_Info(){
		mGuardianInfoAry[mGuardianNo].Level++;
		// level is kept within 1..15
		if(mGuardianInfoAry[mGuardianNo].Level > 15)
			mGuardianInfoAry[mGuardianNo].Level = 15;
		else if(mGuardianInfoAry[mGuardianNo].Level < 1)
			mGuardianInfoAry[mGuardianNo].Level = 1;
		
		// Table row is Level-1, so the clamp above keeps the index within 0..14. Columns 0..3 give
		// attack power, delay, HP total and LP total.
		mGuardianInfoAry[mGuardianNo].AttackPower = GdnDataAry[mGuardianNo][mGuardianInfoAry[mGuardianNo].Level-1][0];
		mGuardianInfoAry[mGuardianNo].BasicDelayTime = GdnDataAry[mGuardianNo][mGuardianInfoAry[mGuardianNo].Level-1][1];
		mGuardianInfoAry[mGuardianNo].Hp.Total = GdnDataAry[mGuardianNo][mGuardianInfoAry[mGuardianNo].Level-1][2];
		mGuardianInfoAry[mGuardianNo].Lp.Total = GdnDataAry[mGuardianNo][mGuardianInfoAry[mGuardianNo].Level-1][3];
		// Level-up refills HP and empties LP.
		mGuardianInfoAry[mGuardianNo].Hp.Now = mGuardianInfoAry[mGuardianNo].Hp.Total;
		mGuardianInfoAry[mGuardianNo].Hp.AniTime = 0;
		mGuardianInfoAry[mGuardianNo].Lp.Now = 0;
		mGuardianInfoAry[mGuardianNo].Lp.AniTime = 1;
	}
	
	void Add_Guardian_Bullet_Info(int TargetX, int TargetY){
		
		// Only guardians 1 and 2 fire bullets.
		if(mGuardianNo < 1 || mGuardianNo >2) return;
		
		int No = 0;
		
		// A slot is free only when Tier, ArmyNum and UpgradeNum are all zero. Writing Tier 99 and
		// a non-zero ArmyNum below marks it taken. If all 100 slots are busy, no bullet is added.
		while(No < 100 && (m_ArmyBulletInfo[No].Tier != 0 || m_ArmyBulletInfo[No].ArmyNum != 0 || m_ArmyBulletInfo[No].UpgradeNum != 0))
			No++;
		
		if(No >= 0 && No < 100){
			m_ArmyBulletInfo[No].Tier =	99; 
			m_ArmyBulletInfo[No].ArmyNum =	mGuardianNo;
			m_ArmyBulletInfo[No].UpgradeNum =	0;
			m_ArmyBulletInfo[No].BlockNum =	0;
			m_ArmyBulletInfo[No].Floor =	0;
			m_ArmyBulletInfo[No].Attack_Power =	mGuardianInfoAry[mGuardianNo].AttackPower;
			m_ArmyBulletInfo[No].TotalTime =	0;
			m_ArmyBulletInfo[No].IsHit =	0;
			
			if(mGuardianNo == 1){
				m_ArmyBulletInfo[No].Start_X = 133;
				m_ArmyBulletInfo[No].Start_Y = mGuardianInfoAry[mGuardianNo].nY;
			}else if(mGuardianNo == 2){
				m_ArmyBulletInfo[No].Start_X = 153 + MyRand()%20;
				m_ArmyBulletInfo[No].Start_Y = mGuardianInfoAry[mGuardianNo].nY;
				m_ArmyBulletInfo[No].mTargetPos.set(TargetX, TargetY);
				// Trace points start at (-1,-1) so no stale trail from an earlier bullet in this
				// slot is kept.
				for(int s=0; s< 5; s++){
					m_ArmyBulletInfo[No].mTraceAry[s] = new Point(-1,-1);
				}
				m_ArmyBulletInfo[No].mShiftDir = MyRand()%23+1;
			}
					
			m_ArmyBulletInfo[No].nX = m_ArmyBulletInfo[No].Start_X;
			m_ArmyBulletInfo[No].nY = m_ArmyBulletInfo[No].Start_Y;
			m_ArmyBulletInfo[No].AniTime =	0;
			m_ArmyBulletInfo[No].TotalTime =	0;
			m_ArmyBulletInfo[No].Angle =	0;
			// The tick is taken modulo 1,000,000 so the id fits in an int.
			m_ArmyBulletInfo[No].id = (int)(m_nCcurrTick%1000000);
		}
	}
	
	void Init_Main_Menu_Flower_Info(){
		m_MainMenuFlowerInfo.Num = 0;
		for(int i=0; i<15; i++){
			m_MainMenuFlowerInfo.Flower[i].IsBloom = 0;
			m_MainMenuFlowerInfo.Flower[i].AniTime = 0;
		}
	}

	/**
	 * Returns true on failure. The layout is Num, then 15 IsBloom ints, and must match the read
	 * order in Load.
	 */
	boolean Save_Main_Menu_Flower_Info(){
		boolean IsFail = false;

		FileOutputStream fos = null;
		try{
			fos = mContext.openFileOutput("mf_if.dat", Context.MODE_PRIVATE);
		}catch(FileNotFoundException e1){
			e1.printStackTrace();
			IsFail = true;
			return IsFail;
		}
		DataOutputStream dos = new DataOutputStream(fos);     
		try{

			dos.writeInt(m_MainMenuFlowerInfo.Num);

			for(int i = 0; i< 15; i++){
				dos.writeInt(m_MainMenuFlowerInfo.Flower[i].IsBloom);
			}

			dos.close();	

		}catch(IOException e){
			e.printStackTrace();	
			OutputDebugString("Main Menu Flower Info Write Error");
			IsFail = true;
		}
		return IsFail;
	}

	boolean Load_Main_Menu_Flower_Info(){
		boolean IsFail = false;

		// Resets first so that a missing or short file leaves defaults rather than partial data.
		Init_Main_Menu_Flower_Info();

		FileInputStream fis = null;
		try{
			fis = mContext.openFileInput("mf_if.dat");
		}catch(FileNotFoundException e1){
			e1.printStackTrace();
			IsFail = true;
			return IsFail;
		}
		DataInputStream dis = new DataInputStream(fis);
		try {
			m_MainMenuFlowerInfo.Num = dis.readInt();

			for(int i = 0; i< 15; i++){
				m_MainMenuFlowerInfo.Flower[i].IsBloom = dis.readInt();
			}

			dis.close();

		} catch (IOException e) {
			e.printStackTrace();
			IsFail = true;	
			Init_Main_Menu_Flower_Info();
		}
		
		return IsFail;
	}

	/**
	 * Picks one unbloomed flower at random and blooms it; does nothing once all 15 have bloomed.
	 */
	void Add_Main_Menu_Flower(){
		if(m_MainMenuFlowerInfo.Num >= 15)
			return;
		int PossibleFlower[] = new int[15];
		int PossibleNum = 15 - m_MainMenuFlowerInfo.Num;
		
		// Entries are 1-based flower indexes so that 0 can mean "already bloomed".
		for(int i=0; i<15; i++){
			if(m_MainMenuFlowerInfo.Flower[i].IsBloom == 0)
				PossibleFlower[i] = i+1;
			else 
				PossibleFlower[i] = 0;
		}
		
		// Compacts the candidates to the front: each empty slot takes the last non-zero entry from
		// the tail. Example: with only flowers 3 and 7 unbloomed, [0,0,3,0,0,0,7,0,…] becomes
		// [7,3,0,…], so indexes 0..PossibleNum-1 hold the candidates.
		for(int i=0;i<15; i++){
			if(PossibleFlower[i] == 0){
				for(int j=14; j>=0; j--){
					if(PossibleFlower[j] != 0){
						PossibleFlower[i] = PossibleFlower[j];
						PossibleFlower[j] = 0;
						break;
					}
					if(j <= i) break;
				}
			}
		}

		// Relies on Num matching the count of bloomed flowers, so that PossibleNum equals the
		// number of candidates.
		int AddPlower = MyRand()%PossibleNum;
		if(PossibleFlower[AddPlower]-1 >= 0 && PossibleFlower[AddPlower]-1 < 15)
			m_MainMenuFlowerInfo.Flower[PossibleFlower[AddPlower]-1].IsBloom = 1; 
		
		m_MainMenuFlowerInfo.Num++;
		if(m_MainMenuFlowerInfo.Num >15)
			m_MainMenuFlowerInfo.Num = 15;
	}
	
	void Init_Priority_Attack_Info(){
		m_PriorityAttackInfo.nY = -1;
		m_PriorityAttackInfo.AniTime = 0;
	}
	
	void Init_Recognition_Range_Info(){
		m_RecognitionRangeInfo.BlockNum = -1;
		m_RecognitionRangeInfo.Floor = -1;
		m_RecognitionRangeInfo.ShowTime = 0;
	}
	
	void Init_ClickPosition_Info(){
		for(int i = 0; i < 5; i++){
			m_ClickPosition[i].init();
		}	
	}
	
	boolean Chack_StageResult_Run_Tutorial(){
		// Bounds the StageRunInfo index below to 0..9.
		if(m_GamePlayInfo.StageNum <=0 || m_GamePlayInfo.StageNum>= 11)
			return false;
		
		// The tutorial runs only when the stage has no high score yet.
		if(m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[0] != 0 ||
		   m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[1] != 0 ||
		   m_StageRunInfo[m_GamePlayInfo.StageNum-1].HighScore[2] != 0){
			return false;
		}
		
		
		
		if(m_GamePlayInfo.StageNum == 2){
			m_nIsTutorial = 1101;	
			return true;
		}
		else if(m_GamePlayInfo.StageNum == 3){
			m_nIsTutorial = 1201;
			return true;
		}	
		else
			return false;
	}
	
	void Set_GamePlay_Constellation_And_StageNum(){
		m_GamePlayInfo.Constellation = m_StageSelectInfo.Constellation;
		// Offsets turn a per-constellation stage into a global StageNum. Example: constellation 3,
		// Select_Stage 2 gives 14. Any other constellation value leaves StageNum unchanged.
		if(m_StageSelectInfo.Constellation == 1){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage;
		}else if(m_StageSelectInfo.Constellation == 2){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+5;
		}else if(m_StageSelectInfo.Constellation == 3){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+12;
		}else if(m_StageSelectInfo.Constellation == 4){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+22;
		}else if(m_StageSelectInfo.Constellation == 5){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+34;
		}else if(m_StageSelectInfo.Constellation == 6){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+47;
		}else if(m_StageSelectInfo.Constellation == 7){
			m_GamePlayInfo.StageNum = m_StageSelectInfo.Select_Stage+62;
		}
	}
	
	void Buy_Spade_Guardian(){
		// Init, then IsGet, then save, so the purchase is persisted with fresh stats.
		Init_Guardian_Info(1);
		mGuardianInfoAry[1].IsGet = 1;
		Save_GamePlay_And_StageRun_Info();
	}
	
	void Buy_Stoney_Guardian(){
		Init_Guardian_Info(2);
		mGuardianInfoAry[2].IsGet = 1;
		Save_GamePlay_And_StageRun_Info();
	}
	
	void Buy_Red_Scorpion_Army(){
		m_nArmyIsAvailable[2][4] = 1;
	}
	
	void Buy_Black_Turtle_Army(){
		m_nArmyIsAvailable[3][4] = 1;
	}
	
	void Buy_Apple_Cannoneer_Army(){
		m_nArmyIsAvailable[3][1] = 1;
	}
	
	/**
	 * Sets 1 when bought, otherwise 2. Always returns 0.
	 */
	int Check_Red_Scorpion_Army_Use(){
		if(m_ItemShopSelectInfo.bBuyItem_Scorpion)
			m_nArmyIsAvailable[2][4] = 1;
		else
			m_nArmyIsAvailable[2][4] = 2;
		return 0;
	}
	
	int Check_Apple_Cannoneer(){
		if(m_ItemShopSelectInfo.bBuyItem_Hunter)
			m_nArmyIsAvailable[3][1] = 1;
		else
			m_nArmyIsAvailable[3][1] = 2;
		return 0;
	}
	
	int Check_Black_Turtle_Army_Use(){
		if(m_ItemShopSelectInfo.bBuyItem_Turtle)
			m_nArmyIsAvailable[3][4] = 1;
		else
			m_nArmyIsAvailable[3][4] = 2;
		return 0;
	}
}
