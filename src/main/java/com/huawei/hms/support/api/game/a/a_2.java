/*
 * Holds the parameters for a floating buoy and passes them to the singleton from c.a(). An a(...)
 * call stores the activity and builds the parameters; c() then hands them over with two callbacks.
 * One callback forwards events to HiAnalytics and reads a stored player id; the other dispatches
 * result code 2 through the ui a_2 singleton. b(...) runs both steps in that order. The enabled
 * flag is only stored and returned here.
 */
package com.huawei.hms.support.api.game.a;

import android.app.Activity;

import com.huawei.appmarket.component.buoycircle.a.d;
import com.huawei.appmarket.component.buoycircle.impl.d.c;
import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;

public class a_2 {
    private static a_2 instance;

    private com.huawei.appmarket.component.buoycircle.a.a_2 buoyParams;
    private boolean enabled = false;
    private Activity activity;
    private String appMarketPackage = "com.huawei.appmarket";

    /**
     * Being synchronized, concurrent first calls still create a single instance.
     */
    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public boolean b() {
        return enabled;
    }

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Each call replaces both activity and buoyParams. The fixed number 50000300 reaches the
     * builder's d step as the string "50000300".
     */
    public void a(Activity activity, String gameId, String gameName, String token, String appMarketPackage) {
        this.activity = activity;
        buoyParams = new com.huawei.appmarket.component.buoycircle.a.a_2.a_3()
                 .a(gameId)
                 .c(token)
                 .b(gameName)
                 .e(appMarketPackage)
                 .d(String.valueOf(50000300))
                 .a();
    }

    /**
     * Uses the stored appMarketPackage, which stays "com.huawei.appmarket" until a five-argument
     * b(...) call replaces it.
     */
    public void a(Activity activity, String gameId, String gameName, String token) {
        a(activity, gameId, gameName, token, appMarketPackage);
    }

    public void c() {
        // activity is only set together with buoyParams, so buoyParams is non-null past this
        // check.
        if ((activity == null) || activity.isFinishing()) {
            return;
        }
        // The parameters are passed first, then fresh a_3 and b callback instances on every call.
        c.a().a(activity, buoyParams);
        c.a().a(new a_3());
        c.a().a(new b());
    }

    /**
     * Unlike a(...), this also stores appMarketPackage, so later four-argument calls reuse it.
     */
    public void b(Activity activity, String gameId, String gameName, String token, String appMarketPackage) {
        this.appMarketPackage = appMarketPackage;
        a(activity, gameId, gameName, token, appMarketPackage);
        c();
    }

    public void b(Activity activity, String gameId, String gameName, String token) {
        b(activity, gameId, gameName, token, appMarketPackage);
    }

    public void d() {
        c.a().b();
    }

    private static class b implements d {
        @Override
        public void a() {
            // Dispatches result code 2 with null data to every listener registered with the ui
            // dispatcher.
            com.huawei.hms.support.api.game.ui.a.a_2.a().c(null);
        }
    }

    private class a_3 implements com.huawei.appmarket.component.buoycircle.a.b {
        @Override
        public void a(String key, String value) {
            // Both callbacks read the outer activity field when they run, so they use whichever
            // activity the latest a(...) call stored.
            HiAnalyticsUtil.getInstance().onBuoyEvent(activity, key, value);
        }

        @Override
        public String a(String appId) {
            // The key is the prefix plus appId; for appId "123" it reads
            // "hms.game.sp.playerId.123".
            return com.huawei.hms.support.api.game.c.c.a().a(activity, "hms.game.sp.playerId." + appId);
        }
    }
}
