/*
 * Tests the main calendar screen: its title row, the rows it stores for each day of a month, long
 * presses that mark a day, the arrows that move between months, and the about screen. Stored rows
 * are read back through DataHelper with keys built by key, each query covering days 1 to 31 of one
 * month. When a setup date is stored before the activity starts, the left arrow can move back to
 * that month; without one, both arrows stay hidden on the current month.
 */
package com.midevan.worktrack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midevan.worktrack.R;
import com.midevan.worktrack.helpers.DataHelper;
import com.midevan.worktrack.model.Pinarik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WorkTrackerMainActivityTest {

    /**
     * Builds the stored time key as year*10000 + 0-based month*100 + day, so year 2026, month
     * index 2, day 5 gives 20260205. Keys sort in calendar order, and days 1 to 31 cover exactly
     * one month even when it is shorter.
     */
    private static int key(Calendar c, int day) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + day;
    }

    /**
     * Matches the title text: full month name, a comma, then the year.
     */
    private static String title(Calendar c) {
        return new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /** The calendar's title row: left arrow, "Month, year", right arrow. */
    private static ViewGroup titleRow(WorkTrackerMainActivity activity) {
        // main_body's first child is the calendar, and the calendar's first child is the title
        // row.
        ViewGroup calendar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_body)).getChildAt(0);
        return (ViewGroup) calendar.getChildAt(0);
    }

    private static String shownTitle(WorkTrackerMainActivity activity) {
        return ((TextView) titleRow(activity).getChildAt(1)).getText().toString();
    }

    @Test
    public void startShowsCurrentMonthAndCreatesItsRows() {
        Calendar now = Calendar.getInstance();
        WorkTrackerMainActivity activity = Robolectric.setupActivity(WorkTrackerMainActivity.class);

        assertEquals(title(now), shownTitle(activity));
        // With no earlier setup month, the current month is both the first and the last one
        // allowed, so both arrows are hidden.
        assertEquals(View.INVISIBLE, titleRow(activity).getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, titleRow(activity).getChildAt(2).getVisibility());
        DataHelper data = new DataHelper(activity);
        int days = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The count must equal the month's real length, so the screen created neither too few nor
        // too many rows.
        assertEquals(days, data.selectFromDate(key(now, 1), key(now, 31)).size());
        // Starting the app with no setup stored records the current month as setup.
        assertEquals(now.get(Calendar.MONTH), data.readSetupValue().get(Calendar.MONTH));
    }

    @Test
    public void longPressMarksADayAndItIsKept() {
        Calendar now = Calendar.getInstance();
        WorkTrackerMainActivity activity = Robolectric.setupActivity(WorkTrackerMainActivity.class);
        DataHelper data = new DataHelper(activity);
        int today = key(now, now.get(Calendar.DAY_OF_MONTH));
        Pinarik day = data.selectFromDate(today, today).get(0);

        // Each day cell's view id is the id of its row, which is how findViewById reaches it;
        // performLongClick returns true when the press is handled.
        assertTrue(activity.findViewById((int) day.getId()).performLongClick());

        // A second activity builds its cells from storage, so its green cell shows the mark was
        // saved and not only drawn.
        WorkTrackerMainActivity again = Robolectric.setupActivity(WorkTrackerMainActivity.class);
        assertEquals(Pinarik.PinarikType.PRODUCTIVE, data.selectFromDate(today, today).get(0).getType());
        assertEquals(R.drawable.green, shadowOf(again.findViewById((int) day.getId()).getBackground()).getCreatedFromResId());

        // On the month's last day no later row exists and the future check is skipped.
        List<Pinarik> future = data.selectFromDate(today + 1, key(now, 31));
        if (!future.isEmpty()) {
            Pinarik tomorrow = future.get(0);
            // A future day refuses the long press: it returns false and its stored type stays
            // UNDEFINED.
            assertFalse(again.findViewById((int) tomorrow.getId()).performLongClick());
            assertEquals(Pinarik.PinarikType.UNDEFINED, data.selectFromDate(tomorrow.getTime(), tomorrow.getTime()).get(0).getType());
        }
    }

    @Test
    public void arrowsBrowseMonthsBetweenSetupMonthAndToday() {
        // Both dates are set to day 1 before stepping back so the month step cannot clamp the day.
        Calendar setup = Calendar.getInstance();
        setup.set(Calendar.DAY_OF_MONTH, 1);
        setup.add(Calendar.MONTH, -2);
        Calendar previous = Calendar.getInstance();
        previous.set(Calendar.DAY_OF_MONTH, 1);
        previous.add(Calendar.MONTH, -1);
        DataHelper data = new DataHelper(RuntimeEnvironment.getApplication());
        data.insertSetupValue(setup);
        WorkTrackerMainActivity activity = Robolectric.setupActivity(WorkTrackerMainActivity.class);
        View left = titleRow(activity).getChildAt(0);
        View right = titleRow(activity).getChildAt(2);
        // The screen opens on the current month: left is shown because earlier months exist, right
        // is hidden because no month lies after today.
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.INVISIBLE, right.getVisibility());

        left.performClick();
        assertEquals(title(previous), shownTitle(activity));
        assertEquals(View.VISIBLE, right.getVisibility());
        // Moving to a month creates its rows, one per day.
        assertEquals(previous.getActualMaximum(Calendar.DAY_OF_MONTH),
                data.selectFromDate(key(previous, 1), key(previous, 31)).size());

        left.performClick();
        assertEquals(title(setup), shownTitle(activity));
        // At the setup month the left arrow hides, since no earlier month is allowed.
        assertEquals(View.INVISIBLE, left.getVisibility());

        right.performClick();
        assertEquals(title(previous), shownTitle(activity));
        assertEquals(View.VISIBLE, left.getVisibility());
    }

    @Test
    public void aboutOpensAndBackClosesIt() {
        WorkTrackerMainActivity activity = Robolectric.setupActivity(WorkTrackerMainActivity.class);
        activity.findViewById(R.id.about_btn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadAboutActivity.class.getName(), intent.getComponent().getClassName());

        ReadAboutActivity about = Robolectric.buildActivity(ReadAboutActivity.class, intent).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) about.findViewById(R.id.main_body)).getChildAt(0);
        assertEquals(about.getText(R.string.about_text), ((TextView) scroll.getChildAt(0)).getText());
        // The about screen reuses the statistic_btn id for its Back button.
        Button back = about.findViewById(R.id.statistic_btn);
        assertEquals("Back", back.getText().toString());
        back.performClick();
        // Back finishes the about activity instead of starting another.
        assertTrue(about.isFinishing());
    }
}
