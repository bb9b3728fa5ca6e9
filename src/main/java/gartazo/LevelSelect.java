/*
 * Drives a chapter-and-stage selection screen: the constructor loads images and lays five chapter
 * pictures side by side, render draws the current chapter page with its five stage rows, and the
 * touch methods feed a horizontal swipe and button presses into shared fields. upDate runs once
 * per frame. It eases the swipe offset to a whole page, shifting shop_x and paze_shop, and plays a
 * short press animation before changing gameView.canvasIndex. touchDown only records a choice in
 * GameView.level, smallLevel and one of the yi..wu flags, so the screen change happens only while
 * upDate keeps being called. changeT and animPhase are shared by the back action and all five
 * stage animations.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

public class LevelSelect
{
	/**
	 * Chapter pictures, one per page, drawn side by side inside the clipped strip.
	 */
	public Bitmap[] guankaBitmap = new Bitmap[5];
	/**
	 * Title image drawn above the strip for the page that shop_x[0] currently marks.
	 */
	public Bitmap[] guankaming = new Bitmap[5];
    /**
     * Frame drawn behind each of the five stage rows, scaled by that row's X/Y factors.
     */
    public Bitmap xiaoguankuangBitmap;
    public Bitmap huixiaoguanBitmap;
	/**
	 * Background drawn behind each row's digits.
	 */
	public Bitmap huigangBitmap;
	public Bitmap huanggangBitmap;
	/**
	 * Back button in two states: index 0 while the press is pending, index 1 otherwise.
	 */
	public Bitmap[] jinruzhuangbeiBitmap = new Bitmap[2];
	/**
	 * Lock icon drawn over rows whose unlock flag is false.
	 */
	public Bitmap suoBitmap;
	public Bitmap kuang;
	/**
	 * Index of the chapter page in view; it drops when a rightward swipe commits and rises when a
	 * leftward one does.
	 */
	public int paze_shop;
	/**
	 * Live swipe offset added to every image's x in render; it is folded into shop_x only when a
	 * page change commits.
	 */
	int delta_Width;
	/**
	 * Frame counter shared by the back delay (5 frames) and the hold after each stage animation
	 * (10 frames).
	 */
	public int changeT;
	/**
	 * Scale factors for the five stage row frames, kept at 1.0 except while a press animation runs
	 * in upDate.
	 */
	public float yiX = 1.0f, yiY = 1.0f;
	public float erX = 1.0f, erY = 1.0f;
	public float sanX = 1.0f, sanY = 1.0f;
	public float siX = 1.0f,siY = 1.0f;
	public float wuX = 1.0f,wuY = 1.0f;
	public float backX = 1.0f, backY = 1.0f;
	/**
	 * Set by touchDown when a stage row is entered; each one drives its row's animation in upDate
	 * and is cleared when the screen changes.
	 */
	public boolean yi;
	public boolean er;
	public boolean san;
	public boolean si;
	public boolean wu;
	/**
	 * True while a finger is on the picture strip; upDate leaves delta_Width alone until touchUp
	 * clears it.
	 */
	boolean deltaData;
	/**
	 * GameView.x at the start of the drag, the base for delta_Width.
	 */
	int deltaX;
	/**
	 * 0 while the pressed row shrinks, 1 while it grows back.
	 */
	int animPhase;
	/**
	 * Resting x of each chapter picture; only shop_x[0] is read to decide which page is showing.
	 */
	public int[] shop_x = new int[5];
	public int[] shop_y = new int[5];
	/**
	 * Unlock flags, one array per chapter and one entry per stage row; in this class only
	 * yiguan[0] starts true.
	 */
	boolean[] yiguan,erguan,sanguan,siguan,wuguan;
	boolean back;
	/**
	 * Stage number 1 to 5 chosen by the last accepted row press.
	 */
	public int smallLevel;
	public LevelSelect(GameView gameView)
	{	
		guankaBitmap[0] = Tools.createBitmapByStreamJpg("guanka0", "XuanGuan/");
		guankaBitmap[1] = Tools.createBitmapByStreamJpg("guanka1", "XuanGuan/");
		guankaBitmap[2] = Tools.createBitmapByStreamJpg("guanka2", "XuanGuan/");
		guankaBitmap[3] = Tools.createBitmapByStreamJpg("guanka3", "XuanGuan/");
		guankaBitmap[4] = Tools.createBitmapByStreamJpg("guanka4", "XuanGuan/");

		guankaming[0] = Tools.createBitmapByStreamPng("guankaming0", "XuanGuan/");
		guankaming[1] = Tools.createBitmapByStreamPng("guankaming0", "XuanGuan/");
		guankaming[2] = Tools.createBitmapByStreamPng("guankaming0", "XuanGuan/");
		guankaming[3] = Tools.createBitmapByStreamPng("guankaming0", "XuanGuan/");
		guankaming[4] = Tools.createBitmapByStreamPng("guankaming0", "XuanGuan/");

		kuang = Tools.createBitmapByStreamPng("guankakuang", "XuanGuan/");
		
		xiaoguankuangBitmap = Tools.createBitmapByStreamPng("xiaoguankuang", "XuanGuan/");
		suoBitmap = Tools.createBitmapByStreamPng("suo", "XuanGuan/");
		huixiaoguanBitmap = Tools.createBitmapByStreamPng("huixiaoguan", "XuanGuan/");
		for (int i = 0; i < jinruzhuangbeiBitmap.length; i++)
		{
			jinruzhuangbeiBitmap[i] = Tools.createBitmapByStreamPng("jinruzhuangbei" + i, "XuanGuan/");
		}
		huigangBitmap = Tools.createBitmapByStreamPng("huigang", "XuanGuan/");
		huanggangBitmap = Tools.createBitmapByStreamPng("huanggang", "XuanGuan/");
		yiguan = new boolean[5];
		yiguan[0] = true;
		erguan = new boolean[5];
		sanguan = new boolean[5];
		siguan = new boolean[5];
		wuguan = new boolean[5];
		for (int z = 0; z < shop_x.length; z++)
		{
			// Pictures sit one picture-width apart starting at x 38, the left edge of render's
			// clip window, so page k rests at shop_x[0] = 38 - k * width; with 250-pixel pictures
			// that gives 38, -212, -462, -712, -962.
			shop_x[z] = z * guankaBitmap[z].getWidth() + 38 ;
			shop_y[z] = 0;
		}
	}

	/**
	 * Shows a short toast for a press on a locked stage row.
	 */
	public void close(GameView gameView)
	{
		Toast.makeText(gameView.getContext(), "未解锁", 0).show();
	}
	public void render(Canvas canvas, GameView gameView)
	{
		Paint paint = new Paint();
		gameView.fucBG.onDraw(canvas, paint);
		// The clip is saved and restored around the strip so that frames and buttons drawn
		// afterwards are not cut to the strip.
		canvas.save();
		// Only the 250-pixel window from x 38 to 288 shows, which hides the neighbouring pictures
		// of the strip.
		canvas.clipRect(38, 0, 288, 320);
		for (int i = 0; i < guankaBitmap.length; i++)
		{
			// delta_Width moves every picture together during a drag without touching shop_x.
			canvas.drawBitmap(guankaBitmap[i], shop_x[i]+delta_Width, 135, paint);
		}
		canvas.restore();
		// Matches exact resting positions only, so the title reflects the committed page rather
		// than the drag.
		switch (shop_x[0])
		{
		case 38:
			canvas.drawBitmap(guankaming[0], 25, 75, paint);
			break;
		case -212:
			canvas.drawBitmap(guankaming[1], 25, 75, paint);
			break;
		case -462:
			canvas.drawBitmap(guankaming[2], 25, 75, paint);
			break;
		case -712:
			canvas.drawBitmap(guankaming[3], 25, 75, paint);
			break;
		case -962:
			canvas.drawBitmap(guankaming[4], 25, 75, paint);
			break;
		}
		canvas.drawBitmap(gameView.kuang[0], 0, 0, paint);
		canvas.drawBitmap(gameView.kuang[1], 0, 267, paint);
		canvas.drawBitmap(kuang, 10, 122, paint);

		// Five row frames 35 pixels apart, each scaled by its own factor so only the pressed row
		// animates.
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 92, yiX, yiY, 0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 127, erX, erY, 0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 162, sanX, sanY, 0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 197, siX, siY, 0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 232, wuX, wuY, 0, canvas, paint);
		// Ranges of shop_x[0] pick which chapter's unlock flags and digits the rows show.
		if ((shop_x[0] <= 38 && shop_x[0] >= -87) || (shop_x[0] <= 288 && shop_x[0] >= 38))
		{

			for (int p = 0; p < yiguan.length; p++)
			{
				if (!yiguan[p])
				{
					// Rows are 35 pixels apart, matching the touch bands in touchDown.
					canvas.drawBitmap(suoBitmap, 370, 86 + p * 35, paint);
				}
			}
			for (int q = 0; q < 5; q++)
			{
				canvas.drawBitmap(huigangBitmap, 421, 82 + q * 35, paint);
				// Each row shows two digits: the chapter value, then the row index q.
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 0, 380, 84+q * 35,1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, q, 410, 84+q * 35,1, 14, 17);
			}
		}else 
			if ((shop_x[0] < -87 && shop_x[0] >= -212))
		{

			for (int p = 0; p < erguan.length; p++)
			{
				if (!erguan[p])
				{
					canvas.drawBitmap(suoBitmap, 370, 86 + p * 35, paint);
				}
			}
			for (int q = 0; q < 5; q++)
			{
				canvas.drawBitmap(huigangBitmap, 421, 82 + q * 35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 1, 380, 84+q * 35,1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, q, 410, 84+q * 35,1, 14, 17);
			}
		}else if((shop_x[0] <= -212 && shop_x[0] >= -337)){
			
			for (int p = 0; p < erguan.length; p++)
			{
				if (!erguan[p])
				{
					canvas.drawBitmap(suoBitmap, 370, 86 + p * 35, paint);
				}
			}
			for (int q = 0; q < 5; q++)
			{
				canvas.drawBitmap(huigangBitmap, 421, 82 + q * 35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 1, 380, 84+q * 35,1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, q, 410, 84+q * 35,1, 14, 17);
			}
		}else
		if((shop_x[0] <= -337 && shop_x[0] >= -462)){
			for (int p = 0; p < sanguan.length; p++)
			{
				if (!sanguan[p])
				{
					canvas.drawBitmap(suoBitmap, 370, 86 + p * 35, paint);
				}
			}
			for (int q = 0; q < 5; q++)
			{
				canvas.drawBitmap(huigangBitmap, 421, 82 + q * 35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 2, 380, 84+q * 35,1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, q, 410, 84+q * 35,1, 14, 17);
			}
		}else if((shop_x[0] <= -462 && shop_x[0] >= -587)){
			for (int p = 0; p < sanguan.length; p++)
			{
				if (!sanguan[p])
				{
					canvas.drawBitmap(suoBitmap, 370, 86 + p * 35, paint);
				}
			}
			for (int q = 0; q < 5; q++)
			{
				canvas.drawBitmap(huigangBitmap, 421, 82 + q * 35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 2, 380, 84+q * 35,1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, q, 410, 84+q * 35,1, 14, 17);
			}
		}else if((shop_x[0] <= -587 && shop_x[0] >= -712)){
			for (int p = 0; p < siguan.length; p++)
			{
				if (!siguan[p])
				{
					canvas.drawBitmap(suoBitmap, 370, 86 + p * 35, paint);
				}
			}
			for (int q = 0; q < 5; q++)
			{
				canvas.drawBitmap(huigangBitmap, 421, 82 + q * 35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 3, 380, 84+q * 35,1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, q, 410, 84+q * 35,1, 14, 17);
			}
		}else if((shop_x[0] <= -837 && shop_x[0] >= -962)){
			for (int p = 0; p < wuguan.length; p++)
			{
				if (!wuguan[p])
				{
					canvas.drawBitmap(suoBitmap, 370, 86 + p * 35, paint);
				}
			}
			for (int q = 0; q < 5; q++)
			{
				canvas.drawBitmap(huigangBitmap, 421, 82 + q * 35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 4, 380, 84+q * 35,1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, q, 410, 84+q * 35,1, 14, 17);
			}
		}
		// Shows the pressed back image until upDate finishes the back delay and clears back.
		if (!back)
		{
			canvas.drawBitmap(jinruzhuangbeiBitmap[1],20, 285, paint);
		} else {
			canvas.drawBitmap(jinruzhuangbeiBitmap[0],20, 285, paint);
		}
	}
	public void touchDown(GameView gameView,float x, float y)
	{
		// A press inside the strip starts a drag; the start point comes from the static
		// GameView.x, not from the x argument.
		if (x > 38 && x < 288 && y > 131 && y < 244)
		{
			deltaData = true;
			deltaX = (int) GameView.x;
		}
		// Back button: the sound and gameView.read() happen at once, but the screen switch waits
		// for upDate's 5-frame delay.
		if (x > 30 && x < 125 && y > 275 && y < 320)
		{
			SoundManager.player(SoundManager.anniu);
			gameView.read();
			back = true;
		}
		// Picks the chapter by the exact resting position of shop_x[0]; between positions no case
		// matches and row presses do nothing.
		switch (shop_x[0])
		{
		case 38:
		{
			//第一关
			if (x > 330 && x < 500 && y > 80 && y < 104)
			{
				SoundManager.player(SoundManager.anniu);
				// Any remaining effect slots are emptied before the stage starts.
				for (int n = 0; n < gameView.txManager.effects.length; n++)
				{
					if (gameView.txManager.effects[n] != null)
					{
						gameView.txManager.effects[n] = null;
					}
				}
				yi = true;
				smallLevel = 1;
				GameView.level = 1;
			}
		  //第二关
			if (x > 330 && x < 500 && y > 115 && y < 139)
			{
				SoundManager.player(SoundManager.anniu);
				// A locked row only plays the sound and shows the toast; level fields stay
				// unchanged.
				if (yiguan[1])
				{
					for (int n = 0; n < gameView.txManager.effects.length; n++)
					{
						if (gameView.txManager.effects[n] != null)
						{
							gameView.txManager.effects[n] = null;
						}
					}
					er = true;
					GameView.level = 1; //跟随大关卡
					smallLevel = 2;//进入第几小关卡
				}
				else
				{
					close(gameView);
				}
			}
		  //第三关
			if (x > 330 && x < 500 && y > 150 && y < 174)
			{
				SoundManager.player(SoundManager.anniu);
				if (yiguan[2])
				{
					// This row opens only when GameData.jihuo == 1. When it is 0, it either
					// shows the activation prompt or sends the SMS request, depending on
					// MIDS.JD_XH, and does not enter the level.
					if (GameData.jihuo == 0)
					{
						if (MIDS.JD_XH == 0)
						{
							Tools.jihuo ("3元", gameView);
						}else{
							BillingHelper.SIM_ID = 0;
							MIDS.demo.setSmS();//发短信
						}
					} else if (GameData.jihuo == 1) {
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						san = true;
						GameView.level = 1;
						smallLevel = 3;
					}
				}
				else
				{
					close(gameView);
				}
			}
		   //第四关
			if (x > 330 && x < 500 && y > 185 && y < 209)
			{
				SoundManager.player(SoundManager.anniu);
				if (yiguan[3])
				{
					for (int n = 0; n < gameView.txManager.effects.length; n++)
					{
						if (gameView.txManager.effects[n] != null)
						{
							gameView.txManager.effects[n] = null;
						}
					}
					si = true;
					GameView.level = 1;
					smallLevel = 4;
				}
				else
				{
					close(gameView);
				}
			}
			//第五关
			if (x > 330 && x < 500 && y > 220 && y < 244)
			{
				SoundManager.player(SoundManager.anniu);
				if (yiguan[4])
				{
					for (int n = 0; n < gameView.txManager.effects.length; n++)
					{
						if (gameView.txManager.effects[n] != null)
						{
							gameView.txManager.effects[n] = null;
						}
					}
					wu = true;
					GameView.level = 1;
					smallLevel = 5;
				}
				else
				{
					close(gameView);
				}
			}
		  break;
		}
			// Second chapter page: the same five rows, checked against erguan, with GameView.level
			// set to 2.
			case -212:
			{
				//第一关
				if (x > 330 && x < 500 && y > 80 && y < 104)
				{
					SoundManager.player(SoundManager.anniu);
					if (erguan[0])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						yi = true;
						GameView.level = 2;
						smallLevel = 1;
					}else
					{
						close(gameView);
					}
				}
			  //第二关
				if (x > 330 && x < 500 && y > 115 && y < 139)
				{
					SoundManager.player(SoundManager.anniu);
					if (erguan[1])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						er = true;
						GameView.level = 2; //跟随大关卡
						smallLevel = 2;//进入第几小关卡
					}
					else
					{
						close(gameView);
					}
				}
			  //第三关
				if (x > 330 && x < 500 && y > 150 && y < 174)
				{
					SoundManager.player(SoundManager.anniu);
					if (erguan[2])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						san = true;
						GameView.level = 2;
						smallLevel = 3;
					}
					else
					{
						close(gameView);
					}
				}
			   //第四关
				if (x > 330 && x < 500 && y > 185 && y < 209)
				{
					SoundManager.player(SoundManager.anniu);
					if (erguan[3])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						si = true;
						GameView.level = 2;
						smallLevel = 4;
					}
					else
					{
						close(gameView);
					}
				}
				//第五关
				if (x > 330 && x < 500 && y > 220 && y < 244)
				{
					SoundManager.player(SoundManager.anniu);
					if (erguan[4])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						wu = true;
						GameView.level = 2;
						smallLevel = 5;
					}
					else
					{
						close(gameView);
					}
				}
				break;
			}
			// Third chapter page: rows checked against sanguan, with GameView.level set to 3.
			case -462:
			{
				//第一关
				if (x > 330 && x < 500 && y > 80 && y < 104)
				{
					SoundManager.player(SoundManager.anniu);
					if (sanguan[0])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						yi = true;
						GameView.level = 3;
						smallLevel = 1;
					}else
					{
						close(gameView);
					}
				}
			  //第二关
				if (x > 330 && x < 500 && y > 115 && y < 139)
				{
					SoundManager.player(SoundManager.anniu);
					if (sanguan[1])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						er = true;
						GameView.level = 3; //跟随大关卡
						smallLevel = 2;//进入第几小关卡
					}
					else
					{
						close(gameView);
					}
				}
			  //第三关
				if (x > 330 && x < 500 && y > 150 && y < 174)
				{
					SoundManager.player(SoundManager.anniu);
					if (sanguan[2])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						san = true;
						GameView.level = 3;
						smallLevel = 3;
					}
					else
					{
						close(gameView);
					}
				}
			   //第四关
				if (x > 330 && x < 500 && y > 185 && y < 209)
				{
					SoundManager.player(SoundManager.anniu);
					if (sanguan[3])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						si = true;
						GameView.level = 3;
						smallLevel = 4;
					}
					else
					{
						close(gameView);
					}
				}
				//第五关
				if (x > 330 && x < 500 && y > 220 && y < 244)
				{
					SoundManager.player(SoundManager.anniu);
					if (sanguan[4])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						wu = true;
						GameView.level = 3;
						smallLevel = 5;
					}
					else
					{
						close(gameView);
					}
				}
				break;
			}
			// Fourth chapter page: rows checked against siguan, with GameView.level set to 4.
			case -712:
			{
				//第一关
				if (x > 330 && x < 500 && y > 80 && y < 104)
				{
					SoundManager.player(SoundManager.anniu);
					if (siguan[0])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						yi = true;
						GameView.level = 4;
						smallLevel = 1;
					}else
					{
						close(gameView);
					}
				}
			  //第二关
				if (x > 330 && x < 500 && y > 115 && y < 139)
				{
					SoundManager.player(SoundManager.anniu);
					if (siguan[1])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						er = true;
						GameView.level = 4; //跟随大关卡
						smallLevel = 2;//进入第几小关卡
					}
					else
					{
						close(gameView);
					}
				}
			  //第三关
				if (x > 330 && x < 500 && y > 150 && y < 174)
				{
					SoundManager.player(SoundManager.anniu);
					if (siguan[2])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						san = true;
						GameView.level = 4;
						smallLevel = 3;
					}
					else
					{
						close(gameView);
					}
				}
			   //第四关
				if (x > 330 && x < 500 && y > 185 && y < 209)
				{
					SoundManager.player(SoundManager.anniu);
					if (siguan[3])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						si = true;
						GameView.level = 4;
						smallLevel = 4;
					}
					else
					{
						close(gameView);
					}
				}
				//第五关
				if (x > 330 && x < 500 && y > 220 && y < 244)
				{
					SoundManager.player(SoundManager.anniu);
					if (siguan[4])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						wu = true;
						GameView.level = 4;
						smallLevel = 5;
					}
					else
					{
						close(gameView);
					}
				}
				break;
			}
			// Fifth chapter page: rows checked against wuguan, with GameView.level set to 5.
			case -962:
			{
				//第一关
				if (x > 330 && x < 500 && y > 80 && y < 104)
				{
					SoundManager.player(SoundManager.anniu);
					if (wuguan[0])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						yi = true;
						GameView.level = 5;
						smallLevel = 1;
					}else
					{
						close(gameView);
					}
				}
			  //第二关
				if (x > 330 && x < 500 && y > 115 && y < 139)
				{
					SoundManager.player(SoundManager.anniu);
					if (wuguan[1])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						er = true;
						GameView.level = 5; //跟随大关卡
						smallLevel = 2;//进入第几小关卡
					}
					else
					{
						close(gameView);
					}
				}
			  //第三关
				if (x > 330 && x < 500 && y > 150 && y < 174)
				{
					SoundManager.player(SoundManager.anniu);
					if (wuguan[2])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						san = true;
						GameView.level = 5;
						smallLevel = 3;
					}
					else
					{
						close(gameView);
					}
				}
			   //第四关
				if (x > 330 && x < 500 && y > 185 && y < 209)
				{
					SoundManager.player(SoundManager.anniu);
					if (wuguan[3])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						si = true;
						GameView.level = 5;
						smallLevel = 4;
					}
					else
					{
						close(gameView);
					}
				}
				//第五关
				if (x > 330 && x < 500 && y > 220 && y < 244)
				{
					SoundManager.player(SoundManager.anniu);
					if (wuguan[4])
					{
						for (int n = 0; n < gameView.txManager.effects.length; n++)
						{
							if (gameView.txManager.effects[n] != null)
							{
								gameView.txManager.effects[n] = null;
							}
						}
						wu = true;
						GameView.level = 5;
						smallLevel = 5;
					}
					else
					{
						close(gameView);
					}
				}
				break;
		}
		}
	}
	public void touchMove(float x, float y)
	{
		if (x > 38 && x < 288 && y > 131 && y < 244)
		{
			// The limit is tested before the update, so one move can carry the offset past 150;
			// once it is 150 or more, later moves leave it unchanged.
			if (delta_Width < 150)
			{
				// The offset is the current pointer x minus the drag start; positive means a drag
				// to the right.
				delta_Width = (int) GameView.x - deltaX;
			}
		}
	}
	public void touchUp(float x, float y)
	{
		// Ends the drag so upDate starts settling delta_Width on the next frame.
		deltaData = false;
	}
       public void upDate(GameView gameView)
       {
    	gameView.fucBG.upData(); 
    	// Settling runs only between drags; during a drag the offset follows the finger alone.
    	if (!deltaData)
		{
    	//如果是第一幅和最后一幅图片就返回
    	if ((delta_Width > 0 && delta_Width <= guankaBitmap[0].getWidth() / 4) || (paze_shop >= shop_x.length - 1 && delta_Width <= guankaBitmap[0].getWidth() / 4))
		{
			delta_Width -= 30;
			if (delta_Width <= 0)
			{
				delta_Width = 0;
				for (int w = 0; w < shop_x.length; w++)
				{
					shop_x[w] += delta_Width;
				}
				delta_Width = 0;
			}
		}
		else if (delta_Width > guankaBitmap[0].getWidth() / 4)
		{
			if (paze_shop != 0)
			{
				delta_Width += 50;
			}
			if (delta_Width >= guankaBitmap[0].getWidth())
			{
				delta_Width = guankaBitmap[0].getWidth();
				for (int w = 0; w < shop_x.length; w++)
				{
					shop_x[w] += delta_Width;
				}
				delta_Width = 0;
				paze_shop--;
			}
		}
		// Mirror case for the left: a drag of at most a quarter width eases back 30 per frame. On
		// page 0 any rightward offset also falls in here and is set straight to zero.
		if ((delta_Width < 0 && delta_Width >= -guankaBitmap[0].getWidth() / 4) || (paze_shop <= 0 && delta_Width >= -guankaBitmap[0].getWidth() / 4))
		{
			if (delta_Width < 0)
			{
				delta_Width += 30;
			}
			if (delta_Width >= 0)
			{
				delta_Width = 0;
				for (int w = 0; w < shop_x.length; w++)
				{
					shop_x[w] += delta_Width;
				}
				delta_Width = 0;
			}
		}
		else if (delta_Width < -guankaBitmap[0].getWidth() / 4)
		{
			// Beyond a quarter to the left, the offset moves 50 per frame toward a full negative
			// width; for example -100 becomes -150, -200, then -250 with 250-pixel pictures, and
			// the commit shifts shop_x[0] from 38 to -212 and page 0 becomes page 1.
			delta_Width -= 50;
			if (delta_Width <= -guankaBitmap[0].getWidth())
			{
				delta_Width = -guankaBitmap[0].getWidth();
				for (int w = 0; w < shop_x.length; w++)
				{
					shop_x[w] += delta_Width;
				}
				delta_Width = 0;
				paze_shop++;
			}
		}
	}
	// Back press: waits 5 upDate calls, so the pressed button image stays visible, then switches
	// to canvas 12.
	if (back)
	{
		changeT++;
		if (changeT >= 5)
		{
			gameView.canvasIndex = 12;
			back = false;
			changeT = 0;
		}
	}
	//动画--一个关卡
	if (yi)
	{
		// Press animation for row 1: the frame shrinks by 0.2 per frame to about 0.7 or less,
		// grows back to 1.0, is held 10 frames and then the screen switches to canvas 6.
		switch (animPhase)
		{
		case 0:
		{
			yiX = (float) (yiX - 0.2);
			yiY = (float) (yiY - 0.2);
			if (yiX <= 0.7 && yiY <= 0.7)
			{
				animPhase = 1;
			}
			break;
		}
		case 1:
		{
			yiX = (float) (yiX + 0.2);
			yiY = (float) (yiY + 0.2);
			// Both factors are clamped to exactly 1.0 so that float drift leaves no lasting scale,
			// and changeT counts the hold frames.
			if (yiX >= 1.0f && yiY >= 1.0f)
			{
				yiY = 1.0f;
				yiX = 1.0f;
				changeT++;
				if (changeT >= 10)
				{
					gameView.canvasIndex = 6;
					yi = false;
					changeT = 0;
					// animPhase and changeT are shared, so both go back to 0 here for the next
					// animation or back press.
					animPhase = 0;
				}
			}
			break;
		}
		}
	}
	//第二小关
	if (er)
	{
		// Same press animation for row 2, driven by er and the erX/erY factors.
		switch (animPhase)
		{
		case 0:
		{
			erX = (float) (erX - 0.2);
			erY = (float) (erY - 0.2);
			if (erX <= 0.7 && erY <= 0.7)
			{
				animPhase = 1;
			}
			break;
		}
		case 1:
		{
			erX = (float) (erX + 0.2);
			erY = (float) (erY + 0.2);
			if (erX >= 1.0f && erY >= 1.0f)
			{
				erY = 1.0f;
				erX = 1.0f;
				changeT++;
				if (changeT >= 10)
				{
					gameView.canvasIndex = 6;
					er = false;
					changeT = 0;
					animPhase = 0;
				}
			}
			break;
		}
		}
	}
	//第三小关
	if (san)
	{
		// Same press animation for row 3, driven by san.
		switch (animPhase)
		{
		case 0:
		{
			sanX = (float) (sanX - 0.2);
			sanY = (float) (sanY - 0.2);
			if (sanX <= 0.7 && sanY <= 0.7)
			{
				animPhase = 1;
			}
			break;
		}
		case 1:
		{
			sanX = (float) (sanX + 0.2);
			sanY = (float) (sanY + 0.2);
			if (sanX >= 1.0f && sanY >= 1.0f)
			{
				sanY = 1.0f;
				sanX = 1.0f;
				changeT++;
				if (changeT >= 10)
				{
					gameView.canvasIndex = 6;
					san = false;
					changeT = 0;
					animPhase = 0;
				}
			}
			break;
		}
		}
	}
	//第四小关
	if (si)
	{
		// Same press animation for row 4, driven by si.
		switch (animPhase)
		{
		case 0:
		{
			siX = (float) (siX - 0.2);
			siY = (float) (siY - 0.2);
			if (siX <= 0.7 && siY <= 0.7)
			{
				animPhase = 1;
			}
			break;
		}
		case 1:
		{
			siX = (float) (siX + 0.2);
			siY = (float) (siY + 0.2);
			if (siX >= 1.0f && siY >= 1.0f)
			{
				siY = 1.0f;
				siX = 1.0f;
				changeT++;
				if (changeT >= 10)
				{
					gameView.canvasIndex = 6;
					si = false;
					changeT = 0;
					animPhase = 0;
				}
			}
			break;
		}
		}
	}
	//第五小关
	if (wu)
	{
		// Same press animation for row 5, driven by wu; like the others it ends on canvas 6 and
		// resets the shared phase and counter.
		switch (animPhase)
		{
		case 0:
		{
			wuX = (float) (wuX - 0.2);
			wuY = (float) (wuY - 0.2);
			if (wuX <= 0.7 && wuY <= 0.7)
			{
				animPhase = 1;
			}
			break;
		}
		case 1:
		{
			wuX = (float) (wuX + 0.2);
			wuY = (float) (wuY + 0.2);
			if (wuX >= 1.0f && wuY >= 1.0f)
			{
				wuY = 1.0f;
				wuX = 1.0f;
				changeT++;
				if (changeT >= 10)
				{
					gameView.canvasIndex = 6;
					wu = false;
					changeT = 0;
					animPhase = 0;
				}
			}
			break;
		}
		}
	}
	}
}
