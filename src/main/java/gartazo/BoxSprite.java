/*
 * Shared abstract state for the box props held by BoxManager: position, size, vertical speed, kind
 * (zhonglei) and various counters. Each subclass implements render and upDate.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//盒子精灵
public abstract  class BoxSprite {
	Bitmap[] box3Bitmaps;
	Bitmap boxBitmap;	
	int zhonglei;
	float x,y;
	float w,h;
	float vy;
	float jiaodu;
	int zhuangtai,t,HP;	
	int t2,t3,bolisuiFi,aidaFi,baofeiFi,daikongFi;
	Bitmap[] carBitmaps;
	Bitmap yingBitmap,baozhadiBitmap,boxsgjBitmap;
	Bitmap boxfeiBitmap;
	public abstract void render(Canvas canvas,Paint paint);
	public abstract void upDate(GameView gameView);
}
