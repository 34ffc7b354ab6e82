/*
 * Acts exactly like CourtOverviewResetClickListener. On a click, if the adapter's selected item is
 * this record by reference, it clears the selection and refreshes the list; otherwise it does
 * nothing.
 */
package org.alvanor.activity;

import android.view.View;

final class CourtRowResetClickListener
    implements android.view.View.OnClickListener
{

    CourtRowResetClickListener(CouncelDataAdapter councelDataAdapter, CauseRecord causeRecord)
    {
        adapter = councelDataAdapter;
        row = causeRecord;
    }

    public final void onClick(View view)
    {
        if(adapter.selectedItem != null && adapter.selectedItem == row)
        {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
    }

    final CouncelDataAdapter adapter;
    private final CauseRecord row;
}
