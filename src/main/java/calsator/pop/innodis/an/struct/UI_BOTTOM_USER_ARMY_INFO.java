package calsator.pop.innodis.an.struct;

import calsator.pop.innodis.an.Def;

public class UI_BOTTOM_USER_ARMY_INFO
{
    public UI_BOTTOM_ARMY_INFO UseArmyInfo[];   //사용 가능한 군대 Info
    public int SelectedArmy;        //왼쪽 상단 UI 선택

    public int TouchIndex;
    public int AniTime;

    public int ShowTime;            //군대 타입 보여지는 T
    //Guardian
    public boolean bGuardWinShow;        //보여지는 T
    public boolean bGuardWinShow1;        //보여지는 T
    public boolean bGuardWinShow2;        //보여지는 T

    public boolean bGuardWinClose;      //닫히는 T
    public boolean bGuardWinUse;        //사용여부 판가름 (작은 to 큰)
    public boolean bGuardWinUse1;        //사용여부 판가름 (작은 to 큰)
    public boolean bGuardWinUse2;        //사용여부 판가름 (작은 to 큰)

    public boolean bGuardWinCheck;
    public boolean bGuardWinCheck1;
    public boolean bGuardWinCheck2;

    public int nSelectGuardian;     //선택된 가디언

    public int Table_Army_ArmyNum;    //사용 가능한 군대 수 (ui 표시)
    public int Table_Army_Tier;       //티어 (ui 표시)

    public int Table_TouchIndex;        //터치 인덱스 (ui 표시)
    public int Table_Button_ShowTime;   //버튼 보여지는 T (ui 표시)
    public int Table_ArmyInfo_AniTime;  //애니 T (ui 표시)
    public int Table_Arrow_Time;        //화살표 보여지는 T (ui 표시)

    /**
     * Fills all six UseArmyInfo slots, so set() can be called on any index 0 to 5 without a null
     * check.
     */
    public UI_BOTTOM_USER_ARMY_INFO()
    {
        // The array size and the loop bound must stay equal, or slots stay null or the loop runs
        // past the end.
        UseArmyInfo = new UI_BOTTOM_ARMY_INFO[Def.MAX_UI_BOTTOM_ARMY_NUM];

        for(int i = 0; i < Def.MAX_UI_BOTTOM_ARMY_NUM; i++)
        {
            UseArmyInfo[i] = new UI_BOTTOM_ARMY_INFO();
        }
    }
}
