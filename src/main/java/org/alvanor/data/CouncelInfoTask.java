/*
 * Downloads council details for one id in the background and saves them in the default shared
 * preferences. fetchCouncelInfo appends the id to a request URL built from AppConstants.baseUrl
 * and reads the whole response into one string. It parses that string as a JSON array and writes
 * each object's fields under fixed preference keys, substituting "N\A" for empty text fields.
 * Every object writes the same keys, so after the loop only the last object's values remain.
 * Network and JSON failures are printed, and the task returns null in every case.
 */
package org.alvanor.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.alvanor.activity.AppConstants;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CouncelInfoTask extends AsyncTask {

	private Context context;
	String councelId;
	/**
	 * The id is appended as given, so it must already be safe to place in a URL query.
	 */
	String requestUrl = AppConstants.baseUrl+"GetCouncelInfo?id=";

	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	public CouncelInfoTask(Context context, String councelId) {
		this.context = context;
		this.councelId = councelId;

		// One editor is created here and reused for every object in the array; each commit at the
		// end of a pass persists that pass's edits.
		preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
		editor = preferences.edit();

	}

	private Void fetchCouncelInfo() {

		councelId = this.councelId;
		URL url;
		try {
			url = new URL(requestUrl + this.councelId);
			Log.e("url", url.toString());
			URLConnection conn = url.openConnection();
			InputStream inputStream = conn.getInputStream();
			BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder total = new StringBuilder();
			String line;
			// readLine drops line breaks, so the lines are joined with no separators, which still
			// leaves valid JSON text.
			while ((line = r.readLine()) != null) {
				total.append(line);
			}
			Log.e("Fetched Data DownloadUserInfo", (total.toString() + url));

			String result = total.toString();
			if (result != null) {
				try {

					JSONArray jarray = new JSONArray(result);

					for (int i = 0; i < jarray.length(); i++) {

						Log.e("inside", "loop");
						JSONObject jobject = jarray.getJSONObject(i);

						// getString throws JSONException when a key is absent, which skips the
						// rest of the array; objects already committed keep their saved values.
						String highCouncelId = jobject.getString("highCourtId");
						String councelname = jobject.getString("councelName");
						Log.d("name", councelname);
						String phone_number = jobject.getString("phoneNumber");
						String emailId = jobject.getString("emailId");
						String expire_date = jobject.getString("expireDate");
						String start_date = jobject.getString("startdate");
						String amount = "0";
						// amount is optional: a missing key leaves the default "0".
						try {
							 amount = jobject.getString("amount");
						} catch (Exception e) {

						}
						

						// equals(null) is false for any non-null string, so only an empty string
						// is replaced with "N\A".
						if (highCouncelId.equals(null) || highCouncelId.equals("")) {
							highCouncelId = "N\\A";

							editor.putString("highCourtId", highCouncelId);
							Log.d("sharedPreference", "Id is NOT MENTIONED BY USER so N\\A is added");
						} else {
							editor.putString("highCourtId", highCouncelId);
							Log.d("sharedPreference", "Id is added");
						}

						if (councelname.equals(null) || councelname.equals("")) {
							councelname = "N\\A";
							editor.putString("councelName", councelname);
							Log.d("sharedPreference", "name is NOT MENTIONED BY USER so N\\A is added");
						} else {
							editor.putString("councelName", councelname);
							Log.d("sharedPreference", "name is added");
						}

						if (phone_number.equals(null) || phone_number.equals("")) {
							phone_number = "N\\A";
							editor.putString("phoneNumber", phone_number);
							Log.d("sharedPreference", "phone number is NOT MENTIONED BY USER so N\\A is added");
						} else {
							editor.putString("phoneNumber", phone_number);
							Log.d("sharedPreference", "phone number is added");
						}

						if (emailId.equals(null) || emailId.equals("")) {
							emailId = "N\\A";
							editor.putString("emailId", emailId);
							Log.d("sharedPreference", "emailID is NOT MENTIONED BY USER so N\\A is added");
						} else {
							editor.putString("emailId", emailId);

							Log.d("sharedPreference", "emailID is added");
						}

						// getString either returns a string or throws, so this stores the date
						// text as received, including an empty one.
						if (start_date == null) {
							start_date = "N\\A";
							editor.putString("startdate", start_date);
						} else {

							editor.putString("startdate", start_date);
							Log.d("sharedPreference", "service start Date is added ");
						}

						if (expire_date == null) {
							expire_date = "N\\A";
							editor.putString("expireDate", expire_date);
						} else {
							editor.putString("expireDate", expire_date);
							Log.d("sharedPreference", "service expire date is added");
						}

						if (amount == null) {
							amount = "N\\A";
							editor.putString("amount", amount);
						} else {
							editor.putString("amount", amount);
							Log.d("amount paid", "amount is added ");
						}

						// commit writes synchronously to storage once for each object.
						editor.commit();

					}

				} catch (JSONException e) {

					e.printStackTrace();
				}

			} else {

				Log.d("Data Not Found", "Data Not Found.......!!!!!!");

			}

			r.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;

	}

	@Override
	protected Object doInBackground(Object... arg0) {

		return fetchCouncelInfo();
	}
}
