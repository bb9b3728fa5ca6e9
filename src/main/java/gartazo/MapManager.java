/*
 * Loads the tile bitmap sets once, then builds the scenery for the current level. On the first
 * upDate it picks a map type from GameView.level and has create place one GameMap in the first
 * free slot of a 100-slot array. From then on every upDate updates, and every render draws, each
 * non-null map in slot order, so lower slots are painted beneath higher ones.
 */
package gartazo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * 地图管理器：按关卡创建对应的地图，并负责地图的更新与绘制。
 */
public class MapManager {
	/**
	 * Each bitmap array is filled by index, so the image files must be numbered from 0 up to the
	 * array's length minus 1.
	 */
	public MapManager(GameView game) {

		for (int i = 0; i < pitBitmaps.length; i++) {
			pitBitmaps[i] = Tools.createBitmapByStreamPng("xuedi" + i,
					"Image/");
		}
		for (int i = 0; i < homeBitmaps.length; i++) {
			homeBitmaps[i] = Tools.createBitmapByStreamPng("home" + i,
					"Image/");
		}
		for (int i = 0; i < sideBitmaps.length; i++) {
			sideBitmaps[i] = Tools.createBitmapByStreamPng("mapsihome" + i,
					"Image/");
		}
		for (int i = 0; i < newYearBitmaps.length; i++) {
			newYearBitmaps[i] = Tools.createBitmapByStreamPng("xinnianhome"
					+ i, "Image/");
		}
		for (int i = 0; i < railBitmaps.length; i++) {
			railBitmaps[i] = Tools.createBitmapByStreamPng("wanjialu" + i,
					"Image/");
		}

		// This is the only place in this class that sets create to true, so each manager builds
		// its level map at most once.
		create = true;
		maps = new GameMap[100];
	}

	/**
	 * 地图创建器：按地图类型在第一个空位上创建一张对应的地图。
	 */
	public void create(int type, GameView game) {
		// If all 100 slots are taken, the call adds nothing.
		for (int i = 0; i < maps.length; i++) {
			if (maps[i] != null)
				continue;
			// Types map as follows: 1 FarTileRow, 2 GroundTileRow, 3 BottomMap, 4 ForegroundMap, 5
			// ScatterTileRow. Any other value leaves the slot empty.
			switch (type) {
			case 1:
				maps[i] = new FarTileRow(pitBitmaps);
				break;
			case 2:
				maps[i] = new GroundTileRow(newYearBitmaps, game);
				break;
			case 3:
				maps[i] = new BottomMap(homeBitmaps, game);
				break;
			case 4:
				maps[i] = new ForegroundMap(railBitmaps);
				break;
			case 5:
				maps[i] = new ScatterTileRow(sideBitmaps);
				break;
			}
			break;// 跳出循环，每次调用只生成一张地图！！！！
		}
	}

	/**
	 * 渲染
	 */
	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < maps.length; i++) {
			if (maps[i] != null)
				maps[i].render(canvas, paint);
		}
	}

	/**
	 * 更新
	 * 
	 */
	public void upDate(GameView game) {
		// Level 3 builds no map but still clears create, so a later change of level adds nothing.
		switch (GameView.level) {// 按关卡生成地图资源
		case 1:
			if (create) {
				create(3, game); // 家
				create = false;
			}
			break;
		case 2:
			if (create) {
				create(5, game);
				create = false;
			}
			break;
		case 3:
			if (create) {
				create = false;
			}
			break;
		case 4:
			if (create) {
				create(1, game); // 雪地
				create = false;
			}
			break;
		case 5:
			if (create) {
				create(2, game); // 新年
				create = false;
			}
			break;
		}

		// Maps are updated after any creation, so a map made this frame gets its first update in
		// the same call.
		for (int i = 0; i < maps.length; i++) {
			if (maps[i] != null)
				maps[i].upDate();
		}
	}

	Bitmap pitBitmaps[] = new Bitmap[4];
	Bitmap newYearBitmaps[] = new Bitmap[3];
	Bitmap railBitmaps[] = new Bitmap[2];
	Bitmap homeBitmaps[] = new Bitmap[3];
	Bitmap sideBitmaps[] = new Bitmap[2];
	Random random = new Random();

	boolean create;
	GameMap[] maps;
}
