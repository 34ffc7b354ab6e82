package org.alvanor.activity;

import android.content.Intent;
import android.view.View;

/**
 * On click, starts ShowCourtDataAll from the all-courts screen, using the application context and
 * passing no extras.
 */
final class ShowCourtDataAllOpenAllClickListener implements View.OnClickListener {
	final ShowCourtDataAllList list;
	
	ShowCourtDataAllOpenAllClickListener(final ShowCourtDataAllList l) {
		list = l;
	}
	
    @Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(
				list.getApplicationContext(),
				ShowCourtDataAll.class);
		list.startActivity(intent);
	}
}
