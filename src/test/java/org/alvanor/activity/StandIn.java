package org.alvanor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.priteto.db.CourtDatabase;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test host setup: starts the stand-in server once, points the app's settings at it, runs each
 * AsyncTask's background work in line, and drives the app from its launcher activity.
 */
final class StandIn {
	static final Path COMPLAINTS = Paths.get("target/complaints.txt");
	private static boolean started;

	private StandIn() {
	}

	/** A new app process: settings point at the stand-in, and no database is open yet. */
	static void start() throws Exception {
		AppConstants.baseUrl = "http://127.0.0.1:8080/highcourt/";
		AppConstants.causeListHost = "127.0.0.1";
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Field instance = CourtDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		if (instance.get(null) != null) {
			((CourtDatabase) instance.get(null)).close();
			instance.set(null, null);
		}
		if (!started) {
			standin.StandInServer.start(8080, Paths.get("stubs/data.txt"), COMPLAINTS);
			started = true;
		}
	}

	/** Runs the action and tells whether it ended the app through System.exit. */
	@SuppressWarnings("removal")
	static boolean endsApp(Runnable action) {
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return false;
		} catch (SecurityException exit) {
			return true;
		} finally {
			System.setSecurityManager(previous);
		}
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The shown row of the list at the given position. */
	static View row(ListView list, int position) {
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	/** Launches the app, agrees to the disclaimer and logs in; returns the started login screen. */
	static LoginActivity login(String user, String password, int bench) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
		if (disclaimer != null && disclaimer.isShowing()) {
			click(disclaimer, DialogInterface.BUTTON_POSITIVE);
		}
		((TextView) login.findViewById(R.id.username)).setText(user);
		((TextView) login.findViewById(R.id.password)).setText(password);
		((Spinner) login.findViewById(R.id.spinner_bench)).setSelection(bench);
		login.findViewById(R.id.btnLogin).performClick();
		idle();
		return login;
	}

	/** Starts the screen that the given activity opened last, as the app hands it on. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}
}
