package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.BASIC_MON_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;
import calsator.pop.innodis.an.struct.MYRECT;

/**
 * Holds the map monster records and the view offset that the damage-box lookup reads.
 */
public class GameData {
	/**
	 * Within this method, this is added to bottom only for the family-600 monster.
	 */
	int m_nShowMapTop;

	/**
	 * Per-map monster records indexed by MapMonIndex. Each entry's Type, state, nX/nY, AniTime and
	 * RushNum choose and place the box.
	 */
	MAP_MONSTER_INFO [] m_MapMonsterInfo;
	
	// Damage rectangle of a map monster, taken from its type, number, state and animation frame
	MYRECT Get_Monster_DamageBox(int MapMonIndex)
	{
		// A new rectangle is built on every call, so the caller gets its own instance. Every
		// branch builds the box up from bottom, with top = bottom - height, so a smaller y is
		// higher on screen. A family, number or state with no branch leaves all four fields at
		// zero.
		MYRECT Mon_DamageBox = new MYRECT();
		// Each branch may set only some of the fields, so zeroing first makes unset fields read 0.
		Mon_DamageBox.memset(0);

		// The negative index test must stay first. The || chain stops there before any array
		// access, so a negative index never reaches m_MapMonsterInfo. Any test that hits returns
		// the box still zeroed by memset, which is the same result an unmatched family, number or
		// state gives below.
		if( MapMonIndex < 0 ||
			m_MapMonsterInfo[MapMonIndex].NowHp <= 0 || 
			m_MapMonsterInfo[MapMonIndex].nY  <= 30 ||
			m_MapMonsterInfo[MapMonIndex].getState() == 8 ||	// Death
			m_MapMonsterInfo[MapMonIndex].getState() == 9 )		// Gone
			return Mon_DamageBox;

		// Type packs a family and a number as family*100 + number, so Type 302 gives MonsterNum 2
		// and MonsterType 300. A number of 100 or more would spill into the family value. Type
		// 10100 itself gives MonsterNum 0 and MonsterType 10100.
		int MonsterNum = m_MapMonsterInfo[MapMonIndex].Type % 100;
		// MonsterType keeps the hundreds and above, so Type 10105 gives 10100.
		int MonsterType = m_MapMonsterInfo[MapMonIndex].Type - MonsterNum;

		if(MonsterType == 100)// 지하몹
		{
			if(MonsterNum == 1)// 지하몹 1 
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					// The box is placed relative to (nX, nY), with nY as its bottom line: here x
					// runs from nX+10 to nX+59 and y from nY-50 to nY.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+49;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-50;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+52;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-48;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					// The number is passed as a zero-based index, MonsterNum-1. TotalAniTime is
					// only a holder for the call and is not read later in this method.
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 10
					if(AniNum < 0 || AniNum > 10)
						return Mon_DamageBox;							

					// Frames 2 and 3 drop the 10 px left inset that every other frame uses.
					if(AniNum == 2 || AniNum == 3)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					else
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;

					// AniNum 5 gives bottom nY+20 and top nY-16. Every frame 0 to 10 hits one of
					// these branches, so bottom is always set past the guard above.
					if(AniNum == 0 ||  AniNum == 1)
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					else if(AniNum == 2 || AniNum == 3)
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-10;
					else if(AniNum >= 4 && AniNum <= 8)
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+20;
					else if(AniNum >= 9 && AniNum <= 10 )
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10;

					Mon_DamageBox.right  = Mon_DamageBox.left+56;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-36;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+49;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-53;
				}
			}
			else if(MonsterNum == 2) // 지하몹 2 - 라빗
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+52;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-65;

				}
				else if(		m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{

					// This stand animation counts AniTime at 80 per frame: AniTime 650 gives frame
					// 8. The clamp keeps the frame in 0 to 16, so negative or overlong times reuse
					// the first or last frame.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 17 ) 
						AniNum = 16;

					// Frames 0 to 5 and 16 share the resting box. Frames 6 to 15 each get their
					// own offset box, which moves well to the right of nX (up to nX+70).
					if((AniNum >= 0 && AniNum <= 5) || AniNum == 16)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+52;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 5;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-65;

					}
					else if( AniNum == 6 || AniNum == 7 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+62;
						Mon_DamageBox.right  = Mon_DamageBox.left+59;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 10;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-58;
					}
					else if( AniNum == 8 || AniNum == 9 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+66;
						Mon_DamageBox.right  = Mon_DamageBox.left+59;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 10;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-58;
					}
					else if( AniNum == 10 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+70;
						Mon_DamageBox.right  = Mon_DamageBox.left+49;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 7;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-63;
					}
					else if( AniNum == 11 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+53;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 7;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-63;
					}
					else if( AniNum == 12 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+29;
						Mon_DamageBox.right  = Mon_DamageBox.left+65;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 7;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-44;
					}
					else if( AniNum == 13 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+24;
						Mon_DamageBox.right  = Mon_DamageBox.left+44;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 7;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-64;
					}
					else if( AniNum == 14 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+64;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-30;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-42;
					}
					else if( AniNum == 15 )	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+44;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 6;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-64;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 10
					if(AniNum < 0 || AniNum > 10)
						return Mon_DamageBox;							

					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;

					// 66-86 nets to nY-20 for frames 0 to 4. Frames 5 to 9 reach nY+60 with a
					// height of 118, so top is nY-58.
					if(AniNum >= 0 && AniNum <= 4)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+65;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+66-86;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-84;
					}
					else if(AniNum >= 5 && AniNum <= 9)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+53;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+66-6;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-118;
					}
					else if(AniNum == 10 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+55;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+66-64;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-69;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+46;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY - 4;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-64;
				}
			}
			else if(MonsterNum == 3)// 지하몹 3 - 롯엄
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+50;
					// +1-7 nets to nY-6, with top at nY-56.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+1-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-50;				
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+50;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-51;				
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 8
					if(AniNum <= 0)	AniNum = 0;
					if(AniNum >= 9)	AniNum = 8;

					// Unlike the families that return on an out-of-range frame, this one clamps. A
					// frame of 12 uses frame 8's box, and frames 3 to 8 all fall to the else.
					if(AniNum == 0)	
					{
						Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX; 
						Mon_DamageBox.right   = Mon_DamageBox.left+65;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+4-12;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-52;
					}
					else if(AniNum == 1)	
					{
						Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX; 
						Mon_DamageBox.right   = Mon_DamageBox.left+53;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+4-4;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-63;
					}
					else if(AniNum == 2)	
					{
						Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX; 
						Mon_DamageBox.right   = Mon_DamageBox.left+47;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+4-12;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-48;
					}
					else
					{
						Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX; 
						Mon_DamageBox.right   = Mon_DamageBox.left+45;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+4-12;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-48;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-1;
					Mon_DamageBox.right  = Mon_DamageBox.left+40;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-1-8;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
				}
			}
			else if(MonsterNum == 4)// 지하몹 4 - 스넬렉
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+72;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-85;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+72;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-85;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 6
					if(AniNum <= 0)	
						AniNum = 0;
					else if(AniNum >= 7)	
						AniNum = 6;

					// Left is shared by all attack frames; only the width and vertical extent
					// change per frame.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+19;

					if(AniNum == 0 || AniNum == 1)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+65;
						// Every attack box of this monster sits 72 to 84 px above nY, clear of the
						// foot line.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-75;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-92;
					}
					else if(AniNum == 2 || AniNum == 5)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+80;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-72;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-95;
					}
					else if(AniNum == 3 || AniNum == 4)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+108;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-80;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-87;
					}
					else if(AniNum == 6)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+73;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-84;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-83;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+64;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+17-25;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-92;
				}
			}
			else if(MonsterNum == 5)// 지하몹 5 (수레)
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+95;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-70;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+95;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-17;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-73;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 8
					if(AniNum <= 0)	AniNum = 0;
					if(AniNum >= 9)	AniNum = 8;

					// Clamped to 0 to 8 above, so every frame lands in one of the four pairs.
					if(AniNum == 0 || AniNum == 1 || AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+6;
						Mon_DamageBox.right  = Mon_DamageBox.left+97;
						// Frames 0 to 2 put bottom at nY-105 and top at nY-176.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-105;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-71;
					}
					else if(AniNum == 3 || AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+28;
						Mon_DamageBox.right  = Mon_DamageBox.left+73;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-71;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-82;
					}
					else if(AniNum == 5 || AniNum == 6)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+21;
						Mon_DamageBox.right  = Mon_DamageBox.left+83;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-71;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-82;
					}
					else if(AniNum == 7 || AniNum == 8)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+6;
						Mon_DamageBox.right  = Mon_DamageBox.left+97;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-100;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-75;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+96;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-78;
				}
			}
		}
		else if(MonsterType == 200)// 지. 무리 몹
		{
			if(MonsterNum == 1)// 대만족
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+33;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+33;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// AniNum -> 0 ~ 9
					if(AniNum < 0 || AniNum > 9)
						return Mon_DamageBox;							

					Mon_DamageBox.left    = m_MapMonsterInfo[MapMonIndex].nX;

					if(AniNum >= 0 && AniNum <= 4)
					{
						Mon_DamageBox.right   = Mon_DamageBox.left+37;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY-10;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-45;
					}
					else if(AniNum >= 5 && AniNum <= 8)
					{
						Mon_DamageBox.right   = Mon_DamageBox.left+33;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+15;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 9)
					{
						Mon_DamageBox.right   = Mon_DamageBox.left+33;
						Mon_DamageBox.bottom  = m_MapMonsterInfo[MapMonIndex].nY+10;
						Mon_DamageBox.top     = Mon_DamageBox.bottom-48;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+27;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
				}
			}
			else if(MonsterNum == 2)// 대핫스
			{

				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+35;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-43;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					// The stand animation runs at 80 per frame, clamped to 0 to 9. Only the
					// horizontal position moves, by up to 30 px.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 10 ) 
						AniNum = 9;

					if( AniNum == 0 || AniNum == 9)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					else if( AniNum == 1 ) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+8;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					else if( AniNum == 2 || AniNum == 8) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					else// 나머지
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+30;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					// 6-12 nets to nY-6 for every stand frame.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+6-12;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-43;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );
					// Bottom and top are set before the frame test, and the final else takes every
					// other frame. So any frame value, including negative ones, gets a full box:
					// bottom nY-5, top nY-51.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10-15;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-46;

					if(AniNum == 0 || AniNum == 1 || AniNum == 11 )
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
					}
					else if(AniNum == 2 || AniNum == 10 )
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
					}
					else if(AniNum == 8 || AniNum == 9)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+29;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+36;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+30;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+2-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-49;
				}					
			}
			else if(MonsterNum == 3)// 대보여
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+55;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-73;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{

					// Stand frames are clamped to 0 to 7. The branches cover every one of them, so
					// left and right are always set.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 8 ) 
						AniNum = 7;

					if(AniNum == 0 || AniNum == 1 || AniNum == 6 || AniNum == 7)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+55;
					}
					else if(AniNum == 2 || AniNum == 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+61;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+28;
						Mon_DamageBox.right  = Mon_DamageBox.left+55;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+19;
						Mon_DamageBox.right  = Mon_DamageBox.left+54;
					}
					// 7-14 nets to nY-7.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-70;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					// This attack box does not depend on the frame.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+61;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+6-17;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-73;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+61;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-1-12;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-69;
				}					
			}
			else if(MonsterNum == 4)// 대부핫스
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+65;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-98;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{

					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+65;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-98;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );
					// Bottom (nY-4), top (nY-104) and left are set for every frame. Right is set
					// only for frames 0 to 6.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+49-53;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-100;
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;

					if(AniNum == 0 || AniNum == 1 )
						Mon_DamageBox.right  = Mon_DamageBox.left+60;
					else if(AniNum == 2 || AniNum == 6 )
						Mon_DamageBox.right  = Mon_DamageBox.left+81;
					else if(AniNum >= 3 && AniNum <= 5 )
						Mon_DamageBox.right  = Mon_DamageBox.left+90;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+55;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-1-3;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-101;
				}					
			}
		}
		else if(MonsterType == 300)// 지. 무리 몹 - 용시리즈
		{
			if(MonsterNum == 1)// 소용
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+60;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-48;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+60;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-47;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 9 match no branch, and the box stays zero.
					if(AniNum == 0 )
					{			
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-21;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-47;				
					}
					else if(AniNum >= 1 && AniNum <= 5)
					{			
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+60;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-21;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-52;				
					}
					else if(AniNum >= 6 && AniNum <= 9)
					{			
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+68;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-19;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;				
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+46;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+5-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-58;
				}
			}
			else if(MonsterNum == 2)// 워용
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					// The move box starts 12 px left of nX.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12;
					Mon_DamageBox.right  = Mon_DamageBox.left+74;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-13;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-64;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-2;
					Mon_DamageBox.right  = Mon_DamageBox.left+64;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-8;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-70;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					// This attack box does not depend on the frame.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-1;
					Mon_DamageBox.right  = Mon_DamageBox.left+63;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-66;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+61;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-17;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-66;
				}
			}
			else if(MonsterNum == 3)// 용대리
			{
				if(m_MapMonsterInfo[MapMonIndex].getState() == 1)	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+66;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-11;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-69;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+67;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-68;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					// 46-56 nets to nY-10, whatever the frame.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+62;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+46-56;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-72;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+71;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-8-3;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-79;
				}
			}
		}
		else if(MonsterType == 400)// 지. 거대몹 - 거탐시리즈
		{
			if(MonsterNum == 1)// 소탐
			{
				// All five live states share one box for this family, and only the rush count
				// changes it. Any other state leaves the box zero.
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 3 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 4 )	// S_MOVE, s_stop, s_backmove, s_attack, s_attackmove
				{
					// In this family, the box shrinks as RushNum grows toward the table's
					// Army_Rush_Num. The formula is ratio = RushNum / Army_Rush_Num * 0.7, with
					// the division done first: Army_Rush_Num 10 and RushNum 5 give 0.35. When
					// Army_Rush_Num is 0 or less the division is skipped and ratio stays 0, which
					// is full size.
					double ratio = 0;
					BASIC_MON_INFO[] MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);

					// the box shrinks with every rush
					if( MonsterInfo[MonsterNum-1].Army_Rush_Num > 0 )
						ratio = (double)m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum-1].Army_Rush_Num*0.7;

					// With RushNum equal to Army_Rush_Num, ratio is only 0.7. It reaches the 1.0
					// clamp only once RushNum is about 1.43 times Army_Rush_Num or more. At 1.0
					// the width and height are 0 and the box collapses to the point (nX, nY). A
					// negative RushNum clamps to 0, the full-size box.
					if(ratio <= 0.0)		ratio = 0.0;
					else if(ratio >= 1.0) 	ratio = 1.0;

					// The (int) casts truncate. With ratio 0.35 the width is 36*0.65 = 23.4 → 23
					// and the height is 48*0.65 = 31.2 → 31.
					int Rt_Width	= (int)((1.0-ratio) * 36);
					int Rt_Height	= (int)((1.0-ratio) * 48);

					// The right edge is nX + 62*(1-ratio), truncated after adding nX: ratio 0.35
					// gives nX+40 (from 40.3), and left = right - width = nX+17. Both edges move
					// toward nX as ratio grows, while bottom stays at nY.
					Mon_DamageBox.right  = (int)(m_MapMonsterInfo[MapMonIndex].nX + (62*((1.0-ratio)) ) );
					Mon_DamageBox.left   = Mon_DamageBox.right - Rt_Width;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom - Rt_Height;
				}
			}
			else if(MonsterNum == 2)// 假탐
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 3 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 4 )	// S_MOVE, s_stop, s_backmove, s_attack, s_attackmove
				{
					double ratio = 0;
					BASIC_MON_INFO[] MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);

					if( MonsterInfo[MonsterNum-1].Army_Rush_Num > 0 )
						ratio = (double)m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum-1].Army_Rush_Num*0.7;

					if(ratio <= 0.0)		ratio = 0.0;
					else if(ratio >= 1.0) 	ratio = 1.0;

					// These are the same rush-shrink rules as number 1, with a full size of 65 by
					// 66. With ratio 0.35 that gives 42 by 42.
					int Rt_Width	= (int)((1.0-ratio) * 65);
					int Rt_Height	= (int)((1.0-ratio) * 66);

					// With ratio 0.35 the right edge is nX + 76*0.65 = nX+49.4 → nX+49, so left is
					// nX+7.
					Mon_DamageBox.right  = (int)(m_MapMonsterInfo[MapMonIndex].nX + (76*((1.0-ratio)) ) );
					Mon_DamageBox.left   = Mon_DamageBox.right - Rt_Width;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom - Rt_Height;
				}
			}
			else if(MonsterNum == 3)// 假大탐
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 3 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 4 )	// S_MOVE, s_stop, s_backmove, s_attack, s_attackmove
				{
						double ratio = 0;
						BASIC_MON_INFO[] MonsterInfo = Get_Basic_MonInfo_Address(MonsterType);

						if( MonsterInfo[MonsterNum-1].Army_Rush_Num > 0 )
							ratio = (double)m_MapMonsterInfo[MapMonIndex].RushNum / (double)MonsterInfo[MonsterNum-1].Army_Rush_Num*0.7;

						if(ratio <= 0.0)		ratio = 0.0;
						else if(ratio >= 1.0) 	ratio = 1.0;

						// These are the same rush-shrink rules, with a full size of 61 by 121.
						int Rt_Width	= (int)((1.0-ratio) * 61);
						int Rt_Height	= (int)((1.0-ratio) * 121);

						// The extra 4 keeps the collapsed box at nX+4 rather than nX when ratio
						// reaches 1.0.
						Mon_DamageBox.right  = (int)(m_MapMonsterInfo[MapMonIndex].nX + 4 + (66*((1.0-ratio)) ) );
						Mon_DamageBox.left   = Mon_DamageBox.right - Rt_Width;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
						Mon_DamageBox.top    = Mon_DamageBox.bottom - Rt_Height;
				}
			}
		}
		else if(MonsterType == 500)// 빙설원
		{
			if(MonsterNum == 1)// 로비트
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 )	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+65;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-90;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+66;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+1-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-94;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );
					
					// Frames 0, 4 and 5 share a box. Frames outside 0 to 5 leave the box zero.
					if(AniNum == 0 || AniNum == 4 || AniNum == 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+66;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+37-43;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-94;
					}
					else if(AniNum == 1 || AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+81;
						// 37-70 nets to nY-33, with top at nY-108.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+37-70;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-75;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+76;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+37-57;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-83;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+90;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+25-33;
					// This box is only 28 px tall, much flatter than the other states of this
					// monster.
					Mon_DamageBox.top    = Mon_DamageBox.bottom-28;
				}
			}
			else if(MonsterNum == 2)// 빙결 로비트
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 )	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-2;
					Mon_DamageBox.right  = Mon_DamageBox.left+86;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-88;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+93;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-90;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );
					
					// Any frame outside 0 to 3, including negative values, takes the else box, so
					// this attack never yields a zero box.
					if(AniNum >= 0 && AniNum <= 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+82;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+26-38;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-90;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+82;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+26-35;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-100;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+83;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+1-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-94;
				}
			}
			else if(MonsterNum == 3)// 용언초
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 )	// S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+105;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-111;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-2+2;
					Mon_DamageBox.right  = Mon_DamageBox.left+106;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-10;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-105;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3 )	// S_ATTACK
				{
					// Only AniTime 0 to 79 uses the smaller box. Negative AniTime falls to the
					// else along with later times.
					if( m_MapMonsterInfo[MapMonIndex].AniTime >= 0 && m_MapMonsterInfo[MapMonIndex].AniTime < 80)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7;
						Mon_DamageBox.right  = Mon_DamageBox.left+109;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+52-50;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-107;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7;
						Mon_DamageBox.right  = Mon_DamageBox.left+115;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+52-37;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-120;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-4;
					Mon_DamageBox.right  = Mon_DamageBox.left+96;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-10;
					// 11-10 nets to nY+1, with a height of 141.
					Mon_DamageBox.top    = Mon_DamageBox.bottom-141;
				}
			}
		}
		else if(MonsterType == 600)// 메타 보스
		{
			if(MonsterNum == 1)// 탐욕
			{
				// This is the only family that adds m_nShowMapTop to bottom. With nY 100 and
				// m_nShowMapTop 20, the box spans y 70 to 120. S_ATTACK_MOVE (4) has no branch for
				// this monster, so it gets the zero box.
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 ||
					m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
					m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_MOVE, S_STOP, S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+30;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+m_nShowMapTop;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-50;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					if(AniNum >= 0 && AniNum <= 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
						// nY+14+m_nShowMapTop+13 nets to nY+m_nShowMapTop+27. Frames outside 0 to
						// 7 match no branch, and the box stays zero.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+39;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12+6;
						Mon_DamageBox.right  = Mon_DamageBox.left+48;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12;
						Mon_DamageBox.right  = Mon_DamageBox.left+40;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
					else if(AniNum == 6 || AniNum == 7)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-12;
						Mon_DamageBox.right  = Mon_DamageBox.left+40;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+14+m_nShowMapTop+13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-55;
					}
				}
			}
		}
		else if(MonsterType == 700)// 보스2
		{
			if(MonsterNum == 1)// 노시
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-2+2;
					Mon_DamageBox.right  = Mon_DamageBox.left+58;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-38;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+5;
					Mon_DamageBox.right  = Mon_DamageBox.left+55;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-38;					
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// 84-90 nets to nY-6. Frames outside 0 to 7 match no branch, and the box stays
					// zero.
					if(AniNum == 0)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-9+9;
						Mon_DamageBox.right  = Mon_DamageBox.left+56;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+84-90;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
					}
					else if(AniNum >= 1 && AniNum <= 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-9+9;
						Mon_DamageBox.right  = Mon_DamageBox.left+56;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+84-98;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
					}
					else if(AniNum >= 5 && AniNum <= 7)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-9+9;
						Mon_DamageBox.right  = Mon_DamageBox.left+56;
						// Frames 5 to 7 put bottom at nY+21, below the foot line.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+84-63;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-40;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+7;
					Mon_DamageBox.right  = Mon_DamageBox.left+56;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-41;					
				}
			}
			else if(MonsterNum == 2)
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 ) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+5+6;
					Mon_DamageBox.right  = Mon_DamageBox.left+42;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-65;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+5+6;
					Mon_DamageBox.right  = Mon_DamageBox.left+42;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-65;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// nX-7+10 nets to nX+3. Frames outside 0 to 4 match no branch, and the box
					// stays zero.
					if(AniNum == 0 || AniNum == 1)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+65;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+55-39;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-50;
					}
					else if(AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+18;
						Mon_DamageBox.right  = Mon_DamageBox.left+46;
						// Frame 2 reaches nY+55 and spans up to nY-26.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+55;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-81;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+19;
						Mon_DamageBox.right  = Mon_DamageBox.left+41;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+55-38;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-68;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-7+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+39;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+55-58;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-68;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+6;
					Mon_DamageBox.right  = Mon_DamageBox.left+42;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+2-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-61;					
				}
			}
			else if(MonsterNum == 3)
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 ) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-3+2;
					Mon_DamageBox.right  = Mon_DamageBox.left+68;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-4;
					// The move box is only 23 px tall.
					Mon_DamageBox.top    = Mon_DamageBox.bottom-23;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+6;
					Mon_DamageBox.right  = Mon_DamageBox.left+67;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-3;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-65;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 5 match no branch, and the box stays zero.
					if(AniNum == 0)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+67;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-46;
					}
					else if(AniNum == 1 || AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+67;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-25;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-52;
					}
					else if(AniNum >= 3 && AniNum <= 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+27;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-11;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-36;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+68;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-3-4;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-45;					
				}
			}
		}
		else if(MonsterType == 800)// 보스3
		{
			if(MonsterNum == 1)// 흑마변
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7;
					Mon_DamageBox.right  = Mon_DamageBox.left+43;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-19;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-47;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					// Stand frames run at 80 per frame, clamped to 0 to 9. Vertical extent is
					// fixed, and only left shifts, by 8 to 20 px.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 10 ) 
						AniNum = 9;

					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-19;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-47;

					if(AniNum == 0 || AniNum == 6)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+14;
					else if(AniNum >= 1 && AniNum <= 5)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+20;
					else if(AniNum >= 7 && AniNum <= 9)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+8;

					// The width is fixed at 42 for every stand frame.
					Mon_DamageBox.right  = Mon_DamageBox.left+42;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 10 match no branch, and the box stays zero.
					if(AniNum == 0)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+12;
						Mon_DamageBox.right  = Mon_DamageBox.left+50;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2-30;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-29;
					}
					else if(AniNum >= 1 && AniNum <= 6)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+52;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2-39;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-30;
					}
					else if(AniNum >= 7 && AniNum <= 10)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+16;
						Mon_DamageBox.right  = Mon_DamageBox.left+29;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2-21;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-51;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)	// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-3+3;
					Mon_DamageBox.right  = Mon_DamageBox.left+51;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+5-26;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-32;					
				}
			}
			else if(MonsterNum == 2)// 흑그럴
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7;
					Mon_DamageBox.right  = Mon_DamageBox.left+55;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-59;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-4;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-59;

					// Stand frames are clamped to 0 to 5, and every value gets a left edge, from
					// nX+7 to nX+24.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
					if( AniNum < 0 ) 
						AniNum = 0;
					else if( AniNum >= 6 ) 
						AniNum = 5;

					if(AniNum == 0)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7;
					else if(AniNum == 1 || AniNum == 5)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+7;
					else if(AniNum == 2)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+11;
					else if(AniNum == 3)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+17;
					else if(AniNum == 4)
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+7+13;

					Mon_DamageBox.right  = Mon_DamageBox.left+55;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Left and width are fixed for all attack frames. Any frame other than 0, 1 or
					// 3 takes the else heights.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+76;

					if(AniNum == 0 || AniNum == 1)
					{
						// 33-48 nets to nY-15, with top at nY-67.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+33-48;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-52;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+33-38;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-62;
					}
					else
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+33-55;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-45;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)	// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8+5;
					Mon_DamageBox.right  = Mon_DamageBox.left+60;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-22;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-49;					
				}
			}
			else if(MonsterNum == 3)// 대격변의 망령
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+65;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-26;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-50;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+4+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+67;
					// -11-28 nets to nY-39.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-11-28;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-41;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 4 match no branch, and the box stays zero.
					if(AniNum == 0 || AniNum == 1)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+3+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+68;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-26;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-66;
					}
					else if(AniNum == 2 || AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+3+12;
						Mon_DamageBox.right  = Mon_DamageBox.left+69;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-30;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-49;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+3+7;
						Mon_DamageBox.right  = Mon_DamageBox.left+66;
						// 11-43 nets to nY-32, with top at nY-71.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-43;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-39;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)	// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+3+7;
					Mon_DamageBox.right  = Mon_DamageBox.left+71;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+8-47;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-42;					
				}
			}
		}
		else if(MonsterType == 10100)// MB 지하 몬스터 1레벨대
		{
			// MonsterNum is not tested here. Every Type from 10100 to 10199 shares these boxes,
			// and it is only passed on to the attack frame lookup.
			if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
			{
				Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
				Mon_DamageBox.right  = Mon_DamageBox.left+23;
				Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
				Mon_DamageBox.top    = Mon_DamageBox.bottom-23;

			}
			else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
					m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
			{
				// This family uses the same 80-per-frame count and 0..16 clamp as the second
				// family-100 monster, but with much smaller boxes.
				int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;	
				if( AniNum < 0 ) 
					AniNum = 0;
				else if( AniNum >= 17 ) 
					AniNum = 16;

				if((AniNum >= 0 && AniNum <= 5) || AniNum == 16)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+23;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-13;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-25;
				}
				else
				{
					// Frames 6 to 15 all land here. Bottom and top are set for every one of them,
					// while left and right are set only for frames 6 to 11.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-31;

					if( AniNum == 6 ) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+31;
						Mon_DamageBox.right  = Mon_DamageBox.left+27;
					}
					else if( AniNum == 7 || AniNum == 8 || AniNum == 9 ) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+43;
						Mon_DamageBox.right  = Mon_DamageBox.left+27;
					}
					else if( AniNum == 10) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+46;
						Mon_DamageBox.right  = Mon_DamageBox.left+26;
					}
					else if( AniNum == 11) 
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+41;
						Mon_DamageBox.right  = Mon_DamageBox.left+24;
					}
				}
				// Frames 12 to 15 first pass through the else above, which sets only bottom and
				// top. This chain then sets all four fields, so those else values never survive
				// for these frames.
				if(AniNum == 12)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+25;
					Mon_DamageBox.right  = Mon_DamageBox.left+29;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-24;
				}
				else if(AniNum == 13)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+19;
					Mon_DamageBox.right  = Mon_DamageBox.left+25;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-9;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-28;
				}
				else if(AniNum == 14)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+13;
					Mon_DamageBox.right  = Mon_DamageBox.left+29;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-14;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-26;
				}
				else if(AniNum == 15)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX+5;
					Mon_DamageBox.right  = Mon_DamageBox.left+24;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-11;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-27;
				}
			}
			else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
			{
				MyInt TotalAniTime = new MyInt();
				int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

				// Frames outside 0 to 10 match nothing, and the box stays zero.
				if(AniNum >= 0 && AniNum <= 10)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;

					if(AniNum >= 0 && AniNum <= 4)
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+31;
						// 85-94 nets to nY-9 for frames 0 to 4. Frames 6 to 8 reach nY+25, below
						// the foot line.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-94;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-30;
					}
					else if(AniNum == 5 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+35;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-66;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-35;
					}
					else if(AniNum >= 6 && AniNum <= 8 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+37;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-60;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-36;
					}
					else if(AniNum == 9 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+33;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-57;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-34;
					}
					else if(AniNum == 10 )
					{
						Mon_DamageBox.right  = Mon_DamageBox.left+30;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+85-69;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-26;
					}
				}
			}
			else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
			{
				Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
				Mon_DamageBox.right  = Mon_DamageBox.left+22;
				Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-2;
				Mon_DamageBox.top    = Mon_DamageBox.bottom-26;
			}
		}
		else if(MonsterType == 10400)// MB 지하 몬스터 1레벨대 - 보스몬스터
		{
			if(MonsterNum == 1)// 제로프
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-4;
					Mon_DamageBox.right  = Mon_DamageBox.left+90;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-98;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					// Stand frames are clamped to 0 to 4. Frame 4 and above use the tallest box:
					// bottom nY+2, top nY-103.
					int AniNum = m_MapMonsterInfo[MapMonIndex].AniTime / 80;
					if( AniNum < 0 )
						AniNum = 0;
					else if( AniNum >= 5 )
						AniNum = 4;

					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-4;
					Mon_DamageBox.right  = Mon_DamageBox.left+90;

					if(AniNum == 0)
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-19;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-84;
					}
					else if(AniNum >= 1 && AniNum <= 3)
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-24;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-68;
					}
					else
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+7-5;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-105;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Left and width are fixed for all attack frames.
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-22;
					Mon_DamageBox.right  = Mon_DamageBox.left+88;

					if(AniNum >= 0 && AniNum <= 4)
					{
						// 147-169 nets to nY-22 for frames 0 to 4. Every other frame, negative
						// ones included, uses bottom nY+9.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+147-169;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-111;
					}
					else
					{
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+147-138;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-96;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)	// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-3;
					Mon_DamageBox.right  = Mon_DamageBox.left+83;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+8-10;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-100;
				}
			}
			else if(MonsterNum == 2)// 제닉스
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8+18;
					Mon_DamageBox.right  = Mon_DamageBox.left+86;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-128;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8+18;
					Mon_DamageBox.right  = Mon_DamageBox.left+86;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-6;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-128;
				}					
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					if(AniNum == 0 || AniNum == 1)
					{
						// nX-49+56 nets to nX+7, with a width of 142. Frames outside 0 to 4 match
						// no branch, and the box stays zero.
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-49+56;
						Mon_DamageBox.right  = Mon_DamageBox.left+142;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-74;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-132;
					}
					else if(AniNum == 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-49+67;
						Mon_DamageBox.right  = Mon_DamageBox.left+100;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-13;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-142;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-49+69;
						Mon_DamageBox.right  = Mon_DamageBox.left+89;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-33;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-133;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-49+60;
						Mon_DamageBox.right  = Mon_DamageBox.left+82;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-83;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-130;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)	// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-4+24;
					Mon_DamageBox.right  = Mon_DamageBox.left+83;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-3;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-127;
				}
			}
			else if(MonsterNum == 3)// 콜드
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+4;
					Mon_DamageBox.right  = Mon_DamageBox.left+122;
					// The move box sits 120 px above nY, so it does not touch the foot line.
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-120;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-97;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+5;
					Mon_DamageBox.right  = Mon_DamageBox.left+123;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-119;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-102;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					if(AniNum >= 0 && AniNum <= 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+5;
						Mon_DamageBox.right  = Mon_DamageBox.left+125;
						// 243-362 nets to nY-119. Frames outside 0 to 4 match no branch, and the
						// box stays zero.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+243-362;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-95;
					}
					else if(AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+5;
						Mon_DamageBox.right  = Mon_DamageBox.left+112;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+243-340;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-98;
					}
					else if(AniNum == 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-6+5;
						Mon_DamageBox.right  = Mon_DamageBox.left+128;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+243-351;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-106;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)	// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+127;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-7-116;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-94;
				}
			}
		}
		else if(MonsterType == 1000)// 보스4
		{
			if(MonsterNum == 1)// 불진노
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1 ) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+175;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-10;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-227;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+180;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+29-32;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-253;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Frames outside 0 to 5 match no branch, and the box stays zero.
					if(AniNum >= 0 && AniNum <= 2)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+180;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+78-82;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-242;
					}
					else if(AniNum >= 3 && AniNum <= 4)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+180;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+78-33;
						// Frames 3 and 4 put bottom at nY+45 and top at nY-255.
						Mon_DamageBox.top    = Mon_DamageBox.bottom-300;
					}
					else if(AniNum == 5)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+135;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+78-68;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-262;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)	// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+170;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-10;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-210;
				}
			}
		}
		else if(MonsterType == 1100)// MB 지하보스 - 록셀
		{
			if(MonsterNum == 1)// 록셀
			{
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+186;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-156;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+186;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY-5;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-156;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					MyInt TotalAniTime = new MyInt();
					int AniNum = Get_Mon_Attack_AniNum( MapMonIndex, MonsterType, MonsterNum-1, TotalAniTime );

					// Bottom is nY-3 for all three cases, and only the height and width change.
					// Frames outside 0 to 3 match no branch, and the box stays zero.
					if(AniNum == 0)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+185;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+45-48;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-156;
					}
					else if(AniNum == 1)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+185;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+45-48;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-122;
					}
                    else if(AniNum == 2 || AniNum == 3)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
						Mon_DamageBox.right  = Mon_DamageBox.left+190;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+45-48;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-89;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 11)
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+186;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+28-38;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-149;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)	// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX;
					Mon_DamageBox.right  = Mon_DamageBox.left+193;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10-22;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-128;
				}
			}
			else if(MonsterNum == 3)// 홈보과
			{
				// Only numbers 1 and 3 of this family have boxes. Number 2 matches nothing and
				// gets the zero box.
				if(	m_MapMonsterInfo[MapMonIndex].getState() == 1) // S_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-18+16;
					Mon_DamageBox.right  = Mon_DamageBox.left+204;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10-74;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-132;
				}
				else if(	m_MapMonsterInfo[MapMonIndex].getState() == 2 ||
						m_MapMonsterInfo[MapMonIndex].getState() == 7 )	// S_STOP / S_BACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-18+16;
					Mon_DamageBox.right  = Mon_DamageBox.left+204;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+10-74;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-132;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 3)	// S_ATTACK
				{
					// AniTime below 240 (frames 0 to 2 at the 80-per-frame count used elsewhere)
					// uses the wide box. Later times use a narrower box at nY-20.
					if( m_MapMonsterInfo[MapMonIndex].AniTime < 240)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-16+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+210;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+12-66;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-136;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-18+10;
						Mon_DamageBox.right  = Mon_DamageBox.left+168;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+150-170;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-143;
					}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 4)		// S_ATTACK_MOVE
				{
					Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-14+10;
					Mon_DamageBox.right  = Mon_DamageBox.left+202;
					Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+9-68;
					Mon_DamageBox.top    = Mon_DamageBox.bottom-130;
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 11)		// 돌기2
				{
					// This has the same first phase as S_ATTACK. After AniTime 240 the box is nX+2
					// to nX+180, with bottom at nY-23.
					if( m_MapMonsterInfo[MapMonIndex].AniTime < 240)
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-16+20;
						Mon_DamageBox.right  = Mon_DamageBox.left+210;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+12-66;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-136;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-5+7;
						Mon_DamageBox.right  = Mon_DamageBox.left+178;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+94-117;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-156;	    	
			    	}
				}
				else if(m_MapMonsterInfo[MapMonIndex].getState() == 12)		// 돌기3
				{
					// Three phases by AniTime: below 1000, 1000 to 9999, and 10000 or more.
					// Negative AniTime takes the first phase.
					if( m_MapMonsterInfo[MapMonIndex].AniTime < 1000)	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-19;
						Mon_DamageBox.right  = Mon_DamageBox.left+250;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+34-35;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-231;
					}
					else if( m_MapMonsterInfo[MapMonIndex].AniTime >= 1000 && m_MapMonsterInfo[MapMonIndex].AniTime < 10000)	
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-8;
						Mon_DamageBox.right  = Mon_DamageBox.left+270;
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+11-28;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-220;
					}
					else
					{
						Mon_DamageBox.left   = m_MapMonsterInfo[MapMonIndex].nX-19+19;
						Mon_DamageBox.right  = Mon_DamageBox.left+207;
						// 34-96 nets to nY-62, with top at nY-195.
						Mon_DamageBox.bottom = m_MapMonsterInfo[MapMonIndex].nY+34-96;
						Mon_DamageBox.top    = Mon_DamageBox.bottom-133;
					}
				}

			}
		}	
		
		// Only top is clamped. Left, right and bottom keep whatever the branch produced, so a box
		// reaching above row 0 is cut short rather than moved down. Zero boxes from unmatched
		// cases pass through unchanged.
		if( Mon_DamageBox.top < 0 )
			Mon_DamageBox.top = 0;
		
		return Mon_DamageBox;
	}
}
