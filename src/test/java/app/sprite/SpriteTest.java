/*
 * Each test gets a freshly loaded hero sprite on action ID 10. It is drawn onto one shared 100x100
 * screen through draw, which clears the screen first, and single pixels are read back with drawn.
 * The tests cover timing, play control, placement under transforms and scaling, collide rects,
 * listener codes, lookups, and version 11, damaged and absent files.
 */
package app.sprite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the example's sprite, hero.spx: image ID 7 (32x16: tile 0 red with a white left column,
 * tile 1 blue) in a grid tile set; frame 0 (flags 1) tiles 0, 1 side by side, a shape patch and
 * the collide rect (0,0,16,16); frame 1 (flags 2) the tiles swapped, collide rects
 * (16,0,32,16) and (0,0,4,4); action ID 10 frames 0, 1 with delays 100, 200, collide
 * (0,0,32,16); action ID 20 frames 1, 0, 1 with no delays, collide (0,0,8,8).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteTest {
	static final int RED = Color.rgb(220, 30, 30), BLUE = Color.rgb(30, 60, 220);
	Sprite s;
	/**
	 * The screen is cleared to 0 before each draw, so a pixel of 0 means nothing was drawn there.
	 */
	Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

	@Before
	public void load() {
		s = new Sprite("/sprite/hero.spx", "/sprite/hero.zip", 0, 0, null);
		s.SetActionFromID(10);
	}

	int drawn(int x, int y) {
		return screen.getPixel(x, y);
	}

	void draw(int x, int y) {
		screen.eraseColor(0);
		s.Draw(new Canvas(screen), x, y, null);
	}

	@Test
	public void playsFramesByTheirDelays() {
		// Frame 0 lasts 100 ms and frame 1 lasts 200 ms, so the index moves to 1 at start+100 and
		// back to 0 at start+300, then stays at 0 after that pass.
		assertTrue(s.Play(5, 0));
		assertFalse("already playing", s.Play(5, 0));
		int start = SpriteIO.GetTimeMillis();
		s.Update(start + 99);
		assertEquals(0, s.GetSequenceIndex());
		s.Update(start + 100);
		assertEquals(1, s.GetSequenceIndex());
		s.Update(start + 299);
		assertEquals(1, s.GetSequenceIndex());
		s.Update(start + 300);
		assertEquals(0, s.GetSequenceIndex());
		assertTrue("once through", s.actOver);
		s.Update(start + 1000);
		assertEquals(0, s.GetSequenceIndex());

		// an action without delays goes by the sprite's delay
		s.setFrame(1, true);
		s.SetDelay(50);
		// The update at start+1000 is the base, so 1049 is only 49 ms and 1050 reaches the 50 ms
		// delay.
		s.Update(start + 1049);
		assertEquals(0, s.GetSequenceIndex());
		s.Update(start + 1050);
		assertEquals(1, s.GetSequenceIndex());

		// delays round up to a multiple of the time unit
		s.GetSpriteX().NormalizeDelayTime(150);
		// (100+149)/150*150 gives 150 and (200+149)/150*150 gives 300.
		assertArrayEquals(new int[] { 150, 300 }, s.GetSpriteX().actions[0].frameDelays);
	}

	@Test
	public void pauseStopPlayCountAndStepping() {
		s.Play();
		s.Pause();
		assertTrue(s.IsPause());
		assertTrue("resumes", s.Play(5, 0));
		assertFalse(s.IsPause());
		// 60 ms played before a pause count toward the 100 ms delay after it
		s.lastUpdateTime -= 60;
		s.Pause();
		s.Play(5, 0);
		// With 60 ms moved back, 60 + 45 = 105 passes frame 0's 100 ms, while 45 alone would not.
		s.Update(SpriteIO.GetTimeMillis() + 45);
		assertEquals(1, s.GetSequenceIndex());
		s.SetPlayCount(0);
		assertEquals("ignored while playing", 1, s.GetPlayCount());
		s.Stop();
		assertFalse(s.IsPlay());
		s.SetPlayCount(0);
		assertFalse(s.Play(5, 0));
		s.Pause();
		assertFalse("not playing: no pause", s.IsPause());
		s.Stop();
		// The second argument is the starting sequence index; action 10 has only indices 0 and 1.
		assertTrue(s.Play(5, 1));
		assertEquals(1, s.GetSequenceIndex());
		s.Stop();
		assertFalse("no such sequence index", s.Play(5, 2));

		// In the two-frame action, NextFrame from index 1 wraps to 0 and PrevFrame wraps back to
		// 1.
		s.NextFrame();
		assertEquals(0, s.GetSequenceIndex());
		s.PrevFrame();
		assertEquals(1, s.GetSequenceIndex());
	}

	@Test
	public void drawsAtAPositionMirroredTurnedAndScaled() {
		// The 32-wide frame spans x 10 to 42: tile 0 runs from 10 to 26 with its white column at
		// the left, and tile 1 from 26 to 42.
		draw(10, 20);
		assertEquals(Color.WHITE, drawn(11, 22));
		assertEquals(RED, drawn(20, 22));
		assertEquals(BLUE, drawn(30, 22));
		assertEquals(0, drawn(45, 22));

		s.MirrorH();
		draw(50, 20);
		// Mirrored about x 50, the frame spans 18 to 50, and tile 0 now runs from 34 to 50 with
		// its white column at the right edge.
		assertEquals(RED, drawn(40, 22));
		assertEquals(Color.WHITE, drawn(48, 22));
		assertEquals(BLUE, drawn(25, 22));
		assertEquals(0, drawn(55, 22));

		s.SetTransform(0);
		s.Rotate90D();
		draw(50, 50);
		// turned clockwise about the origin: tile 0 left of it with its white column on top,
		// tile 1 below
		assertEquals(Color.WHITE, drawn(42, 51));
		assertEquals(RED, drawn(42, 60));
		assertEquals(BLUE, drawn(42, 75));
		s.Rotate90D();
		s.Rotate90A();
		s.Rotate90A();
		assertEquals(0, s.GetTransform());
		s.MirrorV();
		s.MirrorV();
		assertEquals(0, s.GetTransform());

		// a tile mirrored on its own stays in place, scaled or not
		((TilePatch) s.GetSpriteX().frames[0].patchs[0]).transform = 2;
		// A scale of 10001 is 1.0001 in 1/10000 units, which tests the scaled case with pixel
		// positions almost unchanged.
		s.SetScale(10001, 10001);
		draw(10, 20);
		// Tile 0, at 10 to 26, now has red at its left and the white column at its right.
		assertEquals(RED, drawn(11, 22));
		assertEquals(Color.WHITE, drawn(25, 22));
		((TilePatch) s.GetSpriteX().frames[0].patchs[0]).transform = 0;
		s.SetScale(10000, 10000);

		s.sx = 2f;
		draw(0, 0);
		// An sx of 2 doubles both axes, so the 32x16 frame covers 64x32. That puts y 20 and y 30
		// inside it, and tile 1 spans x 32 to 64.
		assertEquals(RED, drawn(20, 20));
		assertEquals(BLUE, drawn(60, 30));

		s.SetVisible(false);
		draw(10, 20);
		assertEquals(0, drawn(20, 22));
	}

	@Test
	public void collidesByActionAndFrameRects() {
		s.SetPosition(100, 50);
		// Action 10's collide rect (0,0,32,16) at position 100,50 covers 100 to 132 and 50 to 66.
		// A rect touching its corner at 132,66 counts; one starting at 133 does not.
		assertTrue(s.CollideTest(132, 66, 140, 70));
		assertFalse(s.CollideTest(133, 66, 140, 70));
		Sprite other = new Sprite("/sprite/hero.spx", null, 120, 60, null);
		assertTrue(s.CollideTest(other));
		other.Move(80, 0);
		assertFalse(s.CollideTest(other));
		assertFalse(s.CollideTest(null));

		s.MirrorH();
		assertTrue(s.CollideTest(68, 50, 70, 52));
		s.SetTransform(0);
		s.SetScale(5000, 5000);
		// At half scale the rect shrinks to 100 to 116 by 50 to 58, so x 117 misses.
		assertFalse(s.CollideTest(117, 60, 140, 70));
		s.SetScale(10000, 10000);

		assertEquals(1, s.GetFlagBits());
		assertEquals(1, s.GetFrameCollideCount());
		assertTrue(s.GetFrameCollideFromIndex(0).Equals(new IntRect(100, 50, 116, 66)));
		s.MirrorH();
		s.SetScale(5000, 10000);
		// The 32-wide frame, halved to 16 and mirrored, keeps x1 at the anchor 100 and puts x2 at
		// 84, left unsorted.
		assertTrue(s.GetFrameRect().Equals(new IntRect(100, 50, 84, 66)));
		s.SetTransform(0);
		s.SetScale(10000, 10000);
		assertNull(s.GetFrameCollideFromIndex(1));
		s.NextFrame();
		assertEquals(2, s.GetFlagBits());
		assertEquals(2, s.GetFrameCollideCount());
		// Frame 1's first rect starts at x 16, so 100 + 16 = 116; its second rect is 4 wide.
		assertEquals(116, s.getCollidesX(0));
		assertEquals(4, s.getCollidesWidth(1));
	}

	@Test
	public void listenerHearsWhatItsMaskAllows() {
		List<Integer> heard = new ArrayList<>();
		List<Canvas> canvases = new ArrayList<>();
		SpriteListener listener = (sprite, canvas, code) -> {
			assertSame(s, sprite);
			heard.add(code);
			canvases.add(canvas);
		};
		s.SetListener(listener);
		s.Play();
		s.Pause();
		s.Stop();
		s.PrevFrame();
		s.NextFrame();
		s.Move(1, 1);
		s.SetVisible(false);
		draw(0, 0);
		s.SetVisible(true);
		draw(0, 0);
		// The codes arrive in call order: Play 0x01, Pause 0x02, Stop 0x04, PrevFrame 0x08,
		// NextFrame 0x10, Move 0x20, SetVisible 0x40, each draw 0x80, and only the visible draw
		// adds 0x100.
		assertEquals(Arrays.asList(0x01, 0x02, 0x04, 0x08, 0x10, 0x20, 0x40, 0x80, 0x40, 0x80, 0x100), heard);
		assertNull(canvases.get(0));
		// Play reports no canvas, while the visible draw's 0x100, at index 10, carries one.
		assertNotNull(canvases.get(10));

		heard.clear();
		s.SetListener(listener, 0x10 | 0x100);
		s.Play();
		s.NextFrame();
		s.SetPosition(0, 0);
		draw(0, 0);
		// With the mask 0x10|0x100, only NextFrame and the visible draw's second code get through.
		assertEquals(Arrays.asList(0x10, 0x100), heard);
	}

	@Test
	public void bitmapsAndActionsByIdAndIndex() {
		SpriteData data = s.GetSpriteX();
		Bitmap image = data.GetBitmapFromID(7);
		assertEquals(32, image.getWidth());
		assertEquals(16, image.getHeight());
		assertSame(image, data.GetBitmapFromIndex(0));
		assertNull(data.GetBitmapFromID(8));
		assertNull(data.GetBitmapFromIndex(1));
		assertEquals(7, data.GetBitmapID(0));
		assertEquals(-1, data.GetBitmapIndex(8));
		assertFalse("absent image", data.LoadBitmap("/sprite/absent.png", 7));

		// the sprite's own bitmap stands over the data's
		Bitmap green = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888);
		green.eraseColor(Color.GREEN);
		// This returns null because the sprite held no bitmap of its own for ID 7 yet.
		assertNull(s.SetBitmapFromID(7, green));
		assertSame(green, s.GetBitmapFromIndex(0));
		draw(0, 0);
		assertEquals(Color.GREEN, drawn(20, 5));

		assertEquals(2, data.GetActionCount());
		assertSame(data.GetActionFromID(20), data.GetActionFromIndex(1));
		assertNull(data.GetActionFromID(30));
		assertEquals(20, s.GetActionID(1));
		s.SetActionFromID(20);
		assertEquals(3, s.GetSequenceCount());
		s.SetActionFromID(30);
		assertEquals(3, s.GetSequenceCount());
		s.SetActionFromIndex(0);
		assertEquals(2, s.FrameMax());

		// only the listed image indices load
		assertNull(new Sprite("/sprite/hero.spx", "/sprite/hero.zip", 0, 0, new int[0]).GetSpriteX().GetBitmapFromIndex(0));
	}

	static byte[] hero() throws Exception {
		try (java.io.InputStream in = SpriteIO.OpenInputStream("/sprite/hero.spx")) {
			return in.readAllBytes();
		}
	}

	static SpriteData load(byte[] spx) {
		return SpriteData.LoadSpriteX(new ByteArrayInputStream(spx));
	}

	@Test
	public void versionElevenAndGridTiles() throws Exception {
		// version 11 has no image size table (bytes 9 to 12)
		byte[] v12 = hero();
		// The bytes are laid out as 0-3 magic, 4 version, 5-6 image count, 7-8 the image ID, and
		// 9-12 its width and height. The copy keeps 0-8, skips 9-12 and sets the version byte to
		// 11.
		byte[] v11 = new byte[v12.length - 4];
		System.arraycopy(v12, 0, v11, 0, 9);
		System.arraycopy(v12, 13, v11, 9, v12.length - 13);
		v11[4] = 11;
		SpriteData data = load(v11);
		assertNotNull(data);
		assertNull(data.imageSizeTable);
		TileSet grid = data.tileSets[0];
		assertEquals(2, grid.tiles.length);
		assertTrue(grid.tiles[1].Equals(new IntRect(16, 0, 32, 16)));
		assertArrayEquals(new short[] { 10, 20 }, data.actionIDTable);
	}

	@Test
	public void damagedOrAbsentFilesGiveNull() throws Exception {
		assertNull(SpriteData.LoadSpriteX("/sprite/absent.spx"));
		assertNull(SpriteData.LoadSpriteX((java.io.InputStream) null));
		byte[] good = hero();
		assertNotNull(load(good));
		// bytes: 0-3 magic, 4 version, 22-23 the tile set's image ID, 48 the first patch's type
		int[][] damage = { { 0, 'X' }, { 4, 13 }, { 23, 8 }, { 48, 3 } };
		for (int[] d : damage) {
			byte[] bad = good.clone();
			bad[d[0]] = (byte) d[1];
			assertNull("byte " + d[0], load(bad));
		}
		// One missing byte ends the stream early, and the read error becomes null.
		assertNull("cut short", load(Arrays.copyOf(good, good.length - 1)));
		assertNull(new Sprite("/sprite/absent.spx", "/sprite/hero.zip", 0, 0, null).GetSpriteX());
	}
}
