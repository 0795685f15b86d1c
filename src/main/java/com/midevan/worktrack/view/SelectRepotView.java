/*
 * Vertical panel that stacks an inflated radio-button layout above a SelectDateView and hands that
 * date view's since and to calendars to callers.
 */
package com.midevan.worktrack.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midevan.worktrack.R;

import java.util.Calendar;

public class SelectRepotView extends LinearLayout {
	private SelectDateView date_picker;
	
	public SelectRepotView(Context context, int since_year, int since_month) {
		super(context);
		
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// With a null root, the XML root's layout attributes are not applied, so addView gives the
		// selector default params.
		LinearLayout selector = (LinearLayout) inflate(getContext(), R.layout.radiobuttons, null);
		addView(selector);
		// The since year and month go straight to the date view, which builds the calendars both
		// getters return.
		date_picker = new SelectDateView(getContext(), since_year, since_month);
		addView(date_picker);
	}

	public Calendar getSinceCalendar() {
		return date_picker.getSinceCalendar();
	}

	public Calendar getToCalendar() {
		return date_picker.getToCalendar();
	}
	
	
}
