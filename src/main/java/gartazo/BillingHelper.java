/*
 * Runs one-item purchases through the GameInterface billing library and grants each item once
 * payment succeeds. A caller sets the static SIM_ID to an item index from 0 to 9, then calls
 * setSmS. setSmS builds an order number, turns the index into a three-digit billing code and
 * starts doBilling with a callback. The callback sends result code 1 to smsSuccessed and every
 * other code to smsFail, then shows a toast. smsSuccessed changes shared state in GameData,
 * GameView and MIDS and saves most of it through Prefs. The dialog helpers use the Context given
 * to the constructor.
 */
package gartazo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.util.HashMap;
import java.util.Random;

public class BillingHelper implements View.OnClickListener {
	
	public Context context;
	public Activity instance;
	
	private static final String PAYCODE = "Paycode";
	private static final String PRODUCTNUM = "ProductNUM";
	
	public static BillingHelper demo = null;
	private static final int PRODUCT_NUM = 1;
	private int mProductNum = PRODUCT_NUM;
	private static final String APPID = "YOUR_APP_ID";	
	private static final String APPKEY = "YOUR_APP_KEY";
	private ProgressDialog mProgressDialog;

	private String mPaycode;
	
	/**
	 * Default pay codes indexed by SIM_ID; readPaycode returns one of these when no pay code has
	 * been saved.
	 */
	private static final String[] smsMessage = { "YOUR_PAYCODE_03", "YOUR_PAYCODE_02", "YOUR_PAYCODE_05", "YOUR_PAYCODE_06",// 0-3
			"YOUR_PAYCODE_07", "YOUR_PAYCODE_08", "YOUR_PAYCODE_09", "YOUR_PAYCODE_10","YOUR_PAYCODE_11", "YOUR_PAYCODE_12"// 4-9
			};
	
	/**
	 * Three-digit prefix for each item, indexed by SIM_ID; for example, SIM_ID 3 gives "004".
	 * setSmS puts it in front of the random order number.
	 */
	static final String[] pointNum={"001","002","003","004","005","006","007","008","009","010"};	

	/**
	 * Index of the item being bought, from 0 to 9, shared by setSmS, readPaycode and smsSuccessed.
	 * It must still hold the same value when the pay callback fires, because smsSuccessed reads it
	 * only then.
	 */
	public static int SIM_ID=0;
	
	public static final int ITEM0 = 1;
	public static final int ITEM1 = 2;
	
	/**
	 * Each money entry is 100 times the matching RBM_yuan price; for example, index 9 holds 1000
	 * for 10 yuan. All the arrays below are indexed by SIM_ID in the same order.
	 */
	static final int[] money={300,100,300,400,500,600,700,800,300,1000};
	static final String[] cpparam ={"01SuoYouGuan","02FuHuo","03M16A2","04M16A2 Improved","05QBS09","06M870","07M1100","08Super90","09ShouLei","10JinBi"};
	/**
	 * True only at indexes 1, 8 and 9, which are revive, grenades and coins.
	 */
	static final Boolean[] isrepeated ={false,true,false,false,false,false,false,false,true,true};
	static final String[] JifeiXinXi ={"开通所有关卡","原地复活","购买冲锋枪M16A2","购买冲锋枪M16A2 Improved","购买散弹枪QBS09","购买散弹枪M870","购买散弹枪M1100","购买散弹枪Super90","购买高爆手雷10颗","购买10000金币"};
	static final double[] TalkingData_sPrice={3d,1d,3d,4d,5d,6d,7d,8d,3d,10d};
	static final double[] RBM_yuan={3d,1d,3d,4d,5d,6d,7d,8d,3d,10d};
	String chlOrderId="BTW3D";
	String DingDanHaoID="id_";
	
	public Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
		}
	};
	
	public BillingHelper(Context ctx, Activity act) {
		instance = act;
		context=ctx;
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Get Current Billing index
	 */
	private String getBillingIndex(int mSIMID)
	{
		// 计费点序号从 001 开始
		return mSIMID < 9 ? "00" + (mSIMID + 1) : "0" + (mSIMID + 1);
	}
	
	/**
	 * Read Pay code from preference ,if not, assign it
	 */
	private String readPaycode() {
		// Both readers use the same private preference file, "data".
		SharedPreferences settings = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE);
		// The fallback indexes smsMessage with SIM_ID, so SIM_ID must be between 0 and 9 here.
		String paycode = settings.getString(PAYCODE, smsMessage[SIM_ID]);
		return paycode;
	}

	/**
	 * Read the number of products the user want to purchase ,if not ,set 1
	 */
	private int readProductNUM() {
		SharedPreferences setting = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE);
		int num = setting.getInt(PRODUCTNUM, 1);
		return num;
	}

	/**
	 * Show Progress Dialog
	 */
	private void showProgressDialog() {
		// The dialog is created once and then reused, so its message and indeterminate style are
		// set only on the first call.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");		
		}

		// Checking isShowing keeps a second call from showing the dialog again while it is already
		// up.
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * Dismiss ProgressDialog
	 */
	public void dismissProgressDialog() {
		// The null check lets this run even before showProgressDialog has ever created the dialog.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	public void inint(Context ctx, Activity act)
	{
	}
	
	public void showDialog(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message == null ? "Undefined error" : message);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	/**
	 * Grants the item for the current SIM_ID and saves it through Prefs.
	 */
	public void smsSuccessed() {//  支付成功
		String info=cpparam[SIM_ID]+"true";
		HashMap<String,String> mobileSms1VMap=new HashMap<String,String>();	
		// A SIM_ID outside 0 to 9 reaches default and grants nothing.
		switch(SIM_ID)
		{
			case 0 ://开通所有关卡
				// Case 0 saves the unlock flag, then sets every entry of the five level-unlock
				// arrays to true. Those arrays are changed in memory only.
				GameData.jihuo=1;  
				Prefs.setPreference(GameView.mid, "jihuo", GameData.jihuo);
				for (int j=0;j<GameView.xuanGuan.yiguan.length;j++){//所有关卡激活
					if(GameView.xuanGuan.yiguan[j]==false){
						GameView.xuanGuan.yiguan[j]=true;}}
				for (int j=0;j<GameView.xuanGuan.erguan.length;j++){
					if(GameView.xuanGuan.erguan[j]==false){
						GameView.xuanGuan.erguan[j]=true;}}
				for (int j=0;j<GameView.xuanGuan.sanguan.length;j++){
					if(GameView.xuanGuan.sanguan[j]==false){
						GameView.xuanGuan.sanguan[j]=true;}}
				for (int j=0;j<GameView.xuanGuan.siguan.length;j++){
					if(GameView.xuanGuan.siguan[j]==false){
						GameView.xuanGuan.siguan[j]=true;}}
					for (int j=0;j<GameView.xuanGuan.wuguan.length;j++){
						if(GameView.xuanGuan.wuguan[j]==false){
							GameView.xuanGuan.wuguan[j]=true;}}							
				break;
			case 1 ://原地复活 1元
				// Revive is not saved. It only sets the revive flag and restores shengming to
				// GameView.SHENGMING.
				MIDS.mid.mc.fuhuo=true;
				MIDS.mid.mc.shengming=GameView.SHENGMING;
				break;
			case 2 ://购买冲锋枪M16A2 3元// 
				SoundManager.player(SoundManager.jiesuo);
				// Cases 2 to 7 all unlock one weapon slot, set a weapon grade and save that grade
				// under a key for the slot. For example, case 5 sets sandansuo[1], sets sandan to
				// 3 and saves it as "sandandengji1".
				GameView.zhuangBei.jiqiangsuo[2]=true;
				GameData.jiqiang=4;  
				Prefs.setPreference(GameView.mid, "jiqiangdengji2", GameData.jiqiang);			
				break;				
			case 3 ://购买冲锋枪M16A2 Improved  4元 
				SoundManager.player(SoundManager.jiesuo);
				GameView.zhuangBei.jiqiangsuo[3]=true;
				GameData.jiqiang=5;  
				Prefs.setPreference(GameView.mid, "jiqiangdengji3", GameData.jiqiang);			
				break;				
			case 4 ://购买散弹枪QBS09 5元 
				SoundManager.player(SoundManager.jiesuo);
				GameView.zhuangBei.sandansuo[0]=true;
				GameData.sandan=2;  
				Prefs.setPreference(GameView.mid, "sandandengji", GameData.sandan);			
				break;				
			case 5 ://购买散弹枪M870  6元 
				SoundManager.player(SoundManager.jiesuo);
				GameView.zhuangBei.sandansuo[1]=true;
				GameData.sandan=3;  
				Prefs.setPreference(GameView.mid, "sandandengji1", GameData.sandan);			
				break;				
			case 6 ://购买散弹枪M1100  7元 	
				SoundManager.player(SoundManager.jiesuo);			
				GameView.zhuangBei.sandansuo[2]=true;
				GameData.sandan=4;  
				Prefs.setPreference(GameView.mid, "sandandengji2", GameData.sandan);			
				break;				
			case 7 ://购买散弹枪Super90 8元 
				SoundManager.player(SoundManager.jiesuo);
				GameView.zhuangBei.sandansuo[3]=true;
				GameData.sandan=5;  
				Prefs.setPreference(GameView.mid, "sandandengji3", GameData.sandan);			
				break;				
				
			case 8 ://购买高爆手雷10颗 3元
				// The count is added to, not set, so each repeat purchase adds another 10
				// grenades, and the new total is saved.
				GameData.shoulei+=10;
				Prefs.setPreference(GameView.mid, "shouleishu", GameData.shoulei);
				break;
			case 9 ://购买金币10000金币 10元 
				// Coins also add up over repeat purchases; each purchase adds 10000 to the saved
				// balance.
				GameView.zhuangBei.jinqian+=10000;
		    	Prefs.setPreference(GameView.mid, "jinbiShu", GameView.zhuangBei.jinqian);
				break;			
					
			default:
				break;
		}
    }		

	public void smsFail() {//  支付失败
    }		
	
	public void setSmS() {
		Random randomasd = new Random();
		 // The order number is the product of three random remainders written as a decimal string;
		 // for example, 12, 34 and 5 give "2040".
		 chlOrderId=""+(randomasd.nextInt()%10000)*(randomasd.nextInt()%10000) *(randomasd.nextInt()%1000);
		// The item prefix goes in front of the number; for example, SIM_ID 0 with "2040" gives
		// "0012040".
		DingDanHaoID=pointNum[SIM_ID]+chlOrderId;
	
		GameInterface.IPayCallback  payCallback=new GameInterface.IPayCallback(){
			
			// Code 1 means paid and code 2 means failed. Any other code is shown as cancelled but
			// handled the same as a failure.
			public void onResult(int resultCode, String eventType, Object adjunct) {
				String result = "支付失败！";
				switch (resultCode) {
				case 1:
					result = "支付成功！";	
					smsSuccessed();				
					break;
				case 2:
					result = "支付失败！";
					smsFail();	
					break;
				default:
					result = "取消支付！";
					smsFail();	
					break;
				}
				// The toast uses GameView.mid as its context, not the context field.
				Toast.makeText(GameView.mid, result, Toast.LENGTH_SHORT).show();			
			}};
		// getBillingIndex turns the zero-based SIM_ID into a one-based code of three digits; for
		// example, SIM_ID 2 gives "003" and SIM_ID 9 gives "010".
		String billingIndex=getBillingIndex(SIM_ID);
			boolean notFirstItem=false;
			// notFirstItem is false only for code "001", which is SIM_ID 0.
			if(!"001".equals(billingIndex)){
				notFirstItem=true;
			}
			
			// The result arrives later in payCallback.onResult, not as a return value.
			GameInterface.doBilling(GameView.mid, true, notFirstItem,billingIndex, null, payCallback);
	}

}
