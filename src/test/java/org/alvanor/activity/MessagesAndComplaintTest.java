/*
 * Robolectric tests for the messages screen, the complaint screen FeedBack and the UserButtons
 * menu. Messages come from the server's list and are shown newest first, and they must still show
 * after the installed database's version is lowered. A complaint is posted as JSON and checked in
 * the file where the local server appends each posted body. The menu opens three screens, and its
 * exit item ends the process.
 */
package org.alvanor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MessagesAndComplaintTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@Test
	public void messagesAreStoredAndShownNewestFirst() throws Exception {
		ViewSelection home = StandIn.next(StandIn.login("advocate1", "secret1", 0));
		home.findViewById(R.id.relay_message_list).performClick();
		MessageShowActivity screen = StandIn.next(home);
		ListView list = screen.findViewById(R.id.lv_message);
		assertEquals(3, list.getAdapter().getCount());
		View first = StandIn.row(list, 0);
		assertEquals("1", StandIn.text(first, R.id.tv_id));
		assertEquals("Renew your service before expiry to keep receiving alerts.", StandIn.text(first, R.id.tv_msg));
		// Row 0 has the later time and row 2 the earlier one, so the list is expected newest
		// first.
		assertEquals("15-12-2026 11:00 AM", StandIn.text(first, R.id.tv_time));
		assertEquals("10-12-2026 09:30 AM", StandIn.text(StandIn.row(list, 2), R.id.tv_time));

		// Tapping a row opens a dialog with the full message text.
		list.performItemClick(first, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Renew your service before expiry to keep receiving alerts.", StandIn.text(dialog.getWindow().getDecorView(), R.id.tv_msg_dialog));
	}

	@Test
	public void messagesShowAfterAnOlderInstalledDatabase() throws Exception {
		ViewSelection home = StandIn.next(StandIn.login("advocate1", "secret1", 0));
		SQLiteDatabase installed = SQLiteDatabase.openDatabase(home.getDatabasePath("Court.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// setVersion writes SQLite's user_version, which SQLiteOpenHelper compares with its own
		// version when it opens the database. All three messages must still show after that.
		installed.setVersion(2);
		installed.close();
		home.findViewById(R.id.relay_message_list).performClick();
		MessageShowActivity screen = StandIn.next(home);
		assertEquals(3, ((ListView) screen.findViewById(R.id.lv_message)).getAdapter().getCount());
	}

	@Test
	public void complaintIsPostedToServer() throws Exception {
		ViewSelection home = StandIn.next(StandIn.login("advocate1", "secret1", 0));
		home.findViewById(R.id.relay_compl_list).performClick();
		FeedBack feedBack = StandIn.next(home);
		// System.nanoTime makes the text unique, so the check finds this run's complaint in a file
		// that keeps every earlier one.
		String message = "Cause list of 16-12-2026 misses item " + System.nanoTime();
		EditText input = feedBack.findViewById(R.id.user_msg);
		input.setText(message);
		feedBack.findViewById(R.id.send).performClick();
		StandIn.idle();
		// Sending clears the input and shows a confirmation toast.
		assertEquals("", input.getText().toString());
		assertEquals("Message has been sent", ShadowToast.getTextOfLatestToast());
		String kept = new String(Files.readAllBytes(StandIn.COMPLAINTS), StandardCharsets.UTF_8);
		// The registration id goes under 'id' and the text under 'complaintMessage'.
		assertTrue(kept, kept.contains("\"id\":\"AD1001\"") && kept.contains("\"complaintMessage\":\"" + message + "\""));
	}

	@Test
	public void menuButtonsOpenScreensAndExitEndsApp() throws Exception {
		Robolectric.buildActivity(LoginActivity.class).setup();
		UserButtons menu = Robolectric.buildActivity(UserButtons.class).setup().get();
		Object[][] targets = {{R.id.button4, FeedBack.class}, {R.id.button3, MyAcc.class}, {R.id.button5, MessageShowActivity.class}};
		for (Object[] target : targets) {
			menu.findViewById((Integer) target[0]).performClick();
			// StandIn.next also builds each screen, so every screen must start without error when
			// opened from the menu.
			assertEquals(target[1], StandIn.next(menu).getClass());
		}
		// The exit item is expected to call System.exit, which endsApp reports as true.
		assertTrue(StandIn.endsApp(() -> menu.onOptionsItemSelected(new RoboMenuItem(R.id.exit))));
	}
}
