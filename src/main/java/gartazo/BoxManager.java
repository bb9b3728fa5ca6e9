/*
 * Fills a fixed-size box array with level props and updates and draws them each frame. upDate
 * first runs ZL, which on level 2 or 3 seeds the boxes once: one box at x 100, then a loop that
 * adds another box for each filled slot, offset from that slot's x. Because create writes into the
 * next empty slot, the loop keeps finding the box it has just added, so the array ends up full.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

//箱子管理
public class BoxManager {
	Bitmap[] box3Bitmap;
	Bitmap heidong;
	BoxSprite[] box;
	boolean create;
	Random random;
	int t;
	
	public BoxManager(GameView gameView,int boxNum) {
		box3Bitmap=new Bitmap[3];
		// Starts true so that the first ZL call on level 2 or 3 seeds the boxes; ZL then sets it
		// false.
		create=true;
		heidong=Tools.createBitmapByStreamPng("dong","Draw/");
		for (int i = 0; i < box3Bitmap.length; i++) {
			box3Bitmap[i]=Tools.createBitmapByStreamPng("youxiang"+i,"Image/");
		}
		random=new Random();
		box=new BoxSprite[boxNum];		
	}
	
	public void ZL(){
		switch (GameView.level) {
		case 2:
			if(create){
				create(4, 100,120);
				for (int i = 0; i < box.length; i++) {
					if(box[i]!=null){
						// The new box's x is taken from the box in slot i plus a value drawn
						// between 200 and 500.
						create(4, box[i].x+Tools.math_random(random, 200, 500),120);
					}					
				}
				create=false;				
			}			
			break;
		case 3:
			if(create){
				create(5, 100,55);
				for (int i = 0; i < box.length; i++) {
					if(box[i]!=null){
						create(5, box[i].x+Tools.math_random(random, 300,800),55);
					}					
				}
				create=false;				
			}			
			break;
		}
	}
	
	public void create(int zhonglei,float x,float y){
		
		for (int i = 0; i < box.length; i++) {
			if(box[i]==null){
				switch(zhonglei){
				case 4:
					box[i]=new Crate(box3Bitmap,x,y);
					break;
				case 5:
					box[i]=new BoxItem(heidong,x,y);
					break;
				}				
				break;				
			}			
		}	
	}
	
	public void render(Canvas canvas,Paint paint){
		
		for (int i = 0; i < box.length; i++) {
			if(box[i]!=null){
				box[i].render(canvas, paint);
			}			
		}		
	}
	
	public void upDate(GameView gameView){		
		ZL();
		for (int i = 0; i < box.length; i++) {
			if(box[i]!=null){
				box[i].upDate(gameView);
				switch(box[i].zhonglei){
				// Only boxes whose zhonglei is 3 are removed, and only once their vy is zero or
				// positive.
				case 3:
					if(box[i]!=null){
						if(box[i].vy>=0){
							box[i]=null;
						}					
					}
					break;
				}
			}
		}	
	}	
}
