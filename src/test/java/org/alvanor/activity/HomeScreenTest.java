/*
 * Robolectric tests for the home screen ViewSelection and the account screen MyAcc. They cover
 * which screen each row and button opens and with which extras, which entries refuse to open
 * offline, and the payment alert for an account close to expiry. They also cover logout clearing
 * both preference stores and how MyAcc shows stored details. Each test logs in through
 * StandIn.login and StandIn.next, so the home screen starts with the intent that the login screen
 * built. The second account, on bench position 1, is the one expected to get the alert; the first,
 * whose expiry is far off, is not.
 */
package org.alvanor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		// the host knows the notification sound that the payment alert plays
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource(RuntimeEnvironment.getApplication(),
						RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * bench is the position in the login screen's bench spinner, not a bench code.
	 */
	private static ViewSelection home(String user, String password, int bench) throws Exception {
		return StandIn.next(StandIn.login(user, password, bench));
	}

	@Test
	public void eachRowAndButtonOpensItsScreen() throws Exception {
		ViewSelection home = home("advocate1", "secret1", 0);
		// Rows and buttons come in pairs, and both members of a pair must open the same screen.
		// Bench position 0 must reach each screen as the code 'ald'.
		Object[][] targets = {
				{R.id.cause_list, ShowCouncelDataList.class}, {R.id.btnCauseList, ShowCouncelDataList.class},
				{R.id.relay_court_list, ShowCourtDataAllList.class}, {R.id.btnCourtView, ShowCourtDataAllList.class},
				{R.id.relay_message_list, MessageShowActivity.class}, {R.id.bt_MessageShow, MessageShowActivity.class},
				{R.id.relay_acc_list, MyAcc.class}, {R.id.bt_payment, MyAcc.class},
				{R.id.relay_compl_list, FeedBack.class}, {R.id.bt_complaint, FeedBack.class}};
		for (Object[] target : targets) {
			home.findViewById((Integer) target[0]).performClick();
			// getNextStartedActivity removes the intent from the queue, so each click is checked
			// against its own start.
			Intent intent = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) target[1]).getName(), intent.getComponent().getClassName());
			assertEquals("Ram Kumar Sharma, Advocate", intent.getStringExtra("CouncelName"));
			assertEquals("AD1001", intent.getStringExtra("DANRegID"));
			assertEquals("ald", intent.getStringExtra("Bench"));
		}
	}

	@Test
	public void guardedEntriesOpenNothingOffline() throws Exception {
		ViewSelection home = home("advocate1", "secret1", 0);
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// The messages, account and complaint rows are left out of this array while their buttons
		// are in it. Only these seven entries are expected to show the toast and start nothing
		// offline.
		int[] guarded = {R.id.cause_list, R.id.btnCauseList, R.id.relay_court_list, R.id.btnCourtView,
				R.id.bt_MessageShow, R.id.bt_payment, R.id.bt_complaint};
		for (int id : guarded) {
			// Resetting first ensures the toast read belongs to this click and not to an earlier
			// one.
			ShadowToast.reset();
			home.findViewById(id).performClick();
			assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}

	@Test
	public void dueAccountGetsPaymentAlertThatLeadsToAccount() throws Exception {
		// The server splits the login query on '&' before URL-decoding it. The '&' in this
		// password must therefore arrive encoded, or the login would fail.
		ViewSelection home = home("advocate2", "secret&2", 1);
		NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		// The alert must already be showing when the home screen starts, with notification 1111
		// posted beside it.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Payment Alert!", shadowOf(alert).getTitle().toString());
		assertTrue(shadowOf(notifications).getNotification(1111) != null);

		// The positive button removes notification 1111 and opens MyAcc.
		StandIn.click(alert, DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(notifications).getNotification(1111));
		assertEquals(MyAcc.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelOnlyClosesPaymentAlert() throws Exception {
		ViewSelection home = home("advocate2", "secret&2", 1);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog: the notification stays and nothing starts.
		StandIn.click(alert, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(alert.isShowing());
		assertTrue(shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1111) != null);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void accountExpiringLaterGetsNoAlert() throws Exception {
		ViewSelection home = home("advocate1", "secret1", 0);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog may be null if none was ever built, so either null or not showing counts as
		// no alert.
		assertTrue(alert == null || !alert.isShowing());
		assertEquals(0, shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void logoutFromRowOrButtonClearsLogin() throws Exception {
		// Each pass logs in afresh, because logout finishes the home screen.
		for (int id : new int[] {R.id.relay_log_list, R.id.btnLogout}) {
			ViewSelection home = home("advocate1", "secret1", 0);
			home.findViewById(id).performClick();
			StandIn.idle();
			assertTrue(home.isFinishing());
			assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			// Every key of the AllahbadCourt store, disclaimer acceptance included, must be gone.
			// The same holds below for the account keys in default preferences.
			for (String key : new String[] {"userID", "password", "CouncelName", "DANRegID", "bench", "disclaimer"}) {
				assertFalse(key, home.getSharedPreferences("AllahbadCourt", 0).contains(key));
			}
			SharedPreferences account = PreferenceManager.getDefaultSharedPreferences(home);
			for (String key : new String[] {"highCourtId", "amount", "councelName", "expireDate", "emailId", "phoneNumber", "startdate"}) {
				assertFalse(key, account.contains(key));
			}
		}
	}

	@Test
	public void accountScreenShowsStoredDetails() throws Exception {
		ViewSelection home = home("advocate1", "secret1", 0);
		home.findViewById(R.id.bt_payment).performClick();
		MyAcc account = StandIn.next(home);
		// MyAcc reads the account saved at login from default preferences. It shows the stored
		// dates, which are saved as month name, day, year and time, as dd/MMM/yyyy, and it puts
		// 'Rs. ' before the amount.
		assertEquals("HC-ALD-1001", StandIn.text(account, R.id.textview2));
		assertEquals("Ram Kumar Sharma, Advocate", StandIn.text(account, R.id.textview4));
		assertEquals("9415000001", StandIn.text(account, R.id.textview6));
		assertEquals("rk.sharma@mail.example", StandIn.text(account, R.id.textview8));
		assertEquals("01/Jan/2026", StandIn.text(account, R.id.textview10));
		assertEquals("31/Dec/2099", StandIn.text(account, R.id.textview12));
		assertEquals("Rs. 1200", StandIn.text(account, R.id.textview14));
	}

	@Test
	public void accountScreenShowsUnreadableDateAsStored() throws Exception {
		// Dates that do not parse are shown exactly as stored instead of stopping the screen.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("startdate", "N\\A").putString("expireDate", "soon").commit();
		MyAcc account = Robolectric.buildActivity(MyAcc.class).setup().get();
		assertEquals("N\\A", StandIn.text(account, R.id.textview10));
		assertEquals("soon", StandIn.text(account, R.id.textview12));
	}
}
