/*
 * Builds an AdDordeVoController from the Activity in its constructor and forwards
 * ShowInterstitialAd to it after writing a debug log. Init only logs.
 */
package dordevo.ad;

import android.app.Activity;

import com.sdk.sniperChinese.Util.LogUtil;

/**
 * Facade that logs each ad call and passes it to an AdDordeVoController.
 */
public class AdDordeVoManager {
    public static AdDordeVoManager Instance;
    private static String TAG = "AdDordeVoManager";
    /**
     * Public, so callers can set flags such as isShowRewardVideo directly, as MainActivityTest
     * does through Instance.
     */
    public AdDordeVoControllerBase adDordeVoControllerBase;
    private Activity mActivity;

    public AdDordeVoManager(Activity activity) {
        this.mActivity = activity;
        this.adDordeVoControllerBase = new AdDordeVoController(activity);
    }

    public void Init() {
        LogUtil.d(TAG, "Init ---");
    }

    public void ShowInterstitialAd(String scene) {
        LogUtil.d(TAG, "ShowInterstitialAd --- scene = " + scene);
        this.adDordeVoControllerBase.ShowInterstitialAd(scene);
    }
}
