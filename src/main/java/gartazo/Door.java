/*
 * A door drawn in world coordinates from a frame array. Mode m chooses the picture: 0 and 1 show
 * fixed frames 0 and 1, and 2 shows frame fi and advances it on each upDate. For zhonglei 1, the
 * glass-break sound plays on any update that leaves fi at 2.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//门
public class Door extends  Entity{
	public Door(Bitmap[] doorBitmap,int x,int y,int w,int h,int maxFi,int zhonglei) {
		this.doorBitmap=doorBitmap;
		this.x=x;
		this.y=y;
		this.maxFi=maxFi;
		fi=1;
		this.zhonglei=zhonglei;
		this.w=w;
		this.h=h;
	}
	
	public void render(Canvas canvas,Paint paint){
		switch(m){
		case 0:
			canvas.drawBitmap(doorBitmap[0], x-GameView.cx, y-GameView.cy,paint);
			break;
		case 1:
			canvas.drawBitmap(doorBitmap[1], x-GameView.cx, y-GameView.cy,paint);
			break;
		case 2:
			canvas.drawBitmap(doorBitmap[fi], x-GameView.cx, y-GameView.cy,paint);
			break;
		}
	}
	
	public void upDate(){
		switch(m){
		case 0:
			break;
		case 1:
			break;
		case 2:
			fi++;
			break;
		}
		switch(zhonglei){
		case 1:
			if(fi==2){
				SoundManager.player(SoundManager.bolisui);
			}
			break;
		}
	}	
}
