package org.alvanor.activity;

import android.content.DialogInterface;

final class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    DialogDismissListener(CourtDataAllActivity courtdataallactivity)
    {
        activity = courtdataallactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final CourtDataAllActivity activity;
}
