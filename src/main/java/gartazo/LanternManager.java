/*
 * Holds up to 100 scene objects and updates and renders every slot that is filled. On level 5, the
 * first update fills the pool with street lamps once.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class LanternManager {

	Random random;
	
	boolean create;
	
	SceneObject[] luDengs;
	
	Bitmap LuDeng;
	
	public LanternManager(){
		random = new Random();
		create = true;
		luDengs = new SceneObject[100];
		LuDeng = Tools.createBitmapByStreamPng("ludeng", "Image/");
	}
	
	public void upDate(){
		ZL();
		for (int i = 0; i < luDengs.length; i++) {
			if (luDengs[i] != null) {
				luDengs[i].upDate();
			}
		}
	}
	
	public void ZL(){
		
		switch(GameView.level){
		case 5:
			if(create){
				create(0,100,10);
				// Each lamp fills the next free slot, so at i the lamp in slot i adds one in slot
				// i + 1, 200 to 400 pixels further on. This chains until all 100 slots are full;
				// at i = 99 no slot is free and nothing is added.
				for (int i = 0; i < luDengs.length; i++) {
					if(luDengs[i] != null){
						create(0, luDengs[i].x
								+ Tools.math_random(random, 200, 400), 10);
					}
				}
				// Clearing the flag makes the level-5 fill run only once per manager.
				create = false;
			}
			break;
		}
	}
	
	public void create(int sort,int x,int y){
		// Fills the first empty slot only. When all slots are full, or sort is not 0, nothing is
		// added.
		for (int i = 0; i < luDengs.length; i++) {
			if (luDengs[i] != null) {
				continue;
			} 		
			
			switch (sort) {
			    case 0:
				    luDengs[i] = new StreetLamp(LuDeng,x,y);
					break;
			}
			break;
		}
	}
	
	public void render(Canvas canvas,Paint paint){
		for (int i = 0; i < luDengs.length; i++) {
			if (luDengs[i] != null) {
				luDengs[i].render(canvas,paint);
			}
		}
	}
}
