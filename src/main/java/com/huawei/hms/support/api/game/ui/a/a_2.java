package com.huawei.hms.support.api.game.ui.a;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts results to registered listeners. a, b and c send result codes 0, 1 and 2.
 */
public final class a_2 {
    private static a_2 a = new a_2();
    private static b b = new b() {
        private final List<c> a = new ArrayList<>();

        @Override
        public void a(c listener) {
            synchronized (a) {
                // Null and already-registered listeners are ignored. Listeners are never removed.
                if ((listener != null) && (!a.contains(listener))) {
                    a.add(listener);
                }
            }
        }

        @Override
        public void a(int resultCode, Intent data) {
            // Listeners run while the lock is held. A listener that registers another from inside
            // its callback would modify the list during iteration.
            synchronized (a) {
                for (c listener : a) {
                    listener.a(resultCode, data);
                }
            }
        }
    };

    private a_2() {}

    public static a_2 a() {
        return a;
    }

    public static b b() {
        return b;
    }

    public void a(Intent data) {
        b.a(0, data);
    }

    public void b(Intent data) {
        b.a(1, data);
    }

    public void c(Intent data) {
        b.a(2, data);
    }
}
