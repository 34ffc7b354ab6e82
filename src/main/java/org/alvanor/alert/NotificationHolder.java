/*
 * Shared by the payment alert and its dialog listeners to reach the notification manager the alert
 * sets.
 */
package org.alvanor.alert;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHolder {
	NotificationManager manager;
	Context context;

	NotificationHolder(Context context) {
		this.context = context;
	}
}
