/*
 * Plays txBitmaps one frame per upDate at a camera-offset world position.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class FrameSprite extends Sprite{
    public FrameSprite(Bitmap[] txBitmaps,int x,int y){
        this.txBitmaps=txBitmaps;
        this.x=x;
        this.y=y;
        w=21;
        h=56;
        maxFi=8;
        m=2;
    }
    @Override
    public void render(Canvas canvas, Paint paint) {
        canvas.drawBitmap(txBitmaps[fi],x-GameView.cx,y-GameView.cy,paint);
    }

    @Override
    public void upDate() {

        // fi has no cap here, so it must stay below txBitmaps.length or render reads past the
        // array.
        fi++;
    }
}
