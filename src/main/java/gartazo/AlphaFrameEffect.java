/*
 * Shows a frame sequence at a set alpha, drawn at 0.7 scale and shifted horizontally by
 * GameView.cx. Each upDate advances the frame and then holds it at maxFi.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class AlphaFrameEffect extends Sprite
{
	public AlphaFrameEffect(Bitmap[] txBitmaps, int x, int y)
	{
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		m = 17;
		maxFi = 8;
		alpha = 255;
	}

	public void render(Canvas canvas, Paint paint)
	{
		// The alpha is applied to the shared Paint, so it affects only this draw until the reset
		// below.
		paint.setAlpha(alpha);
		Tools.suoBitmap(txBitmaps[fi], x
				- GameView.cx, y, 0.7F, 0.7F, 0, canvas,
				paint);
		// Resetting clears the alpha, so later sprites drawn with this same Paint are not faded.
		paint.reset();
	}

	public void upDate()
	{
		fi++;
		if (fi >= maxFi)
		{
			// Holding fi at maxFi (8) means render keeps reading txBitmaps[8], so the array needs
			// at least nine entries.
			fi = maxFi;
		}
	}
}
