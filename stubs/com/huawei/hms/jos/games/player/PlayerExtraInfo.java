// Stand-in for the Huawei game SDK's extra player info, which is not here: only the play time is
// known to it.
package com.huawei.hms.jos.games.player;

public class PlayerExtraInfo {
    private final int mPlayerDuration;

    public PlayerExtraInfo(int playerDuration) {
        mPlayerDuration = playerDuration;
    }

    public boolean getIsRealName() {
        // Fixed false here; the SDK reports it for the account.
        return false;
    }

    public boolean getIsAdult() {
        return false;
    }

    public int getPlayerDuration() {
        return mPlayerDuration;
    }

    @Override
    public String toString() {
        return "PlayerExtraInfo{playerDuration=" + mPlayerDuration + "}";
    }
}
