/*
 * Shows an achievement-complete notice as an overlay window on an activity. a(Activity, String)
 * checks the activity, removes any earlier notice, builds the layout parameters, and posts the
 * addView call and the slide-in animation to the main looper. showAchievementNotice slides the
 * view in and, 3 s after that ends, b(Context, View) slides it out, marks it GONE and calls
 * b(Context), which removes achievementNotice from the window manager and clears it. The single
 * field achievementNotice is the state these steps share: each show replaces it and each hide
 * clears it.
 */
package com.huawei.hms.jos.games.b;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.huawei.hms.support.api.game.analytics.e;
import com.huawei.hms.support.log.HMSLog;

/**
 * Singleton that shows one achievement notice at a time as a window overlay. The field
 * achievementNotice holds the notice currently attached to the window manager, or null when none
 * is attached.
 */
public class a_2 {
    private static a_2 instance = new a_2();

    private b achievementNotice;
    /**
     * True when the notice being shown is in portrait, which places it lower on the screen.
     */
    private boolean isPortrait;

    /**
     * The instance is created when the class loads, so this needs no locking.
     */
    public static a_2 a() {
        return instance;
    }

    /**
     * An empty or null name is logged and replaced by "", and the notice is still shown. An
     * invalid activity ends the call before anything is built. The layout parameters and the
     * notice are built on the calling thread; only addView and the animation run on the main
     * looper.
     */
    public void a(final Activity activity, String achievementName) {
        if (TextUtils.isEmpty(achievementName)) {
            HMSLog.e("AchievementFinishNotice", "achievementName is null");
            achievementName = "";
        }

        // A finishing or destroyed activity cannot host a new window, so the call stops before
        // achievementNotice is touched.
        if ((activity == null) || activity.isFinishing() || activity.isDestroyed()) {
            HMSLog.e("AchievementFinishNotice", "activity is invalid");
            return;
        }

        // A notice still attached from an earlier call is removed first, so achievementNotice only
        // ever refers to the newest notice.
        if (achievementNotice != null) {
            HMSLog.e("AchievementFinishNotice", "achievementNotice is not null");
            b(activity);
        }

        try {
            final WindowManager.LayoutParams layoutParams = createLayoutParams(activity);
            achievementNotice = new b(activity, achievementName);
            // TOP | START anchors x and y to the top-left corner, or the top-right in
            // right-to-left layouts, so x shifts the notice in from that side edge.
            layoutParams.gravity = Gravity.TOP | Gravity.START;
            layoutParams.x = e.a(activity, 8.0f);
            layoutParams.y = e.a(activity, 24.0f);
            isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // In portrait the value passed to e.a is 32 instead of 24.
            if (isPortrait) {
                layoutParams.y = e.a(activity, 32.0f);
            }
            final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            final b notice = achievementNotice;
            final View topNoticeView = achievementNotice.getTopNoticeView();
            // Posting keeps addView and the animation on the main thread. An exception thrown by
            // addView surfaces there, outside the catch below.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (null != windowManager) {
                        windowManager.addView(notice, layoutParams);
                        // notice and topNoticeView were taken before the post, so the view added
                        // and animated is this call's notice even if achievementNotice has moved on.
                        showAchievementNotice(activity, topNoticeView);
                    }
                }
            });
        } catch (Throwable throwable) {
            // A failure while building the parameters or the notice hides the notice and clears
            // achievementNotice through b(activity), so the next call starts with nothing
            // attached.
            HMSLog.e("AchievementFinishNotice", "show Async achievementNotice exception");
            if (achievementNotice != null) {
                achievementNotice.setVisibility(View.GONE);
            }
            b(activity);
        }
    }

    /**
     * Slides the view in horizontally over 500 ms. Its end listener starts the slide-out 3 s
     * later, so the notice stays long enough to be read.
     */
    private void showAchievementNotice(final Context context, final View view) {
        if ((context == null) || (view == null)) {
            return;
        }
        HMSLog.i("AchievementFinishNotice", "showAchievementNotice start.");
        // With fromX -1.0 relative to itself, the view starts one full width to the left of its
        // place and ends at 0, so it slides in from the left. Y stays at 0 throughout.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        // a_3 has empty callbacks, so only onAnimationEnd needs overriding here.
        translateAnimation.setAnimationListener(new a_3() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Slide the notice back out once it has been read
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        b(context, view);
                    }
                }, 3000);
            }
        });
        view.startAnimation(translateAnimation);
    }

    /**
     * Slides the view out over 500 ms, then marks it GONE and removes the notice through
     * b(Context). A view that is already GONE returns at once, so a second hide for the same view
     * does nothing.
     */
    final void b(final Context context, final View view) {
        if ((view == null) || (view.getVisibility() == View.GONE)) {
            return;
        }
        HMSLog.i("AchievementFinishNotice", "hideAchievementNotice start.");
        // X runs from 0 to -1.0 times the view's own width, the reverse of the slide-in, so the
        // notice leaves to the left.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setAnimationListener(new a_3() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE before b(context) is what makes the guard at the top of this method
                // skip any repeated hide.
                view.setVisibility(View.GONE);
                b(context);
            }
        });
        view.startAnimation(translateAnimation);
    }

    /**
     * Picks the window type by API level. From Android O on, an Activity context gets
     * TYPE_APPLICATION with a translucent format. Other contexts, and every level below O, get
     * TYPE_TOAST with FLAG_NOT_TOUCH_MODAL added. FLAG_NOT_FOCUSABLE is set in every branch, so
     * key input stays with the activity's own window.
     */
    private WindowManager.LayoutParams createLayoutParams(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // a(Activity, String) always passes an Activity, so on O and later that call takes
            // this branch.
            if ((context instanceof Activity)) {
                return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT);
            }
            return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSPARENT);
        }
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSPARENT);
    }

    /**
     * Detaches whatever notice achievementNotice currently holds. The finally block clears it even
     * when removeView throws, so the next show never sees a stale notice.
     */
    final void b(Context context) {
        // With no context or no attached notice there is nothing to remove.
        if (context == null) {
            return;
        }
        if (achievementNotice == null) {
            return;
        }
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (null != windowManager) {
                // removeView throws if the view was never attached, for example when the posted
                // addView has not run yet. The catch only logs this, and finally still clears the
                // field.
                windowManager.removeView(achievementNotice);
            }
        } catch (Exception exception) {
            HMSLog.e("AchievementFinishNotice", "remove achievementNotice exception");
        } finally {
            achievementNotice = null;
        }
    }

    /**
     * Listener whose callbacks are all empty, so subclasses override only the ones they need. It
     * is an inner class, so each instance refers to its enclosing a_2.
     */
    public class a_3 implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
