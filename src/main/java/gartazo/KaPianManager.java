/*
 * Reward-card screen shown after a level. The first upDate lays out six cards in a two-column
 * grid. Each later frame updates the cards and, once tongGuan.fan is set, drives the card flips
 * and then the white fade that leads to the loading screen. render draws the cards and, during the
 * fade, a white overlay at the current alpha.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

//关卡奖励管理
public class KaPianManager {
	Card[] kaPians;//卡牌
	public Bitmap baibu=Tools.createBitmapByStreamPng("baibu", "Draw/");//白布

	
	//关卡奖励需要
	Bitmap[] kapianBitmap=new Bitmap[17];
	boolean create;
	boolean bai=false;
	boolean jia=true;
	int t,alpha;	
	
	public KaPianManager() {
		for (int i = 0; i < kapianBitmap.length; i++) {
			kapianBitmap[i]=Tools.createBitmapByStreamPng("jiangli"+i, "Draw/");
		}		
		create=true;	
		
		//卡牌数组
		kaPians=new Card[100];					
	}

//创建卡牌
	
	public void ZL(){
				
		if(create){	
			create(0,83,63);			
			create(0,243,63);
			create(0,83,163);
			create(0,243,163);
			create(0,83,263);
			create(0,243,263);
						
			create=false;						
		}		
	}	
	
	public void create(int zhonglei,int x,int y){
		for (int i = 0; i < kaPians.length; i++) {
			if(kaPians[i]==null){
				switch(zhonglei){
				case 0:
					kaPians[i]=new Card(kapianBitmap,x,y);
					break;
				}
				break;			
			}			
		}		
	}

//绘制卡牌
	public void render(Canvas canvas,Paint paint){		
		//都是卡牌的绘制			
		for (int i = 0; i < kaPians.length; i++) {
			if(kaPians[i]!=null){
				kaPians[i].render(canvas, paint);
			}			
		}		
		if(bai){//白布淡入
			paint.setAlpha(alpha);
			canvas.drawBitmap(baibu, 0, 0, paint);
			paint.reset();
		}
	}	
	
//刷新卡牌
	public void upDate(GameView gameView){
		//卡牌管理器的刷新		
		ZL();//调用创建卡牌的方法
		for (int i = 0; i < kaPians.length; i++) {//遍历数组
			if(kaPians[i]!=null){//如果索引不为空
				kaPians[i].upDate();//就更新他的动画
				if(gameView.tongGuan.fan){//当fan为真时
					// t is shared and goes up once for each card past frame 5, so with six such
					// cards it rises by six a frame and reaches 30 after five frames; cards still
					// in state 0 are then set to 1.
					if(kaPians[i].fi>5){//卡牌动画播过第6帧
						t++;//计时
						if(t>=30){//当大于等于30时
							for (int j = 0; j < kaPians.length; j++) {//遍历数组
								if(kaPians[j]!=null){//如果索引不为空
									if(kaPians[j].m==0){
										kaPians[j].m=1;		
									}									
								}								
							}						
						}
						if(t>=300){
							if(gameView.tongGuan.change){
								if(gameView.tongGuan.jifen==gameView.tongGuan.shu){
									bai=true;
									t=0;
								}							
							}							
						}					
					}				
				}								
			}
		}
			// alpha grows by 50 per update while jia is true, so it reaches 255 or more on the
			// sixth step (300). MIDS clears jia while the activity is paused, which freezes the
			// fade.
			if(bai){
				if(jia){
					alpha+=50;
				}
				if(alpha>=255){
					// When the overlay is fully white, the level flags are reset, gameView.read
					// runs, a new LoadingScreen is installed and screen 13 is shown. alpha and bai
					// are reset so the next reward screen starts clear.
					gameView.tongGuan.change=false;
					gameView.tongGuan.dengji=false;
					gameView.read();
					gameView.loading=new LoadingScreen();
					gameView.canvasIndex=13;
					alpha=0;
					bai=false;
				}
			}
	}	
}
