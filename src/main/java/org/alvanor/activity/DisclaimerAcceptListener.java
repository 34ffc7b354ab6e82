package org.alvanor.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DisclaimerAcceptListener
    implements android.content.DialogInterface.OnClickListener
{

    DisclaimerAcceptListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("AllahbadCourt", 0).edit();
        editor.putString("disclaimer", "accepted");
        editor.commit();
    }

    final LoginActivity activity;
}
