/*
 * Abstract map segment whose parallel X, Y and ID arrays describe up to 30 placed pieces;
 * BoliManager reads them by index to find ID 4 entries. Subclasses implement create, upDate and
 * render.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

//地图
public abstract class GameMap {
	public int []indeX[][];
	public int []X=new int [30];//x的坐标
	public int[]Y=new int[30];//y的坐标
	public int []ID=new int[30];//编号
	public int sumRan;
	Random random;//随机数
	public abstract void upDate();//更新	
	public abstract void render(Canvas canvas, Paint paint);
	public	abstract void create(GameView gameView);
	Bitmap[] mapBitmaps;	
	Bitmap[] mapBitmaps1;
	int[]indeMax;



}
