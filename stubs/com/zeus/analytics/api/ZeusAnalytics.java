// Stand-in for the Zeus analytics SDK, which is not here: it logs each event it receives.
package com.zeus.analytics.api;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class ZeusAnalytics {
    private static final ZeusAnalytics sInstance = new ZeusAnalytics();

    public static ZeusAnalytics getInstance() {
        return sInstance;
    }

    public void onEvent(String eventId, Map<String, Object> params) {
        Log.d("ZeusAnalytics", "onEvent " + eventId + " " + new TreeMap<>(params));
    }
}
