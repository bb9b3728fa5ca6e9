/*
 * Enemy car that moves through damage states as its HP falls, drawing one frame or one frame range
 * per state and spawning effects and sounds on some transitions. upDate advances the animated
 * states 1, 3 and 5 frame by frame and, when each animation ends, picks the next state from HP.
 * State 6 plays a wreck animation that stops on its last frame. All drawing is shifted left by
 * GameView.cx.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CarEnemy extends Car {
	
	public CarEnemy(Bitmap[] carBitmaps,Bitmap baozhadiBitmap, float x ,float y){
		this.carBitmaps = carBitmaps;
		this.baozhadiBitmap = baozhadiBitmap;
		this.x = x;
		this.y = y;
		// Integer math gives w = 181 and h = 60.
		w = 62*181/62;
		h = 62-2;
		HP = 30;
		zhonglei = 2;
	    // Each frame counter starts at the first index of its animation range: 6 to 10, 12 to 16
	    // and 18 to 29.
	    bolisuiFi=6;
		daikongFi=12;
	    baofeiFi=18;
	}
	// zhuangtai is the damage state; each state draws its own frame range
	@Override
	public void render(Canvas canvas, Paint paint) {
		// States 0, 2 and 4 hold one still frame (0, 6, 12); 1, 3 and 5 play a frame range; 6
		// draws the wreck frame over a ground bitmap.
		switch(zhuangtai){
		case 0:
			canvas.drawBitmap(carBitmaps[0], x - GameView.cx, y - 58+2, paint);
			break;
		case 1:
			canvas.drawBitmap(carBitmaps[aidaFi], x - GameView.cx, y - 58+2, paint);
			break;
		case 2:
			canvas.drawBitmap(carBitmaps[6], x - GameView.cx, y - 58+2, paint);
			break;
		case 3:
			canvas.drawBitmap(carBitmaps[bolisuiFi], x - GameView.cx, y - 58+2, paint);
			break;
		case 4:	
			canvas.drawBitmap(carBitmaps[12], x - GameView.cx, y - 58+2, paint);
			break;
		case 5:
			canvas.drawBitmap(carBitmaps[daikongFi], x - GameView.cx, y - 58+2, paint);
			break;
		case 6:
			canvas.drawBitmap(baozhadiBitmap, x - GameView.cx, y +20, paint);
			canvas.drawBitmap(carBitmaps[baofeiFi],x - GameView.cx, y - 60, paint);
			break;
		}
	}

	@Override
	public void upDate(GameView game) {
		switch(zhuangtai){
		// aidaFi runs 0 to 4, then HP above 20 returns to state 0 and anything else goes to state
		// 2 with sound and two effects; for example, HP 25 returns to 0 and HP 20 goes to 2.
		case 1:
			aidaFi++;
			if(aidaFi>=5){	
				if(HP>20){
					zhuangtai=0;
				}else{
					zhuangtai=2;
					SoundManager.player(SoundManager.bolisui);	
					game.txManager.create(4, (int)x+30, (int)y-30, 0, 0);
					game.txManager.create(4, (int)x+60, (int)y-30, 0, 0);
				}aidaFi=0;
			}
			break;
		case 3:
			bolisuiFi++;
			if(bolisuiFi>=11){
				// At HP 10 or more the car settles in state 2, below 10 in state 4.
				if(HP>=10){
				    zhuangtai=2;
				}else{
					zhuangtai=4;
				}
				bolisuiFi=6;
			}
			break;
		case 5:
			daikongFi++;
			if(daikongFi>=17){
				// HP 0 still counts as alive; only negative HP moves to state 6 with two
				// explosions and a sound.
				if(HP>=0){
				    zhuangtai=4;
				}else{
					zhuangtai=6;
					game.txManager.create(5, (int)x, (int)y-50, 0, 0);
					game.txManager.create(5, (int)x+60, (int)y-50, 0, 0);
					SoundManager.player(SoundManager.baozha);
				}
				daikongFi=12;
			}
			break;
		case 6:
			baofeiFi++;
			// Wreck frames stop at 29; the debris pair spawns once, since the counter only passes
			// 20 a single time.
			if(baofeiFi>=29){
				baofeiFi=29;
			}
			if(baofeiFi==20){
				game.txManager.create(6, (int)x, (int)y,-5 ,-5);
				game.txManager.create(6, (int)x+100, (int)y,+5 ,-5);
			}
			break;
		}
	}
	
}
