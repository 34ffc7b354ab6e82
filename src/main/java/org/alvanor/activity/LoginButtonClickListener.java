package org.alvanor.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

final class LoginButtonClickListener
    implements android.view.View.OnClickListener
{

    LoginButtonClickListener(LoginActivity loginactivity, TextView textview)
    {
        activity = loginactivity;
        usernameView = textview;
    }

    public final void onClick(View view)
    {
        String s = usernameView.getText().toString();
        String s1 = activity.passwordView.getText().toString();
        String s2 = "";
        if(String.valueOf(activity.benchSpinner.getSelectedItem()).equalsIgnoreCase("Allahabad"))
            s2 = "ald";
        else
        if(String.valueOf(activity.benchSpinner.getSelectedItem()).equalsIgnoreCase("Lucknow"))
            s2 = "lko";
        if(s.length() > 0 && s1.length() > 0 && s2.length() > 0)
        {
            if(!activity.isNetworkAvailable())
            {
                Toast.makeText(activity.context, "No Internet Connection Available", Toast.LENGTH_LONG).show();
            } else
            {
                activity.userId = s;
                activity.password = s1;
                activity.selectedBench = s2;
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
