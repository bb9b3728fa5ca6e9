/*
 * Sprite that flies straight at a fixed angle: the constructor turns the angle into a velocity of
 * 50 px per frame, and each upDate adds it to the position. render draws the image rotated by that
 * angle, offset by the camera's x.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class AngledProjectile extends Sprite {
	public AngledProjectile(Bitmap im, int x, int y, int angleDegrees) {
		this.im = im;
		this.x = x;
		this.y = y;
		jiaodu = angleDegrees;
		m = 14;
		float angleRadian = (float) (jiaodu * Math.PI / 180);
		// 0 degrees points straight up (vx 0, vy -50) and 90 degrees points right (vx 50, vy 0
		// after the int cast).
		vx = (int) (50 * Math.sin(angleRadian));
		vy = (int) (-50 * Math.cos(angleRadian));

	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		Tools.zhuanBitmap(canvas, im, x - GameView.cx, y, jiaodu,
				paint);
	}

	@Override
	public void upDate() {
		x += vx;
		y += vy;
	}
}
