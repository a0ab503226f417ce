/*
 * Draws the 3-5 soldier's beaten, death, HP gauge and saw-blade bullet animations, plus the tier-3
 * ghost and create-effect sprites, onto a grid of 70-pixel cells that starts 113 px from the left
 * and scrolls up by m_nShowMapTop. Each method reads a per-soldier or per-bullet timer from the
 * shared GameData singleton and turns elapsed milliseconds into a sprite-sheet frame. It then
 * builds a source rectangle (HsRt) and a screen rectangle (ScRt) and draws only when
 * Check_Blt_Image_Size returns 0. Finally it advances the timer by m_nTimeTerm and moves the state
 * on when the timer runs out, so each method expects one call per frame. A failed draw sets
 * m_nGameState to 9000 and returns true, and false means the frame went through.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_TIER_IMAGE;

public class GameImage {
	/**
	 * Shared game state that every method both reads and writes, including timers, states, scroll
	 * offset and frame time.
	 */
	GameData m_pDGData			= GameData.getInstance(mContext);
	UI_TIER_IMAGE m_pTier		= null;
	/**
	 * Sprite sets indexed [Tier-1][ArmyNum-1][UpgradeNum-1], because the game data keeps all three
	 * values 1-based, so a 0 in any of them would index -1.
	 */
	ARMY_IMAGE [][][] m_pArmy;
	COMMON_IMAGE m_pCommonImage;

	//3-5 병사 피격 과정 그려주기
	boolean Draw_Army_3_5_Beaten_Image(int BlockNum, int ArmyNum)
	{
		// HsRt is the source area in the sprite sheet and ScRt is the destination on screen, and
		// both are rebuilt on every call.
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Image_Width = 0;
		int Image_Height = 0;
		int AniNum;
		int AddTopValue = 0;
		// Upgrades 1 and 2 share one size and upgrade 3 uses a taller sprite with a smaller top
		// offset. Any other value leaves the width, height and offset at 0.
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].UpgradeNum == 1) {
			Image_Width  = 69;
			Image_Height = 141;
			AddTopValue = 10;
		}
		else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].UpgradeNum == 2) {
			Image_Width  = 69;
			Image_Height = 141;
			AddTopValue = 10;
		}
		else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].UpgradeNum == 3) {
			Image_Width  = 69;
			Image_Height = 148;
			AddTopValue = 3;
		}
		HsRt.left   = 0;
		HsRt.right  = Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;
		// Each frame lasts 80 ms and is clamped to 0..7. The parity then picks the shake offset.
		// For example, AniTime 250 gives 250/80 = 3, and 3 % 2 = 1, so the sprite drops 5 px.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime / 80;
		if (AniNum < 0) AniNum = 0;
		else if (AniNum >= 8) AniNum = 7;
		// 짝수/홀수 프레임마다 위아래로 흔들어 준다.
		AniNum = AniNum % 2;
		// Worked example: ArmyNum 2, BlockNum 4, upgrade 1, m_nShowMapTop 100 and odd frame give
		// left 253, top 280+10+5-100 = 195 and bottom 336.
		ScRt.left   = 70 * ArmyNum + 113;
		ScRt.right  = ScRt.left + Image_Width;
		if (AniNum == 0)
			ScRt.top    = 70 * BlockNum + AddTopValue   - m_pDGData.m_nShowMapTop;
		else if (AniNum == 1)
			ScRt.top    = 70 * BlockNum + AddTopValue +5 - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top  + Image_Height;
		
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {//그림이 화면안에 있다.
			boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].UpgradeNum-1].Beaten, HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 3 - 5 Beaten Error");
				return true;
			}
		}
		//병사가 얼어붙어 있을때  Stun 효과 그려주기
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image(BlockNum, ArmyNum, ScRt)) {
			m_pDGData.m_nGameState = 9000;
			return true;
		}


		m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime += m_pDGData.m_nTimeTerm;
		// 640 ms is eight 80 ms frames. Once it is reached, GameData decides the next state, so
		// the timer keeps counting until that call changes it.
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime >= 640) {//SIZE - 8
			m_pDGData.Check_Army_Beaten_Next_State(BlockNum, ArmyNum);
		}
		//병사의 지금 HP 양을 그려준다.
		if (Draw_One_Army_Hp_GaugeBar_Image(BlockNum, ArmyNum, ScRt)) {//Hp Gauge를 그려줌.
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		return false;
	}

	//병사 Death 과정 그려주기
	boolean Draw_Army_3_5_Death_Image(int BlockNum, int ArmyNum)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int Image_Width = 0;
		int Image_Height = 0;
		int AniNum;
		int AddLeftValue = 0;
		int AddTopValue = 0;
		// All three upgrades use the same death sprite size and offsets. Any other upgrade value
		// leaves them at 0.
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].UpgradeNum == 1) {
			Image_Width  = 90;
			Image_Height = 175;
			AddLeftValue = -10;
			AddTopValue = -14;
		}
		else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].UpgradeNum == 2) {
			Image_Width  = 90;
			Image_Height = 175;
			AddLeftValue = -10;
			AddTopValue = -14;
		}
		else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].UpgradeNum == 3) {
			Image_Width  = 90;
			Image_Height = 175;
			AddLeftValue = -10;
			AddTopValue = -14;
		}

		// There are six 100 ms frames laid side by side in the sheet. For example, AniTime 350
		// gives frame 3, so the source spans x 270..360.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime / 100;
		if (AniNum < 0) AniNum = 0;
		else if (AniNum >= 6) AniNum = 5;
		HsRt.left   = Image_Width * AniNum;
		HsRt.right  = HsRt.left + Image_Width;
		HsRt.top    = 0;
		HsRt.bottom = Image_Height;
		// The negative offsets let the wider 90x175 death sprite reach 10 px left of and 14 px
		// above the cell.
		ScRt.left   = 70 * ArmyNum + 113 + AddLeftValue ;
		ScRt.right  = ScRt.left + Image_Width;
		ScRt.top    = 70 * BlockNum + AddTopValue   - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top  + Image_Height;
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {//그림이 화면안에 있다.
			boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].UpgradeNum-1].Death, HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 3 - 5  Death Error");
				return true;
			}
		}
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime += m_pDGData.m_nTimeTerm;
		// After 600 ms (six frames) the timer resets and State becomes 7, so the last frame is not
		// drawn again by this method.
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime >= 600) {//SIZE - 6
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].State = 7;
		}
		return false;
	}

	//한 병사 Hp Gauge 그려주기
	boolean Draw_One_Army_3_5_Hp_GaugeBar_Image(int BlockNum, int ArmyNum, int NowHpBarRatio, MYRECT ArmyScRt)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		//Hp Gauge 바탕 그려주기
		HsRt.left   = 0;
		HsRt.right  = 9;
		HsRt.top    = 0;
		HsRt.bottom = 59;
		ScRt.left   = ArmyScRt.right;
		ScRt.right  = ScRt.left + 9;
		ScRt.top    = ArmyScRt.top + 10;
		ScRt.bottom = ScRt.top + 59;
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {//그림이 화면안에 있다.
			boolean r = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army 3-5 MaxHpGauge Error");
				return true;
			}
		}
		//지금 Hp 양만큼 그려주기
		HsRt.left   = 0;
		HsRt.right  = 5;
		HsRt.top    = 0;
		HsRt.bottom = NowHpBarRatio;
		ScRt.left   = ArmyScRt.right + 2;
		ScRt.right  = ScRt.left + 5;
		ScRt.top    = ArmyScRt.top + 12;
		ScRt.bottom = ScRt.top + NowHpBarRatio;
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {//그림이 화면안에 있다.
			boolean r = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army 3-5 HpGauge Error");
				return true;
			}
		}
		// HpShowTime wraps back after 2000 ms. Below a ratio of 30 it restarts at 10 rather than
		// 0, so a low-HP soldier's timer never reads exactly 0 after the first wrap.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].HpShowTime += m_pDGData.m_nTimeTerm;
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].HpShowTime >= 2000) {
			if (NowHpBarRatio < 30)m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].HpShowTime = 10;
			else                   m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].HpShowTime = 0;
		}
		return false;
	}

	/**
	 * The bullet has three phases chosen by TotalTime: a spinning launch sprite at exactly 0, a
	 * floor saw blade from 10 up to but not including 2000, and a shrinking blade from 2000 on. A
	 * TotalTime from 1 to 9 matches no branch, so that call draws and advances nothing.
	 */
	boolean Draw_Army_3_5_Bullet_Image(int BulletIndex)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int AniNum;
		int DelSize;
		// This branch never changes TotalTime, so it keeps looping while TotalTime stays 0.
		if (m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime == 0) {//앞쪽 톱니바퀴 그려주기
			// There are four 50 ms frames of 61x61, looping every 200 ms. Subtracting 30 centres
			// the sprite on nX, nY.
			AniNum = m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50;
			if (AniNum < 0) AniNum = 0;
			else if (AniNum >= 4) AniNum = 3;
			HsRt.left   = 61 * AniNum;
			HsRt.right  = HsRt.left + 61;
			HsRt.top    = 0;
			HsRt.bottom = HsRt.top + 61;
			ScRt.left   = (int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nX - 30);
			ScRt.right  = ScRt.left + 61;
			ScRt.top    = (int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nY - 30 - m_pDGData.m_nShowMapTop);
			ScRt.bottom = ScRt.top + 61;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {//그림이 화면안에 있다.
				boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Army 3 - 5 Weapon Error");
					return true;
				}
			}
			m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
			if (m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 200) {
				m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
			}
		}
		//그이후 바닥 톱니바퀴 그려주기
		else if (m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime >= 10 && m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime < 2000) {
			AniNum = m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50;
			if (AniNum < 0) AniNum = 0;
			else if (AniNum >= 4) AniNum = 3;
			HsRt.left   = 44 * AniNum;
			HsRt.right  = HsRt.left + 44;
			HsRt.top    = 0;
			HsRt.bottom = 133;
			ScRt.left   = (int)m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
			ScRt.right  = ScRt.left + 44;
			// The blade is bottom-anchored 66 px below nY, so its 133 px height rises above the
			// bullet point.
			ScRt.bottom = (int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY + 66 - m_pDGData.m_nShowMapTop);
			ScRt.top    = ScRt.bottom - 133;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {//그림이 화면안에 있다.
				boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon_Effect, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Army 3 - 5 Weapon Effect Error");
					return true;
				}
			}
			m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
			// Each full 200 ms spin both restarts the animation and makes one damage check. A
			// longer m_nTimeTerm therefore means fewer checks, not extra ones.
			if (m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 200) {
				m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;

				//톱니바퀴 한 바퀴마다 몬스터 데미지 체크
				m_pDGData.Check_Monster_Damage_By_Saw_Blade(BulletIndex);
			}
			m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime += m_pDGData.m_nTimeTerm;
			// TotalTime is clamped to exactly 2000 so the shrink phase starts with DelSize 0, and
			// AniTime resets so it starts on frame 0.
			if (m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime >= 2000) {
				m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime = 2000;
				m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
			}
		}
		//톱니바퀴가 줄어들며 사라지는 이펙트 그려주기
		else if (m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime >= 2000) {
			AniNum = m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime / 50;
			if (AniNum < 0) AniNum = 0;
			else if (AniNum >= 4) AniNum = 3;
			// DelSize grows by one every 50 ms up to 8, and each step trims 5 px from the left of
			// the 44 px frame. For example, TotalTime 2150 gives DelSize 3. With frame 2 that
			// yields source x 103..132, so only 29 px are drawn.
			DelSize = (m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime - 2000) / 50;
			if (DelSize < 0) DelSize = 0;
			else if (DelSize >= 8) DelSize = 8;
			HsRt.right  = 44 * (AniNum + 1);
			HsRt.left   = HsRt.right-44 + 5 * DelSize;
			HsRt.top    = 0;
			HsRt.bottom = 133;
			ScRt.left   = (int) m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
			// The screen width follows the trimmed source width, so the blade narrows toward nX
			// instead of being stretched.
			ScRt.right  = ScRt.left +( HsRt.right - HsRt.left);
			ScRt.bottom = (int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nY + 66 - m_pDGData.m_nShowMapTop);
			ScRt.top    = ScRt.bottom - 133;
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {//그림이 화면안에 있다.
				boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon_Effect, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Army 3 - 5 Weapon Move Down Error");
					return true;
				}
			}
			m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime += m_pDGData.m_nTimeTerm;
			if (m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime >= 200) {
				m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime = 0;
			}
			m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime += m_pDGData.m_nTimeTerm;
			// At 2400 ms (DelSize 8, a 4 px sliver) the bullet entry is zeroed, which ends all
			// three phases.
			if (m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime >= 2400) {
				m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
			}
		}
		return false;
	}


	////유령 병사를 그려준다. Floor는 1부터 시작한다.
	boolean Draw_Tier_3_Army_2_Ghost_Floor_Image(int BlockNum, int Floor, int Tier, int ArmyNum)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		HsRt.left   = 0;
		HsRt.right  = 67;
		HsRt.top    = 0;
		HsRt.bottom = 77;
		ScRt.left   = (Floor-1) * 70 + 113;
		ScRt.right  = ScRt.left + 67;
		ScRt.top    = BlockNum * 70 - m_pDGData.m_nShowMapTop - 1;
		ScRt.bottom = ScRt.top + 77;
		boolean r = MyDrawBitmap(m_pTier.ArmyGhost[Tier-1][ArmyNum-1], HsRt, ScRt);
		if (IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Tier 3 Army 2 Ghost Error");
			return true;
		}
		return false;
	}

	////유령 병사를 그려준다. Floor는 1부터 시작한다.
	boolean Draw_Tier_3_Army_1_Ghost_Floor_Image(int BlockNum, int Floor, int Tier, int ArmyNum)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		HsRt.left   = 0;
		HsRt.right  = 68;
		HsRt.top    = 0;
		HsRt.bottom = 61;
		ScRt.left   = (Floor-1) * 70 + 113;
		ScRt.right  = ScRt.left + 68;
		ScRt.top    = BlockNum * 70 - m_pDGData.m_nShowMapTop + 5;
		ScRt.bottom = ScRt.top + 61;
		boolean r = MyDrawBitmap(m_pTier.ArmyGhost[Tier-1][ArmyNum-1], HsRt, ScRt);
		if (IsFailed(r)) {
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Tier 3 Army 1 Ghost Error");
			return true;
		}
		return false;
	}

	//병사 생성 이펙트 그려주기2
	boolean Draw_Army_3_2_Create_Effect(int BlockNum, int ArmyNum)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		int AniNum;
		// The effect has eight 80 ms frames clamped to 0..7.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime / 80;
		if (AniNum < 0) AniNum = 0;
		else if (AniNum >= 8) AniNum = 7;

		// From frame 2 (AniTime 160 or more) the standing soldier is drawn under the effect, so
		// the effect appears before the soldier does.
		if( AniNum >= 2){
			HsRt.left   = 0;
			HsRt.right  = 69;
			HsRt.top    = 0;
			HsRt.bottom = 77;
			ScRt.left   = 70 * ArmyNum + 113;
			ScRt.right  = ScRt.left + HsRt.getWidth();
			ScRt.top    = 70 * BlockNum - m_pDGData.m_nShowMapTop - 1;
			ScRt.bottom = ScRt.top  + HsRt.getHeight();
			if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {//그림이 화면안에 있다.
				boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].Tier-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].ArmyNum-1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].UpgradeNum-1].StandBy, HsRt, ScRt);
				if (IsFailed(r)) {
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Tier 3 Army 2 StandBy Image Error");
					return true;
				}
			}
		}

		// The 111x167 effect frame starts 49 px above the cell so it covers the soldier.
		HsRt.left   = 111 * AniNum;
		HsRt.right  = HsRt.left + 111;
		HsRt.top    = 0;
		HsRt.bottom =  167;
		ScRt.left   = 70 * ArmyNum + 113;
		ScRt.right  = ScRt.left + HsRt.getWidth();
		ScRt.top    = 70 * BlockNum - 49 - m_pDGData.m_nShowMapTop;
		ScRt.bottom = ScRt.top  + HsRt.getHeight();
		if (Check_Blt_Image_Size(HsRt, ScRt) == 0) {//그림이 화면안에 있다.
			boolean r = MyDrawBitmap(m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);
			if (IsFailed(r)) {
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army Create Effect Error");
				return true;
			}
		}
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime += m_pDGData.m_nTimeTerm;
		// After 640 ms State becomes 3 and AniTime resets, so the next state starts its animation
		// from frame 0.
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime >= 640) {
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].State = 3;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[ArmyNum].AniTime = 0;
		}
		return false;
	}

}
