/*
 * Runs the purchase prompt for gold, items, levels and the full game. kg_charging_Entet records
 * what is being bought and loads its prompt image. kg_charging_Paint and kg_charging_Event then
 * draw and hit-test that prompt, and a confirm tap posts a message to the handler passed to init.
 * The result comes back through kg_charging_CallBack, which applies the reward to the shared
 * GameView state and frees the bitmaps. state goes from 0 to 1 on entry, 1 to 2 on confirm, and
 * back to 0 in the callback, while isSmsSending blocks a second purchase until then.
 */
package lanvovex;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class SmsPayment
{
	//SMS计费语句
	private static final String smsHit[][] = {
	    {"购买金币", "兜里有钱才敢跟美女叫板，购买2000金币，一定要赢光美女的钱，让她臣服于你。需收取2元信息费（不含通信费），是否确定购买？"},
	    {"购买加倍", "手牌这么好怎么可以只赢这点小钱，随时控制自己的赢钱倍数，这样才可以爽翻天，购买加倍3次，使用后可以强制使本局加倍。需收取2元信息费（不含通信费），是否确定购买？"},		
		{"购买看牌", "善用千王看牌神技，随时掌握对方牌样，掌握看牌3次，使用后可以直接展现出当前一轮美女的牌。收取2元信息费（不含通信费），是否确定购买？"},		
		{"购买跳牌", "赌王遗失神秘技能，控制对方，让对方进入昏睡状态，让你为所欲为，掌握跳牌3次，使用后可以让美女休息一轮，不可以做任何操作。收取2元信息费（不含通信费），是否确定购买？"},		
		{"关卡激活", "浪漫温情的邂逅，迎接其他绝色美女，与她们共度欢乐时光。收取2元信息费（不含通信费），是否确定购买？"},		
		{"游戏激活", "激活后续游戏，赢光所有的美女，体验凌驾于众美女之上的激情。收取4元信息费（不含通信费），是否确定购买？"}
	};
	
	//SMS计费语句对应代码
	private static final String smsLianTongHit[][] = {
		{"购买金币", "400", "PAYCODE_1"},
		{"购买加倍", "400", "PAYCODE_2"},
		{"购买看牌", "400", "PAYCODE_3"},
		{"购买跳牌", "400", "PAYCODE_4"},
		{"关卡激活", "600", "PAYCODE_5"},
		{"关卡激活", "600", "PAYCODE_5"},
	};

	int state = 0; // SMS计费状态 0空闲 1计费说明 2发送短信
	int[] id2baidu = { 1, 2, 3, 4, 0, 0 };

	/**
	 * Indexed by Temp_Id, and only the slot for the current prompt is loaded at a time.
	 */
	Bitmap[] Img = new Bitmap[6];
	Bitmap Sms_Back;
	Bitmap sms_Button;
	Bitmap sms_Loading;
	
	/**
	 * Slot used for Img and for the "sms_N" drawable: 0 to 4 follow current_id (capped at 4), and
	 * 100 uses 5.
	 */
	int Temp_Id; // 当前图片ID
	
	boolean isuse; // 购买成功后是否立即使用
	
	GameView view; // 宿主
	
	public Handler mHandler; // 宿主的消息处理
	/**
	 * Static, so init must run before any confirm tap, otherwise obtainMessage is called on null
	 * and throws.
	 */
	private static Handler mJniHandler; // 处理短信消息的

	float sms_Loading_angle = 0;

	int current_id = 0;// 当前计费功能ID：-1是加金币并开始游戏，0是加金币，1是加倍，2是看牌，3是跳牌，4到99是激活的关卡，100是游戏激活
	public static int m_smsid = 0;//当前计费功能ID，与current_id一样，但current_id为-1时 m_smsid=0，为4到99时 m_smsid=4，为100时 m_smsid=5
	
	boolean isSmsSending = false; // 是否正在短信计费

	public SmsPayment(GameView v)
	{
		view = v;
	}

	// 主程序调用返回计费结果
	public void kg_charging_CallBack(boolean scc)
	{
		// Bitmaps are freed first on both success and failure, using the Temp_Id chosen at entry.
		kg_charging_Unload();
		if (scc)
		{
			if (current_id == -1)
			{
				Toast.makeText(GraphicsUtil.context, "金币+2000", Toast.LENGTH_SHORT).show();
				
				view.mGame.mPlayer[1].Money += 2000;
				view.mGame.MySelfMoney += 2000;
				view.mGame.save();
				view.mGame.Start_1();
			}
			if (current_id == 0)
			{
				Toast.makeText(GraphicsUtil.context, "金币+2000", Toast.LENGTH_SHORT).show();
				
				view.mGame.mPlayer[1].Money += 2000;
				view.mGame.MySelfMoney += 2000;
				view.mGame.save();
			}

			if (current_id == 1)
			{
				Toast.makeText(GraphicsUtil.context, "道具“加倍”+3", Toast.LENGTH_SHORT).show();
				view.mGame.DjNum[0] += 3;
				view.mGame.Dj_save();
			}
			if (current_id == 2)
			{
				Toast.makeText(GraphicsUtil.context, "道具“看牌”+3", Toast.LENGTH_SHORT).show();
				view.mGame.DjNum[1] += 3;
				view.mGame.Dj_save();
			}
			if (current_id == 3)
			{
				Toast.makeText(GraphicsUtil.context, "道具“跳牌”+3", Toast.LENGTH_SHORT).show();
				view.mGame.DjNum[2] += 3;
				view.mGame.Dj_save();
			}
			// Any id from 4 to 99 unlocks through the same Root_Open call; the specific id matters
			// only below, when the level is started.
			if (current_id >= 4 && current_id < 100)
			{
				view.mMenu.Root_Open();
				view.mMenu.trial = 0;
				view.mMenu.Reg_save();
				Toast.makeText(GraphicsUtil.context, "开启成功", Toast.LENGTH_SHORT).show();
			}
			if (current_id == 100)
			{
				view.mMenu.IsReg = true;
				view.mMenu.Reg_save();
			}

			// With isuse set, ids 1 to 3 become skill indexes 0 to 2, matching the DjNum slots
			// filled above.
			if (isuse && current_id < 4)
			{
				view.mGame.UseSkill((current_id - 1));
			}
			else if (isuse && current_id >= 4 && current_id < 100)
			{
				// Level ids start at 4, so id 4 starts level 0 and id 9 starts level 5.
				view.mGame.Lev = current_id - 4;
				GraphicsUtil.view.MenuToGame();
			}
			else if (isuse && current_id == 100)
			{
			}
		}
		else
		{
			
			Toast.makeText(GraphicsUtil.context, "购买失败！", Toast.LENGTH_SHORT).show();
			// A failed gold purchase made at game start (-1) resets the game data and menu before
			// leaving the game.
			if (current_id == -1)
			{
				view.mGame.Data_Reset();
				view.mMenu.Root_Rset();
				GraphicsUtil.view.GameToMenu(-1);
			}
			if (current_id == 100)
			{
				GraphicsUtil.view.GameToMenu(-1);
			}
		}
		// Clearing both flags here is what lets kg_charging_Entet accept the next purchase.
		state = 0;
		isSmsSending = false;
		
	}

	public void kg_charging_Entet(int id, boolean use)
	{
		// A request that arrives while a purchase is still pending is ignored, including its id
		// and its use flag.
		if (!isSmsSending)
		{
			isSmsSending = true;
			// 加载
			sms_Loading_angle = 0;

			current_id = id;

			if (current_id == 100)
			{
				Temp_Id = 5;
			}
			else
			{
				// For example, id 37 gives Temp_Id 4 and id 2 gives 2, while -1 gives -1 here and
				// is raised to 0 below, so it reuses the gold prompt.
				Temp_Id = current_id <= 4 ? current_id : 4;
			}

			if (Temp_Id<0)
			{
				Temp_Id = 0;
			}

			isuse = use;
			// Must come after Temp_Id is set, because it loads only that slot's image.
			kg_charging_load();
			state = 1;
		}

	}

	public static void init(Handler handler)
	{
		mJniHandler = handler;
	}

	// 处理计费说明界面的点击
	public boolean kg_charging_Event(int x, int y)
	{
		// Taps are handled only while the prompt is shown (state 1); while waiting in state 2 they
		// fall through.
		if (state > 0)
		{
			if (state == 1)
			{
				// 0 to 3 keep their value here, -1 buys the gold of 0, levels collapse to 4 and the
				// game unlock becomes 5.
				m_smsid = current_id;
				if (current_id == -1)
				{
					m_smsid = 0;
				}
				else if (current_id == 100)
				{
					m_smsid = 5;
				}
				else if (current_id >= 4 && current_id < 100)
				{
					m_smsid = 4;
				}
				
				// The game-unlock prompt uses fixed screen coordinates, while the other prompts
				// place their buttons relative to the centred image.
				if (m_smsid == 5)
				{
					if (x > 315 && x < 500)
						if (y > 391 && y < 445)
						{
							Message msg = mJniHandler.obtainMessage();
							// what = 1 is the only request sent, and the purchase kind is read
							// from the static m_smsid.
							msg.what = 1;
							msg.sendToTarget();
							state = 2;
						}
					if (x > 624 && x < 671)
						if (y > 47 && y < 92)
						{
							kg_charging_CallBack(false);
						}

				}
				else
				{
					// For example, with CANVAS_W 800 and an image 400 wide, the image starts at x
					// 200, so the confirm button spans x 333 to 433 and the close button spans x
					// 540 to 590.
					if (x > (GraphicsUtil.CANVAS_W - Img[Temp_Id].getWidth()) / 2 + 133
					    && x < (GraphicsUtil.CANVAS_W - Img[Temp_Id].getWidth()) / 2 + 133 + 100)
					{
						if (y > (GraphicsUtil.CANVAS_H - Img[Temp_Id].getHeight()) / 2 + 140
						    && y < (GraphicsUtil.CANVAS_H - Img[Temp_Id].getHeight()) / 2 + 140 + 40)
						{
							Message msg = mJniHandler.obtainMessage();
							msg.what = 1;
							msg.sendToTarget();
							state = 2;
						}
					}
					if (x > (GraphicsUtil.CANVAS_W - Img[Temp_Id].getWidth()) / 2 + 340
					    && x < (GraphicsUtil.CANVAS_W - Img[Temp_Id].getWidth()) / 2 + 340 + 50)
					{
						if (y > (GraphicsUtil.CANVAS_H - Img[Temp_Id].getHeight()) / 2 - 5
						    && y < (GraphicsUtil.CANVAS_H - Img[Temp_Id].getHeight()) / 2 - 5 + 60)
						{
							kg_charging_CallBack(false);
						}
					}
				}
			}
		}
		// Always false, whatever was tapped.
		return false;
	}

	public void kg_charging_Paint(Canvas canvas)
	{
		if (state == 1)
		{
			canvas.drawBitmap(Img[Temp_Id], (GraphicsUtil.CANVAS_W - Img[Temp_Id].getWidth()) / 2,
			    (GraphicsUtil.CANVAS_H - Img[Temp_Id].getHeight()) / 2, null);
		}
		if (state == 2)
		{
			canvas.drawBitmap(Sms_Back, (GraphicsUtil.CANVAS_W - Sms_Back.getWidth()) / 2,
			    (GraphicsUtil.CANVAS_H - Sms_Back.getHeight()) / 2, null);

			// The spinner turns 2 degrees per frame and resets to 0 once it passes 360.
			sms_Loading_angle += 2;

			if (sms_Loading_angle > 360)
			{
				sms_Loading_angle = 0;
			}

			GraphicsUtil.drawrotate(
			    canvas,
			    sms_Loading,
			    (GraphicsUtil.CANVAS_W - sms_Loading.getWidth()) / 2,
			    (GraphicsUtil.CANVAS_H - sms_Loading.getHeight()) / 2,
			    sms_Loading_angle
			);

		}
	}

	/**
	 * Must pair with kg_charging_load under the same Temp_Id, since only that slot's image was
	 * loaded.
	 */
	public void kg_charging_Unload()
	{
		if (Temp_Id == 0)
		{
			Img[0].recycle();
		}
		if (Temp_Id == 1)
		{
			Img[1].recycle();
		}
		if (Temp_Id == 2)
		{
			Img[2].recycle();
		}
		if (Temp_Id == 3)
		{
			Img[3].recycle();
		}
		if (Temp_Id == 4)
		{
			Img[4].recycle();
		}
		if (Temp_Id == 5)
		{
			Img[5].recycle();
		}
		Sms_Back.recycle();
		sms_Button.recycle();
		sms_Loading.recycle();
	}

	public void kg_charging_load()
	{
		ApplicationInfo appinfo;
		// Drawables are found by name in this package, so slot N reads "sms_N".
		appinfo = view.getContext().getApplicationInfo();
		if (Temp_Id == 0)
		{
			Img[0] = GraphicsUtil.readBitMap(
			    view.getResources().getIdentifier("sms_0", "drawable", appinfo.packageName)
			);
		}
		if (Temp_Id == 1)
		{
			Img[1] = GraphicsUtil.readBitMap(
			    view.getResources().getIdentifier("sms_1", "drawable", appinfo.packageName)
			);
		}
		if (Temp_Id == 2)
		{
			Img[2] = GraphicsUtil.readBitMap(
			    view.getResources().getIdentifier("sms_2", "drawable", appinfo.packageName)
			);
		}
		if (Temp_Id == 3)
		{
			Img[3] = GraphicsUtil.readBitMap(
			    view.getResources().getIdentifier("sms_3", "drawable", appinfo.packageName)
			);
		}
		if (Temp_Id == 4)
		{
			Img[4] = GraphicsUtil.readBitMap(
			    view.getResources().getIdentifier("sms_4", "drawable", appinfo.packageName)
			);
		}
		if (Temp_Id == 5)
		{
			Img[5] = GraphicsUtil.readBitMap(
			    view.getResources().getIdentifier("sms_5", "drawable", appinfo.packageName)
			);
		}
		Sms_Back = GraphicsUtil.readBitMap(
		    view.getResources().getIdentifier("sms_back", "drawable", appinfo.packageName)
		);
		sms_Button = GraphicsUtil.readBitMap(
		    view.getResources().getIdentifier("sms_button", "drawable", appinfo.packageName)
		);
		sms_Loading = GraphicsUtil.readBitMap(
		    view.getResources().getIdentifier("sms_loading", "drawable", appinfo.packageName)
		);
		
	}
	
}
