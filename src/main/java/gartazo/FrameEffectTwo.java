/*
 * Draws frame fi of an effect sequence at its world position, scrolled by GameView.cx, and each
 * upDate moves fi forward by one. m is set to 20 and maxFi to 13.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class FrameEffectTwo extends Sprite
{
	public FrameEffectTwo(Bitmap[] txBitmaps, int x, int y)
	{
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		m = 20;
		maxFi = 13;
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
