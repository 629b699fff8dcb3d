// Stand-in for the Unity engine's player view, which is not here: a plain view of one solid
// colour where the game would render. UnitySendMessage logs what would reach the game's scripts.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF1B2B4A);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs; Unity queues it for the named GameObject's method.
        Log.d("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
