package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library's example: loads the sprite src/test/resources/sprite/hero.spx with its images
 * (hero.zip), plays its first action and draws each frame, then the first one mirrored, turned
 * and doubled, into target/sprite/hero.png. Run: mvn -q test -Dtest=SpriteExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteExample {
	@Test
	public void drawHero() throws Exception {
		Sprite hero = new Sprite("/sprite/hero.spx", "/sprite/hero.zip", 0, 0, null);
		Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		canvas.drawColor(Color.LTGRAY);

		hero.SetActionFromID(10);
		hero.Play();
		for (int i = 0; i < hero.GetSequenceCount(); i++) {
			hero.Draw(canvas, 10, 10 + i * 20, null);
			hero.NextFrame();
		}
		hero.MirrorH();
		hero.Draw(canvas, 90, 10, null);
		hero.SetTransform(0);
		hero.Rotate90D();
		hero.Draw(canvas, 130, 10, null);
		hero.SetTransform(0);
		hero.sx = 2f;
		hero.Draw(canvas, 0, 30, null);

		File png = new File("target/sprite/hero.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("drawn: " + png);
	}
}
