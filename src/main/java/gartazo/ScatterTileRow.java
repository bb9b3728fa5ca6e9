/*
 * Row of tiles picked at random and placed edge to edge, drawn scrolled by the camera's x. The
 * whole layout is built in the constructor, and upDate and create do nothing.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class ScatterTileRow extends GameMap {
	public ScatterTileRow(Bitmap[] mapBitmaps) {
		this.mapBitmaps = mapBitmaps;
		random = new Random();
		for (int i = 0; i < ID.length; i++) {
			// Each tile's bitmap index is drawn from 0 to 1.
			ID[i] = Tools.math_random(random, 0, 1);
		}
		for (int i = 0; i < X.length; i++) {
			if (i > 0) {
				// Each x is the sum of the widths of all earlier tiles; widths 100 and 80 put the
				// first three tiles at 0, 100 and 180.
				sumRan += this.mapBitmaps[ID[i - 1]].getWidth();
				X[i] = sumRan;
				Y[i] = 215 - this.mapBitmaps[ID[i]].getHeight();
			} else {
				X[i] = 0;
				Y[i] = 215 - this.mapBitmaps[ID[i]].getHeight();
			}
		}
	}

	@Override
	public void upDate() {
	}

	@Override
	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < 30; i++) {
			// The bottom of each tile is drawn at y 156 (180 - 12 - 12).
			canvas.drawBitmap(mapBitmaps[ID[i]], X[i] - GameView.cx, 180
					- mapBitmaps[ID[i]].getHeight() - 12 - 12, paint);
		}
	}

	@Override
	public void create(GameView game) {
	}
}
