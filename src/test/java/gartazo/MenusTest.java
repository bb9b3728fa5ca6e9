/*
 * Walks the boot sequence, the cover, the main menu, settings, the exit dialog, and pause and
 * resume through the host. It checks canvasIndex, sampled screen pixels, the music players and the
 * system music volume. near allows a difference of up to 11 in each channel for rendered images.
 * Exact colours are compared only where a flat fill is expected.
 */
package gartazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** Screen coordinates are the 533x320 design ones times 1.5 (an 800x480 display). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = GameApplication.class)
public class MenusTest extends GameScreens {
	/**
	 * rgb is 0xRRGGBB: 0x263238 gives red 0x26, green 0x32 and blue 0x38, and each must match
	 * within 11.
	 */
	static boolean near(int color, int rgb) {
		return Math.abs(Color.red(color) - (rgb >> 16 & 255)) < 12 && Math.abs(Color.green(color) - (rgb >> 8 & 255)) < 12
				&& Math.abs(Color.blue(color) - (rgb & 255)) < 12;
	}

	int pixel(int x, int y) {
		// Reads the current rendered frame from the host, in screen pixels.
		return h.screen().getPixel(x, y);
	}

	@Test
	public void bootShowsLogoThenTipThenCoverWithMusic() {
		start();
		h.run(1000);
		assertEquals(GameView.Load, g.canvasIndex);
		// The logo screen's corner is near 0x263238.
		assertTrue(near(pixel(20, 20), 0x263238));
		h.until("tip screen", () -> g.canvasIndex == GameView.LoadIng1, 8000);
		h.run(300);
		assertTrue(near(pixel(570, 440), 0x455a64));
		h.until("cover", () -> g.canvasIndex == GameView.FengMian, 15000);
		h.run(300);
		assertTrue(SoundManager.caidanMediaPlayer.isPlaying());
	}

	@Test
	public void coverTapSmokesAndStartFadesToTheMenu() {
		toCover();
		// A tap away from the start button keeps the cover and puts a MenuEffect in particles[0].
		h.tap(100, 100);
		assertTrue(g.tiZiManager.particles[0] instanceof MenuEffect);
		assertEquals(GameView.FengMian, g.canvasIndex);
		h.tap(397, 375);
		assertTrue(g.fengMian.start);
		h.until("main menu", () -> g.canvasIndex == GameView.Menu, 3000);
		// The effect is cleared once the menu opens.
		assertTrue(g.tiZiManager.particles[0] == null);
	}

	@Test
	public void menuButtonsPressAndOpenTheirScreens() {
		toMenu();
		h.tap(562, 86);
		// startM at 1 marks the start button as pressed, and a frame later the pixel at 420,60
		// shows the pressed colour before the screen changes.
		assertEquals(1, g.menus.startM);
		h.run(60);
		assertEquals(0xfff9a825, pixel(420, 60));
		h.until("level select", () -> g.canvasIndex == GameView.XuanGuan, 3000);
		h.back();
		assertEquals(GameView.Menu, g.canvasIndex);
		h.tap(536, 180);
		h.until("tutorial", () -> g.canvasIndex == GameView.JiaoXue, 3000);
		// The tutorial runs as level 4.
		assertEquals(4, GameView.level);
		h.back();
		assertEquals(GameView.Menu, g.canvasIndex);
		h.tap(521, 277);
		h.until("settings", () -> g.canvasIndex == GameView.SheZhi, 3000);
		h.back();
		assertEquals(GameView.Menu, g.canvasIndex);
		h.tap(491, 367);
		h.until("about", () -> g.canvasIndex == GameView.About, 3000);
		h.back();
		assertTrue(h.said.toString().contains("toast: 暂无更多游戏"));
		h.tap(760, 450);
		assertEquals(GameView.Menu, g.canvasIndex);
	}

	@Test
	public void volumePanelChangesTheMusicVolume() {
		toMenu();
		h.tap(521, 277);
		h.until("settings", () -> g.canvasIndex == GameView.SheZhi, 3000);
		AudioManager am = (AudioManager) h.activity.getSystemService(AudioManager.class);
		// Two taps on the right control raise the music volume to 6, with yinxiaoW at 44.
		h.tap(570, 277);
		h.tap(570, 277);
		assertEquals(44, g.sheZhi2.yinxiaoW);
		assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		// A tap further left brings the volume down to 3.
		h.tap(255, 277);
		assertEquals(3, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		h.run(100);
		// The bar is filled blue at x 310 but not at x 350.
		assertEquals(0xff29b6f6, pixel(310, 275));
		assertNotEquals(0xff29b6f6, pixel(350, 275));
		h.tap(750, 449);
		h.until("main menu", () -> g.canvasIndex == GameView.Menu, 3000);
	}

	@Test
	public void backOnCoverAndMenuAsksBeforeExit() {
		toCover();
		h.back();
		// Back on the cover opens an exit dialog; cancelling it keeps the activity.
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		h.dialog(false);
		assertFalse(h.activity.isFinishing());
		h.tap(397, 375);
		h.until("main menu", () -> g.canvasIndex == GameView.Menu, 3000);
		h.back();
		h.dialog(true);
		assertTrue(h.activity.isFinishing());
	}

	@Test
	public void pauseAndResumeStopAndRestartTheScreensMusic() {
		toMenu();
		assertTrue(SoundManager.caidanMediaPlayer.isPlaying());
		// Pausing stops the screen's music and resuming starts it again.
		h.pause();
		assertFalse(SoundManager.caidanMediaPlayer.isPlaying());
		h.resume();
		assertTrue(SoundManager.caidanMediaPlayer.isPlaying());
	}
}
