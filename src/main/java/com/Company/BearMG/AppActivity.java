/*
 * Hosts the Cocos2d-x game and connects it to the GameInterface billing SDK. Native code reaches
 * Java through JniTestHelper, which onCreate wires to mJniHandler, so requests such as a purchase
 * (message 1) or exit (message 2) run on the handler's thread. A purchase takes
 * JniTestHelper.SIM_ID as an index into the parallel billing tables and calls doBilling. The
 * callback then reports success or failure back to native code through payFunc or NOpayFunc. The
 * static d_activity is set in onCreate and used by the SIM checks and the more-games call, so
 * those need onCreate to have run first.
 */
package com.Company.BearMG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.cpp.JniTestHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

	private ProgressDialog mProgressDialog;
	/**
	 * Static reference to the running activity, set in onCreate and used by the handler and the
	 * SIM checks as their context.
	 */
	public static AppActivity d_activity;
	private String mPaycode;
	private static final String PAYCODE = "Paycode";
	/**
	 * Set to this in onCreate and used as the toast context for message 6.
	 */
	public Activity instance;
	/**
	 * 游戏充值代码
	 */
	public Handler mJniHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message codes other than 1, 2, 3 and 6 are ignored. Code 1 takes the product index
			// from the shared JniTestHelper.SIM_ID field, not from the message.
			switch (msg.what) {
			case 1:
				_sendSms(JniTestHelper.SIM_ID);
				break;
			case 2:
				exitGame();
				break;
			case 3:
				GameInterface.viewMoreGames(d_activity);
				break;
			case 6:
				Toast.makeText(instance, "感谢您百忙之余，对我们游戏提供宝贵的意见或建议。我们将于8小时内回复您。", Toast.LENGTH_SHORT).show();
				break;

			}
		}
	};

	/**
	 * 定义计费点代码
	 */

	static final String[] BUTTONS = { "001", "002", "003", "004", "005",
			"006", "007", "008", "009", "010", "011", "012", "013", "014",
			"015", "016", "001" };
	/**
	 * Parallel to BUTTONS and JifeiXinXi: one index gives a billing code, a price and an item
	 * name, so all three arrays must keep their 17 entries in the same order. Index 16 reuses
	 * billing code 001.
	 */
	static final double[] TalkingData_sPrice = { 0, 0.1, 6, 20, 29, 6, 10, 20,
			29, 10, 2, 5, 10, 20, 3, 10, 0.01 };
	static final String[] JifeiXinXi = { "null", "新手宝箱", "限时宝箱", "超级礼品盒",
			"通关精品宝箱", "光头强宝箱", "熊大宝箱", "钢铁光头强宝箱", "解锁全角色", "补充道具", "钻石x20",
			"钻石x60", "钻石x150", "钻石大宝箱", "复活", "完美升级", "小宝箱" };
	// 商家订单前缀（自定义部分）
	String chlOrderId = "XCMZCLDZxin";
	// 商家订单（自定义部分）
	String DingDanHaoID = "id_";
	// 设置计费点
	
	private String getBillingIndex(int i) {
		// Turns a zero-based index into a three-digit code: i=3 gives "004" and i=9 gives "010".
		// Indexes from 99 up give four digits, for example "0100".
		return i < 9 ? "00" + (i + 1) : "0" + (i + 1);
	}

	public void payFunc() // 付费之后游戏执行
	{

		Log.e("pay id = ", "" + JniTestHelper.SIM_ID);
		// queueEvent runs JniTestHelper.GetBuy on the GL rendering thread, where the Cocos2d-x
		// native code runs, instead of on the caller's thread.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {  
            @Override  
            public void run() {  
            	JniTestHelper.GetBuy();
            }  
        }); 
	}

	/**
	 * Follows the same path as payFunc but reports a failed or cancelled purchase through
	 * GeFailure.
	 */
	public void NOpayFunc() // 不付费之后游戏执行
	{
		Log.e("pay id = ", "" + JniTestHelper.SIM_ID);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {  
            @Override  
            public void run() {  
            	JniTestHelper.GeFailure();
            }  
        }); 
	}

	/**
	 * Posts message 1 so _sendSms runs on the handler's thread with whatever index
	 * JniTestHelper.SIM_ID holds at that moment, so callers must set that field first.
	 */
	public void setSmS() {
		mJniHandler.sendEmptyMessage(1);
	}

	/**
	 * Starts a purchase for index payId in BUTTONS. payId must be 0 to 16, or the array lookup
	 * throws.
	 */
	public void _sendSms(int payId) {
		/**
		 * 定义监听
		 */
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex,
					Object obj) {
				String result = "";
				// Result codes 1 to 3 count as success and call payFunc, unless obj reads "10", in
				// which case nothing is reported to the game. Any other code is handled as a
				// cancellation through NOpayFunc.
				switch (resultCode) {
				case 1:
				case 2:
				case 3: {
					// 和包月的的判断代码需要唯一，只用作包月签约的判断
					if ("10".equals(obj.toString())) {
						// 这里可能是一个包月代码
						break;
					}
					// 成功后更新消费记录
					AppActivity.this.payFunc();

					result = "购买道具：[" + billingIndex + "] 成功！";

					break;
				}
				// 其它结果码
				default: {
					result = "购买道具：[" + billingIndex + "] 取消！";

					AppActivity.this.NOpayFunc();

					break;
				}
				}
			}

		};
		getBillingIndex(payId);
		// The third argument is false only for code 001. So indexes 0 and 16 are billed with that
		// flag off, and every other index with it on.
		GameInterface.doBilling(this, true, !"001".equals(BUTTONS[payId]), BUTTONS[payId], null,
				payCallback);

	}

	private void exitGame() {
		// Lets the SDK show its exit prompt. Confirming finishes the activity and then ends the
		// whole process with System.exit; cancelling only shows a toast.
		GameInterface.exit(this, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				AppActivity.this.finish();
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				Toast.makeText(AppActivity.this, "取消退出", Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	public void dismissProgressDialog() {
		// Does nothing when no dialog was created or it is already hidden.
		if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
	}

	public void onClick(View arg0) {

	}

	public static boolean getAirplaneMode(Context context) {
		// Reads the system airplane-mode setting, using 0 when it is absent, and returns true only
		// for the value 1.
		int isAirplaneMode = Settings.System.getInt(
				context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0);
		return (isAirplaneMode == 1) ? true : false;

	}

	/**
	 * Returns true only when the SIM is ready, airplane mode is off and the operator code is one
	 * of the four listed. A null operator string returns false with no toast, and every other
	 * failure shows two toasts.
	 */
	public boolean readSIMCard() {
		// 读取sim卡信息
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = tm.getSimState(); // 获取SIM卡状态

		boolean Simcard = false;
		if (simState == TelephonyManager.SIM_STATE_READY) {
			if (getAirplaneMode(d_activity)) {
				Toast.makeText(d_activity, "支付失败", Toast.LENGTH_SHORT).show();
				Toast.makeText(d_activity, "请关闭飞行模式", Toast.LENGTH_SHORT)
						.show();
				Simcard = false;
			} else {
				String scardNum;
				scardNum = tm.getSimOperator();
				if (scardNum != null) {
					if (scardNum.equals("46000") || scardNum.equals("46002")
							|| scardNum.equals("46001")
							|| scardNum.equals("46007")) {
						// 判断运营商代码
						Simcard = true;
					} else {
						Toast.makeText(d_activity, "支付失败", Toast.LENGTH_SHORT)
								.show();
						Toast.makeText(d_activity, "请使用移动卡",
								Toast.LENGTH_SHORT).show();
						Simcard = false;
					}
				}
			}

		} else {
			// 提示没有sim 卡信息
			Toast.makeText(d_activity, "支付失败", Toast.LENGTH_SHORT).show();
			Toast.makeText(d_activity, "无SIM卡", Toast.LENGTH_SHORT).show();
			Simcard = false;
		}
		return Simcard;
	}

	@SuppressLint({ "UseValueOf", "CommitPrefEdits" })
	public boolean initIsDoubleTelephone(Context context) {
		// Treats the phone as dual-SIM when TelephonyManager exposes getSimStateGemini(int)
		// through reflection; otherwise it falls back to readSIMCard.
		boolean verifySuccessful = false;
		Method getSimStateGemini = null;
		boolean isDoubleTelephone = false;
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		Object _amgs_simState0 = null;
		Object _amgs_simState1 = null;

		// 判断是否是双卡,返回true就是双卡，返回false就是单卡
		try {
			// Any exception from the lookup or from either invoke sends the code down the
			// single-SIM path. That includes a phone where the method exists but throws.
			getSimStateGemini = TelephonyManager.class
					.getMethod("getSimStateGemini", new Class[] { int.class });
			Object objects0[] = new Object[1];
			objects0[0] = new Integer(0);
			_amgs_simState0 = getSimStateGemini.invoke(telephonyManager, objects0);

			Object objects1[] = new Object[1];
			objects1[0] = new Integer(1);
			_amgs_simState1 = getSimStateGemini.invoke(telephonyManager, objects1);

			isDoubleTelephone = true; // 通过getSimStateGemini是否可以调用判断是否是双卡
		} catch (SecurityException e) {
			isDoubleTelephone = false;
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			isDoubleTelephone = false;
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			isDoubleTelephone = false;
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			isDoubleTelephone = false;
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			isDoubleTelephone = false;
			e.printStackTrace();
		} catch (Exception e) {
			isDoubleTelephone = false;
			e.printStackTrace();
		}

		// "5" 即 SIM_STATE_READY
		if (isDoubleTelephone) {
			Log.e("LTKP", "双卡手机");
			// Unlike readSIMCard, the dual-SIM path checks neither airplane mode nor the operator
			// code.
			if (_amgs_simState0.toString().equals("5")
					|| _amgs_simState1.toString().equals("5")) {
				// 两个里面有一个通过检测就能支付
				verifySuccessful = true;
			} else {
				Toast.makeText(d_activity, "支付失败", Toast.LENGTH_SHORT).show();
				Toast.makeText(d_activity, "无SIM卡", Toast.LENGTH_SHORT).show();
			}

		} else {
			verifySuccessful = readSIMCard();
		}
		return verifySuccessful;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// d_activity, instance and context are set before the SDK and JniTestHelper start, so
		// handler messages and SIM checks that use them find a live activity. Passing mJniHandler
		// to JniTestHelper.init is how native requests reach the switch above.
		d_activity = this;
		instance = this;
		context = this;

		System.out.println("ceshi1");
		GameInterface.initializeApp(this);
		JniTestHelper.init(this,mJniHandler);
	}

	/**
	 * Called after onCreate has finished, use to create the Cocos2dxGLSurfaceView instance and then set it as the
	 * OpenGL surface. Derived class can use it to set different OpenGL surface, as long as its base class is
	 * Cocos2dxGLSurfaceView, e.g. GL2 surfaceView, transparent surfaceView
	 * 
	 * To be modified in Cocos2dxActivity subclass only if really needed.
	 */
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView cocos2dxGLSurfaceView = new Cocos2dxGLSurfaceView(this);
		// this line is need on some device if we specify an alpha bits
		cocos2dxGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return cocos2dxGLSurfaceView;
	}

	@Override
	public void showDialog(final String pTitle, final String pMessage) {

		// Uses the context field set in onCreate. A null message is replaced with a fixed fallback
		// text.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle(pTitle);
		builder.setIcon(this.context.getResources().getDrawable(R.drawable.icon));
		builder.setMessage(pMessage == null ? "Undefined error" : pMessage);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Assigned in onCreate and read by showDialog, so showDialog needs onCreate to have run.
	 */
	private Context context;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
