/*
 * Gives the same audio interface on top of libGDX Music and Sound objects loaded from internal
 * files. The single track and the sound map are static, so all instances share them, while the
 * flags, volumes and cached path are per instance. playMusic resumes the loaded track when the
 * path matches the cached one and otherwise loads and plays a new looping track. Effects must go
 * through loadSound before playSound.
 */
package com.zalnerex.audio;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.sydavan.gdx.utils.DeBug;

import java.util.Iterator;

/**
 * 基于libGDX Music/Sound的声音控制类
 *
 */

public class GDXSound implements GDXAudio { 
	final String nullString = "null";
	
	public String cacheMusicString;


    public boolean iBackClosed;//背景音乐是否关闭
    public boolean iPoolClosed;//音效是否关闭
    
    public float TiBackVolume = maxBGMVolume; // 0-1
    public float TiPoolVolume = maxSoundVolume;
  
    
    static public float maxBGMVolume = 1.0f, maxSoundVolume = 1.0f;//音乐音效 基础 音量
    
    /**
     * Appended as is in place of the platform default when a name has no dot, so it must carry its
     * own dot, as in ".wav".
     */
    public static String extension = "null";//扩展名，"null"时按平台选择默认扩展名
    /**得到扩展名*/
    private static String getExtension (String fileName) {
		String result = fileName;		
  		// While extension keeps its initial value, "bgm/title" becomes "bgm/title.mp3" off Android
  		// and "bgm/title.ogg" on Android; names that already have a dot are unchanged.
  		if (!fileName.contains(".")) {
  			if (Gdx.app.getType()!=Application.ApplicationType.Android) {
  				result = fileName + (extension=="null"?".mp3":extension);
  			}else {
  				result = fileName + (extension=="null"?".ogg":extension);
			}
		}
		return result;
	}
    
	/**
	 * Static, so every instance controls this same track.
	 */
	private static Music music;// 音乐
	private static ObjectMap<String, Sound> soundMap = new ObjectMap<String, Sound>();// 音效

    public GDXSound() {}
	@Override
	public void closeAll() {

		// 清空池子
		stopMusic();
		// Sounds are only stopped; they stay in soundMap and can be played again.
		Iterator<Sound> itPool = soundMap.values().iterator();
		while (itPool.hasNext()) {// 遍历
			itPool.next().stop();
		}
	}
	
	 

	@Override
	public boolean isPlayingMusic() {
		 return (music==null) ? false : music.isPlaying();
	}
	
	@Override
	public void loadMusic(String filePath) {
		// The previous track is paused and disposed before its reference is replaced.
		if (music != null) {
			music.pause();
			music.dispose();
		}
		music = null;
		music = Gdx.audio.newMusic(Gdx.files.internal(getExtension(filePath)));
		music.setLooping(true);
		music.setVolume(TiBackVolume);
	}
	@Override
	public void loadSound(String filePath) {
		// 加载音效
		if (!soundMap.containsKey(filePath)) {
			DeBug.Log(this.getClass(), "加载音效：" + filePath);
			soundMap.put(filePath, Gdx.audio.newSound(Gdx.files.internal(getExtension(filePath))));
		}
	}
	@Override
	public void pauseMusic() {
		if (music != null) {
			try {
				music.pause();
			} catch (Exception e) { e.printStackTrace();}
		}
	}

	@Override
	public void playMusic(String filePath) {
		DeBug.Log(this.getClass(), "缓存播放的音乐:  " + cacheMusicString + "将要播放的音乐：" + filePath);
		if (filePath.equals(cacheMusicString) && music!=null) {//要播放的就是缓存的音乐，那么就继续播放
			music.play();//继续播放
		}else if(!iBackClosed&&filePath!=nullString){//按情况来判断是否取得新的音乐
			
			loadMusic(filePath);//因为播放的音乐，和上次播放的不一样，所以要加载。
			// Cached only after loadMusic returns, so a failed load leaves the old path cached.
			cacheMusicString = filePath;
			try {
				DeBug.Log(this.getClass(), "播放bgm " + cacheMusicString);
				music.play();//播放该音乐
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
					 // loadSound must have run for this path first, since the map holds no entry
					 // for other paths.
					 soundMap.get(filePath).play(TiPoolVolume);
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
		if (iBackClosed&&music!=null) {// 播放bgm 并且 音乐被关闭。
			stopMusic();// 停止音乐
		}
	}

	/**
	 * Not clamped here: with base volume 1.0, 0.5 gives 0.5 and -1 gives -1. A loaded track takes
	 * the value at once.
	 */
	@Override
	public void setVolumeMusic(float volume) {
		// 设置背景音量
		TiBackVolume = maxBGMVolume * volume;
		if (music != null) {
			music.setVolume(TiBackVolume);
		} 
	}
	
	/**
	 * Only stored; it applies to play calls made afterwards.
	 */
	@Override
	public void setVolumeSound(float volume) {
		// 设置音效音量
		TiPoolVolume = maxSoundVolume * volume;
	 
	}
	

	@Override
	public void stopMusic() {
		// 停止 音乐
		if (music != null) {
			try {
				DeBug.Log(this.getClass(), "音乐停止");
				// Disposed and nulled, so the next playMusic reloads even the same path.
				music.stop();
				music.dispose();
				music = null;
			} catch (Exception e) { e.printStackTrace();}
		} 
	}
}
