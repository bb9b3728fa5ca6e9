/*
 * Lets a patch draw itself onto a canvas for a sprite, using that sprite's bitmaps, a pixel offset
 * and a paint.
 */
package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public interface PatchRenderer
{
	public void DrawPatch(SpriteData spriteData, Sprite sprite, Canvas g, Bitmap[] images, int offx, int offy, Paint pt);
};
