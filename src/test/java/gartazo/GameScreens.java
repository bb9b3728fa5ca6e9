package gartazo;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import cn.cmgame.billing.api.Billing;
import play.Host;

/** What the shooting game's tests share: the host, the game view and the way from start to level select. */
abstract class GameScreens {
	Host h;
	GameView g;

	@Before
	public void unpaid() {
		Billing.paid(false);
	}

	@After
	public void close() {
		Billing.paid(false);
		if (h != null)
			h.close();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Prefs.SHAPENAME, 0);
	}

	void start() {
		h = new Host(MIDS.class, false);
		g = ((MIDS) h.activity).mc;
	}

	void toCover() {
		start();
		h.until("cover", () -> g.canvasIndex == GameView.FengMian, 20000);
	}

	void toMenu() {
		toCover();
		h.tap(397, 375);
		h.until("main menu", () -> g.canvasIndex == GameView.Menu, 3000);
		h.run(200);
	}

	void toLevelSelect() {
		toMenu();
		levelSelect();
	}

	/** From the main menu. */
	void levelSelect() {
		h.tap(562, 86);
		h.until("level select", () -> g.canvasIndex == GameView.XuanGuan, 3000);
	}

	/** Level select with every stage open: stage 3 of world 1 (stage 2 saved as passed) asks for the activation, bought as a user does. */
	void toOpenLevelSelect() {
		prefs().edit().putInt("xiaoLevel1_3", 1).commit();
		toLevelSelect();
		activate();
	}

	/** At level select, with stage 3 of world 1 open: buys the activation, paid. */
	void activate() {
		Billing.paid(true);
		h.tap(623, 243);
		h.dialog(true);
		h.until("activated", () -> GameData.jihuo == 1, 2000);
		Billing.paid(false);
	}

	int effects(Class<?> kind) {
		int n = 0;
		for (Sprite s : g.txManager.effects)
			if (kind.isInstance(s))
				n++;
		return n;
	}

	/** Taps a world point. */
	void shoot(float wx, float wy) {
		h.tap((int) ((wx - GameView.cx) * 1.5f), (int) (wy * 1.5f));
	}
}
