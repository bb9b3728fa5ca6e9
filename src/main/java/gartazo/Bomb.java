/*
 * Abstract base for projectiles with position, velocity, angle, mass and frame state; subclasses
 * update against a GameView and draw themselves.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Bomb {
	Bitmap[] npczhadanBitmaps,zhadanBitmap;
	float	x,y,vy,vx,angle;
	int mass,frameIndex,maxFi;
	public abstract void render(Canvas canvas,Paint paint);
	public abstract void upDate(GameView game);
}
