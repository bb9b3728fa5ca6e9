/*
 * Keeps up to 100 glass animations in fixed slots. On level 2, the first upDate scans every map
 * piece and spawns one glass at each entry whose ID is 4, placed 102 pixels right of that entry's
 * X at y 175; the create flag keeps this from running again. Each frame, upDate advances every
 * live glass and frees its slot once fi reaches maxFi, and render draws the live ones.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//玻璃管理
public class BoliManager {	
	Bitmap[] boliBitmaps;	
	GlassSprite[] boLi;
	boolean create;
	public BoliManager() {
		boliBitmaps=new Bitmap[8];
		for (int i = 0; i < boliBitmaps.length; i++) {
			boliBitmaps[i]=Tools.createBitmapByStreamPng("daboli"+i,"Image/");
		}		
		boLi=new GlassSprite[100];
	}
	
	public void ZL(GameView gameView){
		switch (GameView.level) {
		case 2:
			if(create==false){
				for (int i = 0; i < gameView.mapManager.maps.length; i++) {
					if(gameView.mapManager.maps[i]!=null){
						for (int j = 0; j < gameView.mapManager.maps[i].ID.length; j++) {
							switch(gameView.mapManager.maps[i].ID[j]){
							case 4:
								create(0,gameView.mapManager.maps[i].X[j]+102,175);
								break;
							}
						}					
					}				
				}
				create=true;
			}			
			break;		
		}	
	}
	
	/**
	 * Fills the first empty slot; if all 100 are taken, or zhonglei is not 0, nothing is created.
	 */
	public void create(int zhonglei,int x,int y){
		for (int i = 0; i < boLi.length; i++) {
			if(boLi[i]==null){
				switch(zhonglei){
				case 0:
					boLi[i]=new BoliAnimation(boliBitmaps,x,y,108,61,7);
					break;
				}
				break;			
			}			
		}	
	}
	
	public void render(Canvas canvas,Paint paint){		
		for (int i = 0; i < boLi.length; i++) {
			if(boLi[i]!=null){
				boLi[i].render(canvas, paint);
			}			
		}		
	}	
	
	public void upDate(GameView gameView){		
		ZL(gameView);
		for (int i = 0; i < boLi.length; i++) {
			if(boLi[i]!=null){
				boLi[i].upDate();				
				// Clearing the slot lets create reuse it for later glass.
				if(boLi[i].fi>=boLi[i].maxFi){
					boLi[i]=null;
				}				
			}
		}		
	}	
}
