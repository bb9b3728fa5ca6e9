/*
 * Abstract frame animation used by BoliManager, which drops it once fi reaches maxFi.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//玻璃精灵
public abstract class GlassSprite {
	int fi;
	int m,w,h;//状态，宽度和高度
	Bitmap[]boliBitmap;	
	int maxFi;
	int x,y;		
	public abstract void render(Canvas canvas,Paint paint);
	public abstract void upDate();
}
