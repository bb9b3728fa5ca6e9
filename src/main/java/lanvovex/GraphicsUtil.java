/*
 * Holds app-wide static state and drawing helpers. init stores the activity, context, view and
 * screen size, and loadImage and readBitMap need that context, so init must run first. The helpers
 * draw rectangles, digit strips, wrapped text, sub-regions and rotated bitmaps, and the bitmap
 * helpers return without drawing when given a null or recycled bitmap. CANVAS_W and CANVAS_H give
 * the logical 800x480 drawing area that other classes centre on, and getStrings splits text into
 * lines by measured pixel width.
 */
package lanvovex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.util.List;
import java.util.Vector;

public class GraphicsUtil {
	public static AppState mAppState = AppState.LOADMENU;
	public static final int MENU = 0;
	public static final int ABOUT = 2;
	public static MainActivity mmain;
	public static Context context;
	public static Activity activty;
	public static GameView view;
	static List<String> MyLog = new Vector<String>();
	/**
	 * Logical canvas size; Explosion centres its images on it.
	 */
	public static int CANVAS_W = 800;
	public static int CANVAS_H = 480;
	public static int SCREEN_W;
	public static int SCREEN_H;
	/**
	 * Three card sizes paired by index with CARD_H: 40x58, 32x48 and 24x36.
	 */
	public static int[] CARD_W = new int[] { 40, 32, 24 };
	public static int[] CARD_H = new int[] { 58, 48, 36 };
	public static final int SET = 3;
	public static final int HELP = 4;
	public static final int GAME = 5;
	public static final int LOG = 6;
	public static boolean isonapp;
	public static SoundManager mSound;

	public static final int PLAYER_NUM =2;
	public GraphicsUtil() {
		super();
	}

	public static void ClearLog(String s) {
	}

	public static void DrawLog(Canvas canvas) {
	}

	public static void FillRect(Canvas canvas, int x, int y, int width,
			int height, int color) {
		Paint paint = new Paint();
		paint.setColor(color);
		// drawRect takes right and bottom edges, so width and height are added to x and y.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public static boolean IsOnRect(int x, int y, Rect rect) {
		// All four edges count as inside.
		return x >= rect.left && x <= rect.right && y >= rect.top
				&& y <= rect.bottom;
	}

	public static void addLog(String s) {
	}

	public static void drawNumByImage(Canvas canvas, Bitmap numImg, int x,
			int y, int score, Boolean center, Boolean vcenter) {
		if (numImg == null || numImg.isRecycled())
			return;
		// numImg is a horizontal strip of ten equal digit glyphs, 0 to 9 from left to right.
		int perNum = numImg.getWidth() / 10;
		int height = numImg.getHeight();
		int scoreCount = 1;
		// Counts digits of the absolute value: 305 gives 3 and 0 gives 1, and the sign is dropped.
		for (int i = Math.abs(score) / 10; i > 0; i /= 10)
			scoreCount++;

		// Digits come out least significant first, so digit i goes in slot scoreCount-i-1 from the
		// left.
		for (int i = 0, currentScore = Math.abs(score); i < scoreCount; i++) {
			// When centred, x is the midpoint: three 20-px digits start at x-30. vcenter likewise
			// makes y the vertical midpoint.
			if (center.booleanValue() == true)
				drawregion(canvas, numImg, (currentScore % 10) * perNum,
						0, perNum, height, x - perNum * scoreCount / 2
								+ (scoreCount - i - 1) * perNum,
						vcenter.booleanValue() ? y - height / 2 : y, perNum,
						height);
			else
				drawregion(canvas, numImg, (currentScore % 10) * perNum,
						0, perNum, height, x + (scoreCount - i - 1) * perNum,
						vcenter.booleanValue() ? y - height / 2 : y, perNum,
						height);
			currentScore /= 10;
		}

	}

	public static void drawString(Canvas canvas, String str, int x, int y,
			int w, int h, int size, int d, int color) {
		int len = str.length();
		// Assumes every character is size pixels wide: w=200 and size=20 give 10 characters per
		// row, so 25 characters make 3 rows.
		int perLen = w / size;
		int row = len / perLen;
		if (len % perLen > 0)
			row++;
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setTextSize(size);
		for (int i = 0; i < row; i++)
			canvas.drawText(str.substring(i * perLen, Math.min((i + 1) * perLen, len)), x, (float) y
					+ (0 + size) + (size + d) * i, paint);

	}

	public static void drawStrings(Canvas canvas, String str[], int x, int y,
			int color, int size, Paint paint) {
		paint.setColor(color);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(size);
		for (int i = 0; i < str.length; i++)
			canvas.drawText(str[i], x, y + (4 + size) * i, paint);

	}

	public static void drawimage(Canvas canvas, Bitmap bit, int x, int y) {
		if (bit == null || bit.isRecycled())
			return;
		canvas.drawBitmap(bit, x, y, null);
	}

	public static void drawregion(Canvas canvas, Bitmap image, int sx, int sy,
			int sw, int sh, int dx, int dy, int dw, int dh) {
		if (image == null || image.isRecycled())
			return;
		Rect rect0 = new Rect();
		Rect rect1 = new Rect();
		rect0.left = sx;
		rect0.top = sy;
		rect0.right = sx + sw;
		rect0.bottom = sy + sh;
		rect1.left = dx;
		rect1.top = dy;
		rect1.right = dx + dw;
		rect1.bottom = dy + dh;
		// The source rectangle is scaled to fit the destination rectangle.
		canvas.drawBitmap(image, rect0, rect1, null);
	}

	public static void drawrotate(Canvas canvas, Bitmap bit, int x, int y,
			float rotate) {
		if (bit == null || bit.isRecycled())
			return;
		Matrix matrix = new Matrix();
		matrix.reset();
		// Rotates about the bitmap's centre, then moves it so (x,y) is where its unrotated
		// top-left would be.
		matrix.postRotate(rotate, bit.getWidth() / 2, bit.getHeight() / 2);
		matrix.postTranslate(x, y);
		canvas.drawBitmap(bit, matrix, null);
	}

	public static void drawtext(Canvas canvas, String str, int x, int y,
			int color, int size, Paint.Align align) {
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setTextSize(size);
		paint.setTextAlign(align);
		canvas.drawText(str, x, y, paint);
	}

	/**
	 * Wraps by measured glyph width; '\n' forces a break and is dropped.
	 */
	public static String[] getStrings(String str, int maxW, Paint paint, int size) {
		paint.setTextSize(size);
		int Count = 0;
		Vector v = new Vector();
		int Draw = 0;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) == '\n') {
				v.addElement(str.substring(Draw, i));
				Draw = i + 1;
				Count = 0;
				continue;
			}
			// Each glyph width is truncated to int before it is added.
			Count += (int) paint.measureText(str, i, i + 1);
			if (Count > maxW) {
				// On overflow, the current character starts the next line.
				v.addElement(str.substring(Draw, i));
				Draw = i;
				Count = (int) paint.measureText(str, i, i + 1);
				// If that character is the last one, it is added as its own line.
				if (i == str.length() - 1)
					v.addElement(str.substring(Draw, str.length()));
			} else if (Count == maxW) {
				// On an exact fit, the line ends after this character.
				v.addElement(str.substring(Draw, i + 1));
				Draw = i + 1;
				Count = 0;
			} else if (i == str.length() - 1)
				v.addElement(str.substring(Draw, str.length()));
		}

		if (v.size() > 0) {
			String result[] = new String[v.size()];
			for (int i = 0; i < result.length; i++)
				result[i] = (String) v.elementAt(i);
			return result;
		} else {
			// An empty string yields null, not an empty array.
			return null;
		}
	}

	/**
	 * Must run before loadImage or readBitMap, because both use the stored context.
	 */
	public static void init(MainActivity act, Activity activity, Context context,
			GameView view, int screenW, int screenH) {
		GraphicsUtil.activty=activity;
		System.out.println("****************************");
		Log.v("*************", "HHHHHHHHHHHHHHHHHHHHHHHHHHH");
		System.out.println(""+GraphicsUtil.activty);
		GraphicsUtil.mmain = act;
		GraphicsUtil.context = context;
		GraphicsUtil.view = view;
		GraphicsUtil.SCREEN_W = screenW;
		GraphicsUtil.SCREEN_H = screenH;
	}

	public static Bitmap loadImage(int p) {
		BitmapDrawable d = (BitmapDrawable) context.getResources().getDrawable(
				p);
		return d.getBitmap();
	}
	public static Bitmap readBitMap(int resId) {
		   Log.i("readBitMap", "resId = " + resId);
		   BitmapFactory.Options opt = new BitmapFactory.Options();
		   // RGB_565 uses 16 bits per pixel and drops alpha, so transparent pixels will not stay
		   // transparent.
		   opt.inPreferredConfig = Bitmap.Config.RGB_565;
		   opt.inPurgeable = true;
		   opt.inInputShareable = true;
		   // 获取资源图片
		   return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, opt);

		}
	
	
}
