// Stand-in for the Zeus SDK's platform, which is not here. Each call logs what it was asked.
// What the SDK's server would answer comes from what a caller set with the setters, else empty,
// false, 0 or a failure; skipQQChat follows whether QQ can be opened on the device.
package com.zeus.core.api;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.user.api.OnRealNameCertificationListener;
import com.zeus.user.api.activities.OnGiveGoldListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ZeusPlatform {
    private static final String TAG = "ZeusPlatform";
    private static final ZeusPlatform sInstance = new ZeusPlatform();

    private String mChannelName;
    private String mCustomParam;
    private int mRealNameAge;
    private boolean mAgreePrivacyPolicy;
    private String mMarketReward;
    private final Map<String, Boolean> mSwitches = new HashMap<>();
    private final Map<String, String> mCdKeys = new HashMap<>();
    private final Map<String, Integer> mGiveGold = new HashMap<>();
    private int mGiveGoldErrorCode = -1;
    private String mGiveGoldErrorMsg = "no gold to give";

    public static ZeusPlatform getInstance() {
        return sInstance;
    }

    private static void log(String msg) {
        Log.d(TAG, msg);
    }

    public void setChannelName(String channelName) {
        mChannelName = channelName;
    }

    public void setCustomParam(String customParam) {
        mCustomParam = customParam;
    }

    /** A player certified by real name has an age above 0. */
    public void setRealNameAge(int age) {
        mRealNameAge = age;
    }

    public void setSwitchState(String switchType, boolean state) {
        mSwitches.put(switchType, state);
    }

    public void addCdKey(String cdKey, String productId) {
        mCdKeys.put(cdKey, productId);
    }

    public void setGiveGoldNum(String aid, int goldNum) {
        mGiveGold.put(aid, goldNum);
    }

    /** The failure that giveGold answers when the gold held for the aid does not cover it. */
    public void setGiveGoldError(int code, String msg) {
        mGiveGoldErrorCode = code;
        mGiveGoldErrorMsg = msg;
    }

    public void setMarketReward(String result) {
        mMarketReward = result;
    }

    public void exitGame() {
        log("exitGame");
    }

    public String getChannelName() {
        return mChannelName;
    }

    public String getCustomParam() {
        return mCustomParam;
    }

    public String getZeusSdkVersionName() {
        return "stand-in";
    }

    public boolean isRealNameCertification() {
        return mRealNameAge > 0;
    }

    public void realNameCertification(OnRealNameCertificationListener listener) {
        log("realNameCertification");
        if (isRealNameCertification()) {
            listener.onCertificationSuccess(mRealNameAge);
        } else {
            listener.onCertificationFailed();
        }
    }

    /** Opens a QQ chat with the number when an app on the device takes the QQ chat link. */
    public boolean skipQQChat(String qqNum) {
        log("skipQQChat " + qqNum);
        Application context = ActivityThread.currentApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public boolean getSwitchState(String switchType) {
        log("getSwitchState " + switchType);
        return Boolean.TRUE.equals(mSwitches.get(switchType));
    }

    /** A key can be exchanged once, for the product that it was added with. */
    public void useCdKey(String cdKey, RequestCallback callback) {
        log("useCdKey " + cdKey);
        String productId = mCdKeys.remove(cdKey);
        if (productId != null) {
            callback.onSuccess(productId);
        } else {
            callback.onFailed(-1, "invalid cd key: " + cdKey);
        }
    }

    public void gotoMarket(OnRewardCallback callback) {
        log("gotoMarket");
        if (mMarketReward != null) {
            callback.onReward(mMarketReward);
        }
    }

    public void share(String desc, OnRewardCallback callback) {
        log("share " + desc);
    }

    public void giveGold(String aid, int goldNum, OnGiveGoldListener listener) {
        log("giveGold " + aid + " " + goldNum);
        int held = getGiveGoldNum(aid);
        if (goldNum > 0 && goldNum <= held) {
            mGiveGold.put(aid, held - goldNum);
            listener.onSuccess();
        } else {
            listener.onFailed(mGiveGoldErrorCode, mGiveGoldErrorMsg);
        }
    }

    public int getGiveGoldNum(String aid) {
        Integer goldNum = mGiveGold.get(aid);
        return goldNum == null ? 0 : goldNum;
    }

    public void setPlayingGame(boolean playing) {
        log("setPlayingGame " + playing);
    }

    public void sendGameInfo(int type, String info) {
        log("sendGameInfo " + type + " " + info);
    }

    public void setAgreePrivacyPolicy(boolean agree) {
        log("setAgreePrivacyPolicy " + agree);
        mAgreePrivacyPolicy = agree;
    }

    public boolean isAgreePrivacyPolicy() {
        return mAgreePrivacyPolicy;
    }

    public void showPrivacyPolicyDetail(Activity activity) {
        log("showPrivacyPolicyDetail");
    }

    public void showUserProtocolDetail(Activity activity) {
        log("showUserProtocolDetail");
    }

    public void showChildPrivacyPolicyDetail(Activity activity) {
        log("showChildPrivacyPolicyDetail");
    }

    public void showChildUserProtocolDetail(Activity activity) {
        log("showChildUserProtocolDetail");
    }

    public void callPhone(String number) {
        log("callPhone " + number);
    }

    /** The activity callbacks that the host forwards. */
    public static class Lifecycle {
        private static void log(String msg) {
            Log.d("ZeusPlatform.Lifecycle", msg);
        }

        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
            log("onActivityResult " + requestCode + " " + resultCode);
        }

        public static void onConfigurationChanged(Configuration newConfig) {
            log("onConfigurationChanged");
        }

        public static void onDestroy() {
            log("onDestroy");
        }

        public static void onNewIntent(Intent intent) {
            log("onNewIntent");
        }

        public static void onPause() {
            log("onPause");
        }

        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
        }

        public static void onRestart() {
            log("onRestart");
        }

        public static void onResume() {
            log("onResume");
        }

        public static void onStart() {
            log("onStart");
        }

        public static void onStop() {
            log("onStop");
        }
    }
}
