/*
 * Tile grid data: tile size, rows, columns, per-tile rectangles and image index.
 */
package app.sprite;

public class TileSet {
	int tileWidth;
	int tileHeight;
	int tileRows;
	int tileColumns;
	IntRect[] tiles;
	int tileCount;
	int imageIndex;
	int imageID;
	int mode;
}
