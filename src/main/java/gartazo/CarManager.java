/*
 * Loads the car and changche frame sets and the baozhadi image once, then holds up to 100 cars in
 * fixed slots. Each update first runs ZL, which spawns cars on level 1, and then advances every
 * non-null car. Render draws them in slot order.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class CarManager
{
	Bitmap baozhadiBitmap;
	Bitmap[] carBitmaps = new Bitmap[17];
	Bitmap[] car1Bitmaps = new Bitmap[30];
	Car[] cars;
	Random random;
	boolean create;

	public CarManager()
	{
		for (int i = 0; i < carBitmaps.length; i++)
		{
			carBitmaps[i] = Tools.createBitmapByStreamPng(
					"car" + i, "Image/");
		}
		for (int i = 0; i < car1Bitmaps.length; i++)
		{
			car1Bitmaps[i] = Tools.createBitmapByStreamPng(
					"changche" + i, "Image/");
		}
		baozhadiBitmap = Tools.createBitmapByStreamPng(
				"baozhadi", "Draw/");
		random = new Random();
		create = true;
		cars = new Car[100];
	}

	public void ZL()
	{
		switch (GameView.level)
		{
		case 1:
			if (create)
			{
				// The first car goes at x = 100. As the loop walks the slots, each car it finds
				// adds another car 300 to 800 further right into the next free slot, which the
				// loop then reaches. The chain keeps growing until all 100 slots are full.
				create(Tools.math_random(random, 0, 1), 100, 140);
				for (int i = 0; i < cars.length; i++)
				{
					if (cars[i] != null)
					{
						create(Tools.math_random(random, 0, 1),
								(int) (cars[i].x + Tools.math_random(
										random, 300, 800)), 140);
					}
				}
				// Only the constructor sets this flag to true, so the chain is built once for each
				// CarManager.
				create = false;
			}
			break;
		}
	}

	public void create(int type, int x, int y)
	{
		// Uses the first null slot. If the array is full, or the type is neither 0 nor 1, nothing
		// is added.
		for (int i = 0; i < cars.length; i++)
		{
			if (cars[i] == null)
			{
				switch (type)
				{
				case 0:
					cars[i] = new CarVehicle(carBitmaps, baozhadiBitmap,
							x, y);
					break;
				case 1:
					cars[i] = new CarEnemy(car1Bitmaps, baozhadiBitmap, x,
							y);
					break;
				}
				break;
			}
		}
	}

	public void render(Canvas canvas, Paint paint)
	{
		for (int i = 0; i < cars.length; i++)
		{
			if (cars[i] != null)
				cars[i].render(canvas, paint);
		}
	}

	public void upDate(GameView game)
	{
		ZL();
		for (int i = 0; i < cars.length; i++)
		{
			if (cars[i] != null)
				cars[i].upDate(game);
		}
	}
}
