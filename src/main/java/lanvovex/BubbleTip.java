/*
 * Shows a timed skill bubble during play and turns a tap inside its hotspot into a skill use.
 * LoadImag must fill the bitmaps before Tip_Paint draws them. Tip_Show places the bubble and
 * starts a countdown thread that lowers life by 100 every 100 ms. Tip_Paint and Tip_Event act only
 * while life is above zero. The field life is shared by that thread, the painter and the tap
 * handler, and setting it to zero hides the bubble at once.
 */
package lanvovex;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BubbleTip {
	GameView view;

	Bitmap Img_Tip[] = new Bitmap[6];

	Bitmap Img_bubble[] = new Bitmap[2];

	int Mode_Num = 2;

	/**
	 * One row per mode: [0],[1] are where the bubble is drawn, [2],[3] are the tap area's offset
	 * from that point, and [4],[5] are the tap area's width and height.
	 */
	int Mode_Point[][] = new int[][] { { 450, 50, 95, 95, 90, 45 },
			{ 450, 50, 95, 95, 90, 45 } };

	int x, y;
	boolean is_mirror;
	int current_id;
	boolean is_dj;
	/**
	 * Remaining display time in milliseconds.
	 */
	int life = 0;
	/**
	 * Newest countdown thread; older threads see they are no longer this one and exit.
	 */
	Thread Tip_Thread;

	public BubbleTip(GameView p) {
		view = p;
	}

	// 载入图片
	public void LoadImag() {
		ApplicationInfo appinfo = view.getContext().getApplicationInfo();

		int resID = view.getResources().getIdentifier("bubble", "drawable",
				appinfo.packageName);
		Img_bubble[0] = GraphicsUtil.readBitMap(resID);

		resID = view.getResources().getIdentifier("bubble_1", "drawable",
				appinfo.packageName);
		// current_id indexes this array, so Tip_Show ids must be 0 to 5 (bubble_1 to bubble_6).
		Img_Tip[0] = GraphicsUtil.readBitMap(resID);
		resID = view.getResources().getIdentifier("bubble_2", "drawable",
				appinfo.packageName);
		Img_Tip[1] = GraphicsUtil.readBitMap(resID);
		resID = view.getResources().getIdentifier("bubble_3", "drawable",
				appinfo.packageName);
		Img_Tip[2] = GraphicsUtil.readBitMap(resID);
		resID = view.getResources().getIdentifier("bubble_4", "drawable",
				appinfo.packageName);
		Img_Tip[3] = GraphicsUtil.readBitMap(resID);
		resID = view.getResources().getIdentifier("bubble_5", "drawable",
				appinfo.packageName);
		Img_Tip[4] = GraphicsUtil.readBitMap(resID);
		resID = view.getResources().getIdentifier("bubble_6", "drawable",
				appinfo.packageName);
		Img_Tip[5] = GraphicsUtil.readBitMap(resID);
	}

	public boolean Tip_Event(int tx, int ty) {
		boolean r = false;
		// Always uses row 0, whatever mode was shown. Bounds are exclusive: at x=450, y=50 a tap
		// counts only for 545<tx<635 and 145<ty<190.
		if (life > 0 && is_dj && tx > x + Mode_Point[0][2]
				&& tx < x + Mode_Point[0][2] + Mode_Point[0][4]
				&& ty > y + Mode_Point[0][3]
				&& ty < y + Mode_Point[0][3] + Mode_Point[0][5]) {
			// Zeroing life first hides the bubble and ends the countdown, so one tap uses the
			// skill once.
			life = 0;
			view.mGame.UseSkill(current_id);
			r = true;
		}
		return r;
	}

	public int Tip_GetMode_Num() {
		return Mode_Num;
	}

	public void Tip_Hide() {
		life = 0;
	}

	public void Tip_Paint(Canvas canvas) {
		if (life > 0) {
			// bubble
			canvas.drawBitmap(Img_bubble[0], x, y, null);
			canvas.drawBitmap(Img_Tip[current_id], x, y, null);
		}
	}

	// only shown while no tip is active and the game is in play
	public void Tip_Show(int i, int mode, boolean m, int l) {
		if (life <= 0 && view.mGame.mGameState == GameStep.PLAY) {
			// An out-of-range mode falls back to 0.
			if (mode >= Mode_Num)
				mode = 0;
			current_id = i;
			is_mirror = (mode == 0) ? false : true;
			x = Mode_Point[mode][0];
			y = Mode_Point[mode][1];
			// Only ids 0, 1 and 2 respond to taps; the rest are display only.
			is_dj = (current_id > 2) ? false : true;
			// With l=3000 the bubble lasts about 30 ticks of 100 ms.
			life = l;
			// 倒计时，life到0时气泡消失；新的气泡接替旧的倒计时
			Tip_Thread = new Thread(new Runnable() {
				public void run() {
					while (life > 0) {
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if (Tip_Thread != Thread.currentThread())
							return;
						// If l is not a multiple of 100, life goes below zero and the loop still
						// ends.
						life -= 100;
					}
				}
			});
			Tip_Thread.start();
		}
	}

	public void UnLoadImag() {
		// Zeroing life stops Tip_Paint from drawing before the bitmaps are recycled; LoadImag must
		// run again before the next show.
		life = 0;
		Img_bubble[0].recycle();
		Img_bubble[0] = null;
		Img_Tip[0].recycle();
		Img_Tip[0] = null;
		Img_Tip[1].recycle();
		Img_Tip[1] = null;
		Img_Tip[2].recycle();
		Img_Tip[2] = null;
		Img_Tip[3].recycle();
		Img_Tip[3] = null;
		Img_Tip[4].recycle();
		Img_Tip[4] = null;
		Img_Tip[5].recycle();
		Img_Tip[5] = null;
	}
}
