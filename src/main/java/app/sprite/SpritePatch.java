/*
 * Holds one patch's shape, mode, transform, colour and vertex data, two params entries per vertex.
 * DrawPatch combines the sprite's transform with the patch's own through SPX_TRANSFORM_TABLE. It
 * then transforms, scales, rotates about the origin by the sprite's angle and offsets a working
 * copy of the vertices.
 */
package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class SpritePatch implements PatchRenderer
{
	byte shape, mode;
	byte transform;
	int color;
	short vertexCount;
	short[] params;

	@Override
	public void DrawPatch(SpriteData spriteData, Sprite sprite, Canvas g, Bitmap[] images, int offx, int offy, Paint pt)
	{
		int trans = SpriteIO.SPX_TRANSFORM_TABLE[sprite.transform][transform];

		int[] p = new int[vertexCount * 2];
		for (int i = 0; i < p.length; ++i) p[i] = params[i];

		SpriteIO.TransformVertex(p, 0, p.length, trans);
		SpriteIO.ScaleVertex(p, 0, p.length, sprite.scaleX, sprite.scaleY);
		SpriteIO.RotateVertex(p, 0, p.length, 0, 0, sprite.angle);
		SpriteIO.TranslateVertex(p, 0, p.length, offx, offy);

		// no shape is drawn
		switch (shape)
		{
			default:
				return;
		}
	}
}
