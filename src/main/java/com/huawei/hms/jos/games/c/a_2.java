/*
 * Reads the installed version code of a package through the Context returned by b.a().b(). An
 * empty name, a missing context or package manager, and a package that is not installed all return
 * 0, so 0 cannot be told apart from a real version code of 0.
 */
package com.huawei.hms.jos.games.c;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.hms.jos.games.a.b;
import com.huawei.hms.support.log.HMSLog;

public class a_2 {
    public static int a(String packageName) {
        int versionCode = 0;
        if (TextUtils.isEmpty(packageName)) {
            HMSLog.w("AppUtils", "getPackageVersionCode fail, packageName is " + packageName);
            return 0;
        }
        try {
            Context context = b.a().b();
            PackageManager packageManager = context == null ? null : context.getPackageManager();
            if (packageManager == null) {
                HMSLog.e("AppUtils", "getPackageVersionCode error, getCurrentActivity is null");
                return 0;
            }

            // The flag also requests instrumentation data, but only versionCode is read.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_INSTRUMENTATION);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
            return versionCode;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) { }
        return 0;
    }
}
