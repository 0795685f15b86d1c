/*
 * Lets the user pick a report type and a date range, then starts ShowChartActivity with those
 * choices as intent extras. The starting month and year come from the launching intent and seed a
 * SelectRepotView. getCheckedTypeId looks up the radio buttons by id in the current view
 * hierarchy. Both footer buttons share one click handler that dispatches on the view id.
 */
package com.midevan.worktrack.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.midevan.worktrack.R;
import com.midevan.worktrack.view.SelectRepotView;

import java.util.Calendar;

public class SelectStatisticTypeActivity extends Activity implements OnClickListener {

	private SelectRepotView selector;
	private LinearLayout main_body;
	private Calendar today;
	private int since_month;
	private int since_year;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		today = Calendar.getInstance();
		// Without the extras, the range starts at today's month and year; MONTH is zero-based, as
		// Calendar returns it.
		since_month = getIntent().getIntExtra("since_month",
				today.get(Calendar.MONTH));
		since_year = getIntent().getIntExtra("since_year",
				today.get(Calendar.YEAR));
		selector = new SelectRepotView(this,since_year,since_month);
		main_body  = (LinearLayout) findViewById(R.id.main_body);
		main_body.setOrientation(LinearLayout.VERTICAL);
		main_body.setGravity(Gravity.CENTER_HORIZONTAL);
		main_body.addView(selector);		
		Button statistic_btn = (Button) findViewById(R.id.statistic_btn);
		statistic_btn.setOnClickListener(this);
		statistic_btn.setText(R.string.view_chart);
		Button about_btn = (Button) findViewById(R.id.about_btn);
		about_btn.setOnClickListener(this);

	}

	@Override
	public void onClick(View btn) {
		// One listener serves both buttons, so the branch is chosen by the clicked view's id.
		int id = btn.getId();
		if ( id == R.id.statistic_btn ){
			int checked_id = getCheckedTypeId();
			Calendar since = selector.getSinceCalendar();
			// Dates are packed as year*10000 + zero-based month*100 + day. For example, 5 March
			// 2011 gives 2011*10000 + 2*100 + 5 = 20110205, the same form that
			// WorkTrackerMainActivity.initScreen passes to selectFromDate.
			int since_date = since.get(Calendar.YEAR)*10000+since.get(Calendar.MONTH)*100+since.get(Calendar.DAY_OF_MONTH);
			Calendar to = selector.getToCalendar();
			int to_date = to.get(Calendar.YEAR)*10000+to.get(Calendar.MONTH)*100+to.get(Calendar.DAY_OF_MONTH);
			
			Intent intent = new Intent(this, ShowChartActivity.class);
			intent.putExtra("chart_type_id", checked_id );
			intent.putExtra("since_date", since_date );
			intent.putExtra("to_date", to_date );
			
			startActivity(intent);
		}
		if ( id == R.id.about_btn ){
			Intent intent = new Intent(this, ReadAboutActivity.class);
			startActivity(intent);
		}
		
	}

	/**
	 * Returns the id of the checked radio button, falling back to month_report when neither
	 * full_report nor weekday_report is checked; ShowChartActivity switches on this id.
	 */
	private int getCheckedTypeId() {
		RadioButton r_button = (RadioButton) findViewById(R.id.full_report);
		int id = R.id.month_report;
		if(r_button.isChecked()) {
			id = r_button.getId();
		}else {
			r_button = (RadioButton) findViewById(R.id.weekday_report);
			if(r_button.isChecked()) {
				id = r_button.getId();
			}
		}
		return id;
	}

}
