/*
 * Maps numeric month and weekday positions to localized names loaded from the app's string
 * resources. Each call reads from the Resources it is given and returns new strings.
 */
package com.midevan.worktrack.helpers;

import android.content.res.Resources;

import com.midevan.worktrack.R;

public class StringHelper {

    /**
     * month_index follows Calendar.MONTH numbering, so 0 gives January and 11 gives December. Any
     * other value matches no case and returns null.
     */
    public static String getMonthName(int month_index, Resources res) {
        String month_name = null;

        switch (month_index) {
            case 0:
                month_name = res.getText(R.string.january).toString();
                break;
            case 1:
                month_name = res.getText(R.string.february).toString();
                break;
            case 2:
                month_name = res.getText(R.string.march).toString();
                break;
            case 3:
                month_name = res.getText(R.string.april).toString();
                break;
            case 4:
                month_name = res.getText(R.string.may).toString();
                break;
            case 5:
                month_name = res.getText(R.string.june).toString();
                break;
            case 6:
                month_name = res.getText(R.string.july).toString();
                break;
            case 7:
                month_name = res.getText(R.string.august).toString();
                break;
            case 8:
                month_name = res.getText(R.string.september).toString();
                break;
            case 9:
                month_name = res.getText(R.string.october).toString();
                break;
            case 10:
                month_name = res.getText(R.string.november).toString();
                break;
            case 11:
                month_name = res.getText(R.string.december).toString();
                break;

        }

        return month_name;
    }

    public static String[] getWeekArray(Resources res) {
        // Index 0 is Sunday, so subtracting 1 from a Calendar.DAY_OF_WEEK value gives the index.
        // This is the same order used by PercentageHelper.getWeekDayStatistic.
        String[] weeks = new String[] { res.getText(R.string.sunday).toString(),
                res.getText(R.string.monday).toString(), res.getText(R.string.tuesday).toString(),
                res.getText(R.string.wednesday).toString(), res.getText(R.string.thursday).toString(),
                res.getText(R.string.friday).toString(), res.getText(R.string.saturday).toString() };

        return weeks;
    }

    /**
     * Returns six short month names, January to June when first_half is true and July to December
     * otherwise. In the second half, index i stands for Calendar month i + 6, so 0 is July.
     */
    public static String[] getMonthArray(Resources res, boolean first_half) {

        String months[] = new String[6];

        if (first_half) {
            months[0] = res.getText(R.string.january_s).toString();
            months[1] = res.getText(R.string.february_s).toString();
            months[2] = res.getText(R.string.march_s).toString();
            months[3] = res.getText(R.string.april_s).toString();
            months[4] = res.getText(R.string.may_s).toString();
            months[5] = res.getText(R.string.june_s).toString();
        } else {
            months[0] = res.getText(R.string.july_s).toString();
            months[1] = res.getText(R.string.august_s).toString();
            months[2] = res.getText(R.string.september_s).toString();
            months[3] = res.getText(R.string.october_s).toString();
            months[4] = res.getText(R.string.november_s).toString();
            months[5] = res.getText(R.string.december_s).toString();
        }
        return months;
    }

}
