/*
 * Logs the user out. It removes six stored keys from the private "AllahbadCourt" preferences and
 * seven account keys through the selection screen's own preferences editor. It then closes the
 * screen and opens LoginActivity.
 */
package org.alvanor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class ViewSelectionLogoutClickListener implements View.OnClickListener {
	final ViewSelection selection;
	
	ViewSelectionLogoutClickListener(final ViewSelection l) {
		selection = l;
	}
	
    @Override
	public final void onClick(final View v) {
		// commit writes these removals to storage before the next step runs.
		SharedPreferences.Editor editor = selection.getSharedPreferences("AllahbadCourt", Context.MODE_PRIVATE).edit();
		editor.remove("userID");
		editor.remove("password");
		editor.remove("CouncelName");
		editor.remove("DANRegID");
		editor.remove("bench");
		editor.remove("disclaimer");
		editor.commit();

		// Keys are case-sensitive, so "councelName" here is a different key from "CouncelName"
		// above. apply saves these removals in the background.
		selection.preferencesEditor.remove("highCourtId");
		selection.preferencesEditor.remove("amount");
		selection.preferencesEditor.remove("councelName");
		selection.preferencesEditor.remove("expireDate");
		selection.preferencesEditor.remove("emailId");
		selection.preferencesEditor.remove("phoneNumber");
		selection.preferencesEditor.remove("startdate");
		selection.preferencesEditor.apply();		

		// finish only schedules the close, so the login screen is still started from this
		// activity.
		selection.finish();
		final Intent intent = new Intent(selection.getApplicationContext(), LoginActivity.class);
		selection.startActivity(intent);
	}
}
