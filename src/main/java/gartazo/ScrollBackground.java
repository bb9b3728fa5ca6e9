/*
 * Pans a large background one pixel per update on both axes, reversing each axis when it reaches
 * an edge, so the image keeps covering a 533 by 320 area.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 背景来回移动
 */
public class ScrollBackground
{
	public Bitmap im_bg;
	public final int ImageMax = 40;

	/**
	 * 背景坐标
	 */
	int bg_x, bg_y, index[] = new int[2];

	public ScrollBackground()
	{
		im_bg = Tools.createBitmapByStreamJpg(
				"c_bg", "Draw/");
		bg_x = -1;
		bg_y = -1;
		index[0] = index[1] = 0;
	}

	public void onDraw(Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(im_bg, bg_x, bg_y,
				paint);
	}

	public void upData()
	{
		// An even index moves the axis toward negative values and an odd index moves it back, so
		// each edge hit flips the direction.
		if (index[0] % 2 == 0)
		{
			bg_x--;
		}
		else
		{
			bg_x++;
		}
		// Example: a 733-wide image turns around at x = -200 and again at x = 0. The
		// exact-equality test depends on the one-pixel step.
		if (bg_x == -im_bg.getWidth() + 533 || bg_x == 0)
		{
			index[0]++;
		}
		if (index[1] % 2 == 0)
		{
			bg_y--;
		}
		else
		{
			bg_y++;
		}
		if (bg_y == -im_bg.getHeight() + 320 || bg_y == 0)
		{
			index[1]++;
		}
	}
}
