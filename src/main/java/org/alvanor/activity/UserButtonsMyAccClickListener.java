package org.alvanor.activity;

import android.content.Intent;
import android.view.View;

/**
 * On click, opens the MyAcc screen from the user-button bar, using the base context and passing no
 * extras.
 */
final class UserButtonsMyAccClickListener implements View.OnClickListener {
	final UserButtons buttons;

	UserButtonsMyAccClickListener(UserButtons ub) {
		buttons = ub;
	}
	
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(buttons.getBaseContext(), MyAcc.class);
		buttons.startActivity(intent);
	}
}
