// Stand-in for XUI's XUI entry point, written for this app: only the members the app calls.
package com.xuexiang.xui;

import android.app.Application;

public final class XUI {
    private static Application sApplication;
    private static boolean sDebug;

    private XUI() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }
}
