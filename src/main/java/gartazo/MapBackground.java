/*
 * Draws the scrolling background for GameView.level from bitmaps loaded once in the field
 * initializers. Each layer is one image tiled horizontally at a fixed step and shifted left by the
 * camera x GameView.cx; many layers also shift by GameView.cy and the constant chaju. Later loops
 * paint over earlier ones, and levels 1 and 5 share one set of layers.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class MapBackground{
    Bitmap mapBitmap=Tools.createBitmapByStreamJpg("bj1","Draw/");
    Bitmap mapyiBitmap=Tools.createBitmapByStreamJpg("map1","Draw/");
    Bitmap taBitmap=Tools.createBitmapByStreamPng("mapta1","Draw/");
    Bitmap homeBitmap=Tools.createBitmapByStreamPng("mapfang1","Draw/");

    Bitmap skyBitmap=Tools.createBitmapByStreamPng("sky","Draw/");
    Bitmap shubjBitmap=Tools.createBitmapByStreamPng("erbjshu","Draw/");
    Bitmap erlu=Tools.createBitmapByStreamPng("erlu","Draw/");
    Bitmap yangguangBitmap=Tools.createBitmapByStreamPng("yangguang","Draw/");
    Bitmap skysanBitmap=Tools.createBitmapByStreamJpg("tian","Draw/");
    Bitmap disanBitmap=Tools.createBitmapByStreamPng("di","Draw/");

    Bitmap mapsanBitmap=Tools.createBitmapByStreamJpg("bg3","Draw/");
    Bitmap lusanBitmap=Tools.createBitmapByStreamPng("lumiansan","Draw/");
    Bitmap shuiludiBitmap=Tools.createBitmapByStreamPng("shuiludi","Draw/");
    Bitmap zhuankuaiBitmap=Tools.createBitmapByStreamPng("zhuankuai","Draw/");
    Bitmap tiewangBitmap=Tools.createBitmapByStreamPng("tiewang","Draw/");
    Bitmap guandaoBitmap=Tools.createBitmapByStreamPng("guandao","Draw/");

    Bitmap mapsiBitmap=Tools.createBitmapByStreamPng("map4","Draw/");
    Bitmap duimianBitmap=Tools.createBitmapByStreamPng("mapsiduimian","Draw/");
    Bitmap mapsizhong=Tools.createBitmapByStreamPng("mapsizhongjian","Draw/");
    Bitmap mapsiwang=Tools.createBitmapByStreamPng("mapsiwang","Draw/");
    Bitmap mapsidiBitmap=Tools.createBitmapByStreamPng("mapsidi","Draw/");
    Bitmap dibianBitmap=Tools.createBitmapByStreamJpg("bian","Draw/");
    /**
     * Subtracted from the y of the camera-following layers, which lifts them 24 pixels; Tile
     * applies the same lift.
     */
    public static final int chaju=24;
    /**
     * Width of each level's world (index = level), as far as every layer drawn below reaches:
     * levels 1 and 5 end with bian (40 x 126), 2 with mapsizhongjian (40 x 69), 3 with tiewang
     * (30 x 157), 4 with mapta1 (30 x 200 + 30).
     */
    public static final int[] LEVEL_W = {0, 5040, 2760, 4710, 6030, 5040};
    /**
     * Nothing to set up here, because creating the object already loads every level's images from
     * Draw/.
     */
    public MapBackground(GameView game) {
    }
    public void render(Canvas canvas, Paint paint) {
        switch (GameView.level) {
            case 1:
                 case 5:for(int i=0;i<40;i++)
                    canvas.drawBitmap(mapBitmap, i * 297 - GameView.cx, 0, paint);
                // The -72 shifts every 195-pixel ground tile left; this row at 150 is drawn before
                // the sky, so the sky covers it, while the row at 200 below is drawn after it.
                for(int i=0;i<40;i++)
                    canvas.drawBitmap(disanBitmap,i*195-GameView.cx-72, 150-GameView.cy-chaju, paint);

                // Starting at i=1 and subtracting 608 puts the first sky tile at screen x -cx; odd
                // i go through Tools.paintFImage instead of drawBitmap, e.g. tile 1 at 0 and tile
                // 2 at 608.
                for(int i=1;i<30;i++) {
                    if(i%2==0)
                        canvas.drawBitmap(skysanBitmap, i * 608 - GameView.cx - 608, -GameView.cy, paint);
                    else
                        Tools.paintFImage(canvas,skysanBitmap, i * 608 - GameView.cx - 608, -GameView.cy, paint);

                }
                for(int i=0;i<40;i++) {
                    canvas.drawBitmap(disanBitmap, i * 195 - GameView.cx - 72, 200 - GameView.cy-chaju, paint);
                    canvas.drawBitmap(dibianBitmap,i*126-GameView.cx, 260 - GameView.cy-chaju, paint);
                }break;
            case 2:
                // Level 2 ignores GameView.cy, so its layers never move vertically.
                for(int i=0;i<40;i++){
                    canvas.drawBitmap(mapsiBitmap,i*800-GameView.cx,0,paint);
                    canvas.drawBitmap(duimianBitmap,i*103-GameView.cx,156,paint);
                    canvas.drawBitmap(mapsidiBitmap,i*119-GameView.cx,256,paint);
                }
                // Drawn after the three rows above, so it covers them where they overlap.
                for ( int i = 0; i < 40; i++)
                    canvas.drawBitmap(mapsizhong, i * 69 - GameView.cx, 201, paint);
                // Fence tiles sit every 350 pixels, starting at x 30.
                for ( int i = 0; i < 30; i++)
                    canvas.drawBitmap(mapsiwang, i * 350 + 30 - GameView.cx, 211, paint);break;
            case 3:
                // These two loops ignore GameView.cy. The lower two loops follow it.
                for(int i=0;i<30;i++){
                    canvas.drawBitmap(mapsanBitmap,i*443-GameView.cx,0,paint);
                }
                for(int i=0;i<30;i++){
                    // Each brick tile is drawn twice in the same column, 10 pixels apart
                    // vertically.
                    canvas.drawBitmap(zhuankuaiBitmap,i*179-GameView.cx,136,paint);
                    canvas.drawBitmap(zhuankuaiBitmap,i*179-GameView.cx,146,paint);
                    canvas.drawBitmap(tiewangBitmap,i*157-GameView.cx,136,paint);
                }
                for(int i=0;i<30;i++){
                    canvas.drawBitmap(shuiludiBitmap,i*493-GameView.cx,276-GameView.cy-chaju,paint);
                }
                for(int i=0;i<30;i++){
                    canvas.drawBitmap(lusanBitmap,i*352-GameView.cx,203-GameView.cy-chaju,paint);
                    // Pipes use the same 200-pixel step and 30-pixel start as level 4's tower row.
                    canvas.drawBitmap(guandaoBitmap,i*200+30-GameView.cx,180-GameView.cy-chaju,paint);
                }break;
            case 4:
               for(int i=0;i<10;i++) {
                   // Halving cx makes this layer scroll at half speed: at cx 600 it has moved 300
                   // pixels, so its ten 650-pixel tiles still reach across the view when cx
                   // reaches 6030.
                   canvas.drawBitmap(mapyiBitmap, i * 650 - GameView.cx / 2, - GameView.cy-chaju, paint);
               }
                for (int i = 0; i < 30; i++)
                    canvas.drawBitmap(taBitmap, i * 200 + 30 - GameView.cx, 180-GameView.cy-chaju, paint);
                canvas.drawBitmap(homeBitmap,-GameView.cx,95-GameView.cy-chaju,paint);
                // Together with the house at x 0 drawn above, this gives 31 houses 280 pixels
                // apart up to 8400. Counting down draws each left house over its right neighbour,
                // except the one at 0, which is drawn first.
                for (int i =30; i >0 ; i+=-1)
                    canvas.drawBitmap(homeBitmap, i * 280 - GameView.cx, 95 -  GameView.cy-chaju, paint);
                break;
        }
    }
}
