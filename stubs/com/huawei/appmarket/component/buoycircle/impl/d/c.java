// Stand-in for the app market's floating buoy, which is not here and draws nothing: it logs the
// parameters it shows with, reports the show through the report callback with the player id it
// answers, and tells the hide callback when it is hidden.
package com.huawei.appmarket.component.buoycircle.impl.d;

import android.app.Activity;
import android.util.Log;

import com.huawei.appmarket.component.buoycircle.a.a_2;
import com.huawei.appmarket.component.buoycircle.a.b;
import com.huawei.appmarket.component.buoycircle.a.d;

public class c {
    private static final String TAG = "Buoy";
    private static final c a = new c();
    private b b;
    private d c;
    private boolean d;

    public static c a() {
        return a;
    }

    public void a(Activity activity, a_2 parameters) {
        Log.d(TAG, "show " + parameters);
        d = true;
        if (b != null) {
            b.a("show", b.a(parameters.gameId));
        }
    }

    public void a(b reportCallback) {
        b = reportCallback;
    }

    public void a(d hideCallback) {
        c = hideCallback;
    }

    public void b() {
        Log.d(TAG, "hide, shown " + d);
        d = false;
        if (c != null) {
            c.a();
        }
    }
}
