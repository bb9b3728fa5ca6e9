/*
 * Plays the game's audio. Named raw resources are loaded once at construction: a looping
 * background track and one MediaPlayer per table event. Short voice clips go into a SoundPool and
 * are played by index. Most event effects play only while GraphicsUtil.mAppState is GAME. All
 * playback is gated by the volume fields being above zero, but the actual levels passed to the
 * players are fixed numbers.
 */
package lanvovex;

import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.Random;

public class SoundManager
{
	float Volume_Max = 10.0f;// 最大音量

	float Sound_Volume = 5.0f; // 游戏音效音量

	float Bg_Sound_Volume = 5.0f; // 背景音乐音量

	/**
	 * Field initializers run on construction, so GraphicsUtil.context must already be set when a
	 * SoundManager is created.
	 */
	MediaPlayer background = clip("background");// 游戏背景

	MediaPlayer Eat = clip("eat"); // 吃牌
	MediaPlayer Meet = clip("meet"); // 碰牌
	MediaPlayer Gang = clip("gang"); // 杠牌
	MediaPlayer Send = clip("send"); // 打牌
	MediaPlayer Win = clip("win"); // 胜利
	MediaPlayer Lost = clip("lost"); // 失败

	// 按名字载入raw音频
	private static MediaPlayer clip(String name)
	{
		return MediaPlayer.create(GraphicsUtil.context,
		    GraphicsUtil.context.getResources().getIdentifier(name, "raw", GraphicsUtil.context.getPackageName()));
	}

	/**
	 * Plays at most 4 sounds at once. It is created before the constructor body, which loads clips
	 * into it.
	 */
	SoundPool mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);// 游戏中的女声音效

	int[] WoMen = new int[34];

	int[] yindang = new int[3];

	public SoundManager()
	{

		// Loads a_1 to a_34 into WoMen[0] to WoMen[33], so PlayerSound_Card(0) plays a_1.
		ApplicationInfo appinfo = GraphicsUtil.activty.getApplicationInfo();

		/*****************************************************************************
		 * 初始化声音对列
		 ****************************************************************************/
		for (int i = 1; i < 35; i++)
		{
			String s = "a_" + i;
			WoMen[i - 1] = mSoundPool.load(GraphicsUtil.context,
			    GraphicsUtil.context.getResources().getIdentifier(s, "raw", appinfo.packageName), 1);
		}
		yindang[0] = mSoundPool.load(GraphicsUtil.context,
		    GraphicsUtil.context.getResources().getIdentifier("girl_5", "raw", appinfo.packageName), 1);
		yindang[1] = mSoundPool.load(GraphicsUtil.context,
		    GraphicsUtil.context.getResources().getIdentifier("jinlian_aizha", "raw", appinfo.packageName), 1);
		yindang[2] = mSoundPool.load(GraphicsUtil.context,
		    GraphicsUtil.context.getResources().getIdentifier("say1", "raw", appinfo.packageName), 1);
	}

	// 暂停游戏背景及状态
	public void PauseGameBj()
	{
		if (background != null && background.isPlaying())
		{
			background.pause();
		}
	}

	// 播放游戏背景音乐
	public void PlayerGameBj()
	{
		// The level set below is a fixed 3 and does not follow Bg_Sound_Volume.
		if (Bg_Sound_Volume > 0)
		{
			if (background != null)
			{
				background.setVolume(3f, 3f);// 设置音量
				background.setLooping(true);// 无限循环
				background.start();
			}
		}
	}

	// 播放指定编号的女声语音
	public void PlayerSound_Card(int id)
	{
		if (Sound_Volume > 0)
		{
			Log.v("***************", "id===" + id);
			// Valid ids are 0 to 33; an id outside that range throws
			// ArrayIndexOutOfBoundsException.
			mSoundPool.play(WoMen[id], 1, 1, 0, 0, 1f);
		}
	}

	public void PlayerSound_Eat()
	{
		if (GraphicsUtil.mAppState == AppState.GAME)
		{
			if (Sound_Volume > 0)
			{
				Eat.setVolume(5, 5);// 设置音量
				Eat.setLooping(false);
				Eat.start();

			}
		}
	}

	public void PlayerSound_Gang()
	{
		if (GraphicsUtil.mAppState == AppState.GAME)
		{
			if (Sound_Volume > 0)
			{
				Gang.setVolume(5, 5);// 设置音量
				Gang.setLooping(false);
				Gang.start();
			}
		}
	}

	public void PlayerSound_Lose()
	{
		if (GraphicsUtil.mAppState == AppState.GAME)
		{
			if (Sound_Volume > 0)
			{
				Lost.setVolume(5, 5);// 设置音量
				Lost.setLooping(false);
				Lost.start();
			}
		}
	}

	public void PlayerSound_Meet()
	{
		if (GraphicsUtil.mAppState == AppState.GAME)
		{
			if (Sound_Volume > 0)
			{
				Meet.setVolume(5, 5);// 设置音量
				Meet.setLooping(false);
				Meet.start();
			}
		}
	}

	public void PlayerSound_Send()
	{
		// Unlike the other event effects, this one plays whatever the app state is.
		if (Sound_Volume > 0)
		{
			Send.setVolume(5, 5);// 设置音量
			Send.setLooping(false);
			Send.start();
		}
	}

	public void PlayerSound_Win()
	{
		if (GraphicsUtil.mAppState == AppState.GAME)
		{
			if (Sound_Volume > 0)
			{
				Win.setVolume(5, 5);// 设置音量
				Win.setLooping(false);
				Win.start();
			}
		}
	}

	// 随机播放一段女声语音
	public void PlayerYinDang()
	{
		if (Sound_Volume > 0)
		{
			Random r = new Random();
			// The remainder of nextInt() % 3 lies between -2 and 2, so taking abs gives an index
			// from 0 to 2.
			mSoundPool.play(yindang[Math.abs(r.nextInt() % 3)], 1, 1, 0, 0, 1f);
		}
	}

	/***************************************************************************
	 * 停止播放音乐
	 **************************************************************************/

	public void StopGameBj()
	{
		if (background != null && background.isPlaying())
		{
			// stop(), unlike pause(), requires a MediaPlayer to be prepared again before start()
			// can resume it.
			background.stop();
		}
	}
}
