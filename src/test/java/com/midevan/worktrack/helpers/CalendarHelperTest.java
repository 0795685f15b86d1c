/*
 * Checks that CalendarHelper's month steps move a calendar set to day 31 by exactly one month,
 * forwards and backwards, including across a year boundary, comparing year and 0-based month.
 */
package com.midevan.worktrack.helpers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class CalendarHelperTest {

    private static String next(int year, int month, int day, boolean forward) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        if (forward)
            CalendarHelper.getNextMonth(cal);
        else
            CalendarHelper.getPreviousMonth(cal);
        return cal.get(Calendar.YEAR) + "-" + cal.get(Calendar.MONTH);
    }

    @Test
    public void monthStepsFromTheEndOfAMonthAndAcrossTheYear() {
        // Going forward from day 31 of month index 0 must land in month index 1, so the day must
        // not carry the result one month further.
        assertEquals("2027-1", next(2027, Calendar.JANUARY, 31, true));
        assertEquals("2026-3", next(2026, Calendar.MAY, 31, false));
        assertEquals("2027-0", next(2026, Calendar.DECEMBER, 31, true));
        assertEquals("2025-11", next(2026, Calendar.JANUARY, 31, false));
    }
}
