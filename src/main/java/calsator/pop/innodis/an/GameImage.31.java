/*
 * Loads the sprite sheets for one monster type and slot into shared image records, and picks a
 * boss attack drawing method by guardian number. Loading maps the type code to a file prefix and
 * builds drawable names from the prefix, the one-based slot number and an action suffix. It
 * resolves each name with Resources.getIdentifier and fills every empty slot field through
 * Loading_Image_And_Change_Bmp_Image. Each slot's MonsterNum works as a reference count, so the
 * files are read only on the first request for a slot. Both methods return true to report a
 * failure, and failed resource lookups also set the game state in m_pDGData to 9000.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import calsator.pop.innodis.an.struct.MONSTER_IMAGE;

//-------------------------------------------------------------------------
// <Image관련>                                                            
//-------------------------------------------------------------------------
public class GameImage {
	/**
	 * mContext must be set before Loading_One_Monster_Type_Image runs, because every lookup
	 * dereferences it for Resources and the package name.
	 */
	public Context mContext = null;
	
    // Game Condition
    GameData m_pDGData = GameData.getInstance(mContext);
    
    //-----------------------------------------------------------------------
    // <몬스터 이미지 로딩>                                                   
    //-----------------------------------------------------------------------
	boolean Loading_One_Monster_Type_Image(int MonsterType, int MonIndex)
	{
		// Stays false unless a weapon-effect or boss image loader reports failure; failures in the
		// sheet loading return true directly instead of setting this flag.
		boolean AfxMsgBox_Flag = false;
		
		String  MonsterStr = "";		//무장이름 ex) npc_a, npc_b
		int pMonID = 0;					//몬스터 리소스 아이디
		// The record array is fetched before the type is mapped to a prefix, but it is only used
		// after the null check below.
		Resources res= mContext.getResources();
		//현재 몬스터 Type에 해당하는 모든 이미지 주소                                          
		MONSTER_IMAGE[] MonsterImage = Get_Monster_Image_Address( MonsterType );

		// Type codes map to file prefixes, e.g. 300 gives "npc_c", and the 10000-range codes give
		// suffixed prefixes such as "npc_a_s" for 10100 or "npc_g_m" for 10400.
		if(MonsterType == 100) {
			//파일이름 조합(제갈공명)
			MonsterStr = "npc_a";
		}
		else if(MonsterType == 200) {
			//파일이름 조합(여포)
			MonsterStr = "npc_b";
		}
		else if(MonsterType == 300) {
			//파일이름 조합(조운)
			MonsterStr = "npc_c";
		}
		else if(MonsterType == 400) {
			//파일이름 조합(화타)
			MonsterStr = "npc_d";
		}
		else if(MonsterType == 500) {
			//파일이름 조합(하후돈)
			MonsterStr = "npc_e";
		}
		else if(MonsterType == 600) {
			//파일이름 조합(서황)
			MonsterStr = "npc_f";
		}
		else if(MonsterType == 700) {
			//파일이름 조합(방덕)
			MonsterStr = "npc_g";
		}
		else if(MonsterType == 800) {
			//파일이름 조합(장비)
			MonsterStr = "npc_h";
		}
		else if(MonsterType == 900) {
			//파일이름 조합(관우)
			MonsterStr = "npc_i";
		}
		else if(MonsterType == 1000) {
			//파일이름 조합(하후패)
			MonsterStr = "npc_j";
		}
		else if(MonsterType == 1100) {
			//파일이름 조합(장합)
			MonsterStr = "npc_k";
		}
		else	if(MonsterType == 10100) {
			//파일이름 조합(제갈공명-도전지용무장)
			MonsterStr = "npc_a_s";
		}
		else if(MonsterType == 10200) {
			//파일이름 조합(여포-도전지용무장)
			MonsterStr = "npc_b_s";
		}
		else if(MonsterType == 10300) {
			//파일이름 조합(조운-도전지용무장)
			MonsterStr = "npc_c_s";
		}
		else if(MonsterType == 10400) {
			//파일이름 조합(방덕-도전지용무장)
			MonsterStr = "npc_g_m";
		}
		
		// A null array means this type has no records, so nothing is loaded and false is returned,
		// which callers see as success.
		if( MonsterImage == null ) return false; 
		// MonIndex must be a valid index into this type's array. A positive MonsterNum means an
		// earlier call already loaded the slot, so only the count rises and all file loading is
		// skipped. The weapon-effect step at the end still runs.
		if(MonsterImage[MonIndex].MonsterNum>0) {
			MonsterImage[MonIndex].MonsterNum++; 
			//현재 로딩하고자 하는 몬스터의 이미지가 이미 로딩되어 있다면 참조수를 증가 시키고...
		}
		else					
		{
			FreeSurface_One_Monster_Image( MonsterType, MonIndex, 1); 	//현재 몬스터 타입에 해당 몬스터 인덱스에 대한 리소스를 해제
			// The count is raised before any file is read, on the first request only.
			MonsterImage[MonIndex].MonsterNum++;						//이미지 주소 참조수 증가.
		
			/////// 이동몬스터 리소스 로드 ///////
			//파일이름 조합
			String pMonNmae = String.format("%s_%d_move", MonsterStr, MonIndex+1);
			// For example, type 300 with MonIndex 1 gives "npc_c_2_move". getIdentifier returns 0
			// when no drawable has that name.
			pMonID = res.getIdentifier(pMonNmae, "drawable", mContext.getPackageName());
			if(pMonID == 0)
			{
				// A missing resource stops the load at once, so every later action for this slot
				// stays unloaded.
				m_pDGData.m_nGameState= 9000; return true;
			}
			
			// Only an empty field is loaded, so an image already held in the field is kept as is.
			if(MonsterImage[MonIndex].Moving==null) {
				
		    	MonsterImage[MonIndex].Moving = Loading_Image_And_Change_Bmp_Image( pMonID);
		
		    	// A null image from the loader also returns true. Unlike a missing resource, it
		    	// leaves the game state unchanged.
		    	if(MonsterImage[MonIndex].Moving == null) {
		    		return true;
				}
			}
			
			/////// 사망몬스터 리소스 로드 ///////
			//파일이름 조합
			pMonNmae = String.format("%s_%d_death", MonsterStr, MonIndex+1);
			pMonID = res.getIdentifier(pMonNmae, "drawable", mContext.getPackageName());
			if(pMonID == 0)
			{
				m_pDGData.m_nGameState= 9000; return true;
			}
			if(MonsterImage[MonIndex].Death==null) {
		    	MonsterImage[MonIndex].Death = Loading_Image_And_Change_Bmp_Image( pMonID);
		
		    	if(MonsterImage[MonIndex].Death == null) 
		    		return true;
			}
			// Type 400 has no attack sheet. It therefore also skips the attack_weapon and change
			// sheets nested in this block.
			if(MonsterType != 400)   // 화타가 아닐경우..
			{
				//파일이름 조합
				pMonNmae = String.format("%s_%d_attack", MonsterStr, MonIndex+1);
				pMonID = res.getIdentifier(pMonNmae, "drawable", mContext.getPackageName());
				if(pMonID == 0)
				{
					m_pDGData.m_nGameState= 9000; return true;
				}
				if(MonsterImage[MonIndex].Attack==null) {
			    	MonsterImage[MonIndex].Attack = Loading_Image_And_Change_Bmp_Image( pMonID);
			
			    	if(MonsterImage[MonIndex].Attack == null) 
			    		return true;
				}
				// Adds an attack_weapon sheet for every slot of types 200, 300, 500 and 800. For
				// type 100 this applies only to slot 2, and for types 600 and 1100 only to slot 0.
				if( (MonsterType == 200) || (MonsterType == 300) || (MonsterType == 800) ||	//여포 이거나 조운이거나 장비일 경우..
		    		(MonsterType == 100 && MonIndex == 2) ||  // 제갈량의 세번째 무장일 경우..
			   		(MonsterType == 500) ||	// 하후돈일 경우..
			   		(MonsterType == 600 && MonIndex == 0) ||  // 서황의 첫번째 무장일 경우..
			   		(MonsterType == 1100 && MonIndex == 0) ) {   // 장합의 첫번째 무장일 경우..
		    	
					/////// 공격몬스터 리소스 로드 ///////
					//파일이름 조합
					pMonNmae = String.format("%s_%d_attack_weapon", MonsterStr, MonIndex+1);
					pMonID = res.getIdentifier(pMonNmae, "drawable", mContext.getPackageName());
					if(pMonID == 0)
					{
						m_pDGData.m_nGameState= 9000; return true;
					}
					if(MonsterImage[MonIndex].Attack_Weapon==null) {
						MonsterImage[MonIndex].Attack_Weapon = Loading_Image_And_Change_Bmp_Image( pMonID);
						if(MonsterImage[MonIndex].Attack_Weapon == null)  
							return true;
					}
				}
				
				else if(MonsterType == 700) {
					/////// 변신몬스터 리소스 로드 ///////
					//파일이름 조합
					pMonNmae = String.format("%s_%d_change", MonsterStr, MonIndex+1);
					// Type 700 loads a change sheet for every slot, and slot 2 also loads an
					// attack_weapon sheet below.
					pMonID = res.getIdentifier(pMonNmae, "drawable", mContext.getPackageName());
					if(pMonID == 0)
					{
						m_pDGData.m_nGameState= 9000; return true;
					}
					if(MonsterImage[MonIndex].Change==null) {
						MonsterImage[MonIndex].Change = Loading_Image_And_Change_Bmp_Image( pMonID);
						if(MonsterImage[MonIndex].Change == null) 
							return true;
					}
		
		    	// For slot 2 the file name becomes "npc_g_3_attack_weapon", because the number in
		    	// the name is MonIndex+1.
		    	if(MonIndex==2)
				{
					/////// 변신몬스터의 공격 리소스 로드 ///////
					//파일이름 조합
					pMonNmae = String.format("%s_%d_attack_weapon", MonsterStr, MonIndex+1);
					pMonID = res.getIdentifier(pMonNmae, "drawable", mContext.getPackageName());
					if(pMonID == 0)
					{
						m_pDGData.m_nGameState= 9000; return true;
					}
					if(MonsterImage[MonIndex].Attack_Weapon==null) {
			             MonsterImage[MonIndex].Attack_Weapon =  Loading_Image_And_Change_Bmp_Image( pMonID);
			            if(MonsterImage[MonIndex].Attack_Weapon == null)  
			            	return true;
					}
				}
				} 
		    
		
			/////// 대기몬스터 리소스 로드 ///////
			//파일이름 조합
			pMonNmae = String.format("%s_%d_standby", MonsterStr, MonIndex+1);
			// Every type loads the standby sheet, including type 400.
			pMonID = res.getIdentifier(pMonNmae, "drawable", mContext.getPackageName());
			if(pMonID == 0)
			{
				m_pDGData.m_nGameState= 9000; return true;
			}
			if(MonsterImage[MonIndex].StandBy==null) {
				MonsterImage[MonIndex].StandBy = Loading_Image_And_Change_Bmp_Image( pMonID);
				if(MonsterImage[MonIndex].StandBy == null)  
					return true;
			}
			
		    // Type 600 skips the beaten sheet, and every other type loads it.
		    if(MonsterType != 600)   
		// 서황이 아닐때
			{
				/////// 피격몬스터 리소스 로드 ///////
				//파일이름 조합
				pMonNmae = String.format("%s_%d_beaten", MonsterStr, MonIndex+1);
				pMonID = res.getIdentifier(pMonNmae, "drawable", mContext.getPackageName());
				if(pMonID == 0)
				{
					m_pDGData.m_nGameState= 9000; return true;
				}
				if(MonsterImage[MonIndex].Beaten==null) {
					MonsterImage[MonIndex].Beaten = Loading_Image_And_Change_Bmp_Image( pMonID );
					if(MonsterImage[MonIndex].Beaten == null)  
						return true;
				}
			}
			}
		///////////////////////////////// 무장 저용기(도전지용)무장 ///////////////////////////////
		
		//여포      
		    if(MonsterType == 200 && MonIndex == 1) {
		    	// This step runs even when the slot was already loaded, so it repeats on every
		    	// request for these slots. A failure sets state 9000 and the flag, but does not
		    	// return early.
		    	if( Loading_Monster_Weapon_Effect_Image( 1))
		    	{
					m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}
		    	
		    }
		//여포
		    else if(MonsterType == 200 && MonIndex == 2) {
		    	// Each type and slot pair passes its own effect index, e.g. type 200 uses 1, 5 and
		    	// 9 for slots 1, 2 and 3.
		    	if( Loading_Monster_Weapon_Effect_Image( 5))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}		    	
		    }
		        //여포   
		    else if(MonsterType == 200 && MonIndex == 3) {
		    	if( Loading_Monster_Weapon_Effect_Image( 9))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}			    	
		    }
		//조운
		    else if(MonsterType == 300 && MonIndex == 0) {
		    	if( Loading_Monster_Weapon_Effect_Image( 2))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}			    	
		    }
		//조운
		    else if(MonsterType == 300 && MonIndex == 1) {
		    	if( Loading_Monster_Weapon_Effect_Image( 6))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}			    	
		    }
		//조운
		    else if(MonsterType == 300 && MonIndex == 2) {
		    	if( Loading_Monster_Weapon_Effect_Image( 8))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}			    	
		    }
		//화타
			else if(MonsterType == 400) {
		    	// Type 400 loads effect 3 for every slot, because this branch does not check
		    	// MonIndex.
		    	if( Loading_Monster_Weapon_Effect_Image( 3))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}			    	
		    }
		//하후돈
		    else if(MonsterType == 500 && MonIndex == 0) {
		    	if( Loading_Monster_Weapon_Effect_Image( 4))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}
		    	
		    }
		//하후돈
		    else if(MonsterType == 500 && MonIndex == 1) {
		    	if( Loading_Monster_Weapon_Effect_Image( 7))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}		    	
		    }
		//하후돈
		    else if(MonsterType == 500 && MonIndex == 2) {
		    	if( Loading_Monster_Weapon_Effect_Image( 11))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}			    	
		    }
		//장비
		    else if(MonsterType == 800 && MonIndex == 2) {
		    	if( Loading_Monster_Weapon_Effect_Image( 10))
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}			    	
		    }
		//하후패
		    else if(MonsterType == 1000 && MonIndex == 0) {
		    	// Type 1000 slot 0, and type 1100 slots 0 and 2, use dedicated boss loaders
		    	// instead of an indexed effect. Their failures are reported the same way.
		    	if( Loading_Middle_Boss_Kaiser_Image())
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}
		    	
		    }
		//장합보스
		    else if(MonsterType == 1100 && MonIndex == 0) {
		    	if( Loading_Last_Boss_Tetis_Image())
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}
		        
		    }
		//장합
		    else if(MonsterType == 1100 && MonIndex == 2) {
		    	if( Loading_Last_Boss_Titan_Image())
		    	{
		    		m_pDGData.m_nGameState= 9000; AfxMsgBox_Flag = true;
		    	}			        	
		    }
		///////////////////////////////// 무장 저용기(도전지용)무장 ///////////////////////////////
		}
		
		// This is true only when an effect or boss loader failed. A complete load, or a repeat
		// request for a loaded slot whose effect succeeds, returns false.
		return AfxMsgBox_Flag;
	}

//-----------------------------------------------------------------------
// <보스이미지 그리는 함수>                                               
//-----------------------------------------------------------------------

boolean Draw_Guardian_Attack_2_Image()
{
	boolean AfxMsgBox_Flag = false;
 	// mGuardianNo selects one of three drawing methods, and that method's failure flag is passed
 	// straight back to the caller.
 	switch ( m_pDGData.mGuardianNo) {
		case 0:
		AfxMsgBox_Flag = Draw_Guardian_1_Attack_2_Image();
		break;
		case 1:
		AfxMsgBox_Flag = Draw_Guardian_2_Attack_2_Image();
		break;
		case 2:
		AfxMsgBox_Flag = Draw_Guardian_3_Attack_2_Image();
		break;
		// Any guardian number outside 0 to 2 draws nothing and is reported as a failure.
		default:
		// 알 수 없는 보스 번호
		AfxMsgBox_Flag = true;
		break;
	}

	return AfxMsgBox_Flag;

}

}
