/*
 * Both methods are named a; only the parameter types tell registering from delivering.
 */
package com.huawei.hms.support.api.game.ui.a;

import android.content.Intent;

/**
 * Registers c listeners and delivers a result code and Intent to each of them.
 */
public interface b {
    void a(c listener);

    void a(int resultCode, Intent data);
}
