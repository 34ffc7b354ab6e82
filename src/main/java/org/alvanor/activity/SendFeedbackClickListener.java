package org.alvanor.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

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
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        activity.complaintTime = simpledateformat.format(calendar.getTime());
        Toast.makeText(activity.getBaseContext(), activity.complaintTime, 0);
        Log.e("a", activity.complaintTime);
        activity.complaintMessage = activity.messageInput.getText().toString();
        activity.messageInput.setText("");
        Toast.makeText(activity.getBaseContext(), "Message has been sent", 0).show();
        (new SendFeedbackTask(activity)).execute(new Void[0]);
    }

    final FeedBack activity;
}
