/*
 * Opens the FeedBack screen from ViewSelection, passing the activity's councelName, danRegId and
 * bench under the extra keys CouncelName, DANRegID and Bench. The network is checked first; when
 * offline, only a toast is shown and nothing starts.
 */
package org.alvanor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class FeedBackClickListener
    implements android.view.View.OnClickListener
{

    FeedBackClickListener(ViewSelection viewselection)
    {
        activity = viewselection;
    }

    public final void onClick(View view)
    {
        if(!ConnectivityChecker.getInstance(activity.context).isOnline(activity.context))
            Toast.makeText(activity.context, "No Internet Connection Available", Toast.LENGTH_LONG).show();
        else
        {
            Intent intent = new Intent(activity.getApplicationContext(), FeedBack.class);
            intent.putExtra("CouncelName", activity.councelName);
            intent.putExtra("DANRegID", activity.danRegId);
            intent.putExtra("Bench", activity.bench);
            activity.startActivity(intent);
        }
    }

    final ViewSelection activity;
}
