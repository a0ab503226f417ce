/*
 * Shares a promotional post on Facebook and reports the outcome to the calling activity. onCreate
 * reads the caller's "flag", picks a layout for the screen size and checks for a mobile or wifi
 * connection; without one it finishes at once, otherwise it calls OpenFacebook. OpenFacebook
 * restores a saved session and posts straight away if the session is valid; if not, it opens the
 * login window, and SampleAuthListener posts once login succeeds. The "me" request stores the
 * user's name through SampleRequestListener. SampleDialogListener then finishes with RESULT_OK and
 * the original flag, or RESULT_CANCELED and -1.
 */
package calsator.pop.innodis.an.sns;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.Def;

import java.text.DecimalFormat;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PopFacebookEvent extends Activity {
	private ImageButton MainBtnBack;

	public LoginButton mLoginButton; 

	private Facebook mFacebook; 
	private AsyncFacebookRunner mAsyncRunner; 

	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	private static final int OPEN_FACEBOOK 	= 2;
	private static final int POST_FACEBOOK 	= 3;
	private static final int DIALOG_PROGRESS = 12;

	/**
	 * Caller-supplied code, echoed back as "flag_code" only when a post succeeds.
	 */
	private int iFlag = 0;

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		Bundle bundle = getIntent().getExtras();
		// The launching intent must carry "flag" as a decimal string, because Integer.parseInt
		// turns it into iFlag.
		iFlag = Integer.parseInt(bundle.getString("flag"));

		// The default layout is set first. A matching size below replaces it.
		setContentView(R.layout.scoreloop);
		// 480x800 keeps the default layout. For other sizes, a width whose height does not match
		// leaves the default set above. For example, 720x1184 reuses the 720x1280 layout and
		// 720x1000 keeps the default.
		if(Def.DISPLAY_MODE_WIDTH == 480 && Def.DISPLAY_MODE_HEIGHT == 800)	setContentView(R.layout.scoreloop); else
		{
			switch(Def.DISPLAY_MODE_WIDTH){
			case 240: //WQVGA (240x400)
			{
				if(Def.DISPLAY_MODE_HEIGHT == 400)	setContentView(R.layout.scoreloop240x400);
				break;
			}
			case 320: //HVGA (320x480)
			{
				if(Def.DISPLAY_MODE_HEIGHT == 480)	setContentView(R.layout.scoreloop320x480);
				break;
			}
			case 480: //FWVGA (480x854)
			{
				if(Def.DISPLAY_MODE_HEIGHT == 854)	setContentView(R.layout.scoreloop480x854);
				break;
			}
			case 540: //qHD(540x960)
			{
				if(Def.DISPLAY_MODE_HEIGHT == 960)	setContentView(R.layout.scoreloop540x960);
				break;
			}
			case 600: //WSVGA (600x1024)
			{
				if(Def.DISPLAY_MODE_HEIGHT == 1024)	setContentView(R.layout.scoreloop600x1024);
				break;
			}
			case 720: //720P(720x1280), 720P(720x1184)
			{
				if(Def.DISPLAY_MODE_HEIGHT == 1280)			setContentView(R.layout.scoreloop720x1280); else
				if(Def.DISPLAY_MODE_HEIGHT == 1184)			setContentView(R.layout.scoreloop720x1280);
				break;
			}
			case 752: //752x1280, 752x1232
			case 800: //800x1280, 800x1232
			{
				if(Def.DISPLAY_MODE_HEIGHT == 1280 || Def.DISPLAY_MODE_HEIGHT == 1232)	setContentView(R.layout.scoreloop800x1280);
				break;
			}
			// Any width not listed falls back to the default layout again.
			default: setContentView(R.layout.scoreloop);

			}
		}

		MainBtnBack = (ImageButton)findViewById(R.id.img_main_btn_back);
		MainBtnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// Facebook is opened only when a mobile or wifi network is connected; otherwise the
		// activity closes without setting a result.
		Context mContext = getApplicationContext();
		ConnectivityManager dataManager;
		dataManager  = (ConnectivityManager) mContext.getSystemService(Activity.CONNECTIVITY_SERVICE);
		NetworkInfo ni3g = dataManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo niwifi = dataManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Devices without a mobile or wifi radio return null for that network type
		if ((ni3g != null && ni3g.isConnected()) || (niwifi != null && niwifi.isConnected())) {
			OpenFacebook();		
		} else {
			finish();
		}

	}

	//하드웨어 '백'키 이벤트 처리.  
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean result = false;

			switch(keyCode){
			case KeyEvent.KEYCODE_BACK:	{
				finish();
				result = true;
				break;
			}

			// Keys other than back get the platform's default handling.
			default:    result = super.onKeyDown(keyCode, event);break;
			}

			return result;
		}

		public void onBackPressed() {
			finish();
		}

	//ProgressDialog 객체를 생성해서 반환하는 메소드 
	private Dialog createProgressDialog() { 
		ProgressDialog dialog = new ProgressDialog(this); 
		dialog.setCancelable(true); 
		dialog.setMessage(getString(R.string.txt_progress)); 
		return dialog; 
	}

	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		// A result for OPEN_FACEBOOK keeps this activity open; POST_FACEBOOK and any other request
		// code close it.
		switch (requestCode) { 
		case OPEN_FACEBOOK: 
			break;
		case POST_FACEBOOK:
			finish();
			break;
		default:
			finish();
			break;
		} 
	}

	private void OpenFacebook()
	{
		Context mContext = getApplicationContext();

		mLoginButton = new LoginButton(mContext);
		mFacebook = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(mFacebook);

		// The stored session is restored before isSessionValid is checked, so a returning user
		// skips the login window.
		SessionStore.restore(mFacebook, mContext);

		// 페이스북에서 로그인 결과를 전달받을 리스너 설정 
		SessionEvents.addAuthListener(new SampleAuthListener()); 
		// The auth listener is registered before init and login, so the login result reaches
		// SampleAuthListener.
		mLoginButton.init(this, mFacebook);

		if (mFacebook.isSessionValid())
		{
			// The "me" lookup runs asynchronously alongside the post dialog; its result only
			// records the user's name and does not affect the post.
			mAsyncRunner.request("me", new SampleRequestListener());
			PostFacebookWrite();
		} else {
			mLoginButton.loginwindow();
		}
	}

	//페이스북에 메시지를 포스트하는 메소드 
	public void PostFacebookWrite() {
		String sMessage = "";

		String sMessage_main = "";
		String sLinkUrl = "http://www.game-studio.example/facebook/forward.asp?code=" + Def.getNoticeCode(PopFacebookEvent.this);

		Random random = new Random();
		// iRnd is 1 to 30. It selects both promo image N and FacebookMsg[N], so FacebookMsg needs
		// at least 31 entries and index 0 is never read.
		int iRnd = random.nextInt(30) + 1;
		String tempImage = "";
		if(iRnd > 0 && iRnd <= 30) {
			tempImage = "http://www.game-studio.example/Facebook/promo" + iRnd + ".png";
		} else {
			tempImage = "http://www.game-studio.example/Facebook/promo1.png";
		}

		if(!SnsApplication.FacebookMsg[iRnd].equals("")) {
			sMessage_main = SnsApplication.FacebookMsg[iRnd];
		} else {
			sMessage_main = "";
		}

		// 페이스북에 포스팅할 내용을 입력하기 위한 다이얼로그를 생성하고 내용이 미리 채워짐 
		Bundle parameters = new Bundle();

		String sLocale;
		// If the chosen message slot is empty, a built-in line is used: Korean when the language
		// code is "KO", English for any other code.
		sLocale = Def.getLanguageCode(PopFacebookEvent.this).toUpperCase();

		if(sMessage_main == "") {
			if(sLocale.compareTo("KO") == 0) 	{
				sMessage_main = "프리미엄급 최고의 전략 디펜스 게임! 디펜지 아스트로!";
			}
			else {
				sMessage_main = "Premium Defense Game for Your Mobile Phone! CalsaTor Astro!";
			}
		}
		// The message field stays empty so the user writes it in the dialog. The attachment JSON
		// holds the promo text as its name, the link as href, and one image media entry pointing
		// to the same link.
		parameters.putString("message", sMessage); 
		parameters.putString("attachment", "{\"name\":\"" + sMessage_main + " \",\"href\":\"" + sLinkUrl + "\",\"media\":[{\"type\":\"image\",\"src\":\"" + tempImage + "\",\"href\":\"" + sLinkUrl + "\"}]}");
		mFacebook.dialog(PopFacebookEvent.this, "stream.publish", parameters, new SampleDialogListener());
	} 

	/**
	 * Formats with thousands separators, e.g. 1234567 becomes "1,234,567"; any negative number
	 * becomes "0".
	 */
	private String ConvertDecimalFormat(int pNumber) {
		//CommaFormat
		String	sNumber;

		if(pNumber >= 0) {
			DecimalFormat comma = new DecimalFormat("###,###");
			sNumber = comma.format(pNumber);
		}else sNumber = "0";
		return sNumber;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only DIALOG_PROGRESS produces a dialog; any other id returns null.
		Dialog dialog = null; 
		switch(id) { 
		case DIALOG_PROGRESS: dialog = createProgressDialog(); break;
		default: dialog = null;
		} 
		return dialog;
	}

	// 로그인 결과를 전달받을 리스너 class정의 
	public class SampleAuthListener implements SessionEvents.AuthListener { 
		public void onAuthSucceed() { 
			// The session is checked again before the post, because this callback also runs for
			// logins started elsewhere.
			if(mFacebook.isSessionValid()) {
				mAsyncRunner.request("me", new SampleRequestListener());
				PostFacebookWrite();
			}
		}

		/**
		 * A failed login closes the activity without setting a result.
		 */
		public void onAuthFail(String error) {
			finish();
		} 
	}

	// 요청 실행 결과를 전달받을 리스너 class 정의 
	public class SampleRequestListener extends BaseRequestListener {
		public void onComplete(final String response, final Object state) {
			JSONObject jsonObject;

			try {
				// A JSON or Facebook error is swallowed, so the stored name stays as it was.
				jsonObject = Util.parseJson(response);

				SnsApplication.UserFacebookName = jsonObject.getString("name");

				SharedPreferences pref = 
					getApplicationContext().getSharedPreferences("FACEBOOK", 0); // 0 - for private mode

				SharedPreferences.Editor prefEdit = pref.edit(); 
				prefEdit.putString("usr_facebook_name",   SnsApplication.UserFacebookName);
				// commit writes the preference synchronously, on the thread that delivers the
				// response.
				prefEdit.commit();
			} 
			catch (JSONException e) { }
			catch (FacebookError e) { }

		}
	}

	// 포스팅하기 결과를 전달받을 리스너 class 정의 
	public class SampleDialogListener extends BaseDialogListener {  
		public void onComplete(Bundle values) { 
			final String postId = values.getString("post_id"); 
			// A post_id is present only when the post was published; without one, the caller gets
			// RESULT_CANCELED and flag_code -1.
			if (postId != null) {
				Intent touch = new Intent();
				touch.putExtra("flag_code", iFlag);
				setResult(Activity.RESULT_OK, touch);
				finish();
			} else {
				Intent touch = new Intent();
				touch.putExtra("flag_code", -1);
				setResult(Activity.RESULT_CANCELED, touch);
				finish();
			}
		}  
	} 
}
