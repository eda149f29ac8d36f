/*
 * Answers whether the device has an active Wi-Fi or mobile network that is connected or
 * connecting. getInstance returns one shared object and stores the given Context in a static
 * field, while isOnline queries the ConnectivityManager of the Context passed to it instead.
 */
package com.norvetro.denverbroncos;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class networkstatus {

	ConnectivityManager connectivityManager;
    boolean connected = false;
    
    private static networkstatus instance = new networkstatus();
    static Context context; 
    
    public static networkstatus getInstance(Context ctx)
    {
    	context = ctx;
    	return instance; 
   	}
    
    public Boolean isOnline(Context con) {
    	
        try
        {
            // Reset on each call because connected is a field kept between calls on the shared
            // instance; any other network type, no active network, or an exception yields false.
            connected = false;
            connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null)
            {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                      if (networkInfo.isConnectedOrConnecting())
                              connected = true;
                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                      if (networkInfo.isConnectedOrConnecting())
                              connected = true;
            }
        } 
        catch (Exception e)
        {
        	System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
          
        return connected;
    }
}
