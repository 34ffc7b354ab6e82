package org.alvanor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	@Test
	public void firstStartCopiesDatabaseAndAgreeIsStored() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		File db = login.getDatabasePath("Court.db");
		assertTrue(db.length() > 0);
		AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(disclaimer.isShowing());
		StandIn.click(disclaimer, DialogInterface.BUTTON_POSITIVE);
		assertEquals("accepted", login.getSharedPreferences("AllahbadCourt", 0).getString("disclaimer", ""));
	}
}
