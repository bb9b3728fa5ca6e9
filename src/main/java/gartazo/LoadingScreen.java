/*
 * Runs the loading screen. A ring image turns 10 degrees per update, and that angle also serves as
 * the progress clock: at set angles, game.initGame runs stages 10, 13, 12 and 20 in that order. At
 * 1100 the game switches to canvas 20. A separate tick counter cycles one to three dots.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//加载
public class LoadingScreen {		
	Bitmap[] loadBitmaps;
	int m,t;
	boolean jia;
	
	float jiaodu;

	public LoadingScreen() {		
		m=0;
		t=0;
		jiaodu=0;
		jia=true;
		loadBitmaps=new Bitmap[3];
		loadBitmaps[0]=Tools.createBitmapByStreamPng("loading", "Draw/");
		loadBitmaps[1]=Tools.createBitmapByStreamPng("huan", "Draw/");
		loadBitmaps[2]=Tools.createBitmapByStreamPng("dian", "Draw/");
		
	}
	
	public void render(Canvas canvas,Paint paint){	
		
		canvas.drawBitmap(loadBitmaps[0], 377, 291, paint);
		
		if(m==0){
			canvas.drawBitmap(loadBitmaps[2], 487, 300, paint);
		}else if(m==1){
			canvas.drawBitmap(loadBitmaps[2], 487, 300, paint);
			canvas.drawBitmap(loadBitmaps[2], 497, 300, paint);
		}else if(m==2){
			canvas.drawBitmap(loadBitmaps[2], 487, 300, paint);
			canvas.drawBitmap(loadBitmaps[2], 497, 300, paint);
			canvas.drawBitmap(loadBitmaps[2], 507, 300, paint);
		}		
		Tools.paintMBitmap(canvas, loadBitmaps[1], 413, 235, jiaodu, paint);
		
	}	
	
	public void upDate(GameView game){		
		if(jia){
			jiaodu+=10;
		}
		// Exact matches work because jiaodu moves from 0 in steps of 10, so each stage fires once:
		// 150 after 15 updates, 350 after 35, 500 after 50 and 700 after 70.
		if(jiaodu==150){
			game.initGame(10);
		}
		if(jiaodu==350){
			game.initGame(13);
		}
		if(jiaodu==500){
			game.initGame(12);
		}
		if(jiaodu==700){
			game.initGame(20);
			game.mapManager.upDate(game);
			game.jianzhuManager.upDate(game);
		}
		// Setting the angle back to 0 with jia cleared freezes the angle, so the staged init calls
		// do not repeat while jia stays false.
		if(jiaodu>=1100){
			game.canvasIndex=20;
			m=0;
			t=0;
			jiaodu=0;
			jia=false;
		}
		t++;
		// t from 0 to 9 shows one dot, 10 to 19 shows two, and 20 to 29 shows three. It then wraps
		// to 0.
		if(t>=10){
			m=1;
		}
		if(t>=20){
			m=2;
		}
		if(t>=30){
			t=0;
			m=0;
		}	
	}
}
