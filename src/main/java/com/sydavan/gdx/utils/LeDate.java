/*
 * Converts dates written as yyyyMMdd or yyyyMMddHHmmss digits to and from strings and numbers,
 * measures day, minute and second gaps between them, and formats second counts as clock text. Each
 * gap method parses both strings with a new formatter in the default time zone and subtracts their
 * Calendar millisecond values. The two static formatters are protected against concurrent use in
 * different ways: one is kept per thread, and the other is used only inside a synchronized method.
 */
package com.sydavan.gdx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LeDate {

	/**
	 * SimpleDateFormat keeps mutable parse state, so each thread gets its own day-precision
	 * formatter; stringTime is its only user.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyyMMdd");
		}
	};
	/**
	 * Shared across threads; currentTime is synchronized so two calls never format with it at
	 * once.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyyMMddHHmmss");

	/**
	 * 返回当前时间
	 * 
	 * @return
	 */
	public static synchronized long currentTime() {
		Date date = new Date();
		// The fourteen-digit timestamp fits a long but not an int.
		return Long.valueOf(dateFormat.format(date));
	}

	/**
	 * 计算指定天数后的日期
	 * 
	 * @param time
	 * @param day
	 * @return
	 * @throws ParseException
	 */
	public static int future(String time, int day) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(sdf.parse(time));
		// Calendar.add carries over month and year ends; a negative day moves backwards.
		calendar.add(Calendar.DATE, day);
		return Integer.valueOf(sdf.format(calendar.getTime()));
	}

	/**
	 * 计算天数差
	 * 
	 * @param time1
	 * @param time2
	 * @return
	 * @throws ParseException
	 */

	public static int daysBetween(String time1, String time2)
			throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(time1));
		long time_1 = cal.getTimeInMillis();
		cal.setTime(sdf.parse(time2));
		long time_2 = cal.getTimeInMillis();
		// A day is 86,400,000 ms; rounding keeps a 23 or 25 hour daylight-saving day at one. The
		// result is negative when time2 is earlier.
		long between_days = Math.round((time_2 - time_1) / (1000 * 3600 * 24.0));
		// Parsing the decimal text narrows to int and throws NumberFormatException if the gap is
		// outside int range, instead of wrapping.
		return Integer.parseInt(String.valueOf(between_days));
	}

	public static int daysBetween(Date date1, Date date2) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// Formatting to yyyyMMdd and reparsing drops the time of day, so two moments on the same
		// calendar day give 0; this reparse is why ParseException is declared.
		date1 = sdf.parse(sdf.format(date1));
		date2 = sdf.parse(sdf.format(date2));
		Calendar cal = Calendar.getInstance();
		cal.setTime(date1);
		long time_1 = cal.getTimeInMillis();
		cal.setTime(date2);
		long time_2 = cal.getTimeInMillis();
		// Integer division truncates toward zero, unlike the rounding in the String overload.
		long between_days = (time_2 - time_1) / (1000 * 3600 * 24);
		return Integer.parseInt(String.valueOf(between_days));
	}

	/**
	 * 秒数计算时间
	 * 
	 * @param second 秒数，用于计算的值。
	 * @return String 格式化后的时间。
	 */
	public static String getTimeFormat(int second)
	{
		String time = "";
		// Minutes are not wrapped at 60, and a single digit gets a leading zero: 125 gives 02:05,
		// 3725 gives 62:05.
		if (String.valueOf(second / 60).length() == 1) {
			time += "0" + second / 60;
		} else {
			time += second / 60;
		}

		time += ":";
		if (String.valueOf(second % 60).length() == 1) {
			time += "0" + second % 60;
		} else {
			time += second % 60;
		}
		return time;
	}

	/**
	 * 秒数计算时间
	 * 
	 * @param second 秒数，用于计算的值。
	 * @return String 格式化后的时间。
	 */
	public static String getTimeAsChinese(int second)
	{
		// 125 seconds becomes 02分05秒.
		return getTimeFormat(second).replace(":", "分") + "秒";
	}

	/**
	 * 秒数计算时、分、秒
	 */
	public static String getTimeFormatHour(int second) {
		String time = "";
		// Hours, minutes within the hour and seconds, each padded to two digits: 3725 gives
		// 01:02:05, and hours past 99 print all their digits.
		if (String.valueOf(second / 60 / 60).length() == 1) {
			time += "0" + second / 60 / 60;
		} else {
			time += second / 60 / 60;
		}
		time += ":";
		if (String.valueOf(second / 60 % 60).length() == 1) {
			time += "0" + second / 60 % 60;
		} else {
			time += second / 60 % 60;
		}
		time += ":";
		if (String.valueOf(second % 60).length() == 1) {
			time += "0" + second % 60;
		} else {
			time += second % 60;
		}
		return time;
	}

	/**
	 * 计算 分钟差
	 * 
	 * @param time1
	 * @param time2
	 * @return
	 * @throws ParseException
	 */

	public static int minuteBetween(String time1, String time2)
			throws ParseException {
		long between_min = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(time1));
		long time_1 = cal.getTimeInMillis();
		cal.setTime(sdf.parse(time2));
		long time_2 = cal.getTimeInMillis();
		// Both strings are parsed to the second, and the millisecond gap is divided with
		// truncation toward zero, so a gap of 119 seconds counts as one minute.
		between_min = (time_2 - time_1) / (1000 * 60);
		return Integer.parseInt(String.valueOf(between_min));
	}

	/**
	 * 计算 秒数差
	 * 
	 * @param time1
	 * @param time2
	 * @return
	 * @throws ParseException
	 */
	public static int secondBetween(String time1, String time2)
			throws ParseException {
		long between_s = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Calendar cal = Calendar.getInstance();
		cal.setTime(sdf.parse(time1));
		long time_1 = cal.getTimeInMillis();
		cal.setTime(sdf.parse(time2));
		long time_2 = cal.getTimeInMillis();
		// With second-precision input this division is exact.
		between_s = (time_2 - time_1) / (1000);
		return Integer.parseInt(String.valueOf(between_s));
	}

	/**
	 * 返回当前日期
	 * 
	 * @return
	 */
	public static String stringTime() {
		Date date = new Date();
		// Today as eight yyyyMMdd digits, the form that future and daysBetween parse.
		return dateFormater.get().format(date);
	}

	/**
	 * 日期转换为整型
	 * 
	 * @param time
	 * @return
	 */
	public static int stringToInt(String time) {
		// Throws NumberFormatException for text that is not a plain decimal int.
		return Integer.valueOf(time);
	}

}
