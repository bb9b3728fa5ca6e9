/*
 * Works the level select and armory screens through taps and drags at design coordinates times
 * 1.5. It then checks the screens' fields, the saved preferences, and the dialog and toast text
 * the host records. Stage unlocks come from keys such as xiaoLevel1_2 that are saved before the
 * game starts, and the activation opens every stage. Armory tiers are bought with coins or, for
 * paid tiers, through billing, which answers unpaid until Billing.paid(true). restart closes the
 * host and starts again, which proves that purchases are read back from preferences.
 */
package gartazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.cmgame.billing.api.Billing;

/** Level select, armory and purchases; screen coordinates are the design ones times 1.5. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = GameApplication.class)
public class ArmoryTest extends GameScreens {
	/**
	 * Screen y of the five stage buttons from top to bottom; every tap on them uses x 623.
	 */
	static final int[] STAGE_Y = { 138, 190, 243, 295, 348 };
	void toArmory() {
		toLevelSelect();
		// The armory button on the level select screen.
		h.tap(108, 450);
		h.until("armory", () -> g.canvasIndex == GameView.ZhuangBei, 3000);
	}

	/**
	 * Closes the current host before toLevelSelect builds a new one, so the new screens load only
	 * what was saved.
	 */
	void restart() {
		h.close();
		toLevelSelect();
	}

	@Test
	public void levelSelectSwipesOpensStageOneAndRefusesLockedStages() {
		toLevelSelect();
		h.back();
		assertEquals(GameView.Menu, g.canvasIndex);
		h.tap(562, 86);
		h.until("level select", () -> g.canvasIndex == GameView.XuanGuan, 3000);
		LevelSelect s = GameView.xuanGuan;
		assertArrayEquals(new boolean[] { true, false, false, false, false }, s.yiguan);
		// A 50 pixel drag is too short to change world, so the screen springs back to offset 0.
		h.drag(300, 280, 250, 280);
		h.until("springs back", () -> s.delta_Width == 0, 3000);
		h.drag(400, 280, 100, 280);
		// A long drag to the left moves to world 2, where the first shop_x is -212 against 38 in
		// world 1, a shift of 250.
		h.until("world 2", () -> s.shop_x[0] == -212, 3000);
		h.drag(100, 280, 400, 280);
		h.until("world 1", () -> s.shop_x[0] == 38, 3000);
		// Stage 2 is locked in a fresh save, so the tap only gives a toast.
		h.tap(623, STAGE_Y[1]);
		assertTrue(h.said.toString().contains("toast: 未解锁"));
		h.tap(623, STAGE_Y[0]);
		h.until("level loader", () -> g.canvasIndex == GameView.LoadIng, 3000);
		assertEquals(1, GameView.level);
		h.until("play", () -> g.canvasIndex == GameView.Game, 15000);
	}

	@Test
	public void savedStagesOpenInTheirOwnWorld() {
		// Keys read xiaoLevel<world>_<stage>: 1_2 opens yiguan[1] and 5_3 opens wuguan[2], while
		// siguan[2] stays shut.
		prefs().edit().putInt("xiaoLevel1_2", 1).putInt("xiaoLevel5_3", 1).commit();
		toLevelSelect();
		assertTrue(GameView.xuanGuan.yiguan[1]);
		assertTrue(GameView.xuanGuan.wuguan[2]);
		assertFalse(GameView.xuanGuan.siguan[2]);
	}

	@Test
	public void activationIsAskedForAndOpensEveryStageOnlyWhenPaid() {
		prefs().edit().putInt("xiaoLevel1_3", 1).commit();
		toLevelSelect();
		// Stage 3, opened by its saved key, asks for the activation instead of starting.
		h.tap(623, STAGE_Y[2]);
		assertTrue(h.said.toString().contains("dialog: 是否花费3元开通所有关卡"));
		// Confirming while unpaid ends in a cancel toast; jihuo stays 0 and erguan stays shut.
		h.dialog(true);
		h.run(500);
		assertTrue(h.said.toString().contains("toast: 取消支付！"));
		assertEquals(0, GameData.jihuo);
		assertFalse(GameView.xuanGuan.erguan[0]);
		activate();
		assertEquals(1, prefs().getInt("jihuo", 0));
		assertTrue(GameView.xuanGuan.wuguan[4]);
		// After a restart, the saved jihuo still opens every stage.
		restart();
		assertTrue(GameView.xuanGuan.erguan[3]);
		assertTrue(GameView.xuanGuan.yiguan[4]);
	}

	@Test
	public void armoryTabsSwipeEquipAndBuyTiers() {
		prefs().edit().putInt("jinbiShu", 5000).commit();
		toArmory();
		ShopScreen a = GameView.zhuangBei;
		assertEquals(5000, a.jinqian);
		// the first page has none to its left: even a long drag right springs back
		h.drag(20, 200, 790, 200);
		h.until("pistol page 1", () -> a.delta_Width == 0, 3000);
		assertEquals(0, a.shouqiangX[0]);
		assertEquals(0, a.paze_shop);
		h.drag(600, 200, 200, 200);
		// Each page is 533 design pixels wide, so page n puts shouqiangX[0] at -533*(n-1); the
		// machine gun loop below computes the same offsets.
		h.until("pistol page 2", () -> a.shouqiangX[0] == -533, 3000);
		h.tap(82, 364);
		assertTrue(h.said.toString().contains("dialog: 是否花费2000金币购买手枪M29"));
		h.dialog(true);
		// The 2000 coin price comes off 5000 and is saved, and shouqiangdengji becomes 2.
		assertEquals(3000, a.jinqian);
		assertEquals(3000, prefs().getInt("jinbiShu", 0));
		assertEquals(2, prefs().getInt("shouqiangdengji", 0));
		// Tapping a tier that is already bought equips it and unequips the first.
		h.tap(82, 364);
		assertTrue(a.shouqiangzhuangbei[1]);
		assertFalse(a.shouqiangzhuangbei[0]);
		h.drag(600, 200, 200, 200);
		h.until("pistol page 3", () -> a.shouqiangX[0] == -1066, 3000);
		h.drag(600, 200, 200, 200);
		h.until("pistol page 4", () -> a.shouqiangX[0] == -1599, 3000);
		h.tap(82, 364);
		h.dialog(true);
		// The tier on page 4 costs more than the 3000 coins left, so it stays locked.
		assertTrue(h.said.toString().contains("toast: 金币不足"));
		assertFalse(a.shouqiangsuo[2]);
		// a paid tier goes through billing
		h.tap(415, 453);
		for (int i = 0; i < 3; i++) {
			h.drag(600, 200, 200, 200);
			// page is copied into an effectively final local so the lambda can read it.
			int page = -533 * (i + 1);
			h.until("machine gun page", () -> a.jiqiangX[0] == page, 3000);
		}
		h.tap(82, 364);
		assertTrue(h.said.toString().contains("dialog: 是否花费3元购买冲锋枪M16A2"));
		h.dialog(true);
		h.run(500);
		assertFalse(a.jiqiangsuo[2]);
		Billing.paid(true);
		h.tap(82, 364);
		h.dialog(true);
		h.until("paid tier", () -> a.jiqiangsuo[2], 2000);
		assertEquals(4, prefs().getInt("jiqiangdengji2", 0));
		// The back control returns to level select before restart checks what was saved.
		h.tap(87, 447);
		h.until("level select", () -> g.canvasIndex == GameView.XuanGuan, 2000);
		restart();
		assertTrue(GameView.zhuangBei.shouqiangsuo[0]);
		assertTrue(GameView.zhuangBei.jiqiangsuo[2]);
		// Coins stay at 3000 because the paid tier was bought through billing, not with coins.
		assertEquals(3000, GameView.zhuangBei.jinqian);
	}

	@Test
	public void coinsAmmunitionAndGrenades() {
		prefs().edit().putInt("jinbiShu", 400).commit();
		toArmory();
		ShopScreen a = GameView.zhuangBei;
		// The coin pack goes through billing, so unpaid it leaves jinqian at 400.
		h.tap(720, 442);
		assertTrue(h.said.toString().contains("dialog: 是否花费10元购买10000金币"));
		h.dialog(true);
		h.run(500);
		assertEquals(400, a.jinqian);
		int mg = GameData.jiqiangZD;
		// The tab, then the first item, then the buy control: 200 coins buy 100 machine gun
		// rounds.
		h.tap(415, 453);
		h.tap(82, 364);
		h.tap(228, 364);
		h.dialog(true);
		assertEquals(200, a.jinqian);
		assertEquals(200, prefs().getInt("jinbiShu", 0));
		assertEquals(mg + 100, GameData.jiqiangZD);
		int sg = GameData.sandanZD;
		h.tap(519, 453);
		h.tap(82, 364);
		h.tap(228, 364);
		// With 200 coins left the shotgun rounds cost too much, so both the rounds and the coins
		// stay as they were.
		h.dialog(true);
		assertTrue(h.said.toString().contains("toast: 金币不足"));
		assertEquals(sg, GameData.sandanZD);
		assertEquals(200, a.jinqian);
		h.tap(609, 453);
		h.tap(82, 364);
		assertTrue(h.said.toString().contains("dialog: 是否花费3元购买高爆手雷10颗"));
		h.dialog(true);
		h.run(500);
		// Grenades are a paid item; unpaid, nothing is saved.
		assertEquals(0, prefs().getInt("shouleishu", 0));
		Billing.paid(true);
		h.tap(82, 364);
		h.dialog(true);
		h.until("grenades", () -> prefs().getInt("shouleishu", 0) == 10, 2000);
		assertEquals(10, GameData.shoulei);
		h.tap(720, 442);
		h.dialog(true);
		// Paid, the 10000 coins add to the 200 left, giving 10200.
		h.until("coins", () -> a.jinqian == 10200, 2000);
		assertEquals(10200, prefs().getInt("jinbiShu", 0));
	}
}
