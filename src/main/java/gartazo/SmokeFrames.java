/*
 * Smoke animation: each upDate increments fi, which render uses as the index into txBitmaps, drawn
 * offset by the camera's cx and cy. maxFi is 7.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class SmokeFrames extends Sprite {
	public SmokeFrames(Bitmap[] txBitmaps, int x, int y) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		maxFi = 7;
		m = 5;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(txBitmaps[fi], x - GameView.cx, y
				- GameView.cy, paint);
	}

	@Override
	public void upDate() {
		fi++;
	}
}
