/*
 * Image shown at a fixed random rotation: the constructor picks an angle from 0 to 360 with
 * Tools.math_random, and upDate changes nothing. render draws it centred on x with its bottom edge
 * at y, at the stored alpha, then resets the paint to opaque.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class RandomSpinImage extends Sprite {
	public RandomSpinImage(Bitmap image, int x, int y) {
		this.im = image;
		this.x = x;
		this.y = y;
		alpha = 255;
		yad_a = Tools.math_random(random, 0, 360);
		m = 15;

	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alpha);
		Tools.paintXSImage(im,canvas, x-im.getWidth() / 2- GameView.cx, y-im.getHeight(),
				1, 1, yad_a,paint);
		paint.setAlpha(255);
	}

	@Override
	public void upDate() {

	}

	public int yad_time;
	public int yad_a;
	public Random random = new Random();

}
