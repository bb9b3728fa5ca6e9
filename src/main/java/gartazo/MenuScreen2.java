/*
 * Runs a menu of four buttons, start, help, shezhi and about. render paints the background and
 * each button in its normal or pressed image, as chosen by startM, helpM, shezhiM and aboutM.
 * onTouchEventDown scales the touch into layout coordinates, tests four rectangles, plays the
 * button sound and marks the hit button pressed and pending. upDate runs each frame and advances
 * one timer shared by the pending flags. It restores the normal image after five ticks, then sets
 * game.canvasIndex to 13, 14, 15 or 16 and clears the flag.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class MenuScreen2 {
/**
 * Slot 0 is the background; slots 1, 3, 5 and 7 hold the normal start, help, shezhi and about
 * images, and the slot after each holds that button's pressed image.
 */
public Bitmap[] menuBitmaps=new Bitmap[9];
int alpha=0;
int timer;
int m;
boolean about=false;
boolean help=false;
boolean shezhi=false;
boolean start=false;
/**
 * A value of 1 draws a button's pressed image and 0 its normal one; render draws nothing for that
 * button on any other value.
 */
int startM,shezhiM,helpM,aboutM;
int[] YuanBaoFs;
int YuanBaoFi;


public MenuScreen2()
{
menuBitmaps[0] = Tools.createBitmapByStreamPng("caidanbj", "Menu/");
menuBitmaps[1] = Tools.createBitmapByStreamPng("start", "Menu/");
menuBitmaps[2] = Tools.createBitmapByStreamPng("start1", "Menu/");
menuBitmaps[3] = Tools.createBitmapByStreamPng("jiaocheng", "Menu/");
menuBitmaps[4] = Tools.createBitmapByStreamPng("jiaocheng1", "Menu/");
menuBitmaps[5] = Tools.createBitmapByStreamPng("shezhi", "Menu/");
menuBitmaps[6] = Tools.createBitmapByStreamPng("shezhi1", "Menu/");
menuBitmaps[7] = Tools.createBitmapByStreamPng("about", "Menu/");
menuBitmaps[8] = Tools.createBitmapByStreamPng("about1", "Menu/");

// Entry i holds i / 3 in integer division, so indices 0 to 2 stay 0 and index 14 holds 4.
YuanBaoFs = new int[30];
YuanBaoFs[3] = 1;
YuanBaoFs[4] = 1;
YuanBaoFs[5] = 1;
YuanBaoFs[6] = 2;
YuanBaoFs[7] = 2;
YuanBaoFs[8] = 2;
YuanBaoFs[9] = 3;
YuanBaoFs[10] = 3;
YuanBaoFs[11] = 3;
YuanBaoFs[12] = 4;
YuanBaoFs[13] = 4;
YuanBaoFs[14] = 4;
YuanBaoFs[15] = 5;
YuanBaoFs[16] = 5;
YuanBaoFs[17] = 5;
YuanBaoFs[18] = 6;
YuanBaoFs[19] = 6;
YuanBaoFs[20] = 6;
YuanBaoFs[21] = 7;
YuanBaoFs[22] = 7;
YuanBaoFs[23] = 7;
YuanBaoFs[24] = 8;
YuanBaoFs[25] = 8;
YuanBaoFs[26] = 8;
YuanBaoFs[27] = 9;
YuanBaoFs[28] = 9;
YuanBaoFs[29] = 9;
}

public void onTouchEventDown(MotionEvent event, GameView game) {
	float x=event.getX();
	float w=MIDS.SJ_SW;
	float y=event.getY();
	float h=MIDS.SJ_SH;
	// scale touch coordinates to the 533x320 layout
	x=GameView.KF_SW*x/w;
	y=GameView.KF_SH*y/h;
	// Hit tests use strict bounds, so a touch exactly on an edge misses; each test is refused
	// while a conflicting flag is pending, though start checks only shezhi.
	if(x>260&&x<490&&y>35&&y<80&&shezhi==false)
	{ 
		
		SoundManager.player(SoundManager.anniu); 
		start = true;
		 startM=1;
	}
	
	if(x>235&&x<460&&y>160&&y<210&&start==false&&help==false&&about==false)
	{  
		SoundManager.player(SoundManager.anniu); 
		game.sheZhi2 = new VolumePanel();
		shezhi = true;
		shezhiM=1;
	}
	if(x>245&&x<470&&y>95&&y<145&&shezhi==false&&start==false&&about==false)
	{  
		SoundManager.player(SoundManager.anniu); 
		 GameView.level = 4;  
		help=true;
		helpM=1;
	}
	if(x>215&&x<440&&y>220&&y<270&&start==false&&shezhi==false&&help==false)
	{  
		SoundManager.player(SoundManager.anniu); 
		game.about = new AboutScreen();  
		about=true;
		aboutM=1;
	} 
}
public void render(Canvas canvas, Paint paint,GameView game)
{ 
	canvas.drawBitmap(menuBitmaps[0], 0, 0, paint);
	switch(startM)
	{
	case 0:
		canvas.drawBitmap(menuBitmaps[1], 265,35,paint);
		break;
	case 1:
		canvas.drawBitmap(menuBitmaps[2], 265,35,paint);
		break;
	} 
	//////////////////////设置
	switch(shezhiM)
	{
	case 0:
		canvas.drawBitmap(menuBitmaps[5], 235,160,paint);
		break;
	case 1:
		canvas.drawBitmap(menuBitmaps[6], 235,160,paint);
		break;
	}
	////////////////////////帮助
	switch(helpM)
	{
	case 0:
		 
		canvas.drawBitmap(menuBitmaps[3], 245,98,paint);
		break;
	case 1:
		canvas.drawBitmap(menuBitmaps[4], 245,98,paint);
		break;
	}
	//////////////////////关于
	switch(aboutM)
	{
	case 0:
		canvas.drawBitmap(menuBitmaps[7],215,220,paint);
		break;
	case 1:
		canvas.drawBitmap(menuBitmaps[8], 215,220,paint);
		break;
	}
		
}
 public void upDate(GameView game)
 { 
    if(start)
    {
    	// Start differs from the others: once startM drops to 0 on the fifth update, alpha climbs
    	// by 10 per update, and the switch to 13 comes when it reaches 50, on the ninth update;
    	// timer and alpha are then zeroed.
    	timer++;
    	if(timer>=5)
    		startM=0;	
    	if(startM==0)
    	{
    		alpha+=10;
    		if(alpha>=50)
    		{
    			game.canvasIndex=13;
    			timer=0;
    			alpha=0;
    			start=false;
    		}
    	}
    }
    if(shezhi)
    {
    	timer++;
    	if(timer>=5)
    		shezhiM=0;	
    	if(timer>=10)
    	{
    			game.canvasIndex=14;
    			timer=0;
    			shezhi=false;
    	}
    }
    if(help)
    {
    	timer++;
    	if(timer>=5)
    		helpM=0;	
    	if(timer>=10)
    	{
    			game.canvasIndex=15;
    			timer=0;
    			help=false;
    	}
    }
    if(about)
    {
    	timer++;
    	if(timer>=5)
    		aboutM=0;	
    	if(timer>=10)
    	{
    			game.canvasIndex=16;
    			timer=0;
    			about=false;
    	}
    }
 }
}
