/*
 * Wraps the libGDX Preferences obtained for one name, and each write flushes at once, so no
 * separate save step is needed.
 */
package com.sydavan.gdx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Key-value storage over libGDX Preferences; every save is flushed at once.
 */
public class SharePreferenceUtil {
	private final Preferences preferences;

	public SharePreferenceUtil(String name) {
		preferences = Gdx.app.getPreferences(name);
	}

	public void removeAllKey() {
		preferences.clear();
		// Flushed so the cleared state is stored, not just dropped from memory.
		preferences.flush();
	}

	/** True when the stored int under key is bigger than value. */
	public boolean hasBigger(String key, int value) {
		// A missing key reads as 0, so a negative value counts as smaller; for example, with no
		// stored score and value -1 the result is true.
		return loadIntSharedPreference(key) > value;
	}

	public void saveSharedPreferences(String key, boolean value) {
		preferences.putBoolean(key, value).flush();
	}

	public void saveSharedPreferences(String key, int value) {
		preferences.putInteger(key, value).flush();
	}

	public void saveSharedPreferences(String key, long value) {
		preferences.putLong(key, value).flush();
	}

	public void saveSharedPreferences(String key, float value) {
		preferences.putFloat(key, value).flush();
	}

	public boolean loadBooleanSharedPreference(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public float loadFloatSharedPreference(String key, float defValue) {
		return preferences.getFloat(key, defValue);
	}

	public int loadIntSharedPreference(String key) {
		// With no default given, a missing key reads as 0.
		return preferences.getInteger(key);
	}

	public int loadIntSharedPreference(String key, int defValue) {
		return preferences.getInteger(key, defValue);
	}

	public long loadLongSharedPreference(String key) {
		return preferences.getLong(key);
	}
}
