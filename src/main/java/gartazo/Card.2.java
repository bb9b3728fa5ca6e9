package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public abstract class Card {
	/**
	 * TongGuan treats x, y as the centre and w, h as the full size.
	 */
	int x,y,w,h;
	int zhonglei;//构造时有哪些牌
	public Bitmap[] kapianBitmaps;
	int[] fs;
	int fi,m;

	Random random;
	public abstract void render(Canvas canvas,Paint paint);
    public abstract void upDate();
}
