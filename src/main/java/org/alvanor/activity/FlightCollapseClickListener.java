/*
 * Collapses the open row of FlightListAdapter. On a click, if selectedCourt is this listener's
 * CourtCase by reference, it nulls selectedCourt and notifies the adapter, which also resets
 * expandedCourt, so the rows are redrawn closed.
 */
package org.alvanor.activity;

import android.view.View;

final class FlightCollapseClickListener
    implements android.view.View.OnClickListener
{

    FlightCollapseClickListener(FlightListAdapter adapter, CourtCase court)
    {
        this.adapter = adapter;
        this.court = court;
    }

    public final void onClick(View view)
    {
        if(adapter.selectedCourt != null && adapter.selectedCourt == court)
        {
            adapter.selectedCourt = null;
            adapter.notifyDataSetChanged();
        }
    }

    final FlightListAdapter adapter;
    private final CourtCase court;
}
