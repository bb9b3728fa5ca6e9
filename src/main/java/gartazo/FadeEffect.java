/*
 * A puff effect that starts at scale 0.4, grows by 0.07 and rises one pixel per update, and fades
 * by 20 alpha per update. yad_a grows by 10 and is passed to Tools.paintXSImage. The image is
 * drawn centred on its position.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class FadeEffect extends Sprite
{
	public int yad_a, yad_alph;
	public float yad_sx;

	public FadeEffect(Bitmap image, int x, int y)
	{
		this.im = image;
		this.x = x;
		this.y = y;
		// 添加缩放属性
		yad_sx = 0.4F;
		yad_alph = 220;
	}

	public void render(Canvas canvas, Paint paint)
	{
		// 设置画笔透明值
		paint.setAlpha(yad_alph);
		// 绘制缩放后的图片
		Tools.paintXSImage(im, canvas, x - im.getWidth() / 2
				- GameView.cx, y - im.getHeight() / 2, yad_sx, yad_sx,
				yad_a, paint);
		// Restores full opacity for whatever this Paint draws next.
		paint.setAlpha(255);
	}

	public void upDate()
	{
		yad_a += 10;
		// 缩放大小每次增加
		yad_sx += 0.07;
		// 透明度每帧减小
		yad_alph -= 20;
		if (yad_alph <= 0)
		{
			yad_alph = 0;
		}
		y--;
		// 当缩放比例大于1时，图片消失
		if (yad_sx >= 1)
		{
			deadState = true;
		}
	}
}
