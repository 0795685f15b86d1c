/*
 * Checks PercentageHelper's overall, weekday and month shares on six hand-built days, without
 * Android.
 */
package com.midevan.worktrack.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.midevan.worktrack.model.Pinarik;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class PercentageHelperTest {

    /**
     * Arguments are id, time key, type and weekday; the id is not used by the shares.
     */
    private static Pinarik day(int time, int type, int weekday) {
        return new Pinarik(0, time, type, weekday);
    }

    // Type: 0 undefined, 1 productive, 2 non-productive. Weekday: 1 Sunday .. 7 Saturday.
    private final List<Pinarik> days = Arrays.asList(
            day(20260001, 1, 5), // Thursday 1 January
            day(20260002, 2, 6), // Friday 2 January
            day(20260003, 0, 7), // Saturday 3 January, undefined
            day(20260005, 1, 2), // Monday 5 January
            day(20260101, 2, 1), // Sunday 1 February
            day(20261130, 1, 4)); // Wednesday 30 December

    @Test
    public void sharesCountMarkedDaysInTheirSlots() {
        // Five days are marked, three of them productive: 3 / 5 = 60 percent; the undefined day
        // counts in no total.
        assertEquals(60.0, PercentageHelper.getFullStatistic(days), 1e-9);
        // Slots run Sunday to Saturday: Monday, Wednesday and Thursday hold only productive days
        // (100), Sunday and Friday only non-productive ones (0), and Saturday's undefined day and
        // Tuesday's absence both give 0.
        assertArrayEquals(new double[] { 0, 100, 0, 100, 100, 0, 0 },
                PercentageHelper.getWeekDayStatistic(days), 1e-9);
        // Month index 0 has two productive of three marked days, 200 / 3; month index 1 has one
        // non-productive day, 0; month index 11 has one productive day, 100; months without days
        // give 0.
        assertArrayEquals(new double[] { 200.0 / 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 100 },
                PercentageHelper.getMonthStatistic(days), 1e-9);
    }
}
