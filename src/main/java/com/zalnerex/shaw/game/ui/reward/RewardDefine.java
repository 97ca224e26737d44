/*
 * Looks up a diamond reward by day number and reward index: the day picks a row of the diamond
 * table through the day ranges, and the index picks a column.
 */
package com.zalnerex.shaw.game.ui.reward;

public class RewardDefine {
	public static final int[] piggyTime = { 0, 2, 4, 6 };

	public static final int[][] days = { { 1, 3 }, { 4, 6 }, { 7, 9 } };

	public static final int[][] diamonds = { { 15, 30, 65, 90 }, { 50, 70, 120, 160 }, { 120, 160, 220, 300 } };

	/**
	 * Example: day 5 falls in 4–6, so index 2 gives 120. Days above 9 count as 9, while days below
	 * 1 and indexes above 3 return 0.
	 */
	public static int getDiamonds(int day, int index) {
		if (index <= 3) {
			if (day >= 9) {
				day = 9;
			}
			for (int i = 0; i < days.length; i++) {
				if (day >= days[i][0] && day <= days[i][1]) {
					return diamonds[i][index];
				}
			}
		}
		return 0;
	}

}
