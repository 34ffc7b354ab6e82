/*
 * On click, shows a "No Internet Connection Available" toast when ConnectivityChecker reports the
 * device offline. Otherwise it opens ShowCouncelDataList, passing councelName, danRegId and bench
 * as the extras "CouncelName", "DANRegID" and "Bench".
 */
package org.alvanor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class ViewSelectionCouncelClickListener implements View.OnClickListener {
	final ViewSelection selection;
	
	ViewSelectionCouncelClickListener(final ViewSelection l) {
		selection = l;
	}
	
    @Override
	public final void onClick(final View v) {
    	if (!(ConnectivityChecker.getInstance(selection.context).isOnline(selection.context))) {
			Toast.makeText(selection.context, "No Internet Connection Available", Toast.LENGTH_LONG).show();}
		else {
			final Intent intent = new Intent(
					selection.getApplicationContext(),
					ShowCouncelDataList.class);			
			// Extras are set only on the online path, right before the screen starts.
			intent.putExtra("CouncelName", selection.councelName);
			intent.putExtra("DANRegID", selection.danRegId);
			intent.putExtra("Bench", selection.bench);
			selection.startActivity(intent);}
	}
}
