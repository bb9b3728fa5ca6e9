/*
 * Spent shell that is thrown up and sideways, falls under gravity and bounces on a ground height
 * chosen by GameView.level, each rebound weaker than the last. After the fourth landing it lies
 * still for 60 more frames and then sets deadState. render spins the image about its centre by
 * roat, offset by the camera's x.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class BouncingShell extends Sprite {
	public BouncingShell(Bitmap zdBitmap, int x, int y) {
		this.zdBitmap = zdBitmap;
		this.x = x;
		this.y = y;
		vy = -10;
		// nextInt() % 20 gives -19..19, and abs makes it 0..19, so swayRadius is 20 to 39.
		swayRadius = Math.abs(random.nextInt() % 20) + 20;
		// mirrorSign flips both the sideways drift and the spin direction when mirror is set.
		if (!mirror)
			mirrorSign = 1;
		else
			mirrorSign = -1;
		roat = -30 * mirrorSign;
		m = 4;
	}

	public boolean isHit(int px, int py) {
		return false;
	}

	/**
	 * Moves the bitmap's centre to the origin, rotates it by angle degrees and then moves it to
	 * (x, y), so the image turns about its own centre.
	 */
	public void paintMBitmap(Canvas g, Bitmap bitmap, float x, float y,
			float angle, Paint paint) {
		Matrix matrix = new Matrix();
		matrix.postTranslate((-bitmap.getWidth() / 2),
				(-bitmap.getHeight() / 2));
		matrix.postRotate(angle);
		matrix.postTranslate(x, y);
		g.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public void render(Canvas canvas, Paint paint) {

		paintMBitmap(canvas, zdBitmap, x - GameView.cx, y, roat, paint);

	}

	@Override
	public void upDate() {
		// Once vy_t passes 3 the shell stops moving and only counts frames until removal.
		if (vy_t > 3) {
			deadTime++;
			if (deadTime > 60) {
				deadState = true;
			}
		} else {
			// Drift per frame is swayRadius / 10; for example 25 gives 2 px left when mirrorSign
			// is 1.
			x -= swayRadius / 10 * mirrorSign;
			// The shell spins only while falling (vy positive).
			if (vy > 0)
				roat -= swayRadius * mirrorSign;
			y += vy;
			vy += 3;
			switch (GameView.level) {
			case 5:
			case 1:
				if (y >= 246) {
					vy_t++;
					// Integer division shrinks each rebound: -10, -5, -3 and then -2 for landings
					// 1 to 4.
					vy = -10 / vy_t;
					// The landing sound plays only on the first ground contact.
					if (vy_t <= 1)
						SoundManager.player(SoundManager.zidanluo);
				}
				break;
			case 2:
			case 3:
				if (y >= 251) {
					vy_t++;
					vy = -10 / vy_t;
					if (vy_t <= 1)
						SoundManager.player(SoundManager.zidanluo);
				}
				break;
			case 4:
				if (y >= 266) {
					vy_t++;
					vy = -10 / vy_t;
					if (vy_t <= 1)
						SoundManager.player(SoundManager.zidanluo);
				}
				break;
			}
		}
	}

	static int[][] sizeData = new int[][] { new int[1] };

	protected int deadTime;
	public Random random = new Random();
	protected int swayRadius;
	protected int mirrorSign;
}
