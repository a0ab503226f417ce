/*
 * Keeps army sprite sets in a table indexed by tier, army number and upgrade, and loads each set
 * lazily. Each entry has two counters that act as reference counts, one for first-floor units and
 * one for second-floor units. Loading_One_Army_Image reads both counters to decide which of four
 * states an entry is in, raises the counter for the requested floor and loads only the drawables
 * that state still lacks. Drawable names are built from the 1-based indices and resolved through
 * the context's Resources, and a name that does not resolve stores 9000 in the shared GameData
 * game state. The method returns true on any failure and false otherwise, and mContext must be set
 * before it is called.
 */
package calsator.pop.innodis.an;

import android.content.res.Resources;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;

/**
 * Holds the army image table and the context used to resolve drawables; Loading_One_Army_Image
 * fills the table one entry at a time.
 */
public class GameImage {

	/**
	 * Starts null, so the owner must assign it before any loading; getResources and getPackageName
	 * are called on it without a check.
	 */
	public android.content.Context mContext = null;

	/**
	 * Shared game data whose m_nGameState the loader sets to 9000 whenever a drawable name does
	 * not resolve.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);

	/**
	 * Indexed [Tier][Army_Num][Upgrade] with 0-based values. The array and every entry must exist
	 * before loading, because entries are dereferenced directly. Each entry holds Floor1_ArmyNum,
	 * Floor2_ArmyNum and the attack, weapon, weapon effect, standby, death and beaten bitmaps.
	 */
	ARMY_IMAGE[][][] m_pArmy;

	/**
	 * Registers one more unit of the given tier, army type and upgrade, and loads whatever images
	 * that registration newly needs. Floor 0 counts toward Floor1_ArmyNum, while floors 1 and 2
	 * share Floor2_ArmyNum. Returns true when a drawable is missing or a bitmap fails to load, and
	 * false when loading succeeded or nothing was needed. Counters are raised before loading, so a
	 * failure return can leave a unit counted without its images.
	 */
	boolean Loading_One_Army_Image(int Tier, int Army_Num, int Upgrade, int Floor)
	{
		
		
		// Reused for every drawable name, and names use 1-based indices: Tier 0, Army_Num 2,
		// Upgrade 1 gives "army_1_3_2_1_defense".
		String strName_Tmp = ""; 
		// Fetched once, and every lookup below resolves names against the context's own package.
		Resources res = mContext.getResources(); 

		//이미 이미지가 해당 레벨로 로딩이 다 되었다면 다시 로딩을 하지 않도록 한다.
		if(		m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum > 0 &&		m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum > 0 		)
		{
			// Both floor sets are already present, so only the counters change and nothing is
			// loaded. A floor-0 unit of army 0 counts toward both counters, matching the
			// first-load path where floor 0 loads both the first-floor and second-floor images.
			if(Army_Num == 0)
			{
				if(Floor == 1 || Floor == 2) m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum++; 
				else if(Floor == 0)
				{
					m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++; 
					m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum++;
				}
			}
			else if(Army_Num == 1 || Army_Num == 2 || Army_Num == 4)
			{
				// Armies 1, 2 and 4 use first-floor images on every floor, so each of their units
				// counts in Floor1_ArmyNum. Any other army number changes neither counter here.
				m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++; 
			}

			// Here false means nothing new had to be loaded, not that loading happened.
			return false; 

		}
		else if(		m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum > 0 &&		m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum == 0	)
		{
			// Only the first-floor set is counted, so an army 0 unit on floor 1 or 2 must add the
			// second-floor attack images.
			if(Floor == 1 || Floor == 2)
			{
				if(Army_Num == 0)
				{
					m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum++;

					//공격 이미지를 새롭게 로딩한다. 
					strName_Tmp = String.format("army_%d_%d_%d_2_attack", (Tier+1), Army_Num+1, Upgrade+1);  
					// getIdentifier returns 0 for a name with no drawable. Unlike a null bitmap,
					// that case also stores 9000 in the shared game state.
					int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000; 
						return true; 
					}
					
					// Loaded only while still null, so a bitmap kept from an earlier load is
					// reused rather than replaced.
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 = Loading_Image_And_Change_Bmp_Image(resour);
					}

					// A null bitmap after the load attempt counts as failure, and the game state
					// is left untouched.
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 == null )
					{
						return true; 
					}

					// The weapon layer's name is the attack name with "_weapon" appended, and it
					// is resolved only when the layer is absent.
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null)
					{
						strName_Tmp = String.format("army_%d_%d_%d_2_attack_weapon", (Tier+1), Army_Num+1, Upgrade+1);  
						resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000; 
							return true; 
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon = Loading_Image_And_Change_Bmp_Image(resour);
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null )
						{
							return true; 
						}

					}
				}
				else if(Army_Num == 1 || Army_Num == 2 || Army_Num == 4)
				{
					// These armies already have everything they need from the first-floor set, so
					// a floor-1 or floor-2 unit only adds to the count.
					m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++; 
				}
			}
			else if(Floor == 0)
			{
				// A floor-0 unit needs nothing new in this state, since the first-floor set is
				// already present.
				m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++; 

				// Only for Tier 0 army 0 does a floor-0 unit also count toward the second floor
				// here. In the both-loaded branch that happens for army 0 on every tier.
				if(Tier == 0 && Army_Num == 0 )
				{
					m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum++; 
				}

			}
		}
		else if(		m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum > 0 &&		m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum == 0	)
		{
			// Only the second-floor counter is positive, so a floor-0 unit needs the first-floor
			// set loaded.
			if(Floor == 0)
			{
				if(Army_Num == 0)
				{
					m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++;          

					//공격 이미지(1층)를 새롭게 로딩한다.
					strName_Tmp = String.format("army_%d_%d_%d_%d_attack", (Tier+1), Army_Num+1, Upgrade+1, Floor+1);  
					// Floor is 0 in this branch, so Floor+1 makes the name end in "_1_attack". For
					// example, Tier 1, Army_Num 0, Upgrade 0 gives "army_2_1_1_1_attack".
					int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000; 
						return true;
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 = Loading_Image_And_Change_Bmp_Image(resour); 
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
					{
						return true; 
					}

					// An army 0 unit on floor 0 also counts toward the second floor, so the
					// second-floor attack and weapon images are rechecked. They are loaded only if
					// null.
					m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum++; 

					//공격 이미지(2층)를 새롭게 로딩한다. 
					strName_Tmp = String.format("army_%d_%d_%d_2_attack", (Tier+1), Army_Num+1, Upgrade+1);  
					resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000; 
						return true;
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 = Loading_Image_And_Change_Bmp_Image(resour); 
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 == null)
					{
						return true; 
					}

					//공격 이미지(2층-무기)를 새롭게 로딩한다.
					strName_Tmp = String.format("army_%d_%d_%d_2_attack_weapon", (Tier+1), Army_Num+1, Upgrade+1);  
					resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000; 
						return true;
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon = Loading_Image_And_Change_Bmp_Image(resour);
					}

					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null )
					{
						return true;
					}
					
				}
				else if(Army_Num == 1 || Army_Num == 4)
				{
					// Armies 1 and 4 use three first-floor layers: attack, weapon, and weapon
					// effect.
					m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++;

					//공격 이미지(1층)를 새롭게 로딩한다.
					strName_Tmp = String.format("army_%d_%d_%d_1_attack", (Tier+1), Army_Num+1, Upgrade+1);  
					int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000; 
						return true;
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 = Loading_Image_And_Change_Bmp_Image(resour); 
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
					{
						return true; 
					}

					//공격 이미지(1층-무기)를 새롭게 로딩한다.
					strName_Tmp = String.format("army_%d_%d_%d_1_attack_weapon", (Tier+1), Army_Num+1, Upgrade+1);  
					resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000; 
						return true;
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon = Loading_Image_And_Change_Bmp_Image(resour);
					}

					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon == null )
					{
						return true;
					}

					//1티어의 2번 부대는 무기효과 이미지를 로딩하지 않는다.
					if( !(Tier==0&&Army_Num==1) )
					{

						//공격 이미지(1층-무기효과)를 새롭게 로딩한다.
						strName_Tmp = String.format("army_%d_%d_%d_1_attack_weapon_effect", (Tier+1), Army_Num+1, Upgrade+1);  
						// Effect names end in "_1_attack_weapon_effect"; Tier 1, Army_Num 4,
						// Upgrade 0 gives "army_2_5_1_1_attack_weapon_effect".
						resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000; 
							return true;
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon_Effect == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon_Effect = Loading_Image_And_Change_Bmp_Image(resour);
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon_Effect == null )
						{
							return true;
						}

					}

				}
				else if(Army_Num == 2)
				{
					m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++; 

					//방어 이미지(1층)를 새롭게 로딩한다.
					strName_Tmp = String.format("army_%d_%d_%d_1_defense", (Tier+1), Army_Num+1, Upgrade+1);  
					// Army 2 has one defense image and no weapon layers, and that image is stored
					// in the Attack_Floor1 slot.
					int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000;
						return true; 
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 = Loading_Image_And_Change_Bmp_Image(resour); 
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
					{
						return true; 
					}

				}

			}
			else if(Floor ==1 || Floor ==2 )
			{
				// The second-floor images are already counted, so any army on floor 1 or 2 only
				// raises Floor2_ArmyNum here.
				m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum++;
			}
		}
		else
		{
			//기존의 메모리를 Free시키자. 
			if(m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum == 0 && m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum == 0)
			{
				// Reached only when both counters are 0; a negative counter skips everything and
				// ends in the final false. FreeSurface_One_Army_Image runs before any counter is
				// raised. Every load below still checks for null first, so a bitmap still held by
				// the entry is reused.
				FreeSurface_One_Army_Image(Tier, Army_Num, Upgrade, 0, 1); 

				if(Floor == 0 )
				{
					// A first army 0 unit on floor 0 loads both floor sets and counts in both
					// counters. That is why later floor-0 units of army 0 raise both counters.
					if(Army_Num == 0)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++; 

						//공격 이미지(1층)를 새롭게 로딩한다.
						strName_Tmp = String.format("army_%d_%d_%d_1_attack", (Tier+1), Army_Num+1, Upgrade+1);  
						int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000; 
							return true;
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 = Loading_Image_And_Change_Bmp_Image(resour); 
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
						{
							return true; 
						}

						m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum++; 

						//공격 이미지(2층)를 새롭게 로딩한다. 
						strName_Tmp = String.format("army_%d_%d_%d_2_attack", (Tier+1), Army_Num+1, Upgrade+1);  
						resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000; 
							return true;
						}
						
						// The three-argument overload returns true on failure, which here also
						// sets 9000 and logs "Attack Floor 2 Error". Java passes the field's
						// current reference by value, so the field itself is assigned by the
						// one-argument load below while it is still null.
						boolean nResult = Loading_Image_And_Change_Bmp_Image(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2, resour, 1);

						if(nResult)
						{
							m_pDGData.m_nGameState = 9000;
							OutputDebugString("Attack Floor 2 Error");
							return true; 
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 = Loading_Image_And_Change_Bmp_Image(resour); 
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 == null)
						{
							return true; 
						}

						// The second-floor weapon layer is resolved and loaded only when absent.
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null)
						{
							strName_Tmp = String.format("army_%d_%d_%d_2_attack_weapon", (Tier+1), Army_Num+1, Upgrade+1);  
							resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
							if(resour == 0)
							{
								m_pDGData.m_nGameState = 9000; 
								return true;
							}
														
							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null)
							{
								m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon = Loading_Image_And_Change_Bmp_Image(resour);
							}

							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null )
							{
								return true; 
							}
						}
					}
					else if(Army_Num == 1 || Army_Num == 4)
					{
						// On floor 0, armies 1 and 4 load the first-floor attack and weapon
						// layers. They also load the weapon effect, except for Tier 0 army 1.
						m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++; 

						//공격 이미지(1층)를 새롭게 로딩한다.
						strName_Tmp = String.format("army_%d_%d_%d_1_attack", (Tier+1), Army_Num+1, Upgrade+1);  
						int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000; 
							return true;
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 = Loading_Image_And_Change_Bmp_Image(resour); 
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
						{
							return true; 
						}

						// Unlike the earlier Floor1_ArmyNum-only branch, the weapon name is
						// resolved here only when the layer is missing.
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon == null)
						{
							//공격 이미지(1층-무기)를 새롭게 로딩한다.
							strName_Tmp = String.format("army_%d_%d_%d_1_attack_weapon", (Tier+1), Army_Num+1, Upgrade+1);  
							resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
							if(resour == 0)
							{
								m_pDGData.m_nGameState = 9000; 
								return true;
							}

							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon == null)
							{
								m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon = Loading_Image_And_Change_Bmp_Image(resour);
							}

							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon == null )
							{
								return true; 
							}
						}

						//1티어의 2번 부대는 무기효과 이미지를 로딩하지 않는다.
						if( !(Tier==0&&Army_Num==1) )
						{
							//공격 이미지(1층-무기효과)를 새롭게 로딩한다.
							strName_Tmp = String.format("army_%d_%d_%d_1_attack_weapon_effect", (Tier+1), Army_Num+1, Upgrade+1);  
							resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
							if(resour == 0)
							{
								m_pDGData.m_nGameState = 9000; 
								return true;
							}

							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon_Effect == null)
							{
								m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon_Effect = Loading_Image_And_Change_Bmp_Image(resour);
							}

							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon_Effect == null )
							{
								return true;
							}
						}
					}
					else if(Army_Num == 2)
					{
						// As elsewhere, army 2 stores its single defense image in Attack_Floor1.
						m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++;

						//방어 이미지(1층)를 새롭게 로딩한다.
						strName_Tmp = String.format("army_%d_%d_%d_1_defense", (Tier+1), Army_Num+1, Upgrade+1);  
						int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000;
							return true;
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 = Loading_Image_And_Change_Bmp_Image(resour);
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null )
						{
							return true; 
						}
					}
				}
				else if(Floor == 1 || Floor == 2)
				{
					// A first unit on floor 1 or 2 splits by army. Army 0 loads the second-floor
					// attack and weapon layers and counts in Floor2_ArmyNum. Armies 1, 2 and 4
					// load the same first-floor images as on floor 0 and count in Floor1_ArmyNum.
					if(Army_Num == 0)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Floor2_ArmyNum++;

						//공격 이미지(2층)를 새롭게 로딩한다.
						strName_Tmp = String.format("army_%d_%d_%d_2_attack", (Tier+1), Army_Num+1, Upgrade+1);  
						int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000;
							return true;
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 = Loading_Image_And_Change_Bmp_Image(resour);
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2 == null )
						{
							return true; 
						}

						//공격 이미지(2층-무기)를 새롭게 로딩한다.
						strName_Tmp = String.format("army_%d_%d_%d_2_attack_weapon", (Tier+1), Army_Num+1, Upgrade+1);  
						resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000;
							return true;
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon = Loading_Image_And_Change_Bmp_Image(resour);
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor2_Weapon == null )
						{
							return true; 
						}
					}
					else if(Army_Num == 1 || Army_Num == 4)
					{
						// Armies 1 and 4 draw floor-1 and floor-2 units with first-floor images,
						// so this path is the same as their floor-0 path.
						m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++; 

						//공격 이미지(1층)를 새롭게 로딩한다.
						strName_Tmp = String.format("army_%d_%d_%d_1_attack", (Tier+1), Army_Num+1, Upgrade+1);  
						int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000; 
							return true;
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 = Loading_Image_And_Change_Bmp_Image(resour); 
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
						{
							return true; 
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon == null)
						{
							//공격 이미지(1층-무기)를 새롭게 로딩한다.
							strName_Tmp = String.format("army_%d_%d_%d_1_attack_weapon", (Tier+1), Army_Num+1, Upgrade+1);  
							resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
							if(resour == 0)
							{
								m_pDGData.m_nGameState = 9000; 
								return true;
							}

							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon == null)
							{
								m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon = Loading_Image_And_Change_Bmp_Image(resour);
							}

							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon == null )
							{
								return true; 
							}
						}

						//1티어의 2번 부대는 무기효과 이미지를 로딩하지 않는다.
						if( !(Tier==0&&Army_Num==1) )
						{
							//공격 이미지(1층-무기효과)를 새롭게 로딩한다.
							strName_Tmp = String.format("army_%d_%d_%d_1_attack_weapon_effect", (Tier+1), Army_Num+1, Upgrade+1);  
							resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
							if(resour == 0)
							{
								m_pDGData.m_nGameState = 9000; 
								return true;
							}

							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon_Effect == null)
							{
								m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon_Effect = Loading_Image_And_Change_Bmp_Image(resour);
							}

							if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1_Weapon_Effect == null )
							{
								return true;
							}
						}
					}
					else if(Army_Num == 2)
					{
						// Army 2 also uses its first-floor defense image on upper floors.
						m_pArmy[Tier][Army_Num][Upgrade].Floor1_ArmyNum++;

						//방어 이미지(1층)를 새롭게 로딩한다.
						strName_Tmp = String.format("army_%d_%d_%d_1_defense", (Tier+1), Army_Num+1, Upgrade+1);  
						int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
						if(resour == 0)
						{
							m_pDGData.m_nGameState = 9000;
							return true;
						}
						
						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null)
						{
							m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 = Loading_Image_And_Change_Bmp_Image(resour);
						}

						if(m_pArmy[Tier][Army_Num][Upgrade].Attack_Floor1 == null )
						{
							return true; 
						}
					}

				}

				// Standby, death and beaten images use "_1_" names and are shared by both floors.
				// They are loaded only in this first-load path, for every army number and valid
				// floor, even when no branch above matched. With all indices 0 the name is
				// "army_1_1_1_1_standby".
				if(m_pArmy[Tier][Army_Num][Upgrade].StandBy == null)
				{
					strName_Tmp = String.format("army_%d_%d_%d_1_standby", (Tier+1), Army_Num+1, Upgrade+1);
					int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].StandBy == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].StandBy = Loading_Image_And_Change_Bmp_Image(resour);
					}

					if(m_pArmy[Tier][Army_Num][Upgrade].StandBy == null)
					{
						return true;
					}

				}

				// The death image follows the same pattern, and a missing name stops loading
				// before the beaten image is reached.
				if(m_pArmy[Tier][Army_Num][Upgrade].Death == null)
				{
					strName_Tmp = String.format("army_%d_%d_%d_1_death", (Tier+1), Army_Num+1, Upgrade+1);
					int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000;
						return true;
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Death == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Death = Loading_Image_And_Change_Bmp_Image(resour);
					}

					if(m_pArmy[Tier][Army_Num][Upgrade].Death == null)
					{
						return true;
					}

				}

				// The beaten image is loaded last, so a failure here leaves the earlier images and
				// counters already set.
				if(m_pArmy[Tier][Army_Num][Upgrade].Beaten == null)
				{
					strName_Tmp = String.format("army_%d_%d_%d_1_beaten", (Tier+1), Army_Num+1, Upgrade+1);  
					int resour = res.getIdentifier(strName_Tmp, "drawable", mContext.getPackageName()); 
					if(resour == 0)
					{
						m_pDGData.m_nGameState = 9000; 
						return true;
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Beaten == null)
					{
						m_pArmy[Tier][Army_Num][Upgrade].Beaten = Loading_Image_And_Change_Bmp_Image(resour); 
					}
					
					if(m_pArmy[Tier][Army_Num][Upgrade].Beaten == null)
					{
						return true;
					}

				}

			}

		}

		// Reached after a successful load, or when the state or floor matched no branch; false
		// signals that no error occurred.
		return false; 

	}
}
