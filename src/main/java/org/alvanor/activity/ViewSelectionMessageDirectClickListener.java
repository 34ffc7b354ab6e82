/*
 * Opens MessageShowActivity with no connectivity check. It passes the selection screen's
 * councelName, danRegId and bench under the keys "CouncelName", "DANRegID" and "Bench".
 */
package org.alvanor.activity;

import android.content.Intent;
import android.view.View;

// direct click for message
final class ViewSelectionMessageDirectClickListener implements View.OnClickListener {
	final ViewSelection selection;
	
	ViewSelectionMessageDirectClickListener(final ViewSelection l) {
		selection = l;
	}
	
    @Override
	public final void onClick(View v) {
		Intent intent = new Intent(selection.getApplicationContext() , MessageShowActivity.class);
		intent.putExtra("CouncelName", selection.councelName);
		intent.putExtra("DANRegID", selection.danRegId);
		intent.putExtra("Bench", selection.bench);
		selection.startActivity(intent);
	}
}
