/*
 * Keeps at most one SecondaryUI instance per class in a static map: obtain returns the cached one,
 * or builds a new one from the parameters and caches it. The free methods drop entries so that the
 * next obtain builds afresh.
 */
package com.sydavan.gdx.utils;

import com.sydavan.gdx.able.SecondaryUI;

import java.util.HashMap;

public class UIUtils {

	private static final HashMap<Class, Object> freeHashMap = new HashMap<Class, Object>();

	public static <T extends SecondaryUI> boolean free(Class<T> clazz) {
		boolean ok = false;
		if(freeHashMap.containsKey(clazz)) {
			freeHashMap.remove(clazz);
			ok = true;
		}
		return ok;
	}

	public static void freeAll() {
		freeHashMap.clear();
	}

	/**
	 * Tries every class even after a miss and returns true only if each one was cached, so an
	 * empty call returns true.
	 */
	public static <T extends SecondaryUI> boolean freeAll(Class<T>... clazzs) {
		boolean ok = true;
		for(Class<T> clazz : clazzs) {
			if(!free(clazz)) {
				ok = false;
			}
		}
		return ok;
	}

	@SuppressWarnings("unchecked")
	public static <T extends SecondaryUI> T obtain(Class<?> clazz, Object... parameter) {
		SecondaryUI secondaryUI;
		if(freeHashMap.containsKey(clazz)) {
			secondaryUI = (SecondaryUI) freeHashMap.get(clazz);
		} else {
			secondaryUI = (SecondaryUI) Tools.newInstance(clazz, parameter);
			freeHashMap.put(clazz, secondaryUI);
		}
		return (T) secondaryUI;
	}
}
