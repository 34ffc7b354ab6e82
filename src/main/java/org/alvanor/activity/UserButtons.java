/*
 * Shows a menu screen with a colored action bar and three buttons, each wired to its own click
 * listener that holds this activity. The options menu's exit item ends the whole process.
 */
package org.alvanor.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

public class UserButtons extends Activity{

	Button firstButton, secondButton, thirdButton;
	ActionBar actionBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_buttons);

		// Setup action bar
		actionBar = getActionBar();
		ColorDrawable colorDrawable = new ColorDrawable();
		colorDrawable.setColor(Color.parseColor("#FF5722"));
		actionBar.setBackgroundDrawable(colorDrawable);
		actionBar.setTitle("High Court");

		getWindow();
		
		firstButton = (Button) findViewById(R.id.button4);
		secondButton = (Button) findViewById(R.id.button3);
		thirdButton = (Button) findViewById(R.id.button5);
		
		firstButton.setOnClickListener(new UserButtonsFeedBackClickListener(this));
	    secondButton.setOnClickListener(new UserButtonsMyAccClickListener(this));
		thirdButton.setOnClickListener(new UserButtonsMessageClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_buttons, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		int id = item.getItemId();
		if (id == R.id.exit) {

			// System.exit stops the process at once rather than finishing this activity; when exit
			// is chosen, the call below is never reached.
			System.exit(0);

		}
		return super.onOptionsItemSelected(item);
	}
	  
}
