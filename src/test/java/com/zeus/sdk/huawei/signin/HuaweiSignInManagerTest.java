/*
 * Exercises HuaweiSignInManager's static lifecycle with a recording callback. The account is faked
 * through HuaweiIdAuthManager.setAccount and the play time through
 * PlayersClient.setPlayerDuration. The manager keeps its state in static fields, so setUp clears
 * them by reflection before each fresh activity and init, and tearDown calls destroy. Outcomes are
 * read from the results list and from the PlayersClient and ZeusCache logs.
 */
package com.zeus.sdk.huawei.signin;

import static com.sdk.sniperChinese.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.sdk.sniperChinese.MainActivity;
import com.zeus.core.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/** The plug-in as the Zeus SDK core calls it: init, login, onResume, onPause, destroy. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiSignInManagerTest {
    private Activity activity;
    /**
     * Each entry is "success" with a player id, or "failed" with a code and message, in arrival
     * order.
     */
    private final List<String> results = new ArrayList<>();
    private final HuaweiSingInCallback callback = new HuaweiSingInCallback() {
        @Override
        public void onSignInSuccess(HuaweiSignInInfo info) {
            results.add("success " + info.playerId);
        }

        @Override
        public void onSignInFailed(int code, String msg) {
            results.add("failed " + code + " " + msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Sets every static, non-final field of HuaweiSignInManager to null, so one test's
        // receiver or timer does not carry into the next; final constants are left alone.
        for (Field field : HuaweiSignInManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HuaweiSignInManager.init(activity);
    }

    @After
    public void tearDown() {
        HuaweiSignInManager.destroy();
    }

    /**
     * Runs the flow synchronously; a null openId means no account is signed in. The started
     * HuaweiSignInActivity is created from the Intent that login issued, and idling delivers the
     * task results and the broadcast.
     */
    private void login(String openId) {
        HuaweiIdAuthManager.setAccount(openId == null ? null : new AuthHuaweiId(openId));
        HuaweiSignInManager.login(activity, callback);
        Robolectric.buildActivity(HuaweiSignInActivity.class, shadowOf(activity).getNextStartedActivity()).create();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initTwiceKeepsOneReceiverAndDestroyRemovesIt() {
        // A second init must not register again, which shows as one register] log line; after
        // destroy, a login leaves results empty, so the receiver is gone.
        HuaweiSignInManager.init(activity);
        assertEquals(1, logs(HuaweiSignInManager.class.getName()).stream().filter(msg -> msg.contains("register]")).count());
        HuaweiSignInManager.destroy();
        login(null);
        assertEquals(List.of(), results);
    }

    @Test
    public void loginReachesCallbackAndBeginsPlay() {
        login("player-7");
        assertEquals(List.of("success player-7"), results);
        // Success also submits a GAMEBEGIN event for player-7 as the first PlayersClient log line.
        assertTrue(logs("PlayersClient").get(0).startsWith("submitPlayerEvent GAMEBEGIN player=player-7"));
    }

    @Test
    public void loginWithoutAccountFails() {
        login(null);
        assertEquals(List.of("failed 2002 2002: no Huawei account signed in"), results);
    }

    @Test
    public void gameEndOnlyOnceATransactionIdCameBack() {
        // Before any login, resume and pause submit nothing.
        HuaweiSignInManager.onResume(activity);
        HuaweiSignInManager.onPause(activity);
        assertEquals(List.of(), logs("PlayersClient"));
        login("player-7");
        HuaweiSignInManager.onPause(activity);
        List<String> events = logs("PlayersClient");
        String begin = events.get(0);
        // The GAMEEND line must equal the GAMEBEGIN line with only the event name changed.
        assertEquals(begin.replace("GAMEBEGIN", "GAMEEND"), events.get(1));
    }

    @Test
    public void pollStoresPositivePlayTimeInMs() throws Exception {
        login("player-7");
        Field task = HuaweiSignInManager.class.getDeclaredField("sGetPlayerInfoTimerTask");
        task.setAccessible(true);
        // Runs the timer task directly. A duration of 30 is stored as 1800000, which is 30 × 60 ×
        // 1000; the second run, with 0, stores nothing.
        PlayersClient.setPlayerDuration(30);
        ((TimerTask) task.get(null)).run();
        PlayersClient.setPlayerDuration(0);
        ((TimerTask) task.get(null)).run();
        // The cache key ends with today's date in DateUtils' year-month-day form.
        String today = DateUtils.getDateStringOfYearMonthDay(System.currentTimeMillis());
        assertEquals(List.of("saveLong Indulgence_Play_Time_" + today + "=1800000"), logs("ZeusCache"));
    }
}
