/*
 * Validates the login form and starts LoginTask. It reads the username view and the activity's
 * password view and bench spinner, stores the three values on the activity, and runs the task in
 * the background. Nothing starts when any field is empty or the device is offline, and a toast
 * tells the user which.
 */
package org.alvanor.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class LoginButtonClickListener
    implements android.view.View.OnClickListener
{

    LoginButtonClickListener(LoginActivity activity, TextView usernameView)
    {
        this.activity = activity;
        this.usernameView = usernameView;
    }

    public final void onClick(View view)
    {
        String userName = usernameView.getText().toString();
        String password = activity.passwordView.getText().toString();
        String bench = "";
        // The spinner label maps case-insensitively to a bench code: Allahabad to ald and Lucknow
        // to lko. Any other selection leaves bench empty and fails the check below.
        if(String.valueOf(activity.benchSpinner.getSelectedItem()).equalsIgnoreCase("Allahabad"))
            bench = "ald";
        else
        if(String.valueOf(activity.benchSpinner.getSelectedItem()).equalsIgnoreCase("Lucknow"))
            bench = "lko";
        if(userName.length() > 0 && password.length() > 0 && bench.length() > 0)
        {
            if(!activity.isNetworkAvailable())
            {
                Toast.makeText(activity.context, "No Internet Connection Available", Toast.LENGTH_LONG).show();
            } else
            {
                activity.userId = userName;
                activity.password = password;
                activity.selectedBench = bench;
                (new LoginTask(activity)).execute(new Object[0]);
            }
        } else
        {
            Toast.makeText(activity.context, "Please enter valid credentials", Toast.LENGTH_LONG).show();
        }
    }

    final LoginActivity activity;
    private final TextView usernameView;
}
