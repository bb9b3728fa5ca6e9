/*
 * Keeps short-lived visual effects in a fixed array of Sprite slots. create puts a sprite of the
 * requested kind into an empty slot, upDate advances every sprite and then uses the sprite's own
 * kind code m to decide when its slot is freed, and render draws the occupied slots. Shot and
 * blast effects also test collisions against the game's boxes, cars, buildings and bosses. A hit
 * changes the target's state fields, or calls hurt, which lowers a boss's hp and spawns a blood
 * effect through create. All bitmaps are loaded once in the constructor and shared by every sprite
 * built from them.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** 特效管理 */
public class EffectManager {
	/**
	 * Effect pool: a null entry marks a free slot, and its length n, given to the constructor,
	 * caps how many effects can exist at once.
	 */
	Sprite[] effects;
	/**
	 * Each array's length is the number of frames the constructor loads for it, named by a prefix
	 * plus the indexes 0 to length-1.
	 */
	Bitmap[] yanwuBitmaps=new Bitmap[8];
	Bitmap[] npcbaozhaBitmaps=new Bitmap[10];
	Bitmap[] cheboliBitmaps=new Bitmap[8];	
	Bitmap[] chebaoBitmaps=new Bitmap[8];
	Bitmap[] chetaiBitmaps=new Bitmap[9];
	Bitmap[] baozhaBitmaps2=new Bitmap[9];
	Bitmap[] npcbaozhaBitmaps2=new Bitmap[14];
	Bitmap[] huohuaBitmap=new Bitmap[4];
	Bitmap[] xueBitmaps=new Bitmap[5];
	Bitmap[] shejiBitmaps=new Bitmap[14];
	
	Random random=new Random();
	Bitmap zidanBitmap;
	Bitmap sandanBitmap;	
	Bitmap yanwuBitmap;
	Bitmap wjzidanBitmap;
	Bitmap wjzidanBitmap2;
	Bitmap goBitmap;
	Bitmap tankefeiBitmap;
	Bitmap tankefeiBitmap1;
	Bitmap KONG;
	
	int count;
	public EffectManager(GameView game,int n){
		for(int i=0;i<baozhaBitmaps2.length;i++){
			baozhaBitmaps2[i]=Tools.createBitmapByStreamPng("shouleibao"+i, "Draw/");
		}
		for(int i=0;i<yanwuBitmaps.length;i++){
			yanwuBitmaps[i]=Tools.createBitmapByStreamPng("yantx"+i, "Image/");
		}
		for(int i=0;i<npcbaozhaBitmaps.length;i++){
			npcbaozhaBitmaps[i]=Tools.createBitmapByStream("npczhadantx"+i, "Image/");
		}
		for(int i=0;i<cheboliBitmaps.length;i++){
			cheboliBitmaps[i]=Tools.createBitmapByStreamPng("cheboli"+i, "Image/");
		}
		for(int i=0;i<chebaoBitmaps.length;i++){
			chebaoBitmaps[i]=Tools.createBitmapByStreamPng("chebao"+i, "Image/");
		}
		for(int i=0;i<chetaiBitmaps.length;i++){
			chetaiBitmaps[i]=Tools.createBitmapByStreamPng("chetai"+i, "Image/");
		}
		for(int i=0;i<huohuaBitmap.length;i++){
			huohuaBitmap[i]=Tools.createBitmapByStreamPng("huohua"+i, "Image/");
		}
		
		for(int i=0;i<xueBitmaps.length;i++){
			xueBitmaps[i]=Tools.createBitmapByStreamPng("jianxue"+i, "Draw/");
		}
		
		for(int i=0;i<shejiBitmaps.length;i++){
			shejiBitmaps[i]=Tools.createBitmapByStreamPng("sheji"+i, "Draw/");
		}
		
		for(int i=0;i<npcbaozhaBitmaps2.length;i++){
			npcbaozhaBitmaps2[i]=Tools.createBitmapByStreamPng("zhadantx"+i, "Image/");
		}
		
		zidanBitmap=Tools.createBitmapByStreamPng("zidan", "Draw/");
		sandanBitmap=Tools.createBitmapByStreamPng("sandan", "Draw/");
		yanwuBitmap=Tools.createBitmapByStreamPng("yanwu", "Draw/");
		wjzidanBitmap=Tools.createBitmapByStreamPng("wjzidan1", "Draw/");
		wjzidanBitmap2=Tools.createBitmapByStreamPng("wjzidan", "Draw/");
		goBitmap=Tools.createBitmapByStreamPng("go", "Draw/");
		tankefeiBitmap=Tools.createBitmapByStreamPng("tankefei", "Draw/");
		tankefeiBitmap1=Tools.createBitmapByStreamPng("tankefei1", "Draw/");
		KONG=Tools.createBitmapByStreamPng("fire_kong", "Image/");
		effects=new Sprite[n];
	}
	/**
	 * Fills the first free slot only. If the pool is full, or zhonglei has no case (for example
	 * 14), nothing is created. xszhi is read only by kinds 6, 16 and 17, and velocityYnum only
	 * by kind 6.
	 */
	public void create(int zhonglei,int x,int y,int xszhi,int velocityYnum){
		for(int i=0;i<effects.length;i++){
			if(effects[i]!=null){
				continue;
			}
			switch(zhonglei){
			case 1:
				effects[i]=new FrameSprite(yanwuBitmaps, x, y);		
				break;
			case 2:
				effects[i]=new BlastFrames(npcbaozhaBitmaps, x, y);		
				break;
			case 3:
				effects[i]=new BouncingShell(zidanBitmap, x, y);		
				break;
			case 4:
				effects[i]=new SmokeFrames(cheboliBitmaps, x, y);		
				break;
			case 5:
				effects[i]=new SparkFrames(chebaoBitmaps, x, y);		
				break;
			case 6:
				effects[i]=new FrameAnimSprite(chetaiBitmaps, x, y,xszhi, velocityYnum);		
				break;		
			case 7:
				effects[i]=new BigExplosionFrames(shejiBitmaps, x, y);
				break;
			case 8:
				// fi indexes huohuaBitmap, so the random range has to stay within that array's
				// four entries.
				int fi=Tools.math_random(random,0, 3);
				effects[i]=new FlameSprite(huohuaBitmap[fi], x, y);		
				break;
			case 9:
				effects[i]=new FadingSpin(yanwuBitmap, x, y);		
				break;
			case 10:
				effects[i]=new ShotgunShell(sandanBitmap, x, y);		
				break;
			case 11:
				effects[i]=new BounceSpinSprite(zidanBitmap, x, y);		
				break;
			case 12:
				effects[i]=new BouncingItem(sandanBitmap, x, y);		
				break;
			case 13:
				effects[i]=new ScalingFadeSprite(KONG, x, y);		
				break;
			case 15:
				effects[i]=new RandomSpinImage(yanwuBitmap, x, y);		
				break;
			case 16:
				effects[i]=new AngledProjectile(wjzidanBitmap2, x, y, xszhi);		
				break;	
			case 17:
				effects[i]=new AngledProjectile(wjzidanBitmap, x, y, xszhi);		
				break;	
			case 18:
				effects[i]=new GoSign(goBitmap, x, y);		
				break;	
			case 19:
				effects[i]=new AlphaFrameEffect(baozhaBitmaps2, x, y);		
				break;	
			case 20:
				effects[i]=new FrameEffectTwo(npcbaozhaBitmaps2, x, y);
				break;
			case 21:
				effects[i]=new StillSprite(tankefeiBitmap, x, y);
				break;
			case 22:
				effects[i]=new TanKeFei1(tankefeiBitmap1, x, y);
				break;
			case 23:
				effects[i]=new ShortFrameEffect(xueBitmaps, x, y);
				break;
			}
			break;			
		}
	}
	
	// 敌兵挨打：掉血、流血，挨打的几帧里不再掉血
	void hurt(Actor npc, float power){
		// While the enemy is in its hit state, further hits are ignored, so overlapping shots in
		// one frame, or a lingering blast, damage it only once until its Status changes.
		if(npc.Status==Actor.Status_AiDa){
			return;
		}
		// hp is not clamped here and may go below zero.
		npc.hp-=power;
		npc.Status=Actor.Status_AiDa;
		npc.goT=0;
		// The blood effect, kind 23, is placed 20 pixels below the enemy's y.
		create(23, (int)npc.x, (int)npc.y+20, 0, 0);
	}
	
	/**
	 * Slots are drawn in index order, so a later slot paints over an earlier one.
	 */
	public void render(Canvas canvas,Paint paint){
		for(int i=0;i<effects.length;i++){
			if(effects[i]!=null){
				effects[i].render(canvas, paint);
			}
		}
	}
	
	/**
	 * Each occupied slot is updated first, and only then does its m code pick the removal rule.
	 * The repeated null checks matter because an earlier block in the same case may already have
	 * freed the slot, so, for example, a finished shot skips every collision loop.
	 */
	public void upDate(GameView game){
		for(int i=0;i<effects.length;i++){
			if(effects[i]!=null){
				effects[i].upDate();
				// m is the kind code set by each sprite's constructor and need not equal the kind
				// passed to create, e.g. a GoSign made with kind 18 reports m 16.
				switch(effects[i].m){
				
				case 1://射击
					if(effects[i]!=null){
						// A shot lives until its frame index reaches maxFi and tests collisions on
						// every update before that.
						if(effects[i].fi>=effects[i].maxFi){
							effects[i]=null;
						}
					
						if(effects[i]!=null){}
					}
					
					if(effects[i]!=null){
						for(int j=0;j<game.boxManager.box.length;j++){
							if(game.boxManager.box[j]!=null){
								switch(game.boxManager.box[j].zhonglei){
								case 3:
									// The shot's hit box is shifted 100 right of the sprite's x.
									// Only boxes of zhonglei 3 react: they get zhuangtai 2, and a
									// kind 5 effect is spawned 40 left of and 100 above the box.
									if(Tools.peng(effects[i].x+100, effects[i].y, effects[i].w, effects[i].h, 
											(int)game.boxManager.box[j].x, (int)game.boxManager.box[j].y, (int)game.boxManager.box[j].w,
											(int)game.boxManager.box[j].h)){//子弹和盒子碰撞

										game.boxManager.box[j].zhuangtai=2;
										create(5, (int)game.boxManager.box[j].x-40,(int)game.boxManager.box[j].y-100, 0, 0);									
									}
									break;
								case 4:								
									break;
								case 5:
									break;
								}
							}
						}
					}
					
					if(effects[i]!=null){
						for(int j=0;j<game.carManager.cars.length;j++){
							if(game.carManager.cars[j]!=null){
								if(Tools.peng(effects[i].x+100, effects[i].y,
										effects[i].w, effects[i].h, 
										(int)game.carManager.cars[j].x, 
										(int)game.carManager.cars[j].y,
										(int)game.carManager.cars[j].w,
										(int)game.carManager.cars[j].h)){//射击和车碰撞
									// Any overlapping car gets zhuangtai 6.
									game.carManager.cars[j].zhuangtai=6;
								}
							}
						}
					}
					//射击和敌兵碰撞：按当前武器的杀伤力掉血
					if(effects[i]!=null){
						for(int j=0;j<game.bossManager.boss.length;j++){
							Actor npc=game.bossManager.boss[j];
							if(npc!=null&&Tools.peng(effects[i].x+100, effects[i].y, effects[i].w, effects[i].h,
									(int)npc.x, (int)npc.y, npc.w, npc.h)){
								// Damage follows the selected weapon: currentIndex 0 uses
								// shouqiangsha, 1 uses jiqiangsha, and any other value uses
								// sandansha.
								hurt(npc, GameView.currentIndex==0?GameView.zhuangBei.shouqiangsha
										:GameView.currentIndex==1?GameView.zhuangBei.jiqiangsha:GameView.zhuangBei.sandansha);
							}
						}
					}
					//爆炸和建筑碰撞
					if(effects[i]!=null){
						for(int j=0;j<game.jianzhuManager.jianZhus.length;j++){
							if(game.jianzhuManager.jianZhus[j]!=null){
								if(Tools.peng(effects[i].x+100, effects[i].y,
									effects[i].w, effects[i].h,
									game.jianzhuManager.jianZhus[j].x,
									game.jianzhuManager.jianZhus[j].y,
									game.jianzhuManager.jianZhus[j].w,
									game.jianzhuManager.jianZhus[j].h)){
									switch(game.jianzhuManager.jianZhus[j].zhonglei){
									case 1:
										// Only buildings of zhonglei 1 react to a shot, by setting
										// their m to 2.
										game.jianzhuManager.jianZhus[j].m=2;
										break;
									case 2:
										
										break;
									case 4: 
																				
										break;
									case 5:
										
										break;
									case 7:
										
										break;
									}
								}
							}
						}
					}
					break;
										
				case 2:
					if(effects[i]!=null){
					}	
					if(effects[i]!=null){
						if(effects[i].fi>=effects[i].maxFi){
							effects[i]=null;
						}
					}
					break;
					
				case 3:					
				case 5:	
				case 20:
				case 21:	
					if(effects[i]!=null){
						if(effects[i].fi>=effects[i].maxFi){
							effects[i]=null;
						}
					}					
					break;
				case 4:
				case 13:
					if(effects[i]!=null){
						 // These effects start their 30-update countdown only once vy_t equals 4;
						 // xiaoshiT is reset on the sprite just before its slot is dropped.
						 if(effects[i].vy_t==4){
							effects[i].xiaoshiT++;
							if(effects[i].xiaoshiT>=30){
								effects[i].xiaoshiT=0;							
								effects[i]=null;
							}
						}
					}
					break;	
				case 6:
					if(effects[i]!=null){
						if(effects[i].fi>=effects[i].maxFi){
							effects[i]=null;
						}
					}					
					break;
				case 7:
					if(effects[i]!=null){
						// Fades 20 alpha per update; starting from 255 the slot is freed on the
						// 13th update (255 - 13*20 = -5).
						effects[i].alpha-=20;
						if(effects[i].alpha<=0){
							effects[i]=null;
						}
					}
					break;
				case 8:				
					if(effects[i]!=null){
						// Freed once it has moved past x -300.
						if(effects[i].x<-300){
							effects[i]=null;
						}
					}
					break;
				case 9:					
					if(effects[i]!=null){
						// Starting from 255 the alpha goes 205, 155, 105, 55, 5, -45, so the slot
						// is freed on the 6th update after alpha is restored on the dropped
						// sprite.
						effects[i].alpha-=50;
						if(effects[i].alpha<=0){
							effects[i].alpha=255;
							effects[i]=null;
						}
					}
					break;
				case 10:
					if(effects[i]!=null){
						// Freed once yad_sx reaches 1.
						if(effects[i].yad_sx>=1){
							effects[i]=null;
						}
					}					
					break;
				case 11:				
				case 12:
					if(effects[i]!=null){
						// Freed after 5 updates.
						effects[i].xiaoshiT++;
						if(effects[i].xiaoshiT>=5){
							effects[i].xiaoshiT=0;
							effects[i]=null;
						}
					}
					break;
				case 14:
					if(effects[i]!=null){
						// Freed after 2 updates.
						effects[i].xiaoshiT++;
						if(effects[i].xiaoshiT>=2){
							effects[i].xiaoshiT=0;
							effects[i]=null;
						}
					}
					break;
				case 15:
					if(effects[i]!=null){
						// Loses 1 alpha per update and is freed below 150, which takes 106 updates
						// when starting from 255.
						effects[i].alpha--;
						if(effects[i].alpha<150){
							effects[i]=null;
						}
					}
					break;
				case 16:					
					// The slot is non-null here, having just been updated; GoSign counts goT down
					// from 50, so the sign is freed on its 50th update.
					if(effects[i].goT<=0){
						effects[i].goT=50;
						effects[i]=null;						
					}
					break;
				case 17:		
					if(effects[i]!=null){						
						// Once all frames have played, the blast fades 15 alpha per update and is
						// freed at 100 or less, which takes 11 updates when starting from 255.
						if(effects[i].fi>=effects[i].maxFi){//当前播入完
							effects[i].alpha-=15;							
							if(effects[i].alpha<=100){
								effects[i].alpha=255;
								effects[i]=null;
							}							
						}else{//还在播放
							
						}
					}
					
					// Area damage applies only on screen 20. The blast area is a 320 by 240
					// rectangle starting 100 left of and 100 above the sprite, and a target is
					// affected only while its x minus the camera offset cx is under 533.
					if(game.canvasIndex==20){//游戏画面
						if(effects[i]!=null){//子弹和车碰撞
							for(int j=0;j<game.carManager.cars.length;j++){
								if(game.carManager.cars[j]!=null){//产生爆炸后的范围碰撞的效果									
									if(Tools.peng(effects[i].x-100, effects[i].y-100,
											320,240, 
											(int)game.carManager.cars[j].x, 
											(int)game.carManager.cars[j].y,
											(int)game.carManager.cars[j].w,
											(int)game.carManager.cars[j].h)){
										if(game.carManager.cars[j].x-GameView.cx<480+53){
											game.carManager.cars[j].zhuangtai=6;
										}										
									}
								}
							}
						}
						
						//射击和建筑碰撞
						if(effects[i]!=null){
							for(int j=0;j<game.jianzhuManager.jianZhus.length;j++){
								if(game.jianzhuManager.jianZhus[j]!=null){
									if(Tools.peng(effects[i].x-100, effects[i].y-100,
										320,240,
										game.jianzhuManager.jianZhus[j].x,
										game.jianzhuManager.jianZhus[j].y,
										game.jianzhuManager.jianZhus[j].w,
										game.jianzhuManager.jianZhus[j].h)){
										if(game.jianzhuManager.jianZhus[j].x-GameView.cx<480+53){
											game.jianzhuManager.jianZhus[j].m=2;
										}
									}
								}
							}
						}
						
						//子弹和盒子碰撞
						if(effects[i]!=null){							
							for(int j=0;j<game.boxManager.box.length;j++){
								if(game.boxManager.box[j]!=null){									
									if(Tools.peng(effects[i].x-100, effects[i].y-100,
											320, 240, 											
											(int)game.boxManager.box[j].x, 
											(int)game.boxManager.box[j].y, 
											(int)game.boxManager.box[j].w,
											(int)game.boxManager.box[j].h)){
										if(game.boxManager.box[j].x-GameView.cx<480+53){
											game.boxManager.box[j].zhuangtai=2;
										}										
									}
								}
							}
						}
						
						if(effects[i]!=null){
							for(int j=0;j<game.bossManager.boss.length;j++){
								Actor npc=game.bossManager.boss[j];
								if(npc!=null&&npc.x-GameView.cx<480+53&&Tools.peng(effects[i].x-100, effects[i].y-100,
										320, 240, (int)npc.x, (int)npc.y, npc.w, npc.h)){
									// A blast deals a fixed 10 damage per hit.
									hurt(npc, 10);
								}
							}
						}
					}					
					break;				
				case 18:
					if(effects[i]!=null){
						// Freed once the sprite sets deadState.
						if(effects[i].deadState){
							effects[i]=null;
						}
					}
					break;
					
				case 22:
					if(effects[i]!=null){
						if(effects[i].deadState){
							effects[i]=null;
						}
					}
					break;
				}
			}
		}
	}
}
