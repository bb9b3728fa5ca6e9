/*
 * Abstract base holding a position, a frame counter with its limit and a set of bitmaps;
 * subclasses supply per-tick update and drawing.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Actor2 {
	int x,y,maxFi;
	int fi;
	Bitmap[] caidantxBitmaps;
	Bitmap shuBitmap,tizi;
    public abstract void render(Canvas canvas,Paint paint);
    public abstract void upDate();
}
