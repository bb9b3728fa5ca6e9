/*
 * Plays a looping 8-frame animation while moving by (vx, vy) on each update. It is drawn offset by
 * the camera on both axes.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class FrameAnimSprite extends Sprite {
	
	public FrameAnimSprite(Bitmap[] txBitmaps, int x, int y, int vx, int vy){
		
		this.txBitmaps = txBitmaps;
		this.x = x;
		this.y = y;
		// With maxFi at 8, fi runs from 0 to 7, so txBitmaps must hold at least 8 frames.
		maxFi = 8;
		m = 7;
		this.vx = vx;
		this.vy = vy;
		alpha = 255;
	}

	@Override
	public void upDate() {
		
		fi ++;
		if(fi >= maxFi){
			fi = 0;
		}
		this.x += vx;
		this.y += vy;
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		paint.setAlpha(alpha);
		canvas.drawBitmap(txBitmaps[fi], x-GameView.cx, y-GameView.cy, paint);
		paint.reset();
	}

}
