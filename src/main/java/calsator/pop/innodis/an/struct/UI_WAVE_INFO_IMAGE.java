/*
 * Groups the bitmaps for the wave info display: monster icon and number, plus the stage number,
 * Stage_Roma and text.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class UI_WAVE_INFO_IMAGE {
    public Bitmap	Mon_Icon;	// 아이콘
    public Bitmap 	Mon_Num;	// 숫자
    public Bitmap 	Stage_Num;  // 숫자
    public Bitmap	Stage_Roma;	// 로마
    public Bitmap	Stage_Text;	// 텍스트
}
