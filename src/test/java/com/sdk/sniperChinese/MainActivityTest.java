/*
 * Checks MainActivity under Robolectric: the start layout and orientation, hiding the splash, the
 * double-tap debug toggle, the 45-second idle interstitial, the back and volume keys, and
 * lifecycle forwarding. Results are read from views, AudioManager and the per-tag log lines
 * returned by logs, which the other test classes import too.
 */
package com.sdk.sniperChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.sdk.sniperChinese.Util.LogUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import dordevo.ad.AdDordeVoManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** What the code logged under the tag, in order. */
    public static List<String> logs(String tag) {
        // Keeps only the message text of each entry, so tests compare plain strings in the order
        // they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tap() {
        // One ACTION_DOWN at (0, 0) with event time 0 counts as one tap; no UP follows.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private void idle(int seconds) {
        // Advances the main looper's clock, so messages delayed by up to that long run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private List<String> interstitials() {
        return logs("AresAdSdk").stream().filter(msg -> msg.startsWith("showInterstitialAd")).collect(Collectors.toList());
    }

    @Test
    public void startShowsUnityUnderSplashInLandscape() {
        ViewGroup container = activity.findViewById(R.id.main_layout_container);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Right after start there are two children: UnityPlayer at index 0 and a second view above
        // it, which HideSplash removes.
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof UnityPlayer);
        // isDebug is expected to equal the isDebug string resource parsed as a boolean.
        assertEquals(Boolean.valueOf(activity.getString(R.string.isDebug)), LogUtil.isDebug);
    }

    @Test
    public void hideSplashLeavesUnityAndClosesDoubleTap() {
        activity.HideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.main_layout_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof UnityPlayer);
        // Reset to false first, so the assertion shows the double tap had no effect after
        // HideSplash.
        LogUtil.setIsDebug(false);
        tap();
        tap();
        assertFalse(LogUtil.isDebug);
    }

    @Test
    public void doubleTapTurnsDebugOnAndSlowTapOff() throws InterruptedException {
        LogUtil.setIsDebug(false);
        tap();
        tap();
        assertTrue(LogUtil.isDebug);
        // The third tap starts a new pair; the fourth comes more than a second later, and that
        // slow tap turns debug off.
        tap();
        Thread.sleep(1100); // MainActivity reads the real clock
        tap();
        assertFalse(LogUtil.isDebug);
    }

    @Test
    public void idleAdShowsAfter45sWithoutTouches() {
        tap();
        idle(30);
        tap();
        idle(30);
        // Each tap restarts the count: 30 s, a tap, and 30 s more show no ad.
        assertEquals(0, interstitials().size());
        idle(15);
        // After 15 s more, 45 s since the last tap, one interstitial with scene noaction appears.
        assertEquals(List.of("showInterstitialAd noaction"), interstitials());

        // With isShowRewardVideo set, a full 45 s without touches adds no interstitial.
        AdDordeVoManager.Instance.adDordeVoControllerBase.isShowRewardVideo = true;
        tap();
        idle(45);
        assertEquals(1, interstitials().size());
        AdDordeVoManager.Instance.adDordeVoControllerBase.isShowRewardVideo = false;

        tap();
        // After removeMessages(false), a tap followed by 60 idle seconds still adds no
        // interstitial.
        activity.removeMessages(false);
        tap();
        idle(60);
        assertEquals(1, interstitials().size());
    }

    @Test
    public void backClosesShowingAdElseExits() {
        tap();
        idle(45);
        // The first back press, with the idle ad up, is expected to close the ad and not exit; the
        // second returns true and exits.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(logs("AresAdSdk").get(logs("AresAdSdk").size() - 1).startsWith("closeAd"));
        assertFalse(logs("ZeusPlatform").contains("exitGame"));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(logs("ZeusPlatform").contains("exitGame"));
    }

    @Test
    public void volumeKeysChangeMusicStream() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Starting from 5, one volume-up gives 6 and two volume-downs give 4, so each press moves
        // STREAM_MUSIC by one step.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void lifecycleCallbacksReachZeusUnderTheirOwnNames() {
        // setup already ran create, start and resume, yet the expected list begins at onStart;
        // destroy is expected to end with a closeAd NONE log.
        controller.pause().stop().destroy();
        assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onDestroy"), logs("ZeusPlatform.Lifecycle"));
        assertTrue(logs("AresAdSdk").get(logs("AresAdSdk").size() - 1).startsWith("closeAd NONE"));
    }
}
