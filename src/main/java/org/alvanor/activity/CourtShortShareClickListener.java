/*
 * Binds one CauseRecord to a click, so tapping the view passes that record to the adapter's
 * shareShort. The record is fixed at construction.
 */
package org.alvanor.activity;

import android.view.View;

final class CourtShortShareClickListener
    implements android.view.View.OnClickListener
{

    CourtShortShareClickListener(CouncelDataAdapter councelDataAdapter, CauseRecord causerecord)
    {
        adapter = councelDataAdapter;
        row = causerecord;
    }

    public final void onClick(View view)
    {
        adapter.shareShort(row);
    }

    final CouncelDataAdapter adapter;
    private final CauseRecord row;
}
