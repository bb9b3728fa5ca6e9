/*
 * Help screen that draws the shared background, the frame, the help picture and a back button. A
 * touch on the button sets m to 1, which shows the pressed image, and starts a two-step countdown
 * in upDate. Five updates later m becomes 2, and five more switch gameView.canvasIndex to 20,
 * clear the pause flag and reset the screen's state for its next use.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//帮助界面
public class HelpScreen {

	boolean back;
	public Bitmap[] backBitmap = new Bitmap[2];
	public Bitmap helpBitmap;
	int m, changeT = 0;

	public HelpScreen() {
		helpBitmap = Tools.createBitmapByStreamPng("bangzhu", "Draw/");

		backBitmap[0] = Tools.createBitmapByStreamPng("back0", "ZhuangBei/");
		backBitmap[1] = Tools.createBitmapByStreamPng("back1", "ZhuangBei/");
	}

	public void render(Canvas canvas, Paint paint, GameView gameView) {
		gameView.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(gameView.kuang[0], 0, 0, paint);
		canvas.drawBitmap(gameView.kuang[1], 0, 267, paint);

		canvas.drawBitmap(helpBitmap, 154, 80, paint);
		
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
	}

	public void touchDown(GameView gameView, float x, float y) {
		// The hit box starts at the button's 466,278 drawing origin, and its edges are exclusive.
		if (x > 466 && x < 535 && y > 278 && y < 320) {
			SoundManager.player(SoundManager.anniu);
			m = 1;
			back = true;
		}
	}

	public void upDate(GameView gameView) {

		gameView.fucBG.upData();
		
		
		
		if (back) {
			switch (m) {
			case 1:
				changeT++;
				if (changeT >= 5) {
					m = 2;
					changeT = 0;
				}
				break;
			case 2:

				changeT++;
				if (changeT >= 5) {
					gameView.canvasIndex = 20;
					GameView.zan = false;
					back = false;
					m = 0;
					changeT = 0;
				}
				break;
			}
		}
	}

}
