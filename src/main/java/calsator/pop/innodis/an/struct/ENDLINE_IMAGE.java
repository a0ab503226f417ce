/*
 * Three Bitmap references and one int counter, with no methods.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class ENDLINE_IMAGE {

	public Bitmap Arrow;
	public Bitmap Text;
	public Bitmap Bottom;
	public int AniTime;
}
