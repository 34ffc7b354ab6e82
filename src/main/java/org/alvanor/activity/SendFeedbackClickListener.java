package org.alvanor.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Sends the feedback typed on the FeedBack screen. On a click, it stamps complaintTime with the
 * current local time as yyyy-MM-dd HH:mm:ss, copies the input into complaintMessage, clears the
 * input, shows a sent toast and starts SendFeedbackTask.
 */
final class SendFeedbackClickListener
    implements android.view.View.OnClickListener
{

    SendFeedbackClickListener(FeedBack feedback)
    {
        activity = feedback;
    }

    public final void onClick(View view)
    {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        activity.complaintTime = dateFormat.format(calendar.getTime());
        Toast.makeText(activity.getBaseContext(), activity.complaintTime, Toast.LENGTH_SHORT);
        Log.e("a", activity.complaintTime);
        // The text is copied before the input is cleared, because the task runs later and could
        // not read it from the emptied view.
        activity.complaintMessage = activity.messageInput.getText().toString();
        activity.messageInput.setText("");
        Toast.makeText(activity.getBaseContext(), "Message has been sent", Toast.LENGTH_SHORT).show();
        (new SendFeedbackTask(activity)).execute(new Void[0]);
    }

    final FeedBack activity;
}
