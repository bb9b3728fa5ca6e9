/*
 * Lays randomly chosen ground tiles from left to right. Each tile starts 50 pixels before the
 * previous one ends, so neighbours overlap. The first 30 tiles are drawn, scrolled by GameView.cx,
 * with their bottom edges lined up.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class BottomMap extends GameMap
{
	public BottomMap(Bitmap[] mapBitmaps, GameView game)
	{
		this.mapBitmaps = mapBitmaps;
		random = new Random();
		for (int i = 0; i < ID.length; i++)
		{
			ID[i] = Tools.math_random(random, 0, 2);
		}
		// 调整高度
		for (int i = 0; i < X.length; i++)
		{
			if (i > 0)
			{
				if (i == 1)
				{
					// Example: a 300-wide previous tile moves the next tile 250 to the right.
					sumRan += this.mapBitmaps[ID[i - 1]].getWidth() - 50;
				}
				else
				{
					sumRan += this.mapBitmaps[ID[i - 1]].getWidth() - 50;
				}
				X[i] = sumRan;
				Y[i] = 600 - this.mapBitmaps[ID[i]].getHeight();
			}
			else
			{
				X[i] = -30;
				Y[i] = 600 - this.mapBitmaps[ID[i]].getHeight();
			}
		}
	}

	public void create(GameView game)
	{

	}

	public void render(Canvas canvas, Paint paint)
	{
		// Render reads 30 entries from ID and X, so both need at least that many.
		for (int i = 0; i < 30; i++)
		{
			// Subtracting the tile height puts every tile's bottom edge at y = 181 (205 - 24).
			canvas.drawBitmap(mapBitmaps[ID[i]],
					X[i]
							- GameView.cx,
							205 - mapBitmaps[ID[i]].getHeight() - 24, paint);
		}
	}

	public void upDate()
	{
	}
}
