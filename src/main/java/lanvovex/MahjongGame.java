/*
 * Runs one two-seat mahjong round against a computer opponent. Start_1 loads bitmaps, then Start_2
 * reads saved money and item counts and launches a worker thread that deals, sorts and plays
 * turns. Meanwhile the drawing side calls Paint to render the current GameStep and PenEvent_Down
 * to turn touches into field changes. The worker and the touch side share only fields, chiefly
 * each player's button_State, clicked_i and ThrowCard_i, plus flags such as isReg, isBuyA and
 * EndGame, and the worker polls them with Sleep. Seat 0 is the Ai-controlled opponent and seat 1
 * is the local player. DoAccounts ends a round by scoring, moving and persisting money, then shows
 * the confirm button that PenEvent_Down uses to start the next round.
 */
package lanvovex;

import static lanvovex.GraphicsUtil.*;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.widget.Toast;

import java.util.List;
import java.util.Random;
import java.util.Vector;

//此类用于创建游戏，并运行游戏
public class MahjongGame {
	Bitmap Img_GameBack;// 背景图
	/**
	 * Index 0 is the strip drawn at SelectButoon_X, index 1 is a sheet of five 71x55 action cells
	 * cut at x = i*358/5, and index 2 is the confirm-throw button drawn at ThrowCardButoon.
	 */
	Bitmap[] Img_Botton = new Bitmap[3];// 按钮图
	Bitmap Img_Info;// 用户信息图
	/**
	 * Index 0 is the digit strip that Paint hands to drawNumByImage for both money totals, the
	 * remaining wall size and the look-item timer.
	 */
	Bitmap[] Img_Num = new Bitmap[2];// 数字
	/**
	 * A strip of six equal-width name cells; Paint crops cell Lev from it, so it must hold one
	 * cell per NpcName entry.
	 */
	Bitmap Img_NpcName;// 妹子名称图
	Bitmap Img_NMenu;// 暂停菜单
	Bitmap Img_Banker;// 庄
	Bitmap Img_Tip;// 返回主菜单提示图
	/**
	 * The result images are picked in Paint by matching each zhangdan entry against the label text
	 * that DoAccounts added for it.
	 */
	Bitmap Img_Accounts, Img_Queding, Img_Dasixi, Img_Dasanyuan, Img_Sigang,
			Img_Shisanyao, Img_Xiaosixi, Img_Xiaosanyuan, Img_Qidui,
			Img_Qingyise, Img_Yitiaolong, Img_Gangshangkaihua, Img_Penpenhe,
			Img_Hunyise, Img_Angang, Img_Minggang, Img_Zimo, Img_Jiabei,
			Img_fan, Img_Niyingle, Img_Nishule, Img_Liuju;// 结算图
	/**
	 * Indexed by Lev, so Lev must stay within 0..5 whenever a table state is drawn.
	 */
	Bitmap[] Img_Meinv = new Bitmap[6];// 妹子图
	/**
	 * Index 0 is the item bar; index 1 is a strip of three highlight cells, one per DjNum slot,
	 * each a third of its width.
	 */
	Bitmap[] Img_Dj = new Bitmap[2];// 道具按钮
	Bitmap Img_Shop;// 商店
	/**
	 * Indexed by MySelfTile, which is drawn only when it is 0 or more.
	 */
	Bitmap[] Img_title = new Bitmap[6];// 称号图标
	
	
	/**
	 * Created anew in every Start_2 with two entries: 0 is the opponent and 1 is the local player.
	 * Until the first Start_2 it is null, so UnLoad, ReStart and the table branch of Paint must
	 * not run before that.
	 */
	MahjongPlayer[] mPlayer;
	/**
	 * The worker refuses to start play while state is above 0, and Paint holds the registration
	 * request back while isSmsSending is set.
	 */
	SmsPayment m_charging = new SmsPayment(view);
	CardDeck mCards = new CardDeck();
	BubbleTip mTip = new BubbleTip(view);
	Explosion mTx = new Explosion(view);
	/**
	 * A fresh thread is started per Start_2; it ends by returning from run when EndGame is seen or
	 * after DoAccounts.
	 */
	Thread GameThread;

	boolean GameIsStart = false;// 游戏是否开始
	boolean GameImgLoad = false;// 游戏图片是否已加载
	boolean ShowStartbutton = false;// 显示开始按钮
	
	boolean IsOnNMenu = false;//是否是暂停菜单
	boolean IsOnShop = false;//是否是商店
	boolean IsOnSeting = false;//是否是设置
	/**
	 * True while the "back to main menu" confirmation is shown inside the pause menu;
	 * PenEvent_Down checks it after IsOnSeting.
	 */
	boolean IsOnTip = false;
	
	/**
	 * Polled by every wait loop in the worker, which returns as soon as it is true; Paint draws
	 * nothing for the table while it is set. Start_1 clears it.
	 */
	boolean EndGame = false;// 结束游戏标志
	boolean isReg = false;// 是否需要弹出注册
	boolean isBuyMoney = false;// 是否购买金钱
	/**
	 * isBuyA, isBuyIndex and isBooParam form one purchase request that PenEvent_Down or UseSkill
	 * fills in and Paint consumes by calling Buy. The shop sends indices 0..3 with false, and an
	 * empty item slot sends i+1 with true.
	 */
	boolean isBuyA = false;
	int isBuyIndex = 0;
	boolean isBooParam = false;// 是否是指定道具的购买
	
	/**
	 * Written by Start_1 and by the worker as the round advances; Paint chooses its branch from it
	 * and PenEvent_Down accepts table touches only in PLAY or ACCOUNTS.
	 */
	GameStep mGameState = GameStep.NO;// mGameState游戏状态
	
	
	/**
	 * Each row is {x, y, width, height} relative to the top-left of the centred pause-menu image;
	 * PenEvent_Down subtracts the centring offset before testing.
	 */
	int[][] Nmenu_Data = {
			{99,135,275,61},//继续游戏
			{99,215,275,61},//游戏设置
			{99,294,275,61},//返回主菜单
	};
	
	/**
	 * Rows are {x, y, width, height} relative to the centred shop image; rows 0..3 start a
	 * purchase with that index and row 4 closes the shop.
	 */
	int[][] Shop_Data ={
			{57,147,110,122},//购买1
			{172,147,110,122},//购买2
			{285,147,110,122},//购买3
			{397,147,110,122},//购买4
			{160,300,243,54},//退出
	};
	
	String[] NpcName = { "语蓉", "珍妮", "傲珊", "紫菱", "润希", "雅梅", };
	/**
	 * read() overwrites all six entries from preferences before each round, using its own
	 * defaults, so these initial values are replaced before any round uses them.
	 */
	int[] NpcMoney = { 10000, 20000, 300000, 400000, 500000, 600000 };
	
	/**
	 * -1 means no title. When the confirm is tapped after the opponent's money is gone, it is
	 * raised to Lev if lower and persisted under "MySelfTile".
	 */
	int MySelfTile = -1;// 自身的称号，用以表明游戏进度
	int MySelfMoney = 1000;
	int Banker = 0;
	/**
	 * Slot 0 is the double item, slot 1 the look item and slot 2 the skip item; Dj_read replaces
	 * these values with saved counts, defaulting to 3 each.
	 */
	int[] DjNum = { 10, 10, 10};// 道具数量
	/**
	 * Origin of the info panel; the name cell, banker marker and both money readouts are all drawn
	 * at fixed offsets from it.
	 */
	int info_x = 0, info_y = 38;

	/**
	 * Chooses the opponent's portrait, name cell, money slot, the strength passed to Cheat and
	 * which level unlocks on a win.
	 */
	int Lev = 0;// 等级
	
	/**
	 * Set to 5 by the look item and counted down once per second on its own thread. While it is
	 * above 0, PenEvent_Down ignores every touch and Paint shows the number.
	 */
	int KanpaiT = 0;// 看牌道具的剩余时间
	/**
	 * Holds Beishu * Difen after a win, and 0 after a drawn round; Paint prints it on the result
	 * panel.
	 */
	int Tongji_fen = 0;// 统计分，
	int Difen = 0;// 底分

	/**
	 * 0 for a drawn round; otherwise it starts at 1 and each scored pattern adds a fixed amount in
	 * DoAccounts.
	 */
	int Beishu = 0;// 倍数
	/**
	 * -1 while undecided, 0 or 1 for the winning seat, 100 for an exhausted wall. The worker's
	 * check WhoWin >= 0 therefore covers both a win and a drawn round.
	 */
	int WhoWin = -1;
	/**
	 * Index into mPlayer for the seat now acting; it starts at Banker and is advanced only through
	 * MahjongLogic.GetNextTurn.
	 */
	int turn = 0;// 当前方向的牌手；
	/**
	 * Paint matches each entry against the same literal labels that DoAccounts adds, so a label
	 * changed in one place must be changed in both.
	 */
	List<String> zhangdan = new Vector<String>();// 账单

	/**
	 * Releases every bitmap only while GameImgLoad is true, so a second call does nothing until
	 * Start_1 loads again. It also clears both players and needs mPlayer to hold at least two
	 * entries.
	 */
	public void UnLoad() {
		if (GameImgLoad == true) {
			Img_GameBack.recycle();
			Img_GameBack = null;
			Img_Botton[0].recycle();
			Img_Botton[0] = null;
			Img_Botton[1].recycle();
			Img_Botton[1] = null;
			Img_Botton[2].recycle();
			Img_Botton[2] = null;
			Img_Info.recycle();
			Img_Info = null;
			Img_Num[0].recycle();
			Img_Num[0] = null;
			Img_Num[1].recycle();
			Img_Num[1] = null;
			Img_NpcName.recycle();
			Img_NpcName = null;
			Img_NMenu.recycle();
			Img_NMenu = null;
			Img_Banker.recycle();
			Img_Banker = null;
			Img_Tip.recycle();
			Img_Tip = null;
			Img_Accounts.recycle();
			Img_Accounts = null;
			Img_Queding.recycle();
			Img_Queding = null;
			Img_Dasixi.recycle();
			Img_Dasixi = null;
			Img_Dasanyuan.recycle();
			Img_Dasanyuan = null;
			Img_Sigang.recycle();
			Img_Sigang = null;
			Img_Shisanyao.recycle();
			Img_Shisanyao = null;
			Img_Xiaosixi.recycle();
			Img_Xiaosixi = null;
			Img_Xiaosanyuan.recycle();
			Img_Xiaosanyuan = null;
			Img_Qidui.recycle();
			Img_Qidui = null;
			Img_Qingyise.recycle();
			Img_Qingyise = null;
			Img_Yitiaolong.recycle();
			Img_Yitiaolong = null;
			Img_Gangshangkaihua.recycle();
			Img_Gangshangkaihua = null;
			Img_Penpenhe.recycle();
			Img_Penpenhe = null;
			Img_Hunyise.recycle();
			Img_Hunyise = null;
			Img_Angang.recycle();
			Img_Angang = null;
			Img_Minggang.recycle();
			Img_Minggang = null;
			Img_Zimo.recycle();
			Img_Zimo = null;
			Img_Jiabei.recycle();
			Img_Jiabei = null;
			Img_fan.recycle();
			Img_fan = null;
			Img_Niyingle.recycle();
			Img_Niyingle = null;
			Img_Nishule.recycle();
			Img_Nishule = null;
			Img_Liuju.recycle();
			Img_Liuju = null;
			Img_Meinv[0].recycle();
			Img_Meinv[0] = null;
			Img_Meinv[1].recycle();
			Img_Meinv[1] = null;
			Img_Meinv[2].recycle();
			Img_Meinv[2] = null;
			Img_Meinv[3].recycle();
			Img_Meinv[3] = null;
			Img_Meinv[4].recycle();
			Img_Meinv[4] = null;
			Img_Meinv[5].recycle();
			Img_Meinv[5] = null;
			Img_Dj[0].recycle();
			Img_Dj[0] = null;
			Img_Dj[1].recycle();
			Img_Dj[1] = null;
			Img_Shop.recycle();
			Img_Shop = null;
			Img_title[0].recycle();
			Img_title[0] = null;
			Img_title[1].recycle();
			Img_title[1] = null;
			Img_title[2].recycle();
			Img_title[2] = null;
			Img_title[3].recycle();
			Img_title[3] = null;
			Img_title[4].recycle();
			Img_title[4] = null;
			Img_title[5].recycle();
			Img_title[5] = null;

			// The deck, bubble and effect objects release their own images here; they must be
			// reloaded through Start_1 before drawing.
			mCards.UnLoadImag();
			mTip.UnLoadImag();
			mTx.UnLoadImag();

			mPlayer[0].clear();
			mPlayer[1].clear();

			// Cleared last so the next Start_1 sees the images as absent and reloads them all.
			GameImgLoad = false;
		}
	}

	/**
	 * Empties the deck and every existing player before running the full start sequence. Start_2
	 * then replaces the players anyway, so this mainly releases the old round's cards.
	 */
	public void ReStart() {

		mCards.ClearCards();
		int length = mPlayer.length;
		for (int i = 0; i < length; i++) {
			mPlayer[i].clear();
		}
		Start_1();
	}

	/**
	 * Runs on the caller's thread and blocks until images are loaded; it switches Paint to the
	 * loading screen first, then hands over to Start_2.
	 */
	public void Start_1() {
		mGameState = GameStep.LOADRES;

		MySelfTile_read();
		// Cleared before anything else starts, otherwise the new worker thread would return at its
		// first EndGame check.
		EndGame = false;

		// 等待菜单资源加载完毕
		while (view.mMenu.IsLoad == true) {

		}

		// Reached only after the menu's IsLoad flag goes false; the spin before it has no sleep,
		// so it keeps the calling thread busy until then.
		if (GameImgLoad == false) {
			// Each drawable is looked up by its resource name at run time through getIdentifier,
			// so the strings below must match the drawable file names exactly.
			ApplicationInfo ai = activty.getApplicationInfo();
			Resources r = context.getResources();

			Img_GameBack = GraphicsUtil
					.readBitMap(r.getIdentifier("gameback", "drawable", ai.packageName));// 游戏背景图
			
			Img_Botton[0] = GraphicsUtil.readBitMap(r.getIdentifier("butoon_0", "drawable",
							ai.packageName));// 按钮底图
			Img_Botton[1] = GraphicsUtil
					.readBitMap(r.getIdentifier("button_1", "drawable", ai.packageName));// 按钮
																							// 碰等
			Img_Botton[2] = GraphicsUtil
					.readBitMap(r.getIdentifier("butoon_2", "drawable", ai.packageName));// 出牌按钮
			Img_Info = GraphicsUtil.readBitMap(r.getIdentifier("info", "drawable",
							ai.packageName));// 信息图
			
			Img_Num[0] = GraphicsUtil.readBitMap(r.getIdentifier("num_1", "drawable",
							ai.packageName));// 数字1
			Img_Num[1] = GraphicsUtil.readBitMap(r.getIdentifier("num_2", "drawable",
							ai.packageName));// 字符数字
			
			Img_NpcName = GraphicsUtil.readBitMap(r.getIdentifier("npcname",
							"drawable", ai.packageName));// NPC名图片
			Img_NMenu = GraphicsUtil.readBitMap(r.getIdentifier("nmenu", "drawable",
							ai.packageName));// 游戏菜单
			Img_Banker = GraphicsUtil.readBitMap(r.getIdentifier("zhuang", "drawable",
							ai.packageName));// 庄
			Img_Tip = GraphicsUtil.readBitMap(r.getIdentifier("fanhuizhucaidan",
							"drawable", ai.packageName));// 返回主菜单提示
			Img_Accounts = GraphicsUtil.readBitMap(r.getIdentifier("accounts",
					"drawable", ai.packageName));// 结算底图
			Img_Queding = GraphicsUtil.readBitMap(r.getIdentifier("queding",
					"drawable", ai.packageName));// 确定按钮
			Img_Dasixi = GraphicsUtil.readBitMap(r.getIdentifier("dasixi",
					"drawable", ai.packageName));// 大四喜
			Img_Dasanyuan = GraphicsUtil.readBitMap(r.getIdentifier("dasanyuan",
					"drawable", ai.packageName));// 大三元
			Img_Sigang = GraphicsUtil.readBitMap(r.getIdentifier("sigang",
					"drawable", ai.packageName));// 四杠
			Img_Shisanyao = GraphicsUtil.readBitMap(r.getIdentifier("shisanyao",
					"drawable", ai.packageName));// 十三幺
			Img_Xiaosixi = GraphicsUtil.readBitMap(r.getIdentifier("xiaosixi",
					"drawable", ai.packageName));// 小四喜
			Img_Xiaosanyuan = GraphicsUtil.readBitMap(r.getIdentifier("xiaosanyuan",
					"drawable", ai.packageName));// 小三元
			Img_Qidui = GraphicsUtil.readBitMap(r.getIdentifier("qidui",
					"drawable", ai.packageName));// 七对
			Img_Qingyise = GraphicsUtil.readBitMap(r.getIdentifier("qingyise",
					"drawable", ai.packageName));// 清一色
			Img_Yitiaolong = GraphicsUtil.readBitMap(r.getIdentifier("yitiaolong",
					"drawable", ai.packageName));// 一条龙
			Img_Gangshangkaihua = GraphicsUtil.readBitMap(r.getIdentifier("gangshangkaihua",
					"drawable", ai.packageName));// 杠上开花
			Img_Penpenhe = GraphicsUtil.readBitMap(r.getIdentifier("penpenhe",
					"drawable", ai.packageName));// 碰碰和
			Img_Hunyise = GraphicsUtil.readBitMap(r.getIdentifier("hunyise",
					"drawable", ai.packageName));// 混一色
			Img_Angang = GraphicsUtil.readBitMap(r.getIdentifier("angang",
					"drawable", ai.packageName));		// 暗杠
			Img_Minggang = GraphicsUtil.readBitMap(r.getIdentifier("minggang",
					"drawable", ai.packageName));		// 明杠
			Img_Zimo = GraphicsUtil.readBitMap(r.getIdentifier("zimo",
					"drawable", ai.packageName));		// 自摸
			Img_Jiabei = GraphicsUtil.readBitMap(r.getIdentifier("daojujiabei",
					"drawable", ai.packageName));		// 加倍道具
			Img_fan = GraphicsUtil.readBitMap(r.getIdentifier("fan",
					"drawable", ai.packageName));		// 番
			Img_Niyingle = GraphicsUtil.readBitMap(r.getIdentifier("niyingle",
					"drawable", ai.packageName));		// 你赢了
			Img_Nishule = GraphicsUtil.readBitMap(r.getIdentifier("nishule",
					"drawable", ai.packageName));		// 你输了
			Img_Liuju = GraphicsUtil.readBitMap(r.getIdentifier("liuju",
					"drawable", ai.packageName));		// 流局
			
			Img_Meinv[0] = GraphicsUtil.readBitMap(r.getIdentifier("meinv_0",
					"drawable", ai.packageName));
			Img_Meinv[1] = GraphicsUtil.readBitMap(r.getIdentifier("meinv_1",
					"drawable", ai.packageName));
			Img_Meinv[2] = GraphicsUtil.readBitMap(r.getIdentifier("meinv_2",
					"drawable", ai.packageName));
			Img_Meinv[3] = GraphicsUtil.readBitMap(r.getIdentifier("meinv_3",
					"drawable", ai.packageName));
			Img_Meinv[4] = GraphicsUtil.readBitMap(r.getIdentifier("meinv_4",
					"drawable", ai.packageName));
			Img_Meinv[5] = GraphicsUtil.readBitMap(r.getIdentifier("meinv_5",
					"drawable", ai.packageName));

			Img_Dj[0] = GraphicsUtil.readBitMap(r.getIdentifier("dj_0", "drawable",
					ai.packageName));// 道具按钮
			Img_Dj[1] = GraphicsUtil.readBitMap(r.getIdentifier("dj_1", "drawable",
					ai.packageName));// 道具显示选中图
			Img_Shop = GraphicsUtil.readBitMap(r.getIdentifier("shop", "drawable",
					ai.packageName));// 商店

			Img_title[0] = GraphicsUtil.readBitMap(r.getIdentifier("lev_0",
					"drawable", ai.packageName));
			Img_title[1] = GraphicsUtil.readBitMap(r.getIdentifier("lev_1",
					"drawable", ai.packageName));
			Img_title[2] = GraphicsUtil.readBitMap(r.getIdentifier("lev_2",
					"drawable", ai.packageName));
			Img_title[3] = GraphicsUtil.readBitMap(r.getIdentifier("lev_3",
					"drawable", ai.packageName));
			Img_title[4] = GraphicsUtil.readBitMap(r.getIdentifier("lev_4",
					"drawable", ai.packageName));
			Img_title[5] = GraphicsUtil.readBitMap(r.getIdentifier("lev_5",
					"drawable", ai.packageName));
			

			mCards.LoadImag();// 牌

			mTip.LoadImag();// 泡泡
			mTx.LoadImag();
			
			addLog("加载资源中..Ok");
			
			// ShowStartbutton is set here and then cleared again at once by Start_2, so the button
			// only matters between rounds.
			ShowStartbutton = true;
			GameImgLoad = true;
		}
		
		Start_2();
	}

	/**
	 * Resets the money, items, banker, players and bill, then starts the worker thread that plays
	 * the round. GameIsStart is set only after the thread has been started.
	 */
	public void Start_2() {
		read();// 读钱数据
		
		Dj_read();
		
		// 初始化
		Banker = (new Random()).nextInt(2);// 游戏开始随机决定谁是庄家
		
		// nextInt(2) yields 0 or 1, so either seat can be banker, and that seat acts first.
		turn = Banker;// 庄家先出手
		

		// 初始化玩家
		mPlayer = new MahjongPlayer[2];
		// Players are always rebuilt, so flags such as Tiaopai, Qiangzhijiabei and Zimo from the
		// previous round never carry over.
		for (int i = 0; i < 2; i++) {
			addLog("初始玩家..");
			mPlayer[i] = new MahjongPlayer();
			mPlayer[i].id = i;
		}
		// Seat 0 is left to the player object's own decisions; seat 1 waits for touches through
		// button_State and the throw fields.
		mPlayer[0].Ai = true;//默认自动托管
		addLog("初始玩家..ok");
		// Lev must be within 0..5 here, since it indexes both the six-entry name array and the
		// six-entry money array.
		mPlayer[0].SetName(NpcName[Lev]);//设置牌手名称
		// Uses the value that read() loaded a few lines above, so a beaten opponent returns with
		// its default money.
		mPlayer[0].Money = NpcMoney[Lev];//牌手钱数
		mPlayer[1].SetName("自己");
		mPlayer[1].Money = MySelfMoney;
		
		
		// Difen is also reset to 100 in DoAccounts, so the value here only matters for drawing
		// before a round ends.
		Difen = 100;
		Beishu = 0;
		
		WhoWin = -1;//谁赢了，-1表示尚无赢家
	
		// Clearing the timer here matters because PenEvent_Down ignores all touches while it is
		// above 0.
		KanpaiT = 0; // 看牌道具的时间置0
		
		zhangdan.clear();
		
		ShowStartbutton = false;// 运行开始按钮
		
		addLog("清楚..");
		// 清除玩家们的所有牌
		for (int i = 0; i < 2; i++) {
			mPlayer[i].clear();
			addLog("清楚玩家..");
		}
		addLog("清楚玩家..ok");
		// 清除所有牌
		mCards.ClearCards();
		addLog("清楚..ok");
		// 启动线程
		GameThread = new Thread(new Runnable() {
			// Walks the round through its stages in order. Each stage sets mGameState first so
			// Paint switches backgrounds, and short sleeps give the drawing side time to show it.
			public void run() {

				// 初始所有的牌
				addLog("初始所有牌..");
				mGameState = GameStep.INITCARDS;
				// The deck is cleared in Start_2 before this point, so InitCards always starts
				// from an empty deck.
				mCards.InitCards();
				Sleep(10);
				addLog("初始所有牌..Ok");
				Sleep(10);

				addLog("随机去牌..");

				Sleep(10);
				Sleep(10);

				// 开始洗牌
				mGameState = GameStep.WASHCADS;
				addLog("洗牌牌..");
				Sleep(10);
				mCards.WashCards();
				
				addLog("洗牌牌..Ok");
				Sleep(10);
				
				
				// 作弊
				addLog("换牌。。。等级=" + Lev);
				Sleep(10);
				// Seat 0 is passed the current Lev; at Lev 0 seat 1 is also passed the fixed value
				// 10.
				mCards.Cheat(0, Lev);
				if(Lev == 0)mCards.Cheat(1, 10);//等级0时玩家的牌也换
				addLog("换牌。。。ok");
				Sleep(10);
				
				
				// 从尾部去牌
				mCards.EliminateSomeCardsByEnd(66);

				addLog("从尾部去牌..Ok");
				
				// 开始发牌
				mGameState = GameStep.DEALCARDS;
				
				addLog("发牌..");
				// The four DealCards calls pass counts of 4, 4, 4 and 1, which sum to 13. The
				// one-second pauses between them make the deal visible step by step.
				mCards.DealCards(mPlayer, 4);
				Sleep(1000);
				mCards.DealCards(mPlayer, 4);
				Sleep(1000);
				mCards.DealCards(mPlayer, 4);
				Sleep(1000);
				mCards.DealCards(mPlayer, 1);
				
				addLog("发牌..Ok");
				
				// 整理牌
				mGameState = GameStep.SORTOUT;
				
				addLog("排序....");
				
				// The sort is wrapped by two overturn calls on seat 1, each followed by a repaint
				// and a half-second pause, so the player sees the hand change before play begins.
				MahjongLogic.overturn(mPlayer[1]);
				Update();
				Sleep(500);
				MahjongLogic.SortOut(mPlayer);// 排牌
				Sleep(500);
				MahjongLogic.overturn(mPlayer[1]);
				Update();
				Sleep(500);
				
				addLog("排序..Ok");
				
				// From here PenEvent_Down accepts play touches and Paint shows the action buttons.
				mGameState = GameStep.PLAY;
				
				addLog("开始牌局");
				// 试玩次数检查
				if((view.mMenu.IsReg == false)&&(view.mMenu.trial>=view.trial_Max))//如果没有注册且试玩次数已用完
				{
					// When registration is missing and the trial count has reached trial_Max, only
					// the flag is set here. Paint opens the payment screen later, once no SMS is
					// being sent.
					isReg = true;//弹出提示注册菜单
				}
				else if(view.mMenu.trial<view.trial_Max)
				{
					// The trial counter is raised and persisted at the start of each round; a
					// registered user with trials at the maximum matches neither branch.
					view.mMenu.trial++;
					view.mMenu.Reg_save();
				}
				
				// Blocks the game thread until the registration prompt raised just above has been
				// opened by Paint on the drawing side (once no other purchase is open) and its
				// purchase has ended, or until the round is left; unpaid, that purchase ends the round.
				while((isReg||m_charging.state>0)&&!EndGame){Sleep(10);}
				// Cleared again here in case the wait above ended through EndGame before Paint
				// consumed the request.
				isReg = false;
				if(EndGame==false)
				{
					// True only for the pass right after a skipped seat, so that pass does not
					// react again to the previous seat's last discard.
					boolean skipCheck = false;// 上家跳牌后，本回合不检测上家的牌
					// Each pass is one seat's turn. It can skip for a used skip item, react to the
					// previous discard (kong, eat, pung or win), or else draw and handle
					// self-kongs and self-draw wins. Then it either scores or throws and hands the
					// turn on.
					while (true) {// 牌局主循环，EndGame为true时退出
						Log.i("gameRun", "b_s_gameRun_while");
						if (EndGame == true) return;
						
						// Reset every pass so that only a kong followed by a self-draw win in this
						// same pass can count as Gangshangkaihua.
						mPlayer[turn].Gangshangkaihua = false;// 默认都不是杠上开花；
						boolean isDone = false;// 本回合是否杠过牌
						
						// The previous seat's skip flag is used up here: this seat neither draws
						// nor throws, and the turn moves straight on.
						if(mPlayer[MahjongLogic.GetLastTurn(turn)].Tiaopai == true){//上家使用了跳牌道具
							mPlayer[MahjongLogic.GetLastTurn(turn)].Tiaopai = false;
							skipCheck = true;
							turn = MahjongLogic.GetNextTurn(turn);
							continue;
						}
						
						if(EndGame == true) return;
						
						// 玩家检测上家出的牌
						if(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.size()>0&&skipCheck == false)
							mPlayer[turn].GetCheck(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
								.get(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.size()-1));
						
						// GetCheck above gets the previous seat's newest discard, the last OutList
						// element, only when that list is not empty and the last pass was not a
						// skip.
						skipCheck = false;
						
						// button_State indices are 0 eat, 1 pung, 2 kong, 3 win and 4 pending; 1
						// means offered and 2 means chosen. While index 4 is 1 the worker waits,
						// and clicked_i and ThrowCard_i are reset every 100 ms so taps on hand
						// cards cannot throw during the choice.
						while(mPlayer[turn].button_State[4] == 1){// 等待玩家选择
							mPlayer[turn].clicked_i = -1;
							mPlayer[turn].ThrowCard_i = -1;
							Sleep(100);
							if(EndGame == true) return;
						}

						// 明杠上家打出的牌
						if(mPlayer[turn].button_State[2] == 2)
						{
							// The kong takes the previous seat's last discard, marks it with State
							// 1 and this seat's direction, and removes it from that seat's
							// OutList. The eat, pung and win flags are then 0, so control falls
							// into the draw branch below for the replacement card.
							mPlayer[turn].button_State[2] = 0;
							Card b = mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
									.get(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
											.size() - 1);
							b.State = 1;
							b.direction = turn;
							mPlayer[turn].GangCard(b);
							// Marks that a kong happened in this pass, so a self-draw win later in
							// it adds the Gangshangkaihua pattern.
							isDone = true;
							mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.remove(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.size()-1);//删除上家的牌
							Update();
							Sleep(200);
						}
						
						if(mPlayer[turn].button_State[0] == 2)// 吃
						{
							// Waits while more than one eating pattern remains; PenEvent_Down
							// narrows eat_mode down to the one the player taps.
							while(mPlayer[turn].GetEat_mode_num()>1)// 等待选择要吃的
							{
								mPlayer[turn].clicked_i = -1;
								mPlayer[turn].ThrowCard_i = -1;
								Sleep(100);
								if(EndGame == true) return;
							}
					
							// Eats only when exactly one pattern is left; with any other count
							// nothing is taken here.
							if(mPlayer[turn].GetEat_mode_num()==1)//自动进入要吃的
							{
								mPlayer[turn].button_State[0] = 0;
								
								Card b = mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
										.get(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
												.size() - 1);
								b.State = 1;
								b.direction = turn;
								mPlayer[turn].EatCard(b);
								
								mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.remove(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.size()-1);//删除上家的牌
								Update();
								Sleep(200);
							}
						}
						else if(mPlayer[turn].button_State[1] == 2)// 碰
						{
							// A pung takes the previous discard the same way: it is marked, given
							// to MeetCard and then removed from the previous seat's OutList.
							mPlayer[turn].button_State[1] = 0;
							Card b = mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
									.get(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
											.size() - 1);
							b.State = 1;
							b.direction = turn;
							mPlayer[turn].MeetCard(b);
							
							mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.remove(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.size()-1);//删除上家的牌
							Update();
							Sleep(200);
							
						}else if(mPlayer[turn].button_State[3] == 2)// 胡
						{
							// A win on the previous discard plays effect 1, then waits until both
							// sounds and the effect have ended before entering the accounts state.
							mPlayer[turn].button_State[3] = 0;
							Card b = mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
									.get(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
											.size() - 1);
							b.State = 1;
							b.direction = turn;
							mPlayer[turn].Overturn(b);

							mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.remove(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList.size()-1);//删除上家的牌
							Update();
							mTx.Start_Draw(1);
							while(GraphicsUtil.mSound.Win.isPlaying() || GraphicsUtil.mSound.Lost.isPlaying() ||mTx.isend()==false)
							{
								Sleep(200);
							}
							WhoWin = turn;// 胡上家打出的牌
							mGameState = GameStep.ACCOUNTS;//进入结算
						}else{//不吃碰杠胡，则摸牌。首先清空标志
							// No claim was made, so the pending flag is cleared before drawing; a
							// leftover 1 would stop the wait loop further down from ever ending.
							mPlayer[turn].button_State[4] = 0;
							
							//如果牌摸完了，流局
							if(mCards.Allcards.size()<=0){
								// An empty wall ends the round as a draw: WhoWin 100 makes
								// DoAccounts score zero.
								Sleep(500);
								WhoWin = 100;
								mGameState = GameStep.ACCOUNTS;//进入结算
							}
							if(mGameState != GameStep.ACCOUNTS){
								// 牌局未结束，摸牌
								Log.v("take/take/take/take/take/take/take/","take/take/take/take/take/take/");
								mPlayer[turn].TakeCard(mCards);
								
								
								// 刚摸到牌再次检测能否杠或胡
								mPlayer[turn].GetCheck(null);
								Log.v("chack========================","check");
								// Loops while a choice is pending or one was just chosen. Each
								// concealed kong clears every flag, takes a replacement card and
								// checks again, so several kongs in a row stay inside this loop.
								while(mPlayer[turn].button_State[4] > 0||mPlayer[turn].button_State[2] == 2||mPlayer[turn].button_State[3] == 2)
								{
									Sleep(100);
									if(EndGame == true) return;
									if(mPlayer[turn].button_State[2] == 2)
									{
										Log.v("gang,gang,gang,ganggang,gang","gang");
										// All five flags are cleared before GangCard; otherwise
										// the loop condition would still see index 2 as chosen and
										// would kong again.
										mPlayer[turn].button_State[0] = 0;
										mPlayer[turn].button_State[1] = 0;
										mPlayer[turn].button_State[2] = 0;
										mPlayer[turn].button_State[3] = 0;
										mPlayer[turn].button_State[4] = 0;
										isDone = true;
										// Null means the kong is made from the seat's own hand,
										// not from a discard.
										mPlayer[turn].GangCard(null);// 摸牌补
										Update();
										Sleep(200);
										//流局
										if(mCards.Allcards.size()<=0)
										{
											// The wall can run out on the replacement draw too,
											// and that also ends the round as a draw.
											Sleep(500);
											WhoWin = 100;
											mGameState = GameStep.ACCOUNTS;//进入结算
										}
										//摸牌
										if(mGameState != GameStep.ACCOUNTS)
										{	
											mPlayer[turn].TakeCard(mCards);
											mPlayer[turn].GetCheck(null);
										}
									}else if(mPlayer[turn].button_State[3] == 2)
									{
										mPlayer[turn].button_State[0] = 0;
										mPlayer[turn].button_State[1] = 0;
										mPlayer[turn].button_State[2] = 0;
										mPlayer[turn].button_State[3] = 0;
										mPlayer[turn].button_State[4] = 0;
										// Null marks a self-drawn win, with no discard taken from
										// the other seat.
										mPlayer[turn].Overturn(null);
										Update();

										
										WhoWin = turn;// 自摸胡
										// Zimo is always set for a self-drawn win; Gangshangkaihua
										// is added only when a kong happened earlier in this pass.
										// Example: kong, replacement draw, then win gives both
										// patterns.
										if(isDone == true)
											mPlayer[turn].Gangshangkaihua = true;
										mPlayer[turn].Zimo = true;

										// Effect 2 is used for self-drawn wins, and effect 1 for
										// wins on a discard.
										mTx.Start_Draw(2);
										while(GraphicsUtil.mSound.Win.isPlaying() || GraphicsUtil.mSound.Lost.isPlaying() ||mTx.isend()==false)
										{
											Sleep(200);
										}
										mGameState = GameStep.ACCOUNTS;//进入结算
									}
								}
							}
						}
						
						// Covers a seat win (0 or 1) and an exhausted wall (100). Scoring runs on
						// this worker thread, and the thread then ends.
						if(WhoWin >=0)//此时胡牌或流局了，直接进入结算
						{
							DoAccounts();
							return;
						}
						// 出牌
						mPlayer[turn].ThrowCard();

						// After the throw the turn moves on, with a repaint on each side of the
						// change and a half-second pause before the next seat acts.
						Update();
						// 轮到下一个玩家
						turn = MahjongLogic.GetNextTurn(turn);
						
						Update();
						Sleep(500);
					}
				}
			}
		});
		
		// The worker runs alongside Paint and PenEvent_Down and reads and writes the same fields
		// they do without locking.
		GameThread.start();
		
		GameIsStart = true;// 运行游戏
	}

	// 游戏结算
	public void DoAccounts() {
		// 当游戏结束，检测一共有多少分，
		// 检测特殊牌型
		Difen = 100;// 默认底分是100
		// Scores the round on the worker thread: patterns add fixed amounts to Beishu and score =
		// Beishu * 100. Example: a self-drawn pung hand with the double item gives 1 + 10 + 6 + 1
		// = 18, so score 1800. Each pattern appends a label, repaints and pauses 500 ms so the
		// bill appears line by line.
		Tongji_fen = 0;
		int score;// 本局输赢的金币
		if(WhoWin == 100)//流局
		{
			Beishu = 0;
			zhangdan.add("流局");
			Update();
			Sleep(500);
			// A drawn round moves no money, and the counting loop below is skipped for WhoWin 100.
			score = 0;
		}
		else
		{
			// A plain win with no pattern is still worth 1 times 100 = 100 coins.
			Beishu = 1;
			
			// This reads the local player's double flag whichever seat won, adding 10 to Beishu.
			if(mPlayer[1].Qiangzhijiabei == true)
			{
				zhangdan.add("加倍");
				Beishu += 10;
				Update();
				Sleep(500);
			}
			// The remaining patterns are read from the winner's flags; they are not exclusive, so
			// every true flag adds its amount.
			if (mPlayer[WhoWin].Dasixi == true)// 大四喜
			{
				zhangdan.add("大四喜");
				Beishu += 88;
				Update();
				Sleep(500);

			}
			if (mPlayer[WhoWin].Dasanyuan == true)// 大三元
			{
				zhangdan.add("大三元");
				Beishu += 88;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Sigang == true)// 四杠
			{
				zhangdan.add("四槓");
				Beishu += 88;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Shisanyao == true)// 十三幺
			{
				zhangdan.add("十三幺");
				Beishu += 88;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Xiaosixi == true)// 小四喜
			{
				zhangdan.add("小四喜");
				Beishu += 64;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Xiaosanyuan == true)// 小三元
			{
				zhangdan.add("小三元");
				Beishu += 64;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Qidui == true)// 七对
			{
				zhangdan.add("七对");
				Beishu += 24;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Qingyise == true)// 清一色
			{
				zhangdan.add("清一色");
				Beishu += 24;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Yitiaolong == true)// 一条龙
			{
				zhangdan.add("一条龙");
				Beishu += 16;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Gangshangkaihua== true)// 杠上开花
			{
				zhangdan.add("槓上开花");
				Beishu += 8;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Penpenhe == true)// 碰碰和
			{
				zhangdan.add("碰碰和");
				Beishu += 6;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Hunyise == true)// 混一色
			{
				zhangdan.add("混一色");
				Beishu += 6;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Angang == true)// 暗杠
			{
				zhangdan.add("暗槓");
				Beishu += 2;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Minggang == true)// 明杠
			{
				zhangdan.add("明槓");
				Beishu += 1;
				Update();
				Sleep(500);
			}
			if (mPlayer[WhoWin].Zimo == true)// 自摸
			{
				zhangdan.add("自摸");
				Beishu += 1;
				Update();
				Sleep(500);
			}
			
			// With Difen fixed at 100, score is always a whole multiple of 100.
			score = Beishu*Difen;
			Tongji_fen = score;
		}
		
		Sleep(200);
		
		addLog("开始结账");
		// When the local player wins, the opponent's stored money drops by score and is clamped at
		// 0. At 0, the next level is unlocked in the menu when Lev < 5, and the menu saves it.
		if(WhoWin == 1)
		{ 
			NpcMoney[Lev] -= score;
			if(NpcMoney[Lev] <=0)
			{
				NpcMoney[Lev] =0;
				if(Lev <5)
				{
					mmain.mGameView.mMenu.GameRoot[Lev+1] = true;
					mmain.mGameView.mMenu.save();
				}
			}
			// The local total rises by the full score no matter how much the opponent actually had
			// left.
			MySelfMoney+=score;
			
		}
		else if(WhoWin == 0)
		{
			// When the opponent wins, its money rises and the local money falls, clamped at 0. A
			// drawn round changes neither.
			NpcMoney[Lev] += score;
			
			MySelfMoney-=score;
			if(MySelfMoney <=0)
			{
				MySelfMoney =0;
			}
		}
		// Persisted before the counting animation, so leaving during the count keeps the settled
		// totals.
		save();
		//一次滚一个数
		if(WhoWin != 100)
		while(score > 0)
		{
			// Moves the Money values of the player objects, which feed the on-screen readouts, one
			// unit per step with a repaint and 1 ms sleep. Losers never go below 0. Example: a
			// score of 1800 takes 1800 steps, and it stops early if ShowStartbutton becomes true.
			mPlayer[WhoWin].Money++;
			for(int i=0;i<mPlayer.length;i++){
				if(i!=WhoWin){
					if(mPlayer[i].Money >0)mPlayer[i].Money--;
				}
			}
			
			score--;
			Update();
			Sleep(1);
			if(ShowStartbutton == true) break;
		}
		
		addLog("结账ok");
		Update();
		Sleep(500);

		// Showing the confirm button is what lets PenEvent_Down start the next round or return to
		// the menu.
		ShowStartbutton = true;
		
	}

	public void Resume() {
		
	}

	/**
	 * Only clears GameIsStart; the worker thread and its wait loops keep running.
	 */
	public void Pause() {
		GameIsStart = false;// 暂停游戏
	}

	/**
	 * Every repaint request from the worker and from DoAccounts goes through this one forwarding
	 * call.
	 */
	public void Update() {
		view.UpDate();
	}

	public void Paint(Canvas canvas) {
		
		// Purchase and registration requests raised by touches or by the game thread are handled
		// here, at most once per flag per frame. They are handled before the EndGame check, so
		// they still open after the game ends. The registration waits while another purchase is open.
		if(isBuyA){
			Buy(isBuyIndex,isBooParam);
			// The request is cleared after Buy, so one request opens one purchase.
			isBuyA = false;
		}
		if(isBuyMoney)
		{
			// A money purchase from the results screen is opened with index -1 and false.
			m_charging.kg_charging_Entet(-1,false);
			isBuyMoney = false;
		}
		if(isReg&&!m_charging.isSmsSending)
		{
			// Registration is opened with index 100 and true; clearing isReg is what releases the
			// worker's wait before play.
			m_charging.kg_charging_Entet(100,true);
			isReg = false;
		}
		
		// After the round ends only the pending purchase requests above are served; the table is
		// not drawn.
		if(EndGame == true) return;
		
		// The loading screen only fills the canvas and draws text, so it needs no loaded bitmaps.
		if (mGameState == GameStep.LOADRES) {

			GraphicsUtil.FillRect(canvas, 0, 0, CANVAS_W, CANVAS_H,Color.BLACK);

			GraphicsUtil.drawtext(canvas, "加载游戏资源...", CANVAS_W / 2,
					CANVAS_H / 2,Color.WHITE,20,Paint.Align.CENTER);

		} else if (mGameState == GameStep.INITCARDS) {
			// The portrait is centred horizontally: x = (CANVAS_W - width) / 2, top edge at 0.
			GraphicsUtil.drawimage(canvas, Img_GameBack, 0, 0);

			GraphicsUtil
					.drawimage(
							canvas,
							Img_Meinv[Lev],
							(CANVAS_W - Img_Meinv[Lev].getWidth()) / 2,
							0);
		} else if (mGameState == GameStep.WASHCADS) {
			GraphicsUtil.drawimage(canvas, Img_GameBack, 0, 0);

			GraphicsUtil
					.drawimage(
							canvas,
							Img_Meinv[Lev],
							(CANVAS_W - Img_Meinv[Lev].getWidth()) / 2,
							0);
		} else if (mGameState == GameStep.ELIMINATE) {

			GraphicsUtil.drawimage(canvas, Img_GameBack, 0, 0);

			GraphicsUtil
					.drawimage(
							canvas,
							Img_Meinv[Lev],
							(CANVAS_W - Img_Meinv[Lev].getWidth()) / 2,
							0);

		} else if ((mGameState == GameStep.DEALCARDS)||(mGameState == GameStep.PLAY)||(mGameState == GameStep.PAUSE)||(mGameState == GameStep.SORTOUT)||(mGameState == GameStep.ACCOUNTS)||(mGameState == GameStep.MENU)) {
			
			// Every in-round state draws the same layered scene: background, portrait, info panel,
			// bubble, both players, buttons, items, overlays, effect and then the result or menu
			// panels.
			GraphicsUtil.drawimage(canvas, Img_GameBack, 0, 0);

			GraphicsUtil
					.drawimage(
							canvas,
							Img_Meinv[Lev],
							(CANVAS_W - Img_Meinv[Lev].getWidth()) / 2,
							0);

			GraphicsUtil.drawimage(canvas, Img_Info, info_x, info_y);//信息图
			
			// Cuts cell Lev from the six-cell strip. Example: a 600-wide strip gives 100-wide
			// cells, and Lev 2 takes source x 200, drawn at info_x + 40, info_y + 60.
			GraphicsUtil.drawregion(canvas, Img_NpcName, Lev
					* Img_NpcName.getWidth() / 6, 0,
					Img_NpcName.getWidth() / 6, Img_NpcName.getHeight(),
					info_x + 40, info_y + 60,
					Img_NpcName.getWidth() / 6, Img_NpcName.getHeight());

			// The banker marker moves down 50 px per seat. With info_y 38, seat 0 is at y 98 and
			// seat 1 at y 148, next to the money rows drawn at +71 and +123.
			GraphicsUtil.drawimage(canvas, Img_Banker, info_x + 10, info_y + 60
					+ Banker * 50);

			// These readouts show the player objects' Money, which DoAccounts counts up and down
			// during settlement.
			GraphicsUtil.drawNumByImage(canvas, Img_Num[0], info_x + 130, info_y + 71,mPlayer[0].Money,false,true);
			GraphicsUtil.drawNumByImage(canvas, Img_Num[0], info_x + 130, info_y + 123,mPlayer[1].Money,false,true);
			
			// Shows how many cards are left in the wall; the worker ends the round as a draw when
			// this reaches 0.
			GraphicsUtil.drawNumByImage(canvas, Img_Num[0], info_x + 120, info_y + 165,mCards.Allcards.size(),true,true);
			
			// 气泡
			mTip.Tip_Paint(canvas);

			int length = mPlayer.length;
			for (int i = 0; i < length; i++) {
				mPlayer[i].paint(canvas);
			}

			if (KanpaiT > 0) {
				GraphicsUtil.drawNumByImage(canvas, Img_Num[0],CANVAS_W/2, 242 - Img_Num[0].getHeight() - 2, KanpaiT,true,false);
			}

			//吃等按钮
			GraphicsUtil.drawimage(canvas, Img_Botton[0],
					mPlayer[1].SelectButoon_X, 320);

			// Cell i is cut from and drawn at i*358/5, giving x offsets 0, 71, 143, 214 and 286,
			// and is drawn only when that action is offered or chosen. PenEvent_Down hit-tests the
			// same rectangles.
			for (int i = 0; i < 5; i++) {
				if (mPlayer[1].button_State[i] > 0)
					GraphicsUtil.drawregion(canvas, Img_Botton[1],
							i * 358 / 5, 0, 71, 55,
							i * 358 / 5 + mPlayer[1].SelectButoon_X, 320,
							71, 55);
			}
			
			//道具底
			GraphicsUtil.drawimage(canvas, Img_Dj[0],
					0 , 320);
			//道具按钮
			for (int i = 0; i < 3; i++) {
				// An item is highlighted under the same rules UseSkill applies: it has stock, no
				// choice is pending, play is on, it is the local turn, and it is not already
				// active for this round. The count text under each slot is drawn in every case.
				if ((DjNum[i] > 0)&&
					(mPlayer[1].button_State[4] == 0)&&	
					(mGameState == GameStep.PLAY)&&
					(turn == 1)&&
					(((i == 0&&mPlayer[1].Qiangzhijiabei==false)&&i == 0
				 ||(i == 1&&KanpaiT<=0))
						 ||(i == 2&&mPlayer[1].Tiaopai==false)))
				{
					GraphicsUtil.drawregion(canvas, Img_Dj[1],
							Img_Dj[1].getWidth()*i/3 , 0,  Img_Dj[1].getWidth()/3, Img_Dj[1].getHeight(),
							Img_Dj[1].getWidth()*i/3 , 320,  Img_Dj[1].getWidth()/3, Img_Dj[1].getHeight());
				}
				
				GraphicsUtil.drawtext(canvas, "" + DjNum[i],Img_Dj[1].getWidth()*i/3+5, 340 ,Color.YELLOW,20,Paint.Align.LEFT);
				
			}
			
			
			
			// 身份称号
			if(MySelfTile>=0){
				// The title sits just below the item bar, whose height sets the y offset.
				GraphicsUtil.drawimage(canvas, Img_title[MySelfTile], 10, 310+Img_Dj[0].getHeight());
			}

			// 选择吃牌方式的界面
			if (mPlayer[1].GetEat_mode_num() > 1
					&& mPlayer[1].button_State[0] == 2) {
				
				// The eat chooser shows up to three runs built around the discard id: id-2..id,
				// id-1..id+1 and id..id+2. Each sits in a blue box 4 card widths wide, and the
				// three boxes span 12 widths centred on the canvas, matching the hit boxes in
				// PenEvent_Down.
				int id = mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
						.get(mPlayer[MahjongLogic.GetLastTurn(turn)].OutList
								.size() - 1).id;
				// Logged every frame for as long as the chooser is open.
				addLog("等待选择要吃的id=" + id);
				if(mPlayer[1].eat_mode[0]==true){
					GraphicsUtil.FillRect(canvas, (CANVAS_W - CARD_W[1] * 12) / 2,
							(CANVAS_H - CARD_H[1]) / 2,CARD_W[1] * 4, CARD_H[1],
							Color.BLUE);
					// Within a box the three cards start at w/4, 1.5w and 2.75w from its left edge
					// (w = CARD_W[1]), a step of 1.25w.
					GraphicsUtil.drawimage(canvas, mCards.ImgCards[id - 2][1], (CANVAS_W - CARD_W[1] * 12) / 2
							+ CARD_W[1] / 4, (CANVAS_H - CARD_H[1]) / 2);
					
					GraphicsUtil.drawimage(canvas,mCards.ImgCards[id - 1][1], (CANVAS_W - CARD_W[1] * 12) / 2
							+ CARD_W[1] + CARD_W[1] / 4 + CARD_W[1] / 4,
							(CANVAS_H - CARD_H[1]) / 2);
					
					GraphicsUtil.drawimage(canvas,mCards.ImgCards[id][1], (CANVAS_W- CARD_W[1] * 12) / 2
							+ (CARD_W[1] + CARD_W[1] / 4) * 2 + CARD_W[1] / 4,
							(CANVAS_H - CARD_H[1]) / 2);
				}
				
				if(mPlayer[1].eat_mode[1]==true){
					int out = CARD_W[1] * 4;
					GraphicsUtil.FillRect(canvas, (CANVAS_W - CARD_W[1] * 12) / 2+out,
							(CANVAS_H - CARD_H[1]) / 2,CARD_W[1] * 4, CARD_H[1],
							Color.BLUE);
					
					GraphicsUtil.drawimage(canvas, mCards.ImgCards[id - 1][1], out+(CANVAS_W - CARD_W[1] * 12) / 2
							+ CARD_W[1] / 4, (CANVAS_H - CARD_H[1]) / 2);
					
					GraphicsUtil.drawimage(canvas,mCards.ImgCards[id][1], out+(CANVAS_W - CARD_W[1] * 12) / 2
							+ CARD_W[1] + CARD_W[1] / 4 + CARD_W[1] / 4,
							(CANVAS_H - CARD_H[1]) / 2);
					
					GraphicsUtil.drawimage(canvas,mCards.ImgCards[id + 1][1], out+(CANVAS_W- CARD_W[1] * 12) / 2
							+ (CARD_W[1] + CARD_W[1] / 4) * 2 + CARD_W[1] / 4,
							(CANVAS_H - CARD_H[1]) / 2);
				}
				
				if(mPlayer[1].eat_mode[2]==true){
					int out = (CARD_W[1] * 4)*2;
					GraphicsUtil.FillRect(canvas, (CANVAS_W - CARD_W[1] * 12) / 2+out,
							(CANVAS_H - CARD_H[1]) / 2,CARD_W[1] * 4, CARD_H[1],
							Color.BLUE);
					
					GraphicsUtil.drawimage(canvas, mCards.ImgCards[id][1],out+(CANVAS_W - CARD_W[1] * 12) / 2
							+ CARD_W[1] / 4, (CANVAS_H - CARD_H[1]) / 2);
					
					GraphicsUtil.drawimage(canvas,mCards.ImgCards[id + 1][1], out+(CANVAS_W - CARD_W[1] * 12) / 2
							+ CARD_W[1] + CARD_W[1] / 4 + CARD_W[1] / 4,
							(CANVAS_H - CARD_H[1]) / 2);
					
					GraphicsUtil.drawimage(canvas,mCards.ImgCards[id + 2][1], out+(CANVAS_W- CARD_W[1] * 12) / 2
							+ (CARD_W[1] + CARD_W[1] / 4) * 2 + CARD_W[1] / 4,
							(CANVAS_H - CARD_H[1]) / 2);
				}
				
			}
			

			// 确定出牌按钮
			if (mPlayer[1].ThrowCard_i == -1 && mPlayer[1].clicked_i >= 0) {
				// Shown once a hand card is selected but not yet committed; tapping it sets
				// ThrowCard_i.
				GraphicsUtil.drawimage(canvas, Img_Botton[2],
						mPlayer[1].ThrowCardButoon.left,
						mPlayer[1].ThrowCardButoon.top);
			}
			
			//绘制动画
			mTx.paint(canvas);
			
			//绘制结算图
			if(mGameState == GameStep.ACCOUNTS){
				// The header picks "you lost" for seat 0, "you won" for seat 1 and the draw image
				// for any other WhoWin.
				GraphicsUtil.drawimage(canvas, Img_Accounts, (CANVAS_W-Img_Accounts.getWidth())/2, (CANVAS_H-Img_Accounts.getHeight())/2);
				if(WhoWin == 0)
				{
					GraphicsUtil.drawimage(canvas, Img_Nishule, (CANVAS_W-Img_Nishule.getWidth())/2, (CANVAS_H-Img_Accounts.getHeight())/2);
				}
				else if(WhoWin == 1)
				{
					GraphicsUtil.drawimage(canvas, Img_Niyingle, (CANVAS_W-Img_Niyingle.getWidth())/2, (CANVAS_H-Img_Accounts.getHeight())/2);
				}
				else{
					GraphicsUtil.drawimage(canvas, Img_Liuju, (CANVAS_W-Img_Liuju.getWidth())/2, (CANVAS_H-Img_Accounts.getHeight())/2);
				}
				
				// Bill entries flow into two columns: i % 2 picks the column, offset by half the
				// panel width with the right column 30 px further left, and i / 2 picks the row,
				// 50 px apart. Example: entry 3 lands at panel left + 20 + width/2 and panel top +
				// 170.
				for(int i=0;i<zhangdan.size();i++)
				{
					int out = 0;
					if(i%2==1){out = -30;}
					if(zhangdan.get(i)=="大四喜")
					{
						GraphicsUtil.drawimage(canvas, Img_Dasixi, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="大三元")
					{
						GraphicsUtil.drawimage(canvas, Img_Dasanyuan, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="四槓")
					{
						GraphicsUtil.drawimage(canvas, Img_Sigang, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="十三幺")
					{
						GraphicsUtil.drawimage(canvas, Img_Shisanyao, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="小四喜")
					{
						GraphicsUtil.drawimage(canvas, Img_Xiaosixi, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="小三元")
					{
						GraphicsUtil.drawimage(canvas, Img_Xiaosanyuan, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="七对")
					{
						GraphicsUtil.drawimage(canvas, Img_Qidui, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="清一色")
					{
						GraphicsUtil.drawimage(canvas, Img_Qingyise, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="一条龙")
					{
						GraphicsUtil.drawimage(canvas, Img_Yitiaolong, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="槓上开花")
					{
						GraphicsUtil.drawimage(canvas, Img_Gangshangkaihua, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="碰碰和")
					{
						GraphicsUtil.drawimage(canvas, Img_Penpenhe, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="混一色")
					{
						GraphicsUtil.drawimage(canvas, Img_Hunyise, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="暗槓")
					{
						GraphicsUtil.drawimage(canvas, Img_Angang, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="明槓")
					{
						GraphicsUtil.drawimage(canvas, Img_Minggang, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="自摸")
					{
						GraphicsUtil.drawimage(canvas, Img_Zimo, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
					else if(zhangdan.get(i)=="加倍")
					{
						GraphicsUtil.drawimage(canvas, Img_Jiabei, out+50+ (CANVAS_W-Img_Accounts.getWidth())/2 + (i%2)*(Img_Accounts.getWidth()/2), 20+(CANVAS_H-Img_Accounts.getHeight())/2 + 100 + (i/2)*50);
					}
				}

				// Beishu and Tongji_fen are printed as they stand, so the line updates while
				// DoAccounts is still adding patterns.
				GraphicsUtil.drawtext(canvas, "统计：" + Beishu + "番  共计：" + Tongji_fen + "金币", CANVAS_W / 2, (CANVAS_H-Img_Accounts.getHeight())/2 + Img_Accounts.getHeight()-Img_Queding.getHeight()-20-20, Color.rgb(0, 0, 0),30,Paint.Align.CENTER);
				
				// 确定按钮
				if (ShowStartbutton == true) {
					// Appears only after the money count finishes, when DoAccounts sets
					// ShowStartbutton.
					GraphicsUtil.drawimage(canvas, Img_Queding, (CANVAS_W-Img_Queding.getWidth())/2, (CANVAS_H-Img_Accounts.getHeight())/2 + Img_Accounts.getHeight()-Img_Queding.getHeight()-20);
				}
			}

			// 暂停菜单
			if(IsOnNMenu == true)
			{
				// The settings and return-tip panels are drawn only on top of the pause menu.
				GraphicsUtil.drawimage(canvas, Img_NMenu, (CANVAS_W-Img_NMenu.getWidth())/2, (CANVAS_H-Img_NMenu.getHeight())/2);
				if(IsOnSeting)
				{
					//绘制设置菜单
					GraphicsUtil.drawimage(canvas, mmain.mGameView.mMenu.ImgSeting, 0, 0);
					// Each checkmark sits centred at the bottom of its SetingData row when that
					// volume is above 0.
					if(mSound.Bg_Sound_Volume>0)GraphicsUtil.drawimage(canvas, mmain.mGameView.mMenu.ImgDuihao, 
							mmain.mGameView.mMenu.SetingData[0][0]+(mmain.mGameView.mMenu.SetingData[0][2]-mmain.mGameView.mMenu.ImgDuihao.getWidth())/2,
							mmain.mGameView.mMenu.SetingData[0][1]+mmain.mGameView.mMenu.SetingData[0][3]-mmain.mGameView.mMenu.ImgDuihao.getHeight());
					if(mSound.Sound_Volume>0)GraphicsUtil.drawimage(canvas, mmain.mGameView.mMenu.ImgDuihao, 
							mmain.mGameView.mMenu.SetingData[1][0]+(mmain.mGameView.mMenu.SetingData[1][2]-mmain.mGameView.mMenu.ImgDuihao.getWidth())/2,
							mmain.mGameView.mMenu.SetingData[1][1]+mmain.mGameView.mMenu.SetingData[1][3]-mmain.mGameView.mMenu.ImgDuihao.getHeight());
				}
				else if(IsOnTip)
				{
					GraphicsUtil.drawimage(canvas, Img_Tip, (CANVAS_W-Img_Tip.getWidth())/2, (CANVAS_H-Img_Tip.getHeight())/2);
				}
			}
			
			// 商店
			if(IsOnShop == true)
			{
				// The shop is drawn last, above everything else, and PenEvent_Down tests it first.
				GraphicsUtil.drawimage(canvas, Img_Shop, (CANVAS_W-Img_Shop.getWidth())/2, (CANVAS_H-Img_Shop.getHeight())/2);
			}
			
		}
	}

	/**
	 * An interrupt is printed and the call returns early. Callers carry on as if the time had
	 * passed, so the worker's loops end only through their own flags.
	 */
	public void Sleep(int time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Routes a touch in priority order: everything is ignored while the look timer runs, then the
	 * shop, the pause menu (settings, return tip, main rows), the corner hot spots, play actions
	 * on the local turn, and finally the results confirm. Each handled case returns so that one
	 * touch does only one thing.
	 */
	public void PenEvent_Down(int x, int y) {
		if(KanpaiT>0)
		{

		}
		else
		{	
			if(IsOnShop)//如果是商店
			{
				
				// Converts the touch into coordinates relative to the centred shop image so it can
				// be compared with Shop_Data.
				x-= (CANVAS_W-Img_Shop.getWidth())/2;
				y-= (CANVAS_H-Img_Shop.getHeight())/2;
				
				for(int i = 0;i<5;i++)
				{
					if(GraphicsUtil.IsOnRect(x, y, new Rect(Shop_Data[i][0],Shop_Data[i][1],Shop_Data[i][0]+Shop_Data[i][2],Shop_Data[i][1]+Shop_Data[i][3])))
					{
						if(i==4)
						{
							IsOnShop = false;
						}
						else
						{
							//购买商品
							isBuyA = true;
							// Only the request is recorded here; Paint opens the purchase on the
							// next frame.
							isBuyIndex = i;
							isBooParam = false;
						}
						break;
					}
				}
				
				return;
			}
			else if(IsOnNMenu == true)//如果是游戏菜单
			{
				if(IsOnSeting)
				{
					//设置
					for(int i=0;i<3;i++)
					{
						// Settings rows use SetingData as absolute screen rectangles, with no
						// centring offset subtracted.
						if(GraphicsUtil.IsOnRect(x, y, new Rect(mmain.mGameView.mMenu.SetingData[i][0],mmain.mGameView.mMenu.SetingData[i][1],
								mmain.mGameView.mMenu.SetingData[i][0]+mmain.mGameView.mMenu.SetingData[i][2],mmain.mGameView.mMenu.SetingData[i][1]+mmain.mGameView.mMenu.SetingData[i][3]
							)))
						{
							if(i==0)
							{
								// Each sound toggle switches between volume 0 and 5; the
								// background one also pauses or resumes the game music.
								if(mSound.Bg_Sound_Volume>0)
								{
									mSound.Bg_Sound_Volume =0;
									mSound.PauseGameBj();
								}
								else
								{
									mSound.Bg_Sound_Volume =5;
									mSound.PlayerGameBj();
								}
									
							}
							if(i==1)
							{
								if(mSound.Sound_Volume>0)
									mSound.Sound_Volume =0;
								else
									mSound.Sound_Volume =5;
							}
							if(i==2)
								IsOnSeting = false;
							break;
						}
					}
				}
				else if(IsOnTip)
				{
					//返回主菜单提示
					if(GraphicsUtil.IsOnRect(x, y, new Rect((CANVAS_W-Img_Tip.getWidth())/2+26, (CANVAS_H-Img_Tip.getHeight())/2+165,(CANVAS_W-Img_Tip.getWidth())/2+26+110, (CANVAS_H-Img_Tip.getHeight())/2+165+45)))
					{
						// The two tip buttons are 110x45 at offsets (26,165) and (195,165) from
						// the centred tip image; the first leaves for the menu with -1, the second
						// closes the tip.
						mTip.Tip_Hide();
						
						IsOnTip = false;
						IsOnNMenu  = false;
						view.GameToMenu(-1);//返回主菜单
					}
					else if(GraphicsUtil.IsOnRect(x, y, new Rect((CANVAS_W-Img_Tip.getWidth())/2+195, (CANVAS_H-Img_Tip.getHeight())/2+165,(CANVAS_W-Img_Tip.getWidth())/2+195+110, (CANVAS_H-Img_Tip.getHeight())/2+165+45)))
					{
						IsOnTip = false;
					}
				}
				else{
					// Converts the touch into coordinates relative to the centred pause menu
					// before testing Nmenu_Data.
					x-= (CANVAS_W-Img_NMenu.getWidth())/2;
					y-= (CANVAS_H-Img_NMenu.getHeight())/2;
					
					for(int i = 0;i<3;i++)
					{
						if(GraphicsUtil.IsOnRect(x, y, new Rect(Nmenu_Data[i][0],Nmenu_Data[i][1],Nmenu_Data[i][0]+Nmenu_Data[i][2],Nmenu_Data[i][1]+Nmenu_Data[i][3])))
						{
							if(i==0)
							{
								//继续游戏
								IsOnNMenu = false;
							}
							if(i==1)
							{
								//设置
								IsOnSeting = true;
							}
							if(i==2)
							{
								//返回主菜单提示
								IsOnTip = true;
							}
							break;
						}
					}
				}
				return;
			}
			else if(IsOnNMenu == false&&mGameState == GameStep.PLAY)
			{
				//开启菜单
				if(x<67&&y<67)
				{
					// A 67x67 top-left corner opens the pause menu and the matching top-right
					// corner opens the shop, but only while play is on.
					IsOnNMenu = true;
					return;
				}
				//点击商店
				else if(x>CANVAS_W-67&&y<67)
				{
					IsOnShop = true;
					return;
				}
			}
			
			
			if(mGameState == GameStep.PLAY){//游戏进行
				if(turn == 1)
				{
					// A touch the bubble consumes goes no further.
					if (mTip.Tip_Event(x, y) == true) {
						return;
					}
					if (mPlayer[1].GetEat_mode_num() > 1
							&& mPlayer[1].button_State[0] == 2)
					{
						// Tapping a blue box keeps only that eating pattern, which ends the
						// worker's wait on GetEat_mode_num; boxes whose pattern is not allowed
						// ignore the tap.
						for (int i = 0; i < 3; i++) {//设置吃牌参数
							if (mPlayer[1].eat_mode[i] == true&&
									GraphicsUtil.IsOnRect(x,y,new Rect(CARD_W[1]*4*i+(CANVAS_W-CARD_W[1]*12)/2,(CANVAS_H-CARD_H[1])/2,CARD_W[1]*4*i+(CANVAS_W-CARD_W[1]*12)/2+CARD_W[1]*4,(CANVAS_H-CARD_H[1])/2+CARD_H[1]))) {
								mPlayer[1].eat_mode[0] = false;
								mPlayer[1].eat_mode[1] = false;
								mPlayer[1].eat_mode[2] = false;
								mPlayer[1].eat_mode[i] = true;
								return ;
							}
						}
					}
					else if(mPlayer[1].button_State[4]>0)//有待选择的吃碰杠胡按钮
					{
						// A button takes the tap only when it is offered (state 1). Choosing sets
						// it to 2 and clears the others, including pending index 4, which releases
						// the worker's wait. A tap on an unoffered button still returns.
						for(int i=0;i<5;i++){
							if(GraphicsUtil.IsOnRect(x, y,//点到了按钮
									new Rect(i * 358/5 +mPlayer[1].SelectButoon_X,320,i *358/5 +mPlayer[1].SelectButoon_X+71,375)))
							{
								if(i == 0&&mPlayer[1].button_State[0] == 1){//吃
									mPlayer[1].button_State[0] = 2;//让吃牌
									
									//设置其他4个按钮消失
									mPlayer[1].button_State[1] = 0;
									mPlayer[1].button_State[2] = 0;
									mPlayer[1].button_State[3] = 0;
									mPlayer[1].button_State[4] = 0;
								}
								if(i==1&&mPlayer[1].button_State[1] == 1){//碰
									mPlayer[1].button_State[1]=2;
									
									//设置其他4个按钮消失
									mPlayer[1].button_State[0] = 0;
									mPlayer[1].button_State[2] = 0;
									mPlayer[1].button_State[3] = 0;
									mPlayer[1].button_State[4] = 0;
								}
								if(i==2&&mPlayer[1].button_State[2] == 1){//杠
									mPlayer[1].button_State[2] =2;
									
									//设置其他4个按钮消失
									mPlayer[1].button_State[0] = 0;
									mPlayer[1].button_State[1] = 0;
									mPlayer[1].button_State[3] = 0;
									mPlayer[1].button_State[4] = 0;
								}
								if(i==3&&mPlayer[1].button_State[3] == 1){//胡
									mPlayer[1].button_State[3]=2;
									
									//设置其他4个按钮消失
									mPlayer[1].button_State[0] = 0;
									mPlayer[1].button_State[1] = 0;
									mPlayer[1].button_State[2] = 0;
									mPlayer[1].button_State[4] = 0;
								}
								// Passing clears all five flags, so the worker goes on to the draw
								// branch.
								if(i==4){//放弃

									//5个按钮都消失
									mPlayer[1].button_State[0] = 0;
									mPlayer[1].button_State[1] = 0;
									mPlayer[1].button_State[2] = 0;
									mPlayer[1].button_State[3] = 0;
									mPlayer[1].button_State[4] = 0;
								}
								return;
							}
						}
						
					}
				
					// A tap on a hand card selects it and places the throw button; selection is
					// refused while an eat choice or a pending action is open.
					for (int i = 0; i < mPlayer[1].HandList.size(); i++) {
						if (mPlayer[1].GetEat_mode_num() > 1
								&& mPlayer[1].button_State[0] == 2) {
							return;
						}
						if (mPlayer[1].button_State[4] > 0) {
							return;
						}
						if (GraphicsUtil.IsOnRect(x, y,
								mPlayer[1].HandList.get(i).getDST())) {
							
							mPlayer[1].clicked_i = i;// 记录点击到的牌的编号
							// 同时开启显示出牌的按钮。
							mPlayer[1].SetThrowCardButoon(i);
							
							return;
						}
					}
					
					// A second tap, on the throw button, commits the selected index to ThrowCard_i
					// and hides the bubble.
					if (mPlayer[1].clicked_i >= 0
							&& mPlayer[1].ThrowCard_i < 0) {
						if (mPlayer[1].GetEat_mode_num() > 1
								&& mPlayer[1].button_State[0] == 2) {
							return;
						}
						if (mPlayer[1].button_State[4] > 0) {
							return;
						}
						if (GraphicsUtil.IsOnRect(x, y,
								mPlayer[1].ThrowCardButoon)) {
							mPlayer[1].ThrowCard_i = mPlayer[1].clicked_i;
							mTip.Tip_Hide();
							return;
						}
					}
					//道具按钮
					for (int i = 0; i < 3; i++) {
							if (GraphicsUtil.IsOnRect(x, y
									,new Rect(Img_Dj[1].getWidth()*i/3+0 , 320, Img_Dj[1].getWidth()*i/3+0+Img_Dj[1].getWidth()/3, 320+Img_Dj[1].getHeight())
									)) {
								// UseSkill is called for any item-slot tap and applies the
								// availability rules itself.
								UseSkill(i);
								return;
							}
					}

					// A tap inside the portrait area, x 312..534 and y 0..233, only plays a sound.
					if (GraphicsUtil.IsOnRect(x, y, new Rect(312, 0, 534, 233))) {//触碰到妹子
						
						GraphicsUtil.mSound.PlayerYinDang();
					
					}
				}
			}else if ((mGameState == GameStep.ACCOUNTS)&&ShowStartbutton == true) {
				//开始
				if(NpcMoney[Lev] <=0)
				{
					// After settlement, an opponent with no money left means the title is raised
					// if lower, the portrait is unlocked and the game returns to the menu with
					// Lev. Otherwise a new round starts, or a money purchase is requested when the
					// local money is 0.
					mTip.Tip_Hide();
					IsOnNMenu = false;
					if(MySelfTile<Lev)
					{
						MySelfTile = Lev;
						MySelfTile_save();
					}
					view.mMenu.GirlRoot[Lev] = true;//解锁妹子
					view.mMenu.save();
					//返回主菜单
					view.GameToMenu(Lev);
				}else{
					//点击开始按钮
					if(MySelfMoney <=0)
					{
						isBuyMoney = true;
					}
					else
						Start_1();
				}
			}
		}
	}

	/**
	 * Reads the local and six opponent totals from the activity's private preferences. A saved
	 * value of 0 or below brings the opponent back to its default, so an opponent beaten to 0
	 * returns full next round, e.g. npc_2 stored as 0 reads back as 10000.
	 */
	public void read() {
		SharedPreferences GamePrefs = activty.getPreferences(0);
	
		// The local total is read as stored, including 0, which is why the results screen can ask
		// for a money purchase.
		MySelfMoney = GamePrefs.getInt("myself", 1000);
		
		NpcMoney[0] = GamePrefs.getInt("npc_0", 2000);
		if(NpcMoney[0] <=0)NpcMoney[0] = 2000;
		NpcMoney[1] = GamePrefs.getInt("npc_1", 4000);
		if(NpcMoney[1] <=0)NpcMoney[1] = 4000;
		NpcMoney[2] = GamePrefs.getInt("npc_2", 10000);
		if(NpcMoney[2] <=0)NpcMoney[2] = 10000;
		NpcMoney[3] = GamePrefs.getInt("npc_3", 20000);
		if(NpcMoney[3] <=0)NpcMoney[3] = 20000;
		NpcMoney[4] = GamePrefs.getInt("npc_4", 100000);
		if(NpcMoney[4] <=0)NpcMoney[4] = 100000;
		NpcMoney[5] = GamePrefs.getInt("npc_5", 200000);
		if(NpcMoney[5] <=0)NpcMoney[5] = 200000;
	}

	/**
	 * commit writes synchronously on the calling thread; DoAccounts calls this from the worker.
	 */
	public void save() {
		SharedPreferences.Editor editor = activty.getPreferences(0).edit();
		
		editor.putInt("myself", MySelfMoney);
		
		editor.putInt("npc_0", NpcMoney[0]);
		editor.putInt("npc_1", NpcMoney[1]);
		editor.putInt("npc_2", NpcMoney[2]);
		editor.putInt("npc_3", NpcMoney[3]);
		editor.putInt("npc_4", NpcMoney[4]);
		editor.putInt("npc_5", NpcMoney[5]);
		
		editor.commit();
	}

	/**
	 * Restores the same defaults that read() falls back to and persists them at once.
	 */
	public void Data_Reset() {
		MySelfMoney = 1000;
		
		NpcMoney[0] = 2000;
		NpcMoney[1] = 4000;
		NpcMoney[2] = 10000;
		NpcMoney[3] = 20000;
		NpcMoney[4] = 100000;
		NpcMoney[5] = 200000;
		
		save();
	}
	
	/**
	 * The key "MySelfTile" is shared with MySelfTile_read, where -1 is the default meaning no
	 * title.
	 */
	public void MySelfTile_save() {
		SharedPreferences.Editor editor = activty.getPreferences(0).edit();
		editor.putInt("MySelfTile", view.mGame.MySelfTile);
		editor.commit();
	}
	public void MySelfTile_read() {
		SharedPreferences GamePrefs = activty.getPreferences(0);
		view.mGame.MySelfTile = GamePrefs.getInt("MySelfTile", -1);
	}
	/**
	 * Each item count defaults to 3 when nothing has been saved yet.
	 */
	public void Dj_read() {
		SharedPreferences GamePrefs = activty.getPreferences(0);
	
		DjNum[0] = GamePrefs.getInt("djnum_0", 3);
		
		DjNum[1] = GamePrefs.getInt("djnum_1", 3);
		
		DjNum[2] = GamePrefs.getInt("djnum_2", 3);
	}

	public void Dj_save() {
		SharedPreferences.Editor editor = activty.getPreferences(0).edit();
		
		editor.putInt("djnum_0", DjNum[0]);
		
		editor.putInt("djnum_1", DjNum[1]);
		
		editor.putInt("djnum_2", DjNum[2]);
		
		editor.commit();
	}

	/**
	 * The shop passes indices 0..3 with false, an empty item passes 1..3 with true, results uses
	 * -1 with false and registration uses 100 with true.
	 */
	public void Buy(final int index,final boolean isDaoju)
	{
		m_charging.kg_charging_Entet(index,isDaoju);//充值入口
	}
	
	/**
	 * Uses an item only on the local turn during play with no choice pending and the item not
	 * already active. It takes one from stock and saves the count before applying the effect. An
	 * empty slot instead shows a message and queues a purchase request for Paint.
	 */
	public void UseSkill(final int i)
	{
		mTip.Tip_Hide();
		if ((DjNum[i] > 0)&&
			(mPlayer[1].button_State[4] == 0)&&	
			(mGameState == GameStep.PLAY)&&
			(turn == 1))
		{
			if(((i == 0&&mPlayer[1].Qiangzhijiabei==false)&&i == 0
			 ||(i == 1&&KanpaiT<=0))
					 ||(i == 2&&mPlayer[1].Tiaopai==false))
			{
				DjNum[i]--;
				
				Dj_save();
				Toast.makeText(context,"使用成功",Toast.LENGTH_SHORT).show();
				
				if(i == 0)//强制加倍道具
				{
					// Read by DoAccounts, where it adds 10 to Beishu whichever seat wins.
					mPlayer[1].Qiangzhijiabei = true;
				}
				else if(i == 1)//看牌
				{
					// Opens the opponent's hand by clearing rear on each of its cards and counts
					// KanpaiT from 5 down to 0 over about five seconds. Afterwards the cards are
					// covered again unless the opponent has won.
					new Thread(new Runnable()
					{
						public void run() {
							
							KanpaiT = 5;
						
							for(int i=0;i<mPlayer[0].HandList.size();i++)
							{
								mPlayer[0].HandList.get(i).rear = false;
							}
							
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							KanpaiT--;
							
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							KanpaiT--;
							
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							KanpaiT--;
							
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							KanpaiT--;
							
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							KanpaiT--;
							
							if(WhoWin!=0)
							{
								for(int i=0;i<mPlayer[0].HandList.size();i++)
								{
									mPlayer[0].HandList.get(i).rear = true;
								}
							}
						}
					}).start();
				}
				else if(i == 2)//跳牌道具
				{
					// Read by the worker on the opponent's next pass, which is then skipped; the
					// worker clears it.
					mPlayer[1].Tiaopai = true;
				}
			}
		}
		else if(DjNum[i] <=0)//弹出充值界面
		{
			Toast.makeText(context,"该道具数量不足，请购买",Toast.LENGTH_SHORT).show();
			isBuyA = true;
			// Items map to purchase indices 1..3 here, while the shop uses 0..3 with the item flag
			// false.
			isBuyIndex = i+1;
			isBooParam = true;
		}
	}
	
}
