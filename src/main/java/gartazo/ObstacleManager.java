/*
 * Keeps a fixed pool of obstacle entities in jianZhus. On levels 1 and 5, ZL places boli obstacles
 * once by reading each map segment's ID and X entries, and create stores each one in the first
 * free slot. Every upDate advances all entities, frees those of zhonglei 0 or 1 once fi reaches
 * maxFi, and holds zhonglei 2 on that frame.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ObstacleManager {
    /**
     * Image sets for create's types 0, 1 and 2, loaded at construction.
     */
    Bitmap[] doorBitmaps = new Bitmap[7];
    Bitmap[] boliBitmaps = new Bitmap[8];
    Bitmap[] mubanBitmaps = new Bitmap[15];
    Entity[] jianZhus=null;
    boolean create;
    public ObstacleManager(GameView game, int maxSize) {
        for(int i = 0;i < doorBitmaps.length;i++){
            // door and muban images load through createBitmapByStream, and boli images through the
            // Png variant.
            doorBitmaps[i] = Tools.createBitmapByStream("door"+i,"Image/");
        }
       for(int i = 0;i < boliBitmaps.length;i++){
            boliBitmaps[i] = Tools.createBitmapByStreamPng("boli"+i,"Image/");
        }
        for(int i = 0;i < mubanBitmaps.length;i++){
            mubanBitmaps[i] = Tools.createBitmapByStream("muban"+i,"Image/");
        }
        create=false;
        // maxSize is the largest number of entities alive at once; create drops a request when
        // every slot is full.
        jianZhus = new Entity[maxSize];
    }

    /**
     * Does work only on levels 1 and 5, and only until create is set; the two scans are the same
     * except for the ID 2 offset.
     */
    public void ZL(GameView game){
        switch(GameView.level){
            case 1:
                if(create==false){
                    for(int i = 0;i<game.mapManager.maps.length;i++){
                        if(game.mapManager.maps[i]!=null){
                            for(int j=0;j<game.mapManager.maps[i].ID.length;j++){
                                // ID[j] and X[j] describe the same segment. Example: ID 0 at X
                                // 1000 places boli at (1030,-49), (1087,-49), (1080,35) and
                                // (1116,35).
                                switch (game.mapManager.maps[i].ID[j]){
                                    case 0:
                                        for(int k=0;k<2;k++){
                                            this.create(1,game.mapManager.maps[i].X[j]+30+k*57,-49);//boli
                                            this.create(1,game.mapManager.maps[i].X[j]+80+k*36,35);//boli
                                        }break;
                                    case 1:
                                            // ID 1 gives four entities: one at X+90, then three at
                                            // X+323, X+360 and X+397.
                                            this.create(1,game.mapManager.maps[i].X[j]+90,44);//boli
                                            for(int l=0;l<3;l++)
                                                this.create(1,game.mapManager.maps[i].X[j]+323+l*37,39);//boli
                                        break;
                                    case 2:
                                        for(int k=0;k<2;k++){
                                            this.create(1,game.mapManager.maps[i].X[j]+25+k*115,14);//boli
                                        }break;
                                    default:
                                        break;
                                }
                            }
                        }

                    }
                    // Set after the full scan, even if no entity was placed, so the maps are read
                    // only once.
                    create=true;
                }  break;

            case 5:
                if(create==false){
                    for(int i = 0;i<game.mapManager.maps.length;i++){
                        if(game.mapManager.maps[i]!=null){
                            for(int j=0;j<game.mapManager.maps[i].ID.length;j++){
                                switch (game.mapManager.maps[i].ID[j]){
                                    case 0:
                                        for(int k=0;k<2;k++){
                                            this.create(1,game.mapManager.maps[i].X[j]+30+k*57,-49);//boli
                                            this.create(1,game.mapManager.maps[i].X[j]+80+k*36,35);//boli
                                        }break;
                                    case 1:
                                        this.create(1,game.mapManager.maps[i].X[j]+90,44);//boli
                                        for(int l=0;l<3;l++)
                                            this.create(1,game.mapManager.maps[i].X[j]+323+l*37,39);//boli
                                        break;
                                    case 2:
                                        for(int k=0;k<2;k++){
                                            // Level 5 uses +18 here where level 1 uses +25.
                                            this.create(1,game.mapManager.maps[i].X[j]+18+k*115,14);//boli
                                        }break;
                                    default:
                                        break;
                                }
                            }
                        }

                    }
                    create=true;
                }  break;
        }
    }
    public void create(int type,int x,int y) {
        for (int i = 0; i < jianZhus.length; i++) {
            // The break below stops at the first free slot, so each call fills at most one slot; a
            // type other than 0 to 2 leaves the slot empty.
            if (jianZhus[i] == null) {
                switch (type) {
                    case 0:
                         jianZhus[i] = new Door(doorBitmaps,x,y,98,89,6,0);
                        break;
                    case 1:
                        jianZhus[i] = new Door(boliBitmaps,x,y,81,102,7,1);
                        break;
                    case 2:
                        jianZhus[i] = new Door(mubanBitmaps,x,y,145,125,14,2);
                        break;
                }
                break;
            }
        }
    }
    public void render(Canvas canvas, Paint paint) {
        for (int i = 0; i < jianZhus.length; i++) {
            if (jianZhus[i] != null)
                jianZhus[i].render(canvas, paint);
        }
    }

    public void upDate(GameView game) {
        // ZL runs on every update but does nothing after its one placement pass.
        ZL(game);
        for (int i = 0; i < jianZhus.length; i++) {
            if (jianZhus[i] != null) {
                // Advancing first means the check below sees the new fi.
                jianZhus[i].upDate();
                switch(jianZhus[i].zhonglei){
                    case 0:
                        if(jianZhus[i].fi>=jianZhus[i].maxFi)
                            jianZhus[i] = null; break;
                    case 1:
                        if(jianZhus[i].fi>=jianZhus[i].maxFi)
                            jianZhus[i] = null; break;
                    case 2:
                        // zhonglei 2 is clamped at maxFi and kept, while 0 and 1 are removed.
                        if(jianZhus[i].fi>=jianZhus[i].maxFi)
                           jianZhus[i].fi=jianZhus[i].maxFi; break;
                }
            }
        }
    }
}
