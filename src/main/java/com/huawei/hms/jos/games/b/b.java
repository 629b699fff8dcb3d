/*
 * Builds the achievement notice view: a FrameLayout holding a single TextView that shows the given
 * name in white on a dark background, padded by one value on every side. getTopNoticeView returns
 * that inner TextView, not the frame, so code that moves or reads the notice works on the text
 * view.
 */
package com.huawei.hms.jos.games.b;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.support.api.game.analytics.e;

/**
 * The achievement notice: the achievement name on a dark bar, which is the part that slides.
 */
public class b extends FrameLayout {
    private final TextView nameView;

    public b(Context context, String achievementName) {
        super(context);
        nameView = new TextView(context);
        nameView.setText(achievementName);
        nameView.setTextColor(Color.WHITE);
        nameView.setBackgroundColor(0xE0303030);
        int padding = e.a(context, 12.0f);
        nameView.setPadding(padding, padding, padding, padding);
        addView(nameView);
    }

    public View getTopNoticeView() {
        return nameView;
    }
}
