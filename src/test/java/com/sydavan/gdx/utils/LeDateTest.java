package com.sydavan.gdx.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.ParseException;
import java.util.TimeZone;

/** The day gap that extends or restarts the daily login streak (UserData.openGame). */
public class LeDateTest {
    @Test
    public void dayGapCountsTheShortDaylightSavingDayAsOne() throws ParseException {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            assertEquals(1, LeDate.daysBetween("20240331", "20240401"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
