/*
 * Passes each interstitial request to the shared AresAdSdk instance, with the Activity given at
 * construction and the caller's scene string unchanged.
 */
package dordevo.ad;

import android.app.Activity;

import com.zeus.sdk.ad.AresAdSdk;

/**
 * Shows ads through AresAdSdk.
 */
public class AdDordeVoController extends AdDordeVoControllerBase {
    private Activity mActivity;

    public AdDordeVoController(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void ShowInterstitialAd(String scene) {
        AresAdSdk.getInstance().showInterstitialAd(mActivity, scene);
    }
}
