// Stand-in for the Zeus SDK's give-gold listener, which is not here.
package com.zeus.user.api.activities;

public interface OnGiveGoldListener {
    void onSuccess();

    void onFailed(int errorCode, String msg);
}
