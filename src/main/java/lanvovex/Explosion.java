/*
 * Plays a centred result animation: four explosion frames, then five frames of the chosen text
 * image, with the last one held on screen. Start_Draw begins a run only when isend() reports the
 * previous run over. It starts a thread that advances frame every 100 ms up to frameCount, then
 * counts Stop_t down. paint reads those shared counters to pick a bitmap. LoadImag must come
 * before any paint, and UnLoadImag resets the counters so nothing more is drawn.
 */
package lanvovex;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Explosion {
	/**
	 * Two timed phases: frame goes 0 to 9, then Stop_t goes 5 to 0. Each step is 100 ms, so a run
	 * lasts about 1.4 s.
	 */
	class MRunnable implements Runnable {

		public void run() {
			while (frame < frameCount) {
				try
				{
					Thread.sleep(100);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				frame++;
			}
			// Hold phase: paint keeps showing the final text image while this counts down.
			while (Stop_t > 0) {
				try
				{
					Thread.sleep(100);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				Stop_t--;
			}
		}
	}

	/**
	 * Ticks left to hold the last image after the frames run out.
	 */
	int Stop_t = 0;
	int frameCount;
	// 当前帧
	int frame;
	int id;

	GameView view;
	Bitmap[] boomBitmaps = new Bitmap[4];
	// 0 杠 1胡 2自摸
	Bitmap[][] textureImages = new Bitmap[3][5];

	public Explosion(GameView p) {
		view = p;
		frameCount = 9;
		// Starting at 15, which is at least 9, with Stop_t 0 makes isend() true, so the first
		// Start_Draw is accepted.
		frame = 15;
	}

	public void LoadImag() {
		ApplicationInfo appinfo = view.getContext().getApplicationInfo();
		for (int i = 1; i <= 5; i++) {
			if (i <= 4) {
				String imgname = "baozha0" + i;
				int resID = view.getResources().getIdentifier(imgname,
						"drawable", appinfo.packageName);
				boomBitmaps[i - 1] = GraphicsUtil.readBitMap(resID);
			}
			String imgname = "gang" + i;
			int resID = view.getResources().getIdentifier(imgname, "drawable",
					appinfo.packageName);
			textureImages[0][i - 1] = GraphicsUtil.readBitMap(resID);
			imgname = "hu0" + i;
			resID = view.getResources().getIdentifier(imgname, "drawable",
					appinfo.packageName);
			textureImages[1][i - 1] = GraphicsUtil.readBitMap(resID);
			imgname = "zimo" + i;
			resID = view.getResources().getIdentifier(imgname, "drawable",
					appinfo.packageName);
			textureImages[2][i - 1] = GraphicsUtil.readBitMap(resID);
		}
	}

	public void Start_Draw(int i) {
		// A call made while a run is in progress is ignored rather than restarting it.
		if (isend()) {
			frameCount = 9;
			frame = 0;
			id = i;
			// Five ticks give about 0.5 s of hold.
			Stop_t = 5;
			(new Thread(new MRunnable())).start();
		}
	}

	public void UnLoadImag() {
		// With frame and frameCount both 0 and Stop_t 0, the thread's loops end and paint draws
		// nothing.
		Stop_t = 0;
		frameCount = 0;
		frame = 0;
		for (int i = 1; i <= 5; i++) {
			if (i <= 4) {
				boomBitmaps[i - 1].recycle();
				boomBitmaps[i - 1] = null;
			}
			textureImages[0][i - 1].recycle();
			textureImages[0][i - 1] = null;
			textureImages[1][i - 1].recycle();
			textureImages[1][i - 1] = null;
			textureImages[2][i - 1].recycle();
			textureImages[2][i - 1] = null;
		}
	}

	public boolean isend() {
		// True only once both phases have finished.
		return (frame >= frameCount && Stop_t <= 0);
	}

	public void paint(Canvas canvas) {
		int frame = this.frame; // 计时线程同时在改frame，本帧只读一次
		if (frame >= 0 && frame < frameCount) {
			// Frames 0 to 3 are explosion images; frames 4 to 8 map to text images 0 to 4, so
			// frame 6 draws textureImages[id][2].
			if (frame < 4) {
				canvas.drawBitmap(boomBitmaps[frame],
						(GraphicsUtil.CANVAS_W - boomBitmaps[frame].getWidth()) / 2,
						(GraphicsUtil.CANVAS_H - boomBitmaps[frame].getHeight()) / 2, null);
			} else {
				canvas.drawBitmap(textureImages[id][frame - 4],
						(GraphicsUtil.CANVAS_W - textureImages[id][frame - 4]
								.getWidth()) / 2,
						(GraphicsUtil.CANVAS_H - textureImages[id][frame - 4]
								.getHeight()) / 2, null);
			}
		} else if (frame >= 0 && Stop_t > 0) {
			// During the hold, frame equals frameCount (9), so this branch shows the last text
			// image.
			canvas.drawBitmap(textureImages[id][4],
					(GraphicsUtil.CANVAS_W - textureImages[id][4].getWidth()) / 2,
					(GraphicsUtil.CANVAS_H - textureImages[id][4].getHeight()) / 2, null);
		}
	}
}
