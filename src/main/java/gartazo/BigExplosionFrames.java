/*
 * Explosion animation that plays one bitmap per frame: each upDate increments fi, and render draws
 * txBitmaps[fi] offset by the camera's cx and cy. maxFi is set to 14.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BigExplosionFrames extends Sprite {
	public BigExplosionFrames(Bitmap[] txBitmaps, int x, int y) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		w = 144;
		h = 200;
		maxFi = 14;
		m = 1;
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
