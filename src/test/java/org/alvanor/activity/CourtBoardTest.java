/*
 * Robolectric tests for the court display boards. They cover the bench board ShowCourtDataAllList
 * opened from the home screen, a board for a bench with no data, the counsel-wise list
 * ShowCouncelWiseCourtDataList, and the high court search CourtDataAllActivity that opens a board.
 * A board fetched from the local server carries a 'Last Updated On' stamp, and its rows expand on
 * tap and share their text. Tests that build an activity directly call StandIn.idle so posted work
 * runs before they assert.
 */
package org.alvanor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourtBoardTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@Test
	public void benchBoardListsCourtsExpandsAndShares() throws Exception {
		ViewSelection home = StandIn.next(StandIn.login("advocate1", "secret1", 0));
		home.findViewById(R.id.relay_court_list).performClick();
		ShowCourtDataAllList board = StandIn.next(home);
		// The stamp is the time the server appends after the last comma, in the form dd-MM-yyyy
		// hh:mm:ss with AM or PM. Only its shape is checked, because it is the current time.
		assertTrue(StandIn.text(board, R.id.main_title_trainno)
				.matches("Last Updated On: \\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d [AP]M"));
		ListView rows = board.findViewById(R.id.flight_list);
		// Four courts belong to the ald bench. Compare five in the search test, where the board
		// asks with no bench and gets every court.
		assertEquals(4, rows.getAdapter().getCount());
		View first = StandIn.row(rows, 0);
		assertEquals("CJ", StandIn.text(first, R.id.overview_station));
		assertEquals("SPL-A 9/2026", StandIn.text(first, R.id.overview_ea));
		assertEquals("A", StandIn.text(first, R.id.overview_ed));
		assertEquals(View.VISIBLE, first.findViewById(R.id.overview_image).getVisibility());
		// The first row's image is visible and the fourth row's is invisible, not gone. getView
		// with a null convert view builds the fourth row even if it is off screen.
		assertEquals(View.INVISIBLE, rows.getAdapter().getView(3, null, rows).findViewById(R.id.overview_image).getVisibility());

		// Expanding shows the three detail texts in the order the server sends them, after court
		// number, case number and case type.
		rows.performItemClick(first, 0, 0);
		StandIn.idle();
		View row = StandIn.row(rows, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.detail_layout).getVisibility());
		assertEquals("Hearing in progress", StandIn.text(row, R.id.detail_station_name));
		assertEquals("Listed 17-12-2026", StandIn.text(row, R.id.detail_ea_date));
		assertEquals("Court Room 1", StandIn.text(row, R.id.detail_sa));
		// The expanded state must survive a rebind of the same view.
		assertEquals(View.VISIBLE, rows.getAdapter().getView(0, row, rows).findViewById(R.id.detail_layout).getVisibility());

		row.findViewById(R.id.detail_share_short_button).performClick();
		Intent share = shadowOf(board).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The short text lists court, case and type, then all three details joined after
		// 'Messages:'.
		assertEquals("Court No: CJ, Case No: SPL-A 9/2026, Case Type: A, Messages: Hearing in progress, Listed 17-12-2026, Court Room 1",
				share.getStringExtra(Intent.EXTRA_TEXT));

		row.findViewById(R.id.detail_layout).performClick();
		StandIn.idle();
		assertEquals(View.GONE, StandIn.row(rows, 0).findViewById(R.id.detail_layout).getVisibility());

		// The title opens ShowCourtDataAll; only the started component is checked.
		board.findViewById(R.id.title_text).performClick();
		assertEquals(ShowCourtDataAll.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void boardWithoutDataClosesWithToast() {
		// No court in the data has bench 'xyz', so the server sends an empty body. The board is
		// then expected to show a toast and finish itself.
		Intent intent = new Intent().putExtra("CouncelName", "Allahabad").putExtra("Bench", "xyz");
		ShowCourtDataAllList board = Robolectric.buildActivity(ShowCourtDataAllList.class, intent).setup().get();
		StandIn.idle();
		assertEquals("Currently no data from display board", ShadowToast.getTextOfLatestToast());
		assertTrue(board.isFinishing());
	}

	@Test
	public void counselWiseListMatchesCauseCodesInOrder() {
		// Only a counsel name is passed. The rows follow the order of the cause codes the server
		// returns for that name, which it matches without regard to case: court 12, then CJ, then
		// 05.
		Intent intent = new Intent().putExtra("CouncelName", "Ram Kumar Sharma");
		ShowCouncelWiseCourtDataList list = Robolectric.buildActivity(ShowCouncelWiseCourtDataList.class, intent).setup().get();
		StandIn.idle();
		ListView rows = list.findViewById(R.id.flight_list);
		assertEquals(3, rows.getAdapter().getCount());
		String[] expected = {"12", "CJ", "05"};
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], ((CourtCase) rows.getAdapter().getItem(i)).getCourtNo());
		}
		assertEquals("Item 15 next", ((CourtCase) rows.getAdapter().getItem(0)).getMessages());
	}

	@Test
	public void courtSearchOpensBoardForValidName() throws Exception {
		CourtDataAllActivity search = Robolectric.buildActivity(CourtDataAllActivity.class).setup().get();
		EditText name = search.findViewById(R.id.txt_trainNo);
		// The rejected inputs are a 1-character name and a 33-character name, and both get the
		// same alert. Each alert is dismissed so that the next getLatestAlertDialog returns the
		// new one.
		for (String invalid : new String[] {"A", "A very long high court name given"}) {
			name.setText(invalid);
			search.findViewById(R.id.btn_gettrnStatus).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Please enter valid High Court Name.", shadowOf(dialog).getMessage().toString());
			dialog.dismiss();
		}

		name.setText("Allahabad");
		search.findViewById(R.id.btn_gettrnStatus).performClick();
		ShowCourtDataAllList board = StandIn.next(search);
		// The title is read before idle, so it comes from the intent (the entered name
		// upper-cased) and not from fetched data.
		assertEquals("ALLAHABAD", StandIn.text(board, R.id.main_title));
		StandIn.idle();
		// After idle the data has arrived: the board has not closed itself and shows the stamp.
		assertTrue(!board.isFinishing() && StandIn.text(board, R.id.main_title_trainno).startsWith("Last Updated On: "));
		ListView rows = board.findViewById(R.id.flight_list);
		assertEquals(5, rows.getAdapter().getCount());
		assertEquals("CJ", StandIn.text(StandIn.row(rows, 0), R.id.overview_station));
	}
}
