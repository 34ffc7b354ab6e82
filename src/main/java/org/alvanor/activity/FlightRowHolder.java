/*
 * Keeps the views of one FlightListAdapter row together. getView builds a new holder on every
 * call, fills each field by view id, stores the holder as the row's tag, and then sets text,
 * visibility and listeners through these fields.
 */
package org.alvanor.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class FlightRowHolder
{

    FlightRowHolder(FlightListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public View overviewLayout;
    public TextView overviewCourtNo;
    public TextView overviewCaseNo;
    public TextView overviewCaseType;
    public ImageView overviewImage;
    public View detailLayout;
    public View detailContentLayout;
    public TextView detailMessages;
    public TextView detailListedDate;
    public TextView detailCourtRoom;
    public ImageButton detailShareShortButton;
    public ImageButton detailShareLongButton;
    public View detailOverviewFrame;
    public View rowPaddingView;
    final FlightListAdapter adapter;
}
