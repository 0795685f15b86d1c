/*
 * Turns lists of Pinarik records into productive percentages, overall, per weekday and per month.
 * Only PRODUCTIVE and NON_PRODUCTIVE records are counted; any other type, such as UNDEFINED, is
 * skipped. A group with no productive records, or with no counted records at all, gets 0.
 */
package com.midevan.worktrack.helpers;

import com.midevan.worktrack.model.Pinarik;

import java.util.List;

/**
 * Used to calculate percentages of productive pinariks through different methods.
 * 
 * 
 */
public class PercentageHelper {

    /**
     * Calculates percantage of productive pinariks out of all pinariks.
     * 
     * @param values
     * @return
     */
    public static double getFullStatistic(List<Pinarik> values) {
        // With 3 PRODUCTIVE and 1 NON_PRODUCTIVE record, the result is 3 / 4 * 100 = 75.0.
        double full_counter = 0;
        double productive_counter = 0;

        for (Pinarik pin : values) {
            if (pin.getType() == Pinarik.PinarikType.PRODUCTIVE) {
                productive_counter++;
                full_counter++;
            } else if (pin.getType() == Pinarik.PinarikType.NON_PRODUCTIVE) {
                full_counter++;
            }
        }

        // This check also avoids dividing by zero when the list is empty or holds only uncounted
        // types.
        if (full_counter != 0 && productive_counter != 0) {
            return (productive_counter / full_counter) * 100;
        }
        return 0.0;
    }

    /**
     * Return the percentage for each weekday
     * 
     * @param values
     * @return
     */
    public static double[] getWeekDayStatistic(List<Pinarik> values) {
        double[] counters = new double[7];
        double[] productive_counters = new double[7];
        double[] days = new double[7];
        for (Pinarik pin : values) {
            if (pin.getType() == Pinarik.PinarikType.PRODUCTIVE) {
                // The weekday holds Calendar.DAY_OF_WEEK (1 = Sunday to 7 = Saturday), so index 0
                // is Sunday, in the same order as StringHelper.getWeekArray.
                counters[pin.getWeekday() - 1]++;
                productive_counters[pin.getWeekday() - 1]++;
            } else if (pin.getType() == Pinarik.PinarikType.NON_PRODUCTIVE) {
                counters[pin.getWeekday() - 1]++;
            }
        }

        for (int i = 0; i < 7; i++) {
            if (counters[i] != 0 && productive_counters[i] != 0) {
                days[i] = (productive_counters[i] / counters[i]) * 100;
            } else {
                days[i] = 0;
            }
        }
        return days;
    }

    public static double[] getMonthStatistic(List<Pinarik> values) {
        double[] counters = new double[12];
        double[] productive_counters = new double[12];
        double[] months = new double[12];
        for (Pinarik pin : values) {
            // The month is taken from the date ID's digits, which follow Calendar.MONTH numbering
            // (0 to 11), so it indexes the twelve slots directly.
            int month = CalendarHelper.getMonthByID(pin.getTime());
            if (pin.getType() == Pinarik.PinarikType.PRODUCTIVE) {
                counters[month]++;
                productive_counters[month]++;
            } else if (pin.getType() == Pinarik.PinarikType.NON_PRODUCTIVE) {
                counters[month]++;
            }
        }

        for (int i = 0; i < 12; i++) {
            if (counters[i] != 0 && productive_counters[i] != 0) {
                months[i] = (productive_counters[i] / counters[i]) * 100;
            } else {
                months[i] = 0;
            }
        }
        return months;
    }
}
