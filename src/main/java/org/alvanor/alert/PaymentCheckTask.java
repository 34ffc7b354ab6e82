/*
 * Checks in the background whether a payment for the given id falls due within ten days, and if so
 * alerts the user on the UI thread. doInBackground downloads a JSON array, saves each element's
 * amount to the default shared preferences and sets paymentDue when an expiry date is ten or fewer
 * days away. onPostExecute reads that flag, then shows a dialog whose buttons go to
 * ServiceDetailListener and CancelListener, may play a sound, and posts notification 1111 through
 * the shared NotificationHolder.
 */
package org.alvanor.alert;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.alvanor.activity.AppConstants;
import org.alvanor.activity.MyAcc;
import org.alvanor.activity.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentCheckTask extends AsyncTask {

	String baseUrl;
	Context context;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	NotificationHolder holder;
	/**
	 * Written only by doInBackground and read by onPostExecute after it ends, which clears it once
	 * the alert is posted.
	 */
	boolean paymentDue;
	String councilId;
	public static ArrayList councilList = null;
	public static HashMap cache = null;

	public PaymentCheckTask(Context context, String councilId) {
		paymentDue = false;
		// The id is added when the request is made, so the query becomes GetCouncelInfo?id=
		// followed by councilId.
		baseUrl = AppConstants.baseUrl + "GetCouncelInfo?id=";
		this.context = context;
		holder = new NotificationHolder(this.context);
		this.councilId = councilId;
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		prefsEditor = prefs.edit();
	}

	protected final Object doInBackground(Object params[]) {
		String id = councilId;
		try {
			URL url = new URL(baseUrl + id);
			Log.e("url", url.toString());
			URLConnection connection = url.openConnection();
			InputStream inputStream = connection.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(
					inputStream));
			StringBuilder builder = new StringBuilder();
			String line;

			while ((line = br.readLine()) != null) {
				builder.append(line);
			}

			Log.e("Fetched Data DownloadUserInfo", builder.toString() + url);

			String json = builder.toString();

			if (json != null) {
				try {
					JSONArray array = new JSONArray(json);
					for (int i = 0; i < array.length(); i++) {
						Log.e("inside", "loop");
						JSONObject object = array.getJSONObject(i);
						// These values are discarded, but getString throws JSONException when a
						// key is missing, which ends the loop and skips the remaining elements.
						object.getString("highCourtId");
						String name = object.getString("councelName");
						Log.d("name", name);

						object.getString("phoneNumber");

						object.getString("emailId");

						String et = object.getString("expireDate");

						object.getString("startdate");

						String amount = object.getString("amount");
						if (amount != null) {
							// Each element overwrites the same key, so when there are several
							// elements the last amount read is the one kept.
							prefsEditor.putString("amount", amount);
							Log.d("amount paid", "amount is added ");
						} else {
							prefsEditor.putString("amount", new String("N\\A")
									.toString());
						}
						prefsEditor.commit();

						if (et != null) {
							Calendar cal = Calendar.getInstance();

							Log.e("et", et);
							Date expireDate = null;
							Date currentDate = null;
							// Month names are parsed in the device's default locale, because no
							// locale is given.
							SimpleDateFormat df2 = new SimpleDateFormat(
									"MMMM dd, yyyy hh:mm:ss a");
							try {
								expireDate = df2.parse(et);
								currentDate = cal.getTime();
							} catch (ParseException e) {
								e.printStackTrace();
							}

							Log.e("eT", "" + expireDate);
							Log.e("Current Time", "" + currentDate);

							// An unparseable expiry date leaves both dates unset
							if (expireDate != null && currentDate != null) {
								long diff = expireDate.getTime()
										- currentDate.getTime();

								// Integer division truncates toward zero: an expiry 10 days 23
								// hours ahead gives 10, and one 12 hours past gives 0.
								long days = diff / (24 * 60 * 60 * 1000);
								Log.e("Days", days + "");

								// Expiry dates in the past give negative days and also count as
								// due; one due element is enough, because nothing inside the loop
								// clears the flag.
								if (days <= 10) {
									paymentDue = true;

								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.d("Data Not Found", "Data Not Found.......!!!!!!");
			}
			br.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;

	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		Log.d("onPostExecute", "MyAcc.SetData() is called");
		try {
			// Runs on the UI thread after doInBackground, so the dialog, sound and notification
			// are built only when an element was due.
			if (paymentDue) {
				NotificationHolder nh = holder;
				Context ctx = context;
				Log.e("Dialog",
						"***********************Created*******************");
				AlertDialog.Builder builder3 = new AlertDialog.Builder(ctx);
				builder3.setTitle("Payment Alert!");
				builder3.setMessage("Please pay Your Charges");
				android.content.DialogInterface.OnClickListener listener = new ServiceDetailListener(
						nh, ctx);
				builder3.setPositiveButton("Service Detail", listener)
						.setNegativeButton(R.string.cancel,
								new CancelListener(nh));
				builder3.create();
				Uri alert = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				MediaPlayer mp = new MediaPlayer();
				mp.setDataSource(ctx, alert);
				AudioManager audioManager = (AudioManager) ctx
						.getSystemService(Context.AUDIO_SERVICE);
				// The sound plays only when the alarm stream is audible; an IOException from
				// setDataSource or prepare jumps to the catch, so neither the dialog nor the
				// notification appears.
				if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
					mp.setAudioStreamType(AudioManager.STREAM_ALARM);
					mp.setLooping(false);
					mp.prepare();
					mp.start();
				}
				builder3.show();
				CharSequence tickerText = "New Message";
				// Assigned before the dialog can be clicked, since ServiceDetailListener calls
				// cancel(1111) on this manager.
				nh.manager = (NotificationManager) ctx
						.getSystemService(Context.NOTIFICATION_SERVICE);
				Notification notification = new Notification(R.drawable.hc1,
						tickerText, System.currentTimeMillis());

				notification.flags |= 16;

				notification
						.setLatestEventInfo(
								ctx,
								"eHighCourt",
								"Payment Alert Message",
								PendingIntent.getActivity(ctx,
										0,
										new Intent(ctx,
												org.alvanor.activity.MyAcc.class), 0));

				// Id 1111 matches the cancel in ServiceDetailListener, and a later alert posted
				// with the same id replaces this one.
				nh.manager.notify(1111, notification);

				paymentDue = false;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
