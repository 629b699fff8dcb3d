// Stand-in for the Huawei SDK's analytics, which is not here: it logs each event it receives,
// and has an error only when a caller set one.
package com.huawei.hms.support.hianalytics;

import android.content.Context;
import android.util.Log;

public class HiAnalyticsUtil {
    private static final String TAG = "HiAnalyticsUtil";
    private static final HiAnalyticsUtil sInstance = new HiAnalyticsUtil();
    private boolean mError;

    public static HiAnalyticsUtil getInstance() {
        return sInstance;
    }

    public void setError(boolean error) {
        mError = error;
    }

    public boolean hasError() {
        return mError;
    }

    public void onEvent2(Context context, String event, String info) {
        // Only logs; the SDK's analytics reports the event onward.
        Log.d(TAG, "onEvent2 " + event + " " + info);
    }

    public void onBuoyEvent(Context context, String key, String value) {
        Log.d(TAG, "onBuoyEvent " + key + " " + value);
    }
}
