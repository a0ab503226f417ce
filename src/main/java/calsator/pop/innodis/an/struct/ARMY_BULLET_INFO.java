/*
 * Holds the mutable state of one projectile in public fields: integer bookkeeping,
 * double-precision position and step values, a target point and a five-slot trace of points. The
 * constructor creates every Point once, and memset later resets those same objects in place.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Point;

public class ARMY_BULLET_INFO {

	public int Tier;
	public int ArmyNum;
	public int UpgradeNum;
	public int Attack_Power;
	public int BlockNum;
	public int Floor;
	public int IsHit;
	public Point mTargetPos;
	public double nX;
	public double nY;
	public int Start_X;
	public int Start_Y;
	public int AniTime; 
	public int TotalTime;
	public int Angle;
	public double Fx;
	public double Fy;	
	public Point[] mTraceAry;
	public int mShiftDir;
	public int HitBossCnt;
	public int id;

	/**
	 * Fills the target and all five trace slots with (-1, -1), so memset can call set on each
	 * Point without a null check.
	 */
	public ARMY_BULLET_INFO() {
		mTargetPos = new Point(-1, -1);
		mTraceAry = new Point[5];
		
		for(int j = 0; j < mTraceAry.length; j++) {
			mTraceAry[j] = new Point(-1, -1);
		}
		
		mShiftDir = 0;
		HitBossCnt = 0;
		id = 0;
	}
	
	/**
	 * Writes nValue into the numeric fields, widening it to double for nX, nY, Fx and Fy. The
	 * points go back to (-1, -1), and HitBossCnt and id go to 0 whatever nValue is, so memset(5)
	 * still leaves id at 0.
	 */
	public void memset(int nValue) {
		Tier = nValue;
		ArmyNum = nValue;
		UpgradeNum = nValue;
		Attack_Power = nValue;
		BlockNum = nValue;
		Floor = nValue;
		IsHit = nValue;
		nX = nValue;
		nY = nValue;
		Start_X = nValue;
		Start_Y = nValue;
		AniTime = nValue;
		TotalTime = nValue;
		Angle = nValue;
		Fx = nValue;
		Fy = nValue;
		mTargetPos.set(-1, -1);
		
		for(int j = 0; j < mTraceAry.length; j++) {
			mTraceAry[j].set(-1, -1);
		}
		
		mShiftDir = nValue;
		HitBossCnt = 0;
		id = 0;
	}
}
