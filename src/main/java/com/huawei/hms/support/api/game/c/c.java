/*
 * Eagerly created single instance that looks up a string by key in the app-private "hms.game"
 * preferences, returning the empty default when the key is missing.
 */
package com.huawei.hms.support.api.game.c;

import android.content.Context;

/**
 * Reads the game strings that are stored in the app's "hms.game" preferences.
 */
public class c {
    private static c instance = new c();

    public static c a() {
        return instance;
    }

    public String a(Context context, String key) {
        return context.getSharedPreferences("hms.game", Context.MODE_PRIVATE).getString(key, "");
    }
}
