/*
 * Drives the statistic selection screen along the path the app uses to open it: a setup date two
 * months back is stored, the main screen's statistic button yields the intent that starts the
 * selection activity, and the date labels are then changed through the date picker. The helpers
 * pick and assertWarning are used in pairs, because a refused date leaves a warning dialog that
 * must be read and closed before the next pick. Expected label texts are built with an English
 * month format, so they match only when the app formats dates the same way.
 */
package com.midevan.worktrack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.midevan.worktrack.R;
import com.midevan.worktrack.helpers.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SelectStatisticTypeActivityTest {

    /**
     * Gives day, full month name and year, so day 1 of month index 2 reads "1 March" followed by
     * the year.
     */
    private static String date(Calendar c) {
        return new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /** Taps the label, picks the date in the date picker and presses its OK button. */
    private static void pick(TextView label, Calendar date) {
        label.performClick();
        // getLatestDialog returns the most recently shown dialog, so this relies on the label
        // click having opened the picker just now.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes the same 0-based month that Calendar.MONTH returns, so the value passes
        // through unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the OK click posted, so the label text or warning
        // is in place before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that the latest dialog warns with the text, then closes it with its OK button. */
    private static void assertWarning(String text) {
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) warning.findViewById(R.id.warning_message)).getText().toString());
        warning.findViewById(R.id.ok_button).performClick();
        // Pressing the warning's own OK button must dismiss it.
        assertFalse(warning.isShowing());
    }

    @Test
    public void datesOutOfRangeAreRefusedAndValidOnesShown() {
        Calendar setup = Calendar.getInstance();
        // Day 1 keeps the month step from clamping a day such as 31, and makes the setup date the
        // first day of a month, where the since label is expected to start.
        setup.set(Calendar.DAY_OF_MONTH, 1);
        setup.add(Calendar.MONTH, -2);
        new DataHelper(RuntimeEnvironment.getApplication()).insertSetupValue(setup);
        WorkTrackerMainActivity main = Robolectric.setupActivity(WorkTrackerMainActivity.class);
        main.findViewById(R.id.statistic_btn).performClick();
        // The intent comes from the activities the main screen started, so its extras are the ones
        // the app itself sends.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SelectStatisticTypeActivity activity = Robolectric.buildActivity(SelectStatisticTypeActivity.class, intent).setup().get();

        TextView since = activity.findViewById(R.id.since_date);
        TextView to = activity.findViewById(R.id.to_date);
        String sinceText = "Since " + date(setup) + " (tap to change)";
        assertEquals(sinceText, since.getText().toString());
        assertEquals("To " + date(Calendar.getInstance()) + " (tap to change)", to.getText().toString());
        assertTrue(activity.<android.widget.RadioButton>findViewById(R.id.full_report).isChecked());

        // One day before the setup date is the last day of the month before it, just outside the
        // allowed range.
        Calendar early = (Calendar) setup.clone();
        early.add(Calendar.DAY_OF_MONTH, -1);
        pick(since, early);
        assertWarning("The start date must not be before " + date(setup) + " or after the end date.");
        // A refused pick leaves the label text as it was.
        assertEquals(sinceText, since.getText().toString());

        // The end date may not pass today, so tomorrow is refused with the stored to_warning text.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pick(to, tomorrow);
        assertWarning(activity.getString(R.string.to_warning));

        // Day 15 of the setup month lies inside the range and is accepted.
        Calendar valid = (Calendar) setup.clone();
        valid.set(Calendar.DAY_OF_MONTH, 15);
        pick(since, valid);
        assertEquals("Since " + date(valid) + " (tap to change)", since.getText().toString());

        // Today as the start equals the end date, so accepting it shows that equal bounds are
        // allowed.
        pick(since, Calendar.getInstance());
        assertEquals("Since " + date(Calendar.getInstance()) + " (tap to change)", since.getText().toString());
    }
}
