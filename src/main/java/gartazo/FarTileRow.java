/*
 * Builds a background row of randomly chosen tile bitmaps. Each tile starts 20 pixels before the
 * previous one ends, so neighbours overlap. Render draws the first 20 tiles, shifted by the
 * camera, with each tile's bottom 24 pixels above y = 320; it does not use the Y array.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FarTileRow extends GameMap {

	public FarTileRow(Bitmap[] mapBitmaps) {
		
		this.mapBitmaps = mapBitmaps;
		
		random = new Random();
		for(int i=0;i<ID.length;i++){
			ID[i] = Tools.math_random(random, 0, 3);
		}
		
		for (int i = 0; i < X.length; i++) {
			if (i > 0) {
				// sumRan grows by the previous tile's width minus 20; for example, widths 100 and
				// 120 put tiles at 0, 80 and 180.
				sumRan += mapBitmaps[ID[i - 1]].getWidth()-20;
				X[i] = sumRan;
				Y[i] = 350 - mapBitmaps[ID[i]].getHeight();
			} else {
				X[i] = 0;
				Y[i] = 350 - mapBitmaps[ID[i]].getHeight();
			}
		}
	}
	
	@Override
	public void upDate() {
		
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < 20; i++) {
			canvas.drawBitmap(mapBitmaps[ID[i]], X[i]-GameView.cx, 320-mapBitmaps[ID[i]].getHeight()-24, paint);
		}
	}

	@Override
	public void create(GameView gameView) {
		
	}

}
