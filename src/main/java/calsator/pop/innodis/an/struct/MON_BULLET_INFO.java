package calsator.pop.innodis.an.struct;

/**
 * There is no constructor, so a new instance has Type 0, not the -1 noted below, until memset(-1)
 * is called.
 */
public class MON_BULLET_INFO {
	public int Type;		//Unit number default value -> -1
	public int Attack_Power;
	public int IsHit;
	public double nX;		//position
	public double nY;		//position
	public int Start_X;		//starting coordinates
	public int Start_Y;
	public int AniTime;
	public int TotalTime;
	public int Angle;
	public double Fx;
	public double Fy;			//at the time of setting, the destination position is set.
	public int IsFireAttack;
	public int IsGuardianHit;
	public int IsGuardianTaget;
	
	/**
	 * Assigns one value to every field; the int is widened for the double position and destination
	 * fields, so -1 becomes -1.0.
	 */
	public void memset(int data)
	{
		Type = data;		//Unit number default value -> -1
		Attack_Power = data;
		IsHit = data;
		nX = data;		//position
		nY = data;		//position
		Start_X = data;		//starting coordinates
		Start_Y = data;
		AniTime = data;
		TotalTime = data;
		Angle = data;
		Fx = data;
		Fy = data;			//at the time of setting, the destination position is set.
		IsFireAttack = data;
		IsGuardianHit = data;
		IsGuardianTaget = data;
	}
}
