/*
 * Crate picks its image from zhuangtai and draws it at its world position minus the camera offset
 * GameView.cx/cy; only state 2 moves it, in a hop that starts upward and is pulled down on each
 * update.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Crate extends BoxSprite {
    public Crate(Bitmap[] box3Bitmaps, float x, float y) {
        this.box3Bitmaps = box3Bitmaps;//Bitmap对象数组
        this.x = x;//x对象
        this.y = y;
        w = 30f;
        h = 54f;
        vy = -15f;
        HP=30;
        zhonglei=3;
    }

    @Override
    public void render(Canvas canvas, Paint paint) {
        switch (zhuangtai) {
            case 0:
                canvas.drawBitmap(box3Bitmaps[0], x - GameView.cx, y - GameView.cy, paint);
                break;
            case 1:
                canvas.drawBitmap(box3Bitmaps[1], x - GameView.cx, y - GameView.cy, paint);
                break;
            // States 6 and 7 use the same image and jiaodu as state 2 but stay still, since upDate
            // moves only state 2.
            case 2:case 6:case 7:
              Tools.paintMBitmap( canvas, box3Bitmaps[2], x - GameView.cx, y - GameView.cy, jiaodu,paint);
                break;
            case 3:
                canvas.drawBitmap(boxBitmap, x - GameView.cx, y - GameView.cy, paint);
                break;
        }
    }

    @Override
    public void upDate(GameView game) {
        switch (zhuangtai) {
            case 2:
                // y moves before vy grows, so the steps run -15, -13, ..., -1, +1: the crate peaks
                // after 8 updates, then falls faster each frame.
                y+=vy;
                vy+=2;break;
        }
    }
}
