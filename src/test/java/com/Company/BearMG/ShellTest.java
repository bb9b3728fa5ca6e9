/*
 * Drives the cocos activity through Host and calls JniTestHelper's entry points the way native
 * code would. It then checks what reaches the native side by reading the captured System.out,
 * along with the toasts and dialogs the host records and the intents that get started. Each test
 * begins unpaid, with output redirected into nativeGame and a fresh AppActivity. close restores
 * the real stream, resets billing and closes the host, so no state passes from one test to the
 * next.
 */
package com.Company.BearMG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.cocos2dx.cpp.JniTestHelper;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.cmgame.billing.api.Billing;
import play.Host;

/** The cocos shell, with the native game's calls into JniTestHelper made as the native side would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CmgameApplication.class)
public class ShellTest {
	/**
	 * A new host is built for each test; it holds the activity, the said log of toasts and
	 * dialogs, and the run and dialog helpers.
	 */
	Host h;
	PrintStream out = System.out;
	/**
	 * Collects everything printed while a test runs; lines starting "native game:" are the calls
	 * that reach the native side, so tests match substrings of the whole log.
	 */
	ByteArrayOutputStream nativeGame = new ByteArrayOutputStream();

	@Before
	public void start() {
		// Billing is static and shared by every test, so it is reset before the host starts the
		// activity.
		Billing.paid(false);
		// Redirected before the Host is built, so output printed while the activity starts is
		// captured too; autoflush makes each println visible to heard() at once.
		System.setOut(new PrintStream(nativeGame, true));
		h = new Host(AppActivity.class, false);
	}

	@After
	public void close() {
		// The real stream is restored first, so later output and other test classes print
		// normally.
		System.setOut(out);
		Billing.paid(false);
		h.close();
	}

	String heard() {
		return nativeGame.toString();
	}

	@Test
	public void startsWithTheGlViewAndTheHelperReady() {
		Cocos2dxGLSurfaceView view = Cocos2dxGLSurfaceView.getInstance();
		assertNotNull(view);
		assertSame(h.activity, view.getContext());
		assertSame(h.activity.findViewById(android.R.id.content), view.getParent());
		JniTestHelper.getChannelID();
		assertTrue(heard().contains("native game: writeChannelID(20140001)"));
		JniTestHelper.getIMEI();
		assertTrue(heard().contains("native game: writeIMEI(860000000000001)"));
	}

	@Test
	public void purchasesReachTheGameAsFailureOrBuy() {
		JniTestHelper.setSMS(3);
		// run gives the purchase time to reach its callback; unpaid, the game hears GeFailure and
		// never GetBuy.
		h.run(600);
		assertTrue(heard().contains("native game: GeFailure()"));
		assertFalse(heard().contains("GetBuy"));
		// Switching to paid before the second request makes that purchase report GetBuy.
		Billing.paid(true);
		JniTestHelper.setSMS(16);
		h.run(600);
		assertTrue(heard().contains("native game: GetBuy()"));
	}

	@Test
	public void exitAsksThenCancelOrConfirm() {
		JniTestHelper.exitAppFunc();
		// The exit dialog is posted, so run lets it show before the check.
		h.run(50);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Cancelling answers with a toast and keeps the activity; the second request is then
		// confirmed, which finishes it.
		h.dialog(false);
		assertTrue(h.said.toString().contains("toast: 取消退出"));
		JniTestHelper.exitAppFunc();
		h.run(50);
		h.dialogExits();
		assertTrue(h.activity.isFinishing());
	}

	@Test
	public void moreGamesThanksAndPurchaseFeedback() {
		JniTestHelper.andiordDaTing();
		JniTestHelper.showThanks();
		JniTestHelper.gameSmsPay_fankui(5);
		JniTestHelper.gameSmsPay_fankui(17);
		h.run(100);
		String said = h.said.toString();
		assertTrue(said.contains("toast: 暂无更多游戏\n"));
		assertTrue(said.contains("toast: 感谢您百忙之余，对我们游戏提供宝贵的意见或建议。我们将于8小时内回复您。\n"));
		assertTrue(said.contains("toast: 购买成功5\n"));
		// A count of exactly three lines means gameSmsPay_fankui(17) adds no line to said.
		assertEquals(3, said.split("\n").length);
	}

	@Test
	public void phoneOpensTheDialerAndQqHasNoApp() {
		JniTestHelper.PhoneFunc();
		// The Robolectric shadow records the dial intent instead of launching it.
		Intent dial = shadowOf(h.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		// No installed app handles the chat link, so startActivity throws and the exception is
		// expected to leave QQFunc.
		try {
			JniTestHelper.QQFunc();
			fail("no app handles the QQ link");
		} catch (ActivityNotFoundException expected) {
		}
	}

	@Test
	public void showDialogShowsTitleIconAndMessage() {
		((AppActivity) h.activity).showDialog("Title", null);
		// A null message makes the dialog show "Undefined error".
		h.run(50);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Title", shadowOf(d).getTitle().toString());
		assertEquals("Undefined error", shadowOf(d).getMessage().toString());
		ImageView icon = d.findViewById(android.R.id.icon);
		Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
		// Comparing pixels with the decoded R.drawable.icon proves that the dialog's icon is that
		// resource.
		assertTrue(shown.sameAs(BitmapFactory.decodeResource(h.activity.getResources(), R.drawable.icon)));
		// Pressing the positive button closes the dialog.
		h.dialog(true);
		assertFalse(d.isShowing());
	}
}
