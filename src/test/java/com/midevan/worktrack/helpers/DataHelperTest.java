/*
 * Checks that selectFromDate returns the rows whose time keys lie in a closed range spanning two
 * months created by createRecordsForMonth.
 */
package com.midevan.worktrack.helpers;

import static org.junit.Assert.assertEquals;

import com.midevan.worktrack.model.Pinarik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {

    @Test
    public void selectFromDateIncludesBothBounds() {
        DataHelper data = new DataHelper(RuntimeEnvironment.getApplication());
        data.createRecordsForMonth(2, 2012, 31);
        data.createRecordsForMonth(3, 2012, 30);

        // Keys are year*10000 + 0-based month*100 + day, so the range runs from month index 2 day
        // 30 to month index 3 day 2: days 30, 31, 1 and 2, four rows.
        List<Pinarik> days = data.selectFromDate(20120230, 20120302);
        assertEquals(4, days.size());
        assertEquals(20120230, days.get(0).getTime());
        // The rows come back in key order, with both bounds included.
        assertEquals(20120302, days.get(3).getTime());
        assertEquals(java.util.Calendar.SATURDAY, days.get(1).getWeekday()); // 31 March 2012
    }
}
