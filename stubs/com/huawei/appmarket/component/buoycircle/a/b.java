// Stand-in for the buoy's report callback, which is not here: a(key, value) reports an event,
// a(appId) answers the player id for the app.
package com.huawei.appmarket.component.buoycircle.a;

public interface b {
    void a(String key, String value);

    String a(String appId);
}
