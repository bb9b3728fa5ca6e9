/*
 * Receives a Sprite's event codes, with a canvas only for draw events.
 */
package app.sprite;

import android.graphics.Canvas;

public interface SpriteListener
{
	public void SpriteEvent(Sprite sprt, Canvas canvas, int code);
};
