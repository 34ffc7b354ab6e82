/*
 * Supplies CourtCase items to a list view, drawing each as a one-line overview and opening a
 * detail section under the one court held in selectedCourt. addCourts appends to courts and copies
 * them into visibleCourts, which getCount, getItem and getView read. The collapse listeners built
 * in getView null selectedCourt and call notifyDataSetChanged. That override also clears
 * expandedCourt, so the next open row slides in once.
 */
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

    /**
     * The ticker font is loaded from assets once and shared by all rows.
     */
    public FlightListAdapter(Context context)
    {
        expandedCourt = null;
        selectedCourt = null;
        this.context = context;
        resources = context.getResources();
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SubwayTicker.ttf");
    }

    public final void setSelectedPosition(int position)
    {
        selectedPosition = position;
    }

    public final void setOrientation(int orientation)
    {
        this.orientation = orientation;
    }

    /**
     * Appends rather than replaces: adding 3 courts and then 2 gives a count of 5, and null adds
     * nothing. It does not notify observers, so a list already on screen needs
     * notifyDataSetChanged afterwards.
     */
    public final void addCourts(Collection collection)
    {
        System.out.println("in add flight");
        if(courts == null)
            courts = new ArrayList();
        if(collection != null)
            courts.addAll(collection);
        visibleCourts = new ArrayList();
        visibleCourts.addAll(courts);
    }

    /**
     * getView matches this by identity, so it must be one of the added objects. The row opens on
     * the next notifyDataSetChanged.
     */
    public final void setSelectedCourt(CourtCase court)
    {
        selectedCourt = court;
    }

    /**
     * visibleCourts is null until the first addCourts call, so that call must come first.
     */
    public final int getCount()
    {
        return visibleCourts.size();
    }

    public final Object getItem(int position)
    {
        return visibleCourts.get(position);
    }

    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * Recycled rows skip inflation, but every child is looked up and every visibility set again,
     * since the row may still show another court's state.
     */
    public final View getView(int position, View view, ViewGroup parent)
    {
        FlightRowHolder holder = new FlightRowHolder(this);
        CourtCase court = (CourtCase)getItem(position);
        if(view == null)
        {
            System.out.println("paramview is null");
            view = inflater.inflate(R.layout.court_data_all_row, parent, false);
        }
        holder.overviewLayout = view.findViewById(R.id.overview_layout);
        holder.overviewCourtNo = (TextView)view.findViewById(R.id.overview_station);
        holder.overviewCaseNo = (TextView)view.findViewById(R.id.overview_ea);
        holder.overviewCaseType = (TextView)view.findViewById(R.id.overview_ed);
        holder.overviewImage = (ImageView)view.findViewById(R.id.overview_image);
        holder.detailLayout = view.findViewById(R.id.detail_layout);
        holder.detailContentLayout = view.findViewById(R.id.detail_content_layout);
        holder.detailMessages = (TextView)view.findViewById(R.id.detail_station_name);
        holder.detailListedDate = (TextView)view.findViewById(R.id.detail_ea_date);
        holder.detailCourtRoom = (TextView)view.findViewById(R.id.detail_sa);
        holder.detailShareShortButton = (ImageButton)view.findViewById(R.id.detail_share_short_button);
        holder.detailShareLongButton = (ImageButton)view.findViewById(R.id.detail_share_long_button);
        holder.detailOverviewFrame = view.findViewById(R.id.detail_overview_frame);
        holder.rowPaddingView = view.findViewById(R.id.row_padding_view);
        holder.overviewCourtNo.setTypeface(typeface);
        holder.overviewCaseNo.setTypeface(typeface);
        holder.overviewCaseType.setTypeface(typeface);
        ((BitmapDrawable)((LayerDrawable)holder.overviewLayout.getBackground()).getDrawable(0)).setTileModeX(Shader.TileMode.REPEAT);
        // In the detail background, layer 0 tiles both ways and layer 1 only horizontally, because
        // a null mode leaves that axis untiled.
        LayerDrawable background = (LayerDrawable)holder.detailContentLayout.getBackground();
        ((BitmapDrawable)background.getDrawable(0)).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        ((BitmapDrawable)background.getDrawable(1)).setTileModeXY(Shader.TileMode.REPEAT, null);
        view.setTag(holder);
        System.out.println("in populate overview");
        // caseNo, caseType and messages are always trimmed here, listedDate only if messages is
        // blank, and courtRoom only if both are. So these must be non-null whenever courtNo is
        // set.
        if(court.getCourtNo() != null)
        {
            holder.overviewCourtNo.setText(court.getCourtNo().toUpperCase());
            holder.overviewCaseNo.setText(court.getCaseNo().trim());
            holder.overviewCaseType.setText(court.getCaseType().trim());
            holder.overviewImage.setVisibility(View.GONE);
            // The indicator is shown only when the case has detail text
            if(court.getMessages().trim().equals("") && court.getListedDate().trim().equals("") && court.getCourtRoom().trim().equals(""))
            {
                System.out.println("invisible");
                // INVISIBLE, unlike GONE, keeps the image's space, so the overview text stays in
                // place whether or not the indicator shows.
                holder.overviewImage.setVisibility(View.INVISIBLE);
            } else
            {
                System.out.println("visible");
                holder.overviewImage.setVisibility(View.VISIBLE);
            }
        }
        // Hidden on every call, so a recycled row left open for another court closes.
        holder.detailLayout.setVisibility(View.GONE);
        holder.detailOverviewFrame.setVisibility(View.GONE);
        // With 5 courts, only position 4 shows the padding view; every other position hides it,
        // even on a view recycled from the last row.
        if(position == getCount() - 1)
            holder.rowPaddingView.setVisibility(View.VISIBLE);
        else
            holder.rowPaddingView.setVisibility(View.GONE);
        if(selectedCourt == null)
            System.out.println("mSelectedFlight is null");
        // The selected row is drawn expanded; it slides in only on its first draw after a tap
        if(court == selectedCourt)
            {
                // The test above is by reference, so an equal but separate CourtCase stays
                // collapsed. The listeners are made anew on each draw so they capture the court
                // now in this recycled row.
                holder.detailMessages.setText(court.getMessages());
                holder.detailListedDate.setText(court.getListedDate());
                holder.detailCourtRoom.setText(court.getCourtRoom());
                holder.detailLayout.setOnClickListener(new FlightCollapseClickListener(this, court));
                holder.detailOverviewFrame.setOnClickListener(new FlightRowCollapseClickListener(this, court));
                holder.detailShareShortButton.setOnClickListener(new FlightShortShareClickListener(this, court));
                holder.detailShareLongButton.setOnClickListener(new FlightLongShareClickListener(this, court));
                holder.detailLayout.setVisibility(View.VISIBLE);
                holder.detailOverviewFrame.setVisibility(View.VISIBLE);
                // expandedCourt stops redraws from scrolling or relayout from replaying the slide
                // until notifyDataSetChanged clears it.
                if(expandedCourt != selectedCourt)
                {
                expandedCourt = selectedCourt;
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down_in);
                // Fill-after holds the detail at its end position once the 350 ms slide finishes.
                animation.setFillAfter(true);
                animation.setDuration(350L);
                animation.setInterpolator(new DecelerateInterpolator());
                holder.detailLayout.startAnimation(animation);
                }
            }
        return view;
    }

    /**
     * Clearing expandedCourt first makes whichever court is selected at refresh time animate on
     * its next draw.
     */
    public final void notifyDataSetChanged()
    {
        expandedCourt = null;
        super.notifyDataSetChanged();
    }

    Context context;
    private LayoutInflater inflater;
    private List courts;
    private List visibleCourts;
    private CourtCase expandedCourt;
    /**
     * Package-visible because the collapse listeners null it directly. While it is null, every row
     * is drawn collapsed.
     */
    CourtCase selectedCourt;
    private int selectedPosition;
    private int orientation;
    private Resources resources;
    private Typeface typeface;
}
