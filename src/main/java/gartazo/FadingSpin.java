/*
 * Puff that grows, spins, fades and rises. Each upDate adds 10 degrees of turn and 0.07 of scale,
 * takes 20 off the alpha and moves it up 1 px. render draws it centred on (x, y) with that alpha,
 * then resets the paint to fully opaque.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class FadingSpin extends Sprite {
	public FadingSpin(Bitmap image, int x, int y) {
		this.im = image;
		this.x = x;
		this.y = y;
		yad_sx = 0.4f;
		yad_alph = 220;
		m = 10;

	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(yad_alph);
		Tools.paintXSImage(im,canvas, x-im.getWidth() / 2- GameView.cx, y-im.getHeight() / 2,
				yad_sx, yad_sx, yad_a,paint);
		paint.setAlpha(255);
	}

	@Override
	public void upDate() {
		yad_a += 10;
		yad_sx += 0.07;
		// Starting from 220, the alpha reaches 0 after 11 updates and is held there.
		yad_alph -= 20;
		if (yad_alph <= 0) {
			yad_alph = 0;
		}
		y--;

	}

	public int yad_a;
	public int yad_alph;
}
