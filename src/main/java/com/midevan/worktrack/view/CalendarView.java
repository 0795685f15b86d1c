/*
 * Draws a month grid: a header with left and right arrows around the month and year, a row of
 * weekday names starting on Sunday, and six rows of day cells. init builds the fixed parts once.
 * rerender empties the six rows and refills them from a list of day records, marking future days
 * inactive and padding the first row so day 1 falls under its weekday. Arrow taps and cell long
 * clicks go to listeners the caller sets. rerender shows both arrows, so setArrowVisibylity must
 * be called after it to hide one.
 */
package com.midevan.worktrack.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midevan.worktrack.R;
import com.midevan.worktrack.helpers.StringHelper;
import com.midevan.worktrack.listeners.ArrowClickListener;
import com.midevan.worktrack.listeners.PinarikClickListener;
import com.midevan.worktrack.model.Pinarik;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class CalendarView extends LinearLayout {

    private PinarikClickListener pinarikClickListener = null;
    private ArrowClickListener arrowClickListener = null;

    private ImageView arrow_left;
    private ImageView arrow_right;

    private TextView month_year_text;
    /**
     * Six rows hold any month: at most six leading blanks plus 31 days is 37 cells, within 42.
     */
    private LinearLayout[] pinarik_layouts = new LinearLayout[6];

    public CalendarView(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.WHITE);
        this.setPadding(10, 0, 0, 0);

        LinearLayout month_layout = new LinearLayout(getContext());
        month_layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        month_layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        month_layout.setPadding(0, 5, 0, 4);

        arrow_left = new ImageView(getContext());
        arrow_left.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arrow_l));
        arrow_left.setPadding(0, 0, 8, 0);
        // Reports true for the left arrow; arrowClickListener is read at click time, so it can be
        // set after construction.
        arrow_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                arrowClickListener.onArrowClick(true);
            }
        });

        month_layout.addView(arrow_left);

        month_year_text = new TextView(getContext());
        month_year_text.setTextColor(Color.BLACK);
        month_year_text.setTextSize(22);
        month_layout.addView(month_year_text);

        arrow_right = new ImageView(getContext());
        arrow_right.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.arrow_r));
        arrow_right.setPadding(8, 0, 0, 0);
        arrow_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                arrowClickListener.onArrowClick(false);
            }
        });

        month_layout.addView(arrow_right);

        LinearLayout weekday_l = new LinearLayout(getContext());
        weekday_l.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        weekday_l.setPadding(2, 2, 0, 0);
        weekday_l.setOrientation(LinearLayout.HORIZONTAL);

        // Sunday comes first to match Calendar.DAY_OF_WEEK, where Sunday is 1, which rerender uses
        // for the leading blanks.
        addWeekDayElement(weekday_l, R.string.sunday, Color.RED);
        addWeekDayElement(weekday_l, R.string.monday);
        addWeekDayElement(weekday_l, R.string.tuesday);
        addWeekDayElement(weekday_l, R.string.wednesday);
        addWeekDayElement(weekday_l, R.string.thursday);
        addWeekDayElement(weekday_l, R.string.friday);
        addWeekDayElement(weekday_l, R.string.saturday, Color.RED);

        addView(month_layout);
        addView(weekday_l);

        for (int i = 0;i < 6;i++) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            layout.setPadding(2, 2, 0, 0);
            pinarik_layouts[i] = layout;
            addView(layout);
        }


    }

    /**
     * Month is zero-based like Calendar.MONTH. The list is read in order, one record per day, so
     * it must hold at least as many records as the month has days, the first for day 1; fewer
     * makes the iterator throw.
     */
    public void rerender(int month, int year, List<Pinarik> pinarikList) {

        for (int i = 0; i < pinarik_layouts.length; i++) {
            pinarik_layouts[i].removeAllViews();
        }

        // Same encoding as Pinarik time: year * 10000 + month * 100 + day
        Calendar calendar = Calendar.getInstance();
        int today = (calendar.get(Calendar.YEAR) * 10000) + (calendar.get(Calendar.MONTH) * 100) + calendar.get(Calendar.DAY_OF_MONTH);

        // Today has already been read, so these sets can move the calendar to day 1 of the shown
        // month, from which the first weekday and the day count are taken.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        String s_month = StringHelper.getMonthName(month, getResources());
        month_year_text.setText(s_month + ", " + year);

        int first_weekday_of_month = calendar.get(Calendar.DAY_OF_WEEK);
        int number_of_days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int layout_index = 0;
        int pinarik_count = 1;

        Iterator<Pinarik> iterator = pinarikList.iterator();

        for (int i = 1;i <= number_of_days;i++) {
            Pinarik pinarik = iterator.next();
            // Records after today are drawn grey and ignore long clicks.
            if (pinarik.getTime() > today)
                pinarik.setActive(false);

            PinarikView view = new PinarikView(getContext(), pinarik);
            // Each cell gets the listener as it stands now; a listener set later reaches only
            // cells built by the next rerender.
            view.setPinarikClickListener(pinarikClickListener);

            if (layout_index == 0) {
                // Adds one empty cell per column before the first weekday: if day 1 is a
                // Wednesday, DAY_OF_WEEK is 4, and counts 1, 2 and 3 add three blanks. Once the
                // count passes the first weekday, this loop adds nothing more.
                for (int j = pinarik_count;j < first_weekday_of_month;j++) {
                    PinarikView pinarikView = new PinarikView(getContext(), null);
                    pinarik_layouts[0].addView(pinarikView);
                    pinarik_count++;
                }
            }

            pinarik_layouts[layout_index].addView(view);

            // pinarik_count is the next column, 1 to 7; after the seventh cell it resets and moves
            // to the next row.
            pinarik_count++;
            if (pinarik_count > 7) {
                pinarik_count = 1;
                layout_index++;
            }

        }

        arrow_left.setVisibility(VISIBLE);
        arrow_right.setVisibility(VISIBLE);
    }

    private void addWeekDayElement(LinearLayout layout, int text, int text_color) {
        LinearLayout weekday = new LinearLayout(getContext());
        weekday.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        weekday.setBackgroundResource(R.drawable.empty_20);
        weekday.setGravity(Gravity.CENTER);

        TextView textView = new TextView(getContext());
        textView.setTextColor(text_color);
        textView.setText(text);
        weekday.addView(textView);

        layout.addView(weekday);
    }

    private void addWeekDayElement(LinearLayout linearLayout, int text) {
        addWeekDayElement(linearLayout, text, Color.BLACK);
    }

    public void setPinarikClickListener(PinarikClickListener pinarikClickListener) {
        this.pinarikClickListener = pinarikClickListener;
    }

    public void setArrowClickListener(ArrowClickListener arrowClickListener) {
        this.arrowClickListener = arrowClickListener;
    }

    /**
     * isLeftClick picks the arrow, true for left; visibylity takes a View visibility constant such
     * as GONE.
     */
    public void setArrowVisibylity(boolean isLeftClick, int visibylity) {
        if (isLeftClick)
            arrow_left.setVisibility(visibylity);
        else
            arrow_right.setVisibility(visibylity);
    }

}
