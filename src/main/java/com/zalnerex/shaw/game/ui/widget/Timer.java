/*
 * Shows a time as an hour label, a blinking colon and a minutes label, updated by fntChange.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.sydavan.gdx.scene2d.LeGroup;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.LeDate;

public class Timer extends LeGroup {

	LeLabel colon;
	LeLabel hour;
	LeLabel minutes;

	public Timer() {
	}

	public Timer(LeLabel hour, LeLabel colon, LeLabel minutes) {
		setHour(hour).setColon(colon).setMinutes(minutes);
	}

	public void fntChange(float time) {
		String timeString = LeDate.getTimeFormat((int) time);
		// Example: 7.6 gives 76, and 76 % 10 = 6, so the colon shows.
		float d = Math.round(time * 10);
		// Splits the text into the part before index 2 and the part from index 3, so "12:34" gives
		// "12" and "34".
		String h = timeString.replace(timeString.substring(2), "");
		String m = timeString.substring(3);
		// Only hour is checked, so colon and minutes must be set as well once hour is set.
		if (hour != null) {
			hour.setText(h);
			// Blink the colon: shown during the second half of each second
			colon.setText(d % 10 > 4 ? ":" : "");
			minutes.setText(m);
		}
	}

	public Timer setColon(LeLabel colon) {
		this.colon = colon;
		addActor(colon);
		return this;
	}

	public Timer setHour(LeLabel hour) {
		this.hour = hour;
		addActor(hour);
		return this;
	}

	public Timer setMinutes(LeLabel minutes) {
		this.minutes = minutes;
		addActor(minutes);
		return this;
	}
}
