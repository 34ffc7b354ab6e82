/*
 * Runs UI-thread steps for the counsel list from queued messages. A message with what 10 scrolls
 * smoothly to the Integer position in obj, and one with what 12 redraws every visible row.
 */
package org.alvanor.activity;

import android.os.Handler;
import android.os.Message;

final class ShowCouncelDataListHandler extends Handler {
	final ShowCouncelDataList list;

	ShowCouncelDataListHandler(ShowCouncelDataList l) {
		list = l;
	}
	
    @Override
	public final void handleMessage (final Message message) {
    	int position = 0;
        switch (message.what) {
            case 10:
            	// A message with no obj scrolls to position 0.
            	if (message.obj != null) { position = ((Integer)message.obj); }
            	if (position >= 0) {
	                try {
	                	// The scroll goes through reflection. Any exception, including a missing
	                	// method, is caught and dropped, so the list simply stays where it is.
	                	list.courtList.getClass()
	                		.getMethod("smoothScrollToPosition", new Class[]{int.class})
	                		.invoke(list.courtList, new Object[]{Integer.valueOf(position)});
	                } catch (Exception e) { }
            	}
                break;

            case 12:
                // Redrawing makes getView read the adapter's new selection.
                list.courtList.invalidateViews();
                break;
        }
    }
}
