// Stand-in for the Huawei game SDK's holder of the current context, which is not here: the SDK's
// host hands the context in with a(Context).
package com.huawei.hms.jos.games.a;

import android.content.Context;

public class b {
    private static final b a = new b();
    private Context b;

    public static b a() {
        return a;
    }

    public void a(Context context) {
        b = context;
    }

    public Context b() {
        return b;
    }
}
