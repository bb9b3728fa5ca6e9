/*
 * Moves a thrown bitmap that drifts sideways, falls under gravity, spins while it falls and
 * bounces on the ground line set for the current level. Each bounce is weaker than the last. After
 * its fourth bounce it stops moving, waits 60 updates and then sets deadState.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class BounceSpinSprite extends Sprite {

	public Random random;
	
	// 落地死亡时间
	protected int dead_t;
	protected int r;
	protected int mirror_int;
	static int[][] fsData = new int[1][1];
	
	public BounceSpinSprite(Bitmap zdBitmap,int x,int y){
		random = new Random();
		
		this.zdBitmap = zdBitmap;
		this.x = x;
		this.y = y;
		vy = -18;
		// r is between 20 and 39, so the sideways step r / 10 is 2 or 3 pixels per update.
		r = Math.abs(random.nextInt() % 20) + 20;
		mirror_int = 1;
		roat = (-30)*mirror_int;
		m = 12;
	}
	
	@Override
	public void upDate() {
		// vy_t counts bounces; once it passes 3, the sprite only counts time on the ground.
		if(vy_t > 3){
			dead_t++;
			if(dead_t > 60){
				deadState = true;
			}
		}else{
			x += r / 10 * mirror_int;
			if(vy > 0){
				// Spin is added only while falling, so the sprite does not turn on the way up.
				roat -= r * mirror_int;
			}
			y += vy;
			// Gravity adds 5 to vy each update.
			vy += 5;
			
			// Ground line per level: 285 for levels 1 and 5, 295 for levels 2 and 3, 305 for level 4.
			switch(GameView.level){
			case 5:
			case 1:
				if(y >= 425-140){
					vy_t ++;
					// The bounce speed shrinks with integer division: -10, then -5, then -3. On
					// any level not listed here, vy_t never rises, so deadState is never set.
					vy = -10/vy_t;
				}
				break;
			case 2:
			case 3:
				if(y >= 435-140){
					vy_t ++;
					vy = -10/vy_t;
				}
				break;
			case 4:
				if(y >= 445-140){
					vy_t ++;
					vy = -10/vy_t;
				}
				break;
			}
		}
	}

	public void paintMBitmap(Canvas canvas, Bitmap sourceImg, float x, float y,float rotation, Paint paint) {
		
		Matrix matrix = new Matrix();
		// Moves the bitmap's centre to the origin, rotates it there, then places that centre at
		// (x, y) so the image spins in place.
		matrix.postTranslate(0 - sourceImg.getWidth() / 2, 0 - sourceImg.getHeight() / 2);
		matrix.postRotate(rotation);
		matrix.postTranslate(x, y);
		canvas.drawBitmap(sourceImg, matrix, paint);
	}
	
	@Override
	public void render(Canvas canvas, Paint paint) {
		// Subtracting GameView.cx turns the world x into a screen x.
		paintMBitmap(canvas, zdBitmap, x-GameView.cx, y, roat, paint);
	}
	
	public boolean isHit(int x,int y){
		return false;
	}
}
