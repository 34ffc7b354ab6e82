/*
 * Shares one CourtCase through ShareHelper.shareShort when clicked, as a single comma-separated
 * line. It holds the same six fields in the same order as the long share, with the listed date and
 * court room unlabelled at the end.
 */
package org.alvanor.activity;

import android.view.View;

final class FlightShortShareClickListener
    implements android.view.View.OnClickListener
{

    FlightShortShareClickListener(FlightListAdapter adapter, CourtCase court)
    {
        this.adapter = adapter;
        this.court = court;
    }

    public final void onClick(View view)
    {
        ShareHelper.shareShort(adapter.context, "", "Court No: " + court.getCourtNo() + ", Case No: " + court.getCaseNo() + ", Case Type: " + court.getCaseType() + ", Messages: " + court.getMessages() + ", " + court.getListedDate() + ", " + court.getCourtRoom());
    }

    final FlightListAdapter adapter;
    private final CourtCase court;
}
