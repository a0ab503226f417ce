package calsator.pop.innodis.an.struct;

/**
 * Tutorial timers; Message_Box here is an int, unlike the bitmap in TUTORIAL_IMAGE.
 */
public class TUTORIAL_INFO {
    public int AniTime;
    public int Bottom_Army_UI_AniTime;  //아군 UI 애니메이션 T
    public int Title_Text_ShowTime;     //Title Tier Text 보여지는 T
    public int Continue_Button_AniTime; //Continue 버튼용
    public int Msg_PopUp_Button_AniTime;//메시지 팝업 버튼용
    public int Message_Box;             //메시지 박스용

    public int Arrow_AniTime;           //화살표
    public int Run_Delay_Time;          //튜토리얼 메시지박스 버튼 실행용
}
