/*
 * Static front for the game's audio: a GDXAudio backend is installed once through initGDXAudio,
 * and every other call forwards to it only when it is set, so calls made before that do nothing
 * beyond the Global settings writes. playBgm records the track in currentMusic and clears the
 * pause flag, pauseBgm sets that flag, and resumeBgm reads both to decide whether to restart the
 * track. Music and sound playback are gated by the Global music and sound switches.
 */
package com.sydavan.gdx.audio;

import com.zalnerex.audio.GDXAudio;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;

public class SoundManager {

    private static GDXAudio gdxAudio;
    /**
     * Name of the last track passed to playBgm while music was enabled; resumeBgm replays it.
     */
    public static String currentMusic="null";
    /**
     * True only after pauseBgm paused music that was playing; playBgm clears it again.
     */
    private static boolean pauseBgm;

    /**
     * 初始化音乐和声音
     *
     * @param gdx
     */
    public static void initGDXAudio(GDXAudio gdx){
        gdxAudio=gdx;
    }

    /**
     * 加载Sound
     * @param path
     */
    public static void loadSound(String path){
        if(gdxAudio!=null){
            gdxAudio.loadSound(path);
        }
    }

    /**
     * 播放音乐
     * @param filepath
     */
    public static void playBgm(String filepath){
        if(Global.getMusic()){
            // The track is remembered even if no backend is installed yet, so a later resumeBgm
            // can start it.
            currentMusic=filepath;
            DeBug.Log(SoundManager.class,"播放音乐"+currentMusic);
            if(gdxAudio!=null){
                gdxAudio.playMusic(filepath);
            }
            pauseBgm=false;
        }
    }

    public static void pauseBgm(){
        if(gdxAudio!=null && gdxAudio.isPlayingMusic()){
            pauseBgm=true;
            if(gdxAudio!=null){
                gdxAudio.pauseMusic();
            }
        }
    }

    /**
     * Pauses like pauseBgm but leaves the flag false, so a later resumeBgm(true) still restarts
     * this track.
     */
    public static void pauseBgmB(){
        if(gdxAudio!=null && gdxAudio.isPlayingMusic()) {
            pauseBgm = false;
            if (gdxAudio != null) {
                gdxAudio.pauseMusic();
            }
        }
    }

    public static void pauseSound(){

    }
    /**
     * 播放Sound
     * @param name
     */
    public static void playSound(String name){
        if(Global.getSound() && gdxAudio!=null ){
            gdxAudio.playSound(name);
        }
    }

    public static void resumeBgm(boolean notResumePusedBgm){
        DeBug.Log(SoundManager.class,"恢复音乐："+currentMusic);
        // Restarts unless the music was paused with pauseBgm and the caller passes true; e.g.
        // after pauseBgm, resumeBgm(true) does nothing while resumeBgm(false) replays
        // currentMusic.
        if(!pauseBgm || !notResumePusedBgm){
            playBgm(currentMusic);
        }
    }

    /**
     * 设置声音的大小>[0-1]
     * @param size
     */
    public static void setSoundVolume(float size){
        if(gdxAudio!=null){
            gdxAudio.setVolumeSound(size);
        }
        // The setting is stored in Global even when no backend is installed.
        Global.setSoundPercent(size);
    }

    /**
     * 设置音乐的音量，范围为：0-1
     * @param size
     */
    public static void setMusicVolume(float size){
        if(gdxAudio!=null){
            gdxAudio.setVolumeMusic(size);
        }
        Global.setMusicPercent(size);
    }

    /**
     * 停止音乐
     */
    public static void stopMusic(){
        if(gdxAudio!=null){
            gdxAudio.stopMusic();
        }
    }

    public static void setStopped(boolean value) {
        if (gdxAudio != null) {
            gdxAudio.setStopped(value);
        }
    }

    public static void setClosed(boolean value) {
        if (gdxAudio != null) {
            gdxAudio.setClosed(value);
        }
    }

    public static void closeAll() {
        if (gdxAudio != null) {
            gdxAudio.closeAll();
        }
    }

}
