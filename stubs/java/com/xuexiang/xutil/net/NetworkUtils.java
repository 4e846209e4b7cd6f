// Stand-in for XUtil's NetworkUtils, written for this app: only the members the app calls.
package com.xuexiang.xutil.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xuexiang.xutil.XUtil;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** True when the active network exists and is connected. */
    public static boolean isHaveInternet() {
        ConnectivityManager cm = (ConnectivityManager) XUtil.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
