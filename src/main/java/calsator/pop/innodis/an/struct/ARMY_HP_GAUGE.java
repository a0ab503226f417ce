/*
 * Pairs two Bitmap references with no behaviour of its own; both stay null until assigned.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class ARMY_HP_GAUGE {

	public Bitmap Gauge_hp;
	public Bitmap Gauge_hpbg;
	
}
