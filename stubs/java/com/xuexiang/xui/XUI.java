// Stand-in for XUI's XUI entry point, written for this app: only the members the app calls.
package com.xuexiang.xui;

import android.app.Application;

public final class XUI {
    private XUI() {
    }

    public static void init(Application application) {
        // nothing to set up: the stand-in widgets need no global state
    }

    public static void debug(boolean isDebug) {
        // the stand-in widgets log nothing
    }
}
