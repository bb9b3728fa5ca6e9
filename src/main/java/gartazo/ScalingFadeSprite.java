/*
 * Draws a rising puff that spins, grows and fades. Each update turns it 10 degrees, adds 0.02 to
 * its scale from 0.2, takes 20 from its alpha from 220 and moves it up 1 pixel. It reaches alpha 0
 * after 11 updates and sets deadState at about scale 0.5, roughly 15 updates.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ScalingFadeSprite extends Sprite {
	
	// 放大角度
	public int yad_a;
	
	public float yad_sx;
	
	public int yad_alph;

	public ScalingFadeSprite(Bitmap image,int x,int y){
		
		this.im = image;
		this.x = x;
		this.y = y;
		yad_sx = 0.2f;
		yad_alph = 220;
		m = 18;
	}
	
	@Override
	public void upDate() {
		yad_a += 10;
		yad_sx += 0.02;
		yad_alph -= 20;
		if(yad_alph <= 0){
			yad_alph = 0;
		}
		y -= 1;
		if(yad_sx >= 0.5){
			deadState = true;
		}
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		
		paint.setAlpha(yad_alph);
		Tools.paintXSImage(im, canvas, x - im.getWidth()/2 -GameView.cx, y-im.getHeight()/2
				, yad_sx, yad_sx, yad_a, paint);
		// Alpha is set back to 255 so later draws with this Paint are not faded.
		paint.setAlpha(255);
	}
}
