/*
 * Keeps up to 100 enemies in fixed slots. The first upDate spawns enemies across the level width.
 * Each update after that advances every enemy and removes any whose hp is at or below 0, playing a
 * random death sound. When none are left, it unlocks the next stage, clears the bombs in flight
 * and switches the game to the TongGuan screen.
 */
package gartazo;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Arrays;
import java.util.Random;

public class BossManager
{
	public boolean create;
	Actor[] boss;

	public BossManager()
	{
		create = false;
		boss = new Actor[100];
	}

	/**
	 * Fills the first null slot. If all 100 slots are taken, or the type is not 0, nothing is
	 * created.
	 */
	public void create(int type, int x, int y)
	{
		for (int i = 0; i < boss.length; i++)
		{
			if (boss[i] != null)
				continue;
			switch (type)
			{
			case 0:
				boss[i] = new Npc(x, y);
				break;
			}
			break;
		}
	}

	public void render(Canvas canvas, Paint paint)
	{
		for (int i = 0; i < boss.length; i++)
		{
			if (boss[i] == null)
				continue;
			boss[i].render(canvas, paint);
		}
	}

	public void upDate(GameView game)
	{
		// 按本关的宽度每隔300到600放一个敌兵
		if (!create)
		{
			// Spawns start at x = 400 and step by Tools.math_random(random, 300, 600) while x
			// stays below the level width minus 100. For example, a 2000-wide level spawns until x
			// reaches 1900.
			for (int x = 400; x < MapBackground.LEVEL_W[GameView.level] - 100; x += Tools.math_random(random, 300, 600))
				create(0, x, 170);
			// The flag makes spawning happen only on the first update for this manager.
			create = true;
		}
		int alive = 0;
		for (int i = 0; i < boss.length; i++)
		{
			if (boss[i] == null)
				continue;
			boss[i].upDate(game);
			for (int j = 0; j < game.carManager.cars.length; j++)
			{
				Car car = game.carManager.cars[j];
			}
			// 没血了：死亡的声音，离开
			if (boss[i].hp <= 0)
			{
				SoundManager.player(SoundManager.siwang[Tools.math_random(random, 0, 4)]);
				boss[i] = null;
				continue;
			}
			alive++;
		}
		// 敌兵全灭：过关，存下一小关（第5小关后是下一大关的第1小关），进结算
		if (alive == 0)
		{
			int world = GameView.level;
			// Example: smallLevel 5 gives stage 6, which rolls over to the next world at stage 1.
			// The preference is written only while world is 5 or less.
			int stage = GameView.xuanGuan.smallLevel + 1;
			if (stage > 5)
			{
				world++;
				stage = 1;
			}
			if (world <= 5)
				Prefs.setPreference(GameView.mid, "xiaoLevel" + world + "_" + stage, 1);
			// 飞着的炸弹不带到下一关
			Arrays.fill(game.zhaDanManager.playerBombs, null);
			Arrays.fill(game.zhaDanManager.npcDans, null);
			game.canvasIndex = GameView.TongGuan;
		}
	}

	/**
	 * This one generator feeds both the spawn spacing and the death-sound choice.
	 */
	Random random = new Random();
}
