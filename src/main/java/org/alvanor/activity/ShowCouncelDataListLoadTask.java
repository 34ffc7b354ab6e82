/*
 * Loads the cause list for the screen's bench off the UI thread. onPreExecute shows a waiting
 * message in the error view, and doInBackground calls fetchCauseList. onPostExecute then switches
 * to the list state, fills the date spinner before wiring it, and shows the data.
 */
package org.alvanor.activity;

import android.os.AsyncTask;

final class ShowCouncelDataListLoadTask extends AsyncTask<Object, Void, Object> {
	final ShowCouncelDataList list;

	ShowCouncelDataListLoadTask(ShowCouncelDataList l) {
		list = l;
	}
	
	@Override
	protected final Object doInBackground(final Object... args) {
		list.fetchCauseList(list.bench);
		return "";
	}

	@Override
	protected final void onPostExecute(final Object result) {
		ShowCouncelDataList.showListState(list);
		list.populateDateSpinner();
		list.setupDateSpinner();
		ShowCouncelDataList.showData(list);
	}

	@Override
	protected final void onPreExecute() {
    	list.errorMessageView.setText("Downloading data from server, please wait for a while...");
		list.showErrorState();
	}
}
