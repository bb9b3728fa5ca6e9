/*
 * Lays randomly chosen foreground tiles from left to right, the first at x = 0. Each later tile
 * starts 50 pixels before the previous one ends. The first 30 tiles are drawn, scrolled by
 * GameView.cx, with their bottom edges at y = 296 (320 - 24).
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class ForegroundMap extends GameMap
{
	public ForegroundMap(Bitmap[] mapBitmaps)
	{
		this.mapBitmaps = mapBitmaps;
		random = new Random();
		for (int i = 0; i < ID.length; i++)
		{
			ID[i] = Tools.math_random(random, 0, 1);
		}
		// 调整高度
		for (int i = 0; i < X.length; i++)
		{
			if (i > 0)
			{
				// Each step adds the previous tile's width minus 50. For example, a 200-wide tile
				// moves the next one 150 to the right.
				sumRan += this.mapBitmaps[ID[i - 1]].getWidth() - 50;
				X[i] = sumRan;
				Y[i] = 260 - this.mapBitmaps[ID[i]].getHeight();
			}
			else
			{
				X[i] = 0;
				Y[i] = 260 - this.mapBitmaps[ID[i]].getHeight();
			}
		}
	}

	public void create(GameView game)
	{

	}

	public void render(Canvas canvas, Paint paint)
	{
		// Render reads 30 entries from ID and X, so both must hold at least that many.
		for (int i = 0; i < 30; i++)
		{
			canvas.drawBitmap(mapBitmaps[ID[i]], X[i] - GameView.cx,
					320 - mapBitmaps[ID[i]].getHeight() - 24, paint);
		}
	}

	public void upDate()
	{
	}
}
