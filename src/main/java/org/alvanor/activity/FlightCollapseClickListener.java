package org.alvanor.activity;

import android.view.View;

final class FlightCollapseClickListener
    implements android.view.View.OnClickListener
{

    FlightCollapseClickListener(FlightListAdapter flightlistadapter, CourtCase courtcase)
    {
        adapter = flightlistadapter;
        flight = courtcase;
    }

    public final void onClick(View view)
    {
        if(adapter.selectedFlight != null && adapter.selectedFlight == flight)
        {
            adapter.selectedFlight = null;
            adapter.notifyDataSetChanged();
        }
    }

    final FlightListAdapter adapter;
    private final CourtCase flight;
}
