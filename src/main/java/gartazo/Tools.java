/*
 * Static helpers for a Canvas-drawn game, in three groups. The first loads bitmaps from drawable
 * resources or from assets, where PNG bytes may be XOR-restored before decoding. The second draws
 * with Canvas: bitmap sub-regions, digit strips, and bitmaps rotated, scaled or mirrored through
 * Matrix; it also has rectangle-overlap and grid-cell tests. The third shows AlertDialogs that
 * exit or sell items. The coin count GameView.zhuangBei.jinqian is shared state: it is reloaded
 * from and saved to Prefs under "jinbiShu" by the dialogs, which either spend coins locally or set
 * BillingHelper.SIM_ID and then call MIDS.demo.setSmS(). GameView.context and MIDS.mid must be set
 * before the loaders or dialogs run.
 */
package gartazo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Tools {
	/**
	 * Mask that is XORed onto every byte of an asset PNG when GameView.BITMAP_CONST is set; XOR is
	 * its own inverse, so the same value both encodes and restores.
	 */
	public static final int XOR_CONST = 129;

	/**
	 * Looks up a drawable by resource name in GameView.context's package and decodes it with
	 * readBitMap; getIdentifier returns 0 for an unknown name, and openRawResource then throws
	 * instead of giving null.
	 */
	public static Bitmap Loadingim(String Path)
	{
		Bitmap bm;
		bm=Tools.readBitMap(GameView.context.getResources().
        		 getIdentifier(Path, "drawable",GameView.context.getPackageName()));
		return bm;
	}
	/**
	 * Capacity shared by the two parallel arrays below; SpxMaxIndex starts at -1, one before the
	 * first slot.
	 */
	public static final int spxImageMax=100;
	public static String[] Spxstring=new String[spxImageMax];
	public static Bitmap[] Spxbitmap=new Bitmap[spxImageMax];
	public static int SpxMaxIndex=-1;
	
	/**
	 * Decodes as RGB_565, which uses half the memory of ARGB_8888 but has no alpha, so transparent
	 * pixels come out opaque.
	 */
	public static Bitmap readBitMap(int resId){  
        BitmapFactory.Options opt = new BitmapFactory.Options();   
        opt.inPreferredConfig = Bitmap.Config.RGB_565;    
        opt.inPurgeable = true;  
        opt.inInputShareable = true;    
        InputStream is = GameView.context.getResources().openRawResource(resId);   
        return BitmapFactory.decodeStream(is,null,opt);  
	}  
	/**
	 * Same decode as the overload above, but with a caller-supplied Context, so it does not depend
	 * on GameView.context being set.
	 */
	public static Bitmap readBitMap(Context context, int resId){  
        BitmapFactory.Options opt = new BitmapFactory.Options();   
        opt.inPreferredConfig = Bitmap.Config.RGB_565;    
        opt.inPurgeable = true;  
        opt.inInputShareable = true;    
        InputStream is = context.getResources().openRawResource(resId);   
        return BitmapFactory.decodeStream(is,null,opt);  
	}  
	/**
	 * Opens path + name + ".png" from assets, so path must end with its separator, e.g. "img/" and
	 * "hero" give "img/hero.png". Any IOException is logged and yields null.
	 */
	public static Bitmap createBitmapByStream(String name, String path) {
		InputStream is = null;
		Bitmap bm = null;
		String fileName = path + name + ".png";
		try {
			is = MIDS.mid.getAssets().open(fileName);
			// When the flag is off, the PNG decodes straight from the stream with default options,
			// keeping alpha; only the XOR branch forces RGB_565.
			if (GameView.BITMAP_CONST) {
				// 资源文件经过异或处理：先统计长度，再逐字节还原后解码
				InputStream is2 = MIDS.mid.getAssets().open(fileName);
				// The first stream is used up by the counting pass, which is why a second stream
				// is opened to fill the array of exactly that size.
				int len = 0;
				while (is.read() > -1) {
					len++;
				}
				byte[] data = new byte[len];
				int index = 0;
				int read;
				while ((read = is2.read()) > -1) {
					// read() yields 0..255; the (byte) cast keeps the low 8 bits, so values above
					// 127 become negative bytes with the same bit pattern.
					data[index] = (byte) (read ^ XOR_CONST);
					index++;
				}
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
				bm = BitmapFactory.decodeByteArray(data, 0, len, opt);
				is2.close();
			} else {
				bm = BitmapFactory.decodeStream(is);
			}
			is.close();
			return bm;
		} catch (IOException e) {
			// Reached when the asset is missing or a read fails; bm is still null whenever the
			// exception comes before the decode, so the caller gets null.
			Log.v("Image<" + name + ">creat Wrong", "Image Creat Wrong YYB");
			if (bm != null) {
				bm = null;
			}
			return bm;
		}
	}
	/**
	 * Decodes an asset JPEG as RGB_565. Any Exception is swallowed, and an OutOfMemoryError
	 * triggers System.gc() and a 500 ms sleep on the calling thread; both cases return null, so
	 * the call can block briefly and callers must check for null.
	 */
	public static Bitmap createBitmapByStreamJpg(String name, String path) {
		Bitmap bm = null;
		String fileName = path + name + ".jpg";
		try {
			InputStream is = MIDS.mid.getAssets().open(fileName);
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			bm = BitmapFactory.decodeStream(is, null, opt);
			is.close();
		} catch (Exception e) {
		} catch (OutOfMemoryError e) {
			System.gc();
			try {
				Thread.sleep(500L);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		return bm;
	}
	/**
	 * PNG counterpart of the JPEG loader, with the same null and out-of-memory handling; unlike
	 * createBitmapByStream it never applies the XOR step.
	 */
	public static Bitmap createBitmapByStreamPng(String name, String path) {
		Bitmap bm = null;
		String fileName = path + name + ".png";
		try {
			InputStream is = MIDS.mid.getAssets().open(fileName);
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			bm = BitmapFactory.decodeStream(is, null, opt);
			is.close();
		} catch (Exception e) {
		} catch (OutOfMemoryError e) {
			System.gc();
			try {
				Thread.sleep(500L);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		return bm;
	}
	/**
	 * Returns a value in bot..top inclusive. The remainder of nextInt() lies strictly between
	 * -range and range, and abs maps it to 0..range-1. Example: bot 3, top 5 gives range 3; a draw
	 * of -7 gives -1, then 1, then 4. top below bot makes range non-positive, and range 0 throws
	 * ArithmeticException.
	 */
	public static int math_random(Random r, int bot, int top) {
		int range = top - bot + 1;
		int ret = Math.abs(r.nextInt() % range);
		ret += bot;
		return ret;
	}

	/**
	 * Draws exactly bitW digits of num, least significant first, moving left. Digit d is taken
	 * from x = d*pitchX in a horizontal strip, and digit bei lands at x + (bitW+1-bei)*pitchX.
	 * Example: bitW 3, pitchX 10, x 0, num 42 puts 2 at 40, 4 at 30 and 0 at 20, showing "042";
	 * higher digits are dropped.
	 */
	public static void DrawNumImage(Canvas canvas, Bitmap bitmap,
			int num, int x, int y,
			int bitW, int pitchX, int pitchY) {
		int bei, num1;
		for (bei = 0; bei < bitW; bei++) {
			num1 = num % 10;
			DrawImageInRect(canvas, bitmap, (bitW+1)*pitchX + x - pitchX*bei, 
					y,pitchX, pitchY, 
					num1*pitchX,  0);
			num /= 10;}
	}

	/**
	 * Copies a w×h block starting at (start_x, start_y) to (x, y) without scaling, using a fresh
	 * default Paint on each call.
	 */
	public static void DrawImageInRect(Canvas canvas, Bitmap bitmap,
			int x, int y,int w, int h,
			int start_x, int start_y) {
	    	
			Rect rectSrc = new Rect(start_x, start_y, start_x
					+ w, start_y + h);
			Rect rectDest = new Rect(x, y, x + w, y + h);
			canvas.drawBitmap(bitmap, rectSrc, rectDest, new Paint());
	}

	public static void paintBitmap(Canvas g,Bitmap bitmap,
			float X,float Y,
			float newW,float newH,
			int left,int top,
			int clipW,int clipH,Paint paint){
		// The clipW×clipH source block is stretched to newW×newH, so unequal sizes scale the
		// image.
		Rect src = new Rect(left, top, left + clipW,top+clipH);//原图片所要绘制的区域
		RectF des = new RectF(X, Y, newW + X, newH + Y);//目标区域
		g.drawBitmap(bitmap, src , des, paint);
	}
	// 以图片中心为轴旋转后，再平移一个图片宽高的距离绘制
	public static void paintMBitmap(Canvas canvas,Bitmap bitmap,float offset_x,float offset_y,float angle,Paint p) {
        // Post-operations apply in call order: the centre is moved to the origin, rotated, then
        // placed at (offset_x + width, offset_y + height). For a 40×20 bitmap at offset (0,0), the
        // centre lands at (40,20), so the unrotated image spans (20,10) to (60,30). Half sizes use
        // integer division.
        Matrix at = new Matrix();
        at.postTranslate(-(bitmap.getWidth()/2), -(bitmap.getHeight()/2));
        at.postRotate(angle);
        at.postTranslate(offset_x+bitmap.getWidth(), offset_y+bitmap.getHeight());
        canvas.drawBitmap(bitmap, at, p);
    }
	// 水平镜像绘制
	public static void paintMBitmap(Canvas canvas,Bitmap bitmap,float offset_x,float offset_y,Paint p) {
        Matrix at = new Matrix();
        // Mirroring about the origin puts the image in x = -width..0, so after the translate
        // offset_x is its right edge, not its left.
        at.postScale(-1,1);
        at.postTranslate(offset_x, offset_y);
        canvas.drawBitmap(bitmap, at, p);
    }

	/**
	 * Confirms exit. The positive button saves the coin count and then finishes MIDS.mid; the
	 * negative button only dismisses. Being an AlertDialog, it must be shown from the UI thread.
	 */
	public static void ExitGame() {
		   new AlertDialog.Builder(MIDS.mid)
		   .setMessage("是否确定退出游戏?")
		   .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		   
		// Saved before finish() so that coins earned this session survive the activity closing.
		Prefs.setPreference(GameView.mid, "jinbiShu",GameView.zhuangBei.jinqian);

		   MIDS.mid.finish();
		   }})
		   
		   .setNegativeButton("取消" ,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    }})
		   .create()
		   .show();
		  }
	/**
	 * Billing dialog: the positive button stores product id 0 in the static BillingHelper.SIM_ID
	 * before calling setSmS(), so the id is in place when that call runs; the cancel button does
	 * nothing.
	 */
	public static void jihuo(String string,final GameView game) {
		   new AlertDialog.Builder(MIDS.mid)
		   
		  .setTitle("是否花费"+string+"开通所有关卡")
		   .setPositiveButton("购买", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		   BillingHelper.SIM_ID = 0;
		   MIDS.demo.setSmS();
		   }})
		   
		   .setNegativeButton("取消" ,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    }})
		   .show();
	}
	/**
	 * Same billing flow as jihuo with product id 1; only the title and the id differ.
	 */
	public static void fuhuo(String string,final GameView game) {
		   new AlertDialog.Builder(MIDS.mid)
		   
		  .setTitle("是否花费"+string+"购买原地复活")
		   .setPositiveButton("购买", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		   BillingHelper.SIM_ID = 1;
		   MIDS.demo.setSmS();
		   }})
		   
		   .setNegativeButton("取消" ,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    }})
		   .show();
	}
	

	/**
	 * Same billing flow with product id 8.
	 */
	public static void mailei(String string,final GameView game) {
		   new AlertDialog.Builder(MIDS.mid)
		   
		  .setTitle("是否花费"+string+"购买高爆手雷10颗")
		   .setPositiveButton("购买", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		   BillingHelper.SIM_ID = 8;
		   MIDS.demo.setSmS();
		   }})
		   
		   .setNegativeButton("取消" ,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    }})
		   .show();
	}
	/**
	 * Same billing flow with product id 9.
	 */
	public static void maijinbi(String string,final GameView game) {
		   new AlertDialog.Builder(MIDS.mid)
		   
		  .setTitle("是否花费"+string+"购买10000金币")
		   .setPositiveButton("购买", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		   BillingHelper.SIM_ID = 9;
		   MIDS.demo.setSmS();
		   }})
		   
		   .setNegativeButton("取消" ,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    }})
		   .show();
	}
	/**
	 * Buys ammo with coins instead of billing: costs 300 coins and adds 100 to GameData.sandanZD.
	 * Example: 450 coins leaves 150. Only the coin total is written back to Prefs here.
	 */
	public static void maisandanzidan(String string,final GameView game) {
		   new AlertDialog.Builder(MIDS.mid)
		   
		  .setTitle("是否花费"+string+"购买子弹")
		   .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	int jinbiShu = Prefs.getPreference(GameView.mid, "jinbiShu");
				
				// The stored value replaces the in-memory count only when positive, so a stored 0
				// (or whatever Prefs returns for a missing key, if not positive) keeps the current
				// in-memory count.
				if(jinbiShu>0)GameView.zhuangBei.jinqian=jinbiShu;
				// Below the price, only a toast is shown and nothing changes.
				if(GameView.zhuangBei.jinqian<300){
		Toast.makeText(GameView.context, "金币不足", Toast.LENGTH_SHORT).show();
				}else{
					GameView.zhuangBei.jinqian-=300;
					GameData.sandanZD+=100;
					Prefs.setPreference(GameView.mid, "jinbiShu", GameView.zhuangBei.jinqian);
				}
		   }})
		   
		   .setNegativeButton("取消" ,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    }})
		   .show();
	}

	/**
	 * Shared "not enough coins" toast used by the failed unlock branches of systemMenu.
	 */
	public static void tishi() {
		Toast.makeText(GameView.context, "金币不足", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Same coin purchase as maisandanzidan, but it costs 200 coins and adds 100 to
	 * GameData.jiqiangZD.
	 */
	public static void maijiqiangzidan(String string,final GameView game) {
		   new AlertDialog.Builder(MIDS.mid)
		   
		  .setTitle("是否花费"+string+"购买子弹")
		   .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	int jinbiShu = Prefs.getPreference(GameView.mid, "jinbiShu");
				
				if(jinbiShu>0)GameView.zhuangBei.jinqian=jinbiShu;
				if(GameView.zhuangBei.jinqian<200){
		Toast.makeText(GameView.context, "金币不足", Toast.LENGTH_SHORT).show();
				}else{
					GameView.zhuangBei.jinqian-=200;
					GameData.jiqiangZD+=100;
					Prefs.setPreference(GameView.mid, "jinbiShu", GameView.zhuangBei.jinqian);
				}
		   }})
		   .setNegativeButton("取消" ,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    }})
		   .show();

	}

	// 以图片中心为轴旋转后绘制到指定位置
	public static void zhuanBitmap(Canvas canvas,Bitmap bitmap,float offset_x,float offset_y,
			float angle,Paint p) {
        // Unlike the first paintMBitmap, the bitmap's centre lands exactly on (offset_x,
        // offset_y), with no extra width/height shift.
        Matrix g2 = new Matrix();
        g2.postTranslate(-(bitmap.getWidth()/2), -(bitmap.getHeight()/2));
        g2.postRotate(angle);
        g2.postTranslate(offset_x, offset_y);
        canvas.drawBitmap(bitmap, g2, p);
    }

	// 以图片中心为轴旋转、缩放后绘制到指定位置
	public static void suoBitmap(Bitmap bitmap,int offset_x,int offset_y,
			float scaleX, float scaleY,float angle, Canvas g, Paint p) {
		        Matrix mat = new Matrix();
		        mat.postTranslate(-(bitmap.getWidth()/2), -(bitmap.getHeight()/2));
		        mat.postRotate(angle);
		        // The scale comes after the rotation and acts about the origin, so unequal scaleX
		        // and scaleY stretch along screen axes, not along the rotated image's own axes.
		        mat.postScale(scaleX, scaleY);
		        mat.postTranslate(offset_x, offset_y);
		        g.drawBitmap(bitmap, mat, p);
	}
	// 水平镜像后绘制，左上角保持在指定位置
	public static void paintFImage(Canvas canvas,Bitmap bitmap,
			float offset_x,float offset_y,Paint p) {
        Matrix mat = new Matrix();
        // Shifting left by the width first makes the mirror map x in -width..0 back onto 0..width.
        // For a 30-pixel-wide bitmap, pixel 0 goes to -30, then to 30, then to offset_x + 30.
        mat.postTranslate(-bitmap.getWidth(), 0);
        mat.postScale(-1,1);
        mat.postTranslate(offset_x, offset_y);
        canvas.drawBitmap(bitmap, mat, p);
    }
    /**
     * Returns the grid cell containing pixel (x, y) for cells of w×h, or -1 outside the grid.
     * Example: x 45, y 70, w 20, h 32 reads map[2][2]. An empty map fails the row test before
     * map[0] is touched. Java division truncates toward zero, so -w < x < 0 still maps to column
     * 0.
     */
    public static int isHit(int x,int y,int w,int h,int map[][]){
    	if(y/h>=0&&y/h<map.length&&x/w>=0&&x/w<map[0].length){
    		return map[y/h][x/w];
    	}
    	return -1;
    }
    public static void renderN(Canvas canvas, Bitmap img, int n, int x, int y, int w, int h, Paint p)
	{
	        // Only the magnitude is drawn; -307 renders as "307". The strip holds digits 0–9, each
	        // w wide.
	        String s = (new StringBuilder()).append(Math.abs(n)).toString();
	        for(int i = 0; i < s.length(); i++)
	        {
	            canvas.save();
	            // Each character gets its own w×h clip cell; save and restore keep that clip from
	            // narrowing later drawing.
	            canvas.clipRect(i * w + x, y, x + (i + 1) * w, y + h);
	            // Shifting the whole strip left by digit*w shows that digit inside the cell. For i
	            // 1 and digit 0, the strip starts at x + w, so column 0 fills the cell x + w .. x
	            // + 2w.
	            canvas.drawBitmap(img, (i-Integer.parseInt((new StringBuilder()).append(s.charAt(i)).toString())) * w + x, y, p);
	            canvas.restore();
	        }

	}
	public static void  paintImage(Canvas canvas,Bitmap img,float x,float y,int imgX,
		int imgY,int imgW,int imgH,float scaleX,float scaleY,Paint p)
	{
		// Copies an imgW×imgH region and scales it by scaleX/scaleY about the destination's
		// top-left corner.
		canvas.drawBitmap(img, 
				new Rect(imgX,imgY, imgX + imgW, imgY + imgH),  
				new RectF(x,y,imgW*scaleX+x,imgH*scaleY+y), p);
	}
	public static void  paintImage(Canvas canvas,Bitmap img,int x,int y,int imgX,
		int imgY,int imgW,int imgH,float scaleX,float scaleY,Paint p)
	{
		canvas.drawBitmap(img, 
				new Rect(imgX,imgY, imgX + imgW, imgY + imgH),  
				new RectF(x,y,x+imgW*scaleX,y+imgH*scaleY), p);
	}

	/**
	 * Draws WEIS digits right to left from a strip of fixed 14×20 cells, with digit i at x +
	 * (WEIS+1-i)*w. w sets only the on-screen spacing, and leading zeros appear for short numbers.
	 * Float x and y select the unscaled int-region paintImage overload.
	 */
	public static void renderNUM(Canvas canvas, Bitmap img,
			int n,int WEIS, float x, float y, int w, Paint p) {
		int num;
		for(int i=0;i<WEIS;i++){
			num=n%10;
			Tools.paintImage(canvas, img,(WEIS+1)*w+x-w*i, y, 
					num%10*14, 0, 14,20,p);
			n/=10;
		}
	}
	public static void paintImage(Canvas canvas,Bitmap img,
			float x,float y,int imgX, int imgY,int imgW,int imgH,Paint p) {
		// Unscaled copy through a source rect and a destination rect of the same size.
		canvas.drawBitmap(img, new Rect(imgX,imgY, 
				imgX + imgW, imgY + imgH),  new RectF(x,y,
						imgW+x,imgH+y), p);
	}
	// 裁剪出图片中的一块区域绘制到指定位置
	public static void paintImage(Canvas canvas,Bitmap img,
			float x,float y,float imgX, float imgY,float imgW,float imgH,Paint p) {
		    // Unlike the rect-based overload, this clips to the destination and draws the whole
		    // bitmap offset by (imgX, imgY), so only the wanted region shows; save and restore
		    // undo the clip.
		    canvas.save();
	        canvas.clipRect(x, y, x + imgW,y + imgH);
	        canvas.drawBitmap(img, x - imgX, y-imgY, p);
	        canvas.restore();
	}
	public static void paintImage1(Canvas canvas,Bitmap img,
			int x,int y,int imgX, int imgY,int imgW,int imgH) {
		// Unscaled region copy using a new default Paint on each call.
		Paint paint = new Paint();
		canvas.drawBitmap(img, new Rect(imgX,imgY, 
				(imgX + imgW), (imgY + imgH)),  new Rect(x,y,
						x+imgW,y+imgH), paint);
	}
	public static void paintImage(Canvas canvas,Bitmap img,int x,int y,
			int imgX, int imgY,int imgW,int imgH,Paint p) {
		    // Integer-coordinate version of the clip-and-offset region draw; save and restore undo
		    // the clip.
		    canvas.save();
	        canvas.clipRect(x, y, x + imgW,y + imgH);
	        canvas.drawBitmap(img, x - imgX, y-imgY, p);
	        canvas.restore();
	}
	public static void paintImage3(Canvas canvas,Bitmap img,
			float degrees, float rotatePx, float rotatePy, float x, float y,
			float scaleX, float scaleY, float scalePx, float scalePy, Paint paint) {
		// Scales about (scalePx, scalePy), then rotates about (rotatePx, rotatePy) in the
		// already-scaled space, then translates. Both pivots are in bitmap pixels before the final
		// shift.
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY, scalePx, scalePy);
		matrix.postRotate(degrees, rotatePx, rotatePy);
		matrix.postTranslate(x, y);
		canvas.drawBitmap(img, matrix, paint);
	}
	// 绕指定点旋转后绘制到指定位置
	public static void paintRotateImage(Canvas canvas,Bitmap img,
			float x, float y, float px, float py, float degrees, Paint paint) {
		Matrix matrix = new Matrix();
		// The pivot (px, py) in bitmap pixels is moved to the origin, rotated there, and ends up
		// exactly at (x, y).
		matrix.postTranslate(-px, -py);
		matrix.postRotate(degrees);
		matrix.postTranslate(x, y);
		canvas.drawBitmap(img, matrix, paint);
	}
	public static void drawRoScImage_D(Canvas canvas,Bitmap img,int x,int y, int imgX ,int imgY,int w,
int h,int degrees,double scaleX2, double scaleY2, Paint paint) {
    // Builds a new bitmap on every call from the (imgX, imgY, w, h) region with rotation and then
    // scale, and draws its bounding box's top-left at (x, y); rotation therefore grows the box
    // rather than turning about a fixed centre.
    Matrix matrix = new Matrix();
    matrix.postRotate(degrees);
    // When |scaleX2| is 0.05 or below, both axes drop to 0.05 and scaleY2 is ignored, which keeps
    // createBitmap away from a zero-sized result.
    if(Math.abs(scaleX2)>0.05)
    matrix.postScale((float)scaleX2,(float)scaleY2);
    else
    	matrix.postScale(0.05f,0.05f);
    Bitmap bitmap = Bitmap.createBitmap(img, imgX, imgY, w, h, matrix,
            true);
    canvas.drawBitmap(bitmap, x, y, paint);
}
	// 数字图片横向排列 0-9，按缩放比例绘制数字
	public static void paintNumImage(Canvas canvas, Bitmap img, int num, int x, int y,
			double scale, Paint paint) {
		// Counts digits from thresholds: 0–9 gives 1 digit, and so on up to 6 digits. A num of
		// 1,000,000 or more leaves len at 0, so nothing is drawn.
		int len = 0;
		int i = 0;
		if (num < 10) {
			len = 1;
		} else if (num < 100) {
			len = 2;
		} else if (num < 1000) {
			len = 3;
		} else if (num < 10000) {
			len = 4;
		} else if (num < 100000) {
			len = 5;
		} else if (num < 1000000) {
			len = 6;
		}
		while (i < len) {
			i++;
			int digit = num % 10;
			// The cell width is img.getWidth()/10 in integer division, times scale. With a
			// 200-pixel strip and scale 1.5, a cell is 30; for 57, digit 7 (i=1) goes to x + 30
			// and digit 5 (i=2) to x.
			drawRoScImage_D(canvas, img,
					(int) (x + len * (img.getWidth() / 10 * scale) - i * (img.getWidth() / 10 * scale)), y,
					img.getWidth() * digit / 10, 0, img.getWidth() / 10, img.getHeight(), 0, scale, scale, paint);
			num /= 10;
		}
	}
	public static void drawRegion(Canvas canvas, Bitmap img, int x, int y,
			int imgX, int imgY, int imgW, int imgH, float scaleX, float scaleY,
			Paint paint) {
		Matrix mat = new Matrix();
		// createBitmap sizes its result to the transformed bounds, so the translate does not move
		// the pixels; placement comes only from drawing at (x, y).
		mat.postScale(scaleX, scaleY);
		mat.postTranslate(x,y);
		Bitmap bm = Bitmap.createBitmap(img, imgX, imgY, imgW, imgH, mat, true);
		canvas.drawBitmap(bm, x, y, paint);
	}
	/**
	 * True when the rectangles (x, y, w1, h1) and (x2, y2, w2, h2) share positive area. Example:
	 * (0,0,10,10) against (5,5,10,10) passes all four tests.
	 */
	public static boolean peng(int x,int y, int w1,int h1,
			    	int x2,int y2, int w2,int h2){
		// GameView.cx and GameView.cy are added to both sides of every comparison and cancel out, so only
		// the two rectangles matter. Edges that only touch do not count: (0,0,10,10) against
		// (10,0,10,10) gives false.
		if(((GameView.cx+x<GameView.cx+x2)||(GameView.cx+x<GameView.cx+x2+w2))&&
	    		((GameView.cx+x>GameView.cx+x2)||(GameView.cx+x+w1>GameView.cx+x2))&&
	    		((GameView.cy+y<GameView.cy+y2)||(GameView.cy+y<GameView.cy+y2+h2))&&
	    		((GameView.cy+y>GameView.cy+y2)||(GameView.cy+y+h1>GameView.cy+y2))){
	    	return true;
	    }
	    return false;	
	}
	public static void paintXSImage(Bitmap img,Canvas canvas,float X,float Y,float k,
			float k1,float hudu,Paint paint) {
        Matrix matrix = new Matrix();

        // Scale and rotation both pivot on the bitmap's centre. The angle goes to postRotate,
        // which takes degrees. Then the unrotated top-left corner is moved to (X, Y).
        matrix.postScale(k,k1,img.getWidth()/2,img.getHeight()/2);
        matrix.postRotate(hudu,img.getWidth()/2,img.getHeight()/2);
        matrix.postTranslate(X,Y);
        canvas.drawBitmap(img, matrix, paint);
	}
	   
    /**
     * Unlock dialog. On confirm it reloads coins the same way as the ammo purchases, then checks
     * three separate if-switches on shouqiang, jiqiang and sandan, each keyed on the first entry
     * of the matching X array. Each matched case either spends coins (sound, lock flag, GameData
     * level, its own Prefs key) or hands off to billing with SIM_ID 2–7. Several flags true at
     * once can act in the same click.
     */
    public static void systemMenu(String string,String string2,final GameView game) {

		   new AlertDialog.Builder(MIDS.mid)
		   
		  .setTitle("是否花费"+string+"购买"+string2)
		   .setPositiveButton("购买", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    int jinbiShu = Prefs.getPreference(GameView.mid, "jinbiShu");
			
			if(jinbiShu>0)GameView.zhuangBei.jinqian=jinbiShu;
		   // Case values step by -533. A value that matches no case does nothing here.
		   if(GameView.zhuangBei.shouqiang)
		   switch(GameView.zhuangBei.shouqiangX[0]){
		   case -533:
			   // Example: 2500 coins become 500, GameData.shouqiang becomes 2, and that level is
			   // saved under "shouqiangdengji".
			   if(GameView.zhuangBei.jinqian>=2000)
	   		{
			   SoundManager.player(SoundManager.jiesuo);
				
	   			GameView.zhuangBei.shouqiangsuo[0]=true;
	   			GameView.zhuangBei.jinqian-=2000;
	   			GameData.shouqiang=2;
	   			Prefs.setPreference(GameView.mid, "shouqiangdengji", GameData.shouqiang);
	   		}    else
	   			Tools.tishi();        
	   			break;
		   case -1066:
			   if(GameView.zhuangBei.jinqian>=3000)
	   		{
			   SoundManager.player(SoundManager.jiesuo);
	   			GameView.zhuangBei.shouqiangsuo[1]=true;
	   			GameView.zhuangBei.jinqian-=3000;
	   			GameData.shouqiang=3;
	   			Prefs.setPreference(GameView.mid, "shouqiangdengji1", GameData.shouqiang);
	   		}    else
	   			Tools.tishi();        
			   break;
		   case -1599:
			  
			   if(GameView.zhuangBei.jinqian>=4500)
		   		{
				   SoundManager.player(SoundManager.jiesuo);
		   			GameView.zhuangBei.shouqiangsuo[2]=true;
		   			GameView.zhuangBei.jinqian-=4500;
		   			GameData.shouqiang=4;
		   			Prefs.setPreference(GameView.mid, "shouqiangdengji2", GameData.shouqiang);
		   		}    else
		   			Tools.tishi();
			   break;
		   case -2132:
			   if(GameView.zhuangBei.jinqian>=6000)
		   		{
				   SoundManager.player(SoundManager.jiesuo);
		   			GameView.zhuangBei.shouqiangsuo[3]=true;
		   			GameView.zhuangBei.jinqian-=6000;
		   			GameData.shouqiang=5;
		   			Prefs.setPreference(GameView.mid, "shouqiangdengji3", GameData.shouqiang);
		   		}    else
		   			Tools.tishi();        
		   break;
		   }
		   if(GameView.zhuangBei.jiqiang)
			   switch(GameView.zhuangBei.jiqiangX[0]){
			   case -533:
				   if(GameView.zhuangBei.jinqian>=3500)
			   		{
					   SoundManager.player(SoundManager.jiesuo);
			   			GameView.zhuangBei.jiqiangsuo[0]=true;
			   			GameView.zhuangBei.jinqian-=3500;
			   			GameData.jiqiang=2;
			   			Prefs.setPreference(GameView.mid, "jiqiangdengji", GameData.jiqiang);
			   		}    else
			   			Tools.tishi();        
			   			break;
			   case -1066:
				   if(GameView.zhuangBei.jinqian>=5000)
			   		{
					   SoundManager.player(SoundManager.jiesuo);
			   			GameView.zhuangBei.jiqiangsuo[1]=true;
			   			GameView.zhuangBei.jinqian-=5000;
			   			GameData.jiqiang=3;
			   			Prefs.setPreference(GameView.mid, "jiqiangdengji1", GameData.jiqiang);
			   		}    else
			   			Tools.tishi();        
					   break;
			   case -1599:
				   // Billing cases leave coins unchanged; the unlock outcome depends on what
				   // setSmS() does with the id.
				   BillingHelper.SIM_ID = 2;
				   MIDS.demo.setSmS();
				   break;
			   case -2132:
				   BillingHelper.SIM_ID = 3;
				   MIDS.demo.setSmS();
				   break;
				   case -2665:
					   if(GameView.zhuangBei.jinqian>=10000)
				   		{
						   SoundManager.player(SoundManager.jiesuo);
				   			GameView.zhuangBei.jiqiangsuo[4]=true;
				   			GameView.zhuangBei.jinqian-=10000;
				   			GameData.jiqiang=6;
				   			Prefs.setPreference(GameView.mid, "jiqiangdengji4", GameData.jiqiang);
				   		}    else
				   			Tools.tishi();        
				   break;
			   }
		   if(GameView.zhuangBei.sandan)
			   switch(GameView.zhuangBei.sandanX[0]){
			   case -533:
					BillingHelper.SIM_ID = 4;
	   				MIDS.demo.setSmS();
			   			break;
			   case -1066:
				   	BillingHelper.SIM_ID = 5;
				   	MIDS.demo.setSmS();
					   break;
			   case -1599:
				
				   BillingHelper.SIM_ID = 6;
				   MIDS.demo.setSmS();
				   break;
			   case -2132:
				   BillingHelper.SIM_ID = 7;
				   MIDS.demo.setSmS();
				   break;
				   case -2665:
					   if(GameView.zhuangBei.jinqian>=15000)
				   		{
						   SoundManager.player(SoundManager.jiesuo);
				   			GameView.zhuangBei.sandansuo[4]=true;
				   			GameView.zhuangBei.jinqian-=15000;
				   			GameData.sandan=6;
				   			Prefs.setPreference(GameView.mid, "sandandengji4", GameData.sandan);
				   		}    else
				   			Tools.tishi();
				   break;
			   }
		   // The coin total is written on every confirm, even when nothing was bought, which just
		   // stores the same value again.
		   Prefs.setPreference(GameView.mid, "jinbiShu",GameView.zhuangBei.jinqian);
		   }})
		   .setNegativeButton("取消" ,new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) { 
		    }})
		   .show();
	}
	
    
}
