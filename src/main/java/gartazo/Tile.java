package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Tile extends Actor2 {
    public Tile(Bitmap tile , int x ,int y){
        this.tizi=tile;
        this.x=x;
        this.y=y;
    }
    @Override
    public void render(Canvas canvas, Paint paint) {
        // y is offset by chaju only, not GameView.cy, so tiles do not scroll vertically.
        canvas.drawBitmap(tizi,x-GameView.cx,y-MapBackground.chaju,paint);
    }
    @Override
    public void upDate() {

    }
}
