/*
 * Four single bitmaps for the tornado's create, move, dust and death images.
 */
package calsator.pop.innodis.an.struct;

import android.graphics.Bitmap;

public class GOD_SPELL_TORNADO_IMAGE {
    public Bitmap TornadoCreate;
    public Bitmap TornadoDeath;
    public Bitmap TornadoDust;
    public Bitmap TornadoMove;
}
