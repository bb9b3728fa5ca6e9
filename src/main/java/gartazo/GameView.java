/*
 * Runs the game's update and draw loop on its own thread and draws every screen into a fixed
 * 533x320 off-screen bitmap, which is stretched onto the device surface each frame. canvasIndex
 * picks the active screen. run() calls that screen's upDate, Paint draws it into buf_g, and the
 * bitmap is then posted through the SurfaceHolder, at most once every 50 ms. onTouchEvent rescales
 * touches to the same 533x320 space and passes them to the same screen, sharing static state such
 * as cx, x, y, level, zan and currentIndex with the screen and manager objects. initGame(Index)
 * builds the objects a screen uses, so it has to run for that index before the screen is shown.
 * The pause and game-over menus are small tick-counted state machines inside the Game case.
 */
package gartazo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

/**
 * A SurfaceView that is also its own Runnable; the constructor starts the thread that executes
 * run().
 */
public class GameView extends SurfaceView implements Runnable {
	public BossManager bossManager;
	/**
	 * Static, yet assigned through the instance in the constructor, so each new GameView replaces
	 * it.
	 */
	public static Context context;
	
	
	/**
	 * Logical screen size: every drawing position and touch hit box in this class uses this
	 * 533x320 space, not device pixels.
	 */
	public static final int  KF_SW=533;
	public static final int  KF_SH=320;
	/**
	 * Horizontal camera offset in world pixels: fire() turns a screen x into a world x by adding
	 * cx, initGame resets it to 0, and dragging clamps it.
	 */
	public static int cx;
	public static int cy;
	static int sX;
	static int sY;
	/**
	 * Index into xuehuaFs, which maps each tick to a frame of xuehuaBitmaps; xuehuaqianFi indexes
	 * xuehuaqianBitmaps directly.
	 */
	int xuehuaFi;
	int[] xuehuaFs;
	int xuehuaqianFi;
	int[] xuehuaqianFs;
	Bitmap[] xuehuaBitmaps=new Bitmap[10];
	Bitmap[] xuehuaqianBitmaps=new Bitmap[51];
	/**
	 * Screen ids held in canvasIndex; they must stay distinct because each one is a case label in
	 * run, Paint and onTouchEvent.
	 */
	public static final int Load=0x01;
	public static final int Menu=0x0a;
	public static final int FengMian=0x05;
	public static final int LoadIng=0x06;
	public static final int LoadIng1=0x07;
	public static final int Game=0x14;
	public static final int XuanGuan=0x0d;
	public static final int ZhuangBei=0x0c;
	public static final int SheZhi=0x0e;
	public static final int Help=0x0b;
	public static final int About=0x10;
	public static final int JiaoXue=0x0f;
	public static final int TongGuan=0x15;
	
	/**
	 * Current screen id; run, Paint and onTouchEvent all switch on it, and run changes it when a
	 * pause or game-over button finishes its press delay.
	 */
	public int canvasIndex;
	SoundManager music;
	public static int V = 10;
	/**
	 * Level number; only level 4 draws and animates the snow layers, and it indexes
	 * MapBackground.LEVEL_W when the camera is clamped.
	 */
	public static int level=4;
	MapManager mapManager;
	MapBackground map;

	/**
	 * Pause flag: while it is true, the Game update skips every world manager and touches go to
	 * the pause buttons.
	 */
	static boolean zan=false;
	static boolean yinyue = true;
	static boolean yinxiao = true;
	AudioManager am;
	public static boolean BITMAP_CONST = true;
	int maxVol;
	int currentVol;

	TiZiManager tiZiManager;
	/**
	 * Set when the weapon-switch box is pressed and cleared on ACTION_UP, so one press advances
	 * the weapon once and does not fire as well.
	 */
	boolean change = false;
	LogoScreen load;
	static ShopScreen zhuangBei;
	MenuScreen fengMian;
	MenuScreen2 menus;
	static boolean go = true;
	/**
	 * Last touch point in 533x320 space; fire() aims with these values.
	 */
	static float x,y;
	CarManager carManager;
	static MIDS mid;
	EffectManager txManager;
	ZhaDanManagger zhaDanManager;
	BoxManager boxManager;
	ObstacleManager jianzhuManager;
	LanternManager luDengManager;
	BoliManager boLiManager;
	LoadingScreen loading;
	TongGuan tongGuan;
	KaPianManager kaPianManager;
	TipScreen loading1;
	int _rand = 0;
	int jiazai;
	int xiaoshiT;

	/**
	 * Builds the off-screen buffer, the volume stream, the logo and tip screens, the overlay
	 * bitmaps and the music, then starts the loop.
	 */
	public GameView(Context context, MIDS main) {
		super(context);
		// _rand lies in 0..2 and picks the tip drawn in Paint.
		_rand = new Random().nextInt(3);

		// Writes the static field, so other classes reach this context through GameView.context.
		this.context = context;
		this.mid = main;
		holder = getHolder();
		this.setFocusable(true);
		this.setKeepScreenOn(true);
		// everything is drawn into this fixed-size buffer and scaled to the screen
		buf = Bitmap.createBitmap(KF_SW, KF_SH, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf); 
		
		// Makes the hardware volume keys adjust the music stream that the background players use.
		MIDS.mid.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		am = (AudioManager) MIDS.mid.getSystemService(Context.AUDIO_SERVICE);
		maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		load = new LogoScreen();
		loading1 = new TipScreen();
		initBitmap();
		initSound();
		// Set before the thread starts; the field's default of 0 matches no screen, so the first
		// tick would otherwise draw only black.
		canvasIndex = Load;
		new Thread(this).start();
	}

	/**
	 * Draws one frame of the current screen into buf_g; run passes buf_g as g, and the result
	 * reaches the display only when run copies buf to the surface.
	 */
	public void Paint(Canvas g, Paint p) {
		p.setColor(Color.BLACK);
		// buf is reused every frame, so it is cleared to black before the screen draws over it.
		g.drawRect(0, 0, KF_SW, KF_SH, p);
		switch (canvasIndex) {
		case Load:
			load.render(buf_g, p);
			break;
		case LoadIng:
			loading.render(buf_g,p);
			break;
		case LoadIng1:
			loading1.render(buf_g, p);
			p.setColor(Color.WHITE);
			p.setTextSize(20);
			if(_rand == 1)
				buf_g.drawText("\u5de6\u53f3\u6ed1\u52a8\u5730\u9762\u53ef\u4ee5\u7075\u6d3b\u8eb2\u95ea\u654c\u4eba\u7684\u653b\u51fb\uff01", 80, 160, p);
			if(_rand == 2)
				buf_g.drawText("\u4e00\u5b9a\u8981\u4fdd\u8bc1\u5f39\u836f\u5145\u8db3\uff0c\u7136\u540e\u5728\u8fdb\u5165\u6218\u573a\uff01", 80, 160, p);
			if(_rand == 3)
				buf_g.drawText("\u8981\u5728\u519b\u706b\u5e93\u5907\u597d\u7cbe\u826f\u7684\u6b66\u5668\u548c\u5f39\u836f\uff0c\u6218\u6597\u624d\u4f1a\u8f7b\u677e\uff01", 30, 160, p);
			if(_rand == 0)
				buf_g.drawText("\u8981\u5728\u519b\u706b\u5e93\u5907\u597d\u7cbe\u826f\u7684\u6b66\u5668\u548c\u5f39\u836f\uff0c\u6218\u6597\u624d\u4f1a\u8f7b\u677e\uff01", 30, 160, p);

			break;
		case FengMian:
			fengMian.render(buf_g, p, this);
			tiZiManager.render(buf_g, p);
			break;
		case Menu:
			menus.render(buf_g, p, this);
			break;
		case Help:
			helps.render(buf_g, p, this);
			break;
		case ZhuangBei:
			zhuangBei.render(buf_g, p,this);
			break;
		case XuanGuan:
			xuanGuan.render(buf_g, this);
			break;
		case SheZhi:
			sheZhi2.render(buf_g, p, this);
			break;
		case JiaoXue:
			// Weapon icon at the top right for currentIndex; it sits inside the 450..533 by 0..70
			// box that onTouchEvent uses to switch weapons.
			switch (currentIndex) {
			case 0:
				Tools.suoBitmap(menu[0], 480, 35, 0.8f, 0.8f, 0,buf_g, p);
				break;
			case 1:
				Tools.suoBitmap(menu[1], 480, 35, 0.7f, 0.7f, 0,buf_g, p);
				break;
			case 2:
				Tools.suoBitmap(menu[2], 480, 35, 0.7f, 0.7f, 0,buf_g, p);
				break;
			case 3:
				Tools.suoBitmap(menu[3], 485, 35, 0.9f, 0.9f, 0,buf_g, p);
				break;
			}
			// xuehuaFs slows the snow: for example, xuehuaFi 7 gives xuehuaFs[7] = 2, so frame 2
			// is shown for ticks 6 to 8.
			buf_g.drawBitmap( xuehuaBitmaps[xuehuaFs[xuehuaFi]],0,0,p);
			buf_g.drawBitmap( xuehuaqianBitmaps[xuehuaqianFi],0,0,p);
			break;
		case About:
			about.render(buf_g, p);
			break;
		case Game:
			// Layers are drawn back to front, from the map background through buildings, boxes and
			// vehicles, with txManager effects last so they cover the scene.
			map.render(buf_g,p);
			tiZiManager.render(buf_g,p);
			mapManager.render(buf_g,p);
			boLiManager.render(buf_g, p);
			jianzhuManager.render(buf_g, p);
			boxManager.render(buf_g, p);
			luDengManager.render(buf_g,p);
			carManager.render(buf_g, p);
			zhaDanManager.render(buf_g, p);
			bossManager.render(buf_g, p);
			txManager.render(buf_g, p);
			// Only level 4 gets the two snow layers drawn over the world.
			switch (level) {
				case 4:
					buf_g.drawBitmap(xuehuaBitmaps[xuehuaFs[xuehuaFi]],0,0,p);
					buf_g.drawBitmap(xuehuaqianBitmaps[xuehuaqianFi],0,0,p);
					break;


				}

			switch(currentIndex){
			case 0:
				Tools.suoBitmap(menu[0], 480, 35, 0.8f, 0.8f, 0,buf_g, p);
				break;
			case 1:
				Tools.suoBitmap(menu[1], 480, 35, 0.7f, 0.7f, 0,buf_g, p);
				break;
			case 2:
				Tools.suoBitmap(menu[2], 480, 35, 0.7f, 0.7f, 0,buf_g, p);
				break;
			case 3:
				Tools.suoBitmap(menu[3], 485, 35, 0.9f, 0.9f, 0,buf_g, p);
				break;
			}
			// Game-over overlay: the cycling background frame shibaiFi and the title frame 0 fade
			// in with shibaiAlpha; p.reset() drops that alpha before the sliding top and bottom
			// bars are drawn.
			if(shibai){
				p.setAlpha(shibaiAlpha);
				buf_g.drawBitmap(shibaiBitmap[shibaiFi], 0, 0, p);
				buf_g.drawBitmap(shibaiBitmap[0], 37, 70, p);
				p.reset();
				buf_g.drawBitmap(kuang[0], 0, kuangY, p);
				buf_g.drawBitmap(kuang[1], 0, kuangY1, p);

				// Buttons appear once the fade reaches 200; shibaiAlpha grows by 5 per tick from
				// 0, so this takes 40 ticks, about 2 s at the 50 ms frame floor.
				if(shibaiAlpha>=200){
					// Each *M value is 0 for the normal image and 1 for the pressed image, which
					// shows for a few ticks after a touch.
					switch(fuhuoM){
					case 0:
						buf_g.drawBitmap(fuhuoBitmaps[0], 170, 115, p);
						break;

					case 1:
						buf_g.drawBitmap(fuhuoBitmaps[1], 170, 115, p);
						break;
					}

					switch (chongwanM){
					case 0:
						buf_g.drawBitmap(chongwanBitmaps[0], 162, 170, p);
						break;

					case 1:
						buf_g.drawBitmap(chongwanBitmaps[1], 162, 170, p);
						break;
					}

					switch (backM){
					case 0:
						buf_g.drawBitmap(backBitmaps[0], 162, 220, p);
						break;

					case 1:
						buf_g.drawBitmap(backBitmaps[1], 162, 220, p);
						break;
					}
				}
			}
			// Pause overlay: a dim layer, the two bars fixed in their final positions, and three
			// buttons whose positions match the hit boxes in onTouchEvent.
			if(zan){
				buf_g.drawBitmap(zanBitmaps[7], 0, 0, p);
				buf_g.drawBitmap(kuang[0], 0, 0, p);
				buf_g.drawBitmap(kuang[1], 0, 267, p);

				switch(jixuM){
				case 0:
					buf_g.drawBitmap(zanBitmaps[0], 178, 97, p);
					break;

				case 1:
					buf_g.drawBitmap(zanBitmaps[1], 178, 97, p);
					break;
				}

				switch(helpM){
				case 0:
					buf_g.drawBitmap(zanBitmaps[2], 161, 145, p);
					break;

				case 1:
					buf_g.drawBitmap(zanBitmaps[3], 161, 145, p);
					break;
				}

				switch(fanhuiM){
				case 0:
					buf_g.drawBitmap(zanBitmaps[4], 144, 193, p);
					break;

				case 1:
					buf_g.drawBitmap(zanBitmaps[5], 144, 193, p);
					break;
				}
			}
			// Red flash at alpha 70 for the three ticks after beiZha sets aida.
			if(aida){
				p.setColor(Color.RED);
				p.setAlpha(70);
				buf_g.drawBitmap(aidaxueBitmap, 0, 0, p);
				p.reset();
			}
			break;
		
		case TongGuan:
			tongGuan.render(buf_g, p, this);
			break;
		}

		p.setTextSize(30);
		p.setColor(Color.RED);

	}
	/**
	 * Top and bottom bar images of the game-over and pause overlays.
	 */
	Bitmap kuang[]=new Bitmap[2];
	public Bitmap aidaxueBitmap;
	Bitmap shibaiBitmap[] = new Bitmap[6];

	/**
	 * Frame of the game-over background; it cycles 1..5 because frame 0 is the title image.
	 */
	int shibaiFi;
	boolean aida;
	int aidaT;
	int shibaiAlpha;
	/**
	 * Bar positions: the top bar slides from -53 to 0 and the bottom bar from 320 to 267, 5 px per
	 * tick.
	 */
	int kuangY,kuangY1;
	/**
	 * Per button, *T counts ticks since the press, *M picks the normal or pressed image, and the
	 * boolean marks a press whose action is still pending.
	 */
	int fuhuoT,fuhuoM;
	boolean fuhuo;
	Bitmap backBitmaps[] = new Bitmap[2];
	boolean back;
	int backT,backM;
	Bitmap chongwanBitmaps[] = new Bitmap[2];
	boolean chongwan;
	int chongwanT,chongwanM;
	Bitmap fuhuoBitmaps[] = new Bitmap[2];
	Bitmap zanBitmaps[] = new Bitmap[8];
	boolean fanhui;
	boolean help;
	boolean jixu;
	int fanhuiT,helpT,jixuT;
	int fanhuiM,helpM,jixuM;

	/**
	 * Loads the overlay images once at construction; in each button pair, index 0 is the normal
	 * image and index 1 the pressed one.
	 */
	public void initBitmap() {
		backBitmaps[0] = Tools.createBitmapByStreamPng("shibaifanhui",
				"Draw/");
		backBitmaps[1] = Tools.createBitmapByStreamPng("shibaifanhui1",
				"Draw/");
		chongwanBitmaps[0] = Tools.createBitmapByStreamPng("chongwan",
				"Draw/");
		chongwanBitmaps[1] = Tools.createBitmapByStreamPng("chongwan1",
				"Draw/");
		fuhuoBitmaps[0] = Tools.createBitmapByStreamPng("fuhuo",
				"Draw/");
		fuhuoBitmaps[1] = Tools.createBitmapByStreamPng("fuhuo1",
				"Draw/");
		kuang[0] = Tools.createBitmapByStreamPng("shang",
				"Draw/");
		kuang[1] = Tools.createBitmapByStreamPng("xia",
				"Draw/");
		aidaxueBitmap=Tools.createBitmapByStreamPng("aidaxue",
				"Draw/");
		// menu indices follow currentIndex, the weapon order that fire() switches on.
		menu[0]=Tools.createBitmapByStream("shouqiang", "Draw/");
		menu[1]=Tools.createBitmapByStream("jiqiang", "Draw/");
		menu[2]=Tools.createBitmapByStream("sandanqiang", "Draw/");
		menu[3]=Tools.createBitmapByStream("lei", "Draw/");
		// Frame 0 is the title PNG drawn at a fixed spot; frames 1..5 are the JPG backgrounds that
		// shibaiFi cycles through.
		shibaiBitmap[0]=Tools.createBitmapByStreamPng("gameover0",
				"Draw/");
		shibaiBitmap[1]=Tools.createBitmapByStreamJpg("gameover1","Draw/");
		shibaiBitmap[2]=Tools.createBitmapByStreamJpg("gameover2","Draw/");
		shibaiBitmap[3]=Tools.createBitmapByStreamJpg("gameover3","Draw/");
		shibaiBitmap[4]=Tools.createBitmapByStreamJpg("gameover4","Draw/");
		shibaiBitmap[5]=Tools.createBitmapByStreamJpg("gameover5","Draw/");

		zanBitmaps[0]=Tools.createBitmapByStreamPng("jixu",
				"Draw/");
		zanBitmaps[1]=Tools.createBitmapByStreamPng("jixu1",
				"Draw/");
		zanBitmaps[2]=Tools.createBitmapByStreamPng("help",
				"Draw/");
		zanBitmaps[3]=Tools.createBitmapByStreamPng("help1",
				"Draw/");
		zanBitmaps[4]=Tools.createBitmapByStreamPng("fanhuicaidan",
				"Draw/");
		zanBitmaps[5]=Tools.createBitmapByStreamPng("fanhuicaidan1",
				"Draw/");
		zanBitmaps[6]=Tools.createBitmapByStream("caidanbj",
				"Draw/");
		zanBitmaps[7]=Tools.createBitmapByStreamPng("huibu",
				"Draw/");
		
	}
	
	/**
	 * Every call first resets the game-over, pause and hit state and puts the camera back to 0;
	 * the switch then builds what the given screen needs. An Index with no case only does the
	 * reset, and a screen whose objects were never built throws inside run every frame.
	 */
	public void initGame(int Index){
		back=false;
		chongwan=false;
		chongwanT=0;
		chongwanM=0;
		backT=0;
		backM=0;
		fuhuoT=0;
		fuhuoM=0;
		// Both bars start just off screen; after 11 ticks of 5 px (53 / 5 rounded up) they are
		// clamped at their final positions.
		kuangY=-53;
		kuangY1=320;
		shibaiFi=1;
		cx=0;
		shibai=false;
		zan=false;
		aida=false;
		switch(Index){
		case Menu:
			change = false;
			mapManager=new MapManager(this);

			map = new MapBackground(this);
			break;
		case FengMian:
			// Snow frames are loaded only here; the JiaoXue screen and level 4 draw them and rely
			// on this case having run.
			xuehuaFi=0;
			// each snow frame is shown for three ticks
			xuehuaFs=new int[]{0,0,0,1,1,1,2,2,2,3,3,3,4,4,4,5,5,5,6,6,6,7,7,7,8,8,8,9,9,9};
			for(int i=0;i<xuehuaBitmaps.length;i++){
				xuehuaBitmaps[i]=Tools.createBitmapByStreamPng("xuehua"+i,"Image/");
			}
			
			for(int i=0;i<xuehuaqianBitmaps.length;i++){
				xuehuaqianBitmaps[i]=Tools.createBitmapByStreamPng("xuehuaqian"+i,"Image/");
			}
			
			break;
		// Builds the menu screens, the sound manager and the scrolling background used from the
		// cover screen onward.
		case LoadIng1:
			fengMian = new MenuScreen();
			music= new SoundManager(this);
			tiZiManager = new TiZiManager(this);
			menus = new MenuScreen2();
			fucBG = new ScrollBackground();
			break;
		case Game:
			tongGuan = new TongGuan();
			kaPianManager = new KaPianManager();
			// Lives go back to SHENGMING, 3, at the start of each Game run.
			shengming = SHENGMING;

			break;
		case XuanGuan:
			// read() writes into xuanGuan and zhuangBei, which the LoadIng case builds, so LoadIng
			// has to be initialised first.
			read();
			break;
		// Resets the pause buttons and the weapon index and rebuilds every world manager, so each
		// run starts with an empty world.
		case ZhuangBei:
			fanhuiM=0;helpM=0;jixuM=0;
			fanhui=false;help=false;jixu=false;
			fanhuiT=0;helpT=0;jixuT=0;
			currentIndex = 0;
			bossManager=new BossManager();
			carManager = new CarManager();
			mapManager = new MapManager(this);
			luDengManager=new LanternManager();
			map = new MapBackground(this);
			boxManager = new BoxManager(this, 100);
			jianzhuManager = new ObstacleManager(this, 300);
			boLiManager = new BoliManager();
			break;
		// Builds the shop, the effect and bomb pools, the loading screen and the level select that
		// the later screens share.
		case LoadIng:
			zhuangBei = new ShopScreen();
			txManager = new EffectManager(this, 100);
            zhaDanManager = new ZhaDanManagger(this, 100);
			loading = new LoadingScreen();
			xuanGuan = new LevelSelect(this);
			break;
			
		}
	}
	/**
	 * Creates the four background music players; run starts and stops them per screen, and calls
	 * prepare() after each stop() because a stopped MediaPlayer cannot start again until it is
	 * prepared.
	 */
	public void initSound(){
		SoundManager.bjMediaPlayer = SoundManager.music("bj");
		SoundManager.caidanMediaPlayer = SoundManager.music("caidan");
		SoundManager.shibaiMediaPlayer = SoundManager.music("shibai");
		SoundManager.zhuangbeiMediaPlayer = SoundManager.music("zhuangbei");
	}

	/**
	 * Game-over flag: beiZha sets it when lives run out, and while it is set, touches go to the
	 * game-over buttons instead of firing.
	 */
	boolean shibai;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		x = event.getX();
		y = event.getY();
		// map the touch point onto the 533x320 design resolution
		x = x * KF_SW / MIDS.SJ_SW;
		// Example: on a 1066x640 surface a touch at (1000, 300) becomes (500, 150).
		y = y * KF_SH / MIDS.SJ_SH;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (canvasIndex) {
			case FengMian:
				fengMian.onTouchEventDown(event,this);
				break;
			case Menu:
				menus.onTouchEventDown(event,this);
				break;
			case Game:		
			// During play, the top-right box cycles the weapon 0, 1, 2, 3, then back to 0; any
			// other touch records a drag start and fires.
			if(!zan&&!shibai&&!change) {
				if (x > 450 && x < 533 && y > 0 && y < 70) {
					SoundManager.player(SoundManager.anniu);
					change = true;
					currentIndex++;

					if (currentIndex > 3) {
						currentIndex = 0;
					}
				} else {
					// The drag origin lets ACTION_MOVE scroll relative to where the finger went
					// down.
					dragX = (int) x;
					dragCx = cx;
					fire();
				}
			}else if(zan){
				if(x>178&&x<373&&y>97&&y<140){
					jixuM=1;
					jixu=true;
					SoundManager.player(SoundManager.anniu);
				}
				if(x>161&&x<356&&y>145&&y<188){
					SoundManager.player(SoundManager.anniu);
					helps=new HelpScreen();
					helpM=1;	
					help=true;
				}
				if(x>144&&x<339&&y>193&&y<236){
					loading=new LoadingScreen();
					// Saves the coin count before the screen leaves for the menu.
					Prefs.setPreference(mid, "jinbiShu", zhuangBei.jinqian);
					SoundManager.player(SoundManager.anniu);
					fanhuiM=1;
					fanhui=true;
				}
				}
				if(shibai){
					// Revive box; with MIDS.JD_XH at 0 it calls Tools.fuhuo, otherwise it sets
					// BillingHelper.SIM_ID and calls MIDS.demo.setSmS().
					if(x>170&&x<400&&y>120&&y<160){	
						if(MIDS.JD_XH==0)
						Tools.fuhuo("1元", this);
						else{
	  	 	 	 		  BillingHelper.SIM_ID=1;
	  	 	 		  MIDS.demo.setSmS();
						}
					}
					// Back to menu: stops the failure music and prepares it again so a later
					// start() works.
					if(x>160&&x<390&&y>210&&y<270){
						loading=new LoadingScreen();
						backM=1;
						back=true;
						SoundManager.player(SoundManager.anniu);
						SoundManager.shibaiMediaPlayer.stop();
						try {
							SoundManager.shibaiMediaPlayer.prepare();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Replay box, between revive (120..160) and back (210..270); every bound is
					// strict, so y = 160 hits neither revive nor replay.
					if(x>160&&x<390&&y>160&&y<210){
						loading=new LoadingScreen();
						SoundManager.player(SoundManager.anniu);
						chongwan=true;
						chongwanM=1;
					}
				}
				break;
			case TongGuan:			
				tongGuan.onTouchEventDown(event,this);
				break;
			case ZhuangBei:
				zhuangBei.onTouchEventDown(x,y,this);
				break;
			case XuanGuan:
				xuanGuan.touchDown(this,x,y);
				break;
			case SheZhi:
				sheZhi2.onTouchEventDown(x,y,event,this);
				break;
			case Help:
				helps.touchDown(this,x,y);
				break;
			case About:
			about.onTouchEventDown(event,this);
				break;
			}

		}
		if (event.getAction() == MotionEvent.ACTION_UP) {

			switch (canvasIndex) {
			case ZhuangBei:
				zhuangBei.onTouchEventUp(x, y);
				break;
			case XuanGuan:
				xuanGuan.touchUp(x,y);
				break;
			case SheZhi:
				sheZhi2.onTouchEventUp(x,y,event,this);
				break;
			case Game:
				// Releasing the finger during play re-arms the weapon-switch box.
				if(!zan&&!shibai){
				change = false;
				}
				break;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			switch (canvasIndex) {
			case ZhuangBei:
				zhuangBei.onTouchEventMove(x, y);
				break;
			case XuanGuan:
				xuanGuan.touchMove(x, y);
				break;
			case Game:
				// Example: dragCx 100 and dragX 300 with the finger now at 250 give cx = 150, so
				// dragging left scrolls right, clamped to 0..LEVEL_W[level] - 533.
				if (!zan) {
					// 拖动地面移动镜头，不超出本关的宽度
					cx = Math.max(0, Math.min(MapBackground.LEVEL_W[level] - KF_SW, dragCx + dragX - (int) x));
				}
				break;

			}
		}
		return true;
	}
	/**
	 * dragX is the touch x and dragCx the camera offset when the current drag began.
	 */
	int dragX, dragCx;
	/**
	 * Lives at the start of a run.
	 */
	static final int SHENGMING = 3;
	int shengming;//玩家生命

	// 敌兵的炸弹在脚下炸开：打中玩家，没命了就失败
	void beiZha() {
		aida = true;
		// Each hit restarts the three-tick red flash.
		aidaT = 0;
		shengming--;
		// The !shibai check stops later hits during the game-over overlay from restarting the fade
		// and the death sound.
		if (shengming <= 0 && !shibai) {
			shibai = true;
			shibaiAlpha = 0;
			SoundManager.player(SoundManager.wjsi);
		}
	}

	// 开火：用当前武器(currentIndex)射向触点，子弹从屏幕右下方的枪口出
	void fire() {
		// wx is the touch in world x. The angle is measured from the muzzle at screen (450, 300),
		// with 0 straight up: a touch at (450, 100) gives atan2(0, 200) = 0°, and a touch at (250,
		// 300) gives atan2(-200, 0) = -90°.
		int wx = (int) x + cx, wy = (int) y;
		int angle = (int) Math.toDegrees(Math.atan2(wx - cx - 450, 300 - wy));
		switch (currentIndex) {
		case 0:
			SoundManager.player(SoundManager.shouqiang);
			txManager.create(3, cx + 450, 220, 0, 0);
			txManager.create(17, cx + 450, 300, angle, 0);
			break;
		case 1:
			// Only weapons 1 and 2 use ammo; with none left, the empty sound plays and the method
			// returns before any hit effect.
			if (GameData.jiqiangZD <= 0) {
				SoundManager.player(SoundManager.zidannull);
				return;
			}
			GameData.jiqiangZD--;
			SoundManager.player(SoundManager.jiqiang);
			txManager.create(3, cx + 450, 220, 0, 0);
			txManager.create(11, cx + 460, 230, 0, 0);
			txManager.create(16, cx + 450, 300, angle, 0);
			break;
		// This weapon creates only muzzle effects, with no angled bullet.
		case 2:
			if (GameData.sandanZD <= 0) {
				SoundManager.player(SoundManager.zidannull);
				return;
			}
			GameData.sandanZD--;
			SoundManager.player(SoundManager.sandan);
			txManager.create(12, cx + 450, 220, 0, 0);
			txManager.create(10, cx + 460, 230, 0, 0);
			break;
		case 3:
			// 手雷从屏幕下方中间扔向触点
			if (GameData.shoulei > 0) {
				// The grenade count is saved right away, so it survives leaving the level.
				GameData.shoulei--;
				Prefs.setPreference(mid, "shouleishu", GameData.shoulei);
				// x and y are weighted 25:20 before atan2. Example: a touch 100 px right of 266 at
				// y = 120 gives atan2(2500, 4000), about 32°.
				zhaDanManager.createWJ(0, cx + KF_SW / 2, KF_SH,
						(float) Math.toDegrees(Math.atan2(25 * (wx - cx - KF_SW / 2), 20 * (KF_SH - wy))));
			}
			return;
		}
		// Only weapons 0 to 2 get here; the grenade case returns, so it leaves no hit mark at the
		// touch point.
		txManager.create(8, wx - 15, wy - 15, 0, 0);
		// 射击特效的命中框在它右边100处，宽144高200，以触点为中心
		txManager.create(7, wx - 172, wy - 100, 0, 0);
	}

	/**
	 * Copies saved progress from Prefs into GameData, LevelSelect's unlock arrays and ShopScreen,
	 * so xuanGuan and zhuangBei must already exist. A stored value of 0 counts as nothing saved,
	 * so these flags only ever become true here.
	 */
	public void read(){
		GameData.jihuo=Prefs.getPreference(mid, "jihuo");
		// activated: every level is unlocked
		if(GameData.jihuo==1){
			for (int i = 0; i < xuanGuan.yiguan.length; i++) {
				if (xuanGuan.yiguan[i] == false)
					xuanGuan.yiguan[i] = true;
			}
			for (int i = 0; i < xuanGuan.erguan.length; i++) {
				if (xuanGuan.erguan[i] == false)
					xuanGuan.erguan[i] = true;
			}
			for (int i = 0; i < xuanGuan.sanguan.length; i++) {
				if (xuanGuan.sanguan[i] == false)
					xuanGuan.sanguan[i] = true;
			}
			for (int i = 0; i < xuanGuan.siguan.length; i++) {
				if (xuanGuan.siguan[i] == false)
					xuanGuan.siguan[i] = true;
			}
			for (int i = 0; i < xuanGuan.wuguan.length; i++) {
				if (xuanGuan.wuguan[i] == false)
					xuanGuan.wuguan[i] = true;
			}
		}
		if (Prefs.getPreference(mid, "shouleishu") == 0){
			if (Prefs.getPreference(mid, "shouleishu") == 0) {
				Prefs.getPreference(mid, "shouleishu1");
			}
		}
		// The grenade count is loaded as stored, so a missing key gives 0 grenades.
		GameData.shoulei = Prefs.getPreference(mid, "shouleishu");
		// The coin count is overwritten only by a nonzero saved value; otherwise ShopScreen keeps
		// its own starting amount.
		if ((!(Prefs.getPreference(mid, "jinbiShu") == 0))) {
			zhuangBei.jinqian = Prefs.getPreference(mid, "jinbiShu");
		}
		// Each upgrade flag is set only when the stored value equals that tier's exact number, for
		// example shouqiangdengji == 2 for slot 0.
		if (Prefs.getPreference(mid, "shouqiangdengji") == 2) {
			zhuangBei.shouqiangsuo[0] = true;
		}
		if (Prefs.getPreference(mid, "shouqiangdengji1") == 3) {
			zhuangBei.shouqiangsuo[1] = true;
		}
		if (Prefs.getPreference(mid, "shouqiangdengji2") == 4) {
			zhuangBei.shouqiangsuo[2] = true;
		}
		if (Prefs.getPreference(mid, "shouqiangdengji3") == 5) {
			zhuangBei.shouqiangsuo[3] = true;
		}

		if (Prefs.getPreference(mid, "jiqiangdengji") == 2) {
			zhuangBei.jiqiangsuo[0] = true;
		}
		if (Prefs.getPreference(mid, "jiqiangdengji1") == 3) {
			zhuangBei.jiqiangsuo[1] = true;
		}
		if (Prefs.getPreference(mid, "jiqiangdengji2") == 4) {
			zhuangBei.jiqiangsuo[2] = true;
		}
		if (Prefs.getPreference(mid, "jiqiangdengji3") == 5) {
			zhuangBei.jiqiangsuo[3] = true;
		}
		if (Prefs.getPreference(mid, "jiqiangdengji4") == 6) {
			zhuangBei.jiqiangsuo[4] = true;
		}

		if (Prefs.getPreference(mid, "sandandengji") == 2) {
			zhuangBei.sandansuo[0] = true;
		}
		if (Prefs.getPreference(mid, "sandandengji1") == 3) {
			zhuangBei.sandansuo[1] = true;
		}
		if (Prefs.getPreference(mid, "sandandengji2") == 4) {
			zhuangBei.sandansuo[2] = true;
		}
		if (Prefs.getPreference(mid, "sandandengji3") == 5) {
			zhuangBei.sandansuo[3] = true;
		}
		if (Prefs.getPreference(mid, "sandandengji4") == 6) {
			zhuangBei.sandansuo[4] = true;
		}

		// A nonzero record for a stage unlocks that stage in LevelSelect; stage 1_1 is not read
		// here.
		if(!(Prefs.getPreference(mid,"xiaoLevel1_2")==0)){
			GameData.xiaoLevel1_2=Prefs.getPreference(mid,"xiaoLevel1_2");
			xuanGuan.yiguan[1] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel1_3")==0)){
			GameData.xiaoLevel1_3=Prefs.getPreference(mid,"xiaoLevel1_3");
			xuanGuan.yiguan[2] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel1_4")==0)){
			GameData.xiaoLevel1_4=Prefs.getPreference(mid,"xiaoLevel1_4");
			xuanGuan.yiguan[3] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel1_5")==0)){
			GameData.xiaoLevel1_5=Prefs.getPreference(mid,"xiaoLevel1_5");
			xuanGuan.yiguan[4] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel2_1")==0)){
			GameData.xiaoLevel2_2=Prefs.getPreference(mid,"xiaoLevel2_1");
			xuanGuan.erguan[0] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel2_2")==0)){
			GameData.xiaoLevel2_2=Prefs.getPreference(mid,"xiaoLevel2_2");
			xuanGuan.erguan[1] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel2_3")==0)){
			GameData.xiaoLevel2_3=Prefs.getPreference(mid,"xiaoLevel2_3");
			xuanGuan.erguan[2] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel2_4")==0)){
			GameData.xiaoLevel2_4=Prefs.getPreference(mid,"xiaoLevel2_4");
			xuanGuan.erguan[3] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel2_5")==0)){
			GameData.xiaoLevel2_5=Prefs.getPreference(mid,"xiaoLevel2_5");
			xuanGuan.erguan[4] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel3_1")==0)){
			GameData.xiaoLevel3_2=Prefs.getPreference(mid,"xiaoLevel3_1");
			xuanGuan.sanguan[0] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel3_2")==0)){
			GameData.xiaoLevel3_2=Prefs.getPreference(mid,"xiaoLevel3_2");
			xuanGuan.sanguan[1] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel3_3")==0)){
			GameData.xiaoLevel3_3=Prefs.getPreference(mid,"xiaoLevel3_3");
			xuanGuan.sanguan[2] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel3_4")==0)){
			GameData.xiaoLevel3_4=Prefs.getPreference(mid,"xiaoLevel3_4");
			xuanGuan.sanguan[3] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel3_5")==0)){
			GameData.xiaoLevel3_5=Prefs.getPreference(mid,"xiaoLevel3_5");
			xuanGuan.sanguan[4] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel4_1")==0)){
			GameData.xiaoLevel4_2=Prefs.getPreference(mid,"xiaoLevel4_1");
			xuanGuan.siguan[0] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel4_2")==0)){
			GameData.xiaoLevel4_2=Prefs.getPreference(mid,"xiaoLevel4_2");
			xuanGuan.siguan[1] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel4_3")==0)){
			GameData.xiaoLevel4_3=Prefs.getPreference(mid,"xiaoLevel4_3");
			xuanGuan.siguan[2] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel4_4")==0)){
			GameData.xiaoLevel4_4=Prefs.getPreference(mid,"xiaoLevel4_4");
			xuanGuan.siguan[3] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel4_5")==0)){
			GameData.xiaoLevel4_5=Prefs.getPreference(mid,"xiaoLevel4_5");
			xuanGuan.siguan[4] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel5_1")==0)){
			GameData.xiaoLevel5_2=Prefs.getPreference(mid,"xiaoLevel5_1");
			xuanGuan.wuguan[0] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel5_2")==0)){
			GameData.xiaoLevel5_2=Prefs.getPreference(mid,"xiaoLevel5_2");
			xuanGuan.wuguan[1] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel5_3")==0)){
			GameData.xiaoLevel5_3=Prefs.getPreference(mid,"xiaoLevel5_3");
			xuanGuan.wuguan[2] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel5_4")==0)){
			GameData.xiaoLevel5_4=Prefs.getPreference(mid,"xiaoLevel5_4");
			xuanGuan.wuguan[3] = true;
		}
		if(!(Prefs.getPreference(mid,"xiaoLevel5_5")==0)){
			GameData.xiaoLevel5_5=Prefs.getPreference(mid,"xiaoLevel5_5");
			xuanGuan.wuguan[4] = true;
		}
	}

	@Override
	public void run() {
		Paint p = new Paint();
		p.setAntiAlias(true);
		while (true) {
			try {
				long systemTime = System.currentTimeMillis();

				switch (canvasIndex) {
				// 1 is the value of Load.
				case 1:
					load.upDate(this);
					break;
				case LoadIng1:
					loading1.upDate(this);
					break;
				case FengMian:
					fengMian.upDate(this);
					tiZiManager.upDate(this);
					// Calling start() every tick keeps the menu music playing; on a player already
					// playing it does nothing.
					SoundManager.caidanMediaPlayer.start();
					break;
				case Menu:
					menus.upDate(this);
					SoundManager.caidanMediaPlayer.start();
					if (SoundManager.bjMediaPlayer.isPlaying()) {
						// stop() followed by prepare() leaves the player ready for its next
						// start() when that screen comes back.
						SoundManager.bjMediaPlayer.stop();
						SoundManager.bjMediaPlayer.prepare();
					}if(SoundManager.shibaiMediaPlayer.isPlaying()) {
						SoundManager.shibaiMediaPlayer.stop();
						SoundManager.shibaiMediaPlayer.prepare();
				}
					break;
				case Help:
					helps.upDate(this);
					break;
				case ZhuangBei:
					SoundManager.zhuangbeiMediaPlayer.start();
					if(SoundManager.caidanMediaPlayer.isPlaying()){
						SoundManager.caidanMediaPlayer.stop();
						SoundManager.caidanMediaPlayer.prepare();
					}
					zhuangBei.upDate(this);
					break;
				case TongGuan:
					tongGuan.upDate(this);
					kaPianManager.upDate(this);
					if(SoundManager.bjMediaPlayer.isPlaying()){
						SoundManager.bjMediaPlayer.stop();
						SoundManager.bjMediaPlayer.prepare();
					}
					break;
				case LoadIng:
					loading.upDate(this);
					if(SoundManager.shibaiMediaPlayer.isPlaying()) {
						SoundManager.shibaiMediaPlayer.stop();
						SoundManager.shibaiMediaPlayer.prepare();
					}
					if(SoundManager.caidanMediaPlayer.isPlaying()) {
						SoundManager.caidanMediaPlayer.stop();
						SoundManager.caidanMediaPlayer.prepare();
					}
					if(SoundManager.zhuangbeiMediaPlayer.isPlaying()) {
						SoundManager.zhuangbeiMediaPlayer.stop();
						SoundManager.zhuangbeiMediaPlayer.prepare();
					}
					break;

				case XuanGuan:
					xuanGuan.upDate(this);
					SoundManager.caidanMediaPlayer.start();
					if (SoundManager.bjMediaPlayer.isPlaying()) {
						SoundManager.bjMediaPlayer.stop();
						SoundManager.bjMediaPlayer.prepare();
					}
					if(SoundManager.zhuangbeiMediaPlayer.isPlaying()){
						SoundManager.zhuangbeiMediaPlayer.stop();
						SoundManager.zhuangbeiMediaPlayer.prepare();
					}
					break;
				case SheZhi:
					sheZhi2.upDate(this);
					break;
				case JiaoXue:
					// The tutorial screen only advances the two snow animations.
					xuehuaFi++;
					if(xuehuaFi>=xuehuaFs.length-1){
						xuehuaFi=0;
					}
					xuehuaqianFi++;
					if(xuehuaqianFi>=50){
						xuehuaqianFi=0;
					}
					break;
				case Game:
					// Background music plays while alive; after death it is stopped and the
					// failure track plays instead.
					if(!shibai) {
						SoundManager.bjMediaPlayer.start();
					}else{
						if(SoundManager.bjMediaPlayer.isPlaying()) {
							SoundManager.bjMediaPlayer.stop();
							SoundManager.bjMediaPlayer.prepare();
						}
						SoundManager.shibaiMediaPlayer.start();
					}
					
					// The world advances only while not paused; when paused, only the button
					// delays below run.
					if(!zan) {
						boxManager.upDate(this);
						zhaDanManager.upDate(this);
						txManager.upDate(this);
						bossManager.upDate(this);
						mapManager.upDate(this);

						jianzhuManager.upDate(this);
						luDengManager.upDate();
						carManager.upDate(this);
						tiZiManager.upDate(this);

						// The hit flash lasts 3 ticks, about 150 ms.
						if (aida) {
							aidaT++;
							if (aidaT >= 3) {
								aida = false;
								aidaT = 0;
							}

						}
					switch (level) {
						case 4:
							xuehuaFi++;
							if(xuehuaFi>=xuehuaFs.length-1){
								xuehuaFi=0;
							}
							xuehuaqianFi++;
							if(xuehuaqianFi>=50){
								xuehuaqianFi=0;
							}
							break;
						}
						boLiManager.upDate(this);
					} else {
				// Each pause button waits 5 ticks, about 250 ms, with its pressed image before
				// acting; continue just clears zan.
				if (jixu) {
					switch(jixuM){
					case 1:
						jixuT++;
						if (jixuT>= 5){
							jixuM=0;
							zan = false;
							jixuT = 0;
						}
						break;
					}
				}
				if (help) {
					switch(helpM){
					case 1:
						helpT++;
						if (helpT>=5) {
							helpM = 0;
							helpT = 0;
							canvasIndex = Help;
							helpT = 0;
						}
						break;
					}
				}
				// Returning to the menu clears the effect, player-bomb and enemy-bomb slots so
				// none carry into the next run.
				if(fanhui){
					switch(fanhuiM){
					case 1:
						fanhuiT++;
						if (fanhuiT>= 5){
							fanhuiM=0;
							
							for (int i = 0; i < txManager.effects.length; i++) {
								
								if (txManager.effects[i] != null) {
									txManager.effects[i]=null;
								   
								}
							}
							for (int i = 0; i < zhaDanManager.playerBombs.length; i++) {
								
								if (zhaDanManager.playerBombs[i] != null) {
									zhaDanManager.playerBombs[i]=null;
								   
								}
							}
							for (int i = 0; i < zhaDanManager.npcDans.length; i++) {
								
								if (zhaDanManager.npcDans[i] != null) {
									zhaDanManager.npcDans[i]=null;
								   
								}
							}
							canvasIndex = Menu;
							fanhuiT = 0;
						}
						break;
					}
				}
			}	
				// Runs whether or not the game is paused: the overlay fades in up to 255, the bars
				// slide into place and the background frames cycle 1..5.
				if(shibai){
					shibaiAlpha+=5;
					if(shibaiAlpha>=255){
						shibaiAlpha=255;
					}
					kuangY+=5;
					if(kuangY>=0){
						kuangY=0;
					}
					kuangY1-=5;
					if(kuangY1<=267){
						kuangY1=267;
					}
					shibaiFi++;
					if(shibaiFi>=shibaiBitmap.length){
						shibaiFi=1;
					}
					// Revive: the pressed image clears at tick 3 and the overlay closes at tick
					// 10.
					if(fuhuo){
						fuhuoT++;
						if(fuhuoT>=3){
							fuhuoM=0;
						}
						if(fuhuoT>=10){

							shibai=false;
							fuhuoT=0;
							fuhuo=false;

						}
					}
					// Replay: after 10 ticks the loading screen takes over.
					if(chongwan){
						chongwanT++;
						if(chongwanT>=3){
							chongwanM=0;
						}
						if(chongwanT>=10){
							canvasIndex = LoadIng;
							chongwanT = 0;
							chongwan = false;
						}
					}
					// Back: after 3 ticks the pools are cleared, the menu is shown and the
					// background player is started.
					if(back){
						backT++;
						if(backT>=3){
							backT=0;
							if(backT==0){
								
								for (int i = 0; i < txManager.effects.length; i++) {
									
									if (txManager.effects[i] != null) {
										txManager.effects[i]=null;
									   
									}
								}
								for (int i = 0; i < zhaDanManager.playerBombs.length; i++) {
									
									if (zhaDanManager.playerBombs[i] != null) {
										zhaDanManager.playerBombs[i]=null;
									   
									}
								}
								for (int i = 0; i < zhaDanManager.npcDans.length; i++) {
									
									if (zhaDanManager.npcDans[i] != null) {
										zhaDanManager.npcDans[i]=null;
									   
									}
								}
								canvasIndex=Menu;							
								SoundManager.bjMediaPlayer.start();

							}
						}
					}
				}
				break;
				}

				// Paint only fills buf; the lines below copy it to the real surface.
				Paint(buf_g, p);

				// lockCanvas returns null while the surface is not ready, and that frame is simply
				// not shown.
				Canvas c = holder.lockCanvas(null);
				if (c != null) {
					// Bitmap filtering smooths the upscale from 533x320 to the device size.
					c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG| Paint.FILTER_BITMAP_FLAG));
					buf_g.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
					c.drawBitmap(buf, null, new Rect(0, 0, MIDS.SJ_SW,
							MIDS.SJ_SH), new Paint());
					holder.unlockCanvasAndPost(c);
				}
				// keep each frame at least 50 ms long
				systemTime = System.currentTimeMillis() - systemTime;
				// Example: a 20 ms frame sleeps 30 ms, and a 70 ms frame does not sleep at all.
				if (systemTime < 50)
					Thread.sleep(50 - systemTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	AboutScreen about;
	ScrollBackground fucBG;
	VolumePanel sheZhi2;
	/**
	 * Selected weapon, 0..3; it is static and shared with Paint, fire() and the weapon-switch box.
	 */
	static int currentIndex = 0;
	Bitmap[] menu=new Bitmap[4];
	/**
	 * Canvas over buf; every screen draws through it.
	 */
	Canvas buf_g;

	SurfaceHolder holder;

	Bitmap buf;
	HelpScreen helps;
	/**
	 * Static so other classes can reach the level select; read() fills its unlock arrays.
	 */
	static LevelSelect xuanGuan;
	
}
