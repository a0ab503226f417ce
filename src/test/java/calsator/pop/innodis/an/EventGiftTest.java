package calsator.pop.innodis.an;

import static calsator.pop.innodis.an.ItemShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import calsator.pop.innodis.an.sns.PopFacebookEvent;
import calsator.pop.innodis.an.struct.EVENT_POPUP_GIVEITEM_SELECT_INFO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The event gift popups of the stage select screen (constellation 2, stages 4 to 6). Each test
 * enters stage select as a saved game does: the main menu's play with stage 1 cleared and the
 * current stage the one whose popup is tested (what the stage result's next leaves).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventGiftTest {
	static final int ACCEPT_X = 145, ACCEPT_Y = 320, DECLINE_X = 145, DECLINE_Y = 500;

	GameHost host;

	@After
	public void tearDown() {
		if (host != null) host.stop();
	}

	@Test
	public void stage4GiftIsPostedThroughFacebookGrantedAndNotShownAgain() {
		host = startToStageSelect(9);
		EVENT_POPUP_GIVEITEM_SELECT_INFO gift = host.data().m_EventPopUpGiveItemSelectInfo;
		assertTrue("stage 4 popup", gift.bShow);

		host.tap(ACCEPT_X, ACCEPT_Y);
		ShadowActivity.IntentForResult started = startedForResult();
		assertFalse(gift.bShow);
		assertEquals(PopFacebookEvent.class.getName(), started.intent.getComponent().getClassName());

		// the post through the Facebook stand-in, and its result handed back as the system would
		ActivityController<PopFacebookEvent> pop =
				Robolectric.buildActivity(PopFacebookEvent.class, started.intent).setup();
		waitFor(host, "post made", () -> pop.get().isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pop.get()).getResultCode());
		assertEquals(1, prefs("facebook_wall").getAll().size());
		shadowOf(host.activity).receiveResult(started.intent, shadowOf(pop.get()).getResultCode(),
				shadowOf(pop.get()).getResultIntent());

		assertEquals(5, host.data().m_ItemShopSelectInfo.nBuyItem_HP);
		assertTrue(prefs("EventPopUpGiveItem").getBoolean("GiveItem", false));
		assertEquals(5, prefs("EventPopUpGiveItem").getInt("hp", 0));

		// shown once: a new start at the same stage shows no popup, and the gift stays
		host.stop();
		host = startToStageSelect(9);
		assertFalse(host.data().m_EventPopUpGiveItemSelectInfo.bShow);
		assertEquals(5, host.data().m_ItemShopSelectInfo.nBuyItem_HP);
	}

	@Test
	public void declineClosesAndStage5And6GiftsGrantAndOpenTheirPages() {
		// stage 6 declined: closed, nothing granted or opened
		host = startToStageSelect(11);
		assertTrue("stage 6 popup", host.data().m_EventPopUpGiveItemSelectInfo.bShow2);
		host.tap(DECLINE_X, DECLINE_Y);
		waitFor(host, "declined", () -> !host.data().m_EventPopUpGiveItemSelectInfo.bShow2);
		host.pump(100);
		assertNull(shadowOf(host.activity).getNextStartedActivity());
		assertEquals(0, host.data().m_ItemShopSelectInfo.nBuyItem_Shield);
		assertFalse(prefs("EventPopUpGiveItem").getBoolean("GiveItem2", true));

		// stage 5: +5 HP and the market page
		host.stop();
		host = startToStageSelect(10);
		assertTrue("stage 5 popup", host.data().m_EventPopUpGiveItemSelectInfo.bShow1);
		host.tap(ACCEPT_X, ACCEPT_Y);
		Intent market = startedActivity();
		assertFalse(host.data().m_EventPopUpGiveItemSelectInfo.bShow1);
		assertEquals(5, host.data().m_ItemShopSelectInfo.nBuyItem_HP);
		assertTrue(prefs("EventPopUpGiveItem").getBoolean("GiveItem1", false));
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market", market.getData().getScheme());

		// stage 6: +5 shield and the me2day page; the HP gift stays
		host.stop();
		host = startToStageSelect(11);
		assertFalse(host.data().m_EventPopUpGiveItemSelectInfo.bShow1);
		assertTrue("stage 6 popup", host.data().m_EventPopUpGiveItemSelectInfo.bShow2);
		host.tap(ACCEPT_X, ACCEPT_Y);
		Intent me2day = startedActivity();
		assertFalse(host.data().m_EventPopUpGiveItemSelectInfo.bShow2);
		assertEquals(5, host.data().m_ItemShopSelectInfo.nBuyItem_Shield);
		assertEquals(5, host.data().m_ItemShopSelectInfo.nBuyItem_HP);
		assertTrue(prefs("EventPopUpGiveItem").getBoolean("GiveItem2", false));
		assertEquals(Intent.ACTION_VIEW, me2day.getAction());
		assertEquals("me2day.net", me2day.getData().getHost());
	}

	/**
	 * Starts the game and opens stage select at stageNum through the main menu's play, with stage
	 * 1 cleared so play goes to stage select and not to the tutorial.
	 */
	static GameHost startToStageSelect(int stageNum) {
		GameHost host = GameHost.startToMainMenu(null);
		host.data().m_StageRunInfo[0].HighScore[0] = 100;
		host.data().m_GamePlayInfo.StageNum = stageNum;
		host.tap(314, 365);
		assertTrue("stage select", host.until(Def.GAME_STAGE_SELECT, 10000));
		host.pump(300);
		assertEquals(2, host.data().m_StageSelectInfo.Constellation);
		assertEquals(stageNum - 5, host.data().m_StageSelectInfo.Select_Stage);
		return host;
	}

	ShadowActivity.IntentForResult startedForResult() {
		waitFor(host, "activity started for result",
				() -> shadowOf(host.activity).peekNextStartedActivityForResult() != null);
		return shadowOf(host.activity).getNextStartedActivityForResult();
	}

	Intent startedActivity() {
		waitFor(host, "activity started", () -> shadowOf(host.activity).peekNextStartedActivity() != null);
		return shadowOf(host.activity).getNextStartedActivity();
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
