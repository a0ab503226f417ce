package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

/**
 * Bitmaps for the tutorial overlay; all start null, including both Continue button variants.
 */
public class TUTORIAL_IMAGE {
    public Bitmap Message_Box;      //메시지 박스
    public Bitmap Continue_Button;  //Continue 버튼
    public Bitmap Continue_Button2; //Continue 버튼

    public Bitmap Bottom_Army_UI;   //아군 UI
    public Bitmap Text;             //튜토리얼 내용
    public Bitmap Arrow;            //화살표

    public Bitmap Screen_Msg;       //좌하단 메시지
    public Bitmap Screen_Msg2;      //우하단 메시지
}
