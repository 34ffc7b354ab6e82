/*
 * On a row tap, marks that row's CourtCase as the adapter's selected court, then asks uiHandler to
 * redraw and afterward scroll to the row.
 */
package org.alvanor.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class ShowCouncelWiseCourtItemClickListener implements AdapterView.OnItemClickListener {
	final ShowCouncelWiseCourtDataList list;

	ShowCouncelWiseCourtItemClickListener(ShowCouncelWiseCourtDataList l) {
		list = l;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		System.out.println("in list view click");

		list.adapter.setSelectedCourt((CourtCase) list.adapter.getItem(position));
		// Queued before the scroll message, so rows are redrawn with the new selection first.
		Message.obtain(list.uiHandler, 12).sendToTarget();
		Message.obtain(list.uiHandler, 10, Integer.valueOf(position)).sendToTarget();
	}
}
