package com.valnezo.gpslogger.common;

import android.app.Application;

/**
 * A singleton holder of session level data. Define these only if you are sure
 * that they will mean the same thing throughout the entire session.
 */
public class Session extends Application {

	/**
	 * Process-wide flags. The service counts as running and this as the first run until changed.
	 */
	private static boolean serviceRunning = true;
	private static boolean recording = false;
	private static boolean firstRun = true;
	private static boolean paused=false;



}
