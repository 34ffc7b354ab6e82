/*
 * Fetches the server's message list in the background, replaces the stored ServerData rows with
 * it, then tells the launching MessageShowActivity to reload and rebind. onPreExecute shows a
 * progress dialog on the UI thread, and doInBackground runs downloadMessages. onPostExecute then
 * refreshes the activity and dismisses the same dialog. The context passed in must be a
 * MessageShowActivity, since onPostExecute casts it.
 */
package org.alvanor.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

import com.priteto.db.CourtDatabase;
import org.alvanor.activity.MessageShowActivity;
import org.alvanor.activity.AppConstants;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageDownloadTask extends AsyncTask {

	private Context context;
	ProgressDialog progressDialog;


	String courtId;


	CourtDatabase database;

	String endDate;
	String startDate;

	public MessageDownloadTask(Context context,String courtId,String startDate,String endDate) {
		this.context = context;
		this.courtId=courtId;

		this.startDate=startDate;
		this.endDate=endDate;

		 // Built once here so onPreExecute shows it and onPostExecute dismisses the same dialog.
		 progressDialog= new ProgressDialog(context);
	      
		

	}

	private Void downloadMessages() {

		URL url;
		try {
			Log.e("DownloadMessageinfo", "Started");

			String requestUrl = AppConstants.baseUrl + "SendServerMessage";

			url = new URL(requestUrl);
				URLConnection conn = url.openConnection();

				InputStream inputStream = conn.getInputStream();

				BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
				StringBuilder total = new StringBuilder();
				String line;

				while ((line = r.readLine()) != null) {
					total.append(line);
				}

				Log.e("Fetched Data", total.toString());

				String result = total.toString();

				if (result != null) {
					try {
						// The array is parsed before the table is cleared, so a response that is
						// not a JSON array leaves the old messages in place. A key missing from a
						// later object, after the clear, leaves only the messages inserted before
						// it.
						JSONArray jarray = new JSONArray(result);
						
						//clear the existing messages from database
						database = new CourtDatabase(context);
						database.clearMessages();

						for (int i = 0; i < jarray.length(); i++) {

							JSONObject jobject = jarray.getJSONObject(i);


							String id= jobject.getString("id");
							String serverMessage = jobject.getString("serverMessage");
							String messageTime = jobject.getString("messageTime");

							Log.e("id",id+"");
							Log.e("serverMessage",serverMessage+"");
							Log.e("messageTime",messageTime+"");
							
							// The insert time is the current Date in its default toString form.
							database.insertMessage(id, serverMessage, messageTime, Calendar.getInstance().getTime()+"");
							
							

						}

					} catch (JSONException e) {

						e.printStackTrace();
					}

				} else {

					Log.d("Data Not Found", "Data Not Found.......!!!!!!");
				}
				r.close();

			} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		return null;

	}

	@Override
	protected Object doInBackground(Object... arg0) {

		return downloadMessages();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		((MessageShowActivity)context).loadMessages();
		((MessageShowActivity)context).bindAdapter();

		progressDialog.dismiss();

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		progressDialog.setMessage("Loading Message...");
		progressDialog.show();

	}
}
