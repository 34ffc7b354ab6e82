/*
 * Cause-list screen for one counsel. onCreate reads the counsel name, registration id and bench
 * from the Intent extras and titles the screen with the text before the first comma of the name.
 * When online it starts ShowCouncelDataListLoadTask; when offline it shows the error layout
 * instead. fetchCauseList downloads the CauseListDataAction reply and fills eight parallel column
 * lists plus the dates list. showData turns the column lists into CauseRecord items for
 * CouncelDataAdapter, and populateDateSpinner feeds the dates to the spinner. The column lists are
 * only ever appended to, together, so they stay the same length for showData's index loop.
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
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import com.priteto.db.DatabaseConfig;

public class ShowCouncelDataList extends Activity {

	ArrayList courtItems;
	private ImageButton titleButton;
	ListView courtList;
	private TextView refreshTimeView;
	private TextView timeRangeView;

	View statusBar;
	private TextView statusMessageView;
	private View statusMessageLayout;

	CouncelDataAdapter courtAdapter;
	View errorMessageLayout;
	TextView errorMessageView;
	/**
	 * Parallel columns: index i of each list belongs to the same cause line. They are filled
	 * together in fetchCauseList and read together in showData.
	 */
	ArrayList courtNos = new ArrayList();
	ArrayList caseNos = new ArrayList();
	ArrayList itemNos = new ArrayList();
	ArrayList listingTimes = new ArrayList();
	ArrayList parties = new ArrayList();
	ArrayList judges = new ArrayList();
	ArrayList notes = new ArrayList();
	ArrayList statuses = new ArrayList();
	ArrayList dates = new ArrayList();
	
	private String danRegId;
	String councelName;
	String bench;
	private String domain = "hearings.example";
	private boolean loading = false;

	/**
	 * Starts as a single space and ends up holding the court number of the last item that showData
	 * builds.
	 */
	String lastCourtNo = " ";
	private String councelShortName = "";
	Context context;
	DatabaseConfig cacheStore = new DatabaseConfig();

	private ArrayList pendingItems = new ArrayList();
	private TextView mainTitleView;
	private TextView mainTitleTrainNoView;
	private TextView courtNoView;
	private TextView itemNoView;
	private TextView caseNoView;
	private View dismissView;
	private Spinner dateSpinner;
	private View.OnClickListener titleClickListener = new CourtDataAllClickListener(ShowCouncelDataList.this);
	AdapterView.OnItemClickListener itemClickListener = new ShowCouncelDataListItemClickListener(ShowCouncelDataList.this);
	final Handler handler = new ShowCouncelDataListHandler(ShowCouncelDataList.this);

	/**
	 * Only switches visibility among the status bar, list and error layout; the error text must
	 * already be set, as onCreate does before calling this.
	 */
	final void showErrorState() {
		statusBar.clearAnimation();
		statusBar.setVisibility(View.GONE);
		courtList.setVisibility(View.GONE);
		errorMessageLayout.setVisibility(View.VISIBLE);
	}

	// hides the status bar and error message and shows the list
	static void showListState(ShowCouncelDataList list) {
		list.statusBar.clearAnimation();
		list.statusBar.setVisibility(View.GONE);
		list.courtList.setVisibility(View.VISIBLE);
		list.errorMessageLayout.setVisibility(View.GONE);
	}

	// builds the list items from the parsed columns and binds them to the list
	static void showData(ShowCouncelDataList list) {
		System.out.println("show data");
		// courtItems is rebuilt from scratch on each call. The column lists are not cleared here,
		// so rows from earlier fetches are built again.
		list.courtItems = new ArrayList();
		// The loop is driven by courtNos, so every other column list needs at least as many
		// entries, or get throws IndexOutOfBoundsException.
		for (int i = 0; i < list.courtNos.size(); i++) {
			CauseRecord item = new CauseRecord();
			item.setCourtNumber((String) list.courtNos.get(i));
			item.setCaseNumber((String) list.caseNos.get(i));
			item.setItemNumber((String) list.itemNos.get(i));
			item.setListingDate((String) list.listingTimes.get(i));
			item.setPartyName((String) list.parties.get(i));
			item.setJudgeName((String) list.judges.get(i));
			item.setNote((String) list.notes.get(i));
			item.setStatus((String) list.statuses.get(i));
			list.lastCourtNo = item.getCourtNumber();
			System.out.println("court no:  " + (String) list.courtNos.get(i));
			list.courtItems.add(item);
		}
		list.courtAdapter = new CouncelDataAdapter(list);
		list.courtAdapter.addItems(list.courtItems);
		list.courtAdapter.setOrientation(list.getResources().getConfiguration().orientation);
		list.courtList.setOnItemClickListener(list.itemClickListener);
		list.courtList.setAdapter(list.courtAdapter);
	}

	public final void populateDateSpinner() {
		// The adapter gets a copy of dates. An ArrayAdapter keeps the list it is given, so
		// clearing dates in fetchCauseList later does not empty the spinner.
		ArrayList tempDates = new ArrayList();
		tempDates.addAll(dates);
		System.out.println("date size: " + tempDates.size());
		dateSpinner = (Spinner) findViewById(R.id.spinner_date);
		ArrayAdapter<Object> tdArrayAdapter = new ArrayAdapter<Object>(
				ShowCouncelDataList.this,
				android.R.layout.simple_spinner_item, tempDates);
		tdArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dateSpinner.setAdapter(tdArrayAdapter);
	}
	/**
	 * Blocks on network reads. The reply is expected as "line|line|...&&date~date~...", where each
	 * line holds eight "~"-separated fields.
	 */
	public final void fetchCauseList(String bench) {

		try {
			String councelTemp = councelName.replaceAll(" ", "+");

			String urlString = AppConstants.baseUrl + "CauseListDataAction?u="
					+ danRegId + "&b=" + bench;

			URL url = new URL(urlString);
			System.out.println("Councel : " + councelName);
			System.out.println("URL : " + url);
			URLConnection connection = url.openConnection();

			String result = "";
			BufferedReader in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				result += inputLine;
			}
			in.close();
			System.out.println("Data : " + result);

			// Without "&&" in the reply, both parts stay empty. The cause part then splits into
			// one empty line, which is skipped for not having eight fields, and dates is cleared
			// and given a single empty entry; any text after a second "&&" is ignored.
			String[] arr = result.split("&&");
			String causeList = "", dateData = "";
			if (arr.length > 1) {
				causeList = arr[0];
				dateData = arr[1];
			}

			String cause[] = causeList.split("\\|");
			System.out.println("Line Lenght : " + cause.length);

			for (int i = 0; i < cause.length; i++) {

				System.out.println("Line: " + i + "  " + cause[i]);
			}
			for (int i = 0; i < cause.length; i++) {
				System.out.println("line : " + cause[i]);
				// The -1 limit keeps trailing empty fields, so "1~t~C1~P~J~5~~" still counts as
				// eight fields, with an empty note and status.
				String lineSplit[] = cause[i].split("~", -1);
				System.out.println("lineSplit : " + lineSplit.length);

				// Lines with any other field count are dropped whole. Because exactly eight are
				// required, each length guard below always picks the field and never the " "
				// default.
				if (lineSplit.length == 8) {
					// Field order on the wire is court, listing time, case, party, judge, item,
					// note, status.
					this.courtNos.add(lineSplit[0]);
				this.listingTimes.add((lineSplit.length > 1) ? lineSplit[1] : " " );
				this.caseNos.add( (lineSplit.length > 2) ? lineSplit[2] : " ");
				this.parties.add( (lineSplit.length > 3) ? lineSplit[3] : " ");
				this.judges.add((lineSplit.length > 4) ? lineSplit[4] : " ");
				this.itemNos.add((lineSplit.length > 5) ? lineSplit[5] : " ");
				this.notes.add( (lineSplit.length > 6) ? lineSplit[6] : " ");
				this.statuses.add((lineSplit.length > 7) ? lineSplit[7] : " ");
				}

			}
			// Dates are replaced on each fetch, unlike the column lists, which are appended to.
			String datesArr[] = dateData.split("~");

			this.dates.clear();
			for (int i = 0; i < datesArr.length; i++) {
				System.out.println("date received :" + datesArr[i]);
				this.dates.add(datesArr[i]);
			}

			return;

		} catch (SocketException se) {

			// A SocketException closes the screen without dismissing the progress dialog. The
			// general catch below dismisses it through DialogHelper first; both then call finish.
			System.out.println("Can not get court Status");
			finish();
		} catch (Exception e) {

			com.valnezo.gpslogger.common.DialogHelper.dismissProgress();
			System.out.println("Can not get court Status");
			e.printStackTrace();

			finish();
		}

	}

	/**
	 * Only attaches dateSelectedListener. Both this and populateDateSpinner look the spinner up
	 * again by id.
	 */
	public final void setupDateSpinner() {
		dateSpinner = (Spinner) findViewById(R.id.spinner_date);
		dateSpinner.setOnItemSelectedListener(dateSelectedListener);
	}

	private AdapterView.OnItemSelectedListener dateSelectedListener = new ShowCouncelDataListDateSelectListener(ShowCouncelDataList.this); 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_councel_data);
		Intent intent = getIntent();
		councelName = intent.getExtras().getString("CouncelName");
		danRegId = intent.getExtras().getString("DANRegID");
		bench = intent.getExtras().getString("Bench");
		// The name is split on commas, and the first part becomes the upper-cased title, so
		// "Counsel, Bench A" titles the screen "COUNSEL".
		String lines[] = councelName
				.split(",");
		if (lines.length > 0) {
			councelShortName = lines[0];
		}
		mainTitleView = (TextView) findViewById(R.id.main_title);
		mainTitleTrainNoView = (TextView) findViewById(R.id.main_title_trainno);
		titleButton = (ImageButton) findViewById(R.id.title_text);
		courtNoView = (TextView) findViewById(R.id.councel_court_no);
		itemNoView = (TextView) findViewById(R.id.councel_item_no);
		caseNoView = (TextView) findViewById(R.id.councel_case_no);

		courtList = (ListView) findViewById(R.id.flight_list);
		errorMessageLayout = (View) findViewById(R.id.error_message_layout);
		errorMessageView = (TextView) findViewById(R.id.error_message_text);
		statusBar = (View) findViewById(R.id.status_bar);
		statusMessageLayout = (View) findViewById(R.id.status_message_layout);
		statusMessageView = (TextView) findViewById(R.id.status_message_text);
		refreshTimeView = (TextView) findViewById(R.id.refresh_time_text);
		timeRangeView = (TextView) findViewById(R.id.time_range_text);

		dismissView = (View) findViewById(R.id.dismiss);

		titleButton.setOnClickListener(titleClickListener);

		// Every label uses the same bundled bold font, loaded from assets separately for each
		// view.
		courtNoView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));

		itemNoView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));
		
		caseNoView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));

		errorMessageView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));

		statusMessageView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));
		refreshTimeView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));

		timeRangeView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));
		mainTitleTrainNoView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));
		mainTitleView.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/HelveticaNeueBold.ttf"));
		
		
		// title
		mainTitleView.setText(councelShortName.toUpperCase());

		System.out.println("in showstatuslist create");

		// checking whether network avaliable or not
		if (!ConnectivityChecker.getInstance(this).isOnline(this)) {
			// When offline, the progress dialog is dismissed and the error layout is shown with a
			// reconnect message; the load task starts only in the online branch.
			com.valnezo.gpslogger.common.DialogHelper.dismissProgress();
			Toast.makeText(this,
					"No Internet Connection Available", Toast.LENGTH_LONG).show();
			errorMessageView
					.setText("Device is not connected to Internet. Please connect to internet and try again later.");
			showErrorState();
		} else {
			new ShowCouncelDataListLoadTask(ShowCouncelDataList.this).execute(new String[0]);
		}

	}
}
