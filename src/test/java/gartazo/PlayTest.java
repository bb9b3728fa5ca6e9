/*
 * Plays the game's worlds through the inherited helpers and checks the state the game keeps in
 * statics of GameView and GameData and in the managers reached through g. Each test first reaches
 * level select, then playWorld scrolls the world cards until the wanted one is first and starts
 * its stage 1. Shots, drags, back presses and pauses then drive play, and the asserts read object
 * types, state codes and effect counts straight from those fields.
 */
package gartazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** A level in play; screen coordinates are the design ones times 1.5. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = GameApplication.class)
public class PlayTest extends GameScreens {
	/** From level select, stage 1 of a world. */
	void playWorld(int world) {
		// The first card's x for a world sits 250 further left per world: world 1 gives 38, world
		// 3 gives 38 - 500 = -462. The loop ends only on an exact match.
		int card = 38 - 250 * (world - 1);
		while (GameView.xuanGuan.shop_x[0] != card) {
			// A larger x means the card must move left, so the drag runs from 400 to 100;
			// otherwise it runs the other way.
			int from = GameView.xuanGuan.shop_x[0];
			if (from > card)
				h.drag(400, 280, 100, 280);
			else
				h.drag(100, 280, 400, 280);
			// Each drag gets up to 3 s to move the card, so the next check reads a settled
			// position.
			h.until("world card", () -> GameView.xuanGuan.shop_x[0] != from, 3000);
		}
		h.tap(623, 138);
		// Loading a stage can take a while, hence the 15 s limit; GameView.level must then equal
		// the world picked.
		h.until("play", () -> g.canvasIndex == GameView.Game, 15000);
		assertEquals(world, GameView.level);
		h.run(300);
	}

	/**
	 * First car in array order that is in zhuangtai 0 and lies between 0 and 300 to the right of
	 * the view's left edge cx; null if none does.
	 */
	Car firstCar() {
		for (Car c : g.carManager.cars)
			if (c != null && c.zhuangtai == 0 && c.x - GameView.cx > 0 && c.x - GameView.cx < 300)
				return c;
		return null;
	}

	@Test
	public void eachWorldLoadsItsOwnObjects() {
		toOpenLevelSelect();
		// Worlds are checked in order, each going back to the main menu and then to level select
		// before the next.
		for (int world = 1; world <= 5; world++) {
			playWorld(world);
			assertTrue(SoundManager.bjMediaPlayer.isPlaying());
			switch (world) {
			case 1:
				assertNotNull(g.carManager.cars[0]);
				assertEquals(1, g.jianzhuManager.jianZhus[0].zhonglei);
				break;
			case 2:
				assertTrue(g.boxManager.box[0] instanceof Crate);
				break;
			case 3:
				assertTrue(g.boxManager.box[0] instanceof BoxItem);
				assertTrue(g.tiZiManager.particles[0] instanceof Tile);
				break;
			case 4:
				assertTrue(g.mapManager.maps[0] instanceof FarTileRow);
				// World 4 must change xuehuaqianFi within 200 ms.
				int before = g.xuehuaqianFi;
				h.run(200);
				assertTrue(g.xuehuaqianFi != before);
				break;
			case 5:
				assertEquals(1, g.jianzhuManager.jianZhus[0].zhonglei);
				assertNotNull(g.luDengManager.luDengs[0]);
				break;
			}
			// Back brings up the pause screen, whose button at (362, 321) leads to the main menu.
			h.back();
			h.tap(362, 321);
			h.until("main menu", () -> g.canvasIndex == GameView.Menu, 3000);
			h.run(200);
			levelSelect();
		}
	}

	@Test
	public void shotsWreckCarsBreakGlassAndUseAmmunition() {
		toLevelSelect();
		playWorld(1);
		Car car = firstCar();
		// A shot at the car's centre wrecks it: zhuangtai 6 plus one explosion, one shell and one
		// flame effect.
		shoot(car.x + car.w / 2, car.y + car.h / 2);
		assertEquals(6, car.zhuangtai);
		assertEquals(1, effects(BigExplosionFrames.class));
		assertEquals(1, effects(BouncingShell.class));
		assertEquals(1, effects(FlameSprite.class));
		Entity glass = null;
		// Keeps the last pane in array order with m 0 whose centre lies within 400 to the right of
		// cx; a hit sets m to 2.
		for (Entity e : g.jianzhuManager.jianZhus)
			if (e != null && e.m == 0 && e.x - GameView.cx > 0 && e.x - GameView.cx + e.w / 2 < 400)
				glass = e;
		Entity pane = glass;
		shoot(pane.x + pane.w / 2, pane.y + pane.h / 2);
		assertEquals(2, pane.m);
		// the machine gun needs rounds
		h.run(1000);
		// Each tap at (740, 50) moves GameView.currentIndex on by one weapon, wrapping from 3 back
		// to 0, as the grenade test shows.
		h.tap(740, 50);
		// With no rounds the shot makes no explosion; with 2 it makes one and leaves 1.
		GameData.jiqiangZD = 0;
		shoot(GameView.cx + 200, 150);
		assertEquals(0, effects(BigExplosionFrames.class));
		GameData.jiqiangZD = 2;
		shoot(GameView.cx + 200, 150);
		assertEquals(1, GameData.jiqiangZD);
		assertEquals(1, effects(BigExplosionFrames.class));
		assertEquals(1, effects(BounceSpinSprite.class));
		h.tap(740, 50);
		// One shot spends the single shotgun shell, leaving 0.
		GameData.sandanZD = 1;
		h.run(1000);
		shoot(GameView.cx + 200, 150);
		assertEquals(0, GameData.sandanZD);
		assertEquals(1, effects(BouncingItem.class));
		assertEquals(1, effects(ShotgunShell.class));
	}

	@Test
	public void shotCrateFliesAndBursts() {
		toOpenLevelSelect();
		playWorld(2);
		BoxSprite crate = g.boxManager.box[0];
		shoot(crate.x + crate.w / 2, crate.y + crate.h / 2);
		// A hit crate goes to zhuangtai 2 and sparks, and within 3 s slot 0 holds something else.
		assertEquals(2, crate.zhuangtai);
		assertTrue(effects(SparkFrames.class) > 0);
		h.until("crate gone", () -> g.boxManager.box[0] != crate, 3000);
	}

	@Test
	public void grenadeFliesToTheTapAndBlastsItsArea() {
		// Two grenades are stored; one throw leaves 1.
		prefs().edit().putInt("shouleishu", 2).commit();
		toLevelSelect();
		playWorld(1);
		// Three taps from weapon 0 reach index 3.
		for (int i = 0; i < 3; i++)
			h.tap(740, 50);
		assertEquals(3, GameView.currentIndex);
		Car car = firstCar();
		// Aims at the car's top edge rather than its centre, yet the car must still end wrecked,
		// so the blast covers an area.
		shoot(car.x + car.w / 2, car.y);
		assertNotNull(g.zhaDanManager.playerBombs[0]);
		assertEquals(1, prefs().getInt("shouleishu", 0));
		// the game thread adds the blast just before it frees the bomb's slot: wait for both
		h.until("blast", () -> effects(AlphaFrameEffect.class) == 1 && g.zhaDanManager.playerBombs[0] == null, 3000);
		h.until("wreck", () -> car.zhuangtai == 6, 2000);
		h.tap(740, 50);
		assertEquals(0, GameView.currentIndex);
	}

	@Test
	public void dragScrollsTheWorldWithinTheLevel() {
		toOpenLevelSelect();
		playWorld(2);
		// 300 screen px are 200 design units, so dragging left by 300 moves cx from 0 to 200.
		h.drag(600, 300, 300, 300);
		assertEquals(200, GameView.cx);
		// Dragging 400 px right would give 200 - 267 < 0, so cx stops at 0.
		h.drag(300, 300, 700, 300);
		assertEquals(0, GameView.cx);
		// Six drags of 780 px add 3120 design units, enough to reach the far end, where cx stops
		// at the level width minus the screen width.
		for (int i = 0; i < 6; i++)
			h.drag(790, 300, 10, 300);
		assertEquals(MapBackground.LEVEL_W[2] - GameView.KF_SW, GameView.cx);
	}

	@Test
	public void pauseHelpContinueAndBackToMenu() {
		toLevelSelect();
		playWorld(1);
		// The shot leaves an effect in slot 0 whose frame index fi must not advance while paused.
		shoot(GameView.cx + 200, 150);
		h.back();
		assertTrue(GameView.zan);
		int frame = g.txManager.effects[0].fi;
		h.run(300);
		assertEquals(frame, g.txManager.effects[0].fi);
		// (413, 178) continues; pausing the activity sets zan again, and resuming alone does not
		// clear it.
		h.tap(413, 178);
		h.until("continue", () -> !GameView.zan, 2000);
		h.pause();
		assertTrue(GameView.zan);
		h.resume();
		// From the pause screen (387, 250) opens help, and (750, 449) returns to unpaused play.
		h.tap(387, 250);
		h.until("help", () -> g.canvasIndex == GameView.Help, 2000);
		h.tap(750, 449);
		h.until("back in play", () -> g.canvasIndex == GameView.Game && !GameView.zan, 2000);
		shoot(GameView.cx + 200, 150);
		h.back();
		// Money set during the pause must be written to the jinbiShu preference on leaving for the
		// menu, and every effect slot must be emptied.
		GameView.zhuangBei.jinqian = 1234;
		h.tap(362, 321);
		h.until("main menu", () -> g.canvasIndex == GameView.Menu, 2000);
		assertEquals(1234, prefs().getInt("jinbiShu", 0));
		for (Sprite s : g.txManager.effects)
			assertNull(s);
	}

	@Test
	public void enemyBlastEndsAndWorldFiveCasingsLand() {
		toOpenLevelSelect();
		playWorld(5);
		// Effect type 20 is checked through its class FrameEffectTwo, which must leave the effects
		// within 3 s.
		g.txManager.create(20, GameView.cx + 200, 100, 0, 0);
		h.until("blast over", () -> effects(FrameEffectTwo.class) == 0, 3000);
		shoot(GameView.cx + 200, 100);
		// In world 5 a shot's casing must also be freed, within 6 s, with the game still unpaused.
		assertEquals(1, effects(BouncingShell.class));
		h.until("casing freed", () -> effects(BouncingShell.class) == 0, 6000);
		assertFalse(GameView.zan);
	}
}
