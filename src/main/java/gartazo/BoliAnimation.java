/*
 * Draws one glass sprite in world coordinates offset by the camera values GameView.cx and cy,
 * picking the image by mode m: fixed frame 0, fixed frame 1, or the advancing frame fi. Only mode
 * 2 animates.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BoliAnimation extends GlassSprite
{
	public BoliAnimation(Bitmap[] boliBitmap, int x, int y, int w, int h,
			int maxFi)
	{
		this.boliBitmap = boliBitmap;
		this.x = x;
		this.y = y;
		this.maxFi = maxFi;
		// fi starts at 1, so the first mode-2 update moves it to 2 and the sound check below fires
		// once.
		fi = 1;
		this.w = w;
		this.h = h;
	}

	public void render(Canvas canvas, Paint paint)
	{
		switch (m)
		{
		case 0:
			canvas.drawBitmap(boliBitmap[0], x - GameView.cx, y
					- GameView.cy, paint);
			break;
		case 1:
			canvas.drawBitmap(boliBitmap[1], x - GameView.cx, y
					- GameView.cy, paint);
			break;
		case 2:
			canvas.drawBitmap(boliBitmap[fi], x - GameView.cx, y
					- GameView.cy, paint);
			break;
		}
	}

	public void upDate()
	{
		switch (m)
		{
		case 2:
			fi++;
			// Only the step from 1 to 2 plays the glass sound; later frames play nothing.
			if (fi == 2)
			{
				SoundManager.player(SoundManager.bolisui);
			}
			break;
		}
	}
}
