package org.alvanor.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.alvanor.data.ServerMessage;

final class MessageItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    MessageItemClickListener(MessageShowActivity messageshowactivity)
    {
        activity = messageshowactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Dialog dialog = new Dialog(activity.context);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.message_row);
        ((TextView)dialog.findViewById(R.id.tv_msg_dialog)).setText(((ServerMessage)activity.messages.get(i)).getMessage());
        dialog.show();
    }

    final MessageShowActivity activity;
}
