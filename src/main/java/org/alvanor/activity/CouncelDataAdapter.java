/*
 * Displays case records as list rows, each with a compact overview strip and a detail panel that
 * opens for one selected record. addItems appends records to a running list and rebuilds the
 * filtered copy that getCount, getItem and getView index into, so addItems must be called before
 * the adapter is shown. setSelectedItem picks the record to expand. getView expands the row whose
 * record is that exact object, and plays a slide-in only the first time it draws that row; this is
 * tracked in expandedItem, which notifyDataSetChanged clears. shareShort and shareLong build text
 * from a record's getters and hand it to ShareHelper.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CouncelDataAdapter extends BaseAdapter {
	/**
	 * Kept for the share calls and for loading the slide-in animation in getView.
	 */
	Context context;
	private LayoutInflater inflater;
	private Resources resources;
	private int orientation;
	/**
	 * Record whose slide-in has already played. It is compared by reference with selectedItem, so
	 * redraws of the same expanded row, such as while scrolling, do not replay the animation.
	 */
	private CauseRecord expandedItem = null;
	/**
	 * Record shown expanded, matched by reference in getView; null leaves every row collapsed.
	 */
	CauseRecord selectedItem = null;
	/**
	 * Every record passed to addItems so far, in call order.
	 */
	private List items;
	/**
	 * Copy of items rebuilt by each addItems call; the positions used by getCount, getItem and
	 * getView refer to this list.
	 */
	private List filteredItems;
	private Typeface typeface;

	/**
	 * Builds the row font from an asset file each time an adapter is constructed.
	 */
	public CouncelDataAdapter(Context context) {
		this.context = context;
		this.resources = context.getResources();
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.typeface = Typeface.createFromAsset(context.getAssets(),
				"fonts/SubwayTicker.ttf");
	}

	// one-line share text
	final void shareShort(CauseRecord item) {
		// Values follow the getter order shown; item number and note are joined with no
		// separator.
		ShareHelper.shareShort(this.context, "",
				"Court No: " + item.getCourtNumber() + ", Item No: "
				+ item.getItemNumber() + item.getNote() + ", Case No: " + item.getCaseNumber()
				+ ", Party 1: " + item.getPartyName() + ", Party 2: " + item.getStatus());
	}

	/**
	 * With no selection, the next redraw collapses every row; expandedItem is left as it is.
	 */
	final void clearSelection() {
		this.selectedItem = null;
	}

	// multi-line share text
	final void shareLong(CauseRecord item) {
		// Holds the same fields as the short form but puts each on its own line and ends with a
		// newline. Item number and note again run together, and the "Party 2" line carries
		// getStatus.
		ShareHelper.shareLong(this.context, "",
				"Court No: " + item.getCourtNumber() + "\nItem No: "
				+ item.getItemNumber() + item.getNote() + "\nCase No: " + item.getCaseNumber()
				+ "\nParty 1: " + item.getPartyName() + "\nParty 2: " + item.getStatus() + "\n");
	}

	public final void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	@SuppressWarnings("unchecked")
	public final void addItems(Collection items) {
		System.out.println("in add flight");
		if (this.items == null) {
			this.items = new ArrayList();
		}
		if (items != null) {
			this.items.addAll(items);
		}
		this.filteredItems = new ArrayList();
		this.filteredItems.addAll(this.items);
	}

	public final void setSelectedItem(CauseRecord item) {
		this.selectedItem = item;
	}

	@Override
	public final int getCount() {
		// Reads filteredItems, which exists only after addItems has run at least once.
		return this.filteredItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.filteredItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Uses the position as the id, so an id does not follow its record when the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View paramView,
			ViewGroup paramViewGroup) {
		// A fresh holder is filled on every call, recycled row or not, and every view is looked up
		// again below.
		CourtDataRowHolder holder = new CourtDataRowHolder(this);
		CauseRecord item = (CauseRecord) getItem(position);
		System.out.println("in view");

		// Inflates a new row only when the list offers no recycled one.
		if (paramView == null) {
			System.out.println("paramview is null");
			paramView = this.inflater.inflate(R.layout.councel_data_row,
					paramViewGroup, false);
		}

		holder.overviewLayout = paramView.findViewById(R.id.overview_layout);
		holder.overviewCourtNo = ((TextView) paramView
				.findViewById(R.id.overview_councel_court_no));
		holder.overviewItemNo = ((TextView) paramView
				.findViewById(R.id.overview_councel_item_no));
		holder.overviewCaseNo = ((TextView) paramView
				.findViewById(R.id.overview_councel_case_no));
		holder.detailLayout = paramView.findViewById(R.id.detail_layout);
		holder.detailContentLayout = paramView
				.findViewById(R.id.detail_content_layout);
		holder.detailParty1 = ((TextView) paramView
				.findViewById(R.id.detail_councel_party_1));
		holder.detailParty2 = ((TextView) paramView
				.findViewById(R.id.detail_councel_party_2));
		
		holder.detailSa = ((TextView) paramView
				.findViewById(R.id.detail_sa));
		
		holder.detailShareShortButton = ((ImageButton) paramView
				.findViewById(R.id.detail_share_short_button));
		
		holder.detailShareLongButton = ((ImageButton) paramView
				.findViewById(R.id.detail_share_long_button));
		
		holder.detailOverviewFrame = paramView
				.findViewById(R.id.detail_overview_frame);
		holder.overviewImage = paramView.findViewById(R.id.row_padding_view);

		// Only the three overview text views get the asset font.
		holder.overviewCourtNo.setTypeface(this.typeface);
		holder.overviewItemNo.setTypeface(this.typeface);
		holder.overviewCaseNo.setTypeface(this.typeface);

		((BitmapDrawable) ((LayerDrawable) holder.overviewLayout
				.getBackground()).getDrawable(0))
				.setTileModeX(Shader.TileMode.REPEAT);
		// The overview's first background layer above tiles horizontally. Here the detail
		// background's first layer tiles both ways and its second tiles across only. Each cast
		// needs these layers to be bitmaps.
		LayerDrawable background = (LayerDrawable) holder.detailContentLayout
				.getBackground();
		((BitmapDrawable) background.getDrawable(0)).setTileModeXY(
				Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		((BitmapDrawable) background.getDrawable(1)).setTileModeXY(
				Shader.TileMode.REPEAT, null);

		paramView.setTag(holder);

		System.out.println("in populate overview");

		// Overview text is set only when the court number is present; item number, note and
		// case number must then be non-null. Otherwise a recycled row keeps its old text.
		if (item.getCourtNumber() != null) {
			holder.overviewCourtNo.setText(item.getCourtNumber().toUpperCase());
			holder.overviewItemNo.setText(item.getItemNumber().trim()
					+ item.getNote().trim());
			holder.overviewCaseNo.setText(item.getCaseNumber().trim());
		}

		// Hides the detail parts first, so a recycled row that was expanded comes back collapsed
		// unless its record is the selected one.
		holder.detailLayout.setVisibility(View.GONE);
		holder.detailOverviewFrame.setVisibility(View.GONE);

		// Only the last row shows the padding view: with 4 rows, position 3 gets it and positions
		// 0 to 2 do not.
		if (position != getCount() - 1) {
			holder.overviewImage.setVisibility(View.GONE);

		} else {
			holder.overviewImage.setVisibility(View.VISIBLE);

		}

		if (this.selectedItem == null) {
			System.out.println("mSelectedFlight is null");
		}
		// The selected row is drawn expanded; it slides in only on its first draw after a tap.
		if (item == this.selectedItem) {
				System.out.println("in populate detail view");

				holder.detailParty1.setText(item.getPartyName());
				holder.detailParty2.setText(item.getStatus());
				
				holder.detailSa.setText(" ");

				// Listeners are rebuilt on each draw, so a recycled row acts on the record it now
				// shows.
				holder.detailLayout.setOnClickListener(
						new CourtRowResetClickListener(this, item));
				holder.detailOverviewFrame.setOnClickListener(
						new CourtOverviewResetClickListener(this, item));
				holder.detailShareShortButton.setOnClickListener(
						new CourtShortShareClickListener(this, item));
				holder.detailShareLongButton.setOnClickListener(
						new CourtLongShareClickListener(this, item));
				
				 holder.detailLayout.setVisibility(View.VISIBLE);
				
				holder.detailOverviewFrame.setVisibility(View.VISIBLE);
			// Example: tapping row A sets selectedItem to A while expandedItem is null, so A
			// slides in and expandedItem becomes A. Later redraws of A skip this block until B is
			// selected or notifyDataSetChanged runs.
			if (this.expandedItem != this.selectedItem) {
				this.expandedItem = this.selectedItem;
				 Animation localAnimation = AnimationUtils
						  .loadAnimation(this.context, R.anim.slide_down_in);
				  // fillAfter keeps the panel at the animation's end state. The 350 ms duration
				  // and the decelerating interpolator are set here, after loading.
				  localAnimation.setFillAfter(true);
				  localAnimation.setDuration(350);
				  localAnimation.setInterpolator(new DecelerateInterpolator());
				  holder.detailLayout.startAnimation(localAnimation);
			}
		}
		return paramView;
	}

	@Override
	public final void notifyDataSetChanged() {
		// Clearing expandedItem lets the selected row slide in again on the next draw.
		this.expandedItem = null;
		super.notifyDataSetChanged();
	}
}
