/*
 * Robolectric tests for LoginActivity. A first start leaves a non-empty Court.db and shows a
 * disclaimer; agreeing stores the choice and disagreeing exits the process. A login that succeeds
 * saves the account in two preference stores and opens ViewSelection. An empty field or no network
 * stops before anything opens, and a saved login goes straight to the home screen. StandIn.login
 * acts as a user would: it agrees to a showing disclaimer, fills both fields, picks a bench
 * spinner position, presses login and idles so that the response is handled.
 */
package org.alvanor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@Test
	public void firstStartCopiesDatabaseAndAgreeIsStored() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A non-empty database file right after setup shows the database is in place before any
		// login.
		assertTrue(login.getDatabasePath("Court.db").length() > 0);
		AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(disclaimer.isShowing());
		// Agreeing stores 'accepted' under disclaimer. A later start with a saved login shows no
		// dialog.
		StandIn.click(disclaimer, DialogInterface.BUTTON_POSITIVE);
		assertEquals("accepted", login.getSharedPreferences("AllahbadCourt", 0).getString("disclaimer", ""));
	}

	@Test
	public void disagreeEndsTheApp() {
		Robolectric.buildActivity(LoginActivity.class).setup();
		AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
		// Disagreeing is expected to call System.exit. endsApp traps it in a security manager's
		// checkExit, so the test JVM keeps running.
		assertTrue(StandIn.endsApp(() -> StandIn.click(disclaimer, DialogInterface.BUTTON_NEGATIVE)));
	}

	@Test
	public void loginOpensHomeAndStoresAccount() {
		LoginActivity login = StandIn.login("advocate1", "secret1", 0);
		Intent home = shadowOf(login).getNextStartedActivity();
		assertEquals(ViewSelection.class.getName(), home.getComponent().getClassName());
		assertEquals("Ram Kumar Sharma, Advocate", home.getStringExtra("CouncelName"));
		assertEquals("AD1001", home.getStringExtra("DANRegID"));
		assertEquals("ald", home.getStringExtra("Bench"));
		// The login screen finishes itself after handing on, so Back does not return to it.
		assertTrue(login.isFinishing());

		// Session keys go to the AllahbadCourt store. Account details go to default preferences,
		// taken from the counsel info the server returns for the registration id.
		SharedPreferences saved = login.getSharedPreferences("AllahbadCourt", 0);
		assertEquals("advocate1", saved.getString("userID", ""));
		assertEquals("AD1001", saved.getString("DANRegID", ""));
		SharedPreferences account = PreferenceManager.getDefaultSharedPreferences(login);
		assertEquals("HC-ALD-1001", account.getString("highCourtId", ""));
		assertEquals("Ram Kumar Sharma, Advocate", account.getString("councelName", ""));
		assertEquals("9415000001", account.getString("phoneNumber", ""));
		assertEquals("rk.sharma@mail.example", account.getString("emailId", ""));
		// Dates are kept in the form the server sends them; only MyAcc reformats them for display.
		assertEquals("January 01, 2026 10:00:00 AM", account.getString("startdate", ""));
		assertEquals("December 31, 2099 10:00:00 AM", account.getString("expireDate", ""));
		assertEquals("1200", account.getString("amount", ""));
	}

	@Test
	public void wrongPasswordIsRefusedAndCleared() {
		// A wrong password gives the failure toast, empties the password field and opens nothing.
		LoginActivity login = StandIn.login("advocate1", "secret2", 0);
		assertEquals("Login Fail, Please enter correct password", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((TextView) login.findViewById(R.id.password)).getText().toString());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyFieldOrNoNetworkAsksNothing() {
		// The device is online here, so the credentials toast shows that an empty field is caught
		// on its own.
		LoginActivity login = StandIn.login("advocate1", "", 0);
		assertEquals("Please enter valid credentials", ShadowToast.getTextOfLatestToast());

		ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		((TextView) login.findViewById(R.id.password)).setText("secret1");
		login.findViewById(R.id.btnLogin).performClick();
		// With both fields filled but no active network, the connection toast appears and nothing
		// starts.
		assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void savedLoginGoesStraightHome() {
		// The first login saves this account. The second LoginActivity then acts like the next
		// launch of the app.
		StandIn.login("advocate2", "secret&2", 1);
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Intent home = shadowOf(again).getNextStartedActivity();
		assertEquals(ViewSelection.class.getName(), home.getComponent().getClassName());
		assertEquals("Meera Singh, Senior Advocate", home.getStringExtra("CouncelName"));
		assertEquals("LK2002", home.getStringExtra("DANRegID"));
		assertEquals("lko", home.getStringExtra("Bench"));
		assertTrue(again.isFinishing());
		// The new screen shows the saved password, and bench position 1 shows as Lucknow and
		// reaches home as 'lko'. No disclaimer shows, because it was accepted during the first
		// login.
		assertEquals("secret&2", StandIn.text(again, R.id.password));
		assertEquals("Lucknow", ((Spinner) again.findViewById(R.id.spinner_bench)).getSelectedItem());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
