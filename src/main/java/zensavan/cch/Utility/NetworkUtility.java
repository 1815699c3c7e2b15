/*
 * Tells whether the device has a connected network; the screens here check it before each server
 * call and show a message instead of sending the request.
 */
package zensavan.cch.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtility {

    /**
     * Whether the device has an active network that is connected.
     */
    public static boolean isNetworkConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the manager gives null, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }
}
