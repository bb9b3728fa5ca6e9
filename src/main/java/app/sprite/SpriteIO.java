package app.sprite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reading SPX data (big-endian, as its magic "SPX3" is stored), finding resources on the class
 * path, the clock, and the transform tables and vertex steps the patches draw with.
 */
public class SpriteIO
{
	// Transforms as IntRect.Transform applies them: bit 2 mirrors x, bit 1 mirrors y, then bit 4
	// swaps x and y. Each is kept as the 2x2 matrix {xx, xy, yx, yy}: x' = xx*x + xy*y, y' = yx*x + yy*y.
	static final int[][] MATRIX = new int[8][];

	/** [transform][0 Rotate90A, 1 Rotate90D, 2 MirrorH, 3 MirrorV]: the transform after the step. */
	public static final int[][] SPX_ROTATE_TABLE = new int[8][4];

	/** [sprite transform][patch transform]: the patch's transform, then the sprite's. */
	public static final int[][] SPX_TRANSFORM_TABLE = new int[8][8];

	static
	{
		for (int t=0; t<8; t++)
		{
			int[] p = { 1, 0, 0, 1 };
			TransformVertex(p, 0, 4, t);
			// p now holds where (1,0) and (0,1) go: the matrix's columns
			MATRIX[t] = new int[] { p[0], p[2], p[1], p[3] };
		}
		// anticlockwise on screen is 6, clockwise 5, mirror x 2, mirror y 1
		int[] steps = { 6, 5, 2, 1 };
		for (int t=0; t<8; t++)
		{
			for (int s=0; s<4; s++) SPX_ROTATE_TABLE[t][s] = Compose(steps[s], t);
			for (int p=0; p<8; p++) SPX_TRANSFORM_TABLE[t][p] = Compose(t, p);
		}
	}

	/** The transform that applies first, then outer. */
	static int Compose(int outer, int first)
	{
		int[] a = MATRIX[outer], b = MATRIX[first];
		int[] m = { a[0]*b[0] + a[1]*b[2], a[0]*b[1] + a[1]*b[3], a[2]*b[0] + a[3]*b[2], a[2]*b[1] + a[3]*b[3] };
		for (int t=0; t<8; t++)
			if (java.util.Arrays.equals(MATRIX[t], m)) return t;
		throw new IllegalStateException();
	}

//###########################################################################################################

	public static int ReadUByte(InputStream is) throws IOException
	{
		int b = is.read();
		if (b<0) throw new EOFException();
		return b;
	}

	public static byte ReadByte(InputStream is) throws IOException
	{
		return (byte)ReadUByte(is);
	}

	public static int ReadUShort(InputStream is) throws IOException
	{
		return ReadUByte(is)<<8 | ReadUByte(is);
	}

	public static short ReadShort(InputStream is) throws IOException
	{
		return (short)ReadUShort(is);
	}

	public static int ReadInt(InputStream is) throws IOException
	{
		return ReadUShort(is)<<16 | ReadUShort(is);
	}

	public static void ReadShortArray(InputStream is, short[] array, int offset, int length) throws IOException
	{
		for (int i=0; i<length; i++) array[offset+i] = ReadShort(is);
	}

	public static void ReadIntArray(InputStream is, int[] array, int offset, int length) throws IOException
	{
		for (int i=0; i<length; i++) array[offset+i] = ReadInt(is);
	}

	/** Four shorts: x1, y1, x2, y2. */
	public static IntRect ReadRect(InputStream is) throws IOException
	{
		return new IntRect(ReadShort(is), ReadShort(is), ReadShort(is), ReadShort(is));
	}

//###########################################################################################################

	/** A resource on the class path ("/hero.spx" or "hero.spx" both from its root), or null. */
	public static InputStream OpenInputStream(String name)
	{
		return SpriteIO.class.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
	}

	public static void CloseInputStream(InputStream is)
	{
		try
		{
			is.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/** A PNG (or other image) resource, or null when it is absent or no image. */
	public static Bitmap LoadBitmap(String name)
	{
		InputStream is = OpenInputStream(name);
		if (is==null) return null;
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		CloseInputStream(is);
		return bitmap;
	}

	/**
	 * Fills the sprite data's image slots from the zip resource resZip, whose entries are named by
	 * image ID ("3.png" for image ID 3). idx lists the image indices to load; null loads them all.
	 */
	public static void LoadSpriteXImage(SpriteData spriteData, String resZip, int[] idx)
	{
		if (spriteData==null || resZip==null) return;
		InputStream is = OpenInputStream(resZip);
		if (is==null) return;
		try
		{
			ZipInputStream zip = new ZipInputStream(is);
			for (ZipEntry entry; (entry = zip.getNextEntry())!=null;)
			{
				for (int i=0; i<spriteData.imageIDTable.length; i++)
				{
					if (!entry.getName().equals(spriteData.imageIDTable[i] + ".png") || !Wanted(idx, i)) continue;
					spriteData.SetBitmapFromIndex(i, BitmapFactory.decodeStream(zip));
					break;
				}
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		CloseInputStream(is);
	}

	static boolean Wanted(int[] idx, int index)
	{
		if (idx==null) return true;
		for (int i : idx)
			if (i==index) return true;
		return false;
	}

	public static int GetTimeMillis()
	{
		return (int)SystemClock.uptimeMillis();
	}

//###########################################################################################################

	// Vertices are x, y pairs in p[offset .. offset+length-1], changed in place.

	public static void TransformVertex(int[] p, int offset, int length, int transform)
	{
		for (int i=offset; i<offset+length; i+=2)
		{
			if ((transform & 2) != 0) p[i] = -p[i];
			if ((transform & 1) != 0) p[i+1] = -p[i+1];
			if ((transform & 4) != 0)
			{
				int temp = p[i];
				p[i] = p[i+1];
				p[i+1] = temp;
			}
		}
	}

	/** Scales in 1/10000 units, as IntRect.Scale. */
	public static void ScaleVertex(int[] p, int offset, int length, int scaleX, int scaleY)
	{
		for (int i=offset; i<offset+length; i+=2)
		{
			p[i] = p[i] * scaleX / 10000;
			p[i+1] = p[i+1] * scaleY / 10000;
		}
	}

	/** Turns by angle degrees about (cx, cy), clockwise on screen as Canvas.rotate. */
	public static void RotateVertex(int[] p, int offset, int length, int cx, int cy, int angle)
	{
		double cos = Math.cos(Math.toRadians(angle)), sin = Math.sin(Math.toRadians(angle));
		for (int i=offset; i<offset+length; i+=2)
		{
			int dx = p[i] - cx, dy = p[i+1] - cy;
			p[i] = cx + (int)Math.round(dx*cos - dy*sin);
			p[i+1] = cy + (int)Math.round(dx*sin + dy*cos);
		}
	}

	public static void TranslateVertex(int[] p, int offset, int length, int dx, int dy)
	{
		for (int i=offset; i<offset+length; i+=2)
		{
			p[i] += dx;
			p[i+1] += dy;
		}
	}
}
