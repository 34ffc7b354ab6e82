/*
 * Message list screen. onCreate creates a CourtDatabase and an empty messages list, then starts a
 * MessageDownloadTask with three empty string arguments and attaches MessageItemClickListener to
 * the list. loadMessages copies every row of getAllMessages into ServerMessage objects, and
 * bindAdapter wraps messages in a MessageListAdapter. Both are public and are not called in this
 * class. They rely on database, messages, messageList and context having been set by onCreate
 * first.
 */
package org.alvanor.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.priteto.db.CourtDatabase;
import org.alvanor.data.MessageDownloadTask;
import org.alvanor.data.MessageListAdapter;
import org.alvanor.data.ServerMessage;

public class MessageShowActivity extends Activity {

	MessageListAdapter messageAdapter;
	ListView messageList;
	ArrayList pendingItems;
	CourtDatabase database;
	Context context;
	ArrayList messages;
	HashMap messageMap = null;

	ActionBar actionBar;

	public final void bindAdapter() {

		messageAdapter = new MessageListAdapter(context, messages);

		messageList.setAdapter(messageAdapter);

	}

	public final void loadMessages() {
		Cursor c = database.getAllMessages();

		// moveToFirst is false on an empty cursor, so no rows are added, and the cursor is still
		// closed below.
		if (c.moveToFirst()) {

			do {
				int id = c.getInt(c.getColumnIndex("id"));
				String msg = c.getString(c.getColumnIndex("message"));
				String serverTime = c.getString(c.getColumnIndex("server_time"));
				String insertTime = c.getString(c.getColumnIndex("insert_time"));
				ServerMessage message = new ServerMessage();
				message.setId(id);
				message.setMessage(msg);
				message.setInsertTime(insertTime);
				message.setServerTime(serverTime);

				messages.add(message);
			} while (c.moveToNext());
		}
		c.close();
		// Rows are appended to messages, which is not cleared first, so a second call adds them
		// again. Reversing puts the cursor's last row first: rows 1, 2, 3 are listed as 3, 2, 1.
		Collections.reverse(messages);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_message);

		getActionBar().show();
		pendingItems = new ArrayList();
		messageList = (ListView) findViewById(R.id.lv_message);

		context = this;

		database = new CourtDatabase(context);
		messages = new ArrayList();

		MessageDownloadTask task = new MessageDownloadTask(
				MessageShowActivity.this, "", "", "");
		task.execute();

		messageList
				.setOnItemClickListener(new MessageItemClickListener(
						MessageShowActivity.this));
		
		// set title bar
		actionBar = getActionBar();
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.theme));
		actionBar.setTitle("Message");

	}
}
