// Stand-in for the Huawei account sign-in, which is not here: it signs in the account that a
// caller set with setAccount, and with none it fails with SIGN_IN_REQUIRED.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthManager {
    public static final int SIGN_IN_REQUIRED = 2002;
    private static AuthHuaweiId sAccount;

    public static void setAccount(AuthHuaweiId account) {
        sAccount = account;
    }

    public static Task<AuthHuaweiId> signIn(Activity activity) {
        Log.d("HuaweiIdAuthManager", "signIn " + (sAccount == null ? "no account" : sAccount.getOpenId()));
        // No HMS Core or sign-in screen is involved, unlike the SDK's sign-in.
        if (sAccount == null) {
            return new Task<>(null, new ApiException(SIGN_IN_REQUIRED, "no Huawei account signed in"));
        }
        return new Task<>(sAccount, null);
    }
}
