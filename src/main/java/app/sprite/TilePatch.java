/*
 * Draws one tile of a tile set onto an Android Canvas as part of a sprite. DrawPatch resolves the
 * tile's source rectangle and bitmap, combines the sprite's transform with the patch's own through
 * SpriteIO.SPX_TRANSFORM_TABLE, and computes the destination corner from the patch offset, the
 * sprite transform and, on the scaled path, the sprite scale. drawRegion turns the combined code
 * into a rotation angle and a mirror flag, and drawRoScImage_D performs the rotated, optionally
 * mirrored, copy between balanced save and restore calls.
 */
package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

public class TilePatch implements PatchRenderer {
	short x;
	short y;
	byte transform;
	short tileSetIndex;
	short tileIndex;

	/**
	 * The eight transform codes that drawRegion switches on; the combined dstTransform always
	 * selects one of them.
	 */
	static final int SPX_NONE = 0, SPX_MIRROR_ROT180 = 1, SPX_MIRROR = 2, SPX_ROT180 = 3, SPX_MIRROR_ROT270 = 4,
			SPX_ROT90 = 5, SPX_ROT270 = 6, SPX_MIRROR_ROT90 = 7;

	@Override
	public void DrawPatch(SpriteData spriteData, Sprite sprite, Canvas g, Bitmap[] bitmaps, int _x, int _y, Paint p) {
		TileSet tileSet = spriteData.tileSets[tileSetIndex];

		// Copy region
		IntRect tileRect = tileSet.tiles[tileIndex];
		// The override array is used only when it exists and its slot for this tile set is
		// non-null.
		Bitmap image = bitmaps != null && bitmaps[tileSet.imageIndex] != null ? bitmaps[tileSet.imageIndex] : spriteData.images[tileSet.imageIndex];
		int dstTransform = SpriteIO.SPX_TRANSFORM_TABLE[sprite.transform][transform];
		// Fast path: unit scale (10000 in fixed point) and no rotation; every other case goes
		// through IntRect.Scale below.
		if (sprite.GetScaleX() == 10000 && sprite.GetScaleY() == 10000 && (sprite.GetAngle() == 0 || sprite.GetAngle() == 360)) {
			IntRect r = new IntRect();
			// Example: x=4 and tile width 10 give 4..14; a sprite x-mirror turns this into
			// -4..-14, which Normalize later reorders to -14..-4.
			r.SetRect(x, y, x + tileRect.GetWidth(), y + tileRect.GetHeight());
			r.Transform(sprite.transform);

			r.Translate(_x, _y);

			// With no bitmap the patch only logs and draws nothing.
			if (image == null) {
				Log.v("No Image", "yyyyyyyyyyyyyyyyyyyyyyyyyyy");

			} else {
				// Any sx other than 1 rebuilds a resized copy of the whole image on each draw, so
				// source and destination coordinates are multiplied by sx too; with sx=2, a tile
				// at x1=16 is read from 32.
				if (sprite.sx != 1.0f) {
					Matrix matrix = new Matrix();
					matrix.postScale(sprite.sx, sprite.sx);

					Bitmap imgScale = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);

					// Normalize is needed so r.x1 and r.y1 are the left and top edges after any
					// mirror.
					r.Normalize();

					drawRegion(g, sprite, imgScale, (int) (tileRect.x1 * sprite.sx), (int) (tileRect.y1 * sprite.sx),
							(int) (tileRect.GetWidth() * sprite.sx), (int) (tileRect.GetHeight() * sprite.sx), dstTransform,
							(int) (r.x1 * sprite.sx), (int) (r.y1 * sprite.sx), sprite.angle, p);

				} else {
					r.Normalize();

					drawRegion(g, sprite, image, tileRect.x1, tileRect.y1, tileRect.GetWidth(), tileRect.GetHeight(), dstTransform, r.x1, r.y1, sprite.angle,
							p);
				}
			}

		} else {
			if (image == null) {
				Log.v("No Image", "yyyyyyyyyyyyyyyyyyyyyyyyyyy");

			} else {

				IntRect r = new IntRect();

				r.SetRect(x, y, x + tileRect.GetWidth(), y + tileRect.GetHeight());
				r.Transform(sprite.transform);
				// Order matters: place by the sprite's transform alone, as above, scale, then offset
				// by (_x, _y), so the offset itself is never scaled.
				r.Scale(sprite.scaleX, sprite.scaleY);
				r.Translate(_x, _y);
				r.Normalize();

				drawRegion(g, sprite, image, tileRect.x1, tileRect.y1, tileRect.GetWidth(), tileRect.GetHeight(), dstTransform, r.x1, r.y1, sprite.angle, p);

			}
		}
	}

	public void drawRegion(Canvas g, Sprite sprite, Bitmap src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest,
			int angle, Paint p) {
		// Each case pairs a rotation with a mirror flag; mirrored cases subtract the static
		// Sprite.roat, which reverses its direction. The angle argument is not read, and an
		// unlisted code draws nothing.
		switch (transform) {
		case SPX_NONE:
			drawRoScImage_D(g, sprite, src, x_dest, y_dest, x_src, y_src, width, height, Sprite.roat, 1, 1, p);
			break;
		case SPX_MIRROR_ROT180:
			drawRoScImage_D(g, sprite, src, x_dest, y_dest, x_src, y_src, width, height, 180 - Sprite.roat, -1, 1, p);
			break;
		case SPX_MIRROR:
			drawRoScImage_D(g, sprite, src, x_dest, y_dest, x_src, y_src, width, height, -Sprite.roat, -1, 1, p);
			break;
		case SPX_ROT180:
			drawRoScImage_D(g, sprite, src, x_dest, y_dest, x_src, y_src, width, height, Sprite.roat + 180, 1, 1, p);
			break;
		case SPX_MIRROR_ROT270:
			drawRoScImage_D(g, sprite, src, x_dest, y_dest, x_src, y_src, width, height, 270 - Sprite.roat, -1, 1, p);
			break;
		case SPX_ROT90:
			drawRoScImage_D(g, sprite, src, x_dest, y_dest, x_src, y_src, width, height, Sprite.roat + 90, 1, 1, p);
			break;
		case SPX_ROT270:
			drawRoScImage_D(g, sprite, src, x_dest, y_dest, x_src, y_src, width, height, Sprite.roat + 270, 1, 1, p);
			break;
		case SPX_MIRROR_ROT90:
			drawRoScImage_D(g, sprite, src, x_dest, y_dest, x_src, y_src, width, height, 90 - Sprite.roat, -1, 1, p);
			break;
		}
	}

	public void drawRoScImage_D(Canvas g, Sprite sprite, Bitmap bm, int x_dest, int y_dest, int x_src, int y_src, int Width_src, int Height_src, int angle,
			double scx, double scy, Paint p) {
		// Turned by angle about the middle of the destination area, whose sides swap at 90 and
		// 270: the tile is placed unturned about that middle first.
		boolean side = angle % 180 != 0;
		// Example: a 20x10 tile at (0,0) with angle 90 gives cx=5 and cy=10, so the unturned tile
		// spans x -5..15 and y 5..15, and after turning it covers 0..10 by 0..20.
		int cx = x_dest + (side ? Height_src : Width_src) / 2, cy = y_dest + (side ? Width_src : Height_src) / 2;
		x_dest = cx - Width_src / 2;
		y_dest = cy - Height_src / 2;
		// The outer save and restore keep the rotation from leaking into later draws on this
		// Canvas.
		g.save();
		g.rotate(angle, cx, cy);
		if (scx == -1) {
			// mirror the whole bitmap horizontally and clip to the destination area
			Matrix matrix = new Matrix();
			matrix.postScale(-1, 1);
			// Source column u maps to x_dest+x_src+Width_src-u, so x_src lands at the right edge
			// and x_src+Width_src at the left; rows shift by y_dest-y_src.
			matrix.postTranslate(x_dest + x_src + Width_src, y_dest - y_src);
			g.save();
			// The whole bitmap is drawn, so this clip keeps only the tile; the inner restore drops
			// the clip before the outer one.
			g.clipRect(x_dest, y_dest, x_dest + Width_src, y_dest + Height_src);
			g.drawBitmap(bm, matrix, p);
			g.restore();
		} else {
			// The unmirrored path copies the source region into a destination region of the same
			// size, so no scaling happens here.
			Rect src = new Rect(x_src, y_src, x_src + Width_src, y_src + Height_src);
			Rect dst = new Rect(x_dest, y_dest, x_dest + Width_src, y_dest + Height_src);

			g.drawBitmap(bm, src, dst, p);
		}
		g.restore();
	}
}
