package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class UI_TIER_IMAGE {
    public Bitmap Bg;	                    // 배경
    public Bitmap Buy_font;	                // 선택된 Tier 합성된 부분
    public Bitmap ShotOfMoney;              // 현재 소지한 돈
    public Bitmap GuardianLowHpWarning;     //가디언 체력 부분 빨갛게
    public Bitmap GuardianHpButton;         //가디언 사용

    public Bitmap GuardianLevelMax;         //가디언 레벨맥스
    public Bitmap GuardianLevelNumber;      //가디언 레벨
    public Bitmap GuardianLevelButton;      //가디언 레벨업 버튼
    public Bitmap GuardianHPAttackInfoBg;   //가디언 레벨업하면 공용으로 사용될 이미지
    public Bitmap GuardianLevelUpText;
    public Bitmap[] GuardianHpButtonSimbolAry; //0 -> ON , 1 -> OFF

    public Bitmap Std_Bg;	                //선택된 Tier 합성된 부분

    /**
     * ArmyGhost and ArmyThumbnail are 4 by 5 grids of null bitmaps; Army is sized 4 where it is
     * declared.
     */
    public UI_TIER_IMAGE(){
        ArmyGhost = new Bitmap[4][5];
        ArmyThumbnail = new Bitmap[4][5];
        GuardianHpButtonSimbolAry = new Bitmap[3];
    }

    // 군대
    //[타입][티어]
    public Bitmap Army[] = new Bitmap[4];
    /**
     * Indexed as [type][tier], so type runs 0 to 3 and tier 0 to 4.
     */
    public Bitmap ArmyGhost[][];
    public Bitmap ArmyThumbnail[][];
}
