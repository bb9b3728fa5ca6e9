/*
 * Plays a 17-step animation drawn relative to the camera offset cx, then holds on frame maxFi.
 * render therefore reads index 17, so the array needs at least 18 frames, as caidanBitmaps has.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** 菜单烟雾 */
public class MenuEffect extends Actor2{
	
	public MenuEffect(Bitmap[] caidantxBitmaps,int x,int y){		
		this.caidantxBitmaps=caidantxBitmaps;
		this.x=x;
		this.y=y;
		maxFi=17;
	}
	
	@Override
	public void render(Canvas canvas, Paint paint) {		
		canvas.drawBitmap(caidantxBitmaps[fi], x-GameView.cx, y, paint);
	}
	
	@Override
	public void upDate() {
		fi++;
		if(fi>=maxFi){
			fi=maxFi;
		}		
	}
}
