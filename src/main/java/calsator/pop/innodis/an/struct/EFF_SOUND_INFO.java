/*
 * Pairs an Android MediaPlayer reference with two ints; the player starts null, and nothing here
 * creates or releases it.
 */
package calsator.pop.innodis.an.struct;

import android.media.MediaPlayer;

public class EFF_SOUND_INFO {

	public MediaPlayer EffSound;
	public int State;
	public int DelayTime;
}
