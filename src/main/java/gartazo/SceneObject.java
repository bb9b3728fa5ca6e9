/*
 * Sets the two-step frame contract and the x, y and lightBitmap fields that every drawable
 * subclass inherits.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 所有需要在游戏界面上绘制的物体都要继承这个类。
 * upDate 针对本身而言。  更新状态 
 *  render 将本身在画布上绘制
 */
public abstract class SceneObject {
	
	public abstract void render(Canvas canvas, Paint paint);
	
	public abstract void upDate();
	
	int x, y;
	Bitmap lightBitmap;
}
