package org.alvanor.activity;

import android.view.View;

final class FlightShortShareClickListener
    implements android.view.View.OnClickListener
{

    FlightShortShareClickListener(FlightListAdapter flightlistadapter, CourtCase courtcase)
    {
        adapter = flightlistadapter;
        flight = courtcase;
    }

    public final void onClick(View view)
    {
        ShareHelper.shareShort(adapter.context, "", (new StringBuilder("Court No: ")).append(flight.getCourtNo()).append(", Case No: ").append(flight.getCaseNo()).append(", Case Type: ").append(flight.getCaseType()).append(", Messages: ").append(flight.getMessages()).append(", ").append(flight.getListedDate()).append(", ").append(flight.getCourtRoom()).toString());
    }

    final FlightListAdapter adapter;
    private final CourtCase flight;
}
