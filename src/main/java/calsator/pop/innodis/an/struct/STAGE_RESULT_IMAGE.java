package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

/**
 * Bitmaps for the stage result popup; every field stays null until assigned.
 */
public class STAGE_RESULT_IMAGE {
    public Bitmap	PopUpBg;					// 배경
    public Bitmap	Number;						// 숫자
    public Bitmap	Grade;						// 등급
    public Bitmap	Roma;						// 로마
    public Bitmap	Button;						// 버튼
    public Bitmap	HighScore;					// HIGH SCORE
}
