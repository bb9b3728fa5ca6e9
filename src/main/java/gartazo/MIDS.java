/*
 * Full-screen Activity that hosts the GameView and routes lifecycle and key events to it by its
 * canvasIndex screen code. onCreate records the display size in static fields, builds the GameView
 * and the billing helper, and sets the view as the content. The back key is handled per screen,
 * pause and resume stop and restart the matching music player, and zhen vibrates for 70 ms.
 */
package gartazo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

public class MIDS extends Activity {
	public static int JD_XH;
	public static MIDS mid;   //当前Activity实例
	static BillingHelper demo;
	public static int SJ_SW;
	public static int SJ_SH;
	private Context context_tk;
	private Context mContext;
	Activity thi_Activity;
	Vibrator vibrator;   //震动方法的实现
	GameView mc;
	Intent intent;
	/**
	 * Stores this instance in the static mid field, replacing any earlier instance.
	 */
	public MIDS(){
		mid=this;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Raw pixel size of the default display at creation time, kept in static fields.
		SJ_SW = dm.widthPixels;  //获取屏幕的像素
		SJ_SH = dm.heightPixels;
		mc=new GameView(this, this);
		intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://apk.mmarket.com/rs/publish/prepublish4/23/2013/09/18/a562/750/27750562/juedishengsijuji.apk"));   //获得网址

		thi_Activity=this;
		context_tk=this;
		demo = new BillingHelper(this,thi_Activity); 			
		setContentView(mc);
	}
	@Override    //销毁
	public void onDestroy(){
		super.onDestroy();
		System.out.println("Destroy");
	}
	// 拦截返回键，按返回退出游戏
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key is always consumed, even on screens with no back action; other keys
			// fall through to the default handling.
			boolean result = true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {  //按返回键

				// On screen 20, back sets the pause flag unless the game has been lost.
				if (mc.canvasIndex==20){
					if (mc.shibai==false) {
						GameView.zan=true;
					}
				}
				else if (mc.canvasIndex==10||mc.canvasIndex == 5) {
					// Screens 10 and 5 show an exit confirmation from the billing library, and
					// only a confirmed exit finishes the activity.
					GameInterface.exit(context_tk, new GameInterface.GameExitCallback() {
						public void onConfirmExit() { // 用户选择确定退出

							finish(); //游戏退出
						}

						public void onCancelExit() {

						} // 用户选择继续, 只作为参考,软件对它不做处理

					});
				} else if (mc.canvasIndex == 15 ) {
					// Screens 15, 14 and 13 all return to screen 10, while screen 16 opens the
					// more-games page instead.
					mc.canvasIndex = 10;
				}else if (mc.canvasIndex == 16) {
					GameInterface.viewMoreGames(context_tk);
				} else if(mc.canvasIndex==14){
					mc.canvasIndex = 10;
				}else if(mc.canvasIndex==13){
					mc.canvasIndex = 10;
				}else if(mc.canvasIndex==mc.canvasIndex){
					
				}
			} else {
				if (keyCode == KeyEvent.KEYCODE_MENU) {
					if (mc.canvasIndex!=mc.canvasIndex) {
					}
				}
				result = super.onKeyDown(keyCode, event);
			}
			return result;
		}
		
		
		
	@Override    //暂停游戏
	public void onPause(){
		super.onPause();
		System.out.println("pause");   //暂停

		// Each screen's music paused here is restarted in onResume, so both index lists must stay
		// matched.
		if (mc.canvasIndex==20){
			// During play, the background music is paused, plus the failure music when shibai is
			// set. A game that is not lost is also flagged with zan.
			SoundManager.bjMediaPlayer.pause();   //关闭音乐
			if (mc.shibai) {
				SoundManager.shibaiMediaPlayer.pause();   //失败
			}
			if (mc.shibai==false) {
				GameView.zan=true ;
			}
		}
		if (mc.canvasIndex==6) {
			mc.loading.jia=false;   //加载
		}
		if (mc.canvasIndex==21) {
			// Clearing kaPianManager.jia stops its white fade from advancing; onResume sets it
			// back.
			mc.kaPianManager.jia=false;//关卡奖励
		}
		if (mc.canvasIndex==11) {
			SoundManager.bjMediaPlayer.pause();
		}
		if (mc.canvasIndex==12) {
			SoundManager.zhuangbeiMediaPlayer.pause();
		}
		if (mc.canvasIndex==5||mc.canvasIndex==10||mc.canvasIndex==16||mc.canvasIndex==14||mc.canvasIndex==15||mc.canvasIndex==13) {
			SoundManager.caidanMediaPlayer.pause();   //菜单音乐
		}
	}
	
	
	@Override   //重新启动
	protected void onRestart() {
		super.onRestart();
		System.out.println("onRestart");
	}
	
	@Override
	protected void onResume(){    //恢复游戏
		super.onResume();
		if (mc.canvasIndex==6) {
			mc.loading.jia=true;
		}
		if (mc.canvasIndex==21) {
			mc.kaPianManager.jia=true;   //关卡奖励
		}
		// Restarts the play-screen player that matches shibai.
		if (mc.canvasIndex==20) {
			if (mc.shibai==false) {
				SoundManager.bjMediaPlayer.start();   //音乐启动
			}else {
				SoundManager.shibaiMediaPlayer.start();
			}
		}
		if (mc.canvasIndex==11) {
			SoundManager.bjMediaPlayer.start();   //背景音乐
		}
		if (mc.canvasIndex==12) {
			SoundManager.zhuangbeiMediaPlayer.start();
		}
		if (mc.canvasIndex==5||mc.canvasIndex==10||mc.canvasIndex==16||mc.canvasIndex==14||mc.canvasIndex==15||mc.canvasIndex==13) {
			SoundManager.caidanMediaPlayer.start();  //菜单音乐
		}
		System.out.println("Resume");
	}	
	public void zhen() {   //定义震动
		// The vibrator service is looked up again on each call.
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(70);
	}
    
}
