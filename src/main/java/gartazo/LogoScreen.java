/*
 * Shows a full-screen logo for a fixed number of updates, then sets game.canvasIndex to 7.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class LogoScreen {
    int m;
    Bitmap[] loadBitmaps = new Bitmap[2];
    int t;

    public LogoScreen() {
        loadBitmaps[0] = Tools.createBitmapByStreamJpg("mmlogo", "Image/");
        loadBitmaps[1] = Tools.createBitmapByStreamJpg("gslogo", "Image/");
    }
    public void render(Canvas canvas, Paint paint) {
        switch (m) {
            case 0:
               canvas.drawBitmap(loadBitmaps[1], 0, 0, paint);break;
            case 1:
               canvas.drawBitmap(loadBitmaps[1], 0, 0, paint);break;
        }
    }
    public void upDate(GameView game) {
        switch (m) {
            case 0:
                t++;
                // The switch comes on the 81st update while m is 0; t keeps counting and the index
                // is reassigned on every later call.
                if(t>80)
                    game.canvasIndex= 7;break;
        }
    }
}
