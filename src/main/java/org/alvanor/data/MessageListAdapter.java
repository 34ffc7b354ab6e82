/*
 * Supplies list rows for stored server messages: each row shows its 1-based position, the message
 * text, and the server time reformatted for display. getItem returns null and getItemId returns 0
 * for every position, so the list depends only on getCount and getView.
 */
package org.alvanor.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.alvanor.activity.R;

public final class MessageListAdapter extends BaseAdapter {
	private ArrayList messages;
	private Context context;

	public MessageListAdapter(Context context, ArrayList messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public final int getCount() {
		return messages.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

	
	   // A recycled row is reused as is; only a missing one is inflated.
	   if (convertView == null) {
	      // Get a new instance of the row layout view
	      LayoutInflater inflater = (LayoutInflater) context
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      convertView = inflater.inflate(R.layout.tv_msg_listview_item_cntnr, null);
	    }
       TextView tvMsg=(TextView)convertView.findViewById(R.id.tv_msg);
       TextView tvNum=(TextView)convertView.findViewById(R.id.tv_id);
      TextView tvDt=(TextView)convertView.findViewById(R.id.tv_time);
      // Positions start at 0, so the first row shows 1.
      tvNum.setText((position+1)+"");
      tvMsg.setText(((ServerMessage)messages.get(position)).getMessage());
      
      String stringDate=((ServerMessage)messages.get(position)).serverTime;
      
		// serverTime must match a full month name, day, year and 12-hour time with seconds and an
		// AM/PM marker, in the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a");
		 Date dt = null;
		 try {
			 dt = sdf.parse(stringDate);
		} catch (ParseException e) {
		    e.printStackTrace();
		}
		
		// The output pattern drops the seconds, writes the month as two digits and puts the day
		// first, keeping the 12-hour time and its AM/PM marker.
		sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
		stringDate = sdf.format(dt);
      
		tvDt.setText(stringDate);      
      
      return convertView;
     

	}

}
