/*
 * Robolectric tests for the counsel cause-list screen ShowCouncelDataList, opened by logging in
 * and tapping the cause-list row on ViewSelection. StandIn.start resets the shared CourtDatabase
 * instance and runs each AsyncTask's background work on the calling thread. With the idle that
 * StandIn.next runs after setup, the rows are therefore in place before the first assertion. The
 * rows, dates and parties expected here come from stubs/data.txt, which the local server on port
 * 8080 answers from, so editing that file changes these assertions.
 */
package org.alvanor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CauseListTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	/**
	 * Follows two hand-offs: login to ViewSelection, then the cause_list row to
	 * ShowCouncelDataList. Each StandIn.next starts the activity that the previous screen last
	 * asked for, using the intent that screen built.
	 */
	private static ShowCouncelDataList causeList() throws Exception {
		ViewSelection home = StandIn.next(StandIn.login("advocate1", "secret1", 0));
		home.findViewById(R.id.cause_list).performClick();
		return StandIn.next(home);
	}

	@Test
	public void listsCounselRowsAndOpensCaseTypes() throws Exception {
		ShowCouncelDataList list = causeList();
		// The login sends the counsel name with a title after a comma, but the screen title shows
		// only the upper-cased part before the comma.
		assertEquals("RAM KUMAR SHARMA", StandIn.text(list, R.id.main_title));
		ListView rows = list.findViewById(R.id.flight_list);
		assertEquals(View.VISIBLE, rows.getVisibility());
		assertEquals(3, rows.getAdapter().getCount());
		View first = rows.getChildAt(0);
		assertEquals("12", StandIn.text(first, R.id.overview_councel_court_no));
		assertEquals("15D", StandIn.text(first, R.id.overview_councel_item_no));
		assertEquals("WRIT-C 1234/2026", StandIn.text(first, R.id.overview_councel_case_no));

		list.findViewById(R.id.title_text).performClick();
		ShowCourtDataAll caseTypes = StandIn.next(list);
		WebView page = caseTypes.findViewById(R.id.webtrnstatus);
		assertTrue(shadowOf(page).getLastLoadData().data.contains("DAILY CAUSES LIST"));
	}

	@Test
	public void dateSpinnerFiltersRows() throws Exception {
		ShowCouncelDataList list = causeList();
		Spinner dates = list.findViewById(R.id.spinner_date);
		// The spinner holds 'All' plus each distinct listing date. Three entries for three rows
		// therefore means two of the rows share a date.
		assertEquals(3, dates.getCount());
		assertEquals("All", dates.getItemAtPosition(0));
		ListView rows = list.findViewById(R.id.flight_list);

		// Position 2 is the second distinct date and matches one row. idle runs the selection
		// callback that the spinner posts to the main looper before the count is read.
		dates.setSelection(2);
		StandIn.idle();
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("17-12-2026", ((CauseRecord) rows.getAdapter().getItem(0)).getListingDate());

		// Going back to 'All' must bring back all three rows, so the filter has to start from the
		// full list and not from the last filtered one.
		dates.setSelection(0);
		StandIn.idle();
		assertEquals(3, rows.getAdapter().getCount());
	}

	@Test
	public void tapExpandsRowAndSharesItsText() throws Exception {
		ShowCouncelDataList list = causeList();
		ListView rows = list.findViewById(R.id.flight_list);
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		StandIn.idle();
		View row = StandIn.row(rows, 1);
		assertEquals(View.VISIBLE, row.findViewById(R.id.detail_layout).getVisibility());
		assertEquals("Sita Devi", StandIn.text(row, R.id.detail_councel_party_1));
		assertEquals("Union of India", StandIn.text(row, R.id.detail_councel_party_2));
		// the list draws the row again, as when it scrolls back into view
		assertEquals(View.VISIBLE, rows.getAdapter().getView(1, row, rows).findViewById(R.id.detail_layout).getVisibility());

		// The chooser intent wraps the ACTION_SEND intent in EXTRA_INTENT, so the test unwraps it.
		// The short text joins the labelled fields with ', '.
		row.findViewById(R.id.detail_share_short_button).performClick();
		Intent share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Court No: 05, Item No: 7F, Case No: CRL-A 88/2025, Party 1: Sita Devi, Party 2: Union of India",
				share.getStringExtra(Intent.EXTRA_TEXT));
		// The long text puts each labelled field on its own line.
		row.findViewById(R.id.detail_share_long_button).performClick();
		share = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Court No: 05\nItem No: 7F\n"));

		// Tapping the expanded detail area collapses it. The row is looked up again after idle
		// because the list may rebind a different child view.
		row.findViewById(R.id.detail_layout).performClick();
		StandIn.idle();
		assertEquals(View.GONE, StandIn.row(rows, 1).findViewById(R.id.detail_layout).getVisibility());
	}

	@Test
	public void offlineShowsErrorAndFetchesNothing() throws Exception {
		ViewSelection home = StandIn.next(StandIn.login("advocate1", "secret1", 0));
		// The extras are built by hand so the network can be cut before the screen is created, and
		// its onCreate sees no active network.
		Intent intent = new Intent(home, ShowCouncelDataList.class).putExtra("CouncelName", "Ram Kumar Sharma, Advocate")
				.putExtra("DANRegID", "AD1001").putExtra("Bench", "ald");
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ShowCouncelDataList list = org.robolectric.Robolectric.buildActivity(ShowCouncelDataList.class, intent).setup().get();
		// Offline, the error layout shows this message and the list stays gone.
		assertEquals("Device is not connected to Internet. Please connect to internet and try again later.",
				StandIn.text(list, R.id.error_message_text));
		assertEquals(View.VISIBLE, list.findViewById(R.id.error_message_layout).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.flight_list).getVisibility());
	}
}
