/*
 * Music and sound each have their own load, play and volume calls, and their own off switch:
 * setStopped for music, setClosed for sound.
 */
package com.zalnerex.audio;

/**
 * Music and sound control, implemented per platform.
 */
public interface GDXAudio {
	void closeAll();

	boolean isPlayingMusic();

	void loadMusic(String filePath);

	void loadSound(String filePath);

	void pauseMusic();

	void playMusic(String filePath);

	void playSound(String filePath);

	void setClosed(boolean closedSound);

	void setStopped(boolean closedMusic);

	void setVolumeMusic(float volume);

	void setVolumeSound(float volume);

	void stopMusic();
}
