/*
 * Blast animation: each upDate increments fi, which render uses as the index into txBitmaps, drawn
 * offset by the camera. maxFi is 9.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BlastFrames extends Sprite {
	public BlastFrames(Bitmap[] txBitmaps, int x, int y) {
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		maxFi = 9;
		m = 3;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(txBitmaps[fi], x - GameView.cx, y
				- GameView.cy, paint);
	}

	@Override
	public void upDate() {
		fi++;
		// The blast sound plays only when fi reaches 1, so it sounds once per animation.
		if (fi==1) {
			SoundManager.player(SoundManager.baozha);
		}
	}
}
