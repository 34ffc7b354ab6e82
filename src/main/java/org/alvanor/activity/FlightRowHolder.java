package org.alvanor.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class FlightRowHolder
{

    FlightRowHolder(FlightListAdapter flightlistadapter)
    {
        adapter = flightlistadapter;
    }

    public View overviewLayout;
    public TextView overviewStation;
    public TextView overviewEa;
    public TextView overviewEd;
    public ImageView overviewImage;
    public View detailLayout;
    public View detailContentLayout;
    public TextView detailStationName;
    public TextView detailEaDate;
    public TextView detailSa;
    public ImageButton detailShareShortButton;
    public ImageButton detailShareLongButton;
    public View detailOverviewFrame;
    public View rowPaddingView;
    final FlightListAdapter adapter;
}
