package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;

import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_INFO;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The item shop (state 7450) as a player reaches it: from the main menu, with the Market billing
 * stand-in answering unpaid as it does outside tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemShopTest {
	// the shop's buttons, in the 480x800 layout
	static final int SLOT1_X = 360, SLOT2_X = 260, SLOT3_X = 160;
	static final int TILE_Y = 200, BUY_Y = 396;
	static final int YES_X = 165, YES_Y = 320, NO_X = 165, NO_Y = 480, X_X = 364, X_Y = 610;
	static final int OK_X = 165, OK_Y = 440;
	static final int CLOSE_X = 443, CLOSE_Y = 750;

	GameHost host;

	@Before
	public void setUp() {
		BillingService.m_bAnswerPaid = false;
	}

	@After
	public void tearDown() {
		BillingService.m_bAnswerPaid = false;
		if (host != null) host.stop();
	}

	@Test
	public void shopFromMainMenuSelectsScrollsAndAnUnpaidBuyChangesNothing() {
		host = GameHost.startToMainMenu(null);
		ITEMSHOP_SELECT_INFO shop = host.data().m_ItemShopSelectInfo;
		openShopFromMainMenu(host);
		assertEquals(200, shop.Prev_GameStage);
		assertEquals(6, shop.ItemShop_ItemCount);

		// an item tile selects that item
		host.tap(SLOT2_X, TILE_Y);
		waitFor("tile selects item 1", () -> shop.Current_Select_Item == 1);

		// the scroll bar moves the list: 6 items over 334 pixels, 66 a step
		scroll(host, 375, 150);
		waitFor("list scrolled", () -> shop.Current_List_Item == 2);

		// a buy button opens the confirm popup for the item in its slot; No and X close it
		host.tap(SLOT2_X, BUY_Y);
		assertPopup(7472);
		assertEquals(3, shop.Current_Select_Item);
		host.tap(NO_X, NO_Y);
		waitFor("No closes", () -> !shop.bIsItemShopPopUpRun);
		host.tap(SLOT1_X, BUY_Y);
		assertPopup(7472);
		host.tap(X_X, X_Y);
		waitFor("X closes", () -> !shop.bIsItemShopPopUpRun);

		// Yes on the Spade guardian asks the stand-in, which answers unpaid
		scroll(host, 150, 340);
		waitFor("list back at the start", () -> shop.Current_List_Item == 0);
		host.tap(SLOT3_X, BUY_Y);
		assertPopup(7472);
		assertEquals(2, shop.Current_Select_Item);
		host.tap(YES_X, YES_Y);
		waitFor("failed popup", () -> shop.bIsItemShopPopUpRun && shop.ItemShopPopUpKind == 7470);
		// the request reached the stand-in, and initializeOwnedItems took back the flag the shop
		// set before asking
		assertEquals("gdnspade_1", host.core.mThread.m_DGBillingMarket.mSku);
		assertFalse(shop.bBuyItem_Spade);
		assertEquals(0, shop.nBuyItem_HP);
		assertEquals(0, shop.nBuyItem_Shield);
		assertEquals(0, host.data().mGuardianInfoAry[1].IsGet);
		assertEquals(0, purchaseRows());

		host.tap(OK_X, OK_Y);
		waitFor("OK closes", () -> !shop.bIsItemShopPopUpRun);
		host.tap(CLOSE_X, CLOSE_Y);
		assertTrue("back to the main menu", host.until(Def.MAIN_MENU, 10000));
	}

	@Test
	public void unitUnlocksSavedByStageResultsGrowTheShop() {
		// Scorpion alone: 7 items. The unlocks are saved by the stage results of constellation 3
		// and on, behind the free build's cap, so the test saves them as those results do.
		SharedPreferences unlocks = RuntimeEnvironment.getApplication()
				.getSharedPreferences("EventPopUpGiveItem", Context.MODE_PRIVATE);
		unlocks.edit().putBoolean("UseScorpion", true).commit();
		host = GameHost.startToMainMenu(null);
		assertEquals(7, host.data().m_ItemShopSelectInfo.ItemShop_ItemCount);

		host.stop();
		unlocks.edit().putBoolean("UseCannoneer", true).putBoolean("UseTurtle", true).commit();
		host = GameHost.startToMainMenu(null);
		ITEMSHOP_SELECT_INFO shop = host.data().m_ItemShopSelectInfo;
		assertEquals(9, shop.ItemShop_ItemCount);
		assertEquals(2, host.data().m_nArmyIsAvailable[3][4]);
		openShopFromMainMenu(host);

		// the scroll bar reaches the last item, the Black Turtle unit
		scroll(host, 375, 12);
		waitFor("list at the last item", () -> shop.Current_List_Item == 8);
		host.tap(SLOT1_X, TILE_Y);
		waitFor("tile selects item 8", () -> shop.Current_Select_Item == 8);

		// unpaid: the unit the shop made available while asking is locked again
		host.tap(SLOT1_X, BUY_Y);
		assertPopup(7472);
		host.tap(YES_X, YES_Y);
		waitFor("failed popup", () -> shop.bIsItemShopPopUpRun && shop.ItemShopPopUpKind == 7470);
		assertEquals("blackturtle_1", host.core.mThread.m_DGBillingMarket.mSku);
		assertFalse(shop.bBuyItem_Turtle);
		assertEquals(2, host.data().m_nArmyIsAvailable[3][4]);
	}

	void assertPopup(int kind) {
		ITEMSHOP_SELECT_INFO shop = host.data().m_ItemShopSelectInfo;
		waitFor("popup " + kind, () -> shop.bIsItemShopPopUpRun && shop.ItemShopPopUpKind == kind);
	}

	void waitFor(String what, BooleanSupplier cond) {
		waitFor(host, what, cond);
	}

	static void waitFor(GameHost host, String what, BooleanSupplier cond) {
		assertTrue(what, host.waitFor(cond, 10000));
	}


	/**
	 * Drags the shop's scroll bar thumb from x1 to x2 and holds it there until the game has read
	 * the last position (the list follows the thumb only while it is dragged).
	 */
	static void scroll(GameHost host, int x1, int x2) {
		long down = SystemClock.uptimeMillis();
		host.touch(MotionEvent.ACTION_DOWN, x1, 475, down);
		host.pump(50);
		for (int i = 1; i <= 5; i++) {
			host.touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, 475, down);
			host.pump(50);
		}
		host.pump(250);
		host.touch(MotionEvent.ACTION_UP, x2, 475, down);
		host.pump(60);
	}

	static void openShopFromMainMenu(GameHost host) {
		host.tap(280, 750);
		assertTrue("item shop", host.until(Def.MAIN_MENU_ITEMSHOP_SELECT, 10000));
		host.pump(300);
	}

	/** Rows in the purchase database. */
	static int purchaseRows() {
		DGPurchaseDatabase db = new DGPurchaseDatabase(RuntimeEnvironment.getApplication());
		Cursor c = db.queryAllPurchasedItems();
		try {
			return c.getCount();
		} finally {
			c.close();
			db.close();
		}
	}
}
