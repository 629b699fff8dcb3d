// Stand-in for the Zeus ad SDK, which is not here and serves no ads: it logs each call and keeps
// whether an interstitial is showing, which Back then closes.
package com.zeus.sdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

import com.zeus.sdk.ad.base.AdType;

public class AresAdSdk {
    private static final String TAG = "AresAdSdk";
    private static final AresAdSdk sInstance = new AresAdSdk();
    private String mShowingScene;

    public static AresAdSdk getInstance() {
        return sInstance;
    }

    public void setCurrentActivity(Activity activity) {
        Log.d(TAG, "setCurrentActivity " + activity);
    }

    public void dispatchTouchEvent(MotionEvent event) {
        Log.d(TAG, "dispatchTouchEvent " + MotionEvent.actionToString(event.getAction()));
    }

    public void showInterstitialAd(Activity activity, String scene) {
        Log.d(TAG, "showInterstitialAd " + scene);
        mShowingScene = scene;
    }

    /** Closes a showing ad and consumes Back; without one Back is left to the game. */
    public boolean onBackPressed() {
        Log.d(TAG, "onBackPressed");
        if (mShowingScene == null) {
            return false;
        }
        closeAd(AdType.NONE);
        return true;
    }

    public void closeAd(AdType adType) {
        Log.d(TAG, "closeAd " + adType + " showing " + mShowingScene);
        mShowingScene = null;
    }
}
