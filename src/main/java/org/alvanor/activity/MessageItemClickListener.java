/*
 * Shows the full text of a tapped message in a small dialog. It takes the ServerMessage at the
 * tapped position in the activity's messages list, so that list must be in the same order as the
 * rows the list view shows.
 */
package org.alvanor.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import org.alvanor.data.ServerMessage;

final class MessageItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    MessageItemClickListener(MessageShowActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Dialog dialog = new Dialog(activity.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the message_row layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.message_row);
        ((TextView)dialog.findViewById(R.id.tv_msg_dialog)).setText(((ServerMessage)activity.messages.get(position)).getMessage());
        dialog.show();
    }

    final MessageShowActivity activity;
}
