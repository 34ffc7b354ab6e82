package org.alvanor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valnezo.gpslogger.common.DialogHelper;

final class TrainSearchClickListener
    implements android.view.View.OnClickListener
{

    TrainSearchClickListener(CourtDataAllActivity courtdataallactivity, EditText edittext)
    {
        activity = courtdataallactivity;
        trainNoField = edittext;
    }

    public final void onClick(View view)
    {
        String s = trainNoField.getText().toString();
        if(s.length() < 2 || s.length() > 30)
        {
            activity.showInvalidCourtDialog();
        } else
        {
            DialogHelper.dismissProgress();
            Intent intent = new Intent(activity.getApplicationContext(), ShowCourtDataAllList.class);
            intent.putExtra("CouncelName", s);
            activity.startActivity(intent);
        }
    }

    final CourtDataAllActivity activity;
    private final EditText trainNoField;
}
