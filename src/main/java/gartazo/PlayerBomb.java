/*
 * Bomb launched by the player at an angle; each update it moves, adds 0.3 to vy and cycles frames
 * 0 to 3.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class PlayerBomb extends Bomb{
	public PlayerBomb(Bitmap[] zhadanBitmap,float x,float y,float angle)
	{
		this.zhadanBitmap=zhadanBitmap;
		this.x=x;
		this.y=y;
		this.mass=1;
		maxFi=3;
		this.angle=angle;
		vx=20;
		vy=25;
		// Angle 0 gives vx 0 and vy -25, straight up; angle 90 gives vx 20 and vy near 0.
		float a=(float)(this.angle*Math.PI/180);
		vx=(float)(vx*Math.sin(a));
		vy=(float)(-vy*Math.cos(a));
	}
	public void render(Canvas canvas,Paint paint)
	{
 	canvas.drawBitmap(zhadanBitmap[frameIndex], x-GameView.cx,y-GameView.cy,paint);
	}
	public void upDate(GameView game)
	{
		frameIndex++;if(frameIndex>maxFi)  frameIndex=0;
		x+=vx;
		y+=vy;
		vy+=0.3;
	}
}
