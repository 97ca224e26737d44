/*
 * Works out the game's language from the device locale and stores it in static fields: a string
 * and a numeric code from the constants below. init must run before those fields are read, since
 * they start as "" and ZH.
 */
package com.sydavan.gdx.utils;

import com.badlogic.gdx.utils.Array;

import java.util.Locale;

public class Language {

	public static String Language = "";
	public static String country = "";
	public static int languageValue = 0;
	public static final int ZH = 0;
	public static final int EN = 1;
	public static final int JA = 2;
	public static final int KO = 3;
	public static final int TW = 4;
	public static final String ZH_STRING = "zh";
	public static final String EN_STRING = "en";
	public static final String JA_STRING = "ja";
	public static final String KO_STRING = "ko";
	public static final String TW_STRING = "TW";

	/**
	 * 获得系统当前的国家名
	 * 
	 * @return 国家名
	 */
	public static String getCountry() {
		return Locale.getDefault().getCountry();
	}
	/**
	 * 获取当前语言
	 * 
	 * @return 语言
	 */
	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * 默认语言为 zh，支持语言为 en，ja，ko，TW
	 */
	public static void init() {
		init("zh", "en", "ja", "ko", "TW");
	}

	/**
	 * 初始化全局变量
	 * 
	 * @param defaultLanguage
	 *            默认语言
	 * @param languages
	 *            支持的语言，第二个参数开始输入
	 */
	public static void init(String defaultLanguage, String... languages) {
		// Each supported code is added only once, and the list is static, so repeated init calls
		// add to it and never remove earlier entries.
		for (String string : languages) {
			if (!presets.contains(string, false)) {
				presets.add(string);
			}
		}
		Language = getLanguage();
		country = getCountry();
		// For example, a device reporting "fr" is not in the list and falls back to "en".
		if (!presets.contains(Language, true)) {
			Language = "en";
		}
		// A non-null default that is in the list replaces the detected device language.
		if (defaultLanguage != null) {
			if (presets.contains(defaultLanguage, true)) {
				Language = defaultLanguage;
			}
		}
		if (Language.equals("en")) {
			languageValue = EN;
		} else if (Language.equals("zh")) {
			languageValue = ZH;
			// Chinese with country "TW" gets the code TW, and the string becomes "zhTW".
			if (country.equals(TW_STRING)) {
				languageValue = TW;
				Language += TW_STRING;
			}
		} else if (Language.equals("ko")) {
			languageValue = KO;
		} else if (Language.equals("ja")) {
			languageValue = JA;
		} else {
			Language = "en";
			languageValue = EN;
		}

	}

	private static Array<String> presets = new Array<String>();

}
