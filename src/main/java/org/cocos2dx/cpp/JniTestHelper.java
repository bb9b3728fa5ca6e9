/*
 * Static bridge between an Android activity and native game code. init must run first, because it
 * stores the activity, a Handler and the telephony service that the intent, toast, device-id,
 * channel and message methods use. Several methods post a Message with a fixed what code (1, 2, 3
 * or 6) to the registered Handler. Others start an activity or show a toast directly. Results such
 * as the channel number and device id go back through native methods, and the analytics-style
 * hooks only write to the error log.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

public class JniTestHelper {
	/**
	 * Set by init and used as the context for intents, toasts and package lookups, so calling any
	 * of those before init throws NullPointerException.
	 */
	static Activity instance;
	static Intent intent;


	private static TelephonyManager tm;

	public static int jifen;
	
	/**
	 * Set by init; it receives the coded messages posted by exitAppFunc, andiordDaTing, setSMS and
	 * showThanks.
	 */
	private static Handler mJniHandler;
	//------------------获取渠道号--------------------
	public static void getChannelID(){
		String channelID = "";
		try
        {
        	// Reads the manifest metadata; any failure, including a missing metadata bundle, is
        	// caught and leaves channelID empty.
        	ApplicationInfo appInfo = instance.getPackageManager().getApplicationInfo(instance.getPackageName(),PackageManager.GET_META_DATA);
        	int uc=appInfo.metaData.getInt("channelId");
        	// The mask reads the int as unsigned, so a stored -1 becomes 4294967295 rather than a
        	// negative string.
        	long uc2 = uc & 0xFFFFFFFFL;
        	channelID = String.valueOf(uc2);
        }catch(Exception e){
        	e.printStackTrace();
        }
		if(channelID == null){
			channelID = "";
		}
	    writeChannelID(channelID);
	}
	
	//------------------C++调用Java相关---------------
	

	public static void PhoneFunc(){
		// Opens a view for a fixed tel: URI; startActivity needs the activity set by init.
		intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("tel:" + "4000000000"));
		instance.startActivity(intent);
	}
	
	public static void QQFunc(){
		// Opens a custom-scheme chat URI; startActivity throws ActivityNotFoundException if no
		// installed app handles that scheme.
		intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
		instance.startActivity(intent);
	}
	public static void init(Activity act, Handler mHandler) {				//注册Handler，获取Activity
		mJniHandler = mHandler;
		instance = act;
		// Cached here so getIMEI can read the device id later.
		tm = (TelephonyManager)instance.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static void getIMEI() {							//获取IMEI码
		writeIMEI(tm.getDeviceId());
	}
	public static void exitAppFunc(){										//退出
		Message msg = mJniHandler.obtainMessage();
    	// obtainMessage binds the message to the registered Handler, so sendToTarget delivers code
    	// 2 there.
    	msg.what = 2;
    	msg.sendToTarget();
	}

	/**
	 * setSMS writes this before posting code 1, so a handler reading it on receipt sees the new
	 * value.
	 */
	public static int SIM_ID;

	public static void andiordDaTing()
	{
		Message msg = mJniHandler.obtainMessage();
    	msg.what = 3;
    	msg.sendToTarget();
	}

	public static void setSMS(int city) {
		SIM_ID = city;
		Message msg = mJniHandler.obtainMessage();
    	msg.what = 1;
    	msg.sendToTarget();
	}


	public static void showThanks() {
		Message msg=mJniHandler.obtainMessage();
		msg.what=6;	
		msg.sendToTarget();
	}
	
	//-------------Java调用CPP函数相关-------------
	public static  native void SoundOff();	
	public static  native void SoundOn();
	public static  native void CancelBuy();
	public static  native void CocosBuyProp();
	public static  native void GetBuy();
	public static  native void GeFailure();
	public static  native void exitCocos();
	public static  native void setBuyButton(int a);
	public static  native void setKeFuShow(int a);
	public static  native void setPayShow(int a);
	public static  native void setCloseActivity(int a);
	public static  native void setDropPackA(int a);
	public static  native void setDropPackB(int a);
	public static  native void writeIMEI(String str);
	public static  native void writeChannelID(String str);
	public static  native void showWeixinShop(boolean isWIFI);
	public static  native void getActivity(int a, int value);

	/**
	 * Empty lifecycle hooks; calling them has no effect.
	 */
	public static void CocosOnPause()
	{

	}
	public static void CocosOnResume()
	{

	}

	public static void activityFunc(){
		Log.e("调用活动", "aaaaaaaaaaaaaaaaa");
	}
	
	/**
	 * Shows a short toast naming the code for values 1 to 16, and nothing for any other value. It
	 * must run on a thread with a Looper.
	 */
	public static void gameSmsPay_fankui(int a)
	{
		if (a == 1) {
			Toast.makeText(instance, "购买成功1", Toast.LENGTH_SHORT).show();
		}
		if (a == 2) {
			Toast.makeText(instance, "购买成功2", Toast.LENGTH_SHORT).show();
		}
		if (a == 3) {
			Toast.makeText(instance, "购买成功3", Toast.LENGTH_SHORT).show();
		}
		if (a == 4) {
			Toast.makeText(instance, "购买成功4", Toast.LENGTH_SHORT).show();
		}
		if (a == 5) {
			Toast.makeText(instance, "购买成功5", Toast.LENGTH_SHORT).show();
		}
		if (a == 6) {
			Toast.makeText(instance, "购买成功6", Toast.LENGTH_SHORT).show();
		}
		if (a == 7) {
			Toast.makeText(instance, "购买成功7", Toast.LENGTH_SHORT).show();
		}
		if (a == 8) {
			Toast.makeText(instance, "购买成功8", Toast.LENGTH_SHORT).show();
		}
		if (a == 9) {
			Toast.makeText(instance, "购买成功9", Toast.LENGTH_SHORT).show();
		}
		if (a == 10) {
			Toast.makeText(instance, "购买成功10", Toast.LENGTH_SHORT).show();
		}
		if (a == 11) {
			Toast.makeText(instance, "购买成功11", Toast.LENGTH_SHORT).show();
		}
		if (a == 12) {
			Toast.makeText(instance, "购买成功12", Toast.LENGTH_SHORT).show();
		}
		if (a == 13) {
			Toast.makeText(instance, "购买成功13", Toast.LENGTH_SHORT).show();
		}
		if (a == 14) {
			Toast.makeText(instance, "购买成功14", Toast.LENGTH_SHORT).show();
		}
		if (a == 15) {
			Toast.makeText(instance, "购买成功15", Toast.LENGTH_SHORT).show();
		}
		if (a == 16) {
			Toast.makeText(instance, "购买成功16", Toast.LENGTH_SHORT).show();
		}
	}
	
	//----------------------友盟相关--------------------
	public static void UmengLevel(int level, int time)
	{
		// These hooks only log: the first argument becomes the tag and the rest form the message.
		Log.e((level+""), time+"");
	}
	public static void UmengUse(String id, int num, int money)
	{
		Log.e((id+""), num+" "+money);
	}
	public static void UmengBuyDiamond(String id,int amount,int diamond)
	{
		Log.e((id+""), amount+" "+diamond);
	}
	public static void UmengPay1(double money, String id, int amount, int diamond)
	{
		// For example, UmengPay1(6.0, "a", 1, 60) logs the tag "6.0" with the message "  a  1
		// 60".
		Log.e((money+""), "  "+id+"  "+amount+"  "+diamond);
	}
	public static void UmengPay2(double money, int diamond)
	{
		Log.e((money+""), diamond+"");
	}
	public static void UmengEventA(String id,String eve, String value)
	{
		Log.e((id+""), eve+"  "+value);
	}
	public static void UmengEventB(String id,String eve, String value)
	{
		Log.e((id+""), eve+"  "+value);
	}
	public static void UmengEventC(String id,String eve, String value)
	{
		Log.e((id+""), eve+"  "+value);
	}
	public static void UmengEventD(String id,String eve, String value)
	{
		Log.e((id+""), eve+"  "+value);
	}
	public static void UmengBuyCoin(String id, int amount, int diamond)
	{
		Log.e((id+""), amount+" "+diamond);
	}
	
}
