/*
 * Reports whether the device has a usable network connection, using one instance created when the
 * class loads. getInstance records the given context in a static field and returns that instance,
 * and isOnline answers from the context passed to it.
 */
package org.alvanor.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public  final class ConnectivityChecker
{

    private ConnectivityChecker()
    {
        connected = false;
    }

    public static ConnectivityChecker getInstance(Context context)
    {
        appContext = context;
        return instance;
    }

    public final boolean isOnline(Context context)
    {
        try
        {
            connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
            // All three checks must pass, and no active network counts as offline. If the query
            // throws, the previous call's answer is returned instead, which is false on the first
            // call.
            connected = networkinfo != null && networkinfo.isAvailable() && networkinfo.isConnected();
        }
        catch(Exception exception)
        {
            System.out.println("CheckConnectivity Exception: " + exception.getMessage());
            Log.v("connectivity", exception.toString());
        }
        return connected;
    }

    private static ConnectivityChecker instance = new ConnectivityChecker();
    static Context appContext;
    ConnectivityManager connectivityManager;
    boolean connected;

}
