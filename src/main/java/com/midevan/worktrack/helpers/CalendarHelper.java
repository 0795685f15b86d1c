package com.midevan.worktrack.helpers;

import java.util.Calendar;

/**
 * Used for calendar operations: get the next/previous month, weekday.
 * 
 * 
 */
public class CalendarHelper {

    /**
     * Get the next Month of the passed Calendar object, if the Month is December change
     * the Year and chage Month to January
     * 
     * @param cal
     */
    public static void getNextMonth(Calendar cal) {

        // Changes the passed Calendar in place; nothing is returned. The day of month becomes 1,
        // so a day the new month lacks (the 31st) can't roll it over; the time is left as it was.
        int month = cal.get(Calendar.MONTH);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        if (month == Calendar.DECEMBER) {
            cal.set(Calendar.MONTH, Calendar.JANUARY);
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
        } else {
            cal.set(Calendar.MONTH, month + 1);
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        }
    }

    /**
     * Get the previous Month of the passed Calendar object, if the Month is January change
     * the Year and set the Month to December
     * 
     * @param cal
     */
    public static void getPreviousMonth(Calendar cal) {

        int month = cal.get(Calendar.MONTH);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        if (month == Calendar.JANUARY) {
            cal.set(Calendar.MONTH, Calendar.DECEMBER);
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
        } else {
            cal.set(Calendar.MONTH, month - 1);
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        }
    }

    /**
     * Finds the weekday of the passed ID
     * 
     * @param id
     * @return
     */
    public static int getWeekdayByID(int id) {

        // Expects an 8-digit ID in the YYYYMMDD layout written by
        // DataHelper.createRecordsForMonth, where MM is the zero-based Calendar month. For
        // example, 5 March 2012 is stored as 20120205.
        String tmp_date = String.valueOf(id);

        String year = tmp_date.substring(0, tmp_date.length() - 4);
        String month = tmp_date.substring(4, tmp_date.length() - 2);
        String day = tmp_date.substring(6, tmp_date.length());

        // The month digits are passed straight to Calendar.set because they are already
        // zero-based. The time of day stays at the current time, which does not affect
        // DAY_OF_WEEK.
        Calendar cal = Calendar.getInstance();
        cal.set(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue(),
                Integer.valueOf(day).intValue());

        // Returns 1 for Sunday through 7 for Saturday.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Get the value of the month for the passed ID. Since the ID consist of YYYYMMDD
     * format, just extract the value after the 4th place
     * 
     * @param id
     * @return
     */
    public static int getMonthByID(int id) {

        String tmp_date = String.valueOf(id);

        // The result is zero-based (0 = January), so it can index a 12-slot array directly.
        String month = tmp_date.substring(4, tmp_date.length() - 2);

        return Integer.valueOf(month);
    }
}
