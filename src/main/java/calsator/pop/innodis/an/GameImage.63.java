/*
 * Loads monster weapon-effect bitmaps on demand and draws one map monster's animation per call for
 * each of its states: stand-by, moving, attack, death and beaten. Each draw method turns the
 * monster's AniTime into a frame index, cuts that frame from a horizontal sprite strip (HsRt) and
 * places it on screen (ScRt) relative to the map scroll offset m_nShowMapTop. It then advances
 * AniTime by m_nTimeTerm and, when a cycle ends, changes the monster's state or removes it. All
 * monster and game state is shared through the GameData object, and every method returns true only
 * after a load or draw failure.
 */
package calsator.pop.innodis.an;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;
import calsator.pop.innodis.an.struct.MONSTER_WEAPON_EFFECT;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {
    /**
     * Every draw method reads and changes per-monster entries in m_MapMonsterInfo and the global
     * game state through this object, so changes made here are seen by whatever drives the next
     * frame.
     */
    GameData m_pDGData = GameData.getInstance(mContext);

    /**
     * Holds the cached effect bitmaps; each slot stays null until the loader below fills it.
     */
    MONSTER_WEAPON_EFFECT m_MonsterWeaponEffect;

    // Loads the weapon effect images for the given type; returns true when a load fails
    boolean Loading_Monster_Weapon_Effect_Image(int Type)                              
    {                                                                                    
        // Each Type fills only slots that are still null, so calling it again is cheap and only
        // retries images that failed before. Types 1, 7 and 11 load several images in order, and a
        // failure stops at that image while earlier ones stay loaded.
        if(Type == 1)
        {
            if(m_MonsterWeaponEffect.TreeFire == null)
            {
                m_MonsterWeaponEffect.TreeFire = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_treefire);
                if(m_MonsterWeaponEffect.TreeFire == null)
                    return true;
            }            
            if(m_MonsterWeaponEffect.FireBombImpact == null)
            {
                m_MonsterWeaponEffect.FireBombImpact = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_firebombimpact);
                if(m_MonsterWeaponEffect.FireBombImpact == null)
                    return true;
            }
            if(m_MonsterWeaponEffect.FireBombImpactNormal == null)
            {
                m_MonsterWeaponEffect.FireBombImpactNormal = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_firebombimpact_normal);
                if(m_MonsterWeaponEffect.FireBombImpactNormal == null)
                    return true;
            }
        }    
        else if(Type == 2)
        {
            if(m_MonsterWeaponEffect.BlackBombImpact == null)
            {
                m_MonsterWeaponEffect.BlackBombImpact = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_blackbombimpact);
                if(m_MonsterWeaponEffect.BlackBombImpact == null)
                    return true;
            }    
        }
        else if(Type == 3)
        {
            if(m_MonsterWeaponEffect.RushImpact == null)
            {
                m_MonsterWeaponEffect.RushImpact = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_rush_impact_effect);
                if(m_MonsterWeaponEffect.RushImpact == null)
                    return true;
            }    
        }
        else if(Type == 4)
        {
            if(m_MonsterWeaponEffect.Middle_Fire == null)
            {
                m_MonsterWeaponEffect.Middle_Fire = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_middle_fire);
                if(m_MonsterWeaponEffect.Middle_Fire == null)
                    return true;
            }    
        }
        else if(Type == 5)
        {
            if(m_MonsterWeaponEffect.GreenBombImpact == null)
            {
                m_MonsterWeaponEffect.GreenBombImpact = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_greenbombimpact);
                if(m_MonsterWeaponEffect.GreenBombImpact == null)
                    return true;
            }    
        }
        else if(Type == 6)
        {
            if(m_MonsterWeaponEffect.PumpkinBombImpact == null)
            {
                m_MonsterWeaponEffect.PumpkinBombImpact = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_pumpkin_bomb_impact);
                if(m_MonsterWeaponEffect.PumpkinBombImpact == null)
                    return true;
            }    
        }
        else if(Type == 7)
        {
            if(m_MonsterWeaponEffect.SnowBombImpact == null)
            {
                m_MonsterWeaponEffect.SnowBombImpact = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_snowbombimpact);
                if(m_MonsterWeaponEffect.SnowBombImpact == null)
                    return true;
            }
            if(m_MonsterWeaponEffect.Ice_Awl == null)
            {
                m_MonsterWeaponEffect.Ice_Awl = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_ice_awl);
                if(m_MonsterWeaponEffect.Ice_Awl == null)
                    return true;
            }     
        }
        else if(Type == 8)
        {
            if(m_MonsterWeaponEffect.Missile_Impact == null)
            {
                m_MonsterWeaponEffect.Missile_Impact = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_missile_impact);
                if(m_MonsterWeaponEffect.Missile_Impact == null)
                    return true;
            }    
        }
        else if(Type == 9)
        {
            if(m_MonsterWeaponEffect.Bead_Impact == null)
            {
                m_MonsterWeaponEffect.Bead_Impact = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_beadbomb_impact);
                if(m_MonsterWeaponEffect.Bead_Impact == null)
                    return true;
            }
        }
        else if(Type == 10)
        {
            if(m_MonsterWeaponEffect.WitchBomb_Impact == null)
            {
                m_MonsterWeaponEffect.WitchBomb_Impact = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_witch_bomb_impact);
                if(m_MonsterWeaponEffect.WitchBomb_Impact == null)
                    return true;
            }
        }
        else if(Type == 11)
        {
            if(m_MonsterWeaponEffect.Laser_Gather == null)
            {
                m_MonsterWeaponEffect.Laser_Gather = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_laser_gather);
                if(m_MonsterWeaponEffect.Laser_Gather == null)
                    return true;
            }
            if(m_MonsterWeaponEffect.Laser_End == null)
            {
                m_MonsterWeaponEffect.Laser_End = Loading_Image_And_Change_Bmp_Image(R.drawable.monster_weapon_effect_laser_end);
                if(m_MonsterWeaponEffect.Laser_End == null)
                    return true;
            } 
        }
        
        // Reached when everything for the Type is loaded, and also for any Type outside 1 to 11,
        // which loads nothing.
        return false;    	
    }
    
  //몹의 스탠바이 이미지 Draw
    boolean Draw_Monster_B_2_InMap_StandBy_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        int AniNum = 0;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r = false;
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        // The stand-by strip has 5 frames of 80 time units each; the clamp keeps the index in 0..4
        // even if AniTime overshoots the 400 reset.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if(AniNum < 0)              AniNum = 0;
        else if(AniNum >= 5) AniNum = 4;
		
        // The frame is a 76x53 cell in the strip; for example, AniTime 250 gives frame 3 and
        // source columns 228 to 304.
        HsRt.left = AniNum * 76;
        HsRt.right = HsRt.left + 76;
        HsRt.top = 0;
        HsRt.bottom = 53;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 76;
        // nY is the map position of the sprite's bottom edge, so subtracting the scroll offset
        // gives screen space; with nY 500 and m_nShowMapTop 200 the sprite spans screen rows 247
        // to 300.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop;
        ScRt.top = ScRt.bottom - 53;
        
        // When the size check returns nonzero the blit is skipped, but the timer below still
        // advances so the animation keeps its pace while not drawn.
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].StandBy, HsRt, ScRt);
	        if (IsFailed(r))
            {
	            // The draw failure sets game state 9000 and returns before AniTime is advanced, so
	            // this frame's timer step is lost.
	            m_pDGData.m_nGameState = 9000;
		        OutputDebugString("Map Monster 2-2 StandBy Draw Error");
                return true;
            }
        }
        // The cycle wraps at 400, which is exactly 5 frames of 80.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 400)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }	        
	    	
	    return false;
    }

  //몹의 Moving 이미지 Draw
    boolean Draw_Monster_B_2_InMap_Moving_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        int AniNum = 0;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r = false;
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);                
        // The moving strip has 10 frames of 80 units, clamped to 0..9 and wrapped at 800 below.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80;
        if(AniNum < 0)              AniNum = 0;
        else if(AniNum >= 10) AniNum = 9;
		
        // Frames are 86x75 cells; for example, AniTime 650 gives frame 8 and source columns 688 to
        // 774.
        HsRt.left = AniNum * 86;
        HsRt.right = HsRt.left + 86;
        HsRt.top = 0;
        HsRt.bottom = 75;
        ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 86;
        // The extra 6 moves this taller sprite down so its feet line up with the monster position.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 6;
        ScRt.top = ScRt.bottom - 75;
        
   	    if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Moving, HsRt, ScRt);
	        if (IsFailed(r))
            {
	            m_pDGData.m_nGameState = 9000;
		        OutputDebugString("Map Monster 2-2 Moving Draw Error");
                return true;
            }	    
	    }
	    m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 800)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }	    	
	    	
	    return false;
    }

   //몹의 Attack 이미지 Draw
    boolean Draw_Monster_B_2_InMap_Attack_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        int AniNum=0;
        boolean r = true;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        MONSTER_IMAGE[] MonsterImage;
        MyInt TotalAniTime = new MyInt();		        	
	    // The attack frame and the full cycle length both come from GameData; TotalAniTime is
	    // filled as an output parameter and used below to end the cycle.
	    AniNum = m_pDGData.Get_Mon_Attack_AniNum(MapMonIndex, MonsterType, MonsterNum, TotalAniTime);
        // The value 99999 makes this method return at once, with no draw and no timer or state
        // change.
        if(AniNum == 99999) return false;        
        MonsterImage = Get_Monster_Image_Address(MonsterType);
        	    
    	// The attack strip has 12 frames of 98x79, so the index is clamped to 0..11.
    	if(AniNum <= 0)                          AniNum = 0;
        else if(AniNum >= 12) AniNum = 11;
        
	    HsRt.left = AniNum * 98;
	    HsRt.right = HsRt.left + 98;
	    HsRt.top = 0;
	    HsRt.bottom = 79;
	    ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 98;
        // Offset 10 lowers the attack sprite so its bottom sits near the other states' baseline.
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 10;
        ScRt.top = ScRt.bottom - 79;
        
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Attack, HsRt, ScRt);
	        if (IsFailed(r))
            {
	            m_pDGData.m_nGameState = 9000;
		        OutputDebugString("Map Monster 2-2 Attack Draw Error");
                return true;
            }
        }

		// From frame 5 onward the hit is delivered, but Attack_IsDamage lets it happen once per
		// cycle; without the flag a bullet would be added on every remaining frame.
		if(AniNum >= 5)
		{
		    if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage == 0)
		    {
		        // A bullet is added only when an army target block (above 0) and floor (0 or more)
		        // were recorded for this attack.
		        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum > 0 && m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_Floor  >= 0 )
		        {
		            m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 1;
		            m_pDGData.Add_Mon_Bullet_Info(MapMonIndex);
	            }    
		    }
        }
        
        // The cycle ends when AniTime reaches the length returned by Get_Mon_Attack_AniNum, not a
        // fixed constant as in the other states.
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;           
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= TotalAniTime.val)
        {
            // Resetting the damage flag and delay here prepares the next attack cycle.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
	        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
            
            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp > 0)
            {
				// A living monster may attack twice in a row: the first time Check_MonDoubleAttack
				// succeeds, IsDoubleAttack is set and the state is left unchanged so the attack
				// plays again.
				if(m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack == 0)
    			{
    			    if(m_pDGData.Check_MonDoubleAttack(MapMonIndex) == true)
    			         m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 1;
    			    else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
    			}    
    			else
    			{
    				// After the second attack the flag is cleared and the state is forced to 1, so
    				// at most two attack cycles run back to back.
    				m_pDGData.m_MapMonsterInfo[MapMonIndex].IsDoubleAttack = 0;
    			    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
    			}    
            }    
            else if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
            {
                // A monster whose hp fell to 0 or below during the attack goes to state 5 and is
                // reordered through the death routine.
                m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
                m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);	        
            }    
        }	        
	    	
	    return false;
    }
    
   //몹의 Death 이미지 Draw
    boolean Draw_Monster_B_2_InMap_Death_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        int AniNum = 0;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        boolean r = false;
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);
        
        // Unlike the other draw methods, this one returns quietly when no image array exists for
        // the MonsterType.
        if(MonsterImage == null) return false;
        
        // Death frames last 60 units each; the 10 frames are clamped to 0..9 and the monster is
        // finished at 600.
        AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 60;
		if(AniNum < 0)              AniNum = 0;
        else if(AniNum >= 10) AniNum = 9;
        	
	    // Death frames are 85x133 cells, taller than the others, so the 40 offset below pushes the
	    // bottom down to keep the sprite anchored.
	    HsRt.left = AniNum * 85;
	    HsRt.right = HsRt.left + 85;
	    HsRt.top = 0;
	    HsRt.bottom = 133;
	    ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 85;
        ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 40;
        ScRt.top = ScRt.bottom - 133;
        
        if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            r = MyDrawBitmap(MonsterImage[MonsterNum].Death, HsRt, ScRt);
	        if (IsFailed(r))
            {
	            m_pDGData.m_nGameState = 9000;
		        OutputDebugString("Map Monster 2-2 Death Draw Error");
                return true;
            }    
        }
        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
        // When the death animation ends, star points are added and the live monster count drops by
        // one before the monster is taken out of the map array.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 600)
        {
            Monster_Death_Add_StarPoint(MapMonIndex);
	        m_pDGData.m_GamePlayInfo.TotalMonNum--;
	        if(m_pDGData.m_GamePlayInfo.TotalMonNum <= 0)
            {
                // When the last monster is gone, Tier 0 loads the stage clear message, and any
                // other Tier creates army card info from this monster instead.
                if(m_pDGData.m_ArmyCardInfo.Tier == 0)
                {
		            // If loading the message returns true, game state 9000 is set and the method
		            // returns before the removal call below.
		            if(Loading_Stage_Clear_Msg() == true)
	                {
	    	            m_pDGData.m_nGameState = 9000;
	                    return true;
	                }    
                }    
                else
                	m_pDGData.Set_ArmyCard_Create_Info(MapMonIndex);
            }    
            
            // The monster is removed after the counters are updated, so MapMonIndex still points
            // to this monster for the calls above.
            m_pDGData.Monster_Del_InMap_ReOrdering_Array(MapMonIndex);	        
        }	    	
	    	
	    return false;
    }
    
  //몹이 얻어 맞았을때 Image Draw
    boolean Draw_Monster_B_2_InMap_Beaten_Image(int MapMonIndex, int MonsterType, int MonsterNum)
    {
        int AniNum = 0;
        MYRECT ScRt = new MYRECT();
        MYRECT HsRt = new MYRECT();
        // Only MonsterType 200 with MonsterNum 1 has a beaten image here; for any other pair
        // nothing is drawn and nothing changes.
        if(MonsterType != 200 || MonsterNum != 1) return false;
        MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address(MonsterType);                
        BASIC_MON_INFO[] MonsterInfo = m_pDGData.Get_Basic_MonInfo_Address(MonsterType);
        	    
		// Dividing by 80 and taking modulo 2 toggles between 0 and 1 every 80 units, giving a
		// two-step shake.
		AniNum = m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime / 80 % 2;
		
	    // A single 55x71 frame is used; only its screen position moves.
	    HsRt.left = 0;
	    HsRt.right = 55;
	    HsRt.top = 0;
	    HsRt.bottom = 71;
	    ScRt.left = m_pDGData.m_MapMonsterInfo[MapMonIndex].nX;
        ScRt.right = ScRt.left + 55;
        // The shake moves the bottom edge to offset -1 or +5 around the monster's position, a
        // 6-pixel bob.
        if(AniNum == 0)
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 2 - 3;
        else
            ScRt.bottom = m_pDGData.m_MapMonsterInfo[MapMonIndex].nY - m_pDGData.m_nShowMapTop + 2 + 3;
        ScRt.top = ScRt.bottom - 71;
        
  		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
        {
            boolean r = MyDrawBitmap(MonsterImage[MonsterNum].Beaten, HsRt, ScRt);
	        if (IsFailed(r))
            {
	            m_pDGData.m_nGameState = 9000;
		        OutputDebugString("Map Monster 2 - 2 Beaten  Draw Error");
                return true;
            }    
        }

        // A beaten monster with no hp left goes straight to state 5 with its timer and damage flag
        // cleared, and the attack checks below are skipped.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].NowHp <= 0)
        {
            m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(5);
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
	        m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
            m_pDGData.Monster_Death_InMap_ReOrdering_Array(MapMonIndex);            
            return false;
        }    
        
        
        // This method only reads and resets AttackDelayTime; once it reaches the monster type's
        // AttackDelay, the monster either restarts its attack delay or leaves to state 2.
        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime >= MonsterInfo[MonsterNum].AttackDelay)
        {
            // The y position of the first army in the recorded target block is passed with the
            // attack range so Check_Monster_Attack can decide whether the target is still
            // reachable.
            int Army_nY = m_pDGData.Get_Block_First_Army_Left_Side(m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum, 0);        	
        	if(m_pDGData.Check_Monster_Attack(MapMonIndex, MonsterType, MonsterInfo[MonsterNum].AttackRange, 
                                           Army_nY, m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_Army_BlockNum) == true)
            {                                          
				m_pDGData.m_MapMonsterInfo[MapMonIndex].AttackDelayTime = 0;
				m_pDGData.m_MapMonsterInfo[MapMonIndex].Attack_IsDamage = 0;
			}    
            else m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);				        	
            // AniTime is reset on both branches, so whichever animation follows starts from frame
            // 0.
            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
        }
        else
        {
	        // While still waiting on the attack delay, the shake runs for 320 units (four 80-unit
	        // steps) before the monster leaves the beaten state.
	        m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime += m_pDGData.m_nTimeTerm;
	        if(m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime >= 320)
	        {
	            m_pDGData.m_MapMonsterInfo[MapMonIndex].AniTime = 0;
	            // After the shake, the next state depends on the monster's map row: state 2 above
	            // row 300, otherwise state 1.
	            if(m_pDGData.m_MapMonsterInfo[MapMonIndex].nY < 300)
	    	        m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(2);
	    	    else
	    		    m_pDGData.m_MapMonsterInfo[MapMonIndex].setState(1);
	        }
	    }
	    return false;
    }

}
