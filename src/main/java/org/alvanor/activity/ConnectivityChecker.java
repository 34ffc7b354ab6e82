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
        boolean flag;
        try
        {
            connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
            boolean flag1;
            if(networkinfo != null && networkinfo.isAvailable() && networkinfo.isConnected())
                flag1 = true;
            else
                flag1 = false;
            connected = flag1;
            flag = connected;
        }
        catch(Exception exception)
        {
            System.out.println((new StringBuilder("CheckConnectivity Exception: ")).append(exception.getMessage()).toString());
            Log.v("connectivity", exception.toString());
            flag = connected;
        }
        return flag;
    }

    private static ConnectivityChecker instance = new ConnectivityChecker();
    static Context appContext;
    ConnectivityManager connectivityManager;
    boolean connected;

}
