/*
 * Runs the screen shown after a game ends: it submits the score passed in the intent, loads the
 * player's ranking for that game mode, and can then post the result to a Facebook wall. onCreate
 * picks a layout by screen size, then submits through the Scoreloop manager and starts the ranking
 * load behind a progress dialog. onScoreSubmit starts an overlay, and each overlay's return drives
 * onActivityResult through the request codes, leading to the leaderboards and then to a yes/no
 * popup. Choosing yes runs OpenFacebook, which copies rank and score from the loaded ranking,
 * restores or logs in a Facebook session, and calls PostFacebookWrite to build and open a post
 * dialog. pScore, pRank, pUserName, OldWorldInfinitScore and isRankingRead are shared across these
 * steps, and SnsApplication holds the Facebook name, the message templates and the stored world
 * infinite-mode score.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.scoreloop.client.android.core.controller.RankingController;
import com.scoreloop.client.android.core.controller.RequestCancelledException;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.model.Ranking;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.PostScoreOverlayActivity;
import com.scoreloop.client.android.ui.ScoreloopManager;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.scoreloop.client.android.ui.ShowResultOverlayActivity;

import calsator.free.innodis.an.R;
import calsator.pop.innodis.an.Def;

import java.text.DecimalFormat;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives score-submit callbacks only while resumed, because onResume binds it as the observer
 * and onPause unbinds it.
 */
public class PopScoreLoop extends Activity  implements  OnScoreSubmitObserver
{
	/**
	 * Request codes for startActivityForResult; onActivityResult switches on them to decide the
	 * next screen.
	 */
	private static final int SHOW_RESULT  			= 0;
    private static final int POST_SCORE   			= 1;
    private static final int OPEN_FACEBOOK  	   	= 2;
    private static final int POST_FACEBOOK  	   	= 3;

    /**
     * Dialog id handled by onCreateDialog; shown before submitting and dismissed in onScoreSubmit.
     */
    private static final int DIALOG_PROGRESS 		= 12;
    private static final int WELCOME_BACK_TOAST_DELAY = 2000;

    /**
     * Passed to the Facebook constructor in OpenFacebook.
     */
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID"; 
    private ScoreloopManager sm = null;

    /**
     * Status from the last onScoreSubmit; onActivityResult treats 3 as a score that was not
     * accepted.
     */
    private int _submitStatus;
    private Boolean isConnectNetWork;
    
    // Facebook API
    private Boolean isRegistWorldRanking = true;
    /**
     * pScore starts as the raw "score" extra and is replaced by grouped text such as "12,345" once
     * OpenFacebook reads the ranking, so it is only parsed as a number before that point.
     */
    private String pUserName   = "";
    private String pScore= "0";
    private String pRank = "0";
    /**
     * Ranking score read by OpenFacebook; while isRankingRead is true, getTypeDialog compares this
     * value instead of pScore.
     */
    int OldWorldInfinitScore=0;
    private boolean isRankingRead = false;
    
    /**
     * Game mode from the "gamenumber" extra; it is used for submission, the ranking lookup and the
     * leaderboard screen, and mode 1 is the one getTypeDialog can mark as a new infinite-mode
     * record.
     */
    private int pGameNumber = 0;
    
    private ImageView PopupBg;
    private ImageView PopupTitle;
    private ImageView PopupIcon;
    private ImageView[] PopupTextAry = new ImageView[2];
    private ImageButton PopupBtnYes;
    private ImageButton PopupBtnNo;    
    private ImageButton PopupBtnX;
    private ImageButton MainBtnBack;
    
    /**
     * Requires extras carrying "score", "gamenumber" and "user_name"; gamenumber must be decimal
     * text, or Integer.parseInt throws and onCreate stops.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags
        	(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        // The default layout is set first; only listed width and height pairs replace it.
        setContentView(R.layout.scoreloop);
        // Example: 720x1184 loads the 720x1280 layout and 752x1232 loads the 800x1280 layout,
        // while a known width with an unlisted height keeps the default layout.
        if(Def.DISPLAY_MODE_WIDTH==480 && Def.DISPLAY_MODE_HEIGHT==800)
        {
        	 setContentView(R.layout.scoreloop);
        } else {
	        switch (Def.DISPLAY_MODE_WIDTH) {
		        case 240:	
		        	if(Def.DISPLAY_MODE_HEIGHT==400)
		        		 setContentView(R.layout.scoreloop240x400);
			        break;
		        case 320:	
		        	if(Def.DISPLAY_MODE_HEIGHT==480)
		        		 setContentView(R.layout.scoreloop320x480);
			        break;
		        case 480:	
		        	if(Def.DISPLAY_MODE_HEIGHT==854)
		        		 setContentView(R.layout.scoreloop480x854);
			        break;
		        case 540:	
		        	if(Def.DISPLAY_MODE_HEIGHT==960)
		        		 setContentView(R.layout.scoreloop540x960);
			        break;
		        case 600:	
		        	if(Def.DISPLAY_MODE_HEIGHT==1024)
		        		 setContentView(R.layout.scoreloop600x1024);
		        	break;
		        case 720:	
		        	if(Def.DISPLAY_MODE_HEIGHT==1280) 
		        		setContentView(R.layout.scoreloop720x1280);
		        	else if(Def.DISPLAY_MODE_HEIGHT==1184) 
		        		setContentView(R.layout.scoreloop720x1280);
		        	break;
		        case 768:
		        case 752:	
		        case 800:	
		        	if(Def.DISPLAY_MODE_HEIGHT==1280 || Def.DISPLAY_MODE_HEIGHT==1232) 
		        		 setContentView(R.layout.scoreloop800x1280);
		        	break;
		        case 1080:	
		        	if(Def.DISPLAY_MODE_HEIGHT==1920 || Def.DISPLAY_MODE_HEIGHT==1776) 
		        		 setContentView(R.layout.scoreloop1080x1920);
			        break;
		        case 1440:	
		        	if(Def.DISPLAY_MODE_HEIGHT==2392 || Def.DISPLAY_MODE_HEIGHT==2560) 
		        		 setContentView(R.layout.scoreloop1440x2392);
			        break;
			        
		        default:
		        	setContentView(R.layout.scoreloop);
		} 
        
        }
          
        
        // Reset here and set to true once the user agrees to post.
        isSendedFacebook  = false;
        
        // Receive Score Info
        Bundle extras     = getIntent().getExtras();
        pScore            = extras.getString("score");        
        String sGameNumber     = extras.getString("gamenumber");        
        pUserName         = extras.getString("user_name");   
        pGameNumber		  = Integer.parseInt(sGameNumber);       
        
        // These views must all exist in whichever layout was chosen, since showPopup touches each
        // of them without null checks.
        PopupBg = (ImageView) findViewById(R.id.img_popup_bg); 
        PopupTitle = (ImageView) findViewById(R.id.img_popup_title); 
        PopupIcon = (ImageView) findViewById(R.id.img_popup_icon); 
        PopupTextAry[0] = (ImageView) findViewById(R.id.img_popup_text_1); 
        PopupTextAry[1] = (ImageView) findViewById(R.id.img_popup_text_2); 
        PopupBtnYes = (ImageButton) findViewById(R.id.img_popup_btn_yes); 
        // Yes hides the popup first, then starts the Facebook flow.
        PopupBtnYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) { showPopup(0); OpenFacebook(); }
		});
        PopupBtnNo = (ImageButton) findViewById(R.id.img_popup_btn_no); 
        PopupBtnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {				
				finish();
			}
		});
        PopupBtnX = (ImageButton) findViewById(R.id.img_popup_btn_x); 
        PopupBtnX.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) { finish(); }
		});
        
        // Hides every popup view until onActivityResult picks a popup type.
        showPopup(0);
        
        MainBtnBack = (ImageButton) findViewById(R.id.img_main_btn_back); 
        MainBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) { finish(); }
		});
          
        // No connection on either network ends the screen before any submission, so onScoreSubmit
        // and the ranking callbacks never run in that case.
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi   = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // 네트워크가 둘다 연결이 되어있지 않을 경우 폼 종료

        if((mobile == null || mobile.isConnected() == false) && wifi.isConnected() == false) {
        	finish();
        } else {	     
        	// An empty score becomes "0" so parseDouble gets a number; non-numeric text still
        	// throws.
        	if("".equals(pScore)) pScore = "0";
        	Double scoreResult = Double.parseDouble(pScore);

            // The progress dialog stays up until onScoreSubmit dismisses it, or until the user
            // cancels it.
            showDialog(DIALOG_PROGRESS);
        	// Starts submission of the score for this mode; the result arrives in onScoreSubmit.
        	ScoreloopManagerSingleton.get().onGamePlayEnded(scoreResult, pGameNumber);
        	
        	// The ranking loads separately from the submission; OpenFacebook later reads it
        	// through getRanking, and failures other than cancellation finish the activity via
        	// requestControllerDidFail.
        	_rankingController = new RankingController(new StandardRequestControllerObserver());
        	_rankingController.loadRankingForUserInGameMode(Session.getCurrentSession().getUser(), pGameNumber);
        }     
    }
    
    /**
     * Type 1 or 2 shows the popup frame and buttons with text image 1 or 2 respectively; any other
     * type, such as 0, hides everything.
     */
    void showPopup(int type)
    {  	
    	int visible = (type==1||type==2)?View.VISIBLE:View.INVISIBLE;

    	PopupBg.setVisibility(visible);
    	PopupTitle.setVisibility(visible);
    	PopupIcon.setVisibility(visible);
    	PopupBtnYes.setVisibility(visible);
    	PopupBtnNo.setVisibility(visible);
    	PopupBtnX.setVisibility(visible);

    	visible = (type==1)?View.VISIBLE:View.INVISIBLE;
    	PopupTextAry[0].setVisibility(visible);
    	visible = (type==2)?View.VISIBLE:View.INVISIBLE;
    	PopupTextAry[1].setVisibility(visible);
    }
    
    /**
     * Returns 2 only for game mode 1 when pScore beats the stored world infinite-mode score, 1 for
     * any other registered result, and 0 when registration was refused or anything throws. Once
     * OpenFacebook has read the ranking, the score it read is compared instead of the grouped
     * pScore.
     */
    private int getTypeDialog()
    {
    	try {    	        
	        if(isRegistWorldRanking==true)
	        {
	        	if("".equals(pScore)) pScore = "0";
	        	int typeDialog = 1;
	        	if(pGameNumber==1 &&
	        	   (isRankingRead ? OldWorldInfinitScore : Double.parseDouble(pScore)) > Double.parseDouble(SnsApplication.UserOldWorldInfinitScore))
	        	{
	        		// 무한모드 신규등록
	        		typeDialog = 2;
	        	}
	        	
	        	// Store the last world infinite-mode score. Once OpenFacebook has read the ranking,
	        	// every call overwrites the stored score with OldWorldInfinitScore, so a later call
	        	// compares against this new value.
	        	if (isRankingRead) {
	        		SharedPreferences         pref = getApplicationContext().getSharedPreferences("FACEBOOK", 0);
	        		SharedPreferences.Editor prefEdit = pref.edit();
	        		SnsApplication.UserOldWorldInfinitScore = String.valueOf(OldWorldInfinitScore);
	        		prefEdit.putString("usr_old_world_infinit_score", SnsApplication.UserOldWorldInfinitScore);
	        		prefEdit.commit();
	        	}
	        	
	        	return typeDialog;
	     	} else {
	     		// 등록실패
	     		return 0;
	     	}
    	} catch (Exception e) {
    		// Any exception, such as a stored world score that cannot be parsed, is reported as 0,
    		// and the OPEN_FACEBOOK case then finishes the activity.
    		return 0;
    	}
    	
    }
    
    /**
     * Back finishes this activity at once and consumes the key; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result;

    	if (keyCode == KeyEvent.KEYCODE_BACK) {    		
    		finish();
    		result = true;
    	}
    	else {
    		result = super.onKeyDown(keyCode, event);
    	}

    	return result;
    }
    
    @Override
    public void onBackPressed() {
    	finish();
    }
    
    /**
     * Clears the game-play session status, records the status for onActivityResult, and opens the
     * result overlay under the POST_SCORE code, so its return is handled by the POST_SCORE case.
     */
    @Override
    public void onScoreSubmit(final int status, final Exception error)
    {
    	SnsApplication.setGamePlaySessionStatus(SnsApplication.GamePlaySessionStatus.NONE);
    	dismissDialog(DIALOG_PROGRESS);
    	_submitStatus = status;
    	this.startActivityForResult(new Intent(this, ShowResultOverlayActivity.class), POST_SCORE);
    }
    
    /**
     * Progress dialog for network actions. Returned dialog is cancelable by the user.
     */
    private Dialog createProgressDialog() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(true);
        dialog.setMessage(getString(R.string.txt_progress));
        return dialog;
    }

    
    
    /**
     * Chains the overlays: the result or post overlay leads to the leaderboard screen (requested
     * as OPEN_FACEBOOK), and returning from the leaderboard picks the popup. With status 3,
     * SHOW_RESULT finishes, while POST_SCORE and OPEN_FACEBOOK only clear isRegistWorldRanking and
     * leave the screen open.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
    	// submit status 3 means the score was not accepted
    	switch (requestCode) {
    		case SHOW_RESULT:
    			if (_submitStatus != 3) {
    				startActivityForResult(new Intent(this, PostScoreOverlayActivity.class), POST_SCORE);
    			} else {
    				finish();
    			}
    			break;
    		case POST_SCORE:
    			if(_submitStatus != 3){
    				final Intent intent = new Intent(this, LeaderboardsScreenActivity.class);
    				intent.putExtra("mode", pGameNumber);
    				// Opens the leaderboard for the current mode at index 0.
    				intent.putExtra("leaderboard", 0);
    				this.startActivityForResult(intent, OPEN_FACEBOOK);   				
    			} else {
    				isRegistWorldRanking = false;
    			}
    			break;
    		case OPEN_FACEBOOK:
    			if(_submitStatus != 3){
    				// 1 shows the total-score popup, 2 the new infinite-mode record popup, and 0
    				// ends the screen.
    				int typeDialog = getTypeDialog();
    				
    				if(typeDialog==1||typeDialog==2) 
    				{
    					showPopup(typeDialog);
    				} else {
    					finish();
    				}
    			} else {
    				isRegistWorldRanking = false;
    			}
    			break;
    		case POST_FACEBOOK:
    			finish();
    			break;
    		default:
    			finish();
    	}    	
    }
    
    
    // Facebook API
    private Facebook mFacebook;
    private AsyncFacebookRunner mAsyncRunner;
    public LoginButton mLoginButton;
    private Boolean isSendedFacebook;
    
    /**
     * Must run after the ranking load has completed; otherwise the try block fails quietly,
     * leaving pRank at "0", pScore unformatted and isRankingRead false.
     */
    private void OpenFacebook()
    {	

    	isSendedFacebook = true;
    	Ranking _ranking   = _rankingController.getRanking();
    	try {
	    	int    usr_rank  = _ranking.getRank();
	    	_ranking.getTotal().intValue();
	    	Score  score     = _ranking.getScore();	    	
	    	int usr_score = score.getResult().intValue();
	    
	    	User usr = getSessionUser();
	    	String usr_name = usr.getLogin();
	    	
	    	// Example: rank 1234 and score 56789 become pRank "1,234" and pScore "56,789" through
	    	// ConvertDecimalFormat.
	    	pUserName = usr_name;
	    	pRank = ConvertDecimalFormat(usr_rank);
	    	pScore = ConvertDecimalFormat(usr_score);
	    	OldWorldInfinitScore = usr_score;
	    	// From here on, getTypeDialog compares OldWorldInfinitScore and writes it to the
	    	// preferences.
	    	isRankingRead = true;
	    	
    	} catch (Exception ex) {
    	}

    	Context context = getApplicationContext();
    	mLoginButton    = new LoginButton(context);  
    	mFacebook       = new Facebook(APP_ID);

    	mAsyncRunner    = new AsyncFacebookRunner(mFacebook);
    	// A stored session lets a returning user post without logging in again; otherwise the
    	// login window opens and SampleAuthListener continues the flow.
    	SessionStore.restore(mFacebook, context);
    	SessionEvents.addAuthListener(new SampleAuthListener());
    	mLoginButton.init(this, mFacebook);
    	if (mFacebook.isSessionValid()) {
    		// The "me" request fills the Facebook name asynchronously, and PostFacebookWrite waits
    		// for it.
    		mAsyncRunner.request("me", new SampleRequestListener());
    		PostFacebookWrite();
    	} else {
    		 mLoginButton.loginwindow();
    	}
    }
    
    /**
     * Continues after the login window: success repeats the valid-session branch of OpenFacebook,
     * and failure ends the screen.
     */
    public class SampleAuthListener implements SessionEvents.AuthListener {

		public void onAuthSucceed() {

			if (mFacebook.isSessionValid()) {
				mAsyncRunner.request("me", new SampleRequestListener());
				PostFacebookWrite();
			}
		}

		public void onAuthFail(String error) { finish(); }
	}
    
    /**
     * Stores the account's "name" field both in SnsApplication and in the "FACEBOOK" preferences;
     * a parse error leaves the previous name in place.
     */
    public class SampleRequestListener extends BaseRequestListener {

		public void onComplete(final String response, final Object state) {

			JSONObject jsonObject;
			try {
				
				jsonObject = Util.parseJson(response);
				SnsApplication.UserFacebookName  = jsonObject.getString("name");
				
        		SharedPreferences         pref = getApplicationContext().getSharedPreferences("FACEBOOK", 0);
        		SharedPreferences.Editor prefEdit = pref.edit();
        		prefEdit.putString("usr_facebook_name", SnsApplication.UserFacebookName);
        		prefEdit.commit();
        		
			} catch (FacebookError e) {
			} catch (JSONException e) {				
			}
		}
	}
    
    /**
     * Ends the screen after the post dialog completes, whether or not a post id came back.
     */
    public class SampleDialogListener extends BaseDialogListener {

		public void onComplete(Bundle values) {			
			final String postId = values.getString("post_id");
			if (postId != null) {
				Log.d("Facebook-Example", "Dialog Success! post_id=" + postId);
			} else {
				Log.d("Facebook-Example", "No wall post made");
			}
			finish();
		}
	}
    
    /**
     * Builds the post from the name, score, rank and a random banner, then opens the publish
     * dialog.
     */
    public void PostFacebookWrite() 
    {    	
    	String sMessage = "";    	    	
    	// User Name: wait up to 5 seconds for the Facebook name
    	long stime = System.currentTimeMillis();
    	double tot = 0.;
    	while(true)
    	{
    		long etime = System.currentTimeMillis() - stime;
    		tot = etime / 1000.;
    		if( (SnsApplication.UserFacebookName!="" ) || tot>5.) break;
    	}
    	// Falls back to pUserName, which is the login read in OpenFacebook or the "user_name"
    	// extra.
    	String sUserName = (SnsApplication.UserFacebookName!="" )?SnsApplication.UserFacebookName:pUserName;
    
    	// Image
    	String tempImage = "";
		Random generator = new Random();
	    // nextInt(30)+1 yields 1 to 30, and that number selects the banner image file.
	    int iRnd = generator.nextInt(30)+1;
	    if(iRnd>0 && iRnd<=30) tempImage = "http://www.studio.example/Facebook/banner"+iRnd+".png";
	    tempImage = "http://www.studio.example/Facebook/banner"+iRnd+".png";
	  		       	  
	    // Message 		 
	    Bundle parameters = new Bundle();

	    String sMessage_main = "";
		// "KO" selects messages that begin with the name; other languages place template piece 31
		// or 34 before the name.
		String sLocale = Def.getLanguageCode(this).toUpperCase();
		String sLinkUrl = "";  
		
		if(sLocale.compareTo("KO")==0)
		{
			
	    	// This second call of getTypeDialog compares the score read from the ranking; any
	    	// result other than 1 selects the infinite-mode message.
	    	if(getTypeDialog()==1)
	    	{
	    		// Template order: entry 37 is used as a format with name, score and rank when it
	    		// is non-empty and contains "%s"; otherwise pieces 31 to 33 are joined around the
	    		// values when all three are non-empty; otherwise a built-in sentence is used.
	    		if(!SnsApplication.FacebookMsg[37].equals("") && SnsApplication.FacebookMsg[37].indexOf("%s")>=0)
		    		sMessage_main = String.format(SnsApplication.FacebookMsg[37], sUserName, pScore, pRank);
		    	else if(!SnsApplication.FacebookMsg[31].equals("") && 
		    			!SnsApplication.FacebookMsg[32].equals("") && 
		    			!SnsApplication.FacebookMsg[33].equals(""))
		    		sMessage_main = sUserName + SnsApplication.FacebookMsg[31] + pScore + SnsApplication.FacebookMsg[32] + pRank + SnsApplication.FacebookMsg[33];
		    	else
		    		sMessage_main = sUserName + "님은 Defen-G Astro(디펜지 아스트로) 총 점수 " + pScore +
		    		"점으로 전세계 " + pRank + "위를 기록중입니다. 친구의 실력이 대단하죠? 당신도 이 기록에 한번 도전해 보세요!";
	    	} else {
	    		// Same order for the other result, using entry 38, then pieces 34 to 36.
	    		if(!SnsApplication.FacebookMsg[38].equals("") && SnsApplication.FacebookMsg[38].indexOf("%s")>=0)
		    		sMessage_main = String.format(SnsApplication.FacebookMsg[38], sUserName, pScore, pRank);
		    	else if(!SnsApplication.FacebookMsg[34].equals("") && 
		    			!SnsApplication.FacebookMsg[35].equals("") && 
		    			!SnsApplication.FacebookMsg[36].equals(""))
		    		sMessage_main = sUserName + SnsApplication.FacebookMsg[34] + pScore + SnsApplication.FacebookMsg[35] + pRank + SnsApplication.FacebookMsg[36];
		    	else
		    		sMessage_main = sUserName + "님은 Defen-G Astro(디펜지 아스트로) 무한모드 최고 " + " 점수 " + pScore +
		    			"점으로 세계 " + pRank + "위를 기록중입니다. 친구의 실력이 대단하죠? 당신도 이 기록에 한번 도전해 보세요!";
	    	
	    	
	    	}	    	
			
		} else {
			
	    	// Like the branch above, this call also overwrites the stored world score once the
	    	// ranking has been read.
	    	if(getTypeDialog()==1)
	    	{
	    		if(!SnsApplication.FacebookMsg[37].equals("") && SnsApplication.FacebookMsg[37].indexOf("%s")>=0)
		    		sMessage_main = String.format(SnsApplication.FacebookMsg[37], sUserName, pScore, pRank);
		    	else if(!SnsApplication.FacebookMsg[31].equals("") && 
		    			!SnsApplication.FacebookMsg[32].equals("") && 
		    			!SnsApplication.FacebookMsg[33].equals(""))	    			
		    		sMessage_main = SnsApplication.FacebookMsg[31] + sUserName+ SnsApplication.FacebookMsg[32] + pScore + SnsApplication.FacebookMsg[33] + pRank;
		    	else
		    		sMessage_main = "Uncover the world ranking of Defen-G Astro. (" +  
		    	sUserName + ") scored total " + pScore + " of Defen-G Astro and is taking the world's No. " + pRank + ".";
	    	} else {
	    		if(!SnsApplication.FacebookMsg[38].equals("") && SnsApplication.FacebookMsg[38].indexOf("%s")>=0)
		    		sMessage_main = String.format(SnsApplication.FacebookMsg[38], sUserName, pScore, pRank);
		    	else if(!SnsApplication.FacebookMsg[34].equals("") && 
		    			!SnsApplication.FacebookMsg[35].equals("") && 
		    			!SnsApplication.FacebookMsg[36].equals(""))	    			
		    		sMessage_main = SnsApplication.FacebookMsg[34] + sUserName+ SnsApplication.FacebookMsg[35] + pScore + SnsApplication.FacebookMsg[36] + pRank;
		    	else
		    		sMessage_main = "Wow!! Achieved new record from the infinite mode~ Uncover the new record of the Defen-G Astro's infinite mode. "  
		    	+  sUserName + " recorded the highest score, " + pScore + " from the infinite mode of Defen-G Astro and is taking the world's No. " + pRank + ".";
	    	
	    	
	    	}
	    	
		}
		
		sLinkUrl = "http://www.studio.example/facebook/forward.asp?code=" + Def.getNoticeCode(this);

	    // sMessage is still the empty string here, so the visible text travels in the attachment's
	    // name.
	    parameters.putString("message", sMessage);
	    // JSONObject.quote escapes the message so quotes inside it keep the attachment valid JSON;
	    // the link and the banner share the same forward address.
	    parameters.putString("attachment", "{\"name\":"+JSONObject.quote(sMessage_main+" ")+",\"href\":\"" + sLinkUrl + "\",\"media\":[{\"type\":\"image\",\"src\":\""+ tempImage 
	    		+"\",\"href\":\"" + sLinkUrl + "\"}]" + "}");
	    
	    // Completion reaches SampleDialogListener, which finishes the activity.
	    mFacebook.dialog(this, "stream.publish", parameters, new SampleDialogListener());	
	    
    }

    
    /**
     * Negative numbers give "0"; otherwise "###,###" groups thousands using the default locale's
     * separator, e.g. 1234567 gives "1,234,567" and 0 gives "0".
     */
    private String ConvertDecimalFormat(int pNumber)
    {    
    	
    	String dscore;
    	if(pNumber>=0)
    	{
    		DecimalFormat decimalFormat = new DecimalFormat("###,###");
    		dscore = decimalFormat.format(pNumber);
    	} else { dscore = "0"; }
    	
    	return dscore;
    }
    
    
    // Scoreloop API
    private RankingController _rankingController;
    private Button btnCancel;
    /**
     * Handles dialog creation for progress
     */
    @Override
    protected Dialog onCreateDialog(final int id) {
        Dialog dialog;

        switch (id) {
            case DIALOG_PROGRESS:
                dialog = createProgressDialog();
                break;
            default:
                dialog = null;
        }

        return dialog;
    }
    
    /**
     * Pause the Activity and unbind the observer
     */
    @Override
    protected void onPause() {
        super.onPause();
        ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(null);
    }

    /**
     * Resume the activity and re-bind the observer
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
    }  
        
    public Session getSession()
    {
    	return Session.getCurrentSession();
    }

    public User getSessionUser()
    {
    	return getSession().getUser();
    }

    /**
     * Cancelled requests are ignored; any other failure runs the hook and then closes the screen.
     */
    public final void requestControllerDidFail(final RequestController aRequestController, final Exception anException) {
		    	
    	if (!(anException instanceof RequestCancelledException)) {
			requestControllerDidFailSafe(aRequestController, anException);
			finish();
		}
	}

	/**
	 * Empty hook; a subclass can override it to react before finish runs.
	 */
	protected void requestControllerDidFailSafe(final RequestController aRequestController, final Exception anException)
	{   	
	}

	/**
	 * Successful responses only reach the hook; the ranking itself is read later through the
	 * controller.
	 */
	public void requestControllerDidReceiveResponse(final RequestController aRequestController) {
		requestControllerDidReceiveResponseSafe(aRequestController);
	}

	public void requestControllerDidReceiveResponseSafe(final RequestController aRequestController)
	{     
	}
	
	/**
	 * Routes the ranking controller's callbacks to the activity's own handler methods.
	 */
	private class StandardRequestControllerObserver implements RequestControllerObserver
	{
		public void requestControllerDidFail(final RequestController aRequestController, final Exception anException) {
			PopScoreLoop.this.requestControllerDidFail(aRequestController, anException);
		}

		public void requestControllerDidReceiveResponse(final RequestController aRequestController) {
			PopScoreLoop.this.requestControllerDidReceiveResponse(aRequestController);
		}
	}
}
