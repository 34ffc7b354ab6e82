/*
 * Records that the disclaimer was accepted when its dialog button is pressed, storing the string
 * accepted under the key disclaimer in the app's private preferences.
 */
package org.alvanor.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DisclaimerAcceptListener
    implements android.content.DialogInterface.OnClickListener
{

    DisclaimerAcceptListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("AllahbadCourt", Context.MODE_PRIVATE).edit();
        editor.putString("disclaimer", "accepted");
        // commit writes synchronously, so the flag is stored before onClick returns.
        editor.commit();
    }

    final LoginActivity activity;
}
