/*
 * Bomb thrown by an NPC: it starts at throwSpeed sideways and 15 upward, gains 1 downward per
 * update, and loops frames 0 to 3, drawn offset by GameView.cx and cy.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class NpcBomb extends Bomb{
public NpcBomb(Bitmap[] npczhadanBitmaps,float x,float y,float throwSpeed)
{
	this.npczhadanBitmaps=npczhadanBitmaps;
	this.x=x;
	this.y=y;
	vx=throwSpeed;
	vy=-15;
	maxFi=3;
	mass=2;
}
public void render(Canvas canvas,Paint paint)
{
 	canvas.drawBitmap(npczhadanBitmaps[frameIndex], x-GameView.cx,y-GameView.cy,paint);
}
public void upDate(GameView game)
{
	frameIndex++;
	if(frameIndex>maxFi)  frameIndex=0; 
	x+=vx;
	y+=vy;
	vy+=1;
}
}
