/*
 * Reads the active network from ConnectivityManager and reduces it to one int: -1 when there is no
 * service, no active network or it is not connected; otherwise 0 for mobile, 1 for wifi and 2 for
 * any other type.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connection state: -1 offline, 0 mobile, 1 wifi, 2 any other network.
 */
public class NetworkUtil {
    public static int isNetworkEnabled(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return -1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return 0;
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            default:
                return 2;
        }
    }
}
