package org.alvanor.activity;

import android.view.View;

final class FlightLongShareClickListener
    implements android.view.View.OnClickListener
{

    FlightLongShareClickListener(FlightListAdapter flightlistadapter, CourtCase courtcase)
    {
        adapter = flightlistadapter;
        flight = courtcase;
    }

    public final void onClick(View view)
    {
        ShareHelper.shareLong(adapter.context, "", (new StringBuilder("Court No: ")).append(flight.getCourtNo()).append("\nCase No: ").append(flight.getCaseNo()).append("\nCase Type: ").append(flight.getCaseType()).append("\nMessages: ").append(flight.getMessages()).append("\n").append(flight.getListedDate()).append("\n").append(flight.getCourtRoom()).append("\n").toString());
    }

    final FlightListAdapter adapter;
    private final CourtCase flight;
}
