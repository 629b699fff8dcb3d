// Stand-in for the Huawei game SDK's player, which is not here.
package com.huawei.hms.jos.games.player;

public class Player {
    private final String mPlayerId;

    public Player(String playerId) {
        mPlayerId = playerId;
    }

    public String getPlayerId() {
        return mPlayerId;
    }
}
