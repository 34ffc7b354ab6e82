/*
 * Dismisses the payment alert dialog when its cancel button is pressed, and leaves any posted
 * notification in place.
 */
package org.alvanor.alert;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
	final NotificationHolder holder;

	CancelListener(NotificationHolder holder) {
		this.holder = holder;

	}

	public final void onClick(final DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
