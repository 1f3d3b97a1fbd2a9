/*
 * Reports whether the device has an active, available and connected network, through one shared
 * instance created when the class loads. The result of each check is kept in connected and
 * returned again if a later check throws.
 */
package com.torlarel.flyffypeachminigames;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

// ============================================
// CONNECTIVITY HELPER
// returns network status check
// ============================================
public class ConnectivityHelper {

    // ============================================
    // VARIABLES
    // ============================================

    //Singleton pattern
    private static ConnectivityHelper m_instance = new ConnectivityHelper();

    ConnectivityManager connectivityManager;
    boolean connected = false;

    // ============================================
    // METHODS
    // ============================================

    public static ConnectivityHelper getInstance(Context context) {
        // The context argument is not used; every call returns the same instance.
        return m_instance;
    }

    public boolean isNetworkAvailable(Context ctx) {
        try {
            connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so the result is false and no
            // method is called on it.
            connected = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.v("connectivity", e.toString());
        }
        // Reached only after an exception, so it returns whatever the previous successful check
        // stored, or false if none has succeeded yet.
        return connected;
    }
}
