/*
 * Fans result codes out to registered listeners. a, b and c(Intent) send codes 0, 1 and 2, with
 * the given Intent, to the shared dispatcher from b(). The dispatcher calls every listener added
 * through it, in the order they were added.
 */
package com.huawei.hms.support.api.game.ui.a;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static a_2 instance = new a_2();
    private static b dispatcher = new b() {
        private final List<c> listeners = new ArrayList<>();

        @Override
        public void a(c listener) {
            synchronized (listeners) {
                // Null and repeated listeners are ignored; repeats are detected by equals. The
                // list is private to the dispatcher, which offers no removal.
                if ((listener != null) && (!listeners.contains(listener))) {
                    listeners.add(listener);
                }
            }
        }

        @Override
        public void a(int resultCode, Intent data) {
            synchronized (listeners) {
                // Listeners are called while the lock is held. A listener must not register
                // another from inside this call, because adding to the list during the loop breaks
                // the iteration.
                for (c listener : listeners) {
                    listener.a(resultCode, data);
                }
            }
        }
    };

    private a_2() {}

    public static a_2 a() {
        return instance;
    }

    public static b b() {
        return dispatcher;
    }

    public void a(Intent data) {
        dispatcher.a(0, data);
    }

    public void b(Intent data) {
        dispatcher.a(1, data);
    }

    public void c(Intent data) {
        dispatcher.a(2, data);
    }
}
