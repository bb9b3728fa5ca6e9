/*
 * Loads short effects into one static SoundPool and keeps their ids in static fields, so any code
 * can play one with player(id). The constructor must run before player or load is called, because
 * it creates the pool they use. load and music both read wav files from assets/sound through
 * GameView.context.
 */
package gartazo;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

public class SoundManager {
	public SoundManager(GameView game) {
		// Up to 15 sounds can play at once, all on the music stream that VolumePanel adjusts.
		soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 100);// 声音池
		anniu = load("anniu");
		jiesuo = load("jiesuo");
		zhuangbei1 = load("zhuangbei1");
		caidanqiang = load("caidanqiang");
		baozha = load("baozha");
		bolisui = load("bolisui");
		sandanluo = load("sandanluo");
		zidanluo = load("zidanluo");
		shouqiang = load("shouqiang");
		jiqiang = load("jiqiang");
		sandan = load("sandan");
		zidannull = load("zidannull");
		wjsi = load("wjsi");
		// Loads the five death sounds siwang0 to siwang4.
		for (int i = 0; i < siwang.length; i++) {
			siwang[i] = load("siwang" + i);
		}

		bjMediaPlayer.setLooping(true);
		shibaiMediaPlayer.setLooping(true);
		caidanMediaPlayer.setLooping(true);
		zhuangbeiMediaPlayer.setLooping(true);
	}

	// 从assets/sound载入音乐
	static MediaPlayer music(String name) {
		MediaPlayer player = new MediaPlayer();
		try {
			AssetFileDescriptor fd = GameView.context.getAssets().openFd("sound/" + name + ".wav");
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			// The descriptor is closed once setDataSource has taken its offset and length.
			fd.close();
			player.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return player;
	}

	// 从assets/sound载入音效
	static int load(String name) {
		try {
			AssetFileDescriptor fd = GameView.context.getAssets().openFd("sound/" + name + ".wav");
			// load returns the id at once, but the sample decodes in the background, so playing it
			// right away may be silent.
			int id = soundPool.load(fd, 1);
			fd.close();
			return id;
		} catch (IOException e) {
			e.printStackTrace();
			// 0 marks a failed load; playing id 0 produces no sound.
			return 0;
		}
	}

	public static void player(int soundId) {
		// Plays at full left and right volume, priority 1, with no loop and at normal speed.
		soundPool.play(soundId, 1, 1, 1, 0, 1.0f);
	}

	public static int shouqiang;
	public static int jiqiang;
	public static int tanke;
	public static int  sandan;
	public static int wjsi;
	public static int baozha;
	public static int caidanqiang;
	public static int zidanfei;
	public static int zidanluo;
	public static int  youtong;
	public static int zidannull;
	public static int zhuangbei1;
	public static int  sandanluo;
	public static int jiesuo;
	public static int anniu;
	public static int[] siwang = new int[5];
	public static int bolisui;
	
	public static MediaPlayer bjMediaPlayer;
	
	public static MediaPlayer caidanMediaPlayer;
	
	public static MediaPlayer shibaiMediaPlayer;
	
	public static MediaPlayer zhuangbeiMediaPlayer;

	public static SoundPool soundPool;

}
