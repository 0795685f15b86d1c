/*
 * Shows one month of records in a CalendarView, with arrows to move between months and long clicks
 * to save a record. A shared calendar field holds the displayed month. initScreen loads that
 * month's records from DataHelper, creating them when none exist, and redraws the view. A setup
 * month is read from storage, or set to the first day of the current month on first run. It is
 * passed to the statistics screen and compared in initScreen along with today's month.
 */
package com.midevan.worktrack.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.midevan.worktrack.R;
import com.midevan.worktrack.helpers.CalendarHelper;
import com.midevan.worktrack.helpers.DataHelper;
import com.midevan.worktrack.listeners.ArrowClickListener;
import com.midevan.worktrack.listeners.PinarikClickListener;
import com.midevan.worktrack.model.Pinarik;
import com.midevan.worktrack.view.CalendarView;

import java.util.Calendar;
import java.util.List;

public class WorkTrackerMainActivity extends Activity implements PinarikClickListener, ArrowClickListener {
	private DataHelper dataHelper = null;
 	private CalendarView calendarView;
	/**
	 * The month currently displayed; onArrowClick moves it and initScreen reads it.
	 */
	private Calendar calendar;
	private Calendar today_calendar;
	/**
	 * The stored start month; the statistics button passes its month and year as the default
	 * report start.
	 */
	private Calendar setup_calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);

    	dataHelper = new DataHelper(this);
    	calendar = Calendar.getInstance();
    	today_calendar = Calendar.getInstance();
    	calendarView = new CalendarView(this);
    	calendarView.setPinarikClickListener(this);
    	calendarView.setArrowClickListener(this);
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.main_body);
    	layout.addView(calendarView);
 		Button statistic_btn = (Button) findViewById(R.id.statistic_btn);
 		statistic_btn.setOnClickListener( new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// setup_calendar is assigned later in onCreate, but clicks only arrive after
				// onCreate returns, so it is set by then.
				Intent intent = new Intent(WorkTrackerMainActivity.this, SelectStatisticTypeActivity.class);
				intent.putExtra("since_month", setup_calendar.get(Calendar.MONTH));
				intent.putExtra("since_year", setup_calendar.get(Calendar.YEAR));
				startActivity(intent);				
			}});
 		Button about_btn = (Button) findViewById(R.id.about_btn);
 		about_btn.setOnClickListener( new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(WorkTrackerMainActivity.this, ReadAboutActivity.class);
				startActivity(intent);
			}});
 		
 		setup_calendar = dataHelper.readSetupValue();
 		// On first run nothing is stored, so the first day of the current month is saved as the
 		// setup value.
 		if( setup_calendar == null ) {
 			setup_calendar = Calendar.getInstance();
 			setup_calendar.set(calendar.get(Calendar.YEAR), 
 					calendar.get(Calendar.MONTH), 1);
 			dataHelper.insertSetupValue( setup_calendar );
 		}
    	// initScreen reads setup_calendar, so it runs only after the setup value is read or
    	// created.
    	initScreen();
 		    } 
    
    private void initScreen(){

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int maxDay = calendar.getActualMaximum(Calendar.DATE);		
		// The bounds use the packed form year*10000 + zero-based month*100 + day. For February
		// 2012, MONTH is 1 and maxDay is 29, giving a range of 20120101 to 20120129.
		int first_day = year*10000+month*100+1;
		int last_day = year*10000+month*100+maxDay;		
		List<Pinarik> recordsForMonth = dataHelper.selectFromDate(first_day, last_day);
		// An empty result is replaced by the list that createRecordsForMonth returns for that
		// month's days.
		if( recordsForMonth.isEmpty() ){
			recordsForMonth = dataHelper.createRecordsForMonth(month, year, maxDay);
		}
  		calendarView.rerender(month, year, recordsForMonth);     
  		// When the shown month is today's month, one arrow is hidden using false; when it is the
  		// setup month, the other is hidden using true. Both can apply to the same month.
  		if ( today_calendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
  				today_calendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) ){
  			calendarView.setArrowVisibylity(false, View.INVISIBLE );
 		}
 		if ( setup_calendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
  				setup_calendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) ){
 			calendarView.setArrowVisibylity(true, View.INVISIBLE );
 		}

    }
 
	@Override
	public void onPinarikLongClick(Pinarik pinarik) {
		// Writes the long-clicked record back through DataHelper.
		dataHelper.update(pinarik);
		
	}

	@Override
	public void onArrowClick(boolean isLeft) {
		// initScreen is rerun after the CalendarHelper call so that the view reflects the month in
		// the shared calendar field.
		if( isLeft ){
			CalendarHelper.getPreviousMonth(calendar);
			initScreen();
		}
		else {
			CalendarHelper.getNextMonth(calendar);
			initScreen();
		}
	}
}
