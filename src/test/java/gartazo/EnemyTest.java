/*
 * Plays real levels of the shooting game while the host runs frames, and reads GameView's fields
 * to check enemy movement, bombs, damage, failure, revival and the level's end. Taps become shots
 * at world points through shoot, and look drags the ground to move the camera cx. Tests set
 * shengming high to keep the player alive, or to 1 to force a failure. Billing answers unpaid
 * until Billing.paid(true).
 */
package gartazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.cmgame.billing.api.Billing;

/** Enemies, the player's failure and the level's end; screen coordinates are design ones times 1.5. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = GameApplication.class)
public class EnemyTest extends GameScreens {
	/** Stage 1 of world 1 or 2, or stage 5 of world 1. */
	void play(int world, int stage) {
		// Stage 1 of world 1 is open in a fresh save; any other stage needs the activation bought
		// first.
		if (world == 1 && stage == 1)
			toLevelSelect();
		else
			toOpenLevelSelect();
		if (world == 2) {
			h.drag(400, 280, 100, 280);
			h.until("world 2", () -> GameView.xuanGuan.shop_x[0] == -212, 3000);
		}
		// Stage buttons sit 52 screen pixels apart from y 138, and the fifth is 2 lower: stage 5
		// gives 138 + 208 + 2 = 348.
		h.tap(623, 138 + 52 * (stage - 1) + (stage == 5 ? 2 : 0));
		h.until("play", () -> g.canvasIndex == GameView.Game, 15000);
		// A few frames let the level place its enemies before they are read.
		h.run(300);
	}

	/** Drags the camera until the world x is on screen at about x 200. */
	void look(float wx) {
		// The target camera x is wx - 200, clamped between 0 and the level width minus the screen
		// width KF_SW; for example, wx 150 gives 0.
		int to = Math.max(0, Math.min(MapBackground.LEVEL_W[GameView.level] - GameView.KF_SW, (int) wx - 200));
		// The loop stops within 5 pixels of the target, or once the game leaves play, so a level
		// that ends mid-drag cannot keep it looping.
		while (Math.abs(GameView.cx - to) > 5 && g.canvasIndex == GameView.Game) {
			// A drag of 1.5*d screen pixels is d design pixels, so each step aims to move cx by d,
			// capped at 300 either way; a leftward drag raises cx.
			int d = Math.max(-300, Math.min(300, to - GameView.cx));
			h.drag(400 + (int) (d * 0.75f), 420, 400 - (int) (d * 0.75f), 420);
		}
	}

	@Test
	public void enemiesWalkAndThrowBombsThatBurstOnThePlayer() {
		play(1, 1);
		Actor npc = g.bossManager.boss[0];
		assertTrue(npc instanceof Npc);
		assertEquals(400f, npc.x, 40f);
		float x = npc.x;
		// Waiting for the bomb also gives the enemy time to walk, which the next check relies on.
		h.until("a bomb", () -> g.zhaDanManager.npcDans[0] != null, 5000);
		assertTrue(npc.x != x);
		Bomb bomb = g.zhaDanManager.npcDans[0];
		assertTrue(bomb.vy < 0);
		h.until("burst", () -> g.zhaDanManager.npcDans[0] != bomb, 4000);
		assertTrue(g.aida || g.shengming < GameView.SHENGMING);
		// One burst costs exactly one life.
		assertEquals(GameView.SHENGMING - 1, g.shengming);
		assertTrue(effects(FrameEffectTwo.class) > 0);
		// sliding the ground away dodges the next one: it bursts out of view
		look(npc.x);
		h.until("another bomb", () -> g.zhaDanManager.npcDans[0] != null, 5000);
		look(GameView.cx + 800);
		h.until("burst away", () -> g.zhaDanManager.npcDans[0] == null, 4000);
		assertEquals(GameView.SHENGMING - 1, g.shengming);
	}

	@Test
	public void enemiesTurnBackAtTheLevelsEnds() {
		play(1, 1);
		g.shengming = 99;
		Actor first = g.bossManager.boss[0], last = g.bossManager.boss[1];
		// Both enemies are put at the level's two edges; over ten runs, neither may pass its edge
		// by more than 2.
		first.x = 0;
		first.fangxiang = 0;
		last.x = MapBackground.LEVEL_W[1] - last.w;
		last.fangxiang = 1;
		for (int i = 0; i < 10; i++) {
			h.run(100);
			assertTrue(first.x >= -2);
			assertTrue(last.x + last.w <= MapBackground.LEVEL_W[1] + 2);
		}
	}

	@Test
	public void shotsAndBlastsTakeHpAndKill() {
		// One saved grenade is loaded for the blast further down.
		prefs().edit().putInt("shouleishu", 1).commit();
		play(1, 1);
		g.shengming = 99;
		Actor npc = g.bossManager.boss[0];
		shoot(npc.x + npc.w / 2, npc.y + npc.h / 2);
		// Each shot takes 1 hp and shows one ShortFrameEffect; the third shot removes the enemy.
		assertEquals(2f, npc.hp, 0);
		assertEquals(1, effects(ShortFrameEffect.class));
		// The test waits for Status_AiDa to end before firing the next shot.
		h.until("hit over", () -> npc.Status != Actor.Status_AiDa, 2000);
		shoot(npc.x + npc.w / 2, npc.y + npc.h / 2);
		assertEquals(1f, npc.hp, 0);
		h.until("hit over", () -> npc.Status != Actor.Status_AiDa, 2000);
		shoot(npc.x + npc.w / 2, npc.y + npc.h / 2);
		h.until("dead", () -> g.bossManager.boss[0] == null, 1000);
		// a grenade blast takes the next one at once
		Actor next = g.bossManager.boss[1];
		look(next.x);
		for (int i = 0; i < 3; i++)
			h.tap(740, 50);
		shoot(next.x + next.w / 2, next.y + next.h / 2);
		h.until("blasted", () -> g.bossManager.boss[1] == null, 4000);
	}

	@Test
	public void failureOverlayRetryReviveAndBack() {
		play(1, 1);
		// as on a device, a player started in the wrong state does not play
		shadowOf(SoundManager.shibaiMediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		g.shengming = 1;
		h.until("failure", () -> g.shibai, 20000);
		h.run(300);
		// On failure the failure track plays and the background music stops.
		assertTrue(SoundManager.shibaiMediaPlayer.isPlaying());
		assertFalse(SoundManager.bjMediaPlayer.isPlaying());
		// The test waits for the overlay to fade in to alpha 200 before tapping its buttons.
		h.until("buttons", () -> g.shibaiAlpha >= 200, 4000);
		// revive: unpaid, the overlay stays
		h.tap(427, 210);
		assertTrue(h.said.toString().contains("dialog: 是否花费1元购买原地复活"));
		h.dialog(true);
		h.run(800);
		assertTrue(h.said.toString().contains("toast: 取消支付！"));
		assertTrue(g.shibai);
		Billing.paid(true);
		h.tap(427, 210);
		h.dialog(true);
		h.until("revived", () -> !g.shibai, 3000);
		// A paid revive clears shibai and restores the full SHENGMING.
		assertEquals(GameView.SHENGMING, g.shengming);
		// retry reloads the same level
		g.shengming = 1;
		h.until("failure", () -> g.shibai, 20000);
		h.tap(412, 277);
		h.until("reload", () -> g.canvasIndex == GameView.LoadIng, 3000);
		h.until("play again", () -> g.canvasIndex == GameView.Game, 15000);
		assertFalse(g.shibai);
		assertEquals(1, GameView.level);
		// back to the main menu
		g.shengming = 1;
		h.until("failure", () -> g.shibai, 20000);
		h.tap(412, 360);
		h.until("main menu", () -> g.canvasIndex == GameView.Menu, 3000);
		// Leaving for the menu empties every effect slot and every bomb slot.
		for (Sprite s : g.txManager.effects)
			assertNull(s);
		for (Bomb b : g.zhaDanManager.npcDans)
			assertNull(b);
		// a new game's failure plays the failure track again
		levelSelect();
		h.tap(623, 138);
		h.until("play", () -> g.canvasIndex == GameView.Game, 15000);
		g.shengming = 1;
		h.until("failure", () -> g.shibai, 20000);
		h.run(300);
		assertTrue(SoundManager.shibaiMediaPlayer.isPlaying());
	}

	@Test
	public void clearingALevelPaysOneCardAndOpensTheNextStage() {
		play(2, 1);
		g.shengming = 99;
		// The loop stops early once the level ends.
		for (int i = 0; i < g.bossManager.boss.length && g.canvasIndex == GameView.Game; i++) {
			Actor npc = g.bossManager.boss[i];
			if (npc == null)
				continue;
			// With hp at 1, a single hit is enough.
			npc.hp = 1;
			look(npc.x);
			// slot copies i so the lambda can read it.
			int slot = i;
			h.until("down", () -> {
				// Fires only while the enemy still exists, is out of its hit state and the game is
				// still in play; the wait ends once its slot is cleared.
				if (g.bossManager.boss[slot] != null && npc.Status != Actor.Status_AiDa && g.canvasIndex == GameView.Game)
					shoot(npc.x + npc.w / 2, npc.y + npc.h / 2);
				return g.bossManager.boss[slot] == null;
			}, 5000);
		}
		h.until("level's end", () -> g.canvasIndex == GameView.TongGuan, 2000);
		// Clearing stage 1 of world 2 saves stage 2 as open.
		assertEquals(1, prefs().getInt("xiaoLevel2_2", 0));
		h.until("score counted", () -> g.tongGuan.create && g.tongGuan.jifen == g.tongGuan.shu, 15000);
		assertEquals(330, g.tongGuan.kuangX);
		assertEquals(347, g.tongGuan.lianjiX);
		for (Card c : g.kaPianManager.kaPians)
			if (c != null)
				c.zhonglei = 11;
		int coins = GameView.zhuangBei.jinqian;
		h.tap(125, 95);
		assertEquals(coins + 100, GameView.zhuangBei.jinqian);
		h.tap(365, 95);
		// A second flip after the first pays nothing, so the coins rise by 100 only once and that
		// total is saved.
		h.tap(125, 95);
		assertEquals(coins + 100, GameView.zhuangBei.jinqian);
		assertEquals(coins + 100, prefs().getInt("jinbiShu", 0));
		h.until("level select", () -> g.canvasIndex == GameView.XuanGuan, 25000);
		// Back at level select, erguan[1] shows world 2's stage 2 open.
		assertTrue(GameView.xuanGuan.erguan[1]);
	}

	@Test
	public void noBombOutlivesAClearedLevel() {
		play(1, 1);
		h.until("a bomb", () -> g.zhaDanManager.npcDans[0] != null, 5000);
		for (Actor npc : g.bossManager.boss)
			if (npc != null)
				npc.hp = 0;
		h.until("level's end", () -> g.canvasIndex == GameView.TongGuan, 2000);
		// Bombs still in flight are cleared when the level ends.
		for (Bomb b : g.zhaDanManager.npcDans)
			assertNull(b);
	}

	@Test
	public void stageFiveOfWorldOneGrantsTheMachineGun() {
		play(1, 5);
		assertEquals(5, GameView.xuanGuan.smallLevel);
		for (Actor npc : g.bossManager.boss)
			if (npc != null)
				npc.hp = 0;
		h.until("level's end", () -> g.canvasIndex == GameView.TongGuan, 2000);
		// Clearing stage 5 of world 1 opens stage 1 of world 2.
		assertEquals(1, prefs().getInt("xiaoLevel2_1", 0));
		assertTrue(g.tongGuan.huizhi);
		h.run(1500);
		// After huizhi is drawn, this tap collects the machine gun: jiqiangsuo[0] opens and
		// jiqiangdengji is saved as 2.
		h.tap(540, 311);
		assertTrue(GameView.zhuangBei.jiqiangsuo[0]);
		assertEquals(2, prefs().getInt("jiqiangdengji", 0));
	}
}
