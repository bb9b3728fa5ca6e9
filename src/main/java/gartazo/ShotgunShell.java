/*
 * A spent shell that hops up from (x, y), drifts sideways while spinning on the way down, and
 * bounces on the level's ground line with ever smaller hops. Once it lies still for 60 more
 * updates it marks itself dead. upDate moves it one step per call, and render draws it centred on
 * its position, shifted by GameView.cx.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class ShotgunShell extends Sprite { 
    
	public Random random = new Random(); 
	protected int dead_t;
	protected int r,mirror_int;
	static int[][] fsData={new int[1]}; 
	public ShotgunShell(Bitmap zdBitmap, int x, int y) { 
		this.zdBitmap = zdBitmap; 
		this.x = x; 
		this.y = y; 
		vy = -18; 
		// Math.abs of nextInt()%20 is 0 to 19, so r is 20 to 39; this gives a sideways step of
		// r/10 (2 or 3) and r degrees of spin per falling step.
		r = Math.abs(random.nextInt()%20)+20; 
		mirror_int=1;
		roat = mirror_int*-30; 
		m = 11; 
	} 
	
	public boolean isHit(int hx, int hy) {
		return false;
	}
	
	public void paintMBitmap(Canvas cs, Bitmap bp, float x, float y,float angle , Paint pt) {
        Matrix mx = new Matrix();
        mx.postTranslate(-(bp.getWidth()/2), -(bp.getHeight()/2));
        mx.postRotate(angle);
        mx.postTranslate(x, y);
        
        cs.drawBitmap(bp, mx, pt);
	}
	
	@Override 
	public void render(Canvas canvas, Paint paint) { 
		paintMBitmap(canvas, zdBitmap, x-GameView.cx, y, roat, paint);
	} 
	
	@Override 
	public void upDate() { 
		// after more than three bounces the bomb lies still, then disappears
		if(vy_t>3){
			dead_t++;
			if(dead_t>60){
				deadState=true;
			} 
		}else{ 
		x += (r/10)*mirror_int; 
		if(vy>0)roat -= (r)*mirror_int;
		y += vy;
		vy += 5;
		// The ground line is 285 (levels 1 and 5), 295 or 305 by level.
		switch(GameView.level){

		case 5:
		case 1:
		if(y>=275+10){
			// Integer division shrinks each hop: vy becomes -10, -5, -3, then -2, and the fourth
			// landing makes vy_t 4, which stops the motion.
			vy_t++;
			vy=-10/vy_t;
		}break;			
		case 2:
		case 3:
		if(y>=285+10){
			vy_t++;
			vy=-10/vy_t;
		}break;	
		case 4:
		if(y>=295+10){
			vy_t++;
			vy=-10/vy_t;
		}break;	
	  }
	}
  }
}
