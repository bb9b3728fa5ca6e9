/*
 * A still lamp image drawn at its world position minus both camera values, GameView.cx and cy. It
 * has no per-frame behaviour.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class StreetLamp extends SceneObject
{
	public StreetLamp(Bitmap bitmap, int x, int y)
	{
		lightBitmap = bitmap;
		this.x = x;
		this.y = y;
	}

	public void render(Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(lightBitmap, x - GameView.cx, y - GameView.cy, paint);
	}

	public void upDate()
	{
	}
}
