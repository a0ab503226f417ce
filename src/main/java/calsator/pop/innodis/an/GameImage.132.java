/*
 * Draws army sprites, health gauges, bullets, the attack-range marker, the loading screen and the
 * notice popup, and loads the loading-screen images. Every draw method reads and advances shared
 * per-army timers in the GameData singleton. On any drawing or loading failure it sets
 * m_nGameState to 9000 and returns true; false means keep going. Screen positions come from block
 * and floor indices (70 pixels per step) minus the map scroll offset m_nShowMapTop.
 * Loading_Loading_BackGround must run before Draw_Loading_Page_Image, because the draw step uses
 * the images and message type it sets.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.struct.ARMY_IMAGE;
import calsator.pop.innodis.an.struct.ATTACK_RANGE_IMAGE;
import calsator.pop.innodis.an.struct.COMMON_IMAGE;
import calsator.pop.innodis.an.struct.LOADING_IMAGE;
import calsator.pop.innodis.an.struct.MAIN_MENU_IMAGE;
import calsator.pop.innodis.an.struct.MYRECT;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GameImage {

	/**
	 * A value of exactly "." makes Draw_Popup_Whats_New_Image fetch the notice; a fetched text
	 * longer than one character makes it draw the popup box.
	 */
	public String 	sWhatsNewMessage		   	= "";
	/**
	 * Only read by DrawPopupNoticeConnectFail, which draws its box only when this is true.
	 */
	public boolean 	IsConnectFail 			= false;
	public boolean	IsWhatsNewView				= false;
	public Context mContext = null;

	/**
	 * Field initializers run in declaration order, so mContext is still null when this call runs.
	 */
	GameData 		m_pDGData 				= GameData.getInstance(mContext);

	/**
	 * Indexed as [Tier - 1][ArmyNum - 1][UpgradeNum - 1], so all three values count from 1.
	 */
	ARMY_IMAGE[][][]		m_pArmy;
	COMMON_IMAGE			m_pCommonImage;
	MAIN_MENU_IMAGE			m_pMainMenu;
	LOADING_IMAGE			m_LoadingImage;
	ATTACK_RANGE_IMAGE		mAttackRange;

	/**
	 * Draws an army's beaten sprite, bobbing between two heights, then either its stun effect or
	 * its gauge. It also advances AniTime and hands off to Check_Army_Beaten_Next_State after 640
	 * ms.
	 */
	boolean Draw_Army_3_1_Beaten_Image(int BlockNum ,int Floor)
	{
		MYRECT ScRt		= new MYRECT();
		MYRECT HsRt		= new MYRECT();

		int Add_Top			= 0;
		int Add_Left		= 0;
		int Image_Height	= 0;
		int Image_Width		= 0;
		// Frame size and offset depend on UpgradeNum 1 to 3. Any other value leaves a zero-sized
		// rectangle.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
		{
			Image_Height = 61;	Image_Width = 66;
			Add_Top = 7;		Add_Left = 0;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
		{
			Image_Height = 72;	Image_Width = 72;
			Add_Top = 1;		Add_Left = 0;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
		{
			Image_Height = 74;	Image_Width = 72;
			Add_Top = -1;		Add_Left =-1;
		}

		HsRt.left		= 0;
		HsRt.right		= Image_Width;
		HsRt.top		= 0;
		HsRt.bottom		= Image_Height;

		int AniNum = 0;
		// The 80 ms frame index is clamped to 0..7, and only its parity is used. For example,
		// AniTime 250 gives 3, then 1, which draws the sprite 5 pixels lower.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 80;
		if(AniNum < 0)				AniNum = 0;
		else if(AniNum >= 8)		AniNum = 7;
		AniNum = AniNum % 2;

		ScRt.left	= 113 + Floor * 70 + Add_Left;
		ScRt.right	= ScRt.left + Image_Width;

		if(AniNum == 0)			ScRt.top = (BlockNum * 70) + Add_Top			- m_pDGData.m_nShowMapTop;
		else if(AniNum == 1)	ScRt.top = (BlockNum * 70) + Add_Top + 5		- m_pDGData.m_nShowMapTop;

		ScRt.bottom	= ScRt.top + Image_Height;
		// Draws only when Check_Blt_Image_Size returns 0. The timer and gauge below still run when
		// the sprite is skipped.
		if(Check_Blt_Image_Size(HsRt , ScRt) == 0)
		{
			boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1]
			                                 [m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1]
			                                 [m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Beaten, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 3 - 1 Beaten Error");
				return true;
			}
		}

		// The condition is false when the stun effect draws without error, so the else branch also
		// runs for stunned armies and still advances the timer and gauge.
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Mon_StunTime > 0
				&& Draw_One_Army_Stun_Effect_Image(BlockNum , Floor , ScRt))
		{
			m_pDGData.m_nGameState = 9000;
			return true;
		}
		else	// Gauge
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 640)
			{
				m_pDGData.Check_Army_Beaten_Next_State(BlockNum ,Floor);
			}

			if(Draw_One_Army_Hp_GaugeBar_Image(BlockNum , Floor , ScRt))
			{
				m_pDGData.m_nGameState = 9000;
				return true;
			}
		}

		return false;
	}


	/**
	 * Plays a 7-frame death strip laid out horizontally, 70 ms per frame. After 490 ms (7 × 70) it
	 * resets AniTime and sets State to 7.
	 */
	boolean Draw_Army_3_1_Death_Image(int BlockNum ,int Floor)
	{
		MYRECT ScRt		= new MYRECT();
		MYRECT HsRt		= new MYRECT();

		int Add_Top			= 0;
		int Add_Left		= 0;
		int Image_Height	= 0;
		int Image_Width		= 0;
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 1)
		{
			Image_Height = 64;	Image_Width = 68;
			Add_Top = 5;		Add_Left = 0;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 2)
		{
			Image_Height = 74;	Image_Width = 75;
			Add_Top = -2;		Add_Left = 0;
		}
		else if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum == 3)
		{
			Image_Height = 75;	Image_Width = 75;
			Add_Top = -3;		Add_Left =-1;
		}

		int AniNum = 0;
		// For example, UpgradeNum 2 with AniTime 150 gives frame 2, so the source rectangle starts
		// at x = 2 × 75 = 150.
		AniNum = m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime / 70;
		if(AniNum < 0)				AniNum = 0;
		else if(AniNum >= 7)		AniNum = 6;

		HsRt.left		= Image_Width * AniNum;
		HsRt.right		= HsRt.left + Image_Width;
		HsRt.top		= 0;
		HsRt.bottom		= Image_Height;

		ScRt.left	= 113 + Floor * 70 + Add_Left;
		ScRt.right	= ScRt.left + Image_Width;

		ScRt.top = (BlockNum * 70) + Add_Top		- m_pDGData.m_nShowMapTop;

		ScRt.bottom	= ScRt.top + Image_Height;
		if(Check_Blt_Image_Size(HsRt , ScRt) == 0)
		{

			boolean r = MyDrawBitmap(m_pArmy[m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1]
			                                 [m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1]
			                                 [m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].Death, HsRt, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Army 3 - 1  Death Error");
				return true;
			}
		}

		// The timer advances even when the frame was not drawn.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime += m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime >= 490)
		{
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].AniTime = 0;
			m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State = 7;
		}
		return false;
	}
	
	/**
	 * Draws a vertical gauge to the right of the army rectangle: first the 9×59 background, then a
	 * 5-pixel-wide fill whose height is NowHpBarRatio.
	 */
	boolean Draw_One_Army_3_1_Hp_GaugeBar_Image(int BlockNum, int Floor, int NowHpBarRatio, MYRECT ArmyScRt) 
	{

		MYRECT ScRt			= new MYRECT();
		MYRECT HsRt			= new MYRECT();

		HsRt.left			= 0;
		HsRt.right			= 9;
		HsRt.top			= 0;
		HsRt.bottom			= 59;

		ScRt.left			= ArmyScRt.right;
		ScRt.right			= ScRt.left + 9;

		// The vertical offset depends on State: 80 for State 4, 5 for State 6, and 10 otherwise.
		// The fill below repeats this choice so it lines up with the background.
		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			ScRt.top = ArmyScRt.top + 80;
		else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			ScRt.top = ArmyScRt.top + 5;
		else
			ScRt.top = ArmyScRt.top + 10;


		ScRt.bottom			= ScRt.top + 59;
		
		if(Check_Blt_Image_Size(HsRt, ScRt) == 0) 
		{
			boolean r = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hpbg, HsRt, ScRt); // Max Hp Gauge
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army 3-1 MaxHpGauge Error");
				return true;
			}
		}

		HsRt.left		= 0;
		HsRt.right		= 5;
		HsRt.top		= 0;
		HsRt.bottom		= NowHpBarRatio;

		ScRt.left		= ArmyScRt.right + 2;
		ScRt.right		= ScRt.left + 5;

		if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 4)
			ScRt.top = ArmyScRt.top + 80;
		else if (m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].State == 6)
			ScRt.top = ArmyScRt.top + 5;
		else
			ScRt.top = ArmyScRt.top + 10;

		// Together with the +2 horizontal shift, this insets the fill inside the background frame.
		ScRt.top += 2;

		ScRt.bottom		= ScRt.top + NowHpBarRatio;

		if(Check_Blt_Image_Size(HsRt, ScRt) == 0) 
		{
			boolean r = MyDrawBitmap(m_pCommonImage.HpGauge[0].Gauge_hp, HsRt, ScRt); // 현재 Hp Gauge
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Small Army 3-1 HpGauge Error"); 
				return true;
			}
		}

		// HpShowTime grows by the frame time. Once it reaches 2000 it goes back to 10 when the
		// ratio is under 30, and to 0 otherwise.
		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime	+= m_pDGData.m_nTimeTerm;
		if(m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime >= 2000) 
		{
			if(NowHpBarRatio < 30)		m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 10;
			else						m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].HpShowTime = 0;
		}
		return false;
	}


	/**
	 * Draws one bullet rotated about its map position. After the draw, a bullet with IsHit set is
	 * cleared, so its last position is still shown once.
	 */
	boolean Draw_Army_3_1_Bullet_Image(int BulletIndex) 
	{
		Point BitmapPoint = new Point();
		Point CanvasPoint = new Point();

		BitmapPoint.x = 0;
		// The source point's y value depends on UpgradeNum. For any value other than 1 to 3 it
		// stays 0.
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 1)		{BitmapPoint.y = 22;}
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 2){BitmapPoint.y = 29;}
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum == 3){BitmapPoint.y = 27;}

		CanvasPoint.x = ((int)m_pDGData.m_ArmyBulletInfo[BulletIndex].nX);
		CanvasPoint.y = ((int)(m_pDGData.m_ArmyBulletInfo[BulletIndex].nY					- m_pDGData.m_nShowMapTop));

		
		int Angle;
		// An angle of 0 maps to 270. Any other angle A maps to 270 − A, so 30 becomes 240.
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle == 0)	Angle = 270;
		else													Angle = 270 - m_pDGData.m_ArmyBulletInfo[BulletIndex].Angle;

		// ArmyNum 1 and ArmyNum 301 both resolve to army index 0. Any other ArmyNum draws nothing.
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum == 1)
			MyRotateDrawBitmap(CanvasPoint, m_pArmy[
			                                        m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier - 1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum - 1]
			                                                                                          [m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum - 1].Attack_Floor2_Weapon, BitmapPoint, Angle);
		else if(m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum == 301)
			MyRotateDrawBitmap(CanvasPoint, m_pArmy[
			                                        m_pDGData.m_ArmyBulletInfo[BulletIndex].Tier - 1][m_pDGData.m_ArmyBulletInfo[BulletIndex].ArmyNum - 301]
			                                                                                          [m_pDGData.m_ArmyBulletInfo[BulletIndex].UpgradeNum - 1].Attack_Floor2_Weapon, BitmapPoint, Angle);
		
		
		if(m_pDGData.m_ArmyBulletInfo[BulletIndex].IsHit == 1)m_pDGData.m_ArmyBulletInfo[BulletIndex].memset(0);
		return false;
	}

	/**
	 * Blinks an arrow and a text label at the top of the selected army's attack range. The
	 * selection is cleared after 3000 ms. It always returns false, even for invalid indices.
	 */
	boolean Draw_Army_AttackRange()
	{
		// Blocks 0..33 and floors 0..2 are the valid ranges. Anything outside them is ignored
		// instead of indexing the arrays.
		if(m_pDGData.m_RecognitionRangeInfo.BlockNum < 0 || m_pDGData.m_RecognitionRangeInfo.BlockNum  >= 34)		return false;
		if(m_pDGData.m_RecognitionRangeInfo.Floor < 0 || m_pDGData.m_RecognitionRangeInfo.Floor  >= 3)	return false;

		int BlockNum = m_pDGData.m_RecognitionRangeInfo.BlockNum;
		int Floor = m_pDGData.m_RecognitionRangeInfo.Floor;

		// Only ArmyNum 2 or 5 with HP left shows the marker. For other armies ShowTime never
		// advances, so the selection stays until it is reset elsewhere.
		if((m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 2
				|| m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum == 5)
				&& m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].NowHp > 0)
		{
			// The marker is visible for the first 200 ms of every 400 ms cycle.
			if(m_pDGData.m_RecognitionRangeInfo.ShowTime % 400 < 200)
			{
				MYRECT ArmyRt	= m_pDGData.Get_Army_DamageBox(BlockNum, Floor);
				int AttackRange	= m_pDGData.m_BasicArmyInfo[
				                                        	m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].Tier - 1][m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].ArmyNum - 1]
				                                        	                                                          [m_pDGData.m_BlockInfo[BlockNum].MapArmy[Floor].UpgradeNum - 1].AttackRange;

				// The line sits AttackRange pixels above the damage box but no higher than map y
				// 5. For example, a box top of 100 with range 120 gives −20, which is clamped to
				// 5.
				int Line_Top = ArmyRt.top - AttackRange;
				if(Line_Top < 5) Line_Top = 5;

				MYRECT ScRt = new MYRECT();

				ScRt.left	= 113;
				ScRt.right	= ScRt.left + 242;
				ScRt.top	= Line_Top - m_pDGData.m_nShowMapTop;
				ScRt.bottom = ScRt.top + 27;

				MyDrawBitmap(mAttackRange.mArrow, ScRt);

				ScRt.left	= 318;
				ScRt.right	= ScRt.left + 23;

				// The label starts one pixel below the 27-pixel-tall arrow.
				ScRt.top	+= 28;
				ScRt.bottom	= ScRt.top + 62;

				MyDrawBitmap(mAttackRange.mText, ScRt);
			}

			// The timer keeps running during the hidden half of each blink.
			m_pDGData.m_RecognitionRangeInfo.ShowTime += m_pDGData.m_nTimeTerm;
			if(m_pDGData.m_RecognitionRangeInfo.ShowTime >= 3000)
			{
				m_pDGData.Init_Recognition_Range_Info();
			}
		}

		return false;
	}



	/**
	 * Drops the loading image references and sets Type to 0, so Draw_Loading_Page_Image skips the
	 * message until a new type is chosen.
	 */
	void FreeSurface_Loading_BackGround()
	{
		if(m_LoadingImage.Background != null)	{m_LoadingImage.Background = null;}
		if(m_LoadingImage.Bar != null)			{m_LoadingImage.Bar = null;}
		if(m_LoadingImage.Msg != null)			{m_LoadingImage.Msg = null;}

		m_LoadingImage.Type = 0;
	}

	/**
	 * Reloads the background and bar, plus a random message image when IsShowInfo is 1. It returns
	 * true and sets state 9000 on the first image that fails to load.
	 */
	boolean Loading_Loading_BackGround(int IsShowInfo)
	{
		/* resource 가져오기 */
        Resources res = mContext.getResources();

		// Clearing first resets Type to 0, so with no matching mode below no message is loaded.
		FreeSurface_Loading_BackGround();

		m_LoadingImage.Background = Loading_Image_And_Change_Bmp_Image(R.drawable.loading_bg);
		if(m_LoadingImage.Background == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Loading Background Error"); 
			return true;
		}

		m_LoadingImage.Bar = Loading_Image_And_Change_Bmp_Image(R.drawable.loading_bar);
		if(m_LoadingImage.Bar == null)
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Loading Background Bar Error"); 
			return true;
		}

		if(IsShowInfo == 1)
		{
			// Infinity mode picks from types 1 to 11. Constellations 1, 2 and 3 pick from 1–2, 3–5
			// and 6–10, and constellation 6 always uses 11.
			if( m_pDGData.m_nIsInfinityMode == 1 )
				m_LoadingImage.Type = m_pDGData.MyRand() % 11 + 1;
			else if(m_pDGData.m_GamePlayInfo.Constellation == 1)
				m_LoadingImage.Type = m_pDGData.MyRand() % 2 + 1;
			else if(m_pDGData.m_GamePlayInfo.Constellation == 2)
				m_LoadingImage.Type = m_pDGData.MyRand() % 3 + 3;
			else if(m_pDGData.m_GamePlayInfo.Constellation == 3)
				m_LoadingImage.Type = m_pDGData.MyRand() % 5 + 6;
			else if(m_pDGData.m_GamePlayInfo.Constellation == 6)
				m_LoadingImage.Type = 11;	

			// The range check also drops any out-of-range value that MyRand could produce.
			if(m_LoadingImage.Type > 0 && m_LoadingImage.Type < 12)
			{
				String resName = String.format("loading_msg_%d", m_LoadingImage.Type);
				// The drawable is looked up by name. getIdentifier returns 0 when no resource has
				// that name.
				int resId = res.getIdentifier(resName, "drawable", mContext.getPackageName());
				m_LoadingImage.Msg = Loading_Image_And_Change_Bmp_Image(resId);
				if(m_LoadingImage.Msg == null)
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Loading Message Image Error"); 
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Fetches a notice while sWhatsNewMessage is ".", and draws the popup box once a longer
	 * message is present. It returns true only when the box fails to draw.
	 */
	boolean Draw_Popup_Whats_New_Image()
	{
		MYRECT ScRt = new MYRECT();

		if (IsWhatsNewView)
		{
			if (sWhatsNewMessage.equals("."))
			{
				boolean bNetWork = IsConnectionNet();
				if(bNetWork) {
					SharedPreferences pref = mContext.getSharedPreferences("NOTICE", 0);
					// The last notice sequence seen is sent to the server, defaulting to 0.
					int iSeq = pref.getInt("NoticeSeq", 0);
					int iVersion = 0;

					/* 설치된 버전의 코드 */
					try {
						PackageInfo i = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
						// If the package lookup fails, iVersion stays 0.
						iVersion = i.versionCode;
					} catch (PackageManager.NameNotFoundException e1) {
					}

					try {
						DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
						// Refuse DOCTYPE declarations where the parser supports it, so no external entities are resolved
						try {
							factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
						} catch (ParserConfigurationException e2) {
						}
						DocumentBuilder builder = factory.newDocumentBuilder();

						String pUrl = "http://www.game-notice.example/" + Def.getLanguageCode(mContext) + "/notice_top1.asp";
						URL url = new URL(pUrl + "?seq=" + iSeq + "&version=" + iVersion + "&code=" + Def.getNoticeCode(mContext));
						// The blocking network read and the parse happen inside this draw call.
						Document doc = builder.parse(new InputSource(url.openStream()));

						NodeList aaa = doc.getElementsByTagName("Str0");
						// Str0 holds the new sequence and Str1 the message. A missing element,
						// empty text or non-numeric sequence throws, which lands in the catch and
						// hides the popup.
						String iSeq2 = aaa.item(0).getFirstChild().getNodeValue();
						NodeList bbb = doc.getElementsByTagName("Str1");
						// The message is replaced before Str0 is parsed, so a bad sequence leaves
						// the new message set but IsWhatsNewView false.
						sWhatsNewMessage = bbb.item(0).getFirstChild().getNodeValue();

						// Only a positive sequence is saved, so 0 or a negative value keeps the
						// old stored one.
						if (Integer.parseInt(iSeq2) > 0) {
							SharedPreferences.Editor prefEdit = pref.edit();
							prefEdit.putInt("NoticeSeq", Integer.parseInt(iSeq2));
							prefEdit.commit();
						}
					} catch (Exception e) {
						IsWhatsNewView = false;
					}

				}else{
					// Runs on every call while offline, because sWhatsNewMessage stays ".".
					DrawPopupNoticeConnectFail();
				}
			}
			else if(sWhatsNewMessage.length() > 1 && IsWhatsNewView)
			{
				// This is the same box rectangle as the connect-fail popup: 301×493 at (85, 154).
				ScRt.left	= 85;
				ScRt.right	= ScRt.left + 301;
				ScRt.top	= 154;
				ScRt.bottom = ScRt.top + 493;
				
				boolean r = MyDrawBitmap(m_pMainMenu.WhatsNewBox.Image, ScRt);
				if(IsFailed(r))
				{
					m_pDGData.m_nGameState = 9000;
					OutputDebugString("Draw Loading WhatsNewBox Error"); 
					return true;
				}
			}
		} 
		return false;
	}
	
	public void DrawPopupNoticeConnectFail()
	{
		if(IsConnectFail)
		{
			MYRECT ScRt = new MYRECT();

			ScRt.left	= 85;
			ScRt.right	= ScRt.left + 301;
			ScRt.top	= 154;
			ScRt.bottom = ScRt.top + 493;
	        
			boolean r = MyDrawBitmap(m_pMainMenu.ConnectFailBox.Image, ScRt);
			// A failure sets the error state but, unlike the other draws, writes no debug message.
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
			}
		}		
	}

	/**
	 * Returns true when either the mobile or the Wi-Fi network reports connected. A null
	 * NetworkInfo, meaning the device has no such network type, counts as not connected.
	 */
	public boolean IsConnectionNet() {
		boolean bReturn = false;

		// 1. Mobile 과 Wi-Fi 를 구별
		ConnectivityManager manager = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// 2. Network가 연결되었는지 Check
		if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())){

			bReturn = true;
		}

		return bReturn;
	}
	
	
	/**
	 * Fills the 480×800 screen with the loaded background, then draws the message image when Type
	 * is between 1 and 11, the same range the loader uses.
	 */
	boolean Draw_Loading_Page_Image()
	{
		MYRECT ScRt = new MYRECT();

		ScRt.left	= 0;
		ScRt.right	= ScRt.left + 480;
		ScRt.top	= 0;
		ScRt.bottom = ScRt.top + 800;

		boolean r = MyDrawBitmap(m_LoadingImage.Background, ScRt);
		if(IsFailed(r))
		{
			m_pDGData.m_nGameState = 9000;
			OutputDebugString("Draw Loading BackGround Error"); 
			return true;
		}

		if(m_LoadingImage.Type > 0 && m_LoadingImage.Type < 12)
		{
			ScRt.left = 219;
			ScRt.right	= ScRt.left + 152;
			ScRt.top = 221;
			ScRt.bottom	= ScRt.top + 358;
			r = MyDrawBitmap(m_LoadingImage.Msg, ScRt);
			if(IsFailed(r))
			{
				m_pDGData.m_nGameState = 9000;
				OutputDebugString("Draw Loading Message Error"); 
				return true;
			}
		}

		return false;
	}
}
