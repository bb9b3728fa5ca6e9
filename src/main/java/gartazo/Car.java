/*
 * Shared state for vehicles: position, vertical speed, size, HP, a frame set, and counters for
 * each damage state. Subclasses do the drawing and the per-frame update, given the GameView.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Car
{
	Bitmap baozhadiBitmap;
	int zhuangtai, aidaFi, baofeiFi, bolisuiFi, daikongFi;

	Bitmap[] carBitmaps;
	float x;
	float y;
	float vy;
	int HP, zhonglei;
	float w, h;

	public abstract void render(Canvas canvas, Paint paint);

	public abstract void upDate(GameView game);
}
