/*
 * Shows, for one councel named in the launching intent, the court rows that match that councel's
 * cause list. onCreate binds the views and fonts, sets the title, and starts a
 * ShowCouncelWiseCourtLoadTask built with this activity. loadCouncelData makes two blocking HTTP
 * reads against serverHost and fills the six parallel row lists. The static showListLayout and
 * showData methods then switch the screen from progress to list and bind a FlightListAdapter built
 * from those lists.
 */
package org.alvanor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the court rows for one councel. It fetches the councel's cause list, then all court data,
 * and keeps only the court rows whose court number matches a cause code.
 */
public class ShowCouncelWiseCourtDataList extends Activity {
	/**
	 * Set from the CouncelName intent extra in onCreate and shown upper-cased as the title.
	 */
	String councelName;
	TextView titleTrainNoView;
	View statusBar;
	TextView errorMessageView;
	View errorMessageLayout;
	ListView listView;
	private TextView timeRangeView;
	private TextView refreshTimeView;
	private TextView statusMessageView;
	private View statusMessageLayout;
	/**
	 * Rebuilt by showData as CourtCase objects, one per entry in courtNos.
	 */
	List courtItems;
	FlightListAdapter adapter;
	private View dismissView;
	private ImageButton titleButton;
	/**
	 * The six lists from courtNos to courtRooms are parallel: entry i of each describes the same
	 * matched court row, and loadCouncelData appends to all six together so their sizes stay
	 * equal.
	 */
	ArrayList courtNos = new ArrayList();
	ArrayList caseNos = new ArrayList();
	ArrayList caseTypes = new ArrayList();
	ArrayList messages = new ArrayList();
	ArrayList listedDates = new ArrayList();
	ArrayList courtRooms = new ArrayList();
	/**
	 * Filled with field 0 of each seven-field cause record, then rewritten in place to the
	 * court-number form before matching.
	 */
	ArrayList causeCodes = new ArrayList();
	ArrayList causeTypes = new ArrayList();
	private TextView titleView;
	private boolean dataLoaded = false;
	private Context context;
	/**
	 * Holds the second comma-separated part of the court data response, or a single space until
	 * one is parsed.
	 */
	String lastUpdated = " ";
	private TextView stationCodeView;
	private TextView arrivalTimeView;
	private TextView endTimeView;
	/**
	 * Host for both requests; loadCouncelData adds port 8080 and the request path.
	 */
	private String serverHost= AppConstants.causeListHost;

	private View.OnClickListener backClickListener = new ShowCouncelWiseCourtOpenAllClickListener(
			this);

	/**
	 * Hides the progress bar and the list and shows the error panel; the caller sets the message
	 * text first, as onCreate does.
	 */
	final void showErrorLayout() {
		statusBar.clearAnimation();
		statusBar.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);

		errorMessageLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Attached to the list view by showData each time data is bound.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ShowCouncelWiseCourtItemClickListener(
			this);
	final Handler uiHandler = new ShowCouncelWiseCourtHandler(this);

	/**
	 * Appends rows and never clears the lists, so a second call adds a second copy of every match.
	 * A short court response opens ViewSelection and returns early, a SocketException opens
	 * ViewSelection and finishes, and any other exception dismisses the progress dialog and
	 * finishes.
	 */
	public final void loadCouncelData(String councelName) {

		try {

			// Encodes the name as UTF-8 so spaces and punctuation survive in the query parameter;
			// for example, a space becomes '+'.
			String encodedName = URLEncoder.encode(councelName, "UTF-8");
			String url = "http://" + this.serverHost + ":8080/causelist/"
					+ "CauseListData?u=" + encodedName;

			URL causeListUrl = new URL(url);
			System.out.println("Councel : " + councelName);
			System.out.println("URL : " + causeListUrl);
			URLConnection connection = causeListUrl.openConnection();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));

			String inputLine = "";
			String responseText = "";

			// readLine drops line breaks, so a multi-line response is joined into one string with
			// nothing between the lines.
			while ((inputLine = in.readLine()) != null) {
				responseText += inputLine;
			}
			in.close();

			System.out.println("Data : " + responseText);
			String tempData = responseText;

			// Cause list records are separated by '|', their fields by '~'.
			String[] allData = tempData.split("\\|");

			System.out.println("Line Lenght : " + allData.length);
			for (int index = 0; index < allData.length; index++) {
				System.out.println("Line: " + index + "  " + allData[index]);

			}

			for (int index = 0; index < allData.length; index++) {
				System.out.println("line : " + allData[index]);

				// The -1 limit keeps trailing empty fields, so a record ending in '~' still
				// counts: for example, "a~b~c~d~e~f~" gives seven fields, the last one empty.
				String[] lineSplit = allData[index].split("~", -1);

				System.out.println("lineSplit : " + lineSplit.length);
				// Records with any other field count, such as a blank one, are skipped without
				// notice. The length test guarantees index 2 exists, so the type is always taken
				// from field 2.
				if (lineSplit.length == 7) {
					causeCodes.add(lineSplit[0]);
					causeTypes.add((lineSplit.length > 2) ? lineSplit[2] : " ");

				}

			}
			// Temporary parallel lists hold every parsed court row; only the rows that match a
			// cause code are copied into the fields.
			ArrayList tmpCourtNos = new ArrayList();
			ArrayList tmpCaseNos = new ArrayList();
			ArrayList tmpCaseTypes = new ArrayList();
			ArrayList tmpMessages = new ArrayList();
			ArrayList tmpListedDates = new ArrayList();
			ArrayList tmpCourtRooms = new ArrayList();

			URL courtInfo = new URL("http://" + this.serverHost
					+ ":8080/courtdataall/Data");
			System.out.println("URL : " + courtInfo);
			URLConnection courtConnection = courtInfo.openConnection();

			BufferedReader inData = new BufferedReader(new InputStreamReader(
					courtConnection.getInputStream()));

			String lineString = "";
			String courtResponse = "";

			while ((lineString = inData.readLine()) != null) {
				courtResponse += lineString;
			}
			inData.close();

			System.out.println("Data : " + courtResponse);
			// Part 0 holds all court rows and part 1 the last-updated text; any parts after index
			// 1 are ignored.
			String[] tmpFileDetails = courtResponse.split(",");

			System.out.println("Data count: " + tmpFileDetails.length);
			// A response with no comma yields one part. It is treated as invalid before any court
			// row is parsed, and this screen is replaced by ViewSelection.
			if (tmpFileDetails.length < 2) {

				System.out.println("Invalid data from server");
				startActivity(new Intent(getApplicationContext(),
						ViewSelection.class));
				finish();
				return;
			}
			System.out.println("Data 1: " + tmpFileDetails[0]);
			System.out.println("Data 2: " + tmpFileDetails[1]);
			String allCourtData = tmpFileDetails[0];
			lastUpdated = tmpFileDetails[1];

			// Court rows are separated by '~' and their fields by '@@'.
			String[] courtData = allCourtData.split("~");
			System.out.println("Line Lenght : " + courtData.length);
			for (int index = 0; index < courtData.length; index++) {
				System.out.println("Line: " + index + "  " + courtData[index]);

			}

			for (int index = 0; index < courtData.length; index++) {
				System.out.println("line : " + courtData[index]);

				String[] lineSplit = courtData[index].split("@@", -1);

				System.out.println("lineSplit : " + lineSplit.length);
				// Only six-field rows are kept, in the order court no, case no, case type,
				// messages, listed date, court room. The ternary fallbacks never apply here.
				if (lineSplit.length == 6) {
					tmpCourtNos.add(lineSplit[0]);
					tmpCaseNos.add((lineSplit.length > 1) ? lineSplit[1]
							: " ");
					tmpCaseTypes.add((lineSplit.length > 2) ? lineSplit[2]
							: " ");
					tmpMessages.add((lineSplit.length > 3) ? lineSplit[3]
							: " ");
					tmpListedDates.add((lineSplit.length > 4) ? lineSplit[4]
							: " ");
					tmpCourtRooms.add((lineSplit.length > 5) ? lineSplit[5]
							: " ");

				}

			}

			// Keep only the court entries referenced by this councel's cause list.
			if (causeCodes.size() > 0 && tmpCourtNos.size() > 0) {

				// The rewrite changes causeCodes itself. A second pass leaves "CJ" and "05"
				// unchanged, because neither is "0" and neither is one character long.
				for (int index = 0; index < causeCodes.size(); index++) {

					// Cause code "0" becomes "CJ", and one-character codes are zero-padded, e.g.
					// "5" becomes "05". The matching below compares these rewritten codes against
					// court numbers.
					if (((String) causeCodes.get(index)).trim().equals("0")) {
						causeCodes.set(index, "CJ");

					} else if (((String) causeCodes.get(index)).trim().length() == 1) {
						causeCodes.set(index,
								"0"
										+ ((String) causeCodes.get(index))
												.trim());
					
					}

					// indexOf takes the first court row with this court number. Later duplicates in
					// the court data are ignored, but a cause code listed twice adds that row
					// twice. Output order follows the cause list.
					if (tmpCourtNos.contains(((String) causeCodes.get(index))
							.trim())) {

						// The contains check above guarantees courtIndex is not -1. The search
						// uses the trimmed code, but court numbers are stored untrimmed, so " 05"
						// in the court data would not match "05".
						int courtIndex = tmpCourtNos
								.indexOf(((String) causeCodes.get(index))
										.trim());
						// All six lists are appended at the same position, which keeps them
						// parallel for showData.
						courtNos.add((String) tmpCourtNos.get(courtIndex));
						caseNos.add((String) tmpCaseNos.get(courtIndex));
						caseTypes.add((String) tmpCaseTypes.get(courtIndex));
						messages.add((String) tmpMessages.get(courtIndex));
						listedDates.add((String) tmpListedDates.get(courtIndex));
						courtRooms.add((String) tmpCourtRooms.get(courtIndex));

					}
				}

			}

		} catch (SocketException exception) {
			// A socket failure sends the user to ViewSelection, started without extras, and closes
			// this screen.
			System.out.println("Can not get Train running Status");

			startActivity(new Intent(getApplicationContext(),
					ViewSelection.class));
			finish();
		} catch (Exception exception) {
			// Any other failure, such as a malformed URL or a read error, dismisses the shared
			// progress dialog and closes this screen without opening another.
			com.valnezo.gpslogger.common.DialogHelper.dismissProgress();
			System.out.println("Can not get Train running Status");
			exception.printStackTrace();
			finish();
		}

	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		context = this;
		setContentView(R.layout.activity_councelwise_court_data);

		Intent intent = getIntent();
		Bundle data = intent.getExtras();
		// The launching intent must carry extras with a non-null CouncelName, because the title
		// later calls toUpperCase on it.
		councelName = data.getString("CouncelName");

		this.titleView = ((TextView) findViewById(R.id.main_title));
		this.titleTrainNoView = ((TextView) findViewById(R.id.main_title_trainno));
		this.titleButton = ((ImageButton) findViewById(R.id.title_text));

		this.stationCodeView = ((TextView) findViewById(R.id.ts_stn_code));
		this.arrivalTimeView = ((TextView) findViewById(R.id.ts_ea_time));
		this.endTimeView = ((TextView) findViewById(R.id.ts_ed_time));
		this.listView = ((ListView) findViewById(R.id.flight_list));
		this.errorMessageLayout = findViewById(R.id.error_message_layout);
		this.errorMessageView = ((TextView) findViewById(R.id.error_message_text));
		this.statusBar = findViewById(R.id.status_bar);
		this.statusMessageLayout = findViewById(R.id.status_message_layout);
		this.statusMessageView = ((TextView) findViewById(R.id.status_message_text));
		this.refreshTimeView = ((TextView) findViewById(R.id.refresh_time_text));
		this.timeRangeView = ((TextView) findViewById(R.id.time_range_text));
		this.dismissView = findViewById(R.id.dismiss);

		this.titleButton.setOnClickListener(this.backClickListener);

		// Every header, status and error text view loads the same bold font from the app's assets
		// folder.
		this.stationCodeView.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/HelveticaNeueBold.ttf"));

		this.arrivalTimeView.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/HelveticaNeueBold.ttf"));
		this.endTimeView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));

		this.errorMessageView.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/HelveticaNeueBold.ttf"));
		this.statusMessageView.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/HelveticaNeueBold.ttf"));

		this.refreshTimeView.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/HelveticaNeueBold.ttf"));
		this.timeRangeView.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/HelveticaNeueBold.ttf"));
		this.titleTrainNoView.setTypeface(Typeface.createFromAsset(
				getAssets(), "fonts/HelveticaNeueBold.ttf"));
		this.titleView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));

		titleView.setText(councelName.toUpperCase());
		System.out.println("in showstatuslist create");
		// When the device is offline, the progress dialog is dismissed and the error panel shown
		// with a message; the load task below is started in either case.
		if (!ConnectivityChecker.getInstance(this).isOnline(this)) {
			com.valnezo.gpslogger.common.DialogHelper.dismissProgress();
			Toast.makeText(this, "No Internet Connection Available",
					Toast.LENGTH_LONG).show();
			errorMessageView
					.setText("Device is not connected to Internet. Please connect to internet and try again later.");
			showErrorLayout();
		}
		// Starts the load task with this activity and an empty argument array.
		new ShowCouncelWiseCourtLoadTask(this).execute(new String[0]);

	}

	// Stops the progress bar and shows the list instead of the error message.
	static void showListLayout(ShowCouncelWiseCourtDataList list) {
		list.statusBar.clearAnimation();
		list.statusBar.setVisibility(View.GONE);
		list.listView.setVisibility(View.VISIBLE);
		list.errorMessageLayout.setVisibility(View.GONE);
	}

	// Builds the list items from the loaded data and binds them to the list view.
	static void showData(ShowCouncelWiseCourtDataList list) {
		// Rebuilt on every call. The row count comes from courtNos, so the other parallel lists
		// must be at least as long.
		list.courtItems = new ArrayList();
		for (int index = 0; index < list.courtNos.size(); index++) {
			CourtCase record = new CourtCase();
			record.setCourtNo((String) list.courtNos.get(index));
			record.setCaseNo((String) list.caseNos.get(index));
			record.setCaseType((String) list.caseTypes.get(index));
			record.setMessages((String) list.messages.get(index));
			record.setListedDate((String) list.listedDates.get(index));
			record.setCourtRoom((String) list.courtRooms.get(index));
			list.courtItems.add(record);
		}
		// Shows lastUpdated as parsed, or the default single space when no court response was
		// read.
		list.titleTrainNoView.setText("Last Updated On: " + list.lastUpdated);
		// Each call creates a new adapter, which replaces the previous one on the list view.
		list.adapter = new FlightListAdapter(list);
		list.adapter.addCourts(list.courtItems);
		// Passes the current screen orientation to the adapter.
		list.adapter.setOrientation(list.getResources().getConfiguration().orientation);
		list.listView.setOnItemClickListener(list.itemClickListener);
		list.listView.setAdapter(list.adapter);
	}
}
