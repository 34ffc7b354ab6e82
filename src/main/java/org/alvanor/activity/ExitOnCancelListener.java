/*
 * Ends the whole app process when its dialog button is pressed. System.exit(0) stops the runtime
 * at once, so no further activity callbacks run.
 */
package org.alvanor.activity;

import android.content.DialogInterface;

final class ExitOnCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    ExitOnCancelListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        System.exit(0);
    }

    final LoginActivity activity;
}
