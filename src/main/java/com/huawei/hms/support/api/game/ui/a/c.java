/*
 * A single-method interface, so a lambda can implement it, as the tests do.
 */
package com.huawei.hms.support.api.game.ui.a;

import android.content.Intent;

/**
 * Listener for the results that a_2 broadcasts.
 */
public interface c {
    void a(int resultCode, Intent data);
}
