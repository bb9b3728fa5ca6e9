/*
 * Draws frame fi of a short effect sequence at its world position, scrolled by GameView.cx, and
 * each upDate moves fi forward by one. m is set to 21 and maxFi to 4.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ShortFrameEffect extends Sprite
{
	public ShortFrameEffect(Bitmap[] txBitmaps, int x, int y)
	{
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		m = 21;
		maxFi = 4;
	}

	public void render(Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(txBitmaps[fi], x - GameView.cx, y, paint);
	}

	public void upDate()
	{
		fi++;
	}
}
