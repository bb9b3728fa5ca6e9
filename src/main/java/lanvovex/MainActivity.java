/*
 * Activity hosting the game. onCreate goes fullscreen, initialises GraphicsUtil with the display
 * size, installs GameView and gives SmsPayment a Handler. A payment starts when message 1 reaches
 * that Handler, which calls _sendSms, and the billing callback reports the outcome to the game's
 * charging object. Touch-down events are scaled to canvas coordinates for GameView. The back key
 * closes nested menu and game overlays one at a time, and on the main menu it shows an exit
 * dialog.
 */
package lanvovex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

public class MainActivity extends Activity {
	    /**
	     * Only RESUME_UPDATE starts a payment. INIT_UPDATE is ignored, and CHARGE_JUDGE has no
	     * case.
	     */
	    private static final int MSG_ID_INIT_UPDATE = 0;
	    private static final int MSG_ID_RESUME_UPDATE = 1;
	    private static final int MSG_ID_CHARGE_JUDGE = 2;

	    /**
	     * Created as a field of the activity, so its messages are handled on the main thread. The
	     * payment index comes from SmsPayment.m_smsid, not from the message.
	     */
	    private Handler mJniHandler = new Handler(){
	        @Override
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	            case MSG_ID_INIT_UPDATE: {
	                
	                break;
	            }
	            case MSG_ID_RESUME_UPDATE: {
	                _sendSms(SmsPayment.m_smsid);
	                break;
	            }
	            default:
	                break;
	            }
	        }
	    };
	    
	    
		/**
		 * smsid indexes m_ChargeID, so it must be 0 to 5. The third argument is false only for
		 * code "001", at index 5. Result code 1 counts as success, and any other code goes to
		 * smsFail.
		 */
		public void _sendSms(int smsid ){
			GameInterface.doBilling(this, true, !"001".equals(m_ChargeID[smsid]), m_ChargeID[smsid], null,
					new GameInterface.IPayCallback() {
						public void onResult(int resultCode, String billingIndex, Object obj) {
							if (resultCode == 1)
								smsSuccessed();
							else
								smsFail();
						}
					});
		}
		/**
		 * Has no cases of its own, so every message goes to the default Handler handling.
		 */
		private Handler mHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	             switch (msg.what) {
	      
	              default:
	                     super.handleMessage(msg);
	           }
	           
	        }
	
		};
	
	
	
	/**
	 * The positive button kills the process and exits. The negative button only dismisses the
	 * dialog.
	 */
	public void dialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("\u7f01\u7ee2\u53ce\u9360\u6da2\ue518\u6fe0\u6c2d\u713b\u95bf\u71b6\u7c99\u5b95\u6b13\u5d2b\u9355\ue100\u4eb1\u95c1\u630e\u51bb\u93b7?");
		builder.setTitle("\u95c1\u572d\u7caf\u9354\u6945\u59b5\u951f?");  
		builder.setPositiveButton("\u7f01\u7ee2\u53ce\u9360\u6da2\ue518\u951f?", new DialogInterface.OnClickListener(){
		    	public void onClick(DialogInterface dialog,int whichButton){
		    		dialog.dismiss();
		    		android.os.Process.killProcess(android.os.Process.myPid());
		    		System.exit(0);
		    	}
		});
		
		builder.setNegativeButton("\u95c1\u544a\u7466\u9417\u6943\u7c94\u951f?", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog,int whichButton){
                dialog.dismiss();
            }
		});
		builder.create().show(); 
	}	
	static MainActivity ins;
	GameView mGameView;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

	}
	public void sendSms(int smsid)
	{

	}
	private static final String APP_ID = "YOUR_APP_ID";
	/**
	 * Parallel arrays: one SmsPayment.m_smsid selects a name, a charge code and a price at the
	 * same index.
	 */
	private static final String[] m_sSmsId = { "2rmb","jiabei","kanpai","tiaopai","kqgk","reg"};
	private static final String[] m_ChargeID = { "003","004","005","006","002","001"};
	private static final String[] m_price = { "200","200","200","200","200","400" };
	public void showDialog()
	{
	

	}
	/**
	 * Reports success to the game's charging callback. SmsPayment.m_smsid must still be 0 to 5
	 * here.
	 */
	public void smsSuccessed()
	{
		String temp = m_sSmsId[SmsPayment.m_smsid] + "true";
        mGameView.mGame.m_charging.kg_charging_CallBack(true);

	}
	
	public void smsFail()
	{	
		String temp = m_sSmsId[SmsPayment.m_smsid] + "false";
        mGameView.mGame.m_charging.kg_charging_CallBack(false);

	}
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {    	
        // GameView is built only after GraphicsUtil.init, because its constructor and fields read
        // GraphicsUtil.
        super.onCreate(savedInstanceState);   
   	 	requestWindowFeature(Window.FEATURE_NO_TITLE);
   	 	int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;   	
   	 	getWindow().setFlags(flag,flag);
   	    GraphicsUtil.init(this,this,this,null,getWindowManager().getDefaultDisplay().getWidth(),getWindowManager().getDefaultDisplay().getHeight());

   	    mGameView = new GameView(this);  
		GraphicsUtil.view = mGameView;
        setContentView(mGameView);
        ins = this;
        SmsPayment.init(mJniHandler);
}

    @Override
    protected void onDestroy(){
    	super.onDestroy();
    	}  

    		
	/**
	 * A fling counts when it travels over 100 pixels horizontally at over 200 pixels per second.
	 * onFling only logs the direction.
	 */
	private static final int FLING_MIN_DISTANCE = 100;
	private static final int FLING_MIN_VELOCITY = 200;
	
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
				&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			 Log.v("main", "\u6fde\u8fbe\u7d7e\u7eee\u5ea8\u5f2b\u951f?");
	
		} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
				&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			 Log.v("main", "\u5a75\u70b2\u82ef\u5a40\u904d\u5f2b\u951f?");

		}
	return false;
	}
	/**
	 * Back is handled by the first matching state. On menu State 0 it opens the exit dialog. On
	 * deeper menu states it releases a shown girl image, or else returns State to 0. During play
	 * it opens the in-game menu. Inside that menu it closes settings, then the tip, then the menu
	 * itself. Otherwise it closes the shop.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) 
	{ 
		switch(keyCode)
		{  		
			case KeyEvent.KEYCODE_BACK:    	
				if (GraphicsUtil.mAppState == AppState.MENU && mGameView.mMenu.State == 0)
				{	
					dialog();
				}					
				else if (GraphicsUtil.mAppState == AppState.MENU && mGameView.mMenu.State >=1)
				{
					if(mGameView.mMenu.ShowGirl == true)
					{	
						// Both girl bitmaps are released before ShowGirl is cleared, so the next
						// back press resets State.
						mGameView.mMenu.ImgGirl.recycle();
						mGameView.mMenu.ImgGirl = null;
						mGameView.mMenu.ImgGirl_back.recycle();
						mGameView.mMenu.ImgGirl_back = null;
						mGameView.mMenu.ShowGirl = false;
					}
					else
						mGameView.mMenu.State = 0 ;
				}
				else if ( GraphicsUtil.mAppState == AppState.GAME  && mGameView.mGame.IsOnNMenu == false && mGameView.mGame.IsOnShop == false &&
						mGameView.mGame.mGameState == GameStep.PLAY)
				{
					
					mGameView.mGame.IsOnNMenu = true ;					
				}
				else if ( GraphicsUtil.mAppState == AppState.GAME  && mGameView.mGame.IsOnNMenu == true)
				{
					if(mGameView.mGame.IsOnSeting == true)
						mGameView.mGame.IsOnSeting = false;
					else if(mGameView.mGame.IsOnTip == true)
						mGameView.mGame.IsOnTip = false;
					else
						mGameView.mGame.IsOnNMenu = false ;				
				}
				else if(GraphicsUtil.mAppState == AppState.GAME && mGameView.mGame.IsOnShop == true) {									
					mGameView.mGame.IsOnShop = false ;
				}
	        break;  
			// Exits at once, without the dialog.
			case KeyEvent.KEYCODE_DPAD_CENTER:
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);	
	        break;  
		}	
	  return false; 
	} 
    @Override  
    protected void onPause() {  
    	mGameView.UpDate();
    	GraphicsUtil.mSound.PauseGameBj();

           super.onPause();
    }  
    
    @Override  
    protected void onRestart() {  
           super.onRestart();
   }  
    @Override  
    protected void onResume() {  
    	// Music restarts only in MENU or GAME, so resuming during loading stays silent.
    	if(GraphicsUtil.mAppState == AppState.MENU || GraphicsUtil.mAppState ==  AppState.GAME) 
    		GraphicsUtil.mSound.PlayerGameBj();
    	mGameView.UpDate();
           super.onResume();
   } 
    @Override  
    protected void onStart() {                               
           super.onStart();
   } 
  

	 @Override
	 public boolean onTouchEvent(MotionEvent event)
	 {   
	 	switch(event.getAction())
       	{
	    case MotionEvent.ACTION_DOWN:
	    	// The cast happens before the multiply, so fractions are dropped first. For example,
	    	// on a 1280-wide screen with CANVAS_W 800, x 640 maps to 640*800/1280 = 400. Move and
	    	// up events are ignored.
	    	mGameView.TouchEvent_Down((int)(event.getX())*GraphicsUtil.CANVAS_W/GraphicsUtil.SCREEN_W,(int)(event.getY())*GraphicsUtil.CANVAS_H/GraphicsUtil.SCREEN_H);
	    	break;
	    case MotionEvent.ACTION_MOVE:
	    	break;
	    case MotionEvent.ACTION_UP:
	        break;
       	}
	    return false;
	}

}
