package org.alvanor.activity;

import android.content.Intent;
import android.view.View;

/**
 * On click, opens the FeedBack screen from the user-button bar, using the base context and passing
 * no extras.
 */
final class UserButtonsFeedBackClickListener implements View.OnClickListener {
	final UserButtons buttons;

	UserButtonsFeedBackClickListener(UserButtons ub) {
		buttons = ub;
	}
	
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(buttons.getBaseContext() , FeedBack.class);
		buttons.startActivity(intent);
	}
}
