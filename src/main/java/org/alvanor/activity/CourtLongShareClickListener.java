/*
 * Binds one CauseRecord to a click, so tapping the view passes that record to the adapter's
 * shareLong. The record is fixed when the listener is built.
 */
package org.alvanor.activity;

import android.view.View;

final class CourtLongShareClickListener
    implements android.view.View.OnClickListener
{

    CourtLongShareClickListener(CouncelDataAdapter councelDataAdapter, CauseRecord causerecord)
    {
        adapter = councelDataAdapter;
        row = causerecord;
    }

    public final void onClick(View view)
    {
        adapter.shareLong(row);
    }

    final CouncelDataAdapter adapter;
    private final CauseRecord row;
}
