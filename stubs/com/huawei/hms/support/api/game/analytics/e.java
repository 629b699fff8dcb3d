// Stand-in for the Huawei game SDK's size helper, which is not here: dp to pixels by the
// display's density.
package com.huawei.hms.support.api.game.analytics;

import android.content.Context;

public class e {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
