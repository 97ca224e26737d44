/*
 * Works out, from the first and last login dates as yyyyMMdd digits, a run of consecutive login
 * days within a 30-day cycle, the cycle's end date, and whether today's login is new. All work
 * happens in the constructor; the getters only read the fields it set.
 */
package com.sydavan.gdx.utils;

import java.text.ParseException;

public class TheDailyLoginUtils {
	boolean todayIsFirstDay;
	int loginNumDays;
	int future;
	boolean haveLogin;
	
	
	public TheDailyLoginUtils(String firstTime, String lastTime) {
		try {
			// Non-numeric input throws NumberFormatException, which the catch below does not
			// handle.
			int first = Integer.valueOf(firstTime);
			int last = Integer.valueOf(lastTime);
			int now = Integer.valueOf(LeDate.stringTime());
			int daysSinceLast = 0;
			// A last value of 0 means no earlier login, so the gap stays 0.
			if (last != 0)
				daysSinceLast = LeDate.daysBetween(lastTime, now + "");
			DeBug.Log(getClass(), "first：" + first + "    last：" + last
					+ "     today： " + now + "      时间间隔：" + daysSinceLast);
			// future starts as the first login plus 30 days and becomes today plus 30 when the
			// count restarts at 0.
			if (first != 0)
				future = LeDate.future(first + "", 30);
			// 游戏时间差=今天时间-第一次游戏日期
			loginNumDays = LeDate.daysBetween(firstTime, now + "");
			// A count over 29 restarts the 30-day cycle.
			if (loginNumDays > 29) {
				loginNumDays = 0;
			}
			//判断 上次登录时间
			if(daysSinceLast>1||daysSinceLast<0)
			{
				// Reached when the gap exceeds one day or the last login is later than today; a
				// gap of exactly one keeps the run.
				loginNumDays=0;
			}
			
			// 0就说明是第一天！
			if (loginNumDays == 0) {
				todayIsFirstDay = true;
				if (first != 0)
					future = LeDate.future(now + "", 30);
			}

			// 判断今天是否为新的登录
			haveLogin = last == now ? false : true;
			// 今天已登录过时，游戏天数累加
			if(!haveLogin)
			loginNumDays+=1;

		} catch (ParseException e) {
			
			// Fields not yet assigned keep their defaults of 0 and false.
			e.printStackTrace();
		}
	}

	public int EmptyTime() {
		return future;
	}

	public boolean haveNewLogin() {
		return haveLogin;
	}

	/**
	 * Example: first D, last D+4, today D+5 gives gap 1, count 5 and haveLogin true; with last D+5
	 * instead, haveLogin is false and the count is 6.
	 */
	public int loginNumDays() {
		return loginNumDays;
	}

	public boolean todayIsFirstDay() {
		return todayIsFirstDay;
	}

}
