/*
 * Runs the login off the UI thread while a progress dialog shows that ignores touches outside it.
 * doInBackground reads the values LoginButtonClickListener stored on the activity and keeps the
 * result in loginSuccess. onPostExecute, back on the UI thread, then either saves the login, opens
 * ViewSelection and finishes the activity, or reports the failure.
 */
package org.alvanor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import org.alvanor.data.CouncelInfoTask;

final class LoginTask extends AsyncTask
{

    LoginTask(LoginActivity activity)
    {
        this.activity = activity;
    }

    protected final Object doInBackground(Object params[])
    {
        Log.e("user_name", activity.selectedBench + "  " + activity.userId);
        loginSuccess = activity.login(activity.userId, activity.password, activity.selectedBench);
        return null;
    }

    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        progressDialog.dismiss();
        if(loginSuccess)
        {
            activity.saveLoginPrefs(activity.userId, activity.password, activity.danRegId, activity.selectedBench, activity.councelName);
            Intent intent = new Intent(activity.getApplicationContext(), ViewSelection.class);
            intent.putExtra("CouncelName", activity.danRegId);
            intent.putExtra("DANRegID", activity.councelName);
            intent.putExtra("Bench", activity.selectedBench);
            activity.startActivity(intent);
            (new CouncelInfoTask(activity.context, activity.councelName)).execute(new Void[0]);
            activity.finish();
        } else
        {
            Toast.makeText(activity.context, "Login Fail, Please enter correct password", Toast.LENGTH_LONG).show();
            // Only the password is cleared, so the username and bench stay for another try.
            activity.passwordView.setText("");
        }
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
        // onPreExecute runs on the UI thread before doInBackground, so the dialog exists by the
        // time onPostExecute dismisses it.
        progressDialog = new ProgressDialog(activity.context);
        progressDialog.setMessage("LogIn..");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    final LoginActivity activity;
    ProgressDialog progressDialog;
    boolean loginSuccess;
}
