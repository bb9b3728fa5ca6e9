/*
 * Starts the lanvovex MainActivity through Host, with real time running, and checks the logo
 * screen, the main menu, its sub-screens and the quit dialog by taps, back keys and screen pixels.
 * The game keeps its state in statics of GraphicsUtil, so each test resets them first and closes
 * the host after, which stops the game's threads. menu().State tells which sub-screen is open, 0
 * being the menu itself.
 */
package lanvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Process;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import play.Host;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
	Host h;

	/** A fresh process: the game keeps its state in statics. */
	@Before
	public void freshProcess() {
		// Without this a test would start in whatever state the last one left; the game sets the
		// sound up again when it starts, which the music checks rely on.
		GraphicsUtil.mAppState = AppState.LOADMENU;
		GraphicsUtil.mSound = null;
	}

	@After
	public void endRound() {
		// h stays null when a test fails before creating the host.
		if (h != null)
			h.close();
	}

	MenuScreen menu() {
		return ((MainActivity) h.activity).mGameView.mMenu;
	}

	void startAtMenu() {
		h = new Host(MainActivity.class, false);
		// 2300 ms gets past the logo: at 300 ms the state is still LOADMENU, by 2300 it is MENU.
		h.run(2300);
		assertEquals(AppState.MENU, GraphicsUtil.mAppState);
	}

	/**
	 * Compares red, green and blue against a 0xRRGGBB value with a tolerance below 12 each,
	 * ignoring alpha; for 0xffcc00 the targets are 255, 204 and 0.
	 */
	static boolean near(int color, int rgb) {
		return Math.abs(Color.red(color) - (rgb >> 16 & 255)) < 12 && Math.abs(Color.green(color) - (rgb >> 8 & 255)) < 12
				&& Math.abs(Color.blue(color) - (rgb & 255)) < 12;
	}

	@Test
	public void startShowsLogoOnBlueThenMenuWithMusic() {
		h = new Host(MainActivity.class, false);
		h.run(300);
		assertEquals(AppState.LOADMENU, GraphicsUtil.mAppState);
		assertEquals(Color.BLUE, h.screen().getPixel(400, 300));
		assertTrue(near(h.screen().getPixel(20, 20), 0xffcc00));
		h.run(2000);
		assertEquals(AppState.MENU, GraphicsUtil.mAppState);
		assertTrue(GraphicsUtil.mSound.background.isPlaying());
		assertTrue(near(h.screen().getPixel(110, 270), 0xc62828));
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackReturns() {
		startAtMenu();
		// Each row is a tap x, a tap y and the State it must open; back must return to 0.
		int[][] buttons = { { 190, 295, 1 }, { 518, 446, 2 }, { 588, 446, 3 }, { 657, 446, 4 } };
		for (int[] b : buttons) {
			h.tap(b[0], b[1]);
			assertEquals(b[2], menu().State);
			h.back();
			assertEquals(0, menu().State);
		}
		// The three lower screens also close with a tap at (40, 36), the level list with one at
		// (35, 35).
		for (int[] b : new int[][] { { 518, 446 }, { 588, 446 }, { 657, 446 } }) {
			h.tap(b[0], b[1]);
			h.tap(40, 36);
			assertEquals(0, menu().State);
		}
		h.tap(190, 295);
		h.tap(35, 35);
		assertEquals(0, menu().State);
	}

	@Test
	public void exitAndBackAskBeforeQuitting() {
		startAtMenu();
		h.tap(190, 395);
		// Both the exit button and back show a dialog; no keeps the activity, while yes must call
		// System.exit(0) and kill the process.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		h.dialog(false);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(h.activity.isFinishing());
		h.back();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		h.dialogExits();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void levelListScrollsAndGuardsLockedLevels() {
		startAtMenu();
		h.tap(190, 295);
		// The right arrow moves the choice to 1 and the list to juli_x -233; the left arrow brings
		// it back to 0.
		h.tap(772, 236);
		h.run(1500);
		assertEquals(1, menu().chooseId);
		assertEquals(-233, menu().juli_x);
		h.tap(27, 236);
		h.run(1500);
		assertEquals(0, menu().juli_x);
		// a locked level opens its purchase overlay
		h.tap(400, 234);
		SmsPayment pay = ((MainActivity) h.activity).mGameView.mGame.m_charging;
		// The locked level's purchase overlay has state 1 and id 5; closing it at (565, 136)
		// returns state 0 and shows a failure toast.
		assertEquals(1, pay.state);
		assertEquals(5, pay.current_id);
		h.tap(565, 136);
		assertEquals(0, pay.state);
		assertTrue(h.said.toString().contains("toast: 购买失败！"));
		// a locked picture only says why
		h.tap(400, 351);
		assertTrue(h.said.toString().contains("toast: 赢完她的钱，才能看哦！"));
		assertFalse(menu().ShowGirl);
		// the open level starts
		h.tap(167, 234);
		h.run(1500);
		assertEquals(AppState.GAME, GraphicsUtil.mAppState);
		// Level index 0 is the first, open level.
		assertEquals(0, ((MainActivity) h.activity).mGameView.mGame.Lev);
	}

	@Test
	public void savedProgressOpensLevelsAndPictures() {
		// The preferences file the game reads at start; Root_2 and GirlRoot_1 unlock a level and a
		// picture.
		RuntimeEnvironment.getApplication().getSharedPreferences("lanvovex.MainActivity", 0).edit()
				.putBoolean("Root_2", true).putBoolean("GirlRoot_1", true).commit();
		startAtMenu();
		h.tap(190, 295);
		h.run(100);
		assertTrue(menu().GameRoot[2]);
		// Two pixel checks tell open from locked level cards by colour.
		assertTrue(near(h.screen().getPixel(600, 200), 0x3f51b5));
		assertTrue(near(h.screen().getPixel(370, 200), 0x616161));
		// an open picture shows whole, with a back box; back steps out one layer at a time
		h.tap(400, 351);
		assertTrue(menu().ShowGirl);
		h.run(100);
		assertTrue(near(h.screen().getPixel(400, 300), 0x9c27b0));
		h.tap(30, 30);
		assertFalse(menu().ShowGirl);
		h.tap(400, 351);
		h.back();
		assertFalse(menu().ShowGirl);
		assertEquals(1, menu().State);
		h.back();
		assertEquals(0, menu().State);
	}

	@Test
	public void settingsToggleMusicAndEffects() {
		startAtMenu();
		// (518, 446) opens settings, State 2, where the pixel at (489, 218) shows the music switch
		// green while on.
		h.tap(518, 446);
		h.run(100);
		assertTrue(near(h.screen().getPixel(489, 218), 0x2e7d32));
		h.tap(489, 210);
		// The first taps set music volume to 0 and stop it, then effects volume to 0; the second
		// taps start the music again and restore effects to 5.
		assertEquals(0f, GraphicsUtil.mSound.Bg_Sound_Volume, 0);
		assertFalse(GraphicsUtil.mSound.background.isPlaying());
		h.tap(489, 311);
		assertEquals(0f, GraphicsUtil.mSound.Sound_Volume, 0);
		h.run(100);
		assertTrue(near(h.screen().getPixel(489, 218), 0xeeeeee));
		h.tap(489, 210);
		assertTrue(GraphicsUtil.mSound.background.isPlaying());
		h.tap(489, 311);
		assertEquals(5f, GraphicsUtil.mSound.Sound_Volume, 0);
	}
}
