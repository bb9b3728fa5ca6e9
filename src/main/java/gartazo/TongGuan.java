/*
 * Level-clear screen that slides a panel in, counts a score up to a randomly chosen target, scales
 * in a grade image for that target and lets the player flip one reward card for coins. upDate
 * advances these animations, render draws them and onTouchEventDown handles taps; all three read
 * shared GameView state and the cards in game.kaPianManager. On level 1, sub-level 5, while
 * jiqiangsuo[0] is false, a popup (huizhi) takes over touch input until its button is pressed.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.Random;

public class TongGuan{
	public Bitmap[] numberBitmaps =new Bitmap[2];
	public Bitmap[] dengjiBitmaps =new Bitmap[6];
    int vx;
    Random random;
    int[] lianjishuZhu;
    /**
     * Every possible target is even, so the +2 count-up in upDate lands exactly on it.
     */
    int shuzu[];
    
    boolean change;
    int changeT;
    
    int shu;
    int lianji;
    boolean create,fan;
    int jifen;
    int lianjiX,kuangX;
    public Bitmap bjBitmap,kuang,lianjiBitmap,jinbi;
    
    float dengjisuoX,dengjisuoY;
    boolean dengji;
    
    Bitmap zengBitmap;
    float zengSuoX,zengSuoY;
    boolean huizhi;
	public TongGuan() {
		// huizhi routes touches to the popup button instead of the cards and makes upDate grow the
		// popup.
		if(GameView.zhuangBei.jiqiangsuo[0]==false&&GameView.level==1&&GameView.xuanGuan.smallLevel==5){
			huizhi=true;
		}else{
			huizhi=false;	
		}
		jifen=0;
		zengSuoX=zengSuoY=0;
		dengjisuoX=dengjisuoY=2;
		vx=0;
		random=new Random();
		lianjishuZhu=new int[10];
		// Slot 0 is left at 0; slots 1 to 9 hold their own index.
		lianjishuZhu[1]=1;	lianjishuZhu[2]=2;lianjishuZhu[3]=3;lianjishuZhu[4]=4;lianjishuZhu[5]=5;
		lianjishuZhu[6]=6;	lianjishuZhu[7]=7;lianjishuZhu[8]=8;lianjishuZhu[9]=9;
		shuzu=new int[]{100,200,300,400};
		shu=shuzu[Tools.math_random(random, 0, 3)];
		lianji=lianjishuZhu[Tools.math_random(random, 0, 9)];
		create=fan=false;
		// Both panels start at x 533 and slide left in upDate.
		lianjiX=kuangX=533;
		
		bjBitmap=Tools.createBitmapByStreamJpg("bj","Draw/");
		kuang=Tools.createBitmapByStreamPng("kuang","Draw/");
		lianjiBitmap=Tools.createBitmapByStreamPng("pinglian", "Draw/");
		jinbi=Tools.createBitmapByStreamPng("jinshijian", "Draw/");
		numberBitmaps[0]=Tools.createBitmapByStreamPng("tongguanshu0", "Draw/");
		numberBitmaps[1]=Tools.createBitmapByStreamPng("tongguanshu1", "Draw/");
		dengjiBitmaps[0]=Tools.createBitmapByStreamPng("dengjia", "Draw/");
		dengjiBitmaps[1]=Tools.createBitmapByStreamPng("dengjib", "Draw/");
		dengjiBitmaps[2]=Tools.createBitmapByStreamPng("dengjic", "Draw/");
		dengjiBitmaps[3]=Tools.createBitmapByStreamPng("dengjid", "Draw/");
		dengjiBitmaps[4]=Tools.createBitmapByStreamPng("dengjis", "Draw/");
		dengjiBitmaps[5]=Tools.createBitmapByStreamPng("dengjiss", "Draw/");
		
		zengBitmap=Tools.createBitmapByStreamPng("zengkuang","Draw/");
	}

	public void onTouchEventDown(MotionEvent me,GameView game){
		float x=me.getX();
		float y=me.getY(); 
		// Scale raw screen coordinates into the fixed design space that every hit box below uses.
		float tx = (x * GameView.KF_SW) / MIDS.SJ_SW;
		float ty = (y * GameView.KF_SH) / MIDS.SJ_SH;
		if(huizhi==false){
			for (int i = 0; i < game.kaPianManager.kaPians.length; i++) {
				if (game.kaPianManager.kaPians[i] != null) 
				if( tx > game.kaPianManager.kaPians[i].x-game.kaPianManager.kaPians[i].w/2 && 
						tx < game.kaPianManager.kaPians[i].x+game.kaPianManager.kaPians[i].w/2 &&
						ty > game.kaPianManager.kaPians[i].y-game.kaPianManager.kaPians[i].h/2 &&
						ty < game.kaPianManager.kaPians[i].y+game.kaPianManager.kaPians[i].h/2){
					// Only the first card touched gets m=1 and its coins; after that, fan stays true
					// for this screen.
					if(fan==false){
						game.kaPianManager.kaPians[i].m=1;
					// Card kinds 10 to 13 pay 50, 100, 150 and 200 coins, and each payout is saved
					// at once under "jinbiShu".
					if(game.kaPianManager.kaPians[i].zhonglei==10){
						GameView.zhuangBei.jinqian+=50;Prefs.setPreference(GameView.mid, "jinbiShu", GameView.zhuangBei.jinqian);
					}
					if(game.kaPianManager.kaPians[i].zhonglei==11){
						GameView.zhuangBei.jinqian+=100;Prefs.setPreference(GameView.mid, "jinbiShu", GameView.zhuangBei.jinqian);
					}
					if(game.kaPianManager.kaPians[i].zhonglei==12){
						GameView.zhuangBei.jinqian+=150;Prefs.setPreference(GameView.mid, "jinbiShu", GameView.zhuangBei.jinqian);
					}
					if(game.kaPianManager.kaPians[i].zhonglei==13){
						GameView.zhuangBei.jinqian+=200;Prefs.setPreference(GameView.mid, "jinbiShu", GameView.zhuangBei.jinqian);
					}
					}
					fan=true;
					
					}
			}
        }else{
        	// Popup button box in design coordinates; pressing it sets the machine-gun level to 2,
        	// saves it and clears huizhi, so the popup shrinks away and the cards become tappable.
        	if(tx>=315&& tx <=405&&ty>=185&& ty <=230){
        		if(GameView.level==1&&GameView.xuanGuan.smallLevel==5){
		        	GameView.zhuangBei.jiqiangsuo[0]=true;
		        	GameData.jiqiang=2;
				    Prefs.setPreference(GameView.mid , "jiqiangdengji", GameData.jiqiang);
				    huizhi=false;
        		}
			}
		}
	}
	
	public void render(Canvas canvas,Paint paint,GameView game){
    	
		canvas.drawBitmap(bjBitmap, 0, 0, paint);
		canvas.drawBitmap(kuang, kuangX, 14, paint);
		canvas.drawBitmap(lianjiBitmap, lianjiX, 15, paint);
	if(create){
		// A grade image appears only once the count has reached the target; targets 100 to 400 use
		// grades 0 to 3, sized by dengjisuoX/Y.
		if(shu==100&&jifen==shu){
			Tools.suoBitmap(dengjiBitmaps[0], 440, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
		}else if(shu==200&&jifen==shu){
			Tools.suoBitmap(dengjiBitmaps[1], 440, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
		}else if(shu==300&&jifen==shu){
			Tools.suoBitmap(dengjiBitmaps[2], 440, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
		}else if(shu==400&&jifen==shu){
			Tools.suoBitmap(dengjiBitmaps[3], 440, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
		}
		Tools.DrawNumImage(canvas, numberBitmaps[0],jifen, 400, 40,3,28,38);
		Tools.DrawNumImage(canvas, numberBitmaps[0],lianji, 400,120,1,28,38);
	}
        
		game.kaPianManager.render(canvas, paint);
		// The popup's size follows zengSuoX/Y, which upDate moves toward 1 or 0.
		if(GameView.level==1&&GameView.xuanGuan.smallLevel==5){
        if(huizhi==true){
        	Tools.suoBitmap(zengBitmap, 266, 160, zengSuoX, zengSuoY, 0, canvas, paint);
        }else{
        	Tools.suoBitmap(zengBitmap, 266, 160, zengSuoX, zengSuoY, 0, canvas, paint);
        }
    	}
	}
	 
    public void upDate(GameView game){
    	if(huizhi==true){
    		// Popup scale moves 0.1 per frame and is clamped to the range 0 to 1.
    		zengSuoX+=0.1;zengSuoY+=0.1;
    		if(zengSuoX>=1)zengSuoX=1;
    		if(zengSuoY>=1)zengSuoY=1;
    	}else{
    		zengSuoX-=0.1;zengSuoY-=0.1;
    		if(zengSuoX<=0)zengSuoX=0;
    		if(zengSuoY<=0)zengSuoY=0;
    	}
    	
    	// vx starts at 0 and drops by 1 each call, so after n calls kuangX is 533 - n(n-1)/2: 343
    	// after 20 calls, clamped to 330 on the 21st, which starts the count-up.
    	kuangX+=vx;
    // The lianji panel moves at the same speed but stops at 347.
    if(lianjiX>347){
    	lianjiX+=vx;
	}
    	vx--;
    	if(kuangX<=330){
    		kuangX=330;
    		create=true;
    		vx=0;
    	}
    	
    	if(lianjiX<=347){
    		lianjiX=347;
    	}
    	if(create){
    		// Counts 2 per frame, so a target of 100 is reached after 50 frames, and the clamp
    		// keeps jifen equal to shu from then on.
    		jifen+=2;
    		if(jifen>=shu){
    			jifen=shu;
    		}
    	}
    	if(create&&jifen==shu){
    		// Grade scale shrinks from 2 by 0.1 per frame; the clamp pins it to exactly 1 about
    		// ten frames later, which sets dengji.
    		dengjisuoX-=0.1f;dengjisuoY-=0.1f;
        	if(dengjisuoX <=1)dengjisuoX=1;
        	if(dengjisuoY <=1)dengjisuoY=1;
        	if(dengjisuoX==1&&dengjisuoY==1){
        		dengji=true;
        	}
        }
    	if(dengji){
	    	// change turns true 30 frames after dengji and then stays true.
	    	changeT++;
	    	if(changeT>=30){
	    	change=true;
	    	}
	    	} 
	}
		 
	
}
