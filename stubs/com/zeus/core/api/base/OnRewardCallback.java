// Stand-in for the Zeus SDK's reward callback, which is not here.
package com.zeus.core.api.base;

public interface OnRewardCallback {
    void onReward(String result);
}
