package calsator.pop.innodis.an.sns;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.WindowManager;

import com.scoreloop.client.android.ui.OnCanStartGamePlayObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import calsator.pop.innodis.an.Def;
import calsator.pop.innodis.an.GameStart;

/**
 * Application class.
 * 
 * It's used to initialize Scoreloop, to read the display size and the stored user information, and
 * to prevent starting a game play while a normal game play is in progress.
 */
public class SnsApplication extends Application implements OnCanStartGamePlayObserver {
    /**
     * Incoming intent extra for game play mode.
     */
    static final String       EXTRA_MODE = "extraMode";

    // enum for game play session status
    enum GamePlaySessionStatus {
        CHALLENGE,
        NONE,
        NORMAL;
    }

    // private static fields used to convey information between challenge activities and this
    // observer.
    private static GamePlaySessionStatus _gamePlaySessionStatus;
    private static Integer               _gamePlaySessionMode;

    static Integer getGamePlaySessionMode() {
    	return _gamePlaySessionMode;
    }
    
    static GamePlaySessionStatus getGamePlaySessionStatus() {
    	return _gamePlaySessionStatus;
    }

    static void setGamePlaySessionMode(Integer mode) {
    	_gamePlaySessionMode = mode;
    }

    static void setGamePlaySessionStatus(GamePlaySessionStatus status) {
    	_gamePlaySessionStatus = status;
    }

    @Override
    public boolean onCanStartGamePlay() {
        // Delegates to policy2, so a new game play is refused only while a normal game play is
        // running.
        return policy2();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // initialize Scoreloop
        ScoreloopManagerSingleton.init(this);

        // next we set up our observer (this) which checks if we allow starting another game play or
        // not - we observe the event OnCanStartGamePlay
        ScoreloopManagerSingleton.get().setOnCanStartGamePlayObserver(this);
        
        /* Device Display Information */
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        
        Def.DISPLAY_MODE_WIDTH = display.getWidth();  // deprecated
        Def.DISPLAY_MODE_HEIGHT = display.getHeight();  // deprecated
        Def.getAndroidVersion();
        int tempInt = display.getHeight();  // deprecated
        
        // keep the width as the shorter side
        if (Def.DISPLAY_MODE_WIDTH > tempInt){
        	// tempInt keeps the raw height because this line overwrites it, so an 800x480 display
        	// becomes width 480, height 800.
        	Def.DISPLAY_MODE_HEIGHT = Def.DISPLAY_MODE_WIDTH;
        	Def.DISPLAY_MODE_WIDTH = tempInt;
        }

        // pre condition
        _gamePlaySessionStatus = GamePlaySessionStatus.NONE;

        // Null means no game play mode has been set.
        _gamePlaySessionMode = null;
        
        /* Load User Information from Shared Preferences */
        SharedPreferences sniSharedPreferences = getApplicationContext().getSharedPreferences("FACEBOOK", 0);
        UserFacebookName = sniSharedPreferences.getString("usr_facebook_name", "");
        UserLocalTotalScore = sniSharedPreferences.getString("usr_local_total_score", "");
        UserLocalInfinitScore = sniSharedPreferences.getString("usr_local_infinit_score", "");
        // Unlike the other scores, this one falls back to "0" when nothing is stored.
        UserOldWorldInfinitScore = sniSharedPreferences.getString("usr_old_world_infinit_score", "0");
        FacebookMsg[0] = "";
        // Slots 1 to 38 are read from keys facebook_msg1 to facebook_msg38, and slot 0 stays
        // empty. The upper bound must stay below the array length of 39.
        for(int i=1;i<=38;i++){
        	FacebookMsg[i] = sniSharedPreferences.getString("facebook_msg"+i, "");
        }
        
    }

    /**
     * Alternative policy: ends a running normal session and always allows the new game play.
     */
    private boolean policy1() {
        // a running normal game play is reset, so another game play can always be started
        if (_gamePlaySessionStatus == GamePlaySessionStatus.NORMAL) {
            _gamePlaySessionStatus = GamePlaySessionStatus.NONE;
            _gamePlaySessionMode = null;
        }
        return true;
    }

    private boolean policy2() {
        // Returns true for NONE and CHALLENGE, and also while the status is still null before
        // onCreate has run.
        return !(_gamePlaySessionStatus==GamePlaySessionStatus.NORMAL);
    }
    
	public static String UserFacebookName = "";
	public static String UserLocalTotalScore = "";
	public static String UserLocalInfinitScore = "";
	public static String UserOldWorldInfinitScore = "0";
	public static String[] FacebookMsg = new String[39];
	public static GameStart _gs;
	
}
