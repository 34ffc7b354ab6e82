/*
 * Runs UI-thread steps for the counsel-wise court list from queued messages. A message with what
 * 10 smoothly scrolls listView to the Integer position in obj, and one with what 12 redraws the
 * visible rows.
 */
package org.alvanor.activity;

import android.os.Handler;
import android.os.Message;

final class ShowCouncelWiseCourtHandler extends Handler {
	final ShowCouncelWiseCourtDataList list;
	
	ShowCouncelWiseCourtHandler(final ShowCouncelWiseCourtDataList l) {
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
	                	// Called through reflection; any exception is caught and ignored, so the
	                	// scroll is skipped.
	                	list.listView.getClass()
	                		.getMethod("smoothScrollToPosition", new Class[]{int.class})
	                		.invoke(list.listView, new Object[]{Integer.valueOf(position)});
	                } catch (Exception e) { }
            	}
                break;

            case 12:
            	list.listView.invalidateViews();
                break;
        }
    }
}
