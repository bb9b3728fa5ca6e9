/*
 * Volume settings screen. The plus and minus buttons change the bar width yinxiaoW by 22 px, set
 * the system music volume from it and light the button briefly; the back button starts a short
 * press animation. upDate, called each frame, ends the highlights and, once the back animation
 * finishes, sets game.canvasIndex to 10 to leave this screen. render draws the shared background
 * and frames, the bar clipped to its width, and each button in its pressed or normal image.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.view.MotionEvent;

public class VolumePanel {

	public VolumePanel() {
		jiaBitmaps[0] = Tools.createBitmapByStreamPng("jia0", "Draw/");
		jiaBitmaps[1] = Tools.createBitmapByStreamPng("jia1", "Draw/");
		jianBitmaps[0] = Tools.createBitmapByStreamPng("jian0", "Draw/");
		jianBitmaps[1] = Tools.createBitmapByStreamPng("jian1", "Draw/");
		backBitmap[0] = Tools.createBitmapByStreamPng("back0", "ZhuangBei/");
		backBitmap[1] = Tools.createBitmapByStreamPng("back1", "ZhuangBei/");
		yinxiaoBitmap=Tools.createBitmapByStreamPng("yinxiao","Draw/");
		tiaoBitmap=Tools.createBitmapByStreamPng("tiao","Draw/");
	}
	
	public void onTouchEventDown(float touchX, float touchY, MotionEvent ev,GameView game) {
		// The back button sets m to 1, which render shows as the pressed image; back tells upDate
		// to run the exit sequence.
		if (touchX>466&&touchX<535&&touchY>278&&touchY<320) {
			SoundManager.player(SoundManager.anniu);
			m=1;	
			back=true;
		}
		if (touchX>180&&touchX<325&&touchY>148&&touchY<210) {
			touchDownX=touchX;
		}
		
		if (touchX>360&&touchX<400&&touchY>170&&touchY<200) {
			plusState=1;
			plusActive=true;
			// The volume is the width divided by 7; a width of 44 gives 6.
			yinxiaoW+=22;
			// The volume is computed before the width is clamped, so 130 + 22 = 152 gives 21,
			// which maxVol then caps.
			game.currentVol=yinxiaoW/7;
			if (game.currentVol>game.maxVol) {
				game.currentVol=game.maxVol;				
			}
			game.am.setStreamVolume(AudioManager.STREAM_MUSIC, game.currentVol, AudioManager.FLAG_PLAY_SOUND);
			// The width is clamped only after the volume is set, so the bar never grows past 130
			// px.
			if (yinxiaoW>=130) {
				yinxiaoW=130;
			}
		}
		if (touchX>150&&touchX<190&&touchY>170&&touchY<200) {
			minusState=1;
			minusActive=true;
			yinxiaoW-=22;
			// Going below zero, -22 / 7 gives -3, which the next check raises to 0.
			game.currentVol=yinxiaoW/7;
			if (game.currentVol<=0) {
				game.currentVol=0;
			}
			game.am.setStreamVolume(AudioManager.STREAM_MUSIC, game.currentVol, AudioManager.FLAG_PLAY_SOUND);
			if (yinxiaoW<=0) {
				yinxiaoW=0;
			}
		}
		
	}

	
	public void onTouchEventUp(float touchX, float touchY, MotionEvent ev,GameView game) {
		
	}
	
	public void render(Canvas canvas, Paint paint,GameView game) {
		game.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(game.kuang[0], 0, 0, paint);
		canvas.drawBitmap(game.kuang[1], 0, 267, paint);	
		canvas.drawBitmap(yinxiaoBitmap, 180, 148, paint);	
		canvas.save();
		// The clip shows only the leftmost yinxiaoW pixels of the bar image, so a width of 0 shows
		// none of it.
		canvas.clipRect(205, 176, yinxiaoW+205, 226);
		canvas.drawBitmap(tiaoBitmap, 205, 176, paint);
		canvas.restore();
		
		// The pressed back image shows only while m is 1; m values 0 and 2 show the normal image.
		switch (m) {
		case 0:
			canvas.drawBitmap(backBitmap[0], 466, 278, paint);
			break;
		case 1:
			canvas.drawBitmap(backBitmap[1], 466, 278, paint);
			break;
		case 2:
			canvas.drawBitmap(backBitmap[0], 466, 278, paint);
			break;	
		}
		switch (plusState) {
		case 0:	
			// State 1 (just pressed) draws index 0 and state 0 draws index 1, for plus and minus
			// alike.
			canvas.drawBitmap(jiaBitmaps[1], 370, 175, paint);
			break;
		case 1:	
			canvas.drawBitmap(jiaBitmaps[0], 370, 175, paint);
			break;
		}
		switch (minusState) {
		case 0:	
			canvas.drawBitmap(jianBitmaps[1], 160, 175, paint);
			break;
		case 1:	
			canvas.drawBitmap(jianBitmaps[0], 160, 175, paint);
			break;
		}
	}
	
	public void upDate(GameView game) {	
		game.fucBG.upData();
		if (back) {
			// The back sequence shows the pressed image for 5 frames, then the normal image for 5
			// frames, then switches screens. m stays 2 afterwards until the next touch sets it to
			// 1.
			switch (m) {
			case 0:
				break;
			case 1:
				changeT++;
				if (changeT>=5) {
					m=2;	
					changeT=0;
				}	
				break;
			case 2:
				changeT++;
				if (changeT>=5) {
					game.canvasIndex=10;		
					back=false;	
					changeT=0;
				}	
				break;
			}
		}
		if (plusActive) {
			plusTimer++;
			// A button highlight lasts 3 updates and then returns to the normal image.
			if (plusTimer>=3) {
				plusState=0;	
				plusTimer=0;	
				plusActive=false;
			}	
		}
		if (minusActive) {
			minusTimer++;
			if (minusTimer>=3) {
				minusState=0;	
				minusTimer=0;	
				minusActive=false;
			}	
		}
	}
	public boolean back;
	public Bitmap [] backBitmap= new Bitmap[2];
	public Bitmap [] jiaBitmaps= new Bitmap[2];
	public Bitmap [] jianBitmaps= new Bitmap[2];
	public Bitmap yinxiaoBitmap,tiaoBitmap;
	int plusState,minusState;
	public int m,changeT;
	int plusTimer,minusTimer;
	boolean minusActive=false;
	boolean plusActive=false;
	
	/**
	 * The bar width starts at 0 in pixels and is kept between 0 and 130 by the touch handler.
	 */
	public int yinxiaoW=0;
	float touchDownX;
}
