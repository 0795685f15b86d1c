/*
 * Lets the user pick a since date and a to date, shown as two tappable texts inflated from the
 * date_picker layout inside a scroll view. Since starts on day 1 of the month given to the
 * constructor, which is also the earliest allowed since date; to starts at the current moment.
 * Tapping a text records which one in pickerId and opens a date dialog. onDateSet checks the pick
 * against the other end and the bounds, then either stores it and updates the text or shows a
 * warning dialog. Callers read the result through the two getters.
 */
package com.midevan.worktrack.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midevan.worktrack.R;
import com.midevan.worktrack.helpers.StringHelper;

import java.util.Calendar;

public class SelectDateView extends LinearLayout implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private TextView since_date;
    private TextView to_date;
    private Calendar since_calendar;
    private Calendar to_calendar;
    private int pickerId;
    private int since_year;
    /**
     * since_year and since_month keep the constructor's month as the lower bound, even after
     * since_calendar changes.
     */
    private int since_month;


    public SelectDateView(Context context, int year, int month) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

        LinearLayout selector = (LinearLayout)inflate(getContext(), R.layout.date_picker, null);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView.addView(selector);
        addView(scrollView);

        since_year = year;
        since_month = month;

        since_calendar = Calendar.getInstance();
        since_calendar.set(Calendar.YEAR, year);
        since_calendar.set(Calendar.MONTH, month);
        since_calendar.set(Calendar.DAY_OF_MONTH, 1);

        to_calendar = Calendar.getInstance();
        // findViewById finds the inflated texts because the scroll view holding them was added to
        // this view above.
        since_date = (TextView)findViewById(R.id.since_date);
        to_date = (TextView)findViewById(R.id.to_date);

        changeText(true, year, month, 1);
        // to_calendar keeps the time of day from getInstance; only the date is shown.
        changeText(false, to_calendar.get(Calendar.YEAR), to_calendar.get(Calendar.MONTH),
                to_calendar.get(Calendar.DAY_OF_MONTH));

        since_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
    }

    /**
     * since_to picks the text, true for since. The date, such as "5 <month name> <year>", replaces
     * {0} in the since or to string, and the click_to_change string is appended after a space.
     */
    private void changeText(boolean since_to, int year, int month, int day) {
        String text = String.valueOf(day).concat(" ").concat(StringHelper.getMonthName(month, getResources())).concat(" ").concat(String.valueOf(year));

        if (since_to) {
            text = getResources().getText(R.string.since).toString().replace("{0}", text).concat(" ")
                    .concat(getResources().getText(R.string.click_to_change).toString());
            since_date.setText(text);
        }

        else {
            text = getResources().getText(R.string.to).toString().replace("{0}", text).concat(" ")
                    .concat(getResources().getText(R.string.click_to_change).toString());
            to_date.setText(text);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The id is kept because onDateSet is told the picked date but not which text opened the
        // dialog.
        pickerId = id;
        if (id == R.id.since_date)
            createDatePickerDialog(true).show();
        if (id == R.id.to_date)
            createDatePickerDialog(false).show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // date keeps the current time of day; only since picks reset it to 00:00.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        if (pickerId == R.id.since_date){
            // Checked as it is kept, from the start of the day, so the day of to is allowed.
            date.set(year, month, day, 0, 0);
            boolean valid = validateSincePicker(date);
            if (!valid) {
                // The warning names the earliest allowed date, day 1 of the constructor's month.
                String val = "1".concat(" ").concat(StringHelper.getMonthName(since_month, getResources())).concat(" ")
                        .concat(String.valueOf(since_year));
                val = getResources().getText(R.string.since_warning).toString().replace("{0}", val);
                createWarningDialog(val).show();
            }
            else {
                since_calendar.set(year, month, day, 0, 0);
                changeText(true, since_calendar.get(Calendar.YEAR), since_calendar.get(Calendar.MONTH),
                        since_calendar.get(Calendar.DAY_OF_MONTH));
            }
        }
        if (pickerId == R.id.to_date) {
            boolean valid = validateToPicker(date);
            if (!valid) {
                createWarningDialog(getResources().getText(R.string.to_warning).toString()).show();
            }
            else {
                // A fresh instance is used, so to_calendar keeps the current time of day on the
                // picked date.
                to_calendar = Calendar.getInstance();
                to_calendar.set(Calendar.YEAR, year);
                to_calendar.set(Calendar.MONTH, month);
                to_calendar.set(Calendar.DAY_OF_MONTH, day);
                changeText(false, to_calendar.get(Calendar.YEAR), to_calendar.get(Calendar.MONTH),
                        to_calendar.get(Calendar.DAY_OF_MONTH));
            }
        }
    }

    /**
     * Returns the instance this view keeps; later since picks change it in place.
     */
    public Calendar getSinceCalendar() {
        return since_calendar;
    }

    /**
     * Returns the current to instance; a later valid to pick replaces the field with a new one, so
     * a reference returned earlier is not updated.
     */
    public Calendar getToCalendar() {
        return to_calendar;
    }

    /**
     * Each dialog opens on the value currently stored for its end.
     */
    private DatePickerDialog createDatePickerDialog(boolean sinceDateClicked) {
        DatePickerDialog dialog;

        if (sinceDateClicked) {
            dialog = new DatePickerDialog(getContext(), this, since_calendar.get(Calendar.YEAR),
                    since_calendar.get(Calendar.MONTH), since_calendar.get(Calendar.DAY_OF_MONTH));
            dialog.setTitle(R.string.since_title);
        }
        else {
            dialog = new DatePickerDialog(getContext(), this, to_calendar.get(Calendar.YEAR),
                    to_calendar.get(Calendar.MONTH), to_calendar.get(Calendar.DAY_OF_MONTH));
            dialog.setTitle(R.string.to_title);
        }

        return dialog;
    }

    /**
     * A since pick is refused if it is later than to, or earlier than day 1 of the constructor's
     * month at midnight.
     */
    private boolean validateSincePicker(Calendar calendar) {
        Calendar setup_calendar = Calendar.getInstance();
        setup_calendar.set(since_year, since_month, 1, 0, 0, 0);
        if (calendar.after(to_calendar))
            return false;
        if (calendar.before(setup_calendar))
            return false;
        return true;
    }

    /**
     * A to pick is refused if it is after the current moment or before since.
     */
    private boolean validateToPicker(Calendar calendar) {
        Calendar now_calendar = Calendar.getInstance();
        if (calendar.after(now_calendar))
            return false;
        if (calendar.before(since_calendar))
            return false;
        return true;
    }

    private Dialog createWarningDialog(String text) {
        final Dialog dialog = new Dialog(getContext());
        // Android requires requestFeature before setContentView, so the title is dropped first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.warning_dialog);

        TextView textView = (TextView)dialog.findViewById(R.id.warning_message);
        textView.setText(text);

        Button ok_btn = (Button)dialog.findViewById(R.id.ok_button);
        ok_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each warning builds a new dialog, so this one is dismissed.
                dialog.dismiss();
            }
        });

        return dialog;
    }

}
