/*
 * Builds the ground row of randomly chosen tile bitmaps. The first tile starts at x = -30, and
 * each later tile overlaps the previous one by 50 pixels. Render draws the first 30 tiles with
 * each tile's bottom 24 pixels above y = 205, shifted by the camera.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class GroundTileRow extends GameMap {
	
	public GroundTileRow(Bitmap[] mapBitmaps,GameView gameView){
		
		this.mapBitmaps = mapBitmaps;
		
		random = new Random();
		for(int i=0;i<ID.length;i++){
			ID[i] = Tools.math_random(random, 0, 2);
		}
		
		for (int i = 0; i < X.length; i++) {
			if (i > 0) {
				if(i == 1){
					// For example, with tile widths 150 and 160, the tiles start at -30, 70 and
					// 180.
					sumRan += mapBitmaps[ID[i - 1]].getWidth()-50;
				}else{
					sumRan += mapBitmaps[ID[i - 1]].getWidth()-50;
				}
				X[i] = sumRan;
				Y[i] = 600 - mapBitmaps[ID[i]].getHeight();
			} else {
				X[i] = -30;
				Y[i] = 600 - mapBitmaps[ID[i]].getHeight();
			}
		}
	}

	@Override
	public void upDate() {
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < 30; i++) {
			canvas.drawBitmap(mapBitmaps[ID[i]], X[i]-GameView.cx, 205-mapBitmaps[ID[i]].getHeight()-24, paint);
		}
	}

	@Override
	public void create(GameView gameView) {
	}
}
