/*
 * Only keeps the given Activity; nothing in this class assigns the static Instance.
 */
package com.sdk.sniperChinese.Util;

import android.app.Activity;

public class CommonUtil {
    public static CommonUtil Instance;
    private Activity mActivity;

    public CommonUtil(Activity activity) {
        mActivity = activity;
    }
}
