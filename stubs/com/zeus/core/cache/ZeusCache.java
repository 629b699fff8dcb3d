// Stand-in for the Zeus SDK's cache, which is not here: it keeps values in memory and logs each
// one saved.
package com.zeus.core.cache;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ZeusCache {
    private static final ZeusCache sInstance = new ZeusCache();
    private final Map<String, Long> mLongs = new HashMap<>();

    public static ZeusCache getInstance() {
        return sInstance;
    }

    public void saveLong(String key, long value) {
        Log.d("ZeusCache", "saveLong " + key + "=" + value);
        mLongs.put(key, value);
    }
}
