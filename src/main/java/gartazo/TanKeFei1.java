/*
 * Image thrown upward: speed starts at -15 and gains 2 per update, so it rises 64 pixels over 8
 * updates before falling. Once below y 100 while falling, it lands at y 100 with zero speed.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TanKeFei1 extends Sprite{
	int velocityY;
	public TanKeFei1(Bitmap im,int x,int y){
		this.im=im;
		this.x=x;
		this.y=y;
		velocityY=-15;							 
		m=22;		

	} 
	
	@Override
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(im, x-GameView.cx,y, paint); 
	}
	
	@Override
	public void upDate() {		
		y+=velocityY;
		velocityY+=2;				
		if(y>100){
			if(velocityY>=0){
				y=100;
				velocityY=0;								
			}			
		}				
	}
}
