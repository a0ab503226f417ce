package calsator.pop.innodis.an.struct;

public class STAGE_SELECT_INFO {
	public int Constellation;		// 별자리
	public int Select_Button;		// 버튼
	public int Select_Stage;		// 스테이지
	public int SplinterTime[];		// 보스 파편
	public int ArrowAniTime;  		// 스테이지 클리어후 이동 시 화살표
	public int ActionDelayTime;		// 별자리가 넘어오고 나서 딜레이
	public int BossCrackTime;		// 파편이 다화면에 나왔을 때 크랙 간
	public int BossEyeTime;			// 보스 눈

	public STAGE_SELECT_INFO(){
		SplinterTime = new int[9];
	}

	/**
	 * Writes nVal into every field and all nine SplinterTime slots; the hard-coded 9 must match
	 * the array length set in the constructor.
	 */
	public void memset(int nVal)
	{
		Constellation = nVal;
		Select_Button = nVal;
		Select_Stage = nVal;
		ArrowAniTime = nVal;
		ActionDelayTime = nVal;
		BossCrackTime = nVal;
		BossEyeTime = nVal;
		
		for(int i = 0; i < 9; i++)
		{
			SplinterTime[i] = nVal;
		}
	}
}
