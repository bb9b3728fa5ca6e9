package play;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The display's part for a SurfaceView: lockCanvas gives a canvas on a bitmap of the view's size
 * (Robolectric's own holder gives null), and what unlockCanvasAndPost posts becomes the screen.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {
	final Holder holder = new Holder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** The last frame posted, or null before the first. */
	public Bitmap screen() {
		synchronized (holder) {
			return holder.front;
		}
	}

	class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		Bitmap back, front;

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			SurfaceView view = (SurfaceView) realView;
			if (view.getWidth() == 0)
				return null;
			if (back == null)
				back = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			return new Canvas(back);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (this) {
				if (front == null)
					front = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_8888);
				new Canvas(front).drawBitmap(back, 0, 0, null);
			}
		}
	}

	/** A GLSurfaceView is a SurfaceView to the display: the same holder (its GL thread is the engine's). */
	@Implements(GLSurfaceView.class)
	public static class GL extends ShadowScreen {
	}
}
