package play;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts one of the project's Android programs under Robolectric and replays steps on it:
 * {@code java play.Play ACTIVITY [APPLICATION] "wait 3000; tap 400 240; shot menu"}. Steps: wait MS,
 * tap X Y, drag X1 Y1 X2 Y2, key back, dialog yes|no, call Class.method args, shot NAME. Not a test.
 */
@RunWith(Play.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	public static void main(String[] args) {
		// the sandbox loads its own copy of this class: pass the arguments as properties
		System.setProperty("play.activity", args[0]);
		if (args.length > 2)
			System.setProperty("play.application", args[1]);
		System.setProperty("play.steps", args[args.length - 1]);
		Result r = new JUnitCore().run(Play.class);
		for (Failure f : r.getFailures())
			System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> c) throws InitializationError {
			super(c);
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Config buildGlobalConfig() {
			Config.Builder b = Config.Builder.defaults();
			String application = System.getProperty("play.application");
			try {
				if (application != null)
					b.setApplication((Class<? extends Application>) Class.forName(application));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return b.build();
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	public void play() throws Exception {
		Host host = new Host((Class<? extends Activity>) Class.forName(System.getProperty("play.activity")), true);
		for (String step : System.getProperty("play.steps").split(";")) {
			String[] w = step.trim().split("\\s+");
			System.out.println("> " + step.trim());
			switch (w[0]) {
			case "wait":
				host.run(Long.parseLong(w[1]));
				break;
			case "tap":
				host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "drag":
				host.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				break;
			case "key":
				host.back();
				break;
			case "dialog":
				host.dialog(w[1].equals("yes"));
				break;
			case "call":
				call(w);
				host.run(50);
				break;
			case "shot":
				host.shot(w[1]);
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
		}
	}

	/** A static call, as native code would make it: call pkg.Class.method 1 text */
	static void call(String[] w) throws Exception {
		int dot = w[1].lastIndexOf('.');
		Class<?> c = Class.forName(w[1].substring(0, dot));
		for (Method m : c.getDeclaredMethods()) {
			if (!m.getName().equals(w[1].substring(dot + 1)) || !Modifier.isStatic(m.getModifiers())
					|| m.getParameterCount() != w.length - 2)
				continue;
			Object[] args = new Object[w.length - 2];
			Class<?>[] types = m.getParameterTypes();
			for (int i = 0; i < args.length; i++)
				args[i] = types[i] == int.class ? (Object) Integer.parseInt(w[i + 2]) : w[i + 2];
			m.setAccessible(true);
			try {
				System.out.println("returned: " + m.invoke(null, args));
			} catch (InvocationTargetException e) {
				System.out.println("threw: " + e.getCause());
			}
			return;
		}
		throw new NoSuchMethodException(w[1]);
	}
}
