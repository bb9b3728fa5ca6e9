/*
 * Frame data: patch renderers, collision rectangles, a bounding rectangle and flag bits.
 */
package app.sprite;

public class SpriteFrame {
	PatchRenderer[] patchs;
	IntRect[] collides;
	IntRect rect;
	int flagBits;
}
