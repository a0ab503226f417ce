/*
 * Loads the sprite images for the chosen guardian and draws the spawn animation of a tier-1,
 * type-1 army unit, reading and writing the shared GameData. Loading_Guardian_Image branches on
 * mGuardianNo and fills either the m_pGuardianImage fields (guardian 0) or the mGuardianImg arrays
 * (guardians 1 and 2). Draw_Army_Create_Effect picks the per-army drawing routine from the unit's
 * Tier and ArmyNum. That routine draws the current frame and then advances the unit's AniTime, so
 * it has to be called once per frame. Every method returns true on failure and false on success,
 * and most failure paths also set m_nGameState to 9000.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.GUARDIAN_IMAGE;
import calsator.pop.innodis.an.struct.GuardianImage;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
	
	/**
	 * Supplies getResources() and getPackageName() for the name-based lookups in guardian branches
	 * 1 and 2, so it must be non-null before Loading_Guardian_Image runs with those numbers.
	 */
	public Context mContext = null;
	
	/**
	 * Shared game data, read here for the guardian number, block and army records, map scroll and
	 * frame time, and written for game state and army animation state.
	 */
	GameData					m_pDGData	=	GameData.getInstance(mContext);
	/**
	 * Image set used only by guardian 0; guardians 1 and 2 fill mGuardianImg instead.
	 */
	GUARDIAN_IMAGE					m_pGuardianImage;
	GuardianImage mGuardianImg;
	
	COMMON_IMAGE					m_pCommonImage;
	
	 /**
	  * Indexed [Tier - 1][ArmyNum - 1][UpgradeNum - 1], so those three MapArmy values are 1-based
	  * wherever this array is read.
	  */
	 ARMY_IMAGE					m_pArmy[][][];
	
	
	/**
	 * Returns true on any failure and false once every image of the selected guardian has loaded.
	 * A failure returns at once and leaves earlier slots holding what they already got. An
	 * mGuardianNo outside 0 to 2 also returns true, but that path does not touch m_nGameState.
	 */
	boolean Loading_Guardian_Image()
	{
	
		// Runs before any image field is reassigned for the new guardian.
		FreeSurface_Guardian_Image();
		
		if ( m_pDGData.mGuardianNo == 0) {			
			m_pGuardianImage.Create_Effect	=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_create_effect);
			// A null from the loader counts as failure. The same check follows every load below,
			// each with its own debug message so the failing asset can be identified.
			if ( m_pGuardianImage.Create_Effect == null )	
			{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Create Effect Error");	return true; }
			
			m_pGuardianImage.Attack			=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_attack);
			if ( m_pGuardianImage.Attack == null )			{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Attack Error");	return true; }
			
			m_pGuardianImage.Attack_Weapon	=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_attack_weapon);
			if ( m_pGuardianImage.Attack_Weapon == null )	{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Attack Weapon Error");	return true; }
			
			m_pGuardianImage.Attack_StandBy	=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_attack_standby);
			if ( m_pGuardianImage.Attack_StandBy == null )	{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Attack StandBy Error");	return true; }
			
			m_pGuardianImage.Attack_2		=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_attack_2);
			if ( m_pGuardianImage.Attack_2 == null )		{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Attack 2 Error");	return true; }
			
			m_pGuardianImage.Attack_2_After1= Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_attack_2_after1);
			if ( m_pGuardianImage.Attack_2_After1== null )	{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Attack 2 After 1 Error");	return true; }
			
			m_pGuardianImage.Attack_2_After2= Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_attack_2_after2);
			if ( m_pGuardianImage.Attack_2_After2== null )	{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Attack 2 After 2 Error");	return true; }
			
			m_pGuardianImage.Attack_2_After_Effect=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_1_attack_2_after_effect);
			if ( m_pGuardianImage.Attack_2_After_Effect== null )	{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Attack 2 After Effect Error");	return true; }
			
			m_pGuardianImage.Move			=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_move);
			if ( m_pGuardianImage.Move == null )			{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Move Error");	return true; }
			
			m_pGuardianImage.Back_Move		=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_back_move);
			if ( m_pGuardianImage.Back_Move == null )		{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Back Move Error");	return true; }
			
			m_pGuardianImage.Beaten			=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_beaten);
			if ( m_pGuardianImage.Beaten == null )			{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Beaten Error");	return true; }
			
			m_pGuardianImage.StandBy		=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_standby);
			if ( m_pGuardianImage.StandBy == null )			{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian StandBy Error");	return true; }
			
			m_pGuardianImage.Death			=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_death);
			if ( m_pGuardianImage.Death == null )			{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Death Error");	return true; }
			
			m_pGuardianImage.Death_Effect	=	Loading_Image_And_Change_Bmp_Image( R.drawable.guardian_1_death_effect);
			if ( m_pGuardianImage.Death_Effect == null )		{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Guardian Death Effect Error");	return true; }
			
			return false;
		
		}
		else if ( m_pDGData.mGuardianNo == 1)
		{
			// Guardians 1 and 2 use indexed frame sets, whose ids are resolved at run time by
			// building the drawable name instead of referring to R constants.
			Resources res = mContext.getResources();
			
			mGuardianImg.mAttackAry[0][0]=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_2_attack_1_1);
			if ( mGuardianImg.mAttackAry[0][0] == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			// Loads four frames into row 1 of mAttackAry. For example, i = 2 builds
			// "guardian_2_attack_2_3" and stores it in mAttackAry[1][2].
			for ( int i = 0; i < 4; ++i) {
				
				String szFileName = String.format("guardian_2_attack_2_%d", i + 1);
	
				int resId = res.getIdentifier(szFileName, "drawable", mContext.getPackageName());
	
				// getIdentifier returns 0 when no drawable has that name, so a missing frame fails
				// before any load is tried.
				if (resId == 0) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				
				mGuardianImg.mAttackAry[1][i] = Loading_Image_And_Change_Bmp_Image(resId);
	
				if (mGuardianImg.mAttackAry[1][i] == null) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}				
			}
			
			mGuardianImg.mBeaten=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_2_beaten);
			if ( mGuardianImg.mBeaten == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mCreateEffect=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_2_create_effect);
			if ( mGuardianImg.mCreateEffect == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mDeath=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_2_death);
			if ( mGuardianImg.mDeath == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			// Guardian 1 reuses guardian 0's death-effect drawable; guardian 2 does the same
			// further down.
			mGuardianImg.mDeathEffect=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_1_death_effect);
			if ( mGuardianImg.mDeathEffect == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mMove=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_2_move);
			if ( mGuardianImg.mMove == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mStandby=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_2_standby);
			if ( mGuardianImg.mStandby == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mWeaponAry[0][0]=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_2_weapon_1_1);
			if ( mGuardianImg.mWeaponAry[0][0] == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mWeaponEffectAry[0][0]=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_2_weapon_effect_1_1);
			if ( mGuardianImg.mWeaponEffectAry[0][0] == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			// Loads only two weapon-effect frames into row 1, while row 0 holds a single frame.
			for ( int i = 0; i < 2; ++i) {
				
				String szFileName = String.format("guardian_2_weapon_effect_2_%d", i + 1);
	
				int resId = res.getIdentifier(szFileName, "drawable", mContext.getPackageName());
	
				if (resId == 0) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				
				mGuardianImg.mWeaponEffectAry[1][i] = Loading_Image_And_Change_Bmp_Image(resId);
	
				if (mGuardianImg.mWeaponEffectAry[1][i] == null) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}				
			}
			
			return false;
		}
		else if ( m_pDGData.mGuardianNo == 2)
		{
			Resources res = mContext.getResources();
			
			// Row 0 of mAttackAry gets four frames for this guardian, while guardian 1 fills only
			// slot [0][0].
			for ( int i = 0; i < 4; ++i) {
				
				String szFileName = String.format("guardian_3_attack_1_%d", i + 1);
	
				int resId = res.getIdentifier(szFileName, "drawable", mContext.getPackageName());
	
				if (resId == 0) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				
				mGuardianImg.mAttackAry[0][i] = Loading_Image_And_Change_Bmp_Image(resId);
	
				if (mGuardianImg.mAttackAry[0][i] == null) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}				
			}
			
			// Row 1 takes six frames (indices 0 to 5), so mAttackAry[1] must be at least six long.
			for ( int i = 0; i < 6; ++i) {
				
				String szFileName = String.format("guardian_3_attack_2_%d", i + 1);
	
				int resId = res.getIdentifier(szFileName, "drawable", mContext.getPackageName());
	
				if (resId == 0) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				
				mGuardianImg.mAttackAry[1][i] = Loading_Image_And_Change_Bmp_Image(resId);
	
				if (mGuardianImg.mAttackAry[1][i] == null) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}				
			}
			
			mGuardianImg.mBeaten=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_3_beaten);
			if ( mGuardianImg.mBeaten == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mCreateEffect=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_3_create_effect);
			if ( mGuardianImg.mCreateEffect == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mDeath=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_3_death);
			if ( mGuardianImg.mDeath == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mDeathEffect=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_1_death_effect);
			if ( mGuardianImg.mDeathEffect == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mMove=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_3_move);
			if ( mGuardianImg.mMove == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			mGuardianImg.mStandby=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_3_standby);
			if ( mGuardianImg.mStandby == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			
			// Weapon frames come as four for row 0 and three for row 1, each resolved by name the
			// same way as the attack frames.
			for ( int i = 0; i < 4; ++i) {
				
				String szFileName = String.format("guardian_3_weapon_1_%d", i + 1);
	
				int resId = res.getIdentifier(szFileName, "drawable", mContext.getPackageName());
	
				if (resId == 0) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				
				mGuardianImg.mWeaponAry[0][i] = Loading_Image_And_Change_Bmp_Image(resId);
	
				if (mGuardianImg.mWeaponAry[0][i] == null) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}				
			}
			
			for ( int i = 0; i < 3; ++i) {
				
				String szFileName = String.format("guardian_3_weapon_2_%d", i + 1);
	
				int resId = res.getIdentifier(szFileName, "drawable", mContext.getPackageName());
	
				if (resId == 0) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}
				
				mGuardianImg.mWeaponAry[1][i] = Loading_Image_And_Change_Bmp_Image(resId);
	
				if (mGuardianImg.mWeaponAry[1][i] == null) {
					m_pDGData.m_nGameState = 9000;
					return true;
				}				
			}
			
			mGuardianImg.mWeaponEffectAry[0][0]=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_3_weapon_effect_1_1);
			if ( mGuardianImg.mWeaponEffectAry[0][0] == null)		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			// Unlike the weapon rows, each weapon-effect row here has only slot 0 filled.
			mGuardianImg.mWeaponEffectAry[1][0]=Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_3_weapon_effect_2_1);
			if ( mGuardianImg.mWeaponEffectAry[1][0] == null )		{	m_pDGData.m_nGameState	=	9000;return true; }
			
			
			
			// Only guardian 2 resets mTargetPos, to (-1, -1), after a successful load.
			mGuardianImg.mTargetPos=new Point(-1, -1);
			return false;
		}
		
		// Unknown guardian number
		return true;
	}
	
	/**
	 * Sends each Tier (1 to 4) and ArmyNum (1, 2, 3 or 5) pair to its own routine and passes on
	 * that routine's result. Any other pair, ArmyNum 4 included, draws nothing and returns false.
	 */
	boolean Draw_Army_Create_Effect(int BlockNum, int Floor)
	{
		// Each test reads the unit record again, so BlockNum and Floor must be valid indexes into
		// m_BlockInfo and MapArmy.
		if      ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)			return Draw_Army_1_1_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2)			return Draw_Army_1_2_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3)			return Draw_Army_1_3_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 1 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)			return Draw_Army_1_5_Create_Effect(BlockNum, Floor);

		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)			return Draw_Army_2_1_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2)			return Draw_Army_2_2_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3)			return Draw_Army_2_3_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 2 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)			return Draw_Army_2_5_Create_Effect(BlockNum, Floor);

		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)			return Draw_Army_3_1_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2)			return Draw_Army_3_2_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3)			return Draw_Army_3_3_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 3 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)			return Draw_Army_3_5_Create_Effect(BlockNum, Floor);

		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 1)			return Draw_Army_4_1_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2)			return Draw_Army_4_2_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 3)			return Draw_Army_4_3_Create_Effect(BlockNum, Floor);
		else if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier == 4 && m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)			if ( Draw_Army_4_5_Create_Effect(BlockNum, Floor) ) return true;
		
		// Also reached after Draw_Army_4_5_Create_Effect returns false, which gives the same
		// result as the direct returns above.
		return false;
	}
	
	/**
	 * Draws one frame of the spawn effect and advances the unit's animation clock. After 640 ms
	 * the unit's State becomes 3 and AniTime resets. Returns true only when a blit fails.
	 */
	boolean Draw_Army_1_1_Create_Effect(int BlockNum, int Floor)
	{
		MYRECT					ScRt			=	new MYRECT();
		MYRECT					HsRt			=	new MYRECT();
		boolean r;
		// Each frame lasts 80 ms of AniTime. For example, AniTime 250 gives frame 3.
		int				AniNum			=	m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;

		// Clamped to the eight frames 0 to 7, because AniTime can pass 560 by up to one
		// m_nTimeTerm before the reset below.
		if ( AniNum < 0 ) AniNum = 0;
		else if ( AniNum >= 8 ) AniNum = 7;

		// From frame 2 on, the unit's standby sprite is drawn first, so the effect frame drawn
		// after it covers it.
		if ( AniNum >= 2 )
		{
			HsRt.left	    =	0;
			HsRt.right		=	HsRt.left + 54;
			HsRt.top		=	0;
			HsRt.bottom	    =	HsRt.top + 63;
        	
			// Cells are 70 px apart, with a 7 px inset and a 106 px horizontal offset. For
			// example, Floor 2 gives left = 7 + 140 + 106 = 253.
			ScRt.left		=	7 +     Floor       * 70  + 106;
			ScRt.right		=	ScRt.left + 54;
			ScRt.top		=	7 + (BlockNum)      * 70  - m_pDGData.m_nShowMapTop;
			ScRt.bottom	    =	ScRt.top  + 63;

			// The blit is attempted only when Check_Blt_Image_Size returns 0; otherwise the
			// standby draw is skipped without any error.
			if ( Check_Blt_Image_Size( HsRt, ScRt) == 0 )
			{
				// Picks the standby image for this unit's tier, type and upgrade level from the
				// 1-based indices.
				r=MyDrawBitmap( m_pArmy[ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1][ m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].StandBy, HsRt, ScRt);
	
				if ( IsFailed( r) )
				{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Draw Tier 1 Army 1 StandBy Image Error");	return true; }
			}
		}

		// The effect sheet holds frames side by side, each 111 px wide. Frame 3 therefore starts
		// at x = 333.
		HsRt.left			=	AniNum * 111;
		HsRt.right			=	HsRt.left + 111;
		HsRt.top			=	0;
		HsRt.bottom			=	HsRt.top + 167;
        
		ScRt.left			=	7+     Floor  * 70    + 106;
		ScRt.right			=	ScRt.left + 111;
		// The 167 px-tall effect is raised 56 px above the cell top. For example, BlockNum 3 with
		// m_nShowMapTop 100 gives 7 + 210 - 56 - 100 = 61.
		ScRt.top			=	7+(BlockNum)  * 70    - 56    - m_pDGData.m_nShowMapTop;
		ScRt.bottom			=	ScRt.top + 167;

		if ( Check_Blt_Image_Size( HsRt, ScRt) == 0 )
		{
			r=MyDrawBitmap( m_pCommonImage.Small_Army_Create_Effect, HsRt, ScRt);

			if ( IsFailed( r) )
			{	m_pDGData.m_nGameState	=	9000;	OutputDebugString( "Draw Small Army Create Effect Error");	return true; }
		}

		// The clock advances after drawing, so the first call shows frame 0 however large
		// m_nTimeTerm is.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;

		// 640 is eight frames of 80 ms. With m_nTimeTerm 33, for instance, the threshold is
		// reached on the 20th call (660).
		if ( m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640 )
		{
			// AniTime is reset so that whatever runs in State 3 starts its own animation from
			// zero.
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State		=	3;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime	=	0;
		}

		return false;
	}
}
