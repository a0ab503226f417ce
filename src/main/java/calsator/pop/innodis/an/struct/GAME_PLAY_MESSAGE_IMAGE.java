/*
 * Keeps four message bitmaps together with an int type and an int animation time.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class GAME_PLAY_MESSAGE_IMAGE {
    public int AniTime;
    public Bitmap Boss_Appear;
    public Bitmap Msg;
    public Bitmap Msg_Move;
    public int Type;
    public Bitmap Warning;
}
