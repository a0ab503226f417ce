/*
 * Draws one unit type's sprites on a grid map and advances their timers, all stored in the shared
 * GameData. Each method picks the source rectangle from a horizontal sprite strip by dividing an
 * elapsed-time counter into frame indexes. It places the destination at column Floor (70 pixels
 * apart, offset 113) and row BlockNum (70 pixels apart), minus the scroll value m_nShowMapTop. It
 * draws only when Check_Blt_Image_Size returns 0, then adds m_nTimeTerm to the counters and
 * changes State or other fields when an animation ends. Every method sets m_nGameState to 9000 and
 * returns true on a failed draw, and returns false otherwise.
 */
package calsator.pop.innodis.an;

import android.graphics.Point;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;

public class GameImage {

	/**
	 * Shared game state that every method here reads and changes, including block and army
	 * records, bullets, frame time and scroll.
	 */
	GameData m_pDGData=GameData.getInstance(mContext);
	/**
	 * Indexed as [Tier-1][ArmyNum-1][UpgradeNum-1], so those fields must be 1-based and within the
	 * array sizes.
	 */
	ARMY_IMAGE[][][] m_pArmy;
	COMMON_IMAGE m_pCommonImage;

	/**
	 * Draws a vertical gauge to the right of ArmyScRt: a 9x59 background at its right edge, 10
	 * pixels down, then a 5-pixel-wide fill inset by 2. NowHpBarRatio is used directly as the fill
	 * height in pixels for both rectangles. For example, 30 draws a 5x30 strip that starts 12
	 * pixels below the army's top.
	 */
	boolean Draw_One_Army_4_2_Hp_GaugeBar_Image(int BlockNum,int Floor,int NowHpBarRatio,MYRECT ArmyScRt)
	{
		boolean r;

		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT();

		HsRt.left=0;
		HsRt.right=9;
		HsRt.top=0;
		HsRt.bottom=59;

		ScRt.left=ArmyScRt.right;
		ScRt.right=ScRt.left+9;
		ScRt.top=ArmyScRt.top+10;
		ScRt.bottom=ScRt.top+59;

		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			r=MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hpbg,HsRt,ScRt);

			if(IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;
				OutputDebugString("Draw Small Army 4-2-1 MaxHpGauge Error");
				return true;
			}
		}

		HsRt.left=0;
		HsRt.right=5;
		HsRt.top=0;
		HsRt.bottom=NowHpBarRatio;

		ScRt.left=ArmyScRt.right+2;
		ScRt.right=ScRt.left+5;
		ScRt.top=ArmyScRt.top+10+2;
		ScRt.bottom=ScRt.top+NowHpBarRatio;

		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			r=MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hp,HsRt,ScRt);

			if(IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;
				OutputDebugString("Draw Small Army 4-2 HpGauge Error");
				return true;
			}
		}

		// HpShowTime keeps growing by the frame time. Once it reaches 2000 it restarts at 10 if
		// the bar is under 30 pixels and at 0 otherwise.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime+=m_pDGData.m_nTimeTerm;

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime>=2000)
		{
			if(NowHpBarRatio<30)
			{
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime=10;
			}
			else
			{
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime=0;
			}
		}

		return false;

	}

	/**
	 * Chooses the phase from TotalTime: 0 draws the flying bullet and 10 draws the impact effect.
	 * Any other value draws nothing and changes nothing.
	 */
	boolean Draw_Army_4_2_Bullet_Image(int BulletIndex)
	{
		boolean r;

		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime==0)
		{
			Point BitmapPoint=new Point();
			Point CanvasPoint=new Point();
			BitmapPoint.x=0;
			
			// The source y offset depends on the upgrade level. Any other UpgradeNum keeps the
			// Point's initial y of 0.
			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==1)
			{
				BitmapPoint.y=18;
			}
			else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==2)
			{
				BitmapPoint.y=22;
			}
			else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum==3)
			{
				BitmapPoint.y=28;
			}

			CanvasPoint.x=(int) m_pDGData.m_ArmyBulletInfo[BulletIndex].nX;
			// Map y becomes screen y by subtracting the scroll, the same as for units on the grid.
			CanvasPoint.y=(int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nY-m_pDGData.m_nShowMapTop);

			// Angle 0 and the general formula both give 270. For example, Angle 30 rotates by 240.
			int Angle2=270;

			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle==0)
			{
				Angle2=270;
			}
			else
			{
				Angle2=270-m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle;
			}
		
			MyRotateDrawBitmap(CanvasPoint,m_pArmy[
				 m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1]
				[m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1]
				[m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon,BitmapPoint,Angle2);

			// The bullet stops at the left edge of the map and switches to its hit effect
			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].nX<=113)
			{
				// Clamping to 113 puts the effect at the edge even if the bullet passed it this
				// frame. Resetting AniTime makes the effect start at its first frame.
				m_pDGData.m_ArmyBulletInfo[BulletIndex].nX=113;
				m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime=10;
				m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime=0;
			}
			
		}
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].TotalTime==10)
		{
			MYRECT ScRt=new MYRECT();
			MYRECT HsRt=new MYRECT();
			
			// Each frame lasts 50, and the 7 frames of 81x95 are clamped to index 6. For example,
			// AniTime 175 gives frame 3, so the source starts at x 243.
			int AniNum=m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime/50;
			if(AniNum<0)
			{
				AniNum=0;
			}
			else if(AniNum>=7)
			{
				AniNum=6;
			}

			HsRt.left=AniNum*81;
			HsRt.right=HsRt.left+81;
			HsRt.top=0;
			HsRt.bottom=95;

			// The effect is centred on nX (81 wide, shifted by 40), and its bottom sits 40 pixels
			// below the bullet's screen y.
			ScRt.left=(int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nX-40);
			ScRt.right=ScRt.left+81;
			ScRt.bottom=(int) (m_pDGData.m_ArmyBulletInfo[BulletIndex].nY-m_pDGData.m_nShowMapTop+40);
			ScRt.top=ScRt.bottom-95;

			if(Check_Blt_Image_Size(HsRt,ScRt)==0)
			{
				r=MyDrawBitmap(m_pArmy[m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier-1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum-1]
							[m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum-1].Attack_Floor1_Weapon_Effect,HsRt,ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState=9000;
					OutputDebugString("Army 4 - 2 Attack Weapon Effect Error");
					return true;
				}
			}
			
			m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime+=m_pDGData.m_nTimeTerm;

			// After 350 (7 frames times 50) the bullet slot is reset with memset(0), which ends
			// the effect.
			if(m_pDGData.m_ArmyBulletInfo[BulletIndex].AniTime>=350)
			{
				m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
			}
			
		}


		return false;
	}


	/**
	 * The idle loop has 6 frames of 100 each and wraps at 600. Frame size and offset depend on
	 * UpgradeNum. Values outside 1 to 3 leave width and height at 0.
	 */
	boolean Draw_Army_4_3_StandBy_Image(int BlockNum,int Floor)
	{
		boolean r;

		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT();

		
		int Image_Width=0;
		int Image_Height=0;

		int Add_Left=0;
		int Add_Top=0;


		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)
		{
			Image_Width=83;
			Image_Height=70;

			Add_Left=-7;
			Add_Top=-4;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)
		{
			Image_Width=83;
			Image_Height=74;
			Add_Left=-7;
			Add_Top=-4;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)
		{
			Image_Width=81;
			Image_Height=87;

			Add_Left=-7;
			Add_Top=-5;
		}


		// For example, AniTime 350 at upgrade 1 gives frame 3, so the source starts at x 3*83 =
		// 249.
		int AniNum=m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/100;
		
		if(AniNum<0)
		{
			AniNum=0;
		}
		else if(AniNum>=6)
		{
			AniNum=5;
		}
		
		HsRt.left=AniNum*Image_Width;
		HsRt.right=HsRt.left+Image_Width;
		HsRt.top=0;
		HsRt.bottom=Image_Height;

		// For example, Floor 2, BlockNum 1, upgrade 1 and scroll 0 give a destination left of
		// 140+113-7 = 246 and a top of 70-4 = 66.
		ScRt.left=Floor*70+113+Add_Left;
		ScRt.right=ScRt.left+Image_Width;
		ScRt.top=BlockNum*70+Add_Top-m_pDGData.m_nShowMapTop;
		ScRt.bottom=ScRt.top+Image_Height;


		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			r=MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1]
			[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1]
			[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].StandBy,HsRt,ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;
				OutputDebugString("Army 4 - 3 StandBy Error");
				return true;
			}
		}


		// The counter advances after drawing, so this frame shows the image for the time before
		// the advance.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;


		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime>=600)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime=0;
		}

		
		// The gauge gets this sprite's destination rectangle, so the gauge follows the sprite's
		// size and offset.
		if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum,Floor,ScRt)==true)
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		// The attack delay counts down by the frame time and stops at 0. The same countdown also
		// runs in the beaten state.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay>0)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay-=m_pDGData.m_nTimeTerm;

			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay<=0)
			{
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay=0;
			}
		}


		// The stun effect is drawn only while Mon_StunTime is positive. This method does not lower
		// Mon_StunTime.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime>0)
		{
			if(Draw_One_Army_Stun_Effect_Image(BlockNum,Floor,ScRt)==true)
			{
				m_pDGData.m_nGameState=9000;
				return true;
			}
		}

		return false;


	}




	/**
	 * The beaten state always uses the strip's first frame at source x 0. Eight 80-unit ticks
	 * alternate the draw position, and at 400 GameData picks the next state.
	 */
	boolean Draw_Army_4_3_Beaten_Image(int BlockNum,int Floor)
	{
		boolean r;

		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT();

		
		int Image_Width=0;
		int Image_Height=0;

		int Add_Left=0;
		int Add_Top=0;


		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)
		{

			Image_Width=84;
			Image_Height=73;

			Add_Left=-5;
			Add_Top=-2;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)
		{
			Image_Width=84;
			Image_Height=74;
			Add_Left=-5;
			Add_Top=-2;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)
		{
			Image_Width=83;
			Image_Height=96;

			Add_Left=-5;
			Add_Top=-11;
		}


		
		HsRt.left=0;
		HsRt.right=Image_Width;
		HsRt.top=0;
		HsRt.bottom=Image_Height;


		// For example, AniTime 250 gives 3, which is odd after the modulo, so the sprite is drawn
		// 5 pixels lower.
		int AniNum=m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/80;

		if(AniNum<0)
		{
			AniNum=0;
		}
		else if(AniNum>=8)
		{
			AniNum=7;
		}


		// Alternate frames shift the sprite down to make it shake
		AniNum=AniNum % 2;


		ScRt.left=Floor*70+113+Add_Left;
		ScRt.right=ScRt.left+Image_Width;

		if(AniNum==0)
		{
			ScRt.top=BlockNum*70+Add_Top-m_pDGData.m_nShowMapTop;
		}
		else if(AniNum==1)
		{
			ScRt.top=BlockNum*70+Add_Top+5-m_pDGData.m_nShowMapTop;
		}
		
		ScRt.bottom=ScRt.top+Image_Height;




		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			r=MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1]
				[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1]
					[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Beaten,HsRt,ScRt);

			if(IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;
				OutputDebugString("Army 4 - 3 Beaten Error");
				return true;
			}
		}

		// Because of the &&, the stun effect is drawn only while stunned, and only a true result
		// from it ends the method. Otherwise the timer, gauge and delay updates below still run,
		// even while stunned.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime>0
				&& Draw_One_Army_Stun_Effect_Image(BlockNum,Floor,ScRt)==true)
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}
		else
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;
		
			// AniTime is not reset here. The next state is left to Check_Army_Beaten_Next_State.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime>=400)
			{
				m_pDGData.Check_Army_Beaten_Next_State(BlockNum,Floor);
			}


			if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum,Floor,ScRt)==true)
			{
				m_pDGData.m_nGameState=9000;
				return true;
			}

			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay>0)
			{
				m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay-=m_pDGData.m_nTimeTerm;

				if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay<=0)
				{
					m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowAttackDelay=0;
				}
			}
		}
		

		return false;


	}





	/**
	 * Draws the Attack_Floor1 strip with 4 frames of 80 each. The last frame is held until AniTime
	 * reaches 3000. For example, 1000/80 = 12 is clamped to frame 3.
	 */
	boolean Draw_Army_4_3_Defense_Image(int BlockNum,int Floor)
	{
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT();

		
		int Image_Width=0;
		int Image_Height=0;

		int Add_Left=0;
		int Add_Top=0;


		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)
		{
			Image_Width=79;
			Image_Height=90;

			Add_Left=-5;
			Add_Top=-16;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)
		{
			Image_Width=79;
			Image_Height=92;
			Add_Left=-5;
			Add_Top=-18;			
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)
		{
			Image_Width=77;
			Image_Height=118;

			Add_Left=-5;
			Add_Top=-20;
		}


		
		int AniNum=m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/80;

		if(AniNum<0)
		{
			AniNum=0;
		}
		else if(AniNum>=4)
		{
			AniNum=3;
		}
	
		HsRt.left=AniNum*Image_Width;
		HsRt.right=HsRt.left+Image_Width;
		HsRt.top=0;
		HsRt.bottom=Image_Height;


		ScRt.left=Floor*70+113+Add_Left;
		ScRt.right=ScRt.left+Image_Width;
		ScRt.top=BlockNum*70+Add_Top-m_pDGData.m_nShowMapTop;
		ScRt.bottom=ScRt.top+Image_Height;




		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			boolean r=MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1]
			[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1]
			[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Attack_Floor1,HsRt,ScRt);

			if(IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;
				OutputDebugString("Army 4 - 3 Defense Error");
				return true;
			}
		}


		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;

		// After 3000 the unit returns to State 3 with its counter cleared.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime>=3000)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime=0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State=3;

			// IsSellUpgrade 1 or 2 queues the effect with that same code. Any other value queues
			// nothing.
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade==1)
			{
				m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,Floor,1);
			}
			else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].IsSellUpgrade==2)
			{
				m_pDGData.Add_ArmyInMap_Sell_Upgrade_Effect(BlockNum,Floor,2);
			}
			
		}

		
		if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum,Floor,ScRt)==true)
		{
			m_pDGData.m_nGameState=9000;
			return true;
		}

		return false;


	}



	/**
	 * The death state has 7 frames of 70 each, 490 in total, then sets State to 7 and clears
	 * AniTime. No HP gauge is drawn here.
	 */
	boolean Draw_Army_4_3_Death_Image(int BlockNum,int Floor)
	{
		MYRECT ScRt=new MYRECT();
		MYRECT HsRt=new MYRECT();

		
		int Image_Width=0;
		int Image_Height=0;

		int Add_Left=0;
		int Add_Top=0;


		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==1)
		{
			Image_Width=84;
			Image_Height=88;

			Add_Left=-5;
			Add_Top=-2;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==2)
		{
			Image_Width=84;
			Image_Height=88;
			Add_Left=-5;
			Add_Top=-2;			
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum==3)
		{
			Image_Width=83;
			Image_Height=97;

			Add_Left=-5;
			Add_Top=-11;
		}


		
		int AniNum=m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime/70;

		if(AniNum<0)
		{
			AniNum=0;
		}
		else if(AniNum>=7)
		{
			AniNum=6;
		}
		
		
		HsRt.left=AniNum*Image_Width;
		HsRt.right=HsRt.left+Image_Width;
		HsRt.top=0;
		HsRt.bottom=Image_Height;


		ScRt.left=Floor*70+113+Add_Left;
		ScRt.right=ScRt.left+Image_Width;
		ScRt.top=BlockNum*70+Add_Top-m_pDGData.m_nShowMapTop;
		ScRt.bottom=ScRt.top+Image_Height;


		if(Check_Blt_Image_Size(HsRt,ScRt)==0)
		{
			boolean r=MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier-1]
					[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum-1]
					[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum-1].Death,HsRt,ScRt);


			if(IsFailed(r))
			{
				m_pDGData.m_nGameState=9000;
				OutputDebugString("Army 4 - 3  Death Error");
				return true;
			}
		}


		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime+=m_pDGData.m_nTimeTerm;

		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime>=490)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime=0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State=7;
		}

		return false;


	}



}
