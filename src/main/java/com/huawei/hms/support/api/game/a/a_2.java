package com.huawei.hms.support.api.game.a;

import android.app.Activity;

import com.huawei.appmarket.component.buoycircle.a.d;
import com.huawei.appmarket.component.buoycircle.impl.d.c;
import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;

/**
 * Lazily created, synchronized singleton that keeps the activity and the parameters used to show
 * the buoy.
 */
public class a_2 {
    private static a_2 a;

    private com.huawei.appmarket.component.buoycircle.a.a_2 b;
    private boolean e = false;
    private Activity c_3;
    /**
     * Default package used by the four-argument overloads. The five-argument b(...) overwrites it,
     * so later four-argument calls reuse the last package passed there.
     */
    private String d = "com.huawei.appmarket";

    public static synchronized a_2 a() {
        if (a == null) {
            a = new a_2();
        }
        return a;
    }

    public boolean b() {
        return e;
    }

    public void a(boolean enabled) {
        this.e = enabled;
    }

    /**
     * Only stores the activity and builds the parameter object. Nothing is shown until c() runs.
     */
    public void a(Activity activity, String gameId, String gameName, String token, String appMarketPackage) {
        c_3 = activity;
        b = new com.huawei.appmarket.component.buoycircle.a.a_2.a_3()
                 .a(gameId)
                 .c(token)
                 .b(gameName)
                 .e(appMarketPackage)
                 .d(String.valueOf(50000300))
                 .a();
    }

    public void a(Activity activity, String gameId, String gameName, String token) {
        a(activity, gameId, gameName, token, d);
    }

    public void c() {
        // c_3 is only set together with b, so b is non-null past this check.
        if ((c_3 == null) || c_3.isFinishing()) {
            return;
        }
        c.a().a(c_3, b);
        c.a().a(new a_3());
        c.a().a(new b());
    }

    public void b(Activity activity, String gameId, String gameName, String token, String appMarketPackage) {
        this.d = appMarketPackage;
        a(activity, gameId, gameName, token, appMarketPackage);
        c();
    }

    public void b(Activity activity, String gameId, String gameName, String token) {
        b(activity, gameId, gameName, token, d);
    }

    public void d() {
        c.a().b();
    }

    private static class b implements d {
        @Override
        public void a() {
            // Forwards result code 2 with null data to every listener registered in ui.a.a_2.
            com.huawei.hms.support.api.game.ui.a.a_2.a().c(null);
        }
    }

    private class a_3 implements com.huawei.appmarket.component.buoycircle.a.b {
        @Override
        public void a(String key, String value) {
            HiAnalyticsUtil.getInstance().onBuoyEvent(c_3, key, value);
        }

        @Override
        public String a(String appId) {
            // Uses the same "hms.game.sp.playerId." key prefix that the analytics report in c.a_2
            // reads.
            return com.huawei.hms.support.api.game.c.c.a().a(c_3, "hms.game.sp.playerId." + appId);
        }
    }
}
