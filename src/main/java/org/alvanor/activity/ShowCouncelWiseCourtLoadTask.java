/*
 * Loads counsel data for councelName off the UI thread. onPreExecute first shows a waiting message
 * in the error layout. When loading ends, onPostExecute switches to the list layout and then shows
 * the data.
 */
package org.alvanor.activity;

import android.os.AsyncTask;

final class ShowCouncelWiseCourtLoadTask extends
		AsyncTask<Object, Void, Object> {
	final ShowCouncelWiseCourtDataList list;
	
	ShowCouncelWiseCourtLoadTask(final ShowCouncelWiseCourtDataList l) {
		list = l;
	}
	
	@Override
	protected final Object doInBackground(final Object... args) {
		list.loadCouncelData(list.councelName);
		return "";
	}

	@Override
	protected final void onPostExecute(final Object result) {		
		ShowCouncelWiseCourtDataList.showListLayout(list);
		ShowCouncelWiseCourtDataList.showData(list);
	}

	@Override
	protected final void onPreExecute() {
		list.errorMessageView.setText("Downloading data from server, please wait for a while...");
		list.showErrorLayout();
	}
}
