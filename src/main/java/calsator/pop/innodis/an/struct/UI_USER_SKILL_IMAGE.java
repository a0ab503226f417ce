package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

/**
 * Bitmaps for the user skill UI, all null until assigned; the item count uses ItemCountNum and
 * ItemCountNumOff as separate on and off images.
 */
public class UI_USER_SKILL_IMAGE {		
	public Bitmap	Base;                       // 배경
    public Bitmap	Icon;		            	// 아이콘
    public Bitmap	Recovery;		        	// 회복
    public Bitmap	Shield;		                // 쉴드
    public Bitmap	Recovery_Ripple;            // 회복 효과
    public Bitmap	Shield_Ripple;	            // 쉴드 효과
    public Bitmap	Big_Star;		        	// 스컬프쳐 별 큰
    public Bitmap	Small_Star;		            // 스컬프쳐 별 작은
    public Bitmap	Star_Ripple;		        // 스컬프쳐 별 효과
    public Bitmap	Star_Move_Effect;		    // 스컬프쳐 별 효과
    public Bitmap	Start_Touch_Effect;		    // 스컬프쳐 터치 효과
    public Bitmap	Star;             	// 스컬프쳐 별

    public Bitmap   ItemGaugeToggleButton;      // Item Gauge Toggle Button Image

    public Bitmap   ItemCountNum;
    public Bitmap   ItemCountBox;
    public Bitmap   ItemCountNumOff;
}
