package com.valnezo.gpslogger.common;

import android.app.Application;

/**
 * The observed settings of the application. Acts as a global data model for
 * settings.
 * 
 */
public class AppSettings extends Application {

    /**
     * Static fields: every instance shares one copy of each setting default.
     */
    private static boolean trackingEnabled = false;

    private static Float distanceFilter = 0.0f;

    private static boolean keepScreenOn = false;

    private static boolean sendNotifications = false;

}
