/*
 * A still box drawn at its world position minus the camera offset, raised 24 pixels. zhonglei is
 * set to 4, and upDate does nothing.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BoxItem extends BoxSprite
{
	public BoxItem(Bitmap boxBitmap, float x, float y)
	{
		this.boxBitmap = boxBitmap;
		this.x = x;
		this.y = y;
		zhonglei = 4;
	}

	public void render(Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(boxBitmap, x
				- GameView.cx, y - GameView.cy
				- 24, paint);
	}

	public void upDate(GameView game)
	{
	}
}
