package calsator.pop.innodis.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.sns.PopFacebookEvent;
import calsator.pop.innodis.an.sns.PopScoreLoop;
import calsator.pop.innodis.an.sns.SnsApplication;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ShowResultOverlayActivity;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The game's outside services through their stand-ins, driven as the game joins them: the world
 * ranking (PopScoreLoop on the Scoreloop and Facebook stand-ins) from the rank popup, and the
 * notice server's What's New in the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.QUALIFIERS, shadows = ShadowGameSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnsTest {
	private GameHost host = null;

	@After
	public void tearDown() throws InterruptedException {
		if (host != null) host.stop();
	}

	private GameData data() {
		return host.data();
	}

	private GameImage image() {
		return host.image();
	}

	private File noticeFile() {
		return new File("src/test/resources/notice.properties");
	}

	private boolean noticeThreadDone() {
		GameCore.NoticeThread t = host.core.mNoticeThread;
		return t == null || !t.isAlive();
	}

	private void setNetwork(boolean connected) {
		ConnectivityManager cm = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		NetworkInfo.DetailedState detailed = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
	}

	private static void idleMain() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers the activity that popup's next startActivityForResult opened with RESULT_OK. */
	private static void answerNext(PopScoreLoop popup, Class<? extends Activity> expected) {
		ShadowActivity.IntentForResult next = shadowOf(popup).getNextStartedActivityForResult();
		assertNotNull(expected.getSimpleName(), next);
		assertEquals(expected.getName(), next.intent.getComponent().getClassName());
		shadowOf(popup).receiveResult(next.intent, Activity.RESULT_OK, null);
		idleMain();
	}

	// The rank popup's world-rank button opens PopScoreLoop with the stage total;
	// the score goes to the Scoreloop stand-in, its rank comes back and is posted through the
	// Facebook stand-in; once it returns, the button opens it again for tab 1.
	@Test
	public void worldRankSubmitsTheScoreReadsItsRankAndPostsIt() {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences board = context.getSharedPreferences("scoreloop_leaderboard", 0);
		board.edit().putString("0/Rival", "5000.0").putString("0/Other", "900.0").commit();

		host = GameHost.startToMainMenu(null);
		data().m_StageRunInfo[0].HighScore[0] = 1500;
		data().m_StageRunInfo[1].HighScore[1] = 700;
		host.tapHandled(160, 140);		// rank entry
		host.await(() -> data().m_PopUpWindow[0].Type == 14, 5000);
		host.tapHandled(35, 70);		// world rank
		Intent intent = nextWorldRank("2200", "0");
		assertEquals(14, data().m_PopUpWindow[0].Type);	// the rank popup stays

		PopScoreLoop popup = submit(intent);
		String login = Session.getCurrentSession().getUser().getLogin();
		assertEquals("2200.0", board.getString("0/" + login, null));
		assertEquals(View.VISIBLE, popup.findViewById(R.id.img_popup_bg).getVisibility());
		assertEquals(View.VISIBLE, popup.findViewById(R.id.img_popup_text_1).getVisibility());
		assertEquals(View.INVISIBLE, popup.findViewById(R.id.img_popup_text_2).getVisibility());

		String post = post(popup);
		// rank 2 of 3 with the submitted 2,200
		assertTrue(post, post.contains("2,200"));
		assertTrue(post, post.contains("No. 2"));

		// the ranking's end hands back to the game, so the next press registers again
		shadowOf(host.activity).receiveResult(intent, shadowOf(popup).getResultCode(), null);
		data().mRankData.addInfiniteModeRecord(3, 4100);
		host.tapHandled(430, 550);		// tab 1
		host.tapHandled(35, 70);		// world rank
		nextWorldRank("4100", "1");
	}

	/** Opens PopScoreLoop and answers the result overlay and the leaderboard it opens. */
	private static PopScoreLoop submit(Intent intent) {
		PopScoreLoop popup = Robolectric.buildActivity(PopScoreLoop.class, intent).setup().get();
		idleMain();
		answerNext(popup, ShowResultOverlayActivity.class);
		answerNext(popup, LeaderboardsScreenActivity.class);
		return popup;
	}

	/** Presses Yes on the popup, waits for the post and returns it, the only one on the wall. */
	private static String post(PopScoreLoop popup) {
		popup.findViewById(R.id.img_popup_btn_yes).performClick();
		long end = System.currentTimeMillis() + 10000;
		while (!popup.isFinishing() && System.currentTimeMillis() < end) {
			idleMain();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				break;
			}
		}
		assertTrue(popup.isFinishing());
		Map<String, ?> wall = RuntimeEnvironment.getApplication().getSharedPreferences("facebook_wall", 0).getAll();
		assertEquals(1, wall.size());
		return (String) wall.values().iterator().next();
	}

	private static Intent worldRank(String score, String tab) {
		return new Intent(RuntimeEnvironment.getApplication(), PopScoreLoop.class)
				.putExtra("score", score).putExtra("gamenumber", tab).putExtra("user_name", "");
	}

	// An infinite-mode entry below the stored record offers the plain post, also the next time,
	// and posts the plain message.
	@Test
	public void infiniteModeEntriesBelowTheRecordAreNoNewRecord() {
		SnsApplication.UserOldWorldInfinitScore = "5000";
		submit(worldRank("3000", "1")).finish();
		PopScoreLoop popup = submit(worldRank("3000", "1"));
		assertEquals(View.VISIBLE, popup.findViewById(R.id.img_popup_text_1).getVisibility());
		String post = post(popup);
		assertTrue(post, post.contains("scored total 3,000"));
	}

	// A Wi-Fi-only tablet of a size with no layout of its own opens the world ranking and the
	// Facebook event on the default layouts.
	@Test
	public void wifiOnlyTabletOfAnUnlistedSizeOpensWorldRankAndTheFacebookEvent() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		Def.DISPLAY_MODE_WIDTH = 720;
		Def.DISPLAY_MODE_HEIGHT = 1200;

		PopScoreLoop popup = submit(worldRank("2200", "0"));
		assertEquals(View.VISIBLE, popup.findViewById(R.id.img_popup_text_1).getVisibility());
		Intent event = new Intent(context, PopFacebookEvent.class).putExtra("flag", "1");
		PopFacebookEvent post = Robolectric.buildActivity(PopFacebookEvent.class, event).setup().get();
		assertNotNull(post.findViewById(R.id.img_main_btn_back));
	}

	/** Waits for the world rank press to open PopScoreLoop for a result and checks its extras. */
	private Intent nextWorldRank(String score, String tab) {
		host.await(() -> shadowOf(host.activity).peekNextStartedActivityForResult() != null, 5000);
		Intent intent = shadowOf(host.activity).getNextStartedActivityForResult().intent;
		assertEquals(PopScoreLoop.class.getName(), intent.getComponent().getClassName());
		assertEquals(score, intent.getStringExtra("score"));
		assertEquals(tab, intent.getStringExtra("gamenumber"));
		return intent;
	}

	// Notices: a new sequence shows What's New with the server's message and is saved; its
	// button opens the notice page; the next start shows nothing.
	@Test
	public void whatsNewShowsTheServersMessageOnceAndOpensTheNoticePage() throws InterruptedException {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(0, context.getSharedPreferences("NOTICE", 0).getInt("NoticeSeq", 0));
		host = GameHost.startToMainMenu(noticeFile());
		host.await(() -> image().IsWhatsNewView && image().sWhatsNewMessage.length() > 1, 8000);
		assertEquals("New on the notice board!/Stage rewards have been raised./Thank you for playing.",
				image().sWhatsNewMessage);
		assertEquals(3, context.getSharedPreferences("NOTICE", 0).getInt("NoticeSeq", 0));

		host.tapHandled(300, 300);		// on the play entry: What's New takes the touch
		assertTrue(image().IsWhatsNewView);
		assertEquals(0, data().m_nSelectedMainMenu);
		assertEquals(0, data().m_PopUpWindow[0].Type);

		host.tapHandled(150, 330);		// its notice button
		assertFalse(image().IsWhatsNewView);
		host.await(() -> host.activity.mNoticeView != null, 5000);
		host.back();			// closes the notice page, not the game
		assertNull(host.activity.mNoticeView);
		assertEquals(0, data().m_PopUpWindow[0].Type);

		// the next start asks with the saved sequence: nothing new
		host.stop();
		host = GameHost.start(noticeFile());
		assertTrue(host.until(Def.SHOW_TITLE, 20000));
		host.await(this::noticeThreadDone, 20000);
		assertFalse(image().IsWhatsNewView);
	}

	// What's New's close button; the message button opens the notice page.
	@Test
	public void whatsNewCloseAndTheMessageButton() {
		host = GameHost.startToMainMenu(noticeFile());
		host.await(() -> image().IsWhatsNewView && image().sWhatsNewMessage.length() > 1, 8000);
		host.tapHandled(150, 470);		// close
		assertFalse(image().IsWhatsNewView);
		host.await(() -> data().m_nSelectedMainMenu == 0, 5000);
		assertNull(host.activity.mNoticeView);

		host.tapHandled(400, 700);		// message button
		host.await(() -> host.activity.mNoticeView != null, 5000);
	}

	// No server: the popup stays hidden; offline, the message button shows the connect-fail popup,
	// which its button closes.
	@Test
	public void noServerKeepsItHiddenAndOfflineTheMessageButtonShowsConnectFail() {
		host = GameHost.start();
		try {
			host.notice.stop();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		host.toMainMenu();
		host.await(this::noticeThreadDone, 20000);
		assertFalse(image().IsWhatsNewView);

		setNetwork(false);
		host.tapHandled(400, 700);
		host.await(() -> image().IsConnectFail, 5000);
		assertNull(host.activity.mNoticeView);
		host.tapHandled(300, 300);		// on the play entry: the connect-fail popup takes the touch
		assertTrue(image().IsConnectFail);
		assertEquals(0, data().m_nSelectedMainMenu);
		host.tapHandled(160, 400);		// its button
		assertFalse(image().IsConnectFail);
	}
}
