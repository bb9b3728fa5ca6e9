/*
 * Title screen: a cover image, a prompt whose alpha blinks, and a black overlay that fades in
 * after the start area is tapped. When the overlay reaches alpha 200, upDate switches
 * game.canvasIndex to 10 and clears tiZiManager's particles.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class MenuScreen {
    public Bitmap FengMianBitmaps = Tools.createBitmapByStreamJpg("menu","Draw/");//封面bitmap
    public Bitmap dianjiBitmap=Tools.createBitmapByStreamPng("kaishishixue","Draw/");
    boolean start;
    public Bitmap heiBitmap=Tools.createBitmapByStreamPng("heibu","Draw/");
    public Bitmap hong=Tools.createBitmapByStreamPng("hong","Draw/");
    int t,m;
    int alphaZi=255,alpha=0;
    public void onTouchEventDown(MotionEvent event, GameView game) {
        float tx,ty;
        tx=event.getX();
        ty=event.getY();
        float sx,sy;
        // Converts touch coordinates to the game's design size by the ratio KF_SW/SJ_SW, and by
        // KF_SH/SJ_SH for y.
        sx=GameView.KF_SW*tx/MIDS.SJ_SW;
        sy=GameView.KF_SH*ty/MIDS.SJ_SH;
        // The tap effect and sound play only while no fade-out is running.
        if(alpha==0) {
            game.tiZiManager.create(3, (int) sx + GameView.cx - 160, ((int) sy - 140));
            SoundManager.player(SoundManager.caidanqiang);
        }
        // The hit box surrounds the prompt drawn at (145,220).
        if(sx>140&&sx<390&&sy>220&&sy<280) {
            start=true;
        }
    }
    public void render(Canvas canvas, Paint paint,GameView game) {
        canvas.drawBitmap(FengMianBitmaps, 0,0, paint);
        paint.setAlpha(alphaZi);
        canvas.drawBitmap(dianjiBitmap,145,220,paint);
        paint.reset();
        paint.setAlpha(alpha);
        canvas.drawBitmap(heiBitmap,0,0,paint);
        paint.reset();
        // With alpha rising 10 per update, this red flash shows only at 20, 30 and 40, which is
        // three frames.
        if(alpha>10&&alpha<50){
            paint.setAlpha(100);canvas.drawBitmap(hong,0,0,paint);
            paint.reset();
        }
    }
    public void upDate(GameView game) {
        switch (m){
            // Blink cycle: 26 updates fading out by 10, about 51 fading in by 5, then about 15
            // held at full.
            case 0:
                alphaZi-=10;
                if(alphaZi<=0){
                    alphaZi=0;m=1;
                }break;
            case 1:
                alphaZi+=5;
                if(alphaZi>=255){
                    alphaZi=255;t++;
                    if(t>=15){
                        t=0;m=0;
                    }
                }break;
        } if(start){
        alpha+=10;
        if(alpha>=200) {
            game.canvasIndex=10;
            for (int i = 0; i < game.tiZiManager.particles.length; i++) {
                if (game.tiZiManager.particles[i] != null)
                    game.tiZiManager.particles[i] = null;
            }
            alpha=0;start=false;
        }
    }
    }
}
