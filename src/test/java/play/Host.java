package play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for the project's Android programs under Robolectric: starts an activity, lets
 * the main looper and the program's threads run in real time, feeds it touches and keys, and
 * reports what it shows (screen, Toasts, dialogs).
 */
public class Host {
	static final int TICK = 10;

	public final Activity activity;
	final ActivityController<? extends Activity> controller;
	int toastsSeen, dialogsSeen, ticks;
	Bitmap frame;
	/** Each Toast and dialog text, in the order shown. */
	public final StringBuilder said = new StringBuilder();
	boolean echo;

	final Set<Thread> before = Thread.getAllStackTraces().keySet();

	public Host(Class<? extends Activity> cls, boolean echo) {
		this.echo = echo;
		ShadowMediaPlayer.setMediaInfoProvider(source -> clip(300));
		// the device: an IMEI, a dialer, and no app for other links
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		shadowOf(app).checkActivities(true);
		ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dialer");
		IntentFilter tel = new IntentFilter(Intent.ACTION_VIEW);
		tel.addDataScheme("tel");
		tel.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, tel);
		controller = Robolectric.buildActivity(cls).setup();
		activity = controller.get();
		run(0);
	}

	/** Real time: Robolectric gives System.nanoTime and currentTimeMillis its own clock. */
	static long now() {
		return Instant.now().toEpochMilli();
	}

	/**
	 * Every data source is a short clip. Robolectric's own end-of-clip event restarts a looping clip
	 * twice over (its events double each lap); this one restarts it once.
	 */
	static ShadowMediaPlayer.MediaInfo clip(int ms) {
		ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(ms, 0);
		clip.events.clear();
		clip.scheduleEventAtOffset(ms, (player, shadow) -> {
			if (player.isLooping()) {
				ReflectionHelpers.setField(shadow, "startOffset", 0);
				ReflectionHelpers.setField(shadow, "startTime", SystemClock.uptimeMillis());
			} else {
				shadow.doStop();
				shadow.invokeCompletionListener();
			}
		});
		return clip;
	}

	/** Runs the main looper and the program's threads for ms of real time. */
	public void run(long ms) {
		long end = now() + ms;
		do {
			try {
				Thread.sleep(TICK);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK));
			// a device keeps its log in a ring buffer
			ShadowLog.clear();
			if (ticks++ % 3 == 0)
				draw();
			report();
		} while (now() < end);
	}

	/** The activity leaves the screen and comes back, as when the user switches apps. */
	public void pause() {
		controller.pause();
	}

	public void resume() {
		controller.resume();
	}

	/** Ends the program as its process would end: the activity, then every thread of its code. */
	@SuppressWarnings("removal")
	public void close() {
		controller.pause().stop().destroy();
		String program = activity.getClass().getPackage().getName() + ".";
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
			for (StackTraceElement e : t.getValue())
				if (!before.contains(t.getKey()) && e.getClassName().startsWith(program)) {
					t.getKey().stop();
					break;
				}
	}

	/** Runs until the condition holds; fails after ms. */
	public void until(String what, BooleanSupplier condition, long ms) {
		long end = now() + ms;
		while (!condition.getAsBoolean()) {
			if (now() > end)
				throw new AssertionError("timed out waiting for " + what);
			run(0);
		}
	}

	void report() {
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++)
			say("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			Dialog d = dialogs.get(dialogsSeen);
			String text = "dialog: " + shadowOf(d).getTitle();
			if (d instanceof AlertDialog)
				text += " | " + shadowOf((AlertDialog) d).getMessage();
			say(text);
		}
	}

	void say(String s) {
		said.append(s).append('\n');
		if (echo)
			System.out.println(s);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		run(50);
		touch(MotionEvent.ACTION_UP, x, y);
		run(50);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			run(20);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10f, y1 + (y2 - y1) * i / 10f);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		run(50);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(50);
	}

	/** Presses the positive (yes) or negative (no) button of the dialog on screen. */
	public void dialog(boolean yes) {
		Dialog d = ShadowDialog.getLatestDialog();
		((AlertDialog) d).getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		run(50);
	}

	/** Presses yes on a dialog whose yes ends the program: System.exit(0), stopped here. */
	public void dialogExits() {
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			dialog(true);
			throw new AssertionError("yes must end the program");
		} catch (SecurityException e) {
			if (!"exit 0".equals(e.getMessage()))
				throw e;
		} finally {
			System.setSecurityManager(old);
		}
	}

	/** The display's part: draws the window again when something in it was invalidated. */
	void draw() {
		View root = activity.getWindow().getDecorView();
		if (frame == null)
			frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		if (root.isDirty())
			root.draw(new Canvas(frame));
	}

	/** What the screen shows now: a SurfaceView's last posted frame, or the window (also while no frame is posted). */
	public Bitmap screen() {
		SurfaceView surface = find(activity.getWindow().getDecorView());
		Bitmap posted = surface != null ? ((ShadowScreen) Shadow.extract(surface)).screen() : null;
		return posted != null ? posted : frame;
	}

	static SurfaceView find(View v) {
		if (v instanceof SurfaceView)
			return (SurfaceView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				SurfaceView s = find(((ViewGroup) v).getChildAt(i));
				if (s != null)
					return s;
			}
		return null;
	}

	public void shot(String name) throws Exception {
		File f = new File("target/play/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		say("shot: " + f);
	}
}
