/*
 * A vehicle whose look and behaviour follow zhuangtai. States 1, 3 and 5 each play a short run of
 * frames and then settle into 0, 2, 4 or 6 depending on HP. State 6 is the wreck, which falls
 * under gravity until it rests at y = 195. State changes spawn effects through game.txManager and
 * play sounds.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CarVehicle extends Car
{
	public CarVehicle(Bitmap[] carBitmaps, Bitmap baozhadiBitmap, float x,
			float y)
	{
		this.carBitmaps = carBitmaps;
		this.baozhadiBitmap = baozhadiBitmap;
		this.x = x;
		this.y = y;
		// Only state 6 reads vy, so the -5 gives the wreck an upward hop that slows by 2 each
		// frame before it falls.
		vy = -5;
		w = 124;
		h = 60;
		HP = 30;
		zhonglei = 2;
		// Each counter starts at the first frame of its run: 5 to 8 for breaking glass, 10 to 14
		// for the next damage run, and 16 for the wreck.
		bolisuiFi = 5;
		daikongFi = 10;
		baofeiFi = 16;
	}

	public void render(Canvas canvas, Paint paint)
	{
		switch (zhuangtai)
		{
		case 0:
			canvas.drawBitmap(carBitmaps[0], x - GameView.cx, y, paint);
			break;
		case 1:
			canvas.drawBitmap(carBitmaps[aidaFi], x - GameView.cx, y,
					paint);
			break;
		case 2:
			canvas.drawBitmap(carBitmaps[5], x - GameView.cx, y, paint);
			break;
		case 3:
			canvas.drawBitmap(carBitmaps[bolisuiFi], x - GameView.cx, y,
					paint);
			break;
		case 4:
			canvas.drawBitmap(carBitmaps[10], x - GameView.cx, y, paint);
			break;
		case 5:
			canvas.drawBitmap(carBitmaps[daikongFi], x - GameView.cx, y,
					paint);
			break;
		case 6:
			// The baozhadi ground image appears only once the wreck has landed at y = 195.
			if (y >= 195)
			{
				canvas.drawBitmap(baozhadiBitmap, x - GameView.cx - 20, y
						- 30, paint);
			}
			canvas.drawBitmap(carBitmaps[16], x - 15 - GameView.cx, y - 110,
					paint);
			break;
		}
	}

	public void upDate(GameView game)
	{
		switch (zhuangtai)
		{
		case 1:
			aidaFi++;
			// Frames 0 to 3 play out. Then HP above 20 returns to state 0. Otherwise the car goes
			// to state 2, with the glass sound and two type-4 effects spawned 30 pixels apart.
			if (aidaFi >= 4)
			{
				if (HP > 20)
				{
					zhuangtai = 0;
				}
				else
				{
					zhuangtai = 2;
					SoundManager.player(SoundManager.bolisui);
					game.txManager.create(
							4,
							(int) x,
							(int) y - 30, 0, 0);
					game.txManager.create(
							4,
							(int) x + 30,
							(int) y - 30, 0, 0);
				}
				aidaFi = 0;
			}
			break;
		case 3:
			bolisuiFi++;
			// Frames 5 to 8 play out. Then HP of 10 or more gives state 2 and lower HP gives state
			// 4. The counter rewinds to 5 for the next run.
			if (bolisuiFi >= 9)
			{
				if (HP >= 10)
					zhuangtai = 2;
				else
					zhuangtai = 4;
				bolisuiFi = 5;
			}
			break;
		case 5:
			daikongFi++;
			// Frames 10 to 14 play out. HP of 0 or more gives state 4. Negative HP starts the
			// wreck: two type-5 effects spawn above the car, and two type-6 effects spawn with
			// velocities (-5, -5) and (5, -5).
			if (daikongFi >= 15)
			{
				if (HP >= 0)
					zhuangtai = 4;
				else
				{
					zhuangtai = 6;
					game.txManager.create(5, (int) x,
							(int) y - 50, 0, 0);
					game.txManager.create(5, (int) x + 60,
							(int) y - 50, 0, 0);
					game.txManager.create(6, (int) x,
							(int) y, -5, -5);
					game.txManager.create(6, (int) x + 70,
							(int) y, 5, -5);
					SoundManager.player(SoundManager.baozha);
				}
				daikongFi = 10;
			}
			break;
		case 6:
			y += vy;
			vy += 2;
			if (y >= 195)
			{
				// Clamping to 195 and zeroing vy leaves the wreck resting on the ground.
				y = 195;
				vy = 0;
			}
			break;
		}
	}
}
