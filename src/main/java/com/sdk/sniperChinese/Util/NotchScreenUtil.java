/*
 * Stores the Activity passed in; nothing in this class assigns the static Instance.
 */
package com.sdk.sniperChinese.Util;

import android.app.Activity;

public class NotchScreenUtil {
    public static NotchScreenUtil Instance;
    private Activity mActivity;

    public NotchScreenUtil(Activity activity) {
        mActivity = activity;
    }
}
