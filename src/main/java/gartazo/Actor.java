/*
 * Base for on-screen characters: the constructor loads a left-facing and a right-facing image, and
 * render draws the one that fangxiang selects, shifted by the camera position GameView.cx/cy so
 * that x and y stay world coordinates. Each subclass supplies upDate, which receives the GameView
 * every frame.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

//角色
public abstract class Actor {
	public int fangxiang;
	public static final int Status_Left=0;//左移
	public static final int Status_AiDa=1;//挨打
	public static final int Status_Shoot=2;//发射子弹
	public static final int Status_Right=3;//右移
	public static final int Status_LeftShe=4;//左射
	public static final int Status_RightShe=5;//右射
	public int Status;//状态
	public Random random=new Random();	
	public float hp;//生命
	public boolean zou;
	public int goT;
	
	public Bitmap left, right;//朝左、朝右的图
	public int[] fz;
	public float x, y;
	public int w, h;

	public Actor(String fileUrlWholeLeft, String fileUrlWholeRight,
			int Status, int hp, int[] fz) {
		left = Tools.createBitmapByStreamPng(fileUrlWholeLeft, "Image/");
		right = Tools.createBitmapByStreamPng(fileUrlWholeRight, "Image/");
		this.Status = Status;
		this.hp = hp;
		this.fz = fz;
	}

	// fangxiang 0朝左，1朝右
	public void render(Canvas canvas, Paint paint) {
		// fangxiang 0 picks the left image and any other value picks the right one; for example,
		// x=300 with GameView.cx=100 draws at screen x 200.
		canvas.drawBitmap(fangxiang == 0 ? left : right, x - GameView.cx, y - GameView.cy, paint);
	}
	public abstract void upDate(GameView gameView);//更新	
}
