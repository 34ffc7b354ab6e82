/*
 * On a row tap, makes that row's record the adapter's selection, then queues a redraw followed by
 * a scroll to the row on the list's handler.
 */
package org.alvanor.activity;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

final class ShowCouncelDataListItemClickListener implements AdapterView.OnItemClickListener {
	final ShowCouncelDataList list;

	ShowCouncelDataListItemClickListener(ShowCouncelDataList l) {
		list = l;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		System.out.println("in list view click");
		list.courtAdapter
		.setSelectedItem((CauseRecord) list.courtAdapter.getItem(position));
		// The redraw message is queued first, so the handler expands the row before scrolling to
		// it.
		Message.obtain(list.handler, 12).sendToTarget();
		Message.obtain(list.handler,
				10,
				Integer.valueOf(position))
				.sendToTarget();
	}
}
