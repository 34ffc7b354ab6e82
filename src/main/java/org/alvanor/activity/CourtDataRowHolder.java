package org.alvanor.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

final class CourtDataRowHolder
{

    CourtDataRowHolder(CouncelDataAdapter councelDataAdapter)
    {
        adapter = councelDataAdapter;
    }

    public View overviewLayout;
    public TextView overviewStation;
    public TextView overviewEa;
    public TextView overviewEd;
    public View overviewImage;
    public View detailLayout;
    public View detailContentLayout;
    public TextView detailStationName;
    public TextView detailEaDate;
    public TextView detailSa;
    public ImageButton detailShareShortButton;
    public ImageButton detailShareLongButton;
    public View detailOverviewFrame;
    final CouncelDataAdapter adapter;
}
