// Stand-in for the Alipay SDK's OpenAuthTask, written for this app: only the members the app
// calls. It never signs in: every request is answered as not authorised.
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    /** Result code given to every callback: authorisation failed / not available. */
    public static final int NOT_AUTHORIZED = 4000;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }

    private final Activity activity;

    public OpenAuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Posts callback.onResult(NOT_AUTHORIZED, memo, null) to the main looper. */
    public void execute(String scheme, BizType bizType, Map<String, String> params,
                        final Callback callback, boolean isShowLoading) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onResult(NOT_AUTHORIZED, "Alipay sign-in is not available", null));
    }
}
