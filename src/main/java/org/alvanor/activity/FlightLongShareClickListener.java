/*
 * Shares one CourtCase through ShareHelper.shareLong when clicked, as multi-line text with one
 * labelled field per line. The listed date and court room go on their own unlabelled lines, and a
 * null field appears as the word null.
 */
package org.alvanor.activity;

import android.view.View;

final class FlightLongShareClickListener
    implements android.view.View.OnClickListener
{

    FlightLongShareClickListener(FlightListAdapter adapter, CourtCase court)
    {
        this.adapter = adapter;
        this.court = court;
    }

    public final void onClick(View view)
    {
        ShareHelper.shareLong(adapter.context, "", "Court No: " + court.getCourtNo() + "\nCase No: " + court.getCaseNo() + "\nCase Type: " + court.getCaseType() + "\nMessages: " + court.getMessages() + "\n" + court.getListedDate() + "\n" + court.getCourtRoom() + "\n");
    }

    final FlightListAdapter adapter;
    private final CourtCase court;
}
