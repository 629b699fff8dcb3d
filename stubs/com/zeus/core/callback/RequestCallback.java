// Stand-in for the Zeus SDK's request callback, which is not here.
package com.zeus.core.callback;

public interface RequestCallback {
    void onSuccess(String result);

    void onFailed(int code, String msg);
}
