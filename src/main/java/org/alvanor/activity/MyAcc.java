/*
 * Read-only account summary. onCreate reads seven values from the default SharedPreferences and
 * writes them into seven TextViews. A missing key falls back to its own key name, so an unset
 * phone number shows as "phoneNumber". The start and expiry dates are parsed with the pattern
 * "MMMM dd, yyyy hh:mm:ss a" and shown as "dd/MMM/yyyy". If either date fails to parse, both views
 * show the raw stored strings.
 */
package org.alvanor.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyAcc extends Activity {

	TextView highCourtView, councelNameView, phoneView, emailView,
			startDateView, expireDateView;
	TextView amountView;
	ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_acc);
		
		actionBar = getActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.theme));
		actionBar.setTitle("My Account");

		highCourtView = (TextView) findViewById(R.id.textview2);
		councelNameView = (TextView) findViewById(R.id.textview4);
		phoneView = (TextView) findViewById(R.id.textview6);
		emailView = (TextView) findViewById(R.id.textview8);
		startDateView = (TextView) findViewById(R.id.textview10);
		expireDateView = (TextView) findViewById(R.id.textview12);
		amountView = (TextView) findViewById(R.id.textview14);

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        		 String highCourt = prefs.getString("highCourtId", "highCourtId");
		 String name = prefs.getString("councelName", "councelName");
		 String phone = prefs.getString("phoneNumber", "phoneNumber");
		 String emailId = prefs.getString("emailId", "emailId");
		 String startDate = prefs.getString("startdate", "startdate");
		 String expireDate = prefs.getString("expireDate", "expireDate");
		 String amount = prefs.getString("amount", "amount");
		 highCourtView.setText(highCourt);
		 councelNameView.setText(name);
		 phoneView.setText(phone);
		 emailView.setText(emailId);
		 
		 // Both formatters use the device's default locale, so month names are parsed and printed
		 // in that language.
		 SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a");
			Date dateStart;
			Date dateExp;

				
				  // The two parses share one try block, so a bad expiry date also sends the
				  // already parsed start date back to its raw text.
				  try {
					dateStart=sdf.parse(startDate);
					dateExp=sdf.parse(expireDate);
					 SimpleDateFormat formatter = new SimpleDateFormat("dd/MMM/yyyy"); 
					 startDateView.setText(formatter.format(dateStart));
					 expireDateView.setText(formatter.format(dateExp));
				} catch (ParseException e) {
					e.printStackTrace();
					startDateView.setText(startDate);
					 expireDateView.setText(expireDate);
				}
				
				 // The "Rs. " prefix is added even when the key is missing, which gives "Rs.
				 // amount".
				 amountView.setText("Rs. "+amount);
				 Log.d("MyAcc", "END OF SetData() to set textfields");
	}
	
}
