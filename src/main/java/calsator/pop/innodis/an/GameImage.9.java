/*
 * Loads map-object bitmaps on demand and draws one frame of either intro sequence or the play
 * screen, reading and writing state held in the shared GameData and GameSound objects. Every
 * method returns false on success and true on failure, and sets m_nGameState to 9000 before
 * returning true. Draw_Game_Play chains its steps on !r, so the first failure skips the rest of
 * the frame. The scenario methods advance Step and AniTime by m_nTimeTerm on each call, so they
 * must be called exactly once per frame. When a scenario ends, it frees its images, loads the
 * stage-select images, sets state 7200 and switches to BGM track 5.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import calsator.pop.innodis.an.struct.GAME_PLAY_MESSAGE_IMAGE;
import calsator.pop.innodis.an.struct.INFINITY_INFO_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.SCENARIO_1_IMAGE;
import calsator.pop.innodis.an.struct.SCENARIO_2_IMAGE;

public class GameImage {

	/**
	 * Must be set before any loader or draw runs, because Loading_MapOB_One_Image calls
	 * getResources on it.
	 */
	public Context mContext=null;
	/**
	 * Field initializers run in declaration order before any constructor body, so both getInstance
	 * calls receive mContext while it is still null.
	 */
	GameData	m_pDGData=GameData.getInstance(mContext);
	GameSound	m_pDGSound=GameSound.getInstance(mContext);

	/**
	 * Indexed [DisType-1][OB_Num-1]; every slot must already hold an IMG object, and a null m_lp
	 * marks a bitmap that is not loaded yet.
	 */
	IMG[][]	m_pbmpMapOB;
	SCENARIO_1_IMAGE	mScenario1;
	SCENARIO_2_IMAGE	mScenario2;
	INFINITY_INFO_IMAGE m_pInfinityInfoImage;
	GAME_PLAY_MESSAGE_IMAGE	m_pPlayMsg;
	

	/**
	 * Loads one map-object bitmap lazily, with 1-based DisType and OB_Num. It returns false when
	 * the bitmap is already present or loads now, and true, with state 9000, for a non-positive
	 * index, an unknown resource or a null decode.
	 */
	boolean Loading_MapOB_One_Image(int DisType, int OB_Num) {

		boolean r;
		r=true;

		Resources res=mContext.getResources();

		if (1<=DisType&&1<=OB_Num) {

			if (m_pbmpMapOB[DisType-1][OB_Num-1].m_lp==null) {

				// For example, DisType 3 and OB_Num 12 give "gt_03_12".
				String resName=String.format("gt_%02d_%02d",DisType,OB_Num);
				// getIdentifier returns 0 when no drawable has that name, which the next check
				// treats as failure.
				int resID = res.getIdentifier(resName, "drawable", mContext.getPackageName());

				if (resID==0) {

					m_pDGData.m_nGameState=9000;
					r=true;
					//에러표시함

				} else {

					// A null result is treated the same as a missing resource, and the slot stays
					// null, so the next call retries the load.
					m_pbmpMapOB[DisType-1][OB_Num-1].m_lp = Loading_Image_And_Change_Bmp_Image(resID);
					if (m_pbmpMapOB[DisType-1][OB_Num-1].m_lp==null) {

						m_pDGData.m_nGameState=9000;
						r=true;
						//에러표시함

					} else {
						r=false;
					}
				}

			} else {

				r=false;
			}

		} else {

			//에러표시함
			m_pDGData.m_nGameState=9000;
			r=true;
		}

		return r;

	}

	/**
	 * Draws intro sequence one: background, drum, drum stick, a caption chosen by Step, then the
	 * moving star. Only steps 1, 3, 4, 5 and 7 are handled here; other Step values draw no caption
	 * and are not advanced by this method.
	 */
	boolean Draw_Scenario_1() {

		boolean r;
		MYRECT	HsRt=new MYRECT();
		MYRECT	ScRt=new MYRECT();

		ScRt.top=0;
		ScRt.bottom=800;
		ScRt.left=0;
		ScRt.right=480;
		// The two-argument form draws the image into the whole 480x800 screen rect.
		r=MyDrawBitmap (mScenario1.Bg, ScRt);
		if (IsFailed(r)) {
			//에러표시함
			m_pDGData.m_nGameState=9000;
			return true;
			//에러표시함
		}

		//북과 북채
		HsRt.left=0;
		HsRt.right=380;
		HsRt.top=0;
		HsRt.bottom=278;
		ScRt.left=0;
		ScRt.right=380;
		ScRt.top=523;
		ScRt.bottom=801;
		// Source and screen rects are both 380 by 278, so the drum is copied without scaling.
		r=MyDrawBitmap (mScenario1.Drum, HsRt, ScRt);
		if (IsFailed(r)) {
			//에러표시함
			m_pDGData.m_nGameState=9000;
			return true;
			//에러표시함
		}

		HsRt.left=0;
		HsRt.right=119;
		HsRt.top=0;
		HsRt.bottom=168;
		ScRt.left=234;
		ScRt.right=353;
		ScRt.top=578;
		ScRt.bottom=746;
		r=MyDrawBitmap (mScenario1.Drum2, HsRt, ScRt);
		if (IsFailed(r)) {
			//에러표시함
			m_pDGData.m_nGameState=9000;
			return true;
			//에러표시함
		}

		//스텝별 문구 처리
		if (mScenario1.Step==1) {
			HsRt.left=0;
			HsRt.right=120;
			HsRt.top=0;
			HsRt.bottom=360;
			ScRt.left=332;
			ScRt.right=452;
			ScRt.top=95;
			ScRt.bottom=455;
			r=MyDrawBitmap (mScenario1.Text[0], HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}
		} else if (mScenario1.Step==3) {
			HsRt.left=0;
			HsRt.right=120;
			HsRt.top=0;
			HsRt.bottom=360;
			ScRt.left=332;
			ScRt.right=452;
			ScRt.top=95;
			ScRt.bottom=455;
			r=MyDrawBitmap (mScenario1.Text[1], HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}

			// AniTime is not reset on this transition, so the 10000 check at step 7 reads the same
			// running count.
			if (mScenario1.AniTime>2000) {	mScenario1.Step++; }

		} else if (mScenario1.Step==4) {

			HsRt.left=0;
			HsRt.right=120;
			HsRt.top=0;
			HsRt.bottom=360;
			ScRt.left=332;
			ScRt.right=452;
			ScRt.top=95;
			ScRt.bottom=455;
			r=MyDrawBitmap (mScenario1.Text[1], HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}

			HsRt.left=0;
			HsRt.right=120;
			HsRt.top=0;
			HsRt.bottom=360;
			ScRt.left=56;
			ScRt.right=176;
			ScRt.top=205;
			ScRt.bottom=565;
			r=MyDrawBitmap (mScenario1.Text[2], HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}
		} else if (mScenario1.Step==5) {
			// Step 5 only waits until the star has used up its remaining offset in dx and dy.
			if (mScenario1.dx==0&&mScenario1.dy==0) {	mScenario1.Step++; }
		} else if (mScenario1.Step==7) {

			HsRt.left=0;
			HsRt.right=120;
			HsRt.top=0;
			HsRt.bottom=360;
			ScRt.left=332;
			ScRt.right=452;
			ScRt.top=95;
			ScRt.bottom=455;
			r=MyDrawBitmap (mScenario1.Text[3], HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}

			// Images are freed before the stage-select images load. A load failure returns true
			// with no state or music change.
			if (mScenario1.AniTime>10000) {

				//여기서 시작 괸런된 이벤트들을 처리한다.
			
				Free_Scenario_Image(0);	//1번 데이터 날리기,
				//스테이지 셀렉터 이미지를 로딩합니다.

				if (Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation)) {
					//에러표시한다.
					m_pDGData.m_nGameState=9000;
					return true;
				}						
				// State changes to 7200 before the popup is initialised. The current BGM is closed
				// before track 5 is loaded and played.
				m_pDGData.m_nGameState=7200;
				m_pDGData.Init_PopUp_Window_Info(0);

				m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
				m_pDGSound.Loading_BGM_Sound(5);
				m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);

				// Returns at once, so the star is not drawn and AniTime does not advance on this
				// last frame.
				return false;
			}
		}

		//꼬마별이 움직이는 비율 뽑아낸다,
		if (mScenario1.dx!=0||mScenario1.dy!=0) {
			// MaxD is the larger absolute remaining offset, and the step is scaled so that this
			// axis moves 300 units per second.
			int MaxD=0;
			MaxD=m_pDGData.MyAbs(mScenario1.dx);
			if (MaxD<m_pDGData.MyAbs(mScenario1.dy)) {	MaxD=m_pDGData.MyAbs(mScenario1.dy); }

			double Ratio=0.0f;
			double Speed=300.0f;
			// Takes m_nTimeTerm as milliseconds. Example: with dx=300, dy=-150 and a 100 ms term,
			// Ratio=100*300/1000/300=0.1, so the star moves 30 and -15, leaving 270 and -135. A
			// zero term gives Ratio 0 and no movement.
			Ratio=m_pDGData.m_nTimeTerm*Speed/1000.0d/MaxD;
			// The cap stops overshoot. Once MaxD is within one frame's travel, Ratio becomes 1 and
			// the rest of the offset is moved, so dx and dy land exactly on zero.
			if (Ratio>1.0f) {	Ratio=1.0f;	}

			int dx;
			int dy;
			dx=(int)(mScenario1.dx*Ratio);
			dy=(int)(mScenario1.dy*Ratio);
			mScenario1.dx-=dx;
			mScenario1.dy-=dy;

			mScenario1.x+=dx;
			mScenario1.y+=dy;
		}
		// The star cycles five 78-pixel frames, 200 ms each; AniTime 700 gives i=3 and source x
		// 234 to 312.
		int i=(mScenario1.AniTime/200)%5;
		HsRt.left=78*i;
		HsRt.right=78*(i+1);
		HsRt.top=0;
		HsRt.bottom=78;
		ScRt.left=mScenario1.x;
		ScRt.right=mScenario1.x+78;
		ScRt.top=mScenario1.y;
		ScRt.bottom=mScenario1.y+78;
		r=MyDrawBitmap (mScenario1.LittleStar, HsRt, ScRt);
		if (IsFailed(r)) {
			//에러표시함
			m_pDGData.m_nGameState=9000;
			return true;
		}
		// Time is added after drawing, so each frame shows the animation as of the previous time.
		mScenario1.AniTime+=m_pDGData.m_nTimeTerm;
	


		return false;

	}

	/**
	 * Draws the play screen from back to front, so later calls paint over earlier ones. Each layer
	 * runs only if nothing has failed and state is still 1100, so a layer that changes the state
	 * stops every layer after it. It then checks whether the stage's monsters are all gone.
	 */
	boolean Draw_Game_Play() {

		boolean r;

		//배경판은 항상 1번으로 그리게 되는것이다,
		//게임 타일과 오브젝트들을 그려야 한다.

		if (m_pDGData.m_nIsMenuPopUpRun==1) {	m_pDGData.m_nTimeTerm=0;	}	//일시 정지 시 전체 시간을 멈춘다,

		// The map layer is drawn whatever the state is; the layers that follow require state 1100.
		r=Draw_MapOB_Image();
		if (!r&&m_pDGData.m_nGameState==1100) 				{	r=Draw_Bottom_UI_Image();	 }					//아래 UI를 그린다,

		if (!r&&m_pDGData.m_nGameState==1100) 				{	r=Draw_Guardian_Hp_And_Level_Button_Image();	 }	//가디언 HP 그리기

		//몬스터가 나오는 위치 알림
		if (!r&&m_pDGData.m_nGameState==1100) 				{	r=Draw_Mon_Start_Location_Msg_Image();	 }			//몬스터 위치 알림 장치

		//해전의 경우에는 최종 전함 그려주기
		if (!r&&m_pDGData.m_nGameState==1100) 				{	r=Draw_EndLine_Image();	 }						//해전ㅇ위치 전함 그려주기

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Atea_Tower_Image();	 }						//아테나 타워 그려주기

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_UserSkill_Image();	 }						//스킬 아이콘 그려주기

		if (!r&&m_pDGData.m_nIsTutorial==0&&m_pDGData.m_nGameState==1100)	{	r=Draw_Wave_Info_Image();	 }				//웨이브 정보 그려주기
		if (!r&&m_pDGData.m_nGameState==1100&&m_pDGData.m_nIsInfinityMode==1)	{	r=Draw_Infinity_Level_And_Score_Info_Image();	 }				//무한대(전설) 모드의 레벨과 점수를 그려주기
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_GodSpell_UI_Image();	 }						//신의 스펠 아이콘 그려주기
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_StarPoint_Image();	 }						//별 아이콘의 위치 그려주기

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Bottom_UI_Army_Info_Image();	 }					//군대 리스트 그려주기
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_GodSkill_IceBlock_InMap();	 }					//얼음장판 그래픽 출력
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_GodSkill_IceFlower_InMap();	 }					//얼음꽃 그래픽 출력

		
		if (!r&&m_pDGData.m_nIsTutorial==0&&m_pDGData.m_nGameState==1100)	{	r=Draw_Priority_Attack_Image();	 }				//우선공격 큐브 그려주기
			
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Army_InMap_Image();	 } 				//배치되어 있는 군대 출력
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Monster_InMap_Image();	 }				//몬스터들 찍어주기
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Guardian_Image();	 }					//가디언 출력, //가디언은 여기서 전부 처리한다,
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Guardian_Attack_Fire_Image();	 }			//가디언이 공격을 했을 때 불 개체들을 출력한다,
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Column_Of_Water_By_Tetis_Image();	 }		//테티스 물기둥
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_MonDamageNum_Image();	 }					//몬스터에게 발생한 데미지 숫자 그려주기
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Tier_Army_Location_Ghost_Image();	 }			//티어 유닛의 위치 잡기 고스트
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Defend_Effect_Image();	 }					//방어 형태 유지 이펙트
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Tree_Fire_Image();	 }						//큰 고목나무 불개체
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Bom_Army_Image();	 }						//폭탄 유닛 개체 출력,

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Mon_Bullet_Image();	 }					//몬스터 총알 출력
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Army_Bullet_Image();	 }					//군발 총알 출력,
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Beaten_Effect_Image();	 }					//타격 이펙트				
			
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Sell_Upgrade_Button_Image();	 }					//팔기 업그레이드 버튼 그리기
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_ArmyInMap_Sell_Upgrade_Effect();	 }				//아군을 팔거나 업그레이드 했을 때 이펙트 출력

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Army_AttackRange();	 }						//아군의 공격 범위 출력하기

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_UserSkill_Star_InMap_Moving_Effect();	 }	//스킬 별 이펙트 효과
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_UserSkill_Star_InMap();	 }					//스킬 별 이펙트 효과

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Shot_Of_Money_Image();	 }					//코인을 먹었을 때, 점수가 이동해서 들어온다,
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_ArmyCard_Item_Image();	 }					//아래 아군 카드 아이템
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Heal_Defend_Item_Image();	 }				//회복과 방어 아이템

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_GodSkill_Snow_IceBlade_InMap();	 }			//신의 스킬 - 눈 - 설날 그래픽
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_GodSkill_FlameShower_Image();	 }			//신의 스킬 - 화염구 날아가는 그래픽 출력

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_GodSkill_Thunder_InMap();	 }				//신의 스킬 - 전기 - 벼락 그래픽
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_GodSkill_Tornado_InMap();	 }				//신의 스킬 - 회오리 바람 그래픽
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_GodSkill_Sun_InMap();		 }				//신의 스킬 - 태양/다크스펠 그래픽

		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Bottom_UI_Selected_Army_Move_Image();	 }	//선택된 아군을 이동시킨다,
		if (!r&&m_pDGData.m_nGameState==1100)				{	r=Draw_Monster_Screen_Attack_Image();	 }			//화면을 때리는  타격 그래픽들 그려주기

		// The top message is drawn only when m_pPlayMsg.Type is 0. In infinity mode a negative
		// MsgAniTime means no level-up message is running, so the common message is shown instead.
		if (!r&&m_pDGData.m_nGameState==1100&&m_pPlayMsg.Type==0) {
			if (m_pDGData.m_nIsInfinityMode==1) {
				if (m_pInfinityInfoImage.MsgAniTime<0) {
					r=Draw_Game_Common_Play_Message_Image();		//게임 플레이 상단에 메시지 출력하기
				} else {
					r=Draw_Infinity_LevelUp_Message_Image();		//게임 플레이 상단에 레벨업 메시지 출력하기
				}
			} else {
				r=Draw_Game_Common_Play_Message_Image();		//게임 플레이 상단에 메시지 출력하기
			}
		}

		// The popup message is drawn in any state, as long as no earlier step failed.
		if (!r)			{	r=Draw_Game_Play_Message_Image();	 }				//게임 플레이 팝업에 메시지 출력하기


		if (!r&&m_pDGData.m_nIsTutorial>0) {

			// Tutorial values 1 to 99 draw the basic tutorial and 1000 or more draw the skill
			// tutorial; values 100 to 999 draw neither.
			if (m_pDGData.m_nIsTutorial<100) 					{	r=Draw_Basic_Tutorial_Image();	 }		//기본 튜토리얼 그래픽 표시하기
				else if (m_pDGData.m_nIsTutorial>=1000) 	{	r=Draw_UserSkill_Tutorial_Image();	 }			//스킬 튜토리얼 그래픽 표시하기
		}

		//몬스터가 전멸했는지 체크한다,
		if (!r&&m_pDGData.m_nIsInfinityMode==0&&m_pDGData.m_GamePlayInfo.TotalMonNum>0&&m_pDGData.m_GamePlayInfo.TotalMonNum<4) {
			int i;
			int MonNum=0;
			for (i=0; i<50; i++) {	

				// Only types 100 to 10403 count. A monster on the map (nY above 0) counts in
				// states 1 to 12 and 14 to 18. A monster with a negative nY never counts.
				if (m_pDGData.m_MapMonsterInfo[i].Type>=100&&m_pDGData.m_MapMonsterInfo[i].Type<=10403) {

					if (m_pDGData.m_MapMonsterInfo[i].nY>0) {

						if (m_pDGData.m_MapMonsterInfo[i].getState()==1|| m_pDGData.m_MapMonsterInfo[i].getState()==2 ||
								m_pDGData.m_MapMonsterInfo[i].getState()==7||m_pDGData.m_MapMonsterInfo[i].getState()==3||m_pDGData.m_MapMonsterInfo[i].getState()==11 || m_pDGData.m_MapMonsterInfo[i].getState()==12||m_pDGData.m_MapMonsterInfo[i].getState()==4||
								m_pDGData.m_MapMonsterInfo[i].getState()==14||m_pDGData.m_MapMonsterInfo[i].getState()==15||m_pDGData.m_MapMonsterInfo[i].getState()==16||m_pDGData.m_MapMonsterInfo[i].getState()==17||m_pDGData.m_MapMonsterInfo[i].getState()==18||
								m_pDGData.m_MapMonsterInfo[i].getState()==5||m_pDGData.m_MapMonsterInfo[i].getState()==6||
								m_pDGData.m_MapMonsterInfo[i].getState()==9||m_pDGData.m_MapMonsterInfo[i].getState()==8||m_pDGData.m_MapMonsterInfo[i].getState()==10) {

							MonNum++;
						}	
					} else if (m_pDGData.m_MapMonsterInfo[i].nY==0) {	//소환 직전의 몹은 무조건 카운트 돌려준다,

						if (m_pDGData.m_MapMonsterInfo[i].getState()==1&&m_pDGData.m_MapMonsterInfo[i].AniTime<0) { MonNum++; }

					}
				}
			}

			// The count is written back only when it changes. After it drops to 0, the outer
			// TotalMonNum>0 test fails, so the clear handling below runs once.
			if (m_pDGData.m_GamePlayInfo.TotalMonNum!=MonNum) {
				m_pDGData.m_GamePlayInfo.TotalMonNum=MonNum;
				//다 잡았으면 티어 유닛 올려주기 위한 체크 처리
				if (m_pDGData.m_GamePlayInfo.TotalMonNum<=0) {
				//티어 유닛이 없을 경우에는 해당 맵 스테이지 클리어 되었다고 처리하면 된다,
					int	 Tier=-1;
					Tier=m_pDGData.m_ArmyCardInfo.Tier;
					// Tier 0 shows the stage-clear message directly; any other tier launches the
					// army card, with State 1 and AniTime reset.
					if (Tier==0) {
						r=Loading_Stage_Clear_Msg();		//깨졌다고 화면에 표시해 준다,
						if (r) {
							m_pDGData.m_nGameState=9000;
							return true;
							//여기서 에러 처리한다.
						}
					} else {	

						m_pDGData.m_ArmyCardInfo.State=1;
						m_pDGData.m_ArmyCardInfo.nX=143;
						m_pDGData.m_ArmyCardInfo.nY=m_pDGData.m_nShowMapTop+360;

						// The horizontal direction depends on the card's start height; for
						// example, m_nShowMapTop of -340 gives nY 20, so Fx is 5.
						if (m_pDGData.m_ArmyCardInfo.nY<=30)	{ m_pDGData.m_ArmyCardInfo.Fx=5.0f;	}	//방향성 잡아주기
							else																	{ m_pDGData.m_ArmyCardInfo.Fx=-5.0f;	}

						m_pDGData.m_ArmyCardInfo.Fy=20.0f;
						m_pDGData.m_ArmyCardInfo.AniTime=0;
					}
				}
			}
		}

		return r;
	}

	/**
	 * Draws intro sequence two. Step 1 shows a caption for term (10000 ms), step 2 pauses 600 ms
	 * with only the background, step 3 opens the eye over three frames, and steps 4 to 6 show
	 * further captions. The sequence ends after step 6.
	 */
	boolean Draw_Scenario_2() {

		boolean r;
		MYRECT	HsRt=new MYRECT();
		MYRECT	ScRt=new MYRECT();

		int		term=1000*10;

		ScRt.top=0;
		ScRt.bottom=800;
		ScRt.left=0;
		ScRt.right=480;
		r=MyDrawBitmap (mScenario2.Bg, ScRt);
		if (IsFailed(r)) {
			//에러표시함
			m_pDGData.m_nGameState=9000;
			return true;
			//에러표시함
		}

		//스텝별 문구 처리
		if (mScenario2.Step==1) {

			HsRt.left=0;
			HsRt.right=90;
			HsRt.top=0;
			HsRt.bottom=630;
			ScRt.left=22;
			ScRt.right=112;
			ScRt.top=235;
			ScRt.bottom=865;
			r=MyDrawBitmap (mScenario2.Text[0], HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}

			// Unlike sequence one, every transition here resets AniTime, so each step's limit is
			// measured from its own start.
			if (mScenario2.AniTime>term) { mScenario2.Step++; mScenario2.AniTime=0; }

		} else if (mScenario2.Step==2) {

			int i=mScenario2.AniTime/100;
			if (mScenario2.AniTime>600) {	mScenario2.Step++; mScenario2.AniTime=0; }

		} else if (mScenario2.Step==3) {

			//몹 왼쪽 눈
			HsRt.left=0;
			HsRt.right=219;
			HsRt.top=0;
			HsRt.bottom=458;
			ScRt.left=165;
			ScRt.right=ScRt.left+219;
			ScRt.top=160;
			ScRt.bottom=ScRt.top+458;
			r=MyDrawBitmap (mScenario2.BigEyeBase, HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}

			//몹 왼쪽 눈
			int i=(mScenario2.AniTime/150);
			// The frame is clamped to the last open frame; AniTime 320 gives 2, and the eye holds
			// there until step 3 ends after 450 ms.
			if (i>2) {	i=2; }
			HsRt.left=90*i;
			HsRt.right=90*(i+1);
			HsRt.top=0;
			HsRt.bottom=250;
			ScRt.left=224;
			ScRt.right=314;
			ScRt.top=265;
			ScRt.bottom=515;
			r=MyDrawBitmap (mScenario2.BigEye, HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}

			if (mScenario2.AniTime>450) { mScenario2.Step++; mScenario2.AniTime=0; }

		} else if (4<=mScenario2.Step&&mScenario2.Step<=6) {

			//몹 왼쪽 눈
			HsRt.left=0;
			HsRt.right=219;
			HsRt.top=0;
			HsRt.bottom=458;
			ScRt.left=165;
			ScRt.right=ScRt.left+219;
			ScRt.top=160;
			ScRt.bottom=ScRt.top+458;
			r=MyDrawBitmap (mScenario2.BigEyeBase, HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}

			//몹 왼쪽 눈
			HsRt.left=90*2;
			HsRt.right=90*3;
			HsRt.top=0;
			HsRt.bottom=250;
			ScRt.left=224;
			ScRt.right=314;
			ScRt.top=265;
			ScRt.bottom=515;
			r=MyDrawBitmap (mScenario2.BigEye, HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}

			HsRt.left=0;
			HsRt.right=90;
			HsRt.top=0;
			HsRt.bottom=630;
			ScRt.left=69;
			ScRt.right=159;
			ScRt.top=79;
			ScRt.bottom=709;
			// Step-3 maps steps 4, 5 and 6 to Text[1], Text[2] and Text[3], so Text needs at least
			// four entries.
			r=MyDrawBitmap (mScenario2.Text[mScenario2.Step-3], HsRt, ScRt);
			if (IsFailed(r)) {
				//에러표시함
				m_pDGData.m_nGameState=9000;
				return true;
				//에러표시함
			}

			// Steps 4 and 5 advance after term. Step 6 instead runs the same exit as sequence one:
			// free, load stage select, state 7200, then BGM 5.
			if (mScenario2.AniTime>term) { 
				if (mScenario2.Step<6) {
					mScenario2.Step++;
					mScenario2.AniTime=0;
				} else if (mScenario2.Step==6) {

					//여기서 시작 괸런된 이벤트들을 처리한다.
						Free_Scenario_Image(0);	//1번 데이터 날리기,
						//스테이지 셀렉터 이미지를 로딩합니다.

						if (Loading_Stage_Select_Image(m_pDGData.m_StageSelectInfo.Constellation)) {
							//에러표시한다.
							m_pDGData.m_nGameState=9000;
							return true;
						}						
						m_pDGData.m_nGameState=7200;
						m_pDGData.Init_PopUp_Window_Info(0);

						m_pDGSound.Close_Sound(m_pDGSound.m_pBgmSound);
						m_pDGSound.Loading_BGM_Sound(5);
						m_pDGSound.PlaySound(m_pDGSound.m_pBgmSound);
						return false;


				}
			}
		}

		// Reached only when the frame ends normally, so failed frames and the exit frame add no
		// time.
		mScenario2.AniTime+=m_pDGData.m_nTimeTerm;
		return false;
	}
}
