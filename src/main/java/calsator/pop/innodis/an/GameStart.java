package calsator.pop.innodis.an;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.sns.PopFacebookEvent;
import calsator.pop.innodis.an.sns.PopScoreLoop;
import calsator.pop.innodis.an.sns.SnsApplication;

/**
 * Launcher activity. It holds the GameCore view (which builds and starts its own game thread) and
 * answers the game thread's calls through SnsApplication._gs: the ad banner, the notice page, the
 * world ranking, the Facebook event and the me2day page.
 */
public class GameStart extends Activity {

	private static final int FACEBOOK_EVENT = 1;
	private static final int WORLD_RANK = 2;

	GameCore mGameCore = null;
	View mAdView = null;
	View mNoticeView = null;

	// Set by setNoticeAllowed; the next goNotice opens the notice page and clears it.
	boolean IsNoticeAllowed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SnsApplication._gs = this;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.main);
		mGameCore = (GameCore) findViewById(R.id.game);
		mAdView = findViewById(R.id.adwebview);

		if (Def.USE_ANDROID_MARKET)
			mGameCore.InitBillingService(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// An open notice page closes first; otherwise the game loop turns the flag into its
			// quit popup.
			if (mNoticeView != null) closeNotice();
			else mGameCore.IsBackKey = true;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 1 shows the ad banner area, anything else hides it. Called from the game thread.
	 */
	public void msgShowAdWeb(final int flag) {
		runOnUiThread(new Runnable() {
			public void run() {
				mAdView.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
			}
		});
	}

	public void setNoticeAllowed() {
		IsNoticeAllowed = true;
	}

	/**
	 * Opens the notice page over the game once per setNoticeAllowed; the calls that follow in
	 * the same window do nothing.
	 */
	public void goNotice() {
		if (!IsNoticeAllowed) return;
		IsNoticeAllowed = false;

		runOnUiThread(new Runnable() {
			public void run() {
				if (mNoticeView != null) return;
				mNoticeView = getLayoutInflater().inflate(getNoticeLayout(), null);
				addContentView(mNoticeView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

				WebView web = (WebView) mNoticeView.findViewById(R.id.webview_notice);
				web.loadUrl(Def.URL_NOTICE);

				mNoticeView.findViewById(R.id.img_btn_back).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) { closeNotice(); }
				});
			}
		});
	}

	void closeNotice() {
		((ViewGroup) mNoticeView.getParent()).removeView(mNoticeView);
		mNoticeView = null;
	}

	/**
	 * Picks the notice layout for the display as PopScoreLoop picks its layouts; other sizes use
	 * the default one.
	 */
	int getNoticeLayout() {
		if (Def.DISPLAY_MODE_WIDTH == 480 && Def.DISPLAY_MODE_HEIGHT == 800) return R.layout.notice;

		switch (Def.DISPLAY_MODE_WIDTH) {
			case 240:
				if (Def.DISPLAY_MODE_HEIGHT == 400) return R.layout.notice240x400;
				break;
			case 320:
				if (Def.DISPLAY_MODE_HEIGHT == 480) return R.layout.notice320x480;
				break;
			case 480:
				if (Def.DISPLAY_MODE_HEIGHT == 854) return R.layout.notice480x854;
				break;
			case 540:
				if (Def.DISPLAY_MODE_HEIGHT == 960) return R.layout.notice540x960;
				break;
			case 600:
				if (Def.DISPLAY_MODE_HEIGHT == 1024) return R.layout.notice600x1024;
				break;
			case 720:
				if (Def.DISPLAY_MODE_HEIGHT == 1280 || Def.DISPLAY_MODE_HEIGHT == 1184) return R.layout.notice720x1280;
				break;
			case 752:
			case 768:
			case 800:
				if (Def.DISPLAY_MODE_HEIGHT == 1280 || Def.DISPLAY_MODE_HEIGHT == 1232) return R.layout.notice800x1280;
				break;
			case 1080:
				if (Def.DISPLAY_MODE_HEIGHT == 1920 || Def.DISPLAY_MODE_HEIGHT == 1776) return R.layout.notice1080x1920;
				break;
			case 1440:
				if (Def.DISPLAY_MODE_HEIGHT == 2392 || Def.DISPLAY_MODE_HEIGHT == 2560) return R.layout.notice1440x2392;
				break;
		}
		return R.layout.notice;
	}

	/**
	 * Opens the world ranking with the score, the tab as game mode (1 is the infinite mode) and
	 * the Scoreloop id; its end clears the game's IsWorldRankingReg in onActivityResult.
	 */
	public void regWorldRank(final long score, final String id, final int tab) {
		runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(GameStart.this, PopScoreLoop.class);
				intent.putExtra("score", String.valueOf(score));
				intent.putExtra("gamenumber", String.valueOf(tab));
				intent.putExtra("user_name", id);
				startActivityForResult(intent, WORLD_RANK);
			}
		});
	}

	/**
	 * Opens the Facebook post for event gift 1 or 2; a post made hands the flag back to the game
	 * thread in onActivityResult.
	 */
	public void regFacebookEvent(final int flag) {
		runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(GameStart.this, PopFacebookEvent.class);
				intent.putExtra("flag", String.valueOf(flag));
				startActivityForResult(intent, FACEBOOK_EVENT);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FACEBOOK_EVENT && resultCode == RESULT_OK && data != null)
			mGameCore.mThread.CallbackFacebookEvent(data.getIntExtra("flag_code", -1));
		else if (requestCode == WORLD_RANK)
			mGameCore.mThread.m_DGImage.IsWorldRankingReg = false;
	}

	/**
	 * Hands the me2day sharing page, with the game's link, to the system.
	 */
	public void openMe2day() {
		runOnUiThread(new Runnable() {
			public void run() {
				String sLinkUrl = "http://www.game-studio.example/facebook/forward.asp?code=" + Def.getNoticeCode(GameStart.this);
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://me2day.net/posts/new?new_post[body]=" + Uri.encode(sLinkUrl))));
			}
		});
	}
}
