/*
 * Shows a text-entry screen whose button hands the entry field to TrainSearchClickListener. If
 * ConnectivityChecker reports the device offline, onCreate first shows a toast warning. The check
 * only warns: the layout and listener are set up either way. showInvalidCourtDialog is a separate
 * public helper that shows an OK alert, dismissed through DialogDismissListener.
 */
package org.alvanor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class CourtDataAllActivity extends Activity {

	
	private Context context;


	public final void showInvalidCourtDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(CourtDataAllActivity.this).create();
		alertDialog.setTitle("High Court");
		alertDialog.setMessage("Please enter valid High Court Name.");	


		alertDialog.setButton("OK", new DialogDismissListener(CourtDataAllActivity.this));

		alertDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.trainstatus);
		// checking whether network avaliable or not
		if (!ConnectivityChecker.getInstance(this).isOnline(this)) {
			Toast.makeText(this,	"No Internet Connection Available", Toast.LENGTH_LONG).show();
		}

		// The view itself is passed to the listener, not a snapshot of its text taken during
		// onCreate.
		final EditText councelNameView = (EditText) findViewById(R.id.txt_trainNo);
		((Button) findViewById(R.id.btn_gettrnStatus))
				.setOnClickListener(new TrainSearchClickListener(this, councelNameView));
	}

}
