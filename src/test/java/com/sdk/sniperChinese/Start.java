/*
 * Builds MainActivity through setup while the log streams to standard output. It then prints the
 * requested orientation and, for each child of the main container in index order, its class and
 * laid-out size.
 */
package com.sdk.sniperChinese;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android, here Robolectric, creates, starts and resumes MainActivity with the
 * stand-ins from stubs/. It prints the log and what the screen holds.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Set before setup, unlike Example, so the start-up log is printed as well.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.main_layout_container);
        System.out.println("Screen (orientation " + activity.getRequestedOrientation() + ", landscape is 0):");
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            System.out.println("  " + i + ": " + child.getClass().getName() + " " + child.getWidth() + "x" + child.getHeight());
        }
    }
}
