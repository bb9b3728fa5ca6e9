/*
 * Runs the game's front menu: a main menu, a scrolling level list with optional portrait pages, a
 * sound settings page, and about and help pages, with `State` picking which page `Paint` draws and
 * `TouchEvent_Down` handles. `Load` runs once on a background thread and loads images, reads
 * registration data, starts background music, then switches the app to the menu state. `UnLoad`
 * and `ReLoad` free and restore a subset of the images. Level and portrait unlock flags are kept
 * in `GameRoot` and `GirlRoot`; `read`, `save`, `Root_Open` and `Root_Rset` move them to and from
 * the activity's private preferences.
 */
package lanvovex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

public class MenuScreen {

	/**
	 * Wrapped lines of the about and help texts, filled by `Load` and `ReLoad`.
	 */
	String[] s_about=null;
	String[] s_help=null;
	boolean IsLoad=false;
	boolean ShowGirl=false;
	Bitmap ImgHelp,ImgAbout,ImgMenu,ImgLevList,Imgjiantou,ImgDownbit,ImgUpbit,ImgSeting,ImgDuihao;
	Bitmap[] ImgMeiNv;
	Bitmap ImgCaise,ImgHeibai;
	Bitmap ImgGirl,ImgGirl_back,ImgSuizi;
	private static final String TXT_HELP = "游戏帮助：\n\n操作说明:\n请触摸屏幕，选中要打出的牌，然后点击\"出牌\"按钮即可出牌，如果\"碰\"、\"吃\"、\"杠\"、\"胡\"按钮进入可操作状态，可以进行对应的操作，在游戏中可以点击道具按钮使用道具。 \n使用道具：\n1）购买金币\n2）加倍\n3）看牌\n4）跳牌";
	private static final String TXT_ABOUT = "关于信息：\n\n游戏名称：美女写真麻将馆\n开发商信息：《示例软件工作室》\n版本号：V1.0\n客服电话：000-00000000\n客服邮箱：service@mahjong.example";
	/**
	 * Unlock flag per level, six levels; level 0 starts open and `read` keeps that default on
	 * first run.
	 */
	boolean[] GameRoot ={true,false,false,false,false,false};
	/**
	 * Per-level portrait unlock flags; a caption shows in colour and its portrait can be opened
	 * only when its flag is true.
	 */
	boolean[] GirlRoot ={false,false,false,false,false,false};
	int trial=0;
	boolean IsReg=false;//是否注册
	private static final Paint mPaint =  new Paint();
	/**
	 * Main-menu buttons as {x, y, width, height}; the index picks the action in `TouchEvent_Down`:
	 * level list, settings, about, dialog, help.
	 */
	int[][] Menudata={{100,260,195,70},{484,412,68,68},{554,412,68,68},{100,360,195,70},{623,412,68,68}};
	/**
	 * Draw positions of the six level tiles, 233 pixels apart, before the scroll offset `juli_x`
	 * is added.
	 */
	int[][] suoziData={{50,135,215,195},{283,135,215,195},{516,135,215,195},{749,135,215,195},{982,135,215,195},{1215,135,215,195}};
	/**
	 * Tap areas for the first three tile slots; only entries 0 to 2 are read, since touch tests
	 * index them by on-screen slot.
	 */
	int[][] startData={{60,137,215,195},{293,137,215,195},{526,137,215,195},{759,137,215,195},{992,137,215,195},{1225,137,215,195}};
	/**
	 * Caption positions under each tile; drawing shifts them by `juli_x`, while tap tests use
	 * entries 0 to 2 unshifted as the visible slots.
	 */
	int[][] meiTuData={{75,333,185,36},{308,333,185,36},{541,333,185,36},{774,333,185,36},{1007,333,185,36},{1240,333,185,36}};
	int[][] jiantou={{0,175,55,123},{745,175,55,123}};
	/**
	 * Only entry 6 is read here, as the level list's 70x70 back button at the top-left corner.
	 */
	int[][] LevListta=
		{ { 40, 14, 179, 215 }, { 268, 15, 175, 214 }, { 500, 16, 178, 214 },//
				{ 40, 252, 176, 212 }, { 268, 252, 173, 208 },{ 500, 252, 174, 209 },//
				{ 0, 0, 70, 70 } };
	/**
	 * Entries 0 and 1 are the background-music and effects check boxes, entry 2 is the back button
	 * shared by settings, about and help.
	 */
	int[][] SetingData={ { 461, 182, 56, 56 }, { 461, 283, 56, 56 },{ 0, 0, 80, 72 } };
	/**
	 * Horizontal scroll offset of the level strip, zero or negative; it settles at
	 * `-chooseId*233`.
	 */
	int juli_x;
	/**
	 * `chooseId` is the first visible level (0 to 3); `count_chooseID` is the one the strip last
	 * finished scrolling to, so a difference means a slide is under way.
	 */
	int count_chooseID,chooseId;
	int State=0;//0状态是 menu，1状态是levList,2是setingt,3是about,4是help;
	/**
	 * Start time of `Load`, used to hold the loading screen for at least two seconds.
	 */
	long Log_time=0;
	public MenuScreen(){
		
	}
	/**
	 * Starts a thread that does the work; the caller returns at once and the app state only turns
	 * to MENU when the thread ends.
	 */
	void Load() {
		new Thread(new Runnable() {
			public void run() {
				Log_time=System.currentTimeMillis();
				GraphicsUtil.addLog("初始菜单。。");
				Reg_read();
				// Images are loaded only if nothing is loaded yet; the sound manager is also
				// created only on this path.
				if(!IsLoad){
					ApplicationInfo app = GraphicsUtil.activty .getApplicationInfo();
					ImgMenu=GraphicsUtil.readBitMap(GraphicsUtil.context .getResources().getIdentifier("menu", "drawable", app.packageName));	
					ImgLevList=GraphicsUtil.readBitMap(GraphicsUtil.context .getResources().getIdentifier("levlist", "drawable", app.packageName));
					Imgjiantou=GraphicsUtil.readBitMap(GraphicsUtil.context .getResources().getIdentifier("choose_jiantou", "drawable", app.packageName));
					ImgDownbit=GraphicsUtil.readBitMap(GraphicsUtil.context .getResources().getIdentifier("down_bit", "drawable", app.packageName));
					ImgUpbit=GraphicsUtil.readBitMap(GraphicsUtil.context .getResources().getIdentifier("up_bit", "drawable", app.packageName));
					ImgMeiNv=new Bitmap[6];
					for(int i=0;i<ImgMeiNv.length;i++){
						ImgMeiNv[i]=GraphicsUtil.readBitMap(GraphicsUtil.context .getResources().getIdentifier("meinv_"+i, "drawable", app.packageName));
					}
					ImgSuizi=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("suozi", "drawable", app.packageName));
					ImgAbout=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("about", "drawable", app.packageName));
					ImgHelp=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("help", "drawable", app.packageName));
					ImgSeting=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("seting", "drawable", app.packageName));
					ImgDuihao=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("duihao", "drawable", app.packageName));
		
					if(GraphicsUtil.view.IsHasGirl){
						ImgHeibai=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("heibai", "drawable", app.packageName));
						ImgCaise=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("caise", "drawable", app.packageName));			
					}
					// The help text is also wrapped against `ImgAbout`'s width, so both pages use
					// the same text width.
					s_about = GraphicsUtil.getStrings(TXT_ABOUT, ImgAbout.getWidth()-100, mPaint,20);
					s_help = GraphicsUtil.getStrings(TXT_HELP, ImgAbout.getWidth()-100, mPaint,20);
					GraphicsUtil.addLog("初始菜单。。ok");
					GraphicsUtil.addLog("初始化声音。。");
					GraphicsUtil.mSound=new SoundManager();
					GraphicsUtil.mSound.PlayerGameBj();
				}
				IsLoad = true;
				// Spins until 2000 ms have passed since `Log_time`, so a fast load still keeps the
				// loading screen up for two seconds.
				while(System.currentTimeMillis()-Log_time<=2000){
					
				}
				// Set last, after every bitmap is assigned, because `Paint` for the menu draws
				// these images.
				GraphicsUtil.mAppState=AppState.MENU;
			}
		}).start();
	}

	void Paint(Canvas canvas) {
		
		switch (State) {
		case 0:
			GraphicsUtil.drawimage(canvas,ImgMenu,0,0);
			break;
		case 1:
			GraphicsUtil.drawimage(canvas,ImgLevList,0,0);

			// The right arrow shows while a later page exists (`chooseId` below 3); the left
			// arrow, rotated 180 degrees, shows when `chooseId` is above 0.
			if(chooseId<3)
			GraphicsUtil.drawimage(canvas,Imgjiantou,GraphicsUtil.CANVAS_W-Imgjiantou.getWidth(),(GraphicsUtil.CANVAS_H-Imgjiantou.getHeight())/2);
			if(chooseId>0)
			GraphicsUtil.drawrotate(canvas, Imgjiantou, 0, (GraphicsUtil.CANVAS_H-Imgjiantou.getHeight())/2,180);
			// Slides the strip 10 pixels per frame toward `-chooseId*233`, then snaps and records
			// arrival. Example: `chooseId` going 0 to 1 moves `juli_x` 0, -10, ... -230, -240,
			// which is clamped to -233 and sets `count_chooseID` to 1.
			if(count_chooseID!=chooseId){
				if(chooseId>=count_chooseID){
					if(juli_x<=-chooseId*233){
						juli_x=-chooseId*233;
						count_chooseID=chooseId;
					}else
						juli_x-=10;
				}else if(chooseId<count_chooseID){
					if(juli_x>=-chooseId*233){
						juli_x=-chooseId*233;
						count_chooseID=chooseId;
					}else
						juli_x+=10;
				}
			}
			
			// Clips drawing to x 60 to 750 so tiles scrolled out of the three-slot window are
			// hidden; `restore` removes the clip.
			canvas.save();
			canvas.clipRect(60,0, 750, GraphicsUtil.CANVAS_H);
			for(int i=0;i<6;i++){
				if(GameRoot[i]){
					// An unlocked level is drawn as a frame back, its portrait 5 pixels lower,
					// then a frame front on top; a locked level shows only the lock image.
					GraphicsUtil.drawimage(canvas,ImgDownbit,juli_x+suoziData[i][0],suoziData[i][1]);
					GraphicsUtil.drawimage(canvas,ImgMeiNv[i],juli_x+suoziData[i][0],suoziData[i][1]+5);
					GraphicsUtil.drawimage(canvas,ImgUpbit,juli_x+suoziData[i][0],suoziData[i][1]);
				}else{
					GraphicsUtil.drawimage(canvas,ImgSuizi,juli_x+suoziData[i][0],suoziData[i][1]);
				}
				if(GraphicsUtil.view.IsHasGirl){
					if(!GirlRoot[i])
						GraphicsUtil.drawimage(canvas,ImgHeibai,juli_x+meiTuData[i][0],meiTuData[i][1]);
					else
						GraphicsUtil.drawimage(canvas,ImgCaise,juli_x+meiTuData[i][0],meiTuData[i][1]);
				}
				
			}
			canvas.clipRect(0,0, GraphicsUtil.CANVAS_W,GraphicsUtil.CANVAS_H);
			canvas.restore();
			for(int i=0;i<6;i++){
				if(GraphicsUtil.view.IsHasGirl){
					// The open portrait and its back button are drawn after the clip is removed,
					// so they cover the whole screen over the list.
					if(ShowGirl){
						GraphicsUtil.drawimage(canvas, ImgGirl,0,0);
						GraphicsUtil.drawimage(canvas,ImgGirl_back,0,0);
					}
				}
			}
			break;
		case 2:
			GraphicsUtil.drawimage(canvas,ImgSeting,0,0);
			if(GraphicsUtil.mSound.Bg_Sound_Volume>0){
				GraphicsUtil.drawimage(canvas,ImgDuihao,SetingData[0][0]+(SetingData[0][2]-ImgDuihao.getWidth())/2,SetingData[0][1]+SetingData[0][3]-ImgDuihao.getHeight());
			}
			if(GraphicsUtil.mSound.Sound_Volume>0){
				GraphicsUtil.drawimage(canvas,ImgDuihao,SetingData[1][0]+(SetingData[1][2]-ImgDuihao.getWidth())/2,SetingData[1][1]+SetingData[1][3]-ImgDuihao.getHeight());
			}
			break;
		case 3:
			GraphicsUtil.drawimage(canvas,ImgAbout,0,0);
			break;
		case 4:
			GraphicsUtil.drawimage(canvas,ImgHelp,0,0);
			break;

		}

	}

	void TouchEvent_Down(int x, int y) {
		
		switch (State) {
		case 0:
			for (int i = 0; i < Menudata.length; i++) {
				// Each {x, y, w, h} entry becomes a `Rect` of left, top, right, bottom; the first
				// button hit wins and the loop stops.
				if (GraphicsUtil.IsOnRect(x, y, new Rect(Menudata[i][0],Menudata[i][1],Menudata[i][0]+Menudata[i][2],Menudata[i][1]+Menudata[i][3]))) {
					switch (i) {
					case 0:
						read();//读取存档的资料
						State=1;
						break;
					case 1:
						State=2;
						break;
					case 2:
						State=3;
						break;
					case 3:
						GraphicsUtil.mmain.dialog();
						break;
					case 4:
						State=4;
						break;
					}
					break;
				}
			}

			break;
		case 1:
			if(GraphicsUtil.IsOnRect(x, y, new Rect(jiantou[0][0],jiantou[0][1],jiantou[0][0]+jiantou[0][2],jiantou[0][1]+jiantou[0][3])))
				if(chooseId>0)
					chooseId--;
			if(GraphicsUtil.IsOnRect(x, y, new Rect(jiantou[1][0],jiantou[1][1],jiantou[1][0]+jiantou[1][2],jiantou[1][1]+jiantou[1][3])))
				if(chooseId<3)
					chooseId++;
			// While a portrait is open, a tap in the top-left square (back image height plus 20 on
			// each side) closes and frees it; any other tap only plays a sound, and the `break`
			// keeps all list buttons inactive.
			if(ShowGirl){
				if(GraphicsUtil.IsOnRect(x, y, new Rect(0, 0, ImgGirl_back.getHeight()+20, ImgGirl_back.getHeight()+20))){
					ImgGirl.recycle();
					ImgGirl=null;
					ImgGirl_back.recycle();
					ImgGirl_back=null;
					ShowGirl=false;
				}else{
					GraphicsUtil.mSound.PlayerYinDang();
				}
				break;
			}
			if(GraphicsUtil.view.IsHasGirl)
			for (int i = chooseId; i < chooseId+3; i++) {
				// Index `(chooseId*2+i)%3` reduces to `i-chooseId`, the on-screen slot. Example:
				// `chooseId` 2 gives `i` = 2, 3, 4 and indices 0, 1, 2, while `i` itself stays the
				// level number used for the flags and image name.
				if (GraphicsUtil.IsOnRect(x, y, new Rect(meiTuData[(chooseId * 2 + i) % 3][0],meiTuData[(chooseId * 2 + i) % 3][1],meiTuData[(chooseId * 2 + i) % 3][0]+meiTuData[(chooseId * 2 + i) % 3][2],meiTuData[(chooseId * 2 + i) % 3][1]+meiTuData[(chooseId * 2 + i) % 3][3]))) {
					if(!GirlRoot[i]){
						Toast.makeText(GraphicsUtil.context, "赢完她的钱，才能看哦！", Toast.LENGTH_SHORT).show();
					}else{
						ApplicationInfo app = GraphicsUtil.activty.getApplicationInfo();
						ImgGirl=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("girl_"+i, "drawable", app.packageName));
						ImgGirl_back=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("fanhui", "drawable", app.packageName));
						ShowGirl=true;
						
					}
					// Returns so the same tap cannot also start a level.
					return;
				}
			}
			for(int i=chooseId;i<chooseId+3;i++){
				if (GraphicsUtil.IsOnRect(x, y, new Rect(startData[(chooseId*2+i)%3][0],startData[(chooseId*2+i)%3][1],startData[(chooseId*2+i)%3][0]+startData[(chooseId*2+i)%3][2],startData[(chooseId*2+i)%3][1]+startData[(chooseId*2+i)%3][3]))) {
					// A locked level opens the charging flow with code `i+4`; an unlocked one sets
					// `Lev` before `MenuToGame` so the game starts on the chosen level.
					if(!GameRoot[i]){
						//提示充值
						GraphicsUtil.view.mGame.m_charging.kg_charging_Entet(i+4,true);
					}else{
						GraphicsUtil.view.mGame.Lev=i;
						//进入游戏界面
						GraphicsUtil.view.MenuToGame();
					}
					break;
				}
			}
			// Checked after the tile loop, so a tap outside any tile can still hit back.
			if (GraphicsUtil.IsOnRect(x, y, new Rect(LevListta[6][0],LevListta[6][1],LevListta[6][0]+LevListta[6][2],LevListta[6][1]+LevListta[6][3]))) {
				State=0;
			}
			break;
		case 2:
			for (int i = 0; i < 3; i++) {
				if (GraphicsUtil.IsOnRect(x, y, new Rect(SetingData[i][0],SetingData[i][1],SetingData[i][0]+SetingData[i][2],SetingData[i][1]+SetingData[i][3]))) {
					if(i==0){
						// Toggling turns the volume between 0 and 5; background music is also
						// paused or restarted, while effects only change the volume value.
						if(GraphicsUtil.mSound.Bg_Sound_Volume>0){
							GraphicsUtil.mSound.Bg_Sound_Volume=0;
							GraphicsUtil.mSound.PauseGameBj();
						}else{
							GraphicsUtil.mSound.Bg_Sound_Volume=5;
							GraphicsUtil.mSound.PlayerGameBj();
						}
					}
					if(i==1){
						if(GraphicsUtil.mSound.Sound_Volume>0){
							GraphicsUtil.mSound.Sound_Volume=0;
						}else{
							GraphicsUtil.mSound.Sound_Volume=5;
						}
					}
					if(i==2)
					State=0;
					break;
				}
			}
			break;
		case 3:
		case 4:

			// About and help share the settings back button area.
			if (GraphicsUtil.IsOnRect(x, y, new Rect(SetingData[2][0],SetingData[2][1],SetingData[2][0]+SetingData[2][2],SetingData[2][1]+SetingData[2][3]))) {
				State=0;
			}
			break;
		}

	}

	/**
	 * Restores synchronously the same images `UnLoad` frees; images loaded only by `Load`, such as
	 * arrows, frames, portraits, the settings page and the tick, are not touched by this pair.
	 */
	void ReLoad(){
		GraphicsUtil.addLog("恢复菜单。。");
		if (!IsLoad) {
			ApplicationInfo app = GraphicsUtil.activty.getApplicationInfo();
			ImgMenu=GraphicsUtil.readBitMap(GraphicsUtil.context .getResources().getIdentifier("menu", "drawable", app.packageName));	
			ImgLevList=GraphicsUtil.readBitMap(GraphicsUtil.context .getResources().getIdentifier("levlist", "drawable", app.packageName));
			ImgSuizi=GraphicsUtil.readBitMap(GraphicsUtil.context .getResources().getIdentifier("suozi", "drawable", app.packageName));
			ImgAbout=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("about", "drawable", app.packageName));
			ImgHelp=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("help", "drawable", app.packageName));
			s_about = GraphicsUtil.getStrings(TXT_ABOUT, ImgAbout.getWidth()-100, mPaint,20);
			s_help = GraphicsUtil.getStrings(TXT_HELP, ImgAbout.getWidth()-100, mPaint,20);
			//初始化选人界面列表	
			if(GraphicsUtil.view.IsHasGirl){
				ImgHeibai=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("heibai", "drawable", app.packageName));
				ImgCaise=GraphicsUtil.readBitMap(GraphicsUtil.context.getResources().getIdentifier("caise", "drawable", app.packageName));			
			}
		}
		IsLoad = true;
	}
	void UnLoad() {
		GraphicsUtil.addLog("释放菜单。。");
		// Guarded by `IsLoad` so a second call does not recycle bitmaps that are already null.
		if (IsLoad) {
			ImgMenu.recycle();
			ImgMenu=null;
			ImgLevList.recycle();
			ImgLevList=null;
			//选人界面列表s	
			ImgSuizi.recycle();
			ImgSuizi=null;
			ImgAbout.recycle();
			ImgAbout =null;
			ImgHelp.recycle();
			ImgHelp =null;
			if(GraphicsUtil.view.IsHasGirl){
				ImgHeibai.recycle();
				ImgHeibai=null;
				ImgCaise.recycle();
				ImgCaise=null;
			}
			IsLoad = false;
		}
		
	}
	/**
	 * The trial counter defaults to 0 and registration to false when nothing is saved yet.
	 */
	public void Reg_read(){
		SharedPreferences read = GraphicsUtil.activty.getPreferences(Activity.MODE_PRIVATE);
		//注册			
		trial=read.getInt("trial", 0);
		IsReg=read.getBoolean("isreg", false);

	}
	
	public void Reg_save(){
		SharedPreferences.Editor edit = GraphicsUtil.activty.getPreferences(Activity.MODE_PRIVATE).edit();
		edit.putInt("trial", trial);
		edit.putBoolean("isreg", IsReg);
		// `commit` writes synchronously, so the values are on disk when the method returns.
		edit.commit();
	}
	/**
	 * Called when the level list opens, so it shows the stored flags; `MySelfTile` defaults to -1
	 * when nothing is stored.
	 */
	public void read() {

			SharedPreferences read = GraphicsUtil.activty.getPreferences(Activity.MODE_PRIVATE);
			GameRoot[0]=read.getBoolean("Root_0",true);
			GameRoot[1]=read.getBoolean("Root_1",false);
			GameRoot[2]=read.getBoolean("Root_2",false);
			GameRoot[3]=read.getBoolean("Root_3",false);
			GameRoot[4]=read.getBoolean("Root_4",false);
			GameRoot[5]=read.getBoolean("Root_5",false);
			GirlRoot[0]=read.getBoolean("GirlRoot_0",false);
			GirlRoot[1]=read.getBoolean("GirlRoot_1",false);
			GirlRoot[2]=read.getBoolean("GirlRoot_2",false);
			GirlRoot[3]=read.getBoolean("GirlRoot_3",false);
			GirlRoot[4]=read.getBoolean("GirlRoot_4",false);
			GirlRoot[5]=read.getBoolean("GirlRoot_5",false);
			GraphicsUtil.view.mGame.MySelfTile=read.getInt("MySelfTile",-1);
	}

	/**
	 * Writes the same keys `read` uses; a key rename must change both methods or saved progress is
	 * lost.
	 */
	public void save() {

			SharedPreferences.Editor edit =GraphicsUtil.activty.getPreferences(Activity.MODE_PRIVATE).edit();
			edit.putBoolean("Root_0",GameRoot[0]);
			edit.putBoolean("Root_1",GameRoot[1]);
			edit.putBoolean("Root_2",GameRoot[2]);
			edit.putBoolean("Root_3",GameRoot[3]);
			edit.putBoolean("Root_4",GameRoot[4]);
			edit.putBoolean("Root_5",GameRoot[5]);
			edit.putBoolean("GirlRoot_0",GirlRoot[0]);
			edit.putBoolean("GirlRoot_1",GirlRoot[1]);
			edit.putBoolean("GirlRoot_2",GirlRoot[2]);
			edit.putBoolean("GirlRoot_3",GirlRoot[3]);
			edit.putBoolean("GirlRoot_4",GirlRoot[4]);
			edit.putBoolean("GirlRoot_5",GirlRoot[5]);
			edit.putInt("MySelfTile",GraphicsUtil.view.mGame.MySelfTile);
			edit.commit();
	}
	//开启所有
	public void Root_Open(){
		GameRoot[0]=true;
		GameRoot[1]=true;
		GameRoot[2]=true;
		GameRoot[3]=true;
		GameRoot[4]=true;
		GameRoot[5]=true;
		save();
	}
	//重置美女解锁记录
	public void Root_Rset(){
		GirlRoot[0]=false;
		GirlRoot[1]=false;
		GirlRoot[2]=false;
		GirlRoot[3]=false;
		GirlRoot[4]=false;
		GirlRoot[5]=false;		
		GraphicsUtil.view.mGame.MySelfTile=-1;
		save();
	}
}
