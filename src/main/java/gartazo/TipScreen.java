/*
 * A loading screen that draws a turning image and a row of one to three dots while it starts parts
 * of the game in stages. Each upDate raises jiaodu by 10 and calls game.initGame when jiaodu
 * reaches set values. At 1100 it makes a new TiZiManager, sets canvasIndex to 5 and resets its
 * counters.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class TipScreen
{
	float jiaodu;
	int m, t;
	Bitmap[] loadBitmaps = new Bitmap[3];
	boolean jia = true;

	public TipScreen()
	{
		loadBitmaps[0] = Tools.createBitmapByStreamPng("loading",
				"Draw/");
		loadBitmaps[1] = Tools.createBitmapByStreamPng("huan",
				"Draw/");
		loadBitmaps[2] = Tools.createBitmapByStreamPng("dian",
				"Draw/");
	}

	public void render(Canvas canvas, Paint paint)
	{
		canvas.drawBitmap(loadBitmaps[0], 377, 291, paint);
		if (m == 0)
		{
			canvas.drawBitmap(loadBitmaps[2], 487, 300, paint);
		}
		else if (m == 1)
		{
			canvas.drawBitmap(loadBitmaps[2], 487, 300, paint);
			canvas.drawBitmap(loadBitmaps[2], 497, 300, paint);
		}
		else if (m == 2)
		{
			canvas.drawBitmap(loadBitmaps[2], 487, 300, paint);
			canvas.drawBitmap(loadBitmaps[2], 497, 300, paint);
			canvas.drawBitmap(loadBitmaps[2], 507, 300, paint);
		}
		Tools.paintMBitmap(canvas, loadBitmaps[1], 413, 235, jiaodu, paint);
	}

	public void upDate(GameView game)
	{
		if (jia)
		{
			jiaodu += 10;
		}
		// The exact tests only match because jiaodu rises in whole steps of 10 from 0; for
		// example, 150 is reached on the 15th update.
		if (jiaodu == 150)
		{
			game.initGame(7);
		}
		if (jiaodu == 350)
		{
			game.initGame(5);
		}
		if (jiaodu == 500)
		{
			game.initGame(6);
		}
		if (jiaodu == 800)
		{
			game.initGame(13);
		}
		if (jiaodu >= 1100)
		{
			game.tiZiManager = new TiZiManager(game);
			game.canvasIndex = 5;
			m = 0;
			t = 0;
			jiaodu = 0;
		}
		t++;
		// t cycles every 30 updates, so one, two, then three dots show for ten updates each.
		if (t >= 10)
			m = 1;
		if (t >= 20)
			m = 2;
		if (t >= 30)
		{
			t = 0;
			m = 0;
		}
	}
}
