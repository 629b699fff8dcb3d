/*
 * Keeps the Activity it is built with; Init only writes a debug log and starts nothing.
 */
package dordevo.pay;

import android.app.Activity;

import com.sdk.sniperChinese.Util.LogUtil;

public class PayDordeVoManager {
    public static PayDordeVoManager Instance;
    private static String TAG = "PayDordeVoManager";
    private Activity mActivity;

    public PayDordeVoManager(Activity activity) {
        this.mActivity = activity;
    }

    public void Init() {
        LogUtil.d(TAG, "Init ---");
    }
}
