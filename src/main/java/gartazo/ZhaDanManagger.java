/*
 * Keeps fixed pools of player and NPC bombs, biggestSum slots each, where null marks a free slot.
 * The create methods fill a free slot. upDate moves each live bomb and turns player bombs that
 * collide near GameView.x and y into effect 19. It turns NPC bombs falling past y 250 into effect
 * 20, plays the blast sound for both and frees their slots.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ZhaDanManagger {
	Bomb[] playerBombs,npcDans;
	Bitmap[] zhadanBitmap=new Bitmap[4],
			npczhadanBitmaps=new Bitmap[4];
	
	public ZhaDanManagger(GameView game,int biggestSum)
	{
		for(int i=0;i<zhadanBitmap.length;i++)
			zhadanBitmap[i]= Tools.createBitmapByStreamPng("npczhadan"+i, "Image/");
		for(int i=0;i<npczhadanBitmaps.length;i++)
			npczhadanBitmaps[i]= Tools.createBitmapByStreamPng("npczhadan"+i, "Image/");
		playerBombs=new Bomb[biggestSum];
		npcDans=new Bomb[biggestSum];
	}
	public void createNPC(int index,int x,int y,float angle,float throwSpeed)
	{
		// Only the first null slot is used, as in createWJ: the break after the switch ends the
		// loop, so a full pool drops the request, and an index other than 0 leaves the slot empty.
		for(int i=0;i<npcDans.length;i++)
		{
			if(npcDans[i]!=null) continue;
			switch(index)
			{
			case 0:
				npcDans[i]=new NpcBomb(npczhadanBitmaps,x,y,throwSpeed);
				break;
			}
			 break;
		}
	}
	public void createWJ(int index,int x,int y,float angle)
	{
		for(int i=0;i<playerBombs.length;i++)
		{
			if(playerBombs[i]!=null) continue;
			switch(index)
			{
			case 0:
				playerBombs[i]=new PlayerBomb(zhadanBitmap,x,y,angle);
				break;
			}
			 break;
			 
		}
	}
	public void render(Canvas canvas,Paint paint)
	{
		for(int i=0;i<playerBombs.length;i++)
		if(playerBombs[i]!=null)
		{  playerBombs[i].render(canvas, paint);
		}
		for(int i=0;i<npcDans.length;i++)
		if(npcDans[i]!=null)
			npcDans[i].render(canvas, paint);
	}
	public void upDate(GameView game)
	{
		for(int i=0;i<playerBombs.length;i++)
		if(playerBombs[i]!=null)
		{
			playerBombs[i].upDate(game);
			// A 40 by 40 box at the bomb is tested against a 60 by 60 box at GameView.x plus
			// GameView.cx minus 20, and GameView.y minus 20.
			if(Tools.peng((int)playerBombs[i].x,(int)playerBombs[i].y,40,40, (int)GameView.x+GameView.cx-20,(int) GameView.y-20, 60, 60))
			{
				game.txManager.create(19, (int)playerBombs[i].x,(int)playerBombs[i].y, 0, 0);
				SoundManager.player(SoundManager.baozha);
				playerBombs[i]=null;
			}
			// The null check is needed because a hit above may already have freed this slot;
			// surviving bombs are freed below y 500 or above y -30.
			if(null!=playerBombs[i]&&(playerBombs[i].y>500||playerBombs[i].y<-30)) playerBombs[i]=null;
		}
		for(int i=0;i<npcDans.length;i++)
		if(npcDans[i]!=null)
		{
			npcDans[i].upDate(game);
			// NPC bombs explode once they fall below y=250, with the effect drawn 40 left and 100
			// above the bomb; only a burst in view hits the player, who dodges by sliding away.
			if(npcDans[i].y>250)
			{
				game.txManager.create(20, (int)npcDans[i].x-40,(int)npcDans[i].y-100, 0, 0);
				SoundManager.player(SoundManager.baozha);
				if(npcDans[i].x>GameView.cx&&npcDans[i].x<GameView.cx+GameView.KF_SW) game.beiZha();
				npcDans[i]=null;
			}
			else if(null!=npcDans[i]&&npcDans[i].y>500) npcDans[i]=null;
		}
	}
}
