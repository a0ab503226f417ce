/*
 * Loads the bitmaps for the army table screen and its guardian popups into one ARMY_TABLE_IMAGE
 * holder, one drawable resource per field. Loading_Army_Table_Image first calls
 * FreeSurface_Army_Table_Image to null the holder's fields. It then loads each image in a fixed
 * order and moves to the next only when the previous one came back non-null. On the first null it
 * writes 9000 into the game data's m_nGameState and stops, so every later field stays null.
 * mContext and m_pArmyTableImage must both be set before the loader runs, and its boolean result
 * is true on failure and false on success.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ARMY_TABLE_IMAGE;

/**
 * Holds no bitmaps of its own: every image it loads goes into m_pArmyTableImage, and a load that
 * returns null is reported through m_pDGData's m_nGameState, not through the return of a bitmap.
 */
public class GameImage {
	/**
	 * Must be assigned before Loading_Army_Table_Image is called, because the loader reads both
	 * the Resources and the package name through it; with a null context the very first statement
	 * of the loader would throw.
	 */
	public   Context            mContext     = null;
	
	/**
	 * Evaluated once when a GameImage is constructed, and field initializers run in declaration
	 * order. So getInstance receives whatever mContext holds at that moment, before any caller has
	 * had a chance to assign the public field.
	 */
	GameData      m_pDGData            = GameData.getInstance(mContext);
	/**
	 * Never created in this code, so a caller must supply a non-null holder before either method
	 * runs. Its Table_Guardian_image, Table_Guardian_name, Table_Guardian_msg and
	 * mTableRightButtonSymbolAry arrays need at least three slots, since indices 0 to 2 are
	 * written here.
	 */
	ARMY_TABLE_IMAGE			m_pArmyTableImage;
	
	/**
	 * Drops the holder's references to the army table and guardian popup bitmaps by setting them
	 * to null, so that a partial reload cannot leave old images mixed with new ones. It does not
	 * touch mTableRightButton, KeyLock or mTableRightButtonSymbolAry; those keep their previous
	 * references until the loader reaches and overwrites them.
	 */
	void FreeSurface_Army_Table_Image()
	{
		m_pArmyTableImage.Table_Left = null;
		m_pArmyTableImage.Table_Right = null;
		m_pArmyTableImage.Table_Right_ver_1 = null;
		m_pArmyTableImage.Table_Top = null;
		m_pArmyTableImage.Table_Bottom = null;
		m_pArmyTableImage.Table_Cell = null;
		m_pArmyTableImage.Table_Scorpion_Cell = null;
		m_pArmyTableImage.Table_Hunter_Cell = null;
		m_pArmyTableImage.Table_Turtle_Cell = null;	
		m_pArmyTableImage.Arrow_Start = null;
		m_pArmyTableImage.Arrow_End = null;
		m_pArmyTableImage.Button = null;
		m_pArmyTableImage.Army_Info_Left = null;
		m_pArmyTableImage.Army_Info_Right = null;
		m_pArmyTableImage.Army_Info_Top = null;
		m_pArmyTableImage.Army_Info_Bottom = null;
		m_pArmyTableImage.Army_Info_Type = null;
		m_pArmyTableImage.Army_Info_Ability = null;
		m_pArmyTableImage.Army_Info_Num = null;
		m_pArmyTableImage.BlueArrow = null;
		
		// The four images of the infinity variant of the guardian window, loaded from the popup_*
		// drawables.
		m_pArmyTableImage.Table_Guard_Win_Infinity = null;
		m_pArmyTableImage.Table_Guard_Win_Infinity_close = null;
		m_pArmyTableImage.Table_Guard_Win_Infinity_title = null;
		m_pArmyTableImage.Table_Guard_Win_Infinity_msg = null;		
		
		// The standard guardian window: its background, title, close button, check mark and the
		// "do not open" image.
		m_pArmyTableImage.Table_Guard_Win = null;
		m_pArmyTableImage.Table_Guard_Win_Title = null;
		m_pArmyTableImage.Table_Guard_Win_Close = null;
		m_pArmyTableImage.Table_Guard_Win_Check = null;
		m_pArmyTableImage.Table_Guard_Win_Donot = null;
			
		// Slots 0, 1 and 2 of the image, name and message arrays are filled by the loader in the
		// same pioneer, spade, stony order, so one index picks the matching picture, name and
		// text.
		m_pArmyTableImage.Table_Guardian_image[0] = null;
		m_pArmyTableImage.Table_Guardian_image[1] = null;
		m_pArmyTableImage.Table_Guardian_image[2] = null;
		m_pArmyTableImage.Table_Guardian_name[0] = null;
		m_pArmyTableImage.Table_Guardian_name[1] = null;
		m_pArmyTableImage.Table_Guardian_name[2] = null;
		m_pArmyTableImage.Table_Guardian_msg[0] = null;
		m_pArmyTableImage.Table_Guardian_msg[1] = null;
		m_pArmyTableImage.Table_Guardian_msg[2] = null;
				
	}

	/**
	 * Fills m_pArmyTableImage in one strict sequence, each load nested in the else branch of the
	 * previous null check. Because of that nesting, a failure at step n leaves steps n+1 onward
	 * unloaded. The result is inverted: it returns true when any image failed and false only when
	 * the last image, KeyLock, loaded.
	 */
	boolean Loading_Army_Table_Image()
	{
		// Starts as true so that every path out of the method reports failure unless it reaches
		// the innermost KeyLock success branch, which is the only place it becomes false.
		boolean     bFalse      = true;
		// Fetched up front but used only by the symbol loop, which has to look up resource ids by
		// name at run time instead of through R.drawable constants.
		Resources   rRes        = mContext.getResources();
		// Nulling first means that after a failed run the fields past the failing step are null
		// rather than stale. A caller can then tell from the holder how far loading got.
		FreeSurface_Army_Table_Image();

		//삐라 테이블 좌측
		m_pArmyTableImage.Table_Left = Loading_Image_And_Change_Bmp_Image(R.drawable.table_left);
		// Every image below follows this pattern: load, test for null, and on null set the failure
		// state and log, with the rest of the sequence sitting in the else branch so nothing else
		// is attempted.
		if(m_pArmyTableImage.Table_Left == null)
		{
		    // 9000 is the same value every failure branch in this method writes. The shared game
		    // data therefore shows that a load failed, but not which image failed.
		    m_pDGData.m_nGameState = 9000;
		    OutputDebugString("Army Table Left Error");
		}
		else
		{
			//삐라 테이블 우측
			m_pArmyTableImage.Table_Right = Loading_Image_And_Change_Bmp_Image(R.drawable.table_right);
			if(m_pArmyTableImage.Table_Right == null)
			{
			    m_pDGData.m_nGameState = 9000;
			    OutputDebugString("Army Table Right Error");
			}
			else
			{
				//삐라 테이블 우측
				m_pArmyTableImage.Table_Right_ver_1 = Loading_Image_And_Change_Bmp_Image(R.drawable.table_right_ver_1);
				// A second right-edge image kept beside Table_Right. It is loaded as its own step,
				// so a missing drawable here stops the sequence just as the plain version would.
				if(m_pArmyTableImage.Table_Right_ver_1 == null)
				{
				    m_pDGData.m_nGameState = 9000;
				    OutputDebugString("Army Table Right Error");
				}
				else{
					//삐라 테이블 상단
					m_pArmyTableImage.Table_Top = Loading_Image_And_Change_Bmp_Image(R.drawable.table_top);
					if(m_pArmyTableImage.Table_Top == null)
					{
					    m_pDGData.m_nGameState = 9000;
					    OutputDebugString("Army Table Top Error");
					}
					else
					{	
						//삐라 테이블 하단
						m_pArmyTableImage.Table_Bottom = Loading_Image_And_Change_Bmp_Image(R.drawable.table_bottom);
						if(m_pArmyTableImage.Table_Bottom == null)
						{
						    m_pDGData.m_nGameState = 9000;
						    OutputDebugString("Army Table Bottom Error");
						}
						else
						{	
							//삐라 테이블 셀
							m_pArmyTableImage.Table_Cell = Loading_Image_And_Change_Bmp_Image(R.drawable.table_cell);
							if(m_pArmyTableImage.Table_Cell == null)
							{
							    m_pDGData.m_nGameState = 9000;
							    OutputDebugString("Army Table Cell Error");
							}
							else
							{	
								//스콜피온 테이블 셀
								m_pArmyTableImage.Table_Scorpion_Cell = Loading_Image_And_Change_Bmp_Image(R.drawable.table_scorpion_cell);
								// The three unit-specific cells follow the generic Table_Cell. The
								// hunter cell is loaded from the table_cannoneer_cell drawable.
								if(m_pArmyTableImage.Table_Scorpion_Cell == null)
								{
								    m_pDGData.m_nGameState = 9000;
								    OutputDebugString("Army Table Scorpion Cell Error");
								}
								else
								{	
									//헌터 테이블 셀
									m_pArmyTableImage.Table_Hunter_Cell = Loading_Image_And_Change_Bmp_Image(R.drawable.table_cannoneer_cell);
									if(m_pArmyTableImage.Table_Hunter_Cell == null)
									{
									    m_pDGData.m_nGameState = 9000;
									    OutputDebugString("Army Table Hunter Cell Error");
									}
									else
									{	
										//터틀 테이블 셀
										m_pArmyTableImage.Table_Turtle_Cell = Loading_Image_And_Change_Bmp_Image(R.drawable.table_turtle_cell);
										if(m_pArmyTableImage.Table_Turtle_Cell == null)
										{
										    m_pDGData.m_nGameState = 9000;
										    OutputDebugString("Army Table Turtle Cell Error");
										}
										else
										{	
											//이동 시작 화살표
											m_pArmyTableImage.Arrow_Start = Loading_Image_And_Change_Bmp_Image(R.drawable.table_arrow_start);
											if(m_pArmyTableImage.Arrow_Start == null)
											{
											    m_pDGData.m_nGameState = 9000;
											    OutputDebugString("Army Table Arrow Start Error");
											}
											else
											{	
												//이동 끝 화살표
												m_pArmyTableImage.Arrow_End = Loading_Image_And_Change_Bmp_Image(R.drawable.table_arrow_end);
												if(m_pArmyTableImage.Arrow_End == null)
												{
												    m_pDGData.m_nGameState = 9000;
												    OutputDebugString("Army Table Arrow End Error");
												}
												else
												{	
													//유닛정보 버튼 테이블
													m_pArmyTableImage.Button = Loading_Image_And_Change_Bmp_Image(R.drawable.table_button);
													if(m_pArmyTableImage.Button == null)
													{
													    m_pDGData.m_nGameState = 9000;
													    OutputDebugString("Army Table Button Error");
													}
													else
													{	
														// From here the images belong to the unit
														// information panel: four border pieces, then the
														// type, ability and number images.
														m_pArmyTableImage.Army_Info_Left = Loading_Image_And_Change_Bmp_Image(R.drawable.armyinfo_table_left);
														if(m_pArmyTableImage.Army_Info_Left == null)
														{
														    m_pDGData.m_nGameState = 9000;
														    OutputDebugString("Army Info Table Left Error");
														}
														else
														{	
															//테이블 우측바
															m_pArmyTableImage.Army_Info_Right = Loading_Image_And_Change_Bmp_Image(R.drawable.armyinfo_table_right);
															if(m_pArmyTableImage.Army_Info_Right == null)
															{
															    m_pDGData.m_nGameState = 9000;
															    OutputDebugString("Army Info Table Right Error");
															}
															else
															{	
																//테이블 위쪽바
																m_pArmyTableImage.Army_Info_Top = Loading_Image_And_Change_Bmp_Image(R.drawable.armyinfo_table_top);
																if(m_pArmyTableImage.Army_Info_Top == null)
																{
																    m_pDGData.m_nGameState = 9000;
																    OutputDebugString("Army Info Table Top Error");
																}
																else
																{	
																	//테이블 아래쪽바
																	m_pArmyTableImage.Army_Info_Bottom = Loading_Image_And_Change_Bmp_Image(R.drawable.armyinfo_table_bottom);
																	if(m_pArmyTableImage.Army_Info_Bottom == null)
																	{
																	    m_pDGData.m_nGameState = 9000;
																	    OutputDebugString("Army Info Table Bottom Error");
																	}
																	else
																	{	
																	        //테이블 유닛구분부분
																			m_pArmyTableImage.Army_Info_Type = Loading_Image_And_Change_Bmp_Image(R.drawable.army_type);
																			if(m_pArmyTableImage.Army_Info_Type == null)
																			{
																			    m_pDGData.m_nGameState = 9000;
																			    OutputDebugString("Army Info Table Army Type Error");
																			}
																			else
																			{
																				//테이블 유닛 특수능력부분
																				m_pArmyTableImage.Army_Info_Ability = Loading_Image_And_Change_Bmp_Image(R.drawable.army_special_ability);
																				if(m_pArmyTableImage.Army_Info_Ability == null)
																				{
																				    m_pDGData.m_nGameState = 9000;
																				    OutputDebugString("Army Info Table Army Ability Error");
																				}
																				else
																				{
																					//테이블 유닛 체력, 공격파워 숫자부분
																					m_pArmyTableImage.Army_Info_Num = Loading_Image_And_Change_Bmp_Image(R.drawable.stage_result_num);
																					if(m_pArmyTableImage.Army_Info_Num == null)
																					{
																					    m_pDGData.m_nGameState = 9000;
																					    OutputDebugString("Army Info Table Army Hp, AttackPower Number Error");
																					}
																					else
																					{
																						//파란화살표
																						m_pArmyTableImage.BlueArrow= Loading_Image_And_Change_Bmp_Image(R.drawable.tutorial_arrow_2);
																						if(m_pArmyTableImage.BlueArrow == null)
																						{
																						    m_pDGData.m_nGameState = 9000;
																						    OutputDebugString("Army Table Arrow End Error");
																						}
																						else
																						{	
																							// The right-side button of the table.
																							// FreeSurface_Army_Table_Image does not clear this
																							// field, so it is only replaced once the sequence
																							// gets this far.
																							m_pArmyTableImage.mTableRightButton = Loading_Image_And_Change_Bmp_Image(R.drawable.table_right_button);
																							if(m_pArmyTableImage.mTableRightButton == null)
																							{
																							    m_pDGData.m_nGameState = 9000;
																							    OutputDebugString("Army Table Right Error");
																							}
																							else
																							{	
																								// Start of the infinity guardian window. Its
																								// background, close button, title and message are
																								// loaded as four consecutive steps of the chain.
																								m_pArmyTableImage.Table_Guard_Win_Infinity = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_bg_3);
																								if(m_pArmyTableImage.Table_Guard_Win_Infinity == null)
																								{
																								    m_pDGData.m_nGameState = 9000;
																								    OutputDebugString("Army Table guardian_popup_bg infinity Error");
																								}
																								else
																								{
																									m_pArmyTableImage.Table_Guard_Win_Infinity_close = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_btn_3_1);
																									if(m_pArmyTableImage.Table_Guard_Win_Infinity_close == null)
																									{
																										m_pDGData.m_nGameState = 9000;
																									   	OutputDebugString("Army Table guardian_popup_bg infinity button Error");
																									}
																									else
																									{
																										m_pArmyTableImage.Table_Guard_Win_Infinity_title = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_title_10);
																										if(m_pArmyTableImage.Table_Guard_Win_Infinity_title == null)
																										{
																											m_pDGData.m_nGameState = 9000;
																										   	OutputDebugString("Army Table guardian_popup_bg infinity title Error");
																										}
																										else
																										{
																											m_pArmyTableImage.Table_Guard_Win_Infinity_msg = Loading_Image_And_Change_Bmp_Image(R.drawable.popup_txt_4);
																											if(m_pArmyTableImage.Table_Guard_Win_Infinity_msg == null)
																											{
																												m_pDGData.m_nGameState = 9000;
																											   	OutputDebugString("Army Table guardian_popup_bg infinity msg Error");
																											}
																											else
																											{
																															
																												// Start of the standard guardian window images,
																												// loaded only after all four infinity window images
																												// succeeded.
																												m_pArmyTableImage.Table_Guard_Win = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_bg);
																												if(m_pArmyTableImage.Table_Guard_Win == null)
																												{
																													m_pDGData.m_nGameState = 9000;
																													OutputDebugString("Army Table guardian_popup_bg Error");
																												}
																												else
																												{
																													m_pArmyTableImage.Table_Guard_Win_Title = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_title);
																													if(m_pArmyTableImage.Table_Guard_Win_Title == null)
																													{
																														m_pDGData.m_nGameState = 9000;
																													    OutputDebugString("Army Table guardian_popup_title Error");
																													}
																													else
																													{
																														m_pArmyTableImage.Table_Guard_Win_Close = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_btn_close);
																														if(m_pArmyTableImage.Table_Guard_Win_Close == null)
																														{
																															m_pDGData.m_nGameState = 9000;
																														    OutputDebugString("Army Table guardian_popup_btn_close Error");
																														}
																														else
																														{
																															m_pArmyTableImage.Table_Guard_Win_Check = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_check);
																															if(m_pArmyTableImage.Table_Guard_Win_Check == null)
																															{
																																m_pDGData.m_nGameState = 9000;
																															    OutputDebugString("Army Table guardian_popup_check Error");
																															}
																															else
																															{
																																m_pArmyTableImage.Table_Guard_Win_Donot = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_donotopen);
																																if(m_pArmyTableImage.Table_Guard_Win_Donot == null)
																																{
																																	m_pDGData.m_nGameState = 9000;
																																    OutputDebugString("Army Table guardian_popup_donotopen Error");
																																}
																																else
																																{
																																	// The per-guardian arrays are filled image first,
																																	// then name, then message, each in index order 0 to
																																	// 2. A failure at, say, name slot 1 leaves all three
																																	// images and name slot 0 loaded, and name slot 2 and
																																	// every message null.
																																	m_pArmyTableImage.Table_Guardian_image[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_image_pioneer);
																																	if(m_pArmyTableImage.Table_Guardian_image[0] == null)
																																	{
																																		m_pDGData.m_nGameState = 9000;
																																	    OutputDebugString("Army Table guardian_popup_donotopen Error");
																																	}
																																	else
																																	{
																																		m_pArmyTableImage.Table_Guardian_image[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_image_spade);
																																		if(m_pArmyTableImage.Table_Guardian_image[1] == null)
																																		{
																																			m_pDGData.m_nGameState = 9000;
																																		    OutputDebugString("Army Table guardian_popup_image_Spade.png Error");
																																		}
																																		else
																																		{	
																																			m_pArmyTableImage.Table_Guardian_image[2] = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_image_stony);
																																			if(m_pArmyTableImage.Table_Guardian_image[2] == null)
																																			{
																																				m_pDGData.m_nGameState = 9000;
																																			    OutputDebugString("Army Table guardian_popup_image_Spade.png Error");
																																			}
																																			else
																																			{
																																				m_pArmyTableImage.Table_Guardian_name[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_name_pioneer);
																																				if(m_pArmyTableImage.Table_Guardian_name[0] == null)
																																				{
																																					m_pDGData.m_nGameState = 9000;
																																				    OutputDebugString("Army Table guardian_popup_name_pioneer.png Error");
																																				}
																																				else
																																				{	
																																					m_pArmyTableImage.Table_Guardian_name[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_name_spade);
																																					if(m_pArmyTableImage.Table_Guardian_name[1] == null)
																																					{
																																						m_pDGData.m_nGameState = 9000;
																																					    OutputDebugString("Army Table guardian_popup_name_spade.png Error");
																																					}
																																					else
																																					{
																																						m_pArmyTableImage.Table_Guardian_name[2] = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_name_stony);
																																						if(m_pArmyTableImage.Table_Guardian_name[2] == null)
																																						{
																																							m_pDGData.m_nGameState = 9000;
																																						    OutputDebugString("Army Table guardian_popup_name_Spade.png Error");
																																						}
																																						else
																																						{
																																							
																																							m_pArmyTableImage.Table_Guardian_msg[0] = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_msg_pioneer);
																																							if(m_pArmyTableImage.Table_Guardian_msg[0] == null)
																																							{
																																								m_pDGData.m_nGameState = 9000;
																																							    OutputDebugString("Army Table guardian_popup_msg_pioneer.png Error");
																																							}
																																							else
																																							{	
																																								m_pArmyTableImage.Table_Guardian_msg[1] = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_msg_spade);
																																								if(m_pArmyTableImage.Table_Guardian_msg[1] == null)
																																								{
																																									m_pDGData.m_nGameState = 9000;
																																								    OutputDebugString("Army Table guardian_popup_msg_spade.png Error");
																																								}
																																								else
																																								{
																																									m_pArmyTableImage.Table_Guardian_msg[2] = Loading_Image_And_Change_Bmp_Image(R.drawable.guardian_popup_msg_stony);
																																									if(m_pArmyTableImage.Table_Guardian_msg[2] == null)
																																									{
																																										m_pDGData.m_nGameState = 9000;
																																									    OutputDebugString("Army Table guardian_popup_msg_stony.png Error");
																																									}
																																									else
																																									{
																																										// Loads the three right-button symbols by building
																																										// each resource name at run time instead of using a
																																										// fixed R.drawable constant. The loop runs i = 0, 1,
																																										// 2 and fills mTableRightButtonSymbolAry in that
																																										// order.
																																										for(int i=0; i<3; ++i)
																																										{
																																											// The number in the name is one higher than the
																																											// array slot: i = 0 builds
																																											// "table_right_button_simbol_1" for slot 0, and i =
																																											// 2 builds "table_right_button_simbol_3" for slot 2.
																																											String   szStoneFileName = String.format("table_right_button_simbol_%d", i+1);
																																											// getIdentifier looks the name up among this
																																											// package's drawable resources and returns 0 when no
																																											// resource has that name, which is why zero is
																																											// tested next.
																																											int      nResult = rRes.getIdentifier(szStoneFileName, "drawable", mContext.getPackageName());
																																											// A missing resource name returns at once with
																																											// failure and the 9000 state, but unlike the other
																																											// failure paths it writes no debug message. Symbol
																																											// slots before the missing one keep their new
																																											// bitmaps.
																																											if( nResult == 0 )
																																											{
																																												m_pDGData.m_nGameState = 9000;
																																												return bFalse;
																																											}
																																											// Resolved ids go through the same
																																											// Loading_Image_And_Change_Bmp_Image call as the
																																											// fixed resources, so a null result means the same
																																											// kind of failure as elsewhere in the chain.
																																											m_pArmyTableImage.mTableRightButtonSymbolAry[i] = Loading_Image_And_Change_Bmp_Image(nResult);
																																											if(m_pArmyTableImage.mTableRightButtonSymbolAry[i] == null)
																																											{
																																												m_pDGData.m_nGameState = 9000;
																																												OutputDebugString("Army Table Right Error");
																																												// Leaving with return here, instead of falling
																																												// through, keeps the KeyLock load from running after
																																												// a failed symbol. The remaining symbol slots keep
																																												// whatever they held before, since
																																												// FreeSurface_Army_Table_Image does not clear this
																																												// array.
																																												return bFalse;
																																											}
																																										}

																																										// The key lock image is the final step and is
																																										// reached only when all three symbols loaded. It is
																																										// also not cleared beforehand, so after an earlier
																																										// failure it still holds its previous reference.
																																										m_pArmyTableImage.KeyLock = Loading_Image_And_Change_Bmp_Image(R.drawable.itemshop_keylock);
																																										if(m_pArmyTableImage.KeyLock == null)
																																										{
																																											m_pDGData.m_nGameState = 9000;
																																										    OutputDebugString("Army Table Arrow End Error");
																																										}
																																										else
																																										{
																																											// The only statement that turns the result into
																																											// success. Reaching it means every image in the
																																											// chain, including all three symbols and KeyLock,
																																											// came back non-null.
																																											bFalse = false;
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																												}
																											}
																										}
																									}
																								}
																							}
																						}				
																					}
																				}
																			}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		}
		
		// Returns true for any null image that came back through the nested checks and false only
		// after complete success. The two early returns inside the symbol loop also return true,
		// before this line.
		return bFalse;
	}
}
