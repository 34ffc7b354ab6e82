/*
 * Login screen that first looks in the "AllahbadCourt" SharedPreferences for a stored session.
 * When user id, password, registration id, counsel name, bench and disclaimer are all non-empty,
 * it opens ViewSelection with those values and finishes itself. Otherwise it prefills the fields
 * from the stored values and shows the disclaimer dialog whenever the stored disclaimer is not
 * "accepted". The login button is left to LoginButtonClickListener. login asks the server's
 * LoginAction endpoint and, on a "name~id" reply, fills councelName and danRegId; saveLoginPrefs
 * stores every value the auto-skip check reads except the disclaimer flag.
 */
package org.alvanor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import com.priteto.db.CourtDatabase;

public class LoginActivity extends Activity {
	TextView passwordView;
	LayoutInflater inflater;
	String userId;
	Context context;
	String councelName;
	String password;
	String danRegId, disclaimer;
	Spinner benchSpinner;
	private CourtDatabase database;
	private String domain = "hearings.example";
	private CourtDatabase dbHelper = new CourtDatabase(this);

	String[] benches = { "Allahabad", "Lucknow" };
	String selectedBench = "";
	List benchList;

	/**
	 * Each value is prefixed with "", so a null argument is stored as the text "null" rather than
	 * left empty; commit writes synchronously before returning.
	 */
	public final void saveLoginPrefs(String uid, String password, String councel,
			String bench, String danRegId) {
		SharedPreferences prefs = getSharedPreferences("AllahbadCourt",
				MODE_PRIVATE);
		SharedPreferences.Editor ed = prefs.edit();

		ed.putString("userID", "" + uid);
		ed.putString("password", "" + password);
		ed.putString("DANRegID", "" + danRegId);
		ed.putString("CouncelName", "" + councel);
		ed.putString("bench", "" + bench);

		ed.commit();
	}

	/**
	 * True only when an active network exists and is connected; a missing NetworkInfo counts as
	 * offline.
	 */
	public final boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		boolean isAvailable = false;
		if (networkInfo != null && networkInfo.isConnected()) {
			isAvailable = true;
		}

		return isAvailable;
	}

	public final boolean login(final String uid, final String password,
			String bench1) {
		boolean isSuccess = false;
		try {

			// Each parameter is URL-encoded as UTF-8, so a password such as "a&b" is sent as
			// "a%26b" and cannot break the query into extra parameters.
			String urlString = AppConstants.baseUrl + "LoginAction?u=" + URLEncoder.encode(uid, "UTF-8")
					+ "&p=" + URLEncoder.encode(password, "UTF-8") + "&b=" + URLEncoder.encode(bench1, "UTF-8");

			// The printed URL shows **** in place of the password.
			System.out.println("URL: " + AppConstants.baseUrl + "LoginAction?u=" + uid
					+ "&p=****&b=" + bench1);
			URL url = new URL(urlString);
			URLConnection connection = url.openConnection();
			System.out.println("After Login");
			BufferedReader in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String data = "";
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				data += inputLine;
			}
			System.out.println("After Input");
			Log.e("AfterLogin", data);
			in.close();
			// A reply is accepted only if it is non-empty, not "null", not "NO" (ignoring case and
			// surrounding spaces), and has at least two "~"-separated fields.
			if (data != null && data.length() > 0 && !data.equals("null")) {

				// A leading "null" is cut together with the one character after it, so "null
				// Smith~D123" becomes "Smith~D123".
				if (data.startsWith("null", 0) && data.length() > 4) {
					data = data.substring(5);
				}
				if (!data.trim().equalsIgnoreCase("NO")) {
					// Fields after the second are ignored: "Smith~D123~x" still gives name "Smith"
					// and id "D123".
					String[] arr = data.split("~");
					if (arr.length > 1) {
						this.councelName = arr[0];
						this.danRegId = arr[1];
						System.out.println("Councel Name rcvd:");
						isSuccess = true;

					}
				}
			}

		} catch (MalformedURLException ue) {
			isSuccess = false;
			ue.printStackTrace();
		} catch (IOException uae) {

			isSuccess = false;
			uae.printStackTrace();
		}
		return isSuccess;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.login);
		getActionBar().hide();

		inflater = getLayoutInflater();
		database = CourtDatabase.getInstance(context);

		final TextView userNameView = (TextView) findViewById(R.id.username);
		passwordView = (TextView) findViewById(R.id.password);

		Button submit = (Button) findViewById(R.id.btnLogin);
		benchSpinner = (Spinner) findViewById(R.id.spinner_bench);
		// --- start bench spinner ---
		benchList = new ArrayList();
		// This order fixes the positions used further down: 0 is Allahabad and 1 is Lucknow.
		benchList.add("Allahabad");
		benchList.add("Lucknow");

		ArrayAdapter<Object> arrayAdapter = new ArrayAdapter<Object>(this,
				R.layout.benchadapter, benchList);
		arrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		benchSpinner.setAdapter(arrayAdapter);
		benchSpinner = (Spinner) findViewById(R.id.spinner_bench);
		benchSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());

		// get the login details from shared preferences
		SharedPreferences prefs = getSharedPreferences("AllahbadCourt",
				MODE_PRIVATE);

		String uid = prefs.getString("userID", "");
		String pwd = prefs.getString("password", "");
		String bc = prefs.getString("bench", "");
		String danRegId = prefs.getString("DANRegID", "");
		String councel = prefs.getString("CouncelName", "");

		disclaimer = prefs.getString("disclaimer", "");

		// Because equalsIgnoreCase is used, a stored "ACCEPTED" also counts. Any other value,
		// including the empty default, shows dialog id 0, which onCreateDialog builds.
		boolean isDisclaimerAccepted = disclaimer
				.equalsIgnoreCase("accepted");

		if (!isDisclaimerAccepted) {
			showDialog(0);
		}

		System.out.println("UID: " + uid);
		System.out.println("Pswd: ****");
		System.out.println("councel: " + councel);
		System.out.println("danRegID: " + danRegId);
		System.out.println("Bench: " + bc);
		System.out.println("disclaimer: " + disclaimer);

		// Skipping the login screen needs all six stored values to be non-empty; here the
		// disclaimer only has to be non-empty, not "accepted".
		if (uid.equals("") == false && pwd.equals("") == false
				&& danRegId.equals("") == false && councel.equals("") == false
				&& bc.equals("") == false && disclaimer.equals("") == false) {
			Intent intent = new Intent(getApplicationContext(),
					ViewSelection.class);
			intent.putExtra("CouncelName", councel);
			intent.putExtra("DANRegID", danRegId);
			intent.putExtra("Bench", bc);
			startActivity(intent);
			// finish does not return from onCreate, so the prefill lines below still run.
			this.finish();
		}
		if (uid.equals("") == false && uid != null) {
			userNameView.setText(uid);
		}
		if (pwd.equals("") == false && pwd != null) {
			passwordView.setText(pwd);
		}
		if (bc.equals("") == false && bc != null) {
			// Only the stored value "lko" selects Lucknow (position 1); any other non-empty bench,
			// such as "Lucknow", selects Allahabad.
			benchSpinner.setSelection(bc.equals("lko") ? 1 : 0);
		}

		submit.setOnClickListener(new LoginButtonClickListener(LoginActivity.this,userNameView));

	}
	
	/**
	 * Every dialog id gets the same disclaimer. setCancelable(false) means the back key cannot
	 * dismiss it, so the user must press Agree or Disagree, each handled by its own listener.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Terms of Service/Disclaimer : ")
					.setMessage(
							"\nThe information contained in this application is for general information purposes only.\n\nThe information is provided by Acme Software Inc. While all reasonable efforts are made to keep the information contained within this application up-to-date and correct, no representations or warranties of any kind are made, express or implied, about the completeness, accuracy, reliability, suitability or availability with respect to the application or the information, products, services, or related graphics contained on the application for any purpose. Any reliance you place on such information is therefore strictly at your own risk.")

					.setCancelable(false)
					.setPositiveButton("Agree", new DisclaimerAcceptListener(LoginActivity.this))
					.setNegativeButton("Disagree", new ExitOnCancelListener(LoginActivity.this));

			return builder.create();
	
	}
}
