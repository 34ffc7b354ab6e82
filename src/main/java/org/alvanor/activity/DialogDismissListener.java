/*
 * Handles a dialog button by doing nothing, so a press has no effect beyond whatever the dialog
 * does on its own.
 */
package org.alvanor.activity;

import android.content.DialogInterface;

final class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    DialogDismissListener(CourtDataAllActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final CourtDataAllActivity activity;
}
