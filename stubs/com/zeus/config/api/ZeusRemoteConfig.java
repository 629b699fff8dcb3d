// Stand-in for the Zeus SDK's remote config, which is not here: it answers the values that a
// caller set with set(key, value), else false and 0.
package com.zeus.config.api;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ZeusRemoteConfig {
    private static final ZeusRemoteConfig sInstance = new ZeusRemoteConfig();
    private final Map<String, String> mValues = new HashMap<>();

    public static ZeusRemoteConfig getInstance() {
        return sInstance;
    }

    public void set(String key, String value) {
        mValues.put(key, value);
    }

    public boolean getBoolean(String key) {
        Log.d("ZeusRemoteConfig", "getBoolean " + key);
        return Boolean.parseBoolean(mValues.get(key));
    }

    public int getInt(String key) {
        Log.d("ZeusRemoteConfig", "getInt " + key);
        try {
            return Integer.parseInt(mValues.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
