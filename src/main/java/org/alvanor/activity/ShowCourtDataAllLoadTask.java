/*
 * Fetches court data off the UI thread and chooses what to show from the result. onPreExecute
 * shows a waiting message, and doInBackground stores fetchCourtData's boolean in valid.
 * onPostExecute switches to the list layout, then either shows the data or, when valid is false,
 * shows a toast and closes the activity.
 */
package org.alvanor.activity;

import android.os.AsyncTask;
import android.widget.Toast;

final class ShowCourtDataAllLoadTask extends
		AsyncTask<Object, Void, Object> {
	final ShowCourtDataAllList list;
	/**
	 * Set on the background thread and read in onPostExecute, where AsyncTask makes the background
	 * work's writes visible.
	 */
	boolean valid =false;
	
	ShowCourtDataAllLoadTask(final ShowCourtDataAllList l) {
		list = l;
	}
	
	@Override
	protected final Object doInBackground(final Object... args) {
		valid =list.fetchCourtData();
		return "";
	}

	@Override
	protected final void onPostExecute(final Object result) {		
		ShowCourtDataAllList.showListLayout(list);
		if(!valid) {
			System.out.println("Invalid data from server");
			Toast.makeText(list.context, "Currently no data from display board", Toast.LENGTH_LONG).show();
			// Closes the screen instead of showing an empty list.
			list.finish();
			
		}			
		else 
			ShowCourtDataAllList.showData(list);
			
		
	}

	@Override
	protected final void onPreExecute() {
    	list.errorMessageView.setText("Downloading data from server, please wait for a while...");
		list.showErrorLayout();
	}
}
