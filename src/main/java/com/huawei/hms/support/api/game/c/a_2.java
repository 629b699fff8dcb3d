package com.huawei.hms.support.api.game.c;

import android.content.Context;

import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;
import com.huawei.hms.utils.Util;

import java.util.UUID;

/**
 * Singleton holding a session id and the current player id, both used to build analytics
 * reports.
 */
public class a_2 {
    private static a_2 instance = new a_2();
    private String sessionId = "";
    private String playerId = "";

    public static a_2 a() {
        return instance;
    }

    public void a(Context context, String event, String eventInfo) {
        // Nothing is reported while the analytics utility reports an error.
        if (HiAnalyticsUtil.getInstance().hasError()) {
            return;
        }

        String reportInfo = buildReportInfo(context, eventInfo);
        HiAnalyticsUtil.getInstance().onEvent2(context, event, reportInfo);
    }

    private String buildReportInfo(Context context, String eventInfo) {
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
            // sessionId is "" until b() has run. Otherwise this yields the session id, then "|" and
            // the current epoch milliseconds.
            return sessionId + "|" + System.currentTimeMillis();
        }
        return sessionId;
    }

    public void b() {
        String strUUID = UUID.randomUUID().toString();
        // A 36-character UUID loses its four hyphens, leaving 32 hex characters.
        sessionId = strUUID.replaceAll("-", "");
    }

    public String c() {
        return playerId;
    }

    public void a(String playerId) {
        this.playerId = playerId;
    }
}
