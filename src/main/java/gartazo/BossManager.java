package gartazo;

import android.graphics.Canvas;
import android.graphics.Paint;

public class BossManager
{
	public boolean create;
	Actor[] boss;

	public BossManager()
	{
		create = false;
		// Pool of 100 slots; null marks an empty one.
		boss = new Actor[100];
	}

	public void create(int type, int x, int y)
	{
		for (int i = 0; i < boss.length; i++)
		{
			if (boss[i] != null)
				continue;
			break;
		}
	}

	public void render(Canvas canvas, Paint paint)
	{
		for (int i = 0; i < boss.length; i++)
		{
			if (boss[i] == null)
				continue;
		}
	}

	public void upDate(GameView game)
	{
		// Null slots are skipped, and live entries update in index order.
		for (int i = 0; i < boss.length; i++)
		{
			if (boss[i] == null)
				continue;
			boss[i].upDate(game);
			for (int j = 0; j < game.carManager.cars.length; j++)
			{
				Car car = game.carManager.cars[j];
			}
		}
	}
}
