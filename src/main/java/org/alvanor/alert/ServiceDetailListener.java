/*
 * Handles the alert dialog's Service Detail button: it dismisses the dialog, removes notification
 * 1111 and opens MyAcc.
 */
package org.alvanor.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.alvanor.activity.MyAcc;

final class ServiceDetailListener implements DialogInterface.OnClickListener {
	final NotificationHolder holder;
	private final Context context;

	ServiceDetailListener(NotificationHolder holder, Context context) {
		this.holder = holder;
		this.context = context;

	}

	public final void onClick(DialogInterface dialog, int arg1) {

		dialog.dismiss();
		// holder.manager must already be set; PaymentCheckTask sets it right after showing the
		// dialog.
		holder.manager.cancel(1111);
		Intent myAccIntent = new Intent(context, MyAcc.class);
		context.startActivity(myAccIntent);

	}
}
