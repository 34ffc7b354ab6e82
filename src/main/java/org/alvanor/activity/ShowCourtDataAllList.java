/*
 * Shows every court row for a bench named in the launching intent. onCreate reads CouncelName,
 * DANRegID and Bench, binds the views, shows the first comma-separated part of the name as the
 * title, and starts a ShowCourtDataAllLoadTask built with this activity. fetchCourtData makes one
 * blocking HTTP read of the bench's data and appends each six-field row to the parallel lists. The
 * static showListLayout and showData methods then switch the screen to the list and bind a
 * FlightListAdapter built from those lists.
 */
package org.alvanor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ShowCourtDataAllList extends Activity
{
  String councelName;
  TextView titleTrainNoView;
  View statusBar;
  TextView errorMessageView;
  View errorMessageLayout;
  ListView listView;
  private TextView timeRangeView;
  private TextView refreshTimeView;
  private TextView statusMessageView;
  private View statusMessageLayout;
  List courtItems;
  FlightListAdapter adapter;
  private View dismissView;
  private ImageButton backButton;
  /**
   * The six lists from courtNos to courtRooms are parallel: fetchCourtData appends to all of them
   * together, so index i of each describes the same row.
   */
  ArrayList courtNos = new ArrayList();
  ArrayList caseNos = new ArrayList();
  ArrayList caseTypes = new ArrayList();
  ArrayList messages = new ArrayList();
  ArrayList listedDates = new ArrayList();
  ArrayList courtRooms = new ArrayList();
  private TextView titleView;
  private boolean dataLoaded = false;
  Context context;
  /**
   * Holds the second comma-separated part of the response, or a single space until one is parsed.
   */
  String lastUpdated = " ";
  private TextView stationCodeView;
  private TextView arrivalTimeView;
  private TextView endTimeView;
  private String danRegId;
  private String bench;
  /**
   * Starts empty so the title has text even when splitting the name yields no parts.
   */
  private String councelShortName="";

  private View.OnClickListener backClickListener = new ShowCourtDataAllOpenAllClickListener(this);
  
  final void showErrorLayout()
  {
    this.statusBar.clearAnimation();
    this.statusBar.setVisibility(View.GONE);
    this.listView.setVisibility(View.GONE);

    this.errorMessageLayout.setVisibility(View.VISIBLE);
  }

  AdapterView.OnItemClickListener itemClickListener = new ShowCourtDataAllItemClickListener(this);
  final Handler uiHandler = new ShowCourtDataAllHandler(this);
  
  /**
   * Returns true only after a response with at least two comma-separated parts has been parsed
   * without error. A short response returns false. An exception finishes the activity and also
   * returns false. Rows are appended, never replaced, so repeated calls duplicate entries.
   */
  public final boolean fetchCourtData()
  {
    
    try
    {
      // The bench is passed through String.valueOf, so a missing Bench extra is sent as the text
      // "null".
      URL url = new URL( AppConstants.baseUrl +"DataAction?b="+URLEncoder.encode(String.valueOf(bench), "UTF-8"));
      System.out.println("URL : " + url);
		URLConnection connection = url.openConnection();
        
		BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      
      String inputLine = "";
      String responseText = "";
      
      // readLine drops line breaks, so the lines are joined with no separator between them.
      while ((inputLine = in.readLine()) != null) 
      {
    	  responseText +=inputLine;
      }
      in.close();
      
      System.out.println("Data : " + responseText);
      // Part 0 holds the '~'-separated rows and part 1 the last-updated text; any parts after
      // index 1 are ignored.
      String[] tmpFileDetails = responseText.split(",");
      
      System.out.println("Data count: " + tmpFileDetails.length);
      // Unlike the councel-wise screen, a short response here only returns false and leaves the
      // next step to the caller.
      if(tmpFileDetails.length < 2)
      {
    	  
    	  return false;
      }
      System.out.println("Data 1: " + tmpFileDetails[0]);
      System.out.println("Data 2: " + tmpFileDetails[1]);
      String tempData = tmpFileDetails[0];
      lastUpdated = tmpFileDetails[1];
      {
    	  String[] responseData = tempData.split("~");

         System.out.println("Line Lenght : " + responseData.length);
         for(int index = 0; index < responseData.length; index ++)
         {
        	 System.out.println("Line: " + index + "  " + responseData[index]);
        	 
         }
         
         for(int index = 0; index < responseData.length; index ++)
         {
        	 System.out.println("line : " + responseData[index]);
        	 
        	 // The -1 limit keeps trailing empty fields, so "a@@b@@c@@d@@e@@" still counts as six
        	 // fields.
        	 String[] lineSplit = responseData[index].split("@@", -1);
        	 
        	 System.out.println("lineSplit : " + lineSplit.length);
        	 // Only six-field rows are kept, in the order court number, case number, case type,
        	 // messages, listed date and court room; the length test means the fallback values are
        	 // never used.
        	 if(lineSplit.length == 6)
        	 {
        		 courtNos.add(lineSplit[0]);
        		 caseNos.add((lineSplit.length > 1) ? lineSplit[1] : " ");
        		 caseTypes.add((lineSplit.length > 2) ? lineSplit[2] : " ");
        		 messages.add((lineSplit.length > 3) ? lineSplit[3] : " ");
        		 listedDates.add((lineSplit.length > 4) ? lineSplit[4] : " ");
        		 courtRooms.add((lineSplit.length > 5) ? lineSplit[5] : " ");
        	 }
        	 
         }
         return true;
        
      }
    }
    catch (SocketException exception)
    {
      // A socket failure finishes the activity without dismissing the progress dialog, then falls
      // through to return false.
      System.out.println("Can not get Train running Status");
      
      finish();
    }
    catch (Exception exception)
    {
      // Any other failure dismisses the shared progress dialog and finishes the activity before
      // returning false.
      com.valnezo.gpslogger.common.DialogHelper.dismissProgress();
      System.out.println("Can not get Train running Status");
      exception.printStackTrace();
      finish();
    }
    
    // Reached only after one of the exception handlers has run.
    return false;
  }

  @Override
  public void onCreate(Bundle b)
  {
    super.onCreate(b); 
    context = this; 
    setContentView(R.layout.activity_court_data_all);
    
    Intent intent = getIntent();
    Bundle data = intent.getExtras();
    // The launching intent must carry extras with a non-null CouncelName, because the name is
    // split below.
    this.councelName = data.getString("CouncelName");
    this.danRegId = data.getString("DANRegID");
    this.bench = data.getString("Bench");

    // The title is the first comma-separated part of the councel name.
    String[] tmpData = this.councelName.split(",");
    // split drops trailing empty strings, so a name of only commas, e.g. ",", gives a length of 0.
    // The guard then leaves councelShortName as "".
    if(tmpData.length > 0)
    {
    	councelShortName = tmpData[0];
    }
    this.titleView = ((TextView)findViewById(R.id.main_title));
    this.titleTrainNoView = ((TextView)findViewById(R.id.main_title_trainno));
    this.backButton = ((ImageButton)findViewById(R.id.title_text));

    this.stationCodeView = ((TextView)findViewById(R.id.ts_stn_code));
    this.arrivalTimeView = ((TextView)findViewById(R.id.ts_ea_time));
    this.endTimeView = ((TextView)findViewById(R.id.ts_ed_time));
    this.listView = ((ListView)findViewById(R.id.flight_list));
    this.errorMessageLayout = findViewById(R.id.error_message_layout);
    this.errorMessageView = ((TextView)findViewById(R.id.error_message_text));
    this.statusBar = findViewById(R.id.status_bar);
    this.statusMessageLayout = findViewById(R.id.status_message_layout);
    this.statusMessageView = ((TextView)findViewById(R.id.status_message_text));
    this.refreshTimeView = ((TextView)findViewById(R.id.refresh_time_text));
    this.timeRangeView = ((TextView)findViewById(R.id.time_range_text));
    this.dismissView = findViewById(R.id.dismiss);

    this.backButton.setOnClickListener(this.backClickListener);

    this.stationCodeView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.ttf"));

    this.arrivalTimeView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.ttf"));
    this.endTimeView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.ttf"));

    this.errorMessageView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.ttf"));
    this.statusMessageView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.ttf"));

    this.refreshTimeView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.ttf"));
    this.timeRangeView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.ttf"));
    this.titleTrainNoView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.ttf"));
    this.titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.ttf"));


    titleView.setText(councelShortName.toUpperCase());
    System.out.println("in showstatuslist create");
   // When the device is offline, the error panel is shown with a message; the load task below is
   // started in either case.
   if(  !ConnectivityChecker.getInstance(this).isOnline(this))
   {
	   com.valnezo.gpslogger.common.DialogHelper.dismissProgress();
   	Toast.makeText(this, "No Internet Connection Available", Toast.LENGTH_LONG).show();
   	
   	this.errorMessageView.setText("Device is not connected to Internet. Please connect to internet and try again later."); 
   	showErrorLayout();
   }
   // Starts the load task with this activity and an empty argument array.
   new ShowCourtDataAllLoadTask(this).execute(new String[0]);
    
  }

  // Stops the progress bar and shows the list instead of the error message.
  static void showListLayout(ShowCourtDataAllList list)
  {
      list.statusBar.clearAnimation();
      list.statusBar.setVisibility(View.GONE);
      list.listView.setVisibility(View.VISIBLE);
      list.errorMessageLayout.setVisibility(View.GONE);
  }

  // Builds the list items from the loaded data and binds them to the list view.
  static void showData(ShowCourtDataAllList list)
  {
      list.courtItems = new ArrayList();
      for (int index = 0; index < list.courtNos.size(); index++)
      {
    	  CourtCase record = new CourtCase();
    	  record.setCourtNo((String) list.courtNos.get(index));
    	  record.setCaseNo((String) list.caseNos.get(index));
    	  record.setCaseType((String) list.caseTypes.get(index));
    	  record.setMessages((String) list.messages.get(index));
    	  record.setListedDate((String) list.listedDates.get(index));
    	  record.setCourtRoom((String) list.courtRooms.get(index));
    	  list.courtItems.add(record);
      }
      // Shows lastUpdated as parsed, or the default single space when no response was read.
      list.titleTrainNoView.setText("Last Updated On: " + list.lastUpdated);
      // Each call creates a new adapter, which replaces the previous one on the list view.
      list.adapter = new FlightListAdapter(list);
      list.adapter.addCourts(list.courtItems);
      list.adapter.setOrientation(list.getResources().getConfiguration().orientation);
      list.listView.setOnItemClickListener(list.itemClickListener);
      list.listView.setAdapter(list.adapter);
  }
}
