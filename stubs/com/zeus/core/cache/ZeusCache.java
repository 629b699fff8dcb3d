// Stand-in for the Zeus SDK's cache, which is not here: nothing here reads it back, so it only
// logs each value it is asked to save.
package com.zeus.core.cache;

import android.util.Log;

public class ZeusCache {
    private static final ZeusCache sInstance = new ZeusCache();

    public static ZeusCache getInstance() {
        return sInstance;
    }

    public void saveLong(String key, long value) {
        Log.d("ZeusCache", "saveLong " + key + "=" + value);
    }
}
