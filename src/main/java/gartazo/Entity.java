/*
 * Base for ObstacleManager's entries, which it removes or holds by comparing fi with maxFi for
 * each zhonglei.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Entity {
    int x,y;
    int w,h;
    int fi,maxFi;
    int zhonglei,m;
    Bitmap[] doorBitmap;
    public abstract void upDate();
    public abstract void render(Canvas canvas,Paint paint);
}
