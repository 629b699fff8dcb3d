/*
 * Runs pieces of the game SDK against a fully set-up MainActivity under Robolectric. It checks
 * them through the lines they log, read with MainActivityTest.logs, or the views they add to the
 * window manager. Each test drives one piece through a short call sequence: the achievement
 * notice, a package version lookup, result listener delivery, a report line, and the buoy.
 */
package com.huawei.hms;

import static com.sdk.sniperChinese.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.jos.games.a.b;
import com.huawei.hms.support.hianalytics.HiAnalyticsUtil;
import com.sdk.sniperChinese.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The a_2 pieces of the Huawei game SDK, called as that SDK calls them. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkPiecesTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Only views of the notice class b are counted, so other windows the activity holds do not
     * change the sizes asserted.
     */
    private List<View> windowViews() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews().stream().filter(view -> view instanceof com.huawei.hms.jos.games.b.b).collect(Collectors.toList());
    }

    @Test
    public void achievementNoticeShowsOneAtATimeThenGoes() {
        com.huawei.hms.jos.games.b.a_2 notice = com.huawei.hms.jos.games.b.a_2.a();
        // With frames paused, animations do not advance, so the state after two quick calls is
        // seen before anything moves.
        ShadowChoreographer.setPaused(true);
        notice.a(activity, "First");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        notice.a(activity, "Second");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<View> shown = windowViews();
        // Two notices 50 ms apart leave one notice view, and it shows the later name, Second.
        assertEquals(1, shown.size());
        assertEquals("Second", ((TextView) ((com.huawei.hms.jos.games.b.b) shown.get(0)).getTopNoticeView()).getText().toString());
        ShadowChoreographer.setPaused(false);
        // One second after frames resume the same view is still up; three seconds after that, no
        // notice view remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(shown, windowViews());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of(), windowViews());
        // Two calls with no idling between them: the last notice view added is expected to show
        // the newer name, Fifth.
        notice.a(activity, "Fourth");
        notice.a(activity, "Fifth");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Fifth", ((TextView) ((com.huawei.hms.jos.games.b.b) windowViews().get(windowViews().size() - 1)).getTopNoticeView()).getText().toString());
        activity.finish();
        notice.a(activity, "Third");
        shadowOf(Looper.getMainLooper()).idle();
        // Five names were requested in all, but four showAchievementNotice lines are expected
        // under AchievementFinishNotice.
        assertEquals(4, logs("AchievementFinishNotice").stream().filter(msg -> msg.startsWith("showAchievementNotice")).count());
    }

    @Test
    public void versionCodeOfInstalledPackageElseZero() {
        b.a().a(activity);
        // Expects 1 for the test app's own package, and 0 for both an empty name and a package
        // that is not installed.
        assertEquals(1, com.huawei.hms.jos.games.c.a_2.a(activity.getPackageName()));
        assertEquals(0, com.huawei.hms.jos.games.c.a_2.a(""));
        assertEquals(0, com.huawei.hms.jos.games.c.a_2.a("no.such.app"));
    }

    @Test
    public void resultListenersGetCodesOnceEach() {
        List<Integer> codes = new ArrayList<>();
        com.huawei.hms.support.api.game.ui.a.c listener = (resultCode, data) -> codes.add(resultCode);
        // The same listener is added twice and null once. List.of(0, 1, 2) below means each code
        // reached the listener exactly once, so the duplicate did not double delivery and the null
        // caused no failure.
        com.huawei.hms.support.api.game.ui.a.a_2.b().a(listener);
        com.huawei.hms.support.api.game.ui.a.a_2.b().a(listener);
        com.huawei.hms.support.api.game.ui.a.a_2.b().a((com.huawei.hms.support.api.game.ui.a.c) null);
        // The calls a, b and c on a_2.a() are expected to deliver codes 0, 1 and 2 in that order.
        com.huawei.hms.support.api.game.ui.a.a_2.a().a(null);
        com.huawei.hms.support.api.game.ui.a.a_2.a().b(null);
        com.huawei.hms.support.api.game.ui.a.a_2.a().c(null);
        assertEquals(List.of(0, 1, 2), codes);
    }

    @Test
    public void reportLineHoldsSixFieldsUnlessAnalyticsHasAnError() {
        com.huawei.hms.support.api.game.c.a_2 report = com.huawei.hms.support.api.game.c.a_2.a();
        // Seeds the hms.game preferences with an entry for player p1. Its value, info-p1, is
        // expected as the second field of the logged line.
        activity.getSharedPreferences("hms.game", Context.MODE_PRIVATE).edit().putString("hms.game.sp.playerId.p1", "info-p1").commit();
        report.a("p1");
        report.a(activity, "achievement", "unlock");
        // While the analytics error flag is set, the "again" event must log nothing, so only the
        // "unlock" line is expected.
        HiAnalyticsUtil.getInstance().setError(true);
        report.a(activity, "achievement", "again");
        HiAnalyticsUtil.getInstance().setError(false);
        // Expected: onEvent2, the event name, then six |-separated fields, with one field empty
        // and the action unlock last.
        assertEquals(List.of("onEvent2 achievement 01|info-p1|com.sdk.sniperChinese||50000300|unlock"), logs("HiAnalyticsUtil"));
        report.b();
        // After report.b(), a(false) must be 32 lowercase hex characters, and a(true) must start
        // with that same value followed by |.
        String session = report.a(false);
        assertTrue(session.matches("[0-9a-f]{32}"));
        assertTrue(report.a(true).startsWith(session + "|"));
    }

    @Test
    public void buoyShowsWithItsParametersAndHidingSendsCode2() {
        List<Integer> codes = new ArrayList<>();
        com.huawei.hms.support.api.game.ui.a.a_2.b().a((resultCode, data) -> codes.add(resultCode));
        com.huawei.hms.support.api.game.a.a_2 buoy = com.huawei.hms.support.api.game.a.a_2.a();
        // The second show omits the market package, yet its expected log line still carries
        // com.market, so the earlier value is kept.
        buoy.b(activity, "g1", "Sniper", "tok", "com.market");
        buoy.b(activity, "g2", "Sniper", "tok");
        buoy.d();
        assertEquals(List.of("show gameId=g1,gameName=Sniper,token=tok,sdkVersion=50000300,appMarketPackage=com.market",
                "show gameId=g2,gameName=Sniper,token=tok,sdkVersion=50000300,appMarketPackage=com.market",
                "hide, shown true"), logs("Buoy"));
        // Two shows, but only one onBuoyEvent show line is expected in the HiAnalyticsUtil log.
        assertEquals(List.of("onBuoyEvent show "), logs("HiAnalyticsUtil"));
        // Hiding delivers code 2 once to the registered listener.
        assertEquals(List.of(2), codes);
    }
}
