/*
 * Draws the player's HUD pieces: two item-count boxes, two round skill gauges and the heal
 * animation over an army. Each piece is copied from a sprite sheet with MyDrawBitmap, taking
 * source rect HsRt onto screen rect ScRt. Every method shares one failure rule: when a blit fails
 * it sets m_nGameState to 9000, logs a message and returns true at once, skipping the rest; false
 * means everything drew. The gauge and heal methods also advance their animation clocks by
 * m_nTimeTerm on each call, so how often they are called sets the animation speed.
 */
package calsator.pop.innodis.an;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import calsator.pop.innodis.an.struct.UI_USER_SKILL_IMAGE;

public class GameImage
{
	/**
	 * Shared game state, read for counts, gauge values and timers, and written for the error state
	 * and animation clocks.
	 */
	GameData m_pDGData = GameData.getInstance(mContext);
	/**
	 * Sprite sheets for the count box, digit strips, gauge fills, ripples, gauge frame and skill
	 * icons.
	 */
	UI_USER_SKILL_IMAGE m_pUserSkill;

	/**
	 * Draws the HP item box at (453,46) with the bought count as vertical digits, hundreds on top.
	 * Returns true only when a blit failed.
	 */
	boolean Draw_UserHp_ItemCount_Image()
	{
		int Temp;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		HsRt.left = 0;
		HsRt.right = HsRt.left + 24;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 44;
		ScRt.left = 453;
		ScRt.right = ScRt.left + HsRt.right;
		ScRt.top = 46;
		ScRt.bottom = ScRt.top + HsRt.bottom;
		boolean r = MyDrawBitmap(m_pUserSkill.ItemCountBox, HsRt, ScRt);

		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("User Skill Base UI Draw Error");
			return true;
		}

		// Counts above 999 show as 999 because only three digit cells fit in the box.
		if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP > 999)
			Temp = 999;
		else Temp = m_pDGData.m_ItemShopSelectInfo.nBuyItem_HP;

		// hundreds digit
		if( Temp > 99 )
		{
			int nNum = Temp / 100;

			HsRt.left = 0;
			HsRt.right = HsRt.left + 16;
			// Digits come from a 16-wide strip of 12-pixel cells, so digit n starts at y = n*12.
			// For 205 the hundreds cell starts at 24, the tens cell (0) at 0 and the ones cell at
			// 60. The zero is still drawn because 205 > 9; only leading zeros are skipped.
			HsRt.top = nNum * 12;
			HsRt.bottom = HsRt.top + 12;
			ScRt.left = 457;
			ScRt.right = ScRt.left +HsRt.right;
			ScRt.top = 50;
			ScRt.bottom = ScRt.top + 12;

			// The lit strip is used while bUseHPItem is set, the dimmed strip otherwise.
			if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem)
				r = MyDrawBitmap(m_pUserSkill.ItemCountNum, HsRt, ScRt);
			else
				r = MyDrawBitmap(m_pUserSkill.ItemCountNumOff, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Skill Base UI Draw Error");
				return true;
			}
		}

		// tens digit
		if( Temp > 9 )
		{
			// (Temp % 100) / 10 isolates the tens digit: 205 gives 0 and 57 gives 5.
			int nNum = (Temp % 100) / 10;

			HsRt.left = 0;
			HsRt.right = HsRt.left + 16;
			HsRt.top = nNum * 12;
			HsRt.bottom = HsRt.top + 12;
			ScRt.left = 457;
			ScRt.right = ScRt.left +HsRt.right;
			ScRt.top = 62;
			ScRt.bottom = ScRt.top + 12;

			if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem)
				r = MyDrawBitmap(m_pUserSkill.ItemCountNum, HsRt, ScRt);
			else
				r = MyDrawBitmap(m_pUserSkill.ItemCountNumOff, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Skill Base UI Draw Error");
				return true;
			}
		}

		// ones digit
		if( Temp >= 0 )
		{
			// Reached only for a non-negative count; a negative count draws just the empty box and
			// still returns false.
			int nNum = (Temp % 100) % 10;

			HsRt.left = 0;
			HsRt.right = HsRt.left + 16;
			HsRt.top = nNum * 12;
			HsRt.bottom = HsRt.top + 12;
			ScRt.left = 457;
			ScRt.right = ScRt.left +HsRt.right;
			ScRt.top = 74;
			ScRt.bottom = ScRt.top + 12;

			if(m_pDGData.m_ItemShopSelectInfo.bUseHPItem)
				r = MyDrawBitmap(m_pUserSkill.ItemCountNum, HsRt, ScRt);
			else
				r = MyDrawBitmap(m_pUserSkill.ItemCountNumOff, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Skill Base UI Draw Error");
				return true;
			}
		}

		return false;
	}

	/**
	 * Same layout and digit rules as the HP counter, moved down to a box at y 132 and driven by
	 * nBuyItem_Shield and bUseShieldItem.
	 */
	boolean Draw_UserShield_ItemCount_Image()
	{
		int Temp;
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();

		HsRt.left = 0;
		HsRt.right = HsRt.left + 24;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 44;
		ScRt.left = 453;
		ScRt.right = ScRt.left + HsRt.right;
		ScRt.top = 132;
		ScRt.bottom = ScRt.top + HsRt.bottom;
		boolean r = MyDrawBitmap(m_pUserSkill.ItemCountBox, HsRt, ScRt);

		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("User Skill Base UI Draw Error");
			return true;
		}

		if(m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield > 999)
			Temp = 999;
		else Temp = m_pDGData.m_ItemShopSelectInfo.nBuyItem_Shield;

		if( Temp > 99)
		{
			int nNum = Temp / 100;

			HsRt.left = 0;
			HsRt.right = HsRt.left + 16;
			HsRt.top = nNum * 12;
			HsRt.bottom = HsRt.top + 12;
			ScRt.left = 457;
			ScRt.right = ScRt.left +HsRt.right;
			// Digit rows sit 4, 16 and 28 pixels below the box top, matching the HP counter's
			// offsets.
			ScRt.top = 136;
			ScRt.bottom = ScRt.top + 12;

			if(m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
				r = MyDrawBitmap(m_pUserSkill.ItemCountNum, HsRt, ScRt);
			else
				r = MyDrawBitmap(m_pUserSkill.ItemCountNumOff, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Skill Base UI Draw Error");
				return true;
			}
		}

		if( Temp > 9 )
		{
			int nNum = (Temp % 100) / 10;

			HsRt.left = 0;
			HsRt.right = HsRt.left + 16;
			HsRt.top = nNum * 12;
			HsRt.bottom = HsRt.top + 12;
			ScRt.left = 457;
			ScRt.right = ScRt.left +HsRt.right;
			ScRt.top = 148;
			ScRt.bottom = ScRt.top + 12;

			if(m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
				r = MyDrawBitmap(m_pUserSkill.ItemCountNum, HsRt, ScRt);
			else
				r = MyDrawBitmap(m_pUserSkill.ItemCountNumOff, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Skill Base UI Draw Error");
				return true;
			}
		}

		if( Temp >= 0 )
		{
			int nNum = (Temp % 100) % 10;

			HsRt.left = 0;
			HsRt.right = HsRt.left + 16;
			HsRt.top = nNum * 12;
			HsRt.bottom = HsRt.top + 12;
			ScRt.left = 457;
			ScRt.right = ScRt.left +HsRt.right;
			ScRt.top = 160;
			ScRt.bottom = ScRt.top + 12;

			if(m_pDGData.m_ItemShopSelectInfo.bUseShieldItem)
				r = MyDrawBitmap(m_pUserSkill.ItemCountNum, HsRt, ScRt);
			else
				r = MyDrawBitmap(m_pUserSkill.ItemCountNumOff, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Skill Base UI Draw Error");
				return true;
			}
		}

		return false;
	}

	/**
	 * Draws the defend gauge at (399,89) in a fixed order: frame, partial fill, edge ripple, frame
	 * overlay, then icon, and finally advances TopSkill_Defend.AniTime. An empty gauge (Now <= 0)
	 * shows only the frame and icon. A failed blit returns true before AniTime is advanced, so the
	 * clock stalls for that frame.
	 */
	boolean Draw_User_Defend_Skill_Image()
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		double Ratio;
		int AniNum, length, Chord;

		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 76;
		HsRt.left = 0;
		HsRt.right = HsRt.left + 77;
		ScRt.top = 89;
		ScRt.bottom = ScRt.top + 76;
		ScRt.left = 399;
		ScRt.right = ScRt.left + 77;
		boolean r = MyDrawBitmap(m_pUserSkill.Base, HsRt, ScRt);

		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("User Shield Skill Base UI Draw Error");
			return true;
		}

		if(m_pDGData.m_GamePlayInfo.TopSkill_Defend.Now > 0 )
		{
			// Fill fraction, clamped to 0..1. The numerator is cast to double, so a zero Total
			// gives infinity, which the clamp turns into a full gauge.
			Ratio = (double)m_pDGData.m_GamePlayInfo.TopSkill_Defend.Now / m_pDGData.m_GamePlayInfo.TopSkill_Defend.Total;
			if(Ratio < 0.0)
				Ratio = 0.0;
			else if(Ratio > 1.0)
				Ratio = 1.0;

			// Twelve fill frames of 80 time units each. Since 12*80 = 960 is where AniTime wraps,
			// the clamp only matters for out-of-range times.
			AniNum = m_pDGData.m_GamePlayInfo.TopSkill_Defend.AniTime / 80;
			if(AniNum < 0)
				AniNum = 0;
			else if(AniNum >= 12)
				AniNum = 11;

			// Fill width in pixels; a Ratio of 0.5 gives 35.
			length  = (int)(71.0 * Ratio);
			if(length < 0)
				length = 0;
			else if(length > 71)
				length = 71;

			// The source takes only length pixels from the frame's left edge, and the destination
			// has the same width. The fill therefore grows left to right without scaling.
			HsRt.left = AniNum * 71;
			HsRt.right = HsRt.left + length;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 70;
			ScRt.left = 402;
			ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
			ScRt.top = 92;
			ScRt.bottom = ScRt.top + 70;

			r = MyDrawBitmap(m_pUserSkill.Shield, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Skill Shield UI Draw Error");
				return true;
			}

			// ripple at the fill edge, sized by the chord of the round gauge at that position
			if(Ratio >= 0.00001 && Ratio <= 0.99999)
			{
				if(length >= 70)
					length = 70;

				// Turns the fill edge into its distance from the gauge centre at 35, so a length
				// of 10 and a length of 60 both become 25.
				if(length < 35 )
					length = 35 - length;
				else if(length >= 35)
					length -= 35;

				// Half-chord of a radius-35 circle (1225 = 35*35) at that distance, doubled, plus
				// 4 pixels. For distance 25, sqrt(600) ≈ 24.49 gives 52.99, truncated to 52; at
				// the centre it is 74, capped to 70.
				Chord = (int)(m_pDGData.MySqrt(1225 - length * length) * 2.0 + 4.0);
				if(Chord >= 70)
					Chord = 70;

				// Five 4-pixel-wide ripple frames stepping every 96 units, so the ripple cycles
				// twice per 960 loop. The clamps only catch a negative remainder.
				AniNum = (m_pDGData.m_GamePlayInfo.TopSkill_Defend.AniTime / 96) % 5;
				if(AniNum <= 0)
					AniNum = 0;
				else if(AniNum >= 5)
					AniNum = 4;

				HsRt.left = AniNum * 4;
				HsRt.right = HsRt.left + 4;
				HsRt.top = 0;
				HsRt.bottom = Chord;
				// Starts one pixel left of the fill's right edge so the ripple overlaps it. This
				// reads ScRt.right left over from the fill blit, so it must stay after that blit.
				ScRt.left = ScRt.right - 1;
				ScRt.right = ScRt.left + 4;
				// Centres the ripple on y 127, the middle of the 70-pixel fill that starts at 92.
				ScRt.top = 127 - Chord / 2;
				ScRt.bottom = ScRt.top + Chord;
				r = MyDrawBitmap(m_pUserSkill.Shield_Ripple, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("User Skill Shield Ripple UI Draw Error");
					return true;
				}
			}

			// The second 77-pixel cell of Base is drawn over the fill and ripple, so it must come
			// after them to cover their edges.
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 76;
			HsRt.left = 77;
			HsRt.right = HsRt.left + 77;
			ScRt.top = 89;
			ScRt.bottom = ScRt.top + 76;
			ScRt.left = 399;
			ScRt.right = ScRt.left + 77;
			r = MyDrawBitmap(m_pUserSkill.Base, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Shield Skill Base UI Draw Error");
				return true;
			}
		}

		// Icon cell from column 36, row 0, drawn whether or not the gauge has charge.
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 40;
		HsRt.left = 36;
		HsRt.right = HsRt.left + 36;
		ScRt.top = 126;
		ScRt.bottom = ScRt.top + 40;
		ScRt.left = 399;
		ScRt.right = ScRt.left + 36;
		r = MyDrawBitmap(m_pUserSkill.Icon, HsRt, ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("User Skill Icon1 UI Draw Error");
			return true;
		}

		// With m_nUserSkillType 2 the row-40 icon is overlaid only while AniTime <= 500. It
		// therefore blinks on for about the first half of each 960 cycle.
		if(m_pDGData.m_nUserSkillType == 2)
		{
			HsRt.top = 40;
			HsRt.bottom = HsRt.top + 40;
			HsRt.left = 36;
			HsRt.right = HsRt.left + 36;
			ScRt.top = 126;
			ScRt.bottom = ScRt.top + 40;
			ScRt.left = 399;
			ScRt.right = ScRt.left + 36;

			if(m_pDGData.m_GamePlayInfo.TopSkill_Defend.AniTime <= 500)
			{
				r = MyDrawBitmap(m_pUserSkill.Icon, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("User Skill Icon2 UI Draw Error");
					return true;
				}
			}
		}

		// Wraps by resetting to 0 rather than subtracting 960, so any overshoot past 960 is
		// dropped.
		m_pDGData.m_GamePlayInfo.TopSkill_Defend.AniTime += m_pDGData.m_nTimeTerm;

		if(m_pDGData.m_GamePlayInfo.TopSkill_Defend.AniTime >= 960)
			m_pDGData.m_GamePlayInfo.TopSkill_Defend.AniTime = 0;

		return false;
	}

	/**
	 * Same gauge drawing as the defend skill, 86 pixels lower at (399,175), using TopSkill_Star
	 * and the Star sheets. Its icon comes from column 72. The blinking icon shows when Now >= 10
	 * rather than depending on skill type, and it still blinks on AniTime <= 500.
	 */
	boolean Draw_User_Star_Skill_Image()
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		double Ratio;
		int AniNum, length, Chord;

		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 76;
		HsRt.left = 0;
		HsRt.right = HsRt.left + 77;
		ScRt.top = 175;
		ScRt.bottom = ScRt.top + 76;
		ScRt.left = 399;
		ScRt.right = ScRt.left + 77;
		boolean r = MyDrawBitmap(m_pUserSkill.Base, HsRt, ScRt);

		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("User Star Skill Base UI Draw Error");
			return true;
		}

		if(m_pDGData.m_GamePlayInfo.TopSkill_Star.Now > 0 )
		{
			Ratio = (double)m_pDGData.m_GamePlayInfo.TopSkill_Star.Now / m_pDGData.m_GamePlayInfo.TopSkill_Star.Total;
			if(Ratio < 0.0)
				Ratio = 0.0;
			else if(Ratio > 1.0)
				Ratio = 1.0;

			AniNum = m_pDGData.m_GamePlayInfo.TopSkill_Star.AniTime / 80;
			if(AniNum < 0)
				AniNum = 0;
			else if(AniNum >= 12)
				AniNum = 11;

			length  = (int)(71.0 * Ratio);
			if(length < 0)
				length = 0;
			else if(length > 71)
				length = 71;

			HsRt.left = AniNum * 71;
			HsRt.right = HsRt.left + length;
			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 70;
			ScRt.left = 402;
			ScRt.right = ScRt.left + (HsRt.right - HsRt.left);
			ScRt.top = 178;
			ScRt.bottom = ScRt.top + 70;
			r = MyDrawBitmap(m_pUserSkill.Star, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Skill Star UI Draw Error");
				return true;
			}

			if(Ratio >= 0.00001 && Ratio <= 0.99999)
			{
				if(length >= 70)
					length = 70;

				if(length < 35)
					length = 35 - length;
				else if(length >= 35)
					length -= 35;

				Chord = (int)(m_pDGData.MySqrt(1225 - length * length) * 2.0 + 4.0);
				if(Chord >= 70)
					Chord = 70;

				AniNum = (m_pDGData.m_GamePlayInfo.TopSkill_Star.AniTime / 96) % 5;
				if(AniNum <= 0)
					AniNum = 0;
				else if(AniNum >= 5)
					AniNum = 4;

				HsRt.left = AniNum * 4;
				HsRt.right = HsRt.left + 4;
				HsRt.top = 0;
				HsRt.bottom = Chord;
				ScRt.left = ScRt.right - 1;
				ScRt.right = ScRt.left + 4;
				// 213 is the middle of the 70-pixel fill that starts at 178.
				ScRt.top = 213 - Chord / 2;
				ScRt.bottom = ScRt.top + Chord;
				r = MyDrawBitmap(m_pUserSkill.Star_Ripple, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("User Skill Star Ripple UI Draw Error");
					return true;
				}
			}

			HsRt.top = 0;
			HsRt.bottom = HsRt.top + 76;
			HsRt.left = 77;
			HsRt.right = HsRt.left + 77;
			ScRt.top = 175;
			ScRt.bottom = ScRt.top + 76;
			ScRt.left = 399;
			ScRt.right = ScRt.left + 77;
			r = MyDrawBitmap(m_pUserSkill.Base, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Star Skill Base UI Draw Error");
				return true;
			}
		}

		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 40;
		HsRt.left = 72;
		HsRt.right = HsRt.left + 36;
		ScRt.top = 212;
		ScRt.bottom = ScRt.top + 40;
		ScRt.left = 399;
		ScRt.right = ScRt.left + 36;
		r = MyDrawBitmap(m_pUserSkill.Icon, HsRt, ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("User Skill Icon1 UI Draw Error");
			return true;
		}

		if(m_pDGData.m_GamePlayInfo.TopSkill_Star.Now >= 10)
		{
			HsRt.top = 40;
			HsRt.bottom = HsRt.top + 40;
			HsRt.left = 72;
			HsRt.right = HsRt.left + 36;
			ScRt.top = 212;
			ScRt.bottom = ScRt.top + 40;
			ScRt.left = 399;
			ScRt.right = ScRt.left + 36;

			if(m_pDGData.m_GamePlayInfo.TopSkill_Star.AniTime <= 500)
			{
				r = MyDrawBitmap(m_pUserSkill.Icon, HsRt, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("User Skill Icon2 UI Draw Error");
					return true;
				}
			}
		}

		// The star clock advances and wraps at 960 exactly like the defend clock.
		m_pDGData.m_GamePlayInfo.TopSkill_Star.AniTime += m_pDGData.m_nTimeTerm;

		if(m_pDGData.m_GamePlayInfo.TopSkill_Star.AniTime >= 960)
			m_pDGData.m_GamePlayInfo.TopSkill_Star.AniTime = 0;

		return false;
	}

	/**
	 * Sheet holding the heal animation frames.
	 */
	COMMON_IMAGE m_pCommonImage;

	/**
	 * Plays a heal animation over the army at MapArmy[Floor] of block BlockNum and advances that
	 * army's HealEffectTime. Returns true only when the blit failed.
	 */
	boolean Draw_Heal_Effect_Image(int BlockNum, int Floor, MYRECT NowArmyScRt)
	{
		MYRECT ScRt = new MYRECT();
		MYRECT HsRt = new MYRECT();
		MYRECT ArmyScRt;
		int		AniNum;

		// Frames last 50 units each, and there are 25 cells of 114x101; 25*50 = 1250 is where
		// HealEffectTime wraps. For example, a time of 420 gives frame 8 at source x 912.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime / 50;
		if(AniNum <= 0)
			AniNum = 0;
		else if(AniNum >= 25)
			AniNum = 24;

		HsRt.left = AniNum * 114;
		HsRt.right = HsRt.left + 114;
		HsRt.top = 0;
		HsRt.bottom = HsRt.top + 101;

		// a negative box means the army is not on the map; fall back to the given screen rect
		ArmyScRt = m_pDGData.Get_Army_DamageBox(BlockNum, Floor);
		if(ArmyScRt.left < 0)
		{
			// This path does not subtract m_nShowMapTop, so NowArmyScRt must already be in the
			// coordinates the blit expects.
			ArmyScRt =  NowArmyScRt;
			// The effect sits 16 pixels left of and 17 pixels above the box corner.
			ScRt.left = ArmyScRt.left - 16;
			ScRt.right = ScRt.left + 114;
			ScRt.top = ArmyScRt.top - 17;
			ScRt.bottom = ScRt.top + 101;
		}
		else
		{
			ScRt.left = ArmyScRt.left - 16;
			ScRt.right = ScRt.left + 114;
			// Only this path subtracts m_nShowMapTop, shifting the damage box by the map's
			// vertical offset.
			ScRt.top = ArmyScRt.top - 17 - m_pDGData.m_nShowMapTop;
			ScRt.bottom = ScRt.top + 101;
		}

		// When Check_Blt_Image_Size returns nonzero nothing is drawn, but the timer below still
		// advances, so the animation keeps its pace while hidden.
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0)
		{
			boolean r = MyDrawBitmap(m_pCommonImage.Heal_Effect, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("User Skill Heal Effect Draw Error");
				return true;
			}
		}

		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime >= 1250)
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HealEffectTime = 0;

		return false;
	}

}
