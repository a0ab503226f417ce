package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import calsator.pop.innodis.an.struct.GOD_FLAME_BOTTOM_FIRE_INFO;
import calsator.pop.innodis.an.struct.GUARDIAN_INFO;
import calsator.pop.innodis.an.struct.MAP_ARMY_INFO;
import calsator.pop.innodis.an.struct.MAP_MONSTER_INFO;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a stage started from the start command: sell and upgrade, the user skills,
 * the god spells and the guardian, each driven by touches in the 480x800 layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayActionsTest {

	private GameHost host;

	@After
	public void tearDown() {
		if (host != null) host.stop();
	}

	/**
	 * Start -> title -> main menu -> Play -> stage select -> stage 1 -> army table (melee unit into
	 * the first slot) -> OK -> loading -> play. Stage 1 having a score is what sends Play to the
	 * stage select instead of the tutorial; it is set as the record a cleared stage 1 leaves.
	 */
	private GameData toPlay() {
		return toPlay(d -> { });
	}

	/** As toPlay(), with earned (or bought) things set in GameData at the title. */
	private GameData toPlay(Consumer<GameData> owned) {
		host = GameHost.start();
		GameData d = host.data();
		assertTrue("title", host.until(Def.SHOW_TITLE, 30000));
		owned.accept(d);
		for (int i = 0; i < 50 && host.state() == Def.SHOW_TITLE; i++) host.tap(240, 400);
		assertTrue("main menu", host.until(Def.MAIN_MENU, 10000));
		d.m_StageRunInfo[0].HighScore[0] = 100;
		for (int i = 0; i < 50 && d.m_nSelectedMainMenu != 2 && host.state() == Def.MAIN_MENU; i++) {
			host.pump(100);
			host.tap(314, 365);
		}
		assertTrue("stage select", host.until(7200, 20000));
		// the first tap on stage 1's symbol selects it, the next starts it
		for (int i = 0; i < 50 && host.state() == 7200 && d.m_StageSelectInfo.Select_Button == 0; i++) {
			host.waitFor(() -> host.image().m_nShowSumTick >= 1000, 10000);
			host.tap(160, 140);
		}
		assertTrue("army table", host.until(500, 20000));
		for (int i = 0; i < 20 && d.m_UIbottomUserArmyInfo.UseArmyInfo[0].Tier == 0; i++) {
			host.waitFor(() -> d.m_nIsLoading == 0, 10000);
			host.drag(409, 230, 55, 297);
		}
		for (int i = 0; i < 50 && host.state() == 500 && d.m_nIsLoading == 0; i++) {
			host.waitFor(() -> host.image().m_nShowSumTick >= 1000, 10000);
			host.tap(160, 720);
		}
		assertTrue("play", host.until(1100, 30000));
		host.waitFor(() -> d.m_nIsLoading == 0, 10000);
		assertEquals(0, d.m_nIsTutorial);
		return d;
	}

	/** Drags the melee unit from the first slot onto lane 0 of block 8 (x 113-183, y 560-630). */
	private MAP_ARMY_INFO placeMelee(GameData d) {
		int stars = d.m_GamePlayInfo.RetentionStar;
		host.drag(55, 297, 148, 595);
		MAP_ARMY_INFO a = d.m_BlockInfo[8].MapArmy[0];
		assertEquals(1, a.Tier);
		assertEquals(1, a.ArmyNum);
		assertEquals(stars - 50, d.m_GamePlayInfo.RetentionStar);
		// it grows out of the ground first, then stands (state 3) and can be tapped
		assertTrue("unit ready", host.waitFor(() -> a.State == 3 || a.State == 4, 10000));
		return a;
	}

	/** Taps the unit at block 8 lane 0 and waits for its sell/upgrade buttons to be up (Type 5). */
	private void openButtons(GameData d) {
		host.tap(148, 595);
		assertTrue("buttons", host.waitFor(() -> d.m_SellUp_ArmyInfo.Type == 5, 5000));
		assertEquals(8, d.m_SellUp_ArmyInfo.BlockNum);
		assertEquals(0, d.m_SellUp_ArmyInfo.Floor);
	}

	@Test
	public void sellAndUpgradeAPlacedUnit() {
		GameData d = toPlay();
		MAP_ARMY_INFO a = placeMelee(d);

		// upgrade button under the unit (x 113-187, y 629-700): 40 stars to level 2, 60 to level 3
		int[] cost = { 40, 60 };
		for (int level = 2; level <= 3; level++) {
			openButtons(d);
			int stars = d.m_GamePlayInfo.RetentionStar;
			int maxHp = a.MaxHp;
			host.tap(150, 665);
			assertEquals(stars - cost[level - 2], d.m_GamePlayInfo.RetentionStar);
			final int l = level;
			assertTrue("level " + level, host.waitFor(() -> a.UpgradeNum == l && a.IsSellUpgrade == 0, 5000));
			assertTrue(a.MaxHp > maxHp);
		}

		// level 3 is the top: the button takes no stars, the level stays and the buttons close
		openButtons(d);
		d.m_GamePlayInfo.RetentionStar = 500;
		host.tap(150, 665);
		host.pump(300);
		assertEquals(500, d.m_GamePlayInfo.RetentionStar);
		assertEquals(3, a.UpgradeNum);

		// sell button above the unit (y 489-560): the unit goes, the cell is free, stars come back
		openButtons(d);
		host.tap(150, 525);
		assertTrue("sold", host.waitFor(() -> a.Tier == 0, 5000));
		assertTrue(d.m_GamePlayInfo.RetentionStar > 500);
		assertEquals(0, d.m_BlockInfo[8].Total_Army_Num);
		// the freed cell takes a new unit
		placeMelee(d);
	}

	@Test
	public void healAndShieldSkillsSpendTheGaugeAndTheItemRefillsIt() {
		GameData d = toPlay();
		MAP_ARMY_INFO a = placeMelee(d);
		// the heal and shield skills are earned from skill cards; the gauges start full
		d.m_GamePlayInfo.IsUserSkillAvailable[0] = 1;
		d.m_GamePlayInfo.IsUserSkillAvailable[1] = 1;
		assertEquals(100, d.m_GamePlayInfo.TopSkill_Heal.Now);
		assertEquals(100, d.m_GamePlayInfo.TopSkill_Defend.Now);
		// as if a monster had hit the unit
		a.NowHp = a.MaxHp / 2;
		int hp = a.NowHp;

		// heal (x 390-476, y 3-79), then the unit: 35% of its base HP back for 10 of the gauge
		host.tap(433, 40);
		assertEquals(1, d.m_nUserSkillType);
		host.tap(148, 595);
		assertEquals(90, d.m_GamePlayInfo.TopSkill_Heal.Now);
		assertEquals(hp + (int) (d.m_BasicArmyInfo[0][0][0].BasicHp * 0.35), a.NowHp);

		// shield (y 89-165), then the unit
		host.tap(433, 127);
		assertEquals(2, d.m_nUserSkillType);
		host.tap(148, 595);
		assertEquals(90, d.m_GamePlayInfo.TopSkill_Defend.Now);
		assertTrue(a.ShieldEffectTime > 0);
		// a skill stays picked while its gauge lasts; a second tap on its button drops it
		assertEquals(2, d.m_nUserSkillType);
		host.tap(433, 127);
		assertEquals(0, d.m_nUserSkillType);

		// with less than 10 in the gauge the heal can't be picked and the unit gets nothing
		d.m_GamePlayInfo.TopSkill_Heal.Now = 5;
		a.NowHp = a.MaxHp / 2;
		host.tap(433, 40);
		assertEquals(0, d.m_nUserSkillType);
		host.tap(148, 595);
		assertEquals(a.MaxHp / 2, a.NowHp);
		assertEquals(5, d.m_GamePlayInfo.TopSkill_Heal.Now);

		// an owned HP item (as the stage-5 event gives it): the item toggle (x 348-410,
		// y 724-792) spends it on the empty gauge, and the refilled gauge heals again
		d.m_EventPopUpGiveItemSelectInfo.hp = 1;
		d.m_ItemShopSelectInfo.nBuyItem_HP = 1;
		d.m_GamePlayInfo.TopSkill_Heal.Now = 0;
		host.tap(379, 758);
		assertEquals(100, d.m_GamePlayInfo.TopSkill_Heal.Now);
		assertEquals(0, d.m_ItemShopSelectInfo.nBuyItem_HP);
		assertEquals(false, d.m_ItemShopSelectInfo.bUseHPItem);
		host.tap(433, 40);
		host.tap(148, 595);
		assertEquals(90, d.m_GamePlayInfo.TopSkill_Heal.Now);
		assertTrue(a.NowHp > a.MaxHp / 2);
	}

	@Test
	public void starSkillAndDropsPickedUpByTaps() {
		GameData d = toPlay();
		// drops a killed monster leaves: a small heal one and a big shield one, landed at the left
		// edge (x 143) of the map
		d.m_GamePlayInfo.TopSkill_Heal.Now = 50;
		d.m_GamePlayInfo.TopSkill_Defend.Now = 50;
		dropItem(d, 0, 1, 300);
		dropItem(d, 1, 4, 450);

		host.tap(143, 300 - d.m_nShowMapTop);
		assertEquals(70, d.m_GamePlayInfo.TopSkill_Heal.Now);
		assertEquals(3, d.m_HealDefend_Item_Info[0].State);
		// a drop pays once
		host.tap(143, 300 - d.m_nShowMapTop);
		assertEquals(70, d.m_GamePlayInfo.TopSkill_Heal.Now);

		host.tap(143, 450 - d.m_nShowMapTop);
		assertEquals(100, d.m_GamePlayInfo.TopSkill_Defend.Now);

		// the star skill is earned from a skill card; its gauge fills in play
		d.m_GamePlayInfo.IsUserSkillAvailable[2] = 1;
		d.m_GamePlayInfo.TopSkill_Star.Now = 100;

		// star (x 399-476, y 175-251): a full gauge makes five big stars and empties
		host.tap(437, 213);
		assertEquals(0, d.m_GamePlayInfo.TopSkill_Star.Now);
		int made = 0;
		for (int i = 0; i < 30; i++) if (d.m_UserSkill_StarInfo[i].Size > 0) made++;
		assertEquals(5, made);

		// they drift to the left edge and wait there; a tap picks one up and it flies to the
		// star count
		assertTrue("star landed", host.waitFor(() -> d.m_UserSkill_StarInfo[0].State == 5, 10000));
		int stars = d.m_GamePlayInfo.RetentionStar;
		host.tap(d.m_UserSkill_StarInfo[0].nX, d.m_UserSkill_StarInfo[0].nY - d.m_nShowMapTop);
		assertTrue("star collected", host.waitFor(() -> d.m_GamePlayInfo.RetentionStar > stars, 10000));
		assertEquals(0, d.m_UserSkill_StarInfo[0].Size);

		// with the gauge empty the button makes nothing
		host.tap(437, 213);
		host.pump(200);
		made = 0;
		for (int i = 0; i < 30; i++) if (d.m_UserSkill_StarInfo[i].Size > 0 && d.m_UserSkill_StarInfo[i].State == 1) made++;
		assertEquals(0, made);
	}

	private void dropItem(GameData d, int i, int type, int nY) {
		d.m_HealDefend_Item_Info[i].nX = 143;
		d.m_HealDefend_Item_Info[i].nY = nY;
		d.m_HealDefend_Item_Info[i].AniTime = 0;
		d.m_HealDefend_Item_Info[i].Type = type;
		d.m_HealDefend_Item_Info[i].State = 2;
	}

	@Test
	public void guardianSummonAimAndDischarge() {
		// guardian 2 is a paid item: begin behind the lock with what its purchase sets
		// (Buy_Stoney_Guardian) and with it picked on the army table
		GameData d = toPlay(g -> {
			g.Init_Guardian_Info(2);
			g.mGuardianInfoAry[2].IsGet = 1;
			g.mGuardianNo = 2;
		});
		assertEquals(2, d.mGuardianNo);
		GUARDIAN_INFO gd = d.mGuardianInfoAry[2];
		GameImage im = host.image();
		placeMelee(d);

		// its HP fills in play; under 30% the button (x 0-113, y 143-248) does nothing
		gd.Hp.Now = gd.Hp.Total / 5;
		host.tap(56, 195);
		assertEquals(0, gd.State);

		gd.Hp.Now = gd.Hp.Total;
		host.tap(56, 195);
		assertEquals(1, gd.State);
		// it comes out to its post and stands (3); once a monster is in range it attacks (5) and,
		// guardian 2, shows a target that the player drags onto the spot to fire at
		assertTrue("standing", host.waitFor(() -> gd.State == 3, 5000));
		assertTrue("aiming", host.waitFor(() -> gd.State == 5 && im.mGuardianImg.mStep == 2, 40000));
		int x = im.mGuardianImg.mTargetPos.x, y = im.mGuardianImg.mTargetPos.y - d.m_nShowMapTop;
		host.drag(x, y, 300, 200);
		assertEquals(300, im.mGuardianImg.mTargetPos.x);
		assertEquals(200 + d.m_nShowMapTop, im.mGuardianImg.mTargetPos.y);
		// letting go fires at once
		assertTrue("fired", host.waitFor(() -> im.mGuardianImg.mStep != 2, 2000));

		// the button discharges it: standing or walking it goes back (2) to its place (0) at once;
		// if it has just started another attack it goes when that ends
		assertTrue("standing again", host.waitFor(() -> gd.State == 3 || gd.State == 4, 10000));
		host.tap(56, 195);
		assertTrue(gd.State == 2 || gd.IsDischarge == 1);
		assertTrue("back", host.waitFor(() -> gd.State == 0, 10000));
	}

	@Test
	public void godSpellsCastFromFullGauges() {
		GameData d = toPlay();
		placeMelee(d);
		// the spells come from god-spell cards and their gauges fill in play; thunder's is one
		// short of full
		for (int i = 0; i < 5; i++) {
			d.m_GodSkillButtonInfo.IsAvailable[i] = 1;
			d.m_GodSkillButtonInfo.Skill_Gauge_Now[i] = d.m_GodSkillButtonInfo.Skill_Gauge_Max[i];
		}
		d.m_GodSkillButtonInfo.Skill_Gauge_Now[2] = d.m_GodSkillButtonInfo.Skill_Gauge_Max[2] - 1;

		// buttons at x 407-471, y 414 / 489 / 564 / 639 / 714: each full one casts its spell and
		// empties its gauge
		host.tap(439, 521);
		assertTrue(d.m_GodFlameShowerInfo.FlameNum > 0);
		host.tap(439, 671);
		assertTrue(d.m_GodTornadoInfo.Step > 0);
		// thunder's gauge isn't full: nothing
		host.tap(439, 596);
		assertEquals(0, d.m_GodThunderInfo.Step);
		// blizzard last, as its blades drift over the buttons: six ice blades come in from the
		// right and a tap throws one
		host.tap(439, 446);
		assertEquals(0, d.m_GodBlizzardSkillInfo.IceBladeNum);
		host.tap(d.m_GodBlizzardSkillInfo.IceBlade[0].nX - 10, d.m_GodBlizzardSkillInfo.IceBlade[0].nY - d.m_nShowMapTop);
		assertTrue(d.m_GodBlizzardSkillInfo.IceBlade[0].Type == 4 || d.m_GodBlizzardSkillInfo.IceBlade[0].Type == 5);
		assertEquals(1, d.m_GodBlizzardSkillInfo.IceBladeNum);
		for (int i : new int[] { 0, 1, 3 }) assertEquals(0, d.m_GodSkillButtonInfo.Skill_Gauge_Now[i], 0);

		// What the spells do to the monsters (stage 1: type 101, walking down the lane at x 113,
		// the first wave a few seconds in); each gauge is refilled here as play would fill it. (The map's monster
		// slots are sorted by place every frame: a monster is followed by its place.)
		// Blizzard's ice flower, once a monster is well on the map and the first spells are over
		// (their fires on the ground too): a tap on the monster before any blade is thrown; the
		// monsters under it lose 30% of their HP and freeze (state 8) till it breaks, and the
		// blizzard ends.
		assertTrue("monster", host.waitFor(() -> walking(d) >= 0, 30000));
		assertTrue("spells over", host.waitFor(() -> d.m_GodTornadoInfo.Step == 0 && d.m_GodFlameShowerInfo.FlameNum == 0
				&& burning(d, 0) < 0 && d.m_GodBlizzardSkillInfo.IceBladeNum < 0, 20000));
		assertTrue("walking", host.waitFor(() -> walking(d) >= 0, 20000));
		Follow m = new Follow(d, walking(d));
		int hp = m.get().NowHp;
		d.m_GodSkillButtonInfo.Skill_Gauge_Now[0] = d.m_GodSkillButtonInfo.Skill_Gauge_Max[0];
		host.tap(439, 446);
		assertEquals(0, d.m_GodBlizzardSkillInfo.IceBladeNum);
		host.tap(148, m.get().nY - 25 - d.m_nShowMapTop);
		assertEquals(8, m.get().getState());
		assertEquals(hp - (int) (m.get().MaxHp * 0.3), m.get().NowHp);
		assertTrue(d.m_GodBlizzardSkillInfo.IceFlower.AniTime > 0);
		assertEquals(-1, d.m_GodBlizzardSkillInfo.IceBladeNum);

		// Blizzard's blades: a thrown blade flies left along its row and the first monster it
		// meets loses 30% of its HP and is shut in an ice block (state 9). The test moves blade 0
		// into the row of the next walking monster before throwing it.
		assertTrue("next walking", host.waitFor(() -> walking(d) >= 0, 20000));
		Follow mb = new Follow(d, walking(d));
		int hpb = mb.get().NowHp;
		d.m_GodSkillButtonInfo.Skill_Gauge_Now[0] = d.m_GodSkillButtonInfo.Skill_Gauge_Max[0];
		host.tap(439, 446);
		int row = mb.get().nY - 25;
		// (the game thread moves the blade meanwhile: set until it holds)
		for (int i = 0; i < 10 && d.m_GodBlizzardSkillInfo.IceBlade[0].nY != row; i++) {
			d.m_GodBlizzardSkillInfo.IceBlade[0].nY = row;
			host.pump(20);
		}
		host.tap(d.m_GodBlizzardSkillInfo.IceBlade[0].nX + 10, row - d.m_nShowMapTop);
		assertTrue(d.m_GodBlizzardSkillInfo.IceBlade[0].Type == 4 || d.m_GodBlizzardSkillInfo.IceBlade[0].Type == 5);
		assertTrue("iced", host.waitFor(() -> mb.get().getState() == 9, 5000));
		assertEquals(hpb - (int) (mb.get().MaxHp * 0.3), mb.get().NowHp);
		assertEquals(1, d.m_GodBlizzardSkillInfo.IceBlockNum);

		// Tornado, once the blades are gone: it rises from the first army's block (8, y 560) up
		// the lane and catches (state 16) each monster it reaches, taking 70% of its HP, or one
		// time in ten 5%, then throws it back to the top.
		assertTrue("blizzard over", host.waitFor(() -> d.m_GodBlizzardSkillInfo.IceBladeNum < 0, 20000));
		// (each slot's HP as last seen, and the caught slot with its HP before)
		int[] prev = new int[50];
		int[] caught = { -1, 0 };
		for (int i = 0; i < 50; i++) prev[i] = d.m_MapMonsterInfo[i].NowHp;
		d.m_GodSkillButtonInfo.Skill_Gauge_Now[3] = d.m_GodSkillButtonInfo.Skill_Gauge_Max[3];
		host.tap(439, 671);
		assertTrue("caught", host.waitFor(() -> {
			for (int i = 0; i < 50 && caught[0] < 0; i++) {
				if (d.m_MapMonsterInfo[i].Type > 0 && d.m_MapMonsterInfo[i].getState() == 16) {
					caught[0] = i;
					caught[1] = prev[i];
				}
				prev[i] = d.m_MapMonsterInfo[i].NowHp;
			}
			return caught[0] >= 0;
		}, 10000));
		host.pump(20);
		MAP_MONSTER_INFO c = d.m_MapMonsterInfo[caught[0]];
		assertEquals(16, c.getState());
		assertTrue(c.NowHp == caught[1] - c.MaxHp * 70 / 100 || c.NowHp == caught[1] - c.MaxHp * 5 / 100);

		// Flame shower, once a monster walks again: flames fly left along random rows for 5 s;
		// each that reaches a monster takes 40% of its HP (a monster of this stage). The test
		// moves the first flame, which flies at once, into the row of the walking monster.
		assertTrue("tornado over", host.waitFor(() -> d.m_GodTornadoInfo.Step == 0 && walking(d) >= 0, 20000));
		Follow mf = new Follow(d, walking(d));
		int hpf = mf.get().NowHp;
		d.m_GodSkillButtonInfo.Skill_Gauge_Now[1] = d.m_GodSkillButtonInfo.Skill_Gauge_Max[1];
		host.tap(439, 521);
		d.m_GodFlameShowerInfo.Flame[0].nY = mf.get().nY - 25;
		assertTrue("burnt", host.waitFor(() -> mf.get().NowHp <= hpf - (int) (mf.get().MaxHp * 0.4), 5000));
		// Some flames leave a fire on the ground at x 113 in their row (Check_GodSkill_FlameShower_
		// Bottom_Fire_Damage): once a second, 4 to 7 times, a monster in it loses 3% (small fire)
		// or 5% (big fire) of its HP, at least 1. The test keeps the first such fire in the row
		// of a monster on the map and watches for that loss among the flames' hits.
		assertTrue("fire", host.waitFor(() -> burning(d, 1) >= 0 && inReach(d) >= 0, 15000));
		Follow mw = new Follow(d, inReach(d));
		GOD_FLAME_BOTTOM_FIRE_INFO fire = d.m_GodFlameShowerInfo.BottomFire[burning(d, 1)];
		int loss = Math.max(1, (int) (mw.get().MaxHp * (fire.Type == 2 ? 0.03 : 0.05)));
		int[] last = { mw.get().NowHp, 0 };
		assertTrue("fire burns", host.waitFor(() -> {
			MAP_MONSTER_INFO w = mw.get();
			fire.nY = w.nY - 25;
			if (last[0] - w.NowHp == loss) last[1] = 1;
			last[0] = w.NowHp;
			return last[1] == 1;
		}, 30000));

		// once the flames are out and a monster walks again, a full thunder and a swipe to the
		// left across its row strike it
		assertTrue("flames out", host.waitFor(() -> d.m_GodFlameShowerInfo.FlameNum == 0, 10000));
		assertTrue("monster", host.waitFor(() -> walking(d) >= 0, 30000));
		d.m_GodSkillButtonInfo.Skill_Gauge_Now[2] = d.m_GodSkillButtonInfo.Skill_Gauge_Max[2];
		host.tap(439, 596);
		assertTrue("thunder ready", host.waitFor(() -> d.m_GodThunderInfo.Step == 2, 10000));
		int j = walker(d);
		int y = d.m_MapMonsterInfo[j].nY - d.m_nShowMapTop;
		host.drag(380, y, 300, y);
		assertTrue("struck", host.waitFor(() -> d.m_MapMonsterInfo[j].getState() == 14, 3000));
		assertTrue(d.m_MapMonsterInfo[j].NowHp < d.m_MapMonsterInfo[j].MaxHp);

		// sun (y 714): it floats in, is picked up and dragged onto the next monster, which burns
		assertTrue("next monster", host.waitFor(() -> walker(d) >= 0 && walker(d) != j, 60000));
		int k = walker(d);
		host.tap(439, 746);
		assertEquals(1, d.m_GodSunInfo.Step);
		assertEquals(0, d.m_GodSkillButtonInfo.Skill_Gauge_Now[4], 0);
		host.drag(d.m_GodSunInfo.nX, d.m_GodSunInfo.nY - d.m_nShowMapTop, 180, d.m_MapMonsterInfo[k].nY - d.m_nShowMapTop);
		assertEquals(2, d.m_GodSunInfo.Step);
		assertEquals(180, d.m_GodSunInfo.nX);
		assertTrue("burnt", host.waitFor(() -> d.m_MapMonsterInfo[k].NowHp == 0, 3000));
	}

	/** A live monster walking (state 2) 120 to 450 down the map, or -1. */
	private static int walking(GameData d) {
		for (int i = 0; i < 50; i++)
			if (d.m_MapMonsterInfo[i].Type > 0 && d.m_MapMonsterInfo[i].NowHp > 0 && d.m_MapMonsterInfo[i].getState() == 2
					&& d.m_MapMonsterInfo[i].nY > 120 && d.m_MapMonsterInfo[i].nY < 450) return i;
		return -1;
	}

	/**
	 * One monster on the map, followed by its place: the slots are sorted by place every frame and
	 * closed up when a monster goes. Ask it at least every few frames (it moves up to 30 a second).
	 */
	private static final class Follow {
		private final GameData d;
		private int y;

		Follow(GameData d, int i) {
			this.d = d;
			y = d.m_MapMonsterInfo[i].nY;
		}

		/** The slot of the monster nearest its last place (within 10). */
		MAP_MONSTER_INFO get() {
			int best = -1;
			for (int i = 0; i < 50; i++)
				if (d.m_MapMonsterInfo[i].Type > 0 && Math.abs(d.m_MapMonsterInfo[i].nY - y) <= 10
						&& (best < 0 || Math.abs(d.m_MapMonsterInfo[i].nY - y) < Math.abs(d.m_MapMonsterInfo[best].nY - y))) best = i;
			assertTrue("monster lost", best >= 0);
			y = d.m_MapMonsterInfo[best].nY;
			return d.m_MapMonsterInfo[best];
		}
	}

	/** The fire of the flame shower on the ground with more than n hits left next to hit, or -1. */
	private static int burning(GameData d, int n) {
		int f = -1;
		for (int i = 0; i < 20; i++)
			if (d.m_GodFlameShowerInfo.BottomFire[i].Type > 0 && d.m_GodFlameShowerInfo.BottomFire[i].AttackNum > n
					&& (f < 0 || d.m_GodFlameShowerInfo.BottomFire[i].AttackTime > d.m_GodFlameShowerInfo.BottomFire[f].AttackTime)) f = i;
		return f;
	}

	/** A live monster 100 to 500 down the map, not frozen, iced or in the tornado, or -1. */
	private static int inReach(GameData d) {
		for (int i = 0; i < 50; i++) {
			MAP_MONSTER_INFO m = d.m_MapMonsterInfo[i];
			if (m.Type > 0 && m.NowHp > 0 && m.nY >= 100 && m.nY <= 500 && m.getState() != 8 && m.getState() != 9
					&& m.getState() < 16) return i;
		}
		return -1;
	}

	/** The first monster in the state, or -1. */
	private static int inState(GameData d, int state) {
		for (int i = 0; i < 50; i++) if (d.m_MapMonsterInfo[i].Type > 0 && d.m_MapMonsterInfo[i].getState() == state) return i;
		return -1;
	}

	/** A live monster at least 120 down the map, or -1. */
	private static int walker(GameData d) {
		for (int i = 0; i < 50; i++)
			if (d.m_MapMonsterInfo[i].Type > 0 && d.m_MapMonsterInfo[i].NowHp > 0 && d.m_MapMonsterInfo[i].nY > 120) return i;
		return -1;
	}
}
