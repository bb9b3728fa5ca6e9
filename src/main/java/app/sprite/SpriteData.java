/*
 * Parses a binary sprite stream into tables of image IDs, tile sets, frames and actions, then
 * answers bitmap and action lookups and draws single frames. LoadSpriteX reads the sections in a
 * fixed order: header, image IDs (plus sizes in version 12), action IDs, tile sets, frames,
 * actions. It returns null on a bad header, an unknown image reference or any exception. The
 * stream carries no pixels, so the images array starts with one empty slot per image ID and is
 * filled later through SetBitmapFromIndex, SetBitmapFromID or LoadBitmap. DrawFrame maps an action
 * and keyframe to a frame and hands each of its patches the bitmap array it is given.
 */
package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.InputStream;

public class SpriteData
{
//###########################################################################################################

	short[] imageIDTable, imageSizeTable, actionIDTable;
	Bitmap[] images;
	TileSet[] tileSets;
	SpriteFrame[] frames;
	AnimationData[] actions;

	/**
	 * Package-private, so callers obtain instances from LoadSpriteX, which fills every field.
	 */
	SpriteData() {}

//###########################################################################################################

	public static SpriteData LoadSpriteX(InputStream is)
	{
		if (is==null) return null;

		try
		{
			// SIGN = SPX3
			if (SpriteIO.ReadInt(is)!=0x53505833) return null;

			int version = SpriteIO.ReadUByte(is);
			if (version<11 || version>12) return null;
			
			// IMAGE ID TABLE
			int length = SpriteIO.ReadUShort(is);
			short[] imageIDTable = new short[length];
			SpriteIO.ReadShortArray(is, imageIDTable, 0, length);

			// Only version 12 stores sizes; leaving the table null in version 11 turns off the
			// bounds pass below and the size check in SetBitmapFromIndex.
			short[] imageSizeTable = (version==12?new short[length*2]:null);
			if (version==12)
				SpriteIO.ReadShortArray(is, imageSizeTable, 0, length*2);
			
			// ACTION ID TABLE
			length = SpriteIO.ReadUShort(is);
			short[] actionIDTable = new short[length];
			SpriteIO.ReadShortArray(is, actionIDTable, 0, length);
			
			// TILE SET
			length = SpriteIO.ReadUShort(is);
			TileSet[] tileSets = new TileSet[length];
			if (!ReadTileSets(is, tileSets)) return null;
			
			// Find index of each tileset
			for (int i=0; i<length; i++)
			{
				// Each tile set's image ID is resolved once to a position in imageIDTable, and the
				// first matching entry wins on duplicates; an ID missing from the table fails the
				// whole load.
				tileSets[i].imageIndex = -1;
				
				for (int j=0; j<imageIDTable.length; j++)
				{
					if (tileSets[i].imageID==imageIDTable[j])
					{
						tileSets[i].imageIndex = j;
						break;
					}
				}
				
				if (tileSets[i].imageIndex==-1) return null;
			}
			
			// FRAME
			length = SpriteIO.ReadUShort(is);
			SpriteFrame[] frames = new SpriteFrame[length];
			if (!ReadFrames(is, frames)) return null;

			// ACTION
			length = SpriteIO.ReadUShort(is);
			// This count goes into a static field shared through Sprite, and it is written before
			// the actions are read, so it changes even if ReadActions then throws.
			Sprite.actionLengh = length;
			
			AnimationData[] actions = new AnimationData[length];
			if (!ReadActions(is, actions)) return null;
			
			// CREATE THE INSTANCE
			SpriteData sprite = new SpriteData();
			sprite.imageIDTable = imageIDTable;
			sprite.imageSizeTable = imageSizeTable;
			sprite.actionIDTable = actionIDTable;
			sprite.tileSets = tileSets;
			sprite.frames = frames;
			sprite.actions = actions;
			// The slots start empty and are filled by the bitmap setters.
			sprite.images = new Bitmap[imageIDTable.length];
			
			// Debug
			if (debug)
			{
			if (imageSizeTable!=null)
			{
				for (int i=0; i<tileSets.length; i++)
				{
					TileSet tileSet = tileSets[i];
					int imageIndex = sprite.GetBitmapIndex(tileSet.imageID);
					int width = imageSizeTable[imageIndex*2];
					int height = imageSizeTable[imageIndex*2+1];
					
					for (int j=0, tileCount=tileSet.tiles.length; j<tileCount; j++)
					{
						IntRect tile = tileSet.tiles[j];
						if (tile.GetX1()<0 || tile.GetY1()<0 || tile.GetX2()<0 || tile.GetY2()<0 || 
								tile.GetX1()>width || tile.GetY1()>height || tile.GetX2()>width || tile.GetY2()>height)
						{
							// Tile outside the image bounds: nothing is done here
						}
					}
				}
			}
			}
			
			return sprite;
		}
		catch (Exception e)
		{
			// Any exception from the readers, including the invalid mode and patch type
			// exceptions, ends up here, so callers only ever see null.
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Returns null for a null name or a stream that cannot be opened. Otherwise the stream is
	 * closed whether parsing succeeded or not, because the stream overload catches its own
	 * exceptions.
	 */
	public static SpriteData LoadSpriteX(String resName)
	{
		SpriteData spx = null;
		InputStream is = null;
		
		if (resName!=null)
		{
			is = SpriteIO.OpenInputStream(resName);
			if (is!=null)
			{
				spx = LoadSpriteX(is);
				SpriteIO.CloseInputStream(is);
			}
		}
		
		return spx;
	}

	/**
	 * Either fills every slot and returns true or throws, so a truncated or malformed tile set
	 * never leaves a partial array.
	 */
	static boolean ReadTileSets(InputStream is, TileSet[] tileSets) throws Exception
	{
		for (int i=0; i<tileSets.length; i++)
		{
			TileSet tileSet = new TileSet();
			
			// MODE
			tileSet.mode = SpriteIO.ReadUByte(is);
			
			// IMAGE ID
			tileSet.imageID = SpriteIO.ReadUShort(is);
			
			if (tileSet.mode==1)
			{
				tileSet.tileWidth = SpriteIO.ReadUShort(is);
				tileSet.tileHeight = SpriteIO.ReadUShort(is);
				tileSet.tileColumns = SpriteIO.ReadUShort(is);
				tileSet.tileRows = SpriteIO.ReadUShort(is);
				// Grid mode derives the count, so 4 columns by 3 rows gives 12 tiles, numbered
				// row by row from the image's top left.
				tileSet.tileCount = tileSet.tileColumns*tileSet.tileRows;
				tileSet.tiles = new IntRect[tileSet.tileCount];
				for (int j=0; j<tileSet.tileCount; j++)
				{
					// With 4 columns of 16 by 16 tiles, tile 5 gives x = 5%4*16 = 16 and y =
					// 5/4*16 = 16, so its rect runs from (16,16) to (32,32).
					int x = j%tileSet.tileColumns*tileSet.tileWidth, y = j/tileSet.tileColumns*tileSet.tileHeight;
					tileSet.tiles[j] = new IntRect(x, y, x+tileSet.tileWidth, y+tileSet.tileHeight);
				}
			}
			else if (tileSet.mode==2)
			{
				int tileCount = SpriteIO.ReadUShort(is);
				IntRect[] tiles = new IntRect[tileCount];
				for (int j=0; j<tileCount; j++) tiles[j] = SpriteIO.ReadRect(is);
				tileSet.tiles = tiles;
				tileSet.tileCount = tileCount;
			}
			else
				throw new Exception("Invalid tileset mode");
			
			tileSets[i] = tileSet;
		}
		
		return true;
	}
	
	/*
	 * MODE (1)
	 * IMAGE ID (2)
	 * DATA:
	 * #1:
	 * 		TILE WIDTH (2)
	 * 		TILE HEIGHT (2)
	 * 		TILE COLUMNS (2)
	 * 		TILE ROWS (2)
	 * #2:
	 *		TILE COUNT (2)
	 *		[TILE] x (TILE COUNT)
	 * TILE:
	 *		RECT
	 */
	
//###########################################################################################################
	
	static boolean ReadFrames(InputStream is, SpriteFrame[] frames) throws Exception
	{
		// Each frame is read as flag bits, its rect, a counted list of patches, then a counted
		// list of collision rects. Patch data has no length prefix, so an unknown patch type
		// cannot be skipped and the read throws instead.
		for (int i=0; i<frames.length; i++)
		{
			SpriteFrame frame = new SpriteFrame();
		
			// FLAG BITS
			frame.flagBits = SpriteIO.ReadInt(is);
			
			// FRAME RECT
			frame.rect = SpriteIO.ReadRect(is);
			
			// FRAME PATCH
			int patchCount = SpriteIO.ReadUShort(is);
			PatchRenderer[] patchs = new PatchRenderer[patchCount];
			for (int j=0; j<patchCount; j++)
			{
				int patchType = SpriteIO.ReadUByte(is);
				switch (patchType)
				{
					case 1: // TILE PATCH
						TilePatch tilePatch = new TilePatch();
						tilePatch.tileSetIndex = SpriteIO.ReadShort(is);
						tilePatch.tileIndex = SpriteIO.ReadShort(is);
						tilePatch.transform = SpriteIO.ReadByte(is);
						tilePatch.x = SpriteIO.ReadShort(is);
						tilePatch.y = SpriteIO.ReadShort(is);
						patchs[j] = tilePatch;
					break;
					case 2: // SPRITE PATCH
						SpritePatch spritePatch = new SpritePatch();
						spritePatch.mode = SpriteIO.ReadByte(is);
						spritePatch.shape = SpriteIO.ReadByte(is);
						spritePatch.transform = SpriteIO.ReadByte(is);
						spritePatch.color = SpriteIO.ReadInt(is);
						spritePatch.vertexCount = SpriteIO.ReadShort(is);
						// The parameter count is read separately from the vertex count, so the
						// params array length does not depend on vertexCount.
						int paramCount = SpriteIO.ReadUShort(is);
						spritePatch.params = new short[paramCount];
						SpriteIO.ReadShortArray(is, spritePatch.params, 0, paramCount);
						patchs[j] = spritePatch;
					break;
					default:
						throw new Exception("Invalid patch type");
				}
			}
			
			// FRAME COLLIDE
			int collideCount = SpriteIO.ReadUShort(is);
			IntRect[] collides = new IntRect[collideCount];
			for (int j=0; j<collideCount; j++) collides[j] = SpriteIO.ReadRect(is);
			
			frame.patchs = patchs;
			frame.collides = collides;
			
			frames[i] = frame;
		}
		
		return true;
	}
	
	/*
	 * FLAGS bits32 (4)
	 * FRAME RECT
	 * PATCH:
	 * 		COUNT (2)
	 *		[Patch] x (COUNT)
	 * Patch:
	 * 		Patch Type (1)
	 * 		DATA (PATCH FOR SPECIFIC PATCH)
	 * TILE PATCH:
	 * 		TILE SET INDEX (2)
	 * 		TILE INDEX (2)
	 * 		TILE TRANSFORM (1)
	 * 		X (2)
	 * 		Y (2)
	 * SPRITE PATCH:
	 * 		DRAW MODE (1)
	 * 		SHAPE (1)
	 * 		TRANSFORM (1)
	 * 		COLOR (4)
	 * 		VERTEX COUNT (2)
	 * 		PARAM COUNT (2)
	 * 		[PARAM] x (PARAM COUNT)
	 * COLLIDE:
	 * 		COUNT (2)
	 * 		[RECT] x (COUNT)
	 */

//###########################################################################################################

	static boolean ReadActions(InputStream is, AnimationData[] actions) throws Exception
	{
		// Each action is read as its mode, a collision rect and a frame sequence. Only mode 1 also
		// carries one delay per sequence entry, and it stores all frame indices first, then all
		// delays.
		for (int i=0; i<actions.length; i++)
		{
			AnimationData action = new AnimationData();
			
			// MODE
			action.mode = SpriteIO.ReadByte(is);
			
			// COLLIDE
			action.collide = SpriteIO.ReadRect(is);
			
			// DATA
			int mode = action.mode&0xFF;
			if (mode==1)
			{
				int length = SpriteIO.ReadUShort(is);
				short[] frameSequences = new short[length];
				int[] frameDelays = new int[length];
				SpriteIO.ReadShortArray(is, frameSequences, 0, length);
				SpriteIO.ReadIntArray(is, frameDelays, 0, length);
				action.frameSequences = frameSequences;
				action.frameDelays = frameDelays;
			}
			else if (mode==2)
			{
				int length = SpriteIO.ReadUShort(is);
				short[] frameSequences = new short[length];
				SpriteIO.ReadShortArray(is, frameSequences, 0, length);
				action.frameSequences = frameSequences;
			}
			else
			{
				throw new Exception("Invalid action delay mode");
			}
			
			actions[i] = action;
		}
		
		return true;
	}
	
	/*
	 * MODE (1)
	 * COLLIDE
	 * DATA:
	 * #1:
	 * 		COUNT (2)
	 * 		[FRAME] x (COUNT)
	 * 		[DELAY] x (COUNT)
	 * #2:
	 * 		COUNT (2)
	 * 		[FRAME] x (COUNT)
	 */
	
//###########################################################################################################
	
	void DrawFrame(Sprite sprite, Canvas canvas, Bitmap[] images, int x, int y, int actionID, int keyframe, Paint paint)
	{
		// actionID is used directly as a position in actions, not looked up through actionIDTable,
		// and keyframe selects an entry of that action's sequence, whose value is a frame
		// position. Nothing here checks ranges, so a bad value throws
		// ArrayIndexOutOfBoundsException.
		short seq = actions[actionID].frameSequences[keyframe];
		PatchRenderer[] patchs = frames[seq].patchs;
		
		for (int i=0; i<patchs.length; i++)
		{
			if (patchs[i]==null) continue;
			patchs[i].DrawPatch(this, sprite, canvas, images, x, y, paint);
		}
	}
	
//###########################################################################################################

	// BITMAP
	public int GetBitmapCount()
	{
		return imageIDTable.length;
	}

	public Bitmap GetBitmapFromIndex(int index)
	{
		// images and imageIDTable have the same length, so this range is the same as the one
		// GetBitmapID checks.
		if (index<0 || index>=images.length) return null;
		return images[index];
	}
	
	public Bitmap GetBitmapFromID(int id)
	{
		int index = GetBitmapIndex(id);
		if (index==-1) return null;
		return images[index];
	}
	
	/**
	 * Returns the bitmap previously in the slot, or null when the index is out of range. A null
	 * bitmap is accepted and simply empties the slot.
	 */
	public Bitmap SetBitmapFromIndex(int index, Bitmap bitmap)
	{
		Bitmap pre = null;
		
		if (index>=0 && index<imageIDTable.length)
		{
			// Debug
			if (debug && imageSizeTable!=null && bitmap!=null)
			{
				int setImageWidth = bitmap.getWidth();
				int setImageHeight = bitmap.getHeight();
				// The stored sizes are read as unsigned 16-bit values, so a stored short of -1
				// compares as 65535.
				int bitmapWidth = imageSizeTable[index*2]&0xFFFF;
				int bitmapHeight = imageSizeTable[index*2+1]&0xFFFF;
				
				// A size mismatch is only printed; the bitmap is still stored below.
				if (setImageWidth!=bitmapWidth || setImageHeight!=bitmapHeight)
				{
					System.out.println("---------------------------------------------");
					System.out.println("SpriteX warning: Bitmap size not match");
					System.out.println("Bitmap index: " + index);
					System.out.println("Bitmap ID: " + imageIDTable[index]);
					System.out.println("Bitmap width: " + bitmapWidth);
					System.out.println("Bitmap height: " + bitmapHeight);
					System.out.println("Set image width: " + setImageWidth);
					System.out.println("Set image height: " + setImageHeight);
				}
			}
			
			pre = images[index];
			images[index] = bitmap;
		}
		
		return pre;
	}
	
	/**
	 * A null result is ambiguous: the ID may be unknown, or the slot may simply have been empty
	 * before.
	 */
	public Bitmap SetBitmapFromID(int id, Bitmap bitmap)
	{
		int index = GetBitmapIndex(id);
		if (index==-1) return null;
		return SetBitmapFromIndex(index, bitmap);
	}
	
	public boolean LoadBitmap(String resID, int bitmapID)
	{
		// The ID is resolved before the resource is loaded, so an unknown ID never triggers a
		// load. False means either an unknown ID or a resource that produced no bitmap.
		int bitmapIndex = GetBitmapIndex(bitmapID);
		
		if (bitmapIndex!=-1)
		{
			Bitmap bitmap = SpriteIO.LoadBitmap(resID);
			
			if (bitmap!=null)
			{
				SetBitmapFromIndex(bitmapIndex, bitmap);
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Linear search from the start, so with duplicate IDs the lowest position is returned; -1
	 * means not found.
	 */
	public int GetBitmapIndex(int id)
	{
		for (int i=0; i<imageIDTable.length; i++)
			if (imageIDTable[i]==id) return i;
		return -1;
	}
	
	public int GetBitmapID(int index)
	{
		if (index<0 || index>=imageIDTable.length) return -1;
		return imageIDTable[index];
	}

	// ACTION
	public int GetActionCount()
	{
		return actionIDTable.length;
	}

	/**
	 * The range check uses actionIDTable's length, while the lookup reads from actions.
	 */
	public AnimationData GetActionFromIndex(int index)
	{
		if (index<0 || index>=actionIDTable.length) return null;
		return actions[index];
	}
	
	public AnimationData GetActionFromID(int id)
	{
		int index = GetActionIndex(id);
		if (index==-1) return null;
		return actions[index];
	}
	
	/**
	 * Same first-match linear search as GetBitmapIndex, over action IDs.
	 */
	public int GetActionIndex(int id)
	{
		for (int i=0; i<actionIDTable.length; i++)
			if (actionIDTable[i]==id) return i;
		return -1;
	}
	
	public int GetActionID(int index)
	{
		if (index<0 || index>=actionIDTable.length) return -1;
		return actionIDTable[index];
	}

//###########################################################################################################
	
	public void NormalizeDelayTime(int time)
	{
		// Only mode 1 actions have delays. Each delay is rounded up to a multiple of time: with
		// time 50, 120 becomes (120+49)/50*50 = 150, 100 stays 100 and 0 stays 0. A time of 0
		// throws ArithmeticException. Arrays are changed in place, so repeating a call with the
		// same time changes nothing.
		for (int i=0; i<actions.length; i++)
		{
			AnimationData action = actions[i];
			if (action.mode!=1) continue;
			
			int[] frameDelays = action.frameDelays;
			for (int j=0; j<frameDelays.length; j++)
				frameDelays[j] = (frameDelays[j]+time-1)/time*time;
		}
	}
	
//###########################################################################################################

	static boolean debug = true;
}
