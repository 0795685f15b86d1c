/*
 * Shows the about text in a scrolling view inside the shared main layout. The layout's statistic
 * button is reused as a back button that finishes the activity, and the about button is hidden.
 */
package com.midevan.worktrack.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midevan.worktrack.R;

public class ReadAboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call and the fullscreen
		// flag come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		
		LinearLayout main_body  = (LinearLayout) findViewById(R.id.main_body);
		Button statistic_btn = (Button) findViewById(R.id.statistic_btn);
		statistic_btn.setText(R.string.back);
		statistic_btn.setOnClickListener( new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				finish();
			}});
		Button about_btn = (Button) findViewById(R.id.about_btn);
		// INVISIBLE still keeps the button's space in the layout, unlike GONE, so the footer keeps
		// its arrangement.
		about_btn.setVisibility(Button.INVISIBLE);
		TextView about_view = new TextView(this);
		about_view.setText(R.string.about_text);
		about_view.setTextColor(Color.BLACK);
		about_view.setPadding(5, 5, 5, 5);
		// The text is wrapped in a ScrollView so that long about text can be scrolled instead of
		// being cut off.
		ScrollView scroll_view = new ScrollView(this);
		scroll_view.addView(about_view);
		main_body.addView(scroll_view );			
	}
	
	

}
