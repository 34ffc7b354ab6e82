/*
 * Runs FeedBack.sendComplaint on a background thread and returns null. It defines no post-execute
 * step, so the task itself reports no result.
 */
package org.alvanor.activity;

import android.os.AsyncTask;
import android.util.Log;

final class SendFeedbackTask extends AsyncTask
{

    SendFeedbackTask(FeedBack feedback)
    {
        activity = feedback;
    }

    private Void sendInBackground()
    {
        activity.sendComplaint();
        Log.d("asynctask", "END OF doInBackground");
        return null;
    }

    protected final Object doInBackground(Object params[])
    {
        return sendInBackground();
    }

    protected final void onPreExecute()
    {
        super.onPreExecute();
    }

    final FeedBack activity;
}
