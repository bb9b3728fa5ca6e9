/*
 * Custom View that draws every frame into an offscreen CANVAS_W by CANVAS_H bitmap and then scales
 * it onto the screen. The content depends on the shared GraphicsUtil.mAppState. Switching between
 * menu and game sets LOADING_RES, swaps resources on a background thread and sets the new state
 * last, so onDraw shows the logo meanwhile. Touches reach the charging handler first and otherwise
 * go to the menu or the game. Each onDraw ends by requesting another draw, so frames repeat
 * continuously.
 */
package lanvovex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class GameView extends View{
	
    static boolean isCao;

    MenuScreen mMenu;
    MahjongGame mGame;
    /**
     * Level index for the menu touches made after GameToMenu. A negative value skips them.
     */
    int GameToMenu_And;
    
    Boolean IsHasGirl = true;
    int  trial_Max = 2;
    /**
     * False while onDraw runs, so UpDate requests a redraw only between frames.
     */
    boolean candraw = true ;//判断绘图
    Bitmap MyScBitmap  = Bitmap.createBitmap(GraphicsUtil.CANVAS_W, GraphicsUtil.CANVAS_H, Bitmap.Config.ARGB_8888);
    Canvas mCanvas = new Canvas();
    /**
     * Binds mCanvas to the offscreen bitmap before any drawing. Then it loads the logo, game and
     * menu synchronously on the calling thread.
     */
    public GameView(Context context) {
    	
        super(context);
        mCanvas.setBitmap(MyScBitmap);
        
    	GraphicsUtil.view = this;
    	ImgLogo = GraphicsUtil.readBitMap(getResources().getIdentifier("logo", "drawable", context.getPackageName()));
    	mGame = new MahjongGame();
    	mMenu = new MenuScreen();
    	mMenu.Load();
    	
    }
    
    /**
     * LOADING_RES is set first so onDraw shows the logo instead of the game while the thread
     * unloads it. MENU is set only after ReLoad finishes. With Cao >= 0 and IsHasGirl, the thread
     * then makes two touches: one at level Cao's LevListta entry, offset by half of ImgCaise, and
     * one at the meiTuData point for the game's Lev.
     */
    public void GameToMenu (int Cao){//返回菜单函数
        GraphicsUtil.mAppState = AppState.LOADING_RES;
        GameToMenu_And = Cao;
        mGame.EndGame = true;
        new Thread(new Runnable(){
                  public void run(){
                		Log.i("smsback", "b_s_GameToMenu" );
                		mGame.UnLoad();

                    	mMenu.ReLoad();
                    	GraphicsUtil.mAppState = AppState.MENU;
                    	
                    	if(GameToMenu_And >= 0 && IsHasGirl)
                    	{                			
                    		mMenu.TouchEvent_Down(mMenu.LevListta[GameToMenu_And][0]   -mMenu.ImgCaise.getWidth()/2 +2, mMenu.LevListta[GameToMenu_And][1]+mMenu.LevListta[GameToMenu_And][3]   - mMenu.ImgCaise.getHeight()/2+2);
                    		mMenu.TouchEvent_Down(mMenu.meiTuData[mGame.Lev][0], mMenu.meiTuData[mGame.Lev][1]);                	
                    	}
                     }
        }).start();
    }
    /**
     * GAME is set only after Start_1 returns, so the game is never drawn half-started.
     */
    public void MenuToGame(){//进入游戏
    	 GraphicsUtil.mAppState = AppState.LOADING_RES;
         new Thread(new Runnable(){
                   public void run(){
                	   mMenu.UnLoad();                  		
                       mGame.Start_1();                      
                       GraphicsUtil.mAppState = AppState.GAME;

                       }
         }).start();   	              
    }

	/**
	 * A true result from kg_charging_Event consumes the touch before the menu or game sees it.
	 * Coordinates arrive already scaled to canvas space.
	 */
	public void TouchEvent_Down(int x,int y)
	{	
		if (mGame.m_charging.kg_charging_Event(x, y) == true)
		{
			
		}
		else if (GraphicsUtil.mAppState == AppState.MENU)
			mMenu.TouchEvent_Down(x,y);
		else if (GraphicsUtil.mAppState == AppState.GAME)
	    	mGame.PenEvent_Down(x,y);
	    	
	}
	
	
	Bitmap ImgLogo;
	@Override
	public void onDraw(Canvas canvas) {
		// Fills blue, draws the current state's screen, always overlays the charging layer and the
		// log, then scales the frame onto the real canvas. LOADMENU and LOADING_RES both show the
		// logo.
		candraw = false ;
		GraphicsUtil.FillRect(mCanvas, 0, 0, GraphicsUtil.SCREEN_W, GraphicsUtil.SCREEN_H,Color.BLUE);
		
		if (GraphicsUtil.mAppState == AppState.LOADMENU )
		{
			GraphicsUtil.drawimage(mCanvas, ImgLogo, 0, 0);	
		}	

		else if (GraphicsUtil.mAppState == AppState.MENU)
		{
			mMenu.Paint(mCanvas);

		}

		else if (GraphicsUtil.mAppState == AppState.GAME)
		{
			mGame.Paint(mCanvas);
	
		}
		else if(GraphicsUtil.mAppState == AppState.LOADING_RES )
		{
			GraphicsUtil.drawimage(mCanvas, ImgLogo, 0, 0);		
		}
			mGame.m_charging.kg_charging_Paint(mCanvas);

		GraphicsUtil.DrawLog(mCanvas);
		GraphicsUtil.drawregion(canvas, MyScBitmap, 0, 0, GraphicsUtil.CANVAS_W, GraphicsUtil.CANVAS_H, 0, 0, GraphicsUtil.SCREEN_W, GraphicsUtil.SCREEN_H);
		candraw = true ;
	     UpDate();
			
	}
	public void UpDate()
	{		
		// postInvalidate may be called from any thread, so the activity's lifecycle methods can
		// use this too.
		if(candraw)		
			postInvalidate();	
	}


}
