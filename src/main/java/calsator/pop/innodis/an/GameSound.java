/*
 * Keeps one shared sound object that loads, plays, pauses and releases one looping background
 * track and five one-shot effect players from raw resources, drives the device vibrator, and saves
 * and loads the sound and vibration options. Callers get it through getInstance, which stores the
 * Context, and must run Class_Variable_All_Init before anything that uses mAudioMgr or the
 * vibrator. Each effect slot is an EFF_SOUND_INFO whose State 2 means closed and loadable and
 * State 0 means loaded. Every player's volume comes from m_nVolume through Change_Sound_Volume: 0
 * mutes, anything higher plays at full volume.
 */
package calsator.pop.innodis.an;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import calsator.pop.innodis.an.struct.EFF_SOUND_INFO;
import calsator.pop.innodis.an.struct.VIBRATOR_INFO;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameSound {
	/**
	 * Created lazily by getInstance and shared by every caller.
	 */
	private static GameSound instance;
	private Context mContext = null;		
					
	/**
	 * A Vibrator pattern alternates wait and on times in milliseconds, starting with a wait: 200
	 * off, 100 on, repeated, so 8 pulses of 100 ms with 9 gaps of 200 ms, 2600 ms in all.
	 */
	static long[] mVibPtn = {200,100, 200,100,200,100,200,100,200,100,200,100,200,100,200,100,200};	
	
	AudioManager mAudioMgr = null;
	int				m_nVolume = 1;						// 0 - 무음 1 - 소리 
	int				m_nIsVibration = 0;					// 0 - 진동 안함 1 - 진동 
	int				m_nIsBossStage = 0;

	/**************************************** 음악 자료 *****************************************/
	
	// 1 - title 2 - play 3 - play_up 4 - mainmenu 5 - ui 6 - starsign 7 - boss 8 - play2 9 - play3
	int				mBgmNo = 0;                 // 현재 배경 음악 번호                 
	MediaPlayer			m_pBgmSound = null;     // 배경 음악 ------> 배경 음악이 없으면 생성을 안한다. 그리고 메모리 할당을 해제하고 새로운 배경 음악을 읽어 들인다.	                                        
	              
	// 효과음 종류별로 따로 설정한다.
	
	EFF_SOUND_INFO	m_EffMonBetenSound	    = new EFF_SOUND_INFO();
	EFF_SOUND_INFO	m_EffArmyWeaponSound    = new EFF_SOUND_INFO();
	EFF_SOUND_INFO	m_EffArmyCreateSound	= new EFF_SOUND_INFO();
	EFF_SOUND_INFO	m_EffButtonSound		= new EFF_SOUND_INFO();
	EFF_SOUND_INFO	m_EffStarGet			= new EFF_SOUND_INFO();
	/**************************************** 음악 자료 *****************************************/
	
	/**************************************** 진동 자료 *****************************************/
		
	VIBRATOR_INFO	m_VibratorInfo		    = new VIBRATOR_INFO();
	/**************************************** 진동 자료 *****************************************/

	
	GameData			m_pDGData = GameData.getInstance(mContext);
			
			
	// 모든 변수 초기화
	void Class_Variable_All_Init()
	{
		// Needs mContext, so this runs only after getInstance has stored a context.
		mAudioMgr = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE); 
		
		m_pBgmSound = null;  
		mBgmNo = 0;
					
		// State 2 - 닫힘
		m_EffMonBetenSound.EffSound = null;
		// State 2 is the only state Loading_Eff_Sound accepts, so this makes all five effects
		// loadable.
		m_EffMonBetenSound.State = 2;
		m_EffMonBetenSound.DelayTime = 0;
		
		m_EffArmyWeaponSound.EffSound = null;
		m_EffArmyWeaponSound.State = 2;
		m_EffArmyWeaponSound.DelayTime = 0;
		
		m_EffArmyCreateSound.EffSound = null;
		m_EffArmyCreateSound.State = 2;
		m_EffArmyCreateSound.DelayTime = 0;
		
		m_EffButtonSound.EffSound = null;
		m_EffButtonSound.State = 2;
		m_EffButtonSound.DelayTime = 0;
		
		m_EffStarGet.EffSound = null;
		m_EffStarGet.State = 2;
		m_EffStarGet.DelayTime = 0;
		
		// Vibration defaults to on here, and Load_Option_Info overwrites it with the saved value.
		m_nIsVibration = 1;
		m_nIsBossStage = 0;
				       		
 		m_VibratorInfo.mVibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);  		
 		
 		m_VibratorInfo.DelayTime = 0;                  				    // 흔들림이 없다.
	}
	
	// 멤버 변수
	void Set_Class_Point(GameData DataClass)
	{			
		m_pDGData = DataClass;
	}
	
	// 디버깅 관련 함수	
	void OutputDebugString(String Message)
	{
		
	}
	
	/**
	 * Only type 15 is handled; any other type does nothing. The closed slot gets State 2, so it
	 * can be loaded again.
	 */
	void Close_Choice_EffSound(int Type)
	{
		switch(Type)
		{				
			case 15:	// 별 소리를 따로 구현
			{			
				if(m_EffStarGet.EffSound != null)
				{	
					if(m_EffStarGet.EffSound != null)
					{
						m_EffStarGet.State = 2;
						m_EffStarGet.DelayTime = 250;
						m_EffStarGet.EffSound.release();
						m_EffStarGet.EffSound = null;
					}
				}
			}
			break;
		}
	}	
				
	// 모든 사운드 메모리 해제
	void Release_All_Sound()
	{
		// Each released effect goes back to State 2 (closed), so Loading_Eff_Sound can load it
		// again.
		if(m_pBgmSound != null)
		{
			// Release comes before setting the field to null, so the later null checks skip this
			// player.
			m_pBgmSound.release();
			m_pBgmSound = null;
			mBgmNo = 0;
		}
		if(m_EffMonBetenSound.EffSound != null)
		{
			m_EffMonBetenSound.EffSound.release();
			m_EffMonBetenSound.State = 2;
			m_EffMonBetenSound.EffSound = null;
		}
		if(m_EffArmyWeaponSound.EffSound != null)
		{
			m_EffArmyWeaponSound.EffSound.release();
			m_EffArmyWeaponSound.State = 2;
			m_EffArmyWeaponSound.EffSound = null;				
		}
		if(m_EffArmyCreateSound.EffSound != null)
		{
			m_EffArmyCreateSound.EffSound.release();
			m_EffArmyCreateSound.State = 2;
			m_EffArmyCreateSound.EffSound = null;				
		}
		if(m_EffButtonSound.EffSound != null)
		{
			m_EffButtonSound.EffSound.release();
			m_EffButtonSound.State = 2;
			m_EffButtonSound.EffSound = null;				
		}
		if(m_EffStarGet.EffSound != null)
		{
			m_EffStarGet.EffSound.release();
			m_EffStarGet.State = 2;
			m_EffStarGet.EffSound = null;				
		}
	}		
	
	// 사운드 멈춤 
	boolean Playing_Sound_All_Pause()
	{
		// Only the background track is paused; effects keep playing. The result is always false.
		if(m_pBgmSound != null)
		{
			m_pBgmSound.pause();
		}				
		return false;
	}
	
	// 사운드 멈춤
	boolean Playing_Sound_Pause(MediaPlayer Sound)
	{
		if(Sound != null)
			Sound.pause();
		return false;
	}
	
	// 사운드 음량 변경
	boolean Change_Sound_Volume(MediaPlayer Sound)
	{
		// Both channels get the same level: for example, m_nVolume 0 gives 0.0 and mutes the
		// player, and m_nVolume 1 gives 1.0.
		float	fVolume;
		
		fVolume = 0.0f;
		
		if(Sound != null)
		{
			if(m_nVolume > 0)
				fVolume = 1.0f;
			Sound.setVolume(fVolume, fVolume);
		}		
		
		return false;
	}
	
	// 모든 사운드 음량 변경
	boolean Change_All_Sound_Volume()
	{										
		// Call this after changing m_nVolume; null players are skipped by the helper, so slots
		// that were never loaded are harmless.
		Change_Sound_Volume(m_pBgmSound);
		Change_Sound_Volume(m_EffMonBetenSound.EffSound);
		Change_Sound_Volume(m_EffArmyWeaponSound.EffSound);
		Change_Sound_Volume(m_EffArmyCreateSound.EffSound);
		Change_Sound_Volume(m_EffButtonSound.EffSound);		
		Change_Sound_Volume(m_EffStarGet.EffSound);
		
		return false;
	}
	
	// 사운드의 재시작	
	boolean RePlaying_Sound_Paused(MediaPlayer pCurrentPlayer)
	{
		if(pCurrentPlayer != null)
			pCurrentPlayer.start();
		return false;
	}
	
	// 사운드의 재시작	
	boolean RePlaying_Sound_All_Paused()
	{				
		if(m_pBgmSound != null)
			m_pBgmSound.start();
		return false;
	}
	
	// 옵션 설정정보 저장 할때
	boolean Save_Option_Info()
	{
		DataOutputStream out = null;
		try {
				// The values go to a temporary file that is renamed over sd_op_if.dat only after a
				// complete write, so a failed write leaves the previous file. Mode 0 is
				// MODE_PRIVATE. Returns true on any failure.
				FileOutputStream fos = mContext.openFileOutput("sd_op_if.dat.tmp",0);
				out = new DataOutputStream(fos);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return true;
			}

			try {
				// Two ints, 8 bytes, volume first and then vibration; Load_Option_Info reads them
				// in the same order.
				out.writeInt(m_nVolume);
				out.writeInt(m_nIsVibration); 
				out.close();
				mContext.getFileStreamPath("sd_op_if.dat.tmp").renameTo(mContext.getFileStreamPath("sd_op_if.dat"));
			} catch (IOException e) {
				e.printStackTrace();
				try { out.close(); } catch (IOException e2) { }
				return true;
			}
		return false;
	}
	
	// 옵션 설정정보 읽 때
	boolean Load_Option_Info()
	{			
		// The defaults are set first, so a missing file leaves both options on and the method
		// returns true.
		m_nVolume = 1;                     // 소리는 기본으로 on        
		m_nIsVibration = 1;                // 진동도 기본으로 on
		
		DataInputStream in = null;
		try {
			FileInputStream fis = mContext.openFileInput("sd_op_if.dat");	
			in = new DataInputStream(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			
			return true;
		}
		
		try {					
			// If the second read fails, m_nVolume keeps the value from the file while
			// m_nIsVibration stays at its default.
			m_nVolume = in.readInt();
			m_nIsVibration = in.readInt();		
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			try { in.close(); } catch (IOException e2) { }
			return true;
		}				
		
		// 무음 또는 진동 모드이면 소리를 끈다.
		if((mAudioMgr.getRingerMode()==AudioManager.RINGER_MODE_SILENT) || (mAudioMgr.getRingerMode()==AudioManager.RINGER_MODE_VIBRATE))
        {        	
        	m_nVolume = 0;        	               	
        }      		
		
		return false;
	}
	
	// 볼륨 조절하다.
	boolean Change_All_Sound_Option_Test_Volume(int ChangeVolume)
	{		
		// Uses the argument instead of m_nVolume, so a volume preview leaves the stored option
		// unchanged; Change_All_Sound_Volume restores the stored level.
		Change_Sound_Option_Test_Volume(m_pBgmSound,ChangeVolume);
		Change_Sound_Option_Test_Volume(m_EffMonBetenSound.EffSound,ChangeVolume);
		Change_Sound_Option_Test_Volume(m_EffArmyWeaponSound.EffSound,ChangeVolume);
		Change_Sound_Option_Test_Volume(m_EffArmyCreateSound.EffSound,ChangeVolume);
		Change_Sound_Option_Test_Volume(m_EffButtonSound.EffSound,ChangeVolume);
		Change_Sound_Option_Test_Volume(m_EffStarGet.EffSound,ChangeVolume);
		
		return false;
	}
	
	boolean Change_Sound_Option_Test_Volume(MediaPlayer Sound,int ChangeVolume)
	{
		float	fVolume;
		
		fVolume = 0.0f;
		
		if(Sound != null)
		{
			if(ChangeVolume> 0)
				fVolume = 1.0f;
			Sound.setVolume(fVolume, fVolume);
		}		
		
		return false;
	}
	
	// 사운드를 해제한다.
	void Close_Sound(MediaPlayer pCurrentPlayer)
	{
		if(pCurrentPlayer != null)
		{
			// Only the current background player is released; any other player passed in is
			// ignored.
			if(m_pBgmSound == pCurrentPlayer)
			{
				m_pBgmSound.release();
				m_pBgmSound = null;
				mBgmNo = 0;
			}			
		}
	}
	
	// 효과 사운드 정리
	void Close_Effect_Sound(EFF_SOUND_INFO EffSoundInfo)
	{
		if(EffSoundInfo!= null)
		{	
			if(EffSoundInfo.EffSound != null)
			{
				// Setting State 2 and nulling EffSound lets Loading_Eff_Sound load this slot
				// again.
				EffSoundInfo.State = 2;
				EffSoundInfo.DelayTime = 250;
				EffSoundInfo.EffSound.release();
				EffSoundInfo.EffSound = null;				 										
			}
		}
	}
	
	// BGM 사운드
	boolean Loading_BGM_Sound(int Bgm_Number)
	{	
		// The old track is always released first, even when the new number turns out to be
		// invalid.
		if(m_pBgmSound != null)			// 배경 음악을 따로 빼낸다.
		{
			m_pBgmSound.release();
			m_pBgmSound = null;
			mBgmNo = 0;
		}
			
		/**************************************** 배경 음악 읽기 *****************************************/
			
		String			FileName = null;

		// Numbers 1 to 9 map to raw resource names, and any other number leaves FileName null, so
		// the method returns true with no music.
		switch(Bgm_Number)
		{
			case 1:
				FileName = "n01_bgm_title_master";
				break;
			case 2:
				FileName = "n02_bgm_play";
				break;
			case 3:
				FileName = "n03_bgm_play_up";
				break;
			case 4:
				FileName = "n04_bgm_mainmenu";
				break;
			case 5:
			{				
				// 별자리 7 에서는 UI 음악을 읽지 않는다.
				if(m_pDGData.m_GamePlayInfo.Constellation != 7)
				{
					FileName = "n05_bgm_ui";
				}
			}
			break;			
			case 6:
				FileName = "n06_bgm_starsign";
				break;
			case 7:
				FileName = "n07_bgm_boss";
				break;
			case 8:
				FileName = "n08_bgm_play2";
				break;
			case 9:
				FileName = "n09_bgm_play3";
				break;
		}
		
		if(FileName != null)
		{		
			mBgmNo = Bgm_Number;
			Resources res = mContext.getResources();
			// getIdentifier returns 0 for a missing name, and MediaPlayer.create then returns
			// null, which is reported as failure by returning true.
			int resourceId = res.getIdentifier(FileName, "raw", mContext.getPackageName());
			    	     
			// create prepares the player but does not start it; PlaySound starts it.
			m_pBgmSound = MediaPlayer.create(mContext, resourceId);	
			if(m_pBgmSound == null)
			{
				OutputDebugString("->->->BGM_Sound open file Failed");
				return true;
			}
			else
			{
				m_pBgmSound.setLooping(true);
				Change_Sound_Volume(m_pBgmSound);
			}			
		}
		else
		{
			return true;
		}
		
		/**************************************** 배경 음악 읽기 *****************************************/
		return false;
	}
	
	// 사운드 시작
	boolean PlaySound(MediaPlayer pCurrentPlayer)
	{
		if(pCurrentPlayer != null)
		{
			// The isPlaying check stops repeated calls from restarting a track that is already
			// playing.
			if(pCurrentPlayer.isPlaying() == false)
				pCurrentPlayer.start();			
		}
		
		return false;
	}
			
	// 효과음 읽기
	boolean Loading_Eff_Sound(int Type)
	{
		/**************************************** 효과음 읽기 전용  *****************************************/
			
			EFF_SOUND_INFO			EffSoundInfo				= null;
			String					FileName 					= null;
			
			// Types 1 to 4 and 15 select the five slots; any other type leaves both values null,
			// and the method returns true.
			switch(Type)
			{
				case 1:
				{
					EffSoundInfo = m_EffMonBetenSound;
					FileName = "n16_se_enemy_damage_4";
				}
				break;
				case 2:
				{
					EffSoundInfo = m_EffArmyWeaponSound;
					FileName = "n17_se_arrow";
				}
				break;
				case 3:
				{
					EffSoundInfo = m_EffArmyCreateSound;
					FileName = "n56_se_army_create";
				}
				break;
				case 4:
				{
					EffSoundInfo = m_EffButtonSound;
					FileName = "n55_se_menubutton";
				}
				break;
				case 15:
				{
					EffSoundInfo = m_EffStarGet;
					FileName = "n21_se_star_get";
				}
				break;
			}
			
			// A slot that is already loaded (State 0) is not reloaded, and the method returns true
			// for it.
			if((EffSoundInfo != null) && 
					(EffSoundInfo.State == 2) && (FileName != null))
      	     {
      	     	if(EffSoundInfo.EffSound != null)
      	     	{
      	     		EffSoundInfo.State = 3;
      	     		EffSoundInfo.DelayTime = 250;                   
      	     	}
      	     	
      	     	Resources res = mContext.getResources();
				int resourceId = res.getIdentifier(FileName, "raw", mContext.getPackageName());
				    	     
      	     	// If create fails, the method returns false with State still 2 and EffSound null,
      	     	// so a later call tries again.
      	     	EffSoundInfo.EffSound = MediaPlayer.create(mContext, resourceId);
      	     	if(EffSoundInfo.EffSound == null)
      	     	{
      	     		OutputDebugString("->->->Effect_Sound open file Failed");
      	     		return false;
      	     	}
      	     	else
      	     	{
      	     		EffSoundInfo.EffSound.setLooping(false);
      	     		Change_Sound_Volume(EffSoundInfo.EffSound);
      	     		// State 0 marks the slot as loaded until Close_Effect_Sound or
      	     		// Release_All_Sound sets it back to 2.
      	     		EffSoundInfo.State = 0;
      	     		return false;
      	     	}								
			}
				
		
		/**************************************** 효과음 읽기 전용  *****************************************/
		
		return true;
	}
	
	// 효과음 시작
	boolean PlayEffSound(EFF_SOUND_INFO SoundInfo)
	{		
		// Unlike PlaySound, there is no isPlaying check, and start is called on the player
		// whatever state it is in.
		if(SoundInfo != null)
		{
			if(SoundInfo.EffSound != null)
				SoundInfo.EffSound.start();
		}
		return false;		
	}
	
	// 진동 부분
	// 진동 시작
	void StartVibrator(int Type)
	{
		// Vibration happens only when the option is 1. Type 1 gives one 200 ms pulse, type 2 plays
		// mVibPtn once (-1 means no repeat), and any other type does nothing.
		if(m_nIsVibration == 1)
		{
			if(Type == 1)
			{
				m_VibratorInfo.mVibrator.vibrate(200);
			}
			else if(Type == 2)
			{
				
				m_VibratorInfo.mVibrator.vibrate(mVibPtn,-1);
			}
		}
	}
	
	// 진동 멈춤
	void StopVibrator()
	{
		// Needs the vibrator obtained in Class_Variable_All_Init.
		m_VibratorInfo.mVibrator.cancel();
	}
	
	/**
	 * The first call creates the instance and stores con. Later calls keep the stored context and
	 * use con only if the stored one is still null.
	 */
	public static GameSound getInstance(Context con) {
		if(GameSound.instance == null) {
			GameSound.instance = new GameSound();
			GameSound.instance.mContext = con;
		}
		if( GameSound.instance.mContext == null)
			 GameSound.instance.mContext = con;		
 
		return GameSound.instance;
	}
}
