/*
 * Rebuilds the counsel list's adapter each time a date is picked in a spinner. The choice "All",
 * matched without regard to case, shows every record in courtItems. Any other choice keeps only
 * the records whose listing date equals that text, also ignoring case. Both branches create a
 * fresh adapter, fill it with addItems, pass the current orientation, attach the list's item click
 * listener and then set the adapter, so any selected or expanded row is dropped.
 */
package org.alvanor.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

final class ShowCouncelDataListDateSelectListener implements AdapterView.OnItemSelectedListener {
	final ShowCouncelDataList list;

	ShowCouncelDataListDateSelectListener(ShowCouncelDataList l) {
		list = l;
	}
	
	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position,
			final long id) {		
		if(!(parent.getItemAtPosition(position).toString().equalsIgnoreCase("All") )) {
			// Example: with listing dates X, Y, X and the choice X, the first and third records
			// are copied, in that order.
			List<CauseRecord> tempItems = new ArrayList<CauseRecord>();
			String tempDate  = parent.getItemAtPosition(position).toString();
			System.out.println("user select a date : "+tempDate);
			
			for(int i=0; i<list.courtItems.size(); i++) {
				// A record is kept when getListingDate equals the chosen spinner text, ignoring
				// case; order follows courtItems.
				if((((CauseRecord) list.courtItems.get(i)).getListingDate()).equalsIgnoreCase(tempDate)) {
					tempItems.add((CauseRecord) list.courtItems.get(i));
					System.out.println("value added to date wise list");
				}
			}
			list.courtAdapter  = new CouncelDataAdapter(list.context);
			list.courtAdapter.addItems(tempItems);
			list.courtAdapter.setOrientation(list.getResources().getConfiguration().orientation);
			list.courtList.setOnItemClickListener(list.itemClickListener);
			list.courtList.setAdapter(list.courtAdapter);
		}
		
		else {
			System.out.println("user selected ALL from date");
			list.courtAdapter  = new CouncelDataAdapter(list.context);
			list.courtAdapter.addItems(list.courtItems);
			list.courtAdapter.setOrientation(list.getResources().getConfiguration().orientation);
			list.courtList.setOnItemClickListener(list.itemClickListener);
			list.courtList.setAdapter(list.courtAdapter);
		}
		
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {}
}
