/*
 * Plays one looping background track through a MediaPlayer and short effects through a SoundPool,
 * both read from the app's assets. Effects must go through loadSound first, which stores a pool ID
 * per path that playSound later looks up. playMusic resumes the current player when the path
 * matches the cached one and otherwise loads a new player, releasing the old one. The two closed
 * flags gate new playback, and the stored volumes are applied to players and effects as they are
 * created or played. closeAll stops the music and releases the pool.
 */
package com.zalnerex.android.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.zalnerex.audio.GDXAudio;
import com.sydavan.gdx.utils.DeBug;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 声音控制类
 * 
 */
public class GDXSoundAndroid implements GDXAudio {
	private Context iMain; // 设置主类，供取得resources
	
	/**
	 * Path of the track the current player was loaded for; playMusic compares against it to decide
	 * between resuming and reloading.
	 */
	public String cacheMusicString;
	public boolean iBackClosed;// 背景音乐是否关闭
	public boolean iPoolClosed;// 音效是否关闭

	public static int BackVolum;

	/**
	 * The static base volumes are set when the class initializes, so both volumes start at 1.0
	 * here.
	 */
	public float TiBackVolume = maxBGMVolume; // 0-1
	public float TiPoolVolume = maxSoundVolume;

	public String musicPath = "null";
	// 音效
	HashMap<String, Integer> soundHashMap;
	
	 static public float maxBGMVolume = 1.0f, maxSoundVolume = 1.0f;//音乐音效 基础 音量
		private SoundPool iSp;// 音效池

	public GDXSoundAndroid(Context context) {
		this.iMain = context;
		musicPath = nullString;
		soundHashMap = new HashMap<String, Integer>();
		iBackClosed = false;
		iPoolClosed = false;

		// Up to 8 effects can sound at once on the music stream; the last argument is the
		// sample-rate conversion quality.
		iSp = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
	}

	/**
	 * Appends ".ogg" only when the name has no dot: "sfx/hit" becomes "sfx/hit.ogg", while
	 * "sfx/hit.wav" is unchanged.
	 */
	private static String getExtension(String fileName) {
		String result = fileName;
		if (!fileName.contains(".")) {
			result = fileName + ".ogg";
		}
		return result;
	}
	private MediaPlayer playerback;
	/**
	 * The asset's start offset and length are passed because assets sit packed inside the app
	 * package, so the bare descriptor spans more than this file. Any failure releases the
	 * half-built player and rethrows as GdxRuntimeException.
	 */
	private MediaPlayer getMediaPlayer(String filePath) {
		FileHandle file = Gdx.files.internal(getExtension(filePath));
		MediaPlayer player = new MediaPlayer();
        try {
			AssetFileDescriptor fd = iMain.getAssets().openFd(file.path());
			try {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(),
						fd.getLength());
			} finally {
				fd.close();
			}

			// Synchronous prepare, so start can be called as soon as this returns.
			player.prepare();
		} catch (Exception e) {
			player.release();
			throw new GdxRuntimeException("Error loading audio file: " + file
					+ "\nNote: Internal audio files must be placed in the assets directory.", e);
		}
        return player;
	} 
	final String nullString = "null";
	
	private int getSoundID(String filePath) {
		FileHandle file = Gdx.files.internal(getExtension(filePath));
		try {
			AssetFileDescriptor assetFD = iMain.getAssets().openFd(file.path());
			// load decodes in the background and returns the ID at once, so a play right after
			// loading may not sound yet.
			int soundID = iSp.load(assetFD, 1);
			assetFD.close();
			return soundID;
		} catch (IOException e) {
			throw new GdxRuntimeException("Error loading audio file: " + file
					+ "\nNote: Internal audio files must be placed in the assets directory.", e);
		}
	}
	
	 
	@Override
	public void closeAll() {
		stopMusic();

		// 清空池子
		if (iSp != null) {
			Iterator<Integer> itPool = soundHashMap.values().iterator();
			while (itPool.hasNext()) {// 遍历
				iSp.stop(itPool.next().intValue());
			}
			iSp.release();
			iSp = null;
		}
	}
	@Override
	public boolean isPlayingMusic() {
		 boolean result =false;
		 if (playerback == null) {
		 } else {
			 result = playerback.isPlaying();
			 DeBug.Log(this.getClass(), "判断是否正在播放音乐" + result);
		 }
		return result;
	}
	@Override
	public void loadMusic(String filePath) {
		// musicPath is set before loading, so it holds the new path even if loading throws; a
		// GdxRuntimeException from getMediaPlayer is not caught here and reaches the caller.
		musicPath = filePath;
		try {
			DeBug.Log(this.getClass(), "加载bgm1111：" + musicPath);
			// The old player is released before a new one is built for the new file.
			if (playerback != null) {
				playerback.release();
				playerback = null;
			}
			playerback = getMediaPlayer(musicPath);
			playerback.setLooping(true);
			playerback.setVolume(TiBackVolume, TiBackVolume);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void loadSound(String filePath) {

		// Each path is loaded once; later calls with the same path keep the first ID.
		if (!soundHashMap.containsKey(filePath)) {
			DeBug.Log(this.getClass(), "加载音效：" + filePath);
			soundHashMap.put(filePath, getSoundID(filePath));
		}
	}
	@Override
	public void pauseMusic() {
		if (playerback != null) {
			try {
				playerback.pause();
			} catch (Exception e) { e.printStackTrace();}
		}
	}

	@Override
	public void playMusic(String filePath) {
		DeBug.Log(this.getClass(), "缓存播放的音乐:  " + cacheMusicString + "将要播放的音乐：" + filePath);
		// Same path with a live player resumes it: play "a", pause, then play "a" continues where
		// it stopped. After stopMusic the player is null, so the same path takes the second branch
		// and reloads from the start. While music is closed, a new path is ignored.
		if (filePath.equals(cacheMusicString)&&playerback!=null) {
			playerback.start();
		}else if(!iBackClosed&&filePath!=nullString){
			loadMusic(filePath);//因为播放的音乐，和上次播放的不一样，所以要加载。
			// Cached only after loadMusic returns, so a failed load leaves the old path cached.
			cacheMusicString = filePath;
			try {
				DeBug.Log(this.getClass(), "播放bgm " + cacheMusicString);
				playerback.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void playSound(String filePath) {
		if (!iPoolClosed) {
			if(filePath != nullString){
				try {
					DeBug.Log(this.getClass(), "播放音效：" + filePath);
					// Paths never passed to loadSound are skipped without sound.
					if (soundHashMap.containsKey(filePath)) {
						int soundID = soundHashMap.get(filePath).intValue();
						// 返回值可能是0，即播放失败的情况
						iSp.play(soundID, TiPoolVolume, TiPoolVolume, 1, 0, 0);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	public void setClosed(boolean closedSound) {
		iPoolClosed = closedSound;
	}
	@Override
	public void setStopped(boolean closedMusic) {
		// 重新设置背景音乐
		iBackClosed = closedMusic;
		// Reopening music does not restart it; a later playMusic call does.
		if (iBackClosed&&playerback!=null) {// 播放bgm 并且 音乐被关闭。
			stopMusic();// 停止音乐
		} 
	}
	/**
	 * Scales by the base volume and floors at 0: 0.5 gives 0.5 and -1 gives 0. A loaded player
	 * takes the value at once, and later players get it in loadMusic.
	 */
	@Override
	public void setVolumeMusic(float volume) {
		// 设置背景音量，不小于0
		TiBackVolume = Math.max(0, maxBGMVolume * volume);
		if (playerback != null) {
			playerback.setVolume(TiBackVolume, TiBackVolume);
		} 
	}
	/**
	 * Only stored; effects already sounding keep their volume, and later playSound calls use the
	 * new one.
	 */
	@Override
	public void setVolumeSound(float volume) {
		// 设置音效音量，不小于0
		TiPoolVolume = Math.max(0, maxSoundVolume * volume);
	}
	@Override
	public void stopMusic() {
		// 停止 音乐
		if (playerback != null) {
			try {
				DeBug.Log(this.getClass(), "音乐停止");
				playerback.stop();
				// Released and nulled so the next playMusic builds a new player even for the same
				// path.
				playerback.release();
				playerback = null;
			} catch (Exception e) { e.printStackTrace();}
		} 
	}
}
