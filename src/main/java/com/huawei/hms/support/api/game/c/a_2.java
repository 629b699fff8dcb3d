package com.huawei.hms.support.api.game.c;

import android.content.Context;

import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;
import com.huawei.hms.utils.Util;

import java.util.UUID;

/**
 * Singleton holding a session id (b) and the current player id (c_3), both used to build analytics
 * reports.
 */
public class a_2 {
    private static a_2 a = new a_2();
    private String b = "";
    private String c_3 = "";

    public static a_2 a() {
        return a;
    }

    public void a(Context context, String event, String eventInfo) {
        // Nothing is reported while the analytics utility reports an error.
        if (HiAnalyticsUtil.getInstance().hasError()) {
            return;
        }

        String reportInfo = a(context, eventInfo);
        HiAnalyticsUtil.getInstance().onEvent2(context, event, reportInfo);
    }

    private String a(Context context, String eventInfo) {
        StringBuilder dataBuilder = new StringBuilder();
        String playerInfo = c.a().a(context, "hms.game.sp.playerId." + c());
        // The fields are joined with "|" in this order: "01", player info, package name, app id,
        // 50000300, eventInfo. With no player id set, the lookup key is just
        // "hms.game.sp.playerId.".
        dataBuilder.append("01").append("|").append(playerInfo).append("|").append(context.getPackageName()).append("|").append(Util.getAppId(context))
                   .append("|").append(50000300).append("|").append(eventInfo);
        return dataBuilder.toString();
    }

    public String a(boolean withTimestamp) {
        if (withTimestamp) {
            // b is "" until b() has run. Otherwise this yields the session id, then "|" and the
            // current epoch milliseconds.
            return b + "|" + System.currentTimeMillis();
        }
        return b;
    }

    public void b() {
        String strUUID = UUID.randomUUID().toString();
        // A 36-character UUID loses its four hyphens, leaving 32 hex characters.
        b = strUUID.replaceAll("-", "");
    }

    public String c() {
        return c_3;
    }

    public void a(String playerId) {
        this.c_3 = playerId;
    }
}
