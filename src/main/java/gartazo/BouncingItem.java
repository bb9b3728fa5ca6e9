/*
 * Simulates a thrown item that spins, drifts sideways and falls with gravity of 3 per frame,
 * bouncing lower each time on a floor line that depends on the level. Once vy_t passes 3 the item
 * stops moving. After more than 60 more frames it sets deadState. Rendering rotates the bitmap
 * about its centre.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class BouncingItem extends Sprite
{
	public Random random;
	protected int r, mirror_int, dead_t;
	static int[][] fsData =
	{
		new int[1],
	};

	public BouncingItem(Bitmap zdBitmap, int x, int y)
	{
		random = new Random();
		this.zdBitmap = zdBitmap;
		this.x = x;
		this.y = y;
		vy = -10;
		// nextInt() % 20 lies in -19..19, so r is 20..39. That gives a sideways drift of r/10 (2
		// or 3) per frame and a spin of r degrees per falling frame.
		r = Math.abs(random.nextInt() % 20) + 20;
		// A mirror_int of 1 moves the item left, since x decreases, and -1 moves it right. The
		// start angle and the spin flip sign to match.
		if (!mirror)
			mirror_int = 1;
		else
			mirror_int = -1;
		roat = -30 * mirror_int;
		m = 13;
	}

	public boolean isHit(int offsetX, int offsetY)
	{
		// Always reports no hit.
		return false;
	}

	public void paintMBitmap(Canvas canvas,
			Bitmap bitmap,
			float x, float y, float degrees, Paint paint)
	{
		// Translating by minus half the size first makes the rotation turn about the bitmap's
		// centre. The last translate then puts that centre at (x, y).
		Matrix matrix = new Matrix();
		matrix.postTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
		matrix.postRotate(degrees);
		matrix.postTranslate(x, y);
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	public void render(Canvas canvas, Paint paint)
	{
		paintMBitmap(canvas, zdBitmap, x - GameView.cx, y, roat,
				paint);
	}

	public void upDate()
	{
		// vy_t counts the updates that end on or past the floor line. Movement stops once it
		// exceeds 3.
		if (vy_t > 3)
		{
			dead_t++;
			if (dead_t > 60)
				deadState = true;
		}
		else
		{
			x -= (r / 10) * mirror_int;
			// 当下落的时候补充旋转
			if (vy > 0)
			{
				roat -= r * mirror_int;
			}
			y += vy;
			vy += 3;
			// The floor is y = 251 for levels 1, 2, 3 and 5, and y = 266 for level 4. Any other
			// level has no floor, so vy_t never grows.
			switch (GameView.level)
			{
			case 5:
			case 1:
				if (y >= 251)
				{
					vy_t++;
					// With integer division the rebound speed is -10, then -5, then -3 as vy_t
					// goes 1, 2, 3.
					vy = -10 / vy_t;
					// The landing sound plays only on the first floor contact.
					if (vy_t <= 1)
					{
						SoundManager.player(SoundManager.sandanluo);
					}
				}
				break;
			case 2:
			case 3:
				if (y >= 251)
				{
					vy_t++;
					vy = -10 / vy_t;
					if (vy_t <= 1)
					{
						SoundManager.player(SoundManager.sandanluo);
					}
				}
				break;
			case 4:
				if (y >= 266)
				{
					vy_t++;
					vy = -10 / vy_t;
					if (vy_t <= 1)
					{
						SoundManager.player(SoundManager.sandanluo);
					}
				}
				break;
			}
		}
	}
}
