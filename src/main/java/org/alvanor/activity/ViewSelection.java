/*
 * Reads the councel name, bench and registration id from the launching intent, starts a
 * PaymentCheckTask with that id, and wires each feature row and button to its own click listener.
 * The row and the button for a feature get different listener classes; for example, the cause-list
 * row uses ViewSelectionCouncelClickListener and its button uses
 * ViewSelectionCouncelGuardClickListener. Each listener receives this activity, whose councelName,
 * bench and danRegId fields are package-private and so readable from the same package.
 */
package org.alvanor.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.alvanor.alert.PaymentCheckTask;

public class ViewSelection extends Activity
{
	Context context;
	String councelName;
	String bench;
	String danRegId;
	Button messageShowButton;
	Button complaintButton;

	SharedPreferences prefs;
	SharedPreferences.Editor preferencesEditor;
	RelativeLayout causeListLayout;
	RelativeLayout courtListLayout;
	RelativeLayout messageListLayout;
	RelativeLayout complaintLayout;

	RelativeLayout logoutLayout;

	 RelativeLayout accountLayout;
	private ActionBar  actionBar;


	 @Override
	  public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.viewselection_lay);
	    
	    actionBar = getActionBar();
	    getActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.color.theme));
	    
	    this.context = this;

	    // The default preferences and their editor are kept in fields; this method reads and
	    // writes nothing through them.
	    this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);

	    this.preferencesEditor = this.prefs.edit();

	    
	    Intent intent = getIntent();
	    // The launching intent must carry extras, because getString is called on the bundle
	    // directly.
	    Bundle data = intent.getExtras();
	    this.councelName = data.getString("CouncelName");
	    this.bench = data.getString("Bench");
	    this.danRegId = data.getString("DANRegID");
	    // The payment check starts before any view is bound and receives danRegId, which is null
	    // when the DANRegID extra is absent.
	    PaymentCheckTask paymentCheckTaskTask = new PaymentCheckTask(this.context, danRegId);
	    paymentCheckTaskTask.execute();
	    
	    this.messageShowButton = ((Button)findViewById(R.id.bt_MessageShow));
	    this.complaintButton = ((Button)findViewById(R.id.bt_complaint));
	    
	    Button causeListButton = ((Button)findViewById(R.id.btnCauseList));
	      
	    this.causeListLayout = ((RelativeLayout)findViewById(R.id.cause_list));
	    this.courtListLayout = ((RelativeLayout)findViewById(R.id.relay_court_list));
	    this.messageListLayout = ((RelativeLayout)findViewById(R.id.relay_message_list));
	    this.accountLayout = ((RelativeLayout)findViewById(R.id.relay_acc_list));
		this.complaintLayout = ((RelativeLayout)findViewById(R.id.relay_compl_list));
		this.logoutLayout = ((RelativeLayout)findViewById(R.id.relay_log_list));


	    causeListLayout.setOnClickListener(new ViewSelectionCouncelClickListener(this));
	    courtListLayout.setOnClickListener(new ViewSelectionCourtDataClickListener(this));
	    messageListLayout.setOnClickListener(new ViewSelectionMessageDirectClickListener(this));
	    accountLayout.setOnClickListener(new ViewSelectionMyAccDirectClickListener(this));
		complaintLayout.setOnClickListener(new ViewSelectionFeedBackClickListener(this));
		logoutLayout.setOnClickListener(new ViewSelectionLogoutDirectClickListener(this));

	    causeListButton.setOnClickListener(new ViewSelectionCouncelGuardClickListener(this));
	    
	    Button courtListButton = ((Button)findViewById(R.id.btnCourtView));
	    
	    courtListButton.setOnClickListener(new ViewSelectionCourtDataGuardClickListener(this));
	   
	    // The complaint button uses FeedBackClickListener, while the complaint row above uses
	    // ViewSelectionFeedBackClickListener.
	    this.complaintButton.setOnClickListener(new FeedBackClickListener(this));
	    
	    Button myaccButton = ((Button)findViewById(R.id.bt_payment));
	    myaccButton .setOnClickListener(new ViewSelectionMyAccClickListener(this));

		this.messageShowButton.setOnClickListener(new ViewSelectionMessageClickListener(this));
	    
	    Button logoutButton = ((Button)findViewById(R.id.btnLogout));
	    
	    logoutButton.setOnClickListener(new ViewSelectionLogoutClickListener(this));
	    
	  }


	
	
}
