/*
 * Tree sprite drawn at raw screen coordinates, without the camera shift, that moves 20 pixels left
 * on each upDate.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//向左移动的树
public class MoHuShu extends Actor2 {
		
	public MoHuShu(Bitmap shuBitmap,int x,int y) {
	this.shuBitmap=shuBitmap;
	this.x=x;
	this.y=y;
	}
	
	public void render(Canvas canvas,Paint paint){
		canvas.drawBitmap(shuBitmap, x, y, paint);
	}
	
	public void upDate(){
		x-=20;

	}	
}
