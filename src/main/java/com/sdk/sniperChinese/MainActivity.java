/*
 * A game activity that places the player view in a layout with a splash view on top. onCreate sets
 * up the payment, ad, analytics and helper singletons, and each lifecycle callback is forwarded to
 * ZeusPlatform.Lifecycle. Every touch restarts a 45 s idle timer; when it fires, the handler shows
 * an interstitial ad unless a reward video is playing. Until HideSplash runs, two taps within one
 * second turn debug logging on.
 */
package com.sdk.sniperChinese;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sdk.sniperChinese.Util.CommonUtil;
import com.sdk.sniperChinese.Util.LogUtil;
import com.sdk.sniperChinese.Util.NotchScreenUtil;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdType;

import dordevo.ad.AdDordeVoManager;
import dordevo.analyse.AnalyseDordeVoManager;
import dordevo.pay.PayDordeVoManager;
import dordevo.util.DordeVoUtil;

@SuppressLint("HandlerLeak,NewApi")
public class MainActivity extends com.unity3d.player.UnityPlayerActivity  {
    // Setup activity layout
    private FrameLayout mLayoutContainer=null;
    private Handler handler;
    /**
     * The message code the handler treats as the idle timeout.
     */
    private int SHOW_ANOTHER_ACTIVITY = 1;
    /**
     * Cleared by removeMessages(false), after which touches no longer restart the idle timer.
     */
    private boolean isShowInterstitialAd = true;


    /**
     * Number of ACTION_DOWN events counted toward the current pair; firstClick and secondClick
     * hold their epoch milliseconds.
     */
    private int count = 0;
    private long firstClick = 0;
    private long secondClick = 0;

    /**
     * The gap, in milliseconds, that two taps must stay under to count as a double tap.
     */
    private final int totalTime = 1 * 1000;

    /**
     * Stays true until HideSplash's posted task runs; it gates the double-tap debug check.
     */
    private boolean isLog = true;

    private String version = "";

    public String TAG = "MainActivity";

    /**
     * Moves the idle deadline forward by dropping any pending message and scheduling a new one.
     * With touches at 0 s and 30 s and none after, the ad is requested at 75 s.
     */
    private void resetTime() {
        if (isShowInterstitialAd) {
            handler.removeMessages(SHOW_ANOTHER_ACTIVITY);
            Message message = handler.obtainMessage(SHOW_ANOTHER_ACTIVITY);
            handler.sendMessageDelayed(message, 45 * 1000);
        }
    }

    public void HideSplash(){
        LogUtil.d("HideSplash","111111111111!!");
        // handler is normally set by onCreate. This fallback Handler has no handleMessage, so it
        // only runs the posted task.
        if(handler==null) {
            handler = new Handler();
        }
        // The task runs on the handler's looper. onCreate builds handler on the main thread, where
        // view changes must happen.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setSplashLayoutEnable(false);
                isLog= false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The ad SDK sees every touch, and every touch resets the idle timer, before the debug tap
        // check runs.
        AresAdSdk.getInstance().dispatchTouchEvent(ev);
        resetTime();
        if(isLog) {
            // Example: a down at 0 ms sets count to 1. A second down at 600 ms gives 600 < 1000,
            // so debug turns on and count returns to 0. If the second came at 1500 ms, debug turns
            // off and that tap becomes the new first, with count at 1.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                count++;
                if (1 == count) {
                    firstClick = System.currentTimeMillis();
                } else if (2 == count) {
                    secondClick = System.currentTimeMillis();
                    if (secondClick - firstClick < totalTime) {
                        count = 0;
                        firstClick = 0;
                        LogUtil.setIsDebug(true);
                    } else {
                        LogUtil.setIsDebug(false);
                        firstClick = secondClick;
                        count = 1;
                    }
                    secondClick = 0;
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void exitGame() {
        // When the ad SDK handles the back press (returns true), the game does not exit.
        if (AresAdSdk.getInstance().onBackPressed()) {
            return;
        }
        //退出游戏
        ZeusPlatform.getInstance().exitGame();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("CPDebugLog", "onActivityResult");
        ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.d("CPDebugLog", "onConfigurationChanged");
        ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isDebug string resource is parsed as a boolean; any text other than "true", ignoring
        // case, gives false.
        LogUtil.isDebug = Boolean.valueOf(getResources().getString(R.string.isDebug));

        NotchScreenUtil.Instance=new NotchScreenUtil(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_main_sniper);
        // setContentView must come first so the container exists, and the container must be set
        // before setSplashLayoutEnable(true) adds views into it.
        mLayoutContainer = findViewById(R.id.main_layout_container);

        PayDordeVoManager.Instance=new PayDordeVoManager(this);
        PayDordeVoManager.Instance.Init();

        AdDordeVoManager.Instance=new AdDordeVoManager(this);
        AdDordeVoManager.Instance.Init();


        AnalyseDordeVoManager.Instance=new AnalyseDordeVoManager(this);

        DordeVoUtil.Instance=new DordeVoUtil(this);

        CommonUtil.Instance=new CommonUtil(this);

        // The splash goes up before handler exists, so no idle message is pending; the first touch
        // schedules it.
        setSplashLayoutEnable(true);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The reward-video flag is read when the message fires, so a video playing at that
                // moment suppresses the interstitial.
                if (msg.what == SHOW_ANOTHER_ACTIVITY) {
                    LogUtil.d("handleMessage","玩家无操作播放插屏广告  isShowRewardVideo  = " + AdDordeVoManager.Instance.adDordeVoControllerBase.isShowRewardVideo);
                    if(!AdDordeVoManager.Instance.adDordeVoControllerBase.isShowRewardVideo)
                        AdDordeVoManager.Instance.ShowInterstitialAd("noaction");
                }
            }
        };

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("CPDebugLog", "onDestroy");
        ZeusPlatform.Lifecycle.onDestroy();
        // Drops any pending idle message so no ad is requested after the activity is destroyed.
        handler.removeMessages(SHOW_ANOTHER_ACTIVITY);
        //销毁广告
        AresAdSdk.getInstance().closeAd(AdType.NONE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back calls exitGame and then falls through to the switch. Every branch of the switch
        // returns true, so all keys, back included, are consumed and never reach super.onKeyDown.
        if(KeyEvent.KEYCODE_BACK == keyCode){
            this.exitGame();
        }
        // The volume keys change the music stream and show the system volume UI.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode){
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if(audioManager!=null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                if(audioManager!=null) {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                }
                return true;
            default:
                return true;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("CPDebugLog", "onNewIntent");
        ZeusPlatform.Lifecycle.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d("CPDebugLog", "onPause");
        ZeusPlatform.Lifecycle.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.d("CPDebugLog", "onRequestPermissionsResult");
        ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.d("CPDebugLog", "onRestart");
        ZeusPlatform.Lifecycle.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("CPDebugLog", "onResume");
        ZeusPlatform.Lifecycle.onResume();
        // Registers this activity with the ad SDK on every resume.
        AresAdSdk.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.d("CPDebugLog", "onStart");
        ZeusPlatform.Lifecycle.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d("CPDebugLog", "onStop");
        ZeusPlatform.Lifecycle.onStop();
    }

    public void removeMessages(boolean isInterstitialAd) {
        //取消延时事件
        LogUtil.d("removeMessages","isInterstitialAd:" + isInterstitialAd);
        // Passing false stops resetTime from scheduling. Passing true re-enables it, but nothing
        // is scheduled until the next touch.
        isShowInterstitialAd = isInterstitialAd;
        handler.removeMessages(SHOW_ANOTHER_ACTIVITY);
    }

    /**
     * Enabling puts the player view at index 0 and the splash at index 1, both full size.
     * Disabling removes whatever child sits at index 1, which is the splash after a single enable.
     */
    public void setSplashLayoutEnable(boolean bEnable) {
        if(bEnable)
        {
            LogUtil.d("setSplashLayoutEnable","开启闪屏!!");

            // Inflated without a parent, so it takes the layout parameters given when it is added
            // below.
            View splashView = LayoutInflater.from(this).inflate(R.layout.activity_splash_sniper, null);
            mLayoutContainer.addView(mUnityPlayer, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mLayoutContainer.addView(splashView, 1, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }
        else
        {
            mLayoutContainer.removeViewAt(1);

            LogUtil.d("setSplashLayoutEnable","关闭闪屏!!");

        }
    }
}
