/*
 * Opens the FeedBack screen with no connectivity check. It passes the selection screen's
 * councelName, danRegId and bench as the extras "CouncelName", "DANRegID" and "Bench".
 */
package org.alvanor.activity;

import android.content.Intent;
import android.view.View;

// direct click for feed back
final class ViewSelectionFeedBackClickListener implements View.OnClickListener {
	final ViewSelection selection;
	
	ViewSelectionFeedBackClickListener(final ViewSelection l) {
		selection = l;
	}
	
    @Override
	public final void onClick(View v) {
		final Intent intent = new Intent(selection.getApplicationContext(), FeedBack.class);
		intent.putExtra("CouncelName", selection.councelName);
		intent.putExtra("DANRegID", selection.danRegId);
		intent.putExtra("Bench", selection.bench);
		selection.startActivity(intent);
	}
}
