/*
 * Draws a still image at its world x, shifted by the camera, and at a fixed y. upDate changes
 * nothing.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class StillSprite extends Sprite {

	public StillSprite(Bitmap image,int x,int y){
		
		this.im = image;
		this.x = x;
		this.y = y;
		m = 21;
	}
	
	@Override
	public void upDate() {	
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im, x-GameView.cx, y, paint);
	}
}
