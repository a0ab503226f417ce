package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class STAGE_SELECT_IMAGE {		
	public Bitmap	BackGround;             // 배경
	public Bitmap	Line;                   // 보스간 길
	public Bitmap	Faces;                  // 보스 얼굴
	public Bitmap	Eye;				    // 보스 눈
	public Bitmap	Constellation;		    // 별자리
	public Bitmap	Button;				    // 버튼
	public Bitmap	TapButton;			    // 버튼 터치 했을때
	public Bitmap	StartButtonAni;	   	    // Start 버튼 애니
	/**
	 * Nine entries, the same count as SplinterTime in STAGE_SELECT_INFO.
	 */
	public Bitmap	Splinter[];		    	// 보스 파편
	public Bitmap	Arrow;              	// 보스 스테이지 클리어후 이동 시 화살표
	public Bitmap	Star;		        	// 별

	public Bitmap	Rank;					// 계급
	public Bitmap	Run_Stage;              // 이미 진입 가능한 스테이지 부분 연한색 일경우
    public Bitmap	First_RetentionStar_bg; // 별의 가장 처음 잔상부분
    public Bitmap   StageInfo_Num;        	//스테이지 정보 창의 스테이지 번호 부분

	public Bitmap	Not_Stage;              // 진입이 안되는 부분
	
	public int	StartButtonAniTime;			// Start 버튼 애니
	
	/**
	 * Only Splinter is allocated here, with nine null slots; every other bitmap stays null and
	 * StartButtonAniTime stays 0 until set.
	 */
	public STAGE_SELECT_IMAGE(){
		Splinter  = new Bitmap[9];
	}
}
