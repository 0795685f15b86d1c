/*
 * Loads the records between two packed dates through DataHelper, turns them into percentages with
 * PercentageHelper, and shows them as a pie chart or a bar chart depending on the report id passed
 * in the intent. The statistic button returns to report selection by finishing. The about button
 * opens ReadAboutActivity.
 */
package com.midevan.worktrack.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.midevan.worktrack.R;
import com.midevan.worktrack.helpers.DataHelper;
import com.midevan.worktrack.helpers.PercentageHelper;
import com.midevan.worktrack.model.Pinarik;
import com.midevan.worktrack.view.BarChartView;
import com.midevan.worktrack.view.PieChartView;

import java.util.List;

public class ShowChartActivity  extends Activity {

	private DataHelper dataHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		dataHelper = new DataHelper(this);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);		
		LinearLayout main_body  = (LinearLayout) findViewById(R.id.main_body);

		// Each extra has a fixed default, which is used only when the activity is started without
		// that extra.
		int chart_type = getIntent().getIntExtra("chart_type_id", R.id.full_report);
		int since_date = getIntent().getIntExtra("since_date", 20100301);
		int to_date  =getIntent().getIntExtra("to_date", 20201010);

		List<Pinarik> list = dataHelper.selectFromDate(since_date,to_date);
		View charView = null;
		Display display = getWindowManager().getDefaultDisplay(); 
		// The case labels are R.id constants that match the ids returned by
		// SelectStatisticTypeActivity.getCheckedTypeId; any other value adds no chart.
		switch(chart_type) {
		case R.id.full_report:
			double percentage = PercentageHelper.getFullStatistic(list);
			// The full report is a single value drawn as a pie sized by screen width, while the
			// weekday and month reports are arrays drawn as bars sized by screen height.
			charView = new PieChartView(this, percentage, display.getWidth());
			main_body.addView(charView);
			break;
		case R.id.weekday_report:
			double [] week_day_arr = PercentageHelper.getWeekDayStatistic(list);
			charView = new BarChartView(this, week_day_arr, display.getHeight());
			main_body.addView(charView );
			break;
		case R.id.month_report:
			double [] month_arr = PercentageHelper.getMonthStatistic(list);
			charView = new BarChartView(this, month_arr, display.getHeight());
			main_body.addView(charView );
			break;
		}

		Button statistic_btn = (Button) findViewById(R.id.statistic_btn);
		statistic_btn.setText(R.string.select_report);
		// Finishing returns to the activity below in the back stack, normally the report selector.
		statistic_btn.setOnClickListener( new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				finish();
			}});
		Button about_btn = (Button) findViewById(R.id.about_btn);
		about_btn.setOnClickListener( new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ShowChartActivity.this, ReadAboutActivity.class);
				startActivity(intent);			
			}});	
	}



}
