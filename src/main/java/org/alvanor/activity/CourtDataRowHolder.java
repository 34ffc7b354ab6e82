/*
 * Groups the views of one row shown by CouncelDataAdapter together with a reference to that
 * adapter. The constructor sets only the adapter; every view field starts null and is public so
 * other code can fill it.
 */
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
    public TextView overviewCourtNo;
    public TextView overviewItemNo;
    public TextView overviewCaseNo;
    public View overviewImage;
    public View detailLayout;
    public View detailContentLayout;
    public TextView detailParty1;
    public TextView detailParty2;
    public TextView detailSa;
    public ImageButton detailShareShortButton;
    public ImageButton detailShareLongButton;
    public View detailOverviewFrame;
    final CouncelDataAdapter adapter;
}
