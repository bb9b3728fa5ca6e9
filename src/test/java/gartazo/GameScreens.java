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
		h.tap(562, 86);
		h.until("level select", () -> g.canvasIndex == GameView.XuanGuan, 3000);
	}

	/** Taps a world point. */
	void shoot(float wx, float wy) {
		h.tap((int) ((wx - GameView.cx) * 1.5f), (int) (wy * 1.5f));
	}
}
