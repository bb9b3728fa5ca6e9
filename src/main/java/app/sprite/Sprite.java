/*
 * Animates one sprite from loaded SpriteData: it holds position, the current action index and
 * sequence index fi, transform, scale, angle and the bitmaps it draws with. Update advances fi
 * through nextFream once the frame delay has elapsed, setting actOver at the end of the action,
 * and setFrame starts an action again. Collision and frame rectangles come from the current action
 * or frame and are mapped through transform, scale and position. Play, Pause and Stop keep
 * playing, isPause and the timing offsets. State changes notify an optional SpriteListener,
 * filtered by eventMask bits.
 */
package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Sprite
{
	public int x, y;

	public static int actionLengh;
	/**
	 * Static, so every Sprite shares one value, and each constructor call sets it back to 0.
	 */
	public static int roat;
	public float sx;

	public boolean mirro;

	int delay; // sequence delay

	public int fi; // sequence index

	/**
	 * Index into spriteData.actions, not an ID from actionIDTable; SetActionFromID converts an ID
	 * to this index.
	 */
	public int actionID;

	// spx定义的事件回调 私有
	SpriteListener listener;
	/**
	 * Selects the event codes that reach the listener: 0x01 play, 0x02 pause, 0x04 stop, 0x08
	 * previous frame, 0x10 next frame, 0x20 move, 0x40 visibility, 0x80 and 0x100 draw.
	 */
	int eventMask;

	// cache
	SpriteData spriteData;
	Bitmap[] images;

	// 控制参数
	boolean visible;
	boolean isPause; // 是否暂停
	boolean playing; // 是否在播放
	/**
	 * Set by nextFream at the end of the action and cleared only by setFrame.
	 */
	public boolean actOver; // 动作是否当前次数播放结束
	int transform;
	int scaleX, scaleY;
	int angle;

	// not sequence related params
	int lastUpdateTime;
	/**
	 * Time already spent in the current frame when the sprite was paused.
	 */
	int pauseTimeOffset;
	int playCount, playParam, startSequenceIndex;

	/* P.S 获取精灵资源包 */
	public Sprite(String spx, String resZip, int x, int y, int[] idx)
	{
		spriteData = SpriteData.LoadSpriteX(spx);
		SpriteIO.LoadSpriteXImage(spriteData, resZip, idx);
		// The listener is still null here, so no move event fires.
		SetPosition(x, y);
		roat = 0;
		sx = 1f;
		mirro = false;
		scaleX = scaleY = 10000;
		playCount = 1;
		visible = true;
	}

	public boolean CollideTest(int x1, int y1, int x2, int y2)
	{
		return GetActionCollide().IntersectTest(x1, y1, x2, y2);
	}

	public boolean CollideTest(Sprite sprt)
	{
		if (sprt == null) return false;

		IntRect a = GetActionCollide();
		IntRect b = sprt.GetActionCollide();
		return a.IntersectTest(b);
	}

	public void Draw(Canvas canvas, int offx, int offy, Paint pt)
	{
		// 0x80: draw begin, 0x100: draw end
		if (listener != null && (eventMask & 0x80) != 0) listener.SpriteEvent(this, canvas, 0x80);
		// The begin event fires even for a hidden sprite; the end event fires only after a visible
		// frame is drawn.
		if (visible) {
			spriteData.DrawFrame(this, canvas, images, offx, offy, actionID, fi, pt);
			if (listener != null && (eventMask & 0x100) != 0) listener.SpriteEvent(this, canvas, 0x100);
		}
	}

	public int FrameMax()
	{
		return spriteData.actions[actionID].frameSequences.length;
	}

	public IntRect GetActionCollide()
	{
		AnimationData action = spriteData.actions[actionID];
		// Transform and scale act in sprite-local coordinates; translating last moves the box to
		// the sprite's x, y.
		IntRect rect = new IntRect(action.collide);
		rect.Transform(transform);
		rect.Scale(scaleX, scaleY);
		rect.Translate(x, y);
		return rect;
	}

	public int GetActionCount()
	{
		return spriteData.actionIDTable.length;
	}

	public int GetActionID(int index)
	{
		if (index < 0 || index >= spriteData.actionIDTable.length) return -1;
		return spriteData.actionIDTable[index];
	}

	public int GetActionIndex(int actionID)
	{
		// Linear search; with duplicate IDs the first match wins, and a missing ID gives -1.
		for (int i = 0; i < spriteData.actionIDTable.length; i++)
		{
			if (spriteData.actionIDTable[i] == actionID) return i;
		}

		return -1;
	}

	public int GetAngle()
	{
		return angle;
	}

	public Bitmap GetBitmapFromID(int imageID)
	{
		int imageIndex = spriteData.GetBitmapIndex(imageID);
		if (imageIndex == -1) return null;
		return images[imageIndex];
	}

	public Bitmap GetBitmapFromIndex(int imageIndex)
	{
		if (imageIndex < 0 || imageIndex >= images.length) return null;
		return images[imageIndex];
	}

	public int GetDelay()
	{
		return delay;
	}

	public int GetFlagBits()
	{
		// The frame is reached through the action's sequence: frames[frameSequences[fi]].
		SpriteFrame frame = spriteData.frames[GetSequenceFrameIndex()];
		return frame.flagBits;
	}

	public int GetFrameCollideCount()
	{
		SpriteFrame frame = spriteData.frames[GetSequenceFrameIndex()];
		return frame.collides.length;
	}

	public IntRect GetFrameCollideFromIndex(int index)
	{
		IntRect rect = null;
		// An index outside the current frame's collide list gives null.
		if (index >= 0 && index < GetFrameCollideCount()) {
			SpriteFrame frame = spriteData.frames[GetSequenceFrameIndex()];
			rect = new IntRect(frame.collides[index]);
			rect.Transform(transform);
			rect.Scale(scaleX, scaleY);
			rect.Translate(x, y);
		}

		return rect;
	}

	public IntRect GetFrameRect()
	{
		SpriteFrame frame = spriteData.frames[GetSequenceFrameIndex()];
		IntRect rect = new IntRect(frame.rect);
		rect.Transform(transform);
		rect.Scale(scaleX, scaleY);
		rect.Translate(x, y);
		return rect;
	}

	public int GetPlayCount()
	{
		return playCount;
	}

	public int GetScaleX()
	{
		return scaleX;
	}

	public int GetScaleY()
	{
		return scaleY;
	}

	public int GetSequenceCount()
	{
		AnimationData action = spriteData.actions[actionID];
		return action.frameSequences.length;
	}

	public int GetSequenceDelay()
	{
		// The frame's own delay where the action has delays (mode 1), else the sprite's
		AnimationData action = spriteData.actions[actionID];
		return action.frameDelays != null ? action.frameDelays[fi] : delay;
	}

	public int GetSequenceFrameIndex()
	{
		AnimationData action = spriteData.actions[actionID];
		return action.frameSequences[fi];
	}

	public int GetSequenceIndex()
	{
		return fi;
	}

	public SpriteData GetSpriteX()
	{
		return spriteData;
	}

	public int GetTransform()
	{
		return transform;
	}

	public int GetX()
	{
		return x;
	}

	public int GetY()
	{
		return y;
	}

	public boolean IsPause()
	{
		return isPause;
	}

	public boolean IsPlay()
	{
		return playing;
	}

	public boolean IsVisible()
	{
		return visible;
	}

	public void MirrorH()
	{
		// Each rotate or mirror replaces transform by a lookup of the current value in
		// SPX_ROTATE_TABLE; the mirrors use columns 2 and 3, the rotations 0 and 1.
		transform = SpriteIO.SPX_ROTATE_TABLE[transform][2];
	}

	public void MirrorV()
	{
		transform = SpriteIO.SPX_ROTATE_TABLE[transform][3];
	}

	public void Move(int dx, int dy)
	{
		x += dx;
		y += dy;
		if (listener != null && (eventMask & 0x20) != 0) listener.SpriteEvent(this, null, 0x20);
	}

	public void NextFrame()
	{
		// Wraps at the end: with 4 entries, fi 3 becomes 0.
		fi = (fi + 1) % GetSequenceCount();
		if (listener != null && (eventMask & 0x10) != 0) listener.SpriteEvent(this, null, 0x10);
	}

	public void Pause()
	{
		// 是否动作已经播放
		if (!playing) return;

		int now = SpriteIO.GetTimeMillis();
		// Resuming moves lastUpdateTime back by the saved offset so the elapsed part of the frame
		// carries over: paused 30 ms after an update and resumed at 5000, it becomes 4970.
		if (isPause) lastUpdateTime = now - pauseTimeOffset;
		else pauseTimeOffset = now - lastUpdateTime;

		isPause = !isPause;
		if (listener != null && (eventMask & 0x02) != 0) listener.SpriteEvent(this, null, 0x02);
	}

	public void Play()
	{
		Play(5, 0);
	}

	public boolean Play(int param, int sequenceIndex)
	{
		// A paused sprite is resumed and true is returned; otherwise play is refused when
		// playCount is 0, the index is out of range or it is already playing.
		if (isPause) Pause();
		else if (playCount == 0) return false;
		else if (sequenceIndex < 0 || sequenceIndex >= GetSequenceCount()) return false;
		else if (playing) return false;
		else {
			SetSequenceIndex(sequenceIndex);
			startSequenceIndex = sequenceIndex;
			playParam = param;
			lastUpdateTime = SpriteIO.GetTimeMillis();
			playing = true;
			if (listener != null && (eventMask & 0x01) != 0) listener.SpriteEvent(this, null, 0x01);
			return true;
		}

		return true;
	}

	public void PrevFrame()
	{
		if (fi == 0) fi = GetSequenceCount() - 1;
		else --fi;
		if (listener != null && (eventMask & 0x08) != 0) listener.SpriteEvent(this, null, 0x08);
	}

	public void Rotate90A()
	{
		transform = SpriteIO.SPX_ROTATE_TABLE[transform][0];
	}

	public void Rotate90D()
	{
		transform = SpriteIO.SPX_ROTATE_TABLE[transform][1];
	}

	public void SetActionFromID(int id)
	{
		int index = GetActionIndex(id);
		if (index == -1) return;
		actionID = index;
	}

	public void SetActionFromIndex(int actionIndex)
	{
		if (actionIndex < 0 || actionIndex >= spriteData.actionIDTable.length) return;
		actionID = actionIndex;
	}

	public void SetAngle(int angle)
	{
		// Java's % keeps the sign: 450 becomes 90, while -90 stays -90.
		this.angle = angle % 360;
	}

	public Bitmap SetBitmapFromID(int imageID, Bitmap bitmap)
	{
		int imageIndex = spriteData.GetBitmapIndex(imageID);
		if (imageIndex == -1) return null;
		return SetBitmapFromIndex(imageIndex, bitmap);
	}

	public Bitmap SetBitmapFromIndex(int imageIndex, Bitmap newBitmap)
	{
		// Bounded by the image ID table, whose length also sizes the array created on first use;
		// the previous bitmap is returned.
		if (imageIndex < 0 || imageIndex >= spriteData.imageIDTable.length) return null;
		Bitmap oldbtm;
		if (images == null) images = new Bitmap[spriteData.imageIDTable.length];
		oldbtm = images[imageIndex];
		images[imageIndex] = newBitmap;
		return oldbtm;
	}

	public void SetDelay(int delay)
	{
		this.delay = delay;
	}

	public void SetListener(SpriteListener sptl)
	{
		// -1 sets every mask bit, so all event codes are delivered.
		SetListener(sptl, -1);
	}

	public void SetListener(SpriteListener sptl, int eventMask)
	{
		listener = sptl;
		this.eventMask = eventMask;
	}

	public void SetPlayCount(int count)
	{
		// Ignored while playing; Stop sets the count back to 1.
		if (!playing) playCount = count;
	}

	public void SetPosition(int x, int y)
	{
		this.x = x;
		this.y = y;
		if (listener != null && (eventMask & 0x20) != 0) listener.SpriteEvent(this, null, 0x20);
	}

	public void SetScale(int x, int y)
	{
		scaleX = x;
		scaleY = y;
	}

	public void SetSequenceIndex(int sequenceIndex)
	{
		AnimationData action = spriteData.actions[actionID];
		if (sequenceIndex < 0 || sequenceIndex >= action.frameSequences.length) return;
		fi = sequenceIndex;
	}

	public void SetTransform(int transform)
	{
		this.transform = transform;
	}

	public void SetVisible(boolean visible)
	{
		this.visible = visible;
		if (listener != null && (eventMask & 0x40) != 0) listener.SpriteEvent(this, null, 0x40);
	}

	public void Stop()
	{
		playing = false;
		isPause = false;
		playCount = 1;
		if (listener != null && (eventMask & 0x04) != 0) listener.SpriteEvent(this, null, 0x04);
	}

	public void Update()
	{
		Update(SpriteIO.GetTimeMillis());
	}

	public void nextFream()
	{
		// Overwrites transform on every step from mirro, discarding any rotation or mirror set
		// before.
		if (mirro) SetTransform(0);
		else SetTransform(2);
		// Once actOver is set, fi stays at 0 until setFrame starts an action again.
		if (!actOver) {
			fi++;
			if (fi >= FrameMax()) {
				fi = 0;
				actOver = true;
			}
		}
	}

	public boolean setFrame(int stat, boolean isRest)
	{
		// Restarts only on a change of action, after the action has finished, or when isRest
		// forces it; stat is stored as the action index.
		if (stat != actionID || actOver || isRest) {
			actionID = stat;
			actOver = false;
			fi = 0;
			return true;
		}
		return false;
	}

	public boolean setFrame(int stat, boolean isRest, int f)
	{
		if (stat != actionID || actOver || isRest) {
			actionID = stat;
			actOver = false;
			fi = f;
			return true;
		}
		return false;
	}

	public boolean isHitDian(int x, int y, int z)
	{
		// Reports only whether the action has finished; the three arguments are not read.
		return actOver;
	}

	/**
	 * These helpers use GetFrameCollideFromIndex, so an out-of-range index throws
	 * NullPointerException.
	 */
	public int getCollidesX(int i)
	{
		return GetFrameCollideFromIndex(i).GetX1();
	}

	public int getCollidesY(int i)
	{
		return GetFrameCollideFromIndex(i).GetY1();
	}

	public int getCollidesWidth(int i)
	{
		return GetFrameCollideFromIndex(i).GetX2() - GetFrameCollideFromIndex(i).GetX1();
	}

	public int getCollidesHeight(int i)
	{
		return GetFrameCollideFromIndex(i).GetY2() - GetFrameCollideFromIndex(i).GetY1();
	}

	public void Update(int curTimeMillis)
	{
		// With a delay of 100 and the last update at 1000, a call at 1050 returns early and a call
		// at 1120 advances one frame.
		int spriteDelay = GetSequenceDelay();
		int pastTime = curTimeMillis - lastUpdateTime;
		if (pastTime < spriteDelay) return;
		nextFream();
		
		// Set to the call time rather than the due time, so the 20 ms overshoot in that example is
		// not carried forward.
		lastUpdateTime = curTimeMillis;
	}
	
	public void onDraw(Canvas g, Paint p){
		
	}
}
