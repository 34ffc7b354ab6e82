package org.alvanor.activity;

import android.content.Intent;
import android.view.View;

/**
 * On click, starts ShowCourtDataAll from the counsel-wise court screen, using the application
 * context and passing no extras.
 */
final class ShowCouncelWiseCourtOpenAllClickListener implements View.OnClickListener {
	final ShowCouncelWiseCourtDataList list;
	
	ShowCouncelWiseCourtOpenAllClickListener(final ShowCouncelWiseCourtDataList l) {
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
