/*
 * Shows the about image and its back button: a touch is scaled from device size to design size,
 * and one landing inside x 480–533, y 280–320 plays a click and sets canvasIndex to 10.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/** 关于 */
public class AboutScreen {
	static MIDS mid;
	Bitmap aboutBitmap=Tools.createBitmapByStreamPng("about", "Image/");
	
	public void onTouchEventDown(MotionEvent event,GameView game){ 
		float x=event.getX();
		float y=event.getY();
		x=x*GameView.KF_SW/MIDS.SJ_SW;
		y=y*GameView.KF_SH/MIDS.SJ_SH;
		
		if(x>480&&x<533&&
				y>280&&y<320){
			SoundManager.player(SoundManager.anniu);
			game.canvasIndex=10;				
		}
	}
	
	public void render(Canvas canvas,Paint paint){
		canvas.drawBitmap(aboutBitmap, 0,0, paint);
	}
}
