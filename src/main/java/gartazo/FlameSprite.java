/*
 * Draws a still flame bitmap at its world position, shifted by the camera. upDate leaves it
 * unchanged.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class FlameSprite extends Sprite {
	
	public FlameSprite(Bitmap huohuaBitmap,int x,int y){
		
		this.huohuaBitmap = huohuaBitmap;
		this.x = x;
		this.y = y;
		m = 9;
		alpha = 255;
	}
	
	@Override
	public void upDate() {
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alpha);
		canvas.drawBitmap(huohuaBitmap, x-GameView.cx, y, paint);
		// Resetting the shared Paint keeps this alpha, and any other setting, from carrying over
		// to later draws.
		paint.reset();
	}
}
