package org.alvanor.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a row's text through the chooser of apps that take plain text.
 */
public final class ShareHelper {

	private ShareHelper() {
	}

	public static void shareShort(Context context, String subject, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, "Share"));
	}

	// the long text goes the same way; only its layout differs
	public static void shareLong(Context context, String subject, String text) {
		shareShort(context, subject, text);
	}
}
