package org.alvanor.activity;

import android.content.Intent;
import android.view.View;

/**
 * On click, opens MessageShowActivity from the user-button bar, using the base context and passing
 * no extras.
 */
final class UserButtonsMessageClickListener implements View.OnClickListener {
	final UserButtons buttons;

	UserButtonsMessageClickListener(UserButtons ub) {
		buttons = ub;
	}
	
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(buttons.getBaseContext() , MessageShowActivity.class);
		buttons.startActivity(intent);
	}
}
