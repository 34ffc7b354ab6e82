/*
 * Checks the text entered on CourtDataAllActivity and opens ShowCourtDataAllList with it under the
 * extra key CouncelName. Text of 2 to 30 characters, counted without trimming, passes; anything
 * shorter or longer shows the activity's invalid-court dialog instead.
 */
package org.alvanor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valnezo.gpslogger.common.DialogHelper;

final class TrainSearchClickListener
    implements android.view.View.OnClickListener
{

    TrainSearchClickListener(CourtDataAllActivity activity, EditText courtNameField)
    {
        this.activity = activity;
        this.courtNameField = courtNameField;
    }

    public final void onClick(View view)
    {
        String courtName = courtNameField.getText().toString();
        if(courtName.length() < 2 || courtName.length() > 30)
        {
            activity.showInvalidCourtDialog();
        } else
        {
            // Any progress dialog shown through DialogHelper is closed before the next screen
            // starts.
            DialogHelper.dismissProgress();
            Intent intent = new Intent(activity.getApplicationContext(), ShowCourtDataAllList.class);
            intent.putExtra("CouncelName", courtName);
            activity.startActivity(intent);
        }
    }

    final CourtDataAllActivity activity;
    private final EditText courtNameField;
}
