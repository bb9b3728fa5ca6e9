/*
 * Card shows a card centred on (x,y): while m is 0 it draws the back image kapianBitmaps[0], and
 * once m is 1 each upDate steps fi through fs, playing frames 0 to 5 and stopping on the random
 * face zhonglei.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Card {
	int x,y,w,h;
	int zhonglei;//构造时有哪些牌
	public Bitmap[] kapianBitmaps;
	int[] fs;
	int fi,m;

	Random random;

    public Card(Bitmap[] kapianBitmaps, int x, int y) {
        random=new Random();
        this.kapianBitmaps=kapianBitmaps;//Bitmap对象数组
        this.x=x;//x对象
        this.y=y;
        w=146;
        h=86;
        zhonglei=Tools.math_random(random,6,16);
        // The last entry is the final face, e.g. zhonglei 9 gives the sequence 0,1,2,3,4,5,9.
        fs=new int[]{0,1,2,3,4,5,zhonglei};
    }
    public void render(Canvas canvas, Paint paint) {
        switch (m){
            case 0:
                canvas.drawBitmap(kapianBitmaps[0], x - kapianBitmaps[fs[fi]].getWidth()/2, y - kapianBitmaps[fs[fi]].getHeight()/2, paint);break;
            case 1:
                canvas.drawBitmap(kapianBitmaps[fs[fi]], x - kapianBitmaps[fs[fi]].getWidth()/2, y - kapianBitmaps[fs[fi]].getHeight()/2, paint);break;
        }
    }
    public void upDate() {
        switch (m){
            case 1:
                fi++;
                // Clamping at index 6 keeps the final face on screen and keeps fs[fi] inside the
                // array.
                if(fi>=fs.length-1)
                    fi=fs.length-1;
                        break;
        }
    }
}
