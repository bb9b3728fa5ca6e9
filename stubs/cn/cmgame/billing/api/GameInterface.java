// Stand-in for China Mobile's game billing API (cn.cmgame.billing.api.GameInterface), which can't be had here.
// It answers every purchase unpaid; only the members the project calls are here.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** The result code of every purchase: 4, which none of the callers counts as paid. */
	static int answer = 4;

	public static void initializeApp(Activity activity) {
	}

	/** Answers the purchase of billingIndex on the main thread a moment later, as the service's dialog would. */
	public static void doBilling(Context context, boolean useSms, boolean repeat, final String billingIndex,
			String orderId, final IPayCallback callback) {
		final int result = answer;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				callback.onResult(result, billingIndex, String.valueOf(result));
			}
		}, 300);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setTitle("退出游戏").setMessage("确定要退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "暂无更多游戏", Toast.LENGTH_SHORT).show();
	}
}
