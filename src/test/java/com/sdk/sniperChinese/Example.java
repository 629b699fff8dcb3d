/*
 * Drives MainActivity the way the game and the Zeus SDK core would, printing the Android log to
 * standard output. The first half switches pay on, queries it, sends game info and a level start,
 * then hides the splash and reports what stays on screen. The second half runs the sign-in plug-in
 * through init, login, the sign-in activity, resume, pause and destroy.
 */
package com.sdk.sniperChinese;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.sdk.huawei.signin.HuaweiSignInActivity;
import com.zeus.sdk.huawei.signin.HuaweiSignInInfo;
import com.zeus.sdk.huawei.signin.HuaweiSignInManager;
import com.zeus.sdk.huawei.signin.HuaweiSingInCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import dordevo.analyse.AnalyseDordeVoManager;
import dordevo.util.DordeVoUtil;

/**
 * The example: on the started MainActivity it plays the game's scripts and the Zeus SDK core,
 * which are not here, for a few calls each, and prints what comes back.
 * Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void example() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set only after setup, so log lines written while the activity starts are not echoed;
        // everything from the calls below is.
        ShadowLog.stream = System.out;

        System.out.println("-- The game's scripts");
        ZeusPlatform.getInstance().setSwitchState("pay", true);
        DordeVoUtil.Instance.GetSwitchState("pay");
        DordeVoUtil.Instance.SendGameInfo(1002015);
        AnalyseDordeVoManager.Instance.OnLevelStartEvent("1002015");
        activity.HideSplash();
        // Idling the main looper lets any work HideSplash queued run before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup container = activity.findViewById(R.id.main_layout_container);
        System.out.println("after HideSplash the screen holds " + container.getChildAt(0).getClass().getName() + " alone: " + (container.getChildCount() == 1));

        System.out.println("-- The Zeus SDK core and the sign-in plug-in");
        HuaweiSignInManager.init(activity);
        // This account is what the sign-in task is expected to return, so the callback should
        // print player-1.
        HuaweiIdAuthManager.setAccount(new AuthHuaweiId("player-1"));
        HuaweiSignInManager.login(activity, new HuaweiSingInCallback() {
            @Override
            public void onSignInSuccess(HuaweiSignInInfo info) {
                System.out.println("signed in, player " + info.playerId);
            }

            @Override
            public void onSignInFailed(int code, String msg) {
                System.out.println("sign-in failed " + code + " " + msg);
            }
        });
        // login starts HuaweiSignInActivity with an Intent that Robolectric does not launch by
        // itself. The test creates the activity from that Intent, and idling lets the task
        // listeners and the broadcast run.
        Intent started = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(HuaweiSignInActivity.class, started).create();
        shadowOf(Looper.getMainLooper()).idle();
        HuaweiSignInManager.onResume(activity);
        HuaweiSignInManager.onPause(activity);
        HuaweiSignInManager.destroy();
    }
}
