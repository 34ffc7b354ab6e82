/*
 * Screen for composing a complaint message. onCreate reads the counsel name, registration id and
 * bench from the launching Intent, binds the send button and message field, and hands the activity
 * to SendFeedbackClickListener. sendComplaint builds a JSON object from danRegId, complaintTime
 * and complaintMessage. It POSTs that object to the server's SetMessageAction endpoint and returns
 * the response body through readResponse. Only those three fields go into the request, so a caller
 * must set complaintTime and complaintMessage beforehand; any failure returns an empty string.
 */
package org.alvanor.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBack extends Activity {
	ActionBar actionBar;
	Button sendButton;
	EditText messageInput;
	private String danRegId;
	private String councelName;
	private String bench;
	String complaintTime, complaintMessage;

	/**
	 * Joins every line of the stream with the line breaks dropped, then closes the stream; a body
	 * of "OK\nsaved" comes back as "OKsaved".
	 */
	private static String readResponse(InputStream myInputStream)
			throws IOException {

		BufferedReader myReader = new BufferedReader(new InputStreamReader(
				myInputStream));
		String line, myResponse = "";

		while ((line = myReader.readLine()) != null) {
			myResponse += line;
		}
		myInputStream.close();
		return myResponse;
	}

	public final String sendComplaint() {

		String str = "";

		try {

			JSONObject jsonObject = new JSONObject();

			// A JSONException here is only printed, and the request is still sent with whatever
			// keys were put before it.
			try {
				jsonObject.put("id", danRegId);
				jsonObject.put("complaintTime", complaintTime);

				jsonObject.put("complaintMessage", complaintMessage);

				Log.e("********Json**********", "" + jsonObject.toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			
			final HttpParams httpParams = new BasicHttpParams();
			// Both timeouts are in milliseconds, so a server that does not answer within about 10
			// seconds makes execute throw, and the catch below turns that into "".
			HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
			HttpConnectionParams.setSoTimeout(httpParams, 10000);
			HttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpPost request = new HttpPost(AppConstants.baseUrl+"SetMessageAction");

			HttpEntity requestEntity = new StringEntity(jsonObject.toString());

			request.setEntity(requestEntity);
			request.setHeader("Accept", "application/json");
			request.setHeader("Content-type", "application/json");

			HttpResponse response = httpClient.execute(request);
			HttpEntity entity = response.getEntity();
			InputStream inputstream = entity.getContent();
			str = readResponse(inputstream);
			Log.e("str", "" + str);

		} catch (Exception e) {
			e.printStackTrace();
			str = "";
		}

		return str;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_msgshow);

		
		actionBar = getActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.theme));
		actionBar.setTitle("Complaint Message");
		sendButton = (Button) findViewById(R.id.send);
		Intent intent=getIntent();
		councelName = intent.getStringExtra("CouncelName");
		danRegId = intent.getStringExtra("DANRegID");
		bench = intent.getStringExtra("Bench");
		messageInput = (EditText) findViewById(R.id.user_msg);

		sendButton.setOnClickListener(new SendFeedbackClickListener(FeedBack.this));
	}

}
