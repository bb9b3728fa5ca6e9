/*
 * Declares upDate and render for subclasses to implement and holds their shared bitmap and number
 * fields; mirror is static, so one value serves every sprite.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public  abstract class  Sprite {
	Bitmap im;
	Bitmap zdBitmap;
	Bitmap mohushuBitmap; 
	Bitmap huohuaBitmap;
	
	public static boolean mirror; 
	int w,h,fi,vy,vx,m,x,y,zhuangtai,maxFi,alpha;
	public  float yad_sx;
	Bitmap[] txBitmaps;
	boolean deadState;
	int goT; 
    float suoX,suoY,jiaodu;
    int roat;
    int vy_t; 
   int xiaoshiT;
	public abstract void upDate();
	public abstract void render(Canvas canvas,Paint paint );
}
