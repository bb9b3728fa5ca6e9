/*
 * Manages a pool of up to 100 Actor2 particles. Each upDate first runs ZL, which on level 3 spawns
 * a single Tile per box of zhonglei 4, once only, and then advances each particle and frees any
 * that has moved past x -300. render draws the occupied slots in index order.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**菜单特效管理*/
public class TiZiManager {
	Bitmap[] caidanBitmaps=new Bitmap[18];
	Bitmap tiziBitmap;
	Bitmap tiziBitmap1;
	Bitmap mohushuBitmap;
	
	Random random;
	Actor2[] particles;
	int tick;
	int createT;
	/**
	 * Guards the level 3 spawn so it happens on the first upDate only.
	 */
	boolean create=true;
	int tick2;
	
	public TiZiManager(GameView game){		
		random=new Random();
		tiziBitmap=Tools.createBitmapByStreamPng("tizi", "Draw/");
		tiziBitmap1=Tools.createBitmapByStreamPng("tizi1", "Draw/");
		mohushuBitmap=Tools.createBitmapByStreamPng("shu1", "Draw/");
		for(int i=0;i<caidanBitmaps.length;i++){
			caidanBitmaps[i]=Tools.createBitmapByStreamPng("caidantx"+i, "Draw/");
		}
		particles=new Actor2[100];
	}
		
	public void ZL(GameView game){
		switch(GameView.level){
		case 3:
			if(create){
				for(int i=0;i<game.boxManager.box.length;i++){
					if(game.boxManager.box[i]!=null){
						if(game.boxManager.box[i].zhonglei==4){
    					// The kind comes from math_random(0, 1), choosing between the two tile
    					// images, and the tile is placed at the box's x plus a random offset
    					// between 150 and 250, at y 0.
    					create(Tools.math_random(random,0, 1), (int)game.boxManager.box[i].x+
    							Tools.math_random(random,150, 250), 0);
						}
					}
				}
			}
			// Cleared even when no matching box existed, so boxes appearing later get no tiles;
			// nothing in this class sets it back.
			create=false;
		   break;	
		case 4:
		   break;	
		case 5:
			break;	
		case 6:
			break;				
		}
	}
	
	/**
	 * Fills only the first free slot; a full pool or an unknown kind creates nothing.
	 */
	public void create(int zhonglei,int x,int y){
		for(int i=0;i<particles.length;i++){
			if(particles[i]!=null){
				continue;
			}
			switch(zhonglei){
			case 0:
				particles[i]=new Tile(tiziBitmap, x, y);
				break;
			case 1:
				particles[i]=new Tile(tiziBitmap1, x, y);
				break;
			case 2:
				particles[i]=new MoHuShu(mohushuBitmap, x, y);
				break;
			case 3:
				particles[i]=new MenuEffect(caidanBitmaps, x, y);
				break;
			}
			break;
		}
	}
	
	public void render(Canvas canvas,Paint paint){		
		for(int i=0;i<particles.length;i++){
			if(particles[i]!=null){
				particles[i].render(canvas, paint);
			}
		}
	}
	
	public void upDate(GameView game){
		ZL(game);
		for(int i=0;i<particles.length;i++){
			if(particles[i]!=null){
				particles[i].upDate();
				if(particles[i].x<-300){
					particles[i]=null;
				}
			}
		}
	}
}
