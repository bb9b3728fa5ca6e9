/*
 * Runs a weapon shop screen with pistol, machine-gun and shotgun tabs, each a sideways-swipeable
 * strip of page images, plus a grenade tab, and fixed-position equip, unlock, ammo, coin and back
 * buttons. A press records where the drag starts and checks the button hit boxes. A move turns
 * finger travel into a live offset for the active tab. A release clears the dragging flag, so that
 * upDate, run each frame, slides that offset back to zero or on to a neighbouring page, and then
 * folds whole-page shifts into the offset arrays and page counters. render draws from those same
 * flags, offsets, lock arrays and equipped arrays. Locked items and coins are bought through Tools
 * dialogs or through BillingHelper and MIDS.demo, depending on MIDS.JD_XH; this class only changes
 * its own equipped flags and sha values.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ShopScreen {
	/**
	 * Tab icons, indexed pistol, machine gun, shotgun, grenade; render draws the weidian image for
	 * tabs that are not selected and the dianji image for the selected tab.
	 */
	public Bitmap[] weidianBitmaps = new Bitmap[4];  
	public Bitmap[] dianjiBitmaps = new Bitmap[4];
	
	/**
	 * One full-width page image per item; render lays them side by side at their entry in the
	 * matching X array plus the live drag offset.
	 */
	public Bitmap[] shouqiangBitmaps = new Bitmap[5];
	public Bitmap[] jiqiangBitmaps = new Bitmap[6];
	public Bitmap[] sandanBitmaps = new Bitmap[6];
	/**
	 * Page arrow, drawn as-is at the right edge and mirrored through Tools.paintMBitmap at the
	 * left edge.
	 */
	public Bitmap jiantouBitmap;
	
	/**
	 * Coin balance shown at the bottom of the screen; the constructor replaces the default 1000
	 * only with a positive saved value, so a saved 0 shows as 1000.
	 */
	public int jinqian = 1000; 
	/**
	 * 把分开的图片拼接并保存在一个数组中
	 */
	public int[] shouqiangX = new int[5];
	/**
	 * Page x offsets, starting at i times each image's width. upDate adds a whole page width to
	 * every entry when a swipe completes, so X[0] equals minus the page index times the width, and
	 * the switches in onTouchEventDown match on that value.
	 */
	public int[] jiqiangX = new int[6];
	public int[] sandanX = new int[6];

	/**
	 * Live horizontal drag offset for each tab, added to every page position when drawing; it is
	 * nonzero only while dragging or during the snap animation in upDate.
	 */
	int delta_Width;
	int delta_JiQiangWidth;
	int delta_SanDanWidth;
	
	/**
	 * Read from the static GameView.x rather than from the x argument; onTouchEventMove measures
	 * the drag against this value.
	 */
	int deltaX;//第一个点击点的X坐标
	/**
	 * While down is set, upDate counts frames here and clears down after 20.
	 */
	int downT;//循环次数
	/**
	 * While true, upDate leaves the drag offsets alone so that the page follows the finger.
	 */
	boolean deltaData;//是否正在拖动
	/**
	 * The four tab flags are kept one-hot by the tab taps; the pistol tab starts selected, so the
	 * pistol strip is shown first.
	 */
	boolean shouqiang = true;//判断是否选中第一个
	boolean jiqiang;//判断是否选中第二个
	boolean sandan;//判断是否选中第三个
	boolean down;
	
	
	/**
	 * Current page per tab, from 0 up to the array length minus 1; upDate changes it by one when a
	 * snap completes and uses it to refuse swipes past either end.
	 */
	public int paze_shop;//购买界面第几页
	public int paze_shopJiQiang;
	public int paze_shopSanDan;
	
	
	public Bitmap[] backBitmap = new Bitmap[2];//返回键
	/**
	 * Set by the back tap, which switches render to the pressed back image.
	 */
	boolean back;//是否按下返回键
	
	/**金币锁**/
	public Bitmap suoBitmap;//金币锁
	public Bitmap goumaiBitmap;//购买
	public Bitmap[] maijinbiBitmap = new Bitmap[2];//买金币
	public Bitmap jinqianBitmap;//金币
	Bitmap weijiesuoBitmap;//未解锁图片
	Bitmap zhuangbeiBitmap;//装备图片
	Bitmap yizhuangbeiBitmap;//已装备图片
	public Bitmap maizidanBitmap;//买子弹图片
	public Bitmap numberBitmap;//数字图片
	public Bitmap shouleiBitmap;//手雷
	
	/**
	 * Pistol coin prices for pages 0 to 4; the same amounts appear as literals in render's price
	 * labels and in the systemMenu price strings.
	 */
	public static final int shouqiangqian = 1500;
	public static final int shouqiangqian1 = 2000;
	public static final int shouqiangqian2 = 3000;
	public static final int shouqiangqian3 = 4500;
	public static final int shouqiangqian4 = 6000;
	/**
	 * Entry i is false while pistol page i+1 is locked: render draws the lock overlays, and an
	 * equip tap opens a purchase prompt instead of equipping. Page 0 has no lock.
	 */
	boolean[] shouqiangsuo = new boolean[4];
	
	public static final int jiqiangqian = 2500;
	public static final int jiqiangqian1 = 3500;
	public static final int jiqiangqian2 = 5000;
	public static final int jiqiangqian3 = 10000;
	/**
	 * Lock flags for machine-gun pages 1 to 5, with the same meaning as shouqiangsuo.
	 */
	boolean[] jiqiangsuo = new boolean[5];
	
	public static final int sandanqian = 5000;
	public static final int sandanqian1 = 15000;
	/**
	 * Lock flags for shotgun pages 1 to 5, with the same meaning as shouqiangsuo.
	 */
	boolean[] sandansuo = new boolean[5];
	
	/**
	 * Equipped flags per page; every equip branch sets one entry true and all others false, so at
	 * most one page per tab shows the equipped marker.
	 */
	boolean[] shouqiangzhuangbei = new boolean[5];
	boolean[] jiqiangzhuangbei = new boolean[6];
	boolean[] sandanzhuangbei = new boolean[6];
	
	/**
	 * Value written by the equip branch for each page; pistols get 1 to 5, machine guns 1, 2, 3,
	 * 4, 40 or 70, and shotguns 1 to 5 or 20.
	 */
	int sandansha = 1;	
	int jiqiangsha = 1;
	int shouqiangsha = 1;

	/**
	 * Grenade tab flag; when set, the equip-button region triggers a grenade purchase and the page
	 * strips and arrows are hidden.
	 */
	boolean shoulei;

	/**
	 * Loads the saved balance, starts every page past the first locked with page 0 equipped in
	 * each tab, loads all bitmaps, and then derives the page offsets from the loaded images.
	 */
	public ShopScreen(){
		/**如果上一次运行游戏保存了金币，则加载上一次所保存的金币，否则为默认值**/
		int lastjb = Prefs.getPreference(GameView.mid, "jinbiShu");
		if(lastjb > 0){
			jinqian = lastjb;
		}

		shouqiangsuo[0] = false;
		shouqiangsuo[1] = false;
		shouqiangsuo[2] = false;
		shouqiangsuo[3] = false;
		
		jiqiangsuo[0] = false;
		jiqiangsuo[1] = false;
		jiqiangsuo[2] = false;
		jiqiangsuo[3] = false;
		jiqiangsuo[4] = false;
		
		sandansuo[0] = false;
		sandansuo[1] = false;
		sandansuo[2] = false;
		sandansuo[3] = false;
		sandansuo[4] = false;
		
		suoBitmap = Tools.createBitmapByStreamPng("suo", "ZhuangBei/");
		goumaiBitmap = Tools.createBitmapByStreamPng("goumaishoulei", "ZhuangBei/");
		maijinbiBitmap[0] = Tools.createBitmapByStreamPng("goumaijinbi", "ZhuangBei/");
		maijinbiBitmap[1] = Tools.createBitmapByStreamPng("goumaijinbi1", "ZhuangBei/");
		backBitmap[0] = Tools.createBitmapByStreamPng("back0", "ZhuangBei/");
		backBitmap[1] = Tools.createBitmapByStreamPng("back1", "ZhuangBei/");
		jinqianBitmap = Tools.createBitmapByStreamPng("jinqian", "ZhuangBei/");
		// Page 0 of each tab starts equipped, which matches the page 0 equip branches that need no
		// unlock.
		shouqiangzhuangbei[0] = true;
		shouqiangzhuangbei[1] = false;
		shouqiangzhuangbei[2] = false;
		shouqiangzhuangbei[3] = false;
		shouqiangzhuangbei[4] = false;
		
		jiqiangzhuangbei[0] = true;
		jiqiangzhuangbei[1] = false;
		jiqiangzhuangbei[2] = false;
		jiqiangzhuangbei[3] = false;
		jiqiangzhuangbei[4] = false;
		jiqiangzhuangbei[5] = false;
		
		sandanzhuangbei[0] = true;
		sandanzhuangbei[1] = false;
		sandanzhuangbei[2] = false;
		sandanzhuangbei[3] = false;
		sandanzhuangbei[4] = false;
		sandanzhuangbei[5] = false;
		
		weijiesuoBitmap = Tools.createBitmapByStreamPng("weijiesuo", "ZhuangBei/");
		zhuangbeiBitmap = Tools.createBitmapByStreamPng("zhuangbei", "ZhuangBei/");
		yizhuangbeiBitmap = Tools.createBitmapByStreamPng("yizhuangbei", "ZhuangBei/");
		maizidanBitmap = Tools.createBitmapByStream("maizidan", "ZhuangBei/");
		numberBitmap = Tools.createBitmapByStreamPng("shuzi", "ZhuangBei/");
		
		weidianBitmaps[0] = Tools.createBitmapByStreamPng("weidianshouqiang", "ZhuangBei/");
		weidianBitmaps[1] = Tools.createBitmapByStreamPng("weidianjiqiang", "ZhuangBei/");
		weidianBitmaps[2] = Tools.createBitmapByStreamPng("weidiansandan", "ZhuangBei/");
		weidianBitmaps[3] = Tools.createBitmapByStreamPng("weidianshoulei", "ZhuangBei/");
		
		dianjiBitmaps[0] = Tools.createBitmapByStreamPng("dianjishouqiang", "ZhuangBei/");
		dianjiBitmaps[1] = Tools.createBitmapByStreamPng("dianjijiqiang", "ZhuangBei/");
		dianjiBitmaps[2] = Tools.createBitmapByStreamPng("dianjisandan", "ZhuangBei/");
		dianjiBitmaps[3] = Tools.createBitmapByStreamPng("dianjishoulei", "ZhuangBei/");
		
		jiantouBitmap = Tools.createBitmapByStreamPng("jiantou", "ZhuangBei/");
		
		//加载购买界面的枪械图
		for(int i = 0 ; i < shouqiangBitmaps.length ; i++){
			shouqiangBitmaps[i] = Tools.createBitmapByStreamPng("shouqiang"+i, "ZhuangBei/");
		}
		
		for(int i = 0 ; i < jiqiangBitmaps.length ; i++){
			jiqiangBitmaps[i] = Tools.createBitmapByStreamPng("jiqiang"+i, "ZhuangBei/");
		}
		
		for(int i = 0 ; i < sandanBitmaps.length ; i++){
			sandanBitmaps[i] = Tools.createBitmapByStreamPng("sandan"+i, "ZhuangBei/");
		}
		
		shouleiBitmap = Tools.createBitmapByStreamPng("shoulei", "ZhuangBei/");
		
		// Each offset uses its own image's width; with 533-pixel images the pistol offsets are 0,
		// 533, 1066, 1599 and 2132, the values the touch switches expect.
		for(int i = 0 ; i < shouqiangX.length ; i++){
			shouqiangX[i] = i*shouqiangBitmaps[i].getWidth();
		}
		for(int i = 0 ; i < jiqiangX.length ; i++){
			jiqiangX[i] = i*jiqiangBitmaps[i].getWidth();
		}
		for(int i = 0 ; i < sandanX.length ; i++){
			sandanX[i] = i*sandanBitmaps[i].getWidth();
		}
	}

	public void closeImage(){

	}
	
	/**
	 * Handles a press by recording the drag start and then testing the fixed hit boxes
	 * independently, so one press can match more than one box. Equip, ammo and purchase actions
	 * depend on which tab is selected and which page X[0] points at.
	 */
	public void onTouchEventDown(float x, float y, GameView game) {
		//记下X的初始位置
		deltaData = true;
		deltaX = (int) GameView.x;

		if(x > 120 && x < 400 && y > 60 && y < 260){
			if(sandan){
				
			}
		}
		// Tab hit boxes share y 278 to 310; pistol is x 200 to 235, machine gun 254 to 300,
		// shotgun 322 to 370 and grenade 392 to 420. Each tap clears the other three flags.
		if(x > 200 && x < 235 && y > 278 && y < 310){//选中第一个
			SoundManager.player(SoundManager.anniu);
			shouqiang = true;
			shoulei = false;
			sandan = false;
			jiqiang = false;
		}
		if(x > 254 && x < 300 && y > 278 && y < 310){//选中第二个
			SoundManager.player(SoundManager.anniu);
			jiqiang = true;
			shoulei = false;
			sandan = false;
			shouqiang = false;
		}
		if(x > 322 && x < 370 && y > 278 && y < 310){//选中第三个
			SoundManager.player(SoundManager.anniu);
			sandan = true;
			shoulei = false;
			shouqiang = false;
			jiqiang = false;
		}
		
		if(x > 392 && x < 420 && y > 278 && y < 310){//手雷
			SoundManager.player(SoundManager.anniu);
			shoulei = true;
			shouqiang = false;
			sandan = false;
			jiqiang = false;
		}
		
		// Coin purchase button, drawn by render at x 410 with the maijinbi image; it uses a Tools
		// dialog or the SMS billing path with id 9.
		if(x > 430 && x < 533 && y > 270 && y < 320){
			if(MIDS.JD_XH == 0){
				Tools.maijinbi("10元", game);
			}
			else{
				BillingHelper.SIM_ID = 9;
				MIDS.demo.setSmS();
			}
		}
		
		// Ammo button region, where render draws maizidan at x 115 for the visible page once its
		// gun is equipped; an ammo purchase is offered only when that page is the equipped one.
		if(x > 115 && x < 190 && y > 226 && y < 260){
		if(jiqiang) {
			
			// Cases are multiples of -533. If X[0] holds any other value, no case matches and the
			// tap does nothing.
			switch (jiqiangX[0]) {
			case 0:
				if (jiqiangzhuangbei[0]) {
					Tools.maijiqiangzidan("200金币", game);
				}
				break;
			case -533:
				if (jiqiangzhuangbei[1]) {
					Tools.maijiqiangzidan("200金币", game);
				}
				break;
			case -1066:
				if (jiqiangzhuangbei[2]) {
					Tools.maijiqiangzidan("200金币", game);
				}
				break;
			case -1599:
				if (jiqiangzhuangbei[3]) {
					Tools.maijiqiangzidan("200金币", game);
				}
				break;
			case -2132:
				if (jiqiangzhuangbei[4]) {
					Tools.maijiqiangzidan("200金币", game);
				}
				break;
			case -2665:
				if (jiqiangzhuangbei[5]) {
					Tools.maijiqiangzidan("200金币", game);
				}
				break;
			}
		}
		if(sandan) {
			
			switch (sandanX[0]) {
			case 0:
				if (sandanzhuangbei[0]) {
					Tools.maisandanzidan("300金币", game);
				}
				break;
			case -533:
				if (sandanzhuangbei[1]) {
					Tools.maisandanzidan("300金币", game);
				}
				break;
			case -1066:
				if (sandanzhuangbei[2]) {
					Tools.maisandanzidan("300金币", game);
				}
				break;
			case -1599:
				if (sandanzhuangbei[3]) {
					Tools.maisandanzidan("300金币", game);
				}
				break;
			case -2132:
				if (sandanzhuangbei[4]) {
					Tools.maisandanzidan("300金币", game);
				}
				break;
			case -2665:
				if (sandanzhuangbei[5]) {
					Tools.maisandanzidan("300金币", game);
				}
				break;
			}
		}
		}
		// Equip or unlock button region under the visible page, matching the marker render draws
		// at page x plus 22.
		if (x > 20 && x < 90 && y > 226 && y < 260) {
		if(shouqiang){
			// Page 0 always equips; for later pages, a false lock flag opens a purchase prompt for
			// that item, and otherwise the page becomes the only equipped one and its sha value is
			// set.
			switch(shouqiangX[0]){
			case 0:
				SoundManager.player(SoundManager.zhuangbei1);
				shouqiangzhuangbei[0] = true;
				shouqiangsha = 1;
				shouqiangzhuangbei[1] = shouqiangzhuangbei[2] = shouqiangzhuangbei[3] = shouqiangzhuangbei[4] = false;
				break;
			case -533:
				if(!shouqiangsuo[0]){
					Tools.systemMenu("2000金币", "手枪M29", game);
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					shouqiangzhuangbei[1] = true;
					shouqiangsha = 2;
					shouqiangzhuangbei[0] = shouqiangzhuangbei[2] = shouqiangzhuangbei[3] = shouqiangzhuangbei[4] = false;
				}
				break;
			case -1066:
				if(!shouqiangsuo[1]){
					Tools.systemMenu("3000金币", "手枪M29改", game);
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					shouqiangzhuangbei[2] = true;
					shouqiangsha = 3;
					shouqiangzhuangbei[1] = shouqiangzhuangbei[0] = shouqiangzhuangbei[3] = shouqiangzhuangbei[4] = false;
				}
				break;
			case -1599:
				if(!shouqiangsuo[2]){
					Tools.systemMenu("4500金币", "手枪M92", game);
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					shouqiangzhuangbei[3] = true;
					shouqiangsha = 4;
					shouqiangzhuangbei[1] = shouqiangzhuangbei[2] = shouqiangzhuangbei[0] = shouqiangzhuangbei[4] = false;
				}
				break;
			case -2132:
				if(!shouqiangsuo[3]){
					Tools.systemMenu("6000金币", "手枪M92F", game);
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					shouqiangzhuangbei[4] = true;
					shouqiangsha = 5;
					shouqiangzhuangbei[1] = shouqiangzhuangbei[2] = shouqiangzhuangbei[0] = shouqiangzhuangbei[3] = false;
				}
				break;
			}	
		}
		if(jiqiang){
			switch(jiqiangX[0]){
			case 0:
				SoundManager.player(SoundManager.zhuangbei1);
				jiqiangzhuangbei[0] = true;
				jiqiangsha = 1;
				jiqiangzhuangbei[1] = jiqiangzhuangbei[2] = jiqiangzhuangbei[3] = jiqiangzhuangbei[4] = jiqiangzhuangbei[5] = false;
				break;
			case -533:
				if(!jiqiangsuo[0]){
					Tools.systemMenu("3500金币", "冲锋枪STG44", game);
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					jiqiangzhuangbei[1] = true;
					jiqiangsha = 2;
					jiqiangzhuangbei[0] = jiqiangzhuangbei[2] = jiqiangzhuangbei[3] = jiqiangzhuangbei[4] = jiqiangzhuangbei[5] = false;
				}
				break;
			case -1066:
				if(!jiqiangsuo[1]){
					Tools.systemMenu("5000金币", "冲锋枪QBZ03", game);
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					jiqiangzhuangbei[2] = true;
					jiqiangsha = 3;
					jiqiangzhuangbei[0] = jiqiangzhuangbei[1] = jiqiangzhuangbei[3] = jiqiangzhuangbei[4] = jiqiangzhuangbei[5] = false;
				}
				break;
			case -1599:
				if(!jiqiangsuo[2]){
					// When MIDS.JD_XH is 0 the purchase goes through Tools.systemMenu. Otherwise
					// BillingHelper.SIM_ID is set before MIDS.demo.setSmS() is called, with one id
					// per item: 2 and 3 here, 4 to 7 for sandan pages 1 to 4, 8 for the grenade
					// and 9 for coins.
					if(MIDS.JD_XH == 0){
						Tools.systemMenu("3元", "冲锋枪M16A2", game);
					}
					else{
						BillingHelper.SIM_ID = 2;
						MIDS.demo.setSmS();
					}
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					jiqiangzhuangbei[3] = true;
					jiqiangsha = 4;
					jiqiangzhuangbei[0] = jiqiangzhuangbei[1] = jiqiangzhuangbei[2] = jiqiangzhuangbei[4] = jiqiangzhuangbei[5] = false;
				}
				break;
			case -2132:
				if(!jiqiangsuo[3]){
					if(MIDS.JD_XH == 0){
						Tools.systemMenu("4元", "冲锋枪M16A2 Improved", game);
					}
					else{
						BillingHelper.SIM_ID = 3;
						MIDS.demo.setSmS();
					}
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					jiqiangzhuangbei[4] = true;
					// This machine-gun page sets jiqiangsha to 40, not the next number in the 1 to
					// 4 run of the earlier pages.
					jiqiangsha = 40;
					jiqiangzhuangbei[0] = jiqiangzhuangbei[1] = jiqiangzhuangbei[2] = jiqiangzhuangbei[3] = jiqiangzhuangbei[5] = false;
				}
				break;
			case -2665:
				if(!jiqiangsuo[4]){
					Tools.systemMenu("10000金币", "冲锋枪黄金AK-47", game);
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					jiqiangzhuangbei[5] = true;
					jiqiangsha = 70;
					jiqiangzhuangbei[0] = jiqiangzhuangbei[1] = jiqiangzhuangbei[2] = jiqiangzhuangbei[3] = jiqiangzhuangbei[4] = false;
				}
				break;
			}
		}
		if(sandan){
			switch(sandanX[0]){
			case 0:
				SoundManager.player(SoundManager.zhuangbei1);
				sandanzhuangbei[0] = true;
				sandansha = 1;
				sandanzhuangbei[1] = sandanzhuangbei[2] = sandanzhuangbei[3] = sandanzhuangbei[4] = sandanzhuangbei[5] = false;
				break;
			case -533:
				if(!sandansuo[0]){
					if(MIDS.JD_XH == 0){
						Tools.systemMenu("5元", "散弹枪QBS09", game);
					}
					else{
						BillingHelper.SIM_ID = 4;
						MIDS.demo.setSmS();
					}
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					sandanzhuangbei[1] = true;
					sandansha = 2;
					sandanzhuangbei[0] = sandanzhuangbei[2] = sandanzhuangbei[3] = sandanzhuangbei[4] = sandanzhuangbei[5] = false;
				}
				break;
			case -1066:
				if(!sandansuo[1]){
					if(MIDS.JD_XH == 0){
						Tools.systemMenu("6元", "散弹枪M870", game);
					}
					else{
						BillingHelper.SIM_ID = 5;
						MIDS.demo.setSmS();
					}
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					sandanzhuangbei[2] = true;
					sandansha = 3;
					sandanzhuangbei[1] = sandanzhuangbei[0] = sandanzhuangbei[3] = sandanzhuangbei[4] = sandanzhuangbei[5] = false;
				}
				break;
			case -1599:
				if(!sandansuo[2]){
					if(MIDS.JD_XH == 0){
						Tools.systemMenu("7元", "散弹枪M1100", game);
					}
					else{
						BillingHelper.SIM_ID = 6;
						MIDS.demo.setSmS();
					}
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					sandanzhuangbei[3] = true;
					sandansha = 4;
					sandanzhuangbei[1] = sandanzhuangbei[2] = sandanzhuangbei[0] = sandanzhuangbei[4] = sandanzhuangbei[5] = false;
				}
				break;
			case -2132:
				if(!sandansuo[3]){
					if(MIDS.JD_XH == 0){
						Tools.systemMenu("8元", "散弹枪Super90", game);
					}
					else{
						BillingHelper.SIM_ID = 7;
						MIDS.demo.setSmS();
					}
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					sandanzhuangbei[4] = true;
					sandansha = 5;
					sandanzhuangbei[1] = sandanzhuangbei[2] = sandanzhuangbei[0] = sandanzhuangbei[3] = sandanzhuangbei[5] = false;
				}
				break;
			case -2665:
				if(!sandansuo[4]){
					Tools.systemMenu("15000金币", "散弹枪super90改", game);
				}
				else{
					SoundManager.player(SoundManager.zhuangbei1);
					sandanzhuangbei[5] = true;
					sandansha = 20;
					sandanzhuangbei[1] = sandanzhuangbei[2] = sandanzhuangbei[3] = sandanzhuangbei[4] = sandanzhuangbei[0] = false;
				}
				break;
			}
		}
		// The grenade tab reuses the equip region, where render draws the goumai button at x 22,
		// so a tap there buys grenades.
		if(shoulei){ 
			if(MIDS.JD_XH == 0){
				Tools.mailei("3元", game);
			}
			else{
				BillingHelper.SIM_ID = 8;
				MIDS.demo.setSmS();
			}
		}
		}

		// Back button, drawn by render at x 20, y 285; it plays the click sound and sets
		// game.canvasIndex to 13 to leave this screen.
		if(x > 20 && x < 96 && y > 276 && y < 320){
			SoundManager.player(SoundManager.anniu);
			back = true;
			game.canvasIndex = 13;
		}
	}

	/**
	 * Sets only the active tab's offset to the distance from the press; x and y are not used. For
	 * example, a press at 300 and a finger now at 180 give -120, which moves the pages 120 pixels
	 * left.
	 */
	public void onTouchEventMove(float x, float y) {
		if(shouqiang){
			delta_Width = (int) GameView.x - deltaX;	
		}
		if(jiqiang){
			delta_JiQiangWidth = (int) GameView.x - deltaX;
		}
		if(sandan){
			delta_SanDanWidth = (int) GameView.x - deltaX;
		}

	}

	/**
	 * Clearing the flag hands the offset to upDate, which snaps it on the following frames.
	 */
	public void onTouchEventUp(float x, float y) {
		deltaData = false;
	}

	/**
	 * Draws, in order: background, frames, the selected tab's pages with their overlays, the
	 * grenade page, the arrows, the back button, then the coin button and balance. Each later draw
	 * covers earlier ones where they overlap.
	 */
	public void render(Canvas canvas, Paint paint, GameView game) {
		game.fucBG.onDraw(canvas, paint);

		canvas.drawBitmap(game.kuang[0], 0, 0, paint);
		canvas.drawBitmap(game.kuang[1], 0, 267, paint);
		// Page k's buttons, lock and price are placed at X[0] + k*533 + delta_Width instead of
		// X[k], so they line up with the page images only when each image is 533 pixels wide.
		if(shouqiang){
			canvas.drawBitmap(dianjiBitmaps[0], 175, 276, paint);
			for(int i = 0 ; i < shouqiangBitmaps.length ; i++){
				canvas.drawBitmap(shouqiangBitmaps[i], shouqiangX[i]+delta_Width, 0, paint);
			}
			
			// Equipped pages get the yizhuangbei marker and the rest get the zhuangbei button, at
			// page x plus 22 and screen y 226.
			if(shouqiangzhuangbei[0]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width, 
						226, paint);
			}
			if(shouqiangzhuangbei[1]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width+533, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width+533, 
						226, paint);
			}
			if(shouqiangzhuangbei[2]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width+1066, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width+1066, 
						226, paint);
			}
			if(shouqiangzhuangbei[3]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width+1599, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width+1599, 
						226, paint);
			}
			if(shouqiangzhuangbei[4]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width+2132, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						shouqiangX[0]+22+delta_Width+2132, 
						226, paint);
			}
			// Locks are drawn after the equip buttons, so weijiesuo covers the button of every
			// locked page.
			if(!shouqiangsuo[0]){
				canvas.drawBitmap(suoBitmap, shouqiangX[0]+533+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						shouqiangX[0]+22+delta_Width+533, 
						226, paint);
			}
			if(!shouqiangsuo[1]){
				canvas.drawBitmap(suoBitmap, shouqiangX[0]+1066+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						shouqiangX[0]+22+delta_Width+1066, 
						226, paint);
			}
			if(!shouqiangsuo[2]){
				canvas.drawBitmap(suoBitmap, shouqiangX[0]+1599+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						shouqiangX[0]+22+delta_Width+1599, 
						226, paint);
			}
			if(!shouqiangsuo[3]){
				canvas.drawBitmap(suoBitmap, shouqiangX[0]+2132+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						shouqiangX[0]+22+delta_Width+2132, 
						226, paint);
			}
			// Pistol prices at page x plus 410, y 205, drawn with 4 digits each, using digit cells
			// 12 by 16 taken from numberBitmap.
			Tools.DrawNumImage(canvas, numberBitmap, 1500, 
					shouqiangX[0]+410+delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, 2000, 
					shouqiangX[0]+533+410+delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, 3000, 
					shouqiangX[0]+1066+410+delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, 4500, 
					shouqiangX[0]+1599+410+delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, 6000, 
					shouqiangX[0]+2132+410+delta_Width, 205, 4, 12, 16);
		}
		else{
			canvas.drawBitmap(weidianBitmaps[0], 200, 286, paint);
		}

		if(jiqiang){
			canvas.drawBitmap(dianjiBitmaps[1], 235, 280, paint);
			for(int i = 0 ; i < jiqiangBitmaps.length ; i++){
				canvas.drawBitmap(jiqiangBitmaps[i], jiqiangX[i]+delta_JiQiangWidth, 0, paint);
			}	

			if(jiqiangzhuangbei[0]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth, 
						226, paint);
				// The ammo button at page x plus 115 appears only for equipped machine-gun and
				// shotgun pages, matching the ammo branch in onTouchEventDown.
				canvas.drawBitmap(maizidanBitmap, 
						jiqiangX[0]+92+23+delta_JiQiangWidth, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth, 
						226, paint);
			}
			if(jiqiangzhuangbei[1]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+533, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						jiqiangX[0]+92+23+delta_JiQiangWidth+533, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+533, 
						226, paint);
			}
			if(jiqiangzhuangbei[2]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+1066, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						jiqiangX[0]+92+23+delta_JiQiangWidth+1066, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+1066, 
						226, paint);
			}
			if(jiqiangzhuangbei[3]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+1599, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						jiqiangX[0]+92+23+delta_JiQiangWidth+1599, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+1599, 
						226, paint);
			}
			if(jiqiangzhuangbei[4]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+2132, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						jiqiangX[0]+92+23+delta_JiQiangWidth+2132, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+2132, 
						226, paint);
			}
			if(jiqiangzhuangbei[5]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+2665, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						jiqiangX[0]+92+23+delta_JiQiangWidth+2665, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+2665, 
						226, paint);
			}
			if(!jiqiangsuo[0]){
				canvas.drawBitmap(suoBitmap, jiqiangX[0]+533+delta_JiQiangWidth, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+533, 
						226, paint);
			}
			if(!jiqiangsuo[1]){
				canvas.drawBitmap(suoBitmap, jiqiangX[0]+1066+delta_JiQiangWidth, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+1066, 
						226, paint);
			}
			if(!jiqiangsuo[2]){
				canvas.drawBitmap(suoBitmap, jiqiangX[0]+1599+delta_JiQiangWidth, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+1599, 
						226, paint);
			}
			if(!jiqiangsuo[3]){
				canvas.drawBitmap(suoBitmap, jiqiangX[0]+2132+delta_JiQiangWidth, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+2132, 
						226, paint);
			}
			if(!jiqiangsuo[4]){
				canvas.drawBitmap(suoBitmap, jiqiangX[0]+2665+delta_JiQiangWidth, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						jiqiangX[0]+22+delta_JiQiangWidth+2665, 
						226, paint);
			}
			// Coin prices are drawn for machine-gun pages 0, 1, 2 and 5 only; 10000 needs 5
			// digits. Pages 3 and 4 are bought through the Tools dialog or SMS billing path.
			Tools.DrawNumImage(canvas, numberBitmap, 2500, 
					jiqiangX[0]+410+delta_JiQiangWidth, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, 3500, 
					jiqiangX[0]+delta_JiQiangWidth+533+410, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, 5000, 
					jiqiangX[0]+delta_JiQiangWidth+1066+410, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, 10000, 
					jiqiangX[0]+delta_JiQiangWidth+2665+410, 205, 5, 12, 16);
			
		}
		else{
			canvas.drawBitmap(weidianBitmaps[1], 254, 288, paint);
		}
		
		if(sandan){
			canvas.drawBitmap(dianjiBitmaps[2], 300, 280, paint);
			for(int i = 0 ; i < sandanBitmaps.length ; i++){
				canvas.drawBitmap(sandanBitmaps[i], sandanX[i]+delta_SanDanWidth, 0, paint);
			}
			
			if(sandanzhuangbei[0]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						sandanX[0]+92+23+delta_SanDanWidth, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth, 
						226, paint);
			}
			if(sandanzhuangbei[1]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+533, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						sandanX[0]+92+23+delta_SanDanWidth+533, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+533, 
						226, paint);
			}
			if(sandanzhuangbei[2]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+1066, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						sandanX[0]+92+23+delta_SanDanWidth+1066, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+1066, 
						226, paint);
			}
			if(sandanzhuangbei[3]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+1599, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						sandanX[0]+92+23+delta_SanDanWidth+1599, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+1599, 
						226, paint);
			}
			if(sandanzhuangbei[4]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+2132, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						sandanX[0]+92+23+delta_SanDanWidth+2132, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+2132, 
						226, paint);
			}
			if(sandanzhuangbei[5]){
				canvas.drawBitmap(yizhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+2665, 
						226, paint);
				canvas.drawBitmap(maizidanBitmap, 
						sandanX[0]+92+23+delta_SanDanWidth+2665, 
						226, paint);
			}
			else{
				canvas.drawBitmap(zhuangbeiBitmap, 
						sandanX[0]+22+delta_SanDanWidth+2665, 
						226, paint);
			}
			if(!sandansuo[0]){
				// Shotgun lock icons sit at y 20, while the other tabs draw them at y 0.
				canvas.drawBitmap(suoBitmap, sandanX[0]+533+delta_SanDanWidth, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						sandanX[0]+22+delta_SanDanWidth+533, 
						226, paint);
			}
			if(!sandansuo[1]){
				canvas.drawBitmap(suoBitmap, sandanX[0]+1066+delta_SanDanWidth, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						sandanX[0]+22+delta_SanDanWidth+1066, 
						226, paint);
			}
			if(!sandansuo[2]){
				canvas.drawBitmap(suoBitmap, sandanX[0]+1599+delta_SanDanWidth, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						sandanX[0]+22+delta_SanDanWidth+1599, 
						226, paint);
			}
			if(!sandansuo[3]){
				canvas.drawBitmap(suoBitmap, sandanX[0]+2132+delta_SanDanWidth, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						sandanX[0]+22+delta_SanDanWidth+2132, 
						226, paint);
			}
			if(!sandansuo[4]){
				canvas.drawBitmap(suoBitmap, sandanX[0]+2665+delta_SanDanWidth, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, 
						sandanX[0]+22+delta_SanDanWidth+2665, 
						226, paint);
			}
			
			// Shotgun coin prices are shown for pages 0 and 5 only; pages 1 to 4 are bought
			// through the Tools dialog or SMS billing path.
			Tools.DrawNumImage(canvas, numberBitmap, 5000, 
					sandanX[0]+410+delta_SanDanWidth, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, 15000, 
					sandanX[0]+delta_SanDanWidth+2665+410, 205, 5, 12, 16);
			
		}
		else{
			canvas.drawBitmap(weidianBitmaps[2], 322, 290, paint);
		}
		
		// The grenade page replaces the strip area with a fixed image at 0,0 and its buy button at
		// 22,226.
		if(!shoulei){
			canvas.drawBitmap(weidianBitmaps[3], 392, 288, paint);
		}
		else{
			canvas.drawBitmap(dianjiBitmaps[3], 379, 282, paint);
			
			canvas.drawBitmap(shouleiBitmap, 0, 0, paint);
			
			canvas.drawBitmap(goumaiBitmap, 22, 226, paint);
		}

		// Arrows show whether more pages exist. The right arrow is hidden on the last page, which
		// for the five-page pistol strip is X[0] = -2132. The left arrow appears once X[0] is at
		// most -266, so -533 (page 1) shows it and 0 (page 0) does not.
		if(!shoulei){
			if(shouqiang){
				if(shouqiangX[0] != -2132 && shouqiangX[0] != -2665){
					canvas.drawBitmap(jiantouBitmap, 502, 141, paint);
				}
				if(shouqiangX[0] <= -266){
					Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141, paint);		
				}
			}
			if(jiqiang){
				if(jiqiangX[0] != -2665){
					canvas.drawBitmap(jiantouBitmap, 502, 141, paint);
				}
				if(jiqiangX[0] <= -266){
					Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141, paint);		
				}
			}
			if(sandan){
				if(sandanX[0] != -2665){
					canvas.drawBitmap(jiantouBitmap, 502, 141, paint);
				}
				if(sandanX[0] <= -266){
					Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141, paint);		
				}
			}
		}
			
		
		if(!back){
			canvas.drawBitmap(backBitmap[0], 20, 285, paint);
		}
		else{
			canvas.drawBitmap(backBitmap[1], 20, 285, paint);
		}
		
		// The balance's digit count is picked by range, so 1000 draws as 4 digits from x 95.
		// Negative values and values of 1,000,000 or more match no branch and draw no number.
		canvas.drawBitmap(maijinbiBitmap[0], 410, 275, paint);
		canvas.drawBitmap(jinqianBitmap, 90, 290, paint);
		
		if(jinqian >= 0 && jinqian < 10){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 1, 12, 16);
		}
		else if(jinqian >= 10 && jinqian <= 99){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 2, 12, 16);
		}
		else if(jinqian >= 100 && jinqian <= 999){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 3, 12, 16);
		}
		else if(jinqian >= 1000 && jinqian <= 9999){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 4, 12, 16);
		}
		else if(jinqian >= 10000 && jinqian <= 99999){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 5, 12, 16);
		}
		else if(jinqian >= 100000 && jinqian <= 999999){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 6, 12, 16);
		}
		
	}

	/**
	 * Runs once per frame: advances the background, counts down the down timer, and, when no drag
	 * is active, moves the selected tab's offset toward a resting position.
	 */
	public void upDate(GameView game) {
		game.fucBG.upData();
		
		if(down){
			downT++;
			if(downT >= 20){
				downT = 0;
				down = false;
			}
		}
		// Each tab has two independent checks per frame, first for a rightward offset and then for
		// a leftward one, so both can act in the same frame. The examples below use a page width
		// W, such as 533, where W/4 is 133.
		if(!deltaData){
			if(shouqiang){
				//表示向右滑
				if(((delta_Width > 0) && (delta_Width <= shouqiangBitmaps[0].getWidth()/4)) || ((paze_shop >= shouqiangX.length-1) && (delta_Width <= 200))){
					delta_Width-=30;
					if(delta_Width <= 0){
						delta_Width = 0;
						for(int i = 0 ; i < shouqiangX.length ; i++){
							shouqiangX[i] = shouqiangX[i]+delta_Width;
						}
						delta_Width = 0;
					}
				}
				else if(paze_shop > 0 && delta_Width > shouqiangBitmaps[0].getWidth()/4){
					delta_Width+=50;
					if(delta_Width >= shouqiangBitmaps[0].getWidth()){
						delta_Width = shouqiangBitmaps[0].getWidth();
						for(int i = 0 ; i < shouqiangX.length ; i++){
							shouqiangX[i] = shouqiangX[i]+delta_Width;
						}
						delta_Width = 0;
						paze_shop--;
					}
				}
				//表示向左滑
				if(((delta_Width < 0) && (delta_Width >= -shouqiangBitmaps[0].getWidth()/4)) || ((paze_shop <= 0) && (delta_Width >= -shouqiangBitmaps[0].getWidth()/4))){
					delta_Width+=30;
					if(delta_Width >= 0){
						delta_Width = 0;
						for(int i = 0 ; i < shouqiangX.length ; i++){
							shouqiangX[i] = shouqiangX[i]+delta_Width;
						}
						delta_Width = 0;
					}
				}
				else if(delta_Width < -shouqiangBitmaps[0].getWidth()/4){
					delta_Width-=50;
					if(delta_Width <= -shouqiangBitmaps[0].getWidth()){
						delta_Width = -shouqiangBitmaps[0].getWidth();
						for(int i = 0 ; i < shouqiangX.length ; i++){
							shouqiangX[i] = shouqiangX[i]+delta_Width;
						}
						delta_Width = 0;
						paze_shop++;
					}
				}
			}
			// Same snapping rules as the pistol strip, applied to the machine-gun offset, offsets
			// and page index.
			if(jiqiang){
				//表示向右滑
				if(((delta_JiQiangWidth > 0) && (delta_JiQiangWidth <= jiqiangBitmaps[0].getWidth()/4)) || ((paze_shopJiQiang >= jiqiangX.length-1) && (delta_JiQiangWidth <= 200))){
					delta_JiQiangWidth-=30;
					if(delta_JiQiangWidth <= 0){
						delta_JiQiangWidth = 0;
						for(int i = 0 ; i < jiqiangX.length ; i++){
							jiqiangX[i] = jiqiangX[i]+delta_JiQiangWidth;
						}
						delta_JiQiangWidth = 0;
					}
				}
				else if(paze_shopJiQiang > 0 && delta_JiQiangWidth > jiqiangBitmaps[0].getWidth()/4){
					delta_JiQiangWidth+=50;
					if(delta_JiQiangWidth >= jiqiangBitmaps[0].getWidth()){
						delta_JiQiangWidth = jiqiangBitmaps[0].getWidth();
						for(int i = 0 ; i < jiqiangX.length ; i++){
							jiqiangX[i] = jiqiangX[i]+delta_JiQiangWidth;
						}
						delta_JiQiangWidth = 0;
						paze_shopJiQiang--;
					}
				}
				//表示向左滑
				if(((delta_JiQiangWidth < 0) && (delta_JiQiangWidth >= -jiqiangBitmaps[0].getWidth()/4)) || ((paze_shopJiQiang <= 0) && (delta_JiQiangWidth >= -jiqiangBitmaps[0].getWidth()/4))){
					delta_JiQiangWidth+=30;
					if(delta_JiQiangWidth >= 0){
						delta_JiQiangWidth = 0;
						for(int i = 0 ; i < jiqiangX.length ; i++){
							jiqiangX[i] = jiqiangX[i]+delta_JiQiangWidth;
						}
						delta_JiQiangWidth = 0;
					}
				}
				else if(delta_JiQiangWidth < -jiqiangBitmaps[0].getWidth()/4){
					delta_JiQiangWidth-=50;
					if(delta_JiQiangWidth <= -jiqiangBitmaps[0].getWidth()){
						delta_JiQiangWidth = -jiqiangBitmaps[0].getWidth();
						for(int i = 0 ; i < jiqiangX.length ; i++){
							jiqiangX[i] = jiqiangX[i]+delta_JiQiangWidth;
						}
						delta_JiQiangWidth = 0;
						paze_shopJiQiang++;
					}
				}
			}
			// Same snapping rules as the pistol strip, applied to the shotgun offset, offsets and
			// page index.
			if(sandan){
				//表示向右滑
				if(((delta_SanDanWidth > 0) && (delta_SanDanWidth <= sandanBitmaps[0].getWidth()/4)) || ((paze_shopSanDan >= sandanX.length-1) && (delta_SanDanWidth <= 200))){
					delta_SanDanWidth-=30;
					if(delta_SanDanWidth <= 0){
						delta_SanDanWidth = 0;
						for(int i = 0 ; i < sandanX.length ; i++){
							sandanX[i] = sandanX[i]+delta_SanDanWidth;
						}
						delta_SanDanWidth = 0;
					}
				}
				else if(paze_shopSanDan > 0 && delta_SanDanWidth > sandanBitmaps[0].getWidth()/4){
					delta_SanDanWidth+=50;
					if(delta_SanDanWidth >= sandanBitmaps[0].getWidth()){
						delta_SanDanWidth = sandanBitmaps[0].getWidth();
						for(int i = 0 ; i < sandanX.length ; i++){
							sandanX[i] = sandanX[i]+delta_SanDanWidth;
						}
						delta_SanDanWidth = 0;
						paze_shopSanDan--;
					}
				}
				//表示向左滑
				if(((delta_SanDanWidth < 0) && (delta_SanDanWidth >= -sandanBitmaps[0].getWidth()/4)) || ((paze_shopSanDan <= 0) && (delta_SanDanWidth >= -sandanBitmaps[0].getWidth()/4))){
					delta_SanDanWidth+=30;
					if(delta_SanDanWidth >= 0){
						delta_SanDanWidth = 0;
						for(int i = 0 ; i < sandanX.length ; i++){
							sandanX[i] = sandanX[i]+delta_SanDanWidth;
						}
						delta_SanDanWidth = 0;
					}
				}
				else if(delta_SanDanWidth < -sandanBitmaps[0].getWidth()/4){
					delta_SanDanWidth-=50;
					if(delta_SanDanWidth <= -sandanBitmaps[0].getWidth()){
						delta_SanDanWidth = -sandanBitmaps[0].getWidth();
						for(int i = 0 ; i < sandanX.length ; i++){
							sandanX[i] = sandanX[i]+delta_SanDanWidth;
						}
						delta_SanDanWidth = 0;
						paze_shopSanDan++;
					}
				}
			}
		}
	}

}
