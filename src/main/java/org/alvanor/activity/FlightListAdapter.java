package org.alvanor.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FlightListAdapter extends BaseAdapter
{

    public FlightListAdapter(Context context1)
    {
        expandedFlight = null;
        selectedFlight = null;
        context = context1;
        resources = context1.getResources();
        inflater = (LayoutInflater)context1.getSystemService("layout_inflater");
        typeface = Typeface.createFromAsset(context1.getAssets(), "fonts/SubwayTicker.ttf");
    }

    public final void setSelectedPosition(int i)
    {
        selectedPosition = i;
    }

    public final void setOrientation(int i)
    {
        orientation = i;
    }

    public final void addFlights(Collection collection)
    {
        System.out.println("in add flight");
        if(flights == null)
            flights = new ArrayList();
        if(collection != null)
            flights.addAll(collection);
        visibleFlights = new ArrayList();
        visibleFlights.addAll(flights);
    }

    public final void setSelectedFlight(CourtCase courtcase)
    {
        selectedFlight = courtcase;
    }

    public final int getCount()
    {
        return visibleFlights.size();
    }

    public final Object getItem(int i)
    {
        return visibleFlights.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        FlightRowHolder flightrowholder = new FlightRowHolder(this);
        CourtCase courtcase = (CourtCase)getItem(i);
        View view1;
        if(view == null)
        {
            System.out.println("paramview is null");
            view1 = inflater.inflate(R.layout.court_data_all_row, viewgroup, false);
        } else
        {
            view1 = view;
        }
        flightrowholder.overviewLayout = view1.findViewById(R.id.overview_layout);
        flightrowholder.overviewStation = (TextView)view1.findViewById(R.id.overview_station);
        flightrowholder.overviewEa = (TextView)view1.findViewById(R.id.overview_ea);
        flightrowholder.overviewEd = (TextView)view1.findViewById(R.id.overview_ed);
        flightrowholder.overviewImage = (ImageView)view1.findViewById(R.id.overview_image);
        flightrowholder.detailLayout = view1.findViewById(R.id.detail_layout);
        flightrowholder.detailContentLayout = view1.findViewById(R.id.detail_content_layout);
        flightrowholder.detailStationName = (TextView)view1.findViewById(R.id.detail_station_name);
        flightrowholder.detailEaDate = (TextView)view1.findViewById(R.id.detail_ea_date);
        flightrowholder.detailSa = (TextView)view1.findViewById(R.id.detail_sa);
        flightrowholder.detailShareShortButton = (ImageButton)view1.findViewById(R.id.detail_share_short_button);
        flightrowholder.detailShareLongButton = (ImageButton)view1.findViewById(R.id.detail_share_long_button);
        flightrowholder.detailOverviewFrame = view1.findViewById(R.id.detail_overview_frame);
        flightrowholder.rowPaddingView = view1.findViewById(R.id.row_padding_view);
        flightrowholder.overviewStation.setTypeface(typeface);
        flightrowholder.overviewEa.setTypeface(typeface);
        flightrowholder.overviewEd.setTypeface(typeface);
        ((BitmapDrawable)((LayerDrawable)flightrowholder.overviewLayout.getBackground()).getDrawable(0)).setTileModeX(android.graphics.Shader.TileMode.REPEAT);
        LayerDrawable layerdrawable = (LayerDrawable)flightrowholder.detailContentLayout.getBackground();
        ((BitmapDrawable)layerdrawable.getDrawable(0)).setTileModeXY(android.graphics.Shader.TileMode.REPEAT, android.graphics.Shader.TileMode.REPEAT);
        ((BitmapDrawable)layerdrawable.getDrawable(1)).setTileModeXY(android.graphics.Shader.TileMode.REPEAT, null);
        view1.setTag(flightrowholder);
        System.out.println("in populate overview");
        if(courtcase.getCourtNo() != null)
        {
            flightrowholder.overviewStation.setText(courtcase.getCourtNo().toUpperCase());
            flightrowholder.overviewEa.setText(courtcase.getCaseNo().trim());
            flightrowholder.overviewEd.setText(courtcase.getCaseType().trim());
            flightrowholder.overviewImage.setVisibility(8);
            // The indicator is shown only when the case has detail text
            if(courtcase.getMessages().trim().equals("") && courtcase.getListedDate().trim().equals("") && courtcase.getCourtRoom().trim().equals(""))
            {
                System.out.println("invisible");
                flightrowholder.overviewImage.setVisibility(4);
            } else
            {
                System.out.println("visible");
                flightrowholder.overviewImage.setVisibility(0);
            }
        }
        flightrowholder.detailLayout.setVisibility(8);
        flightrowholder.detailOverviewFrame.setVisibility(8);
        if(i == getCount() - 1)
            flightrowholder.rowPaddingView.setVisibility(0);
        else
            flightrowholder.rowPaddingView.setVisibility(8);
        if(selectedFlight == null)
            System.out.println("mSelectedFlight is null");
        FlightRowHolder flightrowholder1 = (FlightRowHolder)view1.getTag();
        // The selected row is drawn expanded; it slides in only on its first draw after a tap
        if(courtcase == selectedFlight)
            {
                flightrowholder1.detailStationName.setText(courtcase.getMessages());
                flightrowholder1.detailEaDate.setText(courtcase.getListedDate());
                flightrowholder1.detailSa.setText(courtcase.getCourtRoom());
                flightrowholder1.detailLayout.setOnClickListener(new FlightCollapseClickListener(this, courtcase));
                flightrowholder1.detailOverviewFrame.setOnClickListener(new FlightRowCollapseClickListener(this, courtcase));
                flightrowholder1.detailShareShortButton.setOnClickListener(new FlightShortShareClickListener(this, courtcase));
                flightrowholder1.detailShareLongButton.setOnClickListener(new FlightLongShareClickListener(this, courtcase));
                flightrowholder1.detailLayout.setVisibility(0);
                flightrowholder1.detailOverviewFrame.setVisibility(0);
                if(expandedFlight != selectedFlight)
                {
                expandedFlight = selectedFlight;
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down_in);
                animation.setFillAfter(true);
                animation.setDuration(350L);
                animation.setInterpolator(new DecelerateInterpolator());
                flightrowholder1.detailLayout.startAnimation(animation);
                }
            }
        return view1;
    }

    public final void notifyDataSetChanged()
    {
        expandedFlight = null;
        super.notifyDataSetChanged();
    }

    Context context;
    private LayoutInflater inflater;
    private List flights;
    private List visibleFlights;
    private CourtCase expandedFlight;
    CourtCase selectedFlight;
    private int selectedPosition;
    private int orientation;
    private Resources resources;
    private Typeface typeface;
}
