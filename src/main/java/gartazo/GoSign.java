/*
 * Blinking sign: goT counts down from 50, the image shows only when goT is a multiple of 10, and
 * its kind m 16 lets EffectManager free it at zero.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GoSign extends Sprite{

	public GoSign(Bitmap im,int x,int y){
		this.im=im;
		this.x=x;
		this.y=y;
		m=16;
		goT=50;
	}	
	
	@Override
	public void render(Canvas canvas, Paint paint) {
		if(goT%10==0){
			canvas.drawBitmap(im, x, y, paint);			
		}
	}
	
	@Override
	public void upDate() {
		goT--;
	}
}
