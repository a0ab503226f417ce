package calsator.pop.innodis.an;

import static calsator.pop.innodis.an.ItemShopTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import calsator.pop.innodis.an.struct.ITEMSHOP_SELECT_INFO;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Purchases through GameBillingMarket as the game joins it, with the Market billing stand-in made
 * to answer paid by this test: the item shop's buy asks the stand-in, the PURCHASED change is stored
 * in the purchase database and granted, and initializeOwnedItems counts it again on a new start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillingTest {
	GameHost host;

	@Before
	public void setUp() {
		BillingService.m_bAnswerPaid = true;
	}

	@After
	public void tearDown() {
		BillingService.m_bAnswerPaid = false;
		if (host != null) host.stop();
	}

	@Test
	public void paidHpIsStoredCountedAndKeptAfterANewStart() {
		host = GameHost.startToMainMenu(null);
		openShopFromMainMenu(host);
		ITEMSHOP_SELECT_INFO shop = host.data().m_ItemShopSelectInfo;

		// item 0, 20 HP
		buy(SLOT1_X, 0);
		waitFor(host, "success popup", () -> shop.bIsItemShopPopUpRun && shop.ItemShopPopUpKind == 7471);
		assertEquals(20, shop.nBuyItem_HP);
		assertEquals(0, shop.nBuyItem_Shield);
		Map<String, Integer> rows = purchased();
		assertEquals(1, rows.size());
		assertEquals(Integer.valueOf(20), rows.get("hp20_1"));

		// a second one gets the next product id and adds to the count
		host.tap(OK_X, OK_Y);
		waitFor(host, "OK closes", () -> !shop.bIsItemShopPopUpRun);
		buy(SLOT1_X, 0);
		waitFor(host, "success popup", () -> shop.bIsItemShopPopUpRun && shop.ItemShopPopUpKind == 7471);
		assertEquals(40, shop.nBuyItem_HP);
		assertEquals(Integer.valueOf(20), purchased().get("hp20_2"));

		// a new start counts the stored purchases again
		host.stop();
		host = GameHost.startToMainMenu(null);
		assertEquals(40, host.data().m_ItemShopSelectInfo.nBuyItem_HP);
	}

	@Test
	public void paidGuardianAndUnitAreGrantedOnceAndKeptAfterANewStart() {
		// the Red Scorpion unit is in the shop once a stage result has saved its unlock
		RuntimeEnvironment.getApplication().getSharedPreferences("EventPopUpGiveItem", Context.MODE_PRIVATE)
				.edit().putBoolean("UseScorpion", true).commit();
		host = GameHost.startToMainMenu(null);
		openShopFromMainMenu(host);
		ITEMSHOP_SELECT_INFO shop = host.data().m_ItemShopSelectInfo;

		// item 2, the Spade guardian with 5 HP
		buy(SLOT3_X, 2);
		waitFor(host, "success popup", () -> shop.bIsItemShopPopUpRun && shop.ItemShopPopUpKind == 7471);
		assertTrue(shop.bBuyItem_Spade);
		assertEquals(1, host.data().mGuardianInfoAry[1].IsGet);
		assertEquals(5, shop.nBuyItem_HP);
		Map<String, Integer> rows = purchased();
		assertEquals(2, rows.size());
		assertEquals(Integer.valueOf(5), rows.get("gdnspade_hp05"));
		assertEquals(Integer.valueOf(1), rows.get("gdnspade_spades"));

		// a guardian is bought once: the shop asks no more and shows the failed popup
		host.tap(OK_X, OK_Y);
		waitFor(host, "OK closes", () -> !shop.bIsItemShopPopUpRun);
		String lastRequest = host.core.mThread.m_DGBillingMarket.mSku;
		buy(SLOT3_X, 2);
		waitFor(host, "failed popup", () -> shop.bIsItemShopPopUpRun && shop.ItemShopPopUpKind == 7470);
		assertEquals(lastRequest, host.core.mThread.m_DGBillingMarket.mSku);
		assertEquals(2, purchased().size());
		assertEquals(5, shop.nBuyItem_HP);

		// item 6, the unit
		host.tap(OK_X, OK_Y);
		waitFor(host, "OK closes", () -> !shop.bIsItemShopPopUpRun);
		assertEquals(2, host.data().m_nArmyIsAvailable[2][4]);
		scroll(host, 375, 12);
		waitFor(host, "list at the unit", () -> shop.Current_List_Item == 6);
		buy(SLOT1_X, 6);
		waitFor(host, "success popup", () -> shop.bIsItemShopPopUpRun && shop.ItemShopPopUpKind == 7471);
		assertTrue(shop.bBuyItem_Scorpion);
		assertEquals(1, host.data().m_nArmyIsAvailable[2][4]);
		assertEquals(Integer.valueOf(1), purchased().get("redscorpion_1"));

		host.stop();
		host = GameHost.startToMainMenu(null);
		assertTrue(host.data().m_ItemShopSelectInfo.bBuyItem_Spade);
		assertEquals(5, host.data().m_ItemShopSelectInfo.nBuyItem_HP);
		assertEquals(1, host.data().mGuardianInfoAry[1].IsGet);
		assertTrue(host.data().m_ItemShopSelectInfo.bBuyItem_Scorpion);
		assertEquals(1, host.data().m_nArmyIsAvailable[2][4]);
	}

	/** Taps the buy button at slotX, checks the item it picks and says Yes; the answer comes later. */
	void buy(int slotX, int item) {
		ITEMSHOP_SELECT_INFO shop = host.data().m_ItemShopSelectInfo;
		host.tap(slotX, BUY_Y);
		waitFor(host, "confirm popup", () -> shop.bIsItemShopPopUpRun && shop.ItemShopPopUpKind == 7472);
		assertEquals(item, shop.Current_Select_Item);
		host.tap(YES_X, YES_Y);
	}

	/** PURCHASED rows of the purchase database: product id to quantity. */
	static Map<String, Integer> purchased() {
		Map<String, Integer> rows = new HashMap<>();
		DGPurchaseDatabase db = new DGPurchaseDatabase(RuntimeEnvironment.getApplication());
		Cursor c = db.queryAllPurchasedItems();
		try {
			while (c.moveToNext()) {
				if (c.getInt(c.getColumnIndexOrThrow("DG_state")) == Consts.PurchaseState.PURCHASED.value())
					rows.put(c.getString(c.getColumnIndexOrThrow("DG_productId")),
							c.getInt(c.getColumnIndexOrThrow("DG_quantity")));
			}
		} finally {
			c.close();
			db.close();
		}
		return rows;
	}
}
